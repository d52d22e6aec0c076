/*
 * Stand-in for the B4A runtime's BA class (the event dispatcher every generated module talks
 * through). Written for this project from the generated code's calls: subs are found by name in
 * the module class, events are raised on the main looper, Wait For is served by resumable subs.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Finds subs by reflection: loadHtSubs maps each public method whose name starts with an
 * underscore, lower-cased without that underscore, and raiseEvent2 looks the lower-cased event
 * name up there. A pending Wait For takes the event before the pause check, so a resumable sub
 * resumes even while its component is paused, and dispatchers with an eventsTarget (class-module
 * instances) are never paused. The paused flag, the waiters and the deferred runnables all live on
 * the dispatcher returned by process(), so an activity, its instances and its class modules share
 * them. runWhenActive queues work until setActivityPaused(false) posts it to the main handler.
 * When a sub takes more or fewer parameters than were passed, fitArguments pads with nulls or
 * drops the extras.
 */
public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Process-wide dispatchers by component class name, filled as each component creates its BA. */
	private static final HashMap<String, BA> processBAs = new HashMap<String, BA>();
	private static Exception lastException;

	public final Context context;
	public final BA processBA;
	public final String className;
	public final Object eventsTarget;
	public final BALayout vg;
	public Activity activity;
	public Service service;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	private boolean activityPaused = true;
	private final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	private final ArrayList<Runnable> whenResumed = new ArrayList<Runnable>();

	/** Dispatcher of an activity, a service or (with a parent) one activity instance. */
	public BA(Context context, BALayout vg, BA processBA, String notUsedPackage, String className) {
		if (applicationContext == null)
			applicationContext = context.getApplicationContext();
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.eventsTarget = null;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			processBAs.put(className, this);
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	/** Dispatcher of a class-module instance: its subs are instance methods of eventsTarget. */
	public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.vg = ba.vg;
		this.processBA = ba.processBA != null ? ba.processBA : ba;
		this.className = className;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.activity = ba.activity;
		this.sharedProcessBA = ba.sharedProcessBA;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface IterableList {
		Object Get(int index);
		int getSize();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** Base of the generated ResumableSub_x classes: Wait For calls resume again with the event's arguments. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	private static class Waiter {
		final String event;
		final ResumableSub rsub;
		final Object sender;
		Waiter(String event, ResumableSub rsub, Object sender) {
			this.event = event;
			this.rsub = rsub;
			this.sender = sender;
		}
	}

	/** The process dispatcher of a running component class, or null when it never started. */
	public static BA findProcessBA(Object component) {
		String name = component instanceof Class ? ((Class<?>) component).getName() : String.valueOf(component);
		return processBAs.get(name);
	}

	public BA process() {
		return processBA != null ? processBA : this;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		BA p = process();
		p.activityPaused = value;
		if (!value && !p.whenResumed.isEmpty()) {
			ArrayList<Runnable> pending = new ArrayList<Runnable>(p.whenResumed);
			p.whenResumed.clear();
			for (Runnable r : pending)
				handler.post(r);
		}
	}

	public boolean isActivityPaused() {
		return process().activityPaused;
	}

	/** Runs r now when the component is active, else when it resumes (B4A's CallSubDelayed waits for a paused activity). */
	public void runWhenActive(Runnable r) {
		if (isActivityPaused())
			process().whenResumed.add(r);
		else
			r.run();
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static Exception getLastException() {
		return lastException;
	}

	public void registerWaitFor(String event, ResumableSub rsub, Object sender) {
		process().waiters.add(new Waiter(event.toLowerCase(cul), rsub, sender));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Runs the sub named event (lower-cased) with params. A pending Wait For on the same event and
	 * sender takes the event instead. Events of a paused component are dropped unless
	 * allowDuringPause is set.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		String key = event.toLowerCase(cul);
		BA p = process();
		for (Iterator<Waiter> it = p.waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (w.event.equals(key) && (w.sender == null || w.sender == sender)) {
				it.remove();
				try {
					senderHolder.set(sender);
					w.rsub.resume(p, params);
				} catch (Exception e) {
					throw toRuntime(e, key);
				}
				return null;
			}
		}
		if (!allowDuringPause && eventsTarget == null && p.activityPaused) {
			Log.i("B4A", "ignoring event: " + key);
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(key);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + key + " was not found.");
			return null;
		}
		try {
			senderHolder.set(sender);
			Object[] args = params == null ? new Object[0] : params;
			if (args.length != m.getParameterTypes().length)
				args = fitArguments(args, m.getParameterTypes().length);
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args);
		} catch (Exception e) {
			throw toRuntime(e, key);
		}
	}

	private static Object[] fitArguments(Object[] args, int n) {
		Object[] a = new Object[n];
		System.arraycopy(args, 0, a, 0, Math.min(n, args.length));
		return a;
	}

	private static RuntimeException toRuntime(Exception e, String sub) {
		Throwable t = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getCause() : e;
		if (t instanceof RuntimeException)
			return (RuntimeException) t;
		if (t instanceof Error)
			throw (Error) t;
		return new RuntimeException("Error in sub " + sub + ": " + t, t);
	}

	/** Raises the event on the main thread, after the current message. */
	public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
		return null;
	}

	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
		return null;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		raiseEvent2(null, true, "activity_result", false, requestCode, resultCode, data);
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		String s = Double.toString(value);
		return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
	}

	public static String NumberToString(float value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e7)
			return Long.toString((long) value);
		String s = Float.toString(value);
		return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof Double)
			return NumberToString(((Double) o).doubleValue());
		if (o instanceof Float)
			return NumberToString(((Float) o).floatValue());
		if (o instanceof Throwable)
			return o.toString();
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		return String.valueOf(o).charAt(0);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return (long) Double.parseDouble(String.valueOf(o));
	}

	public static boolean parseBoolean(String s) {
		return Boolean.parseBoolean(s.trim());
	}

	/** Index of the first value equal to test (Select Case), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (test == null ? v == null : test.equals(v))
				return i;
		}
		return -1;
	}
}
