/*
 * Shows one logged QSO for editing. The fields come from process_rebuild_file's _deconstruct_qso of
 * the chosen record; saving replaces the QSO in the log.
 */
package com.galmetra.VKportalog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity whose lifecycle, menu and key callbacks are forwarded to named event subs
 * through processBA. Only one instance is meant to be live at a time, and it is tracked through
 * mostCurrent and previousOne.
 */
public class qso_editor extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * sub reads views and state through it, so those subs only work while a screen is current.
	 */
	public static qso_editor mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero layout width. It stops further polling and
	 * is reset on each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; afterFirstLayout passes it to the
	 * create sub and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first onCreate and reused by every later
	 * instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the screen is not finishing, so that a later onCreate can finish the
     * stale instance. It is cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the activity_keypress and activity_keyup subs exist; null means
     * the check has not run yet for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds the dispatcher and records the display density.
		// Later instances instead finish a previous instance that still lingers.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.qso_editor");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (qso_editor).");
				p.finish();
			}
		}
        // The screen stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the weak link to the old screen's BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Layout sizes are not known yet, so the rest of creation is deferred. The runnable is
        // posted only if the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
    }
	/**
	 * Polls every 5 ms until the layout has a width, then pins its size and finishes creation. It
	 * returns early if creation already ran or if no screen is current.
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
			// Fixes the measured size into the layout params, so that later percentage-based view
			// positions are computed against a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the layout has a size. It builds the per-screen BA, resets
	 * view ids, runs the globals subs, raises activity_create and then activity_resume, and
	 * refreshes the options menu.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; in that case
        // nothing is done.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galmetra.VKportalog", "com.galmetra.VKportalog.qso_editor");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.qso_editor", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, so main's shared state exists before this screen's globals
        // and create sub use it.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (qso_editor) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create sub can switch to another screen, so mostCurrent is checked again before
		// resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (qso_editor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is looked up by reflection and only on SDK 11 or later;
				// any failure is printed and ignored.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    
/**
 * Collects items as they are added, and onCreateOptionsMenu later turns them into real menu
 * entries. The list is created lazily, so a screen that adds no items keeps it null.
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
         // The action bar home button is enabled only when a sub handles its click. The reflection
         // means the call is resolved only at runtime, and any failure is printed and skipped.
         if (processBA.subExists("activity_actionbarhomeclick")) {
             Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                     getClass().getMethod("getActionBar").invoke(this), true);
         }
         } catch (Exception e) {
         	e.printStackTrace();
         }
            // A hook that returns true takes over the menu entirely, and the added items are not
            // used.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// Returning false when nothing was added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar get setShowAsAction(1), show-as-action-if-room,
				        // applied by reflection on SDK 11 and later.
				        java.lang.reflect.Method method = MenuItem.class.getMethod("setShowAsAction", int.class);
                        method.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each click raises "<eventname>_click" with the event name in lower case and the item
			// title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here. It raises the same sub whose existence enabled the
    // button in onCreateOptionsMenu.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return qso_editor.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether the sub exists is checked once per instance and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later the back key is posted to the handler instead of being handled
			// inline. The key is consumed at once, and the sub's answer is applied when the post
			// runs.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub immediately; if the sub does not consume the key, default
				// handling runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress and returns whether the key is consumed. A null or true result
		 * consumes it. A false result for the back key finishes the screen here, and false for any
		 * other key leaves it to the system.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: a null or true result from the sub consumes the
			// key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done if creation never finished or if a newer instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;		
        // Open message boxes are dismissed before the pause event runs.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (qso_editor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (qso_editor) Pause event (activity is not paused). **");
        // The pause sub receives whether the screen is finishing, which the log line reports as
        // UserClosed.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that is only going to the background is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here. ResumeMessage drops it if
        	// another screen became current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the screen only weakly, so a posted message does not keep a replaced screen alive.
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
            BA.LogInfo("** Activity (qso_editor) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the dispatcher first; hooks then see only the request and result codes,
		// not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {		
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its
            // own activity_permissionresult event with a true or false flag.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Views of the edit_qso layout that the subs below fill and read.
 */
public EditTextWrapper _edt_recall_utc_log_date_year = null;
public EditTextWrapper _edt_recall_utc_log_date_months = null;
public EditTextWrapper _edt_recall_utc_log_date_days = null;
public EditTextWrapper _edt_recall_utc_log_time_hours = null;
public EditTextWrapper _edt_recall_utc_log_time_minutes = null;
public EditTextWrapper _edt_recall_utc_log_time_seconds = null;
public EditTextWrapper _edt_recall_his_call = null;
public EditTextWrapper _edt_recall_rs_sent = null;
public EditTextWrapper _edt_recall_rs_received = null;
public EditTextWrapper _edt_recall_his_name = null;
public EditTextWrapper _edt_recall_his_qth = null;
public EditTextWrapper _edt_recall_hissotaprefix = null;
public EditTextWrapper _edt_recall_hissotaregion = null;
public EditTextWrapper _edt_recall_hissotanumber = null;
public EditTextWrapper _edt_recall_hiswwffprefix = null;
public EditTextWrapper _edt_recall_hiswwffnumber = null;
public EditTextWrapper _edt_recall_hishemaprefix = null;
public EditTextWrapper _edt_recall_hishemaregion = null;
public EditTextWrapper _edt_recall_hishemanumber = null;
public EditTextWrapper _edt_recall_hissiotaprefix = null;
public EditTextWrapper _edt_recall_hissiotasuffix = null;
public EditTextWrapper _edt_recall_his_pota_prefix = null;
public EditTextWrapper _edt_recall_his_pota_suffix = null;
public EditTextWrapper _edt_recall_hisllotaprefix = null;
public EditTextWrapper _edt_recall_hisllotasuffix = null;
public EditTextWrapper _edt_recall_his_vkshireref = null;
public EditTextWrapper _edt_recall_his_gridsquare = null;
public EditTextWrapper _edt_recall_his_lat = null;
public EditTextWrapper _edt_recall_his_lon = null;
public EditTextWrapper _edt_recall_freq = null;
public EditTextWrapper _edt_recall_mode = null;
public EditTextWrapper _edt_recall_rfpower = null;
public EditTextWrapper _edt_recall_activation_type = null;
public EditTextWrapper _edt_recall_wwff_activation = null;
public EditTextWrapper _edt_recall_my_call = null;
public EditTextWrapper _edt_recall_stationcall = null;
public EditTextWrapper _edt_recall_myradio = null;
public EditTextWrapper _edt_recall_my_antenna = null;
public EditTextWrapper _edt_recall_my_lat = null;
public EditTextWrapper _edt_recall_my_lon = null;
public EditTextWrapper _edt_recall_mysotaprefix = null;
public EditTextWrapper _edt_recall_mysotaregion = null;
public EditTextWrapper _edt_recall_mysotanumber = null;
public EditTextWrapper _edt_recall_mywwffprefix = null;
public EditTextWrapper _edt_recall_mywwffnumber = null;
public EditTextWrapper _edt_recall_myhemaprefix = null;
public EditTextWrapper _edt_recall_myhemaregion = null;
public EditTextWrapper _edt_recall_myhemanumber = null;
public EditTextWrapper _edt_recall_mysiotaprefix = null;
public EditTextWrapper _edt_recall_mysiotasuffix = null;
public EditTextWrapper _edt_recall_myllotaprefix = null;
public EditTextWrapper _edt_recall_myllotasuffix = null;
public EditTextWrapper _edt_recall_my_vkshireref = null;
public EditTextWrapper _edt_recall_qsonotes = null;
public EditTextWrapper _edt_recall_qslmsg = null;
public LabelWrapper _lbl_recall_utc_log_time_data = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.galmetra.VKportalog.main _main = null;
public com.galmetra.VKportalog.explain_data_file_information _explain_data_file_information = null;
public com.galmetra.VKportalog.version_updates _version_updates = null;
public com.galmetra.VKportalog.select_sounds _select_sounds = null;
public com.galmetra.VKportalog.pnp_api_get_spots _pnp_api_get_spots = null;
public com.galmetra.VKportalog.location_info _location_info = null;
public com.galmetra.VKportalog.post_qso_write_data_file _post_qso_write_data_file = null;
public com.galmetra.VKportalog.process_rebuild_file _process_rebuild_file = null;
public com.galmetra.VKportalog.rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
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
 * Calls main's initializeProcessGlobals by reflection, using the package name. Any failure is
 * rethrown unchecked, which aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._edt_recall_utc_log_date_year = new EditTextWrapper();
mostCurrent._edt_recall_utc_log_date_months = new EditTextWrapper();
mostCurrent._edt_recall_utc_log_date_days = new EditTextWrapper();
mostCurrent._edt_recall_utc_log_time_hours = new EditTextWrapper();
mostCurrent._edt_recall_utc_log_time_minutes = new EditTextWrapper();
mostCurrent._edt_recall_utc_log_time_seconds = new EditTextWrapper();
mostCurrent._edt_recall_his_call = new EditTextWrapper();
mostCurrent._edt_recall_rs_sent = new EditTextWrapper();
mostCurrent._edt_recall_rs_received = new EditTextWrapper();
mostCurrent._edt_recall_his_name = new EditTextWrapper();
mostCurrent._edt_recall_his_qth = new EditTextWrapper();
mostCurrent._edt_recall_hissotaprefix = new EditTextWrapper();
mostCurrent._edt_recall_hissotaregion = new EditTextWrapper();
mostCurrent._edt_recall_hissotanumber = new EditTextWrapper();
mostCurrent._edt_recall_hiswwffprefix = new EditTextWrapper();
mostCurrent._edt_recall_hiswwffnumber = new EditTextWrapper();
mostCurrent._edt_recall_hishemaprefix = new EditTextWrapper();
mostCurrent._edt_recall_hishemaregion = new EditTextWrapper();
mostCurrent._edt_recall_hishemanumber = new EditTextWrapper();
mostCurrent._edt_recall_hissiotaprefix = new EditTextWrapper();
mostCurrent._edt_recall_hissiotasuffix = new EditTextWrapper();
mostCurrent._edt_recall_his_pota_prefix = new EditTextWrapper();
mostCurrent._edt_recall_his_pota_suffix = new EditTextWrapper();
mostCurrent._edt_recall_hisllotaprefix = new EditTextWrapper();
mostCurrent._edt_recall_hisllotasuffix = new EditTextWrapper();
mostCurrent._edt_recall_his_vkshireref = new EditTextWrapper();
mostCurrent._edt_recall_his_gridsquare = new EditTextWrapper();
mostCurrent._edt_recall_his_lat = new EditTextWrapper();
mostCurrent._edt_recall_his_lon = new EditTextWrapper();
mostCurrent._edt_recall_freq = new EditTextWrapper();
mostCurrent._edt_recall_mode = new EditTextWrapper();
mostCurrent._edt_recall_rfpower = new EditTextWrapper();
mostCurrent._edt_recall_activation_type = new EditTextWrapper();
mostCurrent._edt_recall_wwff_activation = new EditTextWrapper();
mostCurrent._edt_recall_my_call = new EditTextWrapper();
mostCurrent._edt_recall_stationcall = new EditTextWrapper();
mostCurrent._edt_recall_myradio = new EditTextWrapper();
mostCurrent._edt_recall_my_antenna = new EditTextWrapper();
mostCurrent._edt_recall_my_lat = new EditTextWrapper();
mostCurrent._edt_recall_my_lon = new EditTextWrapper();
mostCurrent._edt_recall_mysotaprefix = new EditTextWrapper();
mostCurrent._edt_recall_mysotaregion = new EditTextWrapper();
mostCurrent._edt_recall_mysotanumber = new EditTextWrapper();
mostCurrent._edt_recall_mywwffprefix = new EditTextWrapper();
mostCurrent._edt_recall_mywwffnumber = new EditTextWrapper();
mostCurrent._edt_recall_myhemaprefix = new EditTextWrapper();
mostCurrent._edt_recall_myhemaregion = new EditTextWrapper();
mostCurrent._edt_recall_myhemanumber = new EditTextWrapper();
mostCurrent._edt_recall_mysiotaprefix = new EditTextWrapper();
mostCurrent._edt_recall_mysiotasuffix = new EditTextWrapper();
mostCurrent._edt_recall_myllotaprefix = new EditTextWrapper();
mostCurrent._edt_recall_myllotasuffix = new EditTextWrapper();
mostCurrent._edt_recall_my_vkshireref = new EditTextWrapper();
mostCurrent._edt_recall_qsonotes = new EditTextWrapper();
mostCurrent._edt_recall_qslmsg = new EditTextWrapper();
mostCurrent._lbl_recall_utc_log_time_data = new LabelWrapper();
return "";
}
/**
 * Loads the editor and fills it from the QSO that main's _qso_reference names.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("edit_qso",mostCurrent.activityBA);
_recall_the_qso();
_show_the_qso();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Finds the chosen QSO in its data file (<reference after its 26-character key>_1100.txt): the first
 * line whose 26-character key is the reference's. _deconstruct_qso splits it into
 * process_rebuild_file's recalled values.
 */
public static String  _recall_the_qso() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _data_file = null;
String _line = "";
_data_file = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_data_file.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._main._rp1.GetSafeDirDefaultExternal(""),mostCurrent._main._qso_reference.substring((int) (26))+"_1100.txt").getObject()));
_line = _data_file.ReadLine();
while (_line!= null) {
if (_line.length()>=26 && (_line.substring((int) (0),(int) (26))).equals(mostCurrent._main._qso_reference.substring((int) (0),(int) (26)))) { 
break;};
_line = _data_file.ReadLine();
}
;
_data_file.Close();
process_rebuild_file._recalled_qso = _line;
if (_line.length()<mostCurrent._main._data_file_line_length) { 
process_rebuild_file._manage_change_in_line_length(processBA);};
process_rebuild_file._deconstruct_qso(processBA);
return "";
}
/**
 * Fills the fields from the recalled values. References are split at their "/" and "-" into the
 * parts of the layout, e.g. "VK3/VC-001" into "VK3", "VC" and "001".
 */
public static String  _show_the_qso() throws Exception{
String _time = "";
_time = process_rebuild_file._recalled_utc_log_time;
mostCurrent._edt_recall_utc_log_date_year.setText(BA.ObjectToCharSequence(_time.substring((int) (0),(int) (4))));
mostCurrent._edt_recall_utc_log_date_months.setText(BA.ObjectToCharSequence(_time.substring((int) (4),(int) (6))));
mostCurrent._edt_recall_utc_log_date_days.setText(BA.ObjectToCharSequence(_time.substring((int) (6),(int) (8))));
mostCurrent._edt_recall_utc_log_time_hours.setText(BA.ObjectToCharSequence(_time.substring((int) (8),(int) (10))));
mostCurrent._edt_recall_utc_log_time_minutes.setText(BA.ObjectToCharSequence(_time.substring((int) (10),(int) (12))));
mostCurrent._edt_recall_utc_log_time_seconds.setText(BA.ObjectToCharSequence(_time.substring((int) (12),(int) (14))));
mostCurrent._lbl_recall_utc_log_time_data.setText(BA.ObjectToCharSequence("QSO with "+process_rebuild_file._recalled_his_call+" logged "+process_rebuild_file._recalled_utc_date_sota));
mostCurrent._edt_recall_his_call.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_his_call));
mostCurrent._edt_recall_rs_sent.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_rs_sent));
mostCurrent._edt_recall_rs_received.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_rs_received));
mostCurrent._edt_recall_his_name.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_his_name));
mostCurrent._edt_recall_his_qth.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_his_qth));
mostCurrent._edt_recall_hissotaprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_hissotaref,"/")));
mostCurrent._edt_recall_hissotaregion.setText(BA.ObjectToCharSequence(_part_before(_part_after(process_rebuild_file._recalled_hissotaref,"/"),"-")));
mostCurrent._edt_recall_hissotanumber.setText(BA.ObjectToCharSequence(_part_after(_part_after(process_rebuild_file._recalled_hissotaref,"/"),"-")));
mostCurrent._edt_recall_hiswwffprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_hiswwffref,"-")));
mostCurrent._edt_recall_hiswwffnumber.setText(BA.ObjectToCharSequence(_part_after(process_rebuild_file._recalled_hiswwffref,"-")));
mostCurrent._edt_recall_hishemaprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_his_hema_ref,"/")));
mostCurrent._edt_recall_hishemaregion.setText(BA.ObjectToCharSequence(_part_before(_part_after(process_rebuild_file._recalled_his_hema_ref,"/"),"-")));
mostCurrent._edt_recall_hishemanumber.setText(BA.ObjectToCharSequence(_part_after(_part_after(process_rebuild_file._recalled_his_hema_ref,"/"),"-")));
mostCurrent._edt_recall_hissiotaprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_his_siota_ref,"-")));
mostCurrent._edt_recall_hissiotasuffix.setText(BA.ObjectToCharSequence(_part_after(process_rebuild_file._recalled_his_siota_ref,"-")));
mostCurrent._edt_recall_his_pota_prefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_his_pota_ref,"-")));
mostCurrent._edt_recall_his_pota_suffix.setText(BA.ObjectToCharSequence(_part_after(process_rebuild_file._recalled_his_pota_ref,"-")));
mostCurrent._edt_recall_hisllotaprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_his_llota_ref,"-")));
mostCurrent._edt_recall_hisllotasuffix.setText(BA.ObjectToCharSequence(_part_after(process_rebuild_file._recalled_his_llota_ref,"-")));
mostCurrent._edt_recall_his_vkshireref.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_his_vkshireref));
mostCurrent._edt_recall_his_gridsquare.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_his_gridsquare));
mostCurrent._edt_recall_his_lat.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_his_lat));
mostCurrent._edt_recall_his_lon.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_his_lon));
mostCurrent._edt_recall_freq.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_freq));
mostCurrent._edt_recall_mode.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_mode));
mostCurrent._edt_recall_rfpower.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_rfpower));
mostCurrent._edt_recall_activation_type.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_activation_type));
mostCurrent._edt_recall_my_call.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_my_call));
mostCurrent._edt_recall_stationcall.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_stationcall));
mostCurrent._edt_recall_myradio.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_myradio));
mostCurrent._edt_recall_my_antenna.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_my_antenna));
mostCurrent._edt_recall_my_lat.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_my_lat_string));
mostCurrent._edt_recall_my_lon.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_my_lon_string));
mostCurrent._edt_recall_wwff_activation.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_wwff_activation ? "Yes" : "No"));
mostCurrent._edt_recall_mysotaprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_mysotaref,"/")));
mostCurrent._edt_recall_mysotaregion.setText(BA.ObjectToCharSequence(_part_before(_part_after(process_rebuild_file._recalled_mysotaref,"/"),"-")));
mostCurrent._edt_recall_mysotanumber.setText(BA.ObjectToCharSequence(_part_after(_part_after(process_rebuild_file._recalled_mysotaref,"/"),"-")));
mostCurrent._edt_recall_mywwffprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_mywwffref,"-")));
mostCurrent._edt_recall_mywwffnumber.setText(BA.ObjectToCharSequence(_part_after(process_rebuild_file._recalled_mywwffref,"-")));
mostCurrent._edt_recall_myhemaprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_my_hema_ref,"/")));
mostCurrent._edt_recall_myhemaregion.setText(BA.ObjectToCharSequence(_part_before(_part_after(process_rebuild_file._recalled_my_hema_ref,"/"),"-")));
mostCurrent._edt_recall_myhemanumber.setText(BA.ObjectToCharSequence(_part_after(_part_after(process_rebuild_file._recalled_my_hema_ref,"/"),"-")));
mostCurrent._edt_recall_mysiotaprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_my_siota_ref,"-")));
mostCurrent._edt_recall_mysiotasuffix.setText(BA.ObjectToCharSequence(_part_after(process_rebuild_file._recalled_my_siota_ref,"-")));
mostCurrent._edt_recall_myllotaprefix.setText(BA.ObjectToCharSequence(_part_before(process_rebuild_file._recalled_my_llota_ref,"-")));
mostCurrent._edt_recall_myllotasuffix.setText(BA.ObjectToCharSequence(_part_after(process_rebuild_file._recalled_my_llota_ref,"-")));
mostCurrent._edt_recall_my_vkshireref.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_my_vkshireref));
mostCurrent._edt_recall_qsonotes.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_qsonotes));
mostCurrent._edt_recall_qslmsg.setText(BA.ObjectToCharSequence(process_rebuild_file._recalled_qslmsg));
return "";
}
/**
 * The text before the first separator, or all of it when there is none.
 */
public static String  _part_before(String _text,String _separator) throws Exception{
if (_text.indexOf(_separator)==-1) { 
return _text;};
return _text.substring((int) (0),_text.indexOf(_separator));
}
/**
 * The text after the first separator, or "" when there is none.
 */
public static String  _part_after(String _text,String _separator) throws Exception{
if (_text.indexOf(_separator)==-1) { 
return "";};
return _text.substring((int) (_text.indexOf(_separator)+_separator.length()));
}
/**
 * A date or time part with two digits, "7" as "07".
 */
public static String  _two_digits(String _part) throws Exception{
if (_part.trim().length()==1) { 
return "0"+_part.trim();};
return _part.trim();
}
/**
 * The edited fields back into process_rebuild_file's recalled values. The time key is given two
 * digits a part; values the editor does not show (ADIF comment, own locator) keep the record's.
 */
public static String  _fields_to_recalled(String _key) throws Exception{
process_rebuild_file._recalled_utc_log_time = _key;
process_rebuild_file._recalled_his_call = mostCurrent._edt_recall_his_call.getText().trim().toUpperCase();
process_rebuild_file._recalled_freq = mostCurrent._edt_recall_freq.getText().trim();
process_rebuild_file._recalled_my_band = mostCurrent._main._band_of(Double.parseDouble(mostCurrent._edt_recall_freq.getText().trim()));
process_rebuild_file._recalled_activation_type = mostCurrent._edt_recall_activation_type.getText().trim();
process_rebuild_file._recalled_hissotaref = mostCurrent._main._ref_of(mostCurrent._main._ref_of(mostCurrent._edt_recall_hissotaprefix.getText(),"/",mostCurrent._edt_recall_hissotaregion.getText()),"-",mostCurrent._edt_recall_hissotanumber.getText());
process_rebuild_file._recalled_hiswwffref = mostCurrent._main._ref_of(mostCurrent._edt_recall_hiswwffprefix.getText(),"-",mostCurrent._edt_recall_hiswwffnumber.getText());
process_rebuild_file._recalled_mode = mostCurrent._edt_recall_mode.getText().trim().toUpperCase();
process_rebuild_file._recalled_rfpower = mostCurrent._edt_recall_rfpower.getText().trim();
process_rebuild_file._recalled_his_name = mostCurrent._edt_recall_his_name.getText().trim();
process_rebuild_file._recalled_his_qth = mostCurrent._edt_recall_his_qth.getText().trim();
process_rebuild_file._recalled_rs_sent = mostCurrent._edt_recall_rs_sent.getText().trim();
process_rebuild_file._recalled_rs_received = mostCurrent._edt_recall_rs_received.getText().trim();
process_rebuild_file._recalled_myradio = mostCurrent._edt_recall_myradio.getText().trim();
process_rebuild_file._recalled_my_lat_string = mostCurrent._edt_recall_my_lat.getText().trim();
process_rebuild_file._recalled_my_lon_string = mostCurrent._edt_recall_my_lon.getText().trim();
process_rebuild_file._recalled_mysotaref = mostCurrent._main._ref_of(mostCurrent._main._ref_of(mostCurrent._edt_recall_mysotaprefix.getText(),"/",mostCurrent._edt_recall_mysotaregion.getText()),"-",mostCurrent._edt_recall_mysotanumber.getText());
process_rebuild_file._recalled_mywwffref = mostCurrent._main._ref_of(mostCurrent._edt_recall_mywwffprefix.getText(),"-",mostCurrent._edt_recall_mywwffnumber.getText());
process_rebuild_file._recalled_my_call = mostCurrent._edt_recall_my_call.getText().trim().toUpperCase();
process_rebuild_file._recalled_sota_mode = mostCurrent._main._sota_mode_of(process_rebuild_file._recalled_mode);
process_rebuild_file._recalled_qsonotes = mostCurrent._edt_recall_qsonotes.getText().trim();
process_rebuild_file._recalled_stationcall = mostCurrent._edt_recall_stationcall.getText().trim().toUpperCase();
process_rebuild_file._recalled_my_vkshireref = mostCurrent._edt_recall_my_vkshireref.getText().trim().toUpperCase();
process_rebuild_file._recalled_his_vkshireref = mostCurrent._edt_recall_his_vkshireref.getText().trim().toUpperCase();
process_rebuild_file._recalled_his_gridsquare = mostCurrent._edt_recall_his_gridsquare.getText().trim();
process_rebuild_file._recalled_qslmsg = mostCurrent._edt_recall_qslmsg.getText().trim();
process_rebuild_file._recalled_my_antenna = mostCurrent._edt_recall_my_antenna.getText().trim();
process_rebuild_file._recalled_my_hema_ref = mostCurrent._main._ref_of(mostCurrent._main._ref_of(mostCurrent._edt_recall_myhemaprefix.getText(),"/",mostCurrent._edt_recall_myhemaregion.getText()),"-",mostCurrent._edt_recall_myhemanumber.getText());
process_rebuild_file._recalled_his_hema_ref = mostCurrent._main._ref_of(mostCurrent._main._ref_of(mostCurrent._edt_recall_hishemaprefix.getText(),"/",mostCurrent._edt_recall_hishemaregion.getText()),"-",mostCurrent._edt_recall_hishemanumber.getText());
process_rebuild_file._recalled_my_siota_ref = mostCurrent._main._ref_of(mostCurrent._edt_recall_mysiotaprefix.getText(),"-",mostCurrent._edt_recall_mysiotasuffix.getText());
process_rebuild_file._recalled_his_siota_ref = mostCurrent._main._ref_of(mostCurrent._edt_recall_hissiotaprefix.getText(),"-",mostCurrent._edt_recall_hissiotasuffix.getText());
process_rebuild_file._recalled_his_lat = mostCurrent._edt_recall_his_lat.getText().trim();
process_rebuild_file._recalled_his_lon = mostCurrent._edt_recall_his_lon.getText().trim();
process_rebuild_file._recalled_his_pota_ref = mostCurrent._main._ref_of(mostCurrent._edt_recall_his_pota_prefix.getText(),"-",mostCurrent._edt_recall_his_pota_suffix.getText());
process_rebuild_file._recalled_my_llota_ref = mostCurrent._main._ref_of(mostCurrent._edt_recall_myllotaprefix.getText(),"-",mostCurrent._edt_recall_myllotasuffix.getText());
process_rebuild_file._recalled_his_llota_ref = mostCurrent._main._ref_of(mostCurrent._edt_recall_hisllotaprefix.getText(),"-",mostCurrent._edt_recall_hisllotasuffix.getText());
return "";
}
/**
 * Cancel closes the editor and leaves the QSO as it was.
 */
public static String  _btneditqsocancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Save replaces the QSO by the edited one: main builds the record from the edited values,
 * delete_the_qso marks the old record (and rebuilds the logs), post_qso_write_data_file places the
 * new record by its time, and main rebuilds the output logs from the data file.
 */
public static String  _btneditqsosave_click() throws Exception{
String _key = "";
String _date_format = "";
_key = mostCurrent._edt_recall_utc_log_date_year.getText().trim()+_two_digits(mostCurrent._edt_recall_utc_log_date_months.getText())+_two_digits(mostCurrent._edt_recall_utc_log_date_days.getText())+_two_digits(mostCurrent._edt_recall_utc_log_time_hours.getText())+_two_digits(mostCurrent._edt_recall_utc_log_time_minutes.getText())+_two_digits(mostCurrent._edt_recall_utc_log_time_seconds.getText());
// The date and time parts must make a date; the process-wide date format is put back after.
_date_format = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
try {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmss");
anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_key);
} 
       catch (Exception e) {
			processBA.setLastException(e);
_key = "";
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_date_format);
if (_key.length()!=14) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("QSO date or time error"),anywheresoftware.b4a.keywords.Common.True);
return "";};
try {
Double.parseDouble(mostCurrent._edt_recall_freq.getText().trim());
} 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Frequency error"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_fields_to_recalled(_key);
mostCurrent._main._build_qso_record();
mostCurrent._delete_the_qso._find_the_qso_to_delete(processBA);
mostCurrent._post_qso_write_data_file._find_where_qso_belongs_903_1100(processBA);
mostCurrent._main._rebuild_output_files();
mostCurrent._activity.Finish();
return "";
}
}
