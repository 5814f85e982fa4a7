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
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

public class EgzersizSatirYatay extends Activity {

	/**
	 * The speed is copied from Veriler once, when the instance is created.
	 */
	int hiz=Veriler.hizSeviyesi,zeminRengi,yaziRengi,yaziRengiIsaretci,yaziRengiOkunan,isaretciRengi;
	String[] hamToken = Veriler.hamToken,seviyeliDizi=Veriler.seviyeliToken;
	TextView tw1, tw2, tw3, tw4, tw5, tw6, tw7, tw8, tw9, tw10, tw11, tw12;
	int diziKonumu=0;
	long baslamaSaati=0,pauseler=0,pause=0;
	SharedPreferences mSharedPrefs;
	SharedPreferences.Editor mPrefsEditor;
	Boolean bayrak=true;
	ImageButton butonPause;
	MediaPlayer player;
	int i=0,blokSayisi=12;
	private Handler handlerTimer = new Handler();
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.egzersiz_satir_yatay);
	        TableLayout tl=(TableLayout)findViewById(R.id.okuma_ekrani_TL);
	        
	        mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
	        butonPause=(ImageButton)findViewById(R.id.imageButonPause);
	        
	        
	        yaziRengi=Color.LTGRAY;
	        yaziRengiIsaretci=Color.BLACK;
	        zeminRengi=Color.WHITE;
	        isaretciRengi=Color.YELLOW;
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
	        
	        ////////////////////// Ek Özelliklerin kaydedilmiş tercihlerine göre güncelleme 
	        
	        if (!mSharedPrefs.getBoolean("yaziGosterilsinCBPref",true)){
	        	yaziRengi=zeminRengi;
	        	yaziRengiOkunan=zeminRengi;
	        }else if(!mSharedPrefs.getBoolean("okunanGosterilsinCBPref",false))
			{
	        	yaziRengiOkunan=zeminRengi;
			}else{
				yaziRengiOkunan=yaziRengi;
			};
	        
	        // Without a coloured marker, the marked slot differs from the others only by its text
	        // colour.
	        if (!mSharedPrefs.getBoolean("renkliIsaretciCBPref",false)){
	        	isaretciRengi=zeminRengi;
	        };
	        
	        
	        tl.setBackgroundColor(zeminRengi);
	        
	        diziKonumu=0;
	        
	        mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
	        int yaziBoyu=Veriler.yaziBoyuSatirSatir;
	        String yaziTipi=mSharedPrefs.getString("fontPref", "Roboto-Regular");
	        TextView[] tw = {tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,tw11,tw12};
	    	
	        for (int i=0;i<tw.length;i++)
	        {
	        	tw[i].setTextSize(yaziBoyu);
	        	try{
	        		tw[i].setTypeface(Typeface.createFromFile("/system/fonts/"+yaziTipi+".ttf"));
	        	}catch (Exception e){
	        		tw[i].setTypeface(Typeface.DEFAULT);
	        	}
	        };
	        
	        diziyiEkranaYukle();
	        // diziyiEkranaYukle has already advanced diziKonumu by one row, and i restarts at the
	        // first slot.
	        i=0;
	        // The clock starts at the first tap on start, not while the screen waits for it.
	        baslamaSaati=0;
	        player = MediaPlayer.create(EgzersizSatirYatay.this, R.raw.gammabin);
	        player.setLooping(true); // Set looping
	        player.setVolume(100,100);
	 }
	 
		private Runnable taskTimerTick = new Runnable() {

			@Override
			public void run() {
				
				
				// All 12 slots have been marked, so the next row is loaded before marking restarts
				// at slot 0.
				if (i==blokSayisi) {
					diziyiEkranaYukle();
					i=0;
				}
				
				diziRengiDegistir(i);
				i++;
				
				// This replaces the start-only listener set in onResume with a pause/resume
				// toggle, and it is set again on every tick.
				butonPause.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						if(bayrak){
							
							bayrak=false;
							pause=System.currentTimeMillis();
							
						
							butonPause.setImageResource(android.R.drawable.ic_media_play);
							getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
							player.pause();
							handlerTimer.removeCallbacks(taskTimerTick);
						}else{
							bayrak=true;
							// Paused time is added up here so that alertMesaji can subtract it
							// from the elapsed time.
							pauseler=pauseler+(System.currentTimeMillis()-pause);
							butonPause.setImageResource(android.R.drawable.ic_media_pause);
							getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
							
				    		if (mSharedPrefs.getBoolean("soundOnCBPref",false))
				    		{
				    			player.start();
				    		};
				    		handlerTimer.postDelayed(taskTimerTick, 0);
						};
					}
				});
				// Stops after the marker has moved one slot past the last token of a partial final
				// row. With 30 tokens and 12 slots, the last row fills slots 0..5, 30 % 12 = 6,
				// and the alert comes once i reaches 7. A full final row has no slot past it: with 24
				// tokens the alert comes once i reaches 12.
				if (diziKonumu >= seviyeliDizi.length && i>Math.min((seviyeliDizi.length - 1) % blokSayisi + 1, blokSayisi - 1)) {
					alertMesaji();
				} else {
					if (i <=1) {
						// The first slot of each row waits 100 ms longer, since a new row has just
						// appeared. If hiz is 500 or more, the delay is zero or negative and the
						// Handler runs the next tick at once.
						handlerTimer.postDelayed(taskTimerTick, (600 - hiz));
					} else {
						handlerTimer.postDelayed(taskTimerTick, (500 - hiz));
					}
				}
					

			}
		};

		@Override
		protected void onResume() {
			super.onResume();
			
			bayrak=true;
			// Pending ticks are dropped so that the run only continues after a button press.
			handlerTimer.removeCallbacks(taskTimerTick);
			
			
			butonPause.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					// pause is nonzero only after the toggle has paused the run, or the screen was
					// left while it ran.
					if(pause!=0){
						pauseler=pauseler+(System.currentTimeMillis()-pause);
					}
					if (baslamaSaati==0){baslamaSaati=System.currentTimeMillis();}
					
					butonPause.setImageResource(android.R.drawable.ic_media_pause);
		    		if (mSharedPrefs.getBoolean("soundOnCBPref",false))
		    		{
		    			player.start();
		    		};
					handlerTimer.post(taskTimerTick);
		    		
				}
			});
			
		}

		@Override
		protected void onPause() {
			super.onPause();
			// Paused, not stopped: a stopped player could not start again from the button.
			if (player.isPlaying()) player.pause();
			handlerTimer.removeCallbacks(taskTimerTick);
			// Time away from a running timer is left out of the reading time like a pause.
			if (bayrak && baslamaSaati!=0) pause=System.currentTimeMillis();
			
			// alertMesaji empties hamMetin when a text is finished, so a finished text leaves no
			// remainder to save.
			if (!"".equals(Veriler.hamMetin)){
				String[] seviyeliDiziKalan;
				if(seviyeliDizi.length>100)
				{
					// Resumes from the next token not yet marked. Rows start at multiples of
					// blokSayisi, a partial last row too, and adding i skips marked tokens, up to
					// the end. With 200 tokens, diziKonumu 36 and i 5, copying starts at 29 and
					// keeps 171 tokens. Texts of 100 tokens or fewer are always saved whole.
					int kalanBasi=Math.min((diziKonumu-1)/blokSayisi*blokSayisi+i, diziKonumu);
					seviyeliDiziKalan =new String[seviyeliDizi.length-kalanBasi];
					System.arraycopy(seviyeliDizi, kalanBasi,seviyeliDiziKalan, 0, seviyeliDizi.length-kalanBasi);
				}else{
					seviyeliDiziKalan =new String[seviyeliDizi.length];
					System.arraycopy(seviyeliDizi, 0,seviyeliDiziKalan, 0, seviyeliDizi.length);
				};
				StringBuilder builder = new StringBuilder();
				// Tokens are joined with no separator, so any spacing must already be inside the
				// tokens.
				for (String s : seviyeliDiziKalan) {
				    builder.append(s);
				}

				
			   	mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
		    	mPrefsEditor = mSharedPrefs.edit();
				mPrefsEditor.putString("hamMetinKalan", builder.toString());
				
				mPrefsEditor.commit();
				Veriler.hamMetin=builder.toString();
			       
			   
				
				System.out.println("!!!! EgzersizEsnetme onPause çıkış");
				
				};
				
		   	
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			player.release();
		}

		
		 void alertMesaji(){
		        player.stop();
		        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		        // The time in seconds: 59999 ms gives 59.999 s.
		        float okumaSuresi=((System.currentTimeMillis()-baslamaSaati)-pauseler)/1000f;
		        // Counts the tokens in hamToken, not the levelled array. For example, 300 tokens
		        // in 60 s gives 300 per minute.
		        float okumahiziniz=(hamToken.length/okumaSuresi)*60;
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        
		         builder.setMessage(getString(R.string.toast_okumahiziniz1)+" "+String.valueOf((int) okumahiziniz)+" "+getString(R.string.toast_okumahiziniz2))
		   	       .setNeutralButton(R.string.buton_ok, new DialogInterface.OnClickListener() {
		   	           public void onClick(DialogInterface dialog, int id)
		   	           {
		   	        	Veriler.hamMetin="";
		   	   			mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
		   		    	mPrefsEditor = mSharedPrefs.edit();
		   				mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
		   				mPrefsEditor.commit();
		   	        	finish();
		   	           }
		   	       });
		   	       AlertDialog alert = builder.create();
		   	       alert.show();
		    }
		 
		 void diziyiEkranaYukle(){
				TextView[] tw = {tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,tw11,tw12};
				// All slots are blanked first, so a short final row leaves the unused slots empty.
				for (int i=0;i<tw.length;i++)
		        {
		        	tw[i].setText("");
		        	tw[i].setBackgroundColor(zeminRengi);
		        };
				for(int i=0;i<blokSayisi;i++)
				{
					
					if(diziKonumu<seviyeliDizi.length){
						String diziEkrana=seviyeliDizi[diziKonumu];
						// This equals diziKonumu % blokSayisi. Rows are loaded from multiples of
						// 12, so the token at loop step i lands in slot i.
						switch ((diziKonumu+blokSayisi)%blokSayisi){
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
						};
						diziKonumu++;
					}
				}
		 }
		 void diziRengiDegistir(int i){
				TextView[] tw = {tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,tw11,tw12};
				for (int iy=0;iy<tw.length;iy++){
					tw[iy].setTextColor(yaziRengi);
					tw[iy].setBackgroundColor(zeminRengi);
					}
				// The cases fall through on purpose, so every slot before the marker gets the read
				// colour. For example, i = 3 recolours tw1..tw3 and then marks tw4.
				switch (i-1) {
				case 11:
					tw12.setTextColor(yaziRengiOkunan);
				case 10:
					tw11.setTextColor(yaziRengiOkunan);	
				case 9:
					tw10.setTextColor(yaziRengiOkunan);
				case 8:
					tw9.setTextColor(yaziRengiOkunan);
				case 7:
					tw8.setTextColor(yaziRengiOkunan);
				case 6:
					tw7.setTextColor(yaziRengiOkunan);
				case 5:
					tw6.setTextColor(yaziRengiOkunan);	
				case 4:
					tw5.setTextColor(yaziRengiOkunan);
				case 3:
					tw4.setTextColor(yaziRengiOkunan);
				case 2:
					tw3.setTextColor(yaziRengiOkunan);
				case 1:
					tw2.setTextColor(yaziRengiOkunan);
				case 0:
					tw1.setTextColor(yaziRengiOkunan);
				};
				switch (i){
				case 0:
					tw1.setTextColor(yaziRengiIsaretci);
					tw1.setBackgroundColor(isaretciRengi);
					break;
				case 1:
					tw2.setTextColor(yaziRengiIsaretci);
					tw2.setBackgroundColor(isaretciRengi);
					break;
				case 2:
					tw3.setTextColor(yaziRengiIsaretci);
					tw3.setBackgroundColor(isaretciRengi);
					break;
				case 3:
					tw4.setTextColor(yaziRengiIsaretci);
					tw4.setBackgroundColor(isaretciRengi);
					break;
				case 4:
					tw5.setTextColor(yaziRengiIsaretci);
					tw5.setBackgroundColor(isaretciRengi);
					break;
				case 5:
					tw6.setTextColor(yaziRengiIsaretci);
					tw6.setBackgroundColor(isaretciRengi);
					break;
				case 6:
					tw7.setTextColor(yaziRengiIsaretci);
					tw7.setBackgroundColor(isaretciRengi);
					break;
				case 7:
					tw8.setTextColor(yaziRengiIsaretci);
					tw8.setBackgroundColor(isaretciRengi);
					break;
				case 8:
					tw9.setTextColor(yaziRengiIsaretci);
					tw9.setBackgroundColor(isaretciRengi);
					break;
				case 9:
					tw10.setTextColor(yaziRengiIsaretci);
					tw10.setBackgroundColor(isaretciRengi);
					break;
				case 10:
					tw11.setTextColor(yaziRengiIsaretci);
					tw11.setBackgroundColor(isaretciRengi);
					break;
				case 11:
					tw12.setTextColor(yaziRengiIsaretci);
					tw12.setBackgroundColor(isaretciRengi);
					break;
				}
			}
	 }
