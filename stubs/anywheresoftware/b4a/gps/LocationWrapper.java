/*
 * Stand-in for the B4A runtime's gps.LocationWrapper: wraps an android.location.Location.
 */
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
	public LocationWrapper() {
	}

	public LocationWrapper(Location location) {
		setObject(location);
	}

	/** An empty location (0, 0) with no provider. */
	public void Initialize() {
		setObject(new Location(""));
	}

	public double getLatitude() {
		return getObject().getLatitude();
	}

	public void setLatitude(double value) {
		getObject().setLatitude(value);
	}

	public double getLongitude() {
		return getObject().getLongitude();
	}

	public void setLongitude(double value) {
		getObject().setLongitude(value);
	}

	/** Metres. */
	public float getAccuracy() {
		return getObject().getAccuracy();
	}

	public boolean getAccuracyValid() {
		return getObject().hasAccuracy();
	}

	/** Metres per second. */
	public float getSpeed() {
		return getObject().getSpeed();
	}

	/** Milliseconds since the epoch (UTC). */
	public long getTime() {
		return getObject().getTime();
	}

	/** Distance in metres from this location to the other. */
	public float DistanceTo(Location other) {
		return getObject().distanceTo(other);
	}

	/** Initial bearing in degrees east of true north (-180 to 180) from this location to the other. */
	public float BearingTo(Location other) {
		return getObject().bearingTo(other);
	}
}
