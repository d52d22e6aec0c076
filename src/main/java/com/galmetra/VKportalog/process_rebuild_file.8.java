package com.galmetra.VKportalog;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Holds the recalled fields of a single QSO as static state shared by the write methods. Each
 * write reads whatever values are present at call time.
 */
public class process_rebuild_file {
    private static process_rebuild_file mostCurrent = new process_rebuild_file();
    public static File.TextWriterWrapper _new_csv_output_file = null;
    public static File.TextWriterWrapper _sota_adif_info_file = null;
    public static File.TextWriterWrapper _recalled_siota_adif_file = null;
    /**
     * The log date is used both as the subdirectory under VKportalog and as part of the SIOTA file
     * prefix, so it must be valid as a folder name.
     */
    public static String _prf_log_date = "";
    public static String _recalled_utc_log_time = "";
    public static String _recalled_his_call = "";
    public static String _recalled_freq = "";
    public static String _recalled_my_band = "";
    public static String _recalled_activation_type = "";
    public static String _recalled_hissotaref = "";
    public static String _recalled_hiswwffref = "";
    public static String _recalled_mode = "";
    public static String _recalled_rfpower = "";
    public static String _recalled_his_name = "";
    public static String _recalled_his_qth = "";
    public static String _recalled_rs_sent = "";
    public static String _recalled_rs_received = "";
    public static String _recalled_myradio = "";
    public static String _recalled_my_antenna = "";
    public static double _recalled_my_lat_double = 0;
    public static double _recalled_my_lon_double = 0;
    public static String _recalled_mysotaref = "";
    public static String _recalled_mywwffref = "";
    public static String _recalled_his_pota_ref = "";
    public static String _recalled_my_locator = "";
    public static String _recalled_my_locator_78 = "";
    public static String _recalled_his_gridsquare = "";
    public static String _recalled_qslmsg = "";
    public static String _recalled_my_call = "";
    public static String _recalled_siota_log_file_prefix = "";
    public static String _recalled_stationcall = "";
    public static String _recalled_utc_date_sota = "";
    public static String _recalled_utc_time_sota = "";
    public static String _recalled_qsonotes = "";
    public static String _recalled_my_hema_ref = "";
    public static String _recalled_his_hema_ref = "";
    public static String _recalled_my_siota_ref = "";
    public static String _recalled_his_siota_ref = "";
    public static String _recalled_my_llota_ref = "";
    public static String _recalled_his_llota_ref = "";
    public static String _recalled_his_lat = "";
    public static String _recalled_his_lon = "";
    public static String _prf_log_file_prefix = "";
    public static String _recalled_my_vkshireref = "";
    public static String _recalled_his_vkshireref = "";
    public static boolean _recalled_wwff_activation = false;
    public static boolean _recalled_vk_shire_activation = false;
    /**
     * Set only by the CSV write, to the byte size of the CSV file after the latest record.
     */
    public static int _new_all_csv_filesize = 0;
    public static boolean _siota_toast_shown = false;
/**
 * Appends the current recalled QSO as one CSV line, then records the resulting file size. Every
 * value comes from the static fields, so they must already hold the QSO to be written.
 */
public static String _write_csv_output_file(BA ba) throws Exception{
_check_csv_output_file(ba);
// Opened in append mode, so each call adds one record and never rewrites earlier ones. The
// my_locator and my_locator_78 values are joined into a single column. WriteLine adds its own line
// feed after the trailing CR, so lines end CR LF.
mostCurrent._new_csv_output_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._prf_log_file_prefix+"_new_csv_output.csv",anywheresoftware.b4a.keywords.Common.True).getObject()));
 // one record per QSO, every field in double quotes, line ends with CR
_new_csv_output_file.WriteLine(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_utc_date_sota+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_utc_time_sota+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_call+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_rs_sent+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_rs_received+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_name+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_qth+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_hissotaref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_hiswwffref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_vkshireref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_freq+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_band+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_mode+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_rfpower+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_qsonotes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_call+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_stationcall+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_activation_type+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.ObjectToString(_recalled_wwff_activation)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.ObjectToString(_recalled_vk_shire_activation)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_mysotaref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_mywwffref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_vkshireref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_myradio+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.NumberToString(_recalled_my_lat_double)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.NumberToString(_recalled_my_lon_double)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_locator+_recalled_my_locator_78+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_gridsquare+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_qslmsg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_antenna+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_hema_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_hema_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_siota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_siota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_lat+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_lon+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_pota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_llota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_llota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_new_csv_output_file.Close();
// Measured after Close, so the size includes the line just written. It is stored in bytes as an
// int.
_new_all_csv_filesize = (int) (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._prf_log_file_prefix+"_new_csv_output.csv"));
return "";
}
/**
 * Appends one SIOTA ADIF record, built from the recalled fields, to the dated main file and its
 * backup. Each file gets a header first if it does not exist yet. All inputs are static fields, so
 * the caller must set them before calling.
 */
public static String  _write_siota_adif(BA _ba) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _recalled_siota_sb = null;
anywheresoftware.b4a.keywords.Common.LogImpl("642532865","PRF 821 - start of write_SIOTA_ADIF sub ",0);
// The toast appears only on the first SIOTA write. This class never clears the flag afterwards.
if (_siota_toast_shown==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._toast_text = "Writing SiOTA file";
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba.processBA!=null?_ba.processBA:_ba,(Object)(mostCurrent._main.getObject()),"show_toast_message");
_siota_toast_shown = anywheresoftware.b4a.keywords.Common.True;
 };
_recalled_siota_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_recalled_siota_sb.Initialize();
// This prefix names both the main and backup SIOTA files, in the form <call filename>@<own SIOTA
// ref>_<log date>. A change in either reference or date starts a new file with a new header.
_recalled_siota_log_file_prefix = mostCurrent._main._my_call_filename+"@"+_recalled_my_siota_ref+"_"+_prf_log_date;
anywheresoftware.b4a.keywords.Common.LogImpl("642532883","PRF 838 recalled_SIOTA_log_file_prefix = #"+_recalled_siota_log_file_prefix+"#",0);
 // a new log file starts with the ADIF header
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi")==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_siota_adif_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.True).getObject()));
_recalled_siota_adif_file.WriteLine("www.vk0xyz.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
// The counts 5 and 22 in these header tags are fixed by hand and must equal the character length
// of the literal text after them. Editing that text without changing the count breaks ADIF
// parsing. PROGRAMVERSION computes its count from the string instead.
_recalled_siota_adif_file.WriteLine("<ADIF_VER:5>3.1.4"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.WriteLine("<PROGRAMID:22>VK0XYZ - VK port-a-log"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.WriteLine("<PROGRAMVERSION:"+BA.NumberToString(mostCurrent._main._logger_version.length())+">"+mostCurrent._main._logger_version+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.WriteLine("<EOH>"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.Close();
 };
 // same header for the backup copy
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_recalled_siota_log_file_prefix+"_bak.adi")==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_siota_adif_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_recalled_siota_log_file_prefix+"_bak.adi",anywheresoftware.b4a.keywords.Common.True).getObject()));
_recalled_siota_adif_file.WriteLine("www.vk0xyz.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.WriteLine("<ADIF_VER:5>3.1.4"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.WriteLine("<PROGRAMID:22>VK0XYZ - VK port-a-log"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.WriteLine("<PROGRAMVERSION:"+BA.NumberToString(mostCurrent._main._logger_version.length())+">"+mostCurrent._main._logger_version+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.WriteLine("<EOH>"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.Close();
 };
 // ADIF record: first 8 chars of the UTC log time are the date, the rest the time
_recalled_siota_sb.Append("<QSO_DATE:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (0),(int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (0),(int) (8)));
_recalled_siota_sb.Append(" <TIME_ON:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (8)));
_recalled_siota_sb.Append(" <CALL:"+BA.NumberToString(_recalled_his_call.length())+">"+_recalled_his_call);
_recalled_siota_sb.Append(" <BAND:"+BA.NumberToString(_recalled_my_band.length())+">"+_recalled_my_band);
_recalled_siota_sb.Append(" <MODE:"+BA.NumberToString(_recalled_mode.length())+">"+_recalled_mode);
_recalled_siota_sb.Append(" <OPERATOR:"+BA.NumberToString(_recalled_my_call.length())+">"+_recalled_my_call);
_recalled_siota_sb.Append(" <STATION_CALLSIGN:"+BA.NumberToString(_recalled_stationcall.length())+">"+_recalled_stationcall);
// MY_SIG is written on every record, even when the own reference is empty, which gives
// <MY_SIG_INFO:0>. The 5 matches "SIOTA", and the following space only separates tags.
_recalled_siota_sb.Append(" <MY_SIG:5>SIOTA "+"<MY_SIG_INFO:"+BA.NumberToString(_recalled_my_siota_ref.length())+">"+_recalled_my_siota_ref);
// The other station's SIG pair is added only when a reference is known, so records without one
// carry no SIG tags.
if ((_recalled_his_siota_ref).equals("") == false) { 
_recalled_siota_sb.Append(" <SIG:5>SIOTA "+"<SIG_INFO:"+BA.NumberToString(_recalled_his_siota_ref.length())+">"+_recalled_his_siota_ref);
 };
_recalled_siota_sb.Append(" <EOR>");
_recalled_siota_adif_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.True).getObject()));
_recalled_siota_adif_file.WriteLine(BA.ObjectToString(_recalled_siota_sb)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.Close();
// After each append, the whole current main file is copied to the internal directory, so that copy
// tracks the main file rather than collecting records itself.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi");
 };
// The backup gets the same StringBuilder text as the main file, so both hold identical records.
// Only the header step differs, because each file is checked on its own.
_recalled_siota_adif_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_recalled_siota_log_file_prefix+"_bak.adi",anywheresoftware.b4a.keywords.Common.True).getObject()));
_recalled_siota_adif_file.WriteLine(BA.ObjectToString(_recalled_siota_sb)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.Close();
return "";
}
/**
 * Keeps the explanatory text file in step with the SOTA ADIF file for this log. If that file
 * exists, the info text is rewritten in full. If it does not, any old info text is deleted. If
 * neither file exists, nothing happens.
 */
public static String  _write_sota_adif_info_file(BA _ba) throws Exception{
 // the info file is only kept while a SOTA ADIF file exists for this log
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF.adi")) { 
// Append is False, so repeated calls replace the text instead of stacking copies of it.
_sota_adif_info_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA ADIF file info.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_sota_adif_info_file.WriteLine("The SOTA v2 csv files are being replaced with ADIF files to allow for additional SOTAdata functionality."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
// The file names quoted here must match the names used for the SOTA files, or the text points at
// files that do not exist.
_sota_adif_info_file.WriteLine("The SOTA ADIF file, "+_prf_log_file_prefix+"_SOTA_ADIF.adi, has all SOTA QSO details within."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine("The SOTA ADIF file, "+_prf_log_file_prefix+"_SOTA_ADIF.adi, is the prefered file for upload to SOTAdata."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine("The SOTA SCV file, "+_prf_log_file_prefix+"_SOTA.csv, is available here purely for sentimental reasons."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine("Questions? Please email support@vk0xyz.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine("73 - Alex VK0XYZ"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
// This writes a final line holding only the CR terminator.
_sota_adif_info_file.WriteLine(""+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.Close();
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA ADIF file info.txt")) { 
// Reached only when no SOTA ADIF file exists, so a stale info file is not left behind for a log
// without one.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA ADIF file info.txt");
 };
return "";
}
}
