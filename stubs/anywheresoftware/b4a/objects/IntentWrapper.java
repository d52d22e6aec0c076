/*
 * Stand-in for the B4A runtime's IntentWrapper: wraps an android.content.Intent.
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() == 0 ? null : android.net.Uri.parse(uri)));
	}

	public String getAction() {
		return getObject().getAction();
	}
}
