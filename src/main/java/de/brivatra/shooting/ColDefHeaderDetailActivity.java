/*
 * Screen for creating or editing one row of the coldefheader table, with its key, name, GUI
 * target, landscape flag and active flag. onCreate wires up the views once. Each onResume then
 * reads the "helper" extra: an empty value resets the form for a new row, and any other value
 * loads the row with that ch_key and locks the key and the GUI target. On save, validateUpdate
 * runs first; the row is then inserted or updated, other active rows with the same landscape and
 * GUI pair are switched off, and the screen closes. The column button opens the item list for the
 * loaded key.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.content.Intent;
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

public class ColDefHeaderDetailActivity extends ActivityDetailsExtender implements android.view.View.OnClickListener {

    Spinner forGui;
    CheckBox landscape;
    CheckBox active;
    ArrayAdapter<String> adapterForGui;

    TextView tvColDefDetailForGui;
    TextView tvColDefDetailLandscape;
    TextView tvColDefDetailActive;
    FloatingActionButton fabSave;
    FloatingActionButton columnButton;

    int activeDialog = 0;
    /**
     * An empty string means insert mode; otherwise it holds the ch_key of the row being edited. It
     * is reset from the Intent in every onResume and read again by onClick and validateUpdate.
     */
    String helper = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coldefheadernew);
        fabSave = (FloatingActionButton) findViewById(R.id.fabSave);
        fabSave.setOnClickListener(this);
        columnButton = (FloatingActionButton) findViewById(R.id.fabColumn);
        columnButton.setOnClickListener(this);
        key = (EditText) findViewById(R.id.editTextColDefDetailKey);
        bez = (EditText) findViewById(R.id.editTextColDefDetailBezeichnung);
        key.addTextChangedListener(new ActivityExtender.MyTextWatcher(key));
        bez.addTextChangedListener(new ActivityExtender.MyTextWatcher(bez));
        landscape = (CheckBox) findViewById(R.id.toggleButtonColDefDetailLandscape);
        active = (CheckBox) findViewById(R.id.toggleButtonColDefDetailActive);
        forGui = (Spinner) findViewById(R.id.spinnerColDefDetailForGui);
        adapterForGui = new DynamicArrayAdapter(this, shAppl, new String[] {"RESULTLIST"});
        adapterForGui.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        forGui.setAdapter(adapterForGui);

        tvBez = (TextView) findViewById(R.id.textViewColDefDetailBez);
        tvKey = (TextView) findViewById(R.id.textViewColDefDetailKey);
        tvColDefDetailForGui = (TextView) findViewById(R.id.textViewColDefDetailForGui);
        tvColDefDetailLandscape= (TextView) findViewById(R.id.textViewColDefDetailLandscape);
        tvColDefDetailActive = (TextView) findViewById(R.id.textViewColDefDetailActive);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.linearLayoutNewColDefDetailTotal);
        ActionBar actionBar = getSupportActionBar();
        // Enable the Up button
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The starting Intent must carry a "helper" string extra, because the value is
        // dereferenced right away in the equals check below.
        Bundle extras = getIntent().getExtras();
        helper = extras.getString("helper");
        shAppl.setColorAndSize(tvColDefDetailForGui);
        shAppl.setColorAndSize(tvColDefDetailLandscape);
        shAppl.setColorAndSize(tvColDefDetailActive);
        shAppl.setColorAndSize(landscape);
        shAppl.setColorAndSize(active);
        shAppl.setColorAndSize(columnButton);
        shAppl.setColorAndSize(fabSave);
        // In edit mode the key and the GUI target are locked, because the key identifies the row
        // in the later UPDATE and is also excluded by key in the deactivation step.
        if (!helper.equals("")) {    // Update
            key.setEnabled(false);
            key.setFocusable(false);
            forGui.setEnabled(false);
            forGui.setFocusable(false);
            columnButton.setEnabled(true);
            String sql = "select * from coldefheader ";
            sql = sql.concat(" where ch_key = ?");
            // This sets the inherited cursor field instead of a local variable, because onClick
            // later reads ch_key from it when building the UPDATE, so it must still be positioned
            // on this row at save time.
            cursor = db.rawQuery(sql, new String[] {helper});
            cursor.moveToFirst();
            bez.setText(cursor.getString(cursor.getColumnIndex("ch_name")));
            key.setText(cursor.getString(cursor.getColumnIndex("ch_key")));
            // Flags are stored as the strings "1" and "0", so each box is cleared first and
            // checked only on an exact "1" match. Any other stored value, "0" included, leaves the
            // box unchecked.
            landscape.setChecked(false);
            if (cursor.getString(cursor.getColumnIndex("ch_landscape")).equals("1")) landscape.setChecked(true);
            active.setChecked(false);
            if (cursor.getString(cursor.getColumnIndex("ch_active")).equals("1")) active.setChecked(true);
            // This picks the spinner entry whose text equals the stored ch_forgui. If no entry
            // matches, the loop ends without calling setSelection and the spinner keeps its
            // current selection.
            for (int j = 0; j < adapterForGui.getCount(); j++) {
                if (adapterForGui.getItem(j).equals(cursor.getString(cursor.getColumnIndex("ch_forgui")))) {
                    forGui.setSelection(j);
                    break;
                }
            }
        } else {
            key.setEnabled(true);
            key.setFocusable(true);
            bez.setText("");
            key.setText("");
            landscape.setChecked(false);
            active.setChecked(false);
            forGui.setEnabled(true);
            forGui.setFocusable(true);
            forGui.setSelection(0);
            // A new scheme has no saved key yet, so the item list cannot be opened until the row
            // exists and the screen is reopened in edit mode.
            columnButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == fabSave.getId()) {
            // The save stops here if validation fails; validateUpdate has already reported the
            // problem on the offending field.
            if (!validateUpdate()) return;
            String landscapeS = "0";
            if (landscape.isChecked()) landscapeS = "1";
            String activeS = "0";
            if (active.isChecked()) activeS = "1";
            if (helper.equals("")) {    // Insert
                ContentValues values = new ContentValues();
                values.clear();
                values.put("ch_key", key.getText().toString());
                values.put("ch_name", bez.getText().toString());
                values.put("ch_forgui", forGui.getSelectedItem().toString());
                values.put("ch_landscape", landscapeS);
                values.put("ch_active", activeS);
                // insertOrThrow raises SQLException if the insert fails, for example when a table
                // constraint is violated, instead of returning -1 the way insert does.
                db.insertOrThrow("coldefheader", null, values);
            } else {
                String sql = "update"
                        .concat("   coldefheader")
                        .concat(" set")
                        .concat("  ch_name = ?,")
                        .concat("  ch_landscape = ?,")
                        .concat("  ch_active = ?,")
                        .concat("  ch_forgui = ?")
                        .concat("  where ch_key = ?");
                // The WHERE key comes from the cursor loaded in onResume rather than from the key
                // field; the two hold the same text because the field is locked in edit mode.
                db.execSQL(sql, new Object[] {bez.getText().toString(), landscapeS, activeS,
                        forGui.getSelectedItem().toString(), cursor.getString(cursor.getColumnIndex("ch_key"))});
                shAppl.readUser();
            }
            // Only one scheme stays active per landscape flag and GUI target: every other active
            // row with the same pair is switched off, for a new scheme as for an edited one.
            if (activeS.equals("1")) {
                String sql = "update coldefheader ";
                sql = sql.concat(" set ch_active = '0'");
                sql = sql.concat("  where ch_active = '1' and ch_landscape = ?" +
                        " and  ch_key <> ?" +
                        " and  ch_forgui = ? ");
                // The saved row's own key is excluded, so it stays active. Example: saving scheme
                // A as active with landscape "1" and target RESULTLIST switches off an active
                // scheme B that has the same pair, but leaves an active scheme C that has
                // landscape "0".
                db.execSQL(sql, new Object[] {landscapeS, key.getText().toString(),
                        forGui.getSelectedItem().toString()});
            }
            finish();
        }
        if (v.getId() == columnButton.getId()) {
            Intent intent = new Intent(this, ColDefItemListActivity.class);
            // The item list receives the same key, which is non-empty here because this button is
            // enabled only in edit mode.
            intent.putExtra("helper", helper);
            startActivity(intent);
        }

    }

    /**
     * Runs the shared checks from validateUpdateBase, passing it 10, 40 and the scheme label. For
     * a new row it also rejects a key that already exists in coldefheader and shows error1001 on
     * the key field. Edits skip the duplicate check because the key cannot change.
     */
    private boolean validateUpdate() {
        if (!validateUpdateBase(10, 40, R.string.columnScheme)) return false;
        if (helper.equals("")) {
            String sql = "select * from coldefheader ";
            sql = sql.concat(" where ch_key = ?");
            // A local cursor is used here so the inherited cursor field, which update mode depends
            // on, is not replaced. This one is closed on both paths.
            Cursor cursor = db.rawQuery(sql, new String[] {key.getText().toString()});
            if (cursor.getCount() > 0) {
                displayError(key, R.string.error1001, getResources().getString(R.string.columnScheme));
                cursor.close();
                return false;
            }
            cursor.close();
        }
        return true;
    }
}
