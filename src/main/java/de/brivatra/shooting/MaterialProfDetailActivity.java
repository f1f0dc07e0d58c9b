/*
 * Edits one row of the materialprofile table: a name, a key and twenty numbered slots, each with a
 * use flag and an optional material key chosen from the materials table. onCreate binds the views
 * and gives every slot its own cursor over all materials sorted by ma_key. The first onResume
 * reads the helper and mode extras and, for an existing profile, loads that row into the inherited
 * cursor field, which the later update uses in its where clause. In onResume, a slot is locked
 * when any result of a user holding this profile already records a material for that slot. The
 * save button validates, then inserts (new or copy) or updates (any other mode).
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

/**
 * Arrays are sized 21 so that slot n sits at index n for n from 1 to 20; index 0 is never assigned
 * or read.
 */
public class MaterialProfDetailActivity extends ActivityDetailsExtender implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Identifiers handed to showErrorMessageDialog together with the message resource.
     */
    private static final int ERROR9 = 9;
    private static final int ERROR10 = 10;

    /**
     * Checkbox, spinner, cursor, adapter and label at the same index belong to the same slot.
     */
    CheckBox[] toggleButtonUse = new CheckBox[21];
    Spinner[] spinnerMat = new Spinner[21];
    /**
     * One cursor per slot, each a separate query over all materials, so moving one slot's cursor
     * to read a key does not move another slot's.
     */
    Cursor[] cursorMat = new Cursor[21];
    SimpleCursorAdapter[] adapterMat = new SimpleCursorAdapter[21];
    TextView[] tvUse = new TextView[21];
    FloatingActionButton fabSave;
    
    /**
     * Key of the profile to edit or copy; an empty string means a new profile is being created.
     */
    String helper = "";
    /**
     * Compared against "*new" and "*copy"; any other value makes save run the update branch.
     */
    String mode = "";
    /**
     * Set on the first onResume so the form is filled from the database only once per activity
     * instance.
     */
    boolean formFilled = false;


    /**
     * Only binds views and adapters; no data from the intent is read here, that happens in
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materialprofnew);

        fabSave = findViewById(R.id.fabSave);
        fabSave.setOnClickListener(this);

        bez = findViewById(R.id.editTextNewMaterialProf);
        key = findViewById(R.id.editTextNewMaterialProfKey);
        bez.addTextChangedListener(new ActivityExtender.MyTextWatcher(bez));
        key.addTextChangedListener(new ActivityExtender.MyTextWatcher(key));
        tvBez = findViewById(R.id.textNewMaterialProfName);
        tvKey = findViewById(R.id.textNewMaterialProfKey);
        
        tvUse[1] = (TextView) findViewById(R.id.textNewMaterialProfUse1);
        tvUse[2] = (TextView) findViewById(R.id.textNewMaterialProfUse2);
        tvUse[3] = (TextView) findViewById(R.id.textNewMaterialProfUse3);
        tvUse[4] = (TextView) findViewById(R.id.textNewMaterialProfUse4);
        tvUse[5] = (TextView) findViewById(R.id.textNewMaterialProfUse5);
        tvUse[6] = (TextView) findViewById(R.id.textNewMaterialProfUse6);
        tvUse[7] = (TextView) findViewById(R.id.textNewMaterialProfUse7);
        tvUse[8] = (TextView) findViewById(R.id.textNewMaterialProfUse8);
        tvUse[9] = (TextView) findViewById(R.id.textNewMaterialProfUse9);
        tvUse[10] = (TextView) findViewById(R.id.textNewMaterialProfUse10);
        tvUse[11] = (TextView) findViewById(R.id.textNewMaterialProfUse11);
        tvUse[12] = (TextView) findViewById(R.id.textNewMaterialProfUse12);
        tvUse[13] = (TextView) findViewById(R.id.textNewMaterialProfUse13);
        tvUse[14] = (TextView) findViewById(R.id.textNewMaterialProfUse14);
        tvUse[15] = (TextView) findViewById(R.id.textNewMaterialProfUse15);
        tvUse[16] = (TextView) findViewById(R.id.textNewMaterialProfUse16);
        tvUse[17] = (TextView) findViewById(R.id.textNewMaterialProfUse17);
        tvUse[18] = (TextView) findViewById(R.id.textNewMaterialProfUse18);
        tvUse[19] = (TextView) findViewById(R.id.textNewMaterialProfUse19);
        tvUse[20] = (TextView) findViewById(R.id.textNewMaterialProfUse20);
        
        toggleButtonUse[1] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse1);
        toggleButtonUse[2] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse2);
        toggleButtonUse[3] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse3);
        toggleButtonUse[4] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse4);
        toggleButtonUse[5] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse5);
        toggleButtonUse[6] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse6);
        toggleButtonUse[7] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse7);
        toggleButtonUse[8] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse8);
        toggleButtonUse[9] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse9);
        toggleButtonUse[10] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse10);
        toggleButtonUse[11] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse11);
        toggleButtonUse[12] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse12);
        toggleButtonUse[13] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse13);
        toggleButtonUse[14] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse14);
        toggleButtonUse[15] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse15);
        toggleButtonUse[16] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse16);
        toggleButtonUse[17] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse17);
        toggleButtonUse[18] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse18);
        toggleButtonUse[19] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse19);
        toggleButtonUse[20] = (CheckBox) findViewById(R.id.toggleButtonMaterialProfUse20);
        
        // This activity handles every checkbox change itself, keeping each slot's spinner enabled
        // only while its box is checked.
        for (int i = 1; i <= 20; i++) {
            toggleButtonUse[i].setOnCheckedChangeListener(this);
        }
        
        spinnerMat[1] = (Spinner) findViewById(R.id.spinnerMaterialProfMat1);
        spinnerMat[2] = (Spinner) findViewById(R.id.spinnerMaterialProfMat2);
        spinnerMat[3] = (Spinner) findViewById(R.id.spinnerMaterialProfMat3);
        spinnerMat[4] = (Spinner) findViewById(R.id.spinnerMaterialProfMat4);
        spinnerMat[5] = (Spinner) findViewById(R.id.spinnerMaterialProfMat5);
        spinnerMat[6] = (Spinner) findViewById(R.id.spinnerMaterialProfMat6);
        spinnerMat[7] = (Spinner) findViewById(R.id.spinnerMaterialProfMat7);
        spinnerMat[8] = (Spinner) findViewById(R.id.spinnerMaterialProfMat8);
        spinnerMat[9] = (Spinner) findViewById(R.id.spinnerMaterialProfMat9);
        spinnerMat[10] = (Spinner) findViewById(R.id.spinnerMaterialProfMat10);
        spinnerMat[11] = (Spinner) findViewById(R.id.spinnerMaterialProfMat11);
        spinnerMat[12] = (Spinner) findViewById(R.id.spinnerMaterialProfMat12);
        spinnerMat[13] = (Spinner) findViewById(R.id.spinnerMaterialProfMat13);
        spinnerMat[14] = (Spinner) findViewById(R.id.spinnerMaterialProfMat14);
        spinnerMat[15] = (Spinner) findViewById(R.id.spinnerMaterialProfMat15);
        spinnerMat[16] = (Spinner) findViewById(R.id.spinnerMaterialProfMat16);
        spinnerMat[17] = (Spinner) findViewById(R.id.spinnerMaterialProfMat17);
        spinnerMat[18] = (Spinner) findViewById(R.id.spinnerMaterialProfMat18);
        spinnerMat[19] = (Spinner) findViewById(R.id.spinnerMaterialProfMat19);
        spinnerMat[20] = (Spinner) findViewById(R.id.spinnerMaterialProfMat20);
        
        // The adapter shows the ma_bez column in the standard text1 view of each spinner row.
        int[] to = new int[]{
                android.R.id.text1
        };
        
        // Spinner position n corresponds to row n of the slot's cursor, which save relies on when
        // it reads ma_key by the selected position.
        for (int i = 1; i <= 20; i++) {
            cursorMat[i] = db.query("materials", null, null, null, null, null, "ma_key");

            adapterMat[i] = new DynamicCursorAdapter(this, shAppl,
                    cursorMat[i], new String[]{"ma_bez"}, to);

            adapterMat[i].setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerMat[i].setAdapter(adapterMat[i]);

            // With no materials the spinner stays empty and no selection is set; validateUpdate
            // later rejects a checked slot in that state.
            if (cursorMat[i].getCount() > 0) {
                spinnerMat[i].setSelection(0);
            }
        }
        
        // Assigned to the inherited field used by the base class, for example to anchor messages.
        coordinatorLayout = findViewById(R.id.linearLayoutNewMaterialProfTotal);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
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
        int i;
        String query = null;
        Cursor resultCursor;
        Bundle extras = getIntent().getExtras();
        // Both extras are read without a null check, so the intent that starts this activity has
        // to supply helper and mode.
        helper = extras.getString("helper");
        mode = extras.getString("mode");

        // Colours and sizes are applied on the first resume only, since the early return above
        // skips this on later ones.
        shAppl.setColorAndSize(fabSave);
        for (i = 1; i <= 20; i++) {
            shAppl.setColorAndSize(tvUse[i]);
            shAppl.setColorAndSize(toggleButtonUse[i]);
        }

        // New profile: the key is editable and every slot starts unchecked with its spinner
        // disabled.
        if (helper.equals("")) {
            key.setEnabled(true);
            key.setFocusable(true);

            for (i = 1; i <= 20; i++) {
                toggleButtonUse[i].setChecked(false);
                spinnerMat[i].setEnabled(false);
                spinnerMat[i].setSelected(false);
            }
        } else {
            // A copy gets an editable key so it can be saved under a new one; a plain edit keeps
            // the key fixed.
            if (mode.equals("*copy")) {
                key.setEnabled(true);
                key.setFocusable(true);
            } else {
                key.setEnabled(false);
                key.setFocusable(false);
            }

            // The row is kept in the inherited cursor field; the update branch of onClick reads
            // mp_key from it, so it must still be open and on this row.
            query = "select * from materialprofile ";
            query = query.concat(" where mp_key = ?");
            cursor = db.rawQuery(query, new String[]{helper});

            // Assumes the key exists; an empty result would leave the cursor with no row to read.
            cursor.moveToFirst();
            bez.setText(cursor.getString(cursor.getColumnIndex("mp_bez")));
            key.setText(cursor.getString(cursor.getColumnIndex("mp_key")));

            // Each slot is reset first, then rechecked from the stored mp_useN flag, where the
            // string "1" means in use.
            for (i = 1; i <= 20; i++) {
                toggleButtonUse[i].setChecked(false);
                toggleButtonUse[i].setEnabled(true);
                spinnerMat[i].setEnabled(false);
                spinnerMat[i].setSelected(false);

                query = "mp_use".concat(String.valueOf(i));
                if (cursor.getString(cursor.getColumnIndex(query)).equals("1")) {
                    toggleButtonUse[i].setChecked(true);

                    // If no material key matches, the loop ends with the last row selected.
                    for (int ii = 0; ii < cursorMat[i].getCount(); ii++) {
                        // Example: with mp_mat5 equal to the ma_key in row 3, selections 0, 1, 2
                        // and 3 are set and the loop stops at 3.
                        spinnerMat[i].setSelection(ii);
                        cursorMat[i].moveToPosition(ii);

                        query = "mp_mat".concat(String.valueOf(i));
                        if (cursorMat[i].getString(cursorMat[i].getColumnIndex("ma_key")).equals(cursor.getString(cursor.getColumnIndex(query)))) {
                            break;
                        }
                    }
                    // Enabled here as well, because setChecked(true) fires onCheckedChanged only
                    // when the state actually changes.
                    spinnerMat[i].setEnabled(true);
                    spinnerMat[i].setSelected(true);
                }

                // This user query is repeated for each of the twenty slots, giving one result
                // query per slot and user.
                query = "select * from user2 ";
                query = query.concat(" where us_materialprofile = ? ");
                Cursor userCursor = db.rawQuery(query, new String[]{helper});
                // Each user who has this profile is checked in turn, so a result of any of them
                // locks the slot.
                while (userCursor.moveToNext()) {

                    // lock the material slot once a result of a user of this profile uses it
                    query = "select * from result2 ";
                    query = query.concat(" where re_user = ? ");
                    query = query.concat(" and ");
                    query = query.concat("re_mat").concat(String.valueOf(i));
                    query = query.concat(" <> ''");
                    // A result counts when its re_matN column for this slot is not the empty
                    // string; the user is matched through us_name.
                    resultCursor = db.rawQuery(query, new String[]{userCursor.getString(userCursor.getColumnIndex("us_name"))});
                    if (resultCursor.getCount() > 0) {
                        spinnerMat[i].setEnabled(false);
                        toggleButtonUse[i].setEnabled(false);
                    }

                    // Both cursors are closed inside the loops so each slot iteration releases
                    // what it opened.
                    if (!resultCursor.isClosed())
                        resultCursor.close();
                }

                if (!userCursor.isClosed())
                    userCursor.close();
            }
        }
    }
    
    @Override
    public void onClick(View view) {
        int id = view.getId();
        
        // Clicks from any other view skip saving and go straight to finish.
        if (id == fabSave.getId()) {
            if (!validateUpdate()) {
                return;
            }

            // New and copy both insert a fresh row; validateUpdate has already rejected a key that
            // exists.
            if (mode.equals("*new") || mode.equals("*copy")) {
                ContentValues v = new ContentValues();
                // Each of the twenty slots contributes an mp_useN and an mp_matN value, keyed by
                // column name.
                v.clear();
                v.put("mp_bez", bez.getText().toString());
                v.put("mp_key", key.getText().toString());

                // Example: slot 3 checked with the spinner on position 2 stores mp_use3 "1" and
                // mp_mat3 as the ma_key of row 2; an unchecked slot stores "0" and "".
                for (int i = 1; i <= 20; i++) {
                    String query = "mp_use".concat(String.valueOf(i));
                    String anwStr = "0";
                    if (toggleButtonUse[i].isChecked()) {
                        anwStr = "1";
                    }
                    v.put(query, anwStr);

                    query = "mp_mat".concat(String.valueOf(i));
                    // A checked slot always has materials here, since validateUpdate returns false
                    // for a checked slot with an empty material list.
                    if (anwStr.equals("1")) {
                        // Reads ma_key from the spinner's selected row.
                        cursorMat[i].moveToPosition(spinnerMat[i].getSelectedItemPosition());
                        anwStr = cursorMat[i].getString(cursorMat[i].getColumnIndex("ma_key"));
                    } else {
                        anwStr = "";
                    }
                    v.put(query, anwStr);
                }

                // Throws instead of returning -1 when the insert fails, so finish is not reached
                // in that case.
                db.insertOrThrow("materialprofile", null, v);

            } else {
                String query;
                // Index n holds slot n's flag and material key, matching the arrays of views.
                String[] anwStr = new String[21];
                String[] anwMat = new String[21];

                for (int i = 1; i <= 20; i++) {
                    anwStr[i] = "0";
                    anwMat[i] = "";
                    if (toggleButtonUse[i].isChecked()) {
                        anwStr[i] = "1";
                        // Without materials a checked slot keeps an empty material key but is
                        // still stored as in use.
                        if (adapterMat[i].getCount() > 0) {
                            cursorMat[i].moveToPosition(spinnerMat[i].getSelectedItemPosition());
                            anwMat[i] = cursorMat[i].getString(cursorMat[i].getColumnIndex("ma_key"));
                        }
                    }
                }

                // Flags are written into the text as literal "0" or "1"; the name, the twenty
                // material keys, the new key and the old key are bound, 23 arguments in order.
                query = "update ";
                query = query.concat("materialprofile ");
                query = query.concat(" set ");
                query = query.concat("mp_bez = ?, ");
                query = query.concat("mp_use1 = '".concat(anwStr[1]).concat("', "));
                query = query.concat("mp_use2 = '".concat(anwStr[2]).concat("', "));
                query = query.concat("mp_use3 = '".concat(anwStr[3]).concat("', "));
                query = query.concat("mp_use4 = '".concat(anwStr[4]).concat("', "));
                query = query.concat("mp_use5 = '".concat(anwStr[5]).concat("', "));
                query = query.concat("mp_use6 = '".concat(anwStr[6]).concat("', "));
                query = query.concat("mp_use7 = '".concat(anwStr[7]).concat("', "));
                query = query.concat("mp_use8 = '".concat(anwStr[8]).concat("', "));
                query = query.concat("mp_use9 = '".concat(anwStr[9]).concat("', "));
                query = query.concat("mp_use10 = '".concat(anwStr[10]).concat("', "));
                query = query.concat("mp_use11 = '".concat(anwStr[11]).concat("', "));
                query = query.concat("mp_use12 = '".concat(anwStr[12]).concat("', "));
                query = query.concat("mp_use13 = '".concat(anwStr[13]).concat("', "));
                query = query.concat("mp_use14 = '".concat(anwStr[14]).concat("', "));
                query = query.concat("mp_use15 = '".concat(anwStr[15]).concat("', "));
                query = query.concat("mp_use16 = '".concat(anwStr[16]).concat("', "));
                query = query.concat("mp_use17 = '".concat(anwStr[17]).concat("', "));
                query = query.concat("mp_use18 = '".concat(anwStr[18]).concat("', "));
                query = query.concat("mp_use19 = '".concat(anwStr[19]).concat("', "));
                query = query.concat("mp_use20 = '".concat(anwStr[20]).concat("', "));
                
                query = query.concat("mp_mat1 = ?, ");
                query = query.concat("mp_mat2 = ?, ");
                query = query.concat("mp_mat3 = ?, ");
                query = query.concat("mp_mat4 = ?, ");
                query = query.concat("mp_mat5 = ?, ");
                query = query.concat("mp_mat6 = ?, ");
                query = query.concat("mp_mat7 = ?, ");
                query = query.concat("mp_mat8 = ?, ");
                query = query.concat("mp_mat9 = ?, ");
                query = query.concat("mp_mat10 = ?, ");
                query = query.concat("mp_mat11 = ?, ");
                query = query.concat("mp_mat12 = ?, ");
                query = query.concat("mp_mat13 = ?, ");
                query = query.concat("mp_mat14 = ?, ");
                query = query.concat("mp_mat15 = ?, ");
                query = query.concat("mp_mat16 = ?, ");
                query = query.concat("mp_mat17 = ?, ");
                query = query.concat("mp_mat18 = ?, ");
                query = query.concat("mp_mat19 = ?, ");
                query = query.concat("mp_mat20 = ?, ");
                // The key column is set from the text field; in edit mode that field is disabled,
                // so it normally holds the loaded key unchanged.
                query = query.concat("mp_key = ?");

                query = query.concat("  where ");
                // The row is found by the key read in onResume rather than by the text field, so a
                // changed key still updates the original row.
                query = query.concat("mp_key = ?");
                db.execSQL(query, new Object[]{
                        bez.getText().toString(),
                        anwMat[1], anwMat[2], anwMat[3], anwMat[4], anwMat[5],
                        anwMat[6], anwMat[7], anwMat[8], anwMat[9], anwMat[10],
                        anwMat[11], anwMat[12], anwMat[13], anwMat[14], anwMat[15],
                        anwMat[16], anwMat[17], anwMat[18], anwMat[19], anwMat[20],
                        key.getText().toString(),
                        cursor.getString(cursor.getColumnIndex("mp_key"))
                });
            }
        }
        // Closes the screen after a save, or directly when the click came from another view; a
        // failed validation returns before this.
        finish();
    }

    /**
     * Returns false after showing an error for the first rule that fails, checked in this order:
     * base rules, duplicate key, empty material list, no slot in use.
     */
    private boolean validateUpdate() {
        // The shared checks of the base class run first with these arguments and the profile
        // label; their failure stops the rest.
        if (!validateUpdateBase(10, 30, R.string.materialProfile)) {
            return false;
        }

        // Only new and copy need a uniqueness check, because an edit keeps the existing key.
        if (mode.equals("*new") || mode.equals("*copy")) {
            String query = "select * from materialprofile ";
            query = query.concat(" where mp_key = ?");
            Cursor cursor = db.rawQuery(query, new String[]{key.getText().toString()});

            if (cursor.getCount() > 0) {
                this.displayError(key, R.string.error1001, getResources().getString(R.string.materialProfile));
                cursor.close();
                return false;
            }
            cursor.close();
        }

        // The first checked slot without materials shows the error and gets focus; later slots are
        // not checked.
        for (int i = 1; i <= 20; i++) {
            if (toggleButtonUse[i].isChecked()) {
                if (this.cursorMat[i].getCount() == 0) {
                    showErrorMessageDialog(ERROR9, R.string.error78);

                    spinnerMat[i].requestFocus();
                    return false;
                }
            }
        }

        // At least one slot must be in use; a profile with all twenty unchecked is refused.
        int usedAmmo = 0;
        for (int i = 1; i <= 20; i++) {
            if (this.toggleButtonUse[i].isChecked()) {
                usedAmmo += 1;
            }
        }
        if (usedAmmo == 0) {
            showErrorMessageDialog(ERROR10, R.string.error79);
            return false;
        }

        return true;
    }
    
    /**
     * Matches the changed checkbox to its slot by view id and stops at the first match.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        for (int i = 1; i <= 20; i++) {
            if (compoundButton.getId() == toggleButtonUse[i].getId()) {
                // The spinner follows the checkbox state, so a material can be picked only for a
                // slot in use.
                if (isChecked) {
                    spinnerMat[i].setEnabled(true);
                } else {
                    spinnerMat[i].setEnabled(false);
                }
                break;
            }
        }
    }
}
