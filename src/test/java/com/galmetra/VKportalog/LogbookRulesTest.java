/*
 * Tests the QSO record: record fills the static "_recalled_" fields of process_rebuild_file,
 * main._build_qso_record packs them into one string, and _deconstruct_qso reads them back. rebuild
 * writes records into the day's data file, and main._rebuild_output_files turns it into ADIF, CSV
 * and per-award logs under VKportalog on the external root. Each test begins with Host.start, so
 * the app's statics are reset and main is running before any record is built.
 */
package com.galmetra.VKportalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The QSO record layout, and what the rebuild writes for each activation type and ADIF option. */
@RunWith(RobolectricTestRunner.class)
public class LogbookRulesTest {
	/** One distinct value per recalled field, each fitting its place in the record. */
	static final String[][] FIELDS = { { "utc_log_time", "20240115112233" }, { "his_call", "VK3ABC/P" }, { "freq", "7.090" },
			{ "my_band", "40m" }, { "activation_type", "SOTA activation" }, { "hissotaref", "VK2/SM-001" }, { "hiswwffref", "VKFF-0123" },
			{ "adif_comment", "A comment" }, { "mode", "CW" }, { "rfpower", "5" }, { "his_name", "Ann" },
			{ "his_qth", "Mount Buller Alpine Resort Victoria" }, { "rs_sent", "599" }, { "rs_received", "579" }, { "myradio", "KX3" },
			{ "my_lat_string", "-37.81" }, { "my_lon_string", "144.96" }, { "mysotaref", "VK3/VC-001" }, { "mywwffref", "VKFF-0001" },
			{ "my_locator", "QF22le" }, { "my_call", "VK3XYZ" }, { "sota_mode", "DATA" }, { "qsonotes", "Notes here" },
			{ "stationcall", "VK3XYZ/P" }, { "my_vkshireref", "MA3" }, { "his_vkshireref", "BA3" }, { "my_locator_78", "12" },
			{ "his_gridsquare", "QF56od" }, { "qslmsg", "TNX" }, { "my_antenna", "EFHW" }, { "my_hema_ref", "VK3/HVC-001" },
			{ "his_hema_ref", "VK3/HVC-002" }, { "my_siota_ref", "VK-ABC3" }, { "his_siota_ref", "VK-DEF1" }, { "his_lat", "-33.9" },
			{ "his_lon", "151.2" }, { "his_pota_ref", "VK-0001" }, { "my_llota_ref", "LLAU-0001" }, { "his_llota_ref", "LLAU-0002" } };

	/**
	 * The field is found by reflection as a public static, so a misspelled name fails with
	 * NoSuchFieldException instead of being skipped.
	 */
	static void set(String field, Object value) throws Exception {
		process_rebuild_file.class.getField("_recalled_" + field).set(null, value);
	}

	static Object get(String field) throws Exception {
		return process_rebuild_file.class.getField("_recalled_" + field).get(null);
	}

	/** A record from the given field/value pairs; the others blank, a plain 20 m SSB QSO by default. */
	static String record(String... pairs) throws Exception {
		// Resetting the recalled fields first keeps values from a record built earlier in the same
		// test out of this one. Base pairs are applied before the caller's pairs, so for example
		// "activation_type", "SOTA activation" replaces "Portable".
		process_rebuild_file._process_globals();
		String[] base = { "freq", "14.310", "my_band", "20m", "mode", "SSB", "activation_type", "Portable", "my_call", "VK3XYZ" };
		for (String[] p : new String[][] { base, pairs })
			for (int i = 0; i < p.length; i += 2)
				set(p[i], p[i + 1]);
		main._build_qso_record();
		return main._qso_to_write_string;
	}

	/** The day's data file holds the records; main rebuilds the output logs from it. */
	static void rebuild(String... records) throws Exception {
		// Records are joined with CRLF and the file ends with one too, so two records give
		// "r1\r\nr2\r\n".
		Files.write(Paths.get(main._rp1.GetSafeDirDefaultExternal(""), main._log_file_prefix + "_1100.txt"),
				(String.join("\r\n", records) + "\r\n").getBytes("UTF-8"));
		// The first record becomes the current one, so at least one record must be given or this
		// index fails.
		main._qso_to_write_string = records[0];
		main._rebuild_output_files();
	}

	static String out(String folder, String name) {
		return LogbookTest.read(anywheresoftware.b4a.objects.streams.File.getDirRootExternal() + "/VKportalog/" + folder, name);
	}

	/**
	 * Splitting with limit -1 keeps trailing empty pieces, so a match at the very end still
	 * counts: "a<EOR>" splits into "a" and "", giving 1. Pattern.quote makes the part literal.
	 */
	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Before
	public void start() {
		Host.start();
	}

	@Test
	public void recordPutsEachFieldWhereDeconstructQsoReadsIt() throws Exception {
		String[] pairs = new String[FIELDS.length * 2];
		for (int i = 0; i < FIELDS.length; i++) {
			pairs[2 * i] = FIELDS[i][0];
			pairs[2 * i + 1] = FIELDS[i][1];
		}
		String rec = record(pairs);
		// The record is fixed at 1100 characters, matching the "_1100" data file name. The first
		// 26 are the 14-digit time and the call padded to 12 ("VK3ABC/P" plus 4 spaces).
		assertEquals(1100, rec.length());
		assertEquals("20240115112233VK3ABC/P    ", rec.substring(0, 26));
		// Resetting again means every value asserted below must come from the string, not from the
		// fields set while building.
		process_rebuild_file._process_globals();
		process_rebuild_file._recalled_qso = rec;
		process_rebuild_file._deconstruct_qso(main.processBA);
		for (String[] f : FIELDS)
			assertEquals(f[0], f[1], get(f[0]));
		// Derived fields: the time 20240115112233 gives the date 15/01/24 and the time 1122.
		assertEquals("15/01/24", get("utc_date_sota"));
		assertEquals("1122", get("utc_time_sota"));
		assertEquals(true, get("wwff_activation"));
	}

	@Test
	public void activationTypeDecidesTheSotaLogs() throws Exception {
		String date = main._log_file_date, pfx = main._log_file_prefix;
		// A Portable QSO without SOTA refs goes into the main ADIF, while both SOTA files read as
		// empty.
		rebuild(record("his_call", "VK3AAA", "utc_log_time", date + "010000"));
		assertTrue(out(date, pfx + ".adi").contains("<CALL:6>VK3AAA"));
		assertEquals("", out(date, pfx + "_SOTA.csv") + out(date, pfx + "_SOTA_ADIF.adi"));

		rebuild(record("his_call", "VK3AAA", "utc_log_time", date + "010000", "activation_type", "SOTA activation", "mysotaref", "VK3/VC-001"));
		assertTrue(out(date, pfx + ".adi").contains("<MY_SOTA_REF:10>VK3/VC-001"));
		assertTrue(out(date, pfx + "_SOTA.csv").contains(",VK3/VC-001,"));
		assertTrue(out(date, pfx + "_SOTA_ADIF.adi").contains("<MY_SOTA_REF:10>VK3/VC-001"));

		// A chaser record with only hissotaref still fills both SOTA logs, but the main ADIF has
		// no MY_SOTA_REF.
		rebuild(record("his_call", "VK3AAA", "utc_log_time", date + "010000", "hissotaref", "VK2/SM-001"));
		assertFalse(out(date, pfx + ".adi").contains("MY_SOTA_REF"));
		assertTrue(out(date, pfx + "_SOTA.csv").contains(",VK3AAA,VK2/SM-001,"));
		assertTrue(out(date, pfx + "_SOTA_ADIF.adi").contains("<SOTA_REF:10>VK2/SM-001"));
	}

	@Test
	public void wwffSiotaAndVk1maLogsAreWrittenOnceEachRebuild() throws Exception {
		String date = main._log_file_date, pfx = main._log_file_prefix;
		// With VK1MA as the own call the CSV is published. Rebuilding twice shows the files are
		// replaced rather than appended, since each holds the record once.
		main._my_call = "VK1MA";
		String[] qsos = { record("his_call", "VK3AAA", "utc_log_time", date + "010000", "mywwffref", "VKFF-0001"),
				record("his_call", "VK3BBB", "utc_log_time", date + "020000", "my_siota_ref", "VK-ABC3") };
		rebuild(qsos);
		rebuild(qsos);
		String wwff = "N0CALL @ VKFF-0001 " + date;
		assertEquals(1, count(out(date, wwff + ".adi"), "<EOR>"));
		assertEquals("backup cleared before each rebuild", 1, count(out("backup/" + date, wwff + "_bak.adi"), "<EOR>"));
		assertEquals(1, count(out(date, "N0CALL@VK-ABC3_" + date + ".adi"), "<MY_SIG_INFO:7>VK-ABC3"));
		String csv = out(date, pfx + ".csv");
		assertTrue("VK1MA csv published: " + csv, csv.startsWith("#,\"Date\"") && count(csv, "\"VK3") == 2);
	}

	@Test
	public void adifFieldsFollowTheOptions() throws Exception {
		String date = main._log_file_date;
		main._adif_sig_option = "SW";
		main._adif_my_sig_option = "WS";
		// The notes take the record's own WWFF ref, whatever the activation is now.
		main._adif_options_my_wwff_ref_to_notes = true;
		rebuild(record("his_call", "VK3AAA", "utc_log_time", date + "010203", "his_qth", "Summit", "hissotaref", "VK2/SM-001",
				"hiswwffref", "VKFF-0123", "his_siota_ref", "VK-DEF1", "his_vkshireref", "BA3", "mywwffref", "VKFF-0001",
				"my_locator", "QF22le", "my_lat_string", "-37.5", "my_lon_string", "145.25", "his_lat", "0", "his_lon", "-0.5"),
				record("his_call", "VK3BBB", "utc_log_time", date + "020000"));
		String adif = out(date, main._log_file_prefix + ".adi");
		// Only the first record has a position, so MY_LAT appears once. Degrees become degrees and
		// minutes: -37.5 gives S037 30.000, 145.25 gives E145 15.000, and -0.5 gives W000 30.000.
		assertEquals("no own position for the QSO without one", 1, count(adif, "<MY_LAT:"));
		for (String field : new String[] { "<QSO_DATE:8>" + date + " <TIME_ON:6>010203", "<NOTES:23>My WWFF ref = VKFF-0001", "<QTH:62>Summit VK2/SM-001 VKFF-0123 VK shire = BA3 SiOTA ref = VK-DEF1",
				"<COMMENT:35>QTH = QF22le VKFF-0001 -37.5 145.25", "<SIG:5>SIOTA <SIG_INFO:7>VK-DEF1", "<MY_SIG:4>WWFF <MY_SIG_INFO:9>VKFF-0001",
				"<MY_GRIDSQUARE:6>QF22le", "<MY_LAT:11>S037 30.000 <MY_LON:11>E145 15.000", "<LAT:11>N000 00.000 <LON:11>W000 30.000",
				"<APP_LOG4OM_QSO_AWARDS:36>WFF@VKFF-0123;VLGA@BA3;VK_SHIRES@BA3" })
			assertTrue(field + " in " + adif, adif.contains(field));
	}
}
