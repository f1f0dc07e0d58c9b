/*
 * Edits one row of the color table. The "mode" extra picks the case: "*new" creates a profile,
 * "*copy" loads a profile and saves it under a new key, and any other value updates it in place;
 * "helper" holds the key to load. onCreate binds the views and gives each of the three detail
 * spinners a cursor over colordetail, and onResume fills the form once. The colour buttons open
 * picker dialogs whose results come back through onColorPicked into four int fields. The save
 * button validates, reads cd_key at each spinner's position, then inserts or updates and finishes.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ColorProfileDetailActivity extends ActivityDetailsExtender
implements View.OnClickListener,
		View.OnLongClickListener,
		CompoundButton.OnCheckedChangeListener,
		ColorPickerNew.OnColorPickedListener {

	FloatingActionButton fabSave;
	Button backgroundColorButton;
	Button textColorButton;
	Button buttonColorButton;
	Button inputColorButton;
	Spinner spinnerCDTotal;
	Spinner spinnerCDSeries;
	Spinner spinnerCDTeiler;
	CheckBox toggleButtonColorSystem;
	TextView tvColorInput;
	TextView tvColorText;
	TextView tvColorButton;
	TextView tvColorBack;
	TextView tvColorCDTotal;
	TextView tvColorCDSeries;
	TextView tvColorCDTeiler;
	TextView tvColorSystem;
	/**
	 * These four ARGB values are what gets saved. They start as transparent black, and onResume
	 * sets them before any save is possible. Each button shows its value as its own text colour.
	 */
	int backgroundColor = 0x00000000;
	int textColor = 0x00000000;
	int buttonColor = 0x00000000;
	int inputColor = 0x00000000;
	int activeColorChange = 0;
	/**
	 * Key of the color row to load, read from the intent in onResume. It is only used when mode is
	 * not "*new".
	 */
	String helper = "";
	String mode ="";
	boolean formFilled = false;
	SimpleCursorAdapter adapterCDTotal;
	SimpleCursorAdapter adapterCDSeries;
	SimpleCursorAdapter adapterCDTeiler;
	/**
	 * These cursors stay open for the activity's lifetime because the adapters read from them.
	 * onDestroy closes them.
	 */
	Cursor cursorCDTotal;
	Cursor cursorCDSeries;
	Cursor cursorCDTeiler;
	ArrayAdapter<String> adapterType;
	ArrayAdapter<String> adapterTypeInternal;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.colornew);
		
		// FloatingActionButton
		fabSave = (FloatingActionButton) findViewById(R.id.fabSave);
		fabSave.setOnClickListener(this);
		
		key = (EditText) findViewById(R.id.editTextColorKey);
		bez = (EditText) findViewById(R.id.editTextColorBezeichnung);
		
		key.addTextChangedListener(new MyTextWatcher(key));
		bez.addTextChangedListener(new MyTextWatcher(bez));
		
		backgroundColorButton = (Button) findViewById(R.id.buttonColorBack);
		textColorButton = (Button) findViewById(R.id.buttonColorText);
		buttonColorButton = (Button) findViewById(R.id.buttonColorButton);
		inputColorButton = (Button) findViewById(R.id.buttonColorInput);

		backgroundColorButton.setOnClickListener(this);
		textColorButton.setOnClickListener(this);
		buttonColorButton.setOnClickListener(this);
		inputColorButton.setOnClickListener(this);
		
		spinnerCDTotal = (Spinner) findViewById(R.id.spinnerColorCDTotal);
		spinnerCDSeries = (Spinner) findViewById(R.id.spinnerColorCDSeries);
		spinnerCDTeiler = (Spinner) findViewById(R.id.spinnerColorCDTeiler);
		
		// A long press on any of the three spinners opens the detail list, so entries can be
		// maintained from here.
		spinnerCDTotal.setOnLongClickListener(this);
		spinnerCDSeries.setOnLongClickListener(this);
		spinnerCDTeiler.setOnLongClickListener(this);

		toggleButtonColorSystem = (CheckBox) findViewById(R.id.toggleButtonColorSystem);
		// When onResume's setChecked calls change the state, they go through onCheckedChanged.
		// That keeps the colour buttons' enabled state in line with the loaded profile.
		toggleButtonColorSystem.setOnCheckedChangeListener(this);

		tvBez = (TextView) findViewById(R.id.textViewColorBez);
		tvKey = (TextView) findViewById(R.id.textViewColorKey);
		tvColorBack = (TextView) findViewById(R.id.textViewColorBack);
		tvColorText = (TextView) findViewById(R.id.textViewColorText);
		tvColorButton = (TextView) findViewById(R.id.textViewColorButton);
		tvColorInput = (TextView) findViewById(R.id.textViewColorInput);
		tvColorCDTotal = (TextView) findViewById(R.id.textViewColorCDTotal);
		tvColorCDSeries = (TextView) findViewById(R.id.textViewColorCDSeries);
		tvColorCDTeiler = (TextView) findViewById(R.id.textViewColorCDTeiler);
		tvColorSystem = (TextView) findViewById(R.id.textViewColorSystem);

		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.linearLayoutNewColorTotal);

		// Each spinner row shows the cd_name column in the platform's text1 view.
		int[] to = {android.R.id.text1};
		
		// Each spinner gets its own cursor because saving moves each cursor to its spinner's
		// selected row and reads cd_key there, so the three positions must not share one cursor.
		cursorCDTotal = db.query("colordetail", null, null, null, null, null, "cd_key");
		// The adapter wraps this same cursor, so spinner position n is cursor row n. onResume
		// relies on that to turn a stored cd_key into a selection, and onClick relies on it to
		// turn a selection back into a cd_key.
		adapterCDTotal = new DynamicCursorAdapter (this, shAppl, cursorCDTotal, new String[] {"cd_name"}, to);
		adapterCDTotal.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerCDTotal.setAdapter(adapterCDTotal);
		
		cursorCDSeries = db.query("colordetail", null, null, null, null, null, "cd_key");
		adapterCDSeries = new DynamicCursorAdapter (this, shAppl, cursorCDSeries, new String[] {"cd_name"}, to);
		adapterCDSeries.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerCDSeries.setAdapter(adapterCDSeries);

		cursorCDTeiler = db.query("colordetail", null, null, null, null, null, "cd_key");
		adapterCDTeiler = new DynamicCursorAdapter (this, shAppl, cursorCDTeiler, new String[] {"cd_name"}, to);
		adapterCDTeiler.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerCDTeiler.setAdapter(adapterCDTeiler);

		String[] themeListReturnValue = getResources().getStringArray(R.array.themeListReturnValue);
		String[] themeList = getResources().getStringArray(R.array.themeList);
		
		adapterType = new DynamicArrayAdapter(this, shAppl, themeList);
		adapterTypeInternal = new DynamicArrayAdapter(this, shAppl, themeListReturnValue);
        adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Show the Up button in the action bar
		final ActionBar actionBar = getSupportActionBar();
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

		Bundle extras = getIntent().getExtras();
		helper = extras.getString("helper");	// notwendig um bestehenden Datensatz bearbeiten oder neuen anlegen 
		mode =  extras.getString("mode");

		shAppl.setColorAndSize(tvColorBack);
		shAppl.setColorAndSize(tvColorText);
		shAppl.setColorAndSize(tvColorButton);
		shAppl.setColorAndSize(tvColorInput);
		shAppl.setColorAndSize(tvColorCDTotal);
		shAppl.setColorAndSize(tvColorCDTeiler);
		shAppl.setColorAndSize(tvColorCDSeries);
		shAppl.setColorAndSize(tvColorSystem);
		shAppl.setColorAndSize(toggleButtonColorSystem);
		shAppl.setColorAndSize(fabSave);

		// A new profile starts with empty key and name, black background and button colours, and
		// white text and input colours. It also starts with the first detail entry selected on
		// each spinner and the system flag off.
		if (mode.equals("*new")) {
			key.setEnabled(true);
			key.setFocusable(true);
			bez.setText(""); 
			key.setText("");

			backgroundColorButton.setTextColor(Color.BLACK);
			backgroundColor = Color.BLACK;
			textColorButton.setTextColor(Color.WHITE);
			textColor = Color.WHITE;
			buttonColorButton.setTextColor(Color.BLACK);
			buttonColor = Color.BLACK;
			inputColorButton.setTextColor(Color.WHITE);
			inputColor = Color.WHITE;

			spinnerCDTotal.setSelection(0);
			spinnerCDSeries.setSelection(0);
			spinnerCDTeiler.setSelection(0);
			
			toggleButtonColorSystem.setChecked(false);
		} else {
			// wenn es eine Kopie wird muss ein neuer Key her
			if (mode.equals("*copy")) {
				key.setEnabled(true);
				key.setFocusable(true);
			} else {
				key.setEnabled(false);
				key.setFocusable(false);
			}
			String sql = "select * from color "
					+ " where co_key = ?";
			// The cursor field stays on this row after the method returns. In edit mode onClick
			// reads co_key from it, so it has to stay valid until save.
			cursor = db.rawQuery(sql, new String[] { helper });
			cursor.moveToFirst();
			
			bez.setText(cursor.getString(cursor.getColumnIndex("co_name"))); 
			key.setText(cursor.getString(cursor.getColumnIndex("co_key")));

			backgroundColorButton.setTextColor(cursor.getInt(cursor.getColumnIndex("co_back")));
			backgroundColor = cursor.getInt(cursor.getColumnIndex("co_back"));
			textColorButton.setTextColor(cursor.getInt(cursor.getColumnIndex("co_text")));
			textColor = cursor.getInt(cursor.getColumnIndex("co_text"));
			buttonColorButton.setTextColor(cursor.getInt(cursor.getColumnIndex("co_button")));
			buttonColor = cursor.getInt(cursor.getColumnIndex("co_button"));
			inputColorButton.setTextColor(cursor.getInt(cursor.getColumnIndex("co_input")));
			inputColor = cursor.getInt(cursor.getColumnIndex("co_input"));
			// co_system is compared as a string; only "1" checks the box, and any other value
			// leaves it unchecked.
			toggleButtonColorSystem.setChecked(false);
			if (cursor.getString(cursor.getColumnIndex("co_system")).equals("1"))
				toggleButtonColorSystem.setChecked(true);

			// This is a linear search for the row whose cd_key equals the stored co_detailtotal;
			// its position becomes the spinner index. For example, with keys A, B, C and a stored
			// B, the selection is 1. With no match, the spinner keeps its current selection. The
			// count check skips the loop when colordetail is empty.
			cursorCDTotal.moveToFirst();
			if (cursorCDTotal.getCount() > 0) {
				while (!cursorCDTotal.isAfterLast()) {
					if (cursor.getString(cursor.getColumnIndex("co_detailtotal")).equals(cursorCDTotal.getString(cursorCDTotal.getColumnIndex("cd_key")))) {
						spinnerCDTotal.setSelection(cursorCDTotal.getPosition());
						break;
					}
					cursorCDTotal.moveToNext();
				}
			}
			
			// Same search for the series detail, matching co_detailseries.
			cursorCDSeries.moveToFirst();
			if (cursorCDSeries.getCount() > 0) {
				while (!cursorCDSeries.isAfterLast()) {
					if (cursor.getString(cursor.getColumnIndex("co_detailseries")).equals(cursorCDSeries.getString(cursorCDSeries.getColumnIndex("cd_key")))) {
						spinnerCDSeries.setSelection(cursorCDSeries.getPosition());
						break;
					}
					cursorCDSeries.moveToNext();
				}
			}

			// Same search for the Teiler detail, matching co_detailteiler.
			cursorCDTeiler.moveToFirst();
			if (cursorCDTeiler.getCount() > 0) {
				while (!cursorCDTeiler.isAfterLast()) {
					if (cursor.getString(cursor.getColumnIndex("co_detailteiler")).equals(cursorCDTeiler.getString(cursorCDTeiler.getColumnIndex("cd_key")))) {
						spinnerCDTeiler.setSelection(cursorCDTeiler.getPosition());
						break;
					}
					cursorCDTeiler.moveToNext();
				}
			}
		}
	}

	/**
	 * Closes the three spinner cursors opened in onCreate before the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		if (cursorCDSeries != null)
			cursorCDSeries.close();
		if (cursorCDTeiler != null)
			cursorCDTeiler.close();
		if (cursorCDTotal != null)
			cursorCDTotal.close();
		super.onDestroy();
	}

	/**
	 * One listener serves the save button and the four colour buttons, dispatched by view id.
	 */
	@Override
	public void onClick(View v) {
		
		if (v.getId() == fabSave.getId()) {
			// If validation fails, the activity stays open with the user's input unchanged.
			if (!validateUpdate())
				return;
			String systemcolor;
			
			// The flag is stored as "1" or "0", matching the check onResume makes when loading.
			if (toggleButtonColorSystem.isChecked())
				systemcolor = "1";
			else
				systemcolor = "0";
			// Each cursor moves to its spinner's selected row, so the cd_key reads below return
			// the chosen entries.
			cursorCDTotal.moveToPosition(spinnerCDTotal.getSelectedItemPosition());
			cursorCDSeries.moveToPosition(spinnerCDSeries.getSelectedItemPosition());
			cursorCDTeiler.moveToPosition(spinnerCDTeiler.getSelectedItemPosition());

			// Both new and copy insert a complete row. insertOrThrow throws on a constraint
			// failure; validateUpdate has already rejected duplicate keys.
			if (mode.equals("*new") || mode.equals("*copy")) {
				ContentValues cv = new ContentValues();
				cv.clear();
				cv.put("co_key", key.getText().toString());
				cv.put("co_name", bez.getText().toString());
				cv.put("co_back", backgroundColor);
				cv.put("co_text", textColor);
				cv.put("co_button", buttonColor);
				cv.put("co_input", inputColor);
				cv.put("co_system", systemcolor);
				cv.put("co_detailtotal", cursorCDTotal.getString(cursorCDTotal.getColumnIndex("cd_key")));
				cv.put("co_detailseries", cursorCDSeries.getString(cursorCDSeries.getColumnIndex("cd_key")));
				cv.put("co_detailteiler", cursorCDTeiler.getString(cursorCDTeiler.getColumnIndex("cd_key")));
				
				db.insertOrThrow("color", null, cv);
			} else {
				// In the update, the colour ints and the system flag are written into the SQL text
				// as numbers. The name, the three detail keys and the key are bound as parameters.
				// The where key comes from the row loaded in onResume, not from the locked key
				// field.
				String bezeichnung = bez.getText().toString();
				final String sql ="update   color"
						+ " set  co_name = ?"
						+  ",  co_back = " + backgroundColor
						+  ",  co_button = " + buttonColor
						+  ",  co_input = " + inputColor
						+  ",  co_system = " + systemcolor
						+  ",  co_detailtotal = ?"
						+  ",  co_detailseries = ?"
						+  ",  co_detailteiler = ?"
						+  ",  co_text = " + textColor
						+ " where co_key = ?"
						;
				db.execSQL(sql, new Object[] {
						bezeichnung,
						cursorCDTotal.getString(cursorCDTotal.getColumnIndex("cd_key")),
						cursorCDSeries.getString(cursorCDSeries.getColumnIndex("cd_key")),
						cursorCDTeiler.getString(cursorCDTeiler.getColumnIndex("cd_key")),
						cursor.getString(cursor.getColumnIndex("co_key")) });
				
				// readUser is called only after an in-place update, not after an insert.
				shAppl.readUser();
			}
			// Both save paths close the screen here.
			this.finish();
		}

		// The picker gets a tag and the current colour; the same tag comes back in onColorPicked
		// and decides which field changes.
		if (v.getId() == backgroundColorButton.getId()) {
			pickColor("backgroundColor", backgroundColor);
		}

		if (v.getId() == textColorButton.getId()) {
			pickColor("textColor", textColor);
		}
		
		if (v.getId() == buttonColorButton.getId()) {
			pickColor("buttonColor", buttonColor);
		}

		if (v.getId() == inputColorButton.getId()) {
			pickColor("inputColor", inputColor);
		}
	}

	/**
	 * The id string is passed to ColorPickerNew.newInstance as the tag. It must be one of the four
	 * strings onColorPicked compares against, or the picked colour is dropped.
	 */
	private void pickColor(String id, int color) {
		DialogFragment colorPicker = ColorPickerNew.newInstance(id, color);
		colorPicker.show(getSupportFragmentManager(), "");
	}

	/**
	 * Every long-clicked spinner opens the same COLORDETAIL list. Returning true consumes the long
	 * press so no further handling runs.
	 */
	@Override
	public boolean onLongClick(View v) {
		Intent intent = new Intent(this, GeneralListActivity.class);
		intent.putExtra("file", "COLORDETAIL");
		startActivity(intent);
		return true;
	}

	/**
	 * The shared checks in ActivityDetailsExtender run first. The duplicate-key lookup only runs
	 * for modes that insert, since an edit keeps its existing key.
	 */
	private boolean validateUpdate() {
		if (!validateUpdateBase(10, 30, R.string.colorProfile))
			return false;
		if (mode.equals("*new") || mode.equals("*copy")) {
			String sql = "select * from color "
					+ " where co_key = ?";
			Cursor checkCursor = db.rawQuery(sql, new String[] { key.getText().toString() });
			// checkCursor is closed on both the error path and the success path.
			if (checkCursor.getCount() > 0) {
				displayError(key, R.string.error1001, getResources().getString(R.string.colorProfile));
				checkCursor.close();
				return false;
			}
			checkCursor.close();
		}
		return true;
	}

	/**
	 * The picked colour is stored in the matching field and shown as that button's text colour. A
	 * tag matching none of the four leaves everything unchanged.
	 */
	@Override
	public void onColorPicked(String tag, int color) {
		if (tag.equals("backgroundColor")) {
			backgroundColor = color;
			backgroundColorButton.setTextColor(color);
		}

		if (tag.equals("textColor")) {
			textColor = color;
			textColorButton.setTextColor(color);
		}

		if (tag.equals("buttonColor")) {
			buttonColor = color;
			buttonColorButton.setTextColor(color);
		}

		if (tag.equals("inputColor")) {
			inputColor = color;
			inputColorButton.setTextColor(color);
		}
	}

	/**
	 * Checking the box disables the four colour buttons and their labels, and unchecking
	 * re-enables them. The colour values are kept either way and are still saved.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		
		if (isChecked) {
			backgroundColorButton.setEnabled(false);
			textColorButton.setEnabled(false);
			buttonColorButton.setEnabled(false);
			inputColorButton.setEnabled(false);
			tvColorBack.setEnabled(false);
			tvColorButton.setEnabled(false);
			tvColorInput.setEnabled(false);
			tvColorText.setEnabled(false);
		} else {
			backgroundColorButton.setEnabled(true);
			textColorButton.setEnabled(true);
			buttonColorButton.setEnabled(true);
			inputColorButton.setEnabled(true);
			tvColorBack.setEnabled(true);
			tvColorButton.setEnabled(true);
			tvColorInput.setEnabled(true);
			tvColorText.setEnabled(true);
		}
	}
}
