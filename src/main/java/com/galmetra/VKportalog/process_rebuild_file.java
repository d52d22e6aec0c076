/*
 * Regenerates every export of one day's log from a fixed-width QSO store. _process_file reads
 * <prefix>_rebuild_1100.txt line by line and, for each line not starting with "*", has
 * _deconstruct_qso slice it into the static recalled fields. A fixed series of writers then turns
 * those fields into the main ADIF, the all-fields CSV, the SOTA csv and ADIF, per-reference WWFF
 * and SiOTA ADIF files and the 853- and 903-character text stores. Because all state is static,
 * several writers read values that _write_adif computed for the same record. When the loop ends,
 * _make_output_files and _make_backup_output_files copy the working files into the dated and
 * backup folders.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import b4a.example.dateutils;

/**
 * Every method is static and works through the static fields below, which hold the values of one
 * record at a time; calling the writers in a different order changes what they see.
 */
public class process_rebuild_file {

    /**
     * Static instance through which the methods reach mostCurrent._main, whose settings, toast
     * text, logger version and directory helper _rp1 decide every path and option used here.
     */
    private static process_rebuild_file mostCurrent = new process_rebuild_file();
    /**
     * Reader over <prefix>_rebuild_1100.txt. _process_file opens it before its try block and
     * closes it in the finally block.
     */
    public static File.TextReaderWrapper _rebuild_file = null;
    /**
     * Writer for <prefix>_newADIF.adi. _check_for_adif_file opens it when the file is absent and
     * leaves it open, so _write_adif appends record after record through this one object until
     * _process_file closes it.
     */
    public static File.TextWriterWrapper _new_adif_file = null;
    /**
     * Writer for the short call-specific CSV. _check_vk1ma_csv_file opens it on a missing file and
     * leaves it open for later rows; _process_file closes it when IsInitialized is true.
     */
    public static File.TextWriterWrapper _new_vk1ma_csv_file = null;
    /**
     * Writer for <prefix>_new_csv_output.csv. Unlike the main ADIF writer, _write_csv_output_file
     * reopens it in append mode and closes it for every record.
     */
    public static File.TextWriterWrapper _new_csv_output_file = null;
    public static File.TextWriterWrapper _new_sota_combined_file = null;
    /**
     * Writers for the two explanatory text files; each is opened without append, written in full
     * and closed within one call, so the text never accumulates.
     */
    public static File.TextWriterWrapper _sotav2combined_info_file = null;
    public static File.TextWriterWrapper _sota_adif_info_file = null;
    /**
     * Writers shared by the header and record writes of the WWFF, SiOTA and SOTA ADIF files; each
     * use reinitializes the object on a new stream and closes it straight after.
     */
    public static File.TextWriterWrapper _recalled_wwff_adif_file = null;
    public static File.TextWriterWrapper _recalled_siota_adif_file = null;
    public static File.TextWriterWrapper _recalled_sota_adif_file = null;
    /**
     * Name of the dated sub-folder under VKportalog and VKportalog/backup: the last 8 characters
     * of the QSO reference that _process_file picks.
     */
    public static String _prf_log_date = "";
    /**
     * Current raw store line, padded to main's data line length before slicing; becomes null when
     * the reader reaches the end of the store.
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
    /**
     * Numeric form of the my-latitude column. It is 0 both for an empty column and for a real 0,
     * and the ADIF writers leave MY_LAT out when it is 0.
     */
    public static double _recalled_my_lat_double = 0;
    public static String _recalled_my_lon_string = "";
    public static double _recalled_my_lon_double = 0;
    public static String _recalled_mysotaref = "";
    public static String _recalled_mywwffref = "";
    public static String _recalled_his_pota_ref = "";
    public static String _recalled_my_locator = "";
    /**
     * The two characters that extend the 6-character my-locator to 8 when main chooses the
     * 8-character option.
     */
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
    /**
     * Own-reference text from _make_refs_for_adif_notes; _write_adif appends it to the QSO notes
     * to form the ADIF NOTES value.
     */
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
    /**
     * Scratch values of the degree/minute conversion: _numerator holds whole degrees and _rem
     * minutes, and the string forms are padded by the add-1000 and add-100 steps in the
     * converters.
     */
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
    /**
     * Store file prefix taken from index 26 of the QSO reference; every working file name in the
     * app's safe external directory starts with it.
     */
    public static String _prf_log_file_prefix = "";
    public static String _recalled_adif_his_qth = "";
    public static String _recalled_my_vkshireref = "";
    public static String _recalled_his_vkshireref = "";
    public static String _recalled_his_qth_part_2 = "";
    /**
     * His QTH text for the short CSV, rebuilt by _write_vk1ma_csv for every record from QTH, SOTA
     * ref and WWFF ref.
     */
    public static String _recalled_csv_his_qth = "";
    public static String _recalled_sotacsvnotesfield = "";
    /**
     * Set by _deconstruct_qso from whether my own WWFF and shire references are present; they feed
     * the notes refs and the CSV activation columns.
     */
    public static boolean _recalled_wwff_activation = false;
    public static boolean _recalled_vk_shire_activation = false;
    public static String _recalled_sota_adif_comments_field = "";
    /**
     * Byte size of <prefix>_new_csv_output.csv, refreshed after the header, after each row and in
     * _make_output_files.
     */
    public static int _new_all_csv_filesize = 0;
    /**
     * Result of _count_qsos_in_wwff: lines whose my-WWFF column equals _recalled_mywwffref.
     */
    public static int _count_qsos_this_park = 0;
    public static String _recalled_qso_for_wwff_count = "";
    public static File.TextReaderWrapper _rebuild_file_for_wwff_count = null;
    /**
     * Reset at the start of each _process_file run, so the WWFF and SiOTA toasts each appear at
     * most once per rebuild.
     */
    public static boolean _wwff_toast_shown = false;
    /**
     * Compared with the new WWFF file name in _write_wwff_adif and used as a name filter in
     * _delete_wwff_adif_files; _process_globals sets it to empty.
     */
    public static String _prior_recalled_wwff_log_file_prefix = "";
    public static boolean _siota_toast_shown = false;
    /**
     * DateTime.Now in milliseconds at the start of _process_file; the base of every stage time
     * stored in main.
     */
    public static double _start_process_rebuild_time = 0;
    /**
     * Writers for <prefix>_rebuild_903.txt and <prefix>_new_853.txt, reopened in append mode and
     * closed for each store line.
     */
    public static File.TextWriterWrapper _new_903_text_file = null;
    public static File.TextWriterWrapper _new_853_text_file = null;
    public Common __c = null;
    public dateutils _dateutils = null;
    /**
     * Main module state read through mostCurrent._main: options, toast text, _rp1 directories,
     * logger version and the stage timing fields.
     */
    public main _main = null;
    public explain_data_file_information _explain_data_file_information = null;
    public version_updates _version_updates = null;
    public places _places = null;
    public select_sounds _select_sounds = null;
    public pnp_api_get_spots _pnp_api_get_spots = null;
    public location_info _location_info = null;
    public post_qso_write_data_file _post_qso_write_data_file = null;
    public rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
    public qso_editor _qso_editor = null;
    public sota_json_manager _sota_json_manager = null;
    public wwff_spotline_json_manager _wwff_spotline_json_manager = null;
    public sota_api_send_spots _sota_api_send_spots = null;
    public make_sota_adif_903_1100_upgrade _make_sota_adif_903_1100_upgrade = null;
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
     * A code module has no instance to hand out, so this always throws a RuntimeException.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Writes the header row of <prefix>_new_csv_output.csv when the file is missing, closes it and
     * stores its size. _write_csv_output_file calls this before every row; the header appears once
     * per rebuild because _process_file deletes the old file before the first record.
     */
    public static String _check_csv_output_file(anywheresoftware.b4a.BA ba) throws Exception {
        if (!Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_csv_output.csv")) {
            _new_csv_output_file.Initialize(Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_csv_output.csv", false).getObject());
            // Each of the 39 column names is wrapped in Chr(34) double quotes and the line ends in
            // Chr(13), a carriage return, ahead of WriteLine's own line break; the order must
            // match the values written by _write_csv_output_file.
            _new_csv_output_file.WriteLine("" + BA.ObjectToString(Common.Chr(34)) + "Date" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Time(Z)" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Call" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "RST sent" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "RST received" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Name" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "QTH" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "SOTA reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "WWFF reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "VK shire reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Freq" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Band" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Mode" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "TX power" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Notes" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My call" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "On-air call" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Activation type" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "WWFF activation?" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "VK shires activation?" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My SOTA reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My WWFF reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My VK shire ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My Radio" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My latitude" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My longitude" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My grid square" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Received grid square" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "QSL message" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My antenna" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My HEMA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "HMEA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My SIOTA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "SIOTA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Latitude" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Longitude" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "POTA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My LLOTA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "LLOTA ref" + BA.ObjectToString(Common.Chr(34)) + BA.ObjectToString(Common.Chr(13)));
            _new_csv_output_file.Close();
            // The size is taken after Close so that it counts the flushed header.
            _new_all_csv_filesize = (int) (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_csv_output.csv"));
        }
        return "";
    }

    /**
     * Starts <prefix>_newADIF.adi with an ADIF header when it does not exist. The writer is left
     * open because _write_adif keeps appending through the same _new_adif_file object, and
     * _process_file closes it after the last record.
     */
    public static String _check_for_adif_file(anywheresoftware.b4a.BA ba) throws Exception {
        if (!Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_newADIF.adi")) {
            _new_adif_file.Initialize(Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_newADIF.adi", false).getObject());
            // ADIF allows free text before the first header tag; the header tags follow it.
            _new_adif_file.WriteLine("www.logger-site.example" + BA.ObjectToString(Common.Chr(13)));
            _new_adif_file.WriteLine("<ADIF_VER:5>3.1.4" + BA.ObjectToString(Common.Chr(13)));
            _new_adif_file.WriteLine("<PROGRAMID:22>XX0ABC - VK port-a-log" + BA.ObjectToString(Common.Chr(13)));
            // The length in <PROGRAMVERSION:n> is counted from the version string, as the ADIF
            // <TAG:length>value form requires; a version of "4.2" would give
            // <PROGRAMVERSION:3>4.2.
            _new_adif_file.WriteLine("<PROGRAMVERSION:" + BA.NumberToString(mostCurrent._main._logger_version.length()) + ">" + mostCurrent._main._logger_version + BA.ObjectToString(Common.Chr(13)));
            // <EOH> ends the header, and the records written by _write_adif follow it.
            _new_adif_file.WriteLine("<EOH>" + BA.ObjectToString(Common.Chr(13)));

        }
        return "";
    }

    /**
     * Same header as the main ADIF but for <prefix>_new_SOTA_ADIF.adi, and closed at once, because
     * _write_sota_adif_log reopens that file in append mode for every record.
     */
    public static String _check_for_sota_adif_file(anywheresoftware.b4a.BA ba) throws Exception {
        if (!Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_SOTA_ADIF.adi")) {
            _recalled_sota_adif_file.Initialize(Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_SOTA_ADIF.adi", false).getObject());
            _recalled_sota_adif_file.WriteLine("www.logger-site.example" + BA.ObjectToString(Common.Chr(13)));
            _recalled_sota_adif_file.WriteLine("<ADIF_VER:5>3.1.4" + BA.ObjectToString(Common.Chr(13)));
            _recalled_sota_adif_file.WriteLine("<PROGRAMID:22>XX0ABC - VK port-a-log" + BA.ObjectToString(Common.Chr(13)));
            _recalled_sota_adif_file.WriteLine("<PROGRAMVERSION:" + BA.NumberToString(mostCurrent._main._logger_version.length()) + ">" + mostCurrent._main._logger_version + BA.ObjectToString(Common.Chr(13)));
            _recalled_sota_adif_file.WriteLine("<EOH>" + BA.ObjectToString(Common.Chr(13)));
            _recalled_sota_adif_file.Close();
        }
        return "";
    }

    /**
     * Writes the header of the short call-specific CSV when the file is missing and leaves
     * _new_vk1ma_csv_file open, so that _write_vk1ma_csv can add rows through it.
     */
    public static String _check_vk1ma_csv_file(anywheresoftware.b4a.BA ba) throws Exception {
        if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_VK1MA_csv.csv")) {
            Common.LogImpl("642926085", "PRF 498 ** new_VK1MA_csv.csv exists **", 0);
        } else {
            Common.LogImpl("642926088", "PRF 501 ** new_VK1MA_csv.csv doesn't exists **", 0);
            _new_vk1ma_csv_file.Initialize(Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_VK1MA_csv.csv", false).getObject());
            // The header starts with a "#" column; the data rows start with "," so that this
            // column is left empty.
            _new_vk1ma_csv_file.WriteLine("#," + BA.ObjectToString(Common.Chr(34)) + "Date" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Time(Z)" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Freq" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Mode" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Callsign" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Name" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Sent" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Received" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Comment" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "QSL RX" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "QSL Sent" + BA.ObjectToString(Common.Chr(34)) + BA.ObjectToString(Common.Chr(13)));
            Common.LogImpl("642926094", "PRF 506 - VK1MA csv header written", 0);
        }
        return "";
    }

    /**
     * Counts the store lines, other than those starting with "*", whose my-WWFF column equals
     * _recalled_mywwffref, and leaves the total in _count_qsos_this_park. It opens its own reader
     * on <prefix>_rebuild_1100.txt, so the position of _rebuild_file is not disturbed.
     * _recalled_mywwffref must already hold the reference to count, as _deconstruct_qso sets it
     * for each record.
     */
    public static String _count_qsos_in_wwff(anywheresoftware.b4a.BA ba) throws Exception {
        // Reset first so that repeated calls do not add to an earlier total.
        _count_qsos_this_park = 0;
        _rebuild_file_for_wwff_count.Initialize(Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_rebuild_1100.txt").getObject());
        // The first line is read and tested before the loop, with the same pad, skip and compare
        // steps that the loop uses.
        _recalled_qso_for_wwff_count = _rebuild_file_for_wwff_count.ReadLine();
        Common.LogImpl("642598410", "PRF 458  recalled_QSO_for_WWFF_count  = " + _recalled_qso_for_wwff_count, 0);

        if (_recalled_qso_for_wwff_count != null) {
            // Lines shorter than _main._data_file_line_length are padded with spaces to that length
            // before the fixed column positions are read.
            if (_recalled_qso_for_wwff_count.length() < mostCurrent._main._data_file_line_length) {
                _recalled_qso_for_wwff_count = main._fixed_width(_recalled_qso_for_wwff_count, mostCurrent._main._data_file_line_length);
            }
        }

        // Lines starting with "*" are skipped; columns 244-254 hold my WWFF reference
        if (_recalled_qso_for_wwff_count != null && _recalled_qso_for_wwff_count.substring((int) (0), (int) (0 + 1)).equals("*") == false) {
            // The field taken is characters 244 to 254, exactly 11 wide. It and _recalled_mywwffref
            // are compared with padding trimmed from both, so a line is counted when the references
            // match. Any line reaching this check must be at least 255
            // characters long, or substring throws.
            if (_recalled_qso_for_wwff_count.substring((int) (244), (int) (244 + 11)).trim().equals(_recalled_mywwffref.trim()))
                _count_qsos_this_park = _count_qsos_this_park + 1;
        }
        // The loop reads the remaining lines. The break on null leaves it at the end of the file,
        // and for an empty store the first read is already null, so the loop body never runs.
        while (!(_recalled_qso_for_wwff_count == null)) {
            _recalled_qso_for_wwff_count = _rebuild_file_for_wwff_count.ReadLine();
            Common.LogImpl("642598417", "PRF 465 recalled_QSO_for_WWFF_count  = #" + _recalled_qso_for_wwff_count + "#", 0);
            if (_recalled_qso_for_wwff_count == null) break;
            if (_recalled_qso_for_wwff_count != null) {
                if (_recalled_qso_for_wwff_count.length() < mostCurrent._main._data_file_line_length) {
                    _recalled_qso_for_wwff_count = main._fixed_width(_recalled_qso_for_wwff_count, mostCurrent._main._data_file_line_length);
                }
            }
            // Same skip-and-compare test as for the first line; for example, a column holding
            // "ABFF-0123" padded to 11 characters counts when _recalled_mywwffref is "ABFF-0123".
            if (_recalled_qso_for_wwff_count.substring((int) (0), (int) (0 + 1)).equals("*") == false) {
                if (_recalled_qso_for_wwff_count.substring((int) (244), (int) (244 + 11)).trim().equals(_recalled_mywwffref.trim()))
                    _count_qsos_this_park = _count_qsos_this_park + 1;
            }

        }
        // The count reader is closed here and is not shared with _process_file, which keeps using
        // _rebuild_file.
        _rebuild_file_for_wwff_count.Close();
        Common.LogImpl("642598426", "PRF 474 " + _recalled_mywwffref + " - " + BA.NumberToString(_count_qsos_this_park), 0);
        return "";
    }

// Splits the fixed-width QSO record in recalled_qso into its fields.
public static String _deconstruct_qso(anywheresoftware.b4a.BA ba) throws Exception{
// Each field is a fixed [start, end) slice of the padded line, so the line must be at least 1040
// characters long or substring throws; _process_file pads shorter lines first. The values stay in
// static fields until the next record overwrites them, and the writers read them from there.
anywheresoftware.b4a.keywords.Common.LogImpl("641943044","prf 257 recalled_QSO = #"+_recalled_qso+"#",0);
// Columns 0-13 hold the log time; the ADIF writers later take its first 8 characters as QSO_DATE
// and the rest as TIME_ON.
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
// This part is not trimmed. The join below appends the second part directly, and only the joined
// value is trimmed.
_recalled_his_qth = _recalled_qso.substring((int) (157),(int) (182));
_recalled_rs_sent = _recalled_qso.substring((int) (182),(int) (192)).trim();
_recalled_rs_received = _recalled_qso.substring((int) (192),(int) (202)).trim();
_recalled_myradio = _recalled_qso.substring((int) (202),(int) (214)).trim();
_recalled_my_lat_string = _recalled_qso.substring((int) (214),(int) (224)).trim();
_recalled_my_lon_string = _recalled_qso.substring((int) (224),(int) (234)).trim();
_recalled_mysotaref = _recalled_qso.substring((int) (234),(int) (244)).trim();
// Same columns 244-254 that _count_qsos_in_wwff compares.
_recalled_mywwffref = _recalled_qso.substring((int) (244),(int) (255)).trim();
_recalled_my_locator = _recalled_qso.substring((int) (255),(int) (261)).trim();
_recalled_my_call = _recalled_qso.substring((int) (261),(int) (283)).trim();
_recalled_utc_date_sota = _recalled_qso.substring((int) (283),(int) (291)).trim();
_recalled_utc_time_sota = _recalled_qso.substring((int) (291),(int) (295)).trim();
_recalled_sota_mode = _recalled_qso.substring((int) (295),(int) (300)).trim();
// The notes take 200 columns, the widest field apart from the QSL message at 613-812.
_recalled_qsonotes = _recalled_qso.substring((int) (300),(int) (500)).trim();
_recalled_stationcall = _recalled_qso.substring((int) (500),(int) (522)).trim();
_recalled_my_vkshireref = _recalled_qso.substring((int) (522),(int) (525)).trim();
_recalled_his_vkshireref = _recalled_qso.substring((int) (525),(int) (528)).trim();
_recalled_his_qth_part_2 = _recalled_qso.substring((int) (528),(int) (603)).trim();
// The two extra locator characters sit far from the 6-character part at 255-260, so the writers
// have to join them explicitly when 8 characters are wanted.
_recalled_my_locator_78 = _recalled_qso.substring((int) (603),(int) (605)).trim();
_recalled_his_gridsquare = _recalled_qso.substring((int) (605),(int) (613)).trim();
_recalled_qslmsg = _recalled_qso.substring((int) (613),(int) (813)).trim();
_recalled_my_antenna = _recalled_qso.substring((int) (813),(int) (853)).trim();
_recalled_my_hema_ref = _recalled_qso.substring((int) (853),(int) (868)).trim();
_recalled_his_hema_ref = _recalled_qso.substring((int) (868),(int) (883)).trim();
_recalled_my_siota_ref = _recalled_qso.substring((int) (883),(int) (893)).trim();
_recalled_his_siota_ref = _recalled_qso.substring((int) (893),(int) (903)).trim();
// The slices jump from column 903 to 992; the columns in between are not read by this method.
_recalled_his_lat = _recalled_qso.substring((int) (992),(int) (1002)).trim();
_recalled_his_lon = _recalled_qso.substring((int) (1002),(int) (1012)).trim();
// POTA takes 8 columns, then my LLOTA ref 1020-1029 and his LLOTA ref 1030-1039, even though the
// two LLOTA statements below are in the other order.
_recalled_his_pota_ref = _recalled_qso.substring((int) (1012),(int) (1020)).trim();
_recalled_his_llota_ref = _recalled_qso.substring((int) (1030),(int) (1040)).trim();
_recalled_my_llota_ref = _recalled_qso.substring((int) (1020),(int) (1030)).trim();
// The QTH is stored in two parts of the record.
_recalled_his_qth = _recalled_his_qth+_recalled_his_qth_part_2;
_recalled_his_qth = _recalled_his_qth.trim();
// Both activation flags follow only from whether my own shire and WWFF references are present, not
// from _recalled_activation_type.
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
// An empty field sets the double to 0. A non-numeric field throws
// NumberFormatException.
if ((_recalled_my_lat_string).equals("") == false) { 
// The number is kept as a double for the sign tests and the degree/minute steps in
// _make_adif_my_lat_lon, and for the 4-decimal formatting in _write_adif.
_recalled_my_lat_double = (double)(Double.parseDouble(_recalled_my_lat_string));
 }else {
_recalled_my_lat_double = 0;
 };
if ((_recalled_my_lon_string).equals("") == false) { 
_recalled_my_lon_double = (double)(Double.parseDouble(_recalled_my_lon_string));
 }else {
_recalled_my_lon_double = 0;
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
// Lists the dated folder under the root of external storage.
_lst_adif_file_name_array_rebuild = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date);
{
final int step5 = -1;
final int limit5 = (int) (0);
// Walks from the last index down to 0; an empty list leaves _f at -1, so the loop body never runs.
_f = (int) (_lst_adif_file_name_array_rebuild.getSize()-1) ;
for (;_f >= limit5 ;_f = _f + step5 ) {
_this_filename_char = BA.ObjectToString(_lst_adif_file_name_array_rebuild.Get(_f));
if (_this_filename_char.contains(mostCurrent._main._my_call_filename /*String*/ +"@VK-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_this_filename_char);
 };
 }
};
// Second pass: the same test against the backup copy of the dated folder.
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
// Third pass: the dated folder under internal storage, where _write_siota_adif keeps its copies.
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
 * Deletes files matching the prior WWFF prefix in the dated external, external backup and internal
 * VKportalog folders.
 */
public static String  _delete_wwff_adif_files(anywheresoftware.b4a.BA ba) throws Exception{
// A file is removed when its name contains the prior prefix followed by "@" or by " @ " and,
// ignoring case, also contains "FF-". With the prior prefix empty, as _process_globals leaves it,
// the tests reduce to a name containing "@" (or " @ ") and "FF-".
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
// Both spellings are tested because _write_wwff_adif builds names as "<call-file> @ <ref> <date>",
// with spaces around the "@", while the plain "@" test matches names that have the "@" right after
// the prefix.
if (_this_filename_char.contains(_prior_recalled_wwff_log_file_prefix+"@") && _this_filename_char.toUpperCase().contains("FF-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_this_filename_char);
anywheresoftware.b4a.keywords.Common.LogImpl("642270738","PRF 541 - Deleted WWFF ADIF File: "+_this_filename_char,0);
 };
// A name that passes both tests is deleted by the first; File.Delete on the same name again then
// just returns false.
if (_this_filename_char.contains(_prior_recalled_wwff_log_file_prefix+" @ ") && _this_filename_char.toUpperCase().contains("FF-")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_this_filename_char);
anywheresoftware.b4a.keywords.Common.LogImpl("642270744","PRF 546 - Deleted WWFF ADIF File: "+_this_filename_char,0);
 };
 }
};
// Second pass over the backup folder, which holds the "_bak.adi" copies written by
// _write_wwff_adif.
_lst_adif_file_name_array_rebuild.Initialize();
_lst_adif_file_name_array_rebuild = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date);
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
// Third pass over the dated internal folder, which holds the copies made after each WWFF record.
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
// If either coordinate is missing, both ADIF values are blanked, so a position is written in full
// or not at all.
if ((_recalled_his_lat).equals("") || (_recalled_his_lon).equals("")) { 
_recalled_adif_his_lat = "";
_recalled_adif_his_lon = "";
 }else {
if ((_recalled_his_lat).equals("") == false) { 
// A leading "-" gives S, anything else N; for example, "-33.8688" gives S.
_adif_his_lat_text = (_recalled_his_lat.substring((int) (0),(int) (1)).equals("-")) ? ("S") : ("N") ;};
// Ceil(|lat|) - 1 gives the whole degrees of a non-integer value: |-33.8688| = 33.8688, Ceil = 34,
// minus 1 gives 33.
_recalled_adif_his_lat_numerator = ((anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lat)))))-1);
// Adding 1000 and dropping the first digit pads the degrees to three digits.
_recalled_adif_his_lat_numerator_string = BA.NumberToString(_recalled_adif_his_lat_numerator+1000);
// 33 + 1000 = 1033, and dropping the first character of "1033" leaves "033".
_recalled_adif_his_lat_numerator_string = _recalled_adif_his_lat_numerator_string.substring((int) (1),_recalled_adif_his_lat_numerator_string.length());
// The fraction of a degree times 60: (33.8688 + 1 - 34) × 60 ≈ 52.128 minutes. A whole number such
// as 35 gives (35 + 1 - 35) × 60 = 60, which the rollover below handles.
_recalled_adif_his_lat_rem = ((anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lat)))+1)-(anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lat))))))*60;
// Whole degrees give 60 minutes: roll over into the next degree.
if (_recalled_adif_his_lat_rem==60) { 
_recalled_adif_his_lat_rem = 0;
// Rollover example: 35.0 first gives degrees "034" and 60 minutes; the minutes become 0 and the
// degrees 34 + 1 = 35, which is printed "35" and padded back to "035".
_recalled_adif_his_lat_numerator_string = BA.NumberToString(Double.parseDouble(_recalled_adif_his_lat_numerator_string)+1);
if (_recalled_adif_his_lat_numerator_string.length()==1) { 
_recalled_adif_his_lat_numerator_string = "00"+_recalled_adif_his_lat_numerator_string;};
if (_recalled_adif_his_lat_numerator_string.length()==2) { 
_recalled_adif_his_lat_numerator_string = "0"+_recalled_adif_his_lat_numerator_string;};};
// Adding 100 and dropping the first digit pads the minutes to two digits.
_recalled_adif_his_lat_rem = _recalled_adif_his_lat_rem+100;
// For the example, 52.128 + 100 = 152.128. A whole-minute value such as 100 prints with no dot, so
// one is appended to give "100.".
_recalled_adif_his_lat_rem_string = BA.NumberToString(_recalled_adif_his_lat_rem);
if (_recalled_adif_his_lat_rem_string.contains(".") == false) { 
_recalled_adif_his_lat_rem_string = _recalled_adif_his_lat_rem_string+".";};
// Dropping the leading "1", appending "0000" and keeping 6 characters gives MM.MMM: "152.128" →
// "52.1280000" → "52.128"; "105.5" → "05.50000" → "05.500"; "100." → "00.0000" → "00.000".
_recalled_adif_his_lat_rem_string = _recalled_adif_his_lat_rem_string.substring((int) (1),_recalled_adif_his_lat_rem_string.length())+"0000";
_recalled_adif_his_lat_rem_string = _recalled_adif_his_lat_rem_string.substring((int) (0),(int) (6));
if ((_recalled_adif_his_lat_rem_string).equals("000000")) { 
_recalled_adif_his_lat_rem_string = "00.000";};
// For the example the result is "S033 52.128": hemisphere letter, three-digit degrees, a space,
// then minutes.
_recalled_adif_his_lat = _adif_his_lat_text+_recalled_adif_his_lat_numerator_string+" "+_recalled_adif_his_lat_rem_string;
// An exact zero latitude is written as "N000 00.000" in place of the computed text.
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lat)))==0) { 
_recalled_adif_his_lat = "N000 00.000";};
if ((_recalled_his_lon).equals("") == false) { 
// Longitude uses W for a leading "-" and E otherwise, then the same degree and minute steps as
// latitude.
_adif_his_lon_text = (_recalled_his_lon.substring((int) (0),(int) (1)).equals("-")) ? ("W") : ("E") ;}
else {
_adif_his_lon_text = "";};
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
// An exact zero longitude is written as "E000 00.000" in place of the computed text.
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_recalled_his_lon)))==0) { 
_recalled_adif_his_lon = "E000 00.000";};
 };
return "";
}
// Converts the own station's decimal lat/lon into ADIF "XDDD MM.MMM" form.
public static String  _make_adif_my_lat_lon(anywheresoftware.b4a.BA ba) throws Exception{
// Works from the doubles _recalled_my_lat_double and _recalled_my_lon_double rather than the
// strings, using the same degree/minute steps as _make_adif_his_lat_lon; 0 and positive values
// give N (or E), negative values S (or W).
if (_recalled_my_lat_double==0) { 
_recalled_adif_my_lat = "N";};
if (_recalled_my_lat_double>0) { 
_recalled_adif_my_lat = "N";};
if (_recalled_my_lat_double<0) { 
_recalled_adif_my_lat = "S";};
// Reads the double set by _deconstruct_qso. That value is 0 when this record's field is empty.
_recalled_adif_my_lat_numerator = ((anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(_recalled_my_lat_double))-1));
_recalled_adif_my_lat_numerator_string = BA.NumberToString(_recalled_adif_my_lat_numerator+1000);
_recalled_adif_my_lat_numerator_string = _recalled_adif_my_lat_numerator_string.substring((int) (1),_recalled_adif_my_lat_numerator_string.length());
// Example: -35.25 gives Ceil(35.25) = 36, so degrees 35 → "035", and minutes (35.25 + 1 - 36) × 60
// = 15 → 115 → "115." → "15.0000" → "15.000".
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
// For -35.25 this yields "S035 15.000".
_recalled_adif_my_lat = _recalled_adif_my_lat+_recalled_adif_my_lat_numerator_string+" "+_recalled_adif_my_lat_rem_string;
// Nothing here treats 0 specially; _write_adif and _write_sota_adif_log leave out MY_LAT and
// MY_LON when the matching double is 0.
if (_recalled_my_lon_double==0) { 
_recalled_adif_my_lon = "E";};
if (_recalled_my_lon_double>0) { 
_recalled_adif_my_lon = "E";};
if (_recalled_my_lon_double<0) { 
_recalled_adif_my_lon = "W";};
_recalled_adif_my_lon_numerator = (anywheresoftware.b4a.keywords.Common.Ceil(anywheresoftware.b4a.keywords.Common.Abs(_recalled_my_lon_double))-1);
_recalled_adif_my_lon_numerator_string = BA.NumberToString(_recalled_adif_my_lon_numerator+1000);
_recalled_adif_my_lon_numerator_string = _recalled_adif_my_lon_numerator_string.substring((int) (1),_recalled_adif_my_lon_numerator_string.length());
// Example: 149.1281 gives degrees 150 - 1 = 149 → "149" and minutes 0.1281 × 60 ≈ 7.686 →
// "07.686", so the longitude reads "E149 07.686".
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
_recalled_adif_my_lon = _recalled_adif_my_lon+_recalled_adif_my_lon_numerator_string+" "+_recalled_adif_my_lon_rem_string;
return "";
}

/**
 * Copies the working files into VKportalog/backup/<date> under "_bak" names, deleting a stale
 * backup when the working file is absent or empty. It then moves the 853 and 903 stores built
 * during the loop to their final names and refreshes the 1100 copies. _process_file calls it after
 * _make_output_files, which has already published the same working files.
 */
public static String  _make_backup_output_files(BA ba) throws Exception{
Common.LogImpl("642729473","PRF 1022 sub make_backup_output_files",0);
// The SOTA csv and SOTA ADIF backups depend on whether the working file exists; the remaining
// backups depend on a size above zero.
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
// A working ADIF of size 0 removes the old "_bak.adi" in place of copying an empty file.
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
// <prefix>_new_853.txt, which _write_853_file appends to for each line, replaces <prefix>.txt and
// is then deleted, so the next rebuild starts a fresh 853 file.
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_853.txt")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_853.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+".txt");
Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_853.txt");
 };
// The same move turns <prefix>_rebuild_903.txt into <prefix>_903.txt and removes the working copy.
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_903.txt")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_903.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_903.txt");
Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_903.txt");
 };
// The 1100 store is copied to "_bak_1100.txt" and "_1100.txt" but not deleted, because
// _process_file reads <prefix>_rebuild_1100.txt as its input.
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_bak_1100.txt");
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_1100.txt");
 };
return "";
}
/**
 * Publishes the working files from the app's safe external directory to VKportalog/<date> under
 * the external root and, for most files, to the same path under internal storage. When a working
 * file is absent or empty, its published copies are deleted instead. Toasts are requested through
 * main's show_toast_message as files are written. It ends with the two info texts, which test for
 * the SOTA files just published.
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
// The main ADIF is published when its working file has a size above zero, and the published copies
// are deleted otherwise.
if (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_newADIF.adi")>0) { 
// The folder hint is shown only when main has post-QSO entry enabled, ahead of the "Writing ADIF
// file" toast.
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
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_VK1MA_csv.csv",Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+".csv");
 }else {
Common.File.Delete(Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+".csv");
 };
// The size is stored before the test; a size of 0 removes the published "_all.csv" from both
// locations.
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
// Refreshes <prefix>_1100.txt from the store that was just replayed.
if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt")) { 
Common.File.Copy(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt",mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_1100.txt");
 };
// These run last because they test for the published "_SOTA.csv" and "_SOTA_ADIF.adi" in the dated
// folder.
_write_sotav2combined_info_file(ba);
_write_sota_adif_info_file(ba);
return "";
}
public static String  _make_refs_for_adif_notes(BA ba) throws Exception{
_refs_for_adif_notes = "";
// SOTA and HEMA both test the same activation_type string, so at most one of them can contribute.
// WWFF, SiOTA and VK Shire are tested independently and can add to either. The order in the notes is
// always SOTA, WWFF, HEMA, SiOTA, VK Shire.
if (_recalled_activation_type.equals("SOTA activation") && mostCurrent._main._adif_options_my_sota_ref_to_notes && !_recalled_mysotaref.equals("")) { 
// Example: a SOTA activation on "AA/BB-001" with WWFF "XXFF-0001" and both options on gives "My
// SOTA ref = AA/BB-001 My WWFF ref = XXFF-0001". Each .trim() removes the leading space when an
// earlier part was skipped.
_refs_for_adif_notes = ("My SOTA ref = "+_recalled_mysotaref).trim();
 };
if (_recalled_wwff_activation && mostCurrent._main._adif_options_my_wwff_ref_to_notes && !_recalled_mywwffref.equals("")) { 
_refs_for_adif_notes = (_refs_for_adif_notes+" My WWFF ref = "+_recalled_mywwffref).trim();
 };
if (_recalled_activation_type.equals("HEMA activation") && mostCurrent._main._adif_options_my_hema_ref_to_notes && !_recalled_my_hema_ref.equals("")) { 
_refs_for_adif_notes = (_refs_for_adif_notes+" My HEMA ref = "+_recalled_my_hema_ref).trim();
 };
// SiOTA has no activation test; a present ref with its option on is enough.
if (mostCurrent._main._adif_options_my_siota_ref_to_notes && !_recalled_my_siota_ref.equals("")) { 
_refs_for_adif_notes = (_refs_for_adif_notes+" My SiOTA ref = "+_recalled_my_siota_ref).trim();
 };
if (_recalled_vk_shire_activation && mostCurrent._main._adif_options_my_vkshire_ref_to_notes && !_recalled_my_vkshireref.equals("")) { 
_refs_for_adif_notes = (_refs_for_adif_notes+" My VK Shire ref = "+_recalled_my_vkshireref).trim();
 };
return "";
}

/**
 * Builds _recalled_sota_adif_comments_field for _write_sota_adif_log from main's options: his
 * name, "s<sent> r<received>", "S2S" with his SOTA ref in upper case when both SOTA refs are set,
 * and the QSO notes, in that order. For example, name "NAME", RST 59 and 57 and his ref
 * "ab/cd-001" give "NAME s59 r57 S2S AB/CD-001".
 */
public static String _make_sota_adif_comments_field(BA ba) throws Exception{
_recalled_sota_adif_comments_field = "" ;
if (mostCurrent._main._includenameinsota_adif_file /*boolean*/  && _recalled_his_name.equals("") == false) { 
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field+_recalled_his_name+" ";
 };
if (mostCurrent._main._includerstinsota_adif_file /*boolean*/ ) { 
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field+"s"+_recalled_rs_sent+" r"+_recalled_rs_received+" ";
 };
if (mostCurrent._main._includes2sinsota_adif_file /*boolean*/  && (_recalled_hissotaref.equals("") == false && _recalled_mysotaref.equals("") == false)) { 
if (_recalled_hissotaref.equalsIgnoreCase("")==false && _recalled_mysotaref.equalsIgnoreCase("")==false) { 
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field+"S2S "+_recalled_hissotaref.toUpperCase();
 };
 };
if (mostCurrent._main._includenotesinsota_adif_file /*boolean*/ ) { 
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field+" "+_recalled_qsonotes;
 };
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field.trim();
// Each pair of spaces becomes one; with S2S off and notes "QRP", "s59 r57 " + " QRP" has a double
// space that ends as "s59 r57 QRP".
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field.replace("  ",BA.ObjectToString(" "));
// Longer text is cut to its first 127 characters, so 150 characters become 127, and main is asked
// to show a toast.
if (_recalled_sota_adif_comments_field.length()>127) { 
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field.substring((int) (0),(int) (127));
mostCurrent._main._toast_text /*String*/  = "SOTA ADIF notes field truncated";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba.processBA!=null?ba.processBA:ba,(Object)(mostCurrent._main.getObject()),"show_toast_message");
 };
return "";
}
/**
 * Builds the notes column of the SOTA csv in _recalled_sotacsvnotesfield. When exactly one side
 * has a SOTA reference, the non-summit side's lat/lon and grid square may be added, chosen by
 * main's options and the frequency. Name, RST, S2S and notes follow, the result is capped at 127
 * characters and wrapped in double quotes. _write_adif calls it, and _write_sota_combined_log
 * reads the result later for the same record.
 */
public static String _make_sotacsvnotesfield(BA ba) throws Exception{
String _his_lat_not_blank = "";
String _his_lon_not_blank = "";
String _my_lat_not_blank = "";
String _my_lon_not_blank = "";
String _his_gridsquare_not_blank = "";
String _my_gridsquare_not_blank = "";
String _latlon_notes = "";
_his_lat_not_blank = _recalled_his_lat;
_his_lon_not_blank = _recalled_his_lon;
// My position comes from the doubles, so an empty lat/lon column becomes "0" here and still passes
// the not-blank tests below.
_my_lat_not_blank = BA.NumberToString(_recalled_my_lat_double);
_my_lon_not_blank = BA.NumberToString(_recalled_my_lon_double);
_his_gridsquare_not_blank = _recalled_his_gridsquare;
_my_gridsquare_not_blank = _recalled_my_locator;
// His grid square is cut to 6 characters, e.g. "QF44mr12" becomes "QF44mr".
if ((_his_gridsquare_not_blank).equals("") == false) { 
if (_his_gridsquare_not_blank.length()>6) { 
_his_gridsquare_not_blank = _his_gridsquare_not_blank.substring((int) (0),(int) (6));
 };
 };
_recalled_sotacsvnotesfield = "";
// only my station is on a summit: add his lat/lon
if (_recalled_hissotaref.equalsIgnoreCase("")==true && _recalled_mysotaref.equalsIgnoreCase("")==false) { 
// Four option blocks run in turn and each match overwrites the field, so the last matching block
// wins. Above 1000 MHz and in 140-150 or 420-450 MHz the text is "%QTH%lat,lon% ", and below 1000
// MHz it is plain "lat,lon ". For 146.5 MHz with both options on, the second block sets
// "-35.2,149.1 " and the third replaces it with "%QTH%-35.2,149.1% ".
if (mostCurrent._main._include_non_sota_latloninsotacsvfile /*boolean*/ ) {
if ((_his_lat_not_blank).equals("") == false) {
if ((_his_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
// Once a block gets this far, _recalled_freq must parse as a number or Double.parseDouble throws;
// exactly 1000 passes neither the > 1000 nor the < 1000 test.
if ((Double.parseDouble(_recalled_freq)>1000)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_lat_not_blank+","+_his_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile /*boolean*/ ) {
if ((_his_lat_not_blank).equals("") == false) {
if ((_his_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)<1000)) { 
_recalled_sotacsvnotesfield = _his_lat_not_blank+","+_his_lon_not_blank+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile_144_420 /*boolean*/ ) {
if ((_his_lat_not_blank).equals("") == false) {
if ((_his_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>140 && Double.parseDouble(_recalled_freq)<150)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_lat_not_blank+","+_his_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile_144_420 /*boolean*/ ) {
if ((_his_lat_not_blank).equals("") == false) {
if ((_his_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>420 && Double.parseDouble(_recalled_freq)<450)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_lat_not_blank+","+_his_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
 };
// only his station is on a summit: add my lat/lon
if (_recalled_hissotaref.equalsIgnoreCase("")==false && _recalled_mysotaref.equalsIgnoreCase("")==true) {
// Mirror of the block above, using my own position, for records where only his station has a SOTA
// reference.
if (mostCurrent._main._include_non_sota_latloninsotacsvfile /*boolean*/ ) {
if ((_my_lat_not_blank).equals("") == false) {
if ((_my_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>1000)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_lat_not_blank+","+_my_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile /*boolean*/ ) {
if ((_my_lat_not_blank).equals("") == false) {
if ((_my_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)<1000)) { 
_recalled_sotacsvnotesfield = _my_lat_not_blank+","+_my_lon_not_blank+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile_144_420 /*boolean*/ ) {
if ((_my_lat_not_blank).equals("") == false) {
if ((_my_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>140 && Double.parseDouble(_recalled_freq)<150)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_lat_not_blank+","+_my_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile_144_420 /*boolean*/ ) {
if ((_my_lat_not_blank).equals("") == false) {
if ((_my_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>420 && Double.parseDouble(_recalled_freq)<450)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_lat_not_blank+","+_my_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
 };
// the gridsquare is appended to the lat/lon text only; a later match replaces an earlier one
_latlon_notes = _recalled_sotacsvnotesfield;
// Each grid result starts again from _latlon_notes, so at most one grid is added. For example, at
// 7.09 MHz with lat/lon text "-35.2,149.1 " and grid "QF44mr", the result is "-35.2,149.1 QF44mr
// "; with the lat/lon options off, _latlon_notes is empty and the grid stands alone.
if (_recalled_hissotaref.equalsIgnoreCase("")==false && _recalled_mysotaref.equalsIgnoreCase("")==true) {
if (mostCurrent._main._include_non_sota_gridinsotacsvfile /*boolean*/ ) {
if ((_my_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>1000)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile /*boolean*/ ) {
if ((_my_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)<1000)) { 
_recalled_sotacsvnotesfield = _latlon_notes+_my_gridsquare_not_blank+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile_144_420 /*boolean*/ ) {
if ((_my_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>140 && Double.parseDouble(_recalled_freq)<150)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile_144_420 /*boolean*/ ) {
if ((_my_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>420 && Double.parseDouble(_recalled_freq)<450)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
 };
// Only my station on a summit: his grid, already cut to 6 characters, follows his lat/lon.
if (_recalled_hissotaref.equalsIgnoreCase("")==true && _recalled_mysotaref.equalsIgnoreCase("")==false) {
if (mostCurrent._main._include_non_sota_gridinsotacsvfile /*boolean*/ ) {
if ((_his_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>1000)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile /*boolean*/ ) {
if ((_his_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)<1000)) { 
_recalled_sotacsvnotesfield = _latlon_notes+_his_gridsquare_not_blank+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile_144_420 /*boolean*/ ) {
if ((_his_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>140 && Double.parseDouble(_recalled_freq)<150)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile_144_420 /*boolean*/ ) {
if ((_his_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>420 && Double.parseDouble(_recalled_freq)<450)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
 };
// Name, RST, S2S and notes are appended after any position text in the same order as the SOTA ADIF
// comment, each controlled by its own csv option.
if (mostCurrent._main._includenameinsotacsvfile /*boolean*/  && _recalled_his_name.equals("") == false) { 
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield+_recalled_his_name+" ";
 };
if (mostCurrent._main._includerstinsotacsvfile /*boolean*/ ) {
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield+"s"+_recalled_rs_sent+" r"+_recalled_rs_received+" ";
 };
if (mostCurrent._main._includes2sinsotacsvfile /*boolean*/  && (_recalled_hissotaref.equals("") == false && _recalled_mysotaref.equals("") == false)) { 
if (_recalled_hissotaref.equalsIgnoreCase("")==false && _recalled_mysotaref.equalsIgnoreCase("")==false) { 
// His reference is added as stored; the ADIF comment builder upper-cases it.
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield+"S2S "+_recalled_hissotaref;
 };
 };
if (mostCurrent._main._includenotesinsotacsvfile /*boolean*/ ) {
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield+" "+_recalled_qsonotes;
 };
// Double spaces are not collapsed here; the text is only trimmed, capped at 127 characters and,
// when cut, a toast is shown straight from this module.
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield.trim();
if (_recalled_sotacsvnotesfield.length()>127) { 
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield.substring((int) (0),(int) (127));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("SOTA csv notes field truncated"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_recalled_sotacsvnotesfield).equals("") == false) { 
// Quotes are added only when there is text, so an empty notes column stays empty; "s59 r57"
// becomes "\"s59 r57\"".
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+_recalled_sotacsvnotesfield+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
return "";
}
/**
 * Pads _recalled_qso with spaces until its length equals main's data line length, so that the
 * fixed-column slices in _deconstruct_qso and the 853 and 903 writers can read every column. It
 * returns at once when the line already has that length. _process_file calls it only for non-null
 * lines shorter than that length, and the while loop relies on this to end.
 */
public static String _manage_change_in_line_length(BA ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("643188225","PRF 905 recalled_QSO = #"+_recalled_qso+"#",0);
if (_recalled_qso != null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("643188225","PRF 568 recalled_QSO length = "+BA.NumberToString(_recalled_qso.length()),0);
if (_recalled_qso.length()==mostCurrent._main._data_file_line_length /*int*/ ) { 
return "";
 };
// pad the line with spaces up to the data file line length
while (_recalled_qso.length()!=mostCurrent._main._data_file_line_length /*int*/ ) {
// One space per pass; for a data line length of 1100, a 900-character line takes 200 passes.
_recalled_qso = _recalled_qso+" ";
 }
;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("643188236","PRF 916 recalled_QSO = #"+_recalled_qso+"#",0);
if (_recalled_qso != null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("643188236","PRF 577 recalled_QSO length = "+BA.NumberToString(_recalled_qso.length()),0);
 };
return "";
}

/**
 * Runs one full rebuild. It picks the log prefix and date and deletes earlier working and
 * per-reference outputs so the append-mode writers start empty. It then replays every store line
 * through the writers, closes the long-lived writers, and finally publishes and backs up the
 * results. An exception inside the loop still closes the writers in the finally block but skips
 * publishing.
 */
public static String _process_file(anywheresoftware.b4a.BA ba) throws Exception{
// Milliseconds since the epoch; the stage times in main are measured from here.
_start_process_rebuild_time = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Cleared so that _write_wwff_adif and _write_siota_adif each show their toast once during this
// run.
_wwff_toast_shown=false;
_siota_toast_shown=false;
// Only a CSV log at start: take the prefix and date from the top QSO reference in the list
if (!mostCurrent._main._sota_adif_exists_at_start && mostCurrent._main._sota_csv_exists_at_start) { 
// Everything from index 26 on is the file prefix and the last 8 characters are the date folder;
// for a 40-character reference the prefix is characters 26-39 and the date 32-39, so the prefix
// ends with the date.
_prf_log_file_prefix = mostCurrent._main._top_qso_reference_in_listview1.substring((int) (26));
_prf_log_date = mostCurrent._main._top_qso_reference_in_listview1.substring((int) (mostCurrent._main._top_qso_reference_in_listview1.length()-8));
 }else {
_prf_log_file_prefix = mostCurrent._main._qso_reference.substring((int) (26));
_prf_log_date = mostCurrent._main._qso_reference.substring((int) (mostCurrent._main._qso_reference.length()-8));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("641877518","PRF 123 PRF_log_file_prefix =  #"+_prf_log_file_prefix+"#",0);
// Deleted first because _write_sota_combined_log, _write_sota_adif_log and _write_csv_output_file
// append, so an earlier file would gain a second copy of every record; with the files gone, the
// check methods write fresh headers.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_NEWcombined.csv");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi");
// WWFF and SiOTA files are cleared in all three folders because their writers append records and
// write headers only to files that are missing.
_delete_wwff_adif_files(ba);
_delete_siota_adif_files(ba);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_newADIF.adi");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_VK1MA_csv.csv");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_csv_output.csv");
// Opened outside the try block, so a missing store throws here before any writer is opened and
// nothing is published.
_rebuild_file.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_1100.txt").getObject()));
try {
// The first line goes through the same steps as the loop below, but no stage times are recorded
// for it.
_recalled_qso = _rebuild_file.ReadLine();
// Short lines are padded so the column slices cannot run past the end of the line.
if (_recalled_qso!= null && _recalled_qso.length()<mostCurrent._main._data_file_line_length) { 
_manage_change_in_line_length(ba);
 };
if (_recalled_qso!= null) { 
// Lines starting with "*" are skipped
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
_deconstruct_qso(ba);}
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
// _write_adif must run before the SOTA and short-CSV writers: it computes the ADIF lat/lon
// strings, _recalled_sotacsvnotesfield, _recalled_adif_his_qth and _recalled_adif_comment that
// they read.
_write_adif(ba);}
// The short CSV is written only when main's call contains one of two fixed calls, each tested
// separately.
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && mostCurrent._main._my_call.toUpperCase().contains("VK1MA")) { 
_write_vk1ma_csv(ba);}
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && mostCurrent._main._my_call.toUpperCase().contains("AX1MA")) { 
_write_vk1ma_csv(ba);}
// The two SOTA branches exclude each other by activation type: an activation record always goes to
// both SOTA files, and any other record goes there only when it carries his SOTA reference.
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && _recalled_activation_type.equals("SOTA activation")) { 
_write_sota_combined_log(ba);
_write_sota_adif_log(ba);
 };
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_hissotaref.equals("")) && !(_recalled_activation_type.equals("SOTA activation"))) { 
_write_sota_combined_log(ba);
_write_sota_adif_log(ba);
 };
// A WWFF file record needs my own WWFF reference, and a SiOTA record needs my own SiOTA reference;
// his references alone are not enough.
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_mywwffref.equals(""))) { 
_write_wwff_adif(ba);
 };
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_my_siota_ref.equals(""))) { 
_write_siota_adif(ba);
 };
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
_write_csv_output_file(ba);}
// Cleared after every writer for this line has used it; _deconstruct_qso sets it again from the
// next record.
_recalled_adif_comment = "";
// The 853 and 903 writers also run for "*" lines and copy the padded line as it stands.
_write_853_file(ba);
_write_903_file(ba);
 };
// Repeats the per-line steps until ReadLine returns null.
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
// Example: start at 0 ms, deconstruct done at 120 ms gives 120; write_adif done at 150 ms gives
// 150 - (0 + 120) = 30. The first stage counts from the start of the run, earlier records
// included, while each later stage covers only its own step of the current record.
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
// No null test is needed here, because the break above has already left the loop on null.
if (!(_recalled_qso.substring((int) (0),(int) (1)).equals("*")) && !(_recalled_my_siota_ref.equals(""))) { 
_write_siota_adif(ba);}
mostCurrent._main._write_siota_adif_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time+mostCurrent._main._write_adif_time+mostCurrent._main._write_sota_activator_time+mostCurrent._main._write_sota_chaser_time+mostCurrent._main._write_sota_combined_log_activator_time+mostCurrent._main._write_sota_combined_log_not_activator_time+mostCurrent._main._write_wwff_adif_time));
if (_recalled_qso!= null && !(_recalled_qso.substring((int) (0),(int) (1)).equals("*"))) { 
_write_csv_output_file(ba);}
mostCurrent._main._write_csv_output_file_time = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(_start_process_rebuild_time+mostCurrent._main._deconstruct_qso_time+mostCurrent._main._write_adif_time+mostCurrent._main._write_sota_activator_time+mostCurrent._main._write_sota_chaser_time+mostCurrent._main._write_sota_combined_log_activator_time+mostCurrent._main._write_sota_combined_log_not_activator_time+mostCurrent._main._write_wwff_adif_time+mostCurrent._main._write_siota_adif_time));
_recalled_adif_comment = "";
if (_recalled_qso!= null) { 
// Unlike the other writers, these run for "*" lines too.
_write_853_file(ba);
_write_903_file(ba);
 };
 }
;
 } finally {
// Each close has its own try, so one failure does not stop the rest; a failure is stored as the
// last exception and logged. The SOTA, SiOTA, 853, 903 and info writers are not closed here
// because their methods close them after each write.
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
// IsInitialized guards writers that may never have been opened during this run, for example when
// no record had my WWFF reference.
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
 }
// Publishing and backup run only after the try and finally complete without an exception.
_make_output_files(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("641877642","PRF 131",0);
_make_backup_output_files(ba);
return "";
}
    /**
     * Creates fresh reader and writer wrappers and resets every static field. It must run before
     * _process_file or any writer, because the wrapper fields are null until then.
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
 * Shows a fixed long toast and writes a log line.
 */
public static String  _show_toast(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Hello from the code module"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("641811970","PRF line 67",0);
return "";
}
// Shows a toast at the given offset, anchored at the top centre of the screen.
public static String  _showtoastat(anywheresoftware.b4a.BA ba,int left,int top,String message,boolean longDuration) throws Exception{
// Builds an Android Toast through JavaObject: makeText with the app context, the message and a
// duration of 1 (Toast.LENGTH_LONG) or 0 (Toast.LENGTH_SHORT), then setGravity with TOP |
// CENTER_HORIZONTAL and the left and top offsets, then show.
int _duration = 0;
anywheresoftware.b4j.object.JavaObject _ctx = null;
anywheresoftware.b4j.object.JavaObject _toast = null;
_duration = 0;
if (longDuration) { 
_duration = (int) (1);}
else {
_duration = (int) (0);};
_ctx = new anywheresoftware.b4j.object.JavaObject();
// The context comes from processBA when there is one, otherwise from the given BA.
_ctx.InitializeContext(ba.processBA != null ? ba.processBA : ba);
_toast = new anywheresoftware.b4j.object.JavaObject();
_toast = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _toast.InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{(Object)(_ctx.getObject()),(Object)(message),(Object)(_duration)})));
_toast.RunMethod("setGravity",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL)),(Object)(left),(Object)(top)});
_toast.RunMethod("show",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
// Appends the first 853 characters of the recalled QSO to the fixed-length 853 file.
public static String  _write_853_file(anywheresoftware.b4a.BA ba) throws Exception{
// Opened in append mode and closed for every line. The first 853 characters keep every column up
// to the end of my-antenna, and the line must be at least that long, which the padding in
// _process_file ensures for short lines.
String _myqso = "";
_new_853_text_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_853.txt",anywheresoftware.b4a.keywords.Common.True).getObject());
_myqso = _recalled_qso.substring((int) (0),(int) (853));
_new_853_text_file.WriteLine(_myqso);
_new_853_text_file.Close();
return "";
}
// Appends the first 903 characters of the recalled QSO to the fixed-length 903 file.
public static String  _write_903_file(anywheresoftware.b4a.BA ba) throws Exception{
String _myqso = "";
// Same append-then-close pattern as the 853 file. Each call adds one line to prefix +
// "_rebuild_903.txt", which _make_backup_output_files turns into the 903 log.
_new_903_text_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_rebuild_903.txt",anywheresoftware.b4a.keywords.Common.True).getObject());
// The 903 copy keeps columns up to the end of his SiOTA ref, so the line must be at least 903
// characters long.
_myqso = _recalled_qso.substring((int) (0),(int) (903));
_new_903_text_file.WriteLine(_myqso);
_new_903_text_file.Close();
return "";
}

/* Builds one ADIF record from the recalled fields and writes it to the new ADIF file. */
public static String _write_adif(BA ba) throws Exception{
// The helpers run first, in a fixed order: _check_for_adif_file opens the output for the first
// record, then the SOTA csv notes, both lat/lon conversions and the notes refs are computed,
// because code below and later writers for the same record read those fields.
StringBuilderWrapper _adifline = new StringBuilderWrapper();
String _my_loc_to_report= "";
String _refs_hwo_sig= "";
String _sig = "";
String _siginfo = "";
String _my_sig = "";
String _my_siginfo = "";
String _new_his_freq = "";
_check_for_adif_file(ba);
_make_sotacsvnotesfield(ba);
_make_adif_my_lat_lon(ba);
_make_adif_his_lat_lon(ba);
_make_refs_for_adif_notes(ba);
// QSO notes come before the references, e.g. "QRP" + "My WWFF ref = XXFF-0001" gives "QRP My WWFF
// ref = XXFF-0001"; the outer trim drops the joining space when the notes are empty.
_recalled_adif_notes = (_recalled_qsonotes.trim()+" "+_refs_for_adif_notes.trim()).trim();
// His ADIF QTH starts from the stored QTH and may gain references below; _write_vk1ma_csv reads
// the result.
_recalled_adif_his_qth = _recalled_his_qth;
// "8 digit locator" joins the 6- and 2-character locator parts; any other setting reports the
// 6-character part.
if ((mostCurrent._main._maidenhead_length).equals("8 digit locator")) { 
_my_loc_to_report = _recalled_my_locator+_recalled_my_locator_78;
 }else {
_my_loc_to_report = _recalled_my_locator;
 };
// Each of his references is added only when its option is on, the reference is present and the
// stored QTH does not already contain it, ignoring case. The test is against the original QTH, so
// text added by an earlier step is not checked again.
if (mostCurrent._main._adif_options_his_sota_ref_to_qth==anywheresoftware.b4a.keywords.Common.True && _recalled_hissotaref.equals("") == false && _recalled_his_qth.toUpperCase().contains(_recalled_hissotaref.toUpperCase())==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_adif_his_qth = _recalled_adif_his_qth+" "+_recalled_hissotaref;
 };
if (mostCurrent._main._adif_options_his_wwff_ref_to_qth==anywheresoftware.b4a.keywords.Common.True && _recalled_hiswwffref.equals("") == false && _recalled_his_qth.toUpperCase().contains(_recalled_hiswwffref.toUpperCase())==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_adif_his_qth = _recalled_adif_his_qth+" "+_recalled_hiswwffref;
 };
if (mostCurrent._main._adif_options_his_vkshire_ref_to_qth==anywheresoftware.b4a.keywords.Common.True && _recalled_his_vkshireref.equals("") == false && _recalled_his_qth.toUpperCase().contains(_recalled_his_vkshireref.toUpperCase())==anywheresoftware.b4a.keywords.Common.False) { 
// The shire, HEMA and SiOTA references carry a label, while the SOTA and WWFF references are
// appended bare.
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
// With no locator only the five own references are joined; otherwise the locator, the references
// and my lat/lon to at most 4 decimals. For example, locator "QF44mr", WWFF "XXFF-0001" and
// position -35.25, 149.1 give "QF44mr XXFF-0001 -35.25 149.1".
if ((_my_loc_to_report).equals("")) { 
_recalled_adif_comment = (" "+_recalled_mysotaref+" "+_recalled_my_hema_ref+" "+_recalled_mywwffref+" "+_recalled_my_siota_ref+" "+_recalled_my_vkshireref).trim();
 }else {
_recalled_adif_comment = _my_loc_to_report+" "+(" "+_recalled_mysotaref+" "+_recalled_my_hema_ref+" "+_recalled_mywwffref+" "+_recalled_my_siota_ref+" "+_recalled_my_vkshireref).trim()+" "+anywheresoftware.b4a.keywords.Common.NumberFormat(_recalled_my_lat_double,(int) (0),(int) (4))+" "+anywheresoftware.b4a.keywords.Common.NumberFormat(_recalled_my_lon_double,(int) (0),(int) (4));
 };
// Empty references between present ones leave runs of spaces: with SOTA "AA/BB-001" and SiOTA
// "VK-ABC1" and the two references between them empty, three spaces remain. The 5-, 4-, 3- and
// 2-space replacements reduce such runs to one.
_recalled_adif_comment = _recalled_adif_comment.replace("     "," ");
_recalled_adif_comment = _recalled_adif_comment.replace("    "," ");
_recalled_adif_comment = _recalled_adif_comment.replace("   "," ");
_recalled_adif_comment = _recalled_adif_comment.replace("  "," ").trim();
if (mostCurrent._main._punctuate_adif_comment==anywheresoftware.b4a.keywords.Common.True) { 
// Each remaining space becomes ", ", so "QF44mr XXFF-0001" becomes "QTH = QF44mr, XXFF-0001.".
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
// A QTHR record replaces whatever was built with the fixed text "QTH = QTHR".
if ((_recalled_activation_type).equals("QTHR")) { 
_recalled_adif_comment = "QTH = QTHR";
 };
 };
// Own QTH references only
if (mostCurrent._main._adif_options_my_qth_to_comments==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._adif_options_my_lat_lon_to_comments==anywheresoftware.b4a.keywords.Common.False) { 
// Same join, collapse and punctuation as above, without locator or position.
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
if ((_recalled_activation_type).equals("QTHR")) { 
_recalled_adif_comment = "QTH = QTHR";
 };
 };
// Own locator and lat/lon only
if (mostCurrent._main._adif_options_my_qth_to_comments==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._adif_options_my_lat_lon_to_comments==anywheresoftware.b4a.keywords.Common.True) { 
// Skipped for QTHR or an empty 6-character locator, which leaves the stored comment unchanged; a
// QTHR record still ends as "QTH = QTHR" through the test below. When both options are off, the
// comment stays as _deconstruct_qso read it.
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
// Five combinations of his WWFF and shire references choose the tag text. For example, WWFF
// "XXFF-0001" with shire "AB3" gives "WFF@XXFF-0001;VLGA@AB3;VK_SHIRES@AB3", and shire "AB1" alone
// gives "VK_SHIRES@AB1". With neither present the text stays empty and the tag is left out.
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
_refs_hwo_sig = _refs_hwo_sig.toUpperCase().trim();
// main's SIG option is a two-letter code: the first letter is the preferred programme (W for WWFF,
// S for SiOTA) and the second the fallback, with X for none. "WS" with no WWFF ref but SiOTA
// "VK-ABC1" gives SIG "SIOTA"; "XX" or any other code writes no SIG.
_sig = "";
_siginfo = "";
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
// MY_SIG uses the same codes with my own WWFF and SiOTA references, read from main's separate
// my-SIG option.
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
// A frequency stored as ".145" becomes "0.145"; the frequency must not be empty, or substring
// throws.
if ((_new_his_freq.substring((int) (0),(int) (1))).equals(".")) { 
_new_his_freq = "0"+_new_his_freq;
 };
_adifline.Initialize();
// Every tag has the form <NAME:length>value, with the length counted from the value. QSO_DATE is
// the first 8 characters of the log time, TIME_ON the rest, and TIME_OFF repeats TIME_ON; a log
// time shorter than 8 characters makes substring throw.
_adifline.Append("<QSO_DATE:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (0),(int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (0),(int) (8)));
_adifline.Append(" ");
_adifline.Append("<TIME_ON:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (8)));
_adifline.Append(" ");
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
// Length and value both come from the trimmed QTH, so the two stay in agreement.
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
// MY_SOTA_REF follows the activation type rather than the presence of the reference, so an
// activation record with an empty reference gets <MY_SOTA_REF:0>.
if ((_recalled_activation_type).equals("SOTA activation")) { 
_adifline.Append(" ");
_adifline.Append("<MY_SOTA_REF:"+BA.NumberToString(_recalled_mysotaref.length())+">"+_recalled_mysotaref);
 };
// SIG and SIG_INFO are written as a pair, and only when the option chose both values.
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
// MY_LAT and MY_LON follow the doubles, so a position of exactly 0 is left out.
if (_recalled_my_lat_double!=0) { 
_adifline.Append(" ");
_adifline.Append("<MY_LAT:"+BA.NumberToString(_recalled_adif_my_lat.length())+">"+_recalled_adif_my_lat);
 };
if (_recalled_my_lon_double!=0) { 
_adifline.Append(" ");
_adifline.Append("<MY_LON:"+BA.NumberToString(_recalled_adif_my_lon.length())+">"+_recalled_adif_my_lon);
 };
// His LAT and LON are either both present or both empty, as _make_adif_his_lat_lon blanks them
// together.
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
// My radio is written a second time under an application-specific tag.
if ((_recalled_myradio).equals("") == false) { 
_adifline.Append(" ");
_adifline.Append("<APP_EQF_TRACK:"+BA.NumberToString(_recalled_myradio.length())+">"+_recalled_myradio);
 };
// Application-specific string fields (":S" type indicator)
if ((_recalled_hiswwffref).equals("") == false) { 
_adifline.Append(" ");
// For example "<APP_VKPORTALOG_WWFF:9:S>XXFF-0001"; the length counts only the value, and ":S"
// marks it as a string.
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
// The awards text was upper-cased and trimmed above and has no type indicator.
_adifline.Append("<APP_LOG4OM_QSO_AWARDS:"+BA.NumberToString(_refs_hwo_sig.length())+">"+_refs_hwo_sig);
 };
_adifline.Append(" ");
_adifline.Append("<EOR>");
// The record ends with <EOR> and a CR before WriteLine's line break; _new_adif_file stays open for
// the next record.
_new_adif_file.WriteLine(BA.ObjectToString(_adifline)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
return "";
}
/**
 * Appends one row to <prefix>_new_csv_output.csv: _check_csv_output_file writes the header when
 * the file is missing, then the file is reopened in append mode, written, closed and its size
 * stored. The values come straight from the recalled fields, except the grid squares, which
 * _write_sota_adif_log may already have cut to 6 characters for a SOTA record.
 */
public static String _write_csv_output_file(BA ba) throws Exception{
_check_csv_output_file(ba);
// Append mode, so each call adds a row after the header and earlier rows. The 39 values follow the
// header order: the activation flags print as true or false, my lat/lon come from the doubles so
// an empty column shows as 0, and the locator column joins the 6- and 2-character parts.
mostCurrent._new_csv_output_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._prf_log_file_prefix+"_new_csv_output.csv",anywheresoftware.b4a.keywords.Common.True).getObject()));
 // one record per QSO, every field in double quotes, line ends with CR
_new_csv_output_file.WriteLine(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_utc_date_sota+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_utc_time_sota+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_call+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_rs_sent+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_rs_received+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_name+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_qth+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_hissotaref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_hiswwffref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_vkshireref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_freq+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_band+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_mode+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_rfpower+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_qsonotes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_call+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_stationcall+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_activation_type+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.ObjectToString(_recalled_wwff_activation)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.ObjectToString(_recalled_vk_shire_activation)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_mysotaref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_mywwffref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_vkshireref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_myradio+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.NumberToString(_recalled_my_lat_double)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.NumberToString(_recalled_my_lon_double)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_locator+_recalled_my_locator_78+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_gridsquare+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_qslmsg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_antenna+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_hema_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_hema_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_siota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_siota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_lat+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_lon+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_pota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_my_llota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+_recalled_his_llota_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(34))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_new_csv_output_file.Close();
// The stored size covers the row just written, since Close has flushed it.
_new_all_csv_filesize = (int) (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._prf_log_file_prefix+"_new_csv_output.csv"));
return "";
}
/**
 * Appends the record to <call-file>@<my SiOTA ref>_<date>.adi in the dated external folder, copies
 * that whole file to internal storage and appends the same record to a "_bak.adi" in the backup
 * folder. Each file gets the ADIF header only when it does not exist yet, and every open is closed
 * straight after use.
 */
public static String  _write_siota_adif(BA _ba) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _recalled_siota_sb = null;
anywheresoftware.b4a.keywords.Common.LogImpl("642532865","PRF 821 - start of write_SIOTA_ADIF sub ",0);
// The flag is cleared at the start of _process_file, so the toast shows once per rebuild however
// many SiOTA records there are.
if (_siota_toast_shown==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._toast_text = "Writing SiOTA file";
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba.processBA!=null?_ba.processBA:_ba,(Object)(mostCurrent._main.getObject()),"show_toast_message");
_siota_toast_shown = anywheresoftware.b4a.keywords.Common.True;
 };
_recalled_siota_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_recalled_siota_sb.Initialize();
// For example, call-file "XX0ABC" and ref "VK-ABC1" give "XX0ABC@VK-ABC1_<date>", which
// _delete_siota_adif_files matches through "@VK-".
_recalled_siota_log_file_prefix = mostCurrent._main._my_call_filename+"@"+_recalled_my_siota_ref+"_"+_prf_log_date;
anywheresoftware.b4a.keywords.Common.LogImpl("642532883","PRF 838 recalled_SIOTA_log_file_prefix = #"+_recalled_siota_log_file_prefix+"#",0);
 // a new log file starts with the ADIF header
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi")==anywheresoftware.b4a.keywords.Common.False) { 
_recalled_siota_adif_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.True).getObject()));
_recalled_siota_adif_file.WriteLine("www.vk0xyz.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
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
// Date and time are split from the log time in the same way as in _write_adif.
_recalled_siota_sb.Append(" <TIME_ON:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (8)));
_recalled_siota_sb.Append(" <CALL:"+BA.NumberToString(_recalled_his_call.length())+">"+_recalled_his_call);
_recalled_siota_sb.Append(" <BAND:"+BA.NumberToString(_recalled_my_band.length())+">"+_recalled_my_band);
_recalled_siota_sb.Append(" <MODE:"+BA.NumberToString(_recalled_mode.length())+">"+_recalled_mode);
_recalled_siota_sb.Append(" <OPERATOR:"+BA.NumberToString(_recalled_my_call.length())+">"+_recalled_my_call);
_recalled_siota_sb.Append(" <STATION_CALLSIGN:"+BA.NumberToString(_recalled_stationcall.length())+">"+_recalled_stationcall);
// _process_file calls this only when my SiOTA reference is set, so MY_SIG is always SIOTA here;
// SIG follows only when his reference exists.
_recalled_siota_sb.Append(" <MY_SIG:5>SIOTA "+"<MY_SIG_INFO:"+BA.NumberToString(_recalled_my_siota_ref.length())+">"+_recalled_my_siota_ref);
if ((_recalled_his_siota_ref).equals("") == false) { 
_recalled_siota_sb.Append(" <SIG:5>SIOTA "+"<SIG_INFO:"+BA.NumberToString(_recalled_his_siota_ref.length())+">"+_recalled_his_siota_ref);
 };
_recalled_siota_sb.Append(" <EOR>");
// The record is appended, then the whole external file is copied over the internal one, so the
// internal copy mirrors it after every record.
_recalled_siota_adif_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.True).getObject()));
_recalled_siota_adif_file.WriteLine(BA.ObjectToString(_recalled_siota_sb)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,_recalled_siota_log_file_prefix+".adi");
 };
// The backup is appended separately and is not copied from the main file.
_recalled_siota_adif_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,_recalled_siota_log_file_prefix+"_bak.adi",anywheresoftware.b4a.keywords.Common.True).getObject()));
_recalled_siota_adif_file.WriteLine(BA.ObjectToString(_recalled_siota_sb)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_recalled_siota_adif_file.Close();
return "";
}
/**
 * Writes "SOTA ADIF file info.txt" in the dated folder, replacing any earlier copy, while the
 * published <prefix>_SOTA_ADIF.adi is there, and deletes the text otherwise. _make_output_files
 * calls it after publishing, so it matches the current rebuild.
 */
public static String  _write_sota_adif_info_file(BA _ba) throws Exception{
 // the info file is only kept while a SOTA ADIF file exists for this log
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA_ADIF.adi")) { 
_sota_adif_info_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA ADIF file info.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_sota_adif_info_file.WriteLine("The SOTA v2 csv files are being replaced with ADIF files to allow for additional SOTAdata functionality."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine("The SOTA ADIF file, "+_prf_log_file_prefix+"_SOTA_ADIF.adi, has all SOTA QSO details within."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine("The SOTA ADIF file, "+_prf_log_file_prefix+"_SOTA_ADIF.adi, is the prefered file for upload to SOTAdata."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine("The SOTA SCV file, "+_prf_log_file_prefix+"_SOTA.csv, is available here purely for sentimental reasons."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine("Questions? Please email support@vk0xyz.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine("73 - Alex VK0XYZ"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.WriteLine(""+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((char)(13)))));
_sota_adif_info_file.Close();
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA ADIF file info.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA ADIF file info.txt");
 };
return "";
}
/**
 * Appends one SOTA ADIF record to <prefix>_new_SOTA_ADIF.adi. The header is ensured first, then
 * the comments field is built, and the record is assembled from the recalled fields plus the ADIF
 * lat/lon strings that _write_adif computed for the same record, so _write_adif must run first. A
 * toast is requested through main for every record.
 */
public static String _write_sota_adif_log(BA ba) throws Exception{
mostCurrent._main._toast_text = "Writing SOTA ADIF file";
Common.CallSubNew(ba.processBA==null ? ba : ba.processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
_check_for_sota_adif_file(ba);
_make_sota_adif_comments_field(ba);
StringBuilderWrapper _adif_line = new StringBuilderWrapper();
_adif_line.Initialize();
// The log time holds the date in its first 8 characters and the time after them.
_adif_line.Append("<QSO_DATE:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (0),(int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (0),(int) (8)));
_adif_line.Append(" <TIME_ON:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (8)));
_adif_line.Append(" <CALL:"+BA.NumberToString(_recalled_his_call.length())+">"+_recalled_his_call);
_adif_line.Append(" <BAND:"+BA.NumberToString(_recalled_my_band.length())+">"+_recalled_my_band);
_adif_line.Append(" <MODE:"+BA.NumberToString(_recalled_mode.length())+">"+_recalled_mode);
_adif_line.Append(" <OPERATOR:"+BA.NumberToString(_recalled_my_call.length())+">"+_recalled_my_call);
_adif_line.Append(" <STATION_CALLSIGN:"+BA.NumberToString(_recalled_stationcall.length())+">"+_recalled_stationcall);
// Each SOTA reference tag is written only when that reference is present.
if ((_recalled_mysotaref).equals("") == false) { 
_adif_line.Append(" <MY_SOTA_REF:"+BA.NumberToString(_recalled_mysotaref.length())+">"+_recalled_mysotaref);
 };
if ((_recalled_hissotaref).equals("") == false) { 
_adif_line.Append(" <SOTA_REF:"+BA.NumberToString(_recalled_hissotaref.length())+">"+_recalled_hissotaref);
 };
// My own position is only written when there is no SOTA reference of mine.
if ((_recalled_mysotaref).equals("") == true) { 
// These tests use the doubles, so a position of exactly 0 is left out.
if (_recalled_my_lat_double!=0) { 
_adif_line.Append(" <MY_LAT:"+BA.NumberToString(_recalled_adif_my_lat.length())+">"+_recalled_adif_my_lat);
 };
if (_recalled_my_lon_double!=0) { 
_adif_line.Append(" <MY_LON:"+BA.NumberToString(_recalled_adif_my_lon.length())+">"+_recalled_adif_my_lon);
 };
 };
// His position needs both coordinates, as _make_adif_his_lat_lon blanks them together.
if ((_recalled_adif_his_lat).equals("") == false) { 
_adif_line.Append(" <LAT:"+BA.NumberToString(_recalled_adif_his_lat.length())+">"+_recalled_adif_his_lat);
 };
if ((_recalled_adif_his_lon).equals("") == false) { 
_adif_line.Append(" <LON:"+BA.NumberToString(_recalled_adif_his_lon.length())+">"+_recalled_adif_his_lon);
 };
// Grid squares are cut to 6 characters.
if ((_recalled_his_gridsquare).equals("") == false) { 
if (_recalled_his_gridsquare.length()>6) { 
// The cut is stored back into the shared field, so writers that run later for this record, such as
// _write_csv_output_file, also see 6 characters; "QF44mr12" becomes "QF44mr".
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
// Append mode after _check_for_sota_adif_file has ensured the header, so records follow <EOH> in
// the order the store lists them.
_recalled_sota_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_new_SOTA_ADIF.adi",anywheresoftware.b4a.keywords.Common.True).getObject());
_recalled_sota_adif_file.WriteLine(BA.ObjectToString(_adif_line)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_recalled_sota_adif_file.Close();
return "";
}
/**
 * Appends one SOTA v2 csv line to <prefix>_NEWcombined.csv: V2, station call, my SOTA ref, date,
 * time, the frequency with "MHz" added, SOTA mode, his call, his SOTA ref and the quoted notes
 * column, e.g. "V2,XX0ABC,AA/BB-001,<date>,<time>,7.09MHz,CW,XX0DEF,,\"s59 r57\"". The notes come
 * from _make_sotacsvnotesfield, which _write_adif runs, so _write_adif must come first for the
 * record.
 */
public static String _write_sota_combined_log(BA ba) throws Exception{
_new_sota_combined_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),_prf_log_file_prefix+"_NEWcombined.csv",anywheresoftware.b4a.keywords.Common.True).getObject());
_new_sota_combined_file.WriteLine("V2,"+_recalled_stationcall+","+_recalled_mysotaref+","+_recalled_utc_date_sota+","+_recalled_utc_time_sota+","+_recalled_freq+"MHz,"+_recalled_sota_mode+","+_recalled_his_call+","+_recalled_hissotaref+","+_recalled_sotacsvnotesfield+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
_new_sota_combined_file.Close();
return "";
}
/**
 * Same pattern as _write_sota_adif_info_file for the published <prefix>_SOTA.csv, using "SOTA file
 * info.txt"; opening without append replaces the text each time.
 */
public static String _write_sotav2combined_info_file(BA ba) throws Exception{
// Write the info file when a SOTA csv exists, otherwise remove any stale one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,_prf_log_file_prefix+"_SOTA.csv")) { 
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
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA file info.txt")) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,"SOTA file info.txt");
 };
 };
return "";
}
/**
 * Appends one row to the short CSV. The header is ensured first, then his QTH text is built, then
 * a row whose comment column joins the ADIF comment, "His QTH = …" and the QSO notes. It reads
 * _recalled_adif_his_qth and _recalled_adif_comment from _write_adif for the same record, so it
 * must run after it; the writer stays open and _process_file closes it.
 */
public static String _write_vk1ma_csv(BA ba) throws Exception{
_check_vk1ma_csv_file(ba);
// Build his QTH text from whichever of QTH, SOTA ref and WWFF ref are present.
if ((_recalled_adif_his_qth).equals("") && (_recalled_hissotaref).equals("") && (_recalled_hiswwffref).equals("")) { 
// The eight presence tests cover every combination of QTH, SOTA ref and WWFF ref, so exactly one
// assignment runs for each record. QTH "Hilltop" with SOTA "AA/BB-001" and no WWFF gives "Hilltop,
// AA/BB-001", and all three empty give "?".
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
// The row begins with "," to leave the "#" column empty, followed by date, time, frequency, mode,
// call, name, sent, received and the combined comment, each in double quotes.
_new_vk1ma_csv_file.WriteLine(","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_utc_date_sota+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_utc_time_sota+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_freq+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_mode+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_his_call+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_his_name+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_rs_sent+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_rs_received+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+_recalled_adif_comment+", His QTH = "+_recalled_csv_his_qth+", "+_recalled_qsonotes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13)));
return "";
}

    /*
     * Appends the recalled contact as a WWFF ADIF record to the day's log file and to its
     * backup copy, writing an ADIF header first to any file that does not exist yet.
     */
    public static String _write_wwff_adif(BA ba) throws Exception {
        // main's option "8 character" joins the 6- and 2-character locator parts; any other value
        // uses the 6-character part.
        String grid_value = "";
        if (mostCurrent._main._wwff_adif_grid_length.equals("8 character")) { 
            grid_value = _recalled_my_locator+_recalled_my_locator_78;
        }else {
            grid_value = _recalled_my_locator;
        };
        // Reset at the start of _process_file, so the toast appears once per rebuild.
        if (_wwff_toast_shown==anywheresoftware.b4a.keywords.Common.False) { 
            mostCurrent._main._toast_text = "Writing WWFF file";
            anywheresoftware.b4a.keywords.Common.CallSubNew(ba.processBA != null ? ba.processBA : ba,(Object)(mostCurrent._main.getObject()),"show_toast_message");
            _wwff_toast_shown = anywheresoftware.b4a.keywords.Common.True;
        };
        StringBuilderWrapper adif_string = new StringBuilderWrapper();
        adif_string.Initialize();
        StringBuilderWrapper adif_header = new StringBuilderWrapper();
        adif_header.Initialize();
        StringBuilderWrapper adif_header_backup = new StringBuilderWrapper();
        adif_header_backup.Initialize();
        String recalled_wwff_log_file_prefix = "";
        // Names follow "<call-file> @ <my WWFF ref> <date>", with spaces around "@", e.g. "XX0ABC
        // @ XXFF-0001 <date>"; records for different own references go to different files.
        recalled_wwff_log_file_prefix = mostCurrent._main._my_call_filename+" @ "+_recalled_mywwffref+" "+_prf_log_date;
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi")==anywheresoftware.b4a.keywords.Common.False) { 
            anywheresoftware.b4a.keywords.Common.LogImpl("642467376","PRF 644 prior_recalled_WWFF_log_file_prefix = "+_prior_recalled_wwff_log_file_prefix,0);
            anywheresoftware.b4a.keywords.Common.LogImpl("642467377","PRF 645 recalled_WWFF_log_file_prefix = "+recalled_wwff_log_file_prefix,0);
            // The writer is reopened in append mode on the new file only when the name differs
            // from _prior_recalled_wwff_log_file_prefix, closing any open writer first.
            if ((_prior_recalled_wwff_log_file_prefix).equals(recalled_wwff_log_file_prefix) == false) { 
                if (_recalled_wwff_adif_file.IsInitialized()) { 
                    _recalled_wwff_adif_file.Close();
                };
                _recalled_wwff_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.True).getObject());
            };
            // The whole header is built in a buffer and written with one WriteLine, then the
            // writer is closed before the record is appended.
            adif_header.Append("www.portalog.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header.Append("<ADIF_VER:5>3.1.4"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
            adif_header.Append("<PROGRAMID:22>XX0ABC - VK port-a-log"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header.Append("<PROGRAMVERSION:"+BA.NumberToString(mostCurrent._main._logger_version.length())+">"+mostCurrent._main._logger_version+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header.Append("<EOH>"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
            _recalled_wwff_adif_file.WriteLine(BA.ObjectToString(adif_header));
            _recalled_wwff_adif_file.Close();
        };
        // The backup gets the same header when its "_bak.adi" does not exist yet.
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,recalled_wwff_log_file_prefix+"_bak.adi")==anywheresoftware.b4a.keywords.Common.False) { 
            if ((_prior_recalled_wwff_log_file_prefix).equals(recalled_wwff_log_file_prefix) == false) { 
                if (_recalled_wwff_adif_file.IsInitialized()) { 
                    _recalled_wwff_adif_file.Close();
                };
                _recalled_wwff_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,recalled_wwff_log_file_prefix+"_bak.adi",anywheresoftware.b4a.keywords.Common.True).getObject());
            };
            adif_header_backup.Append("www.portalog.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header_backup.Append("<ADIF_VER:5>3.1.4"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
            adif_header_backup.Append("<PROGRAMID:22>XX0ABC - VK port-a-log"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header_backup.Append("<PROGRAMVERSION:"+BA.NumberToString(mostCurrent._main._logger_version.length())+">"+mostCurrent._main._logger_version+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header_backup.Append("<EOH>"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
            _recalled_wwff_adif_file.WriteLine(BA.ObjectToString(adif_header_backup));
            _recalled_wwff_adif_file.Close();
        };
        adif_string.Append("<QSO_DATE:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (0),(int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (0),(int) (8)));
        adif_string.Append(" <TIME_ON:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (8)));
        adif_string.Append(" <CALL:"+BA.NumberToString(_recalled_his_call.length())+">"+_recalled_his_call);
        adif_string.Append(" <BAND:"+BA.NumberToString(_recalled_my_band.length())+">"+_recalled_my_band);
        adif_string.Append(" <MODE:"+BA.NumberToString(_recalled_mode.length())+">"+_recalled_mode);
        adif_string.Append(" <OPERATOR:"+BA.NumberToString(_recalled_my_call.length())+">"+_recalled_my_call);
        adif_string.Append(" <STATION_CALLSIGN:"+BA.NumberToString(_recalled_stationcall.length())+">"+_recalled_stationcall);
        // The option "MY_WWFF_REF and WWFF_REF" writes the dedicated WWFF tags; any other value
        // writes MY_SIG WWFF with MY_SIG_INFO, e.g. " <MY_SIG:4>WWFF <MY_SIG_INFO:9>XXFF-0001".
        if (mostCurrent._main._wwff_adif_use_wwff_ref.equals("MY_WWFF_REF and WWFF_REF")) { 
            adif_string.Append(" <MY_WWFF_REF:"+BA.NumberToString(_recalled_mywwffref.length())+">"+_recalled_mywwffref);
        }else {
            adif_string.Append(" <MY_SIG:4>WWFF <MY_SIG_INFO:"+BA.NumberToString(_recalled_mywwffref.length())+">"+_recalled_mywwffref);
        };
        if (_recalled_hiswwffref.equals("") == false) { 
            if (mostCurrent._main._wwff_adif_use_wwff_ref.equals("MY_WWFF_REF and WWFF_REF")) { 
                adif_string.Append(" <WWFF_REF:"+BA.NumberToString(_recalled_hiswwffref.length())+">"+_recalled_hiswwffref);
            }else {
                adif_string.Append(" <SIG:4>WWFF <SIG_INFO:"+BA.NumberToString(_recalled_hiswwffref.length())+">"+_recalled_hiswwffref);
            };
        };
        // My SOTA ref, RST and my grid square are added only when main's matching WWFF ADIF option
        // is on and the value is present.
        if (mostCurrent._main._adif_wwff_adif_options_add_my_sota_ref && _recalled_mysotaref.equals("") == false) { 
            adif_string.Append(" <MY_SOTA_REF:"+BA.NumberToString(_recalled_mysotaref.length())+">"+_recalled_mysotaref);
        };
        if (mostCurrent._main._adif_wwff_adif_options_add_rst) { 
            if (_recalled_rs_sent.equals("") == false) { 
                adif_string.Append(" <RST_SENT:"+BA.NumberToString(_recalled_rs_sent.length())+">"+_recalled_rs_sent);
            };
        };
        if (mostCurrent._main._adif_wwff_adif_options_add_rst) { 
            if (_recalled_rs_received.equals("") == false) { 
                adif_string.Append(" <RST_RCVD:"+BA.NumberToString(_recalled_rs_received.length())+">"+_recalled_rs_received);
            };
        };
        if (mostCurrent._main._adif_wwff_adif_options_add_my_grid_ref && grid_value.equals("") == false) { 
            adif_string.Append(" <MY_GRIDSQUARE:"+BA.NumberToString(grid_value.length())+">"+grid_value);
        };
        adif_string.Append(" <EOR>");
        // Append, close, then copy the whole external file over the internal one, the same
        // mirroring used for SiOTA.
        _recalled_wwff_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.True).getObject());
        _recalled_wwff_adif_file.WriteLine(BA.ObjectToString(adif_string)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
        _recalled_wwff_adif_file.Close();
        // Keep a copy of the log in internal storage as well
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi")) { 
            anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi");
        };
        // The backup is appended separately, so it keeps its own header and the records in the
        // order they were written.
        _recalled_wwff_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,recalled_wwff_log_file_prefix+"_bak.adi",anywheresoftware.b4a.keywords.Common.True).getObject());
        _recalled_wwff_adif_file.WriteLine(BA.ObjectToString(adif_string)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
        _recalled_wwff_adif_file.Close();
        return "";
    }
}
