/*
 * A screen for entering the text used in reading exercises. It takes text by paste, file or
 * editor, shows its word count, saves it under a name in a local database, shares it to a web
 * service and starts three passive exercises. The current text lives in Veriler.hamMetin and under
 * the "hamMetinKalan" key of the private "kayitDosyasi" preferences, so a later onResume brings it
 * back. Word counts are read from Veriler.hamToken right after a Token is built from the text.
 * Each exercise takes a block size from its spinner and a font size from its field, and both are
 * stored in preferences. A version check runs in the background the first time the screen is built
 * while Veriler.versionChekFlag is false.
 */
package org.aldanex;

import android.app.ActionBar;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
 * A fragment that reads the same preference file and Veriler fields as the other screens, so
 * whatever it writes there is what they see next.
 */
public class Ekran4 extends Fragment{

	View view;
	EditText editText2, yaziBoyu1, yaziBoyu2, yaziBoyu3;
	SharedPreferences mSharedPrefs;
	SharedPreferences.Editor mPrefsEditor;
	RelativeLayout relativeLayout;
	CheckBox yaziGosterilsinCB, renkliIsaretciCB, arabiMetinCB;
	String[] blokSecimi1, blokSecimi2, blokSecimi3;
	Spinner egzersizSeviyeleri, blokSeviyeleri1, blokSeviyeleri2, blokSeviyeleri3;
	TextView textView2;
	/**
	 * Block sizes chosen in the three spinners: position 0 to 4 gives 1 to 5, and any other
	 * position gives 0. Each stays 0 until its spinner listener first runs.
	 */
	int kelimeBlogu1, kelimeBlogu2, kelimeBlogu3;
	/**
	 * Used as the installed version code if the package lookup fails. In that case an update
	 * prompt appears only when the server reports more than 1000.
	 */
	int versionNo=1000;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		//ekran yön ayarı
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		view = inflater.inflate(R.layout.ekran4, container, false);    

		relativeLayout = (RelativeLayout)view.findViewById(R.id.relative_layout);
		final TextView textViewKelimeSayisi = (TextView)view.findViewById(R.id.textViewKelimeSayisi);
		// Refers to the same view as the final local textViewKelimeSayisi, so either one updates
		// the count label.
		textView2 = (TextView)view.findViewById(R.id.textViewKelimeSayisi);

		//----SAĞ ÜSTTEKİ BUTONLARIN OLAYLARI-----

		//metinlerim buton
		ImageButton butonMetinlerim = (ImageButton)view.findViewById(R.id.imageButonMetinlerim);
		butonMetinlerim.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Added to the back stack, so Back returns to this screen instead of leaving the
				// activity.
				getActivity().getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.frame_container, new DBMetinlerim()).commit();
			}
		});

		//metinler buton
		ImageButton butonMetinler = (ImageButton)view.findViewById(R.id.imageButonMetinler);
		butonMetinler.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				getActivity().getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.frame_container, new SharedMetinler()).commit();
			}
		});

		//kaydet buton
		ImageButton butonKaydet = (ImageButton)view.findViewById(R.id.imageButonKaydet);
		butonKaydet.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// length() counts characters, so an empty text opens no save dialog.
				if(editText2.length()>0){
					alertDosyaKayit();
				}
			}
		});

		//duzenle buton
		ImageButton butonDuzenle = (ImageButton)view.findViewById(R.id.imageButonDuzenle);
		butonDuzenle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A fresh Ekran4 instance, not this one, is stored in Veriler.fragment before the
				// editor takes over the container.
				Veriler.fragment = new Ekran4();
				getActivity().getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.frame_container, new MetinDuzenle()).commit();
			}
		});

		//sil buton
		ImageButton butonSil = (ImageButton)view.findViewById(R.id.imageButonSil);
		butonSil.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Clears the field, the shared copy and the saved copy together. This keeps
				// onResume from bringing the deleted text back.
				editText2.setText(null);
				Veriler.hamMetin="";
				mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
				mPrefsEditor.commit();

				textView2.setText(String.valueOf(0));
				// Hides the panel because no text is left.
				relativeLayout.setVisibility(View.INVISIBLE);
			}
		});

		//dosyalar buton
		ImageButton butonDosyalar = (ImageButton)view.findViewById(R.id.imageButonDosyalar);
		butonDosyalar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Veriler.fragment = new Ekran4();
				getActivity().getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.frame_container, new FileChooser()).commit();
			}
		});

		//yapistir buton
		ImageButton butonYapistir = (ImageButton)view.findViewById(R.id.imageButonYapistir);
		butonYapistir.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ClipboardManager ClipMan = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clipdata = ClipMan.getPrimaryClip();

				if(clipdata != null) {
					// Only the first clip item is used. The primary clip is fetched a second time
					// here, not taken from clipdata.
					ClipData.Item item = ClipMan.getPrimaryClip().getItemAt(0);
					editText2.setText(item.getText());
				}else{
					Toast.makeText(getActivity(), R.string.toast_panobos, Toast.LENGTH_LONG).show();
				}

				// Runs even when the clipboard is empty, so the text already in the field is saved
				// and recounted again.
				Veriler.hamMetin = editText2.getText().toString();	
				mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
				mPrefsEditor.commit();
				new Token(Veriler.hamMetin);

				textView2.setText(String.valueOf(Veriler.hamToken.length));
				// The panel is shown only when the text yields at least one token, and hidden
				// otherwise.
				if(Veriler.hamToken.length==0){
					relativeLayout.setVisibility(View.INVISIBLE);
				}else{
					relativeLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		//paylaş buton
		ImageButton butonPaylas = (ImageButton)view.findViewById(R.id.imageButonPaylas);
		butonPaylas.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Sharing needs more than 100 characters, counted with spaces and line breaks.
				if (editText2.length() > 100) {
					// With returnDelims true, each space, newline and tab is its own token. The
					// title is therefore the first ten tokens with their separators. For "a b c d
					// e f" the tokens are "a"," ","b"," ","c"," ","d"," ","e"," ", so the title is
					// "a b c d e " and ends in a space. Text with ten tokens or fewer gets an
					// empty title.
					StringTokenizer st = new StringTokenizer(editText2.getText().toString()," \n\t",true);
					String dosyaadi3 = "";

					if (st.countTokens() > 10) {
						String [] dosyaadi2 = new String[10];
						int i=0;
						while (i<10) {
							dosyaadi2[i] = st.nextToken();
							i++;
						}
						dosyaadi3 = dosyaadi2[0] + dosyaadi2[1] + dosyaadi2[2] + dosyaadi2[3] + dosyaadi2[4] + dosyaadi2[5] + dosyaadi2[6] + dosyaadi2[7] + dosyaadi2[8] + dosyaadi2[9];
					}
					//paylaşım için gerekli olan veriler: baslik, metin, lisan, yazar, KelimeSayisi, getActivity().getApplicationContext()
					String kullaniciAdi = mSharedPrefs.getString("KullaniciAdi", null);
					if(kullaniciAdi == null){
						kullaniciAdi = "";
					}

					// The word count sent is recounted from the text as it is now, split as Token
					// splits it.
					new WDBMetinPaylas(dosyaadi3, editText2.getText().toString(), mSharedPrefs.getString("paylasimLisani",""), kullaniciAdi, Integer.toString(new StringTokenizer(editText2.getText().toString()," \n\t").countTokens()), getActivity().getApplicationContext());					

				}else{
					Toast.makeText(getActivity(), R.string.toast_metinkisa, Toast.LENGTH_LONG).show(); 
				}
			}
		});

		// The preferences are opened only here, after the click listeners above are set. Those
		// listeners use mSharedPrefs and mPrefsEditor only when a click runs, and by then this
		// line has already run.
		mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi",Context.MODE_PRIVATE);
		mPrefsEditor = mSharedPrefs.edit();

		editText2 = (EditText)view.findViewById(R.id.editTextMetin);
		// Tapping the field or the count label recounts the current text. The result is not saved
		// to preferences.
		editText2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Veriler.hamMetin=editText2.getText().toString();
				new Token(Veriler.hamMetin);

				textView2.setText(String.valueOf(Veriler.hamToken.length));
			}
		});
		textViewKelimeSayisi.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Veriler.hamMetin=editText2.getText().toString();
				new Token(Veriler.hamMetin);

				textView2.setText(String.valueOf(Veriler.hamToken.length));		
			}
		});
		

		//----YENİ SÜRÜMÜN KONTROLÜ----
		if(!Veriler.versionChekFlag){
			Veriler.versionChekFlag = true;

			try {
				// versionCode is the integer compared with the server's VersionNo. If the lookup
				// fails, versionNo keeps its 1000.
				versionNo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {}

			new VersionTask().execute();
		}

		//=========== PASİF EGZERSİZLER ============
		//PASİF-1 egzersizi girişi
		Button butonBasla1 = (Button)view.findViewById(R.id.butonEgzersiz1);
		butonBasla1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The font-size field must hold an integer; empty or non-numeric text throws
				// NumberFormatException here, and the exercise then does not start.
				try {
					Veriler.yaziBoyuPasif = Integer.parseInt(yaziBoyu1.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
				// The text is read when the button is clicked, so edits made since the last
				// recount are included.
				Veriler.hamMetin = editText2.getText().toString();

				//seviyelerine ayırmak için
				Token tokenSeviyele = new Token(Veriler.hamMetin);
				// Builds the block-split tokens from the fresh Veriler.hamToken and the block size
				// chosen in spinner 1. That value is 0 if the spinner has never reported a
				// selection.
				Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu1);

				Intent i = new Intent();
				i.setClass(getActivity(),EgzersizEkraniPasif1.class);
				startActivity(i);
			}
		});

		//kelime bloğu seviyeleri kısmı
		blokSeviyeleri1 = (Spinner)view.findViewById(R.id.spinnerBlok1);
		// All three spinners use the same string array, so their positions mean the same block
		// sizes.
		blokSecimi1 = getResources().getStringArray(R.array.spinnerBlok);
		ArrayAdapter<String> arrayAdapterBlok1 = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,blokSecimi1);
		arrayAdapterBlok1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		blokSeviyeleri1.setAdapter(arrayAdapterBlok1);
		//kaydedilen seçimin yüklenmesi
		blokSeviyeleri1.setSelection(mSharedPrefs.getInt("blokSeviyeleriPasifPref1",0));
		//seçimin dinlenmesi
		blokSeviyeleri1.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int blokSeviyesi, long arg3) {
				// Maps position to block size as position plus one. For example, position 2 gives
				// kelimeBlogu1 = 3. The position, not the size, is what is saved.
				switch(blokSeviyesi){
				case 0:
					kelimeBlogu1 = 1;
					break;
				case 1:
					kelimeBlogu1 = 2;
					break;
				case 2:
					kelimeBlogu1 = 3;
					break;
				case 3:
					kelimeBlogu1 = 4;
					break;
				case 4:
					kelimeBlogu1 = 5;
					break;
				default:
					kelimeBlogu1 = 0;
					break;
				}
				mPrefsEditor.putInt("blokSeviyeleriPasifPref1", blokSeviyesi);
				mPrefsEditor.commit();
			}
			public void onNothingSelected(AdapterView<?> arg0) {}

		});

		//yazı boyu
		yaziBoyu1 = (EditText)view.findViewById(R.id.editTextYaziBoyu1);
		// Shows the saved font size, or 19 if none is saved. The value is written back only in
		// onDestroy.
		yaziBoyu1.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuPasifPref1", 19)));

		//PASİF-2 egzersizi girişi
		Button butonBasla2 = (Button)view.findViewById(R.id.butonEgzersiz2);
		butonBasla2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					Veriler.yaziBoyuPasif = Integer.parseInt(yaziBoyu2.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
				Veriler.hamMetin = editText2.getText().toString();

				//seviyelerine ayırmak için
				Token tokenSeviyele = new Token(Veriler.hamMetin);
				// As with exercise 1, but with spinner 2's block size and the second font field.
				Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu2);

				Intent i = new Intent();
				i.setClass(getActivity(),EgzersizEkraniPasif2.class);
				startActivity(i);
			}
		});

		//kelime bloğu seviyeleri kısmı
		blokSeviyeleri2 = (Spinner)view.findViewById(R.id.spinnerBlok2);
		blokSecimi2 = getResources().getStringArray(R.array.spinnerBlok);
		ArrayAdapter<String> arrayAdapterBlok2 = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,blokSecimi2);
		arrayAdapterBlok2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		blokSeviyeleri2.setAdapter(arrayAdapterBlok2);
		//kaydedilen seçimin yüklenmesi
		blokSeviyeleri2.setSelection(mSharedPrefs.getInt("blokSeviyeleriPasifPref2",0));
		//seçimin dinlenmesi
		blokSeviyeleri2.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int blokSeviyesi, long arg3) {
				switch(blokSeviyesi){
				case 0:
					kelimeBlogu2 = 1;
					break;
				case 1:
					kelimeBlogu2 = 2;
					break;
				case 2:
					kelimeBlogu2 = 3;
					break;
				case 3:
					kelimeBlogu2 = 4;
					break;
				case 4:
					kelimeBlogu2 = 5;
					break;
				default:
					kelimeBlogu2 = 0;
					break;
				}
				mPrefsEditor.putInt("blokSeviyeleriPasifPref2", blokSeviyesi);
				mPrefsEditor.commit();
			}
			public void onNothingSelected(AdapterView<?> arg0) {}

		});

		//yazı boyu
		yaziBoyu2 = (EditText)view.findViewById(R.id.editTextYaziBoyu2);
		yaziBoyu2.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuPasifPref2", 19)));

		//PASİF-3 egzersizi girişi
		Button butonBasla3 = (Button)view.findViewById(R.id.butonEgzersiz3);
		butonBasla3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					Veriler.yaziBoyuPasif = Integer.parseInt(yaziBoyu3.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
				Veriler.hamMetin = editText2.getText().toString();

				//seviyelerine ayırmak için
				Token tokenSeviyele = new Token(Veriler.hamMetin);
				// As with exercise 1, but with spinner 3's block size and the third font field.
				Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, kelimeBlogu3);

				Intent i = new Intent();
				i.setClass(getActivity(),EgzersizEkraniPasif3.class);
				startActivity(i);
			}
		});

		//kelime bloğu seviyeleri kısmı
		blokSeviyeleri3 = (Spinner)view.findViewById(R.id.spinnerBlok3);
		blokSecimi3 = getResources().getStringArray(R.array.spinnerBlok);
		ArrayAdapter<String> arrayAdapterBlok3 = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,blokSecimi3);
		arrayAdapterBlok3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		blokSeviyeleri3.setAdapter(arrayAdapterBlok3);
		//kaydedilen seçimin yüklenmesi
		blokSeviyeleri3.setSelection(mSharedPrefs.getInt("blokSeviyeleriPasifPref3",0));
		//seçimin dinlenmesi
		blokSeviyeleri3.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int blokSeviyesi, long arg3) {
				switch(blokSeviyesi){
				case 0:
					kelimeBlogu3 = 1;
					break;
				case 1:
					kelimeBlogu3 = 2;
					break;
				case 2:
					kelimeBlogu3 = 3;
					break;
				case 3:
					kelimeBlogu3 = 4;
					break;
				case 4:
					kelimeBlogu3 = 5;
					break;
				default:
					kelimeBlogu3 = 0;
					break;
				}
				mPrefsEditor.putInt("blokSeviyeleriPasifPref3", blokSeviyesi);
				mPrefsEditor.commit();
			}
			public void onNothingSelected(AdapterView<?> arg0) {}

		});

		//yazı boyu
		yaziBoyu3 = (EditText)view.findViewById(R.id.editTextYaziBoyu3);
		yaziBoyu3.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuPasifPref3", 19)));

		return view;
	}

	@Override
	public void onResume() {

		super.onResume();

		//kalan metinler
		Veriler.hamMetin = mSharedPrefs.getString("hamMetinKalan", Veriler.hamMetin);
		editText2.setText(Veriler.hamMetin);

		new Token(Veriler.hamMetin);
		textView2.setText(String.valueOf(Veriler.hamToken.length));

		getActivity().setTitle(R.string.title_section4);

		// This only hides the panel. A non-empty text leaves it as the layout or an earlier paste
		// left it.
		if(Veriler.hamToken.length==0){
			relativeLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onDestroy() {

		// Font sizes are stored only when the fragment is destroyed. Sizes typed into the fields
		// take effect for an exercise at once but are saved only here.
		super.onDestroy();

		// A font-size field that does not hold an integer here is skipped and keeps its last
		// saved size.
		try { mPrefsEditor.putInt("yaziBoyuPasifPref1", Integer.parseInt(yaziBoyu1.getText().toString())); } catch (NumberFormatException e) {}
		try { mPrefsEditor.putInt("yaziBoyuPasifPref2", Integer.parseInt(yaziBoyu2.getText().toString())); } catch (NumberFormatException e) {}
		try { mPrefsEditor.putInt("yaziBoyuPasifPref3", Integer.parseInt(yaziBoyu3.getText().toString())); } catch (NumberFormatException e) {}
		mPrefsEditor.commit();
	}
	/**
	 * Asks for a name and saves the current text under it. The name field is pre-filled with the
	 * same ten-token title the share button builds, and it is empty when the text has ten tokens
	 * or fewer.
	 */
	void alertDosyaKayit(){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setMessage(R.string.alertdialog_dosyaismi);
		LinearLayout layout = new LinearLayout(getActivity());
		ActionBar.LayoutParams param = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.FILL_PARENT,
				ActionBar.LayoutParams.WRAP_CONTENT
				);
		layout.setLayoutParams(param);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText ad = new EditText(getActivity());

		StringTokenizer st = new StringTokenizer(editText2.getText().toString()," \n\t",true);
		String dosyaadi3="";

		if (st.countTokens()>10){
			String [] dosyaadi2 = new String[10];
			int i=0;
			while (i<10){
				dosyaadi2[i]=st.nextToken();
				i++;
			}
			dosyaadi3=dosyaadi2[0]+dosyaadi2[1]+dosyaadi2[2]+dosyaadi2[3]+dosyaadi2[4]+dosyaadi2[5]+dosyaadi2[6]+dosyaadi2[7]+dosyaadi2[8]+dosyaadi2[9];
		}

		ad.setSingleLine();
		builder.setView(ad);
		ad.setText(dosyaadi3);
		layout.addView(ad);
		// The second setView replaces the first, so the name field appears inside the vertical
		// layout.
		builder.setView(layout);

		builder.setPositiveButton(R.string.buton_kaydet, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				DBHelper db = new DBHelper(getActivity().getApplicationContext());
				// The text is read when Save is pressed, not when the dialog opened. Cancel closes
				// the dialog without saving.
				DBSutunlar kayit = new DBSutunlar(ad.getText().toString(), editText2.getText().toString());
				db.insertMetin(kayit);

			}
		});
		builder.setNegativeButton(R.string.buton_iptal, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	//----VERSION KONTROLU KODLARI----
	private class VersionTask extends AsyncTask<String, String, String> {
		
		/**
		 * Stays 0 if the request or parsing fails. No prompt then appears unless versionNo is
		 * negative.
		 */
		int verResult;
		ProgressDialog dialog;
		// Taken while the fragment is attached; getActivity() is null once the user has left.
		Context baglam = getActivity().getApplicationContext();

		@Override
		protected String doInBackground(String... params) {
			
			try {
				String devDeviceID = "DEV_DEVICE_ID";
				String deviceID = Settings.Secure.getString(baglam.getContentResolver(), Settings.Secure.ANDROID_ID);
				//geliştirici cihazı dışındaki girişler sayılır
				if (!devDeviceID.equals(deviceID)){
					SharedMetinler.getUrlString("http://okuma.example/jsongirissay.php?");	
				}

				// The response is trimmed and parsed as a JSON object. Its integer "VersionNo"
				// becomes verResult. A missing key throws JSONException and leaves verResult at 0.
				String ret = SharedMetinler.getUrlString("http://okuma.example/jsonversion.php?id="+Integer.toString(0));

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
			// The result string is not used. onPostExecute relies only on verResult.
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			// The dialog appears only for a strictly newer version; an equal one shows nothing.
			// Nor does it once the user has left this screen, as it needs the activity.
			if(versionNo<verResult && isAdded()){
				
				// OK opens the listing address with ACTION_VIEW and then closes the dialog. NO
				// only closes it.
				final Dialog dialog=new Dialog(getActivity());
				dialog.setContentView(R.layout.guncelleme);
				dialog.setTitle(getString(R.string.title_guncelleme));

				Button butonOK = (Button)dialog.findViewById(R.id.dialogButtonOK);
				butonOK.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=org.aldanex");
						Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
						startActivity(webIntent);
						dialog.dismiss();
					}
				});

				Button butonNO  = (Button)dialog.findViewById(R.id.dialogButtonNO);
				butonNO.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		}
	}
}
