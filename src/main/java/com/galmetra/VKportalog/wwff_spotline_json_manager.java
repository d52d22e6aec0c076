/*
 * Android service that turns a cached WWFF Spotline JSON reply into a filtered text list of spots,
 * and raises a notification, sound and toast when a fresh spot appears. The B4A lifecycle methods
 * create one shared process BA and raise service_create, service_start and service_destroy. Starts
 * that arrive too early go through a wait-for-layout queue. _process_wwff_spotline_json_spots
 * fills the static current-spot fields for one item, derives the band, then calls
 * _check_spot_against_filters, which may append the spot to main's spot string. These steps share
 * state only through the static fields below, so each step reads what the previous one wrote.
 */
package com.galmetra.VKportalog;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class wwff_spotline_json_manager extends  android.app.Service{
	/**
	 * Broadcast receiver that forwards broadcasts to this service. The received intent, if
	 * present, travels as the "b4a_internal_intent" extra of a new explicit service intent.
	 */
	public static class wwff_spotline_json_manager_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (wwff_spotline_json_manager) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, wwff_spotline_json_manager.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Running instance, set in onCreate and cleared in onDestroy. The static subs reach main and
     * the ServiceHelper through it, so they depend on an instance being present.
     */
    static wwff_spotline_json_manager mostCurrent;
	/**
	 * Process-wide event dispatcher, created by the first onCreate in the process and kept across
	 * service restarts. It is used for events, hooks and storing the last exception.
	 */
	public static BA processBA;
    /**
     * Helper used for foreground handling and for wrapping a start intent as an IntentWrapper.
     */
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return wwff_spotline_json_manager.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // Set before any event is raised so that service_create and later subs can reach this
        // instance.
        mostCurrent = this; 
        // Process-level setup runs only for the first instance in the process; a restarted service
        // reuses the existing processBA and its sub table.
        if (processBA == null) { 
		    processBA = new BA(this, null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.wwff_spotline_json_manager");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);		
			}
            try {
                // Main's process globals are initialised by reflection before this module's subs
                // are loaded. Any failure is rethrown unchecked, so the service is not created.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Builds the name-to-method table that handleStart consults for service_start.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // A new helper and service reference are attached on every create, including restarts that
        // skip the block above.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.wwff_spotline_json_manager", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise the
        // queued runnable in onStartCommand raises it later.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (wwff_spotline_json_manager) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		/**
		 * Legacy start callback, delegated to onStartCommand with zero flags and start id.
		 */
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper accepts the start, it runs handleStart through this runnable. Otherwise
    	// the else branch queues a runnable that raises service_create and then handles the start,
    	// so the two events keep their order.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (wwff_spotline_json_manager) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the process, the service is not recreated until
		// something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if the module's sub table has it. A sub that takes a parameter
     * receives the start intent wrapped; _service_start declares one parameter, which selects the
     * first branch.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (wwff_spotline_json_manager) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	/**
	 * Raises service_destroy, which cancels the spot notification, before dropping the service
	 * references and marking the BA paused.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (wwff_spotline_json_manager) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

/**
 * Started service only; binding returns null.
 */
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Player for the custom alert sound. It is created in _process_globals and initialised in
 * _service_create, so the service must have been created before it is used.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _sp = null;
/**
 * Spot notification, posted and cancelled under the fixed id 4.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _notification_wwff_spotline = null;
/**
 * Raw JSON text read from main's key-value store at the start of each processing run.
 */
public static String _kvs_wwff_spotline_json_result = "";
public static String _wwff_spotline_josn_spot_freq_khz = "";
/**
 * Current spot's frequency in MHz as text, e.g. "14.244"; this is the input to the band lookup.
 */
public static String _wwff_spotline_josn_spot_freq = "";
/**
 * Whole-MHz part of the current frequency. Like the band label below, it persists from spot to
 * spot until overwritten.
 */
public static int _wwff_spotline_spot_mhz = 0;
public static String _wwff_spotline_spot_band = "";
public static String _wwff_spotline_spot_mode = "";
/**
 * Pass flags for the mode and band filters. They are reset per spot in _check_spot_against_filters
 * and only ever set true by the filter subs.
 */
public static boolean _show_wwff_spotline_spot_mode = false;
public static boolean _show_wwff_spotline_spot_band = false;
/**
 * Publication time of the current spot, and the one remembered from the first spot displayed in an
 * earlier run. A difference between them marks a new spot.
 */
public static String _wwff_spotline_json_pubdate = "";
public static String _old_wwff_spotline_json_pubdate = "";
public static long _wwff_spotline_json_spot_time = 0L;
public static String _wwff_spotline_sota_json_spot_time_formatted = "";
/**
 * One-line summary of the current spot: the activator call, a space, then the rest. The duplicate
 * check takes the call from the text before that first space.
 */
public static String _wwff_spotline_json_spot_info = "";
/**
 * Set when a new spot is found during a run and cleared after the notification. The info text is
 * what the notification and toast show.
 */
public static boolean _wwff_spotline_new_spot = false;
public static String _wwff_spotline_new_spot_info = "";
/**
 * Result of the duplicate check for the current spot, and the raw call it was run on.
 */
public static boolean _wwff_spotline_duplicate_spot = false;
public static String _wwff_spotline_duplicate_spot_check_call = "";
/**
 * Base calls already shown in the current run, each followed by a space. It is cleared at the
 * start of every run.
 */
public static String _wwff_spotline_base_call_check_string = "";
/**
 * Spots appended to the display string versus spots parsed, both counted per run.
 */
public static int _display_wwff_spotline_spot_count = 0;
public static int _total_wwff_spotline_spot_count = 0;
public static String _wwff_spotline_json_reference_name = "";
public static String _wwff_spotline_json_description = "";
public static String _wwff_spotline_spot_list_call = "";
public static String _actcallsign = "";
/**
 * References to the app's other modules; all start as null here.
 */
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
 * Maps the leading digits of _wwff_spotline_josn_spot_freq to a band label in
 * _wwff_spotline_spot_band; the return value is always empty. Example: "14.244" stops the scan at
 * the point with m = 2, so the MHz value is 14 and the band is "20m".
 */
public static String  _assign_wwff_spotline_spot_band() throws Exception{
int m = 0;
int _all_digits_length = 0;
// count the leading digits of the frequency, i.e. the whole MHz part
{
final int step4 = 1;
final int limit4 = (int) (_wwff_spotline_josn_spot_freq.length()-1);
m = (int) (0) ;
// m ends at the index of the first non-digit character. If the loop finishes without a break, m is
// limit4 + 1, which equals the string length set below.
for (;(step4 > 0 && m <= limit4) || (step4 < 0 && m >= limit4) ;m = m + step4 ) {
if (!(_wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("0") || _wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("1") || _wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("2") || _wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("3") || _wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("4") || _wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("5") || _wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("6") || _wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("7") || _wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("8") || _wwff_spotline_josn_spot_freq.substring(m,(int) (m+1)).equals("9"))) { 
if (true) break;
 };
// Updated on every digit, so it holds the full length when every character is a digit. For an
// empty string the loop body never runs and m stays 0.
_all_digits_length = _wwff_spotline_josn_spot_freq.length();
 }
if (m > limit4) { 
m = _all_digits_length;};
};
// With no leading digit, as for an empty string, nothing is changed, so the band and MHz keep the
// values left by the previous spot.
if (m>0) { 
// Cleared first, so a whole-MHz value without a matching rule, such as 2, 9 or 100, leaves an
// empty band that no band filter accepts.
_wwff_spotline_spot_band = "";
_wwff_spotline_spot_mhz = (int) (Double.parseDouble(_wwff_spotline_josn_spot_freq.substring((int) (0),m)));
if (_wwff_spotline_spot_mhz==0) { 
_wwff_spotline_spot_band = "below 160m";};
if (_wwff_spotline_spot_mhz==1) { 
_wwff_spotline_spot_band = "160m";};
if (_wwff_spotline_spot_mhz==3 || _wwff_spotline_spot_mhz==4) { 
_wwff_spotline_spot_band = "80m";};
if (_wwff_spotline_spot_mhz==5) { 
_wwff_spotline_spot_band = "60m";};
if (_wwff_spotline_spot_mhz==7) { 
_wwff_spotline_spot_band = "40m";};
if (_wwff_spotline_spot_mhz==10) { 
_wwff_spotline_spot_band = "30m";};
if (_wwff_spotline_spot_mhz==14) { 
_wwff_spotline_spot_band = "20m";};
if (_wwff_spotline_spot_mhz==18) { 
_wwff_spotline_spot_band = "17m";};
if (_wwff_spotline_spot_mhz==21) { 
_wwff_spotline_spot_band = "15m";};
if (_wwff_spotline_spot_mhz==24) { 
_wwff_spotline_spot_band = "12m";};
if (_wwff_spotline_spot_mhz==28 || _wwff_spotline_spot_mhz==29) { 
_wwff_spotline_spot_band = "10m";};
if (_wwff_spotline_spot_mhz>=40 && _wwff_spotline_spot_mhz<=45) { 
_wwff_spotline_spot_band = "8m";};
if (_wwff_spotline_spot_mhz>=50 && _wwff_spotline_spot_mhz<=54) { 
_wwff_spotline_spot_band = "6m";};
// Because the MHz value is an int, this range covers 55 to 69; 54 itself already matched 6m.
if (_wwff_spotline_spot_mhz>=54.000001 && _wwff_spotline_spot_mhz<=69.9) { 
_wwff_spotline_spot_band = "5m";};
if (_wwff_spotline_spot_mhz>=70 && _wwff_spotline_spot_mhz<=71) { 
_wwff_spotline_spot_band = "4m";};
if (_wwff_spotline_spot_mhz>=144 && _wwff_spotline_spot_mhz<=148) { 
_wwff_spotline_spot_band = "2m";};
if (_wwff_spotline_spot_mhz>=222 && _wwff_spotline_spot_mhz<=225) { 
_wwff_spotline_spot_band = "1.25m";};
if (_wwff_spotline_spot_mhz>=420 && _wwff_spotline_spot_mhz<=450) { 
_wwff_spotline_spot_band = "70cm";};
if (_wwff_spotline_spot_mhz>=902 && _wwff_spotline_spot_mhz<=928) { 
_wwff_spotline_spot_band = "33cm";};
if (_wwff_spotline_spot_mhz>=1240 && _wwff_spotline_spot_mhz<=1300) { 
_wwff_spotline_spot_band = "23cm";};
// Open-ended: any value from 2300 upward gets this label.
if (_wwff_spotline_spot_mhz>=2300) { 
_wwff_spotline_spot_band = "above 23cm";};
 };
return "";
}
/**
 * Reduces _wwff_spotline_duplicate_spot_check_call to a base call and records it in the per-run
 * list. It sets _wwff_spotline_duplicate_spot when that base call was already listed. Errors are
 * logged and shown as a toast, and the flag stays false.
 */
public static String  _check_for_incoming_duplicate_wwff_spotline_spot() throws Exception{
int _first_slash = 0;
int _last_slash = 0;
try { String _call = "";
_wwff_spotline_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
// a slashed zero counts as a zero
_wwff_spotline_duplicate_spot_check_call = _wwff_spotline_duplicate_spot_check_call.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (216))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (48))));
final int _call_length = _wwff_spotline_duplicate_spot_check_call.length();
_first_slash = _wwff_spotline_duplicate_spot_check_call.indexOf("/");
_last_slash = _wwff_spotline_duplicate_spot_check_call.lastIndexOf("/");
// reduce the call to its base call by dropping the prefix and suffix parts
if (_first_slash==-1) { 
_call = _wwff_spotline_duplicate_spot_check_call;};
// One slash with at most three characters after it keeps the part before, e.g. "XX9AA/P" gives
// "XX9AA".
if (_first_slash!=-1 && _first_slash==_last_slash && _call_length-(_last_slash+1)<4) { 
_call = _wwff_spotline_duplicate_spot_check_call.substring((int) (0),_first_slash);};
// One slash with four or more characters after it keeps the part after, e.g. "XX/XX9AAA" gives
// "XX9AAA".
if (_first_slash!=-1 && _first_slash==_last_slash && _call_length-(_last_slash+1)>3) { 
_call = _wwff_spotline_duplicate_spot_check_call.substring((int) (_first_slash+1),_call_length);};
// Two or more slashes keep the text between the first and last, e.g. "XX/XX9AA/P" gives "XX9AA".
if (_first_slash<_last_slash) { 
_call = _wwff_spotline_duplicate_spot_check_call.substring((int) (_first_slash+1),_last_slash);};
// An empty base call is neither recorded nor treated as a duplicate.
if (_call.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// Padding both sides with spaces matches whole entries only, so "XX9A" is not found in a list
// holding "XX9AA ".
if ((" "+_wwff_spotline_base_call_check_string).contains(" "+_call+" ")) { 
_wwff_spotline_duplicate_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
// The first occurrence is appended and shown; later spots with the same base call in this run are
// flagged.
_wwff_spotline_base_call_check_string = _wwff_spotline_base_call_check_string+_call+" ";
 };
if (_wwff_spotline_duplicate_spot==anywheresoftware.b4a.keywords.Common.True) { 
};
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("657933855","WWFF_Spotline_JSON_man 350"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("WWFF_Spotline spot duplicate call issue -  - "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sets _show_wwff_spotline_spot_band when main's filter flag for the current band label is on. It
 * never clears the flag, so the caller resets it first. Labels are matched exactly, and an empty
 * label matches none.
 */
public static String  _check_spot_against_band_filter() throws Exception{
if ((_wwff_spotline_spot_band).equals("below 160m")) { 
if (mostCurrent._main._wwff_spotline_filter_below160m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("160m")) { 
if (mostCurrent._main._wwff_spotline_filter_160m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("80m")) { 
if (mostCurrent._main._wwff_spotline_filter_80m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("60m")) { 
if (mostCurrent._main._wwff_spotline_filter_60m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("40m")) { 
if (mostCurrent._main._wwff_spotline_filter_40m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("30m")) { 
if (mostCurrent._main._wwff_spotline_filter_30m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("20m")) { 
if (mostCurrent._main._wwff_spotline_filter_20m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("17m")) { 
if (mostCurrent._main._wwff_spotline_filter_17m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("15m")) { 
if (mostCurrent._main._wwff_spotline_filter_15m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("12m")) { 
if (mostCurrent._main._wwff_spotline_filter_12m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("10m")) { 
if (mostCurrent._main._wwff_spotline_filter_10m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("8m")) { 
if (mostCurrent._main._wwff_spotline_filter_8m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("6m")) { 
if (mostCurrent._main._wwff_spotline_filter_6m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("5m")) { 
if (mostCurrent._main._wwff_spotline_filter_5m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("4m")) { 
if (mostCurrent._main._wwff_spotline_filter_4m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("2m")) { 
if (mostCurrent._main._wwff_spotline_filter_2m /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
// The "1.25m" label is governed by main's _wwff_spotline_filter_125cm flag.
if ((_wwff_spotline_spot_band).equals("1.25m")) { 
if (mostCurrent._main._wwff_spotline_filter_125cm /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("70cm")) { 
if (mostCurrent._main._wwff_spotline_filter_70cm /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("33cm")) { 
if (mostCurrent._main._wwff_spotline_filter_33cm /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("23cm")) { 
if (mostCurrent._main._wwff_spotline_filter_23cm /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_band).equals("above 23cm")) { 
if (mostCurrent._main._wwff_spotline_filter_above23cm /*boolean*/ ) { 
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.True;};};
return "";
}
/**
 * Resets both pass flags, then evaluates mode and band. Only when both pass is the spot handed to
 * the display step; a spot that fails either filter counts as parsed but is not shown.
 */
public static String  _check_spot_against_filters() throws Exception{
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.False;
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.False;
_check_spot_against_mode_filter();
_check_spot_against_band_filter();
if (_show_wwff_spotline_spot_mode==anywheresoftware.b4a.keywords.Common.True && _show_wwff_spotline_spot_band==anywheresoftware.b4a.keywords.Common.True) { 
// Recorded for the list; the display line itself takes the call from
// _wwff_spotline_json_spot_info.
_wwff_spotline_spot_list_call = _actcallsign;
_make_wwff_spotline_incoming_spot_display_string();
 };
return "";
}
/**
 * Same pattern as the band filter for the upper-cased mode: it only sets
 * _show_wwff_spotline_spot_mode, never clears it. Example: "js8" arrives as "JS8", matches none of
 * the named checks, and passes only if main's other flag is on.
 */
public static String  _check_spot_against_mode_filter() throws Exception{
if ((_wwff_spotline_spot_mode).equals("AM")) { 
if (mostCurrent._main._wwff_spotline_filter_am /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_mode).equals("CW")) { 
if (mostCurrent._main._wwff_spotline_filter_cw /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_mode).equals("FM")) { 
if (mostCurrent._main._wwff_spotline_filter_fm /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_mode).equals("FT8")) { 
if (mostCurrent._main._wwff_spotline_filter_ft8 /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_mode).equals("FT4")) { 
if (mostCurrent._main._wwff_spotline_filter_ft4 /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_mode).equals("PSK")) { 
if (mostCurrent._main._wwff_spotline_filter_psk /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_mode).equals("RTTY")) { 
if (mostCurrent._main._wwff_spotline_filter_rtty /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_mode).equals("SSB")) { 
if (mostCurrent._main._wwff_spotline_filter_ssb /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
if ((_wwff_spotline_spot_mode).equals("OTHER")) { 
if (mostCurrent._main._wwff_spotline_filter_other /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
// Any mode outside the named list, including "OTHER" and an empty mode, is also judged by the
// Spotline "other" flag.
if (((_wwff_spotline_spot_mode).equals("AM") == false && (_wwff_spotline_spot_mode).equals("CW") == false && (_wwff_spotline_spot_mode).equals("FM") == false && (_wwff_spotline_spot_mode).equals("FT8") == false && (_wwff_spotline_spot_mode).equals("FT4") == false && (_wwff_spotline_spot_mode).equals("FM") == false && (_wwff_spotline_spot_mode).equals("PSK") == false && (_wwff_spotline_spot_mode).equals("RTTY") == false && (_wwff_spotline_spot_mode).equals("SSB") == false)) { 
if (mostCurrent._main._wwff_spotline_filter_other /*boolean*/ ) { 
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.True;};};
return "";
}
/**
 * Loads the asset chosen by main's sound name and plays it; a name outside these seven loads
 * nothing new before Play. Within this module it is called from _notification_sub when the sound
 * is not "Default" and the ringer mode is 2.
 */
public static String  _make_noise_wwff_spotline() throws Exception{
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Cockatoo")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cockatoo_1point4_seconds.mp3");};
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Goat")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Bleat-SoundBible.com-893851569.mp3");};
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Kookaburra")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Laughing_kookaburra_birds-Christopher-718473240_1point1_seconds.mp3");};
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Kate")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new_spot_kate.mp3");};
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Peter")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new_spot_peter.mp3");};
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Morse (FF)")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ff_morse.mp3");};
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Morse (WWFF)")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wwff_morse.mp3");};
_sp.Play();
return "";
}
/**
 * Decides whether the current spot is new, optionally suppresses repeats of the same base call,
 * and appends accepted spots as one line to main's spot string.
 */
public static String  _make_wwff_spotline_incoming_spot_display_string() throws Exception{
if (mostCurrent._main._wwff_spotline_json_found /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
// Only the first spot displayed in a run can be new, because the spot string is empty only then.
// It counts as new only if its publication time differs from the one remembered from the previous
// run.
if ((mostCurrent._main._wwff_spotline_spot_string /*String*/ .equals("") && _old_wwff_spotline_json_pubdate.equals(_wwff_spotline_json_pubdate)==anywheresoftware.b4a.keywords.Common.False)) { 
_wwff_spotline_new_spot = anywheresoftware.b4a.keywords.Common.True;};
if ((mostCurrent._main._wwff_spotline_spot_string /*String*/ .equals("") && _old_wwff_spotline_json_pubdate.equals(_wwff_spotline_json_pubdate)==anywheresoftware.b4a.keywords.Common.False)) { 
_wwff_spotline_new_spot_info = _wwff_spotline_json_spot_info;};
// Remembered for the next run; later spots in this run see a non-empty string and skip all three
// checks.
if (mostCurrent._main._wwff_spotline_spot_string /*String*/ .equals("")) { 
_old_wwff_spotline_json_pubdate = _wwff_spotline_json_pubdate;};
 };
if (mostCurrent._main._wwff_spotline_display_latest_spots_only /*boolean*/ ) { 
// As built in _process_wwff_spotline_json_spots, the info contains " at ", so a first space exists
// and the text before it is the activator call. An empty call leaves an empty string, which the
// check ignores.
_wwff_spotline_duplicate_spot_check_call = _wwff_spotline_json_spot_info.substring((int) (0),_wwff_spotline_json_spot_info.indexOf(" "));
_wwff_spotline_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
_check_for_incoming_duplicate_wwff_spotline_spot();
 }else {
_wwff_spotline_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
 };
// Each line holds the info, the description and the publication time separated by " - ", ended by
// a line feed.
if (_wwff_spotline_duplicate_spot==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._wwff_spotline_spot_string /*String*/  = mostCurrent._main._wwff_spotline_spot_string /*String*/ +_wwff_spotline_json_spot_info+" - "+_wwff_spotline_json_description+" - "+_wwff_spotline_json_pubdate+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_display_wwff_spotline_spot_count = (int) (_display_wwff_spotline_spot_count+1);
 };
return "";
}
/**
 * Builds and posts the new-spot notification, then tells main through a toast message and its
 * new-spot flag. The icon and initialiser depend on main's OS version flags; a non-default sound
 * selects Initialize2 instead of Initialize.
 */
public static String  _notification_sub() throws Exception{
if (mostCurrent._main._os_version_below_v8 /*boolean*/ ) { 
_notification_wwff_spotline.Initialize();
_notification_wwff_spotline.setIcon("zed-black-on-white");
_notification_wwff_spotline.setVibrate(anywheresoftware.b4a.keywords.Common.False);
};
if (mostCurrent._main._os_version_v8 /*boolean*/ ) { 
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Default")) { 
_notification_wwff_spotline.Initialize();
 }else {
_notification_wwff_spotline.Initialize2((int) (2));
 };
_notification_wwff_spotline.setIcon("zed-black-on-white");
_notification_wwff_spotline.setVibrate(anywheresoftware.b4a.keywords.Common.False);
};
// Neither OS flag is set: same as the Android 8 branch but with the spotline icon.
if (mostCurrent._main._os_version_v8 /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._os_version_below_v8 /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Default")) { 
_notification_wwff_spotline.Initialize();
 }else {
_notification_wwff_spotline.Initialize2((int) (2));
 };
_notification_wwff_spotline.setIcon("iconspotline");
_notification_wwff_spotline.setVibrate(anywheresoftware.b4a.keywords.Common.False);
};
// With a custom sound and ringer mode 2, the notification stays silent and the app plays its own
// clip. In every other case the notification's own sound is used.
if ((mostCurrent._main._spotline_sound /*String*/ ).equals("Default")==anywheresoftware.b4a.keywords.Common.False) { 
// own sound only when the ringer is in normal mode
if (mostCurrent._main._fone /*anywheresoftware.b4a.phone.Phone*/ .GetRingerMode()==2) { 
_notification_wwff_spotline.setSound(anywheresoftware.b4a.keywords.Common.False);
_make_noise_wwff_spotline();
 }else {
_notification_wwff_spotline.setSound(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_notification_wwff_spotline.setSound(anywheresoftware.b4a.keywords.Common.True);
 };
_notification_wwff_spotline.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// Tapping the notification opens main; the body text is the info of the new spot.
_notification_wwff_spotline.SetInfo2New(processBA,BA.ObjectToCharSequence("New Spotline Spot Received"),BA.ObjectToCharSequence(_wwff_spotline_new_spot_info),BA.ObjectToCharSequence("WWFF_Spotline-spot"),(Object)(mostCurrent._main.getObject()));
// Reusing id 4 replaces any earlier spot notification, and it is the id that _service_destroy
// cancels.
_notification_wwff_spotline.Notify((int) (4));
// The text is stored in main before show_toast_message is called there.
mostCurrent._main._toast_text /*String*/  = "New Spotline Spot Received - "+_wwff_spotline_new_spot_info;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
mostCurrent._main._new_wwff_spotline_spot /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Creates the player and notification objects and resets every static spot field to its empty,
 * false or zero value.
 */
public static String  _process_globals() throws Exception{
_sp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_notification_wwff_spotline = new anywheresoftware.b4a.objects.NotificationWrapper();
_kvs_wwff_spotline_json_result = "";
_wwff_spotline_josn_spot_freq_khz = "";
_wwff_spotline_josn_spot_freq = "";
_wwff_spotline_spot_mhz = (int) (0);
_wwff_spotline_spot_band = "";
_wwff_spotline_spot_mode = "";
_show_wwff_spotline_spot_mode = anywheresoftware.b4a.keywords.Common.False;
_show_wwff_spotline_spot_band = anywheresoftware.b4a.keywords.Common.False;
_wwff_spotline_json_pubdate = "";
_old_wwff_spotline_json_pubdate = "";
_wwff_spotline_json_spot_time = 0L;
_wwff_spotline_sota_json_spot_time_formatted = "";
_wwff_spotline_json_spot_info = "";
_wwff_spotline_new_spot = anywheresoftware.b4a.keywords.Common.False;
_wwff_spotline_new_spot_info = "";
_wwff_spotline_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
_wwff_spotline_duplicate_spot_check_call = "";
_wwff_spotline_base_call_check_string = "";
_display_wwff_spotline_spot_count = (int) (0);
_total_wwff_spotline_spot_count = (int) (0);
_wwff_spotline_json_reference_name = "";
_wwff_spotline_json_description = "";
_wwff_spotline_spot_list_call = "";
_actcallsign = "";
_wwff_spotline_new_spot = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Processes one full JSON reply. It resets the per-run state and parses the array stored under
 * "kvs_WWFF_Spotline_JSON_result". For each item it fills the current-spot fields and runs the
 * filters. Afterwards it posts a notification if a new spot was found and calls main's
 * timer10sec_tick.
 */
public static String  _process_wwff_spotline_json_spots() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
BA.IterableList _items = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
String _spot_time_formatted = "";
String _mode = "";
String _freq_khz = "";
String _reference = "";
String _rem = "";
String _posted_by = "";
String _spot_time_text = "";
String _freq_mhz = "";
String _freq_display = "";
String _digits = "";
String _whole = "";
String _fraction = "";
int _point = 0;
int _len = 0;
long _spot_time = 0L;
long _spot_time_ms = 0L;
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
// Cleared before parsing so that the first displayed spot of this run sees an empty string, which
// the new-spot check depends on.
mostCurrent._main._wwff_spotline_spot_string /*String*/  = "";
_wwff_spotline_base_call_check_string = "";
// Any exception inside the loop ends the run at that item. Spots already appended stay in the
// string, and the code after the catch still runs.
try { _display_wwff_spotline_spot_count = (int) (0);
_total_wwff_spotline_spot_count = (int) (0);
_kvs_wwff_spotline_json_result = mostCurrent._main._kvs._getsimple("kvs_WWFF_Spotline_JSON_result");
_p.Initialize(_kvs_wwff_spotline_json_result);
// The reply is read as a JSON array whose items are converted to maps below.
_items = _p.NextArray();
{
final int limit57 = (int) (_items.getSize()-1);
for (int _i = 0;_i <= limit57 ;_i++ ) {
_m1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_items.Get(_i)));
_spot_time_formatted = BA.ObjectToString(_m1.Get((Object)("spot_time_formatted")));
BA.ObjectToLongNumber(_m1.Get((Object)("spot_time")));
_actcallsign = "";
_actcallsign = BA.ObjectToString(_m1.Get((Object)("activator")));
_mode = BA.ObjectToString(_m1.Get((Object)("mode")));
_freq_khz = BA.ObjectToString(_m1.Get((Object)("frequency_khz")));
_reference = BA.ObjectToString(_m1.Get((Object)("reference")));
_wwff_spotline_json_reference_name = BA.ObjectToString(_m1.Get((Object)("reference_name")));
_rem = BA.ObjectToString(_m1.Get((Object)("remarks")));
_posted_by = BA.ObjectToString(_m1.Get((Object)("spotter")));
// Calls are compared in upper case without surrounding spaces, so case or padding differences
// don't defeat the duplicate check.
_actcallsign = _actcallsign.toUpperCase().trim();
_posted_by = _posted_by.toUpperCase().trim();
// Line feeds and carriage returns are stripped so each spot stays on one display line. A remark of
// the text "null", in any case, becomes empty.
_rem = _rem.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
if (_rem.toUpperCase().equals("NULL")) { 
_rem = "";};
_wwff_spotline_json_description = _rem+". Posted by "+_posted_by;
// Only the first 16 characters, the date down to minutes, are parsed below; a shorter value throws
// and ends the run.
_spot_time_text = _spot_time_formatted.substring((int) (0),(int) (16));
_wwff_spotline_spot_mode = _mode.toUpperCase();
// Converts kHz to MHz rounded to three decimals, e.g. "14244" gives 14.244 and the text "14.244".
// A value that is not a number throws.
_freq_mhz = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(BA.NumberToString(Double.parseDouble(_freq_khz)/1000.0)),(int) (3)));
_wwff_spotline_josn_spot_freq = _freq_mhz;
_assign_wwff_spotline_spot_band();
if (mostCurrent._main._freq_in_khz) { 
// move the decimal point three places to show the frequency in kHz
_point = _freq_mhz.indexOf(".");
_len = _freq_mhz.length();
// With no decimal point, three zeros are appended, e.g. "14" becomes "14000".
if (_point==-1) { 
_digits = _freq_mhz+"000";
_len = _len+3;
_freq_display = _digits.substring((int) (0),_len);
 }else {
_digits = _freq_mhz.replace(".","")+"000";
// Example "14.244": digits is "14244000" and point is 2, so the first five characters give the
// whole part 14244 and "000" is left as the fraction. Example "7.1": digits "71000", whole "7100",
// fraction "0".
_whole = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_digits.substring((int) (0),_point+3))));
_point = _point+3;
_fraction = _digits.substring(_point);
// A zero fraction keeps only the whole part; otherwise the fraction is shown, with up to twelve
// decimals and no grouping. If parsing fails, the whole part alone is formatted.
try { _freq_display = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_fraction))==0.0 ? _whole : _whole+"."+_fraction),(int) (0),(int) (12),(int) (0),false);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_freq_display = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_whole),(int) (0),(int) (12),(int) (0),false);
 };
 };
// A trailing point left by formatting is dropped.
if (_freq_display.indexOf(".")==_freq_display.length()-1) { 
_freq_display = _freq_display.substring((int) (0),_freq_display.indexOf("."));};
 }else {
if (_freq_mhz.contains("null")) { 
_freq_mhz = "1";};
// The MHz display keeps at least three decimals, e.g. 7.1 becomes "7.100".
_freq_display = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_freq_mhz),(int) (0),(int) (12),(int) (3),false);
 };
if (_freq_display.contains("null")) { 
_freq_display = "1";};
// The info starts with the activator call and a space, which the duplicate check relies on.
_wwff_spotline_json_spot_info = _actcallsign+" at "+_reference+" on "+_freq_display+" "+_mode+" - "+_wwff_spotline_json_reference_name;
// DateTime's format is process-wide, so it is switched before parsing and left at the display
// pattern after the loop.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd H:mm");
_spot_time = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_spot_time_text);
_spot_time_ms = 1000L*_spot_time;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEE, d MMM yyyy HH:mm");
// Reformatted for display with a literal " UTC" suffix; this text is also what the new-spot check
// compares.
_wwff_spotline_json_pubdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_spot_time)+" UTC";
// The count is raised before filtering, so the total includes hidden spots.
_total_wwff_spotline_spot_count = (int) (_total_wwff_spotline_spot_count+1);
_check_spot_against_filters();
}
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
String _error = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA));
anywheresoftware.b4a.keywords.Common.LogImpl("657606308","WWFF_Spotline_JSON_man 198 "+_error+" "+mostCurrent._main._ztime /*String*/ ,0);
 };
// At most one notification is posted per run, after all items. The flag is then cleared so the
// next run starts fresh.
if (_wwff_spotline_new_spot) { 
_notification_sub();};
_wwff_spotline_new_spot = anywheresoftware.b4a.keywords.Common.False;
// Main's timer tick is called after every run, whether or not parsing succeeded.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"timer10sec_tick");
return "";
}
/**
 * Prepares the sound player with the event prefix "sp"; _make_noise_wwff_spotline relies on this
 * having run.
 */
public static String  _service_create() throws Exception{
_sp.Initialize2(processBA,"sp");
return "";
}
/**
 * Removes the spot notification when the service stops.
 */
public static String  _service_destroy() throws Exception{
_notification_wwff_spotline.Cancel((int) (4));
return "";
}
/**
 * Takes the service out of automatic foreground mode on each start.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Shows a toast at a chosen offset by calling android.widget.Toast through reflection. isToast
 * true gives length 1 (LENGTH_LONG), false gives 0 (LENGTH_SHORT); saleft and satop become the x
 * and y offsets.
 */
public static String  _show_wwff_spotline_json_toastat(int _saleft,int _satop,String _satext,boolean _istoast) throws Exception{
anywheresoftware.b4j.object.JavaObject _con = null;
anywheresoftware.b4j.object.JavaObject _toast = null;
int _l = 0;
_l = _istoast ? 1 : 0;
_con = new anywheresoftware.b4j.object.JavaObject();
_con.InitializeContext(processBA);
_toast = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{_con.getObject(),_satext,_l}));
// top, horizontally centred
_toast.RunMethod("setGravity",new Object[]{(Object)((anywheresoftware.b4a.keywords.Common.Bit.Or((int) (48),(int) (1)))),(Object)(_saleft),(Object)(_satop)});
_toast.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
}
