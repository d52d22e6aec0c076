/*
 * Stand-in for the B4A runtime's ServiceHelper: the service side of the component life cycle.
 * This app has no starter service (every caller passes noStarter = true), so StarterHelper runs
 * each step at once.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StopAutomaticForeground() {
		service.stopForeground(true);
	}

	public static class StarterHelper {
		private static Runnable waitForLayout;

		public static boolean startFromActivity(Activity activity, BA ba, Runnable afterStarter, boolean noStarter) {
			return true;
		}

		public static boolean startFromServiceCreate(BA ba, boolean noStarter) {
			return true;
		}

		/** Runs the start handler now; the caller then does nothing more. */
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayout = r;
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
			waitForLayout = null;
		}

		/** The intent that started the service, unwrapped from a receiver's b4a_internal_intent extra. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				iw.setObject(intent.getParcelableExtra("b4a_internal_intent"));
			else
				iw.setObject(intent);
			return iw;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> notUsed) {
			context.startService(intent);
		}
	}
}
