package de.brivatra.shooting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Activity, die die Ergebnisse in übersichtlicher Form präsentiert.
 * Die Spaltenbreiten sind variabel, ebenso die Anzahl an Spalten. Die Zeilen sind bis zu drei
 * Zeilen hoch.
 * */
public class ResultListActivity extends ActivityExtender implements AdapterView.OnItemClickListener,
AdapterView.OnItemLongClickListener, View.OnClickListener {
	// Konstantendefinition
	private static final int CONFIRM_DELETE = 2;
	/**
	 * Dialog ids for the inherited dialog helpers. onCreateDialog builds CONFIRM_DELETE and
	 * SELECT_COLDEF itself, while onDialogItemSelected tells SELECT_USER_DIALOG, SELECT_SHARE and
	 * SELECT_HTML_DIALOG apart by comparing them with activeDialog.
	 */
	private static final int ERROR_1 = 10;
	private static final int SELECT_COLDEF = 3;
	private static final int SELECT_USER_DIALOG = 4;
	private static final int SELECT_HTML_DIALOG = 5;
	private static final int SELECT_SHARE = 6;
	private static final int HILFE = 99;
    
	// Variablendefinitionen
	int errorCode = 0;
    /**
     * Internal date and time key of the row that was long-pressed last. deleteResult combines it
     * with the default user to find the rows to remove.
     */
    String deleteResultDate = "";
    String deleteResultTime = "";
	String[] fields1 = new String[11];
	String[] bold1 = new String[11];
	String[] gravity1 = new String[11];
	int[] percentage1 = new int[11];
	String[] fields2 = new String[11];
	String[] bold2 = new String[11];
	String[] gravity2 = new String[11];
	int[] percentage2 = new int[11];
	String[] fields3 = new String[11];
	String[] bold3 = new String[11];
	String[] gravity3 = new String[11];
	int[] percentage3 = new int[11];
	/**
	 * True once searchForDefinition holds a scheme key that has at least one line-1 column;
	 * otherwise onResume falls back to the built-in default headers.
	 */
	boolean layoutFound = false;
	String activeLayout = "";
	/**
	 * Cursor over result2 for the on-screen list. It is created anew in each onResume and managed
	 * by the activity through startManagingCursor.
	 */
	Cursor cursor;
	/**
	 * Where clause, arguments, sort and limit of the last list query, stored by onResume so that
	 * htmlExport can rerun the same query. globalLimit is null when no maximum record count is
	 * set.
	 */
	String globalSQL = "";
	String globalSort = "";
	String globalLimit = "";
	String[] globalArgs = null;
	
	// Views-Variablen
	ListView results;
	LinearLayout linearLayoutResultsListHeaderRow1;
	LinearLayout linearLayoutResultsListHeaderRow2;
	LinearLayout linearLayoutResultsListHeaderRow3;
	CoordinatorLayout linearLayoutResultsListTotal;
	/**
	 * Header TextViews per line, indexed 1 to 10 like the scheme arrays; slot 0 stays null.
	 */
	TextView[] header1 = new TextView[11];
	TextView[] header2 = new TextView[11];
	TextView[] header3 = new TextView[11];
	/**
	 * Number of coldefitem rows found for each line by searchForDefinition; clearArray sets them
	 * back to 0.
	 */
	int fieldCountLine1 = 0;
	int fieldCountLine2 = 0;
	int fieldCountLine3 = 0;
	ResultListAdapter cursorAdapter;
	FloatingActionButton fabAdd;
	int orientation = 0;
	/**
	 * Material and setup keys and display names for profile slots 1 to 20, reloaded only when the
	 * user changes. getMaterial and getSetup return these names as captions for the re_mat and
	 * rs_set fields.
	 */
	String[] materialKeys = new String[21];
	String[] materialBez = new String[21];
	String[] setupKeys = new String[21];
	String[] setupBez = new String[21];
	/**
	 * User whose labels were loaded last. The profile loaders compare it with the default user
	 * before onResume updates it, so the labels reload only on a change.
	 */
	String lastUser = "";
	/**
	 * Cursor position stored when a row is tapped or long-pressed, which onResume restores as the
	 * list selection. Zero means there is nothing to restore.
	 */
	int lastActiveRecord = 0;
	/**
	 * Share action chosen in the SELECT_SHARE dialog: 0 opens the HTML file in a viewer, 1
	 * attaches it to a mail. htmlExport reads it after the scheme has been chosen.
	 */
	int shareOptionSelected = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Default-Behaviour von Android
		super.onCreate(savedInstanceState);

		// Layout an Activity anbinden
		setContentView(R.layout.resultlist);

		// Datenbankverbindung beschaffen
		db = shAppl.getReadableDB();

		// Views beschaffen
		// Listview
		results = (ListView) findViewById(R.id.listViewResults);
		// Gesamtlayout
		linearLayoutResultsListTotal = (CoordinatorLayout) findViewById(R.id.linearLayoutResultsListTotal);
		// Headerzeilen
		linearLayoutResultsListHeaderRow1 = (LinearLayout) findViewById(R.id.linearLayoutResultListHeaderRow1);
		linearLayoutResultsListHeaderRow2 = (LinearLayout) findViewById(R.id.linearLayoutResultListHeaderRow2);
		linearLayoutResultsListHeaderRow3 = (LinearLayout) findViewById(R.id.linearLayoutResultListHeaderRow3);
		// Header TextViews
		header1[1] = (TextView) findViewById(R.id.rowResultHeaderLine1Col1);
		header1[2] = (TextView) findViewById(R.id.rowResultHeaderLine1Col2);
		header1[3] = (TextView) findViewById(R.id.rowResultHeaderLine1Col3);
		header1[4] = (TextView) findViewById(R.id.rowResultHeaderLine1Col4);
		header1[5] = (TextView) findViewById(R.id.rowResultHeaderLine1Col5);
		header1[6] = (TextView) findViewById(R.id.rowResultHeaderLine1Col6);
		header1[7] = (TextView) findViewById(R.id.rowResultHeaderLine1Col7);
		header1[8] = (TextView) findViewById(R.id.rowResultHeaderLine1Col8);
		header1[9] = (TextView) findViewById(R.id.rowResultHeaderLine1Col9);
		header1[10] = (TextView) findViewById(R.id.rowResultHeaderLine1Col10);
		header2[1] = (TextView) findViewById(R.id.rowResultHeaderLine2Col1);
		header2[2] = (TextView) findViewById(R.id.rowResultHeaderLine2Col2);
		header2[3] = (TextView) findViewById(R.id.rowResultHeaderLine2Col3);
		header2[4] = (TextView) findViewById(R.id.rowResultHeaderLine2Col4);
		header2[5] = (TextView) findViewById(R.id.rowResultHeaderLine2Col5);
		header2[6] = (TextView) findViewById(R.id.rowResultHeaderLine2Col6);
		header2[7] = (TextView) findViewById(R.id.rowResultHeaderLine2Col7);
		header2[8] = (TextView) findViewById(R.id.rowResultHeaderLine2Col8);
		header2[9] = (TextView) findViewById(R.id.rowResultHeaderLine2Col9);
		header2[10] = (TextView) findViewById(R.id.rowResultHeaderLine2Col10);
		header3[1] = (TextView) findViewById(R.id.rowResultHeaderLine3Col1);
		header3[2] = (TextView) findViewById(R.id.rowResultHeaderLine3Col2);
		header3[3] = (TextView) findViewById(R.id.rowResultHeaderLine3Col3);
		header3[4] = (TextView) findViewById(R.id.rowResultHeaderLine3Col4);
		header3[5] = (TextView) findViewById(R.id.rowResultHeaderLine3Col5);
		header3[6] = (TextView) findViewById(R.id.rowResultHeaderLine3Col6);
		header3[7] = (TextView) findViewById(R.id.rowResultHeaderLine3Col7);
		header3[8] = (TextView) findViewById(R.id.rowResultHeaderLine3Col8);
		header3[9] = (TextView) findViewById(R.id.rowResultHeaderLine3Col9);
		header3[10] = (TextView) findViewById(R.id.rowResultHeaderLine3Col10);
		// Listener an Listview anbinden
		results.setOnItemClickListener(this);
		// Both short and long taps are handled by this activity: onItemClick opens the detail
		// screen, onItemLongClick asks before deleting.
		results.setOnItemLongClickListener(this);
        // Button
        fabAdd = (FloatingActionButton) findViewById(R.id.fabAdd);
        fabAdd.setOnClickListener(this);

		// Bildschirmmaße ermitteln und speichern
		int screenWidth;
		int screenHeigth;
		// Screen size in pixels is stored in shAppl once here. Later code treats width greater
		// than height as landscape when choosing schemes, and uses the width to turn column
		// percentages into pixels.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);	
		screenHeigth = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// Maße speichern
		this.shAppl.setScreenHeigth(screenHeigth);
		this.shAppl.setScreenWidth(screenWidth);

      // Shows the up arrow in the action bar. Its menu item reaches the default branch of
      // onOptionsItemSelected and is passed to the superclass.
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

	}

	// Hauptroutine
	@Override
	protected void onResume() {

		super.onResume();

        // Materialprofil, Setupprofil, ggf. Material- u. Setuptexte beschaffen
        getMaterialProfAndMaterials();
        // Both loaders compare lastUser with the default user, so they must run before lastUser is
        // updated below. On the first resume lastUser is empty, so the labels load for any
        // non-empty user.
        getSetupProfAndSetup();
		
		// wenn der Benutzer gewechselt wurde, dann liste anpassen
	   if (!lastUser.equals(shAppl.getDefaultUser()))
	     {
	       // After this update, later resumes skip the label reload until the default user changes
	       // again, for example through the user dialog.
	       lastUser = shAppl.getDefaultUser();
	     }
	   
	    // Layoutdefinition suchen für alle Bereiche
	    searchForDefinition("");

	    // Textgrößen und Textfarben der Headerzeile einstellen
	   for (int i = 1; i < 11; i++)
	    {
	      // Headline colour and size are applied to all 30 header views before their texts are
	      // set, including views that the scheme later hides.
	      shAppl.setColorAndSizeHeadline(header1[i],"RESULTLIST");
	      shAppl.setColorAndSizeHeadline(header2[i],"RESULTLIST");
	      shAppl.setColorAndSizeHeadline(header3[i],"RESULTLIST");
	    }
	    
	    // Wenn eine Definition gefunden wurde, dann die Headerzeilen aus dem Layout füllen,
	    // ansonsten wird eine Standarddefinition verwendet
	    if (this.layoutFound && !this.activeLayout.equals(""))
	      {

	            // fillTextView sets the caption from the field name alone and never reads the
	            // cursor argument, which is still null on the first resume. setColumnWidth then
	            // converts each percentage into a pixel width and hides zero-width columns.
	            for (int i = 1; i < 11; i++)
	              {
	                this.fillTextView(header1[i], this.cursor, this.fields1[i], this.gravity1[i], this.bold1[i]);
	                this.fillTextView(header2[i], this.cursor, this.fields2[i], this.gravity2[i], this.bold2[i]);
	                this.fillTextView(header3[i], this.cursor, this.fields3[i], this.gravity3[i], this.bold3[i]);
	                // Breite evtl. auf 0 setzen, wenn es nicht benötigt wird
	                this.setColumnWidth(header1[i], this.percentage1[i], shAppl.getScreenWidth(), this);
	                this.setColumnWidth(header2[i], this.percentage2[i], shAppl.getScreenWidth(), this);
	                this.setColumnWidth(header3[i], this.percentage3[i], shAppl.getScreenWidth(), this);
	              }

	            // Visibility is then decided from the caption text: any column whose field
	            // produced no caption is removed from the layout. A line whose scheme has three
	            // columns therefore shows only those three header cells.
	            for (int i = 1; i < 11; i++)
                {
	              // Sichtbarkeit für alle Spalten setzen
	              header1[i].setVisibility(View.VISIBLE);
	              if (header1[i].getText().equals(""))
	                {
	                  header1[i].setVisibility(View.GONE);
	                }
	              // Sichtbarkeit für alle Spalten setzen
	              header2[i].setVisibility(View.VISIBLE);
	              if (header2[i].getText().equals(""))
	                {
	                  header2[i].setVisibility(View.GONE);
	                }
	              // Sichtbarkeit für alle Spalten setzen
	              header3[i].setVisibility(View.VISIBLE);
	              if (header3[i].getText().equals(""))
	                {
	                  header3[i].setVisibility(View.GONE);
	                }

	                }
	            
	      }
	    else
          {
            // ohne gültige Definition wird auf eine Standarddefinition zurückgegangen
            this.fillTextView(header1[1], this.cursor, "re_rsgesamt", "0", "1");
            this.fillTextView(header1[2], this.cursor, "", "0", "0");
            this.fillTextView(header1[3], this.cursor, "", "0", "0");
            this.fillTextView(header1[4], this.cursor, "", "0", "0");
            this.fillTextView(header1[5], this.cursor, "", "0", "0");
            this.fillTextView(header1[6], this.cursor, "", "0", "0");
            this.fillTextView(header1[7], this.cursor, "", "0", "0");
            this.fillTextView(header1[8], this.cursor, "", "0", "0");
            this.fillTextView(header1[9], this.cursor, "", "0", "0");
            this.fillTextView(header1[10], this.cursor, "re_type", "0", "0");
            this.fillTextView(header2[1], this.cursor, "re_allseries", "0", "0");
            this.fillTextView(header2[2], this.cursor, "", "0", "0");
            this.fillTextView(header2[3], this.cursor, "", "0", "0");
            this.fillTextView(header2[4], this.cursor, "", "0", "0");
            this.fillTextView(header2[5], this.cursor, "", "0", "0");
            this.fillTextView(header2[6], this.cursor, "", "0", "0");
            this.fillTextView(header2[7], this.cursor, "", "0", "0");
            this.fillTextView(header2[8], this.cursor, "", "0", "0");
            this.fillTextView(header2[9], this.cursor, "", "0", "0");
            this.fillTextView(header2[10], this.cursor, "re_date", "2", "0");
            this.fillTextView(header3[1], this.cursor, "", "0", "0");
            this.fillTextView(header3[2], this.cursor, "", "0", "0");
            this.fillTextView(header3[3], this.cursor, "", "0", "0");
            this.fillTextView(header3[4], this.cursor, "", "0", "0");
            this.fillTextView(header3[5], this.cursor, "", "0", "0");
            this.fillTextView(header3[6], this.cursor, "", "0", "0");
            this.fillTextView(header3[7], this.cursor, "", "0", "0");
            this.fillTextView(header3[8], this.cursor, "", "0", "0");
            this.fillTextView(header3[9], this.cursor, "", "0", "0");
            this.fillTextView(header3[10], this.cursor, "", "0", "0");
            this.setColumnWidth(header1[1],  20,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header1[2],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header1[3],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header1[4],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header1[5],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header1[6],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header1[7],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header1[8],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header1[9],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header1[10], 80,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[1],  60,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[2],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[3],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[4],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[5],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[6],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[7],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[8],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[9],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header2[10], 40,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[1],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[2],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[3],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[4],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[5],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[6],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[7],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[8],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[9],   0,  shAppl.getScreenWidth(), this);
            this.setColumnWidth(header3[10],  0,  shAppl.getScreenWidth(), this);
          }

	    // Textgrößen und Textfarben der kompletten Liste einstellen
	    this.shAppl.setColorAndSize(this.results);
	    // Colours and text sizes for the list, the frame, the three header rows and the button are
	    // set on every resume, after the header texts are in place.
	    this.shAppl.setColorAndSize(this.linearLayoutResultsListTotal);
	    this.shAppl.setColorAndSize(this.linearLayoutResultsListHeaderRow1);
	    this.shAppl.setColorAndSize(this.linearLayoutResultsListHeaderRow2);
	    this.shAppl.setColorAndSize(this.linearLayoutResultsListHeaderRow3);
      this.shAppl.setColorAndSize(this.fabAdd);

	    // cursor auf Resultfile anbinden
	    String whereClause = "re_user = ?";
	    // Results are limited to the default user. applyFilter extends this clause with the active
	    // filter, and the user stays the first bind argument.
	    String[] whereArgs = new String[] {shAppl.getDefaultUser()};
	    whereClause = shAppl.applyFilter(whereClause, false);
	    String sortierfolge = "";
	    // Without a filter sort, the list preference chooses the order: '01' date and time
	    // ascending, '02' total score descending, '03' total score ascending. Any other value
	    // keeps date and time descending.
	    if (shAppl.getActiveFilterSort().equals(""))
        {
          sortierfolge = "re_date desc, re_time desc";
          if (shAppl.getPrefsSortResultList().equals("01")) {
            sortierfolge = "re_date asc, re_time asc";
          }
          if (shAppl.getPrefsSortResultList().equals("02")) {
            sortierfolge = "re_rsgesamt desc";
          }
          if (shAppl.getPrefsSortResultList().equals("03")) {
            sortierfolge = "re_rsgesamt asc";
          }
        }
	    else
	      {
	        // A filter sort is stored with its 'order by' keyword, which is removed because query
	        // expects only the clause body. For example, 'order by re_date' becomes ' re_date'.
	        sortierfolge = shAppl.getActiveFilterSort().replace("order by", "");
	      }

	    String limit = null;
	    // A maximum of 0 means no limit: limit stays null and query adds no LIMIT clause. A
	    // maximum of 25 becomes the string '25'.
	    if (shAppl.getActiveFilterMaxRecords() != 0)
	      {
	        limit = String.valueOf(shAppl.getActiveFilterMaxRecords());
	      }
	    
	    // globale Variable wegspeichern für Listener
	    globalSQL = whereClause;
	    globalArgs = whereArgs;
	    globalLimit = limit;
	    globalSort = sortierfolge;

	    this.cursor = db.query("result2", null, whereClause , 
	        whereArgs, null, null, sortierfolge, limit); 

		// A new managed cursor and adapter are built on every resume. This is how changes from the
		// detail screen, deletions and switches of scheme or user reach the list once onResume
		// runs.
		startManagingCursor(cursor);

		// cursor an den customized cursoradapter weitergeben
		cursorAdapter = new ResultListAdapter(this, cursor);

		results.setAdapter(cursorAdapter);

		// Wenn aus der Detailansicht zurückgekehrt wurde, dann auch denselben RecPointer erneuern
		if (lastActiveRecord != 0)
		  {
		  // The selection is restored only when the list still has that row. Position 5 needs at
		  // least 6 rows; otherwise the list starts at the top.
		  if (results.getCount() >= (lastActiveRecord+1))
	        {
            results.setSelection(lastActiveRecord);  
	        } 
		  }
		
		// The title is the results caption, then ' - ', the default user, ' / ' and the default
		// discipline.
		setTitle(getResources().getText(R.string.results).toString()
				.concat(" - ")
				.concat(shAppl.getDefaultUser())
				.concat(" / ")
				.concat(shAppl.getDefaultDiscipline()));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
      // Menu aufbauen
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.menuresultlist, menu);
      return (true);
	}
	
	// Click auf den Button
	public void onClick(View src)
	{

		switch (src.getId())
        {
          case R.id.fabAdd:
          // Bei Neuanlage müssen die globalen Felder gelöscht werden und müssen nicht geladen werden
          shAppl.setResultHelperDate("");
          shAppl.setResultHelperTime("");
          // Activity starten
          Intent i = new Intent(this, ResultDetailActivity.class);
          // The intent carries no extras. The detail screen gets its record key only through the
          // helper date and time kept in shAppl.
          startActivity(i);
          break;
        }
	}
	
	// Optionsmenu abfangen
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{

		switch (item.getItemId())
		{
      // Sharing is a three-step chain. This dialog chooses HTML or mail; onDialogItemSelected
      // stores the choice and asks for a scheme; the scheme choice then calls htmlExport.
      case R.id.itemShare:
        // Dialog aufrufen
        showSelectDialog(this,R.string.selectAction,
           new CharSequence[] {getResources().getString(R.string.html)
           ,getResources().getString(R.string.mail)}
           ,ResultListActivity.SELECT_SHARE);
        break;
        case R.id.itemEditColDef:
          // jetzt die Activity für die Spaltendefinitionen starten
          Intent i2 = new Intent(this, ColDefHeaderListActivity.class);
          startActivity(i2);
          break;
        case R.id.itemPrefs:
          // jetzt die Activity starten
          Intent i = new Intent(this, SettingsResultListAct.class);
          startActivity(i);
          break;
        case R.id.itemHilfe:
          this.showDialog(this, R.string.help, R.string.hilfe4, R.string.ok,0,ResultListActivity.HILFE,0);
          break;
        case R.id.itemSelectColDef:
          // Auswahl für Layout treffen, welches verwendet werden soll
          this.removeDialog(ResultListActivity.SELECT_COLDEF);
          this.showDialog(ResultListActivity.SELECT_COLDEF);
          break;
        // Users are offered from user2 in us_seq order. The chosen us_name comes back through
        // onDialogItemSelected while SELECT_USER_DIALOG is the active dialog.
        case R.id.itemChangeUser:
          this.showSelectDialog(this, R.string.selectUser, "select * from user2 order by us_seq", "us_name"
             ,"us_name", ResultListActivity.SELECT_USER_DIALOG,0,0);
          break;
        default:
          return (super.onOptionsItemSelected(item));
		}
		
		return (true);
	}
	
  /**
   * Builds the two dialogs that this activity defines itself. The delete confirmation acts on the
   * key stored by onItemLongClick, and the scheme list changes which scheme is active for the
   * current orientation.
   */
  @Override
  protected Dialog onCreateDialog(int id)
  {
    AlertDialog.Builder ab = new AlertDialog.Builder(this);
    // Stays null for ids not handled below, and for SELECT_COLDEF when no scheme exists for the
    // current orientation.
    AlertDialog dialog = null;
    
    // Dialogs created here are kept by the activity and reused by later showDialog calls with the
    // same id. The scheme list is removed before each display, so it shows the schemes and
    // orientation as they are.
    switch (id)
    {
      case ResultListActivity.CONFIRM_DELETE:
      // Sicherheitsabfrage, ob der Satz tatsächlich gelöscht werden soll
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage(getResources().getString(R.string.reallyDeleteResult));
	    builder.setTitle(getResources().getString(R.string.confirmDelete));
	    builder.setCancelable(true);
	    builder.setPositiveButton(getResources().getString(R.string.ok),
	           new DialogInterface.OnClickListener() {
	               @Override
	               public void onClick(DialogInterface dialog, int id)
                   {
                     // deleteResult uses deleteResultDate and deleteResultTime, which
                     // onItemLongClick set before it showed this dialog.
                     deleteResult();
                   }
	           });
	    builder.setNegativeButton(getResources().getString(R.string.cancel), null);
	    dialog = builder.create();
        break;
        
      // Offers every scheme key for the current orientation, ordered by key. Unlike
      // searchForDefinition, this list does not filter on ch_forgui.
      case ResultListActivity.SELECT_COLDEF:
        // Layoutdef wählen
        String selectFields = "select * from coldefheader where ch_landscape = '"
          .concat((this.shAppl.getScreenWidth() > this.shAppl.getScreenHeigth())?"1":"0")
          .concat("' ")
          .concat(" order by ch_key");
        Cursor c1 = this.db.rawQuery(selectFields, null);
        if (c1.getCount() > 0)
          {
            // Arrays mit der erforderlichen Dimension erstellen
            final CharSequence[] items = new CharSequence[c1.getCount()];
            // Datenfelder mappen
            c1.moveToNext();
            while (c1.isAfterLast() == false)
              {
                // Items are placed by cursor position, so each array index equals its row number,
                // and the clicked index maps back to the same ch_key.
                items[c1.getPosition()] = c1.getString(c1.getColumnIndex("ch_key"));
                c1.moveToNext();
              }
            
            builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.selectColumnScheme));
            builder.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int item) {
                  // All active schemes of this orientation are switched off first, then the chosen
                  // key is switched on. That way the next searchForDefinition picks up the chosen
                  // scheme for this orientation.
                  String sql1 = "update coldefheader set ch_active = '0' " +
                      " where ch_active = '1' and ch_landscape = '"
                    .concat((shAppl.getScreenWidth() > shAppl.getScreenHeigth())?"1":"0")
                    .concat("' ");
                  db.execSQL(sql1);
                  sql1 = "update coldefheader set ch_active = '1' " +
                  " where ch_key = ?";
                  db.execSQL(sql1, new Object[] {String.valueOf(items[item])});
                  // activity neu laden
                  shAppl.readUser();
                  // onResume is called directly so the headers and the list are rebuilt with the
                  // new scheme at once.
                  onResume();
                }
            });
            dialog = builder.create();
          }
        break;
      }
    
    
    
    return dialog;
  }

  /**
   * Overrides the ActivityExtender hook with an empty body, so an OK answer triggers nothing in
   * this activity.
   */
  @Override
  public void onPositiveButton()
  {}

  /**
   * Handles the answers of the inherited select dialogs, telling them apart by activeDialog. A
   * user choice sets the default user, reloads it and rebuilds the list; since lastUser then
   * differs, the material and setup labels are reloaded as well.
   */
  @Override
  public void onDialogItemSelected(String item)
  {
    // Abfangen, was im Userdialog geschehen ist
    if (this.activeDialog == ResultListActivity.SELECT_USER_DIALOG)
      {
        shAppl.setAktivView(1);
        shAppl.setDefaultUser(item);
        shAppl.readUser();
        onResume();
      }

    // jetzt muss ermittelt werden, ob die ausgewählte Action eine HTML Datei oder ein Mailversand sein soll
    // Der gewählte Wert muss hier nur weggespeichert werden.
    else if (this.activeDialog == ResultListActivity.SELECT_SHARE)
      {
        // Aktion speichern
        if (Integer.valueOf(item) == 0)
        {
          // For SELECT_SHARE, the item is the chosen position as text: '0' for HTML and '1' for
          // mail. Any other number keeps the previous choice.
          shareOptionSelected = 0;
        }
        if (Integer.valueOf(item) == 1)
        {
          shareOptionSelected = 1;
        }
        // Jetzt den Dialog mit der Auswahl der ColDefs anzeigen.
       this.showSelectDialog(this, R.string.selectColumnScheme, "select * from coldefheader order by ch_key"
             ,"ch_key","ch_key", ResultListActivity.SELECT_HTML_DIALOG,0,0);
      }

    
    // jetzt muss ermittelt werden, welche Layoutdefinition gewählt wurde
    // und dann muss ein HTML File erstellt werden.
    else if (this.activeDialog == ResultListActivity.SELECT_HTML_DIALOG)
      {
        // HTML-Datei mit der gewählten Layoutdefinition erstellen
        this.htmlExport(item);
      }

  }

  // Listener für ItemClick abfangen
  @Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
      // Die beiden Felder mit Datum und Zeit ermitteln
      TextView t1 = (TextView) v.findViewById(R.id.rowResultInternalDate);
      // Each row view carries its result key, the internal date and time, in these two TextViews.
      // They are read from the tapped view rather than from the cursor.
      TextView t2 = (TextView) v.findViewById(R.id.rowResultInternalTime);
      // key puffern
      shAppl.setResultHelperDate(t1.getText().toString());
      shAppl.setResultHelperTime(t2.getText().toString());
      
      // The stored position lets onResume select the same row again when the user returns from the
      // detail screen.
      lastActiveRecord = cursor.getPosition();
      
	  // Intent für Detailbildschirm erstellen
	  Intent i = new Intent(this, ResultDetailActivity.class);
	  startActivity(i);
	}

  /**
   * Removes one result completely: the header row in result2, its shots in schuss2 and its setup
   * values in ressetup, all matched by date, time and default user. A sync broadcast follows, then
   * onResume requeries so the row leaves the list.
   */
  private void deleteResult()
  {
    String deleteString = "";
    // Result Header löschen
    deleteString = "delete from result2 ";
    deleteString = deleteString.concat(" where re_date = ? and re_time = ? and re_user = ?");
    // Satz löschen
    db.execSQL(deleteString, new Object[] {deleteResultDate, deleteResultTime, shAppl.getDefaultUser()});
    // Schüsse löschen
    deleteString = "delete from schuss2 "+
      "where sc_user = ? and "+
      " sc_date = ? and "+
      " sc_time = ?";
    // The order of the arguments follows each statement's placeholders: user first here and in
    // ressetup, date first in the result2 delete.
    db.execSQL(deleteString, new Object[] {shAppl.getDefaultUser(), deleteResultDate, deleteResultTime});
    // Setup löschen
    deleteString = "delete from ressetup "+
        "where rs_user = ? and "+
        " rs_date = ? and "+
        " rs_time = ?";
      db.execSQL(deleteString, new Object[] {shAppl.getDefaultUser(), deleteResultDate, deleteResultTime});
      // Information an die Sync-Komponente senden
      SendBroadcast sb = new SendBroadcast(this);
      sb.sendBroadcast();
      // activity neu laden
      onResume();
  }
	
  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id)
  {

    // Die beiden Felder mit Datum und Zeit ermitteln
    TextView t1 = (TextView) v.findViewById(R.id.rowResultInternalDate);
    TextView t2 = (TextView) v.findViewById(R.id.rowResultInternalTime);
    // internen Key ermitteln, das reicht, um den Satz lokalisieren zu können
    deleteResultDate = t1.getText().toString();
    deleteResultTime = t2.getText().toString();

    lastActiveRecord = cursor.getPosition();
    
    // Rückfragedialog anzeigen.
    this.showDialog(ResultListActivity.CONFIRM_DELETE);
    
    
    // Returning true consumes the long press, so the same touch does not also trigger onItemClick.
    return true;
  }

  /**
   * Methode, die anhand der Angaben entscheidet, welche
   * Layoutdefinition für die Darstellung verwendet wird
   * Wird ein nicht leerer String übergeben, dann wird dieser
   * auch als Layoutkey verwendet.
   * 
   * */
  private void searchForDefinition(String layout)
  {
    Cursor ct = null;
    if (layout.equals(""))
      {
        // Layoutdefinition ermitteln
        // Alle Layoutkeys ermitteln
        String selectFields = "select * from coldefheader where ch_forgui = 'RESULTLIST' and ch_landscape ="
          .concat(((shAppl.getScreenWidth() > shAppl.getScreenHeigth())?"'1'":"'0'"))
          .concat(" and ch_active = '1'");
        ct = db.rawQuery(selectFields, null);
        ct.moveToFirst();
        this.layoutFound = false;
        // Wenn ermittelt werden konnte, welche Definition verwendet werden
        // soll, dann wird diese hier gefüllt
        if (ct.getCount() > 0)
          {
           this.layoutFound = true;
           // If several schemes match, only the first row returned is used.
           this.activeLayout = ct.getString(ct.getColumnIndex("ch_key")).toString();
          }
      }
    else
    { 
      this.layoutFound = true;
      this.activeLayout = layout;
    }
        
    // jetzt das Array mit den Felddefinitionen und Textgrößen füllen
    if (this.layoutFound)
      {
        // Arrays initial löschen
        this.clearArray();
        String h = "select * from coldefitem where ci_key = ? and ci_line = 1 "
                    .concat("order by ci_key, ci_line, ci_column");
        Cursor c2 = db.rawQuery(h, new String[] {String.valueOf(this.activeLayout)});
        c2.moveToFirst();
        if (c2.getCount() > 0)
          {
           // Array für die Feldnamen, die Schriftgröße
            // die Farbe und den High-Flag definieren 
            // und füllen
            this.fieldCountLine1 = c2.getCount();
            // Columns fill slots from 1 upward, except that the last row of a line with more than
            // one column always goes to slot 10. Three rows ordered by ci_column land in slots 1
            // and 2; then i equals 3 and jumps to 10. A single row stays in slot 1, and ten rows
            // fill slots 1 to 10.
            int i = 1;
            while (c2.isAfterLast() == false)
               {
                 // 10 Spalten erlaubt, da alles über die prozentuale Breite gesteuert wird
                 if ((c2.getCount() > 1) && (i == c2.getCount()))
                   {
                     i = 10;
                   }
                // Array füllen mit den Daten
                this.mapToArray(c2,i);
                // nächster Record
                c2.moveToNext();
                i++;
               } // While
            // Cursor freigeben
            if (c2 != null)
              {
                c2.close();
              }

        
            h = "select * from coldefitem where ci_key = ? and ci_line = 2 "
              .concat("order by ci_key, ci_line, ci_column");
        c2 = db.rawQuery(h, new String[] {String.valueOf(this.activeLayout)});
            c2.moveToFirst();
            if (c2.getCount() > 0)
              {
               // Array für die Feldnamen, die Schriftgröße
                // die Farbe und den High-Flag definieren 
                // und füllen
               this.fieldCountLine2 = c2.getCount();
               int i2 = 1;
               while (c2.isAfterLast() == false)
                   {
                     // 10 Spalten erlaubt, da alles über die prozentuale Breite gesteuert wird
                     if ((c2.getCount() > 1) && (i2 == c2.getCount()))
                       {
                         i2 = 10;
                       }
                    // Array füllen mit den Daten
                    this.mapToArray(c2,i2);
                    // nächster Record
                    c2.moveToNext();
                    i2++;
                   } // While
              }
            // Cursor freigeben
            if (c2 != null)
              {
                c2.close();
              }

        
            h = "select * from coldefitem where ci_key = ? and ci_line = 3 "
              .concat("order by ci_key, ci_line, ci_column");
            c2 = db.rawQuery(h, new String[] {String.valueOf(this.activeLayout)});
                c2.moveToFirst();
                if (c2.getCount() > 0)
                  {
                   // Array für die Feldnamen, die Schriftgröße
                    // die Farbe und den High-Flag definieren 
                    // und füllen
                   this.fieldCountLine3 = c2.getCount();
                   int i3 = 1;
                while (c2.isAfterLast() == false)
                    {
                      // 10 Spalten erlaubt, da alles über die prozentuale Breite gesteuert wird
                      if ((c2.getCount() > 1) && (i3 == c2.getCount()))
                        {
                          i3 = 10;
                        }
                   // Array füllen mit den Daten
                   this.mapToArray(c2,i3);
                   // nächster Record
                   c2.moveToNext();
                   i3++;
                    } // While
                  }
                // Cursor freigeben
                if (c2 != null)
                  {
                    c2.close();
                  }
          }
        else
          {
            // ohne Spalten in Zeile 1 gilt die Definition als nicht gefunden,
            // daher werden die Flags zurückgesetzt.
            this.layoutFound = false;
            this.activeLayout = "";
          }
      }
        // Cursor freigeben
    if (ct != null)
     {
       // ct stays null when a key was passed in, so this close applies only to the scheme lookup
       // of the empty-layout case.
       if (!ct.isClosed())
       {
        ct.close();
       }
      }
  }

  /**
   * Methode, die die Felder ins Array mappt
   * 
   * */
  private void mapToArray(Cursor c2, int i)
  {
    // Feldname und textsize ermitteln
    if (c2.getInt(c2.getColumnIndex("ci_line")) == 1)
    {
    this.fields1[i] = c2.getString(c2.getColumnIndex("ci_field"));
    this.gravity1[i] = c2.getString(c2.getColumnIndex("ci_gravity"));
    this.bold1[i] = c2.getString(c2.getColumnIndex("ci_bold"));
    // The percentage is stored as read; setColumnWidth later multiplies it by one hundredth of the
    // screen width.
    this.percentage1[i] = c2.getInt(c2.getColumnIndex("ci_percentage"));
    }
    if (c2.getInt(c2.getColumnIndex("ci_line")) == 2)
    {
    this.fields2[i] = c2.getString(c2.getColumnIndex("ci_field"));
    this.gravity2[i] = c2.getString(c2.getColumnIndex("ci_gravity"));
    this.bold2[i] = c2.getString(c2.getColumnIndex("ci_bold"));
    this.percentage2[i] = c2.getInt(c2.getColumnIndex("ci_percentage"));
    }
    if (c2.getInt(c2.getColumnIndex("ci_line")) == 3)
    {
    this.fields3[i] = c2.getString(c2.getColumnIndex("ci_field"));
    this.gravity3[i] = c2.getString(c2.getColumnIndex("ci_gravity"));
    this.bold3[i] = c2.getString(c2.getColumnIndex("ci_bold"));
    this.percentage3[i] = c2.getInt(c2.getColumnIndex("ci_percentage"));
    }
  }

  private void clearArray()
  {
    // nicht auf 11 gehen, da es nur 10 Spalten gibt
    for (int i = 1; i < 11; i++)
      {
        // Empty strings rather than null are used because fillTextView and htmlExport call equals
        // on these values.
        this.fields1[i] = "";
        this.gravity1[i] = "";
        this.bold1[i] = "";
        this.percentage1[i] = 0;
        this.fields2[i] = "";
        this.gravity2[i] = "";
        this.bold2[i] = "";
        this.percentage2[i] = 0;
        this.fields3[i] = "";
        this.gravity3[i] = "";
        this.bold3[i] = "";
        this.percentage3[i] = 0;
      }
    this.fieldCountLine1 = 0;
    this.fieldCountLine2 = 0;
    this.fieldCountLine3 = 0;

  }

  /**
   * Sets a header caption for one column from its field name and applies its alignment and bold
   * flag. The cursor parameter is never read, so callers may pass null. htmlExport also uses this
   * method to get its header cells.
   */
  private void fillTextView(TextView t4, Cursor c2,String field,String gravity,String bold)
  {
    // Überschrift für das Feld setzen
    t4.setText("");
    // zurückspringen, wenn kein Element gefüllt ist
    if (field.equals(""))
      {
        return;
      } 
    // Each known field name takes its caption from the fieldsResultList resource array; a name
    // without a match keeps the empty text set above. The index mapping is fixed in code and does
    // not follow the order of the names: re_allseries uses entry 13 and re_teiler entry 20.
    String[] words = getResources().getStringArray(R.array.fieldsResultList);
    // Feldnamen aus dem Ressourcen-Array
    if (field.equals("re_rsgesamt"))
      {
        t4.setText(words[0]);
      }
    if (field.equals("re_allseries"))
      {
        t4.setText(words[13]);
      }
    if (field.equals("re_rs1"))
      {
        t4.setText(words[1]);
      }
    if (field.equals("re_rs2"))
      {
        t4.setText(words[2]);
      }
    if (field.equals("re_rs3"))
      {
        t4.setText(words[3]);
      }
    if (field.equals("re_rs4"))
    {
      t4.setText(words[4]);
    }
    if (field.equals("re_rs5"))
    {
      t4.setText(words[5]);
    }
    if (field.equals("re_rs6"))
    {
      t4.setText(words[6]);
    }
    if (field.equals("re_rs7"))
    {
      t4.setText(words[7]);
    }
    if (field.equals("re_rs8"))
    {
      t4.setText(words[8]);
    }
    if (field.equals("re_rs9"))
    {
      t4.setText(words[9]);
    }
    if (field.equals("re_rs10"))
    {
      t4.setText(words[10]);
    }
    if (field.equals("re_rs11"))
    {
      t4.setText(words[11]);
    }
    if (field.equals("re_rs12"))
    {
      t4.setText(words[12]);
    }
    if (field.equals("re_info"))
    {
      t4.setText(words[14]);
    }
    if (field.equals("re_teiler"))
    {
      t4.setText(words[20]);
    }
    if (field.equals("re_auswaerts"))
    {
      t4.setText(words[16]);
    }
    if (field.equals("re_heim"))
    {
      t4.setText(words[15]);
    }
    if (field.equals("re_type"))
    {
      t4.setText(words[19]);
    }
    if (field.equals("re_date"))
    {
      t4.setText(words[17]);
    }
    if (field.equals("re_time"))
    {
      t4.setText(words[18]);
    }
    if (field.equals("re_freetext1"))
    {
      t4.setText(words[41]);
    }
    if (field.equals("re_freetext2"))
    {
      t4.setText(words[42]);
    }
    if (field.equals("re_freetext3"))
    {
      t4.setText(words[43]);
    }
    
    // Materialien
    if (field.equals("re_mat1"))
    {
      // Material and setup columns are labelled with the current user's profile names, so their
      // captions change with the user. An unset slot yields an empty caption, and onResume then
      // hides that column.
      t4.setText(this.getMaterial(1));
    }
    if (field.equals("re_mat2"))
    {
      t4.setText(this.getMaterial(2));
    }
    if (field.equals("re_mat3"))
    {
      t4.setText(this.getMaterial(3));
    }
    if (field.equals("re_mat4"))
    {
      t4.setText(this.getMaterial(4));
    }
    if (field.equals("re_mat5"))
    {
      t4.setText(this.getMaterial(5));
    }
    if (field.equals("re_mat6"))
    {
      t4.setText(this.getMaterial(6));
    }
    if (field.equals("re_mat7"))
    {
      t4.setText(this.getMaterial(7));
    }
    if (field.equals("re_mat8"))
    {
      t4.setText(this.getMaterial(8));
    }
    if (field.equals("re_mat9"))
    {
      t4.setText(this.getMaterial(9));
    }
    if (field.equals("re_mat10"))
    {
      t4.setText(this.getMaterial(10));
    }
    if (field.equals("re_mat11"))
    {
      t4.setText(this.getMaterial(11));
    }
    if (field.equals("re_mat12"))
    {
      t4.setText(this.getMaterial(12));
    }
    if (field.equals("re_mat13"))
    {
      t4.setText(this.getMaterial(13));
    }
    if (field.equals("re_mat14"))
    {
      t4.setText(this.getMaterial(14));
    }
    if (field.equals("re_mat15"))
    {
      t4.setText(this.getMaterial(15));
    }
    if (field.equals("re_mat16"))
    {
      t4.setText(this.getMaterial(16));
    }
    if (field.equals("re_mat17"))
    {
      t4.setText(this.getMaterial(17));
    }
    if (field.equals("re_mat18"))
    {
      t4.setText(this.getMaterial(18));
    }
    if (field.equals("re_mat19"))
    {
      t4.setText(this.getMaterial(19));
    }
    if (field.equals("re_mat20"))
    {
      t4.setText(this.getMaterial(20));
    }
    // Setups aus Profil
    if (field.equals("rs_set1"))
    {
      t4.setText(this.getSetup(1));
    }
    if (field.equals("rs_set2"))
    {
      t4.setText(this.getSetup(2));
    }
    if (field.equals("rs_set3"))
    {
      t4.setText(this.getSetup(3));
    }
    if (field.equals("rs_set4"))
    {
      t4.setText(this.getSetup(4));
    }
    if (field.equals("rs_set5"))
    {
      t4.setText(this.getSetup(5));
    }
    if (field.equals("rs_set6"))
    {
      t4.setText(this.getSetup(6));
    }
    if (field.equals("rs_set7"))
    {
      t4.setText(this.getSetup(7));
    }
    if (field.equals("rs_set8"))
    {
      t4.setText(this.getSetup(8));
    }
    if (field.equals("rs_set9"))
    {
      t4.setText(this.getSetup(9));
    }
    if (field.equals("rs_set10"))
      {
        t4.setText(this.getSetup(10));
      }
    if (field.equals("rs_set11"))
    {
      t4.setText(this.getSetup(11));
    }
    if (field.equals("rs_set12"))
    {
      t4.setText(this.getSetup(12));
    }
    if (field.equals("rs_set13"))
    {
      t4.setText(this.getSetup(13));
    }
    if (field.equals("rs_set14"))
    {
      t4.setText(this.getSetup(14));
    }
    if (field.equals("rs_set15"))
    {
      t4.setText(this.getSetup(15));
    }
    if (field.equals("rs_set16"))
    {
      t4.setText(this.getSetup(16));
    }
    if (field.equals("rs_set17"))
    {
      t4.setText(this.getSetup(17));
    }
    if (field.equals("rs_set18"))
    {
      t4.setText(this.getSetup(18));
    }
    if (field.equals("rs_set19"))
    {
      t4.setText(this.getSetup(19));
    }
    if (field.equals("rs_set20"))
    {
      t4.setText(this.getSetup(20));
    }
         
    // Feld ausrichten
    if (gravity.equals("0"))
      {
        // Gravity and bold are applied even when no caption matched. Values other than '0', '1'
        // and '2' leave the view's gravity as it was.
        t4.setGravity(Gravity.LEFT);
      }
    if (gravity.equals("1"))
      {
        t4.setGravity(Gravity.CENTER);
      }
    if (gravity.equals("2"))
      {
        t4.setGravity(Gravity.RIGHT);
      }
    
    // Feld fetten
    if (bold.equals("1"))
      {
        // Only the value '1' changes the typeface; any other value leaves the typeface as it is.
        t4.setTypeface(null, Typeface.BOLD);
      }
    
    
  }

  /**
   * Makes the column visible, then sets its pixel width from a percentage of the screen width. A
   * percentage of 0 hides the column.
   */
  private void setColumnWidth(TextView tv, int percentage, int screenWidth, Context localContext)
  {
    // Sichtbarkeit für alle Spalten auf sichtbar setzen
    tv.setVisibility(View.VISIBLE);
    // Breite setzen
    LayoutParams layoutParams = tv.getLayoutParams();
    // The integer division comes first. On 1080 px, 1080/100 = 10, so 35 % gives 350 px; on 1079
    // px it also gives 350 px rather than 377.
    layoutParams.width = percentage*(screenWidth/100);
    if (percentage == 0)
      {
        // Spalte ohne Breite ausblenden
        tv.setVisibility(View.GONE);
        tv.setVisibility(View.INVISIBLE);
      }

    return;
  }
    
  // Materialnamen wiederfinden
  private String getMaterial(int i)
  {
    String s = "";
    // The index is 1 to 20 as passed by fillTextView. A slot that was never filled holds null and
    // returns an empty string.
    if (materialBez[i] != null)
      {
        s = materialBez[i];
      }
    return s;
  }
  
  // Setupnamen wiederfinden
  private String getSetup(int i)
  {
    String s = "";
    // Setup names follow the same rule: a slot never filled returns an empty string.
    if (setupBez[i] != null)
      {
        s = setupBez[i];
      }
    return s;
  }
  
  // Materialprofil suchen, Materialien herausfinden und Materialien beschaffen
  private void getMaterialProfAndMaterials()
  {
    // Runs only when the default user differs from lastUser; otherwise the names from the last
    // load stay in place.
    if (!lastUser.equals(shAppl.getDefaultUser()))
      {
        for (int i = 1; i <= 20; i++)
          {
            // All names are cleared first, so slots without a key, or with a key that has no
            // material, end up empty.
            materialBez[i] = "";
          }
        Cursor ct;
        String sql = "select * from materialprofile where mp_key = ?";
        // The profile is looked up by the user's material profile key. With no matching profile,
        // every name stays empty.
        ct = db.rawQuery(sql, new String[] {shAppl.getUserMatProf()});
        ct.moveToFirst();
        if (ct.getCount() > 0)
          {
          for (int i = 1; i <= 20; i++)
            {
              // Key beschaffen
              String s = "mp_mat".concat(String.valueOf(i)); 
              // Key mappen
              materialKeys[i] = ct.getString(ct.getColumnIndex(s));
              // wenn der key nicht leer ist, dann beschafft dieser die Bezeichnung
              if (!materialKeys[i].equals(""))
                {
                  // Each non-empty key costs one query on materials, up to 20 per reload, and
                  // ma_bez of the first match becomes the name.
                  Cursor mat;
                  sql = "select * from materials where ma_key = ?";
                  mat = db.rawQuery(sql, new String[] {materialKeys[i]});
                  mat.moveToFirst();
                  if (mat.getCount() > 0)
                    {
                      materialBez[i] = mat.getString(mat.getColumnIndex("ma_bez"));
                    }
                  if (mat!=null)
                  {
                    mat.close();
                  }
                }
              
            }
          }
          if (ct!=null)
          {
          ct.close();
          }
      }
  }
  
  // Setupprofil suchen, Setups herausfinden und Setups beschaffen
  private void getSetupProfAndSetup()
  {
    // Works like the material loader: columns sp_val1 to sp_val20 of the user's setupprofile row
    // give the keys, and se_bez from setup gives the names.
    if (!lastUser.equals(shAppl.getDefaultUser()))
      {
        for (int i = 1; i <= 20; i++)
          {
            setupBez[i] = "";
          }
        Cursor ct;
        String sql = "select * from setupprofile where sp_key = ?";
        ct = db.rawQuery(sql, new String[] {shAppl.getUserSetupProf()});
        ct.moveToFirst();
        if (ct.getCount() > 0)
          {
          for (int i = 1; i <= 20; i++)
            {
              // Key beschaffen
              String s = "sp_val".concat(String.valueOf(i)); 
              // Key mappen
              setupKeys[i] = ct.getString(ct.getColumnIndex(s));
              // wenn der key nicht leer ist, dann beschafft dieser die Bezeichnung
              if (!setupKeys[i].equals(""))
                {
                  Cursor setup;
                  sql = "select * from setup where se_key = ?";
                  setup = db.rawQuery(sql, new String[] {setupKeys[i]});
                  setup.moveToFirst();
                  if (setup.getCount() > 0)
                    {
                      setupBez[i] = setup.getString(setup.getColumnIndex("se_bez"));
                    }
                  if (setup!=null)
                  {
                    setup.close();
                  }
                }
              
            }
          }
          if (ct!=null)
          {
          ct.close();
          }
      }
  }

  private void htmlExport(String layout)
  {
    // Um das HTML Export zu übernehmen, muss zuerst der Data-Path beschafft werden
    // und der Ordner muss geprüft werden
    // Dazu wird eine globale Funktion aus der shAppl geladen 
    this.shAppl.createShootingDir();
    FileWriter fw = null;
    String lineEnd = System.getProperty("line.separator");
    // Ergebnisdatei erstellen
    File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    // The output always goes to Documents/shooting/results.html in public external storage and
    // replaces the previous export.
    File saved = new File(root.toString() + "/shooting/");
    if(!saved.exists())
    {
      saved.mkdirs();
    }
    File results2 = new File(saved, "results.html");
    // prepareFile fails only when creating a new file throws; in that case just the error dialog
    // is shown.
    if (!prepareFile(results2))
      {
        this.showErrorMessageDialog(ResultListActivity.ERROR_1, R.string.error3);
      }
    else
    {
      // jetzt ist die Datei aufbereitet und kann über den Filewriter geöffnet werden
      try
      {
        // FileWriter creates or truncates the file itself, so a file deleted by prepareFile is
        // recreated here.
        fw = new FileWriter(results2);
        // HTML-Kopf schreiben
        fw.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">"
          .concat(lineEnd));
        // Each write is followed by a flush, so every part of the page is handed on before the
        // next one is written.
        fw.flush();
        fw.write("<html>".concat(lineEnd));
        fw.flush();
        fw.write("<head>".concat(lineEnd));
        fw.flush();
        fw.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">".concat(lineEnd));
        fw.flush();
        "<title>".concat(getResources().getString(R.string.app_name))
          .concat(getResources().getString(R.string.results))
          .concat("</title>");
        fw.write("</head>".concat(lineEnd));
        fw.flush();
        fw.write("<h2>".concat(getResources().getString(R.string.app_name))
          .concat(getResources().getString(R.string.results))
          .concat("</h2>"));
        fw.flush();
        fw.write("<h3>".concat(getResources().getString(R.string.user)).
            concat(": ").
            concat(shAppl.getDefaultUser()).
            concat("</h3>"));
        fw.flush();
        // The filter heading shows the active filter text as stored in shAppl.
        fw.write("<h3>".concat(getResources().getString(R.string.filter)).
            concat(": ").
            concat(shAppl.getActiveFilter()).
            concat("</h3>"));
        fw.flush();
        fw.write("<br><table border>");
        fw.flush();
        fw.write("<tr>");
        fw.flush();

        // Headerzeile schreiben
        // Layout definieren
        this.searchForDefinition(layout);
        
        // Loading the chosen scheme overwrites the shared field arrays and the header1 captions
        // used by the on-screen list. They keep these values until the next onResume loads the
        // active scheme again.
        for (int i = 1; i < 11; i++)
          {
            this.fillTextView(this.header1[i], this.cursor, this.fields1[i], this.gravity1[i], this.bold1[i]);
          }
        for (int i = 1; i < 11; i++)
          {
          if (!this.header1[i].getText().equals(""))
            {
              fw.write("<td><b>");
              fw.flush();
              fw.write(this.header1[i].getText().toString());
              fw.flush();
              fw.write("</b></td>");
              fw.flush();
            }
          }
        fw.write("</tr>");
        fw.flush();
        
        
        // Tabellenzeile schreiben
        Cursor activeCursor = db.query("result2", null, globalSQL , 
            globalArgs, null, null, globalSort, globalLimit);
        
        // The stored where clause, arguments, sort and limit are reused, so the file holds the
        // same rows in the same order as the screen. This cursor is separate from the list's
        // cursor and is closed after the loop.
        activeCursor.moveToNext();
        while (activeCursor.isAfterLast() == false)
        {
      
          // Zeile schreiben
          fw.write("<tr>");
          fw.flush();
          
        for (int i = 1; i < 11; i++)
          {
            // A data cell is written for each slot that has a field name. The adapter's
            // fillTextView fills a throwaway TextView from the current row, and its text becomes
            // the cell content.
            if (!this.fields1[i].equals(""))
              {
                TextView t4 = new TextView(this);
                this.cursorAdapter.fillTextView(t4, activeCursor, this.fields1[i], this.gravity1[i], this.bold1[i]);
                fw.write("<td>");
                fw.flush();
                fw.write(t4.getText().toString());
                fw.flush();
                fw.write("</td>");
                fw.flush();
              }
          }
          fw.write("</tr>");
          fw.flush();
          
          // nächster Record
          activeCursor.moveToNext();
        }
        if (activeCursor!=null)
          {
          if (!activeCursor.isClosed())
            {
             activeCursor.close();
            }
           }
        // HTML Abschluss schreiben
        fw.write("</table>");
        fw.flush();
        fw.write("</html>");
        fw.flush();
        if (fw!=null)
        {
          fw.close();
        }
        
        // Intent abschicken
        if (this.shareOptionSelected == 0)
        {
        // Option 0 opens the file in an app that views text/html. From Android 7 (API 24) on, a
        // file URI handed to another app raises FileUriExposedException, so the file is shared as
        // a FileProvider content URI with a read grant; the authority is the package name plus
        // '.provider'.
        Intent i = new Intent(); 
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(android.content.Intent.ACTION_VIEW); 
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
          Uri fileURI = FileProvider.getUriForFile(
            this,
            this.getApplicationContext().getPackageName() + ".provider",
            results2);
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          i.setDataAndType(fileURI, "text/html"); 
        }
        else
        {
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          i.setDataAndType(Uri.fromFile(results2), "text/html"); 
        }
        this.startActivity(i);
        
        } // wenn die Share-Option auf Html steht.

        // Mail versenden
        if (this.shareOptionSelected == 1)
        {
        // Option 1 sends the file as an EXTRA_STREAM attachment with ACTION_SEND. The later
        // setType call clears the mailto data URI, so only the type and the attachment remain.
        Uri uri = Uri.parse("mailto:"); 
        Intent i = new Intent(Intent.ACTION_SEND, uri); 
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
          Uri fileURI = FileProvider.getUriForFile(
            this,
            this.getApplicationContext().getPackageName() + ".provider",
            results2);
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          i.setType("vnd.android.cursor.dir/email");
          i.putExtra(Intent.EXTRA_STREAM, fileURI);
          
        }
        else
        {
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          i.setType("vnd.android.cursor.dir/email");  
          i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(results2)); 
        }
          try 
          {
            // When no app accepts the send intent, startActivity throws and error106 is shown
            // instead.
            this.startActivity(i);
          }
          catch (Exception e) 
          {
            this.showErrorMessageDialog(ResultListActivity.ERROR_1, R.string.error106);  
          }
        } // wenn Mail gewählt wurde
        
      }
      catch (IOException ioe)
      {
        
      }
      finally
      {
        // The writer is closed here even when a write throws. After the normal close above,
        // closing again has no further effect.
        if (fw != null)
        {
          try
          {
            fw.close();
          }
          catch (IOException ioe2)
          {
            
          }
        }
      }
    }
    
  }

  
  /**
   * Methode, die das Grundfile vorbereitet
   * 
   * */
  private boolean prepareFile(File datei)
  {
    // Returns true unless createNewFile throws. An existing file is only deleted here, and the
    // FileWriter in htmlExport creates the file again.
    boolean checker = true;
    try
    {
      if (!datei.exists())
      {
       datei.createNewFile();
      }
      else
      {
        datei.delete();
      }
    }
    catch (IOException e)
    {
      checker = false;
    }

    return checker;
  }
	
	
}
