/*
 * Tests the chart screen with results of the default user, created partly by SQL and partly
 * through the result screen inherited from ListTestSupport. chart opens GraficActivity for a chart
 * definition key and lets the looper run. values and titles read every plotted series back from
 * the plot's registry, and markers reads its y value markers through reflection. Expected colours,
 * titles and labels are read from the grafic table rather than written in, so the assertions
 * follow the seeded definitions '01' and '02'.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;

import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYSeriesBundle;
import com.androidplot.xy.YValueMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The charts of the default user's results (40 shots, 4 entry fields of 10): lines, bars, months, filters. */
@RunWith(RobolectricTestRunner.class)
public class GraficActivityTest extends ListTestSupport {

    /**
     * The total is the sum of the four series, matching the rows the app stores itself; for
     * example, 90 + 91 + 92 + 93 gives 366.
     */
    private void insertResult(String date, String type, int s1, int s2, int s3, int s4) {
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_type, re_rs1, re_rs2, re_rs3, re_rs4, re_rsgesamt)"
                + " values ('default', ?, '10:00:00', ?, ?, ?, ?, ?, ?)",
                new Object[]{date, type, s1, s2, s3, s4, s1 + s2 + s3 + s4});
    }

    /** Two results of 2024 by SQL, one entered today through the result screen. */
    private void enterResults() {
        insertResult("2024-05-01", "1", 90, 91, 92, 93);
        insertResult("2024-06-01", "1", 88, 89, 90, 91);
        // The third result totals 95 + 92 + 90 + 94 = 371 and comes last in date order.
        enterResult(95, 92, 90, 94);
    }

    private GraficActivity chart(String key) {
        // The chart definition key is passed in the "helper" extra.
        GraficActivity a = Robolectric.buildActivity(GraficActivity.class,
                new Intent(app, GraficActivity.class).putExtra("helper", key)).setup().get();
        idle();
        return a;
    }

    private static XYPlot plot(GraficActivity a) {
        return a.findViewById(R.id.mySimpleXYPlot);
    }

    /** The plotted y values, one list per series. */
    private static String values(GraficActivity a) {
        // Each y value is truncated to int, so the nested lists print as text like [[366, 358,
        // 371]] for a string compare.
        List<List<Integer>> all = new ArrayList<>();
        for (XYSeries s : plot(a).getRegistry().getSeriesList()) {
            List<Integer> ys = new ArrayList<>();
            for (int i = 0; i < s.size(); i++) ys.add(s.getY(i).intValue());
            all.add(ys);
        }
        return all.toString();
    }

    private static String titles(GraficActivity a) {
        List<String> t = new ArrayList<>();
        for (XYSeries s : plot(a).getRegistry().getSeriesList()) t.add(s.getTitle());
        return t.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<YValueMarker> markers(GraficActivity a) throws Exception {
        // getYValueMarkers is not public on XYPlot, so it is called by reflection, and
        // setAccessible makes the invoke possible.
        Method m = XYPlot.class.getDeclaredMethod("getYValueMarkers");
        m.setAccessible(true);
        return (List<YValueMarker>) m.invoke(plot(a));
    }

    private static void menu(GraficActivity a, int item) {
        // A fake item with the given id stands for the menu choice; the looper then runs so the
        // redrawn chart can be read.
        a.onOptionsItemSelected(new RoboMenuItem(item));
        idle();
    }

    private String text(String column, String key) {
        // The key is pasted into the SQL text, so it must not contain a quote.
        return value("select " + column + " from grafic where gr_key = '" + key + "'");
    }

    @Test
    public void theTotalChartShowsEachResultAndTheirAverage() throws Exception {
        enterResults();
        GraficActivity a = chart("01");

        // The totals in date order are 366, 358 and 371.
        assertEquals("[[366, 358, 371]]", values(a));
        assertEquals("[" + text("gr_text1", "01") + "]", titles(a));
        XYSeriesBundle line = plot(a).getRegistry().getSeriesAndFormatterList().get(0);
        assertEquals(Integer.parseInt(text("gr_colorline1", "01")),
                ((LineAndPointFormatter) line.getFormatter()).getLinePaint().getColor());

        List<YValueMarker> markers = markers(a);
        assertEquals(1, markers.size());
        // The average marker sits at 366 + 358 + 371 = 1095 over 3, which is 365.
        assertEquals(1095 / 3, markers.get(0).getValue().intValue());
        assertEquals(Integer.parseInt(text("gr_colorline1", "01")), markers.get(0).getLinePaint().getColor());
        assertEquals(app.getString(R.string.average) + " " + text("gr_text1", "01"), markers.get(0).getText());
        assertEquals(app.getString(R.string.grafic) + " / " + text("gr_bez", "01"), a.getSupportActionBar().getTitle());

        // a drag by half the plot's width moves the shown results by half their span of 2
        XYPlot p = plot(a);
        p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.getWidth() / 2f, 50, 0));
        p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 50, 0));
        // calculateMinMaxVals recomputes the bounds after the drag, which puts the window's edges
        // at 1 and 3.
        p.calculateMinMaxVals();
        assertEquals(1, p.getBounds().getMinX().doubleValue(), 0.01);
        assertEquals(3, p.getBounds().getMaxX().doubleValue(), 0.01);
    }

    @Test
    public void barsAndLinesAndAnotherChartFromTheMenu() throws Exception {
        enterResults();
        GraficActivity a = chart("01");

        // In bar mode the fill takes the line colour and the border takes the point colour, while
        // the values and the single average marker stay as in line mode.
        menu(a, R.id.itemGraficBar);
        BarFormatter bar = (BarFormatter) plot(a).getRegistry().getSeriesAndFormatterList().get(0).getFormatter();
        assertEquals(Integer.parseInt(text("gr_colorline1", "01")), bar.getFillPaint().getColor());
        assertEquals(Integer.parseInt(text("gr_colorpoint1", "01")), bar.getBorderPaint().getColor());
        assertEquals("[[366, 358, 371]]", values(a));
        assertEquals(1, markers(a).size());
        menu(a, R.id.itemGraficLine);
        assertTrue(plot(a).getRegistry().getSeriesAndFormatterList().get(0).getFormatter() instanceof LineAndPointFormatter);
        assertEquals("[[366, 358, 371]]", values(a));
        assertEquals(1, markers(a).size());

        // the select dialog lists the definitions; '02' plots series 1 to 4, without an average
        menu(a, R.id.itemGraficSelect);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
        AlertDialog select = (AlertDialog) dialog.getDialog();
        // Item 1 of the dialog's list shows the name of definition '02'.
        assertEquals(text("gr_bez", "02"), select.getListView().getAdapter().getItem(1).toString());
        shadowOf(select).clickOnItem(1);
        idle();
        // Each series holds one score per result in date order; series 1, for example, has 90, 88
        // and 95.
        assertEquals("[[90, 88, 95], [91, 89, 92], [92, 90, 90], [93, 91, 94]]", values(a));
        assertEquals("[" + text("gr_text1", "02") + ", " + text("gr_text2", "02") + ", "
                + text("gr_text3", "02") + ", " + text("gr_text4", "02") + "]", titles(a));
        // '02' plots no average, and the marker of the previous chart does not remain.
        assertEquals(0, markers(a).size());
        assertEquals(app.getString(R.string.grafic) + " / " + text("gr_bez", "02"), a.getSupportActionBar().getTitle());

        // the chart definitions and the chart settings
        menu(a, R.id.itemGraficMaint);
        // Chart maintenance starts the general list with "file" set to GRAFIC.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(GeneralListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("GRAFIC", started.getStringExtra("file"));
        menu(a, R.id.itemGraficPrefs);
        assertEquals(SettingsGraficAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMonthlyChartShowsAverageAndCountPerMonth() {
        insertResult("2024-01-10", "1", 90, 90, 90, 90);
        insertResult("2024-01-20", "1", 95, 92, 90, 94);
        insertResult("2024-02-05", "1", 85, 86, 89, 90);
        insertResult("2024-04-05", "1", 92, 93, 94, 95);
        db.execSQL("insert into grafic (gr_key, gr_bez, gr_line1, gr_colorline1, gr_colorpoint1, gr_average1, gr_text1,"
                + " gr_line2, gr_colorline2, gr_colorpoint2, gr_average2, gr_text2) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"M", "Months", "totalpermonth", -16777216, -1, "0", "Average", "countpermonth", -65536, -1, "0", "Count"});
        GraficActivity a = chart("M");

        // January: (360 + 371) / 2 = 365 of 2 results; February 350 and April 374 of one each
        assertEquals("[[365, 350, 374], [2, 1, 1]]", values(a));
        assertEquals("[Average, Count]", titles(a));

        // beside a line per result, the months get no filler for the results
        db.execSQL("update grafic set gr_line1 = 'total' where gr_key = 'M'");
        // Series one now lists the four totals one by one, while the count series keeps its three
        // months.
        assertEquals("[[360, 371, 350, 374], [2, 1, 1]]", values(chart("M")));
    }

    @Test
    public void theChartEditorKeepsItsEditsAndLabelsWhenItResumes() {
        // Opens the editor for definition '01' with an empty "mode" extra.
        ActivityController<GraficMaintDetailActivity> c = Robolectric.buildActivity(GraficMaintDetailActivity.class,
                new Intent(app, GraficMaintDetailActivity.class).putExtra("helper", "01").putExtra("mode", "")).setup();
        GraficMaintDetailActivity e = c.get();
        String label = e.tvType[1].getText().toString();
        type(e, R.id.editTextNewGraficMaintBez, "Changed");
        // After a pause and a resume, the typed name must not be reloaded from the table and the
        // label of the second type field must not change; both are compared with their values from
        // before the pause.
        c.pause().resume();

        assertEquals("Changed", e.bez.getText().toString());
        assertEquals(label, e.tvType[1].getText().toString());
    }

    @Test
    public void aFilterThatKeepsNoResultOpensAnEmptyChart() throws Exception {
        // Both results are of type 2.
        insertResult("2024-05-01", "2", 90, 91, 92, 93);
        insertResult("2024-06-01", "2", 88, 89, 90, 91);
        // the running app has its user loaded; the main screen then sets the page's user and filter
        app.getDefaultUser();
        app.setAktivView(1);
        app.readUser();
        // With filter Training active, neither result passes, so the chart opens with an empty
        // registry and no marker, and the screen does not finish.
        app.setActiveFilter("Training");
        GraficActivity a = chart("01");

        assertTrue(plot(a).getRegistry().isEmpty());
        assertEquals(0, markers(a).size());
        assertFalse(a.isFinishing());
    }
}
