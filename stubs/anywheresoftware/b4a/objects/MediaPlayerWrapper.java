/*
 * Stand-in for the B4A runtime's MediaPlayerWrapper: plays a sound file from the assets or the
 * file system over android.media.MediaPlayer; raises <eventName>_complete when playback ends.
 */
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	private boolean loaded;

	public void Initialize2(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_complete";
		MediaPlayer mp = new MediaPlayer();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer p) {
				ba.raiseEvent(MediaPlayerWrapper.this, event);
			}
		});
		setObject(mp);
	}

	/** Loads (and prepares) dir/fileName; dir File.DirAssets reads the packaged asset. */
	public void Load(String dir, String fileName) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		loaded = false;
		if (dir.equals(Common.File.getDirAssets())) {
			AssetFileDescriptor afd = BA.applicationContext.getAssets().openFd(fileName);
			try {
				mp.setDataSource(afd);
			} finally {
				afd.close();
			}
		} else
			mp.setDataSource(new File(dir, fileName).getAbsolutePath());
		mp.prepare();
		loaded = true;
	}

	public void Play() {
		getObject().start();
	}

	/** Stops playing and rewinds, so the next Play starts from the beginning. */
	public void Stop() {
		MediaPlayer mp = getObject();
		if (!loaded)
			return;
		if (mp.isPlaying())
			mp.pause();
		mp.seekTo(0);
	}

	public void Release() {
		MediaPlayer mp = getObjectOrNull();
		if (mp != null)
			mp.release();
		setObject(null);
		loaded = false;
	}
}
