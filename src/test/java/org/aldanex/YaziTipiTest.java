package org.aldanex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

@Config(shadows = YaziTipiTest.CihazYaziTipi.class)
public class YaziTipiTest extends UygulamaTesti {

	/** As on a device, a font file that isn't there can't be loaded. */
	@Implements(Typeface.class)
	public static class CihazYaziTipi extends ShadowLegacyTypeface {
		@Implementation
		protected static Typeface createFromFile(String path) {
			if (!new File(path).exists()) {
				throw new RuntimeException("Font asset not found " + path);
			}
			return ShadowLegacyTypeface.createFromFile(path);
		}
	}

	@Test
	public void eksikYaziTipindeVarsayilanKullanilir() {
		ayarlar().edit().putString("fontPref", "Yok").commit();
		new Token("bir iki üç");
		Veriler.seviyeliToken = Veriler.hamToken;
		Class<?>[] egzersizler = {EgzersizEsnetme.class, EgzersizEsnetmeYatay.class,
				Egzersiz5in1.class, Egzersiz5in1Yatay.class, EgzersizSatir.class,
				EgzersizSatirYatay.class, EgzersizTakistoskop.class, EgzersizTakistoskopYatay.class,
				EgzersizEkraniPasif2.class, EgzersizEkraniPasif3.class};
		for (Class<?> sinif : egzersizler) {
			Veriler.egzersizSeviyesi = 1;
			Activity a = Robolectric.buildActivity(sinif.asSubclass(Activity.class)).setup().get();
			assertEquals(sinif.getSimpleName(), Typeface.DEFAULT,
					((TextView) a.findViewById(R.id.textView1)).getTypeface());
		}
	}
}
