/*
 * Holds one set of computed results: a total and a count, sums indexed 1 to 12, counts indexed 1
 * to 30, and a long list of named best and worst values. An instance is filled either by the
 * positional setValues, which takes every value as an argument, or by the other setValues
 * overload, which copies everything from a second instance through its getters. Readers get the
 * values only through plain getters, which compute nothing. The fields have package access, so
 * code in the same package can also read or write them directly without going through setValues.
 */
package de.brivatra.shooting;

public class CalculatedValues {
    double xsumme = 0;
    /**
     * Only slots 1 to 12 are filled by either setValues, so slot 0 keeps its default 0 unless code
     * in this package writes it directly.
     */
    double[] xsummen = new double[13];
    /**
     * Only slots 1 to 30 are filled by either setValues; slot 0 keeps its default 0 unless code in
     * this package writes it directly.
     */
    int[] xAnzahlen = new int[31];
    double xbesteSerie = 0;
    double xschlechtesteSerie = 0;
    double xbesteSerie13 = 0;
    double xbesteSerie46 = 0;
    double xbesteSerie12 = 0;
    double xbesteSerie34 = 0;
    double xbesteSerie56 = 0;
    double xbesteSerie14 = 0;
    double xbesteSerie58 = 0;
    double xbesteSerie912 = 0;
    double xbesteSerie1 = 0;
    double xbesteSerie2 = 0;
    double xbesteSerie3 = 0;
    double xbesteSerie4 = 0;
    double xbesteSerie5 = 0;
    double xbesteSerie6 = 0;
    double xbesteSerie7 = 0;
    double xbesteSerie8 = 0;
    double xbesteSerie_9 = 0;
    double xbesteSerie_10 = 0;
    double xbesteSerie_11 = 0;
    double xbesteSerie_12 = 0;
    double xbestesErg = 0;
    double xschlechtestesErg = 0;
    /**
     * This is the only scalar field whose starting value is not zero, so a fresh instance that has
     * never had setValues called reports 8000 from getBesterTeiler and 0 from every other getter.
     */
    double xbesterTeiler = 8000;
    int xanzahl = 0;
    double xbesteSerie1P2P3 = 0;
    double xbesteSerie4P5P6 = 0;
    double xbesteSerie1P2 = 0;
    double xbesteSerie3P4 = 0;
    double xbesteSerie5P6 = 0;
    double xbesteSerie1P2P3P4 = 0;
    double xbesteSerie5P6P7P8 = 0;
    double xbesteSerie9P10P11P12 = 0;
    double xbesteSerie1P2P3P4P5P6 = 0;
    double xbesteSerie7P8P9P10P11P12 = 0;
    double xschlSerie1P2P3 = 0;
    double xschlSerie4P5P6 = 0;
    double xschlSerie1P2 = 0;
    double xschlSerie3P4 = 0;
    double xschlSerie5P6 = 0;
    double xschlSerie1P2P3P4 = 0;
    double xschlSerie5P6P7P8 = 0;
    double xschlSerie9P10P11P12 = 0;
    double xschlSerie1P2P3P4P5P6 = 0;
    double xschlSerie7P8P9P10P11P12 = 0;
    double xschlSerie_1 = 0;
    double xschlSerie_2 = 0;
    double xschlSerie_3 = 0;
    double xschlSerie_4 = 0;
    double xschlSerie_5 = 0;
    double xschlSerie_6 = 0;
    double xschlSerie_7 = 0;
    double xschlSerie_8 = 0;
    double xschlSerie_9 = 0;
    double xschlSerie_10 = 0;
    double xschlSerie_11 = 0;
    double xschlSerie_12 = 0;

    /**
     * The no-argument form returns the scalar field; the overload taking an index reads the
     * separate per-slot array.
     */
    public double getSumme() {
        return xsumme;
    }
    public int getAnzahl() {
        return xanzahl;
    }

    /**
     * The index must lie between 0 and 30 or Java throws ArrayIndexOutOfBoundsException; index 0
     * returns 0 unless written directly, because setValues copies only slots 1 to 30.
     */
    public int getAnzahl(int index) {
        return xAnzahlen[index];
    }

    /**
     * The index must lie between 0 and 12 or Java throws ArrayIndexOutOfBoundsException; slot 0 is
     * never filled by setValues, so the usable range is 1 to 12.
     */
    public double getSumme(int index) {
        return xsummen[index];
    }

    /**
     * Like every getter here, this returns the stored field as is, so a value reads back exactly
     * as the last setValues call wrote it.
     */
    public double getBesteSerie() {
        return xbesteSerie;
    }

    public double getSchlechtesteSerie(){
        return xschlechtesteSerie;
    }

    public double getBesteSerie13() {
        return xbesteSerie13;
    }

    public double getBesteSerie46() {
        return xbesteSerie46;
    }

    public double getBesteSerie12() {
        return xbesteSerie12;
    }

    public double getBesteSerie34() {
        return xbesteSerie34;
    }

    public double getBesteSerie56() {
        return xbesteSerie56;
    }

    public double getBesteSerie14() {
        return xbesteSerie14;
    }

    public double getBesteSerie58() {
        return xbesteSerie58;
    }

    public double getBesteSerie912() {
        return xbesteSerie912;
    }

    public double getBesteSerie1() {
        return xbesteSerie1;
    }

    public double getBesteSerie2() {
        return xbesteSerie2;
    }

    public double getBesteSerie3() {
        return xbesteSerie3;
    }

    public double getBesteSerie4() {
        return xbesteSerie4;
    }

    public double getBesteSerie5() {
        return xbesteSerie5;
    }

    public double getBesteSerie6() {
        return xbesteSerie6;
    }

    public double getBesteSerie7() {
        return xbesteSerie7;
    }

    public double getBesteSerie8() {
        return xbesteSerie8;
    }

    public double getBesteSerie_9() {
        return xbesteSerie_9;
    }

    public double getBesteSerie_10() {
        return xbesteSerie_10;
    }

    public double getBesteSerie_11() {
        return xbesteSerie_11;
    }

    public double getBesteSerie_12() {
        return xbesteSerie_12;
    }
    public double getBesterTeiler() {
        return xbesterTeiler;
    }

    public double getBestesErg() {
        return xbestesErg;
    }

    public double getSchlechtestesErg() {
        return xschlechtestesErg;
    }

    /**
     * The getters from here on cover the P-named combinations and then the schl-named values; they
     * hold no logic and rely only on what setValues stored.
     */
    public double getBesteSerie1P2P3() {
        return xbesteSerie1P2P3;
    }

    public double getBesteSerie4P5P6() {
        return xbesteSerie4P5P6;
    }

    public double getBesteSerie1P2() {
        return xbesteSerie1P2;
    }

    public double getBesteSerie3P4() {
        return xbesteSerie3P4;
    }

    public double getBesteSerie5P6() {
        return xbesteSerie5P6;
    }


    public double getBesteSerie1P2P3P4() {
        return xbesteSerie1P2P3P4;
    }

    public double getBesteSerie5P6P7P8() {
        return xbesteSerie5P6P7P8;
    }

    public double getBesteSerie9P10P11P12() {
        return xbesteSerie9P10P11P12;
    }

    public double getBesteSerie1P2P3P4P5P6() {
        return xbesteSerie1P2P3P4P5P6;
    }

    public double getBesteSerie7P8P9P10P11P12() {
        return xbesteSerie7P8P9P10P11P12;
    }

    public double getSchlSerie1P2P3() {
        return xschlSerie1P2P3;
    }

    public double getSchlSerie4P5P6() {
        return xschlSerie4P5P6;
    }

    public double getSchlSerie1P2() {
        return xschlSerie1P2;
    }

    public double getSchlSerie3P4() {
        return xschlSerie3P4;
    }

    public double getSchlSerie5P6() {
        return xschlSerie5P6;
    }


    public double getSchlSerie1P2P3P4() {
        return xschlSerie1P2P3P4;
    }

    public double getSchlSerie5P6P7P8() {
        return xschlSerie5P6P7P8;
    }

    public double getSchlSerie9P10P11P12() {
        return xschlSerie9P10P11P12;
    }

    public double getSchlSerie1P2P3P4P5P6() {
        return xschlSerie1P2P3P4P5P6;
    }

    public double getSchlSerie7P8P9P10P11P12() {
        return xschlSerie7P8P9P10P11P12;
    }

    public double getSchlSerie_1() {
        return xschlSerie_1;
    }

    public double getSchlSerie_2() {
        return xschlSerie_2;
    }

    public double getSchlSerie_3() {
        return xschlSerie_3;
    }

    public double getSchlSerie_4() {
        return xschlSerie_4;
    }

    public double getSchlSerie_5() {
        return xschlSerie_5;
    }

    public double getSchlSerie_6() {
        return xschlSerie_6;
    }

    public double getSchlSerie_7() {
        return xschlSerie_7;
    }

    public double getSchlSerie_8() {
        return xschlSerie_8;
    }

    public double getSchlSerie_9() {
        return xschlSerie_9;
    }

    public double getSchlSerie_10() {
        return xschlSerie_10;
    }

    public double getSchlSerie_11() {
        return xschlSerie_11;
    }

    public double getSchlSerie_12() {
        return xschlSerie_12;
    }
    /**
     * Arguments are matched by position only, and almost all of them are doubles, so swapping two
     * of them in a call still compiles but stores each value under the other's getter. Note that
     * xanzahl comes second in the list even though it is assigned later in the body. The caller's
     * xsummen array needs at least 13 elements and xAnzahlen at least 31, or the copy loops throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setValues (double xsumme, int xanzahl, double[] xsummen, int[] xAnzahlen, double xbesteSerie, double xschlechtesteSerie,
                           double xbesteSerie13, double xbesteSerie46, double xbesteSerie12, double xbesteSerie34,
                           double xbesteSerie56, double xbesteSerie14, double xbesteSerie58, double xbesteSerie912, double xbesteSerie1,
                           double xbesteSerie2, double xbesteSerie3, double xbesteSerie4, double xbesteSerie5, double xbesteSerie6,
                           double xbesteSerie7, double xbesteSerie8, double xbesteSerie_9, double xbesteSerie_10, double xbesteSerie_11,
                           double xbesteSerie_12, double xbesterTeiler, double xbestesErg, double xschlechtestesErg, double xbesteSerie1P2P3,
                           double xbesteSerie4P5P6, double xbesteSerie1P2, double xbesteSerie3P4, double xbesteSerie5P6, double xbesteSerie1P2P3P4,
                           double xbesteSerie5P6P7P8, double xbesteSerie9P10P11P12, double xbesteSerie1P2P3P4P5P6, double xbesteSerie7P8P9P10P11P12,
                           double xschlSerie1P2P3, double xschlSerie4P5P6, double xschlSerie1P2, double xschlSerie3P4, double xschlSerie5P6,
                           double xschlSerie1P2P3P4, double xschlSerie5P6P7P8, double xschlSerie9P10P11P12, double xschlSerie1P2P3P4P5P6,
                           double xschlSerie7P8P9P10P11P12, double xschlSerie_1, double xschlSerie_2, double xschlSerie_3, double xschlSerie_4,
                           double xschlSerie_5, double xschlSerie_6, double xschlSerie_7, double xschlSerie_8, double xschlSerie_9, double xschlSerie_10,
                           double xschlSerie_11, double xschlSerie_12) {

        this.xsumme = xsumme;
        // Copying element by element into this instance's own array, instead of keeping the
        // caller's reference, means that later changes to the caller's array do not show up here.
        // Slot 0 is skipped in this loop.
        for (int i = 1; i <= 12; i++) {
            this.xsummen[i] = xsummen[i];
        }
        // Same copy as above over slots 1 to 30. For example, xAnzahlen[30] is copied, while
        // xAnzahlen[0] keeps whatever value this instance already held.
        for (int i = 1; i <= 30; i++) {
            this.xAnzahlen[i] = xAnzahlen[i];
        }
        this.xbesteSerie =  xbesteSerie;
        this.xschlechtesteSerie =  xschlechtesteSerie;
        this.xbesteSerie13 =  xbesteSerie13;
        this.xbesteSerie46 =  xbesteSerie46;
        this.xbesteSerie12 =  xbesteSerie12;
        this.xbesteSerie34 =  xbesteSerie34;
        this.xbesteSerie56 =  xbesteSerie56;
        this.xbesteSerie14 =  xbesteSerie14;
        this.xbesteSerie58 =  xbesteSerie58;
        this.xbesteSerie912 =  xbesteSerie912;
        this.xbesteSerie1 =  xbesteSerie1;
        this.xbesteSerie2 =  xbesteSerie2;
        this.xbesteSerie3 =  xbesteSerie3;
        this.xbesteSerie4 =  xbesteSerie4;
        this.xbesteSerie5 =  xbesteSerie5;
        this.xbesteSerie6 =  xbesteSerie6;
        this.xbesteSerie7 =  xbesteSerie7;
        this.xbesteSerie8 =  xbesteSerie8;
        this.xbesteSerie_9 =  xbesteSerie_9;
        this.xbesteSerie_10 =  xbesteSerie_10;
        this.xbesteSerie_11 =  xbesteSerie_11;
        this.xbesteSerie_12 =  xbesteSerie_12;
        this.xbestesErg =  xbestesErg;
        this.xschlechtestesErg =  xschlechtestesErg;
        this.xbesterTeiler =  xbesterTeiler;
        this.xanzahl =  xanzahl;
        this.xbesteSerie1P2P3 =  xbesteSerie1P2P3;
        this.xbesteSerie4P5P6 =  xbesteSerie4P5P6;
        this.xbesteSerie1P2 =  xbesteSerie1P2;
        this.xbesteSerie3P4 =  xbesteSerie3P4;
        this.xbesteSerie5P6 =  xbesteSerie5P6;
        this.xbesteSerie1P2P3P4 =  xbesteSerie1P2P3P4;
        this.xbesteSerie5P6P7P8 =  xbesteSerie5P6P7P8;
        this.xbesteSerie9P10P11P12 =  xbesteSerie9P10P11P12;
        this.xbesteSerie1P2P3P4P5P6 =  xbesteSerie1P2P3P4P5P6;
        this.xbesteSerie7P8P9P10P11P12 =  xbesteSerie7P8P9P10P11P12;
        this.xschlSerie1P2P3 =  xschlSerie1P2P3;
        this.xschlSerie4P5P6 =  xschlSerie4P5P6;
        this.xschlSerie1P2 =  xschlSerie1P2;
        this.xschlSerie3P4 =  xschlSerie3P4;
        this.xschlSerie5P6 =  xschlSerie5P6;
        this.xschlSerie1P2P3P4 =  xschlSerie1P2P3P4;
        this.xschlSerie5P6P7P8 =  xschlSerie5P6P7P8;
        this.xschlSerie9P10P11P12 =  xschlSerie9P10P11P12;
        this.xschlSerie1P2P3P4P5P6 =  xschlSerie1P2P3P4P5P6;
        this.xschlSerie7P8P9P10P11P12 =  xschlSerie7P8P9P10P11P12;
        this.xschlSerie_1 =  xschlSerie_1;
        this.xschlSerie_2 =  xschlSerie_2;
        this.xschlSerie_3 =  xschlSerie_3;
        this.xschlSerie_4 =  xschlSerie_4;
        this.xschlSerie_5 =  xschlSerie_5;
        this.xschlSerie_6 =  xschlSerie_6;
        this.xschlSerie_7 =  xschlSerie_7;
        this.xschlSerie_8 =  xschlSerie_8;
        this.xschlSerie_9 =  xschlSerie_9;
        this.xschlSerie_10 =  xschlSerie_10;
        this.xschlSerie_11 =  xschlSerie_11;
        this.xschlSerie_12 =  xschlSerie_12;
    }

    /**
     * Copies the full state of helper into this instance through helper's getters, so both
     * instances end up reporting the same values while keeping separate arrays. A null helper
     * throws NullPointerException on the first getter call. Passing this same instance writes each
     * value back onto itself and changes nothing.
     */
    public void setValues(CalculatedValues helper) {
        this.xsumme = helper.getSumme();
        for (int i = 1; i <= 12; i++) {
            this.xsummen[i] = helper.getSumme(i);
        }
        // Only slots 1 to 30 are copied, so slot 0 of this instance keeps its previous value and
        // is not taken from helper.
        for (int i = 1; i <= 30; i++) this.xAnzahlen[i] = helper.getAnzahl(i);
        this.xbesteSerie =  helper.getBesteSerie();
        this.xschlechtesteSerie =  helper.getSchlechtesteSerie();
        this.xbesteSerie13 =  helper.getBesteSerie13();
        this.xbesteSerie46 =  helper.getBesteSerie46();
        this.xbesteSerie12 =  helper.getBesteSerie12();
        this.xbesteSerie34 =  helper.getBesteSerie34();
        this.xbesteSerie56 =  helper.getBesteSerie56();
        this.xbesteSerie14 =  helper.getBesteSerie14();
        this.xbesteSerie58 =  helper.getBesteSerie58();
        this.xbesteSerie912 =  helper.getBesteSerie912();
        this.xbesteSerie1 =  helper.getBesteSerie1();
        this.xbesteSerie2 =  helper.getBesteSerie2();
        this.xbesteSerie3 =  helper.getBesteSerie3();
        this.xbesteSerie4 =  helper.getBesteSerie4();
        this.xbesteSerie5 =  helper.getBesteSerie5();
        this.xbesteSerie6 =  helper.getBesteSerie6();
        this.xbesteSerie7 =  helper.getBesteSerie7();
        this.xbesteSerie8 =  helper.getBesteSerie8();
        this.xbesteSerie_9 =  helper.getBesteSerie_9();
        this.xbesteSerie_10 =  helper.getBesteSerie_10();
        this.xbesteSerie_11 =  helper.getBesteSerie_11();
        this.xbesteSerie_12 =  helper.getBesteSerie_12();
        this.xbestesErg =  helper.getBestesErg();
        this.xschlechtestesErg =  helper.getSchlechtestesErg();
        this.xbesterTeiler =  helper.getBesterTeiler();
        this.xanzahl =  helper.getAnzahl();
        this.xbesteSerie1P2P3 =  helper.getBesteSerie1P2P3();
        this.xbesteSerie4P5P6 =  helper.getBesteSerie4P5P6();
        this.xbesteSerie1P2 =  helper.getBesteSerie1P2();
        this.xbesteSerie3P4 =  helper.getBesteSerie3P4();
        this.xbesteSerie5P6 =  helper.getBesteSerie5P6();
        this.xbesteSerie1P2P3P4 =  helper.getBesteSerie1P2P3P4();
        this.xbesteSerie5P6P7P8 =  helper.getBesteSerie5P6P7P8();
        this.xbesteSerie9P10P11P12 =  helper.getBesteSerie9P10P11P12();
        this.xbesteSerie1P2P3P4P5P6 =  helper.getBesteSerie1P2P3P4P5P6();
        this.xbesteSerie7P8P9P10P11P12 =  helper.getBesteSerie7P8P9P10P11P12();
        this.xschlSerie1P2P3 =  helper.getSchlSerie1P2P3();
        this.xschlSerie4P5P6 =  helper.getSchlSerie4P5P6();
        this.xschlSerie1P2 =  helper.getSchlSerie1P2();
        this.xschlSerie3P4 =  helper.getSchlSerie3P4();
        this.xschlSerie5P6 =  helper.getSchlSerie5P6();
        this.xschlSerie1P2P3P4 =  helper.getSchlSerie1P2P3P4();
        this.xschlSerie5P6P7P8 =  helper.getSchlSerie5P6P7P8();
        this.xschlSerie9P10P11P12 =  helper.getSchlSerie9P10P11P12();
        this.xschlSerie1P2P3P4P5P6 =  helper.getSchlSerie1P2P3P4P5P6();
        this.xschlSerie7P8P9P10P11P12 =  helper.getSchlSerie7P8P9P10P11P12();
        this.xschlSerie_1 =  helper.getSchlSerie_1();
        this.xschlSerie_2 =  helper.getSchlSerie_2();
        this.xschlSerie_3 =  helper.getSchlSerie_3();
        this.xschlSerie_4 =  helper.getSchlSerie_4();
        this.xschlSerie_5 =  helper.getSchlSerie_5();
        this.xschlSerie_6 =  helper.getSchlSerie_6();
        this.xschlSerie_7 =  helper.getSchlSerie_7();
        this.xschlSerie_8 =  helper.getSchlSerie_8();
        this.xschlSerie_9 =  helper.getSchlSerie_9();
        this.xschlSerie_10 =  helper.getSchlSerie_10();
        this.xschlSerie_11 =  helper.getSchlSerie_11();
        this.xschlSerie_12 =  helper.getSchlSerie_12();
    }
}
