/*
 * Runs a timed reading exercise: the words in Veriler.seviyeliToken are shown 32 at a time in a
 * grid of text boxes, and a Handler tick moves a highlight marker from box to box, loading the
 * next block once box 31 has been marked. The first tap on the button uses a start listener set in
 * onResume; each tick then installs a toggle listener that pauses and resumes. Time spent paused,
 * or away from the screen while running, is summed into pauseler. Once every word is passed,
 * alertMesaji turns the elapsed time into words per minute and shows it in a dialog. onPause saves
 * the words not yet reached under hamMetinKalan and into Veriler.hamMetin.
 */
package org.aldanex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class EgzersizEsnetme extends Activity {
	/**
	 * The 32 boxes tw1 to tw32 are box indexes 0 to 31 of a block, and word k of seviyeliDizi goes
	 * into box k % 32.
	 */
	TextView tw1, tw2 ,tw3 ,tw4 ,tw5 ,tw6 ,tw7 ,tw8 ,tw9 ,tw10;
	TextView tw11, tw12 ,tw13 ,tw14 ,tw15 ,tw16 ,tw17 ,tw18 ,tw19 ,tw20;
	TextView tw21, tw22 ,tw23 ,tw24 ,tw25 ,tw26 ,tw27 ,tw28 ,tw29 ,tw30;
	TextView tw31, tw32;
	/**
	 * Copied from Veriler once, when the activity object is built, so later changes there do not
	 * reach this run; hiz is subtracted from every tick delay, so a larger value moves the marker
	 * faster.
	 */
	int hiz= Veriler.hizSeviyesi;
	/**
	 * Chooses the layout in onCreate; only 1 to 5 have a branch, and only 1 to 3 have an
	 * Arabic-text variant.
	 */
	int egzersiz= Veriler.egzersizSeviyesi;
	ImageButton butonPause;
	/**
	 * Set in onCreate from preferences; giving an element zeminRengi hides it against the
	 * background.
	 */
	int yaziRengi, yaziRengiIsaretci, zeminRengi, isaretciRengi, yaziRengiOkunan;
	Boolean arabiMetinFlag;
	
	SharedPreferences mSharedPrefs;
	SharedPreferences.Editor mPrefsEditor;
	/**
	 * Holds the same array as Veriler; hamToken is used only for the word count in the speed result.
	 */
	String[] hamToken= Veriler.hamToken;
	/**
	 * diziKonumu below is the index of the next word to load, not the word under the marker.
	 */
	String[] seviyeliDizi = Veriler.seviyeliToken;
	int diziKonumu=0;
	/**
	 * 0 means the run has not started; only the first tap on the start listener sets it.
	 */
	long baslamaSaati =0;
	long pauseler = 0; //pauselere harcanan vakti hesaplamak için
	/**
	 * Timestamp of the latest pause or leave; pauseler collects the gaps measured from it.
	 */
	long pause = 0;
	/**
	 * Marker position in the current block, shared by the tick and onPause: after a tick it equals
	 * the number of boxes marked in the block, so the marked box is i-1, and 32 means the next
	 * tick loads a new block.
	 */
	int i=0;
	int blokSayisi = 32; //ekranda kac kelime kutusu var
	float okumahiziniz;
	/**
	 * Subtracted from both tick delays together with hiz; every layout branch in onCreate sets it
	 * to 0.
	 */
	int hiz2=0;
	/**
	 * True unless the run was paused with the toggle; the toggle listener uses it to choose
	 * between pause and resume, and onPause uses it to decide whether to record a pause time.
	 */
	Boolean bayrak = true;	
    MediaPlayer player;
 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSharedPrefs = getSharedPreferences("kayitDosyasi", Context.MODE_PRIVATE);
		
		arabiMetinFlag = mSharedPrefs.getBoolean("arabiMetinCBPref", false);
				
		yaziRengi = Color.LTGRAY;	
		yaziRengiIsaretci = Color.BLACK;	
		zeminRengi = Color.WHITE;
		isaretciRengi = Color.YELLOW;

		// Without the colored marker option, the marker background equals the background, so only
		// the black marker text shows the position.
		if(!mSharedPrefs.getBoolean("renkliIsaretciCBPref", false))
			isaretciRengi = zeminRengi;

		// With text hidden, unread and read words both take the background color and only the
		// marker shows; otherwise read words are hidden unless okunanGosterilsinCBPref is on, in
		// which case they keep the unread color.
		if(!mSharedPrefs.getBoolean("yaziGosterilsinCBPref", true)){
			yaziRengi = zeminRengi;
			yaziRengiOkunan = zeminRengi;
		}
		else if(!mSharedPrefs.getBoolean("okunanGosterilsinCBPref", false))
			yaziRengiOkunan = zeminRengi;
		else
			yaziRengiOkunan = yaziRengi;
		
		//egzersiz parametreye göre kullanılacak layout dosyasını
		//seçer
		if(egzersiz == 1 && arabiMetinFlag) {

			// Exercises 4 and 5 have no Arabic layout, so the Arabic option has no effect for
			// them.
			setContentView(R.layout.egzersiz_ekrani_1_arabi);
			hiz2 =0;
	    } else if(egzersiz == 1) {
			
			setContentView(R.layout.egzersiz_ekrani_1);	
			hiz2 =0;	
	    } else if(egzersiz == 2 && arabiMetinFlag) {
	    
			setContentView(R.layout.egzersiz_ekrani_2_arabi);	
			hiz2 =0;	
	    } else if(egzersiz == 2) {
			
			setContentView(R.layout.egzersiz_ekrani_2);	
			hiz2 =0;	
	    } else if(egzersiz == 3 && arabiMetinFlag) {
	    
			setContentView(R.layout.egzersiz_ekrani_3_arabi);
			hiz2 =0;
	    } else if(egzersiz == 3) {
			
			setContentView(R.layout.egzersiz_ekrani_3);
			hiz2 =0;
	    } else if(egzersiz == 4){
			
			setContentView(R.layout.egzersiz_ekrani_4);
			hiz2 =0;
	    } else if(egzersiz == 5){
			
			setContentView(R.layout.egzersiz_ekrani_5);
			hiz2 =0;
	    }
		
		// These lookups depend on the layout set by the chain above.
		TableLayout tl = (TableLayout) findViewById(R.id.okuma_ekrani_TL);
		butonPause = (ImageButton)findViewById(R.id.imageButonPause);
		tl.setBackgroundColor(zeminRengi);
				
		tw1=(TextView)findViewById(R.id.textView1);
		tw2=(TextView)findViewById(R.id.textView2);
		tw3=(TextView)findViewById(R.id.textView3);
		tw4=(TextView)findViewById(R.id.textView4);
		tw5=(TextView)findViewById(R.id.textView5);
		tw6=(TextView)findViewById(R.id.textView6);
		tw7=(TextView)findViewById(R.id.textView7);
		tw8=(TextView)findViewById(R.id.textView8);
		tw9=(TextView)findViewById(R.id.textView9);
		tw10=(TextView)findViewById(R.id.textView10);
		tw11=(TextView)findViewById(R.id.textView11);
		tw12=(TextView)findViewById(R.id.textView12);
		tw13=(TextView)findViewById(R.id.textView13);
		tw14=(TextView)findViewById(R.id.textView14);
		tw15=(TextView)findViewById(R.id.textView15);
		tw16=(TextView)findViewById(R.id.textView16);
		tw17=(TextView)findViewById(R.id.textView17);
		tw18=(TextView)findViewById(R.id.textView18);
		tw19=(TextView)findViewById(R.id.textView19);
		tw20=(TextView)findViewById(R.id.textView20);
		tw21=(TextView)findViewById(R.id.textView21);
		tw22=(TextView)findViewById(R.id.textView22);
		tw23=(TextView)findViewById(R.id.textView23);
		tw24=(TextView)findViewById(R.id.textView24);
		tw25=(TextView)findViewById(R.id.textView25);
		tw26=(TextView)findViewById(R.id.textView26);
		tw27=(TextView)findViewById(R.id.textView27);
		tw28=(TextView)findViewById(R.id.textView28);
		tw29=(TextView)findViewById(R.id.textView29);
		tw30=(TextView)findViewById(R.id.textView30);
		tw31=(TextView)findViewById(R.id.textView31);
		tw32=(TextView)findViewById(R.id.textView32);
		
		diziKonumu=0;
		
		int yaziBoyu = Veriler.yaziBoyuAyrikKelimeGrubu;
		String yaziTipi = mSharedPrefs.getString("fontPref", "Roboto-Regular");
		//yukarıda belirlenen yaziBoyu kullanılarak View'lar dolaşilirak fontlar ayarlanir
		TextView[] tw={tw1, tw2 ,tw3 ,tw4 ,tw5 ,tw6 ,tw7 ,tw8 ,tw9 ,tw10, tw11, tw12 ,tw13 ,tw14 ,tw15 ,tw16 ,tw17 ,tw18 ,tw19 ,tw20, tw21, tw22 ,tw23 ,tw24 ,tw25 ,tw26 ,tw27 ,tw28 ,tw29 ,tw30, tw31, tw32};
		// The loop variable shadows the field i, so the marker position is untouched; each box
		// gets the size from Veriler and a font loaded by name from the system fonts folder,
		// falling back to the default typeface if loading throws.
		for(int i= 0; i<tw.length; i++){
			tw[i].setTextSize(yaziBoyu);
			try{
				tw[i].setTypeface(Typeface.createFromFile("/system/fonts/"+yaziTipi+".ttf"));
			}
			catch(Exception e){
				tw[i].setTypeface(Typeface.DEFAULT);
			}
		}		
		
		//Kutuları doldur	
		diziyiEkranaYukle();
		
		
		// After the first block is loaded, diziKonumu is at most 32 and the marker starts at box
		// 0.
		i=0;

		// Looping sound for the run; it is started only when soundOnCBPref is on, paused in
		// onPause and by the toggle, stopped in alertMesaji and released in onDestroy.
		player = MediaPlayer.create(this, R.raw.gammabin);
        player.setLooping(true);
        player.setVolume(100,100);

	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		bayrak = true;
        
        // Resuming does not restart the ticks: removeCallbacks drops any queued tick, and the run
        // continues only after the button is tapped.
        handlerTimer.removeCallbacks(taskTimerTick);
        	butonPause.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) { 
            	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);       
        		// pause is non-zero only after a pause through the toggle or a leave while the
        		// timer ran, so that pause time is counted here.
        		if(pause!=0){
        			pauseler = pauseler + (System.currentTimeMillis() - pause);
        		}
        		
        		// Only the first tap sets the start time, so tapping again after coming back keeps
        		// the original start.
        		if(baslamaSaati == 0){
        			baslamaSaati = System.currentTimeMillis();
        		}
            	butonPause.setImageResource(android.R.drawable.ic_media_pause);
                if(mSharedPrefs.getBoolean("soundOnCBPref", false)){
                	player.start();
                }
                
                // Runs the first tick at once; that tick replaces this listener with the toggle
                // listener.
                handlerTimer.post(taskTimerTick);
            }
        }); 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses sound and stops ticks while the activity is not in the foreground. A stopped
		// player could not start again from the button.
		if(player.isPlaying()) player.pause();
        // With the tick removed, i and diziKonumu stay fixed while the remainder below is
        // computed.
        handlerTimer.removeCallbacks(taskTimerTick);
        // Time away from a running timer is left out of the reading time like a pause.
        if(bayrak && baslamaSaati != 0) pause = System.currentTimeMillis();

        if(!"".equals(Veriler.hamMetin)){ // Metin yoksa islem yapmaya gerek yok
        	
        	// Only texts over 100 words are cut to the unread part; shorter ones are saved whole.
        	String[] seviyeliDiziKalan;
        	
        	//kalan kelimeler ekrandaki blogun o anki konumundan itibaren alinir
        	if(seviyeliDizi.length > 100){
        		// Blocks start at multiples of blokSayisi, so the last, partial block starts there
        		// too; at the end the marker has passed the last word.
        		int kalanBasi = Math.min((diziKonumu-1)/blokSayisi*blokSayisi+i, diziKonumu);
        		// Example with 200 words: with the second block loaded, diziKonumu is 64, and
        		// after 5 ticks i is 5, so words from 32 + 5 = 37 are kept and the marked word 36
        		// counts as read. At the end, 192 + 9 = 201 is capped to 200, giving an empty
        		// remainder. Before the start, diziKonumu 32 and i 0 give 0, so the whole text is
        		// kept.
        		seviyeliDiziKalan = new String[seviyeliDizi.length-kalanBasi];
        		System.arraycopy(seviyeliDizi, kalanBasi, seviyeliDiziKalan, 0, seviyeliDizi.length-kalanBasi);
        	}
        	else{
        		seviyeliDiziKalan = new String[seviyeliDizi.length];
        		System.arraycopy(seviyeliDizi, 0, seviyeliDiziKalan, 0, seviyeliDizi.length);
        	}
        	
        	StringBuilder builder = new StringBuilder();
        	
        	// Tokens are appended with no separator added between them.
        	for (String s : seviyeliDiziKalan) {
        	    builder.append(s);
        	}
	        	
			mSharedPrefs = getSharedPreferences("kayitDosyasi",Context.MODE_PRIVATE);
			mPrefsEditor = mSharedPrefs.edit();
			mPrefsEditor.putString("hamMetinKalan", builder.toString());
			// commit writes synchronously, so the remainder is stored before onPause returns.
			mPrefsEditor.commit();
			
			// The in-memory text gets the same remainder as the saved preference.
			Veriler.hamMetin = builder.toString();
			
        }

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player; it is not used after this.
		player.release();
	}

		//okuma bitince okuma hizini gosteren dialog
		void alertMesaji(){ 
			// No further tick is posted once this runs, so the run is over; sound and the
			// keep-screen-on flag are turned off for the result.
			player.stop();
			
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
			// Reading time in seconds, after pauses are subtracted: 125 400 ms counts as 125.4 s.
			float okumaSuresi = (System.currentTimeMillis()-baslamaSaati-pauseler) / 1000f;
			// Uses the full length of hamToken, not of seviyeliDizi: 300 words in 125.4 s give 300
			// / 125.4 * 60 ≈ 143.5, shown truncated as 143.
			okumahiziniz=hamToken.length / okumaSuresi * 60f;
			
			final Dialog dialog = new Dialog(EgzersizEsnetme.this);
			dialog.setContentView(R.layout.custom);
	
			// set the custom dialog components - text and button
		    TextView text = (TextView) dialog.findViewById(R.id.text);
		    text.setText(getString(R.string.toast_okumahiziniz1) +"   "+String.valueOf((int)okumahiziniz)+"   "+getString(R.string.toast_okumahiziniz2));
				   
			Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
					// Clearing hamMetin before finish matters, because the onPause that follows
					// finish then sees an empty text and skips saving, so the empty remainder
					// written here stays.
					Veriler.hamMetin = "";
					mSharedPrefs = getSharedPreferences("kayitDosyasi",Context.MODE_PRIVATE);
					mPrefsEditor = mSharedPrefs.edit();
					mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
					mPrefsEditor.commit();
					dialog.dismiss();
					finish();
		        }
		    });
		
		    dialog.show();	
		}
	
	//zamanlamayı Handler ile yapar, blokSayisi kelimede bir ekrana yeni blok yuklenir
	  private Handler handlerTimer = new Handler();
	  /**
	   * Each tick loads a new block if box 31 was passed, marks box i, advances i, reinstalls the
	   * toggle listener, then either shows the result or schedules the next tick.
	   */
	  private Runnable taskTimerTick = new Runnable() {
		     public void run() {
		    	 // i reaches 32 only after box 31 was marked; loading then clears the grid and
		    	 // puts the marker back on box 0.
		    	 if(i == blokSayisi){
			    		 diziyiEkranaYukle();
			    		 i=0;
		    		 }
		    	 
		    	 diziRengiDegistir(i);
		    	 i = i+1;

				 // Installed again on every tick, replacing the start listener from onResume, so
				 // taps during the run go here from the first tick on.
				 butonPause.setOnClickListener(new View.OnClickListener() { 
			            @Override
			            public void onClick(View v) { 
			            	// Pausing records the time and removes the queued tick; with bayrak
			            	// false, onPause does not overwrite pause, so time away while paused
			            	// falls into the same gap.
			            	if(bayrak == true){

			        			bayrak = false;
			        			pause=System.currentTimeMillis();
			        			
			        			butonPause.setImageResource(android.R.drawable.ic_media_play);
			        			
			        			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			        			
			                	player.pause();

			            		handlerTimer.removeCallbacks(taskTimerTick);
			        		}
			            	else{

			            		bayrak = true;
			        			
			        			// Adds the paused gap: paused at 10 000 ms and resumed at 14 500
			        			// ms adds 4 500 ms to pauseler.
			        			pauseler = pauseler + (System.currentTimeMillis() - pause);

			            		butonPause.setImageResource(android.R.drawable.ic_media_pause);
			            		
			            		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			                    if(mSharedPrefs.getBoolean("soundOnCBPref", false)){
			                    	player.start();
			                    }
			                    
			                    // A zero delay moves the marker at once on resume.
			                    handlerTimer.postDelayed(taskTimerTick, 0);
			            	}

			            }
			      
			        }); 
				 
				// The run ends once every word has been loaded and the marker has moved past the
				// number of words in the last block. With 70 words, 70 % 32 = 6, so it ends on the
				// tick where i exceeds 6. A full last block has no box to pass, so with 64 words it
				// ends as i reaches 32.
				if((diziKonumu >= seviyeliDizi.length) && (i > Math.min((seviyeliDizi.length - 1) % blokSayisi + 1, blokSayisi - 1))) { 
					alertMesaji();
				 }
				 else{

				    	  // i is 1 here only right after box 0 of a block was marked, so the first
				    	  // word of each block stays 100 ms longer: with hiz 200 that is 400 ms
				    	  // against 300 ms.
				    	  if(i <= 1 ){
				    		  handlerTimer.postDelayed(taskTimerTick, 600-hiz-hiz2);//Ayarlanacak gecikme süresi
				    	  	}
				    	  else{
				    		  handlerTimer.postDelayed(taskTimerTick, 500-hiz-hiz2);//Ayarlanacak gecikme süresi		
				    	  }
				     
				}
		     }
	  };
	  
	  /**
	   * Clears every box, then fills up to 32 boxes from diziKonumu onward, moving diziKonumu past
	   * each loaded word; a short last block leaves the boxes after it empty.
	   */
	  void diziyiEkranaYukle(){
		  
		TextView[] tw={tw1, tw2 ,tw3 ,tw4 ,tw5 ,tw6 ,tw7 ,tw8 ,tw9 ,tw10, tw11, tw12 ,tw13 ,tw14 ,tw15 ,tw16 ,tw17 ,tw18 ,tw19 ,tw20, tw21, tw22 ,tw23 ,tw24 ,tw25 ,tw26 ,tw27 ,tw28 ,tw29 ,tw30, tw31, tw32};
		for(int i= 0; i<tw.length; i++){
			tw[i].setText("");
			tw[i].setBackgroundColor(zeminRengi);
		}		  
		  
		  String diziEkrana;
		  
		  for (int i2=0;((i2 < blokSayisi) && (diziKonumu < seviyeliDizi.length)); ++i2)
			 {
				diziEkrana = seviyeliDizi[diziKonumu];
				// Blocks start at multiples of 32, so adding blokSayisi does not change the
				// remainder and word k lands in box k % 32; word 70 goes to box 6.
				int b = (diziKonumu+blokSayisi) % blokSayisi;

				switch (b) {
				    case 0:  tw1.setText(diziEkrana);tw1.setTextColor(yaziRengi);
				             		break;
				 
				    case 1:  tw2.setText(diziEkrana);tw2.setTextColor(yaziRengi);
				             		break;
				 
				    case 2:  tw3.setText(diziEkrana);tw3.setTextColor(yaziRengi);
				             		break;
				             		
				    case 3:  tw4.setText(diziEkrana);tw4.setTextColor(yaziRengi);
									break;
									
				    case 4:  tw5.setText(diziEkrana);tw5.setTextColor(yaziRengi);
									break;
									
				    case 5:  tw6.setText(diziEkrana);tw6.setTextColor(yaziRengi);
									break;
									
				    case 6:  tw7.setText(diziEkrana);tw7.setTextColor(yaziRengi);
									break;
									
				    case 7:  tw8.setText(diziEkrana);tw8.setTextColor(yaziRengi);
									break;
									
				    case 8:  tw9.setText(diziEkrana);tw9.setTextColor(yaziRengi);
									break;
				    case 9:  tw10.setText(diziEkrana);tw10.setTextColor(yaziRengi);
									break;

				    case 10:  tw11.setText(diziEkrana);tw11.setTextColor(yaziRengi);
									break;

				    case 11:  tw12.setText(diziEkrana);tw12.setTextColor(yaziRengi);
									break;	
									
				    case 12:  tw13.setText(diziEkrana);tw13.setTextColor(yaziRengi);
									break;
				    case 13:  tw14.setText(diziEkrana);tw14.setTextColor(yaziRengi);
									break;

				    case 14:  tw15.setText(diziEkrana);tw15.setTextColor(yaziRengi);
									break;

				    case 15:  tw16.setText(diziEkrana);tw16.setTextColor(yaziRengi);
									break;	
									
				    case 16:  tw17.setText(diziEkrana);tw17.setTextColor(yaziRengi);
									break;
				    case 17:  tw18.setText(diziEkrana);tw18.setTextColor(yaziRengi);
									break;

				    case 18:  tw19.setText(diziEkrana);tw19.setTextColor(yaziRengi);
									break;

				    case 19:  tw20.setText(diziEkrana);tw20.setTextColor(yaziRengi);
									break;	
									
				    case 20:  tw21.setText(diziEkrana);tw21.setTextColor(yaziRengi);
									break;
				    case 21:  tw22.setText(diziEkrana);tw22.setTextColor(yaziRengi);
									break;

				    case 22:  tw23.setText(diziEkrana);tw23.setTextColor(yaziRengi);
									break;

				    case 23:  tw24.setText(diziEkrana);tw24.setTextColor(yaziRengi);
									break;	
									
				    case 24:  tw25.setText(diziEkrana);tw25.setTextColor(yaziRengi);
									break;
				    case 25:  tw26.setText(diziEkrana);tw26.setTextColor(yaziRengi);
									break;

				    case 26:  tw27.setText(diziEkrana);tw27.setTextColor(yaziRengi);
									break;

				    case 27:  tw28.setText(diziEkrana);tw28.setTextColor(yaziRengi);
									break;	
									
				    case 28:  tw29.setText(diziEkrana);tw29.setTextColor(yaziRengi);
									break;
				    case 29:  tw30.setText(diziEkrana);tw30.setTextColor(yaziRengi);
									break;

				    case 30:  tw31.setText(diziEkrana);tw31.setTextColor(yaziRengi);
									break;

				    case 31:  tw32.setText(diziEkrana);tw32.setTextColor(yaziRengi);
									break;
				 
				    default:
				     				break;
				}
				diziKonumu++;
			}		       
	}//end of void diziyiEkranaYukle
	  
	  
		/**
		 * Redraws the block for marker position index, which the tick keeps in 0 to 31: boxes
		 * before it get the read color, box index gets the marker colors, and the rest keep the
		 * unread look.
		 */
		void diziRengiDegistir(int index){ 
			    TextView[] tw={tw1, tw2 ,tw3 ,tw4 ,tw5 ,tw6 ,tw7 ,tw8 ,tw9 ,tw10, tw11, tw12 ,tw13 ,tw14 ,tw15 ,tw16 ,tw17 ,tw18 ,tw19 ,tw20, tw21, tw22 ,tw23 ,tw24 ,tw25 ,tw26 ,tw27 ,tw28 ,tw29 ,tw30, tw31, tw32};
			    
				//bütün kutularin yazı rengini ve arka planini varsayilana cevirelim
				for(int i= 0; i<tw.length; i++){
					tw[i].setTextColor(yaziRengi);
					tw[i].setBackgroundColor(zeminRengi);
				}	 
				
				//indexten onceki, okunmus kelimelerin rengini ayarlayalim
				switch (index-1) {
				 
				    // Cases have no break, so entering at index-1 falls through to case 0 and
				    // colors every box from index-1 down to box 0; with index 3, case 2 colors
				    // tw3, tw2 and tw1, while index 0 gives -1, hits default and colors nothing.
				    case 31:  tw32.setTextColor(yaziRengiOkunan);

				    case 30:  tw31.setTextColor(yaziRengiOkunan);

				    case 29:  tw30.setTextColor(yaziRengiOkunan);

				    case 28:  tw29.setTextColor(yaziRengiOkunan);

				    case 27:  tw28.setTextColor(yaziRengiOkunan);

				    case 26:  tw27.setTextColor(yaziRengiOkunan);

				    case 25:  tw26.setTextColor(yaziRengiOkunan);

				    case 24:  tw25.setTextColor(yaziRengiOkunan);

				    case 23:  tw24.setTextColor(yaziRengiOkunan);

				    case 22:  tw23.setTextColor(yaziRengiOkunan);

				    case 21:  tw22.setTextColor(yaziRengiOkunan);

				    case 20:  tw21.setTextColor(yaziRengiOkunan);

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

				    case 5:  tw6.setTextColor(yaziRengiOkunan);

				    case 4:  tw5.setTextColor(yaziRengiOkunan);

				    case 3:  tw4.setTextColor(yaziRengiOkunan);

				    case 2:  tw3.setTextColor(yaziRengiOkunan);

				    case 1:  tw2.setTextColor(yaziRengiOkunan);

				    case 0:  tw1.setTextColor(yaziRengiOkunan);
				             break;
				    
				    default:
				             break;
				}				
				
				//indexteki rengi degistirelim
				switch (index) {
				 
				    // The marker colors are set last, so they override the reset made at the start
				    // of the method.
				    case 0:  tw1.setTextColor(yaziRengiIsaretci); tw1.setBackgroundColor(isaretciRengi);
				             break;
				 
				    case 1:  tw2.setTextColor(yaziRengiIsaretci); tw2.setBackgroundColor(isaretciRengi);
				             break;
				 
				    case 2:  tw3.setTextColor(yaziRengiIsaretci); tw3.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 3:  tw4.setTextColor(yaziRengiIsaretci); tw4.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 4:  tw5.setTextColor(yaziRengiIsaretci); tw5.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 5:  tw6.setTextColor(yaziRengiIsaretci); tw6.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 6:  tw7.setTextColor(yaziRengiIsaretci); tw7.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 7:  tw8.setTextColor(yaziRengiIsaretci); tw8.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 8:  tw9.setTextColor(yaziRengiIsaretci); tw9.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 9:  tw10.setTextColor(yaziRengiIsaretci); tw10.setBackgroundColor(isaretciRengi);
					 		break;	

				    case 10:  tw11.setTextColor(yaziRengiIsaretci); tw11.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 11:  tw12.setTextColor(yaziRengiIsaretci); tw12.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 12:  tw13.setTextColor(yaziRengiIsaretci); tw13.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 13:  tw14.setTextColor(yaziRengiIsaretci); tw14.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 14:  tw15.setTextColor(yaziRengiIsaretci); tw15.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 15:  tw16.setTextColor(yaziRengiIsaretci); tw16.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 16:  tw17.setTextColor(yaziRengiIsaretci); tw17.setBackgroundColor(isaretciRengi);
					 		break;	

				    case 17:  tw18.setTextColor(yaziRengiIsaretci); tw18.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 18:  tw19.setTextColor(yaziRengiIsaretci); tw19.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 19:  tw20.setTextColor(yaziRengiIsaretci); tw20.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 20:  tw21.setTextColor(yaziRengiIsaretci); tw21.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 21:  tw22.setTextColor(yaziRengiIsaretci); tw22.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 22:  tw23.setTextColor(yaziRengiIsaretci); tw23.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 23:  tw24.setTextColor(yaziRengiIsaretci); tw24.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 24:  tw25.setTextColor(yaziRengiIsaretci); tw25.setBackgroundColor(isaretciRengi);
					 		break;	

				    case 25:  tw26.setTextColor(yaziRengiIsaretci); tw26.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 26:  tw27.setTextColor(yaziRengiIsaretci); tw27.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 27:  tw28.setTextColor(yaziRengiIsaretci); tw28.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 28:  tw29.setTextColor(yaziRengiIsaretci); tw29.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 29:  tw30.setTextColor(yaziRengiIsaretci); tw30.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 30:  tw31.setTextColor(yaziRengiIsaretci); tw31.setBackgroundColor(isaretciRengi);
					 		break;
					 
				    case 31:  tw32.setTextColor(yaziRengiIsaretci); tw32.setBackgroundColor(isaretciRengi);
					 		break;	
				   
				}	   	
		}//end of void diziRengiDegistir
	
}
