package de.brivatra.shooting;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Seeds 16 system reports (keys 81 to 96) and 16 reports (keys 107 to 122). Each report points
     * at one system report through rp_sysreport, always with a fixed offset of 26. For example,
     * sysreport 81 backs report 107, 84 backs 110, 85 backs 111 and 96 backs 122. Keys, links and
     * the remaining report columns are identical in every branch. Only sr_name and rp_bez change
     * with the language, so code that finds these rows by key sees the same rows whichever
     * language seeded them.
     */
    public void insertReport107(SQLiteDatabase db) {
        String sql = "";
        // The names are written once, in the language getLanguage() returns at the moment this
        // runs. Nothing here rewrites them if the language changes later. Every branch ends in
        // return, so no branch falls through into another language.
        switch (this.getLanguage()) {
            // Any value other than 1, 3 or 4 ends up here and gets the English names. Listing
            // default first has no effect, because Java checks the case labels and only takes
            // default when none of them matches.
            default:
                // Each system report row is inserted before the report rows that name it in
                // rp_sysreport. A report therefore never refers to a key that does not exist yet.
                // Keep that order in every branch when adding rows.
                sql = "insert into sysreport (sr_key, sr_name) values('81','Best series 9')";
                // Each statement runs on its own. execSQL throws SQLException on failure, so an
                // error partway through leaves the earlier rows in place unless the caller's
                // transaction rolls them back. Calling this method a second time sends the same
                // keys again.
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('82','Best series 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('83','Best series 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('84','Best series 12')";
                db . execSQL(sql);
                // rp_bez repeats the sr_name of the linked system report word for word. The empty
                // rp_report, rp_timesel '00' and rp_relmonth 0 are the same for every row in all
                // four branches. Change them in every branch together, or the languages end up
                // with different report settings.
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('107','Best series 9', '','81', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('108','Best series 10', '','82', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('109','Best series 11', '','83', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('110','Best series 12', '','84', '00',0)";
                db . execSQL(sql);
                // The worst-series block numbers series 1 to 12, while the best-series block here
                // covers only 9 to 12. Its keys continue directly from 84, so another best-series
                // row placed at 85 would reuse a key already taken below.
                sql = "insert into sysreport (sr_key, sr_name) values('85','Worst series 1')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('86','Worst series 2')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('87','Worst series 3')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('88','Worst series 4')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('89','Worst series 5')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('90','Worst series 6')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('91','Worst series 7')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('92','Worst series 8')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('93','Worst series 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('94','Worst series 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('95','Worst series 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('96','Worst series 12')";
                db . execSQL(sql);
                // Report keys continue from 110 without a gap, and the offset of 26 still holds,
                // from 85 to 111 up to 96 to 122.
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('111','Worst series 1', '','85', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('112','Worst series 2', '','86', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('113','Worst series 3', '','87', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('114','Worst series 4', '','88', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('115','Worst series 5', '','89', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('116','Worst series 6', '','90', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('117','Worst series 7', '','91', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('118','Worst series 8', '','92', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('119','Worst series 9', '','93', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('120','Worst series 10', '','94', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('121','Worst series 11', '','95', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('122','Worst series 12', '','96', '00',0)";
                db . execSQL(sql);
                // Returning here keeps execution from reaching the German rows below, which insert
                // the same keys again.
                return;

            // German names. Keys, links and column values must stay in step with the English
            // branch above, because only the text is meant to differ.
            case 1:
                sql = "insert into sysreport (sr_key, sr_name) values('81','Beste Serie 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('82','Beste Serie 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('83','Beste Serie 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('84','Beste Serie 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('107','Beste Serie 9', '','81', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('108','Beste Serie 10', '','82', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('109','Beste Serie 11', '','83', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('110','Beste Serie 12', '','84', '00',0)";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('85','Schlecht. Serie 1')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('86','Schlecht. Serie 2')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('87','Schlecht. Serie 3')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('88','Schlecht. Serie 4')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('89','Schlecht. Serie 5')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('90','Schlecht. Serie 6')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('91','Schlecht. Serie 7')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('92','Schlecht. Serie 8')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('93','Schlecht. Serie 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('94','Schlecht. Serie 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('95','Schlecht. Serie 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('96','Schlecht. Serie 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('111','Schlecht. Serie 1', '','85', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('112','Schlecht. Serie 2', '','86', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('113','Schlecht. Serie 3', '','87', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('114','Schlecht. Serie 4', '','88', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('115','Schlecht. Serie 5', '','89', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('116','Schlecht. Serie 6', '','90', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('117','Schlecht. Serie 7', '','91', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('118','Schlecht. Serie 8', '','92', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('119','Schlecht. Serie 9', '','93', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('120','Schlecht. Serie 10', '','94', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('121','Schlecht. Serie 11', '','95', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('122','Schlecht. Serie 12', '','96', '00',0)";
                db . execSQL(sql);
                return;

            // French names, with the same keys and links as the other branches. The strings
            // contain non-ASCII characters, which SQLiteDatabase passes through as Unicode text.
            case 3:
                sql = "insert into sysreport (sr_key, sr_name) values('81','Meilleur série 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('82','Meilleur série 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('83','Meilleur série 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('84','Meilleur série 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('107','Meilleur série 9', '','81', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('108','Meilleur série 10', '','82', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('109','Meilleur série 11', '','83', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('110','Meilleur série 12', '','84', '00',0)";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('85','Plus mauvaise série 1')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('86','Plus mauvaise série 2')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('87','Plus mauvaise série 3')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('88','Plus mauvaise série 4')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('89','Plus mauvaise série 5')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('90','Plus mauvaise série 6')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('91','Plus mauvaise série 7')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('92','Plus mauvaise série 8')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('93','Plus mauvaise série 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('94','Plus mauvaise série 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('95','Plus mauvaise série 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('96','Plus mauvaise série 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('111','Plus mauvaise série 1', '','85', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('112','Plus mauvaise série 2', '','86', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('113','Plus mauvaise série 3', '','87', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('114','Plus mauvaise série 4', '','88', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('115','Plus mauvaise série 5', '','89', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('116','Plus mauvaise série 6', '','90', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('117','Plus mauvaise série 7', '','91', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('118','Plus mauvaise série 8', '','92', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('119','Plus mauvaise série 9', '','93', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('120','Plus mauvaise série 10', '','94', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('121','Plus mauvaise série 11', '','95', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('122','Plus mauvaise série 12', '','96', '00',0)";
                db . execSQL(sql);
                return;

            // Dutch names, with the same keys and links as the other branches. This is the last
            // branch, so any value not listed in a case falls back to the English default.
            case 4:
                sql = "insert into sysreport (sr_key, sr_name) values('81','Beste reeksen 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('82','Beste reeksen 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('83','Beste reeksen 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('84','Beste reeksen 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('107','Beste reeksen 9', '','81', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('108','Beste reeksen 10', '','82', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('109','Beste reeksen 11', '','83', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('110','Beste reeksen 12', '','84', '00',0)";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('85','Slechtste reeks 1')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('86','Slechtste reeks 2')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('87','Slechtste reeks 3')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('88','Slechtste reeks 4')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('89','Slechtste reeks 5')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('90','Slechtste reeks 6')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('91','Slechtste reeks 7')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('92','Slechtste reeks 8')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('93','Slechtste reeks 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('94','Slechtste reeks 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('95','Slechtste reeks 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('96','Slechtste reeks 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('111','Slechtste reeks 1', '','85', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('112','Slechtste reeks 2', '','86', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('113','Slechtste reeks 3', '','87', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('114','Slechtste reeks 4', '','88', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('115','Slechtste reeks 5', '','89', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('116','Slechtste reeks 6', '','90', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('117','Slechtste reeks 7', '','91', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('118','Slechtste reeks 8', '','92', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('119','Slechtste reeks 9', '','93', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('120','Slechtste reeks 10', '','94', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('121','Slechtste reeks 11', '','95', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('122','Slechtste reeks 12', '','96', '00',0)";
                db . execSQL(sql);
                return;
        }
    }
}
