/*
 * Launches MainActivity under Robolectric with the device helpers and a local text server running,
 * runs the work queued on the main looper, then prints the activity title and the text of every
 * TextView under the frame container. The server is stopped in the finally block, so an exception
 * during launch still shuts it down.
 */
package org.aldanex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sunucu.MetinSunucu;

/**
 * Starts the app as Android would, under Robolectric, and prints what the user sees:
 * mvn -q test -Dtest=Baslat
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

	@Test
	public void baslat() throws Exception {
		Cihaz.hazirla();
		MetinSunucu sunucu = MetinSunucu.baslat(80, 1);
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Runs the tasks queued on the paused main looper during setup, so the printed views
			// include whatever that posted work added.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + activity.getTitle());
			yaz(activity.findViewById(R.id.frame_container));
		} finally {
			sunucu.durdur();
		}
	}

	/**
	 * Depth-first walk in child order: a TextView prints its text in brackets, a ViewGroup
	 * recurses into its children, and any other view prints nothing.
	 */
	static void yaz(View v) {
		if (v instanceof TextView) {
			System.out.println("[" + ((TextView) v).getText() + "]");
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				yaz(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
