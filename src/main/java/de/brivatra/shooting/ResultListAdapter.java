/*
 * Fills each row of the result list from a database cursor, showing up to three text lines of ten
 * columns each. bindView looks up the row's views and stores them in shared fields.
 * fillDynamicFields then styles those views and fills every column, either from the layout arrays
 * held by the owning ResultListActivity or from a fixed default of total, type, series and date.
 * fillTextView turns a field name into display text: it colors scores through the application
 * object and resolves material and setup codes to labels via getContent and getContentSetup. Those
 * two query the activity's database with profile keys cached per user. Row visibility is reset
 * first, then narrowed by the layout's field counts and finally by which lines came out empty.
 */
package de.brivatra.shooting;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.DecimalFormat;

/**
 * One adapter instance serves every row, so each view field below is reassigned on every bindView
 * and only refers to the row currently being bound.
 */
public class ResultListAdapter extends SimpleCursorAdapter
{

	/**
	 * Column views of the first text line, indexed 1..10 to match the activity's fields1,
	 * gravity1, bold1 and percentage1 arrays; slot 0 is never assigned or read.
	 */
	TextView line1[] = new TextView[11];
    /**
     * Column views of the second text line, indexed 1..10 like line1 and paired with the
     * activity's arrays ending in 2.
     */
    TextView line2[] = new TextView[11];
    /**
     * Column views of the third text line, paired with the arrays ending in 3; all three arrays
     * are overwritten by findViewById on every bind.
     */
    TextView line3[] = new TextView[11];
    
    
    LinearLayout linearLayoutResultListRow1;
    LinearLayout linearLayoutResultListRow2;
    LinearLayout linearLayoutResultListRow3;
    LinearLayout linearLayoutResultListRow4;

    /**
     * Columns handed to the base adapter, which writes them into the two TO views in the same
     * order; re_date and re_time are also read again by getContentSetup to find the matching
     * ressetup row.
     */
    static final String[] FROM = { "re_date", "re_time" };
    static final int[] TO = { R.id.rowResultInternalDate, R.id.rowResultInternalTime };

	/**
	 * Application object supplying the preferences, formatting, coloring, screen width and the
	 * current user's profile keys used throughout this class.
	 */
	ShootingApplication shAppl;

	/**
	 * Owning activity, obtained by casting the constructor's context; it provides the database
	 * handle plus the layout flags and per-column arrays read in fillDynamicFields.
	 */
	ResultListActivity resultListActivity;
	

	/**
	 * Default user the cached keys were loaded for; fillDynamicFields reloads materialKeys and
	 * setupKeys whenever getDefaultUser differs from this value and otherwise reuses them.
	 */
	String lastUser = "";
	/**
	 * Material profile keys read from columns mp_mat1..mp_mat20; a null slot makes getContent
	 * return an empty string without running a query.
	 */
	String materialKeys[] = new String[21];
	// Zugriff auf die Arrays mit 1..20
	String setupKeys[] = new String[21];

	
	/**
	 * Formatter used only for the re_teiler column, chosen once in the constructor from the
	 * decimals preference.
	 */
	DecimalFormat df;
	
	/**
	 * Precondition: context must be a ResultListActivity whose application is a
	 * ShootingApplication, otherwise the casts below throw ClassCastException.
	 */
	public ResultListAdapter(Context context, Cursor c)
	{
		// Flags 0 means the base adapter neither registers a content observer nor requeries
		// automatically, so new data only appears when a new cursor is supplied.
		super(context, R.layout.resultlistrow, c, FROM, TO, 0);
		
		resultListActivity = (ResultListActivity) context;

        shAppl = ((ShootingApplication) resultListActivity.getApplication());

        // Two decimals is the default and stays for any preference value other than 1 or 0; for
        // example, 1 gives "0.0" so 12.345 shows as 12.3, and 0 gives "0" so it shows as 12.
        df = new DecimalFormat("0.00");
        if (shAppl.getPrefsDecimals() == 1)
        {
            df = new DecimalFormat("0.0");
        }
        if (shAppl.getPrefsDecimals() == 0)
        {
            df = new DecimalFormat("0");
        }

	}
	

	@Override
    public void bindView(final View view, Context context, Cursor cursor)
    {
		
		// Runs first so the FROM/TO columns are written before the dynamic columns are filled.
		super.bindView(view, context, cursor);
		
		// These lookups must come before fillDynamicFields, which styles and fills through these
		// fields rather than through its view parameter.
		linearLayoutResultListRow1 = (LinearLayout) view.findViewById(R.id.linearLayoutResultListRow1);
	    linearLayoutResultListRow2 = (LinearLayout) view.findViewById(R.id.linearLayoutResultListRow2);
	    linearLayoutResultListRow3 = (LinearLayout) view.findViewById(R.id.linearLayoutResultListRow3);
	    linearLayoutResultListRow4 = (LinearLayout) view.findViewById(R.id.linearLayoutResultListRow4);
		
		// Index N holds the view with id suffix ColN, so array positions line up with the
		// activity's per-column arrays.
		line1[1] = (TextView) view.findViewById(R.id.rowResultLine1Col1);
		line1[2] = (TextView) view.findViewById(R.id.rowResultLine1Col2);
		line1[3] = (TextView) view.findViewById(R.id.rowResultLine1Col3);
		line1[4] = (TextView) view.findViewById(R.id.rowResultLine1Col4);
		line1[5] = (TextView) view.findViewById(R.id.rowResultLine1Col5);
		line1[6] = (TextView) view.findViewById(R.id.rowResultLine1Col6);
		line1[7] = (TextView) view.findViewById(R.id.rowResultLine1Col7);
		line1[8] = (TextView) view.findViewById(R.id.rowResultLine1Col8);
		line1[9] = (TextView) view.findViewById(R.id.rowResultLine1Col9);
		line1[10] = (TextView) view.findViewById(R.id.rowResultLine1Col10);

		line2[1] = (TextView) view.findViewById(R.id.rowResultLine2Col1);
		line2[2] = (TextView) view.findViewById(R.id.rowResultLine2Col2);
		line2[3] = (TextView) view.findViewById(R.id.rowResultLine2Col3);
		line2[4] = (TextView) view.findViewById(R.id.rowResultLine2Col4);
		line2[5] = (TextView) view.findViewById(R.id.rowResultLine2Col5);
		line2[6] = (TextView) view.findViewById(R.id.rowResultLine2Col6);
		line2[7] = (TextView) view.findViewById(R.id.rowResultLine2Col7);
		line2[8] = (TextView) view.findViewById(R.id.rowResultLine2Col8);
		line2[9] = (TextView) view.findViewById(R.id.rowResultLine2Col9);
		line2[10] = (TextView) view.findViewById(R.id.rowResultLine2Col10);

		line3[1] = (TextView) view.findViewById(R.id.rowResultLine3Col1);
		line3[2] = (TextView) view.findViewById(R.id.rowResultLine3Col2);
		line3[3] = (TextView) view.findViewById(R.id.rowResultLine3Col3);
		line3[4] = (TextView) view.findViewById(R.id.rowResultLine3Col4);
		line3[5] = (TextView) view.findViewById(R.id.rowResultLine3Col5);
		line3[6] = (TextView) view.findViewById(R.id.rowResultLine3Col6);
		line3[7] = (TextView) view.findViewById(R.id.rowResultLine3Col7);
		line3[8] = (TextView) view.findViewById(R.id.rowResultLine3Col8);
		line3[9] = (TextView) view.findViewById(R.id.rowResultLine3Col9);
		line3[10] = (TextView) view.findViewById(R.id.rowResultLine3Col10);
		
		// This call also resets rows 2..4 to visible and may hide some by field count, so the
		// emptiness check below can only hide further rows, never show one again.
		fillDynamicFields(view, cursor, context);
		
		// Zeile ausblenden wenn alle Spalten der Zeile leer sind
		boolean emptyLine1 = true;
		boolean emptyLine2 = true;
		boolean emptyLine3 = true;

		// A line counts as empty only if all ten columns have empty text; a column with width 0
		// still counts if it holds text.
		for (int i = 1; i < 11; i++)
		{
			if (!line1[i].getText().equals(""))
			{
				emptyLine1 = false;
			}
			if (!line2[i].getText().equals(""))
			{
				emptyLine2 = false;
			}
			if (!line3[i].getText().equals(""))
			{
				emptyLine3 = false;
			}
		}
	
		if (emptyLine1)
		{
			linearLayoutResultListRow2.setVisibility(View.GONE);
		}
		if (emptyLine2)
		{
			linearLayoutResultListRow3.setVisibility(View.GONE);
		}
		if (emptyLine3)
		{
			linearLayoutResultListRow4.setVisibility(View.GONE);
		}

	}

	/**
	 * Order matters: rows and columns are styled, profile keys refreshed, each column filled and
	 * sized, and only then is row visibility reset and narrowed.
	 */
	private void fillDynamicFields(View view, Cursor cursor, Context context)
	{
		// Farbe und Größe für die 4 Zeilen setzen
		shAppl.setColorAndSize(linearLayoutResultListRow1);
		// Styling is applied on every bind because the row view may have been recycled from
		// another item.
		shAppl.setColorAndSize(linearLayoutResultListRow2);
		shAppl.setColorAndSize(linearLayoutResultListRow3);
		shAppl.setColorAndSize(linearLayoutResultListRow4);

		// Daten User Wechsel?
		if (!lastUser.equals(shAppl.getDefaultUser()))
		{

			lastUser = shAppl.getDefaultUser();

            final String sql = "select * from materialprofile where mp_key = ?";
            // Selects the material profile whose mp_key equals the user's material profile key;
            // only the first matching row is read.
            Cursor cursor2 = resultListActivity.db.rawQuery(sql, new String[] { shAppl.getUserMatProf() });
            cursor2.moveToFirst();
            // With no matching row the loop is skipped and materialKeys keeps whatever it held
            // before.
            if (cursor2.getCount() > 0)
            {
                for (int i = 1; i <= 20; i++)
                {
                    String col = "mp_mat" + String.valueOf(i);
                    // Column mp_matN supplies the key stored in materialKeys[N], which getContent
                    // later matches against cn_contentkey.
                    materialKeys[i] = cursor2.getString(cursor2.getColumnIndex(col));
                }
            }

            cursor2.close();

            // SetupProfil
            final String sql2 = "select * from setupprofile where sp_key = ?";
            // Same scheme for the setup profile: column sp_valN fills setupKeys[N] for
            // getContentSetup.
            Cursor cursor3 = resultListActivity.db.rawQuery(sql2, new String[] { shAppl.getUserSetupProf() });
            cursor3.moveToFirst();
            if (cursor3.getCount() > 0)
            {
                for (int i = 1; i <= 20; i++)
                {
                    String col = "sp_val" + String.valueOf(i);
                    setupKeys[i] = cursor3.getString(cursor3.getColumnIndex(col));
                }
            }

            cursor3.close();
		}

		// Größe und Farbe setzen

		for (int i = 1; i < 11; i++)
		{
			// Every column is styled under the RESULTLIST category before its text is set,
			// including columns that stay empty.
			shAppl.setColorAndSizeOverview(line1[i], "RESULTLIST");
			shAppl.setColorAndSizeOverview(line2[i], "RESULTLIST");
			shAppl.setColorAndSizeOverview(line3[i], "RESULTLIST");
		}

		// für Berechnung Spaltenbreiten benötigt
		int screenWidth = shAppl.getScreenWidth();

		// layoutbasiert oder mit Default-Werten füllen
		if (resultListActivity.layoutFound && !resultListActivity.activeLayout.equals(""))
		{
			// Aufbau layoutbasierter Zeilen
			for (int i = 1; i < 11; i++)
			{
				// Each column takes its field name, alignment code and bold flag from the activity
				// arrays at the same index.
				fillTextView(line1[i], cursor, resultListActivity.fields1[i], resultListActivity.gravity1[i], resultListActivity.bold1[i]);
				fillTextView(line2[i], cursor, resultListActivity.fields2[i], resultListActivity.gravity2[i], resultListActivity.bold2[i]);
				fillTextView(line3[i], cursor, resultListActivity.fields3[i], resultListActivity.gravity3[i], resultListActivity.bold3[i]);

				// Widths are percentages of the screen width, and a 0 percentage hides the column,
				// as setColumnWidth shows.
				setColumnWidth(line1[i], resultListActivity.percentage1[i], screenWidth, context);
				setColumnWidth(line2[i], resultListActivity.percentage2[i], screenWidth, context);
				setColumnWidth(line3[i], resultListActivity.percentage3[i], screenWidth, context);

			}

		}
		else
		{
			fillTextView(line1[1], cursor, "re_rsgesamt", "0", "1"); // linksbündig, fett
			fillTextView(line1[2], cursor, "", "0", "0");
			fillTextView(line1[3], cursor, "", "0", "0");
			fillTextView(line1[4], cursor, "", "0", "0");
			fillTextView(line1[5], cursor, "", "0", "0");
			fillTextView(line1[6], cursor, "", "0", "0");
			fillTextView(line1[7], cursor, "", "0", "0");
			fillTextView(line1[8], cursor, "", "0", "0");
			fillTextView(line1[9], cursor, "", "0", "0");
			fillTextView(line1[10], cursor, "re_type", "0", "0"); // linksbündig

			fillTextView(line2[1], cursor, "re_allseries", "0", "0");
			fillTextView(line2[2], cursor, "", "0", "0"); 
			fillTextView(line2[3], cursor, "", "0", "0"); 
			fillTextView(line2[4], cursor, "", "0", "0"); 
			fillTextView(line2[5], cursor, "", "0", "0"); 
			fillTextView(line2[6], cursor, "", "0", "0"); 
			fillTextView(line2[7], cursor, "", "0", "0"); 
			fillTextView(line2[8], cursor, "", "0", "0"); 
			fillTextView(line2[9], cursor, "", "0", "0"); 
			fillTextView(line2[10], cursor, "re_date", "2", "0"); // rechtsbündig

			fillTextView(line3[1], cursor, "", "0", "0");
			fillTextView(line3[2], cursor, "", "0", "0");
			fillTextView(line3[3], cursor, "", "0", "0");
			fillTextView(line3[4], cursor, "", "0", "0");
			fillTextView(line3[5], cursor, "", "0", "0");
			fillTextView(line3[6], cursor, "", "0", "0");
			fillTextView(line3[7], cursor, "", "0", "0");
			fillTextView(line3[8], cursor, "", "0", "0");
			fillTextView(line3[9], cursor, "", "0", "0");
			fillTextView(line3[10], cursor, "", "0", "0");

			setColumnWidth(line1[1], 20, screenWidth, context);
			setColumnWidth(line1[2], 0, screenWidth, context);
			setColumnWidth(line1[3], 0, screenWidth, context);
			setColumnWidth(line1[4], 0, screenWidth, context);
			setColumnWidth(line1[5], 0, screenWidth, context);
			setColumnWidth(line1[6], 0, screenWidth, context);
			setColumnWidth(line1[7], 0, screenWidth, context);
			setColumnWidth(line1[8], 0, screenWidth, context);
			setColumnWidth(line1[9], 0, screenWidth, context);
			setColumnWidth(line1[10], 80, screenWidth, context);

			setColumnWidth(line2[1], 60, screenWidth, context);
			setColumnWidth(line2[2], 0, screenWidth, context);
			setColumnWidth(line2[3], 0, screenWidth, context);
			setColumnWidth(line2[4], 0, screenWidth, context);
			setColumnWidth(line2[5], 0, screenWidth, context);
			setColumnWidth(line2[6], 0, screenWidth, context);
			setColumnWidth(line2[7], 0, screenWidth, context);
			setColumnWidth(line2[8], 0, screenWidth, context);
			setColumnWidth(line2[9], 0, screenWidth, context);
			setColumnWidth(line2[10], 40, screenWidth, context);

			setColumnWidth(line3[1], 0, screenWidth, context);
			setColumnWidth(line3[2], 0, screenWidth, context);
			setColumnWidth(line3[3], 0, screenWidth, context);
			setColumnWidth(line3[4], 0, screenWidth, context);
			setColumnWidth(line3[5], 0, screenWidth, context);
			setColumnWidth(line3[6], 0, screenWidth, context);
			setColumnWidth(line3[7], 0, screenWidth, context);
			setColumnWidth(line3[8], 0, screenWidth, context);
			setColumnWidth(line3[9], 0, screenWidth, context);
			setColumnWidth(line3[10], 0, screenWidth, context);

		}

		// alle Zeilen grundsätzlich erstmal sichtbar machen und dann ggf.
		// ausblenden/zeigen
		linearLayoutResultListRow2.setVisibility(View.VISIBLE);
		// Needed because a recycled row view may still carry GONE from the item it showed before.
		linearLayoutResultListRow3.setVisibility(View.VISIBLE);
		linearLayoutResultListRow4.setVisibility(View.VISIBLE);

		// These counts are set only from a found scheme, so they must not hide the default layout.
		if (resultListActivity.layoutFound && resultListActivity.fieldCountLine1 == 0)
		{
			linearLayoutResultListRow2.setVisibility(View.GONE);
		}

		if (resultListActivity.layoutFound && resultListActivity.fieldCountLine2 == 0)
		{
			linearLayoutResultListRow3.setVisibility(View.GONE);
		}

		if (resultListActivity.layoutFound && resultListActivity.fieldCountLine3 == 0)
		{
			linearLayoutResultListRow4.setVisibility(View.GONE);
		}

	}
	

	/**
	 * Clears the text first, so an unknown field name leaves the column empty; at most one of the
	 * exact-name branches below can match. The re_freetext check uses contains instead, so names
	 * such as re_freetext2 also reach it.
	 */
	public void fillTextView(TextView colTextView, Cursor cursor, String fieldName, String feldAlign, String feldBold)
	{

		// Inhalt immer zurücksetzen
		colTextView.setText("");

		// wenn keine Spalte gefüllt werden soll...
		if (fieldName.equals(""))
		{
			// Returning here also skips the max-lines, gravity and bold settings, so an empty
			// column keeps those from its previous use.
			return;
		}

		if (fieldName.equals("re_rsgesamt"))
		{
			// Score columns format the value, let colorTextView pick a color on a helper
			// InternalTextView, then copy text and color back; the category is Total here, Series
			// for re_rs1..re_rs12 and Teiler for re_teiler.
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rsgesamt"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rsgesamt")), "Total");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}

		if (fieldName.equals("re_allseries"))
		{
			// Builds a parenthesized, dash-separated list from the twelve series columns, skipping
			// any series not above 0; with series 95, 0, 97 and zeros after, the result is
			// "(95-97)" if formatResultToIntOrDec renders them as whole numbers.
			String serres = "";

			if (cursor.getDouble(cursor.getColumnIndex("re_rs1")) > 0)
			{
				serres = "(" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs1")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs2")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs2")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs3")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs3")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs4")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs4")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs5")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs5")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs6")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs6")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs7")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs7")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs8")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs8")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs9")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs9")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs10")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs10")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs11")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs11")));
			}
			if (cursor.getDouble(cursor.getColumnIndex("re_rs12")) > 0)
			{
				serres = serres + "-" + shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs12")));
			}
			// The closing parenthesis is added only when some series was appended, so a result
			// with no positive series leaves the column empty.
			if (!serres.equals(""))
			{
				serres = serres + ")";
			}
			colTextView.setText(serres);
		}

		if (fieldName.equals("re_rs1"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs1"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs1")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}

		if (fieldName.equals("re_rs2"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs2"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs2")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}

		if (fieldName.equals("re_rs3"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs3"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs3")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}
		if (fieldName.equals("re_rs4"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs4"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs4")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}
		if (fieldName.equals("re_rs5"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs5"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs5")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}

		if (fieldName.equals("re_rs6"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs6"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs6")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}

		if (fieldName.equals("re_rs7"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs7"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs7")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}
		if (fieldName.equals("re_rs8"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs8"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs8")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}
		if (fieldName.equals("re_rs9"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs9"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs9")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}
		if (fieldName.equals("re_rs10"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs10"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs10")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}
		if (fieldName.equals("re_rs11"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs11"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs11")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}
		if (fieldName.equals("re_rs12"))
		{
			colTextView.setText(shAppl.formatResultToIntOrDec(cursor.getDouble(cursor.getColumnIndex("re_rs12"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_rs12")), "Series");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}
	
		if (fieldName.equals("re_info"))
		{
			// Text columns such as re_info and re_auswaerts are shown exactly as stored.
			colTextView.setText(cursor.getString(cursor.getColumnIndex("re_info")));
		}

		if (fieldName.equals("re_teiler"))
		{
			// Uses df, so the decimals preference affects re_teiler, while score columns go
			// through formatResultToIntOrDec instead.
			colTextView.setText(df.format(cursor.getDouble(cursor.getColumnIndex("re_teiler"))));
			InternalTextView internalTextView = new InternalTextView();
			internalTextView.setText(colTextView.getText().toString());
			shAppl.colorTextView(internalTextView, cursor.getDouble(cursor.getColumnIndex("re_teiler")), "Teiler");
			colTextView.setText(internalTextView.getText());
			colTextView.setTextColor(internalTextView.getTextColor());
		}
	
		if (fieldName.equals("re_auswaerts"))
		{
			colTextView.setText(cursor.getString(cursor.getColumnIndex("re_auswaerts")));
		}
		if (fieldName.equals("re_heim"))
		{
			// Only the stored string "1" counts as home and shows the localized home text; any
			// other value shows "-".
			if (cursor.getString(cursor.getColumnIndex("re_heim")).equals("1"))
			{
				colTextView.setText(resultListActivity.getResources().getString(R.string.home));
			}
			else
			{
				colTextView.setText("-");
			}
		}
		if (fieldName.equals("re_type"))
		{
			// Type, date and time are stored as codes or raw strings and converted for display by
			// the application's helpers.
			colTextView.setText(shAppl.getResultType(cursor.getString(cursor.getColumnIndex("re_type"))));
		}
		if (fieldName.equals("re_date"))
		{
			colTextView.setText(shAppl.getFormattedDate(cursor.getString(cursor.getColumnIndex("re_date"))));
		}
		
		if (fieldName.equals("re_time"))
		{
			colTextView.setText(shAppl.getFormattedTime(cursor.getString(cursor.getColumnIndex("re_time"))));
		}

		// Material
		if (fieldName.equals("re_mat1"))
		{
			// Material column N passes its stored code, key slot N and type M to getContent, which
			// returns the matching label or an empty string.
			colTextView.setText(getContent(1, cursor.getString(cursor.getColumnIndex("re_mat1")), "M"));

		}
		
		if (fieldName.equals("re_mat2"))
		{
			colTextView.setText(getContent(2, cursor.getString(cursor.getColumnIndex("re_mat2")), "M"));
		}
		
		if (fieldName.equals("re_mat3"))
		{
			colTextView.setText(getContent(3, cursor.getString(cursor.getColumnIndex("re_mat3")), "M"));
		}
		
		if (fieldName.equals("re_mat4"))
		{
			colTextView.setText(getContent(4, cursor.getString(cursor.getColumnIndex("re_mat4")), "M"));
		}
	
		if (fieldName.equals("re_mat5"))
		{
			colTextView.setText(getContent(5, cursor.getString(cursor.getColumnIndex("re_mat5")), "M"));
		}
		
		if (fieldName.equals("re_mat6"))
		{
			colTextView.setText(getContent(6, cursor.getString(cursor.getColumnIndex("re_mat6")), "M"));
		}
		
		if (fieldName.equals("re_mat7"))
		{
			colTextView.setText(getContent(7, cursor.getString(cursor.getColumnIndex("re_mat7")), "M"));
		}
		if (fieldName.equals("re_mat8"))
		{
			colTextView.setText(getContent(8, cursor.getString(cursor.getColumnIndex("re_mat8")), "M"));
		}

		if (fieldName.equals("re_mat9"))
		{
			colTextView.setText(getContent(9, cursor.getString(cursor.getColumnIndex("re_mat9")), "M"));
		}

		if (fieldName.equals("re_mat10"))
		{
			colTextView.setText(getContent(10, cursor.getString(cursor.getColumnIndex("re_mat10")), "M"));
		}

		if (fieldName.equals("re_mat11"))
		{
			colTextView.setText(getContent(11, cursor.getString(cursor.getColumnIndex("re_mat11")), "M"));
		}

		if (fieldName.equals("re_mat12"))
		{
			colTextView.setText(getContent(12, cursor.getString(cursor.getColumnIndex("re_mat12")), "M"));
		}

		if (fieldName.equals("re_mat13"))
		{
			colTextView.setText(getContent(13, cursor.getString(cursor.getColumnIndex("re_mat13")), "M"));
		}

		if (fieldName.equals("re_mat14"))
		{
			colTextView.setText(getContent(14, cursor.getString(cursor.getColumnIndex("re_mat14")), "M"));
		}

		if (fieldName.equals("re_mat15"))
		{
			colTextView.setText(getContent(15, cursor.getString(cursor.getColumnIndex("re_mat15")), "M"));
		}
		if (fieldName.equals("re_mat16"))
		{
			colTextView.setText(getContent(16, cursor.getString(cursor.getColumnIndex("re_mat16")), "M"));
		}
		if (fieldName.equals("re_mat17"))
		{
			colTextView.setText(getContent(17, cursor.getString(cursor.getColumnIndex("re_mat17")), "M"));
		}
		if (fieldName.equals("re_mat18"))
		{
			colTextView.setText(getContent(18, cursor.getString(cursor.getColumnIndex("re_mat18")), "M"));
		}
		if (fieldName.equals("re_mat19"))
		{
			colTextView.setText(getContent(19, cursor.getString(cursor.getColumnIndex("re_mat19")), "M"));
		}
		if (fieldName.equals("re_mat20"))
		{
			colTextView.setText(getContent(20, cursor.getString(cursor.getColumnIndex("re_mat20")), "M"));
		}
		
		// Setup
		if (fieldName.equals("rs_set1"))
		{
			// Setup columns pass only their index; getContentSetup fetches the stored code itself
			// from ressetup, using this row's date, time and user.
			colTextView.setText(getContentSetup(1, cursor));

		}
		
		if (fieldName.equals("rs_set2"))
		{
			colTextView.setText(getContentSetup(2, cursor));
		}
		
		if (fieldName.equals("rs_set3"))
		{
			colTextView.setText(getContentSetup(3, cursor));
		}
		
		if (fieldName.equals("rs_set4"))
		{
			colTextView.setText(getContentSetup(4, cursor));
		}
	
		if (fieldName.equals("rs_set5"))
		{
			colTextView.setText(getContentSetup(5, cursor));
		}
		
		if (fieldName.equals("rs_set6"))
		{
			colTextView.setText(getContentSetup(6, cursor));
		}
		
		if (fieldName.equals("rs_set7"))
		{
			colTextView.setText(getContentSetup(7, cursor));
		}
		if (fieldName.equals("rs_set8"))
		{
			colTextView.setText(getContentSetup(8, cursor));
		}

		if (fieldName.equals("rs_set9"))
		{
			colTextView.setText(getContentSetup(9, cursor));
		}

		if (fieldName.equals("rs_set10"))
		{
			colTextView.setText(getContentSetup(10, cursor));
		}

		if (fieldName.equals("rs_set11"))
		{
			colTextView.setText(getContentSetup(11, cursor));
		}

		if (fieldName.equals("rs_set12"))
		{
			colTextView.setText(getContentSetup(12, cursor));
		}

		if (fieldName.equals("rs_set13"))
		{
			colTextView.setText(getContentSetup(13, cursor));
		}

		if (fieldName.equals("rs_set14"))
		{
			colTextView.setText(getContentSetup(14, cursor));
		}

		if (fieldName.equals("rs_set15"))
		{
			colTextView.setText(getContentSetup(15, cursor));
		}
		if (fieldName.equals("rs_set16"))
		{
			colTextView.setText(getContentSetup(16, cursor));
		}
		if (fieldName.equals("rs_set17"))
		{
			colTextView.setText(getContentSetup(17, cursor));
		}
		if (fieldName.equals("rs_set18"))
		{
			colTextView.setText(getContentSetup(18, cursor));
		}
		if (fieldName.equals("rs_set19"))
		{
			colTextView.setText(getContentSetup(19, cursor));
		}
		if (fieldName.equals("rs_set20"))
		{
			colTextView.setText(getContentSetup(20, cursor));
		}


		// Freitext 2,3 ...
		colTextView.setMaxLines(1);
		// Every free-text variant reads the same re_freetext column and differs only in line
		// count: a name containing 2 allows two lines, one containing 3 allows three, and any
		// other name keeps the single line set just above.
		if (fieldName.contains("re_freetext"))
		{
			colTextView.setText(cursor.getString(cursor.getColumnIndex("re_freetext")));
			if (fieldName.contains("2"))
			{
				colTextView.setMaxLines(2);
			}
			if (fieldName.contains("3"))
			{
				colTextView.setMaxLines(3);
			}
		}
	
		// gravity (0/1/2)
		if (feldAlign.equals("0"))
		{
			// Alignment codes 0, 1 and 2 map to left, center and right; any other code leaves the
			// gravity the view already had.
			colTextView.setGravity(Gravity.LEFT);
		}
		if (feldAlign.equals("1"))
		{
			colTextView.setGravity(Gravity.CENTER);
		}
		if (feldAlign.equals("2"))
		{
			colTextView.setGravity(Gravity.RIGHT);
		}
		
		// bold
		if (feldBold.equals("1"))
		{
			// Only "1" changes the typeface; other values do not reset it, so the column keeps
			// whatever typeface it already had.
			colTextView.setTypeface(null, Typeface.BOLD);
		}

	}
	

	private void setColumnWidth(TextView colTextView, int colWidth, int screenWidth, Context context)
	{
		// Reset to visible first because the same view may have been hidden by a 0 width during an
		// earlier bind.
		colTextView.setVisibility(View.VISIBLE);
		// Integer division truncates before multiplying: with screenWidth 1080 and 20 percent,
		// 1080 / 100 = 10, times 20 gives 200 pixels rather than 216. The view must already have
		// layout params from inflation.
		colTextView.getLayoutParams().width = screenWidth / 100 * colWidth;

		if (colWidth == 0)
		{
			colTextView.setVisibility(View.GONE);
			// The last call wins, so a 0-percent column ends up INVISIBLE with width 0.
			colTextView.setVisibility(View.INVISIBLE);
		}
	}

	// liefert den String für die Material-Spalte "rown" und den Wert "content"
	private String getContent(int rown, String content, String cnType)
	{
		
		// Stays empty when the key slot is null or no contents row matches.
		String result = "";

		// Materialtexte holen
		if (materialKeys[rown] != null)
		{
			// Looks up the label by content code, type and profile key; only the first matching
			// row's cn_bez is used.
			String sql = "select * from contents where cn_key = ? and cn_type = ? and cn_contentkey = ? ";
			Cursor z = resultListActivity.db.rawQuery(sql, new String[] { content, cnType, materialKeys[rown] });
			z.moveToFirst();
			if (z.getCount() > 0)
			{
				result = z.getString(z.getColumnIndex("cn_bez"));
			}
			
			z.close();

		}
		return result;
	}

	// liefert den String für die Setup-Spalte "rown" des Ergebnisses im Cursor
	private String getContentSetup(int rown, Cursor cursor)
	{
		
		// Resolves in two steps: first the stored code from the ressetup row matching this result,
		// then its label from contents; either step failing yields an empty string.
		String result = "";
		String rcontent = "";
		
		// Setuptexte holen
		if (setupKeys[rown] != null)
		{
			// A result's setup row is identified by the same date, time and user as the result row
			// in the cursor.
			String rsql = "select * from ressetup where rs_date = ? and rs_time = ? and rs_user = ?";
			Cursor z1 = resultListActivity.db.rawQuery(rsql, new String[] { cursor.getString(cursor.getColumnIndex("re_date")), cursor.getString(cursor.getColumnIndex("re_time")), cursor.getString(cursor.getColumnIndex("re_user")) });
			// Requires exactly one match; zero or several ressetup rows leave rcontent empty.
			if (z1.getCount() == 1)
			{
				// A fresh cursor starts before the first row, so moveToNext reads the single row
				// exactly once.
				while (z1.moveToNext())
				{
					// Column rs_setN holds the code for setup slot N.
					rcontent = z1.getString(z1.getColumnIndex("rs_set" + String.valueOf(rown)));
				}
			}
			z1.close();

            // An empty code skips the label query entirely.
            if (!rcontent.equals(""))
            {
                // Same lookup as getContent with the type fixed to S and the key taken from
                // setupKeys at the same index.
                String sql = "select * from contents where cn_key = ? and cn_type='S' and cn_contentkey = ? ";
                Cursor z = resultListActivity.db.rawQuery(sql, new String[] { rcontent, setupKeys[rown] });
                z.moveToFirst();
                if (z.getCount() > 0)
                {
                    result = z.getString(z.getColumnIndex("cn_bez"));
                }

                z.close();

            }

		}
		
		return result;
	}


}
