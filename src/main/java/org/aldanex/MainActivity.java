/*
 * Starts the app. It counts launches and reads the saved orientation from the kayitDosyasi
 * preferences, then applies portrait or landscape. It sets the layout with its banner ad,
 * publishes the FragmentManager through Veriler.manager and shows the Giris menu as the root
 * screen. An interstitial ad loads in the background and is shown on a resume after it has loaded.
 */
package org.aldanex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        SharedPreferences mSharedPrefs = getSharedPreferences("kayitDosyasi",Activity.MODE_PRIVATE);
        SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();

        Veriler.acilisSayisi=mSharedPrefs.getInt ("acilisSayisi", 0);
        // Counts every onCreate, so a recreate() from the rotation toggle also adds one.
        Veriler.acilisSayisi++;
        mPrefsEditor.putInt("acilisSayisi", Veriler.acilisSayisi);

        Veriler.ekranRotation=mSharedPrefs.getInt ("ekranRotation", 1);

        mPrefsEditor.commit();
        // 1 means portrait and any other value landscape.
        if(Veriler.ekranRotation==1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if (Veriler.acilisSayisi<1){
		setContentView(R.layout.activity_mainreklamsiz);
        }else {
        setContentView(R.layout.activity_main);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
        }

        Veriler.manager=getFragmentManager();
		Veriler.versionChekFlag=false; // sürüm test edilmemiş
        // Queues one pop per entry counted, so any back stack kept by a recreated activity is
        // cleared before Giris becomes the root.
        for(int i=0; i <Veriler.manager.getBackStackEntryCount(); ++i) {
            Veriler.manager.popBackStack();
        }
		Veriler.manager.beginTransaction().replace(R.id.frame_container, new Giris()).commit();

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		AdRequest adRequest1 = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest1);
	}
	@Override
	protected void onResume() {
		super.onResume();

		//interstitial olarak göster
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}


}
