package com.galmetra.VKportalog;

import anywheresoftware.b4a.objects.streams.File;

public class process_rebuild_file {
private static process_rebuild_file mostCurrent = new process_rebuild_file();
public static File.TextReaderWrapper _rebuild_file = null;
public static File.TextWriterWrapper _new_adif_file = null;
public static File.TextWriterWrapper _new_vk1ma_csv_file = null;
public static File.TextWriterWrapper _new_csv_output_file = null;
public static File.TextWriterWrapper _recalled_wwff_adif_file = null;
public static String _prf_log_date = "";
public static String _recalled_qso = "";
public static String _recalled_activation_type = "";
public static String _recalled_hissotaref = "";
public static String _recalled_adif_comment = "";
public static String _recalled_mywwffref = "";
public static String _recalled_my_siota_ref = "";
public static String _prf_log_file_prefix = "";
public static boolean _wwff_toast_shown = false;
public static boolean _siota_toast_shown = false;
public static double _start_process_rebuild_time = 0.0;

public static String _process_file(anywheresoftware.b4a.BA ba) throws Exception{
_start_process_rebuild_time = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The toast flags are reset so each rebuild can show its WWFF and SIOTA toasts once.
_wwff_toast_shown=false;
_siota_toast_shown=false;
// Only a CSV log at start: take the prefix and date from the top QSO reference in the list
if (!mostCurrent._main._sota_adif_exists_at_start && mostCurrent._main._sota_csv_exists_at_start) { 
// The prefix is everything from index 26 to the end, and the date is the last 8 characters. A
// 40-character reference gives a 14-character prefix (indexes 26 to 39), and its final 8
// characters are also the date. A reference shorter than 26 characters throws here.
_prf_log_file_prefix = mostCurrent._main._top_qso_reference_in_listview1.substring((int) (26));
_prf_log_date = mostCurrent._main._top_qso_reference_in_listview1.substring((int) (mostCurrent._main._top_qso_reference_in_listview1.length()-8));
 }else {
_prf_log_file_prefix = mostCurrent._main._qso_reference.substring((int) (26));
_prf_log_date = mostCurrent._main._qso_reference.substring((int) (mostCurrent._main._qso_reference.length()-8));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("641877518","PRF 123 PRF_log_file_prefix =  #"+_prf_log_file_prefix+"#",0);
// These deletes remove outputs left by an earlier rebuild with the same prefix, so this run starts
// each file afresh.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_NEWcombined.csv");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi");
_delete_wwff_adif_files(ba);
_delete_siota_adif_files(ba);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_newADIF.adi");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_VK1MA_csv.csv");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_csv_output.csv");
_rebuild_file.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt").getObject()));
_recalled_qso = _rebuild_file.ReadLine();
// A line shorter than the configured data line length is passed on first, and the steps below
// parse it afterwards.
if (_recalled_qso!= null && _recalled_qso.length()<mostCurrent._main._data_file_line_length) { 
_manage_change_in_line_length(ba);
 };
// Lines starting with "*" are skipped
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
// This must run before the writers below, because it fills the recalled fields that their
// conditions test.
_deconstruct_qso(ba);}
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
_write_adif(ba);}
// A call containing either VK1MA or AX1MA goes to the same CSV writer.
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && mostCurrent._main._my_call.toUpperCase().contains("VK1MA")) { 
_write_vk1ma_csv(ba);}
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && mostCurrent._main._my_call.toUpperCase().contains("AX1MA")) { 
_write_vk1ma_csv(ba);}
// SOTA activations always go to both the combined log and the SOTA ADIF log.
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && _recalled_activation_type.equals("SOTA activation")) { 
_write_sota_combined_log(ba);
_write_sota_adif_log(ba);
 };
// This excludes SOTA activations, which the previous block handles, so a QSO reaches the SOTA
// writers at most once.
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_hissotaref.equals("")) && !(_recalled_activation_type.equals("SOTA activation"))) { 
_write_sota_combined_log(ba);
_write_sota_adif_log(ba);
 };
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_mywwffref.equals(""))) { 
_write_wwff_adif(ba);
 };
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_my_siota_ref.equals(""))) { 
_write_siota_adif(ba);
 };
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
_write_csv_output_file(ba);}
// The comment is cleared after each line so it does not carry over into the next QSO.
_recalled_adif_comment = "";
// The first line was handled above. Each further line goes through the same steps, and the loop
// stops when ReadLine returns null at end of file.
while (_recalled_qso!= null) {
_recalled_qso = _rebuild_file.ReadLine();
if (_recalled_qso== null) { 
break;}
if (_recalled_qso!= null && _recalled_qso.length()<mostCurrent._main._data_file_line_length) { 
_manage_change_in_line_length(ba);
 };
if (_recalled_qso!= null) { 
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
_deconstruct_qso(ba);}
 };
// Each stage time is the time elapsed since the start minus the earlier stage times
mostCurrent._main._deconstruct_qso_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_start_process_rebuild_time);
if (_recalled_qso!= null) { 
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
_write_adif(ba);}
 };
mostCurrent._main._write_adif_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time));
if (_recalled_qso!= null) { 
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && mostCurrent._main._my_call.toUpperCase().contains("VK1MA")) { 
_write_vk1ma_csv(ba);}
 };
if (_recalled_qso!= null) { 
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && mostCurrent._main._my_call.toUpperCase().contains("AX1MA")) { 
_write_vk1ma_csv(ba);}
 };
if (_recalled_qso!= null) { 
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && _recalled_activation_type.equals("SOTA activation")) { 
_write_sota_combined_log(ba);
_write_sota_adif_log(ba);
 };
 };
mostCurrent._main._write_sota_activator_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time+mostCurrent._main._write_adif_time));
mostCurrent._main._write_sota_chaser_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time+mostCurrent._main._write_adif_time+mostCurrent._main._write_sota_activator_time));
mostCurrent._main._write_sota_combined_log_activator_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time+mostCurrent._main._write_adif_time+mostCurrent._main._write_sota_activator_time+mostCurrent._main._write_sota_chaser_time));
if (_recalled_qso!= null) { 
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_hissotaref.equals("")) && !(_recalled_activation_type.equals("SOTA activation"))) { 
_write_sota_combined_log(ba);
_write_sota_adif_log(ba);
 };
 };
mostCurrent._main._write_sota_combined_log_not_activator_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time+mostCurrent._main._write_adif_time+mostCurrent._main._write_sota_activator_time+mostCurrent._main._write_sota_chaser_time+mostCurrent._main._write_sota_combined_log_activator_time));
if (_recalled_qso!= null) { 
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_mywwffref.equals(""))) { 
_write_wwff_adif(ba);}
 };
mostCurrent._main._write_wwff_adif_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time+mostCurrent._main._write_adif_time+mostCurrent._main._write_sota_activator_time+mostCurrent._main._write_sota_chaser_time+mostCurrent._main._write_sota_combined_log_activator_time+mostCurrent._main._write_sota_combined_log_not_activator_time));
// No null check is needed here, because a null line has already left the loop at the break.
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_my_siota_ref.equals(""))) { 
_write_siota_adif(ba);}
mostCurrent._main._write_siota_adif_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time+mostCurrent._main._write_adif_time+mostCurrent._main._write_sota_activator_time+mostCurrent._main._write_sota_chaser_time+mostCurrent._main._write_sota_combined_log_activator_time+mostCurrent._main._write_sota_combined_log_not_activator_time+mostCurrent._main._write_wwff_adif_time));
if (_recalled_qso!= null && !(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
_write_csv_output_file(ba);}
mostCurrent._main._write_csv_output_file_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time+mostCurrent._main._write_adif_time+mostCurrent._main._write_sota_activator_time+mostCurrent._main._write_sota_chaser_time+mostCurrent._main._write_sota_combined_log_activator_time+mostCurrent._main._write_sota_combined_log_not_activator_time+mostCurrent._main._write_wwff_adif_time+mostCurrent._main._write_siota_adif_time));
_recalled_adif_comment = "";
if (_recalled_qso!= null) { 
// Unlike the other writers, this runs for "*" lines too.
_write_853_file(ba);
 };
 }
;
// Each close sits in its own try, so one failure is logged without skipping the closes after it.
try {
_rebuild_file.Close();
 } 
       catch (Exception e166) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e166);
anywheresoftware.b4a.keywords.Common.LogImpl("641877617","PRF 150 "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
try {
_new_adif_file.Close();
 } 
       catch (Exception e171) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e171);
anywheresoftware.b4a.keywords.Common.LogImpl("641877622","PRF 155 "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
try {
// These writers are used only for some QSOs, so they may never have been opened.
if (_recalled_wwff_adif_file.IsInitialized()) { 
_recalled_wwff_adif_file.Close();};
 } 
       catch (Exception e176) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e176);
anywheresoftware.b4a.keywords.Common.LogImpl("641877628","PRF 158 "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
try {
if (_new_vk1ma_csv_file.IsInitialized()) { 
_new_vk1ma_csv_file.Close();};
 } 
       catch (Exception e181) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e181);
anywheresoftware.b4a.keywords.Common.LogImpl("641877634","PRF 160 "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
try {
_new_csv_output_file.Close();
 } 
       catch (Exception e186) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e186);
anywheresoftware.b4a.keywords.Common.LogImpl("641877639","PRF 165 "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
// The output files are built only after the writers above are closed.
_make_output_files(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("641877642","PRF 131",0);
_make_backup_output_files(ba);
return "";
}
}
