/*
 * Exercises the import/export screen's backup, restore, import and delete-import buttons against
 * files in Documents/shooting on external storage, and the language screen that rewrites the
 * stored texts. Before each test, mountStorage mounts the storage, grants both storage permissions
 * and runs async tasks inline, so a button press followed by idle and a confirm finishes the whole
 * task. Backup files are read back as lines split on ';', where the first line names the columns.
 * Import files are written as plain UTF-8 text through write.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

/** Backup, restore and import in Documents/shooting on the import/export screen, and the translation of the stored texts. */
@RunWith(RobolectricTestRunner.class)
public class InterfaceActivityTest extends ListTestSupport {
    private File folder;

    @Before
    public void mountStorage() {
        // Every test here reads or writes the shared folder, so the storage state and both
        // permissions are set before any screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // backup and restore run in place; their progress and end reach the screen when the looper idles
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The folder where backup files and Import.csv are expected: Documents/shooting below the
        // external storage root.
        folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS + "/shooting");
    }

    private static InterfaceActivity open() {
        InterfaceActivity a = Robolectric.buildActivity(InterfaceActivity.class).setup().get();
        idle();
        return a;
    }

    private static void press(InterfaceActivity a, int button) {
        a.findViewById(button).performClick();
        idle();
    }

    private static AlertDialog dialog(InterfaceActivity a) {
        // Confirmations and messages are fragments tagged "dialog"; the cast only works while one
        // is shown.
        return (AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    /** OK in the confirmation dialog. */
    private static void confirm(InterfaceActivity a) {
        dialog(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Stores result type 1 with only series 1 and the total set.
     */
    private void insertResult(String date, String time, int series1, int total) {
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_type, re_rs1, re_rsgesamt) values ('default', ?, ?, '1', ?, ?)",
                new Object[] {date, time, series1, total});
    }

    /**
     * Counts the returned rows, unlike DBHelperTest's count, so the query must select rows and not
     * count(*).
     */
    private int count(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.getCount();
        }
    }

    private void write(String name, String text) throws IOException {
        // mkdirs lets a test write an import file before any backup has created the folder.
        folder.mkdirs();
        Files.write(new File(folder, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The value of a column in a line of a backup file, by the column names in its first line. */
    private static String field(List<String> lines, int line, String column) {
        // Finds the column's index in the header line and takes the field at that index in the
        // given line. A column missing from the header gives -1 and an exception. There is no
        // quote handling, so fields must not contain ';'.
        return lines.get(line).split(";")[Arrays.asList(lines.get(0).split(";")).indexOf(column)];
    }

    @Test
    public void backupWritesTheTwentyFilesWithTheEnteredResults() throws IOException {
        // The entered result totals 91 + 92 + 93 + 94 = 370, which is how it is found again below.
        enterResult(91, 92, 93, 94);
        insertResult("2020-02-01", "18:30:00", 88, 352);

        InterfaceActivity a = open();
        press(a, R.id.interfaceSichern);
        // The info1 toast reports the finished backup.
        assertEquals(a.getString(R.string.info1), ShadowToast.getTextOfLatestToast());
        for (String name : new String[] {"Results", "User", "ResultType", "ReportType", "Filter", "Schuss", "Color", "Colordetail",
                "Coldefheader", "Coldefitem", "ReportProfile", "Grafic", "MaterialProfile", "Materials", "Contents",
                "SetupProfile", "Setup", "ResSetup", "Prefs", "Info"}) {
            assertTrue(name, new File(folder, "Backup_" + name + ".csv").exists());
        }
        // ordered by user and date: the older inserted result comes first
        List<String> results = Files.readAllLines(new File(folder, "Backup_Results.csv").toPath());
        // A header line plus the two results.
        assertEquals(3, results.size());
        assertEquals("2020-02-01", field(results, 1, "re_date"));
        assertEquals("88", field(results, 1, "re_rs1"));
        assertEquals("352", field(results, 1, "re_rsgesamt"));
        // The entered result is dated today, so its date is read from the database instead of
        // being written in.
        assertEquals(value("select re_date from result2 where re_rsgesamt = 370"), field(results, 2, "re_date"));
        assertEquals("93", field(results, 2, "re_rs3"));
        assertEquals("370", field(results, 2, "re_rsgesamt"));
        assertEquals("default", field(results, 2, "re_user"));

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // The single notification's big text reports two results.
        assertTrue(posted.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains(a.getString(R.string.results) + ": 2"));
    }

    @Test
    public void restoreBringsBackTheBackedUpResultsAndPreferences() throws IOException {
        insertResult("2020-02-01", "18:30:00", 88, 352);
        insertResult("2020-03-01", "19:00:00", 90, 360);
        // These values go into the backup. They are changed afterwards, so the restore must bring
        // back '2' and false.
        app.getSharedPrefs().edit().putString("prefImportResultType", "2").putBoolean("time24Hours", false).commit();
        InterfaceActivity a = open();
        press(a, R.id.interfaceSichern);

        // After the backup, one result is altered and the other deleted; the restore has to
        // rebuild both from the file.
        db.execSQL("update result2 set re_rs1 = 80, re_rsgesamt = 344 where re_date = '2020-02-01'");
        db.execSQL("delete from result2 where re_date = '2020-03-01'");
        app.getSharedPrefs().edit().putString("prefImportResultType", "6").putBoolean("time24Hours", true).commit();
        // a blank last line, as an editor may leave it, is no row
        Files.write(new File(folder, "Backup_Results.csv").toPath(), "\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);

        press(a, R.id.interfaceRestore);
        confirm(a);
        assertEquals(a.getString(R.string.info2), ShadowToast.getTextOfLatestToast());
        // Exactly the two backed-up results return: the appended blank line adds no row, and the
        // altered row is not kept beside its original.
        assertEquals(2, count("select * from result2"));
        assertEquals("88", value("select re_rs1 from result2 where re_date = '2020-02-01'"));
        assertEquals("352", value("select re_rsgesamt from result2 where re_date = '2020-02-01'"));
        assertEquals("360", value("select re_rsgesamt from result2 where re_date = '2020-03-01' and re_time = '19:00:00'"));
        assertEquals("2", app.getDefaultImportResultType());
        assertFalse(app.getPrefTime24Hours());
    }

    @Test
    public void importReadsGermanAndEnglishHeadersAndDeleteImportKeepsEnteredResults() throws IOException {
        insertResult("2020-02-01", "18:30:00", 88, 352);
        app.getSharedPrefs().edit().putString("prefImportResultType", "1").commit();
        // without Import.csv the error shows and the import stays possible
        InterfaceActivity a = open();
        press(a, R.id.interfaceImport);
        confirm(a);
        // Without Import.csv, error8 is the dialog's message.
        assertEquals(a.getString(R.string.error8), shadowOf(dialog(a)).getMessage().toString());
        assertTrue(a.findViewById(R.id.interfaceImport).isEnabled());
        dialog(a).dismiss();
        idle();
        // no type column: the rows get the import result type of the main settings; a blank last line is no row
        write("Import.csv", "Datum;Summe;Serie1;Serie2;Serie3;Serie4;Teiler\n"
                + "01.03.2024;362;90;91;92;89;15.2\n"
                + "15.03.2024;358;89;90;90;89;20.4\n\n");
        press(a, R.id.interfaceImport);
        confirm(a);
        // The '??' in info3 is replaced by the number of imported rows, 2.
        assertEquals(a.getString(R.string.info3).replace("??", "2"), ShadowToast.getTextOfLatestToast());
        // Imported rows get time 00:00:00 and user default, and the day.month.year dates are
        // stored as year-month-day.
        assertEquals(2, count("select * from result2 where re_time = '00:00:00' and re_type = '1' and re_user = 'default'"));
        assertEquals("92", value("select re_rs3 from result2 where re_date = '2024-03-01'"));
        assertEquals("358", value("select re_rsgesamt from result2 where re_date = '2024-03-15'"));
        // The German Teiler column lands in re_teiler.
        assertEquals("15.2", value("select re_teiler from result2 where re_date = '2024-03-01'"));

        // Delete import removes the two imported rows and keeps the one inserted by SQL, with
        // total 352.
        press(a, R.id.interfaceDeleteImport);
        confirm(a);
        assertEquals(a.getString(R.string.info4), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("select * from result2"));
        assertEquals("352", value("select re_rsgesamt from result2"));

        // English headers: Distance maps to re_teiler, and the Type column gives the rows type 2
        // instead of the preference's 1.
        write("Import.csv", "Date;Total;Series1;Series2;Series3;Series4;Distance;Type\n"
                + "02.04.2024;365;91;92;93;89;10.5;2\n"
                + "20.04.2024;361;90;90;91;90;12.0;2\n");
        press(a, R.id.interfaceImport);
        confirm(a);
        assertEquals(2, count("select * from result2 where re_time = '00:00:00' and re_type = '2'"));
        assertEquals("93", value("select re_rs3 from result2 where re_date = '2024-04-02'"));
        assertEquals("361", value("select re_rsgesamt from result2 where re_date = '2024-04-20'"));
        assertEquals("10.5", value("select re_teiler from result2 where re_date = '2024-04-02'"));
    }

    @Test
    public void restoreWithABackupFileMissingShowsTheErrorAndChangesNothing() {
        insertResult("2020-02-01", "18:30:00", 88, 352);
        InterfaceActivity a = open();
        press(a, R.id.interfaceSichern);
        // One of the twenty backup files is removed, so the restore cannot find a full set.
        assertTrue(new File(folder, "Backup_Filter.csv").delete());
        db.execSQL("delete from result2");
        // The results are changed after the backup, so any results taken from the files would
        // show.
        insertResult("2020-05-01", "10:00:00", 95, 370);

        press(a, R.id.interfaceRestore);
        confirm(a);
        // error9 is shown, and result2 still holds only the row inserted after the backup.
        assertEquals(a.getString(R.string.error9), shadowOf(dialog(a)).getMessage().toString());
        assertEquals(1, count("select * from result2"));
        assertEquals("2020-05-01", value("select re_date from result2"));
    }

    private void switchTo(int language, String... texts) {
        // One query per translated table; the filter is the first filter of report profile 1.
        String[] stored = {"select rt_type from resulttype where rt_key = '2'", "select rp_bez from report where rp_key = '001'",
                "select ti_sel from timesel where ti_key = '01'", "select fi_bez from filter where fi_key = (select pr_filter1 from reportprofile where pr_key = '1')",
                "select cd_name from colordetail where cd_key = '2'", "select gr_bez from grafic where gr_key = '02'"};
        TranslationActivity t = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        // A language button rewrites the texts and finishes the screen. Each query is passed as
        // the assertion message so a mismatch names its table.
        t.findViewById(language).performClick();
        assertTrue(t.isFinishing());
        for (int i = 0; i < stored.length; i++) assertEquals(stored[i], texts[i], value(stored[i]));
    }

    @Test
    public void eachLanguageButtonRewritesTheStoredTexts() {
        // the database was set up in English
        switchTo(R.id.switchToDE, "Rundenwettkampf", "Durchschnitt", "Aktuelles Jahr", "Alle", "Rot bis cyan", "Serien 1 bis 4");
        switchTo(R.id.switchToFR, "Compétition", "Moyenne", "Année en cours", "Tout", "Rouge á cyanogène", "Séries 1 à 4");
        switchTo(R.id.switchToNL, "Competitie", "Gemiddelde", "Actueel jaar", "Alle", "Rood tot cyaan", "Reeksen 1 tot 4");
        switchTo(R.id.switchToEN, "Competition", "Average", "Actual year", "All", "Red to cyan", "Series 1 to 4");
    }
}
