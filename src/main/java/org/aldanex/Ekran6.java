/*
 * Runs the main text screen as a Fragment: the user pastes, loads or types a text, and five start
 * buttons each launch EgzersizTakistoskop or EgzersizTakistoskopYatay with their own hiz value,
 * yaziBoyu value and grouping number. The text is shared through the static Veriler.hamMetin and
 * kept under "hamMetinKalan" in the private "kayitDosyasi" preferences, which onResume reads back
 * into the editor. The paste, tap, start and resume paths build a Token from the text and show the
 * length of Veriler.hamToken as the count. Spinner choices are saved as indexes when they change,
 * while the yaziBoyu fields are saved only in onDestroy. When Veriler.versionChekFlag is still
 * false, a background task compares the installed version code with one fetched from a server and
 * may offer an update dialog.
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
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class Ekran6 extends Fragment {

	View view;
	EditText editText2;
	EditText yaziBoyu1;
	EditText yaziBoyu2;
	EditText yaziBoyu3;
	EditText yaziBoyu4;
	EditText yaziBoyu5;

	CheckBox arabiMetinCB;
	CheckBox yaziGosterilsinCB;
	CheckBox renkliIsaretciCB;
	/**
	 * Orientation read once in onCreate, right after the activity is locked; it is compared with
	 * Configuration.ORIENTATION_PORTRAIT to pick the activity each start button opens.
	 */
	int yatayMi;

	SharedPreferences mSharedPrefs;
	SharedPreferences.Editor mPrefsEditor;

	Spinner hizSeviyeleri1;
	Spinner hizSeviyeleri2;
	Spinner hizSeviyeleri3;
	Spinner hizSeviyeleri4;
	Spinner hizSeviyeleri5;
	Spinner egzersizSeviyeleri;

	String[] hizSecimi1;
	String[] hizSecimi2;
	String[] hizSecimi3;
	String[] hizSecimi4;
	String[] hizSecimi5;
	/**
	 * Values copied into Veriler.hizSeviyesi by the matching start button; each starts at 0 and
	 * changes only when its spinner's listener maps an index to 0, 80, 150, 210, 260, 300, 330 or
	 * 350.
	 */
	int hizSeviyesi1;
	int hizSeviyesi2;
	int hizSeviyesi3;
	int hizSeviyesi4;
	int hizSeviyesi5;
	/**
	 * Installed version code. If the package lookup fails it stays 1000, so the update dialog then
	 * needs a server value above 1000.
	 */
	int versionNo = 1000;
	RelativeLayout relativeLayout;
	/**
	 * Same view as textViewKelimeSayisi, because both are looked up with
	 * R.id.textViewKelimeSayisi; it displays the current token count.
	 */
	TextView textView2;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks the activity to its current orientation before that orientation is read into
		// yatayMi.
		this.getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_LOCKED);

		yatayMi = this.getResources().getConfiguration().orientation;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.ekran3, container, false);

		relativeLayout = (RelativeLayout) view
				.findViewById(R.id.relative_layout);
		// This reference only gets the recount click listener further down; textView2 is the one
		// used to display counts.
		TextView textViewKelimeSayisi = (TextView) view
				.findViewById(R.id.textViewKelimeSayisi);

		textView2 = (TextView) view.findViewById(R.id.textViewKelimeSayisi);
		ImageButton butonMetinlerim = (ImageButton) view
				.findViewById(R.id.imageButonMetinlerim);
		butonMetinlerim.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the shared Veriler.manager, while the other navigation buttons use the
				// activity's fragment manager; in every case the new fragment replaces
				// frame_container and the step goes on the back stack, so Back returns here.
				Veriler.manager
						.beginTransaction()
						.addToBackStack("Metinlerim")
						.replace(R.id.frame_container, new DBMetinlerim())
						.commit();
			}

		});
		ImageButton butonMetinler = (ImageButton) view
				.findViewById(R.id.imageButonMetinler);

		butonMetinler.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity()
						.getFragmentManager()
						.beginTransaction()
						.addToBackStack("Metinler")
						.replace(R.id.frame_container,
								new SharedMetinler()).commit();
			}

		});

		// Metni DBe kaydetme
		ImageButton butonKaydet = (ImageButton) view
				.findViewById(R.id.imageButonKaydet);
		butonKaydet.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The save dialog opens only for non-empty text; with nothing typed the tap does
				// nothing.
				if (editText2.length() > 0) {
					alertDosyaKayit();
				}
			}

		});

		ImageButton butonDuzenle = (ImageButton) view
				.findViewById(R.id.imageButonDuzenle);
		butonDuzenle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().getFragmentManager().beginTransaction()
						.addToBackStack("Düzenle")
						.replace(R.id.frame_container, new MetinDuzenle())
						.commit();
			}

		});

		ImageButton butonSil = (ImageButton) view
				.findViewById(R.id.imageButonSil);
		butonSil.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the editor, the shared text and its saved copy together, so onResume does
				// not bring the old text back; the count is set to 0 directly and relativeLayout
				// is hidden.
				editText2.setText(null);
				Veriler.hamMetin = "";
				mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
				mPrefsEditor.commit();
				textView2.setText(String.valueOf(0));
				relativeLayout.setVisibility(RelativeLayout.INVISIBLE);
			}
		});

		ImageButton butonDosyalar = (ImageButton) view
				.findViewById(R.id.imageButonDosyalar);
		butonDosyalar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().getFragmentManager().beginTransaction()
						.addToBackStack("Dosyalar")
						.replace(R.id.frame_container, new FileChooser())
						.commit();
			}

		});

		ImageButton butonYapistir = (ImageButton) view
				.findViewById(R.id.imageButonYapistir);
		butonYapistir.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager ClipMan = (ClipboardManager) getActivity()
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// getPrimaryClip returns null when the clipboard is empty; the editor then keeps
				// its current text and only a toast is shown.
				ClipData clipdata = ClipMan.getPrimaryClip();

				if (clipdata != null) {
					ClipData.Item item = ClipMan.getPrimaryClip().getItemAt(0);
					editText2.setText(item.getText());
				} else {
					Toast.makeText(getActivity(), R.string.toast_panobos,
							Toast.LENGTH_LONG).show();
				}

				// Runs whether or not a clip was pasted, so the editor's text at this moment
				// becomes the saved text, and relativeLayout is shown or hidden by its token
				// count.
				Veriler.hamMetin = editText2.getText().toString();
				mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
				mPrefsEditor.commit();
				new Token(Veriler.hamMetin);
				textView2.setText(String.valueOf(Veriler.hamToken.length));
				if (Veriler.hamToken.length == 0) {
					relativeLayout.setVisibility(RelativeLayout.INVISIBLE);

				}
				else
					relativeLayout.setVisibility(RelativeLayout.VISIBLE);
			}

		});

		ImageButton butonPaylas = (ImageButton) view
				.findViewById(R.id.imageButonPaylas);
		butonPaylas.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing needs more than 100 characters, since EditText.length counts characters;
				// shorter text only shows a toast.
				if (editText2.length() > 100) {
					// Delimiters are returned as tokens, so the title is the first ten tokens
					// including spaces: "one two three four five six" has 11 tokens and gives "one
					// two three four five " with a trailing space; ten or fewer tokens leave the
					// title empty.
					StringTokenizer st = new StringTokenizer(editText2
							.getText().toString(), " \n\t", true);
					String dosyaadi3 = "";
					if (st.countTokens() > 10) {
						String[] dosyaadi2 = new String[10];
						for (int i = 0; i < 10; i++) {
							dosyaadi2[i] = st.nextToken();
						}
						dosyaadi3 = dosyaadi2[0] + dosyaadi2[1] + dosyaadi2[2]
								+ dosyaadi2[3] + dosyaadi2[4] + dosyaadi2[5]
								+ dosyaadi2[6] + dosyaadi2[7] + dosyaadi2[8]
								+ dosyaadi2[9];
					}
					// A missing user name is sent as an empty string.
					String kullaniciAdi = mSharedPrefs.getString("KullaniciAdi",
							null);
					if (kullaniciAdi == null)
						kullaniciAdi = "";

					String metin = editText2.getText().toString();
					String lisan = mSharedPrefs.getString("paylasimLisani", "");
					// The word count is recomputed from metin here, split as Token splits it.
					int kelimeAdedi = new StringTokenizer(metin, " \n\t").countTokens();
					new WDBMetinPaylas(dosyaadi3,
							metin, lisan, kullaniciAdi,
							Integer.toString(kelimeAdedi), getActivity()
									.getApplicationContext());

				} else {
					Toast.makeText(getActivity(), R.string.toast_metinkisa,
							Toast.LENGTH_LONG).show();
				}
			}

		});

		// The listeners above use mSharedPrefs, mPrefsEditor and editText2 although they are
		// assigned only from here on; this works because clicks arrive after onCreateView has
		// returned.
		mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi",
				Context.MODE_PRIVATE);
		mPrefsEditor = mSharedPrefs.edit();

		editText2 = (EditText) view.findViewById(R.id.editTextMetin);
		// Tapping the editor or the count label recounts from the current text and updates
		// Veriler.hamMetin, but neither saves it to preferences nor changes the visibility of
		// relativeLayout.
		editText2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Veriler.hamMetin = editText2.getText().toString();
				new Token(Veriler.hamMetin);
				textView2.setText(String.valueOf(Veriler.hamToken.length));
			}
		});

		textViewKelimeSayisi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Veriler.hamMetin = editText2.getText().toString();
				new Token(Veriler.hamMetin);
				textView2.setText(String.valueOf(Veriler.hamToken.length));
			}
		});

		// The flag is set before the task starts, so later onCreateView calls skip the check even
		// when the request fails.
		if (!Veriler.versionChekFlag) {
			Veriler.versionChekFlag = true;
			try {
				versionNo = getActivity().getPackageManager()
						.getPackageInfo(getActivity().getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e1) {
			}
			new VersionTask().execute();
		}

		// "Başla" buton basımı işlemleri----------------------------------
		Button butonBasla1 = (Button) view.findViewById(R.id.butonEgzersiz1);
		butonBasla1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies this button's hiz and yaziBoyu values into Veriler, groups the tokens,
				// then opens the activity chosen by yatayMi; the five start buttons differ only in
				// their fields and in the number passed to seviyeliToken: 3, 5, 8, 11 or 14.
				Veriler.hizSeviyesi = hizSeviyesi1;
				// The font size field must hold a whole number; parseInt throws on empty or
				// non-numeric text, and the exercise then does not start.
				try {
					Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu1.getText()
							.toString());
				} catch (NumberFormatException e) {
					return;
				}
				Veriler.hamMetin = editText2.getText().toString();
				// Veriler.hamToken is read only after a Token has been built from the current
				// editor text, the same order used everywhere the count is shown.
				Token tokenSeviyele = new Token(Veriler.hamMetin);
				Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(
						Veriler.hamToken, 3);
				Intent i = new Intent();
				// Portrait at creation picks EgzersizTakistoskop; any other value, landscape or
				// undefined, picks EgzersizTakistoskopYatay.
				if (yatayMi == Configuration.ORIENTATION_PORTRAIT)
					i.setClass(getActivity(), EgzersizTakistoskop.class);
				else
					i.setClass(getActivity(), EgzersizTakistoskopYatay.class);
				
				startActivity(i);
			}

		});
		// hiz seçim spinner------------------------------------
		hizSeviyeleri1 = (Spinner) view.findViewById(R.id.spinnerHiz1);
		// All five spinners list the same R.array.spinnerHiz entries; the switch maps indexes 0 to
		// 7 and sends any other index to 0.
		hizSecimi1 = getResources().getStringArray(R.array.spinnerHiz);
		ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item, hizSecimi1);
		arrayAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hizSeviyeleri1.setAdapter(arrayAdapter1);
		// Restores the saved index, 0 when none is stored; hizSeviyesi1 keeps its default until
		// the listener fires.
		hizSeviyeleri1.setSelection(mSharedPrefs.getInt(
				"hizSeviyeleriSatirPref1", 0));
		hizSeviyeleri1
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int hizSeviye1, long arg3) {

						// Example: index 4 sets hizSeviyesi1 to 260 but stores 4, not 260, under
						// hizSeviyeleriSatirPref1, so the preference restores the spinner
						// position.
						switch (hizSeviye1) {
						case 0:
							hizSeviyesi1 = 0;
							break;
						case 1:
							hizSeviyesi1 = 80;
							break;
						case 2:
							hizSeviyesi1 = 150;
							break;
						case 3:
							hizSeviyesi1 = 210;
							break;
						case 4:
							hizSeviyesi1 = 260;
							break;
						case 5:
							hizSeviyesi1 = 300;
							break;
						case 6:
							hizSeviyesi1 = 330;
							break;
						case 7:
							hizSeviyesi1 = 350;
							break;
						default:
							hizSeviyesi1 = 0;
							break;
						}
						// commit writes synchronously on every selection.
						mPrefsEditor.putInt("hizSeviyeleriSatirPref1",
								hizSeviye1);
						mPrefsEditor.commit();
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Starts at 19 when no value was saved; the text is parsed only when the start button is
		// pressed and again in onDestroy.
		yaziBoyu1 = (EditText) view.findViewById(R.id.editTextYaziBoyu1);
		// yazı boyu kayıtlı ayarlarımdan alınıyor
		yaziBoyu1.setText(Integer.toString(mSharedPrefs.getInt(
				"yaziBoyuSatirPref1", 19)));

		// Second start button: same flow as the first, with hizSeviyesi2, yaziBoyu2 and grouping
		// number 5.
		Button butonBasla2 = (Button) view.findViewById(R.id.butonEgzersiz2);
		butonBasla2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Veriler.hizSeviyesi = hizSeviyesi2;
				try {
					Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu2.getText()
							.toString());
				} catch (NumberFormatException e) {
					return;
				}
				Veriler.hamMetin = editText2.getText().toString();
				Token tokenSeviyele = new Token(Veriler.hamMetin);
				Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(
						Veriler.hamToken, 5);
				Intent i = new Intent();
				if (yatayMi == Configuration.ORIENTATION_PORTRAIT)
					i.setClass(getActivity(), EgzersizTakistoskop.class);
				else
					i.setClass(getActivity(), EgzersizTakistoskopYatay.class);
				startActivity(i);
			}

		});
		// Second spinner: same index mapping, saved under hizSeviyeleriSatirPref2 into
		// hizSeviyesi2.
		hizSeviyeleri2 = (Spinner) view.findViewById(R.id.spinnerHiz2);
		hizSecimi2 = getResources().getStringArray(R.array.spinnerHiz);
		ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item, hizSecimi2);
		arrayAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hizSeviyeleri2.setAdapter(arrayAdapter2);
		hizSeviyeleri2.setSelection(mSharedPrefs.getInt(
				"hizSeviyeleriSatirPref2", 0));
		hizSeviyeleri2
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int hizSeviye2, long arg3) {

						switch (hizSeviye2) {
						case 0:
							hizSeviyesi2 = 0;
							break;
						case 1:
							hizSeviyesi2 = 80;
							break;
						case 2:
							hizSeviyesi2 = 150;
							break;
						case 3:
							hizSeviyesi2 = 210;
							break;
						case 4:
							hizSeviyesi2 = 260;
							break;
						case 5:
							hizSeviyesi2 = 300;
							break;
						case 6:
							hizSeviyesi2 = 330;
							break;
						case 7:
							hizSeviyesi2 = 350;
							break;
						default:
							hizSeviyesi2 = 0;
							break;
						}
						mPrefsEditor.putInt("hizSeviyeleriSatirPref2",
								hizSeviye2);
						mPrefsEditor.commit();
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		yaziBoyu2 = (EditText) view.findViewById(R.id.editTextYaziBoyu2);
		// yazı boyu kayıtlı ayarlarımdan alınıyor
		yaziBoyu2.setText(Integer.toString(mSharedPrefs.getInt(
				"yaziBoyuSatirPref2", 19)));

		// Third start button: hizSeviyesi3, yaziBoyu3 and grouping number 8.
		Button butonBasla3 = (Button) view.findViewById(R.id.butonEgzersiz3);
		butonBasla3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Veriler.hizSeviyesi = hizSeviyesi3;
				try {
					Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu3.getText()
							.toString());
				} catch (NumberFormatException e) {
					return;
				}
				Veriler.hamMetin = editText2.getText().toString();
				Token tokenSeviyele = new Token(Veriler.hamMetin);
				Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(
						Veriler.hamToken, 8);
				Intent i = new Intent();
				if (yatayMi == Configuration.ORIENTATION_PORTRAIT)
					i.setClass(getActivity(), EgzersizTakistoskop.class);
				else
					i.setClass(getActivity(), EgzersizTakistoskopYatay.class);
				startActivity(i);
			}

		});

		hizSeviyeleri3 = (Spinner) view.findViewById(R.id.spinnerHiz3);
		hizSecimi3 = getResources().getStringArray(R.array.spinnerHiz);
		ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item, hizSecimi3);
		arrayAdapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hizSeviyeleri3.setAdapter(arrayAdapter3);
		hizSeviyeleri3.setSelection(mSharedPrefs.getInt(
				"hizSeviyeleriSatirPref3", 0));
		hizSeviyeleri3
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int hizSeviye3, long arg3) {
						switch (hizSeviye3) {
						case 0:
							hizSeviyesi3 = 0;
							break;
						case 1:
							hizSeviyesi3 = 80;
							break;
						case 2:
							hizSeviyesi3 = 150;
							break;
						case 3:
							hizSeviyesi3 = 210;
							break;
						case 4:
							hizSeviyesi3 = 260;
							break;
						case 5:
							hizSeviyesi3 = 300;
							break;
						case 6:
							hizSeviyesi3 = 330;
							break;
						case 7:
							hizSeviyesi3 = 350;
							break;
						default:
							hizSeviyesi3 = 0;
							break;
						}
						mPrefsEditor.putInt("hizSeviyeleriSatirPref3",
								hizSeviye3);
						mPrefsEditor.commit();
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		yaziBoyu3 = (EditText) view.findViewById(R.id.editTextYaziBoyu3);
		yaziBoyu3.setText(Integer.toString(mSharedPrefs.getInt(
				"yaziBoyuSatirPref3", 19)));

		// Fourth start button: hizSeviyesi4, yaziBoyu4 and grouping number 11.
		Button butonBasla4 = (Button) view.findViewById(R.id.butonEgzersiz4);
		butonBasla4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Veriler.hizSeviyesi = hizSeviyesi4;
				try {
					Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu4.getText()
							.toString());
				} catch (NumberFormatException e) {
					return;
				}
				Veriler.hamMetin = editText2.getText().toString();
				Token tokenSeviyele = new Token(Veriler.hamMetin);
				Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(
						Veriler.hamToken, 11);
				Intent i = new Intent();
				if (yatayMi == Configuration.ORIENTATION_PORTRAIT)
					i.setClass(getActivity(), EgzersizTakistoskop.class);
				else
					i.setClass(getActivity(), EgzersizTakistoskopYatay.class);
				startActivity(i);
			}

		});
		hizSeviyeleri4 = (Spinner) view.findViewById(R.id.spinnerHiz4);
		hizSecimi4 = getResources().getStringArray(R.array.spinnerHiz);
		ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item, hizSecimi4);
		arrayAdapter4
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hizSeviyeleri4.setAdapter(arrayAdapter4);
		hizSeviyeleri4.setSelection(mSharedPrefs.getInt(
				"hizSeviyeleriSatirPref4", 0));
		hizSeviyeleri4
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int hizSeviye4, long arg3) {
						switch (hizSeviye4) {
						case 0:
							hizSeviyesi4 = 0;
							break;
						case 1:
							hizSeviyesi4 = 80;
							break;
						case 2:
							hizSeviyesi4 = 150;
							break;
						case 3:
							hizSeviyesi4 = 210;
							break;
						case 4:
							hizSeviyesi4 = 260;
							break;
						case 5:
							hizSeviyesi4 = 300;
							break;
						case 6:
							hizSeviyesi4 = 330;
							break;
						case 7:
							hizSeviyesi4 = 350;
							break;
						default:
							hizSeviyesi4 = 0;
							break;
						}
						mPrefsEditor.putInt("hizSeviyeleriSatirPref4",
								hizSeviye4);
						mPrefsEditor.commit();
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		yaziBoyu4 = (EditText) view.findViewById(R.id.editTextYaziBoyu4);
		yaziBoyu4.setText(Integer.toString(mSharedPrefs.getInt(
				"yaziBoyuSatirPref4", 19)));

		// Fifth start button: hizSeviyesi5, yaziBoyu5 and grouping number 14.
		Button butonBasla5 = (Button) view.findViewById(R.id.butonEgzersiz5);
		butonBasla5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Veriler.hizSeviyesi = hizSeviyesi5;
				try {
					Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu5.getText()
							.toString());
				} catch (NumberFormatException e) {
					return;
				}
				Veriler.hamMetin = editText2.getText().toString();
				Token tokenSeviyele = new Token(Veriler.hamMetin);
				Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(
						Veriler.hamToken, 14);
				Intent i = new Intent();
				if (yatayMi == Configuration.ORIENTATION_PORTRAIT)
					i.setClass(getActivity(), EgzersizTakistoskop.class);
				else
					i.setClass(getActivity(), EgzersizTakistoskopYatay.class);
				startActivity(i);
			}

		});

		hizSeviyeleri5 = (Spinner) view.findViewById(R.id.spinnerHiz5);
		hizSecimi5 = getResources().getStringArray(R.array.spinnerHiz);
		ArrayAdapter<String> arrayAdapter5 = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item, hizSecimi5);
		arrayAdapter5
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hizSeviyeleri5.setAdapter(arrayAdapter5);
		hizSeviyeleri5.setSelection(mSharedPrefs.getInt(
				"hizSeviyeleriSatirPref5", 0));
		hizSeviyeleri5
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int hizSeviye5, long arg3) {
						switch (hizSeviye5) {
						case 0:
							hizSeviyesi5 = 0;
							break;
						case 1:
							hizSeviyesi5 = 80;
							break;
						case 2:
							hizSeviyesi5 = 150;
							break;
						case 3:
							hizSeviyesi5 = 210;
							break;
						case 4:
							hizSeviyesi5 = 260;
							break;
						case 5:
							hizSeviyesi5 = 300;
							break;
						case 6:
							hizSeviyesi5 = 330;
							break;
						case 7:
							hizSeviyesi5 = 350;
							break;
						default:
							hizSeviyesi5 = 0;
							break;
						}
						mPrefsEditor.putInt("hizSeviyeleriSatirPref5",
								hizSeviye5);
						mPrefsEditor.commit();
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		yaziBoyu5 = (EditText) view.findViewById(R.id.editTextYaziBoyu5);
		// yazı boyu kayıtlı ayarlarımdan alınıyor
		yaziBoyu5.setText(Integer.toString(mSharedPrefs.getInt(
				"yaziBoyuSatirPref5", 19)));
		return view;
	}


	public void onResume() {

		super.onResume();
		// The saved copy wins over the in-memory text; Veriler.hamMetin is used only when nothing
		// is stored under "hamMetinKalan".
		Veriler.hamMetin = mSharedPrefs.getString("hamMetinKalan",
				Veriler.hamMetin);
		editText2.setText(Veriler.hamMetin);

		new Token(Veriler.hamMetin);
		textView2.setText(String.valueOf(Veriler.hamToken.length));

		this.getActivity().setTitle(R.string.title_section6);
		// Only hides relativeLayout; when tokens exist its visibility is left as it was, and the
		// paste button is the path that shows it again.
		if (Veriler.hamToken.length == 0) {
			relativeLayout.setVisibility(RelativeLayout.INVISIBLE);
		}
	}

	/**
	 * The font sizes are saved only when the fragment is destroyed. A field that does not parse
	 * as an int is skipped and keeps its last saved size.
	 */
	public void onDestroy() {
		super.onDestroy();
		try {
			mPrefsEditor.putInt("yaziBoyuSatirPref1",
					Integer.parseInt(yaziBoyu1.getText().toString()));
		} catch (NumberFormatException e) {
		}
		try {
			mPrefsEditor.putInt("yaziBoyuSatirPref2",
					Integer.parseInt(yaziBoyu2.getText().toString()));
		} catch (NumberFormatException e) {
		}
		try {
			mPrefsEditor.putInt("yaziBoyuSatirPref3",
					Integer.parseInt(yaziBoyu3.getText().toString()));
		} catch (NumberFormatException e) {
		}
		try {
			mPrefsEditor.putInt("yaziBoyuSatirPref4",
					Integer.parseInt(yaziBoyu4.getText().toString()));
		} catch (NumberFormatException e) {
		}
		try {
			mPrefsEditor.putInt("yaziBoyuSatirPref5",
					Integer.parseInt(yaziBoyu5.getText().toString()));
		} catch (NumberFormatException e) {
		}

		// One commit stores every size that parsed, in a single write.
		mPrefsEditor.commit();
	}

	@SuppressWarnings("deprecation")
	void alertDosyaKayit() {

		// Builds a name dialog prefilled with the same first-ten-token title that sharing uses, so
		// text with ten or fewer tokens opens with an empty name field.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.alertdialog_dosyaismi);
		final LinearLayout layout = new LinearLayout(getActivity());
		ActionBar.LayoutParams param = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(param);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText ad = new EditText(getActivity());
		StringTokenizer st = new StringTokenizer(editText2.getText().toString(), " \n\t",
				true);
		String dosyaadi3 = "";
		if (st.countTokens() > 10) {
			String[] dosyaadi2 = new String[10];
			for (int i = 0; i < 10; i++) {
				dosyaadi2[i] = st.nextToken();
			}
			dosyaadi3 = dosyaadi2[0] + dosyaadi2[1] + dosyaadi2[2]
					+ dosyaadi2[3] + dosyaadi2[4] + dosyaadi2[5] + dosyaadi2[6]
					+ dosyaadi2[7] + dosyaadi2[8] + dosyaadi2[9];
		}
		ad.setSingleLine();
		// The later setView(layout) replaces this view, so the name field appears inside the
		// vertical layout.
		builder.setView(ad);
		ad.setText(dosyaadi3);
		layout.addView(ad);
		builder.setView(layout);
		builder.setPositiveButton(R.string.buton_kaydet,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Stores the typed name and the editor text as they are when Save is
						// pressed, not when the dialog opened; an empty name is passed through as
						// it is.
						DBHelper dbHelper = new DBHelper(getActivity()
								.getApplicationContext());
						dbHelper.insertMetin(new DBSutunlar(ad.getText()
								.toString(), editText2.getText().toString()));
					}
				});

		builder.setNegativeButton(R.string.buton_iptal,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Fetches the server's version number off the main thread; onPostExecute then runs on the main
	 * thread and may show the update dialog.
	 */
	private class VersionTask extends AsyncTask<String, String, String> {

		/**
		 * Stays 0 until the server reply parses; onPostExecute reads it instead of the task
		 * result.
		 */
		int verResult;
		ProgressDialog dialog;
		// Taken while the fragment is attached; getActivity() is null once the user has left.
		Context baglam = getActivity().getApplicationContext();

		@Override
		protected String doInBackground(String... params) {

			try {
				// The first address is requested only when the device's ANDROID_ID differs from
				// this literal, and its return value is ignored.
				String devDeviceID = "DEVELOPER_DEVICE_ID";
				String android_id = Settings.Secure.getString(baglam
						.getContentResolver(), Settings.Secure.ANDROID_ID);
				if (!devDeviceID.equals(android_id)) {
					SharedMetinler
							.getUrlString("http://app-server.example/jsongirissay.php?");
				}
				String str = SharedMetinler
						.getUrlString("http://app-server.example/jsonversion.php?id=0");

				// The trimmed reply must be a JSON object with an integer VersionNo; otherwise
				// JSONException leaves verResult at 0.
				str = str.trim();
				JSONObject jObject = new JSONObject(str);
				verResult = jObject.getInt("VersionNo");

				System.out.println(" result!!!!!!   " + verResult);
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The returned value is not used; the result travels in verResult.
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			// verResult stays 0 after a failed check. So the update dialog appears only for a
			// version number greater than versionNo, and only while this screen is attached.
			if (versionNo < verResult && isAdded()) {
				// The guncelleme layout must contain dialogButtonOK and dialogButtonNO, which are
				// looked up below.
				final Dialog dialog = new Dialog(getActivity());
				dialog.setContentView(R.layout.guncelleme);
				dialog.setTitle(getString(R.string.title_guncelleme));

				Button butonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
				// open the store page and close the custom dialog
				butonOK.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Uri webpage = Uri
								.parse("https://play.google.com/store/apps/details?id=org.aldanex");
						Intent webIntent = new Intent(Intent.ACTION_VIEW,
								webpage);
						// Starts the view intent first and only then dismisses the dialog.
						startActivity(webIntent);
						dialog.dismiss();
					}

				});

				Button butonNO = (Button) dialog.findViewById(R.id.dialogButtonNO);
				// if decline button is clicked, close the custom dialog
				butonNO.setOnClickListener(new OnClickListener() {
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
