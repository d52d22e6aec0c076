/*
 * Stand-in for the B4A runtime's PreferenceActivity library. The class itself is the activity
 * (an android.preference.PreferenceActivity) that shows one PreferenceScreenWrapper: check boxes,
 * edit texts, lists and entries that open nested screens (each nested screen opens another
 * instance of this activity). PreferenceManager reads and writes the default SharedPreferences,
 * where the shown preferences store their values.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class preferenceactivity extends android.preference.PreferenceActivity {
	/** Intent extra holding the id of the screen to show. */
	public static final String EXTRA_SCREEN_ID = "b4a_preference_screen_id";
	/** Screens handed to an intent, by id (they stay for the life of the process). */
	private static final HashMap<Integer, PreferenceScreenWrapper> screens = new HashMap<Integer, PreferenceScreenWrapper>();
	private static int lastId;

	private static SharedPreferences prefs() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	static Intent intentFor(Context context, PreferenceScreenWrapper screen) {
		synchronized (screens) {
			if (screen.id == 0) {
				screen.id = ++lastId;
				screens.put(screen.id, screen);
			}
		}
		return new Intent(context, preferenceactivity.class).putExtra(EXTRA_SCREEN_ID, screen.id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (BA.applicationContext == null)
			BA.applicationContext = getApplicationContext();
		PreferenceScreenWrapper w;
		synchronized (screens) {
			w = screens.get(getIntent().getIntExtra(EXTRA_SCREEN_ID, -1));
		}
		if (w == null) {
			// The process was restarted: the screen handed over is gone.
			finish();
			return;
		}
		setTitle(w.title);
		setPreferenceScreen(build(w));
	}

	/** The real preferences of one screen. Defaults are stored for keys that have no value yet. */
	private PreferenceScreen build(PreferenceScreenWrapper w) {
		android.preference.PreferenceManager pm = getPreferenceManager();
		PreferenceScreen root = pm.createPreferenceScreen(this);
		root.setTitle(w.title);
		root.setSummary(w.summary);
		SharedPreferences sp = prefs();
		SharedPreferences.Editor defaults = sp.edit();
		for (Object o : w.getObject()) {
			Preference p;
			if (o instanceof PreferenceScreenWrapper) {
				PreferenceScreenWrapper child = (PreferenceScreenWrapper) o;
				PreferenceScreen s = pm.createPreferenceScreen(this);
				s.setTitle(child.title);
				s.setSummary(child.summary);
				s.setIntent(intentFor(this, child));
				p = s;
			} else {
				Entry e = (Entry) o;
				if (e.kind == Entry.CHECKBOX) {
					p = new CheckBoxPreference(this);
				} else if (e.kind == Entry.EDITTEXT) {
					EditTextPreference et = new EditTextPreference(this);
					et.setDialogTitle(e.title);
					p = et;
				} else {
					ListPreference lp = new ListPreference(this);
					lp.setEntries(e.items);
					lp.setEntryValues(e.items);
					lp.setDialogTitle(e.title);
					p = lp;
				}
				p.setTitle(e.title);
				p.setSummary(e.summary);
				if (e.key.length() > 0) {
					p.setKey(e.key);
					p.setDefaultValue(e.defaultValue);
					if (!sp.contains(e.key)) {
						if (e.defaultValue instanceof Boolean)
							defaults.putBoolean(e.key, (Boolean) e.defaultValue);
						else
							defaults.putString(e.key, (String) e.defaultValue);
					}
				} else
					p.setPersistent(false);
			}
			root.addPreference(p);
		}
		defaults.commit();
		return root;
	}

	/** One check box, edit text or list of a screen. */
	static class Entry {
		static final int CHECKBOX = 0, EDITTEXT = 1, LIST = 2;
		final int kind;
		final String key, title, summary;
		final Object defaultValue;
		final String[] items;

		Entry(int kind, String key, String title, String summary, Object defaultValue, String[] items) {
			this.kind = kind;
			this.key = key;
			this.title = title;
			this.summary = summary;
			this.defaultValue = defaultValue;
			this.items = items;
		}
	}

	/** A screen of preferences: entries and nested screens in the order they were added. */
	public static class PreferenceScreenWrapper extends AbsObjectWrapper<ArrayList<Object>> {
		String title = "", summary = "";
		int id;

		public void Initialize(String title, String summary) {
			this.title = title;
			this.summary = summary;
			setObject(new ArrayList<Object>());
		}

		public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
			getObject().add(new Entry(Entry.CHECKBOX, key, title, summary, defaultValue, null));
		}

		public void AddEditText(String key, String title, String summary, String defaultValue) {
			getObject().add(new Entry(Entry.EDITTEXT, key, title, summary, defaultValue, null));
		}

		/** The stored value is the chosen item's text. */
		public void AddList(String key, String title, String summary, String defaultValue, List items) {
			String[] a = new String[items.getSize()];
			for (int i = 0; i < a.length; i++)
				a[i] = String.valueOf(items.Get(i));
			getObject().add(new Entry(Entry.LIST, key, title, summary, defaultValue, a));
		}

		/** Adds an entry that opens the screen; entries added to it later still show. */
		public void AddPreferenceScreen(PreferenceScreenWrapper screen) {
			getObject().add(screen);
		}

		/** An intent that shows this screen in the preference activity (for StartActivity). */
		public Intent CreateIntent() {
			getObject();
			return intentFor(BA.applicationContext, this);
		}
	}

	/** The app's default shared preferences. */
	public static class PreferenceManager {
		public void SetString(String key, String value) {
			prefs().edit().putString(key, value).commit();
		}

		public void SetBoolean(String key, boolean value) {
			prefs().edit().putBoolean(key, value).commit();
		}

		/** "" when the key has no value. */
		public String GetString(String key) {
			Object v = prefs().getAll().get(key);
			return v == null ? "" : String.valueOf(v);
		}

		/** false when the key has no value. */
		public boolean GetBoolean(String key) {
			Object v = prefs().getAll().get(key);
			return v instanceof Boolean ? (Boolean) v : false;
		}

		/** Every stored key with its value. */
		public Map GetAll() {
			Map m = new Map();
			m.Initialize();
			for (java.util.Map.Entry<String, ?> e : prefs().getAll().entrySet())
				m.Put(e.getKey(), e.getValue());
			return m;
		}
	}
}
