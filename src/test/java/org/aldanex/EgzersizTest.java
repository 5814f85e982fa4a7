/*
 * Drives the reading exercises and the game through MainActivity under Robolectric, using
 * UygulamaTesti's ana, tikla, acilan, ilerle, bekle and ayarlar. A typical test opens a menu with
 * menuAc and pastes generated words, starts an exercise row, and advances the clock until the
 * result dialog shows. It then checks the reported speed, the saved "hamMetinKalan" text, the
 * marker's path or the media player's state. Row views are found by their generated id names, and
 * private activity fields are read by reflection, so renaming those ids or fields breaks these
 * tests.
 */
package org.aldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSystem;

public class EgzersizTest extends UygulamaTesti {

	@Test
	public void esnetmeDuraklatilirVeSonundaHiziGosterir() {
		// The coloured marker must be on for isaretci to find a yellow box.
		ayarlar().edit().putBoolean("renkliIsaretciCBPref", true).commit();
		menuAc(R.id.buttonEsnetme, kelimeler(1, 40));
		tikla(ana, R.id.butonEgzersiz1);
		EgzersizEsnetme e = acilan(ana, EgzersizEsnetme.class).get();
		assertEquals("kelime00001", kutu(e, 1));
		assertEquals("kelime00032", kutu(e, 32));

		// The first tap starts the marking. After 1 s the marker is on the second box, and the
		// next tap freezes it there for the 5 s wait.
		tikla(e, R.id.imageButonPause);
		ilerle(1000);
		assertEquals(1, isaretci(e, 32));
		tikla(e, R.id.imageButonPause);
		ilerle(5000);
		assertEquals(1, isaretci(e, 32));
		// Resuming moves the marker on at once rather than after a full step.
		tikla(e, R.id.imageButonPause);
		assertEquals(2, isaretci(e, 32));

		sonaKadar(e, 32);
		assertEquals("kelime00033", kutu(e, 1));
		Dialog d = ShadowDialog.getLatestDialog();
		// 40 words over 20.13 s of marking; the 5 s pause is left out
		assertEquals("Okuma hızınız:   119   kelime/dakika",
				((TextView) d.findViewById(R.id.text)).getText().toString());
		d.findViewById(R.id.dialogButtonOK).performClick();
		bekle();
		// A finished exercise clears the saved remaining text.
		assertEquals("", ayarlar().getString("hamMetinKalan", null));
		assertTrue(e.isFinishing());
	}

	@Test
	public void satirSesliCalisirVeSonundaHiziGosterir() {
		// Sound must be on for the player to be started with the reading.
		ayarlar().edit().putBoolean("soundOnCBPref", true).commit();
		menuAc(R.id.buttonYatay, kelimeler(1, 45));
		tikla(ana, R.id.butonEgzersiz1);
		EgzersizSatir s = acilan(ana, EgzersizSatir.class).get();
		assertEquals("kelime00001", kutu(s, 1));
		assertEquals("kelime00020", kutu(s, 20));

		tikla(s, R.id.imageButonPause);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(s.player).getState());
		sonaKadar(s, 20);
		assertEquals("kelime00041", kutu(s, 1));
		// The player is stopped by the time the result dialog shows.
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(s.player).getState());
		// 45 words in 22.815 s
		sonucOnaylanir("Okuma hızınız: 118 kelime/dakika");
		assertTrue(s.isFinishing());
	}

	@Test
	public void takistoskopKalanMetniSaklarVeSonundaHiziGosterir() {
		menuAc(R.id.buttonTakistoskop, kelimeler(1, 120));
		tikla(ana, R.id.butonEgzersiz1);
		ActivityController<EgzersizTakistoskop> c = acilan(ana, EgzersizTakistoskop.class);
		EgzersizTakistoskop t = c.get();
		tikla(t, R.id.imageButonPause);
		ilerle(2100);
		assertEquals("kelime00005", kutu(t, 1));

		// over 100 blocks: only the words not shown yet are kept
		c.pause();
		// kelimelerOf normalises the whitespace so that only the sequence of words is compared.
		assertEquals(kelimeler(6, 120), kelimelerOf(ayarlar().getString("hamMetinKalan", null)));
		c.resume();
		tikla(t, R.id.imageButonPause);
		// This screen shows a single box, so the marker is searched only there.
		sonaKadar(t, 1);
		assertEquals("kelime00120", kutu(t, 1));
		// 120 words in 59.115 s
		sonucOnaylanir("Okuma hızınız: 121 kelime/dakika");
	}

	@Test
	public void pasifSayfaCevrilirVeSonundaHiziGosterir() {
		menuAc(R.id.buttonPasif, kelimeler(1, 40));
		tikla(ana, R.id.butonEgzersiz3);
		ActivityController<EgzersizEkraniPasif3> c = acilan(ana, EgzersizEkraniPasif3.class);
		EgzersizEkraniPasif3 p = c.get();
		assertEquals("kelime00001", kutu(p, 1));
		assertEquals("kelime00032", kutu(p, 32));

		// The page waits for a tap; the clock advance only adds reading time.
		ilerle(30000);
		tikla(p, R.id.okuma_ekrani_TL);
		assertEquals("kelime00033", kutu(p, 1));
		assertEquals("kelime00040", kutu(p, 8));
		// The second page holds 8 blocks, and the ninth row stays empty because rows are cleared
		// before each page.
		assertEquals("", kutu(p, 9));

		// 100 blocks or fewer: the whole text is kept
		c.pause();
		assertEquals(kelimeler(1, 40), kelimelerOf(ayarlar().getString("hamMetinKalan", null)));
		c.resume();
		ilerle(30000);
		// A tap after the last page opens the result.
		tikla(p, R.id.okuma_ekrani_TL);
		// 40 words in 60.03 s
		sonucOnaylanir("Okuma hızınız: 39 kelime/dakika");
	}

	@Test
	public void tamSayfaliMetindeIsaretciHerKutuyuGezer() {
		ayarlar().edit().putBoolean("renkliIsaretciCBPref", true).commit();
		menuAc(R.id.buttonYatay, kelimeler(1, 20));
		tikla(ana, R.id.butonEgzersiz1);
		// Twenty eleven-letter words give twenty blocks, one page exactly filling every box.
		assertEquals(20, Veriler.seviyeliToken.length);
		EgzersizSatir s = acilan(ana, EgzersizSatir.class).get();
		tikla(s, R.id.imageButonPause);
		assertEquals(kutular(20), sonaKadar(s, 20));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

		geri();
		menuAc(R.id.buttonEsnetme, kelimeler(1, 32));
		tikla(ana, R.id.butonEgzersiz1);
		assertEquals(32, Veriler.seviyeliToken.length);
		EgzersizEsnetme e = acilan(ana, EgzersizEsnetme.class).get();
		tikla(e, R.id.imageButonPause);
		assertEquals(kutular(32), sonaKadar(e, 32));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();

		// The menu is still on screen after the dialog, so the words are pasted there and row 6
		// opens Egzersiz5in1.
		yapistir(kelimeler(1, 64));
		tikla(ana, R.id.butonEgzersiz6);
		assertEquals(64, Veriler.seviyeliToken.length);
		Egzersiz5in1 b = acilan(ana, Egzersiz5in1.class).get();
		tikla(b, R.id.imageButonPause);
		sonaKadar(b, 32);
		// the marker ends on the last box of the second page
		assertEquals("kelime00064", kutu(b, 32));
		// isaretci is 0-based, so 31 is box 32.
		assertEquals(31, isaretci(b, 32));
	}

	@Test
	public void cikipDonunceSesVeSureDogruSayilir() throws Exception {
		ayarlar().edit().putBoolean("soundOnCBPref", true).commit();
		cikipDonmeyiDene(EgzersizEsnetme.class, Egzersiz5in1.class, EgzersizSatir.class,
				EgzersizTakistoskop.class);

		// The same round is repeated in landscape, after a restart under the landscape qualifier.
		RuntimeEnvironment.setQualifiers("+land");
		yenidenBaslat();
		cikipDonmeyiDene(EgzersizEsnetmeYatay.class, Egzersiz5in1Yatay.class, EgzersizSatirYatay.class,
				EgzersizTakistoskopYatay.class);
	}

	@Test
	public void hizVeBlokSecimiBaslatmayaGecer() {
		int[] hizlar = {0, 80, 150, 210, 260, 300, 330, 350};
		int[] menuler = {R.id.buttonEsnetme, R.id.buttonYatay, R.id.buttonTakistoskop};
		// The second and third menus share a key prefix, so both save under hizSeviyeleriSatirPref
		// plus the row number.
		String[] anahtarlar = {"hizSeviyeleriPref", "hizSeviyeleriSatirPref", "hizSeviyeleriSatirPref"};
		for (int m = 0; m < menuler.length; m++) {
			menuAc(menuler[m], "bir iki");
			for (int satir = 1; satir <= 5; satir++) {
				for (int konum = 0; konum < hizlar.length; konum++) {
					sec("spinnerHiz" + satir, konum);
					tikla(ana, id("butonEgzersiz" + satir));
					// Spinner position konum maps to hizlar[konum] and is saved as the position
					// itself.
					assertEquals(hizlar[konum], Veriler.hizSeviyesi);
					assertEquals(konum, ayarlar().getInt(anahtarlar[m] + satir, -1));
				}
			}
			geri();
		}

		// one-letter words: a block of size n closes after 2n+5 of them
		int[] blokKelimeleri = {7, 9, 11, 13, 15};
		// Sixty one-letter words, enough for the largest block of 15.
		String metin = "a" + " a".repeat(59);
		// Each pair is a menu button and the number of rows it has.
		int[][] satirlar = {{R.id.buttonEsnetme, 6}, {R.id.buttonPasif, 3}};
		for (int[] menu : satirlar) {
			menuAc(menu[0], metin);
			for (int satir = 1; satir <= menu[1]; satir++) {
				for (int konum = 0; konum < blokKelimeleri.length; konum++) {
					sec("spinnerBlok" + satir, konum);
					tikla(ana, id("butonEgzersiz" + satir));
					// Trimmed first because every block ends in a space, so the split counts words
					// only.
					assertEquals(blokKelimeleri[konum], Veriler.seviyeliToken[0].trim().split(" ").length);
				}
			}
			geri();
		}
	}

	@Test
	public void herSatirDogruEgzersiziAcar() {
		// Arabic text must be on for the right-to-left checks in satirlariDene.
		ayarlar().edit().putBoolean("arabiMetinCBPref", true).commit();
		satirlariDene(EgzersizEsnetme.class, Egzersiz5in1.class, EgzersizSatir.class,
				EgzersizTakistoskop.class);

		RuntimeEnvironment.setQualifiers("+land");
		yenidenBaslat();
		satirlariDene(EgzersizEsnetmeYatay.class, Egzersiz5in1Yatay.class, EgzersizSatirYatay.class,
				EgzersizTakistoskopYatay.class);
	}

	@Test
	public void oyundaPuanVeSesIsabeteGoreDegisir() {
		tikla(ana, R.id.buttonOyun);
		Level1 oyun = (Level1) ekran();
		// clearPlayed before each tap limits the played-sound checks to that tap.
		ShadowSoundPool ses = shadowOf(oyun.sp);
		boolean[] isabetler = {true, true, true, false, false};
		// Expected score text after each tap in turn.
		String[] puanlar = {"1", "2", "3", "1", "0"};
		for (int k = 0; k < isabetler.length; k++) {
			ses.clearPlayed();
			tikla(ana, dugme(oyun, isabetler[k]));
			assertEquals(puanlar[k], ((TextView) bul(R.id.textViewPuan)).getText().toString());
			assertTrue(ses.wasResourcePlayed(isabetler[k] ? R.raw.good1 : R.raw.beam));
			assertFalse(ses.wasResourcePlayed(isabetler[k] ? R.raw.beam : R.raw.good1));
		}
	}

	@Test
	public void soruyaHemenCevapVerilinceYeniTurYanipSoner() {
		tikla(ana, R.id.buttonOyun);
		Level1 oyun = (Level1) ekran();
		// four numbers flash 300 ms apart from 2 s on, then the question shows
		ilerle(3250);
		assertEquals(String.valueOf(oyun.sayi), metni(R.id.TextViewSayi));
		tikla(ana, dugme(oyun, true));
		// Two seconds after the answer, the new round's first number shows, the second box is
		// still empty and the question mark is back.
		ilerle(2000);
		assertEquals(String.valueOf(oyun.sayi1), metni(R.id.TextViewSayi1));
		assertEquals("", metni(R.id.TextViewSayi2));
		assertEquals("?", metni(R.id.TextViewSayi));
	}

	/** Opens every menu's rows in the current orientation; Arabic text runs right to left on levels 1-3. */
	private void satirlariDene(Class<?> esnetme, Class<?> besBir, Class<?> satir, Class<?> takistoskop) {
		// Each row holds a menu button followed by the activity class expected for each exercise
		// row, so the number of rows is length minus one.
		Object[][] menuler = {
				{R.id.buttonEsnetme, esnetme, esnetme, esnetme, esnetme, esnetme, besBir},
				{R.id.buttonYatay, satir, satir, satir, satir, satir},
				{R.id.buttonTakistoskop, takistoskop, takistoskop, takistoskop, takistoskop, takistoskop},
				{R.id.buttonPasif, EgzersizEkraniPasif1.class, EgzersizEkraniPasif2.class,
						EgzersizEkraniPasif3.class}};
		for (Object[] menu : menuler) {
			menuAc((Integer) menu[0], kelimeler(1, 40));
			for (int r = 1; r < menu.length; r++) {
				tikla(ana, id("butonEgzersiz" + r));
				@SuppressWarnings("unchecked")
				Activity a = acilan(ana, (Class<? extends Activity>) menu[r]).get();
				// Only the first word is compared, because a box may hold several words.
				assertEquals("kelime00001", kutu(a, 1).split(" ")[0]);
				if (menu[0].equals(R.id.buttonEsnetme)) {
					assertEquals("satır " + r, r <= 3 || r == 6 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR,
							a.findViewById(R.id.okuma_ekrani_TL).getLayoutDirection());
				}
			}
			geri();
		}
	}

	/**
	 * Waits 3 s before start, reads 1 s, pauses 2 s, reads 1 s, leaves for 5 s, then starts again
	 * and reads 1 s: 3 s of reading, with the sound playing again.
	 */
	private void cikipDonmeyiDene(Class<?> esnetme, Class<?> besBir, Class<?> satir, Class<?> takistoskop)
			throws Exception {
		// Each entry holds the menu button, the row button and the activity class it should open.
		Object[][] egzersizler = {{R.id.buttonEsnetme, R.id.butonEgzersiz1, esnetme},
				{R.id.buttonEsnetme, R.id.butonEgzersiz6, besBir}, {R.id.buttonYatay, R.id.butonEgzersiz1, satir},
				{R.id.buttonTakistoskop, R.id.butonEgzersiz1, takistoskop}};
		for (Object[] egzersiz : egzersizler) {
			menuAc((Integer) egzersiz[0], kelimeler(1, 120));
			tikla(ana, (Integer) egzersiz[1]);
			@SuppressWarnings("unchecked")
			ActivityController<? extends Activity> c = acilan(ana, (Class<? extends Activity>) egzersiz[2]);
			Activity a = c.get();
			// as on a device, a call in a wrong state puts the player in its error state
			shadowOf((MediaPlayer) alan(a, "player")).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			ilerle(3000);
			tikla(a, R.id.imageButonPause);
			ilerle(1000);
			tikla(a, R.id.imageButonPause);
			ilerle(2000);
			tikla(a, R.id.imageButonPause);
			ilerle(1000);
			// pause and stop stand in for leaving the app; start and resume below bring it back.
			c.pause().stop();
			ilerle(5000);
			c.start().resume();
			// Runs the work the activity posted on coming back before the next tap.
			bekle();
			tikla(a, R.id.imageButonPause);
			ilerle(1000);
			String ad = a.getClass().getSimpleName();
			assertEquals(ad, ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) alan(a, "player")).getState());
			// Reading time is now minus baslamaSaati minus pauseler; it must be 3000 ms within 100
			// ms, leaving out the 3 s wait, the 2 s pause and the 5 s away.
			assertEquals(ad, 3000, ShadowSystem.currentTimeMillis() - (Long) alan(a, "baslamaSaati")
					- (Long) alan(a, "pauseler"), 100);
			c.pause().stop().destroy();
			geri();
		}
	}

	/**
	 * getDeclaredField searches only the activity's own class, so the field must be declared there
	 * and not inherited; otherwise it throws NoSuchFieldException.
	 */
	private static Object alan(Activity a, String ad) throws Exception {
		java.lang.reflect.Field f = a.getClass().getDeclaredField(ad);
		f.setAccessible(true);
		return f.get(a);
	}

	private void menuAc(int buton, String metin) {
		tikla(ana, buton);
		yapistir(metin);
	}

	private void sec(String spinner, int konum) {
		((Spinner) bul(id(spinner))).setSelection(konum);
		bekle();
	}

	private int id(String ad) {
		return ana.getResources().getIdentifier(ad, "id", ana.getPackageName());
	}

	private String metni(int id) {
		return ((TextView) bul(id)).getText().toString();
	}

	/**
	 * Returns the first box whose number equals oyun.sayi when isabet is true, or differs from it
	 * when false. If no box fits, k passes 3 and the array access throws.
	 */
	private static int dugme(Level1 oyun, boolean isabet) {
		int[] sayilar = {oyun.sayi1, oyun.sayi2, oyun.sayi3, oyun.sayi4};
		int[] dugmeler = {R.id.TextViewSayi1, R.id.TextViewSayi2, R.id.TextViewSayi3, R.id.TextViewSayi4};
		for (int k = 0; ; k++) {
			if ((sayilar[k] == oyun.sayi) == isabet) return dugmeler[k];
		}
	}

	/** Words of eleven letters: each is a block of its own on the rows used here. */
	private static String kelimeler(int ilk, int son) {
		StringBuilder b = new StringBuilder();
		// Zero-padded to five digits, so every word has eleven letters: kelimeler(1, 3) gives
		// "kelime00001 kelime00002 kelime00003".
		for (int k = ilk; k <= son; k++) b.append(k > ilk ? " " : "").append(String.format("kelime%05d", k));
		return b.toString();
	}

	private static String kelimelerOf(String metin) {
		// Trims, then splits on runs of whitespace, so leading, trailing or doubled spaces do not
		// affect the comparison.
		return String.join(" ", metin.trim().split("\\s+"));
	}

	private static String kutu(Activity a, int n) {
		int kutuId = a.getResources().getIdentifier("textView" + n, "id", a.getPackageName());
		return ((TextView) a.findViewById(kutuId)).getText().toString().trim();
	}

	/** Index of the box with the coloured marker, -1 if none. */
	private static int isaretci(Activity a, int kutuSayisi) {
		// Returns the 0-based index of the first box whose background is a yellow ColorDrawable.
		for (int n = 1; n <= kutuSayisi; n++) {
			int kutuId = a.getResources().getIdentifier("textView" + n, "id", a.getPackageName());
			Drawable zemin = a.findViewById(kutuId).getBackground();
			if (zemin instanceof ColorDrawable && ((ColorDrawable) zemin).getColor() == Color.YELLOW) return n - 1;
		}
		return -1;
	}

	private static Set<Integer> kutular(int n) {
		Set<Integer> s = new TreeSet<>();
		for (int k = 0; k < n; k++) s.add(k);
		return s;
	}

	/** Advances the clock until the activity shows its result; returns the boxes the marker visited. */
	private static Set<Integer> sonaKadar(Activity a, int kutuSayisi) {
		Set<Integer> gezilen = new TreeSet<>();
		// Samples the marker every 100 ms of clock, for at most 2000 steps (200 s), before
		// failing.
		for (int adim = 0; adim < 2000; adim++) {
			int k = isaretci(a, kutuSayisi);
			if (k >= 0) gezilen.add(k);
			Dialog d = ShadowDialog.getLatestDialog();
			// isShowing matters because the latest dialog may be an earlier one already dismissed.
			if (d != null && d.isShowing()) return gezilen;
			ilerle(100);
		}
		throw new AssertionError("sonuç gösterilmedi");
	}

	private void sonucOnaylanir(String mesaj) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(mesaj, shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		bekle();
		// Acknowledging the result clears the saved remaining text.
		assertEquals("", ayarlar().getString("hamMetinKalan", null));
	}
}
