/*
 * Static state shared across the app's screens: raw and blocked tokens, the current text, user
 * settings and the fragment manager.
 */
package org.aldanex;

import android.app.Fragment;
import android.app.FragmentManager;

/** Burası uygulamanın verileri ile ilgilenmektedir.*/  
public class Veriler {
	
	/**
	 * Ham halde tüm kelimeleri tokene ayıran Stringdizi
	 */
	public static String[] hamToken; 
	/**
	 * Kısa kelimelerle uzun kelimeleri belirlenen uzunlukta ayıran String dizi
	 */
	public static String[] seviyeliToken; 
	/**
	 * Paylaşılabilecek ham metni içeren String 
	 */
	public static String hamMetin = ""; 
	
	public static boolean versionChekFlag;
  

	/**
	 * Uygulamanın açılış sayısı
	 */
	public static int acilisSayisi;
	/**
	 * Eğzersiz hızı değeri
	 */
	public static int hizSeviyesi; 
	/**
	 * Eğzersizin zorluk derecesi
	 */
	public static int egzersizSeviyesi;
	public static int ekranRotation;
	/**
	 * Metin ekranında satır satır eğzersizde 
	 */
	public static int yaziBoyuSatirSatir;
	/**
	 * Metin ekranında Ayrık kelime grubu eğzersizinde 
	 */
	public static int yaziBoyuAyrikKelimeGrubu;
	/**
	 *  satır satır ve ayrık kelime grubu dışındaki egzersizler için
	 */
	public static int yaziBoyuPasif;
	
	/**
	 * Fragment yöneticisi
	 */

public static FragmentManager manager;

/**
 * Şu anda çalışan fragment 
 */
public static Fragment fragment = null;
}
