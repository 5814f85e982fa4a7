/*
 * Runs a timed reading exercise: tokens from Veriler.seviyeliToken are shown in blocks of 20 text
 * slots, and a marker moves across them one slot per timer tick. onCreate picks the layout, sets
 * colours and fonts, and loads the first block. onResume arms the pause button to start the
 * taskTimerTick loop, which loads each next block and re-colours the slots. Leaving the screen
 * saves the unread rest of the text to preferences and Veriler.hamMetin. After the last token,
 * alertMesaji shows the reading speed, and its OK button clears the saved text and closes the
 * screen.
 */
package org.aldanex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

public class EgzersizEsnetmeYatay extends Activity	{

	/**
	 * Colours for the background, the marker background, unread text, already-read text and the
	 * marked slot's text; onCreate sets them from preference checkboxes.
	 */
	int			zeminRengi,
				isaretciRengi,
				yaziRengi,
				yaziRengiOkunan,
				yaziRengiIsaretci;
	
	float 	okumahiziniz;
	
	/**
	 * Read from Veriler once, when the instance is created. hiz is subtracted from each tick
	 * delay, and egzersiz picks the layout.
	 */
	int 	hiz = Veriler.hizSeviyesi,
			egzersiz = Veriler.egzersizSeviyesi;
	
	TextView 	tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,
				tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20;
	
	ImageButton	butonPause;
	
	/**
	 * Both arrays are taken from Veriler when the instance is created. hamToken only feeds the
	 * speed count, while seviyeliDizi is what is shown and saved as the remainder.
	 */
	String[]	hamToken = Veriler.hamToken;
	
	String[]	seviyeliDizi = Veriler.seviyeliToken;
	
	/**
	 * Index of the next token to load. After a full block it is a multiple of blokSayisi, and
	 * after the last block it equals seviyeliDizi.length.
	 */
	int		diziKonumu = 0;
	
	/**
	 * baslamaSaati stays 0 until the first start press. pause is when the latest pause began, and
	 * pauseler is the total paused milliseconds.
	 */
	long 	baslamaSaati = 0,
			pauseler = 0,
			pause = 0;
	
	/**
	 * Count of slots marked in the current block, shared by the tick and onPause. It runs from 0
	 * to blokSayisi, and the tick reloads the block and resets it on reaching blokSayisi.
	 */
	int		i = 0;
	
	int		blokSayisi = 20;
	
	int 	hiz2 = 0;
	
	/**
	 * True while the timer is meant to run; the toggle listener flips it.
	 */
	Boolean 	bayrak = true;
	
	Boolean 	arabiMetinFlag;
	
	private Handler handlerTimer = new Handler();

	MediaPlayer player;	
	SharedPreferences mSharedPrefs;
	SharedPreferences.Editor mPrefsEditor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
		
		arabiMetinFlag = mSharedPrefs.getBoolean("arabiMetinCBPref",false);
			
		yaziRengi = Color.LTGRAY;
		yaziRengiIsaretci = Color.BLACK;
		zeminRengi = Color.WHITE;
		isaretciRengi = Color.YELLOW;
		
		// With the coloured marker off, its background equals the page background, so only the
		// marked slot's black text shows where it is.
		if (mSharedPrefs.getBoolean("renkliIsaretciCBPref",false)==false)	{
			isaretciRengi = zeminRengi;
		}
		
		// Hidden text is drawn in the background colour, so words are invisible whether read or
		// not.
		if (mSharedPrefs.getBoolean("yaziGosterilsinCBPref",true)==false)	{
			yaziRengi = zeminRengi;
			yaziRengiOkunan  = zeminRengi;
		}
		
		else	{
			// If read words are not to be shown, they turn the background colour once the marker
			// passes. Otherwise they keep the unread light grey.
			if (mSharedPrefs.getBoolean("okunanGosterilsinCBPref",false)==false)	{
				yaziRengiOkunan  = zeminRengi;
			}
			else
				yaziRengiOkunan  = yaziRengi;
		}
		
		// The layout follows the exercise level, with a separate Arabic-text variant for levels 1
		// to 3. Each layout must contain the table, the pause button and textView1 to textView20.
		if (egzersiz==1 && arabiMetinFlag==true)	{
			setContentView(R.layout.egzersiz_ekrani_1_arabi_yatay);
			hiz2=0;
		}
		else if (egzersiz==1)	{
			setContentView(R.layout.egzersiz_ekrani_1_yatay);
			hiz2=0;
		}
		else if (egzersiz==2 && arabiMetinFlag==true)	{
			setContentView(R.layout.egzersiz_ekrani_2_arabi_yatay);
			hiz2=0;
		}
		else if (egzersiz==2)	{
			setContentView(R.layout.egzersiz_ekrani_2_yatay);
			hiz2=0;
		}
		else if (egzersiz==3 && arabiMetinFlag==true)	{
			setContentView(R.layout.egzersiz_ekrani_3_arabi_yatay);
			hiz2=0;
		}
		else if (egzersiz==3)	{
			setContentView(R.layout.egzersiz_ekrani_3_yatay);
			hiz2=0;
		}
		else if (egzersiz==4)	{
			setContentView(R.layout.egzersiz_ekrani_4_yatay);
			hiz2 =0;
		}
		else if (egzersiz==5)	{
			setContentView(R.layout.egzersiz_ekrani_5_yatay);
			hiz2 = 0;
		}
			
		TableLayout tl		= (TableLayout) findViewById(R.id.okuma_ekrani_TL);
		
		butonPause			= (ImageButton) findViewById(R.id.imageButonPause);
		
		tl					.setBackgroundColor(zeminRengi);
				
		tw1 	= (TextView) findViewById(R.id.textView1);
		tw2 	= (TextView) findViewById(R.id.textView2);
		tw3 	= (TextView) findViewById(R.id.textView3);
		tw4 	= (TextView) findViewById(R.id.textView4);
		tw5 	= (TextView) findViewById(R.id.textView5);
		tw6 	= (TextView) findViewById(R.id.textView6);
		tw7 	= (TextView) findViewById(R.id.textView7);
		tw8 	= (TextView) findViewById(R.id.textView8);
		tw9 	= (TextView) findViewById(R.id.textView9);
		tw10 	= (TextView) findViewById(R.id.textView10);
		tw11 	= (TextView) findViewById(R.id.textView11);
		tw12 	= (TextView) findViewById(R.id.textView12);
		tw13 	= (TextView) findViewById(R.id.textView13);
		tw14 	= (TextView) findViewById(R.id.textView14);
		tw15 	= (TextView) findViewById(R.id.textView15);
		tw16 	= (TextView) findViewById(R.id.textView16);
		tw17 	= (TextView) findViewById(R.id.textView17);
		tw18 	= (TextView) findViewById(R.id.textView18);
		tw19 	= (TextView) findViewById(R.id.textView19);
		tw20 	= (TextView) findViewById(R.id.textView20);
				
		diziKonumu = 0;
		
		int yaziBoyu = Veriler.yaziBoyuAyrikKelimeGrubu;
		
		// The font name from preferences is loaded from the system font folder. Any failure, such
		// as a missing file, falls back to the default typeface.
		String yaziTipi = mSharedPrefs.getString("fontPref","Roboto-Regular");
		
		TextView tw[] = {tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,
				 tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20};
		
		for (int i=0;i<tw.length;i++)	{
			tw[i].setTextSize(yaziBoyu);
			
			try	{
				tw[i].setTypeface(Typeface.createFromFile("/system/fonts/"+yaziTipi+".ttf"));
			}
			catch (Exception e) {
				tw[i].setTypeface(Typeface.DEFAULT);
		    }
		}
		
		// Fills the slots with the first block, which moves diziKonumu to the end of that block
		// before the timer starts.
		diziyiEkranaYukle();
		
		i = 0;
				
		// Background sound loops until alertMesaji stops it. The button starts it only when the
		// sound preference is on.
		player = MediaPlayer.create(this, R.raw.gammabin);
		
		player.setLooping(true);
		player.setVolume(100,100);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Returning to the screen counts as running again, and any tick still queued is dropped.
		// The marker stays still until the button is pressed, because this listener only starts
		// the loop.
		bayrak = true;
		
		handlerTimer.removeCallbacks(taskTimerTick);
		
		// This start listener replaces the tick's toggle listener, since each resume installs it
		// again. The first tick swaps the toggle listener back in.
		butonPause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				
				// Adds the paused interval, from the toggle or from leaving the running screen, to
				// pauseler so paused time is left out of the reading time.
				if (pause!=0)	{
					pauseler+=(System.currentTimeMillis()-pause);
				}
				
				if (baslamaSaati==0)	{
					baslamaSaati=System.currentTimeMillis();
				}
				
				butonPause.setImageResource(android.R.drawable.ic_media_pause);
				
				if (mSharedPrefs.getBoolean("soundOnCBPref",false)==true)	{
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
		if (player.isPlaying())	player.pause();
		
		handlerTimer.removeCallbacks(taskTimerTick);
		
		// Time away from a running timer is left out of the reading time like a pause.
		if (bayrak && baslamaSaati!=0)	pause=System.currentTimeMillis();
		
		// After the end dialog's OK button sets Veriler.hamMetin to "" and finishes, this check
		// skips saving, so the cleared value is not overwritten by the onPause that follows.
		if (!"".equals(Veriler.hamMetin))	{
			String[] seviyeliDiziKalan;
			
			// Resume point is the start of the current block plus the slots already marked, e.g.
			// diziKonumu 60 and i 5 give index 45. Blocks start at multiples of blokSayisi, the
			// last, partial one too, and at the end the marker has passed the last token. Texts
			// of 100 tokens or fewer are kept whole.
			if (seviyeliDizi.length>100)	{
				
				int kalanBasi		= Math.min((diziKonumu-1)/blokSayisi*blokSayisi+i, diziKonumu);
				seviyeliDiziKalan	= new String[seviyeliDizi.length-kalanBasi];
				System.arraycopy(seviyeliDizi, kalanBasi, seviyeliDiziKalan, 0, seviyeliDizi.length-kalanBasi);	
			}
			else	{
				
				seviyeliDiziKalan	= new String[seviyeliDizi.length];
				System.arraycopy(seviyeliDizi, 0, seviyeliDiziKalan, 0, seviyeliDizi.length);
			}
			
			StringBuilder builder = new StringBuilder();
			// Tokens are joined with no separator added, so any spacing must already be inside the
			// tokens.
			for(String s : seviyeliDiziKalan) {
			    builder.append(s);
			}
		    
		    mSharedPrefs	= getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
			mPrefsEditor	= mSharedPrefs.edit();
			mPrefsEditor	.putString("hamMetinKalan",builder.toString());
			mPrefsEditor	.commit();
			
			Veriler.hamMetin	=   builder.toString();
			
			System.out.println("!!!! EgzersizEsnetme onPause çıkış");
		   	
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
	}
		
	@SuppressLint("CutPasteId")
	void diziyiEkranaYukle()	{
		
		TextView tw[] = {tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,
						 tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20};

		// boş dizi içeriklerini ekrandan silen bölüm.
		for (int jj=0; jj<tw.length; jj++)	{
			tw[jj].setText("");
			tw[jj].setBackgroundColor(zeminRengi);
		}
		
		// Loads at most blokSayisi tokens starting at diziKonumu. In a partial last block the
		// slots past the text stay empty from the clearing loop above.
		for (int i=0; i<blokSayisi && diziKonumu<seviyeliDizi.length; i++)	{
				
			String diziEkrana = seviyeliDizi[diziKonumu];

			// The slot is diziKonumu modulo blokSayisi. Because blocks start at multiples of 20,
			// token 43 goes to slot 3 (tw4).
			switch	((diziKonumu+blokSayisi)%blokSayisi)	{
			case 0:	tw1.setText(diziEkrana);tw1.setTextColor(yaziRengi);break;
			case 1:	tw2.setText(diziEkrana);tw2.setTextColor(yaziRengi);break;
			case 2:	tw3.setText(diziEkrana);tw3.setTextColor(yaziRengi);break;
			case 3:	tw4.setText(diziEkrana);tw4.setTextColor(yaziRengi);break;
			case 4:	tw5.setText(diziEkrana);tw5.setTextColor(yaziRengi);break;
			case 5:	tw6.setText(diziEkrana);tw6.setTextColor(yaziRengi);break;
			case 6:	tw7.setText(diziEkrana);tw7.setTextColor(yaziRengi);break;
			case 7:	tw8.setText(diziEkrana);tw8.setTextColor(yaziRengi);break;
			case 8:	tw9.setText(diziEkrana);tw9.setTextColor(yaziRengi);break;
			case 9:	tw10.setText(diziEkrana);tw10.setTextColor(yaziRengi);break;
			case 10:	tw11.setText(diziEkrana);tw11.setTextColor(yaziRengi);break;
			case 11:	tw12.setText(diziEkrana);tw12.setTextColor(yaziRengi);break;
			case 12:	tw13.setText(diziEkrana);tw13.setTextColor(yaziRengi);break;
			case 13: tw14.setText(diziEkrana);tw14.setTextColor(yaziRengi);break;
			case 14: tw15.setText(diziEkrana);tw15.setTextColor(yaziRengi);break;
			case 15: tw16.setText(diziEkrana);tw16.setTextColor(yaziRengi);break;
			case 16: tw17.setText(diziEkrana);tw17.setTextColor(yaziRengi);break;
			case 17: tw18.setText(diziEkrana);tw18.setTextColor(yaziRengi);break;
			case 18: tw19.setText(diziEkrana);tw19.setTextColor(yaziRengi);break;
			case 19: tw20.setText(diziEkrana);tw20.setTextColor(yaziRengi);break;
            }
			diziKonumu++;	
		}
	}
	
	/**
	 * Recolours the block for a marker at slot i. Every slot is reset first, then slots 0 to i-1
	 * get the read colour and slot i gets the marker colours.
	 */
	void diziRengiDegistir(int i)	{
		
		TextView tw[] = {tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,
				 tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20};
		
		for (int iy=0; iy<tw.length;iy++)	{
			tw[iy].setTextColor(yaziRengi);
			tw[iy].setBackgroundColor(zeminRengi);
		}
		
		// The cases have no break on purpose: entering at i-1 runs down to case 0, e.g. i 3
		// colours tw3, tw2 and tw1 as read. For i 0 no case matches, and none are read.
		switch (i-1)	{
		
			case 19:  tw20.setTextColor(yaziRengiOkunan);
			case 18:  tw19.setTextColor(yaziRengiOkunan);
			case 17:  tw18.setTextColor(yaziRengiOkunan);
			case 16:  tw17.setTextColor(yaziRengiOkunan);
			case 15:  tw16.setTextColor(yaziRengiOkunan);
			case 14:  tw15.setTextColor(yaziRengiOkunan);
			case 13:  tw14.setTextColor(yaziRengiOkunan);
			case 12:  tw13.setTextColor(yaziRengiOkunan);
			case 11:  tw12.setTextColor(yaziRengiOkunan);
			case 10:  tw11.setTextColor(yaziRengiOkunan);
			case 9:  tw10.setTextColor(yaziRengiOkunan);
			case 8:  tw9.setTextColor(yaziRengiOkunan);
			case 7:  tw8.setTextColor(yaziRengiOkunan);
			case 6:  tw7.setTextColor(yaziRengiOkunan);
			case 5:	tw6.setTextColor(yaziRengiOkunan);
			case 4:	tw5.setTextColor(yaziRengiOkunan);
			case 3:	tw4.setTextColor(yaziRengiOkunan);
			case 2:	tw3.setTextColor(yaziRengiOkunan);
			case 1:	tw2.setTextColor(yaziRengiOkunan);
			case 0:	tw1.setTextColor(yaziRengiOkunan);
		}
		
		// For i equal to blokSayisi no slot matches, but the tick reloads the block before that
		// can happen.
		switch (i)	{
			
			case 0: 
				tw1.setTextColor(yaziRengiIsaretci);
				tw1.setBackgroundColor(isaretciRengi); break;
				
			case 1: 
				tw2.setTextColor(yaziRengiIsaretci);
				tw2.setBackgroundColor(isaretciRengi); break;
				
			case 2:	
				tw3.setTextColor(yaziRengiIsaretci);
				tw3.setBackgroundColor(isaretciRengi); break;
				
			case 3:	
				tw4.setTextColor(yaziRengiIsaretci);
				tw4.setBackgroundColor(isaretciRengi); break;
				
			case 4:	
				tw5.setTextColor(yaziRengiIsaretci);
				tw5.setBackgroundColor(isaretciRengi); break;
				
			case 5:	
				tw6.setTextColor(yaziRengiIsaretci);
				tw6.setBackgroundColor(isaretciRengi); break;
				
			case 6:	
				tw7.setTextColor(yaziRengiIsaretci);
				tw7.setBackgroundColor(isaretciRengi); break;
				
			case 7:	
				tw8.setTextColor(yaziRengiIsaretci);
				tw8.setBackgroundColor(isaretciRengi); break;
				
			case 8:	
				tw9.setTextColor(yaziRengiIsaretci);
				tw9.setBackgroundColor(isaretciRengi); break;
				
			case 9:	
				tw10.setTextColor(yaziRengiIsaretci);
				tw10.setBackgroundColor(isaretciRengi); break;
				
			case 10:	
				tw11.setTextColor(yaziRengiIsaretci);
				tw11.setBackgroundColor(isaretciRengi); break;
				
			case 11:	
				tw12.setTextColor(yaziRengiIsaretci);
				tw12.setBackgroundColor(isaretciRengi); break;
				
			case 12:	
				tw13.setTextColor(yaziRengiIsaretci);
				tw13.setBackgroundColor(isaretciRengi); break;
				
			case 13:	
				tw14.setTextColor(yaziRengiIsaretci);
				tw14.setBackgroundColor(isaretciRengi); break;
				
			case 14: 
				tw15.setTextColor(yaziRengiIsaretci);
				tw15.setBackgroundColor(isaretciRengi);break;
				
			case 15:	
				tw16.setTextColor(yaziRengiIsaretci);
				tw16.setBackgroundColor(isaretciRengi); break;
				
			case 16:	
				tw17.setTextColor(yaziRengiIsaretci);
				tw17.setBackgroundColor(isaretciRengi); break;
				
			case 17:	
				tw18.setTextColor(yaziRengiIsaretci);
				tw18.setBackgroundColor(isaretciRengi); break;
				
			case 18: 
				tw19.setTextColor(yaziRengiIsaretci);
				tw19.setBackgroundColor(isaretciRengi);break;
				
			case 19: 
				tw20.setTextColor(yaziRengiIsaretci);
				tw20.setBackgroundColor(isaretciRengi);break;
		}
	}
	
	private Runnable taskTimerTick = new Runnable() {

		public void run() {
			
			// A block is finished once all 20 slots were marked, so the next block is loaded and
			// counting starts again at slot 0.
			if(i==blokSayisi)	{
				diziyiEkranaYukle();
				i = 0;
			}
			
			diziRengiDegistir(i);
			// After this increment, i<=1 means slot 0 was just marked; that step waits
			// 600-hiz-hiz2 ms, the others 500-hiz-hiz2. For example, hiz 200 gives 400 ms, then
			// 300 ms.
			i++;
			
			// The listener is set again on every tick and turns the button into a pause/resume
			// toggle. Pausing removes the queued tick, and resuming adds the paused span to
			// pauseler and posts a tick at once.
			butonPause.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					if (bayrak == true)	{
						
						bayrak = false;
						pause = System.currentTimeMillis();
						butonPause.setImageResource(android.R.drawable.ic_media_play);
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						player.pause();

						handlerTimer.removeCallbacks(taskTimerTick);
					}

					else	{
						
						bayrak = true;
						pauseler+=(System.currentTimeMillis()-pause);			
						butonPause.setImageResource(android.R.drawable.ic_media_pause);
						getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						
						if (mSharedPrefs.getBoolean("soundOnCBPref",false)==true)	{
							player.start();
						}

						handlerTimer.postDelayed(taskTimerTick, 0);
					} 
				}
			});
			
			// Ends once the last block is loaded and the marker has passed the tokens it holds;
			// e.g. with 45 tokens the last block holds 5. A full last block (40 tokens) ends as i
			// reaches 20.
			if ((diziKonumu>=seviyeliDizi.length)&&(i>Math.min((seviyeliDizi.length - 1) % blokSayisi + 1, blokSayisi - 1))) {
				
				  alertMesaji();
			} 
			
			else if(i<=1)
					handlerTimer.postDelayed(taskTimerTick,600-hiz-hiz2);
			
			else
				handlerTimer.postDelayed(taskTimerTick,500-hiz-hiz2);
		}
	};
	
    /**
     * Ends the exercise and shows the speed. The timer is not re-posted here, so no further ticks
     * run.
     */
    void alertMesaji()	{
		
    	// stop rather than pause, since the sound is not started again after the end; onDestroy
    	// still releases the player.
    	player.stop();
    	
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Time in seconds, e.g. 125400 ms gives 125.4.
		float okumaSuresi = (System.currentTimeMillis()-baslamaSaati-pauseler)/1000f;
		
		// Speed counts the raw tokens in hamToken, not the displayed ones; e.g. 250 tokens in 125 s
		// gives 120 per minute.
		okumahiziniz = (hamToken.length/okumaSuresi)*60;
	    
		// The dialog is built from the custom layout, which must provide the text and
		// dialogButtonOK views.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom);
		
		TextView text = (TextView) dialog.findViewById(R.id.text);
		text.setText(getString(R.string.toast_okumahiziniz1)+"   "+ String.valueOf((int)okumahiziniz)+"   "+getString(R.string.toast_okumahiziniz2));
		
		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clearing the remainder in memory and in preferences marks the text as fully
				// read, so no resume point is kept after finishing.
				Veriler.hamMetin = "";
				mSharedPrefs	= getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
				mPrefsEditor	= mSharedPrefs.edit();
				mPrefsEditor.putString("hamMetinKalan",Veriler.hamMetin);
				mPrefsEditor	.commit();
				dialog.dismiss();
				EgzersizEsnetmeYatay.this.finish();
			}
		});

		dialog.show();
	}	
}
