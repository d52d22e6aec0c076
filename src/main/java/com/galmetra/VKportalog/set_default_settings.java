/*
 * Restores a fixed set of default preference values. _process_globals creates the shared
 * PreferenceManager, and _setdefaults, which must be called after it, writes each key with a
 * hard-coded boolean or string, overwriting whatever value was stored before. Keys it does not
 * name keep their current values. Numeric defaults are written as strings, so code that reads them
 * back receives text.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;

public class set_default_settings {
private static set_default_settings mostCurrent = new set_default_settings();
/**
 * Shared preference store, created in _process_globals; every write in _setdefaults goes through
 * it.
 */
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
/**
 * References to the framework keywords and to the app's other modules (this class excepted); each
 * starts null and nothing in this class assigns them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.galmetra.VKportalog.main _main = null;
public com.galmetra.VKportalog.explain_data_file_information _explain_data_file_information = null;
public com.galmetra.VKportalog.version_updates _version_updates = null;
public com.galmetra.VKportalog.places _places = null;
public com.galmetra.VKportalog.select_sounds _select_sounds = null;
public com.galmetra.VKportalog.pnp_api_get_spots _pnp_api_get_spots = null;
public com.galmetra.VKportalog.location_info _location_info = null;
public com.galmetra.VKportalog.post_qso_write_data_file _post_qso_write_data_file = null;
public com.galmetra.VKportalog.process_rebuild_file _process_rebuild_file = null;
public com.galmetra.VKportalog.rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
public com.galmetra.VKportalog.qso_editor _qso_editor = null;
public com.galmetra.VKportalog.sota_json_manager _sota_json_manager = null;
public com.galmetra.VKportalog.wwff_spotline_json_manager _wwff_spotline_json_manager = null;
public com.galmetra.VKportalog.sota_api_send_spots _sota_api_send_spots = null;
public com.galmetra.VKportalog.make_sota_adif_903_1100_upgrade _make_sota_adif_903_1100_upgrade = null;
public com.galmetra.VKportalog.sota_api_get_spots _sota_api_get_spots = null;
public com.galmetra.VKportalog.make_log_of_internet_requests _make_log_of_internet_requests = null;
public com.galmetra.VKportalog.settings_options _settings_options = null;
public com.galmetra.VKportalog.make_log_of_internet_replies _make_log_of_internet_replies = null;
public com.galmetra.VKportalog.delete_the_qso _delete_the_qso = null;
public com.galmetra.VKportalog.explain_about_maidenhead _explain_about_maidenhead = null;
public com.galmetra.VKportalog.explain_about_pnp_sms _explain_about_pnp_sms = null;
public com.galmetra.VKportalog.explain_about_sota_sms_andy_mm0fmf_format _explain_about_sota_sms_andy_mm0fmf_format = null;
public com.galmetra.VKportalog.explain_about_sota_sms_spotsms_format _explain_about_sota_sms_spotsms_format = null;
public com.galmetra.VKportalog.explain_adif_3_0_4 _explain_adif_3_0_4 = null;
public com.galmetra.VKportalog.explain_on_this_day_info _explain_on_this_day_info = null;
public com.galmetra.VKportalog.explain_sotav1 _explain_sotav1 = null;
public com.galmetra.VKportalog.explain_sotav2 _explain_sotav2 = null;
public com.galmetra.VKportalog.explain_where_files_are_stored_on_device _explain_where_files_are_stored_on_device = null;
public com.galmetra.VKportalog.explain_wwff_file_name _explain_wwff_file_name = null;
public com.galmetra.VKportalog.get_clean_call _get_clean_call = null;
public com.galmetra.VKportalog.make_gps_record_log _make_gps_record_log = null;
public com.galmetra.VKportalog.make_html_file _make_html_file = null;
public com.galmetra.VKportalog.make_internet_report_file _make_internet_report_file = null;
public com.galmetra.VKportalog.make_log_of_file_size _make_log_of_file_size = null;
public com.galmetra.VKportalog.make_screen_post_report_file _make_screen_post_report_file = null;
public com.galmetra.VKportalog.make_wwff_adi_file _make_wwff_adi_file = null;
public com.galmetra.VKportalog.post_qso_time_set _post_qso_time_set = null;
public com.galmetra.VKportalog.post_qso_welcome _post_qso_welcome = null;
public com.galmetra.VKportalog.prior_qso_info_display _prior_qso_info_display = null;
public com.galmetra.VKportalog.prior_qso_info_file_information _prior_qso_info_file_information = null;
public com.galmetra.VKportalog.read_park_data_files _read_park_data_files = null;
public com.galmetra.VKportalog.spotline_error_messages _spotline_error_messages = null;
public com.galmetra.VKportalog.wwff_file_download _wwff_file_download = null;
public com.galmetra.VKportalog.wwff_spotline_api_get_spots _wwff_spotline_api_get_spots = null;
public com.galmetra.VKportalog.wwff_spotline_api_send_spots _wwff_spotline_api_send_spots = null;
public com.galmetra.VKportalog.wwff_spotline_info _wwff_spotline_info = null;
public com.galmetra.VKportalog.httputils2service _httputils2service = null;

/**
 * Always throws, since this code module has only static members and no instance object to return.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Creates the manager that _setdefaults depends on; without this call _manager is null and
 * _setdefaults fails on its first write.
 */
public static String  _process_globals() throws Exception{
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
return "";
}
/**
 * Writes are unconditional, so running this after the user has changed settings replaces their
 * values for every key below. Each key is written exactly once, so the order of the writes does
 * not change the result.
 */
public static String  _setdefaults(anywheresoftware.b4a.BA _ba) throws Exception{
// Boolean keys go through SetBoolean and all others through SetString, which fixes each key's
// stored type; code reading a key back must use the getter of the matching type.
_manager.SetBoolean("WWFF_activation",anywheresoftware.b4a.keywords.Common.False);
_manager.SetBoolean("VK_shire_activation",anywheresoftware.b4a.keywords.Common.False);
_manager.SetString("edit1","N0CALL");
_manager.SetString("Activation_type","Portable");
// These reference values are stored as literal text exactly as written; nothing here checks their
// format.
_manager.SetString("mySOTAref","VKx/XX-nnn");
_manager.SetString("myWWFFref","VKFF-0000");
_manager.SetString("mySIOTAref","VK-XXXn");
_manager.SetString("my_VKshireRef","XXn");
_manager.SetString("myHEMAref","VKx/HXX-nnn");
_manager.SetString("list2","SSB");
_manager.SetString("list3","Melbourne");
_manager.SetString("list4","VK1-VK8");
// NumberToString turns 59 into "59" and 599 into "599", so these keys hold text and a reader must
// parse them to get numbers.
_manager.SetString("edit4",BA.NumberToString(59));
_manager.SetString("edit5",BA.NumberToString(599));
_manager.SetString("edit6",BA.NumberToString(59));
_manager.SetString("edit7",BA.NumberToString(59));
_manager.SetString("edit8",BA.NumberToString(599));
_manager.SetString("edit9",BA.NumberToString(595));
// The .1 keys receive the same six values as edit4 to edit9, in the same order: 59, 599, 59, 59,
// 599, 595.
_manager.SetString("edit4.1",BA.NumberToString(59));
_manager.SetString("edit5.1",BA.NumberToString(599));
_manager.SetString("edit6.1",BA.NumberToString(59));
_manager.SetString("edit7.1",BA.NumberToString(59));
_manager.SetString("edit8.1",BA.NumberToString(599));
_manager.SetString("edit9.1",BA.NumberToString(595));
// Each of the eight hotkeys gets its own value, "XX1" through "XX8".
_manager.SetString("UDDhotkey1","XX1");
_manager.SetString("UDDhotkey2","XX2");
_manager.SetString("UDDhotkey3","XX3");
_manager.SetString("UDDhotkey4","XX4");
_manager.SetString("UDDhotkey5","XX5");
_manager.SetString("UDDhotkey6","XX6");
_manager.SetString("UDDhotkey7","XX7");
_manager.SetString("UDDhotkey8","XX8");
_manager.SetString("UDDkmORmiles","Kilometres");
_manager.SetString("UDDlandmarkCity","San Diego");
// Coordinates are stored as decimal-degree strings; by the usual sign convention the negative
// longitude lies west of Greenwich.
_manager.SetString("UDDlandmarkLatitude","32.715738");
_manager.SetString("UDDlandmarkLongitude","-117.1610838");
// Both are written as empty strings, which replaces any position saved earlier.
_manager.SetString("QTHR_my_lat","");
_manager.SetString("QTHR_my_lon","");
// Intervals are stored as display text such as "5 minutes", not as a number, so whatever reads
// them must match or parse that text.
_manager.SetString("sotawatchInterval","5 minutes");
_manager.SetString("parksnpeaksInterval","5 minutes");
_manager.SetBoolean("colour_spots",anywheresoftware.b4a.keywords.Common.True);
_manager.SetBoolean("slashed_zero",anywheresoftware.b4a.keywords.Common.False);
_manager.SetBoolean("freq_in_kHz",anywheresoftware.b4a.keywords.Common.False);
// Option values are stored as their full text labels, so a reader comparing them must use exactly
// these strings.
_manager.SetString("maidenhead_option","Use MAIDEN button to get Locator");
_manager.SetString("maidenhead_length","8 digit locator");
_manager.SetString("logger_line_4","QTH");
_manager.SetBoolean("useQWERTY_for_FreqEntry",anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
