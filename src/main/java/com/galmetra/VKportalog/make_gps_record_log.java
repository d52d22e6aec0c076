/*
 * Appends one CSV line per call to a GPS record log in the VKportalog folder on external storage,
 * but only while main's superuser flag is true. Each call first checks whether the file exists; if
 * not, it creates the file and writes three header lines before appending the record. The record
 * is built from the GPS time, subroutine name and content that main holds, so main must set them
 * before each call. A single shared writer does all the work, so _process_globals must run once
 * before any write.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

//################# make_GPS_record_log ###################
// appends one line per GPS request to <prefix>_GPS_record_log.csv (superuser only)
//################# make_GPS_record_log ###################


public class make_gps_record_log {
	
	/**
	 * Single instance whose module references are used to reach main's superuser flag, file prefix
	 * and GPS record fields.
	 */
	private static make_gps_record_log mostCurrent = new make_gps_record_log();

	
			/**
			 * Set again from File.Exists on every write; it only decides whether the header lines
			 * are needed.
			 */
			public static boolean _gps_record_log_exists = false;
			/**
			 * Shared writer, reinitialised for each open and closed after each write, so no stream
			 * stays open between calls.
			 */
			public static File.TextWriterWrapper _gps_record_log = null;
			/**
			 * Holds the last record line built, and keeps it after the call returns.
			 */
			public static String _gps_record_log_string = "";
			public Common __c = null;
			public dateutils _dateutils = null;
			public main _main = null;
			public version_updates _version_updates = null;
			public explain_data_file_information _explain_data_file_information = null;
			public process_rebuild_file _process_rebuild_file = null;
			public prior_qso_info_display _prior_qso_info_display = null;
			public get_clean_call _get_clean_call = null;
			public settings_options _settings_options = null;
			public post_qso_time_set _post_qso_time_set = null;
			public pnp_api_get_spots _pnp_api_get_spots = null;
			public post_qso_write_data_file _post_qso_write_data_file = null;
			public qso_editor _qso_editor = null;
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
			public location_info _location_info = null;
			public make_html_file _make_html_file = null;
			public make_internet_report_file _make_internet_report_file = null;
			public make_log_of_file_size _make_log_of_file_size = null;
			public make_log_of_internet_replies _make_log_of_internet_replies = null;
			public make_log_of_internet_requests _make_log_of_internet_requests = null;
			public make_wwff_adi_file _make_wwff_adi_file = null;
			public post_qso_welcome _post_qso_welcome = null;
			public prior_qso_info_file_information _prior_qso_info_file_information = null;
			public read_park_data_files _read_park_data_files = null;
			public rss_manager _rss_manager = null;
			public rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
			public select_sounds _select_sounds = null;
			public set_default_settings _set_default_settings = null;
			public sota_api_get_spots _sota_api_get_spots = null;
			public sota_api_send_spots _sota_api_send_spots = null;
			public wwff_file_download _wwff_file_download = null;
			public httputils2service _httputils2service = null;
			/**
			 * Code modules have no instance object, so this always throws.
			 */
			public static Object getObject() {
				throw new RuntimeException("Code module does not support this method.");
			}
			/**
			 * Creates the shared writer; calling _write_gps_record_log before this would call
			 * Initialize on a null writer.
			 */
			public static String  _process_globals() throws Exception{
_gps_record_log_exists = false;
_gps_record_log = new File.TextWriterWrapper();
_gps_record_log_string = "";
		return "";
	}
	/**
	 * The BA argument is not used, and the result is always an empty string.
	 */
	public static String  _write_gps_record_log(BA _ba) throws Exception{
Common.LogImpl("747513601","**"+DateTime.Time(DateTime.getNow())+" make_GPS_record_log 14 start write_file_size_log ",0);
 //only superusers keep this log
if (mostCurrent._main._superuser==Common.True) { 
// Checked on every call, so if the log file is deleted, the next write recreates it with its
// headers.
if (File.Exists(File.getDirRootExternal()+"/VKportalog",mostCurrent._main._log_file_prefix+"_GPS_record_log.csv")) { 
_gps_record_log_exists = Common.True;
 }else {
_gps_record_log_exists = Common.False;
 };
 //new file: write the header lines first
if (_gps_record_log_exists==Common.False) { 
// Opened in append mode, which creates the file because it does not exist yet.
_gps_record_log.Initialize(File.OpenOutput(File.getDirRootExternal()+"/VKportalog",mostCurrent._main._log_file_prefix+"_GPS_record_log.csv",Common.True).getObject());
_gps_record_log.WriteLine("The info below shows each GPS request and result for today");
_gps_record_log.WriteLine("For more info contact Alex, XX0ABC");
// Ends with an explicit carriage return, and WriteLine then adds its own line terminator after it.
_gps_record_log.WriteLine("Time (local),Ticks,Subroutine,GPS info)"+BA.ObjectToString(Common.Chr((int) (13))));
// Closing here lets the second open below append the record after the header lines.
_gps_record_log.Close();
 };
// Fields are GPS record time, current ticks, subroutine name and GPS content, joined with bare commas
// and no quoting, so any comma inside a field adds a column.
_gps_record_log_string = mostCurrent._main._gps_record_time+","+BA.NumberToString(DateTime.getNow())+","+mostCurrent._main._gps_record_sub+","+mostCurrent._main._gps_record_content;
// Append mode keeps earlier records, and closing right after each write means every line reaches
// the file at once.
_gps_record_log.Initialize(File.OpenOutput(File.getDirRootExternal()+"/VKportalog",mostCurrent._main._log_file_prefix+"_GPS_record_log.csv",Common.True).getObject());
_gps_record_log.WriteLine(_gps_record_log_string);
_gps_record_log.Close();
 };
// Non-superusers also reach this line, with nothing written.
return "";
	}
}
