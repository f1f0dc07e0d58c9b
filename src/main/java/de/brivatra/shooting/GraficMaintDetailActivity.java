/*
 * An Android form for creating, copying or editing one row of the grafic table. Each row describes
 * up to seven series, and each series has a type from a spinner, a line colour, a point colour, a
 * caption and an average flag. onCreate binds the widgets for slots 1 to 7. onResume reads
 * "helper" and "mode" from the intent once, then either fills defaults or loads the row whose
 * gr_key equals helper. Colour buttons open a ColorPickerNew dialog whose choice returns through
 * onColorPicked. The save button validates the form, then inserts a row for "*new" and "*copy" or
 * updates the loaded row for any other mode, and closes the screen.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class GraficMaintDetailActivity extends ActivityDetailsExtender implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, ColorPickerNew.OnColorPickedListener {

    FloatingActionButton fabSave;
    /**
     * Every per-slot array has 8 entries but only indexes 1 to 7 are assigned and looped over, so
     * index 0 stays null or zero; slot i matches the columns ending in i, such as gr_text3 for
     * slot 3.
     */
    TextView[] tvType = new TextView[8];
    TextView[] tvColorLine = new TextView[8];
    TextView[] tvColorPoint = new TextView[8];
    TextView[] tvText = new TextView[8];
    TextView[] tvAverage = new TextView[8];
    EditText[] editTextText = new EditText[8];
    Button[] buttonColorLine = new Button[8];
    Button[] buttonColorPoint = new Button[8];
    CheckBox[] toggleButtonAverage = new CheckBox[8];
    Spinner[] spinnerType = new Spinner[8];
    Spinner[] spinnerTypeInternal = new Spinner[8];
    /**
     * Generic arrays cannot be created directly, so these are raw ArrayAdapter arrays assigned to
     * typed fields.
     */
    ArrayAdapter<String>[] adapterType = new ArrayAdapter[8];
    ArrayAdapter<String>[] adapterTypeInternal = new ArrayAdapter[8];
    /**
     * The colours actually saved for each slot, as packed ARGB ints; the button text colour only
     * mirrors them, and onClick reads these arrays when writing the row.
     */
    int[] colorLine = new int[8];
    int[] colorPoint = new int[8];
    String activeColorChangeField = "";
    int activeColorChangeIndex = 0;
    /**
     * Key of the row to load, taken from the intent extra "helper"; not used in "*new" mode.
     */
    String helper = "";
    /**
     * "*new" and "*copy" lead to an insert with a duplicate-key check, and any other value is
     * treated as editing an existing row.
     */
    String mode = "";
    /**
     * Set on the first onResume so that the form is filled and its labels numbered only once.
     */
    boolean formFilled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.graficmaintnew);
        // coordinatorLayout, tvKey, tvBez, key, bez, cursor, db and shAppl are not declared here,
        // so they come from ActivityDetailsExtender.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.linearLayoutNewGrafic);

        tvKey = (TextView) findViewById(R.id.textNewGraficMaintKey);
        tvBez = (TextView) findViewById(R.id.textNewGraficMaintBez);

        tvType[1] = (TextView) findViewById(R.id.textNewGraficMaintType1);
        tvType[2] = (TextView) findViewById(R.id.textNewGraficMaintType2);
        tvType[3] = (TextView) findViewById(R.id.textNewGraficMaintType3);
        tvType[4] = (TextView) findViewById(R.id.textNewGraficMaintType4);
        tvType[5] = (TextView) findViewById(R.id.textNewGraficMaintType5);
        tvType[6] = (TextView) findViewById(R.id.textNewGraficMaintType6);
        tvType[7] = (TextView) findViewById(R.id.textNewGraficMaintType7);

        tvColorLine[1] = (TextView) findViewById(R.id.textViewNewGraficMaintColorLine1);
        tvColorLine[2] = (TextView) findViewById(R.id.textViewNewGraficMaintColorLine2);
        tvColorLine[3] = (TextView) findViewById(R.id.textViewNewGraficMaintColorLine3);
        tvColorLine[4] = (TextView) findViewById(R.id.textViewNewGraficMaintColorLine4);
        tvColorLine[5] = (TextView) findViewById(R.id.textViewNewGraficMaintColorLine5);
        tvColorLine[6] = (TextView) findViewById(R.id.textViewNewGraficMaintColorLine6);
        tvColorLine[7] = (TextView) findViewById(R.id.textViewNewGraficMaintColorLine7);

        tvColorPoint[1] = (TextView) findViewById(R.id.textViewNewGraficMaintColorPoint1);
        tvColorPoint[2] = (TextView) findViewById(R.id.textViewNewGraficMaintColorPoint2);
        tvColorPoint[3] = (TextView) findViewById(R.id.textViewNewGraficMaintColorPoint3);
        tvColorPoint[4] = (TextView) findViewById(R.id.textViewNewGraficMaintColorPoint4);
        tvColorPoint[5] = (TextView) findViewById(R.id.textViewNewGraficMaintColorPoint5);
        tvColorPoint[6] = (TextView) findViewById(R.id.textViewNewGraficMaintColorPoint6);
        tvColorPoint[7] = (TextView) findViewById(R.id.textViewNewGraficMaintColorPoint7);

        tvText[1] = (TextView) findViewById(R.id.textViewNewGraficMaintText1);
        tvText[2] = (TextView) findViewById(R.id.textViewNewGraficMaintText2);
        tvText[3] = (TextView) findViewById(R.id.textViewNewGraficMaintText3);
        tvText[4] = (TextView) findViewById(R.id.textViewNewGraficMaintText4);
        tvText[5] = (TextView) findViewById(R.id.textViewNewGraficMaintText5);
        tvText[6] = (TextView) findViewById(R.id.textViewNewGraficMaintText6);
        tvText[7] = (TextView) findViewById(R.id.textViewNewGraficMaintText7);

        tvAverage[1] = (TextView) findViewById(R.id.textViewNewGraficMaintAverage1);
        tvAverage[2] = (TextView) findViewById(R.id.textViewNewGraficMaintAverage2);
        tvAverage[3] = (TextView) findViewById(R.id.textViewNewGraficMaintAverage3);
        tvAverage[4] = (TextView) findViewById(R.id.textViewNewGraficMaintAverage4);
        tvAverage[5] = (TextView) findViewById(R.id.textViewNewGraficMaintAverage5);
        tvAverage[6] = (TextView) findViewById(R.id.textViewNewGraficMaintAverage6);
        tvAverage[7] = (TextView) findViewById(R.id.textViewNewGraficMaintAverage7);

        spinnerType[1] = (Spinner) findViewById(R.id.spinnerNewGraficMaintType1);
        spinnerType[2] = (Spinner) findViewById(R.id.spinnerNewGraficMaintType2);
        spinnerType[3] = (Spinner) findViewById(R.id.spinnerNewGraficMaintType3);
        spinnerType[4] = (Spinner) findViewById(R.id.spinnerNewGraficMaintType4);
        spinnerType[5] = (Spinner) findViewById(R.id.spinnerNewGraficMaintType5);
        spinnerType[6] = (Spinner) findViewById(R.id.spinnerNewGraficMaintType6);
        spinnerType[7] = (Spinner) findViewById(R.id.spinnerNewGraficMaintType7);

        // invisible spinners mapping the displayed selection to the stored value
        spinnerTypeInternal[1] = new Spinner(this);
        spinnerTypeInternal[2] = new Spinner(this);
        spinnerTypeInternal[3] = new Spinner(this);
        spinnerTypeInternal[4] = new Spinner(this);
        spinnerTypeInternal[5] = new Spinner(this);
        spinnerTypeInternal[6] = new Spinner(this);
        spinnerTypeInternal[7] = new Spinner(this);

        buttonColorLine[1] = (Button) findViewById(R.id.buttonNewGraficMaintColorLine1);
        buttonColorLine[2] = (Button) findViewById(R.id.buttonNewGraficMaintColorLine2);
        buttonColorLine[3] = (Button) findViewById(R.id.buttonNewGraficMaintColorLine3);
        buttonColorLine[4] = (Button) findViewById(R.id.buttonNewGraficMaintColorLine4);
        buttonColorLine[5] = (Button) findViewById(R.id.buttonNewGraficMaintColorLine5);
        buttonColorLine[6] = (Button) findViewById(R.id.buttonNewGraficMaintColorLine6);
        buttonColorLine[7] = (Button) findViewById(R.id.buttonNewGraficMaintColorLine7);

        buttonColorPoint[1] = (Button) findViewById(R.id.buttonNewGraficMaintColorPoint1);
        buttonColorPoint[2] = (Button) findViewById(R.id.buttonNewGraficMaintColorPoint2);
        buttonColorPoint[3] = (Button) findViewById(R.id.buttonNewGraficMaintColorPoint3);
        buttonColorPoint[4] = (Button) findViewById(R.id.buttonNewGraficMaintColorPoint4);
        buttonColorPoint[5] = (Button) findViewById(R.id.buttonNewGraficMaintColorPoint5);
        buttonColorPoint[6] = (Button) findViewById(R.id.buttonNewGraficMaintColorPoint6);
        buttonColorPoint[7] = (Button) findViewById(R.id.buttonNewGraficMaintColorPoint7);

        toggleButtonAverage[1] = (CheckBox) findViewById(R.id.toggleButtonNewGraficMaintAverage1);
        toggleButtonAverage[2] = (CheckBox) findViewById(R.id.toggleButtonNewGraficMaintAverage2);
        toggleButtonAverage[3] = (CheckBox) findViewById(R.id.toggleButtonNewGraficMaintAverage3);
        toggleButtonAverage[4] = (CheckBox) findViewById(R.id.toggleButtonNewGraficMaintAverage4);
        toggleButtonAverage[5] = (CheckBox) findViewById(R.id.toggleButtonNewGraficMaintAverage5);
        toggleButtonAverage[6] = (CheckBox) findViewById(R.id.toggleButtonNewGraficMaintAverage6);
        toggleButtonAverage[7] = (CheckBox) findViewById(R.id.toggleButtonNewGraficMaintAverage7);

        editTextText[1] = (EditText) findViewById(R.id.editTextNewGraficMaintText1);
        editTextText[2] = (EditText) findViewById(R.id.editTextNewGraficMaintText2);
        editTextText[3] = (EditText) findViewById(R.id.editTextNewGraficMaintText3);
        editTextText[4] = (EditText) findViewById(R.id.editTextNewGraficMaintText4);
        editTextText[5] = (EditText) findViewById(R.id.editTextNewGraficMaintText5);
        editTextText[6] = (EditText) findViewById(R.id.editTextNewGraficMaintText6);
        editTextText[7] = (EditText) findViewById(R.id.editTextNewGraficMaintText7);

        fabSave = (FloatingActionButton) findViewById(R.id.fabSave);
        fabSave.setOnClickListener(this);
        key = (EditText) findViewById(R.id.editTextNewGraficMaintKey);
        bez = (EditText) findViewById(R.id.editTextNewGraficMaintBez);
        key.addTextChangedListener(new MyTextWatcher(key));
        bez.addTextChangedListener(new MyTextWatcher(bez));

        String[] values;
        String[] valuesInternal;
        // The two resource arrays are read by position: entry j of graficSelect is shown to the
        // user and entry j of graficSelectReturnValue is the value stored in gr_lineN, so both
        // arrays must keep the same length and order.
        values = getResources().getStringArray(R.array.graficSelect);
        valuesInternal = getResources().getStringArray(R.array.graficSelectReturnValue);

        for (int i = 1; i <= 7; i++) {
            // Each slot gets its own pair of adapters, so selecting a position in one spinner
            // never moves another slot's spinner.
            adapterType[i] = new DynamicArrayAdapter(this, shAppl, values);
            adapterTypeInternal[i] = new DynamicArrayAdapter(this, shAppl, valuesInternal);
            // Only the visible spinner needs a drop-down layout, because the internal spinners are
            // never added to the layout.
            adapterType[i].setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerType[i].setAdapter(adapterType[i]);
            spinnerTypeInternal[i].setAdapter(adapterTypeInternal[i]);
            // Only the visible spinners report selections; onItemSelected uses this to prefill an
            // empty caption.
            spinnerType[i].setOnItemSelectedListener(this);
        }

        // The colour buttons share this activity as click listener, and onClick tells them apart
        // by view id.
        for (int i = 1; i <= 7; i++) {
            buttonColorLine[i].setOnClickListener(this);
            buttonColorPoint[i].setOnClickListener(this);
        }

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Shows the up arrow in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The form is filled and its labels numbered on the first resume only; a later one (back
        // from another app, the screen turned on again) keeps the user's unsaved input.
        if (formFilled)
            return;
        formFilled = true;
        // The starting intent must carry extras with "helper" and "mode"; both are kept in fields
        // because onClick and validateUpdate branch on mode.
        Bundle b = this.getIntent().getExtras();
        helper = b.getString("helper");
        mode = b.getString("mode");

        // The key field starts editable; it is locked further down only when an existing row is
        // edited.
        key.setEnabled(true);
        key.setFocusable(true);

        shAppl.setColorAndSize(fabSave);

        for (int i = 1; i <= 7; i++) {
            shAppl.setColorAndSize(tvType[i]);
            shAppl.setColorAndSize(tvColorLine[i]);
            shAppl.setColorAndSize(tvColorPoint[i]);
            shAppl.setColorAndSize(tvAverage[i]);
            shAppl.setColorAndSize(tvText[i]);
            shAppl.setColorAndSize(buttonColorLine[i]);
            shAppl.setColorAndSize(buttonColorPoint[i]);
            shAppl.setColorAndSize(editTextText[i]);
            shAppl.setColorAndSize(toggleButtonAverage[i]);
            // Each label gets its slot number appended, so "Type" becomes "Type 3" for slot 3; the
            // formFilled guard stops a later resume from appending a second number.
            tvType[i].setText(tvType[i].getText() + " " + String.valueOf(i));
            tvColorLine[i].setText(tvColorLine[i].getText() + " " + String.valueOf(i));
            tvColorPoint[i].setText(tvColorPoint[i].getText() + " " + String.valueOf(i));
            tvAverage[i].setText(tvAverage[i].getText() + " " + String.valueOf(i));
            tvText[i].setText(tvText[i].getText() + " " + String.valueOf(i));
        }

        // A new graphic starts with every type spinner on position 0 and black line and point
        // colours, so save writes defined colours even if no picker was opened.
        if (mode.equals("*new")) {
            for (int i = 1; i <= 7; i++) {
                spinnerType[i].setSelection(0);
                buttonColorLine[i].setTextColor(Color.BLACK);
                buttonColorPoint[i].setTextColor(Color.BLACK);
                colorLine[i] = Color.BLACK;
                colorPoint[i] = Color.BLACK;
            }
        } else {
            // A copy keeps the key editable so that the new row can get a different key. In edit
            // mode the key is locked, because the UPDATE finds the row by the key read from the
            // database.
            if (mode.equals("*copy")) {
                key.setEnabled(true);
                key.setFocusable(true);
            } else {
                key.setEnabled(false);
                key.setFocusable(false);
            }
            String select = "select * from grafic ";
            // Single quotes in the key are doubled so that they stay inside the SQL string
            // literal; the key a'b becomes 'a''b'.
            select = select.concat(" where gr_key = '").concat(String.valueOf(helper).replace("'", "''").concat("'"));
            // The cursor goes into the inherited field and stays positioned on this row, because
            // the UPDATE in onClick reads gr_key from it again when saving.
            cursor = db.rawQuery(select, null);
            // Assumes the row for helper exists; all reads below use the first row.
            cursor.moveToFirst();
            key.setText(cursor.getString(cursor.getColumnIndex("gr_key")));
            bez.setText(cursor.getString(cursor.getColumnIndex("gr_bez")));
            editTextText[1].setText(cursor.getString(cursor.getColumnIndex("gr_text1")));
            editTextText[2].setText(cursor.getString(cursor.getColumnIndex("gr_text2")));
            editTextText[3].setText(cursor.getString(cursor.getColumnIndex("gr_text3")));
            editTextText[4].setText(cursor.getString(cursor.getColumnIndex("gr_text4")));
            editTextText[5].setText(cursor.getString(cursor.getColumnIndex("gr_text5")));
            editTextText[6].setText(cursor.getString(cursor.getColumnIndex("gr_text6")));
            editTextText[7].setText(cursor.getString(cursor.getColumnIndex("gr_text7")));

            // The saved gr_lineN value is looked up in the internal adapter. Its position j is
            // then selected in the visible spinner, which shows the display text at the same
            // index. Example: if the stored value is entry 2 of graficSelectReturnValue,
            // spinnerType[i] is set to position 2. If no entry matches, the spinner keeps its
            // current selection.
            for (int i = 1; i <= 7; i++) {
                String s = "gr_line".concat(String.valueOf(i));
                for (int j = 0; j < adapterTypeInternal[i].getCount(); j++) {
                    if (adapterTypeInternal[i].getItem(j).equals(cursor.getString(cursor.getColumnIndex(s)))) {
                        spinnerType[i].setSelection(j);
                        break;
                    }
                }
                s = "gr_colorline".concat(String.valueOf(i));
                String s1 = "gr_colorpoint".concat(String.valueOf(i));
                // Colours are stored as integer columns, so they are read with getInt and used
                // both as button text colour and as the value saved later.
                buttonColorLine[i].setTextColor((cursor.getInt(cursor.getColumnIndex(s))));
                buttonColorPoint[i].setTextColor((cursor.getInt(cursor.getColumnIndex(s1))));
                colorLine[i] = cursor.getInt(cursor.getColumnIndex(s));
                colorPoint[i] = cursor.getInt(cursor.getColumnIndex(s1));
                s = "gr_average".concat(String.valueOf(i));
                // The average box is cleared first and checked only when the column holds exactly
                // "1"; any other text leaves it unchecked.
                toggleButtonAverage[i].setChecked(false);
                if (cursor.getString(cursor.getColumnIndex(s)).equals("1"))
                    toggleButtonAverage[i].setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == fabSave.getId()) {
            // Validation runs first; if it fails, nothing is written and the screen stays open.
            if (!validateUpdate()) {
                return;
            }
            // The hidden spinners take the visible positions, so that getSelectedItem on them
            // returns the value to store for each slot.
            for (int i = 1; i <= 7; i++)
                spinnerTypeInternal[i].setSelection(spinnerType[i].getSelectedItemPosition());
            // The average flags are stored as the strings "1" or "0", the same form onResume tests
            // when reading them back.
            String[] average = new String[8];
            for (int i = 1; i <= 7; i++) {
                average[i] = "0";
                if (toggleButtonAverage[i].isChecked()) {
                    average[i] = "1";
                }
            }
            // Both new and copied rows are inserted. validateUpdate has already rejected a key
            // that exists, so a copy gets its own row and the source row is unchanged.
            if (mode.equals("*new") || mode.equals("*copy")) {
                ContentValues newValues = new ContentValues();
                newValues.clear();
                newValues.put("gr_key", key.getText().toString());
                newValues.put("gr_bez", bez.getText().toString());
                newValues.put("gr_text1", editTextText[1].getText().toString());
                newValues.put("gr_text2", editTextText[2].getText().toString());
                newValues.put("gr_text3", editTextText[3].getText().toString());
                newValues.put("gr_text4", editTextText[4].getText().toString());
                newValues.put("gr_text5", editTextText[5].getText().toString());
                newValues.put("gr_text6", editTextText[6].getText().toString());
                newValues.put("gr_text7", editTextText[7].getText().toString());
                newValues.put("gr_colorline1", colorLine[1]);
                newValues.put("gr_colorline2", colorLine[2]);
                newValues.put("gr_colorline3", colorLine[3]);
                newValues.put("gr_colorline4", colorLine[4]);
                newValues.put("gr_colorline5", colorLine[5]);
                newValues.put("gr_colorline6", colorLine[6]);
                newValues.put("gr_colorline7", colorLine[7]);
                newValues.put("gr_colorpoint1", colorPoint[1]);
                newValues.put("gr_colorpoint2", colorPoint[2]);
                newValues.put("gr_colorpoint3", colorPoint[3]);
                newValues.put("gr_colorpoint4", colorPoint[4]);
                newValues.put("gr_colorpoint5", colorPoint[5]);
                newValues.put("gr_colorpoint6", colorPoint[6]);
                newValues.put("gr_colorpoint7", colorPoint[7]);
                newValues.put("gr_line1", spinnerTypeInternal[1].getSelectedItem().toString());
                newValues.put("gr_line2", spinnerTypeInternal[2].getSelectedItem().toString());
                newValues.put("gr_line3", spinnerTypeInternal[3].getSelectedItem().toString());
                newValues.put("gr_line4", spinnerTypeInternal[4].getSelectedItem().toString());
                newValues.put("gr_line5", spinnerTypeInternal[5].getSelectedItem().toString());
                newValues.put("gr_line6", spinnerTypeInternal[6].getSelectedItem().toString());
                newValues.put("gr_line7", spinnerTypeInternal[7].getSelectedItem().toString());
                newValues.put("gr_average1", average[1]);
                newValues.put("gr_average2", average[2]);
                newValues.put("gr_average3", average[3]);
                newValues.put("gr_average4", average[4]);
                newValues.put("gr_average5", average[5]);
                newValues.put("gr_average6", average[6]);
                newValues.put("gr_average7", average[7]);
                // insertOrThrow throws an SQLException if SQLite rejects the row, so finish is not
                // reached in that case.
                this.db.insertOrThrow("grafic", null, newValues);
            } else {
                // The UPDATE is built as one SQL string. Text fields are wrapped in quotes with
                // any inner single quotes doubled, colour ints are written unquoted as numbers,
                // and gr_line values are the internal resource strings inserted as they are.
                String up = "update ";
                up = up.concat("  grafic set ") + "   gr_average1 = '";
                up = up.concat(average[1]) + "'" + "  , gr_average2 = '";
                up = up.concat(average[2]) + "'" + "  , gr_average3 = '";
                up = up.concat(average[3]) + "'" + "  , gr_average4 = '";
                up = up.concat(average[4]) + "'" + "  , gr_average5 = '";
                up = up.concat(average[5]) + "'" + "  , gr_average6 = '";
                up = up.concat(average[6]) + "'" + "  , gr_average7 = '";
                up = up.concat(average[7]) + "'" + "  , gr_text1 = '";
                up = up.concat(editTextText[1].getText().toString().replace("'", "''")) + "'" + "  , gr_text2 = '";
                up = up.concat(editTextText[2].getText().toString().replace("'", "''")) + "'" + "  , gr_text3 = '";
                up = up.concat(editTextText[3].getText().toString().replace("'", "''")) + "'" + "  , gr_text4 = '";
                up = up.concat(editTextText[4].getText().toString().replace("'", "''")) + "'" + "  , gr_text5 = '";
                up = up.concat(editTextText[5].getText().toString().replace("'", "''")) + "'" + "  , gr_text6 = '";
                up = up.concat(editTextText[6].getText().toString().replace("'", "''")) + "'" + "  , gr_text7 = '";
                up = up.concat(editTextText[7].getText().toString().replace("'", "''")) + "'" + "  , gr_colorline1 = ";
                up = up.concat(String.valueOf(colorLine[1])) + "  , gr_colorline2 = ";
                up = up.concat(String.valueOf(colorLine[2])) + "  , gr_colorline3 = ";
                up = up.concat(String.valueOf(colorLine[3])) + "  , gr_colorline4 = ";
                up = up.concat(String.valueOf(colorLine[4])) + "  , gr_colorline5 = ";
                up = up.concat(String.valueOf(colorLine[5])) + "  , gr_colorline6 = ";
                up = up.concat(String.valueOf(colorLine[6])) + "  , gr_colorline7 = ";
                up = up.concat(String.valueOf(colorLine[7])) + "  , gr_colorpoint1 = ";
                up = up.concat(String.valueOf(colorPoint[1])) + "  , gr_colorpoint2 = ";
                up = up.concat(String.valueOf(colorPoint[2])) + "  , gr_colorpoint3 = ";
                up = up.concat(String.valueOf(colorPoint[3])) + "  , gr_colorpoint4 = ";
                up = up.concat(String.valueOf(colorPoint[4])) + "  , gr_colorpoint5 = ";
                up = up.concat(String.valueOf(colorPoint[5])) + "  , gr_colorpoint6 = ";
                up = up.concat(String.valueOf(colorPoint[6])) + "  , gr_colorpoint7 = ";
                up = up.concat(String.valueOf(colorPoint[7])) + "  , gr_line1 = '";
                up = up.concat(spinnerTypeInternal[1].getSelectedItem().toString()) + "'" + "  , gr_line2 = '";
                up = up.concat(spinnerTypeInternal[2].getSelectedItem().toString()) + "'" + "  , gr_line3 = '";
                up = up.concat(spinnerTypeInternal[3].getSelectedItem().toString()) + "'" + "  , gr_line4 = '";
                up = up.concat(spinnerTypeInternal[4].getSelectedItem().toString()) + "'" + "  , gr_line5 = '";
                up = up.concat(spinnerTypeInternal[5].getSelectedItem().toString()) + "'" + "  , gr_line6 = '";
                up = up.concat(spinnerTypeInternal[6].getSelectedItem().toString()) + "'" + "  , gr_line7 = '";
                up = up.concat(spinnerTypeInternal[7].getSelectedItem().toString()) + "'" + "  , gr_bez = '";
                up = up.concat(bez.getText().toString().replace("'", "''")) + "'  where gr_key = '";
                // The WHERE clause uses gr_key from the cursor opened in onResume rather than the
                // key field, so the row loaded for editing is the one updated.
                up = up.concat(cursor.getString(cursor.getColumnIndex("gr_key")).replace("'", "''")) + "'";
                this.db.execSQL(up);
            }
            // Closes the form after a successful insert or update and returns to the screen that
            // opened it.
            finish();
        }
        // Each colour button opens the picker with a tag made of the field name and slot digit,
        // plus the slot's current colour as the starting value.
        if (v.getId() == buttonColorLine[1].getId()) {
            this.pickColor("colorLine1", colorLine[1]);
        }
        if (v.getId() == buttonColorLine[2].getId()) {
            this.pickColor("colorLine2", colorLine[2]);
        }
        if (v.getId() == buttonColorLine[3].getId()) {
            this.pickColor("colorLine3", colorLine[3]);
        }
        if (v.getId() == buttonColorLine[4].getId()) {
            this.pickColor("colorLine4", colorLine[4]);
        }
        if (v.getId() == buttonColorLine[5].getId()) {
            this.pickColor("colorLine5", colorLine[5]);
        }
        if (v.getId() == buttonColorLine[6].getId()) {
            this.pickColor("colorLine6", colorLine[6]);
        }
        if (v.getId() == buttonColorLine[7].getId()) {
            this.pickColor("colorLine7", colorLine[7]);
        }

        if (v.getId() == buttonColorPoint[1].getId()) {
            this.pickColor("colorPoint1", colorPoint[1]);
        }
        if (v.getId() == buttonColorPoint[2].getId()) {
            this.pickColor("colorPoint2", colorPoint[2]);
        }
        if (v.getId() == buttonColorPoint[3].getId()) {
            this.pickColor("colorPoint3", colorPoint[3]);
        }
        if (v.getId() == buttonColorPoint[4].getId()) {
            this.pickColor("colorPoint4", colorPoint[4]);
        }
        if (v.getId() == buttonColorPoint[5].getId()) {
            this.pickColor("colorPoint5", colorPoint[5]);
        }
        if (v.getId() == buttonColorPoint[6].getId()) {
            this.pickColor("colorPoint6", colorPoint[6]);
        }
        if (v.getId() == buttonColorPoint[7].getId()) {
            this.pickColor("colorPoint7", colorPoint[7]);
        }
    }

    /**
     * Shows the ColorPickerNew dialog with an empty fragment tag; the chosen colour comes back
     * through onColorPicked with the same tag.
     */
    private void pickColor(String tag, int color) {
        ColorPickerNew.newInstance(tag, color).show(this.getSupportFragmentManager(), "");
    }

    /**
     * Returns true only if the shared base check passes, the key is not already used for an
     * insert, and the series types follow the per-month rule below.
     */
    private boolean validateUpdate() {
        // The base check comes from ActivityDetailsExtender and runs before the database checks; a
        // false result ends validation at once.
        if (!this.validateUpdateBase(20, 30, R.string.name)) {
            return false;
        }
        // The duplicate-key check applies only to modes that insert; an edit keeps its existing
        // key.
        if (mode.equals("*new") || mode.equals("*copy")) {
            String select = "select * from grafic ";
            select = select.concat(" where gr_key = '")
                    .concat(key.getText().toString().replace("'", "''").concat("'"));
            Cursor cursor = db.rawQuery(select, null);
            // Any row with the same key blocks the insert: error1001 is shown on the key field and
            // the cursor is closed before returning.
            if (cursor.getCount() > 0) {
                displayError(key, R.string.error1001, this.getResources().getString(R.string.name));
                cursor.close();
                return false;
            }
            cursor.close();
        }

        // The hidden spinners are synced here as well, because the type rule below reads their
        // stored values.
        for (int i = 1; i <= 7; i++)
            spinnerTypeInternal[i].setSelection(spinnerType[i].getSelectedItemPosition());
        // A slot whose value is "" or "0" counts as unused. "totalpermonth" and "countpermonth"
        // set one flag and any other value sets the other. Mixing both groups fails: slot 1 set to
        // totalpermonth and slot 2 set to any other used type gives error87, while seven per-month
        // slots or seven other slots pass.
        int flagTotalPerMonth = 0;
        int flagOthers = 0;
        for (int i = 1; i <= 7; i++) {
            String s = spinnerTypeInternal[i].getSelectedItem().toString();
            if (!s.equals("") && !s.equals("0")) {
                if (s.equals("totalpermonth") || s.equals("countpermonth"))
                    flagTotalPerMonth = 1;
                else
                    flagOthers = 1;
            }
        }
        if (flagTotalPerMonth != 0 && flagOthers != 0) {
            this.showErrorMessageDialog(1, R.string.error87);
            return false;
        }
        return true;
    }

    @Override
    public void onColorPicked(String tag, int color) {
        int i = Integer.valueOf(tag.substring(tag.length() - 1, tag.length()));

        // The tag prefix picks which array to update, and the button text colour is updated with
        // it so the user sees the new choice before saving.
        if (tag.startsWith("colorLine")) {
            colorLine[i] = color;
            buttonColorLine[i].setTextColor(colorLine[i]);
        }

        if (tag.startsWith("colorPoint")) {
            colorPoint[i] = color;
            buttonColorPoint[i].setTextColor(colorPoint[i]);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        for (int i = 1; i <= 7; i++) {
            if (parent.getId() == spinnerType[i].getId()) {
                if (spinnerType[i].getSelectedItemPosition() != 0 &&
                        editTextText[i].getText().toString().equals("")) {
                    editTextText[i].setText(spinnerType[i].getSelectedItem().toString());
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
