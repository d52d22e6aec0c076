/*
 * Stand-in for the B4A runtime's gps.GPS: location updates from the GPS provider of
 * LocationManager, raised as <eventName>_LocationChanged(LocationWrapper) and
 * <eventName>_UserEnabled(boolean).
 */
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class GPS {
	private String eventName;
	private LocationManager manager;
	private LocationListener listener;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
		manager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean IsInitialized() {
		return manager != null;
	}

	public boolean getGPSEnabled() {
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/** Intent of the system screen where the user turns location on. */
	public IntentWrapper getLocationSettingsIntent() {
		IntentWrapper i = new IntentWrapper();
		i.setObject(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		return i;
	}

	/** Requests GPS updates (needs ACCESS_FINE_LOCATION granted); a running request is replaced. */
	public void Start(final BA ba, long minimumTime, float minimumDistance) {
		Stop();
		listener = new LocationListener() {
			public void onLocationChanged(Location location) {
				ba.raiseEvent(null, eventName + "_locationchanged", new LocationWrapper(location));
			}

			public void onProviderEnabled(String provider) {
				ba.raiseEvent(null, eventName + "_userenabled", true);
			}

			public void onProviderDisabled(String provider) {
				ba.raiseEvent(null, eventName + "_userenabled", false);
			}

			public void onStatusChanged(String provider, int status, Bundle extras) {
			}
		};
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
	}

	/** Stops the updates; does nothing when not started. */
	public void Stop() {
		if (listener != null && manager != null)
			manager.removeUpdates(listener);
		listener = null;
	}
}
