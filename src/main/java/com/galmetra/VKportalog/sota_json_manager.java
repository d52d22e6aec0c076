/*
 * Turns a JSON array of SOTAwatch spots, read from the main module's key-value store, into the
 * text list that the main module holds for display. It also raises a notification when the first
 * spot shown in a pass carries a new publication date. _process_sota_json_spots drives each pass:
 * for every spot it fills the shared static fields (call, summit, mode, frequency, type) and then
 * calls the band, QRT, TEST and filter steps. Those steps read and write the same fields instead
 * of taking arguments, so they must run in the order that method uses. Filter and sound settings
 * and the growing spot string live on mostCurrent._main, so the static methods need the service to
 * have been created. State kept between passes is the last seen publication date and the previous
 * list of spotted base calls, which decides whether a QRT spot may be shown.
 */
package com.galmetra.VKportalog;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

public class sota_json_manager extends  android.app.Service{
	/**
	 * Restarts this service for any broadcast it receives, passing the original intent along as an
	 * extra so the start handling can recover it.
	 */
	public static class sota_json_manager_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (sota_json_manager) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, sota_json_manager.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                (context, in, false, BA.class);
        }
    }
    /**
     * Live service instance; every static sub reaches the main module and helper modules through
     * it, so onCreate must have set it before those subs run, and onDestroy clears it again.
     */
    static sota_json_manager mostCurrent;
	/**
	 * Process-wide event dispatcher, built only on the first onCreate in a process and reused
	 * after that, so static state survives service restarts.
	 */
	public static BA processBA;
	private ServiceHelper _service;
    
	/**
	 * Media player for custom alert sounds; it is created in _process_globals and initialised in
	 * _service_create before _make_noise_json_sota can load and play a file.
	 */
	public static MediaPlayerWrapper _sp = null;
/**
 * One notification object reused for every new-spot alert; it is posted and cancelled under id 1.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _notification_sotawatch = null;
/**
 * Raw JSON text of the latest download, as read from the store under kvs_SOTA_JSON_result.
 */
public static String _kvs_sota_json_result = "";
/**
 * Frequency of the current spot in MHz with any comma changed to a point; the band lookup reads
 * it.
 */
public static String _sota_josn_spot_freq = "";
/**
 * Whole-MHz part of the current spot frequency, derived by _assign_sotawatch_spot_band.
 */
public static int _sotawatch_spot_mhz = 0;
public static String _sotawatch_spot_band = "";
public static String _sotawatch_spot_mode = "";
/**
 * Per-spot filter verdicts; _check_spot_against_filters resets them to false and the mode and band
 * checks only ever set them to true, so a spot is shown only when both end up true.
 */
public static boolean _show_sotawatch_spot_mode = false;
public static boolean _show_sotawatch_spot_band = false;
/**
 * Display date of the current spot with a UTC suffix; _old_sota_json_pubdate keeps the date of the
 * first spot handled in the previous pass so a new spot can be detected.
 */
public static String _sota_json_pubdate = "";
public static String _old_sota_json_pubdate = "";
/**
 * One-line summary of the current spot (call, summit, frequency, mode), which the QRT or TEST step
 * replaces with a marker for those spot types.
 */
public static String _sota_json_spot_info = "";
/**
 * Set when the first spot handled in a pass has a different date from the last pass;
 * _sotawatch_new_spot_info keeps that spot's summary for the notification text.
 */
public static boolean _sotawatch_new_spot = false;
public static String _sotawatch_new_spot_info = "";
/**
 * True while the current spot is of type QRT or TEST respectively, which makes both filters pass
 * it whatever the user's mode and band choices are.
 */
public static boolean _pass_mode_and_band_filter_qrt = false;
/**
 * Whether a QRT spot may be shown; _build_spotted_call_list decides it from the previous pass's
 * call list and the display step reads it.
 */
public static boolean _ok_to_show_qrt_spot = false;
public static boolean _pass_mode_and_band_filter_test = false;
/**
 * Inputs and result of the latest-spots-only duplicate check; the check string holds the base
 * calls already shown in this pass, each followed by a space.
 */
public static boolean _sotawatch_duplicate_spot = false;
public static String _sotawatch_duplicate_spot_check_call = "";
public static String _sotawatch_base_call_check_string = "";
public static String _sotawatch_spot_list_call = "";
/**
 * Comma-separated base calls of the non-QRT spots that passed the filters in this pass; at the
 * start of the next pass it becomes _previous_spotted_call_list.
 */
public static String _sotawatch_spotted_call_list = "";
public static String _previous_spotted_call_list = "";
/**
 * Spots appended to the display string, and spots parsed, during the current pass.
 */
public static int _display_sota_spot_count = 0;
public static int _total_sota_spot_count = 0;
public static String _sota_json_description = "";
public static String _sotawatch_json_spot_acttype = "";
public static String _actcallsign = "";
public static String _actsummitcode = "";
public anywheresoftware.b4a.keywords.Common __c = null;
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
public static Class<?> getObject() {
		return sota_json_manager.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        // Set first so that event subs raised below can already reach the module instance.
        mostCurrent = this;
        // Only the first creation in a process builds the dispatcher, runs the main module's
        // process-global initialisation by reflection and registers this class's subs for event
        // lookup; later creations reuse them.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.sota_json_manager");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Any failure while initialising the process globals is rethrown unchecked and
                // aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	        processBA.loadHtSubs(this.getClass());
	        anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // A fresh helper for each instance; processBA.service points at this instance until
        // onDestroy clears it.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.sota_json_manager", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only if the starter helper allows it now; otherwise
        // onStartCommand defers creation and start until the starter has finished.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
                processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (sota_json_manager) Create ***");
                processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);
    }

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older start entry point, routed through the same path as onStartCommand.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper reports that it cannot start now, the deferred runnable below raises
    	// service_create and then service_start later.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			// the starter service has not finished yet, so create and start once it has
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (sota_json_manager) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so the system does not recreate the service by itself after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override

    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Passes an intent wrapper only if the registered service_start sub takes a parameter, so a
     * sub without parameters also works; if no such sub is registered, nothing is raised.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (sota_json_manager) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        BA.LogInfo("** Service (sota_json_manager) Destroy **");
    	// service_destroy cancels the spot notification before the instance references are
    	// dropped.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding returns null; the service is only started.
		return null;
	}

/**
 * Reads the leading digits of _sota_josn_spot_freq as whole MHz and maps them to a band name in
 * _sotawatch_spot_band.
 */
public static String  _assign_sotawatch_spot_band() throws Exception{
int _band = 0;
int _i = 0;
// the whole MHz part is the run of leading digits in the frequency
{
final int step = 1;
final int limit = (int) (_sota_josn_spot_freq.length()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// Each digit keeps _band at the full length, so an all-digit frequency uses all of it; the first
// non-digit sets _band to its index and stops the loop. For "14.062" the point at index 2 gives
// _band 2, MHz 14 and band 20m.
if (_sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("0") || _sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("1") || _sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("2") || _sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("3") || _sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("4") || _sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("5") || _sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("6") || _sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("7") || _sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("8") || _sota_josn_spot_freq.substring(_i,(int) (_i+1)).equals("9")) { 
_band = _sota_josn_spot_freq.length();
 }else {
_band = _i;
break;
 };
 }
};
// With no leading digit, including an empty frequency, _band stays 0 and neither the MHz value nor
// the band name is changed.
if (_band>0) { 
// Cleared first, so a whole-MHz value that lies in none of the ranges below, such as 2 or 13,
// leaves an empty band that matches no band filter.
_sotawatch_spot_band = "";
_sotawatch_spot_mhz = (int)(Double.parseDouble(_sota_josn_spot_freq.substring((int) (0),_band)));
if (_sotawatch_spot_mhz==0) { 
_sotawatch_spot_band = "below 160m";};
if (_sotawatch_spot_mhz==1) { 
_sotawatch_spot_band = "160m";};
if (_sotawatch_spot_mhz==3 || _sotawatch_spot_mhz==4) { 
_sotawatch_spot_band = "80m";};
if (_sotawatch_spot_mhz==5) { 
_sotawatch_spot_band = "60m";};
if (_sotawatch_spot_mhz==7) { 
_sotawatch_spot_band = "40m";};
if (_sotawatch_spot_mhz==10) { 
_sotawatch_spot_band = "30m";};
if (_sotawatch_spot_mhz==14) { 
_sotawatch_spot_band = "20m";};
if (_sotawatch_spot_mhz==18) { 
_sotawatch_spot_band = "17m";};
if (_sotawatch_spot_mhz==21) { 
_sotawatch_spot_band = "15m";};
if (_sotawatch_spot_mhz==24) { 
_sotawatch_spot_band = "12m";};
if (_sotawatch_spot_mhz==28 || _sotawatch_spot_mhz==29) { 
_sotawatch_spot_band = "10m";};
if (_sotawatch_spot_mhz>=40 && _sotawatch_spot_mhz<=45) { 
_sotawatch_spot_band = "8m";};
if (_sotawatch_spot_mhz>=50 && _sotawatch_spot_mhz<=54) { 
_sotawatch_spot_band = "6m";};
// The MHz value is an int, so this range covers 55 to 69.
if (_sotawatch_spot_mhz>=54.000001 && _sotawatch_spot_mhz<=69.9) { 
_sotawatch_spot_band = "5m";};
if (_sotawatch_spot_mhz>=70 && _sotawatch_spot_mhz<=71) { 
_sotawatch_spot_band = "4m";};
if (_sotawatch_spot_mhz>=144 && _sotawatch_spot_mhz<=148) { 
_sotawatch_spot_band = "2m";};
if (_sotawatch_spot_mhz>=222 && _sotawatch_spot_mhz<=225) { 
_sotawatch_spot_band = "1.25m";};
if (_sotawatch_spot_mhz>=420 && _sotawatch_spot_mhz<=450) { 
_sotawatch_spot_band = "70cm";};
if (_sotawatch_spot_mhz>=902 && _sotawatch_spot_mhz<=928) { 
_sotawatch_spot_band = "33cm";};
if (_sotawatch_spot_mhz>=1240 && _sotawatch_spot_mhz<=1300) { 
_sotawatch_spot_band = "23cm";};
// Everything from 2300 MHz up is grouped together; 1301 to 2299 gets no band.
if (_sotawatch_spot_mhz>=2300) { 
_sotawatch_spot_band = "above 23cm";};
 };
return "";
}
/**
 * Reduces _sotawatch_spot_list_call to its base call, adds that call to the comma-separated
 * spotted list unless the spot is QRT or the call is already there, and decides whether a QRT spot
 * for the call may be shown.
 */
public static String  _build_spotted_call_list() throws Exception{
String _base_call = "";
int _slashloc = 0;
int _lastslashloc = 0;
int _slashlength = 0;
try { 
_base_call = "";
// replace the slashed zero with a plain zero
_sotawatch_spot_list_call = _sotawatch_spot_list_call.replace(BA.ObjectToString(Common.Chr((int) (216))),BA.ObjectToString(Common.Chr((int) (48))));
_slashlength = _sotawatch_spot_list_call.length();
_slashloc = _sotawatch_spot_list_call.indexOf("/");
_lastslashloc = _sotawatch_spot_list_call.lastIndexOf("/");
// strip prefixes and suffixes around slashes to get the base call
if (_slashloc==-1) { 
_base_call = _sotawatch_spot_list_call;};
// One slash with at most three characters after it keeps the part before it, so CALL/P gives CALL.
if (_slashloc!=-1 && _slashloc==_lastslashloc && (_slashlength-(_lastslashloc+1))<4) { 
_base_call = _sotawatch_spot_list_call.substring((int) (0),_slashloc);};
// One slash with four or more characters after it keeps the part after it, so PFX/CALL gives CALL.
if (_slashloc!=-1 && _slashloc==_lastslashloc && (_slashlength-(_lastslashloc+1))>3) { 
_base_call = _sotawatch_spot_list_call.substring((int) (_slashloc+1),_slashlength);};
// Two or more slashes keep the text between the first and the last one, so PFX/CALL/P gives CALL.
if (_slashloc<_lastslashloc) { 
_base_call = _sotawatch_spot_list_call.substring((int) (_slashloc+1),_lastslashloc);};
// An empty base call, as from an empty call or from /P, changes neither the list nor the QRT flag.
if ((_base_call).equals("")) { 
 } else {
if (_sotawatch_spotted_call_list.contains(_base_call)==Common.False) { 
// A list shorter than three characters is replaced rather than appended to, so the first entry is
// stored without a leading comma.
if (_sotawatch_spotted_call_list.length()<3 && _sotawatch_json_spot_acttype.equals("QRT")==Common.False) { 
_sotawatch_spotted_call_list = _base_call;
 }else {
if (_sotawatch_json_spot_acttype.equals("QRT")==Common.False) { 
_sotawatch_spotted_call_list = _sotawatch_spotted_call_list+","+_base_call;
 };
 };
 };
// a QRT spot is only shown for a call that was spotted in the previous list
if (_previous_spotted_call_list.contains(_base_call)==Common.True) { 
_ok_to_show_qrt_spot = Common.True;
 }else {
_ok_to_show_qrt_spot = Common.False;
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("655705643","SOTA_JSON_man 530"+BA.ObjectToString(Common.LastException(processBA)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("build_spotted_call_list - "+BA.ObjectToString(Common.LastException(processBA))),Common.True);
 };
return "";
}
/**
 * In latest-spots-only mode, marks the current spot as a duplicate when its base call was already
 * seen in this pass, so only the first spot for each base call is kept.
 */
public static String  _check_for_incoming_duplicate_sotawatch_spot() throws Exception{
String _base_call = "";
int _slashlength = 0;
int _slashloc = 0;
int _lastslashloc = 0;
try { 
_base_call = "";
_sotawatch_duplicate_spot = Common.False;
// replace the slashed zero with a plain zero
_sotawatch_duplicate_spot_check_call = _sotawatch_duplicate_spot_check_call.replace(BA.ObjectToString(Common.Chr((int) (216))),BA.ObjectToString(Common.Chr((int) (48))));
_slashlength = _sotawatch_duplicate_spot_check_call.length();
_slashloc = _sotawatch_duplicate_spot_check_call.indexOf("/");
_lastslashloc = _sotawatch_duplicate_spot_check_call.lastIndexOf("/");
if (_slashloc==-1) { 
_base_call = _sotawatch_duplicate_spot_check_call;};
if (_slashloc!=-1 && _slashloc==_lastslashloc && (_slashlength-(_lastslashloc+1))<4) { 
_base_call = _sotawatch_duplicate_spot_check_call.substring((int) (0),_slashloc);};
if (_slashloc!=-1 && _slashloc==_lastslashloc && (_slashlength-(_lastslashloc+1))>3) { 
_base_call = _sotawatch_duplicate_spot_check_call.substring((int) (_slashloc+1),_slashlength);};
if (_slashloc<_lastslashloc) { 
_base_call = _sotawatch_duplicate_spot_check_call.substring((int) (_slashloc+1),_lastslashloc);};
if ((_base_call).equals("")) { 
 } else {
// The added leading space makes every stored entry space-bounded on both sides, so only whole
// calls match: with the string "CALL1 CALL2 ", base call CALL2 matches but CALL does not.
if ((" "+_sotawatch_base_call_check_string).contains(" "+_base_call+" ")==Common.True) { 
_sotawatch_duplicate_spot = Common.True;
 }else {
// Only the first occurrence is recorded.
_sotawatch_base_call_check_string = _sotawatch_base_call_check_string+_base_call+" ";
 };
if (_sotawatch_duplicate_spot==Common.True) { 
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("654984735","SOTA_JSON_man 287"+BA.ObjectToString(Common.LastException(processBA)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("SOTAwatch spot duplicate call issue -  - "+BA.ObjectToString(Common.LastException(processBA))),Common.True);
 };
return "";
}
/**
 * Sets _show_sotawatch_spot_band when the spot's band name has its filter switched on in the main
 * module; it never clears the flag, so the caller must reset it first.
 */
public static String  _check_spot_against_band_filter() throws Exception{
if (_sotawatch_spot_band.equals("below 160m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_below160m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("160m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_160m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("80m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_80m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("60m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_60m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("40m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_40m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("30m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_30m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("20m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_20m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("17m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_17m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("15m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_15m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("12m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_12m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("10m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_10m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("8m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_8m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("6m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_6m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("5m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_5m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("4m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_4m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("2m")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_2m==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("1.25m")==Common.True) { 
// The 1.25m band is controlled by the setting named 125cm.
if (mostCurrent._main._sotawatch_filter_125cm==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("70cm")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_70cm==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("33cm")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_33cm==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("23cm")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_23cm==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
if (_sotawatch_spot_band.equals("above 23cm")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_above23cm==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
 };
// QRT and TEST spots pass the band filter whatever the user selected, including spots with no
// known band.
if (_pass_mode_and_band_filter_qrt==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
if (_pass_mode_and_band_filter_test==Common.True) { 
_show_sotawatch_spot_band = Common.True;};
return "";
}
/**
 * Resets both verdicts and runs the mode and band checks. Only a spot that passes both has its
 * call added to the spotted list (except TEST spots) and is handed to the display step.
 */
public static String  _check_spot_against_filters() throws Exception{
_show_sotawatch_spot_mode = Common.False;
_show_sotawatch_spot_band = Common.False;
_check_spot_against_mode_filter();
_check_spot_against_band_filter();
if (_show_sotawatch_spot_mode==Common.True && _show_sotawatch_spot_band==Common.True) { 
// The activator call is copied into the shared input field that _build_spotted_call_list reads.
_sotawatch_spot_list_call = _actcallsign;
// TEST spots stay out of the spotted list, so they never make a later QRT spot showable.
if (_sotawatch_json_spot_acttype.equals("TEST")==Common.False) { 
_build_spotted_call_list();};
_make_sotawatch_incoming_spot_display_string();
 };
return "";
}
/**
 * Sets _show_sotawatch_spot_mode when the spot mode, already uppercased by the caller, has its
 * filter switched on; like the band check, it never clears the flag.
 */
public static String  _check_spot_against_mode_filter() throws Exception{
if (_sotawatch_spot_mode.equals("AM")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_am==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
 };
if (_sotawatch_spot_mode.equals("CW")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_cw==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
 };
if (_sotawatch_spot_mode.equals("DATA")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_data==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
 };
if (_sotawatch_spot_mode.equals("DV")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_dv==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
 };
if (_sotawatch_spot_mode.equals("FM")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_fm==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
 };
if (_sotawatch_spot_mode.equals("PSK")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_psk==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
 };
if (_sotawatch_spot_mode.equals("RTTY")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_rtty==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
 };
if (_sotawatch_spot_mode.equals("SSB")==Common.True) { 
if (mostCurrent._main._sotawatch_filter_ssb==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
 };
// Any mode outside the eight named ones, an empty mode included, falls under the "other" setting.
if (_sotawatch_spot_mode.equals("AM")==Common.False && _sotawatch_spot_mode.equals("CW")==Common.False && _sotawatch_spot_mode.equals("DATA")==Common.False && _sotawatch_spot_mode.equals("DV")==Common.False && _sotawatch_spot_mode.equals("FM")==Common.False && _sotawatch_spot_mode.equals("PSK")==Common.False && _sotawatch_spot_mode.equals("RTTY")==Common.False && _sotawatch_spot_mode.equals("SSB")==Common.False) { 
if (mostCurrent._main._sotawatch_filter_other==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
 };
if (_pass_mode_and_band_filter_qrt==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
if (_pass_mode_and_band_filter_test==Common.True) { 
_show_sotawatch_spot_mode = Common.True;};
return "";
}
/**
 * Compares a spot for the user's own base call with the current activation settings in the main
 * module. If any enabled warning finds a difference in full call, summit, frequency or mode, it
 * builds two descriptive texts and asks the main module to show a notification.
 */
public static String  _check_spot_against_own_activation_details() throws Exception{
boolean _own_callsign_spot_error = false;
boolean _own_sota_ref_spot_error = false;
boolean _own_freq_spot_error = false;
boolean _own_mode_spot_error = false;
double _sotawatch_spot_frequency = 0;
double _my_activation_frequency = 0;
String _spot_callsign = "";
String _my_callsign = "";
String _display_string = "";
// Both frequencies are compared as numbers, so 14.0620 and 14.062 count as equal in the frequency
// check.
_sotawatch_spot_frequency = (double)(Double.parseDouble(_sota_josn_spot_freq));
_my_activation_frequency = (double)(Double.parseDouble(mostCurrent._main._my_activation_frequency));
if (_actcallsign.length()>0) { 
// The clean-call helper reads _callsign_full and writes _callsign_clean on the main module, so
// each input is set just before its call and the result is copied straight after.
mostCurrent._main._callsign_full = _actcallsign;
mostCurrent._get_clean_call._get_clean_callsign(processBA);
_spot_callsign = mostCurrent._main._callsign_clean;
 };
if (mostCurrent._main._stationcall.length()>0) { 
mostCurrent._main._callsign_full = mostCurrent._main._stationcall;
mostCurrent._get_clean_call._get_clean_callsign(processBA);
_my_callsign = mostCurrent._main._callsign_clean;
 };
// only check spots for our own base call sign
if (_my_callsign.equals(_spot_callsign)==Common.True) { 
// A full-call difference between spot and station, with equal base calls, also puts "# " before
// the call lines in both texts.
if (mostCurrent._main._warn_of_own_sota_call_sign_change==Common.True && _actcallsign.equals(mostCurrent._main._stationcall)==Common.False) { 
_own_callsign_spot_error = Common.True;
_display_string = "# ";
 };
if (mostCurrent._main._warn_of_own_sota_ref_change==Common.True && _actsummitcode.equals(mostCurrent._main._mysotaref)==Common.False) { 
_own_sota_ref_spot_error = Common.True;
 };
if (mostCurrent._main._warn_of_own_sota_freq_change==Common.True && _sotawatch_spot_frequency!=_my_activation_frequency) { 
_own_freq_spot_error = Common.True;
 };
if (mostCurrent._main._warn_of_own_sota_mode_change==Common.True && _sotawatch_spot_mode.toUpperCase().equals(mostCurrent._main._my_activation_mode.toUpperCase())==Common.False) { 
_own_mode_spot_error = Common.True;
 };
// Both texts are written even when no warning fires, and show the activation and the spot side by
// side for the notification.
mostCurrent._main._warn_of_own_sota_spot_error_my_settings = "Activation settings:\n"+_display_string+"On air call sign = "+mostCurrent._main._stationcall+"\nSOTA ref =  "+mostCurrent._main._mysotaref+"\nFrequency = "+BA.NumberToString(_my_activation_frequency)+"\nMode = "+mostCurrent._main._my_activation_mode.toUpperCase()+"\n---------------------------\n";
mostCurrent._main._warn_of_own_sota_spot_error_sw_spot_settings = "SOTAwatch spot:\n"+_display_string+"Call sign = "+_actcallsign+"\nSOTA ref =  "+_actsummitcode+"\nFrequency = "+BA.NumberToString(_sotawatch_spot_frequency)+"\nMode = "+_sotawatch_spot_mode.toUpperCase();
Common.LogImpl("655246919","SOTA_JSON_man 439 own_callsign_spot_error = "+BA.ObjectToString(_own_callsign_spot_error),0);
Common.LogImpl("655246920","SOTA_JSON_man 440 own_SOTA_ref_spot_error = "+BA.ObjectToString(_own_sota_ref_spot_error),0);
Common.LogImpl("655246921","SOTA_JSON_man 441 own_freq_spot_error = "+BA.ObjectToString(_own_freq_spot_error),0);
Common.LogImpl("655246922","SOTA_JSON_man 442 own_mode_spot_error = "+BA.ObjectToString(_own_mode_spot_error),0);
if (_own_callsign_spot_error==Common.True || _own_sota_ref_spot_error==Common.True || _own_freq_spot_error==Common.True || _own_mode_spot_error==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_own_SOTA_spot_change_notification");
 };
 };
return "";
}
/**
 * Loads the asset that matches the chosen sound name into the shared player and plays it; a name
 * that matches none of the six leaves the player on whatever file was loaded before.
 */
public static String  _make_noise_json_sota() throws Exception{
if ((mostCurrent._main._sotawatch_sound).equals("Cockatoo")) { 
_sp.Load(Common.File.getDirAssets(),"cockatoo_1point4_seconds.mp3");};
if ((mostCurrent._main._sotawatch_sound).equals("Goat")) { 
_sp.Load(Common.File.getDirAssets(),"Bleat-SoundBible.com-893851569.mp3");};
if ((mostCurrent._main._sotawatch_sound).equals("Kookaburra")) { 
_sp.Load(Common.File.getDirAssets(),"Laughing_kookaburra_birds-Christopher-718473240_1point1_seconds.mp3");};
if ((mostCurrent._main._sotawatch_sound).equals("Kate")) { 
_sp.Load(Common.File.getDirAssets(),"new_spot_kate.mp3");};
if ((mostCurrent._main._sotawatch_sound).equals("Peter")) { 
_sp.Load(Common.File.getDirAssets(),"new_spot_peter.mp3");};
if ((mostCurrent._main._sotawatch_sound).equals("Morse (SOTA)")) { 
_sp.Load(Common.File.getDirAssets(),"sota_morse.mp3");};
_sp.Play();
return "";
}
/**
 * Appends the current spot to the main module's spot string unless it is a QRT spot that may not
 * be shown, a hidden TEST spot for another call, or a duplicate in latest-spots-only mode. It also
 * records new-spot data for the first spot that gets this far in a pass.
 */
public static String  _make_sotawatch_incoming_spot_display_string() throws Exception{
// do not show a QRT spot unless the call was already on the list
if (_sotawatch_json_spot_acttype.equals("QRT")==Common.True && _ok_to_show_qrt_spot==Common.False) { 
return "";
 };
_ok_to_show_qrt_spot = Common.False;
if (_sotawatch_json_spot_acttype.equals("TEST") && mostCurrent._main._sotawatch_hide_test_spots) { 
// hidden TEST spots are still shown for our own call sign
if ((_actcallsign.toUpperCase()).equals(mostCurrent._main._stationcall.toUpperCase())==Common.False) { 
return "";
 };
 };
// An empty spot string means nothing has been appended yet in this pass, so only that first spot's
// date is compared with the date saved in the last pass; a different date flags a new spot and
// keeps its summary for the notification.
if ((mostCurrent._main._sotawatch_spot_string).equals("") && (_old_sota_json_pubdate).equals(_sota_json_pubdate)==Common.False) { 
_sotawatch_new_spot = Common.True;};
if ((mostCurrent._main._sotawatch_spot_string).equals("") && (_old_sota_json_pubdate).equals(_sota_json_pubdate)==Common.False) { 
_sotawatch_new_spot_info = _sota_json_spot_info;};
// The saved date is updated only from that first spot, so later spots in the pass cannot trigger
// the notification.
if ((mostCurrent._main._sotawatch_spot_string).equals("")) { 
_old_sota_json_pubdate = _sota_json_pubdate;};
if (mostCurrent._main._sotawatch_display_latest_spots_only==Common.True) { 
// The call is the text before the first space of the summary, which starts with the activator call
// followed by " on ".
_sotawatch_duplicate_spot_check_call = _sota_json_spot_info.substring((int) (0),_sota_json_spot_info.indexOf(" "));
_sotawatch_duplicate_spot = Common.False;
_check_for_incoming_duplicate_sotawatch_spot();
 }else {
_sotawatch_duplicate_spot = Common.False;
 };
if (_sotawatch_duplicate_spot==Common.False) { 
// Each line holds summary, description and date and ends with a line feed (character 10).
mostCurrent._main._sotawatch_spot_string = mostCurrent._main._sotawatch_spot_string+_sota_json_spot_info+" - "+_sota_json_description+" - "+_sota_json_pubdate+BA.ObjectToString(Common.Chr((int) (10)));
_display_sota_spot_count = (int)(_display_sota_spot_count+1);
 };
return "";
}
/**
 * Builds and posts the new-spot notification in a form chosen by the main module's OS version
 * flags and plays a custom sound when one is set. It then asks the main module to show a toast and
 * flags the new spot there.
 */
public static String  _notification_sub() throws Exception{
if (mostCurrent._main._os_version_below_v8) { 
_notification_sotawatch.Initialize();
_notification_sotawatch.setIcon("zed-black-on-white");
_notification_sotawatch.setVibrate(Common.False);
 };
// The two branches for newer systems differ from each other only in the icon name.
if (mostCurrent._main._os_version_v8) { 
if ((mostCurrent._main._sotawatch_sound).equals("Default")) { 
_notification_sotawatch.Initialize();
 }else {
_notification_sotawatch.Initialize2((int) (2));
 };
_notification_sotawatch.setIcon("zed-black-on-white");
_notification_sotawatch.setVibrate(Common.False);
 };
if (mostCurrent._main._os_version_v8==Common.False && mostCurrent._main._os_version_below_v8==Common.False) { 
if ((mostCurrent._main._sotawatch_sound).equals("Default")) { 
_notification_sotawatch.Initialize();
 }else {
_notification_sotawatch.Initialize2((int) (2));
 };
_notification_sotawatch.setIcon("iconsotawatch");
_notification_sotawatch.setVibrate(Common.False);
 };
// With a custom sound in normal ringer mode, the notification's own sound is turned off and the
// player plays the chosen file instead, so only one sound is heard; in any other ringer mode the
// notification sound is used.
if ((mostCurrent._main._sotawatch_sound).equals("Default")==Common.False) { 
// play our own sound only when the ringer is in normal mode
if (mostCurrent._main._fone.GetRingerMode()==2) { 
_notification_sotawatch.setSound(Common.False);
_make_noise_json_sota();
 }else {
_notification_sotawatch.setSound(Common.True);
 };
 }else {
_notification_sotawatch.setSound(Common.True);
 };
_notification_sotawatch.setAutoCancel(Common.True);
_notification_sotawatch.SetInfo2New(processBA,BA.ObjectToCharSequence("New SOTAwatch Spot Received"),BA.ObjectToCharSequence(_sotawatch_new_spot_info),BA.ObjectToCharSequence("SOTAwatch-spot"),mostCurrent._main.getObject());
// Posting under the same id each time replaces the previous spot notification, and
// _service_destroy cancels it by that id.
_notification_sotawatch.Notify((int) (1));
// The toast text goes through a main-module field because show_toast_message is called without
// arguments.
mostCurrent._main._toast_text = "New SOTAwatch spot received - "+_sotawatch_new_spot_info;
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
mostCurrent._main._new_sotawatch_spot = Common.True;
return "";
}
/**
 * Resets every static field and creates the player and notification objects; the player still
 * needs _service_create to be initialised.
 */
public static String  _process_globals() throws Exception{
_sp = new MediaPlayerWrapper();
_notification_sotawatch = new anywheresoftware.b4a.objects.NotificationWrapper();
_kvs_sota_json_result = "";
_sota_josn_spot_freq = "";
_sotawatch_spot_mhz = 0;
_sotawatch_spot_band = "";
_sotawatch_spot_mode = "";
_show_sotawatch_spot_mode = false;
_show_sotawatch_spot_band = false;
_sota_json_pubdate = "";
_old_sota_json_pubdate = "";
_sota_json_spot_info = "";
_sotawatch_new_spot = false;
_sotawatch_new_spot_info = "";
_pass_mode_and_band_filter_qrt = false;
_ok_to_show_qrt_spot = false;
_pass_mode_and_band_filter_test = false;
_sotawatch_duplicate_spot = false;
_sotawatch_duplicate_spot_check_call = "";
_sotawatch_base_call_check_string = "";
_sotawatch_spot_list_call = "";
_sotawatch_spotted_call_list = "";
_previous_spotted_call_list = "";
_display_sota_spot_count = 0;
_total_sota_spot_count = 0;
_sota_json_description = "";
_sotawatch_json_spot_acttype = "";
_actcallsign = "";
_actsummitcode = "";
return "";
}
/**
 * Runs one full pass over the stored JSON: clears per-pass state and walks the spot array. After
 * the loop it raises the notification if a new spot was seen and calls the main module's
 * timer10sec_tick.
 */
public static String  _process_sota_json_spots() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparse = null;
anywheresoftware.b4a.objects.collections.List _spots = null;
anywheresoftware.b4a.objects.collections.Map _json_data_map = null;
String _timestamp = "";
String _mode = "";
String _frequency = "";
String _comments = "";
String _callsign = "";
double _latitude = 0;
double _longitude = 0;
String _log_text = "";
String _last_exception = "";
String _numeric_frequency1 = "";
int _decimal_pos = 0;
int _total_length = 0;
String _new_frequency = "";
String _khz_part_before_decimal_point = "";
String _khz_number_value = "";
String _khz_part_after_decimal_point = "";
long _ticks = 0;
int _i = 0;
_jsonparse = new anywheresoftware.b4a.objects.collections.JSONParser();
// Per-pass state is cleared here, while the spotted call list of the last pass is kept as the
// previous list for QRT decisions.
mostCurrent._main._sotawatch_spot_string = "";
_sotawatch_base_call_check_string = "";
_previous_spotted_call_list = _sotawatch_spotted_call_list;
_sotawatch_spotted_call_list = "";
// One try covers the whole loop, so an exception in any spot ends the pass at that spot. Spots
// already appended stay, and the notification and tick below still run.
try { 
_display_sota_spot_count = (int) (0);
_total_sota_spot_count = (int) (0);
_kvs_sota_json_result = mostCurrent._main._kvs._getsimple("kvs_SOTA_JSON_result");
_jsonparse.Initialize(_kvs_sota_json_result);
_spots = new anywheresoftware.b4a.objects.collections.List();
// The stored text is read as a JSON array of objects, each of which is read as a map by key;
// anything else throws and ends the pass.
_spots = _jsonparse.NextArray();
_json_data_map = new anywheresoftware.b4a.objects.collections.Map();
{
final int step = 1;
final int limit = (int) (_spots.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_json_data_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _spots.Get(_i));
_timestamp = BA.ObjectToString(_json_data_map.Get((Object)("timeStamp")));
_actcallsign = "";
_actcallsign = BA.ObjectToString(_json_data_map.Get((Object)("activatorCallsign")));
_mode = BA.ObjectToString(_json_data_map.Get((Object)("mode")));
_frequency = BA.ObjectToString(_json_data_map.Get((Object)("frequency")));
_actsummitcode = "";
_actsummitcode = BA.ObjectToString(_json_data_map.Get((Object)("summitCode")));
_comments = BA.ObjectToString(_json_data_map.Get((Object)("comments")));
_callsign = BA.ObjectToString(_json_data_map.Get((Object)("callsign")));
_sotawatch_json_spot_acttype = "";
_sotawatch_json_spot_acttype = BA.ObjectToString(_json_data_map.Get((Object)("type")));
_latitude = BA.ObjectToNumber(_json_data_map.Get((Object)("latitude")));
_longitude = BA.ObjectToNumber(_json_data_map.Get((Object)("longitude")));
// A missing value arrives as the text null, which is why later steps test for it; call signs are
// uppercased and trimmed before the slash replacement.
_actcallsign = _actcallsign.toUpperCase().trim();
// replace the full width slash with a normal one
_actcallsign = _actcallsign.replace("\uff0f","/");
_callsign = _callsign.toUpperCase().trim().replace("\uff0f","/");
// Line breaks are removed so that each description stays on one display line.
_comments = _comments.replace(BA.ObjectToString(Common.Chr((int) (10))),"").replace(BA.ObjectToString(Common.Chr((int) (13))),"");
if (_comments.toUpperCase().equals("NULL")) { 
_comments = "";};
_sota_json_description = _comments+". Posted by "+_callsign;
// Keeps the first 19 characters, yyyy-MM-ddTHH:mm:ss, to match the parse format set below; a
// shorter timestamp throws and ends the pass.
_timestamp = _timestamp.substring((int) (0),(int) (19));
_numeric_frequency1 = _frequency.replace(",",".");
_sotawatch_spot_mode = _mode.toUpperCase();
_sota_josn_spot_freq = _numeric_frequency1.toUpperCase();
_sotawatch_json_spot_acttype = _sotawatch_json_spot_acttype.toUpperCase();
// Runs after _sota_josn_spot_freq has been set, because it reads that field.
_assign_sotawatch_spot_band();
// A spot with no type is treated as NORMAL.
if (_sotawatch_json_spot_acttype.equals("NULL") || _sotawatch_json_spot_acttype.equals("")) { 
_sotawatch_json_spot_acttype = "NORMAL";
 };
if (mostCurrent._main._freq_in_khz==Common.True) { 
// convert the MHz frequency to kHz by moving the decimal point three places
_decimal_pos = _numeric_frequency1.indexOf(".");
_total_length = _numeric_frequency1.length();
// Without a point the frequency is whole MHz, so three zeros are appended: "14" gives "14000".
if (_decimal_pos==-1) { 
_new_frequency = _numeric_frequency1+"000";
_new_frequency = _new_frequency.substring((int) (0),(int) (_total_length+3));
 }else {
_new_frequency = _numeric_frequency1.replace(".","")+"000";
_khz_part_before_decimal_point = BA.NumberToString(Common.Abs(Double.parseDouble(_new_frequency.substring((int) (0),(int) (_decimal_pos+3)))));
_khz_part_after_decimal_point = _new_frequency.substring((int) (_decimal_pos+3));
try { 
if (Common.Abs(Double.parseDouble(_khz_part_after_decimal_point))==0) { 
_khz_number_value = _khz_part_before_decimal_point;
 }else {
_khz_number_value = _khz_part_before_decimal_point+"."+_khz_part_after_decimal_point;
 };
_new_frequency = Common.NumberFormat2(Double.parseDouble(_khz_number_value),(int) (0),(int) (12),(int) (0),Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_new_frequency = Common.NumberFormat2(Double.parseDouble(_khz_part_before_decimal_point),(int) (0),(int) (12),(int) (0),Common.False);
 };
 };
// A formatted value that ends in a bare point loses the point.
if (_new_frequency.indexOf(".")==_new_frequency.length()-1) { 
_new_frequency = _new_frequency.substring((int) (0),_new_frequency.indexOf("."));
 };
 }else {
// For MHz display a missing frequency becomes 1, and the number is shown with at least three
// decimals, so "7.1" becomes "7.100".
if (_numeric_frequency1.contains("null")) { 
_numeric_frequency1 = "1";};
_new_frequency = Common.NumberFormat2(Double.parseDouble(_numeric_frequency1),(int) (0),(int) (12),(int) (3),Common.False);
 };
// On either path, a result that contains null is replaced by 1.
if (_new_frequency.contains("null")) { 
_new_frequency = "1";};
// The summary is built before the QRT and TEST steps, which may replace it.
_sota_json_spot_info = _actcallsign+" on "+_actsummitcode+" - "+_new_frequency+" "+_mode;
// These set the filter-pass flags for the current spot, so they must run before
// _check_spot_against_filters.
_qrt_manager_sub();
_test_manager_sub();
// The global date format is switched to parse the timestamp and then to the display format, which
// stays in effect after this method.
DateTime.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
_ticks = DateTime.DateParse(_timestamp);
DateTime.setDateFormat("EEE, d MMM yyyy HH:mm:ss");
_sota_json_pubdate = DateTime.Date(_ticks)+" UTC";
// Counts every parsed spot, whether or not it is shown.
_total_sota_spot_count = (int)(_total_sota_spot_count+1);
_check_spot_against_filters();
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_last_exception = BA.ObjectToString(Common.LastException(processBA));
_log_text = "SOTA_JSON_man 221 "+_last_exception+" "+mostCurrent._main._ztime;
Common.LogImpl("654853797",_log_text,0);
 };
// Checked once after the loop, so at most one notification is posted per pass; the flag is then
// cleared for the next pass.
if (_sotawatch_new_spot==Common.True) { 
_notification_sub();};
_sotawatch_new_spot = Common.False;
// Called after every pass, including one that an exception stopped early.
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"timer10sec_tick");
return "";
}
/**
 * Flags a QRT spot so that both filters pass it and replaces its summary with a QRT marker; any
 * other type clears the flag.
 */
public static String  _qrt_manager_sub() throws Exception{
if (_sotawatch_json_spot_acttype.equals("QRT")==Common.True) { 
_pass_mode_and_band_filter_qrt = Common.True;
_sota_json_spot_info = _actcallsign+" on "+_actsummitcode+" - "+"**QRT**";
 }else {
_pass_mode_and_band_filter_qrt = Common.False;
 };
return "";
}
/**
 * Initialises the shared player with event prefix sp before any sound is played.
 */
public static String  _service_create() throws Exception{
_sp.Initialize2(processBA,"sp");
return "";
}
public static String  _service_destroy() throws Exception{
_notification_sotawatch.Cancel((int) (1));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Shows a toast at a given offset from the top centre; makelong selects the long duration.
 */
public static String  _show_sota_json_toastat(int _xplace,int _yplace,String _txt,boolean _makelong) throws Exception{
String _s = "";
int _l = 0;
JavaObject _context = null;
JavaObject _toast = null;
_s = _txt;
_l = (int) (0);
// Toast.LENGTH_LONG is 1, LENGTH_SHORT is 0
if (_makelong==Common.True) { 
_l = (int) (1);};
_context = new JavaObject();
_context.InitializeContext(processBA);
// Toast.makeText is called through JavaObject on the app context, and setGravity then places the
// toast using the given x and y offsets.
_toast = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), new JavaObject().InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{_context.getObject(),_s,_l}));
// gravity TOP (48) | CENTER_HORIZONTAL (1)
_toast.RunMethod("setGravity",new Object[]{Bit.Or(48,1),_xplace,_yplace});
_toast.RunMethod("show",(Object[]) Common.Null);
return "";
}
/**
 * Same pattern as _qrt_manager_sub, but for TEST spots with a TEST marker.
 */
public static String  _test_manager_sub() throws Exception{
if (_sotawatch_json_spot_acttype.equals("TEST")==Common.True) { 
_pass_mode_and_band_filter_test = Common.True;
_sota_json_spot_info = _actcallsign+" on "+_actsummitcode+" - "+"**TEST**";
 }else {
_pass_mode_and_band_filter_test = Common.False;
 };
return "";
}
}
