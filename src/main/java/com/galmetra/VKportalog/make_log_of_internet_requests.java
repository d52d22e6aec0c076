/*
 * Appends one tab-separated record per outgoing internet request to a separate text log for each
 * service (PnP, SOTA, Spotline) in the VKportalog folder under external storage root, and only
 * when main's write flag and superuser flag are both set. Each writer checks whether its file
 * exists, writes a three-line header first when it does not, then reopens the file in append mode
 * and adds one record. The record comes from request details that callers must place in main's
 * static fields beforehand, plus a transaction ID read from main's key-value store.
 * _process_globals must run first, since it creates the writers that every write reinitializes.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class make_log_of_internet_requests {

/**
 * Single static instance of the module; the static methods below do not read it.
 */
private static make_log_of_internet_requests mostCurrent = new make_log_of_internet_requests();
/**
 * Each service has three statics: an exists flag recomputed on every write, a writer reopened and
 * closed for every write, and the last record built.
 */
public static boolean _sota_requests_log_exists = false;
public static File.TextWriterWrapper _sota_requests_log = null;
public static String _sota_requests_log_string = "";
public static boolean _pnp_requests_log_exists = false;
public static File.TextWriterWrapper _pnp_requests_log = null;
public static String _pnp_requests_log_string = "";
public static boolean _spotline_requests_log_exists = false;
public static File.TextWriterWrapper _spotline_requests_log = null;
public static String _spotline_requests_log_string = "";
/**
 * These instance references are declared null; the static methods read main's static fields
 * directly instead of going through them.
 */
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

/**
 * A code module has no backing object, so every call to this accessor throws a RuntimeException.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Resets every flag and record string and creates fresh writers. It must run before any write
 * method, because the writer fields start as null and Initialize on a null field would throw.
 */
public static String _process_globals() throws Exception{
_sota_requests_log_exists = false;
_sota_requests_log = new File.TextWriterWrapper();
_sota_requests_log_string = "";
_pnp_requests_log_exists = false;
_pnp_requests_log = new File.TextWriterWrapper();
_pnp_requests_log_string = "";
_spotline_requests_log_exists = false;
_spotline_requests_log = new File.TextWriterWrapper();
_spotline_requests_log_string = "";
return "";
}

/**
 * Takes no request data as arguments: the record is assembled from main's static request fields
 * and main's key-value store at call time, so callers set those fields first. Returns "" on every
 * path.
 */
public static String _write_request_log_pnp(BA ba) throws Exception{
// If either gate is off, the method returns before any file is checked, created or written.
if (!main._oktowrite) return "";
if (!main._superuser) return "";
// The file name is main's log prefix plus a fixed suffix; for example, a prefix "abc" gives
// "abc_Internet_requests_log_PnP.txt" inside root external + "/VKportalog".
if (File.Exists(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_Internet_requests_log_PnP.txt")) {
_pnp_requests_log_exists = true;
} else {
_pnp_requests_log_exists = false;
}
// a new log file starts with a header
if (!_pnp_requests_log_exists) {
// Append mode on a file that does not exist yet creates it, so the header lands at the top of a
// new file.
_pnp_requests_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_Internet_requests_log_PnP.txt", true).getObject());
_pnp_requests_log.WriteLine("The info below shows each Internet request sent today");
_pnp_requests_log.WriteLine("For more info contact Alex, VK0ABC");
// Six tab-separated column titles, in the same order as the six fields of each record built below;
// the line also ends with a carriage return before WriteLine adds its own line end.
_pnp_requests_log.WriteLine("Time (UTC)" + BA.ObjectToString(Common.Chr(9)) + "Time (local)" + BA.ObjectToString(Common.Chr(9)) + "Ticks" + BA.ObjectToString(Common.Chr(9)) + "Transaction_ID" + BA.ObjectToString(Common.Chr(9)) + "Subroutine" + BA.ObjectToString(Common.Chr(9)) + "request sent)" + BA.ObjectToString(Common.Chr(13)));
// Closing here flushes the header before the record writer reopens the same file.
_pnp_requests_log.Close();
}
// Tab-joined fields: UTC time, local request time, current ticks from DateTime.getNow, "PnP " plus
// the stored transaction ID, calling sub name, request content. For example, stored ID "17" gives
// "PnP 17" in the fourth column.
_pnp_requests_log_string = main._ztime + BA.ObjectToString(Common.Chr(9)) + main._request_time + BA.ObjectToString(Common.Chr(9)) + BA.NumberToString(DateTime.getNow()) + BA.ObjectToString(Common.Chr(9)) + "PnP " + main._kvs._getsimple("kvs_PnP_Internet_transaction_ID") + BA.ObjectToString(Common.Chr(9)) + main._request_sub + BA.ObjectToString(Common.Chr(9)) + main._request_content;
// Reopened in append mode whether or not the header was just written, so the record always follows
// the existing lines.
_pnp_requests_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_Internet_requests_log_PnP.txt", true).getObject());
_pnp_requests_log.WriteLine(_pnp_requests_log_string);
// Closing after every record leaves no handle open between calls, and the next call can reopen the
// writer.
_pnp_requests_log.Close();
return "";
}

/**
 * Same flow as the PnP writer, but it uses the SOTA file name, the SOTA transaction-ID key and the
 * "SOTA " label in the fourth column.
 */
public static String _write_request_log_sota(BA ba) throws Exception{
if (!main._oktowrite) return "";
if (!main._superuser) return "";
if (File.Exists(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_Internet_requests_log_SOTA.txt")) {
_sota_requests_log_exists = true;
} else {
_sota_requests_log_exists = false;
}
// a new log file starts with a header
if (!_sota_requests_log_exists) {
_sota_requests_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_Internet_requests_log_SOTA.txt", true).getObject());
_sota_requests_log.WriteLine("The info below shows each Internet request sent today");
_sota_requests_log.WriteLine("For more info contact Alex VK0ABC");
_sota_requests_log.WriteLine("Time (UTC)" + BA.ObjectToString(Common.Chr(9)) + "Time (local)" + BA.ObjectToString(Common.Chr(9)) + "Ticks" + BA.ObjectToString(Common.Chr(9)) + "Transaction_ID" + BA.ObjectToString(Common.Chr(9)) + "Subroutine" + BA.ObjectToString(Common.Chr(9)) + "request sent)" + BA.ObjectToString(Common.Chr(13)));
_sota_requests_log.Close();
}
// Same six-column layout as the header above; for example, SOTA ID "5" gives "SOTA 5" in the
// fourth column.
_sota_requests_log_string = main._ztime + BA.ObjectToString(Common.Chr(9)) + main._request_time + BA.ObjectToString(Common.Chr(9)) + BA.NumberToString(DateTime.getNow()) + BA.ObjectToString(Common.Chr(9)) + "SOTA " + main._kvs._getsimple("kvs_SOTA_Internet_transaction_ID") + BA.ObjectToString(Common.Chr(9)) + main._request_sub + BA.ObjectToString(Common.Chr(9)) + main._request_content;
_sota_requests_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_Internet_requests_log_SOTA.txt", true).getObject());
_sota_requests_log.WriteLine(_sota_requests_log_string);
_sota_requests_log.Close();
return "";
}

/**
 * Same flow as the PnP writer, but it uses the Spotline file name, the Spotline transaction-ID key
 * and the "Spotline " label.
 */
public static String _write_request_log_spotline(BA ba) throws Exception{
if (!main._oktowrite) return "";
if (!main._superuser) return "";
if (File.Exists(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_Internet_requests_log_Spotline.txt")) {
_spotline_requests_log_exists = true;
} else {
_spotline_requests_log_exists = false;
}
// a new log file starts with a header
if (!_spotline_requests_log_exists) {
_spotline_requests_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_Internet_requests_log_Spotline.txt", true).getObject());
_spotline_requests_log.WriteLine("The info below shows each Internet request sent today");
_spotline_requests_log.WriteLine("For more info contact Alex VK0ABC");
_spotline_requests_log.WriteLine("Time (UTC)" + BA.ObjectToString(Common.Chr(9)) + "Time (local)" + BA.ObjectToString(Common.Chr(9)) + "Ticks" + BA.ObjectToString(Common.Chr(9)) + "Transaction_ID" + BA.ObjectToString(Common.Chr(9)) + "Subroutine" + BA.ObjectToString(Common.Chr(9)) + "request sent)" + BA.ObjectToString(Common.Chr(13)));
_spotline_requests_log.Close();
}
// Column four carries the label "Spotline " plus the ID read from key
// "kvs_Spotline_Internet_transaction_ID".
_spotline_requests_log_string = main._ztime + BA.ObjectToString(Common.Chr(9)) + main._request_time + BA.ObjectToString(Common.Chr(9)) + BA.NumberToString(DateTime.getNow()) + BA.ObjectToString(Common.Chr(9)) + "Spotline " + main._kvs._getsimple("kvs_Spotline_Internet_transaction_ID") + BA.ObjectToString(Common.Chr(9)) + main._request_sub + BA.ObjectToString(Common.Chr(9)) + main._request_content;
_spotline_requests_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", main._log_file_prefix + "_Internet_requests_log_Spotline.txt", true).getObject());
_spotline_requests_log.WriteLine(_spotline_requests_log_string);
// Close after the single record, as the other two writers do.
_spotline_requests_log.Close();
return "";
}
}
