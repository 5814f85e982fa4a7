/*
 * Lets the user edit the shared text Veriler.hamMetin. onStart fills the field from it. The OK
 * button copies the field back, saves it under hamMetinKalan in kayitDosyasi and pops the back
 * stack to the previous screen.
 */
package org.aldanex;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class MetinDuzenle extends Fragment {
View view;
    EditText editTextMetinDuzenle;

    SharedPreferences.Editor mPrefsEditor;
    SharedPreferences mSharedPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.metinduzenle, container, false);
        editTextMetinDuzenle = (EditText) view.findViewById(R.id.editTextMetin);

        Button butonOk = (Button) view.findViewById(R.id.butonOk);
        butonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Veriler.hamMetin = editTextMetinDuzenle.getText().toString();

                // sharedpreferences e yaz
                mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi",Activity.MODE_PRIVATE);
                mPrefsEditor = mSharedPrefs.edit();
                mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
                // commit() writes synchronously, so the text is saved before the screen closes.
                mPrefsEditor.commit();

                Veriler.manager.popBackStack();
            }
        });
        return view;
    }


    @Override
    public void onStart(){
        super.onStart();
        // EditText e hamMetini yazdir
        editTextMetinDuzenle.setText(Veriler.hamMetin);
    }
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.buton_duzenle);

    }


    }
