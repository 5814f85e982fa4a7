/*
 * Runs a timed landscape reading drill: tokens from Veriler are laid out twenty to a screen, and a
 * Handler-driven tick moves a highlight across the cells, marking earlier cells as read and
 * loading the next screen after the twentieth. After each resume, the first button press starts
 * the tick and the clock. From then on, each tick installs a toggle listener that pauses and
 * resumes both the tick and the optional looping sound. Time spent paused or away is summed so
 * that, once the last token is passed, a dialog reports tokens per minute of active reading.
 * Leaving the activity stores the unread rest of the text in shared preferences and in
 * Veriler.hamMetin, and closing the result dialog clears both.
 */
package org.aldanex;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

/**
 * Landscape reading exercise that highlights the text token by token,
 * twenty tokens per screen, cycling through five screen layouts.
 */
public class Egzersiz5in1Yatay extends Activity {

    /**
     * hamToken is used only for its length in the reading rate. seviyeliDizi is what goes on
     * screen, and it drives the end test and the saved remainder.
     */
    String[] hamToken = Veriler.hamToken;
    String[] seviyeliDizi = Veriler.seviyeliToken;

    // index of the next token to put on screen
    int diziKonumu = 0,
    yaziBoyu,
    isaretciRengi,
    zeminRengi,
    yaziRengi, yaziRengiOkunan, yaziRengiIsaretci;
    /**
     * Read once in onCreate. When it is set, screens one to three use their _arabi_ layouts.
     */
    Boolean arabiMetinFlag;
    float okumahiziniz;

    /**
     * Base name of a font file looked up under /system/fonts for every cell.
     */
    String yaziTipi;
    // Creating reference to SharedPreferences object
    SharedPreferences mSharedPrefs;
    // Creating reference to SharedPreferences.Editor object
    SharedPreferences.Editor mPrefsEditor;
    /**
     * Looping sound, started only when soundOnCBPref is set. It is paused when the activity is
     * left and stopped when the result dialog opens.
     */
    MediaPlayer player;

    /**
     * baslamaSaati is the time of the first start press and stays 0 until then. pauseler is the
     * total milliseconds spent paused or away. pause is the moment the latest pause or leave
     * began.
     */
    long baslamaSaati = 0, pauseler = 0, pause = 0;
    /**
     * i is the slot the next tick highlights, from 0 to 20. It reaches 20 after the last cell, and
     * the next tick then loads a new screen. blokSayisi must equal the twenty TextViews and the
     * twenty switch cases below. hiz is the milliseconds cut from every delay for the current
     * screen's speed level. hiz2 is also subtracted, and it is only ever set to 0 here.
     */
    int i = 0, // sayac değişkeni dizi elemanları arasında dolaşmak için.
    blokSayisi = 20,
            hiz = 0,
            hiz2 = 0;
    /**
     * True while the exercise counts as running. onResume sets it before the start press, so
     * screens loaded later show the pause icon.
     */
    Boolean bayrak = false;
    /**
     * Counts the screens loaded so far. Its remainder mod 5 picks the layout.
     */
    int sayfaSayisi = 0;
    ImageButton butonPause;
    TextView tw1, tw2, tw3, tw4, tw5,
            tw6, tw7, tw8, tw9, tw10,
            tw11, tw12, tw13, tw14, tw15,
            tw16, tw17, tw18, tw19, tw20;


    /**
     * A Handler built without a looper uses the creating thread's looper, which for an activity is
     * the main thread, so each tick can change views directly.
     */
    private Handler handlerTimer = new Handler();
    private Runnable taskTimerTick = new Runnable() {
        @Override
        public void run() {
            // Slot 20 lies past the last cell, so the next twenty tokens are loaded, with a new
            // layout and speed, and highlighting restarts at slot 0.
            if (i == blokSayisi) {
                diziyiEkranaYukle();
                i = 0;
            }
            // Slot i is highlighted before the increment, so the delay chosen below depends on how
            // many cells of this screen are already highlighted.
            diziRengiDegistir(i);
            i++;
            // Replaces the start-only listener from onResume with a pause/resume toggle. Setting
            // it on every tick also binds it to the fresh button that each setContentView creates.
            butonPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pause stamps the start of the pause, drops the pending tick and lets the
                    // screen sleep again.
                    if (bayrak) {
                        bayrak = false;
                        pause = System.currentTimeMillis();
                        butonPause.setImageResource(android.R.drawable.ic_media_play);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        player.pause();
                        handlerTimer.removeCallbacks(taskTimerTick);
                    } else {
                        // This branch follows a pause from the branch above. It adds the paused
                        // span to pauseler and posts a tick at once, so the next cell lights
                        // without waiting.
                        bayrak = true;
                        pauseler += System.currentTimeMillis() - pause;
                        butonPause.setImageResource(android.R.drawable.ic_media_pause);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        if (mSharedPrefs.getBoolean("soundOnCBPref", false))
                            player.start();
                        handlerTimer.postDelayed(taskTimerTick, 0);
                    }
                }
            });
            // Ends once every token has been placed and the highlight has passed the last token on
            // the final screen. With 45 tokens that screen holds 45 % 20 = 5, so the dialog opens
            // when i exceeds 5. A full final screen has no slot to pass, so with 40 tokens it opens
            // when i reaches 20.
            if ((diziKonumu >= seviyeliDizi.length) && i > Math.min((seviyeliDizi.length - 1) % blokSayisi + 1, blokSayisi - 1)) {
                alertMesaji();
            } else if (i <= 1) {
                // The first tokens of a screen stay up longer: 700, 600 and 550 ms, then 500 ms,
                // each minus hiz and hiz2. At speed level 7 (hiz 350) this gives 350, 250, 200 and
                // then 150 ms.
                handlerTimer.postDelayed(taskTimerTick, 700 - hiz - hiz2);
            } else if (i <= 2) {
                handlerTimer.postDelayed(taskTimerTick, 600 - hiz - hiz2);
            } else if (i <= 3) {
                handlerTimer.postDelayed(taskTimerTick, 550 - hiz - hiz2);
            } else
                handlerTimer.postDelayed(taskTimerTick, 500 - hiz - hiz2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every setting is read from the kayitDosyasi preferences file, the same file onPause
        // writes the remaining text to.
        mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE);
        arabiMetinFlag = mSharedPrefs.getBoolean("arabiMetinCBPref", false);
        yaziRengi = Color.LTGRAY;
        yaziRengiIsaretci = Color.BLACK;
        zeminRengi = Color.WHITE;
        isaretciRengi = Color.YELLOW;

        // Without the colored marker, its background matches the page, so only the text color
        // shows the current token.
        if (!mSharedPrefs.getBoolean("renkliIsaretciCBPref", false))
            isaretciRengi = zeminRengi;
        // Hidden text is drawn in the background color. Otherwise, read tokens keep the normal
        // text color only when okunanGosterilsinCBPref is set, and by default they blend into the
        // background.
        if (!mSharedPrefs.getBoolean("yaziGosterilsinCBPref", true))
            yaziRengiOkunan = yaziRengi = zeminRengi;
        else
            if (!mSharedPrefs.getBoolean("okunanGosterilsinCBPref", false))
                yaziRengiOkunan = zeminRengi;
            else yaziRengiOkunan = yaziRengi;
        hiz2 = 0;
        diziKonumu = 0;
        // The font size comes from Veriler, not from the preferences.
        yaziBoyu = Veriler.yaziBoyuAyrikKelimeGrubu;
        yaziTipi = mSharedPrefs.getString("fontPref", "Roboto-Regular");
        // Loads screen one, so sayfaSayisi becomes 1 and the play icon shows because bayrak is
        // still false. Nothing moves until the button set in onResume is pressed.
        diziyiEkranaYukle();
        i = 0;

        // The player is created once here and released only in onDestroy, so pause and resume
        // reuse it.
        player = MediaPlayer.create(this, R.raw.gammabin);
        player.setLooping(true); // Set looping
        player.setVolume(100, 100);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set ahead of the start press so that the first press on the toggle installed by the tick
        // pauses rather than resumes.
        bayrak = true;
        // Drops any tick still pending, so only the start press schedules a new one.
        handlerTimer.removeCallbacks(taskTimerTick);
        // Start-only listener. The tick replaces it with the toggle on its first run.
        butonPause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // pause stays 0 until the first pause or a leave while running. After that, this
                // adds the time spent paused or away, which the rate excludes.
                if (pause != 0)
                    pauseler += System.currentTimeMillis() - pause;
                // The start time is set once, on the very first start press, and kept across
                // pauses and leaves.
                if (baslamaSaati == 0)
                    baslamaSaati = System.currentTimeMillis();

                butonPause.setImageResource(android.R.drawable.ic_media_pause);
                if (mSharedPrefs.getBoolean("soundOnCBPref", false))
                    player.start();
                // Posted without delay, so the highlight moves on at once from the slot where it
                // stopped.
                handlerTimer.post(taskTimerTick);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused, not stopped: a stopped player could not start again from the button.
        if (player.isPlaying())
            player.pause();
        // Stops the tick so it cannot run while the activity is in the background.
        handlerTimer.removeCallbacks(taskTimerTick);
        // Time away from a running timer is left out of the rate like a pause.
        if (bayrak && baslamaSaati != 0)
            pause = System.currentTimeMillis();
        // Saves only while text remains. After the result dialog closes, hamMetin is empty and
        // nothing is rewritten.
        if (!"".equals(Veriler.hamMetin)) {
            String[] seviyeliDiziKalan;
            // Texts of 100 tokens or fewer are saved whole, so they start again from the first
            // token.
            if (seviyeliDizi.length > 100) {
                // Resumes at the token after the last highlighted one. Screens start at multiples
                // of 20, the last, partial one too, and adding i moves to the next token; at the
                // end the marker has passed the last token. Example: diziKonumu 60 and i 7 resume
                // at index 47 and keep length - 47 tokens. Before the first press, diziKonumu 20
                // and i 0 keep the whole text.
                int kalanBasi = Math.min((diziKonumu - 1) / blokSayisi * blokSayisi + i, diziKonumu);
                seviyeliDiziKalan = new String[seviyeliDizi.length - kalanBasi];
                System.arraycopy(seviyeliDizi, kalanBasi,
                        seviyeliDiziKalan, 0,
                        seviyeliDizi.length - kalanBasi);
            } else {
                seviyeliDiziKalan = new String[seviyeliDizi.length];
                System.arraycopy(seviyeliDizi, 0,
                        seviyeliDiziKalan, 0, seviyeliDizi.length);
            }
            // Tokens are joined with no separator, so the saved text is the plain concatenation of
            // the remaining tokens.
            StringBuilder builder = new StringBuilder();
            for (String str : seviyeliDiziKalan) {
                builder.append(str);
            }
            // Store the remaining text
            mSharedPrefs =
                    getSharedPreferences("kayitDosyasi", MODE_PRIVATE);
            mPrefsEditor = mSharedPrefs.edit();
            mPrefsEditor.putString("hamMetinKalan", builder.toString());
            // commit writes synchronously, so the remainder is on disk before the activity goes
            // further into the background.
            mPrefsEditor.commit();
            // Keeps the shared copy in Veriler equal to the stored value.
            Veriler.hamMetin = builder.toString();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the player must not be used after this call.
        player.release();
    }

    /**
     * Ends the exercise. The tick calls this instead of rescheduling itself, so no further tick is
     * pending.
     */
    void alertMesaji() {
        player.stop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Seconds of reading, with paused time left out.
        float okumaSuresi = (System.currentTimeMillis() - baslamaSaati - pauseler) / 1000f;
        // The rate is raw tokens per minute. For example, 300 tokens over 120 seconds gives 300 /
        // 120 * 60 = 150, which is shown cut to an int.
        okumahiziniz = hamToken.length / okumaSuresi * 60;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom);

        // set the custom dialog components - text and button
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText(getString(R.string.toast_okumahiziniz1) + "   " + String.valueOf((int) okumahiziniz) + "   " + getString(R.string.toast_okumahiziniz2));

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear the stored remaining text
                Veriler.hamMetin = "";
                mSharedPrefs =
                        getSharedPreferences("kayitDosyasi", MODE_PRIVATE);
                mPrefsEditor = mSharedPrefs.edit();
                mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
                mPrefsEditor.commit();
                dialog.dismiss();
                // finish leads to onPause, which skips saving because hamMetin is now empty.
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Builds the next screen. It picks a layout and speed, looks the views up again, and fills up
     * to twenty cells from diziKonumu onward, moving diziKonumu past every token it places.
     */
    void diziyiEkranaYukle() {
        int hizSeviye = 0;
        sayfaSayisi++;
        // Screens cycle through layouts 1 to 5, with a remainder of 0 meaning the fifth, so the
        // sixth screen uses layout 1 again. Only layouts 1 to 3 have _arabi_ variants.
        int sayfaSayisi1 = sayfaSayisi % 5;
        if (sayfaSayisi1 == 1 && arabiMetinFlag) {
            setContentView(R.layout.egzersiz_ekrani_1_arabi_yatay);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref1", 0);
        } else if (sayfaSayisi1 == 1) {
            setContentView(R.layout.egzersiz_ekrani_1_yatay);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref1", 0);
        } else if (sayfaSayisi1 == 2 && arabiMetinFlag) {
            setContentView(R.layout.egzersiz_ekrani_2_arabi_yatay);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref2", 0);
        } else if (sayfaSayisi1 == 2) {
            setContentView(R.layout.egzersiz_ekrani_2_yatay);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref2", 0);
        } else if (sayfaSayisi1 == 3 && arabiMetinFlag) {
            setContentView(R.layout.egzersiz_ekrani_3_arabi_yatay);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref3", 0);
        } else if (sayfaSayisi1 == 3) {
            setContentView(R.layout.egzersiz_ekrani_3_yatay);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref3", 0);
        } else if (sayfaSayisi1 == 4) {
            setContentView(R.layout.egzersiz_ekrani_4_yatay);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref4", 0);
        } else if (sayfaSayisi1 == 0) {
            setContentView(R.layout.egzersiz_ekrani_5_yatay);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref5", 0);
        }

        // Each layout has its own level key. Levels 1 to 7 cut 80 to 350 ms from every delay, and
        // level 0 or any other value cuts nothing. Level 3, for example, gives hiz 210 and a
        // steady delay of 500 - 210 = 290 ms.
        switch (hizSeviye) {
            case 0:
                hiz = 0;
                break;
            case 1:
                hiz = 80;
                break;
            case 2:
                hiz = 150;
                break;
            case 3:
                hiz = 210;
                break;
            case 4:
                hiz = 260;
                break;
            case 5:
                hiz = 300;
                break;
            case 6:
                hiz = 330;
                break;
            case 7:
                hiz = 350;
                break;
            default:
                hiz = 0;
                break;
        }

        // setContentView replaced the whole view tree, so the table, the button and all twenty
        // cells must be looked up again. Older references point at views that are no longer shown.
        TableLayout tl = (TableLayout) findViewById(R.id.okuma_ekrani_TL);
        butonPause = (ImageButton) findViewById(R.id.imageButonPause);
        // The icon follows bayrak, showing pause while running and play before the start press.
        if (bayrak)
            butonPause.setImageResource(android.R.drawable.ic_media_pause);
        else
            butonPause.setImageResource(android.R.drawable.ic_media_play);

        tl.setBackgroundColor(zeminRengi);
        tw1 = (TextView) findViewById(R.id.textView1);
        tw2 = (TextView) findViewById(R.id.textView2);
        tw3 = (TextView) findViewById(R.id.textView3);
        tw4 = (TextView) findViewById(R.id.textView4);
        tw5 = (TextView) findViewById(R.id.textView5);

        tw6 = (TextView) findViewById(R.id.textView6);
        tw7 = (TextView) findViewById(R.id.textView7);
        tw8 = (TextView) findViewById(R.id.textView8);
        tw9 = (TextView) findViewById(R.id.textView9);
        tw10 = (TextView) findViewById(R.id.textView10);

        tw11 = (TextView) findViewById(R.id.textView11);
        tw12 = (TextView) findViewById(R.id.textView12);
        tw13 = (TextView) findViewById(R.id.textView13);
        tw14 = (TextView) findViewById(R.id.textView14);
        tw15 = (TextView) findViewById(R.id.textView15);

        tw16 = (TextView) findViewById(R.id.textView16);
        tw17 = (TextView) findViewById(R.id.textView17);
        tw18 = (TextView) findViewById(R.id.textView18);
        tw19 = (TextView) findViewById(R.id.textView19);
        tw20 = (TextView) findViewById(R.id.textView20);

        TextView[] tw = {tw1, tw2, tw3, tw4, tw5,
                tw6, tw7, tw8, tw9, tw10,
                tw11, tw12, tw13, tw14, tw15,
                tw16, tw17, tw18, tw19, tw20
        };
        for (int i1 = 0; i1 < tw.length; i1++) {
            tw[i1].setTextSize(yaziBoyu);
            try {
                // Loads the chosen font straight from the system font folder. If that fails, the
                // default typeface is used instead.
                tw[i1].setTypeface(Typeface.createFromFile("/system/fonts/" + yaziTipi + ".ttf"));
            } catch (Exception e) {

                tw[i1].setTypeface(Typeface.DEFAULT);
            }
        }
        // All cells are cleared first, so on a short final screen the cells after the last token
        // stay empty.
        for (int i1 = 0; i1 < tw.length; i1++) {
            tw[i1].setText("");
            tw[i1].setBackgroundColor(zeminRengi);
        }
        for (int i1 = 0; i1 < blokSayisi; i1++) {
            // Stops at the end of the array, which leaves a partial last screen.
            if (diziKonumu >= seviyeliDizi.length)
                break;
            String diziEkrana = seviyeliDizi[diziKonumu];
            // Adding blokSayisi before the remainder leaves it equal to diziKonumu % 20. Each
            // screen starts at a multiple of 20, so the slot equals the loop index. For example,
            // diziKonumu 40 fills slot 0 first.
            int b = (diziKonumu + blokSayisi) % blokSayisi;
            switch (b) {
                case 0:
                    tw1.setText(diziEkrana);
                    tw1.setTextColor(yaziRengi);
                    break;
                case 1:
                    tw2.setText(diziEkrana);
                    tw2.setTextColor(yaziRengi);
                    break;
                case 2:
                    tw3.setText(diziEkrana);
                    tw3.setTextColor(yaziRengi);
                    break;
                case 3:
                    tw4.setText(diziEkrana);
                    tw4.setTextColor(yaziRengi);
                    break;
                case 4:
                    tw5.setText(diziEkrana);
                    tw5.setTextColor(yaziRengi);
                    break;
                case 5:
                    tw6.setText(diziEkrana);
                    tw6.setTextColor(yaziRengi);
                    break;
                case 6:
                    tw7.setText(diziEkrana);
                    tw7.setTextColor(yaziRengi);
                    break;
                case 7:
                    tw8.setText(diziEkrana);
                    tw8.setTextColor(yaziRengi);
                    break;
                case 8:
                    tw9.setText(diziEkrana);
                    tw9.setTextColor(yaziRengi);
                    break;
                case 9:
                    tw10.setText(diziEkrana);
                    tw10.setTextColor(yaziRengi);
                    break;

                case 10:
                    tw11.setText(diziEkrana);
                    tw11.setTextColor(yaziRengi);
                    break;
                case 11:
                    tw12.setText(diziEkrana);
                    tw12.setTextColor(yaziRengi);
                    break;
                case 12:
                    tw13.setText(diziEkrana);
                    tw13.setTextColor(yaziRengi);
                    break;
                case 13:
                    tw14.setText(diziEkrana);
                    tw14.setTextColor(yaziRengi);
                    break;
                case 14:
                    tw15.setText(diziEkrana);
                    tw15.setTextColor(yaziRengi);
                    break;

                case 15:
                    tw16.setText(diziEkrana);
                    tw16.setTextColor(yaziRengi);
                    break;
                case 16:
                    tw17.setText(diziEkrana);
                    tw17.setTextColor(yaziRengi);
                    break;
                case 17:
                    tw18.setText(diziEkrana);
                    tw18.setTextColor(yaziRengi);
                    break;
                case 18:
                    tw19.setText(diziEkrana);
                    tw19.setTextColor(yaziRengi);
                    break;
                case 19:
                    tw20.setText(diziEkrana);
                    tw20.setTextColor(yaziRengi);
                    break;

            }
            // Advanced once per placed token, so after the last screen it equals the array length,
            // which the tick's end test checks.
            diziKonumu++;
        }

    }

    /**
     * Repaints the screen for highlight position i: read colors go to cells before i and the
     * marker goes to cell i. The parameter hides the field of the same name. On a short final
     * screen, i can name an empty cell, which still gets the marker background.
     */
    void diziRengiDegistir(int i) {
        TextView[] tw = {tw1, tw2, tw3, tw4, tw5,
                tw6, tw7, tw8, tw9, tw10,
                tw11, tw12, tw13, tw14, tw15,
                tw16, tw17, tw18, tw19, tw20
        };
        // Every cell is reset first, which clears the marker left on the previous cell.
        for (int iy = 0; iy < tw.length; iy++) {
            tw[iy].setTextColor(yaziRengi);
            tw[iy].setBackgroundColor(zeminRengi);
        }
        // falls through on purpose: every token before the current one gets the "read" color
        switch (i - 1) {
            // For example, i = 3 enters at case 2 and marks tw3, tw2 and tw1 as read. i = 0 gives
            // -1, which matches no case, so no cell is marked read.
            case 19:
                tw20.setTextColor(yaziRengiOkunan);
            case 18:
                tw19.setTextColor(yaziRengiOkunan);
            case 17:
                tw18.setTextColor(yaziRengiOkunan);
            case 16:
                tw17.setTextColor(yaziRengiOkunan);
            case 15:
                tw16.setTextColor(yaziRengiOkunan);
            case 14:
                tw15.setTextColor(yaziRengiOkunan);
            case 13:
                tw14.setTextColor(yaziRengiOkunan);
            case 12:
                tw13.setTextColor(yaziRengiOkunan);
            case 11:
                tw12.setTextColor(yaziRengiOkunan);
            case 10:
                tw11.setTextColor(yaziRengiOkunan);
            case 9:
                tw10.setTextColor(yaziRengiOkunan);
            case 8:
                tw9.setTextColor(yaziRengiOkunan);
            case 7:
                tw8.setTextColor(yaziRengiOkunan);
            case 6:
                tw7.setTextColor(yaziRengiOkunan);
            case 5:
                tw6.setTextColor(yaziRengiOkunan);
            case 4:
                tw5.setTextColor(yaziRengiOkunan);
            case 3:
                tw4.setTextColor(yaziRengiOkunan);
            case 2:
                tw3.setTextColor(yaziRengiOkunan);
            case 1:
                tw2.setTextColor(yaziRengiOkunan);
            case 0:
                tw1.setTextColor(yaziRengiOkunan);
        }
        // The marker is applied after the read colors, so the current cell shows the marker
        // colors.
        switch (i) {
            case 0:
                tw1.setTextColor(yaziRengiIsaretci);
                tw1.setBackgroundColor(isaretciRengi);
                break;
            case 1:
                tw2.setTextColor(yaziRengiIsaretci);
                tw2.setBackgroundColor(isaretciRengi);
                break;
            case 2:
                tw3.setTextColor(yaziRengiIsaretci);
                tw3.setBackgroundColor(isaretciRengi);
                break;
            case 3:
                tw4.setTextColor(yaziRengiIsaretci);
                tw4.setBackgroundColor(isaretciRengi);
                break;
            case 4:
                tw5.setTextColor(yaziRengiIsaretci);
                tw5.setBackgroundColor(isaretciRengi);
                break;

            case 5:
                tw6.setTextColor(yaziRengiIsaretci);
                tw6.setBackgroundColor(isaretciRengi);
                break;
            case 6:
                tw7.setTextColor(yaziRengiIsaretci);
                tw7.setBackgroundColor(isaretciRengi);
                break;
            case 7:
                tw8.setTextColor(yaziRengiIsaretci);
                tw8.setBackgroundColor(isaretciRengi);
                break;
            case 8:
                tw9.setTextColor(yaziRengiIsaretci);
                tw9.setBackgroundColor(isaretciRengi);
                break;
            case 9:
                tw10.setTextColor(yaziRengiIsaretci);
                tw10.setBackgroundColor(isaretciRengi);
                break;

            case 10:
                tw11.setTextColor(yaziRengiIsaretci);
                tw11.setBackgroundColor(isaretciRengi);
                break;
            case 11:
                tw12.setTextColor(yaziRengiIsaretci);
                tw12.setBackgroundColor(isaretciRengi);
                break;
            case 12:
                tw13.setTextColor(yaziRengiIsaretci);
                tw13.setBackgroundColor(isaretciRengi);
                break;
            case 13:
                tw14.setTextColor(yaziRengiIsaretci);
                tw14.setBackgroundColor(isaretciRengi);
                break;
            case 14:
                tw15.setTextColor(yaziRengiIsaretci);
                tw15.setBackgroundColor(isaretciRengi);
                break;

            case 15:
                tw16.setTextColor(yaziRengiIsaretci);
                tw16.setBackgroundColor(isaretciRengi);
                break;
            case 16:
                tw17.setTextColor(yaziRengiIsaretci);
                tw17.setBackgroundColor(isaretciRengi);
                break;
            case 17:
                tw18.setTextColor(yaziRengiIsaretci);
                tw18.setBackgroundColor(isaretciRengi);
                break;
            case 18:
                tw19.setTextColor(yaziRengiIsaretci);
                tw19.setBackgroundColor(isaretciRengi);
                break;
            case 19:
                tw20.setTextColor(yaziRengiIsaretci);
                tw20.setBackgroundColor(isaretciRengi);
                break;

        }
    }
}
