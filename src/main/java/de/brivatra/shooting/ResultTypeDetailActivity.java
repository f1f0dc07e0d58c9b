/*
 * Edits one row of the resulttype table through a name field, a key field and two checkboxes.
 * onResume reads the "helper" and "mode" extras and either presets an empty form or loads the row
 * whose rt_key equals helper. A tap on save validates, inserts or updates, then closes the screen.
 * The cursor opened in onResume stays in the inherited cursor field, and the update reads the old
 * key from it, so an update relies on onResume having loaded a row first. onPause refreshes the
 * application's result-type array whether or not anything was saved.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Detail screen for one resulttype row. The "mode" extra decides whether saving inserts a row
 * ("*new", "*copy" or no mode) or updates the row loaded by its rt_key.
 */
public class ResultTypeDetailActivity extends ActivityDetailsExtender implements View.OnClickListener {

	/**
	 * The rt_key of the row to load for copy or edit, read again from the "helper" extra on each
	 * resume.
	 */
	String helper = "";
	/**
	 * Stays "" when the intent carries no "mode" extra; onResume, onClick and validateUpdate all
	 * branch on it.
	 */
	String mode = "";
	CheckBox resultMandatory;
	CheckBox showInResults;
	TextView tvMand;
	TextView tvShowInResults;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.resulttypenew);
		db = shAppl.getWriteableDB();
		fabSave = findViewById(R.id.fabSave);
		fabSave.setOnClickListener(this);
		bez = findViewById(R.id.editTextNewResultType);
		key = findViewById(R.id.editTextNewResultTypeKey);
		key.addTextChangedListener(new MyTextWatcher(key));
		bez.addTextChangedListener(new MyTextWatcher(bez));
		resultMandatory = findViewById(R.id.toggleButtonResultMand);
		showInResults = findViewById(R.id.toggleButtonShowInResults);
		tvBez = findViewById(R.id.textNewResultTypeName);
		tvKey = findViewById(R.id.textNewResultTypeKey);
		tvMand = findViewById(R.id.textNewResultTypeResultMand);
		tvShowInResults = findViewById(R.id.textNewResultTypeShowInResults);
		coordinatorLayout = findViewById(R.id.linearLayoutNewResultTypeTotal);

		final androidx.appcompat.app.ActionBar theBar = getSupportActionBar();
		if (theBar != null){theBar.setDisplayHomeAsUpEnabled(true);}			
	}	//End of method onCreate
	@Override
	protected void onResume(){
		super.onResume();
		Bundle extras = getIntent().getExtras();
		helper = extras.getString("helper");
		if (extras.containsKey("mode")){
			mode=extras.getString("mode");
		}
		shAppl.setColorAndSize(tvMand);
		shAppl.setColorAndSize(tvShowInResults);
		shAppl.setColorAndSize(resultMandatory);
		shAppl.setColorAndSize(showInResults);
		// An absent mode works like "*new": the key is editable and both boxes start checked,
		// with no row loaded, and saving inserts.
		if (mode.equals("*new") || mode.equals("")){
			key.setEnabled(true);
			key.setFocusable(true);
			resultMandatory.setChecked(true);
			showInResults.setChecked(true);
		}else{
			// A copy loads the source row but keeps the key editable so it can be saved under a
			// new key; a plain edit locks the key.
			if (mode.equals("*copy")){
				key.setEnabled(true);
				key.setFocusable(true);			
			}else{
				key.setEnabled(false);
				key.setFocusable(false);
			}
			String sql = "select * from resulttype ";
			sql = sql+" where rt_key = ?";
			cursor = db.rawQuery(sql, new String[]{helper});
			// The helper key is expected to match a row; the reads below use the first one.
			cursor.moveToFirst();
			bez.setText(cursor.getString(cursor.getColumnIndex("rt_type")));
			key.setText(cursor.getString(cursor.getColumnIndex("rt_key")));
			resultMandatory.setChecked(false);
			// Flags are stored as "1"/"0" strings; only "1" checks the box, so "0" or any other
			// text leaves it unchecked.
			if(cursor.getString(cursor.getColumnIndex("rt_resultmandatory")).equals("1")){resultMandatory.setChecked(true);}
			showInResults.setChecked(false);
			if(cursor.getString(cursor.getColumnIndex("rt_showinresult")).equals("1")){showInResults.setChecked(true);}
		}

	}	//End of method onResume
	@Override
	protected void onPause(){
		super.onPause();
		// Runs whenever the screen leaves the foreground, so the cached array picks up rows
		// written in onClick before finish.
		shAppl.fillResultTypeArray();
	}
	@Override
	public void onClick(View view){
		// finish() below is outside this test, so any click closes the screen, except a save whose
		// validation fails and returns early.
		if(view.getId() == fabSave.getId()){
			if (!validateUpdate()){return;}
			String resMand,showInRes;

			if(mode.equals("*new") || mode.equals("*copy") || mode.equals("")){
				ContentValues values = new ContentValues();
				values.clear();
				values.put("rt_type",bez.getText().toString());
				values.put("rt_key",key.getText().toString());
				// Booleans go in as "1"/"0", the same strings onResume tests when loading.
				values.put("rt_resultmandatory",resultMandatory.isChecked()?"1":"0");
				values.put("rt_showinresult", showInResults.isChecked()?"1":"0");
				// insertOrThrow raises an SQLException instead of returning -1 when the insert
				// fails.
				db.insertOrThrow("resulttype", null, values);
			}else{
				resMand = resultMandatory.isChecked()?"1":"0";
				showInRes = showInResults.isChecked()?"1":"0";
				String sql = "update   resulttype  set ";
				sql = sql+"rt_type = ?, ";
				sql = sql+" rt_resultmandatory = ?, ";
				sql = sql+" rt_showinresult = ?, ";
				sql = sql+" rt_key = ?  ";
				// The row is matched by the key from the loaded cursor while rt_key is rewritten
				// from the field; with the key locked in edit mode both hold the same value.
				sql = sql+" where rt_key = ?";
				db.execSQL(sql, new Object[]{bez.getText().toString(), resMand, showInRes,
						key.getText().toString(), cursor.getString(cursor.getColumnIndex("rt_key"))});
			}

		}
		this.finish();				
	} //End of Method onClick
	private boolean validateUpdate(){
		// The shared field checks run first; when they fail no duplicate query is made.
		if (!validateUpdateBase(2,20, R.string.resultType)){
			return false;
		}
		// Duplicate keys are only checked when inserting (an absent mode inserts like "*new"). An
		// update keeps its key, because the field is locked.
		if (mode.equals("*new")|| mode.equals("*copy") || mode.equals("")){
			String sql = "select * from resulttype ";
			sql = sql+" where rt_key = ?";
			Cursor resultCursor = db.rawQuery(sql, new String[]{key.getText().toString()});
			if(resultCursor.getCount()>0){
				// A key already in the table blocks the insert, and the error is shown on the key
				// field with the result type label.
				displayError(key,R.string.error1001,getResources().getString(R.string.resultType));
				resultCursor.close();
				return false;
			}
			resultCursor.close();
		}
		return true;
	}	// end of  validateUpdate
}
