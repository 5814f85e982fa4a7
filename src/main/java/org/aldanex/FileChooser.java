/*
 * Starts the picker as soon as the fragment is created. When the picker returns, any non-empty
 * Metinler.hazirMetin is copied into Veriler.hamMetin and the saved preferences, and the fragment
 * pops itself off Veriler.manager's back stack.
 */
package org.aldanex;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Opens Metinler, the file picker, and hands the chosen file's text to the menu it came from as
 * the other text sources do: in Veriler.hamMetin and under "hamMetinKalan", which the menu's
 * onResume reads. Backing out of the picker leaves the menu's text as it was.
 */
public class FileChooser extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before launching, so text left from an earlier pick is not taken as this one's
        // result. The result check looks only at this field, not at resultCode or data.
        Metinler.hazirMetin = "";
        startActivityForResult(new Intent(getActivity(), Metinler.class), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!"".equals(Metinler.hazirMetin)) {
            Veriler.hamMetin = Metinler.hazirMetin;
            SharedPreferences.Editor mPrefsEditor = getActivity()
                    .getSharedPreferences("kayitDosyasi", Activity.MODE_PRIVATE).edit();
            mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
            // commit writes synchronously, so the value is stored before the pop brings the menu
            // back.
            mPrefsEditor.commit();
        }
        // Popped whether or not a text was picked, so the fragment leaves the screen on every
        // result.
        Veriler.manager.popBackStack();
    }
}
