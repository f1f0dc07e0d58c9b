package de.brivatra.shooting;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper for the app's SQLite database; the method shown fills the sysreport and report tables
 * with fixed rows.
 */
public class DBHelper extends SQLiteOpenHelper{

    /*
     * Inserts the system reports 45-74 and the reports 071-100 (average, best and worst
     * series) in the user's language. Unknown languages get the English texts.
     */
    public void insertReport71To (SQLiteDatabase db) {

        // Only the texts depend on getLanguage(); keys and all other column values are the same in
        // every branch. Nothing here checks whether these keys already exist, so a second call
        // writes them again, or fails if the tables constrain the keys.
        switch( getLanguage() ) {

            // Every branch writes the same keys in the same order. System reports 45-54 are the
            // averages, 55-64 the best and 65-74 the worst series. Each block covers the sets
            // 1+2+3, 4+5+6, 1+2, 3+4, 5+6, 1..6, 7..12, 1..4, 5..8, 9..12 in that order, so one
            // set sits 10 keys apart between blocks: 'series 1+2' is 47, 57 and 67.
            case 1:
                //We are German
                db.execSQL("insert into sysreport (sr_key, sr_name) values('45','Ø Serie 1+2+3')");
                // execSQL throws on a failed statement, and this method opens no transaction of
                // its own. Rows written before the failure stay unless a transaction around the
                // call rolls them back.
                db.execSQL("insert into sysreport (sr_key, sr_name) values('46','Ø Serie 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('47','Ø Serie 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('48','Ø Serie 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('49','Ø Serie 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('50','Ø Serie 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('51','Ø Serie 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('52','Ø Serie 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('53','Ø Serie 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('54','Ø Serie 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('55','Beste Serie 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('56','Beste Serie 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('57','Beste Serie 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('58','Beste Serie 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('59','Beste Serie 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('60','Beste Serie 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('61','Beste Serie 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('62','Beste Serie 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('63','Beste Serie 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('64','Beste Serie 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('65','Schlecht. Serie 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('66','Schlecht. Serie 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('67','Schlecht. Serie 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('68','Schlecht. Serie 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('69','Schlecht. Serie 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('70','Schlecht. Serie 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('71','Schlecht. Serie 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('72','Schlecht. Serie 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('73','Schlecht. Serie 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('74','Schlecht. Serie 9+10+11+12')");

                // Each report points at its system report through rp_sysreport, whose value is
                // always the report key minus 26: 071 -> 45, 081 -> 55, 100 -> 74. All four
                // branches use the same pairs, so changing one mapping means changing it in all
                // four. The rp_bez text need not equal the sr_name it points at, as the added
                // words here show, so rows belong together by key, not by name.
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('071','Ø Serie 1+2+3 Präzision', '','45', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('072','Ø Serie 4+5+6 Duell', '','46', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('073','Ø Serie 1+2 liegend', '','47', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('074','Ø Serie 3+4 stehend', '','48', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('075','Ø Serie 5+6 kniend', '','49', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('076','Ø Serie 1+2+3+4+5+6', '','50', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('077','Ø Serie 7+8+9+10+11+12', '','51', '00',0)");
                // From here to 080 the German text shortens 'Serie' to 'Ser.' and adds a word, so
                // it no longer matches the sr_name of 53 and 54 either.
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('078','Ø Ser.1+2+3+4 liegend', '','52', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('079','Ø Ser.5+6+7+8 stehend', '','53', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('080','Ø Ser.9+10+11+12 kniend', '','54', '00',0)");

                // All report rows in every branch carry an empty rp_report, rp_timesel '00' and
                // rp_relmonth 0; only the key, the text and rp_sysreport vary. A new row should
                // follow the same pattern unless it is meant to differ.
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('081','Beste Serie 1+2+3', '','55', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('082','Beste Serie 4+5+6', '','56', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('083','Beste Serie 1+2', '','57', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('084','Beste Serie 3+4', '','58', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('085','Beste Serie 5+6', '','59', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('086','Beste Serie 1+2+3+4+5+6', '','60', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('087','Beste Serie 7+8+9+10+11+12', '','61', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('088','Beste Serie 1+2+3+4', '','62', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('089','Beste Serie 5+6+7+8', '','63', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('090','Beste Serie 9+10+11+12', '','64', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('091','Schlecht. Serie 1+2+3', '','65', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('092','Schlecht. Serie 4+5+6', '','66', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('093','Schlecht. Serie 1+2', '','67', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('094','Schlecht. Serie 3+4', '','68', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('095','Schlecht. Serie 5+6', '','69', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('096','Schlecht. Serie 1+2+3+4+5+6', '','70', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('097','Schlecht. Serie 7+8+9+10+11+12', '','71', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('098','Schlecht. Serie 1+2+3+4', '','72', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('099','Schlecht. Serie 5+6+7+8', '','73', '00',0)");
                // Report keys are written as three-character strings, zero-padded below 100.
                // Compared as text, '071' sorts before '100' only because of the leading zero.
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('100','Schlecht. Serie 9+10+11+12', '','74', '00',0)");

                // Without this break German would fall into default and also write the English
                // rows for the same keys.
                break;

            // Java still matches case 3 and case 4 by value even though they come after default.
            // Default takes only the values not listed, which means 2 and anything outside 1-4.
            default:

                //We are English
                db.execSQL("insert into sysreport (sr_key, sr_name) values('45','Ø series 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('46','Ø series 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('47','Ø series 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('48','Ø series 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('49','Ø series 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('50','Ø series 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('51','Ø series 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('52','Ø series 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('53','Ø series 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('54','Ø series 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('55','Best series 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('56','Best series 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('57','Best series 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('58','Best series 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('59','Best series 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('60','Best series 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('61','Best series 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('62','Best series 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('63','Best series 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('64','Best series 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('65','Worst series 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('66','Worst series 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('67','Worst series 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('68','Worst series 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('69','Worst series 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('70','Worst series 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('71','Worst series 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('72','Worst series 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('73','Worst series 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('74','Worst series 9+10+11+12')");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('071','Ø series 1+2+3', '','45', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('072','Ø series 4+5+6', '','46', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('073','Ø series 1+2', '','47', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('074','Ø series 3+4', '','48', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('075','Ø series 5+6', '','49', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('076','Ø series 1+2+3+4+5+6', '','50', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('077','Ø series 7+8+9+10+11+12', '','51', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('078','Ø series 1+2+3+4', '','52', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('079','Ø series 5+6+7+8', '','53', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('080','Ø series 9+10+11+12', '','54', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('081','Best series 1+2+3', '','55', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('082','Best series 4+5+6', '','56', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('083','Best series 1+2', '','57', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('084','Best series 3+4', '','58', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('085','Best series 5+6', '','59', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('086','Best series 1+2+3+4+5+6', '','60', '00',0)");
                // Here and at 090 the report text shortens 'series' to 'ser.' while system reports
                // 61 and 64 keep the full word. A search by the full system-report text will not
                // find these two reports.
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('087','Best ser. 7+8+9+10+11+12', '','61', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('088','Best series 1+2+3+4', '','62', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('089','Best series 5+6+7+8', '','63', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('090','Best ser.9+10+11+12', '','64', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('091','Worst series 1+2+3', '','65', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('092','Worst series 4+5+6', '','66', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('093','Worst series 1+2', '','67', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('094','Worst series 3+4', '','68', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('095','Worst series 5+6', '','69', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('096','Worst series 1+2+3+4+5+6', '','70', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('097','Worst series 7+8+9+10+11+12', '','71', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('098','Worst series 1+2+3+4', '','72', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('099','Worst series 5+6+7+8', '','73', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('100','Worst series 9+10+11+12', '','74', '00',0)");
                // This break is required even though it closes the default branch. Case 3 follows
                // it in the text, so without it every language except German, French and Dutch
                // would also run the French inserts and write keys 45-74 and 071-100 a second
                // time.
                break;

            // The texts are pasted into the SQL as quoted literals, so a translation containing an
            // apostrophe must write it as two apostrophes, or the statement no longer parses.
            case 3:

                //We are French
                db.execSQL("insert into sysreport (sr_key, sr_name) values('45','Ø séries 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('46','Ø séries 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('47','Ø séries 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('48','Ø séries 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('49','Ø séries 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('50','Ø séries 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('51','Ø séries 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('52','Ø séries 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('53','Ø séries 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('54','Ø séries 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('55','Meilleur série 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('56','Meilleur série 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('57','Meilleur série 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('58','Meilleur série 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('59','Meilleur série 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('60','Meilleur série 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('61','Meilleur série 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('62','Meilleur série 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('63','Meilleur série 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('64','Meilleur série 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('65','Plus mauvaise série 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('66','Plus mauvaise série 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('67','Plus mauvaise série 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('68','Plus mauvaise série 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('69','Plus mauvaise série 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('70','Plus mauvaise série 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('71','Plus mauvaise série 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('72','Plus mauvaise série 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('73','Plus mauvaise série 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('74','Plus mauvaise série 9+10+11+12')");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('071','Ø séries 1+2+3', '','45', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('072','Ø séries 4+5+6', '','46', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('073','Ø séries 1+2', '','47', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('074','Ø séries 3+4', '','48', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('075','Ø séries 5+6', '','49', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('076','Ø séries 1+2+3+4+5+6', '','50', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('077','Ø séries 7+8+9+10+11+12', '','51', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('078','Ø séries 1+2+3+4', '','52', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('079','Ø séries 5+6+7+8', '','53', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('080','Ø séries 9+10+11+12', '','54', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('081','Meilleur série 1+2+3', '','55', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('082','Meilleur série 4+5+6', '','56', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('083','Meilleur série 1+2', '','57', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('084','Meilleur série 3+4', '','58', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('085','Meilleur série 5+6', '','59', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('086','Meilleur série 1+2+3+4+5+6', '','60', '00',0)");
                // The French report texts follow sr_name except where shortened to 'sér.' or
                // 'mau.' (087 and 096-098); rp_sysreport still carries the link.
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('087','Meilleur sér. 7+8+9+10+11+12', '','61', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('088','Meilleur série 1+2+3+4', '','62', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('089','Meilleur série 5+6+7+8', '','63', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('090','Meilleur série 9+10+11+12', '','64', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('091','Plus mauvaise série 1+2+3', '','65', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('092','Plus mauvaise série 4+5+6', '','66', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('093','Plus mauvaise série 1+2', '','67', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('094','Plus mauvaise série 3+4', '','68', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('095','Plus mauvaise série 5+6', '','69', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('096','Plus mauvaise sér. 1+2+3+4+5+6', '','70', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('097','Plus mau. sér.7+8+9+10+11+12', '','71', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('098','Plus mauvaise sér. 1+2+3+4', '','72', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('099','Plus mauvaise série 5+6+7+8', '','73', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('100','Plus mauvaise série 9+10+11+12', '','74', '00',0)");
                // Without this break French would fall through into the Dutch inserts.
                break;

            case 4:

                //We are Dutch
                db.execSQL("insert into sysreport (sr_key, sr_name) values('45','Ø reeks 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('46','Ø reeks 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('47','Ø reeks 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('48','Ø reeks 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('49','Ø reeks 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('50','Ø reeks 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('51','Ø reeks 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('52','Ø reeks 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('53','Ø reeks 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('54','Ø reeks 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('55','Beste reeksen 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('56','Beste reeksen 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('57','Beste reeksen 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('58','Beste reeksen 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('59','Beste reeksen 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('60','Beste reeksen 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('61','Beste reeksen 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('62','Beste reeksen 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('63','Beste reeksen 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('64','Beste reeksen 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('65','Slechtste reeks 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('66','Slechtste reeks 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('67','Slechtste reeks 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('68','Slechtste reeks 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('69','Slechtste reeks 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('70','Slechtste reeks 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('71','Slechtste reeks 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('72','Slechtste reeks 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('73','Slechtste reeks 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('74','Slechtste reeks 9+10+11+12')");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('071','Ø reeks 1+2+3', '','45', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('072','Ø reeks 4+5+6', '','46', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('073','Ø reeks 1+2', '','47', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('074','Ø reeks 3+4', '','48', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('075','Ø reeks 5+6', '','49', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('076','Ø reeks 1+2+3+4+5+6', '','50', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('077','Ø reeks 7+8+9+10+11+12', '','51', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('078','Ø reeks 1+2+3+4', '','52', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('079','Ø reeks 5+6+7+8', '','53', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('080','Ø reeks 9+10+11+12', '','54', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('081','Beste reeksen 1+2+3', '','55', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('082','Beste reeksen 4+5+6', '','56', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('083','Beste reeksen 1+2', '','57', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('084','Beste reeksen 3+4', '','58', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('085','Beste reeksen 5+6', '','59', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('086','Beste reeksen 1+2+3+4+5+6', '','60', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('087','Beste reeksen 7+8+9+10+11+12', '','61', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('088','Beste reeksen 1+2+3+4', '','62', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('089','Beste reeksen 5+6+7+8', '','63', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('090','Beste reeksen 9+10+11+12', '','64', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('091','Slechtste reeks 1+2+3', '','65', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('092','Slechtste reeks 4+5+6', '','66', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('093','Slechtste reeks 1+2', '','67', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('094','Slechtste reeks 3+4', '','68', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('095','Slechtste reeks 5+6', '','69', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('096','Slechtste reeks 1+2+3+4+5+6', '','70', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('097','Slechtste reeks 7+8+9+10+11+12', '','71', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('098','Slechtste reeks 1+2+3+4', '','72', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('099','Slechtste reeks 5+6+7+8', '','73', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('100','Slechtste reeks 9+10+11+12', '','74', '00',0)");
                // This is the last branch, so the break changes nothing today, but a case added
                // below would otherwise be reached by fall-through from Dutch.
                break;

        }
    }

}
