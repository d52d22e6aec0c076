/*
 * Supplies the helpers that post spots to the local server's admin endpoints and read back list
 * rows and notifications. It also checks that SOTAwatch, ParksnPeaks and WWFF Spotline spots each
 * reach their own page, with the preference filters applied. Each case sets preferences, starts
 * the app with Host.start, posts spots, opens the page from the menu and pumps 61 s before waiting
 * for the expected rows. SpotRulesTest imports these static helpers, so its expected rows also
 * rest on their fixed values (comment cq, spotter VK2XY).
 */
package com.galmetra.VKportalog;

import static org.junit.Assert.assertTrue;

import android.app.Notification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

/** The three spot services through main, with the local server holding the spots. */
@RunWith(RobolectricTestRunner.class)
public class SpotsTest {
	@Before
	public void mediaInfo() {
		// Every data source gets a 60-second length and no preparation delay, so the spot sounds
		// can be prepared and played under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/**
	 * True when any notification has exactly this title and a text starting with text.
	 * String.valueOf turns a missing title or text into "null", so such a notification matches
	 * only a literal "null".
	 */
	static boolean notified(String title, String text) {
		for (Notification n : Host.notifications())
			if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
					&& String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith(text))
				return true;
		return false;
	}

	/**
	 * Rows must match the prefixes one to one by position, so both order and count are checked. A
	 * list with more or fewer rows fails, and passing no prefixes matches only an empty list.
	 */
	static boolean rowsStartWith(String list, String... starts) {
		List<String> rows = Host.rows(list);
		if (rows.size() != starts.length)
			return false;
		for (int i = 0; i < starts.length; i++)
			if (!rows.get(i).startsWith(starts[i]))
				return false;
		return true;
	}

	/**
	 * Posts one SOTAwatch spot with association VK1, comment cq and spotter VK2XY, which is why
	 * the expected rows end in "cq. Posted by VK2XY".
	 */
	static void sota(String call, String summit, String freq, String mode) {
		Host.admin("/admin/sota", "{\"activatorCallsign\":\"" + call + "\",\"associationCode\":\"VK1\",\"summitCode\":\"" + summit
				+ "\",\"frequency\":\"" + freq + "\",\"mode\":\"" + mode + "\",\"comments\":\"cq\",\"callsign\":\"VK2XY\"}");
	}

	@Test
	public void sotawatchSpotsShowOnTheirPageWithANotification() {
		// Because sotawatchCW is false, only the SSB spot from VK1AB/P is expected, not the CW
		// spot from VK3CD/P.
		Host.prefs("get_SOTAwatchSpots", true, "sotawatchCW", false);
		Host.start();
		sota("VK1AB/P", "AC-008", "7.090", "SSB");
		sota("VK3CD/P", "VC-001", "14.062", "CW");
		Host.chooseMenu("SOTAwatch spots");
		Host.pump(Duration.ofSeconds(61));
		Host.waitUntil("SOTAwatch spots", () -> rowsStartWith("listviewsotawatchspots", "VK1AB/P on AC-008 - 7.090 SSB - cq. Posted by VK2XY")
				&& notified("New SOTAwatch Spot Received", "VK1AB/P on AC-008 - 7.090 SSB"));
	}

	/**
	 * A null actTime leaves the field out of the JSON. altLocation is the name followed by the
	 * park in brackets, for example "Mt Lofty [VKFF-0451]".
	 */
	static void pnp(String call, String freq, String park, String name, String actTime) {
		Host.admin("/admin/pnp", "{\"actCallsign\":\"" + call + "\",\"actMode\":\"SSB\",\"actFreq\":\"" + freq
				+ "\",\"actClass\":\"WWFF\",\"WWFFid\":\"" + park + "\",\"altLocation\":\"" + name + " [" + park
				+ "]\",\"actComments\":\"cq\",\"actSpoter\":\"VK2XY\"" + (actTime == null ? "" : ",\"actTime\":\"" + actTime + "\"") + "}");
	}

	/**
	 * Gives the UTC time m minutes back, with nanoseconds cut and the T turned into a space, as
	 * yyyy-MM-dd HH:mm:ss. When the seconds are exactly zero, LocalDateTime.toString omits them
	 * and the result is yyyy-MM-dd HH:mm.
	 */
	static String minutesAgo(int m) {
		return java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).minusMinutes(m).withNano(0).toString().replace('T', ' ');
	}

	@Test
	public void parksnpeaksSpotsShowOnTheirPageWithTheChosenSound() throws Exception {
		// With parksnpeaks40m false, the 7.144 spot from VK6IJ is expected to be left out, so
		// VK5GH is the only first row.
		Host.prefs("parksnpeaks40m", false);
		Host.start();
		pnp("VK5GH", "14.244", "VKFF-0451", "Mt Lofty", minutesAgo(10));
		pnp("VK6IJ", "7.144", "VKFF-0452", "Bluff Knoll", minutesAgo(5));
		// The service starts while the server can't be reached: a closed port.
		String server = System.getProperty("vkportalog.server");
		// Port 0 picks a free port, and closing it at once leaves a local port that nothing
		// listens on.
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		closed.close();
		System.setProperty("vkportalog.server", "http://127.0.0.1:" + closed.getLocalPort());
		// ParksnPeaks is switched on only after the address is broken, so its first poll cannot
		// reach the server.
		Host.prefs("get_ontheair_nzSpots", true);
		Host.chooseMenu("Spot sounds");
		Host.click("radbutpnpkate");
		Host.click("btnsoundoptionssave");
		Host.chooseMenu("ParksnPeaks spots");
		assertTrue(rowsStartWith("listviewparksnpeaksspots", "Unable to contact the ontheair.nz server"));
		System.setProperty("vkportalog.server", server);
		Host.pump(Duration.ofSeconds(61));
		Host.waitUntil("the first ParksnPeaks spot", () -> rowsStartWith("listviewparksnpeaksspots", "VK5GH at VKFF-0451 on 14.244 SSB - Mt Lofty cq. Posted by VK2XY"));
		// Posted with no actTime, this spot is expected both as a notification and as the newest
		// row, above VK5GH.
		pnp("VK7KL", "14.310", "VKFF-0453", "Mt Wellington", null);
		Host.pump(Duration.ofSeconds(61));
		Host.waitUntil("the new ParksnPeaks spot", () -> notified("New ParksnPeaks Spot Received", "VK7KL at VKFF-0453 on 14.310 SSB - Mt Wellington"));
		assertTrue(rowsStartWith("listviewparksnpeaksspots", "VK7KL at VKFF-0453", "VK5GH at VKFF-0451"));
		// The sound choice saved on the Spot sounds page must have started playback on _sp4.
		assertTrue(pnp_api_get_spots._sp4.getObject().isPlaying());
	}

	/**
	 * frequency_khz goes in as a bare JSON number in kHz, so 7032 is expected to appear in rows as
	 * 7.032.
	 */
	static void wwff(String call, String mode, String khz) {
		Host.admin("/admin/wwff", "{\"activator\":\"" + call + "\",\"mode\":\"" + mode + "\",\"frequency_khz\":" + khz
				+ ",\"reference\":\"VKFF-0123\",\"reference_name\":\"Some Park\",\"remarks\":\"tnx\",\"spotter\":\"VK2XY\"}");
	}

	@Test
	public void spotlineSpotsShowOnTheirPageWithANotification() {
		// Because WWFF_SpotlineOTHER is false, the JT65 spot from VK4MN is expected to be left
		// out.
		Host.prefs("get_WWFF_Spotline_spots", true, "WWFF_SpotlineOTHER", false);
		Host.start();
		wwff("VK4EF", "CW", "7032");
		wwff("VK4MN", "JT65", "14076");
		Host.chooseMenu("WWFF Spotline spots");
		Host.pump(Duration.ofSeconds(61));
		Host.waitUntil("Spotline spots", () -> rowsStartWith("listview_show_wwff_spotline_spots", "VK4EF at VKFF-0123 on 7.032 CW - Some Park - tnx. Posted by VK2XY")
				&& notified("New Spotline Spot Received", "VK4EF at VKFF-0123 on 7.032 CW - Some Park"));
	}
}
