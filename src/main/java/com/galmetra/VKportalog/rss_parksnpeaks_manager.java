/*
 * Reads a ParksnPeaks RSS file from internal storage, filters its spots against the user's
 * activation, mode and band settings held in main, and builds one text line per shown spot in
 * main's spot string. _process_rss rewrites the file with ampersands replaced, clears the per-run
 * state and starts the SAX parse, which calls _parser_parksnpeaks_endelement for each closing tag.
 * A title tag parses frequency, mode and band at once, and a closing item runs the filter chain
 * that ends in _make_parksnpeaks_spot_string. The static fields carry one item's values between
 * these callbacks, so a title must close before its item does. After the parse, a changed newest
 * spot raises a notification with an optional chosen sound and calls main's timer10sec_tick, while
 * the service lifecycle methods route Android start requests into the BA event runtime.
 */
package com.galmetra.VKportalog;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class rss_parksnpeaks_manager extends  android.app.Service{
	/**
	 * Broadcast receiver that only forwards to the service: it starts rss_parksnpeaks_manager and
	 * attaches the received intent as the extra "b4a_internal_intent" so the start handling can
	 * recover it.
	 */
	public static class rss_parksnpeaks_manager_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (rss_parksnpeaks_manager) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, rss_parksnpeaks_manager.class);
			// A null broadcast intent is not attached, so the service starts without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Instance of the running service, set in onCreate and cleared in onDestroy; the static subs
     * read main's settings through mostCurrent._main.
     */
    static rss_parksnpeaks_manager mostCurrent;
	/**
	 * Shared BA context for this service, created once per process and kept across service
	 * restarts because onCreate only builds it while it is null.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return rss_parksnpeaks_manager.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs main's
        // initializeProcessGlobals and loads the sub table; later creations reuse all of it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.rss_parksnpeaks_manager");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Calls main's static initializeProcessGlobals through reflection by package name;
                // any failure, such as a missing class or method, is rethrown as a
                // RuntimeException and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs by name so raiseEvent and htSubs lookups such as
            // "service_start" can find them.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A fresh ServiceHelper is made on every creation, unlike processBA, and handleStart
        // passes it on when building the start intent wrapper.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.rss_parksnpeaks_manager", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised at once; otherwise
        // onStartCommand raises it later inside the deferred runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (rss_parksnpeaks_manager) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start entry point, routed through onStartCommand with zero flags and id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter helper returns false, the start is deferred with addWaitForLayout, and
    	// the deferred runnable raises service_create before handleStart so _service_create has
    	// set up the player and parser first.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
			        BA.LogInfo("** Service (rss_parksnpeaks_manager) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after it is killed, so a
		// later start must come from a new intent.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (rss_parksnpeaks_manager) Start **");
    	// Looks up the service_start sub by name; if no such sub was loaded, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The sub gets an intent wrapper only when it declares parameters, as _service_start
    		// does, and a parameterless sub is raised with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (rss_parksnpeaks_manager) Destroy **");
		// service_destroy runs before the references are cleared, so _service_destroy can still
		// cancel the notification through processBA.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		// After this the static subs must not be called, since they read main through mostCurrent.
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}



	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; only started-service calls reach this class.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _sp2 = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification2 = null;
/**
 * SAX parser whose events go to subs with the prefix "Parser_ParksnPeaks"; it is initialised in
 * _service_create and used by _process_rss.
 */
public static anywheresoftware.b4a.objects.SaxParser _parser_parksnpeaks = null;
/**
 * Title, pubDate and description of the item being parsed; each is overwritten as its tag closes,
 * so an item lacking a tag keeps the previous item's value.
 */
public static String _title_parksnpeaks = "";
public static String _pubdate_parksnpeaks = "";
public static String _description_parksnpeaks = "";
/**
 * pubDate of the first item ever reached, set once while it is empty and only cleared by
 * _process_globals.
 */
public static String _rss_item_parksnpeaks = "";
public static String _parksnpeaks_spot_freq = "";
/**
 * Whole-MHz part of the spot frequency as an int, for example 14 for "14.285", used to pick the
 * band.
 */
public static int _parksnpeaks_spot_mhz = 0;
public static String _parksnpeaks_spot_mode = "";
public static String _parksnpeaks_spot_band = "";
/**
 * Per-item pass flags for the three filters, reset at the start of every
 * _check_spot_against_filters call.
 */
public static boolean _show_parksnpeaks_spot_mode = false;
public static boolean _show_parksnpeaks_spot_band = false;
public static boolean _show_parksnpeaks_spot_activation = false;
/**
 * pubDate of the first spot that passed the filters in the previous run, used to detect a new
 * newest spot.
 */
public static String _old_pubdate_parksnpeaks = "";
/**
 * Set when a run's first shown spot has a new pubDate; read and cleared by _process_rss after
 * parsing.
 */
public static boolean _parksnpeaks_new_spot = false;
public static String _parksnpeaks_new_spot_info = "";
public static boolean _pnp_duplicate_spot = false;
/**
 * Callsign cut from the current title, which _check_for_incoming_duplicate_pnp_spot reduces to a
 * base call.
 */
public static String _pnp_duplicate_spot_check_call = "";
/**
 * Space-separated base calls already shown in this run, cleared at the start of every _process_rss
 * call.
 */
public static String _pnp_base_call_check_string = "";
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

/**
 * Reduces _pnp_duplicate_spot_check_call to a base call and sets _pnp_duplicate_spot when that
 * call is already in _pnp_base_call_check_string, otherwise appends it with a trailing space. Any
 * exception is logged and toasted, leaving the flag false so the spot is still shown.
 */
public static String _check_for_incoming_duplicate_pnp_spot() throws Exception{
try {
		int _basecallposeol = 0;
		int _posbarincall = 0;
		int _posoflastbar = 0;
		String _basepnpcall = "";

_pnp_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
// Replace slashed zeros with plain zeros
_pnp_duplicate_spot_check_call = _pnp_duplicate_spot_check_call.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd8))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (48))));
// Length of the call, used both as the end index and to measure the part after the last slash.
_basecallposeol = _pnp_duplicate_spot_check_call.length();
_posbarincall = _pnp_duplicate_spot_check_call.indexOf("/");
_posoflastbar = _pnp_duplicate_spot_check_call.lastIndexOf("/");
_basepnpcall = "";
// No slash: the whole call is the base call, for example "VK3ABC".
if (_posbarincall==-1) { 
_basepnpcall = _pnp_duplicate_spot_check_call;
 };
// A short suffix after a single slash: the base call is before it
if (_posbarincall!=-1 && _posbarincall==_posoflastbar && (_basecallposeol-(_posoflastbar+1))<4) { 
_basepnpcall = _pnp_duplicate_spot_check_call.substring((int) (0),_posbarincall);
 };
// A longer part after a single slash: the base call is after it
if (_posbarincall!=-1 && _posbarincall==_posoflastbar && (_basecallposeol-(_posoflastbar+1))>3) { 
_basepnpcall = _pnp_duplicate_spot_check_call.substring((int) (_posbarincall+1),_basecallposeol);
 };
// Two slashes: the base call is between them
if (_posbarincall<_posoflastbar) { 
_basepnpcall = _pnp_duplicate_spot_check_call.substring((int) (_posbarincall+1),_posoflastbar);
 };
// An empty result, such as a call that is only "/", is neither checked nor recorded.
if (_basepnpcall.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// The check looks for the base call as a whole word in the space-separated list, so only an exact
// earlier base call counts as already seen.
if ((" "+_pnp_base_call_check_string).contains(" "+_basepnpcall+" ")) { 
_pnp_duplicate_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_pnp_base_call_check_string = _pnp_base_call_check_string+_basepnpcall+" ";
 };
if (_pnp_duplicate_spot==anywheresoftware.b4a.keywords.Common.True) { 
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("644236834","RSS_PnP_manager 252"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("PnP spot duplicate call issue - "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))), anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sets _show_parksnpeaks_spot_activation when the title contains a program tag, padded with
 * spaces, whose filter is on in main. Each test can only set the flag to true, so one enabled
 * match is enough and tags that are off never clear it.
 */
public static String  _check_spot_against_activation_filter() throws Exception{
if (_title_parksnpeaks.contains(" SOTA ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_sota==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_title_parksnpeaks.contains(" KRMNPA ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_krmnpa==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_title_parksnpeaks.contains(" SANPCPA ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_sanpcpa==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// " WWFF VK" and " WWFF ZL" share the one VK/ZL filter, and a title with either also contains "
// WWFF ", so the general WWFF filter below can pass it as well.
if (_title_parksnpeaks.contains(" WWFF VK")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_wwff_vk_zl==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_title_parksnpeaks.contains(" WWFF ZL")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_wwff_vk_zl==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_title_parksnpeaks.contains(" WWFF ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_wwff==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_title_parksnpeaks.contains(" HEMA ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_hema==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_title_parksnpeaks.contains(" SIOTA ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_siota==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_title_parksnpeaks.contains(" ILLW ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_illw==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_title_parksnpeaks.contains(" LLOTA ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_llota==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// A title with none of these tags leaves the flag false and the spot is dropped.
if (_title_parksnpeaks.contains(" UNKNOWN ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_unknown==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
/**
 * Sets _show_parksnpeaks_spot_band when the band name from _get_spot_freq_parksnpeaks equals a
 * name whose filter is on in main. An empty band, produced for frequencies outside the mapped
 * ranges, matches nothing and leaves the flag false.
 */
public static String  _check_spot_against_band_filter() throws Exception{
if (_parksnpeaks_spot_band.equals("below 160m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_below160m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("160m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_160m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("80m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_80m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("60m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_60m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("40m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_40m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("30m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_30m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("20m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_20m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("17m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_17m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("15m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_15m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("12m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_12m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("10m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_10m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("8m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_8m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("6m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_6m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("5m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_5m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("4m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_4m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("2m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_2m==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// The band name "1.25m" is checked against main's 125cm filter.
if (_parksnpeaks_spot_band.equals("1.25m")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_125cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("70cm")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_70cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("33cm")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_33cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("23cm")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_23cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_band.equals("above 23cm")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_above23cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
/**
 * Runs the three filters in order and builds the spot line only if all pass. The flags are reset
 * first so values from the previous item cannot pass this one, and each later check runs only when
 * the earlier one passed.
 */
public static String  _check_spot_against_filters() throws Exception{
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.False;
_show_parksnpeaks_spot_band = anywheresoftware.b4a.keywords.Common.False;
_show_parksnpeaks_spot_activation = anywheresoftware.b4a.keywords.Common.False;
_check_spot_against_activation_filter();
if (_show_parksnpeaks_spot_activation==anywheresoftware.b4a.keywords.Common.True) { 
_check_spot_against_mode_filter();
if (_show_parksnpeaks_spot_mode==anywheresoftware.b4a.keywords.Common.True) { 
_check_spot_against_band_filter();
// The mode flag is already known to be true here, so in effect this only adds the band test.
if (_show_parksnpeaks_spot_mode==anywheresoftware.b4a.keywords.Common.True && _show_parksnpeaks_spot_band==anywheresoftware.b4a.keywords.Common.True) { 
_make_parksnpeaks_spot_string();
 };
 };
 };
return "";
}
/**
 * Sets _show_parksnpeaks_spot_mode when the upper-cased mode from the title matches a mode whose
 * filter is on in main. As with the other filters, tests only ever set the flag to true.
 */
public static String  _check_spot_against_mode_filter() throws Exception{
if (_parksnpeaks_spot_mode.equals("AM")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_am==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_mode.equals("CW")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_cw==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_mode.equals("DATA")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_data==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_mode.equals("FM")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_fm==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_mode.equals("PSK")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_psk==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_mode.equals("RTTY")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_rtty==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_parksnpeaks_spot_mode.equals("SSB")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_ssb==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Any non-empty mode not in the known list counts as "other"
if (_parksnpeaks_spot_mode.equals("")==anywheresoftware.b4a.keywords.Common.False && _parksnpeaks_spot_mode.equals("AM")==anywheresoftware.b4a.keywords.Common.False && _parksnpeaks_spot_mode.equals("CW")==anywheresoftware.b4a.keywords.Common.False && _parksnpeaks_spot_mode.equals("DATA")==anywheresoftware.b4a.keywords.Common.False && _parksnpeaks_spot_mode.equals("FM")==anywheresoftware.b4a.keywords.Common.False && _parksnpeaks_spot_mode.equals("PSK")==anywheresoftware.b4a.keywords.Common.False && _parksnpeaks_spot_mode.equals("RTTY")==anywheresoftware.b4a.keywords.Common.False && _parksnpeaks_spot_mode.equals("SSB")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._parksnpeaks_filter_other==anywheresoftware.b4a.keywords.Common.True) { 
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// A WWFF spot with no mode after its frequency passes when the WWFF activation filter is on, since
// no mode filter can match an empty mode.
if (_title_parksnpeaks.contains(" WWFF ")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_filter_wwff==anywheresoftware.b4a.keywords.Common.True && _parksnpeaks_spot_mode.equals("")) { 
_show_parksnpeaks_spot_mode = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
/**
 * Splits the text after " on " in the title into frequency and mode, converts kHz to MHz if main
 * says so, and maps the whole-MHz part to a band name in _parksnpeaks_spot_band. Example: "... on
 * 7.144 ssb" gives frequency "7.144", mode "SSB", 7 MHz and band "40m".
 */
public static String  _get_spot_freq_parksnpeaks() throws Exception{
// The band is cleared first, so a frequency that maps to no range leaves it empty and the band
// filter drops the spot.
_parksnpeaks_spot_band = "";
// If the title has no " on ", indexOf gives -1 and the text is taken from index 3 instead.
int _pos_of_on_in_spot = _title_parksnpeaks.indexOf(" on ")+4;
// The appended space means indexOf(" ") below always finds one, so both assignments always run;
// with no mode after the frequency the mode becomes "".
String _after_on = _title_parksnpeaks.substring(_pos_of_on_in_spot).trim()+" ";
int _space_pos = _after_on.indexOf(" ");
if (_space_pos!=-1) { 
_parksnpeaks_spot_freq = _after_on.substring((int) (0),_space_pos);
 };
if (_space_pos!=-1) { 
_parksnpeaks_spot_mode = _after_on.substring((int) (_space_pos+1),_after_on.length()).trim().toUpperCase();
 };
// With kHz input, "7144" parses to 7144 and divides to 7.144 before the digit scan. A non-numeric
// frequency makes parseDouble throw.
if (mostCurrent._main._freq_in_khz==anywheresoftware.b4a.keywords.Common.True) { 
_parksnpeaks_spot_freq = BA.NumberToString(Double.parseDouble(_parksnpeaks_spot_freq)/1000.0);
 };
// Find the length of the leading digits (the whole MHz part)
int _first_non_number_pos = (int) (0);
int _i = 0;
{
final int step = 1;
final int limit = (int) (_parksnpeaks_spot_freq.length()-1);
// Scans for the first non-digit; setting _i to the length ends the loop. For "14.285" the dot at
// index 2 gives 2, and an all-digit "7144" gives 4 from the else branch on its last character.
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))  ) {
String _number_test = _parksnpeaks_spot_freq.substring(_i,(int) (_i+1));
if (_number_test.equals("0")!=anywheresoftware.b4a.keywords.Common.True && _number_test.equals("1")!=anywheresoftware.b4a.keywords.Common.True && _number_test.equals("2")!=anywheresoftware.b4a.keywords.Common.True && _number_test.equals("3")!=anywheresoftware.b4a.keywords.Common.True && _number_test.equals("4")!=anywheresoftware.b4a.keywords.Common.True && _number_test.equals("5")!=anywheresoftware.b4a.keywords.Common.True && _number_test.equals("6")!=anywheresoftware.b4a.keywords.Common.True && _number_test.equals("7")!=anywheresoftware.b4a.keywords.Common.True && _number_test.equals("8")!=anywheresoftware.b4a.keywords.Common.True && _number_test.equals("9")!=anywheresoftware.b4a.keywords.Common.True) { 
_first_non_number_pos = _i;
_i = _parksnpeaks_spot_freq.length();
 }else {
_first_non_number_pos = _i+1;
 };
 }
};
// A frequency starting with a non-digit gives 0 here, so the MHz value from the previous item is
// kept and the band stays empty.
if (_first_non_number_pos>0) { 
// Only the leading digits are parsed, so "14.285" gives 14. The ranges below work on this
// whole-MHz int, and values between them, such as 2 or 100, set no band.
_parksnpeaks_spot_mhz = (int) (Double.parseDouble(_parksnpeaks_spot_freq.substring((int) (0),_first_non_number_pos)));
if (_parksnpeaks_spot_mhz==0) { 
_parksnpeaks_spot_band = "below 160m";};
if (_parksnpeaks_spot_mhz==1) { 
_parksnpeaks_spot_band = "160m";};
if (_parksnpeaks_spot_mhz==3 || _parksnpeaks_spot_mhz==4) { 
_parksnpeaks_spot_band = "80m";};
if (_parksnpeaks_spot_mhz==5) { 
_parksnpeaks_spot_band = "60m";};
if (_parksnpeaks_spot_mhz==7) { 
_parksnpeaks_spot_band = "40m";};
if (_parksnpeaks_spot_mhz==10) { 
_parksnpeaks_spot_band = "30m";};
if (_parksnpeaks_spot_mhz==14) { 
_parksnpeaks_spot_band = "20m";};
if (_parksnpeaks_spot_mhz==18) { 
_parksnpeaks_spot_band = "17m";};
if (_parksnpeaks_spot_mhz==21) { 
_parksnpeaks_spot_band = "15m";};
if (_parksnpeaks_spot_mhz==24) { 
_parksnpeaks_spot_band = "12m";};
if (_parksnpeaks_spot_mhz==28 || _parksnpeaks_spot_mhz==29) { 
_parksnpeaks_spot_band = "10m";};
if (_parksnpeaks_spot_mhz>=40 && _parksnpeaks_spot_mhz<=45) { 
_parksnpeaks_spot_band = "8m";};
if (_parksnpeaks_spot_mhz>=50 && _parksnpeaks_spot_mhz<=54) { 
_parksnpeaks_spot_band = "6m";};
// Because the MHz value is an int, this test matches 55 through 69; 54 itself is already taken by
// the 6m range above.
if (_parksnpeaks_spot_mhz>=54.000001 && _parksnpeaks_spot_mhz<=69.9) { 
_parksnpeaks_spot_band = "5m";};
if (_parksnpeaks_spot_mhz>=70 && _parksnpeaks_spot_mhz<=71) { 
_parksnpeaks_spot_band = "4m";};
if (_parksnpeaks_spot_mhz>=144 && _parksnpeaks_spot_mhz<=148) { 
_parksnpeaks_spot_band = "2m";};
if (_parksnpeaks_spot_mhz>=222 && _parksnpeaks_spot_mhz<=225) { 
_parksnpeaks_spot_band = "1.25m";};
if (_parksnpeaks_spot_mhz>=420 && _parksnpeaks_spot_mhz<=450) { 
_parksnpeaks_spot_band = "70cm";};
if (_parksnpeaks_spot_mhz>=902 && _parksnpeaks_spot_mhz<=928) { 
_parksnpeaks_spot_band = "33cm";};
if (_parksnpeaks_spot_mhz>=1240 && _parksnpeaks_spot_mhz<=1300) { 
_parksnpeaks_spot_band = "23cm";};
if (_parksnpeaks_spot_mhz>=2300) { 
_parksnpeaks_spot_band = "above 23cm";};
 };
return "";
}
/**
 * Loads the asset that matches main's chosen sound name into the shared player and plays it; _sp2
 * must have been initialised in _service_create. With a name matching none of these, Play runs on
 * whatever the player last loaded.
 */
public static String  _make_noise() throws Exception{
if (mostCurrent._main._parksnpeaks_sound.equals("Cockatoo")==anywheresoftware.b4a.keywords.Common.True) { 
_sp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cockatoo_1point4_seconds.mp3");
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Goat")==anywheresoftware.b4a.keywords.Common.True) { 
_sp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Bleat-SoundBible.com-893851569.mp3");
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Kookaburra")==anywheresoftware.b4a.keywords.Common.True) { 
_sp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Laughing_kookaburra_birds-Jordan-718473240_1point1_seconds.mp3");
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Mira")==anywheresoftware.b4a.keywords.Common.True) { 
_sp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new_spot_mira.mp3");
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Tomas")==anywheresoftware.b4a.keywords.Common.True) { 
_sp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new_spot_tomas.mp3");
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Morse (PNP)")==anywheresoftware.b4a.keywords.Common.True) { 
_sp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pnp_morse.mp3");
 };
_sp2.Play();
return "";
}
/**
 * Appends the current spot as "title - description - pubDate" plus a newline to main's spot
 * string, unless the duplicate check rejects it. New-spot detection uses only the first spot
 * accepted in a run, the one found while the spot string is still empty, comparing its pubDate
 * with the one kept from the previous run.
 */
public static String  _make_parksnpeaks_spot_string() throws Exception{
String _spot_time_parksnpeaks = "";
_title_parksnpeaks = _title_parksnpeaks.trim();
// The spot string is emptied at the start of each _process_rss call, so only the first spot that
// passes the filters is compared, and it is counted as new only if its pubDate changed.
if (mostCurrent._main._parksnpeaks_spot_string.equals("")==anywheresoftware.b4a.keywords.Common.True && _old_pubdate_parksnpeaks.equals(_pubdate_parksnpeaks)==anywheresoftware.b4a.keywords.Common.False) { 
_parksnpeaks_new_spot = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._main._parksnpeaks_spot_string.equals("")==anywheresoftware.b4a.keywords.Common.True && _old_pubdate_parksnpeaks.equals(_pubdate_parksnpeaks)==anywheresoftware.b4a.keywords.Common.False) { 
_parksnpeaks_new_spot_info = _title_parksnpeaks;
 };
// The first accepted spot's pubDate is stored whether or not it changed, so the next run compares
// against it.
if (mostCurrent._main._parksnpeaks_spot_string.equals("")==anywheresoftware.b4a.keywords.Common.True) { 
_old_pubdate_parksnpeaks = _pubdate_parksnpeaks;
 };
_spot_time_parksnpeaks = "";
// Takes the five characters from nine before the end of the pubDate to four before it; a pubDate
// shorter than nine characters makes substring throw.
_spot_time_parksnpeaks = _pubdate_parksnpeaks.substring((int) (_pubdate_parksnpeaks.length()-9),(int) (_pubdate_parksnpeaks.length()-4));
int _spot_space_pos = _spot_time_parksnpeaks.substring((int) (0),(int) (1)).indexOf(" ");
// When that slice starts with a space it is trimmed and a "0" is put in front to keep two leading
// digits, then ":00" is appended.
if (_spot_space_pos!=-1) { 
_spot_time_parksnpeaks = "0"+_spot_time_parksnpeaks.trim();
 };
_spot_time_parksnpeaks = _spot_time_parksnpeaks+":00";
int _pos_of_on_in_spot = _title_parksnpeaks.indexOf(" on ");
// Searches back from four characters before " on " for the space before the callsign. For "VK3ABC
// on 7.144" no space is found, lastIndexOf gives -1, and the call starts at 0.
int _last_space_before_station_call = _title_parksnpeaks.lastIndexOf(" ",_pos_of_on_in_spot-4)+1;
// Duplicate calls are suppressed only when main's latest-spots-only setting is on; otherwise every
// accepted spot is appended.
if (mostCurrent._main._pnp_display_latest_spots_only==anywheresoftware.b4a.keywords.Common.True) { 
_pnp_duplicate_spot_check_call = _title_parksnpeaks.substring(_last_space_before_station_call,_pos_of_on_in_spot).trim();
_pnp_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
_check_for_incoming_duplicate_pnp_spot();
 }else {
_pnp_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
 };
if (_pnp_duplicate_spot==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._parksnpeaks_spot_string = mostCurrent._main._parksnpeaks_spot_string+_title_parksnpeaks+" - "+_description_parksnpeaks+" - "+_pubdate_parksnpeaks+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
return "";
}
/**
 * Builds and shows the new-spot notification with id 2, the same id _service_destroy cancels, then
 * passes a toast text to main and sets main's new-spot flag. The branch on main's OS-version flags
 * picks the initialiser and icon; exactly one of the three runs only when the flags do not both
 * hold.
 */
public static String  _notification_sub() throws Exception{
String _text = "";
if (mostCurrent._main._os_version_below_v8==anywheresoftware.b4a.keywords.Common.True) { 
_notification2.Initialize();
_notification2.setIcon("zed-black-on-white");
_notification2.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._main._os_version_v8==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._parksnpeaks_sound.equals("Default")==anywheresoftware.b4a.keywords.Common.True) { 
_notification2.Initialize();
 }else {
_notification2.Initialize2((int) (2));
 };
_notification2.setIcon("zed-black-on-white");
_notification2.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._main._os_version_v8==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._os_version_below_v8==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._parksnpeaks_sound.equals("Default")==anywheresoftware.b4a.keywords.Common.True) { 
_notification2.Initialize();
 }else {
_notification2.Initialize2((int) (2));
 };
_notification2.setIcon("iconparksnpeaks");
_notification2.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// A custom sound plays through _make_noise only in normal ringer mode; in any other mode, or with
// the default sound, the notification's own sound setting is turned on instead.
if (mostCurrent._main._parksnpeaks_sound.equals("Default")==anywheresoftware.b4a.keywords.Common.False) { 
// Ringer mode 2 is normal: play the chosen sound instead of the notification sound
if (mostCurrent._main._fone.GetRingerMode()==2) { 
_notification2.setSound(anywheresoftware.b4a.keywords.Common.False);
_make_noise();
 }else {
_notification2.setSound(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_notification2.setSound(anywheresoftware.b4a.keywords.Common.True);
 };
_notification2.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_text = "New ParksnPeaks spot received - "+_parksnpeaks_new_spot_info;
// The notification body is the title of the new spot, and tapping it opens main.
_notification2.SetInfo2New(processBA,BA.ObjectToCharSequence("New ParksnPeaks Spot Received"),BA.ObjectToCharSequence(_parksnpeaks_new_spot_info),BA.ObjectToCharSequence("ParksnPeaks-spot"),main.getObject());
_notification2.Notify((int) (2));
// main shows the toast from its own _toast_text field, so the text must be stored before
// show_toast_message is called.
mostCurrent._main._toast_text = _text;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
mostCurrent._main._new_parksnpeaks_spot = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Handles each closing XML tag. lastBuildDate is copied to main; title, pubDate and description
 * are kept only inside an item; a closing item runs the filter chain on the values collected so
 * far.
 */
public static String  _parser_parksnpeaks_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
if (_name.equals("lastBuildDate")) { 
mostCurrent._main._pnplastbuilddate = _text.ToString();
anywheresoftware.b4a.keywords.Common.LogImpl("644105732","RSS PnP manager 134 PnPLastBuildDate = #"+mostCurrent._main._pnplastbuilddate+"#",0);
 };
// Parents holds the open element names, so this is true only for tags nested in an item and keeps
// the channel's own title and description out of the spot fields.
if (_parser_parksnpeaks.Parents.IndexOf((Object)("item"))>-1) { 
if (_name.equals("title")) { 
// The frequency, mode and band are parsed as soon as the title closes, so they are ready when the
// item closes.
_title_parksnpeaks = _text.ToString();
_get_spot_freq_parksnpeaks();
 }else if(_name.equals("link")) { 
 }else if(_name.equals("pubDate")) { 
_pubdate_parksnpeaks = _text.ToString();
 }else if(_name.equals("description")) { 
_description_parksnpeaks = _text.ToString();
 };
 };
// The filters run on item close, so pubDate and description must close before the item does to
// belong to this spot.
if (_name.equals("item")) { 
if (_rss_item_parksnpeaks.equals("")==anywheresoftware.b4a.keywords.Common.True) { 
_rss_item_parksnpeaks = _pubdate_parksnpeaks;};
_check_spot_against_filters();
 };
return "";
}
/**
 * Creates the player, notification and parser objects and resets all per-run values to empty; the
 * player and parser still need the initialisation done in _service_create.
 */
public static String  _process_globals() throws Exception{
_sp2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_notification2 = new anywheresoftware.b4a.objects.NotificationWrapper();
_parser_parksnpeaks = new anywheresoftware.b4a.objects.SaxParser();
_title_parksnpeaks = "";
_pubdate_parksnpeaks = "";
_description_parksnpeaks = "";
_rss_item_parksnpeaks = "";
_parksnpeaks_spot_freq = "";
_parksnpeaks_spot_mhz = 0;
_parksnpeaks_spot_mode = "";
_parksnpeaks_spot_band = "";
_show_parksnpeaks_spot_mode = false;
_show_parksnpeaks_spot_band = false;
_show_parksnpeaks_spot_activation = false;
_old_pubdate_parksnpeaks = "";
_parksnpeaks_new_spot = false;
_parksnpeaks_new_spot_info = "";
_pnp_duplicate_spot = false;
_pnp_duplicate_spot_check_call = "";
_pnp_base_call_check_string = "";
return "";
}
/**
 * Rewrites RSS_ParksnPeaks.xml in internal storage with ampersands replaced, clears the per-run
 * spot string and base call list, and parses the file. After the parse it raises a notification if
 * the first shown spot is new, clears that flag, and calls main's timer10sec_tick.
 */
public static String  _process_rss() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
String _filecontentstring = "";
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// A missing file makes this open throw, and the exception is not caught in this method, so nothing
// below runs.
_is = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS_ParksnPeaks.xml");
_is.Close();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS_ParksnPeaks.xml").getObject()));
_filecontentstring = _tr.ReadAll();
_tr.Close();
// Replace ampersands in the feed before parsing it
_filecontentstring = _filecontentstring.replace("&amp;","and").replace("&","and");
// Append is false, so the file is overwritten with the edited text.
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS_ParksnPeaks.xml",anywheresoftware.b4a.keywords.Common.False).getObject()));
_tw.Write(_filecontentstring);
_tw.Close();
// Emptying the spot string makes the first accepted spot of this run the one tested for newness,
// and clearing the base call list limits duplicate checks to this run.
mostCurrent._main._parksnpeaks_spot_string = "";
_pnp_base_call_check_string = "";
try { _is = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS_ParksnPeaks.xml");
_parser_parksnpeaks.Parse((java.io.InputStream)(_is.getObject()),"Parser_ParksnPeaks");
_is.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
String _last_exception = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA));
_is.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("644040215","RSS_ParksnPeaks 113"+_last_exception+" "+mostCurrent._main._ztime,0);
 };
if (_parksnpeaks_new_spot==anywheresoftware.b4a.keywords.Common.True) { 
_notification_sub();
 };
// The flag is cleared after use so a later run without a new spot raises no notification.
_parksnpeaks_new_spot = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"timer10sec_tick");
return "";
}
/**
 * Sets up the media player with the event prefix "sp2" and the parser on processBA; _make_noise
 * and _process_rss depend on both.
 */
public static String  _service_create() throws Exception{
_sp2.Initialize2(processBA,"sp2");
_parser_parksnpeaks.Initialize(processBA);
return "";
}
/**
 * Removes the notification with id 2 that _notification_sub posts.
 */
public static String  _service_destroy() throws Exception{
_notification2.Cancel((int) (2));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Shows a toast with the given text at the top centre, offset by _xco and _yco, built through
 * reflection so setGravity can be called. _ltrue picks length 1, Toast.LENGTH_LONG, and false
 * keeps 0, Toast.LENGTH_SHORT.
 */
public static String  _showrsstoastat(int _xco,int _yco,String _toasttext,boolean _ltrue) throws Exception{
int _toastlength = 0;
anywheresoftware.b4j.object.JavaObject _jo1 = null;
anywheresoftware.b4j.object.JavaObject _toastjo = null;
_toastlength = 0;
_jo1 = new anywheresoftware.b4j.object.JavaObject();
_toastjo = new anywheresoftware.b4j.object.JavaObject();
if (_ltrue) { 
_toastlength = (int) (1);};
_jo1.InitializeContext(processBA);
_toastjo.InitializeStatic("android.widget.Toast");
_jo1 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _toastjo.RunMethod("makeText",new Object[]{(Object)(_jo1.getObject()),(Object)(_toasttext),(Object)(_toastlength)}));
_jo1.RunMethod("setGravity",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL)),(Object)(_xco),(Object)(_yco)});
_jo1.RunMethod("show",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
}
