/*
 * Shows a full-screen list of named places, each with its distance and compass bearing from the
 * station's own Maidenhead locator. Static fields hold the shared state: mostCurrent points at the
 * live screen, and processBA routes lifecycle callbacks into event subs such as _activity_create
 * and _activity_resume. On each resume the views are laid out as percentages of the screen. A
 * station locator shorter than six characters produces an error row; otherwise places.csv is read
 * from external storage, _populate_listview_places splits it into name and locator lines, and
 * _calculate_bearing_and_distance turns each line into a display row. Results pass between these
 * subs through static fields rather than parameters, so the subs must run in that order.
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
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity whose lifecycle, menu and key callbacks are forwarded to named event subs
 * through processBA. Only one instance is meant to be live at a time, and it is tracked through
 * mostCurrent and previousOne.
 */
public class places extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * sub reads views and state through it, so those subs only work while a screen is current.
	 */
	public static places mostCurrent;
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
			processBA = new BA(this.getApplicationContext(), null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.places");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (places).");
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
		activityBA = new BA(this, layout, processBA, "com.galmetra.VKportalog", "com.galmetra.VKportalog.places");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.places", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, so main's shared state exists before this screen's globals
        // and create sub use it.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (places) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create sub can switch to another screen, so mostCurrent is checked again before
		// resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (places) Resume **");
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
		return places.class;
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
            BA.LogInfo("** Activity (places) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (places) Pause event (activity is not paused). **");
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
            BA.LogInfo("** Activity (places) Resume **");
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
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created empty in _globals, then sized, positioned and shown in _activity_resume.
 */
public LabelWrapper _lbl_places_background = null;
public ButtonWrapper _btn_places_exit = null;
public float _btn_places_exit_text_size = 0;
public LabelWrapper _lbl_places_title = null;
public ListViewWrapper _listview_places = null;
/**
 * Working state shared by the subs below: the file name, the whole file text, and the name,
 * locator, bearing, distance and display row of the line being processed.
 */
public static String _places_file_name = "";
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _places_file_read = null;
public static String _places_string = "";
public static String _place_name = "";
public static String _recovered_grid = "";
public static String _calculated_bearing = "";
public static double _calculated_distance = 0;
public static String _bearing_distance_string = "";
/**
 * References to other modules. Only _main is used here, for the station locator, distance unit,
 * font scaling, toast and logging settings.
 */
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

/**
 * Loads only the places layout. All sizing and data loading happens on resume instead, so it
 * repeats each time the screen returns.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("places",mostCurrent.activityBA);
mostCurrent._btn_places_exit_text_size = mostCurrent._btn_places_exit.getTextSize();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Lays out the views as percentages of the screen and then fills the list. The title takes the top
 * 8% and the list the next 80%, so the exit button starts at 88%.
 */
public static String  _activity_resume() throws Exception{
 // Hide the on-screen keyboard
mostCurrent._main._fone.HideKeyboard(mostCurrent._activity);
mostCurrent._lbl_places_background.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lbl_places_background.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lbl_places_background.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl_places_background.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._lbl_places_background.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._lbl_places_title.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lbl_places_title.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._lbl_places_title.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview_places.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._listview_places.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
// The list top is derived from the title's position, so the title must be sized first.
mostCurrent._listview_places.setTop((int) (mostCurrent._lbl_places_title.getTop()+mostCurrent._lbl_places_title.getHeight()));
mostCurrent._listview_places.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btn_places_exit.setTop((int) (mostCurrent._listview_places.getTop()+mostCurrent._listview_places.getHeight()));
 // Undo the user's font scaling on the title and the exit button
mostCurrent._lbl_places_title.setTextSize((float) (mostCurrent._btn_places_exit_text_size/(double)mostCurrent._main._access.GetUserFontScale()));
// The title and the button both take the button's text size from the layout. For example, size
// 18 at a font scale of 1.5 gives 12 for both.
mostCurrent._btn_places_exit.setTextSize((float) (mostCurrent._btn_places_exit_text_size/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._listview_places.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview_places.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA));
mostCurrent._listview_places.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Row text size is (delta2 × 9 + 12) divided by the font scale, so delta2 = 1 at scale 1.0 gives
// 21.
mostCurrent._listview_places.getSingleLineLayout().Label.setTextSize((float) ((mostCurrent._main._delta2*9+12)/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbl_places_background.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_places_title.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_places_exit.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Resume runs on every return to the screen, so the rows of the previous visit are cleared first.
mostCurrent._listview_places.Clear();
 // A station locator of at least 6 characters is needed for the bearings
if (mostCurrent._main._my_locator.length()<6) { 
_locator_error();
 }else {
_read_places_csv();
 };
return "";
}
/**
 * Hides every view before closing the menu and finishing, so nothing is left showing during the
 * close.
 */
public static String  _btn_places_exit_click() throws Exception{
mostCurrent._listview_places.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_places_background.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_places_title.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_places_exit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // Hides the overflow menu, then closes the screen
mostCurrent._activity.CloseMenu();
mostCurrent._activity.Finish();
return "";
}
/**
 * Turns recovered_grid into a display row for place_name. It validates six characters, converts
 * the place grid and main's station locator to subsquare centre coordinates, and measures distance
 * and bearing with LocationWrapper. Results go to calculated_bearing, _calculated_distance and
 * bearing_distance_string. An invalid grid leaves calculated_bearing empty, which the caller
 * reports as an error.
 */
public static String  _calculate_bearing_and_distance() throws Exception{
double _lat_prefix = 0;
double _lon_prefix = 0;
double _lat_suffix = 0;
double _lon_suffix = 0;
LocationWrapper _my_location = null;
LocationWrapper _target_location = null;
String _grid = "";
_grid = mostCurrent._recovered_grid.trim();
// Cleared up front, so an invalid grid or a caught exception leaves them empty and zero.
mostCurrent._calculated_bearing = "";
_calculated_distance = 0;
 // Catch avoids a crash on a bad locator entry
try { 
 // Field letters A-R, square digits 0-9, subsquare letters A-X
if (_grid.length()>=6 && ((anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (0),(int) (1))))>=65 && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (0),(int) (1))))<=82)) && ((anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (1),(int) (2))))>=65 && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (1),(int) (2))))<=82)) && ((anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (2),(int) (3))))>=48 && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (2),(int) (3))))<=57)) && ((anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (3),(int) (4))))>=48 && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (3),(int) (4))))<=57)) && ((anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (4),(int) (5))))>=65 && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (4),(int) (5))))<=88)) && ((anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (5),(int) (6))))>=65 && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.toUpperCase().substring((int) (5),(int) (6))))<=88))) { 
_lat_prefix = 0;
_lon_prefix = 0;
_lat_suffix = 0;
_lon_suffix = 0;
_my_location = new LocationWrapper();
_target_location = new LocationWrapper();
_my_location.Initialize();
_target_location.Initialize();
 // Centre of the place's 6-character Maidenhead subsquare
if (_grid.length()==6) { 
// Longitude is the field letter × 20°, plus the square digit × 2°, plus the subsquare letter ×
// 1/12°, minus 180, plus half a subsquare. For "QF22LE" that is 16×20 + 2×2 + 11/12 − 180 + 1/24 ≈
// 144.958.
_lon_prefix = (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.substring((int) (0),(int) (1)).toUpperCase()))-65)*20+(double)(Double.parseDouble(_grid.substring((int) (2),(int) (3))))*2+0.08333333333333333*(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.substring((int) (4),(int) (5)).toUpperCase()))-65)-180+0.04166666666666666666666666;
// Latitude uses half of each step: field × 10°, digit × 1° and subsquare × 1/24°, plus a 1/48
// centre offset. For "QF22LE" that is 5×10 + 2 + 4/24 − 90 + 1/48 ≈ −37.8125.
_lat_prefix = (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.substring((int) (1),(int) (2)).toUpperCase()))-65)*10+(double)(Double.parseDouble(_grid.substring((int) (3),(int) (4))))*1+0.04166666666666666666666666*(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_grid.substring((int) (5),(int) (6)).toUpperCase()))-65)-90+0.02083333333333333333333333;
 };
 // Centre of the station's own locator square
if (_grid.length()==6) { 
// Same conversion for main's locator. Subsquare letters are added only when the locator has more
// than five characters, but the half-subsquare offset is always added.
_lon_suffix = (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(mostCurrent._main._my_locator.substring((int) (0),(int) (1)).toUpperCase()))-65)*20+(double)(Double.parseDouble(mostCurrent._main._my_locator.substring((int) (2),(int) (3))))*2;
if (mostCurrent._main._my_locator.length()>5) { 
_lon_suffix = _lon_suffix+(0.08333333333333333*(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(mostCurrent._main._my_locator.substring((int) (4),(int) (5)).toUpperCase()))-65));
 };
_lon_suffix = _lon_suffix-180+0.04166666666666666666666666;
_lat_suffix = (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(mostCurrent._main._my_locator.substring((int) (1),(int) (2)).toUpperCase()))-65)*10+(double)(Double.parseDouble(mostCurrent._main._my_locator.substring((int) (3),(int) (4))))*1;
if (mostCurrent._main._my_locator.length()>5) { 
_lat_suffix = _lat_suffix+(0.0416666666666666666666666*(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(mostCurrent._main._my_locator.substring((int) (5),(int) (6)).toUpperCase()))-65));
 };
_lat_suffix = _lat_suffix-90+0.02083333333333333333333333;
 };
// The place's coordinates go into _my_location and the station's into _target_location, so
// distance and bearing are measured from the station towards the place.
_my_location.setLatitude(_lat_prefix);
_my_location.setLongitude(_lon_prefix);
_target_location.setLatitude(_lat_suffix);
_target_location.setLongitude(_lon_suffix);
// DistanceTo returns metres; dividing by 1000 gives kilometres.
_calculated_distance = (_target_location.DistanceTo(_my_location.getObject())/(double)1000);
mostCurrent._calculated_bearing = BA.NumberToString(_target_location.BearingTo(_my_location.getObject()));
// A negative bearing is wrapped into the 0 to 360 range, so −45 becomes 315. The result is then
// rounded to a whole degree.
if ((double)(Double.parseDouble(mostCurrent._calculated_bearing))<0.0) { 
mostCurrent._calculated_bearing = BA.NumberToString(360+Double.parseDouble(mostCurrent._calculated_bearing));};
mostCurrent._calculated_bearing = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._calculated_bearing)));
// Identical centres give zero distance, so the row reads " = Same grid!" with no unit and no
// bearing.
if (_calculated_distance==0.0) { 
mostCurrent._bearing_distance_string = " = Same grid!";};
// Distances under 100 keep one decimal and larger ones keep none. For example, 42.36 km gives " ~
// 42.4 km @ " followed by the bearing and Chr(176).
if (mostCurrent._main._distanceunit.equals("km") && _calculated_distance>0 && _calculated_distance<100) { 
mostCurrent._bearing_distance_string = " ~ "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_calculated_distance,(int) (1)))+" km @ "+mostCurrent._calculated_bearing+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(176));};
if (mostCurrent._main._distanceunit.equals("km") && _calculated_distance>=100) { 
mostCurrent._bearing_distance_string = " ~ "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_calculated_distance,(int) (0)))+" km @ "+mostCurrent._calculated_bearing+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(176));};
 // Kilometres to miles
if (mostCurrent._main._distanceunit.equals("mi.") && _calculated_distance>0) { 
_calculated_distance = _calculated_distance*0.621371192;
 };
// The 100 threshold applies after conversion, so 150 km becomes about 93.2 mi. and is shown with
// one decimal.
if (mostCurrent._main._distanceunit.equals("mi.") && _calculated_distance>0 && _calculated_distance<100) { 
mostCurrent._bearing_distance_string = " ~ "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_calculated_distance,(int) (1)))+" mi. @ "+mostCurrent._calculated_bearing+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(176));};
if (mostCurrent._main._distanceunit.equals("mi.") && _calculated_distance>=100) { 
mostCurrent._bearing_distance_string = " ~ "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_calculated_distance,(int) (0)))+" mi. @ "+mostCurrent._calculated_bearing+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(176));};
// The place name is prefixed last, after whichever format applied.
mostCurrent._bearing_distance_string = mostCurrent._place_name+mostCurrent._bearing_distance_string;
 } 
 } 
       catch (Exception e183) {
			// Any exception is recorded and logged. For superusers, a line is also appended to the
			// dated exception report file in the VKportalog folder.
			processBA.setLastException(e183);
anywheresoftware.b4a.keywords.Common.LogImpl("633620074","places 224 - catch for bad entry",0);
if (mostCurrent._main._superuser) { 
mostCurrent._main._exception_log_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/","exception_report_"+mostCurrent._main._log_file_date+".txt",anywheresoftware.b4a.keywords.Common.True).getObject());
mostCurrent._main._exception_log_file.WriteLine(mostCurrent._main._zdate+" "+mostCurrent._main._ztime+"z - TRY_CATCH in Sub: calculate_bearing_and_distance line 246 - LastException:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
mostCurrent._main._exception_log_file.Close();
 };
 };
return "";
}
/**
 * Runs on each screen creation, giving fresh view wrappers, a fresh reader and empty working
 * state.
 */
public static String  _globals() throws Exception{
mostCurrent._lbl_places_background = new LabelWrapper();
mostCurrent._btn_places_exit = new ButtonWrapper();
mostCurrent._lbl_places_title = new LabelWrapper();
mostCurrent._listview_places = new ListViewWrapper();
mostCurrent._places_file_name = "";
mostCurrent._places_string = "";
mostCurrent._place_name = "";
mostCurrent._recovered_grid = "";
mostCurrent._calculated_bearing = "";
_calculated_distance = 0;
mostCurrent._bearing_distance_string = "";
mostCurrent._places_file_read = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
return "";
}
/**
 * Writes a two-row error message into the list in larger text, (9 × delta2 + 20) divided by the
 * font scale.
 */
public static String  _locator_error() throws Exception{
mostCurrent._listview_places.getSingleLineLayout().Label.setTextSize((float) ((9*mostCurrent._main._delta2+20)/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._listview_places.AddSingleLine(BA.ObjectToCharSequence("An error has occured:"));
mostCurrent._listview_places.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._places_file_name+"Station locator error, use MAIDEN or Location function to get station locator."));
return "";
}
/**
 * Parses places_string into one list row per line after the first. Lines end in CR LF, and each is
 * cut at its first comma into place_name and recovered_grid. The grid is trimmed and cut to six
 * characters, then passed to _calculate_bearing_and_distance. The loop ends after the first line
 * that has no CR LF after it, or when nothing follows the last CR LF.
 */
public static String  _populate_listview_places() throws Exception{
int _comma_position = 0;
int _end_of_line_position = 0;
String _shrinking_places_string = "";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._places_string.equals(""))) { 
 // The first line of the file is skipped
_end_of_line_position = mostCurrent._places_string.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
anywheresoftware.b4a.keywords.Common.LogImpl("633554444","places 77 end_of_line_position = "+BA.NumberToString(_end_of_line_position),0);
// The + 2 steps over the two-character CR LF ending of the header line.
_shrinking_places_string = mostCurrent._places_string.substring((int) (_end_of_line_position+2));
 // Each remaining line is "place name,locator"
while (_end_of_line_position!=-1 && _shrinking_places_string.length()>0) {
anywheresoftware.b4a.keywords.Common.LogImpl("633554451","places 82 shrinking_places_string = #"+_shrinking_places_string+"#",0);
_comma_position = _shrinking_places_string.indexOf(",");
_end_of_line_position = _shrinking_places_string.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
anywheresoftware.b4a.keywords.Common.LogImpl("633554454","places 84 comma_position = "+BA.NumberToString(_comma_position),0);
anywheresoftware.b4a.keywords.Common.LogImpl("633554455","places 85 end_of_line_position = "+BA.NumberToString(_end_of_line_position),0);
 // A line with no comma, such as a blank line, is skipped
if (_comma_position==-1 || (_end_of_line_position!=-1 && _comma_position>_end_of_line_position)) { 
_shrinking_places_string = _shrinking_places_string.substring((int) (_end_of_line_position+2));
continue;
 };
// Text before the first comma is the name. For "Home,qf22le" followed by CR LF, this gives "Home",
// and the steps below give "QF22LE".
mostCurrent._place_name = _shrinking_places_string.substring((int) (0),_comma_position);
anywheresoftware.b4a.keywords.Common.LogImpl("633554458","places 89 place_name = #"+mostCurrent._place_name+"#",0);
 // The last line may have no line ending
if (_end_of_line_position!=-1) { 
mostCurrent._recovered_grid = _shrinking_places_string.substring((int) (_comma_position+1),_end_of_line_position).toUpperCase().trim();
 }else {
mostCurrent._recovered_grid = _shrinking_places_string.substring((int) (_comma_position+1)).trim();
 };
// Longer locators, such as eight-character ones, are cut to six, the only length the calculation
// converts.
if (mostCurrent._recovered_grid.length()>6) { 
mostCurrent._recovered_grid = mostCurrent._recovered_grid.substring((int) (0),(int) (6));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("633554468","places 92 recovered_grid = #"+mostCurrent._recovered_grid+"#",0);
_calculate_bearing_and_distance();
anywheresoftware.b4a.keywords.Common.LogImpl("633554474","places 103 bearing_distance_string = #"+mostCurrent._bearing_distance_string+"#",0);
// An empty bearing means validation failed or an exception was caught, so the row shows the name
// followed by "Error!" instead.
if (mostCurrent._calculated_bearing.equals("")) { 
mostCurrent._bearing_distance_string = mostCurrent._place_name+"  Error!";};
mostCurrent._listview_places.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._bearing_distance_string));
// Advances past the current line and its CR LF. After a line with no ending, the index is −1, so
// this takes substring(1), and the loop condition then stops.
_shrinking_places_string = _shrinking_places_string.substring((int) (_end_of_line_position+2));
anywheresoftware.b4a.keywords.Common.LogImpl("633554485","places 106",0);
 }
;
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Loads the whole of places.csv from the VKportalog/places folder on external storage and hands it
 * to _populate_listview_places. A missing file produces an error message in the list. Any read or
 * parse failure inside the try shows a toast through main and is logged.
 */
public static String  _read_places_csv() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("633685505","places 65 start of sub read_places_csv",0);
mostCurrent._places_file_name = "places.csv";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/places",mostCurrent._places_file_name)) { 
try {
mostCurrent._places_file_read.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/places",mostCurrent._places_file_name).getObject());
mostCurrent._places_string = mostCurrent._places_file_read.ReadAll();
mostCurrent._places_file_read.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("633685517","places 73 - places_string = #"+mostCurrent._places_string+"#",0);
_populate_listview_places();
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
// main shows this text through its show_toast_message_always sub.
mostCurrent._main._toast_text = "places.csv file not loaded";
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"show_toast_message_always");
mostCurrent._main._run_log_text = "places 79"+" end of CATCH read_places_csv sub";
anywheresoftware.b4a.keywords.Common.LogImpl("633685526",mostCurrent._main._run_log_text,0);
anywheresoftware.b4a.keywords.Common.LogImpl("633685527","places 275 places.csv file not loaded - LastException:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("633685528",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 // Report the exception to the log file, for superusers only
try {
if (mostCurrent._main._superuser) { 
mostCurrent._main._exception_log_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/","exception_report_"+mostCurrent._main._log_file_date+".txt",anywheresoftware.b4a.keywords.Common.True).getObject());
mostCurrent._main._exception_log_file.WriteLine(mostCurrent._main._zdate+" "+mostCurrent._main._ztime+"z - TRY_CATCH in Sub: read_places_csv line 86 - LastException:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))+" - run_log_text = "+mostCurrent._main._run_log_text);
mostCurrent._main._exception_log_file.Close();
 };
 } 
       catch (Exception e32) {
			// A failure while writing the report is only logged, so it never escapes the outer
			// catch.
			processBA.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("633685538","places 92"+" exception_report_"+mostCurrent._main._log_file_date+".txt - LastException:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 }else {
// Same error layout as _locator_error, here naming the file that was not found.
mostCurrent._listview_places.getSingleLineLayout().Label.setTextSize((float) ((9*mostCurrent._main._delta2+20)/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._listview_places.AddSingleLine(BA.ObjectToCharSequence("An error has occured:"));
mostCurrent._listview_places.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._places_file_name+" file not found"));
 };
return "";
}
}
