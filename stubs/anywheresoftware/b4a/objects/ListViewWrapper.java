/*
 * Stand-in for the B4A runtime's ListViewWrapper: wraps an android.widget.ListView filled with
 * single-line or two-line rows. The row look comes from the SingleLineLayout/TwoLinesLayout labels
 * and item heights. Clicking a row raises <eventname>_itemclick(position As Int, value As Object),
 * a long click <eventname>_itemlongclick(position, value).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private SingleLineLayout singleLine;
	private TwoLinesLayout twoLines;

	@Override
	protected ListView createView(Context context) {
		return new ListView(context);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		adapter();
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				raise("_itemclick", position, GetItem(position));
			}
		});
		getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				raise("_itemlongclick", position, GetItem(position));
				return true;
			}
		});
	}

	private RowAdapter adapter() {
		ListView lv = getObject();
		if (lv.getAdapter() instanceof RowAdapter)
			return (RowAdapter) lv.getAdapter();
		RowAdapter a = new RowAdapter();
		lv.setAdapter(a);
		return a;
	}

	private static TextView template(Context context, float sizeSp) {
		TextView tv = new TextView(context);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		return tv;
	}

	private static int dip(Context context, int value) {
		return (int) (value * context.getResources().getDisplayMetrics().density);
	}

	public SingleLineLayout getSingleLineLayout() {
		if (singleLine == null) {
			Context c = getObject().getContext();
			singleLine = new SingleLineLayout(this);
			singleLine.Label.setObject(template(c, 20));
			singleLine.ItemHeight = dip(c, 50);
		}
		return singleLine;
	}

	public TwoLinesLayout getTwoLinesLayout() {
		if (twoLines == null) {
			Context c = getObject().getContext();
			twoLines = new TwoLinesLayout(this);
			twoLines.Label.setObject(template(c, 20));
			twoLines.SecondLabel.setObject(template(c, 16));
			twoLines.ItemHeight = dip(c, 60);
		}
		return twoLines;
	}

	public void AddSingleLine(CharSequence text) {
		AddSingleLine2(text, null);
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		add(new Row(text, null, value));
	}

	public void AddTwoLines(CharSequence text1, CharSequence text2) {
		AddTwoLines2(text1, text2, null);
	}

	public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
		add(new Row(text1, text2 == null ? "" : text2, value));
	}

	private void add(Row row) {
		RowAdapter a = adapter();
		a.rows.add(row);
		a.notifyDataSetChanged();
	}

	public void Clear() {
		RowAdapter a = adapter();
		a.rows.clear();
		a.notifyDataSetChanged();
	}

	public int getSize() {
		return adapter().rows.size();
	}

	/** The row's value, or its (first) text when it was added without a value. */
	public Object GetItem(int index) {
		Row r = adapter().rows.get(index);
		return r.value != null ? r.value : r.text.toString();
	}

	private static class Row {
		final CharSequence text, text2;
		final Object value;

		Row(CharSequence text, CharSequence text2, Object value) {
			this.text = text;
			this.text2 = text2;
			this.value = value;
		}
	}

	/** Look of single-line rows: Label's text size, colour and gravity, and the row height. */
	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
		public int ItemHeight;
		private final ListViewWrapper owner;

		SingleLineLayout(ListViewWrapper owner) {
			this.owner = owner;
		}

		public int getItemHeight() {
			return ItemHeight;
		}

		public void setItemHeight(int height) {
			ItemHeight = height;
			owner.adapter().notifyDataSetChanged();
		}
	}

	/** Look of two-line rows: Label (first line), SecondLabel and the row height. */
	public static class TwoLinesLayout extends SingleLineLayout {
		public LabelWrapper SecondLabel = new LabelWrapper();

		TwoLinesLayout(ListViewWrapper owner) {
			super(owner);
		}
	}

	/**
	 * Only text size, colour and gravity are copied from the layout's label onto each row, so
	 * other settings made on SingleLineLayout.Label or on TwoLinesLayout's labels, such as
	 * Typeface, never reach the rows in this stub, unlike B4A, where those labels serve as the row
	 * templates and such settings show.
	 */
	private static void copyLook(TextView from, TextView to) {
		to.setTextSize(TypedValue.COMPLEX_UNIT_PX, from.getTextSize());
		to.setTextColor(from.getTextColors());
		to.setGravity(from.getGravity());
	}

	private class RowAdapter extends BaseAdapter {
		final ArrayList<Row> rows = new ArrayList<Row>();

		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return rows.get(position).text2 == null ? 0 : 1;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Row row = rows.get(position);
			Context c = parent.getContext();
			int pad = dip(c, 8);
			if (row.text2 == null) {
				SingleLineLayout look = getSingleLineLayout();
				TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(c);
				copyLook(look.Label.getObject(), tv);
				tv.setPadding(pad, 0, pad, 0);
				tv.setText(row.text);
				tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, look.ItemHeight));
				return tv;
			}
			TwoLinesLayout look = getTwoLinesLayout();
			LinearLayout ll;
			if (convertView instanceof LinearLayout) {
				ll = (LinearLayout) convertView;
			} else {
				ll = new LinearLayout(c);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setPadding(pad, 0, pad, 0);
				ll.addView(new TextView(c), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
				ll.addView(new TextView(c), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			}
			TextView t1 = (TextView) ll.getChildAt(0), t2 = (TextView) ll.getChildAt(1);
			copyLook(look.Label.getObject(), t1);
			copyLook(look.SecondLabel.getObject(), t2);
			t1.setText(row.text);
			t2.setText(row.text2);
			ll.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, look.ItemHeight));
			return ll;
		}
	}
}
