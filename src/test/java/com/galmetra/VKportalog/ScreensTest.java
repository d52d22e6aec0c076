/*
 * Opens each screen of main's options menu and uses it through Host as a person would, on a device
 * prepared by device: sounds play, location is allowed and GPS is on. locationFix opens the
 * location screen before simulating a fix, so the screen is listening when the fix arrives.
 * answerYes posts a button press that runs on the next pump, once the expected message box is up.
 * openEntry walks the nested settings screens by title, and back pops them. writePlaces supplies
 * the places.csv that the Places screen reads.
 */
package com.galmetra.VKportalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Each screen of main's options menu, opened from the menu and used as a person would. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Before
	public void setUp() {
		device();
	}

	@After
	public void tearDown() {
		main._superuser = false; // statics outlive Host.start
	}

	/** A device with GPS on, location allowed and sound files that play. */
	static void device() {
		// Every data source gets a 480 ms duration and no preparation delay, so MediaPlayer can
		// prepare and start under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(480, 0));
		shadowOf(Host.app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
		shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	static LocationManager gps() {
		return (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
	}

	/** Opens the location screen and gives it a GPS fix, as the device would. */
	static void locationFix(double lat, double lon) {
		// The screen is opened first so its listener is in place when simulateLocation delivers
		// the fix.
		Host.chooseMenu("Location info");
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		// Dated now, so the fix counts as current.
		l.setTime(System.currentTimeMillis());
		shadowOf(gps()).simulateLocation(l);
		// Pumping runs the looper work the fix triggered before the caller checks the labels.
		Host.pump();
	}

	static void waitForLookups() {
		// The three lookups finish separately, so the wait lasts until all three texts are
		// non-empty.
		Host.waitUntil("location look-ups", () -> Host.text("rbtclosestsota1").length() > 0
				&& Host.text("rbtcurrentwwff").length() > 0 && Host.text("rbtcurrentvkshire").length() > 0);
	}

	/** Answers the next modal message box with its positive button. */
	static void answerYes() {
		// If no alert dialog is showing when the posted task runs, getLatestAlertDialog returns
		// null and the task throws on the looper.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog()
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
	}

	static void writePlaces(String text) throws Exception {
		Path dir = Paths.get(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(), "VKportalog", "places");
		// createDirectories does nothing when the folder already exists, so repeated calls work.
		Files.createDirectories(dir);
		Files.write(dir.resolve("places.csv"), text.getBytes(StandardCharsets.UTF_8));
	}

	static void back() {
		// The pump lets the screen below resume before the next step.
		Host.top().onBackPressed();
		Host.pump();
	}

	@Test
	public void locationInfoFindsNearbyReferencesAndAcceptSavesTheChosenOnes() {
		Host.prefs("get_LocationInfo_ontheair_nz", true, "Activation_type", "SOTA activation");
		Host.start();
		locationFix(-35.27, 149.155);
		waitForLookups();
		assertEquals("Latitude: -35.27", Host.text("lbllattitle"));
		assertEquals("Grid square: QF44nr", Host.text("lblmaidenhead"));
		assertEquals("QF44nr", main._my_locator);
		assertEquals("NE", main._cardinal); // from the landmark city, Melbourne
		// 469 is the whole-unit distance from the landmark city, in the default km.
		assertEquals(469, main._distance_to_point);
		assertEquals("VK1/AC-040, Mount Ainslie, 0.31 km ESE", Host.text("rbtclosestsota1"));
		assertEquals("VKFF-0842, Mount Ainslie Nature Reserve", Host.text("rbtcurrentwwff"));
		assertEquals("ACT, Australian Capital Territory", Host.text("rbtcurrentvkshire"));
		// Three WWFF parks are near: rows 4 and 5 stay hidden and cannot be chosen.
		View spare = Host.view("rbtclosestwwff4");
		assertFalse(spare.getVisibility() == View.VISIBLE || spare.isEnabled());

		Host.click("rbtclosestsota1");
		Host.click("rbtcurrentwwff");
		answerYes(); // "WWFF activation?" - WWFF activation is not selected yet
		Host.click("btnaccept");
		// Accept closes the location screen and returns to main.
		assertTrue(main.mostCurrent == Host.top());
		assertEquals("VK1/AC-040", main._mysotaref);
		assertEquals("VKFF-0842", main._mywwffref);
		assertTrue(main._wwff_activation);
		assertEquals("VK1/AC-040, Mount Ainslie, 0.31 km ESE", main._saved_sota_value);
		// The saved WWFF value keeps a trailing comma that the SOTA value lacks.
		assertEquals("VKFF-0842, Mount Ainslie Nature Reserve,", main._saved_wwff_value);
		Host.chooseMenu("Logger");
		assertEquals("SOTA: VK1/AC-040 WWFF: VKFF-0842", Host.text("lblmyrefs"));
	}

	@Test
	public void placesListsDistanceAndBearingFromTheOwnLocator() throws Exception {
		// The lower-case locator "qf22le" is accepted, and "ZZ99" gives an error row.
		writePlaces("Place,Locator\r\nHome,QF44nr\r\nMelbourne,qf22le\r\nNowhere,ZZ99\r\n");
		Host.start();
		locationFix(-35.27, 149.155);
		Host.click("btncloselocationinfo");
		main._superuser = true; // a superuser's exception report would show a failed read
		Host.chooseMenu("Places");
		// Home shares the own grid QF44nr, so it shows "Same grid!" instead of a distance.
		List<String> expected = Arrays.asList("Home = Same grid!", "Melbourne ~ 468 km @ 232\u00b0", "Nowhere  Error!");
		assertEquals(expected, Host.rows("listview_places"));
		assertFalse(Files.exists(Paths.get(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(), "VKportalog",
				"exception_report_" + main._log_file_date + ".txt")));
		// Back on the same screen (for example after the screen was off) the list is not doubled.
		new android.app.Instrumentation().callActivityOnPause(Host.top());
		new android.app.Instrumentation().callActivityOnResume(Host.top());
		Host.pump();
		assertEquals(expected, Host.rows("listview_places"));
	}

	@Test
	public void settingsCallSignAndDistanceUnitReachMainAndThePlacesList() throws Exception {
		// The last row has no line ending and is still read.
		writePlaces("Place,Locator\r\nMelbourne,QF22LE");
		Host.start();
		Host.chooseMenu("Settings");
		openEntry("Activation details");
		android.preference.EditTextPreference call = (android.preference.EditTextPreference) openEntry("Operator's call sign");
		// Typed in lower case; the heading at 727 shows it as VK9BAD.
		call.getEditText().setText("vk9bad");
		((android.app.AlertDialog) call.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.pump();
		back();
		openEntry("Logger settings");
		openEntry("User defined values");
		openEntry("Distance unit (km or miles)");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Miles
		Host.pump();
		back();
		// Three backs leave Distance unit, Logger settings and the settings screen, returning to
		// main.
		back();
		back();
		assertTrue(main.mostCurrent == Host.top());
		assertEquals("mi.", main._distanceunit);
		assertTrue(Host.text("lblwherearewe"), Host.text("lblwherearewe").startsWith("VK9BAD - "));
		Host.chooseMenu("Settings");
		// Opening and leaving settings again must not reset the call sign shown on main.
		back();
		assertTrue(Host.text("lblwherearewe"), Host.text("lblwherearewe").startsWith("VK9BAD - "));
		main._my_locator = "QF44nr";
		Host.chooseMenu("Places");
		// The same 468 km to Melbourne becomes 291 miles (468 / 1.609 is about 290.8, rounded up).
		assertEquals(Arrays.asList("Melbourne ~ 291 mi. @ 232\u00b0"), Host.rows("listview_places"));
	}

	/** Clicks the entry of the shown preference screen whose title is title. */
	static Preference openEntry(String title) {
		// Only entries of the screen now on top are searched. The preference is returned after its
		// click, so a nested screen is already open when the caller gets it.
		ListView list = ((PreferenceActivity) Host.top()).getListView();
		ListAdapter a = list.getAdapter();
		for (int i = 0; i < a.getCount(); i++)
			if (title.equals(String.valueOf(((Preference) a.getItem(i)).getTitle()))) {
				list.performItemClick(null, i, a.getItemId(i));
				Host.pump();
				return (Preference) a.getItem(i);
			}
		// A missing title fails the test here instead of clicking a wrong entry.
		throw new AssertionError("no settings entry " + title);
	}

	@Test
	public void postQsoEntryKeepsTheEnteredTimeAndSwitchesEntryOn() {
		Host.start();
		Host.chooseMenu("Post-QSO entry");
		Host.click("chkbox_post_qso_entry");
		Host.type("edt_postqso_utc_log_date_year", "2024");
		Host.type("edt_postqso_utc_log_date_months", "03");
		Host.type("edt_postqso_utc_log_date_days", "05");
		Host.type("edt_postqso_utc_log_time_hours", "09");
		Host.type("edt_postqso_utc_log_time_minutes", "07");
		Host.type("edt_postqso_utc_log_time_seconds", "05");
		// The typed minutes are kept as "07" and not rewritten to "7".
		assertEquals("07", Host.text("edt_postqso_utc_log_time_minutes"));
		String folder = java.time.LocalDateTime.of(2024, 3, 5, 9, 7, 5).atOffset(java.time.ZoneOffset.UTC)
				.atZoneSameInstant(java.util.TimeZone.getDefault().toZoneId()).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd"));
		// The label names the local-date folder for the UTC time typed, joined with a backslash.
		assertEquals("Output folder: VKportalog\\" + folder, Host.text("lblpostqso_output_file_folder"));
		Host.click("btn_ok");
		assertTrue(main.mostCurrent == Host.top());
		assertTrue(main._post_qso_entry_enabled);
		assertEquals("20240305", main._kvs._getsimple("post_QSO_entry_date"));
		assertEquals("090705", main._kvs._getsimple("post_QSO_entry_time"));
		Host.chooseMenu("Post-QSO entry");
		// Reopening the screen shows the stored time again, with the date fields still visible.
		assertEquals("07", Host.text("edt_postqso_utc_log_time_minutes"));
		assertEquals(View.VISIBLE, Host.view("edt_postqso_utc_log_date_days").getVisibility());
	}

	@Test
	public void spotSoundsPreviewAndSaveTheChosenSound() {
		Host.start();
		Host.chooseMenu("Spot sounds");
		assertTrue(((android.widget.RadioButton) Host.view("radbutsotawatchdefault")).isChecked());
		Host.click("radbutsotawatchgoat");
		// Choosing Goat clears the default button, so only one sound is checked.
		assertFalse(((android.widget.RadioButton) Host.view("radbutsotawatchdefault")).isChecked());
		Host.click("btnplaysotawatchsound");
		// _sp3 is the player the preview used; STARTED relies on the media info set in device.
		MediaPlayer player = select_sounds.mostCurrent._sp3.getObject();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		Host.click("btnsoundoptionssave");
		assertTrue(main.mostCurrent == Host.top());
		assertEquals("Goat", main._sotawatch_sound);
		// The choice outlives the process.
		Host.start();
		assertEquals("Goat", main._sotawatch_sound);
		Host.chooseMenu("Spot sounds");
		assertTrue(((android.widget.RadioButton) Host.view("radbutsotawatchgoat")).isChecked());
	}
}
