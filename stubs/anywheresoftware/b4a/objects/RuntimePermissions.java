/*
 * Stand-in for the B4A runtime's RuntimePermissions: checks and requests dangerous permissions
 * (the answer arrives as activity_permissionresult(permission, granted)) and gives the app's own
 * folder on the external storage.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class RuntimePermissions {
	public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
	public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
	public static final String PERMISSION_POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
	public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Raises activity_permissionresult(permission, true) on ba (posted, so a Wait For placed right
	 * after this call receives it) when granted; otherwise asks the user through the current
	 * activity, whose onRequestPermissionsResult raises the event. Without an activity the answer
	 * is false.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		if (Check(permission)) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] { permission, true });
			return;
		}
		Context c = Msgbox.activityOf(ba);
		if (c instanceof Activity)
			((Activity) c).requestPermissions(new String[] { permission }, 1);
		else
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] { permission, false });
	}

	/** Absolute path of the app's external files folder (with subFolder created when not empty). */
	public String GetSafeDirDefaultExternal(String subFolder) {
		Context c = BA.applicationContext;
		File dir = c.getExternalFilesDir(null);
		if (dir == null)
			dir = c.getFilesDir();
		if (subFolder.length() > 0) {
			dir = new File(dir, subFolder);
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}
}
