/*
 * Stand-in for the B4A runtime's Common class: the language keywords (CallSub, Wait For, message
 * boxes, toasts, maths, percentages of the screen) that the generated code calls statically.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements the keywords with plain Android calls. Density starts at 1 here, unlike B4A, where it
 * is the display density, so DipToCurrent returns its input unchanged until something sets
 * Density.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final Colors Colors = new Colors();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final Gravity Gravity = new Gravity();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final Bit Bit = new Bit();
	public static final Regex Regex = new Regex();

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Abs(double n) {
		return Math.abs(n);
	}

	public static double Ceil(double n) {
		return Math.ceil(n);
	}

	public static double Floor(double n) {
		return Math.floor(n);
	}

	public static long Round(double n) {
		return Math.round(n);
	}

	public static double Round2(double n, int digits) {
		double shift = Math.pow(10, digits);
		return Math.round(n * shift) / shift;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return BA.ObjectToCharSequence(o);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static Exception LastException(BA ba) {
		return BA.getLastException();
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (layoutOf(ba).getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (layoutOf(ba).getHeight() * percentage / 100);
	}

	private static BALayout layoutOf(BA ba) {
		if (ba.vg != null)
			return ba.vg;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a.vg;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * This returns as soon as the box is shown, unlike B4A's Msgbox, which is modal and waits for
	 * the button.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		anywheresoftware.b4a.Msgbox.show(ba, message, title, "OK", "", "", null);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
		anywheresoftware.b4a.Msgbox.show(ba, message, title, "OK", "", "", new android.content.DialogInterface.OnClickListener() {
			public void onClick(android.content.DialogInterface dialog, int which) {
				ba.raiseEvent(null, "msgbox_result", which);
			}
		});
	}

	/** Modal: returns the DialogResponse of the button pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon argument is ignored here, whereas B4A shows the icon beside the title.
		return anywheresoftware.b4a.Msgbox.showModal(ba, message, title, positive, cancel, negative);
	}

	/** Calls the sub of a running component; a paused activity or a stopped service gets nothing. */
	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		return callSub(component, sub, argument);
	}

	private static Object callSub(Object component, String sub, Object... args) throws Exception {
		BA target = BA.findProcessBA(component);
		if (target == null || target.isActivityPaused() || target.htSubs == null)
			return null;
		Method m = target.htSubs.get(sub.toLowerCase(BA.cul));
		if (m == null)
			return null;
		try {
			return m.invoke(null, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Exception)
				throw (Exception) t;
			throw (Error) t;
		}
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		ba.registerWaitFor(event, rsub, sender);
	}

	public static void StartActivity(BA ba, Object activity) {
		Context c = anywheresoftware.b4a.Msgbox.activityOf(ba);
		Intent i = intentOf(c, activity);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(intentOf(BA.applicationContext, service));
	}

	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(intentOf(BA.applicationContext, service));
	}

	private static Intent intentOf(Context c, Object o) {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).getObject();
		if (o instanceof Intent)
			return (Intent) o;
		if (o instanceof Class)
			return new Intent(c, (Class<?>) o);
		return new Intent().setClassName(c, c.getPackageName() + "." + String.valueOf(o).toLowerCase(BA.cul));
	}
}
