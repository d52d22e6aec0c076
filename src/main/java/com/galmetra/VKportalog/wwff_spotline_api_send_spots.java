/*
 * Builds a spot report as JSON, posts it to the WWFF Spotline web service, and turns the HTTP
 * reply into a toast or an error message in main. The Android service wrapper and its broadcast
 * receiver create one shared BA runtime (processBA) and route the lifecycle calls to the
 * service_create, service_start and service_destroy subs. The static subs read their input from
 * fields in the main module, reached through mostCurrent. Callers must run
 * _assemble_wwffspotline_api_request before _send_wwff_spot_to_spotline, as
 * _send_wwffspotline_spot does. The reply then comes back to _jobdone, which logs it, appends to
 * the internet_report store and refreshes the spot list on success.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class wwff_spotline_api_send_spots extends  android.app.Service{
	/**
	 * Receives broadcasts and forwards each one to the service, so the service can see what
	 * triggered it.
	 */
	public static class wwff_spotline_api_send_spots_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (wwff_spotline_api_send_spots) OnReceive **");
            // The original broadcast intent travels inside the new intent under
            // b4a_internal_intent; a null broadcast intent is simply not attached.
            android.content.Intent in = new android.content.Intent(context, wwff_spotline_api_send_spots.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            // The false argument and the BA class are passed straight to the BA starter helper,
            // which decides how the service gets started from a receiver.
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; every static sub below reaches the instance fields
     * (_service, _main and the other module references) through it.
     */
    static wwff_spotline_api_send_spots mostCurrent;
	/**
	 * Static, so a single runtime is shared by every instance of this service for the life of the
	 * process; onCreate builds it only while it is still null.
	 */
	public static BA processBA;
    /**
     * Wraps this service for the BA runtime; _service_start uses it to stop automatic foreground
     * mode.
     */
    private ServiceHelper _service;
    /**
     * Returns the class itself, which CallSubNew callers and the HTTP job at 287 use as the target
     * that the JobDone event is sent to.
     */
    public static Class<?> getObject() {
		return wwff_spotline_api_send_spots.class;
	}
	@Override
	public void onCreate() {
        // mostCurrent must be set before any event is raised below, because the subs those events
        // run read their fields through it.
        super.onCreate();
        mostCurrent = this;
        // The one-time set-up runs only while processBA is null, so a service that is recreated in
        // the same process reuses the existing runtime and globals.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.wwff_spotline_api_send_spots");
		
        if (processBA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
            try {
                // Runs the process-wide globals set-up of main by reflection; any failure is
                // rethrown as a RuntimeException, which aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        // Builds the sub-name-to-method table (htSubs) that handleStart looks up service_start in.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        // A new ServiceHelper and processBA.service link are made on every create, including when
        // the runtime itself is reused.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (processBA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.wwff_spotline_api_send_spots", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise
        // onStartCommand raises it later inside its deferred runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (wwff_spotline_api_send_spots) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        // Hooks run after the create event, so a hook sees the service already linked to
        // processBA.
        processBA.runHook("oncreate", this, null);
    }

		/**
		 * Older start path; delegates with zero flags and start id so both entry points share one
		 * code path.
		 */
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
		@Override
		public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
			// If the starter helper cannot run the start now, the runnable below is queued until
			// layout, and it raises service_create before service_start so the subs still see
			// create first.
			if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
					handleStart(intent);
				}})) {
						ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
							public void run() {
                                			processBA.setActivityPaused(false);
                                			BA.LogInfo("** Service (wwff_spotline_api_send_spots) Create **");
                                			processBA.raiseEvent(null, "service_create");
                            					handleStart(intent);
                                // Removes the wait registration only after the start has run, so
                                // the queued work is not left pending.
                                ServiceHelper.StarterHelper.removeWaitForLayout();
							}
						});
                    }
                processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			// Not sticky, so Android does not restart the service with a null intent after killing
			// it; a new start intent is needed to run it again.
			return android.app.Service.START_NOT_STICKY;
        }
        @Override
        public void onTaskRemoved(android.content.Intent rootIntent) {
            super.onTaskRemoved(rootIntent);
        }
		/**
		 * Dispatches the start to the service_start sub found at 87, passing the intent only when
		 * that sub accepts a parameter.
		 */
		private void handleStart(android.content.Intent intent) {
			BA.LogInfo("** Service (wwff_spotline_api_send_spots) Start **");
			// A null lookup means no service_start sub was registered, and the start is then
			// silently skipped.
			java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
			if (startEvent != null) {
				if (startEvent.getParameterTypes().length > 0) {
					// The starter helper wraps the start intent for the sub; the intent attached
					// by the receiver at 13 travels inside it.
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
			BA.LogInfo("** Service (wwff_spotline_api_send_spots) Destroy **");
		    processBA.raiseEvent(null, "service_destroy");
            processBA.service = null;
		    mostCurrent = null;
			processBA.setActivityPaused(true);
            processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The JSON body built by _assemble_wwffspotline_api_request and posted by
 * _send_wwff_spot_to_spotline; it stays here between the two calls.
 */
public static String _wwffspotline_api_request = "";
public static String _x_api_key = "";
public static String _wwffspotline_url = "";
/**
 * Tick count taken when the post starts; _jobdone subtracts it from the current time to report the
 * round time.
 */
public static long _start_ticks = 0L;
/**
 * Kept from the assembly step so the validation error branches in _jobdone can append the callsign
 * that the server rejected.
 */
public static String _spotline_post_activator_callsign = "";
public static String _spotline_post_spotter_callsign = "";
/**
 * References to other modules, all starting as null; the static subs here use _main,
 * _make_log_of_internet_requests, _make_log_of_internet_replies and _wwff_spotline_api_get_spots
 * through mostCurrent.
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
public com.galmetra.VKportalog.wwff_spotline_info _wwff_spotline_info = null;
public com.galmetra.VKportalog.httputils2service _httputils2service = null;
/**
 * Handles the reply to the post sent at 287, whose job names this class as its target. Success is
 * reported by toast and followed by a spot-list refresh; failure is reduced to one readable error
 * message for main. The job is released on both paths.
 */
public static String  _jobdone(com.galmetra.VKportalog.httpjob _jobdone_job) throws Exception{
if (_jobdone_job._success==anywheresoftware.b4a.keywords.Common.True) { 
// Only the post job is acted on; a successful job with any other name falls through to the release
// at 241.
if (_jobdone_job._jobname.contains("post_WWFF_spotline")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._toast_text = "Spot post received by WWFFspotline";
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"show_toast_message");
// Round time in seconds is the elapsed milliseconds divided by 1000, e.g. a reply 2350 ms after
// _start_ticks logs 2.35 seconds.
anywheresoftware.b4a.keywords.Common.LogImpl("670057996","WWFFspotline_API_send_spots 93 "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" Total post spot round time = "+BA.NumberToString((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_start_ticks)/(double)1000)+" seconds",0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "WWFF_spotline_API_send_spot_JobDone_Job.Success = True_post_WWFF_spotline";
// The reply fields on main must all be filled before the reply-log writer is called, since it is
// given no arguments apart from processBA.
mostCurrent._main._reply_content = _jobdone_job._getstring();
mostCurrent._make_log_of_internet_replies._write_reply_log_spotline(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
// Reads the stored report, then writes it back with one more line of time, tick count and a fixed
// Spotline tag, so each reply adds one line to internet_report.
mostCurrent._main._kvs._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",Spotline,get,in"+"\n"));
 // let superusers know the response time
if (mostCurrent._main._superuser==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._toast_text = "SUPERUSER - Total post Spotline round time = "+BA.NumberToString((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_start_ticks)/(double)1000)+" seconds";
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"show_toast_message");
 };
 // refresh the spot list
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._wwff_spotline_api_get_spots.getObject(),"timer_WWFF_Spotline_tick");
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("670058016","WWFFspotline_API_send_spots 147 "+mostCurrent._main._wwff_spotline_post_error_text,0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "WWFF_spotline_API_send_spot_JobDone_Job.Success = Else_post_WWFF_spotline";
mostCurrent._main._reply_content = _jobdone_job._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_spotline(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",Spotline,get,in"+"\n"));
// Clearing here makes the empty-text check in the plain validation-failed branch pass for this
// reply.
mostCurrent._main._wwff_spotline_post_error_text = "";
anywheresoftware.b4a.keywords.Common.LogImpl("670058027","WWFFspotline_API_send_spots 99 JobName = "+"post_WWFF_spotline, Success = "+BA.ObjectToString(_jobdone_job._success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("670058028","WWFFspotline_API_send_spots 100 ErrorMessage = "+_jobdone_job._errormessage,0);
 // Extract the readable part of the server's error reply and show it: the first branch that
 // matches gives the one message shown
if (_jobdone_job._jobname.contains("post_WWFF_spotline")==anywheresoftware.b4a.keywords.Common.True && _jobdone_job._errormessage.toLowerCase().contains("duplicate spot detected")) { 
// Cuts from the start of "duplicate spot" up to the `","` that closes the JSON string value. For
// `{"error":"Duplicate spot detected","x":1}` the text shown is `Duplicate spot detected`.
mostCurrent._main._wwff_spotline_post_error_text = _jobdone_job._errormessage.substring(_jobdone_job._errormessage.toLowerCase().indexOf("duplicate spot"),_jobdone_job._errormessage.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"Show_post_error_message");
// Each branch clears the text after showing it, so the next reply starts with an empty message.
mostCurrent._main._wwff_spotline_post_error_text = "";
 }else if (_jobdone_job._jobname.contains("post_WWFF_spotline")==anywheresoftware.b4a.keywords.Common.True && _jobdone_job._errormessage.toLowerCase().contains("error: reference")) { 
// The +7 skips the seven characters of `error: `, so the text starts at the word reference. For
// `{"error":"Error: Reference XX-0001 not found","x":1}` this gives `Reference XX-0001 not found`.
mostCurrent._main._wwff_spotline_post_error_text = _jobdone_job._errormessage.substring(_jobdone_job._errormessage.toLowerCase().indexOf("error: reference")+7,_jobdone_job._errormessage.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"Show_post_error_message");
mostCurrent._main._wwff_spotline_post_error_text = "";
 }else if (_jobdone_job._jobname.contains("post_WWFF_spotline")==anywheresoftware.b4a.keywords.Common.True && _jobdone_job._errormessage.toLowerCase().contains((""+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+":"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"validation failed"))==anywheresoftware.b4a.keywords.Common.True && _jobdone_job._errormessage.toLowerCase().contains(BA.ObjectToString("activator callsign"))==anywheresoftware.b4a.keywords.Common.True) { 
// The +2 skips the `["` that opens the detail list, and the cut ends at the first `"]`. Then `. `
// and the activator callsign sent are appended, e.g. `Invalid activator callsign. ABC1` when the
// list holds `["Invalid activator callsign"]`.
mostCurrent._main._wwff_spotline_post_error_text = _jobdone_job._errormessage.substring(_jobdone_job._errormessage.toLowerCase().indexOf("["+anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+2,_jobdone_job._errormessage.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"]"))+". "+_spotline_post_activator_callsign;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"Show_post_error_message");
mostCurrent._main._wwff_spotline_post_error_text = "";
 }else if (_jobdone_job._jobname.contains("post_WWFF_spotline")==anywheresoftware.b4a.keywords.Common.True && _jobdone_job._errormessage.toLowerCase().contains((""+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+":"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"validation failed"))==anywheresoftware.b4a.keywords.Common.True && _jobdone_job._errormessage.toLowerCase().contains(BA.ObjectToString("spotter callsign"))==anywheresoftware.b4a.keywords.Common.True) { 
// Same cut as the activator case, but the spotter callsign (my_call from main at assembly time) is
// appended instead.
mostCurrent._main._wwff_spotline_post_error_text = _jobdone_job._errormessage.substring(_jobdone_job._errormessage.toLowerCase().indexOf("["+anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+2,_jobdone_job._errormessage.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"]"))+". "+_spotline_post_spotter_callsign;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"Show_post_error_message");
mostCurrent._main._wwff_spotline_post_error_text = "";
 }else if (_jobdone_job._jobname.contains("post_WWFF_spotline")==anywheresoftware.b4a.keywords.Common.True && _jobdone_job._errormessage.toLowerCase().contains((""+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+":"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"validation failed"))==anywheresoftware.b4a.keywords.Common.True) { 
// Any other validation failure shows the first entry of the list with a full stop.
if (mostCurrent._main._wwff_spotline_post_error_text.equals("")) { 
// Same `["` to `"]` cut as the callsign branches; this one only adds a full stop.
mostCurrent._main._wwff_spotline_post_error_text = _jobdone_job._errormessage.substring(_jobdone_job._errormessage.toLowerCase().indexOf("["+anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+2,_jobdone_job._errormessage.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"]"))+".";
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"Show_post_error_message");
mostCurrent._main._wwff_spotline_post_error_text = "";
 };
 }else if (_jobdone_job._jobname.contains("post_WWFF_spotline")==anywheresoftware.b4a.keywords.Common.True && _jobdone_job._errormessage.toLowerCase().contains(("{"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"error"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+":"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))))) { 
// The +10 skips the ten characters of `{"error":"`, and a full stop is appended. It comes after
// the validation branches, whose replies also start with `{"error":"`. When the reply holds only
// the error field, the text runs to the last quote.
int _error_end = _jobdone_job._errormessage.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))));
// lastIndexOf finds the closing quote of the error value when no `","` follows it. For
// `{"error":"Bad key"}` the text becomes `Bad key.`.
if (_error_end < 0) {
_error_end = _jobdone_job._errormessage.lastIndexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))));
}
mostCurrent._main._wwff_spotline_post_error_text = _jobdone_job._errormessage.substring(_jobdone_job._errormessage.toLowerCase().indexOf(("{"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"error"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+":"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))))+10,_error_end)+".";
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"Show_post_error_message");
 }else {
 // No branch above matched, so the full error message is shown
mostCurrent._main._wwff_spotline_post_error_text = _jobdone_job._errormessage;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"Show_post_error_message");
 };
 };
// Reached after both the success and the failure path, so every job handled here is released
// exactly once.
_jobdone_job._release();
return "";
}
/**
 * Resets the module's shared strings and the start tick to their empty values.
 */
public static String  _process_globals() throws Exception{
_wwffspotline_api_request = "";
_x_api_key = "";
_wwffspotline_url = "";
_start_ticks = 0L;
_spotline_post_activator_callsign = "";
_spotline_post_spotter_callsign = "";
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Stops automatic foreground mode on each start, through the helper created in onCreate.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Reads the callsign, frequency, mode, reference and comment from main and builds the JSON body in
 * _wwffspotline_api_request. It also keeps both callsigns in fields for the error messages in
 * _jobdone.
 */
public static String  _assemble_wwffspotline_api_request() throws Exception{
// Callsigns over 15 characters are cut to their first 15 and written back to main, so the
// shortened one stays in main after this post; e.g. an 18-character entry keeps its first 15.
if (mostCurrent._main._wwff_spotline_api_postcallsign.length()>15) { 
mostCurrent._main._wwff_spotline_api_postcallsign = mostCurrent._main._wwff_spotline_api_postcallsign.substring((int) (0),(int) (15));
mostCurrent._main._toast_text = "WWFF spotline callsign truncated to 15 characters";
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"show_toast_message_always");
 };
_spotline_post_spotter_callsign = mostCurrent._main._my_call;
// Spaces are removed after the cut to 15, so the callsign sent can end up shorter than 15
// characters.
_spotline_post_activator_callsign = mostCurrent._main._wwff_spotline_api_postcallsign.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32))),"").trim();
 // JSON body of the spot post
_wwffspotline_api_request = "{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"activator"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+_spotline_post_activator_callsign+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"frequency_khz"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+BA.NumberToString(mostCurrent._main._wwff_spotline_post_freq_khz)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"mode"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+mostCurrent._main._wwff_spotline_api_postmode+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"reference"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+mostCurrent._main._wwff_spotline_api_wwff_ref+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"remarks"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+BA.ObjectToString(mostCurrent._main._wwff_spotline_api_postcomment).replace("\\","\\\\").replace("\"","\\\"")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"spotter"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+_spotline_post_spotter_callsign+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}";
// In the body, only remarks gets escaping: backslashes are doubled before quotes become `\"`, so
// the backslashes added for quotes are not doubled again, e.g. `a"b` is sent as `a\"b`. The
// frequency is sent as a quoted string.
anywheresoftware.b4a.keywords.Common.LogImpl("669926943","WWFFspotline_API_request = "+_wwffspotline_api_request,0);
return "";
}
/**
 * Starts an asynchronous POST of the body built by _assemble_wwffspotline_api_request and logs the
 * outgoing request. The reply arrives later in _jobdone.
 */
public static String  _send_wwff_spot_to_spotline() throws Exception{
 // used to measure the round time of the post
_start_ticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_wwffspotline_url = "https://spots.wwff.co/api/spots/add";
// The key is sent in the X-API-Key header at 289.
_x_api_key = "YOUR_WWFF_SPOTLINE_API_KEY";
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("669992459","start of Sub send_WWFF_spot_to_spotline",0);
com.galmetra.VKportalog.httpjob _job = new com.galmetra.VKportalog.httpjob();
// The stored transaction ID is parsed as a number, increased by one and saved back. If the stored
// value cannot be parsed, the exception jumps to the catch before the job is set up, so no post is
// sent.
mostCurrent._main._spotline_internet_transaction_id = BA.NumberToString(Double.parseDouble(mostCurrent._main._kvs._getsimple("kvs_Spotline_Internet_transaction_ID"))+1.0);
anywheresoftware.b4a.keywords.Common.LogImpl("669992463","WWFF_Spottline_API_send_spots 91 Spotline_Internet_transaction_ID = "+mostCurrent._main._spotline_internet_transaction_id,0);
mostCurrent._main._kvs._putsimple("kvs_Spotline_Internet_transaction_ID",mostCurrent._main._spotline_internet_transaction_id);
// The job name must contain post_WWFF_spotline, because every branch in _jobdone tests for it.
_job._initialize(processBA,"post_WWFF_spotline",wwff_spotline_api_send_spots.getObject());
// The URL and body are set here; the header and content type added just after go onto the same
// request, which is reached through _getrequest.
_job._poststring(_wwffspotline_url,_wwffspotline_api_request);
_job._getrequest().SetHeader("X-API-Key",_x_api_key);
_job._getrequest().SetContentType("application/json");
mostCurrent._main._request_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub = "send_WWFF_spot_to_spotline";
mostCurrent._main._request_content = _wwffspotline_url+" "+_wwffspotline_api_request;
mostCurrent._make_log_of_internet_requests._write_request_log_spotline(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
// Appends one outgoing line to internet_report, in the same format as the reply lines written by
// _jobdone.
mostCurrent._main._kvs._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",Spotline,get,out"+"\n"));
 } 
       catch (Exception e) {
			// Failures are logged to the request log with the exception text added and are not
			// rethrown, so the caller gets no sign that the post failed.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("669992482","WWFFspotline_API_send_spots 79 - send_WWFF_spot_to_spotline - Try failed "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._request_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub = "send_WWFF_spot_to_spotline_catch_error";
mostCurrent._main._request_content = _wwffspotline_url+" "+_wwffspotline_api_request+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA));
mostCurrent._make_log_of_internet_requests._write_request_log_spotline(processBA);
 };
return "";
}
/**
 * Runs the two steps in the order they need: the send step posts whatever
 * _wwffspotline_api_request holds, so assembly must come first.
 */
public static String  _send_wwffspotline_spot() throws Exception{
_assemble_wwffspotline_api_request();
_send_wwff_spot_to_spotline();
return "";
}
}
