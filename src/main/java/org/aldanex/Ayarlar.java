/*
 * Builds a settings screen whose widgets read and write the "kayitDosyasi" preferences file.
 * onCreateView inflates the layout and restores each control from its saved key. It then attaches
 * listeners that write each new value back through one shared editor and commit it at once. The
 * language spinner stores both its index and a language name, five check boxes each store a
 * boolean, and the font spinner lists the .ttf files in /system/fonts, previews the chosen one and
 * stores its name and index. DBMetinlerim reads "paylasimLisani" from the same file when sharing a
 * text.
 */
package org.aldanex;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Ayarlar extends Fragment {

	View view;
	TextView tView2, tView4;
	CheckBox okunanGosterilsinCB, renkliIsaretciCB, yaziGosterilsinCB,
			checkBoxSoundOn, arabiMetinCB;
	SharedPreferences mSharedPrefs;
	Editor mPrefsEditor;
	String lisanSecimi;
	Spinner sp1, spinnerLisan;
	List<String> fontNames;
	String[] lisanSecimiDizi, yaziTipleri;
	Button b1;
	TextView tv;
	String yaziTipi;
	Typeface tf1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Holds the activity in its current orientation from the moment this fragment is created.
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_LOCKED);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.ayarlar, container, false);

		tView2 = (TextView) view.findViewById(R.id.textView2);
		tView4 = (TextView) view.findViewById(R.id.textView4);

		mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi",
				Context.MODE_PRIVATE);
		// One editor serves every listener below, and each listener puts its value and commits
		// straight away, so a change is written before the next control is touched.
		mPrefsEditor = mSharedPrefs.edit();

		lisanSecimiDizi = getResources().getStringArray(R.array.spinnerLisan);
		spinnerLisan = (Spinner) view.findViewById(R.id.spinner1);

		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item,
				lisanSecimiDizi);
		arrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerLisan.setAdapter(arrayAdapter);

		// Restores the saved index, which defaults to 0, the entry that maps to an empty language
		// name. Once laid out, the spinner reports its initial selection through onItemSelected,
		// so the stored values are rewritten with the same index.
		spinnerLisan.setSelection(mSharedPrefs.getInt("lisanSecPaylasim", 0));

		spinnerLisan.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Maps the spinner index to the language name stored for sharing. For example,
				// index 3 stores "lisanSecPaylasim" = 3 and "paylasimLisani" = "Arabic". Index 0
				// and any index past 8 store an empty name.
				switch (position) {
				case 0:
					lisanSecimi = "";
					break;
				case 1:
					lisanSecimi = "Turkish";
					break;
				case 2:
					lisanSecimi = "German";
					break;
				case 3:
					lisanSecimi = "Arabic";
					break;
				case 4:
					lisanSecimi = "Spanish";
					break;
				case 5:
					lisanSecimi = "English";
					break;
				case 6:
					lisanSecimi = "Russian";
					break;
				case 7:
					lisanSecimi = "Portuguese";
					break;
				case 8:
					lisanSecimi = "Azerice";
					break;
				default:
					lisanSecimi = "";
					break;
				}

				mPrefsEditor.putInt("lisanSecPaylasim", position);
				mPrefsEditor.putString("paylasimLisani", lisanSecimi);
				mPrefsEditor.commit();
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		renkliIsaretciCB = (CheckBox) view.findViewById(R.id.checkBox1);
		yaziGosterilsinCB = (CheckBox) view.findViewById(R.id.checkBox2);
		okunanGosterilsinCB = (CheckBox) view.findViewById(R.id.checkBox4);

		arabiMetinCB = (CheckBox) view.findViewById(R.id.checkBox3);
		// This box defaults to checked when no value is saved, while the other four boxes default
		// to unchecked.
		yaziGosterilsinCB.setChecked(mSharedPrefs.getBoolean(
				"yaziGosterilsinCBPref", true));
		yaziGosterilsinCB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The click has already toggled the box, so the stored value matches the box as
				// shown.
				if (yaziGosterilsinCB.isChecked()) {
					mPrefsEditor.putBoolean("yaziGosterilsinCBPref", true);
				} else {
					mPrefsEditor.putBoolean("yaziGosterilsinCBPref", false);
				}
				mPrefsEditor.commit();
			}
		});

		okunanGosterilsinCB.setChecked(mSharedPrefs.getBoolean(
				"okunanGosterilsinCBPref", false));
		okunanGosterilsinCB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (okunanGosterilsinCB.isChecked()) {
					mPrefsEditor.putBoolean("okunanGosterilsinCBPref", true);
				} else {
					mPrefsEditor.putBoolean("okunanGosterilsinCBPref", false);
				}
				mPrefsEditor.commit();
			}
		});

		renkliIsaretciCB.setChecked(mSharedPrefs.getBoolean(
				"renkliIsaretciCBPref", false));
		renkliIsaretciCB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (renkliIsaretciCB.isChecked()) {
					mPrefsEditor.putBoolean("renkliIsaretciCBPref", true);
				} else {
					mPrefsEditor.putBoolean("renkliIsaretciCBPref", false);
				}
				mPrefsEditor.commit();
			}
		});

		arabiMetinCB.setChecked(mSharedPrefs
				.getBoolean("arabiMetinCBPref", false));
		arabiMetinCB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (arabiMetinCB.isChecked()) {
					mPrefsEditor.putBoolean("arabiMetinCBPref", true);
				} else {
					mPrefsEditor.putBoolean("arabiMetinCBPref", false);
				}
				mPrefsEditor.commit();
			}
		});

		checkBoxSoundOn = (CheckBox) view.findViewById(R.id.checkBoxSoundOn);
		checkBoxSoundOn.setChecked(mSharedPrefs
				.getBoolean("soundOnCBPref", false));
		checkBoxSoundOn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (checkBoxSoundOn.isChecked()) {
					mPrefsEditor.putBoolean("soundOnCBPref", true);
				} else {
					mPrefsEditor.putBoolean("soundOnCBPref", false);
				}
				mPrefsEditor.commit();
			}
		});

		// SPINNER FOR FONTS
		sp1 = (Spinner) view.findViewById(R.id.spinnersystemfonts);
		tView4 = (TextView) view.findViewById(R.id.textViewYaziTipi2);

		// readAllFonts both fills fontNames and gives sp1 its adapter, so it must run before the
		// saved index is applied. yaziTipleri is a plain array copy of the same names.
		readAllFonts();
		yaziTipleri = fontNames.toArray(new String[fontNames.size()]);

		// Restores the saved font position, which defaults to 0.
		sp1.setSelection(mSharedPrefs.getInt("fontSec", 0));

		sp1.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Rebuilds the file path from the shown name, so "Serif" becomes
				// "/system/fonts/Serif.ttf", and previews that font on tView4.
				yaziTipi = sp1.getSelectedItem().toString();
				tView4.setText(yaziTipi);

				try {
					tf1 = Typeface.createFromFile("/system/fonts/" + yaziTipi
							+ ".ttf");
				} catch (Exception e) {
					// If the file cannot be loaded, the preview falls back to the default
					// typeface, yet the chosen name is still saved below.
					tf1 = Typeface.DEFAULT;
				}

				tView4.setTypeface(tf1);

				// fontPref holds the font name, and fontSec holds the list position that the
				// restore step above reads.
				mPrefsEditor.putString("fontPref", yaziTipi);
				mPrefsEditor.putInt("fontSec", position);
				mPrefsEditor.commit();
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		return view;
	}

	public void onResume() {
		super.onResume();
		// Sets the title each time the screen resumes, as DBMetinlerim does for its own screen.
		getActivity().setTitle(R.string.menu_settings);
	}

	/**
	 * Lists /system/fonts and keeps only names ending in ".ttf", cut at the last ".ttf". So
	 * "Serif.ttf" becomes "Serif", "a.ttf.ttf" becomes "a.ttf", and other files are skipped. The
	 * order is whatever listFiles returns. It replaces fontNames and installs the list on sp1
	 * before returning it.
	 */
	private List<String> readAllFonts() {
		fontNames = new ArrayList<String>();
		File fontKlasoru = new File("/system/fonts/");
		String uzanti = ".ttf";
		for (File f : fontKlasoru.listFiles()) {
			String fName = f.getName();

			if (fName.endsWith(uzanti)) {
				fontNames.add(fName.subSequence(0, fName.lastIndexOf(uzanti))
						.toString());
			}
		}

		sp1.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item, fontNames));

		return fontNames;
	}
}
