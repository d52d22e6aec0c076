/*
 * Stand-in for the B4A runtime's Msgbox: message boxes on AlertDialog. Msgbox2 is modal as in
 * B4A: it pumps the main message queue until a button is pressed.
 */
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<AlertDialog> open = new ArrayList<AlertDialog>();

	public static AlertDialog show(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder b = new AlertDialog.Builder(activityOf(ba)).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		final AlertDialog d = b.create();
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				open.remove(d);
			}
		});
		open.add(d);
		d.show();
		return d;
	}

	/** The activity of ba, or of the screen that ba's component shows now. */
	public static android.content.Context activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.sharedProcessBA == null || ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a != null && a.activity != null ? a.activity : ba.context;
	}

	/** Shows the dialog and handles main-looper messages until one of its buttons answers. */
	public static int showModal(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative) {
		final int[] answer = { Integer.MIN_VALUE };
		AlertDialog d = show(ba, message, title, positive, cancel, negative, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer[0] = which;
			}
		});
		d.setCancelable(false);
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (answer[0] == Integer.MIN_VALUE) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return answer[0];
	}

	public static void dismiss(boolean onlyMsgbox) {
		isDismissing = true;
		for (AlertDialog d : new ArrayList<AlertDialog>(open))
			d.dismiss();
		isDismissing = false;
	}
}
