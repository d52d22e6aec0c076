/*
 * Stand-in for the B4A runtime's JSONParser and JSONGenerator over org.json: JSON objects become
 * Map.MyMap, arrays java lists (wrapped in List at the top), null becomes null.
 */
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject(fromArray(new JSONArray(text)));
		return l;
	}

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject(fromObject(new JSONObject(text)));
		return m;
	}

	private static Object fromJson(Object o) throws JSONException {
		if (o instanceof JSONObject)
			return fromObject((JSONObject) o);
		if (o instanceof JSONArray)
			return fromArray((JSONArray) o);
		if (o == JSONObject.NULL)
			return null;
		return o;
	}

	private static Map.MyMap fromObject(JSONObject o) throws JSONException {
		Map.MyMap m = new Map.MyMap();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			m.put(k, fromJson(o.get(k)));
		}
		return m;
	}

	private static java.util.List<Object> fromArray(JSONArray a) throws JSONException {
		ArrayList<Object> l = new ArrayList<Object>();
		for (int i = 0; i < a.length(); i++)
			l.add(fromJson(a.get(i)));
		return l;
	}

	/** Writes a Map (with nested maps and lists) as JSON text. */
	public static class JSONGenerator {
		private JSONObject json;

		public void Initialize(Map map) throws JSONException {
			json = (JSONObject) toJson(map);
		}

		public String ToString() {
			return json.toString();
		}

		public String ToPrettyString(int indent) throws JSONException {
			return json.toString(indent);
		}

		private static Object toJson(Object o) throws JSONException {
			if (o instanceof Map)
				o = ((Map) o).getObject();
			if (o instanceof List)
				o = ((List) o).getObject();
			if (o instanceof java.util.Map) {
				JSONObject j = new JSONObject();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
					j.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				return j;
			}
			if (o instanceof java.util.List) {
				JSONArray a = new JSONArray();
				for (Object item : (java.util.List<?>) o)
					a.put(toJson(item));
				return a;
			}
			return o == null ? JSONObject.NULL : JSONObject.wrap(o);
		}
	}
}
