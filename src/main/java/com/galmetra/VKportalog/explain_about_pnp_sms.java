/*
 * Holds no behaviour of its own: the class is a code module with one static instance, a null field
 * typed as each module of the package, a getObject that always throws and a globals setup with
 * nothing to do. main.initializeProcessGlobals calls _process_globals once per process, along with
 * the same method of every other module, so that static method has to stay even though it sets
 * nothing. Any static global added here later needs its start value inside _process_globals, since
 * that call is the setup step this module gets from main.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.keywords.Common;

/**
 * Code module with no methods beyond the standard pair. It holds one field per other module of the
 * package, all null here.
 */
public class explain_about_pnp_sms {

/**
 * Single static instance holding the module fields; nothing in this class reads it.
 */
private static explain_about_pnp_sms mostCurrent = new explain_about_pnp_sms();

	/**
	 * Typed as the keyword class. Like every field below, it is an instance field of mostCurrent
	 * and is never given a value.
	 */
	public Common __c = null;
	/**
	 * Each field type names another class, one from a library and the rest from this package, so
	 * this class compiles only while each of them exists. Renaming or removing a module therefore
	 * means editing this list as well.
	 */
	public b4a.example.dateutils _dateutils = null;
	/**
	 * main's process globals are static and are read through the class name, so this null field
	 * does not stand in the way of reaching them.
	 */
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
	public com.galmetra.VKportalog.delete_the_qso _delete_the_qso = null;
	public com.galmetra.VKportalog.explain_about_maidenhead _explain_about_maidenhead = null;
	/**
	 * The list includes this class itself, so this field's type is the class being declared.
	 */
	public com.galmetra.VKportalog.explain_about_pnp_sms _explain_about_pnp_sms = null;
	public com.galmetra.VKportalog.explain_about_sota_sms_andy_mm0fmf_format _explain_about_sota_sms_andy_mm0fmf_format = null;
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

/**
 * A code module has no instance object, so this always throws and callers must not ask for one.
 */
public static Object getObject() {
		// main.getObject returns a class that StartActivity and StartService can take. A code
		// module has no screen or service to start, so it throws instead. The exception is
		// unchecked, so nothing at compile time warns a caller.
		throw new RuntimeException("Code module does not support this method.");
	}

    /**
     * This module declares no static fields, so there is nothing to set up and this only returns
     * an empty string.
     */
    public static String _process_globals() throws Exception{
// main.initializeProcessGlobals calls this once per process and discards the returned text.
return "";
}
}
