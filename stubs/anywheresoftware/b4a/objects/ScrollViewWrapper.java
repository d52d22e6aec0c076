/*
 * Stand-in for the B4A runtime's ScrollViewWrapper: wraps an android.widget.ScrollView whose single
 * child is a BALayout panel (getPanel) that holds the scrolled views.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(Context context) {
		ScrollView sv = new ScrollView(context);
		ensurePanel(sv);
		return sv;
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject(ensurePanel(getObject()));
		return p;
	}

	/**
	 * The scroll view's BALayout child, created when missing. An untagged plain container child
	 * (e.g. the FrameLayout of an inflated layout) gives its children to the panel; any other child
	 * moves into it.
	 */
	public static BALayout ensurePanel(ScrollView sv) {
		View child = sv.getChildCount() > 0 ? sv.getChildAt(0) : null;
		if (child instanceof Panel)
			return (BALayout) child;
		Panel panel = new Panel(sv.getContext());
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		if (child != null) {
			sv.removeView(child);
			if (child.getLayoutParams() != null)
				height = child.getLayoutParams().height;
			if (child.getTag() == null && LayoutBuilder.isPlainContainer(child))
				LayoutBuilder.moveChildren((ViewGroup) child, panel);
			else
				panel.addView(LayoutBuilder.convert(child), LayoutBuilder.toBALayoutParams(child.getLayoutParams(), -1, -1));
		}
		sv.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		return panel;
	}

	/** Inner panel: its height is the one set (getPanel().setHeight), else the bottom of its lowest child. */
	static class Panel extends BALayout {
		Panel(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			ViewGroup.LayoutParams lp = getLayoutParams();
			int h = lp != null ? lp.height : -1;
			if (h < 0) {
				h = 0;
				for (int i = 0; i < getChildCount(); i++) {
					View c = getChildAt(i);
					h = Math.max(h, ((BALayout.LayoutParams) c.getLayoutParams()).top + c.getMeasuredHeight());
				}
			}
			setMeasuredDimension(getMeasuredWidth(), h);
		}
	}
}
