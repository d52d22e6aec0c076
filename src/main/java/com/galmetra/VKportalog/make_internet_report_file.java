/*
 * Keeps a per-device CSV report of internet activity on external storage and adds one block to it
 * each time the write method runs. Writing happens only when both the superuser and oktowrite
 * flags in main are true. The file lives in the VKportalog folder under the external root and is
 * named from main's log file prefix plus "_internet_report.csv", so a prefix of "X" gives
 * X_internet_report.csv. The text itself is not built here: it is read ready-made from main's
 * key-value store and copied out as it stands. _process_globals must run before any write, because
 * the write method calls Initialize on the shared static writer.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class make_internet_report_file {
/**
 * Single static instance through which the static methods reach other modules. Only _main is read
 * here, so it must be assigned before _write_internet_report_file runs.
 */
private static make_internet_report_file mostCurrent = new make_internet_report_file();
public static boolean _internet_report_file_exists = false;
/**
 * One writer is shared by the header step and the data step. It is re-initialized for each open
 * and closed straight after, so no stream stays open between calls. It stays null until
 * _process_globals creates it.
 */
public static File.TextWriterWrapper _internet_report_file = null;
public static String _internet_report_file_string = "";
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
throw new RuntimeException("Code module does not support this method.");
}

/**
 * Resets the shared state and creates the writer. Without this call, the first Initialize in the
 * write method would be made on a null reference.
 */
public static String  _process_globals() throws Exception{
_internet_report_file_exists = false;
_internet_report_file = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_internet_report_file_string = "";
_time_stamp = "";
return "";
}
public static String  _write_internet_report_file(BA ba) throws Exception{
// Both flags must be exactly true. If either is false, nothing is touched and the method still
// returns an empty string.
if (mostCurrent._main._superuser==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._oktowrite==anywheresoftware.b4a.keywords.Common.True) { 
_time_stamp = DateTime.Time(DateTime.getNow());
// The check has to come before any OpenOutput, because opening the file creates it. Checked
// afterwards, the file would always exist and the header would never be written.
_internet_report_file_exists = (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog",mostCurrent._main._log_file_prefix+"_internet_report.csv"));
 // a new report file gets its header lines first
if (_internet_report_file_exists==anywheresoftware.b4a.keywords.Common.False) { 
_internet_report_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog",mostCurrent._main._log_file_prefix+"_internet_report.csv",anywheresoftware.b4a.keywords.Common.True).getObject()));
_internet_report_file.WriteLine("The info below shows internet requests and reply statistics for today");
_internet_report_file.WriteLine("For more info contact Sam, N0CALL\n");
// The literal "\n" inside these header strings, together with WriteLine's own line end, leaves a
// blank line after each of them.
_internet_report_file.WriteLine("local time,ticks,service,direction\n");
_internet_report_file.Close();
 };
// The whole report arrives as one string stored under the key "internet_report". This method
// neither formats that string nor clears it from the store.
_internet_report_file_string = mostCurrent._main._kvs._getsimple("internet_report");
 // an empty string means there was no internet activity
if (_internet_report_file_string.length()==0) { 
_internet_report_file_string = "Nothing to report";
 };
 // opened in append mode
_internet_report_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog",mostCurrent._main._log_file_prefix+"_internet_report.csv",anywheresoftware.b4a.keywords.Common.True).getObject()));
// Each call appends one more copy of the stored text. Two calls with an unchanged store value
// write the same block twice.
_internet_report_file.WriteLine(_internet_report_file_string);
_internet_report_file.Close();
 };
// The empty return string carries no result. Callers learn nothing about whether anything was
// written.
return "";
}
}
