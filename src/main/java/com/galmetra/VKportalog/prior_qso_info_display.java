/*
 * Looks up the callsign in main._callsign_name_check_result within main._prior_qso_refs, a string
 * of fixed-width records, and copies the matching record's date/time and WWFF, SOTA and shire
 * references into main's prior-QSO fields. _get_prior_qso_references is the entry point and calls
 * _check_prior_qso_file only when the record string holds more than 10 characters.
 * _check_prior_qso_file first blanks main's prior-QSO fields, then finds a hit that sits on a
 * record boundary, and then splits each non-empty reference into its parts. The search position
 * and the two raw references are kept in static fields, which _process_globals resets.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.keywords.Common;

public class prior_qso_info_display
{
	/**
	 * Static instance through which this module reaches main's fields as mostCurrent._main.
	 */
	private static prior_qso_info_display mostCurrent = new prior_qso_info_display();

	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Trimmed, upper-cased WWFF reference from the last matched record; only main's copies are
	 * cleared when a search starts, so after a miss this keeps the value from an earlier match.
	 */
	public static String _prior_qso_wwff_ref = "";
	public static String _prior_qso_sota_ref = "";
	/**
	 * Start of the matched record, or a negative value after a miss; set by the search loop in
	 * _check_prior_qso_file.
	 */
	public static int _qso_found_position = 0;
	/**
	 * References to other modules; of these, the code in this file uses only _main.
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
	public com.galmetra.VKportalog.get_clean_call _get_clean_call = null;
	public com.galmetra.VKportalog.make_gps_record_log _make_gps_record_log = null;
	public com.galmetra.VKportalog.make_html_file _make_html_file = null;
	public com.galmetra.VKportalog.make_internet_report_file _make_internet_report_file = null;
	public com.galmetra.VKportalog.make_log_of_file_size _make_log_of_file_size = null;
	public com.galmetra.VKportalog.make_screen_post_report_file _make_screen_post_report_file = null;
	public com.galmetra.VKportalog.make_wwff_adi_file _make_wwff_adi_file = null;
	public com.galmetra.VKportalog.post_qso_time_set _post_qso_time_set = null;
	public com.galmetra.VKportalog.post_qso_welcome _post_qso_welcome = null;
	public com.galmetra.VKportalog.prior_qso_info_file_information _prior_qso_info_file_information = null;
	public com.galmetra.VKportalog.read_park_data_files _read_park_data_files = null;
	public com.galmetra.VKportalog.set_default_settings _set_default_settings = null;
	public com.galmetra.VKportalog.spotline_error_messages _spotline_error_messages = null;
	public com.galmetra.VKportalog.wwff_file_download _wwff_file_download = null;
	public com.galmetra.VKportalog.wwff_spotline_api_get_spots _wwff_spotline_api_get_spots = null;
	public com.galmetra.VKportalog.wwff_spotline_api_send_spots _wwff_spotline_api_send_spots = null;
	public com.galmetra.VKportalog.wwff_spotline_info _wwff_spotline_info = null;
	public com.galmetra.VKportalog.httputils2service _httputils2service = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Clears main's prior-QSO results first, so a miss leaves them empty instead of holding values
 * from the previous lookup.
 */
public static String  _check_prior_qso_file(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._main._already_logged_today = Common.False;
mostCurrent._main._prior_qso_date_time = "";
mostCurrent._main._prior_qso_wwff_region = "";
mostCurrent._main._prior_qso_wwff_number = "";
mostCurrent._main._prior_qso_sota_assoc = "";
mostCurrent._main._prior_qso_sota_region = "";
mostCurrent._main._prior_qso_sota_number = "";
mostCurrent._main._prior_qso_shire_ref = "";
// Records are 62 characters long: a 14 character date/time, then the callsign followed by "@",
// then the WWFF (37-48), SOTA (48-58) and shire (58-61) references.
_qso_found_position = (int) (mostCurrent._main._prior_qso_refs.indexOf((mostCurrent._main._callsign_name_check_result.trim()).toUpperCase()+"@")-14);
// The search text is the trimmed, upper-cased callsign plus "@", so a record must store the
// callsign in upper case with "@" right after it. Each retry starts one past the previous hit (pos
// + 15 = hit + 1), so the loop ends once indexOf runs out of hits. A hit inside the first 14
// characters gives a negative pos, but pos + 14 >= 0 keeps the loop going: a hit at index 5 gives
// -9, and the next search starts at 6.
while (_qso_found_position+14>=0 && (_qso_found_position<0 || (_qso_found_position)%62!=0)) {
_qso_found_position = (int) (mostCurrent._main._prior_qso_refs.indexOf((mostCurrent._main._callsign_name_check_result.trim()).toUpperCase()+"@",_qso_found_position+15)-14);
 };
// The hit is moved back 14 characters to the start of its record and counts only when that start
// falls on a record boundary. A callsign at index 76 gives 62, the second record. A miss gives -1
// - 14 = -15, which fails. Later occurrences are tried until one falls on a boundary.
if (_qso_found_position>=0 && (_qso_found_position)%62==0) { 
// Once a record is found, already_logged_today mirrors the show_already_logged_today setting; it
// stays False on a miss.
if (mostCurrent._main._show_already_logged_today==Common.True) { 
mostCurrent._main._already_logged_today = Common.True;
 }else {
mostCurrent._main._already_logged_today = Common.False;
 };
// Positions 36 to 60 of the record must hold something other than spaces, or the date/time and
// references stay blank. The record string must reach at least 61 characters past the record
// start, or substring throws.
if (mostCurrent._main._prior_qso_refs.substring((int) (_qso_found_position+36),(int) (_qso_found_position+61)).trim().equals("") == false) { 
mostCurrent._main._prior_qso_date_time = mostCurrent._main._prior_qso_refs.substring(_qso_found_position,(int) (_qso_found_position+14));
_prior_qso_wwff_ref = mostCurrent._main._prior_qso_refs.substring((int) (_qso_found_position+37),(int) (_qso_found_position+48)).trim().toUpperCase();
_prior_qso_sota_ref = mostCurrent._main._prior_qso_refs.substring((int) (_qso_found_position+48),(int) (_qso_found_position+58)).trim().toUpperCase();
mostCurrent._main._prior_qso_shire_ref = mostCurrent._main._prior_qso_refs.substring((int) (_qso_found_position+58),(int) (_qso_found_position+61)).trim().toUpperCase();
// The # marks around each value make leading or trailing spaces visible in the log.
Common.LogImpl("668288552","PQID 54 Main.prior_QSO_date_time = #"+mostCurrent._main._prior_qso_date_time+"#",0);
Common.LogImpl("668288553","PQID 55  prior_QSO_WWFF_ref = #"+_prior_qso_wwff_ref+"#",0);
Common.LogImpl("668288554","PQID 56  prior_QSO_SOTA_ref = #"+_prior_qso_sota_ref+"#",0);
Common.LogImpl("668288555","PQID 57 Main.prior_QSO_shire_ref = #"+mostCurrent._main._prior_qso_shire_ref+"#",0);
// A non-empty WWFF reference must contain "-": "VKFF-0123" gives region "VKFF" and number "0123",
// while a reference without "-" makes substring(0, -1) throw.
if (_prior_qso_wwff_ref.equals("")==Common.False) { 
mostCurrent._main._prior_qso_wwff_region = _prior_qso_wwff_ref.substring((int) (0),_prior_qso_wwff_ref.indexOf("-"));
mostCurrent._main._prior_qso_wwff_number = _prior_qso_wwff_ref.substring((int) (_prior_qso_wwff_ref.indexOf("-")+1)).trim();
 };
// A non-empty SOTA reference must have "/" before its first "-": "VK3/VC-001" gives association
// "VK3", region "VC" and number "001".
if (_prior_qso_sota_ref.equals("")==Common.False) { 
mostCurrent._main._prior_qso_sota_assoc = _prior_qso_sota_ref.substring((int) (0),_prior_qso_sota_ref.indexOf("/"));
mostCurrent._main._prior_qso_sota_region = _prior_qso_sota_ref.substring((int) (_prior_qso_sota_ref.indexOf("/")+1),_prior_qso_sota_ref.indexOf("-"));
mostCurrent._main._prior_qso_sota_number = _prior_qso_sota_ref.substring((int) (_prior_qso_sota_ref.indexOf("-")+1)).trim();
 };
 };
 };
return "";
}
public static String  _get_prior_qso_references(anywheresoftware.b4a.BA _ba) throws Exception{
// Set before the check, but _check_prior_qso_file overwrites it with its first search result.
_qso_found_position = (int) (0);
// With 10 or fewer characters nothing is reset either, so main's prior-QSO fields keep whatever
// they held before.
if (mostCurrent._main._prior_qso_refs.length()>10) { 
_check_prior_qso_file(_ba);
 };
return "";
}
/**
 * Resets only this module's static state; main's fields are left as they are.
 */
public static String  _process_globals() throws Exception{
_prior_qso_wwff_ref = "";
_prior_qso_sota_ref = "";
_qso_found_position = 0;
return "";
}
}
