/*
 * Loads one result2 row, its schuss2 shot rows and its ressetup row under the key of user, date
 * and time, edits them and writes them back under the same key. onCreate builds the views and
 * calls loadResult, which fills the public arrays and fields. Child screens opened from onClick
 * change those arrays directly, and onResume recomputes the total when the user comes back. On
 * save, onClick recomputes the total, validate checks the fields and positions the result type
 * cursor, and saveResult updates or inserts result2. It then deletes and rewrites the shots and
 * setup rows.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

/**
 * Enters a new result or changes one of the default user's results. The result helpers of
 * ShootingApplication name it: date and time both "" is a new result, which takes today and now.
 * The shots, materials, setup and free text screens write straight into the public fields below
 * and finish, so the result is loaded once in onCreate and onResume only refreshes the screen.
 */
public class ResultDetailActivity extends ActivityExtender implements View.OnClickListener, View.OnKeyListener {
	// Index 1 to 12 are the series re_rs1 to re_rs12; fields beyond the user's count are disabled.
	public EditText[] results = new EditText[13];
	/**
	 * True for series i when shot rows were loaded or entered for it; saveResult writes schuss2
	 * rows only for those series.
	 */
	public boolean[] detailsExist = new boolean[13];
	// schussK[i] is shot K of series i.
	public double[] schuss1 = new double[13];
	public double[] schuss2 = new double[13];
	public double[] schuss3 = new double[13];
	public double[] schuss4 = new double[13];
	public double[] schuss5 = new double[13];
	public double[] schuss6 = new double[13];
	public double[] schuss7 = new double[13];
	public double[] schuss8 = new double[13];
	public double[] schuss9 = new double[13];
	public double[] schuss10 = new double[13];
	// Content keys of slots 1 to 20: re_mat1..20 and ressetup rs_set1..20.
	public String[] materials = new String[21];
	public String[] setup = new String[21];
	/**
	 * Set when a ressetup row was loaded; saveResult writes a setup row only when this is true.
	 */
	public boolean setupExists = false;
	public String resultText = "";

	TextView[] tvSeries = new TextView[13];
	Button[] buttonShots = new Button[13];
	TextView tvDate, tvTotal, tvType, tvTeiler, tvInfo, tvLocation, tvHome;
	EditText total, teiler, info, location;
	CheckBox home;
	Spinner resultType;
	Cursor curResultType;
	Button buttonMaterial, buttonSetup, buttonText;
	FloatingActionButton fabSave;
	CoordinatorLayout coordinatorLayout;
	/**
	 * Chooses insert or update in saveResult and the action bar title.
	 */
	boolean newResult = true;
	/**
	 * These three values are the key shared by result2, schuss2 and ressetup; date and time are
	 * stored unformatted.
	 */
	String user = "";
	String date = "";
	String time = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultdetail);
		db = shAppl.getWriteableDB();
		user = shAppl.getDefaultUser();
		coordinatorLayout = findViewById(R.id.linearLayoutResultDetailTotal);
		tvDate = findViewById(R.id.textViewResultDate);
		String[] fieldNames = getResources().getStringArray(R.array.fieldsResultList);
		// Fires after every edit of a series field and recomputes the total through onKey; the
		// view argument is not used there.
		TextWatcher recalculate = new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				onKey(results[1], 0, null);
			}
		};
		for (int i = 1; i <= 12; i++) {
			// Views are looked up by composed resource names, so the layout must contain ids
			// ending in 1 to 12 for each of the three kinds.
			tvSeries[i] = findViewById(getResources().getIdentifier("textViewResultSeries" + i + "Tx", "id", getPackageName()));
			results[i] = findViewById(getResources().getIdentifier("editTextResultSeries" + i, "id", getPackageName()));
			buttonShots[i] = findViewById(getResources().getIdentifier("buttonResultShots" + i, "id", getPackageName()));
			buttonShots[i].setOnClickListener(this);
			// Only the user's entry fields are offered; the others stay disabled and hidden, and
			// are stored as 0.
			boolean used = i <= shAppl.getCountOfEnterFields();
			results[i].setEnabled(used);
			int visibility = used ? View.VISIBLE : View.GONE;
			tvSeries[i].setVisibility(visibility);
			results[i].setVisibility(visibility);
			buttonShots[i].setVisibility(visibility);
			// A series without its own name for the default user falls back to entry i of the
			// resultList field names.
			tvSeries[i].setText(shAppl.getDefaultSeriesName(i) == null || shAppl.getDefaultSeriesName(i).equals("") ? fieldNames[i] : shAppl.getDefaultSeriesName(i));
			detailsExist[i] = false;
		}
		tvTotal = findViewById(R.id.textViewResultTotalTx);
		total = findViewById(R.id.editTextResultTotal);
		tvType = findViewById(R.id.textViewResultTypeTx);
		resultType = findViewById(R.id.spinnerResultType);
		tvTeiler = findViewById(R.id.textViewResultTeilerTx);
		teiler = findViewById(R.id.editTextResultTeiler);
		tvInfo = findViewById(R.id.textViewResultInfoTx);
		info = findViewById(R.id.editTextResultInfo);
		tvLocation = findViewById(R.id.textViewResultLocationTx);
		location = findViewById(R.id.editTextResultLocation);
		tvHome = findViewById(R.id.textViewResultHomeTx);
		home = findViewById(R.id.checkBoxResultHome);
		buttonMaterial = findViewById(R.id.buttonResultMaterial);
		buttonSetup = findViewById(R.id.buttonResultSetup);
		buttonText = findViewById(R.id.buttonResultText);
		fabSave = findViewById(R.id.fabSave);
		buttonMaterial.setOnClickListener(this);
		buttonSetup.setOnClickListener(this);
		buttonText.setOnClickListener(this);
		fabSave.setOnClickListener(this);
		// The material and setup screens are offered only when the user has switched them on.
		buttonMaterial.setVisibility(shAppl.getUserMatProfToggle().equals("1") ? View.VISIBLE : View.GONE);
		buttonSetup.setVisibility(shAppl.getUserSetupProfToggle().equals("1") ? View.VISIBLE : View.GONE);

		// Kept open for the spinner, selectResultType, validate and saveResult; it is closed in
		// onDestroy.
		curResultType = db.query("resulttype", null, null, null, null, null, "rt_key");
		DynamicCursorAdapter adapterType = new DynamicCursorAdapter(this, shAppl, curResultType,
				new String[]{"rt_type"}, new int[]{android.R.id.text1});
		adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resultType.setAdapter(adapterType);

		for (int i = 1; i <= 20; i++) {
			materials[i] = "";
			setup[i] = "";
		}
		// Watchers are attached only after loading, so filling the stored series does not fire
		// them; onResume then recomputes the total once.
		loadResult();
		for (int i = 1; i <= 12; i++) results[i].addTextChangedListener(recalculate);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			// A new result shows the new-result title, an existing one the user's name.
			actionBar.setTitle(newResult ? getResources().getString(R.string.newResult) : user);
		}
	}

	/**
	 * Reads the result named by the helpers with its shots and setup, or prepares a new one.
	 */
	private void loadResult() {
		date = shAppl.getResultHelperDate();
		time = shAppl.getResultHelperTime();
		// The result helpers hold an empty date and time only for a new result.
		newResult = date.equals("") && time.equals("");
		if (newResult) {
			Calendar now = Calendar.getInstance();
			// Calendar.MONTH counts from 0, hence the +1. Locale.ROOT keeps the digits ASCII and
			// zero-padded, matching the stored date and time format.
			date = String.format(Locale.ROOT, "%04d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
			time = String.format(Locale.ROOT, "%02d:%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
			// 00:00:00 marks imported results, which "delete import" removes.
			if (time.equals("00:00:00")) time = "00:00:01";
			home.setChecked(true);
			// New results start as home results with the default result type.
			selectResultType(shAppl.getDefaultResultType());
		} else {
			String[] key = new String[]{user, date, time};
			// At most one row is expected; if none matches, the fields stay empty but shots and
			// setup are still read.
			Cursor c = db.rawQuery("select * from result2 where re_user = ? and re_date = ? and re_time = ?", key);
			if (c.moveToFirst()) {
				// Zero is shown as an empty field, so empty series stay empty when edited.
				for (int i = 1; i <= 12; i++) results[i].setText(formatValue(c.getDouble(c.getColumnIndex("re_rs" + i))));
				total.setText(formatValue(c.getDouble(c.getColumnIndex("re_rsgesamt"))));
				// Distance is no score: it keeps its decimals, so an untouched save keeps the value.
				double distance = c.getDouble(c.getColumnIndex("re_teiler"));
				// For example, a stored 12.50 shows as "12.5" and 10.0 as "10".
				teiler.setText(distance == 0 ? "" : BigDecimal.valueOf(distance).stripTrailingZeros().toPlainString());
				info.setText(c.getString(c.getColumnIndex("re_info")));
				location.setText(c.getString(c.getColumnIndex("re_auswaerts")));
				home.setChecked("1".equals(c.getString(c.getColumnIndex("re_heim"))));
				selectResultType(c.getString(c.getColumnIndex("re_type")));
				for (int i = 1; i <= 20; i++) materials[i] = textOf(c, "re_mat" + i);
				resultText = textOf(c, "re_freetext");
			}
			c.close();
			c = db.rawQuery("select * from schuss2 where sc_user = ? and sc_date = ? and sc_time = ?", key);
			// The rows hold references to schuss1..schuss10, so writing shots[k][serie] fills the
			// public arrays directly.
			double[][] shots = shots();
			while (c.moveToNext()) {
				int serie = c.getInt(c.getColumnIndex("sc_serie"));
				// Series numbers outside 1 to 12 would not fit the 13-slot arrays and are skipped.
				if (serie < 1 || serie > 12) continue;
				detailsExist[serie] = true;
				for (int k = 1; k <= 10; k++) shots[k][serie] = c.getDouble(c.getColumnIndex("sc_schuss" + k));
			}
			c.close();
			c = db.rawQuery("select * from ressetup where rs_user = ? and rs_date = ? and rs_time = ?", key);
			if (c.moveToFirst()) {
				setupExists = true;
				for (int i = 1; i <= 20; i++) setup[i] = textOf(c, "rs_set" + i);
			}
			c.close();
		}
		tvDate.setText(shAppl.getFormattedDate(date) + " " + shAppl.getFormattedTime(time));
	}

	/**
	 * A null column becomes "", so the slot arrays never hold null.
	 */
	private static String textOf(Cursor c, String column) {
		String s = c.getString(c.getColumnIndex(column));
		return s == null ? "" : s;
	}

	private String formatValue(double value) {
		return value == 0 ? "" : shAppl.formatResultToIntOrDec(value);
	}

	private double[][] shots() {
		// Index 0 is null so that shot numbers 1 to 10 index the rows directly.
		return new double[][]{null, schuss1, schuss2, schuss3, schuss4, schuss5, schuss6, schuss7, schuss8, schuss9, schuss10};
	}

	private void selectResultType(String key) {
		// Linear search over the result types. An unknown key leaves the spinner on its current
		// item, which is the first one for a fresh adapter.
		for (int j = 0; j < curResultType.getCount(); j++) {
			curResultType.moveToPosition(j);
			if (curResultType.getString(curResultType.getColumnIndex("rt_key")).equals(key)) {
				resultType.setSelection(j);
				return;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		shAppl.setColorAndSize(coordinatorLayout);
		for (TextView tv : new TextView[]{tvDate, tvTotal, tvType, tvTeiler, tvInfo, tvLocation, tvHome}) shAppl.setColorAndSize(tv, "RESULTDETAIL");
		for (EditText et : new EditText[]{total, teiler, info, location}) shAppl.setColorAndSize(et, "RESULTDETAIL");
		for (int i = 1; i <= 12; i++) {
			shAppl.setColorAndSize(tvSeries[i], "RESULTDETAIL");
			shAppl.setColorAndSize(results[i], "RESULTDETAIL");
			shAppl.setColorAndSize(buttonShots[i]);
		}
		shAppl.setColorAndSize(home, "RESULTDETAIL");
		shAppl.setColorAndSize(buttonMaterial);
		shAppl.setColorAndSize(buttonSetup);
		shAppl.setColorAndSize(buttonText);
		shAppl.setColorAndSize(fabSave);
		// Picks up series changed by the shots screen while this activity was paused.
		onKey(results[1], 0, null);
	}

	@Override
	protected void onDestroy() {
		if (curResultType != null) curResultType.close();
		super.onDestroy();
	}

	/**
	 * Recomputes the total from the series entered so far. Called for every change of a series
	 * and by the shots screen with a null event; an empty series list leaves the total as typed.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		double sum = 0;
		boolean any = false;
		for (int i = 1; i <= 12; i++) {
			// Disabled fields and empty fields do not count. If none counts, the typed total
			// stays.
			if (results[i].isEnabled() && !results[i].getText().toString().equals("")) {
				sum += valueOf(results[i]);
				any = true;
			}
		}
		// Example: series 95 and 97.5 set the total to the formatted 192.5.
		if (any) total.setText(shAppl.formatResultToIntOrDec(sum));
		return false;
	}

	private static double valueOf(EditText et) {
		try {
			// A decimal comma is accepted, so "9,5" reads as 9.5. Empty or unparsable text counts
			// as 0.
			return Double.valueOf(et.getText().toString().replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 1; i <= 12; i++) {
			// Finds which series button was pressed; i is handed to the shots screen as its series
			// number.
			if (v == buttonShots[i]) {
				// The shots screen reads the series number from the helper's modus.
				shAppl.setShootsHelper(this, user, tvDate.getText().toString(), String.valueOf(i));
				startActivity(new Intent(this, ShootDetailsActivity.class));
				return;
			}
		}
		// The material, setup and text screens share the helper without a series number and differ
		// only in the screen started.
		if (v == buttonMaterial || v == buttonSetup || v == buttonText) {
			shAppl.setShootsHelper(this, user, tvDate.getText().toString(), "");
			Class<?> screen = v == buttonMaterial ? ResultMaterialDetailsActivity.class
					: v == buttonSetup ? ResultSetupDetailsActivity.class : ResultTextDetailsActivity.class;
			startActivity(new Intent(this, screen));
			return;
		}
		if (v == fabSave) {
			// The total is recomputed first so that validation and saving see the sum of the
			// current series.
			onKey(results[1], 0, null);
			if (!validate()) return;
			saveResult();
			finish();
		}
	}

	/**
	 * Series and total within the user's limits (the series limits only for regular entry
	 * fields), a total where the result type makes it mandatory, and no ; or ' in the texts.
	 */
	private boolean validate() {
		// For users with the unregular setting "1", no series limits are checked.
		if (!shAppl.getDefaultUnregular().equals("1")) {
			for (int i = 1; i <= 12; i++) {
				if (!results[i].isEnabled() || results[i].getText().toString().equals("")) continue;
				if (!withinLimits(results[i], shAppl.getDefaultMinEnterPer(), shAppl.getDefaultMaxEnterPer())) return false;
			}
		}
		// Moves the cursor to the chosen type; saveResult later reads rt_key from this same
		// position, so validate must run first.
		curResultType.moveToPosition(resultType.getSelectedItemPosition());
		boolean mandatory = "1".equals(curResultType.getString(curResultType.getColumnIndex("rt_resultmandatory")));
		// An empty total counts as 0 through valueOf, so it also fails here.
		if (mandatory && valueOf(total) == 0) {
			displayError(total, R.string.error1000, tvTotal.getText().toString());
			return false;
		}
		// An empty total skips the total limits.
		if (!total.getText().toString().equals("") && !withinLimits(total, shAppl.getDefaultMinTotal(), shAppl.getDefaultMaxTotal())) return false;
		for (EditText et : new EditText[]{info, location}) {
			// Texts containing a semicolon or an apostrophe are rejected with the label of the
			// field concerned.
			if (et.getText().toString().contains(";") || et.getText().toString().contains("'")) {
				displayError(et, R.string.error1002, (et == info ? tvInfo : tvLocation).getText().toString());
				return false;
			}
		}
		return true;
	}

	private boolean withinLimits(EditText et, int min, int max) {
		double value = valueOf(et);
		// The maximum is checked first. With max 100, an entry of 101.5 reports error25 with both
		// numbers.
		if (value > max) {
			displayError(et, R.string.error25, et.getText().toString(), String.valueOf(max));
			return false;
		}
		if (value < min) {
			displayError(et, R.string.error24, et.getText().toString(), String.valueOf(min));
			return false;
		}
		return true;
	}

	/**
	 * Writes the result2 row, then replaces its shots (one schuss2 row per series with details)
	 * and its setup row. The key of all three is user, date and time.
	 */
	private void saveResult() {
		ContentValues values = new ContentValues();
		// Disabled series are stored as 0 whatever their field holds.
		for (int i = 1; i <= 12; i++) values.put("re_rs" + i, results[i].isEnabled() ? valueOf(results[i]) : 0);
		values.put("re_rsgesamt", valueOf(total));
		values.put("re_user", user);
		values.put("re_date", date);
		values.put("re_time", time);
		values.put("re_type", curResultType.getString(curResultType.getColumnIndex("rt_key")));
		values.put("re_teiler", valueOf(teiler));
		values.put("re_heim", home.isChecked() ? "1" : "0");
		values.put("re_info", info.getText().toString());
		values.put("re_auswaerts", location.getText().toString());
		for (int i = 1; i <= 20; i++) values.put("re_mat" + i, materials[i]);
		values.put("re_freetext", resultText);
		String[] key = new String[]{user, date, time};
		// insertOrThrow raises an SQLException when the insert fails.
		if (newResult) {
			db.insertOrThrow("result2", null, values);
		} else {
			db.update("result2", values, "re_user = ? and re_date = ? and re_time = ?", key);
		}
		// Shots are replaced rather than updated, so series that lost their details or their field
		// leave no row behind.
		db.delete("schuss2", "sc_user = ? and sc_date = ? and sc_time = ?", key);
		double[][] shots = shots();
		for (int i = 1; i <= 12; i++) {
			if (!detailsExist[i] || !results[i].isEnabled()) continue;
			ContentValues shotValues = new ContentValues();
			for (int k = 1; k <= 10; k++) shotValues.put("sc_schuss" + k, shots[k][i]);
			shotValues.put("sc_serie", i);
			shotValues.put("sc_user", user);
			shotValues.put("sc_date", date);
			shotValues.put("sc_time", time);
			db.insertOrThrow("schuss2", null, shotValues);
		}
		// The setup row is deleted and rewritten only when setupExists is true, so a result
		// without one keeps none.
		db.delete("ressetup", "rs_user = ? and rs_date = ? and rs_time = ?", key);
		if (setupExists) {
			ContentValues setupValues = new ContentValues();
			for (int i = 1; i <= 20; i++) setupValues.put("rs_set" + i, setup[i]);
			setupValues.put("rs_user", user);
			setupValues.put("rs_date", date);
			setupValues.put("rs_time", time);
			db.insertOrThrow("ressetup", null, setupValues);
		}
	}

	@Override
	public void onPositiveButton() {
	}
}
