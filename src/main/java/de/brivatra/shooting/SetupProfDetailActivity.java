/*
 * Creates, copies or edits one setup profile row: a name, a key and twenty numbered slots, each
 * with a use checkbox and a spinner over the setup table. onCreate binds the views and gives every
 * slot its own cursor over setup, ordered by se_key. The first onResume reads the intent extras
 * helper and mode, then either clears the form or loads the profile whose sp_key equals helper,
 * locking slots that already have results. onCheckedChanged ties each spinner's enabled state to
 * its checkbox. A click on save validates, then inserts a row for *new and *copy or updates the
 * loaded row otherwise.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SetupProfDetailActivity extends ActivityDetailsExtender  implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private static final int ERROR9 = 9;
	private static final int ERROR10 = 10;

	FloatingActionButton fabSave;
	/**
	 * Slots are numbered 1 to 20 in all five parallel arrays; index 0 stays null and every loop
	 * runs from 1 to 20.
	 */
	CheckBox [] toggleButtonUse = new CheckBox[21];
	Spinner [] spinnerSetup  = new Spinner[21];
	/**
	 * One cursor per slot over the same setup query, so moving one slot's cursor to read a key
	 * never shifts another slot's; each adapter reads from its own slot's cursor.
	 */
	Cursor[] cursorSetup = new Cursor[21];
	SimpleCursorAdapter[] adapterSetup=new SimpleCursorAdapter[21];
	TextView [] tvUse = new TextView[21];
	/**
	 * Profile key taken from the intent in onResume; an empty string means a new profile,
	 * otherwise the row with this sp_key is loaded.
	 */
	String helper="";
	/**
	 * Intent mode: *new and *copy insert on save, and any other value updates the loaded row;
	 * *copy also leaves the key field editable.
	 */
	String mode="";
	boolean formFilled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.setupprofnew);

		fabSave=(FloatingActionButton)findViewById(R.id.fabSave);
		fabSave.setOnClickListener(this);

		bez = findViewById(R.id.editTextNewSetupProf);
		key = findViewById(R.id.editTextNewSetupProfKey);
		bez.addTextChangedListener(new MyTextWatcher(bez));
		key.addTextChangedListener(new MyTextWatcher(key));

		tvBez = findViewById(R.id.textNewSetupProfName);
		tvKey = findViewById(R.id.textNewSetupProfKey);

		tvUse[1] = findViewById(R.id.textNewSetupProfUse1);
		tvUse[2] = findViewById(R.id.textNewSetupProfUse2);
		tvUse[3] = findViewById(R.id.textNewSetupProfUse3);
		tvUse[4] = findViewById(R.id.textNewSetupProfUse4);
		tvUse[5] = findViewById(R.id.textNewSetupProfUse5);
		tvUse[6] = findViewById(R.id.textNewSetupProfUse6);
		tvUse[7] = findViewById(R.id.textNewSetupProfUse7);
		tvUse[8] = findViewById(R.id.textNewSetupProfUse8);
		tvUse[9] = findViewById(R.id.textNewSetupProfUse9);
		tvUse[10] = findViewById(R.id.textNewSetupProfUse10);
		tvUse[11] = findViewById(R.id.textNewSetupProfUse11);
		tvUse[12] = findViewById(R.id.textNewSetupProfUse12);
		tvUse[13] = findViewById(R.id.textNewSetupProfUse13);
		tvUse[14] = findViewById(R.id.textNewSetupProfUse14);
		tvUse[15] = findViewById(R.id.textNewSetupProfUse15);
		tvUse[16] = findViewById(R.id.textNewSetupProfUse16);
		tvUse[17] = findViewById(R.id.textNewSetupProfUse17);
		tvUse[18] = findViewById(R.id.textNewSetupProfUse18);
		tvUse[19] = findViewById(R.id.textNewSetupProfUse19);
		tvUse[20] = findViewById(R.id.textNewSetupProfUse20);

		toggleButtonUse[1]= findViewById(R.id.toggleButtonSetupProfUse1);
		toggleButtonUse[2] = findViewById(R.id.toggleButtonSetupProfUse2);
		toggleButtonUse[3] = findViewById(R.id.toggleButtonSetupProfUse3);
		toggleButtonUse[4] = findViewById(R.id.toggleButtonSetupProfUse4);
		toggleButtonUse[5] = findViewById(R.id.toggleButtonSetupProfUse5);
		toggleButtonUse[6] = findViewById(R.id.toggleButtonSetupProfUse6);
		toggleButtonUse[7] = findViewById(R.id.toggleButtonSetupProfUse7);
		toggleButtonUse[8] = findViewById(R.id.toggleButtonSetupProfUse8);
		toggleButtonUse[9] = findViewById(R.id.toggleButtonSetupProfUse9);
		toggleButtonUse[10] = findViewById(R.id.toggleButtonSetupProfUse10);
		toggleButtonUse[11] = findViewById(R.id.toggleButtonSetupProfUse11);
		toggleButtonUse[12] = findViewById(R.id.toggleButtonSetupProfUse12);
		toggleButtonUse[13] = findViewById(R.id.toggleButtonSetupProfUse13);
		toggleButtonUse[14] = findViewById(R.id.toggleButtonSetupProfUse14);
		toggleButtonUse[15] = findViewById(R.id.toggleButtonSetupProfUse15);
		toggleButtonUse[16] = findViewById(R.id.toggleButtonSetupProfUse16);
		toggleButtonUse[17] = findViewById(R.id.toggleButtonSetupProfUse17);
		toggleButtonUse[18] = findViewById(R.id.toggleButtonSetupProfUse18);
		toggleButtonUse[19] = findViewById(R.id.toggleButtonSetupProfUse19);
		toggleButtonUse[20] = findViewById(R.id.toggleButtonSetupProfUse20);

		// Every checkbox reports to onCheckedChanged, which finds its slot by comparing view ids.
		for (int i = 1; i <= 20; i++) {
			toggleButtonUse[i].setOnCheckedChangeListener(this);
		}




		spinnerSetup[1] =findViewById(R.id.spinnerSetupProfVal1);
		spinnerSetup[2] =findViewById(R.id.spinnerSetupProfVal2);
		spinnerSetup[3] =findViewById(R.id.spinnerSetupProfVal3);
		spinnerSetup[4] =findViewById(R.id.spinnerSetupProfVal4);
		spinnerSetup[5] =findViewById(R.id.spinnerSetupProfVal5);
		spinnerSetup[6] =findViewById(R.id.spinnerSetupProfVal6);
		spinnerSetup[7] =findViewById(R.id.spinnerSetupProfVal7);
		spinnerSetup[8] =findViewById(R.id.spinnerSetupProfVal8);
		spinnerSetup[9] =findViewById(R.id.spinnerSetupProfVal9);
		spinnerSetup[10] =findViewById(R.id.spinnerSetupProfVal10);
		spinnerSetup[11] =findViewById(R.id.spinnerSetupProfVal11);
		spinnerSetup[12] =findViewById(R.id.spinnerSetupProfVal12);
		spinnerSetup[13] =findViewById(R.id.spinnerSetupProfVal13);
		spinnerSetup[14] =findViewById(R.id.spinnerSetupProfVal14);
		spinnerSetup[15] =findViewById(R.id.spinnerSetupProfVal15);
		spinnerSetup[16] =findViewById(R.id.spinnerSetupProfVal16);
		spinnerSetup[17] =findViewById(R.id.spinnerSetupProfVal17);
		spinnerSetup[18] =findViewById(R.id.spinnerSetupProfVal18);
		spinnerSetup[19] =findViewById(R.id.spinnerSetupProfVal19);
		spinnerSetup[20] =findViewById(R.id.spinnerSetupProfVal20);

		// Each spinner row shows se_bez in the standard text1 view; se_key is not shown, but it is
		// read back from the slot's cursor on load and save.
		int[] to = new int[] { android.R.id.text1};

		for (int i=1; i<=20; i++){
			cursorSetup[i] = db.query(
					"setup",null,null,null,null,null,"se_key");
			adapterSetup[i] = new DynamicCursorAdapter(this,shAppl,
					cursorSetup[i],
					new String[]{"se_bez"},to);
			adapterSetup[i].setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
			spinnerSetup[i].setAdapter(adapterSetup[i]);
			// A selection is set only when the table has rows; with none the spinner stays empty,
			// and validateUpdate refuses any checked slot.
			if (cursorSetup[i].getCount()>0) {
				spinnerSetup[i].setSelection(0);
			}
		}

		coordinatorLayout = findViewById(R.id.linearLayoutNewSetupProfTotal);
		ActionBar actionbar = getSupportActionBar();
		if (actionbar!=null) {
			actionbar.setDisplayHomeAsUpEnabled(true);
		}
	}



	@Override
	protected void onResume() {
		super.onResume();
		// The form is filled on the first resume only; a later one (back from another app,
		// the screen turned on again) keeps the user's unsaved input.
		if (formFilled)
			return;
		formFilled = true;
		Bundle extras;
		extras=getIntent().getExtras();
		helper=extras.getString("helper");
		mode=extras.getString("mode");
		shAppl.setColorAndSize(fabSave);
		for (int i=1; i<=20; i++){
			shAppl.setColorAndSize(tvUse[i]);
			shAppl.setColorAndSize(toggleButtonUse[i]);
		}
		// This block resets or reloads all twenty slots.
		if (helper.equals("")) {
			// neu
			key.setEnabled(true);
			key.setFocusable(true);
			// setChecked(false) calls onCheckedChanged only where a box was checked, so the
			// spinner is also disabled directly and every slot starts off.
			for (int i=1; i<=20; i++){
				toggleButtonUse[i].setChecked(false);
				spinnerSetup[i].setEnabled(false);
				spinnerSetup[i].setSelected(false);
			}
		} else {
			// update and copy
			if (mode.equals("*copy")) {
				// A copy reuses the loaded values under a new key, so the key stays editable; a
				// plain update keeps the key field fixed.
				key.setEnabled(true);
				key.setFocusable(true);
			} else {
				key.setEnabled(false);
				key.setFocusable(false);
			}
			String sql = "select * from setupprofile ";
			sql += " where sp_key = ?";
			// The result stays in the shared cursor field: the update in onClick reads its sp_key
			// as the where value, so the row must be loaded here before saving.
			cursor = db.rawQuery(sql, new String[]{helper});
			cursor.moveToFirst();
			bez.setText(cursor.getString(cursor.getColumnIndex("sp_bez")));
			key.setText(cursor.getString(cursor.getColumnIndex("sp_key")));


			for (int i=1; i<=20; i++){
				String where = "sp_use";
				// Each slot is first reset to unchecked, enabled and spinner off, then switched on
				// only if its sp_use column holds "1"; for example, slot 3 reads sp_use3.
				toggleButtonUse[i].setChecked(false);
				toggleButtonUse[i].setEnabled(true);
				spinnerSetup[i].setEnabled(false);
				spinnerSetup[i].setSelected(false);
				where += String.valueOf(i);
				if (cursor.getString(cursor.getColumnIndex(where)).equals("1")) {
					// Checking the box runs onCheckedChanged, which already enables the spinner;
					// the explicit enable after the loop sets the same state.
					toggleButtonUse[i].setChecked(true);
					// move the spinner to the stored setup key
					for (int j = 0; j < cursorSetup[i].getCount(); j++) {
						// Rows come sorted by se_key. For example, with rows A, B, C and a stored
						// sp_val4 of B, j=0 selects A, j=1 selects B and matches, and the loop
						// breaks with B selected.
						spinnerSetup[i].setSelection(j);
						cursorSetup[i].moveToPosition(j);
						where="sp_val";
						where+=String.valueOf(i);
						if (cursorSetup[i].getString(cursorSetup[i].getColumnIndex("se_key")).equals(
								cursor.getString(cursor.getColumnIndex(where)))) {
							break;
						}
					}
					spinnerSetup[i].setEnabled(true);
					spinnerSetup[i].setSelected(true);
				}

				// lock the slot if a user of this profile already has results stored in it
				String sql2 = "select * from user2 ";

				// Runs for every slot, checked or not, and after the checkbox setup above, so a
				// lock overrides the enabling done there.
				sql2 += " where us_setupprofile = ? ";
				Cursor userCursor = db.rawQuery(sql2, new String[]{helper});
				// Each user who refers to this profile is checked in turn, so a result of any of
				// them locks the slot.
				while (userCursor.moveToNext()) {
					// Only rows with a non-empty rs_set column for this slot count; under SQL
					// rules a NULL value also fails the <> test.
					sql2 = "select * from ressetup ";
					sql2 += " where rs_user = ? ";
					sql2 += " and ";
					sql2 += "rs_set";
					sql2 += String.valueOf(i);
					sql2 += " <> ''";
					Cursor resultCursor = db.rawQuery(sql2,
							new String[]{userCursor.getString(userCursor.getColumnIndex("us_name"))});
					// One matching row is enough; the checkbox keeps its current state but is
					// disabled, so a used slot can be neither unchecked nor pointed at another
					// setup.
					if (resultCursor.getCount() > 0) {
						spinnerSetup[i].setEnabled(false);
						toggleButtonUse[i].setEnabled(false);
					}
					if (!resultCursor.isClosed()) {
						resultCursor.close();
					}
				}
				if (!userCursor.isClosed()) {
					userCursor.close();
				}
			}
		}
	}

	@Override
	public void onClick(View button) {
		if (button.getId() == fabSave.getId()) {
			if (!validateUpdate()) {
				return;
			}
			// Insert path for new profiles and copies; validateUpdate has already refused an
			// sp_key that exists.
			if (mode.equals("*new") || mode.equals("*copy")) {
				int i;
				ContentValues cv;
				cv = new ContentValues();
				cv.clear();
				String val;
				cv.put("sp_bez", bez.getText().toString());
				cv.put("sp_key", key.getText().toString());

				// Every slot writes both columns: sp_use is "1" or "0", and sp_val is the selected
				// setup key or "" when unchecked; for example, slot 7 checked on the row with key
				// X gives sp_use7 = "1" and sp_val7 = "X".
				for (i = 1; i <= 20; i++) {
					String useField = "sp_use";
					useField = useField.concat(String.valueOf(i));
					if (toggleButtonUse[i].isChecked()) {
						val = "1";
					} else {
						val = "0";
					}
					cv.put(useField, val);
					String valField = "sp_val";
					valField = valField.concat(String.valueOf(i));
					if (val.equals("1")) {
						// The stored key is read from the spinner's selected row.
						cursorSetup[i].moveToPosition(spinnerSetup[i].getSelectedItemPosition());
						val = cursorSetup[i].getString(cursorSetup[i].getColumnIndex("se_key"));
					} else {
						val = "";
					}
					cv.put(valField, val);
				}
				// insertOrThrow raises SQLException if the database refuses the row, such as on a
				// constraint violation.
				db.insertOrThrow("setupprofile", null, cv);
			} else {
				String sql;
				// Filled per slot with the same rules as the insert values, then bound into one
				// UPDATE of the loaded row.
				String[] toggleButtonMaster = new String[21];
				String[] spinnerMaster = new String[21];

				for (int i = 1; i <= 20; i++) {

					toggleButtonMaster[i] = "0";
					spinnerMaster[i] = "";

					if (toggleButtonUse[i].isChecked()) {
						toggleButtonMaster[i] = "1";
						if (adapterSetup[i].getCount()>0){
							// Same rule as on insert: the key comes from the spinner's selected row.
							// The count check leaves spinnerMaster[i] as "" when the setup table is
							// empty; validateUpdate already refuses a checked slot in that case.
							cursorSetup[i].moveToPosition(spinnerSetup[i].getSelectedItemPosition());
							spinnerMaster[i] = cursorSetup[i].getString(cursorSetup[i].getColumnIndex("se_key"));
						}
					}
				}

				// Columns are set in this order: sp_bez, sp_use1 to sp_use20, sp_val1 to sp_val20,
				// then sp_key; the use flags can only be "0" or "1" from the loop above.
				sql = "update  ";
				sql += " setupprofile ";

				sql += " set sp_bez";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_use1";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[1];
				sql += "'";

				sql += ", ";
				sql += "sp_use2";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[2];
				sql += "'";

				sql += ", ";
				sql += "sp_use3";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[3];
				sql += "'";

				sql += ", ";
				sql += "sp_use4";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[4];
				sql += "'";

				sql += ", ";
				sql += "sp_use5";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[5];
				sql += "'";

				sql += ", ";
				sql += "sp_use6";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[6];
				sql += "'";

				sql += ", ";
				sql += "sp_use7";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[7];
				sql += "'";

				sql += ", ";
				sql += "sp_use8";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[8];
				sql += "'";

				sql += ", ";
				sql += "sp_use9";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[9];
				sql += "'";

				sql += ", ";
				sql += "sp_use10";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[10];
				sql += "'";

				sql += ", ";
				sql += "sp_use11";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[11];
				sql += "'";

				sql += ", ";
				sql += "sp_use12";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[12];
				sql += "'";

				sql += ", ";
				sql += "sp_use13";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[13];
				sql += "'";

				sql += ", ";
				sql += "sp_use14";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[14];
				sql += "'";

				sql += ", ";
				sql += "sp_use15";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[15];
				sql += "'";

				sql += ", ";
				sql += "sp_use16";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[16];
				sql += "'";

				sql += ", ";
				sql += "sp_use17";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[17];
				sql += "'";

				sql += ", ";
				sql += "sp_use18";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[18];
				sql += "'";

				sql += ", ";
				sql += "sp_use19";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[19];
				sql += "'";

				sql += ", ";
				sql += "sp_use20";

				sql += " = ";
				sql += "'";
				sql += toggleButtonMaster[20];
				sql += "'";

				sql += ", ";
				sql += "sp_val1";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val2";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val3";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val4";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val5";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val6";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val7";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val8";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val9";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val10";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val11";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val12";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val13";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val14";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val15";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val16";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val17";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val18";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val19";

				sql += " = ";
				sql += "?";

				sql += ", ";
				sql += "sp_val20";

				sql += " = ";
				sql += "?";
				sql += ", ";
				sql += "sp_key";

				sql += " = ";
				sql += "?";

				sql += " where sp_key = ?";
				// Bound arguments follow the placeholders in order: new name, the twenty setup keys,
				// new key, and the key loaded in onResume. A changed key therefore renames the row it
				// was loaded from. The use flags are written into the statement text itself.
				db.execSQL(sql, new Object[]{bez.getText().toString(),
						spinnerMaster[1], spinnerMaster[2], spinnerMaster[3], spinnerMaster[4], spinnerMaster[5],
						spinnerMaster[6], spinnerMaster[7], spinnerMaster[8], spinnerMaster[9], spinnerMaster[10],
						spinnerMaster[11], spinnerMaster[12], spinnerMaster[13], spinnerMaster[14], spinnerMaster[15],
						spinnerMaster[16], spinnerMaster[17], spinnerMaster[18], spinnerMaster[19], spinnerMaster[20],
						key.getText().toString(), cursor.getString(cursor.getColumnIndex("sp_key"))});
			}
		}
		// Closes the screen after the insert or update; a failed validation returns earlier and
		// keeps the form open.
		finish();
	}

	/**
	 * Runs its checks in order and stops at the first failure, each with its own error: the shared
	 * name and key check, a duplicate key for inserts, a checked slot with no setup rows, and no
	 * slot checked at all.
	 */
	private boolean validateUpdate() {
		if (!validateUpdateBase(10, 30, R.string.setupProfile)) {
			return false;
		}

		// Only inserts must find the key unused; an update keeps or renames the loaded key without
		// this check.
		if (mode.equals("*new") || mode.equals("*copy")) {
			String query = "select * from setupprofile ";
			query += " where sp_key = ?";
			Cursor cursor;
			cursor = db.rawQuery(query, new String[]{key.getText().toString()});
			if (cursor.getCount() > 0) {
				displayError(key, R.string.error1001, getResources().getString(R.string.setupProfile));
				cursor.close();
				return false;
			}
			cursor.close();
		}
		for (int i=1; i<=20; i++){
			if (toggleButtonUse[i].isChecked()){
				// All slot cursors come from one query, so an empty setup table makes every
				// checked slot fail here; only the first is reported and focused.
				if (cursorSetup[i].getCount()==0){
					showErrorMessageDialog(ERROR9, R.string.error103);
					spinnerSetup[i].requestFocus();
					return false;
				}
			}
		}
		// m counts the checked slots; saving needs at least one.
		int m =0;
		for (int i=1; i<=20; i++){
			if (toggleButtonUse[i].isChecked())	m++;
		}
		if (m == 0){
			showErrorMessageDialog(ERROR10, R.string.error79);
			return false;
		}
		return true;
	}



	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Matches the changed checkbox to its slot by view id and sets that slot's spinner enabled
		// to the new checked state; the loop stops at the first match.
		for (int i=1; i<= 20; i++){
			if (button.getId() == toggleButtonUse[i].getId()){
				if (isChecked) {
					spinnerSetup[i].setEnabled(true);
				}
				else {
					spinnerSetup[i].setEnabled(false);
				}
				break;
			}
		}
	}

}
