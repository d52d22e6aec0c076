package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Holds one recalled QSO in static fields that every writer below reads. Callers must fill these
 * fields before calling a writer, and a writer may change them (grid squares are cut to 6
 * characters).
 */
public class process_rebuild_file {
private static process_rebuild_file mostCurrent = new process_rebuild_file();

public static File.TextWriterWrapper _new_vk1ma_csv_file = null;
public static File.TextWriterWrapper _new_sota_combined_file = null;
public static File.TextWriterWrapper _sotav2combined_info_file = null;
public static File.TextWriterWrapper _recalled_sota_adif_file = null;
public static String _prf_log_date = "";
public static String _recalled_utc_log_time = "";
public static String _recalled_his_call = "";
public static String _recalled_freq = "";
public static String _recalled_my_band = "";
public static String _recalled_hissotaref = "";
public static String _recalled_hiswwffref = "";
public static String _recalled_adif_comment = "";
public static String _recalled_mode = "";
public static String _recalled_his_name = "";
public static String _recalled_rs_sent = "";
public static String _recalled_rs_received = "";
public static double _recalled_my_lat_double = 0;
public static double _recalled_my_lon_double = 0;
public static String _recalled_mysotaref = "";
public static String _recalled_his_pota_ref = "";
public static String _recalled_my_locator = "";
public static String _recalled_his_gridsquare = "";
public static String _recalled_my_call = "";
public static String _recalled_stationcall = "";
public static String _recalled_utc_date_sota = "";
public static String _recalled_utc_time_sota = "";
public static String _recalled_sota_mode = "";
public static String _recalled_qsonotes = "";
public static String _recalled_adif_my_lat = "";
public static String _recalled_adif_my_lon = "";
public static String _recalled_adif_his_lat = "";
public static String _recalled_adif_his_lon = "";
public static String _prf_log_file_prefix = "";
public static String _recalled_adif_his_qth = "";
public static String _recalled_csv_his_qth = "";
public static String _recalled_sotacsvnotesfield = "";
public static String _recalled_sota_adif_comments_field = "";
/**
 * Appends the current QSO as one ADIF record to prefix_new_SOTA_ADIF.adi in the app's external
 * directory. The log time must be at least 8 characters long, or the substring calls throw.
 */
public static String _write_sota_adif_log(BA ba) throws Exception{
mostCurrent._main._toast_text = "Writing SOTA ADIF file";
Common.CallSubNew(ba.processBA==null ? ba : ba.processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
// Both helpers run before the record is built. The comment field they prepare is read near the end
// of this method.
_check_for_sota_adif_file(ba);
_make_sota_adif_comments_field(ba);
StringBuilderWrapper _adif_line = new StringBuilderWrapper();
_adif_line.Initialize();
// The log time holds the date in its first 8 characters and the time after them.
_adif_line.Append("<QSO_DATE:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (0),(int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (0),(int) (8)));
// TIME_ON takes everything after the first 8 characters. A 12-character log time gives an
// 8-character date and a 4-character time.
_adif_line.Append(" <TIME_ON:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (8)));
// Each ADIF field is written as <NAME:length>value, with the length taken from the value itself.
// For example, the value 20m is written as <BAND:3>20m.
_adif_line.Append(" <CALL:"+BA.NumberToString(_recalled_his_call.length())+">"+_recalled_his_call);
_adif_line.Append(" <BAND:"+BA.NumberToString(_recalled_my_band.length())+">"+_recalled_my_band);
_adif_line.Append(" <MODE:"+BA.NumberToString(_recalled_mode.length())+">"+_recalled_mode);
_adif_line.Append(" <OPERATOR:"+BA.NumberToString(_recalled_my_call.length())+">"+_recalled_my_call);
_adif_line.Append(" <STATION_CALLSIGN:"+BA.NumberToString(_recalled_stationcall.length())+">"+_recalled_stationcall);
if ((_recalled_mysotaref).equals("") == false) { 
_adif_line.Append(" <MY_SOTA_REF:"+BA.NumberToString(_recalled_mysotaref.length())+">"+_recalled_mysotaref);
 };
if ((_recalled_hissotaref).equals("") == false) { 
_adif_line.Append(" <SOTA_REF:"+BA.NumberToString(_recalled_hissotaref.length())+">"+_recalled_hissotaref);
 };
// My own position is only written when there is no SOTA reference of mine.
if ((_recalled_mysotaref).equals("") == true) { 
// A latitude or longitude of exactly 0 counts as absent, so that coordinate is left out.
if (_recalled_my_lat_double!=0) { 
_adif_line.Append(" <MY_LAT:"+BA.NumberToString(_recalled_adif_my_lat.length())+">"+_recalled_adif_my_lat);
 };
if (_recalled_my_lon_double!=0) { 
_adif_line.Append(" <MY_LON:"+BA.NumberToString(_recalled_adif_my_lon.length())+">"+_recalled_adif_my_lon);
 };
 };
if ((_recalled_adif_his_lat).equals("") == false) { 
_adif_line.Append(" <LAT:"+BA.NumberToString(_recalled_adif_his_lat.length())+">"+_recalled_adif_his_lat);
 };
if ((_recalled_adif_his_lon).equals("") == false) { 
_adif_line.Append(" <LON:"+BA.NumberToString(_recalled_adif_his_lon.length())+">"+_recalled_adif_his_lon);
 };
// Grid squares are cut to 6 characters.
if ((_recalled_his_gridsquare).equals("") == false) { 
if (_recalled_his_gridsquare.length()>6) { 
// The static field itself is shortened, so any writer that runs later for this QSO also sees the
// 6-character value.
_recalled_his_gridsquare = _recalled_his_gridsquare.substring((int) (0),(int) (6));
 };
_adif_line.Append(" <GRIDSQUARE:"+BA.NumberToString(_recalled_his_gridsquare.length())+">"+_recalled_his_gridsquare);
 };
if ((_recalled_my_locator).equals("") == false) { 
if (_recalled_my_locator.length()>6) { 
_recalled_my_locator = _recalled_my_locator.substring((int) (0),(int) (6));
 };
_adif_line.Append(" <MY_GRIDSQUARE:"+BA.NumberToString(_recalled_my_locator.length())+">"+_recalled_my_locator);
 };
if ((_recalled_his_pota_ref).equals("") == false) { 
_adif_line.Append(" <POTA_REF:"+BA.NumberToString(_recalled_his_pota_ref.length())+">"+_recalled_his_pota_ref);
 };
if ((_recalled_hiswwffref).equals("") == false) { 
_adif_line.Append(" <WWFF_REF:"+BA.NumberToString(_recalled_hiswwffref.length())+">"+_recalled_hiswwffref);
 };
if ((_recalled_sota_adif_comments_field).equals("") == false) { 
_adif_line.Append(" <COMMENT:"+BA.NumberToString(_recalled_sota_adif_comments_field.length())+">"+_recalled_sota_adif_comments_field);
 };
_adif_line.Append(" <EOR>");
// Opened in append mode, so each call adds one record. The writer is opened and closed again for
// every record.
_recalled_sota_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi",anywheresoftware.b4a.keywords.Common.True).getObject());
// Chr(13) comes before the line break that WriteLine adds, so the record ends with a carriage
// return and then that line break.
_recalled_sota_adif_file.WriteLine(BA.ObjectToString(_adif_line)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_recalled_sota_adif_file.Close();
return "";
}
/**
 * Appends one SOTA V2 row: V2, station call, my ref, date, time, frequency with MHz added, mode,
 * his call, his ref, notes. Values are joined with bare commas and are not quoted.
 */
public static String _write_sota_combined_log(BA ba) throws Exception{
_new_sota_combined_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_NEWcombined.csv",anywheresoftware.b4a.keywords.Common.True).getObject());
_new_sota_combined_file.WriteLine("V2,"+_recalled_stationcall+","+_recalled_mysotaref+","+_recalled_utc_date_sota+","+_recalled_utc_time_sota+","+_recalled_freq+"MHz,"+_recalled_sota_mode+","+_recalled_his_call+","+_recalled_hissotaref+","+_recalled_sotacsvnotesfield+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_new_sota_combined_file.Close();
return "";
}
public static String _write_sotav2combined_info_file(BA ba) throws Exception{
// Write the info file when a SOTA csv exists, otherwise remove any stale one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA.csv")) { 
// Append is False, so every rebuild rewrites the info file and the text is never repeated.
_sotav2combined_info_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA file info.txt",anywheresoftware.b4a.keywords.Common.False).getObject());
_sotav2combined_info_file.WriteLine("SOTA activator and SOTA chaser files have been replaced with a single SOTA v2 csv file."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_sotav2combined_info_file.WriteLine("Only one file upload is required for chaser, activator and S2S QSOs."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_sotav2combined_info_file.WriteLine(""+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_sotav2combined_info_file.WriteLine("The SOTA v2 csv file, "+_prf_log_file_prefix+"_SOTA.csv, has all SOTA QSO details within."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_sotav2combined_info_file.WriteLine(""+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_sotav2combined_info_file.WriteLine("Questions? Please email support@logapp.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_sotav2combined_info_file.WriteLine("73 - Sam N0CALL"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_sotav2combined_info_file.Close();
 }else {
// The file is deleted only if it exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA file info.txt")) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA file info.txt");
 };
 };
return "";
}
/**
 * Writes one row of quoted fields. This method neither opens nor closes the writer, so it must
 * already be open when it is called.
 */
public static String _write_vk1ma_csv(BA ba) throws Exception{
_check_vk1ma_csv_file(ba);
// Build his QTH text from whichever of QTH, SOTA ref and WWFF ref are present.
if ((_recalled_adif_his_qth).equals("") && (_recalled_hissotaref).equals("") && (_recalled_hiswwffref).equals("")) { 
// The eight conditions cover every mix of empty and non-empty values, and only one of them can
// match. Present parts are joined with ", " in the order QTH, SOTA ref, WWFF ref. For example, a
// QTH and a WWFF ref with no SOTA ref give "QTH, WWFFref".
_recalled_csv_his_qth = "?";
 };
if ((_recalled_adif_his_qth).equals("") == false && (_recalled_hissotaref).equals("") == true && (_recalled_hiswwffref).equals("") == true) { 
_recalled_csv_his_qth = _recalled_adif_his_qth;
 };
if ((_recalled_adif_his_qth).equals("") == false && (_recalled_hissotaref).equals("") == false && (_recalled_hiswwffref).equals("") == true) { 
_recalled_csv_his_qth = _recalled_adif_his_qth+", "+_recalled_hissotaref;
 };
if ((_recalled_adif_his_qth).equals("") == false && (_recalled_hissotaref).equals("") == true && (_recalled_hiswwffref).equals("") == false) { 
_recalled_csv_his_qth = _recalled_adif_his_qth+", "+_recalled_hiswwffref;
 };
if ((_recalled_adif_his_qth).equals("") == false && (_recalled_hissotaref).equals("") == false && (_recalled_hiswwffref).equals("") == false) { 
_recalled_csv_his_qth = _recalled_adif_his_qth+", "+_recalled_hissotaref+", "+_recalled_hiswwffref;
 };
if ((_recalled_adif_his_qth).equals("") && (_recalled_hissotaref).equals("") == false && (_recalled_hiswwffref).equals("")) { 
_recalled_csv_his_qth = _recalled_hissotaref;
 };
if ((_recalled_adif_his_qth).equals("") && (_recalled_hissotaref).equals("") && (_recalled_hiswwffref).equals("") == false) { 
_recalled_csv_his_qth = _recalled_hiswwffref;
 };
if ((_recalled_adif_his_qth).equals("") && (_recalled_hissotaref).equals("") == false && (_recalled_hiswwffref).equals("") == false) { 
_recalled_csv_his_qth = _recalled_hissotaref+", "+_recalled_hiswwffref;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("642860556","PRF 486 recalled_Freq = "+_recalled_freq,0);
anywheresoftware.b4a.keywords.Common.LogImpl("642860557","PRF 487 recalled_mode = "+_recalled_mode,0);
// The leading comma leaves the first column empty. Every value is wrapped in Chr(34) double
// quotes. The ADIF comment, his QTH and the QSO notes all share the last quoted column.
_new_vk1ma_csv_file.WriteLine(","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_utc_date_sota+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_utc_time_sota+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_freq+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_mode+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_his_call+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_his_name+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_rs_sent+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_rs_received+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_adif_comment+", His QTH = "+_recalled_csv_his_qth+", "+_recalled_qsonotes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
return "";
}
}
