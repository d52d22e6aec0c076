/*
 * Shows the device's position and lets the user pick nearby activation references from it. A
 * refresh requests location permission and starts a one-shot GPS reading through a resumable sub.
 * _gps_locationchanged stores the coordinates here and in main, builds a Maidenhead locator, works
 * out distance and bearing to main's stored point and, when lookups are enabled, sends three HTTP
 * requests. _jobdone turns the replies into radio-button rows, and _btnaccept_click writes the
 * chosen references to main's settings stores, optionally switching the activation type. All
 * screen state lives in static fields reached through mostCurrent, so every event sub assumes the
 * current instance's views exist.
 */
package com.galmetra.VKportalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The lifecycle methods pass Android callbacks on to the static event subs below through
 * processBA. processBA is created once per process and reused by later instances. mostCurrent
 * names the instance whose views those subs touch, and it is cleared on a real pause.
 */
public class location_info extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. The static subs
	 * dereference it without a null check, so they must only run while an instance is current.
	 */
	public static location_info mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; onCreate sets it back
	 * to false each time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised, and passed to that
	 * event as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide event dispatcher. It is null only before the first onCreate, which is why
	 * that branch builds it and loads the table of subs.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and only one instance stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * marked as running.
     */
    public static boolean dontPause;
    /**
     * Cached results of whether the activity_keypress and activity_keyup subs exist. Null means
     * the lookup has not run yet, so each instance looks the sub up once and then reuses the
     * answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    	/**
    	 * The GPS object is created in _process_globals and shared by all instances. _gps2_active
    	 * is true from GPS start until the first location update or a pause, and it decides
    	 * whether the refresh button is enabled.
    	 */
    	public static GPS _gps2 = null;
/**
 * The last location received. _set_cardinal computes distance and bearing only once a real
 * location has replaced the empty wrapper from _process_globals.
 */
public static anywheresoftware.b4a.gps.LocationWrapper _location11 = null;
public static boolean _gps2_active = false;
/**
 * The coordinates used for the lookups and the locator. _btnrefreshinfo_click treats a value of
 * exactly 0,0 as no position.
 */
public static double _locationinfolat = 0;
public static double _locationinfolon = 0;
/**
 * The raw body of the last closest-sites reply. It is kept so that _load_closest_results can parse
 * it after _jobdone has checked its shape.
 */
public static String _get_closest5_resulting_text = "";
/**
 * Scratch values for the Maidenhead calculation. _location_info_locator_check is the index passed
 * to _location_info_get_locator, and _location_info_check_result is the letter it returns.
 */
public static long _location_info_new_lon = 0L;
public static long _location_info_new_lat = 0L;
public static double _location_info_lon_rem = 0;
public static double _location_info_lat_rem = 0;
public static int _location_info_locator_check = 0;
public static String _location_info_my_locator = "";
public static String _location_info_check_result = "";
public static double _location_info_new_lon3 = 0;
public static double _location_info_new_lat3 = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncloselocationinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfobackground = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllattitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllontitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsotaborder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwwffborder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmaidenhead = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsiotaborder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhemaborder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcurrentvkffborder = null;
/**
 * Rounded outline drawables with a transparent fill, a 10 dip corner radius and a 3 dip border.
 * They are initialised again on create and on every resume.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _black_border = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _white_border = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvkshireborder = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefreshinfo = null;
/**
 * Five rows per award type, where row n shows the nth result of that type. Each row's text begins
 * with the site reference, ending at the first comma, and _btnaccept_click relies on that when it
 * saves the choice.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsota1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsota2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsota3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsota4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsota5 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestwwff1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestwwff2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestwwff3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestwwff4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestwwff5 = null;
/**
 * Single rows for the shire and the park that contain the position. They sit in their own scroll
 * panels, so _btnaccept_click cuts their text by fixed length rather than at a comma.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtcurrentvkshire = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtcurrentwwff = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclviewclosestsota = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclviewclosestwwff = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclviewcurrentvkff = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllocation_disclaimer = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclviewcurrentvkshire = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaccept = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_pnp_blocked = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclviewlocations = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosesthema1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosesthema2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosesthema3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosesthema4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosesthema5 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclviewclosesthema = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclviewclosestsiota = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsiota1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsiota2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsiota3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsiota4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbtclosestsiota5 = null;
/**
 * Handles to the app's other modules. This screen reads and writes main's shared fields through
 * _main and records requests, replies and GPS events through the make_log modules.
 */
public b4a.example.dateutils _dateutils = null;
public com.galmetra.VKportalog.main _main = null;
public com.galmetra.VKportalog.version_updates _version_updates = null;
public com.galmetra.VKportalog.explain_data_file_information _explain_data_file_information = null;
public com.galmetra.VKportalog.process_rebuild_file _process_rebuild_file = null;
public com.galmetra.VKportalog.prior_qso_info_display _prior_qso_info_display = null;
public com.galmetra.VKportalog.get_clean_call _get_clean_call = null;
public com.galmetra.VKportalog.settings_options _settings_options = null;
public com.galmetra.VKportalog.post_qso_time_set _post_qso_time_set = null;
public com.galmetra.VKportalog.pnp_api_get_spots _pnp_api_get_spots = null;
public com.galmetra.VKportalog.post_qso_write_data_file _post_qso_write_data_file = null;
public com.galmetra.VKportalog.qso_editor _qso_editor = null;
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
public com.galmetra.VKportalog.make_gps_record_log _make_gps_record_log = null;
public com.galmetra.VKportalog.make_html_file _make_html_file = null;
public com.galmetra.VKportalog.make_internet_report_file _make_internet_report_file = null;
public com.galmetra.VKportalog.make_log_of_file_size _make_log_of_file_size = null;
public com.galmetra.VKportalog.make_log_of_internet_replies _make_log_of_internet_replies = null;
public com.galmetra.VKportalog.make_log_of_internet_requests _make_log_of_internet_requests = null;
public com.galmetra.VKportalog.make_wwff_adi_file _make_wwff_adi_file = null;
public com.galmetra.VKportalog.post_qso_welcome _post_qso_welcome = null;
public com.galmetra.VKportalog.prior_qso_info_file_information _prior_qso_info_file_information = null;
public com.galmetra.VKportalog.read_park_data_files _read_park_data_files = null;
public com.galmetra.VKportalog.rss_manager _rss_manager = null;
public com.galmetra.VKportalog.rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
public com.galmetra.VKportalog.select_sounds _select_sounds = null;
public com.galmetra.VKportalog.set_default_settings _set_default_settings = null;
public com.galmetra.VKportalog.sota_api_get_spots _sota_api_get_spots = null;
public com.galmetra.VKportalog.sota_api_send_spots _sota_api_send_spots = null;
public com.galmetra.VKportalog.wwff_file_download _wwff_file_download = null;
public com.galmetra.VKportalog.httputils2service _httputils2service = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.location_info");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (location_info).");
				previous.finish();
			}
		}
        // The activity counts as paused and has no activity BA until afterFirstLayout runs, so
        // events raised in the meantime are not delivered to a screen that is only half built.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // WaitForLayout is either posted here to run after 5 ms or handed to the starter helper,
        // depending on the helper's return value. Either way it eventually calls afterFirstLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5L);
	}
	/**
	 * Runs once the root layout has a nonzero size. It builds the per-activity BA and activity
	 * wrapper, initialises process globals and then activity globals, and raises activity_create
	 * with isFirst followed immediately by activity_resume. The mostCurrent checks before and
	 * after create stop an instance that has since been replaced from carrying on.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galmetra.VKportalog", "com.galmetra.VKportalog.location_info");
        // The shared process BA holds the activity BA only weakly, so it does not keep a finished
        // activity reachable.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id sequence for the views created by this layout load.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.location_info", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process-level globals are set up before the activity's own globals, and both are set up
        // before activity_create runs and loads the layout into the wrappers.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (location_info) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance in the same process receives
		// false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (location_info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu rebuild is called by reflection so the class still loads on older API levels.
        // On API 11 and later it asks the system to rebuild the options menu now that the create
        // sub may have added items.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items added by the event subs. They become real menu entries only in
	 * onCreateOptionsMenu, which adds one entry per collected item each time the menu is built.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Turns on the action-bar home button when an activity_actionbarhomeclick sub exists, then
	 * lets a hook take over the menu entirely. Otherwise it adds each collected item with its
	 * icon. Items with addToBar get value 1, MenuItem.SHOW_AS_ACTION_IF_ROOM. With no collected
	 * items it returns false, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul because subs are looked up by lower-case
			// name. A click raises <name>_click through B4AMenuItemsClickListener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    /**
     * The action-bar home item is routed to activity_actionbarhomeclick. Other items fall through
     * to the superclass, because their clicks are already delivered by B4AMenuItemsClickListener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * The event is raised only when the sub exists, which avoids dispatching on every focus
     * change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Returns the class used as the callback target for HTTP jobs, so their replies are delivered
	 * to _jobdone in this class.
	 */
	public static Class<?> getObject() {
		return location_info.class;
	}
	/**
	 * A hook may consume the key first. If activity_keypress exists, Back (key code 4) on API 18
	 * and later is posted to run later and reported as consumed at once. Other keys are dispatched
	 * immediately and passed to the system only when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = keyCode;
				BA.handler.post(delayed);
				return true;
			}
			else {
				boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
				if (handled)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * If activity_keyup exists, a true or missing result consumes the key and false passes it on
	 * to the system.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean handled = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (handled == null || handled == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so that later getIntent calls see it instead of the launch intent.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout, when _activity is still null, or for an instance that
     * is no longer current. It then raises activity_pause with whether the activity is finishing.
     * Unless dontPause is set, it marks processBA paused and clears mostCurrent. An instance that
     * is not finishing is remembered in previousOne so the next onCreate can finish it.
     */
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (location_info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (location_info) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the previousOne link so that a destroyed instance is not finished a second time by a
	 * later onCreate.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * On a resume after the first creation, when activityBA already exists, activity_resume is
     * posted rather than raised directly, so it runs after the current lifecycle callbacks. On
     * first creation afterFirstLayout raises it instead.
     */
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed instance weakly and checks twice that it is still mostCurrent. A pause or
     * a newer instance may arrive between posting and running, and the resume event is then
     * skipped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            location_info current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (location_info) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Forwards results to processBA so that subs waiting on another activity can continue. The
	 * hook receives the request and result codes but not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which reaches _globals below and recreates every view wrapper before
	 * the layout is loaded.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, with granted set to true when the
     * result code is 0 (PERMISSION_GRANTED). This event is what resumes the WaitFor inside
     * ResumableSub_get_coordinates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] eventArgs = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }
    /**
     * Calls main's initializeProcessGlobals by reflection, so process-wide state is set up
     * whichever activity starts first. Any failure is rethrown unchecked and ends the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Polls every 5 ms until the root layout has been measured with a nonzero width. It then fixes
     * the layout parameters to that size and runs afterFirstLayout exactly once. It returns
     * quietly if the flag is already set or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Raises activity_keypress. A true or missing result consumes the key. A false result for Back
	 * (code 4) finishes the activity, so Back closes the screen unless the sub asks to keep it
	 * open.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean handled = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (handled == null || handled == true) {
				return true;
			}
			else if (keyCode == 4) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Each listener carries the lower-cased event name fixed when the menu was built, and it
	 * passes the item's title as the event sender.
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
/**
 * Loads the layout, then rescales its text and builds the border drawables. The GPS flag is
 * cleared first so the refresh button starts out enabled. The blocked-access notice text is set
 * here, but the notice is shown only when a lookup finds this app's version in the stored
 * block_PnP value.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_gps2_active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.LoadLayout("Location_info_2",mostCurrent.activityBA);
// Must run after LoadLayout, because it divides the text sizes that the layout has just applied.
_set_all_text_sizes_location_info();
mostCurrent._white_border.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._black_border.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_set_info_colours();
mostCurrent._lbl_pnp_blocked.setText(BA.ObjectToCharSequence("This version of VK port-a-log has been blocked from accessing ParksnPeaks.org"+"\n"+"More info is available at www.portalog-info.example/blocked"));
return "";
}
/**
 * Stops GPS listening on every pause, including when the screen is closed, so no location update
 * arrives while it is hidden. The refresh button is re-enabled because no request is pending any
 * longer.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_gps2.Stop();
_gps2_active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnrefreshinfo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefreshinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
/**
 * Rebuilds the screen each time it comes to the front. The refresh button follows _gps2_active,
 * the rows are detached and re-added to their scroll panels, and a new refresh starts another GPS
 * request. _show_hide_location_info then decides which sections appear.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._main._fone.HideKeyboard(mostCurrent._activity);
if (_gps2_active) { 
mostCurrent._btnrefreshinfo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefreshinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_gps2_active)) { 
mostCurrent._btnrefreshinfo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefreshinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
mostCurrent._white_border.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._black_border.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_set_info_colours();
// Each row must be detached before _add_views gives it a new parent, because Android refuses to
// add a view that already has one.
_remove_views();
_add_views();
anywheresoftware.b4a.keywords.Common.LogImpl("744564496","Location_info 96. main.lat = "+BA.NumberToString(mostCurrent._main._lat),0);
anywheresoftware.b4a.keywords.Common.LogImpl("744564497","Location_info 97. main.lon = "+BA.NumberToString(mostCurrent._main._lon),0);
// Every resume starts a new GPS request, so coming back to the screen refreshes the position and
// the lookups without a button press.
_btnrefreshinfo_click();
_show_hide_location_info();
return "";
}
/**
 * Stacks each award's five rows in its scroll panel at 0, 3, 6, 9 and 12 percent of screen height.
 * Each row is 4 percent tall and 98 percent wide, so neighbouring rows overlap by 1 percent. The
 * panels start 10 percent tall, and _load_closest_results and _no_closest5_info resize them later.
 */
public static String  _add_views() throws Exception{
mostCurrent._sclviewclosestsota.getPanel().setHeight((int) (1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(10,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsota1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsota2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(3,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsota3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(6,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsota4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(9,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsota5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(12,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestwwff.getPanel().setHeight((int) (1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(10,mostCurrent.activityBA)));
mostCurrent._sclviewclosestwwff.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestwwff1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestwwff.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestwwff2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(3,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestwwff.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestwwff3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(6,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestwwff.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestwwff4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(9,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestwwff.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestwwff5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(12,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosesthema.getPanel().setHeight((int) (1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(10,mostCurrent.activityBA)));
mostCurrent._sclviewclosesthema.getPanel().AddView((android.view.View)(mostCurrent._rbtclosesthema1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosesthema.getPanel().AddView((android.view.View)(mostCurrent._rbtclosesthema2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(3,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosesthema.getPanel().AddView((android.view.View)(mostCurrent._rbtclosesthema3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(6,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosesthema.getPanel().AddView((android.view.View)(mostCurrent._rbtclosesthema4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(9,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosesthema.getPanel().AddView((android.view.View)(mostCurrent._rbtclosesthema5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(12,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsiota.getPanel().setHeight((int) (1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(10,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsiota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsiota1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsiota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsiota2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(3,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsiota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsiota3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(6,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsiota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsiota4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(9,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsiota.getPanel().AddView((android.view.View)(mostCurrent._rbtclosestsiota5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(12,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
// The current-park and current-shire panels hold a single row each, so their height is exactly one
// 4 percent row.
mostCurrent._sclviewcurrentvkff.getPanel().setHeight((int) (1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewcurrentvkff.getPanel().AddView((android.view.View)(mostCurrent._rbtcurrentwwff.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewcurrentvkshire.getPanel().setHeight((int) (1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewcurrentvkshire.getPanel().AddView((android.view.View)(mostCurrent._rbtcurrentvkshire.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
// The blocked notice shares the SOTA panel with its rows at 96 by 20 percent. It is added last, so
// when visible it draws above those rows.
mostCurrent._sclviewclosestsota.getPanel().AddView((android.view.View)(mostCurrent._lbl_pnp_blocked.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(0,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(96,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(20,mostCurrent.activityBA)));
return "";
}
/**
 * Writes each checked row into main's settings. The text before the first comma goes to the
 * manager under the award's reference key, and the whole text goes to kvs. Groups run in the order
 * SOTA, WWFF, HEMA, SiOTA, shire, then the QTHR check. Each group may raise a Yes/Cancel/No prompt
 * about the activation type. Cancel returns at once and leaves the screen open with the earlier
 * writes kept. No continues, and reaching the end closes the screen.
 */
public static String  _btnaccept_click() throws Exception{
if (mostCurrent._rbtclosestsota1.getChecked()) { 
// Example: the row text "X1/AB-001, Unnamed summit, 2.3 km N" stores "X1/AB-001" as the SOTA
// reference, while kvs keeps the full row text.
mostCurrent._main._manager.SetString("mySOTAref",mostCurrent._rbtclosestsota1.getText().substring((int) (0),mostCurrent._rbtclosestsota1.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsota1.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SOTA_value",mostCurrent._rbtclosestsota1.getText());
 };
if (mostCurrent._rbtclosestsota2.getChecked()) { 
mostCurrent._main._manager.SetString("mySOTAref",mostCurrent._rbtclosestsota2.getText().substring((int) (0),mostCurrent._rbtclosestsota2.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsota2.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SOTA_value",mostCurrent._rbtclosestsota2.getText());
 };
if (mostCurrent._rbtclosestsota3.getChecked()) { 
mostCurrent._main._manager.SetString("mySOTAref",mostCurrent._rbtclosestsota3.getText().substring((int) (0),mostCurrent._rbtclosestsota3.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsota3.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SOTA_value",mostCurrent._rbtclosestsota3.getText());
 };
if (mostCurrent._rbtclosestsota4.getChecked()) { 
mostCurrent._main._manager.SetString("mySOTAref",mostCurrent._rbtclosestsota4.getText().substring((int) (0),mostCurrent._rbtclosestsota4.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsota4.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SOTA_value",mostCurrent._rbtclosestsota4.getText());
 };
if (mostCurrent._rbtclosestsota5.getChecked()) { 
mostCurrent._main._manager.SetString("mySOTAref",mostCurrent._rbtclosestsota5.getText().substring((int) (0),mostCurrent._rbtclosestsota5.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsota5.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SOTA_value",mostCurrent._rbtclosestsota5.getText());
 };
// The prompt appears only when a SOTA row is checked and main's activation type is not already
// SOTA activation. Yes updates both the saved setting and main's in-memory field.
if (mostCurrent._rbtclosestsota1.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestsota2.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestsota3.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestsota4.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestsota5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._main._activation_type).equals("SOTA activation") == false) { 
final int _msgbox_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("SOTA activation is not currently selected."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Is this activation a SOTA activation?"),BA.ObjectToCharSequence("SOTA activation?"),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._manager.SetString("Activation_type","SOTA activation");
 };
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._activation_type = "SOTA activation";
 };
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";
 };
 };
 };
if (mostCurrent._rbtclosestwwff1.getChecked()) { 
mostCurrent._main._manager.SetString("myWWFFref",mostCurrent._rbtclosestwwff1.getText().substring((int) (0),mostCurrent._rbtclosestwwff1.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestwwff1.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_WWFF_value",mostCurrent._rbtclosestwwff1.getText());
 };
if (mostCurrent._rbtclosestwwff2.getChecked()) { 
mostCurrent._main._manager.SetString("myWWFFref",mostCurrent._rbtclosestwwff2.getText().substring((int) (0),mostCurrent._rbtclosestwwff2.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestwwff2.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_WWFF_value",mostCurrent._rbtclosestwwff2.getText());
 };
if (mostCurrent._rbtclosestwwff3.getChecked()) { 
mostCurrent._main._manager.SetString("myWWFFref",mostCurrent._rbtclosestwwff3.getText().substring((int) (0),mostCurrent._rbtclosestwwff3.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestwwff3.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_WWFF_value",mostCurrent._rbtclosestwwff3.getText());
 };
if (mostCurrent._rbtclosestwwff4.getChecked()) { 
mostCurrent._main._manager.SetString("myWWFFref",mostCurrent._rbtclosestwwff4.getText().substring((int) (0),mostCurrent._rbtclosestwwff4.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestwwff4.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_WWFF_value",mostCurrent._rbtclosestwwff4.getText());
 };
if (mostCurrent._rbtclosestwwff5.getChecked()) { 
mostCurrent._main._manager.SetString("myWWFFref",mostCurrent._rbtclosestwwff5.getText().substring((int) (0),mostCurrent._rbtclosestwwff5.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestwwff5.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_WWFF_value",mostCurrent._rbtclosestwwff5.getText());
 };
// The current-park row is cut at a fixed 9 characters rather than at a comma. For "VKFF-1234, Some
// Park" that gives "VKFF-1234". The kvs copy gets a comma appended, so its reference again ends at
// a comma like the list rows.
if (mostCurrent._rbtcurrentwwff.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._manager.SetString("myWWFFref",mostCurrent._rbtcurrentwwff.getText().substring((int) (0),(int) (9)));
mostCurrent._main._kvs._putsimple("saved_WWFF_value",mostCurrent._rbtcurrentwwff.getText()+",");
 };
// Any WWFF choice, whether a list row or the current park, triggers the check of main's WWFF flag.
// Yes stores the flag in the manager.
if (mostCurrent._rbtcurrentwwff.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestwwff1.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestwwff2.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestwwff3.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestwwff4.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestwwff5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._wwff_activation==anywheresoftware.b4a.keywords.Common.False) { 
final int _msgbox_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("WWFF activation is not currently selected."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Is this activation a WWFF activation?"),BA.ObjectToCharSequence("WWFF activation?"),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._manager.SetBoolean("WWFF_activation",anywheresoftware.b4a.keywords.Common.True);
 };
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";
 };
 };
 };
// The HEMA group follows the SOTA pattern, using the myHEMAref and saved_HEMA_value keys and
// comparing against the HEMA activation type.
if (mostCurrent._rbtclosesthema1.getChecked()) { 
mostCurrent._main._manager.SetString("myHEMAref",mostCurrent._rbtclosesthema1.getText().substring((int) (0),mostCurrent._rbtclosesthema1.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosesthema1.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_HEMA_value",mostCurrent._rbtclosesthema1.getText());
 };
if (mostCurrent._rbtclosesthema2.getChecked()) { 
mostCurrent._main._manager.SetString("myHEMAref",mostCurrent._rbtclosesthema2.getText().substring((int) (0),mostCurrent._rbtclosesthema2.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosesthema2.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_HEMA_value",mostCurrent._rbtclosesthema2.getText());
 };
if (mostCurrent._rbtclosesthema3.getChecked()) { 
mostCurrent._main._manager.SetString("myHEMAref",mostCurrent._rbtclosesthema3.getText().substring((int) (0),mostCurrent._rbtclosesthema3.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosesthema3.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_HEMA_value",mostCurrent._rbtclosesthema3.getText());
 };
if (mostCurrent._rbtclosesthema4.getChecked()) { 
mostCurrent._main._manager.SetString("myHEMAref",mostCurrent._rbtclosesthema4.getText().substring((int) (0),mostCurrent._rbtclosesthema4.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosesthema4.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_HEMA_value",mostCurrent._rbtclosesthema4.getText());
 };
if (mostCurrent._rbtclosesthema5.getChecked()) { 
mostCurrent._main._manager.SetString("myHEMAref",mostCurrent._rbtclosesthema5.getText().substring((int) (0),mostCurrent._rbtclosesthema5.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosesthema5.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_HEMA_value",mostCurrent._rbtclosesthema5.getText());
 };
if (mostCurrent._rbtclosesthema1.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosesthema2.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosesthema3.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosesthema4.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosesthema5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._main._activation_type).equals("HEMA activation") == false) { 
final int _msgbox_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("HEMA activation is not currently selected."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Is this activation a HEMA activation?"),BA.ObjectToCharSequence("HEMA activation?"),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._manager.SetString("Activation_type","HEMA activation");
 };
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._activation_type = "HEMA activation";
 };
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";
 };
 };
 };
// The SiOTA group follows the WWFF pattern. It checks main's SiOTA flag instead of the activation
// type, and Yes stores that flag in the manager.
if (mostCurrent._rbtclosestsiota1.getChecked()) { 
mostCurrent._main._manager.SetString("mySIOTAref",mostCurrent._rbtclosestsiota1.getText().substring((int) (0),mostCurrent._rbtclosestsiota1.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsiota1.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SIOTA_value",mostCurrent._rbtclosestsiota1.getText());
 };
if (mostCurrent._rbtclosestsiota2.getChecked()) { 
mostCurrent._main._manager.SetString("mySIOTAref",mostCurrent._rbtclosestsiota2.getText().substring((int) (0),mostCurrent._rbtclosestsiota2.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsiota2.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SIOTA_value",mostCurrent._rbtclosestsiota2.getText());
 };
if (mostCurrent._rbtclosestsiota3.getChecked()) { 
mostCurrent._main._manager.SetString("mySIOTAref",mostCurrent._rbtclosestsiota3.getText().substring((int) (0),mostCurrent._rbtclosestsiota3.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsiota3.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SIOTA_value",mostCurrent._rbtclosestsiota3.getText());
 };
if (mostCurrent._rbtclosestsiota4.getChecked()) { 
mostCurrent._main._manager.SetString("mySIOTAref",mostCurrent._rbtclosestsiota4.getText().substring((int) (0),mostCurrent._rbtclosestsiota4.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsiota4.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SIOTA_value",mostCurrent._rbtclosestsiota4.getText());
 };
if (mostCurrent._rbtclosestsiota5.getChecked()) { 
mostCurrent._main._manager.SetString("mySIOTAref",mostCurrent._rbtclosestsiota5.getText().substring((int) (0),mostCurrent._rbtclosestsiota5.getText().indexOf(",")));
 };
if (mostCurrent._rbtclosestsiota5.getChecked()) { 
mostCurrent._main._kvs._putsimple("saved_SIOTA_value",mostCurrent._rbtclosestsiota5.getText());
 };
if (mostCurrent._rbtclosestsiota1.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestsiota2.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestsiota3.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestsiota4.getChecked()==anywheresoftware.b4a.keywords.Common.True || mostCurrent._rbtclosestsiota5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._siota_activation==anywheresoftware.b4a.keywords.Common.False) { 
final int _msgbox_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("SiOTA activation is not currently selected."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Is this activation a SiOTA activation?"),BA.ObjectToCharSequence("SiOTA activation?"),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._manager.SetBoolean("SIOTA_activation",anywheresoftware.b4a.keywords.Common.True);
 };
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";
 };
 };
 };
// The shire row keeps its first 3 characters as the reference, matching the three-character code
// that _jobdone extracts from a "(ABC)Name" reply. The prompt is nested here, so it appears only
// when the shire row is checked.
if (mostCurrent._rbtcurrentvkshire.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._manager.SetString("my_VKshireRef",mostCurrent._rbtcurrentvkshire.getText().substring((int) (0),(int) (3)));
mostCurrent._main._kvs._putsimple("saved_VKshire_value",mostCurrent._rbtcurrentvkshire.getText());
if (mostCurrent._main._vk_shire_activation==anywheresoftware.b4a.keywords.Common.False) { 
final int _msgbox_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("VK Shires activation is not currently selected."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Is this activation a VK Shires activation?"),BA.ObjectToCharSequence("VK Shires activation?"),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._manager.SetBoolean("VK_shire_activation",anywheresoftware.b4a.keywords.Common.True);
 };
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";
 };
 };
 };
// This check runs whatever was chosen: an activation type of QTHR always prompts a switch to
// Portable before the screen closes.
if ((mostCurrent._main._activation_type).equals("QTHR")) { 
final int _msgbox_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Activation type \"Portable\" is not currently selected."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Is this activation a Portable activation?"),BA.ObjectToCharSequence("Portable activation?"),"Yes","Cancel","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._manager.SetString("Activation_type","Portable");
 };
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._activation_type = "Portable";
 };
if (_msgbox_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("744957790","location_info 187 saved_SOTA_value = #"+mostCurrent._main._kvs._getsimple("saved_SOTA_value")+"#",0);
anywheresoftware.b4a.keywords.Common.LogImpl("744957791","location_info 188 saved_WWFF_value = #"+mostCurrent._main._kvs._getsimple("saved_WWFF_value")+"#",0);
anywheresoftware.b4a.keywords.Common.LogImpl("744957793","location_info 190 saved_VKshire_value = #"+mostCurrent._main._kvs._getsimple("saved_VKshire_value")+"#",0);
// Finishing the activity raises activity_pause, which also stops the GPS.
mostCurrent._activity.Finish();
return "";
}
/**
 * Leaves without writing anything, so every selection on screen is discarded.
 */
public static String  _btncloselocationinfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("744892163","Location_info 100 myWWFFref = #"+mostCurrent._main._mywwffref+"#",0);
mostCurrent._activity.Finish();
return "";
}
/**
 * Resets the titles and coordinates, clears every row and starts a GPS request. The location
 * itself arrives later in _gps_locationchanged, which shows the coordinates and starts the
 * lookups. The block below repeats those steps only when nonzero coordinates are already present
 * by the time _get_coordinates returns.
 */
public static String  _btnrefreshinfo_click() throws Exception{
mostCurrent._lbllattitle.setText(BA.ObjectToCharSequence("Latitude:"));
mostCurrent._lbllontitle.setText(BA.ObjectToCharSequence("Longitude:"));
_locationinfolat = 0;
_locationinfolon = 0;
_clear_all_rbt();
_get_coordinates();
// Either coordinate being nonzero counts as a position here, whereas _gps_locationchanged requires
// both to be nonzero.
if (_locationinfolat!=0 || _locationinfolon!=0) { 
mostCurrent._lbllattitle.setText(BA.ObjectToCharSequence("Latitude: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_locationinfolat,(int) (5)))));
mostCurrent._lbllontitle.setText(BA.ObjectToCharSequence("Longitude: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_locationinfolon,(int) (5)))));
mostCurrent._main._lat = _locationinfolat;
mostCurrent._main._lon = _locationinfolon;
_location_info_make_locator();
_getclosest();
_getvkshire();
_getcurrentvkff();
 };
return "";
}
/**
 * Resets every result row to unchecked, blank, hidden and disabled. Both the refresh and each
 * lookup call it, so rows left from an earlier position never mix with new results.
 */
public static String  _clear_all_rbt() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("746006273","location_info 562 start of clear_all_rbt SUB",0);
_clear_sota_closest_rbt();
_clear_wwff_closest_rbt();
_clear_hema_closest_rbt();
_clear_vkshire_rbt();
_clear_wwff_current_rbt();
_clear_siota_closest_rbt();
return "";
}
/**
 * Each award's clear sub resets its five rows the same way and leaves the scroll panel's height
 * unchanged.
 */
public static String  _clear_hema_closest_rbt() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("746202881","location_info 845 start of clear_HEMA_closest_rbt SUB",0);
mostCurrent._rbtclosesthema1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema1.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosesthema1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema2.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosesthema2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema3.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosesthema3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema4.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosesthema4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema5.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema5.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosesthema5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _clear_siota_closest_rbt() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("746268417","location_info 845 start of clear_SIOTA_closest_rbt SUB",0);
mostCurrent._rbtclosestsiota1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota1.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsiota1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota2.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsiota2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota3.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsiota3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota4.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsiota4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota5.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota5.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsiota5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _clear_sota_closest_rbt() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("746071809","location_info 827 start of clear_SOTA_closest_rbt SUB",0);
mostCurrent._rbtclosestsota1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota1.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsota1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota2.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsota2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota3.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsota3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota4.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsota4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota5.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota5.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestsota5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsota5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clears the single shire row. _jobdone calls it before writing a new result, so text from an
 * earlier reply does not linger.
 */
public static String  _clear_vkshire_rbt() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("746399489","location_info 859 start of clear_VKshire_rbt SUB",0);
mostCurrent._rbtcurrentvkshire.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtcurrentvkshire.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtcurrentvkshire.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtcurrentvkshire.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _clear_wwff_closest_rbt() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("746137345","location_info 836 start of clear_WWFF_closest_rbt SUB",0);
mostCurrent._rbtclosestwwff1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff1.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestwwff1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff2.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestwwff2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff3.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestwwff3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff4.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestwwff4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff5.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff5.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtclosestwwff5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clears the single current-park row. _jobdone and _no_current_wwff_info call it before writing
 * their own text into it.
 */
public static String  _clear_wwff_current_rbt() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("746333953","location_info 854 start of clear_WWFF_current_rbt SUB",0);
mostCurrent._rbtcurrentwwff.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtcurrentwwff.setText(BA.ObjectToCharSequence(""));
mostCurrent._rbtcurrentwwff.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtcurrentwwff.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts the resumable sub and returns as soon as it first waits or ends. Callers therefore carry
 * on before any permission answer or location update has arrived.
 */
public static void  _get_coordinates() throws Exception{
ResumableSub_get_coordinates rsub = new ResumableSub_get_coordinates(null);
rsub.resume(processBA, null);
}
// Starts the GPS after the location permission has been granted.
public static class ResumableSub_get_coordinates extends BA.ResumableSub {
/**
 * The parent is passed as null, because the sub only touches static state.
 */
public ResumableSub_get_coordinates(com.galmetra.VKportalog.location_info parent) {
this.parent = parent;
}
/**
 * These fields hold the arguments of the awaited permission event between suspension and
 * resumption.
 */
com.galmetra.VKportalog.location_info parent;
String _permission = "";
boolean _result = false;

/**
 * Steps through the states each time it resumes. State 1 ends at once if GPS is already listening.
 * Otherwise state 3 shows the waiting text and initialises GPS, and state 4 checks whether the
 * provider is enabled. State 6 sends the user to location settings and ends. State 8 requests
 * fine-location permission and suspends. When the answer arrives, state 15 stores it, and state 9
 * starts GPS in state 11 only if permission was granted.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 14;
if (_gps2_active==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._lbllattitle.setText(BA.ObjectToCharSequence("Latitude: Waiting for GPS fix"));
mostCurrent._lbllontitle.setText(BA.ObjectToCharSequence("Longitude: "));
mostCurrent._lblmaidenhead.setText(BA.ObjectToCharSequence("Grid square: "));
// The event prefix GPS routes location updates to _gps_locationchanged and provider changes to
// _gps_userenabled.
_gps2.Initialize("GPS");
if (true) break;

case 4:
this.state = 13;
if (_gps2.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enable the GPS device."),anywheresoftware.b4a.keywords.Common.True);
// The flow ends after opening the settings screen, so the user has to refresh again once GPS is
// on, or come back so that _activity_resume refreshes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_gps2.getLocationSettingsIntent());
 if (true) break;

case 8:
this.state = 9;
mostCurrent._main._rp2.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
// Suspends until activity_permissionresult is raised. Execution continues in state 15, with the
// event's arguments in result.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 15;
return;

case 9:
this.state = 12;
if (_result) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// Records the GPS start in main's GPS record fields and writes them through the GPS record log
// before listening begins.
mostCurrent._main._gps_record_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._gps_record_sub = "get_coordinates";
mostCurrent._main._gps_record_content = "GPS2.Start(0, 0)";
mostCurrent._make_gps_record_log._write_gps_record_log(mostCurrent.activityBA);
// A minimum time of 0 and distance of 0 request updates as often as they are available.
// _gps_locationchanged stops listening after the first one.
_gps2.Start(processBA,(long) (0),0);
_gps2_active = anywheresoftware.b4a.keywords.Common.True;
// The button stays greyed out until a location update arrives or the activity pauses.
mostCurrent._btnrefreshinfo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefreshinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
if (true) break;

case 15:
this.state = 9;
// result[0] is the permission name and result[1] the granted flag, in the order that
// onRequestPermissionsResult packs them.
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;
}
}
}
}
/**
 * Has no body; the permission answer is consumed by the WaitFor in ResumableSub_get_coordinates.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Skips the request and shows the blocked notice when the kvs value block_PnP contains this app's
 * version name. The test is a substring match on the stored string. Otherwise it queues a job
 * named get_closest5 with this class as target, logs the request with latitude and longitude as
 * the last path segments, and appends an out line to the internet report.
 */
public static String  _getclosest() throws Exception{
com.galmetra.VKportalog.httpjob _job = null;
_clear_all_rbt();
if (mostCurrent._main._kvs._getsimple("block_PnP").contains(mostCurrent._main._pm.GetVersionName("com.galmetra.VKportalog"))) { 
mostCurrent._lbl_pnp_blocked.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lbl_pnp_blocked.setVisible(anywheresoftware.b4a.keywords.Common.False);
_job = new com.galmetra.VKportalog.httpjob();
_job._initialize(processBA,"get_closest5",location_info.getObject());
mostCurrent._main._request_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub = "Location_info_getClosest";
mostCurrent._main._request_content = "https://www.parksnpeaks.org/api/CLOSE/"+BA.NumberToString(_locationinfolat)+"/"+BA.NumberToString(_locationinfolon);
mostCurrent._make_log_of_internet_requests._write_request_log_pnp(mostCurrent.activityBA);
_job._download("https://www.parksnpeaks.org/api/CLOSE/"+BA.NumberToString(_locationinfolat)+"/"+BA.NumberToString(_locationinfolon));
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
// The internet report gains one line per request or reply: time, tick count, service, get, and
// then out or in, ending in a newline. The whole stored string is read and written back each time,
// so it grows with every lookup.
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,out"+"\n");
 };
return "";
}
/**
 * Same pattern as _getclosest, here for the park that contains the position, with the job name
 * get_currentVKFF.
 */
public static String  _getcurrentvkff() throws Exception{
com.galmetra.VKportalog.httpjob _job = null;
// Clearing again here does not wipe results, because replies to the requests just started reach
// _jobdone only later.
_clear_all_rbt();
if (mostCurrent._main._kvs._getsimple("block_PnP").contains(mostCurrent._main._pm.GetVersionName("com.galmetra.VKportalog"))) { 
mostCurrent._lbl_pnp_blocked.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lbl_pnp_blocked.setVisible(anywheresoftware.b4a.keywords.Common.False);
_job = new com.galmetra.VKportalog.httpjob();
_job._initialize(processBA,"get_currentVKFF",location_info.getObject());
mostCurrent._main._request_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub = "Location_info_getCurrentVKFF";
mostCurrent._main._request_content = "https://www.parksnpeaks.org/api/parkid/"+BA.NumberToString(_locationinfolat)+"/"+BA.NumberToString(_locationinfolon);
mostCurrent._make_log_of_internet_requests._write_request_log_pnp(mostCurrent.activityBA);
_job._download("https://www.parksnpeaks.org/api/parkid/"+BA.NumberToString(_locationinfolat)+"/"+BA.NumberToString(_locationinfolon));
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,out"+"\n");
anywheresoftware.b4a.keywords.Common.LogImpl("745350933","location_info 469 internet_report_string = "+mostCurrent._main._kvs._getsimple("internet_report"),0);
 };
return "";
}
/**
 * Same pattern as _getclosest, here for the shire that contains the position, with the job name
 * get_LGA.
 */
public static String  _getvkshire() throws Exception{
com.galmetra.VKportalog.httpjob _job = null;
_clear_all_rbt();
if (mostCurrent._main._kvs._getsimple("block_PnP").contains(mostCurrent._main._pm.GetVersionName("com.galmetra.VKportalog"))) { 
mostCurrent._lbl_pnp_blocked.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lbl_pnp_blocked.setVisible(anywheresoftware.b4a.keywords.Common.False);
_job = new com.galmetra.VKportalog.httpjob();
_job._initialize(processBA,"get_LGA",location_info.getObject());
mostCurrent._main._request_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._request_sub = "Location_info_getVKshire";
mostCurrent._main._request_content = "https://www.parksnpeaks.org/api/SHIRESID/"+BA.NumberToString(_locationinfolat)+"/"+BA.NumberToString(_locationinfolon);
mostCurrent._make_log_of_internet_requests._write_request_log_pnp(mostCurrent.activityBA);
_job._download("https://www.parksnpeaks.org/api/SHIRESID/"+BA.NumberToString(_locationinfolat)+"/"+BA.NumberToString(_locationinfolon));
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,out"+"\n");
anywheresoftware.b4a.keywords.Common.LogImpl("745285399","location_info 352 internet_report_string = "+mostCurrent._main._kvs._getsimple("internet_report"),0);
 };
return "";
}
/**
 * Resets the coordinates and the Maidenhead scratch fields, and recreates every view wrapper
 * before each activity_create. LoadLayout then binds the layout's views to these new wrappers.
 */
public static String  _globals() throws Exception{
_locationinfolat = 0;
_locationinfolon = 0;
_get_closest5_resulting_text = "";
mostCurrent._btncloselocationinfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblinfobackground = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllattitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllontitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsotaborder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblwwffborder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmaidenhead = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsiotaborder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhemaborder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcurrentvkffborder = new anywheresoftware.b4a.objects.LabelWrapper();
_location_info_new_lon = (long) (0);
_location_info_new_lat = (long) (0);
_location_info_lon_rem = 0;
_location_info_lat_rem = 0;
_location_info_locator_check = (int) (0);
_location_info_my_locator = "";
_location_info_check_result = "";
_location_info_new_lon3 = 0;
_location_info_new_lat3 = 0;
mostCurrent._black_border = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._white_border = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._lblvkshireborder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnrefreshinfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rbtclosestsota1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestsota2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestsota3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestsota4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestsota5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestwwff1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestwwff2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestwwff3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestwwff4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestwwff5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtcurrentvkshire = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtcurrentwwff = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._sclviewclosestsota = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sclviewclosestwwff = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sclviewcurrentvkff = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbllocation_disclaimer = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sclviewcurrentvkshire = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btnaccept = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._lbl_pnp_blocked = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sclviewlocations = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._rbtclosesthema1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosesthema2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosesthema3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosesthema4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosesthema5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._sclviewclosesthema = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sclviewclosestsiota = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._rbtclosestsiota1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestsiota2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestsiota3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestsiota4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtclosestsiota5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
/**
 * Handles the first location update after GPS start. It logs the update, stores it as _location11,
 * and copies it into this screen's and main's coordinates. It then updates distance and bearing
 * and stops listening. The labels and locator change only when both coordinates are nonzero, and
 * the three lookups run only when main's get_locationinfo is set.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
// The record string wraps each value in # marks, for example "Latitude #-33.86#", so the values
// can be told apart in the log.
mostCurrent._main._gps_record_content = "Time #"+BA.NumberToString(_location1.getTime())+"# Accuracy #"+BA.NumberToString(_location1.getAccuracy())+"# AccuracyValid #"+BA.ObjectToString(_location1.getAccuracyValid())+"# Latitude #"+BA.NumberToString(_location1.getLatitude())+"# Longitude #"+BA.NumberToString(_location1.getLongitude())+"# Speed #"+BA.NumberToString(_location1.getSpeed())+"#";
mostCurrent._main._gps_record_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._gps_record_sub = "GPS_LocationChanged";
mostCurrent._make_gps_record_log._write_gps_record_log(mostCurrent.activityBA);
_location11 = _location1;
_locationinfolon = _location1.getLongitude();
mostCurrent._main._lon = _location1.getLongitude();
anywheresoftware.b4a.keywords.Common.LogImpl("745088774","location_info 246 Main.lon = "+BA.NumberToString(mostCurrent._main._lon),0);
_locationinfolat = _location1.getLatitude();
mostCurrent._main._lat = _location1.getLatitude();
anywheresoftware.b4a.keywords.Common.LogImpl("745088775","location_info 247 Main.lat = "+BA.NumberToString(mostCurrent._main._lat),0);
_set_cardinal();
// Stopping here makes each refresh a single reading. The toast tells the user unless main's
// hide_toasts setting is on.
_gps2.Stop();
_gps2_active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnrefreshinfo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefreshinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (mostCurrent._main._hide_toasts==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No longer listening to GPS."),anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("745088786","Location_info 251 LocationInfoLat = "+BA.NumberToString(_locationinfolat),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745088787","Location_info 252 LocationInfoLon = "+BA.NumberToString(_locationinfolon),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745088789","Location_info 254 main.lat = "+BA.NumberToString(mostCurrent._main._lat),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745088790","Location_info 255 main.lon = "+BA.NumberToString(mostCurrent._main._lon),0);
// A position exactly on the equator or the prime meridian fails this test, so the labels, locator
// and lookups are not updated for it.
if (_locationinfolat!=0 && _locationinfolon!=0) { 
mostCurrent._lbllattitle.setText(BA.ObjectToCharSequence("Latitude: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_locationinfolat,(int) (5)))));
mostCurrent._lbllontitle.setText(BA.ObjectToCharSequence("Longitude: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_locationinfolon,(int) (5)))));
_location_info_make_locator();
if (mostCurrent._main._get_locationinfo==anywheresoftware.b4a.keywords.Common.True) { 
_getclosest();
_getvkshire();
_getcurrentvkff();
 };
 };
return "";
}
/**
 * Raised with the provider state when the user switches GPS on or off; it only shows a toast.
 */
public static String  _gps_userenabled(boolean _enabled) throws Exception{
if (_enabled) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("GPS device enabled"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("GPS device not enabled"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Handles all three lookups and chooses the branch by job name. A successful reply is logged,
 * added to the internet report as an in line, and parsed into its row. An empty body, an
 * unexpected shape or an exception produces a not-available or not-found row instead. A failed job
 * logs its error message and shows the matching not-available rows. The job is released on every
 * path.
 */
public static String  _jobdone(com.galmetra.VKportalog.httpjob _job) throws Exception{
String _vkffresult = "";
String _vkshireresult = "";
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
// switchObjectToInt gives 0, 1 or 2 for these names in this order. Any other name matches no case,
// and only the release at the end runs.
switch (BA.switchObjectToInt(_job._jobname,"get_LGA","get_currentVKFF","get_closest5")) {
case 0: {
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "Location_info_JobDone_get_LGA";
mostCurrent._main._reply_content = _job._getstring();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp(mostCurrent.activityBA);
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,in"+"\n");
anywheresoftware.b4a.keywords.Common.LogImpl("745416458","Location_info 483 internet_report_string = "+mostCurrent._main._kvs._getsimple("internet_report"),0);
try {
anywheresoftware.b4a.keywords.Common.LogImpl("745416462","LocationInfo 487 JobName = get_LGA, Success = "+BA.ObjectToString(_job._success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745416463","LocationInfo 488 "+_job._getstring(),0);
if (_job._getstring().length()==0) { 
_no_currrent_vkshire_info();
_job._release();
return "";
 };
// A shire reply must look like "(ABC)Name": longer than 3 characters, with '(' first and ')' at
// index 4. Removing '(' and turning ')' into ',' gives "ABC,Name", whose first three characters
// _btnaccept_click saves.
if (_job._getstring().length()>3 && (_job._getstring().substring((int) (0),(int) (1))).equals("(") && (_job._getstring().substring((int) (4),(int) (5))).equals(")")) { 
_vkshireresult = _job._getstring().replace("(","");
_vkshireresult = _vkshireresult.replace(")",",");
_clear_vkshire_rbt();
mostCurrent._rbtcurrentvkshire.setText(BA.ObjectToCharSequence(_vkshireresult));
mostCurrent._rbtcurrentvkshire.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtcurrentvkshire.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("745416477","LocationInfo 502 "+_vkshireresult,0);
 }else {
_clear_vkshire_rbt();
mostCurrent._rbtcurrentvkshire.setText(BA.ObjectToCharSequence("No VK Shire found"));
mostCurrent._rbtcurrentvkshire.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtcurrentvkshire.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			// Exceptions from the checks above, such as a substring past the end of a short reply,
			// are logged with the job's error message and shown as not available.
			processBA.setLastException(e);Common.LogImpl("745416483","Location_info 508 Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "Location_info_JobDone_get_LGA_catch";
mostCurrent._main._reply_content = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))+" - "+_job._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp(mostCurrent.activityBA);
_no_currrent_vkshire_info();
 };
 break; }
case 1: {
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,in"+"\n");
anywheresoftware.b4a.keywords.Common.LogImpl("745416492","Location_info 517 internet_report_string = "+mostCurrent._main._kvs._getsimple("internet_report"),0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "Location_info_JobDone_get_currentVKFF";
mostCurrent._main._reply_content = _job._getstring();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp(mostCurrent.activityBA);
try {
anywheresoftware.b4a.keywords.Common.LogImpl("745416498","LocationInfo 523 JobName = get_currentVKFF, Success = "+BA.ObjectToString(_job._success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745416499","LocationInfo 524 "+_job._getstring(),0);
if (_job._getstring().length()==0) { 
_no_current_wwff_info();
_job._release();
return "";
 };
// A park reply must start with "(VKFF". For "(VKFF-1234) Some Park." the replacements give
// "VKFF-1234, Some Park.", and the trailing full stop is then trimmed. A reply shorter than 5
// characters throws here and ends up in the catch.
if ((_job._getstring().substring((int) (0),(int) (5))).equals("(VKFF")) { 
_vkffresult = _job._getstring().replace("(","");
_vkffresult = _vkffresult.replace(")",",");
anywheresoftware.b4a.keywords.Common.LogImpl("745416510","location info 325 currentVKFFResult = #"+_vkffresult+"#",0);
if ((_vkffresult.substring((int) (_vkffresult.length()-1))).equals(".")) { 
_vkffresult = _vkffresult.substring((int) (0),(int) (_vkffresult.length()-1));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("745416512","location info 327 currentVKFFResult = #"+_vkffresult+"#",0);
_clear_wwff_current_rbt();
mostCurrent._rbtcurrentwwff.setText(BA.ObjectToCharSequence(_vkffresult));
mostCurrent._rbtcurrentwwff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtcurrentwwff.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("745416516","LocationInfo 355 "+_vkffresult,0);
 }else {
_clear_wwff_current_rbt();
mostCurrent._rbtcurrentwwff.setText(BA.ObjectToCharSequence("No VKFF area found"));
mostCurrent._rbtcurrentwwff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtcurrentwwff.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.LogImpl("745416522","Location_info 547 Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "Location_info_JobDone_get_currentVKFF_catch";
mostCurrent._main._reply_content = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))+" - "+_job._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp(mostCurrent.activityBA);
_no_current_wwff_info();
 };
 break; }
case 2: {
mostCurrent._main._internet_report_string = mostCurrent._main._kvs._getsimple("internet_report");
mostCurrent._main._kvs._putsimple("internet_report",mostCurrent._main._internet_report_string+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+",PnP,get,in"+"\n");
anywheresoftware.b4a.keywords.Common.LogImpl("745416531","Location_info 556 internet_report_string = "+mostCurrent._main._kvs._getsimple("internet_report"),0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "Location_info_JobDone_get_closest5";
mostCurrent._main._reply_content = _job._getstring();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp(mostCurrent.activityBA);
try {
anywheresoftware.b4a.keywords.Common.LogImpl("745416536","LocationInfo 564 JobName = get_closest5, Success = "+BA.ObjectToString(_job._success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745416537","LocationInfo 562 "+_job._getstring(),0);
// Saved before the shape checks so that _load_closest_results can parse it without being handed
// the job.
_get_closest5_resulting_text = _job._getstring();
if (_job._getstring().length()==0) { 
_no_closest5_info();
_job._release();
return "";
 };
// A body longer than one character that neither starts with '[' nor ends with ']' counts as no
// information.
if (_job._getstring().length()>1 && anywheresoftware.b4a.keywords.Common.Not((_job._getstring().substring((int) (0),(int) (1))).equals("[")) && anywheresoftware.b4a.keywords.Common.Not((_job._getstring().substring((int) (_job._getstring().length()-1))).equals("]"))) { 
_no_closest5_info();
_job._release();
return "";
 };
// Only a body wrapped in square brackets is parsed as a JSON array. Anything else that passed the
// previous test, such as "[abc", shows a disabled "No nearby" row for each of the four award
// types.
if ((_job._getstring().length())>0 && ((_job._getstring().substring((int) (0),(int) (1))).equals("[")) && ((_job._getstring().substring((int) (_job._getstring().length()-1))).equals("]"))) { 
_load_closest_results();
 }else {
_clear_sota_closest_rbt();
_clear_wwff_closest_rbt();
_clear_hema_closest_rbt();
_clear_siota_closest_rbt();
mostCurrent._rbtclosestsota1.setText(BA.ObjectToCharSequence("No nearby SOTA summits found"));
mostCurrent._rbtclosestsota1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsota1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff1.setText(BA.ObjectToCharSequence("No nearby WWFF areas found"));
mostCurrent._rbtclosestwwff1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestwwff1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosesthema1.setText(BA.ObjectToCharSequence("No nearby HEMA summits found"));
mostCurrent._rbtclosesthema1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosesthema1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestsiota1.setText(BA.ObjectToCharSequence("No nearby SiOTA silos found"));
mostCurrent._rbtclosestsiota1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsiota1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.LogImpl("745416562","Location_info 585 Last exception = "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "Location_info_JobDone_get_closest5_catch";
mostCurrent._main._reply_content = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))+" - "+_job._getstring();
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp(mostCurrent.activityBA);
_no_closest5_info();
 };
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("745416570","LocationInfo 393 Error: "+_job._errormessage,0);
switch (BA.switchObjectToInt(_job._jobname,"get_LGA","get_currentVKFF","get_closest5")) {
case 0: {
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "Location_info_get_LGA";
mostCurrent._main._reply_content = _job._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp(mostCurrent.activityBA);
_no_currrent_vkshire_info();
 break; }
case 1: {
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "Location_info_get_currentVKFF";
mostCurrent._main._reply_content = _job._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp(mostCurrent.activityBA);
_no_current_wwff_info();
 break; }
case 2: {
mostCurrent._main._reply_time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._main._reply_sub = "Location_info_get_get_closest5";
mostCurrent._main._reply_content = _job._errormessage;
mostCurrent._make_log_of_internet_replies._write_reply_log_pnp(mostCurrent.activityBA);
_no_closest5_info();
 break; }
}
;
 };
_job._release();
return "";
}
/**
 * Parses the saved reply as a JSON array of objects with awardID, siteID, siteName and
 * siteDistance, and fills the next free row of that award's list. Each award keeps its own
 * counter, capped at five rows. Each panel's height becomes its count times 4 percent of screen
 * height. Awards with no entries get a single disabled "No nearby" row.
 */
public static String  _load_closest_results() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
int _sotacount = 0;
int _wwffcount = 0;
int _hemacount = 0;
int _siotacount = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _awardid = "";
String _siteid = "";
String _sitename = "";
String _sitedist = "";
_clear_sota_closest_rbt();
_clear_wwff_closest_rbt();
_clear_hema_closest_rbt();
_clear_siota_closest_rbt();
_sotacount = (int) (0);
_wwffcount = (int) (0);
_hemacount = (int) (0);
_siotacount = (int) (0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_get_closest5_resulting_text);
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
final int _count = _root.getSize();
for (int _index = 0; _index < _count; _index++){
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get(_index)));
_awardid = BA.ObjectToString(_m.Get((Object)("awardID")));
_sitedist = BA.ObjectToString(_m.Get((Object)("siteDistance")));
_siteid = BA.ObjectToString(_m.Get((Object)("siteID")));
_sitename = BA.ObjectToString(_m.Get((Object)("siteName")));
// Puts a space before the unit, so "2.3km N" becomes "2.3 km N". The replacement only applies
// where a space follows "km".
_sitedist = _sitedist.replace("km "," km ");
if (_awardid.equals("SOTA")) { 
// When the service repeats the reference as the name, the row shows "Unnamed summit" instead, for
// example "X1/AB-001, Unnamed summit, 2.3 km N".
if (_siteid.trim().equals(_sitename.trim())) { 
_sitename = "Unnamed summit";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("745678615","location_info 656 "+_awardid+", "+_siteid+", "+_sitename+", "+_sitedist,0);
_sotacount = (int) (_sotacount+1);
// Row text is the site, name and distance joined by ", ", so the reference ends at the first comma
// as _btnaccept_click expects.
if (_sotacount==1) { 
mostCurrent._rbtclosestsota1.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));};
mostCurrent._rbtclosestsota1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsota1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_sotacount==2) { 
mostCurrent._rbtclosestsota2.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestsota2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsota2.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_sotacount==3) { 
mostCurrent._rbtclosestsota3.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestsota3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsota3.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_sotacount==4) { 
mostCurrent._rbtclosestsota4.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestsota4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsota4.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_sotacount==5) { 
mostCurrent._rbtclosestsota5.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestsota5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsota5.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
// A sixth entry sets the counter back to 5, so later entries never fill a row and the counter ends
// at 5. For example, 12 SOTA entries still give a panel of 5 x 4 = 20 percent.
if (_sotacount==6) { 
_sotacount = (int) (5);};
 };
if (_awardid.equals("WWFF")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("745678626","location_info 667 "+_awardid+", "+_siteid+", "+_sitename+", "+_sitedist,0);
_wwffcount = (int) (_wwffcount+1);
if (_wwffcount==1) { 
mostCurrent._rbtclosestwwff1.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));};
mostCurrent._rbtclosestwwff1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestwwff1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_wwffcount==2) { 
mostCurrent._rbtclosestwwff2.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestwwff2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestwwff2.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_wwffcount==3) { 
mostCurrent._rbtclosestwwff3.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestwwff3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestwwff3.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_wwffcount==4) { 
mostCurrent._rbtclosestwwff4.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestwwff4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestwwff4.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_wwffcount==5) { 
mostCurrent._rbtclosestwwff5.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestwwff5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestwwff5.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_wwffcount==6) { 
_wwffcount = (int) (5);};
 };
if (_awardid.equals("HEMA")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("745678637","location_info 678 "+_awardid+", "+_siteid+", "+_sitename+", "+_sitedist,0);
_hemacount = (int) (_hemacount+1);
if (_hemacount==1) { 
mostCurrent._rbtclosesthema1.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));};
mostCurrent._rbtclosesthema1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosesthema1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_hemacount==2) { 
mostCurrent._rbtclosesthema2.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosesthema2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosesthema2.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_hemacount==3) { 
mostCurrent._rbtclosesthema3.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosesthema3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosesthema3.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_hemacount==4) { 
mostCurrent._rbtclosesthema4.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosesthema4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosesthema4.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_hemacount==5) { 
mostCurrent._rbtclosesthema5.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosesthema5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosesthema5.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_hemacount==6) { 
_hemacount = (int) (5);};
 };
// SiOTA is matched after toUpperCase, so any letter case is accepted; the other three award names
// must match exactly.
if (_awardid.toUpperCase().equals("SIOTA")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("745678648","location_info 678 "+_awardid+", "+_siteid+", "+_sitename+", "+_sitedist,0);
_siotacount = (int) (_siotacount+1);
if (_siotacount==1) { 
mostCurrent._rbtclosestsiota1.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));};
mostCurrent._rbtclosestsiota1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsiota1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_siotacount==2) { 
mostCurrent._rbtclosestsiota2.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestsiota2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsiota2.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_siotacount==3) { 
mostCurrent._rbtclosestsiota3.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestsiota3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsiota3.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_siotacount==4) { 
mostCurrent._rbtclosestsiota4.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestsiota4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsiota4.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_siotacount==5) { 
mostCurrent._rbtclosestsiota5.setText(BA.ObjectToCharSequence(_siteid+", "+_sitename+", "+_sitedist));
mostCurrent._rbtclosestsiota5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsiota5.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (_siotacount==6) { 
_siotacount = (int) (5);};
 };
// Example: three SOTA entries give a panel height of 3 x 4 = 12 percent of screen height, enough
// for the rows placed at 0, 3 and 6 percent.
mostCurrent._sclviewclosestsota.getPanel().setHeight((int) (_sotacount*anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestwwff.getPanel().setHeight((int) (_wwffcount*anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosesthema.getPanel().setHeight((int) (_hemacount*anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._sclviewclosestsiota.getPanel().setHeight((int) (_siotacount*anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
 }
;
anywheresoftware.b4a.keywords.Common.LogImpl("745678663","location_info 725 SOTAcount = "+BA.NumberToString(_sotacount),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745678664","location_info 723 WWFFcount = "+BA.NumberToString(_wwffcount),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745678665","location_info 727 HEMAcount = "+BA.NumberToString(_hemacount),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745678666","location_info 728 SIOTAcount = "+BA.NumberToString(_siotacount),0);
// With no entries, one row stays visible to carry the "No nearby" message, so the panel is set to
// a single 4 percent row.
if (_sotacount==0) { 
mostCurrent._sclviewclosestsota.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA));
mostCurrent._rbtclosestsota1.setText(BA.ObjectToCharSequence("No nearby SOTA summits found"));
mostCurrent._rbtclosestsota1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsota1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_wwffcount==0) { 
mostCurrent._sclviewclosestwwff.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA));
mostCurrent._rbtclosestwwff1.setText(BA.ObjectToCharSequence("No nearby WWFF areas found"));
mostCurrent._rbtclosestwwff1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestwwff1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_hemacount==0) { 
mostCurrent._sclviewclosesthema.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA));
mostCurrent._rbtclosesthema1.setText(BA.ObjectToCharSequence("No nearby HEMA summits found"));
mostCurrent._rbtclosesthema1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosesthema1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_siotacount==0) { 
mostCurrent._sclviewclosestsiota.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA));
mostCurrent._rbtclosestsiota1.setText(BA.ObjectToCharSequence("No nearby SiOTA silos found"));
mostCurrent._rbtclosestsiota1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsiota1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows main's stored position, then builds the locator and runs the lookups from it. When both
 * stored coordinates are 0, it shows "No info available" and starts a GPS refresh instead.
 */
public static String  _load_coordinates() throws Exception{
if (mostCurrent._main._lon==0 && mostCurrent._main._lat==0) { 
mostCurrent._lbllattitle.setText(BA.ObjectToCharSequence("Latitude: No info available"));
mostCurrent._lbllontitle.setText(BA.ObjectToCharSequence("Longitude: No info available"));
_btnrefreshinfo_click();
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("744826632","Location_info 99. main.lat = "+BA.NumberToString(mostCurrent._main._lat),0);
anywheresoftware.b4a.keywords.Common.LogImpl("744826633","Location_info 100. main.lon = "+BA.NumberToString(mostCurrent._main._lon),0);
mostCurrent._lbllattitle.setText(BA.ObjectToCharSequence("Latitude: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._lat,(int) (5)))));
mostCurrent._lbllontitle.setText(BA.ObjectToCharSequence("Longitude: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._lon,(int) (5)))));
_locationinfolat = mostCurrent._main._lat;
_locationinfolon = mostCurrent._main._lon;
_location_info_make_locator();
if (mostCurrent._main._get_locationinfo==anywheresoftware.b4a.keywords.Common.True) { 
_getclosest();
_getvkshire();
_getcurrentvkff();
 };
return "";
}
/**
 * Maps _location_info_locator_check values 0 to 23 to the letters A to X in
 * _location_info_check_result. Values outside that range match no branch and leave the previous
 * letter in place. Maidenhead fields use only A to R, while subsquares use the full A to X range.
 */
public static String  _location_info_get_locator() throws Exception{
if (_location_info_locator_check==0) { 
_location_info_check_result = "A";};
if (_location_info_locator_check==1) { 
_location_info_check_result = "B";};
if (_location_info_locator_check==2) { 
_location_info_check_result = "C";};
if (_location_info_locator_check==3) { 
_location_info_check_result = "D";};
if (_location_info_locator_check==4) { 
_location_info_check_result = "E";};
if (_location_info_locator_check==5) { 
_location_info_check_result = "F";};
if (_location_info_locator_check==6) { 
_location_info_check_result = "G";};
if (_location_info_locator_check==7) { 
_location_info_check_result = "H";};
if (_location_info_locator_check==8) { 
_location_info_check_result = "I";};
if (_location_info_locator_check==9) { 
_location_info_check_result = "J";};
if (_location_info_locator_check==10) { 
_location_info_check_result = "K";};
if (_location_info_locator_check==11) { 
_location_info_check_result = "L";};
if (_location_info_locator_check==12) { 
_location_info_check_result = "M";};
if (_location_info_locator_check==13) { 
_location_info_check_result = "N";};
if (_location_info_locator_check==14) { 
_location_info_check_result = "O";};
if (_location_info_locator_check==15) { 
_location_info_check_result = "P";};
if (_location_info_locator_check==16) { 
_location_info_check_result = "Q";};
if (_location_info_locator_check==17) { 
_location_info_check_result = "R";};
if (_location_info_locator_check==18) { 
_location_info_check_result = "S";};
if (_location_info_locator_check==19) { 
_location_info_check_result = "T";};
if (_location_info_locator_check==20) { 
_location_info_check_result = "U";};
if (_location_info_locator_check==21) { 
_location_info_check_result = "V";};
if (_location_info_locator_check==22) { 
_location_info_check_result = "W";};
if (_location_info_locator_check==23) { 
_location_info_check_result = "X";};
anywheresoftware.b4a.keywords.Common.LogImpl("745875214","Location_info 459 location_info_locator_check = "+BA.NumberToString(_location_info_locator_check),0);
anywheresoftware.b4a.keywords.Common.LogImpl("745875215","Location_info 460 location_info_check_result = "+_location_info_check_result,0);
return "";
}
// Builds the Maidenhead grid locator from the current coordinates.
public static String  _location_info_make_locator() throws Exception{
int _check1 = 0;
int _check2 = 0;
// The field is longitude + 180 split into 20-degree bands. Example with lat -33.86, lon 151.21:
// 331.21 / 20 floors to 16, giving Q. The remainder 11.21 / 2 floors to a square digit of 5.
_location_info_new_lon = (long) (anywheresoftware.b4a.keywords.Common.Floor((_locationinfolon+180)/(double)20));
_location_info_lon_rem = anywheresoftware.b4a.keywords.Common.Floor(((_locationinfolon+180)-_location_info_new_lon*20)/(double)2);
_location_info_locator_check = (int) (_location_info_new_lon);
_location_info_get_locator();
_location_info_my_locator = _location_info_check_result;
// The latitude field is latitude + 90 split into 10-degree bands. 56.14 / 10 floors to 5, giving
// F, and 56.14 - 50 floors to a digit of 6. The first four characters are therefore QF56.
_location_info_new_lat = (long) (anywheresoftware.b4a.keywords.Common.Floor((_locationinfolat+90)/(double)10));
_location_info_lat_rem = anywheresoftware.b4a.keywords.Common.Floor((_locationinfolat+90)-_location_info_new_lat*10/(double)1);
_location_info_locator_check = (int) (_location_info_new_lat);
_location_info_get_locator();
_location_info_my_locator = _location_info_my_locator+_location_info_check_result;
// Appends the longitude square digit, then the latitude square digit, after the two field letters.
_location_info_my_locator = _location_info_my_locator+BA.NumberToString(_location_info_lon_rem)+BA.NumberToString(_location_info_lat_rem);
// The longitude subsquare is what remains of the 2-degree square, divided by 0.08333 degrees (5
// minutes). Example: 331.21 - 320 - 10 = 1.21, and 1.21 / 0.08333 = 14.52, which floors to 14, the
// letter o.
_location_info_new_lon3 = (((_locationinfolon+180)-(_location_info_new_lon*20)-(_location_info_lon_rem*2))/(double)0.08333);
_location_info_locator_check = (int) (anywheresoftware.b4a.keywords.Common.Floor(_location_info_new_lon3));
_location_info_get_locator();
_location_info_my_locator = _location_info_my_locator+_location_info_check_result.toLowerCase();
// The latitude subsquare uses steps of 0.04166666 degrees (2.5 minutes). Example: 56.14 - 50 - 6 =
// 0.14, and 0.14 / 0.04166666 = 3.36, which floors to 3, the letter d. The locator is then QF56od.
_location_info_new_lat3 = (((_locationinfolat+90)-(_location_info_new_lat*10)-(_location_info_lat_rem*1))/(double)0.04166666);
_location_info_locator_check = (int) (anywheresoftware.b4a.keywords.Common.Floor(_location_info_new_lat3));
_location_info_get_locator();
_location_info_my_locator = _location_info_my_locator+_location_info_check_result.toLowerCase();
// The extended digits split the fractional part of each subsquare index into tenths, since
// 0.083333 / 0.008333 and 0.0416665 / 0.00416665 are both about 10. Example: 0.52 x 10 floors to 5
// and 0.36 x 10 floors to 3, so _my_locator_78 is "53".
_check1 = (int) (anywheresoftware.b4a.keywords.Common.Floor((_location_info_new_lon3-anywheresoftware.b4a.keywords.Common.Floor(_location_info_new_lon3))*0.083333/(double)0.008333));
_check2 = (int) (anywheresoftware.b4a.keywords.Common.Floor((_location_info_new_lat3-anywheresoftware.b4a.keywords.Common.Floor(_location_info_new_lat3))*0.0416665/(double)0.00416665));
mostCurrent._main._my_locator = _location_info_my_locator;
mostCurrent._main._my_locator_78 = BA.NumberToString(_check1)+BA.NumberToString(_check2);
// The label shows six characters when the setting is "6 digit locator" and eight otherwise, for
// example QF56od or QF56od53.
if ((mostCurrent._main._maidenhead_length).equals("6 digit locator")) { 
mostCurrent._lblmaidenhead.setText(BA.ObjectToCharSequence("Grid square: "+mostCurrent._main._my_locator));
 }else {
mostCurrent._lblmaidenhead.setText(BA.ObjectToCharSequence("Grid square: "+mostCurrent._main._my_locator+mostCurrent._main._my_locator_78));
 };
// Tells main that the current locator was set by this screen.
mostCurrent._main._locator_set_by_location_screen = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Shows not-available rows for SOTA and WWFF only, each in a one-row panel. The HEMA and SiOTA
 * rows keep the hidden state left by the last clear.
 */
public static String  _no_closest5_info() throws Exception{
mostCurrent._sclviewclosestsota.getPanel().setHeight((int) (1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._rbtclosestsota1.setText(BA.ObjectToCharSequence("SOTA info not available"));
mostCurrent._rbtclosestsota1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestsota1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sclviewclosestwwff.getPanel().setHeight((int) (1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(4,mostCurrent.activityBA)));
mostCurrent._rbtclosestwwff1.setText(BA.ObjectToCharSequence("WWFF info not available"));
mostCurrent._rbtclosestwwff1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtclosestwwff1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Used for empty, malformed or failed park replies. The row is disabled so the message cannot be
 * accepted as a reference.
 */
public static String  _no_current_wwff_info() throws Exception{
_clear_wwff_current_rbt();
mostCurrent._rbtcurrentwwff.setText(BA.ObjectToCharSequence("VKFF info not available"));
mostCurrent._rbtcurrentwwff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtcurrentwwff.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Used for empty, malformed or failed shire replies. The row is disabled so the message cannot be
 * accepted as a reference.
 */
public static String  _no_currrent_vkshire_info() throws Exception{
_clear_vkshire_rbt();
mostCurrent._rbtcurrentvkshire.setText(BA.ObjectToCharSequence("VK Shire info not available"));
mostCurrent._rbtcurrentvkshire.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbtcurrentvkshire.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs once per process. It creates the shared GPS object and an empty location, so
 * _set_cardinal's IsInitialized check stays false until a real update replaces _location11.
 */
public static String  _process_globals() throws Exception{
_gps2 = new anywheresoftware.b4a.gps.GPS();
_location11 = new anywheresoftware.b4a.gps.LocationWrapper();
_gps2_active = false;
return "";
}
public static String  _rbtclosestsota1_checkedchange(boolean _checked) throws Exception{
return "";
}
public static String  _rbtclosestsota2_checkedchange(boolean _checked) throws Exception{
return "";
}
public static String  _rbtclosestsota3_checkedchange(boolean _checked) throws Exception{
return "";
}
public static String  _rbtclosestsota4_checkedchange(boolean _checked) throws Exception{
return "";
}
public static String  _rbtclosestsota5_checkedchange(boolean _checked) throws Exception{
return "";
}
/**
 * The current-park row lives in a different panel from the WWFF list rows, so checking a list row
 * unchecks it here by hand. _rbtcurrentwwff_checkedchange does the reverse, keeping at most one
 * WWFF choice checked.
 */
public static String  _rbtclosestwwff1_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rbtcurrentwwff.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _rbtclosestwwff2_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rbtcurrentwwff.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _rbtclosestwwff3_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rbtcurrentwwff.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _rbtclosestwwff4_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rbtcurrentwwff.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _rbtclosestwwff5_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rbtcurrentwwff.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _rbtcurrentvkshire_checkedchange(boolean _checked) throws Exception{
return "";
}
/**
 * Checking the current-park row unchecks all five WWFF list rows, which sit in a different panel.
 */
public static String  _rbtcurrentwwff_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rbtclosestwwff1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbtclosestwwff5.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Detaches every row and the blocked notice, so that _add_views can place them again on each
 * resume.
 */
public static String  _remove_views() throws Exception{
mostCurrent._rbtclosestsota1.RemoveView();
mostCurrent._rbtclosestsota2.RemoveView();
mostCurrent._rbtclosestsota3.RemoveView();
mostCurrent._rbtclosestsota4.RemoveView();
mostCurrent._rbtclosestsota5.RemoveView();
mostCurrent._rbtclosestwwff1.RemoveView();
mostCurrent._rbtclosestwwff2.RemoveView();
mostCurrent._rbtclosestwwff3.RemoveView();
mostCurrent._rbtclosestwwff4.RemoveView();
mostCurrent._rbtclosestwwff5.RemoveView();
mostCurrent._rbtclosesthema1.RemoveView();
mostCurrent._rbtclosesthema2.RemoveView();
mostCurrent._rbtclosesthema3.RemoveView();
mostCurrent._rbtclosesthema4.RemoveView();
mostCurrent._rbtclosesthema5.RemoveView();
mostCurrent._rbtclosestsiota1.RemoveView();
mostCurrent._rbtclosestsiota2.RemoveView();
mostCurrent._rbtclosestsiota3.RemoveView();
mostCurrent._rbtclosestsiota4.RemoveView();
mostCurrent._rbtclosestsiota5.RemoveView();
mostCurrent._rbtcurrentvkshire.RemoveView();
mostCurrent._rbtcurrentwwff.RemoveView();
mostCurrent._lbl_pnp_blocked.RemoveView();
return "";
}
/**
 * Divides text sizes by the user's system font scale, which cancels that scaling: with scale 1.3,
 * a 13 sp label becomes 10. Radio rows are divided by scale / 0.7 instead, so they end up at 70
 * percent of their layout size. With scale 1.0, a 14 sp row becomes 14 / 1.4286 = 9.8.
 */
public static String  _set_all_text_sizes_location_info() throws Exception{
double _radio_factor = 0;
mostCurrent._btncloselocationinfo.setTextSize((float) (mostCurrent._btncloselocationinfo.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._btnaccept.setTextSize((float) (mostCurrent._btnaccept.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbllattitle.setTextSize((float) (mostCurrent._lbllattitle.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbllontitle.setTextSize((float) (mostCurrent._lbllontitle.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lblmaidenhead.setTextSize((float) (mostCurrent._lblmaidenhead.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._btnrefreshinfo.setTextSize((float) (mostCurrent._btnrefreshinfo.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
_radio_factor = (mostCurrent._main._access.GetUserFontScale()/(double)0.7);
mostCurrent._rbtclosestsota1.setTextSize((float) (mostCurrent._rbtclosestsota1.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestsota2.setTextSize((float) (mostCurrent._rbtclosestsota2.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestsota3.setTextSize((float) (mostCurrent._rbtclosestsota3.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestsota4.setTextSize((float) (mostCurrent._rbtclosestsota4.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestsota5.setTextSize((float) (mostCurrent._rbtclosestsota5.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestwwff1.setTextSize((float) (mostCurrent._rbtclosestwwff1.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestwwff2.setTextSize((float) (mostCurrent._rbtclosestwwff2.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestwwff3.setTextSize((float) (mostCurrent._rbtclosestwwff3.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestwwff4.setTextSize((float) (mostCurrent._rbtclosestwwff4.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestwwff5.setTextSize((float) (mostCurrent._rbtclosestwwff5.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosesthema1.setTextSize((float) (mostCurrent._rbtclosesthema1.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosesthema2.setTextSize((float) (mostCurrent._rbtclosesthema2.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosesthema3.setTextSize((float) (mostCurrent._rbtclosesthema3.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosesthema4.setTextSize((float) (mostCurrent._rbtclosesthema4.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosesthema5.setTextSize((float) (mostCurrent._rbtclosesthema5.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestsiota1.setTextSize((float) (mostCurrent._rbtclosestsiota1.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestsiota2.setTextSize((float) (mostCurrent._rbtclosestsiota2.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestsiota3.setTextSize((float) (mostCurrent._rbtclosestsiota3.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestsiota4.setTextSize((float) (mostCurrent._rbtclosestsiota4.getTextSize()/(double)_radio_factor));
mostCurrent._rbtclosestsiota5.setTextSize((float) (mostCurrent._rbtclosestsiota5.getTextSize()/(double)_radio_factor));
mostCurrent._rbtcurrentvkshire.setTextSize((float) (mostCurrent._rbtcurrentvkshire.getTextSize()/(double)_radio_factor));
mostCurrent._rbtcurrentwwff.setTextSize((float) (mostCurrent._rbtcurrentwwff.getTextSize()/(double)_radio_factor));
mostCurrent._lblsotaborder.setTextSize((float) (mostCurrent._lblsotaborder.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lblwwffborder.setTextSize((float) (mostCurrent._lblwwffborder.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lblcurrentvkffborder.setTextSize((float) (mostCurrent._lblcurrentvkffborder.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lblvkshireborder.setTextSize((float) (mostCurrent._lblvkshireborder.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbllocation_disclaimer.setTextSize((float) (mostCurrent._lbllocation_disclaimer.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lbl_pnp_blocked.setTextSize((float) (mostCurrent._lbl_pnp_blocked.getTextSize()/(double)mostCurrent._main._access.GetUserFontScale()));
return "";
}
/**
 * Computes distance and bearing from main's stored point _location2 to the latest location and
 * saves them in main. Distance is in whole kilometres, or in miles when the unit is "mi.". The
 * bearing is moved into 0 to 360 and turned into one of 16 compass names.
 */
public static String  _set_cardinal() throws Exception{
if (_location11.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("747316995","location_info 946 location11 = #"+BA.ObjectToString(_location11)+"#",0);
// Example: 12,600 m becomes 12 km. In miles, 12 x 0.621371192 = 7.46, truncated to 7, so miles are
// derived from the already truncated kilometres.
mostCurrent._main._distance_to_point = (int) ((_location11.DistanceTo((android.location.Location)(mostCurrent._main._location2.getObject())))/(double)1000);
if ((mostCurrent._main._distanceunit).equals("mi.")) { 
mostCurrent._main._distance_to_point = (int) (mostCurrent._main._distance_to_point*0.621371192);
 };
mostCurrent._main._bearing_to_point = mostCurrent._main._location2.BearingTo(_location11.getObject());
// BearingTo returns -180 to 180 degrees. Adding 360 to a negative value, for example turning -10
// into 350, keeps the compass index from going negative.
if (mostCurrent._main._bearing_to_point<0) { 
mostCurrent._main._bearing_to_point = 360+mostCurrent._main._bearing_to_point;};
// Each name covers 22.5 degrees centred on its direction, hence the 11.25 offset. A bearing of 30
// gives floor(41.25 / 22.5) = 1, NNE. A bearing of 350 gives floor(361.25 / 22.5) = 16, which is
// mapped back to N.
mostCurrent._main._compass_point = anywheresoftware.b4a.keywords.Common.Floor((mostCurrent._main._bearing_to_point+11.25)/(double)22.5);
if (mostCurrent._main._compass_point==0) { 
mostCurrent._main._cardinal = "N";};
if (mostCurrent._main._compass_point==1) { 
mostCurrent._main._cardinal = "NNE";};
if (mostCurrent._main._compass_point==2) { 
mostCurrent._main._cardinal = "NE";};
if (mostCurrent._main._compass_point==3) { 
mostCurrent._main._cardinal = "ENE";};
if (mostCurrent._main._compass_point==4) { 
mostCurrent._main._cardinal = "E";};
if (mostCurrent._main._compass_point==5) { 
mostCurrent._main._cardinal = "ESE";};
if (mostCurrent._main._compass_point==6) { 
mostCurrent._main._cardinal = "SE";};
if (mostCurrent._main._compass_point==7) { 
mostCurrent._main._cardinal = "SSE";};
if (mostCurrent._main._compass_point==8) { 
mostCurrent._main._cardinal = "S";};
if (mostCurrent._main._compass_point==9) { 
mostCurrent._main._cardinal = "SSW";};
if (mostCurrent._main._compass_point==10) { 
mostCurrent._main._cardinal = "SW";};
if (mostCurrent._main._compass_point==11) { 
mostCurrent._main._cardinal = "WSW";};
if (mostCurrent._main._compass_point==12) { 
mostCurrent._main._cardinal = "W";};
if (mostCurrent._main._compass_point==13) { 
mostCurrent._main._cardinal = "WNW";};
if (mostCurrent._main._compass_point==14) { 
mostCurrent._main._cardinal = "NW";};
if (mostCurrent._main._compass_point==15) { 
mostCurrent._main._cardinal = "NNW";};
if (mostCurrent._main._compass_point==16) { 
mostCurrent._main._cardinal = "N";};
 };
return "";
}
/**
 * Sets a white background and black text for the coordinate, locator and disclaimer labels; main's
 * colour option is written to the log.
 */
public static String  _set_info_colours() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("745744129","Location_info 425 Main.colours_options = #"+mostCurrent._main._colours_options+"#",0);
mostCurrent._lblinfobackground.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbllattitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbllontitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmaidenhead.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbllocation_disclaimer.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
/**
 * With lookups enabled, it shows every result section and the accept button, labels the close
 * button Cancel, and centres it on the left quarter at 93 percent height, with accept on the same
 * line. With lookups off, it hides those sections and centres a Close button at half width, 20
 * percent down.
 */
public static String  _show_hide_location_info() throws Exception{
if (mostCurrent._main._get_locationinfo==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblsotaborder.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sclviewclosestsota.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblwwffborder.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sclviewclosestwwff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblcurrentvkffborder.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sclviewcurrentvkff.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblvkshireborder.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sclviewcurrentvkshire.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblhemaborder.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sclviewclosesthema.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsiotaborder.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sclviewclosestsiota.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbllocation_disclaimer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnaccept.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncloselocationinfo.setText(BA.ObjectToCharSequence("Cancel"));
// The left edge is 25 percent of the width minus half the button width, so the button's centre
// sits on the quarter mark. On a 1080 px screen, a 300 px button starts at 270 - 150 = 120.
mostCurrent._btncloselocationinfo.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)-mostCurrent._btncloselocationinfo.getWidth()/(double)2)));
mostCurrent._btncloselocationinfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnaccept.setTop(mostCurrent._btncloselocationinfo.getTop());
 }else {
mostCurrent._lblsotaborder.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sclviewclosestsota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblwwffborder.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sclviewclosestwwff.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblcurrentvkffborder.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sclviewcurrentvkff.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblvkshireborder.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sclviewcurrentvkshire.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhemaborder.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sclviewclosesthema.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsiotaborder.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sclviewclosestsiota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbllocation_disclaimer.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccept.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btncloselocationinfo.setText(BA.ObjectToCharSequence("Close"));
// The same centring at half width: on a 1080 px screen, a 300 px button starts at 540 - 150 = 390.
mostCurrent._btncloselocationinfo.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._btncloselocationinfo.getWidth()/(double)2)));
mostCurrent._btncloselocationinfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
 };
return "";
}
}
