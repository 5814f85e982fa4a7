/*
 * A fragment screen where the user enters or pastes a text, sees its word count, saves it to a
 * database or shares it, and starts one of five reading exercises. The text, its tokens, the
 * chosen speed and the font size reach the next screens through static fields of Veriler. The text
 * is also kept in the "kayitDosyasi" preferences under "hamMetinKalan" so that onResume can
 * restore it. onCreate records the orientation that the start buttons in onCreateView later use to
 * pick a portrait or landscape exercise activity. Each exercise's spinner position is saved as
 * soon as it is chosen, and its font size when the fragment is destroyed. A background task,
 * started once while Veriler's flag is unset, compares the installed version code with one read
 * from a server and may offer an update dialog.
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

public class Ekran3 extends Fragment {

    View view;
    RelativeLayout relativeLayout;
    TextView textView2;
    EditText editText2;

    /**
     * Both are assigned in onCreateView before it returns, so every click handler, onResume and
     * onDestroy find them set; no click can arrive before that point.
     */
    SharedPreferences mSharedPrefs;
    SharedPreferences.Editor mPrefsEditor;

    /**
     * Holds a Configuration orientation constant, not a boolean. Only ORIENTATION_PORTRAIT selects
     * the portrait exercise; any other value, landscape or undefined, selects the landscape
     * activity.
     */
    int yatayMi;
    /**
     * Member i of each group belongs to exercise i. The five exercises differ only in these
     * members and in the number passed to seviyeliToken.
     */
    Spinner hizSeviyeleri1, hizSeviyeleri2, hizSeviyeleri3, hizSeviyeleri4, hizSeviyeleri5;
    String[] hizSecimi1, hizSecimi2, hizSecimi3, hizSecimi4, hizSecimi5;
    Spinner egzersizSeviyeleri;
    CheckBox yaziGosterilsinCB, arabiMetinCB, renkliIsaretciCB;
    EditText yaziBoyu1, yaziBoyu2, yaziBoyu3, yaziBoyu4, yaziBoyu5;
    /**
     * Each is set only by its own spinner's listener and stays at the int default 0 until that
     * listener runs.
     */
    int hizSeviyesi1, hizSeviyesi2, hizSeviyesi3, hizSeviyesi4, hizSeviyesi5;

    /**
     * Keeps 1000 if the package lookup in onCreateView fails. It is compared with the server's
     * number after the version task ends.
     */
    int versionNo = 1000;

    /**
     * Fragments need a public empty constructor so the system can recreate them.
     */
    public Ekran3() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to the current orientation keeps the configuration from changing while this
        // screen is shown, so the value read on the next line stays valid for the start buttons.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        yatayMi = getResources().getConfiguration().orientation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.ekran3, container, false);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_layout);
        TextView textViewKelimeSayisi = (TextView) view.findViewById(R.id.textViewKelimeSayisi);
        // Both names point to the same view. The handlers update the count through the field
        // textView2.
        textView2 = (TextView) view.findViewById(R.id.textViewKelimeSayisi);

        ImageButton butonMetinlerim = (ImageButton) view.findViewById(R.id.imageButonMetinlerim);
        butonMetinlerim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This button uses the manager kept in Veriler, while the other buttons ask the
                // activity for it. Each transaction is put on the back stack so that Back returns
                // here.
                Veriler.manager.beginTransaction().addToBackStack("Metinlerim").replace(R.id.frame_container, new DBMetinlerim()).commit();
            }
        });
        ImageButton butonMetinler = (ImageButton) view.findViewById(R.id.imageButonMetinler);
        butonMetinler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().getFragmentManager().beginTransaction().addToBackStack("Metinler").replace(R.id.frame_container, new SharedMetinler()).commit();
            }
        });
        ImageButton butonKaydet = (ImageButton) view.findViewById(R.id.imageButonKaydet);
        butonKaydet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // editText2 is assigned later in this method, but clicks only come after
                // onCreateView returns, so it is set by then.
                if (editText2.length() > 0) { //metin boş değilse
                    alertDosyaKayit(); //DBMetinlerim'e kaydediyor
                }
            }
        });
        ImageButton butonDuzenle = (ImageButton) view.findViewById(R.id.imageButonDuzenle);
        butonDuzenle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().getFragmentManager().beginTransaction().addToBackStack("Düzenle").replace(R.id.frame_container, new MetinDuzenle()).commit();
            }
        });
        ImageButton butonSil = (ImageButton) view.findViewById(R.id.imageButonSil);
        butonSil.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears the text in the field, in Veriler and in the saved preferences, so
                // onResume restores an empty text. The count is set to 0 directly instead of being
                // recounted.
                editText2.setText(null);
                Veriler.hamMetin = "";
                mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
                mPrefsEditor.commit();
                textView2.setText(String.valueOf(0));
                relativeLayout.setVisibility(View.INVISIBLE);
            }
        });
        ImageButton butonDosyalar = (ImageButton) view.findViewById(R.id.imageButonDosyalar);
        butonDosyalar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().getFragmentManager().beginTransaction().addToBackStack("Dosyalar").replace(R.id.frame_container, new FileChooser()).commit();
            }
        });
        ImageButton butonYapistir = (ImageButton) view.findViewById(R.id.imageButonYapistir);
        butonYapistir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClipboardManager ClipMan = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipdata = ClipMan.getPrimaryClip();
                // getPrimaryClip gives null when nothing has been copied. In that case a toast is
                // shown and the field keeps its current text.
                if (clipdata != null) {
                    ClipData.Item item = ClipMan.getPrimaryClip().getItemAt(0);
                    editText2.setText(item.getText());
                } else {
                    Toast.makeText(getActivity(), R.string.toast_panobos, Toast.LENGTH_LONG).show();
                }

                // Runs whether or not the paste happened: the field's current text is saved and
                // recounted. The layout is shown only when at least one token exists.
                Veriler.hamMetin = editText2.getText().toString();
                mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
                mPrefsEditor.commit();
                new Token(Veriler.hamMetin);
                textView2.setText(String.valueOf(Veriler.hamToken.length));
                if (Veriler.hamToken.length == 0) {
                    relativeLayout.setVisibility(View.INVISIBLE);
                } else {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        ImageButton butonPaylas = (ImageButton) view.findViewById(R.id.imageButonPaylas);
        butonPaylas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // length() counts characters, so a text of 101 characters or more may be shared;
                // anything shorter only shows a toast.
                if (editText2.length() > 100) {
                    // The true flag returns the separators as tokens too. For "a b c d e f" the
                    // first ten tokens are a, space, b, space, and so on up to e, space, which
                    // gives the title "a b c d e ". With ten tokens or fewer the title stays
                    // empty.
                    StringTokenizer st = new StringTokenizer(editText2.getText().toString(), " \n\t", true);
                    String dosyaadi3 = "";
                    String[] dosyaadi2;
                    if (st.countTokens() > 10) {
                        dosyaadi2 = new String[10];
                        for (int i = 0; i < 10; i++) {
                            dosyaadi2[i] = st.nextToken();
                        }
                        dosyaadi3 = dosyaadi2[0] + dosyaadi2[1] + dosyaadi2[2] + dosyaadi2[3] + dosyaadi2[4] + dosyaadi2[5] + dosyaadi2[6] + dosyaadi2[7] + dosyaadi2[8] + dosyaadi2[9];
                    }
                    // A missing user name is sent as an empty string.
                    String kullaniciAdi = mSharedPrefs.getString("KullaniciAdi", null);
                    if (kullaniciAdi == null) {
                        kullaniciAdi = "";
                    }
                    String metin = editText2.getText().toString();
                    String lisan = mSharedPrefs.getString("paylasimLisani", "");
                    // The word count is recounted from metin, split as Token splits it.
                    int kelimeAdedi = new StringTokenizer(metin, " \n\t").countTokens();
                    // The object is not kept; the call relies on what its constructor does with
                    // the title, the text, the language, the name, the count as a string and the
                    // application context.
                    new WDBMetinPaylas(dosyaadi3, metin, lisan, kullaniciAdi, Integer.toString(kelimeAdedi), getActivity().getApplicationContext());
                } else {
                    Toast.makeText(getActivity(), R.string.toast_metinkisa, Toast.LENGTH_LONG).show();
                }
            }
        });

        // The file is opened by name, so other code using "kayitDosyasi" sees the same values.
        // Each handler here commits synchronously.
        mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi", Context.MODE_PRIVATE);
        mPrefsEditor = mSharedPrefs.edit();

        editText2 = (EditText) view.findViewById(R.id.editTextMetin);
        // Tapping the text field or the count label recounts the words from the field's current
        // text; neither tap saves the text.
        editText2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Veriler.hamMetin = editText2.getText().toString();
                new Token(Veriler.hamMetin);
                // The label shows Veriler.hamToken's length, which this code expects to have been
                // refreshed by building a Token from the text on the line before.
                textView2.setText(String.valueOf(Veriler.hamToken.length));
            }
        });

        textViewKelimeSayisi.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Veriler.hamMetin = editText2.getText().toString();
                new Token(Veriler.hamMetin);
                textView2.setText(String.valueOf(Veriler.hamToken.length));
            }
        });

        // The flag lives in Veriler and is set before the task starts. The check therefore runs
        // once while that static state lasts, not on every return to this screen.
        if (Veriler.versionChekFlag == false) {
            Veriler.versionChekFlag = true;
            try {
                // On a lookup failure versionNo keeps its 1000 default.
                versionNo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {}
            // The task is built here on the main thread while the fragment is attached, so its
            // baglam initializer can get a context.
            new VersionTask().execute();
        }

        //EGZERSİZ 1
        Button butonBasla1 = (Button) view.findViewById(R.id.butonEgzersiz1);
        butonBasla1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Speed is copied before the size is parsed, so a size that fails to parse still
                // leaves this exercise's speed in Veriler.
                Veriler.hizSeviyesi = hizSeviyesi1;
                // parseInt throws on empty or non-numeric text in the size field, and the exercise
                // then does not start. Speed, size and tokens are handed over through Veriler
                // rather than the Intent.
                try {
                    Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu1.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The text is retokenized at start, so edits made since the last count are
                // included. The second argument to seviyeliToken is 3 here and 5, 8, 11 and 14 for
                // the other buttons.
                Veriler.hamMetin = editText2.getText().toString();
                Token tokenSeviyele = new Token(Veriler.hamMetin);
                Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, 3); //üçerli
                Intent i = new Intent();
                // EgzersizSatir opens for portrait; any other orientation recorded in onCreate
                // opens EgzersizSatirYatay.
                if (yatayMi == Configuration.ORIENTATION_PORTRAIT) {
                    i.setClass(getActivity(), EgzersizSatir.class);
                } else {
                    i.setClass(getActivity(), EgzersizSatirYatay.class);
                }
                startActivity(i);
            }
        });
        hizSeviyeleri1 = (Spinner) view.findViewById(R.id.spinnerHiz1);
        // All five spinners load the same string array, so a given position maps to the same speed
        // in every exercise.
        hizSecimi1 = getResources().getStringArray(R.array.spinnerHiz);
        ArrayAdapter adapter1 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, hizSecimi1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hizSeviyeleri1.setAdapter(adapter1);
        // The saved value is the position, not the speed, and is restored before the listener is
        // attached; 0 is used when nothing has been saved.
        hizSeviyeleri1.setSelection(mSharedPrefs.getInt("hizSeviyeleriSatirPref1",0));
        hizSeviyeleri1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View selectedView, int hizSeviye1,
                    long id) {
                // For example, choosing position 3 sets hizSeviyesi1 to 210 and saves 3 under
                // hizSeviyeleriSatirPref1. A position past 7 gives 0, the same as position 0.
                switch (hizSeviye1) {
                    case 0 : hizSeviyesi1 = 0;
                        break;
                    case 1 : hizSeviyesi1 = 80;
                        break;
                    case 2 : hizSeviyesi1 = 150;
                        break;
                    case 3 : hizSeviyesi1 = 210;
                        break;
                    case 4 : hizSeviyesi1 = 260;
                        break;
                    case 5 : hizSeviyesi1 = 300;
                        break;
                    case 6 : hizSeviyesi1 = 330;
                        break;
                    case 7 : hizSeviyesi1 = 350;
                        break;
                    default: hizSeviyesi1 = 0; break;
                }
                mPrefsEditor.putInt("hizSeviyeleriSatirPref1", hizSeviye1);
                mPrefsEditor.commit();
            }
            // Nothing changes when the selection clears, so the last speed stays.
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        yaziBoyu1 = (EditText) view.findViewById(R.id.editTextYaziBoyu1);
        // 19 is the size shown when none has been saved yet. The field's text is written back only
        // in onDestroy.
        yaziBoyu1.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuSatirPref1",19)));
        //EGZERSİZ 2
        Button butonBasla2 = (Button) view.findViewById(R.id.butonEgzersiz2);
        butonBasla2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Same steps as exercise 1, with the second group of fields.
                Veriler.hizSeviyesi = hizSeviyesi2;
                try {
                    Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu2.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                Veriler.hamMetin = editText2.getText().toString();
                Token tokenSeviyele = new Token(Veriler.hamMetin);
                // The value passed to seviyeliToken is 5 here.
                Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, 5); //beşerli
                Intent i = new Intent();
                if (yatayMi == Configuration.ORIENTATION_PORTRAIT) {
                    i.setClass(getActivity(), EgzersizSatir.class);
                } else {
                    i.setClass(getActivity(), EgzersizSatirYatay.class);
                }

                startActivity(i);
            }
        });
        hizSeviyeleri2 = (Spinner) view.findViewById(R.id.spinnerHiz2);
        hizSecimi2 = getResources().getStringArray(R.array.spinnerHiz);
        ArrayAdapter adapter2 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, hizSecimi2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hizSeviyeleri2.setAdapter(adapter2);
        // Restored from this exercise's own key, so the five spinners keep separate positions.
        hizSeviyeleri2.setSelection(mSharedPrefs.getInt("hizSeviyeleriSatirPref2",0));
        hizSeviyeleri2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View selectedView, int hizSeviye2,
                    long id) {
                // The same mapping as exercise 1: position 1 gives 80 and position 7 gives 350.
                switch (hizSeviye2) {
                    case 0 : hizSeviyesi2 = 0;
                        break;
                    case 1 : hizSeviyesi2 = 80;
                        break;
                    case 2 : hizSeviyesi2 = 150;
                        break;
                    case 3 : hizSeviyesi2 = 210;
                        break;
                    case 4 : hizSeviyesi2 = 260;
                        break;
                    case 5 : hizSeviyesi2 = 300;
                        break;
                    case 6 : hizSeviyesi2 = 330;
                        break;
                    case 7 : hizSeviyesi2 = 350;
                        break;
                    default: hizSeviyesi2 = 0; break;
                }
                mPrefsEditor.putInt("hizSeviyeleriSatirPref2", hizSeviye2);
                mPrefsEditor.commit();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        yaziBoyu2 = (EditText) view.findViewById(R.id.editTextYaziBoyu2);
        // Exercise 2 has its own saved size key, with the same default of 19.
        yaziBoyu2.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuSatirPref2",19)));
        //EGZERSİZ 3
        Button butonBasla3 = (Button) view.findViewById(R.id.butonEgzersiz3);
        butonBasla3.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Same steps as exercise 1; the size comes from yaziBoyu3.
                Veriler.hizSeviyesi = hizSeviyesi3;
                try {
                    Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu3.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                Veriler.hamMetin = editText2.getText().toString();
                Token tokenSeviyele = new Token(Veriler.hamMetin);
                // The value passed to seviyeliToken is 8 here.
                Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, 8); //sekizerli

                Intent i = new Intent();
                if (yatayMi == Configuration.ORIENTATION_PORTRAIT) {
                    i.setClass(getActivity(), EgzersizSatir.class);
                } else {
                    i.setClass(getActivity(), EgzersizSatirYatay.class);
                }
                startActivity(i);
            }
        });
        hizSeviyeleri3 = (Spinner) view.findViewById(R.id.spinnerHiz3);
        hizSecimi3 = getResources().getStringArray(R.array.spinnerHiz);
        ArrayAdapter adapter3 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, hizSecimi3);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hizSeviyeleri3.setAdapter(adapter3);
        hizSeviyeleri3.setSelection(mSharedPrefs.getInt("hizSeviyeleriSatirPref3",0));
        hizSeviyeleri3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View selectedView, int hizSeviye3,
                    long id) {
                // Same position-to-speed mapping; the position is stored under
                // hizSeviyeleriSatirPref3.
                switch (hizSeviye3) {
                    case 0 : hizSeviyesi3 = 0;
                        break;
                    case 1 : hizSeviyesi3 = 80;
                        break;
                    case 2 : hizSeviyesi3 = 150;
                        break;
                    case 3 : hizSeviyesi3 = 210;
                        break;
                    case 4 : hizSeviyesi3 = 260;
                        break;
                    case 5 : hizSeviyesi3 = 300;
                        break;
                    case 6 : hizSeviyesi3 = 330;
                        break;
                    case 7 : hizSeviyesi3 = 350;
                        break;
                    default: hizSeviyesi3 = 0; break;
                }
                mPrefsEditor.putInt("hizSeviyeleriSatirPref3", hizSeviye3);
                mPrefsEditor.commit();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        yaziBoyu3 = (EditText) view.findViewById(R.id.editTextYaziBoyu3);
        yaziBoyu3.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuSatirPref3",19)));
        //EGZERSİZ 4
        Button butonBasla4 = (Button) view.findViewById(R.id.butonEgzersiz4);
        butonBasla4.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Same steps as exercise 1; the size comes from yaziBoyu4.
                Veriler.hizSeviyesi = hizSeviyesi4;
                try {
                    Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu4.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                Veriler.hamMetin = editText2.getText().toString();
                Token tokenSeviyele = new Token(Veriler.hamMetin);
                // The value passed to seviyeliToken is 11 here.
                Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, 11); //onbirerli

                Intent i = new Intent();
                if (yatayMi == Configuration.ORIENTATION_PORTRAIT) {
                    i.setClass(getActivity(), EgzersizSatir.class);
                } else {
                    i.setClass(getActivity(), EgzersizSatirYatay.class);
                }
                startActivity(i);
            }
        });
        hizSeviyeleri4 = (Spinner) view.findViewById(R.id.spinnerHiz4);
        hizSecimi4 = getResources().getStringArray(R.array.spinnerHiz);
        ArrayAdapter adapter4 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, hizSecimi4);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hizSeviyeleri4.setAdapter(adapter4);
        hizSeviyeleri4.setSelection(mSharedPrefs.getInt("hizSeviyeleriSatirPref4",0));
        hizSeviyeleri4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View selectedView, int hizSeviye4,
                    long id) {
                // Same position-to-speed mapping; the position is stored under
                // hizSeviyeleriSatirPref4.
                switch (hizSeviye4) {
                    case 0 : hizSeviyesi4 = 0;
                        break;
                    case 1 : hizSeviyesi4 = 80;
                        break;
                    case 2 : hizSeviyesi4 = 150;
                        break;
                    case 3 : hizSeviyesi4 = 210;
                        break;
                    case 4 : hizSeviyesi4 = 260;
                        break;
                    case 5 : hizSeviyesi4 = 300;
                        break;
                    case 6 : hizSeviyesi4 = 330;
                        break;
                    case 7 : hizSeviyesi4 = 350;
                        break;
                    default: hizSeviyesi4 = 0; break;
                }
                mPrefsEditor.putInt("hizSeviyeleriSatirPref4", hizSeviye4);
                mPrefsEditor.commit();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        yaziBoyu4 = (EditText) view.findViewById(R.id.editTextYaziBoyu4);
        yaziBoyu4.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuSatirPref4",19)));
        //EGZERSİZ 5
        Button butonBasla5 = (Button) view.findViewById(R.id.butonEgzersiz5);
        butonBasla5.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Same steps as exercise 1; the size comes from yaziBoyu5.
                Veriler.hizSeviyesi = hizSeviyesi5;
                try {
                    Veriler.yaziBoyuSatirSatir = Integer.parseInt(yaziBoyu5.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                Veriler.hamMetin = editText2.getText().toString();
                Token tokenSeviyele = new Token(Veriler.hamMetin);
                // The value passed to seviyeliToken is 14 here.
                Veriler.seviyeliToken = tokenSeviyele.seviyeliToken(Veriler.hamToken, 14); //ondörderli

                Intent i = new Intent();
                if (yatayMi == Configuration.ORIENTATION_PORTRAIT) {
                    i.setClass(getActivity(), EgzersizSatir.class);
                } else {
                    i.setClass(getActivity(), EgzersizSatirYatay.class);
                }
                startActivity(i);
            }
        });
        hizSeviyeleri5 = (Spinner) view.findViewById(R.id.spinnerHiz5);
        hizSecimi5 = getResources().getStringArray(R.array.spinnerHiz);
        ArrayAdapter adapter5 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, hizSecimi5);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hizSeviyeleri5.setAdapter(adapter5);
        hizSeviyeleri5.setSelection(mSharedPrefs.getInt("hizSeviyeleriSatirPref5",0));
        hizSeviyeleri5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View selectedView, int hizSeviye5,
                    long id) {
                // Same position-to-speed mapping; the position is stored under
                // hizSeviyeleriSatirPref5.
                switch (hizSeviye5) {
                    case 0 : hizSeviyesi5 = 0;
                        break;
                    case 1 : hizSeviyesi5 = 80;
                        break;
                    case 2 : hizSeviyesi5 = 150;
                        break;
                    case 3 : hizSeviyesi5 = 210;
                        break;
                    case 4 : hizSeviyesi5 = 260;
                        break;
                    case 5 : hizSeviyesi5 = 300;
                        break;
                    case 6 : hizSeviyesi5 = 330;
                        break;
                    case 7 : hizSeviyesi5 = 350;
                        break;
                    default: hizSeviyesi5 = 0; break;
                }
                mPrefsEditor.putInt("hizSeviyeleriSatirPref5", hizSeviye5);
                mPrefsEditor.commit();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        yaziBoyu5 = (EditText) view.findViewById(R.id.editTextYaziBoyu5);
        yaziBoyu5.setText(Integer.toString(mSharedPrefs.getInt("yaziBoyuSatirPref5",19)));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved text takes precedence. The current static value is used only when the key has
        // never been written.
        Veriler.hamMetin = mSharedPrefs.getString("hamMetinKalan", Veriler.hamMetin);
        editText2.setText(Veriler.hamMetin);
        // Recounting here keeps the label in step with whatever text was just restored.
        new Token(Veriler.hamMetin);
        textView2.setText(String.valueOf(Veriler.hamToken.length));
        getActivity().setTitle(R.string.title_section3);
        // This only hides the layout when there are no tokens; making it visible is done by the
        // paste handler.
        if (Veriler.hamToken.length == 0) {
            relativeLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sizes are saved only when the fragment is destroyed. A field that does not parse as an
        // integer is skipped and keeps its last saved size.
        try { mPrefsEditor.putInt("yaziBoyuSatirPref1", Integer.parseInt(yaziBoyu1.getText().toString())); } catch (NumberFormatException e) {}
        try { mPrefsEditor.putInt("yaziBoyuSatirPref2", Integer.parseInt(yaziBoyu2.getText().toString())); } catch (NumberFormatException e) {}
        try { mPrefsEditor.putInt("yaziBoyuSatirPref3", Integer.parseInt(yaziBoyu3.getText().toString())); } catch (NumberFormatException e) {}
        try { mPrefsEditor.putInt("yaziBoyuSatirPref4", Integer.parseInt(yaziBoyu4.getText().toString())); } catch (NumberFormatException e) {}
        try { mPrefsEditor.putInt("yaziBoyuSatirPref5", Integer.parseInt(yaziBoyu5.getText().toString())); } catch (NumberFormatException e) {}
        mPrefsEditor.commit();
    }

    /**
     * Alert Dialog
     */
    void alertDosyaKayit() {
        // Builds a dialog that suggests a title from the start of the text and saves the text
        // under the edited title when confirmed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.alertdialog_dosyaismi);
        LinearLayout layout = new LinearLayout(getActivity());
        ActionBar.LayoutParams param = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(param);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText ad = new EditText(getActivity());

        // Same title rule as in sharing: ten tokens with separators counted, or an empty title for
        // short texts.
        StringTokenizer st = new StringTokenizer(editText2.getText().toString(), " \n\t", true);
        String dosyaadi3 = "";
        String[] dosyaadi2;
        if (st.countTokens() > 10) { //ilk 10 parça (ayraçlar dahil) önerilen dosya adı oluyor
            dosyaadi2 = new String[10];
            for (int i = 0; i < 10; i++) {
                dosyaadi2[i] = st.nextToken();
            }
            dosyaadi3 = dosyaadi2[0] + dosyaadi2[1] + dosyaadi2[2] + dosyaadi2[3] + dosyaadi2[4] + dosyaadi2[5] + dosyaadi2[6] + dosyaadi2[7] +
                    dosyaadi2[8] + dosyaadi2[9];
        }

        ad.setSingleLine(); //SINGLELINE olmazsa alert'teki textview ekran uzunlutunda oluyor ve butonların altında kalıyor
        builder.setView(ad);
        ad.setText(dosyaadi3);
        layout.addView(ad);
        // This second setView replaces the first, so the dialog shows the vertical layout that
        // holds the field.
        builder.setView(layout);
        builder.setPositiveButton(R.string.buton_kaydet, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The title and text are read when Save is pressed, so edits to the suggested
                // title are kept. A new DBHelper is made for each save.
                DBHelper dbHelper = new DBHelper(getActivity().getApplicationContext());
                dbHelper.insertMetin(new DBSutunlar(ad.getText().toString(), editText2.getText().toString()));
            }
        });
        // Cancel has no action of its own; the dialog closes when the button is pressed.
        builder.setNegativeButton(R.string.buton_iptal, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs the network calls off the main thread and reads the result in onPostExecute on the main
     * thread. doInBackground returns null, and the String parameter types carry nothing.
     */
    private class VersionTask extends AsyncTask<String, String, String> {
        ProgressDialog dialog;
        /**
         * Stays 0 when any request or parse fails. versionNo < 0 is then false, so no dialog
         * appears.
         */
        int verResult;
        // Taken while the fragment is attached; getActivity() is null once the user has left.
        Context baglam = getActivity().getApplicationContext();

        @Override
        protected String doInBackground(String... params) {
            try {
                String devDeviceID = "DEV_DEVICE_ID"; //geliştiricinin deviceId'si buraya yazılıyor
                // The first request is made only when this device's ANDROID_ID differs from
                // devDeviceID, and its response is ignored.
                if (!devDeviceID.equals(Settings.Secure.getString(baglam.getContentResolver(), Settings.Secure.ANDROID_ID))) {
                    SharedMetinler.getUrlString("http://speedread.example/jsongirissay.php?"); //devDeviceID haric girisleri sayıyor
                }
                String ret = SharedMetinler.getUrlString("http://speedread.example/jsonversion.php?id=0");
                ret = ret.trim(); //boşluk karakterlerini silmek gerekiyor
                JSONObject jsonObject = new JSONObject(ret);
                // getInt throws JSONException when VersionNo is missing or not a number. Each
                // caught exception is only printed, which leaves verResult at 0.
                verResult = jsonObject.getInt("VersionNo");
                System.out.println(" result!!!!!!   " + verResult);
            } catch (SocketTimeoutException ste) {
                ste.printStackTrace();
            } catch (MalformedURLException ur) {
                ur.printStackTrace();
            } catch (IOException io) {
                io.printStackTrace();
            } catch (JSONException j) {
                j.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The dialog needs the activity, so it is left out once the user has left this screen.
            if (versionNo < verResult && isAdded()) {
                // A plain Dialog with the update layout. Both buttons dismiss it; OK first opens
                // the app's store page through ACTION_VIEW.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.guncelleme);
                dialog.setTitle(getString(R.string.title_guncelleme));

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
