/*
 * Checks main's menu screens on refused or unusual input, with the device set up by
 * ScreensTest.device before each test. The post-QSO entry test types into the six UTC fields
 * through enter, and reads each refusal and clears it through dialogTitle. Other tests check how a
 * GPS fix turns into locator, bearing and distance, what a blocked version suppresses, the GPS
 * record log, the Places error rows, settings read back on resume, and cancelling a sound preview.
 */
package com.galmetra.VKportalog;

import static com.galmetra.VKportalog.ScreensTest.locationFix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules and error paths the screens of main's menu rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {
	@Before
	public void setUp() {
		ScreensTest.device();
	}

	@After
	public void tearDown() {
		// Clears the flag so a superuser run here cannot change what a later test writes or
		// checks.
		main._superuser = false;
	}

	static String dialogTitle() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// "none" means no dialog exists or the latest one is no longer showing. The latest dialog
		// is dismissed in either case, so the next call sees only a new dialog.
		String title = d != null && d.isShowing() ? String.valueOf(shadowOf(d).getTitle()) : "none";
		if (d != null)
			d.dismiss();
		return title;
	}

	static void enter(String year, String month, String day, String hh, String mm, String ss) {
		// Field order matches the arguments: year, month, day, hour, minute, second.
		String[] fields = { "date_year", "date_months", "date_days", "time_hours", "time_minutes", "time_seconds" };
		String[] values = { year, month, day, hh, mm, ss };
		for (int i = 0; i < 6; i++)
			Host.type("edt_postqso_utc_log_" + fields[i], values[i]);
		Host.click("btn_ok");
	}

	@Test
	public void postQsoEntryRefusesAnIncompleteDateAndAFutureTime() {
		Host.start();
		Host.chooseMenu("Post-QSO entry");
		Host.click("chkbox_post_qso_entry");
		// An empty day is refused as a date error before the time is looked at.
		enter("2024", "03", "", "09", "07", "05");
		assertEquals("QSO Date error", dialogTitle());
		Host.click("lbl_postqso_dd_up"); // the arrows leave a cleared field as it is
		assertEquals("", Host.text("edt_postqso_utc_log_date_days"));
		// 31 February does not exist, so this is also a date error.
		enter("2025", "02", "31", "09", "07", "05");
		assertEquals("QSO Date error", dialogTitle());
		// Two hours ahead is in the future even when it rolls into the next UTC day, because the
		// date fields follow soon.
		ZonedDateTime soon = ZonedDateTime.now(ZoneOffset.UTC).plusHours(2);
		enter("" + soon.getYear(), "" + soon.getMonthValue(), "" + soon.getDayOfMonth(), "" + soon.getHour(), "30", "00");
		assertEquals("QSO Time error", dialogTitle());
		assertTrue(Host.top() instanceof post_qso_welcome);
		// After refusals the screen stays open and the stored flag stays "No".
		assertEquals("No", main._kvs._getsimple("post_QSO_entry_enabled"));
		enter("2024", "3", "5", "9", "7", "5"); // single digits are padded
		assertTrue(Host.top() instanceof main);
		assertEquals("20240305", main._kvs._getsimple("post_QSO_entry_date"));
		assertEquals("090705", main._kvs._getsimple("post_QSO_entry_time"));
	}

	@Test
	public void locatorBearingAndDistanceFollowTheFixAndTheSettings() {
		// Eight-digit locator, miles, and Sydney for list3 decide the label, the cardinal and the
		// distance checked below.
		Host.prefs("maidenhead_length", "8 digit locator", "UDDkmORmiles", "Miles", "list3", "Sydney");
		Host.start();
		locationFix(51.5074, -0.1278); // London
		assertEquals("Grid square: IO91wm41", Host.text("lblmaidenhead"));
		// The label shows all eight characters, but _my_locator keeps only the first six.
		assertEquals("IO91wm", main._my_locator);
		assertEquals("NW", main._cardinal);
		assertEquals(10556, main._distance_to_point); // whole kilometres, then miles
		assertEquals("Longitude: -0.1278", Host.text("lbllontitle"));
	}

	@Test
	public void aBlockedVersionGetsTheNoticeAndNoLookups() {
		Host.prefs("get_LocationInfo_ontheair_nz", true);
		Host.start();
		// The running version is put in block_PnP's newline-separated list, and then nothing is
		// looked up or reported.
		main._kvs._putsimple("block_PnP", "4.9\n" + main._logger_version + "\n");
		locationFix(-35.27, 149.155);
		// Two seconds of clock let any timed lookups run before the checks.
		Host.pump(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, Host.view("lbl_pnp_blocked").getVisibility());
		assertEquals("", Host.text("rbtclosestsota1"));
		assertEquals("", Host.text("rbtcurrentvkshire"));
		assertEquals("", main._kvs._getsimple("internet_report"));
	}

	@Test
	public void theGpsLogRecordsTheTimeOfTheFix() throws Exception {
		Host.start();
		// The GPS record log is checked only with superuser on.
		main._superuser = true;
		main._request_time = "no request";
		locationFix(-35.27, 149.155);
		List<String> lines = Files.readAllLines(Paths.get(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),
				"VKportalog", main._log_file_prefix + "_GPS_record_log.csv"));
		String last = lines.get(lines.size() - 1);
		// The last row must begin with the fix time main kept in _gps_record_time.
		assertTrue(last, last.startsWith(main._gps_record_time + ",") && last.contains(",GPS_LocationChanged,"));
	}

	@Test
	public void placesShowsErrorRowsForAShortLocatorAMissingFileAndABadGrid() throws Exception {
		Host.start();
		main._my_locator = "QF44";
		Host.chooseMenu("Places");
		// A four-character locator is refused before the places file is read.
		assertEquals(Arrays.asList("An error has occured:",
				"Station locator error, use MAIDEN or Location function to get station locator."), Host.rows("listview_places"));
		Host.click("btn_places_exit");
		main._my_locator = "QF44nr";
		Host.chooseMenu("Places");
		assertEquals(Arrays.asList("An error has occured:", "places.csv file not found"), Host.rows("listview_places"));
		Host.click("btn_places_exit");
		// The blank line adds no row. "QF4ZNR" and the four-character "QF44" each give an error
		// row.
		ScreensTest.writePlaces("Place,Locator\r\nTypo,QF4ZNR\r\n\r\nShort,QF44");
		Host.chooseMenu("Places");
		assertEquals(Arrays.asList("Typo  Error!", "Short  Error!"), Host.rows("listview_places"));
	}

	@Test
	public void settingsReachMainOnResumeWithTheTranslationsItsReadersNeed() {
		Host.start(); // nothing stored yet: the defaults are written first
		assertEquals("Portable", main._activation_type);
		assertEquals("VKFF-0000", main._mywwffref);
		assertEquals("8 digit locator", main._maidenhead_length);
		assertEquals("km", main._distanceunit);
		assertEquals("WS", main._adif_sig_option);
		// The HEMA reference is given with spaces and in lower case; the label at 546 shows it
		// trimmed and upper-cased.
		Host.prefs("UDDkmORmiles", "Miles", "ADIF_SIG_option", "SiOTA only", "ADIF_MY_SIG_option", "MY_SIG not used",
				"Activation_type", "HEMA activation", "myHEMAref", " vk1/hac-002 ");
		Host.chooseMenu("Places"); // main pauses, and resumes when the screen closes
		Host.click("btn_places_exit");
		assertEquals("mi.", main._distanceunit);
		// "SiOTA only" reads back as SX and "MY_SIG not used" as XX.
		assertEquals("SX", main._adif_sig_option);
		assertEquals("XX", main._adif_my_sig_option);
		Host.chooseMenu("Logger");
		assertEquals("HEMA: VK1/HAC-002", Host.text("lblmyrefs"));
	}

	@Test
	public void aDefaultSoundPreviewIsABlankNotificationAndCancelKeepsTheOldChoice() {
		Host.start();
		Host.chooseMenu("Spot sounds");
		Host.click("btnplaypnpsound");
		// Previewing the Default sound posts one notification rather than playing a file.
		assertEquals(1, Host.notifications().size());
		Host.click("radbutpnpkate");
		Host.click("btnsoundoptionscancel");
		// Cancel clears the preview notification, keeps Default although Kate was picked, and
		// closes the screen.
		assertTrue(Host.notifications().isEmpty());
		assertEquals("Default", main._parksnpeaks_sound);
		assertFalse(Host.top() instanceof select_sounds);
	}
}
