package com.galmetra.VKportalog;
import anywheresoftware.b4a.BA;

/**
 * Fields are static and shared across calls: _deconstruct_qso fills the _recalled_* values that
 * the lat/lon methods read, so _deconstruct_qso must run first for each record.
 */
public class process_rebuild_file {
private static process_rebuild_file mostCurrent = new process_rebuild_file();
/**
 * Folder name under VKportalog and VKportalog/backup, used in every delete path.
 */
public static String _prf_log_date = "";
/**
 * Fixed-width record; it must be at least 1040 characters or the substring calls in
 * _deconstruct_qso throw.
 */
public static String _recalled_qso = "";
public static String _recalled_utc_log_time = "";
public static String _recalled_his_call = "";
public static String _recalled_freq = "";
public static String _recalled_my_band = "";
public static String _recalled_activation_type = "";
public static String _recalled_hissotaref = "";
public static String _recalled_hiswwffref = "";
public static String _recalled_adif_comment = "";
public static String _recalled_mode = "";
public static String _recalled_rfpower = "";
public static String _recalled_his_name = "";
public static String _recalled_his_qth = "";
public static String _recalled_rs_sent = "";
public static String _recalled_rs_received = "";
public static String _recalled_myradio = "";
public static String _recalled_my_antenna = "";
public static String _recalled_my_lat_string = "";
public static double _recalled_my_lat_double = 0;
public static String _recalled_my_lon_string = "";
public static double _recalled_my_lon_double = 0;
public static String _recalled_mysotaref = "";
public static String _recalled_mywwffref = "";
public static String _recalled_his_pota_ref = "";
public static String _recalled_my_locator = "";
public static String _recalled_my_locator_78 = "";
public static String _recalled_his_gridsquare = "";
public static String _recalled_qslmsg = "";
public static String _recalled_my_call = "";
public static String _recalled_stationcall = "";
public static String _recalled_utc_date_sota = "";
public static String _recalled_utc_time_sota = "";
public static String _recalled_sota_mode = "";
public static String _recalled_qsonotes = "";
public static String _recalled_my_hema_ref = "";
public static String _recalled_his_hema_ref = "";
public static String _recalled_my_siota_ref = "";
public static String _recalled_his_siota_ref = "";
public static String _recalled_my_llota_ref = "";
public static String _recalled_his_llota_ref = "";
public static String _recalled_his_lat = "";
public static String _recalled_his_lon = "";
public static String _recalled_adif_my_lat = "";
public static double _recalled_adif_my_lat_rem = 0;
public static String _recalled_adif_my_lat_rem_string = "";
public static double _recalled_adif_my_lat_numerator = 0;
public static String _recalled_adif_my_lat_numerator_string = "";
public static String _recalled_adif_my_lon = "";
public static double _recalled_adif_my_lon_rem = 0;
public static String _recalled_adif_my_lon_rem_string = "";
public static double _recalled_adif_my_lon_numerator = 0;
public static String _recalled_adif_my_lon_numerator_string = "";
public static String _recalled_adif_his_lat = "";
public static double _recalled_adif_his_lat_rem = 0;
public static String _recalled_adif_his_lat_rem_string = "";
public static double _recalled_adif_his_lat_numerator = 0;
public static String _recalled_adif_his_lat_numerator_string = "";
public static String _recalled_adif_his_lon = "";
public static double _recalled_adif_his_lon_rem = 0;
public static String _recalled_adif_his_lon_rem_string = "";
public static double _recalled_adif_his_lon_numerator = 0;
public static String _recalled_adif_his_lon_numerator_string = "";
public static String _recalled_my_vkshireref = "";
public static String _recalled_his_vkshireref = "";
public static String _recalled_his_qth_part_2 = "";
public static boolean _recalled_wwff_activation = false;
public static boolean _recalled_vk_shire_activation = false;
/**
 * Matched as a plain substring of file names in _delete_wwff_adif_files; when empty, the match
 * reduces to any name containing "@" and "FF-".
 */
public static String _prior_recalled_wwff_log_file_prefix = "";

// Splits the fixed-width QSO record in recalled_qso into its fields.
public static String _deconstruct_qso(anywheresoftware.b4a.BA ba) throws Exception{
// The # marks make leading and trailing padding visible in the log, which is written before any
// substring call can throw.
anywheresoftware.b4a.keywords.Common.LogImpl("641943044","prf 257 recalled_QSO = #"+_recalled_qso+"#",0);
// Precondition: the record has at least 1040 characters. Characters 903 to 992 are not read here.
_recalled_utc_log_time = _recalled_qso.substring((int) (0),(int) (14)).trim();
// Slashed zeros (Chr 216) in the callsign are stored back as plain zeros.
_recalled_his_call = _recalled_qso.substring((int) (14),(int) (36)).trim().replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (216))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (48))));
_recalled_freq = _recalled_qso.substring((int) (36),(int) (46)).trim();
_recalled_my_band = _recalled_qso.substring((int) (46),(int) (51)).trim();
_recalled_activation_type = _recalled_qso.substring((int) (51),(int) (66)).trim();
_recalled_hissotaref = _recalled_qso.substring((int) (66),(int) (76)).trim();
_recalled_hiswwffref = _recalled_qso.substring((int) (76),(int) (87)).trim();
_recalled_adif_comment = _recalled_qso.substring((int) (87),(int) (123)).trim();
_recalled_mode = _recalled_qso.substring((int) (123),(int) (128)).trim();
_recalled_rfpower = _recalled_qso.substring((int) (128),(int) (132)).trim();
_recalled_his_name = _recalled_qso.substring((int) (132),(int) (157)).trim();
// Left untrimmed so the padding of this 25-character part stays between it and part 2. A part that
// fills all 25 characters runs straight into part 2 with no space. The joined value is trimmed
// afterwards.
_recalled_his_qth = _recalled_qso.substring((int) (157),(int) (182));
_recalled_rs_sent = _recalled_qso.substring((int) (182),(int) (192)).trim();
_recalled_rs_received = _recalled_qso.substring((int) (192),(int) (202)).trim();
_recalled_myradio = _recalled_qso.substring((int) (202),(int) (214)).trim();
_recalled_my_lat_string = _recalled_qso.substring((int) (214),(int) (224)).trim();
_recalled_my_lon_string = _recalled_qso.substring((int) (224),(int) (234)).trim();
_recalled_mysotaref = _recalled_qso.substring((int) (234),(int) (244)).trim();
_recalled_mywwffref = _recalled_qso.substring((int) (244),(int) (255)).trim();
_recalled_my_locator = _recalled_qso.substring((int) (255),(int) (261)).trim();
_recalled_my_call = _recalled_qso.substring((int) (261),(int) (283)).trim();
_recalled_utc_date_sota = _recalled_qso.substring((int) (283),(int) (291)).trim();
_recalled_utc_time_sota = _recalled_qso.substring((int) (291),(int) (295)).trim();
_recalled_sota_mode = _recalled_qso.substring((int) (295),(int) (300)).trim();
_recalled_qsonotes = _recalled_qso.substring((int) (300),(int) (500)).trim();
_recalled_stationcall = _recalled_qso.substring((int) (500),(int) (522)).trim();
_recalled_my_vkshireref = _recalled_qso.substring((int) (522),(int) (525)).trim();
_recalled_his_vkshireref = _recalled_qso.substring((int) (525),(int) (528)).trim();
_recalled_his_qth_part_2 = _recalled_qso.substring((int) (528),(int) (603)).trim();
_recalled_my_locator_78 = _recalled_qso.substring((int) (603),(int) (605)).trim();
_recalled_his_gridsquare = _recalled_qso.substring((int) (605),(int) (613)).trim();
_recalled_qslmsg = _recalled_qso.substring((int) (613),(int) (813)).trim();
_recalled_my_antenna = _recalled_qso.substring((int) (813),(int) (853)).trim();
_recalled_my_hema_ref = _recalled_qso.substring((int) (853),(int) (868)).trim();
_recalled_his_hema_ref = _recalled_qso.substring((int) (868),(int) (883)).trim();
_recalled_my_siota_ref = _recalled_qso.substring((int) (883),(int) (893)).trim();
_recalled_his_siota_ref = _recalled_qso.substring((int) (893),(int) (903)).trim();
_recalled_his_lat = _recalled_qso.substring((int) (992),(int) (1002)).trim();
_recalled_his_lon = _recalled_qso.substring((int) (1002),(int) (1012)).trim();
_recalled_his_pota_ref = _recalled_qso.substring((int) (1012),(int) (1020)).trim();
_recalled_his_llota_ref = _recalled_qso.substring((int) (1030),(int) (1040)).trim();
_recalled_my_llota_ref = _recalled_qso.substring((int) (1020),(int) (1030)).trim();
// The QTH is stored in two parts of the record.
_recalled_his_qth = _recalled_his_qth+_recalled_his_qth_part_2;
_recalled_his_qth = _recalled_his_qth.trim();
// Each flag is recomputed per record, so an empty own reference clears a flag left set by an
// earlier record.
if ((_recalled_my_vkshireref).equals("") == false) { 
_recalled_vk_shire_activation = anywheresoftware.b4a.keywords.Common.True;
 }else {
_recalled_vk_shire_activation = anywheresoftware.b4a.keywords.Common.False;
 };
if ((_recalled_mywwffref).equals("") == false) { 
_recalled_wwff_activation = anywheresoftware.b4a.keywords.Common.True;
 }else {
_recalled_wwff_activation = anywheresoftware.b4a.keywords.Common.False;
 };
// An empty field leaves the double from the previous call unchanged. A non-numeric field throws
// NumberFormatException.
if ((_recalled_my_lat_string).equals("") == false) { 
_recalled_my_lat_double = (double)(Double.parseDouble(_recalled_my_lat_string));
 };
if ((_recalled_my_lon_string).equals("") == false) { 
_recalled_my_lon_double = (double)(Double.parseDouble(_recalled_my_lon_string));
 };
return "";
}
public static String  _delete_siota_adif_files(anywheresoftware.b4a.BA ba) throws Exception{
int _f = 0;
String _this_filename_char = "";
anywheresoftware.b4a.objects.collections.List _lst_adif_file_name_array_rebuild = null;
_f = 0;
_this_filename_char = "";
_lst_adif_file_name_array_rebuild = new anywheresoftware.b4a.objects.collections.List();
_lst_adif_file_name_array_rebuild.Initialize();
_lst_adif_file_name_array_rebuild = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date);
{
final int step5 = -1;
final int limit5 = (int) (0);
_f = (int) (_lst_adif_file_name_array_rebuild.getSize()-1) ;
// Walks the listing from last to first. An empty listing gives a start of -1, so the body never
// runs.
for (;_f >= limit5 ;_f = _f + step5 ) {
_this_filename_char = BA.ObjectToString(_lst_adif_file_name_array_rebuild.Get(_f));
if (_this_filename_char.contains(mostCurrent._main._my_call_filename /*String*/ +"@VK-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_this_filename_char);
 };
 }
};
_lst_adif_file_name_array_rebuild.Initialize();
_lst_adif_file_name_array_rebuild = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date);
{
final int step16 = -1;
final int limit16 = (int) (0);
_f = (int) (_lst_adif_file_name_array_rebuild.getSize()-1) ;
for (;_f >= limit16 ;_f = _f + step16 ) {
_this_filename_char = BA.ObjectToString(_lst_adif_file_name_array_rebuild.Get(_f));
if (_this_filename_char.contains(mostCurrent._main._my_call_filename /*String*/ +"@VK-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_this_filename_char);
 };
 }
};
_lst_adif_file_name_array_rebuild.Initialize();
_lst_adif_file_name_array_rebuild = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date);
{
final int step27 = -1;
final int limit27 = (int) (0);
_f = (int) (_lst_adif_file_name_array_rebuild.getSize()-1) ;
for (;_f >= limit27 ;_f = _f + step27 ) {
_this_filename_char = BA.ObjectToString(_lst_adif_file_name_array_rebuild.Get(_f));
if (_this_filename_char.contains(mostCurrent._main._my_call_filename /*String*/ +"@VK-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_this_filename_char);
 };
 }
};
return "";
}
/**
 * Deletes files matching the prior WWFF prefix in the dated external and internal VKportalog
 * folders.
 */
public static String  _delete_wwff_adif_files(anywheresoftware.b4a.BA ba) throws Exception{
int _f = 0;
String _this_filename_char = "";
anywheresoftware.b4a.objects.collections.List _lst_adif_file_name_array_rebuild = null;
_f = 0;
_this_filename_char = "";
_lst_adif_file_name_array_rebuild = new anywheresoftware.b4a.objects.collections.List();
_lst_adif_file_name_array_rebuild.Initialize();
_lst_adif_file_name_array_rebuild = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date);
{
final int step5 = -1;
final int limit5 = (int) (0);
_f = (int) (_lst_adif_file_name_array_rebuild.getSize()-1) ;
for (;_f >= limit5 ;_f = _f + step5 ) {
_this_filename_char = BA.ObjectToString(_lst_adif_file_name_array_rebuild.Get(_f));
// Both "prefix@" and "prefix @ " spellings are matched. The prefix test is case-sensitive, but
// "FF-" is checked on the upper-cased name, so "ff-" also matches.
if (_this_filename_char.contains(_prior_recalled_wwff_log_file_prefix+"@") && _this_filename_char.toUpperCase().contains("FF-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_this_filename_char);
anywheresoftware.b4a.keywords.Common.LogImpl("642270738","PRF 541 - Deleted WWFF ADIF File: "+_this_filename_char,0);
 };
if (_this_filename_char.contains(_prior_recalled_wwff_log_file_prefix+" @ ") && _this_filename_char.toUpperCase().contains("FF-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_this_filename_char);
anywheresoftware.b4a.keywords.Common.LogImpl("642270744","PRF 546 - Deleted WWFF ADIF File: "+_this_filename_char,0);
 };
 }
};
_lst_adif_file_name_array_rebuild.Initialize();
{
final int step17 = -1;
final int limit17 = (int) (0);
_f = (int) (_lst_adif_file_name_array_rebuild.getSize()-1) ;
for (;_f >= limit17 ;_f = _f + step17 ) {
_this_filename_char = BA.ObjectToString(_lst_adif_file_name_array_rebuild.Get(_f));
if (_this_filename_char.contains(_prior_recalled_wwff_log_file_prefix+"@") && _this_filename_char.toUpperCase().contains("FF-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_this_filename_char);
 };
if (_this_filename_char.contains(_prior_recalled_wwff_log_file_prefix+" @ ") && _this_filename_char.toUpperCase().contains("FF-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_this_filename_char);
 };
 }
};
_lst_adif_file_name_array_rebuild.Initialize();
_lst_adif_file_name_array_rebuild = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date);
{
final int step28 = -1;
final int limit28 = (int) (0);
_f = (int) (_lst_adif_file_name_array_rebuild.getSize()-1) ;
for (;_f >= limit28 ;_f = _f + step28 ) {
_this_filename_char = BA.ObjectToString(_lst_adif_file_name_array_rebuild.Get(_f));
if (_this_filename_char.contains(_prior_recalled_wwff_log_file_prefix+"@") && _this_filename_char.toUpperCase().contains("FF-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_this_filename_char);
anywheresoftware.b4a.keywords.Common.LogImpl("642270780","PRF 558 - Deleted WWFF ADIF File: "+_this_filename_char,0);
 };
if (_this_filename_char.contains(_prior_recalled_wwff_log_file_prefix+" @ ") && _this_filename_char.toUpperCase().contains("FF-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_this_filename_char);
 };
 }
};
return "";
}
// Converts the other station's decimal lat/lon into ADIF "XDDD MM.MMM" form.
public static String  _make_adif_his_lat_lon(anywheresoftware.b4a.BA ba) throws Exception{
String _adif_his_lat_text = "";
String _adif_his_lon_text = "";
_adif_his_lat_text = "";
_adif_his_lon_text = "";
// If either coordinate is empty, both outputs are cleared, so one is never written without the
// other.
if ((_recalled_his_lat).equals("") || (_recalled_his_lon).equals("")) { 
_recalled_adif_his_lat = "";
_recalled_adif_his_lon = "";
 }else {
if ((_recalled_his_lat).equals("") == false) { 
_adif_his_lat_text = (_recalled_his_lat.substring((int) (0),(int) (1)).equals("-")) ? ("S") : ("N") ;};
// Worked example for -37.5: Ceil(37.5) = 38, numerator 37, 1037 becomes "037".
_recalled_adif_his_lat_numerator = ((anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lat)))))-1);
// Adding 1000 and dropping the first digit pads the degrees to three digits.
_recalled_adif_his_lat_numerator_string = BA.NumberToString(_recalled_adif_his_lat_numerator+1000);
_recalled_adif_his_lat_numerator_string = _recalled_adif_his_lat_numerator_string.substring((int) (1),_recalled_adif_his_lat_numerator_string.length());
// Abs + 1 - Ceil gives the fractional part, except that a whole number gives 1 instead of 0. For
// 37.5: (38.5 - 38) * 60 = 30 minutes.
_recalled_adif_his_lat_rem = ((anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lat)))+1)-(anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lat))))))*60;
// Whole degrees give 60 minutes: roll over into the next degree.
if (_recalled_adif_his_lat_rem==60) { 
_recalled_adif_his_lat_rem = 0;
// For 37.0: numerator "036", minutes 60, so the degrees become 37 and the minutes 0.
_recalled_adif_his_lat_numerator_string = BA.NumberToString(Double.parseDouble(_recalled_adif_his_lat_numerator_string)+1);
// NumberToString drops leading zeros, so the degrees are padded back to three digits.
if (_recalled_adif_his_lat_numerator_string.length()==1) { 
_recalled_adif_his_lat_numerator_string = "00"+_recalled_adif_his_lat_numerator_string;};
if (_recalled_adif_his_lat_numerator_string.length()==2) { 
_recalled_adif_his_lat_numerator_string = "0"+_recalled_adif_his_lat_numerator_string;};};
// Adding 100 and dropping the first digit pads the minutes to two digits.
_recalled_adif_his_lat_rem = _recalled_adif_his_lat_rem+100;
_recalled_adif_his_lat_rem_string = BA.NumberToString(_recalled_adif_his_lat_rem);
// A whole value such as 100 has no ".", so one is added to keep the MM. form: "100." becomes "00."
// plus "0000", which gives "00.000".
if (_recalled_adif_his_lat_rem_string.contains(".") == false) { 
_recalled_adif_his_lat_rem_string = _recalled_adif_his_lat_rem_string+".";};
_recalled_adif_his_lat_rem_string = _recalled_adif_his_lat_rem_string.substring((int) (1),_recalled_adif_his_lat_rem_string.length())+"0000";
// Keeps "MM.MMM" by cutting the string, not by rounding. For 30 minutes: "130" becomes "30.0000",
// then "30.000".
_recalled_adif_his_lat_rem_string = _recalled_adif_his_lat_rem_string.substring((int) (0),(int) (6));
if ((_recalled_adif_his_lat_rem_string).equals("000000")) { 
_recalled_adif_his_lat_rem_string = "00.000";};
_recalled_adif_his_lat = _adif_his_lat_text+_recalled_adif_his_lat_numerator_string+" "+_recalled_adif_his_lat_rem_string;
// Zero needs this override. Ceil(0) - 1 gives -1, so 999 becomes "99" and the 60-minute rollover
// turns it into "100", which would give "N100 00.000".
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lat)))==0) { 
_recalled_adif_his_lat = "N000 00.000";};
if ((_recalled_his_lon).equals("") == false) { 
// The hemisphere comes from a leading "-" in the text, not from the parsed number.
_adif_his_lon_text = (_recalled_his_lon.substring((int) (0),(int) (1)).equals("-")) ? ("W") : ("E") ;}
else {
_adif_his_lon_text = "";};
// Same steps as latitude. For 180 the degrees stay three digits: the numerator is 179, and the
// rollover gives "180".
_recalled_adif_his_lon_numerator = (anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lon))))-1);
_recalled_adif_his_lon_numerator_string = BA.NumberToString(_recalled_adif_his_lon_numerator+1000);
_recalled_adif_his_lon_numerator_string = _recalled_adif_his_lon_numerator_string.substring((int) (1),_recalled_adif_his_lon_numerator_string.length());
_recalled_adif_his_lon_rem = ((anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lon)))+1)-(anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lon))))))*60;
if (_recalled_adif_his_lon_rem==60) { 
_recalled_adif_his_lon_rem = 0;
_recalled_adif_his_lon_numerator_string = BA.NumberToString(Double.parseDouble(_recalled_adif_his_lon_numerator_string)+1);
if (_recalled_adif_his_lon_numerator_string.length()==1) { 
_recalled_adif_his_lon_numerator_string = "00"+_recalled_adif_his_lon_numerator_string;};
if (_recalled_adif_his_lon_numerator_string.length()==2) { 
_recalled_adif_his_lon_numerator_string = "0"+_recalled_adif_his_lon_numerator_string;};};
_recalled_adif_his_lon_rem = _recalled_adif_his_lon_rem+100;
_recalled_adif_his_lon_rem_string = BA.NumberToString(_recalled_adif_his_lon_rem);
if (_recalled_adif_his_lon_rem_string.contains(".") == false) { 
_recalled_adif_his_lon_rem_string = _recalled_adif_his_lon_rem_string+".";};
_recalled_adif_his_lon_rem_string = _recalled_adif_his_lon_rem_string.substring((int) (1),_recalled_adif_his_lon_rem_string.length())+"0000";
_recalled_adif_his_lon_rem_string = _recalled_adif_his_lon_rem_string.substring((int) (0),(int) (6));
if ((_recalled_adif_his_lon_rem_string).equals("000000")) { 
_recalled_adif_his_lon_rem_string = "00.000";};
_recalled_adif_his_lon = _adif_his_lon_text+_recalled_adif_his_lon_numerator_string+" "+_recalled_adif_his_lon_rem_string;
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lon)))==0) { 
// Same zero override as latitude. Without it the result would be "E100 00.000".
_recalled_adif_his_lon = "E000 00.000";};
 };
return "";
}
// Converts the own station's decimal lat/lon into ADIF "XDDD MM.MMM" form.
public static String  _make_adif_my_lat_lon(anywheresoftware.b4a.BA ba) throws Exception{
// The hemisphere letter is set first, and the degrees and minutes are appended to it. The sign
// comes from the double, so zero gives "N".
if (_recalled_my_lat_double==0) { 
_recalled_adif_my_lat = "N";};
if (_recalled_my_lat_double>0) { 
_recalled_adif_my_lat = "N";};
if (_recalled_my_lat_double<0) { 
_recalled_adif_my_lat = "S";};
// Reads the double set by _deconstruct_qso. That value keeps the previous record's position when
// this record's field is empty.
_recalled_adif_my_lat_numerator = ((anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(_recalled_my_lat_double))-1));
_recalled_adif_my_lat_numerator_string = BA.NumberToString(_recalled_adif_my_lat_numerator+1000);
_recalled_adif_my_lat_numerator_string = _recalled_adif_my_lat_numerator_string.substring((int) (1),_recalled_adif_my_lat_numerator_string.length());
_recalled_adif_my_lat_rem = ((anywheresoftware.b4a.keywords.Common.Abs(_recalled_my_lat_double)+1)-(anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(_recalled_my_lat_double))))*60;
if (_recalled_adif_my_lat_rem==60) { 
_recalled_adif_my_lat_rem = 0;
_recalled_adif_my_lat_numerator_string = BA.NumberToString(Double.parseDouble(_recalled_adif_my_lat_numerator_string)+1);
if (_recalled_adif_my_lat_numerator_string.length()==1) { 
_recalled_adif_my_lat_numerator_string = "00"+_recalled_adif_my_lat_numerator_string;};
if (_recalled_adif_my_lat_numerator_string.length()==2) { 
_recalled_adif_my_lat_numerator_string = "0"+_recalled_adif_my_lat_numerator_string;};};
_recalled_adif_my_lat_rem = _recalled_adif_my_lat_rem+100;
_recalled_adif_my_lat_rem_string = BA.NumberToString(_recalled_adif_my_lat_rem);
if (_recalled_adif_my_lat_rem_string.contains(".") == false) { 
_recalled_adif_my_lat_rem_string = _recalled_adif_my_lat_rem_string+".";};
_recalled_adif_my_lat_rem_string = _recalled_adif_my_lat_rem_string.substring((int) (1),_recalled_adif_my_lat_rem_string.length())+"0000";
_recalled_adif_my_lat_rem_string = _recalled_adif_my_lat_rem_string.substring((int) (0),(int) (6));
if ((_recalled_adif_my_lat_rem_string).equals("000000")) { 
_recalled_adif_my_lat_rem_string = "00.000";};
// Example: -37.5 gives "S037 30.000".
_recalled_adif_my_lat = _recalled_adif_my_lat+_recalled_adif_my_lat_numerator_string+" "+_recalled_adif_my_lat_rem_string;
// The longitude letter is reset here in the same way, so each call builds the text from scratch
// rather than appending to the previous result.
if (_recalled_my_lon_double==0) { 
_recalled_adif_my_lon = "E";};
if (_recalled_my_lon_double>0) { 
_recalled_adif_my_lon = "E";};
if (_recalled_my_lon_double<0) { 
_recalled_adif_my_lon = "W";};
_recalled_adif_my_lon_numerator = (anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(_recalled_my_lon_double))-1);
_recalled_adif_my_lon_numerator_string = BA.NumberToString(_recalled_adif_my_lon_numerator+1000);
_recalled_adif_my_lon_numerator_string = _recalled_adif_my_lon_numerator_string.substring((int) (1),_recalled_adif_my_lon_numerator_string.length());
_recalled_adif_my_lon_rem = ((anywheresoftware.b4a.keywords.Common.Abs(_recalled_my_lon_double)+1)-(anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(_recalled_my_lon_double))))*60;
if (_recalled_adif_my_lon_rem==60) { 
_recalled_adif_my_lon_rem = 0;
_recalled_adif_my_lon_numerator_string = BA.NumberToString(Double.parseDouble(_recalled_adif_my_lon_numerator_string)+1);
if (_recalled_adif_my_lon_numerator_string.length()==1) { 
_recalled_adif_my_lon_numerator_string = "00"+_recalled_adif_my_lon_numerator_string;};
if (_recalled_adif_my_lon_numerator_string.length()==2) { 
_recalled_adif_my_lon_numerator_string = "0"+_recalled_adif_my_lon_numerator_string;};};
_recalled_adif_my_lon_rem = _recalled_adif_my_lon_rem+100;
_recalled_adif_my_lon_rem_string = BA.NumberToString(_recalled_adif_my_lon_rem);
if (_recalled_adif_my_lon_rem_string.contains(".") == false) { 
_recalled_adif_my_lon_rem_string = _recalled_adif_my_lon_rem_string+".";};
_recalled_adif_my_lon_rem_string = _recalled_adif_my_lon_rem_string.substring((int) (1),_recalled_adif_my_lon_rem_string.length())+"0000";
_recalled_adif_my_lon_rem_string = _recalled_adif_my_lon_rem_string.substring((int) (0),(int) (6));
if ((_recalled_adif_my_lon_rem_string).equals("000000")) { 
_recalled_adif_my_lon_rem_string = "00.000";};
// Example: 145.25 gives "E145 15.000", from numerator 145 and minutes (145.25 + 1 - 146) * 60 =
// 15.
_recalled_adif_my_lon = _recalled_adif_my_lon+_recalled_adif_my_lon_numerator_string+" "+_recalled_adif_my_lon_rem_string;
return "";
}
}
