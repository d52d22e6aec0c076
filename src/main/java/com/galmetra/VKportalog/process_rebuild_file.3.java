package com.galmetra.VKportalog;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class process_rebuild_file {

private static process_rebuild_file mostCurrent = new process_rebuild_file();

/**
 * Used as the dated subfolder name under VKportalog and VKportalog/backup.
 */
public static String _prf_log_date = "";
public static String _recalled_mysotaref = "";
public static String _recalled_mywwffref = "";
public static String _refs_for_adif_notes = "";
public static String _recalled_my_hema_ref = "";
public static String _recalled_my_siota_ref = "";
/**
 * Prefix for every working, output and backup file name. It and _prf_log_date must be set before
 * any sub here is called.
 */
public static String _prf_log_file_prefix = "";
public static String _recalled_my_vkshireref = "";
public static int _new_all_csv_filesize = 0;

/**
 * Mirrors the working files in the app's safe directory into backup/<_prf_log_date>. When a source
 * is missing, the matching backup is deleted so no stale backup from an earlier run survives.
 */
public static String  _make_backup_output_files(BA ba) throws Exception{
Common.LogImpl("642729473","PRF 1022 sub make_backup_output_files",0);
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_NEWcombined.csv")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_NEWcombined.csv",Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_bak.csv");
 }else {
if (Common.File.Exists(Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_bak.csv")) { 
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_bak.csv");
 };
 };
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi",Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF_bak.adi");
 }else {
if (Common.File.Exists(Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF_bak.adi")) { 
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF_bak.adi");
 };
 };
// The SOTA files above are tested with Exists, so an empty one is still copied. These files are
// tested with Size > 0, so a zero-length file is treated like a missing one and its backup is
// removed.
if (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_newADIF.adi")>0) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_newADIF.adi",Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_bak.adi");
 }else {
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_bak.adi");
 };
if (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_VK1MA_csv.csv")>0) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_VK1MA_csv.csv",Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_bak.csv");
 }else {
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_bak.csv");
 };
if (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_csv_output.csv")>0) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_csv_output.csv",Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_all_bak.csv");
 }else {
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_prf_log_file_prefix+"_all_bak.csv");
 };
// Copy-then-delete acts as a rename. The delete comes second so the only copy is not lost if the
// copy throws.
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_853.txt")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_853.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+".txt");
Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_853.txt");
 };
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_903.txt")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_903.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_903.txt");
Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_903.txt");
 };
// The rebuild_1100 source is copied to two names and deliberately left in place, unlike the 853
// and 903 files. make_output_files checks for it again and copies it to _1100.txt a second time.
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_bak_1100.txt");
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_1100.txt");
 };
return "";
}
/**
 * Publishes the working files to VKportalog/<_prf_log_date> under both the root external and
 * internal directories. A missing or empty source deletes the published copies, so the outputs
 * always match the current working files.
 */
public static String  _make_output_files(BA ba) throws Exception{
Common.LogImpl("642663937","PRF 939 Sub make_output_files",0);
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_NEWcombined.csv")) { 
mostCurrent._main._toast_text /*String*/  = "Writing SOTA csv file";
// show_toast_message runs in main, called from the process context when there is one
Common.CallSubNew(ba.processBA == null ? ba : ba.processBA,mostCurrent._main.getObject(),"show_toast_message");
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_NEWcombined.csv",Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA.csv");
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_NEWcombined.csv",Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA.csv");
 }else {
if (Common.File.Exists(Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA.csv")) { 
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA.csv");
 };
if (Common.File.Exists(Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA.csv")) { 
Common.File.Delete(Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA.csv");
 };
 };
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi",Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF.adi");
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi",Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF.adi");
Common.LogImpl("642663959","PRF 955 file copy "+_prf_log_file_prefix+"_SOTA_ADIF.adi",0);
 }else {
if (Common.File.Exists(Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF.adi")) { 
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF.adi");
 };
Common.LogImpl("642663962","PRF 958 file delete File.DirRootExternal & /VKportalog/ & PRF_log_date,PRF_log_file_prefix&_SOTA_ADIF.adi",0);
if (Common.File.Exists(Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF.adi")) { 
Common.File.Delete(Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF.adi");
 };
Common.LogImpl("642663964","PRF 960 file delete File.DirInternal & /VKportalog/ & PRF_log_date,PRF_log_file_prefix&_SOTA_ADIF.adi",0);
 };
Common.LogImpl("642663967","PRF 963 File.Size _newADIF.adi = "+BA.NumberToString(Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_newADIF.adi")),0);
if (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_newADIF.adi")>0) { 
// The folder toast is shown before the "Writing ADIF file" toast, and only when post-QSO entry is
// enabled.
if (mostCurrent._main._post_qso_entry_enabled) { 
mostCurrent._main._toast_text /*String*/  = "File output folder: VKportalog/"+mostCurrent._main._post_qso_output_folder_name /*String*/ ;
Common.CallSubNew(ba.processBA == null ? ba : ba.processBA,mostCurrent._main.getObject(),"show_toast_message");
 };
mostCurrent._main._toast_text /*String*/  = "Writing ADIF file";
Common.CallSubNew(ba.processBA == null ? ba : ba.processBA,mostCurrent._main.getObject(),"show_toast_message");
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_newADIF.adi",Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+".adi");
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_newADIF.adi",Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+".adi");
 }else {
mostCurrent._main._toast_text /*String*/  = "Deleting ADIF file";
Common.CallSubNew(ba.processBA == null ? ba : ba.processBA,mostCurrent._main.getObject(),"show_toast_message");
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+".adi");
Common.File.Delete(Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+".adi");
 };
if (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_VK1MA_csv.csv")>0) { 
mostCurrent._main._toast_text /*String*/  = "Writing VK1MA csv file";
Common.CallSubNew(ba.processBA == null ? ba : ba.processBA,mostCurrent._main.getObject(),"show_toast_message");
// The VK1MA csv is written only to the root external directory, never to the internal one.
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_VK1MA_csv.csv",Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+".csv");
 }else {
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+".csv");
 };
// The long size is cast to int only for this field and the log line. The branch below reads the
// size again as a long, so a file too large for an int cannot change which way it goes.
_new_all_csv_filesize = (int) (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_csv_output.csv"));
Common.LogImpl("642664015","PRF 997 _new_csv_output.csv file size = "+BA.NumberToString(_new_all_csv_filesize),0);
if (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_csv_output.csv")>0) { 
mostCurrent._main._toast_text /*String*/  = "Writing csv output file";
Common.CallSubNew(ba.processBA == null ? ba : ba.processBA,mostCurrent._main.getObject(),"show_toast_message");
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_csv_output.csv",Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_all.csv");
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_csv_output.csv",Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_all.csv");
 }else {
Common.LogImpl("642664026","PRF 994",0);
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_all.csv");
Common.File.Delete(Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_all.csv");
 };
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_1100.txt");
 };
// The info files are written last, after all copies and deletes have run.
_write_sotav2combined_info_file(ba);
_write_sota_adif_info_file(ba);
return "";
}
public static String  _make_refs_for_adif_notes(BA ba) throws Exception{
// Reset first so repeated calls do not append to the previous result. The sub always returns "";
// callers read _refs_for_adif_notes instead.
_refs_for_adif_notes = "";
// SOTA and HEMA both test the same activation_type string, so at most one of them can contribute.
// WWFF, SiOTA and VK Shire use independent flags and can add to either. The order in the notes is
// always SOTA, WWFF, HEMA, SiOTA, VK Shire.
if (mostCurrent._main._activation_type /*String*/ .equals("SOTA activation") && mostCurrent._main._adif_options_my_sota_ref_to_notes && !_recalled_mysotaref.equals("")) { 
_refs_for_adif_notes = ("My SOTA ref = "+_recalled_mysotaref).trim();
 };
if (mostCurrent._main._wwff_activation && mostCurrent._main._adif_options_my_wwff_ref_to_notes && !_recalled_mywwffref.equals("")) { 
// Each append adds a leading space and then trims. With refs A and B the result is "My SOTA ref =
// A My WWFF ref = B". With only B, " My WWFF ref = B" trims to "My WWFF ref = B".
_refs_for_adif_notes = (_refs_for_adif_notes+" My WWFF ref = "+_recalled_mywwffref).trim();
 };
if (mostCurrent._main._activation_type /*String*/ .equals("HEMA activation") && mostCurrent._main._adif_options_my_hema_ref_to_notes && !_recalled_my_hema_ref.equals("")) { 
_refs_for_adif_notes = (_refs_for_adif_notes+" My HEMA ref = "+_recalled_my_hema_ref).trim();
 };
if (mostCurrent._main._siota_activation && mostCurrent._main._adif_options_my_siota_ref_to_notes && !_recalled_my_siota_ref.equals("")) { 
_refs_for_adif_notes = (_refs_for_adif_notes+" My SiOTA ref = "+_recalled_my_siota_ref).trim();
 };
if (mostCurrent._main._vk_shire_activation && mostCurrent._main._adif_options_my_vkshire_ref_to_notes && !_recalled_my_vkshireref.equals("")) { 
_refs_for_adif_notes = (_refs_for_adif_notes+" My VK Shire ref = "+_recalled_my_vkshireref).trim();
 };
return "";
}
}
