package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The methods shown work on a database the caller passes in, which must be writable. They migrate
 * tables or seed report rows, choosing texts by getLanguage().
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Copies every row of user into user2. user2 is not created here, so it must already exist
     * with these columns.
     */
    public void migrateUser2User2(SQLiteDatabase db) {
        Cursor q = db.rawQuery("select * from user ",null);
        if (q.getCount()>0) { // wenn Benutzer da sind ...
            // The cursor starts before the first row, so moveToNext() comes first and the loop
            // stops once the row just read is the last one. The getCount() guard above is needed
            // because on an empty cursor isLast() stays false and this loop would not end.
            while (!q.isLast()) {
                q.moveToNext();
                ContentValues cv= new ContentValues();
                cv.clear();
                // getColumnIndex() returns -1 for a column the source table lacks, and the get
                // call then fails. The user table must therefore have every column read here.
                cv.put("us_name",q.getString(q.getColumnIndex("us_name")));
                cv.put("us_discipline",q.getInt(q.getColumnIndex("us_discipline")));
                cv.put("us_caliber",q.getString(q.getColumnIndex("us_caliber")));
                cv.put("us_shoots",q.getInt(q.getColumnIndex("us_shoots")));
                cv.put("us_enterper",q.getInt(q.getColumnIndex("us_enterper")));
                cv.put("us_minenterper",q.getInt(q.getColumnIndex("us_minenterper")));
                cv.put("us_maxenterper",q.getInt(q.getColumnIndex("us_maxenterper")));
                cv.put("us_mintotal",q.getInt(q.getColumnIndex("us_mintotal")));
                cv.put("us_maxtotal",q.getInt(q.getColumnIndex("us_maxtotal")));
                // The three us_repprof columns are not read from user; every copied row gets "0".
                cv.put("us_repprof1","0");
                cv.put("us_repprof2","0");
                cv.put("us_repprof3","0");
                cv.put("us_colorprofile",q.getString(q.getColumnIndex("us_colorprofile")));

                db.insertOrThrow("user2", null, cv);
            }
       }
       q.close();
    }


    public void migrateResultAndShotsToV2(SQLiteDatabase db) {
        // Neither CREATE TABLE uses IF NOT EXISTS, so result2 and schuss2 must not exist yet. No
        // transaction is opened here, so a copy that throws leaves the new tables in place and the
        // old ones undropped.
        db.execSQL("CREATE TABLE result2 (_id integer AUTO_INCREMENT PRIMARY KEY, re_rs1 decimal, re_rs2 decimal, re_rs3 decimal, re_rs4 decimal, re_rs5 decimal, re_rs6 decimal, re_rs7 decimal, re_rs8 decimal, re_rs9 decimal, re_rs10 decimal, re_rs11 decimal, re_rs12 decimal, re_rsgesamt decimal, re_user varchar(20), re_info varchar(30) default '', re_date varchar(10), re_time varchar(8), re_type varchar(2), re_teiler decimal(3,2), re_heim varchar (1) default '1', re_auswaerts varchar (30) default '',re_mat1 varchar(10) default '', re_mat2 varchar(10) default '', re_mat3 varchar(10) default '', re_mat4 varchar(10) default '', re_mat5 varchar(10) default '', re_mat6 varchar(10) default '', re_mat7 varchar(10) default '', re_mat8 varchar(10) default '', re_mat9 varchar(10) default '', re_mat10 varchar(10) default '', re_mat11 varchar(10) default '', re_mat12 varchar(10) default '', re_mat13 varchar(10) default '', re_mat14 varchar(10) default '', re_mat15 varchar(10) default '', re_mat16 varchar(10) default '', re_mat17 varchar(10) default '', re_mat18 varchar(10) default '', re_mat19 varchar(10) default '', re_mat20 varchar(10) default '',re_freetext text default '' )");
        db.execSQL("CREATE TABLE schuss2 (_id integer AUTO_INCREMENT PRIMARY KEY, sc_schuss1 decimal, sc_schuss2 decimal, sc_schuss3 decimal, sc_schuss4 decimal, sc_schuss5 decimal, sc_schuss6 decimal, sc_schuss7 decimal, sc_schuss8 decimal, sc_schuss9 decimal, sc_schuss10 decimal, sc_serie int(3),sc_user varchar(20), sc_date varchar(10), sc_time varchar(8) )");
    // Daten kopieren
        Cursor q;

        q = db.rawQuery("select * from result ",null);
        if (q.getCount()>0) { // wenn Ergebnisse da sind ...
            while (!q.isLast()) {
                q.moveToNext();
                // _id is not copied, so rows in result2 do not keep their old _id values.
                ContentValues cv= new ContentValues();
                cv.clear();
                // Values are read as strings even for decimal columns, and the decimal columns of
                // result2 turn numeric text back into numbers. A NULL in the old row is copied as
                // NULL, and the '' defaults of result2 do not replace it.
                cv.put("re_rs1",q.getString(q.getColumnIndex("re_rs1")));
                cv.put("re_rs2",q.getString(q.getColumnIndex("re_rs2")));
                cv.put("re_rs3",q.getString(q.getColumnIndex("re_rs3")));
                cv.put("re_rs4",q.getString(q.getColumnIndex("re_rs4")));
                cv.put("re_rs5",q.getString(q.getColumnIndex("re_rs5")));
                cv.put("re_rs6",q.getString(q.getColumnIndex("re_rs6")));
                cv.put("re_rs7",q.getString(q.getColumnIndex("re_rs7")));
                cv.put("re_rs8",q.getString(q.getColumnIndex("re_rs8")));
                cv.put("re_rs9",q.getString(q.getColumnIndex("re_rs9")));
                cv.put("re_rs10",q.getString(q.getColumnIndex("re_rs10")));
                cv.put("re_rs11",q.getString(q.getColumnIndex("re_rs11")));
                cv.put("re_rs12",q.getString(q.getColumnIndex("re_rs12")));
                cv.put("re_rsgesamt",q.getString(q.getColumnIndex("re_rsgesamt")));
                cv.put("re_user",q.getString(q.getColumnIndex("re_user")));
                cv.put("re_info",q.getString(q.getColumnIndex("re_info")));
                cv.put("re_date",q.getString(q.getColumnIndex("re_date")));
                cv.put("re_time",q.getString(q.getColumnIndex("re_time")));
                cv.put("re_type",q.getString(q.getColumnIndex("re_type")));
                cv.put("re_teiler",q.getString(q.getColumnIndex("re_teiler")));
                cv.put("re_heim",q.getString(q.getColumnIndex("re_heim")));
                cv.put("re_auswaerts",q.getString(q.getColumnIndex("re_auswaerts")));
                cv.put("re_mat1",q.getString(q.getColumnIndex("re_mat1")));
                cv.put("re_mat2",q.getString(q.getColumnIndex("re_mat2")));
                cv.put("re_mat3",q.getString(q.getColumnIndex("re_mat3")));
                cv.put("re_mat4",q.getString(q.getColumnIndex("re_mat4")));
                cv.put("re_mat5",q.getString(q.getColumnIndex("re_mat5")));
                cv.put("re_mat6",q.getString(q.getColumnIndex("re_mat6")));
                cv.put("re_mat7",q.getString(q.getColumnIndex("re_mat7")));
                cv.put("re_mat8",q.getString(q.getColumnIndex("re_mat8")));
                cv.put("re_mat9",q.getString(q.getColumnIndex("re_mat9")));
                cv.put("re_mat10",q.getString(q.getColumnIndex("re_mat10")));
                cv.put("re_mat11",q.getString(q.getColumnIndex("re_mat11")));
                cv.put("re_mat12",q.getString(q.getColumnIndex("re_mat12"))); 
                cv.put("re_mat13",q.getString(q.getColumnIndex("re_mat13")));
                cv.put("re_mat14",q.getString(q.getColumnIndex("re_mat14")));
                cv.put("re_mat15",q.getString(q.getColumnIndex("re_mat15")));
                cv.put("re_mat16",q.getString(q.getColumnIndex("re_mat16"))); 
                cv.put("re_mat17",q.getString(q.getColumnIndex("re_mat17")));
                cv.put("re_mat18",q.getString(q.getColumnIndex("re_mat18")));
                cv.put("re_mat19",q.getString(q.getColumnIndex("re_mat19")));
                cv.put("re_mat20",q.getString(q.getColumnIndex("re_mat20")));
                cv.put("re_freetext",q.getString(q.getColumnIndex("re_freetext")));

                db.insertOrThrow("result2", null, cv);
            }
        }
        q.close();

    // Daten kopieren
        q = db.rawQuery("select * from schuss ",null);
        if (q.getCount()>0) { // wenn Schüsse da sind ...
            while (!q.isLast()) {
                q.moveToNext();
                // As with result, _id is not carried over into schuss2.
                ContentValues cv= new ContentValues();
                cv.clear();
                cv.put("sc_schuss1",q.getString(q.getColumnIndex("sc_schuss1")));
                cv.put("sc_schuss2",q.getString(q.getColumnIndex("sc_schuss2")));
                cv.put("sc_schuss3",q.getString(q.getColumnIndex("sc_schuss3")));
                cv.put("sc_schuss4",q.getString(q.getColumnIndex("sc_schuss4")));
                cv.put("sc_schuss5",q.getString(q.getColumnIndex("sc_schuss5")));
                cv.put("sc_schuss6",q.getString(q.getColumnIndex("sc_schuss6")));
                cv.put("sc_schuss7",q.getString(q.getColumnIndex("sc_schuss7")));
                cv.put("sc_schuss8",q.getString(q.getColumnIndex("sc_schuss8")));
                cv.put("sc_schuss9",q.getString(q.getColumnIndex("sc_schuss9")));
                cv.put("sc_schuss10",q.getString(q.getColumnIndex("sc_schuss10")));
                // sc_serie is read as text and stored in an int(3) column, which keeps numeric
                // text as an integer.
                cv.put("sc_serie",q.getString(q.getColumnIndex("sc_serie")));
                cv.put("sc_user",q.getString(q.getColumnIndex("sc_user")));
                cv.put("sc_date",q.getString(q.getColumnIndex("sc_date")));
                cv.put("sc_time",q.getString(q.getColumnIndex("sc_time")));

                db.insertOrThrow("schuss2", null, cv);
            }
        }
        q.close();
    // alte Tabellen löschen
        db.execSQL("drop table result");
        db.execSQL("drop table schuss");
     }

    public void insertReport39To(SQLiteDatabase db) {
        int l = getLanguage();
        String monat = ") mm/yyyy - nnn res.";
        // Language 4 has no case here and gets the English text. Languages 1 and 3 get their own.
        switch (l) {
            case 1: monat = ") mm.jjjj - nnn Erg.";
                break;
            case 3: monat = ") mm/aaaa - nnn r\u00e9s.";
                break;
        }

        String Key ="";
        for (int i = 0; i <= 12; i++) {
            // Keys run from "039" (i = 0) to "051" (i = 12). The second loop continues with "052"
            // to "064", and insertReport65To and insertReport70 take "065" to "070". The "0"
            // prefix gives three digits only while 39 + i stays below 100.
            Key = "0"+ Integer.toString(39+i);
            Cursor q= null;
            q=db.rawQuery("select * from report where rp_key = '"+Key+"'",null);
            // A key is inserted only when it is missing, so rerunning this method adds just the
            // absent rows.
            if  (q.getCount() == 0) {
                Integer m = i*-1;
                // m is the month offset, from 0 down to -12. For i = 3 and language 1, this
                // inserts key "042" with the name "Ø (-3) mm.jjjj - nnn Erg." and rp_relmonth -3.
                String sqlquery = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('"+Key+"','Ø ("+m.toString()+monat+"', 'Ø ("+m.toString()+monat+"','01', '01',"+m.toString()+")";
                try {
                    // A failing insert is dropped silently, and the loop goes on with the next
                    // key.
                    db.execSQL(sqlquery);
                } catch (Exception ex)
                {
                }
            }
            q.close();
        }

        l = getLanguage();
        String rsart = "Nb. res (";
        // Language 4 changes only the count label and keeps the English date pattern.
        String monat2=") mm/yyyy";
        switch (l) {
            case 3: rsart = "Nom. de r\u00e9s. (";
                monat2=") mm/aaaa";
                break;
            case 4: rsart = "Aantal res. (";
                break;
            case 1: rsart = "Anz.Erg (";
                monat2=") mm.jjjj";
                break;
        }

        Key ="";
        for (int i = 0; i <= 12; i++) {
            Key = "0"+ Integer.toString(52+i);
            Cursor q= null;
            q=db.rawQuery("select * from report where rp_key = '"+Key+"'",null);
            if  (q.getCount() == 0) {
                Integer m = i*-1;
                // This uses the same offsets as the first loop. For i = 0 and language 1, the name
                // is "Anz.Erg (0) mm.jjjj" with key "052".
                String sqlquery = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('"+Key+"','"+rsart+m.toString()+monat2+"', '"+rsart+m.toString()+monat2+"','26', '01',"+m.toString()+")";
                try {
                    db.execSQL(sqlquery);
                } catch (Exception ex)
                {
                    System.out.println(ex.toString());

                }
            }
            q.close();
        }
    }

    /**
     * Unlike insertReport39To, nothing here checks for existing keys and no error is caught. A
     * second call tries to insert keys 065 to 069 again, which map in order to sysreports 39 to
     * 43.
     */
    public void insertReport65To(SQLiteDatabase db) {
        int l = getLanguage();
        switch (l) {
            case 1: { // deutsch
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('065','Beste Ser. 1', 'Beste Serie 1','39', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('066','Beste Ser. 2', 'Beste Serie 2','40', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('067','Beste Ser. 3', 'Beste Serie 3','41', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('068','Beste Ser. 4', 'Beste Serie 4','42', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('069','Schlecht. Ser.', 'Schlecht. Ser.','43', '00',0)");
                break;
            }
            case 3: { // frz
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('065','Meilleur série 1', 'Meilleur série 1','39', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('066','Meilleur série 2', 'Meilleur série 2','40', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('067','Meilleur série 3', 'Meilleur série 3','41', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('068','Meilleur série 4', 'Meilleur série 4','42', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('069','Plus mauvaise série', 'Plus mauvaise série','43', '00',0)");
                break;
            }
            case 4: { // NL
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('065','Beste reeksen 1', 'Beste reeksen 1','39', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('066','Beste reeksen 2', 'Beste reeksen 2','40', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('067','Beste reeksen 3', 'Beste reeksen 3','41', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('068','Beste reeksen 4', 'Beste reeksen 4','42', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('069','Slechtste reeks', 'Slechtste reeks','43', '00',0)");
                break;
            }
            default: { // English
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('065','Best ser. 1', 'Best series 1','39', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('066','Best ser. 2', 'Best series 2','40', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('067','Best ser. 3', 'Best series 3','41', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('068','Best ser. 4', 'Best series 4','42', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('069','Worst ser.', 'Worst ser.','43', '00',0)");
                break;
            }
        }
    }

    public void insertReport70(SQLiteDatabase db) {
        int l = getLanguage();
        switch (l) {
            case 1: { // deutsch
                // Sysreport 44 is inserted before report 070, which names it in rp_sysreport. As
                // in insertReport65To, there is no existence check, and a failing insert throws
                // out of the method.
                db.execSQL("insert into sysreport (sr_key, sr_name) values('44','Trennlinie')");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('070','Trennlinie', 'Trennlinie','44', '00',0)");
                break;
            }
            case 3: { // frz
                db.execSQL("insert into sysreport (sr_key, sr_name) values('44','Séparateur')");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('070','Séparateur', 'Séparateur','44', '00',0)");
                break;
            }
            case 4: { // NL
                db.execSQL("insert into sysreport (sr_key, sr_name) values('44','Scheiding')");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('070','Scheiding', 'Scheiding','44', '00',0)");
                break;
            }
            default: { // English
                db.execSQL("insert into sysreport (sr_key, sr_name) values('44','Separator')");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('070','Separator', 'Separator','44', '00',0)");
                break;
            }
        }
    }


}
