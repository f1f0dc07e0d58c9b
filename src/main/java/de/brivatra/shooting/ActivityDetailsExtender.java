/*
 * Base screen for editing a record with a key field and a description field, whose views are held
 * in the fields below. onCreate gets a writable database from the application, onResume applies
 * the app's colour and size to each view, and onDestroy closes any open cursor. validateUpdateBase
 * checks the two inputs before an update.
 */
package de.brivatra.shooting;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityDetailsExtender extends ActivityExtender {
	Cursor cursor = null;
	TextView tvBez, tvKey;
	EditText bez, key;
	LinearLayout linearLayoutTotal;
	CoordinatorLayout coordinatorLayout;
	FloatingActionButton fabSave;
	Button saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shAppl = (ShootingApplication) getApplication();
		db = shAppl.getWriteableDB();
	}

	@Override
	protected void onResume() {
		super.onResume();

		shAppl.setColorAndSize(tvBez);
		shAppl.setColorAndSize(tvKey);
		shAppl.setColorAndSize(key);
		shAppl.setColorAndSize(bez);
		shAppl.setColorAndSize(linearLayoutTotal);
		shAppl.setColorAndSize(coordinatorLayout);
		if (saveButton != null) {
			shAppl.setColorAndSize(saveButton);
			// Whenever a save button is set, it is turned off and hidden on every resume.
			saveButton.setEnabled(false);
			saveButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onDestroy() {
		// The cursor is closed only if one was set and it is still open.
		if (cursor != null && !cursor.isClosed())
			cursor.close();
		super.onDestroy();
	}
	
	/**
	 * Checks run in order and stop at the first failure, which marks that field via displayError
	 * and returns false. kurz is a string resource naming the key and fills {0}. For example, with
	 * keyLaenge 5 and key "ABCDEF", error1003 is shown with "5" for {1}.
	 */
	protected boolean validateUpdateBase(int keyLaenge, int bezLaenge, int kurz) {	
		if (key.getText().toString().equals("") || key.getText().toString().length() == 0) {
			displayError(key, R.string.error1000, getResources().getString(kurz));
			return false;
		} else if (key.getText().toString().contains(";") || key.getText().toString().contains("'")) {
			displayError(key, R.string.error1002, getResources().getString(kurz));
			return false;
		} else if (key.getText().toString().length() > keyLaenge){
			displayError(key, R.string.error1003, getResources().getString(kurz), String.valueOf(keyLaenge));
			return false;
		} else if (bez.getText().toString().contains(";") || bez.getText().toString().contains("'")) {
			displayError(bez, R.string.error1002, getResources().getString(R.string.description));
			return false;
		} else if (bez.getText().toString().length() > bezLaenge){
			displayError(bez, R.string.error1003, getResources().getString(R.string.description), String.valueOf(bezLaenge));
			return false;
		} else if (bez.getText().toString().length() == 0) {
			// An empty description is reported only after its character and length checks pass.
			displayError(bez, R.string.error1000, getResources().getString(R.string.description));
			return false;
		}
		return true;
	}

	@Override
	public void onPositiveButton() { }
}
