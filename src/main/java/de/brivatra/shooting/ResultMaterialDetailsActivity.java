package de.brivatra.shooting;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ResultMaterialDetailsActivity handles user actions for Material details
 */

public class ResultMaterialDetailsActivity extends ActivityExtender implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Each array has 21 slots so that index 1 to 20 matches the numbered layout ids and the
     * profile columns mp_mat1 to mp_mat20. Index 0 is never used.
     */
    Spinner[] spinnerContent = new Spinner[21];             // Spinner fields
    TextView[] resMatTx = new TextView[21];                 // Labels for spinner fields
    Cursor[] cursorContent = new Cursor[21];                // Cursor for single spinner field
    SimpleCursorAdapter[] adapterContent = new SimpleCursorAdapter[21]; // Adapter for single spinner field
    CoordinatorLayout linearLayoutResMat;                   // Main layout
    String[] helper;                                        // Helper
    Cursor cursor;                                          // For general database queries
    FloatingActionButton fabCheck;                          // FloatingActionButton
    /**
     * Confirmed content keys are written straight into this activity's materials array, using the
     * same slot number.
     */
    ResultDetailActivity rda;                               // Reference to calling activity
    /**
     * Kept across resumes and reloaded only when the default user changes. A null or empty key
     * marks a slot without material, and that slot stays hidden.
     */
    String[] materialKeys = new String[21];                 // Keys for Material profile
    String[] materialBez = new String[21];                  // Captions Material profile
    /**
     * Holds the ma_mand value for each slot; "1" makes the slot mandatory in validate().
     */
    String[] required = new String[21];                     // Indicator mandatory
    /**
     * Compared with the current default user on each resume; the profile is read only when they
     * differ.
     */
    String lastUser = "";                                   // Help Field for default user

     // constant for error dialog
    private static final int ERROR1 = 3;

    /**
     * When created, get all handles for layout fields
     * Set listeners for spinner fields and check button
     * @param savedInstanceState Previous instance
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Layout
        setContentView(R.layout.resultmaterialdetail);

        // Database
        db = shAppl.getReadableDB();

        // Spinner
        spinnerContent[1] = findViewById(R.id.spinnerResMat1);
        spinnerContent[2] = findViewById(R.id.spinnerResMat2);
        spinnerContent[3] = findViewById(R.id.spinnerResMat3);
        spinnerContent[4] = findViewById(R.id.spinnerResMat4);
        spinnerContent[5] = findViewById(R.id.spinnerResMat5);
        spinnerContent[6] = findViewById(R.id.spinnerResMat6);
        spinnerContent[7] = findViewById(R.id.spinnerResMat7);
        spinnerContent[8] = findViewById(R.id.spinnerResMat8);
        spinnerContent[9] = findViewById(R.id.spinnerResMat9);
        spinnerContent[10] = findViewById(R.id.spinnerResMat10);
        spinnerContent[11] = findViewById(R.id.spinnerResMat11);
        spinnerContent[12] = findViewById(R.id.spinnerResMat12);
        spinnerContent[13] = findViewById(R.id.spinnerResMat13);
        spinnerContent[14] = findViewById(R.id.spinnerResMat14);
        spinnerContent[15] = findViewById(R.id.spinnerResMat15);
        spinnerContent[16] = findViewById(R.id.spinnerResMat16);
        spinnerContent[17] = findViewById(R.id.spinnerResMat17);
        spinnerContent[18] = findViewById(R.id.spinnerResMat18);
        spinnerContent[19] = findViewById(R.id.spinnerResMat19);
        spinnerContent[20] = findViewById(R.id.spinnerResMat20);

        // TextView
        resMatTx[1] = findViewById(R.id.textViewResMat1Tx);
        resMatTx[2] = findViewById(R.id.textViewResMat2Tx);
        resMatTx[3] = findViewById(R.id.textViewResMat3Tx);
        resMatTx[4] = findViewById(R.id.textViewResMat4Tx);
        resMatTx[5] = findViewById(R.id.textViewResMat5Tx);
        resMatTx[6] = findViewById(R.id.textViewResMat6Tx);
        resMatTx[7] = findViewById(R.id.textViewResMat7Tx);
        resMatTx[8] = findViewById(R.id.textViewResMat8Tx);
        resMatTx[9] = findViewById(R.id.textViewResMat9Tx);
        resMatTx[10] = findViewById(R.id.textViewResMat10Tx);
        resMatTx[11] = findViewById(R.id.textViewResMat11Tx);
        resMatTx[12] = findViewById(R.id.textViewResMat12Tx);
        resMatTx[13] = findViewById(R.id.textViewResMat13Tx);
        resMatTx[14] = findViewById(R.id.textViewResMat14Tx);
        resMatTx[15] = findViewById(R.id.textViewResMat15Tx);
        resMatTx[16] = findViewById(R.id.textViewResMat16Tx);
        resMatTx[17] = findViewById(R.id.textViewResMat17Tx);
        resMatTx[18] = findViewById(R.id.textViewResMat18Tx);
        resMatTx[19] = findViewById(R.id.textViewResMat19Tx);
        resMatTx[20] = findViewById(R.id.textViewResMat20Tx);

        // Main layout
        linearLayoutResMat= findViewById(R.id.linearLayoutResMatDetail);

        // Set listener for material specific spinner fields
        for (int i = 1; i < 21; i++) {
            // All 20 slots start hidden and disabled. onResume shows only those that have a
            // material key in the profile.
            spinnerContent[i].setOnItemSelectedListener(this);
            spinnerContent[i].setEnabled(false);
            spinnerContent[i].setVisibility(View.GONE);
            resMatTx[i].setEnabled(false);
            resMatTx[i].setVisibility(View.GONE);
        }

        // FloatingActionButton for CHECK
        fabCheck = findViewById(R.id.fabCheck);
        fabCheck.setOnClickListener(this);

        // Reference to calling activity
        rda = shAppl.getShootsHelperRDA();

        // Back button in action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Build Material input details
     */

    @Override
    protected void onResume() {

        super.onResume();

        shAppl.setColorAndSize(linearLayoutResMat);
        for (int i = 1; i < 21; i++) {
            shAppl.setColorAndSize(resMatTx[i]);
        }

        // Mapping Array
        int[] mappingContents = new int[]{
                android.R.id.text1};

        // Read profile if user changed
        if(!lastUser.equals(shAppl.getDefaultUser())) {
            // The user is remembered first, so later resumes for the same user skip the database
            // reads.
            lastUser = shAppl.getDefaultUser();
            String selectionProfile = "select * from materialprofile "
                    + " where mp_key = ?";
            // The profile row is chosen by the user's material profile key, passed as a bound
            // argument.
            Cursor cursorLocalProfile = db.rawQuery(selectionProfile, new String[]{shAppl.getUserMatProf()});
            cursorLocalProfile.moveToFirst();
            // Without a profile row, the keys from the previous load stay in place. On the first
            // load they stay null and no slot is shown.
            if (cursorLocalProfile.getCount() > 0) {
                // Get keys for materials of profile
                for (int i = 1; i <= 20; i++) {
                    required[i] = "";
                    // Builds the column name for each slot; for example, slot 7 reads column
                    // mp_mat7.
                    String profileField = "mp_mat" + String.valueOf(i);
                    materialKeys[i] = cursorLocalProfile.getString(cursorLocalProfile.getColumnIndex(profileField));
                    // An empty key leaves the slot unused, so no caption is looked up.
                    if(!materialKeys[i].equals("")) {
                        // Get material captions
                        String selectionMaterial = "select * from materials "
                                + " where ma_key = ?";
                        Cursor cursorLocalMaterial = db.rawQuery(selectionMaterial, new String[]{materialKeys[i]});
                        cursorLocalMaterial.moveToFirst();
                        // If no material row exists, required keeps the value reset in this reload
                        // and the caption keeps its earlier value.
                        if (cursorLocalMaterial.getCount() > 0) {
                            required[i] = cursorLocalMaterial.getString(cursorLocalMaterial.getColumnIndex("ma_mand"));
                            materialBez[i] = cursorLocalMaterial.getString(cursorLocalMaterial.getColumnIndex("ma_bez"));
                        }
                        cursorLocalMaterial.close();
                    }
                }
            }
            if (cursorLocalProfile != null) cursorLocalProfile.close();
        }

        // Initialize for selection of a single material profile
        for (int i = 1; i <= 20; i++) {

            // Null covers slots that were never loaded; empty covers slots the profile leaves
            // blank.
            if (materialKeys[i] != null && !materialKeys[i].equals("")) {

                // Set visible
                spinnerContent[i].setEnabled(true);
                spinnerContent[i].setVisibility(View.VISIBLE);
                resMatTx[i].setEnabled(true);
                resMatTx[i].setVisibility(View.VISIBLE);
                resMatTx[i].setText(materialBez[i]);

                // Determine selection criteria
                String selectionContent = "cn_type ='' or "
                        + "(cn_type = 'M' and cn_contentkey=?)";
                // Ordering by cn_type puts the empty-type rows before the 'M' rows, because an
                // empty string sorts first. The cursor stays open for the adapter and is read
                // again in validate() and onClick().
                cursorContent[i] = db.query("contents",
                        null, selectionContent, new String[]{materialKeys[i]},
                        null, null, "cn_type, cn_key");
                adapterContent[i] = new DynamicCursorAdapter(this,
                        shAppl, cursorContent[i],
                        new String[]{"cn_bez"},
                        mappingContents);
                adapterContent[i].setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerContent[i].setAdapter(adapterContent[i]);

                // Get selected from calling activity
                if (cursorContent[i].getCount() > 0) {
                    // Steps the selection through every position and stops at the first entry
                    // whose cn_key equals the stored value. Without a match, the last position
                    // stays selected. The key is read from the row at that position.
                    for (int j = 0; j < cursorContent[i].getCount(); j++) {
                        spinnerContent[i].setSelection(j);
                        cursorContent[i].moveToPosition(j);
                        if (cursorContent[i].getString(cursorContent[i].getColumnIndex("cn_key")).equals(rda.materials[i]))
                            break;
                    }
                    // An empty stored value always selects position 0, whatever the loop found.
                    if (rda.materials[i].equals(""))
                        spinnerContent[i].setSelection(0);
                }
            }
        }

    }

    // Closing, Rotating and so on
    @Override
    protected void onDestroy() {
        if (cursor != null) cursor.close();
        // Closes the per-slot cursors still held by the adapters.
        for (int i = 1; i <= 20; i++) {
            if (cursorContent[i] != null) cursorContent[i].close();
        }
        super.onDestroy();
    }

    /**
     * Capture all button clicks in the current view
     * @param view The view that contains the button(s)
     */

    // Takes over the selected contents on check, then closes the activity
    @Override
    public void onClick(View view) {

        // Clicks other than the check button close the activity without taking over anything.
        if (view.getId() == R.id.fabCheck) {
            // If the check fails, the activity stays open and nothing is copied.
            if (!validate()) return;
            for (int i = 1; i < 21; i++) {
                // Only visible slots are copied; the others keep their values in the calling
                // activity.
                if (materialKeys[i] != null && !materialKeys[i].equals("")) {
                    // The cn_key of the spinner's selected row is taken as the chosen content for
                    // this slot.
                    cursorContent[i].moveToPosition(spinnerContent[i].getSelectedItemPosition());
                    rda.materials[i] = cursorContent[i].getString(cursorContent[i].getColumnIndex("cn_key"));
                }
            }
        }
        finish();
    }

    /**
     * Check that all mandatory materials have a content selected
     */

    private boolean validate() {
        // Stops at the first mandatory slot whose selected content has an empty cn_key and reports
        // that slot by its caption.
        for (int i = 1; i < 21; i++) {
            if (materialKeys[i] != null && !materialKeys[i].equals("")) {
                if (required[i].equals("1")) {
                    cursorContent[i].moveToPosition(spinnerContent[i].getSelectedItemPosition());
                    if (cursorContent[i].getString(cursorContent[i].getColumnIndex("cn_key")).equals("")) {
                        // String.valueOf shows a missing caption as "null" instead of throwing.
                        showErrorMessageDialog(ERROR1, R.string.error82, String.valueOf(materialBez[i]));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Missing mandatory data
     * @param activeDialog Caller
     * @param text Text to display (already translated)
     */

    @Override
    public void showErrorDialog(int activeDialog, String text) {
        this.activeDialog = activeDialog;
        showDialog(this, R.string.error, text,
                R.string.ok, 0,
                activeDialog, android.R.drawable.ic_dialog_alert);
    }

    @Override
    public void onPositiveButton() {
        // No single buttons
    }

    /**
     * Manage item selection change for spinner fields
     * @param adapter Adapter for spinner
     * @param v Current view
     * @param position Position
     * @param id Id
     */

    @Override
    public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
        // Nothing to do
    }

    /**
     * Manage nothing(!) selected
     * @param parent Parent view
     */

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing selected
    }

}
