/*
 * Splits raw text into words and groups the words into display blocks of bounded length. The
 * constructor writes its result to Veriler.hamToken rather than to a field, and seviyeliToken
 * works only on the array it is given.
 */
package org.aldanex;

import java.util.StringTokenizer;

/** Metin ayıklama sınıfı */
public class Token {

	Token(String girdi) {
		
		// With returnDelims set, every space, newline or tab comes back as its own one-character
		// token, so the filters below drop each of them; for example "a b\nc" yields a, b, c.
		StringTokenizer st = new StringTokenizer(girdi, " \n\t", true);
		String[] oku1 = new String[st.countTokens()];

		int i = 0;
		while (st.hasMoreTokens()) {
			oku1[i] = st.nextToken();
			i++;
		}

		int sayac1 = 0;
		for (String forOku : oku1) {

			if ((!forOku.equals(" ")) && (!forOku.equals("\n")) && (!forOku.equals("\t"))) {
				sayac1++;
			}
		}

		String[] oku = new String[sayac1];

		int sayac2 = 0;
		for (String forOku : oku1) {
			if ((!forOku.equals(" ")) && (!forOku.equals("\n")) && (!forOku.equals("\t"))) {
				oku[sayac2] = forOku;
				sayac2++;
			}
		}
		
		Veriler.hamToken = oku;
	}

	public String[] seviyeliToken(String[] metin, int genislik) {
		
		int mevcutUzunluk = 0;
		int seviye1DiziUzunlugu = 0;
		// For genislik 2 the minimum is 8 and the maximum is 9 (96/10 in integer division); for
		// the words abcde, fgh, ij the pass closes " abcde fgh " when 8+2 would exceed 9, then "
		// ij " at the last word.
		int blokUzunluguMin = (genislik * 2 + 4);
		int blokUzunluguMax = blokUzunluguMin * 12 / 10;
		String seviyeliDiziStringi = "";
		int sonrakiUzunluk;

		// The first pass only counts blocks so the array can be sized; its conditions must stay
		// identical to those of the second pass, or the writes overrun or leave null slots.
		for(int i = 0; i < metin.length; i++){
			mevcutUzunluk += metin[i].length();

			if(i < metin.length - 1){
				sonrakiUzunluk = metin[i + 1].length();
			} else {
				sonrakiUzunluk = 0;
			}

			if(mevcutUzunluk > blokUzunluguMin){
				seviye1DiziUzunlugu ++;
				mevcutUzunluk = 0;
			} else if (mevcutUzunluk <= blokUzunluguMin && i == metin.length - 1){
				seviye1DiziUzunlugu ++;
			} else if(mevcutUzunluk + sonrakiUzunluk > blokUzunluguMax){
				seviye1DiziUzunlugu ++;
				mevcutUzunluk = 0;
			}
		}

		String[] seviyeliDizi = new String[seviye1DiziUzunlugu];

		mevcutUzunluk = 0;
		seviye1DiziUzunlugu = 0;

		for(int i = 0; i < metin.length; i++){
			mevcutUzunluk += metin[i].length();
			seviyeliDiziStringi = seviyeliDiziStringi + metin[i];
			seviyeliDiziStringi = seviyeliDiziStringi + " ";

			if(i < metin.length - 1){
				sonrakiUzunluk = metin[i + 1].length();
			} else {
				sonrakiUzunluk = 0;
			}

			if(mevcutUzunluk > blokUzunluguMin){
				// Each block starts with a space and every word is followed by one; an empty input
				// gives an empty array.
				seviyeliDizi[seviye1DiziUzunlugu] = " " + seviyeliDiziStringi;
				seviye1DiziUzunlugu ++;
				seviyeliDiziStringi = "";
				mevcutUzunluk = 0;
			} else if (mevcutUzunluk <= blokUzunluguMin && i == metin.length - 1){
				seviyeliDizi[seviye1DiziUzunlugu] = " " + seviyeliDiziStringi;
				seviye1DiziUzunlugu ++;
			} else if(mevcutUzunluk + sonrakiUzunluk  > blokUzunluguMax){
				seviyeliDizi[seviye1DiziUzunlugu] = " " + seviyeliDiziStringi;				
				seviye1DiziUzunlugu ++;
				mevcutUzunluk = 0;
				seviyeliDiziStringi = "";
			}
		}
		return  seviyeliDizi;
	}	
}
