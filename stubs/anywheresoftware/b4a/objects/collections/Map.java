/*
 * Stand-in for the B4A runtime's Map: wraps a Map.MyMap, an insertion-ordered LinkedHashMap.
 */
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public void Put(Object key, Object value) {
		getObject().put(key, value);
	}

	/** The value of key, or null when missing. */
	public Object Get(Object key) {
		return getObject().get(key);
	}

	public boolean ContainsKey(Object key) {
		return getObject().containsKey(key);
	}

	public Object Remove(Object key) {
		return getObject().remove(key);
	}

	public int getSize() {
		return getObject().size();
	}

	/** The keys in insertion order, as a new List. */
	public List Keys() {
		List l = new List();
		l.setObject(new ArrayList<Object>(getObject().keySet()));
		return l;
	}
}
