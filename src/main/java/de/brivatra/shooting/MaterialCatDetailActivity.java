/*
 * Edits one row of the materials table, made of a key, a name and a mandatory flag. onResume reads
 * the intent extras helper, which holds the key of an existing row, and mode. It then either
 * prepares an empty form or loads that row into the fields. The save button validates the input
 * and, for the modes *new and *copy, inserts a new row, otherwise updates the loaded row; the
 * activity then finishes. The views, database and cursor are inherited fields of
 * ActivityDetailsExtender.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MaterialCatDetailActivity extends ActivityDetailsExtender implements View.OnClickListener {

    FloatingActionButton fabSave;
    /**
     * Key of the row being edited; an empty string means a new record.
     */
    String helper = "";
    String mode = "";
    CheckBox contentMandatory;
    TextView tvMand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handle General-Settings of ActivityExtender
        setContentView(R.layout.materialcatnew);
        fabSave = (FloatingActionButton) findViewById(R.id.fabSave);
        fabSave.setOnClickListener(this);
        bez = (EditText) findViewById(R.id.editTextNewMaterialCat);
        // keyViewExists because there are explicit setting for the keyn
        key = (EditText) findViewById(R.id.editTextNewMaterialCatKey);
        key.addTextChangedListener(new MyTextWatcher(key));
        bez.addTextChangedListener(new MyTextWatcher(bez));
        contentMandatory = (CheckBox) this.findViewById(R.id.toggleButtonMaterialCatMand);
        tvBez = (TextView) findViewById(R.id.textNewMaterialCatName);
        tvKey = (TextView) findViewById(R.id.textNewMaterialCatKey);
        tvMand = (TextView) findViewById(R.id.textNewMaterialCatMand);
        this.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.linearLayoutNewMaterialCatTotal);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are read again on every resume and must carry both strings, since equals is
        // called on them directly.
        Bundle extras = getIntent().getExtras();
        helper = extras.getString("helper");
        mode = extras.getString("mode");
        // Handle General-Settings of the app
        shAppl.setColorAndSize(tvMand);
        shAppl.setColorAndSize(contentMandatory);
        shAppl.setColorAndSize(fabSave);
        // A new record starts with an editable key and the mandatory box checked.
        if (helper.equals("")) {
            key.setEnabled(true);
            key.setFocusable(true);
            // TO set toggleButtonons is mandatory !!
            contentMandatory.setChecked(true);
        } else {
            // A copy keeps the key editable so it can be saved under a new key; a plain edit locks
            // it because it identifies the row to update.
            if (mode.equals("*copy")) {
                key.setEnabled(true);
                key.setFocusable(true);
            } else {
                key.setEnabled(false);
                key.setFocusable(false);
            }
            String sMat = "select * from materials where ma_key = ?";
            // The cursor stays in the shared field, and its ma_key later serves as the WHERE key
            // of the update.
            cursor = db.rawQuery(sMat, new String[]{helper});
            cursor.moveToFirst();
            bez.setText(cursor.getString(cursor.getColumnIndex("ma_bez")));
            key.setText(cursor.getString(cursor.getColumnIndex("ma_key")));
            // other data has to be shown from the database
            // Selected state of the CheckBox is dependent from the database
            contentMandatory.setChecked(false);
            // ma_mand is stored as the text 0 or 1; only 1 checks the box, matching what onClick
            // writes.
            if (cursor.getString(cursor.getColumnIndex("ma_mand")).equals("1")) {
                contentMandatory.setChecked(true);
            }
        }

    }

    /**
     * Every click on this listener ends with finish, except that a save click whose validation
     * fails returns early and keeps the screen open.
     */
    @Override
    public void onClick(View v) {
        // Handle clicks for single ActivityDetails
        if (v.getId() == fabSave.getId()) {
            if (!validateUpdate()) {
                return;
            }
            if (mode.equals("*new") || mode.equals("*copy")) {
                ContentValues values = new ContentValues();
                values.clear();
                values.put("ma_key", key.getText().toString());
                values.put("ma_bez", bez.getText().toString());
                values.put("ma_mand", ((contentMandatory.isChecked() == false) ? "0" : "1"));
                // insertOrThrow raises an SQLException if the database rejects the row.
                db.insertOrThrow("materials", null, values);
            } else {
                // UPDATE MODE
                String upMaterialCats = "update materials  set ma_bez = ?,  ma_mand = ?,  ma_key = ?  where ma_key = ?";
                // The WHERE value comes from the row loaded in onResume, so the update reaches the
                // original row.
                db.execSQL(upMaterialCats, new Object[]{
                        bez.getText().toString(),
                        ((contentMandatory.isChecked() == false) ? "0" : "1"),
                        key.getText().toString(),
                        cursor.getString(cursor.getColumnIndex("ma_key"))});
            }
        }
        // Finish current Activity
        finish();

    }

    private boolean validateUpdate() {
        // The shared checks of the base class run first, and a failure there stops before any
        // database lookup.
        if (!validateUpdateBase(10, 30, R.string.material)) {
            return false;
        }
        // The duplicate key check runs only for inserts, and the lookup cursor is closed on both
        // paths.
        if (mode.equals("*new") || mode.equals("*copy")) {
            final String sqlMate = "select * from materials where ma_key = ?";
            Cursor cMate = db.rawQuery(sqlMate, new String[]{key.getText().toString()});
            if (cMate.getCount() > 0) {
                displayError(key, R.string.error1001, getResources().getString(R.string.material));
                cMate.close();
                return false;
            }
            cMate.close();
        }
        return true;
    }

}
