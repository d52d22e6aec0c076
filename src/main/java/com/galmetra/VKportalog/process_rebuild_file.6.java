package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Code module state: every member is static, so one set of recalled QSO fields and file wrappers
 * is shared by every caller. Each field holds whatever was last assigned until _process_globals
 * resets it.
 */
public class process_rebuild_file {
    public static File.TextReaderWrapper _rebuild_file = null;
    public static File.TextWriterWrapper _new_adif_file = null;
    public static File.TextWriterWrapper _new_vk1ma_csv_file = null;
    public static File.TextWriterWrapper _new_csv_output_file = null;
    public static File.TextWriterWrapper _new_sota_combined_file = null;
    public static File.TextWriterWrapper _sotav2combined_info_file = null;
    public static File.TextWriterWrapper _sota_adif_info_file = null;
    public static File.TextWriterWrapper _recalled_wwff_adif_file = null;
    public static File.TextWriterWrapper _recalled_siota_adif_file = null;
    public static File.TextWriterWrapper _recalled_sota_adif_file = null;

    public static String _prf_log_date = "";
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
    public static String _recalled_siota_log_file_prefix = "";
    public static String _recalled_stationcall = "";
    public static String _recalled_utc_date_sota = "";
    public static String _recalled_utc_time_sota = "";
    public static String _recalled_sota_mode = "";
    public static String _recalled_qsonotes = ""; 
    public static String _recalled_adif_notes = "";
    public static String _refs_for_adif_notes = "";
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

    public static String _prf_log_file_prefix = "";
    public static String _recalled_adif_his_qth = "";
    public static String _recalled_my_vkshireref = "";
    public static String _recalled_his_vkshireref = "";
    
    public static String _recalled_his_qth_part_2 = "";
    public static String _recalled_csv_his_qth = "";
    public static String _recalled_sotacsvnotesfield = "";
    public static boolean _recalled_wwff_activation = false;
    public static boolean _recalled_vk_shire_activation = false;
    public static String _recalled_sota_adif_comments_field = "";
    public static int _new_all_csv_filesize = 0;
    public static int _count_qsos_this_park = 0;
    public static String _recalled_qso_for_wwff_count = "";
    public static File.TextReaderWrapper _rebuild_file_for_wwff_count = null;
    public static boolean _wwff_toast_shown = false;
    public static String _prior_recalled_wwff_log_file_prefix = "";
    public static boolean _siota_toast_shown = false;
    /**
     * Resets every field to its default value. The reader and writer fields get fresh wrappers
     * that are not yet initialised, so each must be given a stream through Initialize before it is
     * read or written.
     */
    public static String _process_globals() throws Exception{
_rebuild_file = new File.TextReaderWrapper();
_new_adif_file = new File.TextWriterWrapper();
_new_vk1ma_csv_file = new File.TextWriterWrapper();
_new_csv_output_file = new File.TextWriterWrapper();
_new_sota_combined_file = new File.TextWriterWrapper();
_sotav2combined_info_file = new File.TextWriterWrapper();
_sota_adif_info_file = new File.TextWriterWrapper();
_recalled_wwff_adif_file = new File.TextWriterWrapper();
_recalled_siota_adif_file = new File.TextWriterWrapper();
_recalled_sota_adif_file = new File.TextWriterWrapper();
_prf_log_date = "";
_recalled_qso = "";
_recalled_utc_log_time = "";
_recalled_his_call = "";
_recalled_freq = "";
_recalled_my_band = "";
_recalled_activation_type = "";
_recalled_hissotaref = "";
_recalled_hiswwffref = "";
_recalled_adif_comment = "";
_recalled_mode = "";
_recalled_rfpower = "";
_recalled_his_name = "";
_recalled_his_qth = "";
_recalled_rs_sent = "";
_recalled_rs_received = "";
_recalled_myradio = "";
_recalled_my_antenna = "";
_recalled_my_lat_string = "";
_recalled_my_lat_double = 0;
_recalled_my_lon_string = "";
_recalled_my_lon_double = 0;
_recalled_mysotaref = "";
_recalled_mywwffref = "";
_recalled_his_pota_ref = "";
_recalled_my_locator = "";
_recalled_my_locator_78 = "";
_recalled_his_gridsquare = "";
_recalled_qslmsg = "";
_recalled_my_call = "";
_recalled_siota_log_file_prefix = "";
_recalled_stationcall = "";
_recalled_utc_date_sota = "";
_recalled_utc_time_sota = "";
_recalled_sota_mode = "";
_recalled_qsonotes = "";
_recalled_adif_notes = "";
_refs_for_adif_notes = "";
_recalled_my_hema_ref = "";
_recalled_his_hema_ref = "";
_recalled_my_siota_ref = "";
_recalled_his_siota_ref = "";
_recalled_my_llota_ref = "";
_recalled_his_llota_ref = "";
_recalled_his_lat = "";
_recalled_his_lon = "";
_recalled_adif_my_lat = "";
_recalled_adif_my_lat_rem = 0;
_recalled_adif_my_lat_rem = 0;
_recalled_adif_my_lat_rem_string = "";
_recalled_adif_my_lat_numerator = 0;
_recalled_adif_my_lat_numerator = 0;
_recalled_adif_my_lat_numerator_string = "";
_recalled_adif_my_lon = "";
_recalled_adif_my_lon_rem = 0;
_recalled_adif_my_lon_rem = 0;
_recalled_adif_my_lon_rem_string = "";
_recalled_adif_my_lon_numerator = 0;
_recalled_adif_my_lon_numerator = 0;
_recalled_adif_my_lon_numerator_string = "";
_recalled_adif_his_lat = "";
_recalled_adif_his_lat_rem = 0;
_recalled_adif_his_lat_rem = 0;
_recalled_adif_his_lat_rem_string = "";
_recalled_adif_his_lat_numerator = 0;
_recalled_adif_his_lat_numerator = 0;
_recalled_adif_his_lat_numerator_string = "";
_recalled_adif_his_lon = "";
_recalled_adif_his_lon_rem = 0;
_recalled_adif_his_lon_rem = 0;
_recalled_adif_his_lon_rem_string = "";
_recalled_adif_his_lon_numerator = 0;
_recalled_adif_his_lon_numerator = 0;
_recalled_adif_his_lon_numerator_string = "";
_prf_log_file_prefix = "";
_recalled_adif_his_qth = "";
_recalled_my_vkshireref = "";
_recalled_his_vkshireref = "";
_recalled_his_qth_part_2 = "";
_recalled_csv_his_qth = "";
_recalled_sotacsvnotesfield = "";
_recalled_wwff_activation = false;
_recalled_vk_shire_activation = false;
_recalled_sota_adif_comments_field = "";
_new_all_csv_filesize = 0;
_count_qsos_this_park = 0;
_recalled_qso_for_wwff_count = "";
// This is a separate reader object from _rebuild_file, so one can be opened and read without
// moving the position of the other.
_rebuild_file_for_wwff_count = new File.TextReaderWrapper();
_wwff_toast_shown = false;
_prior_recalled_wwff_log_file_prefix = "";
_siota_toast_shown = false;
_start_process_rebuild_time = 0;
_new_903_text_file = new File.TextWriterWrapper();
_new_853_text_file = new File.TextWriterWrapper();
return "";
}
/**
 * Shows a fixed long-duration toast and writes one log line. It takes no input and changes no
 * state.
 */
public static String  _show_toast(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Hello from the code module"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("641811970","PRF line 67",0);
return "";
}
// Shows a toast at the given offset, anchored at the top centre of the screen.
public static String  _showtoastat(anywheresoftware.b4a.BA ba,int left,int top,String message,boolean longDuration) throws Exception{
int _duration = 0;
anywheresoftware.b4j.object.JavaObject _ctx = null;
anywheresoftware.b4j.object.JavaObject _toast = null;
_duration = 0;
// The values 1 and 0 match Toast.LENGTH_LONG and Toast.LENGTH_SHORT, the only durations makeText
// accepts.
if (longDuration) { 
_duration = (int) (1);}
else {
_duration = (int) (0);};
_ctx = new anywheresoftware.b4j.object.JavaObject();
// The context comes from processBA when that is set, and falls back to ba itself when processBA is
// null.
_ctx.InitializeContext(ba.processBA != null ? ba.processBA : ba);
_toast = new anywheresoftware.b4j.object.JavaObject();
// makeText is a static method, so it is reached through InitializeStatic. The returned Toast is
// wrapped again so that instance methods can be run on it.
_toast = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _toast.InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{(Object)(_ctx.getObject()),(Object)(message),(Object)(_duration)})));
// With TOP | CENTER_HORIZONTAL, left shifts the toast sideways from the horizontal centre and top
// moves it down from the top edge. Both are pixel offsets, so left = 0 keeps it centred.
_toast.RunMethod("setGravity",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL)),(Object)(left),(Object)(top)});
// A null argument array calls show with no parameters.
_toast.RunMethod("show",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
// Appends the first 853 characters of the recalled QSO to the fixed-length 853 file.
public static String  _write_853_file(anywheresoftware.b4a.BA ba) throws Exception{
String _myqso = "";
// The file is opened in append mode and closed after a single line. Each call therefore adds
// exactly one line, and lines from earlier calls and runs are kept.
_new_853_text_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_853.txt",anywheresoftware.b4a.keywords.Common.True).getObject());
// _recalled_qso must be at least 853 characters long, or substring throws
// StringIndexOutOfBoundsException and nothing is written. Longer records are cut, so every line
// holds exactly 853 characters before the line break.
_myqso = _recalled_qso.substring((int) (0),(int) (853));
_new_853_text_file.WriteLine(_myqso);
_new_853_text_file.Close();
return "";
}
// Appends the first 903 characters of the recalled QSO to the fixed-length 903 file.
public static String  _write_903_file(anywheresoftware.b4a.BA ba) throws Exception{
String _myqso = "";
// Same append-then-close pattern as the 853 file. Each call adds one line to prefix +
// "_new_903.txt".
_new_903_text_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_903.txt",anywheresoftware.b4a.keywords.Common.True).getObject());
// _recalled_qso must be at least 903 characters long, or substring throws
// StringIndexOutOfBoundsException. For example, a 950-character record is written as its first 903
// characters.
_myqso = _recalled_qso.substring((int) (0),(int) (903));
_new_903_text_file.WriteLine(_myqso);
_new_903_text_file.Close();
return "";
}
}
