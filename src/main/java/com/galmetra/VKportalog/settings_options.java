/*
 * Hosts the settings entry point: on the first creation in a process it builds a tree of
 * preference screens from code, then opens that tree in a separate preference activity and
 * finishes itself when it is paused. Android lifecycle, menu and key callbacks are passed to a
 * process-wide BA object, which raises named events such as activity_create, activity_resume and
 * activity_pause that reach the static handler methods near the end of the class. Creation happens
 * in two phases: onCreate installs an empty layout, WaitForLayout polls until that layout has a
 * size, and afterFirstLayout then creates the activity-level BA, runs the global initializers and
 * raises create followed by resume. The static fields mostCurrent, processBA, isFirst and
 * previousOne are shared by every instance and decide which instance may still receive events. The
 * preference tree lives in the static fields _settings and _manager, so it is built once per
 * process and reused on later visits.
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
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so that library code can call back into this activity, for example to
 * register menu items through addMenuItem before the options menu is created.
 */
public class settings_options extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the events. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set. Runnables and callbacks compare themselves with it so
	 * that a stale instance does nothing.
	 */
	public static settings_options mostCurrent;
	/**
	 * True once WaitForLayout has finished for the latest onCreate. It is reset to false in every
	 * onCreate, so any extra queued run of the poll returns at once instead of raising create a
	 * second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared right after that event. Because
	 * it is static, only the first creation in a process sees true, so the preference tree is
	 * built only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view that setContentView installs. WaitForLayout reads its measured width and height.
	 */
	BALayout layout;
	/**
	 * Process-wide event dispatcher. It is created only when null in onCreate and is then reused
	 * by every later instance, so its paused flag and loaded handlers outlive any single activity.
	 */
	public static BA processBA;
    /**
     * Per-activity BA. It stays null from onCreate until afterFirstLayout creates it, and onResume
     * relies on that null to tell that creation has not yet finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries registered through addMenuItem. The list is created on the first add, and a
     * null list means onCreateOptionsMenu shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Fixed window options: no full screen, and the title bar is kept.
	 */
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one. onDestroy clears the reference.
     * Because it is weak, it does not keep the old activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it leaves processBA marked as running
     * and keeps mostCurrent, so the activity is treated as not paused.
     */
    public static boolean dontPause;

      /**
       * Reads and writes the stored preference values. It is null until _process_globals runs, and
       * activity_resume uses it to copy the call sign into storage.
       */
      public static preferenceactivity.PreferenceManager _manager = null;
/**
 * Root preference screen. _process_globals creates it empty, _createpreferencescreen fills it, and
 * activity_create turns it into the intent that is launched.
 */
public static preferenceactivity.PreferenceScreenWrapper _settings = null;
/**
 * Handles for the program's other modules. No member of this class assigns them; of these, only
 * _main is read here, by activity_resume and by the preference builder.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public explain_data_file_information _explain_data_file_information = null;
public version_updates _version_updates = null;
public places _places = null;
public select_sounds _select_sounds = null;
public pnp_api_get_spots _pnp_api_get_spots = null;
public location_info _location_info = null;
public post_qso_write_data_file _post_qso_write_data_file = null;
public process_rebuild_file _process_rebuild_file = null;
public rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
public qso_editor _qso_editor = null;
public sota_json_manager _sota_json_manager = null;
public wwff_spotline_json_manager _wwff_spotline_json_manager = null;
public sota_api_send_spots _sota_api_send_spots = null;
public make_sota_adif_903_1100_upgrade _make_sota_adif_903_1100_upgrade = null;
public sota_api_get_spots _sota_api_get_spots = null;
public make_log_of_internet_requests _make_log_of_internet_requests = null;
public make_log_of_internet_replies _make_log_of_internet_replies = null;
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
public get_clean_call _get_clean_call = null;
public make_gps_record_log _make_gps_record_log = null;
public make_html_file _make_html_file = null;
public make_internet_report_file _make_internet_report_file = null;
public make_log_of_file_size _make_log_of_file_size = null;
public make_screen_post_report_file _make_screen_post_report_file = null;
public make_wwff_adi_file _make_wwff_adi_file = null;
public post_qso_time_set _post_qso_time_set = null;
public post_qso_welcome _post_qso_welcome = null;
public prior_qso_info_display _prior_qso_info_display = null;
public prior_qso_info_file_information _prior_qso_info_file_information = null;
public read_park_data_files _read_park_data_files = null;
public set_default_settings _set_default_settings = null;
public spotline_error_messages _spotline_error_messages = null;
public wwff_file_download _wwff_file_download = null;
public wwff_spotline_api_get_spots _wwff_spotline_api_get_spots = null;
public wwff_spotline_api_send_spots _wwff_spotline_api_send_spots = null;
public wwff_spotline_info _wwff_spotline_info = null;
public httputils2service _httputils2service = null;
/**
 * Cached answers to whether the activity_keypress and activity_keyup handlers exist. Null means
 * the answer has not been looked up yet, so subExists runs at most once per instance for each.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * First phase of creation. It sets up process state, replaces any leftover instance, installs an
 * empty layout and schedules WaitForLayout. The create and resume events are not raised here; they
 * are deferred until the layout has a measured size.
 */
@Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA and loads this class's handler
		// methods. Later instances reuse it and instead check for an older instance to finish.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.settings_options");
            processBA.loadHtSubs(this.getClass());
            // Stores the display density once so that layout code can scale dimensions. For
            // example, a density of 2.0 doubles every size it applies.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Finishes the earlier instance that paused without finishing, so that two copies of
			// this screen do not stay on the back stack. The p != this test prevents the new
			// instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settings_options).");
				p.finish();
			}
		}
        // Marks the activity as paused until afterFirstLayout or a ResumeMessage marks it as
        // running again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to the old activity BA, so process code cannot reach a BA
        // that is bound to a previous layout. afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created next can complete for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Hands WaitForLayout to the starter helper. The 5 ms poll is posted here only when
        // startFromActivity returns true; otherwise this method does not schedule it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Second phase of creation. It runs once the layout has a size, builds the activity-level
	 * objects, runs the process and activity globals, raises activity_create with the first-time
	 * flag and, if this instance is still current, raises activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting, and only
        // mostCurrent may go on to raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galmetra.VKportalog", "com.galmetra.VKportalog.settings_options");
        
        // Published as a weak reference so that process code can reach the current activity BA
        // without keeping the activity alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the numbering of view ids for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Clears any dismissal state left over from a message box of an earlier instance.
        Msgbox.isDismissing = false;
        // In shell mode, the SHELL event is raised first on the first creation, then CREATE is
        // raised with the objects the shell needs, and the activity wrapper is re-bound before the
        // normal create event.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) 
				processBA.raiseEvent2(null, true, "SHELL", false);
            			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.settings_options", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals and before activity_create, because
        // _activity_create dereferences _settings, which stays null until _process_globals has
        // created it.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (settings_options) Create, isFirst = " + isFirst + " **");
        // Dispatched by name to _activity_create. isFirst is true only for the first creation in
        // the process and false for every later instance.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can move on to other work that replaces this instance. If it is no
		// longer current, resume must not be raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settings_options) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create appear. The method
        // is reached by reflection, and only on API level 11 or higher; any failure is printed and
        // ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar calls are made by reflection, so their absence on an older platform
            // is caught and printed instead of stopping menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            
        }
        // A hook that returns true has built the menu itself, so the collected entries are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			// An entry without an icon is shown with its title only.
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Entries flagged addToBar are passed to setShowAsAction with the value 1, by
                    // reflection, and only on API level 11 or higher.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the entry's lowercased event name with _click appended. For
			// example, an entry with event name Save raises save_click.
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
 /**
  * Lifecycle calls without a named event of their own; each is forwarded only to the matching
  * hook.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler for it exists, which avoids an event lookup on
     * every focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a click on one Android menu item into the named click event that was fixed when the
	 * item was created. It always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, so a handler shared by several items
			// can tell them apart.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Exposes this class, for example so that other code can name it as the activity to start.
     */
    public static Class<?> getObject() {
		return settings_options.class;
	}
    /**
     * Decides whether a key press is consumed. A hook is tried first, then the activity_keypress
     * handler if it exists. It returns false when neither consumes the key, so the platform
     * default then applies.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API level 18, Back is reported as consumed at once, and the handler runs later
			// on the message queue. If that handler then declines the key, HandleKeyDelayed
			// finishes the activity itself instead of returning false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler synchronously, so its answer can decide the return
				// value directly.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;

	}
	/**
	 * Runs the activity_keypress handler for one key code, either immediately through runDirectly
	 * or later through run for a deferred Back press.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A missing result is treated like true: the key counts as consumed. For example, if
			// the handler returns null for Back, the activity stays open.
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
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
			return true;
		else 
			return super.onKeyDown(keyCode, event);
	}
    @Override
     public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later calls to getIntent return the newest one
		// instead of the one that first created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran for this instance, so no create was
        // raised and there is nothing to pause.
        if (_activity == null)
            return;
        // A replaced instance must not raise events or clear mostCurrent, which belongs to its
        // successor.
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause handler runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (settings_options) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (settings_options) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, mostCurrent and the running state are kept, so the next resume
        // continues with the same instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // isFinishing is read again here, after the pause handler has run, so the Finish call
        // inside _activity_pause affects it. An instance that finished is not stored for the next
        // onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        // Reset after the pause handler, in case the handler itself dismissed a message box.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        // Clears the reference to an old instance, so that a later onCreate has nothing left to
        // finish.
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
        	// Posting instead of raising directly lets onResume return first; the message checks
        	// again that this instance is still current before it resumes.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume for one instance. It is static and holds the activity weakly, so a queued
     * message neither keeps a closed activity alive nor resumes one that has been replaced.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Exits when a pause cleared mostCurrent, or when another instance took over, between
			// posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settings_options) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    // Polls until the layout has been measured, then completes the activity creation.
    static class WaitForLayout implements Runnable {
		/**
		 * Retries every 5 ms while the width is still 0. For example, a layout first measured on
		 * the third run completes at least 15 ms after the first post.
		 */
		public void run() {
			// Returns when creation has already completed, or when no instance is current.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size, then sets the flag before calling
			// afterFirstLayout, so a run that was posted twice cannot complete creation twice.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals for this activity; here that method sets
	 * nothing.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per requested permission, pairing permissions[i]
     * with grantResults[i]. The result becomes true only when the code equals 0. For example,
     * codes 0 and -1 give true, then false; empty arrays raise nothing.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Finds the main class from the application's package name and invokes its static
 * initializeProcessGlobals by reflection. Any failure is rethrown unchecked, which stops
 * afterFirstLayout before activity_create is raised.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
/**
 * Builds the preference tree only when the process first creates this activity; later visits reuse
 * the tree in _settings. Either way it then starts the separate activity that displays _settings,
 * and this activity's pause handler finishes this host.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_createpreferencescreen();};
// The intent is built from the whole tree, so anything added after this point would not appear in
// the screen that is launched.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_settings.CreateIntent());
return "";
}
/**
 * Finishes this host whenever it pauses. Leaving for the preference activity therefore removes
 * this screen, and Back from the preferences does not return to an empty host.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs directly after activity_create, inside afterFirstLayout. It disables main's scroll timer
 * and copies main's call sign into stored preferences, so the settings screen opens showing the
 * call sign currently in use.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._main._timerscrolldisplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Writes only when storage already holds at least one entry. On a fresh install GetAll is empty,
// so edit1 is left unset and its default text applies. The stored value is the trimmed,
// upper-cased call: " n0call " becomes "N0CALL".
if (_manager.GetAll().getSize()!=0) { 
_manager.SetString("edit1",mostCurrent._main._my_call.toUpperCase().trim());};
return "";
}
/**
 * Builds the whole preference hierarchy under _settings. It declares fifty local screens and
 * creates them, gives the screens used here a title and summary, fills them with check boxes, edit
 * texts and lists bound to storage keys, and nests them into submenus. Entries in a screen appear
 * in the order of the calls that add them. It requires _settings to have been created by
 * _process_globals, and it runs once per process.
 */
public static String  _createpreferencescreen() throws Exception{
preferenceactivity.PreferenceScreenWrapper _activationdetails = null;
preferenceactivity.PreferenceScreenWrapper _loggersettings = null;
preferenceactivity.PreferenceScreenWrapper _sotawatchspotcomments = null;
preferenceactivity.PreferenceScreenWrapper _sotawatch3userdetails = null;
preferenceactivity.PreferenceScreenWrapper _ontheairnzuserdetails = null;
preferenceactivity.PreferenceScreenWrapper _parksnpeakspotacomments = null;
preferenceactivity.PreferenceScreenWrapper _startupoptions = null;
preferenceactivity.PreferenceScreenWrapper _sota2026options = null;
preferenceactivity.PreferenceScreenWrapper _wwffspotlinespotcomments = null;
preferenceactivity.PreferenceScreenWrapper _defaultrstvalues = null;
preferenceactivity.PreferenceScreenWrapper _userdefinedvalues = null;
preferenceactivity.PreferenceScreenWrapper _callsignhotkeys = null;
preferenceactivity.PreferenceScreenWrapper _rsthotkeyvalues = null;
preferenceactivity.PreferenceScreenWrapper _ssbrshotkeys = null;
preferenceactivity.PreferenceScreenWrapper _amrshotkeys = null;
preferenceactivity.PreferenceScreenWrapper _fmrshotkeys = null;
preferenceactivity.PreferenceScreenWrapper _cwrsthotkeys = null;
preferenceactivity.PreferenceScreenWrapper _datarsqhotkeys = null;
preferenceactivity.PreferenceScreenWrapper _otherrshotkeys = null;
preferenceactivity.PreferenceScreenWrapper _landmarkcityvalues = null;
preferenceactivity.PreferenceScreenWrapper _qthrlatlon = null;
preferenceactivity.PreferenceScreenWrapper _autoclearqsoentry = null;
preferenceactivity.PreferenceScreenWrapper _autoclearnewqso = null;
preferenceactivity.PreferenceScreenWrapper _adifoptions = null;
preferenceactivity.PreferenceScreenWrapper _sotacsvoptions = null;
preferenceactivity.PreferenceScreenWrapper _sotaadiffileoptions = null;
preferenceactivity.PreferenceScreenWrapper _miscloggersettings = null;
preferenceactivity.PreferenceScreenWrapper _sotawatchsettings = null;
preferenceactivity.PreferenceScreenWrapper _sotawatchincomingspotoptions = null;
preferenceactivity.PreferenceScreenWrapper _sotawatchoutgoingspotoptions = null;
preferenceactivity.PreferenceScreenWrapper _parksnpeakssettings = null;
preferenceactivity.PreferenceScreenWrapper _sotawatchbandfilters = null;
preferenceactivity.PreferenceScreenWrapper _sotawatchmodefilters = null;
preferenceactivity.PreferenceScreenWrapper _parksnpeaksbandfilters = null;
preferenceactivity.PreferenceScreenWrapper _parksnpeaksmodefilters = null;
preferenceactivity.PreferenceScreenWrapper _parksnpeaksactivationfilters = null;
preferenceactivity.PreferenceScreenWrapper _wwffspotlinesettings = null;
preferenceactivity.PreferenceScreenWrapper _wwffspotlinebandfilters = null;
preferenceactivity.PreferenceScreenWrapper _wwffspotlinemodefilters = null;
preferenceactivity.PreferenceScreenWrapper _dualselfspotoptions = null;
preferenceactivity.PreferenceScreenWrapper _internetsettings = null;
preferenceactivity.PreferenceScreenWrapper _colouroptions = null;
preferenceactivity.PreferenceScreenWrapper _adifqthfieldoptions = null;
preferenceactivity.PreferenceScreenWrapper _adifnotesfieldoptions = null;
preferenceactivity.PreferenceScreenWrapper _adifcommentsfieldoptions = null;
preferenceactivity.PreferenceScreenWrapper _adifqslmsgfieldoptions = null;
preferenceactivity.PreferenceScreenWrapper _adifsigoptions = null;
preferenceactivity.PreferenceScreenWrapper _wwffadiffileoptions = null;
preferenceactivity.PreferenceScreenWrapper _maidenheadoptions = null;
preferenceactivity.PreferenceScreenWrapper _postingpolicy = null;
// Each screen object is new on every call, but only the first activity_create in a process calls
// this method, so each of these objects exists once per process.
_activationdetails = new preferenceactivity.PreferenceScreenWrapper();
_loggersettings = new preferenceactivity.PreferenceScreenWrapper();
_sotawatchspotcomments = new preferenceactivity.PreferenceScreenWrapper();
_sotawatch3userdetails = new preferenceactivity.PreferenceScreenWrapper();
_ontheairnzuserdetails = new preferenceactivity.PreferenceScreenWrapper();
_parksnpeakspotacomments = new preferenceactivity.PreferenceScreenWrapper();
_startupoptions = new preferenceactivity.PreferenceScreenWrapper();
_sota2026options = new preferenceactivity.PreferenceScreenWrapper();
_wwffspotlinespotcomments = new preferenceactivity.PreferenceScreenWrapper();
_defaultrstvalues = new preferenceactivity.PreferenceScreenWrapper();
_userdefinedvalues = new preferenceactivity.PreferenceScreenWrapper();
_callsignhotkeys = new preferenceactivity.PreferenceScreenWrapper();
_rsthotkeyvalues = new preferenceactivity.PreferenceScreenWrapper();
_ssbrshotkeys = new preferenceactivity.PreferenceScreenWrapper();
_amrshotkeys = new preferenceactivity.PreferenceScreenWrapper();
_fmrshotkeys = new preferenceactivity.PreferenceScreenWrapper();
_cwrsthotkeys = new preferenceactivity.PreferenceScreenWrapper();
_datarsqhotkeys = new preferenceactivity.PreferenceScreenWrapper();
_otherrshotkeys = new preferenceactivity.PreferenceScreenWrapper();
_landmarkcityvalues = new preferenceactivity.PreferenceScreenWrapper();
_qthrlatlon = new preferenceactivity.PreferenceScreenWrapper();
_autoclearqsoentry = new preferenceactivity.PreferenceScreenWrapper();
_autoclearnewqso = new preferenceactivity.PreferenceScreenWrapper();
_adifoptions = new preferenceactivity.PreferenceScreenWrapper();
_sotacsvoptions = new preferenceactivity.PreferenceScreenWrapper();
_sotaadiffileoptions = new preferenceactivity.PreferenceScreenWrapper();
_miscloggersettings = new preferenceactivity.PreferenceScreenWrapper();
_sotawatchsettings = new preferenceactivity.PreferenceScreenWrapper();
_sotawatchincomingspotoptions = new preferenceactivity.PreferenceScreenWrapper();
_sotawatchoutgoingspotoptions = new preferenceactivity.PreferenceScreenWrapper();
_parksnpeakssettings = new preferenceactivity.PreferenceScreenWrapper();
_sotawatchbandfilters = new preferenceactivity.PreferenceScreenWrapper();
_sotawatchmodefilters = new preferenceactivity.PreferenceScreenWrapper();
_parksnpeaksbandfilters = new preferenceactivity.PreferenceScreenWrapper();
_parksnpeaksmodefilters = new preferenceactivity.PreferenceScreenWrapper();
_parksnpeaksactivationfilters = new preferenceactivity.PreferenceScreenWrapper();
_wwffspotlinesettings = new preferenceactivity.PreferenceScreenWrapper();
_wwffspotlinebandfilters = new preferenceactivity.PreferenceScreenWrapper();
_wwffspotlinemodefilters = new preferenceactivity.PreferenceScreenWrapper();
_dualselfspotoptions = new preferenceactivity.PreferenceScreenWrapper();
_internetsettings = new preferenceactivity.PreferenceScreenWrapper();
_colouroptions = new preferenceactivity.PreferenceScreenWrapper();
_adifqthfieldoptions = new preferenceactivity.PreferenceScreenWrapper();
_adifnotesfieldoptions = new preferenceactivity.PreferenceScreenWrapper();
_adifcommentsfieldoptions = new preferenceactivity.PreferenceScreenWrapper();
_adifqslmsgfieldoptions = new preferenceactivity.PreferenceScreenWrapper();
_adifsigoptions = new preferenceactivity.PreferenceScreenWrapper();
_wwffadiffileoptions = new preferenceactivity.PreferenceScreenWrapper();
_maidenheadoptions = new preferenceactivity.PreferenceScreenWrapper();
_postingpolicy = new preferenceactivity.PreferenceScreenWrapper();
// The root screen has no summary. Its children are attached near the end of this method, after
// most of the subscreens have been filled.
_settings.Initialize("Settings","");
// Titles and summaries for the subscreens. A summary lists a few of the screen's options ending in
// ". . ." only as a hint; the screen's actual entries are the ones added below.
_activationdetails.Initialize("Activation details","Call signs, Radio type, Activation type, . . .");
_loggersettings.Initialize("Logger settings","Start-up mode, Landmark city, Hot keys, . . .");
_colouroptions.Initialize("Colour options","");
_defaultrstvalues.Initialize("Default RST values","Set default values for send and receive RST");
_autoclearnewqso.Initialize("Auto clear fields - new QSO","Clear previous QSO info after save");
_autoclearqsoentry.Initialize("Auto clear fields - QSO entry","Clear QSO info when field is clicked");
_sotacsvoptions.Initialize("SOTA csv options","Set options for SOTA csv files");
_sotaadiffileoptions.Initialize("SOTA ADIF file options","Set options for SOTA ADIF files");
_userdefinedvalues.Initialize("User defined values","Hot keys, Landmark, QTHR Lat & Lon, etc");
_maidenheadoptions.Initialize("Maidenhead Locator options","Select Maidenhead method and length");
_callsignhotkeys.Initialize("Call sign hot keys","");
_rsthotkeyvalues.Initialize("RS(T) hot key values","");
_ssbrshotkeys.Initialize("SSB RS hot keys","");
_amrshotkeys.Initialize("AM RS hot keys","");
_fmrshotkeys.Initialize("FM RS hot keys","");
_cwrsthotkeys.Initialize("CW RST hot keys","");
_datarsqhotkeys.Initialize("DATA RSQ hot keys","");
_otherrshotkeys.Initialize("Other RS hot keys","");
_startupoptions.Initialize("Start-up options","Set options for logger start-up");
// A list stores the chosen item text under its key. The default "Last mode used" is one of the
// seven items, so a fresh install starts with that choice selected.
_startupoptions.AddList("list2","Start-up mode","Set first operating mode for logger","Last mode used",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Last mode used","SSB","CW","AM","FM","DATA","OTHER"}));
// A check box stores a boolean under its key; False as the last argument means unchecked until the
// user changes it.
_startupoptions.AddCheckBox("Start_up_last_frequency","Start up frequency","If checked, at start-up use the last entered frequency",anywheresoftware.b4a.keywords.Common.False);
_startupoptions.AddCheckBox("Start_up_RF_power","Start up power","If checked, at start-up use the last entered power",anywheresoftware.b4a.keywords.Common.False);
// Subscreen that groups the challenge options. It is attached to the logger settings directly
// after the start-up options.
_sota2026options.Initialize("SOTA challenge 2026 options","Set options for 2026 SOTA challenge");
// This prompt defaults to checked, unlike the two csv options after it.
_sota2026options.AddCheckBox("Show_2026_SOTA_challenge_prompt_on_save","Prompt for challenge info","If checked, a prompt screen will show if insufficent information has been entered for recording the QSO for the 2026 SOTA challenge.",anywheresoftware.b4a.keywords.Common.True);
_sota2026options.AddCheckBox("Include_non_SOTA_GridinSOTAcsvFile_144_420","Include Grid in SOTA csv","If checked and qualifying QSO is not S2S, the non-summit staion's gridsquare, if provided, is added to SOTA csv notes field ( %QRA%gridsquare% ) .",anywheresoftware.b4a.keywords.Common.False);
_sota2026options.AddCheckBox("Include_non_SOTA_LatLoninSOTAcsvFile_144_420","Include Lat Lon in SOTA csv","If checked and qualifying QSO is not S2S, the non-summit staion's Latitude and Longitude, if provided, is added to SOTA csv notes field ( %QTH%Lat,Lon% ).",anywheresoftware.b4a.keywords.Common.False);
_adifoptions.Initialize("ADIF options","Set options for ADIF files");
_adifqthfieldoptions.Initialize("ADIF QTH field options","Set options for ADIF QTH field");
_adifnotesfieldoptions.Initialize("ADIF Notes field options","Set options for ADIF NOTES field");
_adifcommentsfieldoptions.Initialize("ADIF Comments field options","Set options for ADIF COMMENTS field");
_adifqslmsgfieldoptions.Initialize("ADIF QSL message field options","Set options for ADIF QSLMSG field");
_adifsigoptions.Initialize("ADIF SIG and MY_SIG options","Set options for ADIF SIG and MY_SIG fields");
_wwffadiffileoptions.Initialize("WWFF ADIF file options","Set options for WWFF ADIF output file");
_landmarkcityvalues.Initialize("Landmark city values","");
_qthrlatlon.Initialize("QTHR Latitude & Longitude","");
_miscloggersettings.Initialize("Miscellaneous logger settings","Options that don't seem to belong elsewhere");
_internetsettings.Initialize("Internet settings","Spots and location permissions");
_sotawatchsettings.Initialize("SOTAwatch settings","Band filters, Mode filters, Interval, SMS Gateways, . . .");
_sotawatchincomingspotoptions.Initialize("SOTAwatch incoming spot options","Band filters, mode filters, interval, . . .");
_sotawatchoutgoingspotoptions.Initialize("SOTAwatch outgoing spot options","User name, password, comment options, . . .");
_sotawatchbandfilters.Initialize("SOTAwatch band filters","160 m, 80 m, 60 m, . . .");
_sotawatchmodefilters.Initialize("SOTAwatch mode filters","AM, CW, DATA, . . .");
_sotawatch3userdetails.Initialize("SOTAwatch3 user details","Username, password");
_sotawatchspotcomments.Initialize("SOTAwatch spot comments","User defined options and comments for adding to SOTAWatch spots");
_parksnpeakssettings.Initialize("ParksnPeaks settings","Band filters, Mode filters, Interval, SMS Gateway, . . .");
_parksnpeaksbandfilters.Initialize("ParksnPeaks band filters","160 m, 80 m, 60 m, . . .");
_parksnpeaksmodefilters.Initialize("ParksnPeaks mode filters","AM, CW, DATA, . . .");
_parksnpeaksactivationfilters.Initialize("ParksnPeaks activation filters","SOTA, WWFF, KRMNPA, . . .");
_wwffspotlinesettings.Initialize("WWFF Spotline settings","Band filters, Mode filters, Interval, . . .");
_wwffspotlinebandfilters.Initialize("WWFF Spotline band filters","160 m, 80 m, 60 m, . . .");
_wwffspotlinemodefilters.Initialize("WWFF Spotline mode filters","AM, CW, DATA, . . .");
_wwffspotlinespotcomments.Initialize("WWFF Spotline spot comments","User defined options and comments for adding to Spotline spots");
_dualselfspotoptions.Initialize("Dual self spot options","Self spot SOTA -> PnP, PnP -> Spotline, SOTA -> Spotline options");
_ontheairnzuserdetails.Initialize("ontheair.nz user details","Username, password");
_parksnpeakspotacomments.Initialize("ParksnPeaks spot comments","User defined comments for adding to ParksnPeaks spots");
// Operator identity and activation references. The operator call sign is stored under edit1, with
// a default of "N0CALL", and activity_resume overwrites it with main's current call.
_activationdetails.AddEditText("edit1","Operator's call sign","","N0CALL");
_activationdetails.AddEditText("StationCall","On-air call sign","","");
_activationdetails.AddEditText("myNameEdit","Operator's name","","");
_activationdetails.AddEditText("myRadioEdit","Radio in use","","");
_activationdetails.AddEditText("my_antenna","Antenna in use","","");
// The activation type is a single choice among four items, while the WWFF, SIOTA, LLOTA, ILLW and
// shire activations below are separate check boxes, so several of these can be on at once.
_activationdetails.AddList("Activation_type","Activation type","","SOTA activation",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SOTA activation","HEMA activation","Portable","QTHR"}));
_activationdetails.AddCheckBox("WWFF_activation","WWFF activation?","",anywheresoftware.b4a.keywords.Common.False);
_activationdetails.AddCheckBox("SIOTA_activation","SIOTA activation?","",anywheresoftware.b4a.keywords.Common.False);
_activationdetails.AddCheckBox("LLOTA_activation","LLOTA activation?","",anywheresoftware.b4a.keywords.Common.False);
_activationdetails.AddCheckBox("ILLW_activation","ILLW activation?","",anywheresoftware.b4a.keywords.Common.False);
_activationdetails.AddCheckBox("VK_shire_activation","VK Shires activation?","",anywheresoftware.b4a.keywords.Common.False);
// Reference fields are free text; the example formats appear only in the titles, and this builder
// does not check any entered value against them.
_activationdetails.AddEditText("myWWFFref","WWFF reference eg: VKFF-1234","","");
_activationdetails.AddEditText("mySOTAref","SOTA reference eg: VK2/VC-001","","");
_activationdetails.AddEditText("myHEMAref","HEMA reference eg: VK3/HVC-086","","");
_activationdetails.AddEditText("mySIOTAref","SIOTA reference eg: VK-ALN3","","");
_activationdetails.AddEditText("myLLOTAref","LLOTA ref. eg: LLAU-1234","","");
_activationdetails.AddEditText("myILLWref","ILLW ref. eg: AU1234","","");
_activationdetails.AddEditText("my_VKshireRef","VK Shires reference eg: CS3","","");
// Adds a list whose key, title, summary, default and item list are all empty. The same call closes
// several other screens below.
_activationdetails.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Start-up and challenge options come first in the logger settings. The city, hot key and prefix
// lists follow, and the screens attached later in this method are appended after those.
_loggersettings.AddPreferenceScreen(_startupoptions);
_loggersettings.AddPreferenceScreen(_sota2026options);
// The default "Melbourne" is one of the listed items. Choosing "User defined" refers to the city
// values entered in the landmark city screen under user defined values.
_loggersettings.AddList("list3","Landmark city","Set City for location reference when portable","Melbourne",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"None","Adelaide","Brisbane","Canberra","Darwin","Hobart","Melbourne","Perth","Sydney","User defined"}));
_loggersettings.AddList("list4","Call sign hot keys","Select type of call sign hot keys in logger","VK1-VK8",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0-9","VK1-VK8","User defined"}));
// Defaults for the received prefixes. "User defined" refers to the free-text prefixes added to the
// user defined values screen.
_loggersettings.AddList("WWFF_RX_default","Default received WWFF prefix","Select default prefix for received WWFF station","VKFF",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"None","VKFF","User defined"}));
_loggersettings.AddList("SIOTA_RX_default","Default received SIOTA prefix","Select default prefix for received Silo station","VK",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"None","VK","User defined"}));
// Default signal reports are stored as text. BA.NumberToString turns 59 into "59"; the sent and
// received keys for a mode differ only by a ".1" suffix, as with edit4 and edit4.1 for SSB.
_defaultrstvalues.AddEditText("edit4","SSB - sent","Set default sent RS value for SSB",BA.NumberToString(59));
_defaultrstvalues.AddEditText("edit4.1","SSB - received","Set default received RS value for SSB",BA.NumberToString(59));
_defaultrstvalues.AddEditText("edit5","CW - sent","Set default sent RST value for CW",BA.NumberToString(599));
_defaultrstvalues.AddEditText("edit5.1","CW - received","Set default received RST value for CW",BA.NumberToString(599));
_defaultrstvalues.AddEditText("edit6","AM - sent","Set default sent RS value for AM",BA.NumberToString(59));
_defaultrstvalues.AddEditText("edit6.1","AM - received","Set default received RS value for AM",BA.NumberToString(59));
_defaultrstvalues.AddEditText("edit7","FM - sent","Set default sent RS value for FM",BA.NumberToString(59));
_defaultrstvalues.AddEditText("edit7.1","FM - received","Set default received RS value for FM",BA.NumberToString(59));
_defaultrstvalues.AddEditText("edit8","DATA - sent","Set default sent RSQ value for DATA",BA.NumberToString(599));
_defaultrstvalues.AddEditText("edit8.1","DATA - received","Set default received RSQ value for DATA",BA.NumberToString(599));
_defaultrstvalues.AddEditText("edit9","OTHER - sent","Set default sent RS(T) value for other modes",BA.NumberToString(595));
_defaultrstvalues.AddEditText("edit9.1","OTHER - received","Set default received RS(T) value for other modes",BA.NumberToString(595));
_defaultrstvalues.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Check boxes that change the logging screen's behaviour. Each has its own key except
// colour_spots, whose key is also used by a check box in the colour options screen.
_miscloggersettings.AddCheckBox("AutoSaveName","Autosave operator's name","Save the name of other station for later recall",anywheresoftware.b4a.keywords.Common.True);
_miscloggersettings.AddCheckBox("ManditoryFieldRFpower","Mandatory Field RF power","If checked, RF power must be entered before saving QSO",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("HideHotKeys","Hide all Hot Keys","If checked, all Hot Keys are removed from view",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("AllowModeHotKeys","Allow Mode Hot Keys","If checked, Hot Keys can be used for Mode input",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("Auto_numbers_HotKeys","Change Hot Keys to 0 - 9","If checked, HotKeys change to numerals after a letter is entered in other station's call sign field",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("AllowRSThotKeys","Allow RST Hot Keys","If checked, Hot Keys can be used for RS(T) values",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("AllowNonNumericRST","Allow non-numeric RST values","If checked, non-numeric RST can be entered",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("freq_in_kHz","Frequency in kHz","If checked, all frequency fields are in kHz",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("useQWERTY_for_FreqEntry","Full keyboard for frequency","If checked, app uses full keyboard for frequency entry",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("keep_awake","Keep display on","Display will stay on until power button is pressed or another app is displayed - may considerably shorten battery life",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("show_on_air_call_in_title","Display on-air call sign","If checked your on-air call sign shows at the top logging screen",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("prior_QSO_info","Display prior reference/s","If checked shows the SOTA, WWFF and VK shire reference, if available, from the last QSO on the same local day",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddList("logger_line_4","Logger line 4 options","Select QTH, SOTA, WWFF, HEMA, SIOTA, LLOTA, Gridsquare or VK Shires reference on logger line 4","QTH",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"QTH","SOTA","WWFF","HEMA","SIOTA","LLOTA","Gridsquare","VKshire"}));
_miscloggersettings.AddList("QSO_log_column_6","QSO log column 6 options","Select Name or Mode in QSO log column 6","NAME",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"NAME","MODE"}));
_miscloggersettings.AddCheckBox("move_toasts","Move messages","Moves app messages to top of log listing",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("hide_toasts","Hide non-error messages","Hide information messages that are not error messages",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("colour_spots","Show spots in colour","Show spots in red for < 15 minutes, orange 15 - 30 minutes",anywheresoftware.b4a.keywords.Common.True);
_miscloggersettings.AddCheckBox("slashed_zero","Slashed zero","Show slashed zero ("+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(216))+") in call signs",anywheresoftware.b4a.keywords.Common.True);
_miscloggersettings.AddCheckBox("disable_pile_up","Disable Pile Up Button","When checked the 'Pile up' button is disabled",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("recall_prior_QSO_values","Recall previous QSO values","When checked all values from the previous QSO, except time, call sign and name are populated when Recall/Clear button is tapped",anywheresoftware.b4a.keywords.Common.False);
_miscloggersettings.AddCheckBox("all_double_tap_clear","Double-tap to clear QSO values","When checked all values in the log entry screen will be cleared when the Recall/Clear button is tapped twice",anywheresoftware.b4a.keywords.Common.True);
_miscloggersettings.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Options for what goes into the SOTA csv notes field. All six default to unchecked.
_sotacsvoptions.AddCheckBox("IncludeNameInSOTAcsvFile","Include operator's name in SOTA csv","If checked, operator's name is added to SOTA csv notes field",anywheresoftware.b4a.keywords.Common.False);
_sotacsvoptions.AddCheckBox("IncludeRSTinSOTAcsvFile","Include RST in SOTA csv","If checked, RST is added to SOTA csv notes field",anywheresoftware.b4a.keywords.Common.False);
_sotacsvoptions.AddCheckBox("IncludeS2SinSOTAcsvFile","Include S2S notation in SOTA csv","If checked, S2S notation is added to SOTA csv notes field",anywheresoftware.b4a.keywords.Common.False);
_sotacsvoptions.AddCheckBox("IncludeNotesinSOTAcsvFile","Include notes in SOTA csv","If checked, log Notes are added to SOTA csv notes field",anywheresoftware.b4a.keywords.Common.False);
_sotacsvoptions.AddCheckBox("Include_non_SOTA_LatLoninSOTAcsvFile","Include lat & lon in SOTA csv","If checked and QSO is not S2S, received latitude and longitude is added to SOTA csv notes field. ( %QTH% included if Freq > 1 GHz )",anywheresoftware.b4a.keywords.Common.False);
_sotacsvoptions.AddCheckBox("Include_non_SOTA_GridinSOTAcsvFile","Include Gridsquare in SOTA csv","If checked and QSO is not S2S, received gridsquare is added to SOTA csv notes field. ( %QRA% included if Freq > 1 GHz )",anywheresoftware.b4a.keywords.Common.False);
// The same kinds of options for the SOTA ADIF comment field. This screen is nested under the ADIF
// options, not under the logger settings directly.
_sotaadiffileoptions.AddCheckBox("IncludeNameInSOTA_ADIF_File","Operator's name","If checked, operator's name is added to SOTA ADIF comment field",anywheresoftware.b4a.keywords.Common.False);
_sotaadiffileoptions.AddCheckBox("IncludeRSTinSOTA_ADIF_File","RST notation","If checked, RST is added to SOTA ADIF comment field",anywheresoftware.b4a.keywords.Common.False);
_sotaadiffileoptions.AddCheckBox("IncludeS2SinSOTA_ADIF_File","S2S notation","If checked, S2S notation is added to SOTA ADIF comment field",anywheresoftware.b4a.keywords.Common.False);
_sotaadiffileoptions.AddCheckBox("IncludeNotesinSOTA_ADIF_File","Notes","If checked, log Notes are added to SOTA ADIF Comment field",anywheresoftware.b4a.keywords.Common.False);
// Fields cleared when the user taps them during entry. Most default to checked; received
// gridsquare and QSL message default to unchecked.
_autoclearqsoentry.AddCheckBox("AutoClearRST","Send and receive RST","Clear RST fields when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearFreq","Frequency","Clear Frequency field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearMode","Mode","Clear Mode field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearRFpower","RF power","Clear RF Power field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearGridsquare_RX","Received Gridsquare","Clear received gridsquare field when clicked",anywheresoftware.b4a.keywords.Common.False);
_autoclearqsoentry.AddCheckBox("AutoClearSOTA_RX","Received SOTA reference","Clear Received SOTA reference field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearWWFF_RX_default","Received WWFF reference","Clear Received WWFF reference field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearLAT_LON_RX","Received Latitude, Longitude","Clear Received Lat/Lon field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearPOTA_RX","Received POTA reference","Clear Received POTA reference field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearSIOTA_RX_default","Received SIOTA reference","Clear Received Silo reference field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearLLOTA_RX_default","Received LLOTA reference","Clear Received LLOTA reference field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearVKshireRef_RX","Received VK Shire reference","Clear Received VK Shire reference when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearQSOnotes","QSO notes","Clear QSO notes field when clicked",anywheresoftware.b4a.keywords.Common.True);
_autoclearqsoentry.AddCheckBox("AutoClearQSLMSG","QSL message","Clear QSL message field when clicked",anywheresoftware.b4a.keywords.Common.False);
_autoclearqsoentry.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Received references added to the ADIF QTH field. All six default to checked.
_adifqthfieldoptions.AddCheckBox("ADIF_options_his_sota_ref_to_QTH","SOTA reference","Add received SOTA ref to ADIF QTH field if not present",anywheresoftware.b4a.keywords.Common.True);
_adifqthfieldoptions.AddCheckBox("ADIF_options_his_wwff_ref_to_QTH","WWFF reference","Add received WWFF ref to ADIF QTH field if not present",anywheresoftware.b4a.keywords.Common.True);
_adifqthfieldoptions.AddCheckBox("ADIF_options_his_HEMA_ref_to_QTH","HEMA reference","Add received HEMA ref to ADIF QTH field if not present",anywheresoftware.b4a.keywords.Common.True);
_adifqthfieldoptions.AddCheckBox("ADIF_options_his_SIOTA_ref_to_QTH","SIOTA reference","Add received SIOTA ref to ADIF QTH field if not present",anywheresoftware.b4a.keywords.Common.True);
_adifqthfieldoptions.AddCheckBox("ADIF_options_his_LLOTA_ref_to_QTH","LLOTA reference","Add received LLOTA ref to ADIF QTH field if not present",anywheresoftware.b4a.keywords.Common.True);
_adifqthfieldoptions.AddCheckBox("ADIF_options_his_VKshire_ref_to_QTH","VK Shire reference","Add received VK Shire ref to ADIF QTH field if not present",anywheresoftware.b4a.keywords.Common.True);
// The two activation-location options default to checked; punctuation defaults to unchecked.
_adifcommentsfieldoptions.AddCheckBox("ADIF_options_my_QTH_to_comments","QTH info","Add activation QTH info to ADIF COMMENTS field",anywheresoftware.b4a.keywords.Common.True);
_adifcommentsfieldoptions.AddCheckBox("ADIF_options_my_LAT_LON_to_comments","Coordinates and gridsquare","Add activation coordinates and gridsquare to ADIF COMMENTS field",anywheresoftware.b4a.keywords.Common.True);
_adifcommentsfieldoptions.AddCheckBox("punctuate_adif_comment","Punctuate ADIF QTH comments","Add punctuation to QTH info in ADIF COMMENTS field",anywheresoftware.b4a.keywords.Common.False);
// Own activation references added to the ADIF notes field. All six default to unchecked.
_adifnotesfieldoptions.AddCheckBox("ADIF_options_my_SOTA_ref_to_notes","SOTA","Add activation SOTA reference to ADIF notes field",anywheresoftware.b4a.keywords.Common.False);
_adifnotesfieldoptions.AddCheckBox("ADIF_options_my_WWFF_ref_to_notes","WWFF","Add activation WWFF reference to ADIF notes field",anywheresoftware.b4a.keywords.Common.False);
_adifnotesfieldoptions.AddCheckBox("ADIF_options_my_HEMA_ref_to_notes","HEMA","Add activation HEMA reference to ADIF notes field",anywheresoftware.b4a.keywords.Common.False);
_adifnotesfieldoptions.AddCheckBox("ADIF_options_my_SIOTA_ref_to_notes","SIOTA","Add activation SIOTA reference to ADIF notes field",anywheresoftware.b4a.keywords.Common.False);
_adifnotesfieldoptions.AddCheckBox("ADIF_options_my_LLOTA_ref_to_notes","LLOTA","Add activation LLOTA reference to ADIF notes field",anywheresoftware.b4a.keywords.Common.False);
_adifnotesfieldoptions.AddCheckBox("ADIF_options_my_VKshire_ref_to_notes","VKshires","Add activation VKshires reference to ADIF notes field",anywheresoftware.b4a.keywords.Common.False);
// The default leading text is "Thanks for the QSO. ", which ends in a space, so any reference text
// that follows stays separated from it.
_adifqslmsgfieldoptions.AddEditText("QSLMSG_lead_text","Leading text for QSL message","Add text for QSL message field","Thanks for the QSO. ");
_adifqslmsgfieldoptions.AddCheckBox("QSLMSG_add_SOTA_ref","SOTA reference","Add activation SOTA ref to ADIF QSLMSG field",anywheresoftware.b4a.keywords.Common.True);
_adifqslmsgfieldoptions.AddCheckBox("QSLMSG_add_WWFF_ref","WWFF reference","Add activation WWFF ref to ADIF QSLMSG field",anywheresoftware.b4a.keywords.Common.True);
_adifqslmsgfieldoptions.AddCheckBox("QSLMSG_add_HEMA_ref","HEMA reference","Add activation HEMA ref to ADIF QSLMSG field",anywheresoftware.b4a.keywords.Common.True);
_adifqslmsgfieldoptions.AddCheckBox("QSLMSG_add_SIOTA_ref","SIOTA reference","Add activation SIOTA ref to ADIF QSLMSG field",anywheresoftware.b4a.keywords.Common.True);
_adifqslmsgfieldoptions.AddCheckBox("QSLMSG_add_LLOTA_ref","LLOTA reference","Add activation LLOTA ref to ADIF QSLMSG field",anywheresoftware.b4a.keywords.Common.True);
_adifqslmsgfieldoptions.AddCheckBox("QSLMSG_add_VKshire_ref","VK Shire reference","Add activation VK Shire ref to ADIF QSLMSG field",anywheresoftware.b4a.keywords.Common.True);
// Both SIG choices store the selected text, so code that reads them sees strings such as "WWFF
// only" rather than an index.
_adifsigoptions.AddList("ADIF_SIG_option","Special Interest Group preference","Select preference for use of ADIF field SIG","WWFF, SiOTA",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SIG not used","WWFF only","SiOTA only","WWFF, SiOTA","SiOTA, WWFF"}));
_adifsigoptions.AddList("ADIF_MY_SIG_option","My Special Interest Group preference","Select preference for use of ADIF field MY_SIG","WWFF, SiOTA",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"MY_SIG not used","WWFF only","SiOTA only","WWFF, SiOTA","SiOTA, WWFF"}));
// WWFF ADIF output options: the field style and the gridsquare length are lists, and the extra
// fields are check boxes.
_wwffadiffileoptions.AddCheckBox("ADIF_WWFF_ADIF_options_Add_my_SOTA_ref","SOTA","Add MY_SOTA field to WWFF ADIF output file",anywheresoftware.b4a.keywords.Common.False);
_wwffadiffileoptions.AddList("WWFF_ADIF_use_WWFF_REF","WWFF ADIF preference","Select ADIF field types for WWFF log file","MY_WWFF_REF and WWFF_REF",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"MY_WWFF_REF and WWFF_REF","MY_SIG and SIG"}));
_wwffadiffileoptions.AddCheckBox("ADIF_WWFF_ADIF_options_Add_RST","RST","Add  RST_RCVD and RST_SENT fields to WWFF ADIF output file",anywheresoftware.b4a.keywords.Common.False);
_wwffadiffileoptions.AddCheckBox("ADIF_WWFF_ADIF_options_Add_my_GRID_ref","Gridsquare","Add MY_GRIDSQUARE field to WWFF ADIF output file",anywheresoftware.b4a.keywords.Common.False);
_wwffadiffileoptions.AddList("WWFF_ADIF_grid_length","WWFF ADIF Maidenhead Gridsquare length","Select length of Maidenhead Gridsquare","6 character",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"6 character","8 character"}));
// Fields cleared after a QSO is saved. Frequency, received gridsquare and notes default to
// checked; mode defaults to unchecked.
_autoclearnewqso.AddCheckBox("ClearOnSaveFrequency","Frequency","Clear frequency field after QSO is saved",anywheresoftware.b4a.keywords.Common.True);
_autoclearnewqso.AddCheckBox("ClearOnSaveMode","Mode","Clear Mode field after QSO is saved",anywheresoftware.b4a.keywords.Common.False);
_autoclearnewqso.AddCheckBox("ClearOnSaveHisGrid","Received gridsquare","Clear received gridsquare field after QSO is saved",anywheresoftware.b4a.keywords.Common.True);
_autoclearnewqso.AddCheckBox("ClearOnSaveNotes","Notes","Clear notes field after QSO is saved",anywheresoftware.b4a.keywords.Common.True);
// Eight user call sign hot keys, with defaults "XX1" to "XX8". The three-character limit appears
// only in the summary; this builder does not enforce it.
_callsignhotkeys.AddEditText("UDDhotkey1","Call Sign Hot Key 1","up to 3 characters","XX1");
_callsignhotkeys.AddEditText("UDDhotkey2","Call Sign Hot Key 2","up to 3 characters","XX2");
_callsignhotkeys.AddEditText("UDDhotkey3","Call Sign Hot Key 3","up to 3 characters","XX3");
_callsignhotkeys.AddEditText("UDDhotkey4","Call Sign Hot Key 4","up to 3 characters","XX4");
_callsignhotkeys.AddEditText("UDDhotkey5","Call Sign Hot Key 5","up to 3 characters","XX5");
_callsignhotkeys.AddEditText("UDDhotkey6","Call Sign Hot Key 6","up to 3 characters","XX6");
_callsignhotkeys.AddEditText("UDDhotkey7","Call Sign Hot Key 7","up to 3 characters","XX7");
_callsignhotkeys.AddEditText("UDDhotkey8","Call Sign Hot Key 8","up to 3 characters","XX8");
// User city name and coordinates, stored as text. The ranges in the titles are guidance only;
// nothing here parses or checks the values.
_landmarkcityvalues.AddEditText("UDDlandmarkCity","Landmark city name eg: San Diego","","");
_landmarkcityvalues.AddEditText("UDDlandmarkLatitude","Latitude: between -90 and 90","","");
_landmarkcityvalues.AddEditText("UDDlandmarkLongitude","Longitude: between -180 and 180","","");
// QTHR coordinates also stay as text with empty defaults. The gridsquare check box defaults to
// unchecked.
_qthrlatlon.AddCheckBox("show_QTHR_gridsquare","Show QTHR grid square?","When operating QTHR gridsquare will be shown in title bar",anywheresoftware.b4a.keywords.Common.False);
_qthrlatlon.AddEditText("QTHR_my_lat","QTHR Latitude","Latitude value between between -90 and 90 used when QTHR is selected","");
_qthrlatlon.AddEditText("QTHR_my_lon","QTHR Longitude","Longitude value between between -180 and 180 used when QTHR is selected","");
// The distance unit comes first in this screen, then the hot key, landmark and QTHR subscreens,
// then the two free-text prefixes.
_userdefinedvalues.AddList("UDDkmORmiles","Distance unit (km or miles)","","Kilometres",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Kilometres","Miles"}));
_userdefinedvalues.AddPreferenceScreen(_callsignhotkeys);
_userdefinedvalues.AddPreferenceScreen(_rsthotkeyvalues);
_userdefinedvalues.AddPreferenceScreen(_landmarkcityvalues);
_userdefinedvalues.AddPreferenceScreen(_qthrlatlon);
_userdefinedvalues.AddEditText("UDD_WWFF_RX_default","Default Received WWFF prefix","WWFF prefix for received WWFF stations","");
_userdefinedvalues.AddEditText("UDD_SIOTA_RX_default","Default Received SIOTA prefix","SIOTA prefix for received Silo stations","");
// The RS(T) hot key screen contains only six subscreens, one per mode group.
_rsthotkeyvalues.AddPreferenceScreen(_ssbrshotkeys);
_rsthotkeyvalues.AddPreferenceScreen(_amrshotkeys);
_rsthotkeyvalues.AddPreferenceScreen(_fmrshotkeys);
_rsthotkeyvalues.AddPreferenceScreen(_cwrsthotkeys);
_rsthotkeyvalues.AddPreferenceScreen(_datarsqhotkeys);
_rsthotkeyvalues.AddPreferenceScreen(_otherrshotkeys);
// Each mode group has eight hot keys. The two-character RS defaults for SSB, AM and FM run "51",
// "53" to "59", skipping "52".
_ssbrshotkeys.AddEditText("SSBrsKey1","SSB RS Hot Key 1","2 characters","51");
_ssbrshotkeys.AddEditText("SSBrsKey2","SSB RS Hot Key 2","2 characters","53");
_ssbrshotkeys.AddEditText("SSBrsKey3","SSB RS Hot Key 3","2 characters","54");
_ssbrshotkeys.AddEditText("SSBrsKey4","SSB RS Hot Key 4","2 characters","55");
_ssbrshotkeys.AddEditText("SSBrsKey5","SSB RS Hot Key 5","2 characters","56");
_ssbrshotkeys.AddEditText("SSBrsKey6","SSB RS Hot Key 6","2 characters","57");
_ssbrshotkeys.AddEditText("SSBrsKey7","SSB RS Hot Key 7","2 characters","58");
_ssbrshotkeys.AddEditText("SSBrsKey8","SSB RS Hot Key 8","2 characters","59");
_amrshotkeys.AddEditText("AMrsKey1","AM RS Hot Key 1","2 characters","51");
_amrshotkeys.AddEditText("AMrsKey2","AM RS Hot Key 2","2 characters","53");
_amrshotkeys.AddEditText("AMrsKey3","AM RS Hot Key 3","2 characters","54");
_amrshotkeys.AddEditText("AMrsKey4","AM RS Hot Key 4","2 characters","55");
_amrshotkeys.AddEditText("AMrsKey5","AM RS Hot Key 5","2 characters","56");
_amrshotkeys.AddEditText("AMrsKey6","AM RS Hot Key 6","2 characters","57");
_amrshotkeys.AddEditText("AMrsKey7","AM RS Hot Key 7","2 characters","58");
_amrshotkeys.AddEditText("AMrsKey8","AM RS Hot Key 8","2 characters","59");
_fmrshotkeys.AddEditText("FMrsKey1","FM RS Hot Key 1","2 characters","51");
_fmrshotkeys.AddEditText("FMrsKey2","FM RS Hot Key 2","2 characters","53");
_fmrshotkeys.AddEditText("FMrsKey3","FM RS Hot Key 3","2 characters","54");
_fmrshotkeys.AddEditText("FMrsKey4","FM RS Hot Key 4","2 characters","55");
_fmrshotkeys.AddEditText("FMrsKey5","FM RS Hot Key 5","2 characters","56");
_fmrshotkeys.AddEditText("FMrsKey6","FM RS Hot Key 6","2 characters","57");
_fmrshotkeys.AddEditText("FMrsKey7","FM RS Hot Key 7","2 characters","58");
_fmrshotkeys.AddEditText("FMrsKey8","FM RS Hot Key 8","2 characters","59");
// CW, DATA and other modes use three-character defaults running "519", "539" to "599", which
// follow the same skipped-52 pattern with a trailing 9.
_cwrsthotkeys.AddEditText("CWrsKey1","CW RST Hot Key 1","3 characters","519");
_cwrsthotkeys.AddEditText("CWrsKey2","CW RST Hot Key 2","3 characters","539");
_cwrsthotkeys.AddEditText("CWrsKey3","CW RST Hot Key 3","3 characters","549");
_cwrsthotkeys.AddEditText("CWrsKey4","CW RST Hot Key 4","3 characters","559");
_cwrsthotkeys.AddEditText("CWrsKey5","CW RST Hot Key 5","3 characters","569");
_cwrsthotkeys.AddEditText("CWrsKey6","CW RST Hot Key 6","3 characters","579");
_cwrsthotkeys.AddEditText("CWrsKey7","CW RST Hot Key 7","3 characters","589");
_cwrsthotkeys.AddEditText("CWrsKey8","CW RST Hot Key 8","3 characters","599");
_datarsqhotkeys.AddEditText("DATArsKey1","DATA RST Hot Key 1","3 characters","519");
_datarsqhotkeys.AddEditText("DATArsKey2","DATA RST Hot Key 2","3 characters","539");
_datarsqhotkeys.AddEditText("DATArsKey3","DATA RST Hot Key 3","3 characters","549");
_datarsqhotkeys.AddEditText("DATArsKey4","DATA RST Hot Key 4","3 characters","559");
_datarsqhotkeys.AddEditText("DATArsKey5","DATA RST Hot Key 5","3 characters","569");
_datarsqhotkeys.AddEditText("DATArsKey6","DATA RST Hot Key 6","3 characters","579");
_datarsqhotkeys.AddEditText("DATArsKey7","DATA RST Hot Key 7","3 characters","589");
_datarsqhotkeys.AddEditText("DATArsKey8","DATA RST Hot Key 8","3 characters","599");
_otherrshotkeys.AddEditText("OtherrsKey1","Other RST Hot Key 1","3 characters","519");
_otherrshotkeys.AddEditText("OtherrsKey2","Other RST Hot Key 2","3 characters","539");
_otherrshotkeys.AddEditText("OtherrsKey3","Other RST Hot Key 3","3 characters","549");
_otherrshotkeys.AddEditText("OtherrsKey4","Other RST Hot Key 4","3 characters","559");
_otherrshotkeys.AddEditText("OtherrsKey5","Other RST Hot Key 5","3 characters","569");
_otherrshotkeys.AddEditText("OtherrsKey6","Other RST Hot Key 6","3 characters","579");
_otherrshotkeys.AddEditText("OtherrsKey7","Other RST Hot Key 7","3 characters","589");
_otherrshotkeys.AddEditText("OtherrsKey8","Other RST Hot Key 8","3 characters","599");
// The polling interval is stored as item text such as "2 minutes", not as a number. The same four
// choices are offered for the other two spot services.
_sotawatchincomingspotoptions.AddList("sotawatchInterval","Check for new spots how often?","","1 minute",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1 minute","2 minutes","5 minutes","10 minutes"}));
_sotawatchincomingspotoptions.AddCheckBox("SOTAwatch_display_latest_spots_only","Show latest spots only","When checked only the most recent SOTAwatch spot for each call sign is displayed",anywheresoftware.b4a.keywords.Common.False);
_sotawatchincomingspotoptions.AddCheckBox("SOTAwatch_S2S_in_blue","Highlight worked S2S summits","When checked previously worked S2S summits are shown in blue",anywheresoftware.b4a.keywords.Common.False);
_sotawatchincomingspotoptions.AddCheckBox("SOTAwatch_hide_TEST_spots","Hide TEST spots","When checked TEST type spots, other than your own, will not be displayed",anywheresoftware.b4a.keywords.Common.False);
_sotawatchincomingspotoptions.AddCheckBox("copy_SOTAwatchSpots_to_QTH","Copy summit ref to QTH field","When checked the SOTA summit reference from a spot is copied to the QTH field",anywheresoftware.b4a.keywords.Common.False);
_sotawatchincomingspotoptions.AddCheckBox("copy_SOTAwatchSpots_to_notes","Copy spot info to QSO notes","When checked the SOTA spot information is copied to the QSO notes field",anywheresoftware.b4a.keywords.Common.False);
// One check box per band, plus the below-160 m and above-23 cm catch-alls. Every band defaults to
// shown.
_sotawatchbandfilters.AddCheckBox("sotawatchBelow160m","Show spots below 160 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch160m","Show spots for 160 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch80m","Show spots for 80 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch60m","Show spots for 60 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch40m","Show spots for 40 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch30m","Show spots for 30 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch20m","Show spots for 20 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch17m","Show spots for 17 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch15m","Show spots for 15 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch12m","Show spots for 12 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch10m","Show spots for 10 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch8m","Show spots for 8 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch6m","Show spots for 6 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch5m","Show spots for 5 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch4m","Show spots for 4 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch2m","Show spots for 2 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch1.25m","Show spots for 1.25 m","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch70cm","Show spots for 70 cm","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch33cm","Show spots for 33 cm","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatch23cm","Show spots for 23 cm","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddCheckBox("sotawatchAbove23cm","Show spots above 23 cm","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchbandfilters.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Mode filters for this service. They include DV, and the catch-all OTHER box covers modes not
// listed; all default to shown.
_sotawatchmodefilters.AddCheckBox("sotawatchAM","Show spots for AM","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchmodefilters.AddCheckBox("sotawatchCW","Show spots for CW","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchmodefilters.AddCheckBox("sotawatchDATA","Show spots for DATA","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchmodefilters.AddCheckBox("sotawatchDV","Show spots for DV","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchmodefilters.AddCheckBox("sotawatchFM","Show spots for FM","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchmodefilters.AddCheckBox("sotawatchPSK","Show spots for PSK","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchmodefilters.AddCheckBox("sotawatchRTTY","Show spots for RTTY","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchmodefilters.AddCheckBox("sotawatchSSB","Show spots for SSB","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchmodefilters.AddCheckBox("sotawatchOTHER","Show spots for all other modes","",anywheresoftware.b4a.keywords.Common.True);
_sotawatchmodefilters.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Options and up to five stored comments for outgoing spots. Using the last selected comment and
// clearing the existing comment both default to off.
_sotawatchspotcomments.AddCheckBox("SOTAwatchPostUseName","Copy op's name to spot post","When checked the operator's name is copied to the SOTAwatch spot comments field",anywheresoftware.b4a.keywords.Common.True);
_sotawatchspotcomments.AddCheckBox("SOTAwatchPost_QRT_in_comments","Include *QRT* in QRT spot","When checked *QRT* is included the SOTAwatch spot comments field when posting a QRT type spot",anywheresoftware.b4a.keywords.Common.True);
_sotawatchspotcomments.AddCheckBox("SOTAwatchPost_TEST_in_comments","Include *TEST* in TEST spot","When checked *TEST* is included the SOTAwatch spot comments field when posting a TEST type spot",anywheresoftware.b4a.keywords.Common.True);
_sotawatchspotcomments.AddEditText("sota_spot_comment_1","SOTAwatch spot comment 1","Comment to add to SOTAwatch spot posting","");
_sotawatchspotcomments.AddEditText("sota_spot_comment_2","SOTAwatch spot comment 2","Comment to add to SOTAwatch spot posting","");
_sotawatchspotcomments.AddEditText("sota_spot_comment_3","SOTAwatch spot comment 3","Comment to add to SOTAwatch spot posting","");
_sotawatchspotcomments.AddEditText("sota_spot_comment_4","SOTAwatch spot comment 4","Comment to add to SOTAwatch spot posting","");
_sotawatchspotcomments.AddEditText("sota_spot_comment_5","SOTAwatch spot comment 5","Comment to add to SOTAwatch spot posting","");
_sotawatchspotcomments.AddCheckBox("sota_use_last_selected_as_default_comment","Default comment selection","When checked the most recent selected comment will appear by default",anywheresoftware.b4a.keywords.Common.False);
_sotawatchspotcomments.AddCheckBox("sota_remove_existing_comment","Clear existing comment","Removes existing comment when new comment is selected",anywheresoftware.b4a.keywords.Common.False);
_sotawatchmodefilters.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// The SMS gateway list is added only when main's stored is_phone value equals "YES" in any letter
// case. Because this builder runs once per process, a later change to that value affects the
// screen only in a new process.
if (mostCurrent._main._kvs._getsimple("is_phone").toUpperCase().equals("YES")) { 
_sotawatchoutgoingspotoptions.AddList("SOTAwatch_SMS_gateway_options","SOTAwatch SMS gateway","Gateways marked ** require registration see www.sms-gateway.example/sota_sms\n\nGateways marked ## do not require registration\n\nSMS costs may apply.","** Australia **",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"** Australia **","** United Kingdom **","** North America **","** Austria **","** Spain **","## Italy ##","## Austria ##","## Spain ##"}));};
// The account fields for this service are stored as plain text under their keys, with empty
// defaults.
_sotawatch3userdetails.AddEditText("SOTAwatchUsername","SOTAwatch3 username","","");
_sotawatch3userdetails.AddEditText("SOTAwatchPassword","SOTAwatch3 password","","");
// Settings for the ParksnPeaks spot service. Its filters, comments and account screens are
// attached under it further down.
_parksnpeakssettings.AddList("parksnpeaksInterval","Check for new spots how often?","","1 minute",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1 minute","2 minutes","5 minutes","10 minutes"}));
_parksnpeakssettings.AddCheckBox("copy_ParksnpeaksSpots_to_QTH","Copy spot ref to QTH field","When checked the ParksnPeaks reference from a spot is copied to the QTH field",anywheresoftware.b4a.keywords.Common.False);
_parksnpeakssettings.AddCheckBox("copy_ParksnpeaksSpots_to_notes","Copy spot info to QSO notes","When checked the ParksnPeaks information from a spot is copied to the QSO notes field",anywheresoftware.b4a.keywords.Common.False);
_parksnpeakssettings.AddCheckBox("ParksnpeaksPostUseName","Copy op's name to spot post","When checked the operator's name is copied to the ParksnPeaks spot comments field",anywheresoftware.b4a.keywords.Common.True);
_parksnpeakssettings.AddCheckBox("PnP_display_latest_spots_only","Show latest spots only","When checked only the most recent ParksnPeaks spot for each call sign is displayed",anywheresoftware.b4a.keywords.Common.False);
_parksnpeakssettings.AddCheckBox("PnP_use_prior_mode_if_absent","Use prior QSO mode","When checked the mode of the last saved QSO will be used if no mode is included in the received spot",anywheresoftware.b4a.keywords.Common.False);
// The same phone-only condition controls the SMS number field. Its summary describes the expected
// "+614" number format, which nothing here validates.
if (mostCurrent._main._kvs._getsimple("is_phone").toUpperCase().equals("YES")) { 
_parksnpeakssettings.AddEditText("PnP_SMS_number_AU","ontheair.nz SMS number","Phone number for sending spot info to ontheair.nz for SMS spotting. Prior registration, including mobile phone number, at ontheair.nz is required. Number format is +614nnnnnnnn. SMS costs may apply","");};
// The band filters repeat the SOTAwatch set under keys with the parksnpeaks prefix, so each
// service's filters are stored independently.
_parksnpeaksbandfilters.AddCheckBox("parksnpeaksBelow160m","Show spots below 160 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks160m","Show spots for 160 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks80m","Show spots for 80 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks60m","Show spots for 60 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks40m","Show spots for 40 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks30m","Show spots for 30 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks20m","Show spots for 20 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks17m","Show spots for 17 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks15m","Show spots for 15 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks12m","Show spots for 12 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks10m","Show spots for 10 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks8m","Show spots for 8 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks6m","Show spots for 6 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks5m","Show spots for 5 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks4m","Show spots for 4 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks2m","Show spots for 2 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks1.25m","Show spots for 1.25 m","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks70cm","Show spots for 70 cm","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks33cm","Show spots for 33 cm","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaks23cm","Show spots for 23 cm","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddCheckBox("parksnpeaksAbove23cm","Show spots above 23 cm","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksbandfilters.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// This service's mode filters have no DV entry, unlike the SOTAwatch mode filters.
_parksnpeaksmodefilters.AddCheckBox("parksnpeaksAM","Show spots for AM","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksmodefilters.AddCheckBox("parksnpeaksCW","Show spots for CW","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksmodefilters.AddCheckBox("parksnpeaksDATA","Show spots for DATA","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksmodefilters.AddCheckBox("parksnpeaksFM","Show spots for FM","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksmodefilters.AddCheckBox("parksnpeaksPSK","Show spots for PSK","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksmodefilters.AddCheckBox("parksnpeaksRTTY","Show spots for RTTY","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksmodefilters.AddCheckBox("parksnpeaksSSB","Show spots for SSB","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksmodefilters.AddCheckBox("parksnpeaksOTHER","Show spots for all other modes","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksmodefilters.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Activation-type filters. SOTA spots default to hidden and every other type defaults to shown.
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksSOTA","Show SOTA spots","",anywheresoftware.b4a.keywords.Common.False);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksWWFF_VK_ZL","Show VKFF and ZLFF spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksWWFF","Show all WWFF spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksZLOTA","Show all ZLOTA spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksKRMNPA","Show KRMNPA spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksSANPCPA","Show SANPCPA spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksHEMA","Show HEMA spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksILLW","Show ILLW spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksLLOTA","Show LLOTA spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksSIOTA","Show SIOTA spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddCheckBox("parksnpeaksUNKNOWN","Show Unknown spots","",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaksactivationfilters.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// The summaries warn that non-alphanumeric usernames and passwords may not work; the values are
// stored as entered.
_ontheairnzuserdetails.AddEditText("ParksnPeaksUsername","ontheair.nz username","Usernames containing characters other than A-Z, a-z, 0-9 may not work with this app.","");
_ontheairnzuserdetails.AddEditText("ParksnPeaksPassword","onthear.nz password","Passwords containing characters other than A-Z, a-z, 0-9 may not work with this app.","");
// Five stored comments plus two comment-handling options, following the same pattern as the
// SOTAwatch comment screen.
_parksnpeakspotacomments.AddEditText("PnP_spot_comment_1","ParksnPeaks spot comment 1","Comment to add to ParksnPeaks spot posting","");
_parksnpeakspotacomments.AddEditText("PnP_spot_comment_2","ParksnPeaks spot comment 2","Comment to add to ParksnPeaks spot posting","");
_parksnpeakspotacomments.AddEditText("PnP_spot_comment_3","ParksnPeaks spot comment 3","Comment to add to ParksnPeaks spot posting","");
_parksnpeakspotacomments.AddEditText("PnP_spot_comment_4","ParksnPeaks spot comment 4","Comment to add to ParksnPeaks spot posting","");
_parksnpeakspotacomments.AddEditText("PnP_spot_comment_5","ParksnPeaks spot comment 5","Comment to add to ParksnPeaks spot posting","");
_parksnpeakspotacomments.AddCheckBox("PnP_use_last_selected_as_default_comment","Default comment selection","When checked the most recent selected comment will appear by default",anywheresoftware.b4a.keywords.Common.False);
_parksnpeakspotacomments.AddCheckBox("PnP_remove_existing_comment","Clear existing comment","Removes existing comment when new comment is selected",anywheresoftware.b4a.keywords.Common.False);
// The WWFF Spotline band filters use the same band set again, under keys with the WWFF_Spotline
// prefix.
_wwffspotlinebandfilters.AddCheckBox("WWFF_SpotlineBelow160m","Show spots below 160 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline160m","Show spots for 160 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline80m","Show spots for 80 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline60m","Show spots for 60 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline40m","Show spots for 40 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline30m","Show spots for 30 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline20m","Show spots for 20 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline17m","Show spots for 17 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline15m","Show spots for 15 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline12m","Show spots for 12 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline10m","Show spots for 10 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline8m","Show spots for 8 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline6m","Show spots for 6 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline5m","Show spots for 5 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline4m","Show spots for 4 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline2m","Show spots for 2 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline1.25m","Show spots for 1.25 m","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline70cm","Show spots for 70 cm","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline33cm","Show spots for 33 cm","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_Spotline23cm","Show spots for 23 cm","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddCheckBox("WWFF_SpotlineAbove23cm","Show spots above 23 cm","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinebandfilters.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// This service's mode filters list FT4 and FT8 separately and have no DATA or DV entry.
_wwffspotlinemodefilters.AddCheckBox("WWFF_SpotlineAM","Show spots for AM","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinemodefilters.AddCheckBox("WWFF_SpotlineCW","Show spots for CW","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinemodefilters.AddCheckBox("WWFF_SpotlineFM","Show spots for FM","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinemodefilters.AddCheckBox("WWFF_SpotlineFT4","Show spots for FT4","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinemodefilters.AddCheckBox("WWFF_SpotlineFT8","Show spots for FT8","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinemodefilters.AddCheckBox("WWFF_SpotlinePSK","Show spots for PSK","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinemodefilters.AddCheckBox("WWFF_SpotlineRTTY","Show spots for RTTY","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinemodefilters.AddCheckBox("WWFF_SpotlineSSB","Show spots for SSB","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinemodefilters.AddCheckBox("WWFF_SpotlineOTHER","Show spots for all other modes","",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinemodefilters.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Five stored comments and two comment-handling options for WWFF Spotline spots.
_wwffspotlinespotcomments.AddEditText("Spotline_spot_comment_1","Spotline spot comment 1","Comment to add to WWFF Spotline spot posting","");
_wwffspotlinespotcomments.AddEditText("Spotline_spot_comment_2","Spotline spot comment 2","Comment to add to WWFF Spotline spot posting","");
_wwffspotlinespotcomments.AddEditText("Spotline_spot_comment_3","Spotline spot comment 3","Comment to add to WWFF Spotline spot posting","");
_wwffspotlinespotcomments.AddEditText("Spotline_spot_comment_4","Spotline spot comment 4","Comment to add to WWFF Spotline spot posting","");
_wwffspotlinespotcomments.AddEditText("Spotline_spot_comment_5","Spotline spot comment 5","Comment to add to WWFF Spotline spot posting","");
_wwffspotlinespotcomments.AddCheckBox("Spotline_use_last_selected_as_default_comment","Default comment selection","When checked the most recent selected comment will appear by default",anywheresoftware.b4a.keywords.Common.False);
_wwffspotlinespotcomments.AddCheckBox("Spotline_remove_existing_comment","Clear existing comment","Removes existing comment when new comment is selected",anywheresoftware.b4a.keywords.Common.False);
// Top-level order as assembled here: activation details, logger settings, internet settings,
// SOTAwatch, ParksnPeaks, WWFF Spotline, dual self spot and colour options.
_settings.AddPreferenceScreen(_activationdetails);
_settings.AddPreferenceScreen(_loggersettings);
// Added after the logger settings were attached to the root, so these eight subscreens follow the
// start-up, challenge, city, hot key and prefix entries added earlier.
_loggersettings.AddPreferenceScreen(_maidenheadoptions);
_loggersettings.AddPreferenceScreen(_defaultrstvalues);
_loggersettings.AddPreferenceScreen(_autoclearnewqso);
_loggersettings.AddPreferenceScreen(_autoclearqsoentry);
_loggersettings.AddPreferenceScreen(_adifoptions);
_loggersettings.AddPreferenceScreen(_sotacsvoptions);
_loggersettings.AddPreferenceScreen(_userdefinedvalues);
_loggersettings.AddPreferenceScreen(_miscloggersettings);
_loggersettings.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Internet settings are attached before their entries are added further down.
_settings.AddPreferenceScreen(_internetsettings);
_settings.AddPreferenceScreen(_sotawatchsettings);
// The incoming options were filled earlier; the band and mode filter screens are appended after
// those entries.
_sotawatchsettings.AddPreferenceScreen(_sotawatchincomingspotoptions);
_sotawatchincomingspotoptions.AddPreferenceScreen(_sotawatchbandfilters);
_sotawatchincomingspotoptions.AddPreferenceScreen(_sotawatchmodefilters);
_sotawatchincomingspotoptions.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// The outgoing options hold the phone-only SMS list, when it was added, followed by the comments
// and account subscreens.
_sotawatchsettings.AddPreferenceScreen(_sotawatchoutgoingspotoptions);
_sotawatchoutgoingspotoptions.AddPreferenceScreen(_sotawatchspotcomments);
_sotawatchoutgoingspotoptions.AddPreferenceScreen(_sotawatch3userdetails);
// The ParksnPeaks settings were filled earlier, so the five subscreens follow its own interval and
// copy options.
_settings.AddPreferenceScreen(_parksnpeakssettings);
_parksnpeakssettings.AddPreferenceScreen(_parksnpeaksbandfilters);
_parksnpeakssettings.AddPreferenceScreen(_parksnpeaksmodefilters);
_parksnpeakssettings.AddPreferenceScreen(_parksnpeaksactivationfilters);
_parksnpeakssettings.AddPreferenceScreen(_parksnpeakspotacomments);
_parksnpeakssettings.AddPreferenceScreen(_ontheairnzuserdetails);
_parksnpeakssettings.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// ADIF options contain only subscreens, in this order: QTH, notes, comments, QSL message, SIG,
// SOTA ADIF and WWFF ADIF.
_adifoptions.AddPreferenceScreen(_adifqthfieldoptions);
_adifoptions.AddPreferenceScreen(_adifnotesfieldoptions);
_adifoptions.AddPreferenceScreen(_adifcommentsfieldoptions);
_adifoptions.AddPreferenceScreen(_adifqslmsgfieldoptions);
_adifoptions.AddPreferenceScreen(_adifsigoptions);
_adifoptions.AddPreferenceScreen(_sotaadiffileoptions);
_adifoptions.AddPreferenceScreen(_wwffadiffileoptions);
_settings.AddPreferenceScreen(_wwffspotlinesettings);
// Unlike the other services, the WWFF Spotline settings are filled after being attached to the
// root. The interval and copy options come before its three subscreens.
_wwffspotlinesettings.AddList("WWFF_Spotline_Interval","Check for new spots how often?","","1 minute",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1 minute","2 minutes","5 minutes","10 minutes"}));
_wwffspotlinesettings.AddCheckBox("copy_WWFF_Spotline_Spots_to_QTH","Copy spot ref to QTH field","When checked the WWFF reference from a spot is copied to the QTH field",anywheresoftware.b4a.keywords.Common.False);
_wwffspotlinesettings.AddCheckBox("copy_WWFF_Spotline_Spots_to_notes","Copy spot info to QSO notes","When checked the WWFF information from a spot is copied to the QSO notes field",anywheresoftware.b4a.keywords.Common.False);
_wwffspotlinesettings.AddCheckBox("WWFF_Spotline_PostUseName","Copy op's name to spot post","When checked the operator's name is copied to the WWFF Spotline spot comments field",anywheresoftware.b4a.keywords.Common.True);
_wwffspotlinesettings.AddPreferenceScreen(_wwffspotlinebandfilters);
_wwffspotlinesettings.AddPreferenceScreen(_wwffspotlinemodefilters);
_wwffspotlinesettings.AddPreferenceScreen(_wwffspotlinespotcomments);
_wwffspotlinesettings.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_settings.AddPreferenceScreen(_dualselfspotoptions);
// Each dual self-spot option defaults to unchecked; its summary describes when the app should
// prompt for the second spot.
_dualselfspotoptions.AddCheckBox("enable_dual_spot_posting_SOTA_PnP","Dual self spot SOTA -> PnP","When checked and activating a SOTA reference and a ParksnPeaks activation, after posting self spot to SOTAwatch, auto prompt to post PnP self spot",anywheresoftware.b4a.keywords.Common.False);
_dualselfspotoptions.AddCheckBox("enable_dual_spot_posting_PnP_Spotline","Dual self spot PnP -> Spotline","When checked and activating a ParksnPeaks activation and a WWFF reference, after posting self spot to PnP, auto prompt to post Spotline self spot",anywheresoftware.b4a.keywords.Common.False);
_dualselfspotoptions.AddCheckBox("enable_dual_spot_posting_SOTA_Spotline","Dual self spot SOTA -> Spotline","When checked and activating a SOTA reference and a WWFF reference, after posting self spot to SOTAwatch, auto prompt to post Spotline self spot",anywheresoftware.b4a.keywords.Common.False);
_dualselfspotoptions.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// The first internet entry is a list with an empty key and an empty item list; its title and
// summary carry the explanatory text for the check boxes that follow.
_internetsettings.AddList("","Access control.","When any option below is selected, VK port-a-log will routinely confirm this version is suitable for access to SOTAwatch, ontheair.nz, or WWFF Spotline\nThis function allows blocking of access to SOTAwatch, ontheair.nz, or WWFF Spotline if required.","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
// Each service's use of the network is controlled by its own check box. All four default to
// unchecked.
_internetsettings.AddCheckBox("get_SOTAwatchSpots","Use SOTAwatch for spots?","Use SOTAwatch for sending and recieving SOTA spots.\nAn Internet connection is required and data charges may apply.",anywheresoftware.b4a.keywords.Common.False);
_internetsettings.AddCheckBox("get_ontheair_nzSpots","Use ontheair.nz for spots?","Use ontheair.nz for sending and recieving WWFF, SOTA, HEMA, VK SIOTA and LLOTA spots.\nAn Internet connection is required and data charges may apply.",anywheresoftware.b4a.keywords.Common.False);
_internetsettings.AddCheckBox("get_WWFF_Spotline_spots","Use WWFF Spotline for spots?","Use WWFF Spotline for sending and recieving WWFF spots.\nAn Internet connection is required and data charges may apply.",anywheresoftware.b4a.keywords.Common.False);
_internetsettings.AddCheckBox("get_LocationInfo_ontheair_nz","Send location to ontheair.nz?","Send your GPS location to ontheair.nz to find nearest SOTA, WWFF, HEMA, SIOTA, LLOTA and VK Shire references",anywheresoftware.b4a.keywords.Common.False);
_internetsettings.AddList("","","","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{}));
_settings.AddPreferenceScreen(_colouroptions);
// The colour default is "Black on white", the last of the four items, not "Default".
_colouroptions.AddList("colours_options","Screen colours","Text and background colours","Black on white",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Default","Classic","White on black","Black on white"}));
_colouroptions.AddCheckBox("colour_spots","Show spots in colour","Show spots in red for < 15 minutes, orange 15 - 30 minutes",anywheresoftware.b4a.keywords.Common.True);
// Two Maidenhead lists whose defaults are the first item of each, the MAIDEN button method and the
// 6 digit length.
_maidenheadoptions.AddList("maidenhead_option","Maidenhead locator method","Select when Maidenhead locator is obtained","Use MAIDEN button to get Locator",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Use MAIDEN button to get Locator","Prompt to use GPS to get Locator","Always use GPS to get Locator","Use Location page when portable, WWFF or SIOTA"}));
_maidenheadoptions.AddList("maidenhead_length","Maidenhead locator length","Select length of locator","6 digit locator",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"6 digit locator","8 digit locator"}));
return "";
}
/**
 * Activity-level globals raised by initializeGlobals on every creation; nothing is declared at
 * this level.
 */
public static String  _globals() throws Exception{
return "";
}
/**
 * Creates an empty manager and an empty root screen. This must run before _activity_create,
 * because _createpreferencescreen initializes and fills _settings without creating it.
 */
public static String  _process_globals() throws Exception{
_manager = new preferenceactivity.PreferenceManager();
_settings = new preferenceactivity.PreferenceScreenWrapper();
return "";
}
}
