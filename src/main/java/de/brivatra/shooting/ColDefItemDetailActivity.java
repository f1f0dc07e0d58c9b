/*
 * Edits one coldefitem row, a cell at a given line and column of the column scheme whose key the
 * application object holds. A nonzero helper line in shAppl means edit mode, where onResume loads
 * the row and locks line and column; zero means a new entry filled with defaults. Each visible
 * spinner shows display strings, and a hidden spinner holds the matching stored values; save
 * copies the visible position into the hidden one and reads the stored value from it. Saving
 * validates the input, then inserts a new row or updates the loaded one, and closes the screen.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ColDefItemDetailActivity extends ActivityExtender implements
		View.OnClickListener {

	/**
	 * Kept open after onResume because the update branch of onClick reads the loaded key, line and
	 * column from it; it is closed in onDestroy.
	 */
	Cursor cursor;

	CoordinatorLayout linearLayoutNewColDefItemDetailTotal;

	EditText line;
	EditText column;
	EditText percent;

	TextView tvLine;
	TextView tvColumn;
	TextView tvField;
	TextView tvGravity;
	TextView tvBold;
	TextView tvPercent;

	FloatingActionButton saveButton;

	Spinner field;
	Spinner fieldInternal;
	Spinner gravity;
	Spinner gravityInternal;
	ArrayAdapter<String> adapterField;
	ArrayAdapter<String> adapterFieldInternal;
	ArrayAdapter<String> adapterGravity;
	ArrayAdapter<String> adapterGravityInternal;
	CheckBox bold;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.coldefitemnew);

		db = shAppl.getWriteableDB();

		saveButton = (FloatingActionButton) (findViewById(R.id.fabSave));
		saveButton.setOnClickListener(this);

		line = (EditText) findViewById(R.id.editTextColDefItemDetailLine);
		column = (EditText) findViewById(R.id.editTextColDefItemDetailColumn);
		percent = (EditText) findViewById(R.id.editTextColDefItemDetailPercentage);
		line.addTextChangedListener(new MyTextWatcher(line));
		column.addTextChangedListener(new MyTextWatcher(column));
		percent.addTextChangedListener(new MyTextWatcher(percent));
		bold = (CheckBox) findViewById(R.id.toggleButtonColDefItemDetailBold);

		field = (Spinner) findViewById(R.id.spinnerColDefItemDetailField);
		gravity = (Spinner) findViewById(R.id.spinnerColDefItemDetailGravity);
		// These spinners are never placed in the layout; they only turn a position into the value
		// that is stored.
		fieldInternal = new Spinner(this);
		gravityInternal = new Spinner(this);

		String[] fieldsResult = getResources().getStringArray(
				R.array.fieldsResultList);
		String[] fieldsResultReturn = getResources().getStringArray(
				R.array.fieldsResultListReturnValue);
		// The display and return-value arrays are matched by index, so entry i of one must
		// describe entry i of the other.
		adapterField = new DynamicArrayAdapter(this, shAppl, fieldsResult);
		adapterFieldInternal = new DynamicArrayAdapter(this, shAppl,
				fieldsResultReturn);
		adapterField
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		field.setAdapter(adapterField);
		fieldInternal.setAdapter(adapterFieldInternal);

		String[] gravityResult = getResources().getStringArray(
				R.array.gravityResultList);
		String[] gravityResultReturn = getResources().getStringArray(
				R.array.gravityResultListReturnValue);
		adapterGravity = new DynamicArrayAdapter(this, shAppl, gravityResult);
		adapterGravityInternal = new DynamicArrayAdapter(this, shAppl,
				gravityResultReturn);
		adapterGravity
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		gravity.setAdapter(adapterGravity);
		gravityInternal.setAdapter(adapterGravityInternal);

		tvLine = (TextView) findViewById(R.id.textViewColDefItemDetailLine);
		tvColumn = (TextView) findViewById(R.id.textViewColDefItemDetailColumn);
		tvField = (TextView) findViewById(R.id.textViewColDefItemDetailField);
		tvGravity = (TextView) findViewById(R.id.textViewColDefItemDetailGravity);
		tvBold = (TextView) findViewById(R.id.textViewColDefItemDetailBold);
		tvPercent = (TextView) findViewById(R.id.textViewColDefItemDetailPercentage);

		linearLayoutNewColDefItemDetailTotal = (CoordinatorLayout) findViewById(R.id.linearLayoutNewColDefItemDetailTotal);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		shAppl.setColorAndSize(tvLine);
		shAppl.setColorAndSize(tvColumn);
		shAppl.setColorAndSize(tvField);
		shAppl.setColorAndSize(tvGravity);
		shAppl.setColorAndSize(tvBold);
		shAppl.setColorAndSize(tvPercent);

		shAppl.setColorAndSize(line);
		shAppl.setColorAndSize(column);
		shAppl.setColorAndSize(percent);
		shAppl.setColorAndSize(bold);

		shAppl.setColorAndSize(linearLayoutNewColDefItemDetailTotal);
		shAppl.setColorAndSize(saveButton);

		if (shAppl.getColDefItemHelperLine() != 0) {
			line.setEnabled(false);
			line.setFocusable(false);
			column.setEnabled(false);
			column.setFocusable(false);

			// The key is bound as a parameter, while line and column are appended as int values.
			String sql = "select * from coldefitem ".concat(" where ci_key = ")
					.concat("?")
					.concat(" and ci_line = ")
					.concat(String.valueOf(shAppl.getColDefItemHelperLine()))
					.concat(" and ci_column = ")
					.concat(String.valueOf(shAppl.getColDefItemHelperColumn()));

			cursor = db.rawQuery(sql, new String[] { shAppl.getColDefItemHelperKey() });

			// Edit mode needs the row to exist, since every read below uses this first result.
			cursor.moveToFirst();

			line.setText(cursor.getString(cursor.getColumnIndex("ci_line")));
			column.setText(cursor
					.getString(cursor.getColumnIndex("ci_column")));
			percent.setText(cursor.getString(cursor
					.getColumnIndex("ci_percentage")));

			bold.setChecked(false);
			if (cursor.getString(cursor.getColumnIndex("ci_bold")).equals("1"))
				bold.setChecked(true);

			// Feldspinner setzen
			for (int i = 0; i < adapterFieldInternal.getCount(); i++) {
				String compare = adapterFieldInternal.getItem(i);
				if (compare.equals(cursor.getString(cursor
						.getColumnIndex("ci_field")))) {
					field.setSelection(i);
					break;
				}
			}
			// Gravity setzen
			for (int i = 0; i < adapterGravityInternal.getCount(); i++) {
				String compare = adapterGravityInternal.getItem(i);
				if (compare.equals(cursor.getString(cursor
						.getColumnIndex("ci_gravity")))) {
					gravity.setSelection(i);
					break;
				}
			}

		} else {

			line.setEnabled(true);
			line.setFocusable(true);
			column.setEnabled(true);
			column.setFocusable(true);

			line.setText("1");
			percent.setText("20");
			column.setText("10");
			bold.setChecked(false);
			field.setSelection(0);
			gravity.setSelection(0);

		}
		setTitle(getResources().getText(R.string.column).toString().concat(" - ")
				.concat(shAppl.getColDefItemHelperKey()));

	}

	@Override
	protected void onDestroy() {
		if (cursor != null) cursor.close();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == saveButton.getId()) {
			if (!validateUpdate()) return;

			// Copying positions lets getSelectedItem on the internal spinners return the stored
			// value for the entry the user picked.
			fieldInternal.setSelection(field.getSelectedItemPosition());
			gravityInternal.setSelection(gravity.getSelectedItemPosition());
			String boldValue;

			if (bold.isChecked()) {
				boldValue = "1";
			} else {
				boldValue = "0";
			}

			// insertOrThrow throws an SQLException instead of returning -1 when the insert fails.
			if (shAppl.getColDefItemHelperLine() == 0) {
				ContentValues values = new ContentValues();
				values.clear();
				values.put("ci_key", shAppl.getColDefItemHelperKey());
				values.put("ci_line", line.getText().toString());
				values.put("ci_column", column.getText().toString());
				values.put("ci_percentage", percent.getText().toString());
				values.put("ci_field", fieldInternal.getSelectedItem()
						.toString());
				values.put("ci_gravity", gravityInternal.getSelectedItem()
						.toString());
				values.put("ci_bold", boldValue);

				db.insertOrThrow("coldefitem", null, values);
			}

			else {
				// Only percentage, bold, gravity and field are updated, because line and column
				// are locked in edit mode.
				String percentage = percent.getText().toString();
				String gravityValue = gravityInternal.getSelectedItem().toString();
				String fieldValue = fieldInternal.getSelectedItem().toString();
				String key = cursor.getString(cursor
						.getColumnIndex("ci_key"));

				// The WHERE values come from the loaded cursor, not from the edit fields, so they
				// match the row as it was read.
				String loadedLine = cursor.getString(cursor
						.getColumnIndex("ci_line"));
				String loadedColumn = cursor.getString(cursor
						.getColumnIndex("ci_column"));

				String sql = "update   coldefitem " + "set "
						+ " ci_percentage = ?,"
						+ " ci_bold = ?," + " ci_gravity = ?,"
						+ " ci_field = ?" + " where ci_key = ?"
						+ " and  ci_line = ?"
						+ " and  ci_column = ?";
				db.execSQL(sql, new Object[] { percentage, boldValue, gravityValue,
						fieldValue, key, loadedLine, loadedColumn });
			
			shAppl.readUser();
			
			}
			finish();
		}
	}

	private boolean validateUpdate() {

		if (shAppl.getColDefItemHelperLine() == 0) {
			String sel = "select * from coldefitem "
					.concat(" where ci_key = ").concat("?")
					.concat(" and ci_line =");
			// Blank fields become "0" before they are put into the query; the zero checks below
			// then reject them, so blank input ends in error50 or error51.
			if (line.getText().toString().equals("")) line.setText("0");
			sel = sel.concat(line.getText().toString())
					.concat(" and ci_column =");
			if (column.getText().toString().equals("")) column.setText("0");
			sel = sel.concat(column.getText().toString());

			Cursor c = db.rawQuery(sel, new String[] { shAppl.getColDefItemHelperKey() });
			if (c.getCount() > 0) {
				displayError(column, R.string.error49);
				c.close();
				return false;
			}
			c.close();

			sel = "select * from coldefitem ".concat(" where ci_key = ")
					.concat("?")
					.concat(" and ci_line =")
					.concat(line.getText().toString());

			c = db.rawQuery(sel, new String[] { shAppl.getColDefItemHelperKey() });
			if (c.getCount() >= 10) {
				displayError(line, R.string.error55);
				c.close();
				return false;
			}
			c.close();

		}
		if ((Integer.valueOf(line.getText().toString()).intValue() == 0)) {
			displayError(line, R.string.error50);
			return false;
		}

		if ((Integer.valueOf(column.getText().toString()).intValue() == 0)) {
			displayError(column, R.string.error51);
			return false;
		}

		if (percent.getText().toString().equals("")) percent.setText("0");

		if ((Integer.valueOf(percent.getText().toString()).intValue() == 0)) {
			displayError(percent, R.string.error52);
			return false;
		}

		if ((Integer.valueOf(percent.getText().toString()).intValue() >= 100)) {
			displayError(percent, R.string.error53);
			return false;
		}

		// Because zero was already rejected, this leaves 1, 2 and 3 as the only valid lines; for
		// example, 4 or -1 fails with error54.
		if ((Integer.valueOf(line.getText().toString()).intValue() < 0)
				|| (Integer.valueOf(line.getText().toString()).intValue() > 3)) {
			displayError(line, R.string.error54);
			return false;
		}
		return true;
	}

	@Override
	public void onPositiveButton() {

	}
}
