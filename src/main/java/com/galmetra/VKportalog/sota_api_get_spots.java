/*
 * Runs an Android service that downloads the SOTA spot list as JSON on a timer and passes it on
 * for processing. `_service_create` sets the timer period from main's chosen interval and makes a
 * first request; each timer tick repeats the request while main's `_oktowrite` is true. Before
 * each request, a resumable sub fetches a remote block list at most once a day, and spots are
 * requested only when the stored list does not contain the installed version name. Replies come
 * back through `_jobdone`, which logs them, stores the body in main's key-value store and calls
 * `process_SOTA_JSON_spots` in `sota_json_manager`. State is shared through this class's static
 * fields and through main's fields and key-value store.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class sota_api_get_spots  extends android.app.Service{
	/**
	 * Forwards any broadcast to this service as a start request, carrying the original intent in
	 * the extra "b4a_internal_intent".
	 */
	public static class sota_api_get_spots_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (sota_api_get_spots) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, sota_api_get_spots.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in `onCreate` and cleared in `onDestroy`; the static subs reach main and the other
     * modules through it, so they need the service to be alive.
     */
    static sota_api_get_spots mostCurrent;
	/**
	 * Static and built only while null, so one BA per process survives the service being destroyed
	 * and created again.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return sota_api_get_spots.class;
    }
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Runs only on the process's first creation: it builds the BA, runs main's
        // `initializeProcessGlobals` by reflection and maps this class's subs by name.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.sota_api_get_spots");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                // Any reflection failure is rethrown unchecked, so creation stops before
                // `_service` or `processBA.service` are set.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills `htSubs` with this class's subs, which `handleStart` searches for
            // "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.sota_api_get_spots", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the helper allows it, `service_create` is raised here; otherwise `onStartCommand`
        // raises it later from the deferred runnable, just before the start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (sota_api_get_spots) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		/**
		 * Old start callback; it passes the intent on with zero flags and start id.
		 */
		public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper returns true, the start is left to it together with this runnable; if
    	// false, create and start are queued together with `addWaitForLayout`, so `service_create`
    	// still comes before `service_start`.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (sota_api_get_spots) Create **");
                    processBA.raiseEvent(null, "service_create");
					// The wait entry is removed only after the start has been handled.
					handleStart(intent);ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // With START_NOT_STICKY, Android does not recreate the service after killing it unless
        // start requests are pending.
        return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (sota_api_get_spots) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only if `service_start` declares a parameter; `_service_start`
    		// here takes one.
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
        BA.LogInfo("** Service (sota_api_get_spots) Destroy **");
		// `service_destroy` is raised before `mostCurrent` is cleared, so the sub can still reach
		// the service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered; the service is only started.
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in `_process_globals` and given its period and event name in `_service_create`.
 */
public static anywheresoftware.b4a.objects.Timer _timer_sota_api_spots = null;
/**
 * Holds the body of the most recent successful spot reply.
 */
public static String _sota_json_result = "";
/**
 * Counts block-list attempts that got past the daily check; it is reset only when it passes 15.
 */
public static int _sota_block_check_counter = 0;
public b4a.example.dateutils _dateutils = null;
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
public make_gps_record_log _make_gps_record_log = null;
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
public sota_api_send_spots _sota_api_send_spots = null;
public sota_json_manager _sota_json_manager = null;
public wwff_file_download _wwff_file_download = null;
public httputils2service _httputils2service = null;
/**
 * Always returns an empty string; any exception is recorded as the last exception and logged, and
 * the request is then skipped.
 */
public static String  _get_sota_api_json_spots() throws Exception{
try {
// The check suspends at its download and returns here at once, so the test below reads the block
// list stored by an earlier check.
_go_look_for_version_sota();
// spots are only requested while the stored block list does not name this app version
if (mostCurrent._main._kvs._getsimple("block_SOTA").contains(mostCurrent._main._pm.GetVersionName("com.galmetra.VKportalog"))==anywheresoftware.b4a.keywords.Common.False) { 
httpjob _j = new httpjob();
// The job name is what `_jobdone` switches on, and the target makes the reply event come back to
// this service.
_j._initialize(processBA,"get_SOTA_API_JSON_spots",sota_api_get_spots.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("756885259","***** SOTA_API_get_spots 48 get spots request "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
// An empty user name sends "user=anon"; any other name is URL-encoded as UTF-8, so "a b" is sent
// as "a+b".
if (mostCurrent._main._sotawatchusername.equals("")) { 
_j._download("https://api2.sota.org.uk/api/spots/-2/all?client=portalog&user=anon");
mostCurrent._main._request_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub = "get_SOTA_API_JSON_spots";
mostCurrent._main._request_content = "http://api2.sota.org.uk/api/5/all?client=portalog&user=anon";
mostCurrent._make_log_of_internet_requests._write_request_log_sota(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
// Read-modify-write that adds one CSV line (time, ticks, "SOTAwatch,get,out") to `internet_report`
// for each request.
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",SOTAwatch,get,out"+"\n");
 }else {
_j._download("https://api2.sota.org.uk/api/spots/-2/all?client=portalog&user="+java.net.URLEncoder.encode(mostCurrent._main._sotawatchusername,"UTF-8"));
mostCurrent._main._request_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub = "get_SOTA_API_JSON_spots";
// The request log records the user name as typed, not encoded.
mostCurrent._main._request_content = "http://api2.sota.org.uk/api/5/all?client=portalog&user="+mostCurrent._main._sotawatchusername;
mostCurrent._make_log_of_internet_requests._write_request_log_sota(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",SOTAwatch,get,out"+"\n");
 };
 };
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("756885294"," SOTA_API_get_spots 69 - try failed!",0);
 };
return "";
}
/**
 * The sub has a null parent; it only reaches static members through it, which Java resolves
 * without an instance.
 */
public static void  _go_look_for_version_sota() throws Exception{
ResumableSub_go_look_for_version_SOTA rsub = new ResumableSub_go_look_for_version_SOTA(null);
rsub.resume(processBA, null);
}
// Fetches the block list at most once a day, giving up for the day after more than 15 attempts.
public static class ResumableSub_go_look_for_version_SOTA extends BA.ResumableSub {
public ResumableSub_go_look_for_version_SOTA(sota_api_get_spots parent) {
this.parent = parent;
}
sota_api_get_spots parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop; returning either suspends the
    // sub or ends it, and an exception jumps to `catchState`, or is rethrown when that is 0.
    while (true) {
      try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// If today's marker is already in `last_SOTA_block_received`, state 3 ends the sub without
// counting or downloading.
if (parent.mostCurrent._main._kvs._getsimple("last_SOTA_block_received").contains(parent.mostCurrent._main._today_special)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) {
this.catchState = 0;
if (true) return ;};
 if (true) break;

case 4:
this.state = 5;
// The count is static and is not reset on success, so it carries over between calls and across
// days.
parent._sota_block_check_counter = (int) (parent._sota_block_check_counter+1);
 if (true) break;

case 5:
this.state = 8;
// Attempts 1 to 15 download; the 16th makes the counter 16, marks today as received without a
// fetch and resets it, so no more attempts are made until the marker changes.
if (parent._sota_block_check_counter>15) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.LogImpl("757147401",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" SOTA_API_get_spots 168 SOTA_block_check_counter = "+BA.NumberToString(parent._sota_block_check_counter),0);
parent.mostCurrent._main._kvs._putsimple("last_SOTA_block_received",parent.mostCurrent._main._today_special);
parent._sota_block_check_counter = (int) (0);
return;

case 8:
this.state = 19;
// From here, exceptions go to state 18.
this.catchState = 18;
this.state = 10;
if (true) break;

case 10:
this.state = 11;
this.catchState = 18;
_j = new httpjob();
_j._initialize(processBA,"go_look_for_version_SOTA",sota_api_get_spots.getObject());
_j._download("http://versioncheck.example/t.txt");
// `WaitFor` registers this sub for `jobdone` of `_j` and returns; the sub resumes at state 20 with
// the job in `result[0]`.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 20;
return;
case 20:
this.state = 11;
_j = (httpjob) result[0];
;
if (true) break;

case 11:
this.state = 16;
// On success, the whole body becomes `block_SOTA` and today is marked; on failure, only the error
// is logged and today stays unmarked, so the next request tries again.
if (_j._success) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("757147422","SOTA_API_get_spots 157 Success "+_j._getstring(),0);
parent.mostCurrent._main._kvs._putsimple("block_SOTA",_j._getstring());
parent.mostCurrent._main._kvs._putsimple("last_SOTA_block_received",parent.mostCurrent._main._today_special);
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("757147433","SOTA_API_get_spots 166 ** No Success ** "+_j._errormessage,0);
 if (true) break;

case 16:
this.state = 19;
;
// Releases the job after either branch.
_j._release();
 if (true) break;

// Reached only through an exception during the download steps; it logs the job's error message and
// ends the sub.
case 18:
this.state = 19;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("757147437","SOTA_API_get_spots 169 ** No Success ** "+_j._errormessage,0);
 if (true) break;

case 19:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
      }
      catch (Exception e0) {
        if (this.catchState == 0)
            throw e0;
        this.state = this.catchState;
        processBA.setLastException(e0);
      }
    }
}
}
/**
 * Handles replies for the spot request. Only the job name "get_SOTA_API_JSON_spots" is processed;
 * jobs with other names are released, although a failed one still clears `_sota_api_json_found`.
 */
public static String  _jobdone(httpjob _j) throws Exception{
try {
if (_j._success) { 
// `switchObjectToInt` gives 0 for a matching name; any other name matches no case and falls
// through.
switch (BA.switchObjectToInt(_j._jobname,"get_SOTA_API_JSON_spots")) {
case 0: {
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
// Adds the matching "in" line to `internet_report` for every successful reply, including empty
// ones.
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",SOTAwatch,get,in"+"\n");
try {
_sota_json_result = _j._getstring();
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_get_spots_JobDone_Job.Success = True_get_SOTA_API_JSON_spots";
mostCurrent._main._reply_content = _j._getstring();
mostCurrent._make_log_of_internet_replies._write_reply_log_sota(processBA);
// An empty body is logged, released and returned at once, so the found flag and the file-size log
// are left unchanged.
if (_j._getstring().length()==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("756950804",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" SOTA_API_get_spots 70 Job.GetString.Length = 0",0);
_j._release();
return "";
 };
mostCurrent._main._downloaded_file_name = "http://api2.sota.org.uk/api/spots/-2/all?client=portalog&user="+mostCurrent._main._sotawatchusername;
mostCurrent._main._downloaded_file_size = BA.NumberToString(_j._getstring().length());
mostCurrent._main._download_sub = "SOTA_API_get_spots_JobDone_get_SOTA_API_JSON_spots";
mostCurrent._make_log_of_file_size._write_file_size_log(processBA);
// A short body such as "[]" (2 characters) is still marked as found below but does not rebuild the
// spot list.
if (_j._getstring().length()>3) { 
// The body is stored before the manager runs, and the manager is called by sub name through
// `CallSubNew`.
mostCurrent._main._kvs._putsimple("kvs_SOTA_JSON_result",_sota_json_result);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._sota_json_manager.getObject()),"process_SOTA_JSON_spots");
 };
// Set even when the body was too short to store, so it means a non-empty reply arrived.
mostCurrent._main._sota_api_json_found = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("756950821",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" SOTA_API_get_spots 88  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_get_spots_JobDone_Job.Success = True_get_SOTA_API_JSON_spots_catch";
mostCurrent._main._reply_content = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_j._getstring();
mostCurrent._make_log_of_internet_replies._write_reply_log_sota(processBA);
 };
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("756950829",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" SOTA_API_get_spots 97 Error: "+_j._errormessage,0);
// Cleared before the name test, so it is cleared for a failed job with any name.
mostCurrent._main._sota_api_json_found = anywheresoftware.b4a.keywords.Common.False;
switch (BA.switchObjectToInt(_j._jobname,"get_SOTA_API_JSON_spots")) {
case 0: {
try {
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_get_spots_JobDone_Job.Success = False_get_SOTA_API_JSON_spots";
mostCurrent._main._reply_content = _j._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_sota(processBA);
 } 
       catch (Exception e50) {
			processBA.setLastException(e50);
anywheresoftware.b4a.keywords.Common.LogImpl("756950837",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" SOTA_API_get_spots 118  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_get_spots_JobDone_Job.Success = False_get_SOTA_API_JSON_spots_catch";
mostCurrent._main._reply_content = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_j._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_sota(processBA);
 };
 break; }
}
;
 };
// Reached on every path except the empty-body return, which has already released the job.
_j._release();
 } 
       catch (Exception e60) {
			processBA.setLastException(e60);
anywheresoftware.b4a.keywords.Common.LogImpl("756950846"," SOTA_API_get_spots 134 - try failed!",0);
 };
return "";
}
/**
 * Resets the statics once per process; the timer object is created here but has no period until
 * `_service_create`.
 */
public static String  _process_globals() throws Exception{
_timer_sota_api_spots = new anywheresoftware.b4a.objects.Timer();
_sota_json_result = "";
_sota_block_check_counter = 0;
return "";
}
public static String  _service_create() throws Exception{
// Only these five values set the period: an empty value gives 50*60*1000 = 3,000,000 ms (50
// minutes), and "5 minutes" gives 300,000 ms.
if (mostCurrent._main._sotawatchinterval.equals("")) { 
_timer_sota_api_spots.Initialize(processBA,"timer_SOTA_API_spots",(long) (50*60*1000));};
if (mostCurrent._main._sotawatchinterval.equals("1 minute")) { 
_timer_sota_api_spots.Initialize(processBA,"timer_SOTA_API_spots",(long) (1*60*1000));};
if (mostCurrent._main._sotawatchinterval.equals("2 minutes")) { 
_timer_sota_api_spots.Initialize(processBA,"timer_SOTA_API_spots",(long) (2*60*1000));};
if (mostCurrent._main._sotawatchinterval.equals("5 minutes")) { 
_timer_sota_api_spots.Initialize(processBA,"timer_SOTA_API_spots",(long) (5*60*1000));};
if (mostCurrent._main._sotawatchinterval.equals("10 minutes")) { 
_timer_sota_api_spots.Initialize(processBA,"timer_SOTA_API_spots",(long) (10*60*1000));};
_timer_sota_api_spots.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Requests spots at once instead of waiting one full period.
_get_sota_api_json_spots();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each start request takes the service out of automatic foreground mode.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _timer_sota_api_spots_tick() throws Exception{
// While `_oktowrite` is false, ticks are skipped but the timer keeps running, so requests resume
// on the first tick after it turns true.
if (mostCurrent._main._oktowrite) { 
_get_sota_api_json_spots();
 };
return "";
}
}
