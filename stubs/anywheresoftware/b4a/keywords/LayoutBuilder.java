/*
 * Stand-in for the B4A runtime's LayoutBuilder: loads a layout (here an XML file
 * res/layout/<name lower-cased>.xml whose views carry android:tag="<view name>") into an activity or
 * panel, wraps and assigns the named views, and runs the layout's designer script
 * (designerscripts.LS_<name>.LS_general). Also the designer scripts' auto-scale (setScaleRate,
 * scaleAll).
 */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	/** Size (px) and density of the layout being loaded, for the auto-scale factor. */
	private static int layoutWidth, layoutHeight;
	private static float layoutDensity = 1;
	private static double scaleFactor = 1;

	public static class ViewWrapperAndAnchor {
		@SuppressWarnings("rawtypes")
		public ViewWrapper vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}

	/** Auto-scale of a layout designed for 320x480 dip: 1 + rate * ((w + h) / ((320 + 480) * density) - 1). */
	public static void setScaleRate(double rate) {
		scaleFactor = 1 + rate * ((layoutWidth + (double) layoutHeight) / (320.0 * layoutDensity + 480.0 * layoutDensity) - 1);
	}

	/** Multiplies each view's set left, top, width, height and its text size by the auto-scale factor. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> vw = a.vw;
			vw.setLeft((int) (vw.getLeft() * scaleFactor));
			vw.setTop((int) (vw.getTop() * scaleFactor));
			ViewGroup.LayoutParams lp = vw.getObject().getLayoutParams();
			if (lp.width >= 0)
				vw.setWidth((int) (lp.width * scaleFactor));
			if (lp.height >= 0)
				vw.setHeight((int) (lp.height * scaleFactor));
			if (vw instanceof TextViewWrapper)
				((TextViewWrapper<?>) vw).setTextSize((float) (((TextViewWrapper<?>) vw).getTextSize() * scaleFactor));
			else if (vw instanceof SpinnerWrapper)
				((SpinnerWrapper) vw).setTextSize((float) (((SpinnerWrapper) vw).getTextSize() * scaleFactor));
		}
	}

	/**
	 * Inflates R.layout.<name lower-cased>, moves the root's children into target (plain containers
	 * become BALayout panels), wraps every tagged view (assigning the module's _<tag> field), then
	 * runs LS_<name>.LS_general(views, width, height, density) when that script exists.
	 */
	public static void loadLayout(ViewGroup target, String name, BA ba) {
		Context ctx = ba.context;
		String lower = name.toLowerCase(BA.cul);
		int id = ctx.getResources().getIdentifier(lower, "layout", ctx.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null, false);
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		int width = size(target.getWidth(), target.getLayoutParams() == null ? -1 : target.getLayoutParams().width, dm.widthPixels);
		int height = size(target.getHeight(), target.getLayoutParams() == null ? -1 : target.getLayoutParams().height, dm.heightPixels);
		ArrayList<View> added = new ArrayList<View>();
		while (root.getChildCount() > 0) {
			View c = root.getChildAt(0);
			root.removeViewAt(0);
			View v = convert(c);
			target.addView(v, toBALayoutParams(c.getLayoutParams(), width, height));
			added.add(v);
		}
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (View v : added)
			wrapTagged(v, ba, module, views);
		Method script;
		try {
			Class<?> c = Class.forName(ctx.getPackageName() + ".designerscripts.LS_" + lower);
			script = c.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
		} catch (ClassNotFoundException e) {
			return;
		} catch (NoSuchMethodException e) {
			return;
		}
		layoutWidth = width;
		layoutHeight = height;
		layoutDensity = dm.density;
		scaleFactor = 1;
		try {
			script.invoke(null, views, width, height, dm.density);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static int size(int actual, int fromParams, int screen) {
		if (actual > 0)
			return actual;
		return fromParams > 0 ? fromParams : screen;
	}

	/** FrameLayout, LinearLayout or RelativeLayout itself (not a subclass such as ScrollView or RadioGroup). */
	public static boolean isPlainContainer(View v) {
		Class<?> c = v.getClass();
		return c == FrameLayout.class || c == LinearLayout.class || c == RelativeLayout.class;
	}

	/**
	 * BALayout params from inflated params: margins give left/top; MATCH_PARENT becomes the parent's
	 * size when it is known (parentWidth/parentHeight >= 0).
	 */
	public static BALayout.LayoutParams toBALayoutParams(ViewGroup.LayoutParams lp, int parentWidth, int parentHeight) {
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		int left = 0, top = 0, w = ViewGroup.LayoutParams.WRAP_CONTENT, h = ViewGroup.LayoutParams.WRAP_CONTENT;
		if (lp != null) {
			w = lp.width;
			h = lp.height;
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				left = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
				top = ((ViewGroup.MarginLayoutParams) lp).topMargin;
			}
		}
		if (w == ViewGroup.LayoutParams.MATCH_PARENT && parentWidth >= 0)
			w = parentWidth;
		if (h == ViewGroup.LayoutParams.MATCH_PARENT && parentHeight >= 0)
			h = parentHeight;
		return new BALayout.LayoutParams(left, top, w, h);
	}

	/**
	 * Returns the view to use for an inflated (detached) view: a plain container becomes a BALayout
	 * with the same id, tag, visibility and background holding its converted children; a ScrollView
	 * gets its BALayout panel; other views are kept.
	 */
	public static View convert(View v) {
		if (v instanceof ScrollView) {
			ScrollViewWrapper.ensurePanel((ScrollView) v);
			return v;
		}
		if (!isPlainContainer(v))
			return v;
		ViewGroup g = (ViewGroup) v;
		BALayout b = new BALayout(v.getContext());
		b.setId(v.getId());
		b.setTag(v.getTag());
		b.setVisibility(v.getVisibility());
		android.graphics.drawable.Drawable bg = v.getBackground();
		v.setBackground(null);
		b.setBackground(bg);
		b.setLayoutParams(v.getLayoutParams());
		moveChildren(g, b);
		return b;
	}

	/** Moves from's children (converted) into the BALayout to, positioned by their margins. */
	public static void moveChildren(ViewGroup from, BALayout to) {
		ViewGroup.LayoutParams lp = from.getLayoutParams();
		int pw = lp != null && lp.width >= 0 ? lp.width : -1, ph = lp != null && lp.height >= 0 ? lp.height : -1;
		while (from.getChildCount() > 0) {
			View c = from.getChildAt(0);
			from.removeViewAt(0);
			to.addView(convert(c), toBALayoutParams(c.getLayoutParams(), pw, ph));
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void wrapTagged(View v, BA ba, Object module, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (v.getTag() instanceof String && ((String) v.getTag()).length() > 0) {
			String name = ((String) v.getTag()).toLowerCase(BA.cul);
			Field f = null;
			if (module != null) {
				try {
					f = module.getClass().getField("_" + name);
					if (!ViewWrapper.class.isAssignableFrom(f.getType()))
						f = null;
				} catch (NoSuchFieldException e) {
					f = null;
				}
			}
			try {
				Object owner = f == null || Modifier.isStatic(f.getModifiers()) ? null : module;
				ViewWrapper w = f == null ? null : (ViewWrapper) f.get(owner);
				if (w == null && f != null && !Modifier.isAbstract(f.getType().getModifiers()))
					w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
				if (w == null)
					w = wrapperFor(v);
				w.setObject(v);
				w.innerInitialize(ba, name, true);
				if (f != null && f.getType().isInstance(w))
					f.set(owner, w);
				views.put(name, new ViewWrapperAndAnchor(w));
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("Cannot assign view " + name, e);
			}
		}
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				wrapTagged(g.getChildAt(i), ba, module, views);
		}
	}

	private static ViewWrapper<?> wrapperFor(View v) {
		if (v instanceof RadioButton)
			return new CompoundButtonWrapper.RadioButtonWrapper();
		if (v instanceof CheckBox)
			return new CompoundButtonWrapper.CheckBoxWrapper();
		if (v instanceof Button)
			return new ButtonWrapper();
		if (v instanceof EditText)
			return new EditTextWrapper();
		if (v instanceof TextView)
			return new LabelWrapper();
		if (v instanceof ScrollView)
			return new ScrollViewWrapper();
		if (v instanceof ListView)
			return new ListViewWrapper();
		if (v instanceof Spinner)
			return new SpinnerWrapper();
		if (v instanceof ViewGroup)
			return new PanelWrapper();
		return new ViewWrapper<View>();
	}
}
