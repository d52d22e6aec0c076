/*
 * Inserts one QSO record, taken from the main module's QSO string, into fixed-width log files in
 * the app's external directory, in ascending order of the number held in each line's first 14
 * characters. Each routine copies the live log to a recall file and truncates a build2 file. It
 * then streams the recall lines into the build file, writing the new record before the first line
 * with a greater reference or at the end, and copies the build file back over the live log. The
 * 903-character form is made from 1100-character lines by folding the call, Lat, Lon and POTA ref
 * columns into the 200-character remarks slot. All routines share static writer, reader and line
 * fields that _process_globals must create first, and one converter takes its input from that
 * shared state rather than from a parameter.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;

public class post_qso_write_data_file {
/**
 * Single instance through which the static routines reach the main module (_main), which supplies
 * the QSO string, the external storage root and the log file-name prefix.
 */
private static post_qso_write_data_file mostCurrent = new post_qso_write_data_file();
/**
 * Writers for the build2 files. Each routine reopens them with append off, so a build file starts
 * empty on every call, and closes them before the build file is copied over the live log.
 */
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _post_qso_log_file_903 = null;
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _post_qso_log_file_1100 = null;
/**
 * Readers over the recall copies of the live logs. The routines read only the copy, so the live
 * file is written only by the final copy back.
 */
public static anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _post_qso_recall_file_903 = null;
public static anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _post_qso_recall_file_1100 = null;
/**
 * Current line of each recall reader, kept as a shared field because
 * _make_compatible_903_post_qso_to_write_string reads _post_qso_recall_line_1100 directly. It
 * becomes null when the reader reaches the end of the file.
 */
public static String _post_qso_recall_line_903 = "";
public static String _post_qso_recall_line_1100 = "";
/**
 * Output slot of both 903 converters. Each call overwrites it, so a caller must write it out
 * before converting the next record.
 */
public static String _compatible_903_post_qso_to_write_string = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Of these module references, only _main is read in this file.
 */
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public explain_data_file_information _explain_data_file_information = null;
public version_updates _version_updates = null;
public places _places = null;
public select_sounds _select_sounds = null;
public pnp_api_get_spots _pnp_api_get_spots = null;
public location_info _location_info = null;
public process_rebuild_file _process_rebuild_file = null;
public rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
public qso_editor _qso_editor = null;
public sota_json_manager _sota_json_manager = null;
public wwff_spotline_json_manager _wwff_spotline_json_manager = null;
public sota_api_send_spots _sota_api_send_spots = null;
public make_sota_adif_903_1100_upgrade _make_sota_adif_903_1100_upgrade = null;
public sota_api_get_spots _sota_api_get_spots = null;
public make_log_of_internet_requests _make_log_of_internet_requests = null;
public settings_options _settings_options = null;
public make_log_of_internet_replies _make_log_of_internet_replies = null;
public delete_the_qso _delete_the_qso = null;
public explain_about_maidenhead _explain_about_maidenhead = null;
public explain_about_pnp_sms _explain_about_pnp_sms = null;
public explain_about_sota_sms_andy_mm0fmf_format _explain_about_sota_sms_andy_mm0fmf_format = null;
public explain_about_sota_sms_spotsms_format _explain_about_sota_sms_spotsms_format = null;
public explain_adif_3_0_4 _explain_adif_3_0_4 = null;
public explain_on_this_day_info _explain_on_this_day_info = null;
public explain_sotav1 _explain_sotav1 = null;
public explain_sotav2 _explain_sotav2 = null;
public explain_where_files_are_stored_on_device _explain_where_files_are_stored_on_device = null;
public explain_wwff_file_name _explain_wwff_file_name = null;
public get_clean_call _get_clean_call = null;
public make_gps_record_log _make_gps_record_log = null;
public make_html_file _make_html_file = null;
public make_internet_report_file _make_internet_report_file = null;
public make_log_of_file_size _make_log_of_file_size = null;
public make_screen_post_report_file _make_screen_post_report_file = null;
public make_wwff_adi_file _make_wwff_adi_file = null;
public post_qso_time_set _post_qso_time_set = null;
public post_qso_welcome _post_qso_welcome = null;
public prior_qso_info_display _prior_qso_info_display = null;
public prior_qso_info_file_information _prior_qso_info_file_information = null;
public read_park_data_files _read_park_data_files = null;
public set_default_settings _set_default_settings = null;
public spotline_error_messages _spotline_error_messages = null;
public wwff_file_download _wwff_file_download = null;
public wwff_spotline_api_get_spots _wwff_spotline_api_get_spots = null;
public wwff_spotline_api_send_spots _wwff_spotline_api_send_spots = null;
public wwff_spotline_info _wwff_spotline_info = null;
public httputils2service _httputils2service = null;
public static Object getObject() {
// Always throws; the class is reached through its static routines and static fields only.
throw new RuntimeException("Code module does not support this method.");
}
// Rebuilds the 1100 log file with the QSO inserted in time order (by its 14-digit reference)
public static String  _find_where_qso_belongs_1100_old(anywheresoftware.b4a.BA _ba) throws Exception{
long _post_qso_reference = 0L;
// Keeps the QSO from being written twice. The loop writes it before the first later line, and the
// step after the loop writes it only if this is still false.
boolean _post_qso_saved_1100 = false;
boolean _place_for_qso_found_1100 = false;
String _edited_qso_1100 = "";
anywheresoftware.b4a.keywords.Common.LogImpl("641615361","PQwdf_1100 109 QSO_to_write_string_1100 = #"+mostCurrent._main._qso_to_write_string+"#",0);
// The live log is copied to the recall file so it can be read while the build file is produced.
// With no live log there is no recall copy, and the method later takes the branch that writes only
// the QSO.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_1100.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_recall_1100.txt");
 };
// The reference is the first 14 characters parsed as a double and cast to long, e.g.
// "12345678901234..." gives 12345678901234. Fourteen digits stay below 2^53, so the double holds
// them exactly, but the characters must parse as a number or this throws.
_post_qso_reference = (long) (Double.parseDouble(mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (14))));
anywheresoftware.b4a.keywords.Common.LogImpl("641615377","PQwdf_1100 125 post_QSO_reference = #"+BA.NumberToString(_post_qso_reference)+"#",0);
// OpenOutput with append False truncates the build file, so nothing from an earlier call survives
// in it.
_post_qso_log_file_1100.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_1100.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_1100.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_post_qso_recall_file_1100.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_recall_1100.txt").getObject()));
// The first line is read and placed before the loop starts, so the recall file is expected to hold
// at least one line of 14 or more characters.
_post_qso_recall_line_1100 = _post_qso_recall_file_1100.ReadLine();
// Lines starting with "*" are skipped
if (_post_qso_recall_line_1100.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
// A line counts as later only when its reference is not smaller and its first 14 characters differ
// from the reference's digits, so equal references stay ahead of the new QSO. With reference
// 12345678901234, a line starting 12345678901234 is copied first, and one starting 12345678901235
// is where the QSO goes.
if (!(Double.parseDouble(_post_qso_recall_line_1100.substring((int) (0),(int) (14)))<_post_qso_reference) && !(_post_qso_recall_line_1100.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
_place_for_qso_found_1100 = anywheresoftware.b4a.keywords.Common.True;
// The QSO is cut to its first 1100 characters to match the line width of this file, so the QSO
// string must be at least that long.
_edited_qso_1100 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (1100));
_post_qso_log_file_1100.WriteLine(_edited_qso_1100);
_post_qso_saved_1100 = anywheresoftware.b4a.keywords.Common.True;
_post_qso_log_file_1100.WriteLine(_post_qso_recall_line_1100);
 }else {
// Lines that sort before the QSO get a carriage return (Chr 13) ahead of the line break the writer
// adds. The QSO line and the lines after it are written without one.
_post_qso_log_file_1100.WriteLine(_post_qso_recall_line_1100+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641615390","*** PQwdf_1100 138 recall log file line_1100 = #"+_post_qso_recall_line_1100+"#",0);
 };
 };
// The loop condition is only a guard; the loop actually ends at the null check that follows each
// ReadLine.
while (_post_qso_recall_line_1100!= null) {
_post_qso_recall_line_1100 = _post_qso_recall_file_1100.ReadLine();
anywheresoftware.b4a.keywords.Common.LogImpl("641615399","PQwdf_1100 147 POST_QSO_recall_line_1100 = #"+_post_qso_recall_line_1100+"#",0);
if (_post_qso_recall_line_1100== null) { 
break;};
if (_post_qso_recall_line_1100.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
// This is the same later-than test as for the first line. After the QSO is written, each later
// line takes this branch and is copied without the extra carriage return.
if (!(Double.parseDouble(_post_qso_recall_line_1100.substring((int) (0),(int) (14)))<_post_qso_reference) && !(_post_qso_recall_line_1100.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("641615408","PQwdf_1100 156 place_for_QSO_found_1100 = "+BA.ObjectToString(_place_for_qso_found_1100),0);
// The QSO goes before the first later line
if (_post_qso_saved_1100==anywheresoftware.b4a.keywords.Common.False) { 
_edited_qso_1100 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (1100));
_post_qso_log_file_1100.WriteLine(_edited_qso_1100);
anywheresoftware.b4a.keywords.Common.LogImpl("641615412","*** PQwdf_1100 160 POST_QSO_recall_line_1100 (logged edited QSO) = #"+_edited_qso_1100+"#",0);
_post_qso_saved_1100 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("641615414","PQwdf_1100 162 post_QSO_saved_1100 = "+BA.ObjectToString(_post_qso_saved_1100),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("641615416","PQwdf_1100 164 POST_QSO_recall_line_1100 - logging QSO AFTER edited QSO",0);
// The later line is written after the QSO whether the QSO went in on this pass or on an earlier
// one.
_post_qso_log_file_1100.WriteLine(_post_qso_recall_line_1100);
anywheresoftware.b4a.keywords.Common.LogImpl("641615420","*** PQwdf_1100 169 Main.POST_QSO_recall_line_1100 = #"+_post_qso_recall_line_1100+"#",0);
 }else {
_post_qso_log_file_1100.WriteLine(_post_qso_recall_line_1100+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641615405","*** PQwdf_1100 153 recall log file line_1100 = #"+_post_qso_recall_line_1100+"#",0);
 };
 };
 }
;
// No later line found: the QSO goes at the end
if (_post_qso_saved_1100==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("641615427","PQwdf_1100 175 POST_QSO_recall_line_1100 (logged QSO AFTER edited QSO) = #"+_post_qso_recall_line_1100+"#",0);
// Reached when every line sorted before or equal to the QSO, or when the file held only such lines
// and "*" lines, so the QSO becomes the last line.
_edited_qso_1100 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (1100));
_post_qso_log_file_1100.WriteLine(_edited_qso_1100);
anywheresoftware.b4a.keywords.Common.LogImpl("641615431","*** PQwdf_1100 179 Main.QSO_to_write_string = #"+mostCurrent._main._qso_to_write_string+"#",0);
_post_qso_saved_1100 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("641615433","PQwdf_1100 181 post_QSO_saved_1100 = "+BA.ObjectToString(_post_qso_saved_1100),0);
 };
_post_qso_recall_file_1100.Close();
 }else {
// With no live log the build file gets only the QSO, written at its full length rather than cut to
// 1100.
_post_qso_log_file_1100.WriteLine(mostCurrent._main._qso_to_write_string);
anywheresoftware.b4a.keywords.Common.LogImpl("641615440","*** PQwdf_1100 188 recall log file line_1100 = #"+mostCurrent._main._qso_to_write_string+"#",0);
 };
// The writer is closed before the copy so the build file is complete on disk. The copy then
// replaces the live 1100 log and leaves the recall and build files in place.
_post_qso_log_file_1100.Close();
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_1100.txt");
return "";
}
// Rebuilds the 903 log file with the QSO inserted in time order (by its 14-digit reference)
public static String  _find_where_qso_belongs_903(anywheresoftware.b4a.BA _ba) throws Exception{
long _post_qso_reference = 0L;
boolean _post_qso_saved_903 = false;
boolean _place_for_qso_found_903 = false;
String _edited_qso_903 = "";
anywheresoftware.b4a.keywords.Common.LogImpl("641353217","PQwdf_903 19 QSO_to_write_string_903 = #"+mostCurrent._main._qso_to_write_string+"#",0);
// This is the same recall-copy step as in the 1100 routine, applied to the _903 files.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_recall_903.txt");
 };
_post_qso_reference = (long) (Double.parseDouble(mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (14))));
anywheresoftware.b4a.keywords.Common.LogImpl("641353233","PQwdf_903 35 post_QSO_reference = #"+BA.NumberToString(_post_qso_reference)+"#",0);
_post_qso_log_file_903.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_903.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_post_qso_recall_file_903.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_recall_903.txt").getObject()));
_post_qso_recall_line_903 = _post_qso_recall_file_903.ReadLine();
// Each recall line is cut to 903 characters before use, so longer lines are shortened in the
// rebuilt file, and every line must be at least 903 characters long.
_post_qso_recall_line_903 = _post_qso_recall_line_903.substring((int) (0),(int) (903));
if (_post_qso_recall_line_903.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
// Same later-than rule as the 1100 routine. When the first line is already later, the QSO goes
// first and that line follows without the carriage return.
if (!(Double.parseDouble(_post_qso_recall_line_903.substring((int) (0),(int) (14)))<_post_qso_reference) && !(_post_qso_recall_line_903.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
_place_for_qso_found_903 = anywheresoftware.b4a.keywords.Common.True;
_edited_qso_903 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (903));
_post_qso_log_file_903.WriteLine(_edited_qso_903);
_post_qso_saved_903 = anywheresoftware.b4a.keywords.Common.True;
_post_qso_log_file_903.WriteLine(_post_qso_recall_line_903);
 }else {
// The carriage return is added after the cut to 903, so earlier lines end up 904 characters long
// before the writer's line break.
_post_qso_log_file_903.WriteLine(_post_qso_recall_line_903+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641353247","*** PQwdf_903 48 recall log file line_903 = #"+_post_qso_recall_line_903+"#",0);
 };
 };
while (_post_qso_recall_line_903!= null) {
_post_qso_recall_line_903 = _post_qso_recall_file_903.ReadLine();
if (_post_qso_recall_line_903== null) { 
break;};
// The cut happens only after the null check, because a null line ends the loop.
_post_qso_recall_line_903 = _post_qso_recall_line_903.substring((int) (0),(int) (903));
anywheresoftware.b4a.keywords.Common.LogImpl("641353258","PQwdf_903 57 POST_QSO_recall_line_903 = #"+_post_qso_recall_line_903+"#",0);
if (_post_qso_recall_line_903.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
if (!(Double.parseDouble(_post_qso_recall_line_903.substring((int) (0),(int) (14)))<_post_qso_reference) && !(_post_qso_recall_line_903.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("641353266","PQwdf_903 66 place_for_QSO_found_903 = "+BA.ObjectToString(_place_for_qso_found_903),0);
// Only the first later line triggers the insert; on every later line after it, the flag keeps the
// QSO from being written again.
if (_post_qso_saved_903==anywheresoftware.b4a.keywords.Common.False) { 
_edited_qso_903 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (903));
_post_qso_log_file_903.WriteLine(_edited_qso_903);
anywheresoftware.b4a.keywords.Common.LogImpl("641353270","*** PQwdf_903 70 POST_QSO_recall_line_903 (logged edited QSO) = #"+_edited_qso_903+"#",0);
_post_qso_saved_903 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("641353272","PQwdf_903 72 post_QSO_saved_903 = "+BA.ObjectToString(_post_qso_saved_903),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("641353274","PQwdf_903 74 POST_QSO_recall_line_903 - logging QSO AFTER edited QSO",0);
_post_qso_log_file_903.WriteLine(_post_qso_recall_line_903);
anywheresoftware.b4a.keywords.Common.LogImpl("641353277","*** PQwdf_903 78 Main.POST_QSO_recall_line_903 = #"+_post_qso_recall_line_903+"#",0);
 }else {
_post_qso_log_file_903.WriteLine(_post_qso_recall_line_903+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641353263","*** PQwdf_903 63 recall log file line_903 = #"+_post_qso_recall_line_903+"#",0);
 };
 };
 }
;
// No line was later than the QSO, so it is appended, cut to 903 characters.
if (_post_qso_saved_903==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("641353284","PQwdf_903 85 POST_QSO_recall_line_903 (logged QSO AFTER edited QSO) = #"+_post_qso_recall_line_903+"#",0);
_edited_qso_903 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (903));
_post_qso_log_file_903.WriteLine(_edited_qso_903);
anywheresoftware.b4a.keywords.Common.LogImpl("641353288","*** PQwdf_903 89 Main.QSO_to_write_string = #"+_edited_qso_903+"#",0);
_post_qso_saved_903 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("641353290","PQwdf_903 91 post_QSO_saved_903 = "+BA.ObjectToString(_post_qso_saved_903),0);
 };
_post_qso_recall_file_903.Close();
 }else {
// With no live 903 log, the new file holds only the QSO cut to 903 characters.
_edited_qso_903 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (903));
_post_qso_log_file_903.WriteLine(_edited_qso_903);
anywheresoftware.b4a.keywords.Common.LogImpl("641353298","*** PQwdf_903 98 recall log file line_903 = #"+_edited_qso_903+"#",0);
 };
_post_qso_log_file_903.Close();
// The writer is closed first so the build file is complete, and then it replaces the live 903 log.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_903.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt");
return "";
}
// Rebuilds both the 903 and 1100 log files from the 1100 file, with the QSO inserted in time order
public static String  _find_where_qso_belongs_903_1100(anywheresoftware.b4a.BA _ba) throws Exception{
long _post_qso_reference = 0L;
boolean _post_qso_saved_903_1100 = false;
boolean _place_for_qso_found_903_1100 = false;
String _edited_qso_1100 = "";
anywheresoftware.b4a.keywords.Common.LogImpl("641418753","PQwdf_903_1100 113 QSO_to_write_string_1100 = #"+mostCurrent._main._qso_to_write_string+"#",0);
anywheresoftware.b4a.keywords.Common.LogImpl("641418762","PQwdf_903_1100 122"+mostCurrent._main._log_file_prefix+"_1100.txt"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_1100.txt")),0);
// Only the 1100 log is read here. The 903 log is regenerated entirely from it, so anything present
// only in the old 903 file is not carried over.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_1100.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_recall_1100.txt");
 };
_post_qso_reference = (long) (Double.parseDouble(mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (14))));
anywheresoftware.b4a.keywords.Common.LogImpl("641418771","PQwdf_903_1100 131 post_QSO_reference = #"+BA.NumberToString(_post_qso_reference)+"#",0);
// Both build files are truncated and filled in step. Each line written to one of them has a
// matching line in the other, so both files keep the same record order.
_post_qso_log_file_903.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_903.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_post_qso_log_file_1100.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_1100.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_1100.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_post_qso_recall_file_1100.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_recall_1100.txt").getObject()));
// Each line read here is passed to the converter, which reads up to column 1020, so lines must be
// at least that long.
_post_qso_recall_line_1100 = _post_qso_recall_file_1100.ReadLine();
if (_post_qso_recall_line_1100.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
// This first-line test is the negation of the loop's later-than test, so its branches are swapped:
// here the true branch copies a line that sorts before or equal to the QSO.
if ((Double.parseDouble(_post_qso_recall_line_1100.substring((int) (0),(int) (14)))<_post_qso_reference) || (_post_qso_recall_line_1100.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
// Each 1100 line is also written to the 903 file in its compatible form
_make_compatible_903_post_qso_to_write_string(_ba);
// The 903 form of the recall line is written with a carriage return, as is the 1100 line on the
// next write.
_post_qso_log_file_903.WriteLine(_compatible_903_post_qso_to_write_string+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641418785","*** PQwdf_903_1100 145 compatible_903_POST_QSO_to_write_string = #"+_compatible_903_post_qso_to_write_string+"#",0);
_post_qso_log_file_1100.WriteLine(_post_qso_recall_line_1100+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641418787","*** PQwdf_903_1100 147 recall log file line_1100 = #"+_post_qso_recall_line_1100+"#",0);
 }else {
_place_for_qso_found_903_1100 = anywheresoftware.b4a.keywords.Common.True;
// The QSO goes before the first line, which follows it in both files
_make_compatible_903_new_post_qso_to_write_string(_ba);
_post_qso_log_file_903.WriteLine(_compatible_903_post_qso_to_write_string+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
// In the 1100 file the QSO is cut to 1100 characters, while its 903 line comes from
// _make_compatible_903_new_post_qso_to_write_string.
_post_qso_log_file_1100.WriteLine(mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (1100)));
_post_qso_saved_903_1100 = anywheresoftware.b4a.keywords.Common.True;
// The shared compatible string is rebuilt from the recall line only after the QSO's 903 form has
// been written, because both conversions store their result in the same field.
_make_compatible_903_post_qso_to_write_string(_ba);
_post_qso_log_file_903.WriteLine(_compatible_903_post_qso_to_write_string+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
_post_qso_log_file_1100.WriteLine(_post_qso_recall_line_1100);
 };
 };
// The loop condition is only a guard; the null check after ReadLine ends the loop.
while (_post_qso_recall_line_1100!= null) {
_post_qso_recall_line_1100 = _post_qso_recall_file_1100.ReadLine();
anywheresoftware.b4a.keywords.Common.LogImpl("641418796","PQwdf_903_1100 156 POST_QSO_recall_line_1100 = #"+_post_qso_recall_line_1100+"#",0);
if (_post_qso_recall_line_1100== null) { 
break;};
if (_post_qso_recall_line_1100.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
if (!(Double.parseDouble(_post_qso_recall_line_1100.substring((int) (0),(int) (14)))<_post_qso_reference) && !(_post_qso_recall_line_1100.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("641418808","PQwdf_903_1100 168 place_for_QSO_found_1100 = "+BA.ObjectToString(_place_for_qso_found_903_1100),0);
if (_post_qso_saved_903_1100==anywheresoftware.b4a.keywords.Common.False) { 
// Inserting the QSO means converting the QSO and writing its 903 line, then writing its 1100 line,
// before the current line is converted. Reordering these calls would write the wrong record into
// the 903 file.
_make_compatible_903_new_post_qso_to_write_string(_ba);
_post_qso_log_file_903.WriteLine(_compatible_903_post_qso_to_write_string+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641418812","*** PQwdf_903_1100 172 compatible_903_POST_QSO_to_write_string = #"+_compatible_903_post_qso_to_write_string+"#",0);
_edited_qso_1100 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (1100));
_post_qso_log_file_1100.WriteLine(_edited_qso_1100);
anywheresoftware.b4a.keywords.Common.LogImpl("641418815","*** PQwdf_903_1100 175 POST_QSO_recall_line_1100 (logged edited QSO) = #"+_edited_qso_1100+"#",0);
_post_qso_saved_903_1100 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("641418817","PQwdf_903_1100 177 post_QSO_saved_903_1100 = "+BA.ObjectToString(_post_qso_saved_903_1100),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("641418819","PQwdf_903_1100 179 POST_QSO_recall_line_1100 - logging QSO AFTER edited QSO",0);
// After any insert, the current recall line is converted again, because the shared compatible
// string may still hold the QSO's 903 form.
_make_compatible_903_post_qso_to_write_string(_ba);
_post_qso_log_file_903.WriteLine(_compatible_903_post_qso_to_write_string+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641418822","*** PQwdf_903_1100 182 compatible_903_POST_QSO_to_write_string = #"+_compatible_903_post_qso_to_write_string+"#",0);
_post_qso_log_file_1100.WriteLine(_post_qso_recall_line_1100);
anywheresoftware.b4a.keywords.Common.LogImpl("641418826","*** PQwdf_903_1100 186 Main.POST_QSO_recall_line_1100 = #"+_post_qso_recall_line_1100+"#",0);
 }else {
// Earlier lines are written to both files with the carriage return, in the same order as in the
// 1100 log.
_make_compatible_903_post_qso_to_write_string(_ba);
_post_qso_log_file_903.WriteLine(_compatible_903_post_qso_to_write_string+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641418803","*** PQwdf_903_1100 163 compatible_903_POST_QSO_to_write_string = #"+_compatible_903_post_qso_to_write_string+"#",0);
_post_qso_log_file_1100.WriteLine(_post_qso_recall_line_1100+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641418805","*** PQwdf_903_1100 165 recall log file line_1100 = #"+_post_qso_recall_line_1100+"#",0);
 };
 };
 }
;
// No later line was found, so the QSO's 903 and 1100 forms become the last line of each file.
if (_post_qso_saved_903_1100==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("641418833","PQwdf_903_1100 193 POST_QSO_recall_line_1100 (logged QSO AFTER edited QSO) = #"+_post_qso_recall_line_1100+"#",0);
_make_compatible_903_new_post_qso_to_write_string(_ba);
_post_qso_log_file_903.WriteLine(_compatible_903_post_qso_to_write_string+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641418836","*** PQwdf_903_1100 196 compatible_903_POST_QSO_to_write_string = #"+_compatible_903_post_qso_to_write_string+"#",0);
_edited_qso_1100 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (1100));
_post_qso_log_file_1100.WriteLine(_edited_qso_1100);
anywheresoftware.b4a.keywords.Common.LogImpl("641418839","*** PQwdf_903_1100 199 Main.QSO_to_write_string = #"+mostCurrent._main._qso_to_write_string+"#",0);
_post_qso_saved_903_1100 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("641418841","PQwdf_903_1100 201 post_QSO_saved_903_1100 = "+BA.ObjectToString(_post_qso_saved_903_1100),0);
 };
_post_qso_recall_file_1100.Close();
 }else {
// With no live 1100 log, each file gets only the QSO: its 903 form, and the full QSO string uncut
// in the 1100 file.
_make_compatible_903_new_post_qso_to_write_string(_ba);
_post_qso_log_file_903.WriteLine(_compatible_903_post_qso_to_write_string+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641418848","*** PQwdf_903_1100 208 compatible_903_POST_QSO_to_write_string = #"+_compatible_903_post_qso_to_write_string+"#",0);
_post_qso_log_file_1100.WriteLine(mostCurrent._main._qso_to_write_string);
anywheresoftware.b4a.keywords.Common.LogImpl("641418850","*** PQwdf_903_1100 210 recall log file line_1100 = #"+mostCurrent._main._qso_to_write_string+"#",0);
 };
// Both writers are closed before either copy. The live 903 log is then replaced, followed by the
// live 1100 log.
_post_qso_log_file_903.Close();
_post_qso_log_file_1100.Close();
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_903.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt");
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_1100.txt");
return "";
}
/**
 * Rebuilds the 903 log in two copy loops. The first copies lines until it meets a later reference,
 * then the QSO is written, then the second loop copies the rest.
 */
public static String  _find_where_qso_belongs_903_old(anywheresoftware.b4a.BA _ba) throws Exception{
long _post_qso_reference = 0L;
boolean _post_qso_saved_903 = false;
boolean _place_for_qso_found_903 = false;
String _edited_qso_903 = "";
anywheresoftware.b4a.keywords.Common.LogImpl("641680897","PQwdf_903 18 QSO_to_write_string = #"+mostCurrent._main._qso_to_write_string+"#",0);
// This is the same recall-copy step as in the other routines, applied to the _903 files.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_recall_903.txt");
 };
_post_qso_reference = (long) (Double.parseDouble(mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (14))));
anywheresoftware.b4a.keywords.Common.LogImpl("641680922","PQwdf_903 43 post_QSO_reference = #"+BA.NumberToString(_post_qso_reference)+"#",0);
_post_qso_log_file_903.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_903.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_post_qso_recall_file_903.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_recall_903.txt").getObject()));
_post_qso_recall_line_903 = _post_qso_recall_file_903.ReadLine();
// The first line decides whether the QSO goes before everything. A "*" first line, or one that
// sorts before or equal to the QSO, counts as not later.
if (_post_qso_recall_line_903.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False && !(Double.parseDouble(_post_qso_recall_line_903.substring((int) (0),(int) (14)))<_post_qso_reference) && !(_post_qso_recall_line_903.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
_place_for_qso_found_903 = anywheresoftware.b4a.keywords.Common.True;
 }else {
_place_for_qso_found_903 = anywheresoftware.b4a.keywords.Common.False;
 };
// Copy the lines up to the first later one
while (_place_for_qso_found_903==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.LogImpl("641680951","PQwdf_903 75 place_for_QSO_found = "+BA.ObjectToString(_place_for_qso_found_903),0);
// Each line is written before the next is read. When the loop stops on a later line, that line is
// still pending, and the second loop writes it after the QSO.
_post_qso_log_file_903.WriteLine(_post_qso_recall_line_903+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641680958","*** PQwdf_903 82 = #"+_post_qso_recall_line_903+"#",0);
_post_qso_recall_line_903 = _post_qso_recall_file_903.ReadLine();
anywheresoftware.b4a.keywords.Common.LogImpl("641680961","PQwdf_903 85 POST_QSO_recall_line = #"+_post_qso_recall_line_903+"#",0);
if (_post_qso_recall_line_903== null) { 
break;};
// A "*" line leaves the flag as it was, which is false inside this loop, so unlike in the other
// routines such lines are copied.
if (_post_qso_recall_line_903.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
if (!(Double.parseDouble(_post_qso_recall_line_903.substring((int) (0),(int) (14)))<_post_qso_reference) && !(_post_qso_recall_line_903.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
_place_for_qso_found_903 = anywheresoftware.b4a.keywords.Common.True;
 }else {
_place_for_qso_found_903 = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("641680970","PQwdf_903 94 place_for_QSO_found = "+BA.ObjectToString(_place_for_qso_found_903),0);
 };
 }
;
anywheresoftware.b4a.keywords.Common.LogImpl("641680975","PQwdf_903 99 POST_QSO_recall_line_903 (logged QSO AFTER edited QSO) = #"+_post_qso_recall_line_903+"#",0);
// Reached both when a later line was found and when the file ran out, so the QSO lands just before
// the later line or at the end.
_edited_qso_903 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (903));
_post_qso_log_file_903.WriteLine(_edited_qso_903);
anywheresoftware.b4a.keywords.Common.LogImpl("641680980","*** PQwdf_903 104 QSO_to_write_string_903 = #"+_edited_qso_903+"#",0);
_post_qso_saved_903 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("641680982","PQwdf_903 106 post_QSO_saved_903 = "+BA.ObjectToString(_post_qso_saved_903),0);
// Copy the remaining lines
while (_post_qso_recall_line_903!= null) {
// Lines here are copied at full length, without the cut to 903, and each one gets the carriage
// return, whether it sorts before or after the QSO.
_post_qso_log_file_903.WriteLine(_post_qso_recall_line_903+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641680988","*** PQwdf_903 112 = #"+_post_qso_recall_line_903+"#",0);
_post_qso_recall_line_903 = _post_qso_recall_file_903.ReadLine();
anywheresoftware.b4a.keywords.Common.LogImpl("641680991","PQwdf_903 115 POST_QSO_recall_line_903 = #"+_post_qso_recall_line_903+"#",0);
if (_post_qso_recall_line_903== null) { 
break;};
 }
;
_post_qso_recall_file_903.Close();
 }else {
// With no live log the new file holds only the QSO, cut to 903 characters.
_edited_qso_903 = mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (903));
_post_qso_log_file_903.WriteLine(_edited_qso_903);
anywheresoftware.b4a.keywords.Common.LogImpl("641681001","*** PQwdf_903 125 QSO_to_write_string_903 = #"+_edited_qso_903+"#",0);
_post_qso_saved_903 = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("641681003","PQwdf_903 127 post_QSO_saved_903 = "+BA.ObjectToString(_post_qso_saved_903),0);
_place_for_qso_found_903 = anywheresoftware.b4a.keywords.Common.False;
 };
if (_post_qso_saved_903==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_post_qso_recall_file_903.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_recall_903.txt").getObject()));
_post_qso_recall_line_903 = _post_qso_recall_file_903.ReadLine();
if (_post_qso_recall_line_903.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False && !(Double.parseDouble(_post_qso_recall_line_903.substring((int) (0),(int) (14)))<_post_qso_reference) && !(_post_qso_recall_line_903.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
_place_for_qso_found_903 = anywheresoftware.b4a.keywords.Common.True;
 };
while (_place_for_qso_found_903==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.LogImpl("641681022","PQwdf_903 146 place_for_QSO_found = "+BA.ObjectToString(_place_for_qso_found_903),0);
_post_qso_log_file_903.WriteLine(_post_qso_recall_line_903+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641681029","*** PQwdf_903 153 = #"+_post_qso_recall_line_903+"#",0);
_post_qso_recall_line_903 = _post_qso_recall_file_903.ReadLine();
anywheresoftware.b4a.keywords.Common.LogImpl("641681032","PQwdf_903 156 POST_QSO_recall_line_903 = #"+_post_qso_recall_line_903+"#",0);
if (_post_qso_recall_line_903== null) { 
break;};
if (_post_qso_recall_line_903.substring((int) (0),(int) (1)).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
if (!(Double.parseDouble(_post_qso_recall_line_903.substring((int) (0),(int) (14)))<_post_qso_reference) && !(_post_qso_recall_line_903.substring((int) (0),(int) (14)).equals(BA.NumberToString(_post_qso_reference)))) { 
_place_for_qso_found_903 = anywheresoftware.b4a.keywords.Common.True;
 }else {
_place_for_qso_found_903 = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("641681041","PQwdf_903 165 place_for_QSO_found_903 = "+BA.ObjectToString(_place_for_qso_found_903),0);
 };
 }
;
while (_post_qso_recall_line_903!= null) {
_post_qso_log_file_903.WriteLine(_post_qso_recall_line_903+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))));
anywheresoftware.b4a.keywords.Common.LogImpl("641681059","*** PQwdf_903 183 = #"+_post_qso_recall_line_903+"#",0);
_post_qso_recall_line_903 = _post_qso_recall_file_903.ReadLine();
anywheresoftware.b4a.keywords.Common.LogImpl("641681062","PQwdf_903 186 POST_QSO_recall_line_903 = #"+_post_qso_recall_line_903+"#",0);
if (_post_qso_recall_line_903== null) { 
break;};
 }
;
_post_qso_recall_file_903.Close();
 };
_post_qso_log_file_903.Close();
// The writer is closed before the build file replaces the live 903 log.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_post_QSO_build2_903.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._log_file_prefix+"_903.txt");
return "";
}
// Builds the 903 form of the new QSO: the 200-char remarks field gets the call, Lat/Lon and POTA ref prepended
public static String  _make_compatible_903_new_post_qso_to_write_string(anywheresoftware.b4a.BA _ba) throws Exception{
String _the_call = "";
String _remarks_only = "";
String _latitude = "";
String _longitude = "";
String _wwff_ref = "";
String _remarks_string = "";
// Fixed columns of the 1100 record: call 14-36, remarks 300-500, Lat 992-1002, Lon 1002-1012, ref
// 1012-1020. Each value is trimmed, so a blank column becomes an empty string, and the source
// string must be at least 1020 characters long.
_the_call = mostCurrent._main._qso_to_write_string.substring((int) (14),(int) (36)).trim();
_remarks_only = mostCurrent._main._qso_to_write_string.substring((int) (300),(int) (500)).trim();
_latitude = mostCurrent._main._qso_to_write_string.substring((int) (992),(int) (1002)).trim();
_longitude = mostCurrent._main._qso_to_write_string.substring((int) (1002),(int) (1012)).trim();
_wwff_ref = mostCurrent._main._qso_to_write_string.substring((int) (1012),(int) (1020)).trim();
// When all three extra fields are empty, the remarks keep their text and are padded with spaces
// and cut to 200 characters.
if ((_latitude).equals("") && (_longitude).equals("") && (_wwff_ref).equals("")) { 
_remarks_string = ((_remarks_only.trim()+"                                                                                                              "+"                                                                                                              ").substring((int) (0),(int) (200)));
 }else {
// Each present field adds a labelled part followed by a space; the trim that follows removes the
// space after the last part.
if ((_latitude).equals("") == false) { 
_remarks_string = _remarks_string +"Lat = "+_latitude+" ";};
if ((_longitude).equals("") == false) { 
_remarks_string = _remarks_string +"Lon = "+_longitude+" ";};
if ((_wwff_ref).equals("") == false) { 
_remarks_string = _remarks_string +"POTA ref = "+_wwff_ref+" ";};
_remarks_string = _remarks_string.trim();
// For call "XY1Z", Lat "-35.28", Lon "149.13", empty ref and remarks "Good signal", the result is
// "XY1Z: Lat = -35.28 Lon = 149.13. Good signal". With empty remarks it becomes "XY1Z: Lat =
// -35.28 Lon = 149.13." once trimmed.
_remarks_string = _the_call+": "+_remarks_string+". "+_remarks_only;
// The prefix lengthens the text, so the cut to 200 can drop the end of the original remarks.
_remarks_string = ((_remarks_string.trim()+"                                                                                                              "+"                                                                                                              ").substring((int) (0),(int) (200)));
 };
// The 903 line is columns 0-300, then the 200-character remarks, then columns 500-903: 300 + 200 +
// 403 = 903. The final cut therefore keeps everything joined, and columns from 903 on, including
// Lat, Lon and ref, survive only inside the remarks.
_compatible_903_post_qso_to_write_string = (mostCurrent._main._qso_to_write_string.substring((int) (0),(int) (300))+_remarks_string+mostCurrent._main._qso_to_write_string.substring((int) (500),(int) (903))).substring((int) (0),(int) (903));
return "";
}
// Same as above, for the current line read from the 1100 file
public static String  _make_compatible_903_post_qso_to_write_string(anywheresoftware.b4a.BA _ba) throws Exception{
String _the_call = "";
String _remarks_only = "";
String _latitude = "";
String _longitude = "";
String _wwff_ref = "";
String _remarks_string = "";
// Input is the shared current 1100 line, so callers must call this after reading the line they
// want converted and before reading the next one.
_the_call = _post_qso_recall_line_1100.substring((int) (14),(int) (36)).trim();
_remarks_only = _post_qso_recall_line_1100.substring((int) (300),(int) (500)).trim();
_latitude = _post_qso_recall_line_1100.substring((int) (992),(int) (1002)).trim();
_longitude = _post_qso_recall_line_1100.substring((int) (1002),(int) (1012)).trim();
_wwff_ref = _post_qso_recall_line_1100.substring((int) (1012),(int) (1020)).trim();
if ((_latitude).equals("") && (_longitude).equals("") && (_wwff_ref).equals("")) { 
_remarks_string = ((_remarks_only.trim()+"                                                                                                              "+"                                                                                                              ").substring((int) (0),(int) (200)));
 }else {
if ((_latitude).equals("") == false) { 
_remarks_string = _remarks_string +"Lat = "+_latitude+" ";};
if ((_longitude).equals("") == false) { 
_remarks_string = _remarks_string +"Lon = "+_longitude+" ";};
if ((_wwff_ref).equals("") == false) { 
_remarks_string = _remarks_string +"POTA ref = "+_wwff_ref+" ";};
_remarks_string = _remarks_string.trim();
_remarks_string = _the_call+": "+_remarks_string+". "+_remarks_only;
_remarks_string = ((_remarks_string.trim()+"                                                                                                              "+"                                                                                                              ").substring((int) (0),(int) (200)));
 };
// The result has the same 300 + 200 + 403 layout as the new-QSO form, built from the recall line's
// own columns.
_compatible_903_post_qso_to_write_string = (_post_qso_recall_line_1100.substring((int) (0),(int) (300))+_remarks_string+_post_qso_recall_line_1100.substring((int) (500),(int) (903))).substring((int) (0),(int) (903));
return "";
}
public static String  _process_globals() throws Exception{
// Creates the wrapper objects that the routines later Initialize. Until this runs those fields are
// null, so it must be called before any find routine.
_post_qso_log_file_903 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_post_qso_log_file_1100 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_post_qso_recall_file_903 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_post_qso_recall_file_1100 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// Resets the shared line and output strings to empty, so no converted text from a previous use
// remains.
_post_qso_recall_line_903 = "";
_post_qso_recall_line_1100 = "";
_compatible_903_post_qso_to_write_string = "";
return "";
}
}
