/*
 * Stand-in for the B4A runtime's PanelWrapper: wraps a BALayout whose children are placed by
 * left/top/width/height. LoadLayout loads a layout into the panel.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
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

	public void LoadLayout(String layoutName, BA ba) {
		LayoutBuilder.loadLayout(getObject(), layoutName, ba);
	}
}
