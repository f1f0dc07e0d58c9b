package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps shared by the screen tests: open a list, go to an editor and back, read the database. */
abstract class ListTestSupport {
    ShootingApplication app;
    SQLiteDatabase db;
    private ActivityController<GeneralListActivity> listController;

    @Before
    public void setUpDatabase() {
        app = (ShootingApplication) RuntimeEnvironment.getApplication();
        db = app.getWriteableDB();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    GeneralListActivity list(String file) {
        Intent i = new Intent(app, GeneralListActivity.class).putExtra("file", file);
        listController = Robolectric.buildActivity(GeneralListActivity.class, i).setup();
        idle();
        return listController.get();
    }

    /** Back from an editor: the list requeries on resume. */
    GeneralListActivity back() {
        listController.pause().resume();
        idle();
        return listController.get();
    }

    static <T extends AppCompatActivity> ActivityController<T> nextController(AppCompatActivity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, started).setup();
        idle();
        return c;
    }

    static <T extends AppCompatActivity> T next(AppCompatActivity from, Class<T> screen) {
        return nextController(from, screen).get();
    }

    <T extends AppCompatActivity> T add(GeneralListActivity l, Class<T> screen) {
        l.findViewById(R.id.fabAdd).performClick();
        return next(l, screen);
    }

    <T extends AppCompatActivity> T tap(GeneralListActivity l, String key, Class<T> screen) {
        l.generalListView.performItemClick(null, position(l, key), 0);
        return next(l, screen);
    }

    /** Long press on a row and the choice in the select dialog: 0 delete, 1 copy, 2 rename. */
    void longPress(GeneralListActivity l, String key, int action) {
        l.generalListView.getOnItemLongClickListener().onItemLongClick(l.generalListView, null, position(l, key), 0);
        idle();
        dialog(l).getListView().performItemClick(null, action, 0);
        idle();
    }

    /** The dialog the activity shows with the tag "dialog". */
    static AlertDialog dialog(AppCompatActivity a) {
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(f);
        return (AlertDialog) f.getDialog();
    }

    /** The list's row of a key, -1 when it shows none. */
    static int position(GeneralListActivity l, String key) {
        Cursor c = l.generalListAdapter.getCursor();
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            if (key.equals(c.getString(c.getColumnIndex(l.keyField)))) return i;
        }
        return -1;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        idle();
    }

    /** Opens the spinner's drop-down list, which binds its rows and moves the adapter's cursor. */
    static void dropDown(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void save(Activity a) {
        a.findViewById(R.id.fabSave).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    /** A new result of the default user entered through the result screen, its series in order. */
    void enterResult(int... series) {
        app.setResultHelperDate("");
        app.setResultHelperTime("");
        ResultDetailActivity a = Robolectric.buildActivity(ResultDetailActivity.class).setup().get();
        for (int i = 0; i < series.length; i++) a.results[i + 1].setText(String.valueOf(series[i]));
        save(a);
    }

    /** The first column of the first row, null when there is none. */
    String value(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
