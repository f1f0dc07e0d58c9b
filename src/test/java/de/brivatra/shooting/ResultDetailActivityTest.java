/*
 * Drives ResultDetailActivity under Robolectric for the default user. open puts the date and time
 * on the application before the screen starts; an empty pair gives a new result, a stored pair
 * reopens that result. Each test types series values, saves through the save button, and checks
 * the result2 row and the rows written with it in schuss2 and ressetup. Shot, material, setup and
 * text screens are built from the result screen's next started intent. They hand their values back
 * to that screen, which writes them only when it saves. The last test relies on the default user's
 * series and total limits, as its asserts show.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Entering and changing a result of the default user (40 shots, 4 entry fields of 10). */
@RunWith(RobolectricTestRunner.class)
public class ResultDetailActivityTest extends ListTestSupport {
    /**
     * Date and time reach the screen through the application, not the intent, so they must be set
     * before buildActivity; the screen reads them during setup.
     */
    private ResultDetailActivity open(String date, String time) {
        app.setResultHelperDate(date);
        app.setResultHelperTime(time);
        return Robolectric.buildActivity(ResultDetailActivity.class).setup().get();
    }

    /**
     * Moves to the first row before returning; callers close the cursor with try-with-resources
     * and use getCount to check how many rows exist.
     */
    private Cursor results() {
        Cursor c = db.rawQuery("select * from result2 where re_user = 'default'", null);
        c.moveToFirst();
        return c;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndex(column));
    }

    @Test
    public void newResultIsStoredWithItsSeriesAndTotal() {
        ResultDetailActivity a = open("", "");
        // Field 4 is enabled and field 5 disabled, matching four series of ten shots.
        assertTrue(a.results[4].isEnabled());
        assertFalse(a.results[5].isEnabled());
        type(a, R.id.editTextResultSeries1, "95");
        type(a, R.id.editTextResultSeries2, "92");
        type(a, R.id.editTextResultSeries3, "90");
        type(a, R.id.editTextResultSeries4, "94");
        // The total follows the typed series without saving: 95 + 92 + 90 + 94 = 371.
        assertEquals("371", ((EditText) a.findViewById(R.id.editTextResultTotal)).getText().toString());
        ((Spinner) a.findViewById(R.id.spinnerResultType)).setSelection(2);
        type(a, R.id.editTextResultInfo, "windy");
        type(a, R.id.editTextResultTeiler, "12.5");
        type(a, R.id.editTextResultLocation, "Club");
        // One click on the home box is expected to store re_heim '0', as the assert below
        // requires.
        a.findViewById(R.id.checkBoxResultHome).performClick();
        a.findViewById(R.id.fabSave).performClick();
        // The save must finish the screen; the row then stores the typed location in re_auswaerts
        // and a time other than 00:00:00, although open was given an empty time.
        assertTrue(a.isFinishing());

        try (Cursor c = results()) {
            assertEquals(1, c.getCount());
            assertEquals(371, c.getInt(c.getColumnIndex("re_rsgesamt")));
            assertEquals(92, c.getInt(c.getColumnIndex("re_rs2")));
            assertEquals("2", text(c, "re_type"));
            assertEquals("windy", text(c, "re_info"));
            assertEquals(12.5, c.getDouble(c.getColumnIndex("re_teiler")), 0.001);
            assertEquals("Club", text(c, "re_auswaerts"));
            assertEquals("0", text(c, "re_heim"));
            assertFalse(text(c, "re_time").equals("00:00:00"));
        }
    }

    @Test
    public void changedResultIsUpdatedNotDoubled() {
        // A stored result of 4 × 90 = 360 with distance 34.7, reopened by its date and time.
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_type, re_rs1, re_rs2, re_rs3, re_rs4, re_rsgesamt, re_teiler)"
                + " values ('default', '2026-03-01', '10:00:00', '1', 90, 90, 90, 90, 360, 34.7)");
        ResultDetailActivity a = open("2026-03-01", "10:00:00");
        assertEquals("90", a.results[1].getText().toString());
        // the user has no decimals, but the distance is no score and keeps them
        assertEquals("34.7", ((EditText) a.findViewById(R.id.editTextResultTeiler)).getText().toString());
        // Raising series 1 to 100 must recompute the total to 370 and overwrite the same row,
        // keeping one row and the distance 34.7.
        type(a, R.id.editTextResultSeries1, "100");
        a.findViewById(R.id.fabSave).performClick();
        try (Cursor c = results()) {
            assertEquals(1, c.getCount());
            assertEquals(100, c.getInt(c.getColumnIndex("re_rs1")));
            assertEquals(370, c.getInt(c.getColumnIndex("re_rsgesamt")));
            assertEquals(34.7, c.getDouble(c.getColumnIndex("re_teiler")), 0.001);
        }
    }

    @Test
    public void shotsOfASeriesSetItsValueAndAreStored() {
        ResultDetailActivity a = open("", "");
        // The shots button of series 2 starts ShootDetailsActivity; next builds it from that
        // intent.
        a.findViewById(R.id.buttonResultShots2).performClick();
        ShootDetailsActivity shots = next(a, ShootDetailsActivity.class);
        // Progress 9 on each of the ten shot bars must give the series value 90 once the check
        // button hands it back.
        for (int k = 1; k <= 10; k++) {
            ((SeekBar) shots.findViewById(shots.getResources().getIdentifier("seekBarShoot" + k, "id", shots.getPackageName()))).setProgress(9);
        }
        shots.findViewById(R.id.fabCheck).performClick();
        assertEquals("90", a.results[2].getText().toString());
        // detailsExist[2] marks that series 2 now has shot details; the save writes them as one
        // schuss2 row, with shot 10 stored as 9.
        assertTrue(a.detailsExist[2]);
        type(a, R.id.editTextResultSeries1, "90");
        type(a, R.id.editTextResultSeries3, "90");
        type(a, R.id.editTextResultSeries4, "90");
        // The other three series are typed as 90 so the total reaches 4 × 90 = 360.
        assertEquals("360", ((EditText) a.findViewById(R.id.editTextResultTotal)).getText().toString());
        a.findViewById(R.id.fabSave).performClick();
        try (Cursor c = db.rawQuery("select * from schuss2 where sc_user = 'default' and sc_serie = 2", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(9, c.getInt(c.getColumnIndex("sc_schuss10")));
        }

        // open it again and delete the shots of series 2
        String date, time;
        try (Cursor c = results()) {
            date = text(c, "re_date");
            time = text(c, "re_time");
        }
        // Reopening by the stored date and time must find the shot details again; fabDelete on the
        // shot screen removes them, and the next save must leave schuss2 empty.
        a = open(date, time);
        assertTrue(a.detailsExist[2]);
        a.findViewById(R.id.buttonResultShots2).performClick();
        shots = next(a, ShootDetailsActivity.class);
        shots.findViewById(R.id.fabDelete).performClick();
        a.findViewById(R.id.fabSave).performClick();
        try (Cursor c = db.rawQuery("select * from schuss2", null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void shotsOfAUserWithDecimalsTwoAreShownAgainAsEntered() {
        // readUser makes the application reload the changed user row before the result screen
        // opens.
        db.execSQL("update user2 set us_decimals = '2'");
        app.readUser();
        ResultDetailActivity a = open("", "");
        a.findViewById(R.id.buttonResultShots1).performClick();
        ShootDetailsActivity shots = next(a, ShootDetailsActivity.class);
        for (int k = 1; k <= 10; k++) shots.seekBarShoot[k].setProgress(9);
        shots.findViewById(R.id.fabCheck).performClick();
        // Reopening the shots of series 1 must show the same progress 9 and total 90 that were
        // entered.
        a.findViewById(R.id.buttonResultShots1).performClick();
        shots = next(a, ShootDetailsActivity.class);
        assertEquals(9, shots.seekBarShoot[1].getProgress());
        assertEquals("90", ((TextView) shots.findViewById(R.id.textViewTotal)).getText().toString());
    }

    @Test
    public void materialsSetupAndTextAreStoredWithTheResult() {
        // Every material and setup gets two content rows, so each slot spinner has a first content
        // at row 1; the asserts expect R50, J1 and L1 there.
        db.execSQL("insert into materials (ma_key, ma_bez, ma_mand) values ('AMMO', 'Ammunition', '1')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('M', 'AMMO', 'R50', 'R50')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('M', 'AMMO', 'R60', 'R60')");
        db.execSQL("insert into materials (ma_key, ma_bez, ma_mand) values ('JACKET', 'Jacket', '0')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('M', 'JACKET', 'J1', 'J1')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('M', 'JACKET', 'J2', 'J2')");
        db.execSQL("insert into materialprofile (mp_key, mp_bez, mp_mat1, mp_use1, mp_mat2, mp_use2) values ('MP', 'Profile', 'AMMO', '1', 'JACKET', '1')");
        db.execSQL("insert into setup (se_key, se_bez, se_mand) values ('SIGHT', 'Sight', '1')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('S', 'SIGHT', 'S3', 'Setting 3')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('S', 'SIGHT', 'S4', 'Setting 4')");
        db.execSQL("insert into setup (se_key, se_bez, se_mand) values ('LIGHT', 'Light', '0')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('S', 'LIGHT', 'L1', 'L1')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('S', 'LIGHT', 'L2', 'L2')");
        db.execSQL("insert into setupprofile (sp_key, sp_bez, sp_val1, sp_use1, sp_val2, sp_use2) values ('SP', 'Setups', 'SIGHT', '1', 'LIGHT', '1')");
        // The user gets both profiles with their toggles set, and readUser reloads it so the
        // result screen sees them.
        db.execSQL("update user2 set us_materialprofile = 'MP', us_materialtoggle = '1', us_setupprofile = 'SP', us_setuptoggle = '1'");
        app.readUser();

        ResultDetailActivity a = open("", "");
        for (int i = 1; i <= 4; i++) a.results[i].setText("90");
        // both slots are mandatory: after a second resume the empty content is still refused
        a.findViewById(R.id.buttonResultMaterial).performClick();
        // The material screen is built from the result screen's next started intent and paused and
        // resumed once more before it is used.
        ActivityController<ResultMaterialDetailsActivity> mc = Robolectric.buildActivity(ResultMaterialDetailsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().pause().resume();
        ResultMaterialDetailsActivity material = mc.get();
        ListTestSupport.dropDown(material, R.id.spinnerResMat1);
        material.findViewById(R.id.fabCheck).performClick();
        // With slot 1 left on row 0 the check is refused and the screen stays open.
        assertFalse(material.isFinishing());
        ((Spinner) material.findViewById(R.id.spinnerResMat1)).setSelection(1);
        ListTestSupport.dropDown(material, R.id.spinnerResMat1);
        ((Spinner) material.findViewById(R.id.spinnerResMat2)).setSelection(1);
        ListTestSupport.dropDown(material, R.id.spinnerResMat2);
        material.findViewById(R.id.fabCheck).performClick();
        // Row 1 of each slot is handed back into the result screen's materials array.
        assertEquals("R50", a.materials[1]);
        assertEquals("J1", a.materials[2]);

        a.findViewById(R.id.buttonResultSetup).performClick();
        ActivityController<ResultSetupDetailsActivity> sc = Robolectric.buildActivity(ResultSetupDetailsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().pause().resume();
        ResultSetupDetailsActivity setup = sc.get();
        ListTestSupport.dropDown(setup, R.id.spinnerResSetup1);
        setup.findViewById(R.id.fabCheck).performClick();
        // As with materials, row 0 in slot 1 is refused and the setup screen stays open.
        assertFalse(setup.isFinishing());
        ((Spinner) setup.findViewById(R.id.spinnerResSetup1)).setSelection(1);
        ListTestSupport.dropDown(setup, R.id.spinnerResSetup1);
        ((Spinner) setup.findViewById(R.id.spinnerResSetup2)).setSelection(1);
        ListTestSupport.dropDown(setup, R.id.spinnerResSetup2);
        setup.findViewById(R.id.fabCheck).performClick();
        // Slot 2 gets L1 here; slot 1's S3 is only checked in the stored ressetup row.
        assertEquals("L1", a.setup[2]);

        a.findViewById(R.id.buttonResultText).performClick();
        ResultTextDetailsActivity text = next(a, ResultTextDetailsActivity.class);
        type(text, R.id.editTextResText, "new barrel");
        // The free text is handed back to the result screen, which stores it as re_freetext.
        text.findViewById(R.id.fabCheck).performClick();

        // One save writes material slot 1 and the free text to result2 and the setup values to one
        // ressetup row of the same user.
        a.findViewById(R.id.fabSave).performClick();
        try (Cursor c = results()) {
            assertEquals("R50", text(c, "re_mat1"));
            assertEquals("new barrel", text(c, "re_freetext"));
        }
        try (Cursor c = db.rawQuery("select * from ressetup where rs_user = 'default'", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("S3", text(c, "rs_set1"));
        }
    }

    @Test
    public void valuesOutsideTheLimitsAndSemicolonsAreRefused() {
        ResultDetailActivity a = open("", "");
        for (int i = 1; i <= 4; i++) a.results[i].setText("90");
        // 101 in series 2 must be refused, leaving an error on that field.
        a.results[2].setText("101");
        a.findViewById(R.id.fabSave).performClick();
        assertNotNull(a.results[2].getError());

        a.results[2].setText("80");
        a.results[3].setText("80");
        a.results[4].setText("80");
        a.results[1].setText("80");
        a.findViewById(R.id.fabSave).performClick();
        // 320 is below the minimum total 340
        assertNotNull(((EditText) a.findViewById(R.id.editTextResultTotal)).getError());

        for (int i = 1; i <= 4; i++) a.results[i].setText("90");
        // A semicolon in the info text must be refused with an error on the info field.
        type(a, R.id.editTextResultInfo, "a;b");
        a.findViewById(R.id.fabSave).performClick();
        assertNotNull(((EditText) a.findViewById(R.id.editTextResultInfo)).getError());
        // None of the three saves finished the screen or wrote a result2 row.
        assertFalse(a.isFinishing());
        try (Cursor c = results()) {
            assertEquals(0, c.getCount());
        }
    }
}
