package com.galmetra.VKportalog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * The host's part of running the app under Robolectric: it plays Android's role of starting the
 * activities and services the app asks for, pumps the main looper, and prints the screen as a
 * person would see it. Every start is a fresh process: the app's static state is reset first.
 */
public final class Host {
	public static LocalServer server;
	private static final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	/** Intents for screens outside the app, such as the system's location settings. */
	public static final ArrayList<Intent> systemScreens = new ArrayList<>();

	private Host() {
	}

	/** A fresh process with the local server behind the app's URLs; returns main. */
	public static main start() {
		resetProcess();
		if (server == null) {
			try {
				server = LocalServer.start(0);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
		admin("/admin/clear", "");
		System.setProperty("vkportalog.server", server.url());
		launch(new Intent(app(), main.class));
		return (main) top();
	}

	/** Posts body to one of the local server's admin routes. */
	public static void admin(String route, String body) {
		try {
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + route).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.getOutputStream().write(body.getBytes("UTF-8"));
			if (c.getResponseCode() / 100 != 2)
				throw new AssertionError(route + " answered " + c.getResponseCode());
			c.getInputStream().close();
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Stores preferences as the settings screen would: key, value, key, value ... */
	public static void prefs(Object... kv) {
		android.content.SharedPreferences.Editor e = android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit();
		for (int i = 0; i < kv.length; i += 2)
			if (kv[i + 1] instanceof Boolean)
				e.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
			else
				e.putString((String) kv[i], (String) kv[i + 1]);
		e.commit();
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Clears what a previous test's process left in static fields of the app and its runtime. */
	private static void resetProcess() {
		stack.clear();
		services.clear();
		systemScreens.clear();
		try {
			java.lang.reflect.Field f = anywheresoftware.b4a.BA.class.getDeclaredField("processBAs");
			f.setAccessible(true);
			((java.util.Map<?, ?>) f.get(null)).clear();
			anywheresoftware.b4a.BA.applicationContext = app();
			setStatic(main.class, "processGlobalsRun", false);
			for (String n : new String[] { "main", "places", "location_info", "post_qso_time_set", "post_qso_welcome",
					"select_sounds", "settings_options", "qso_editor", "pnp_api_get_spots", "rss_manager", "rss_parksnpeaks_manager",
					"sota_api_get_spots", "sota_api_send_spots", "sota_json_manager", "wwff_spotline_api_get_spots",
					"wwff_spotline_api_send_spots", "wwff_spotline_json_manager" }) {
				Class<?> c = Class.forName("com.galmetra.VKportalog." + n);
				setStatic(c, "processBA", null);
				setStatic(c, "mostCurrent", null);
				setStatic(c, "isFirst", true);
				setStatic(c, "afterFirstLayout", false);
				setStatic(c, "previousOne", null);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void setStatic(Class<?> c, String name, Object value) throws Exception {
		java.lang.reflect.Field f;
		try {
			f = c.getDeclaredField(name);
		} catch (NoSuchFieldException e) {
			return;
		}
		f.setAccessible(true);
		f.set(null, value);
	}

	public static Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	private static void launch(Intent intent) {
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).pause().stop();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) classOf(intent);
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		pump();
	}

	private static Class<?> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs what the app posted and does what it asked of the system: start activities and
	 * services, close finished screens. Time moves on by the given amount.
	 */
	public static void pump(Duration d) {
		long steps = Math.max(1, d.toMillis() / 50);
		for (long i = 0; i < steps; i++) {
			ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
			systemStep();
		}
	}

	public static void pump() {
		pump(Duration.ofMillis(300));
	}

	private static void systemStep() {
		Intent next;
		while ((next = shadowOf(app()).getNextStartedService()) != null) {
			Class<?> cls = classOf(next);
			@SuppressWarnings("unchecked")
			ServiceController<? extends Service> c = services.get(cls);
			if (c == null) {
				c = Robolectric.buildService((Class<? extends Service>) cls, next).create();
				services.put(cls, c);
			}
			c.withIntent(next).startCommand(0, 0);
		}
		while ((next = shadowOf(app()).getNextStoppedService()) != null) {
			ServiceController<? extends Service> c = services.remove(classOf(next));
			if (c != null)
				c.destroy();
		}
		if ((next = shadowOf(app()).getNextStartedActivity()) != null) {
			// A system screen (such as the location settings) has no class here: it is only recorded.
			if (next.getComponent() == null)
				systemScreens.add(next);
			else
				launch(next);
			return;
		}
		if (stack.size() > 1 && top().isFinishing()) {
			ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
			c.pause().stop().destroy();
			// Screens below that finished while hidden close without being shown again.
			while (stack.size() > 1 && top().isFinishing())
				stack.remove(stack.size() - 1).destroy();
			stack.get(stack.size() - 1).restart().resume();
			ShadowLooper.idleMainLooper();
		}
	}

	/** Pumps until cond holds, waiting for replies from the local server; fails after 20 s. */
	public static void waitUntil(String what, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what + "\n" + screen());
			pump(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The item titles of the top activity's options menu. */
	public static Menu menu() {
		RoboMenu menu = new RoboMenu(top());
		top().onCreateOptionsMenu(menu);
		return menu;
	}

	/** Chooses an options-menu entry by its title, as a user would. */
	public static void chooseMenu(String title) {
		Menu m = menu();
		for (int i = 0; i < m.size(); i++) {
			if (m.getItem(i).getTitle().toString().equals(title)) {
				((RoboMenuItem) m.getItem(i)).click();
				pump();
				return;
			}
		}
		throw new AssertionError("no menu item " + title + "\n" + screen());
	}

	/** The view of the top screen whose tag (the B4A view name) is name. */
	@SuppressWarnings("unchecked")
	public static <V extends View> V view(String name) {
		View v = top().getWindow().getDecorView().findViewWithTag(name);
		if (v == null)
			throw new AssertionError("no view " + name + "\n" + screen());
		return (V) v;
	}

	public static void click(String name) {
		View v = view(name);
		if (!v.performClick())
			v.callOnClick();
		pump();
	}

	public static void type(String name, String text) {
		((TextView) view(name)).setText(text);
		pump();
	}

	public static String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	/** The rows of a list view, as shown. */
	public static List<String> rows(String name) {
		AdapterView<?> v = view(name);
		Adapter a = v.getAdapter();
		ArrayList<String> out = new ArrayList<>();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			View row = a.getView(i, null, v);
			out.add(allText(row));
		}
		return out;
	}

	private static String allText(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText().toString();
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				String t = allText(((ViewGroup) v).getChildAt(i));
				if (t.length() > 0)
					sb.append(sb.length() > 0 ? " | " : "").append(t);
			}
		return sb.toString();
	}

	public static List<String> toasts() {
		ArrayList<String> out = new ArrayList<>();
		try {
			java.lang.reflect.Field f = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
			f.setAccessible(true);
			for (Toast t : shadowOf(app()).getShownToasts())
				out.add(String.valueOf(f.get(shadowOf(t))));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return out;
	}

	public static List<Notification> notifications() {
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications();
	}

	/** The top screen as a person sees it: each visible view's name, type and text. */
	public static String screen() {
		StringBuilder sb = new StringBuilder();
		Activity a = top();
		sb.append("== ").append(a.getClass().getSimpleName()).append(" ==\n");
		dump(a.getWindow().getDecorView(), sb);
		Menu m = menu();
		for (int i = 0; i < m.size(); i++)
			sb.append("menu: ").append(m.getItem(i).getTitle()).append('\n');
		for (String t : toasts())
			sb.append("toast: ").append(t).append('\n');
		for (Notification n : notifications())
			sb.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" - ")
					.append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
		return sb.toString();
	}

	private static void dump(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v.getTag() instanceof String) {
			sb.append(v.getTag()).append(" [").append(v.getClass().getSimpleName()).append("]");
			if (v instanceof TextView && ((TextView) v).getText().length() > 0)
				sb.append(" \"").append(((TextView) v).getText()).append('"');
			if (v instanceof CompoundButton && ((CompoundButton) v).isChecked())
				sb.append(" (checked)");
			sb.append('\n');
			if (v instanceof AdapterView)
				for (String row : rows((String) v.getTag()))
					sb.append("    ").append(row).append('\n');
		}
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				dump(((ViewGroup) v).getChildAt(i), sb);
	}

	public static Looper mainLooper() {
		return Looper.getMainLooper();
	}
}
