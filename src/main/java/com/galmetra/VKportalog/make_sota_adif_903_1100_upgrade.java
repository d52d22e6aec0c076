/*
 * Writes QSO records as ADIF text. Callers first fill the static upgrade_recalled fields, the file
 * prefix and the log date. They then call _write_sota_adif_log, which shows a toast, creates the
 * "_new_SOTA_ADIF.adi" file with an ADIF header when it is absent, builds the COMMENT text and
 * appends one tagged record line. _make_adif_his_lat_lon turns the other station's decimal-degree
 * strings into ADIF positions and has to run before the write, because the write only reads its
 * results. All state is static and shared between calls, so values from one QSO stay until they
 * are overwritten or until _process_globals resets them. _write_sota_adif_info_file separately
 * keeps a plain-text note beside a "_SOTA_ADIF.adi" file in a dated folder.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class make_sota_adif_903_1100_upgrade
{

    public static File.TextReaderWrapper _upgrade_rebuild_file = null;
    /**
     * Writer for the plain-text note. _write_sota_adif_info_file initializes it, fills it and
     * closes it within a single call.
     */
    public static File.TextWriterWrapper _sota_adif_info_file = null;
    /**
     * One writer shared by the header step and the record step. Each step initializes it on a
     * fresh output stream and closes it before returning, so no stream stays open between calls.
     */
    public static File.TextWriterWrapper _upgrade_recalled_sota_adif_file = null;

    /**
     * Folder name under "VKportalog" on the external root. Only the info-file method uses it. The
     * ADIF record file goes to a different directory.
     */
    public static String _prf_log_date = "";
    public static String _upgrade_recalled_utc_log_time = "";
    public static String _upgrade_recalled_his_call = "";
    public static String _upgrade_recalled_freq = "";
    public static String _upgrade_recalled_my_band = "";
    public static String _upgrade_recalled_activation_type = "";
    public static String _upgrade_recalled_hissotaref = "";
    public static String _upgrade_recalled_hiswwffref = "";
    public static String _upgrade_recalled_mode = "";
    public static String _upgrade_recalled_his_name = "";
    public static String _upgrade_recalled_rs_sent = "";
    public static String _upgrade_recalled_rs_received = "";
    /**
     * The write step tests only whether this value and the longitude below are non-zero, to decide
     * on MY_LAT and MY_LON. An exact 0 counts as "no position".
     */
    public static double _upgrade_recalled_my_lat_double= 0;
    public static double _upgrade_recalled_my_lon_double= 0;
    public static String _upgrade_recalled_mysotaref = "";
    public static String _upgrade_recalled_mywwffref = "";
    public static String _upgrade_recalled_his_pota_ref = "";
    public static String _upgrade_recalled_my_locator = "";
    public static String _upgrade_recalled_his_gridsquare = "";
    public static String _upgrade_recalled_my_call = "";
    public static String _upgrade_recalled_stationcall = "";
    public static String _upgrade_recalled_utc_date_sota  = "";
    public static String _upgrade_recalled_utc_time_sota = "";
    public static String _upgrade_recalled_sota_mode= "";
    public static String _upgrade_recalled_qsonotes= "";


    /**
     * Decimal-degree strings for the other station, such as "-33.5". A leading minus sign selects
     * S or W. Each string must parse as a double, or the conversion throws.
     */
    public static String _upgrade_recalled_his_lat= "";
    public static String _upgrade_recalled_his_lon= "";

    /**
     * Only the two plain strings in this group, MY_LAT and MY_LON in ADIF form, are read here, by
     * the write step. The remainder and numerator fields of this group are only reset.
     */
    public static String _upgrade_recalled_adif_my_lat= "";
    public static double _upgrade_recalled_adif_my_lat_rem= 0;
    public static String _upgrade_recalled_adif_my_lat_rem_string= "";
    public static double _upgrade_recalled_adif_my_lat_numerator= 0;
    public static String _upgrade_recalled_adif_my_lat_numerator_string= "";
    public static String _upgrade_recalled_adif_my_lon= "";
    public static double _upgrade_recalled_adif_my_lon_rem= 0;
    public static String _upgrade_recalled_adif_my_lon_rem_string= "";
    public static double _upgrade_recalled_adif_my_lon_numerator= 0;
    public static String _upgrade_recalled_adif_my_lon_numerator_string= "";

    /**
     * Scratch values for the conversion of the other station's position. The ADIF results land in
     * _upgrade_recalled_adif_his_lat and _upgrade_recalled_adif_his_lon.
     */
    public static String _upgrade_recalled_adif_his_lat= "";
    public static double _upgrade_recalled_adif_his_lat_rem= 0;
    public static String _upgrade_recalled_adif_his_lat_rem_string= "";
    public static double _upgrade_recalled_adif_his_lat_numerator= 0;
    public static String _upgrade_recalled_adif_his_lat_numerator_string= "";
    public static String _upgrade_recalled_adif_his_lon= "";
    public static double _upgrade_recalled_adif_his_lon_rem= 0;
    public static String _upgrade_recalled_adif_his_lon_rem_string= "";
    public static double _upgrade_recalled_adif_his_lon_numerator= 0;
    public static String _upgrade_recalled_adif_his_lon_numerator_string= "";

    /**
     * Prepended to every file name this module builds, such as prefix + "_new_SOTA_ADIF.adi".
     */
    public static String _prf_log_file_prefix = "";

    public static String _upgrade_recalled_sotacsvnotesfield= "";
    public static boolean _upgrade_recalled_wwff_activation = false;
    public static String _upgrade_recalled_sota_adif_comments_field =  "";
    /**
     * References to other modules. Each one is null here, and the static methods below call main's
     * static members directly instead of going through them.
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
/**
 * Always throws, because this module is used only through its static members and has no instance
 * to return.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Creates the record file only when it does not already exist. This keeps the header at the top of
 * the file exactly once, while later records are appended after it.
 */
public static String  _check_for_sota_adif_file(BA ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi")==anywheresoftware.b4a.keywords.Common.False) { 
// OpenOutput with append False starts a new, empty file.
_upgrade_recalled_sota_adif_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi",anywheresoftware.b4a.keywords.Common.False).getObject()));
// Chr(13) puts a carriage return before the line end that WriteLine adds. The same is done on
// every line this module writes.
_upgrade_recalled_sota_adif_file.WriteLine("www.portalog.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
// ADIF tags take the form <NAME:length>value. The fixed 5 equals the length of "3.1.4".
_upgrade_recalled_sota_adif_file.WriteLine("<ADIF_VER:5>3.1.4"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
// The fixed 22 is the character count of this literal value. It must be changed together with the
// text, or a reader will take the wrong number of characters.
_upgrade_recalled_sota_adif_file.WriteLine("<PROGRAMID:22>N0CALL - VK port-a-log"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
// The length is computed from the version string, so any version text stays correct. A version of
// "1.2.3", for example, gives <PROGRAMVERSION:5>1.2.3.
_upgrade_recalled_sota_adif_file.WriteLine("<PROGRAMVERSION:"+BA.NumberToString(main._logger_version.length())+">"+main._logger_version+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_upgrade_recalled_sota_adif_file.WriteLine("<EOH>"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_upgrade_recalled_sota_adif_file.Close();
 };
return "";
}
// Converts the decimal-degree position into the ADIF "XDDD MM.MMM" form.
public static String  _make_adif_his_lat_lon(BA ba) throws Exception{
String direction = "";
// Both strings must be present; otherwise both ADIF results are cleared. Inside this branch, the
// per-value empty checks therefore always pass.
if ((_upgrade_recalled_his_lat).equals("") == false && (_upgrade_recalled_his_lon).equals("") == false) { 
if ((_upgrade_recalled_his_lat).equals("") == false) { 
if ((_upgrade_recalled_his_lat).substring((int) (0),(int) (1)).equals("-")) { 
direction = "S";
 }else {
direction = "N";
 };
 };
// For a positive value, Ceil minus 1 gives the whole degrees. For example, Abs("-33.5") = 33.5 and
// Ceil gives 34, so the result is 33. A whole input such as 34 also gives 33 here, and the
// 60-minute case below corrects it.
_upgrade_recalled_adif_his_lat_numerator = anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_upgrade_recalled_his_lat)))-1;
// Adding 1000 and then dropping the first character pads the degrees to three digits: 33 becomes
// "1033", which becomes "033". This holds for degrees 0 through 999.
_upgrade_recalled_adif_his_lat_numerator_string = BA.NumberToString(_upgrade_recalled_adif_his_lat_numerator+1000);
_upgrade_recalled_adif_his_lat_numerator_string = _upgrade_recalled_adif_his_lat_numerator_string.substring((int) (1),_upgrade_recalled_adif_his_lat_numerator_string.length());
// Minutes are the fractional part times 60. For 33.5 this is (33.5 + 1 - 34) * 60 = 30. For a
// whole value such as 34 it is (34 + 1 - 34) * 60 = 60.
_upgrade_recalled_adif_his_lat_rem = (anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_upgrade_recalled_his_lat))+1-anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_upgrade_recalled_his_lat))))*60;
// A whole-degree input lands here with 60 minutes. The minutes become 0 and the degrees go up by
// one, so 34 gives "033" + 1, which is "34", padded to "034".
if (_upgrade_recalled_adif_his_lat_rem==60) { 
_upgrade_recalled_adif_his_lat_rem = 0;
_upgrade_recalled_adif_his_lat_numerator_string = BA.NumberToString(Double.parseDouble(_upgrade_recalled_adif_his_lat_numerator_string)+1);
if (_upgrade_recalled_adif_his_lat_numerator_string.length()==1) { 
_upgrade_recalled_adif_his_lat_numerator_string = "00"+_upgrade_recalled_adif_his_lat_numerator_string;
 };
if (_upgrade_recalled_adif_his_lat_numerator_string.length()==2) { 
_upgrade_recalled_adif_his_lat_numerator_string = "0"+_upgrade_recalled_adif_his_lat_numerator_string;
 };
 };
// Adding 100 pads the minutes to two digits before the first character is dropped. For example,
// 5.25 becomes "105.25", then "05.25".
_upgrade_recalled_adif_his_lat_rem = (_upgrade_recalled_adif_his_lat_rem+100);
_upgrade_recalled_adif_his_lat_rem_string = BA.NumberToString(_upgrade_recalled_adif_his_lat_rem);
// A whole number such as 130 prints without a point. One is added so that the slice below still
// yields "MM." before the zeros.
if (_upgrade_recalled_adif_his_lat_rem_string.contains(".") == false) { 
_upgrade_recalled_adif_his_lat_rem_string = _upgrade_recalled_adif_his_lat_rem_string+".";
 };
// Appending "0000" and keeping six characters gives exactly three decimals. Extra digits are cut
// off, not rounded, so 30.123456 becomes "30.123". For 30 minutes the result is "30.000", which
// gives "S033 30.000".
_upgrade_recalled_adif_his_lat_rem_string = _upgrade_recalled_adif_his_lat_rem_string.substring((int) (1),_upgrade_recalled_adif_his_lat_rem_string.length())+"0000";
_upgrade_recalled_adif_his_lat_rem_string = _upgrade_recalled_adif_his_lat_rem_string.substring((int) (0),(int) (6));
// A zero remainder must end up as the proper "00.000".
if ((_upgrade_recalled_adif_his_lat_rem_string).equals("000000")) { 
_upgrade_recalled_adif_his_lat_rem_string = "00.000";
 };
_upgrade_recalled_adif_his_lat = direction+_upgrade_recalled_adif_his_lat_numerator_string+" "+_upgrade_recalled_adif_his_lat_rem_string;
// Zero needs its own result. For 0, Ceil(0) - 1 = -1 becomes "99", and the 60-minute step then
// raises it to "100", so the general path would produce "N100 00.000". A "-0" input also ends up
// as N here.
if (Double.parseDouble(_upgrade_recalled_his_lat)==0) { 
_upgrade_recalled_adif_his_lat = "N000 00.000";
 };
direction = "";
if ((_upgrade_recalled_his_lon).equals("") == false) { 
if ((_upgrade_recalled_his_lon).substring((int) (0),(int) (1)).equals("-")) { 
direction = "W";
 }else {
direction = "E";
 };
 };
// Longitude goes through the same steps as latitude. The 1000 offset allows three-digit degrees up
// to 180.
_upgrade_recalled_adif_his_lon_numerator = anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_upgrade_recalled_his_lon)))-1;
_upgrade_recalled_adif_his_lon_numerator_string = BA.NumberToString(_upgrade_recalled_adif_his_lon_numerator+1000);
_upgrade_recalled_adif_his_lon_numerator_string = _upgrade_recalled_adif_his_lon_numerator_string.substring((int) (1),_upgrade_recalled_adif_his_lon_numerator_string.length());
_upgrade_recalled_adif_his_lon_rem = (anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_upgrade_recalled_his_lon))+1-anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_upgrade_recalled_his_lon))))*60;
if (_upgrade_recalled_adif_his_lon_rem==60) { 
_upgrade_recalled_adif_his_lon_rem = 0;
_upgrade_recalled_adif_his_lon_numerator_string = BA.NumberToString(Double.parseDouble(_upgrade_recalled_adif_his_lon_numerator_string)+1);
if (_upgrade_recalled_adif_his_lon_numerator_string.length()==1) { 
_upgrade_recalled_adif_his_lon_numerator_string = "00"+_upgrade_recalled_adif_his_lon_numerator_string;
 };
if (_upgrade_recalled_adif_his_lon_numerator_string.length()==2) { 
_upgrade_recalled_adif_his_lon_numerator_string = "0"+_upgrade_recalled_adif_his_lon_numerator_string;
 };
 };
_upgrade_recalled_adif_his_lon_rem = (_upgrade_recalled_adif_his_lon_rem+100);
_upgrade_recalled_adif_his_lon_rem_string = BA.NumberToString(_upgrade_recalled_adif_his_lon_rem);
if (_upgrade_recalled_adif_his_lon_rem_string.contains(".") == false) { 
_upgrade_recalled_adif_his_lon_rem_string = _upgrade_recalled_adif_his_lon_rem_string+".";
 };
_upgrade_recalled_adif_his_lon_rem_string = _upgrade_recalled_adif_his_lon_rem_string.substring((int) (1),_upgrade_recalled_adif_his_lon_rem_string.length())+"0000";
_upgrade_recalled_adif_his_lon_rem_string = _upgrade_recalled_adif_his_lon_rem_string.substring((int) (0),(int) (6));
if ((_upgrade_recalled_adif_his_lon_rem_string).equals("000000")) { 
_upgrade_recalled_adif_his_lon_rem_string = "00.000";
 };
_upgrade_recalled_adif_his_lon = direction+_upgrade_recalled_adif_his_lon_numerator_string+" "+_upgrade_recalled_adif_his_lon_rem_string;
// Zero longitude is forced for the same reason as zero latitude; otherwise "100" degrees would
// appear.
if (Double.parseDouble(_upgrade_recalled_his_lon)==0) { 
_upgrade_recalled_adif_his_lon = "E000 00.000";
 };
 }else {
// Clearing both results makes the write step leave out LAT and LON, even when one of the two
// strings was present.
_upgrade_recalled_adif_his_lat = "";
_upgrade_recalled_adif_his_lon = "";
 };
return "";
}
/**
 * Builds COMMENT from settings flags held in main. Each part ends or starts with a space, and
 * trimming removes the extra spaces at the ends. For example, the name "Bob" with RS 59/57 and
 * empty notes gives "Bob s59 r57".
 */
public static String  _make_sota_adif_comments_field(BA ba) throws Exception{
_upgrade_recalled_sota_adif_comments_field = "";
// The name is added only when its flag is set and the name is non-empty.
if (main._includenameinsota_adif_file==anywheresoftware.b4a.keywords.Common.True && (_upgrade_recalled_his_name).equals("") == false) { 
_upgrade_recalled_sota_adif_comments_field = _upgrade_recalled_sota_adif_comments_field+_upgrade_recalled_his_name+" ";
 };
// When this flag is set, the RS part is added even if the reports are empty, which gives "s r ".
if (main._includerstinsota_adif_file==anywheresoftware.b4a.keywords.Common.True) { 
_upgrade_recalled_sota_adif_comments_field = _upgrade_recalled_sota_adif_comments_field+"s"+_upgrade_recalled_rs_sent+" r"+_upgrade_recalled_rs_received+" ";
 };
// S2S is added only when both summit references are present. The other station's reference is
// upper-cased.
if (main._includes2sinsota_adif_file==anywheresoftware.b4a.keywords.Common.True && (_upgrade_recalled_hissotaref).equals("") == false && (_upgrade_recalled_mysotaref).equals("") == false) { 
_upgrade_recalled_sota_adif_comments_field = _upgrade_recalled_sota_adif_comments_field+"S2S "+_upgrade_recalled_hissotaref.toUpperCase();
 };
// Notes get a leading space because the S2S part has no trailing space. Empty notes leave a
// trailing space, which the trim below removes.
if (main._includenotesinsota_adif_file==anywheresoftware.b4a.keywords.Common.True) { 
_upgrade_recalled_sota_adif_comments_field = _upgrade_recalled_sota_adif_comments_field+" "+_upgrade_recalled_qsonotes;
 };
_upgrade_recalled_sota_adif_comments_field = _upgrade_recalled_sota_adif_comments_field.trim();
// A single pass turns each non-overlapping pair of spaces into one. Three spaces in a row
// therefore still leave two.
_upgrade_recalled_sota_adif_comments_field = _upgrade_recalled_sota_adif_comments_field.replace("  "," ");
// The comment is cut to its first 127 characters, and main's toast routine is asked to tell the
// user.
if (_upgrade_recalled_sota_adif_comments_field.length()>127) { 
_upgrade_recalled_sota_adif_comments_field = _upgrade_recalled_sota_adif_comments_field.substring((int) (0),(int) (127));
main._toast_text = "SOTA ADIF notes field truncated";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba.processBA!=null?ba.processBA:ba,main.getObject(),"show_toast_message");
 };
return "";
}
/**
 * Resets every static field and creates new reader and writer objects. This must run before any
 * method that calls Initialize on the writers, since those fields start out null.
 */
public static String  _process_globals() throws Exception{
_upgrade_rebuild_file = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_sota_adif_info_file = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_upgrade_recalled_sota_adif_file = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_prf_log_date = "";
_upgrade_recalled_utc_log_time = "";
_upgrade_recalled_his_call = "";
_upgrade_recalled_freq = "";
_upgrade_recalled_my_band = "";
_upgrade_recalled_activation_type = "";
_upgrade_recalled_hissotaref = "";
_upgrade_recalled_hiswwffref = "";
_upgrade_recalled_mode = "";
_upgrade_recalled_his_name = "";
_upgrade_recalled_rs_sent = "";
_upgrade_recalled_rs_received = "";
_upgrade_recalled_my_lat_double = 0;
_upgrade_recalled_my_lon_double = 0;
_upgrade_recalled_mysotaref = "";
_upgrade_recalled_mywwffref = "";
_upgrade_recalled_his_pota_ref = "";
_upgrade_recalled_my_locator = "";
_upgrade_recalled_his_gridsquare = "";
_upgrade_recalled_my_call = "";
_upgrade_recalled_stationcall = "";
_upgrade_recalled_utc_date_sota = "";
_upgrade_recalled_utc_time_sota = "";
_upgrade_recalled_sota_mode = "";
_upgrade_recalled_qsonotes = "";
_upgrade_recalled_his_lat = "";
_upgrade_recalled_his_lon = "";
_upgrade_recalled_adif_my_lat = "";
_upgrade_recalled_adif_my_lat_rem = 0;
_upgrade_recalled_adif_my_lat_rem_string = "";
_upgrade_recalled_adif_my_lat_numerator = 0;
_upgrade_recalled_adif_my_lat_numerator_string = "";
_upgrade_recalled_adif_my_lon = "";
_upgrade_recalled_adif_my_lon_rem = 0;
_upgrade_recalled_adif_my_lon_rem_string = "";
_upgrade_recalled_adif_my_lon_numerator = 0;
_upgrade_recalled_adif_my_lon_numerator_string = "";
_upgrade_recalled_adif_his_lat = "";
_upgrade_recalled_adif_his_lat_rem = 0;
_upgrade_recalled_adif_his_lat_rem = 0;
_upgrade_recalled_adif_his_lat_rem_string = "";
_upgrade_recalled_adif_his_lat_numerator = 0;
_upgrade_recalled_adif_his_lat_numerator = 0;
_upgrade_recalled_adif_his_lat_numerator_string = "";
_upgrade_recalled_adif_his_lon = "";
_upgrade_recalled_adif_his_lon_rem = 0;
_upgrade_recalled_adif_his_lon_rem = 0;
_upgrade_recalled_adif_his_lon_rem_string = "";
_upgrade_recalled_adif_his_lon_numerator = 0;
_upgrade_recalled_adif_his_lon_numerator = 0;
_upgrade_recalled_adif_his_lon_numerator_string = "";
_prf_log_file_prefix = "";
_upgrade_recalled_sotacsvnotesfield = "";
_upgrade_recalled_wwff_activation = false;
_upgrade_recalled_sota_adif_comments_field = "";
return "";
}
/**
 * Works in the dated folder on the external root, not in the directory where the record file is
 * written. The note is kept only while a "_SOTA_ADIF.adi" with the same prefix exists there.
 */
public static String  _write_sota_adif_info_file(BA ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF.adi")) { 
// Append False rewrites the note on every call, so it never grows.
_sota_adif_info_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA ADIF file info.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_sota_adif_info_file.WriteLine("The SOTA v2 csv files are being replaced with ADIF files to allow for additional SOTAdata functionality."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_sota_adif_info_file.WriteLine("The SOTA ADIF file, "+_prf_log_file_prefix+"_SOTA_ADIF.adi, has all SOTA QSO details within."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_sota_adif_info_file.WriteLine("The SOTA ADIF file, "+_prf_log_file_prefix+"_SOTA_ADIF.adi, is the prefered file for upload to SOTAdata."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_sota_adif_info_file.WriteLine("The SOTA SCV file, "+_prf_log_file_prefix+"_SOTA.csv, is available here purely for sentimental reasons."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_sota_adif_info_file.WriteLine("Questions? Please email support@portalog.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_sota_adif_info_file.WriteLine("73 - Alex N0CALL"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_sota_adif_info_file.WriteLine(""+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_sota_adif_info_file.Close();
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA ADIF file info.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA ADIF file info.txt");
 };
return "";
}
/**
 * Shows a toast, makes sure the file and header exist, builds COMMENT and then appends one record.
 * Position strings and other fields are used exactly as the caller left them.
 */
public static String  _write_sota_adif_log(BA ba) throws Exception{
main._toast_text = "Writing SOTA ADIF file";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba.processBA==null?ba:ba.processBA,main.getObject(),"show_toast_message");
_check_for_sota_adif_file(ba);
_make_sota_adif_comments_field(ba);
StringBuilderWrapper _commentbuffer = new StringBuilderWrapper();
_commentbuffer.Initialize();
// The first 8 characters of the log time become QSO_DATE and the rest become TIME_ON. A
// 12-character value, for example, gives a TIME_ON of length 4. The value must have at least 8
// characters, or substring throws.
_commentbuffer.Append("<QSO_DATE:"+BA.NumberToString(_upgrade_recalled_utc_log_time.substring((int) (0),(int) (8)).length())+">"+_upgrade_recalled_utc_log_time.substring((int) (0),(int) (8)));
_commentbuffer.Append(" <TIME_ON:"+BA.NumberToString(_upgrade_recalled_utc_log_time.substring((int) (8)).length())+">"+_upgrade_recalled_utc_log_time.substring((int) (8)));
_commentbuffer.Append(" <CALL:"+BA.NumberToString(_upgrade_recalled_his_call.length())+">"+_upgrade_recalled_his_call);
_commentbuffer.Append(" <BAND:"+BA.NumberToString(_upgrade_recalled_my_band.length())+">"+_upgrade_recalled_my_band);
_commentbuffer.Append(" <MODE:"+BA.NumberToString(_upgrade_recalled_mode.length())+">"+_upgrade_recalled_mode);
_commentbuffer.Append(" <OPERATOR:"+BA.NumberToString(_upgrade_recalled_my_call.length())+">"+_upgrade_recalled_my_call);
_commentbuffer.Append(" <STATION_CALLSIGN:"+BA.NumberToString(_upgrade_recalled_stationcall.length())+">"+_upgrade_recalled_stationcall);
// Summit references are written only when they are present. The COMMENT text may repeat the other
// station's reference as S2S.
if ((_upgrade_recalled_mysotaref).equals("") == false) { 
_commentbuffer.Append(" <MY_SOTA_REF:"+BA.NumberToString(_upgrade_recalled_mysotaref.length())+">"+_upgrade_recalled_mysotaref);
 };
if ((_upgrade_recalled_hissotaref).equals("") == false) { 
_commentbuffer.Append(" <SOTA_REF:"+BA.NumberToString(_upgrade_recalled_hissotaref.length())+">"+_upgrade_recalled_hissotaref);
 };
// Own coordinates are sent only when no own summit reference is set, and each one only when its
// double is non-zero.
if ((_upgrade_recalled_mysotaref).equals("")) { 
if (_upgrade_recalled_my_lat_double!=0) { 
_commentbuffer.Append(" <MY_LAT:"+BA.NumberToString(_upgrade_recalled_adif_my_lat.length())+">"+_upgrade_recalled_adif_my_lat);
 };
if (_upgrade_recalled_my_lon_double!=0) { 
_commentbuffer.Append(" <MY_LON:"+BA.NumberToString(_upgrade_recalled_adif_my_lon.length())+">"+_upgrade_recalled_adif_my_lon);
 };
 };
// These tags are present only if _make_adif_his_lat_lon has produced non-empty strings before this
// call.
if ((_upgrade_recalled_adif_his_lat).equals("") == false) { 
_commentbuffer.Append(" <LAT:"+BA.NumberToString(_upgrade_recalled_adif_his_lat.length())+">"+_upgrade_recalled_adif_his_lat);
 };
if ((_upgrade_recalled_adif_his_lon).equals("") == false) { 
_commentbuffer.Append(" <LON:"+BA.NumberToString(_upgrade_recalled_adif_his_lon.length())+">"+_upgrade_recalled_adif_his_lon);
 };
if ((_upgrade_recalled_his_gridsquare).equals("") == false) { 
// Locators are cut to 6 characters. The cut is stored back into the shared field, so later use
// sees the shortened value.
if (_upgrade_recalled_his_gridsquare.length()>6) { 
_upgrade_recalled_his_gridsquare = _upgrade_recalled_his_gridsquare.substring((int) (0),(int) (6));
 };
_commentbuffer.Append(" <GRIDSQUARE:"+BA.NumberToString(_upgrade_recalled_his_gridsquare.length())+">"+_upgrade_recalled_his_gridsquare);
 };
if ((_upgrade_recalled_my_locator).equals("") == false) { 
if (_upgrade_recalled_my_locator.length()>6) { 
_upgrade_recalled_my_locator = _upgrade_recalled_my_locator.substring((int) (0),(int) (6));
 };
_commentbuffer.Append(" <MY_GRIDSQUARE:"+BA.NumberToString(_upgrade_recalled_my_locator.length())+">"+_upgrade_recalled_my_locator);
 };
if ((_upgrade_recalled_his_pota_ref).equals("") == false) { 
_commentbuffer.Append(" <POTA_REF:"+BA.NumberToString(_upgrade_recalled_his_pota_ref.length())+">"+_upgrade_recalled_his_pota_ref);
 };
if ((_upgrade_recalled_hiswwffref).equals("") == false) { 
_commentbuffer.Append(" <WWFF_REF:"+BA.NumberToString(_upgrade_recalled_hiswwffref.length())+">"+_upgrade_recalled_hiswwffref);
 };
if ((_upgrade_recalled_sota_adif_comments_field).equals("") == false) { 
_commentbuffer.Append(" <COMMENT:"+BA.NumberToString(_upgrade_recalled_sota_adif_comments_field.length())+">"+_upgrade_recalled_sota_adif_comments_field);
 };
// The whole record is one space-separated line closed by <EOR>.
_commentbuffer.Append(" <EOR>");
// Append True adds the record after the header and any earlier records. The writer is closed right
// away, so each call opens and closes the file.
_upgrade_recalled_sota_adif_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi",anywheresoftware.b4a.keywords.Common.True).getObject()));
_upgrade_recalled_sota_adif_file.WriteLine(BA.ObjectToString(_commentbuffer)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_upgrade_recalled_sota_adif_file.Close();
return "";
}
}
