package de.brivatra.shooting;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Upgrade steps for the app's SQLite schema. The table-creating helpers below are also called from
 * the version steps in onUpgrade.
 */
public class DBHelper extends SQLiteOpenHelper {

    // Tabellen je nach alter Version schrittweise anpassen
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        // Each check uses <= rather than ==, so the steps add up. A database at version 5 runs
        // every block from 5 onward, in this order. Later blocks depend on tables and columns that
        // earlier blocks create, so new steps belong at the end.
        if (oldVersion <= 1) {
            // Time selection keys are two-character strings, so '07' keeps its leading zero.
            database.execSQL("insert into timesel (ti_key, ti_sel) values('07','Vor-Monat')");
            database.execSQL("insert into timesel (ti_key, ti_sel) values('08','Vorvor-Monat')");
            database.execSQL("insert into timesel (ti_key, ti_sel) values('09','Vor-Quartal')");
            database.execSQL("insert into timesel (ti_key, ti_sel) values('10','Vorvor-Quartal')");
        }
        if (oldVersion <= 2) {
            database.execSQL("alter table user add us_caliber varchar(5)");
            // Existing users get an empty caliber instead of null.
            database.execSQL("update user set us_caliber = ''");
        }
        if (oldVersion <= 3) {
            database.execSQL("alter table resulttype add rt_resultmandatory varchar(1) DEFAULT '1'");
            database.execSQL("update resulttype set rt_resultmandatory = '1'");
        }
        if (oldVersion <= 4) {
            database.execSQL("insert into report (rp_key, rp_bez, rp_report) values('37','Bestes Ergebnis', 'Bestes Ergebnis')");
            database.execSQL("insert into report (rp_key, rp_bez, rp_report) values('38','Schlechtestes Erg.', 'Schlechtestes Erg.')");
        }
        if (oldVersion <= 5) {
            // Each row has ten single-shot columns plus the series number, user, date and time,
            // all stored as text or small ints.
            database.execSQL("CREATE TABLE schuss (_id integer AUTO_INCREMENT PRIMARY KEY, sc_schuss1 int(3), sc_schuss2 int(3), sc_schuss3 int(3), sc_schuss4 int(3), sc_schuss5 int(3), sc_schuss6 int(3), sc_schuss7 int(3), sc_schuss8 int(3), sc_schuss9 int(3), sc_schuss10 int(3), sc_serie int(3), sc_user varchar(20), sc_date varchar(10), sc_time varchar(8) )");
        }
        if (oldVersion <= 6) {
            database.execSQL("alter table result add re_info varchar(30) default ''");
        }
        if (oldVersion <= 7) {
            database.execSQL("alter table result add re_heim varchar (1) default '1'");
            database.execSQL("alter table result add re_auswaerts varchar (30) default ''");
        }
        if (oldVersion <= 8) {
            createColorAndColorDetail(database);
            insertDefaultsIntoColorAndColorDetail(database);
            createSysReport(database);
            insertDefaultsIntoSysReport(database);
            // Every existing user gets color profile '1'.
            database.execSQL("alter table user add us_colorprofile varchar (10)");
            database.execSQL("update user set us_colorprofile = '1'");
            database.execSQL("alter table resulttype add rt_showinresult varchar(1) DEFAULT '1'");
            database.execSQL("update resulttype set rt_showinresult = '1'");
            database.execSQL("alter table report add rp_sysreport varchar(2) DEFAULT '00'");
            // Every existing report points at the system report with the same key. This depends on
            // the column added just above.
            database.execSQL("update report set rp_sysreport = rp_key");
            database.execSQL("alter table filter add fi_freesel varchar DEFAULT ''");
            database.execSQL("update filter set fi_freesel = ''");
        }
        if (oldVersion <= 9) {
            createColumnDef(database);
            insertColumnDef(database);
        }
        if (oldVersion <= 10) {
            // neue Tabelle user2 anlegen und Daten aus user übertragen
            createUser2(database);
            // Both user2 and reportprofile are filled from the user table, so these calls must
            // stay before user is dropped below.
            migrateUser2User2(database);

            // neue Tabelle reportprofile anlegen, default 0 einfügen
            createReportProfile(database);
            insertDefault0IntoReportProfile(database);

            // vorhandene Daten aus user in reportprofile übernehmen
            migrateUser2ReportProfile(database);

            // alte Tabelle user löschen
            database.execSQL("drop table user");

            // Felder rp_timesel und rp_relmonth in Tabelle report hinzufügen
            database.execSQL("alter table report add rp_timesel varchar(2) DEFAULT '00'");
            // rp_relmonth is an int, while rp_timesel is a two-character string key.
            database.execSQL("alter table report add rp_relmonth int DEFAULT 0");
            database.execSQL("update report set rp_timesel = '00'");
            database.execSQL("update report set rp_relmonth = 0");

            // neuen Report 39 anlegen
            insertReport39To(database);

            // ungültige Daten korrigieren
            updateWrongDates(database);

            // Profil Entw. der Ergebnisse unter dem ersten freien Schlüssel 1-9 anlegen
            for (int i = 1; i <= 9; i++) {
                // Finds the lowest pr_key from '1' to '9' that has no row and inserts the profile
                // there. Keys are compared as strings. If all nine keys are taken, no profile is
                // inserted.
                Cursor cursor = database.rawQuery("select * from reportprofile where pr_key = '" + String.valueOf(i) + "'", null);
                if (cursor.getCount() == 0) {
                    insertDefaultEntwErgIntoReportProfile(database, String.valueOf(i));
                    break;
                } else {
                    cursor.close();
                }
            }
            // und Profil Anzahl der Ergebnisse unter dem nächsten freien Schlüssel
            for (int i = 1; i <= 9; i++) {
                // This runs after the first loop has inserted its row, so it finds the next free
                // key. For example, if keys 1 and 2 exist, the first profile gets 3 and this one
                // gets 4.
                Cursor cursor = database.rawQuery("select * from reportprofile where pr_key = '" + String.valueOf(i) + "'", null);
                if (cursor.getCount() == 0) {
                    insertDefaultAnzErgIntoReportProfile(database, String.valueOf(i));
                    break;
                } else {
                    cursor.close();
                }
            }
        }
        if (oldVersion <= 11) {
            createWidgetInfo(database);
        }
        if (oldVersion <= 12) {
            // The exception is caught and ignored, so a wi_transparent column that already exists
            // does not stop the upgrade.
            try {
                database.execSQL("alter table widgetinfo add wi_transparent varchar (1) default '0'");
            } catch (Exception e) {
            }
        }
        if (oldVersion <= 13) {
            insertNewDefault1IntoSysreport(database);
            // neuen Report 65 anlegen
            insertReport65To(database);
            // If the alter fails, the exception skips the update as well, and the upgrade goes on
            // with the next block.
            try {
                database.execSQL("alter table reportprofile add pr_filterselect varchar(1) default '1'");
                database.execSQL("update reportprofile set pr_filterselect = '1'");
            } catch (Exception e) {
            }
        }
        if (oldVersion <= 14) {
            createGrafic(database);
            insertDefaultsIntoGrafic(database);
        }
        if (oldVersion <= 15) {
            try {
                database.execSQL("alter table color add co_system varchar(1) default '0'");
            } catch (Exception e) {
            }
        }
        if (oldVersion <= 16) {
            try {
                // One try covers both alters and the update. If pr_showuser already exists,
                // pr_showdesc is not added and the update is skipped.
                database.execSQL("alter table reportprofile add pr_showuser varchar(1) default '0' ");
                database.execSQL("alter table reportprofile add pr_showdesc varchar(1) default '0' ");
                database.execSQL("update reportprofile set pr_showuser = '0', pr_showdesc = '0' ");
            } catch (Exception e) {
            }
        }
        // The column names are read first, so each alter runs only for a column that is missing.
        // This makes the block work whether or not these columns already exist. getColumnNames
        // works on an empty table too.
        if (oldVersion <= 17) {
            createMaterials(database);
            // Neue Felder us_materialprofile, us_materialtoggle in Tabelle user2 eintragen
            Cursor cursor = database.rawQuery("select * from user2 ", null);
            String[] columnList = cursor.getColumnNames();
            cursor.close();

            boolean colMatProf = false;
            boolean colMatToggle = false;

            for (int i = 0; i < columnList.length; i++) {
                if (columnList[i].equals("us_materialprofile"))
                    colMatProf = true;
                if (columnList[i].equals("us_materialtoggle"))
                    colMatToggle = true;
            }

            if (!colMatProf)
                database.execSQL("alter table user2 add us_materialprofile varchar (10) default '' ");
            if (!colMatToggle) {
                database.execSQL("alter table user2 add us_materialtoggle varchar (1) default '0' ");
                database.execSQL("update user2 set us_materialtoggle = '0' ");
            }

            // fehlende Felder re_mat1 bis re_mat20 in Tabelle result eintragen
            Cursor resultCursor = database.rawQuery("select * from result ", null);
            String[] resultColumnList = resultCursor.getColumnNames();
            resultCursor.close();

            // Index 0 is never used. Indices 1 to 20 stand for re_mat1 to re_mat20.
            boolean[] colMat = new boolean[21];
            for (int i = 0; i < 21; i++) {
                colMat[i] = false;
            }
            for (int i = 1; i < 21; i++) {
                for (int j = 0; j < resultColumnList.length; j++) {
                    // For i = 3 this gives "re_mat3". The name match is exact and case-sensitive.
                    String column = "re_mat".concat(String.valueOf(i));
                    if (resultColumnList[j].equals(column)) {
                        colMat[i] = true;
                        break;
                    }
                }
            }
            for (int i = 1; i < 21; i++) {
                if (!colMat[i])
                    database.execSQL("alter table result add ".concat("re_mat".concat(String.valueOf(i)))
                            .concat(" varchar(10) default '' "));
            }
            // If inserting the default materials fails, the error is ignored and the remaining
            // upgrade steps still run.
            try {
                insertDefaultsIntoMaterials(database);
            } catch (Exception e) {
            }
        }
        if (oldVersion <= 18) {
            // neuen Report 70 anlegen
            insertReport70(database);
        }

        if (oldVersion <= 19) {
            try {
                database.execSQL("alter table filter add fi_sort varchar(2) DEFAULT '00' ");
                database.execSQL("update filter set fi_sort = '00' ");
                database.execSQL("alter table filter add fi_records int DEFAULT 0  ");
                database.execSQL("update filter set fi_records = 0 ");
            } catch (Exception e) {
            }
        }
        if (oldVersion <= 20) {
            try {
                // Sets the system report of report 13 explicitly, no matter what version 8 copied
                // into it.
                database.execSQL("update report set rp_sysreport = '13' where rp_key = '13' ");
                database.execSQL("alter table result add re_freetext text DEFAULT '' ");
                database.execSQL("update result set re_freetext = '' ");
            } catch (Exception e) {
            }
        }
        if (oldVersion <= 21) {
            try {
                // If createSetup throws, the three user2 statements in this try are skipped too.
                createSetup(database);
                // Neue Felder us_setupprofile, us_setuptoggle in Tabelle user2 eintragen
                database.execSQL("alter table user2 add us_setupprofile varchar (10) default '' ");
                database.execSQL("alter table user2 add us_setuptoggle varchar (1) default '0' ");
                database.execSQL("update user2 set us_setuptoggle = '0' ");
            } catch (Exception e) {
            }
        }
        if (oldVersion <= 22) {
            try {
                database.execSQL("alter table user2 add us_seq integer default 10 ");
                database.execSQL("update user2 set us_seq = 10 ");
            } catch (Exception e) {
            }
        }
        if (oldVersion <= 23) {
            // Puts a '0' in front of every key that starts with a digit, for example '37' becomes
            // '037' and '7' becomes '07'. The same change is applied to pr_report1 to pr_report15
            // and wi_report so that their references still match rp_key. Applying it a second time
            // would give '0037', so this block must run only once.
            database.execSQL("update report set rp_key = '0' || rp_key where substr(rp_key, 1, 1) >='0' and substr(rp_key, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report1 = '0' || pr_report1 where substr(pr_report1, 1, 1) >='0' and substr(pr_report1, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report2 = '0' || pr_report2 where substr(pr_report2, 1, 1) >='0' and substr(pr_report2, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report3 = '0' || pr_report3 where substr(pr_report3, 1, 1) >='0' and substr(pr_report3, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report4 = '0' || pr_report4 where substr(pr_report4, 1, 1) >='0' and substr(pr_report4, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report5 = '0' || pr_report5 where substr(pr_report5, 1, 1) >='0' and substr(pr_report5, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report6 = '0' || pr_report6 where substr(pr_report6, 1, 1) >='0' and substr(pr_report6, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report7 = '0' || pr_report7 where substr(pr_report7, 1, 1) >='0' and substr(pr_report7, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report8 = '0' || pr_report8 where substr(pr_report8, 1, 1) >='0' and substr(pr_report8, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report9 = '0' || pr_report9 where substr(pr_report9, 1, 1) >='0' and substr(pr_report9, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report10 = '0' || pr_report10 where substr(pr_report10, 1, 1) >='0' and substr(pr_report10, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report11 = '0' || pr_report11 where substr(pr_report11, 1, 1) >='0' and substr(pr_report11, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report12 = '0' || pr_report12 where substr(pr_report12, 1, 1) >='0' and substr(pr_report12, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report13 = '0' || pr_report13 where substr(pr_report13, 1, 1) >='0' and substr(pr_report13, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report14 = '0' || pr_report14 where substr(pr_report14, 1, 1) >='0' and substr(pr_report14, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report15 = '0' || pr_report15 where substr(pr_report15, 1, 1) >='0' and substr(pr_report15, 1, 1) <='9'");

            database.execSQL("update widgetinfo set wi_report = '0' || wi_report where substr(wi_report, 1, 1) >='0' and substr(wi_report, 1, 1) <='9'");

            // neuen Report 71 anlegen
            insertReport71To(database);
        }
        if (oldVersion <= 24) {
            try {
                database.execSQL("alter table user2 add us_shots1 integer default 0 ");
                database.execSQL("alter table user2 add us_shots2 integer default 0 ");
                database.execSQL("alter table user2 add us_shots3 integer default 0 ");
                database.execSQL("alter table user2 add us_shots4 integer default 0 ");
                database.execSQL("alter table user2 add us_shots5 integer default 0 ");
                database.execSQL("alter table user2 add us_shots6 integer default 0 ");
                database.execSQL("alter table user2 add us_shots7 integer default 0 ");
                database.execSQL("alter table user2 add us_shots8 integer default 0 ");
                database.execSQL("alter table user2 add us_shots9 integer default 0 ");
                database.execSQL("alter table user2 add us_shots10 integer default 0 ");
                database.execSQL("alter table user2 add us_shots11 integer default 0 ");
                database.execSQL("alter table user2 add us_shots12 integer default 0 ");
                database.execSQL("alter table user2 add us_unregular varchar(1) default '0' ");
                // A single update sets us_unregular and all twelve us_shots columns for every
                // existing row.
                String statement = "update user2 set us_unregular = '0', us_shots1 = 0, us_shots2 = 0, " +
                        " us_shots3 = 0, us_shots4 = 0, us_shots5 = 0, ";
                statement = statement + " us_shots6 = 0, us_shots7 = 0, us_shots8 = 0, ";
                statement = statement + " us_shots9 = 0, us_shots10 = 0, us_shots11 = 0, us_shots12 = 0 ";
                database.execSQL(statement);
            } catch (Exception e) {
            }
            // This is a separate try from the shots columns, so the series names are still
            // attempted when the block above fails.
            try {
                database.execSQL("alter table user2 add us_seriesname1 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname2 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname3 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname4 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname5 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname6 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname7 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname8 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname9 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname10 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname11 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname12 varchar default '' ");
                String statement = "update user2 set us_seriesname1 = '', us_seriesname2 = '', ";
                statement = statement + " us_seriesname3 = '', us_seriesname4 = '', us_seriesname5 = '', ";
                statement = statement + " us_seriesname6 = '', us_seriesname7 = '', us_seriesname8 = '', ";
                statement = statement + " us_seriesname9 = '', us_seriesname10 = '', us_seriesname11 = '', us_seriesname12 = '' ";
                database.execSQL(statement);
            } catch (Exception e) {
            }
        }
        // The migration runs before us_decimals is added. The alter has no try, so if it fails the
        // exception leaves onUpgrade.
        if (oldVersion <= 25) {
            // Tabellen result und schuss migrieren
            migrateResultAndShotsToV2(database);
            // user2 ergänzen
            database.execSQL("alter table user2 add us_decimals varchar (1) default '0' ");
        }
        if (oldVersion <= 26) {
            // neuen Report 101 anlegen
            insertReport101(database);
            // Zeitauswahl 11 anlegen
            insertTimeSel11To(database);
        }
        if (oldVersion <= 27) {
            // neuen Report 103 anlegen
            insertReport103(database);
        }
        if (oldVersion <= 28) {
            // Zeitauswahl 12 anlegen
            insertTimeSel12To(database);
        }
        if (oldVersion <= 29) {
            // neuen Report 107 anlegen
            insertReport107(database);
        }
    }

    /**
     * color already has co_system here. In a database that reached version 8 through this method,
     * the alter in the version 15 block fails on the duplicate column, and its try lets that pass.
     */
    public void createColorAndColorDetail(SQLiteDatabase db) {
        String statement = "CREATE TABLE colordetail (_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "cd_key varchar(10), cd_name varchar(40), cd_from1 int(3), cd_to1 int(3), " +
                "cd_color1 int, cd_from2 int(3), cd_to2 int(3), cd_color2 int, cd_from3 int(3)," +
                " cd_to3 int(3), cd_color3 int, cd_from4 int(3), cd_to4 int(3), cd_color4 int, " +
                "cd_from5 int(3), cd_to5 int(3), cd_color5 int )";

        db.execSQL(statement);
        // The three co_detail columns default to an empty string rather than null.
        statement = "CREATE TABLE color (_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "co_key varchar(10), co_name varchar(40), co_back int, co_text int, " +
                "co_button int, co_input int, co_system varchar(1) default '0', " +
                "co_detailtotal varchar(10) default '', co_detailseries varchar(10) default '', " +
                "co_detailteiler varchar(10) default '')";
        db.execSQL(statement);
    }

    /**
     * sr_key is at most two characters, the same width as rp_sysreport in report.
     */
    public void createSysReport(SQLiteDatabase db) {
        String statement = "CREATE TABLE sysreport (_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "sr_key varchar(2), sr_name varchar(40) )";
        db.execSQL(statement);
    }

    public void createColumnDef(SQLiteDatabase db) {
        String statement = "CREATE TABLE coldefheader (_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "ch_forgui varchar(10), ch_key varchar(10), ch_name varchar(40), " +
                "ch_landscape varchar(1) default '0', ch_active varchar(1) default '0' )";
        db.execSQL(statement);

        // Each item is placed by ci_line and ci_column. ci_percentage holds up to five digits, two
        // of them after the decimal point.
        statement = "CREATE TABLE coldefitem (_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "ci_key varchar(10), ci_line int, ci_column int,ci_field varchar(20)," +
                "ci_gravity int, ci_bold varchar(1) default '0', ci_percentage decimal(5,2) )";
        db.execSQL(statement);
    }

    public void createReportProfile(SQLiteDatabase db) {
        // pr_showuser, pr_showdesc and pr_filterselect are part of the table from the start. The
        // alters in the version 13 and version 16 blocks then fail for databases created here, and
        // their catch blocks skip the rest of those blocks. The column defaults supply the values
        // those updates would have set.
        String statement = "CREATE TABLE reportprofile (_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "pr_key varchar(10), pr_bez varchar(30),pr_report1 varchar(10), " +
                "pr_report2 varchar(10), pr_report3 varchar(10), pr_report4 varchar(10), " +
                "pr_report5 varchar(10), pr_report6 varchar(10), pr_report7 varchar(10), " +
                "pr_report8 varchar(10), pr_report9 varchar(10), pr_report10 varchar(10), " +
                "pr_report11 varchar(10), pr_report12 varchar(10), pr_report13 varchar(10), " +
                "pr_report14 varchar(10), pr_report15 varchar(10), pr_filter1 varchar(2), " +
                "pr_filter2 varchar(2), pr_filter3 varchar(2),pr_showuser varchar(1) " +
                "default '0', pr_showdesc varchar(1) default '0', pr_filterselect " +
                "varchar(1) default '1'  )";
        db.execSQL(statement);
    }

}
