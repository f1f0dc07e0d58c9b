/*
 * Edits one row of the reportprofile table, or creates a new one, through fifteen report spinners,
 * three filter spinners, a filter-mode spinner and two check boxes. onCreate binds the views and
 * gives every spinner its own cursor over the report or filter table. onResume fills the form
 * once, either from the row whose pr_key arrives as the intent extra "helper" or with defaults
 * when that extra is empty. The save button reads each spinner's position back through its cursor
 * and inserts or updates the row, while the up and down buttons swap the selections of
 * neighbouring report slots. A hidden spinner mirrors the filter-mode position to turn the shown
 * label into the stored value.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The key and bez fields, db, shAppl, cursor, tvKey, tvBez, coordinatorLayout and the validation
 * helpers are not declared here and come from ActivityDetailsExtender.
 */
public class ReportProfileDetailActivity extends ActivityDetailsExtender
		implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemSelectedListener {
	/**
	 * Indexed 1 to 15 like the report slots; index 0 stays null and is never read. Each entry
	 * backs the adapter of the same slot, so a spinner position is also a row position in this
	 * cursor.
	 */
	Cursor[] curR = new Cursor[16];
	/**
	 * One cursor per filter spinner, for the same reason as the report slots: saving moves each
	 * one to its own spinner's row.
	 */
	Cursor curFilter1, curFilter2, curFilter3;
	SimpleCursorAdapter[] adapterR = new SimpleCursorAdapter[16];
	SimpleCursorAdapter adapterFilter1, adapterFilter2, adapterFilter3;
	ArrayAdapter<String> adapterFilterSelect;
	/**
	 * Holds the stored values from fieldsFilterListReturnValue, parallel by index to the labels in
	 * adapterFilterSelect, so both arrays must keep the same order and length.
	 */
	ArrayAdapter<String> adapterFilterSelectInternal;
	FloatingActionButton fabSave;

	/**
	 * Slots 1 to 15; report[0] is null, which is why doMove depends on Up in slot 1 and Down in
	 * slot 15 being disabled.
	 */
	Spinner[] report = new Spinner[16];
	/**
	 * spinnerFilterSelectInternal is created in code and never added to the layout; it only serves
	 * as a lookup from the visible spinner's position to the stored value.
	 */
	Spinner filter1, filter2, filter3, spinnerFilterSelect, spinnerFilterSelectInternal;
	ImageButton[] buttonUp = new ImageButton[16];
	ImageButton[] buttonDown = new ImageButton[16];
	TextView tvReport[] = new TextView[16];
	TextView tvFilter1, tvFilter2, tvFilter3;
	TextView tvShowUser, tvShowDesc, tvFilterSelect;
	TextView tvReports;
	CheckBox showUser, showDesc;
	/**
	 * pr_key of the profile being edited, taken from the intent. Empty means a new profile, which
	 * selects insert instead of update and leaves the key editable.
	 */
	String helper = "";
	/**
	 * Set from the optional "mode" extra; the value "fromMain" makes a save also call
	 * shAppl.readUser().
	 */
	String mode = "";
	boolean formFilled = false;
	/**
	 * Slot and direction (0 up, 1 down), set by onClick just before doMove reads them.
	 */
	int activeReportToMove = 0;
	int activeDirectionToMove = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reportprofilenew);
		tvKey = findViewById(R.id.textNewReportProfileKey);
		tvBez = findViewById(R.id.textNewReportProfileBez);
		tvShowUser = findViewById(R.id.textNewReportProfileShowUser);
		tvShowDesc = findViewById(R.id.textNewReportProfileShowDesc);
		tvReports = findViewById(R.id.textNewRepProfAuswertungen);

		tvReport[1] = findViewById(R.id.textNewRepProfReport1);
		tvReport[2] = findViewById(R.id.textNewRepProfReport2);
		tvReport[3] = findViewById(R.id.textNewRepProfReport3);
		tvReport[4] = findViewById(R.id.textNewRepProfReport4);
		tvReport[5] = findViewById(R.id.textNewRepProfReport5);
		tvReport[6] = findViewById(R.id.textNewRepProfReport6);
		tvReport[7] = findViewById(R.id.textNewRepProfReport7);
		tvReport[8] = findViewById(R.id.textNewRepProfReport8);
		tvReport[9] = findViewById(R.id.textNewRepProfReport9);
		tvReport[10] = findViewById(R.id.textNewRepProfReport10);
		tvReport[11] = findViewById(R.id.textNewRepProfReport11);
		tvReport[12] = findViewById(R.id.textNewRepProfReport12);
		tvReport[13] = findViewById(R.id.textNewRepProfReport13);
		tvReport[14] = findViewById(R.id.textNewRepProfReport14);
		tvReport[15] = findViewById(R.id.textNewRepProfReport15);
		tvFilter1 = findViewById(R.id.textNewRepProfFilter1);
		tvFilter2 = findViewById(R.id.textNewRepProfFilter2);
		tvFilter3 = findViewById(R.id.textNewRepProfFilter3);
		tvFilterSelect = findViewById(R.id.textNewRepProfFiSel);

		report[1] = findViewById(R.id.spinnerNewRepProfReport1);
		report[2] = findViewById(R.id.spinnerNewRepProfReport2);
		report[3] = findViewById(R.id.spinnerNewRepProfReport3);
		report[4] = findViewById(R.id.spinnerNewRepProfReport4);
		report[5] = findViewById(R.id.spinnerNewRepProfReport5);
		report[6] = findViewById(R.id.spinnerNewRepProfReport6);
		report[7] = findViewById(R.id.spinnerNewRepProfReport7);
		report[8] = findViewById(R.id.spinnerNewRepProfReport8);
		report[9] = findViewById(R.id.spinnerNewRepProfReport9);
		report[10] = findViewById(R.id.spinnerNewRepProfReport10);
		report[11] = findViewById(R.id.spinnerNewRepProfReport11);
		report[12] = findViewById(R.id.spinnerNewRepProfReport12);
		report[13] = findViewById(R.id.spinnerNewRepProfReport13);
		report[14] = findViewById(R.id.spinnerNewRepProfReport14);
		report[15] = findViewById(R.id.spinnerNewRepProfReport15);
		filter1 = findViewById(R.id.spinnerNewRepProfFilter1);
		filter2 = findViewById(R.id.spinnerNewRepProfFilter2);
		filter3 = findViewById(R.id.spinnerNewRepProfFilter3);

		showUser = findViewById(R.id.toggleButtonNewReportProfileShowUser);
		showDesc = findViewById(R.id.toggleButtonNewReportProfileShowDesc);

		spinnerFilterSelect = findViewById(R.id.spinnerNewRepProfFiSel);
		spinnerFilterSelectInternal = new Spinner(this);
		coordinatorLayout = findViewById(R.id.linearLayoutNewReportProfileTotal);

		buttonUp[1] = findViewById(R.id.buttonNewRepProfUp1);
		buttonUp[2] = findViewById(R.id.buttonNewRepProfUp2);
		buttonUp[3] = findViewById(R.id.buttonNewRepProfUp3);
		buttonUp[4] = findViewById(R.id.buttonNewRepProfUp4);
		buttonUp[5] = findViewById(R.id.buttonNewRepProfUp5);
		buttonUp[6] = findViewById(R.id.buttonNewRepProfUp6);
		buttonUp[7] = findViewById(R.id.buttonNewRepProfUp7);
		buttonUp[8] = findViewById(R.id.buttonNewRepProfUp8);
		buttonUp[9] = findViewById(R.id.buttonNewRepProfUp9);
		buttonUp[10] = findViewById(R.id.buttonNewRepProfUp10);
		buttonUp[11] = findViewById(R.id.buttonNewRepProfUp11);
		buttonUp[12] = findViewById(R.id.buttonNewRepProfUp12);
		buttonUp[13] = findViewById(R.id.buttonNewRepProfUp13);
		buttonUp[14] = findViewById(R.id.buttonNewRepProfUp14);
		buttonUp[15] = findViewById(R.id.buttonNewRepProfUp15);

		buttonDown[1] = findViewById(R.id.buttonNewRepProfDown1);
		buttonDown[2] = findViewById(R.id.buttonNewRepProfDown2);
		buttonDown[3] = findViewById(R.id.buttonNewRepProfDown3);
		buttonDown[4] = findViewById(R.id.buttonNewRepProfDown4);
		buttonDown[5] = findViewById(R.id.buttonNewRepProfDown5);
		buttonDown[6] = findViewById(R.id.buttonNewRepProfDown6);
		buttonDown[7] = findViewById(R.id.buttonNewRepProfDown7);
		buttonDown[8] = findViewById(R.id.buttonNewRepProfDown8);
		buttonDown[9] = findViewById(R.id.buttonNewRepProfDown9);
		buttonDown[10] = findViewById(R.id.buttonNewRepProfDown10);
		buttonDown[11] = findViewById(R.id.buttonNewRepProfDown11);
		buttonDown[12] = findViewById(R.id.buttonNewRepProfDown12);
		buttonDown[13] = findViewById(R.id.buttonNewRepProfDown13);
		buttonDown[14] = findViewById(R.id.buttonNewRepProfDown14);
		buttonDown[15] = findViewById(R.id.buttonNewRepProfDown15);

		// Slot 1 has no slot above it and slot 15 none below, so these two buttons stay disabled;
		// otherwise doMove would reach report[0] or report[16].
		if (buttonUp[1] != null) buttonUp[1].setEnabled(false);
		if (buttonDown[15] != null) buttonDown[15].setEnabled(false);

		// Both directions share this activity as listener; onClick finds the slot by comparing the
		// clicked view's id with each button's id.
		for (int I = 1; I <= 15; I++) {
			if (buttonUp[I] != null) buttonUp[I].setOnClickListener(this);
			if (buttonDown[I] != null) buttonDown[I].setOnClickListener(this);
		}

		String[] fields = getResources().getStringArray(R.array.fieldsFilterList);
		String[] fieldsReturnValue = getResources().getStringArray(R.array.fieldsFilterListReturnValue);
		adapterFilterSelect = new DynamicArrayAdapter(this, shAppl, fields);
		adapterFilterSelectInternal = new DynamicArrayAdapter(this, shAppl, fieldsReturnValue);
		adapterFilterSelect.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerFilterSelect.setAdapter(adapterFilterSelect);
		spinnerFilterSelectInternal.setAdapter(adapterFilterSelectInternal);
		// Only the visible spinner has a listener; each selection re-runs refreshFilterFields.
		spinnerFilterSelect.setOnItemSelectedListener(this);

		fabSave = findViewById(R.id.fabSave);
		fabSave.setOnClickListener(this);

		key = findViewById(R.id.editTextNewReportProfileKey);
		bez = findViewById(R.id.editTextNewReportProfileBez);
		key.addTextChangedListener(new MyTextWatcher(key));
		bez.addTextChangedListener(new MyTextWatcher(bez));

		// The spinners show rp_bez or fi_bez in text1, while saving reads rp_key or fi_key from
		// the same cursor row.
		String[] columns = new String[] { "rp_bez" };
		String[] columnsFilter = new String[] { "fi_bez" };
		int[] items = new int[] { android.R.id.text1 };

		// Each slot gets its own cursor because saving moves curR[I] to the slot's selected row and
		// reads it there. If the slots shared one cursor, all fifteen would read the same row.
		for (int I = 1; I < 16; I++) {
			curR[I] = db.query("report", null, null, null, null, null, "rp_key");
			adapterR[I] = new DynamicCursorAdapter(this, shAppl, curR[I], columns, items);
			adapterR[I].setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			report[I].setAdapter(adapterR[I]);
			// A long press opens the list for report types; see onLongClick.
			report[I].setOnLongClickListener(this);
		}
		curFilter1 = db.query("filter", null, null, null, null, null, "fi_key");
		adapterFilter1 = new DynamicCursorAdapter(this, shAppl, curFilter1, columnsFilter, items);
		adapterFilter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		filter1.setAdapter(adapterFilter1);
		filter1.setOnLongClickListener(this);

		curFilter2 = db.query("filter", null, null, null, null, null, "fi_key");
		adapterFilter2 = new DynamicCursorAdapter(this, shAppl, curFilter2, columnsFilter, items);
		adapterFilter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		filter2.setAdapter(adapterFilter2);
		filter2.setOnLongClickListener(this);

		curFilter3 = db.query("filter", null, null, null, null, null, "fi_key");
		adapterFilter3 = new DynamicCursorAdapter(this, shAppl, curFilter3, columnsFilter, items);
		adapterFilter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		filter3.setAdapter(adapterFilter3);
		filter3.setOnLongClickListener(this);

		// Show the Up button in the action bar.
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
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
		// helper is read without a default, so the caller has to put the "helper" extra, empty for
		// a new profile.
		Bundle extras = getIntent().getExtras();
		helper = extras.getString("helper");
		if (extras.containsKey("mode")) mode = extras.getString("mode");

		// Enabled here and disabled again below when an existing profile is loaded, because pr_key
		// identifies the row in the update's where clause.
		key.setEnabled(true);
		key.setFocusable(true);

		shAppl.setColorAndSize(tvFilter1);
		shAppl.setColorAndSize(tvFilter2);
		shAppl.setColorAndSize(tvFilter3);
		shAppl.setColorAndSize(tvFilterSelect);
		shAppl.setColorAndSize(tvShowDesc);
		shAppl.setColorAndSize(tvShowUser);
		shAppl.setColorAndSize(fabSave);
		shAppl.setColorAndSize(showDesc);
		shAppl.setColorAndSize(showUser);

		// The suffix is appended to the current text, so a second run would add it again; the
		// formFilled check keeps this to one run.
		tvFilter1.setText(tvFilter1.getText() + " 1");
		tvFilter2.setText(tvFilter2.getText() + " 2");
		tvFilter3.setText(tvFilter3.getText() + " 3");
		if (tvReports != null) shAppl.setColorAndSize(tvReports);

		for (int I = 1; I < 16; I++) shAppl.setColorAndSize(tvReport[I]);

		if (!helper.equals("")) {
			key.setEnabled(false);
			key.setFocusable(false);

			// The row is read into the inherited cursor field and left on its first row; the
			// update in onClick later reads pr_key from this same cursor, so it has to stay open
			// and positioned there.
			String sql = "select * from reportprofile "
					.concat(" where pr_key = ?");
			cursor = db.rawQuery(sql, new String[] { helper });
			cursor.moveToFirst();

			key.setText(cursor.getString(cursor.getColumnIndex("pr_key")));
			bez.setText(cursor.getString(cursor.getColumnIndex("pr_bez")));

			showUser.setChecked(false);
			// Flags are stored as the strings "1" and "0"; any other value leaves the box
			// unchecked.
			if (cursor.getString(cursor.getColumnIndex("pr_showuser")).equals("1")) showUser.setChecked(true);
			showDesc.setChecked(false);
			if (cursor.getString(cursor.getColumnIndex("pr_showdesc")).equals("1")) showDesc.setChecked(true);

			// For slot I, scans the report rows in rp_key order for the one whose rp_key equals
			// column pr_reportI and selects its position. Example: if pr_report3 holds the key of
			// the fourth row, curR[3] stops at position 3 and report[3] shows that row. With no
			// match the spinner keeps its first row.
			for (int I = 1; I < 16; I++) {
				curR[I].moveToFirst();
				if (curR[I].getCount() > 0) {
					while (!curR[I].isAfterLast()) {
						String nameReport = "pr_report"
								.concat(String.valueOf(I));
						if (cursor.getString(cursor.getColumnIndex(nameReport))
								.equals(curR[I].getString(curR[I].getColumnIndex("rp_key")))) {
							report[I].setSelection(curR[I].getPosition());
							break;
						}
						curR[I].moveToNext();
					}
				}
			}
			// Filters are matched the same way, but a null pr_filter1 is skipped on every row, so
			// the spinner stays on position 0.
			curFilter1.moveToFirst();
			if (curFilter1.getCount() > 0) {
				while (!curFilter1.isAfterLast()) {
					if (cursor.getString(cursor.getColumnIndex("pr_filter1")) != null) {
						if (cursor.getString(cursor.getColumnIndex("pr_filter1"))
								.equals(curFilter1.getString(curFilter1.getColumnIndex("fi_key")))) {
							filter1.setSelection(curFilter1.getPosition());
							break;
						}
					}
					curFilter1.moveToNext();
				}
			}
			curFilter2.moveToFirst();
			if (curFilter2.getCount() > 0) {
				while (!curFilter2.isAfterLast()) {
					if (cursor.getString(cursor.getColumnIndex("pr_filter2")) != null) {
						if (cursor.getString(cursor.getColumnIndex("pr_filter2"))
								.equals(curFilter2.getString(curFilter2.getColumnIndex("fi_key")))) {
							filter2.setSelection(curFilter2.getPosition());
							break;
						}
					}
					curFilter2.moveToNext();
				}
			}
			curFilter3.moveToFirst();
			if (curFilter3.getCount() > 0) {
				while (!curFilter3.isAfterLast()) {
					if (cursor.getString(cursor.getColumnIndex("pr_filter3")) != null) {
						if (cursor.getString(cursor.getColumnIndex("pr_filter3"))
								.equals(curFilter3.getString(curFilter3.getColumnIndex("fi_key")))) {
							filter3.setSelection(curFilter3.getPosition());
							break;
						}
					}
					curFilter3.moveToNext();
				}
			}

			// The stored pr_filterselect is searched among the return values, and the index found
			// is applied to the visible spinner; this relies on the two resource arrays being
			// parallel.
			for (int I = 0; I < adapterFilterSelectInternal.getCount(); I++) {
				if (adapterFilterSelectInternal.getItem(I)
						.equals(cursor.getString(cursor.getColumnIndex("pr_filterselect")))) {
					spinnerFilterSelect.setSelection(I);
					break;
				}
			}
			// Applies the loaded mode to filters 2 and 3 and to the label of filter 1.
			refreshFilterFields();
		}
		else {
			// Defaults for a new profile. The positions index the report rows ordered by rp_key,
			// so what each slot shows depends on the contents of the report table; slots 6 to 15
			// start at the first row.
			report[1].setSelection(1);
			report[2].setSelection(4);
			report[3].setSelection(5);
			report[4].setSelection(9);
			report[5].setSelection(26);
			for (int I = 6; I < 16; I++) report[I].setSelection(0);
			filter1.setSelection(0);
			filter2.setSelection(0);
			filter3.setSelection(0);
			spinnerFilterSelect.setSelection(0);
			showUser.setChecked(true);
			showDesc.setChecked(true);
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the cursors opened in onCreate; the null checks cover cursors that were never
		// created.
		for (int I = 1; I < 16; I++) {
			if (curR[I] != null) curR[I].close();
		}
		if (curFilter1 != null) curFilter1.close();
		if (curFilter2 != null) curFilter2.close();
		if (curFilter3 != null) curFilter3.close();

		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		String sql = "";
		String yesNo;
		// Save: validation runs first, then every spinner's position is copied onto its cursor so
		// that each getString below reads the selected row.
		if (v.getId() == fabSave.getId()) {
			if (!validateUpdate()) return;
			// Syncs the hidden spinner so that getSelectedItem returns the stored value for the
			// visible label.
			spinnerFilterSelectInternal.setSelection(spinnerFilterSelect.getSelectedItemPosition());
			for (int I = 1; I < 16; I++) curR[I].moveToPosition(report[I].getSelectedItemPosition());
			curFilter1.moveToPosition(filter1.getSelectedItemPosition());
			curFilter2.moveToPosition(filter2.getSelectedItemPosition());
			curFilter3.moveToPosition(filter3.getSelectedItemPosition());
			// A new profile is inserted; insertOrThrow throws an exception instead of returning -1
			// when the insert fails.
			if (helper.equals("")) {
				ContentValues values = new ContentValues();
				values.clear();
				values.put("pr_key", key.getText().toString());
				values.put("pr_bez", bez.getText().toString());
				for (int I = 1; I < 16; I++) {
					String nameReport = "pr_report"
							.concat(String.valueOf(I));
					// Stores the rp_key of the row selected in each slot.
					values.put(nameReport, curR[I].getString(curR[I].getColumnIndex("rp_key")));
				}
				if (showUser.isChecked()) values.put("pr_showuser", "1");
				else values.put("pr_showuser", "0");
				if (showDesc.isChecked()) values.put("pr_showdesc", "1");
				else values.put("pr_showdesc", "0");
				values.put("pr_filter1", curFilter1.getString(curFilter1.getColumnIndex("fi_key")));
				values.put("pr_filter2", curFilter2.getString(curFilter2.getColumnIndex("fi_key")));
				values.put("pr_filter3", curFilter3.getString(curFilter3.getColumnIndex("fi_key")));
				values.put("pr_filterselect", spinnerFilterSelectInternal.getSelectedItem().toString());
				db.insertOrThrow("reportprofile", null, values);
			}
			else {
				// Existing profile: every column except pr_key is overwritten. The 23 bound values
				// follow the placeholders in order: 15 reports, 3 filters, the two flags, the
				// filter mode, bez and, last, the key for the where clause.
				yesNo = "0";
				if (showUser.isChecked()) yesNo = "1";
				String yesNoDesc = "0";
				if (showDesc.isChecked()) yesNoDesc = "1";
				sql = "update   reportprofile "
						.concat("set    pr_report1 = ?")
						.concat("  , pr_report2 = ?")
						.concat("  , pr_report3 = ?")
						.concat("  , pr_report4 = ?")
						.concat("  , pr_report5 = ?")
						.concat("  , pr_report6 = ?")
						.concat("  , pr_report7 = ?")
						.concat("  , pr_report8 = ?")
						.concat("  , pr_report9 = ?")
						.concat("  , pr_report10 = ?")
						.concat("  , pr_report11 = ?")
						.concat("  , pr_report12 = ?")
						.concat("  , pr_report13 = ?")
						.concat("  , pr_report14 = ?")
						.concat("  , pr_report15 = ?")
						.concat("  , pr_filter1 = ?")
						.concat("  , pr_filter2 = ?")
						.concat("  , pr_filter3 = ?")
						.concat("  , pr_showuser = ?")
						.concat("  , pr_showdesc = ?")
						.concat("  , pr_filterselect = ?")
						.concat("  , pr_bez = ?")
						.concat("  where pr_key = ?");
				db.execSQL(sql, new Object[] {
						curR[1].getString(curR[1].getColumnIndex("rp_key")),
						curR[2].getString(curR[2].getColumnIndex("rp_key")),
						curR[3].getString(curR[3].getColumnIndex("rp_key")),
						curR[4].getString(curR[4].getColumnIndex("rp_key")),
						curR[5].getString(curR[5].getColumnIndex("rp_key")),
						curR[6].getString(curR[6].getColumnIndex("rp_key")),
						curR[7].getString(curR[7].getColumnIndex("rp_key")),
						curR[8].getString(curR[8].getColumnIndex("rp_key")),
						curR[9].getString(curR[9].getColumnIndex("rp_key")),
						curR[10].getString(curR[10].getColumnIndex("rp_key")),
						curR[11].getString(curR[11].getColumnIndex("rp_key")),
						curR[12].getString(curR[12].getColumnIndex("rp_key")),
						curR[13].getString(curR[13].getColumnIndex("rp_key")),
						curR[14].getString(curR[14].getColumnIndex("rp_key")),
						curR[15].getString(curR[15].getColumnIndex("rp_key")),
						curFilter1.getString(curFilter1.getColumnIndex("fi_key")),
						curFilter2.getString(curFilter2.getColumnIndex("fi_key")),
						curFilter3.getString(curFilter3.getColumnIndex("fi_key")),
						yesNo,
						yesNoDesc,
						spinnerFilterSelectInternal.getSelectedItem().toString(),
						bez.getText().toString(),
						cursor.getString(cursor.getColumnIndex("pr_key")) });
			}
			// Only callers that passed mode "fromMain" trigger this.
			if (mode.equals("fromMain")) {
				shAppl.readUser();
			}
			finish();
		}
		// Finds the slot whose Up or Down button was clicked, records the slot and direction, and
		// swaps; the loop stops at the first match.
		for (int I = 1; I <= 15; I++) {
			if (buttonUp[I] != null) {
				if (buttonUp[I].getId() == v.getId()) {
					activeReportToMove = I;
					activeDirectionToMove = 0;
					doMove();
					break;
				}
			}
			if (buttonDown[I] != null) {
				if (buttonDown[I].getId() == v.getId()) {
					activeReportToMove = I;
					activeDirectionToMove = 1;
					doMove();
					break;
				}
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press on any report slot opens GeneralListActivity with "REPORTTYPE", and one on
		// any filter slot opens it with "FILTER". Returning true consumes the press, while false
		// leaves other views to their default handling. Coming back does not refill the form,
		// because formFilled is already set.
		if (v.getId() == R.id.spinnerNewRepProfReport1 || v.getId() == R.id.spinnerNewRepProfReport2 ||
				v.getId() == R.id.spinnerNewRepProfReport3 || v.getId() == R.id.spinnerNewRepProfReport4
				|| v.getId() == R.id.spinnerNewRepProfReport5 || v.getId() == R.id.spinnerNewRepProfReport6
				|| v.getId() == R.id.spinnerNewRepProfReport7 || v.getId() == R.id.spinnerNewRepProfReport8
				|| v.getId() == R.id.spinnerNewRepProfReport9 || v.getId() == R.id.spinnerNewRepProfReport10
				|| v.getId() == R.id.spinnerNewRepProfReport11 || v.getId() == R.id.spinnerNewRepProfReport12
				|| v.getId() == R.id.spinnerNewRepProfReport13 || v.getId() == R.id.spinnerNewRepProfReport14
				|| v.getId() == R.id.spinnerNewRepProfReport15) {
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file", "REPORTTYPE");
			startActivity(intent);
			return true;
		}
		else if (v.getId() == R.id.spinnerNewRepProfFilter1 || v.getId() == R.id.spinnerNewRepProfFilter2 ||
				v.getId() == R.id.spinnerNewRepProfFilter3) {
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file", "FILTER");
			startActivity(intent);
			return true;
		}
		return false;
	}

	private boolean validateUpdate() {
		// A false result from validateUpdateBase stops the save before the duplicate check.
		if (!validateUpdateBase(20, 30, R.string.reportProfile)) return false;
		// Only a new profile can clash, since an existing profile's key field is disabled. A local
		// cursor is used, so the inherited cursor that the update still needs is neither moved nor
		// replaced.
		if (helper.equals("")) { // check for double key
			String sql = "select * from reportprofile ".concat(" where pr_key = ?");
			Cursor cursor = db.rawQuery(sql, new String[] { key.getText().toString() });
			if (cursor.getCount() > 0) {
				displayError(key, R.string.error1001, getResources().getString(R.string.reportProfile));
				cursor.close();
				return false;
			}
			cursor.close();
		}
		return true;
	}

	/**
	 * Swaps the selected positions of slot activeReportToMove and its neighbour above (direction
	 * 0) or below (direction 1). Example: slot 3 at position 5 and slot 2 at position 4; Up on
	 * slot 3 leaves slot 2 at 5 and slot 3 at 4. Only the spinner selections change; the cursors
	 * are repositioned at save time.
	 */
	private void doMove() {
		int help;
		if (activeDirectionToMove == 0) {
			// help keeps the neighbour's position so that it is not lost when the neighbour is
			// overwritten.
			help = report[activeReportToMove - 1].getSelectedItemPosition();
			report[activeReportToMove - 1].setSelection(report[activeReportToMove].getSelectedItemPosition());
			report[activeReportToMove].setSelection(help);
		}
		if (activeDirectionToMove == 1) {
			help = report[activeReportToMove + 1].getSelectedItemPosition();
			report[activeReportToMove + 1].setSelection(report[activeReportToMove].getSelectedItemPosition());
			report[activeReportToMove].setSelection(help);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Re-applies the filter mode after each selection on the filter-mode spinner.
		refreshFilterFields();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Maps the visible position to the stored value through the hidden spinner. Value "1" enables
	 * filters 2 and 3 and labels filter 1 as filter 1. Value "2" disables them and gives filter 1
	 * the default filter name. Any other value changes nothing. The filter selections are kept
	 * either way, so a save still writes filters 2 and 3 while they are disabled.
	 */
	private void refreshFilterFields() {
		spinnerFilterSelectInternal.setSelection(spinnerFilterSelect.getSelectedItemPosition());
		if (spinnerFilterSelectInternal.getSelectedItem().toString().equals("1")) {
			filter2.setEnabled(true);
			filter3.setEnabled(true);
			tvFilter1.setText(getResources().getString(R.string.filter) + " 1");
		}
		if (spinnerFilterSelectInternal.getSelectedItem().toString().equals("2")) {
			filter2.setEnabled(false);
			filter3.setEnabled(false);
			tvFilter1.setText(R.string.nameFilterDefault);
		}
	}
}
