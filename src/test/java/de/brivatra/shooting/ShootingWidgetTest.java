/*
 * Checks the home-screen widgets under Robolectric's ShadowAppWidgetManager, which holds the bound
 * ids and the views last rendered for each. A widget is either placed through WidgetConfDetail,
 * started with a configure intent, or put in place directly as a bound id plus a widgetinfo row;
 * the update broadcast then renders those rows into views read back by id. Results go straight
 * into result2, or through enterResult to show that widgets follow only after the broadcast.
 * Deletion is simulated by dropping the id from the shadow and sending APPWIDGET_DELETED to the
 * provider.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Home-screen widgets: placed through their configuration, updated by the broadcast, edited from the WIDGET list, removed. */
@RunWith(RobolectricTestRunner.class)
public class ShootingWidgetTest extends ListTestSupport {
    /**
     * Shadow of the app's AppWidgetManager, fetched again before each test.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUpWidgets() {
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /**
     * The series go to re_rs1, re_rs2 and so on, and their sum is the total: 92, 93, 92, 93 store
     * 370. Date and time are fixed, so all results of a test share one moment.
     */
    private void result(String user, String type, double... series) {
        ContentValues v = new ContentValues();
        double total = 0;
        for (int i = 0; i < series.length; i++) {
            v.put("re_rs" + (i + 1), series[i]);
            total += series[i];
        }
        v.put("re_rsgesamt", total);
        v.put("re_user", user);
        v.put("re_date", "2026-03-01");
        v.put("re_time", "10:00:00");
        v.put("re_type", type);
        db.insert("result2", null, v);
    }

    /** The launcher binds the new widget id to its provider. */
    private void bind(Class<? extends ShootingWidget> provider, int id) throws PackageManager.NameNotFoundException {
        ComponentName cn = new ComponentName(app, provider);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = cn;
        // getReceiverInfo throws NameNotFoundException unless the class is registered as a
        // receiver; the tests pass that on.
        info.providerInfo = app.getPackageManager().getReceiverInfo(cn, 0);
        widgets.addInstalledProvider(info);
        widgets.bindAppWidgetId(id, cn);
    }

    /** A bound widget and the configure activity the launcher opens for it. */
    private WidgetConfDetail place(Class<? extends ShootingWidget> provider, int id) throws PackageManager.NameNotFoundException {
        bind(provider, id);
        // The id travels as EXTRA_APPWIDGET_ID in an ACTION_APPWIDGET_CONFIGURE intent, and the
        // activity returns it in its result intent, as the first test checks.
        Intent i = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, WidgetConfDetail.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetConfDetail a = Robolectric.buildActivity(WidgetConfDetail.class, i).setup().get();
        idle();
        return a;
    }

    /** A widget placed earlier: bound, with its widgetinfo row for the default user's average. */
    private void placed(Class<? extends ShootingWidget> provider, int id, String filter, String transparent) throws PackageManager.NameNotFoundException {
        bind(provider, id);
        // Fixes user 'default', report 001, sizes 10, 12 and 14 and colour profile '1'; wi_widget
        // holds the provider's simple class name, the same value a saved configuration writes.
        db.execSQL("insert into widgetinfo (wi_number, wi_user, wi_report, wi_filter, wi_widget, wi_size1, wi_size2, wi_size3, wi_colorprofile, wi_transparent)"
                + " values (?, 'default', '001', ?, ?, 10, 12, 14, '1', ?)", new Object[]{id, filter, provider.getSimpleName(), transparent});
    }

    /** The row of a key in a lookup ordered by that key: its spinner position. */
    private int rowOf(String table, String key, String value) {
        // The count of keys below the value equals its zero-based index in an ascending list: with
        // filters All, Competition and Training, Training gives 2. Table and column are pasted
        // into the SQL, so they must be literal names; only the value is bound.
        return (int) DatabaseUtils.longForQuery(db, "select count(*) from " + table + " where " + key + " < ?", new String[]{value});
    }

    /** Chooses a text size as the user does, by the caption over its spinner. */
    private static void size(Activity a, String caption, int position) {
        int[][] rows = {{R.id.textWidgetConfSize1, R.id.spinnerWidgetConfSize1}, {R.id.textWidgetConfSize2, R.id.spinnerWidgetConfSize2},
                {R.id.textWidgetConfSize3, R.id.spinnerWidgetConfSize3}};
        for (int[] r : rows) {
            // Matching by caption keeps the test independent of which of the three rows holds
            // which size; an unmatched caption fails the test.
            if (caption.equals(((TextView) a.findViewById(r[0])).getText().toString())) {
                select(a, r[1], position);
                return;
            }
        }
        fail("no size caption " + caption);
    }

    private void broadcast() {
        // Widgets redraw only on this broadcast, so the assertions after it see the new values.
        new SendBroadcast(app).sendBroadcast();
        idle();
    }

    private TextView shown(int widgetId, int viewId) {
        // getViewFor gives the view last rendered for that widget id.
        return widgets.getViewFor(widgetId).findViewById(viewId);
    }

    private String text(int widgetId, int viewId) {
        return shown(widgetId, viewId).getText().toString();
    }

    @Test
    public void placedWidgetShowsTheChosenReportOfTheChosenUser() throws Exception {
        db.execSQL("insert into user2 (us_name, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper, us_mintotal, us_maxtotal, us_repprof1, us_colorprofile)"
                + " values ('Anna', '1', '40', '10', '80', '100', '340', '400', '1', '1')");
        result("Anna", "1", 92, 93, 92, 93);
        result("Anna", "1", 91, 91, 91, 92);
        result("Anna", "2", 95, 95, 95, 95);
        result("default", "1", 98, 98, 98, 98);

        // the main screen shows the default user over another filter
        app.setDefaultUser("default");
        app.setActiveFilter("Competition");
        WidgetConfDetail a = place(ShootingWidget.class, 5);
        assertEquals("5", ((TextView) a.findViewById(R.id.editTextWidgetConfNumber)).getText().toString());
        // Positions come from rowOf, so they follow the seeded keys rather than fixed indices.
        select(a, R.id.spinnerWidgetConfUser, rowOf("user2", "us_name", "Anna"));
        select(a, R.id.spinnerWidgetConfReport, rowOf("report", "rp_key", "037"));
        select(a, R.id.spinnerWidgetConfFilter, rowOf("filter", "fi_key", "Training"));
        size(a, "Text size of the user", 0);
        size(a, "Text size of the label", 5);
        size(a, "Text size of the value", 9);
        dropDown(a, R.id.spinnerWidgetConfUser);
        dropDown(a, R.id.spinnerWidgetConfReport);
        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(5, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // No transparency was chosen, so wi_transparent is 0 and the widget below gets the user's
        // background colour.
        assertEquals("Anna|037|Training|ShootingWidget|0", value("select wi_user||'|'||wi_report||'|'||wi_filter||'|'||wi_widget||'|'||wi_transparent from widgetinfo where wi_number = 5"));

        // best result of Anna's training results
        assertEquals("Best result", text(5, R.id.widgetInfo));
        // Anna's type-1 results total 370 and 365, so the best is 370; her type-2 380 and the
        // default user's 392 fall outside the filter and the user. The best result shows without
        // decimals, unlike the averages.
        assertEquals("370", text(5, R.id.widgetText));
        assertEquals("Anna", text(5, R.id.widgetUser));
        assertEquals(8f, shown(5, R.id.widgetUser).getTextSize(), 0.01);
        assertEquals(18f, shown(5, R.id.widgetInfo).getTextSize(), 0.01);
        assertEquals(32f, shown(5, R.id.widgetText).getTextSize(), 0.01);
        assertEquals(app.getUserBackColor(), ((ColorDrawable) widgets.getViewFor(5).getBackground()).getColor());
        // the app's own user and filter are back
        assertEquals("default", app.getDefaultUser());
        assertEquals("Competition", app.getActiveFilter());

        shown(5, R.id.widgetText).performClick();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(ShootingPager.class.getName(), tapped.getComponent().getClassName());
    }

    @Test
    public void enteredResultReachesBothWidgetsWithTheBroadcast() throws Exception {
        // One result of 360 for the default user; both widgets keep the default selections and
        // show its average.
        result("default", "1", 90, 90, 90, 90);
        save(place(ShootingWidget.class, 11));
        save(place(ShootingWidget2x1.class, 12));
        assertEquals("ShootingWidget2x1", value("select wi_widget from widgetinfo where wi_number = 12"));
        assertEquals("Average", text(12, R.id.widgetInfo));
        assertEquals("360.00", text(11, R.id.widgetText));
        assertEquals("360.00", text(12, R.id.widgetText));

        // The new total 380 moves the average to (360 + 380) / 2 = 370.00, yet the widgets show
        // 360.00 until the broadcast.
        enterResult(95, 95, 95, 95);
        assertEquals("360.00", text(11, R.id.widgetText));
        broadcast();
        assertEquals("370.00", text(11, R.id.widgetText));
        assertEquals("370.00", text(12, R.id.widgetText));
    }

    @Test
    public void widgetIsChangedFromTheWidgetList() throws Exception {
        // Total 366; report 027 later shows its highest series, 93.
        result("default", "1", 90, 91, 92, 93);
        placed(ShootingWidget.class, 7, "All", "0");
        broadcast();
        assertEquals("Average", text(7, R.id.widgetInfo));

        GeneralListActivity l = list("WIDGET");
        WidgetConfDetail a = tap(l, "7", WidgetConfDetail.class);
        assertEquals("7", a.helper);
        assertEquals("7", ((TextView) a.findViewById(R.id.editTextWidgetConfNumber)).getText().toString());
        assertEquals(rowOf("report", "rp_key", "001"), ((Spinner) a.findViewById(R.id.spinnerWidgetConfReport)).getSelectedItemPosition());
        // The size spinners load the stored sizes, and wi_size2 is 12 in placed().
        assertEquals("12", ((Spinner) a.findViewById(R.id.spinnerWidgetConfSize2)).getSelectedItem());
        select(a, R.id.spinnerWidgetConfReport, rowOf("report", "rp_key", "027"));
        dropDown(a, R.id.spinnerWidgetConfReport);
        // ListEditorsTest checks the stored row; here the placed widget follows the save
        save(a);
        assertEquals("Best series", text(7, R.id.widgetInfo));
        assertEquals("93", text(7, R.id.widgetText));
    }

    @Test
    public void removedWidgetLosesItsRow() throws Exception {
        placed(ShootingWidget.class, 21, "All", "0");
        placed(ShootingWidget2x1.class, 22, "All", "0");
        placed(ShootingWidget2x1.class, 23, "All", "0");
        // Removing id 22 drops only its row; the other 2x1 widget 23 and the 1x1 widget 21 keep
        // theirs.
        remove(ShootingWidget2x1.class, 22);
        assertEquals("21,23", value("select group_concat(wi_number) from (select wi_number from widgetinfo order by wi_number)"));
        // the last 1x1 widget
        remove(ShootingWidget.class, 21);
        // Even after the last 1x1 widget is gone, the row of 2x1 widget 23 stays.
        assertEquals("23", value("select group_concat(wi_number) from widgetinfo"));
    }

    @Test
    public void withSystemColoursTheTextsStandOutByDayAndByNight() throws Exception {
        result("default", "1", 90, 90, 90, 90);
        placed(ShootingWidget.class, 41, "All", "0");
        placed(ShootingWidget2x1.class, 42, "All", "0");
        for (String mode : new String[]{"+notnight", "+night"}) {
            // the app has run in that mode
            RuntimeEnvironment.setQualifiers(mode);
            // The activity is set up under the new qualifiers before the broadcast, so the redraw
            // uses that mode.
            Robolectric.buildActivity(ShootingPager.class).setup();
            broadcast();
            for (int id : new int[]{41, 42}) {
                int back = ((ColorDrawable) widgets.getViewFor(id).getBackground()).getColor();
                for (int view : new int[]{R.id.widgetInfo, R.id.widgetUser, R.id.widgetText}) {
                    // Each text colour, on both widget sizes, must differ from the background
                    // colour; mode serves as the failure message.
                    assertNotEquals(mode, back, shown(id, view).getCurrentTextColor());
                }
            }
        }
    }

    @Test
    public void eachWidgetHasItsOwnBackground() throws Exception {
        placed(ShootingWidget.class, 51, "All", "0");
        // wi_transparent '1' leaves a widget without a background and '0' gives it a
        // ColorDrawable, for both providers alike.
        placed(ShootingWidget.class, 52, "All", "1");
        placed(ShootingWidget2x1.class, 53, "All", "0");
        placed(ShootingWidget2x1.class, 54, "All", "1");
        broadcast();
        assertNotNull(widgets.getViewFor(51).getBackground());
        assertNull(widgets.getViewFor(52).getBackground());
        assertNotNull(widgets.getViewFor(53).getBackground());
        assertNull(widgets.getViewFor(54).getBackground());
    }

    /** The host drops the id, then tells the provider which widget was deleted. */
    private void remove(Class<? extends ShootingWidget> provider, int id) {
        // The shadow keeps its bound ids in the private widgetInfos map; removing the id through
        // reflection unbinds it before the deleted broadcast goes out.
        Map<Integer, ?> bound = ReflectionHelpers.getField(widgets, "widgetInfos");
        bound.remove(id);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        idle();
    }

    @Test
    public void aWidgetIsAddedOverTheOnlyReportAndShowsAUserWithAQuote() throws Exception {
        // Only report 001 is left, so the report spinner has a single choice and the save takes it
        // unchanged.
        db.execSQL("delete from report where rp_key <> '001'");
        // ordered by name, the first user
        db.execSQL("insert into user2 (us_name, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper, us_mintotal, us_maxtotal, us_repprof1, us_colorprofile)"
                + " values ('O''Neil', '1', '40', '10', '80', '100', '340', '400', '1', '1')");
        // The SQL literal above doubles the quote, while the ContentValues insert takes the name
        // as it is.
        result("O'Neil", "1", 90, 90, 90, 90);
        save(place(ShootingWidget.class, 61));
        // The quoted name survives the configuration save and its result renders as 360.00.
        assertEquals("001|O'Neil", value("select wi_report||'|'||wi_user from widgetinfo where wi_number = 61"));
        assertEquals("360.00", text(61, R.id.widgetText));
    }

    @Test
    public void widgetOverAFilterWithoutResultsShowsItsLabel() throws Exception {
        result("default", "1", 90, 90, 90, 90);
        // Competition with type-1 results only: no result passes, so the label shows with an empty
        // value.
        placed(ShootingWidget.class, 31, "Competition", "1");
        broadcast();
        assertEquals("Average", text(31, R.id.widgetInfo));
        assertEquals("", text(31, R.id.widgetText));
        assertEquals("default", text(31, R.id.widgetUser));
        // transparent: no background of its own
        assertNull(widgets.getViewFor(31).getBackground());
    }
}
