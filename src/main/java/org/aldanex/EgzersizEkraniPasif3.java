package org.aldanex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TextView;

public class EgzersizEkraniPasif3 extends Activity {

    TextView tw1, tw2, tw3, tw4, tw5, tw6, tw7, tw8, tw9, tw10, tw11, tw12, tw13, tw14, tw15, tw16;
    TextView tw17, tw18, tw19, tw20, tw21, tw22, tw23, tw24, tw25, tw26, tw27, tw28, tw29, tw30, tw31, tw32;


    String[] hamToken = Veriler.hamToken, //ham token dizisi
            seviyeliDizi = Veriler.seviyeliToken; //seviyelendirilmis token dizisi


    int diziKonumu, //ekrana aktarilan metinlerin, dizi içindeki konumu
            //istege bagli degiskenler ---------------------------------------
            yaziRengi1 = Color.BLACK,
            yaziRengi2 = Color.BLACK,
            yaziRengi3 = Color.BLACK,
            yaziRengi4 = Color.BLACK,
            yaziRengi5 = Color.BLACK,
            yaziRengi6 = Color.BLACK,
            yaziRengi7 = Color.BLACK,
            yaziRengi8 = Color.BLACK,
            //-----------------------------------------------------------------
            zeminRengi = Color.WHITE,
            blokSayisi = 32;

    long baslamaSaati;

    SharedPreferences mSharedPrefs; //kayıt dosyası
    SharedPreferences.Editor mPrefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //bildirim çubuğunu gizle
        setContentView(R.layout.egzersiz_ekranipasif3); //layout dosyası


        final TableLayout tl = (TableLayout) findViewById(R.id.okuma_ekrani_TL);
        tl.setBackgroundColor(zeminRengi); //tablonun arkaplan rengi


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
        tw21 = (TextView) findViewById(R.id.textView21);
        tw22 = (TextView) findViewById(R.id.textView22);
        tw23 = (TextView) findViewById(R.id.textView23);
        tw24 = (TextView) findViewById(R.id.textView24);
        tw25 = (TextView) findViewById(R.id.textView25);
        tw26 = (TextView) findViewById(R.id.textView26);
        tw27 = (TextView) findViewById(R.id.textView27);
        tw28 = (TextView) findViewById(R.id.textView28);
        tw29 = (TextView) findViewById(R.id.textView29);
        tw30 = (TextView) findViewById(R.id.textView30);
        tw31 = (TextView) findViewById(R.id.textView31);
        tw32 = (TextView) findViewById(R.id.textView32);


        diziKonumu = 0;


        mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE);
        int yaziBoyu = Veriler.yaziBoyuPasif;
        String yaziTipi = mSharedPrefs.getString("fontPref", "Roboto-Regular");

        TextView[] tw = {tw1, tw2, tw3, tw4, tw5, tw6, tw7, tw8, tw9, tw10, tw11, tw12, tw13, tw14, tw15, tw16
                , tw17, tw18, tw19, tw20, tw21, tw22, tw23, tw24, tw25, tw26, tw27, tw28, tw29, tw30, tw31, tw32};
        for (int i = 0; i < tw.length; i++) {
            tw[i].setTextSize(yaziBoyu);
            try {
                tw[i].setTypeface(Typeface.createFromFile("/system/fonts/" + yaziTipi + ".ttf")); //yazı tipi
            } catch (Exception e) {
                tw[i].setTypeface(Typeface.DEFAULT);
            }
        }


        diziyiEkranaYukle();
        baslamaSaati = System.currentTimeMillis();

        tl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (diziKonumu >= seviyeliDizi.length) { //kullanıcı metnin sonuna geldi, alert mesajı göster
                    alertMesaji();
                }

                diziyiEkranaYukle();
            }
        });
    }//oncreate sonu------------------------------------------------------------------------------


    void alertMesaji() { //egzersiz bitti
        float okumaSuresi = ((System.currentTimeMillis() - baslamaSaati) / 1000f); //geçen süre, saniye cinsinden
        float okumahiziniz = (hamToken.length / okumaSuresi) * 60;  //dakikadaki kelime sayısı

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.toast_okumahiziniz1) + " " + String.valueOf((int) okumahiziniz) + " " + getString(R.string.toast_okumahiziniz2))
                .setNeutralButton(R.string.buton_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Veriler.hamMetin = ""; //hamMetin silindi
                        //ana ekrana dön
                        mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE);
                        mPrefsEditor = mSharedPrefs.edit();
                        mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
                        mPrefsEditor.commit();
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    void diziyiEkranaYukle() {

        TextView[] tw = {tw1, tw2, tw3, tw4, tw5, tw6, tw7, tw8, tw9, tw10, tw11, tw12, tw13, tw14, tw15, tw16
                , tw17, tw18, tw19, tw20, tw21, tw22, tw23, tw24, tw25, tw26, tw27, tw28, tw29, tw30, tw31, tw32};

        for (int i = 0; i < tw.length; i++) { //önce tüm textView'ları boşalt
            tw[i].setText("");
        }


        for (int i = 0; i < blokSayisi && diziKonumu < seviyeliDizi.length; i++) { //layoutdaki blokSayisi kadar textView doldur

            String diziEkrana = seviyeliDizi[diziKonumu];
            int b = ((diziKonumu + blokSayisi) % blokSayisi); //layoutdaki textview konumu


            switch (b) {
                case 0: {
                    tw1.setText(diziEkrana);
                    tw1.setTextColor(yaziRengi1);
                    break;
                }
                case 1: {
                    tw2.setText(diziEkrana);
                    tw2.setTextColor(yaziRengi2);
                    break;
                }
                case 2: {
                    tw3.setText(diziEkrana);
                    tw3.setTextColor(yaziRengi3);
                    break;
                }
                case 3: {
                    tw4.setText(diziEkrana);
                    tw4.setTextColor(yaziRengi4);
                    break;
                }
                case 4: {
                    tw5.setText(diziEkrana);
                    tw5.setTextColor(yaziRengi5);
                    break;
                }
                case 5: {
                    tw6.setText(diziEkrana);
                    tw6.setTextColor(yaziRengi6);
                    break;
                }
                case 6: {
                    tw7.setText(diziEkrana);
                    tw7.setTextColor(yaziRengi7);
                    break;
                }
                case 7: {
                    tw8.setText(diziEkrana);
                    tw8.setTextColor(yaziRengi8);
                    break;
                }
                case 8: {
                    tw9.setText(diziEkrana);
                    tw9.setTextColor(yaziRengi1);
                    break;
                }
                case 9: {
                    tw10.setText(diziEkrana);
                    tw10.setTextColor(yaziRengi2);
                    break;
                }
                case 10: {
                    tw11.setText(diziEkrana);
                    tw11.setTextColor(yaziRengi3);
                    break;
                }
                case 11: {
                    tw12.setText(diziEkrana);
                    tw12.setTextColor(yaziRengi4);
                    break;
                }
                case 12: {
                    tw13.setText(diziEkrana);
                    tw13.setTextColor(yaziRengi5);
                    break;
                }
                case 13: {
                    tw14.setText(diziEkrana);
                    tw14.setTextColor(yaziRengi6);
                    break;
                }
                case 14: {
                    tw15.setText(diziEkrana);
                    tw15.setTextColor(yaziRengi7);
                    break;
                }
                case 15: {
                    tw16.setText(diziEkrana);
                    tw16.setTextColor(yaziRengi8);
                    break;
                }
                case 16: {
                    tw17.setText(diziEkrana);
                    tw17.setTextColor(yaziRengi1);
                    break;
                }
                case 17: {
                    tw18.setText(diziEkrana);
                    tw18.setTextColor(yaziRengi2);
                    break;
                }
                case 18: {
                    tw19.setText(diziEkrana);
                    tw19.setTextColor(yaziRengi3);
                    break;
                }
                case 19: {
                    tw20.setText(diziEkrana);
                    tw20.setTextColor(yaziRengi4);
                    break;
                }
                case 20: {
                    tw21.setText(diziEkrana);
                    tw21.setTextColor(yaziRengi5);
                    break;
                }
                case 21: {
                    tw22.setText(diziEkrana);
                    tw22.setTextColor(yaziRengi6);
                    break;
                }
                case 22: {
                    tw23.setText(diziEkrana);
                    tw23.setTextColor(yaziRengi7);
                    break;
                }
                case 23: {
                    tw24.setText(diziEkrana);
                    tw24.setTextColor(yaziRengi8);
                    break;
                }
                case 24: {
                    tw25.setText(diziEkrana);
                    tw25.setTextColor(yaziRengi1);
                    break;
                }
                case 25: {
                    tw26.setText(diziEkrana);
                    tw26.setTextColor(yaziRengi2);
                    break;
                }
                case 26: {
                    tw27.setText(diziEkrana);
                    tw27.setTextColor(yaziRengi3);
                    break;
                }
                case 27: {
                    tw28.setText(diziEkrana);
                    tw28.setTextColor(yaziRengi4);
                    break;
                }
                case 28: {
                    tw29.setText(diziEkrana);
                    tw29.setTextColor(yaziRengi5);
                    break;
                }
                case 29: {
                    tw30.setText(diziEkrana);
                    tw30.setTextColor(yaziRengi6);
                    break;
                }
                case 30: {
                    tw31.setText(diziEkrana);
                    tw31.setTextColor(yaziRengi7);
                    break;
                }
                case 31: {
                    tw32.setText(diziEkrana);
                    tw32.setTextColor(yaziRengi8);
                    break;
                }
            }//switch sonu

            diziKonumu++;
        }//for sonu
    } //diziyiEkranaYukle metodu sonu-----------------------------------------------------------------------


    @Override
    protected void onPause() { //ekranda kalan metin dosyaya yaz
        super.onPause();

        if (!"".equals(Veriler.hamMetin)) { //ham metin silinmemis
            String[] seviyeliDiziKalan;

            if (seviyeliDizi.length > 100) { //o anki bloktan itibaren kalan kismi al
                int blokBasi = (diziKonumu - 1) / blokSayisi * blokSayisi; //son, eksik blok da blokSayisi katinda baslar
                seviyeliDiziKalan = new String[(seviyeliDizi.length) - blokBasi];
                System.arraycopy(seviyeliDizi, blokBasi, seviyeliDiziKalan, 0, (seviyeliDizi.length) - blokBasi);
            } else { //tum diziyi al
                seviyeliDiziKalan = new String[seviyeliDizi.length];
                System.arraycopy(seviyeliDizi, 0, seviyeliDiziKalan, 0, (seviyeliDizi.length));
            }

            StringBuilder builder = new StringBuilder();
            for (String s : seviyeliDiziKalan) {
                builder.append(s);
            }
            mSharedPrefs = getSharedPreferences("kayitDosyasi", MODE_PRIVATE); //kayıt dosyasını aç
            mPrefsEditor = mSharedPrefs.edit();
            mPrefsEditor.putString("hamMetinKalan", builder.toString()); //ham metin dosyası
            mPrefsEditor.commit();
            Veriler.hamMetin = builder.toString();
        }

    } //onPause sonu-----------------------------------------------------------------------
}
