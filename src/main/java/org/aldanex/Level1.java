/*
 * Runs a number memory game. Each round draws four distinct digits from 1 to 9 and hides one as
 * the target. After two seconds a Handler-driven chain flashes each digit on its own button in
 * turn, then shows the target in the centre with question marks on the buttons. Tapping the button
 * that held the target scores one point; any other tap takes two, never below zero. Every tap
 * reveals the round's digits and starts the next round, and the flashing speeds up as the score
 * grows.
 */
package org.aldanex;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class Level1 extends Fragment {
    View rootView;
    SharedPreferences mSharedPrefs;
    TextView tViewSayi;
    Button tViewSayi1, tViewSayi2, tViewSayi3, tViewSayi4;
    /**
     * sayi is the target and sayi1 to sayi4 are the digits behind the four buttons; they still
     * hold the last round's values when sayilar() redisplays them.
     */
    int sayi, sayi1, sayi2, sayi3, sayi4;
    int puan = 0;
    SoundPool sp;
    int soundId, soundId2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen in its current orientation so a rotation does not rebuild the view and
        // lose the round in progress.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        RelativeLayout r1 = (RelativeLayout) rootView.findViewById(R.id.LinearLayout1);
        r1.setBackgroundResource(R.drawable.arkaplan);

        mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi",Activity.MODE_PRIVATE);
        String yaziTipi = mSharedPrefs.getString("fontPref", "Roboto-Regular");

        Typeface tf;
        // The font name from fontPref, or Roboto-Regular if unset, is loaded from the system fonts
        // folder. A missing or unreadable file throws, and the catch falls back to the default
        // typeface.
        try {
            tf = Typeface.createFromFile("/system/fonts/" + yaziTipi + ".ttf");
        } catch (Exception e){
            tf = Typeface.DEFAULT;}

        int yaziBoyu=50;
        sayi = 0;
        // Up to five sounds may play at once; soundId is the reward sound and soundId2 the penalty
        // sound.
        sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundId = sp.load(getActivity(), R.raw.good1, 1);
        soundId2 = sp.load(getActivity(), R.raw.beam, 1);
        tViewSayi = (TextView) rootView.findViewById(R.id.TextViewSayi);
        final TextView tViewPuan = (TextView) rootView.findViewById(R.id.textViewPuan);
        tViewSayi1 = (Button) rootView.findViewById(R.id.TextViewSayi1);
        tViewSayi1.setBackgroundResource(R.drawable.arkaplansayi);
        tViewSayi1.setTypeface(tf);
        tViewSayi1.setTextSize(yaziBoyu);
        // Each of the four listeners compares its own button's digit with the target, so a button
        // is right only when it held the target this round.
        tViewSayi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sayi == sayi1) {
                    puan = puan + 1;
                    tViewPuan.setText(String.valueOf(puan));
                    sp.play(soundId, 10, 10, 1, 0, 1);

                } else {
                    // A miss costs two and the score is clamped at zero; a score of 1, for
                    // example, drops to -1 and is reset to 0.
                    puan = puan - 2;
                    if (puan < 0) {
                        puan = 0;
                    }
                    tViewPuan.setText(String.valueOf(puan));
                    sp.play(soundId2, 10, 10, 1, 0, 1);
                }
                // Starts the next round at once, which also stops the flashing of the current one.
                sayilar();

            }
        });
        tViewSayi2 = (Button) rootView.findViewById(R.id.TextViewSayi2);
        tViewSayi2.setBackgroundResource(R.drawable.arkaplansayi);
        tViewSayi2.setTypeface(tf);
        tViewSayi2.setTextSize(yaziBoyu);
        tViewSayi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sayi == sayi2) {
                    puan = puan + 1;
                    tViewPuan.setText(String.valueOf(puan));
                    sp.play(soundId, 10, 10, 1, 0, 1);

                } else {
                    puan = puan - 2;
                    if (puan < 0) {
                        puan = 0;
                    }
                    tViewPuan.setText(String.valueOf(puan));
                    sp.play(soundId2, 10, 10, 1, 0, 1);
                }
                sayilar();
            }
        });
        tViewSayi3 = (Button) rootView.findViewById(R.id.TextViewSayi3);
        tViewSayi3.setBackgroundResource(R.drawable.arkaplansayi);
        tViewSayi3.setTypeface(tf);
        tViewSayi3.setTextSize(yaziBoyu);
        tViewSayi3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sayi == sayi3) {
                    puan = puan + 1;
                    tViewPuan.setText(String.valueOf(puan));
                    sp.play(soundId, 10, 10, 1, 0, 1);
                } else {
                    puan = puan - 2;
                    if (puan < 0) {
                        puan = 0;
                    }
                    tViewPuan.setText(String.valueOf(puan));
                    sp.play(soundId2, 10, 10, 1, 0, 1);
                }
                sayilar();
            }
        });
        tViewSayi4 = (Button) rootView.findViewById(R.id.TextViewSayi4);
        tViewSayi4.setBackgroundResource(R.drawable.arkaplansayi);
        tViewSayi4.setTypeface(tf);
        tViewSayi4.setTextSize(yaziBoyu);
        tViewSayi4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sayi == sayi4) {
                    puan = puan + 1;
                    tViewPuan.setText(String.valueOf(puan));
                    sp.play(soundId, 10, 10, 1, 0, 1);
                } else {
                    puan = puan - 2;
                    if (puan < 0) {
                        puan = 0;
                    }
                    tViewPuan.setText(String.valueOf(puan));
                    sp.play(soundId2, 10, 10, 1, 0, 1);
                }
                sayilar();
            }
        });

        tViewSayi.setTypeface(tf);
        tViewSayi.setTextSize(yaziBoyu);
        tViewPuan.setTypeface(tf);
        tViewPuan.setTextSize(16);

        // In the first round all digits are still 0, so the buttons show 0 until the first tick
        // two seconds later.
        sayilar();

        return rootView;
    }

    /**
     * Shows the finished round's target and digits, then draws new ones. Each digit is redrawn
     * until it differs from those before it, so the four are distinct, and the target is one of
     * them picked at random.
     */
    void sayilar() {  // yeni sayılar und onların dizisi

        // These texts use the values from before the redraw below, revealing where the last target
        // was until the first flash.
        tViewSayi.setText(String.valueOf(sayi));
        tViewSayi1.setText(String.valueOf(sayi1));
        tViewSayi2.setText(String.valueOf(sayi2));
        tViewSayi3.setText(String.valueOf(sayi3));
        tViewSayi4.setText(String.valueOf(sayi4));

        final Random rnd = new Random();
        sayi1 = rnd.nextInt(9) + 1;
        sayi2 = rnd.nextInt(9) + 1;
        while (sayi2 == sayi1) {
            sayi2 = rnd.nextInt(9) + 1;
        }
        sayi3 = rnd.nextInt(9) + 1;
        while (sayi3 == sayi1 || sayi3 == sayi2) {
            sayi3 = rnd.nextInt(9) + 1;
        }
        sayi4 = rnd.nextInt(9) + 1;
        while (sayi4 == sayi1 || sayi4 == sayi2 || sayi4 == sayi3) {
            sayi4 = rnd.nextInt(9) + 1;
        }
        // The target is one of the four drawn digits, so each round has exactly one right button.
        final int[] sayilar = {sayi1, sayi2, sayi3, sayi4};
        sayi = sayilar[rnd.nextInt(4)];

        // Cancels any pending tick so only one timer chain runs, and starts the new round from its
        // first step, also when a tap comes during the flashing or before the reset tick.
        handlerTimer.removeCallbacks(taskTimerTick);
        dizi=0;
        handlerTimer.postDelayed(taskTimerTick, 2000);

    }int dizi=0;
    private Handler handlerTimer = new Handler();
    private Runnable taskTimerTick = new Runnable() {

        @Override
        public void run() {
            // ekranaYukle runs steps 0 to 4 and posts the next tick itself. The tick after step 4
            // finds dizi at 5, resets it and posts nothing, so the chain stops until sayilar()
            // starts another.
            if(dizi<5){
                ekranaYukle();
            }else {
            dizi=0;
            }
        }
    };
    void ekranaYukle(){
        switch (dizi){
            case 0:
                tViewSayi1.setText(String.valueOf(sayi1));
                tViewSayi2.setText("");
                tViewSayi3.setText("");
                tViewSayi4.setText("");
                tViewSayi.setText("?");
                dizi++;
                break;
            case 1:
                tViewSayi2.setText(String.valueOf(sayi2));
                tViewSayi1.setText("");
                tViewSayi3.setText("");
                tViewSayi4.setText("");
                tViewSayi.setText("?");
                dizi++;
                break;
            case 2:
                tViewSayi3.setText(String.valueOf(sayi3));
                tViewSayi1.setText("");
                tViewSayi2.setText("");
                tViewSayi4.setText("");
                tViewSayi.setText("?");
                dizi++;
                break;
            case 3:
                tViewSayi4.setText(String.valueOf(sayi4));
                tViewSayi1.setText("");
                tViewSayi2.setText("");
                tViewSayi3.setText("");
                tViewSayi.setText("?");
                dizi++;
                break;
            // In the final step the target appears in the centre and the buttons are masked, so
            // the player must recall which button showed it.
            case 4:
                tViewSayi.setText(String.valueOf(sayi));
                tViewSayi1.setText("?");
                tViewSayi2.setText("?");
                tViewSayi3.setText("?");
                tViewSayi4.setText("?");
                dizi++;
                break;
        }
        // The delay is 300 - 15 * min(puan, 18) ms: 300 ms at score 0, 150 ms at 10, and 30 ms
        // from 18 up, so it never reaches zero.
        int beklemeSalisesi=puan;
        if(puan>18)beklemeSalisesi=18;
        handlerTimer.postDelayed(
                taskTimerTick,
                300 - (beklemeSalisesi * 15));

    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sound pool is made anew with each view, so each view's pool is released with it.
        sp.release();
    }

}
