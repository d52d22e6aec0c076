/*
 * Stand-in for the B4A runtime's phone.PackageManagerWrapper: version information of an
 * installed package, from android.content.pm.PackageManager.
 */
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
	private static PackageInfo info(String packageName) {
		try {
			return BA.applicationContext.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public String GetVersionName(String packageName) {
		return info(packageName).versionName;
	}

	@SuppressWarnings("deprecation")
	public int GetVersionCode(String packageName) {
		return info(packageName).versionCode;
	}
}
