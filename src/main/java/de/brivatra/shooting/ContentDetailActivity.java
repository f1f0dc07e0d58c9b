/*
 * Edits one row of the contents table, identified by cn_key, cn_contentkey and cn_type, through a
 * name field, a key field and a save button. onCreate binds the views and the writable database.
 * onResume reads helper, mode, contentKey and type from the intent extras and, when helper is
 * non-empty, loads the matching row into the fields and keeps its cursor. onClick validates the
 * input, then inserts for "*new" and "*copy" or updates otherwise, using that stored cursor to
 * find the original row, and closes the activity.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ContentDetailActivity extends ActivityDetailsExtender implements View.OnClickListener {

	/** Modus: new,edit....*/ String mode = "";
	/** Mainkey */ String helper = "";
	/** ContentKey */ String contentKey = "";
	/** Typ: *(M)aterialContent, *(S)etupContent */ String type = "";

	/** Speichern */
	FloatingActionButton fabSave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentnew);
		
		// A writable handle is needed because onClick inserts and updates rows.
		db = shAppl.getWriteableDB();
		
		//------------------------------------------------------------------------------
		// MenuElemente
		//------------------------------------------------------------------------------
		this.fabSave      = (FloatingActionButton) findViewById(R.id.fabSave);                            fabSave      .setOnClickListener(this);
		
		//------------------------------------------------------------------------------
		// Input-Felder
		//------------------------------------------------------------------------------
		bez  = (EditText) findViewById(R.id.editTextNewContent);
		key  = (EditText) findViewById(R.id.editTextNewContentKey);
		key.addTextChangedListener(new ActivityExtender.MyTextWatcher(key));
		bez.addTextChangedListener(new ActivityExtender.MyTextWatcher(bez));

		//------------------------------------------------------------------------------
		// Label-Felder
		//------------------------------------------------------------------------------
		tvBez  = (TextView) findViewById(R.id.textNewContentName);
		tvKey  = (TextView) findViewById(R.id.textNewContentKey);
		
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.linearLayoutNewContentTotal);

		//------------------------------------------------------------------------------
		// Aktionsbar
		//------------------------------------------------------------------------------
		ActionBar ab=getSupportActionBar();
        if(ab!=null){
           ab.setDisplayHomeAsUpEnabled(true);  // Als Unterfenster mit ZurückButton
        }
	}

	@Override
	protected void onResume() {
		
		super.onResume();

		Bundle bnd;
		String sql="";
		// The four keys below must be present in the extras; every later step compares against
		// them.
		bnd =  this.getIntent().getExtras();
		
		//------------------------------------------------------------------------------
		// Parameter des aufrufenden Sets
		//------------------------------------------------------------------------------
		this.helper    	    = bnd.getString("helper");
		this.mode    	    = bnd.getString("mode");
		this.contentKey	    = bnd.getString("contentKey");
		this.type     	    = bnd.getString("type");
		
		// Texte mit Übersetzung ausgeben
		if(type.equals("M")) setTitle(getResources().getText(R.string.materialContents).toString());
		// Only "M" and "S" set a title; any other type keeps the default title.
		if(type.equals("S")) setTitle(getResources().getText(R.string.setupContents).toString());
		
		shAppl.setColorAndSize(fabSave);
		
		// nur bei neu+Copy dürfen die Ids verändert werden.
		if(helper.equals("")){
			// An empty helper means there is no existing row, so the key is typed in fresh.
			key.setEnabled(true);key.setFocusable(true);
		}else{
			// A copy is saved as a new row and so may take a new key; in edit mode the key is
			// locked because the update locates the row by its stored key.
			if(mode.equals("*copy")){key.setEnabled(true);key.setFocusable(true);}else{key.setEnabled(false);key.setFocusable(false);	}
			sql = "select * from contents ";
			sql = sql.concat( " where cn_key = ?").concat(" and cn_contentkey = ?");
			sql = sql.concat( " and cn_type = ?");
			// The bind values follow the order of the three placeholders: key, content key, type.
			cursor = db.rawQuery(sql, new String[] {helper, contentKey, type});
			// Only the first matching row is read into the fields.
			cursor.moveToFirst();
			bez.setText(cursor.getString(cursor.getColumnIndex("cn_bez")));
			// The cursor stays open so that onClick can read the original cn_key from it when
			// updating.
			key.setText(cursor.getString(cursor.getColumnIndex("cn_key")));
		}
		
	}

	@Override
	public void onClick(View v) {
		
		
		 ContentValues cv;
		 String sql;
		 
		 // Save ---------------------------------------------------------
		 if (v.getId() == fabSave.getId()) {
			 
			// On a failed check the method returns before finish(), so the activity stays open for
			// the user to correct the input.
			if (!validateUpdate()) {
				return;
			}
			
			// Insert oder Update? 
			if (mode.equals("*new") || mode.equals("*copy")) {
				
				// Einfügen
				cv = new ContentValues();
				cv.clear();
				cv.put("cn_type",       type);
				cv.put("cn_contentkey", contentKey);
				cv.put("cn_bez",        bez.getText().toString());
				cv.put("cn_key",        key.getText().toString());
				// insertOrThrow raises an SQLException instead of returning -1 when the insert
				// fails.
				db.insertOrThrow("contents", null, cv);
				
			}else{
				
				// Anpassen
				sql = "update   contents  set cn_bez = ?, ";
				sql = sql.concat(" cn_type = ?, ");
				sql = sql.concat(" cn_contentkey = ?, ");
				sql = sql.concat(" cn_key = ? ");
				sql = sql.concat(" where cn_key = ? ");
				sql = sql.concat(" and cn_contentkey = ? ");
				sql = sql.concat(" and cn_type = ?");
				// The where clause takes cn_key from the cursor loaded in onResume, so the row
				// opened is the one changed; type and contentKey are written back unchanged.
				db.execSQL(sql, new Object[] {bez.getText().toString(), type, contentKey, key.getText().toString(),
						cursor.getString(cursor.getColumnIndex("cn_key")), contentKey, type});
				
			}

		 }
		
		
		 // Reached after any click, not only save; after a successful save it closes the screen.
		 finish(); 

	}
	
	/**************************************************************************
	 * 
     * Validate Savings
     * 
     *************************************************************************/
	private boolean validateUpdate() {
		
		Cursor cursor;
		int ident = 0;
		
		// ident names the record kind in error texts and stays 0 for any other type.
		if(type.equals("M")) ident = R.string.materialContents;
		if(type.equals("S")) ident = R.string.setupValue;
		
		// Elementare Prüfungen
		if (!validateUpdateBase(10,30, ident))
			return false;
		
		// Only inserts need the duplicate check, since an edit keeps its existing key.
		if(mode.equals("*new") || mode.equals("*copy")){
			// Schlüsselprüfung
			String sql  = "select * from contents ";
			sql = sql.concat(" where cn_key = ? and ").concat("cn_type = ? and cn_contentkey = ?");
			cursor = db.rawQuery(sql, new String[] {key.getText().toString(), type, contentKey});
			// Example: if key "A1" already exists with the same type and contentKey, error1001 is
			// shown on the key field and saving stops.
			if(cursor.getCount() > 0){
				displayError(key,R.string.error1001, getResources().getString(ident));
				cursor.close();
				return false;
			}
			cursor.close();
		}

		// Alles ok
		return true;
	}



}
