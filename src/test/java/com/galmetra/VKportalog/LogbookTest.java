/*
 * Drives main under Robolectric to check the logbook. Each test starts the app through Host, types
 * a QSO into the logger fields and presses the LOG label. It then reads back the record files in
 * the safe data folder and the published files under VKportalog/<date> on external storage. main's
 * static _log_file_prefix and _log_file_date name those files, so they are read only after
 * Host.start, and after any post-QSO entry that moves the folder. The tests cover writing a QSO,
 * inserting a post-QSO record before earlier ones, deleting through a confirmed long press, and
 * editing through qso_editor.
 */
package com.galmetra.VKportalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

/** The logbook jobs through main: write, post-QSO insert, delete and edit of a QSO. */
@RunWith(RobolectricTestRunner.class)
public class LogbookTest {
	/** A file of the safe data folder ("" = the day's prefix is put in front of name). */
	static String data(String name) {
		// With the prefix N0CALL_20240305, data("_1100.txt") reads N0CALL_20240305_1100.txt and
		// data(".txt") reads N0CALL_20240305.txt.
		return read(main._rp1.GetSafeDirDefaultExternal(""), main._log_file_prefix + name);
	}

	/** A published file in VKportalog/<date> of external storage. */
	static String published(String name) {
		// Unlike data, the name is not prefixed, so callers add main._log_file_prefix themselves.
		return read(anywheresoftware.b4a.objects.streams.File.getDirRootExternal() + "/VKportalog/" + main._log_file_date, name);
	}

	static String read(String dir, String name) {
		try {
			return new String(Files.readAllBytes(Paths.get(dir, name)), "UTF-8");
		} catch (java.io.IOException e) {
			// A missing or unreadable file reads as empty text, so an absent output fails the
			// caller's contains or length check instead of throwing.
			return "";
		}
	}

	/**
	 * Frequency and mode are fixed at 14.310 and ssb, which is why the ADIF checks expect BAND 20m
	 * and MODE SSB. Calls are typed in lower case and checked in upper case.
	 */
	static void logQso(String call, String name) {
		Host.type("edthiscallsign", call);
		Host.type("edtfreq", "14.310");
		Host.type("edtmode", "ssb");
		Host.type("edtname", name);
		Host.click("lblwritelog");
	}

	static List<String> lines(String text) {
		// Accepts both CRLF and LF endings. String.split drops trailing empty strings, so a final
		// newline adds no extra record, while empty text still gives a list of one empty string.
		return java.util.Arrays.asList(text.split("\r?\n"));
	}

	@Test
	public void writtenQsoLandsInTheDataFileAndItsOutputs() {
		// Preferences are stored before Host.start so main reads them as it starts; prior_QSO_info
		// is what makes the summary at 89 report the earlier contact.
		Host.prefs("Activation_type", "SOTA activation", "mySOTAref", "VK3/VC-001", "prior_QSO_info", true);
		Host.start();
		// Own position and saved summit text are set straight on main's statics rather than
		// through a GPS fix; "Mt Test" from the saved value is what the locations file shows at
		// 85.
		main._lat = -37.5;
		main._lon = 145.25;
		main._saved_sota_value = "VK3/VC-001, Mt Test, 1.2 km";
		Host.type("edthissotaprefix", "vk2");
		Host.type("edthissotaregion", "sm");
		Host.type("edthissotanumber", "001");
		// With the S and E buttons, 37.5 becomes S037 30.000 (0.5 degrees is 30 minutes) and
		// 145.25 becomes E145 15.000 (0.25 degrees is 15 minutes).
		Host.type("edt_his_lat", "37.5");
		Host.click("rb_his_lat_s");
		Host.type("edt_his_lon", "145.25");
		Host.click("rb_his_lon_e");
		logQso("vk3abc", "john SMITH");

		String record = data("_1100.txt");
		assertEquals(1100, lines(record).get(0).length());
		// The record opens with 14 digits, date then time, followed by the upper-cased call and a
		// space.
		assertTrue(record, record.matches("(?s)\\d{14}VK3ABC .*"));
		String adif = published(main._log_file_prefix + ".adi");
		// "john SMITH" is expected back as "John Smith", with each word capitalised.
		for (String field : new String[] { "<CALL:6>VK3ABC", "<NAME:10>John Smith", "<BAND:3>20m", "<MODE:3>SSB",
				"<SOTA_REF:10>VK2/SM-001", "<MY_SOTA_REF:10>VK3/VC-001", "<LAT:11>S037 30.000 <LON:11>E145 15.000" })
			assertTrue(field + " in " + adif, adif.contains(field));
		assertTrue(published(main._log_file_prefix + "_all.csv").contains("\"VK3ABC\""));
		assertTrue(published(main._log_file_prefix + "_SOTA.csv").contains(",VK3/VC-001,"));
		assertTrue(published(main._log_file_prefix + "_SOTA.csv").contains(",14.310MHz,SSB,VK3ABC,VK2/SM-001,"));
		assertTrue("own call when no on-air call is set", published(main._log_file_prefix + "_SOTA.csv").startsWith("V2,N0CALL,VK3/VC-001,"));
		assertTrue("853 log holds the first QSO", data(".txt").contains("VK3ABC"));
		assertTrue(published(main._log_file_prefix + "_SOTA_locations.txt").contains(">Mt Test</td>"));
		assertTrue(Host.text("lblqsosummary").startsWith("Logged VK3ABC"));

		// Typing an already logged call switches the summary from "Logged ..." to that call's
		// earlier time and summit.
		Host.type("edthiscallsign", "VK3ABC");
		assertTrue(Host.text("lblqsosummary"), Host.text("lblqsosummary").matches("VK3ABC logged at \\d\\d:\\d\\dz: VK2/SM-001"));

		// A summit typed in, not picked from the location list, still gets its location row.
		main._saved_sota_value = "";
		// With the saved summit text cleared, the location row is built from _lat and the typed
		// position, giving maps/place/-37.6,145.25.
		main._lat = -37.6;
		logQso("vk3abd", "");
		assertTrue(published(main._log_file_prefix + "_SOTA_locations.txt").contains("maps/place/-37.6,145.25"));
	}

	/** Post-QSO entry on, for the given UTC day at hh:22:33. */
	static void postQso(LocalDate day, String hh) {
		// The checkbox is clicked only when it is off, because a click toggles it and a second
		// postQso call would otherwise switch entry off.
		Host.chooseMenu("Post-QSO entry");
		if (!((android.widget.CompoundButton) Host.view("chkbox_post_qso_entry")).isChecked())
			Host.click("chkbox_post_qso_entry");
		ScreenRulesTest.enter(String.valueOf(day.getYear()), String.format("%02d", day.getMonthValue()), String.format("%02d", day.getDayOfMonth()), hh, "22", "33");
	}

	@Test
	public void postQsoEntryInsertsBeforeEveryLoggedQsoInItsFolder() {
		Host.start();
		// Yesterday's UTC date keeps both times in the past, because the post-QSO screen refuses a
		// future time.
		LocalDate yesterday = LocalDate.now(ZoneOffset.UTC).minusDays(1);
		postQso(yesterday, "12");
		logQso("VK3AAA", "");
		// The second QSO is an hour earlier than the first, so the file order shows whether
		// records are placed by time rather than by entry order.
		postQso(yesterday, "11");
		assertTrue(main._post_qso_entry_enabled);
		logQso("VK3BBB", "");

		// The folder is the post-QSO time's local date, as the post-QSO screen names it.
		String folder = yesterday.atTime(11, 22, 33).atOffset(ZoneOffset.UTC).atZoneSameInstant(java.util.TimeZone.getDefault().toZoneId())
				.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd"));
		// In a time zone far from UTC, the folder can be a different day from yesterday's UTC
		// date.
		assertEquals("N0CALL_" + folder, main._log_file_prefix);
		assertEquals(folder, main._log_file_date);
		List<String> records = lines(data("_1100.txt"));
		assertEquals(2, records.size());
		// Expected start: yesterday as yyyyMMdd, then 112233, then the call.
		assertTrue(records.get(0), records.get(0).startsWith(yesterday.toString().replace("-", "") + "112233VK3BBB"));
		assertTrue("first logged QSO kept", records.get(1).contains("VK3AAA"));
		assertEquals(2, lines(data("_903.txt")).size());
		String adif = published(main._log_file_prefix + ".adi");
		// An index above 0 means VK3BBB is present and not at the very start, and it must come
		// before VK3AAA.
		assertTrue(adif.indexOf("VK3BBB") > 0 && adif.indexOf("VK3BBB") < adif.indexOf("VK3AAA"));
	}

	@Test
	public void deletedQsoIsMarkedAndLeavesTheOutputs() {
		Host.start();
		logQso("VK3AAA", "");
		logQso("VK3BBB", "");
		Host.chooseMenu("QSO log");
		List<String> rows = Host.rows("listview1");
		assertEquals(2, rows.size());
		// Rows are newest first, so row 1 is VK3AAA, the QSO deleted below.
		assertTrue(rows.get(0), rows.get(0).contains("VK3BBB"));
		// The answer is posted, not run, so it fires during Host.pump while the delete
		// confirmation is showing.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog()
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		ListView list = Host.view("listview1");
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		Host.pump();

		String records = data("_1100.txt");
		// The deleted record stays in the record file, marked *DEL, while the ADIF and CSV outputs
		// drop it.
		assertTrue(records, records.contains("*DEL") && records.contains("VK3BBB"));
		String adif = published(main._log_file_prefix + ".adi");
		assertTrue(adif.contains("VK3BBB") && !adif.contains("VK3AAA"));
		assertFalse(published(main._log_file_prefix + "_all.csv").contains("VK3AAA"));
		assertTrue("903 log rebuilt", data("_903.txt").contains("*DEL") && data("_903.txt").contains("VK3BBB"));
		assertEquals(1, Host.rows("listview1").size());
	}

	@Test
	public void editedQsoReplacesTheOldOne() {
		Host.start();
		logQso("VK3AAA", "bob");
		Host.chooseMenu("QSO log");
		ListView list = Host.view("listview1");
		list.performItemClick(null, 0, 0);
		Host.pump();
		assertTrue(Host.top() instanceof qso_editor);
		assertEquals("VK3AAA", Host.text("edt_recall_his_call"));
		// Stored "bob" is recalled capitalised.
		assertEquals("Bob", Host.text("edt_recall_his_name"));
		Host.type("edt_recall_his_name", "Xavier");
		// Cancel discards the typed "Xavier", and the ADIF still holds Bob.
		Host.click("btneditqsocancel");
		assertTrue(Host.top() instanceof main);
		assertTrue(published(main._log_file_prefix + ".adi").contains("<NAME:3>Bob"));

		list = Host.view("listview1");
		list.performItemClick(null, 0, 0);
		Host.pump();
		Host.type("edt_recall_his_name", "Robert");
		// Hour 25 is refused with a toast, and the editor stays open.
		Host.type("edt_recall_utc_log_time_hours", "25");
		Host.click("btneditqsosave");
		assertTrue(Host.top() instanceof qso_editor);
		assertEquals("QSO date or time error", Host.toasts().get(Host.toasts().size() - 1));
		Host.type("edt_recall_utc_log_time_hours", "0");
		Host.click("btneditqsosave");
		assertTrue(Host.top() instanceof main);
		String adif = published(main._log_file_prefix + ".adi");
		assertTrue(adif, adif.contains("<NAME:6>Robert") && !adif.contains("Bob") && adif.contains("<TIME_ON:6>00"));
		List<String> records = lines(data("_1100.txt"));
		// One record remains, so the edit replaced the QSO instead of adding a second one.
		assertEquals(1, records.size());
		assertTrue(records.get(0).contains("Robert"));
		assertTrue(Host.rows("listview1").get(0).contains("Robert"));
	}
}
