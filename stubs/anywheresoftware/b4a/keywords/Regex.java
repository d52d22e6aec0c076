/*
 * Stand-in for the B4A runtime's Regex keyword: Split and Matcher2 over java.util.regex.
 */
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Regex {
	public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;

	/** String.split semantics with the pattern, except that an empty text gives an empty array. */
	public static String[] Split(String pattern, String text) {
		if (text.length() == 0)
			return new String[0];
		return Pattern.compile(pattern).split(text);
	}

	public static MatcherWrapper Matcher2(String pattern, int options, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern, options).matcher(text));
		return m;
	}

	/** Wraps a java.util.regex.Matcher. */
	public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
		public boolean Find() {
			return getObject().find();
		}

		public String getMatch() {
			return getObject().group();
		}
	}
}
