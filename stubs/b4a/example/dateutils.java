/*
 * Stand-in for B4A's DateUtils library module (b4a.example.dateutils). The project only declares
 * fields of this type and main runs its process globals; no member of it is called.
 */
package b4a.example;

public class dateutils {
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
