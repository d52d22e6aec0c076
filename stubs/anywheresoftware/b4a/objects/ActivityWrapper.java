/*
 * Stand-in for the B4A runtime's ActivityWrapper: the activity's root BALayout (ba.vg) with the
 * activity-level members (LoadLayout, menu items, title, Finish).
 */
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void LoadLayout(String layoutName, BA ba) {
		LayoutBuilder.loadLayout(getObject(), layoutName, ba);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		addViewTo(getObject(), view, left, top, width, height);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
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
