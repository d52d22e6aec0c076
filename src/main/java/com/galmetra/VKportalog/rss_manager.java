/*
 * Runs as an Android background service that turns summit spot data into an RSS file named
 * RSS2.xml in internal storage, parses it, filters each spot by mode and band, and notifies the
 * user when a new one appears. Spot data arrives in one of two ways: a JSON result held by another
 * module, which _load_result_to_rss3 or _load_result_to_rss3_sota_api rewrites as RSS, or an HTTP
 * download streamed straight into the file. Both the two loaders and a successful download end in
 * _process_rss. _process_rss cleans the file, resets the shared spot string and runs the SAX
 * parser. The parser's end-element callback fills static per-item fields, derives frequency, mode
 * and band, and appends spots that pass the filters to main's _sotawatch_spot_string. All state
 * lives in static fields shared by these methods, so the order matters: a title is parsed before
 * its item closes, and the filters run before the spot string is built.
 */
package com.galmetra.VKportalog;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import anywheresoftware.b4j.object.JavaObject;

/**
 * The behaviour lives in static methods and static fields. processBA is built once per process in
 * onCreate and outlives single service instances, while mostCurrent points at the running instance
 * and is cleared in onDestroy. The spot-handling methods read settings through mostCurrent._main,
 * so they need a live instance.
 */
public class rss_manager extends  android.app.Service {

    static rss_manager mostCurrent;
    /**
     * Event dispatcher for the process: raiseEvent, CallSubNew, the timer, the SAX parser and the
     * HTTP callbacks all route through it. In this class it is assigned only while it is still
     * null.
     */
    public static BA processBA;
    private ServiceHelper _service;

    /**
     * Turns any broadcast aimed at this receiver into a start of the service. The start then
     * passes through onStartCommand like any other start.
     */
    public static class rss_manager_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (rss_manager) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, rss_manager.class);
            // The triggering broadcast is carried along as an extra so the started service can
            // still reach it. With a null intent the service starts without that extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }

    /**
     * Older platform entry point. It forwards to onStartCommand with zero flags and a zero start
     * id, so both entry points share one implementation.
     */
    @Override
    public void onStart(Intent intent, int i) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int i, int i1) {
        // If the helper returns true, the runnable handed to it is left to the helper. Otherwise a
        // layout-wait task raises service_create first and then handles the start, so on this
        // branch create always comes before start.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (rss_manager) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    // The layout wait is released only after both the create event and the start
                    // event have run.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        };
        // The hook runs on both branches, after the start has been handed to the helper or queued.
        processBA.runHook("onstartcommand", this, new Object[] {intent, i, i1});
        // START_NOT_STICKY means Android does not recreate the service after killing it unless a
        // new start request arrives.
        return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Looks up service_start in the name-to-method table that loadHtSubs filled. If the method
     * takes a parameter, the start intent is wrapped and passed along. If no such method is
     * registered, nothing is raised. _service_start in this class takes an IntentWrapper, so it
     * matches the first branch.
     */
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (rss_manager) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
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
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // One-time setup for the process. Later onCreate calls reuse the existing processBA and
        // only bind a new ServiceHelper.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.rss_manager");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs main's process-global initialisation through reflection. Any failure
                // becomes a RuntimeException, which aborts creation of the service.
                Class<?> mainClass  = Class.forName(BA.applicationContext.getPackageName() + ".main");
                mainClass.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills the table that maps event names to this class's methods, which handleStart and
            // raiseEvent rely on.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new ServiceHelper is bound to each created instance even when processBA is reused, and
        // processBA.service is pointed at that instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.rss_manager", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the helper allows starting from here, service_create is raised in this method.
        // Otherwise the task queued in onStartCommand raises it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (rss_manager) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
	/**
	 * service_destroy is raised before processBA.service and mostCurrent are cleared. After this,
	 * any method that dereferences mostCurrent fails until the service is created again.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (rss_manager) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
    public static Class<?> getObject() {
		return rss_manager.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Player for custom alert sounds. It is initialised in _service_create with event prefix sp and
 * loaded with a file in _make_noise.
 */
public static MediaPlayerWrapper _sp = null;
/**
 * One notification object reused for every alert. It always notifies with id 1, which
 * _service_destroy cancels.
 */
public static NotificationWrapper _notification1 = null;
/**
 * Polling timer. Its interval is chosen in _service_create, and each tick calls
 * _timer_sotawatch_tick.
 */
public static Timer _timer_sotawatch = null;
/**
 * SAX parser. _process_rss parses with event prefix Parser_SOTAwatch, so each closing tag arrives
 * at _parser_sotawatch_endelement.
 */
public static SaxParser _parser_sotawatch = null;
/**
 * Client with event prefix hc, so responses arrive at _hc_responsesuccess or _hc_responseerror.
 * Requests are issued only while _rss_source is SOTAwatch.
 */
public static OkHttpClientWrapper _hc_sotawatch = null;
public static OkHttpClientWrapper.OkHttpRequest _req_sotawatch = null;
/**
 * The current item's title, pubDate and description. The end-element handler overwrites them item
 * by item, and the filters read them when the item closes.
 */
public static String _title_sotawatch = "";
public static String _pubdate_sotawatch = "";
public static String _description_sotawatch = "";
/**
 * Cleared on each timer tick that is allowed to write. It is set to the pubDate current at the
 * first item close after that, and once it is non-empty every later end element calls
 * _checkfornewposts2.
 */
public static String _rss_item_sotawatch = "";
/**
 * Frequency text from the title, in MHz after any kHz conversion. _sotawatch_spot_mhz holds only
 * its whole-MHz part, which drives the band choice.
 */
public static String _sotawatch_spot_freq = "";
public static int _sotawatch_spot_mhz = 0;
public static String _sotawatch_spot_mode = "";
public static String _sotawatch_spot_band = "";
/**
 * Pass flags for the current item. They are reset to false before each check, because the filter
 * methods can only set them to true.
 */
public static boolean _show_sotawatch_spot_mode = false;
public static boolean _show_sotawatch_spot_band = false;
/**
 * pubDate of the first spot that passed the filters in the previous pass. A new spot is detected
 * by comparing against it.
 */
public static String _old_pubdate_sotawatch = "";
/**
 * Set while building the spot string when the first spot of a pass is new. _process_rss reads it
 * to decide on a notification and then clears it. _sotawatch_new_spot_info holds that spot's title
 * as the notification text.
 */
public static boolean _sotawatch_new_spot = false;
public static String _sotawatch_new_spot_info = "";
/**
 * This field is separate from the field of the same name in pnp_api_get_spots.
 * _load_result_to_rss3 reads the other module's copy.
 */
public static String _pnp_json_result = "";
public static String _pnp_spots_check = "";
public static String _last_pnp_check = "";
/**
 * Chooses how spots are fetched. _service_create sets it to PnP, and only the value SOTAwatch
 * makes the service issue HTTP requests.
 */
public static String _rss_source = "";
/**
 * Duplicate-call state. The check call is the callsign of the spot being tested. The check string
 * is a space-separated list of base calls already accepted in this pass, cleared by _process_rss
 * before each parse.
 */
public static boolean _sotawatch_duplicate_spot = false;
public static String _sotawatch_duplicate_spot_check_call = "";
public static String _sotawatch_base_call_check_string = "";
/**
 * References to the other modules of the app, reached through mostCurrent for settings and shared
 * results.
 */
public b4a.example.dateutils _dateutils = null;
public com.galmetra.VKportalog.main _main = null;
public com.galmetra.VKportalog.version_updates _version_updates = null;
public com.galmetra.VKportalog.explain_data_file_information _explain_data_file_information = null;
public com.galmetra.VKportalog.process_rebuild_file _process_rebuild_file = null;
public com.galmetra.VKportalog.prior_qso_info_display _prior_qso_info_display = null;
public com.galmetra.VKportalog.get_clean_call _get_clean_call = null;
public com.galmetra.VKportalog.settings_options _settings_options = null;
public com.galmetra.VKportalog.post_qso_time_set _post_qso_time_set = null;
public com.galmetra.VKportalog.pnp_api_get_spots _pnp_api_get_spots = null;
public com.galmetra.VKportalog.post_qso_write_data_file _post_qso_write_data_file = null;
public com.galmetra.VKportalog.qso_editor _qso_editor = null;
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
public com.galmetra.VKportalog.location_info _location_info = null;
public com.galmetra.VKportalog.make_gps_record_log _make_gps_record_log = null;
public com.galmetra.VKportalog.make_html_file _make_html_file = null;
public com.galmetra.VKportalog.make_internet_report_file _make_internet_report_file = null;
public com.galmetra.VKportalog.make_log_of_file_size _make_log_of_file_size = null;
public com.galmetra.VKportalog.make_log_of_internet_replies _make_log_of_internet_replies = null;
public com.galmetra.VKportalog.make_log_of_internet_requests _make_log_of_internet_requests = null;
public com.galmetra.VKportalog.make_wwff_adi_file _make_wwff_adi_file = null;
public com.galmetra.VKportalog.post_qso_welcome _post_qso_welcome = null;
public com.galmetra.VKportalog.prior_qso_info_file_information _prior_qso_info_file_information = null;
public com.galmetra.VKportalog.read_park_data_files _read_park_data_files = null;
public com.galmetra.VKportalog.rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
public com.galmetra.VKportalog.select_sounds _select_sounds = null;
public com.galmetra.VKportalog.set_default_settings _set_default_settings = null;
public com.galmetra.VKportalog.sota_api_get_spots _sota_api_get_spots = null;
public com.galmetra.VKportalog.sota_api_send_spots _sota_api_send_spots = null;
public com.galmetra.VKportalog.wwff_file_download _wwff_file_download = null;
public com.galmetra.VKportalog.httputils2service _httputils2service = null;
/**
 * Reduces the callsign in _sotawatch_duplicate_spot_check_call to a base call by the position of
 * its slashes. It then sets _sotawatch_duplicate_spot if that base was already accepted in this
 * pass, and otherwise records it.
 */
public static String  _check_for_duplicate_spot() throws Exception{
try {
		int _length_split_call = 0;
		String _base_call = "";
		int _slash1 = 0;
		int _slash2 = 0;
_sotawatch_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
 // a slashed zero counts as a plain zero
_sotawatch_duplicate_spot_check_call = _sotawatch_duplicate_spot_check_call.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (216))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (48))));
_length_split_call = _sotawatch_duplicate_spot_check_call.length();
_slash1 = _sotawatch_duplicate_spot_check_call.indexOf("/");
_slash2 = _sotawatch_duplicate_spot_check_call.lastIndexOf("/");
if (_slash1==-1) { 
_base_call = _sotawatch_duplicate_spot_check_call;
 };
 // one slash with a short suffix: the base call is before the slash
if (_slash1!=-1 && _slash1==_slash2 && _length_split_call-(_slash2+1)<4) { 
// Example: ABCD/P has its slash at 4 and a 1-character suffix (6 - 5), so the base is ABCD. A
// suffix of exactly 3 characters still counts as short.
_base_call = _sotawatch_duplicate_spot_check_call.substring((int) (0),_slash1);
 };
 // one slash with a long suffix: the base call is after the slash
if (_slash1!=-1 && _slash1==_slash2 && _length_split_call-(_slash2+1)>3) { 
// Example: XY/ABCDE has a 5-character suffix, so the base is ABCDE. The short test (<4) and the
// long test (>3) split at 3/4 characters, so exactly one of them applies whenever there is a
// single slash.
_base_call = _sotawatch_duplicate_spot_check_call.substring((int) (_slash1+1),_length_split_call);
 };
 // two slashes: the base call is between them
if (_slash1<_slash2) { 
// Example: XY/ABCD/P gives ABCD. With three or more slashes, the text between the first and the
// last slash is used.
_base_call = _sotawatch_duplicate_spot_check_call.substring((int) (_slash1+1),_slash2);
 };
// An empty base, for instance from an empty call or from /P, is neither checked nor recorded, so
// it is never a duplicate.
if (_base_call.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// The leading space and the trailing space on each entry make this a whole-token match. With the
// list "ABCD ", the base ABCD matches " ABCD ", but ABC does not, because " ABC " is absent.
if ((" "+_sotawatch_base_call_check_string).contains(" "+_base_call+" ")) { 
_sotawatch_duplicate_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sotawatch_base_call_check_string = _sotawatch_base_call_check_string+_base_call+" ";
 };
if (_sotawatch_duplicate_spot) { 
 };
 };
 } 
       catch (Exception e) {
			// Errors are logged and shown as a toast and are not rethrown. The duplicate flag
			// keeps the value it had when the error occurred.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("752363296","RSS_manager 253"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("SOTAwatch spot duplicate call issue -  - "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sets _show_sotawatch_spot_band when the band label of the current spot matches a band whose
 * filter is switched on in main. The labels must equal the strings produced by
 * _get_spot_freq_sotawatch. An empty band matches no test, so such a spot is hidden.
 */
public static String  _check_spot_against_band_filter() throws Exception{
if (_sotawatch_spot_band.equals("below 160m")) { 
if (mostCurrent._main._sotawatch_filter_below160m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("160m")) { 
if (mostCurrent._main._sotawatch_filter_160m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("80m")) { 
if (mostCurrent._main._sotawatch_filter_80m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("60m")) { 
if (mostCurrent._main._sotawatch_filter_60m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("40m")) { 
if (mostCurrent._main._sotawatch_filter_40m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("30m")) { 
if (mostCurrent._main._sotawatch_filter_30m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("20m")) { 
if (mostCurrent._main._sotawatch_filter_20m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("17m")) { 
if (mostCurrent._main._sotawatch_filter_17m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("15m")) { 
if (mostCurrent._main._sotawatch_filter_15m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("12m")) { 
if (mostCurrent._main._sotawatch_filter_12m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("10m")) { 
if (mostCurrent._main._sotawatch_filter_10m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("8m")) { 
if (mostCurrent._main._sotawatch_filter_8m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("6m")) { 
if (mostCurrent._main._sotawatch_filter_6m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("5m")) { 
if (mostCurrent._main._sotawatch_filter_5m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("4m")) { 
if (mostCurrent._main._sotawatch_filter_4m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("2m")) { 
if (mostCurrent._main._sotawatch_filter_2m==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
// The 1.25m label is governed by main's _sotawatch_filter_125cm flag.
if (_sotawatch_spot_band.equals("1.25m")) { 
if (mostCurrent._main._sotawatch_filter_125cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("70cm")) { 
if (mostCurrent._main._sotawatch_filter_70cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("33cm")) { 
if (mostCurrent._main._sotawatch_filter_33cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("23cm")) { 
if (mostCurrent._main._sotawatch_filter_23cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_band.equals("above 23cm")) { 
if (mostCurrent._main._sotawatch_filter_above23cm==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
return "";
}
/**
 * Called once per item. A spot is shown only when both its mode and its band pass. Example: mode
 * CW with the CW filter on and band 20m with the 20m filter off leaves the band flag false, so
 * nothing is added.
 */
public static String  _check_spot_against_filters() throws Exception{
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.False;
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.False;
_check_spot_against_mode_filter();
_check_spot_against_band_filter();
if (_show_sotawatch_spot_mode==anywheresoftware.b4a.keywords.Common.True && _show_sotawatch_spot_band==anywheresoftware.b4a.keywords.Common.True) { 
_make_sotawatch_spot_string();};
return "";
}
/**
 * Sets _show_sotawatch_spot_mode when the mode passes main's filter for it. Matching is exact and
 * case-sensitive, which works because _get_spot_freq_sotawatch uppercases the mode before it gets
 * here.
 */
public static String  _check_spot_against_mode_filter() throws Exception{
if (_sotawatch_spot_mode.equals("AM")) { 
if (mostCurrent._main._sotawatch_filter_am==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_mode.equals("CW")) { 
if (mostCurrent._main._sotawatch_filter_cw==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_mode.equals("DATA")) { 
if (mostCurrent._main._sotawatch_filter_data==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_mode.equals("DV")) { 
if (mostCurrent._main._sotawatch_filter_dv==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_mode.equals("FM")) { 
if (mostCurrent._main._sotawatch_filter_fm==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_mode.equals("PSK")) { 
if (mostCurrent._main._sotawatch_filter_psk==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_mode.equals("RTTY")) { 
if (mostCurrent._main._sotawatch_filter_rtty==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_sotawatch_spot_mode.equals("SSB")) { 
if (mostCurrent._main._sotawatch_filter_ssb==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
 };
 // any mode not listed above falls under "other"
if (_sotawatch_spot_mode.equals("AM")==anywheresoftware.b4a.keywords.Common.False && _sotawatch_spot_mode.equals("CW")==anywheresoftware.b4a.keywords.Common.False && _sotawatch_spot_mode.equals("DATA")==anywheresoftware.b4a.keywords.Common.False && _sotawatch_spot_mode.equals("DV")==anywheresoftware.b4a.keywords.Common.False && _sotawatch_spot_mode.equals("FM")==anywheresoftware.b4a.keywords.Common.False && _sotawatch_spot_mode.equals("PSK")==anywheresoftware.b4a.keywords.Common.False && _sotawatch_spot_mode.equals("RTTY")==anywheresoftware.b4a.keywords.Common.False && _sotawatch_spot_mode.equals("SSB")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._sotawatch_filter_other==anywheresoftware.b4a.keywords.Common.True) { 
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
 };
return "";
}
/**
 * Called from the end-element handler once _rss_item_sotawatch is set. It returns an empty string
 * and changes no state.
 */
public static String  _checkfornewposts2() throws Exception{
return "";
}
public static String  _get_pnp_check_spots() throws Exception{
return "";
}
public static String  _get_pnp_json_spots() throws Exception{
return "";
}
/**
 * Splits an item title of the form written by both loaders, for example "ABCD on XY/AB-001 -
 * 14.062 CW", into frequency text and mode. It then derives the whole MHz and the band label from
 * that frequency.
 */
public static String  _get_spot_freq_sotawatch() throws Exception{
 int _pos1 = 0;
 int _pos2 = 0;
 String _s = "";
 int _lastcharpos = 0;
 String _lastchar = "";
_sotawatch_spot_band = "";
 // the title reads "CALL on SUMMIT - FREQ MODE"
_pos1 = (int) (_title_sotawatch.indexOf(" - ")+3);
_s = _title_sotawatch.substring(_pos1).trim();
_pos1 = (int) (_s.indexOf(" "));
if (_pos1==-1) { 
_pos1 = _s.length();};
// If no space follows the frequency, the whole remainder is taken as the frequency.
_sotawatch_spot_freq = _s.substring((int) (0),_pos1);
_pos2 = (int) (_pos1+1);
if (_pos2<_s.length()) { 
_sotawatch_spot_mode = _s.substring(_pos2,_s.length()).toUpperCase().trim();
 };
// In kHz mode the title frequency is treated as kHz and divided by 1000. Example: 14062 becomes
// 14.062, so the band tests below always see MHz.
if (mostCurrent._main._freq_in_khz) { 
_sotawatch_spot_freq = BA.NumberToString(Double.parseDouble(_sotawatch_spot_freq)/(double)1000);};
 // the whole MHz part ends at the first character that is not a digit
_lastcharpos = _sotawatch_spot_freq.length();
for (int _k = 0; _k < _sotawatch_spot_freq.length(); _k++) {
_lastchar = _sotawatch_spot_freq.substring(_k,(int) (_k+1));
if (_lastchar.equals("0")==anywheresoftware.b4a.keywords.Common.False && _lastchar.equals("1")==anywheresoftware.b4a.keywords.Common.False && _lastchar.equals("2")==anywheresoftware.b4a.keywords.Common.False && _lastchar.equals("3")==anywheresoftware.b4a.keywords.Common.False && _lastchar.equals("4")==anywheresoftware.b4a.keywords.Common.False && _lastchar.equals("5")==anywheresoftware.b4a.keywords.Common.False && _lastchar.equals("6")==anywheresoftware.b4a.keywords.Common.False && _lastchar.equals("7")==anywheresoftware.b4a.keywords.Common.False && _lastchar.equals("8")==anywheresoftware.b4a.keywords.Common.False && _lastchar.equals("9")==anywheresoftware.b4a.keywords.Common.False) { 
_lastcharpos = _k;
break;
 };
 }
// A position of 0 means the frequency is empty or starts with a non-digit, as in .5. The band then
// stays empty from the reset at the start of the method.
if (_lastcharpos>0) { 
// Only the leading digits are parsed. Example: 14.062 gives 14, so the band is 20m; 145.500 gives
// 145, so the band is 2m.
_sotawatch_spot_mhz = (int) Double.parseDouble(_sotawatch_spot_freq.substring((int) (0),_lastcharpos));
if (_sotawatch_spot_mhz==0) { 
_sotawatch_spot_band = "below 160m";};
if (_sotawatch_spot_mhz==1) { 
_sotawatch_spot_band = "160m";};
// Whole-MHz values that hit none of these tests, such as 2 or 100, leave the band empty, and such
// a spot then fails the band filter.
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
if (_sotawatch_spot_mhz>=54.000001 && _sotawatch_spot_mhz<=69.9) { 
_sotawatch_spot_band = "5m";};
if (_sotawatch_spot_mhz>=70 && _sotawatch_spot_mhz<=71) { 
_sotawatch_spot_band = "4m";};
if (_sotawatch_spot_mhz>=144.0 && _sotawatch_spot_mhz<=148) { 
_sotawatch_spot_band = "2m";};
if (_sotawatch_spot_mhz>=222.0 && _sotawatch_spot_mhz<=225) { 
_sotawatch_spot_band = "1.25m";};
if (_sotawatch_spot_mhz>=420.0 && _sotawatch_spot_mhz<=450) { 
_sotawatch_spot_band = "70cm";};
if (_sotawatch_spot_mhz>=902.0 && _sotawatch_spot_mhz<=928) { 
_sotawatch_spot_band = "33cm";};
if (_sotawatch_spot_mhz>=1240.0 && _sotawatch_spot_mhz<=1300) { 
_sotawatch_spot_band = "23cm";};
// Every whole MHz from 2300 upward, with no upper limit, is grouped as above 23cm.
if (_sotawatch_spot_mhz>=2300) { 
_sotawatch_spot_band = "above 23cm";};
 };
return "";
}
/**
 * Completion event of the asynchronous body download started in _hc_responsesuccess. On failure,
 * the last exception's message is shown in a dialog. On success, the source and file size are
 * recorded in main and logged, and the downloaded file is processed.
 */
public static String  _getrss_streamfinish(boolean _success,int _jobtag) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()),BA.ObjectToCharSequence("Error"),processBA);
 }else {
mostCurrent._main._downloaded_file_name = "http://old.sota.org.uk/RssFeed";
mostCurrent._main._downloaded_file_size = BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml"));
mostCurrent._main._download_sub = "RSS_manager_GetRSS_StreamFinish";
mostCurrent._make_log_of_file_size._write_file_size_log(processBA);
_process_rss();
 };
return "";
}
public static String  _go_to_sotawatch_spot_screen() throws Exception{
return "";
}
/**
 * Releases the response when there is one and logs the reason and status code. Nothing is retried
 * here.
 */
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
if (_response!= null) { 
_response.Release();};
anywheresoftware.b4a.keywords.Common.LogImpl("752035593","RSS_manager 101 Response = "+BA.ObjectToString(_response),0);
anywheresoftware.b4a.keywords.Common.LogImpl("752035594","RSS_manager 102 Reason = "+_reason,0);
anywheresoftware.b4a.keywords.Common.LogImpl("752035595","RSS_manager 103 StatusCode = "+BA.NumberToString(_statuscode),0);
return "";
}
/**
 * Streams the response body into RSS2.xml in overwrite mode, closing the file when the transfer
 * ends. Completion raises GetRSS_StreamFinish, which arrives at _getrss_streamfinish.
 */
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
_response.GetAsynchronously(processBA,"GetRSS",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml",anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
return "";
}
/**
 * Rewrites the JSON spot array held by pnp_api_get_spots as RSS2.xml and then runs _process_rss on
 * it. Each kept spot becomes an item whose title follows the "CALL on WHERE - FREQ MODE" layout
 * that _get_spot_freq_sotawatch expects.
 */
public static String  _load_result_to_rss3() throws Exception{
JSONParser _parser = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out1 = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out3 = null;
List _results = null;
Map _item = null;
String _utc = "";
String _callsign = "";
String _mode = "";
String _freq = "";
String _spotclass = "";
String _where = "";
String _thecomments = "";
String _spotter = "";
String _pubdate = "";
long _ticks = 0L;
_parser = new JSONParser();
_out1 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_out3 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_out1.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml",anywheresoftware.b4a.keywords.Common.False).getObject()));
// Chr(34) supplies the double quotes around the attribute values, which gives a standard XML
// declaration and an rss element with version 2.0.
_out1.WriteLine("<?xml version="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"1.0"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+" encoding="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"ISO-8859-1"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"?>");
_out1.WriteLine("<rss version="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"2.0"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">");
_out1.WriteLine("<channel>");
// The header is written in overwrite mode and closed before the file is reopened for appending.
// Any earlier content is therefore dropped, and the items follow the header.
_out1.Close();
_parser.Initialize(mostCurrent._pnp_api_get_spots._pnp_json_result);
// The JSON must be an array of objects. An empty array gives a limit of -1, so no items are
// written, and the file is still a complete, empty channel.
_results = _parser.NextArray();
_out3.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml",anywheresoftware.b4a.keywords.Common.True).getObject()));
{
final int limit11 = (int) (_results.getSize()-1);
for (int _n = 0; _n <= limit11; _n++) {
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _results.Get(_n));
_utc = BA.ObjectToString(_item.Get((Object)("actTime")));
_callsign = BA.ObjectToString(_item.Get((Object)("actCallsign")));
_mode = BA.ObjectToString(_item.Get((Object)("actMode")));
_freq = BA.ObjectToString(_item.Get((Object)("actFreq")));
_spotclass = BA.ObjectToString(_item.Get((Object)("actClass")));
_where = BA.ObjectToString(_item.Get((Object)("actLocation")));
_thecomments = BA.ObjectToString(_item.Get((Object)("actComments")));
_spotter = BA.ObjectToString(_item.Get((Object)("actSpoter")));
// setDateFormat changes the app-wide date format. It is switched to the input pattern for parsing
// and then to an RSS-style pattern for output, and it is left in that output pattern afterwards.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_utc);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEE, d MMM yyyy HH:mm:ss");
_pubdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_ticks)+" GMT";
// Only entries whose class is SOTA are written, so entries of other classes never reach the
// parser.
if (_spotclass.equals("SOTA")) { 
_out3.WriteLine("<item>");
_out3.WriteLine("<title>"+_callsign+" on "+_where+" - "+_freq+" "+_mode+" </title>");
_out3.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
// Field text goes into the XML as CDATA, with line breaks removed. Only "&" is rewritten later, by _process_rss.
_out3.WriteLine("<description><![CDATA["+_thecomments.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"").trim()+". Posted by "+_spotter.trim()+"]]></description>");
_out3.WriteLine("</item>");
 };
 }
};
_out3.WriteLine("</channel>");
_out3.WriteLine("</rss>");
_out3.Close();
_process_rss();
return "";
}
/**
 * Same conversion as _load_result_to_rss3, but for the JSON array held by sota_api_get_spots. It
 * uses that API's field names, builds the location from association and summit codes, and converts
 * the frequency when main prefers kHz.
 */
public static String  _load_result_to_rss3_sota_api() throws Exception{
JSONParser _parser = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out1 = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out3 = null;
List _results = null;
Map _item = null;
String _utc = "";
String _callsign = "";
String _mode = "";
String _freq = "";
String _where = "";
String _thecomments = "";
String _spotter = "";
String _pubdate = "";
String _s = "";
String _z = "";
int _pos1 = 0;
int _l = 0;
long _ticks = 0L;
_parser = new JSONParser();
_out1 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_out3 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_out1.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml",anywheresoftware.b4a.keywords.Common.False).getObject()));
_out1.WriteLine("<?xml version="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"1.0"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+" encoding="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"ISO-8859-1"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"?>");
_out1.WriteLine("<rss version="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"2.0"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">");
_out1.WriteLine("<channel>");
_out1.Close();
_parser.Initialize(mostCurrent._sota_api_get_spots._sota_json_result);
_results = _parser.NextArray();
_out3.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml",anywheresoftware.b4a.keywords.Common.True).getObject()));
{
final int limit11 = (int) (_results.getSize()-1);
for (int _n = 0; _n <= limit11; _n++) {
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _results.Get(_n));
_utc = BA.ObjectToString(_item.Get((Object)("timeStamp")));
_callsign = BA.ObjectToString(_item.Get((Object)("activatorCallsign")));
_mode = BA.ObjectToString(_item.Get((Object)("mode")));
_freq = BA.ObjectToString(_item.Get((Object)("frequency")));
// Example: association XY and summit AB-001 give XY/AB-001.
_where = BA.ObjectToString(_item.Get((Object)("associationCode")))+"/"+BA.ObjectToString(_item.Get((Object)("summitCode")));
_thecomments = BA.ObjectToString(_item.Get((Object)("comments")));
_spotter = BA.ObjectToString(_item.Get((Object)("callsign")));
_callsign = _callsign.toUpperCase().trim();
// A decimal comma becomes a point, so both the kHz conversion and the later parsing see a single
// decimal format.
_freq = _freq.replace(",",".");
 // the API gives MHz; convert to kHz when the user prefers it
if (mostCurrent._main._freq_in_khz) { 
// Example: 14.062 has its point at 2 and becomes 14062000. The first 5 characters, 14062, are the
// kHz part, and the rest, 000, is zero, so the result is 14062. A value with no point, such as 7,
// just gains three zeros and becomes 7000.
_pos1 = (int) (_freq.indexOf("."));
_l = _freq.length();
if (_pos1==-1) { 
_freq = _freq+"000";
_l = _freq.length();
_freq = _freq.substring((int) (0),_l);
 }else {
// Example: 7.0325 becomes 70325000, which splits into 7032 and 5000. The fraction is non-zero, so
// 7032.5000 is formatted with up to 12 decimals as 7032.5.
_freq = _freq.replace(".","")+"000";
_s = _freq.substring((int) (_pos1+3));
_z = _freq.substring((int) (0),(int) (_pos1+3));
_z = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_z))));
try {
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_s)))==0) { 
_s = "";}
else {
_s = "."+_s;};
_freq = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_z+_s),(int) (0),(int) (12),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			// If the fractional part cannot be parsed, only the whole-kHz part is kept.
			processBA.setLastException(e);
_freq = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_z),(int) (0),(int) (12),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// If formatting leaves a trailing decimal point, it is removed.
if (_freq.indexOf(".")==_freq.length()-1) { 
_freq = _freq.substring((int) (0),_freq.indexOf("."));
 };
 };
_thecomments = _thecomments.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"");
_thecomments = _thecomments.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
// This API's timestamps carry a literal T between date and time, so the parse pattern differs from
// the other loader.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_utc);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEE, d MMM yyyy HH:mm:ss");
_pubdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_ticks)+" GMT";
// The comparison is between two constants and is always true. Every array element is written as an
// item, unlike the other loader, which keeps only the SOTA class.
if ("SOTA".equals("SOTA")) { 
_out3.WriteLine("<item>");
_out3.WriteLine("<title>"+_callsign+" on "+_where+" - "+_freq+" "+_mode+" </title>");
_out3.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_out3.WriteLine("<description><![CDATA["+_thecomments.trim()+". Posted by "+_spotter.trim()+"]]></description>");
_out3.WriteLine("</item>");
 };
 }
};
_out3.WriteLine("</channel>");
_out3.WriteLine("</rss>");
_out3.Close();
_process_rss();
return "";
}
/**
 * Loads the asset that matches main's sound setting and plays it. If the setting matches none of
 * these names, no Load happens, and Play uses whatever the player already holds. It is called only
 * from _notification_sub, when a non-Default sound is chosen.
 */
public static String  _make_noise() throws Exception{
if (mostCurrent._main._sotawatch_sound.equals("Cockatoo")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cockatoo_1point4_seconds.mp3");};
if (mostCurrent._main._sotawatch_sound.equals("Goat")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Bleat-SoundBible.com-893851569.mp3");};
if (mostCurrent._main._sotawatch_sound.equals("Kookaburra")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Laughing_kookaburra_birds-Christopher-718473240_1point1_seconds.mp3");};
if (mostCurrent._main._sotawatch_sound.equals("Kate")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new_spot_kate.mp3");};
if (mostCurrent._main._sotawatch_sound.equals("Peter")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new_spot_peter.mp3");};
if (mostCurrent._main._sotawatch_sound.equals("Morse (SOTA)")) { 
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sota_morse.mp3");};
_sp.Play();
return "";
}
/**
 * Called only for spots that passed both filters. Because _process_rss empties main's spot string
 * before each parse, an empty string here means this is the first passing spot of the pass.
 */
public static String  _make_sotawatch_spot_string() throws Exception{
 // the first spot of a pass is new when its date differs from the last pass
if (mostCurrent._main._sotawatch_spot_string.equals("") && _old_pubdate_sotawatch.equals(_pubdate_sotawatch)==anywheresoftware.b4a.keywords.Common.False) { 
_sotawatch_new_spot = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._main._sotawatch_spot_string.equals("") && _old_pubdate_sotawatch.equals(_pubdate_sotawatch)==anywheresoftware.b4a.keywords.Common.False) { 
_sotawatch_new_spot_info = _title_sotawatch;
 };
// Only the first passing spot of a pass updates _old_pubdate_sotawatch, so the comparison is
// always against the previous pass's first spot. Example: if the previous first date D1 and this
// pass's first date D2 differ, the spot is flagged new and D2 is stored. A later pass whose first
// spot is again D2 flags nothing.
if (mostCurrent._main._sotawatch_spot_string.equals("")) { 
_old_pubdate_sotawatch = _pubdate_sotawatch;
 };
// In latest-only mode the callsign is the title text before its first space. A base call already
// accepted earlier in this pass is skipped. In the other mode every passing spot is kept.
if (mostCurrent._main._sotawatch_display_latest_spots_only) { 
_sotawatch_duplicate_spot_check_call = _title_sotawatch.substring((int) (0),_title_sotawatch.indexOf(" "));
_sotawatch_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
_check_for_duplicate_spot();
 }else {
_sotawatch_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
 };
if (_sotawatch_duplicate_spot==anywheresoftware.b4a.keywords.Common.False) { 
// Each kept spot adds one line of "title - description - pubDate" followed by a line feed.
mostCurrent._main._sotawatch_spot_string = mostCurrent._main._sotawatch_spot_string+_title_sotawatch+" - "+_description_sotawatch+" - "+_pubdate_sotawatch+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
return "";
}
/**
 * Posts the new-spot notification, plays a custom sound if one applies, shows a toast as main's
 * settings require, and raises main's _new_sotawatch_spot flag. _process_rss calls it only after a
 * pass that flagged a new spot.
 */
public static String  _notification_sub() throws Exception{
if (mostCurrent._main._os_version_below_v8) { 
_notification1.Initialize();
_notification1.setIcon("zed-black-on-white");
_notification1.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
// The two OS-version flags pick the icon. Both version branches use zed-black-on-white, and the
// branch for neither flag uses iconsotawatch. A Default sound uses Initialize, and any other sound
// uses Initialize2.
if (mostCurrent._main._os_version_v8) { 
if (mostCurrent._main._sotawatch_sound.equals("Default")) { 
_notification1.Initialize();}
else {
_notification1.Initialize2((int) (2));};
_notification1.setIcon("zed-black-on-white");
_notification1.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._main._os_version_v8==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._os_version_below_v8==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._sotawatch_sound.equals("Default")) { 
_notification1.Initialize();}
else {
_notification1.Initialize2((int) (2));};
_notification1.setIcon("iconsotawatch");
_notification1.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("752559904","RSS_manager 299 Main.fone.GetRingerMode = "+BA.NumberToString(mostCurrent._main._fone.GetRingerMode()),0);
 // a custom sound is played only when the ringer is in normal mode
if (mostCurrent._main._sotawatch_sound.equals("Default")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._fone.GetRingerMode()==2) { 
_notification1.setSound(anywheresoftware.b4a.keywords.Common.False);
_make_noise();
 }else {
// The notification's own sound is switched on whenever no custom sound was played. That includes a
// custom sound setting while the ringer is not in normal mode.
_notification1.setSound(anywheresoftware.b4a.keywords.Common.True);
 };
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// Tapping the notification targets main. The fixed id 1 means each new spot replaces the previous
// notification instead of adding another.
_notification1.SetInfo2New(processBA,BA.ObjectToCharSequence("New SOTAwatch Spot Received"),BA.ObjectToCharSequence(_sotawatch_new_spot_info),BA.ObjectToCharSequence("SOTAwatch-spot"),(Object)(mostCurrent._main.getObject()));
_notification1.Notify((int) (1));
// When toasts are not hidden, exactly one toast appears. A standard toast is used unless toasts
// are moved, and a moved toast is positioned only on pages below 3, because the page tests < 3 and
// > 2 cover every page value.
if (mostCurrent._main._hide_toasts==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._move_toasts==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("New SOTAwatch spot received - "+_sotawatch_new_spot_info),anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._main._hide_toasts==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._move_toasts==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._what_page<3) { 
_showrsssotatoastat((int) (0),(int) (mostCurrent._main._toast_posy),"New SOTAwatch spot received - "+_sotawatch_new_spot_info,anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._hide_toasts==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._move_toasts==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._what_page>2) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("New SOTAwatch spot received - "+_sotawatch_new_spot_info),anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._main._new_sotawatch_spot = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Receives each closing tag from the SAX parser. Inside an item, the title is parsed at once into
 * frequency, mode and band, and pubDate and description are stored. The closing item tag then runs
 * the filters on whatever values were last stored.
 */
public static String  _parser_sotawatch_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
if (_name.equals("lastBuildDate")) { 
// lastBuildDate is recorded wherever it appears, inside an item or not.
mostCurrent._main._sotawatchlastbuilddate = _text.ToString();};
// Parents lists the open ancestor elements, so this holds only for tags nested in an item.
if (_parser_sotawatch.Parents.IndexOf((Object)("item"))>-1) { 
if (_name.equals("title")) { 
_title_sotawatch = _text.ToString();
_get_spot_freq_sotawatch();
 }else if(_name.equals("link")) { 
 // links are not used
 }else if(_name.equals("pubDate")) { 
if (_name.equals("pubDate")) { 
_pubdate_sotawatch = _text.ToString();};
 }else if(_name.equals("description")) { 
if (_name.equals("description")) { 
_description_sotawatch = _text.ToString();};
 };
 };
if (_name.equals("item")) { 
// Records the pubDate current at the first item close after a timer tick cleared this field.
if (_rss_item_sotawatch.equals("")) { 
_rss_item_sotawatch = _pubdate_sotawatch;};
_check_spot_against_filters();
 };
// Once the field is set, this call happens on every end element, not just once.
if (_rss_item_sotawatch.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_checkfornewposts2();};
return "";
}
/**
 * Resets every static field to a fresh object or an empty value. The player, timer, parser and
 * client created here still need their Initialize calls in _service_create before use.
 */
public static String  _process_globals() throws Exception{
_sp = new MediaPlayerWrapper();
_notification1 = new NotificationWrapper();
_timer_sotawatch = new Timer();
_parser_sotawatch = new SaxParser();
_hc_sotawatch = new OkHttpClientWrapper();
_req_sotawatch = new OkHttpClientWrapper.OkHttpRequest();
_title_sotawatch = "";
_pubdate_sotawatch = "";
_description_sotawatch = "";
_rss_item_sotawatch = "";
_sotawatch_spot_freq = "";
_sotawatch_spot_mhz = (int) (0);
_sotawatch_spot_mode = "";
_sotawatch_spot_band = "";
_show_sotawatch_spot_mode = anywheresoftware.b4a.keywords.Common.False;
_show_sotawatch_spot_band = anywheresoftware.b4a.keywords.Common.False;
_old_pubdate_sotawatch = "";
_sotawatch_new_spot = anywheresoftware.b4a.keywords.Common.False;
_sotawatch_new_spot_info = "";
_pnp_json_result = "";
_pnp_spots_check = "";
_last_pnp_check = "";
_rss_source = "";
_sotawatch_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
_sotawatch_duplicate_spot_check_call = "";
_sotawatch_base_call_check_string = "";
return "";
}
/**
 * Reads RSS2.xml, replaces ampersands and GMT, writes it back, and parses it with the spot string
 * and base-call list emptied. It then notifies if the parse flagged a new spot and finally calls
 * main's timer10sec_tick.
 */
public static String  _process_rss() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tin = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tout = null;
String _s = "";
String _lastexception = "";
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// This first open and close happens outside the try block. A missing file therefore throws out of
// the method before anything is cleared or parsed.
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml");
_in.Close();
_tin = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tout = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tin.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml").getObject()));
_s = _tin.ReadAll();
_tin.Close();
 // bare ampersands would break the XML parser
_s = _s.replace("&amp;","and");
// "&amp;" must be replaced before "&", or it would turn into "andamp;".
_s = _s.replace("&","and");
// Every GMT in the text becomes UTC, including the suffix both loaders append to pubDate and any
// GMT inside titles or comments.
_s = _s.replace("GMT","UTC");
_tout.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml",anywheresoftware.b4a.keywords.Common.False).getObject()));
_tout.Write(_s);
_tout.Close();
// Clearing both before the parse is what makes _make_sotawatch_spot_string treat the first passing
// spot as the first of this pass and restart duplicate tracking.
mostCurrent._main._sotawatch_spot_string = "";
_sotawatch_base_call_check_string = "";
try {
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS2.xml");
// Parse drives _parser_sotawatch_endelement synchronously, so all filtering and spot-string
// building is finished when it returns.
_parser_sotawatch.Parse((java.io.InputStream)(_in.getObject()),"Parser_SOTAwatch");
_in.Close();
 } 
       catch (Exception e) {
			// A parse error is logged together with main's _ztime and not rethrown. Spots appended
			// before the error remain in the spot string.
			processBA.setLastException(e);
_in.Close();
_lastexception = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA));
anywheresoftware.b4a.keywords.Common.LogImpl("752166684","RSS_manager 150SOTAwatch "+_lastexception+" "+mostCurrent._main._ztime,0);
 };
// The notification is posted at most once per pass, and the flag is cleared so the next pass
// starts fresh.
if (_sotawatch_new_spot) { 
_notification_sub();};
_sotawatch_new_spot = anywheresoftware.b4a.keywords.Common.False;
// main's timer10sec_tick runs after every pass, whether or not the parse succeeded.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"timer10sec_tick");
return "";
}
/**
 * Sets the source to PnP, starts the polling timer at the interval chosen in main, and initialises
 * the player, the parser and the HTTP client.
 */
public static String  _service_create() throws Exception{
_rss_source = "PnP";
// Intervals in milliseconds: an empty setting and 5 minutes both give 300000, 1 minute gives
// 60000, 2 minutes gives 120000 and 10 minutes gives 600000.
if (mostCurrent._main._sotawatchinterval.equals("")) { 
_timer_sotawatch.Initialize(processBA,"timer_SOTAwatch",(long) (30*10000));};
if (mostCurrent._main._sotawatchinterval.equals("1 minute")) { 
_timer_sotawatch.Initialize(processBA,"timer_SOTAwatch",(long) (6*10000));};
if (mostCurrent._main._sotawatchinterval.equals("2 minutes")) { 
_timer_sotawatch.Initialize(processBA,"timer_SOTAwatch",(long) (12*10000));};
if (mostCurrent._main._sotawatchinterval.equals("5 minutes")) { 
_timer_sotawatch.Initialize(processBA,"timer_SOTAwatch",(long) (30*10000));};
if (mostCurrent._main._sotawatchinterval.equals("10 minutes")) { 
_timer_sotawatch.Initialize(processBA,"timer_SOTAwatch",(long) (60*10000));};
_timer_sotawatch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The event prefixes set here, sp and hc, decide which methods receive the player and client
// callbacks. For example, hc leads to _hc_responsesuccess and _hc_responseerror.
_sp.Initialize2(processBA,"sp");
_parser_sotawatch.Initialize(processBA);
_hc_sotawatch.Initialize("hc");
// With _rss_source set to PnP a few lines above, this immediate request is not sent on creation.
if (_rss_source.equals("SOTAwatch")) { 
_hc_sotawatch.Execute(processBA,_req_sotawatch,(int) (1));
 };
return "";
}
public static String  _service_destroy() throws Exception{
// Cancels the single notification id used by _notification_sub.
_notification1.Cancel((int) (1));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Shows a toast at a chosen position by creating android.widget.Toast through JavaObject and
 * calling setGravity on it. x and y are offsets from the top-centre anchor.
 */
public static String  _showrsssotatoastat(int _x,int _y,String _message,boolean _longdelay) throws Exception{
int _duration = 0;
JavaObject _context = null;
JavaObject _toastclass = null;
JavaObject _toast = null;
Object[] _gravityargs = null;
 // 1 is Toast.LENGTH_LONG, 0 is Toast.LENGTH_SHORT
_duration = _longdelay ? 1 : 0;
_context = new JavaObject();
_context.InitializeContext(processBA);
_toastclass = new JavaObject();
_toast = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _toastclass.InitializeStatic("android.widget.Toast").RunMethod("makeText", new Object[]{_context.getObject(), _message, _duration}));
_gravityargs = new Object[3];
// Anchors the toast to the top edge and centres it horizontally. With x = 0 it stays centred, and
// y moves it down from the top.
_gravityargs[0] = Bit.Or(Gravity.TOP, Gravity.CENTER_HORIZONTAL);
_gravityargs[1] = _x;
_gravityargs[2] = _y;
_toast.RunMethod("setGravity", _gravityargs);
_toast.RunMethod("show", (Object[]) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
public static String  _timer_sotawatch_tick() throws Exception{
// Nothing happens while main's _oktowrite is false. When it is true, the first-item marker is
// cleared, and a request is sent only for the SOTAwatch source. For the PnP source the tick sends
// no request.
if (mostCurrent._main._oktowrite) { 
_rss_item_sotawatch = "";
if (_rss_source.equals("SOTAwatch")) { 
_hc_sotawatch.Execute(processBA,_req_sotawatch,(int) (1));
 };
if (_rss_source.equals("PnP")) { 
 };
 };
return "";
}
}
