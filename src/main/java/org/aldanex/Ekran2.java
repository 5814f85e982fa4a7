/*
 * Drives a screen where the user pastes, edits, saves or shares a text and picks settings for six
 * exercise rows, then hands those settings to exercise activities through static fields of
 * Veriler. The editor text travels as Veriler.hamMetin. It is kept under the "hamMetinKalan" key
 * of the "kayitDosyasi" preferences and split by Token into Veriler.hamToken, whose length is
 * shown as the word count. Spinner choices are written to the same preferences on every change,
 * and the size fields are written in onDestroy. onCreateView must run before onResume and before
 * any click handler, since it sets mSharedPrefs, mPrefsEditor and the views they read. The first
 * time Veriler.versionChekFlag is found false, a background task compares a server version number
 * with the installed versionCode and may offer an update dialog.
 */
package org.aldanex;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding the editor, the toolbar buttons and six exercise rows. Each row is a start
 * button with a block spinner and a size field; rows one to five also have a speed spinner.
 * Everything is wired in onCreateView.
 */
public class Ekran2 extends Fragment {

    /**
     * editText2 holds the working text. yaziBoyu1 to yaziBoyu6 are the size fields of the six
     * rows, and each is parsed with Integer.parseInt whenever it is used.
     */
    EditText editText2, yaziBoyu1, yaziBoyu2, yaziBoyu3, yaziBoyu4, yaziBoyu5, yaziBoyu6;
    /**
     * Shows the token count of Veriler.hamToken after a paste, after a clear and in onResume.
     */
    TextView textView2;
    CheckBox yaziGosterilsinCB, renkliIsaretciCB, arabiMetinCB;
    /**
     * Speed spinners exist only for rows one to five. Block spinners exist for all six rows.
     */
    Spinner egzersizSeviyeleri, hizSeviyeleri1, hizSeviyeleri2, hizSeviyeleri3, hizSeviyeleri4, hizSeviyeleri5, blokSeviyeleri1, blokSeviyeleri2, blokSeviyeleri3,blokSeviyeleri4, blokSeviyeleri5, blokSeviyeleri6;
    /**
     * Labels loaded from the spinnerHiz and spinnerBlok string arrays. Only the selected index is
     * used, never the label text.
     */
    String [] hizSecimi1, hizSecimi2, hizSecimi3, hizSecimi4, hizSecimi5, blokSecimi1, blokSecimi2, blokSecimi3, blokSecimi4, blokSecimi5, blokSecimi6; 
    /**
     * Block values set by the block spinners: index 0 to 4 maps to 1 to 5, and any other index
     * maps to 0. The value is passed to Token.seviyeliToken when that row starts.
     */
    int kelimeBlogu1, kelimeBlogu2, kelimeBlogu3, kelimeBlogu4, kelimeBlogu5, kelimeBlogu6;
    /**
     * Speed values set by the speed spinners, copied into Veriler.hizSeviyesi when a row starts.
     */
    int hizSeviyesi1, hizSeviyesi2, hizSeviyesi3, hizSeviyesi4, hizSeviyesi5;
    
    /**
     * Opened in onCreateView and reopened by the clear and paste handlers. The share handler and
     * onResume read it, so neither may run before onCreateView.
     */
    SharedPreferences mSharedPrefs;
    /**
     * Shared by every spinner listener and by onDestroy. Each writer commits right after its put
     * calls.
     */
    SharedPreferences.Editor mPrefsEditor;
    View view;
    /**
     * Holds a Configuration orientation constant read once in onCreate, so later rotations do not
     * change which activity a row starts.
     */
    int yatayMi;
    /**
     * Stays 1000 only if the package lookup in onCreateView fails. That also keeps the update
     * dialog away unless the server reports more than 1000.
     */
    int versionNo = 1000;
    /**
     * Hidden whenever the text yields zero tokens, so the settings area is only shown when there
     * is text to practise on.
     */
    RelativeLayout relativeLayout;
    
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	getActivity().setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LOCKED );
    	
    	// Read after the orientation lock, so it stays fixed for this fragment.
    	// Portrait picks the non-Yatay activity; any other value picks the Yatay variant.
    	yatayMi = getResources().getConfiguration().orientation;	
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
        view = inflater.inflate(R.layout.ekran2, container, false);
        relativeLayout = (RelativeLayout)view.findViewById(R.id.relative_layout);
       
        // Opens DBMetinlerim through Veriler.manager with an unnamed back-stack entry. The other
        // screen buttons use the activity's FragmentManager with named entries.
        ImageButton butonMetinlerim = (ImageButton)view.findViewById(R.id.imageButonMetinlerim);
        butonMetinlerim.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {	
				Veriler.manager.beginTransaction().addToBackStack(null).
				        replace(R.id.frame_container, new DBMetinlerim()).
				        commit();
	
			}
        });
        
        ImageButton butonMetinler = (ImageButton)view.findViewById(R.id.imageButonMetinler);
        butonMetinler.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {	
				Veriler.manager.beginTransaction().addToBackStack("Metinler").
				        replace(R.id.frame_container, new SharedMetinler()).
				        commit();
			}
        });
               
        
        // Saving is offered only for a non-empty editor. An empty editor gets no dialog and no
        // feedback.
        ImageButton butonKaydet = (ImageButton)view.findViewById(R.id.imageButonKaydet);
        butonKaydet.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {	
				if (editText2.length()>0)
					  alertDosyaKayit();
			}
        });
        
        
        ImageButton butonDuzenle = (ImageButton)view.findViewById(R.id.imageButonDuzenle);
        butonDuzenle.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {		
				getActivity()
				 .getFragmentManager()
				 .beginTransaction()
				 .addToBackStack("Düzenle")
				 .replace(R.id.frame_container, new MetinDuzenle()).commit(); 
			}
        });
        
               
        // Clears both the editor and Veriler.hamMetin. It commits the empty string as
        // "hamMetinKalan" so onResume does not restore the old text, then shows a count of 0 and
        // hides the settings area.
        ImageButton butonSil = (ImageButton)view.findViewById(R.id.imageButonSil);
        butonSil.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {	
				 editText2.setText(null);
				 Veriler.hamMetin="";
				 
				 mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi", Activity.MODE_PRIVATE);		
			     mPrefsEditor = mSharedPrefs.edit();

				 mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
			     mPrefsEditor.commit();
			     textView2.setText(String.valueOf(0));
				 relativeLayout.setVisibility(View.INVISIBLE);    
			}
        });
        
        ImageButton butonDosyalar = (ImageButton)view.findViewById(R.id.imageButonDosyalar);
        butonDosyalar.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {	
				getActivity()
				 .getFragmentManager()
				 .beginTransaction()
				 .addToBackStack("Dosyalar")
				 .replace(R.id.frame_container, new FileChooser()).commit(); 
			}
        });
       		
        // Replaces the editor text with the first clipboard item. If there is no clip, the editor
        // keeps its text but is still stored and recounted below.
        ImageButton butonYapistir = (ImageButton)view.findViewById(R.id.imageButonYapistir);
        butonYapistir.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {	
				ClipboardManager ClipMan = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clipdata = ClipMan.getPrimaryClip(); 
				if (clipdata != null) {
					// Calls getPrimaryClip a second time instead of reusing clipdata; only item 0
					// is read, even when the clip holds several items.
					ClipData.Item item = ClipMan.getPrimaryClip().getItemAt(0);
					editText2.setText(item.getText()); 
				}
				else {
					Toast.makeText(getActivity(), R.string.toast_panobos, Toast.LENGTH_LONG).show();
				}
				// Runs on both branches, so whatever the editor now holds becomes hamMetin and is
				// committed before tokenizing.
				Veriler.hamMetin = editText2.getText().toString();
				mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi", Activity.MODE_PRIVATE);		
			    mPrefsEditor = mSharedPrefs.edit();

				mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
			    mPrefsEditor.commit();
			    
			    // Token fills Veriler.hamToken
			    new Token(Veriler.hamMetin);
			    
				textView2.setText(String.valueOf(Veriler.hamToken.length));  
				
			    // Shows the settings area only when the new text produced at least one token.
			    if(Veriler.hamToken.length==0) relativeLayout.setVisibility(View.INVISIBLE);     
			    else  relativeLayout.setVisibility(View.VISIBLE);    
			}
        });
        
              
        
        // Sharing needs more than 100 characters in the editor. Shorter text only shows the
        // toast_metinkisa message.
        ImageButton butonPaylas = (ImageButton)view.findViewById(R.id.imageButonPaylas);
        butonPaylas.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {	
				 if (editText2.length()>100) {
			            StringTokenizer st;
			            // returnDelims is true, so spaces, newlines and tabs come back as tokens
			            // of their own. For "one two three four five six" the first ten tokens are
			            // "one"," ","two"," ","three"," ","four"," ","five"," ", which gives the
			            // title "one two three four five " with its trailing space.
			            st = new StringTokenizer(editText2.getText().toString()," \n\t",true);
						            
			            String dosyaadi3 = "";
			            // With ten tokens or fewer the title stays empty, because exactly ten
			            // tokens are joined and no shorter form is built.
			            if (st.countTokens()>10) {
			            	 String[] dosyaadi2 = new String[10];	
			            	for (int i=0;i<10;i++) 
					            dosyaadi2[i] = st.nextToken();
					         dosyaadi3 = dosyaadi2[0]+dosyaadi2[1]+dosyaadi2[2]+dosyaadi2[3]+dosyaadi2[4]+dosyaadi2[5]+dosyaadi2[6]+dosyaadi2[7]+dosyaadi2[8]+dosyaadi2[9]; 
			            }				         

			            // mSharedPrefs was assigned at the end of onCreateView setup, so it is set
			            // before any click can arrive. A missing user name is sent as an empty
			            // string.
			            String kullaniciAdi = mSharedPrefs.getString("KullaniciAdi", null);
			            if (kullaniciAdi==null) kullaniciAdi="";
			            String metin = editText2.getText().toString();
		     	    
		     	        String lisan = mSharedPrefs.getString("paylasimLisani", "");
		                // This counts the words of metin itself, split as Token splits them, so text
		                // typed since the last paste is counted too.
		                int kelimeAdedi = new StringTokenizer(metin, " \n\t").countTokens();
		     	    
		     	        // Language and user name come from preferences written elsewhere. The word
		     	        // count is passed as a decimal string.
		     	        new WDBMetinPaylas(dosyaadi3, metin, lisan, kullaniciAdi, Integer.toString(kelimeAdedi), getActivity().getApplicationContext());	     	        	
				 }
				 else Toast.makeText(getActivity(), R.string.toast_metinkisa, Toast.LENGTH_LONG).show();						
			}
        });
        		
               
        // These assignments run after the listeners above are registered but before any of them
        // can fire. The spinner and size-field setup below relies on them.
        mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi", Activity.MODE_PRIVATE);		
	    mPrefsEditor = mSharedPrefs.edit();

		editText2 = (EditText)view.findViewById(R.id.editTextMetin);	
		
		textView2 = (TextView)this.view.findViewById(R.id.textViewKelimeSayisi);

		 // Version Check ilk çalıştırmada
		if(!Veriler.versionChekFlag) {
			Veriler.versionChekFlag = true;
			try { 
				// versionCode of the installed package. If the lookup throws, versionNo keeps its
				// 1000 default.
				versionNo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
		    } catch (PackageManager.NameNotFoundException e) {
		    }
			new VersionTask().execute();
       	 
		}
		// Yapılandırma Bölümü
			
		Button butonBasla1 = (Button)this.view.findViewById(R.id.butonEgzersiz1);		 		 
		// Starts exercise level 1 with row one's speed, block and size. The handlers of rows two
		// to five differ only in their row number and fields.
		butonBasla1.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {
				
					// Veriler fields are assigned one by one before the activity starts, and the
					// started activity reads them as shared static state.
					Veriler.hizSeviyesi = hizSeviyesi1;
					Veriler.egzersizSeviyesi=1;
					// Integer.parseInt throws NumberFormatException if the size field is empty or
					// not a decimal integer; it is caught and the exercise then does not start. The
					// other five rows work the same way.
					try {
						Veriler.yaziBoyuAyrikKelimeGrubu = Integer.parseInt(yaziBoyu1.getText().toString());
					} catch (NumberFormatException e) {
						return;
					}
					// The editor's text, as shown now, becomes hamMetin, and constructing Token
					// refills Veriler.hamToken from it for the grouping below.
					Veriler.hamMetin = editText2.getText().toString();
					Token tokenSeviyele = new Token(Veriler.hamMetin);
					// Groups the fresh hamToken into blocks of kelimeBlogu1 tokens. With block
					// index 2, kelimeBlogu1 is 3.
					Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu1);
					
					Intent i = new Intent();
					// Portrait, as read in onCreate, opens EgzersizEsnetme; landscape or an
					// undefined orientation opens the Yatay variant.
					if (yatayMi == Configuration.ORIENTATION_PORTRAIT) i.setClass(getActivity(), EgzersizEsnetme.class);
					else i.setClass(getActivity(), EgzersizEsnetmeYatay.class);						
					startActivity(i);
			}
		});
							
		hizSeviyeleri1 = (Spinner)this.view.findViewById(R.id.spinnerHiz1);
		hizSecimi1 = getResources().getStringArray(R.array.spinnerHiz);	
		ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, hizSecimi1);	 
		arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hizSeviyeleri1.setAdapter(arrayAdapter1);	
		// Restores the saved index, or 0 on first use. The listener, attached just after, is what
		// turns an index into hizSeviyesi1.
		hizSeviyeleri1.setSelection(mSharedPrefs.getInt("hizSeviyeleriPref1", 0));
		hizSeviyeleri1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int hizSeviye1, long arg3){	
				// Index to speed value: 0→0, 1→80, 2→150, 3→210, 4→260, 5→300, 6→330, 7→350. Any
				// other index gives 0. For example, index 4 sets hizSeviyesi1 to 260.
				switch (hizSeviye1) {
				    case 0: hizSeviyesi1 =    0;    break;		    
				    case 1: hizSeviyesi1 =  80;    break;
				    case 2: hizSeviyesi1 = 150;    break;
				    case 3: hizSeviyesi1 = 210;    break;
				    case 4: hizSeviyesi1 = 260;    break;
				    case 5: hizSeviyesi1 = 300;    break;
				    case 6: hizSeviyesi1 = 330;    break;
				    case 7: hizSeviyesi1 = 350;    break;
				    default: hizSeviyesi1 = 0;      break;		    
				}
				// Saves the index, not the mapped value, so the switch is applied again on the
				// next selection event.
				mPrefsEditor.putInt("hizSeviyeleriPref1", hizSeviye1);
			    mPrefsEditor.commit();	    
			}
			public void onNothingSelected(AdapterView<?> arg0) {	
			}
		});	
		
		blokSeviyeleri1 = (Spinner)this.view.findViewById(R.id.spinnerBlok1);
		blokSecimi1 = getResources().getStringArray(R.array.spinnerBlok);	
		ArrayAdapter<String> arrayAdapterBlok1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, blokSecimi1);	 
		arrayAdapterBlok1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		blokSeviyeleri1.setAdapter(arrayAdapterBlok1);	
		blokSeviyeleri1.setSelection(mSharedPrefs.getInt("blokSeviyeleriPref1", 0));
		blokSeviyeleri1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int blokSeviyesi1, long arg3){
				// Index 0 to 4 gives a block of 1 to 5 tokens. An index outside that range gives
				// 0.
				switch (blokSeviyesi1) {
				    case 0: kelimeBlogu1 = 1;           break;
				    case 1: kelimeBlogu1 = 2;           break;    
				    case 2: kelimeBlogu1 = 3;           break;
				    case 3: kelimeBlogu1 = 4;           break;
				    case 4: kelimeBlogu1 = 5;           break;
				    default: kelimeBlogu1 = 0;     break;		    
				}
				mPrefsEditor.putInt("blokSeviyeleriPref1", blokSeviyesi1);
				mPrefsEditor.commit();
			}
			public void onNothingSelected(AdapterView<?> arg0) {	
			}
		});
		
		
		yaziBoyu1 = (EditText)this.view.findViewById(R.id.editTextYaziBoyu1);	
		// Shows the saved size, or 19 when none is stored. Edits are saved only in onDestroy.
		yaziBoyu1.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuPref1", 19)));
		

					 		 
		Button butonBasla2 = (Button)this.view.findViewById(R.id.butonEgzersiz2);		 		 
			butonBasla2.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {
				
					// Row two also sets egzersizSeviyesi to its own number, so the started
					// activity can tell the rows apart.
					Veriler.hizSeviyesi = hizSeviyesi2;
					Veriler.egzersizSeviyesi=2;
					try {
						Veriler.yaziBoyuAyrikKelimeGrubu = Integer.parseInt(yaziBoyu2.getText().toString());
					} catch (NumberFormatException e) {
						return;
					}
					Veriler.hamMetin = editText2.getText().toString();
					Token tokenSeviyele = new Token(Veriler.hamMetin);
					// Uses kelimeBlogu2, which is filled by the row-two block spinner listener
					// below.
					Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu2);
									
					Intent i = new Intent();
					if (yatayMi == Configuration.ORIENTATION_PORTRAIT) i.setClass(getActivity(), EgzersizEsnetme.class);
					else i.setClass(getActivity(), EgzersizEsnetmeYatay.class);						
						startActivity(i);
			}
		});	
									
			hizSeviyeleri2 = (Spinner)this.view.findViewById(R.id.spinnerHiz2);
			hizSecimi2 = getResources().getStringArray(R.array.spinnerHiz);	
			ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, hizSecimi2);	 
			arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			hizSeviyeleri2.setAdapter(arrayAdapter2);	
			// Same index-to-speed table as row one, under the "hizSeviyeleriPref2" key.
			hizSeviyeleri2.setSelection(mSharedPrefs.getInt("hizSeviyeleriPref2", 0));
			hizSeviyeleri2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int hizSeviye2, long arg3){	
					switch (hizSeviye2) {
					    case 0: hizSeviyesi2 =    0;    break;		    
					    case 1: hizSeviyesi2 =  80;    break;
					    case 2: hizSeviyesi2 = 150;    break;
					    case 3: hizSeviyesi2 = 210;    break;
					    case 4: hizSeviyesi2 = 260;    break;
					    case 5: hizSeviyesi2 = 300;    break;
					    case 6: hizSeviyesi2 = 330;    break;
					    case 7: hizSeviyesi2 = 350;    break;
					    default: hizSeviyesi2 = 0;      break;		    
					}	
					mPrefsEditor.putInt("hizSeviyeleriPref2", hizSeviye2);
				    mPrefsEditor.commit();	    
				}
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
			});				
						
			blokSeviyeleri2 = (Spinner)this.view.findViewById(R.id.spinnerBlok2);
			blokSecimi2 = getResources().getStringArray(R.array.spinnerBlok);	
			ArrayAdapter<String> arrayAdapterBlok2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, blokSecimi2);	 
			arrayAdapterBlok2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			blokSeviyeleri2.setAdapter(arrayAdapterBlok2);	
			// Same index-to-block table as row one, under the "blokSeviyeleriPref2" key.
			blokSeviyeleri2.setSelection(mSharedPrefs.getInt("blokSeviyeleriPref2", 0));
			blokSeviyeleri2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int blokSeviyesi2, long arg3){
					switch (blokSeviyesi2) {
					    case 0: kelimeBlogu2 = 1;           break;
					    case 1: kelimeBlogu2 = 2;           break;    
					    case 2: kelimeBlogu2 = 3;           break;
					    case 3: kelimeBlogu2 = 4;           break;
					    case 4: kelimeBlogu2 = 5;           break;
					    default: kelimeBlogu2 = 0;     break;		    
					}
					mPrefsEditor.putInt("blokSeviyeleriPref2", blokSeviyesi2);
					mPrefsEditor.commit();
				}
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
			});					
			yaziBoyu2 = (EditText)this.view.findViewById(R.id.editTextYaziBoyu2);
			// Default size 19, as on every row.
			yaziBoyu2.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuPref2", 19)));				

		Button butonBasla3 = (Button)this.view.findViewById(R.id.butonEgzersiz3);		 		 
			butonBasla3.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {
				
					// Row three mirrors rows one and two with its own fields and level 3.
					Veriler.hizSeviyesi = hizSeviyesi3;
					Veriler.egzersizSeviyesi=3;
					try {
						Veriler.yaziBoyuAyrikKelimeGrubu = Integer.parseInt(yaziBoyu3.getText().toString());
					} catch (NumberFormatException e) {
						return;
					}
					Veriler.hamMetin = editText2.getText().toString();
					Token tokenSeviyele = new Token(Veriler.hamMetin);
					Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu3);
					
					Intent i = new Intent();
					if (yatayMi == Configuration.ORIENTATION_PORTRAIT) i.setClass(getActivity(), EgzersizEsnetme.class);
					else i.setClass(getActivity(), EgzersizEsnetmeYatay.class);						
					startActivity(i);
			}
		});								
			hizSeviyeleri3 = (Spinner)this.view.findViewById(R.id.spinnerHiz3);
			hizSecimi3 = getResources().getStringArray(R.array.spinnerHiz);	
			ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, hizSecimi3);	 
			arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			hizSeviyeleri3.setAdapter(arrayAdapter3);	
			// Saved under "hizSeviyeleriPref3"; the mapping table matches row one.
			hizSeviyeleri3.setSelection(mSharedPrefs.getInt("hizSeviyeleriPref3", 0));
			hizSeviyeleri3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int hizSeviye3, long arg3){	
					
					switch (hizSeviye3) {
					    case 0: hizSeviyesi3 =    0;    break;		    
					    case 1: hizSeviyesi3 =  80;    break;
					    case 2: hizSeviyesi3 = 150;    break;
					    case 3: hizSeviyesi3 = 210;    break;
					    case 4: hizSeviyesi3 = 260;    break;
					    case 5: hizSeviyesi3 = 300;    break;
					    case 6: hizSeviyesi3 = 330;    break;
					    case 7: hizSeviyesi3 = 350;    break;
					    default: hizSeviyesi3 = 0;      break;		    
					}
					mPrefsEditor.putInt("hizSeviyeleriPref3", hizSeviye3);
				    mPrefsEditor.commit();	    
				}
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
			});					
			blokSeviyeleri3 = (Spinner)this.view.findViewById(R.id.spinnerBlok3);
			blokSecimi3 = getResources().getStringArray(R.array.spinnerBlok);	
			ArrayAdapter<String> arrayAdapterBlok3 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, blokSecimi3);	 
			arrayAdapterBlok3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			blokSeviyeleri3.setAdapter(arrayAdapterBlok3);	
			// Saved under "blokSeviyeleriPref3"; index 0 to 4 gives 1 to 5.
			blokSeviyeleri3.setSelection(mSharedPrefs.getInt("blokSeviyeleriPref3", 0));
			blokSeviyeleri3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int blokSeviyesi3, long arg3){
					switch (blokSeviyesi3) {
					    case 0: kelimeBlogu3 = 1;           break;
					    case 1: kelimeBlogu3 = 2;           break;    
					    case 2: kelimeBlogu3 = 3;           break;
					    case 3: kelimeBlogu3 = 4;           break;
					    case 4: kelimeBlogu3 = 5;           break;
					    default: kelimeBlogu3 = 0;     break;		    
					}
					mPrefsEditor.putInt("blokSeviyeleriPref3", blokSeviyesi3);
					mPrefsEditor.commit();
				}
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
			});			
			yaziBoyu3 = (EditText)this.view.findViewById(R.id.editTextYaziBoyu3);
			yaziBoyu3.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuPref3", 19)));						

		Button butonBasla4 = (Button)this.view.findViewById(R.id.butonEgzersiz4);		 		 
			butonBasla4.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {
				
					// Row four mirrors the earlier rows with its own fields and level 4.
					Veriler.hizSeviyesi = hizSeviyesi4;
					Veriler.egzersizSeviyesi=4;
					try {
						Veriler.yaziBoyuAyrikKelimeGrubu = Integer.parseInt(yaziBoyu4.getText().toString());
					} catch (NumberFormatException e) {
						return;
					}
					Veriler.hamMetin = editText2.getText().toString();
					Token tokenSeviyele = new Token(Veriler.hamMetin);
					Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu4);
				
					Intent i = new Intent();
					if (yatayMi == Configuration.ORIENTATION_PORTRAIT) i.setClass(getActivity(), EgzersizEsnetme.class);
					else i.setClass(getActivity(), EgzersizEsnetmeYatay.class);						
					startActivity(i);
			}
		});								
			hizSeviyeleri4 = (Spinner)this.view.findViewById(R.id.spinnerHiz4);
			hizSecimi4 = getResources().getStringArray(R.array.spinnerHiz);	
			ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, hizSecimi4);	 
			arrayAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			hizSeviyeleri4.setAdapter(arrayAdapter4);	
			// Saved under "hizSeviyeleriPref4"; the mapping table matches row one.
			hizSeviyeleri4.setSelection(mSharedPrefs.getInt("hizSeviyeleriPref4", 0));
			hizSeviyeleri4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int hizSeviye4, long arg3){	
					
					switch (hizSeviye4) {
					    case 0: hizSeviyesi4 =    0;    break;		    
					    case 1: hizSeviyesi4 =  80;    break;
					    case 2: hizSeviyesi4 = 150;    break;
					    case 3: hizSeviyesi4 = 210;    break;
					    case 4: hizSeviyesi4 = 260;    break;
					    case 5: hizSeviyesi4 = 300;    break;
					    case 6: hizSeviyesi4 = 330;    break;
					    case 7: hizSeviyesi4 = 350;    break;
					    default: hizSeviyesi4 = 0;      break;		    
					}
					mPrefsEditor.putInt("hizSeviyeleriPref4", hizSeviye4);
				    mPrefsEditor.commit();	    
				}
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
			});					
			blokSeviyeleri4 = (Spinner)this.view.findViewById(R.id.spinnerBlok4);
			blokSecimi4 = getResources().getStringArray(R.array.spinnerBlok);	
			ArrayAdapter<String> arrayAdapterBlok4 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, blokSecimi4);	 
			arrayAdapterBlok4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			blokSeviyeleri4.setAdapter(arrayAdapterBlok4);	
			// Saved under "blokSeviyeleriPref4"; index 0 to 4 gives 1 to 5.
			blokSeviyeleri4.setSelection(mSharedPrefs.getInt("blokSeviyeleriPref4", 0));
			blokSeviyeleri4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int blokSeviyesi4, long arg3){
					switch (blokSeviyesi4) {
					    case 0: kelimeBlogu4 = 1;           break;
					    case 1: kelimeBlogu4 = 2;           break;    
					    case 2: kelimeBlogu4 = 3;           break;
					    case 3: kelimeBlogu4 = 4;           break;
					    case 4: kelimeBlogu4 = 5;           break;
					    default: kelimeBlogu4 = 0;     break;		    
					}
					mPrefsEditor.putInt("blokSeviyeleriPref4", blokSeviyesi4);
				    mPrefsEditor.commit();
				}
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
			});			
			yaziBoyu4 = (EditText)this.view.findViewById(R.id.editTextYaziBoyu4);
			yaziBoyu4.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuPref4", 19)));							

		Button butonBasla5 = (Button)this.view.findViewById(R.id.butonEgzersiz5);		 		 
			butonBasla5.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {
				
					// Row five mirrors the earlier rows with its own fields and level 5.
					Veriler.hizSeviyesi = hizSeviyesi5;
					Veriler.egzersizSeviyesi=5;
					try {
						Veriler.yaziBoyuAyrikKelimeGrubu = Integer.parseInt(yaziBoyu5.getText().toString());
					} catch (NumberFormatException e) {
						return;
					}
					Veriler.hamMetin = editText2.getText().toString();
					Token tokenSeviyele = new Token(Veriler.hamMetin);
					Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu5);
					
					Intent i = new Intent();
					if (yatayMi == Configuration.ORIENTATION_PORTRAIT) i.setClass(getActivity(), EgzersizEsnetme.class);
					else i.setClass(getActivity(), EgzersizEsnetmeYatay.class);						
					startActivity(i);
			}
		});											
			hizSeviyeleri5 = (Spinner)this.view.findViewById(R.id.spinnerHiz5);
			hizSecimi5 = getResources().getStringArray(R.array.spinnerHiz);	
			ArrayAdapter<String> arrayAdapter5 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, hizSecimi5);	 
			arrayAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			hizSeviyeleri5.setAdapter(arrayAdapter5);	
			// The hizSeviyesi5 set here is also read by row six, which has no speed spinner.
			hizSeviyeleri5.setSelection(mSharedPrefs.getInt("hizSeviyeleriPref5", 0));
			hizSeviyeleri5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int hizSeviye5, long arg3){	
					
					switch (hizSeviye5) {
					    case 0: hizSeviyesi5 =    0;    break;		    
					    case 1: hizSeviyesi5 =  80;    break;
					    case 2: hizSeviyesi5 = 150;    break;
					    case 3: hizSeviyesi5 = 210;    break;
					    case 4: hizSeviyesi5 = 260;    break;
					    case 5: hizSeviyesi5 = 300;    break;
					    case 6: hizSeviyesi5 = 330;    break;
					    case 7: hizSeviyesi5 = 350;    break;
					    default: hizSeviyesi5 = 0;      break;		    
					}
					mPrefsEditor.putInt("hizSeviyeleriPref5", hizSeviye5);
				    mPrefsEditor.commit();	    
				}
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
			});					
			blokSeviyeleri5 = (Spinner)this.view.findViewById(R.id.spinnerBlok5);
			blokSecimi5 = getResources().getStringArray(R.array.spinnerBlok);	
			ArrayAdapter<String> arrayAdapterBlok5 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, blokSecimi5);	 
			arrayAdapterBlok5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			blokSeviyeleri5.setAdapter(arrayAdapterBlok5);	
			// Saved under "blokSeviyeleriPref5"; index 0 to 4 gives 1 to 5.
			blokSeviyeleri5.setSelection(mSharedPrefs.getInt("blokSeviyeleriPref5", 0));
			blokSeviyeleri5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int blokSeviyesi5, long arg3){
					switch (blokSeviyesi5) {
					    case 0: kelimeBlogu5 = 1;           break;
					    case 1: kelimeBlogu5 = 2;           break;    
					    case 2: kelimeBlogu5 = 3;           break;
					    case 3: kelimeBlogu5 = 4;           break;
					    case 4: kelimeBlogu5 = 5;           break;
					    default: kelimeBlogu5 = 0;     break;		    
					}
					mPrefsEditor.putInt("blokSeviyeleriPref5", blokSeviyesi5);
					mPrefsEditor.commit();
				}
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
			});					
			yaziBoyu5 = (EditText)this.view.findViewById(R.id.editTextYaziBoyu5);	
			yaziBoyu5.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuPref5", 19)));							

		Button butonBasla6 = (Button)this.view.findViewById(R.id.butonEgzersiz6);		 		 
			butonBasla6.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {
				
					// Row six has no speed spinner and takes hizSeviyesi5 from row five. It does
					// not set egzersizSeviyesi, so that keeps whatever an earlier start left in
					// it.
					Veriler.hizSeviyesi = hizSeviyesi5;
					try {
						Veriler.yaziBoyuAyrikKelimeGrubu = Integer.parseInt(yaziBoyu6.getText().toString());
					} catch (NumberFormatException e) {
						return;
					}
					Veriler.hamMetin = editText2.getText().toString();
					Token tokenSeviyele = new Token(Veriler.hamMetin);
					Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu6);
					
					Intent i = new Intent();
					// Row six opens Egzersiz5in1, or its Yatay variant, instead of the
					// EgzersizEsnetme pair used by rows one to five.
					if (yatayMi == Configuration.ORIENTATION_PORTRAIT) i.setClass(getActivity(), Egzersiz5in1.class);
					else i.setClass(getActivity(), Egzersiz5in1Yatay.class);						
					startActivity(i);
			}
		});	
					// A long press prepares the same Veriler state as a click but starts no
					// activity.
					butonBasla6.setOnLongClickListener(new View.OnLongClickListener() {		

					@Override
					public boolean onLongClick(View v) {
						Veriler.hizSeviyesi = hizSeviyesi5;
						try {
							Veriler.yaziBoyuAyrikKelimeGrubu = Integer.parseInt(yaziBoyu6.getText().toString());
						} catch (NumberFormatException e) {
							return false;
						}
						Veriler.hamMetin = editText2.getText().toString();
						Token tokenSeviyele = new Token(Veriler.hamMetin);
						Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu6);
						
						// Both exits return false, so the long press is never consumed.
						return false;
					}
		});
			blokSeviyeleri6 = (Spinner)this.view.findViewById(R.id.spinnerBlok6);
			blokSecimi6 = getResources().getStringArray(R.array.spinnerBlok);	
			ArrayAdapter<String> arrayAdapterBlok6 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, blokSecimi6);	 
			arrayAdapterBlok6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			blokSeviyeleri6.setAdapter(arrayAdapterBlok6);	
			// The block spinner of row six drives kelimeBlogu6, which both the click and the long
			// press use.
			blokSeviyeleri6.setSelection(mSharedPrefs.getInt("blokSeviyeleriPref6", 0));
			blokSeviyeleri6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int blokSeviyesi6, long arg3){
					switch (blokSeviyesi6) {
					    case 0: kelimeBlogu6 = 1;           break;
					    case 1: kelimeBlogu6 = 2;           break;    
					    case 2: kelimeBlogu6 = 3;           break;
					    case 3: kelimeBlogu6 = 4;           break;
					    case 4: kelimeBlogu6 = 5;           break;
					    default: kelimeBlogu6 = 0;     break;		    
					}
					mPrefsEditor.putInt("blokSeviyeleriPref6", blokSeviyesi6);
				    mPrefsEditor.commit();
				}
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
			});					
			yaziBoyu6 = (EditText)this.view.findViewById(R.id.editTextYaziBoyu6);
			// Default size 19 when no size has been saved for row six.
			yaziBoyu6.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuPref6", 19)));	
			
			
				
		 return this.view;
    }
    
    

	/**
	 * Runs after onCreateView, so mSharedPrefs and the views are set. It reloads the stored text
	 * on every return to this screen, which covers changes made by the screens opened from here.
	 */
	@Override
	public void onResume() {
		super.onResume();
 
		
		// Falls back to the current Veriler.hamMetin when nothing is stored yet.
		Veriler.hamMetin = mSharedPrefs.getString("hamMetinKalan", Veriler.hamMetin);
	    editText2.setText(Veriler.hamMetin);
	    
	    // Token fills Veriler.hamToken
	    new Token(Veriler.hamMetin);
	    
		textView2.setText(String.valueOf(Veriler.hamToken.length));  
		
	    getActivity().setTitle(R.string.title_section2);
	    // Only hides the area here. When there are tokens, its visibility is left as it was.
	    if(Veriler.hamToken.length==0) relativeLayout.setVisibility(View.INVISIBLE);	
    }
  


	/**
	 * Saves the six size fields together with one commit at the end.
	 */
	public void onDestroy() {	
	    super.onDestroy();	       
	    // parseInt runs on all six size fields. An empty or non-numeric field is skipped and
	    // keeps its last saved size; the others are saved.
	    try { mPrefsEditor.putInt("yaziBoyuPref1", Integer.parseInt(yaziBoyu1.getText().toString())); } catch (NumberFormatException e) {}
	    try { mPrefsEditor.putInt("yaziBoyuPref2", Integer.parseInt(yaziBoyu2.getText().toString())); } catch (NumberFormatException e) {}
	    try { mPrefsEditor.putInt("yaziBoyuPref3", Integer.parseInt(yaziBoyu3.getText().toString())); } catch (NumberFormatException e) {}
	    try { mPrefsEditor.putInt("yaziBoyuPref4", Integer.parseInt(yaziBoyu4.getText().toString())); } catch (NumberFormatException e) {}
	    try { mPrefsEditor.putInt("yaziBoyuPref5", Integer.parseInt(yaziBoyu5.getText().toString())); } catch (NumberFormatException e) {}
	    try { mPrefsEditor.putInt("yaziBoyuPref6", Integer.parseInt(yaziBoyu6.getText().toString())); } catch (NumberFormatException e) {}
	 
	    mPrefsEditor.commit();	    
	  }
    
    // AlertDialog Dosya Kayıt
	void alertDosyaKayit(){ 
		// Builds a dialog that asks for a file name, pre-filled from the text, and stores the text
		// through DBHelper.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    builder.setMessage(R.string.alertdialog_dosyaismi);
	    final EditText ad;
	    LinearLayout layout = new LinearLayout(getActivity());
	    ActionBar.LayoutParams param = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
	    layout.setLayoutParams(param);
	    layout.setOrientation(LinearLayout.VERTICAL);
	    ad = new EditText(getActivity());
	  
        // Same title rule as sharing: delimiters count as tokens, and only text with more than ten
        // tokens gets a suggested name made of its first ten.
        StringTokenizer st = new StringTokenizer(editText2.getText().toString()," \n\t",true);
        
        String dosyaadi3 = "";
        if (st.countTokens()>10) {
        	 String[] dosyaadi2 = new String[10];	
        	 for (int i=0;i<10;i++) dosyaadi2[i] = st.nextToken();
	         dosyaadi3 = dosyaadi2[0]+dosyaadi2[1]+dosyaadi2[2]+dosyaadi2[3]+dosyaadi2[4]+dosyaadi2[5]+dosyaadi2[6]+dosyaadi2[7]+dosyaadi2[8]+dosyaadi2[9]; 
        }
       

        ad.setSingleLine();
        // This setView is overridden by the setView(layout) call below; only the last view set on
        // the builder is shown.
        builder.setView(ad);       
      ad.setText(dosyaadi3);
      // ad is placed inside the vertical layout, so the layout is what the dialog actually shows.
      layout.addView(ad);
	   builder.setView(layout);

 	 
 	  builder.setPositiveButton(R.string.buton_kaydet, new DialogInterface.OnClickListener() {   	  
	       public void onClick(DialogInterface dialog, int which) {	       	 	      
	    		  DBHelper dbHelper = new DBHelper(getActivity().getApplicationContext());
	    		  // Reads the name and the editor text when Save is pressed, not when the dialog
	    		  // opened. An empty name is passed through as is.
	    		  dbHelper.insertMetin(new DBSutunlar(ad.getText().toString(), editText2.getText().toString())); 
	       }
	    });

	    // Cancel has an empty handler; the dialog just closes.
	    builder.setNegativeButton(R.string.buton_iptal, new DialogInterface.OnClickListener() {
	       public void onClick(DialogInterface dialog, int which) {
	       }
	    });

	 	AlertDialog alert = builder.create();    
	    alert.show();
	     
	    }  
    
    /**
     * Fetches a version number off the main thread and, back on the main thread, offers an update
     * when it is newer than the installed one.
     */
    private class VersionTask extends AsyncTask<String, String, String> {
	    	
		ProgressDialog dialog;
		/**
		 * Written by doInBackground and read by onPostExecute. It stays 0 when any step fails.
		 */
		int verResult;
		// Taken while the fragment is attached; getActivity() is null once the user has left.
		Context baglam = getActivity().getApplicationContext();
	    	        
		@Override
		protected String doInBackground(String... params) {
						    		
			try {
				// A fixed device ID string compared with this device's ANDROID_ID below. The first
				// request is sent only when they differ.
				String devDeviceID = "DEV_DEVICE_ID";
				String android_id = Settings.Secure.getString(baglam.getContentResolver(), Settings.Secure.ANDROID_ID);	
				// The developer's own device is not counted
				if (! devDeviceID.equals(android_id)) {     
						// The response of this first request is discarded.
						SharedMetinler.getUrlString("http://app-server.example/jsongirissay.php?");	
				}
				
				
				String ret = SharedMetinler.getUrlString("http://app-server.example/jsonversion.php?");	
				// Trimmed so surrounding whitespace does not break JSON parsing. The object must
				// hold an integer field named "VersionNo", or a JSONException leaves verResult at
				// 0.
				ret = ret.trim();					
				JSONObject versionObject = new JSONObject(ret);	
				
				verResult = versionObject.getInt("VersionNo");	
			  
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} 			
			return null;
		}
		protected void onPostExecute(String s) {
			// verResult stays 0 whenever the request or the parsing fails, so a failed check never
			// shows the dialog. Only a server version strictly above the installed versionCode
			// shows it, and only while this screen is still attached to the activity.
			if (versionNo<verResult && isAdded()) {
				final Dialog dialog = new Dialog(getActivity());
				dialog.setContentView(R.layout.guncelleme);
				dialog.setTitle(getString(R.string.title_guncelleme));
				// The OK button opens a web page through ACTION_VIEW and then closes the dialog.
				Button butonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
				butonOK.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
				    	
				    	  Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=org.aldanex");
				          Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
				          startActivity(webIntent);
				       
				        dialog.dismiss();
				    }
				   
				});
				// The NO button only closes the dialog, so the update is offered again the next
				// time the check runs.
				Button butonNO = (Button) dialog.findViewById(R.id.dialogButtonNO);
				butonNO.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
				        dialog.dismiss();
				    }
				});	
				dialog.show();
			}
		}
	  }  

}
