/*
 * Lets the user pick a UTC date and time for logging a contact after the fact, checks that choice,
 * and saves it in the key-value store reached through main. The Android lifecycle methods build
 * one process-wide BA, wait until the root layout has been measured, and then raise the
 * underscore-named handlers below by event name (activity_create, activity_resume, spinner clicks,
 * the OK button, the timer). Those handlers share static fields: _assemble_date and _assemble_time
 * turn the six spinner selections into yyyyMMdd and HHmmss strings. The validity checks, the
 * output-folder preview and the saved settings all read those strings. _getzulutime_post_qso
 * changes the library's global date format, so any code that formats dates must set
 * its own format after calling it.
 */
package com.galmetra.VKportalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity host for this screen. Every static field is shared by all instances in the process, and
 * mostCurrent marks the one instance whose views the static handlers use.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class post_qso_time_set extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * handlers dereference it, so they expect an instance to be current when they run.
	 */
	public static post_qso_time_set mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero width, so afterFirstLayout runs only once per
	 * create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; afterFirstLayout clears it right
	 * after raising that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds the last instance that paused without finishing, so that a later onCreate can finish
     * it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * BA as paused.
     */
    public static boolean dontPause;
    /**
     * Null means not yet looked up; the first key press caches whether an activity_keypress
     * handler exists, and onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is built once per process and reused by later instances; the device
		// display density is registered at the same moment.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.post_qso_time_set");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (post_qso_time_set).");
				p.finish();
			}
		}
        // Events stay marked as paused until the layout is measured and activity_create and
        // activity_resume have run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		 // Cleared so that nothing reaches a BA bound to an older instance before afterFirstLayout
		 // builds the new one.
		 processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is scheduled here only when this call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, copies the measured size into
	 * its layout params, and then runs afterFirstLayout once.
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
	 * Runs once per create after measurement. It builds the activity BA, raises globals and then
	 * activity_create(isFirst), and then activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galmetra.VKportalog", "com.galmetra.VKportalog.post_qso_time_set");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids from zero for the views loaded into this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.post_qso_time_set", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then this instance's view wrappers and strings are recreated
        // before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (post_qso_time_set) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this instance or start another one, so the resume steps run
		// only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (post_qso_time_set) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection, so
        // onCreateOptionsMenu runs again and picks up items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button when a handler for it exists. A hook that returns true
	 * takes over the whole menu; otherwise each collected item is added with its icon.
	 */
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item moves to the action
				        // bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the library culture, so a click raises
            // "<name>_click" in the same form the handler lookup uses.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; other items are already handled by their
    // own click listeners.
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
     * The event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" with the item title as sender, and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return post_qso_time_set.class;
	}
    /**
     * A hook runs first. If activity_keypress exists, Back on API 18+ is posted to the handler and
     * consumed at once. Other keys run immediately and reach the default handling only when the
     * handler returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key; false on Back finishes the
	 * activity; false on any other key leaves it to the system.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * As with key-down, an existing activity_keyup handler returning null or true consumes the
     * key.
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
	 * setIntent makes later getIntent calls return this newest intent.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early before afterFirstLayout has built _activity, and for instances that are no
     * longer current, so only the live instance raises activity_pause.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (post_qso_time_set) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (post_qso_time_set) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the instance stays current and the BA is not marked as paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised directly, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs a posted resume. It does nothing if another instance has become current since posting,
     * and checks again after logging before raising activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            post_qso_time_set mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (post_qso_time_set) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results are forwarded to the process BA; the hook receives only the two codes, not the
        // intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});

	}
    /**
     * Raises the globals handler, which recreates this instance's view wrappers and clears the
     * shared strings.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Raises one activity_permissionresult per permission, with granted true when the result is 0
 * (PackageManager.PERMISSION_GRANTED). Each index is read from both arrays.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Outcome of the last OK validation; _btn_ok_click saves the entry only when this is True.
 */
public static boolean _ok_to_start = false;
/**
 * Two-digit strings last read from the spinners by _assemble_time and _assemble_date, or by
 * _btn_ok_click for the date parts.
 */
public static String _hh_value = "";
public static String _mm_value = "";
public static String _ss_value = "";
public static String _year_value = "";
public static String _month_value = "";
public static String _day_value = "";
/**
 * yyyyMMddHHmmss string built in _btn_ok_click and parsed by _check_time_date_future.
 */
public static String _post_qso_date_time = "";
/**
 * HHmmss from _assemble_time; _entered_date below holds yyyyMMdd from _assemble_date.
 */
public static String _entered_time = "";
public static String _entered_date = "";
/**
 * Fires timer05_tick every 500 ms after _activity_resume enables it.
 */
public static anywheresoftware.b4a.objects.Timer _timer05 = null;
/**
 * Device time zone offset in hours, stored as text by _getzulutime_post_qso. It is used to shift
 * times in _show_output_file_folder.
 */
public static String _zoffset_post_qso = "";
/**
 * Current UTC time as HH:mm:ss; _zdate_post_qso holds the matching UTC date as yyyyMMdd.
 */
public static String _ztime_post_qso = "";
public static String _zdate_post_qso = "";
/**
 * Raw date and time read back from the store in _activity_resume.
 */
public static String _recalled_post_qso_date = "";
public static String _recalled_post_qso_time = "";
/**
 * Wrappers for the views of the post_QSO_time_set layout, bound when _activity_create loads it.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbox_post_qso_entry = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpostqso_output_file_folder = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_day = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_hh = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_mm = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_month = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_ss = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_year = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_utc_log_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_postqso_utc_log_time = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_ok = null;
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
 * Calls main's initializeProcessGlobals by reflection on the package name. Any failure is rethrown
 * unchecked, which aborts the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * The layout must load first because the text-size and spinner code use its views. The spinners
 * must be filled before the assemble calls, which read each spinner's selected item.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("post_QSO_time_set",mostCurrent.activityBA);
_set_all_text_sizes_post_qso_time_set();
_timer05.Initialize(processBA,"timer05",(long) (500));
_load_spinner_year();
_load_spinner_month();
_load_spinner_day();
_load_spinner_ss();
_load_spinner_mm();
_load_spinner_hh();
_assemble_time();
_assemble_date();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Enables the timer, syncs the checkbox with main's flag, and puts the last saved date and time
 * back into the spinners.
 */
public static String  _activity_resume() throws Exception{
_timer05.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkbox_post_qso_entry.setChecked(mostCurrent._main._post_qso_entry_enabled);
if (mostCurrent._chkbox_post_qso_entry.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_show_time_and_date();
 }else {
_hide_time_and_date();
 };
// The stored date is expected as yyyyMMdd and the time as HHmmss, in the form _btn_ok_click saves
// them.
_recalled_post_qso_date = mostCurrent._main._kvs._getsimple("post_QSO_entry_date");
_recalled_post_qso_time = mostCurrent._main._kvs._getsimple("post_QSO_entry_time");
// left-pad the stored time with zeros to HHmmss
if (_recalled_post_qso_time.length()!=6) { 
// For example, "93000" (length 5) gets "0" in front and becomes "093000", and an empty value
// becomes "000000". A value longer than six characters makes substring throw.
_recalled_post_qso_time = "000000".substring(_recalled_post_qso_time.length())+_recalled_post_qso_time;
 };
// Only an 8-character date is applied. For example, "20230315" selects year index 2023-2019=4,
// month index 2 and day index 14.
if (_recalled_post_qso_date.length()==8) { 
// the year spinner starts at 2019
mostCurrent._spinner_year.setSelectedIndex((int) ((double)(Double.parseDouble(_recalled_post_qso_date.substring((int) (0),(int) (4))))-2019));
mostCurrent._spinner_month.setSelectedIndex((int) ((double)(Double.parseDouble(_recalled_post_qso_date.substring((int) (4),(int) (6))))-1));
mostCurrent._spinner_day.setSelectedIndex((int) ((double)(Double.parseDouble(_recalled_post_qso_date.substring((int) (6))))-1));
 };
// The hour, minute and second spinners start at "00", so each value is its own index; for example,
// "093045" selects 9, 30 and 45.
if (_recalled_post_qso_time.length()==6) { 
mostCurrent._spinner_hh.setSelectedIndex((int) (Double.parseDouble(_recalled_post_qso_time.substring((int) (0),(int) (2)))));
mostCurrent._spinner_mm.setSelectedIndex((int) (Double.parseDouble(_recalled_post_qso_time.substring((int) (2),(int) (4)))));
mostCurrent._spinner_ss.setSelectedIndex((int) (Double.parseDouble(_recalled_post_qso_time.substring((int) (4)))));
 };
// Reassembled because the selected indices just changed, then the folder preview is refreshed.
_assemble_time();
_assemble_date();
_show_output_file_folder();
return "";
}
/**
 * Joins the selected items into yyyyMMdd; for example, "2023"+"03"+"15" gives "20230315". It does
 * not check that the day exists in that month.
 */
public static String  _assemble_date() throws Exception{
_year_value = mostCurrent._spinner_year.GetItem(mostCurrent._spinner_year.getSelectedIndex());
_month_value = mostCurrent._spinner_month.GetItem(mostCurrent._spinner_month.getSelectedIndex());
_day_value = mostCurrent._spinner_day.GetItem(mostCurrent._spinner_day.getSelectedIndex());
_entered_date = _year_value+_month_value+_day_value;
return "";
}
/**
 * Joins the selected items into HHmmss; for example, "09"+"30"+"45" gives "093045".
 */
public static String  _assemble_time() throws Exception{
_hh_value = mostCurrent._spinner_hh.GetItem(mostCurrent._spinner_hh.getSelectedIndex());
_mm_value = mostCurrent._spinner_mm.GetItem(mostCurrent._spinner_mm.getSelectedIndex());
_ss_value = mostCurrent._spinner_ss.GetItem(mostCurrent._spinner_ss.getSelectedIndex());
_entered_time = _hh_value+_mm_value+_ss_value;
return "";
}
/**
 * Unchecked: stores "No" and closes. Checked: validates the entry. On failure it stores "No" and
 * stays open behind a message box; on success it stores "Yes" with the date and time, refreshes
 * the folder preview, and closes.
 */
public static String  _btn_ok_click() throws Exception{
_entered_time = "";
_year_value = mostCurrent._spinner_year.GetItem(mostCurrent._spinner_year.getSelectedIndex());
_month_value = mostCurrent._spinner_month.GetItem(mostCurrent._spinner_month.getSelectedIndex());
_day_value = mostCurrent._spinner_day.GetItem(mostCurrent._spinner_day.getSelectedIndex());
if (mostCurrent._chkbox_post_qso_entry.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// Hour, minute and second come from the values _assemble_time stored most recently, not from a
// fresh read.
_post_qso_date_time = _year_value+_month_value+_day_value+_hh_value+_mm_value+_ss_value;
anywheresoftware.b4a.keywords.Common.LogImpl("663832077","pQts 133 post_QSO_date_time = #"+_post_qso_date_time+"#",0);
_assemble_time();
_assemble_date();
// The date check runs first. The future check then resets _ok_to_start to False before deciding,
// so the saved outcome is whatever the future check leaves.
_check_date_is_valid();
_check_time_date_future();
if (_ok_to_start==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._kvs._putsimple("post_QSO_entry_enabled","No");
 }else {
mostCurrent._main._kvs._putsimple("post_QSO_entry_enabled","Yes");
mostCurrent._main._kvs._putsimple("post_QSO_entry_date",_entered_date);
mostCurrent._main._kvs._putsimple("post_QSO_entry_time",_entered_time);
_show_output_file_folder();
mostCurrent._activity.Finish();
 };
 }else {
mostCurrent._main._kvs._putsimple("post_QSO_entry_enabled","No");
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Appends "000000" and parses the result as yyyyMMddHHmmss; for example, "20230315" becomes
 * "20230315000000". If parsing throws, the entry is marked invalid and the date is shown as
 * yyyy-MM-dd in a message box.
 */
public static String  _check_date_is_valid() throws Exception{
String _check_date = "";
long _check_date_ticks = 0L;
String _date_to_test = "";
_ok_to_start = anywheresoftware.b4a.keywords.Common.True;
_check_date = "";
_check_date = _entered_date+"000000";
anywheresoftware.b4a.keywords.Common.LogImpl("665011721","pQts 243 check_date_valid = #"+_check_date+"#",0);
// This global format is also what later DateParse calls use until something changes it.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmss");
try { 
_check_date_ticks = 0;
_check_date_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_check_date);
anywheresoftware.b4a.keywords.Common.LogImpl("665011727","pQts 374 check_date_ticks = "+BA.NumberToString(_check_date_ticks),0);
 } 
       catch (Exception e30) {
			processBA.setLastException(e30); 
_ok_to_start = anywheresoftware.b4a.keywords.Common.False;
_date_to_test = "";
_date_to_test = _year_value+"-"+_month_value+"-"+_day_value;
anywheresoftware.b4a.keywords.Common.LogImpl("665011735","pQts 257 date "+_date_to_test+" is not valid",0);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("The post QSO date entered, "+_date_to_test+" is not a valid date."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"This date can not be used!"),BA.ObjectToCharSequence("QSO Date error"),processBA);
 };
return "";
}
/**
 * Parses the entered string and the current UTC moment, rebuilt from _zdate_post_qso and
 * _ztime_post_qso, with the same format and zone. It rejects the entry when the entered ticks are
 * greater.
 */
public static String  _check_time_date_future() throws Exception{
String _post_qso_time = "";
String _now_zulu = "";
String _check_zulu_date_time = "";
String _date_to_test = "";
long _post_qso_ticks = 0L;
try { 
// compare against the current UTC time
_getzulutime_post_qso();
// Starting from False means any exception below leaves the entry rejected; the catch only logs it.
_ok_to_start = anywheresoftware.b4a.keywords.Common.False;
_post_qso_time = "";
_post_qso_time = _post_qso_date_time;
anywheresoftware.b4a.keywords.Common.LogImpl("665077252","pQts 271 post_QSO_date_time = #"+_post_qso_date_time+"#",0);
// Must be set after _getzulutime_post_qso, because that call leaves the format at "h:mm a".
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmss");
_now_zulu = "";
_now_zulu = _ztime_post_qso;
anywheresoftware.b4a.keywords.Common.LogImpl("665077258","pQts 277 Ztime = #"+_now_zulu+"#",0);
_post_qso_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_post_qso_time);
_check_zulu_date_time = "";
// Strips the colons; for example, _ztime "13:30:00" and _zdate "20230105" give "20230105133000".
_check_zulu_date_time = _zdate_post_qso+_now_zulu.substring((int) (0),(int) (2))+_now_zulu.substring((int) (3),(int) (5))+_now_zulu.substring((int) (6),(int) (8));
anywheresoftware.b4a.keywords.Common.LogImpl("665077262","pQts 281 check_zulu_date_time = #"+_check_zulu_date_time+"#",0);
// An entry equal to the current second is accepted; only a strictly later one is refused.
if (_post_qso_ticks>anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_check_zulu_date_time)) { 
_date_to_test = "";
_date_to_test = _year_value+"-"+_month_value+"-"+_day_value+" @ "+_hh_value+":"+_mm_value+":"+_ss_value+" z,";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("The post QSO time entered, "+_date_to_test+anywheresoftware.b4a.keywords.Common.CRLF+" is in the future."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"This time can not be used!"),BA.ObjectToCharSequence("QSO Time error"),processBA);
 }else {
_ok_to_start = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e47) {
			processBA.setLastException(e47); 
anywheresoftware.b4a.keywords.Common.LogImpl("665077277",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Reads the checkbox state itself rather than the parameter, and shows or hides the date and time
 * controls to match.
 */
public static String  _chkbox_post_qso_entry_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._chkbox_post_qso_entry.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_show_time_and_date();
 }else {
_hide_time_and_date();
 };
return "";
}
/**
 * Reads the current time in UTC without changing the device zone. For example, a formatted now of
 * "20230105133000" gives _ztime "13:30:00" and _zdate "20230105".
 */
public static String  _getzulutime_post_qso() throws Exception{
long _ticks_now_post_qso_local_time = 0L;
String _now_post_qso = "";
// Saved as text so the offset can be parsed back for the folder preview.
_zoffset_post_qso = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset());
// format the current time in UTC without changing the device or library time zone
java.text.SimpleDateFormat _utc_format_post_qso = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
_utc_format_post_qso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
_ticks_now_post_qso_local_time = 0L;
_ticks_now_post_qso_local_time = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_now_post_qso = "";
_now_post_qso = _utc_format_post_qso.format(new java.util.Date(_ticks_now_post_qso_local_time));
_ztime_post_qso = _now_post_qso.substring((int) (8),(int) (10))+":"+_now_post_qso.substring((int) (10),(int) (12))+":"+_now_post_qso.substring((int) (12),(int) (14));
_zdate_post_qso = _now_post_qso.substring((int) (0),(int) (8));
// This leaves the shared date format at "h:mm a" for whatever runs next.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("h:mm a");
return "";
}
/**
 * Runs on every create through initializeGlobals, so each new instance starts with fresh view
 * wrappers and empty strings, and _ok_to_start reset to false.
 */
public static String  _globals() throws Exception{
mostCurrent._chkbox_post_qso_entry = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblpostqso_output_file_folder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner_day = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner_hh = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner_mm = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner_month = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner_ss = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner_year = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._hh_value = "";
mostCurrent._mm_value = "";
mostCurrent._ss_value = "";
mostCurrent._year_value = "";
mostCurrent._month_value = "";
mostCurrent._day_value = "";
mostCurrent._lbl_postqso_utc_log_date = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_postqso_utc_log_time = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._post_qso_date_time = "";
mostCurrent._entered_time = "";
mostCurrent._entered_date = "";
_ok_to_start = false;
mostCurrent._zoffset_post_qso = "";
mostCurrent._ztime_post_qso = "";
mostCurrent._zdate_post_qso = "";
mostCurrent._recalled_post_qso_date = "";
mostCurrent._recalled_post_qso_time = "";
mostCurrent._btn_ok = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Hides every date and time control and the folder label, used when post-QSO entry is unchecked.
 */
public static String  _hide_time_and_date() throws Exception{
mostCurrent._lbl_postqso_utc_log_date.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_postqso_utc_log_time.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner_day.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner_hh.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner_mm.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner_month.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner_ss.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner_year.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpostqso_output_file_folder.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Fills "01" to "31" for every month; invalid days are caught only when OK is pressed.
 */
public static String  _load_spinner_day() throws Exception{
int _i = 0;
String _dd = "";
mostCurrent._spinner_day.Clear();
{
final int step2 = 1;
final int limit2 = (int) (31);
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_i<10) { 
_dd = "";
_dd = "0"+BA.NumberToString(_i);
 }else {
_dd = BA.NumberToString(_i);
 };
mostCurrent._spinner_day.Add(_dd);
 }
};
return "";
}
/**
 * Fills "00" to "23", with index 11 ("11") selected by default.
 */
public static String  _load_spinner_hh() throws Exception{
int _j = 0;
String _hh = "";
mostCurrent._spinner_hh.Clear();
{
final int step2 = 1;
final int limit2 = (int) (23);
_j = (int) (0) ;
for (;_j <= limit2 ;_j = _j + step2 ) {
if (_j<10) { 
_hh = "";
_hh = "0"+BA.NumberToString(_j);
 }else {
_hh = BA.NumberToString(_j);
 };
mostCurrent._spinner_hh.Add(_hh);
 }
};
mostCurrent._spinner_hh.setSelectedIndex((int) (11));
return "";
}
/**
 * Fills "00" to "59", with index 34 ("34") selected by default.
 */
public static String  _load_spinner_mm() throws Exception{
int _k = 0;
String _mm = "";
mostCurrent._spinner_mm.Clear();
{
final int step2 = 1;
final int limit2 = (int) (59);
_k = (int) (0) ;
for (;_k <= limit2 ;_k = _k + step2 ) {
if (_k<10) { 
_mm = "";
_mm = "0"+BA.NumberToString(_k);
 }else {
_mm = BA.NumberToString(_k);
 };
mostCurrent._spinner_mm.Add(_mm);
 }
};
mostCurrent._spinner_mm.setSelectedIndex((int) (34));
return "";
}
/**
 * Fills "01" to "12"; index 0 is January, which _activity_resume relies on by subtracting 1.
 */
public static String  _load_spinner_month() throws Exception{
int _m = 0;
String _mm = "";
mostCurrent._spinner_month.Clear();
{
final int step2 = 1;
final int limit2 = (int) (12);
_m = (int) (1) ;
for (;_m <= limit2 ;_m = _m + step2 ) {
if (_m<10) { 
_mm = "";
_mm = "0"+BA.NumberToString(_m);
 }else {
_mm = BA.NumberToString(_m);
 };
mostCurrent._spinner_month.Add(_mm);
 }
};
return "";
}
/**
 * Fills "00" to "59", with index 45 ("45") selected by default.
 */
public static String  _load_spinner_ss() throws Exception{
int _l = 0;
String _ss = "";
mostCurrent._spinner_ss.Clear();
{
final int step2 = 1;
final int limit2 = (int) (59);
_l = (int) (0) ;
for (;_l <= limit2 ;_l = _l + step2 ) {
if (_l<10) { 
_ss = "";
_ss = "0"+BA.NumberToString(_l);
 }else {
_ss = BA.NumberToString(_l);
 };
mostCurrent._spinner_ss.Add(_ss);
 }
};
mostCurrent._spinner_ss.setSelectedIndex((int) (45));
return "";
}
/**
 * Fills "2019" to "2050", 32 entries, so index 0 is 2019; every year is at least 10, so no padding
 * is applied.
 */
public static String  _load_spinner_year() throws Exception{
int _i = 0;
String _yy = "";
mostCurrent._spinner_year.Clear();
{
final int step2 = 1;
final int limit2 = (int) (2050);
_i = (int) (2019) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_i<10) { 
_yy = "";
_yy = "0"+BA.NumberToString(_i);
 }else {
_yy = BA.NumberToString(_i);
 };
mostCurrent._spinner_year.Add(_yy);
 }
};
return "";
}
/**
 * Creates the timer object that _activity_create later initializes with this BA.
 */
public static String  _process_globals() throws Exception{
_timer05 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Divides each view's text size by the user font scale; for example, 20 at scale 1.25 becomes 16.
 */
public static String  _set_all_text_sizes_post_qso_time_set() throws Exception{
// undo the user's system font scaling
mostCurrent._lbl_postqso_utc_log_date.setTextSize((float) (mostCurrent._lbl_postqso_utc_log_date.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._spinner_year.setTextSize((float) (mostCurrent._spinner_year.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._spinner_month.setTextSize((float) (mostCurrent._spinner_month.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._spinner_day.setTextSize((float) (mostCurrent._spinner_day.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbl_postqso_utc_log_time.setTextSize((float) (mostCurrent._lbl_postqso_utc_log_time.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._spinner_hh.setTextSize((float) (mostCurrent._spinner_hh.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._spinner_mm.setTextSize((float) (mostCurrent._spinner_mm.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._spinner_ss.setTextSize((float) (mostCurrent._spinner_ss.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._chkbox_post_qso_entry.setTextSize((float) (mostCurrent._chkbox_post_qso_entry.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lblpostqso_output_file_folder.setTextSize((float) (mostCurrent._lblpostqso_output_file_folder.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._btn_ok.setTextSize((float) (mostCurrent._btn_ok.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
return "";
}
/**
 * Previews, and stores under post_QSO_folder_name, the yyyyMMdd folder name for the entered UTC
 * time converted to the device's local date.
 */
public static String  _show_output_file_folder() throws Exception{
long _datetimeformat = 0L;
String _output_folder_name = "";
_getzulutime_post_qso();
try { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
// Worked example at +10 hours: entered 20230105 233000 is parsed as local time, which is 13:30
// UTC. Adding 10 hours gives 23:30 UTC, which reads as 2023-01-06 09:30 local, so the folder is
// 20230106.
_datetimeformat = 0L;
// shift the entered time by the time zone offset (hours to ms)
_datetimeformat = (long) (anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(mostCurrent._entered_date,mostCurrent._entered_time)+Double.parseDouble(_zoffset_post_qso)*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
_output_folder_name = "";
// The "00" prefix and the last two characters pad month and day; for example, 5 gives "005" and
// then "05", and 12 gives "0012" and then "12".
_output_folder_name = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datetimeformat))+("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datetimeformat))).substring(("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datetimeformat))).length()-2)+("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datetimeformat))).substring(("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datetimeformat))).length()-2);
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence("Output folder: VKportalog\\"+_output_folder_name));
mostCurrent._main._kvs._putsimple("post_QSO_folder_name",_output_folder_name);
 } 
       catch (Exception e21) {
			processBA.setLastException(e21); 
anywheresoftware.b4a.keywords.Common.LogImpl("663897648","pQts 208 * * ERROR CAUGHT * * ",0);
// On any failure, main's folder name and the label are cleared, and nothing is written to the
// store.
mostCurrent._main._post_qso_output_folder_name = "";
mostCurrent._lblpostqso_output_file_folder.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Shows every date and time control and the folder label, used when post-QSO entry is checked.
 */
public static String  _show_time_and_date() throws Exception{
mostCurrent._lbl_postqso_utc_log_date.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_postqso_utc_log_time.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner_day.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner_hh.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner_mm.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner_month.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner_ss.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner_year.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpostqso_output_file_folder.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * All six spinner handlers rebuild both strings and the folder preview, so changing any field
 * updates the label at once.
 */
public static String  _spinner_day_itemclick(int _position,Object _value) throws Exception{
_assemble_time();
_assemble_date();
_show_output_file_folder();
return "";
}
public static String  _spinner_hh_itemclick(int _position,Object _value) throws Exception{
_assemble_time();
_assemble_date();
_show_output_file_folder();
return "";
}
public static String  _spinner_mm_itemclick(int _position,Object _value) throws Exception{
_assemble_time();
_assemble_date();
_show_output_file_folder();
return "";
}
public static String  _spinner_month_itemclick(int _position,Object _value) throws Exception{
_assemble_time();
_assemble_date();
_show_output_file_folder();
return "";
}
public static String  _spinner_ss_itemclick(int _position,Object _value) throws Exception{
_assemble_time();
_assemble_date();
_show_output_file_folder();
return "";
}
public static String  _spinner_year_itemclick(int _position,Object _value) throws Exception{
_assemble_time();
_assemble_date();
_show_output_file_folder();
return "";
}
/**
 * Refreshes the UTC date and time fields on each tick, but only while main._oktowrite is True.
 * Each call also resets the global date format.
 */
public static String  _timer05_tick() throws Exception{
if (mostCurrent._main._oktowrite==anywheresoftware.b4a.keywords.Common.True) { 
_getzulutime_post_qso();
 };
return "";
}
}
