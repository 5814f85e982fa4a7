/*
 * Checks MainActivity's start screen under Robolectric: the launch counter and orientation it
 * saves, that each menu button shows its fragment and back returns to Giris, the share chooser,
 * the range of launches that shows the rating banner, settings that save on change and come back
 * on reopening, and the help screen's text and title. Each test starts from the activity
 * UygulamaTesti provides in ana and reads preferences through ayarlar.
 */
package org.aldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GirisTest extends UygulamaTesti {

	@Test
	public void acilisSayilirVeGirisAcilir() {
		// The test's own launch is the first, so the counter reads 1.
		assertEquals(1, ayarlar().getInt("acilisSayisi", 0));
		assertEquals(1, Veriler.ekranRotation);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ana.getRequestedOrientation());
		assertTrue(bul(R.id.adView) instanceof AdView);
		assertTrue(ekran() instanceof Giris);
	}

	@Test
	public void menulerYardimVeAyarlarAcilir() {
		int[] dugmeler = { R.id.buttonEsnetme, R.id.buttonYatay, R.id.buttonTakistoskop,
				R.id.buttonPasif, R.id.buttonOyun, R.id.yardim, R.id.ayarlar };
		// Parallel to dugmeler: button i must show a fragment of class ekranlar[i].
		Class<?>[] ekranlar = { Ekran2.class, Ekran3.class, Ekran6.class, Ekran4.class,
				Level1.class, Help.class, Ayarlar.class };
		for (int i = 0; i < dugmeler.length; i++) {
			tikla(ana, dugmeler[i]);
			assertEquals(ekranlar[i], ekran().getClass());
			geri();
			assertTrue(ekran() instanceof Giris);
		}
	}

	@Test
	public void donmeKaydedilirVeYatayYenidenAcilir() {
		// The rotation button saves 2 and recreates the activity. kontrol.get() then returns a new
		// instance, ana must be refreshed before any further lookup, and the new launch raises the
		// counter to 2.
		tikla(ana, R.id.rotation);
		assertEquals(2, ayarlar().getInt("ekranRotation", 1));
		assertNotSame(ana, kontrol.get());
		ana = kontrol.get();
		assertEquals(2, ayarlar().getInt("acilisSayisi", 0));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ana.getRequestedOrientation());
		assertTrue(ekran() instanceof Giris);
	}

	@Test
	public void paylasSeciciyleGonderir() {
		tikla(ana, R.id.paylas);
		Intent secici = shadowOf(ana).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, gonder.getAction());
		assertEquals(ana.getString(R.string.share_tavsiye), gonder.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void oyVerYalnizca20ile200AcilisArasinda() {
		assertNull(bul(R.id.linearLayout_oyver));
		// acilisla(n) stores n earlier launches, and the new one counts as n+1. So 18 gives 19
		// with the banner hidden, 199 gives 200 with it shown, and 200 gives 201 with it hidden
		// again.
		assertNull(acilisla(18).findViewById(R.id.linearLayout_oyver));
		assertNotNull(acilisla(199).findViewById(R.id.linearLayout_oyver));
		assertNull(acilisla(200).findViewById(R.id.linearLayout_oyver));
		MainActivity a = acilisla(19);
		tikla(a, R.id.linearLayout_oyver);
		Intent magaza = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, magaza.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=org.aldanex",
				magaza.getDataString());
	}

	@Test
	public void ayarlarHemenKaydedilirVeGeriYuklenir() {
		tikla(ana, R.id.ayarlar);
		((Spinner) bul(R.id.spinner1)).setSelection(8);
		bekle();
		assertEquals(8, ayarlar().getInt("lisanSecPaylasim", 0));
		assertEquals("Azerice", ayarlar().getString("paylasimLisani", null));

		// Each tap flips a box from its starting state; checkBox2 starts checked, so its
		// preference ends false.
		tikla(ana, R.id.checkBox1);
		tikla(ana, R.id.checkBox2);
		tikla(ana, R.id.checkBox3);
		tikla(ana, R.id.checkBox4);
		tikla(ana, R.id.checkBoxSoundOn);
		assertTrue(ayarlar().getBoolean("renkliIsaretciCBPref", false));
		assertFalse(ayarlar().getBoolean("yaziGosterilsinCBPref", true));
		assertTrue(ayarlar().getBoolean("arabiMetinCBPref", false));
		assertTrue(ayarlar().getBoolean("okunanGosterilsinCBPref", false));
		assertTrue(ayarlar().getBoolean("soundOnCBPref", false));

		Spinner yazilar = (Spinner) bul(R.id.spinnersystemfonts);
		int roboto = -1;
		// The font's position is looked up by name rather than fixed.
		for (int i = 0; i < yazilar.getCount(); i++) {
			if ("Roboto-Regular".equals(yazilar.getItemAtPosition(i))) {
				roboto = i;
			}
		}
		assertTrue(roboto >= 0);
		yazilar.setSelection(roboto);
		bekle();
		assertEquals("Roboto-Regular", ((TextView) bul(R.id.textViewYaziTipi2)).getText().toString());
		assertEquals("Roboto-Regular", ayarlar().getString("fontPref", null));
		assertEquals(roboto, ayarlar().getInt("fontSec", -1));

		// Reopening the settings must show the saved values, not the defaults.
		geri();
		tikla(ana, R.id.ayarlar);
		assertEquals(8, ((Spinner) bul(R.id.spinner1)).getSelectedItemPosition());
		assertTrue(((CheckBox) bul(R.id.checkBox1)).isChecked());
		assertFalse(((CheckBox) bul(R.id.checkBox2)).isChecked());
		assertTrue(((CheckBox) bul(R.id.checkBox3)).isChecked());
		assertTrue(((CheckBox) bul(R.id.checkBox4)).isChecked());
		assertTrue(((CheckBox) bul(R.id.checkBoxSoundOn)).isChecked());
		assertEquals(roboto, ((Spinner) bul(R.id.spinnersystemfonts)).getSelectedItemPosition());
	}

	@Test
	public void yardimMetniVeBasligiGorunur() {
		tikla(ana, R.id.yardim);
		Fragment yardim = ekran();
		assertTrue(yardim instanceof Help);
		// The help text is the first child of the fragment's root view.
		TextView metin = (TextView) ((android.view.ViewGroup) yardim.getView()).getChildAt(0);
		assertEquals(ana.getString(R.string.yardim_metni), metin.getText().toString());
		assertEquals(ana.getString(R.string.yardim), ana.getTitle().toString());
	}

	/** A new launch after the given number of earlier ones. */
	private MainActivity acilisla(int onceki) {
		ayarlar().edit().putInt("acilisSayisi", onceki).commit();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets the new activity's posted work run before its views are checked.
		bekle();
		return a;
	}
}
