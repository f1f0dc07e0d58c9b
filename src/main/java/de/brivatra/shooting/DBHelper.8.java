package de.brivatra.shooting;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Seeds the report tables with fixed rows whose display names depend on the language returned by
 * getLanguage(). The names are stored as text at insert time, so a later language change does not
 * rename rows already written.
 */
public class DBHelper extends SQLiteOpenHelper
{
  /**
   * Create series of average reports.
   * 
   * @param db database to insert into
   */
  public void insertReport101(SQLiteDatabase db)
  {
     // Read once so every row in one call is written in the same language.
     int language = getLanguage();
     
     // Only 1, 3 and 4 get their own texts. Every other value, including 0, takes the English
     // default block, even though that block is written first.
     switch (language)
     {
     // English
     default:
     {
        // The sysreport rows go in before the report rows that name their keys in rp_sysreport.
        // The keys are identical in every language branch; only sr_name changes.
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('75','Ø series 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('76','Ø series 8')");

        // Each report key is its sysreport key plus 26, for example sysreport 75 gives report 101
        // and 76 gives 102. Keep that pairing when adding series.
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('101','Ø series 7', 'Ø series 7','75', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('102','Ø series 8', 'Ø series 8','76', '00',0)");
     }
     
     // Without this break, the English rows would fall through into the German case and the same
     // keys would be inserted a second time.
     break;
     
     // German
     case 1:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('75','Ø Serie 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('76','Ø Serie 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('101','Ø Serie 7', 'Ø Serie 7','75', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('102','Ø Serie 8', 'Ø Serie 8','76', '00',0)");
     }
     
     break;
     
     // French
     case 3:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('75','Ø séries 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('76','Ø séries 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('101','Ø séries 7', 'Ø séries 7','75', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('102','Ø séries 8', 'Ø séries 8','76', '00',0)");
     }
     
     break;
     
     // Dutch
     case 4:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('75','Ø reeks 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('76','Ø reeks 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('101','Ø reeks 7', 'Ø reeks 7','75', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('102','Ø reeks 8', 'Ø reeks 8','76', '00',0)");
     }
     
     break;
     }
  }
  
  /**
   * Create series of best-of reports.
   * 
   * @param db database to insert into
   */
  public void insertReport103(SQLiteDatabase db)
  {
     // Read once so all eight rows share one language.
     int language = getLanguage();

     // The same language mapping as insertReport101 applies here. Values other than 1, 3 and 4
     // fall to English.
     switch (language)
     {
     // English
     default:
     {
        // Four sysreport keys, 77 to 80, are added for series 5 to 8. They are inserted before the
        // report rows that point at them.
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('77','Best series 5')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('78','Best series 6')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('79','Best series 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('80','Best series 8')");

        // The report keys keep the same plus-26 offset, so 77 gives 103 and 80 gives 106. Unlike
        // insertReport101, rp_report here is an empty string rather than a copy of the name.
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('103','Best series 5', '','77', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('104','Best series 6', '','78', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('105','Best series 7', '','79', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('106','Best series 8', '','80', '00',0)");
     }
     
     // This break stops the English block from running on into the German inserts.
     break;
     
     // German
     case 1:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('77','Beste Serie 5')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('78','Beste Serie 6')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('79','Beste Serie 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('80','Beste Serie 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('103','Beste Serie 5', '','77', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('104','Beste Serie 6', '','78', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('105','Beste Serie 7', '','79', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('106','Beste Serie 8', '','80', '00',0)");
     }
     
     break;
     
     // French
     case 3:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('77','Meilleur série 5')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('78','Meilleur série 6')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('79','Meilleur série 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('80','Meilleur série 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('103','Meilleur série 5', '','77', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('104','Meilleur série 6', '','78', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('105','Meilleur série 7', '','79', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('106','Meilleur série 8', '','80', '00',0)");
     }
     
     break;
     
     // Dutch
     case 4:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('77','Beste reeksen 5')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('78','Beste reeksen 6')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('79','Beste reeksen 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('80','Beste reeksen 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('103','Beste reeksen 5', '','77', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('104','Beste reeksen 6', '','78', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('105','Beste reeksen 7', '','79', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('106','Beste reeksen 8', '','80', '00',0)");
     }
     
     break;
     }
  }
}
