/*
 * Removes one QSO record from a log text file by copying the file into a rebuild file and marking
 * the matching record as deleted. The first 26 characters of main's _qso_reference identify the
 * record, and the characters from position 26 onward give the base name of both files.
 * _process_globals must run first to create the reader and writer. _find_the_qso_to_delete then
 * copies every line up to and including the match, and _finish_deleteqso copies the rest, closes
 * both files and hands over to process_rebuild_file's _process_file.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class delete_the_qso {

    /**
     * The methods read _main and _process_rebuild_file through this static instance, and both are
     * null as declared here, so they must be assigned before either method runs.
     */
    private static delete_the_qso mostCurrent = new delete_the_qso();

    public static File.TextWriterWrapper _deleteqso_log_file = null;
    /**
     * Both methods share this reader, so _finish_deleteqso resumes right after the matched line.
     */
    public static File.TextReaderWrapper _deleteqsorecall_file = null;
    /**
     * Holds the matched record when _finish_deleteqso starts, and null once the reader is
     * exhausted.
     */
    public static String _deleteqsorecall_line = "";
	/**
	 * Of these module references, only _main and _process_rebuild_file are read by the code below.
	 */
	public Common __c = null;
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
     * The source file must hold a line whose first 26 characters equal those of _qso_reference.
     * Every line before it must be at least 26 characters long, since each one is cut with
     * substring(0, 26).
     */
    public static String _find_the_qso_to_delete(BA _ba) throws Exception{
// Example: if _qso_reference is 26 key characters followed by "ABC", output goes to
// "ABC_rebuild_1100.txt". Append is False, so that file starts empty on each run.
_deleteqso_log_file.Initialize(Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._qso_reference.substring((int) (26))+"_rebuild_1100.txt",anywheresoftware.b4a.keywords.Common.False).getObject());
// The file read from, "ABC_1100.txt" in the same example, must already exist in the same folder.
// It is never written to.
_deleteqsorecall_file.Initialize(Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._qso_reference.substring((int) (26))+"_1100.txt").getObject());
_deleteqsorecall_line = _deleteqsorecall_file.ReadLine();
 // copy every line up to the QSO being deleted
while (!_deleteqsorecall_line.substring((int) (0),(int) (26)).equals(mostCurrent._main._qso_reference.substring((int) (0),(int) (26)))) {
if ((_deleteqsorecall_line.substring((int) (0),(int) (26)).equals(mostCurrent._main._qso_reference.substring((int) (0),(int) (26)))) == false) { 
// A carriage return (character 13) is added before WriteLine's own line ending on every copied
// line.
_deleteqso_log_file.WriteLine(_deleteqsorecall_line+BA.ObjectToString(Common.Chr((int) (13))));
 };
_deleteqsorecall_line = _deleteqsorecall_file.ReadLine();
 }
;
Common.LogImpl("661079575","DTQ 26 ** THIS ONE ->"+_deleteqsorecall_line,0);
 // write the matched QSO back marked as deleted
_deleteqso_log_file.WriteLine("*DEL"+_deleteqsorecall_line.substring((int) (4),_deleteqsorecall_line.length())+BA.ObjectToString(Common.Chr((int) (13))));
// The reader now sits just past the matched line, which _deleteqsorecall_line still holds.
_finish_deleteqso(_ba);
return "";
}
/**
 * It is entered with a non-null line, so the loop runs at least once; each pass reads first and
 * writes only a non-null line. Example: with two lines left, three passes run, two of them writing
 * and the third reading null and ending the loop.
 */
public static String _finish_deleteqso(BA _ba) throws Exception{
Common.LogImpl("661145091","DTQ 37 deleteQSOrecall_line = "+_deleteqsorecall_line,0);
while (_deleteqsorecall_line!= null) {
Common.LogImpl("661145095","DTQ 41 deleteQSOrecall_line = "+_deleteqsorecall_line,0);
_deleteqsorecall_line = _deleteqsorecall_file.ReadLine();
if (_deleteqsorecall_line!= null) { 
_deleteqso_log_file.WriteLine(_deleteqsorecall_line+BA.ObjectToString(Common.Chr((int) (13))));
 };
 }
;
Common.LogImpl("661145099","DTQ 45 deleteQSOrecall_line = "+_deleteqsorecall_line,0);
// Both files are closed before the hand-off, so all written lines are flushed to the rebuild file
// before _process_file runs.
_deleteqsorecall_file.Close();
_deleteqso_log_file.Close();
Common.LogImpl("661145102","DTQ 48 line 48",0);
mostCurrent._process_rebuild_file._process_file(_ba);
return "";
}
/**
 * Must run before _find_the_qso_to_delete, because that method calls Initialize on the reader and
 * writer fields, which start as null.
 */
public static String _process_globals() throws Exception{
_deleteqso_log_file = new File.TextWriterWrapper();
_deleteqsorecall_file = new File.TextReaderWrapper();
_deleteqsorecall_line = "";
return "";
}
}
