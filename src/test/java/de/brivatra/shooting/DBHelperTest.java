/*
 * Checks that a newly created database holds the expected tables and seeded rows. The helper count
 * runs a single-value query and reads its first column. The one test opens the writable database
 * through DBHelper, then compares table and row counts against fixed numbers, so any change to the
 * schema or to the seeded defaults must be matched here.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Reads the first column of the first row as an int, so the query must yield at least one
     * numeric row; count(*) always does, giving 0 for an empty table. Try-with-resources closes
     * the cursor.
     */
    private static int count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void newDatabaseHoldsEveryTableAndTheDefaultRows() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Android's metadata table and SQLite's autoincrement table are excluded, so only the
        // app's own tables are counted.
        assertEquals(21, count(db, "select count(*) from sqlite_master where type='table'"
                + " and name not in ('android_metadata', 'sqlite_sequence')"));
        assertEquals(1, count(db, "select count(*) from user2 where us_name='default' and us_repprof1='1'"));
        assertEquals(7, count(db, "select count(*) from resulttype"));
        // time selections 00 to 12, the previous year ('12') included
        assertEquals(13, count(db, "select count(*) from timesel"));
        assertEquals(1, count(db, "select count(*) from timesel where ti_key='12'"));
        assertEquals(123, count(db, "select count(*) from report"));
        // _id numbers the rows, as the cursor adapters take it for the item ids
        assertEquals(123, count(db, "select count(distinct _id) from report"));
        assertEquals(97, count(db, "select count(*) from sysreport"));
        assertEquals(4, count(db, "select count(*) from reportprofile"));
        assertEquals(4, count(db, "select count(*) from coldefheader where ch_forgui='RESULTLIST'"));
        assertEquals(2, count(db, "select count(*) from color"));
        assertEquals(3, count(db, "select count(*) from filter"));
        assertEquals(2, count(db, "select count(*) from grafic"));
        // A new database starts without any result.
        assertEquals(0, count(db, "select count(*) from result2"));
    }
}
