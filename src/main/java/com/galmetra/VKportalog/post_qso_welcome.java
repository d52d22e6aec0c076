/*
 * Shows a screen where the user can switch on a manually entered UTC date and time and edit it as
 * six separate fields for year, month, day, hour, minute and second. On resume, the enabled flag
 * comes from main, and the saved date and time come from main's key-value store. They are split
 * into the fields. Arrow labels step each field with wraparound. The text-change handlers reject
 * out-of-range values and recompute a local-date folder name, which is stored under
 * "post_QSO_folder_name". The OK button pads and validates the fields, rejects future instants and
 * writes the enabled flag, date and time back to the store. The rest is activity lifecycle
 * plumbing: the first layout is awaited before globals, activity_create and activity_resume are
 * raised through processBA.
 */
package com.galmetra.VKportalog;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * All event handlers below are static and reach the screen's widgets through mostCurrent. They
 * only work while an instance is current, which is between onCreate/onResume and onPause.
 */
public class post_qso_welcome extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * handler dereferences it, so a handler running after pause would fail on null.
	 */
	public static post_qso_welcome mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero layout width. It also stops afterFirstLayout
	 * from being entered twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process. It is passed as the firsttime
	 * argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view installed by onCreate. WaitForLayout polls its width, and afterFirstLayout hands
	 * it to the activity-level BA.
	 */
	BALayout layout;
	/**
	 * Created once per process, on the first onCreate that finds it null, and shared by every
	 * later instance of this activity.
	 */
	public static BA processBA;
    /**
     * Activity-level BA built in afterFirstLayout. Its being null in onResume means creation is
     * still waiting for layout.
     */
    BA activityBA;
    anywheresoftware.b4a.objects.ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries only when onCreateOptionsMenu runs.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, so two copies never stay alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the process BA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of looking up an activity_keypress handler. Null means the lookup has
     * not happened yet, and the cache saves repeating it on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Date read from the store. It fills the year, month and day fields only when it is exactly eight
 * characters, split 4+2+2.
 */
public static String _postqso_utc_log_date = "";
/**
 * Time read from the store, left-padded to six characters before being split 2+2+2 into hours,
 * minutes and seconds.
 */
public static String _postqso_utc_log_time = "";
/**
 * Result flag written by the two check methods and read by the OK handler to decide whether to
 * save and close or to keep the screen open.
 */
public static boolean _ok_to_start = false;
/**
 * Time zone offset in hours, kept as text. It is used to shift ticks when building the folder
 * name.
 */
public static String _zoffset_post_qso = "";
/**
 * Current UTC time as "HH:mm:ss", refreshed by _getzulutime_post_qso.
 */
public static String _ztime_post_qso = "";
/**
 * Current UTC date as eight characters in yyyyMMdd order, refreshed together with the time.
 */
public static String _zdate_post_qso = "";
/**
 * Each of these twelve flags is set true by an arrow click handler and reset to false by the
 * matching field's text-change handler.
 */
public static boolean _postqso_sec_up_token = false;
public static boolean _postqso_sec_down_token = false;
public static boolean _postqso_min_up_token = false;
public static boolean _postqso_min_down_token = false;
public static boolean _postqso_hh_up_token = false;
public static boolean _postqso_hh_down_token = false;
public static boolean _postqso_year_up_token = false;
public static boolean _postqso_year_down_token = false;
public static boolean _postqso_months_up_token = false;
public static boolean _postqso_months_down_token = false;
public static boolean _postqso_days_up_token = false;
public static boolean _postqso_days_down_token = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbox_post_qso_entry = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_ok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_utc_log_date = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_postqso_utc_log_date_year = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_postqso_utc_log_date_months = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_postqso_utc_log_date_days = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_seperator_1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_seperator_2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_seperator_3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_seperator_4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_utc_log_time = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_postqso_utc_log_time_hours = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_postqso_utc_log_time_minutes = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_postqso_utc_log_time_seconds = null;
/**
 * Reinitialized on every OK press, it holds the six field texts concatenated year first. It is
 * parsed by _check_time_date_future as yyyyMMddHHmmss.
 */
public anywheresoftware.b4a.keywords.StringBuilderWrapper _post_qso_date_time = null;
/**
 * Blanked at the start of every field text change and again when the folder name cannot be
 * computed.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblpostqso_output_file_folder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_sec_down = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_yyyy_up = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_mm_up = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_dd_up = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_yyyy_down = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_mm_down = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_dd_down = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_hh_up = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_min_up = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_sec_up = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_hh_down = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_min_down = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Of these module references, only main is read here: for its key-value store _kvs, its font-scale
 * helper _access, its _post_qso_entry_enabled and _oktowrite flags, and its output folder name.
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
 * Finds main's class by appending ".main" to the application package name and invokes its static
 * initializeProcessGlobals by reflection. Any failure is rethrown unchecked, so creation of this
 * activity stops if that call fails.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Raised from afterFirstLayout after the globals event, so the wrapper fields already exist when
 * the layout file binds its views to them. The firsttime argument is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
// The layout must be loaded before text sizes are adjusted, because that step reads each view's
// current size.
mostCurrent._activity.LoadLayout("post_QSO_welcome",mostCurrent.activityBA);
_set_all_text_sizes_post_qso_welcome();
return "";
}
/**
 * Nothing is saved on pause. The store is written only by the OK handler, so edits made before
 * leaving are lost unless OK was pressed.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Fills the screen from saved state each time the activity becomes visible, both after creation
 * and after returning from another screen.
 */
public static String  _activity_resume() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
// The checkbox follows main's in-memory flag, and the field visibility is then set explicitly to
// match it.
mostCurrent._chkbox_post_qso_entry.setChecked(mostCurrent._main._post_qso_entry_enabled);
if (mostCurrent._chkbox_post_qso_entry.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_show_time_and_date();
 }else {
_hide_time_and_date();
 };
// Both values come from the key-value store, not from main. A date or time left unsaved by a
// failed OK press is therefore not shown.
mostCurrent._postqso_utc_log_date = mostCurrent._main._kvs._getsimple("post_QSO_entry_date");
mostCurrent._postqso_utc_log_time = mostCurrent._main._kvs._getsimple("post_QSO_entry_time");
// Example: a stored "93000" has length 5, so "000000".substring(5) gives "0", and the result is
// "093000".
if (mostCurrent._postqso_utc_log_time.length()!=6) { 
 // left-pad the stored time with zeros to six digits
mostCurrent._postqso_utc_log_time = "000000".substring(mostCurrent._postqso_utc_log_time.length())+mostCurrent._postqso_utc_log_time;
 };
// The # marks around the value make an empty or space-padded stored value visible in the log.
anywheresoftware.b4a.keywords.Common.LogImpl("665470483","pQw 82 postQSO_UTC_log_date = #"+mostCurrent._postqso_utc_log_date+"#",0);
anywheresoftware.b4a.keywords.Common.LogImpl("665470484","pQw 83 postQSO_UTC_log_time = #"+mostCurrent._postqso_utc_log_time+"#",0);
// Any date that is not exactly eight characters, including an empty one, leaves the three date
// fields as they were. Example: characters 0-4 go to year, 4-6 to month and 6-8 to day.
if (mostCurrent._postqso_utc_log_date.length()==8) { 
// Each setText here raises the field's text-changed handler, which validates the value and
// recomputes the folder name.
mostCurrent._edt_postqso_utc_log_date_year.setText(BA.ObjectToCharSequence(mostCurrent._postqso_utc_log_date.substring((int) (0),(int) (4))));
mostCurrent._edt_postqso_utc_log_date_months.setText(BA.ObjectToCharSequence(mostCurrent._postqso_utc_log_date.substring((int) (4),(int) (6))));
mostCurrent._edt_postqso_utc_log_date_days.setText(BA.ObjectToCharSequence(mostCurrent._postqso_utc_log_date.substring((int) (6))));
 };
// After the padding above, this split always runs unless the stored time was longer than six
// characters.
if (mostCurrent._postqso_utc_log_time.length()==6) { 
mostCurrent._edt_postqso_utc_log_time_hours.setText(BA.ObjectToCharSequence(mostCurrent._postqso_utc_log_time.substring((int) (0),(int) (2))));
mostCurrent._edt_postqso_utc_log_time_minutes.setText(BA.ObjectToCharSequence(mostCurrent._postqso_utc_log_time.substring((int) (2),(int) (4))));
mostCurrent._edt_postqso_utc_log_time_seconds.setText(BA.ObjectToCharSequence(mostCurrent._postqso_utc_log_time.substring((int) (4))));
 };
// Runs once more after all six fields are filled, so the stored folder name reflects the complete
// date and time.
_show_output_file_folder();
return "";
}
/**
 * When entry is switched on, this pads and joins the fields, runs the date check and then the
 * future check, and saves only if _ok_to_start ends true. When it is switched off, it just records
 * "No" and closes.
 */
public static String  _btn_ok_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if (mostCurrent._chkbox_post_qso_entry.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// Single-digit hour, minute, second, month and day texts get a leading zero before concatenation,
// so "7" becomes "07". The year field is not padded.
if (mostCurrent._edt_postqso_utc_log_time_hours.getText().length()==1) { 
mostCurrent._edt_postqso_utc_log_time_hours.setText(BA.ObjectToCharSequence("0"+mostCurrent._edt_postqso_utc_log_time_hours.getText()));
 };
if (mostCurrent._edt_postqso_utc_log_time_minutes.getText().length()==1) { 
mostCurrent._edt_postqso_utc_log_time_minutes.setText(BA.ObjectToCharSequence("0"+mostCurrent._edt_postqso_utc_log_time_minutes.getText()));
 };
if (mostCurrent._edt_postqso_utc_log_time_seconds.getText().length()==1) { 
mostCurrent._edt_postqso_utc_log_time_seconds.setText(BA.ObjectToCharSequence("0"+mostCurrent._edt_postqso_utc_log_time_seconds.getText()));
 };
if (mostCurrent._edt_postqso_utc_log_date_months.getText().length()==1) { 
mostCurrent._edt_postqso_utc_log_date_months.setText(BA.ObjectToCharSequence("0"+mostCurrent._edt_postqso_utc_log_date_months.getText()));
 };
if (mostCurrent._edt_postqso_utc_log_date_days.getText().length()==1) { 
mostCurrent._edt_postqso_utc_log_date_days.setText(BA.ObjectToCharSequence("0"+mostCurrent._edt_postqso_utc_log_date_days.getText()));
 };
// Initialize empties the builder, so pressing OK again after a rejected attempt does not append a
// second copy.
mostCurrent._post_qso_date_time.Initialize();
mostCurrent._post_qso_date_time.Append(mostCurrent._edt_postqso_utc_log_date_year.getText());
mostCurrent._post_qso_date_time.Append(mostCurrent._edt_postqso_utc_log_date_months.getText());
mostCurrent._post_qso_date_time.Append(mostCurrent._edt_postqso_utc_log_date_days.getText());
mostCurrent._post_qso_date_time.Append(mostCurrent._edt_postqso_utc_log_time_hours.getText());
mostCurrent._post_qso_date_time.Append(mostCurrent._edt_postqso_utc_log_time_minutes.getText());
mostCurrent._post_qso_date_time.Append(mostCurrent._edt_postqso_utc_log_time_seconds.getText());
anywheresoftware.b4a.keywords.Common.LogImpl("666125843","pQw 271 post_QSO_date_time = #"+BA.ObjectToString(mostCurrent._post_qso_date_time)+"#",0);
// Kept separately so the time saved to the store is exactly the three time fields in HHmmss order.
String _post_qso_utc_log_time = mostCurrent._edt_postqso_utc_log_time_hours.getText()+mostCurrent._edt_postqso_utc_log_time_minutes.getText()+mostCurrent._edt_postqso_utc_log_time_seconds.getText();
// The date check runs first and shows its own message. The future check then re-reads the current
// UTC time and sets the flag again.
_check_date_is_valid();
_check_time_date_future();
// On rejection, only the enabled flag is written. The date and time are not saved and the activity
// stays open so the user can correct them.
if (_ok_to_start==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._kvs._putsimple("post_QSO_entry_enabled","No");
 }else {
mostCurrent._main._kvs._putsimple("post_QSO_entry_enabled","Yes");
// Saved as year, month and day with no separators, the eight-character form that activity_resume
// splits back into fields.
mostCurrent._main._kvs._putsimple("post_QSO_entry_date",mostCurrent._edt_postqso_utc_log_date_year.getText()+mostCurrent._edt_postqso_utc_log_date_months.getText()+mostCurrent._edt_postqso_utc_log_date_days.getText());
mostCurrent._main._kvs._putsimple("post_QSO_entry_time",_post_qso_utc_log_time);
mostCurrent._activity.Finish();
 };
 }else {
// Turning the feature off leaves the previously saved date and time in the store, so they reappear
// if it is switched on again.
mostCurrent._main._kvs._putsimple("post_QSO_entry_enabled","No");
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Tests whether the three date fields form a date by parsing them at midnight with the
 * yyyyMMddHHmmss pattern. A parse exception is treated as an invalid date: the flag goes false and
 * an asynchronous message box is shown.
 */
public static String  _check_date_is_valid() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
String _check_date = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _invalid_date = null;
// Starts true, so a successful parse leaves it true.
_ok_to_start = anywheresoftware.b4a.keywords.Common.True;
// Repeats the padding done in the OK handler, so the method still produces month and day as two
// digits when called on its own.
if (mostCurrent._edt_postqso_utc_log_date_months.getText().length()==1) { 
mostCurrent._edt_postqso_utc_log_date_months.setText(BA.ObjectToCharSequence("0"+mostCurrent._edt_postqso_utc_log_date_months.getText()));
 };
if (mostCurrent._edt_postqso_utc_log_date_days.getText().length()==1) { 
mostCurrent._edt_postqso_utc_log_date_days.setText(BA.ObjectToCharSequence("0"+mostCurrent._edt_postqso_utc_log_date_days.getText()));
 };
// Six zeros are appended as hours, minutes and seconds, so only the date part can make the parse
// fail. Example: year, "03" and "07" give the year followed by "0307000000".
_check_date = mostCurrent._edt_postqso_utc_log_date_year.getText()+mostCurrent._edt_postqso_utc_log_date_months.getText()+mostCurrent._edt_postqso_utc_log_date_days.getText()+"000000";
anywheresoftware.b4a.keywords.Common.LogImpl("666322445","pQw 255 check_date_valid = #"+_check_date+"#",0);
// The date format is shared B4A DateTime state, so this setting stays in force for every later
// parse until another method changes it.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmss");
 // a failed parse means the entered date is not a valid calendar date
try { anywheresoftware.b4a.keywords.Common.LogImpl("666322451","pQw 453 check_date_ticks = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_check_date)),0);
 } 
       catch (Exception e) {
			// Records the exception so LastException can report it later.
			processBA.setLastException(e);
_ok_to_start = anywheresoftware.b4a.keywords.Common.False;
_invalid_date = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_invalid_date.Initialize();
_invalid_date.Append(mostCurrent._edt_postqso_utc_log_date_year.getText());
_invalid_date.Append("-");
_invalid_date.Append(mostCurrent._edt_postqso_utc_log_date_months.getText());
_invalid_date.Append("-");
_invalid_date.Append(mostCurrent._edt_postqso_utc_log_date_days.getText());
_invalid_date.Append(" z,");
anywheresoftware.b4a.keywords.Common.LogImpl("666322462","pQw 387 date "+BA.ObjectToString(_invalid_date)+" is not valid",0);
// If any date field is empty, the message leaves out the partly built date text, which would
// otherwise show empty pieces between the dashes.
if ((mostCurrent._edt_postqso_utc_log_date_year.getText()).equals("") || (mostCurrent._edt_postqso_utc_log_date_months.getText()).equals("") || (mostCurrent._edt_postqso_utc_log_date_days.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("The post QSO date entered is not a valid date."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"This date can not be used!"),BA.ObjectToCharSequence("QSO Date error"),processBA);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("The post QSO date entered, "+BA.ObjectToString(_invalid_date)+" is not a valid date."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"This date can not be used!"),BA.ObjectToCharSequence("QSO Date error"),processBA);
 };
 };
return "";
}
/**
 * Rejects an entered date and time later than the current UTC time. Both values are parsed with
 * the same pattern and time zone, so the zone offset cancels and the comparison is between two UTC
 * wall-clock readings.
 */
public static String  _check_time_date_future() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _invalid_time = null;
// Refreshes the current UTC strings first. The time zone is left as it is, so both parses below
// use the same zone.
try { _getzulutime_post_qso();
// Starts false, so any exception in the steps below leaves the entry rejected. In that case only a
// log line is written and no message is shown.
_ok_to_start = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("666191364","pQw 293 post_QSO_date_time = #"+BA.ObjectToString(mostCurrent._post_qso_date_time)+"#",0);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmss");
anywheresoftware.b4a.keywords.Common.LogImpl("666191370","pQw 303 Ztime = #"+_ztime_post_qso+"#",0);
long _post_qso_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.ObjectToString(mostCurrent._post_qso_date_time));
// The colons in "HH:mm:ss" are skipped by taking characters 0-2, 3-5 and 6-8. Example: "09:05:07"
// becomes "090507", appended to the UTC date to make fourteen digits.
String _check_zulu_date_time = _zdate_post_qso+_ztime_post_qso.substring((int) (0),(int) (2))+_ztime_post_qso.substring((int) (3),(int) (5))+_ztime_post_qso.substring((int) (6),(int) (8));
anywheresoftware.b4a.keywords.Common.LogImpl("666191374","pQw 307 check_zulu_date_time = #"+_check_zulu_date_time+"#",0);
// The comparison is strictly greater, so an entry equal to the current second is accepted.
if (_post_qso_ticks>anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_check_zulu_date_time)) { 
_invalid_time = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_invalid_time.Initialize();
_invalid_time.Append(mostCurrent._edt_postqso_utc_log_date_year.getText());
_invalid_time.Append("-");
_invalid_time.Append(mostCurrent._edt_postqso_utc_log_date_months.getText());
_invalid_time.Append("-");
_invalid_time.Append(mostCurrent._edt_postqso_utc_log_date_days.getText());
_invalid_time.Append(" @ ");
_invalid_time.Append(mostCurrent._edt_postqso_utc_log_time_hours.getText());
_invalid_time.Append(":");
_invalid_time.Append(mostCurrent._edt_postqso_utc_log_time_minutes.getText());
_invalid_time.Append(":");
_invalid_time.Append(mostCurrent._edt_postqso_utc_log_time_seconds.getText());
_invalid_time.Append(" z,");
// The flag stays false on this path, and the message shows the entered instant as year-month-day @
// hh:mm:ss.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("The post QSO time entered, "+BA.ObjectToString(_invalid_time)+anywheresoftware.b4a.keywords.Common.CRLF+" is in the future."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"This time can not be used!"),BA.ObjectToCharSequence("QSO Time error"),processBA);
 }else {
_ok_to_start = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			// Reached when either parse fails or the UTC time string is shorter than eight
			// characters. The flag keeps its false value.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("666191397",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Visibility follows the checkbox itself rather than the checked argument. Both carry the same
 * state when the event fires.
 */
public static String  _chkbox_post_qso_entry_checkedchange(boolean _checked) throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if (mostCurrent._chkbox_post_qso_entry.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_show_time_and_date();
 }else {
_hide_time_and_date();
 };
return "";
}
/**
 * Blanks the folder label and clears both day tokens. It then restores the previous text if the
 * new value, normalised through Abs and number formatting, is above 31 or longer than two
 * characters. Example: "1.5" formats as "1.5", which has length 3, so the old text comes back with
 * the cursor at its end.
 */
public static String  _edt_postqso_utc_log_date_days_textchanged(String _old,String _new) throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence(""));
if (_postqso_days_down_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_days_down_token = anywheresoftware.b4a.keywords.Common.False;
 };
if (_postqso_days_up_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_days_up_token = anywheresoftware.b4a.keywords.Common.False;
 };
// An empty field skips validation, so the user can clear the field. The folder computation then
// fails to parse and lands in its catch block.
if ((_new).equals("") == false) { 
String _hold = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_new))));
if ((double)(Double.parseDouble(_hold))>31 || (double)(Double.parseDouble(_hold))<0) { 
// Restoring the old text raises this handler again with the old value, which then passes the
// checks.
mostCurrent._edt_postqso_utc_log_date_days.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_date_days.setSelectionStart(_old.length());
 };
if (_hold.length()>2) { 
mostCurrent._edt_postqso_utc_log_date_days.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_date_days.setSelectionStart(_old.length());
 };
 };
// Recomputed after every change, including the nested call caused by restoring the old text.
_show_output_file_folder();
return "";
}
/**
 * Same scheme as the day handler, with an upper limit of 12. A value of 0 passes here and is left
 * for the date check on OK to reject.
 */
public static String  _edt_postqso_utc_log_date_months_textchanged(String _old,String _new) throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence(""));
if (_postqso_months_down_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_months_down_token = anywheresoftware.b4a.keywords.Common.False;
 };
if (_postqso_months_up_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_months_up_token = anywheresoftware.b4a.keywords.Common.False;
 };
if ((_new).equals("") == false) { 
String _hold = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_new))));
if ((double)(Double.parseDouble(_hold))>12 || (double)(Double.parseDouble(_hold))<0) { 
mostCurrent._edt_postqso_utc_log_date_months.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_date_months.setSelectionStart(_old.length());
 };
if (_hold.length()>2) { 
mostCurrent._edt_postqso_utc_log_date_months.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_date_months.setSelectionStart(_old.length());
 };
 };
_show_output_file_folder();
return "";
}
/**
 * Only the length of the normalised year is limited, to four characters. There is no range check.
 * Example: "20245" has length 5 and is reverted, while "0123" normalises to "123" and is accepted.
 */
public static String  _edt_postqso_utc_log_date_year_textchanged(String _old,String _new) throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
double _hold = 0;
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence(""));
if (_postqso_year_down_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_year_down_token = anywheresoftware.b4a.keywords.Common.False;
 };
if (_postqso_year_up_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_year_up_token = anywheresoftware.b4a.keywords.Common.False;
 };
// An empty year is not parsed, and its length of 0 passes the check below.
if ((_new).equals("") == false) { 
_hold = anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_new)));
_new = BA.NumberToString(_hold);
 };
if (_new.length()>4) { 
mostCurrent._edt_postqso_utc_log_date_year.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_date_year.setSelectionStart(_old.length());
 };
_show_output_file_folder();
return "";
}
/**
 * Same scheme as the day handler, allowing values from 0 to 23.
 */
public static String  _edt_postqso_utc_log_time_hours_textchanged(String _old,String _new) throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence(""));
if (_postqso_hh_down_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_hh_down_token = anywheresoftware.b4a.keywords.Common.False;
 };
if (_postqso_hh_up_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_hh_up_token = anywheresoftware.b4a.keywords.Common.False;
 };
if ((_new).equals("") == false) { 
String _hold = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_new))));
if ((double)(Double.parseDouble(_hold))>23 || (double)(Double.parseDouble(_hold))<0) { 
mostCurrent._edt_postqso_utc_log_time_hours.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_time_hours.setSelectionStart(_old.length());
 };
if (_hold.length()>2) { 
mostCurrent._edt_postqso_utc_log_time_hours.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_time_hours.setSelectionStart(_old.length());
 };
 };
_show_output_file_folder();
return "";
}
/**
 * Same scheme as the hours handler, allowing values from 0 to 59.
 */
public static String  _edt_postqso_utc_log_time_minutes_textchanged(String _old,String _new) throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence(""));
if (_postqso_min_down_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_min_down_token = anywheresoftware.b4a.keywords.Common.False;
 };
if (_postqso_min_up_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_min_up_token = anywheresoftware.b4a.keywords.Common.False;
 };
if ((_new).equals("") == false) { 
String _hold = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_new))));
if ((double)(Double.parseDouble(_hold))>59 || (double)(Double.parseDouble(_hold))<0) { 
mostCurrent._edt_postqso_utc_log_time_minutes.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_time_minutes.setSelectionStart(_old.length());
 };
if (_hold.length()>2) { 
mostCurrent._edt_postqso_utc_log_time_minutes.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_time_minutes.setSelectionStart(_old.length());
 };
 };
_show_output_file_folder();
return "";
}
/**
 * Same scheme as the hours handler, allowing values from 0 to 59.
 */
public static String  _edt_postqso_utc_log_time_seconds_textchanged(String _old,String _new) throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence(""));
if (_postqso_sec_down_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_sec_down_token = anywheresoftware.b4a.keywords.Common.False;
 };
if (_postqso_sec_up_token==anywheresoftware.b4a.keywords.Common.True) { 
_postqso_sec_up_token = anywheresoftware.b4a.keywords.Common.False;
 };
if ((_new).equals("") == false) { 
String _hold = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_new))));
if ((double)(Double.parseDouble(_hold))>59 || (double)(Double.parseDouble(_hold))<0) { 
mostCurrent._edt_postqso_utc_log_time_seconds.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_time_seconds.setSelectionStart(_old.length());
 };
if (_hold.length()>2) { 
mostCurrent._edt_postqso_utc_log_time_seconds.setText(BA.ObjectToCharSequence(_old));
mostCurrent._edt_postqso_utc_log_time_seconds.setSelectionStart(_old.length());
 };
 };
_show_output_file_folder();
return "";
}
/**
 * Fills the UTC date and time fields by formatting the current instant in UTC, without changing
 * the device or library time zone. Every caller ends with the date format changed.
 */
public static String  _getzulutime_post_qso() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
String _datetime = "";
 // read the current UTC date and time
mostCurrent._zoffset_post_qso = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset());
java.text.SimpleDateFormat _utc_format_post_qso = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
_utc_format_post_qso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
_datetime = _utc_format_post_qso.format(new java.util.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// The formatted text has fourteen digits. Characters 8-10, 10-12 and 12-14 are hour, minute and
// second, so a tail of "093005" becomes "09:30:05".
mostCurrent._ztime_post_qso = _datetime.substring((int) (8),(int) (10))+":"+_datetime.substring((int) (10),(int) (12))+":"+_datetime.substring((int) (12),(int) (14));
mostCurrent._zdate_post_qso = _datetime.substring((int) (0),(int) (8));
// The date format is left as "h:mm a", which is why every caller that parses dates sets its own
// format first.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("h:mm a");
return "";
}
/**
 * Raised through initializeGlobals before activity_create on every creation. It gives each
 * instance fresh, unbound widget wrappers for the layout to bind, and resets the flags and UTC
 * strings so nothing carries over from an earlier instance.
 */
public static String  _globals() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
mostCurrent._chkbox_post_qso_entry = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btn_ok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_postqso_utc_log_date = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edt_postqso_utc_log_date_year = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_postqso_utc_log_date_months = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_postqso_utc_log_date_days = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbl_postqso_seperator_1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_seperator_2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_seperator_3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_seperator_4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_utc_log_time = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edt_postqso_utc_log_time_hours = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_postqso_utc_log_time_minutes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_postqso_utc_log_time_seconds = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._postqso_utc_log_date = "";
mostCurrent._postqso_utc_log_time = "";
_ok_to_start = false;
mostCurrent._post_qso_date_time = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
mostCurrent._zoffset_post_qso = "";
mostCurrent._ztime_post_qso = "";
mostCurrent._zdate_post_qso = "";
mostCurrent._lblpostqso_output_file_folder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_sec_down = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_yyyy_up = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_mm_up = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_dd_up = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_yyyy_down = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_mm_down = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_dd_down = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_hh_up = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_min_up = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_sec_up = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_hh_down = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_min_down = new anywheresoftware.b4a.objects.LabelWrapper();
_postqso_sec_up_token = false;
_postqso_sec_down_token = false;
_postqso_min_up_token = false;
_postqso_min_down_token = false;
_postqso_hh_up_token = false;
_postqso_hh_down_token = false;
_postqso_year_up_token = false;
_postqso_year_down_token = false;
_postqso_months_up_token = false;
_postqso_months_down_token = false;
_postqso_days_up_token = false;
_postqso_days_down_token = false;
return "";
}
/**
 * Hides every date and time field, separator and arrow. The checkbox, OK button and folder label
 * stay visible.
 */
public static String  _hide_time_and_date() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
mostCurrent._lbl_postqso_seperator_1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_seperator_2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_seperator_3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_seperator_4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_utc_log_date.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_utc_log_time.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edt_postqso_utc_log_date_days.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edt_postqso_utc_log_date_months.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edt_postqso_utc_log_date_year.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edt_postqso_utc_log_time_hours.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edt_postqso_utc_log_time_minutes.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edt_postqso_utc_log_time_seconds.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_sec_down.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_yyyy_up.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_mm_up.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_dd_up.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_yyyy_down.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_mm_down.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_dd_down.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_hh_up.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_min_up.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_sec_up.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_hh_down.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_min_down.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Steps the day down, wrapping from 1 to 31. Example: "10" becomes "9", because the number is
 * formatted without decimals. The new text raises the day text-changed handler, which clears the
 * tokens and recomputes the folder name.
 */
public static String  _lbl_postqso_dd_down_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
// An empty field is left as it is, so the arrows only step a field that holds a number.
if ((mostCurrent._edt_postqso_utc_log_date_days.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_days.getText())))==1) { 
mostCurrent._edt_postqso_utc_log_date_days.setText(BA.ObjectToCharSequence(31));
 }else {
mostCurrent._edt_postqso_utc_log_date_days.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_days.getText()))-1)));
 };
_postqso_days_up_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Long presses on the arrows are accepted but do nothing.
 */
public static String  _lbl_postqso_dd_down_longclick() throws Exception{
return "";
}
/**
 * Steps the day up, wrapping from 31 to 1. The wrap ignores the month's length, and the OK date
 * check decides whether the day exists.
 */
public static String  _lbl_postqso_dd_up_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_date_days.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_days.getText())))==31) { 
mostCurrent._edt_postqso_utc_log_date_days.setText(BA.ObjectToCharSequence(1));
 }else {
mostCurrent._edt_postqso_utc_log_date_days.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_days.getText()))+1)));
 };
_postqso_days_up_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_dd_up_longclick() throws Exception{
return "";
}
/**
 * Steps the hour down, wrapping from 0 to 23.
 */
public static String  _lbl_postqso_hh_down_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_time_hours.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_hours.getText())))==0) { 
mostCurrent._edt_postqso_utc_log_time_hours.setText(BA.ObjectToCharSequence(23));
 }else {
mostCurrent._edt_postqso_utc_log_time_hours.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_hours.getText()))-1)));
 };
_postqso_hh_down_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_hh_down_longclick() throws Exception{
return "";
}
/**
 * Steps the hour up, wrapping from 23 to 0.
 */
public static String  _lbl_postqso_hh_up_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_time_hours.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_hours.getText())))==23) { 
mostCurrent._edt_postqso_utc_log_time_hours.setText(BA.ObjectToCharSequence(0));
 }else {
mostCurrent._edt_postqso_utc_log_time_hours.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_hours.getText()))+1)));
 };
_postqso_hh_up_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_hh_up_longclick() throws Exception{
return "";
}
/**
 * Steps the minute down, wrapping from 0 to 59.
 */
public static String  _lbl_postqso_min_down_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_time_minutes.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_minutes.getText())))==0) { 
mostCurrent._edt_postqso_utc_log_time_minutes.setText(BA.ObjectToCharSequence(59));
 }else {
mostCurrent._edt_postqso_utc_log_time_minutes.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_minutes.getText()))-1)));
 };
_postqso_min_down_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_min_down_longclick() throws Exception{
return "";
}
/**
 * Steps the minute up, wrapping from 59 to 0.
 */
public static String  _lbl_postqso_min_up_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_time_minutes.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_minutes.getText())))==59) { 
mostCurrent._edt_postqso_utc_log_time_minutes.setText(BA.ObjectToCharSequence(0));
 }else {
mostCurrent._edt_postqso_utc_log_time_minutes.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_minutes.getText()))+1)));
 };
_postqso_min_up_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Steps the month down, wrapping from 1 to 12.
 */
public static String  _lbl_postqso_mm_down_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_date_months.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_months.getText())))==1) { 
mostCurrent._edt_postqso_utc_log_date_months.setText(BA.ObjectToCharSequence(12));
 }else {
mostCurrent._edt_postqso_utc_log_date_months.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_months.getText()))-1)));
 };
_postqso_months_down_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_mm_down_longclick() throws Exception{
return "";
}
/**
 * Steps the month up, wrapping from 12 to 1.
 */
public static String  _lbl_postqso_mm_up_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_date_months.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_months.getText())))==12) { 
mostCurrent._edt_postqso_utc_log_date_months.setText(BA.ObjectToCharSequence(1));
 }else {
mostCurrent._edt_postqso_utc_log_date_months.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_months.getText()))+1)));
 };
_postqso_months_up_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_mm_up_longclick() throws Exception{
return "";
}
/**
 * Steps the second down, wrapping from 0 to 59.
 */
public static String  _lbl_postqso_sec_down_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_time_seconds.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_seconds.getText())))==0) { 
mostCurrent._edt_postqso_utc_log_time_seconds.setText(BA.ObjectToCharSequence(59));
 }else {
mostCurrent._edt_postqso_utc_log_time_seconds.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_seconds.getText()))-1)));
 };
_postqso_sec_up_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_sec_down_longclick() throws Exception{
return "";
}
/**
 * Steps the second up, wrapping from 59 to 0.
 */
public static String  _lbl_postqso_sec_up_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_time_seconds.getText()).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_seconds.getText())))==59) { 
mostCurrent._edt_postqso_utc_log_time_seconds.setText(BA.ObjectToCharSequence(0));
 }else {
mostCurrent._edt_postqso_utc_log_time_seconds.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_time_seconds.getText()))+1)));
 };
_postqso_sec_up_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_sec_up_longclick() throws Exception{
return "";
}
/**
 * Decrements the year with no wrap and no lower limit. The only limit is the four-character check
 * in the year text handler.
 */
public static String  _lbl_postqso_yyyy_down_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_date_year.getText()).equals("")) { 
if (true) return "";};
mostCurrent._edt_postqso_utc_log_date_year.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_year.getText()))-1)));
_postqso_months_down_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_yyyy_down_longclick() throws Exception{
return "";
}
/**
 * Increments the year with no wrap. Example: "9999" becomes "10000", which the year text handler
 * reverts to "9999" because it is longer than four characters.
 */
public static String  _lbl_postqso_yyyy_up_click() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if ((mostCurrent._edt_postqso_utc_log_date_year.getText()).equals("")) { 
if (true) return "";};
mostCurrent._edt_postqso_utc_log_date_year.setText(BA.ObjectToCharSequence(BA.NumberToString((double)(Double.parseDouble(mostCurrent._edt_postqso_utc_log_date_year.getText()))+1)));
_postqso_months_up_token = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _lbl_postqso_yyyy_up_longclick() throws Exception{
return "";
}
/**
 * No process-level state is declared for this activity, so the event has nothing to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Divides each view's designed text size by the user's font scale. Example: size 20 with a scale
 * of 1.25 becomes 16. It runs once per creation, right after the layout loads, because running it
 * again would shrink the text further.
 */
public static String  _set_all_text_sizes_post_qso_welcome() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
 // undo the user's system font scale so the layout keeps its designed sizes
mostCurrent._lbl_postqso_utc_log_date.setTextSize((float) (mostCurrent._lbl_postqso_utc_log_date.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._edt_postqso_utc_log_date_year.setTextSize((float) (mostCurrent._edt_postqso_utc_log_date_year.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbl_postqso_seperator_3.setTextSize((float) (mostCurrent._lbl_postqso_seperator_3.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._edt_postqso_utc_log_date_months.setTextSize((float) (mostCurrent._edt_postqso_utc_log_date_months.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbl_postqso_seperator_4.setTextSize((float) (mostCurrent._lbl_postqso_seperator_4.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._edt_postqso_utc_log_date_days.setTextSize((float) (mostCurrent._edt_postqso_utc_log_date_days.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbl_postqso_utc_log_time.setTextSize((float) (mostCurrent._lbl_postqso_utc_log_time.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._edt_postqso_utc_log_time_hours.setTextSize((float) (mostCurrent._edt_postqso_utc_log_time_hours.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbl_postqso_seperator_1.setTextSize((float) (mostCurrent._lbl_postqso_seperator_1.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._edt_postqso_utc_log_time_minutes.setTextSize((float) (mostCurrent._edt_postqso_utc_log_time_minutes.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbl_postqso_seperator_2.setTextSize((float) (mostCurrent._lbl_postqso_seperator_2.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._edt_postqso_utc_log_time_seconds.setTextSize((float) (mostCurrent._edt_postqso_utc_log_time_seconds.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lblpostqso_output_file_folder.setTextSize((float) (mostCurrent._lblpostqso_output_file_folder.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._btn_ok.setTextSize((float) (mostCurrent._btn_ok.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
return "";
}
/**
 * Treats the six fields as a UTC instant and derives the local calendar date in yyyyMMdd form,
 * which is stored as the folder name. Example: with an offset of 10 hours, an entry at 18:30:00
 * UTC lands at 04:30 the next local day, so the stored name is the next day's date.
 */
public static String  _show_output_file_folder() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
long _output_name_ticks = 0L;
long _localpostqso_time_ticks = 0L;
String _post_qso_output_name = "";
// Called before parsing to capture the current offset. The local time zone stays in force, so
// the parse and the year, month and day lookups below use local time.
_getzulutime_post_qso();
try { _output_name_ticks = 0L;
_localpostqso_time_ticks = 0L;
_post_qso_output_name = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
anywheresoftware.b4a.keywords.Common.LogImpl("665667091","pQw 148 "+mostCurrent._edt_postqso_utc_log_date_year.getText()+"-"+mostCurrent._edt_postqso_utc_log_date_months.getText()+"-"+mostCurrent._edt_postqso_utc_log_date_days.getText()+"-"+mostCurrent._edt_postqso_utc_log_time_hours.getText()+"-"+mostCurrent._edt_postqso_utc_log_time_minutes.getText()+"-"+mostCurrent._edt_postqso_utc_log_time_seconds.getText(),0);
// The date part uses the yyyyMMdd format and the time part the HHmmss format just set. Empty or
// incomplete fields make this throw, which leads to the catch block.
_output_name_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(mostCurrent._edt_postqso_utc_log_date_year.getText()+mostCurrent._edt_postqso_utc_log_date_months.getText()+mostCurrent._edt_postqso_utc_log_date_days.getText(),mostCurrent._edt_postqso_utc_log_time_hours.getText()+mostCurrent._edt_postqso_utc_log_time_minutes.getText()+mostCurrent._edt_postqso_utc_log_time_seconds.getText());
anywheresoftware.b4a.keywords.Common.LogImpl("665667095","pQw 150 long_output_name_ticks = #"+BA.NumberToString(_output_name_ticks)+"#",0);
 // shift by the time zone offset, given in hours
_localpostqso_time_ticks = (long) (_output_name_ticks+Double.parseDouble(mostCurrent._zoffset_post_qso)*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
anywheresoftware.b4a.keywords.Common.LogImpl("665667099","pQw 154 local_post_QSO_time_ticks = #"+BA.NumberToString(_localpostqso_time_ticks)+"#",0);
// Month and day are padded by prefixing "00" and keeping the last two characters. Example: month 3
// gives "003", which becomes "03".
_post_qso_output_name = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_localpostqso_time_ticks))+("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_localpostqso_time_ticks))).substring(("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_localpostqso_time_ticks))).length()-2)+("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_localpostqso_time_ticks))).substring(("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_localpostqso_time_ticks))).length()-2);
anywheresoftware.b4a.keywords.Common.LogImpl("665667111","pQw 166 post_QSO_output_name = #"+_post_qso_output_name+"#",0);
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence("Output folder: VKportalog\\"+_post_qso_output_name));
mostCurrent._main._kvs._putsimple("post_QSO_folder_name",_post_qso_output_name);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("665667119","pQw 174 * * ERROR CAUGHT * * ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("665667120","pQw 175 edt_postQSO_UTC_log_time_minutes = "+mostCurrent._edt_postqso_utc_log_time_minutes.getText(),0);
// On failure, main's folder name and the label are blanked. The previously stored
// "post_QSO_folder_name" value stays in the store.
mostCurrent._main._post_qso_output_folder_name = "";
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Shows the same set of widgets that _hide_time_and_date hides.
 */
public static String  _show_time_and_date() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
mostCurrent._lbl_postqso_seperator_1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_seperator_2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_seperator_3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_seperator_4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_utc_log_date.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_utc_log_time.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_postqso_utc_log_date_days.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_postqso_utc_log_date_months.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_postqso_utc_log_date_year.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_postqso_utc_log_time_hours.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_postqso_utc_log_time_minutes.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_postqso_utc_log_time_seconds.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_sec_down.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_yyyy_up.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_mm_up.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_dd_up.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_yyyy_down.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_mm_down.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_dd_down.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_hh_up.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_min_up.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_sec_up.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_hh_down.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_min_down.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Refreshes the UTC date and time strings on each tick, but only while main's _oktowrite flag is
 * true.
 */
public static String  _timer05_tick() throws Exception{
com.galmetra.VKportalog.post_qso_welcome mostCurrent = post_qso_welcome.mostCurrent;
if (mostCurrent._main._oktowrite==anywheresoftware.b4a.keywords.Common.True) { 
_getzulutime_post_qso();
 };
return "";
}

/**
 * Makes this instance current and creates the process BA on first use. Otherwise it finishes a
 * leftover paused instance. It then installs an empty root layout and schedules WaitForLayout, so
 * the user-level events only run once the layout has a real size.
 */
@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.post_qso_welcome");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (post_qso_welcome).");
				p.finish();
			}
		}        
        // Kept paused until afterFirstLayout has built the activity BA, so no UI events reach this
        // screen before it has widgets.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to any earlier activity BA so nothing targets a stale
        // instance while the new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted after 5 ms only when the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls every 5 ms until the root layout reports a nonzero width. It then copies the measured
	 * size into the layout parameters and runs afterFirstLayout once. It stops early if creation
	 * already completed or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the activity wrapper. It then runs, in order, process globals,
	 * the globals event, activity_create with isFirst, and activity_resume. The globals must come
	 * before create, because create's layout load binds views to the wrappers that globals makes.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		
		activityBA = new BA(this, layout, processBA, "com.galmetra.VKportalog", "com.galmetra.VKportalog.post_qso_welcome");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is reset, so ids assigned to views created for this instance start
        // again from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only under the shell runtime check are the SHELL and CREATE events raised and the
        // wrapper reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.post_qso_welcome", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (post_qso_welcome) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or replaced it with another instance. In
		// that case resume is not raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (post_qso_welcome) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the menu is rebuilt by a reflective call, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Items are only collected here. They reach the real menu when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // Invoked through reflection so this code still loads on API levels where
			            // setShowAsAction does not exist.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA's locale, and a click raises that name followed
			// by "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) { 
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else 
            return super.onOptionsItemSelected(item); 
    }
    @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    	 super.onPrepareOptionsMenu(menu);
		 processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		 return true;
		 
	 }
	 protected void onStart() {
		 super.onStart();
		 processBA.runHook("onstart", this, null);
	 }
	 protected void onStop() {
		 super.onStop();
    	 processBA.runHook("onstop", this, null);
    }
     /**
      * The focus event is raised only when a handler with that name exists.
      */
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into a B4A event, with the item's title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return post_qso_welcome.class;
	}
    /**
     * A hook gets the first chance at the key. When an activity_keypress handler exists, the back
     * key on API 18 and later is handled by a posted runnable and reported as consumed
     * immediately, while other keys are handled directly.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of null or true consumes the key. A false result for the back key
		 * finishes the activity. Any other false result lets default handling run.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Same scheme for key release, except there is no special case for the back key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Replaces the stored intent, so later getIntent calls see the newest one, before running the
	 * hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips everything if creation never reached afterFirstLayout or this is not the current
     * instance. It then dismisses any open message box and raises activity_pause, passing whether
     * the activity is finishing as the user-closed flag.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (post_qso_welcome) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (post_qso_welcome) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, this instance stays current and the process BA stays unpaused, so
        // posted events keep arriving.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered, so a later onCreate of a new instance
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Forgets any remembered instance, so the next onCreate has none to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Becomes current again. Resume is raised through a posted message only after first layout.
     * Before that, afterFirstLayout raises resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and does nothing if another instance became current before the
     * message ran, so resume is never raised for a stale activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (post_qso_welcome) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Hands the result to processBA first. The hook then receives only the request and result
	 * codes, not the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals against mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission. The second value is true when the
     * grant result equals 0, which is Android's granted code.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    }
