/*
 * Loads two comma-separated files from the app's internal storage directory into parallel static
 * lists. _getparkclassfile reads the fixed file class.csv into _parkclasslist1 to 3, and
 * _getparknamesanddata reads whichever file _parkclassfilename names into _parknamelist1 to 3. In
 * both, each line adds one entry to each of its three lists, so index i in the three lists always
 * describes the same line. _process_globals must run first, because it creates the readers and
 * lists both methods use, and _parkclassfilename must be set before the name file is read.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;

public class read_park_data_files {
private static read_park_data_files mostCurrent = new read_park_data_files();
/**
 * One reader per file; each is re-initialized on a fresh input stream on every call and closed
 * once ReadLine reports the end of the file.
 */
public static anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _parkclassfile = null;
public static anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _parknamefile = null;
/**
 * Name of the file in the internal directory that _getparknamesanddata opens; this class only
 * reads it, so a caller has to set it before that call.
 */
public static String _parkclassfilename = "";
public static anywheresoftware.b4a.objects.Timer _timer_parksnpeakspost = null;
/**
 * Scratch values for the line being parsed and its three fields, overwritten per line; after a
 * complete read _parkclassline is left null.
 */
public static String _parkclassline = "";
public static String _parkclassdata1 = "";
public static String _parkclassdata2 = "";
public static String _parkclassdata3 = "";
/**
 * Column lists for class.csv: entry i of lists 1, 2 and 3 holds the first field, the second field
 * and the rest of the i-th line.
 */
public static anywheresoftware.b4a.objects.collections.List _parkclasslist1 = null;
public static anywheresoftware.b4a.objects.collections.List _parkclasslist2 = null;
public static anywheresoftware.b4a.objects.collections.List _parkclasslist3 = null;
/**
 * The same scratch values and column lists as the class set, filled from the file named by
 * _parkclassfilename.
 */
public static String _parknameline = "";
public static String _parknamedata1 = "";
public static String _parknamedata2 = "";
public static String _parknamedata3 = "";
public static anywheresoftware.b4a.objects.collections.List _parknamelist1 = null;
public static anywheresoftware.b4a.objects.collections.List _parknamelist2 = null;
public static anywheresoftware.b4a.objects.collections.List _parknamelist3 = null;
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
public com.galmetra.VKportalog.set_default_settings _set_default_settings = null;
public com.galmetra.VKportalog.spotline_error_messages _spotline_error_messages = null;
public com.galmetra.VKportalog.wwff_file_download _wwff_file_download = null;
public com.galmetra.VKportalog.wwff_spotline_api_get_spots _wwff_spotline_api_get_spots = null;
public com.galmetra.VKportalog.wwff_spotline_api_send_spots _wwff_spotline_api_send_spots = null;
public com.galmetra.VKportalog.wwff_spotline_info _wwff_spotline_info = null;
public com.galmetra.VKportalog.httputils2service _httputils2service = null;

/**
 * Always throws, since this code module has only static members and no instance object to hand
 * out.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Rebuilds the class lists from class.csv, and also re-initializes the three name lists, which
 * empties any names loaded earlier, so _getparknamesanddata has to run again after it.
 */
public static String  _getparkclassfile(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("668681729","rpdf 33 File list at dir internal = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal())),0);
// Reset is needed because a previous call ends with this value null, which would make the while
// test fail before the first read.
_parkclassline = "";
_parkclassfile.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"class.csv").getObject());
_parkclasslist1.Initialize();
_parkclasslist2.Initialize();
_parkclasslist3.Initialize();
_parknamelist1.Initialize();
_parknamelist2.Initialize();
_parknamelist3.Initialize();
_parkclasslist1.Clear();
_parkclasslist2.Clear();
_parkclasslist3.Clear();
// The loop really ends through the break on the null that ReadLine returns at end of file; the
// while test only matters on entry.
while (_parkclassline!= null) {
_parkclassline = _parkclassfile.ReadLine();
if (_parkclassline== null) { 
break;};
// Each line holds three comma-separated fields; the third takes the rest of the line
int _comma1 = _parkclassline.indexOf(",");
// Every line needs at least two commas: with none or one, an index is -1 and substring throws, so
// one empty or short line aborts the read. For "A,B,C,D" comma1 is 1 and comma2 is 3, giving "A",
// "B" and "C,D"; "A,,C" gives an empty middle field.
int _comma2 = _parkclassline.indexOf(",",_comma1+1);
_parkclassdata1 = _parkclassline.substring(0,_comma1);
_parkclassdata2 = _parkclassline.substring(_comma1+1,_comma2);
_parkclassdata3 = _parkclassline.substring(_comma2+1,_parkclassline.length());
_parkclasslist1.Add(_parkclassdata1);
_parkclasslist2.Add(_parkclassdata2);
_parkclasslist3.Add(_parkclassdata3);
 }
;
// Reached only after the loop finishes; the reader is closed once all lines are in the lists.
_parkclassfile.Close();
return "";
}
/**
 * Refills the name lists from the file named by _parkclassfilename; it clears them rather than
 * re-initializing, so they must already have been initialized by _process_globals or
 * _getparkclassfile.
 */
public static String  _getparknamesanddata(anywheresoftware.b4a.BA _ba) throws Exception{
_parknamelist1.Clear();
_parknamelist2.Clear();
_parknamelist3.Clear();
// Reset for the same reason as in _getparkclassfile: a completed earlier read leaves this value
// null.
_parknameline = "";
// The # marks around the name make leading or trailing spaces, or a blank name, visible in the
// log.
anywheresoftware.b4a.keywords.Common.LogImpl("668747269","read_Park_data_files 69 ParkClassFileName = #"+_parkclassfilename+"#",0);
_parknamefile.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_parkclassfilename).getObject());
while (_parknameline!= null) {
_parknameline = _parknamefile.ReadLine();
if (_parknameline== null) { 
break;};
// Each line holds three comma-separated fields; the third takes the rest of the line
int _comma1 = _parknameline.indexOf(",");
// The same parsing rule applies: a line without two commas throws, and "X,Y,Z" yields "X", "Y" and
// "Z".
int _comma2 = _parknameline.indexOf(",",_comma1+1);
_parknamedata1 = _parknameline.substring(0,_comma1);
_parknamedata2 = _parknameline.substring(_comma1+1,_comma2);
_parknamedata3 = _parknameline.substring(_comma2+1,_parknameline.length());
_parknamelist1.Add(_parknamedata1);
_parknamelist2.Add(_parknamedata2);
_parknamelist3.Add(_parknamedata3);
 }
;
_parknamefile.Close();
return "";
}
/**
 * Creates every reader, list and the timer; running it again replaces the lists with new empty
 * ones, so any loaded data is dropped.
 */
public static String  _process_globals() throws Exception{
_parkclassfile = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_parknamefile = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_parkclassfilename = "";
_timer_parksnpeakspost = new anywheresoftware.b4a.objects.Timer();
_parkclassline = "";
_parkclassdata1 = "";
_parkclassdata2 = "";
_parkclassdata3 = "";
_parkclasslist1 = new anywheresoftware.b4a.objects.collections.List();
_parkclasslist2 = new anywheresoftware.b4a.objects.collections.List();
_parkclasslist3 = new anywheresoftware.b4a.objects.collections.List();
_parknameline = "";
_parknamedata1 = "";
_parknamedata2 = "";
_parknamedata3 = "";
_parknamelist1 = new anywheresoftware.b4a.objects.collections.List();
_parknamelist2 = new anywheresoftware.b4a.objects.collections.List();
_parknamelist1 = new anywheresoftware.b4a.objects.collections.List();
_parknamelist3 = new anywheresoftware.b4a.objects.collections.List();
return "";
}
}
