package org.aldanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MetinTest extends UygulamaTesti {

	@Test
	public void yapistirilanMetinSayilir() {
		tikla(ana, R.id.buttonTakistoskop);
		// Sekmeler kelime sayılmaz.
		yapistir("\tHızlı okuma\n\tçalışması yapıyoruz");
		assertTrue(ekran() instanceof Ekran6);
		assertEquals("\tHızlı okuma\n\tçalışması yapıyoruz", metin());
		assertEquals("4", sayi());
	}

	@Test
	public void silmeMetniBosaltir() {
		tikla(ana, R.id.buttonEsnetme);
		yapistir("bir iki üç");
		tikla(ana, R.id.imageButonSil);
		assertEquals("", metin());
		assertEquals("0", sayi());
	}

	@Test
	public void duzenlenenMetinMenuyeDoner() {
		tikla(ana, R.id.buttonPasif);
		yapistir("eski metin");
		tikla(ana, R.id.imageButonDuzenle);
		assertTrue(ekran() instanceof MetinDuzenle);
		assertEquals("eski metin", metin());
		((EditText) bul(R.id.editTextMetin)).setText("yeni düzenlenmiş metin burada");
		tikla(ana, R.id.butonOk);
		assertTrue(ekran() instanceof Ekran4);
		assertEquals("yeni düzenlenmiş metin burada", metin());
		assertEquals("4", sayi());
	}

	@Test
	public void metinAdiylaKaydedilir() {
		tikla(ana, R.id.buttonYatay);
		yapistir("Bir iki üç dört beş altı yedi");
		tikla(ana, R.id.imageButonKaydet);
		AlertDialog pencere = ShadowAlertDialog.getLatestAlertDialog();
		EditText ad = (EditText) ((ViewGroup) shadowOf(pencere).getView()).getChildAt(0);
		assertEquals("Bir iki üç dört beş ", ad.getText().toString());
		ad.setText("Okuma denemesi");
		pencere.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		bekle();
		List<DBSutunlar> kayitlar = new DBHelper(ana).getAllMetinler();
		assertEquals(1, kayitlar.size());
		assertEquals("Okuma denemesi", kayitlar.get(0).getbaslikDB());
		assertEquals("Bir iki üç dört beş altı yedi", kayitlar.get(0).getmetinDB());
	}

	@Test
	public void dosyadanMetinAcilir() throws Exception {
		File klasor = new File(Environment.getExternalStorageDirectory(), "SpeedREx");
		klasor.mkdirs();
		Files.write(new File(klasor, "deneme.txt").toPath(),
				"Çalışkan öğrenci\nşiir okur\nığdır güzel".getBytes(StandardCharsets.UTF_8));
		tikla(ana, R.id.buttonEsnetme);
		yapistir("önceki metin");
		tikla(ana, R.id.imageButonDosyalar);
		Metinler secici = acilan(ana, Metinler.class).get();
		shadowOf(secici.getListView()).performItemClick(0);
		assertTrue(secici.isFinishing());
		sonucuVer(secici);
		assertTrue(ekran() instanceof Ekran2);
		assertEquals("Çalışkan öğrenci\nşiir okur\nığdır güzel\n", metin());
		assertEquals("6", sayi());
	}

	@Test
	public void acilamayanDosyaSecilinceMetinKalir() throws Exception {
		File klasor = new File(Environment.getExternalStorageDirectory(), "SpeedREx");
		klasor.mkdirs();
		File dosya = new File(klasor, "silinecek.txt");
		Files.write(dosya.toPath(), "silinecek metin".getBytes(StandardCharsets.UTF_8));
		tikla(ana, R.id.buttonEsnetme);
		yapistir("önceki metin");
		tikla(ana, R.id.imageButonDosyalar);
		Metinler secici = acilan(ana, Metinler.class).get();
		// the file goes away while the picker lists it
		assertTrue(dosya.delete());
		shadowOf(secici.getListView()).performItemClick(0);
		assertFalse(secici.isFinishing());
		secici.onBackPressed();
		sonucuVer(secici);
		assertTrue(ekran() instanceof Ekran2);
		assertEquals("önceki metin", metin());
	}

	@Test
	public void dosyaSecilmedenDonulur() {
		tikla(ana, R.id.buttonTakistoskop);
		yapistir("ilk metin burada");
		tikla(ana, R.id.imageButonDosyalar);
		Metinler secici = acilan(ana, Metinler.class).get();
		secici.onBackPressed();
		assertTrue(secici.isFinishing());
		sonucuVer(secici);
		assertTrue(ekran() instanceof Ekran6);
		assertEquals("ilk metin burada", metin());
		assertEquals("3", sayi());
	}

	@Test
	public void kayitliMetinSecilirEkran4teKalir() {
		kaydet("eski kayıt", "Eski kayıtlı metin burada");
		kaydet("yeni kayıt", "Yeni kayıtlı metin");
		tikla(ana, R.id.buttonPasif);
		yapistir("çalışma metni");
		tikla(ana, R.id.imageButonMetinlerim);
		assertEquals(Arrays.asList("yeni kayıt", "eski kayıt"), basliklar());
		liste().performItemClick(null, 1, 1);
		bekle();
		// Ekran4 geri yığında kalır: seçim Giris'e değil, Ekran4'e döner.
		assertTrue(ekran() instanceof Ekran4);
		assertEquals("Eski kayıtlı metin burada", metin());
		assertEquals("4", sayi());
	}

	@Test
	public void kayitSilinir() {
		kaydet("ilk", "birinci metin");
		kaydet("ikinci", "ikinci metin");
		tikla(ana, R.id.buttonEsnetme);
		tikla(ana, R.id.imageButonMetinlerim);
		uzunBasma(R.id.itemSil, 0);
		assertEquals(Arrays.asList("ilk"), basliklar());
		List<DBSutunlar> kalan = new DBHelper(ana).getAllMetinler();
		assertEquals(1, kalan.size());
		assertEquals("ilk", kalan.get(0).getbaslikDB());
	}

	@Test
	public void kayitGosterilir() {
		kaydet("gösterilecek", "Gösterilecek kayıtlı metin");
		tikla(ana, R.id.buttonTakistoskop);
		yapistir("çalışma metni");
		tikla(ana, R.id.imageButonMetinlerim);
		uzunBasma(R.id.itemGoster, 0);
		assertTrue(ekran() instanceof Ekran6);
		assertEquals("Gösterilecek kayıtlı metin", metin());
		assertEquals("3", sayi());
	}

	@Test
	public void kayitPaylasilir() throws Exception {
		kaydet("paylaşılacak", "Paylaşılacak kayıtlı metnin tam yedi kelimesi var");
		tikla(ana, R.id.buttonYatay);
		yapistir("iki kelime");
		tikla(ana, R.id.imageButonMetinlerim);
		uzunBasma(R.id.itemPaylas, 0);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(ana.getString(R.string.toast_paylasim_ok)));
		// Gönderilen sayı çalışma metninin (2) değil, kayıtlı metnin sayısı olmalı.
		JSONObject kayit = new JSONObject(SharedMetinler.getUrlString(
				"http://metinpaylasim.example/jsonbaslik.php?lisan=")).getJSONArray("basliklar").getJSONObject(0);
		assertEquals("paylaşılacak", kayit.getString("Baslik"));
		assertEquals("7", kayit.getString("KelimeAdedi"));
	}

	@Test
	public void silinenVeYapistirilanMetinMenuyeDonunceKalir() {
		for (int menu : new int[] { R.id.buttonYatay, R.id.buttonPasif, R.id.buttonTakistoskop }) {
			ayarlar().edit().putString("hamMetinKalan", "eski metin").commit();
			tikla(ana, menu);
			String ad = ekran().getClass().getSimpleName();
			assertEquals(ad, "eski metin", metin());
			yapistir("yeni gelen metin");
			geriDonVeAc(menu);
			assertEquals(ad, "yeni gelen metin", metin());
			tikla(ana, R.id.imageButonSil);
			geriDonVeAc(menu);
			assertEquals(ad, "", metin());
			assertEquals(ad, "0", sayi());
			geri();
		}
	}

	@Test
	public void bosYaziBoyuEgzersiziBaslatmazVeKaydedilmez() {
		for (int menu : new int[] { R.id.buttonEsnetme, R.id.buttonYatay, R.id.buttonPasif, R.id.buttonTakistoskop }) {
			tikla(ana, menu);
			String ad = ekran().getClass().getSimpleName();
			yapistir("bir iki üç");
			yaziBoyu(R.id.editTextYaziBoyu1).setText("");
			yaziBoyu(R.id.editTextYaziBoyu2).setText("25");
			tikla(ana, R.id.butonEgzersiz1);
			assertNull(ad, shadowOf(ana).getNextStartedActivity());
			// Menüden çıkınca boş alan eski boyunu korur, diğerleri kaydedilir.
			geriDonVeAc(menu);
			assertEquals(ad, "19", yaziBoyu(R.id.editTextYaziBoyu1).getText().toString());
			assertEquals(ad, "25", yaziBoyu(R.id.editTextYaziBoyu2).getText().toString());
			geri();
		}
	}

	@Test
	public void egzersizEkrandakiMetinleBaslar() {
		for (int menu : new int[] { R.id.buttonEsnetme, R.id.buttonYatay, R.id.buttonPasif, R.id.buttonTakistoskop }) {
			tikla(ana, menu);
			yapistir("eski metin");
			((EditText) bul(R.id.editTextMetin)).setText("yeni yazılan metin");
			tikla(ana, R.id.butonEgzersiz1);
			assertNotNull(shadowOf(ana).getNextStartedActivity());
			assertArrayEquals(ekran().getClass().getSimpleName(),
					new String[] { "yeni", "yazılan", "metin" }, Veriler.hamToken);
			geri();
		}
	}

	@Test
	public void tokenKelimeleriVeBloklari() {
		Token token = new Token("  okuma\thızlı\n\nve  bir\t çalışmadır\n");
		assertArrayEquals(new String[] { "okuma", "hızlı", "ve", "bir", "çalışmadır" }, Veriler.hamToken);
		// Genişlik 3: blok 10 harfi aşınca kapanır; aşmadan sonraki kelimeyle 12'yi aşacaksa o
		// kelimeden önce kapanır; son kelimede de kapanır.
		assertArrayEquals(new String[] { " okuma hızlı ve ", " bir ", " çalışmadır " },
				token.seviyeliToken(Veriler.hamToken, 3));
	}

	@Test
	public void kayitlarEnYenisiOnceListelenirVeSilinir() {
		DBHelper db = new DBHelper(ana);
		db.insertMetin(new DBSutunlar("ilk", "birinci metin"));
		db.insertMetin(new DBSutunlar("ikinci", "ikinci metin"));
		db.insertMetin(new DBSutunlar("son", "üçüncü metin"));
		// Veritabanı kimliği olmayan nesne hiçbir satırı silmez.
		db.deleteMetin(new DBSutunlar("son", "üçüncü metin"));
		List<DBSutunlar> kayitlar = db.getAllMetinler();
		assertEquals(Arrays.asList("son", "ikinci", "ilk"), baslikListesi(kayitlar));
		assertEquals("ikinci metin", kayitlar.get(1).getmetinDB());
		db.deleteMetin(kayitlar.get(1));
		assertEquals(Arrays.asList("son", "ilk"), baslikListesi(db.getAllMetinler()));
	}

	private String metin() {
		return ((EditText) bul(R.id.editTextMetin)).getText().toString();
	}

	private EditText yaziBoyu(int id) {
		return (EditText) bul(id);
	}

	private String sayi() {
		return ((TextView) bul(R.id.textViewKelimeSayisi)).getText().toString();
	}

	private void kaydet(String baslik, String metin) {
		new DBHelper(ana).insertMetin(new DBSutunlar(baslik, metin));
	}

	private ListView liste() {
		return (ListView) bul(R.id.listview);
	}

	private List<String> basliklar() {
		List<String> sonuc = new ArrayList<>();
		ListView liste = liste();
		for (int i = 0; i < liste.getAdapter().getCount(); i++) {
			sonuc.add(((TextView) liste.getAdapter().getView(i, null, liste)
					.findViewById(R.id.row_textview)).getText().toString());
		}
		return sonuc;
	}

	private static List<String> baslikListesi(List<DBSutunlar> kayitlar) {
		List<String> sonuc = new ArrayList<>();
		for (DBSutunlar k : kayitlar) {
			sonuc.add(k.getbaslikDB());
		}
		return sonuc;
	}

	/** Chooses an item of the saved-texts context menu, as Android routes it to the fragment. */
	private void uzunBasma(int oge, int konum) {
		final AdapterContextMenuInfo bilgi = new AdapterContextMenuInfo(null, konum, konum);
		ana.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(oge) {
			@Override
			public ContextMenuInfo getMenuInfo() {
				return bilgi;
			}
		});
		bekle();
	}

	/** Hands the picker's result to the fragment that started it for a result, as Android would. */
	private void sonucuVer(Metinler secici) {
		Intent istek = secici.getIntent();
		shadowOf(ana).receiveResult(istek, Activity.RESULT_CANCELED, null);
		bekle();
	}

	private void geriDonVeAc(int menu) {
		geri();
		tikla(ana, menu);
	}
}
