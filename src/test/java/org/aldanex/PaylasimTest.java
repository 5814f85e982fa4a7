package org.aldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sunucu.MetinSunucu;

public class PaylasimTest extends UygulamaTesti {

	static final String ZEYTIN = "Zeytin ağaçları sabah güneşinde parlıyordu ve köyün yaşlıları kahvede oturup eski "
			+ "günleri anlatıyordu, çocuklar ise meydanda top oynuyordu.";
	static final String ARMUT = "Armut bahçesinde işçiler sabahtan beri meyve topluyor ve sepetleri arabaya "
			+ "yüklüyordu, akşam olmadan pazara varmak istiyorlardı.";
	static final String NEHIR = "The river ran quietly past the old mill while the miller counted sacks of flour "
			+ "and his daughter read a long letter by the window.";
	static final String Z = "Zeytin ağaçları sabah güneşinde parlıyordu|18";
	static final String A = "Armut bahçesinde işçiler sabahtan beri|16";
	static final String N = "The river ran quietly past|25";

	@Test
	public void metinSunucudaPaylasilir() throws Exception {
		tikla(ana, R.id.buttonEsnetme);
		paylas(ZEYTIN, 1, "Turkish");

		assertEquals(ana.getResources().getStringArray(R.array.spinnerLisan)[1] + " - "
				+ ana.getString(R.string.toast_paylasim_ok), ShadowToast.getTextOfLatestToast());
		JSONArray kayitlar = sunucudakiler("Turkish");
		assertEquals(1, kayitlar.length());
		assertEquals("Zeytin ağaçları sabah güneşinde parlıyordu ", kayitlar.getJSONObject(0).getString("Baslik"));
		assertEquals("18", kayitlar.getJSONObject(0).getString("KelimeAdedi"));
	}

	@Test
	public void kisaMetinVeKapaliSunucuPaylasilmaz() throws Exception {
		tikla(ana, R.id.buttonEsnetme);
		// exactly 100 characters is still too short
		paylas(ZEYTIN.substring(0, 100), 1, "Turkish");
		assertEquals(ana.getString(R.string.toast_metinkisa), ShadowToast.getTextOfLatestToast());
		assertEquals(0, sunucudakiler("Turkish").length());

		sunucu.durdur();
		paylas(ZEYTIN, 1, "Turkish");
		assertEquals(ana.getString(R.string.toast_paylasim_not), ShadowToast.getTextOfLatestToast());
		sunucu = MetinSunucu.baslat(80, 1);
	}

	@Test
	public void paylasilanMetinDileGoreListelenipSecilir() {
		tikla(ana, R.id.buttonEsnetme);
		paylas(ZEYTIN, 1, "Turkish");
		paylas(NEHIR, 5, "English");
		tikla(ana, R.id.imageButonMetinler);
		assertTrue(ekran() instanceof SharedMetinler);

		dilSec(5);
		assertEquals(Arrays.asList(N), satirlar());
		dilSec(1);
		assertEquals(Arrays.asList(Z), satirlar());

		satir(0).performClick();
		bekle();
		assertTrue(ekran() instanceof Ekran2);
		assertEquals(ZEYTIN, ((EditText) bul(R.id.editTextMetin)).getText().toString());
		assertEquals("18", ((TextView) bul(R.id.textViewKelimeSayisi)).getText().toString());
	}

	@Test
	public void metinAlinamayincaKayitliMetinKalir() throws Exception {
		tikla(ana, R.id.buttonEsnetme);
		paylas(ZEYTIN, 1, "Turkish");
		tikla(ana, R.id.imageButonMetinler);
		dilSec(1);

		sunucu.durdur();
		satir(0).performClick();
		bekle();
		assertTrue(ekran() instanceof SharedMetinler);
		assertEquals(ZEYTIN, ayarlar().getString("hamMetinKalan", null));
		geri();
		assertEquals(ZEYTIN, ((EditText) bul(R.id.editTextMetin)).getText().toString());
		sunucu = MetinSunucu.baslat(80, 1);
	}

	@Test
	public void aramaYalnizEslesenMetniListeler() {
		tikla(ana, R.id.buttonEsnetme);
		paylas(ZEYTIN, 1, "Turkish");
		paylas(NEHIR, 5, "English");
		tikla(ana, R.id.imageButonMetinler);

		tikla(ana, R.id.imageButton);
		AlertDialog ara = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(ara).getView()).getChildAt(0)).setText("kahvede");
		ara.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		bekle();
		assertEquals(Arrays.asList(Z), satirlar());
	}

	@Test
	public void siralamaDugmesiIkiSirayiDegistirir() {
		tikla(ana, R.id.buttonEsnetme);
		paylas(ZEYTIN, 1, "Turkish");
		paylas(ARMUT, 1, "Turkish");
		tikla(ana, R.id.imageButonMetinler);
		dilSec(1);
		assertEquals(Arrays.asList(A, Z), satirlar());

		tikla(ana, R.id.imageButtonSirala);
		assertTrue(ayarlar().getBoolean("sirala", false));
		assertEquals(Arrays.asList(Z, A), satirlar());

		tikla(ana, R.id.imageButtonSirala);
		assertFalse(ayarlar().getBoolean("sirala", true));
		assertEquals(Arrays.asList(A, Z), satirlar());
	}

	@Test
	public void ilkMenudeGuncellemeSorulur() {
		sunucu.setVersionNo(2);
		tikla(ana, R.id.buttonEsnetme);
		Dialog guncelle = guncelleme();
		assertNotNull(guncelle);

		guncelle.findViewById(R.id.dialogButtonOK).performClick();
		bekle();
		Intent magaza = shadowOf(ana).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, magaza.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=org.aldanex", magaza.getDataString());
		assertFalse(guncelle.isShowing());

		geri();
		tikla(ana, R.id.buttonYatay);
		assertTrue(ekran() instanceof Ekran3);
		assertNull(guncelleme());
	}

	@Test
	public void guncellemeYalnizYeniSurumdeSorulur() throws Exception {
		// each menu runs its own check against its own host
		sunucu.setVersionNo(2);
		for (int menu : new int[] { R.id.buttonYatay, R.id.buttonPasif, R.id.buttonTakistoskop }) {
			yenidenBaslat();
			tikla(ana, menu);
			Dialog guncelle = guncelleme();
			assertNotNull(guncelle);
			guncelle.findViewById(R.id.dialogButtonNO).performClick();
			bekle();
			assertFalse(guncelle.isShowing());
		}

		sunucu.setVersionNo(1);
		yenidenBaslat();
		tikla(ana, R.id.buttonEsnetme);
		assertNull(guncelleme());

		sunucu.setVersionNo(2);
		sunucu.durdur();
		yenidenBaslat();
		tikla(ana, R.id.buttonEsnetme);
		assertNull(guncelleme());
		sunucu = MetinSunucu.baslat(80, 1);
	}

	@Test
	public void menudenCikilincaGuncellemeSorulmaz() {
		sunucu.setVersionNo(2);
		for (int menu : new int[] { R.id.buttonEsnetme, R.id.buttonYatay, R.id.buttonPasif, R.id.buttonTakistoskop }) {
			yenidenBaslat();
			// the menu opens and sends its check; the user goes back before the reply is handled
			bul(menu).performClick();
			ana.getFragmentManager().executePendingTransactions();
			geri();
			assertNull(guncelleme());
		}
	}

	/** Pastes the text on the open menu and shares it in the given language. */
	private void paylas(String metin, int lisanSira, String lisan) {
		ayarlar().edit().putInt("lisanSecPaylasim", lisanSira).putString("paylasimLisani", lisan).commit();
		yapistir(metin);
		tikla(ana, R.id.imageButonPaylas);
	}

	private JSONArray sunucudakiler(String lisan) throws Exception {
		String cevap = SharedMetinler.getUrlString("http://metinpaylasim.example/jsonbaslik.php?lisan=" + lisan);
		return new JSONObject(cevap).getJSONArray("basliklar");
	}

	private void dilSec(int sira) {
		((Spinner) bul(R.id.spinner1)).setSelection(sira);
		bekle();
	}

	private View satir(int i) {
		ListView liste = (ListView) bul(R.id.product_list);
		return liste.getAdapter().getView(i, null, liste);
	}

	/** The list's rows as "title|word count". */
	private List<String> satirlar() {
		List<String> sonuc = new ArrayList<>();
		ListView liste = (ListView) bul(R.id.product_list);
		for (int i = 0; liste.getAdapter() != null && i < liste.getAdapter().getCount(); i++) {
			View v = satir(i);
			sonuc.add(((TextView) v.findViewById(R.id.product_detail)).getText().toString().trim() + "|"
					+ ((TextView) v.findViewById(R.id.kelimeAdedi)).getText());
		}
		return sonuc;
	}

	/** The update dialog, if one is showing. */
	private Dialog guncelleme() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && d.findViewById(R.id.dialogButtonNO) != null ? d : null;
	}
}
