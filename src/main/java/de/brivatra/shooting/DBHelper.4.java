package de.brivatra.shooting;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper subclass whose insertDefaultsIntoSysReport writes the fixed sysreport rows. The
 * rows store the label text in whatever language getLanguage returns when the method runs. Nothing
 * here rewrites them if the language changes later.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Fills the sysreport table with the default analysis labels for the
     * language the app uses (1 = German, 3 = French, 4 = Dutch, otherwise English).
     */
public void insertDefaultsIntoSysReport(SQLiteDatabase db) {
        //language specific inserts
        switch(this.getLanguage()) {
            // German. Every branch must insert the same 44 keys, '00' through '43', and each key
            // must keep the same meaning in every language; only sr_name differs. A key added,
            // dropped or moved in one branch should change in all four, or the set of keys will
            // depend on the language.
            case 1:
                // Each name is spliced into the SQL as a quoted literal. A name containing a
                // single quote would end the string early, so such a quote has to be written as
                // two quotes ('').
                db.execSQL("insert into sysreport (sr_key, sr_name) values('00','Keine Auswertung')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('01','" + '\u00d8' + " alle Schuss')");
                // Keys do not follow the size of the count. '02' is 60, '03' is 40, '04' is 10,
                // '05' is 5, '06' is 30, '07' is 20 and '08' is 15. Keep each key attached to its
                // meaning rather than renumbering into size order.
                db.execSQL("insert into sysreport (sr_key, sr_name) values('02','" + '\u00d8' + " pro 60')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('03','" + '\u00d8' + " pro 40')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('04','" + '\u00d8' + " pro 10')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('05','" + '\u00d8' + " pro 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('06','" + '\u00d8' + " pro 30')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('07','" + '\u00d8' + " pro 20')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('08','" + '\u00d8' + " pro 15')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('09','" + '\u00d8' + " pro Schuss')");
                // Keys '10' to '15' name single series 1 to 6. Keys '16' to '25' name ranges such
                // as 1-3, 4-6 or 7-12, reaching up to series 12.
                db.execSQL("insert into sysreport (sr_key, sr_name) values('10','" + '\u00d8' + " Serie 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('11','" + '\u00d8' + " Serie 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('12','" + '\u00d8' + " Serie 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('13','" + '\u00d8' + " Serie 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('14','" + '\u00d8' + " Serie 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('15','" + '\u00d8' + " Serie 6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('16','" + '\u00d8' + " Serie 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('17','" + '\u00d8' + " Serie 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('18','" + '\u00d8' + " Serie 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('19','" + '\u00d8' + " Serie 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('20','" + '\u00d8' + " Serie 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('21','" + '\u00d8' + " Serie 1-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('22','" + '\u00d8' + " Serie 7-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('23','" + '\u00d8' + " Serie 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('24','" + '\u00d8' + " Serie 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('25','" + '\u00d8' + " Serie 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('26','Anzahl Ergebnisse')");
                // Keys '27' to '35' repeat the series ranges of '16' to '25' in a different order.
                // Keys '39' to '42' cover single series 1 to 4 only, unlike '10' to '15', which go
                // up to 6.
                db.execSQL("insert into sysreport (sr_key, sr_name) values('27','Beste Serie')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('28','Beste Serie 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('29','Beste Serie 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('30','Beste Serie 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('31','Beste Serie 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('32','Beste Serie 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('33','Beste Serie 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('34','Beste Serie 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('35','Beste Serie 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('36','Bester Teiler')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('37','Bestes Ergebnis')");
                // The German name for '38' is shortened to 'Erg.' and the one for '43' to 'Ser.'.
                // The other branches spell these out in full.
                db.execSQL("insert into sysreport (sr_key, sr_name) values('38','Schlechtestes Erg.')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('39','Beste Serie 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('40','Beste Serie 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('41','Beste Serie 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('42','Beste Serie 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('43','Schlechteste Ser.')");
                // Each break is required. Falling through would also run the next language's
                // inserts, adding a second row for every key from '00' to '43'.
                break;
            // French. Accented letters such as é sit directly in the Java string and reach the
            // database as part of the SQL text.
            case 3:
                db.execSQL("insert into sysreport (sr_key, sr_name) values('00','Aucun analyse')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('01','Moyenne')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('02','" + '\u00d8' + " par 60')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('03','" + '\u00d8' + " par 40')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('04','" + '\u00d8' + " par 10')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('05','" + '\u00d8' + " par 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('06','" + '\u00d8' + " par 30')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('07','" + '\u00d8' + " par 20')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('08','" + '\u00d8' + " par 15')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('09','" + '\u00d8' + " par tirs')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('10','" + '\u00d8' + " séries 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('11','" + '\u00d8' + " séries 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('12','" + '\u00d8' + " séries 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('13','" + '\u00d8' + " séries 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('14','" + '\u00d8' + " séries 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('15','" + '\u00d8' + " séries 6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('16','" + '\u00d8' + " séries 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('17','" + '\u00d8' + " séries 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('18','" + '\u00d8' + " séries 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('19','" + '\u00d8' + " séries 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('20','" + '\u00d8' + " séries 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('21','" + '\u00d8' + " séries 1-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('22','" + '\u00d8' + " séries 7-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('23','" + '\u00d8' + " séries 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('24','" + '\u00d8' + " séries 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('25','" + '\u00d8' + " séries 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('26','Nombre de résultats')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('27','Meilleur série')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('28','Meilleur série 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('29','Meilleur série 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('30','Meilleur série 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('31','Meilleur série 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('32','Meilleur série 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('33','Meilleur série 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('34','Meilleur série 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('35','Meilleur série 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('36','Meilleur distance')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('37','Meilleur résultat')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('38','Plus mauvais résultat')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('39','Meilleur série 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('40','Meilleur série 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('41','Meilleur série 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('42','Meilleur série 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('43','Plus mauvaise série')");
                break;
            case 4:
                db.execSQL("insert into sysreport (sr_key, sr_name) values('00','Geen analyse')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('01','" + '\u00d8' + " alle schoten')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('02','" + '\u00d8' + " per 60')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('03','" + '\u00d8' + " per 40')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('04','" + '\u00d8' + " per 10')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('05','" + '\u00d8' + " per 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('06','" + '\u00d8' + " per 30')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('07','" + '\u00d8' + " per 20')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('08','" + '\u00d8' + " per 15')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('09','" + '\u00d8' + " per schot')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('10','" + '\u00d8' + " reeks 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('11','" + '\u00d8' + " reeks 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('12','" + '\u00d8' + " reeks 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('13','" + '\u00d8' + " reeks 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('14','" + '\u00d8' + " reeks 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('15','" + '\u00d8' + " reeks 6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('16','" + '\u00d8' + " reeks 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('17','" + '\u00d8' + " reeks 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('18','" + '\u00d8' + " reeks 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('19','" + '\u00d8' + " reeks 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('20','" + '\u00d8' + " reeks 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('21','" + '\u00d8' + " reeks 1-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('22','" + '\u00d8' + " reeks 7-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('23','" + '\u00d8' + " reeks 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('24','" + '\u00d8' + " reeks 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('25','" + '\u00d8' + " reeks 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('26','Aantal resultaten')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('27','Beste reeksen')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('28','Beste reeksen 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('29','Beste reeksen 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('30','Beste reeksen 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('31','Beste reeksen 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('32','Beste reeksen 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('33','Beste reeksen 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('34','Beste reeksen 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('35','Beste reeksen 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('36','Beste afstand')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('37','Beste resultaat')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('38','Slechtste resultaat')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('39','Beste reeksen 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('40','Beste reeksen 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('41','Beste reeksen 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('42','Beste reeksen 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('43','Slechtste reeks')");
                break;
            // Any language value other than 1, 3 or 4, including 2, gets the English names. So a
            // value getLanguage returns that has no branch of its own still yields the full set of
            // 44 rows.
            default:
                // Each execSQL call runs on its own. If one throws, the rows already inserted stay
                // in the table unless the caller holds an open transaction on db. Running the
                // method again on a filled table inserts every key a second time, or fails on the
                // first repeated key, depending on the table's constraints.
                db.execSQL("insert into sysreport (sr_key, sr_name) values('00','No analysis')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('01','Average')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('02','" + '\u00d8' + " per 60')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('03','" + '\u00d8' + " per 40')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('04','" + '\u00d8' + " per 10')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('05','" + '\u00d8' + " per 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('06','" + '\u00d8' + " per 30')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('07','" + '\u00d8' + " per 20')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('08','" + '\u00d8' + " per 15')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('09','" + '\u00d8' + " per shot')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('10','" + '\u00d8' + " series 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('11','" + '\u00d8' + " series 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('12','" + '\u00d8' + " series 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('13','" + '\u00d8' + " series 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('14','" + '\u00d8' + " series 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('15','" + '\u00d8' + " series 6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('16','" + '\u00d8' + " series 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('17','" + '\u00d8' + " series 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('18','" + '\u00d8' + " series 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('19','" + '\u00d8' + " series 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('20','" + '\u00d8' + " series 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('21','" + '\u00d8' + " series 1-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('22','" + '\u00d8' + " series 7-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('23','" + '\u00d8' + " series 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('24','" + '\u00d8' + " series 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('25','" + '\u00d8' + " series 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('26','Number of results')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('27','Best series')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('28','Best series 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('29','Best series 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('30','Best series 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('31','Best series 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('32','Best series 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('33','Best series 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('34','Best series 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('35','Best series 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('36','Best distance')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('37','Best result')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('38','Worst result')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('39','Best series 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('40','Best series 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('41','Best series 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('42','Best series 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('43','Worst series')");
        }
    }
}
