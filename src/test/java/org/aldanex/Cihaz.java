/*
 * Prepares a Robolectric run: it copies a host font to the system font path if missing, gives
 * every MediaPlayer data source the same fixed MediaInfo, and makes AsyncTask background work run
 * at once on the calling thread.
 */
package org.aldanex;

import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part of a device under Robolectric: the system font folder, media that MediaPlayer
 * can open, and AsyncTask work run where the main looper picks it up.
 */
public class Cihaz {

	static final File YAZI_TIPI = new File("/system/fonts/Roboto-Regular.ttf");

	public static void hazirla() throws IOException {
		// Copied only when absent, so later runs reuse the file. The host font must exist and the
		// folder must be writable, or the call throws IOException.
		if (!YAZI_TIPI.exists()) {
			YAZI_TIPI.getParentFile().mkdirs();
			Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath(),
					YAZI_TIPI.toPath());
		}
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}
}
