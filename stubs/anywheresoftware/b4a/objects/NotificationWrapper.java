/*
 * Stand-in for the B4A runtime's NotificationWrapper: builds a status-bar notification over
 * android.app.Notification.Builder (with a notification channel on Android 8+) and posts or
 * cancels it through NotificationManager.
 */
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
	private int importance;
	private boolean vibrate;
	private boolean sound;

	/** Default importance: the notification makes the default sound and vibration. */
	public void Initialize() {
		Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
	}

	/** importance is one of NotificationManager.IMPORTANCE_* (2 = low: no sound). */
	@SuppressWarnings("deprecation")
	public void Initialize2(int importance) {
		this.importance = importance;
		vibrate = true;
		sound = true;
		Notification.Builder b = new Notification.Builder(BA.applicationContext);
		b.setSmallIcon(BA.applicationContext.getApplicationInfo().icon);
		setObject(b);
	}

	/** The drawable resource of that name; '-' and other characters not allowed in resource names read as '_'. */
	public void setIcon(String name) {
		Context c = BA.applicationContext;
		String res = name.toLowerCase(BA.cul).replaceAll("[^a-z0-9_]", "_");
		int id = c.getResources().getIdentifier(res, "drawable", c.getPackageName());
		if (id == 0)
			throw new RuntimeException("Drawable not found: " + name);
		getObject().setSmallIcon(id);
	}

	public void setVibrate(boolean value) {
		vibrate = value;
	}

	public void setSound(boolean value) {
		sound = value;
	}

	public void setAutoCancel(boolean value) {
		getObject().setAutoCancel(value);
	}

	/** activity: the component Class (or its module name) opened by a tap, or "" for none. */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		SetInfo2New(ba, title, body, null, activity);
	}

	/** As SetInfoNew; the tag travels in the tap intent as extra "Notification_Tag". */
	public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object activity) {
		Notification.Builder b = getObject();
		b.setContentTitle(title).setContentText(body).setContentIntent(null);
		Context c = BA.applicationContext;
		Class<?> target = null;
		if (activity instanceof Class)
			target = (Class<?>) activity;
		else if (activity != null && String.valueOf(activity).length() > 0) {
			try {
				target = Class.forName(c.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		if (target == null)
			return;
		Intent i = new Intent(c, target);
		if (tag != null)
			i.putExtra("Notification_Tag", tag.toString());
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		int requestCode = tag == null ? 0 : tag.toString().hashCode();
		if (Service.class.isAssignableFrom(target))
			b.setContentIntent(PendingIntent.getService(c, requestCode, i, flags));
		else {
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			b.setContentIntent(PendingIntent.getActivity(c, requestCode, i, flags));
		}
	}

	@SuppressWarnings("deprecation")
	public void Notify(int id) {
		Notification.Builder b = getObject();
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 26) {
			// Channel settings are fixed once created, so each combination has its own channel.
			String channelId = "b4a_" + importance + (sound ? "" : "_silent") + (vibrate ? "_vibrate" : "");
			if (nm.getNotificationChannel(channelId) == null) {
				NotificationChannel ch = new NotificationChannel(channelId, "Notifications", importance);
				if (!sound)
					ch.setSound(null, null);
				ch.enableVibration(vibrate);
				nm.createNotificationChannel(ch);
			}
			b.setChannelId(channelId);
		} else
			b.setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0));
		nm.notify(id, b.build());
	}

	/** Needs no Initialize: removes notification id of this app. */
	public void Cancel(int id) {
		((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}
}
