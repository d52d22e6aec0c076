/*
 * Posts a spot to SOTAwatch in two HTTP steps and hosts them in an Android service wired into the
 * B4A event runtime. _send_sota_api_spot records the start time and picks the grant type from the
 * stored refresh-token expiry, then _get_all_tokens posts a form to the token endpoint. The reply
 * arrives in _jobdone, which cuts the tokens out of the raw text, stores them in Main and the
 * key-value store, and calls _send_sota_spot_to_sotawatch to post the spot JSON with those tokens
 * as headers. The static fields carry state between these asynchronous steps. Each request and
 * reply is logged with its secrets masked, and a line is appended to a stored internet report.
 */
package com.galmetra.VKportalog;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;

/**
 * The static subs reach other modules through mostCurrent, so the service must have been created
 * before any of them is called.
 */
public class sota_api_send_spots extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; while it is null, any sub that dereferences
     * mostCurrent throws a NullPointerException.
     */
    static sota_api_send_spots mostCurrent;
	/**
	 * Built once per process on the first onCreate and kept afterwards, so later service instances
	 * share the same runtime and event table.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Used as the event target for httpjob._initialize and CallSubNew, so job completions come
     * back to _jobdone in this class.
     */
    public static Class<?> getObject() {
		return sota_api_send_spots.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // Assigned first so that subs raised during creation can already reach this instance.
        mostCurrent = this;
        // Only the first creation in the process builds processBA, runs main's process globals by
        // reflection and loads the sub table; later creations skip all of it.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.sota_api_send_spots");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                // Any failure to find or invoke initializeProcessGlobals is rethrown unchecked, so
                // creation of the service fails instead of running without globals.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null, new Object[] {});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills processBA.htSubs, which handleStart uses to find service_start and to check
			// its parameter count.
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.sota_api_send_spots", processBA, _service, Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise the
        // deferred runnable in onStartCommand raises it before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (sota_api_send_spots) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// The old start callback is forwarded with zero flags and start id, so both entry points
		// share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the helper cannot run the start now, the runnable is queued and later raises
    	// service_create and then service_start, in that order, before clearing the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
                handleStart(intent);
			}})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (sota_api_send_spots) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after it is killed unless new
		// start intents are pending.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
	}
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (sota_api_send_spots) Start **");
    	// No service_start sub means no event is raised; _service_start takes an IntentWrapper, so
    	// the first branch runs and the intent is wrapped first.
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
        // service_destroy is raised while processBA.service and mostCurrent are still set, so the
        // destroy sub can still use them.
        super.onDestroy();
        BA.LogInfo("** Service (sota_api_send_spots) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is driven only by start intents
		// and sub calls.
		return null;
	}public Common __c = null;
/**
 * Raw, unmasked token reply body; _jobdone sets it and the four grab methods search it.
 */
public static String _resulting_text_get_token = "";
/**
 * Milliseconds at the start of a send; used for the 15-second cutoff on the token reply and for
 * the reported round times.
 */
public static long _start_ticks = 0L;
/**
 * False selects a password grant, true a refresh_token grant; _jobdone resets it to false when the
 * server rejects the session.
 */
public static boolean _use_refresh_token = false;
/**
 * Absolute expiry time in milliseconds as a string from the store, empty when none has been saved.
 */
public static String _kvs_sotawatch_refresh_token_expiry = "";
/**
 * Cleared at the start of each send; while it is empty with MFA on and no refresh token in use,
 * _get_all_tokens asks Main for a code instead of sending.
 */
public static String _sotawatch_mfa_code = "";
/**
 * Persisted counter, increased by one for each request and appended to the job name so replies can
 * be matched in the logs.
 */
public static int _sota_internet_transaction_id = 0;
/**
 * Of these module references, the subs here use _main, the two internet log modules and
 * _sota_api_get_spots.
 */
public dateutils _dateutils = null;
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
 * Sends one token request, either a password grant (with the one-time code when MFA is on) or a
 * refresh_token grant, and returns at once; the reply is handled in _jobdone under the job name
 * "get_all_tokens" plus the transaction number.
 */
public static String  _get_all_tokens() throws Exception{
String _line = "";
String _basin = "";
// With MFA enabled and no one time code yet, ask Main for the code first
if (mostCurrent._main._sotawatch_mfa_enabled==Common.True && _sotawatch_mfa_code.equals("") && _use_refresh_token==Common.False) { 
// Nothing is posted on this branch, so no job is created and the method simply returns.
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"get_one_time_code");
 }else {
// Any exception while building or posting the request goes to the catch below, which logs it and
// returns normally.
try { Common.LogImpl("658589195","SOTA_API_send_spots 55 START OF sub get_tokens",0);
// With an empty username or password no request is made, nothing is logged and the previous error
// type is left as it was.
if (mostCurrent._main._sotawatchusername.equals("")==Common.False && mostCurrent._main._sotawatchpassword.equals("")==Common.False) { 
mostCurrent._main._sota_api_error_type = "";
httpjob _job = new httpjob();
_line = "";
_basin = "";
// The stored ID is parsed as a number and increased by one, so a stored "41" gives 42 and the job
// name "get_all_tokens42"; an empty or non-numeric value throws and ends in the catch.
_sota_internet_transaction_id = (int) (Double.parseDouble(mostCurrent._main._kvs._getsimple("kvs_SOTA_Internet_transaction_ID"))+1);
Common.LogImpl("658589205","SOTA_API_send_spots 64 SOTA_Internet_transaction_ID = "+BA.NumberToString(_sota_internet_transaction_id),0);
mostCurrent._main._kvs._putsimple("kvs_SOTA_Internet_transaction_ID",(Object)(_sota_internet_transaction_id));
_line = "https://sso.sota.org.uk/auth/realms/SOTA/protocol/openid-connect/token";
// _jobdone matches on the "get_all_tokens" prefix, so it must stay part of the name.
_job._initialize(processBA,"get_all_tokens"+BA.NumberToString(_sota_internet_transaction_id),sota_api_send_spots.getObject());
if (_use_refresh_token==Common.False) { 
if (mostCurrent._main._sotawatch_mfa_enabled==Common.False) { 
// The username and password are form-encoded, so "&", "+", "%" and "=" reach the server as typed;
// for example, "a&b+c" is sent as "a%26b%2Bc".
_basin = "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&username="+java.net.URLEncoder.encode(mostCurrent._main._sotawatchusername,"UTF-8")+"&password="+java.net.URLEncoder.encode(mostCurrent._main._sotawatchpassword,"UTF-8")+"&grant_type=password&scope=openid";
_job._poststring(_line,_basin);
 }else {
// The code itself is masked in the log.
Common.LogImpl("658589219","SOTA_API_send_spots 77 SOTAwatch_MFA_code = ***",0);
// The one-time code is added as stored, without URL encoding, unlike the username and password.
_basin = "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&username="+java.net.URLEncoder.encode(mostCurrent._main._sotawatchusername,"UTF-8")+"&password="+java.net.URLEncoder.encode(mostCurrent._main._sotawatchpassword,"UTF-8")+"&totp="+_sotawatch_mfa_code+"&grant_type=password&scope=openid";
_job._poststring(_line,_basin);
 };
 }else {
// The refresh token is read from the store, where _grab_refresh_token_from_result saved it, not
// from Main's field.
_basin = "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&refresh_token="+mostCurrent._main._kvs._getsimple("kvs_SOTAwatch_refresh_token")+"&grant_type=refresh_token&scope=openid";
_job._poststring(_line,_basin);
 };
mostCurrent._main._request_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._request_sub = "SOTA_API_send_spots_get_tokens";
// The logged body passes through _mask_form_secrets, so client_secret, password, totp and
// refresh_token appear as "***".
mostCurrent._main._request_content = _line+","+_mask_form_secrets(_basin);
mostCurrent._make_log_of_internet_requests._write_request_log_sota(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
// Adds one line such as "time,ms,SOTAwatch,get,out" by rereading the whole report and writing it
// back; nothing here trims it.
mostCurrent._main._kvs._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string+DateTime.Time(DateTime.getNow())+","+BA.NumberToString(DateTime.getNow())+",SOTAwatch,get,out"+"\n"));
 };
 } 
catch (Exception e58) {
// _line and _basin may still be empty here if the failure came before they were set, so the logged
// content can be just ",".
processBA.setLastException(e58);
Common.LogImpl("658589241"," SOTA_API_send_spots 96 - try failed!",0);
mostCurrent._main._request_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._request_sub = "SOTA_API_send_spots_get_tokens_catch_error";
mostCurrent._main._request_content = _line+","+_mask_form_secrets(_basin);
mostCurrent._make_log_of_internet_requests._write_request_log_sota(processBA);
 };
 };
return "";
}
/**
 * Replaces each value of the named form keys, up to the next "&", with "***"; for example
 * "client_id=x&password=p1&grant_type=password" becomes
 * "client_id=x&password=***&grant_type=password". Keys must start the string or follow "&", so
 * grant_type and other keys are kept.
 */
private static String _mask_form_secrets(String _form) {
return _form.replaceAll("((?:^|&)(?:client_secret|password|totp|refresh_token)=)[^&]*", "$1***");
}
/**
 * Replaces the quoted string value of each named token key and allows spaces around the colon; for
 * example {"access_token":"abc","expires_in":300} becomes {"access_token":"***","expires_in":300}.
 */
private static String _mask_json_tokens(String _json) {
return _json.replaceAll("(\"(?:access_token|refresh_token|id_token)\"\\s*:\\s*\")[^\"]*", "$1***");
}
/**
 * 16 is the length of "access_token":" so the offset lands on the value's first character, and the
 * value runs to the next quote; the search is for that exact text with no space after the colon.
 * Main's field is cleared first, so an exception leaves it empty, and the stored copy is the one
 * the spot post reads.
 */
public static String  _grab_access_token_from_result() throws Exception{
int _offset = 0;
int _the_end = 0;
mostCurrent._main._sotawatch_access_token = "";
// skip past "access_token":" to the start of the value
_offset = _resulting_text_get_token.indexOf(BA.ObjectToString(Common.Chr((int) (34)))+"access_token"+BA.ObjectToString(Common.Chr((int) (34)))+BA.ObjectToString(Common.Chr((int) (58)))+BA.ObjectToString(Common.Chr((int) (34))))+16;
_the_end = _resulting_text_get_token.indexOf(BA.ObjectToString(Common.Chr((int) (34))),_offset);
mostCurrent._main._sotawatch_access_token = _resulting_text_get_token.substring(_offset,_the_end);
mostCurrent._main._kvs._putsimple("kvs_SOTAwatch_access_token",(Object)(mostCurrent._main._sotawatch_access_token));
return "";
}
/**
 * Same scan as the access token, with 12 being the length of "id_token":" ; the stored value later
 * becomes the id_token header of the spot post.
 */
public static String  _grab_id_token_from_result() throws Exception{
int _offset = 0;
int _the_end = 0;
mostCurrent._main._sotawatch_id_token = "";
// skip past "id_token":" to the start of the value
_offset = _resulting_text_get_token.indexOf(BA.ObjectToString(Common.Chr((int) (34)))+"id_token"+BA.ObjectToString(Common.Chr((int) (34)))+BA.ObjectToString(Common.Chr((int) (58)))+BA.ObjectToString(Common.Chr((int) (34))))+12;
_the_end = _resulting_text_get_token.indexOf(BA.ObjectToString(Common.Chr((int) (34))),_offset);
mostCurrent._main._sotawatch_id_token = _resulting_text_get_token.substring(_offset,_the_end);
mostCurrent._main._kvs._putsimple("kvs_SOTAwatch_id_token",(Object)(mostCurrent._main._sotawatch_id_token));
Common.LogImpl("658785805","SOTA_API_send_spot 326 SOTAwatch_id_token = #***#",0);
return "";
}
/**
 * 21 is the length of "refresh_expires_in": and the number must be followed by a comma. Seconds
 * become an absolute time in milliseconds, so 2592000 at now gives now + 2,592,000,000;
 * _send_sota_api_spot compares this stored value with the clock.
 */
public static String  _grab_refresh_token_expiry_from_result() throws Exception{
int _offset = 0;
int _the_end = 0;
mostCurrent._main._sotawatch_refresh_token_expiry = 0L;
// skip past "refresh_expires_in": to the seconds value, which ends at the next comma
_offset = _resulting_text_get_token.indexOf(BA.ObjectToString(Common.Chr((int) (34)))+"refresh_expires_in"+BA.ObjectToString(Common.Chr((int) (34)))+BA.ObjectToString(Common.Chr((int) (58))))+21;
_the_end = _resulting_text_get_token.indexOf(BA.ObjectToString(Common.Chr((int) (44))),_offset);
mostCurrent._main._sotawatch_refresh_token_expiry = (long) (Double.parseDouble(_resulting_text_get_token.substring(_offset,_the_end))*1000+DateTime.getNow());
mostCurrent._main._kvs._putsimple("kvs_SOTAwatch_refresh_token_expiry",(Object)(mostCurrent._main._sotawatch_refresh_token_expiry));
return "";
}
/**
 * 17 is the length of "refresh_token":" ; the key "refresh_expires_in" does not match this search,
 * so only the token itself is taken.
 */
public static String  _grab_refresh_token_from_result() throws Exception{
int _offset = 0;
int _the_end = 0;
mostCurrent._main._sotawatch_refresh_token = "";
// skip past "refresh_token":" to the start of the value
_offset = _resulting_text_get_token.indexOf(BA.ObjectToString(Common.Chr((int) (34)))+"refresh_token"+BA.ObjectToString(Common.Chr((int) (34)))+BA.ObjectToString(Common.Chr((int) (58)))+BA.ObjectToString(Common.Chr((int) (34))))+17;
_the_end = _resulting_text_get_token.indexOf(BA.ObjectToString(Common.Chr((int) (34))),_offset);
mostCurrent._main._sotawatch_refresh_token = _resulting_text_get_token.substring(_offset,_the_end);
mostCurrent._main._kvs._putsimple("kvs_SOTAwatch_refresh_token",(Object)(mostCurrent._main._sotawatch_refresh_token));
return "";
}
/**
 * Receives every finished httpjob of this service and dispatches on the job name prefix and on
 * _success; a successful token reply leads straight into the spot post, and failures are
 * classified into Main's error type and description.
 */
public static String  _jobdone(httpjob _job1) throws Exception{
try { if (_job1._success==Common.True) { 
if ((_job1._jobname.contains("get_all_tokens"))) { 
// Removing the prefix leaves only the transaction number for the log.
Common.LogImpl("658720265","SOTA_API_send_spot 232 SOTA_Internet_transaction_ID = "+_job1._jobname.replace("get_all_tokens",""),0);
// Changes the runtime's shared date format, not only for this reply.
DateTime.setDateFormat("yyyy-MM-dd hh:mm:ss");
mostCurrent._main._reply_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_send_spots_JobDone_get_tokens Success = True";
// Elapsed time is in seconds from the start of the send; 2350 ms gives "2.35 seconds".
mostCurrent._main._reply_content = _mask_json_tokens(_job1._getstring())+Common.CRLF+"Token reply time = "+BA.NumberToString((DateTime.getNow()-_start_ticks)/(double)1000)+" seconds";
mostCurrent._make_log_of_internet_replies._write_reply_log_sota(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string+DateTime.Time(DateTime.getNow())+","+BA.NumberToString(DateTime.getNow())+",SOTAwatch,get,in"+"\n"));
// The unmasked body is kept for the grab methods; only the logged copy is masked.
_resulting_text_get_token = _job1._getstring();
if (mostCurrent._main._superuser==Common.True) { 
mostCurrent._main._toast_text = "SUPERUSER - Token reply time = "+BA.NumberToString((DateTime.getNow()-_start_ticks)/(double)1000)+" seconds";
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
 };
// a token reply arriving 15 seconds or more after the start is not used
if (DateTime.getNow()>=_start_ticks+15000) { 
// No token is parsed and no spot is posted on this path.
return "";
 };
// All four values are stored before the post because _send_sota_spot_to_sotawatch reads the access
// and id tokens from the store; if any grab throws, the catch below logs it and no spot is sent.
_grab_id_token_from_result();
_grab_access_token_from_result();
_grab_refresh_token_from_result();
_grab_refresh_token_expiry_from_result();
_send_sota_spot_to_sotawatch();
 };
// The two name checks are separate ifs; a successful post logs its reply, adds a "post,in" report
// line and shows a toast.
if ((_job1._jobname.contains("post_spot"))) { 
Common.LogImpl("658720297","SOTA_API_send_spot 261 SOTA_Internet_transaction_ID = "+_job1._jobname.replace("post_spot",""),0);
Common.LogImpl("658720298","SOTA_API_send_spot 262 JobName = post_spot, Success = "+BA.ObjectToString(_job1._success),0);
Common.LogImpl("658720299","SOTA_API_send_spot 2693 "+_job1._getstring(),0);
mostCurrent._main._reply_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_send_spots_JobDone_post_spot Success = True";
mostCurrent._main._reply_content = _job1._getstring()+Common.CRLF+"Total SOTA spot round time = "+BA.NumberToString((DateTime.getNow()-_start_ticks)/(double)1000)+" seconds";
mostCurrent._make_log_of_internet_replies._write_reply_log_sota(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string+DateTime.Time(DateTime.getNow())+","+BA.NumberToString(DateTime.getNow())+",SOTAwatch,post,in"+"\n"));
Common.LogImpl("658720309","SOTA_API_send_spot 273 Spot post received by SOTAwatch",0);
mostCurrent._main._toast_text = "Spot post received by SOTAwatch";
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
Common.LogImpl("658720317","SOTA_API_send_spot 277 "+DateTime.Time(DateTime.getNow())+" Total post spot round time = "+BA.NumberToString((DateTime.getNow()-_start_ticks)/(double)1000)+" seconds",0);
if (mostCurrent._main._superuser==Common.True) { 
mostCurrent._main._toast_text = "SUPERUSER - Total SOTA spot round time = "+BA.NumberToString((DateTime.getNow()-_start_ticks)/(double)1000)+" seconds";
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
 };
 };
// Runs after any successful job, after a token reply as well as after a post.
Common.CallSubNew(processBA,(Object)(mostCurrent._sota_api_get_spots.getObject()),"timer_sota_api_spots_tick");
 }else {
// The label lets branches that have already handled the failure jump to the shared error log
// below.
errorHandling: {
if ((_job1._jobname.contains("get_all_tokens"))) { 
// The session behind the refresh token is gone, so the retry uses a password grant; with MFA on,
// Main is asked for a new code instead, otherwise a new token request is sent and the method
// returns without the shared error log.
if (_job1._errormessage.contains("Session not active")) { 
_use_refresh_token = Common.False;
if (mostCurrent._main._sotawatch_mfa_enabled==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"get_one_time_code");
break errorHandling;
 };
mostCurrent._main._reply_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_send_spots_JobDone_get_all_tokens_error_Session not active";
mostCurrent._main._reply_content = _job1._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_sota(processBA);
_get_all_tokens();
return "";
 };
// Switching to a password grant before retrying means that, with MFA on and no code yet,
// _get_all_tokens asks Main for a code instead of posting.
if (_job1._errormessage.contains("Session doesn't have required client")) { 
_use_refresh_token = Common.False;
_get_all_tokens();
break errorHandling;
 };
if (mostCurrent._main._superuser==Common.True) { 
mostCurrent._main._toast_text = "SUPERUSER - Error get_tokens: "+_job1._errormessage;
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
 };
Common.LogImpl("658720443","SOTA_API_send_spots 401 Error get_tokens: "+_job1._errormessage,0);
// A generic error is set first and the checks below override it; the connection checks come last,
// so a message matching both a credential text and a connection text ends with an empty error.
mostCurrent._main._sota_api_error_type = "undefined SOTAwatch errror (get_tokens)";
mostCurrent._main._sota_api_error_description = _job1._errormessage;
if (_job1._errormessage.contains("Invalid user credentials")) { 
if (mostCurrent._main._sotawatch_mfa_enabled==Common.True) { 
mostCurrent._main._sota_api_error_type = "Username/Password/MFA error";
mostCurrent._main._sota_api_error_description = "The SOTAwatch credentials, provided are incorrect."+Common.CRLF+"Check SOTAwatch username, password, and one time code";
 }else {
mostCurrent._main._sota_api_error_type = "Username/Password";
mostCurrent._main._sota_api_error_description = "The SOTAwatch credentials, provided are incorrect."+Common.CRLF+"Check SOTAwatch username and password";
 };
 };
// connection problems clear the error so it is not reported as a SOTAwatch error
if (_job1._errormessage.contains("Unable to resolve host")) { 
mostCurrent._main._sota_api_error_type = "";
mostCurrent._main._sota_api_error_description = "";
 };
// A separate check is needed because "SocketTimeoutException" does not contain the text
// "SocketException".
if (_job1._errormessage.contains("java.net.SocketTimeoutException: failed to connect")) { 
mostCurrent._main._sota_api_error_type = "";
mostCurrent._main._sota_api_error_description = "";
 };
if (_job1._errormessage.contains("SocketException")) { 
mostCurrent._main._sota_api_error_type = "";
mostCurrent._main._sota_api_error_description = "";
 };
 };
// Spot post failures are classified the same way as token failures, with their own default type.
if ((_job1._jobname.contains("post_spot"))) { 
mostCurrent._main._reply_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_send_spots_JobDone_post_spot_error";
if (mostCurrent._main._superuser==Common.True) { 
mostCurrent._main._toast_text = "SUPERUSER - Error post_sent: "+_job1._errormessage;
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message");
 };
Common.LogImpl("658720492","SOTA_API_send_spots 418 Error message: "+_job1._errormessage,0);
mostCurrent._main._sota_api_error_type = "undefined SOTAwatch errror (post_spot)";
mostCurrent._main._sota_api_error_description = _job1._errormessage;
if (_job1._errormessage.contains("Invalid user credentials")) { 
if (mostCurrent._main._sotawatch_mfa_enabled==Common.True) { 
mostCurrent._main._sota_api_error_type = "Username/Password/MFA error";
mostCurrent._main._sota_api_error_description = "The SOTAwatch credentials, provided are incorrect."+Common.CRLF+"Check SOTAwatch username, password, and one time code";
 }else {
mostCurrent._main._sota_api_error_type = "Username/Password";
mostCurrent._main._sota_api_error_description = "The SOTAwatch credentials, provided are incorrect."+Common.CRLF+"Check SOTAwatch username and password";
 };
 };
if (_job1._errormessage.contains("Unable to resolve host")) { 
mostCurrent._main._sota_api_error_type = "";
mostCurrent._main._sota_api_error_description = "";
 };
if (_job1._errormessage.contains("java.net.SocketTimeoutException: failed to connect")) { 
mostCurrent._main._sota_api_error_type = "";
mostCurrent._main._sota_api_error_description = "";
 };
if (_job1._errormessage.contains("SocketException")) { 
mostCurrent._main._sota_api_error_type = "";
mostCurrent._main._sota_api_error_description = "";
 };
 };
 };
// The shared log entry for failed jobs, reached after either classification or a break out of the
// labelled block.
mostCurrent._main._reply_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_send_spots_JobDone_error_2";
mostCurrent._main._reply_content = _job1._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_sota(processBA);
 };
 } 
catch (Exception e110) {
		// Any exception in either branch is logged under the catch sub name with the job's error
		// message.
		processBA.setLastException(e110);
Common.LogImpl("658720531","SOTA_API_send_spots 239 ** CATCH **",0);
mostCurrent._main._reply_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._reply_sub = "SOTA_API_send_spots_JobDone_catch_error";
mostCurrent._main._reply_content = _job1._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_sota(processBA);
 };
// Hands the job back to httpjob once its reply has been handled.
_job1._release();
return "";
}
/**
 * Resets every static field to its starting value; the refresh-token choice and MFA code are set
 * again on each send.
 */
public static String  _process_globals() throws Exception{
_resulting_text_get_token = "";
_start_ticks = 0L;
_use_refresh_token = false;
_kvs_sotawatch_refresh_token_expiry = "";
_sotawatch_mfa_code = "";
_sota_internet_transaction_id = (int) (0);
return "";
}
/**
 * Entry point for a spot post. It records the start time, clears the one-time code, picks the
 * grant type and starts the token request; everything after that continues in _jobdone.
 */
public static String  _send_sota_api_spot() throws Exception{
Common.LogImpl("658523649",DateTime.Time(DateTime.getNow())+" SOTA_API_send_spots 32 - start of send_SOTA_API_spot",0);
_start_ticks = DateTime.getNow();
_kvs_sotawatch_refresh_token_expiry = mostCurrent._main._kvs._getsimple("kvs_SOTAwatch_refresh_token_expiry");
// Clearing the code keeps a code from an earlier send from being reused.
_sotawatch_mfa_code = "";
Common.LogImpl("658523654","SOTA_API_send_spots 37 kvs_SOTAwatch_refresh_token_expiry = #"+_kvs_sotawatch_refresh_token_expiry+"#",0);
// the refresh token is only used while it is valid for more than 25 hours
if (_kvs_sotawatch_refresh_token_expiry.equals("")==Common.True || Double.parseDouble(_kvs_sotawatch_refresh_token_expiry)<_start_ticks+90000000) { 
Common.LogImpl("658523657","SOTA_API_send_spots 40 No SOTAwatch_refresh_token_expiry found or SOTAwatch_refresh_token_expiry is within 25 hours of now",0);
_use_refresh_token = Common.False;
 }else {
_use_refresh_token = Common.True;
 };
_get_all_tokens();
return "";
}
/**
 * Builds the spot JSON from Main's post fields and posts it with the stored access and id tokens;
 * the reply comes back to _jobdone under "post_spot" plus a new transaction number.
 */
public static String  _send_sota_spot_to_sotawatch() throws Exception{
String _string_to_post_for_spot_json = "";
String _base_url = "";
String _line = "";
try { Common.LogImpl("658654723","SOTA_API_send_spots 102 START OF sub send_SOTA_spot_to_SOTAwatch",0);
httpjob _job = new httpjob();
// Each post takes its own transaction number, one above the one used for the token request.
_sota_internet_transaction_id = (int) (Double.parseDouble(mostCurrent._main._kvs._getsimple("kvs_SOTA_Internet_transaction_ID"))+1);
Common.LogImpl("658654726","SOTA_API_send_spots 106 SOTA_Internet_transaction_ID = "+BA.NumberToString(_sota_internet_transaction_id),0);
mostCurrent._main._kvs._putsimple("kvs_SOTA_Internet_transaction_ID",(Object)(_sota_internet_transaction_id));
_string_to_post_for_spot_json = "";
_base_url = "";
_line = "";
Common.LogImpl("658654737","SOTA_API_send_spots 130 Main.SOTAwatch_post_spot_type = #"+mostCurrent._main._sotawatch_post_spot_type+"#",0);
if (mostCurrent._main._sotawatch_post_spot_type.equals("")) { 
// The default is written back into Main's field, so later posts see "NORMAL" too.
mostCurrent._main._sotawatch_post_spot_type = "NORMAL";
 };
String _value;
// an empty frequency is sent as a JSON null instead of a quoted string
if (mostCurrent._main._sota_api_post_frequency.equals("")) { 
_value = BA.ObjectToString(Common.Null);
 }else {
_value = BA.ObjectToString(Common.Chr((int) (34)))+mostCurrent._main._sota_api_post_frequency+BA.ObjectToString(Common.Chr((int) (34)));
 };
// Built by concatenation, so every field value is placed between quotes exactly as stored; the
// frequency alone uses the prepared _value, so "14.062" gives "frequency":"14.062".
_string_to_post_for_spot_json = "{"+BA.ObjectToString(Common.Chr((int) (34)))+"associationCode"+BA.ObjectToString(Common.Chr((int) (34)))+":"+BA.ObjectToString(Common.Chr((int) (34)))+mostCurrent._main._sota_api_post_associationcode+BA.ObjectToString(Common.Chr((int) (34)))+","+BA.ObjectToString(Common.Chr((int) (34)))+"summitCode"+BA.ObjectToString(Common.Chr((int) (34)))+":"+BA.ObjectToString(Common.Chr((int) (34)))+mostCurrent._main._sota_api_post_summitcode+BA.ObjectToString(Common.Chr((int) (34)))+","+BA.ObjectToString(Common.Chr((int) (34)))+"activatorCallsign"+BA.ObjectToString(Common.Chr((int) (34)))+":"+BA.ObjectToString(Common.Chr((int) (34)))+mostCurrent._main._sota_api_post_activatorcallsign+BA.ObjectToString(Common.Chr((int) (34)))+","+BA.ObjectToString(Common.Chr((int) (34)))+"type"+BA.ObjectToString(Common.Chr((int) (34)))+":"+BA.ObjectToString(Common.Chr((int) (34)))+mostCurrent._main._sotawatch_post_spot_type+BA.ObjectToString(Common.Chr((int) (34)))+","+BA.ObjectToString(Common.Chr((int) (34)))+"frequency"+BA.ObjectToString(Common.Chr((int) (34)))+":"+_value+","+BA.ObjectToString(Common.Chr((int) (34)))+"mode"+BA.ObjectToString(Common.Chr((int) (34)))+":"+BA.ObjectToString(Common.Chr((int) (34)))+mostCurrent._main._sota_api_post_mode+BA.ObjectToString(Common.Chr((int) (34)))+","+BA.ObjectToString(Common.Chr((int) (34)))+"comments"+BA.ObjectToString(Common.Chr((int) (34)))+":"+BA.ObjectToString(Common.Chr((int) (34)))+mostCurrent._main._sota_api_post_comments+BA.ObjectToString(Common.Chr((int) (34)))+"}";
Common.LogImpl("658654755"," SOTA_API_send_spots 1492 string_to_post_for_spot_JSON = "+_string_to_post_for_spot_json,0);
_base_url = "https://api-db2.sota.org.uk/api/";
// The username is URL-encoded for the query string.
_line = "spots?client=YOUR_CLIENT_ID&user="+java.net.URLEncoder.encode(mostCurrent._main._sotawatchusername,"UTF-8");
_job._initialize(processBA,"post_spot"+BA.NumberToString(_sota_internet_transaction_id),sota_api_send_spots.getObject());
// _getrequest returns the request that _poststring has just prepared, so the headers and content
// type are added after this call.
_job._poststring(_base_url+_line,_string_to_post_for_spot_json);
String _access_token = mostCurrent._main._kvs._getsimple("kvs_SOTAwatch_access_token");
// The tokens come from the store, holding the values the grab methods saved for this send.
_job._getrequest().SetHeader("Authorization","Bearer "+_access_token);
String _id_token = mostCurrent._main._kvs._getsimple("kvs_SOTAwatch_id_token");
_job._getrequest().SetHeader("id_token",_id_token);
_job._getrequest().SetContentType("application/json");
// The two header entries are logged with "***" in place of the token values.
mostCurrent._main._request_content = "SetHeader - Authorization - Bearer (access_token) =***";
mostCurrent._make_log_of_internet_requests._write_request_log_sota(processBA);
mostCurrent._main._request_content = "SetHeader - id_token =***";
mostCurrent._make_log_of_internet_requests._write_request_log_sota(processBA);
mostCurrent._main._request_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._request_sub = "SOTA_API_send_spots_send_SOTA_API_spot";
// The JSON body is logged as sent; it holds no tokens.
mostCurrent._main._request_content = _base_url+_line+","+_string_to_post_for_spot_json;
mostCurrent._make_log_of_internet_requests._write_request_log_sota(processBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",(Object)(mostCurrent._main._internet_report_string+DateTime.Time(DateTime.getNow())+","+BA.NumberToString(DateTime.getNow())+",SOTAwatch,post,out"+"\n"));
 } 
catch (Exception e75) {
// Any failure before or while submitting is logged under the catch sub name, and the method
// returns normally.
processBA.setLastException(e75);
Common.LogImpl("658654805"," SOTA_API_send_spots 102 - try failed!",0);
mostCurrent._main._request_time = DateTime.Time(DateTime.getNow());
mostCurrent._main._request_sub = "SOTA_API_send_spots_send_SOTA_API_spot_catch_error";
mostCurrent._main._request_content = _base_url+_line+","+_string_to_post_for_spot_json;
mostCurrent._make_log_of_internet_requests._write_request_log_sota(processBA);
 };
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Takes the service out of the automatic foreground mode the runtime may have started it in.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Shows a toast through reflection so its gravity can be set; _longtime true gives duration 1
 * (Toast.LENGTH_LONG), false gives 0 (LENGTH_SHORT), and _xxxx and _yyyy are the pixel offsets
 * passed to setGravity.
 */
public static String  _show_sota_api_toastat(int _xxxx,int _yyyy,String _msg,boolean _longtime) throws Exception{
int _duration = _longtime ? 1 : 0;
JavaObject _jo1 = new JavaObject();
// The process context is needed by Toast.makeText.
_jo1.InitializeContext(processBA);
JavaObject _jo = new JavaObject();
JavaObject _jt = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{(Object)(_jo1.getObject()),(Object)(_msg),(Object)(_duration)}));
// 48 | 1 = top, centered horizontally
_jt.RunMethod("setGravity",new Object[]{(Object)(Bit.Or((int) (48),(int) (1))),(Object)(_xxxx),(Object)(_yyyy)});
_jt.RunMethod("show",(Object[])(Common.Null));
return "";
}

  /**
   * Turns a broadcast into a start of this service, passing the received intent inside the
   * "b4a_internal_intent" extra when there is one.
   */
  public static class sota_api_send_spots_BR extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      BA.LogInfo("** Receiver (sota_api_send_spots) OnReceive **");
      Intent in = new Intent(context, sota_api_send_spots.class);
      if (intent != null)
        in.putExtra("b4a_internal_intent", intent);
      // The starter helper starts the service from the receiver, so the start then goes through
      // onStartCommand and handleStart.
      ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    } 
  } 
}
