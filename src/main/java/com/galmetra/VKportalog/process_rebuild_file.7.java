package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Holds the fields of one recalled QSO as statics. _write_adif turns them into a single ADIF
 * record, so every _recalled_ field must be set before it is called.
 */
public class process_rebuild_file {
private static process_rebuild_file mostCurrent = new process_rebuild_file();
public static File.TextWriterWrapper _new_adif_file = null;
public static String _recalled_utc_log_time= "";
public static String _recalled_his_call= "";
public static String _recalled_freq= "";
public static String _recalled_my_band= "";
public static String _recalled_activation_type= "";
public static String _recalled_hissotaref= "";
public static String _recalled_hiswwffref= "";
public static String _recalled_adif_comment= "";
public static String _recalled_mode= "";
public static String _recalled_rfpower= "";
public static String _recalled_his_name= "";
public static String _recalled_his_qth= "";
public static String _recalled_rs_sent= "";
public static String _recalled_rs_received= "";
public static String _recalled_myradio= "";
public static String _recalled_my_antenna= "";
public static double _recalled_my_lat_double;
public static double _recalled_my_lon_double;
public static String _recalled_mysotaref= "";
public static String _recalled_mywwffref= "";
public static String _recalled_his_pota_ref= "";
public static String _recalled_my_locator= "";
public static String _recalled_my_locator_78= "";
public static String _recalled_his_gridsquare= "";
public static String _recalled_qslmsg= "";
public static String _recalled_my_call= "";
public static String _recalled_stationcall= "";
public static String _recalled_qsonotes= "";
public static String _recalled_adif_notes= "";
public static String _refs_for_adif_notes= "";
public static String _recalled_my_hema_ref= "";
public static String _recalled_his_hema_ref= "";
public static String _recalled_my_siota_ref= "";
public static String _recalled_his_siota_ref= "";
public static String _recalled_my_llota_ref= "";
public static String _recalled_his_llota_ref= "";
public static String _recalled_adif_my_lat= "";
public static String _recalled_adif_my_lon= "";
public static String _recalled_adif_his_lat= "";
public static String _recalled_adif_his_lon= "";
public static String _recalled_adif_his_qth= "";
public static String _recalled_my_vkshireref= "";
public static String _recalled_his_vkshireref= "";

/* Builds one ADIF record from the recalled fields and writes it to the new ADIF file. */
public static String _write_adif(BA ba) throws Exception{
StringBuilderWrapper _adifline = new StringBuilderWrapper();
String _my_loc_to_report= "";
String _refs_hwo_sig= "";
String _sig = "";
String _siginfo = "";
String _my_sig = "";
String _my_siginfo = "";
String _new_his_freq = "";
// These helpers run first because the notes line just below and the lat/lon fields near the end
// read what they leave in _refs_for_adif_notes and the _recalled_adif_ fields.
_check_for_adif_file(ba);
_make_sotacsvnotesfield(ba);
_make_adif_my_lat_lon(ba);
_make_adif_his_lat_lon(ba);
_make_refs_for_adif_notes(ba);
// Each part is trimmed and then the whole is trimmed, so empty notes and empty refs give "" and
// the NOTES field is left out. For example, "" and "X" give "X", not " X".
_recalled_adif_notes = (_recalled_qsonotes.trim()+" "+_refs_for_adif_notes.trim()).trim();
_recalled_adif_his_qth = _recalled_his_qth;
// Only the exact setting text "8 digit locator" appends _recalled_my_locator_78. Any other value
// reports the base locator alone.
if ((mostCurrent._main._maidenhead_length).equals("8 digit locator")) { 
_my_loc_to_report = _recalled_my_locator+_recalled_my_locator_78;
 }else {
_my_loc_to_report = _recalled_my_locator;
 };
// A reference is added only when its text, ignoring case, is not already in the contact's QTH. The
// check is against the original _recalled_his_qth, not the string being built up.
if (mostCurrent._main._adif_options_his_sota_ref_to_qth==anywheresoftware.b4a.keywords.Common.True && _recalled_hissotaref.equals("") == false && _recalled_his_qth.toUpperCase().contains(_recalled_hissotaref.toUpperCase())==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_adif_his_qth = _recalled_adif_his_qth+" "+_recalled_hissotaref;
 };
if (mostCurrent._main._adif_options_his_wwff_ref_to_qth==anywheresoftware.b4a.keywords.Common.True && _recalled_hiswwffref.equals("") == false && _recalled_his_qth.toUpperCase().contains(_recalled_hiswwffref.toUpperCase())==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_adif_his_qth = _recalled_adif_his_qth+" "+_recalled_hiswwffref;
 };
if (mostCurrent._main._adif_options_his_vkshire_ref_to_qth==anywheresoftware.b4a.keywords.Common.True && _recalled_his_vkshireref.equals("") == false && _recalled_his_qth.toUpperCase().contains(_recalled_his_vkshireref.toUpperCase())==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_adif_his_qth = _recalled_adif_his_qth+" VK shire = "+_recalled_his_vkshireref;
 };
if (mostCurrent._main._adif_options_his_hema_ref_to_qth==anywheresoftware.b4a.keywords.Common.True && _recalled_his_hema_ref.equals("") == false && _recalled_his_qth.toUpperCase().contains(_recalled_his_hema_ref.toUpperCase())==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_adif_his_qth = _recalled_adif_his_qth+" HEMA ref = "+_recalled_his_hema_ref;
 };
if (mostCurrent._main._adif_options_his_siota_ref_to_qth==anywheresoftware.b4a.keywords.Common.True && _recalled_his_siota_ref.equals("") == false && _recalled_his_qth.toUpperCase().contains(_recalled_his_siota_ref.toUpperCase())==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_adif_his_qth = _recalled_adif_his_qth+" SiOTA ref = "+_recalled_his_siota_ref;
 };
// Own QTH references plus locator and lat/lon into the comment
if (mostCurrent._main._adif_options_my_qth_to_comments==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._adif_options_my_lat_lon_to_comments==anywheresoftware.b4a.keywords.Common.True) { 
// The three comment branches below depend on the two option flags and never overlap. When both
// flags are off, _recalled_adif_comment keeps its recalled value.
if ((_my_loc_to_report).equals("")) { 
_recalled_adif_comment = (" "+_recalled_mysotaref+" "+_recalled_my_hema_ref+" "+_recalled_mywwffref+" "+_recalled_my_siota_ref+" "+_recalled_my_vkshireref).trim();
 }else {
// NumberFormat(x, 0, 4) keeps at most four decimal places, so -37.81234 is written as -37.8123.
_recalled_adif_comment = _my_loc_to_report+" "+(" "+_recalled_mysotaref+" "+_recalled_my_hema_ref+" "+_recalled_mywwffref+" "+_recalled_my_siota_ref+" "+_recalled_my_vkshireref).trim()+" "+anywheresoftware.b4a.keywords.Common.NumberFormat(_recalled_my_lat_double,(int) (0),(int) (4))+" "+anywheresoftware.b4a.keywords.Common.NumberFormat(_recalled_my_lon_double,(int) (0),(int) (4));
 };
// Empty references leave runs of spaces between words. For example, a SOTA ref "A" and a shire ref
// "B" with nothing between them give "A    B", and these replaces reduce that to "A B".
_recalled_adif_comment = _recalled_adif_comment.replace("     "," ");
_recalled_adif_comment = _recalled_adif_comment.replace("    "," ");
_recalled_adif_comment = _recalled_adif_comment.replace("   "," ");
_recalled_adif_comment = _recalled_adif_comment.replace("  "," ").trim();
if (mostCurrent._main._punctuate_adif_comment==anywheresoftware.b4a.keywords.Common.True) { 
// This must follow the collapsing step, or leftover runs of spaces would turn into ", , ". For
// example, "A B" becomes "QTH = A, B.".
_recalled_adif_comment = _recalled_adif_comment.replace(" ",", ");
if ((_recalled_adif_comment).equals("")) { 
 }else {
_recalled_adif_comment = "QTH = "+_recalled_adif_comment+".";
 };
 }else {
if ((_recalled_adif_comment).equals("")) { 
 }else {
_recalled_adif_comment = "QTH = "+_recalled_adif_comment;
 };
 };
// QTHR replaces whatever comment was built above.
if ((_recalled_activation_type).equals("QTHR")) { 
_recalled_adif_comment = "QTH = QTHR";
 };
 };
// Own QTH references only
if (mostCurrent._main._adif_options_my_qth_to_comments==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._adif_options_my_lat_lon_to_comments==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_adif_comment = (" "+_recalled_mysotaref+" "+_recalled_my_hema_ref+" "+_recalled_mywwffref+" "+_recalled_my_siota_ref+" "+_recalled_my_vkshireref).trim();
_recalled_adif_comment = _recalled_adif_comment.replace("     "," ");
_recalled_adif_comment = _recalled_adif_comment.replace("    "," ");
_recalled_adif_comment = _recalled_adif_comment.replace("   "," ");
_recalled_adif_comment = _recalled_adif_comment.replace("  "," ").trim();
if (mostCurrent._main._punctuate_adif_comment==anywheresoftware.b4a.keywords.Common.True) { 
_recalled_adif_comment = _recalled_adif_comment.replace(" ",", ");
if ((_recalled_adif_comment).equals("")) { 
 }else {
_recalled_adif_comment = "QTH = "+_recalled_adif_comment+".";
 };
 }else {
if ((_recalled_adif_comment).equals("")) { 
 }else {
_recalled_adif_comment = "QTH = "+_recalled_adif_comment;
 };
 };
if ((mostCurrent._main._activation_type).equals("QTHR")) { 
_recalled_adif_comment = "QTH = QTHR";
 };
 };
// Own locator and lat/lon only
if (mostCurrent._main._adif_options_my_qth_to_comments==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._adif_options_my_lat_lon_to_comments==anywheresoftware.b4a.keywords.Common.True) { 
// If the activation is QTHR or there is no locator, no locator comment is built here. Only QTHR
// then sets the comment below.
if ((_recalled_activation_type).equals("QTHR") || (_recalled_my_locator).equals("")) { 
 }else {
_recalled_adif_comment = "QTH = "+_my_loc_to_report+", "+anywheresoftware.b4a.keywords.Common.NumberFormat(_recalled_my_lat_double,(int) (0),(int) (4))+" "+anywheresoftware.b4a.keywords.Common.NumberFormat(_recalled_my_lon_double,(int) (0),(int) (4));
 };
if ((_recalled_activation_type).equals("QTHR")) { 
_recalled_adif_comment = "QTH = QTHR";
 };
 };
// Award references for the Log4OM QSO awards field; shire refs ending in "3" also count as VLGA
_refs_hwo_sig = "";
// These four cases cover every mix of WWFF and shire refs, and at most one of them applies.
// substring(length-1) is only reached when the shire ref is non-empty. For example, WWFF "X" with
// shire "S3" gives "WFF@X;VLGA@S3;VK_SHIRES@S3".
if ((_recalled_hiswwffref).equals("") == false && (_recalled_his_vkshireref).equals("") == true) { 
_refs_hwo_sig = "WFF@"+_recalled_hiswwffref;
 };
if ((_recalled_hiswwffref).equals("") == true && (_recalled_his_vkshireref).equals("") == false) { 
if ((_recalled_his_vkshireref.substring((int) (_recalled_his_vkshireref.length()-1))).equals("3") == false) { 
_refs_hwo_sig = "VK_SHIRES@"+_recalled_his_vkshireref;
 };
 };
if ((_recalled_hiswwffref).equals("") == true && (_recalled_his_vkshireref).equals("") == false) { 
if ((_recalled_his_vkshireref.substring((int) (_recalled_his_vkshireref.length()-1))).equals("3") == true) { 
_refs_hwo_sig = "VLGA@"+_recalled_his_vkshireref+";VK_SHIRES@"+_recalled_his_vkshireref;
 };
 };
if ((_recalled_hiswwffref).equals("") == false && (_recalled_his_vkshireref).equals("") == false) { 
if ((_recalled_his_vkshireref.substring((int) (_recalled_his_vkshireref.length()-1))).equals("3") == false) { 
_refs_hwo_sig = "WFF@"+_recalled_hiswwffref+";VK_SHIRES@"+_recalled_his_vkshireref;
 };
 };
if ((_recalled_hiswwffref).equals("") == false && (_recalled_his_vkshireref).equals("") == false) { 
if ((_recalled_his_vkshireref.substring((int) (_recalled_his_vkshireref.length()-1))).equals("3") == true) { 
_refs_hwo_sig = "WFF@"+_recalled_hiswwffref+";VLGA@"+_recalled_his_vkshireref+";VK_SHIRES@"+_recalled_his_vkshireref;
 };
 };
// If both refs are empty the result stays "" and the awards field is left out.
_refs_hwo_sig = _refs_hwo_sig.toUpperCase().trim();
_sig = "";
_siginfo = "";
// Option codes: "XX" means none, "WX" means WWFF only, "SX" means SIOTA only, "WS" tries WWFF then
// SIOTA, and "SW" tries SIOTA then WWFF. Any other code leaves SIG empty.
if ((mostCurrent._main._adif_sig_option).equals("XX")) { 
_sig = "";
_siginfo = "";
 };
if ((mostCurrent._main._adif_sig_option).equals("WX")) { 
if ((_recalled_hiswwffref).equals("") == false) { 
_sig = "WWFF";
_siginfo = _recalled_hiswwffref;
 };
 };
if ((mostCurrent._main._adif_sig_option).equals("SX")) { 
if ((_recalled_his_siota_ref).equals("") == false) { 
_sig = "SIOTA";
_siginfo = _recalled_his_siota_ref;
 };
 };
if ((mostCurrent._main._adif_sig_option).equals("WS")) { 
if ((_recalled_hiswwffref).equals("") == false) { 
_sig = "WWFF";
_siginfo = _recalled_hiswwffref;
 }else if((_recalled_his_siota_ref).equals("") == false) { 
_sig = "SIOTA";
_siginfo = _recalled_his_siota_ref;
 };
 };
if ((mostCurrent._main._adif_sig_option).equals("SW")) { 
if ((_recalled_his_siota_ref).equals("") == false) { 
_sig = "SIOTA";
_siginfo = _recalled_his_siota_ref;
 }else if((_recalled_hiswwffref).equals("") == false) { 
_sig = "WWFF";
_siginfo = _recalled_hiswwffref;
 };
 };
_my_sig = "";
_my_siginfo = "";
// The same option codes are used for the station's own MY_SIG pair.
if ((mostCurrent._main._adif_my_sig_option).equals("XX")) { 
_my_sig = "";
_my_siginfo = "";
 };
if ((mostCurrent._main._adif_my_sig_option).equals("WX")) { 
if ((_recalled_mywwffref).equals("") == false) { 
_my_sig = "WWFF";
_my_siginfo = _recalled_mywwffref;
 };
 };
if ((mostCurrent._main._adif_my_sig_option).equals("SX")) { 
if ((_recalled_my_siota_ref).equals("") == false) { 
_my_sig = "SIOTA";
_my_siginfo = _recalled_my_siota_ref;
 };
 };
if ((mostCurrent._main._adif_my_sig_option).equals("WS")) { 
if ((_recalled_mywwffref).equals("") == false) { 
_my_sig = "WWFF";
_my_siginfo = _recalled_mywwffref;
 }else if((_recalled_my_siota_ref).equals("") == false) { 
_my_sig = "SIOTA";
_my_siginfo = _recalled_my_siota_ref;
 };
 };
if ((mostCurrent._main._adif_my_sig_option).equals("SW")) { 
if ((_recalled_my_siota_ref).equals("") == false) { 
_my_sig = "SIOTA";
_my_siginfo = _recalled_my_siota_ref;
 }else if((_recalled_mywwffref).equals("") == false) { 
_my_sig = "WWFF";
_my_siginfo = _recalled_mywwffref;
 };
 };
_new_his_freq = "";
_new_his_freq = _recalled_freq;
// _recalled_freq must not be empty here, or substring throws. A leading dot gets a zero, so ".475"
// becomes "0.475".
if ((_new_his_freq.substring((int) (0),(int) (1))).equals(".")) { 
_new_his_freq = "0"+_new_his_freq;
 };
_adifline.Initialize();
// _recalled_utc_log_time must have at least 8 characters. The first 8 are the date and the rest is
// the time, so "YYYYMMDDHHMM" gives an 8-character QSO_DATE and a 4-character TIME_ON. Each ADIF
// length prefix must match the number of characters that follow it.
_adifline.Append("<QSO_DATE:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (0),(int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (0),(int) (8)));
_adifline.Append(" ");
_adifline.Append("<TIME_ON:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (8)));
_adifline.Append(" ");
// TIME_OFF is written with the same value as TIME_ON.
_adifline.Append("<TIME_OFF:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (8)));
_adifline.Append(" ");
_adifline.Append("<CALL:"+BA.NumberToString(_recalled_his_call.length())+">"+_recalled_his_call);
_adifline.Append(" ");
_adifline.Append("<FREQ:"+BA.NumberToString(_new_his_freq.length())+">"+_new_his_freq);
_adifline.Append(" ");
_adifline.Append("<BAND:"+BA.NumberToString(_recalled_my_band.length())+">"+_recalled_my_band);
_adifline.Append(" ");
_adifline.Append("<MODE:"+BA.NumberToString(_recalled_mode.length())+">"+_recalled_mode);
if ((_recalled_his_name).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<NAME:"+BA.NumberToString(_recalled_his_name.length())+">"+_recalled_his_name);
 };
if ((_recalled_adif_his_qth).equals("") == false) { 
_adifline.Append(" ");
// The length is taken from the trimmed value because the trimmed value is what gets written. Any
// change to the data has to be applied to both.
_adifline.Append("<QTH:"+BA.NumberToString(_recalled_adif_his_qth.trim().length())+">"+_recalled_adif_his_qth.trim());
 };
if ((_recalled_adif_comment).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<COMMENT:"+BA.NumberToString(_recalled_adif_comment.length())+">"+_recalled_adif_comment);
 };
if ((_recalled_my_call).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<OPERATOR:"+BA.NumberToString(_recalled_my_call.length())+">"+_recalled_my_call);
 };
if ((_recalled_stationcall).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<STATION_CALLSIGN:"+BA.NumberToString(_recalled_stationcall.length())+">"+_recalled_stationcall);
 };
if ((_recalled_rfpower).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<TX_PWR:"+BA.NumberToString(_recalled_rfpower.length())+">"+_recalled_rfpower);
 };
if ((_recalled_rs_sent).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<RST_SENT:"+BA.NumberToString(_recalled_rs_sent.length())+">"+_recalled_rs_sent);
 };
if ((_recalled_rs_received).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<RST_RCVD:"+BA.NumberToString(_recalled_rs_received.length())+">"+_recalled_rs_received);
 };
if ((_recalled_myradio).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<MY_RIG:"+BA.NumberToString(_recalled_myradio.length())+">"+_recalled_myradio);
 };
if ((_recalled_my_antenna).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<MY_ANTENNA:"+BA.NumberToString(_recalled_my_antenna.length())+">"+_recalled_my_antenna);
 };
if ((_recalled_hissotaref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<SOTA_REF:"+BA.NumberToString(_recalled_hissotaref.length())+">"+_recalled_hissotaref);
 };
// This field depends on the activation type, not on whether the SOTA ref is non-empty.
if ((_recalled_activation_type).equals("SOTA activation")) { 
_adifline.Append(" ");
_adifline.Append("<MY_SOTA_REF:"+BA.NumberToString(_recalled_mysotaref.length())+">"+_recalled_mysotaref);
 };
// SIG and SIG_INFO are written together or not at all.
if ((_sig).equals("") == false && (_siginfo).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<SIG:"+BA.NumberToString(_sig.length())+">"+_sig);
_adifline.Append(" ");
_adifline.Append("<SIG_INFO:"+BA.NumberToString(_siginfo.length())+">"+_siginfo);
 };
if ((_my_sig).equals("") == false && (_my_siginfo).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<MY_SIG:"+BA.NumberToString(_my_sig.length())+">"+_my_sig);
_adifline.Append(" ");
_adifline.Append("<MY_SIG_INFO:"+BA.NumberToString(_my_siginfo.length())+">"+_my_siginfo);
 };
if ((_recalled_hiswwffref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<WWFF_REF:"+BA.NumberToString(_recalled_hiswwffref.length())+">"+_recalled_hiswwffref);
 };
if ((_recalled_mywwffref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<MY_WWFF_REF:"+BA.NumberToString(_recalled_mywwffref.length())+">"+_recalled_mywwffref);
 };
if ((_recalled_his_pota_ref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<POTA_REF:"+BA.NumberToString(_recalled_his_pota_ref.length())+">"+_recalled_his_pota_ref);
 };
if ((_recalled_qslmsg).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<QSLMSG:"+BA.NumberToString(_recalled_qslmsg.length())+">"+_recalled_qslmsg);
 };
if ((_my_loc_to_report).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<MY_GRIDSQUARE:"+BA.NumberToString(_my_loc_to_report.length())+">"+_my_loc_to_report);
 };
if ((_recalled_his_gridsquare).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<GRIDSQUARE:"+BA.NumberToString(_recalled_his_gridsquare.length())+">"+_recalled_his_gridsquare);
 };
// These fields are gated on the numeric latitude and longitude being non-zero, but the text
// written comes from the string fields that the earlier helper filled.
if (_recalled_my_lat_double!=0) { 
_adifline.Append(" ");
_adifline.Append("<MY_LAT:"+BA.NumberToString(_recalled_adif_my_lat.length())+">"+_recalled_adif_my_lat);
 };
if (_recalled_my_lon_double!=0) { 
_adifline.Append(" ");
_adifline.Append("<MY_LON:"+BA.NumberToString(_recalled_adif_my_lon.length())+">"+_recalled_adif_my_lon);
 };
if ((_recalled_adif_his_lat).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<LAT:"+BA.NumberToString(_recalled_adif_his_lat.length())+">"+_recalled_adif_his_lat);
 };
if ((_recalled_adif_his_lon).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<LON:"+BA.NumberToString(_recalled_adif_his_lon.length())+">"+_recalled_adif_his_lon);
 };
if ((_recalled_adif_notes).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<NOTES:"+BA.NumberToString(_recalled_adif_notes.length())+">"+_recalled_adif_notes);
 };
// The radio value is written a second time under this application field.
if ((_recalled_myradio).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_EQF_TRACK:"+BA.NumberToString(_recalled_myradio.length())+">"+_recalled_myradio);
 };
// Application-specific string fields (":S" type indicator)
if ((_recalled_hiswwffref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_WWFF:"+BA.NumberToString(_recalled_hiswwffref.length())+":S"+">"+_recalled_hiswwffref);
 };
if ((_recalled_mywwffref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_MY_WWFF:"+BA.NumberToString(_recalled_mywwffref.length())+":S"+">"+_recalled_mywwffref);
 };
if ((_recalled_his_vkshireref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_VKSHIRE:"+BA.NumberToString(_recalled_his_vkshireref.length())+":S"+">"+_recalled_his_vkshireref);
 };
if ((_recalled_my_vkshireref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_MYVKSHIRE:"+BA.NumberToString(_recalled_my_vkshireref.length())+":S"+">"+_recalled_my_vkshireref);
 };
if ((_recalled_his_hema_ref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_HEMA:"+BA.NumberToString(_recalled_his_hema_ref.length())+":S"+">"+_recalled_his_hema_ref);
 };
if ((_recalled_my_hema_ref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_MY_HEMA:"+BA.NumberToString(_recalled_my_hema_ref.length())+":S"+">"+_recalled_my_hema_ref);
 };
if ((_recalled_his_siota_ref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_SIOTA:"+BA.NumberToString(_recalled_his_siota_ref.length())+":S"+">"+_recalled_his_siota_ref);
 };
if ((_recalled_my_siota_ref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_MY_SIOTA:"+BA.NumberToString(_recalled_my_siota_ref.length())+":S"+">"+_recalled_my_siota_ref);
 };
if ((_recalled_his_llota_ref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_LLOTA:"+BA.NumberToString(_recalled_his_llota_ref.length())+":S"+">"+_recalled_his_llota_ref);
 };
if ((_recalled_my_llota_ref).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_VKPORTALOG_MY_LLOTA:"+BA.NumberToString(_recalled_my_llota_ref.length())+":S"+">"+_recalled_my_llota_ref);
 };
if ((_refs_hwo_sig).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_LOG4OM_QSO_AWARDS:"+BA.NumberToString(_refs_hwo_sig.length())+">"+_refs_hwo_sig);
 };
_adifline.Append(" ");
_adifline.Append("<EOR>");
// A record is one line. A carriage return is added before the line ending that WriteLine itself
// writes.
_new_adif_file.WriteLine(BA.ObjectToString(_adifline)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
// The return value is always empty. The output goes only to _new_adif_file.
return "";
}
}
