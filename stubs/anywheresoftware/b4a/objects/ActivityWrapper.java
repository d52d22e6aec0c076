/*
 * Stand-in for the B4A runtime's ActivityWrapper: the activity's root BALayout (ba.vg) with the
 * activity-level members (menu items, title, Finish); LoadLayout and AddView come from PanelWrapper.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	@Override
	public int getWidth() {
		return getObject().getWidth();
	}

	@Override
	public int getHeight() {
		return getObject().getHeight();
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void CloseMenu() {
		ba.activity.closeOptionsMenu();
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}
}
