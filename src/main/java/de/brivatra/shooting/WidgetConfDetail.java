/*
 * Configures a home-screen widget and stores its settings as one row of the widgetinfo table.
 * onCreate loads the user, filter, report and colour tables into cursors and binds each to a
 * spinner. It also binds the text-size spinners to a string array. onResume either fills the
 * controls from the widgetinfo row whose wi_number equals the "helper" extra, or sets defaults for
 * a new widget using the id the widget host supplied. onClick moves each cursor to its spinner's
 * selected position, validates the report, then inserts or updates the row, sends a broadcast and
 * finishes. The four list cursors stay open from onCreate until onDestroy because the adapters,
 * onResume and onClick all read them.
 */
package de.brivatra.shooting;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WidgetConfDetail extends ActivityExtender implements View.OnClickListener {
	/**
	 * Shared by three methods: the adapters display these cursors, onResume scans them to
	 * preselect stored values, and onClick repositions them to read the keys it saves, so spinner
	 * position i must equal cursor row i.
	 */
	Cursor curUser;
	Cursor curFilter;
	Cursor curReport;
	Cursor curColProf;
	Spinner spinnerUser;
	Spinner spinnerFilter;
	Spinner spinnerReport;
	Spinner spinnerColProf;
	Spinner spinnerSize1;
	Spinner spinnerSize2;
	Spinner spinnerSize3;
	CheckBox toggleButtonTransparent;
	EditText editTextNumber;
	FloatingActionButton saveButton;
	CoordinatorLayout linearLayoutWidgetConf;
	TextView textViewUser;
	TextView textViewFilter;
	TextView textViewReport;
	TextView textViewColProf;
	TextView textViewTrans;
	TextView textViewTextSize1;
	TextView textViewTextSize2;
	TextView textViewTextSize3;
	TextView textViewNumber;
	ArrayAdapter<String> adapterSize1;
	ArrayAdapter<String> adapterSize2;
	ArrayAdapter<String> adapterSize3;
	SimpleCursorAdapter adapterFilter;
	SimpleCursorAdapter adapterReport;
	SimpleCursorAdapter adapterColProf;
	SimpleCursorAdapter adapterUser;
	/**
	 * Holds the wi_number of the widget being edited, or empty when a new widget is being added;
	 * onResume resets it and onClick uses it to choose between insert and update.
	 */
	String helper = "";
	/**
	 * Dialog id passed to showErrorMessageDialog when validate rejects the selected report.
	 */
	private static final int ERROR1 = 1;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
		  setContentView(R.layout.widgetconfdetail);
		  
		  // The database must be assigned before the four queries below run.
		  db = shAppl.getWriteableDB();
		  
		  linearLayoutWidgetConf  = findViewById(R.id.linearLayoutWidgetConfTotal);
		  spinnerUser             = findViewById(R.id.spinnerWidgetConfUser);
		  spinnerFilter           = findViewById(R.id.spinnerWidgetConfFilter);
		  spinnerReport           = findViewById(R.id.spinnerWidgetConfReport);
		  spinnerColProf          = findViewById(R.id.spinnerWidgetConfColProf);
		  spinnerSize1            = findViewById(R.id.spinnerWidgetConfSize1);
		  spinnerSize2            = findViewById(R.id.spinnerWidgetConfSize2);
		  spinnerSize3            = findViewById(R.id.spinnerWidgetConfSize3);
		  editTextNumber          = findViewById(R.id.editTextWidgetConfNumber);
		  toggleButtonTransparent = findViewById(R.id.toggleButtonWidgetConfTransparent);
		  
		  saveButton = findViewById(R.id.fabSave);
		  saveButton.setOnClickListener(this);
		  
		  textViewNumber   = findViewById(R.id.textWidgetConfNumber);
		  textViewUser     = findViewById(R.id.textWidgetConfUser);
		  textViewFilter   = findViewById(R.id.textWidgetConfFilter);
		  textViewColProf  = findViewById(R.id.textWidgetConfColProf);
		  textViewReport   = findViewById(R.id.textWidgetConfReport);
		  textViewTrans    = findViewById(R.id.textWidgetConfTransparent);
		  textViewTextSize1 = findViewById(R.id.textWidgetConfSize1);
		  textViewTextSize2 = findViewById(R.id.textWidgetConfSize2);
		  textViewTextSize3 = findViewById(R.id.textWidgetConfSize3);
		  
		  // Every cursor adapter below shows exactly one column, placed into the standard text1
		  // view of the row layout.
		  int[] to = new int[] {android.R.id.text1};
		  // Users are ordered by us_name, and that order becomes the spinner's position order;
		  // widgetinfo stores the name itself rather than a key.
		  curUser = db.query("user2", 
                              null, 
                              null, 
                              null, 
                              null, 
                              null, 
                              "us_name"); 
         
		  adapterUser = new DynamicCursorAdapter(this,
		                                      shAppl,
		                                      curUser, 
		                                      new String[] {"us_name"},
		                                      to);
		  adapterUser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  spinnerUser.setAdapter(adapterUser); 
		  
		  // Filters are displayed by fi_bez but identified by fi_key, which is the value later
		  // compared and saved.
		  curFilter = db.query("filter", 
                              null, 
                              null, 
                              null, 
                              null, 
                              null, 
                              "fi_key"); 
         
		  adapterFilter = new DynamicCursorAdapter(this,
		                                          shAppl,
		                                          curFilter,  
		                                          new String[] {"fi_bez"},
		                                          to);
		  adapterFilter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  spinnerFilter.setAdapter(adapterFilter); 
		  
		  // Reports are ordered by rp_key and shown by rp_bez; validate refuses a report whose key
		  // is "00", and in add mode the spinner starts at position 1 so that position 0 is
		  // skipped.
		  curReport = db.query("report", 
                              null, 
                              null, 
                              null, 
                              null, 
                              null, 
                              "rp_key"); 
         
		  adapterReport = new DynamicCursorAdapter(this,
		                                          shAppl,
		                                          curReport,  
		                                          new String[] {"rp_bez"},
		                                          to);
		  adapterReport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  spinnerReport.setAdapter(adapterReport);

		  // Colour profiles are ordered by co_key and shown by co_name; co_key is what gets stored
		  // in wi_colorprofile.
		  curColProf = db.query("color", 
                                null, 
                                null, 
                                null, 
                                null, 
                                null, 
                                "co_key"); 
           
           
		  adapterColProf = new DynamicCursorAdapter(this,
		                                        shAppl,	
		                                        curColProf,  
		                                        new String[] {"co_name"},
		                                        to);
		  adapterColProf.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  spinnerColProf.setAdapter(adapterColProf);
		  
		  // Each size spinner gets its own adapter over the same textSizeWidget array; onClick
		  // parses the chosen entry with Integer.valueOf, so every entry must be an integer
		  // string.
		  adapterSize1 = new DynamicArrayAdapter(this,
                                            shAppl,
		                                    getResources().getStringArray(R.array.textSizeWidget));
	      adapterSize2 = new DynamicArrayAdapter(this,
                                            shAppl,
		                                    getResources().getStringArray(R.array.textSizeWidget));
	      adapterSize3 = new DynamicArrayAdapter(this,
                                            shAppl,
		                                    getResources().getStringArray(R.array.textSizeWidget));
		  adapterSize1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  adapterSize2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  adapterSize3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  spinnerSize1.setAdapter(adapterSize1);
		  spinnerSize2.setAdapter(adapterSize2);
		  spinnerSize3.setAdapter(adapterSize3);
		  
		  ActionBar actionBar = getSupportActionBar();
		  if (actionBar != null) { actionBar.setDisplayHomeAsUpEnabled(true); }
    }
    
   @Override
    public void onPositiveButton() {
        /* do nothing */
    }
    
	@Override
    protected void onResume() {
          super.onResume();
          
          // Cleared first so that a value read on an earlier resume does not survive when the
          // intent no longer carries "helper".
          helper = "";
          
          Intent myIntent = getIntent();
          Bundle extras   = myIntent.getExtras();
          if (extras.containsKey("helper")) {
        	  helper = extras.getString("helper");
          }
          
          shAppl.setColorAndSize(textViewUser);
          shAppl.setColorAndSize(textViewColProf);
          shAppl.setColorAndSize(textViewFilter);
          shAppl.setColorAndSize(textViewReport);
          shAppl.setColorAndSize(textViewTextSize1);
          shAppl.setColorAndSize(textViewTextSize2);
          shAppl.setColorAndSize(textViewTextSize3);
          shAppl.setColorAndSize(textViewTrans);
          shAppl.setColorAndSize(textViewNumber);
          shAppl.setColorAndSize(saveButton);
          
          // The widget number is shown for information only; it comes from the stored row or the
          // host's widget id and cannot be typed in.
          editTextNumber.setEnabled(false);
          editTextNumber.setFocusable(false);
          
          if (!helper.equals("")) {
        	  /* edit existing widget */
        	  int index;
        	  
        	  // The helper value is bound as a parameter; moveToFirst assumes the widget already
        	  // has a row in widgetinfo.
        	  String sql = "select * from widgetinfo";
        	  sql += " where wi_number = ?";
        	  Cursor curWiNr = db.rawQuery(sql, new String[] {helper});
        	  curWiNr.moveToFirst();
        	  
        	  editTextNumber.setText(curWiNr.getString(curWiNr.getColumnIndex("wi_number")));
        	  
        	  // Users are matched on their name text, because wi_user holds us_name and not a key
        	  // column.
        	  curUser.moveToFirst();
        	  if (curUser.getCount() > 0) {
                  // The loop breaks at a matching row and selects it. If nothing matches, the
                  // spinner keeps its default.
                  while (!curUser.isAfterLast()) {
        	         if (curWiNr.getString(curWiNr.getColumnIndex("wi_user")).equals(curUser.getString(curUser.getColumnIndex("us_name")))) {
        	        	 spinnerUser.setSelection(curUser.getPosition());
        		         break;
        	         }
                     curUser.moveToNext();
                  }
        	  }
        	  
        	  // Filters are matched on fi_key; a stored key with no matching row leaves the
        	  // spinner on its current position.
        	  curFilter.moveToFirst();
        	  if (curFilter.getCount() > 0) { 
                  while (!curFilter.isAfterLast()) {
        	         if (curWiNr.getString(curWiNr.getColumnIndex("wi_filter")).equals(curFilter.getString(curFilter.getColumnIndex("fi_key")))) {
        	        	 spinnerFilter.setSelection(curFilter.getPosition());
        		         break;
        	         }
                     curFilter.moveToNext();
                  }
        	  }
        	  

        	  // Same search for the report, comparing wi_report with rp_key.
        	  curReport.moveToFirst();
        	  if (curReport.getCount() > 0) { 
                  while (!curReport.isAfterLast()) {
        	         if (curWiNr.getString(curWiNr.getColumnIndex("wi_report")).equals(curReport.getString(curReport.getColumnIndex("rp_key")))) {
        	        	 spinnerReport.setSelection(curReport.getPosition());
        		         break;
        	         }
                     curReport.moveToNext();
                  }
        	  }
        	  
        	  
        	  
        	  // Same search for the colour profile, comparing wi_colorprofile with co_key.
        	  curColProf.moveToFirst();
        	  if (curColProf.getCount() > 0) { 
                  while (!curColProf.isAfterLast()) {
        	         if (curWiNr.getString(curWiNr.getColumnIndex("wi_colorprofile")).equals(curColProf.getString(curColProf.getColumnIndex("co_key")))) {
        				  spinnerColProf.setSelection(curColProf.getPosition());
        		         break;
        	         }
                     curColProf.moveToNext();
                  }
        	  }
        	  
        	  // Sizes are stored as integers, so each one is turned into text before it is
        	  // compared with the array entries; for example, a stored 14 becomes "14" and selects
        	  // the entry "14". With no match the spinner keeps its selection.
        	  for (index = 0; index < adapterSize1.getCount(); index++) {
        		  if (adapterSize1.getItem(index).equals(String.valueOf(curWiNr.getInt(curWiNr.getColumnIndex("wi_size1"))))) {
        			  spinnerSize1.setSelection(index);
        			  break;
        		  } 
        	  }
        	  for (index = 0; index < adapterSize2.getCount(); index++) {
        		  if (adapterSize2.getItem(index).equals(String.valueOf(curWiNr.getInt(curWiNr.getColumnIndex("wi_size2"))))) {
        			  spinnerSize2.setSelection(index);
        			  break;
        		  } 
        	  }
        	  for (index = 0; index < adapterSize3.getCount(); index++) {
        		  if (adapterSize3.getItem(index).equals(String.valueOf(curWiNr.getInt(curWiNr.getColumnIndex("wi_size3"))))) {
        			  spinnerSize3.setSelection(index);
        			  break;
        		  } 
        	  }
        	  
        	  // Transparency is stored as the text "0" or "1"; any value other than "0" checks the
        	  // box.
        	  if (curWiNr.getString(curWiNr.getColumnIndex("wi_transparent")).equals("0")) {
        		  toggleButtonTransparent.setChecked(false);
        	  } else {
        		  toggleButtonTransparent.setChecked(true);
        	  }
        	  // Only the lookup cursor is closed here; the four list cursors must stay open for
        	  // onClick.
        	  curWiNr.close();
          } else {
        	  /* add new */
        	  if (adapterReport.getCount() > 1) {
        		  spinnerReport.setSelection(1);
        	  }
        	  // Index 2 is the default text size, so textSizeWidget needs at least three entries.
        	  spinnerSize1.setSelection(2);
        	  spinnerSize2.setSelection(2);
        	  spinnerSize3.setSelection(2);
        	  Bundle extras1 = getIntent().getExtras();
        	  if (extras1 != null) {
                  // The host passes the new widget's id in the intent; if the extra is absent,
                  // INVALID_APPWIDGET_ID is shown instead.
                  int mAppWidgetId = extras1.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 
                          AppWidgetManager.INVALID_APPWIDGET_ID);

        	      editTextNumber.setText(String.valueOf(mAppWidgetId));
        	  }
        	  toggleButtonTransparent.setChecked(false);
          }
          		  
    }
    
    @Override
    protected void onDestroy() {
    	  // The cursors are closed only here, not in onPause, because onResume and onClick use
    	  // them again whenever the activity returns to the foreground.
    	  if (curColProf != null) {
    		  curColProf.close();
    	  }
    	  if (curFilter != null) {
    		  curFilter.close();
    	  }
    	  if (curReport != null) {
    		  curReport.close();
    	  }
    	  if (curUser != null) {
    		  curUser.close();
    	  }
          super.onDestroy();
    }
    
    @Override
    public void onClick(View v) {
  	    int transparent;
  	    
    	// On save, each user, filter, report and colour value is read from the row of the
    	// spinner's selected position.
    	if (v.getId() == saveButton.getId()) {
    		// This must run before validate and before any getString call, since all of them read
    		// the row at each cursor's current position.
    		curUser.moveToPosition(spinnerUser.getSelectedItemPosition());
    		curFilter.moveToPosition(spinnerFilter.getSelectedItemPosition());
    		curReport.moveToPosition(spinnerReport.getSelectedItemPosition());
    		curColProf.moveToPosition(spinnerColProf.getSelectedItemPosition());
            if (validate()) {
          	  // The checkbox is saved as 1 or 0, written to wi_transparent as text.
          	  if (toggleButtonTransparent.isChecked()) {
          		  transparent = 1;
          	  } else {
          		  transparent = 0;
          	  }
          	  // An empty helper means add mode; if the intent has no extras in this mode, nothing
          	  // is written, but the broadcast still fires and the activity still finishes.
          	  if (helper.equals("")) {
          		  /* enter new */
                  Intent resultValue = getIntent();
                  Bundle extras = resultValue.getExtras();
                  if (extras != null) {
                      int mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 
                                                       AppWidgetManager.INVALID_APPWIDGET_ID);
                      // This layout name is stored in wi_widget; it switches to the 2x1 variant
                      // when the provider description of this widget id contains
                      // "ShootingWidget2x1".
                      String widgetName = "ShootingWidget";
                      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                      AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(mAppWidgetId);
                      if (appWidgetInfo.toString().contains("ShootingWidget2x1")) {
                    	  widgetName = "ShootingWidget2x1";
                      }
                      
                      ContentValues values = new ContentValues();
                      
         			  values.clear();
      				  // The widget id becomes the row's wi_number, the same key the edit path
      				  // later looks up through helper.
      				  values.put("wi_number", String.valueOf(mAppWidgetId));
         			  values.put("wi_user",   curUser.getString(curUser.getColumnIndex("us_name")));
             		  values.put("wi_filter", curFilter.getString(curFilter.getColumnIndex("fi_key")));
             		  values.put("wi_report", curReport.getString(curReport.getColumnIndex("rp_key")));
             		  values.put("wi_colorprofile", curColProf.getString(curColProf.getColumnIndex("co_key")));
                      values.put("wi_widget", widgetName);
             		  values.put("wi_size1", Integer.valueOf(spinnerSize1.getSelectedItem().toString()));
             		  values.put("wi_size2", Integer.valueOf(spinnerSize2.getSelectedItem().toString()));
             		  values.put("wi_size3", Integer.valueOf(spinnerSize3.getSelectedItem().toString()));
             		  values.put("wi_transparent", String.valueOf(transparent));
                      // insertOrThrow raises an SQLException if the row cannot be inserted, so the
                      // result, broadcast and finish below are then skipped.
                      db.insertOrThrow("widgetinfo", null, values);
             		  
                      // A widget configuration activity must return RESULT_OK together with the
                      // widget id; otherwise the host treats the setup as cancelled and does not
                      // place the widget.
                      resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                      setResult(RESULT_OK, resultValue);
         		  }
          	  } else {
          		  /* update existing widget */
          		  String sql = "update ";
          		  sql += "widgetinfo ";
                  sql += " set wi_user = ? ";
                  sql += " , wi_filter = ? ";
                  sql += " , wi_report = ? ";
                  sql += " , wi_size1 = ? ";
                  sql += " , wi_size2 = ? ";
                  sql += " , wi_size3 = ? ";
                  sql += " , wi_transparent = ? ";
                  sql += " , wi_colorprofile = ? ";
                  sql += " where wi_number = ?";
          		  db.execSQL(sql, new Object[] {
                          curUser.getString(curUser.getColumnIndex("us_name")),
                          curFilter.getString(curFilter.getColumnIndex("fi_key")),
                          curReport.getString(curReport.getColumnIndex("rp_key")),
                          Integer.valueOf(spinnerSize1.getSelectedItem().toString()),
                          Integer.valueOf(spinnerSize2.getSelectedItem().toString()),
                          Integer.valueOf(spinnerSize3.getSelectedItem().toString()),
                          String.valueOf(transparent),
                          curColProf.getString(curColProf.getColumnIndex("co_key")),
                          helper});
          	  }
         	  // The broadcast runs after whichever write path ran, so anything receiving it can
         	  // read the saved row; finish then closes the configuration screen.
         	  new SendBroadcast(this).sendBroadcast();
         	  finish();
            }
       }
    }
    
	/**
	 * Returns false and shows error62 with the report's rp_bez when the selected report key is
	 * "00", and true otherwise. It relies on onClick having already moved curReport to the
	 * selected position.
	 */
	private boolean validate() {
		boolean bSuccess = true;
		
		if (curReport.getString(curReport.getColumnIndex("rp_key")).equals("00")) {
			showErrorMessageDialog (ERROR1, R.string.error62, curReport.getString(curReport.getColumnIndex("rp_bez")));
			bSuccess = false;
		}
		
		return bSuccess;
	}  
}
