/*
 * Moves text that other code collects under the "screen_post_report" key of main's key-value store
 * into a CSV report in the VKportalog folder under external storage root, then empties that key.
 * It only runs when main's superuser flag and write flag are both set. When the report file is
 * missing, it writes a header and clears the buffer before reading it, so text collected before
 * the file existed is discarded rather than written. _process_globals must run first to create the
 * writer that every call reinitializes and closes.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class make_screen_post_report_file {

private static make_screen_post_report_file mostCurrent = new make_screen_post_report_file();
public static boolean _screen_post_report_file_exists = false;
/**
 * One writer shared by every call; it is reopened in append mode and closed within each call.
 */
public static File.TextWriterWrapper _screen_post_report_file = null;
public static String _screen_post_report_file_string = "";
public static String _time_stamp = "";
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public explain_data_file_information _explain_data_file_information = null;
public version_updates _version_updates = null;
public places _places = null;
public select_sounds _select_sounds = null;
public pnp_api_get_spots _pnp_api_get_spots = null;
public location_info _location_info = null;
public post_qso_write_data_file _post_qso_write_data_file = null;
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
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Must run before the write method, because the writer field starts as null.
 */
public static String _process_globals() throws Exception{
_screen_post_report_file_exists = false;
_screen_post_report_file = new File.TextWriterWrapper();
_screen_post_report_file_string = "";
_time_stamp = "";
return "";
}

/**
 * Takes no arguments: the content comes entirely from the key-value buffer. Returns "" on every
 * path.
 */
public static String _write_screen_post_report_file(BA ba) throws Exception{
// Either gate off means no file is checked and the buffer is left untouched.
if (!main._superuser) return "";
if (!main._oktowrite) return "";
_time_stamp = DateTime.Time(DateTime.getNow());
// The file name is main's log prefix plus "_screen_post_report.csv"; for example, prefix "abc"
// gives "abc_screen_post_report.csv".
if (File.Exists(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_screen_post_report.csv")) {
_screen_post_report_file_exists = true;
} else {
_screen_post_report_file_exists = false;
}
// a new report file starts with a header and an empty buffer
if (!_screen_post_report_file_exists) {
// Append mode creates the missing file, so the header is its first content.
_screen_post_report_file.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_screen_post_report.csv", true).getObject());
_screen_post_report_file.WriteLine("The info below shows screen posts for today");
_screen_post_report_file.WriteLine("For more info contact Alex, VK0ABC");
// Comma-separated column titles; the buffered text is written as-is below, so it must already
// follow this layout.
_screen_post_report_file.WriteLine("local time,UTC time, ticks,sub,type,text");
_screen_post_report_file.Close();
main._kvs._putsimple("screen_post_report", "");
}
// The buffer may hold several lines collected since the last flush, and all of them are written in
// one WriteLine.
_screen_post_report_file_string = main._kvs._getsimple("screen_post_report");
// drop a trailing line feed, WriteLine adds its own
if (_screen_post_report_file_string.length() > 0 && _screen_post_report_file_string.substring(_screen_post_report_file_string.length() - 1).equals(BA.ObjectToString(Common.Chr(10)))) {
_screen_post_report_file_string = _screen_post_report_file_string.substring(0, _screen_post_report_file_string.length() - 1);
}
_screen_post_report_file.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_screen_post_report.csv", true).getObject());
// An empty buffer still results in one empty line being appended.
_screen_post_report_file.WriteLine(_screen_post_report_file_string);
_screen_post_report_file.Close();
// clear the buffer once written
main._kvs._putsimple("screen_post_report", "");
return "";
}
}
