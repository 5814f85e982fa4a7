/*
 * Shows a text page by page for a passive reading exercise and reports reading speed once every
 * page has been read. onCreate takes the block limits from the screen width, seviye1Token cuts the
 * words of hamToken into blocks in seviyeliDizi, and diziyiEkranaYukle fills up to twenty text
 * rows starting at diziKonumu. Each tap on the table turns the page. When no blocks are left, a
 * tap opens alertMesaji's dialog, which gives words per minute since baslamaSaati and finishes the
 * activity when acknowledged. seviye1Token needs the limits set first, and diziyiEkranaYukle needs
 * seviyeliDizi built.
 */
package org.aldanex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TextView;

public class EgzersizEkraniPasif1 extends Activity {

	/**
	 * Index of the next block to show; it only moves forward, one step per block shown.
	 */
	int diziKonumu = 0;
	/**
	 * Wall-clock milliseconds at which the first page appeared; alertMesaji measures reading time
	 * from here.
	 */
	long baslamaSaati;
	/**
	 * Holds the same array as Veriler.hamToken at the time the activity object is created; the
	 * field initializer does not copy it.
	 */
	String[] hamToken = Veriler.hamToken;
	int yaziRengi = Color.BLACK;
	int zeminRengi = Color.WHITE;
	Point size = new Point();// ekran boyutu; blok uzunlugu ve yazi boyu buna gore
	/**
	 * Page size. It bounds each page's loop and is the modulus that maps a block to its row.
	 */
	int blokSayisi = 20;
	/**
	 * Built once by seviye1Token; each entry is one or more words, each followed by a single
	 * space.
	 */
	String[] seviyeliDizi;
	int blokUzunluguMax;
	int blokUzunluguMin;
	/**
	 * The first pass uses this as the block count, and the second pass uses it as the write index.
	 */
	int seviye1DiziUzunlugu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.okuma_ekrani_tesbit);

		TableLayout tl = (TableLayout) findViewById(R.id.okuma_ekrani_TL);

		tl.setBackgroundColor(zeminRengi);
		// size holds the display size in pixels. Both the block limits below and the text size in
		// diziyiEkranaYukle read it, so it must be filled before seviye1Token and the first page
		// load.
		Display display = getWindowManager().getDefaultDisplay();
		display.getSize(size);

		// Block limits follow screen width, e.g. 1080 px wide gives a max of 46 and a min of 43
		// characters; only word lengths count, not the spaces added between them.
		blokUzunluguMin = (size.x / 23) - 3;
		blokUzunluguMax = (size.x / 23);

		// Must run after both limits are set, because both of its passes compare against them.
		seviye1Token();

		diziKonumu = 0;
		diziyiEkranaYukle();

		// Timing starts only after the first page is on screen.
		baslamaSaati = System.currentTimeMillis();
		
		// The listener sits on the whole table, so a tap anywhere on it turns the page.
		tl.setOnClickListener(new View.OnClickListener() {
		    @Override		    
		    public void onClick(View v) {		    	
		    	// After the last page the tap still falls through to diziyiEkranaYukle, which
		    	// shows no blocks and leaves all rows cleared behind the dialog.
		    	if (diziKonumu >= seviyeliDizi.length) {
		    		alertMesaji();
				};
				diziyiEkranaYukle();
		    }
		});				
	}// onCreate bitti	

		// kelimeleri ekran genisligine gore bloklara boler
		void seviye1Token() {
			// Makes two passes with the same closing rules: the first counts the blocks to size
			// seviyeliDizi, and the second fills it. The rules must stay identical in both passes,
			// or the second pass writes past the array or leaves null entries.
			int toplamUzunluk = 0;
			seviye1DiziUzunlugu = 0;
			int sonrakiUzunluk;
			for (int i = 0; i < hamToken.length; i++) {

				// Only word lengths are summed; the spaces added between words are not counted.
				toplamUzunluk += hamToken[i].length();

				// Looks ahead to the next word's length; at the last word the look-ahead is 0, so
				// the max check cannot close the block there.
				if (i < hamToken.length - 1) {
					sonrakiUzunluk = hamToken[i + 1].length();
				} else {
					sonrakiUzunluk = 0;
				}

				// A block closes once it exceeds the minimum, at the last word, or when the next
				// word would push it past the maximum. A single word longer than the minimum
				// therefore forms a block on its own.
				if (toplamUzunluk > blokUzunluguMin) {
					// With a min of 43 and a max of 46, eleven-letter words give running totals of
					// 11, 22, 33 and 44. The fourth word passes 43, so each block holds four
					// words.
					seviye1DiziUzunlugu++;
					toplamUzunluk = 0;
				} else if (toplamUzunluk <= blokUzunluguMin
						&& i == hamToken.length - 1) {
					seviye1DiziUzunlugu++;
				} else if (toplamUzunluk + sonrakiUzunluk > blokUzunluguMax) {
					seviye1DiziUzunlugu++;
					toplamUzunluk = 0;
				}
			}

			// The first pass's count sizes the array; the counter is then reset so it can serve as
			// the write index. An empty hamToken gives a zero-length array.
			seviyeliDizi = new String[seviye1DiziUzunlugu];
			seviye1DiziUzunlugu = 0;
			toplamUzunluk = 0;
			// Each word is appended with one trailing space, so every block ends in a space.
			String seviyeliDiziStringi = "";
			for (int i = 0; i < hamToken.length; i++) {
				toplamUzunluk = toplamUzunluk + hamToken[i].length();
				seviyeliDiziStringi += hamToken[i];
				seviyeliDiziStringi += " ";

				if (i < hamToken.length - 1) {
					sonrakiUzunluk = hamToken[i + 1].length();
				} else {
					sonrakiUzunluk = 0;
				}

				if (toplamUzunluk > blokUzunluguMin) {
					seviyeliDizi[seviye1DiziUzunlugu] = seviyeliDiziStringi;
					seviye1DiziUzunlugu++;
					seviyeliDiziStringi = "";
					toplamUzunluk = 0;
				} else if (toplamUzunluk <= blokUzunluguMin
						&& i == hamToken.length - 1) {
					seviyeliDizi[seviye1DiziUzunlugu] = seviyeliDiziStringi;
					seviye1DiziUzunlugu++;
				} else if (toplamUzunluk + sonrakiUzunluk > blokUzunluguMax) {
					seviyeliDizi[seviye1DiziUzunlugu] = seviyeliDiziStringi;
					seviye1DiziUzunlugu++;
					toplamUzunluk = 0;
					seviyeliDiziStringi = "";
				}
			}
		}
	
	/**
	 * The speed counts every word in hamToken over the time since baslamaSaati. The dialog's only
	 * button finishes the activity.
	 */
	void alertMesaji() {
		// The time in seconds.
		float okumaSuresi = (System.currentTimeMillis() - baslamaSaati) / 1000f;

		// Words per minute, e.g. 300 words read in 120 s gives 150.
		float okumahiziniz = (hamToken.length / okumaSuresi) * 60;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The cast truncates: 40 words in 60.03 s gives 39.98, shown as 39.
		builder.setMessage(
		getString(R.string.toast_okumahiziniz1) + " " + String.valueOf((int)okumahiziniz) + " " + getString(R.string.toast_okumahiziniz2))
				.setNeutralButton(R.string.buton_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Looks up the twenty row views on every call, empties them all, then writes the next page of
	 * blocks into rows 1 onward, setting colour and size on each filled row.
	 */
	void diziyiEkranaYukle() {

		// Text size follows screen height, e.g. 1920 px gives 32; an int passed to setTextSize is
		// taken as sp.
		int yaziBoyu = size.y / 60;

		TextView tw1 = (TextView) findViewById(R.id.textView1);
		TextView tw2 = (TextView) findViewById(R.id.textView2);
		TextView tw3 = (TextView) findViewById(R.id.textView3);
		TextView tw4 = (TextView) findViewById(R.id.textView4);
		TextView tw5 = (TextView) findViewById(R.id.textView5);
		TextView tw6 = (TextView) findViewById(R.id.textView6);
		TextView tw7 = (TextView) findViewById(R.id.textView7);
		TextView tw8 = (TextView) findViewById(R.id.textView8);
		TextView tw9 = (TextView) findViewById(R.id.textView9);
		TextView tw10 = (TextView) findViewById(R.id.textView10);
		TextView tw11 = (TextView) findViewById(R.id.textView11);
		TextView tw12 = (TextView) findViewById(R.id.textView12);
		TextView tw13 = (TextView) findViewById(R.id.textView13);
		TextView tw14 = (TextView) findViewById(R.id.textView14);
		TextView tw15 = (TextView) findViewById(R.id.textView15);
		TextView tw16 = (TextView) findViewById(R.id.textView16);
		TextView tw17 = (TextView) findViewById(R.id.textView17);
		TextView tw18 = (TextView) findViewById(R.id.textView18);
		TextView tw19 = (TextView) findViewById(R.id.textView19);
		TextView tw20 = (TextView) findViewById(R.id.textView20);

		// Rows are cleared first so a short final page shows no blocks left over from the previous
		// page.
		tw1.setText("");
		tw2.setText("");
		tw3.setText("");
		tw4.setText("");
		tw5.setText("");
		tw6.setText("");
		tw7.setText("");
		tw8.setText("");
		tw9.setText("");
		tw10.setText("");
		tw11.setText("");
		tw12.setText("");
		tw13.setText("");
		tw14.setText("");
		tw15.setText("");
		tw16.setText("");
		tw17.setText("");
		tw18.setText("");
		tw19.setText("");
		tw20.setText("");

		// Each call shows at most blokSayisi blocks and leaves diziKonumu at the first block not
		// yet shown.
		for (int i = 0; i < blokSayisi && diziKonumu < seviyeliDizi.length; i++) {
			String diziEkrana = seviyeliDizi[diziKonumu];
			// Since diziKonumu advances in steps of 20 from 0, each page starts at row 0.
			// blokSayisi must match the twenty text views in the switch.
			int blokIndeksi = (diziKonumu + blokSayisi) % blokSayisi;
			// Row n goes to textView(n+1). The index stays between 0 and 19 while blokSayisi is 20
			// and diziKonumu is not negative, so the default branch is not reached.
			switch (blokIndeksi) {
			case 0:
				tw1.setText(diziEkrana);
				tw1.setTextColor(yaziRengi);
				tw1.setTextSize(yaziBoyu);
				break;
			case 1:
				tw2.setText(diziEkrana);
				tw2.setTextColor(yaziRengi);
				tw2.setTextSize(yaziBoyu);
				break;
			case 2:
				tw3.setText(diziEkrana);
				tw3.setTextColor(yaziRengi);
				tw3.setTextSize(yaziBoyu);
				break;
			case 3:
				tw4.setText(diziEkrana);
				tw4.setTextColor(yaziRengi);
				tw4.setTextSize(yaziBoyu);
				break;
			case 4:
				tw5.setText(diziEkrana);
				tw5.setTextColor(yaziRengi);
				tw5.setTextSize(yaziBoyu);
				break;
			case 5:
				tw6.setText(diziEkrana);
				tw6.setTextColor(yaziRengi);
				tw6.setTextSize(yaziBoyu);
				break;
			case 6:
				tw7.setText(diziEkrana);
				tw7.setTextColor(yaziRengi);
				tw7.setTextSize(yaziBoyu);
				break;
			case 7:
				tw8.setText(diziEkrana);
				tw8.setTextColor(yaziRengi);
				tw8.setTextSize(yaziBoyu);
				break;
			case 8:
				tw9.setText(diziEkrana);
				tw9.setTextColor(yaziRengi);
				tw9.setTextSize(yaziBoyu);
				break;
			case 9:
				tw10.setText(diziEkrana);
				tw10.setTextColor(yaziRengi);
				tw10.setTextSize(yaziBoyu);
				break;
			case 10:
				tw11.setText(diziEkrana);
				tw11.setTextColor(yaziRengi);
				tw11.setTextSize(yaziBoyu);
				break;
			case 11:
				tw12.setText(diziEkrana);
				tw12.setTextColor(yaziRengi);
				tw12.setTextSize(yaziBoyu);
				break;
			case 12:
				tw13.setText(diziEkrana);
				tw13.setTextColor(yaziRengi);
				tw13.setTextSize(yaziBoyu);
				break;
			case 13:
				tw14.setText(diziEkrana);
				tw14.setTextColor(yaziRengi);
				tw14.setTextSize(yaziBoyu);
				break;
			case 14:
				tw15.setText(diziEkrana);
				tw15.setTextColor(yaziRengi);
				tw15.setTextSize(yaziBoyu);
				break;
			case 15:
				tw16.setText(diziEkrana);
				tw16.setTextColor(yaziRengi);
				tw16.setTextSize(yaziBoyu);
				break;
			case 16:
				tw17.setText(diziEkrana);
				tw17.setTextColor(yaziRengi);
				tw17.setTextSize(yaziBoyu);
				break;
			case 17:
				tw18.setText(diziEkrana);
				tw18.setTextColor(yaziRengi);
				tw18.setTextSize(yaziBoyu);
				break;
			case 18:
				tw19.setText(diziEkrana);
				tw19.setTextColor(yaziRengi);
				tw19.setTextSize(yaziBoyu);
				break;
			case 19:
				tw20.setText(diziEkrana);
				tw20.setTextColor(yaziRengi);
				tw20.setTextSize(yaziBoyu);
				break;
			default:
				break;
			}
			// With 45 blocks, successive calls leave diziKonumu at 20, 40 and 45. The next tap
			// then sees it equal to the array length and opens the dialog.
			diziKonumu++;
		}
	}
}
