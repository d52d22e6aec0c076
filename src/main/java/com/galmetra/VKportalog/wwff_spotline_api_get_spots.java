/*
 * Runs an Android background service that polls the WWFF spotline spot list on a timer and passes
 * each downloaded JSON body to the JSON manager module. Creating the service sets up the shared
 * process context once, then the service_create event picks a timer period from the saved interval
 * setting and fires the first tick at once. Each tick, when writing is allowed, first starts the
 * once-a-day block-list check and then, unless the stored block list names this logger version,
 * starts the spots download. Both requests share the persisted transaction counter and the request
 * and report logs. The download finishes in the jobdone event, which logs the reply, stores a
 * non-empty body and triggers processing.
 */
package com.galmetra.VKportalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class wwff_spotline_api_get_spots extends android.app.Service {
    /**
     * Points at the live service instance between onCreate and onDestroy. The static subs reach
     * module references such as _main and the loggers through it, so they fail with a null
     * reference if they run while no instance exists.
     */
    static wwff_spotline_api_get_spots mostCurrent;
    /**
     * Process-wide runtime context, built by the first onCreate and kept across service restarts
     * because it is static. Events, subs and jobs are all raised through it.
     */
    public static BA processBA;

    public static Class<?> getObject() {
        return wwff_spotline_api_get_spots.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the context, runs main's process globals and
        // loads this class's subs. A later create after a destroy reuses them.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.wwff_spotline_api_get_spots");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The main class is looked up from the package name at run time. Any reflection
                // failure becomes an unchecked exception that aborts service creation.
                Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
                cls.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made on every create, so _service always belongs to the current
        // instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.wwff_spotline_api_get_spots", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		// The create event fires here only when the starter helper allows it. Otherwise it is
		// raised from the deferred runnable in onStartCommand.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (wwff_spotline_api_get_spots) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start path. It forwards with zero flags and start id so both entry points share
		// one handler.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter helper accepts the runnable, it runs handleStart itself, and the empty
    	// statement leaves nothing else to do.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
			;
		else {
			// Otherwise the start is deferred. The queued runnable raises service_create first and
			// only then the start handler, so the timer is set up before the start sub runs.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
		        BA.LogInfo("** Service (wwff_spotline_api_get_spots) Create **");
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
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (wwff_spotline_api_get_spots) Start **");
    	// Subs are looked up by lower-case name in the table loaded in onCreate. With no
    	// service_start sub, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only when the sub declares a parameter, which matches the
    		// one-argument _service_start below.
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
        BA.LogInfo("** Service (wwff_spotline_api_get_spots) Destroy **");
		// The destroy event is raised before the references are cleared, so the sub can still
		// reach mostCurrent.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Last spots body. It is set by jobdone on success, then replaced by the copy saved under
 * kvs_WWFF_Spotline_JSON_result at the end of jobdone.
 */
public static String _wwff_spotline_json_result = "";
/**
 * Counts block-list checks made without today's marker. It lives in the process, not in storage,
 * and is reset only when it passes 15, not on a successful download, so passes from earlier days
 * carry over.
 */
public static int _wwff_spotline_block_check_counter = 0;
/**
 * Polling timer. It is created in _process_globals and gets its period and event name in
 * _service_create.
 */
public static anywheresoftware.b4a.objects.Timer _timer_wwff_spotline = null;
/**
 * Of these module references, the code here reads only _main, _make_log_of_internet_requests,
 * _make_log_of_internet_replies and _wwff_spotline_json_manager, always through mostCurrent.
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
public com.galmetra.VKportalog.wwff_spotline_api_send_spots _wwff_spotline_api_send_spots = null;
public com.galmetra.VKportalog.wwff_spotline_info _wwff_spotline_info = null;
private anywheresoftware.b4a.objects.ServiceHelper _service = null;
public com.galmetra.VKportalog.httputils2service _httputils2service = null;
/**
 * Starts one spots request and returns an empty string at once. The reply comes later through
 * _jobdone under the job name get_100_WWFF_Spotline_spots.
 */
public static String  _get_wwff_spotline_json_spots() throws Exception{
String _url = "";
httpjob _j = null;
try {
// The version check runs only until it waits for its download. The block test below therefore
// reads whatever block list an earlier run stored, not the one being fetched now.
_go_look_for_version_wwff_spotline();
// Spots are only fetched while this logger version is not on the block list
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._kvs._getsimple("block_WWFF_Spotline").contains(mostCurrent._main._logger_version))) { 
_url = "";
_j = new httpjob();
// The persisted transaction counter is read as text, raised by one and written back; a stored 41
// parses as 41.0 and 42 is saved. A missing or non-numeric value makes parseDouble throw, which
// lands in the catch below with _url still empty.
mostCurrent._main._spotline_internet_transaction_id = BA.NumberToString(Double.parseDouble(mostCurrent._main._kvs._getsimple("kvs_Spotline_Internet_transaction_ID"))+1.0);
mostCurrent._main._kvs._putsimple("kvs_Spotline_Internet_transaction_ID",mostCurrent._main._spotline_internet_transaction_id);
_url = "https://spots.wwff.co/static/spots.json";
// The job name routes the result to the get_100_WWFF_Spotline_spots case in _jobdone, and
// getObject makes this class the target of its event.
_j._initialize(processBA,"get_100_WWFF_Spotline_spots",wwff_spotline_api_get_spots.getObject());
_j._download("https://spots.wwff.co/static/spots.json");
// Request time, sub name and URL go into main's shared fields for the request logger called next,
// so they must be set before that call.
mostCurrent._main._request_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub = "get_WWFF_Spotline_JSON_spots";
mostCurrent._main._request_content = _url;
mostCurrent._make_log_of_internet_requests._write_request_log_spotline(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
// Appends a CSV line of clock time, tick count, Spotline, get and out to the stored internet
// report. _jobdone appends the matching in line.
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",Spotline,get,out"+"\n");
 };
 } 
       catch (Exception e) {
			// On failure the request is still logged, with whatever URL had been set by then, so a
			// failed attempt also shows up in the request log.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("669402656","get_WWFF_Spotline_JSON_spots 77 - try failed!",0);
mostCurrent._main._request_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub = "get_WWFF_Spotline_JSON_spots";
mostCurrent._main._request_content = _url;
mostCurrent._make_log_of_internet_requests._write_request_log_spotline(processBA);
 };
return "";
}
/**
 * Starts the resumable version check. resume runs synchronously until its first WaitFor or return,
 * then control comes back here.
 */
public static void  _go_look_for_version_wwff_spotline() throws Exception{
ResumableSub_go_look_for_version_WWFF_Spotline rsub = new ResumableSub_go_look_for_version_WWFF_Spotline(null);
rsub.resume(processBA, null);
}
/**
 * State-machine form of the version check. state holds the next step and catchState the step to
 * jump to when an exception is thrown, with 0 meaning rethrow.
 */
public static class ResumableSub_go_look_for_version_WWFF_Spotline extends BA.ResumableSub {
public ResumableSub_go_look_for_version_WWFF_Spotline(wwff_spotline_api_get_spots parent) {
this.parent = parent;
}
wwff_spotline_api_get_spots parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// The block list is fetched at most once a day
this.state = 4;
// The stored date marker is tested by substring against main's today value. A match ends the check
// at case 3 with no download.
if (mostCurrent._main._kvs._getsimple("last_WWFF_Spotline_block_received").contains(mostCurrent._main._today_special)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
// The counter rises on every pass that lacks today's marker. The sixteenth such pass (counter 16)
// skips the download and marks the list as received.
_wwff_spotline_block_check_counter = (int) (_wwff_spotline_block_check_counter+1);
 if (true) break;

case 5:
this.state = 8;
if (_wwff_spotline_block_check_counter>15) { 
this.state = 7;
}if (true) break;

case 7:
// After too many checks the block list counts as received for today
this.state = 8;
Common.LogImpl("669533705",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" WWFF_Spotline_API_get_spots 263 WWFF_Spotline_block_check_counter = "+BA.NumberToString(_wwff_spotline_block_check_counter),0);
// Writing today's marker stops further checks until the marker no longer matches, even though no
// list was fetched.
mostCurrent._main._kvs._putsimple("last_WWFF_Spotline_block_received",mostCurrent._main._today_special);
_wwff_spotline_block_check_counter = (int) (0);
return;

case 8:
this.state = 25;
// From here on, any exception jumps to case 24, which logs and ends the check instead of passing
// the exception to the caller.
this.catchState = 24;
this.state = 10;
if (true) break;

case 10:
this.state = 11;
this.catchState = 24;
_j = new httpjob();
// This uses the same transaction counter as the spots request, so each block-list fetch also uses
// up a number.
mostCurrent._main._spotline_internet_transaction_id = BA.NumberToString(Double.parseDouble(mostCurrent._main._kvs._getsimple("kvs_Spotline_Internet_transaction_ID"))+1.0);
Common.LogImpl("669533715","WWFF_Spottline_API_get_spots 192 Spotline_Internet_transaction_ID = "+mostCurrent._main._spotline_internet_transaction_id,0);
mostCurrent._main._kvs._putsimple("kvs_Spotline_Internet_transaction_ID",mostCurrent._main._spotline_internet_transaction_id);
// No case in _jobdone matches this job name; its completion is awaited in case 16 instead.
_j._initialize(processBA,"go_look_for_version_WWFF_Spotline",wwff_spotline_api_get_spots.getObject());
if (true) break;

case 11:
this.state = 16;
// The superuser flag picks which of two update files is fetched as the block list.
if (mostCurrent._main._superuser==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
_j._download("http://logger-updates.example/ai.txt");
 if (true) break;

case 15:
this.state = 16;
_j._download("http://logger-updates.example/al.txt");
 if (true) break;

case 16:
this.state = 17;
// WaitFor registers this object as the waiter for the job's jobdone event and returns. When the
// job ends, resume is called again in state 26 with the job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 26;
return;
case 26:
// Resumed with the finished job
this.state = 17;
_j = (httpjob) result[0];
if (true) break;

case 17:
this.state = 22;
// On success the whole reply text becomes the block list and today's marker is saved, so later
// ticks today stop at case 3.
if (_j._success) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent_put_block: {
mostCurrent._main._kvs._putsimple("block_WWFF_Spotline",_j._getstring());
mostCurrent._main._kvs._putsimple("last_WWFF_Spotline_block_received",mostCurrent._main._today_special);
}
 if (true) break;

case 21:
this.state = 22;
// On failure nothing is stored, so each later tick tries again until the counter passes 15.
Common.LogImpl("669533733","WWFF_Spotline_API_get_spots 157 ** No Success ** "+_j._errormessage,0);
 if (true) break;

case 22:
this.state = 25;
// The job is released on both outcomes before the check ends.
_j._release();
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
// Reached only through the catch handler. catchState is cleared first, so an exception while
// logging here is rethrown.
Common.LogImpl("669533737","WWFF_Spotline_API_get_spots 161 ** No Success ** "+_j._errormessage,0);
 if (true) break;

case 25:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves resume. Otherwise execution continues at the
            // recorded step and the exception is kept as the last exception.
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Only a successful job named get_100_WWFF_Spotline_spots is processed. A failed job of any name
 * is logged as a Spotline failure. On the normal paths the job is then released and the result
 * reloaded from storage.
 */
public static String  _jobdone(httpjob _job) throws Exception{
try {
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
switch (BA.switchObjectToInt(_job._jobname,"get_100_WWFF_Spotline_spots")) {
case 0: {
// The in line is written before the body is read, so it appears even when reading or processing
// fails.
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",Spotline,get,in"+"\n");
try {
_wwff_spotline_json_result = _job._getstring();
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "get_100_WWFF_Spotline_spots_JobDone_get_WWFF_Spotline_JSON_spots";
mostCurrent._main._reply_content = _job._getstring();
mostCurrent._make_log_of_internet_replies._write_reply_log_spotline(processBA);
// An empty body releases the job and returns at once. That skips the reload of the stored result
// further down.
if (_wwff_spotline_json_result.length()==0) { 
_job._release();
return "";
 }else {
// The body is saved before the JSON manager's process sub is called. The found flag is set only
// after that call returns without throwing.
mostCurrent._main._kvs._putsimple("kvs_WWFF_Spotline_JSON_result",_wwff_spotline_json_result);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._wwff_spotline_json_manager.getObject()),"process_WWFF_Spotline_JSON_spots");
mostCurrent._main._wwff_spotline_json_found = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			// A failure while reading, logging or processing the body is logged as the reply
			// instead, with the last exception as content. The found flag keeps its old value.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("669468192",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" WWFF_Spotline_API_get_spots 80  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "get_100_WWFF_Spotline_spots_Catch_get_WWFF_Spotline_JSON_spots";
mostCurrent._main._reply_content = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA));
mostCurrent._make_log_of_internet_replies._write_reply_log_spotline(processBA);
 };
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("669468208",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+_job._errormessage,0);
// A failed job clears main's found flag.
mostCurrent._main._wwff_spotline_json_found = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",Spotline,get,in"+"\n");
anywheresoftware.b4a.keywords.Common.LogImpl("669468219",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" WWFF_Spotline_API_get_spots 146  Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("669468220",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" WWFF_Spotline_API_get_spots 147 Job.ErrorMessage = "+_job._errormessage,0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "WWFF_Spotline_API_get_spots_JobDone_Job.Success = False_get_WWFF_Spotline_API_JSON_spots_catch_error";
// The reply content joins the last exception and the job's error message with a dash.
mostCurrent._main._reply_content = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_spotline(processBA);
 };
_job._release();
_wwff_spotline_json_result = "";
// Whatever the outcome above, the variable ends up holding the stored copy. After a failed job,
// that is the last body saved under this key.
_wwff_spotline_json_result = mostCurrent._main._kvs._getsimple("kvs_WWFF_Spotline_JSON_result");
 } 
       catch (Exception e) {
			// An exception outside the inner handler, such as in the failure logging, skips the
			// release and the reload and is logged here as a reply.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("669468237"," WWFF_Spotline_API_get_spots 164 - try failed!",0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "WWFF_Spotline_API_get_spots_JobDone_Job.Success = False_get_WWFF_Spotline_API_JSON_spots_catch_error";
mostCurrent._main._reply_content = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+" - "+_job._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_spotline(processBA);
 };
return "";
}
/**
 * Resets the module state when process globals are initialised. The timer object is created here
 * but gets its period only in _service_create.
 */
public static String  _process_globals() throws Exception{
_wwff_spotline_json_result = "";
_wwff_spotline_block_check_counter = 0;
_timer_wwff_spotline = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _service_create() throws Exception{
// The saved interval text picks the period: empty or 1 minute gives 60000 ms, 2 minutes 120000, 5
// minutes 300000 and 10 minutes 600000. The setting is read only here, so a changed interval takes
// effect at the next service create.
if (mostCurrent._main._wwff_spotline_interval.equals("")) { 
_timer_wwff_spotline.Initialize(processBA,"timer_WWFF_Spotline",(long) (60*1000));
 };
if (mostCurrent._main._wwff_spotline_interval.equals("1 minute")) { 
_timer_wwff_spotline.Initialize(processBA,"timer_WWFF_Spotline",(long) (60*1000));
 };
if (mostCurrent._main._wwff_spotline_interval.equals("2 minutes")) { 
_timer_wwff_spotline.Initialize(processBA,"timer_WWFF_Spotline",(long) (60*1000*2));
 };
if (mostCurrent._main._wwff_spotline_interval.equals("5 minutes")) { 
_timer_wwff_spotline.Initialize(processBA,"timer_WWFF_Spotline",(long) (5*1000*60));
 };
if (mostCurrent._main._wwff_spotline_interval.equals("10 minutes")) { 
_timer_wwff_spotline.Initialize(processBA,"timer_WWFF_Spotline",(long) (10*1000*60));
 };
_timer_wwff_spotline.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The tick sub is also called directly, so the first fetch happens at create time instead of one
// period later.
_timer_wwff_spotline_tick();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Takes the service out of the automatic foreground state once it has started.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _timer_wwff_spotline_tick() throws Exception{
// Requests are made only while main's write flag is true. Otherwise the tick does nothing and the
// next tick checks again.
if (mostCurrent._main._oktowrite==anywheresoftware.b4a.keywords.Common.True) { 
_get_wwff_spotline_json_spots();
 };
return "";
}
/**
 * Receiver that starts this service. The received intent travels as the b4a_internal_intent extra
 * of the start request.
 */
public static class wwff_spotline_api_get_spots_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (wwff_spotline_api_get_spots) OnReceive **");
        Intent serviceIntent = new Intent(context, wwff_spotline_api_get_spots.class);
        if (intent != null)
            serviceIntent.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
    }
}
}
