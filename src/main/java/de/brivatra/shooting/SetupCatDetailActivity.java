/*
 * Edits one row of the setup table: a name, a key and a mandatory checkbox. onResume fills the
 * form once from the "helper" and "mode" extras, and a tap on save validates, inserts or updates,
 * then closes the screen. Whether a row is loaded depends on helper being empty, while insert or
 * update depends on mode. The cursor opened in onResume stays in the inherited field, and the
 * update reads the old se_key from it.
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

public class SetupCatDetailActivity extends ActivityDetailsExtender
									implements View.OnClickListener {

	String helper = "";
	String mode = "";
	/**
	 * Set by the first onResume and never reset in this class.
	 */
	boolean formFilled = false;
	CheckBox contentMandatory;
	TextView tvMand;
	/**
	 * The save button; onClick compares the clicked view's id against it.
	 */
	FloatingActionButton fabSave;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.setupcatnew);
		fabSave = findViewById(R.id.fabSave);
		fabSave.setOnClickListener(this);
		bez = findViewById(R.id.editTextNewSetupCat);
		key = findViewById(R.id.editTextNewSetupCatKey);
		key.addTextChangedListener(new MyTextWatcher(key));
		bez.addTextChangedListener(new MyTextWatcher(bez));
		contentMandatory = findViewById(R.id.toggleButtonSetupCatMand);
		tvBez = findViewById(R.id.textNewSetupCatName);
		tvKey = findViewById(R.id.textNewSetupCatKey);
		tvMand = findViewById(R.id.textNewSetupCatMand);
		coordinatorLayout = findViewById(R.id.linearLayoutNewSetupCatTotal);

		final androidx.appcompat.app.ActionBar theBar = getSupportActionBar();
		if (theBar != null){theBar.setDisplayHomeAsUpEnabled(true);}
	}	//End of Method onCreate
	@Override 
	protected void onResume(){
		super.onResume();
		// The form is filled on the first resume only; a later one (back from another app,
		// the screen turned on again) keeps the user's unsaved input.
		if (formFilled)
			return;
		formFilled = true;
		Bundle extras = getIntent().getExtras();
		helper = extras.getString("helper");
		// mode decides insert or update at save time; helper alone decides below whether a row is
		// loaded.
		mode=extras.getString("mode");
		shAppl.setColorAndSize(tvMand);
		shAppl.setColorAndSize(contentMandatory);
		shAppl.setColorAndSize(fabSave);
		// An empty helper means no row to load: the key is editable and the box starts checked.
		if(helper.equals("")){
			key.setEnabled(true);
			key.setFocusable(true);
			contentMandatory.setChecked(true);
		}else{
			// A copy keeps the key editable so the loaded row can be saved under a new key; any
			// other mode locks it.
			if (mode.equals("*copy")){
				key.setEnabled(true);
				key.setFocusable(true);			
			}else{
				key.setEnabled(false);
				key.setFocusable(false);
			}
			String sql = "select * from setup ";
			sql= sql +" where se_key = ?";
			cursor = db.rawQuery(sql, new String[]{helper});
			cursor.moveToFirst();
			bez.setText(cursor.getString(cursor.getColumnIndex("se_bez")));
			key.setText(cursor.getString(cursor.getColumnIndex("se_key")));
			contentMandatory.setChecked(false);
			// Only "1" checks the box; any other stored value leaves it unchecked.
			if (cursor.getString(cursor.getColumnIndex("se_mand")).equals("1")){
				contentMandatory.setChecked(true);
			}
		}
	}	//End of onResume
	@Override
	public void onClick(View view){
		if(view.getId() == fabSave.getId()){
			if (!validateUpdate()){return;}
			// Any mode other than "*new" or "*copy" updates the row loaded in onResume.
			if(mode.equals("*new") || mode.equals("*copy")){
				ContentValues values = new ContentValues();
				values.clear();
				values.put("se_bez",bez.getText().toString());
				values.put("se_key",key.getText().toString());
				String mand;
				// Defaults to "1" and drops to "0" only when the box is unchecked.
				mand = "1";
				if (!contentMandatory.isChecked()){mand="0";}
				values.put("se_mand",mand);
				db.insertOrThrow("setup", null, values);
			}else{
				String mand;
				mand = "1";
				if (!contentMandatory.isChecked()){mand="0";}
				String sql="update setup  set ";
				sql = sql+"se_bez = ?, ";
				sql = sql+" se_mand = ?, ";
				sql = sql+" se_key = ?  ";
				sql = sql+" where se_key = ?";
				// The old key comes from the cursor kept since onResume, so the where clause
				// matches the loaded row while se_key is rewritten from the field.
				db.execSQL(sql, new Object[]{bez.getText().toString(), mand, key.getText().toString(),
						cursor.getString(cursor.getColumnIndex("se_key"))});
			}	
		}	
		// Reached for any click, except a save whose validation fails and returns early.
		this.finish();
	}	//End of onClick
	private boolean validateUpdate(){

		if (!validateUpdateBase(10,30, R.string.setupValue)){
			return false;
		}
		// Only inserting modes look for an existing key; an update keeps its locked key.
		if (mode.equals("*new") || mode.equals("*copy")){
			String sql = "select * from setup ";
			sql = sql+" where se_key = ?";
			Cursor setupCursor = db.rawQuery(sql, new String[]{key.getText().toString()});
			if(setupCursor.getCount()>0){
				// The duplicate error is shown on the key field with the setup label.
				displayError(key,R.string.error1001,getResources().getString(R.string.setupValue));
				setupCursor.close();
				return false;
			}
			setupCursor.close();
		}
		return true;
	}	
}
