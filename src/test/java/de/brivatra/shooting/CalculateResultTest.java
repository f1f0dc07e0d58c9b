/*
 * Checks CalculateResult against three results of user default, using Robolectric and the
 * application's own writable database. setUp stores two results dated today and one from January
 * 2020, then switches the user to colour profile 2. calc runs CalculateResult.calc over the
 * filtered result query, which fills both value sets, sv and sa. slot copies sa back into sv
 * before each report and returns the text, label and colour that calculateResults gives for one
 * report key.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The main screen's and the widgets' report values, computed from entered results. */
@RunWith(RobolectricTestRunner.class)
public class CalculateResultTest {
    private static final String BASE = "select * from result2 where re_rsgesamt > 0 and re_user =";
    private ShootingApplication shAppl;
    private SQLiteDatabase db;
    private final CalculateResult cr = new CalculateResult();
    /**
     * sv is the working set, which month reports overwrite; sa keeps the totals of the last calc
     * so they can be restored.
     */
    private final CalculatedValues sv = new CalculatedValues();
    private final CalculatedValues sa = new CalculatedValues();
    /**
     * Taken once per test, so today's date in setUp and the expected month labels use the same
     * moment.
     */
    private final Calendar now = Calendar.getInstance();

    @Before
    public void setUp() {
        shAppl = (ShootingApplication) RuntimeEnvironment.getApplication();
        db = shAppl.getWriteableDB();
        String today = String.format("%04d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // These totals are 370 and 362; with the old result's 348 the sum is 1080 and the average
        // 360.
        result(today, "1", 25.5, 90, 95, 92, 93);
        result(today, "1", 12.3, 88, 91, 94, 89);
        // an old competition with series 9 to 12 as well
        result("2020-01-15", "2", 0, 85, 90, 87, 86, 0, 0, 0, 0, 90, 91, 92, 93);
        // colour profile '2': 0-349 red, 350-359 yellow, 360-369 green, 370-400 cyan
        db.execSQL("update user2 set us_colorprofile = '2' where us_name = 'default'");
        shAppl.readUser();
    }

    /**
     * re_rsgesamt sums only the first four series, so the old result's series 9 to 12 add nothing
     * to its 348. Fewer than four series would run past the array.
     */
    private void result(String date, String type, double teiler, double... series) {
        ContentValues v = new ContentValues();
        double total = 0;
        for (int i = 0; i < 4; i++) total += series[i];
        for (int i = 0; i < series.length; i++) v.put("re_rs" + (i + 1), series[i]);
        v.put("re_rsgesamt", total);
        v.put("re_user", "default");
        v.put("re_date", date);
        v.put("re_time", "10:00:00");
        v.put("re_type", type);
        v.put("re_teiler", teiler);
        db.insert("result2", null, v);
    }

    /**
     * Passes on calc's result: false for a normal run, true when the filter's free SQL fails.
     */
    private boolean calc(String user, String filter) {
        shAppl.setActiveFilter(filter);
        return cr.calc(shAppl.applyFilter(BASE + "'" + user + "'", true), db, shAppl, sv, sa);
    }

    /** Value, label and colour of one report slot, after restoring sv as the pager does. */
    private String[] slot(String reportKey) {
        // Restoring first means each report starts from the full set, even after a month report
        // replaced sv.
        sv.setValues(sa);
        InternalTextView value = new InternalTextView();
        InternalTextView label = new InternalTextView();
        String sql = shAppl.applyFilter(BASE + "'default'", true);
        String text = cr.calculateResults(shAppl, db, sv, reportKey, value, label, 1, sql);
        return new String[]{text, label.getText(), String.valueOf(value.getTextColor())};
    }

    private static String[] expect(String text, String label, int color) {
        return new String[]{text, label, String.valueOf(color)};
    }

    @Test
    public void calcFillsBothValueSetsWithTheTotals() {
        assertFalse(calc("default", "All"));
        for (CalculatedValues v : new CalculatedValues[]{sv, sa}) {
            assertEquals(3, v.getAnzahl());
            assertEquals(1080, v.getSumme(), 0.001);
            assertEquals(370, v.getBestesErg(), 0.001);
            assertEquals(348, v.getSchlechtestesErg(), 0.001);
            assertEquals(95, v.getBesteSerie(), 0.001);
            assertEquals(85, v.getSchlechtesteSerie(), 0.001);
            assertEquals(93, v.getBesteSerie46(), 0.001);
            // 277 is 90+95+92 of the first result and 262 is 85+90+87 of the old one; 366 is the
            // old one's 90+91+92+93.
            assertEquals(277, v.getBesteSerie1P2P3(), 0.001);
            assertEquals(262, v.getSchlSerie1P2P3(), 0.001);
            assertEquals(366, v.getBesteSerie9P10P11P12(), 0.001);
            // The old result's distance of 0 is not taken as best, and 12.3 beats 25.5.
            assertEquals(12.3, v.getBesterTeiler(), 0.001);
        }
        assertTrue(cr.getMoreThanOneResult());
    }

    @Test
    public void reportsGiveValueLabelAndRangeColour() {
        calc("default", "All");
        int text = shAppl.getUserTextColor();
        // With profile 2, 360.00 is green and 370 cyan; series and distances lie below 350 and
        // show red, while count, separator and the empty key 00 keep the text colour.
        assertArrayEquals(expect("360.00", "Average", Color.GREEN), slot("001"));
        assertArrayEquals(expect("3", "Number of results", text), slot("026"));
        assertArrayEquals(expect("95", "Best series", Color.RED), slot("027"));
        assertArrayEquals(expect("12.30", "Best distance", Color.RED), slot("036"));
        assertArrayEquals(expect("370", "Best result", Color.CYAN), slot("037"));
        assertArrayEquals(expect("277", "Best series 1+2+3", Color.RED), slot("081"));
        assertArrayEquals(expect("", "Separator", text), slot("070"));
        assertArrayEquals(expect("", "", text), slot("00"));
    }

    @Test
    public void monthReportsCountTheMonthAndTheNextSlotGetsTheTotalsBack() {
        calc("default", "All");
        String month = String.format("%02d/%d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        // Month offset 0 is the current month: (370+362)/2 = 366.00 over today's two results.
        assertArrayEquals(expect("366.00", "Ø (0) " + month + " - 2 res.", Color.GREEN), slot("039"));
        assertArrayEquals(expect("0", "Nb. res (-1) " + previousMonth(), shAppl.getUserTextColor()), slot("053"));
        // restored from sa: Ø series 1 over all three results, best 9+10+11+12 of the old one
        assertEquals("87.67", slot("010")[0]);
        assertEquals("366", slot("090")[0]);
    }

    private String previousMonth() {
        Calendar c = (Calendar) now.clone();
        // Calendar.add rolls the year back when now is January.
        c.add(Calendar.MONTH, -1);
        return String.format("%02d/%d", c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
    }

    @Test
    public void filtersLimitTheResultsAndFaultyFreeSqlIsReported() {
        db.execSQL("insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5, fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel, fi_sort, fi_records)"
                + " values ('Best2', 'Best2', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '00', '', '02', 2), ('Bad', 'Bad', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '00', '*Series1 >>> 3', '00', 0)");
        // Best2 keeps two records, and the expected 710 is 362+348.
        assertFalse(calc("default", "Best2"));
        assertEquals(710, sa.getSumme(), 0.001);
        // The free selection cannot run, so calc reports the failure with true.
        assertTrue(calc("default", "Bad"));
    }

    @Test
    public void hiddenResultTypesAndNoResultsAreHandled() {
        // Hiding type 2 drops the old result from every calculation.
        db.execSQL("update resulttype set rt_showinresult = '0' where rt_key = '2'");
        calc("default", "All");
        assertEquals(2, sa.getAnzahl());
        // With no results the reports give empty text, a count of 0 and a month label ending in 0
        // results.
        assertFalse(calc("nobody", "All"));
        assertFalse(cr.getMoreThanOneResult());
        sv.setValues(sa);
        InternalTextView value = new InternalTextView();
        InternalTextView label = new InternalTextView();
        String sql = shAppl.applyFilter(BASE + "'nobody'", true);
        assertEquals("", cr.calculateResults(shAppl, db, sv, "001", value, label, 1, sql));
        assertEquals("0", cr.calculateResults(shAppl, db, sv, "026", value, label, 1, sql));
        assertEquals("", cr.calculateResults(shAppl, db, sv, "003", value, label, 1, sql));
        assertEquals("", cr.calculateResults(shAppl, db, sv, "039", value, label, 1, sql));
        assertTrue(label.getText().endsWith(" - 0 res."));
    }
}
