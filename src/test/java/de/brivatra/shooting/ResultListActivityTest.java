/*
 * Robolectric tests that drive the result list screen as a user would, seeding result rows
 * straight into the database and reading back rows, headers, dialogs and started intents. Most
 * tests call open(), which sets the app's active view, user and filter before the activity is
 * built, and then reopen(), which pauses and resumes the same controller so the list reloads after
 * a detail screen saved a change. Rows are built through the list's own adapter, and cells and
 * headers are found by resource names built from line and column numbers. The share tests first
 * point external storage at one temporary folder and clear FileProvider's cached roots, so the
 * exported HTML file can be read from disk and through the provider URI.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

/** The result list: its rows, taps, deletes, menu choices and the HTML and mail share. */
@RunWith(RobolectricTestRunner.class)
public class ResultListActivityTest extends ListTestSupport {
    /**
     * Kept so reopen() can pause and resume the activity that open() built.
     */
    private ActivityController<ResultListActivity> controller;

    /**
     * Writes one result with a fixed time and result type '1' and stores the total as the sum of
     * the four series, e.g. 90, 90, 95 and 90 give 365. Tests that add shots or a setup for the
     * same user, date and time rely on that fixed time.
     */
    private void insertResult(String user, String date, int rs1, int rs2, int rs3, int rs4) {
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_type, re_rs1, re_rs2, re_rs3, re_rs4, re_rsgesamt)"
                + " values (?, ?, '10:00:00', '1', ?, ?, ?, ?, ?)",
                new Object[] {user, date, rs1, rs2, rs3, rs4, rs1 + rs2 + rs3 + rs4});
    }

    /** Started as ShootingPager starts it for its first page. */
    private ResultListActivity open() {
        // These three steps run before the build because setup() runs create, start and resume in
        // one go, so the list already sees view 1, the loaded user and that view's filter.
        app.setAktivView(1);
        app.readUser();
        app.setActiveFilter(app.getUserFilter(1));
        controller = Robolectric.buildActivity(ResultListActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Pause then resume makes the activity reload its list, which is how changes saved on another
     * screen show up.
     */
    private ResultListActivity reopen() {
        controller.pause().resume();
        idle();
        return controller.get();
    }

    private static ListView listView(ResultListActivity a) {
        return a.findViewById(R.id.listViewResults);
    }

    /**
     * With no view to recycle, the adapter inflates a fresh row bound to the cursor row at that
     * position.
     */
    private static View row(ResultListActivity a, int position) {
        ListView l = listView(a);
        return l.getAdapter().getView(position, null, l);
    }

    private static TextView cell(View row, int line, int column) {
        return row.findViewById(row.getResources().getIdentifier("rowResultLine" + line + "Col" + column, "id", row.getContext().getPackageName()));
    }

    private static String header(ResultListActivity a, int line, int column) {
        return ((TextView) a.findViewById(a.getResources().getIdentifier("rowResultHeaderLine" + line + "Col" + column, "id", a.getPackageName()))).getText().toString();
    }

    /** Taps the entry showing text in the dialog shown last. */
    private static void pick(String text) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The text serves as the failure message, so a missing entry shows which choice was not
        // offered.
        int i = Arrays.asList(shadowOf(d).getItems()).indexOf(text);
        assertTrue(text, i >= 0);
        shadowOf(d).clickOnItem(i);
        idle();
    }

    /**
     * Expected values follow the colour profile set below: the first row totals 95+92+90+94 = 371
     * (cyan) and the second 90+90+95+90 = 365 (green), while the third total, 345, is cut off
     * because the filter allows only two records.
     */
    @Test
    public void theMainScreenOpensTheListInTheSchemeColouredInTheFiltersOrderAndCount() {
        enterResult(95, 92, 90, 94);
        insertResult("default", "2026-01-10", 90, 90, 95, 90);
        insertResult("default", "2026-02-10", 85, 85, 90, 85);
        // colour profile 2: totals 360-369 green, 370-400 cyan, series up to 349 red
        db.execSQL("update user2 set us_colorprofile = '2'");
        // fi_records = 2 is why only two of the three stored results are listed.
        db.execSQL("update filter set fi_sort = '01', fi_records = 2 where fi_key = 'All'");
        db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage) values ('320-P', 3, 10, 're_rs1', '2', '0', 20)");

        ShootingPager main = Robolectric.buildActivity(ShootingPager.class).setup().get();
        idle();
        main.findViewById(R.id.fabResults).performClick();
        // The main screen's button only starts an intent here, so the list is built from that same
        // intent to open it exactly as the tap would.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultListActivity.class.getName(), started.getComponent().getClassName());
        ResultListActivity list = Robolectric.buildActivity(ResultListActivity.class, started).setup().get();
        idle();

        assertEquals("Results - default / " + app.getDefaultDiscipline(), list.getTitle().toString());
        assertEquals("Total", header(list, 1, 1));
        assertEquals("Result type", header(list, 1, 10));
        assertEquals("Series 1", header(list, 3, 1));
        assertEquals(2, listView(list).getCount());
        View first = row(list, 0);
        // 371 falls in the 370 to 400 band, hence cyan.
        assertEquals("371", cell(first, 1, 1).getText().toString());
        assertEquals(Color.CYAN, cell(first, 1, 1).getCurrentTextColor());
        assertEquals(app.getResultType("1"), cell(first, 1, 10).getText().toString());
        assertEquals("(95-92-90-94)", cell(first, 2, 1).getText().toString());
        assertEquals(app.getFormattedDate(value("select re_date from result2 where re_rsgesamt = 371")), cell(first, 2, 10).getText().toString());
        assertEquals("95", cell(first, 3, 1).getText().toString());
        // A single series of 95 is at most 349, so the series colour rule makes it red.
        assertEquals(Color.RED, cell(first, 3, 1).getCurrentTextColor());
        View second = row(list, 1);
        assertEquals("365", cell(second, 1, 1).getText().toString());
        assertEquals(Color.GREEN, cell(second, 1, 1).getCurrentTextColor());
    }

    @Test
    public void withoutAnActiveSchemeTheBuiltInColumnsShow() {
        // With every scheme inactive, the list falls back to its built-in layout, where both extra
        // row lines are visible.
        db.execSQL("update coldefheader set ch_active = '0'");
        insertResult("default", "2026-03-01", 90, 90, 90, 90);
        ResultListActivity list = open();
        assertEquals("Total", header(list, 1, 1));
        View r = row(list, 0);
        assertEquals(View.VISIBLE, r.findViewById(R.id.linearLayoutResultListRow2).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.linearLayoutResultListRow3).getVisibility());
        assertEquals("360", cell(r, 1, 1).getText().toString());
        assertEquals("(90-90-90-90)", cell(r, 2, 1).getText().toString());
    }

    @Test
    public void aTappedResultIsChangedAndPlusAddsOne() {
        insertResult("default", "2026-03-01", 90, 90, 90, 90);
        ResultListActivity list = open();
        // The tap stores the row's date in the app before the detail screen opens, which is how
        // the detail screen knows which result to load.
        listView(list).performItemClick(row(list, 0), 0, 0);
        assertEquals("2026-03-01", app.getResultHelperDate());
        ResultDetailActivity detail = next(list, ResultDetailActivity.class);
        assertEquals("90", detail.results[1].getText().toString());
        type(detail, R.id.editTextResultSeries1, "100");
        save(detail);
        list = reopen();
        assertEquals(1, listView(list).getCount());
        // Series 1 changed from 90 to 100, so the total becomes 100+90+90+90 = 370 and the row
        // count stays at one.
        assertEquals("370", cell(row(list, 0), 1, 1).getText().toString());

        list.findViewById(R.id.fabAdd).performClick();
        detail = next(list, ResultDetailActivity.class);
        // The add button opens an empty detail screen; saving four series of 95 then gives a
        // second result.
        assertEquals("", detail.results[1].getText().toString());
        for (int i = 1; i <= 4; i++) detail.results[i].setText("95");
        save(detail);
        list = reopen();
        assertEquals(2, listView(list).getCount());
        assertEquals("2", value("select count(*) from result2"));
    }

    @Test
    public void aConfirmedLongPressDeletesTheResultItsShotsAndSetupAndTellsTheWidgets() {
        insertResult("default", "2026-03-01", 90, 90, 90, 90);
        insertResult("default", "2026-02-01", 80, 90, 90, 90);
        db.execSQL("insert into schuss2 (sc_user, sc_date, sc_time, sc_serie, sc_schuss1) values ('default', '2026-03-01', '10:00:00', 1, 9)");
        db.execSQL("insert into ressetup (rs_user, rs_date, rs_time, rs_set1) values ('default', '2026-03-01', '10:00:00', 'S3')");
        ResultListActivity list = open();
        // Cleared so that only broadcasts sent by the delete are checked below.
        shadowOf(app).clearBroadcastIntents();
        ListView l = listView(list);
        l.getOnItemLongClickListener().onItemLongClick(l, row(list, 0), 0, 0);
        idle();
        // The row is deleted only after the positive button of the confirmation dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Row 0 is the newer result, so only the older date remains.
        assertEquals("2026-02-01", value("select group_concat(re_date) from result2"));
        assertEquals("0", value("select count(*) from schuss2"));
        assertEquals("0", value("select count(*) from ressetup"));
        assertEquals(1, listView(list).getCount());
        // Any one widget update broadcast among those sent is enough to pass.
        boolean told = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            told |= AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction());
        }
        assertTrue(told);
    }

    @Test
    public void theMenuSwitchesTheSchemeAndTheUser() {
        insertResult("default", "2026-03-01", 90, 90, 90, 90);
        // Copies the default user's row under a new name with _id cleared, so the insert does not
        // repeat the copied id.
        db.execSQL("create temp table anna as select * from user2 where us_name = 'default'");
        db.execSQL("update anna set _id = null, us_name = 'anna', us_seq = 9");
        db.execSQL("insert into user2 select * from anna");
        insertResult("anna", "2026-03-02", 80, 80, 80, 80);
        ResultListActivity list = open();
        assertEquals("", header(list, 1, 2));

        list.onOptionsItemSelected(new RoboMenuItem(R.id.itemSelectColDef));
        idle();
        pick("480-P");
        // Picking a scheme makes it the only active one, as the two flags checked here show.
        assertEquals("1", value("select ch_active from coldefheader where ch_key = '480-P'"));
        assertEquals("0", value("select ch_active from coldefheader where ch_key = '320-P'"));
        assertEquals("Result type", header(list, 1, 2));
        assertEquals("Date", header(list, 1, 10));
        assertEquals("Time", header(list, 2, 10));
        View r = row(list, 0);
        assertEquals(app.getFormattedDate("2026-03-01"), cell(r, 1, 10).getText().toString());
        assertEquals(app.getFormattedTime("10:00:00"), cell(r, 2, 10).getText().toString());

        // After the user switch the list shows only the second user's result, 4 times 80 = 320,
        // and the title names that user.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.itemChangeUser));
        idle();
        pick("anna");
        assertEquals(1, listView(list).getCount());
        assertEquals("320", cell(row(list, 0), 1, 1).getText().toString());
        assertTrue(list.getTitle().toString().contains("anna"));
    }

    private ResultListActivity share(String how, String scheme) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, Documents lies in the external storage the provider's external-path
        // names (Robolectric keeps the two in different folders), and FileProvider forgets the
        // roots an earlier test cached for the authority.
        Path storage = RuntimeEnvironment.getTempDirectory().create("storage");
        // Both the general and the public directory point at the same folder, so the file the app
        // writes and the path exported() reads are one file.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The export writes into external storage, so both storage permissions are granted first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        insertResult("default", "2026-03-01", 90, 90, 90, 90);
        ResultListActivity list = open();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.itemShare));
        idle();
        // The first dialog chooses how to share, the second which scheme the export uses.
        pick(how);
        pick(scheme);
        return list;
    }

    /**
     * Path the export is expected at: a shooting folder inside the public Documents directory.
     */
    private static File exported() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "shooting/results.html");
    }

    /** Name and size of the file the provider serves under uri. */
    private String served(Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            // The provider returns a single row for a file URI, so only the first row is read.
            c.moveToFirst();
            return c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)) + " " + c.getLong(c.getColumnIndex(OpenableColumns.SIZE));
        }
    }

    @Test
    public void htmlShareWritesTheResultsInTheChosenSchemeAndOpensAViewer() throws Exception {
        // The 480-P export has three columns, Total, Result type and Date, and the one seeded
        // result totals 360.
        ResultListActivity list = share("HTML", "480-P");
        String html = new String(Files.readAllBytes(exported().toPath()), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<tr><td><b>Total</b></td><td><b>Result type</b></td><td><b>Date</b></td></tr>"));
        assertTrue(html, html.contains("<tr><td>360</td><td>" + app.getResultType("1") + "</td><td>" + app.getFormattedDate("2026-03-01") + "</td></tr>"));

        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/html", view.getType());
        // The file is handed out through the app's FileProvider authority, not as a plain file
        // path.
        assertEquals("de.brivatra.shooting.provider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Matching name and byte length shows the provider serves the very file written to
        // Documents.
        assertEquals("results.html " + exported().length(), served(view.getData()));
    }

    @Test
    public void htmlShareNamesItsCharsetAndTheListThenShowsItsOwnColumns() throws Exception {
        // no active scheme: the list shows the built-in columns, the export another scheme's
        db.execSQL("update coldefheader set ch_active = '0'");
        db.execSQL("update resulttype set rt_type = 'Compétition' where rt_key = '1'");
        // Called after the SQL update so the app's result type names include the accented one used
        // below.
        app.fillResultTypeArray();
        share("HTML", "480-P");
        byte[] bytes = Files.readAllBytes(exported().toPath());
        // Read as ASCII just to find the charset the page declares; 8 is the length of "charset=",
        // and the value ends at the next double quote.
        String head = new String(bytes, StandardCharsets.US_ASCII);
        String charset = head.substring(head.indexOf("charset=") + 8, head.indexOf('"', head.indexOf("charset=")));
        // Decoding with the declared charset must give back the accented result type unchanged.
        assertTrue(new String(bytes, charset).contains("<td>Compétition</td>"));

        ResultListActivity list = reopen();
        // The export used another scheme without activating it, so the reopened list still shows
        // the built-in layout.
        assertEquals("", header(list, 1, 2));
        assertEquals("Result type", header(list, 1, 10));
        assertEquals("Compétition", cell(row(list, 0), 1, 10).getText().toString());
    }

    @Test
    public void mailShareAttachesTheFile() throws Exception {
        // Scheme 320-P exports only Total and Result type, so the row has two cells.
        ResultListActivity list = share("Mail", "320-P");
        Intent mail = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The file is attached as EXTRA_STREAM with a read grant on the URI, so the mail app can
        // open it.
        Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(attached);
        assertEquals("de.brivatra.shooting.provider", attached.getAuthority());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("results.html " + exported().length(), served(attached));
        String html = new String(Files.readAllBytes(exported().toPath()), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<tr><td>360</td><td>" + app.getResultType("1") + "</td></tr>"));
    }
}
