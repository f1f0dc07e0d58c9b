/*
 * Drives the column-scheme screens through Robolectric: the scheme list, the scheme detail, the
 * copy screen, a scheme's column list and the column detail. Each test then checks the changes in
 * the coldefheader and coldefitem tables. Rows are found by the text they show (the scheme key, or
 * line/column for a column) and are touched through the list's click and long-click listeners and
 * the latest alert dialog. Screens opened from a list are fetched with next or nextController. A
 * list is paused and resumed so that it shows what was saved. The schemes 320-P, 480-P and 320-L
 * and their columns exist before each test starts.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The column schemes of the result list and their columns, edited from their lists. */
@RunWith(RobolectricTestRunner.class)
public class ColumnSchemeTest extends ListTestSupport {

    /**
     * setup creates, starts and resumes the screen; idle is called before any row is read.
     */
    private static ActivityController<ColDefHeaderListActivity> schemes() {
        ActivityController<ColDefHeaderListActivity> c = Robolectric.buildActivity(ColDefHeaderListActivity.class).setup();
        idle();
        return c;
    }

    /**
     * The scheme key is passed in the extra "helper", which chooses whose columns the list shows.
     */
    private static ActivityController<ColDefItemListActivity> columns(String scheme) {
        ActivityController<ColDefItemListActivity> c = Robolectric.buildActivity(ColDefItemListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ColDefItemListActivity.class).putExtra("helper", scheme)).setup();
        idle();
        return c;
    }

    /**
     * Both list screens share these helpers, so the list id is chosen by the activity's type.
     */
    private static ListView listView(AppCompatActivity a) {
        return a.findViewById(a instanceof ColDefHeaderListActivity ? R.id.listViewColDefHeader : R.id.listViewColDefItem);
    }

    /** The row whose text view id shows text (for columns "line/column" of coldefItemLine and -Column). */
    private static int position(AppCompatActivity a, String text) {
        // Each row view is built from the adapter and its shown text compared. Returns -1 when no
        // row shows the text, so row, tap and longPress need a text that is present.
        ListView l = listView(a);
        for (int i = 0; i < l.getCount(); i++) {
            View r = l.getAdapter().getView(i, null, l);
            String shown = a instanceof ColDefHeaderListActivity ? text(r, R.id.coldefKey)
                    : text(r, R.id.coldefItemLine) + "/" + text(r, R.id.coldefItemColumn);
            if (shown.equals(text)) return i;
        }
        return -1;
    }

    private static View row(AppCompatActivity a, String text) {
        ListView l = listView(a);
        return l.getAdapter().getView(position(a, text), null, l);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void tap(AppCompatActivity a, String text) {
        // performItemClick runs the list's item click listener, as a tap would.
        listView(a).performItemClick(row(a, text), position(a, text), 0);
    }

    private static void longPress(AppCompatActivity a, String text) {
        ListView l = listView(a);
        // The long-click listener is called directly; the dialog it opens is then the latest one,
        // for pick and confirm.
        l.getOnItemLongClickListener().onItemLongClick(l, row(a, text), position(a, text), 0);
        idle();
    }

    private static void pick(int item) {
        // Chooses an entry of the latest dialog by position; in the scheme menu, 0 deletes and 1
        // copies.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void check(AppCompatActivity a, int id, boolean on) {
        ((CheckBox) a.findViewById(id)).setChecked(on);
    }

    private String active() {
        // The keys of all active schemes, sorted and joined by spaces, e.g. "320-L MINE".
        return value("select group_concat(ch_key, ' ') from (select ch_key from coldefheader where ch_active = '1' order by ch_key)");
    }

    @Test
    public void anAddedOrEditedActiveSchemeSwitchesTheOthersOfItsOrientationOff() {
        ActivityController<ColDefHeaderListActivity> c = schemes();
        ColDefHeaderListActivity l = c.get();
        // Four schemes at the start: 320-P is the active portrait scheme and 480-P is switched
        // off.
        assertEquals(4, listView(l).getCount());
        View p = row(l, "320-P");
        assertEquals("RESULTLIST", text(p, R.id.coldefForGui));
        assertEquals("320x480", text(p, R.id.coldefBez));
        assertEquals("Portrait", text(p, R.id.coldefLandscape));
        assertEquals("active", text(p, R.id.coldefActive));
        assertEquals("-", text(row(l, "480-P"), R.id.coldefActive));

        l.findViewById(R.id.fabAdd).performClick();
        ColDefHeaderDetailActivity d = next(l, ColDefHeaderDetailActivity.class);
        // A scheme that is not yet saved has no key stored, so its columns button stays off.
        assertFalse(d.findViewById(R.id.fabColumn).isEnabled());
        type(d, R.id.editTextColDefDetailKey, "MINE");
        type(d, R.id.editTextColDefDetailBezeichnung, "My columns");
        check(d, R.id.toggleButtonColDefDetailActive, true);
        save(d);
        assertEquals("RESULTLIST 0 1", value("select ch_forgui || ' ' || ch_landscape || ' ' || ch_active from coldefheader where ch_key = 'MINE'"));
        // Because MINE is an active portrait scheme, saving it switched 320-P off; 320-L is
        // landscape and stays active.
        assertEquals("320-L MINE", active());

        // Pausing and resuming makes the list read the table again, which now has five rows.
        l = c.pause().resume().get();
        idle();
        assertEquals(5, listView(l).getCount());
        tap(l, "MINE");
        d = next(l, ColDefHeaderDetailActivity.class);
        // The key of an existing scheme cannot be changed.
        assertFalse(d.findViewById(R.id.editTextColDefDetailKey).isEnabled());
        assertEquals("My columns", ((EditText) d.findViewById(R.id.editTextColDefDetailBezeichnung)).getText().toString());
        assertTrue(((CheckBox) d.findViewById(R.id.toggleButtonColDefDetailActive)).isChecked());
        type(d, R.id.editTextColDefDetailBezeichnung, "Mine wide");
        check(d, R.id.toggleButtonColDefDetailLandscape, true);
        save(d);
        assertEquals("Mine wide 1 1", value("select ch_name || ' ' || ch_landscape || ' ' || ch_active from coldefheader where ch_key = 'MINE'"));
        // Turned to landscape, MINE now switches 320-L off and is the only active scheme.
        assertEquals("MINE", active());
    }

    @Test
    public void theResultListOffersNewSchemesAndLeavesASwitchedOffOne() {
        ActivityController<ResultListActivity> c = Robolectric.buildActivity(ResultListActivity.class).setup();
        idle();
        ResultListActivity list = c.get();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.itemSelectColDef));
        idle();
        // Picks 480-P by its place among the dialog's entries; it becomes the result list's
        // scheme, and its second header column reads Result type.
        pick(Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).indexOf("480-P"));
        TextView column2 = list.findViewById(R.id.rowResultHeaderLine1Col2);
        assertEquals("Result type", column2.getText().toString());

        // a new scheme, and the one in use switched off
        ColDefHeaderListActivity l = schemes().get();
        l.findViewById(R.id.fabAdd).performClick();
        ColDefHeaderDetailActivity d = next(l, ColDefHeaderDetailActivity.class);
        type(d, R.id.editTextColDefDetailKey, "MINE");
        type(d, R.id.editTextColDefDetailBezeichnung, "My columns");
        save(d);
        tap(l, "480-P");
        d = next(l, ColDefHeaderDetailActivity.class);
        check(d, R.id.toggleButtonColDefDetailActive, false);
        // 480-P is the scheme in use, and here it is switched off and saved.
        save(d);

        list = c.pause().resume().get();
        idle();
        // column2 is the same view, read again after resume; it is empty now that the scheme in
        // use is off.
        assertEquals("", column2.getText().toString());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.itemSelectColDef));
        idle();
        // The dialog still offers the switched-off 480-P and the new, inactive MINE, but not the
        // landscape 320-L.
        assertEquals(Arrays.asList("320-P", "480-P", "MINE"), Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }

    @Test
    public void aSchemeIsCopiedAndDeletedWithItsColumns() {
        ActivityController<ColDefHeaderListActivity> c = schemes();
        ColDefHeaderListActivity l = c.get();
        longPress(l, "320-P");
        // Entry 1 opens the copy screen with the old key filled in.
        pick(1);
        GeneralCopyActivity copy = next(l, GeneralCopyActivity.class);
        assertEquals("320-P", ((EditText) copy.findViewById(R.id.editTextGeneralCopyOldName)).getText().toString());
        type(copy, R.id.editTextGeneralCopyNewName, "COPY-P");
        copy.findViewById(R.id.fabCheck).performClick();
        assertTrue(copy.isFinishing());
        // The copy keeps the use and name of 320-P but starts in portrait and switched off. It
        // also gets all four of 320-P's columns.
        assertEquals("RESULTLIST 320x480 0 0", value("select ch_forgui || ' ' || ch_name || ' ' || ch_landscape || ' ' || ch_active from coldefheader where ch_key = 'COPY-P'"));
        assertEquals("1/10/re_rsgesamt 1/20/re_type 2/10/re_allseries 2/20/re_date",
                value("select group_concat(ci_line || '/' || ci_column || '/' || ci_field, ' ') from (select * from coldefitem where ci_key = 'COPY-P' order by ci_line, ci_column)"));

        l = c.pause().resume().get();
        idle();
        longPress(l, "COPY-P");
        // Entry 0 asks before deleting; confirming removes the header and its columns but leaves
        // 320-P's four columns.
        pick(0);
        confirm();
        assertEquals("0", value("select count(*) from coldefheader where ch_key = 'COPY-P'"));
        assertEquals("0", value("select count(*) from coldefitem where ci_key = 'COPY-P'"));
        assertEquals("4", value("select count(*) from coldefitem where ci_key = '320-P'"));
        assertEquals(4, listView(l).getCount());
    }

    @Test
    public void theColumnsOfASchemeAreListedAddedEditedAndDeleted() {
        ColDefHeaderListActivity l = schemes().get();
        tap(l, "320-P");
        ColDefHeaderDetailActivity d = next(l, ColDefHeaderDetailActivity.class);
        d.findViewById(R.id.fabColumn).performClick();
        // The controller is kept so the column list can be paused and resumed later.
        ActivityController<ColDefItemListActivity> c = nextController(d, ColDefItemListActivity.class);
        ColDefItemListActivity items = c.get();
        assertEquals(4, listView(items).getCount());
        View total = row(items, "1/10");
        assertEquals("320-P", text(total, R.id.coldefItemKey));
        assertEquals("Total", text(total, R.id.coldefItemField));
        assertEquals("left", text(total, R.id.coldefItemGravity));
        assertEquals("bold", text(total, R.id.coldefItemBold));
        assertEquals("20", text(total, R.id.coldefItemPercentage));
        assertEquals("right", text(row(items, "2/20"), R.id.coldefItemGravity));

        items.findViewById(R.id.fabAdd).performClick();
        ColDefItemDetailActivity col = next(items, ColDefItemDetailActivity.class);
        assertEquals("1", ((EditText) col.findViewById(R.id.editTextColDefItemDetailLine)).getText().toString());
        type(col, R.id.editTextColDefItemDetailLine, "3");
        type(col, R.id.editTextColDefItemDetailColumn, "10");
        type(col, R.id.editTextColDefItemDetailPercentage, "25");
        // Spinner position 14 stores the field re_info, shown as Remark, and gravity position 2
        // stores 2; the checked bold box stores 1.
        select(col, R.id.spinnerColDefItemDetailField, 14);
        select(col, R.id.spinnerColDefItemDetailGravity, 2);
        check(col, R.id.toggleButtonColDefItemDetailBold, true);
        save(col);
        assertEquals("re_info 2 1 25", value("select ci_field || ' ' || ci_gravity || ' ' || ci_bold || ' ' || ci_percentage from coldefitem where ci_key = '320-P' and ci_line = 3"));

        items = c.pause().resume().get();
        idle();
        assertEquals(5, listView(items).getCount());
        assertEquals("Remark", text(row(items, "3/10"), R.id.coldefItemField));
        tap(items, "3/10");
        col = next(items, ColDefItemDetailActivity.class);
        // The column field is locked when an existing column is edited.
        assertFalse(col.findViewById(R.id.editTextColDefItemDetailColumn).isEnabled());
        assertEquals("25", ((EditText) col.findViewById(R.id.editTextColDefItemDetailPercentage)).getText().toString());
        type(col, R.id.editTextColDefItemDetailPercentage, "30");
        // Position 20 stores re_teiler.
        select(col, R.id.spinnerColDefItemDetailField, 20);
        check(col, R.id.toggleButtonColDefItemDetailBold, false);
        save(col);
        assertEquals("re_teiler 2 0 30", value("select ci_field || ' ' || ci_gravity || ' ' || ci_bold || ' ' || ci_percentage from coldefitem where ci_key = '320-P' and ci_line = 3"));

        items = c.pause().resume().get();
        idle();
        longPress(items, "3/10");
        // A long press on a column goes straight to the delete question, without the menu the
        // schemes use.
        confirm();
        assertEquals("0", value("select count(*) from coldefitem where ci_key = '320-P' and ci_line = 3"));
        assertEquals(4, listView(items).getCount());
    }

    @Test
    public void aColumnOutsideTheLinesOnATakenPlaceInAFullLineOrWithoutAValidPercentIsRefused() {
        for (int k = 3; k <= 10; k++) {
            db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage) values ('320-L', 1, ?, 're_info', '0', '0', 5)", new Object[] {k * 10});
        }
        ColDefItemListActivity items = columns("320-P").get();
        items.findViewById(R.id.fabAdd).performClick();
        ColDefItemDetailActivity col = next(items, ColDefItemDetailActivity.class);
        refused(col, "4", "10", "20", R.id.editTextColDefItemDetailLine, R.string.error54);
        refused(col, "0", "10", "20", R.id.editTextColDefItemDetailLine, R.string.error50);
        refused(col, "1", "10", "20", R.id.editTextColDefItemDetailColumn, R.string.error49);
        refused(col, "1", "30", "0", R.id.editTextColDefItemDetailPercentage, R.string.error52);
        refused(col, "1", "30", "100", R.id.editTextColDefItemDetailPercentage, R.string.error53);
        // None of the refused tries saved a column.
        assertEquals("4", value("select count(*) from coldefitem where ci_key = '320-P'"));

        items = columns("320-L").get();
        items.findViewById(R.id.fabAdd).performClick();
        col = next(items, ColDefItemDetailActivity.class);
        refused(col, "1", "99", "20", R.id.editTextColDefItemDetailLine, R.string.error55);
        assertEquals("10", value("select count(*) from coldefitem where ci_key = '320-L' and ci_line = 1"));
    }

    /**
     * All three fields are typed each time, because the previous try's values stay in place. A
     * save that sets no error gives null and fails the assertion, and the screen must stay open,
     * so nothing was saved.
     */
    private static void refused(ColDefItemDetailActivity col, String line, String column, String percent, int field, int error) {
        type(col, R.id.editTextColDefItemDetailLine, line);
        type(col, R.id.editTextColDefItemDetailColumn, column);
        type(col, R.id.editTextColDefItemDetailPercentage, percent);
        col.findViewById(R.id.fabSave).performClick();
        CharSequence shown = ((EditText) col.findViewById(field)).getError();
        assertEquals(col.getString(error), shown == null ? null : shown.toString());
        assertFalse(col.isFinishing());
    }
}
