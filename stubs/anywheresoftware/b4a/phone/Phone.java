/*
 * Stand-in for the B4A runtime's phone.Phone: ringer mode, soft keyboard and SDK version.
 */
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
	/** 0 silent, 1 vibrate, 2 normal (AudioManager.RINGER_MODE_*). */
	public static int GetRingerMode() {
		return ((AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
	}

	public static int GetSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** Hides the soft keyboard shown for the activity's focused view. */
	public void HideKeyboard(ActivityWrapper activity) {
		View root = (View) activity.getObject();
		View v = root;
		if (root.getContext() instanceof Activity) {
			View focus = ((Activity) root.getContext()).getCurrentFocus();
			if (focus != null)
				v = focus;
		}
		InputMethodManager imm = (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
