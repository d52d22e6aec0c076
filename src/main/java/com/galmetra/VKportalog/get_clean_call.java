/*
 * Derives a base callsign from the full callsign held by the main module and flags whether it
 * looks valid. _get_clean_callsign reads main's full callsign through the static instance and
 * records its length and first and last slash positions in three static scratch fields. It writes
 * the chosen part to main's clean callsign and sets main's validity flag from that part. Results
 * travel only through main's fields, and _process_globals zeroes the scratch fields.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;

public class get_clean_call {
private static get_clean_call mostCurrent = new get_clean_call();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared by all calls and overwritten on each: the full callsign's length and the indexes of its
 * first and last slash, both -1 when no slash is present.
 */
public static int _callsign_full_length = 0;
public static int _first_slash_pos = 0;
public static int _second_slash_pos = 0;
/**
 * _get_clean_callsign overwrites all three before reading them, so it does not rely on this reset.
 */
public static String  _process_globals() throws Exception{
_callsign_full_length = (int) (0);
_first_slash_pos = (int) (0);
_second_slash_pos = (int) (0);
return "";
}
/**
 * All start null; _get_clean_callsign reaches main through the static instance's _main field,
 * which must be set before the call or the first read throws NullPointerException.
 */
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
public com.galmetra.VKportalog.set_default_settings _set_default_settings = null;
public com.galmetra.VKportalog.spotline_error_messages _spotline_error_messages = null;
public com.galmetra.VKportalog.wwff_file_download _wwff_file_download = null;
public com.galmetra.VKportalog.wwff_spotline_api_get_spots _wwff_spotline_api_get_spots = null;
public com.galmetra.VKportalog.wwff_spotline_api_send_spots _wwff_spotline_api_send_spots = null;
public com.galmetra.VKportalog.wwff_spotline_info _wwff_spotline_info = null;
public com.galmetra.VKportalog.httputils2service _httputils2service = null;
/**
 * Always returns an empty string; callers read the clean callsign and the validity flag from main
 * afterwards. A null full callsign throws NullPointerException at the length call.
 */
public static String  _get_clean_callsign(anywheresoftware.b4a.BA _ba) throws Exception{
// Cleared first so no earlier result survives; an empty full callsign is copied as empty and then
// fails the digit test.
mostCurrent._main._callsign_clean = "";
_callsign_full_length = mostCurrent._main._callsign_full.length();
// indexOf and lastIndexOf agree when there is exactly one slash, which selects the single-slash
// branches; first < last means two or more slashes.
_first_slash_pos = mostCurrent._main._callsign_full.indexOf("/");
_second_slash_pos = mostCurrent._main._callsign_full.lastIndexOf("/");
// Strip any "/"-separated prefix or suffix to get the base callsign:
// a short part after a single slash is a suffix, a longer one is the call itself,
// and with two slashes the part between them is taken.
if (_first_slash_pos==-1) { 
mostCurrent._main._callsign_clean = mostCurrent._main._callsign_full;};
// One to three characters after the single slash keep the part before it: VK2ABC/P has length 8,
// slash at 6, 8 - 7 = 1 < 4, giving VK2ABC. A trailing slash also lands here.
if (((_first_slash_pos!=-1) && (_first_slash_pos==_second_slash_pos)) && (_callsign_full_length-(_second_slash_pos+1)<(double)(4))) { 
mostCurrent._main._callsign_clean = mostCurrent._main._callsign_full.substring((int) (0),_first_slash_pos);};
// Four or more characters after the slash keep the part after: VK/G4XYZ gives 8 - 3 = 5 > 3, so
// G4XYZ. With integer counts exactly one of these two branches runs; VK/ABC gives 3 and keeps VK.
if (((_first_slash_pos!=-1) && (_first_slash_pos==_second_slash_pos)) && (_callsign_full_length-(_first_slash_pos+1)>(double)(3))) { 
mostCurrent._main._callsign_clean = mostCurrent._main._callsign_full.substring((int) (_first_slash_pos+1),_callsign_full_length);};
// VK/G4XYZ/P has slashes at 2 and 8, so substring(3, 8) is G4XYZ; with three slashes, A/B/C/D
// yields B/C.
if (_first_slash_pos<_second_slash_pos) { 
mostCurrent._main._callsign_clean = mostCurrent._main._callsign_full.substring((int) (_first_slash_pos+1),_second_slash_pos);};
// A callsign is accepted when it holds a digit or a slashed zero (Chr 216), or is "NOCALL".
if (mostCurrent._main._callsign_clean.contains("0") || mostCurrent._main._callsign_clean.contains("1") || mostCurrent._main._callsign_clean.contains("2") || mostCurrent._main._callsign_clean.contains("3") || mostCurrent._main._callsign_clean.contains("4") || mostCurrent._main._callsign_clean.contains("5") || mostCurrent._main._callsign_clean.contains("6") || mostCurrent._main._callsign_clean.contains("7") || mostCurrent._main._callsign_clean.contains("8") || mostCurrent._main._callsign_clean.contains("9") || mostCurrent._main._callsign_clean.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (216)))) || mostCurrent._main._callsign_clean.toUpperCase().equals("NOCALL")) { 
// The test sees only the cleaned part, so ABC/P1 keeps ABC and is flagged false; the NOCALL match
// ignores case.
mostCurrent._main._his_call_numbers_ok = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._main._his_call_numbers_ok = anywheresoftware.b4a.keywords.Common.False;
 };
if ((mostCurrent._main._callsign_clean).equals("")) { 
 };
return "";
}
}
