package org.aldanex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sunucu.MetinSunucu;

/**
 * Starts the app from MainActivity with the stand-in server up, as the host would, and taps
 * through it as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {

	MetinSunucu sunucu;
	ActivityController<MainActivity> kontrol;
	MainActivity ana;

	@Before
	public void uygulamayiBaslat() throws Exception {
		Cihaz.hazirla();
		sunucu = MetinSunucu.baslat(80, 1);
		Veriler.hamMetin = "";
		kontrol = Robolectric.buildActivity(MainActivity.class).setup();
		ana = kontrol.get();
		bekle();
	}

	@After
	public void sunucuyuDurdur() {
		sunucu.durdur();
	}

	/** Starts the app anew, as a new launch would. */
	void yenidenBaslat() {
		kontrol.pause().stop().destroy();
		kontrol = Robolectric.buildActivity(MainActivity.class).setup();
		ana = kontrol.get();
		bekle();
	}

	/** The back key: Activity.onBackPressed pops the back stack (Robolectric's only finishes). */
	void geri() {
		ana.getFragmentManager().popBackStackImmediate();
		bekle();
	}

	/** Copies the text to the clipboard and taps the open menu's paste button. */
	void yapistir(String metin) {
		ClipboardManager pano = (ClipboardManager) ana.getSystemService(Context.CLIPBOARD_SERVICE);
		pano.setPrimaryClip(ClipData.newPlainText("metin", metin));
		tikla(ana, R.id.imageButonYapistir);
	}

	static void bekle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void ilerle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void tikla(Activity a, int id) {
		a.findViewById(id).performClick();
		bekle();
	}

	Fragment ekran() {
		return ana.getFragmentManager().findFragmentById(R.id.frame_container);
	}

	SharedPreferences ayarlar() {
		return ana.getSharedPreferences("kayitDosyasi", Context.MODE_PRIVATE);
	}

	/** Starts the activity the last tap asked for, as Android would. */
	<T extends Activity> ActivityController<T> acilan(Activity a, Class<T> sinif) {
		Intent i = shadowOf(a).getNextStartedActivity();
		org.junit.Assert.assertEquals(sinif.getName(), i.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(sinif, i).setup();
		bekle();
		return c;
	}

	View bul(int id) {
		return ana.findViewById(id);
	}
}
