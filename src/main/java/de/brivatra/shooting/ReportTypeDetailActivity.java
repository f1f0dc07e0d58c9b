/*
 * Creates, copies or edits a row of the report table. The caller passes the extras "mode" and
 * "helper": "*new", "*copy", or any other mode meaning edit, and, for copy and edit, the rp_key of
 * the source row. onCreate wires the views and spinners, and the first onResume fills them from
 * defaults or from the source row. onItemSelected enables the time selection and relative month
 * according to the current selections. The save button validates, inserts or updates, and closes
 * the screen.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * bez, key, their labels, db and cursor come from the superclass; cursor holds the loaded report
 * row between onResume and onClick.
 */
public class ReportTypeDetailActivity extends ActivityDetailsExtender implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
	Spinner sysReport, addTimeSel, relMonth;
	ArrayAdapter<String> adapterAddTimeSel, adapterRelMonth;
	SimpleCursorAdapter adapterSysReport;
	Cursor curSysReport;
	FloatingActionButton fabSave;
	TextView tvReportTypeSysReport, tvReportTypeAddTimeSel;

	/**
	 * helper is the rp_key passed in and mode the mode extra; both stay empty until the first
	 * onResume.
	 */
	String helper = "", mode = "";
	boolean formFilled = false;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reporttypenew);
		fabSave = findViewById(R.id.fabSave);
		fabSave.setOnClickListener(this);
		bez = findViewById(R.id.editTextNewReportTypeBez);
		key = findViewById(R.id.editTextNewReportTypeKey);
		key.addTextChangedListener(new MyTextWatcher(key));
		bez.addTextChangedListener(new MyTextWatcher(bez));
		sysReport = findViewById(R.id.spinnerNewReportTypeSysReport);
		addTimeSel = findViewById(R.id.spinnerNewReportTypeTimeSel);
		relMonth = findViewById(R.id.spinnerNewReportTypeRelMonth);

		tvBez = findViewById(R.id.textNewReportTypeBez);
		tvKey = findViewById(R.id.textNewReportTypeKey);
		tvReportTypeSysReport = findViewById(R.id.textNewReportTypeSysReport);
		tvReportTypeAddTimeSel = findViewById(R.id.textNewReportTypeAddTimeSel);
		coordinatorLayout = findViewById(R.id.linearLayoutNewReportTypeTotal);

		int[] to = new int[]
		{android.R.id.text1};
		String[] from = new String[]
		{"sr_name"};
		// Sorted by sr_key, so spinner positions equal cursor positions. The loop in onResume
		// relies on this. onClick and onItemSelected read sr_key from the spinner's selected row.
		// The cursor stays open until onDestroy.
		curSysReport = db.query("sysreport", null, null, null, null, null, "sr_key");
		adapterSysReport = new DynamicCursorAdapter(this, shAppl, curSysReport, from, to);
		adapterSysReport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sysReport.setAdapter(adapterSysReport);
		sysReport.setOnItemSelectedListener(this);

		// Positions 0 and 1 stand for rp_timesel "00" and "01"; onResume and onClick map between
		// them.
		adapterAddTimeSel = new DynamicArrayAdapter(this, shAppl, getResources().getStringArray(R.array.addTimeSel));
		adapterAddTimeSel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		addTimeSel.setAdapter(adapterAddTimeSel);
		addTimeSel.setOnItemSelectedListener(this);

		// onClick stores Integer.valueOf of the selected entry, and onResume selects position
		// rp_relmonth + 12. Every entry must therefore be an integer string, and the entry at
		// position p must read p − 12 for a saved value to come back unchanged; rp_relmonth -3,
		// for example, selects position 9.
		adapterRelMonth = new DynamicArrayAdapter(this, shAppl, getResources().getStringArray(R.array.relMonth));
		adapterRelMonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		relMonth.setAdapter(adapterRelMonth);

		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		// The form is filled on the first resume only; a later one (back from another app,
		// the screen turned on again) keeps the user's unsaved input.
		if(formFilled)
			return;
		formFilled = true;

		Bundle extras = getIntent().getExtras();
		// Both extras are required. Without them the equals calls below throw.
		helper = extras.getString("helper");
		mode = extras.getString("mode");

		shAppl.setColorAndSize(tvReportTypeSysReport);
		shAppl.setColorAndSize(tvReportTypeAddTimeSel);
		shAppl.setColorAndSize(fabSave);

		// New mode starts from defaults: the first system report by sr_key, time selection "00"
		// and relative month 0.
		if(mode.equals("*new"))
		{
			key.setEnabled(true);
			key.setFocusable(true);
			sysReport.setEnabled(true);
			sysReport.setSelection(0);
			addTimeSel.setSelection(0);
			// spinner position 12 stands for relative month 0
			relMonth.setSelection(12);
		}
		else
		{
			// A copy needs a new key, so the key stays editable. In edit mode it is locked because
			// the update finds the row by the key loaded into cursor, not by the text in the
			// field.
			if(mode.equals("*copy"))
			{
				key.setEnabled(true);
				key.setFocusable(true);
			}
			else
			{
				key.setEnabled(false);
				key.setFocusable(false);
			}
			sysReport.setEnabled(true);
			// helper must name an existing report, because the columns are read without checking
			// the result of moveToFirst. The row stays in the cursor field for onClick.
			String sql = "select * from report where rp_key = ?";
			cursor = db.rawQuery(sql, new String[]{helper});
			cursor.moveToFirst();
			bez.setText(cursor.getString(cursor.getColumnIndex("rp_bez")));
			key.setText(cursor.getString(cursor.getColumnIndex("rp_key")));
			// report keys starting with a digit keep their system report
			if(key.getText().toString().startsWith("0") || key.getText().toString().startsWith("1") || key.getText().toString().startsWith("2") ||
					key.getText().toString().startsWith("3") || key.getText().toString().startsWith("4") || key.getText().toString().startsWith("5") ||
					key.getText().toString().startsWith("6") || key.getText().toString().startsWith("7") || key.getText().toString().startsWith("8") ||
					key.getText().toString().startsWith("9"))
				sysReport.setEnabled(false);
			// Looks for the sysreport row whose sr_key equals rp_sysreport. When rp_sysreport is
			// null or no row matches, the spinner keeps its current position. The loop leaves
			// curSysReport at the match or past the end; onClick and onItemSelected move it again
			// before reading.
			curSysReport.moveToFirst();
			if(curSysReport.getCount() > 0)
			{
				while(curSysReport.isAfterLast() == false)
				{
					if(cursor.getString(cursor.getColumnIndex("rp_sysreport")) != null)
						if(cursor.getString(cursor.getColumnIndex("rp_sysreport")).equals(curSysReport.getString(curSysReport.getColumnIndex("sr_key"))))
						{
							sysReport.setSelection(curSysReport.getPosition());
							break;
						}
					curSysReport.moveToNext();
				}
			}
			// Any other rp_timesel value leaves the selection where it is.
			if(cursor.getString(cursor.getColumnIndex("rp_timesel")).equals("00"))
				addTimeSel.setSelection(0);
			if(cursor.getString(cursor.getColumnIndex("rp_timesel")).equals("01"))
				addTimeSel.setSelection(1);
			// For example, rp_relmonth 2 selects position 14.
			relMonth.setSelection(cursor.getInt(cursor.getColumnIndex("rp_relmonth")) + 12);
		}
	}


	@Override
	protected void onDestroy()
	{
		// Closes the sysreport cursor opened in onCreate before the superclass runs its teardown.
		if(curSysReport != null)
			curSysReport.close();
		super.onDestroy();
	}


	public void onClick(View v)
	{
		// Only the save button is handled, but finish runs for every click, including after a
		// save.
		if(v.getId() == fabSave.getId())
		{
			if(!validateUpdate())
				return;
			ContentValues newValues;
			String timeSel;
			// Position 1 stores "01", and any other position stores "00".
			if(addTimeSel.getSelectedItemPosition() == 1)
				timeSel = "01";
			else
				timeSel = "00";
			// Spinner position equals cursor position because of the sr_key ordering, so this row
			// is the chosen system report.
			curSysReport.moveToPosition(sysReport.getSelectedItemPosition());
			if(mode.equals("*new") || mode.equals("*copy"))
			{
				newValues = new ContentValues();
				newValues.clear();
				newValues.put("rp_bez", bez.getText().toString());
				newValues.put("rp_key", key.getText().toString());
				newValues.put("rp_sysreport", curSysReport.getString(curSysReport.getColumnIndex("sr_key")));
				newValues.put("rp_relmonth", Integer.valueOf(relMonth.getSelectedItem().toString()));
				newValues.put("rp_timesel", timeSel);
				// insertOrThrow throws on a constraint violation; validateUpdate has already
				// rejected a key that exists.
				db.insertOrThrow("report", null, newValues);
			}
			else
			{
				// Finds the row by the rp_key loaded in onResume, so the key text field is never
				// written in edit mode.
				String sql =
						"update  report set  rp_sysreport = ?,  rp_bez = ?,  rp_timesel = ?,  rp_relmonth = ? where rp_key = ?";
				db.execSQL(sql, new Object[]{curSysReport.getString(curSysReport.getColumnIndex("sr_key")), bez.getText().toString(), timeSel,
						Integer.valueOf(relMonth.getSelectedItem().toString()), cursor.getString(cursor.getColumnIndex("rp_key"))});
			}
		}
		finish(); 
	}


	/**
	 * Returns false after displayError has marked the field, and true when every check passes. The
	 * base checks run first. Then, for new and copy only, the key must not already exist in report
	 * and must not start with a digit. Edit mode skips both checks because its key cannot change.
	 */
	private boolean validateUpdate()
	{
		String sql;
		if(!super.validateUpdateBase(10, 30, R.string.report))
			return false;
		if(mode.equals("*new") || mode.equals("*copy"))
		{
			sql = "select * from report where rp_key = ?";
			Cursor cursor = db.rawQuery(sql, new String[]{key.getText().toString()});
			if(cursor.getCount() > 0)
			{
				displayError(key, R.string.error1001, getResources().getString(R.string.report));
				cursor.close();
				return false;
			}
			cursor.close();
		}
		if(mode.equals("*new") || mode.equals("*copy"))
		{
			if(key.getText().toString().startsWith("0") || key.getText().toString().startsWith("1") || key.getText().toString().startsWith("2") ||
					key.getText().toString().startsWith("3") || key.getText().toString().startsWith("4") || key.getText().toString().startsWith("5") ||
					key.getText().toString().startsWith("6") || key.getText().toString().startsWith("7") || key.getText().toString().startsWith("8") ||
					key.getText().toString().startsWith("9"))
			{
				displayError(key, R.string.error43);
				return false;
			}
		}
		return true;
	}


	/**
	 * Runs for both sysReport and addTimeSel, ignores its arguments, and recomputes both enable
	 * states from the current selections. Both start disabled. addTimeSel is enabled unless sr_key
	 * is "00", and relMonth is enabled whenever addTimeSel is not at position 0. For example,
	 * sr_key "00" with addTimeSel at 1 leaves addTimeSel disabled but relMonth enabled.
	 */
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id)
	{
		addTimeSel.setEnabled(false);
		relMonth.setEnabled(false);
		curSysReport.moveToPosition(sysReport.getSelectedItemPosition());
		if(!curSysReport.getString(curSysReport.getColumnIndex("sr_key")).equals("00"))
			addTimeSel.setEnabled(true);
		if(addTimeSel.getSelectedItemPosition() != 0)
			relMonth.setEnabled(true);
	}


	/**
	 * Empty; the enable states stay as they were when a spinner loses its selection.
	 */
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
}
