/*
 * The launcher activity of the logger. It holds the process globals that every other module reads
 * through main (settings mirrors, spot filters, the key-value store, the log file names, the UTC
 * clock) and the subs that services and code modules call by name with CallSub. On creation it
 * sets the process values and loads the logger page (radio_log1). On every resume it copies the
 * stored preferences into its settings mirrors, so what the settings screen saves reaches the
 * modules.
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
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity whose lifecycle, menu and key callbacks are forwarded to named event subs
 * through processBA. Only one instance is meant to be live at a time, and it is tracked through
 * mostCurrent and previousOne.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * sub reads views and state through it, so those subs only work while a screen is current.
	 */
	public static main mostCurrent;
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
    /**
     * Guards initializeProcessGlobals so that the modules' setup runs once per process. It is set
     * to true before the calls, so if a setup call throws, a later screen does not try again.
     */
    private static boolean processGlobalsRun = false;
	/**
	 * Root view of the screen. Its width stays 0 until Android lays it out, and WaitForLayout
	 * polls for that. The page panels of _load_pages are added inside it through _activity.
	 */
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first onCreate and reused by every later
	 * instance.
	 */
	public static BA processBA;
	/**
	 * The screen's own dispatcher, built in afterFirstLayout. It is null between onCreate and that
	 * point, and onResume uses this to tell a resume during creation from a later one.
	 */
	BA activityBA;
    /**
     * Wrapper that screen events are raised against. It stays null until afterFirstLayout, so
     * onPause does nothing for a screen whose creation never finished.
     */
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Constant screen style: not full screen, with the title shown.
	 */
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
        // Set before anything else, so the posted WaitForLayout and the static subs find this
        // instance as the current screen.
        mostCurrent = this;
		// The first instance in the process builds the dispatcher and records the display density.
		// Later instances instead finish a previous instance that still lingers.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.main");
			processBA.loadHtSubs(this.getClass());
	        // The display density is read once per process from the application context and handed
	        // to BALayout through setDeviceScale.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// get() returns null once the old screen has been collected. The new screen can also
			// be the one recorded, so both cases are skipped and nothing is finished.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The screen stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        // Any registered hook gets the oncreate call. The return value is ignored here, unlike the
        // menu and key hooks.
        processBA.runHook("oncreate", this, null);
        // Drops the weak link to the old screen's BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        // A fresh BALayout is made on each creation and becomes the whole content view. The page
        // panels from _add_page are later placed inside it.
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the new WaitForLayout does not return at once because an earlier screen
        // had already finished its layout.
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
			// A width of 0 means the layout is not measured yet. The same runnable is posted again
			// after 5 ms, rather than a new one.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured size into the layout params, so that later percentage-based view
			// positions are computed against a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout runs, so a poll that was already posted returns at once
			// and creation does not run twice.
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
		// Built only now that the layout has a size. The weak reference on the next line lets
		// modules reach this screen's BA without keeping the screen alive.
		activityBA = new BA(this, layout, processBA, "com.galmetra.VKportalog", "com.galmetra.VKportalog.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter starts again at 0 for each new screen, so its views are numbered
        // from the start and not after the last screen's.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Reset on each creation, as onPause and onResume also do, so message box state from an
        // earlier screen does not carry over.
        Msgbox.isDismissing = false;
        // Runs only when the runtime check reports shell mode. It raises SHELL on the first
        // creation, raises CREATE, and sets _activity up again for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, so main's shared state exists before this screen's globals
        // and create sub use it.
        initializeProcessGlobals();
        // Raises the globals event, which runs _globals and gives this screen new view wrappers
        // before _activity_create loads layouts into them.
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst reaches _activity_create as _firsttime. That sub opens the key-value store and
        // starts the timers only on the first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create sub can switch to another screen, so mostCurrent is checked again before
		// resuming.
		if (this != mostCurrent)
			return;
        // The process stops being marked paused only after the create sub. activity_resume
        // follows, so _activity_resume always runs after _activity_create on a new screen.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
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
		// Entries become menu rows in the order they were added.
		for (B4AMenuItem bmi : menuItems) {
			// menu.add with a title gives the item no id of its own, so clicks are told apart by
			// the listener set below, not in onOptionsItemSelected.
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
        
		// True shows the menu holding the items just added.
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
    // Always true, so the menu is shown whatever the hook did with it.
    return true;
    
 } 
 /**
  * onStart and onStop only pass to hooks. The subs see the lifecycle only through create, resume
  * and pause.
  */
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
	 /**
	  * One listener per item, holding that item's lower-cased event name.
	  */
	 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised with the item title as the sender. For example, the entry Settings with event
			// name mnusettings runs _mnusettings_click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, the value that StartActivity takes. The code modules in this
     * document throw here instead.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true takes the key entirely, and the keypress sub never sees it.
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
				// The key code travels in the runnable, which calls runDirectly after onKeyDown
				// has already returned true.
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
		// Reached when no keypress sub exists, or when the sub left a key other than back
		// unconsumed.
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runnable that carries a key code, so the back key can be handled after onKeyDown returns.
	 * Other keys use runDirectly at once.
	 */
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
			// _activity_keypress returns true to consume the key. It returns false for back on the
			// logger page, which makes this method finish the screen.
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
        // As with key down, a hook returning true keeps the key-up from the subs and from the
        // default handling.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// The existence check runs once per instance, and the answer is cached in onKeyUpSubExist.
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
        // The hook receives the new intent after it has replaced the stored one.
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
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The pause sub receives whether the screen is finishing, which the log line reports as
        // UserClosed.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes a queued ResumeMessage for this screen do nothing. Static
        // subs that read mostCurrent must not run until the next onResume sets it.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that is only going to the background is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        // Reset after the pause event, so message boxes raised later start with the flag cleared.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whenever an instance is destroyed, so the next onCreate has no earlier screen to
		// finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// Set at once, before the posted resume runs, so ResumeMessage compares against this
		// screen.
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
			// Drops the message if no screen is current or another screen took over between the
			// post and the run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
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
	/**
	 * Static so that afterFirstLayout can call it. The event name globals reaches the _globals
	 * sub.
	 */
	private static void initializeGlobals() {		
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are parallel arrays with one entry per requested
        // permission. An empty request raises nothing.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its
            // own activity_permissionresult event with a true or false flag.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Raised through the cross-thread path, with the permission name and whether it was
            // granted.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Keyword object field. main's subs call Common members statically, so nothing here needs it set.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process globals: every module reads and writes these through main, so all are static.
 */
public static boolean _able_to_contact_ota_nz_server = false;
public static anywheresoftware.b4a.objects.Accessibility _access = null;
public static String _activation_type = "";
public static String _adif_my_sig_option = "";
public static boolean _adif_options_his_hema_ref_to_qth = false;
public static boolean _adif_options_his_siota_ref_to_qth = false;
public static boolean _adif_options_his_sota_ref_to_qth = false;
public static boolean _adif_options_his_vkshire_ref_to_qth = false;
public static boolean _adif_options_his_wwff_ref_to_qth = false;
public static boolean _adif_options_my_hema_ref_to_notes = false;
public static boolean _adif_options_my_lat_lon_to_comments = false;
public static boolean _adif_options_my_qth_to_comments = false;
public static boolean _adif_options_my_siota_ref_to_notes = false;
public static boolean _adif_options_my_sota_ref_to_notes = false;
public static boolean _adif_options_my_vkshire_ref_to_notes = false;
public static boolean _adif_options_my_wwff_ref_to_notes = false;
public static String _adif_sig_option = "";
public static boolean _adif_wwff_adif_options_add_my_grid_ref = false;
public static boolean _adif_wwff_adif_options_add_my_sota_ref = false;
public static boolean _adif_wwff_adif_options_add_rst = false;
public static boolean _already_logged_today = false;
public static double _bearing_to_point = 0;
public static String _callsign_clean = "";
public static String _callsign_full = "";
public static String _callsign_name_check_result = "";
public static String _cardinal = "";
public static String _colours_options = "";
public static double _compass_point = 0;
/**
 * Record length of the data file. It is 0 until _set_process_values sets it to 1100, and
 * _build_qso_record cuts each record to it, so a record built before then comes out empty.
 */
public static int _data_file_line_length = 0;
public static double _deconstruct_qso_time = 0;
public static double _delta2 = 0;
public static int _distance_to_point = 0;
public static String _distanceunit = "";
public static String _download_sub = "";
public static String _downloaded_file_name = "";
public static String _downloaded_file_size = "";
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _exception_log_file = null;
public static anywheresoftware.b4a.phone.Phone _fone = null;
/**
 * True when frequencies on the logger page and the Spotline post form are typed in kHz. The record
 * still stores MHz, and Spotline still receives kHz.
 */
public static boolean _freq_in_khz = false;
public static boolean _get_locationinfo = false;
public static String _gps_record_content = "";
public static String _gps_record_sub = "";
public static String _gps_record_time = "";
public static boolean _hide_toasts = false;
public static boolean _his_call_numbers_ok = false;
public static boolean _include_non_sota_gridinsotacsvfile = false;
public static boolean _include_non_sota_gridinsotacsvfile_144_420 = false;
public static boolean _include_non_sota_latloninsotacsvfile = false;
public static boolean _include_non_sota_latloninsotacsvfile_144_420 = false;
public static boolean _includenameinsota_adif_file = false;
public static boolean _includenameinsotacsvfile = false;
public static boolean _includenotesinsota_adif_file = false;
public static boolean _includenotesinsotacsvfile = false;
public static boolean _includerstinsota_adif_file = false;
public static boolean _includerstinsotacsvfile = false;
public static boolean _includes2sinsota_adif_file = false;
public static boolean _includes2sinsotacsvfile = false;
public static String _internet_report_string = "";
/**
 * Created in _process_globals but opened only by the first _activity_create, so it must not be
 * read before that sub has run.
 */
public static com.galmetra.VKportalog.keyvaluestore _kvs = null;
public static String _kvs_last_pnp_check_result = "";
/**
 * Last position in degrees, with _lon. When both are exactly 0, _logger_page_to_recalled treats
 * that as no fix and stores blank position strings.
 */
public static double _lat = 0;
public static String _latest_ontheair_nz_spot_time = "";
public static anywheresoftware.b4a.gps.LocationWrapper _location2 = null;
public static boolean _locator_set_by_location_screen = false;
public static String _log_file_date = "";
public static String _log_file_prefix = "";
public static String _logger_version = "";
public static double _lon = 0;
public static String _maidenhead_length = "";
/**
 * Reads the values the settings screen saved. _pref_boolean, _pref_string and the empty-store
 * check in _activity_resume all go through it.
 */
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public static boolean _move_toasts = false;
public static String _my_activation_frequency = "";
public static String _my_activation_mode = "";
public static String _my_call = "";
public static String _my_call_filename = "";
public static double _my_lat = 0;
public static String _my_locator = "";
public static String _my_locator_78 = "";
public static double _my_lon = 0;
public static String _mysotaref = "";
public static String _mywwffref = "";
public static boolean _new_parksnpeaks_spot = false;
public static boolean _new_sotawatch_spot = false;
public static boolean _new_wwff_spotline_spot = false;
public static int _number_of_spots_to_display = 0;
/**
 * Set to true by _set_process_values on the first creation in the process.
 */
public static boolean _oktowrite = false;
public static String _ontheair_nz_spot_data_display = "";
public static String _ontheair_nz_spot_description_display = "";
public static int _ontheair_nz_spot_time_since = 0;
public static boolean _os_version_below_v8 = false;
public static boolean _os_version_v8 = false;
public static String _parksnpeaks_base_url = "";
public static boolean _parksnpeaks_filter_10m = false;
public static boolean _parksnpeaks_filter_125cm = false;
public static boolean _parksnpeaks_filter_12m = false;
public static boolean _parksnpeaks_filter_15m = false;
public static boolean _parksnpeaks_filter_160m = false;
public static boolean _parksnpeaks_filter_17m = false;
public static boolean _parksnpeaks_filter_20m = false;
public static boolean _parksnpeaks_filter_23cm = false;
public static boolean _parksnpeaks_filter_2m = false;
public static boolean _parksnpeaks_filter_30m = false;
public static boolean _parksnpeaks_filter_33cm = false;
public static boolean _parksnpeaks_filter_40m = false;
public static boolean _parksnpeaks_filter_4m = false;
public static boolean _parksnpeaks_filter_5m = false;
public static boolean _parksnpeaks_filter_60m = false;
public static boolean _parksnpeaks_filter_6m = false;
public static boolean _parksnpeaks_filter_70cm = false;
public static boolean _parksnpeaks_filter_80m = false;
public static boolean _parksnpeaks_filter_8m = false;
public static boolean _parksnpeaks_filter_above23cm = false;
public static boolean _parksnpeaks_filter_am = false;
public static boolean _parksnpeaks_filter_below160m = false;
public static boolean _parksnpeaks_filter_cw = false;
public static boolean _parksnpeaks_filter_data = false;
public static boolean _parksnpeaks_filter_fm = false;
public static boolean _parksnpeaks_filter_hema = false;
public static boolean _parksnpeaks_filter_illw = false;
public static boolean _parksnpeaks_filter_krmnpa = false;
public static boolean _parksnpeaks_filter_llota = false;
public static boolean _parksnpeaks_filter_other = false;
public static boolean _parksnpeaks_filter_psk = false;
public static boolean _parksnpeaks_filter_rtty = false;
public static boolean _parksnpeaks_filter_sanpcpa = false;
public static boolean _parksnpeaks_filter_siota = false;
public static boolean _parksnpeaks_filter_sota = false;
public static boolean _parksnpeaks_filter_ssb = false;
public static boolean _parksnpeaks_filter_unknown = false;
public static boolean _parksnpeaks_filter_wwff = false;
public static boolean _parksnpeaks_filter_wwff_vk_zl = false;
public static boolean _parksnpeaks_filter_zlota = false;
public static String _parksnpeaks_sound = "";
public static String _parksnpeaks_spot_string = "";
public static String _parksnpeaksinterval = "";
public static anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
public static boolean _pnp_display_latest_spots_only = false;
public static boolean _pnp_json_found = false;
public static int _pnp_spot_age = 0;
public static String _pnplastbuilddate = "";
public static boolean _post_qso_entry_enabled = false;
public static String _post_qso_output_folder_name = "";
public static String _prior_qso_date_time = "";
public static String _prior_qso_refs = "";
public static String _prior_qso_shire_ref = "";
public static String _prior_qso_sota_assoc = "";
public static String _prior_qso_sota_number = "";
public static String _prior_qso_sota_region = "";
public static String _prior_qso_wwff_number = "";
public static String _prior_qso_wwff_region = "";
public static boolean _punctuate_adif_comment = false;
/**
 * Names one QSO: the record's 26-character key followed by the log file prefix.
 * _rebuild_output_files and the QSO log page's tap and long-press subs set it before qso_editor
 * starts or delete_the_qso runs.
 */
public static String _qso_reference = "";
/**
 * One fixed-width record, built by _build_qso_record. It is written by _append_to_data_file or
 * placed by post_qso_write_data_file, and its first 26 characters feed _qso_reference.
 */
public static String _qso_to_write_string = "";
public static String _reply_content = "";
public static String _reply_sub = "";
public static String _reply_time = "";
public static String _request_content = "";
public static String _request_sub = "";
public static String _request_time = "";
/**
 * Every data file path in main is built on GetSafeDirDefaultExternal of this object.
 */
public static anywheresoftware.b4a.objects.RuntimePermissions _rp1 = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp2 = null;
public static String _run_log_text = "";
public static String _saved_sota_value = "";
public static String _saved_wwff_value = "";
public static boolean _show_already_logged_today = false;
public static boolean _siota_activation = false;
public static boolean _sota_adif_exists_at_start = false;
public static String _sota_api_error_description = "";
public static String _sota_api_error_type = "";
public static boolean _sota_api_json_found = false;
public static String _sota_api_post_activatorcallsign = "";
public static String _sota_api_post_associationcode = "";
public static String _sota_api_post_comments = "";
public static String _sota_api_post_frequency = "";
public static String _sota_api_post_mode = "";
public static String _sota_api_post_summitcode = "";
public static boolean _sota_csv_exists_at_start = false;
public static String _sotawatch_access_token = "";
public static boolean _sotawatch_display_latest_spots_only = false;
public static boolean _sotawatch_filter_10m = false;
public static boolean _sotawatch_filter_125cm = false;
public static boolean _sotawatch_filter_12m = false;
public static boolean _sotawatch_filter_15m = false;
public static boolean _sotawatch_filter_160m = false;
public static boolean _sotawatch_filter_17m = false;
public static boolean _sotawatch_filter_20m = false;
public static boolean _sotawatch_filter_23cm = false;
public static boolean _sotawatch_filter_2m = false;
public static boolean _sotawatch_filter_30m = false;
public static boolean _sotawatch_filter_33cm = false;
public static boolean _sotawatch_filter_40m = false;
public static boolean _sotawatch_filter_4m = false;
public static boolean _sotawatch_filter_5m = false;
public static boolean _sotawatch_filter_60m = false;
public static boolean _sotawatch_filter_6m = false;
public static boolean _sotawatch_filter_70cm = false;
public static boolean _sotawatch_filter_80m = false;
public static boolean _sotawatch_filter_8m = false;
public static boolean _sotawatch_filter_above23cm = false;
public static boolean _sotawatch_filter_am = false;
public static boolean _sotawatch_filter_below160m = false;
public static boolean _sotawatch_filter_cw = false;
public static boolean _sotawatch_filter_data = false;
public static boolean _sotawatch_filter_dv = false;
public static boolean _sotawatch_filter_fm = false;
public static boolean _sotawatch_filter_other = false;
public static boolean _sotawatch_filter_psk = false;
public static boolean _sotawatch_filter_rtty = false;
public static boolean _sotawatch_filter_ssb = false;
public static boolean _sotawatch_hide_test_spots = false;
public static String _sotawatch_id_token = "";
public static boolean _sotawatch_mfa_enabled = false;
public static String _sotawatch_post_spot_type = "";
public static String _sotawatch_refresh_token = "";
public static long _sotawatch_refresh_token_expiry = 0L;
public static String _sotawatch_sound = "";
public static String _sotawatch_spot_string = "";
public static String _sotawatchinterval = "";
public static String _sotawatchlastbuilddate = "";
public static String _sotawatchpassword = "";
public static String _sotawatchusername = "";
public static String _spotline_internet_transaction_id = "";
public static String _spotline_sound = "";
public static String _stationcall = "";
public static boolean _superuser = false;
public static anywheresoftware.b4a.objects.Timer _timerscrolldisplay = null;
public static int _toast_posy = 0;
public static String _toast_text = "";
public static String _today_special = "";
public static String _top_qso_reference_in_listview1 = "";
public static String _utc_date_sota = "";
public static boolean _vk_shire_activation = false;
public static boolean _warn_of_own_sota_call_sign_change = false;
public static boolean _warn_of_own_sota_freq_change = false;
public static boolean _warn_of_own_sota_mode_change = false;
public static boolean _warn_of_own_sota_ref_change = false;
public static String _warn_of_own_sota_spot_error_my_settings = "";
public static String _warn_of_own_sota_spot_error_sw_spot_settings = "";
/**
 * The page on show, 0 to 6 as listed at _show_page. Being static, it survives the screen, so
 * _activity_resume reopens the last page; it is 0 in a new process.
 */
public static int _what_page = 0;
public static double _write_adif_time = 0;
public static double _write_csv_output_file_time = 0;
public static double _write_siota_adif_time = 0;
public static double _write_sota_activator_time = 0;
public static double _write_sota_chaser_time = 0;
public static double _write_sota_combined_log_activator_time = 0;
public static double _write_sota_combined_log_not_activator_time = 0;
public static double _write_wwff_adif_time = 0;
public static boolean _wwff_activation = false;
public static String _wwff_adif_grid_length = "";
public static String _wwff_adif_use_wwff_ref = "";
public static String _wwff_spotline_api_postcallsign = "";
public static String _wwff_spotline_api_postcomment = "";
public static String _wwff_spotline_api_postmode = "";
public static String _wwff_spotline_api_wwff_ref = "";
public static boolean _wwff_spotline_display_latest_spots_only = false;
public static boolean _wwff_spotline_filter_10m = false;
public static boolean _wwff_spotline_filter_125cm = false;
public static boolean _wwff_spotline_filter_12m = false;
public static boolean _wwff_spotline_filter_15m = false;
public static boolean _wwff_spotline_filter_160m = false;
public static boolean _wwff_spotline_filter_17m = false;
public static boolean _wwff_spotline_filter_20m = false;
public static boolean _wwff_spotline_filter_23cm = false;
public static boolean _wwff_spotline_filter_2m = false;
public static boolean _wwff_spotline_filter_30m = false;
public static boolean _wwff_spotline_filter_33cm = false;
public static boolean _wwff_spotline_filter_40m = false;
public static boolean _wwff_spotline_filter_4m = false;
public static boolean _wwff_spotline_filter_5m = false;
public static boolean _wwff_spotline_filter_60m = false;
public static boolean _wwff_spotline_filter_6m = false;
public static boolean _wwff_spotline_filter_70cm = false;
public static boolean _wwff_spotline_filter_80m = false;
public static boolean _wwff_spotline_filter_8m = false;
public static boolean _wwff_spotline_filter_above23cm = false;
public static boolean _wwff_spotline_filter_am = false;
public static boolean _wwff_spotline_filter_below160m = false;
public static boolean _wwff_spotline_filter_cw = false;
public static boolean _wwff_spotline_filter_fm = false;
public static boolean _wwff_spotline_filter_ft4 = false;
public static boolean _wwff_spotline_filter_ft8 = false;
public static boolean _wwff_spotline_filter_other = false;
public static boolean _wwff_spotline_filter_psk = false;
public static boolean _wwff_spotline_filter_rtty = false;
public static boolean _wwff_spotline_filter_ssb = false;
public static String _wwff_spotline_interval = "";
public static boolean _wwff_spotline_json_found = false;
public static String _wwff_spotline_post_error_text = "";
public static double _wwff_spotline_post_freq_khz = 0;
public static String _wwff_spotline_spot_string = "";
/**
 * UTC date yyyyMMdd and time HH:mm:ss, set by _update_clock. _zdate names the day's folders and
 * file prefix unless post-QSO entry names another folder.
 */
public static String _zdate = "";
public static String _ztime = "";
/**
 * Own references not read by other modules, and the 10 second clock timer.
 */
public static String _myhemaref = "";
public static String _mysiotaref = "";
public static String _myvkshireref = "";
/**
 * Initialized to 10000 ms on the first creation and enabled on each resume. Its tick keeps the
 * clock current and refreshes the visible spot page.
 */
public static anywheresoftware.b4a.objects.Timer _timer10sec = null;
/**
 * Views of the logger page (layout radio_log1) that main's subs use.
 */
public LabelWrapper _lblutctime = null;
public LabelWrapper _lblmyrefs = null;
public LabelWrapper _lblwherearewe = null;
/**
 * One panel per page: the logger, the three spot lists, the two spot post forms and the QSO log.
 * Each holds its layout for the life of the screen; only the page on show is visible.
 */
public PanelWrapper _pnllogger = null;
public PanelWrapper _pnlsotawatchspots = null;
public PanelWrapper _pnlparksnpeaksspots = null;
public PanelWrapper _pnlspotlinespots = null;
public PanelWrapper _pnlsotawatchpost = null;
public PanelWrapper _pnlspotlinepost = null;
public PanelWrapper _pnlqsolog = null;
public ListViewWrapper _listviewsotawatchspots = null;
public LabelWrapper _lblsotawatch = null;
public ListViewWrapper _listviewparksnpeaksspots = null;
public LabelWrapper _lblparksnpeaksspots = null;
public ListViewWrapper _listviewpnp_build_time = null;
public LabelWrapper _lblparksnpeaksspotbuildtime = null;
public ListViewWrapper _listview_show_wwff_spotline_spots = null;
public LabelWrapper _lbl_wwff_spotline_spots = null;
public EditTextWrapper _edtsotawatchpostcallsign = null;
public EditTextWrapper _edtsotawatchpostsotaassoc = null;
public EditTextWrapper _edtsotawatchpostsotaregion = null;
public EditTextWrapper _edtsotawatchpostsotanumber = null;
public EditTextWrapper _edtsotawatchpostfreq = null;
public EditTextWrapper _edtsotawatchpostcomment = null;
public EditTextWrapper _edtsotawatchpostonetimecode = null;
public SpinnerWrapper _spnsotawatchpostmode = null;
public CompoundButtonWrapper.RadioButtonWrapper _rbtsotaspot_type_normal = null;
public CompoundButtonWrapper.RadioButtonWrapper _rbtsotaspot_type_qrt = null;
public CompoundButtonWrapper.RadioButtonWrapper _rbtsotaspot_type_test = null;
public EditTextWrapper _edtwwff_spotline_api_postcallsign = null;
public EditTextWrapper _edtwwff_spotline_api_post_wwff_region = null;
public EditTextWrapper _edtwwff_spotline_api_post_wwff_number = null;
public EditTextWrapper _edtwwff_spotline_api_postfreq = null;
public EditTextWrapper _edtwwff_spotline_api_postcomment = null;
public SpinnerWrapper _spnwwff_spotline_api_postmode = null;
public ListViewWrapper _listview1 = null;
/**
 * Views of the logger page that the write-log label reads into the QSO record, and the label that
 * shows the last logged QSO or the prior-QSO note.
 */
public EditTextWrapper _edthiscallsign = null;
public EditTextWrapper _edtfreq = null;
public EditTextWrapper _edtmode = null;
public EditTextWrapper _edtname = null;
public EditTextWrapper _edt_his_qth = null;
public EditTextWrapper _edtsent = null;
public EditTextWrapper _edtreceived = null;
public EditTextWrapper _edtrfpower = null;
public EditTextWrapper _edtnotes = null;
public EditTextWrapper _edtqslmsg = null;
public EditTextWrapper _edthisgridsquare = null;
public EditTextWrapper _edthissotaprefix = null;
public EditTextWrapper _edthissotaregion = null;
public EditTextWrapper _edthissotanumber = null;
public EditTextWrapper _edthiswwffregion = null;
public EditTextWrapper _edthiswwffnumber = null;
public EditTextWrapper _edt_his_hema_prefix = null;
public EditTextWrapper _edt_his_hema_region = null;
public EditTextWrapper _edt_his_hema_number = null;
public EditTextWrapper _edt_his_siota_prefix = null;
public EditTextWrapper _edt_his_siota_suffix = null;
public EditTextWrapper _edt_his_pota_prefix = null;
public EditTextWrapper _edt_his_pota_suffix = null;
public EditTextWrapper _edt_his_llota_prefix = null;
public EditTextWrapper _edt_his_llota_suffix = null;
public EditTextWrapper _edthis_vkshireref = null;
public EditTextWrapper _edt_his_lat = null;
public EditTextWrapper _edt_his_lon = null;
public EditTextWrapper _autocompleteedittext1_rig = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb_his_lat_s = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb_his_lon_w = null;
public LabelWrapper _lblqsosummary = null;
public b4a.example.dateutils _dateutils = null;
public com.galmetra.VKportalog.places _places = null;
public com.galmetra.VKportalog.explain_data_file_information _explain_data_file_information = null;
public com.galmetra.VKportalog.version_updates _version_updates = null;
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
public com.galmetra.VKportalog.wwff_spotline_api_send_spots _wwff_spotline_api_send_spots = null;
public com.galmetra.VKportalog.wwff_spotline_info _wwff_spotline_info = null;
public com.galmetra.VKportalog.httputils2service _httputils2service = null;

/**
 * Runs main's and then every other module's _process_globals, once per process. Every activity and
 * service calls this by reflection before its own globals, so the shared state exists first.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
b4a.example.dateutils._process_globals();
delete_the_qso._process_globals();
explain_about_maidenhead._process_globals();
explain_about_pnp_sms._process_globals();
explain_about_sota_sms_andy_mm0fmf_format._process_globals();
explain_about_sota_sms_spotsms_format._process_globals();
explain_adif_3_0_4._process_globals();
explain_data_file_information._process_globals();
explain_on_this_day_info._process_globals();
explain_sotav1._process_globals();
explain_sotav2._process_globals();
explain_where_files_are_stored_on_device._process_globals();
explain_wwff_file_name._process_globals();
get_clean_call._process_globals();
location_info._process_globals();
make_gps_record_log._process_globals();
make_html_file._process_globals();
make_internet_report_file._process_globals();
make_log_of_file_size._process_globals();
make_log_of_internet_replies._process_globals();
make_log_of_internet_requests._process_globals();
make_screen_post_report_file._process_globals();
make_sota_adif_903_1100_upgrade._process_globals();
make_wwff_adi_file._process_globals();
places._process_globals();
pnp_api_get_spots._process_globals();
post_qso_time_set._process_globals();
post_qso_welcome._process_globals();
post_qso_write_data_file._process_globals();
prior_qso_info_display._process_globals();
prior_qso_info_file_information._process_globals();
process_rebuild_file._process_globals();
qso_editor._process_globals();
read_park_data_files._process_globals();
rss_manager._process_globals();
rss_parksnpeaks_manager._process_globals();
select_sounds._process_globals();
set_default_settings._process_globals();
settings_options._process_globals();
sota_api_get_spots._process_globals();
sota_api_send_spots._process_globals();
sota_json_manager._process_globals();
spotline_error_messages._process_globals();
version_updates._process_globals();
wwff_file_download._process_globals();
wwff_spotline_api_get_spots._process_globals();
wwff_spotline_api_send_spots._process_globals();
wwff_spotline_info._process_globals();
wwff_spotline_json_manager._process_globals();
httputils2service._process_globals();
		} catch (Exception e) {
			// A checked exception from any module's setup is rethrown unchecked, so the screen's
			// creation stops instead of carrying on with partly set globals.
			throw new RuntimeException(e);
		}
    }
}
/**
 * Start values for main's process globals, then new instances of the shared objects.
 * initializeProcessGlobals calls it before any other module's setup. View wrappers are left alone
 * here, because they belong to a screen and are set by _globals.
 */
public static String  _process_globals() throws Exception{
// Every process global starts from its declared value, so a new process starts clean.
_able_to_contact_ota_nz_server = false;
_activation_type = "";
_adif_my_sig_option = "";
_adif_options_his_hema_ref_to_qth = false;
_adif_options_his_siota_ref_to_qth = false;
_adif_options_his_sota_ref_to_qth = false;
_adif_options_his_vkshire_ref_to_qth = false;
_adif_options_his_wwff_ref_to_qth = false;
_adif_options_my_hema_ref_to_notes = false;
_adif_options_my_lat_lon_to_comments = false;
_adif_options_my_qth_to_comments = false;
_adif_options_my_siota_ref_to_notes = false;
_adif_options_my_sota_ref_to_notes = false;
_adif_options_my_vkshire_ref_to_notes = false;
_adif_options_my_wwff_ref_to_notes = false;
_adif_sig_option = "";
_adif_wwff_adif_options_add_my_grid_ref = false;
_adif_wwff_adif_options_add_my_sota_ref = false;
_adif_wwff_adif_options_add_rst = false;
_already_logged_today = false;
_bearing_to_point = 0;
_callsign_clean = "";
_callsign_full = "";
_callsign_name_check_result = "";
_cardinal = "";
_colours_options = "";
_compass_point = 0;
_data_file_line_length = 0;
_deconstruct_qso_time = 0;
_delta2 = 0;
_distance_to_point = 0;
_distanceunit = "";
_download_sub = "";
_downloaded_file_name = "";
_downloaded_file_size = "";
_freq_in_khz = false;
_get_locationinfo = false;
_gps_record_content = "";
_gps_record_sub = "";
_gps_record_time = "";
_hide_toasts = false;
_his_call_numbers_ok = false;
_include_non_sota_gridinsotacsvfile = false;
_include_non_sota_gridinsotacsvfile_144_420 = false;
_include_non_sota_latloninsotacsvfile = false;
_include_non_sota_latloninsotacsvfile_144_420 = false;
_includenameinsota_adif_file = false;
_includenameinsotacsvfile = false;
_includenotesinsota_adif_file = false;
_includenotesinsotacsvfile = false;
_includerstinsota_adif_file = false;
_includerstinsotacsvfile = false;
_includes2sinsota_adif_file = false;
_includes2sinsotacsvfile = false;
_internet_report_string = "";
_kvs_last_pnp_check_result = "";
_lat = 0;
_latest_ontheair_nz_spot_time = "";
_locator_set_by_location_screen = false;
_log_file_date = "";
_log_file_prefix = "";
_logger_version = "";
_lon = 0;
_maidenhead_length = "";
_move_toasts = false;
_my_activation_frequency = "";
_my_activation_mode = "";
_my_call = "";
_my_call_filename = "";
_my_lat = 0;
_my_locator = "";
_my_locator_78 = "";
_my_lon = 0;
_mysotaref = "";
_mywwffref = "";
_new_parksnpeaks_spot = false;
_new_sotawatch_spot = false;
_new_wwff_spotline_spot = false;
_number_of_spots_to_display = 0;
_oktowrite = false;
_ontheair_nz_spot_data_display = "";
_ontheair_nz_spot_description_display = "";
_ontheair_nz_spot_time_since = 0;
_os_version_below_v8 = false;
_os_version_v8 = false;
_parksnpeaks_base_url = "";
_parksnpeaks_filter_10m = false;
_parksnpeaks_filter_125cm = false;
_parksnpeaks_filter_12m = false;
_parksnpeaks_filter_15m = false;
_parksnpeaks_filter_160m = false;
_parksnpeaks_filter_17m = false;
_parksnpeaks_filter_20m = false;
_parksnpeaks_filter_23cm = false;
_parksnpeaks_filter_2m = false;
_parksnpeaks_filter_30m = false;
_parksnpeaks_filter_33cm = false;
_parksnpeaks_filter_40m = false;
_parksnpeaks_filter_4m = false;
_parksnpeaks_filter_5m = false;
_parksnpeaks_filter_60m = false;
_parksnpeaks_filter_6m = false;
_parksnpeaks_filter_70cm = false;
_parksnpeaks_filter_80m = false;
_parksnpeaks_filter_8m = false;
_parksnpeaks_filter_above23cm = false;
_parksnpeaks_filter_am = false;
_parksnpeaks_filter_below160m = false;
_parksnpeaks_filter_cw = false;
_parksnpeaks_filter_data = false;
_parksnpeaks_filter_fm = false;
_parksnpeaks_filter_hema = false;
_parksnpeaks_filter_illw = false;
_parksnpeaks_filter_krmnpa = false;
_parksnpeaks_filter_llota = false;
_parksnpeaks_filter_other = false;
_parksnpeaks_filter_psk = false;
_parksnpeaks_filter_rtty = false;
_parksnpeaks_filter_sanpcpa = false;
_parksnpeaks_filter_siota = false;
_parksnpeaks_filter_sota = false;
_parksnpeaks_filter_ssb = false;
_parksnpeaks_filter_unknown = false;
_parksnpeaks_filter_wwff = false;
_parksnpeaks_filter_wwff_vk_zl = false;
_parksnpeaks_filter_zlota = false;
_parksnpeaks_sound = "";
_parksnpeaks_spot_string = "";
_parksnpeaksinterval = "";
_pnp_display_latest_spots_only = false;
_pnp_json_found = false;
_pnp_spot_age = 0;
_pnplastbuilddate = "";
_post_qso_entry_enabled = false;
_post_qso_output_folder_name = "";
_prior_qso_date_time = "";
_prior_qso_refs = "";
_prior_qso_shire_ref = "";
_prior_qso_sota_assoc = "";
_prior_qso_sota_number = "";
_prior_qso_sota_region = "";
_prior_qso_wwff_number = "";
_prior_qso_wwff_region = "";
_punctuate_adif_comment = false;
_qso_reference = "";
_qso_to_write_string = "";
_reply_content = "";
_reply_sub = "";
_reply_time = "";
_request_content = "";
_request_sub = "";
_request_time = "";
_run_log_text = "";
_saved_sota_value = "";
_saved_wwff_value = "";
_show_already_logged_today = false;
_siota_activation = false;
_sota_adif_exists_at_start = false;
_sota_api_error_description = "";
_sota_api_error_type = "";
_sota_api_json_found = false;
_sota_api_post_activatorcallsign = "";
_sota_api_post_associationcode = "";
_sota_api_post_comments = "";
_sota_api_post_frequency = "";
_sota_api_post_mode = "";
_sota_api_post_summitcode = "";
_sota_csv_exists_at_start = false;
_sotawatch_access_token = "";
_sotawatch_display_latest_spots_only = false;
_sotawatch_filter_10m = false;
_sotawatch_filter_125cm = false;
_sotawatch_filter_12m = false;
_sotawatch_filter_15m = false;
_sotawatch_filter_160m = false;
_sotawatch_filter_17m = false;
_sotawatch_filter_20m = false;
_sotawatch_filter_23cm = false;
_sotawatch_filter_2m = false;
_sotawatch_filter_30m = false;
_sotawatch_filter_33cm = false;
_sotawatch_filter_40m = false;
_sotawatch_filter_4m = false;
_sotawatch_filter_5m = false;
_sotawatch_filter_60m = false;
_sotawatch_filter_6m = false;
_sotawatch_filter_70cm = false;
_sotawatch_filter_80m = false;
_sotawatch_filter_8m = false;
_sotawatch_filter_above23cm = false;
_sotawatch_filter_am = false;
_sotawatch_filter_below160m = false;
_sotawatch_filter_cw = false;
_sotawatch_filter_data = false;
_sotawatch_filter_dv = false;
_sotawatch_filter_fm = false;
_sotawatch_filter_other = false;
_sotawatch_filter_psk = false;
_sotawatch_filter_rtty = false;
_sotawatch_filter_ssb = false;
_sotawatch_hide_test_spots = false;
_sotawatch_id_token = "";
_sotawatch_mfa_enabled = false;
_sotawatch_post_spot_type = "";
_sotawatch_refresh_token = "";
_sotawatch_refresh_token_expiry = 0L;
_sotawatch_sound = "";
_sotawatch_spot_string = "";
_sotawatchinterval = "";
_sotawatchlastbuilddate = "";
_sotawatchpassword = "";
_sotawatchusername = "";
_spotline_internet_transaction_id = "";
_spotline_sound = "";
_stationcall = "";
_superuser = false;
_toast_posy = 0;
_toast_text = "";
_today_special = "";
_top_qso_reference_in_listview1 = "";
_utc_date_sota = "";
_vk_shire_activation = false;
_warn_of_own_sota_call_sign_change = false;
_warn_of_own_sota_freq_change = false;
_warn_of_own_sota_mode_change = false;
_warn_of_own_sota_ref_change = false;
_warn_of_own_sota_spot_error_my_settings = "";
_warn_of_own_sota_spot_error_sw_spot_settings = "";
_what_page = 0;
_write_adif_time = 0;
_write_csv_output_file_time = 0;
_write_siota_adif_time = 0;
_write_sota_activator_time = 0;
_write_sota_chaser_time = 0;
_write_sota_combined_log_activator_time = 0;
_write_sota_combined_log_not_activator_time = 0;
_write_wwff_adif_time = 0;
_wwff_activation = false;
_wwff_adif_grid_length = "";
_wwff_adif_use_wwff_ref = "";
_wwff_spotline_api_postcallsign = "";
_wwff_spotline_api_postcomment = "";
_wwff_spotline_api_postmode = "";
_wwff_spotline_api_wwff_ref = "";
_wwff_spotline_display_latest_spots_only = false;
_wwff_spotline_filter_10m = false;
_wwff_spotline_filter_125cm = false;
_wwff_spotline_filter_12m = false;
_wwff_spotline_filter_15m = false;
_wwff_spotline_filter_160m = false;
_wwff_spotline_filter_17m = false;
_wwff_spotline_filter_20m = false;
_wwff_spotline_filter_23cm = false;
_wwff_spotline_filter_2m = false;
_wwff_spotline_filter_30m = false;
_wwff_spotline_filter_33cm = false;
_wwff_spotline_filter_40m = false;
_wwff_spotline_filter_4m = false;
_wwff_spotline_filter_5m = false;
_wwff_spotline_filter_60m = false;
_wwff_spotline_filter_6m = false;
_wwff_spotline_filter_70cm = false;
_wwff_spotline_filter_80m = false;
_wwff_spotline_filter_8m = false;
_wwff_spotline_filter_above23cm = false;
_wwff_spotline_filter_am = false;
_wwff_spotline_filter_below160m = false;
_wwff_spotline_filter_cw = false;
_wwff_spotline_filter_fm = false;
_wwff_spotline_filter_ft4 = false;
_wwff_spotline_filter_ft8 = false;
_wwff_spotline_filter_other = false;
_wwff_spotline_filter_psk = false;
_wwff_spotline_filter_rtty = false;
_wwff_spotline_filter_ssb = false;
_wwff_spotline_interval = "";
_wwff_spotline_json_found = false;
_wwff_spotline_post_error_text = "";
_wwff_spotline_post_freq_khz = 0;
_wwff_spotline_spot_string = "";
_zdate = "";
_ztime = "";
_myhemaref = "";
_mysiotaref = "";
_myvkshireref = "";
// Objects every module reaches through main. The key-value store is opened in _activity_create.
_kvs = new com.galmetra.VKportalog.keyvaluestore();
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_fone = new anywheresoftware.b4a.phone.Phone();
_access = new anywheresoftware.b4a.objects.Accessibility();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_rp1 = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp2 = new anywheresoftware.b4a.objects.RuntimePermissions();
_location2 = new anywheresoftware.b4a.gps.LocationWrapper();
_exception_log_file = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Both timers are created here but are given their tick intervals and event names only by the
// first _activity_create.
_timerscrolldisplay = new anywheresoftware.b4a.objects.Timer();
_timer10sec = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Runs on each screen creation, giving fresh wrappers for the page panels and for the views that
 * main's subs use.
 */
public static String  _globals() throws Exception{
// mostCurrent is the screen being created, so each creation gets its own wrappers. They stay empty
// until _load_pages loads the layouts whose views fill them.
mostCurrent._pnllogger = new PanelWrapper();
mostCurrent._pnlsotawatchspots = new PanelWrapper();
mostCurrent._pnlparksnpeaksspots = new PanelWrapper();
mostCurrent._pnlspotlinespots = new PanelWrapper();
mostCurrent._pnlsotawatchpost = new PanelWrapper();
mostCurrent._pnlspotlinepost = new PanelWrapper();
mostCurrent._pnlqsolog = new PanelWrapper();
mostCurrent._lblutctime = new LabelWrapper();
mostCurrent._lblmyrefs = new LabelWrapper();
mostCurrent._lblwherearewe = new LabelWrapper();
mostCurrent._listviewsotawatchspots = new ListViewWrapper();
mostCurrent._lblsotawatch = new LabelWrapper();
mostCurrent._listviewparksnpeaksspots = new ListViewWrapper();
mostCurrent._lblparksnpeaksspots = new LabelWrapper();
mostCurrent._listviewpnp_build_time = new ListViewWrapper();
mostCurrent._lblparksnpeaksspotbuildtime = new LabelWrapper();
mostCurrent._listview_show_wwff_spotline_spots = new ListViewWrapper();
mostCurrent._lbl_wwff_spotline_spots = new LabelWrapper();
mostCurrent._edtsotawatchpostcallsign = new EditTextWrapper();
mostCurrent._edtsotawatchpostsotaassoc = new EditTextWrapper();
mostCurrent._edtsotawatchpostsotaregion = new EditTextWrapper();
mostCurrent._edtsotawatchpostsotanumber = new EditTextWrapper();
mostCurrent._edtsotawatchpostfreq = new EditTextWrapper();
mostCurrent._edtsotawatchpostcomment = new EditTextWrapper();
mostCurrent._edtsotawatchpostonetimecode = new EditTextWrapper();
mostCurrent._spnsotawatchpostmode = new SpinnerWrapper();
mostCurrent._rbtsotaspot_type_normal = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtsotaspot_type_qrt = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtsotaspot_type_test = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._edtwwff_spotline_api_postcallsign = new EditTextWrapper();
mostCurrent._edtwwff_spotline_api_post_wwff_region = new EditTextWrapper();
mostCurrent._edtwwff_spotline_api_post_wwff_number = new EditTextWrapper();
mostCurrent._edtwwff_spotline_api_postfreq = new EditTextWrapper();
mostCurrent._edtwwff_spotline_api_postcomment = new EditTextWrapper();
mostCurrent._spnwwff_spotline_api_postmode = new SpinnerWrapper();
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent._edthiscallsign = new EditTextWrapper();
mostCurrent._edtfreq = new EditTextWrapper();
mostCurrent._edtmode = new EditTextWrapper();
mostCurrent._edtname = new EditTextWrapper();
mostCurrent._edt_his_qth = new EditTextWrapper();
mostCurrent._edtsent = new EditTextWrapper();
mostCurrent._edtreceived = new EditTextWrapper();
mostCurrent._edtrfpower = new EditTextWrapper();
mostCurrent._edtnotes = new EditTextWrapper();
mostCurrent._edtqslmsg = new EditTextWrapper();
mostCurrent._edthisgridsquare = new EditTextWrapper();
mostCurrent._edthissotaprefix = new EditTextWrapper();
mostCurrent._edthissotaregion = new EditTextWrapper();
mostCurrent._edthissotanumber = new EditTextWrapper();
mostCurrent._edthiswwffregion = new EditTextWrapper();
mostCurrent._edthiswwffnumber = new EditTextWrapper();
mostCurrent._edt_his_hema_prefix = new EditTextWrapper();
mostCurrent._edt_his_hema_region = new EditTextWrapper();
mostCurrent._edt_his_hema_number = new EditTextWrapper();
mostCurrent._edt_his_siota_prefix = new EditTextWrapper();
mostCurrent._edt_his_siota_suffix = new EditTextWrapper();
mostCurrent._edt_his_pota_prefix = new EditTextWrapper();
mostCurrent._edt_his_pota_suffix = new EditTextWrapper();
mostCurrent._edt_his_llota_prefix = new EditTextWrapper();
mostCurrent._edt_his_llota_suffix = new EditTextWrapper();
mostCurrent._edthis_vkshireref = new EditTextWrapper();
mostCurrent._edt_his_lat = new EditTextWrapper();
mostCurrent._edt_his_lon = new EditTextWrapper();
mostCurrent._autocompleteedittext1_rig = new EditTextWrapper();
mostCurrent._rb_his_lat_s = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rb_his_lon_w = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lblqsosummary = new LabelWrapper();
return "";
}
/**
 * The first creation in the process opens the key-value store in the internal folder, seeds the
 * three internet transaction counters (readers parse them as numbers), sets the process values and
 * starts the 10 second clock. Every creation loads the logger page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// True only for the first creation in the process. Later creations, such as after a rotation, skip
// to loading the pages.
if (_firsttime) { 
// The store is kept in the app's internal folder under the name datastore, so its values outlast
// the process.
_kvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
// Each counter is set to 0 only when nothing is stored yet, so counts carry on from run to run.
if ((_kvs._getsimple("kvs_PnP_Internet_transaction_ID")).equals("")) { 
_kvs._putsimple("kvs_PnP_Internet_transaction_ID",(Object)(0));};
if ((_kvs._getsimple("kvs_SOTA_Internet_transaction_ID")).equals("")) { 
_kvs._putsimple("kvs_SOTA_Internet_transaction_ID",(Object)(0));};
if ((_kvs._getsimple("kvs_Spotline_Internet_transaction_ID")).equals("")) { 
_kvs._putsimple("kvs_Spotline_Internet_transaction_ID",(Object)(0));};
// Called before the sounds and timers. It also runs _update_clock, so _zdate is set before
// _activity_resume builds the day's folder and file names from it.
_set_process_values();
// Sound choices persist in the store; select_sounds changes main's copies.
_sotawatch_sound = _kvs_or_default("sotawatch_sound","Default");
_parksnpeaks_sound = _kvs_or_default("parksnpeaks_sound","Default");
_spotline_sound = _kvs_or_default("spotline_sound","Default");
// Ticks every 10000 ms, raising timer10sec_tick. It starts only when _activity_resume enables it.
_timer10sec.Initialize(processBA,"timer10sec",(long) (10000));
_timerscrolldisplay.Initialize(processBA,"timerscrolldisplay",(long) (1000));
};
// Runs on every creation, because each new screen starts with new, empty panel wrappers from
// _globals.
_load_pages();
// Row text factor for lists: the same pixel ratio the designer scripts use.
_delta2 = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))/(double)(320*anywheresoftware.b4a.keywords.Common.Density+480*anywheresoftware.b4a.keywords.Common.Density)-1;
// Example: 720 by 1280 pixels at density 2 gives (720 + 1280) / (640 + 960) - 1 = 0.25. A screen
// smaller than 320 by 480 scaled units would give a negative value, which is cut to 0.
if (_delta2<0) { 
_delta2 = 0;};
return "";
}
/**
 * Values that do not change while the process runs: the logger version, the record length, the
 * Android version flags, the ParksnPeaks API and today's date. Storage is ready after this,
 * so writing is allowed.
 */
public static String  _set_process_values() throws Exception{
// The version name of this app's own package, as the package manager reports it.
_logger_version = _pm.GetVersionName("com.galmetra.VKportalog");
_data_file_line_length = (int) (1100);
// SDK 26 and 27 are Android 8.0 and 8.1. The two flags split devices into older than 8, exactly
// 8.x, and newer, where both flags are false.
_os_version_below_v8 = Build.VERSION.SDK_INT<26;
_os_version_v8 = Build.VERSION.SDK_INT==26 || Build.VERSION.SDK_INT==27;
_parksnpeaks_base_url = "https://www.parksnpeaks.org/api";
_pnp_spot_age = (int) (30);
_update_clock();
// The date format is global to DateTime, so it is set again here. _today_special is the local
// date, not UTC, so near midnight it can differ from _zdate.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_today_special = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_oktowrite = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The stored text of key, or dflt when nothing is stored yet.
 */
public static String  _kvs_or_default(String _key,String _dflt) throws Exception{
// Nothing stored and a stored empty text both give dflt. Any other value is read a second time and
// returned.
if ((_kvs._getsimple(_key)).equals("")) { 
return _dflt;};
return _kvs._getsimple(_key);
}
/**
 * Runs after every creation and on every return to the screen, so changes saved by the settings,
 * sounds or post-QSO screens take effect here. The steps are: defaults if the store is empty,
 * settings mirrors, sound choices, post-QSO state, day folders, timers, spot services and the last
 * page.
 */
public static String  _activity_resume() throws Exception{
// Nothing stored yet: the defaults of set_default_settings come first.
if (_manager.GetAll().getSize()==0) { 
// A size of 0 means no preference was ever saved. set_default_settings writes the defaults before
// _load_settings reads them.
mostCurrent._set_default_settings._setdefaults(mostCurrent.activityBA);};
_load_settings();
// main's copies of the sound choices are written back on every resume, so a choice made on the
// sounds screen persists.
_kvs._putsimple("sotawatch_sound",(Object)(_sotawatch_sound));
_kvs._putsimple("parksnpeaks_sound",(Object)(_parksnpeaks_sound));
_kvs._putsimple("spotline_sound",(Object)(_spotline_sound));
// Only the exact stored text Yes turns post-QSO entry on. Any other value leaves it off.
_post_qso_entry_enabled = (_kvs._getsimple("post_QSO_entry_enabled")).equals("Yes");
_post_qso_output_folder_name = _kvs._getsimple("post_QSO_folder_name");
// The day's logs are today's, or while post-QSO entry is on, those of the folder that the post-QSO
// screen names: data file, QSO log page, published logs and location rows.
if (_post_qso_entry_enabled && (_post_qso_output_folder_name).equals("")==false) { 
_log_file_date = _post_qso_output_folder_name;
 }else {
_log_file_date = _zdate;
 };
// Example: own call N0CALL/P gives _my_call_filename N0CALL-P, so the prefix is N0CALL-P_ followed
// by the date folder name.
_log_file_prefix = _my_call_filename+"_"+_log_file_date;
// The date folder is made in three places: under the external root, under its backup folder, and
// in the internal folder.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"VKportalog/"+_log_file_date);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"VKportalog/backup/"+_log_file_date);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"VKportalog/"+_log_file_date);
_saved_sota_value = _kvs._getsimple("saved_SOTA_value");
_saved_wwff_value = _kvs._getsimple("saved_WWFF_value");
_timer10sec.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerscrolldisplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_start_spot_services();
// Because _what_page is static, the page that was on show when the screen was left comes back.
_show_page(_what_page);
return "";
}
/**
 * Only the scroll timer stops. _timer10sec stays enabled while the screen is away.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_timerscrolldisplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Fills the logger page's clock and own-references labels.
 */
public static String  _show_logger_page() throws Exception{
mostCurrent._lblutctime.setText(BA.ObjectToCharSequence(_ztime+"z"));
// Example: N0CALL - SOTA activation.
mostCurrent._lblwherearewe.setText(BA.ObjectToCharSequence(_my_call+" - "+_activation_type));
mostCurrent._lblmyrefs.setText(BA.ObjectToCharSequence(_my_refs_text()));
return "";
}
/**
 * The station's own references for the current activation, for example "SOTA: VK1/AC-008".
 */
public static String  _my_refs_text() throws Exception{
String _refs = "";
// SOTA and HEMA exclude each other through _activation_type. WWFF, SiOTA and shire references are
// added after whatever is already there.
if ((_activation_type).equals("SOTA activation")) { 
_refs = "SOTA: "+_mysotaref;};
if ((_activation_type).equals("HEMA activation")) { 
_refs = "HEMA: "+_myhemaref;};
if (_wwff_activation) { 
// The trim matters when nothing came before. WWFF alone with neither SOTA nor HEMA gives " WWFF:
// VKFF-0123", which is trimmed to "WWFF: VKFF-0123".
_refs = (_refs+" WWFF: "+_mywwffref).trim();};
if (_siota_activation) { 
_refs = (_refs+" SiOTA: "+_mysiotaref).trim();};
if (_vk_shire_activation) { 
_refs = (_refs+" Shire: "+_myvkshireref).trim();};
return _refs;
}
/**
 * UTC date "yyyyMMdd" and time "HH:mm:ss", from now less the time zone offset.
 */
public static String  _update_clock() throws Exception{
long _utc = 0L;
// The offset is in hours. At UTC+10 and 09:00 local, the result is 23:00 of the day before, and
// formatting that shifted tick in the local zone prints UTC. An offset such as 9.5 also works,
// because it is multiplied as a double.
_utc = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset()*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_zdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_utc);
// The time format is global too. HH:mm:ss gives the colons that _logger_page_to_recalled strips to
// form HHmmss.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_ztime = anywheresoftware.b4a.keywords.Common.DateTime.Time(_utc);
return "";
}
/**
 * Every 10 seconds, and after every spot poll (services call it by name): keeps the UTC clock
 * current and refreshes the page on show.
 */
public static String  _timer10sec_tick() throws Exception{
// The clock updates on every tick even when no page shows it, so _zdate and _ztime are current for
// logging.
_update_clock();
// Page 0 needs only its time label, and pages 1 and 3 are rebuilt from the spot strings left in
// main. Page 2 is not rebuilt here.
if (_what_page==0) { 
mostCurrent._lblutctime.setText(BA.ObjectToCharSequence(_ztime+"z"));};
if (_what_page==1) { 
_fill_spot_list(mostCurrent._listviewsotawatchspots,_sotawatch_spot_string,"No SOTAwatch spots to display");};
if (_what_page==3) { 
_fill_spot_list(mostCurrent._listview_show_wwff_spotline_spots,_wwff_spotline_spot_string,"No WWFF Spotline spots to display");};
// sota_api_send_spots only records why SOTAwatch refused a sign-in or a post; it is shown once here.
if ((_sota_api_error_type).equals("")==false) { 
// MsgboxAsync does not wait. Clearing the type right after limits the dialog to one per error,
// while the description stays until it is overwritten.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_sota_api_error_description),BA.ObjectToCharSequence("SOTAwatch error: "+_sota_api_error_type),mostCurrent.activityBA);
_sota_api_error_type = "";};
return "";
}
public static String  _timerscrolldisplay_tick() throws Exception{
return "";
}
/**
 * Shows _toast_text, which the caller sets first, unless non-error messages are hidden.
 */
public static String  _show_toast_message() throws Exception{
// The False flag gives a short toast. The always variant below uses a long one.
if (_hide_toasts==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_toast_text),anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Shows _toast_text whatever the hide setting: used for errors.
 */
public static String  _show_toast_message_always() throws Exception{
// Long toast, shown even when _hide_toasts is set.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_toast_text),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The stored boolean of key, or dflt while nothing is stored under it (the settings screen's
 * default).
 */
public static boolean  _pref_boolean(String _key,boolean _dflt) throws Exception{
// The key is checked in the full map from GetAll, so a key saved as false returns false, not dflt.
if (_manager.GetAll().ContainsKey((Object)(_key))) { 
return _manager.GetBoolean(_key);};
return _dflt;
}
/**
 * Same rule as _pref_boolean, for text: an unset key gives dflt, and a key saved as empty text
 * returns that empty text.
 */
public static String  _pref_string(String _key,String _dflt) throws Exception{
if (_manager.GetAll().ContainsKey((Object)(_key))) { 
return _manager.GetString(_key);};
return _dflt;
}
/**
 * Copies the stored preferences into main's settings mirrors and spot filters, with the
 * translations the readers need. Defaults are those of the settings screen.
 */
public static String  _load_settings() throws Exception{
// N0CALL is used while no call sign was ever saved. Upper-casing and trimming make " n0call " and
// "N0CALL" log the same.
_my_call = _pref_string("edit1","N0CALL").toUpperCase().trim();
// A call sign such as "VK1AB/P" names files as "VK1AB-P".
_my_call_filename = _my_call.replace("/","-");
// An empty on-air call is allowed. The record and the post forms then fall back to _my_call.
_stationcall = _pref_string("StationCall","").toUpperCase().trim();
_activation_type = _pref_string("Activation_type","SOTA activation");
_wwff_activation = _pref_boolean("WWFF_activation",anywheresoftware.b4a.keywords.Common.False);
_siota_activation = _pref_boolean("SIOTA_activation",anywheresoftware.b4a.keywords.Common.False);
_vk_shire_activation = _pref_boolean("VK_shire_activation",anywheresoftware.b4a.keywords.Common.False);
_mysotaref = _pref_string("mySOTAref","").toUpperCase().trim();
_mywwffref = _pref_string("myWWFFref","").toUpperCase().trim();
_myhemaref = _pref_string("myHEMAref","").toUpperCase().trim();
_mysiotaref = _pref_string("mySIOTAref","").toUpperCase().trim();
_myvkshireref = _pref_string("my_VKshireRef","").toUpperCase().trim();
// Only the exact text Miles selects miles. Anything else, unset included, gives km.
if ((_pref_string("UDDkmORmiles","Kilometres")).equals("Miles")) { 
_distanceunit = "mi.";}
else {
_distanceunit = "km";};
// Example: the default "WWFF, SiOTA" becomes "WS".
_adif_sig_option = _sig_option_code(_pref_string("ADIF_SIG_option","WWFF, SiOTA"));
_adif_my_sig_option = _sig_option_code(_pref_string("ADIF_MY_SIG_option","WWFF, SiOTA"));
_adif_options_his_sota_ref_to_qth = _pref_boolean("ADIF_options_his_sota_ref_to_QTH",anywheresoftware.b4a.keywords.Common.True);
_adif_options_his_wwff_ref_to_qth = _pref_boolean("ADIF_options_his_wwff_ref_to_QTH",anywheresoftware.b4a.keywords.Common.True);
_adif_options_his_hema_ref_to_qth = _pref_boolean("ADIF_options_his_HEMA_ref_to_QTH",anywheresoftware.b4a.keywords.Common.True);
_adif_options_his_siota_ref_to_qth = _pref_boolean("ADIF_options_his_SIOTA_ref_to_QTH",anywheresoftware.b4a.keywords.Common.True);
_adif_options_his_vkshire_ref_to_qth = _pref_boolean("ADIF_options_his_VKshire_ref_to_QTH",anywheresoftware.b4a.keywords.Common.True);
_adif_options_my_qth_to_comments = _pref_boolean("ADIF_options_my_QTH_to_comments",anywheresoftware.b4a.keywords.Common.True);
_adif_options_my_lat_lon_to_comments = _pref_boolean("ADIF_options_my_LAT_LON_to_comments",anywheresoftware.b4a.keywords.Common.True);
_punctuate_adif_comment = _pref_boolean("punctuate_adif_comment",anywheresoftware.b4a.keywords.Common.False);
_adif_options_my_sota_ref_to_notes = _pref_boolean("ADIF_options_my_SOTA_ref_to_notes",anywheresoftware.b4a.keywords.Common.False);
_adif_options_my_wwff_ref_to_notes = _pref_boolean("ADIF_options_my_WWFF_ref_to_notes",anywheresoftware.b4a.keywords.Common.False);
_adif_options_my_hema_ref_to_notes = _pref_boolean("ADIF_options_my_HEMA_ref_to_notes",anywheresoftware.b4a.keywords.Common.False);
_adif_options_my_siota_ref_to_notes = _pref_boolean("ADIF_options_my_SIOTA_ref_to_notes",anywheresoftware.b4a.keywords.Common.False);
_adif_options_my_vkshire_ref_to_notes = _pref_boolean("ADIF_options_my_VKshire_ref_to_notes",anywheresoftware.b4a.keywords.Common.False);
_adif_wwff_adif_options_add_my_sota_ref = _pref_boolean("ADIF_WWFF_ADIF_options_Add_my_SOTA_ref",anywheresoftware.b4a.keywords.Common.False);
_adif_wwff_adif_options_add_rst = _pref_boolean("ADIF_WWFF_ADIF_options_Add_RST",anywheresoftware.b4a.keywords.Common.False);
_adif_wwff_adif_options_add_my_grid_ref = _pref_boolean("ADIF_WWFF_ADIF_options_Add_my_GRID_ref",anywheresoftware.b4a.keywords.Common.False);
_wwff_adif_use_wwff_ref = _pref_string("WWFF_ADIF_use_WWFF_REF","MY_WWFF_REF and WWFF_REF");
_wwff_adif_grid_length = _pref_string("WWFF_ADIF_grid_length","6 character");
_includenameinsotacsvfile = _pref_boolean("IncludeNameInSOTAcsvFile",anywheresoftware.b4a.keywords.Common.False);
_includerstinsotacsvfile = _pref_boolean("IncludeRSTinSOTAcsvFile",anywheresoftware.b4a.keywords.Common.False);
_includes2sinsotacsvfile = _pref_boolean("IncludeS2SinSOTAcsvFile",anywheresoftware.b4a.keywords.Common.False);
_includenotesinsotacsvfile = _pref_boolean("IncludeNotesinSOTAcsvFile",anywheresoftware.b4a.keywords.Common.False);
_include_non_sota_latloninsotacsvfile = _pref_boolean("Include_non_SOTA_LatLoninSOTAcsvFile",anywheresoftware.b4a.keywords.Common.False);
_include_non_sota_gridinsotacsvfile = _pref_boolean("Include_non_SOTA_GridinSOTAcsvFile",anywheresoftware.b4a.keywords.Common.False);
_include_non_sota_latloninsotacsvfile_144_420 = _pref_boolean("Include_non_SOTA_LatLoninSOTAcsvFile_144_420",anywheresoftware.b4a.keywords.Common.False);
_include_non_sota_gridinsotacsvfile_144_420 = _pref_boolean("Include_non_SOTA_GridinSOTAcsvFile_144_420",anywheresoftware.b4a.keywords.Common.False);
_includenameinsota_adif_file = _pref_boolean("IncludeNameInSOTA_ADIF_File",anywheresoftware.b4a.keywords.Common.False);
_includerstinsota_adif_file = _pref_boolean("IncludeRSTinSOTA_ADIF_File",anywheresoftware.b4a.keywords.Common.False);
_includes2sinsota_adif_file = _pref_boolean("IncludeS2SinSOTA_ADIF_File",anywheresoftware.b4a.keywords.Common.False);
_includenotesinsota_adif_file = _pref_boolean("IncludeNotesinSOTA_ADIF_File",anywheresoftware.b4a.keywords.Common.False);
_colours_options = _pref_string("colours_options","Black on white");
_maidenhead_length = _pref_string("maidenhead_length","6 digit locator");
_freq_in_khz = _pref_boolean("freq_in_kHz",anywheresoftware.b4a.keywords.Common.False);
_hide_toasts = _pref_boolean("hide_toasts",anywheresoftware.b4a.keywords.Common.False);
_move_toasts = _pref_boolean("move_toasts",anywheresoftware.b4a.keywords.Common.False);
_get_locationinfo = _pref_boolean("get_LocationInfo_ontheair_nz",anywheresoftware.b4a.keywords.Common.False);
_sotawatchinterval = _pref_string("sotawatchInterval","1 minute");
_parksnpeaksinterval = _pref_string("parksnpeaksInterval","1 minute");
_wwff_spotline_interval = _pref_string("WWFF_Spotline_Interval","1 minute");
_sotawatchusername = _pref_string("SOTAwatchUsername","").trim();
_sotawatchpassword = _pref_string("SOTAwatchPassword","");
_sotawatch_display_latest_spots_only = _pref_boolean("SOTAwatch_display_latest_spots_only",anywheresoftware.b4a.keywords.Common.False);
_sotawatch_hide_test_spots = _pref_boolean("SOTAwatch_hide_TEST_spots",anywheresoftware.b4a.keywords.Common.False);
_pnp_display_latest_spots_only = _pref_boolean("PnP_display_latest_spots_only",anywheresoftware.b4a.keywords.Common.False);
_sotawatch_filter_10m = _pref_boolean("sotawatch10m",anywheresoftware.b4a.keywords.Common.True);
// The 1.25 m keys contain a dot, unlike their field names, and must be read under exactly that
// text.
_sotawatch_filter_125cm = _pref_boolean("sotawatch1.25m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_12m = _pref_boolean("sotawatch12m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_15m = _pref_boolean("sotawatch15m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_160m = _pref_boolean("sotawatch160m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_17m = _pref_boolean("sotawatch17m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_20m = _pref_boolean("sotawatch20m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_23cm = _pref_boolean("sotawatch23cm",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_2m = _pref_boolean("sotawatch2m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_30m = _pref_boolean("sotawatch30m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_33cm = _pref_boolean("sotawatch33cm",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_40m = _pref_boolean("sotawatch40m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_4m = _pref_boolean("sotawatch4m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_5m = _pref_boolean("sotawatch5m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_60m = _pref_boolean("sotawatch60m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_6m = _pref_boolean("sotawatch6m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_70cm = _pref_boolean("sotawatch70cm",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_80m = _pref_boolean("sotawatch80m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_8m = _pref_boolean("sotawatch8m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_above23cm = _pref_boolean("sotawatchAbove23cm",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_am = _pref_boolean("sotawatchAM",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_below160m = _pref_boolean("sotawatchBelow160m",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_cw = _pref_boolean("sotawatchCW",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_data = _pref_boolean("sotawatchDATA",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_dv = _pref_boolean("sotawatchDV",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_fm = _pref_boolean("sotawatchFM",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_other = _pref_boolean("sotawatchOTHER",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_psk = _pref_boolean("sotawatchPSK",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_rtty = _pref_boolean("sotawatchRTTY",anywheresoftware.b4a.keywords.Common.True);
_sotawatch_filter_ssb = _pref_boolean("sotawatchSSB",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_10m = _pref_boolean("parksnpeaks10m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_125cm = _pref_boolean("parksnpeaks1.25m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_12m = _pref_boolean("parksnpeaks12m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_15m = _pref_boolean("parksnpeaks15m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_160m = _pref_boolean("parksnpeaks160m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_17m = _pref_boolean("parksnpeaks17m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_20m = _pref_boolean("parksnpeaks20m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_23cm = _pref_boolean("parksnpeaks23cm",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_2m = _pref_boolean("parksnpeaks2m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_30m = _pref_boolean("parksnpeaks30m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_33cm = _pref_boolean("parksnpeaks33cm",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_40m = _pref_boolean("parksnpeaks40m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_4m = _pref_boolean("parksnpeaks4m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_5m = _pref_boolean("parksnpeaks5m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_60m = _pref_boolean("parksnpeaks60m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_6m = _pref_boolean("parksnpeaks6m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_70cm = _pref_boolean("parksnpeaks70cm",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_80m = _pref_boolean("parksnpeaks80m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_8m = _pref_boolean("parksnpeaks8m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_above23cm = _pref_boolean("parksnpeaksAbove23cm",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_am = _pref_boolean("parksnpeaksAM",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_below160m = _pref_boolean("parksnpeaksBelow160m",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_cw = _pref_boolean("parksnpeaksCW",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_data = _pref_boolean("parksnpeaksDATA",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_fm = _pref_boolean("parksnpeaksFM",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_hema = _pref_boolean("parksnpeaksHEMA",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_illw = _pref_boolean("parksnpeaksILLW",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_krmnpa = _pref_boolean("parksnpeaksKRMNPA",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_llota = _pref_boolean("parksnpeaksLLOTA",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_other = _pref_boolean("parksnpeaksOTHER",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_psk = _pref_boolean("parksnpeaksPSK",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_rtty = _pref_boolean("parksnpeaksRTTY",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_sanpcpa = _pref_boolean("parksnpeaksSANPCPA",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_siota = _pref_boolean("parksnpeaksSIOTA",anywheresoftware.b4a.keywords.Common.True);
// The SOTA filter is the one filter key in this method whose default is false. Every SOTAwatch,
// ParksnPeaks and Spotline filter default here is true.
_parksnpeaks_filter_sota = _pref_boolean("parksnpeaksSOTA",anywheresoftware.b4a.keywords.Common.False);
_parksnpeaks_filter_ssb = _pref_boolean("parksnpeaksSSB",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_unknown = _pref_boolean("parksnpeaksUNKNOWN",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_wwff = _pref_boolean("parksnpeaksWWFF",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_wwff_vk_zl = _pref_boolean("parksnpeaksWWFF_VK_ZL",anywheresoftware.b4a.keywords.Common.True);
_parksnpeaks_filter_zlota = _pref_boolean("parksnpeaksZLOTA",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_10m = _pref_boolean("WWFF_Spotline10m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_125cm = _pref_boolean("WWFF_Spotline1.25m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_12m = _pref_boolean("WWFF_Spotline12m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_15m = _pref_boolean("WWFF_Spotline15m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_160m = _pref_boolean("WWFF_Spotline160m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_17m = _pref_boolean("WWFF_Spotline17m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_20m = _pref_boolean("WWFF_Spotline20m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_23cm = _pref_boolean("WWFF_Spotline23cm",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_2m = _pref_boolean("WWFF_Spotline2m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_30m = _pref_boolean("WWFF_Spotline30m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_33cm = _pref_boolean("WWFF_Spotline33cm",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_40m = _pref_boolean("WWFF_Spotline40m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_4m = _pref_boolean("WWFF_Spotline4m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_5m = _pref_boolean("WWFF_Spotline5m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_60m = _pref_boolean("WWFF_Spotline60m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_6m = _pref_boolean("WWFF_Spotline6m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_70cm = _pref_boolean("WWFF_Spotline70cm",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_80m = _pref_boolean("WWFF_Spotline80m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_8m = _pref_boolean("WWFF_Spotline8m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_above23cm = _pref_boolean("WWFF_SpotlineAbove23cm",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_am = _pref_boolean("WWFF_SpotlineAM",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_below160m = _pref_boolean("WWFF_SpotlineBelow160m",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_cw = _pref_boolean("WWFF_SpotlineCW",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_fm = _pref_boolean("WWFF_SpotlineFM",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_ft4 = _pref_boolean("WWFF_SpotlineFT4",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_ft8 = _pref_boolean("WWFF_SpotlineFT8",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_other = _pref_boolean("WWFF_SpotlineOTHER",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_psk = _pref_boolean("WWFF_SpotlinePSK",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_rtty = _pref_boolean("WWFF_SpotlineRTTY",anywheresoftware.b4a.keywords.Common.True);
_wwff_spotline_filter_ssb = _pref_boolean("WWFF_SpotlineSSB",anywheresoftware.b4a.keywords.Common.True);
_show_already_logged_today = _pref_boolean("prior_QSO_info",anywheresoftware.b4a.keywords.Common.False);
// Runs last, since it may read the landmark latitude and longitude keys when User defined is
// chosen.
_set_reference_location(_pref_string("list3","Melbourne"));
return "";
}
/**
 * ADIF SIG option text to the code process_rebuild_file tests: "XX" none, "WX" WWFF only, "SX"
 * SiOTA only, "WS" WWFF then SiOTA, "SW" SiOTA then WWFF.
 */
public static String  _sig_option_code(String _option) throws Exception{
// The match is on exact text, so any other value gives XX.
switch (BA.switchObjectToInt(_option,"WWFF only","SiOTA only","WWFF, SiOTA","SiOTA, WWFF")) {
case 0: {
return "WX";}
case 1: {
return "SX";}
case 2: {
return "WS";}
case 3: {
return "SW";}
default: {
return "XX";}
}
}
/**
 * Places _location2, the point that location_info measures distance and bearing from, at the
 * landmark city of the settings; "User defined" takes the landmark latitude and longitude.
 */
public static String  _set_reference_location(String _city) throws Exception{
// Initialize resets the location first. A city name not in the list therefore leaves it at the
// reset value.
_location2.Initialize();
switch (BA.switchObjectToInt(_city,"Adelaide","Brisbane","Canberra","Darwin","Hobart","Melbourne","Perth","Sydney","User defined")) {
case 0: {
_location2.setLatitude(-34.9285);_location2.setLongitude(138.6007);
break; }
case 1: {
_location2.setLatitude(-27.4698);_location2.setLongitude(153.0251);
break; }
case 2: {
_location2.setLatitude(-35.2809);_location2.setLongitude(149.13);
break; }
case 3: {
_location2.setLatitude(-12.4634);_location2.setLongitude(130.8456);
break; }
case 4: {
_location2.setLatitude(-42.8821);_location2.setLongitude(147.3272);
break; }
case 5: {
_location2.setLatitude(-37.8136);_location2.setLongitude(144.9631);
break; }
case 6: {
_location2.setLatitude(-31.9505);_location2.setLongitude(115.8605);
break; }
case 7: {
_location2.setLatitude(-33.8688);_location2.setLongitude(151.2093);
break; }
case 8: {
try {
// Unset landmark keys read as "0". A value that does not parse ends the case, and the latitude is
// kept if only the longitude failed.
_location2.setLatitude(Double.parseDouble(_pref_string("UDDlandmarkLatitude","0")));
_location2.setLongitude(Double.parseDouble(_pref_string("UDDlandmarkLongitude","0")));
} 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("1","main - landmark latitude or longitude is not a number",0);
 };
break; }
}
return "";
}
/**
 * Loads every page into its own full-screen panel and adds the options menu. The spot lists and
 * post forms therefore exist while another page is on show, so services can fill them.
 */
public static String  _load_pages() throws Exception{
// Panels are added in this order, each at 0,0 over the one before and at full size. Visibility,
// not order, decides which page shows.
_add_page(mostCurrent._pnllogger,"pnllogger","radio_log1");
_add_page(mostCurrent._pnlsotawatchspots,"pnlsotawatchspots","showsotawatchspots");
_add_page(mostCurrent._pnlparksnpeaksspots,"pnlparksnpeaksspots","showparksnpeaksspots");
_add_page(mostCurrent._pnlspotlinespots,"pnlspotlinespots","show_wwff_spotline_spots");
_add_page(mostCurrent._pnlsotawatchpost,"pnlsotawatchpost","sotawatch_post");
_add_page(mostCurrent._pnlspotlinepost,"pnlspotlinepost","wwff_spotline_api_post");
_add_page(mostCurrent._pnlqsolog,"pnlqsolog","qso_log");
mostCurrent._lblsotawatch.setText(BA.ObjectToCharSequence("SOTAwatch spots"));
mostCurrent._lblparksnpeaksspots.setText(BA.ObjectToCharSequence("ParksnPeaks spots"));
mostCurrent._lbl_wwff_spotline_spots.setText(BA.ObjectToCharSequence("WWFF Spotline spots"));
// The mode lists differ: SOTAwatch offers DV, and Spotline offers FT8, FT4, RTTY and PSK. The
// selected text is what gets posted as the mode.
mostCurrent._spnsotawatchpostmode.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SSB","CW","FM","AM","DATA","DV","OTHER"}));
mostCurrent._spnwwff_spotline_api_postmode.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SSB","CW","FM","AM","FT8","FT4","RTTY","PSK","OTHER"}));
// Normal is the starting spot type. The add-spot sub posts NORMAL unless the QRT or TEST button is
// checked.
mostCurrent._rbtsotaspot_type_normal.setChecked(anywheresoftware.b4a.keywords.Common.True);
// Each event name followed by _click names a sub below. For example, mnuqsolog runs
// _mnuqsolog_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Logger"),"mnulogger");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("QSO log"),"mnuqsolog");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("SOTAwatch spots"),"mnusotawatchspots");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("ParksnPeaks spots"),"mnuparksnpeaksspots");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("WWFF Spotline spots"),"mnuspotlinespots");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Post SOTAwatch spot"),"mnusotawatchpost");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Post WWFF Spotline spot"),"mnuspotlinepost");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Location info"),"mnulocationinfo");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Places"),"mnuplaces");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Post-QSO entry"),"mnupostqso");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Spot sounds"),"mnusounds");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Settings"),"mnusettings");
return "";
}
public static String  _add_page(PanelWrapper _pnl,String _name,String _layout) throws Exception{
// The name is the panel's event prefix.
_pnl.Initialize(mostCurrent.activityBA,_name);
// Added to the screen before LoadLayout, so the layout loads into a panel that already has the
// full screen size.
mostCurrent._activity.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pnl.LoadLayout(_layout,mostCurrent.activityBA);
// Every page starts hidden, and _show_page makes one of them visible.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows one page: 0 logger, 1 SOTAwatch spots, 2 ParksnPeaks spots, 3 WWFF Spotline spots,
 * 4 SOTAwatch post, 5 WWFF Spotline post, 6 QSO log.
 */
public static String  _show_page(int _page) throws Exception{
// Stored first, because _timer10sec_tick and _activity_resume use it to know which page is on
// show.
_what_page = _page;
// Each panel's visibility is its own comparison, so exactly one panel is visible for 0 to 6 and
// none for any other number.
mostCurrent._pnllogger.setVisible(_page==0);
mostCurrent._pnlsotawatchspots.setVisible(_page==1);
mostCurrent._pnlparksnpeaksspots.setVisible(_page==2);
mostCurrent._pnlspotlinespots.setVisible(_page==3);
mostCurrent._pnlsotawatchpost.setVisible(_page==4);
mostCurrent._pnlspotlinepost.setVisible(_page==5);
mostCurrent._pnlqsolog.setVisible(_page==6);
switch (_page) {
case 0: {
// The logger page reads the log as well, so _prior_qso_refs and the QSO list are current before a
// call is typed.
_show_logger_page();
_read_qso_log();
break; }
case 6: {
_read_qso_log();
break; }
case 1: {
// Opening a spot page clears its new-spot flag.
_new_sotawatch_spot = anywheresoftware.b4a.keywords.Common.False;
_fill_spot_list(mostCurrent._listviewsotawatchspots,_sotawatch_spot_string,"No SOTAwatch spots to display");
break; }
case 2: {
_new_parksnpeaks_spot = anywheresoftware.b4a.keywords.Common.False;
// The running service shows its last reply: the list, "no spots" or "unable to contact".
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._pnp_api_get_spots.getObject()),"make_json_for_pnp_spots_display");
break; }
case 3: {
_new_wwff_spotline_spot = anywheresoftware.b4a.keywords.Common.False;
_fill_spot_list(mostCurrent._listview_show_wwff_spotline_spots,_wwff_spotline_spot_string,"No WWFF Spotline spots to display");
break; }
case 4: {
// Filled only when the field is empty, so a call typed on the form survives a return to the page.
// With no on-air call set, _my_call is used.
if ((mostCurrent._edtsotawatchpostcallsign.getText()).equals("")) { 
mostCurrent._edtsotawatchpostcallsign.setText(BA.ObjectToCharSequence(_stationcall.equals("") ? _my_call : _stationcall));};
break; }
case 5: {
if ((mostCurrent._edtwwff_spotline_api_postcallsign.getText()).equals("")) { 
mostCurrent._edtwwff_spotline_api_postcallsign.setText(BA.ObjectToCharSequence(_stationcall.equals("") ? _my_call : _stationcall));};
break; }
}
return "";
}
/**
 * Back returns from any page to the logger page; on the logger page it closes the app.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// True consumes the key. False for back on page 0 lets HandleKeyDelayed.runDirectly finish the
// screen.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _what_page!=0) { 
_show_page((int) (0));
return anywheresoftware.b4a.keywords.Common.True;};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The page entries only switch panels inside this screen, so main is not paused by them.
 */
public static String  _mnulogger_click() throws Exception{
_show_page((int) (0));
return "";
}
public static String  _mnusotawatchspots_click() throws Exception{
_show_page((int) (1));
return "";
}
public static String  _mnuparksnpeaksspots_click() throws Exception{
_show_page((int) (2));
return "";
}
public static String  _mnuspotlinespots_click() throws Exception{
_show_page((int) (3));
return "";
}
public static String  _mnusotawatchpost_click() throws Exception{
_show_page((int) (4));
return "";
}
public static String  _mnuspotlinepost_click() throws Exception{
_show_page((int) (5));
return "";
}
public static String  _mnuqsolog_click() throws Exception{
_show_page((int) (6));
return "";
}
/**
 * These entries start other screens, so main pauses. _activity_resume then reloads settings and
 * services when the user comes back.
 */
public static String  _mnulocationinfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._location_info.getObject()));
return "";
}
public static String  _mnuplaces_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._places.getObject()));
return "";
}
public static String  _mnupostqso_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._post_qso_welcome.getObject()));
return "";
}
public static String  _mnusounds_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._select_sounds.getObject()));
return "";
}
public static String  _mnusettings_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._settings_options.getObject()));
return "";
}
/**
 * Starts each spot service the settings ask for, its processor first so that the first poll's
 * reply reaches it, and stops the ones no longer asked for. The two post services always run.
 */
public static String  _start_spot_services() throws Exception{
// The two post services are started on every resume, whatever the settings say.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._sota_api_send_spots.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._wwff_spotline_api_send_spots.getObject()));
if (_pref_boolean("get_SOTAwatchSpots",anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._sota_json_manager.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._sota_api_get_spots.getObject()));
 }else {
// Stopped poller first, then processor, in the reverse of the start order.
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._sota_api_get_spots.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._sota_json_manager.getObject()));
 };
if (_pref_boolean("get_ontheair_nzSpots",anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._pnp_api_get_spots.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._pnp_api_get_spots.getObject()));
 };
if (_pref_boolean("get_WWFF_Spotline_spots",anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._wwff_spotline_json_manager.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._wwff_spotline_api_get_spots.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._wwff_spotline_api_get_spots.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._wwff_spotline_json_manager.getObject()));
 };
return "";
}
/**
 * One row per line of a spot string ("title - description - date" lines), or the empty message.
 */
public static String  _fill_spot_list(ListViewWrapper _lv,String _spots,String _empty) throws Exception{
String[] _lines = null;
_lv.Clear();
// Example: "A - x - d\n\n B - y - d \r" gives two rows, "A - x - d" and "B - y - d". The trim also
// removes a trailing CR.
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_spots);
for (String _line : _lines) {
if ((_line.trim()).equals("")==false) { 
_lv.AddSingleLine(BA.ObjectToCharSequence(_line.trim()));};
}
// An empty string, or one made only of blank lines, adds no rows, so the message row is added.
if (_lv.getSize()==0) { 
_lv.AddSingleLine(BA.ObjectToCharSequence(_empty));};
return "";
}
public static String  _clear_listviewparksnpeaksspots() throws Exception{
mostCurrent._listviewparksnpeaksspots.Clear();
mostCurrent._listviewpnp_build_time.Clear();
// The build-time row uses _ztime as it stands, so it shows the UTC time of the last clock update.
mostCurrent._listviewpnp_build_time.AddSingleLine(BA.ObjectToCharSequence("List built at "+_ztime+"z"));
return "";
}
/**
 * One row per spot that pnp_api_get_spots built: the one-line description, with the spot's JSON
 * kept as the row value.
 */
public static String  _refresh_pnp_listview() throws Exception{
// Each call adds one row and does not clear the list.
mostCurrent._listviewparksnpeaksspots.AddSingleLine2(BA.ObjectToCharSequence(_ontheair_nz_spot_description_display),(Object)(_ontheair_nz_spot_data_display));
return "";
}
public static String  _show_no_pnp_spots_to_display() throws Exception{
// Replaces any earlier rows with a single message row.
mostCurrent._listviewparksnpeaksspots.Clear();
mostCurrent._listviewparksnpeaksspots.AddSingleLine(BA.ObjectToCharSequence("No ParksnPeaks spots to display"));
return "";
}
public static String  _show_unable_to_contact_pnp_server() throws Exception{
mostCurrent._listviewparksnpeaksspots.Clear();
mostCurrent._listviewparksnpeaksspots.AddSingleLine(BA.ObjectToCharSequence("Unable to contact the ontheair.nz server"));
return "";
}
/**
 * sota_json_manager found the user's own SOTAwatch spot differing from the activation settings.
 */
public static String  _show_own_sota_spot_change_notification() throws Exception{
// The two CRLFs leave a blank line between the own-settings text and the spot text.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_warn_of_own_sota_spot_error_my_settings+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_warn_of_own_sota_spot_error_sw_spot_settings),BA.ObjectToCharSequence("Your SOTAwatch spot differs from your settings"),mostCurrent.activityBA);
return "";
}
/**
 * The SOTAwatch post form's add-spot button: the form fills the post globals and
 * sota_api_send_spots signs in and posts. A one time code on the form means the account uses MFA.
 */
public static String  _btnsotawatchpostaddspot_click() throws Exception{
_sota_api_post_activatorcallsign = mostCurrent._edtsotawatchpostcallsign.getText().trim().toUpperCase();
_sota_api_post_associationcode = mostCurrent._edtsotawatchpostsotaassoc.getText().trim().toUpperCase();
// Example: region AC and number 008 give the summit code AC-008. The association is posted
// separately.
_sota_api_post_summitcode = mostCurrent._edtsotawatchpostsotaregion.getText().trim().toUpperCase()+"-"+mostCurrent._edtsotawatchpostsotanumber.getText().trim();
_sota_api_post_frequency = mostCurrent._edtsotawatchpostfreq.getText().trim();
_sota_api_post_mode = mostCurrent._spnsotawatchpostmode.getSelectedItem();
// The comment goes into the post's JSON as it is, so backslashes and quotes are escaped here.
_sota_api_post_comments = mostCurrent._edtsotawatchpostcomment.getText().trim().replace("\\","\\\\").replace("\"","\\\"");
// NORMAL unless QRT or TEST is checked. The buttons are read in that order, so TEST would win if
// both were checked.
_sotawatch_post_spot_type = "NORMAL";
if (mostCurrent._rbtsotaspot_type_qrt.getChecked()) { 
_sotawatch_post_spot_type = "QRT";};
if (mostCurrent._rbtsotaspot_type_test.getChecked()) { 
_sotawatch_post_spot_type = "TEST";};
_sotawatch_mfa_enabled = (mostCurrent._edtsotawatchpostonetimecode.getText().trim()).equals("")==false;
// Missing credentials stop here, before sota_api_send_spots is called, although the post globals
// above are already set.
if ((_sotawatchusername).equals("") || (_sotawatchpassword).equals("")) { 
_toast_text = "Enter the SOTAwatch username and password in the settings first";
_show_toast_message_always();
return "";};
mostCurrent._sota_api_send_spots._send_sota_api_spot();
return "";
}
/**
 * Asked for by sota_api_send_spots when the account uses MFA: hands the form's one time code to
 * the send service and asks for the tokens again.
 */
public static String  _get_one_time_code() throws Exception{
// An empty code ends with a prompt, and the user then adds the spot again.
if ((mostCurrent._edtsotawatchpostonetimecode.getText().trim()).equals("")) { 
_toast_text = "Enter the SOTAwatch one time code, then add the spot again";
_show_toast_message_always();
return "";};
// The code is stored in the send service's field before _get_all_tokens is called.
mostCurrent._sota_api_send_spots._sotawatch_mfa_code = mostCurrent._edtsotawatchpostonetimecode.getText().trim();
mostCurrent._sota_api_send_spots._get_all_tokens();
return "";
}
/**
 * The WWFF Spotline post form's add-spot button. The form's frequency is in kHz when the logger
 * uses kHz, else in MHz; Spotline takes kHz.
 */
public static String  _btnwwff_spotline_api_postaddspot_click() throws Exception{
double _freq = 0;
_wwff_spotline_api_postcallsign = mostCurrent._edtwwff_spotline_api_postcallsign.getText().trim().toUpperCase();
// Example: region VKFF and number 0123 give VKFF-0123.
_wwff_spotline_api_wwff_ref = mostCurrent._edtwwff_spotline_api_post_wwff_region.getText().trim().toUpperCase()+"-"+mostCurrent._edtwwff_spotline_api_post_wwff_number.getText().trim();
_wwff_spotline_api_postmode = mostCurrent._spnwwff_spotline_api_postmode.getSelectedItem();
_wwff_spotline_api_postcomment = mostCurrent._edtwwff_spotline_api_postcomment.getText().trim();
try {
// Text that is not a number ends with a toast, and nothing is posted.
_freq = Double.parseDouble(mostCurrent._edtwwff_spotline_api_postfreq.getText().trim());
} 
       catch (Exception e) {
			processBA.setLastException(e);
_toast_text = "Frequency error";
_show_toast_message_always();
return "";
 };
if (_freq_in_khz) { 
_wwff_spotline_post_freq_khz = _freq;}
else {
// MHz times 1000, rounded to 3 decimals. For example, 14.2445 becomes 14244.5, and any floating
// remainder from the multiplication is dropped.
_wwff_spotline_post_freq_khz = anywheresoftware.b4a.keywords.Common.Round2(_freq*1000,(int) (3));};
mostCurrent._wwff_spotline_api_send_spots._send_wwffspotline_spot();
return "";
}
/**
 * wwff_spotline_api_send_spots sets _wwff_spotline_post_error_text to the readable part of a
 * refused post.
 */
public static String  _show_post_error_message() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_wwff_spotline_post_error_text),BA.ObjectToCharSequence("WWFF Spotline post error"),mostCurrent.activityBA);
return "";
}
/**
 * The LOG label of the logger page. The call sign needs a digit (get_clean_call) and the
 * frequency a number. The QSO record is built from the logger page and the own settings, added to
 * the day's data file (appended, or placed at the entered time when post-QSO entry is on), and the
 * output logs are rebuilt from that file.
 */
public static String  _lblwritelog_click() throws Exception{
String _logged = "";
// _callsign_full is the input that get_clean_call reads. It sets _his_call_numbers_ok, which is
// tested next.
_callsign_full = mostCurrent._edthiscallsign.getText().trim().toUpperCase();
mostCurrent._get_clean_call._get_clean_callsign(mostCurrent.activityBA);
if ((_callsign_full).equals("") || _his_call_numbers_ok==anywheresoftware.b4a.keywords.Common.False) { 
_toast_text = "Call sign error";
_show_toast_message_always();
return "";};
try {
// Only a parse check: the value is discarded. _logger_page_to_recalled parses the same text again,
// so a frequency that does not parse never reaches it.
Double.parseDouble(mostCurrent._edtfreq.getText().trim());
} 
       catch (Exception e) {
			processBA.setLastException(e);
_toast_text = "Frequency error";
_show_toast_message_always();
return "";
 };
// The order matters: the recalled values must be set before _build_qso_record reads them, and the
// record must exist before it is written or placed.
_logger_page_to_recalled();
_build_qso_record();
// The SOTA date is taken from the record just built.
_utc_date_sota = process_rebuild_file._recalled_utc_date_sota;
if (_post_qso_entry_enabled) { 
mostCurrent._post_qso_write_data_file._find_where_qso_belongs_903_1100(mostCurrent.activityBA);
 }else {
_append_to_data_file();
 };
// The rebuild runs only after the write, since it copies the day's data file.
_rebuild_output_files();
// Rows for a blog of activation locations: each sub returns at once unless its activation applies.
mostCurrent._make_html_file._write_sota_location_file(mostCurrent.activityBA);
mostCurrent._make_html_file._write_wwff_location_file(mostCurrent.activityBA);
// Characters 8 to 11 of the record are the HHmm of the key. A key ending in 043512 gives "Logged
// N0CALL 04:35z".
_logged = "Logged "+_callsign_full+" "+_qso_to_write_string.substring((int) (8),(int) (10))+":"+_qso_to_write_string.substring((int) (10),(int) (12))+"z";
// Only the call and name are cleared. Frequency, mode and references stay for the next QSO.
mostCurrent._edthiscallsign.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtname.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblqsosummary.setText(BA.ObjectToCharSequence(_logged));
// Read again so the QSO log page and _prior_qso_refs include the new QSO.
_read_qso_log();
return "";
}
/**
 * Copies the logger page and the own settings into process_rebuild_file's recalled values, the
 * fields of one QSO record. Own references go in only for the activation they belong to.
 */
public static String  _logger_page_to_recalled() throws Exception{
com.galmetra.VKportalog.proper_names _names = null;
String _freq = "";
String _his_lat = "";
String _his_lon = "";
// The clock is updated first, so a QSO logged between ticks gets the current second, not the last
// tick's.
_update_clock();
if (_post_qso_entry_enabled) { 
// The stored post-QSO date and time are joined to form the key's date and time.
process_rebuild_file._recalled_utc_log_time = _kvs._getsimple("post_QSO_entry_date")+_kvs._getsimple("post_QSO_entry_time");
 }else {
// _zdate followed by _ztime without colons makes the 14-character key yyyyMMddHHmmss.
process_rebuild_file._recalled_utc_log_time = _zdate+_ztime.replace(":","");
 };
process_rebuild_file._recalled_his_call = _callsign_full;
// The record holds MHz, as ADIF does.
_freq = mostCurrent._edtfreq.getText().trim();
if (_freq_in_khz) { 
// Example: 7144 typed in kHz becomes 7.144. The format allows at most 6 decimals, no grouping and
// at least one integer digit, so 500 kHz gives 0.5.
_freq = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_freq)/(double)1000,(int) (1),(int) (6),(int) (0),anywheresoftware.b4a.keywords.Common.False);};
process_rebuild_file._recalled_freq = _freq;
// Example: 14.074 gives 20m. A frequency outside every band gives an empty band.
process_rebuild_file._recalled_my_band = _band_of(Double.parseDouble(_freq));
process_rebuild_file._recalled_activation_type = _activation_type;
// The three parts are joined, so VK1, AC and 008 give VK1/AC-008.
process_rebuild_file._recalled_hissotaref = _ref_of(_ref_of(mostCurrent._edthissotaprefix.getText(),"/",mostCurrent._edthissotaregion.getText()),"-",mostCurrent._edthissotanumber.getText());
process_rebuild_file._recalled_hiswwffref = _ref_of(mostCurrent._edthiswwffregion.getText(),"-",mostCurrent._edthiswwffnumber.getText());
process_rebuild_file._recalled_adif_comment = "";
process_rebuild_file._recalled_mode = mostCurrent._edtmode.getText().trim().toUpperCase();
process_rebuild_file._recalled_rfpower = mostCurrent._edtrfpower.getText().trim();
_names = new com.galmetra.VKportalog.proper_names();
_names._initialize(processBA);
process_rebuild_file._recalled_his_name = _names._nametopropercase(mostCurrent._edtname.getText().trim());
process_rebuild_file._recalled_his_qth = mostCurrent._edt_his_qth.getText().trim();
process_rebuild_file._recalled_rs_sent = mostCurrent._edtsent.getText().trim();
process_rebuild_file._recalled_rs_received = mostCurrent._edtreceived.getText().trim();
process_rebuild_file._recalled_myradio = mostCurrent._autocompleteedittext1_rig.getText().trim();
if ((process_rebuild_file._recalled_myradio).equals("")) { 
// An empty rig field falls back to the rig saved in the settings.
process_rebuild_file._recalled_myradio = _pref_string("myRadioEdit","").trim();};
// My position is the last fix of the location screen; none is 0,0.
_my_lat = _lat;
_my_lon = _lon;
if (_lat==0 && _lon==0) { 
process_rebuild_file._recalled_my_lat_string = "";
process_rebuild_file._recalled_my_lon_string = "";
 }else {
// At most five decimals, no grouping: -35.280912 becomes -35.28091.
process_rebuild_file._recalled_my_lat_string = anywheresoftware.b4a.keywords.Common.NumberFormat2(_lat,(int) (1),(int) (5),(int) (0),anywheresoftware.b4a.keywords.Common.False);
process_rebuild_file._recalled_my_lon_string = anywheresoftware.b4a.keywords.Common.NumberFormat2(_lon,(int) (1),(int) (5),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 };
// Own references are stored only for the activations in force, so a reference saved for another
// activation is not logged.
process_rebuild_file._recalled_mysotaref = (_activation_type).equals("SOTA activation") ? _mysotaref : "";
process_rebuild_file._recalled_mywwffref = _wwff_activation ? _mywwffref : "";
process_rebuild_file._recalled_my_locator = _my_locator;
process_rebuild_file._recalled_my_locator_78 = _my_locator_78;
process_rebuild_file._recalled_my_call = _my_call;
// The mode is already upper case, which _sota_mode_of's exact matching needs.
process_rebuild_file._recalled_sota_mode = _sota_mode_of(process_rebuild_file._recalled_mode);
process_rebuild_file._recalled_qsonotes = mostCurrent._edtnotes.getText().trim();
// No on-air call sign set means the operator's own call, as on the post pages.
process_rebuild_file._recalled_stationcall = _stationcall.equals("") ? _my_call : _stationcall;
process_rebuild_file._recalled_my_vkshireref = _vk_shire_activation ? _myvkshireref : "";
process_rebuild_file._recalled_his_vkshireref = mostCurrent._edthis_vkshireref.getText().trim().toUpperCase();
process_rebuild_file._recalled_his_gridsquare = mostCurrent._edthisgridsquare.getText().trim();
process_rebuild_file._recalled_qslmsg = mostCurrent._edtqslmsg.getText().trim();
process_rebuild_file._recalled_my_antenna = _pref_string("my_antenna","").trim();
process_rebuild_file._recalled_my_hema_ref = (_activation_type).equals("HEMA activation") ? _myhemaref : "";
process_rebuild_file._recalled_his_hema_ref = _ref_of(_ref_of(mostCurrent._edt_his_hema_prefix.getText(),"/",mostCurrent._edt_his_hema_region.getText()),"-",mostCurrent._edt_his_hema_number.getText());
process_rebuild_file._recalled_my_siota_ref = _siota_activation ? _mysiotaref : "";
process_rebuild_file._recalled_his_siota_ref = _ref_of(mostCurrent._edt_his_siota_prefix.getText(),"-",mostCurrent._edt_his_siota_suffix.getText());
// His position: the S and W buttons make the typed degrees negative.
_his_lat = mostCurrent._edt_his_lat.getText().trim();
_his_lon = mostCurrent._edt_his_lon.getText().trim();
// Example: 35.28 with S checked gives -35.28. An empty field stays empty and gets no sign.
if ((_his_lat).equals("")==false && mostCurrent._rb_his_lat_s.getChecked()) { 
_his_lat = "-"+_his_lat;};
if ((_his_lon).equals("")==false && mostCurrent._rb_his_lon_w.getChecked()) { 
_his_lon = "-"+_his_lon;};
process_rebuild_file._recalled_his_lat = _his_lat;
process_rebuild_file._recalled_his_lon = _his_lon;
process_rebuild_file._recalled_his_pota_ref = _ref_of(mostCurrent._edt_his_pota_prefix.getText(),"-",mostCurrent._edt_his_pota_suffix.getText());
// LLOTA is read straight from the preferences, because _load_settings keeps no mirror for it.
process_rebuild_file._recalled_my_llota_ref = _pref_boolean("LLOTA_activation",anywheresoftware.b4a.keywords.Common.False) ? _pref_string("myLLOTAref","").toUpperCase().trim() : "";
process_rebuild_file._recalled_his_llota_ref = _ref_of(mostCurrent._edt_his_llota_prefix.getText(),"-",mostCurrent._edt_his_llota_suffix.getText());
return "";
}
/**
 * The QSO record in _qso_to_write_string: process_rebuild_file's recalled values at the places its
 * _deconstruct_qso reads them, _data_file_line_length characters in all. The first 14 are the UTC
 * key yyyyMMddHHmmss; the SOTA date (dd/MM/yy) and time (HHmm) come from it. The QTH fills two
 * parts (25 and 75 characters). Characters 903 to 991 are not read and stay blank.
 */
public static String  _build_qso_record() throws Exception{
String _key = "";
String _qth = "";
String _record = "";
_key = process_rebuild_file._recalled_utc_log_time;
// The key yyyyMMddHHmmss has dd at 6 to 7, MM at 4 to 5 and yy at 2 to 3, which gives dd/MM/yy.
// The key must be at least 12 characters long.
process_rebuild_file._recalled_utc_date_sota = _key.substring((int) (6),(int) (8))+"/"+_key.substring((int) (4),(int) (6))+"/"+_key.substring((int) (2),(int) (4));
// HHmm, characters 8 to 11 of the key.
process_rebuild_file._recalled_utc_time_sota = _key.substring((int) (8),(int) (12));
// The QTH is padded to 100 once. Its first 25 and last 75 characters go into two different places
// in the record.
_qth = _fixed_width(process_rebuild_file._recalled_his_qth,(int) (100));
// These widths set the offsets that _deconstruct_qso reads. Changing any width shifts every field
// after it.
_record = _fixed_width(_key,(int) (14));
// The key takes 0 to 13 and the call 14 to 35. The 26-character QSO key is therefore the time plus
// the first 12 characters of the call.
_record = _record+_fixed_width(process_rebuild_file._recalled_his_call,(int) (22));
_record = _record+_fixed_width(process_rebuild_file._recalled_freq,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_band,(int) (5));
_record = _record+_fixed_width(process_rebuild_file._recalled_activation_type,(int) (15));
_record = _record+_fixed_width(process_rebuild_file._recalled_hissotaref,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_hiswwffref,(int) (11));
_record = _record+_fixed_width(process_rebuild_file._recalled_adif_comment,(int) (36));
_record = _record+_fixed_width(process_rebuild_file._recalled_mode,(int) (5));
_record = _record+_fixed_width(process_rebuild_file._recalled_rfpower,(int) (4));
_record = _record+_fixed_width(process_rebuild_file._recalled_his_name,(int) (25));
_record = _record+_qth.substring((int) (0),(int) (25));
_record = _record+_fixed_width(process_rebuild_file._recalled_rs_sent,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_rs_received,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_myradio,(int) (12));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_lat_string,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_lon_string,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_mysotaref,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_mywwffref,(int) (11));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_locator,(int) (6));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_call,(int) (22));
_record = _record+_fixed_width(process_rebuild_file._recalled_utc_date_sota,(int) (8));
_record = _record+_fixed_width(process_rebuild_file._recalled_utc_time_sota,(int) (4));
_record = _record+_fixed_width(process_rebuild_file._recalled_sota_mode,(int) (5));
_record = _record+_fixed_width(process_rebuild_file._recalled_qsonotes,(int) (200));
_record = _record+_fixed_width(process_rebuild_file._recalled_stationcall,(int) (22));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_vkshireref,(int) (3));
_record = _record+_fixed_width(process_rebuild_file._recalled_his_vkshireref,(int) (3));
_record = _record+_qth.substring((int) (25),(int) (100));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_locator_78,(int) (2));
_record = _record+_fixed_width(process_rebuild_file._recalled_his_gridsquare,(int) (8));
_record = _record+_fixed_width(process_rebuild_file._recalled_qslmsg,(int) (200));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_antenna,(int) (40));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_hema_ref,(int) (15));
_record = _record+_fixed_width(process_rebuild_file._recalled_his_hema_ref,(int) (15));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_siota_ref,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_his_siota_ref,(int) (10));
_record = _record+_fixed_width("",(int) (89));
// The fields go on to offset 1039. The rest, up to 1100, is padding from the final _fixed_width.
_record = _record+_fixed_width(process_rebuild_file._recalled_his_lat,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_his_lon,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_his_pota_ref,(int) (8));
_record = _record+_fixed_width(process_rebuild_file._recalled_my_llota_ref,(int) (10));
_record = _record+_fixed_width(process_rebuild_file._recalled_his_llota_ref,(int) (10));
_qso_to_write_string = _fixed_width(_record,_data_file_line_length);
return "";
}
/**
 * The text padded with spaces, or cut, to exactly width characters.
 */
public static String  _fixed_width(String _text,int _width) throws Exception{
// Example: "N0CALL" at width 8 gives "N0CALL  ", and "N0CALLXYZ" at width 6 gives "N0CALL".
while (_text.length()<_width) {
_text = _text+" ";
}
;
return _text.substring((int) (0),_width);
}
/**
 * A reference from its two parts, e.g. "VKFF" "-" "0123"; "" when both parts are empty.
 */
public static String  _ref_of(String _first,String _separator,String _second) throws Exception{
// The parts are trimmed before the test, so spaces alone count as empty. One empty part still
// keeps the separator: "" and "0123" give "-0123".
if ((_first.trim()).equals("") && (_second.trim()).equals("")) { 
return "";};
return (_first.trim()+_separator+_second.trim()).toUpperCase();
}
/**
 * The ADIF band of a frequency in MHz, "" outside the amateur bands.
 */
public static String  _band_of(double _mhz) throws Exception{
// Ranges include both ends, except 5m, which starts just above 54, so exactly 54 is 6m. Gaps
// between bands, such as 3.0, give empty text.
if (_mhz>=0.1357 && _mhz<=0.1378) { 
return "2190m";};
if (_mhz>=0.472 && _mhz<=0.479) { 
return "630m";};
if (_mhz>=1.8 && _mhz<=2) { 
return "160m";};
if (_mhz>=3.5 && _mhz<=4) { 
return "80m";};
if (_mhz>=5.06 && _mhz<=5.45) { 
return "60m";};
if (_mhz>=7 && _mhz<=7.3) { 
return "40m";};
if (_mhz>=10.1 && _mhz<=10.15) { 
return "30m";};
if (_mhz>=14 && _mhz<=14.35) { 
return "20m";};
if (_mhz>=18.068 && _mhz<=18.168) { 
return "17m";};
if (_mhz>=21 && _mhz<=21.45) { 
return "15m";};
if (_mhz>=24.89 && _mhz<=24.99) { 
return "12m";};
if (_mhz>=28 && _mhz<=29.7) { 
return "10m";};
if (_mhz>=40 && _mhz<=45) { 
return "8m";};
if (_mhz>=50 && _mhz<=54) { 
return "6m";};
if (_mhz>54 && _mhz<=69.9) { 
return "5m";};
if (_mhz>=70 && _mhz<=71) { 
return "4m";};
if (_mhz>=144 && _mhz<=148) { 
return "2m";};
if (_mhz>=222 && _mhz<=225) { 
return "1.25m";};
if (_mhz>=420 && _mhz<=450) { 
return "70cm";};
if (_mhz>=902 && _mhz<=928) { 
return "33cm";};
if (_mhz>=1240 && _mhz<=1300) { 
return "23cm";};
if (_mhz>=2300 && _mhz<=2450) { 
return "13cm";};
return "";
}
/**
 * The SOTA csv mode of a logged mode: SSB, CW, FM, AM, DV, DATA or OTHER.
 */
public static String  _sota_mode_of(String _mode) throws Exception{
// Exact, case-sensitive match. USB and LSB count as SSB; FT8, FT4, PSK, PSK31, RTTY and JS8 count
// as DATA; C4FM gives OTHER; empty stays empty.
switch (BA.switchObjectToInt(_mode,"","SSB","USB","LSB","CW","FM","AM","DV","DATA","FT8","FT4","PSK","PSK31","RTTY","JS8")) {
case 0: {
return "";}
case 1: 
case 2: 
case 3: {
return "SSB";}
case 4: {
return "CW";}
case 5: {
return "FM";}
case 6: {
return "AM";}
case 7: {
return "DV";}
case 8: 
case 9: 
case 10: 
case 11: 
case 12: 
case 13: 
case 14: {
return "DATA";}
default: {
return "OTHER";}
}
}
/**
 * Appends _qso_to_write_string to the day's data file, <log_file_prefix>_1100.txt in the safe
 * folder; every line ends CR LF.
 */
public static String  _append_to_data_file() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _data_file = null;
_data_file = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Opened with append set to true, so each QSO adds a line and the file is created on first use.
_data_file.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_rp1.GetSafeDirDefaultExternal(""),_log_file_prefix+"_1100.txt",anywheresoftware.b4a.keywords.Common.True).getObject()));
// Chr 13 is added by hand ahead of WriteLine's line end, which gives the CR LF ending.
_data_file.WriteLine(_qso_to_write_string+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
// Closed after every write, so the file is never held open between QSOs.
_data_file.Close();
return "";
}
/**
 * Rebuilds the output logs (ADIF, csv, SOTA, WWFF, SiOTA, 853/903 logs) from the day's data file.
 * process_rebuild_file reads its copy <prefix>_rebuild_1100.txt; the QSO reference names the log
 * after its 26-character key and the date folder by its last 8 characters. Only statics are
 * used, so qso_editor can call it while main is paused.
 */
public static String  _rebuild_output_files() throws Exception{
// The day's file is copied to the rebuild name first. process_rebuild_file then works on the copy,
// not on the file that new QSOs are added to.
anywheresoftware.b4a.keywords.Common.File.Copy(_rp1.GetSafeDirDefaultExternal(""),_log_file_prefix+"_1100.txt",_rp1.GetSafeDirDefaultExternal(""),_log_file_prefix+"_rebuild_1100.txt");
// Example: the time key plus N0CALL padded to 12 characters forms the 26-character key, followed
// by the prefix, such as N0CALL-P_ and the date folder.
_qso_reference = _qso_to_write_string.substring((int) (0),(int) (26))+_log_file_prefix;
process_rebuild_file._process_file(processBA);
return "";
}
/**
 * Reads the day's data file. The QSO log page lists its QSOs newest first, each row keeping the
 * QSO reference (the record's 26-character key and the log file prefix) as its value, and
 * _prior_qso_refs gets one 62-character record per QSO, newest first: the key, the call and "@"
 * (23), his WWFF (11), SOTA (10) and shire (3) references and a space. Deleted lines are left out.
 */
public static String  _read_qso_log() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _data_file = null;
anywheresoftware.b4a.objects.collections.List _lines = null;
String _line = "";
String _time = "";
int _i = 0;
mostCurrent._listview1.Clear();
_top_qso_reference_in_listview1 = "";
_prior_qso_refs = "";
// With no data file yet, the list and the prior references stay empty.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_rp1.GetSafeDirDefaultExternal(""),_log_file_prefix+"_1100.txt")==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_lines = new anywheresoftware.b4a.objects.collections.List();
_lines.Initialize();
_data_file = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_data_file.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_rp1.GetSafeDirDefaultExternal(""),_log_file_prefix+"_1100.txt").getObject()));
_line = _data_file.ReadLine();
while (_line!= null) {
// Lines under 26 characters cannot hold a QSO key, and lines starting with * are deleted QSOs;
// both are skipped.
if (_line.length()>=26 && (_line.substring((int) (0),(int) (1))).equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
_lines.Add((Object)(_line));};
_line = _data_file.ReadLine();
}
;
_data_file.Close();
// Walks the kept lines from last to first.
for (_i = (int) (_lines.getSize()-1); _i >= 0; _i = _i - 1) {
process_rebuild_file._recalled_qso = BA.ObjectToString(_lines.Get(_i));
// Records shorter than _data_file_line_length pass through _manage_change_in_line_length before
// _deconstruct_qso reads them at fixed offsets.
if (process_rebuild_file._recalled_qso.length()<_data_file_line_length) { 
process_rebuild_file._manage_change_in_line_length(processBA);};
process_rebuild_file._deconstruct_qso(processBA);
// Four spaces are added, so a key shorter than 12 but at least 8 characters still has characters 8
// to 11 to cut.
_time = process_rebuild_file._recalled_utc_log_time+"    ";
// Row text example: "04:35z  N0CALL  7.144  SSB  Name". The row value is the QSO reference, in the
// same form that _rebuild_output_files builds.
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence(_time.substring((int) (8),(int) (10))+":"+_time.substring((int) (10),(int) (12))+"z  "+process_rebuild_file._recalled_his_call+"  "+process_rebuild_file._recalled_freq+"  "+process_rebuild_file._recalled_mode+"  "+process_rebuild_file._recalled_his_name),(Object)(process_rebuild_file._recalled_qso.substring((int) (0),(int) (26))+_log_file_prefix));
_prior_qso_refs = _prior_qso_refs+_fixed_width(process_rebuild_file._recalled_utc_log_time,(int) (14))+_fixed_width(process_rebuild_file._recalled_his_call+"@",(int) (23))+_fixed_width(process_rebuild_file._recalled_hiswwffref,(int) (11))+_fixed_width(process_rebuild_file._recalled_hissotaref,(int) (10))+_fixed_width(process_rebuild_file._recalled_his_vkshireref,(int) (3))+" ";
}
;
if (mostCurrent._listview1.getSize()>0) { 
// GetItem returns the row value, so the top reference belongs to the newest QSO.
_top_qso_reference_in_listview1 = BA.ObjectToString(mostCurrent._listview1.GetItem((int) (0)));};
return "";
}
/**
 * A QSO chosen on the QSO log page opens it in qso_editor.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// The row value set by _read_qso_log is the QSO reference.
_qso_reference = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._qso_editor.getObject()));
return "";
}
/**
 * A long press on a QSO of the QSO log page deletes it, once confirmed: delete_the_qso marks its
 * record and rebuilds the output logs.
 */
public static String  _listview1_itemlongclick(int _position,Object _value) throws Exception{
int _answer = 0;
// Msgbox2 waits for the answer, and only the Delete button gives POSITIVE.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Delete this QSO?"),BA.ObjectToCharSequence("Delete QSO"),"Delete","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_qso_reference = BA.ObjectToString(_value);
// _qso_reference is set just before this call.
mostCurrent._delete_the_qso._find_the_qso_to_delete(mostCurrent.activityBA);
// Read again so the deleted QSO leaves the list.
_read_qso_log();
 };
return "";
}
/**
 * A call sign typed on the logger page: when the settings ask for prior references, the QSO summary
 * label tells of the last QSO with that call in the day's log and its references.
 */
public static String  _edthiscallsign_textchanged(String _old,String _new) throws Exception{
String _note = "";
// Runs on every change to the call field. The trimmed, upper-cased call is passed on through
// _callsign_name_check_result.
_callsign_name_check_result = _new.trim().toUpperCase();
// The results of the last lookup are cleared first, so a changed call never shows the note for the
// call before it.
_already_logged_today = anywheresoftware.b4a.keywords.Common.False;
_prior_qso_date_time = "";
mostCurrent._lblqsosummary.setText(BA.ObjectToCharSequence(""));
if ((_callsign_name_check_result).equals("")) { 
return "";};
// After this call, the code reads _already_logged_today and the prior QSO fields to build the
// note.
mostCurrent._prior_qso_info_display._get_prior_qso_references(mostCurrent.activityBA);
if (_already_logged_today==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// Without a prior time, the note only says the call was logged before.
_note = _callsign_name_check_result+" logged before";
if ((_prior_qso_date_time).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// Example: "N0CALL logged at 04:35z: VKFF-0123 VK2/HU-001", built from characters 8 to 11 of the
// prior date and time.
_note = _callsign_name_check_result+" logged at "+_prior_qso_date_time.substring((int) (8),(int) (10))+":"+_prior_qso_date_time.substring((int) (10),(int) (12))+"z:";
if ((_prior_qso_wwff_region).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_note = _note+" "+_prior_qso_wwff_region+"-"+_prior_qso_wwff_number;};
if ((_prior_qso_sota_assoc).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_note = _note+" "+_prior_qso_sota_assoc+"/"+_prior_qso_sota_region+"-"+_prior_qso_sota_number;};
if ((_prior_qso_shire_ref).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_note = _note+" "+_prior_qso_shire_ref;};
 };
mostCurrent._lblqsosummary.setText(BA.ObjectToCharSequence(_note));
return "";
}
}
