/*
 * Builds the home menu. It inflates one of two layouts depending on the stored launch count, then
 * wires every menu entry. Most entries swap a new fragment into frame_container through the shared
 * Veriler.manager and add the swap to the back stack, so Back returns here. The rotation entry
 * flips Veriler.ekranRotation, saves it to the kayitDosyasi preferences and recreates the activity
 * so MainActivity reapplies the orientation. The share entry sends a text through a chooser.
 */
package org.aldanex;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class Giris extends Fragment {
View view;
LinearLayout oyVer;

    SharedPreferences.Editor mPrefsEditor;
    SharedPreferences mSharedPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Counts from 20 through 200 inclusive get the layout with the rating area; 19 or 201, for
        // example, fall to the plain layout. Both layouts must hold every id looked up below,
        // since those lookups run for either branch.
        if (Veriler.acilisSayisi>=20&&Veriler.acilisSayisi<=200) {
            view = inflater.inflate(R.layout.activity_giris_yildizli, container, false);
            oyVer = (LinearLayout) view.findViewById(R.id.linearLayout_oyver);
            oyVer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the app's store page in whichever app handles this ACTION_VIEW link.
                    Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=org.aldanex");
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                }
            });
        }else {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.activity_giris, container, false);
        }

        // Kept in a field because the rotation listener writes through it later.
        mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi",Activity.MODE_PRIVATE);

        Button butonEsnetme = (Button) view.findViewById(R.id.buttonEsnetme);
        butonEsnetme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // addToBackStack lets Back undo the replace and show this menu again; each tap
                    // builds a fresh fragment.
                    Veriler.manager.beginTransaction().addToBackStack(null)
                            .replace(R.id.frame_container, new Ekran2()).commit();
            }
        });
        Button butonYatay = (Button) view.findViewById(R.id.buttonYatay);
        butonYatay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Veriler.manager.beginTransaction().addToBackStack(null)
                            .replace(R.id.frame_container, new Ekran3()).commit();
            }
        });
        Button butonTakistoskop = (Button) view.findViewById(R.id.buttonTakistoskop);
        butonTakistoskop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Veriler.manager.beginTransaction().addToBackStack(null)
                            .replace(R.id.frame_container, new Ekran6()).commit();
            }
        });
        Button butonPasif = (Button) view.findViewById(R.id.buttonPasif);
        butonPasif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Veriler.manager.beginTransaction().addToBackStack(null)
                            .replace(R.id.frame_container, new Ekran4()).commit();
            }
        });

        Button butonOyun = (Button) view.findViewById(R.id.buttonOyun);
        butonOyun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the Level1 number memory game.
                Veriler.manager.beginTransaction().addToBackStack(null)
                        .replace(R.id.frame_container, new Level1()).commit();
            }
        });
        LinearLayout yardim = (LinearLayout) view.findViewById(R.id.yardim);
        yardim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Veriler.manager.beginTransaction().addToBackStack(null)
                        .replace(R.id.frame_container, new Help()).commit();
            }

        });
        LinearLayout rotation= (LinearLayout) view.findViewById(R.id.rotation);
        rotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 1, which MainActivity treats as portrait, and 2; any other
                // stored value becomes 1 on the next tap.
                if(Veriler.ekranRotation==1){
                    Veriler.ekranRotation=2;
                }else {
                    Veriler.ekranRotation=1;
                }

                // sharedpreferences e yaz
                mPrefsEditor = mSharedPrefs.edit();
                mPrefsEditor.putInt("ekranRotation", Veriler.ekranRotation);
                // commit() writes synchronously, so the value is stored before recreate() runs
                // MainActivity.onCreate, which reads it back and picks the orientation; that
                // onCreate also adds one to the launch count.
                mPrefsEditor.commit();
                getActivity().recreate();
            }

        });

        LinearLayout ayarlar= (LinearLayout) view.findViewById(R.id.ayarlar);
        ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Veriler.manager.beginTransaction().addToBackStack(null)
                        .replace(R.id.frame_container, new Ayarlar()).commit();
            }

        });

        LinearLayout paylas= (LinearLayout) view.findViewById(R.id.paylas);
        paylas.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_tavsiye));
                // createChooser makes the system show the app picker on each tap instead of
                // sending straight to a remembered default.
                startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));

            }
        });

        return view;
    }
@Override
public void onResume() {
    super.onResume();
    // Runs on every resume, so the title is reset when Back returns here from a screen that set
    // its own title.
    getActivity().setTitle(R.string.app_name);

}




}
