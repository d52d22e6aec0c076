/*
 * Stand-in for the B4A runtime's Accessibility object: the user's font scale setting.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {
	/** 1 for normal text, e.g. 1.3 for large text. */
	public float GetUserFontScale() {
		return BA.applicationContext.getResources().getConfiguration().fontScale;
	}
}
