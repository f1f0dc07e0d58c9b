/*
 * Draws a chart of stored shooting results, one to seven lines or bar series, for the graph
 * definition row whose gr_key is held in helper. onResume does all the work: it reads the grafic
 * row, scans result2 in date and time order (and, for the monthly line types, a per-month
 * aggregate), and fills vector1..vector7 through addToVector, which also keeps the running totals
 * summe1..summe7. It then turns each non-empty vector into a series, adds an average marker where
 * the row asks for one, and fixes the domain and range bounds. Touch handling later pans or zooms
 * the x window by changing minXY.x and maxXY.x and redrawing. The menu and the graph selection
 * dialog change chartType or helper and call onResume again to rebuild everything.
 */
package de.brivatra.shooting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.androidplot.ui.HorizontalPosition;
import com.androidplot.ui.HorizontalPositioning;
import com.androidplot.ui.Insets;
import com.androidplot.util.PixelUtils;
import com.androidplot.util.SeriesUtils;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.CatmullRomInterpolator;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.PointLabelFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.StepMode;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.YValueMarker;

import java.text.DecimalFormat;
import java.util.Vector;

/**
 * Also acts as the plot's touch listener, so one-finger drags and two-finger pinches move the
 * visible x window that onResume first set up.
 */
@SuppressWarnings("deprecation")

public class GraficActivity extends ActivityExtender implements View.OnTouchListener 
{
		/**
		 * Series rebuilt on every onResume from vector1..vector7; they stay null for any line the
		 * graph definition leaves unused.
		 */
		private XYSeries mySeries1;
		private XYSeries mySeries2; 
		private XYSeries mySeries3; 
		private XYSeries mySeries4; 
		private XYSeries mySeries5; 
		private XYSeries mySeries6; 
		private XYSeries mySeries7; 

		/**
		 * Holds the last result2 query run by onResume (single results, then the monthly
		 * aggregate). Inside onResume a local variable of the same name holds the grafic row, so
		 * plain cursor and this.cursor refer to different queries there.
		 */
		Cursor cursor;        

		private XYPlot mySimpleXYPlot;

		private final double  difPadding = 0.1;
		private double       minDif;
		/**
		 * Only the x parts of minXY and maxXY are used: they hold the visible domain window, set
		 * by onResume and then moved by scroll and zoom.
		 */
		private PointF 		minXY = new PointF();
	    private PointF 		maxXY = new PointF();
	 
	    /**
	     * Touch gesture state: ACTION_DOWN sets ONE_FINGER_DRAG, a second pointer more than 5 px
	     * away sets TWO_FINGERS_DRAG, and any pointer up resets to NONE.
	     */
	    private static final int NONE = 0;
	    private static final int ONE_FINGER_DRAG = 1;
	    private static final int TWO_FINGERS_DRAG = 2;
	    private int mode = NONE;
	 
	    /**
	     * Last position of the first finger during a drag, and last distance between two fingers
	     * during a pinch; each MOVE compares against these and then replaces them.
	     */
	    private PointF firstFinger;
	    private float distBetweenFingers;

		private Vector <Integer> vector1 = new Vector <Integer>(); 	
		private Vector <Integer> vector2 = new Vector <Integer>(); 
		private Vector <Integer> vector3 = new Vector <Integer>(); 
		private Vector <Integer> vector4 = new Vector <Integer>(); 
		private Vector <Integer> vector5 = new Vector <Integer>(); 
		private Vector <Integer> vector6 = new Vector <Integer>(); 
		private Vector <Integer> vector7 = new Vector <Integer>(); 
		/**
		 * Holds 0, 1, 2 and so on, one entry per plotted row or month, so its size is the number
		 * of x positions filled so far; the padding step compares each vector's size against it.
		 */
		private Vector <Integer> vectorTimeInt = new Vector <Integer>(); 

		/**
		 * Running sum of every value added to the matching vector, padding values included;
		 * markerSetup divides it by the vector size to get the average line.
		 */
		int summe1 = 0;
		int summe2 = 0;
		int summe3 = 0;
		int summe4 = 0;
		int summe5 = 0;
		int summe6 = 0;
		int summe7 = 0;

		/**
		 * gr_key of the graph definition to draw. It is taken from the intent only while empty, so
		 * a graph chosen from the menu survives later onResume calls.
		 */
		String helper = "";
		/**
		 * LINE or BAR; picks which formatter each series gets and whether the bar renderer
		 * settings are applied.
		 */
		int chartType = LINE;

		/**
		 * Set to true whenever a finger touches the plot.
		 */
		boolean stopThread = false;

		private static final int LINE = 10;
		private static final int BAR = 11;

    /**
     * Dialog id passed to showSelectDialog and onCreateDialog, and checked against activeDialog in
     * onDialogItemSelected.
     */
    private static final int SELECT_GRAFIC_DIALOG = 4;

		/**
		 * Sets up the view, opens the readable database into the inherited db handle, forces
		 * landscape and registers this activity as the plot's touch listener; the chart data
		 * itself is loaded in onResume.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
	        setContentView(R.layout.grafic);
			db = shAppl.getReadableDB();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        
			mySimpleXYPlot = (XYPlot) findViewById(R.id.mySimpleXYPlot);
			mySimpleXYPlot.setTitle(getResources().getString(R.string.graficMaint));
			mySimpleXYPlot.setRangeLabel(getResources().getString(R.string.results));
			mySimpleXYPlot.setOnTouchListener(this);

			ActionBar actionBarLocal = getSupportActionBar();
			if (actionBarLocal != null) actionBarLocal.setDisplayHomeAsUpEnabled(true);

		}

		/**
		 * Rebuilds the whole chart from scratch. It runs on every resume and is also called
		 * directly after a chart type or graph is chosen, which is why it first resets all
		 * vectors, sums, series and markers.
		 */
		@Override
		protected void onResume() 
		{
			super.onResume();        

			Bundle extras = getIntent().getExtras();

			// getExtras may only be read while helper is empty; afterwards a key set by the dialog
			// or menu wins over the intent's value.
			if (helper.equals("")) helper=extras.getString("helper");

			
			// Without these resets a repeated call would append to the previous data and the
			// averages would include the old sums.
			vector1.clear();
        	vector2.clear();
        	vector3.clear();
        	vector4.clear();
        	vector5.clear();
        	vector6.clear();
        	vector7.clear();
			vectorTimeInt.clear();
			
			// kill all Overlays
        	mySimpleXYPlot.clear();
        	mySimpleXYPlot.removeMarkers(); 
        	
        	mySeries1 = null;
        	mySeries2 = null;
        	mySeries3 = null;
        	mySeries4 = null;
        	mySeries5 = null;
        	mySeries6 = null;
        	mySeries7 = null;

        	summe1 = 0;
        	summe2 = 0;
        	summe3 = 0;
        	summe4 = 0;
        	summe5 = 0;
        	summe6 = 0;
        	summe7 = 0;

			mySimpleXYPlot.redraw();
      

			// padding
			mySimpleXYPlot.getGraph().setPadding(PixelUtils.dpToPix(25),
					PixelUtils.dpToPix(10),
					PixelUtils.dpToPix(15),
					PixelUtils.dpToPix(25));
			
			// Schrittweite 1
			mySimpleXYPlot.setDomainStep(StepMode.INCREMENT_BY_VAL, 1);
			mySimpleXYPlot.setRangeStep(StepMode.INCREMENT_BY_VAL, 1);

			// Format
			mySimpleXYPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.LEFT).setFormat(new DecimalFormat("###"));
			
			// Bottom labels are painted transparent: the x values are only running indices, not
			// dates, so they are hidden.
			mySimpleXYPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).getPaint().setColor(Color.TRANSPARENT);

			// Negative insets pull the left and bottom labels closer to the graph area.
			mySimpleXYPlot.getGraph().setLineLabelInsets(new Insets(PixelUtils.dpToPix(0),
					PixelUtils.dpToPix(-15),
					PixelUtils.dpToPix(-10),
					PixelUtils.dpToPix(0)));
			
			mySimpleXYPlot.getGraph().setLineExtensionRight(PixelUtils.dpToPix(25));


			// A stored size of 0 means no preference and falls back to 18; the result is then
			// doubled, so the default gives 36.
			float textSize = shAppl.getPrefsTextSizeDetail("GRAFIC");
			if (textSize ==0) textSize=18;
			textSize=textSize+textSize;

			Paint paint = new Paint();
			paint.setTextSize(textSize);
			paint.setColor(Color.WHITE);

			mySimpleXYPlot.getLegend().setTextPaint(paint);
			mySimpleXYPlot.getLegend().setMarginBottom(PixelUtils.dpToPix(15));

			Paint paint3 = new Paint();
			paint3.setTextSize(textSize);
			paint3.setColor(Color.WHITE);
			paint3.setTextAlign(Paint.Align.CENTER);
			// Domain title gets the text height and half the screen width, the range title the
			// text size as width and half the screen height, both drawing centred white text.
			mySimpleXYPlot.getDomainTitle().setHeight(textSize);
			mySimpleXYPlot.getDomainTitle().setLabelPaint(paint3);
			mySimpleXYPlot.getDomainTitle().setWidth(shAppl.getScreenWidth()/2);

			mySimpleXYPlot.getRangeTitle().setWidth(textSize);
			mySimpleXYPlot.getRangeTitle().setLabelPaint(paint3);
			mySimpleXYPlot.getRangeTitle().setHeight(shAppl.getScreenHeigth()/2);

			// Only every tenth range grid line gets a label, so the step of 1 does not crowd the
			// left edge.
			mySimpleXYPlot.setLinesPerRangeLabel(10);

			mySimpleXYPlot.getDomainTitle().setLabelPaint(paint3);
			mySimpleXYPlot.getRangeTitle().setLabelPaint(paint3);

			mySimpleXYPlot.redraw();
			    		
			// Loads the graph definition: gr_bez, gr_lineN, gr_textN, gr_colorlineN,
			// gr_colorpointN and gr_averageN for N from 1 to 7.
			String sql = "select * from grafic where gr_key = ?";

			Cursor cursor = db.rawQuery(sql, new String[] {helper});

			// If no definition matches helper, the method stops here and leaves the cleared, empty
			// plot.
			cursor.moveToFirst(); 

			if (cursor.getCount() == 0) return;

			// The plot title is cleared and the graph name goes into the action bar title instead.
			mySimpleXYPlot.setTitle("");

			ActionBar actionBar = getSupportActionBar();
			actionBar.setTitle(getResources().getString(R.string.grafic) + " / " + cursor.getString(cursor.getColumnIndex("gr_bez")));

			boolean resultLines    = false;
			boolean monthParaLines = false;
			
			// Classifies the seven line settings. A null, empty or "0" value means the line is
			// unused; "totalpermonth" and "countpermonth" need the monthly query, and any other
			// value needs the single-result scan.
			for  (int i=1; i<=7; i++)
			{
				String linAdd = cursor.getString(cursor.getColumnIndex("gr_line".concat(String.valueOf(i))));
				if ((linAdd != null) &&
					(!linAdd.equals(""))&&
					(!linAdd.equals("0"))){

					if ((linAdd.equals("totalpermonth"))||
						(linAdd.equals("countpermonth"))){
						monthParaLines = true;
					}
					else
	            resultLines = true;
				}
			}
						
			// Maps entry field number z to its column name through serName[z - 1]; used below to
			// check that the first getCountOfEnterFields() fields of a result are all filled.
			String[] serName = new String[] {
					"re_rs1",
					"re_rs2",
					"re_rs3",
					"re_rs4",
					"re_rs5",
					"re_rs6",
					"re_rs7",
					"re_rs8",
					"re_rs9",
					"re_rs10",
					"re_rs11",
					"re_rs12",
			};			

			boolean showResultLine;
			String lineColumn;
			// Only results with a positive total for the default user are read; single quotes in
			// the user name are doubled so the name stays one SQL string literal.
			String filter = " re_rsgesamt > 0 and re_user = '"+shAppl.getDefaultUser().replace("'", "''")+"' ";

				// Ordering by date and then time makes the x index run in chronological order.
				sql = "select * from result2 where " + shAppl.applyFilter(filter, false) + "order by re_date, re_time ";

				this.cursor = db.rawQuery(sql, null);

				if (resultLines) {
					if (this.cursor.getCount() > 0) {

						// A fresh cursor sits before the first row, so moving before each read
						// starts at row 0 and stops after the last row; the getCount check above
						// keeps this loop from running on an empty result.
						while (!this.cursor.isLast()) {
							this.cursor.moveToNext();

							// Results whose type is set not to show in results are left out of the
							// chart entirely.
							if (shAppl.getResultTypeShowInResults(this.cursor.getString(this.cursor.getColumnIndex("re_type"))).equals("0"))
								continue;

							showResultLine = true;

							// With one entry field a non-zero total is enough. Otherwise every one
							// of the first N series columns must be non-zero: with N = 3 and
							// re_rs3 = 0 the row is skipped. With N = 0 the loop does not run and
							// the row is kept.
							if ((shAppl.getCountOfEnterFields() == 1) &&
									(this.cursor.getInt(this.cursor.getColumnIndex("re_rsgesamt")) != 0))
								showResultLine = true;
							else
								for (int z = 1; z <= shAppl.getCountOfEnterFields(); z++) {
									if (this.cursor.getInt(this.cursor.getColumnIndex(serName[z - 1])) == 0) {
										showResultLine = false;
										break;
									} else
										showResultLine = true;
								}

							if (!showResultLine) continue;

							// From here the flag means that this row added a value to at least one
							// graph line.
							showResultLine = false;

							// Each of the seven lines reads its own value from the same result
							// row; the setting names the source column, and the ranged names add
							// several series columns together.
							for (int i = 1; i <= 7; i++) {
								lineColumn = "gr_line".concat(String.valueOf(i));

								// "total" plots re_rsgesamt and "dist" plots re_teiler;
								// addToVector drops a 0, which the padding step after this loop
								// then fills.
								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("total")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rsgesamt")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("dist")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_teiler")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser1")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs1")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser2")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs2")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser3")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs3")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser4")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs4")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser5")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs5")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser6")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs6")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser7")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs7")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser8")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs8")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser9")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs9")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser10")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs10")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser11")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs11")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser12")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs12")));
									showResultLine = true;
								}

								// Summed settings add the listed series columns, for example
								// ser1to3 with re_rs1 = 95, re_rs2 = 93 and re_rs3 = 97 plots 285.
								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser1to3")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs1"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs2"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs3")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser4to6")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs4"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs5"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs6")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser1to2")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs1"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs2")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser3to4")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs3"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs4")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser5to6")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs5"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs6")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser1to6")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs1"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs2"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs3"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs4"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs5"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs6")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser7to12")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs7"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs8"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs9"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs10"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs11"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs12")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser1to4")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs1"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs2"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs3"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs4")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser5to8")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs5"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs6"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs7"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs8")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("ser9to12")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("re_rs9"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs10"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs11"))
											+                                            this.cursor.getInt(this.cursor.getColumnIndex("re_rs12")));
									showResultLine = true;
								}

							} // for i

							// Counts this row as one x position and then pads any configured
							// non-monthly line that got no value from it, so that all such lines
							// stay the same length as vectorTimeInt.
							if (showResultLine) {
								// Padding adds the value 1, since addToVector ignores 0. A padded
								// point therefore plots as 1 and also adds 1 to the line's sum
								// used for its average.
								vectorTimeInt.add(vectorTimeInt.size());

								// break in single ser

								if ((vector1.size() < vectorTimeInt.size()) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line1")).equals("")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line1")).equals("0")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line1")).endsWith("permonth")))
									addToVector(1, 1);

								if ((vector2.size() < vectorTimeInt.size()) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line2")).equals("")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line2")).equals("0")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line2")).endsWith("permonth")))
									addToVector(2, 1);

								if ((vector3.size() < vectorTimeInt.size()) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line3")).equals("")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line3")).equals("0")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line3")).endsWith("permonth")))
									addToVector(3, 1);

								if ((vector4.size() < vectorTimeInt.size()) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line4")).equals("")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line4")).equals("0")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line4")).endsWith("permonth")))
									addToVector(4, 1);

								if ((vector5.size() < vectorTimeInt.size()) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line5")).equals("")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line5")).equals("0")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line5")).endsWith("permonth")))
									addToVector(5, 1);

								if ((vector6.size() < vectorTimeInt.size()) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line6")).equals("")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line6")).equals("0")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line6")).endsWith("permonth")))
									addToVector(6, 1);

								if ((vector7.size() < vectorTimeInt.size()) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line7")).equals("")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line7")).equals("0")) &&
										(!cursor.getString(cursor.getColumnIndex("gr_line7")).endsWith("permonth")))
									addToVector(7, 1);
							}

						}
					} // cursor.getcount
				}


			// XYSeries wird aus Vektoren gebildet und enthält z.B. die Xwerte und
		    // Ywerte fuer X/Y-Plots oder diskrete Werte fuer Diagramme etc.

		    if (monthParaLines) {

					// Same user and total filter as the single-result query, applied again for the
					// monthly aggregate.
					filter = " re_rsgesamt > 0 and re_user = '" + shAppl.getDefaultUser().replace("'", "''") + "' ";

					// Groups results by the first seven characters of re_date, giving per month
					// the number of results and the sum of their totals. The unaliased result
					// columns are named by their expression text, which is why they are looked up
					// below as "count(*)", "sum(re_rsgesamt)" and "substr(re_date, 1, 7)".
					sql = "select count(*), sum(re_rsgesamt), substr(re_date, 1, 7) from result2 where " + shAppl.applyFilter(filter, false) + " group by substr(re_date, 1, 7) order by re_date, re_time ";

					this.cursor = db.rawQuery(sql, null);

					if (this.cursor.getCount() > 0) {

						while (!this.cursor.isLast()) {
							this.cursor.moveToNext();

							showResultLine = false;

							// yearMonth is the group key read back by its expression text as the
							// column name.
							String yearMonth = this.cursor.getString(this.cursor.getColumnIndex("substr(re_date, 1, 7)"));

							String ww = yearMonth.subSequence(0, 4).toString();
							ww = ww.concat(yearMonth.subSequence(5, 7).toString());

							for (int i = 1; i <= 7; i++) {
								lineColumn = "gr_line".concat(String.valueOf(i));

								// Monthly average by integer division: a sum of 1850 over 4
								// results gives 462; a result of 0 is dropped by addToVector.
								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("totalpermonth")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("sum(re_rsgesamt)"))
											/ this.cursor.getInt(this.cursor.getColumnIndex("count(*)")));
									showResultLine = true;
								}

								if (cursor.getString(cursor.getColumnIndex(lineColumn)).equals("countpermonth")) {
									addToVector(i, this.cursor.getInt(this.cursor.getColumnIndex("count(*)")));
									showResultLine = true;
								}

							}

							// Each month that fed at least one line takes one x position.
							if (showResultLine)
								vectorTimeInt.add(vectorTimeInt.size());

						}

						// One x position or fewer does not give a chart here, so every vector is
						// emptied, including those filled from single results, and the empty-plot
						// exit below is taken.
						if (vectorTimeInt.size() <= 1) {
							vector1.clear();
							vector2.clear();
							vector3.clear();
							vector4.clear();
							vector5.clear();
							vector6.clear();
							vector7.clear();
							vectorTimeInt.clear();
						}
					} // cursor.getcount
		    } // only months

			// min starts at 999 and max at 0; the first series sets them, and later ones only
			// widen them.
			int max = 0;
			int min = 999;
		    int countElem = 0;

		    LineAndPointFormatter   formatter; 
		    BarFormatter            formatter1; 

			// Series 1 is built with the chosen formatter type; its legend title is gr_text1 and
			// its colours are gr_colorline1 and gr_colorpoint1.
			if (!vector1.isEmpty()) {
				// Y_VALS_ONLY makes the x value of each point its index in the vector.
				mySeries1 = new SimpleXYSeries(vector1, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, cursor.getString(cursor.getColumnIndex("gr_text1")));
				// The line formatter uses gr_colorline1 for the line and gr_colorpoint1 for the
				// point value labels.
				formatter = new LineAndPointFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline1")), null, null, new PointLabelFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorpoint1"))));

				// The bar formatter takes gr_colorline1 as fill and gr_colorpoint1 as border, with
				// a 1 dp gap on each side of a bar.
				formatter1 = new BarFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline1")), cursor.getInt(cursor.getColumnIndex("gr_colorpoint1")));

				formatter1.setMarginLeft(PixelUtils.dpToPix(1));
				formatter1.setMarginRight(PixelUtils.dpToPix(1));

				// Catmull-Rom smoothing with 10 points per segment turns the line into a curve
				// through the data points.
				formatter.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

				LineAndPointFormatter formatter5 = new LineAndPointFormatter();
				Paint paintPoint5 = new Paint();

				paintPoint5.setColor(cursor.getColumnIndex("gr_colorpoint1"));
				formatter5.setLinePaint(paintPoint5);

				switch (chartType) {
					case LINE:
						mySimpleXYPlot.addSeries(mySeries1, formatter);
						break;
					case BAR:
						mySimpleXYPlot.addSeries(mySeries1, formatter1);
						break;
					default:
						mySimpleXYPlot.addSeries(mySeries1, formatter);
						break;
				}

				// An average line is drawn only when gr_average1 is exactly "1".
				if (cursor.getString(cursor.getColumnIndex("gr_average1")).equals("1")) {

					markerSetup(summe1, vector1, cursor.getString(cursor.getColumnIndex("gr_text1")),
							cursor.getInt(cursor.getColumnIndex("gr_colorline1")), textSize, 1);
				}

				// The first series sets min and max directly instead of comparing with them.
				if (SeriesUtils.minMax(mySeries1).getMinY().intValue() < 999)
					min = SeriesUtils.minMax(mySeries1).getMinY().intValue();

				if (SeriesUtils.minMax(mySeries1).getMaxY().intValue() > 0)
					max = SeriesUtils.minMax(mySeries1).getMaxY().intValue();

				// countElem is overwritten by each later non-empty series, so the last one decides
				// the domain width.
				countElem = mySeries1.size();
			} 
		    // Series 2 to 7 repeat the series 1 steps with their own columns, but only widen min
		    // and max.
		    if (!vector2.isEmpty())
			{
				mySeries2 = new SimpleXYSeries(vector2, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, cursor.getString(cursor.getColumnIndex("gr_text2")));
				formatter = new LineAndPointFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline2")), null, null, new PointLabelFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorpoint2"))));

				formatter1 = new BarFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline2")), cursor.getInt(cursor.getColumnIndex("gr_colorpoint2")));

				formatter1.setMarginLeft(PixelUtils.dpToPix(1));
				formatter1.setMarginRight(PixelUtils.dpToPix(1));

				formatter.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

				LineAndPointFormatter formatter5 = new LineAndPointFormatter();
				Paint paintPoint5 = new Paint();

				paintPoint5.setColor(cursor.getColumnIndex("gr_colorpoint2"));
				formatter5.setLinePaint(paintPoint5);

				switch (chartType) {
					case LINE:
						mySimpleXYPlot.addSeries(mySeries2, formatter);
						break;
					case BAR:
						mySimpleXYPlot.addSeries(mySeries2, formatter1);
						break;
					default:
						mySimpleXYPlot.addSeries(mySeries2, formatter);
						break;
				}

				if (cursor.getString(cursor.getColumnIndex("gr_average2")).equals("1")) {

					markerSetup(summe2, vector2, cursor.getString(cursor.getColumnIndex("gr_text2")),
							cursor.getInt(cursor.getColumnIndex("gr_colorline2")), textSize, 2);
				}

				if (SeriesUtils.minMax(mySeries2).getMinY().intValue() < min)
					min = SeriesUtils.minMax(mySeries2).getMinY().intValue();

				if (SeriesUtils.minMax(mySeries2).getMaxY().intValue() > max)
					max = SeriesUtils.minMax(mySeries2).getMaxY().intValue();

				countElem = mySeries2.size();
			} 
		    if (!vector3.isEmpty())
			{
				mySeries3 = new SimpleXYSeries(vector3, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, cursor.getString(cursor.getColumnIndex("gr_text3")));
				formatter = new LineAndPointFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline3")), null, null, new PointLabelFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorpoint3"))));

				formatter1 = new BarFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline3")), cursor.getInt(cursor.getColumnIndex("gr_colorpoint3")));

				formatter1.setMarginLeft(PixelUtils.dpToPix(1));
				formatter1.setMarginRight(PixelUtils.dpToPix(1));

				formatter.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

				LineAndPointFormatter formatter5 = new LineAndPointFormatter();
				Paint paintPoint5 = new Paint();

				paintPoint5.setColor(cursor.getColumnIndex("gr_colorpoint3"));
				formatter5.setLinePaint(paintPoint5);

				switch (chartType) {
					case LINE:
						mySimpleXYPlot.addSeries(mySeries3, formatter);
						break;
					case BAR:
						mySimpleXYPlot.addSeries(mySeries3, formatter1);
						break;
					default:
						mySimpleXYPlot.addSeries(mySeries3, formatter);
						break;
				}

				if (cursor.getString(cursor.getColumnIndex("gr_average3")).equals("1")) {

					markerSetup(summe3, vector3, cursor.getString(cursor.getColumnIndex("gr_text3")),
							cursor.getInt(cursor.getColumnIndex("gr_colorline3")), textSize, 3);
				}

				if (SeriesUtils.minMax(mySeries3).getMinY().intValue() < min)
					min = SeriesUtils.minMax(mySeries3).getMinY().intValue();

				if (SeriesUtils.minMax(mySeries3).getMaxY().intValue() > max)
					max = SeriesUtils.minMax(mySeries3).getMaxY().intValue();

				countElem = mySeries3.size();
			} 
		    if (!vector4.isEmpty())
			{
				mySeries4 = new SimpleXYSeries(vector4, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, cursor.getString(cursor.getColumnIndex("gr_text4")));
				formatter = new LineAndPointFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline4")), null, null, new PointLabelFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorpoint4"))));

				formatter1 = new BarFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline4")), cursor.getInt(cursor.getColumnIndex("gr_colorpoint4")));

				formatter1.setMarginLeft(PixelUtils.dpToPix(1));
				formatter1.setMarginRight(PixelUtils.dpToPix(1));

				formatter.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

				LineAndPointFormatter formatter5 = new LineAndPointFormatter();
				Paint paintPoint5 = new Paint();

				paintPoint5.setColor(cursor.getColumnIndex("gr_colorpoint4"));
				formatter5.setLinePaint(paintPoint5);

				switch (chartType) {
					case LINE:
						mySimpleXYPlot.addSeries(mySeries4, formatter);
						break;
					case BAR:
						mySimpleXYPlot.addSeries(mySeries4, formatter1);
						break;
					default:
						mySimpleXYPlot.addSeries(mySeries4, formatter);
						break;
				}
				if (cursor.getString(cursor.getColumnIndex("gr_average4")).equals("1")) {

					markerSetup(summe4, vector4, cursor.getString(cursor.getColumnIndex("gr_text4")),
							cursor.getInt(cursor.getColumnIndex("gr_colorline4")), textSize, 4);
				}

				if (SeriesUtils.minMax(mySeries4).getMinY().intValue() < min)
					min = SeriesUtils.minMax(mySeries4).getMinY().intValue();

				if (SeriesUtils.minMax(mySeries4).getMaxY().intValue() > max)
					max = SeriesUtils.minMax(mySeries4).getMaxY().intValue();

				countElem = mySeries4.size();
			} 
		    if (!vector5.isEmpty())
			{
				mySeries5 = new SimpleXYSeries(vector5, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, cursor.getString(cursor.getColumnIndex("gr_text5")));
				formatter = new LineAndPointFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline5")), null, null, new PointLabelFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorpoint5"))));

				formatter1 = new BarFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline5")), cursor.getInt(cursor.getColumnIndex("gr_colorpoint5")));

				formatter1.setMarginLeft(PixelUtils.dpToPix(1));
				formatter1.setMarginRight(PixelUtils.dpToPix(1));

				formatter.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

				LineAndPointFormatter formatter5 = new LineAndPointFormatter();
				Paint paintPoint5 = new Paint();

				paintPoint5.setColor(cursor.getColumnIndex("gr_colorpoint5"));
				formatter5.setLinePaint(paintPoint5);

				switch (chartType) {
					case LINE:
						mySimpleXYPlot.addSeries(mySeries5, formatter);
						break;
					case BAR:
						mySimpleXYPlot.addSeries(mySeries5, formatter1);
						break;
					default:
						mySimpleXYPlot.addSeries(mySeries5, formatter);
						break;
				}
				if (cursor.getString(cursor.getColumnIndex("gr_average5")).equals("1")) {
					markerSetup(summe5, vector5, cursor.getString(cursor.getColumnIndex("gr_text5")),
							cursor.getInt(cursor.getColumnIndex("gr_colorline5")), textSize, 5);
				}

				if (SeriesUtils.minMax(mySeries5).getMinY().intValue() < min)
					min = SeriesUtils.minMax(mySeries5).getMinY().intValue();

				if (SeriesUtils.minMax(mySeries5).getMaxY().intValue() > max)
					max = SeriesUtils.minMax(mySeries5).getMaxY().intValue();

				countElem = mySeries5.size();
			}
		    if (!vector6.isEmpty())
			{
				mySeries6 = new SimpleXYSeries(vector6, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, cursor.getString(cursor.getColumnIndex("gr_text6")));
				formatter = new LineAndPointFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline6")), null, null, new PointLabelFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorpoint6"))));

				formatter1 = new BarFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline6")), cursor.getInt(cursor.getColumnIndex("gr_colorpoint6")));

				formatter1.setMarginLeft(PixelUtils.dpToPix(1));
				formatter1.setMarginRight(PixelUtils.dpToPix(1));

				formatter.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

				LineAndPointFormatter formatter5 = new LineAndPointFormatter();
				Paint paintPoint5 = new Paint();

				paintPoint5.setColor(cursor.getColumnIndex("gr_colorpoint6"));
				formatter5.setLinePaint(paintPoint5);

				switch (chartType) {
					case LINE:
						mySimpleXYPlot.addSeries(mySeries6, formatter);
						break;
					case BAR:
						mySimpleXYPlot.addSeries(mySeries6, formatter1);
						break;
					default:
						mySimpleXYPlot.addSeries(mySeries6, formatter);
						break;
				}
				if (cursor.getString(cursor.getColumnIndex("gr_average6")).equals("1")) {

					markerSetup(summe6, vector6, cursor.getString(cursor.getColumnIndex("gr_text6")),
							cursor.getInt(cursor.getColumnIndex("gr_colorline6")), textSize, 6);
				}

				if (SeriesUtils.minMax(mySeries6).getMinY().intValue() < min)
					min = SeriesUtils.minMax(mySeries6).getMinY().intValue();

				if (SeriesUtils.minMax(mySeries6).getMaxY().intValue() > max)
					max = SeriesUtils.minMax(mySeries6).getMaxY().intValue();

				countElem = mySeries6.size();
			} 
		    if (!vector7.isEmpty())
			{
				mySeries7 = new SimpleXYSeries(vector7, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, cursor.getString(cursor.getColumnIndex("gr_text7")));
				formatter = new LineAndPointFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline7")), null, null, new PointLabelFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorpoint7"))));

				formatter1 = new BarFormatter(cursor.getInt(cursor.getColumnIndex("gr_colorline7")), cursor.getInt(cursor.getColumnIndex("gr_colorpoint7")));

				formatter1.setMarginLeft(PixelUtils.dpToPix(1));
				formatter1.setMarginRight(PixelUtils.dpToPix(1));

				formatter.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

				LineAndPointFormatter formatter5 = new LineAndPointFormatter();
				Paint paintPoint5 = new Paint();

				paintPoint5.setColor(cursor.getColumnIndex("gr_colorpoint7"));
				formatter5.setLinePaint(paintPoint5);

				switch (chartType) {
					case LINE:
						mySimpleXYPlot.addSeries(mySeries7, formatter);
						break;

					case BAR:
						mySimpleXYPlot.addSeries(mySeries7, formatter1);
						break;

					default:
						mySimpleXYPlot.addSeries(mySeries7, formatter);
						break;
				}

				if (cursor.getString(cursor.getColumnIndex("gr_average7")).equals("1")) {

					markerSetup(summe7, vector7, cursor.getString(cursor.getColumnIndex("gr_text7")),
							cursor.getInt(cursor.getColumnIndex("gr_colorline7")), textSize, 7);
				}

				if (SeriesUtils.minMax(mySeries7).getMinY().intValue() < min)
					min = SeriesUtils.minMax(mySeries7).getMinY().intValue();

				if (SeriesUtils.minMax(mySeries7).getMaxY().intValue() > max)
					max = SeriesUtils.minMax(mySeries7).getMaxY().intValue();

				countElem = mySeries7.size();
			}

		    // With no data at all the plot is redrawn empty; the grafic cursor is closed here
		    // because the normal close at the end is not reached.
		    if (vector1.isEmpty() && 
				vector2.isEmpty() && 
				vector3.isEmpty() && 
				vector4.isEmpty() && 
				vector5.isEmpty() && 
				vector6.isEmpty() && 
				vector7.isEmpty()) {
		    	mySimpleXYPlot.redraw();
				cursor.close();
		    	return;
		    }

	    	// Shows every x index from the first to the last point, and starts the pan and zoom
	    	// window at the same bounds.
	    	mySimpleXYPlot.setDomainBoundaries(0, countElem - 1, BoundaryMode.FIXED);
	    	minXY.x = 0;
	    	maxXY.x = countElem - 1;

		    // This returns null unless a series was added with a bar formatter, so the bar
		    // settings only apply in bar mode.
		    BarRenderer renderer = mySimpleXYPlot.getRenderer(BarRenderer.class);  
		    
		    if (renderer != null &&
		    	chartType == BAR){
			    
			    // Bars of the same x index stand next to each other, with a fixed 50 dp gap
			    // between groups.
			    renderer.setBarOrientation(BarRenderer.BarOrientation.SIDE_BY_SIDE);
			    renderer.setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_GAP, PixelUtils.dpToPix(50));
			    mySimpleXYPlot.getInnerLimits().setMaxY(0);
		    	// Extends the domain one unit past each end, so with 10 points it runs from -1 to
		    	// 10 and the first and last bar groups are not cut at the edges.
		    	mySimpleXYPlot.setDomainBoundaries(-1, countElem, BoundaryMode.FIXED);
		    	minXY.x = -1;
		    	maxXY.x = countElem;
		    } 
		    
	    	// One unit of room above the largest and below the smallest value, for example 95 to
	    	// 100 gives bounds 94 and 101.
	    	mySimpleXYPlot.setRangeUpperBoundary(max + 1, BoundaryMode.FIXED);
	    	mySimpleXYPlot.setRangeLowerBoundary(min - 1, BoundaryMode.FIXED);

			// Closes the grafic row cursor; this.cursor stays open until onDestroy.
			cursor.close();

			// drawing
			mySimpleXYPlot.redraw();

		}
		
		/**
		 * Appends value to the vector of line ser (1 to 7) and adds it to the matching sum; any
		 * other ser number is ignored.
		 */
		private void addToVector (int ser, int value)
		{
			
			
			// A zero is never stored, so a line whose source column is 0 gets no point for that
			// row unless the padding step fills it.
			if (value == 0) return; 
			
				switch (ser)
				{
					case 1:
						vector1.add(value);
						summe1 = summe1 + value;
						break;
					case 2:
						vector2.add(value);
						summe2 = summe2 + value;
						break;
					case 3:
						vector3.add(value);
						summe3 = summe3 + value;
						break;
					case 4:
						vector4.add(value);
						summe4 = summe4 + value;
						break;
					case 5:
						vector5.add(value);
						summe5 = summe5 + value;
						break;
					case 6:
						vector6.add(value);
						summe6 = summe6 + value;
						break;
					case 7:
						vector7.add(value);
						summe7 = summe7 + value;
						break;
				}
		}
	
		/**
		 * Adds a horizontal marker at the average of v, labelled with the localized word for
		 * average followed by bez, in the line's colour and the legend text size.
		 */
		private void markerSetup (
				int sum, 
				Vector <Integer> v, 
				String bez, 
				int color, 
				float textSize, 
				int seriesNumber)
		{
			String text = getResources().getString(R.string.average).concat(" ").concat(bez);
						
			Paint   paint1 = new Paint();
			paint1.setColor(color);

			paint1.setTextSize(textSize);
		
			// The marker label's x position is seriesNumber measured absolutely from the left, so
			// each line's label starts at a slightly different spot.
			HorizontalPosition xOffset = new HorizontalPosition(seriesNumber, HorizontalPositioning.ABSOLUTE_FROM_LEFT);
			
			// Integer average of all stored values, padding included: a sum of 2850 over 30 values
			// gives 95. v is never empty here because markerSetup is only called for non-empty
			// vectors.
			YValueMarker   hMarker = new YValueMarker(sum / v.size(),
													text,
													xOffset,
													paint1,
													paint1);

			mySimpleXYPlot.addMarker(hMarker);

		}
		
	    //***** Touch-Support *****
	    
	    @Override
	    public boolean onTouch(View view, MotionEvent event) 
	    {
	        // Masking strips the pointer index bits so ACTION_POINTER_DOWN and ACTION_POINTER_UP
	        // match for any finger.
	        switch (event.getAction() & MotionEvent.ACTION_MASK) 
	        {  
	            case MotionEvent.ACTION_DOWN:
	                firstFinger = new PointF(event.getX(), event.getY());
	                mode = ONE_FINGER_DRAG;
	                this.stopThread = true; 
	                break;
	            case MotionEvent.ACTION_UP:
	            // Lifting any finger ends the gesture; the remaining finger does not resume
	            // dragging until it touches down again.
	            case MotionEvent.ACTION_POINTER_UP:
	            	mode = NONE;
	                break;
	            case MotionEvent.ACTION_POINTER_DOWN:
	                // A second finger 5 px or less from the first is not treated as a pinch, and
	                // the mode stays as before.
	                distBetweenFingers = spacing(event);
	                // If the distance is greater than 5 pixels, assume it's a zoom request
	                if (distBetweenFingers > 5f) mode = TWO_FINGERS_DRAG;
	                break;
	             
	            case MotionEvent.ACTION_MOVE: 
	                if (mode == ONE_FINGER_DRAG)
	                {	     
	                    // The pixel movement since the last MOVE is passed to scroll; dragging
	                    // left gives a positive value and moves the window to higher x.
	                    PointF oldFirstFinger = firstFinger;
	                    firstFinger = new PointF(event.getX(), event.getY());
	                    scroll(oldFirstFinger.x - firstFinger.x);

					    // The new window is applied as fixed bounds; nothing keeps it inside the
					    // data range, so dragging can move past the first or last point.
					    mySimpleXYPlot.setDomainBoundaries(minXY.x, maxXY.x, BoundaryMode.FIXED);

	                    mySimpleXYPlot.redraw();
	                }
	                else if (mode == TWO_FINGERS_DRAG)
	                {
	                    // The ratio of old to new finger distance is the zoom factor: spreading
	                    // the fingers from 100 px to 200 px gives 0.5 and halves the visible span.
	                    float oldDist = distBetweenFingers;
	                    distBetweenFingers = spacing(event);
	                    zoom(oldDist / distBetweenFingers);
	                    
	    			    mySimpleXYPlot.setDomainBoundaries(minXY.x, maxXY.x, BoundaryMode.FIXED);
	                    
	                    mySimpleXYPlot.redraw();
	                }
	            	
	            	break;
	        }
	         
	        // Returning true keeps the following MOVE and UP events of the gesture coming to this
	        // listener.
	        return true; 
	    }
	 
	    /**
	     * Scales the window around its centre: a span of 0 to 20 with scale 0.5 has midpoint 10
	     * and half-width 5, giving 5 to 15.
	     */
	    private void zoom(float scale)
	    {
	    	float domainSpan = maxXY.x - minXY.x;
	    	float domainMidPoint= maxXY.x - domainSpan / 2.0f;
	    	float offset = domainSpan * scale / 2.0f;
	
	        minXY.x = domainMidPoint - offset;
	        maxXY.x = domainMidPoint + offset;
	
	    }
	 
	    /**
	     * Converts a pixel movement into domain units by the current span per plot pixel: span 20
	     * on a 1000 px wide plot with pan 50 moves both bounds by 1.0.
	     */
	    private void scroll(float pan)
	    {
	    	float domainSpan = maxXY.x - minXY.x;
	    	float step = domainSpan / mySimpleXYPlot.getWidth();
	    	float offset = pan * step;
	
	        minXY.x = minXY.x + offset;
	        maxXY.x = maxXY.x + offset;
	
	    }

	    /**
	     * Distance in pixels between the first two pointers of the event.
	     */
	    private float spacing(MotionEvent event)
	    {
	        float x = 0;
	        float y = 0;
	        
	        try 
	        {
		        // Reading pointer 1 throws when the event carries only one pointer; the catch
		        // turns that into distance 0, which stays below the 5 px pinch threshold.
		        x = event.getX(0) - event.getX(1);
		        y = event.getY(0) - event.getY(1);
	        } 
	        catch(Exception ise) 
	        {
	        	// no second pointer available
	        	return 0;
	        }
	        
	        // Plain Euclidean distance: dx 30 and dy 40 give 50.
	        return (float) Math.sqrt(x * x + y * y);
	    }

 
		/**
		 * Shows the chart menu with graph maintenance, settings, graph selection and the line and
		 * bar switches.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) 
		{
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menugrafic, menu);

			return true;
		}

		/**
		 * Each handled item returns true; unknown items go to the superclass.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) 
		{
		    switch (item.getItemId()) 
		    {
		    	case R.id.itemGraficMaint:
				{
					// Opens the general list screen with "GRAFIC" as its file extra, where the
					// graph definitions are maintained.
					Intent intent = new Intent(this, GeneralListActivity.class);
					intent.putExtra("file", "GRAFIC");
					startActivity(intent);
					break;
				}
				case R.id.itemGraficPrefs:
				{
					// Opens the chart settings, which include the text size read in onResume.
					startActivity(new Intent(this, SettingsGraficAct.class));
			    	break;
				}
				case R.id.itemGraficSelect:
				{
					// The selection list lists every graph definition by gr_bez and returns its
					// gr_key; the choice arrives in onDialogItemSelected.
					showSelectDialog(this, R.string.selectGrafic, "select * from grafic order by gr_key", "gr_bez", "gr_key", SELECT_GRAFIC_DIALOG, 0, 0);

					break;
				}
				case R.id.itemGraficLine:
				{
					// Switching the chart type needs a full rebuild, because the series are added
					// with type-specific formatters.
					chartType=LINE;
					onResume();
			    	break;
				}
				case R.id.itemGraficBar:
				{
					chartType=BAR;
					onResume();
			    	break;
				}

		    	// Unhandled items, such as the up button enabled in onCreate, are passed to the
		    	// superclass.
		    	default: return super.onOptionsItemSelected(item);
		  
		    }
			 
		    return true;
		}

	    /**
	     * Required by the superclass; no positive-button action is needed here.
	     */
	    @Override
		public void onPositiveButton() {}

	    /**
	     * Builds a selection dialog of all graph definitions for SELECT_GRAFIC_DIALOG. Any other
	     * id, or an empty grafic table, returns null.
	     */
	    @Override
	    protected Dialog onCreateDialog(int id)
	    {
	        AlertDialog alertDialog = null;
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        
	        if (id == SELECT_GRAFIC_DIALOG) 
	        {
	        	Cursor cursor = db.rawQuery("select * from grafic "
						.concat("order by gr_key"), null);
	    		
	    		if (cursor.getCount() > 0)
	    		{
	    		    final CharSequence[] bez = new CharSequence[cursor.getCount()];
	    		    final CharSequence[] key = new CharSequence[cursor.getCount()];

	    			// The cursor starts before the first row, so this moves to row 0; the row
	    			// position is then used as the index into both arrays.
	    			cursor.moveToNext();
	    			while (!cursor.isAfterLast())
	    			{
	    				bez[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("gr_bez"));
	    				key[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("gr_key"));
	    		        			     
	    		        cursor.moveToNext();
	    			}
	            
	    			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
	    			builder2.setTitle(getResources().getString(R.string.selectGrafic)); 
	    			builder2.setItems(bez, new DialogInterface.OnClickListener() 
	    			{
	    				public void onClick(DialogInterface dialog, int item) 
	    				{
	    					// bez and key share indexes, so the tapped name's position gives the
	    					// matching gr_key, and the chart is rebuilt for it.
	    					helper = key[item].toString();
	    					onResume();
	    				}				
	    			});

	    			alertDialog = builder2.create();       	
	    		}
	        }
	        

	        return alertDialog;
	    }
	
    /**
     * Receives the key chosen in the list opened by the select menu item; it is used only when
     * that list is the active dialog.
     */
    @Override
    public void onDialogItemSelected(String whichItem) {

        if (activeDialog == SELECT_GRAFIC_DIALOG) {
            helper = whichItem;
            onResume();
        }
    }

	    /**
	     * Closes the last result2 query kept in the cursor field before the activity goes away.
	     */
	    @Override
	protected void onDestroy()
	{
		if (cursor != null) cursor.close();

		super.onDestroy();

	}

}
