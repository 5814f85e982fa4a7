/*
 * Runs a timed reading exercise: word groups from Veriler.seviyeliToken are laid out 32 per page
 * in a grid of text views, and a Handler tick moves a colored marker one cell at a time,
 * recoloring the cells already passed. onCreate builds the first page, onResume arms the pause
 * button so the first press records the start time and posts the tick, and each tick then rebinds
 * that button as a pause/resume toggle. When a page is used up the tick loads the next one,
 * cycling through five page slots that each have their own layout and speed level preference.
 * Paused time and time spent away from the screen are summed in pauseler and subtracted when the
 * end dialog reports the reading speed, while onPause stores the unread rest of a long text under
 * hamMetinKalan and in Veriler.hamMetin.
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

public class Egzersiz5in1 extends Activity {

    /**
     * All settings and the saved remainder are read from and written to the private preferences
     * file kayitDosyasi.
     */
    SharedPreferences mSharedPrefs;
    SharedPreferences.Editor mPrefsEditor;
    /**
     * Colors are set once in onCreate: yaziRengi for unread groups, yaziRengiOkunan for passed
     * groups, yaziRengiIsaretci and isaretciRengi for the marker cell's text and background,
     * zeminRengi for the page and every cell background.
     */
    int yaziRengi,yaziRengiOkunan,yaziRengiIsaretci,zeminRengi,isaretciRengi;
    Boolean arabiMetinFlag;
    /**
     * yaziBoyu is the text size of every cell; hiz is the number of milliseconds taken off each
     * tick delay, set again on every page from that page slot's speed level.
     */
    int yaziBoyu,hiz;
    /**
     * Reading speed computed in alertMesaji, in hamToken entries per minute.
     */
    float okumahiziniz;
    /**
     * Font file name looked up in /system/fonts with ".ttf" appended.
     */
    String yaziTipi;
    /**
     * Both arrays are taken from Veriler once, when the activity is constructed. hamToken is used
     * only for the speed result; seviyeliDizi is what gets shown.
     */
    String[] hamToken = Veriler.hamToken;
    String[] seviyeliDizi = Veriler.seviyeliToken;
    /**
     * Index of the next group to place; because a whole page is placed at once, it runs ahead of
     * the marker by up to 32.
     */
    int diziKonumu = 0;
    /**
     * baslamaSaati stays 0 until the first start press; pauseler is the total milliseconds to
     * leave out of the reading time; pause holds the moment of the latest pause or leave.
     */
    long baslamaSaati ,pauseler, pause = 0;
    /**
     * i is the marker's cell on the current page, 0 to 31 while shown, and blokSayisi is the cell
     * count per page, matching the 32 text views; diziyiEkranaYukle also uses i as its loop
     * counter.
     */
    int i = 0,blokSayisi = 32,hiz2 = 0;
    /**
     * True while the reading counts as running: it decides which way the pause button toggles and
     * whether onPause stamps pause. onResume sets it before the first press.
     */
    Boolean bayrak = false;
    TextView tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20,tw21,tw22,tw23,tw24,tw25,tw26,tw27,tw28,tw29,tw30,tw31,tw32;
    ImageButton butonPause;
    MediaPlayer player;
    /**
     * Starts at 0 so the first page loaded is slot 1; later pages take slots 2, 3, 4, 0, then 1
     * again.
     */
    int sayfaSayisi = 0;

    ///////////////////////////T H R E A D/////////////////////////////
    private Handler handlerTimer = new Handler(); // Handler that drives the reading timer
    // Advances the marker one word group per tick and schedules the next tick
    private Runnable taskTimerTick = new Runnable() {
        @Override
        public void run() {


            // A full page has been passed, so the next 32 groups are placed and the marker returns
            // to the first cell; the reset must come after the load, because the load leaves i at
            // 32 from its own loops.
            if(i == blokSayisi){
                diziyiEkranaYukle();
                i = 0;
            }
            diziRengiDegistir(i); // diziyi i'ye göre bir önceki pozisyona gidiyor.
            // From here on, i is the number of cells passed on this page, which also picks the
            // next delay below.
            i++;

            // Rebound on every tick because diziyiEkranaYukle calls setContentView and fetches a
            // new button for each page, which would otherwise have no listener; this also replaces
            // the start-only listener set in onResume.
            butonPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bayrak true means the marker is moving, so this press pauses: it stamps the
                    // moment, stops the music and the keep-screen-on flag, and cancels the pending
                    // tick.
                    if(bayrak){                                 //pause ile resume arasındaki geçen süreyi hesaplama
                        bayrak = false;
                        pause = System.currentTimeMillis();
                        butonPause.setImageResource(android.R.drawable.ic_media_play);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        player.pause();
                        handlerTimer.removeCallbacks(taskTimerTick);
                    } else {
                        bayrak = true;  //pause ile resume arasındaki süreyi ekliyoruz çıkarıyoruz ki sonuç temiz çıksın
                        pauseler = pauseler + (System.currentTimeMillis() - pause);
                        butonPause.setImageResource(android.R.drawable.ic_media_pause);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        // turn on music again
                        if(mSharedPrefs.getBoolean("soundOnCBPref",false) == true ) {
                            player.start();
                        }
                        // A delay of 0 restarts at once; i was not changed while paused, so the
                        // marker resumes on the next cell.
                        handlerTimer.postDelayed(taskTimerTick, 0);
                    }
                }
            });

        // Ends once every group has been placed and the marker has passed the last, partly filled
        // page. Example: with 70 groups, 70 % 32 = 6, so the end comes when i goes above 6 on the
        // third page. A full last page has no cell to pass, so with 64 groups the end comes when
        // i reaches 32.
        if( diziKonumu >= seviyeliDizi.length &&  i > Math.min((seviyeliDizi.length - 1) % blokSayisi + 1, blokSayisi - 1))
        {
            // No tick is posted on this path, so the timer stops for good. With no groups at all
            // the bound works out to 0, since -1 % 32 is -1 in Java, so the first tick ends the
            // exercise.
            alertMesaji();
        }
            else {
            // Delays in ms: after the first three cells of each page the waits are 700, 600 and
            // 550, later ones 500, each minus hiz. Example: speed level 2 gives hiz 150, so 550,
            // 450, 400 and then 350 ms. The largest hiz, 350, still leaves 150 ms.
            if( i <= 1 )handlerTimer.postDelayed(taskTimerTick, 700 - hiz - hiz2);
            else if (i <= 2)handlerTimer.postDelayed(taskTimerTick, 600 - hiz - hiz2);
            else if (i <= 3)handlerTimer.postDelayed(taskTimerTick, 550 - hiz - hiz2);

            else                  handlerTimer.postDelayed(taskTimerTick, 500 - hiz - hiz2);
        }

        }
    };

    ///////////////////////O N    C R E A T E/////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: colors, text size and font must be set before diziyiEkranaYukle
        // builds the first page, and that call also fetches butonPause, which onResume then binds.
        super.onCreate(savedInstanceState);

        mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
        arabiMetinFlag = mSharedPrefs.getBoolean("arabiMetinCBPref", false);

        // İlk önce ayarlardan araştıralım
        yaziRengi = Color.LTGRAY;
        yaziRengiIsaretci = Color.BLACK;
        zeminRengi = Color.WHITE;
        isaretciRengi = Color.YELLOW;

        // Without the colored marker option the marker cell keeps the page background, so only its
        // marker text color sets it apart.
        if(!mSharedPrefs.getBoolean("renkliIsaretciCBPref", false)) {
            isaretciRengi = zeminRengi;
        }
        // With text hidden, unread and passed groups both take the background color and only the
        // marker cell's text can be seen.
        if(!mSharedPrefs.getBoolean("yaziGosterilsinCBPref", true)) {
            yaziRengi = zeminRengi;
            yaziRengiOkunan = zeminRengi;
            } else {
            // By default passed groups take the background color and vanish; the okunanGosterilsin
            // option keeps them in the normal text color.
            if(!mSharedPrefs.getBoolean("okunanGosterilsinCBPref", false)) {
                yaziRengiOkunan = zeminRengi;
            } else {
                yaziRengiOkunan = yaziRengi ;
            }
        }

        hiz2 = 0;
        diziKonumu = 0;
        yaziBoyu = Veriler.yaziBoyuAyrikKelimeGrubu;
        yaziTipi =  mSharedPrefs.getString("fontPref", "Roboto-Regular");

        // Places the first 32 groups and leaves diziKonumu just past them.
        diziyiEkranaYukle();

        // diziyiEkranaYukle leaves i at 32; without this reset the first tick would see a full
        // page and skip straight to the second one.
        i = 0;

        // Background music loops; it is started only on presses made while the soundOnCBPref
        // option is on.
        player = MediaPlayer.create(this, R.raw.gammabin);
        player.setLooping(true); // Set looping
        player.setVolume(100,100);


    }

    //*********************  O N     R E S U M E  ******************************
    @Override
    protected void onResume() {
        // Does not start the timer: it only arms the button, so reading starts, or goes on after
        // the activity was left, with the next press.
        super.onResume();

        // Set before the first press so that, once the tick rebinds the button, the next press
        // pauses.
        bayrak = true;

    // Drops any pending tick so the marker stays still until the press.
    handlerTimer.removeCallbacks(taskTimerTick);

    //////////////////// B A S ı L D I Ğ ı N D A  A K T A R M A Y I  B A Ş L A T I R /////////////
        butonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // pause is nonzero only after a press has paused the timer or the screen was left
                // while it ran.
                if(pause != 0) {
                    pauseler = pauseler + (System.currentTimeMillis() - pause);
                }
                // Only the first press sets the start time; later returns keep it, so the speed
                // covers the whole reading.
                if (baslamaSaati == 0) {
                    baslamaSaati = System.currentTimeMillis();
                }
            butonPause.setImageResource(android.R.drawable.ic_media_pause);
            // turn on music again
            if(mSharedPrefs.getBoolean("soundOnCBPref",false) == true ) {
                player.start();
            }
            // The first tick marks cell i of the page already on screen and binds the toggle
            // listener.
            handlerTimer.post(taskTimerTick);
            }
        });
    }
    //*********************  O N     P A U S E******************************

    @Override
    protected void onPause() {

        super.onPause();
        // Paused, not stopped: a stopped player could not start again from the button.
        if (player.isPlaying()) player.pause();
        // Stops the marker; it moves again only after a press on the button armed in onResume.
        handlerTimer.removeCallbacks(taskTimerTick);
        // Time away from a running timer is left out of the speed like a pause.
        if (bayrak && baslamaSaati != 0) pause = System.currentTimeMillis();

            // The OK button in alertMesaji sets Veriler.hamMetin to "" before finish(), so this
            // check keeps a finished text from being saved again.
            if (!"".equals(Veriler.hamMetin)){

            String[] seviyeliDiziKalan;

                // Long texts save only what has not been read yet. Pages start at multiples of
                // blokSayisi, the last, partial one too, and i groups of the current page have
                // been passed; at the end the marker is past the last group. Example: 200 groups,
                // diziKonumu 64 and i 5 give start 37, so 163 groups are kept.
                if (seviyeliDizi.length > 100) { // yapılan okumayı çıkarmak için
                    int kalanBasi = Math.min((diziKonumu - 1) / blokSayisi * blokSayisi + i, diziKonumu);
                    seviyeliDiziKalan = new String[seviyeliDizi.length - kalanBasi];
                    System.arraycopy(seviyeliDizi, kalanBasi, seviyeliDiziKalan, 0, seviyeliDizi.length - kalanBasi);
                } else  {
                    // Up to 100 groups the whole text is saved, including the part already read.
                    seviyeliDiziKalan = new String[seviyeliDizi.length];
                System.arraycopy(seviyeliDizi, 0, seviyeliDiziKalan, 0, seviyeliDizi.length);
                }

                // Groups are joined with no separator added, so any spacing has to be inside the
                // groups already.
                StringBuilder sbStr = new StringBuilder();
                for (String s: seviyeliDiziKalan) {
                    sbStr.append(s);
                }

            mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
            mPrefsEditor = mSharedPrefs.edit();
            mPrefsEditor.putString("hamMetinKalan", sbStr.toString());
            // commit writes synchronously, so the remainder is stored before onPause returns.
            mPrefsEditor.commit();
            // The in-memory copy gets the same remainder as the saved one.
            Veriler.hamMetin = sbStr.toString();

            }
    }//end of onPause

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player once the activity is gone; no call on it may follow.
        player.release();
    }

    //******************* A L E R T  M E S A J    *****************************
    void alertMesaji() {
        // Reached once, from the tick at the end of the text. It stops the music, computes the
        // speed over hamToken rather than over the groups shown, and shows a dialog whose OK
        // button clears the saved remainder and closes the activity.
        String hizString;
        // stop rather than pause: nothing starts the player again here, and onDestroy releases it.
        player.stop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Seconds of reading: 95 400 ms gives 95.4.
        float okumaSuresi = (System.currentTimeMillis() - baslamaSaati - pauseler) / 1000f;
        // Entries per minute: 300 entries in 95.4 s give 300 / 95.4 * 60, about 188.7, shown as
        // 188 since the int cast truncates.
        okumahiziniz = hamToken.length / okumaSuresi * 60;
        hizString = String.valueOf((int) okumahiziniz);

        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom);

        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText(getString(R.string.toast_okumahiziniz1) + "   " + hizString + "   " + getString(R.string.toast_okumahiziniz2));
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Clearing the remainder in memory and in preferences means nothing unread is
                    // kept once the reading is done; it also makes onPause skip its save when
                    // finish() takes effect.
                    Veriler.hamMetin = "";
                    mSharedPrefs = getSharedPreferences("kayitDosyasi",MODE_PRIVATE);
                    mPrefsEditor = mSharedPrefs.edit();
                    mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
                    mPrefsEditor.commit();

                    finish();
                }
            });
            // The tick is not posted again, so the page stays frozen behind the dialog.
            dialog.show();
    }

 //**********************************************************************************************
 //* Ekrana Verileri Ayırıp Yüklem Yapan Metot*
 //**********************************************************************************************

    void diziyiEkranaYukle() {

        sayfaSayisi = sayfaSayisi + 1;            // ekranı resetledikten sonra ekranı yapılandır.
        sayfaSayisi = sayfaSayisi % 5;            // 0-4 arası değer döndürür sayaç.

        int hizSeviye=0;

        // Slots 1 to 3 have a separate layout when arabiMetinCBPref is on; slots 4 and 0 use one
        // layout either way. Each slot reads its own speed level key.
        if (sayfaSayisi == 1 && arabiMetinFlag == true) {
            setContentView(R.layout.egzersiz_ekrani_1_arabi);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref1", 0);
        } else if (sayfaSayisi == 1 ) {
            setContentView(R.layout.egzersiz_ekrani_1);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref1", 0);
        } else if (sayfaSayisi == 2 && arabiMetinFlag == true) {
            setContentView(R.layout.egzersiz_ekrani_2_arabi);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref2", 0);
        } else if (sayfaSayisi == 2 ) {
            setContentView(R.layout.egzersiz_ekrani_2);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref2", 0);
        } else if (sayfaSayisi == 3 && arabiMetinFlag == true) {
            setContentView(R.layout.egzersiz_ekrani_3_arabi);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref3", 0);
        } else if (sayfaSayisi == 3 ) {
            setContentView(R.layout.egzersiz_ekrani_3);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref3", 0);
        } else if (sayfaSayisi == 4) {
            setContentView(R.layout.egzersiz_ekrani_4);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref4", 0);
        }else if (sayfaSayisi == 0) {
            setContentView(R.layout.egzersiz_ekrani_5);
            hizSeviye = mSharedPrefs.getInt("hizSeviyeleriPref5", 0);
        }


    // Speed level to milliseconds taken off every tick delay; any level outside 0 to 7 counts as
    // 0.
    switch(hizSeviye) {
        case 0: hiz = 0; break;
        case 1: hiz = 80; break;
        case 2: hiz = 150; break;
        case 3: hiz = 210; break;
        case 4: hiz = 260; break;
        case 5: hiz = 300; break;
        case 6: hiz = 330; break;
        case 7: hiz = 350; break;
        default: hiz = 0; break;
    }
    TableLayout tl = (TableLayout) findViewById(R.id.okuma_ekrani_TL);
    // The button is fetched again because setContentView replaced the whole view tree; the tick
    // rebinds its listener.
    butonPause = (ImageButton) findViewById(R.id.imageButonPause);

     // The icon follows bayrak, so a page loaded while running shows the pause icon.
     if(bayrak){
        butonPause.setImageResource(android.R.drawable.ic_media_pause);
    } else {
        butonPause.setImageResource(android.R.drawable.ic_media_play);
    }

    tl.setBackgroundColor(zeminRengi);                  //arkaplan zemin rengi

    /////////////////////////////////  T E X T V I E W  ////////////////////////////////////////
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
    tw11= (TextView) findViewById(R.id.textView11);
    tw12= (TextView) findViewById(R.id.textView12);
    tw13= (TextView) findViewById(R.id.textView13);
    tw14= (TextView) findViewById(R.id.textView14);
    tw15= (TextView) findViewById(R.id.textView15);
    tw16= (TextView) findViewById(R.id.textView16);
    tw17= (TextView) findViewById(R.id.textView17);
    tw18= (TextView) findViewById(R.id.textView18);
    tw19= (TextView) findViewById(R.id.textView19);
    tw20= (TextView) findViewById(R.id.textView20);
    tw21= (TextView) findViewById(R.id.textView21);
    tw22= (TextView) findViewById(R.id.textView22);
    tw23= (TextView) findViewById(R.id.textView23);
    tw24= (TextView) findViewById(R.id.textView24);
    tw25= (TextView) findViewById(R.id.textView25);
    tw26= (TextView) findViewById(R.id.textView26);
    tw27= (TextView) findViewById(R.id.textView27);
    tw28= (TextView) findViewById(R.id.textView28);
    tw29= (TextView) findViewById(R.id.textView29);
    tw30= (TextView) findViewById(R.id.textView30);
    tw31= (TextView) findViewById(R.id.textView31);
    tw32= (TextView) findViewById(R.id.textView32);

    /////////////////////////////////////////  T E X T V I E W I N  ////////////////////////////////////////
    TextView[] tw = { tw1,tw2,tw3,tw4,tw5,tw6,tw7,tw8,tw9,tw10,tw11,tw12,tw13,tw14,tw15,tw16,tw17,tw18,tw19,tw20,tw21,tw22,tw23,tw24,tw25,tw26,tw27,tw28,tw29,tw30,tw31,tw32};



    // This and the next two loops use the field i as their counter and leave it at 32; every
    // caller resets i afterwards.
    for (i = 0; i < tw.length; i++) {
         tw[i].setTextSize(yaziBoyu);
         // If creating the typeface from the named file throws, the cell falls back to the default
         // typeface.
         try {
            tw[i].setTypeface(Typeface.createFromFile("/system/fonts/"+ yaziTipi + ".ttf"));
        } catch (Exception e) {
            tw[i].setTypeface(Typeface.DEFAULT);
        }
     }

    // Clearing every cell first means a last page with fewer than 32 groups shows its unused cells
    // empty.
    for (i = 0; i < tw.length; i++) {
            tw[i].setText("");
            tw[i].setBackgroundColor(zeminRengi);
    }


            // Places up to 32 groups, advancing diziKonumu for each; once the array is used up the
            // remaining turns do nothing.
            for ( i = 0; i < blokSayisi; i++) { // kelime gruplarını ayıklanmış diziyi yerleştir.
                if(diziKonumu < seviyeliDizi.length) {

                    String diziEkrana = seviyeliDizi[diziKonumu];
                    // The cell is diziKonumu modulo 32, and adding blokSayisi does not change that
                    // for non-negative values; pages start at multiples of 32, so on the second
                    // page group 32 lands in tw1 and group 63 in tw32.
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
                    case 20:
                        tw21.setText(diziEkrana);
                        tw21.setTextColor(yaziRengi);
                        break;
                    case 21:
                        tw22.setText(diziEkrana);
                        tw22.setTextColor(yaziRengi);
                        break;
                    case 22:
                        tw23.setText(diziEkrana);
                        tw23.setTextColor(yaziRengi);
                        break;
                    case 23:
                        tw24.setText(diziEkrana);
                        tw24.setTextColor(yaziRengi);
                        break;
                    case 24:
                        tw25.setText(diziEkrana);
                        tw25.setTextColor(yaziRengi);
                        break;
                    case 25:
                        tw26.setText(diziEkrana);
                        tw26.setTextColor(yaziRengi);
                        break;
                    case 26:
                        tw27.setText(diziEkrana);
                        tw27.setTextColor(yaziRengi);
                        break;
                    case 27:
                        tw28.setText(diziEkrana);
                        tw28.setTextColor(yaziRengi);
                        break;
                    case 28:
                        tw29.setText(diziEkrana);
                        tw29.setTextColor(yaziRengi);
                        break;
                    case 29:
                        tw30.setText(diziEkrana);
                        tw30.setTextColor(yaziRengi);
                        break;
                    case 30:
                        tw31.setText(diziEkrana);
                        tw31.setTextColor(yaziRengi);
                        break;
                    case 31:
                        tw32.setText(diziEkrana);
                        tw32.setTextColor(yaziRengi);
                        break;
                    }
                    diziKonumu++;
                }

            }




        }


 //**********************************************************************************************
 //* Ekran Rengi Değiştirme Metodu                                                              *
 //**********************************************************************************************
    @SuppressWarnings("FallThrough")
    void diziRengiDegistir(int i) {

            // Repaints the whole page on each tick: every cell back to unread colors, cells before
            // i in the read color, cell i as the marker. The parameter i shadows the field of the
            // same name.
            TextView[] tw = {tw1, tw2, tw3, tw4, tw5, tw6, tw7, tw8, tw9, tw10, tw11, tw12, tw13, tw14, tw15, tw16, tw17, tw18, tw19, tw20, tw21, tw22, tw23, tw24, tw25, tw26, tw27, tw28, tw29, tw30, tw31, tw32};

            for (int iy = 0; iy < tw.length; iy++) {
                tw[iy].setTextColor(yaziRengi);
                tw[iy].setBackgroundColor(zeminRengi);
            }

        // Example: i = 3 enters at case 2 and falls through to paint tw3, tw2 and tw1; i = 0 gives
        // -1, which matches no case, so nothing is painted.
        switch (i - 1) {   // i'den önceki tüm grupları okunmuş renge boyar (bilerek alttaki case'lere düşer).
                case 31: tw32.setTextColor(yaziRengiOkunan);
                case 30: tw31.setTextColor(yaziRengiOkunan);
                case 29: tw30.setTextColor(yaziRengiOkunan);
                case 28: tw29.setTextColor(yaziRengiOkunan);
                case 27: tw28.setTextColor(yaziRengiOkunan);
                case 26: tw27.setTextColor(yaziRengiOkunan);
                case 25: tw26.setTextColor(yaziRengiOkunan);
                case 24: tw25.setTextColor(yaziRengiOkunan);
                case 23: tw24.setTextColor(yaziRengiOkunan);
                case 22: tw23.setTextColor(yaziRengiOkunan);
                case 21: tw22.setTextColor(yaziRengiOkunan);
                case 20: tw21.setTextColor(yaziRengiOkunan);
                case 19: tw20.setTextColor(yaziRengiOkunan);
                case 18: tw19.setTextColor(yaziRengiOkunan);
                case 17: tw18.setTextColor(yaziRengiOkunan);
                case 16: tw17.setTextColor(yaziRengiOkunan);
                case 15: tw16.setTextColor(yaziRengiOkunan);
                case 14: tw15.setTextColor(yaziRengiOkunan);
                case 13: tw14.setTextColor(yaziRengiOkunan);
                case 12: tw13.setTextColor(yaziRengiOkunan);
                case 11: tw12.setTextColor(yaziRengiOkunan);
                case 10: tw11.setTextColor(yaziRengiOkunan);
                case 9: tw10.setTextColor(yaziRengiOkunan);
                case 8: tw9.setTextColor(yaziRengiOkunan);
                case 7: tw8.setTextColor(yaziRengiOkunan);
                case 6: tw7.setTextColor(yaziRengiOkunan);
                case 5: tw6.setTextColor(yaziRengiOkunan);
                case 4: tw5.setTextColor(yaziRengiOkunan);
                case 3: tw4.setTextColor(yaziRengiOkunan);
                case 2: tw3.setTextColor(yaziRengiOkunan);
                case 1: tw2.setTextColor(yaziRengiOkunan);
                case 0: tw1.setTextColor(yaziRengiOkunan);
                break;
            }

            // Marks cell i; a value outside 0 to 31 matches no case and leaves no marker.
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
                case 20:
                    tw21.setTextColor(yaziRengiIsaretci);
                    tw21.setBackgroundColor(isaretciRengi);
                    break;
                case 21:
                    tw22.setTextColor(yaziRengiIsaretci);
                    tw22.setBackgroundColor(isaretciRengi);
                    break;
                case 22:
                    tw23.setTextColor(yaziRengiIsaretci);
                    tw23.setBackgroundColor(isaretciRengi);
                    break;
                case 23:
                    tw24.setTextColor(yaziRengiIsaretci);
                    tw24.setBackgroundColor(isaretciRengi);
                    break;
                case 24:
                    tw25.setTextColor(yaziRengiIsaretci);
                    tw25.setBackgroundColor(isaretciRengi);
                    break;
                case 25:
                    tw26.setTextColor(yaziRengiIsaretci);
                    tw26.setBackgroundColor(isaretciRengi);
                    break;
                case 26:
                    tw27.setTextColor(yaziRengiIsaretci);
                    tw27.setBackgroundColor(isaretciRengi);
                    break;
                case 27:
                    tw28.setTextColor(yaziRengiIsaretci);
                    tw28.setBackgroundColor(isaretciRengi);
                    break;
                case 28:
                    tw29.setTextColor(yaziRengiIsaretci);
                    tw29.setBackgroundColor(isaretciRengi);
                    break;
                case 29:
                    tw30.setTextColor(yaziRengiIsaretci);
                    tw30.setBackgroundColor(isaretciRengi);
                    break;
                case 30:
                    tw31.setTextColor(yaziRengiIsaretci);
                    tw31.setBackgroundColor(isaretciRengi);
                    break;
                case 31:
                    tw32.setTextColor(yaziRengiIsaretci);
                    tw32.setBackgroundColor(isaretciRengi);
                    break;
            }
        }

}
