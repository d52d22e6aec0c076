/*
 * Builds HTML table rows that describe the current SOTA or WWFF activation and appends each row,
 * once, to text files that collect such rows for a blog. Both writer methods read all their input
 * from the shared main module through mostCurrent: the activation type and references, saved
 * lookup values of the form reference-comma-name, the UTC date, the position, and the log file
 * date and prefix. Each method returns early when the activation kind or the location is missing.
 * Otherwise it assembles the row and creates the target file with a two-line header if the file is
 * absent. It then reads the whole file back and appends the row only when that exact text is not
 * already present.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

@SuppressWarnings({"WeakerAccess", "unused"})
public class make_html_file {
    
    // Single shared instance through which the static methods reach the module fields. The code
    // here reads only _main, and that field must be set before either writer runs, or the first
    // field access throws NullPointerException.
    private static make_html_file mostCurrent = new make_html_file();
    // The module references below are all null as declared; the writers depend only on _main among
    // them.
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

    // Always throws, so no instance object of this code module can be obtained through this
    // method.
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }


    
    // Holds no process-level globals and just returns an empty string.
    public static String _process_globals() throws Exception {
        return "";
    }
    
    //Write an HTML table row for the current SOTA reference, for use in a blog of locations
    //The row has 5 columns - first column contains the reference linked to its SOTA page
    //                        second column contains the name of the reference (blank if the saved value is for another reference)
    //                        the third column contains the date
    //                        the fourth column contains a Google Maps link to the location
    //                        the fifth column contains the WWFF reference if this is also a WWFF activation
    public static String _write_sota_location_file (BA ba) throws Exception {

        //Exit here if the activation is not a SOTA activation
        if (!mostCurrent._main._activation_type.equals("SOTA activation")) {
            return "";
        }

        //Exit here if we do not have a location
        if (mostCurrent._main._my_lat == 0 && mostCurrent._main._my_lon == 0) {
            // Only a position of exactly 0,0 is treated as having no fix; any other pair passes,
            // including one with a single zero coordinate.
            return "";
        }

        // Used twice: once for the header when the file is new, and once for the append. Each use
        // is closed before the next Initialize.
        File.TextWriterWrapper out = new File.TextWriterWrapper();
        // Reads the existing file so the new row can be compared with what has already been
        // written.
        File.TextReaderWrapper dirty_files_in = new File.TextReaderWrapper();
        // Both branches of the match test below assign the full row to this variable.
        String line = "";

        //Create the string to be added to the table
        if (mostCurrent._main._activation_type.equals("SOTA activation")) {
            if (mostCurrent._main._activation_type.equals("SOTA activation")) {
                // The saved value must start with a reference followed by a comma; if it is
                // non-empty but has no comma, indexOf gives -1 and substring throws. The name cell
                // is filled only when that leading reference, trimmed, equals the current summit
                // reference, so a value left over from another summit gives a blank cell.
                if (!mostCurrent._main._saved_sota_value.equals("") && mostCurrent._main._saved_sota_value.substring(0, mostCurrent._main._saved_sota_value.indexOf(",")).trim().equals(mostCurrent._main._mysotaref.trim())) {

                    // Chr(13) is a carriage return that ends each cell line, and Chr(34) is the
                    // double quote around attribute values. The reference goes into both the link
                    // path and the link text.
                    line = "<tr>" + BA.ObjectToString(Common.Chr(13)) + "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "><a href=" + BA.ObjectToString(Common.Chr(34)) + "https://www.sota.org.uk/Summit/" + mostCurrent._main._mysotaref + BA.ObjectToString(Common.Chr(34)) + "target=" + BA.ObjectToString(Common.Chr(34)) + "_blank" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._mysotaref + "</a></td>" + BA.ObjectToString(Common.Chr(13));
                    // The name runs from two characters after the first comma up to the next
                    // comma, so "AB/CD-001, Hill Top, 500" gives "Hill Top". The value needs a
                    // second comma after the name, or substring throws.
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._saved_sota_value.substring(mostCurrent._main._saved_sota_value.indexOf(",") + 2, mostCurrent._main._saved_sota_value.indexOf(",", mostCurrent._main._saved_sota_value.indexOf(",") + 2)).trim() + "</td>" + BA.ObjectToString(Common.Chr(13));
                    // Expands a two-digit year by keeping the first six characters, inserting "20"
                    // and appending the rest, so "ab/cd/ef" becomes "ab/cd/20ef". The date string
                    // needs at least six characters.
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._utc_date_sota.substring(0, 6) + "20" + mostCurrent._main._utc_date_sota.substring(6) + "</td>" + BA.ObjectToString(Common.Chr(13));
                    // Both coordinates are formatted with BA.NumberToString and joined by a comma
                    // to form the map place path.
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "><a href=" + BA.ObjectToString(Common.Chr(34)) + "https://www.google.com/maps/place/" + BA.NumberToString(mostCurrent._main._my_lat) + "," + BA.NumberToString(mostCurrent._main._my_lon) + BA.ObjectToString(Common.Chr(34)) + "target=" + BA.ObjectToString(Common.Chr(34)) + "_blank" + BA.ObjectToString(Common.Chr(34)) + ">Google Map link</a></td>" + BA.ObjectToString(Common.Chr(13));
                    // The fifth cell names the WWFF reference for a combined activation and is
                    // otherwise left empty, so every SOTA row keeps five cells.
                    if (mostCurrent._main._wwff_activation) {
                        line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">Also " + mostCurrent._main._mywwffref + "</td>" + BA.ObjectToString(Common.Chr(13));
                    } else {
                        line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "></td>" + BA.ObjectToString(Common.Chr(13));
                    }
                    // Each row ends with two carriage returns, which leaves a blank line between
                    // rows in the file.
                    line += "</tr>" + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(13));

                } else {

                    // Builds the same row as the matching branch, except that the name cell is
                    // empty; used when there is no saved value or it belongs to another reference.
                    line = "<tr>" + BA.ObjectToString(Common.Chr(13)) + "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "><a href=" + BA.ObjectToString(Common.Chr(34)) + "https://www.sota.org.uk/Summit/" + mostCurrent._main._mysotaref + BA.ObjectToString(Common.Chr(34)) + "target=" + BA.ObjectToString(Common.Chr(34)) + "_blank" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._mysotaref + "</a></td>" + BA.ObjectToString(Common.Chr(13));
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "></td>" + BA.ObjectToString(Common.Chr(13));
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._utc_date_sota.substring(0, 6) + "20" + mostCurrent._main._utc_date_sota.substring(6) + "</td>" + BA.ObjectToString(Common.Chr(13));
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "><a href=" + BA.ObjectToString(Common.Chr(34)) + "https://www.google.com/maps/place/" + BA.NumberToString(mostCurrent._main._my_lat) + "," + BA.NumberToString(mostCurrent._main._my_lon) + BA.ObjectToString(Common.Chr(34)) + "target=" + BA.ObjectToString(Common.Chr(34)) + "_blank" + BA.ObjectToString(Common.Chr(34)) + ">Google Map link</a></td>" + BA.ObjectToString(Common.Chr(13));
                    if (mostCurrent._main._wwff_activation) {
                        line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">Also " + mostCurrent._main._mywwffref + "</td>" + BA.ObjectToString(Common.Chr(13));
                    } else {
                        line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "></td>" + BA.ObjectToString(Common.Chr(13));
                    }
                    line += "</tr>" + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(13));
                }
            }
        }
                    //Create the file with a header if it does not exist yet
                    if (File.Exists(File.getDirRootExternal() + "/VKportalog/" + mostCurrent._main._log_file_date, mostCurrent._main._log_file_prefix + "_SOTA_locations.txt") == false) {
                        out.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog/" + mostCurrent._main._log_file_date, mostCurrent._main._log_file_prefix + "_SOTA_locations.txt", true).getObject());
                        out.WriteLine("The code below can be used in a blog table of SOTA locations");
                        out.WriteLine("For more info contact Sam, N0CALL" + BA.ObjectToString(Common.Chr(13)));
                        out.Close();
                    }

        //See if this line is already in the file
        dirty_files_in.Initialize(File.OpenInput(File.getDirRootExternal() + "/VKportalog/" + mostCurrent._main._log_file_date, mostCurrent._main._log_file_prefix + "_SOTA_locations.txt").getObject());
        String file_content = dirty_files_in.ReadAll();
        dirty_files_in.Close();

        //If the line is not in the file then add it
        if (!file_content.contains(line)) {
            //Append to file instead of overwriting
            out.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog/" + mostCurrent._main._log_file_date, mostCurrent._main._log_file_prefix + "_SOTA_locations.txt", true).getObject());
            out.Write(line);
            out.Close();
        }
        // Returns an empty string on every path, so the result carries no status.
        return "";
    }

    //Write an HTML table row for the current WWFF reference, for use in a blog of locations
    //The row has 4 columns - first column contains the reference
    //                        second column contains the name of the reference (blank if the saved value is for another reference)
    //                        the third column contains the date
    //                        the fourth column contains a Google Maps link to the location
    public static String _write_wwff_location_file (BA ba) throws Exception {

        //Exit here if the activation is not a WWFF activation
        if (!mostCurrent._main._wwff_activation) {
            return "";
        }

        //Exit here if we do not have a location
        if (mostCurrent._main._my_lat == 0 && mostCurrent._main._my_lon == 0) {
            return "";
        }

        File.TextWriterWrapper out = new File.TextWriterWrapper();
        File.TextReaderWrapper dirty_files_in = new File.TextReaderWrapper();
        String line = "";

        //Create the string to be added to the table
        if (mostCurrent._main._wwff_activation) {
            if (mostCurrent._main._wwff_activation) {
                // Same rule as for SOTA: the reference before the first comma, trimmed, must equal
                // the current WWFF reference. A non-empty value without a comma makes substring
                // throw.
                if (!mostCurrent._main._saved_wwff_value.equals("") && mostCurrent._main._saved_wwff_value.substring(0, mostCurrent._main._saved_wwff_value.indexOf(",")).trim().equals(mostCurrent._main._mywwffref.trim())) {
                    // Unlike the SOTA row, the reference cell holds plain text with no link.
                    line = "<tr>" + BA.ObjectToString(Common.Chr(13)) + "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._mywwffref + "</td>" + BA.ObjectToString(Common.Chr(13));
                    // The name is taken between the first comma plus two characters and the next
                    // comma, so "XY-0001, River Park, 42" gives "River Park". A missing second
                    // comma makes substring throw.
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._saved_wwff_value.substring(mostCurrent._main._saved_wwff_value.indexOf(",") + 2, mostCurrent._main._saved_wwff_value.indexOf(",", mostCurrent._main._saved_wwff_value.indexOf(",") + 2)).trim() + "</td>" + BA.ObjectToString(Common.Chr(13));
                    // Uses the same SOTA UTC date field and the same year expansion as the SOTA
                    // row.
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._utc_date_sota.substring(0, 6) + "20" + mostCurrent._main._utc_date_sota.substring(6) + "</td>" + BA.ObjectToString(Common.Chr(13));
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "><a href=" + BA.ObjectToString(Common.Chr(34)) + "https://www.google.com/maps/place/" + BA.NumberToString(mostCurrent._main._my_lat) + "," + BA.NumberToString(mostCurrent._main._my_lon) + BA.ObjectToString(Common.Chr(34)) + "target=" + BA.ObjectToString(Common.Chr(34)) + "_blank" + BA.ObjectToString(Common.Chr(34)) + ">Google Map link</a></td>" + BA.ObjectToString(Common.Chr(13));
                    // There is no fifth cell, so WWFF rows have four cells.
                    line += "</tr>" + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(13));
                } else {
                    // Blank-name variant, used when there is no saved WWFF value or it names
                    // another reference.
                    line = "<tr>" + BA.ObjectToString(Common.Chr(13)) + "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._mywwffref + "</td>" + BA.ObjectToString(Common.Chr(13));
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "></td>" + BA.ObjectToString(Common.Chr(13));
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + ">" + mostCurrent._main._utc_date_sota.substring(0, 6) + "20" + mostCurrent._main._utc_date_sota.substring(6) + "</td>" + BA.ObjectToString(Common.Chr(13));
                    line += "<td width=" + BA.ObjectToString(Common.Chr(34)) + "150" + BA.ObjectToString(Common.Chr(34)) + "><a href=" + BA.ObjectToString(Common.Chr(34)) + "https://www.google.com/maps/place/" + BA.NumberToString(mostCurrent._main._my_lat) + "," + BA.NumberToString(mostCurrent._main._my_lon) + BA.ObjectToString(Common.Chr(34)) + "target=" + BA.ObjectToString(Common.Chr(34)) + "_blank" + BA.ObjectToString(Common.Chr(34)) + ">Google Map link</a></td>" + BA.ObjectToString(Common.Chr(13));
                    line += "</tr>" + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(13));
                }
            }
        }

                    //Create the file with a header if it does not exist yet
                    if (File.Exists(File.getDirRootExternal() + "/VKportalog/" + mostCurrent._main._log_file_date, mostCurrent._main._log_file_prefix + "_WWFF_locations.txt") == false) {
                        out.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog/" + mostCurrent._main._log_file_date, mostCurrent._main._log_file_prefix + "_WWFF_locations.txt", true).getObject());
                        out.WriteLine("The code below can be used in a blog table of WWFF locations");
                        out.WriteLine("For more info contact Sam, N0CALL" + BA.ObjectToString(Common.Chr(13)));
                        out.Close();
                    }

                    //See if this line is already in the file
                    dirty_files_in.Initialize(File.OpenInput(File.getDirRootExternal() + "/VKportalog/" + mostCurrent._main._log_file_date, mostCurrent._main._log_file_prefix + "_WWFF_locations.txt").getObject());
                    String file_content = dirty_files_in.ReadAll();
                    dirty_files_in.Close();

                    //If the line is not in the file then add it
                    if (!file_content.contains(line)) {
                        //Append to file instead of overwriting
                        out.Initialize(File.OpenOutput(File.getDirRootExternal() + "/VKportalog/" + mostCurrent._main._log_file_date, mostCurrent._main._log_file_prefix + "_WWFF_locations.txt", true).getObject());
                        out.Write(line);
                        out.Close();
                    }
        // Returns an empty string whether or not a row was appended.
        return "";
    }
}
