/*
 * Runs as an Android service that polls a spot server on a timer and turns each accepted spot into
 * a display line and a small JSON record for the main module. Service creation and every timer
 * tick send a cheap change check. The _jobdone handler compares that reply with what was last seen
 * and only then requests the full list. The full list flows through
 * _make_json_for_pnp_spots_display and _read_incoming_ontheair_nz_json, through the band, mode,
 * activation-type and duplicate filters, and into _make_ontheair_nz_spot_info, which builds the
 * entry and may raise a notification. Almost all working state is in static fields that each step
 * overwrites for the spot being handled, so the helpers only work in the order the reader calls
 * them. Markers that must outlive the process, such as the newest spot time, the request counter
 * and the block list, are kept in main's key-value store.
 */
package com.galmetra.VKportalog;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;

/**
 * Holds the Android lifecycle callbacks and the static handlers they reach. The callbacks raise
 * events by name through processBA, and service_start is found by name in processBA.htSubs, so a
 * handler only runs when its method name matches the raised event name.
 */
public class pnp_api_get_spots extends Service {
	/**
	 * Receiver that starts this service when a broadcast arrives, passing the received intent
	 * along under the extra "b4a_internal_intent".
	 */
	public static class pnp_api_get_spots_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (pnp_api_get_spots) OnReceive **");
			Intent in = new Intent(context, pnp_api_get_spots.class);
			// A null broadcast intent is not attached, so the service starts with a bare intent
			// that names only this class.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Live service instance, set in onCreate and cleared in onDestroy. Every static handler below
     * reaches main and the helper modules through it, so those handlers need a created, not yet
     * destroyed service.
     */
    static pnp_api_get_spots mostCurrent;
	/**
	 * Process-wide BA, built only by the first onCreate in a process and kept across later service
	 * restarts. It carries the event table and is handed to every HTTP job and CallSubNew call.
	 */
	public static BA processBA;
    /**
     * Helper bound to the current instance; _service_start uses it to call
     * StopAutomaticForeground.
     */
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return pnp_api_get_spots.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs main's
        // initializeProcessGlobals and loads the event table. A later restart skips straight to
        // wiring this new instance.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.pnp_api_get_spots");
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            Method m;
            // The main class is found by name at run time as "<package>.main". A missing class or
            // method, or an exception inside it, is rethrown as a RuntimeException and ends
            // creation.
            m = Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals");
            m.invoke(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        // Loads the handler methods of this class into processBA.htSubs, which handleStart later
        // searches by name.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        // These two assignments run on every creation, so the helper and processBA.service always
        // point at the newest instance, not one left from an earlier start.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.pnp_api_get_spots", processBA, _service, Common.Density);
		}
        // service_create is raised here only when the starter helper allows it. Otherwise
        // onStartCommand raises it later from the deferred runnable, so each start path raises it
        // at most once from this class.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (pnp_api_get_spots) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// onStart is routed through onStartCommand with zero flags and start id, so both entry
		// points share one start path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the helper accepts the Runnable it runs handleStart itself. When it declines,
    	// creation and start are queued together in one deferred Runnable, which keeps
    	// service_create ahead of service_start on that path.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// The deferred Runnable repeats the work onCreate skipped: it unpauses, raises
			// service_create, then handles the start, and finally removes the wait it was queued
			// under.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (pnp_api_get_spots) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means a service killed by the system is not recreated on its own; it
		// runs again only when something starts it.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (pnp_api_get_spots) Start **");
    	// The start handler is looked up by its name in processBA.htSubs. If it declares a
    	// parameter, it gets the starting intent wrapped; otherwise it is raised with no
    	// arguments. When no such method exists, nothing is raised.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        BA.LogInfo("** Service (pnp_api_get_spots) Destroy **");
    	// service_destroy is raised while processBA.service and mostCurrent are still set, so
    	// _service_destroy can still reach instance state before both are cleared below.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind to the service; it is only ever started.
		return null;
	}
public Common __c = null;
public dateutils _dateutils = null;
/**
 * Module references. _main holds the filter switches, the settings, the key-value store _kvs, the
 * reply-log staging fields and the display hooks that every handler here reads through
 * mostCurrent.
 */
public com.galmetra.VKportalog.main _main = null;
public com.galmetra.VKportalog.explain_data_file_information _explain_data_file_information = null;
public com.galmetra.VKportalog.version_updates _version_updates = null;
public com.galmetra.VKportalog.places _places = null;
public com.galmetra.VKportalog.select_sounds _select_sounds = null;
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
 * Poll timer. _service_create initialises it with the event name timer_PnP_spots, so its ticks
 * arrive at _timer_pnp_spots_tick.
 */
public static Timer _timer_pnp_spots = null;
/**
 * Body of the last full-list reply. Both _read_incoming_ontheair_nz_json and _load_result_to_rss4
 * parse it, and _make_json_for_pnp_spots_display tests it for "" and "[]" first.
 */
public static String _pnp_json_result = "";
/**
 * Text of the last change-check reply. The comparison uses main's _kvs_last_pnp_check_result, not
 * this field.
 */
public static String _pnp_spots_check = "";
public static String _last_pnp_check = "";
/**
 * Number of block-list attempts made on a day that has no stored list yet. It is reset to 0 when
 * the day is given up.
 */
public static int _pnp_block_check_counter = 0;
/**
 * Copy of the request counter kept in the store under kvs_PnP_Internet_transaction_ID. It is
 * raised by one before each request and used in the job name.
 */
public static int _pnp_internet_transaction_id = 0;
/**
 * Spot age plus a small clock-derived fraction. It is recomputed each time the full list is
 * requested.
 */
public static double _new_spot_age_extra = 0;
public static double _new_spot_age = 0;
public static String _pnp_get_spots_zulu_date_time = "";
/**
 * Ticks of the current UTC date and minute, parsed from main's _zdate and _ztime. The lookback
 * request subtracts the newest stored spot from this value.
 */
public static long _pnp_get_spots_zulu_ticks = 0L;
public static String _pnp_spots_check_anti_cache_return = "";
/**
 * Minutes between now and the newest stored spot, plus one. It is set by the lookback request and
 * reused in the file name that its reply logs.
 */
public static int _pnp_check_back_minutes = 0;
public static String _ontheair_nz_json_result_string = "";
public static String _parksnpeaks_spot_freq = "";
public static String _ontheair_nz_spot_freq = "";
/**
 * Whole MHz taken from the leading digits of _ontheair_nz_spot_freq; it selects the band label.
 */
public static int _ontheair_nz_spot_mhz = 0;
public static String _ontheair_nz_spot_mode = "";
public static String _ontheair_nz_spot_band = "";
/**
 * Per-spot results of the band and mode filters. A spot is only displayed when both are true and
 * at least one activation type was accepted.
 */
public static boolean _show_ontheair_nz_spot_band = false;
public static boolean _show_ontheair_nz_spot_mode = false;
/**
 * Number of activation types accepted for the current spot, starting at 0. Slots 1 to 4 hold the
 * first four accepted types, in the order the activation scan tests them.
 */
public static int _show_ontheair_nz_spot_activation_qty = 0;
/**
 * Comma-joined labels of the accepted types, with the trailing comma removed at the end of the
 * scan, e.g. "SOTA,WWFF".
 */
public static String _show_ontheair_nz_spot_activation_types = "";
/**
 * Raw reference fields of the current spot, copied from the JSON by the reader. A field absent
 * from the JSON arrives here as the text "null".
 */
public static String _ontheair_nz_spot_wwffid = "";
public static String _ontheair_nz_spot_potaid = "";
public static String _ontheair_nz_spot_parkid = "";
public static String _ontheair_nz_spot_sotaid = "";
public static String _ontheair_nz_spot_wwff_id = "";
public static String _ontheair_nz_spot_krmnpaid = "";
public static String _ontheair_nz_spot_sanpcpaid = "";
public static String _ontheair_nz_spot_siotaid = "";
public static String _ontheair_nz_spot_llotaid = "";
public static String _ontheair_nz_spot_illwid = "";
public static String _ontheair_nz_spot_zlotaid = "";
public static String _ontheair_nz_spot_actlocation = "";
public static String _ontheair_nz_spot_altlocation = "";
public static String _ontheair_nz_spot_actclass = "";
/**
 * HEMA id found inside square brackets in the location. It is only set when the HEMA filter
 * accepts it.
 */
public static String _ontheair_nz_spot_guessed_hemaid = "";
/**
 * Short display name of the reference, cut to about 30 characters by the reader.
 */
public static String _ontheair_nz_spot_ref_name = "";
/**
 * Flags telling which activation types matched the current spot. They are set by the activation
 * scan.
 */
public static boolean _ontheair_nz_spot_is_sota = false;
public static boolean _ontheair_nz_spot_is_wwff_vk_zl = false;
public static boolean _ontheair_nz_spot_is_wwff = false;
public static boolean _ontheair_nz_spot_is_krmnpa = false;
public static boolean _ontheair_nz_spot_is_sanpcpa = false;
public static boolean _ontheair_nz_spot_is_hema = false;
public static boolean _ontheair_nz_spot_is_siota = false;
public static boolean _ontheair_nz_spot_is_illw = false;
public static boolean _ontheair_nz_spot_is_llota = false;
public static boolean _ontheair_nz_spot_is_zlota = false;
public static boolean _ontheair_nz_spot_is_unknown = false;
/**
 * Slot 1 is the only slot with a reference name. Slots 2 to 4 carry only a label and a reference.
 */
public static String _ontheair_nz_spot_activation_1 = "";
public static String _ontheair_nz_spot_reference_1 = "";
public static String _ontheair_nz_spot_reference_name_1 = "";
public static String _ontheair_nz_spot_activation_2 = "";
public static String _ontheair_nz_spot_reference_2 = "";
public static String _ontheair_nz_spot_activation_3 = "";
public static String _ontheair_nz_spot_reference_3 = "";
public static String _ontheair_nz_spot_activation_4 = "";
public static String _ontheair_nz_spot_reference_4 = "";
/**
 * Overwritten by each activation test that matches, so after the scan it reflects the filter of
 * the last type that matched.
 */
public static boolean _show_this_spot = false;
/**
 * Finished one-line description of the current spot, passed to main for display.
 */
public static String _ontheair_nz_spot_description = "";
public static String _ontheair_nz_spot_description_1 = "";
public static String _ontheair_nz_spot_description_2 = "";
public static String _ontheair_nz_spot_description_3 = "";
public static String _ontheair_nz_spot_description_41 = "";
/**
 * Pretty-printed JSON record of the current spot, or a time-error note if the age could not be
 * worked out.
 */
public static String _ontheair_nz_spot_data = "";
public static String _ontheair_nz_spot_data_1 = "";
public static String _ontheair_nz_spot_data_2 = "";
public static String _ontheair_nz_spot_data_3 = "";
public static String _ontheair_nz_spot_data_4 = "";
/**
 * Comment text for display, with references in a leading bracket block removed and the length kept
 * to 48 characters.
 */
public static String _tidy_actcomments = "";
/**
 * True when the current spot's base call was already met earlier in the same list.
 */
public static boolean _ontheair_nz_duplicate_spot = false;
public static String _ontheair_nz_spot_check_call = "";
/**
 * Call sign fed to the duplicate check. It is reduced to a base call there.
 */
public static String _ontheair_nz_duplicate_spot_check_call = "";
/**
 * Space-terminated list of the base calls seen so far in the current list. The reader clears it at
 * the start of each list.
 */
public static String _ontheair_nz_base_call_check_string = "";
/**
 * Fields of the spot being processed. The reader, the description builder and the notification all
 * share them, and each pass of the reader's loop overwrites them.
 */
public static String _actcallsign = "";
public static String _actfreq = "";
public static String _actmode = "";
public static String _actspoter = "";
public static String _acttime = "";
/**
 * Display text for the spot time, followed by a line saying how many minutes ago the spot was
 * sent.
 */
public static String _acttime_display = "";
/**
 * Player for the chosen alert sound. It is created in _process_globals and initialised in
 * _service_create.
 */
public static MediaPlayerWrapper _sp4 = null;
/**
 * The single spot notification. It is always posted with id 2.
 */
public static NotificationWrapper _notification3 = null;
/**
 * Reduces _ontheair_nz_duplicate_spot_check_call to a base call and sets
 * _ontheair_nz_duplicate_spot when that base call is already in the seen list; otherwise it adds
 * the base call to the list. Any exception is logged and shown as a toast, and the flag stays
 * false.
 */
public static String  _check_for_incoming_duplicate_ontheair_nz_spot() throws Exception{
try {
String _call_part_a = "";
int _length = 0;
int _first_slash_pos = 0;
int _last_slash_pos = 0;
_call_part_a = "";
_ontheair_nz_duplicate_spot = anywheresoftware.b4a.keywords.Common.False;
// slashed zero becomes a plain zero
_ontheair_nz_duplicate_spot_check_call = _ontheair_nz_duplicate_spot_check_call.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (216))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (48))));
// The slash positions decide the form of the call: no slash, one slash with a short or long tail,
// or two or more slashes.
_length = _ontheair_nz_duplicate_spot_check_call.length();
_first_slash_pos = _ontheair_nz_duplicate_spot_check_call.indexOf("/");
_last_slash_pos = _ontheair_nz_duplicate_spot_check_call.lastIndexOf("/");
// work out the base call from prefix/suffix forms
if (_first_slash_pos==-1) { 
_call_part_a = _ontheair_nz_duplicate_spot_check_call;};
// One slash with at most three characters after it: the part before the slash is the base call, so
// "Q1AB/P" gives "Q1AB".
if (_first_slash_pos!=-1 && _first_slash_pos==_last_slash_pos && (_length-(_last_slash_pos+1))<4) { 
_call_part_a = _ontheair_nz_duplicate_spot_check_call.substring((int) (0),_first_slash_pos);};
// One slash with four or more characters after it: the tail is the base call, so "QQ/Q1ABC"
// (length 8, five characters after the slash) gives "Q1ABC".
if (_first_slash_pos!=-1 && _first_slash_pos==_last_slash_pos && (_length-(_last_slash_pos+1))>3) { 
_call_part_a = _ontheair_nz_duplicate_spot_check_call.substring((_first_slash_pos+1),_length);};
// Two or more slashes: the base call is the text between the first and last slash, so "QQ/Q1AB/P"
// gives "Q1AB".
if (_first_slash_pos<_last_slash_pos) { 
_call_part_a = _ontheair_nz_duplicate_spot_check_call.substring((_first_slash_pos+1),_last_slash_pos);};
// An empty base call is neither tested nor recorded. For example, "/P" has one slash at index 0
// and a one-character tail, which gives "".
if ((_call_part_a).equals("") == false) { 
// The seen list is space-joined and tested for the whole base call, so "Q1AB" is not seen in
// "Q1ABC ".
if ((" "+_ontheair_nz_base_call_check_string).contains(" "+_call_part_a+" ")) { 
_ontheair_nz_duplicate_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
// The trailing space keeps the list in the space-separated form that the contains test above
// relies on.
_ontheair_nz_base_call_check_string = _ontheair_nz_base_call_check_string+_call_part_a+" ";
 };
if (_ontheair_nz_duplicate_spot==anywheresoftware.b4a.keywords.Common.True) { 
 };
 };
 } 
       catch (Exception e) {
			// The error is both logged and shown as a toast, and the method returns "" as on the
			// normal path.
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("637617698","PnP_API_get_spots 1995" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("PnP spot duplicate call issue - "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Decides which activation types the current spot belongs to by testing the reference fields in a
 * fixed order. A type only counts when main's filter switch for it is on. Each accepted type
 * raises _show_ontheair_nz_spot_activation_qty and fills the next free slot, and only the first
 * slot gets a reference name. Results are left in the shared fields for
 * _make_ontheair_nz_spot_info.
 */
public static String  _find_ontheair_nz_spot_activation_type() throws Exception{
String _enclosed_text = "";
int _start_pos = 0;
int _end_pos = 0;
_enclosed_text = "";
// The flags, slots and counters are cleared first because they are static and still hold the
// previous spot's values.
_ontheair_nz_spot_is_wwff_vk_zl = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_is_wwff = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_is_krmnpa = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_is_sanpcpa = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_is_hema = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_is_siota = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_is_illw = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_is_llota = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_is_zlota = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_is_unknown = anywheresoftware.b4a.keywords.Common.False;
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
_ontheair_nz_spot_activation_1 = "";
_ontheair_nz_spot_reference_1 = "";
_ontheair_nz_spot_activation_2 = "";
_ontheair_nz_spot_reference_2 = "";
_ontheair_nz_spot_activation_3 = "";
_ontheair_nz_spot_reference_3 = "";
_ontheair_nz_spot_activation_4 = "";
_ontheair_nz_spot_reference_4 = "";
_show_ontheair_nz_spot_activation_qty = (int) (0);
_show_ontheair_nz_spot_activation_types = "";
// A reference such as "AB1/CD-001" (longer than 7 characters, with "/" and "-") passes. SOTA is
// tested first, so when accepted it always takes slot 1.
if (_ontheair_nz_spot_sotaid.length()>7 && _ontheair_nz_spot_sotaid.contains("/") && _ontheair_nz_spot_sotaid.contains("-")) {
if (mostCurrent._main._parksnpeaks_filter_sota /*boolean*/ ) {
_ontheair_nz_spot_is_sota = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"SOTA,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "SOTA";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_sotaid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
// The filter rejected this type, so the spot is marked hidden; a later type that is accepted can
// still set the flag back to true.
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// a HEMA reference may be given in square brackets in the location
_start_pos = _ontheair_nz_spot_actlocation.indexOf("[");
// _end_pos starts at 0, so a missing "[" (index -1) or a "[" at index 0 leaves _enclosed_text
// empty and the HEMA test fails.
_end_pos = (int) (0);
if (_start_pos>0) { 
_end_pos = _ontheair_nz_spot_actlocation.indexOf("]",_start_pos);};
if (_end_pos>0) { 
_enclosed_text = _ontheair_nz_spot_actlocation.substring((int) (_start_pos+1),_end_pos).toUpperCase();};
// Shape test by position. For "AB3/HCD-001" (11 characters), "/H" is at 3, which is 11-8, and "-"
// is at 7, which is 11-4, so it passes.
if (_enclosed_text.contains("/H") && _enclosed_text.indexOf("/H")==_enclosed_text.length()-8 && _enclosed_text.indexOf("-")==_enclosed_text.length()-4) {
if (mostCurrent._main._parksnpeaks_filter_hema /*boolean*/ ) {
// The guessed id is upper-cased, so its case matches the location text that was upper-cased above.
_ontheair_nz_spot_guessed_hemaid = _enclosed_text.toUpperCase();
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"HEMA,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "HEMA";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_guessed_hemaid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "HEMA";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_guessed_hemaid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// No HEMA-shaped text: the guess is cleared so a HEMA id from an earlier spot is not carried over.
_ontheair_nz_spot_guessed_hemaid = "";
 };
// SIOTA shape: exactly seven characters with "-" at index 2, e.g. "AB-C123".
if (_ontheair_nz_spot_siotaid.length()==7 && _ontheair_nz_spot_siotaid.indexOf("-")==2) { 
if (mostCurrent._main._parksnpeaks_filter_siota /*boolean*/ ) {
_ontheair_nz_spot_is_siota = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"SIOTA,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "SIOTA";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_siotaid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "SIOTA";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_siotaid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "SIOTA";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_siotaid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "SIOTA";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_siotaid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// LLOTA shape: more than eight characters, starting with "LL", with "-" at index 4.
if (_ontheair_nz_spot_llotaid.length()>8 && _ontheair_nz_spot_llotaid.startsWith("LL") && _ontheair_nz_spot_llotaid.indexOf("-")==4) {
if (mostCurrent._main._parksnpeaks_filter_llota /*boolean*/ ) {
_ontheair_nz_spot_is_llota = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"LLOTA,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "LLOTA";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_llotaid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "LLOTA";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_llotaid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "LLOTA";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_llotaid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "LLOTA";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_llotaid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// ILLW shape: six characters starting with "AU". Only this branch adds the emoji prefix, and only
// in slot 1; _make_ontheair_nz_spot_info strips it again before the JSON record is built.
if (_ontheair_nz_spot_illwid.length()==6 && _ontheair_nz_spot_illwid.startsWith("AU")) {
if (mostCurrent._main._parksnpeaks_filter_illw /*boolean*/ ) {
_ontheair_nz_spot_is_illw = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"ILLW,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "ILLW";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
// two emoji (surrogate pairs) in front of the reference
_ontheair_nz_spot_reference_1 = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83d)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdca1)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83c)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdfe0)))+_ontheair_nz_spot_illwid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "ILLW";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_illwid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "ILLW";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_illwid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "ILLW";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_illwid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Same ILLW test for ids starting with "NZ", but without the prefix. A six-character id starts
// with only one of the two, so at most one of these branches runs.
if (_ontheair_nz_spot_illwid.length()==6 && _ontheair_nz_spot_illwid.startsWith("NZ")) {
if (mostCurrent._main._parksnpeaks_filter_illw /*boolean*/ ) {
_ontheair_nz_spot_is_illw = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"ILLW,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "ILLW";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_illwid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "ILLW";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_illwid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "ILLW";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_illwid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "ILLW";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_illwid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// ZLOTA shape: more than seven characters, starting with "ZL", with "/" at index 3.
if (_ontheair_nz_spot_zlotaid.length()>7 && _ontheair_nz_spot_zlotaid.startsWith("ZL") && _ontheair_nz_spot_zlotaid.indexOf("/")==3) {
if (mostCurrent._main._parksnpeaks_filter_zlota /*boolean*/ ) {
_ontheair_nz_spot_is_zlota = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"ZLOTA,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "ZLOTA";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_zlotaid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "ZLOTA";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_zlotaid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "ZLOTA";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_zlotaid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "ZLOTA";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_zlotaid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Any id longer than seven characters that holds "FF" and "-" passes here, including ids starting
// with "VKFF-" or "ZLFF-". So the two VK/ZL tests below, which need _ontheair_nz_spot_is_wwff to
// be false, only act when this general WWFF filter is off.
if (_ontheair_nz_spot_wwffid.length()>7 && _ontheair_nz_spot_wwffid.contains("FF") && _ontheair_nz_spot_wwffid.contains("-")) {
if (mostCurrent._main._parksnpeaks_filter_wwff /*boolean*/ ) {
_ontheair_nz_spot_is_wwff = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"WWFF,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "WWFF";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_wwffid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "WWFF";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_wwffid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "WWFF";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_wwffid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "WWFF";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_wwffid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Reached for a "VKFF-" id only when the general WWFF filter rejected it; the VK/ZL switch then
// decides. The slot label is "WWFF", while the type list records "WWFF_VK_ZL".
if (_ontheair_nz_spot_wwffid.length()>8 && _ontheair_nz_spot_wwffid.startsWith("VKFF-") && _ontheair_nz_spot_is_wwff==anywheresoftware.b4a.keywords.Common.False) {
if (mostCurrent._main._parksnpeaks_filter_wwff_vk_zl /*boolean*/ ) {
_ontheair_nz_spot_is_wwff_vk_zl = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"WWFF_VK_ZL,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "WWFF";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_wwffid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "WWFF";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_wwffid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "WWFF";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_wwffid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "WWFF";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_wwffid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Same VK/ZL handling for "ZLFF-" ids. A string cannot start with both prefixes, so at most one of
// the two branches runs.
if (_ontheair_nz_spot_wwffid.length()>8 && _ontheair_nz_spot_wwffid.startsWith("ZLFF-") && _ontheair_nz_spot_is_wwff==anywheresoftware.b4a.keywords.Common.False) {
if (mostCurrent._main._parksnpeaks_filter_wwff_vk_zl /*boolean*/ ) {
_ontheair_nz_spot_is_wwff_vk_zl = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"WWFF_VK_ZL,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "WWFF";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_wwffid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "WWFF";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_wwffid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "WWFF";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_wwffid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "WWFF";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_wwffid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// KRMNPA shape: exactly seven characters containing "3NP-".
if (_ontheair_nz_spot_krmnpaid.length()==7 && _ontheair_nz_spot_krmnpaid.contains("3NP-")) {
if (mostCurrent._main._parksnpeaks_filter_krmnpa /*boolean*/ ) {
_ontheair_nz_spot_is_krmnpa = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"KRMNPA,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "KRMNPA";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_krmnpaid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "KRMNPA";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_krmnpaid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "KRMNPA";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_krmnpaid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "KRMNPA";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_krmnpaid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// SANPCPA shape: seven characters containing "5CP-". The next block takes "5NP-". Both use the
// same switch, and a seven-character id cannot hold both, so at most one block runs.
if (_ontheair_nz_spot_sanpcpaid.length()==7 && _ontheair_nz_spot_sanpcpaid.contains("5CP-")) {
if (mostCurrent._main._parksnpeaks_filter_sanpcpa /*boolean*/ ) {
_ontheair_nz_spot_is_sanpcpa = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"SANPCPA,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "SANPCPA";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_sanpcpaid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "SANPCPA";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_sanpcpaid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "SANPCPA";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_sanpcpaid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "SANPCPA";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_sanpcpaid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// "5NP-" ids are filed under the same SANPCPA label and switch as "5CP-" ids.
if (_ontheair_nz_spot_sanpcpaid.length()==7 && _ontheair_nz_spot_sanpcpaid.contains("5NP-")) {
if (mostCurrent._main._parksnpeaks_filter_sanpcpa /*boolean*/ ) {
_ontheair_nz_spot_is_sanpcpa = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"SANPCPA,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "SANPCPA";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_sanpcpaid;
 };
if (_show_ontheair_nz_spot_activation_qty==2) { 
_ontheair_nz_spot_activation_2 = "SANPCPA";
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_sanpcpaid;
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
_ontheair_nz_spot_activation_3 = "SANPCPA";
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_sanpcpaid;
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
_ontheair_nz_spot_activation_4 = "SANPCPA";
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_sanpcpaid;
 };
_show_this_spot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_this_spot = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Fallback used only when no type was accepted, the class is "UNKNOWN" and no test set
// _show_this_spot. It fills slot 1 with a label and name but no reference, which the description
// step later shows as "UNKNOWN".
if (_show_ontheair_nz_spot_activation_qty==0 && (_ontheair_nz_spot_actclass).equals("UNKNOWN") && _show_this_spot==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._parksnpeaks_filter_unknown /*boolean*/ ) {
_ontheair_nz_spot_is_unknown = anywheresoftware.b4a.keywords.Common.True;
_show_ontheair_nz_spot_activation_qty = (int) (_show_ontheair_nz_spot_activation_qty+1);
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types+"UNKNOWN,";
if (_show_ontheair_nz_spot_activation_qty==1) { 
_ontheair_nz_spot_activation_1 = "UNKNOWN";
_ontheair_nz_spot_reference_name_1 = _ontheair_nz_spot_ref_name;
 };
 };
 };
// Drops the final comma: "SOTA,WWFF," becomes "SOTA,WWFF". An empty list stays empty.
if (_show_ontheair_nz_spot_activation_types.endsWith(",")) { 
_show_ontheair_nz_spot_activation_types = _show_ontheair_nz_spot_activation_types.substring((int) (0),_show_ontheair_nz_spot_activation_types.length()-1);
 };
return "";
}
/**
 * Maps the leading whole-MHz digits of _ontheair_nz_spot_freq to a band label and sets
 * _show_ontheair_nz_spot_band from main's switch for that label.
 */
public static String  _find_ontheair_nz_spot_band() throws Exception{
int _da_length = 0;
int _loop = 0;
String _de_char = "";
_da_length = (int) (_ontheair_nz_spot_freq.length()-1);
// count the leading digits (the MHz part)
{
// The loop limit is fixed at length-1 when the loop starts; reassigning _da_length inside does not
// change it. The loop stops at the first non-digit, so _loop ends as the count of leading digits:
// "14.285" gives 2, "7.090" gives 1, and "144" runs off the end with 3.
final int step2 = 1;
final int limit2 = _da_length;
_loop = (int) (0) ;
for (;(step2 > 0 && _loop <= limit2) || (step2 < 0 && _loop >= limit2) ;_loop = ((int)(0 + _loop + step2))  ) {
_de_char = _ontheair_nz_spot_freq.substring(_loop,(int) (_loop+1));
if ((_de_char).equals("0") || (_de_char).equals("1") || (_de_char).equals("2") || (_de_char).equals("3") || (_de_char).equals("4") || (_de_char).equals("5") || (_de_char).equals("6") || (_de_char).equals("7") || (_de_char).equals("8") || (_de_char).equals("9")) { 
_da_length = _ontheair_nz_spot_freq.length();
 }else {
break;
 };
 }
};
// A frequency with no leading digit (empty, "null", or ".5") leaves _loop at 0. Neither the band
// nor _show_ontheair_nz_spot_band is then touched, so both keep the values they had for the
// previous spot.
if (_loop>0) { 
// Only the whole-MHz part counts: "14.285" gives 14 and "20m", "3.6" gives 3 and "80m".
_ontheair_nz_spot_mhz = (int) (Double.parseDouble(_ontheair_nz_spot_freq.substring((int) (0),_loop)));
if (_ontheair_nz_spot_mhz==0) { 
_ontheair_nz_spot_band = "below 160m";};
if (_ontheair_nz_spot_mhz==1) { 
_ontheair_nz_spot_band = "160m";};
if (_ontheair_nz_spot_mhz==3 || _ontheair_nz_spot_mhz==4) { 
_ontheair_nz_spot_band = "80m";};
if (_ontheair_nz_spot_mhz==5) { 
_ontheair_nz_spot_band = "60m";};
if (_ontheair_nz_spot_mhz==7) { 
_ontheair_nz_spot_band = "40m";};
if (_ontheair_nz_spot_mhz==10) { 
_ontheair_nz_spot_band = "30m";};
if (_ontheair_nz_spot_mhz==14) { 
_ontheair_nz_spot_band = "20m";};
if (_ontheair_nz_spot_mhz==18) { 
_ontheair_nz_spot_band = "17m";};
if (_ontheair_nz_spot_mhz==21) { 
_ontheair_nz_spot_band = "15m";};
if (_ontheair_nz_spot_mhz==24) { 
_ontheair_nz_spot_band = "12m";};
if (_ontheair_nz_spot_mhz==28 || _ontheair_nz_spot_mhz==29) { 
_ontheair_nz_spot_band = "10m";};
if (_ontheair_nz_spot_mhz>=40 && _ontheair_nz_spot_mhz<=45) { 
_ontheair_nz_spot_band = "8m";};
if (_ontheair_nz_spot_mhz>=50 && _ontheair_nz_spot_mhz<=54) { 
_ontheair_nz_spot_band = "6m";};
// _ontheair_nz_spot_mhz is an int, so this range catches 55 to 69, while 54 stays in "6m". A MHz
// value that is in no listed range, such as 100, leaves the label from the previous spot in place.
if (_ontheair_nz_spot_mhz>=54.000001 && _ontheair_nz_spot_mhz<=69.9) { 
_ontheair_nz_spot_band = "5m";};
if (_ontheair_nz_spot_mhz>=70 && _ontheair_nz_spot_mhz<=71) { 
_ontheair_nz_spot_band = "4m";};
if (_ontheair_nz_spot_mhz>=144 && _ontheair_nz_spot_mhz<=148) { 
_ontheair_nz_spot_band = "2m";};
if (_ontheair_nz_spot_mhz>=222 && _ontheair_nz_spot_mhz<=225) { 
_ontheair_nz_spot_band = "1.25m";};
if (_ontheair_nz_spot_mhz>=420 && _ontheair_nz_spot_mhz<=450) { 
_ontheair_nz_spot_band = "70cm";};
if (_ontheair_nz_spot_mhz>=902 && _ontheair_nz_spot_mhz<=928) { 
_ontheair_nz_spot_band = "33cm";};
if (_ontheair_nz_spot_mhz>=1240 && _ontheair_nz_spot_mhz<=1300) { 
_ontheair_nz_spot_band = "23cm";};
if (_ontheair_nz_spot_mhz>=2300) { 
_ontheair_nz_spot_band = "above 23cm";};
// Reset before the switch tests. Each label must match its string exactly, and "1.25m" is paired
// with the _parksnpeaks_filter_125cm switch.
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.False;
if (_ontheair_nz_spot_band.equals("below 160m") && mostCurrent._main._parksnpeaks_filter_below160m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("160m") && mostCurrent._main._parksnpeaks_filter_160m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("80m") && mostCurrent._main._parksnpeaks_filter_80m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("60m") && mostCurrent._main._parksnpeaks_filter_60m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("40m") && mostCurrent._main._parksnpeaks_filter_40m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("30m") && mostCurrent._main._parksnpeaks_filter_30m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("20m") && mostCurrent._main._parksnpeaks_filter_20m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("17m") && mostCurrent._main._parksnpeaks_filter_17m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("15m") && mostCurrent._main._parksnpeaks_filter_15m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("12m") && mostCurrent._main._parksnpeaks_filter_12m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("10m") && mostCurrent._main._parksnpeaks_filter_10m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("8m") && mostCurrent._main._parksnpeaks_filter_8m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("6m") && mostCurrent._main._parksnpeaks_filter_6m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("5m") && mostCurrent._main._parksnpeaks_filter_5m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("4m") && mostCurrent._main._parksnpeaks_filter_4m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("2m") && mostCurrent._main._parksnpeaks_filter_2m /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("1.25m") && mostCurrent._main._parksnpeaks_filter_125cm /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("70cm") && mostCurrent._main._parksnpeaks_filter_70cm /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("33cm") && mostCurrent._main._parksnpeaks_filter_33cm /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("23cm") && mostCurrent._main._parksnpeaks_filter_23cm /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_band.equals("above 23cm") && mostCurrent._main._parksnpeaks_filter_above23cm /*boolean*/ ) { 
_show_ontheair_nz_spot_band = anywheresoftware.b4a.keywords.Common.True;};
 };
return "";
}
/**
 * Sets _show_ontheair_nz_spot_mode from main's switch for the mode. The reader upper-cases and
 * trims the mode before this runs, so "ssb " matches "SSB".
 */
public static String  _find_ontheair_nz_spot_mode() throws Exception{
_show_ontheair_nz_spot_mode = anywheresoftware.b4a.keywords.Common.False;
if (_ontheair_nz_spot_mode.equals("AM") && mostCurrent._main._parksnpeaks_filter_am /*boolean*/ ) { 
_show_ontheair_nz_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_mode.equals("CW") && mostCurrent._main._parksnpeaks_filter_cw /*boolean*/ ) { 
_show_ontheair_nz_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_mode.equals("DATA") && mostCurrent._main._parksnpeaks_filter_data /*boolean*/ ) { 
_show_ontheair_nz_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_mode.equals("FM") && mostCurrent._main._parksnpeaks_filter_fm /*boolean*/ ) { 
_show_ontheair_nz_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_mode.equals("PSK") && mostCurrent._main._parksnpeaks_filter_psk /*boolean*/ ) { 
_show_ontheair_nz_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_mode.equals("RTTY") && mostCurrent._main._parksnpeaks_filter_rtty /*boolean*/ ) { 
_show_ontheair_nz_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
if (_ontheair_nz_spot_mode.equals("SSB") && mostCurrent._main._parksnpeaks_filter_ssb /*boolean*/ ) { 
_show_ontheair_nz_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
// Any non-empty mode outside the seven named ones, such as "FT8", falls under the "other" switch.
// An empty mode matches no test and is never shown.
if ((_ontheair_nz_spot_mode).equals("") == false && (_ontheair_nz_spot_mode).equals("AM") == false && (_ontheair_nz_spot_mode).equals("CW") == false && (_ontheair_nz_spot_mode).equals("DATA") == false && (_ontheair_nz_spot_mode).equals("FM") == false && (_ontheair_nz_spot_mode).equals("PSK") == false && (_ontheair_nz_spot_mode).equals("RTTY") == false && (_ontheair_nz_spot_mode).equals("SSB") == false && mostCurrent._main._parksnpeaks_filter_other /*boolean*/ ) { 
_show_ontheair_nz_spot_mode = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
/**
 * Sends a lookback request for spots from the last few minutes, or asks for the full list when the
 * newest stored spot is older than the configured spot age. Nothing is sent when the stored
 * block-list text contains this logger version.
 */
public static String  _get_pnp_check_spots_april_2026() throws Exception{
com.galmetra.VKportalog.httpjob _jpnp = null;
String _requested_url = "";
anywheresoftware.b4a.keywords.Common.LogImpl("637158913","start of get_PnP_check_spots_april_2026",0);
// small fraction added to the URL number so the request is not served from a cache
double _anti_cache_fraction = anywheresoftware.b4a.keywords.Common.DateTime.getNow()/1E13;
// Cleared first, so a blocked run leaves 0 in the value that the reply path later puts into its
// logged file name.
_pnp_check_back_minutes = (int) (0);
// The block-list refresh is a resumable sub that returns at its first wait. So the test below
// reads the list stored by an earlier fetch, not the one that may have just been started.
_go_look_for_version_pnp();
if (mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("block_PnP").contains(mostCurrent._main._logger_version /*String*/ )==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmm");
// _ztime is cut as "HH:mm:ss" into HHmm and joined to _zdate, matching the yyyyMMddHHmm pattern
// set on the line above.
_pnp_get_spots_zulu_date_time = mostCurrent._main._zdate /*String*/ +mostCurrent._main._ztime /*String*/ .substring((int) (0),(int) (2))+mostCurrent._main._ztime /*String*/ .substring((int) (3),(int) (5));
_pnp_get_spots_zulu_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_pnp_get_spots_zulu_date_time);
// Minutes since the newest stored spot, plus one. With that spot 12.4 minutes before now, Round
// gives 12 and the result is 13. The stored ticks are parsed as a double, so a non-numeric stored
// value throws NumberFormatException here.
_pnp_check_back_minutes = (int) (1+anywheresoftware.b4a.keywords.Common.Round((_pnp_get_spots_zulu_ticks-Double.parseDouble(mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("kvs_most_recent_received_PnP_spot_ticks")))/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute));
// With _pnp_spot_age at 30, a count of 13 is not above 29, so the short lookback is sent; a count
// of 35 would fetch the full list instead.
if (_pnp_check_back_minutes>(mostCurrent._main._pnp_spot_age /*int*/ -1)) { 
_get_pnp_json_spots();
 }else {
_jpnp = new com.galmetra.VKportalog.httpjob();
anywheresoftware.b4a.keywords.Common.LogImpl("637158940","get_PnP_check_spots_april_2026 1006 Main.ParksnPeaks_base_URL = #"+mostCurrent._main._parksnpeaks_base_url /*String*/ +"#",0);
// The URL ends in the minute count plus the clock fraction, so its decimal part changes from one
// request to the next even when the minute count is the same.
_requested_url = mostCurrent._main._parksnpeaks_base_url /*String*/ +"/ALL/"+BA.NumberToString(_anti_cache_fraction+_pnp_check_back_minutes);
// The counter is read from the store, raised by one and written back before use, so request names
// stay distinct across restarts. A non-numeric stored value makes parseDouble throw.
_pnp_internet_transaction_id = (int) (1+(double)(Double.parseDouble(mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("kvs_PnP_Internet_transaction_ID"))));
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("kvs_PnP_Internet_transaction_ID",(Object)(_pnp_internet_transaction_id));
// The job name is a fixed prefix, a space and the counter. _jobdone routes on that prefix with
// contains, and getObject() makes this service the module that receives jobdone.
_jpnp._initialize(processBA,"get_PnP_check_spots_april_2026 "+BA.NumberToString(_pnp_internet_transaction_id),getObject());
_jpnp._download(_requested_url);
// Request details are placed in main's fields first, because the request-log writer called next
// takes them from there.
mostCurrent._main._request_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub /*String*/ = "get_PnP_check_spots_april_2026";
mostCurrent._main._request_content /*String*/ = _requested_url;
mostCurrent._make_log_of_internet_requests._write_request_log_pnp /*String*/ (processBA);
mostCurrent._main._internet_report_string /*String*/ = mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("internet_report");
// Appends one comma-separated line of time, ticks, source, verb and direction to the
// internet_report text in the store; the reply path adds the matching "in" line.
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string /*String*/ +anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,out"+"\n"));
 };
 };
return "";
}
/**
 * Asks the server's check endpoint whether the spot list changed. _jobdone compares the reply with
 * the last one kept in main and requests the full list only when they differ. Service creation and
 * every enabled timer tick come here.
 */
public static String  _get_pnp_check_spots_pre_april_2026() throws Exception{
com.galmetra.VKportalog.httpjob _jpnp = null;
String _requested_url = "";
// As in the lookback request, the block list read here comes from an earlier fetch. When it
// contains this logger version, nothing is sent and the stored list is only logged.
_go_look_for_version_pnp();
if (mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("block_PnP").contains(mostCurrent._main._logger_version /*String*/ )) { 
anywheresoftware.b4a.keywords.Common.LogImpl("636700166","get_PnP_check_spots_pre_april_2026 line 216 Main.kvs.GetSimple block_PnP = "+mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("block_PnP"),0);
 }else {
_jpnp = new com.galmetra.VKportalog.httpjob();
_pnp_internet_transaction_id = (int) (1+(double)(Double.parseDouble(mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("kvs_PnP_Internet_transaction_ID"))));
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("kvs_PnP_Internet_transaction_ID",(Object)(_pnp_internet_transaction_id));
// Here the counter follows the prefix with no space, unlike the other job names; _jobdone matches
// with contains, so both forms are routed.
_jpnp._initialize(processBA,"getPnP_check_JSON_spots"+BA.NumberToString(_pnp_internet_transaction_id),getObject());
// The check endpoint returns a short reply whose text, compared as a whole, tells whether the list
// changed.
_requested_url = mostCurrent._main._parksnpeaks_base_url /*String*/ +"/CHECK/SPOTS";
_jpnp._download(_requested_url);
mostCurrent._main._request_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub /*String*/ = "get_PnP_check_spots_pre_april_2026";
mostCurrent._main._request_content /*String*/ = _requested_url;
mostCurrent._make_log_of_internet_requests._write_request_log_pnp /*String*/ (processBA);
mostCurrent._main._internet_report_string /*String*/ = mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("internet_report");
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string /*String*/ +anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,out"+"\n"));
 };
return "";
}
/**
 * Requests the full spot list. The reply comes back to _jobdone under the get_PnP_JSON_spots
 * prefix and fills _pnp_json_result, which both the display and the RSS writer read.
 */
public static String  _get_pnp_json_spots() throws Exception{
com.galmetra.VKportalog.httpjob _jpnp = null;
String _requested_url = "";
_jpnp = new com.galmetra.VKportalog.httpjob();
_pnp_internet_transaction_id = (int) (1+(double)(Double.parseDouble(mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("kvs_PnP_Internet_transaction_ID"))));
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("kvs_PnP_Internet_transaction_ID",(Object)(_pnp_internet_transaction_id));
_jpnp._initialize(processBA,"get_PnP_JSON_spots "+BA.NumberToString(_pnp_internet_transaction_id),getObject());
// Milliseconds since the epoch divided by 1E13, a value below 1 for current clocks, added to the
// age setting.
_new_spot_age_extra = (double) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()/1E13);
_new_spot_age = mostCurrent._main._pnp_spot_age /*int*/ +_new_spot_age_extra;
// The full-list URL has no age suffix, but the reply path logs it under "/ALL/" plus the age
// setting as the file name.
_requested_url = mostCurrent._main._parksnpeaks_base_url /*String*/ +"/ALL";
_jpnp._download(_requested_url);
mostCurrent._main._request_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub /*String*/ = "get_PnP_JSON_spots";
mostCurrent._main._request_content /*String*/ = _requested_url;
mostCurrent._make_log_of_internet_requests._write_request_log_pnp /*String*/ (processBA);
mostCurrent._main._internet_report_string /*String*/ = mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("internet_report");
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string /*String*/ +anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,out"+"\n"));
return "";
}
/**
 * Starts the block-list refresh and returns as soon as it first waits or finishes; callers get no
 * result back.
 */
public static void  _go_look_for_version_pnp() throws Exception{
new ResumableSub_go_look_for_version_PnP(null).resume(processBA, null);
}
/**
 * State machine behind the block-list refresh. Each number is a step, state -1 ends the run, and
 * catchState names the step where an exception inside the download steps resumes.
 */
public static class ResumableSub_go_look_for_version_PnP extends BA.ResumableSub {
public ResumableSub_go_look_for_version_PnP(com.galmetra.VKportalog.pnp_api_get_spots parent) {
this.parent = parent;
}
com.galmetra.VKportalog.pnp_api_get_spots parent;
/**
 * The job kept across resumes. It is replaced by the job handed back from the wait in state 26.
 */
com.galmetra.VKportalog.httpjob _jpnp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Already fetched today: a successful fetch stores today's _today_special value, so the run goes
// to state 3 and ends there.
if (parent.mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("last_PnP_block_received").contains(parent.mostCurrent._main._today_special /*String*/ )) { 
this.state = 3;
}
break;

case 3:
// the block list was already fetched today
this.state = 4;
return;

case 4:
this.state = 5;
// Counts attempts made on a day that has no stored list yet.
parent._pnp_block_check_counter = (int) (parent._pnp_block_check_counter+1);
break;

case 5:
this.state = 8;
// After more than 15 attempts, the day is marked as fetched and the counter reset, so the 16th
// call stops trying for the rest of that day. Calls 1 to 15 each download.
if (parent._pnp_block_check_counter>15) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
// Writing today's marker here makes later calls stop at state 3, even though no list was received
// today.
parent.mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("last_PnP_block_received",(Object)(parent.mostCurrent._main._today_special /*String*/ ));
parent._pnp_block_check_counter = (int) (0);
return;

case 8:
this.state = 25;
// From this step on, an exception sends the run to state 24, which logs it and ends.
this.catchState = 24;
this.state = 10;
break;

case 10:
this.state = 11;
this.catchState = 24;
_jpnp = new com.galmetra.VKportalog.httpjob();
parent._pnp_internet_transaction_id = (int) (1+(double)(Double.parseDouble(parent.mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("kvs_PnP_Internet_transaction_ID"))));
parent.mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("kvs_PnP_Internet_transaction_ID",(Object)(parent._pnp_internet_transaction_id));
_jpnp._initialize(processBA,"go_look_for_version_PnP",pnp_api_get_spots.getObject());
break;

case 11:
this.state = 16;
// Superuser installs and other installs fetch different list files.
if (parent.mostCurrent._main._superuser /*boolean*/ ) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
_jpnp._download("http://blocklist-host.example/au.txt");
break;

case 15:
this.state = 16;
_jpnp._download("http://blocklist-host.example/aw.txt");
break;

case 16:
this.state = 17;
// Suspends until the jobdone event for this job arrives; resume then re-enters at state 26 with
// the job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_jpnp));
this.state = 26;
return;
case 26:
this.state = 17;
_jpnp = (com.galmetra.VKportalog.httpjob) result[0];
break;

case 17:
this.state = 22;
if (_jpnp._success /*boolean*/ ) { 
this.state = 19;
}else {
this.state = 21;
}
break;

case 19:
this.state = 22;
// The whole reply text becomes the block list, and the version test elsewhere is a substring test
// against it. The fetch day is recorded in the same step.
parent.mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("block_PnP",(Object)(_jpnp._getstring /*String*/ ()));
parent.mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("last_PnP_block_received",(Object)(parent.mostCurrent._main._today_special /*String*/ ));
break;

case 21:
this.state = 22;
// A failed download leaves the stored list and the day marker untouched, so the next call tries
// again and adds to the counter.
anywheresoftware.b4a.keywords.Common.LogImpl("637093420","PnP_API_get_spots 334 ** No Success ** "+_jpnp._errormessage /*String*/ ,0);
break;

case 22:
this.state = 25;
// The job is released on both the success and the failure path before the run ends.
_jpnp._release();
break;

case 24:
this.state = 25;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("637093425","PnP_API_get_spots 339 ** No Success ** "+_jpnp._errormessage /*String*/ ,0);
break;

case 25:
this.state = -1;
this.catchState = 0;
break;

            }
        }
    catch (Exception e) {
        // With no catch state the exception is rethrown. Otherwise the loop resumes at the catch
        // state with the exception recorded in processBA.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        processBA.setLastException(e);
    }
    }
}
}
/**
 * Receives every httpjob started by this service with this module as target. The first switch
 * matches exact names; the default branch tests contains on three distinct prefixes. The early
 * returns on an empty reply release the job before leaving.
 */
public static String  _jobdone(com.galmetra.VKportalog.httpjob _job) throws Exception{
if (_job._success /*boolean*/ ) { 
// Any successful reply marks the server as reachable. _make_json_for_pnp_spots_display reads this
// flag to choose the message for an empty list.
mostCurrent._main._able_to_contact_ota_nz_server /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
// The job names built in this service end in a request number, so they fall to the default branch;
// case 0 is reached only by a job named exactly get_PnP_JSON_spots.
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"get_PnP_JSON_spots")) {
case 0:
mostCurrent._main._internet_report_string /*String*/ = mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("internet_report");
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string /*String*/ +anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,in"+"\n"));
try {
// The body is kept in _pnp_json_result before anything else, so the display and the RSS writer
// both read this reply.
_pnp_json_result = _job._getstring /*String*/ ();
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots";
mostCurrent._main._reply_content /*String*/ = _job._getstring /*String*/ ();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
// Empty body: the job is released and the method returns early, skipping the size log and the
// display; _pnp_json_result now holds "".
if (_job._getstring /*String*/ ().length()==0) { 
_job._release();
return "";};
mostCurrent._main._downloaded_file_name /*String*/ = mostCurrent._main._parksnpeaks_base_url /*String*/ +"/ALL/"+BA.NumberToString(mostCurrent._main._pnp_spot_age /*int*/ );
mostCurrent._main._downloaded_file_size /*String*/ = BA.NumberToString(_job._getstring /*String*/ ().length());
mostCurrent._main._download_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots";
mostCurrent._make_log_of_file_size._write_file_size_log /*String*/ (processBA);
// Bodies of three characters or fewer, such as "[]", are not displayed through this branch.
if (_job._getstring /*String*/ ().length()>3) { 
anywheresoftware.b4a.keywords.Common.LogImpl("636765735",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" PnP_API_get_spots 188 Job.GetString.Length > 3, JSON length = "+BA.NumberToString(_job._getstring /*String*/ ().length()),0);
_make_json_for_pnp_spots_display();
 };
mostCurrent._main._pnp_json_found /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("636765742",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" PnP_API_get_spots 79  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots_catch";
mostCurrent._main._reply_content /*String*/ = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._getstring /*String*/ ();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 };
 break;
default:
// Reply to the change check.
if (_job._jobname /*String*/ .contains("getPnP_check_JSON_spots")) { 
mostCurrent._main._internet_report_string /*String*/ = mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("internet_report");
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string /*String*/ +anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,in"+"\n"));
// Set before the body is looked at, so even an empty check reply marks the JSON as found.
mostCurrent._main._pnp_json_found /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
try {
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_getPnP_check_spots";
mostCurrent._main._reply_content /*String*/ = _job._getstring /*String*/ ();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
_pnp_spots_check = _job._getstring /*String*/ ();
if (_job._getstring /*String*/ ().length()==0) { 
_job._release();
return "";};
mostCurrent._main._downloaded_file_name /*String*/ = mostCurrent._main._parksnpeaks_base_url /*String*/ +"/CHECK/SPOTS";
mostCurrent._main._downloaded_file_size /*String*/ = BA.NumberToString(_job._getstring /*String*/ ().length());
mostCurrent._main._download_sub /*String*/ = "PnP_API_get_spots_getPnP_check_spots";
mostCurrent._make_log_of_file_size._write_file_size_log /*String*/ (processBA);
String _last_check_result = _job._getstring /*String*/ ();
// The check reply is compared as text with the last result main keeps. Only a change stores the
// new text and requests the full list, so an unchanged list costs one small request per tick.
if ((_last_check_result).equals(mostCurrent._main._kvs_last_pnp_check_result /*String*/ )==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._kvs_last_pnp_check_result /*String*/ = _job._getstring /*String*/ ();
_get_pnp_json_spots();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("636765785",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" PnP_API_get_spots 210  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_getPnP_check_spots_catch";
mostCurrent._main._reply_content /*String*/ = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._getstring /*String*/ ();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 };
 };
// Reply to the lookback request. It only tells whether a newer spot exists; it does not feed the
// display.
if (_job._jobname /*String*/ .contains("get_PnP_check_spots_april_2026")) { 
mostCurrent._main._internet_report_string /*String*/ = mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("internet_report");
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string /*String*/ +anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,in"+"\n"));
try {
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_check_spots_april_2026";
mostCurrent._main._reply_content /*String*/ = _job._getstring /*String*/ ();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
_pnp_spots_check_anti_cache_return = _job._getstring /*String*/ ();
if (_job._getstring /*String*/ ().length()==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("636765806","PnP_API_get_spots_JobDone_getPnP_check_spots_anti_cache 221 Job.GetString.Length = #"+BA.NumberToString(_job._getstring /*String*/ ().length())+"#",0);
_job._release();
return "";
 };
// The logged name uses the minute count stored when the request was sent, e.g. "/ALL/13".
mostCurrent._main._downloaded_file_name /*String*/ = mostCurrent._main._parksnpeaks_base_url /*String*/ +"/ALL/"+BA.NumberToString(_pnp_check_back_minutes);
mostCurrent._main._downloaded_file_size /*String*/ = BA.NumberToString(_job._getstring /*String*/ ().length());
mostCurrent._main._download_sub /*String*/ = "PnP_API_get_spots_JobDone_getPnP_check_spots_anti_cache";
mostCurrent._make_log_of_file_size._write_file_size_log /*String*/ (processBA);
// Replies of three characters or fewer, such as "[]", mean no spots in the lookback window, and
// nothing further happens.
if (_job._getstring /*String*/ ().length()>3) { 
JSONParser _parser = new JSONParser();
String _first_act_time = "";
_parser.Initialize(_pnp_spots_check_anti_cache_return);
List _root = _parser.NextArray();
Map _rss_data = null;
final int groupLen45 = _root.getSize();
for (int index45 = 0; index45 < groupLen45; index45++){
_rss_data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(index45));
// keep the time of the first (most recent) spot only
_first_act_time = (_first_act_time).equals("") ? BA.ObjectToString(_rss_data.Get((Object)("actTime"))) : _first_act_time;
 }
mostCurrent._main._pnp_json_found /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
// A newest time that differs from the stored one triggers a full download. The reader wrote the
// stored time on its last full read, so an equal time means nothing new.
if ((_first_act_time).equals(mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("kvs_most_recent_received_PnP_spot_time"))==anywheresoftware.b4a.keywords.Common.False) { 
_get_pnp_json_spots();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("636765876",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"PnP_API_get_spots_JobDone_getPnP_check_spots_anti_cache_catch 240  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_getPnP_check_spots_anti_cache_catch";
mostCurrent._main._reply_content /*String*/ = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._getstring /*String*/ ();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 };
 };
// The three contains tests are separate ifs with distinct prefixes, so each job name meets at most
// one of them.
if (_job._jobname /*String*/ .contains("get_PnP_JSON_spots")) { 
mostCurrent._main._internet_report_string /*String*/ = mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("internet_report");
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string /*String*/ +anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,in"+"\n"));
try {
_pnp_json_result = _job._getstring /*String*/ ();
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots";
mostCurrent._main._reply_content /*String*/ = _job._getstring /*String*/ ();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
if (_job._getstring /*String*/ ().length()==0) { 
_job._release();
return "";};
mostCurrent._main._downloaded_file_name /*String*/ = mostCurrent._main._parksnpeaks_base_url /*String*/ +"/ALL/"+BA.NumberToString(mostCurrent._main._pnp_spot_age /*int*/ );
mostCurrent._main._downloaded_file_size /*String*/ = BA.NumberToString(_job._getstring /*String*/ ().length());
mostCurrent._main._download_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots";
mostCurrent._make_log_of_file_size._write_file_size_log /*String*/ (processBA);
// Unlike case 0, a short reply here, such as "[]", tells main that there are no spots to show.
if (_job._getstring /*String*/ ().length()>3) { 
_make_json_for_pnp_spots_display();
 }else {
// main's sub is called by name, so the text must match the sub's name there.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_no_PnP_spots_to_display");
 };
mostCurrent._main._pnp_json_found /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("636765925",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" PnP_API_get_spots 260  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots_catch";
mostCurrent._main._reply_content /*String*/ = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._getstring /*String*/ ();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 };
 };
 break;
}
 }else {
// A failed job marks the server unreachable and the JSON as not found before anything is logged.
mostCurrent._main._able_to_contact_ota_nz_server /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("636765942",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" PnP_API_get_spots 108 Error: "+_job._errormessage /*String*/ ,0);
mostCurrent._main._pnp_json_found /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
// Exact-name switch again, so numbered job names skip it and are logged by the contains tests
// below.
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"get_PnP_JSON_spots","getPnP_check_JSON_spots")) {
case 0:
try {
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots_error";
mostCurrent._main._reply_content /*String*/ = _job._errormessage /*String*/ ;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("636765950",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" PnP_API_get_spots 118  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots_catch_error";
mostCurrent._main._reply_content /*String*/ = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._errormessage /*String*/ ;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 };
 break;
case 1:
try {
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_getPnP_check_spots_error";
mostCurrent._main._reply_content /*String*/ = _job._errormessage /*String*/ ;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_getPnP_check_spots_catch_error";
mostCurrent._main._reply_content /*String*/ = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._errormessage /*String*/ ;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 };
 break;
}
;
// Error logging by prefix for the numbered full-list job.
if (_job._jobname /*String*/ .contains("get_PnP_JSON_spots")) { 
try {
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots_error";
mostCurrent._main._reply_content /*String*/ = _job._errormessage /*String*/ ;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("636765970",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" PnP_API_get_spots 118  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_get_PnP_JSON_spots_catch_error";
mostCurrent._main._reply_content /*String*/ = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._errormessage /*String*/ ;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 };
 };
if (_job._jobname /*String*/ .contains("getPnP_check_JSON_spots")) { 
try {
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_getPnP_check_spots_error";
mostCurrent._main._reply_content /*String*/ = _job._errormessage /*String*/ ;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._reply_time /*String*/ = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub /*String*/ = "PnP_API_get_spots_JobDone_getPnP_check_spots_catch_error";
mostCurrent._main._reply_content /*String*/ = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._errormessage /*String*/ ;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp /*String*/ (processBA);
 };
 };
 };
// Every path that did not return early releases the job here.
_job._release();
return "";
}
/**
 * Rewrites the RSS file in internal storage from _pnp_json_result, one item per spot in list
 * order, and saves the newest spot's time and ticks to the store. A superuser install also gets a
 * dated copy on external storage.
 */
public static String  _load_result_to_rss4() throws Exception{
JSONParser _parser = null;
File.TextWriterWrapper _rss = null;
List _root = null;
Map _rss_data = null;
String _actsiteid = "";
String _actclass = "";
String _altclass = "";
String _actlocation = "";
String _altlocation = "";
String _actcomments = "";
String _wwffid = "";
String _pota_id = "";
String _parkid = "";
String _sota_id = "";
String _wwff_id = "";
String _krmnpaid = "";
String _sanpcpa_id = "";
String _siotaid = "";
String _llotaid = "";
String _hemaid = "";
String _id = "";
String _pubdate = "";
long _app_start_ticks = 0L;
long _first_ticks = 0L;
boolean _written = false;
_parser = new JSONParser();
_rss = new File.TextWriterWrapper();
// Opened with append false to empty the file and write the header, then reopened with append true
// for the items, so each run starts a fresh file.
_rss.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS_ParksnPeaks.xml",anywheresoftware.b4a.keywords.Common.False).getObject()));
_rss.WriteLine("<?xml version="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"1.0"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+" encoding="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"ISO-8859-1"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"?>");
_rss.WriteLine("<rss version="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"2.0"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">");
_rss.WriteLine("<channel>");
_rss.Close();
_parser.Initialize(_pnp_json_result);
// The body must be a JSON array of objects; each element is wrapped as a Map to read its fields.
_root = _parser.NextArray();
_rss.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS_ParksnPeaks.xml",anywheresoftware.b4a.keywords.Common.True).getObject()));
{
final int groupLen11 = _root.getSize();
int index11 = 0;
for (; index11 < groupLen11;index11++){
_rss_data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(index11));
_acttime = BA.ObjectToString(_rss_data.Get((Object)("actTime")));
_actsiteid = BA.ObjectToString(_rss_data.Get((Object)("actSiteID")));
_actcallsign = BA.ObjectToString(_rss_data.Get((Object)("actCallsign")));
_actmode = BA.ObjectToString(_rss_data.Get((Object)("actMode")));
_actfreq = BA.ObjectToString(_rss_data.Get((Object)("actFreq")));
_actclass = BA.ObjectToString(_rss_data.Get((Object)("actClass")));
_altclass = BA.ObjectToString(_rss_data.Get((Object)("altClass")));
_actlocation = BA.ObjectToString(_rss_data.Get((Object)("actLocation")));
_altlocation = BA.ObjectToString(_rss_data.Get((Object)("altLocation")));
_actcomments = BA.ObjectToString(_rss_data.Get((Object)("actComments")));
_actspoter = BA.ObjectToString(_rss_data.Get((Object)("actSpoter")));
_wwffid = BA.ObjectToString(_rss_data.Get((Object)("WWFFid")));
_pota_id = BA.ObjectToString(_rss_data.Get((Object)("POTAID")));
_parkid = BA.ObjectToString(_rss_data.Get((Object)("ParkID")));
_sota_id = BA.ObjectToString(_rss_data.Get((Object)("SOTAID")));
_wwff_id = BA.ObjectToString(_rss_data.Get((Object)("WWFFID")));
_krmnpaid = BA.ObjectToString(_rss_data.Get((Object)("KRMNPAID")));
_sanpcpa_id = BA.ObjectToString(_rss_data.Get((Object)("SANPCPAID")));
_siotaid = BA.ObjectToString(_rss_data.Get((Object)("SIOTAID")));
_llotaid = BA.ObjectToString(_rss_data.Get((Object)("LLOTAID")));
_hemaid = BA.ObjectToString(_rss_data.Get((Object)("HEMAID")));
_id = BA.ObjectToString(_rss_data.Get((Object)("ID")));
// Spaces are removed, and a decimal comma becomes a point, so "14,285" reads as "14.285".
_actcallsign = _actcallsign.replace(" ","");
_actfreq = _actfreq.replace(" ","");
_actfreq = _actfreq.replace(",",".");
_actsiteid = _actsiteid.replace(" ","");
_actclass = _actclass.replace(" ","");
_altclass = _altclass.replace(" ","");
if (_altclass!= null && (_altclass).equals("null")) { 
 };
// ObjectToString turns a JSON null into the text "null", which is why the tests compare against
// that string.
if (_wwffid == null || (_wwffid).equals("null")) { 
_wwffid = "";};
if (_actcomments == null || (_actcomments).equals("null")) { 
_actcomments = "";};
// A call or spotter containing a line break is replaced by the marker "ERR0R", so the one-line
// title and description stay on one line.
if (_actcallsign.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))) || _actcallsign.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))))) { 
_actcallsign = "ERR0R";
 };
if (_actspoter.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))) || _actspoter.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))))) { 
_actspoter = "ERR0R";
 };
if (mostCurrent._main._freq_in_khz /*boolean*/ ) {
// MHz to kHz: shift the decimal point three places
int _da_pos = _actfreq.indexOf(".");
int _main_freq_string_length = _actfreq.length();
// No decimal point: three zeros are appended and the string cut to its old length plus three, so
// "14" becomes "14000".
if (_da_pos==-1) { 
String _clean_freq = _actfreq+"000";
_main_freq_string_length = _main_freq_string_length+3;
_actfreq = _clean_freq.substring((int) (0),_main_freq_string_length);
 }else {
// With a point at index p, the digits are joined and padded; the first p+3 digits are whole kHz
// and the rest the fraction. "7.0905" gives "70905000", kHz "7090" and rest "5000", formatted as
// "7090.5". "14.285" gives "14285" with rest "000", which is zero, so no fraction is added.
String _clean_freq = _actfreq.replace(".","")+"000";
String _main_freq = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_clean_freq.substring((int) (0),(int) (_da_pos+3)))));
_da_pos = _da_pos+3;
String _hertz_freq = _clean_freq.substring(_da_pos);
// If the joined text does not parse, only the whole-kHz part is formatted.
try {
_actfreq = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_hertz_freq))==0 ? _main_freq : _main_freq+"."+_hertz_freq),(int) (0),(int) (12),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_actfreq = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_main_freq),(int) (0),(int) (12),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// A trailing point left by the formatting is cut off.
if (_actfreq.indexOf(".")==_actfreq.length()-1) { 
_actfreq = _actfreq.substring((int) (0),_actfreq.indexOf("."));
 };
 }else {
_actfreq = _actfreq;
 };
_actcomments = _actcomments.trim();
// One trailing full stop is removed here and added back below only when text remains, so each
// comment ends with exactly one.
if (_actcomments.length()>0 && (_actcomments.substring((int) (_actcomments.length()-1),_actcomments.length())).equals(".")) { 
_actcomments = _actcomments.substring((int) (0),(int) (_actcomments.length()-1));
 };
// A location equal to the WWFF id, ignoring case and outer spaces, is dropped so the title does
// not show the id twice.
if ((_actlocation.toUpperCase().trim()).equals(_wwffid.toUpperCase().trim())) { 
_actlocation = "";
 };
// actTime is expected as "yyyy-MM-dd HH:mm:ss"; text in another shape makes DateParse throw out of
// this method.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_app_start_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_acttime);
// the first spot in the list is the most recent one
if (_first_ticks==0L) { 
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("kvs_most_recent_received_PnP_spot_ticks",(Object)(_app_start_ticks));
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("kvs_most_recent_received_PnP_spot_time",(Object)(_acttime));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmm");
_pnp_get_spots_zulu_date_time = mostCurrent._main._zdate /*String*/ +mostCurrent._main._ztime /*String*/ .substring((int) (0),(int) (2))+mostCurrent._main._ztime /*String*/ .substring((int) (3),(int) (5));
_pnp_get_spots_zulu_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_pnp_get_spots_zulu_date_time);
// _first_ticks is set only here, so later spots skip the store write and only the first spot's
// time is saved.
_first_ticks = _app_start_ticks;
 };
// The location is cut before its first "[", keeping only the name in front of it.
if (_altlocation.contains("[")) { 
_altlocation = _altlocation.substring((int) (0),_altlocation.indexOf("[")).trim();};
// A comment holding "]" keeps only the text after the last "]", so "[ref] QRV now" becomes "QRV
// now".
if (_actcomments.contains("]")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("637028063","actComments = #"+_actcomments+"#",0);
int _positiontime = _actcomments.indexOf("[");
_positiontime = _actcomments.lastIndexOf("]");
_actcomments = _actcomments.substring((int) (_positiontime+1)).trim();
anywheresoftware.b4a.keywords.Common.LogImpl("637028069","short_actComments = #"+_actcomments+"#",0);
 };
// The full stop returns only for a non-empty comment, so an empty comment stays empty inside the
// CDATA block.
if (_actcomments.length()>0) { 
_actcomments = _actcomments+".";
 };
// The comment goes into the XML as CDATA, with line breaks removed, so its text cannot end the parse.
_actcomments = "<![CDATA["+_actcomments.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"")+"]]>";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEE, d MMM yyyy H:mm");
// pubDate uses a day-month pattern and the label UTC.
_pubdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_app_start_ticks)+" UTC";
// Each spot writes at most one item: the first matching rule sets _written and every later rule
// checks it. Within a class, the rule that includes a WWFF id comes before the plain form.
_written = anywheresoftware.b4a.keywords.Common.False;
// The two SOTA rules use the SOTAID field; HEMA and ILLW titles use actSiteID instead.
if (_actclass.equals("SOTA") && _wwffid.contains("FF")) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> SOTA "+_sota_id+" "+_altlocation+" WWFF "+_wwffid+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if (_actclass.equals("SOTA") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> SOTA "+_sota_id+" "+_altlocation+" "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if (_actclass.equals("HEMA") && _wwffid.contains("FF") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> HEMA "+_actsiteid+" "+_altlocation+" WWFF "+_wwffid+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if (_actclass.equals("HEMA") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> HEMA "+_actsiteid+" "+_altlocation+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
// A WWFF-class spot shows its id first and the location name after the dash.
if (_actclass.equals("WWFF") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> WWFF "+_wwffid+" - "+_altlocation+" "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
// The first two KRMNPA forms apply only when there is no "3NP-" id, and choose the title by where
// the VKFF id appears: in WWFFid only, or in the location only. Any spot with a "3NP-" id,
// whatever its class, uses the third form.
if (_actclass.equals("KRMNPA") && _wwffid.contains("VKFF-") && _actlocation.contains("VKFF-")==anywheresoftware.b4a.keywords.Common.False && _krmnpaid.contains("3NP-")==anywheresoftware.b4a.keywords.Common.False && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> KRMNPA "+_wwffid+" - "+_altlocation+" "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if (_actclass.equals("KRMNPA") && _wwffid.contains("VKFF-")==anywheresoftware.b4a.keywords.Common.False && _actlocation.contains("VKFF-") && _krmnpaid.contains("3NP-")==anywheresoftware.b4a.keywords.Common.False && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> KRMNPA "+_altlocation+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if (_krmnpaid.contains("3NP-") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> KRMNPA "+_altlocation+" "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
// SANPCPA titles use the raw location, not the trimmed alternative location.
if (_actclass.equals("SANPCPA") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> SANPCPA "+_actlocation+" "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
// SIOTA is matched case-insensitively, unlike the other classes.
if (_actclass.toUpperCase().equals("SIOTA") && _wwffid.contains("FF") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> SIOTA "+_siotaid+" "+_altlocation+" WWFF "+_wwffid+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if (_actclass.toUpperCase().equals("SIOTA") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> SIOTA "+_siotaid+" "+_altlocation+" "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if (_actclass.equals("ILLW") && _wwffid.contains("FF") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> ILLW "+_actsiteid+" "+_altlocation+" WWFF "+_wwffid+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if (_actclass.equals("ILLW") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> ILLW "+_actsiteid+" "+_altlocation+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if ((_actclass).equals("LLOTA") && _wwffid.contains("FF") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> LLOTA "+_llotaid+" "+_altlocation+" WWFF "+_wwffid+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if ((_actclass).equals("LLOTA") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> LLOTA "+_llotaid+" "+_altlocation+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
if ((_actclass).equals("LLOTA") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> LLOTA "+_llotaid+" "+_altlocation+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
_written = anywheresoftware.b4a.keywords.Common.True;
 };
// A spot whose class came through as JSON null gets an UNKNOWN item built from its location.
if (_actclass.toLowerCase().equals("null") && _written==anywheresoftware.b4a.keywords.Common.False) { 
_rss.WriteLine("<item>");
_rss.WriteLine("<title> UNKNOWN "+_actlocation.trim()+" - "+_actcallsign+" on "+_actfreq+" "+_actmode+" </title>");
_rss.WriteLine("<pubDate>"+_pubdate+"</pubDate>");
_rss.WriteLine("<description>"+_actcomments.trim()+" Posted by "+_actspoter.trim()+"</description>");
_rss.WriteLine("</item>");
 };
 }
};
// The channel and rss tags are closed after the loop, so the file is only well formed once the
// whole array was written.
_rss.WriteLine("</channel>");
_rss.WriteLine("</rss>");
_rss.Close();
// Superuser only: the file is copied to a dated name in a VKportalog folder on external storage
// when it exists. Otherwise a file of this name is deleted from the folder named by
// _log_file_date.
if (mostCurrent._main._superuser /*boolean*/ ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS_ParksnPeaks.xml")) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"RSS_ParksnPeaks.xml",(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"),mostCurrent._main._log_file_date /*String*/ +"_RSS_ParksnPeaks.xml");
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._log_file_date /*String*/ ,"RSS_ParksnPeaks.xml")) {
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._log_file_date /*String*/ ,"RSS_ParksnPeaks.xml");
 };
 };
 };
return "";
}
/**
 * Returns an empty string and does nothing else.
 */
public static String  _make_json_for_listviewparksnpeaksspots() throws Exception{
return "";
}
/**
 * Chooses what main shows from the last full-list body and the reachability flag, then clears
 * main's list and rebuilds it through _read_incoming_ontheair_nz_json.
 */
public static String  _make_json_for_pnp_spots_display() throws Exception{
_ontheair_nz_spot_description = "";
_ontheair_nz_spot_data = "";
anywheresoftware.b4a.keywords.Common.LogImpl("637224456","pNp_API_get_spots 1187 PnP_JSON_result = #"+_pnp_json_result+"#",0);
// An empty body with the server unreachable shows the contact error. An empty body with the server
// reachable falls through to the reader, which skips an empty body.
if ((_pnp_json_result).equals("")) {
if (mostCurrent._main._able_to_contact_ota_nz_server /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_Unable_to_contact_PnP_server");
return "";
 };
 };
// "[]" from an unreachable server is treated like an empty body and shows the contact error.
if ((_pnp_json_result).equals("[]")) {
if (mostCurrent._main._able_to_contact_ota_nz_server /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_Unable_to_contact_PnP_server");
return "";
 };
 };
// An empty array from a reachable server means no spots; main shows that message and its list is
// not cleared.
if ((_pnp_json_result).equals("[]")) {
if (mostCurrent._main._able_to_contact_ota_nz_server /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_no_PnP_spots_to_display");
return "";
 };
 };
// The list is cleared before reading because the reader adds entries one at a time through
// refresh_PnP_ListView.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"clear_ListViewParksnPeaksSpots");
_read_incoming_ontheair_nz_json();
return "";
}
/**
 * Loads the asset for the sound name chosen in main and plays it. A name that matches none of
 * these loads nothing, so Play acts on whatever the player already holds.
 */
public static String  _make_noise() throws Exception{
if ((mostCurrent._main._parksnpeaks_sound /*String*/ ).equals("Cockatoo")) { 
_sp4.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cockatoo_1point4_seconds.mp3");};
if ((mostCurrent._main._parksnpeaks_sound /*String*/ ).equals("Goat")) { 
_sp4.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Bleat-SoundBible.com-893851569.mp3");};
if ((mostCurrent._main._parksnpeaks_sound /*String*/ ).equals("Kookaburra")) { 
_sp4.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Laughing_kookaburra_birds-Christopher-718473240_1point1_seconds.mp3");};
if ((mostCurrent._main._parksnpeaks_sound /*String*/ ).equals("Kate")) { 
_sp4.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new_spot_kate.mp3");};
if ((mostCurrent._main._parksnpeaks_sound /*String*/ ).equals("Peter")) { 
_sp4.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new_spot_peter.mp3");};
if ((mostCurrent._main._parksnpeaks_sound /*String*/ ).equals("Morse (PNP)")) { 
_sp4.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pnp_morse.mp3");};
// Only _notification_sub calls this, and only for a non-Default sound while the ringer mode is 2.
_sp4.Play();
return "";
}
/**
 * Builds the display line and the JSON record for the current spot from the shared fields. It
 * notifies when this spot is newer than the last one notified, then asks main to refresh its list
 * view.
 */
public static String  _make_ontheair_nz_spot_info() throws Exception{
String _original_format = "";
StringBuilderWrapper _da_message = null;
Map _root = null;
JSONParser.JSONGenerator _jgen = null;
// The global date format is saved and restored here, because this method switches it to parse
// actTime.
_original_format = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// Works out the age text first, because the description below ends with _acttime_display.
if ((_acttime).equals("") == false) { 
_ontheair_nz_work_out_time_since();};
// notify only for spots newer than the last one notified
if ((_acttime).equals("") == false && (mostCurrent._main._latest_ontheair_nz_spot_time /*String*/ ).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._main._latest_ontheair_nz_spot_time /*String*/ )<anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_acttime)) { 
_notification_sub();
// Clearing the stored time makes the next block save this spot's time, so older spots later in the
// same list do not notify again.
mostCurrent._main._latest_ontheair_nz_spot_time /*String*/ = "";
 };
 };
// Empty stored time, either on first run or just after notifying: this spot's time becomes the
// reference and is saved to the store.
if ((mostCurrent._main._latest_ontheair_nz_spot_time /*String*/ ).equals("")) { 
mostCurrent._main._latest_ontheair_nz_spot_time /*String*/ = _acttime;
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("latest_ontheair_nz_spot_time",(Object)(mostCurrent._main._latest_ontheair_nz_spot_time /*String*/ ));
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_original_format);
// One activation gives "<call> at <ref> on <freq> <mode> - <name> <comments>. Posted by <spotter>
// - <time>". For UNKNOWN class with no reference, the reference reads "UNKNOWN".
if (_show_ontheair_nz_spot_activation_qty==1) { 
_da_message = new StringBuilderWrapper();
if ((_ontheair_nz_spot_actclass).equals("UNKNOWN") && (_ontheair_nz_spot_reference_1).equals("")) { 
_ontheair_nz_spot_reference_1 = "UNKNOWN";};
_da_message.Initialize();
_da_message.Append(_actcallsign).Append(" at ");
_da_message.Append(_ontheair_nz_spot_reference_1).Append(" on ");
_da_message.Append(_actfreq).Append(" ");
_da_message.Append(_actmode).Append(" - ");
_da_message.Append(_ontheair_nz_spot_reference_name_1).Append(" ");
_da_message.Append(_tidy_actcomments).Append(". Posted by ");
_da_message.Append(_actspoter);
_da_message.Append(" - "+_acttime_display);
_ontheair_nz_spot_description = BA.ObjectToString(_da_message);
 };
// For any class other than UNKNOWN, the same text is rebuilt on the builder created in the block
// above, which always ran when the count is 1.
if ((_ontheair_nz_spot_actclass).equals("UNKNOWN")==anywheresoftware.b4a.keywords.Common.False && _show_ontheair_nz_spot_activation_qty==1) { 
_da_message.Initialize();
_da_message.Append(_actcallsign).Append(" at ");
_da_message.Append(_ontheair_nz_spot_reference_1).Append(" on ");
_da_message.Append(_actfreq).Append(" ");
_da_message.Append(_actmode).Append(" - ");
_da_message.Append(_ontheair_nz_spot_reference_name_1).Append(" ");
_da_message.Append(_tidy_actcomments).Append(". Posted by ");
_da_message.Append(_actspoter);
_da_message.Append(" - "+_acttime_display);
_ontheair_nz_spot_description = BA.ObjectToString(_da_message);
 };
// With two activations, " also <ref2>" follows the comments, e.g. "... QRV also WWFF-ID. Posted by
// ..."; three and four add the further references joined with " & ".
if (_show_ontheair_nz_spot_activation_qty==2) { 
StringBuilderWrapper _da_message_2 = new StringBuilderWrapper();
_da_message_2.Initialize();
_da_message_2.Append(_actcallsign).Append(" at ");
_da_message_2.Append(_ontheair_nz_spot_reference_1).Append(" on ");
_da_message_2.Append(_actfreq).Append(" ");
_da_message_2.Append(_actmode).Append(" - ");
_da_message_2.Append(_ontheair_nz_spot_reference_name_1).Append(" ");
_da_message_2.Append(_tidy_actcomments).Append(" also ");
_da_message_2.Append(_ontheair_nz_spot_reference_2).Append(". Posted by ");
_da_message_2.Append(_actspoter);
_da_message_2.Append(" - "+_acttime_display);
_ontheair_nz_spot_description = BA.ObjectToString(_da_message_2);
 };
if (_show_ontheair_nz_spot_activation_qty==3) { 
StringBuilderWrapper _da_message_2 = new StringBuilderWrapper();
_da_message_2.Initialize();
_da_message_2.Append(_actcallsign).Append(" at ");
_da_message_2.Append(_ontheair_nz_spot_reference_1).Append(" on ");
_da_message_2.Append(_actfreq).Append(" ");
_da_message_2.Append(_actmode).Append(" - ");
_da_message_2.Append(_ontheair_nz_spot_reference_name_1).Append(" ");
_da_message_2.Append(_tidy_actcomments).Append(" also ");
_da_message_2.Append(_ontheair_nz_spot_reference_2).Append(" & ");
_da_message_2.Append(_ontheair_nz_spot_reference_3).Append(". Posted by ");
_da_message_2.Append(_actspoter);
_da_message_2.Append(" - "+_acttime_display);
_ontheair_nz_spot_description = BA.ObjectToString(_da_message_2);
 };
if (_show_ontheair_nz_spot_activation_qty==4) { 
StringBuilderWrapper _da_message_2 = new StringBuilderWrapper();
_da_message_2.Initialize();
_da_message_2.Append(_actcallsign).Append(" at ");
_da_message_2.Append(_ontheair_nz_spot_reference_1).Append(" on ");
_da_message_2.Append(_actfreq).Append(" ");
_da_message_2.Append(_actmode).Append(" - ");
_da_message_2.Append(_ontheair_nz_spot_reference_name_1).Append(" ");
_da_message_2.Append(_tidy_actcomments).Append(" also ");
_da_message_2.Append(_ontheair_nz_spot_reference_2).Append(" & ");
_da_message_2.Append(_ontheair_nz_spot_reference_3).Append(" & ");
_da_message_2.Append(_ontheair_nz_spot_reference_4).Append(". Posted by ");
_da_message_2.Append(_actspoter);
_da_message_2.Append(" - "+_acttime_display);
_ontheair_nz_spot_description = BA.ObjectToString(_da_message_2);
 };
// drop the emoji prefix (four chars) before the references are stored
if (_ontheair_nz_spot_reference_1.startsWith(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83d)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdca1)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83c)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdfe0))))) { 
_ontheair_nz_spot_reference_1 = _ontheair_nz_spot_reference_1.substring((int) (4));};
if (_ontheair_nz_spot_reference_2.startsWith(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83d)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdca1)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83c)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdfe0))))) { 
_ontheair_nz_spot_reference_2 = _ontheair_nz_spot_reference_2.substring((int) (4));};
if (_ontheair_nz_spot_reference_3.startsWith(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83d)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdca1)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83c)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdfe0))))) { 
_ontheair_nz_spot_reference_3 = _ontheair_nz_spot_reference_3.substring((int) (4));};
if (_ontheair_nz_spot_reference_4.startsWith(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83d)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdca1)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xd83c)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xdfe0))))) { 
_ontheair_nz_spot_reference_4 = _ontheair_nz_spot_reference_4.substring((int) (4));};
// The JSON record's keys are the activation labels themselves, e.g. {"SOTA": ref}.
// Activation_name_1 carries slot 1's name.
_root = new Map();
_root.Initialize();
_root.Put((Object)("Activation_name_1"),(Object)(_ontheair_nz_spot_reference_name_1));
// The map is keyed by label, so a later Put with the same label would replace an earlier
// reference.
_root.Put((Object)(_ontheair_nz_spot_activation_1),(Object)(_ontheair_nz_spot_reference_1));
if (_show_ontheair_nz_spot_activation_qty>1) { 
_root.Put((Object)(_ontheair_nz_spot_activation_2),(Object)(_ontheair_nz_spot_reference_2));};
if (_show_ontheair_nz_spot_activation_qty>2) { 
_root.Put((Object)(_ontheair_nz_spot_activation_3),(Object)(_ontheair_nz_spot_reference_3));};
if (_show_ontheair_nz_spot_activation_qty>3) { 
_root.Put((Object)(_ontheair_nz_spot_activation_4),(Object)(_ontheair_nz_spot_reference_4));};
// The spot's call, frequency, mode and tidied comment are stored under fixed keys.
_root.Put((Object)("actCallsign"),(Object)(_actcallsign));
_root.Put((Object)("actFreq"),(Object)(_actfreq));
_root.Put((Object)("actMode"),(Object)(_actmode));
_root.Put((Object)("tidy_actComments"),(Object)(_tidy_actcomments));
_jgen = new JSONParser.JSONGenerator();
_jgen.Initialize(_root);
// The record is pretty-printed with an indent of 2. The description and the JSON are placed in
// main's display fields before refresh_PnP_ListView is called.
_ontheair_nz_spot_data = _jgen.ToPrettyString((int) (2));
mostCurrent._main._ontheair_nz_spot_description_display /*String*/ = _ontheair_nz_spot_description;
mostCurrent._main._ontheair_nz_spot_data_display /*String*/ = _ontheair_nz_spot_data;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"refresh_PnP_ListView");
return "";
}
/**
 * Rewrites the RSS file first and closes it inside _load_result_to_rss4, then asks the RSS manager
 * to process it, so process_rss always sees a complete file.
 */
public static String  _make_rss_for_pnp() throws Exception{
_load_result_to_rss4();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._rss_parksnpeaks_manager.getObject()),"process_rss");
return "";
}
/**
 * Prepares and posts the single spot notification (id 2), picks its sound by the user's choice and
 * the ringer mode, and then has main show a toast and mark a new spot.
 */
public static String  _notification_sub() throws Exception{
// Three version cases: below 8 always uses Initialize; version 8 and the case where neither flag
// is set use Initialize2(2) unless the sound is Default. Only the last case uses the other icon.
if (mostCurrent._main._os_version_below_v8 /*boolean*/ ) {
_notification3.Initialize();
_notification3.setIcon("zed-black-on-white");
_notification3.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._main._os_version_v8 /*boolean*/ ) {
if ((mostCurrent._main._parksnpeaks_sound /*String*/ ).equals("Default")) {
_notification3.Initialize();
 }else {
_notification3.Initialize2((int) (2));
 };
_notification3.setIcon("zed-black-on-white");
_notification3.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._main._os_version_v8 /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._os_version_below_v8 /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) {
if ((mostCurrent._main._parksnpeaks_sound /*String*/ ).equals("Default")) {
_notification3.Initialize();
 }else {
_notification3.Initialize2((int) (2));
 };
_notification3.setIcon("iconparksnpeaks");
_notification3.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 };
// A custom sound plays through the player only in ringer mode 2, with the notification kept
// silent. In any other mode the notification sound is used instead.
if ((mostCurrent._main._parksnpeaks_sound /*String*/ ).equals("Default")==anywheresoftware.b4a.keywords.Common.False) { 
// ringer mode 2: play the chosen sound instead of the notification sound
if (Phone.GetRingerMode()==2) {
_notification3.setSound(anywheresoftware.b4a.keywords.Common.False);
_make_noise();
 }else {
_notification3.setSound(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_notification3.setSound(anywheresoftware.b4a.keywords.Common.True);
 };
// Auto-cancel removes the notification when the user taps it.
_notification3.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// Tapping the notification opens main. Its text uses slot 1 only, so a spot with several
// activations shows just its first reference.
_notification3.SetInfo2New(processBA,BA.ObjectToCharSequence("New ParksnPeaks Spot Received"),BA.ObjectToCharSequence(_actcallsign+" at "+_ontheair_nz_spot_reference_1+" on "+_actfreq+" "+_actmode.toUpperCase()+" - "+_ontheair_nz_spot_reference_name_1),BA.ObjectToCharSequence("ParksnPeaks-spot"),(Object)(mostCurrent._main.getObject()));
// Posting again with id 2 replaces the earlier spot notification instead of adding another;
// _service_destroy cancels the same id.
_notification3.Notify((int) (2));
mostCurrent._main._toast_text /*String*/ = "New ParksnPeaks spot received - "+_actcallsign+" at "+_ontheair_nz_spot_reference_1+" on "+_actfreq+" "+_actmode.toUpperCase()+" - "+_ontheair_nz_spot_reference_name_1;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
// The flag is left set for main.
mostCurrent._main._new_parksnpeaks_spot /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Turns actTime into display text with the spot's age in minutes, using main's UTC date and time
 * as now. The text goes to _acttime_display and the count to main's _ontheair_nz_spot_time_since.
 */
public static String  _ontheair_nz_work_out_time_since() throws Exception{
String _original_format = "";
long _dtms1 = 0L;
long _dtms2 = 0L;
// A blank actTime does nothing, so _acttime_display keeps the previous spot's text.
if ((_acttime.trim()).equals("") == false) { 
try {
_original_format = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_dtms1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_acttime);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd HH:mm:ss");
// Now is parsed from _zdate and _ztime joined with a space, in the "yyyyMMdd HH:mm:ss" pattern set
// on the line above.
_dtms2 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._main._zdate /*String*/ +" "+mostCurrent._main._ztime /*String*/ );
// The difference in milliseconds becomes whole minutes, truncated: 150,000 ms is 2.5, giving 2 and
// "2 minutes ago"; 90,000 ms gives 1, which is under 2, so "just now". A future actTime gives a
// negative count, which is also under 2.
mostCurrent._main._ontheair_nz_spot_time_since /*int*/  = (int) ((_dtms2-_dtms1)/(double)60/(double)1000);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEE, d MMM yyyy HH:mm");
if (mostCurrent._main._ontheair_nz_spot_time_since /*int*/ <2) { 
_acttime_display = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dtms1)+" UTC"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"* * Spot sent just now * *";
 }else {
_acttime_display = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dtms1)+" UTC"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"* * Spot sent "+BA.NumberToString(mostCurrent._main._ontheair_nz_spot_time_since /*int*/ )+" minutes ago * *";
 };
// The caller's format is restored before returning on the normal path.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_original_format);
 } 
       catch (Exception e) {
			// On a parse failure, the time-error note goes into _ontheair_nz_spot_data and
			// _acttime_display stays as it was.
			processBA.setLastException(e);
_ontheair_nz_spot_data = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"* * Time error * *";
mostCurrent._main._run_log_text /*String*/ = "main 3354 time since error PnP_TimeDiff = #"+BA.NumberToString(mostCurrent._main._ontheair_nz_spot_time_since /*int*/ )+"#";
anywheresoftware.b4a.keywords.Common.LogImpl("637683246","ontheair_nz_work_out_time_since 2198 Main.run_log_text = #"+mostCurrent._main._run_log_text /*String*/ +"#",0);
// Superuser installs also append the failure to a dated exception report on external storage,
// opened in append mode and closed again at once.
if (mostCurrent._main._superuser /*boolean*/ ) {
mostCurrent._main._exception_log_file /*anywheresoftware.b4a.objects.streams.File.TextWriterWrapper*/ .Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/","exception_report_"+mostCurrent._main._log_file_date /*String*/ +".txt",anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._main._exception_log_file /*anywheresoftware.b4a.objects.streams.File.TextWriterWrapper*/ .WriteLine(mostCurrent._main._zdate /*String*/ +" "+mostCurrent._main._ztime /*String*/ +"z - TRY_CATCH in Sub: ontheair_nz_work_out_time_since line 2202 - LastException:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - run_log_text = "+mostCurrent._main._run_log_text /*String*/ );
mostCurrent._main._exception_log_file /*anywheresoftware.b4a.objects.streams.File.TextWriterWrapper*/ .Close();
 };
 };
 };
return "";
}
/**
 * Sets every static field to its start value and creates fresh Timer, MediaPlayer and Notification
 * wrappers; the timer and the player still need the Initialize calls made in _service_create.
 */
public static String  _process_globals() throws Exception{
_timer_pnp_spots = new Timer();
_pnp_json_result = "";
_pnp_spots_check = "";
_last_pnp_check = "";
_pnp_block_check_counter = (int) (0);
_pnp_internet_transaction_id = (int) (0);
_new_spot_age_extra = 0;
_new_spot_age = 0;
_pnp_get_spots_zulu_date_time = "";
_pnp_get_spots_zulu_ticks = 0L;
_pnp_spots_check_anti_cache_return = "";
_pnp_check_back_minutes = (int) (0);
_ontheair_nz_json_result_string = "";
_parksnpeaks_spot_freq = "";
_ontheair_nz_spot_freq = "";
_ontheair_nz_spot_mhz = (int) (0);
_ontheair_nz_spot_mode = "";
_ontheair_nz_spot_band = "";
_show_ontheair_nz_spot_band = false;
_show_ontheair_nz_spot_mode = false;
_show_ontheair_nz_spot_activation_qty = (int) (0);
_show_ontheair_nz_spot_activation_types = "";
_ontheair_nz_spot_wwffid = "";
_ontheair_nz_spot_potaid = "";
_ontheair_nz_spot_parkid = "";
_ontheair_nz_spot_sotaid = "";
_ontheair_nz_spot_wwff_id = "";
_ontheair_nz_spot_krmnpaid = "";
_ontheair_nz_spot_sanpcpaid = "";
_ontheair_nz_spot_siotaid = "";
_ontheair_nz_spot_llotaid = "";
_ontheair_nz_spot_illwid = "";
_ontheair_nz_spot_zlotaid = "";
_ontheair_nz_spot_actlocation = "";
_ontheair_nz_spot_altlocation = "";
_ontheair_nz_spot_actclass = "";
_ontheair_nz_spot_guessed_hemaid = "";
_ontheair_nz_spot_ref_name = "";
_ontheair_nz_spot_is_sota = false;
_ontheair_nz_spot_is_wwff_vk_zl = false;
_ontheair_nz_spot_is_wwff = false;
_ontheair_nz_spot_is_krmnpa = false;
_ontheair_nz_spot_is_sanpcpa = false;
_ontheair_nz_spot_is_hema = false;
_ontheair_nz_spot_is_siota = false;
_ontheair_nz_spot_is_illw = false;
_ontheair_nz_spot_is_llota = false;
_ontheair_nz_spot_is_zlota = false;
_ontheair_nz_spot_is_unknown = false;
_ontheair_nz_spot_activation_1 = "";
_ontheair_nz_spot_reference_1 = "";
_ontheair_nz_spot_reference_name_1 = "";
_ontheair_nz_spot_activation_2 = "";
_ontheair_nz_spot_reference_2 = "";
_ontheair_nz_spot_activation_3 = "";
_ontheair_nz_spot_reference_3 = "";
_ontheair_nz_spot_activation_4 = "";
_ontheair_nz_spot_reference_4 = "";
_show_this_spot = false;
_ontheair_nz_spot_description = "";
_ontheair_nz_spot_description_1 = "";
_ontheair_nz_spot_description_2 = "";
_ontheair_nz_spot_description_3 = "";
_ontheair_nz_spot_description_41 = "";
_ontheair_nz_spot_data = "";
_ontheair_nz_spot_data_1 = "";
_ontheair_nz_spot_data_2 = "";
_ontheair_nz_spot_data_3 = "";
_ontheair_nz_spot_data_4 = "";
_tidy_actcomments = "";
_ontheair_nz_duplicate_spot = false;
_ontheair_nz_spot_check_call = "";
_ontheair_nz_duplicate_spot = false;
_ontheair_nz_duplicate_spot_check_call = "";
_ontheair_nz_base_call_check_string = "";
_actcallsign = "";
_actfreq = "";
_actmode = "";
_actspoter = "";
_acttime = "";
_acttime_display = "";
// A new player wrapper here means _service_create's Initialize2 must run before _make_noise can
// play.
_sp4 = new MediaPlayerWrapper();
_notification3 = new NotificationWrapper();
return "";
}
/**
 * Parses _pnp_json_result and, for each spot in list order, copies its cleaned fields into the
 * shared statics, runs the band, mode, activation-type and duplicate filters, and builds entries
 * for the spots that pass. It also stores the first spot's time as the newest received spot, which
 * the lookback request and its reply compare against.
 */
public static String  _read_incoming_ontheair_nz_json() throws Exception{
JSONParser _parser = null;
List _root = null;
Map _json_data = null;
String _id = "";
String _actid = "";
String _actsiteid = "";
String _actclass = "";
String _altclass = "";
String _actlocation = "";
String _altlocation = "";
String _actcomments = "";
String _wwffid = "";
String _pota_id = "";
String _parkid = "";
String _sota_id = "";
String _wwff_id = "";
String _krmnpaid = "";
String _sanpcpaid = "";
String _siotaid = "";
String _llotaid = "";
String _illwid = "";
String _zlotaid = "";
String _this_comment = "";
int _square = 0;
long _da_ticks = 0L;
long _first_ticks = 0L;
// An empty body skips everything, including the no-spots message at the end.
if ((_pnp_json_result).equals("") == false) {
// Duplicate tracking and the display count start fresh for each list.
_ontheair_nz_base_call_check_string = "";
mostCurrent._main._number_of_spots_to_display /*int*/  = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("637289998","PnP_API_get_spots 1225 PnP_JSON_result = #"+_pnp_json_result+"#",0);
_parser = new JSONParser();
_parser.Initialize(_pnp_json_result);
// The body must be a JSON array; each element is read as a Map of spot fields.
_root = _parser.NextArray();
{
final int groupLen12 = _root.getSize();
int index12 = 0;
for (; index12 < groupLen12;index12++){
_json_data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(index12));
_id = BA.ObjectToString(_json_data.Get((Object)("ID")));
_actid = BA.ObjectToString(_json_data.Get((Object)("actID")));
_acttime = BA.ObjectToString(_json_data.Get((Object)("actTime")));
_actsiteid = BA.ObjectToString(_json_data.Get((Object)("actSiteID")));
_actcallsign = BA.ObjectToString(_json_data.Get((Object)("actCallsign")));
_actmode = BA.ObjectToString(_json_data.Get((Object)("actMode")));
_actfreq = BA.ObjectToString(_json_data.Get((Object)("actFreq")));
_actclass = BA.ObjectToString(_json_data.Get((Object)("actClass")));
_altclass = BA.ObjectToString(_json_data.Get((Object)("altClass")));
_actlocation = BA.ObjectToString(_json_data.Get((Object)("actLocation")));
_altlocation = BA.ObjectToString(_json_data.Get((Object)("altLocation")));
_actcomments = BA.ObjectToString(_json_data.Get((Object)("actComments")));
_actspoter = BA.ObjectToString(_json_data.Get((Object)("actSpoter")));
_wwffid = BA.ObjectToString(_json_data.Get((Object)("WWFFid")));
_pota_id = BA.ObjectToString(_json_data.Get((Object)("POTAID")));
_parkid = BA.ObjectToString(_json_data.Get((Object)("ParkID")));
_sota_id = BA.ObjectToString(_json_data.Get((Object)("SOTAID")));
_wwff_id = BA.ObjectToString(_json_data.Get((Object)("WWFFID")));
_krmnpaid = BA.ObjectToString(_json_data.Get((Object)("KRMNPAID")));
_sanpcpaid = BA.ObjectToString(_json_data.Get((Object)("SANPCPAID")));
_siotaid = BA.ObjectToString(_json_data.Get((Object)("SIOTAID")));
_llotaid = BA.ObjectToString(_json_data.Get((Object)("LLOTAID")));
_illwid = BA.ObjectToString(_json_data.Get((Object)("ILLWID")));
_zlotaid = BA.ObjectToString(_json_data.Get((Object)("ZLOTAID")));
// The same clean-up as in the RSS writer: spaces removed and a decimal comma turned into a point.
_actcallsign = _actcallsign.replace(" ","");
_actfreq = _actfreq.replace(" ","");
_actfreq = _actfreq.replace(",",".");
// The band filter gets the MHz text before the kHz conversion below, so band detection always
// works in MHz.
_ontheair_nz_spot_freq = _actfreq;
// The mode is upper-cased and trimmed here so the mode filter's exact comparisons match.
_ontheair_nz_spot_mode = _actmode.toUpperCase().trim();
_actsiteid = _actsiteid.replace(" ","");
_actclass = _actclass.replace(" ","");
_altclass = _altclass.replace(" ","");
// A line break in the call or the spotter replaces the value with the marker "ERR0R".
if (_actcallsign.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))) || _actcallsign.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))))) { 
_actcallsign = "ERR0R";
 };
if (_actspoter.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))) || _actspoter.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))))) { 
_actspoter = "ERR0R";
 };
// Line breaks become spaces before trimming, so the bracket test sees the comment as one line.
_this_comment = _actcomments.replace("\n"," ").trim();
_square = (int) (0);
// strip the references from a leading [..] block in the comment
if (_this_comment.startsWith("[") && _this_comment.contains("]")) {
int _start_pos = _this_comment.indexOf("[");
int _end_pos = _this_comment.indexOf("]");
String _enclosed_text = _this_comment.substring(_start_pos,(int) (_end_pos+1));
// Each reference id found inside the bracket block is cut out and marks the block as changed. An
// empty id always counts as contained, so it marks the block without removing anything.
if (_enclosed_text.contains(_zlotaid)) {
_enclosed_text = _enclosed_text.replace(_zlotaid,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_wwffid)) {
_enclosed_text = _enclosed_text.replace(_wwffid,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_pota_id)) {
_enclosed_text = _enclosed_text.replace(_pota_id,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_parkid)) {
_enclosed_text = _enclosed_text.replace(_parkid,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_sota_id)) {
_enclosed_text = _enclosed_text.replace(_sota_id,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_wwff_id)) {
_enclosed_text = _enclosed_text.replace(_wwff_id,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_krmnpaid)) {
_enclosed_text = _enclosed_text.replace(_krmnpaid,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_sanpcpaid)) {
_enclosed_text = _enclosed_text.replace(_sanpcpaid,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_siotaid)) {
_enclosed_text = _enclosed_text.replace(_siotaid,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_llotaid)) {
_enclosed_text = _enclosed_text.replace(_llotaid,"");
_square = (int) (1);
 };
if (_enclosed_text.contains(_illwid)) {
_enclosed_text = _enclosed_text.replace(_illwid,"");
_square = (int) (1);
 };
// Once any id was removed, leftover commas, spaces and brackets go too: "[Q1-001, XYZ] QRV" with
// id "Q1-001" becomes "[, XYZ]", then "XYZ", and the result is "XYZ QRV". When no id matched, the
// block is kept as it was, brackets included.
if (_square==1) { 
_enclosed_text = _enclosed_text.replace(",","").replace(" ","").replace("[","").replace("]","");
 };
// The tidied block is followed by the text after the first "]".
_tidy_actcomments = _enclosed_text+_this_comment.substring((int) (_end_pos+1));
 }else {
_tidy_actcomments = _this_comment;
 };
// A comment that came through as JSON null shows as empty text.
if ((_tidy_actcomments).equals("null")) { 
_tidy_actcomments = "";};
// Kept to at most 48 characters, then trimmed, so the result can be shorter than 48.
if (_tidy_actcomments.length()>48) { 
_tidy_actcomments = _tidy_actcomments.substring((int) (0),(int) (48)).trim();
 };
// The name is the text before "[", minus the character just before it, so "Some Park [X]" gives
// "Some Park".
if (_altlocation.contains("[") && _altlocation.contains("]")) {
_ontheair_nz_spot_ref_name = _altlocation.substring((int) (0),(int) (_altlocation.indexOf("[")-1));
 }else {
_ontheair_nz_spot_ref_name = _altlocation.trim();
 };
// Names longer than 30 characters are cut to 30, trimmed and given "...", so they are at most 33
// characters long.
if (_ontheair_nz_spot_ref_name.length()>30) { 
_ontheair_nz_spot_ref_name = _ontheair_nz_spot_ref_name+"                                              ";
_ontheair_nz_spot_ref_name = _ontheair_nz_spot_ref_name.substring((int) (0),(int) (30)).trim();
_ontheair_nz_spot_ref_name = _ontheair_nz_spot_ref_name+"...";
 };
// actTime must match "yyyy-MM-dd HH:mm:ss"; a value in another shape makes DateParse throw out of
// the reader.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_da_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_acttime);
// the first spot in the list is the most recent one
if (_first_ticks==0L) { 
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("kvs_most_recent_received_PnP_spot_ticks",(Object)(_da_ticks));
mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._putsimple("kvs_most_recent_received_PnP_spot_time",(Object)(_acttime));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmm");
_pnp_get_spots_zulu_date_time = mostCurrent._main._zdate /*String*/ +mostCurrent._main._ztime /*String*/ .substring((int) (0),(int) (2))+mostCurrent._main._ztime /*String*/ .substring((int) (3),(int) (5));
_pnp_get_spots_zulu_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_pnp_get_spots_zulu_date_time);
 }else {
_da_ticks = _first_ticks;
 };
// Same MHz-to-kHz shift as in the RSS writer: "7.0905" becomes "7090.5" and "14" becomes "14000".
if (mostCurrent._main._freq_in_khz /*boolean*/ ) {
// MHz to kHz: shift the decimal point three places
int _pos = _actfreq.indexOf(".");
int _freq_length = _actfreq.length();
// With no decimal point, three zeros are appended: "14" becomes "14000".
if (_pos==-1) { 
String _clean_freq = _actfreq+"000";
_freq_length = _freq_length+3;
_actfreq = _clean_freq.substring((int) (0),_freq_length);
 }else {
// The digits are joined and padded with three zeros. The first pos+3 digits are whole kHz and the
// rest the fraction, which is dropped when it is zero.
String _clean_freq = _actfreq.replace(".","")+"000";
String _main_freq = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_clean_freq.substring((int) (0),(int) (_pos+3)))));
_pos = _pos+3;
String _hertz_freq = _clean_freq.substring(_pos);
try {
_actfreq = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_hertz_freq))==0 ? _main_freq : _main_freq+"."+_hertz_freq),(int) (0),(int) (12),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_actfreq = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_main_freq),(int) (0),(int) (12),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_actfreq.indexOf(".")==_actfreq.length()-1) { 
_actfreq = _actfreq.substring((int) (0),_actfreq.indexOf("."));
 };
 }else {
_actfreq = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_actfreq),(int) (0),(int) (12),(int) (3),anywheresoftware.b4a.keywords.Common.False);
if ((_actfreq).equals(".000")) { 
_actfreq = "0.0";};
 };
// The raw ids, location and class are copied into the shared fields that the filter helpers read.
_ontheair_nz_spot_wwffid = _wwffid;
_ontheair_nz_spot_potaid = _pota_id;
_ontheair_nz_spot_parkid = _parkid;
_ontheair_nz_spot_sotaid = _sota_id;
_ontheair_nz_spot_wwff_id = _wwff_id;
_ontheair_nz_spot_krmnpaid = _krmnpaid;
_ontheair_nz_spot_sanpcpaid = _sanpcpaid;
_ontheair_nz_spot_siotaid = _siotaid;
_ontheair_nz_spot_llotaid = _llotaid;
_ontheair_nz_spot_illwid = _illwid;
_ontheair_nz_spot_zlotaid = _zlotaid;
_ontheair_nz_spot_actlocation = _actlocation;
_ontheair_nz_spot_altlocation = _altlocation;
_ontheair_nz_spot_actclass = _actclass;
// The duplicate check gets the call after spaces were removed.
_ontheair_nz_duplicate_spot_check_call = _actcallsign;
// A missing POTA id is blanked; the other ids keep "null", which matches none of the shape tests.
if ((_ontheair_nz_spot_potaid).equals("null")) { 
_ontheair_nz_spot_potaid = "";};
// Order matters. The band, mode and type steps each reset and fill their own shared flags. The
// duplicate step must see this spot's call after the earlier spots in the list were recorded.
_find_ontheair_nz_spot_band();
_find_ontheair_nz_spot_mode();
_find_ontheair_nz_spot_activation_type();
_check_for_incoming_duplicate_ontheair_nz_spot();
// A spot counts toward the display total whenever it passes all three filters, even when it is
// then skipped as a duplicate.
if (_show_ontheair_nz_spot_activation_qty>0 && _show_ontheair_nz_spot_band && _show_ontheair_nz_spot_mode) {
mostCurrent._main._number_of_spots_to_display /*int*/  = (int) (mostCurrent._main._number_of_spots_to_display /*int*/ +1);
// In latest-only mode, an entry is built only for the first spot of each base call, which the list
// order makes the most recent one.
if (mostCurrent._main._pnp_display_latest_spots_only /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True && _ontheair_nz_duplicate_spot==anywheresoftware.b4a.keywords.Common.False) {
_make_ontheair_nz_spot_info();
 };
// With latest-only off, every spot that passes the filters gets an entry, duplicates included.
if (mostCurrent._main._pnp_display_latest_spots_only /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) {
_make_ontheair_nz_spot_info();
 };
 };
// Runs for every spot, so the branch above only stores the first spot's time.
_first_ticks = _da_ticks;
}
};
// When no spot passed the filters, main shows its empty message.
if (mostCurrent._main._number_of_spots_to_display /*int*/ <1) {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_no_PnP_spots_to_display");
 };
 };
return "";
}
/**
 * Sets the poll timer from main's interval text, starts it, sends the first change check at once
 * and prepares the sound player.
 */
public static String  _service_create() throws Exception{
// An empty setting means 50 minutes; "1 minute" is 60,000 ms and "10 minutes" is 600,000 ms. The
// interval text must match one of these strings exactly.
if ((mostCurrent._main._parksnpeaksinterval /*String*/ ).equals("")) { 
_timer_pnp_spots.Initialize(processBA,"timer_PnP_spots",(long) (50*60*1000));};
if ((mostCurrent._main._parksnpeaksinterval /*String*/ ).equals("1 minute")) { 
_timer_pnp_spots.Initialize(processBA,"timer_PnP_spots",(long) (1*60*1000));};
if ((mostCurrent._main._parksnpeaksinterval /*String*/ ).equals("2 minutes")) { 
_timer_pnp_spots.Initialize(processBA,"timer_PnP_spots",(long) (2*60*1000));};
if ((mostCurrent._main._parksnpeaksinterval /*String*/ ).equals("5 minutes")) { 
_timer_pnp_spots.Initialize(processBA,"timer_PnP_spots",(long) (5*60*1000));};
if ((mostCurrent._main._parksnpeaksinterval /*String*/ ).equals("10 minutes")) { 
_timer_pnp_spots.Initialize(processBA,"timer_PnP_spots",(long) (10*60*1000));};
// Enabling here means the first tick comes one full interval after creation; the call below covers
// the time until then.
_timer_pnp_spots.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The first check goes out right away on the same change-check path the timer uses.
_get_pnp_check_spots_pre_april_2026();
// The player raises its events under the name "sp4".
_sp4.Initialize2(processBA,"sp4");
return "";
}
public static String  _service_destroy() throws Exception{
// Removes the spot notification, which _notification_sub always posts with id 2.
_notification3.Cancel((int) (2));
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Foreground mode is stopped at every start. The newest notified spot time is reloaded from the
// store, so notifying carries on from where the last run stopped.
mostCurrent._service.StopAutomaticForeground();
mostCurrent._main._latest_ontheair_nz_spot_time /*String*/ = mostCurrent._main._kvs /*com.galmetra.VKportalog.keyvaluestore*/ ._getsimple("latest_ontheair_nz_spot_time");
return "";
}
public static String  _timer_pnp_spots_tick() throws Exception{
// Ticks are ignored while main's _oktowrite flag is off; otherwise each tick sends the change
// check, which downloads the full list only when the check reply changed.
if (mostCurrent._main._oktowrite /*boolean*/ ) { 
_get_pnp_check_spots_pre_april_2026();};
return "";
}
}
