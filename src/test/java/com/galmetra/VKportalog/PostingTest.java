package com.galmetra.VKportalog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Posting spots from main's SOTAwatch and WWFF Spotline post pages to the local server. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {
	private static final String ACCOUNT = "/admin/sota-account";

	@Test
	public void sotaSpotPostedFromItsPageShowsInTheSotaList() {
		start("SOTAwatchUsername", "vk1ab", "SOTAwatchPassword", "pw", "get_SOTAwatchSpots", true);
		Host.chooseMenu("Post SOTAwatch spot");
		fillSota("");
		Host.click("btnsotawatchpostaddspot");
		Host.waitUntil("the post toast", () -> ShadowToast.showedToast("Spot post received by SOTAwatch"));
		Host.chooseMenu("SOTAwatch spots");
		Host.waitUntil("the spot in the SOTAwatch list", () -> Host.rows("listviewsotawatchspots").toString().contains("VK1AB on AC-008 - 14.062 SSB"));
	}

	/** Refresh grant while the refresh token is valid; a stale session falls back to the password. */
	@Test
	public void sotaSignInGrants() {
		String password = "a&b+c=d%41"; // reaches the server as typed
		start("SOTAwatchUsername", "vk1ab", "SOTAwatchPassword", password);
		Host.admin(ACCOUNT, "{\"username\":\"vk1ab\",\"password\":\"" + password + "\"}");
		Host.chooseMenu("Post SOTAwatch spot");
		fillSota("");
		postSota(1);
		// The stored refresh token, valid for over 25 h, signs in without the (now wrong) password.
		main._sotawatchpassword = "wrong";
		main._kvs._putsimple("kvs_SOTAwatch_refresh_token_expiry", System.currentTimeMillis() + 26 * 3600_000L);
		postSota(2);
		// A refresh token the server no longer knows: "Session not active", then the password grant.
		main._kvs._putsimple("kvs_SOTAwatch_refresh_token", "stale");
		main._kvs._putsimple("kvs_SOTAwatch_refresh_token_expiry", System.currentTimeMillis() + 26 * 3600_000L);
		postSota(2);
		assertSotaError("Username/Password");
		// A token reply 15 s or more after the post started is not used.
		main._sotawatchpassword = password;
		Host.view("btnsotawatchpostaddspot").performClick();
		sota_api_send_spots._start_ticks -= 15000;
		settle();
		assertEquals(2, sotaSpots());
	}

	@Test
	public void sotaOneTimeCodeFromThePageGoesWithThePassword() {
		start("SOTAwatchUsername", "vk1ab", "SOTAwatchPassword", "pw");
		Host.admin(ACCOUNT, "{\"username\":\"vk1ab\",\"password\":\"pw\",\"totp\":\"123456\"}");
		Host.chooseMenu("Post SOTAwatch spot");
		fillSota("111111");
		postSota(0);
		assertSotaError("Username/Password/MFA error");
		Host.type("edtsotawatchpostonetimecode", "123456");
		postSota(1);
	}

	@Test
	public void spotlineSpotPostedFromItsPageShowsInTheSpotlineList() {
		start("edit1", "VK1XY", "get_WWFF_Spotline_spots", true);
		Host.chooseMenu("Post WWFF Spotline spot");
		fillSpotline();
		Host.click("btnwwff_spotline_api_postaddspot");
		Host.waitUntil("the post toast", () -> ShadowToast.showedToast("Spot post received by WWFFspotline"));
		Host.chooseMenu("WWFF Spotline spots");
		Host.waitUntil("the spot in the Spotline list",
				() -> Host.rows("listview_show_wwff_spotline_spots").toString().contains("VK1AB at VKFF-0377 on 7.144 SSB"));
	}

	/** Each refused post shows exactly one message, unrecognised replies included. */
	@Test
	public void spotlineRefusalsShowOneMessageEach() {
		start("edit1", "VK1XY");
		Host.chooseMenu("Post WWFF Spotline spot");
		fillSpotline();
		assertEquals("[]", postSpotline());
		assertEquals("[Duplicate spot detected]", postSpotline());
		Host.type("edtwwff_spotline_api_post_wwff_number", "9999");
		assertEquals("[Reference VKFF-9999 not found]", postSpotline());
		Host.type("edtwwff_spotline_api_postcallsign", "ABC");
		assertEquals("[Activator callsign is invalid. ABC]", postSpotline());
		Host.type("edtwwff_spotline_api_postcallsign", "VK1AB");
		Host.type("edtwwff_spotline_api_postfreq", "0");
		assertEquals("[Frequency is invalid.]", postSpotline());
		Host.type("edtwwff_spotline_api_postcallsign", "VK1\"AB");
		assertEquals("[Invalid JSON.]", postSpotline());
		System.setProperty("vkportalog.server", Host.server.url() + "/elsewhere");
		assertEquals("[Not found]", postSpotline());
	}

	/** main shows the refusal that sota_api_send_spots recorded, on its next clock tick. */
	private static void assertSotaError(String type) {
		Host.pump(java.time.Duration.ofSeconds(11));
		assertEquals("SOTAwatch error: " + type, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
		ShadowDialog.getLatestDialog().dismiss();
	}

	private static void start(Object... prefs) {
		Host.prefs(prefs);
		Host.start();
	}

	private static void fillSota(String oneTimeCode) {
		Host.type("edtsotawatchpostcallsign", "vk1ab");
		Host.type("edtsotawatchpostsotaassoc", "vk1");
		Host.type("edtsotawatchpostsotaregion", "ac");
		Host.type("edtsotawatchpostsotanumber", "008");
		Host.type("edtsotawatchpostfreq", "14.062");
		Host.type("edtsotawatchpostcomment", "CQ \"test\"");
		Host.type("edtsotawatchpostonetimecode", oneTimeCode);
	}

	private static void fillSpotline() {
		Host.type("edtwwff_spotline_api_postcallsign", "vk1ab");
		Host.type("edtwwff_spotline_api_post_wwff_region", "vkff");
		Host.type("edtwwff_spotline_api_post_wwff_number", "0377");
		Host.type("edtwwff_spotline_api_postfreq", "7.144");
	}

	/** Presses add spot, waits for the replies and checks how many spots the SOTA server holds. */
	private static void postSota(int spotsAfter) {
		Host.click("btnsotawatchpostaddspot");
		settle();
		assertEquals(spotsAfter, sotaSpots());
	}

	/** Spots on the SOTA server as the post page sent them (spotter = the signed-in user). */
	private static int sotaSpots() {
		int n = 0;
		try {
			JSONArray a = new JSONArray(get("/api2.sota.org.uk/api/spots/-2/all"));
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				n += (o.getString("activatorCallsign") + o.getString("associationCode") + "/" + o.getString("summitCode") + " "
						+ o.getString("frequency") + o.getString("mode") + o.getString("comments") + o.getString("callsign") + o.getString("type"))
						.equals("VK1AB" + "VK1/AC-008 14.062SSBCQ \"test\"VK1ABNORMAL") ? 1 : 0;
			}
		} catch (org.json.JSONException e) {
			throw new AssertionError(e);
		}
		return n;
	}

	/** Presses add spot and returns the messages shown for the reply. */
	private static String postSpotline() {
		int before = ShadowDialog.getShownDialogs().size();
		Host.click("btnwwff_spotline_api_postaddspot");
		settle();
		List<String> shown = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()))
			shown.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
		return shown.toString();
	}

	private static void settle() {
		Host.pump();
		Host.waitUntil("the replies", () -> httputils2service.pendingJobs() == 0);
	}

	private static String get(String path) {
		try (java.io.InputStream in = new java.net.URL(Host.server.url() + path).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}
}
