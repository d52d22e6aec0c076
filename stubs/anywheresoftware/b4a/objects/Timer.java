/*
 * Stand-in for the B4A runtime's Timer: while enabled it raises <eventName>_tick on the owning
 * component every interval, through the main-looper BA.handler.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	private final Runnable tick = new Runnable() {
		public void run() {
			if (!enabled)
				return;
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent2(Timer.this, false, eventName + "_tick", false);
		}
	};

	public void Initialize(BA ba, String eventName, long intervalMs) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.interval = intervalMs;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		if (value == enabled)
			return;
		enabled = value;
		BA.handler.removeCallbacks(tick);
		if (value) {
			if (ba == null)
				throw new RuntimeException("Timer should first be initialized.");
			BA.handler.postDelayed(tick, interval);
		}
	}

	public long getInterval() {
		return interval;
	}

	/** A new interval restarts the count when the timer runs. */
	public void setInterval(long value) {
		interval = value;
		if (enabled) {
			BA.handler.removeCallbacks(tick);
			BA.handler.postDelayed(tick, interval);
		}
	}
}
