/*
 * Stand-in for B4A's KeyValueStore class: a persistent string store in one SQLite file,
 * table main(key TEXT PRIMARY KEY, value TEXT). Values are kept as their B4A string form, so
 * numbers come back as text.
 */
package com.galmetra.VKportalog;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.File;

public class keyvaluestore extends B4AClass.ImplB4AClass {
	private SQLiteDatabase db;

	/** Opens (creating if needed) the store file dir/fileName. */
	public String _initialize(BA ba, String dir, String fileName) {
		this.ba = ba;
		if (db != null)
			db.close();
		db = SQLiteDatabase.openOrCreateDatabase(new File(dir, fileName), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value TEXT)");
		return "";
	}

	public String _putsimple(String key, Object value) {
		db.execSQL("INSERT OR REPLACE INTO main(key, value) VALUES (?, ?)", new Object[] { key, BA.ObjectToString(value) });
		return "";
	}

	/** The stored text, or "" for a missing key. */
	public String _getsimple(String key) {
		Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] { key });
		try {
			if (c.moveToFirst() && !c.isNull(0))
				return c.getString(0);
			return "";
		} finally {
			c.close();
		}
	}

	public String _remove(String key) {
		db.execSQL("DELETE FROM main WHERE key = ?", new Object[] { key });
		return "";
	}

	public boolean _containskey(String key) {
		Cursor c = db.rawQuery("SELECT 1 FROM main WHERE key = ?", new String[] { key });
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public String _close() {
		if (db != null)
			db.close();
		db = null;
		return "";
	}
}
