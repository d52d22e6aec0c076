/*
 * Stand-in for the B4A runtime's SpinnerWrapper: wraps an android.widget.Spinner over a list of
 * strings. A selection made by the user raises <eventname>_itemclick(position As Int, value As
 * Object); selections made by code (setSelectedIndex, the first Add) raise nothing.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class SpinnerWrapper extends ViewWrapper<Spinner> implements LayoutBuilder.DesignerTextSizeMethod {
	private float textSize = 16;
	/** Last position reported or set by code; the spinner's own callbacks for it are not user selections. */
	private int lastPosition = -1;

	@Override
	protected Spinner createView(Context context) {
		return new Spinner(context);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		adapter();
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == lastPosition)
					return;
				lastPosition = position;
				raise("_itemclick", position, GetItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> adapter() {
		Spinner sp = getObject();
		if (sp.getAdapter() instanceof ItemAdapter)
			return (ArrayAdapter<String>) sp.getAdapter();
		ItemAdapter a = new ItemAdapter(sp.getContext());
		a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(a);
		return a;
	}

	public void Add(String item) {
		ArrayAdapter<String> a = adapter();
		a.add(item);
		if (a.getCount() == 1) {
			lastPosition = 0;
			getObject().setSelection(0);
		}
	}

	public void AddAll(anywheresoftware.b4a.objects.collections.List items) {
		for (int i = 0; i < items.getSize(); i++)
			Add(String.valueOf(items.Get(i)));
	}

	public void Clear() {
		adapter().clear();
		lastPosition = -1;
	}

	public String GetItem(int index) {
		return adapter().getItem(index);
	}

	public int getSize() {
		return adapter().getCount();
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		lastPosition = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : GetItem(i);
	}

	/** Text size of the items, in sp. */
	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float size) {
		textSize = size;
		adapter().notifyDataSetChanged();
	}

	private class ItemAdapter extends ArrayAdapter<String> {
		ItemAdapter(Context context) {
			super(context, android.R.layout.simple_spinner_item, new ArrayList<String>());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return sized(super.getView(position, convertView, parent));
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return sized(super.getDropDownView(position, convertView, parent));
		}

		private View sized(View v) {
			if (v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			return v;
		}
	}
}
