/*
 * Drives the ShootingPager main screen under Robolectric against the seeded database, adding
 * results with plain SQL and reading values from the page fragments' TextViews. start builds the
 * activity through setup, and resume pauses and resumes it so the pages show changed rows; page,
 * slot and value find a page's fragment and its result fields. Dialogs are found by their tag and
 * answered by calling the activity's own onPositiveButton, onNegativeButton and
 * onDialogItemSelected. started consumes the next started intent, so tests clear the queue first
 * when start has already launched the intro.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/**
 * The main screen: three pages with the user's report profiles, their filters and the computed
 * values. Page 1 shows the seeded profile '1' (reports 001, 004, 005, 009, 026) with the filters
 * All, Training and Competition.
 */
@RunWith(RobolectricTestRunner.class)
public class ShootingPagerTest extends ListTestSupport {
    private ActivityController<ShootingPager> controller;

    /**
     * Splits the total over four series: the first three get total / 4 and the fourth the rest, so
     * 364 gives 91, 91, 91 and 364 - 273 = 91, while 365 would give a fourth series of 92.
     */
    private void result(String date, String type, int total, double teiler) {
        int s = total / 4;
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_type, re_rs1, re_rs2, re_rs3, re_rs4, re_rsgesamt, re_teiler)"
                + " values ('default', ?, '10:00:00', ?, ?, ?, ?, ?, ?, ?)", new Object[]{date, type, s, s, s, total - 3 * s, total, teiler});
    }

    private ShootingPager start() {
        controller = Robolectric.buildActivity(ShootingPager.class).setup();
        idle();
        return controller.get();
    }

    private ShootingPager resume() {
        // Pausing and resuming is how the tests get the pages to show rows written after start.
        controller.pause().resume();
        idle();
        return controller.get();
    }

    private static View page(ShootingPager p, int number) {
        // Relies on the 'android:switcher:<pager id>:<position>' tag that FragmentPagerAdapter
        // gives its pages; number is the zero-based position, so page 1 is 0, and that page must
        // already be created.
        Fragment f = p.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + number);
        return f.getView();
    }

    private static TextView slot(View page, int slot, boolean label) {
        // Builds the id name at run time: slot 8 with label true looks up tvMainResult8Text, and
        // with label false tvMainResult8.
        return page.findViewById(page.getResources().getIdentifier("tvMainResult" + slot + (label ? "Text" : ""), "id", "de.brivatra.shooting"));
    }

    private static String value(View page, int slot) {
        return slot(page, slot, false).getText().toString();
    }

    private static DialogFragExtender dialog(ShootingPager p) {
        // Idles before the lookup, since a dialog shown through a fragment transaction is only in
        // the manager once that transaction has run; with no dialog showing, the result is null.
        idle();
        return (DialogFragExtender) p.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static Intent started(ShootingPager p, Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so successive calls check the
        // screens in the order they were started.
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void startShowsTheProfilesAndTheComputedValues() {
        // report slots 6 to 9 of profile '1': best series, best distance, this month's average,
        // a separator
        db.execSQL("update reportprofile set pr_report6 = '027', pr_report7 = '036', pr_report8 = '039', pr_report9 = '070' where pr_key = '1'");
        ShootingPager p = start();
        // Kept so the check after resume can compare by identity: a new request would replace the
        // shadow's last request.
        ShadowActivity.PermissionsRequest asked = shadowOf(p).getLastRequestedPermission();
        assertNotNull(asked);
        // fresh install: the intro starts and What's new is offered
        started(p, IntroActivity.class);
        assertEquals(R.string.showVersionNews, dialog(p).getArguments().getInt("messageId"));
        View page1 = page(p, 0);
        assertEquals("Average", slot(page1, 1, true).getText().toString());
        // With no results yet the average slot is empty while the count in slot 5 reads 0.
        assertEquals("", value(page1, 1));
        assertEquals("0", value(page1, 5));
        // page 2 has the empty profile '0': no slot, the button to pick a profile instead
        assertEquals(View.VISIBLE, page(p, 1).findViewById(R.id.buttonSetReportProfile).getVisibility());

        // a result entered through the + button, and one of an earlier month
        p.findViewById(R.id.fabAdd).performClick();
        ResultDetailActivity detail = Robolectric.buildActivity(ResultDetailActivity.class, started(p, ResultDetailActivity.class)).setup().get();
        // Series 91, 92, 93 and 94 make a total of 370; the teiler below is 25.5.
        for (int i = 1; i <= 4; i++) detail.results[i].setText(String.valueOf(90 + i));
        ((TextView) detail.findViewById(R.id.editTextResultTeiler)).setText("25.5");
        detail.findViewById(R.id.fabSave).performClick();
        result("2020-01-15", "2", 364, 12.5);

        page1 = page(resume(), 0);
        // the refused storage prompt does not come back on each resume
        assertSame(asked, shadowOf(p).getLastRequestedPermission());
        // The average of the entered 370 and the 2020 result's 364 is (370 + 364) / 2 = 367.00,
        // over the count of 2 in slot 5.
        assertEquals("367.00", value(page1, 1));
        assertEquals(Color.BLUE, slot(page1, 1, false).getCurrentTextColor());
        assertEquals("2", value(page1, 5));
        // 94 is the highest series of the entered result; the distance slot shows the lower teiler
        // of the two, 12.50.
        assertEquals("94", value(page1, 6));
        assertEquals("12.50", value(page1, 7));
        // Only the result entered now falls in this month, so the average is its 370.00 and the
        // label counts one result; the 2020 result is left out.
        assertEquals("370.00", value(page1, 8));
        assertTrue(slot(page1, 8, true).getText().toString().endsWith(" - 1 res."));
        // Report 070 hides its value field and shows the separator view instead.
        assertEquals(View.GONE, slot(page1, 9, false).getVisibility());
        assertEquals(View.VISIBLE, page1.findViewById(R.id.viewSeparator9).getVisibility());
    }

    @Test
    public void theFilterButtonsAndTheFilterListSwitchTheValues() {
        result("2026-01-10", "1", 360, 0);
        result("2026-01-11", "2", 380, 0);
        View page1 = page(start(), 0);
        assertEquals("2", value(page1, 5));
        page1.findViewById(R.id.buttonFilter2).performClick();
        assertEquals("Training", ((TextView) page1.findViewById(R.id.buttonFilter2)).getText().toString());
        // Training keeps only the type-1 result: one result with an average of 360.00.
        assertEquals("1", value(page1, 5));
        assertEquals("360.00", value(page1, 1));

        // the profile asks for the filter list instead of the buttons; the spinner reports its
        // selection after layout, as on a device (Robolectric's default reports it at once)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        db.execSQL("update reportprofile set pr_filterselect = '2' where pr_key = '1'");
        page1 = page(resume(), 0);
        Spinner list = page1.findViewById(R.id.spinnerFilterList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, page1.findViewById(R.id.buttonFilter1).getVisibility());
        // Position 1 is Competition, which leaves only the 380 result.
        list.setSelection(1);
        idle();
        // filters by fi_key: All, Competition, Training
        assertEquals("1", value(page1, 5));
        assertEquals("380.00", value(page1, 1));
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * A long press on a filter button asks first (info7): the positive answer offers the filter
     * list and puts the chosen filter on that button, the negative one opens that button's filter
     * for editing.
     */
    @Test
    public void longPressOnAFilterButtonChangesOrEditsTheFilter() {
        ShootingPager p = start();
        // Drops the intro intent from the fresh start, so started() below sees the screens opened
        // by this test.
        shadowOf(p).clearNextStartedActivities();
        View page1 = page(p, 0);
        page1.findViewById(R.id.buttonFilter3).performLongClick();
        assertEquals(R.string.info7, dialog(p).getArguments().getInt("messageId"));
        p.onPositiveButton();
        assertEquals("select * from filter order by fi_key", dialog(p).getArguments().getString("sql"));
        p.onDialogItemSelected("Training");
        idle();
        assertEquals("Training", ((TextView) page(p, 0).findViewById(R.id.buttonFilter3)).getText().toString());

        // Button 2 carries Training, so editing it passes that key as helper in *edit mode.
        page(p, 0).findViewById(R.id.buttonFilter2).performLongClick();
        dialog(p);
        p.onNegativeButton();
        Intent edit = started(p, FilterDetailActivity.class);
        assertEquals("Training", edit.getStringExtra("helper"));
        assertEquals("*edit", edit.getStringExtra("mode"));
    }

    /**
     * A click on the result area offers the charts and starts the chosen one with its key as
     * helper.
     */
    @Test
    public void theResultAreaOpensAChartAndChangesTheReportProfile() {
        result("2026-01-10", "1", 360, 0);
        result("2026-01-11", "2", 380, 0);
        ShootingPager p = start();
        shadowOf(p).clearNextStartedActivities();
        View page1 = page(p, 0);
        page1.findViewById(R.id.lineLayoutResult).performClick();
        assertEquals("select * from grafic order by gr_key", dialog(p).getArguments().getString("sql"));
        p.onDialogItemSelected("02");
        assertEquals("02", started(p, GraficActivity.class).getStringExtra("helper"));

        // long press: 0 edits the page's profile, 1 opens the report types, 2 picks another profile
        page1.findViewById(R.id.lineLayoutResult).performLongClick();
        dialog(p);
        p.onDialogItemSelected("0");
        Intent edit = started(p, ReportProfileDetailActivity.class);
        assertEquals("1", edit.getStringExtra("helper"));
        assertEquals("fromMain", edit.getStringExtra("mode"));
        page1.findViewById(R.id.lineLayoutResult).performLongClick();
        dialog(p);
        p.onDialogItemSelected("1");
        assertEquals("REPORTTYPE", started(p, GeneralListActivity.class).getStringExtra("file"));
        page1.findViewById(R.id.lineLayoutResult).performLongClick();
        dialog(p);
        p.onDialogItemSelected("2");
        assertEquals("select * from reportprofile order by pr_key", dialog(p).getArguments().getString("sql"));
        p.onDialogItemSelected("3");
        idle();
        // profile '3' counts the results per month
        assertTrue(slot(page(p, 0), 1, true).getText().toString().startsWith("Nb. res"));
    }

    /**
     * With us_repprof2 and us_repprof3 set, page n shows profile n + 1, so editing from a page
     * must pass that page's profile. The order 1, 2, 0 makes each round's helper follow the
     * current page rather than the page visited before.
     */
    @Test
    public void aLongPressOnTheResultAreaEditsThatPagesProfile() {
        db.execSQL("update user2 set us_repprof2 = '2', us_repprof3 = '3'");
        ShootingPager p = start();
        ViewPager pager = p.findViewById(R.id.pager);
        for (int number : new int[]{1, 2, 0}) {
            pager.setCurrentItem(number);
            idle();
            // Clears intents of earlier rounds so started() checks this round's edit screen.
            shadowOf(p).clearNextStartedActivities();
            page(p, number).findViewById(R.id.lineLayoutResult).performLongClick();
            dialog(p);
            p.onDialogItemSelected("0");
            assertEquals(String.valueOf(number + 1), started(p, ReportProfileDetailActivity.class).getStringExtra("helper"));
        }
    }

    @Test
    public void changingTheUserShowsTheirProfilesAndValues() {
        // The default user has a 360 result; the inserted Anna has none and profile '2' on page 1.
        result("2026-01-10", "1", 360, 0);
        db.execSQL("insert into user2 (us_name, us_seq, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper,"
                + " us_mintotal, us_maxtotal, us_repprof1, us_repprof2, us_repprof3, us_colorprofile)"
                + " values ('Anna', 20, 1, 40, 10, 0, 100, 0, 400, '2', '0', '0', '2')");
        db.execSQL("update color set co_system = '0' where co_key = '2'");
        ShootingPager p = start();
        p.findViewById(R.id.fabUser).performClick();
        assertEquals("select * from user2 order by us_seq", dialog(p).getArguments().getString("sql"));
        // Answering the user chooser with Anna makes her the app's default user and shows her
        // profiles.
        p.onDialogItemSelected("Anna");
        idle();
        assertEquals("Anna", app.getDefaultUser());
        // Anna's colour profile has the system colours off
        assertFalse(app.getPrefsDefaultSystemColors());
        // profile '2' (development of the average); Anna has no results
        assertTrue(slot(page(p, 0), 1, true).getText().toString().startsWith("Ø"));
        assertEquals("", value(page(p, 0), 1));

        // back to the default user through the drawer's user rows (after the six fixed entries)
        ListView drawer = p.findViewById(R.id.left_drawer);
        // Position 6 is the first user row and holds the default user, whose 360 result shows
        // again.
        drawer.performItemClick(drawer.getAdapter().getView(6, null, drawer), 6, 0);
        idle();
        assertEquals("default", app.getDefaultUser());
        assertEquals("360.00", value(page(p, 0), 1));
    }

    @Test
    public void theDrawerAndTheMenuOpenTheirScreens() {
        ShootingPager p = start();
        shadowOf(p).clearNextStartedActivities();
        ListView drawer = p.findViewById(R.id.left_drawer);
        // Drawer positions 0 to 4; null marks position 3, which opens a chooser rather than a
        // screen, so the loop checks no start for it.
        Class<?>[] screens = {SettingsMainAct.class, ResultDetailActivity.class, ResultListActivity.class, null, InterfaceActivity.class};
        for (int i = 0; i < screens.length; i++) {
            drawer.performItemClick(null, i, 0);
            if (screens[i] != null) started(p, screens[i]);
        }
        // the charts and change-user entries ask first
        drawer.performItemClick(null, 3, 0);
        assertEquals("select * from grafic order by gr_key", dialog(p).getArguments().getString("sql"));
        drawer.performItemClick(null, 5, 0);
        assertEquals("select * from user2 order by us_seq", dialog(p).getArguments().getString("sql"));

        p.onOptionsItemSelected(new RoboMenuItem(R.id.itemTranslate));
        started(p, TranslationActivity.class);
        p.onOptionsItemSelected(new RoboMenuItem(R.id.itemPrefs));
        started(p, SettingsMainAct.class);
        p.onOptionsItemSelected(new RoboMenuItem(R.id.itemInterface));
        started(p, InterfaceActivity.class);
        p.onOptionsItemSelected(new RoboMenuItem(R.id.itemHilfe));
        // Help shows hilfe5 first; its negative answer opens the news screen.
        assertEquals(R.string.hilfe5, dialog(p).getArguments().getInt("messageId"));
        p.onNegativeButton();
        started(p, NewsActivity.class);
    }

    @Test
    public void aFilterWhoseConditionFailsShowsTheError() {
        result("2026-01-10", "1", 360, 0);
        // Training's free condition now names a column result2 does not have, so its query fails
        // when the filter is applied.
        db.execSQL("update filter set fi_freesel = 'no_such_column > 1' where fi_key = 'Training'");
        ShootingPager p = start();
        page(p, 0).findViewById(R.id.buttonFilter2).performClick();
        DialogFragExtender error = dialog(p);
        assertNotNull(error);
        // The failure surfaces as a message dialog carrying the error47 text.
        assertEquals(p.getString(R.string.error47), error.getArguments().getString("message"));
    }
}
