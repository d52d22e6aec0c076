/*
 * Appends a record of each Internet reply to one of three tab-separated text logs, one each for
 * PnP, SOTA and Spotline, in the VKportalog folder under the external storage root. Each writer
 * does nothing unless main's _oktowrite and _superuser flags are both true. It writes a three-line
 * header when the file is absent, then reopens the file in append mode for one entry and closes
 * it. Entry fields come from main's shared reply fields and a per-service transaction ID in main's
 * key-value store. _process_globals must run first, because it creates the three writer wrappers.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class make_log_of_internet_replies {
    /**
     * Shared static instance through which the writer methods reach main's flags, reply fields,
     * log prefix and key-value store.
     */
    private static make_log_of_internet_replies mostCurrent = new make_log_of_internet_replies();
    /**
     * Each service has three fields: an existence flag refreshed on every write, a writer wrapper
     * reused for both the header and the entry, and the last entry string built.
     */
    public static boolean _sota_reply_log_exists = false;
    public static File.TextWriterWrapper _sota_reply_log = null;
    public static String _sota_reply_log_string = "";
    public static boolean _pnp_reply_log_exists = false;
    public static File.TextWriterWrapper _pnp_reply_log = null;
    public static String _pnp_reply_log_string = "";
    public static boolean _spotline_reply_log_exists = false;
    public static File.TextWriterWrapper _spotline_reply_log = null;
    public static String _spotline_reply_log_string = "";
    /**
     * Of these module references, only _main is read in this module.
     */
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
    public process_rebuild_file _process_rebuild_file = null;
    public rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
    public qso_editor _qso_editor = null;
    public sota_json_manager _sota_json_manager = null;
    public wwff_spotline_json_manager _wwff_spotline_json_manager = null;
    public sota_api_send_spots _sota_api_send_spots = null;
    public make_sota_adif_903_1100_upgrade _make_sota_adif_903_1100_upgrade = null;
    public sota_api_get_spots _sota_api_get_spots = null;
    public make_log_of_internet_requests _make_log_of_internet_requests = null;
    public settings_options _settings_options = null;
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
     * The module is used only through its static members, so asking for an instance object always
     * throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Resets the flags and entry strings and gives each service a fresh, uninitialized writer; the
     * writers are initialized again on each write.
     */
    public static String _process_globals() throws Exception {
        _sota_reply_log_exists = false;
        _sota_reply_log = new File.TextWriterWrapper();
        _sota_reply_log_string = "";
        _pnp_reply_log_exists = false;
        _pnp_reply_log = new File.TextWriterWrapper();
        _pnp_reply_log_string = "";
        _spotline_reply_log_exists = false;
        _spotline_reply_log = new File.TextWriterWrapper();
        _spotline_reply_log_string = "";
        return "";
    }

    /**
     * Logs one PnP reply; returns an empty string in every case.
     */
    public static String _write_reply_log_pnp(BA ba) throws Exception {
        // Both flags must be true; otherwise nothing is touched on disk and the static fields keep
        // their prior values.
        if (mostCurrent._main._oktowrite && mostCurrent._main._superuser) {
            //check for an existing log file
            if (File.Exists(File.getDirRootExternal() + "/VKportalog", mostCurrent._main._log_file_prefix + "_Internet_reply_log_PnP.txt")) {
                _pnp_reply_log_exists =  true;
            } else {
                _pnp_reply_log_exists =  false;
            }
            if (_pnp_reply_log_exists == false) { //so make a new file with a header
                // Opening with append set creates the missing file. The header writer is closed at
                // once so the entry step below can reopen the same file.
                _pnp_reply_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", mostCurrent._main._log_file_prefix + "_Internet_reply_log_PnP.txt", true).getObject());
                _pnp_reply_log.WriteLine("The info below shows each Internet reply received today");
                _pnp_reply_log.WriteLine("For more info contact Sam, XX0ABC");
                // Column titles match the six tab-separated fields of each entry. The last title
                // ends with a carriage return (Chr 13) ahead of the line break that WriteLine
                // adds.
                _pnp_reply_log.WriteLine("Time (UTC)" + BA.ObjectToString(Common.Chr(9)) + "Time (local)" + BA.ObjectToString(Common.Chr(9)) + "Ticks" + BA.ObjectToString(Common.Chr(9)) + "Transaction_ID" + BA.ObjectToString(Common.Chr(9)) + "Subroutine" + BA.ObjectToString(Common.Chr(9)) + "reply received" + BA.ObjectToString(Common.Chr(13)));
                _pnp_reply_log.Close();
            }
            
            //write to the file, tab separated
            _pnp_reply_log_string = mostCurrent._main._ztime + BA.ObjectToString(Common.Chr(9)) + mostCurrent._main._reply_time + 
                    BA.ObjectToString(Common.Chr(9)) + BA.NumberToString(DateTime.getNow()) + BA.ObjectToString(Common.Chr(9)) + "PnP " + mostCurrent._main._kvs._getsimple("kvs_PnP_Internet_transaction_ID") + BA.ObjectToString(Common.Chr(9)) + mostCurrent._main._reply_sub + BA.ObjectToString(Common.Chr(9)) + mostCurrent._main._reply_content;
            // The entry is built from six fields joined by tabs (Chr 9): UTC time, local reply
            // time, current ticks, "PnP " plus the stored transaction ID, the reply subroutine and
            // the reply content. Each call opens the file, writes one line and closes it, so no
            // handle stays open between replies and earlier lines are kept.
            _pnp_reply_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", mostCurrent._main._log_file_prefix + "_Internet_reply_log_PnP.txt", true).getObject());
            _pnp_reply_log.WriteLine(_pnp_reply_log_string);
            _pnp_reply_log.Close(); 
        }
        return "";
    }

    /**
     * Same steps as the PnP writer, using the SOTA file name, header title and SOTA transaction ID
     * key.
     */
    public static String _write_reply_log_sota(BA ba) throws Exception {
        if (mostCurrent._main._oktowrite && mostCurrent._main._superuser) {
            //check for an existing log file
            if (File.Exists(File.getDirRootExternal() + "/VKportalog", mostCurrent._main._log_file_prefix + "_Internet_reply_log_SOTA.txt")) {
                _sota_reply_log_exists =  true;
            } else {
                _sota_reply_log_exists =  false;
            }
            if (_sota_reply_log_exists == false) { //so make a new file with a header
                _sota_reply_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", mostCurrent._main._log_file_prefix + "_Internet_reply_log_SOTA.txt", true).getObject());
                _sota_reply_log.WriteLine("The info below shows each Internet reply received today");
                _sota_reply_log.WriteLine("For more info contact Sam, XX0ABC");
                _sota_reply_log.WriteLine("Time (UTC)" + BA.ObjectToString(Common.Chr(9)) + "Time (local)" + BA.ObjectToString(Common.Chr(9)) + "Ticks" + BA.ObjectToString(Common.Chr(9)) + "SOTA_Transaction_ID" + BA.ObjectToString(Common.Chr(9)) + "Subroutine" + BA.ObjectToString(Common.Chr(9)) + "reply received" + BA.ObjectToString(Common.Chr(13)));
                _sota_reply_log.Close();
            }    
            //write to the file, tab separated
            _sota_reply_log_string = mostCurrent._main._ztime + BA.ObjectToString(Common.Chr(9)) + mostCurrent._main._reply_time + BA.ObjectToString(Common.Chr(9)) +
                    BA.NumberToString(DateTime.getNow()) + BA.ObjectToString(Common.Chr(9)) + "SOTA " + mostCurrent._main._kvs._getsimple("kvs_SOTA_Internet_transaction_ID") + BA.ObjectToString(Common.Chr(9)) + mostCurrent._main._reply_sub + BA.ObjectToString(Common.Chr(9)) + mostCurrent._main._reply_content;
            // Append mode keeps earlier SOTA entries. The reply content is written as received, so
            // content that contains line feeds spans several lines of the log.
            _sota_reply_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", mostCurrent._main._log_file_prefix + "_Internet_reply_log_SOTA.txt", true).getObject());
            _sota_reply_log.WriteLine(_sota_reply_log_string);
            _sota_reply_log.Close();
        }
        return "";
    }

    /**
     * Works like the other writers, except that before writing it collapses the indentation of a
     * pretty-printed JSON reply, so a list of objects sits mostly on one line.
     */
    public static String _write_reply_log_spotline(BA ba) throws Exception {
        if (mostCurrent._main._oktowrite && mostCurrent._main._superuser) {
            //check for an existing log file
            if (File.Exists(File.getDirRootExternal() + "/VKportalog", mostCurrent._main._log_file_prefix + "_Internet_reply_log_Spotline.txt")) {
                _spotline_reply_log_exists =  true;
            } else {
                _spotline_reply_log_exists =  false;
            }
            if (_spotline_reply_log_exists == false) { //so make a new file with a header
                _spotline_reply_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", mostCurrent._main._log_file_prefix + "_Internet_reply_log_Spotline.txt", true).getObject());
                _spotline_reply_log.WriteLine("The info below shows each Internet reply received today");
                _spotline_reply_log.WriteLine("For more info contact Sam, XX0ABC");
                _spotline_reply_log.WriteLine("Time (UTC)" + BA.ObjectToString(Common.Chr(9)) + "Time (local)" + BA.ObjectToString(Common.Chr(9)) + "Ticks" + BA.ObjectToString(Common.Chr(9)) + "Spotline_Transaction_ID" + BA.ObjectToString(Common.Chr(9)) + "Subroutine" + BA.ObjectToString(Common.Chr(9)) + "reply received (excess LF and spaces removed)" + BA.ObjectToString(Common.Chr(13)));
                _spotline_reply_log.Close();
            }
            //write to the file, tab separated
            _spotline_reply_log_string = mostCurrent._main._ztime + BA.ObjectToString(Common.Chr(9)) + mostCurrent._main._reply_time + BA.ObjectToString(Common.Chr(9)) +
                    BA.NumberToString(DateTime.getNow()) + BA.ObjectToString(Common.Chr(9)) + "Spotline " + mostCurrent._main._kvs._getsimple("kvs_Spotline_Internet_transaction_ID") + BA.ObjectToString(Common.Chr(9)) + mostCurrent._main._reply_sub + BA.ObjectToString(Common.Chr(9)) + mostCurrent._main._reply_content;
            //strip out excess line feeds and spacing from the JSON reply
            _spotline_reply_log_string = _spotline_reply_log_string.replace(BA.ObjectToString(Common.Chr(44)) + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(34)), "," + BA.ObjectToString(Common.Chr(34)));
            // LF, four spaces, closing brace (Chr 125), comma, LF, four spaces, opening brace (Chr
            // 123) and LF become },{ so adjacent objects meet. The eight spaces before the next
            // object's first field are left behind.
            _spotline_reply_log_string = _spotline_reply_log_string.replace(BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(125)) + "," + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(32)) + BA.ObjectToString(Common.Chr(123)) + BA.ObjectToString(Common.Chr(10)), "},{");
            // Removes those eight spaces. This step must follow the previous one, which creates
            // the },{ that it matches.
            _spotline_reply_log_string = _spotline_reply_log_string.replace("},{        ", "},{");
            // Opening bracket (Chr 91), LF, a four-space indented brace, LF and eight spaces
            // before the first field's quote become [{ followed by the quote.
            _spotline_reply_log_string = _spotline_reply_log_string.replace(BA.ObjectToString(Common.Chr(91)) + BA.ObjectToString(Common.Chr(10)) + "    {" + BA.ObjectToString(Common.Chr(10)) + "        " + BA.ObjectToString(Common.Chr(34)), BA.ObjectToString(Common.Chr(91)) + "{" + BA.ObjectToString(Common.Chr(34)));
            // The closing pattern only matches when the last field value ends in a quote. The LF
            // kept after }] adds a line break before the one WriteLine writes. Text that does not
            // match these exact patterns is written as received.
            _spotline_reply_log_string = _spotline_reply_log_string.replace(BA.ObjectToString(Common.Chr(34)) + BA.ObjectToString(Common.Chr(10)) + "    }" + BA.ObjectToString(Common.Chr(10)) + "]", BA.ObjectToString(Common.Chr(34)) + "}]" + BA.ObjectToString(Common.Chr(10)) );
            // As with the other logs, the file is opened in append mode for this single line and
            // closed straight after.
            _spotline_reply_log.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog", mostCurrent._main._log_file_prefix + "_Internet_reply_log_Spotline.txt", true).getObject());
            _spotline_reply_log.WriteLine(_spotline_reply_log_string);
            _spotline_reply_log.Close(); 
        }
        return "";
    }
}
