/*
 * Runs a timed reading drill: the leveled token array is shown twenty at a time in a fixed grid of
 * TextViews, and a marker steps across them one slot per tick. A Handler reposts one Runnable,
 * which loads the next block once the marker has passed the last slot, recolors the read slots and
 * the marked one, and schedules itself again after a delay shortened by the speed level. The first
 * tap on the button starts the clock and the optional sound; after the first tick the same button
 * toggles pause and resume, and all paused time is left out of the measured time. Leaving the
 * screen saves the unread remainder to preferences and to Veriler.hamMetin. Finishing shows the
 * rate in raw tokens per minute and clears that saved remainder.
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

public class EgzersizSatir extends Activity {
	SharedPreferences mSharedPrefs;
	SharedPreferences.Editor mPrefsEditor;
	/**
	 * Speed level read once when the activity is created; it is subtracted from every tick delay,
	 * so a higher value moves the marker faster.
	 */
	int hiz = Veriler.hizSeviyesi;
	String[] hamToken = Veriler.hamToken;
	String[] seviyeliDizi = Veriler.seviyeliToken;
	/**
	 * Index of the next token to load; diziyiEkranaYukle advances it by one block, so it stays a
	 * multiple of blokSayisi until the last, partial block.
	 */
	int diziKonumu = 0;
	/**
	 * Must equal the number of TextViews in the grid, because slots are picked by index modulo
	 * this value.
	 */
	int blokSayisi = 20;
    /**
     * Milliseconds: baslamaSaati is the first start time (0 means not started), pauseler is the
     * total paused time, and pause is when the latest pause began.
     */
    long baslamaSaati = 0, pauseler = 0, pause = 0;
    /**
     * True while the marker is running or about to run; the pause/resume listener reads it to
     * choose which way to toggle.
     */
    Boolean bayrak = true;
	ImageButton butonPause;

	TextView tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20;
	/**
	 * Text colors for unread tokens, for the token under the marker, and for tokens the marker has
	 * passed.
	 */
	int yaziRengi;
	int yaziRengiIsaretci;
	int yaziRengiOkunan;
	int zeminRengi;
	int isaretciRengi;
	MediaPlayer player;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.egzersiz_satir);
	    TableLayout tl = (TableLayout) findViewById(R.id.okuma_ekrani_TL);

		mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE);
		butonPause = (ImageButton) findViewById(R.id.imageButonPause);
		yaziRengi = Color.LTGRAY;
		yaziRengiIsaretci = Color.BLACK;
		zeminRengi = Color.WHITE;
		isaretciRengi = Color.YELLOW;
		tw1=(TextView) findViewById(R.id.textView1);
		tw2=(TextView) findViewById(R.id.textView2);
		tw3=(TextView) findViewById(R.id.textView3);
		tw4=(TextView) findViewById(R.id.textView4);
		tw5=(TextView) findViewById(R.id.textView5);
		tw6=(TextView) findViewById(R.id.textView6);
		tw7=(TextView) findViewById(R.id.textView7);
		tw8=(TextView) findViewById(R.id.textView8);
		tw9=(TextView) findViewById(R.id.textView9);
		tw10=(TextView) findViewById(R.id.textView10);
		tw11=(TextView) findViewById(R.id.textView11);
		tw12=(TextView) findViewById(R.id.textView12);
		tw13=(TextView) findViewById(R.id.textView13);
		tw14=(TextView) findViewById(R.id.textView14);
		tw15=(TextView) findViewById(R.id.textView15);
		tw16=(TextView) findViewById(R.id.textView16);
		tw17=(TextView) findViewById(R.id.textView17);
		tw18=(TextView) findViewById(R.id.textView18);
		tw19=(TextView) findViewById(R.id.textView19);
		tw20=(TextView) findViewById(R.id.textView20);

	    // Hidden text takes the background color, so only the marked token stays readable; read
	    // tokens are shown only when both options allow it.
	    if(mSharedPrefs.getBoolean("yaziGosterilsinCBPref", true) == false) {
	    	yaziRengi = zeminRengi;
	    	yaziRengiOkunan = zeminRengi;
	    } else {
	    	if(mSharedPrefs.getBoolean("okunanGosterilsinCBPref", false) == false) {
		    	yaziRengiOkunan = zeminRengi;
	    	} else {
		    	yaziRengiOkunan = yaziRengi;
	    	}
	    }

	    // Without the colored marker option the marker background matches the page, so the marker
	    // shows only as black text.
	    if(mSharedPrefs.getBoolean("renkliIsaretciCBPref", false) == false) {
	    	isaretciRengi = zeminRengi;
	    }

	    tl.setBackgroundColor(zeminRengi);
	    
	    diziKonumu = 0;
		mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE);
		int yaziBoyu = Veriler.yaziBoyuSatirSatir;
		String yaziTipi = mSharedPrefs.getString("fontPref", "Roboto-Regular");
		
		TextView [] tw = {tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20};
		// Typeface.createFromFile throws when the file is missing, and the catch falls back to the
		// default face for that view.
		for (int i=0;i<tw.length;i++){
			tw[i].setTextSize(yaziBoyu);
			try {
				tw[i].setTypeface(Typeface.createFromFile("/system/fonts/"+yaziTipi+".ttf")); // font sistemde yoksa varsayılanı seç
			} catch (Exception e) {
				tw[i].setTypeface(Typeface.DEFAULT);
			}
		}
    	
	    // Fills the grid with the first block before the first tick, so the reader sees the
	    // opening tokens while waiting to start.
	    diziyiEkranaYukle();
	    i = 0;
	    // The clock starts at the first tap on start, not while the screen waits for it.
	    baslamaSaati = 0;
	    player = MediaPlayer.create(this, R.raw.gammabin);
	    player.setLooping(true);
	    player.setVolume(100,100);
	}
	
	@Override
	protected void onResume(){
	    super.onResume();

	    // Any tick still queued is dropped, so that only the tap below restarts the timer and two
	    // ticks never run side by side.
	    bayrak = true;
	    handlerTimer.removeCallbacks(taskTimerTick);

	    // This start listener is in place until the first tick replaces it, and again after every
	    // return to the screen.
	    butonPause.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        	// A non-zero pause means a pause, or a leave while running, is still open. Its length
	        	// is added to pauseler so it is left out of the reading time.
	        	if (pause != 0) pauseler = pauseler + (System.currentTimeMillis() - pause);
	        	if (baslamaSaati == 0) baslamaSaati = System.currentTimeMillis();
	        	butonPause.setImageResource(android.R.drawable.ic_media_pause);
	            if(mSharedPrefs.getBoolean("soundOnCBPref", false) == true) player.start();
	            handlerTimer.post(taskTimerTick);
	        }
	    });
	}

	/**
	 * Created with the activity on the main thread, so every tick runs on the UI thread and may
	 * touch the views directly.
	 */
	private Handler handlerTimer= new Handler();
	 
	private Runnable taskTimerTick = new Runnable()
	      {
	    public void run()
	          {
	   	    // A value of blokSayisi means the marker has passed slot 19: the next block is loaded
	   	    // and the marker goes back to slot 0.
	   	    if(i == blokSayisi) {
	   	    	diziyiEkranaYukle();
	   	    	i=0;
	   	    }
	   	    diziRengiDegistir(i);
	        // After this step i is the slot the next tick will mark, and also the count of slots
	        // the marker has reached in this block.
	        i++;
	      
	      // Each tick puts the pause/resume toggle on the button; a resume posts a tick at once,
	      // which marks slot i where the marker stopped.
	      butonPause.setOnClickListener(new OnClickListener() {
	          public void onClick(View v) {
	        if(bayrak == true) {
	          bayrak = false;
	          pause = System.currentTimeMillis();
	          butonPause.setImageResource(android.R.drawable.ic_media_play);
	          getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	          player.pause();
	          handlerTimer.removeCallbacks(taskTimerTick);
	        } else {
	          bayrak = true;
	          pauseler = pauseler + (System.currentTimeMillis() - pause);
	          butonPause.setImageResource(android.R.drawable.ic_media_pause);
	          getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	          if(mSharedPrefs.getBoolean("soundOnCBPref", false) == true) player.start();
	          handlerTimer.postDelayed(taskTimerTick, 0);
	        }
	          }
	      });

	      // Reading ends only after the last block is loaded and the tick counter has passed the
	      // last filled slot. For example, with 45 tokens the last block holds 45 % 20 = 5 tokens,
	      // so the alert comes when i reaches 6. A full last block has no slot to pass: with 40
	      // tokens the alert comes when i reaches 20.
	      if(diziKonumu >= seviyeliDizi.length && i > Math.min((seviyeliDizi.length - 1) % blokSayisi + 1, blokSayisi - 1)) {
	   	     	  alertMesaji();
	      } else {
	        // The first slot of each block stays up 100 ms longer than the others. With hiz 200 it
	        // shows for 400 ms and each later slot for 300 ms.
	        if(i<=1) {
	          handlerTimer.postDelayed(taskTimerTick, 600-hiz);
	        } else {
	          handlerTimer.postDelayed(taskTimerTick, 500-hiz);
	        }
	      }
	    }
	      };
    /**
     * Slot index of the next marker, from 0 to blokSayisi; it is shared by the tick, the end check
     * and the remainder saved in onPause.
     */
    int i =0;

	@Override
	protected void onPause(){
	  super.onPause();
	  // Paused, not stopped: a stopped player could not start again from the button.
	  if (player.isPlaying()) player.pause();
	  // Stops the marker while the screen is away; the start listener from onResume must be tapped
	  // to continue.
	  handlerTimer.removeCallbacks(taskTimerTick);
	  // Time away from a running timer is left out of the reading time like a pause.
	  if (bayrak && baslamaSaati != 0) pause = System.currentTimeMillis();
	  // An empty text means the drill has ended or nothing was loaded, so the save is skipped; the
	  // OK button relies on this by clearing the text before finish.
	  if(!"".equals(Veriler.hamMetin)) {
		  String [] seviyeliDiziKalan;
		  // Texts of up to 100 tokens are saved whole, whatever the position.
		  if(seviyeliDizi.length <=100) {
			  seviyeliDiziKalan = new String[seviyeliDizi.length];
			  System.arraycopy(seviyeliDizi, 0, seviyeliDiziKalan, 0, seviyeliDizi.length);

		  } else {
			  // The saved remainder starts at the token under the marker: the block's start, a
			  // multiple of blokSayisi also for a partial last block, + i, and at most the end.
			  // For example, with 150 tokens, diziKonumu 60 and i 5, it copies from index 45 and
			  // keeps 105 tokens.
			  int kalanBasi = Math.min((diziKonumu - 1) / blokSayisi * blokSayisi + i, diziKonumu);
			  seviyeliDiziKalan = new String[seviyeliDizi.length - kalanBasi];
			  System.arraycopy(seviyeliDizi, kalanBasi, seviyeliDiziKalan, 0, seviyeliDizi.length - kalanBasi);
		  }

	      StringBuilder builder = new StringBuilder();
	      // Tokens are joined with no separator, so any spacing must already be part of each
	      // token.
	      for (String s : seviyeliDiziKalan) builder.append(s);
	      //Sharedpreferences sınıfının tercihlerimizi kaydedebilmesi için editör yardımcı sınıfını kullanıyoruz.
			mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
			mPrefsEditor = mSharedPrefs.edit();
			//kaydetmek istediğimiz özellikleri belirliyoruz.
			mPrefsEditor.putString("hamMetinKalan", builder.toString());
			// özellikleri kaydediyoruz
			mPrefsEditor.commit();
			Veriler.hamMetin = builder.toString();
			System.out.println("!!!! EgzersizEsnetme onPause çıkış");
	  }
	}

	@Override
	protected void onDestroy(){
	  super.onDestroy();
	  player.release();
	}

	/**
	 * Ends the drill: stops the sound, reports the reading rate and lets the screen lock again
	 * even though the keep-on flag is still set.
	 */
	void alertMesaji () {
		  player.stop();
		  getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		  // The time in seconds: 12 500 ms gives 12.5.
		  float okumaSuresi = (System.currentTimeMillis()-baslamaSaati-pauseler)/1000f;
		  // Rate uses the raw token count: 300 tokens in 120.0 s give 150 per minute, cut to an
		  // int for display.
		  float okumahiziniz = (hamToken.length / okumaSuresi * 60);
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  builder.setMessage(getString(R.string.toast_okumahiziniz1) + " " + String.valueOf((int) okumahiziniz) + " " + getString(R.string.toast_okumahiziniz2))
				  .setNeutralButton(R.string.buton_ok, new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int id) {
						  // Clearing the text both here and in preferences keeps the onPause that
						  // follows finish() from saving a remainder again.
						  Veriler.hamMetin = "";
						  mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE);
						  mPrefsEditor = mSharedPrefs.edit();
						  mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
						  mPrefsEditor.commit();
						  finish();
					  }
				  });
		  AlertDialog alert = builder.create();
		  alert.show();
	  }

	  /**
	   * Clears all twenty slots first, so a partial last block leaves the later slots empty with
	   * the page background.
	   */
	  void diziyiEkranaYukle () {
		  TextView [] tw = {tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20};
		  for (int i=0;i<tw.length;i++){
			  tw[i].setText("");
			  tw[i].setBackgroundColor(zeminRengi);
		  }
		  for (int i=0;i<blokSayisi; i++){
			  if(diziKonumu<seviyeliDizi.length) {
				  String diziEkrana = seviyeliDizi[diziKonumu];
				  // Adding blokSayisi does not change a non-negative result; b is diziKonumu
				  // modulo 20, so token 43 goes to slot 3, the fourth TextView.
				  int b = (diziKonumu + blokSayisi) % blokSayisi;
				  switch (b) {
					  case 0:
						  tw1.setText(diziEkrana);
						  tw1.setTextColor(yaziRengi);
						  break;
					  case 1:
						  tw2.setText(diziEkrana);
						  tw2.setTextColor(yaziRengi);
						  break;
					  case 2:
						  tw3.setText(diziEkrana);
						  tw3.setTextColor(yaziRengi);
						  break;
					  case 3:
						  tw4.setText(diziEkrana);
						  tw4.setTextColor(yaziRengi);
						  break;
					  case 4:
						  tw5.setText(diziEkrana);
						  tw5.setTextColor(yaziRengi);
						  break;
					  case 5:
						  tw6.setText(diziEkrana);
						  tw6.setTextColor(yaziRengi);
						  break;
					  case 6:
						  tw7.setText(diziEkrana);
						  tw7.setTextColor(yaziRengi);
						  break;
					  case 7:
						  tw8.setText(diziEkrana);
						  tw8.setTextColor(yaziRengi);
						  break;
					  case 8:
						  tw9.setText(diziEkrana);
						  tw9.setTextColor(yaziRengi);
						  break;
					  case 9:
						  tw10.setText(diziEkrana);
						  tw10.setTextColor(yaziRengi);
						  break;
					  case 10:
						  tw11.setText(diziEkrana);
						  tw11.setTextColor(yaziRengi);
						  break;
					  case 11:
						  tw12.setText(diziEkrana);
						  tw12.setTextColor(yaziRengi);
						  break;
					  case 12:
						  tw13.setText(diziEkrana);
						  tw13.setTextColor(yaziRengi);
						  break;
					  case 13:
						  tw14.setText(diziEkrana);
						  tw14.setTextColor(yaziRengi);
						  break;
					  case 14:
						  tw15.setText(diziEkrana);
						  tw15.setTextColor(yaziRengi);
						  break;
					  case 15:
						  tw16.setText(diziEkrana);
						  tw16.setTextColor(yaziRengi);
						  break;
					  case 16:
						  tw17.setText(diziEkrana);
						  tw17.setTextColor(yaziRengi);
						  break;
					  case 17:
						  tw18.setText(diziEkrana);
						  tw18.setTextColor(yaziRengi);
						  break;
					  case 18:
						  tw19.setText(diziEkrana);
						  tw19.setTextColor(yaziRengi);
						  break;
					  case 19:
						  tw20.setText(diziEkrana);
						  tw20.setTextColor(yaziRengi);
						  break;
				  }
				  diziKonumu++;
			  }
		  }
	  }

/**
 * Redraws the grid for marker slot konum: all slots reset to unread, slots before konum get the
 * read color, and slot konum gets the marker colors.
 */
void diziRengiDegistir (int konum) {
	TextView [] tw = {tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20};
	for (int iy=0;iy<tw.length; iy++){
		tw[iy].setTextColor(yaziRengi);
		tw[iy].setBackgroundColor(zeminRengi);
	}
	// Cases fall through, so one entry colors that slot and every lower one. For konum 3 the value
	// 2 colors tw3, tw2 and tw1; konum 0 gives -1, which matches no case.
	switch (konum-1) {
	case 19: tw20.setTextColor(yaziRengiOkunan);
	case 18: tw19.setTextColor(yaziRengiOkunan);
	case 17: tw18.setTextColor(yaziRengiOkunan);
	case 16: tw17.setTextColor(yaziRengiOkunan);
	case 15: tw16.setTextColor(yaziRengiOkunan);
	case 14: tw15.setTextColor(yaziRengiOkunan);
	case 13: tw14.setTextColor(yaziRengiOkunan);
	case 12: tw13.setTextColor(yaziRengiOkunan);
	case 11: tw12.setTextColor(yaziRengiOkunan);
	case 10: tw11.setTextColor(yaziRengiOkunan);
	case 9: tw10.setTextColor(yaziRengiOkunan);
	case 8: tw9.setTextColor(yaziRengiOkunan);
	case 7: tw8.setTextColor(yaziRengiOkunan);
	case 6: tw7.setTextColor(yaziRengiOkunan);
	case 5: tw6.setTextColor(yaziRengiOkunan);
	case 4: tw5.setTextColor(yaziRengiOkunan);
	case 3: tw4.setTextColor(yaziRengiOkunan);
	case 2: tw3.setTextColor(yaziRengiOkunan);
	case 1: tw2.setTextColor(yaziRengiOkunan);
	case 0: tw1.setTextColor(yaziRengiOkunan);
		break;
	}
	// The marker is drawn last, so its colors win over the reset above; a konum of 20 or more
	// matches no case and marks nothing.
	switch (konum) {
	case 0: tw1.setTextColor(yaziRengiIsaretci);
	tw1.setBackgroundColor(isaretciRengi);
		break;
	case 1: tw2.setTextColor(yaziRengiIsaretci);
	tw2.setBackgroundColor(isaretciRengi);
		break;
	case 2: tw3.setTextColor(yaziRengiIsaretci);
	tw3.setBackgroundColor(isaretciRengi);
		break;
	case 3: tw4.setTextColor(yaziRengiIsaretci);
	tw4.setBackgroundColor(isaretciRengi);
		break;
	case 4: tw5.setTextColor(yaziRengiIsaretci);
	tw5.setBackgroundColor(isaretciRengi);
		break;
	case 5: tw6.setTextColor(yaziRengiIsaretci);
	tw6.setBackgroundColor(isaretciRengi);
		break;
	case 6: tw7.setTextColor(yaziRengiIsaretci);
	tw7.setBackgroundColor(isaretciRengi);
		break;
	case 7: tw8.setTextColor(yaziRengiIsaretci);
	tw8.setBackgroundColor(isaretciRengi);
		break;
	case 8: tw9.setTextColor(yaziRengiIsaretci);
	tw9.setBackgroundColor(isaretciRengi);
		break;
	case 9: tw10.setTextColor(yaziRengiIsaretci);
	tw10.setBackgroundColor(isaretciRengi);
		break;
	case 10: tw11.setTextColor(yaziRengiIsaretci);
	tw11.setBackgroundColor(isaretciRengi);
		break;
	case 11: tw12.setTextColor(yaziRengiIsaretci);
	tw12.setBackgroundColor(isaretciRengi);
		break;
	case 12: tw13.setTextColor(yaziRengiIsaretci);
	tw13.setBackgroundColor(isaretciRengi);
		break;
	case 13: tw14.setTextColor(yaziRengiIsaretci);
	tw14.setBackgroundColor(isaretciRengi);
		break;
	case 14: tw15.setTextColor(yaziRengiIsaretci);
	tw15.setBackgroundColor(isaretciRengi);
		break;
	case 15: tw16.setTextColor(yaziRengiIsaretci);
	tw16.setBackgroundColor(isaretciRengi);
		break;
	case 16: tw17.setTextColor(yaziRengiIsaretci);
	tw17.setBackgroundColor(isaretciRengi);
		break;
	case 17: tw18.setTextColor(yaziRengiIsaretci);
	tw18.setBackgroundColor(isaretciRengi);
		break;
	case 18: tw19.setTextColor(yaziRengiIsaretci);
	tw19.setBackgroundColor(isaretciRengi);
		break;
	case 19: tw20.setTextColor(yaziRengiIsaretci);
	tw20.setBackgroundColor(isaretciRengi);
		break;
	}
}
	
}
