/*
 * Presents a text token by token in one text view, marking each token on a Handler timer, and
 * shows the reading rate when no tokens remain. onCreate sets colors from preferences, shows the
 * first token and prepares a looping sound. onResume arms the button so that the first tap starts
 * the clock and the timer. Every tick moves on a token, turns the button into a pause/resume
 * toggle and queues the next tick. Paused spans are summed and taken out of the rate, and onPause
 * stores the unread remainder under hamMetinKalan.
 */
package org.aldanex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

public class EgzersizTakistoskopYatay extends Activity {

	SharedPreferences mSharedPrefs;
	SharedPreferences.Editor mPrefsEditor;
	ImageButton butonPause;
	MediaPlayer player;
	int yaziRengi, zeminRengi, isaretciRengi, yaziRengiOkunan;
	int yaziRengiIsaretci;
	TextView tw1;
	/**
	 * Taken from Veriler at creation; a tick waits 500 minus this value in milliseconds, so 200
	 * means 300 ms per token.
	 */
	int hiz = Veriler.hizSeviyesi;
	/**
	 * hamToken only gives the token count used in the rate; seviyeliDizi is what is displayed and
	 * what onPause saves.
	 */
	String[] hamToken = Veriler.hamToken;
	String[] seviyeliDizi = Veriler.seviyeliToken;
	/**
	 * Index of the next token to load; after a load it points one past the token on screen.
	 */
	int diziKonumu = 0;
	long baslamaSaati = 0;
	/**
	 * pauseler totals the paused milliseconds; pause is when the latest pause began, and remains 0
	 * until the first one.
	 */
	long pauseler = 0;
	long pause = 0;
	/**
	 * True while ticking should run; the toggle flips it, and onPause only records a pause time
	 * when it is true.
	 */
	Boolean bayrak = true;
	/**
	 * Ticks spent on the current block; reaching blokSayisi loads the next block.
	 */
	int i = 0;
	int blokSayisi = 1;

	private Handler handlerTimer = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.egzersiz_takistoskop);

		TableLayout tl = (TableLayout) findViewById(R.id.okuma_ekrani_TL);

		mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE);

		butonPause = (ImageButton) findViewById(R.id.imageButonPause);

		yaziRengi = Color.LTGRAY;
		
		yaziRengiIsaretci = Color.BLACK;
		
		zeminRengi = Color.WHITE;
		
		isaretciRengi = Color.YELLOW;

		tw1 = (TextView) findViewById(R.id.textView1);

		// With text hidden, unread and read text both take the background color; otherwise read
		// text stays visible only if okunanGosterilsinCBPref is set.
		if (!mSharedPrefs.getBoolean("yaziGosterilsinCBPref", true)) {
			yaziRengi = zeminRengi;
			yaziRengiOkunan = zeminRengi;
		} else {
			if (!mSharedPrefs.getBoolean("okunanGosterilsinCBPref", false)) {
				yaziRengiOkunan = zeminRengi;
			} else {
				yaziRengiOkunan = yaziRengi;
			}
		}
		// Without a colored marker the marked token keeps a white background, and only its text
		// turns black.
		if (!mSharedPrefs.getBoolean("renkliIsaretciCBPref", false)) {
			isaretciRengi = zeminRengi;
		}

		tl.setBackgroundColor(zeminRengi);

		diziKonumu = 0;

		mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE);

		int yaziBoyu = Veriler.yaziBoyuSatirSatir;
		String yaziTipi = mSharedPrefs.getString("fontPref", "Roboto-Regular");

		TextView tw[] = { tw1 };

		for (int i = 0; i < tw.length; i++) {
			tw[i].setTextSize(yaziBoyu);

			try {
				// The font file is looked up by name in the system fonts folder, and the default
				// typeface is used if loading throws.
				tw[i].setTypeface(Typeface.createFromFile("/system/fonts/"
						+ yaziTipi + ".ttf"));
			} catch (Exception e) {
				tw[i].setTypeface(Typeface.DEFAULT);
			}
		}

		// Shows token 0 and moves diziKonumu to 1, so the first word is visible before any tap.
		diziyiEkranaYukle();

		this.i = 0;

		// The clock starts at the first tap on start, not while the screen waits for it.
		baslamaSaati = 0;

		player = MediaPlayer.create(this, R.raw.gammabin);
		player.setLooping(true);

		player.setVolume(100, 100);
	}

	@Override
	protected void onResume() {
		super.onResume();
		bayrak = true;
		// Clears any queued tick, so ticking only resumes from a tap.
		handlerTimer.removeCallbacks(taskTimerTick);

		// This start listener only serves until the first tick, which swaps in the pause/resume
		// toggle; each onResume puts it back.
		butonPause.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				// Time passed since the last stored pause, or since leaving the running screen, is
				// added before ticking restarts.
				if (pause != 0) {
					pauseler += (System.currentTimeMillis() - pause);
				}

				if (baslamaSaati == 0) {
					baslamaSaati = System.currentTimeMillis();
				}
				butonPause.setImageResource(android.R.drawable.ic_media_pause);
				if (mSharedPrefs.getBoolean("soundOnCBPref", false)) {
					player.start();
				}
				handlerTimer.post(taskTimerTick);

			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Paused, not stopped: a stopped player could not start again from the button.
		if (player.isPlaying()) {
			player.pause();
		}

		// Ticking halts while hidden, and a new tap is needed to continue.
		handlerTimer.removeCallbacks(taskTimerTick);

		// Time away from a running timer is left out of the rate like a pause.
		if (bayrak && baslamaSaati != 0) {
			pause = System.currentTimeMillis();
		}

		String[] seviyeliDiziKalan;

		// This is skipped after the finish dialog's OK, which empties hamMetin before finish so
		// that no remainder is stored.
		if (!"".equals(Veriler.hamMetin)) {

			// For texts over 100 tokens only what follows the marked token is kept. With
			// blokSayisi 1, once a tick shows token k, diziKonumu is k+1 and i is 1, so the copy
			// starts at k+1. Before the first tap diziKonumu is 1 and i is 0, so the copy starts
			// at 0. Texts of 100 or fewer tokens are stored whole.
			if (seviyeliDizi.length > 100) {

				seviyeliDiziKalan = new String[seviyeliDizi.length - diziKonumu + blokSayisi - i];

				System.arraycopy(seviyeliDizi, diziKonumu - blokSayisi + i,
						seviyeliDiziKalan, 0,
						seviyeliDizi.length - diziKonumu + blokSayisi - i);
			} else {
				seviyeliDiziKalan = new String[seviyeliDizi.length];

				System.arraycopy(seviyeliDizi, 0, seviyeliDiziKalan, 0,
						seviyeliDizi.length);
			}

			// Tokens are concatenated with nothing inserted between them.
			StringBuilder builder = new StringBuilder();
			for (String s : seviyeliDiziKalan) {
				builder.append(s);
			}

			mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE);

			mPrefsEditor = mSharedPrefs.edit();

			mPrefsEditor.putString("hamMetinKalan", builder.toString());
			mPrefsEditor.commit();

			// The in-memory text is replaced as well, so the next exercise resumes from the
			// remainder.
			Veriler.hamMetin = builder.toString();

			System.out.println("!!!! EgzersizEsnetme onPause çıkış");

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
	}

	/**
	 * Called by the final tick: it stops the sound and shows the rate, and the activity ends only
	 * on OK.
	 */
	void alertMesaji() {

		player.stop();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

		// The seconds actually spent reading, with the paused time subtracted.
		float okumaSuresi = ((System.currentTimeMillis() - baslamaSaati) - pauseler) / 1000f;

		// Tokens per minute over all of hamToken: 300 tokens in 120 seconds gives 300 / 120 * 60 =
		// 150.
		float okumahiziniz = ((hamToken.length / okumaSuresi) * 60);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.toast_okumahiziniz1) + " "
				+ String.valueOf((int) okumahiziniz) + " "
				+ getString(R.string.toast_okumahiziniz2))
				.setNeutralButton(R.string.buton_ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// Emptied before finish, so the onPause that follows saves no
								// remainder of a finished text.
								Veriler.hamMetin = "";

								mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
								mPrefsEditor = mSharedPrefs.edit();
								mPrefsEditor.putString("hamMetinKalan",Veriler.hamMetin);
								mPrefsEditor.commit();

								finish();

							}
						});
		AlertDialog alert = builder.create();
		alert.show();
		
	}

	/**
	 * Clears tw1, then loads up to blokSayisi tokens starting at diziKonumu, advancing it once per
	 * token; past the end nothing loads and the view stays empty.
	 */
	void diziyiEkranaYukle() {
		TextView tw[] = { tw1 };

		for (int i = 0; i < tw.length; i++) {
			tw[i].setText("");
			tw[i].setBackgroundColor(zeminRengi);
		}

		String diziEkrana;

		for (int i = 0; i < blokSayisi; i++) {
			if (diziKonumu < seviyeliDizi.length) {
				diziEkrana = seviyeliDizi[diziKonumu];
				// Slot within the block; with blokSayisi 1 this is always 0, so each token lands
				// in tw1.
				int b = (diziKonumu + blokSayisi) % blokSayisi;

				switch (b) {
				case 0:
					tw1.setText(diziEkrana);
					tw1.setTextColor(yaziRengi);
					break;
				}
				diziKonumu++;
			}
		}

	}

	/**
	 * Resets tw1 to unread colors, then paints it as read if i is 1 or as marked if i is 0. With
	 * blokSayisi 1 every tick passes 0, because i was reset from 1 to 0 just before.
	 */
	void diziRengiDegistir(int i) {
		TextView tw[] = { tw1 };

		for (int iy = 0; iy < tw.length; iy++) {
			tw[iy].setTextColor(yaziRengi);
			tw[iy].setBackgroundColor(zeminRengi);
		}

		switch (i - 1) {
		case 0:
			tw1.setTextColor(yaziRengiOkunan);
			break;
		}

		switch (i) {
		case 0:
			tw1.setTextColor(yaziRengiIsaretci);
			tw1.setBackgroundColor(isaretciRengi);
			break;
		}
	}

	/**
	 * A single exercise step: it loads a new block when the current one is finished, marks
	 * position i, and then either queues the next step or ends.
	 */
	private Runnable taskTimerTick = new Runnable() {
		@Override
		public void run() {

			if (i == blokSayisi) {
				diziyiEkranaYukle();
				i = 0;
			}

			diziRengiDegistir(i);
			i++;

			// Rebinding on each tick turns the button into a toggle. Pausing stores the time and
			// cancels the queued tick; resuming adds the paused span to pauseler and posts a tick
			// immediately.
			butonPause.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					if (bayrak) {
						bayrak = false;
						pause = System.currentTimeMillis();
						butonPause
								.setImageResource(android.R.drawable.ic_media_play);
						
						getWindow().clearFlags(
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						player.pause();
						handlerTimer.removeCallbacks(taskTimerTick);
					} else {
						bayrak = true;
						pauseler += (System.currentTimeMillis() - pause);
						butonPause
								.setImageResource(android.R.drawable.ic_media_pause);
						
						getWindow().addFlags(
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						
						if (mSharedPrefs.getBoolean("soundOnCBPref", false)) {
							player.start();
						}
						handlerTimer
						.postDelayed(
								taskTimerTick,
								0);
					}
				}
			});

			// Finishes once all tokens are loaded and i exceeds length % blokSayisi. With
			// blokSayisi 1 that remainder is 0, so the tick that marks the last token shows the
			// rate and queues no further tick.
			if (diziKonumu >= seviyeliDizi.length
					&& i > seviyeliDizi.length % blokSayisi) {
				alertMesaji();
			} else {
				handlerTimer
						.postDelayed(
								taskTimerTick,
								500 - hiz);

			}

		}
	};

}
