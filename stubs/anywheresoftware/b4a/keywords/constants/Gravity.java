/*
 * Stand-in for the B4A runtime's Gravity keyword.
 */
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int TOP = android.view.Gravity.TOP;
	public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
}
