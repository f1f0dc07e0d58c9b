package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The settings screens, the about and news screens and the contents of materials and setups. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ShootingApplication app;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        app = (ShootingApplication) RuntimeEnvironment.getApplication();
        db = app.getWriteableDB();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends AppCompatActivity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        idle();
        return a;
    }

    private <T extends AppCompatActivity> T next(AppCompatActivity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return a;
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
        DialogFragment d = (DialogFragment) f.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView list = ((AlertDialog) d.getDialog()).getListView();
        int i = p.findIndexOfValue(value);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        idle();
        assertEquals(value, p.getValue());
    }

    private static float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    private int count(String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.getCount();
        }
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
        prefs(a).findPreference("time24Hours").performClick();

        app.setResultHelperDate("2026-03-01");
        app.setResultHelperTime("14:30:00");
        ResultDetailActivity detail = open(ResultDetailActivity.class);
        TypedValue primary = new TypedValue();
        detail.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFFC62828, primary.data);
        TextView date = detail.findViewById(R.id.textViewResultDate);
        assertEquals("2026/03/01 2:30 PM", date.getText().toString());
        assertEquals(sp(24), date.getTextSize(), 0.01);
    }

    @Test
    public void aboutShowsTheVersionsAndSendsItsIntents() {
        SettingsAboutAct a = open(SettingsAboutAct.class);
        PreferenceFragmentCompat f = prefs(a);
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
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABCD1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        f.findPreference("version").performClick();
        NewsActivity news = next(a, NewsActivity.class);
        Spinner versions = news.findViewById(R.id.spinnerNewsVersion);
        versions.setSelection(5);
        idle();
        assertEquals("2.10", versions.getSelectedItem().toString());
        assertEquals(news.getString(R.string.info210), ((TextView) news.findViewById(R.id.textViewNews)).getText().toString());

        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    @Test
    public void contentsOfAMaterialAreAddedEditedCopiedAndDeleted() {
        db.execSQL("insert into materials (ma_key, ma_bez, ma_mand) values ('AMMO', 'Ammunition', '0')");
        db.execSQL("insert into materials (ma_key, ma_bez, ma_mand) values ('BARREL', 'Barrel', '0')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('M', 'AMMO', 'R50', 'R50 match')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('M', 'BARREL', 'B1', 'Long barrel')");
        ActivityController<ContentActivity> c = Robolectric.buildActivity(ContentActivity.class,
                new Intent(app, ContentActivity.class).putExtra("type", "M")).setup();
        ContentActivity a = c.get();
        idle();
        ListView list = a.findViewById(R.id.listViewContent);
        assertEquals(1, list.getAdapter().getCount());

        // add one to AMMO
        a.findViewById(R.id.fabAdd).performClick();
        ContentDetailActivity detail = next(a, ContentDetailActivity.class);
        ((EditText) detail.findViewById(R.id.editTextNewContentKey)).setText("SK");
        ((EditText) detail.findViewById(R.id.editTextNewContent)).setText("SK standard");
        detail.findViewById(R.id.fabSave).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(1, count("select * from contents where cn_type = 'M' and cn_contentkey = 'AMMO' and cn_key = 'SK' and cn_bez = 'SK standard'"));
        c.pause().resume();
        assertEquals(2, list.getAdapter().getCount());

        // edit R50 (row 0): the key stays locked
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        detail = next(a, ContentDetailActivity.class);
        assertFalse(detail.findViewById(R.id.editTextNewContentKey).isEnabled());
        ((EditText) detail.findViewById(R.id.editTextNewContent)).setText("R50 club");
        detail.findViewById(R.id.fabSave).performClick();
        assertEquals(1, count("select * from contents where cn_key = 'R50' and cn_bez = 'R50 club'"));

        // copy R50 under a new key
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(a.getString(R.string.selectAction), titleOfDialog(a));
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
        a.onDialogItemSelected("0");
        assertEquals(a.getString(R.string.confirmDelete), titleOfDialog(a));
        a.onPositiveButton();
        assertEquals(0, count("select * from contents where cn_key = 'SK'"));
        assertEquals(2, list.getAdapter().getCount());

        // the other category lists its own contents
        ((Spinner) a.findViewById(R.id.spinnerContentMaterialCat)).setSelection(1);
        idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("B1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.contentKey)).getText().toString());
    }

    @Test
    public void aSetupValueUsedByAResultIsNotDeleted() {
        db.execSQL("insert into setup (se_key, se_bez, se_mand) values ('SIGHT', 'Sight', '0')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('S', 'SIGHT', 'S3', 'Setting 3')");
        db.execSQL("insert into setupprofile (sp_key, sp_bez, sp_val1, sp_use1) values ('SP', 'Setups', 'SIGHT', '1')");
        db.execSQL("update user2 set us_setupprofile = 'SP', us_setuptoggle = '1'");
        db.execSQL("insert into ressetup (rs_user, rs_date, rs_time, rs_set1) values ('default', '2026-03-01', '10:00:00', 'S3')");
        ContentActivity a = Robolectric.buildActivity(ContentActivity.class,
                new Intent(app, ContentActivity.class).putExtra("type", "S")).setup().get();
        idle();
        ListView list = a.findViewById(R.id.listViewContent);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        a.onDialogItemSelected("0");
        assertEquals(a.getString(R.string.error), titleOfDialog(a));
        a.onPositiveButton();
        assertEquals(1, count("select * from contents where cn_key = 'S3'"));
    }

    @Test
    public void aContentWithoutKeyShowsTheErrorAndIsNotStored() {
        ContentDetailActivity a = Robolectric.buildActivity(ContentDetailActivity.class, new Intent(app, ContentDetailActivity.class)
                .putExtra("helper", "").putExtra("mode", "*new").putExtra("type", "M").putExtra("contentKey", "AMMO")).setup().get();
        ((EditText) a.findViewById(R.id.editTextNewContent)).setText("No key");
        a.findViewById(R.id.fabSave).performClick();
        EditText key = a.findViewById(R.id.editTextNewContentKey);
        assertEquals(a.getString(R.string.error1000).replace("{0}", a.getString(R.string.materialContents)), key.getError().toString());
        assertFalse(a.isFinishing());
        assertEquals(0, count("select * from contents where cn_type = 'M'"));
    }

    private static String titleOfDialog(AppCompatActivity a) {
        idle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
        return shadowOf(d.getDialog()).getTitle().toString();
    }
}
