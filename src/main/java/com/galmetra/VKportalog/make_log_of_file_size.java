/*
 * Appends one CSV row describing the most recent download to a size log on external storage, but
 * only when main's superuser flag is true. The row is built from values in main that must already
 * be set: the time string, the download subroutine name, the downloaded file name and its size. On
 * the first write the file is created and given its header lines. It is then reopened in append
 * mode for the data row, so one call can open the file twice. _process_globals must run first so
 * that the shared writer exists.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class make_log_of_file_size {
/**
 * Static instance used to reach main's fields. Its _main field must be assigned before
 * _write_file_size_log is called.
 */
private static make_log_of_file_size mostCurrent = new make_log_of_file_size();
public static boolean _file_size_log_exists = false;
public static File.TextWriterWrapper _file_size_log = null;
public static String _file_size_log_string = "";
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
 * Creates the writer that both opens in _write_file_size_log rely on. Calling the write method
 * before this one fails on a null writer.
 */
public static String  _process_globals() throws Exception{
_file_size_log_exists = false;
_file_size_log = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_file_size_log_string = "";
return "";
}
public static String  _write_file_size_log(BA ba) throws Exception{
// Only _superuser gates this log; main's _oktowrite flag is not consulted. For a non-superuser the
// method returns before touching storage.
if (mostCurrent._main._superuser==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Existence is tested before anything opens the file, since OpenOutput would create it and the
// header step would then be skipped.
_file_size_log_exists = (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog",mostCurrent._main._log_file_prefix+"_file_size_log.csv"));
 // a new log file gets its header lines first
if (_file_size_log_exists==anywheresoftware.b4a.keywords.Common.False) { 
_file_size_log.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog",mostCurrent._main._log_file_prefix+"_file_size_log.csv",anywheresoftware.b4a.keywords.Common.True).getObject()));
_file_size_log.WriteLine("The info below shows how big each file downloaded today was");
_file_size_log.WriteLine("For more info contact Sam, N0CALL");
// Chr(13) is appended, so the header row ends in a carriage return followed by WriteLine's own
// line end. The data rows do not get the extra character.
_file_size_log.WriteLine("Time Z,Ticks,Subroutine,URL called,File size (bytes)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_file_size_log.Close();
 };
// Fields are joined with bare commas and no quoting. Ztime "0930", ticks 123456, sub "get_spots",
// name "spots.json" and size 2048 give "0930,123456,get_spots,spots.json,2048", while a comma
// inside any field would shift the later columns.
_file_size_log_string = mostCurrent._main._ztime+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+mostCurrent._main._download_sub+","+mostCurrent._main._downloaded_file_name+","+mostCurrent._main._downloaded_file_size;
 // opened in append mode
_file_size_log.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog",mostCurrent._main._log_file_prefix+"_file_size_log.csv",anywheresoftware.b4a.keywords.Common.True).getObject()));
_file_size_log.WriteLine(_file_size_log_string);
_file_size_log.Close();
// The result is always an empty string, whether a row was written or the superuser check skipped
// it.
return "";
}
}
