package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class process_rebuild_file {

    /**
     * The static methods reach _main and its values, such as _logger_version, through this single
     * instance.
     */
    private static process_rebuild_file mostCurrent = new process_rebuild_file();
    /**
     * All state is static and shared, so only one set of readers, writers and recalled values
     * exists at a time, and values persist between calls.
     */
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
    /**
     * Holds the size in bytes of the CSV output file right after its header is written. The cast
     * to int assumes the size fits.
     */
    public static int _new_all_csv_filesize = 0;
    public static int _count_qsos_this_park = 0;
    public static String _recalled_qso_for_wwff_count = "";
    public static File.TextReaderWrapper _rebuild_file_for_wwff_count = null;
    public static boolean _wwff_toast_shown = false;
    public static String _prior_recalled_wwff_log_file_prefix = "";
    public static boolean _siota_toast_shown = false;
    public static double _start_process_rebuild_time = 0;
    public static File.TextWriterWrapper _new_903_text_file = null;
    public static File.TextWriterWrapper _new_853_text_file = null;
    public Common __c = null;
    public dateutils _dateutils = null;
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
     * A code module has no instance object to return, so this always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _check_csv_output_file(anywheresoftware.b4a.BA ba) throws Exception {
        // The header is written only when the file is missing. OpenOutput with append false
        // truncates, so without this check an existing output file would be emptied.
        if (!Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_csv_output.csv")) {
            _new_csv_output_file.Initialize(Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_csv_output.csv", false).getObject());
            // Every header name is wrapped in Chr(34) quotes. The line ends with Chr(13) before
            // WriteLine adds its line feed, giving CR LF endings. Rows written to this file must
            // follow this column order.
            _new_csv_output_file.WriteLine("" + BA.ObjectToString(Common.Chr(34)) + "Date" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Time(Z)" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Call" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "RST sent" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "RST received" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Name" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "QTH" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "SOTA reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "WWFF reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "VK shire reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Freq" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Band" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Mode" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "TX power" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Notes" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My call" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "On-air call" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Activation type" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "WWFF activation?" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "VK shires activation?" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My SOTA reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My WWFF reference" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My VK shire ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My Radio" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My latitude" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My longitude" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My grid square" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Received grid square" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "QSL message" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My antenna" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My HEMA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "HMEA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My SIOTA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "SIOTA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Latitude" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Longitude" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "POTA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "My LLOTA ref" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "LLOTA ref" + BA.ObjectToString(Common.Chr(34)) + BA.ObjectToString(Common.Chr(13)));
            _new_csv_output_file.Close();
            // Size is read after Close so the buffered header is on disk and counted. It is only
            // set when the file is new; if the file already exists, the value is left as it was.
            _new_all_csv_filesize = (int) (Common.File.Size(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_csv_output.csv"));
        }
        return "";
    }

    public static String _check_for_adif_file(anywheresoftware.b4a.BA ba) throws Exception {
        if (!Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_newADIF.adi")) {
            _new_adif_file.Initialize(Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_newADIF.adi", false).getObject());
            // Under ADIF, a file whose first character is not "<" has a header. This free-text
            // line is what marks everything up to <EOH> as header rather than a record.
            _new_adif_file.WriteLine("www.logger-site.example" + BA.ObjectToString(Common.Chr(13)));
            // The 5 is the length of "3.1.4", so the declared ADIF version and its length tag must
            // change together.
            _new_adif_file.WriteLine("<ADIF_VER:5>3.1.4" + BA.ObjectToString(Common.Chr(13)));
            // The 22 is the character count of "XX0ABC - VK port-a-log" (6 + 3 + 13). Editing the
            // text means editing this count too, or ADIF readers will cut the value short or read
            // into the next tag.
            _new_adif_file.WriteLine("<PROGRAMID:22>XX0ABC - VK port-a-log" + BA.ObjectToString(Common.Chr(13)));
            // The ADIF length tag is computed from the version string, so it stays right when the
            // version changes. For a version "1.2.3" this writes <PROGRAMVERSION:5>1.2.3.
            _new_adif_file.WriteLine("<PROGRAMVERSION:" + BA.NumberToString(mostCurrent._main._logger_version.length()) + ">" + mostCurrent._main._logger_version + BA.ObjectToString(Common.Chr(13)));
            // <EOH> ends the header, and QSO records must come after this line.
            _new_adif_file.WriteLine("<EOH>" + BA.ObjectToString(Common.Chr(13)));

        }
        return "";
    }

    public static String _check_for_sota_adif_file(anywheresoftware.b4a.BA ba) throws Exception {
        // Only a missing file is created, so an existing SOTA ADIF file is never truncated. Its
        // header matches the one in _check_for_adif_file, and this writer is closed straight
        // after.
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

    public static String _check_vk1ma_csv_file(anywheresoftware.b4a.BA ba) throws Exception {
        // An existing file is left unchanged and only logged; a new file gets the header row once.
        if (Common.File.Exists(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_XX1AB_csv.csv")) {
            Common.LogImpl("642926085", "PRF 498 ** new_XX1AB_csv.csv exists **", 0);
        } else {
            Common.LogImpl("642926088", "PRF 501 ** new_XX1AB_csv.csv doesn't exists **", 0);
            _new_vk1ma_csv_file.Initialize(Common.File.OpenOutput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_new_XX1AB_csv.csv", false).getObject());
            // The first column "#" is unquoted, unlike the other names. The line ends with Chr(13)
            // ahead of WriteLine's own line feed.
            _new_vk1ma_csv_file.WriteLine("#," + BA.ObjectToString(Common.Chr(34)) + "Date" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Time(Z)" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Freq" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Mode" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Callsign" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Name" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Sent" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Received" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "Comment" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "QSL RX" + BA.ObjectToString(Common.Chr(34)) + "," + BA.ObjectToString(Common.Chr(34)) + "QSL Sent" + BA.ObjectToString(Common.Chr(34)) + BA.ObjectToString(Common.Chr(13)));
            Common.LogImpl("642926094", "PRF 506 - VK1MA csv header written", 0);
        }
        return "";
    }

    public static String _count_qsos_in_wwff(anywheresoftware.b4a.BA ba) throws Exception {
        // The count is reset on every call, so it reflects only this file and the current
        // _recalled_mywwffref.
        _count_qsos_this_park = 0;
        // Counting reads this prefix's _rebuild_1100.txt. The file must exist, as OpenInput throws
        // otherwise.
        _rebuild_file_for_wwff_count.Initialize(Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""), _prf_log_file_prefix + "_rebuild_1100.txt").getObject());
        // The first line is read and checked before the loop, and the loop reads every later line
        // the same way. On an empty file ReadLine returns null, which the null checks below cover.
        _recalled_qso_for_wwff_count = _rebuild_file_for_wwff_count.ReadLine();
        Common.LogImpl("642598410", "PRF 458  recalled_QSO_for_WWFF_count  = " + _recalled_qso_for_wwff_count, 0);

        if (_recalled_qso_for_wwff_count != null) {
            // Lines shorter than _main._data_file_line_length go to _manage_change_in_line_length
            // before the fixed column positions are read.
            if (_recalled_qso_for_wwff_count.length() < mostCurrent._main._data_file_line_length) {
                _manage_change_in_line_length(ba);
            }
        }

        // Lines starting with "*" are skipped; columns 244-254 hold my WWFF reference
        if (_recalled_qso_for_wwff_count != null && _recalled_qso_for_wwff_count.substring((int) (0), (int) (0 + 1)).equals("*") == false) {
            // The field taken is characters 244 to 254, exactly 11 wide, and equals compares it
            // whole. So _recalled_mywwffref must hold the same 11 characters, padding included,
            // for a line to be counted. Any line reaching this check must be at least 255
            // characters long, or substring throws.
            if (_recalled_qso_for_wwff_count.substring((int) (244), (int) (244 + 11)).equals(_recalled_mywwffref))
                _count_qsos_this_park = _count_qsos_this_park + 1;
        }
        while (!(_recalled_qso == null)) {
            _recalled_qso_for_wwff_count = _rebuild_file_for_wwff_count.ReadLine();
            Common.LogImpl("642598417", "PRF 465 recalled_QSO_for_WWFF_count  = #" + _recalled_qso_for_wwff_count + "#", 0);
            // Reading ends here, when ReadLine returns null at end of file.
            if (_recalled_qso_for_wwff_count == null) break;
            if (_recalled_qso_for_wwff_count != null) {
                if (_recalled_qso_for_wwff_count.length() < mostCurrent._main._data_file_line_length) {
                    _manage_change_in_line_length(ba);
                }
            }
            // An empty line would throw here, since substring(0, 1) needs at least one character.
            if (_recalled_qso_for_wwff_count.substring((int) (0), (int) (0 + 1)).equals("*") == false) {
                if (_recalled_qso_for_wwff_count.substring((int) (244), (int) (244 + 11)).equals(_recalled_mywwffref))
                    _count_qsos_this_park = _count_qsos_this_park + 1;
            }

        }
        _rebuild_file_for_wwff_count.Close();
        Common.LogImpl("642598426", "PRF 474 " + _recalled_mywwffref + " - " + BA.NumberToString(_count_qsos_this_park), 0);
        return "";
    }
}
