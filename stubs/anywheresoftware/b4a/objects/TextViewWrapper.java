/*
 * Stand-in for the B4A runtime's TextViewWrapper: text members shared by labels, buttons, edit texts
 * and compound buttons. Text sizes are in sp, as in B4A.
 */
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> implements LayoutBuilder.DesignerTextSizeMethod {
	public String getText() {
		return String.valueOf(getObject().getText());
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	/** Text size in sp (the view's pixel size converted back). */
	public float getTextSize() {
		T v = getObject();
		return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, v.getTextSize(), v.getResources().getDisplayMetrics());
	}

	public void setTextSize(float size) {
		getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}
}
