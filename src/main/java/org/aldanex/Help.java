/*
 * Inflates the help layout without attaching it, leaving that to the fragment manager, and sets
 * the activity title to the help string each time the fragment resumes.
 */
package org.aldanex;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Help screen, opened from Giris. It says what each exercise menu does. */
public class Help extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yardim, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back whenever this fragment returns to the
        // front.
        getActivity().setTitle(R.string.yardim);
    }
}
