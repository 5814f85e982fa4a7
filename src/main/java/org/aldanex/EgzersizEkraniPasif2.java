package org.aldanex;

/**
 * Ekran4's second passive exercise. Row 2 hands it the same Veriler fields that row 3 hands
 * EgzersizEkraniPasif3, so it runs that screen on row 2's settings.
 */
public class EgzersizEkraniPasif2 extends EgzersizEkraniPasif3 {
}
