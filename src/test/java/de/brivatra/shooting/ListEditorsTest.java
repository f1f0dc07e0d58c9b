/*
 * Drives the list and editor screens under Robolectric for the filter, chart, colour, material,
 * setup, report and widget tables. Most tests follow the same walk: open a GeneralListActivity for
 * one table, add a row with the add button, reopen it by tapping its key, copy it through the
 * long-press dialog, then read the stored columns back with SQL. The ListTestSupport helpers keep
 * one list controller, so back() resumes that same list after each editor saves and finishes. pick
 * drives the colour picker fragment. categoriesAndProfiles runs the add, edit and copy walk for
 * two tables whose view ids are built from names. The remaining tests check that unsaved input
 * survives a pause and resume, that profile slots in use are locked, that drop-downs keep the
 * selected row, and that the widget list only allows edits.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Filters, charts, colours, materials and setups, from their lists through the editors. */
@RunWith(RobolectricTestRunner.class)
public class ListEditorsTest extends ListTestSupport {

    /** Clicks a colour button, sets the picker's A, R, G, B bars and its OK button. */
    private static void pick(AppCompatActivity a, int button, int alpha, int red, int green, int blue) {
        // The click shows a ColorPickerNew fragment; idle() runs the main looper so the fragment
        // is attached before the fragment manager is searched.
        a.findViewById(button).performClick();
        idle();
        ColorPickerNew p = null;
        // Scans every attached fragment instead of looking one up by tag, keeping the last
        // ColorPickerNew found; the assert fails the test when the click opened no picker.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ColorPickerNew) p = (ColorPickerNew) f;
        }
        assertNotNull(p);
        // Each bar's progress is one channel, so pick(g, ..., 255, 200, 0, 0) is expected to leave
        // Color.argb(255, 200, 0, 0) in the colour column, as the chart test checks.
        p.alpha.setProgress(alpha);
        p.red.setProgress(red);
        p.green.setProgress(green);
        p.blue.setProgress(blue);
        ((AlertDialog) p.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Resolves a view id from its resource name at run time, so categoriesAndProfiles can build
     * names such as editTextNewMaterialCatKey from the kind; getIdentifier returns 0 when no such
     * id exists.
     */
    private int id(AppCompatActivity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @Test
    public void filterWithAConditionFromTheOfferedHomeflagTokenIsAddedEditedAndCopied() {
        // Two results of the default user, one with re_heim '1' and one with '0', so the condition
        // built below has to select only the second, whose total is 370.
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_rsgesamt, re_heim) values ('default', '2026-03-01', '10:00:00', 360, '1')");
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_rsgesamt, re_heim) values ('default', '2026-03-02', '10:00:00', 370, '0')");
        FilterDetailActivity f = add(list("FILTER"), FilterDetailActivity.class);
        type(f, R.id.editTextFilterKey, "Home");
        type(f, R.id.editTextFilterBezeichnung, "At home");
        select(f, R.id.spinnerFilterTyp1, 1);
        // A long press on the condition field must open the dialog with the tag "dialog"; the test
        // then passes the choice straight to onDialogItemSelected instead of clicking a row.
        f.filterSQL.performLongClick();
        idle();
        assertNotNull(f.getSupportFragmentManager().findFragmentByTag("dialog"));
        f.onDialogItemSelected("18");
        // The comparison is appended after the inserted token, so the stored condition is the
        // token's text followed by = '0'.
        f.filterSQL.append("= '0'");
        // Opening the drop-down binds its rows and moves the adapter's cursor, so the save must
        // still store the selected row, read back as fi_resulttype1 '1'.
        dropDown(f, R.id.spinnerFilterTyp1);
        save(f);
        String condition = value("select fi_freesel from filter where fi_key = 'Home'");
        assertEquals("1", value("select fi_resulttype1 from filter where fi_key = 'Home'"));
        // prepareFilterFreeSQL turns the stored condition into a clause appended to the query;
        // only the row with re_heim '0' and total 370 may match, and value() returns the first
        // column of the first row.
        assertEquals("370", value("select re_rsgesamt from result2 where re_user = 'default'" + app.prepareFilterFreeSQL(condition)));

        // Reopens the saved filter by tapping its key in the resumed list and changes only the
        // record count to 10.
        f = tap(back(), "Home", FilterDetailActivity.class);
        type(f, R.id.editTextFilterRecords, "10");
        dropDown(f, R.id.spinnerFilterTyp1);
        save(f);

        GeneralListActivity l = back();
        // Action 1 of the long-press dialog is copy; the copy opens the editor filled from Home,
        // and only the key is changed to Home2.
        longPress(l, "Home", 1);
        f = next(l, FilterDetailActivity.class);
        type(f, R.id.editTextFilterKey, "Home2");
        save(f);
        // The copy must carry result type 1, record count 10 and the exact condition text of the
        // edited original.
        assertEquals("1|10|" + condition, value("select fi_resulttype1||'|'||fi_records||'|'||fi_freesel from filter where fi_key = 'Home2'"));
    }

    @Test
    public void chartsAreAddedEditedAndCopiedWithPickedColours() {
        GraficMaintDetailActivity g = add(list("GRAFIC"), GraficMaintDetailActivity.class);
        type(g, R.id.editTextNewGraficMaintKey, "G1");
        type(g, R.id.editTextNewGraficMaintBez, "My chart");
        select(g, R.id.spinnerNewGraficMaintType1, 1);
        pick(g, R.id.buttonNewGraficMaintColorLine1, 255, 200, 0, 0);
        save(g);
        assertEquals("total|Total|" + Color.argb(255, 200, 0, 0) + "|" + Color.BLACK,
                value("select gr_line1||'|'||gr_text1||'|'||gr_colorline1||'|'||gr_colorpoint1 from grafic where gr_key = 'G1'"));

        g = tap(back(), "G1", GraficMaintDetailActivity.class);
        // The edit picks only the point colour at alpha 128; the copy G2 must hold both the line
        // colour from the add and this point colour.
        pick(g, R.id.buttonNewGraficMaintColorPoint1, 128, 0, 0, 255);
        save(g);

        GeneralListActivity l = back();
        longPress(l, "G1", 1);
        g = next(l, GraficMaintDetailActivity.class);
        type(g, R.id.editTextNewGraficMaintKey, "G2");
        save(g);
        assertEquals("total|" + Color.argb(255, 200, 0, 0) + "|" + Color.argb(128, 0, 0, 255),
                value("select gr_line1||'|'||gr_colorline1||'|'||gr_colorpoint1 from grafic where gr_key = 'G2'"));
    }

    @Test
    public void colourDetailsAndProfilesAreAddedEditedAndCopiedWithPickedColours() {
        ColorDetailDetailActivity d = add(list("COLORDETAIL"), ColorDetailDetailActivity.class);
        type(d, R.id.editTextColorDetailKey, "CD");
        type(d, R.id.editTextColorDetailBezeichnung, "Bands");
        pick(d, R.id.buttonColorDetailColor1, 255, 0, 128, 0);
        save(d);
        // Nothing was typed for band 1's range, so the expected stored range is 0 to 999 next to
        // the picked green.
        assertEquals(Color.argb(255, 0, 128, 0) + "|0|999", value("select cd_color1||'|'||cd_from1||'|'||cd_to1 from colordetail where cd_key = 'CD'"));

        d = tap(back(), "CD", ColorDetailDetailActivity.class);
        // Only band 1's upper bound changes; the copy CD2 must keep the picked colour together
        // with 349.
        type(d, R.id.editTextColorDetailTo1, "349");
        save(d);
        GeneralListActivity l = back();
        longPress(l, "CD", 1);
        d = next(l, ColorDetailDetailActivity.class);
        type(d, R.id.editTextColorDetailKey, "CD2");
        save(d);
        assertEquals(Color.argb(255, 0, 128, 0) + "|349", value("select cd_color1||'|'||cd_to1 from colordetail where cd_key = 'CD2'"));

        ColorProfileDetailActivity p = add(list("COLORPROFILE"), ColorProfileDetailActivity.class);
        type(p, R.id.editTextColorKey, "CP");
        type(p, R.id.editTextColorBezeichnung, "Mine");
        pick(p, R.id.buttonColorBack, 255, 10, 20, 30);
        // Row 2 of the detail spinner must be the CD record added above, since the save is
        // expected to store co_detailtotal 'CD' after the drop-down moved the cursor.
        select(p, R.id.spinnerColorCDTotal, 2);
        dropDown(p, R.id.spinnerColorCDTotal);
        save(p);
        assertEquals(Color.argb(255, 10, 20, 30) + "|CD", value("select co_back||'|'||co_detailtotal from color where co_key = 'CP'"));

        p = tap(back(), "CP", ColorProfileDetailActivity.class);
        // The edit adds a text colour; the copy CP2 must hold the background, the text colour and
        // the detail key together.
        pick(p, R.id.buttonColorText, 255, 250, 250, 0);
        dropDown(p, R.id.spinnerColorCDTotal);
        save(p);
        l = back();
        longPress(l, "CP", 1);
        p = next(l, ColorProfileDetailActivity.class);
        type(p, R.id.editTextColorKey, "CP2");
        save(p);
        assertEquals(Color.argb(255, 10, 20, 30) + "|" + Color.argb(255, 250, 250, 0) + "|CD",
                value("select co_back||'|'||co_text||'|'||co_detailtotal from color where co_key = 'CP2'"));
    }

    @Test
    public void materialAndSetupCategoriesAndProfilesAreAddedEditedAndCopied() {
        // The material and setup editors share one id naming scheme, so a single walk covers both
        // tables; slot is the word inside the profile spinner ids, Mat or Val.
        categoriesAndProfiles("MATERIAL", "Material", MaterialCatDetailActivity.class, MaterialProfDetailActivity.class, "Mat",
                "select ma_bez from materials where ma_key = ", "select mp_use1||mp_mat1||mp_use2||mp_mat2 from materialprofile where mp_key = ");
        categoriesAndProfiles("SETUP", "Setup", SetupCatDetailActivity.class, SetupProfDetailActivity.class, "Val",
                "select se_bez from setup where se_key = ", "select sp_use1||sp_val1||sp_use2||sp_val2 from setupprofile where sp_key = ");
    }

    /**
     * Adds category C1, renames it to Changed, copies it to C2, then adds, edits and copies
     * profile P1 the same way; every view id is built from kind and slot, and catSql and profSql
     * are completed by appending a quoted key.
     */
    private void categoriesAndProfiles(String file, String kind, Class<? extends AppCompatActivity> catScreen,
            Class<? extends AppCompatActivity> profScreen, String slot, String catSql, String profSql) {
        AppCompatActivity c = add(list(file), catScreen);
        type(c, id(c, "editTextNew" + kind + "CatKey"), "C1");
        type(c, id(c, "editTextNew" + kind + "Cat"), "First");
        save(c);
        c = tap(back(), "C1", catScreen);
        type(c, id(c, "editTextNew" + kind + "Cat"), "Changed");
        save(c);
        GeneralListActivity l = back();
        longPress(l, "C1", 1);
        c = next(l, catScreen);
        type(c, id(c, "editTextNew" + kind + "CatKey"), "C2");
        save(c);
        // The copy C2 must take the changed name, not the first one.
        assertEquals("Changed", value(catSql + "'C2'"));

        AppCompatActivity p = add(list(file + "PROFILE"), profScreen);
        type(p, id(p, "editTextNew" + kind + "ProfKey"), "P1");
        type(p, id(p, "editTextNew" + kind + "Prof"), "Profile");
        // Slot 1 is switched on and given row 1 of its spinner; the concatenated use and category
        // columns must then read 1C20.
        p.findViewById(id(p, "toggleButton" + kind + "ProfUse1")).performClick();
        select(p, id(p, "spinner" + kind + "Prof" + slot + "1"), 1);
        dropDown(p, id(p, "spinner" + kind + "Prof" + slot + "1"));
        save(p);
        assertEquals("1C20", value(profSql + "'P1'"));

        p = tap(back(), "P1", profScreen);
        p.findViewById(id(p, "toggleButton" + kind + "ProfUse2")).performClick();
        // Slot 2 is switched on with row 0, but the drop-down opened afterwards is slot 1's, so
        // slot 1 must keep C2; the copy P2 then reads 1C21C1.
        select(p, id(p, "spinner" + kind + "Prof" + slot + "2"), 0);
        dropDown(p, id(p, "spinner" + kind + "Prof" + slot + "1"));
        save(p);
        l = back();
        longPress(l, "P1", 1);
        p = next(l, profScreen);
        type(p, id(p, "editTextNew" + kind + "ProfKey"), "P2");
        save(p);
        assertEquals("1C21C1", value(profSql + "'P2'"));
    }

    /**
     * Reads a view's text; the cast fails for a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editorsKeepUnsavedInputAndTheirLabelsWhenResumed() {
        // Rows for the editors that open setup and profile keys; the other screens open keys such
        // as 1 or 001 that this test does not insert.
        db.execSQL("insert into setup (se_key, se_bez, se_mand) values ('C1', 'Sight', '0')");
        db.execSQL("insert into materialprofile (mp_key, mp_bez, mp_use1) values ('P1', 'Profile', '0')");
        db.execSQL("insert into setupprofile (sp_key, sp_bez, sp_use1) values ('P1', 'Profile', '0')");
        // Each row holds the editor class, the key passed as helper, an editable field, and a
        // label whose text the editor sets.
        Object[][] screens = {
                {FilterDetailActivity.class, "Training", R.id.editTextFilterBezeichnung, R.id.textViewFilterTyp1},
                {ColorDetailDetailActivity.class, "1", R.id.editTextColorDetailBezeichnung, R.id.textViewColorDetailFrom1},
                {SetupCatDetailActivity.class, "C1", R.id.editTextNewSetupCat, R.id.textNewSetupCatName},
                {ReportProfileDetailActivity.class, "1", R.id.editTextNewReportProfileBez, R.id.textNewRepProfFilter2},
                {ColorProfileDetailActivity.class, "1", R.id.editTextColorBezeichnung, R.id.textViewColorBack},
                {MaterialProfDetailActivity.class, "P1", R.id.editTextNewMaterialProf, R.id.textNewMaterialProfName},
                {SetupProfDetailActivity.class, "P1", R.id.editTextNewSetupProf, R.id.textNewSetupProfName},
                {ReportTypeDetailActivity.class, "001", R.id.editTextNewReportTypeBez, R.id.textNewReportTypeSysReport}};
        for (Object[] s : screens) {
            Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            // Every editor is started straight from an intent in *edit mode for its key, without
            // going through its list.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen,
                    new Intent(app, screen).putExtra("helper", (String) s[1]).putExtra("mode", "*edit")).setup();
            idle();
            // The label is read before typing, so the check compares against whatever the editor
            // itself shows.
            String label = text(c.get(), (int) s[3]);
            type(c.get(), (int) s[2], "Unsaved");
            // Pause and resume must neither reload the field over the typed text nor clear the
            // label; the screen's simple name in the assert message tells which editor failed.
            c.pause().resume();
            idle();
            assertEquals(screen.getSimpleName(), "Unsaved|" + label, text(c.get(), (int) s[2]) + "|" + text(c.get(), (int) s[3]));
        }
    }

    @Test
    public void aSlotUsedByResultsOfAnyUserOfTheProfileIsLocked() {
        db.execSQL("insert into materials (ma_key, ma_bez, ma_mand) values ('C1', 'Ammo', '0')");
        db.execSQL("insert into materialprofile (mp_key, mp_bez, mp_use1, mp_mat1) values ('P1', 'Profile', '1', 'C1')");
        db.execSQL("insert into setup (se_key, se_bez, se_mand) values ('C1', 'Sight', '0')");
        db.execSQL("insert into setupprofile (sp_key, sp_bez, sp_use1, sp_val1) values ('P1', 'Profile', '1', 'C1')");
        // Clones the default user as anna through a temp table; _id is set to null so the copy
        // does not repeat the default user's id.
        db.execSQL("create temp table anna as select * from user2 where us_name = 'default'");
        db.execSQL("update anna set _id = null, us_name = 'anna'");
        db.execSQL("insert into user2 select * from anna");
        // Both users get profile P1, but only anna has a result and a setup row using slot 1, so
        // the lock has to consider results of every user of the profile.
        db.execSQL("update user2 set us_materialprofile = 'P1', us_setupprofile = 'P1'");
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_mat1) values ('anna', '2026-03-01', '10:00:00', 'R50')");
        db.execSQL("insert into ressetup (rs_user, rs_date, rs_time, rs_set1) values ('anna', '2026-03-01', '10:00:00', 'S3')");
        // Slot 1 of both profiles is in use by anna's rows, so each slot 1 toggle must be
        // disabled.
        assertFalse(tap(list("MATERIALPROFILE"), "P1", MaterialProfDetailActivity.class).findViewById(R.id.toggleButtonMaterialProfUse1).isEnabled());
        assertFalse(tap(list("SETUPPROFILE"), "P1", SetupProfDetailActivity.class).findViewById(R.id.toggleButtonSetupProfUse1).isEnabled());
    }

    @Test
    public void reportTypesAndProfilesUseTheSelectedRowAfterItsDropDownWasOpened() {
        ReportTypeDetailActivity r = add(list("REPORTTYPE"), ReportTypeDetailActivity.class);
        type(r, R.id.editTextNewReportTypeKey, "MY");
        type(r, R.id.editTextNewReportTypeBez, "My report");
        dropDown(r, R.id.spinnerNewReportTypeSysReport);
        select(r, R.id.spinnerNewReportTypeTimeSel, 1);
        // Once a time selection is chosen with the system report drop-down already opened, the
        // time selection spinner must be disabled.
        assertFalse(r.findViewById(R.id.spinnerNewReportTypeTimeSel).isEnabled());
        select(r, R.id.spinnerNewReportTypeSysReport, 1);
        // Row 1 is chosen and the drop-down opened again before saving; the stored system report
        // must still be 01.
        dropDown(r, R.id.spinnerNewReportTypeSysReport);
        save(r);
        assertEquals("01", value("select rp_sysreport from report where rp_key = 'MY'"));

        ReportProfileDetailActivity p = tap(list("REPORTPROFILE"), "1", ReportProfileDetailActivity.class);
        // Report row 3 and filter row 1 are chosen before both drop-downs are opened; the saved
        // profile must hold the selected rows, 003 and Competition, not the rows the cursors were
        // moved to.
        select(p, R.id.spinnerNewRepProfReport1, 3);
        select(p, R.id.spinnerNewRepProfFilter1, 1);
        dropDown(p, R.id.spinnerNewRepProfReport1);
        dropDown(p, R.id.spinnerNewRepProfFilter1);
        save(p);
        assertEquals("003|Competition", value("select pr_report1||'|'||pr_filter1 from reportprofile where pr_key = '1'"));
    }

    @Test
    public void aPlacedWidgetsConfigurationIsEdited() {
        // One placed widget, number 7, for the default user with report 001, filter All, all sizes
        // 12, colour profile 1 and transparency off.
        db.execSQL("insert into widgetinfo (wi_number, wi_user, wi_report, wi_filter, wi_widget, wi_size1, wi_size2, wi_size3,"
                + " wi_colorprofile, wi_transparent) values (7, 'default', '001', 'All', 'ShootingWidget', 12, 12, 12, '1', '0')");
        GeneralListActivity l = list("WIDGET");
        // The widget list has no add button and no long-press listener, so its rows can only be
        // edited.
        assertEquals(View.GONE, l.findViewById(R.id.fabAdd).getVisibility());
        assertNull(l.generalListView.getOnItemLongClickListener());

        WidgetConfDetail w = tap(l, "7", WidgetConfDetail.class);
        select(w, R.id.spinnerWidgetConfReport, 4);
        select(w, R.id.spinnerWidgetConfFilter, 2);
        select(w, R.id.spinnerWidgetConfColProf, 1);
        select(w, R.id.spinnerWidgetConfSize1, 5);
        // The toggle switches transparency from '0' to '1'; the chosen positions are expected to
        // give report 004, filter Training, colour profile 2 and size1 18, while size2 stays 12.
        w.findViewById(R.id.toggleButtonWidgetConfTransparent).performClick();
        save(w);
        assertEquals("default|004|Training|2|18|12|1", value("select wi_user||'|'||wi_report||'|'||wi_filter||'|'||wi_colorprofile"
                + "||'|'||wi_size1||'|'||wi_size2||'|'||wi_transparent from widgetinfo where wi_number = 7"));
        // Saving updates widget 7 in place, so the resumed list still shows exactly one row.
        assertEquals(1, back().generalListView.getCount());
    }
}
