/*
 * Shows a screen where the user picks an alert sound for each of three sound sets (the sotawatch,
 * pnp and spotline groups), previews it and saves the picks into main's settings. The Android
 * lifecycle callbacks forward to a shared BA object that raises named events, which reach the
 * underscored static methods further down; all of those find the live screen through the static
 * mostCurrent. Creation waits for the first layout pass, then raises activity_create and
 * activity_resume in that order. Each resume rebuilds a scroll view from the loaded views and
 * checks the radio buttons that match main's saved sounds. Radio handlers record the picks in
 * static fields, Save copies them into main and Cancel discards them.
 */
package com.galmetra.VKportalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lifecycle glue plus screen logic in one class: instance callbacks keep mostCurrent, processBA
 * and activityBA in step, and the static handlers below rely on that state being set before any
 * event reaches them.
 */
public class select_sounds extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * handler dereferences it, so they expect a created or resumed instance to be current.
	 */
	public static select_sounds mostCurrent;
	/**
	 * Guards WaitForLayout so the first-layout work runs once per onCreate: onCreate resets it to
	 * false and WaitForLayout sets it true once the layout has a nonzero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed as that event's
	 * first-time flag, then cleared for every later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built by the first onCreate with the application context and
	 * reused by all later instances; handler lookups, hooks and notifications go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to this layout; null until afterFirstLayout, which is how
	 * onResume tells whether the first-layout path has already raised activity_resume.
	 */
	BA activityBA;
    /**
     * Wrapper for this activity under the event prefix "activity"; null until afterFirstLayout,
     * which onPause uses to skip a pause that arrives before the screen was built.
     */
    ActivityWrapper _activity;
    /**
     * Menu items collected through addMenuItem and turned into real menu entries by
     * onCreateOptionsMenu; stays null when no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one copy of this screen stays alive, and being weak it does not keep that instance
     * from collection.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the BA unpaused and mostCurrent
     * set, and logs a different message.
     */
    public static boolean dontPause;
    /**
     * Order matters: a registered hook may consume the key first, then the activity_keypress
     * handler decides, and only keys neither consumed reach Android's default handling.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // The lookup result is cached in a Boolean field, so the handler set is checked once per
        // instance rather than on every key press.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back on API 18 and later is reported as consumed at once and its handler runs on a
            // later handler turn; that handler may still finish the activity from there.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Same hook-then-handler order as onKeyDown; without an activity_keyup handler in this class
     * the key goes straight to the default handling.
     */
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // The handler's Boolean return is the consumed flag; a null result counts as consumed,
            // as does true.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * Carries the key code for the delayed Back path; runDirectly is also used inline for all
     * other keys.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
		public void run() {
			runDirectly(kc);
        }
		/**
		 * Result rule: true or null from the handler consumes the key; false consumes it only for
		 * Back, after finishing. With _activity_keypress below, Back gives res false, so finish()
		 * runs and true is returned; any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
     * Cached results of the handler lookups; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Set first so WaitForLayout and afterFirstLayout treat this instance as current.
		mostCurrent = this;
		// First instance in the process: build the shared BA, load this class's handler methods
		// and record the screen density for BALayout scaling. Later instances reuse that BA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galmetra.VKportalog", "com.galmetra.VKportalog.select_sounds");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (select_sounds).");
				p.finish();
			}
		}
        // Held paused until afterFirstLayout sets it false after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the weak reference to any earlier instance's activity BA until afterFirstLayout
        // installs this instance's own.
        processBA.sharedProcessBA.activityBA = null;
		// A fresh BALayout becomes the content view; all layout-loaded views later live inside it.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout run for this instance is not skipped by a flag left true by
		// an earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same WaitForLayout is handed to the starter check; only when it returns true is the
        // 5 ms layout poll posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static and reads mostCurrent rather than a captured instance, so it always works on the
	 * latest instance; it re-posts itself every 5 ms until the layout has been measured.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A run left over after layout already completed, or after onPause cleared
			// mostCurrent, does nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the layout has not been measured yet. Example: posted at 5 ms and
			// re-posted every 5 ms, a layout measured at 12 ms is seen on the third run, around 15
			// ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size before any views are loaded into
			// the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the screen once the layout has a size: per-activity BA, activity wrapper, globals,
	 * activity_create, then activity_resume and a menu refresh. A stale instance that lost
	 * mostCurrent to a newer one does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galmetra.VKportalog", "com.galmetra.VKportalog.select_sounds");
        // Publishes this instance's BA to the shared process BA through a weak reference,
        // replacing the null set in onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this instance's layout will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events run only when the BA reports shell mode; SHELL only on the
        // process's first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galmetra.VKportalog.select_sounds", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before the per-activity globals, and both before
        // activity_create, so the view wrappers are fresh when LoadLayout fills them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (select_sounds) Create, isFirst = " + isFirst + " **");
        // Raises the create event with the first-time flag; isFirst is cleared right after, so
        // every later instance sees false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may open or close another screen and make a newer instance current; then
		// this one skips the resume steps.
		if (this != mostCurrent)
			return;
        // Unpauses before raising activity_resume, matching the order ResumeMessage uses on later
        // resumes.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (select_sounds) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection so items added during
        // activity_create appear; a reflection failure is only printed.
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
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Reflection keeps this working where ActionBar is absent; any failure is printed and
            // menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true means it built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no item was ever added shows no menu.
		if (menuItems == null)
			return false;
		// Entries keep the order of addMenuItem calls; the icon is set only when the item has a
		// drawable.
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Placing an item in the action bar is attempted only on API 11 and later and only
            // when addToBar is set; failures are printed and the item stays in the overflow menu.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
            	}
            }
			// Event names are lowercased with BA.cul, so an item named "MnuSave" raises
			// "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The one item id tested here raises activity_actionbarhomeclick and is consumed; every other
    // id goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // The hook result is ignored and true is always returned, so the menu is always allowed to
    // show.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Start and stop only notify hooks, after the framework call.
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
       // Raised only when a window-focus handler exists, passing the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * One listener per menu entry, holding its already-lowercased event name.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises "<name>_click" with the item's title as the first argument and always reports
			// the click as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives the class object for this screen to callers that need it.
     */
    public static Class<?> getObject() {
		return select_sounds.class;
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout ran, so there is no
        // screen state to pause.
        if (_activity == null)
            return;
        // A stale instance, already replaced by a newer current one, must not pause the shared BA.
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (select_sounds) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (select_sounds) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runs, and the static
        // handlers cannot be used until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
        if (_sp3 != null && _sp3.IsInitialized())
            _sp3.Release();
		// Cleared so a destroyed instance is not finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA null means the first layout has not happened, and afterFirstLayout will raise
        // activity_resume itself; only later resumes post a ResumeMessage.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume: raises activity_resume on a later handler turn, only if the instance it was
     * made for is still current. The weak reference avoids keeping a replaced instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            select_sounds mc = mostCurrent;
			// Skips the resume when the screen paused again or another instance became current
			// before this ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (select_sounds) Resume **");
            // mostCurrent is read again after unpausing and logging; the event is raised only if
            // the same instance is still current.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which recreates the view wrappers and resets the selections in
	 * _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * One activity_permissionresult event per permission, pairing its name with a granted flag. A
     * grant result of 0 (PackageManager.PERMISSION_GRANTED) gives true, any other value, such as
     * -1 for denied, gives false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The view wrappers below stay null until _globals creates them; LoadLayout in _activity_create
 * then attaches them to the layout's views of the same names.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnsoundoptionscancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsoundoptionssave = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpnpsound = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsotawatchsound = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsoundoptions = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutpnpcockatoo = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutpnpdefault = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutpnpgoat = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutpnpkate = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutpnpkookaburra = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutpnpmorse = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutpnppeter = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutsotawatchcockatoo = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutsotawatchdefault = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutsotawatchgoat = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutsotawatchkate = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutsotawatchkookaburra = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutsotawatchmorse = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutsotawatchpeter = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewsoundoptions = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpnpsounds = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsotawatchsounds = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblborderpanelsotawatch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblborderpanelpnp = null;
/**
 * Static, so mostCurrent is only a qualifier when they are accessed. They hold the radio picks not
 * yet saved, are reset to "" by _globals on each first layout, and are copied into main only by
 * Save.
 */
public static String _sotawatch_sound_selected = "";
public static String _parksnpeaks_sound_selected = "";
public static String _spotline_sound_selected = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnplaysotawatchsound = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplaypnpsound = null;
/**
 * One player shared by all three preview buttons; each Load replaces the clip played before.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _sp3 = null;
/**
 * Notification under id 3 used both to preview the Default sound and as the fallback when the
 * ringer is not in normal mode; Back, Cancel and Save all cancel id 3.
 */
public anywheresoftware.b4a.objects.NotificationWrapper _faux_notify1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspotlinesound = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblborderpanelspotline = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplayspotlinesound = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelspotlinesounds = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutspotlinedefault = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutspotlinegoat = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutspotlinekookaburra = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutspotlinekate = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutspotlinepeter = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutspotlinecockatoo = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutspotlinemorse = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radbutspotlinemorse_ff = null;
/**
 * References to the app's other modules; none is assigned here, and only _main is read, for its
 * saved sound names, phone ringer access and font scale.
 */
public b4a.example.dateutils _dateutils = null;
public com.galmetra.VKportalog.main _main = null;
public com.galmetra.VKportalog.explain_data_file_information _explain_data_file_information = null;
public com.galmetra.VKportalog.version_updates _version_updates = null;
public com.galmetra.VKportalog.places _places = null;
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
 * Delegates process-global setup to the main module by reflection, so it is resolved at run time.
 */
public static void initializeProcessGlobals() {
    try {
        // Builds the class name from the package; e.g. package com.galmetra.VKportalog resolves
        // com.galmetra.VKportalog.main and calls its static initializeProcessGlobals.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        // Any lookup or invocation failure is rethrown unchecked, so the first-layout path stops
        // instead of continuing without process globals.
        throw new RuntimeException(e);
    }
}
/**
 * Loads the layout, then adjusts text sizes, then prepares the player; later steps rely on the
 * views and wrappers filled by LoadLayout.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Spot_sounds",mostCurrent.activityBA);
// Must follow LoadLayout because it reads the text sizes the layout gave each view.
_set_all_text_sizes_spot_sounds();
// Initialize2 with event prefix "sp3" must run before any preview button calls Load or Play.
mostCurrent._sp3.Initialize2(processBA,"sp3");
return "";
}
/**
 * Back also cancels preview notification 3 so its sound does not outlast the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._faux_notify1.Cancel((int) (3));
 };
// Always returns false, so runDirectly finishes the screen on Back and lets every other key fall
// through to Android.
if (true) return Common.False;
return false;
}
/**
 * No pause work; the picks live in static fields and are not written anywhere on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume: sizes the scroll view, rebuilds its content from the loaded views and
 * checks the buttons matching main's saved sounds. Worked size: on a 1080 by 2000 px activity the
 * scroll view is 1080 by 1740 px (87 percent of height).
 */
public static String  _activity_resume() throws Exception{
mostCurrent._scrollviewsoundoptions.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._scrollviewsoundoptions.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._scrollviewsoundoptions.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrollviewsoundoptions.setHeight(Common.PerYToCurrent((float) (87),mostCurrent.activityBA));
// The inner panel is given the same 87 percent height; the three group panels below span 0 to 87
// percent (the last starts at 55 and is 32 tall), so they fill it exactly.
mostCurrent._scrollviewsoundoptions.getPanel().setHeight(Common.PerYToCurrent((float) (87),mostCurrent.activityBA));
// Removal must come first: a view that still has a parent cannot be added to another one, and the
// same views are added again on every resume.
_remove_views_from_sound_activity();
_add_views_to_scrollviewsoundoptions();
// Check the radio buttons that match the currently saved sounds
if (mostCurrent._main._sotawatch_sound.equals("Default")) { 
mostCurrent._radbutsotawatchdefault.setChecked(Common.True);
 }else {
mostCurrent._radbutsotawatchdefault.setChecked(Common.False);
 };
// Each comparison stands alone, so a saved name matching no option leaves every button in the set
// unchecked, and a match checks exactly one because the names differ.
if (mostCurrent._main._sotawatch_sound.equals("Goat")) { 
mostCurrent._radbutsotawatchgoat.setChecked(Common.True);
 }else {
mostCurrent._radbutsotawatchgoat.setChecked(Common.False);
 };
if (mostCurrent._main._sotawatch_sound.equals("Kookaburra")) { 
mostCurrent._radbutsotawatchkookaburra.setChecked(Common.True);
 }else {
mostCurrent._radbutsotawatchkookaburra.setChecked(Common.False);
 };
if (mostCurrent._main._sotawatch_sound.equals("Cockatoo")) { 
mostCurrent._radbutsotawatchcockatoo.setChecked(Common.True);
 }else {
mostCurrent._radbutsotawatchcockatoo.setChecked(Common.False);
 };
if (mostCurrent._main._sotawatch_sound.equals("Kate")) { 
mostCurrent._radbutsotawatchkate.setChecked(Common.True);
 }else {
mostCurrent._radbutsotawatchkate.setChecked(Common.False);
 };
if (mostCurrent._main._sotawatch_sound.equals("Peter")) { 
mostCurrent._radbutsotawatchpeter.setChecked(Common.True);
 }else {
mostCurrent._radbutsotawatchpeter.setChecked(Common.False);
 };
if (mostCurrent._main._sotawatch_sound.equals("Morse (SOTA)")) { 
mostCurrent._radbutsotawatchmorse.setChecked(Common.True);
 }else {
mostCurrent._radbutsotawatchmorse.setChecked(Common.False);
 };
// Same pattern for the pnp set; its Morse option must read "Morse (PNP)" here, in
// _radbutpnpmorse_checkedchange and in _btnplaypnpsound_click.
if (mostCurrent._main._parksnpeaks_sound.equals("Default")) { 
mostCurrent._radbutpnpdefault.setChecked(Common.True);
 }else {
mostCurrent._radbutpnpdefault.setChecked(Common.False);
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Goat")) { 
mostCurrent._radbutpnpgoat.setChecked(Common.True);
 }else {
mostCurrent._radbutpnpgoat.setChecked(Common.False);
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Kookaburra")) { 
mostCurrent._radbutpnpkookaburra.setChecked(Common.True);
 }else {
mostCurrent._radbutpnpkookaburra.setChecked(Common.False);
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Cockatoo")) { 
mostCurrent._radbutpnpcockatoo.setChecked(Common.True);
 }else {
mostCurrent._radbutpnpcockatoo.setChecked(Common.False);
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Kate")) { 
mostCurrent._radbutpnpkate.setChecked(Common.True);
 }else {
mostCurrent._radbutpnpkate.setChecked(Common.False);
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Peter")) { 
mostCurrent._radbutpnppeter.setChecked(Common.True);
 }else {
mostCurrent._radbutpnppeter.setChecked(Common.False);
 };
if (mostCurrent._main._parksnpeaks_sound.equals("Morse (PNP)")) { 
mostCurrent._radbutpnpmorse.setChecked(Common.True);
 }else {
mostCurrent._radbutpnpmorse.setChecked(Common.False);
 };
// The spotline set has eight options, with two Morse names, "Morse (WWFF)" and "Morse (FF)", each
// tied to its own button.
if (mostCurrent._main._spotline_sound.equals("Default")) { 
mostCurrent._radbutspotlinedefault.setChecked(Common.True);
 }else {
mostCurrent._radbutspotlinedefault.setChecked(Common.False);
 };
if (mostCurrent._main._spotline_sound.equals("Goat")) { 
mostCurrent._radbutspotlinegoat.setChecked(Common.True);
 }else {
mostCurrent._radbutspotlinegoat.setChecked(Common.False);
 };
if (mostCurrent._main._spotline_sound.equals("Kookaburra")) { 
mostCurrent._radbutspotlinekookaburra.setChecked(Common.True);
 }else {
mostCurrent._radbutspotlinekookaburra.setChecked(Common.False);
 };
if (mostCurrent._main._spotline_sound.equals("Cockatoo")) { 
mostCurrent._radbutspotlinecockatoo.setChecked(Common.True);
 }else {
mostCurrent._radbutspotlinecockatoo.setChecked(Common.False);
 };
if (mostCurrent._main._spotline_sound.equals("Kate")) { 
mostCurrent._radbutspotlinekate.setChecked(Common.True);
 }else {
mostCurrent._radbutspotlinekate.setChecked(Common.False);
 };
if (mostCurrent._main._spotline_sound.equals("Peter")) { 
mostCurrent._radbutspotlinepeter.setChecked(Common.True);
 }else {
mostCurrent._radbutspotlinepeter.setChecked(Common.False);
 };
if (mostCurrent._main._spotline_sound.equals("Morse (WWFF)")) { 
mostCurrent._radbutspotlinemorse.setChecked(Common.True);
 }else {
mostCurrent._radbutspotlinemorse.setChecked(Common.False);
 };
if (mostCurrent._main._spotline_sound.equals("Morse (FF)")) { 
mostCurrent._radbutspotlinemorse_ff.setChecked(Common.True);
 }else {
mostCurrent._radbutspotlinemorse_ff.setChecked(Common.False);
 };
return "";
}
/**
 * Places each group panel in the scroll view's inner panel and each control inside its group
 * panel, all sized as percentages of the activity's width and height.
 */
public static String  _add_views_to_scrollviewsoundoptions() throws Exception{
// The first group panel spans the full width from the top and is 28 percent tall.
mostCurrent._scrollviewsoundoptions.getPanel().AddView((android.view.View)(mostCurrent._panelsotawatchsounds.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (28),mostCurrent.activityBA));
// The border label covering the whole panel is added first; Android draws children in the order
// they were added, so later controls appear over it.
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._lblborderpanelsotawatch.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (28),mostCurrent.activityBA));
// The play button sits on the right: left 70 percent plus width 28.5 percent ends at 98.5 percent
// of the width.
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._btnplaysotawatchsound.getObject()),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (28.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// The group title takes the top 3 percent, and the radio rows start just under it.
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._lblsotawatchsound.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// Radio rows are 3 percent tall and placed 3.5 percent apart: 3, 6.5, 10, 13.5, 17, 20.5 and 24,
// so the seventh row ends at 27, inside the 28 percent panel.
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._radbutsotawatchdefault.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._radbutsotawatchgoat.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._radbutsotawatchcockatoo.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._radbutsotawatchkookaburra.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (13.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._radbutsotawatchkate.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (17),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._radbutsotawatchpeter.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (20.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelsotawatchsounds.AddView((android.view.View)(mostCurrent._radbutsotawatchmorse.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (24),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// The second panel starts at 27.5 percent, so it overlaps the first panel's last 0.5 percent.
mostCurrent._scrollviewsoundoptions.getPanel().AddView((android.view.View)(mostCurrent._panelpnpsounds.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (27.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (28),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._lblborderpanelpnp.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (28),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._btnplaypnpsound.getObject()),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (28.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._lblpnpsound.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._radbutpnpdefault.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._radbutpnpgoat.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._radbutpnpcockatoo.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._radbutpnpkookaburra.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (13.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._radbutpnpkate.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (17),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._radbutpnppeter.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (20.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelpnpsounds.AddView((android.view.View)(mostCurrent._radbutpnpmorse.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (24),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// The spotline panel starts at 55 percent and is 32 tall so it fits an eighth row; it ends at 87
// percent, the inner panel's height.
mostCurrent._scrollviewsoundoptions.getPanel().AddView((android.view.View)(mostCurrent._panelspotlinesounds.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (55),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._lblborderpanelspotline.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._btnplayspotlinesound.getObject()),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (28.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._lblspotlinesound.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._radbutspotlinedefault.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._radbutspotlinegoat.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._radbutspotlinecockatoo.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._radbutspotlinekookaburra.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (13.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._radbutspotlinekate.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (17),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._radbutspotlinepeter.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (20.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// In this group "Morse (FF)" takes the 24 percent row and "Morse (WWFF)" the extra 27.5 percent
// row, ending at 30.5 inside the 32 percent panel.
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._radbutspotlinemorse_ff.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (24),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._panelspotlinesounds.AddView((android.view.View)(mostCurrent._radbutspotlinemorse.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (27.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
return "";
}
/**
 * Previews the pick not yet saved for the pnp group; it checks the ringer mode of main's phone
 * object before choosing how to sound.
 */
public static String  _btnplaypnpsound_click() throws Exception{
Common.LogImpl("636044801","SS 219 ParksnPeaks_sound_selected = #"+mostCurrent._parksnpeaks_sound_selected+"#",0);
// Ringer mode 2 is the normal ringer mode; otherwise only the notification is used
if (mostCurrent._main._fone.GetRingerMode()!=2) { 
_faux_notify();
 };
// With the normal ringer, Default uses the notification sound, and every other known name loads
// one asset clip into _sp3.
if (mostCurrent._main._fone.GetRingerMode()==2) { 
if (mostCurrent._parksnpeaks_sound_selected.equals("Default")) { 
_faux_notify();
 };
if (mostCurrent._parksnpeaks_sound_selected.equals("Cockatoo")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"cockatoo_1point4_seconds.mp3");
 };
if (mostCurrent._parksnpeaks_sound_selected.equals("Goat")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"Bleat-SoundBible.com-893851569.mp3");
 };
if (mostCurrent._parksnpeaks_sound_selected.equals("Kookaburra")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"Laughing_kookaburra_birds-Christopher-718473240_1point1_seconds.mp3");
 };
if (mostCurrent._parksnpeaks_sound_selected.equals("Kate")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"new_spot_kate.mp3");
 };
if (mostCurrent._parksnpeaks_sound_selected.equals("Peter")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"new_spot_peter.mp3");
 };
if (mostCurrent._parksnpeaks_sound_selected.equals("Morse (PNP)")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"pnp_morse.mp3");
 };
// Play is skipped only for Default; e.g. "Kate" loads new_spot_kate.mp3 and plays it, while
// "Default" only posts notification 3.
if (mostCurrent._parksnpeaks_sound_selected.equals("Default")) { 
 }else {
mostCurrent._sp3.Play();
 };
 };
return "";
}
/**
 * Same flow as the pnp preview, for the sotawatch pick; its Morse option "Morse (SOTA)" loads
 * sota_morse.mp3.
 */
public static String  _btnplaysotawatchsound_click() throws Exception{
Common.LogImpl("635979265","SS 204 SOTAwatch_sound_selected = #"+mostCurrent._sotawatch_sound_selected+"#",0);
// Ringer mode 2 is the normal ringer mode; otherwise only the notification is used
if (mostCurrent._main._fone.GetRingerMode()!=2) { 
_faux_notify();
 };
if (mostCurrent._main._fone.GetRingerMode()==2) { 
if (mostCurrent._sotawatch_sound_selected.equals("Default")) { 
_faux_notify();
 };
if (mostCurrent._sotawatch_sound_selected.equals("Cockatoo")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"cockatoo_1point4_seconds.mp3");
 };
if (mostCurrent._sotawatch_sound_selected.equals("Goat")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"Bleat-SoundBible.com-893851569.mp3");
 };
if (mostCurrent._sotawatch_sound_selected.equals("Kookaburra")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"Laughing_kookaburra_birds-Christopher-718473240_1point1_seconds.mp3");
 };
if (mostCurrent._sotawatch_sound_selected.equals("Kate")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"new_spot_kate.mp3");
 };
if (mostCurrent._sotawatch_sound_selected.equals("Peter")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"new_spot_peter.mp3");
 };
if (mostCurrent._sotawatch_sound_selected.equals("Morse (SOTA)")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"sota_morse.mp3");
 };
if (mostCurrent._sotawatch_sound_selected.equals("Default")) { 
 }else {
mostCurrent._sp3.Play();
 };
 };
return "";
}
/**
 * Same flow again for the spotline pick, which maps two Morse names to two clips: "Morse (FF)" to
 * ff_morse.mp3 and "Morse (WWFF)" to wwff_morse.mp3.
 */
public static String  _btnplayspotlinesound_click() throws Exception{
Common.LogImpl("636110337","Sub btnPlaySpotlineSound_Click",0);
// Ringer mode 2 is the normal ringer mode; otherwise only the notification is used
if (mostCurrent._main._fone.GetRingerMode()!=2) { 
_faux_notify();
 };
if (mostCurrent._main._fone.GetRingerMode()==2) { 
if (mostCurrent._spotline_sound_selected.equals("Default")) { 
_faux_notify();
 };
if (mostCurrent._spotline_sound_selected.equals("Cockatoo")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"cockatoo_1point4_seconds.mp3");
 };
if (mostCurrent._spotline_sound_selected.equals("Goat")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"Bleat-SoundBible.com-893851569.mp3");
 };
if (mostCurrent._spotline_sound_selected.equals("Kookaburra")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"Laughing_kookaburra_birds-Christopher-718473240_1point1_seconds.mp3");
 };
if (mostCurrent._spotline_sound_selected.equals("Kate")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"new_spot_kate.mp3");
 };
if (mostCurrent._spotline_sound_selected.equals("Peter")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"new_spot_peter.mp3");
 };
if (mostCurrent._spotline_sound_selected.equals("Morse (FF)")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"ff_morse.mp3");
 };
if (mostCurrent._spotline_sound_selected.equals("Morse (WWFF)")) { 
mostCurrent._sp3.Load(Common.File.getDirAssets(),"wwff_morse.mp3");
 };
if (mostCurrent._spotline_sound_selected.equals("Default")) { 
 }else {
mostCurrent._sp3.Play();
 };
 };
return "";
}
/**
 * Leaves without touching main's saved sounds; the picks stay only in this screen's static fields
 * until the next first layout resets them.
 */
public static String  _btnsoundoptionscancel_click() throws Exception{
mostCurrent._faux_notify1.Cancel((int) (3));
mostCurrent._activity.Finish();
return "";
}
/**
 * Commits all three picks to main before finishing; the values copied are those last set by the
 * checked-change handlers.
 */
public static String  _btnsoundoptionssave_click() throws Exception{
mostCurrent._faux_notify1.Cancel((int) (3));
mostCurrent._main._sotawatch_sound = mostCurrent._sotawatch_sound_selected;
Common.LogImpl("635848196","SS 179 SOTAwatch_sound = #"+mostCurrent._main._sotawatch_sound+"#",0);
mostCurrent._main._parksnpeaks_sound = mostCurrent._parksnpeaks_sound_selected;
Common.LogImpl("635848201","SS 184 ParksnPeaks_sound_selected = #"+mostCurrent._main._parksnpeaks_sound+"#",0);
// Spotline is copied the same way as the other two groups but without a log line.
mostCurrent._main._spotline_sound = mostCurrent._spotline_sound_selected;
mostCurrent._activity.Finish();
return "";
}
public static String  _faux_notify() throws Exception{
// Plays the default notification sound via a blank notification with id 3
mostCurrent._faux_notify1.Initialize();
// Initialize rebuilds the notification on each call, and reusing id 3 replaces an earlier preview
// rather than stacking a new one.
mostCurrent._faux_notify1.setVibrate(Common.False);
mostCurrent._faux_notify1.setIcon("icon");
mostCurrent._faux_notify1.setSound(Common.True);
// Empty title and body: the notification exists only for its sound.
mostCurrent._faux_notify1.SetInfoNew(processBA,Common.ObjectToCharSequence(""),Common.ObjectToCharSequence(""),"");
mostCurrent._faux_notify1.Notify((int) (3));
return "";
}
/**
 * Recreates every view wrapper and the player and notification objects, and clears the three
 * picks; called through the globals event before each activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._btnsoundoptionscancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsoundoptionssave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblpnpsound = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsotawatchsound = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsoundoptions = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._radbutpnpcockatoo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutpnpdefault = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutpnpgoat = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutpnpkate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutpnpkookaburra = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutpnpmorse = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutpnppeter = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutsotawatchcockatoo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutsotawatchdefault = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutsotawatchgoat = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutsotawatchkate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutsotawatchkookaburra = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutsotawatchmorse = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutsotawatchpeter = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._scrollviewsoundoptions = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelpnpsounds = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelsotawatchsounds = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblborderpanelsotawatch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblborderpanelpnp = new anywheresoftware.b4a.objects.LabelWrapper();
// Clearing the picks here means a recreated screen starts with no pending choice until a radio
// button reports a check.
mostCurrent._sotawatch_sound_selected = "";
mostCurrent._parksnpeaks_sound_selected = "";
mostCurrent._spotline_sound_selected = "";
mostCurrent._btnplaysotawatchsound = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnplaypnpsound = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sp3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._faux_notify1 = new anywheresoftware.b4a.objects.NotificationWrapper();
mostCurrent._lblspotlinesound = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblborderpanelspotline = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnplayspotlinesound = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelspotlinesounds = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._radbutspotlinedefault = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutspotlinegoat = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutspotlinekookaburra = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutspotlinekate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutspotlinepeter = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutspotlinecockatoo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutspotlinemorse = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radbutspotlinemorse_ff = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
/**
 * No process-wide state of its own; process globals come from main.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Each radio handler acts only when its button becomes checked; unchecks are ignored, so a pick
 * changes only when another button in the group becomes checked.
 */
public static String  _radbutpnpcockatoo_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._parksnpeaks_sound_selected = "Cockatoo";};
return "";
}
public static String  _radbutpnpdefault_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._parksnpeaks_sound_selected = "Default";};
return "";
}
public static String  _radbutpnpgoat_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._parksnpeaks_sound_selected = "Goat";};
return "";
}
public static String  _radbutpnpkate_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._parksnpeaks_sound_selected = "Kate";};
return "";
}
public static String  _radbutpnpkookaburra_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._parksnpeaks_sound_selected = "Kookaburra";};
return "";
}
public static String  _radbutpnpmorse_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._parksnpeaks_sound_selected = "Morse (PNP)";};
return "";
}
public static String  _radbutpnppeter_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._parksnpeaks_sound_selected = "Peter";};
return "";
}
/**
 * The sotawatch handlers write the same names as the pnp ones except for the Morse option, "Morse
 * (SOTA)".
 */
public static String  _radbutsotawatchcockatoo_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._sotawatch_sound_selected = "Cockatoo";};
return "";
}
public static String  _radbutsotawatchdefault_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._sotawatch_sound_selected = "Default";};
return "";
}
public static String  _radbutsotawatchgoat_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._sotawatch_sound_selected = "Goat";};
return "";
}
public static String  _radbutsotawatchkate_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._sotawatch_sound_selected = "Kate";};
return "";
}
public static String  _radbutsotawatchkookaburra_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._sotawatch_sound_selected = "Kookaburra";};
return "";
}
public static String  _radbutsotawatchmorse_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._sotawatch_sound_selected = "Morse (SOTA)";};
return "";
}
public static String  _radbutsotawatchpeter_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._sotawatch_sound_selected = "Peter";};
return "";
}
/**
 * Spotline handlers follow the same rule; the names written must match the strings tested in
 * _activity_resume and _btnplayspotlinesound_click.
 */
public static String  _radbutspotlinecockatoo_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._spotline_sound_selected = "Cockatoo";};
return "";
}
public static String  _radbutspotlinedefault_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._spotline_sound_selected = "Default";};
return "";
}
public static String  _radbutspotlinegoat_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._spotline_sound_selected = "Goat";};
return "";
}
public static String  _radbutspotlinekate_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._spotline_sound_selected = "Kate";};
return "";
}
public static String  _radbutspotlinekookaburra_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._spotline_sound_selected = "Kookaburra";};
return "";
}
/**
 * The _radbutspotlinemorse button writes "Morse (WWFF)", while _radbutspotlinemorse_ff writes
 * "Morse (FF)".
 */
public static String  _radbutspotlinemorse_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._spotline_sound_selected = "Morse (WWFF)";};
return "";
}
public static String  _radbutspotlinemorse_ff_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._spotline_sound_selected = "Morse (FF)";};
return "";
}
public static String  _radbutspotlinepeter_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._spotline_sound_selected = "Peter";};
return "";
}
public static String  _remove_views_from_sound_activity() throws Exception{
// Detach the views loaded from the layout so they can be re-added to the scroll view panel
mostCurrent._panelsotawatchsounds.RemoveView();
mostCurrent._lblborderpanelsotawatch.RemoveView();
mostCurrent._lblsotawatchsound.RemoveView();
mostCurrent._radbutsotawatchdefault.RemoveView();
mostCurrent._radbutsotawatchgoat.RemoveView();
mostCurrent._radbutsotawatchkookaburra.RemoveView();
mostCurrent._radbutsotawatchcockatoo.RemoveView();
mostCurrent._radbutsotawatchkate.RemoveView();
mostCurrent._radbutsotawatchpeter.RemoveView();
mostCurrent._radbutsotawatchmorse.RemoveView();
mostCurrent._btnplaysotawatchsound.RemoveView();
// Every view added in _add_views_to_scrollviewsoundoptions appears in this list, because adding a
// view that still has a parent would fail on the next resume.
mostCurrent._panelpnpsounds.RemoveView();
mostCurrent._lblborderpanelpnp.RemoveView();
mostCurrent._lblpnpsound.RemoveView();
mostCurrent._radbutpnpdefault.RemoveView();
mostCurrent._radbutpnpgoat.RemoveView();
mostCurrent._radbutpnpkookaburra.RemoveView();
mostCurrent._radbutpnpcockatoo.RemoveView();
mostCurrent._radbutpnpkate.RemoveView();
mostCurrent._radbutpnppeter.RemoveView();
mostCurrent._radbutpnpmorse.RemoveView();
mostCurrent._btnplaypnpsound.RemoveView();
// The spotline group is detached in a different order than the other two, but each of its views is
// still removed before being added again.
mostCurrent._lblspotlinesound.RemoveView();
mostCurrent._lblborderpanelspotline.RemoveView();
mostCurrent._btnplayspotlinesound.RemoveView();
mostCurrent._panelspotlinesounds.RemoveView();
mostCurrent._radbutspotlinedefault.RemoveView();
mostCurrent._radbutspotlinegoat.RemoveView();
mostCurrent._radbutspotlinekookaburra.RemoveView();
mostCurrent._radbutspotlinekate.RemoveView();
mostCurrent._radbutspotlinepeter.RemoveView();
mostCurrent._radbutspotlinecockatoo.RemoveView();
mostCurrent._radbutspotlinemorse.RemoveView();
mostCurrent._radbutspotlinemorse_ff.RemoveView();
return "";
}
public static String  _set_all_text_sizes_spot_sounds() throws Exception{
// Undo the user's system font scaling so the layout keeps its sizes
mostCurrent._lblsoundoptions.setTextSize((float) ((double) mostCurrent._lblsoundoptions.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._btnsoundoptionscancel.setTextSize((float) ((double) mostCurrent._btnsoundoptionscancel.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._btnsoundoptionssave.setTextSize((float) ((double) mostCurrent._btnsoundoptionssave.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._btnplaysotawatchsound.setTextSize((float) ((double) mostCurrent._btnplaysotawatchsound.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._btnplaypnpsound.setTextSize((float) ((double) mostCurrent._btnplaypnpsound.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lblsotawatchsound.setTextSize((float) ((double) mostCurrent._lblsotawatchsound.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._lblpnpsound.setTextSize((float) ((double) mostCurrent._lblpnpsound.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutsotawatchdefault.setTextSize((float) ((double) mostCurrent._radbutsotawatchdefault.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutsotawatchgoat.setTextSize((float) ((double) mostCurrent._radbutsotawatchgoat.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutsotawatchkookaburra.setTextSize((float) ((double) mostCurrent._radbutsotawatchkookaburra.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutsotawatchcockatoo.setTextSize((float) ((double) mostCurrent._radbutsotawatchcockatoo.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutsotawatchkate.setTextSize((float) ((double) mostCurrent._radbutsotawatchkate.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutsotawatchpeter.setTextSize((float) ((double) mostCurrent._radbutsotawatchpeter.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutsotawatchmorse.setTextSize((float) ((double) mostCurrent._radbutsotawatchmorse.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutpnpdefault.setTextSize((float) ((double) mostCurrent._radbutpnpdefault.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutpnpgoat.setTextSize((float) ((double) mostCurrent._radbutpnpgoat.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutpnpkookaburra.setTextSize((float) ((double) mostCurrent._radbutpnpkookaburra.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutpnpcockatoo.setTextSize((float) ((double) mostCurrent._radbutpnpcockatoo.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutpnpkate.setTextSize((float) ((double) mostCurrent._radbutpnpkate.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutpnppeter.setTextSize((float) ((double) mostCurrent._radbutpnppeter.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutpnpmorse.setTextSize((float) ((double) mostCurrent._radbutpnpmorse.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
// The spotline radio buttons get the same division as the other two groups.
mostCurrent._radbutspotlinedefault.setTextSize((float) ((double) mostCurrent._radbutspotlinedefault.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutspotlinegoat.setTextSize((float) ((double) mostCurrent._radbutspotlinegoat.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutspotlinekookaburra.setTextSize((float) ((double) mostCurrent._radbutspotlinekookaburra.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutspotlinecockatoo.setTextSize((float) ((double) mostCurrent._radbutspotlinecockatoo.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutspotlinekate.setTextSize((float) ((double) mostCurrent._radbutspotlinekate.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutspotlinepeter.setTextSize((float) ((double) mostCurrent._radbutspotlinepeter.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutspotlinemorse.setTextSize((float) ((double) mostCurrent._radbutspotlinemorse.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
mostCurrent._radbutspotlinemorse_ff.setTextSize((float) ((double) mostCurrent._radbutspotlinemorse_ff.getTextSize()/mostCurrent._main._access.GetUserFontScale()));
return "";
}
}
