/*
 * Robolectric tests for the settings screens: the main settings and the list entries they open,
 * the result list and chart settings, presentation choices, the about and news screens, and the
 * maintenance of material and setup contents. Preference screens are driven through their
 * PreferenceFragmentCompat in the R.id.settings container, and list preferences are set by
 * clicking the row in their dialog so the stored value goes through the same path as a user's
 * choice. Settings are usually checked by their effect on the next screen, which is paused and
 * resumed so it rereads them. Content maintenance is driven by calling the activity's dialog
 * callbacks directly and checking rows with count().
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import com.androidplot.xy.XYPlot;

/** The settings screens, the about and news screens and the contents of materials and setups. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ListTestSupport {
    /**
     * setup() runs create, start and resume, and idle() then lets queued work finish before the
     * screen is inspected.
     */
    private static <T extends AppCompatActivity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        idle();
        return a;
    }

    /** Taps the entry and checks that it opens the list named file, or the screen when file is null. */
    private static void tapOpens(AppCompatActivity a, String key, Class<?> screen, String file) {
        // The key serves as the assertion message, so a wrong target names the entry that failed.
        prefs(a).findPreference(key).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(key, screen.getName(), started.getComponent().getClassName());
        assertEquals(key, file, started.getStringExtra("file"));
    }

    private static PreferenceFragmentCompat prefs(AppCompatActivity a) {
        return (PreferenceFragmentCompat) a.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /** Taps the list entry and picks the row holding value in its dialog, as a user does. */
    private static void choose(AppCompatActivity a, String key, String value) {
        PreferenceFragmentCompat f = prefs(a);
        ListPreference p = f.findPreference(key);
        p.performClick();
        idle();
        // The preference library shows a list preference's dialog as a fragment under this tag in
        // the fragment's parent manager.
        DialogFragment d = (DialogFragment) f.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView list = ((AlertDialog) d.getDialog()).getListView();
        // value must be one of the preference's entry values; the row at that index is clicked and
        // the stored value is checked.
        int i = p.findIndexOfValue(value);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        idle();
        assertEquals(value, p.getValue());
    }

    /**
     * Converts an sp size into pixels with the app's display metrics, so it can be compared with
     * TextView.getTextSize().
     */
    private static float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    /**
     * Returns the number of rows the query yields, so callers pass "select *" with conditions
     * rather than count(*).
     */
    private int count(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.getCount();
        }
    }

    @Test
    public void mainSettingsStoreTheDefaultsAndOpenTheLists() {
        db.execSQL("create temp table anna as select * from user2 where us_name = 'default'");
        db.execSQL("update anna set _id = null, us_name = 'anna', us_discipline = 1");
        db.execSQL("insert into user2 select * from anna");
        SettingsMainAct a = open(SettingsMainAct.class);
        ListPreference users = prefs(a).findPreference("prefDefaultUser");
        assertEquals(2, users.getEntries().length);
        choose(a, "prefDefaultUser", "anna");
        // The result type entry afterwards shows the name stored in the resulttype table for key
        // 3.
        choose(a, "prefDefaultResultType", "3");
        choose(a, "prefImportResultType", "5");
        try (Cursor c = db.rawQuery("select rt_type from resulttype where rt_key = '3'", null)) {
            c.moveToFirst();
            assertEquals(c.getString(0), ((ListPreference) prefs(a).findPreference("prefDefaultResultType")).getEntry().toString());
        }
        assertEquals("anna", app.getDefaultUser());
        assertEquals(a.getString(R.string.airRifle), app.getDefaultDiscipline());
        assertEquals("3", app.getDefaultResultType());
        assertEquals("5", app.getDefaultImportResultType());

        tapOpens(a, "prefsUsers", GeneralListActivity.class, "USER");
        tapOpens(a, "prefsResultType", GeneralListActivity.class, "RESULTTYPE");
        tapOpens(a, "prefsReportType", GeneralListActivity.class, "REPORTTYPE");
        tapOpens(a, "prefsReportProfile", GeneralListActivity.class, "REPORTPROFILE");
        tapOpens(a, "prefsGraficMaint", GeneralListActivity.class, "GRAFIC");
        tapOpens(a, "prefsFilter", GeneralListActivity.class, "FILTER");
        tapOpens(a, "prefsWidgets", GeneralListActivity.class, "WIDGET");
        tapOpens(a, "prefsPresentation", SettingsPresentationAct.class, null);
        tapOpens(a, "prefsExtendedCapture", SettingsMaterialAndContent.class, null);
        tapOpens(a, "prefsAbout", SettingsAboutAct.class, null);
    }

    @Test
    public void theResultListSortsAsChosenInItsSettings() {
        // Totals 92, 88 and 95 are inserted oldest to newest, so each sort order gives a different
        // sequence.
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_type, re_rs1, re_rsgesamt) values ('default', '2026-01-10', '10:00:00', '1', 92, 92)");
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_type, re_rs1, re_rsgesamt) values ('default', '2026-02-10', '10:00:00', '1', 88, 88)");
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_type, re_rs1, re_rsgesamt) values ('default', '2026-03-10', '10:00:00', '1', 95, 95)");
        ActivityController<ResultListActivity> c = Robolectric.buildActivity(ResultListActivity.class).setup();
        ResultListActivity list = c.get();
        idle();
        // Default order lists the newest date first, giving 95, 88, 92.
        assertEquals("[95, 88, 92]", totals(list));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.itemPrefs));
        SettingsResultListAct settings = next(list, SettingsResultListAct.class);
        // Sort choice 03 lists by ascending total, 88, 92, 95, once the list reloads on resume.
        choose(settings, "sortResultList", "03");
        c.pause().resume();
        assertEquals("[88, 92, 95]", totals(list));
    }

    private static String totals(ResultListActivity a) {
        ListView list = a.findViewById(R.id.listViewResults);
        java.util.List<Integer> t = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's item is its cursor moved to that position, so the total is read from
            // the current row.
            Cursor row = (Cursor) list.getAdapter().getItem(i);
            t.add(row.getInt(row.getColumnIndex("re_rsgesamt")));
        }
        return t.toString();
    }

    @Test
    public void theChartUsesTheTextSizeOfItsSettings() {
        // The helper extra selects which chart to show; 01 is passed here.
        ActivityController<GraficActivity> c = Robolectric.buildActivity(GraficActivity.class,
                new Intent(app, GraficActivity.class).putExtra("helper", "01")).setup();
        GraficActivity chart = c.get();
        idle();
        XYPlot plot = chart.findViewById(R.id.mySimpleXYPlot);
        // 36 is the legend text size before any setting is chosen; choosing 12 below gives 24.
        assertEquals(36f, plot.getLegend().getTextPaint().getTextSize(), 0.01);
        chart.onOptionsItemSelected(new RoboMenuItem(R.id.itemGraficPrefs));
        SettingsGraficAct settings = next(chart, SettingsGraficAct.class);
        choose(settings, "textSizeGrafic", "12");
        c.pause().resume();
        assertEquals(24f, plot.getLegend().getTextPaint().getTextSize(), 0.01);
    }

    @Test
    public void presentationChoicesShowOnTheNextScreen() {
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_type, re_rs1, re_rsgesamt) values ('default', '2026-03-01', '14:30:00', '1', 90, 90)");
        SettingsPresentationAct a = open(SettingsPresentationAct.class);
        choose(a, "theme", "02");
        choose(a, "toolBarColor", "3");
        choose(a, "textSizeResultDetail", "24");
        choose(a, "prefDateFormat", "YMD");
        choose(a, "prefDateSeperator", "/");
        // Clicking the switch toggles it, which is why the detail screen shows a 12-hour time with
        // PM.
        prefs(a).findPreference("time24Hours").performClick();

        // The helper date and time select the result the detail screen opens.
        app.setResultHelperDate("2026-03-01");
        app.setResultHelperTime("14:30:00");
        ResultDetailActivity detail = open(ResultDetailActivity.class);
        TypedValue primary = new TypedValue();
        detail.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFFC62828, primary.data);
        TextView date = detail.findViewById(R.id.textViewResultDate);
        // Expected is year-month-day with the chosen slash separator, followed by a 12-hour time.
        assertEquals("2026/03/01 2:30 PM", date.getText().toString());
        assertEquals(sp(24), date.getTextSize(), 0.01);
    }

    @Test
    public void aboutShowsTheVersionsAndSendsItsIntents() {
        SettingsAboutAct a = open(SettingsAboutAct.class);
        PreferenceFragmentCompat f = prefs(a);
        // The summary joins the app version and the database version from DBHelper.
        assertEquals("2.53 / DB: " + DBHelper.DB_VERSION, f.findPreference("version").getSummary().toString());

        f.findPreference("homepage").performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        assertEquals("http://www.target-club.example", it.getDataString());
        f.findPreference("contact").performClick();
        it = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, it.getAction());
        assertEquals("mailto:info@target-club.example", it.getDataString());
        f.findPreference("rate").performClick();
        it = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        assertEquals("market://details?id=de.brivatra.shooting", it.getDataString());
        f.findPreference("contactThreema").performClick();
        // This entry starts no intent; it copies a contact ID to the clipboard.
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABCD1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the version opens the news screen.
        f.findPreference("version").performClick();
        NewsActivity news = next(a, NewsActivity.class);
        Spinner versions = news.findViewById(R.id.spinnerNewsVersion);
        // Position 5 in the news spinner holds version 2.10, whose text then replaces the news
        // view.
        versions.setSelection(5);
        idle();
        assertEquals("2.10", versions.getSelectedItem().toString());
        assertEquals(news.getString(R.string.info210), ((TextView) news.findViewById(R.id.textViewNews)).getText().toString());

        // The toolbar's home item closes the about screen.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    /**
     * Each material has one content; the contents screen shows only the category selected in its
     * spinner, initially the one holding R50.
     */
    @Test
    public void contentsOfAMaterialAreAddedEditedCopiedAndDeleted() {
        db.execSQL("insert into materials (ma_key, ma_bez, ma_mand) values ('AMMO', 'Ammunition', '0')");
        db.execSQL("insert into materials (ma_key, ma_bez, ma_mand) values ('BARREL', 'Barrel', '0')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('M', 'AMMO', 'R50', 'R50 match')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('M', 'BARREL', 'B1', 'Long barrel')");
        SettingsMaterialAndContent settings = open(SettingsMaterialAndContent.class);
        tapOpens(settings, "prefsMaterialProfiles", GeneralListActivity.class, "MATERIALPROFILE");
        tapOpens(settings, "prefsMaterials", GeneralListActivity.class, "MATERIAL");
        tapOpens(settings, "prefsSetupProfiles", GeneralListActivity.class, "SETUPPROFILE");
        tapOpens(settings, "prefsSetup", GeneralListActivity.class, "SETUP");
        prefs(settings).findPreference("prefsMaterialContents").performClick();
        ActivityController<ContentActivity> c = nextController(settings, ContentActivity.class);
        ContentActivity a = c.get();
        assertEquals(a.getString(R.string.materialContents), a.getTitle().toString());
        ListView list = a.findViewById(R.id.listViewContent);
        assertEquals(1, list.getAdapter().getCount());

        // add one to AMMO
        a.findViewById(R.id.fabAdd).performClick();
        // The add button opens the detail screen for the selected category, and saving finishes
        // it.
        ContentDetailActivity detail = next(a, ContentDetailActivity.class);
        ((EditText) detail.findViewById(R.id.editTextNewContentKey)).setText("SK");
        ((EditText) detail.findViewById(R.id.editTextNewContent)).setText("SK standard");
        detail.findViewById(R.id.fabSave).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(1, count("select * from contents where cn_type = 'M' and cn_contentkey = 'AMMO' and cn_key = 'SK' and cn_bez = 'SK standard'"));
        // The list refreshes only on resume, so the new row counts after pause and resume.
        c.pause().resume();
        assertEquals(2, list.getAdapter().getCount());

        // edit R50 (row 0): the key stays locked
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Editing an existing content locks its key; only the description can change.
        detail = next(a, ContentDetailActivity.class);
        assertFalse(detail.findViewById(R.id.editTextNewContentKey).isEnabled());
        ((EditText) detail.findViewById(R.id.editTextNewContent)).setText("R50 club");
        detail.findViewById(R.id.fabSave).performClick();
        assertEquals(1, count("select * from contents where cn_key = 'R50' and cn_bez = 'R50 club'"));

        // copy R50 under a new key
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        // A long press first offers a choice of actions; item 1 copies the content.
        assertEquals(a.getString(R.string.selectAction), titleOfDialog(a));
        // The copy keeps the edited description and unlocks the key so a new one can be entered.
        a.onDialogItemSelected("1");
        detail = next(a, ContentDetailActivity.class);
        assertTrue(detail.findViewById(R.id.editTextNewContentKey).isEnabled());
        ((EditText) detail.findViewById(R.id.editTextNewContentKey)).setText("R50X");
        detail.findViewById(R.id.fabSave).performClick();
        assertEquals(1, count("select * from contents where cn_contentkey = 'AMMO' and cn_key = 'R50X' and cn_bez = 'R50 club'"));
        c.pause().resume();
        assertEquals(3, list.getAdapter().getCount());

        // delete SK (rows by key: R50, R50X, SK) after the confirmation
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(2, null, list), 2, 0);
        // Item 0 asks to delete, and deletion waits for the confirmation dialog's positive button.
        a.onDialogItemSelected("0");
        assertEquals(a.getString(R.string.confirmDelete), titleOfDialog(a));
        a.onPositiveButton();
        assertEquals(0, count("select * from contents where cn_key = 'SK'"));
        assertEquals(2, list.getAdapter().getCount());

        // the other category lists its own contents
        ((Spinner) a.findViewById(R.id.spinnerContentMaterialCat)).setSelection(1);
        // Selecting the second category lists only that material's content.
        idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("B1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.contentKey)).getText().toString());

        // after its drop-down was opened, the spinner's category still filters, opens and deletes
        ListTestSupport.dropDown(a, R.id.spinnerContentMaterialCat);
        // The drop-down helper from the support class runs before each step, to check that opening
        // it does not change the selected category used for filtering, opening and deleting.
        c.pause().resume();
        assertEquals(1, list.getAdapter().getCount());
        ListTestSupport.dropDown(a, R.id.spinnerContentMaterialCat);
        // The started detail screen gets the selected category as contentKey.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("BARREL", shadowOf(a).getNextStartedActivity().getStringExtra("contentKey"));
        ListTestSupport.dropDown(a, R.id.spinnerContentMaterialCat);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        a.onDialogItemSelected("0");
        a.onPositiveButton();
        assertEquals(0, count("select * from contents where cn_key = 'B1'"));
    }

    /**
     * A setup value referenced in ressetup by a user whose setup profile uses that setup must
     * survive a delete request.
     */
    @Test
    public void aSetupValueUsedByAResultIsNotDeleted() {
        db.execSQL("insert into setup (se_key, se_bez, se_mand) values ('SIGHT', 'Sight', '0')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('S', 'SIGHT', 'S3', 'Setting 3')");
        db.execSQL("insert into setupprofile (sp_key, sp_bez, sp_val1, sp_use1) values ('SP', 'Setups', 'SIGHT', '1')");
        db.execSQL("update user2 set us_setupprofile = 'SP', us_setuptoggle = '1'");
        // The stored result setup refers to S3, so deleting S3 must fail.
        db.execSQL("insert into ressetup (rs_user, rs_date, rs_time, rs_set1) values ('default', '2026-03-01', '10:00:00', 'S3')");
        SettingsMaterialAndContent settings = open(SettingsMaterialAndContent.class);
        prefs(settings).findPreference("prefsSetupContents").performClick();
        ContentActivity a = next(settings, ContentActivity.class);
        assertEquals(a.getString(R.string.setupContents), a.getTitle().toString());
        ListView list = a.findViewById(R.id.listViewContent);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        // Asking to delete a value in use shows an error dialog instead of a confirmation, and its
        // positive button deletes nothing.
        a.onDialogItemSelected("0");
        assertEquals(a.getString(R.string.error), titleOfDialog(a));
        a.onPositiveButton();
        assertEquals(1, count("select * from contents where cn_key = 'S3'"));

        // a value used only by a second user of the profile is kept too
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('S', 'SIGHT', 'S4', 'Setting 4')");
        // The copied user keeps the same setup profile, so the second user's result also counts as
        // a use of S4.
        db.execSQL("create temp table anna as select * from user2 where us_name = 'default'");
        db.execSQL("update anna set _id = null, us_name = 'anna'");
        db.execSQL("insert into user2 select * from anna");
        db.execSQL("insert into ressetup (rs_user, rs_date, rs_time, rs_set1) values ('anna', '2026-03-02', '10:00:00', 'S4')");
        // Called directly to reload the list so that S4, the second row by key, is shown.
        a.onResume();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(1, null, list), 1, 0);
        a.onDialogItemSelected("0");
        assertEquals(a.getString(R.string.error), titleOfDialog(a));
        a.onPositiveButton();
        assertEquals(1, count("select * from contents where cn_key = 'S4'"));
    }

    @Test
    public void aContentWithoutKeyShowsTheErrorAndIsNotStored() {
        // Mode *new with type M and category AMMO opens an empty material content form; the key is
        // left blank.
        ContentDetailActivity a = Robolectric.buildActivity(ContentDetailActivity.class, new Intent(app, ContentDetailActivity.class)
                .putExtra("helper", "").putExtra("mode", "*new").putExtra("type", "M").putExtra("contentKey", "AMMO")).setup().get();
        ((EditText) a.findViewById(R.id.editTextNewContent)).setText("No key");
        a.findViewById(R.id.fabSave).performClick();
        EditText key = a.findViewById(R.id.editTextNewContentKey);
        // The error text fills the {0} placeholder with the contents label, and the screen stays
        // open without storing a row.
        assertEquals(a.getString(R.string.error1000).replace("{0}", a.getString(R.string.materialContents)), key.getError().toString());
        assertFalse(a.isFinishing());
        assertEquals(0, count("select * from contents where cn_type = 'M'"));
    }

    /**
     * Idles first so the dialog fragment's pending transaction has run before it is looked up
     * under the tag dialog.
     */
    private static String titleOfDialog(AppCompatActivity a) {
        idle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
        return shadowOf(d.getDialog()).getTitle().toString();
    }
}
