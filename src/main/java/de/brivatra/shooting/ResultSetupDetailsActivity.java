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
 * ResultSetupDetailsActivity handles user actions for Setup details
 */

public class ResultSetupDetailsActivity extends ActivityExtender implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Each array has 21 slots so that index 1 to 20 matches the numbered layout ids and the
     * profile columns sp_val1 to sp_val20. Index 0 is never used.
     */
    Spinner[] spinnerContent = new Spinner[21];             // Spinner fields
    TextView[] resSetupTx = new TextView[21];               // Labels for spinner fields
    Cursor[] cursorContent = new Cursor[21];                // Cursor for single spinner field
    SimpleCursorAdapter[] adapterContent = new SimpleCursorAdapter[21]; // Adapter for single spinner field
    CoordinatorLayout linearLayoutResSetup;                 // Main layout
    String[] helper;                                        // Helper
    Cursor cursor;                                          // For general database queries
    FloatingActionButton fabCheck;                          // FloatingActionButton
    /**
     * Confirmed content keys are written straight into this activity's setup array, using the same
     * slot number.
     */
    ResultDetailActivity rda;                               // Reference to calling activity
    /**
     * Kept across resumes and reloaded only when the default user changes. A null or empty key
     * marks a slot without setup, and that slot stays hidden.
     */
    String[] setupKeys = new String[21];                    // Keys for Setup profile
    String[] setupBez = new String[21];                     // Captions Setup profile
    /**
     * Holds the se_mand value for each slot; "1" makes the slot mandatory in validate().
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
        setContentView(R.layout.resultsetupdetail);

        // Database
        db = shAppl.getReadableDB();

        // Spinner
        spinnerContent[1] = findViewById(R.id.spinnerResSetup1);
        spinnerContent[2] = findViewById(R.id.spinnerResSetup2);
        spinnerContent[3] = findViewById(R.id.spinnerResSetup3);
        spinnerContent[4] = findViewById(R.id.spinnerResSetup4);
        spinnerContent[5] = findViewById(R.id.spinnerResSetup5);
        spinnerContent[6] = findViewById(R.id.spinnerResSetup6);
        spinnerContent[7] = findViewById(R.id.spinnerResSetup7);
        spinnerContent[8] = findViewById(R.id.spinnerResSetup8);
        spinnerContent[9] = findViewById(R.id.spinnerResSetup9);
        spinnerContent[10] = findViewById(R.id.spinnerResSetup10);
        spinnerContent[11] = findViewById(R.id.spinnerResSetup11);
        spinnerContent[12] = findViewById(R.id.spinnerResSetup12);
        spinnerContent[13] = findViewById(R.id.spinnerResSetup13);
        spinnerContent[14] = findViewById(R.id.spinnerResSetup14);
        spinnerContent[15] = findViewById(R.id.spinnerResSetup15);
        spinnerContent[16] = findViewById(R.id.spinnerResSetup16);
        spinnerContent[17] = findViewById(R.id.spinnerResSetup17);
        spinnerContent[18] = findViewById(R.id.spinnerResSetup18);
        spinnerContent[19] = findViewById(R.id.spinnerResSetup19);
        spinnerContent[20] = findViewById(R.id.spinnerResSetup20);

        // TextView
        resSetupTx[1] = findViewById(R.id.textViewResSetup1Tx);
        resSetupTx[2] = findViewById(R.id.textViewResSetup2Tx);
        resSetupTx[3] = findViewById(R.id.textViewResSetup3Tx);
        resSetupTx[4] = findViewById(R.id.textViewResSetup4Tx);
        resSetupTx[5] = findViewById(R.id.textViewResSetup5Tx);
        resSetupTx[6] = findViewById(R.id.textViewResSetup6Tx);
        resSetupTx[7] = findViewById(R.id.textViewResSetup7Tx);
        resSetupTx[8] = findViewById(R.id.textViewResSetup8Tx);
        resSetupTx[9] = findViewById(R.id.textViewResSetup9Tx);
        resSetupTx[10] = findViewById(R.id.textViewResSetup10Tx);
        resSetupTx[11] = findViewById(R.id.textViewResSetup11Tx);
        resSetupTx[12] = findViewById(R.id.textViewResSetup12Tx);
        resSetupTx[13] = findViewById(R.id.textViewResSetup13Tx);
        resSetupTx[14] = findViewById(R.id.textViewResSetup14Tx);
        resSetupTx[15] = findViewById(R.id.textViewResSetup15Tx);
        resSetupTx[16] = findViewById(R.id.textViewResSetup16Tx);
        resSetupTx[17] = findViewById(R.id.textViewResSetup17Tx);
        resSetupTx[18] = findViewById(R.id.textViewResSetup18Tx);
        resSetupTx[19] = findViewById(R.id.textViewResSetup19Tx);
        resSetupTx[20] = findViewById(R.id.textViewResSetup20Tx);

        // Main layout
        linearLayoutResSetup = findViewById(R.id.linearLayoutResSetupDetail);

        // Set listener for setup specific spinner fields
        for (int i = 1; i < 21; i++) {
            // All 20 slots start hidden and disabled. onResume shows only those that have a setup
            // key in the profile.
            spinnerContent[i].setOnItemSelectedListener(this);
            spinnerContent[i].setEnabled(false);
            spinnerContent[i].setVisibility(View.GONE);
            resSetupTx[i].setEnabled(false);
            resSetupTx[i].setVisibility(View.GONE);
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
     * Build Setup input details
     */

    @Override
    protected void onResume() {

        super.onResume();

        shAppl.setColorAndSize(linearLayoutResSetup);
        shAppl.setColorAndSize(fabCheck);
        for (int i = 1; i < 21; i++) {
            shAppl.setColorAndSize(resSetupTx[i]);
        }

        // Mapping Array
        int[] mappingContents = new int[]{
                android.R.id.text1};

        // Read profile if user changed
        if(!lastUser.equals(shAppl.getDefaultUser())) {
            // The user is remembered first, so later resumes for the same user skip the database
            // reads.
            lastUser = shAppl.getDefaultUser();
            String selectionProfile = "select * from setupprofile "
                    + " where sp_key = ?";
            // The profile row is chosen by the user's setup profile key, passed as a bound
            // argument.
            Cursor cursorLocalProfile = db.rawQuery(selectionProfile, new String[]{shAppl.getUserSetupProf()});
            cursorLocalProfile.moveToFirst();
            // Without a profile row, the keys from the previous load stay in place. On the first
            // load they stay null and no slot is shown.
            if (cursorLocalProfile.getCount() > 0) {
                // Get keys for setup of profile
                for (int i = 1; i <= 20; i++) {
                    required[i] = "";
                    // Builds the column name for each slot; for example, slot 7 reads column
                    // sp_val7.
                    String profileField = "sp_val" + String.valueOf(i);
                    setupKeys[i] = cursorLocalProfile.getString(cursorLocalProfile.getColumnIndex(profileField));
                    // An empty key leaves the slot unused, so no caption is looked up.
                    if(!setupKeys[i].equals("")) {
                        // Get setup captions
                        String selectionSetup = "select * from setup "
                                + " where se_key = ?";
                        Cursor cursorLocalSetup = db.rawQuery(selectionSetup, new String[]{setupKeys[i]});
                        cursorLocalSetup.moveToFirst();
                        // If no setup row exists, required keeps the value reset in this reload
                        // and the caption keeps its earlier value.
                        if (cursorLocalSetup.getCount() > 0) {
                            required[i] = cursorLocalSetup.getString(cursorLocalSetup.getColumnIndex("se_mand"));
                            setupBez[i] = cursorLocalSetup.getString(cursorLocalSetup.getColumnIndex("se_bez"));
                        }
                        cursorLocalSetup.close();
                    }
                }
            }
            if (cursorLocalProfile != null) cursorLocalProfile.close();
        }

        // Initialize for selection of a single setup profile
        for (int i = 1; i <= 20; i++) {

            // Null covers slots that were never loaded; empty covers slots the profile leaves
            // blank.
            if (setupKeys[i] != null && !setupKeys[i].equals("")) {

                // Set visible
                spinnerContent[i].setEnabled(true);
                spinnerContent[i].setVisibility(View.VISIBLE);
                resSetupTx[i].setEnabled(true);
                resSetupTx[i].setVisibility(View.VISIBLE);
                resSetupTx[i].setText(setupBez[i]);

                // Determine selection criteria
                String selectionContent = "cn_type ='' or "
                        + "(cn_type = 'S' and cn_contentkey=?)";
                // Ordering by cn_type puts the empty-type rows before the 'S' rows, because an
                // empty string sorts first. The cursor stays open for the adapter and is read
                // again in validate() and onClick().
                cursorContent[i] = db.query("contents",
                        null, selectionContent, new String[]{setupKeys[i]},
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
                        if (cursorContent[i].getString(cursorContent[i].getColumnIndex("cn_key")).equals(rda.setup[i]))
                            break;
                    }
                    // An empty stored value always selects position 0, whatever the loop found.
                    if (rda.setup[i].equals(""))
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
                if (setupKeys[i] != null && !setupKeys[i].equals("")) {
                    // The cn_key of the spinner's selected row is taken as the chosen content for
                    // this slot.
                    cursorContent[i].moveToPosition(spinnerContent[i].getSelectedItemPosition());
                    rda.setup[i] = cursorContent[i].getString(cursorContent[i].getColumnIndex("cn_key"));
                }
            }
            // Set after every successful check, even when no slot is visible.
            rda.setupExists = true;
        }
        finish();
    }

    /**
     * Check that all mandatory setup fields have a content selected
     */

    private boolean validate() {
        // Stops at the first mandatory slot whose selected content has an empty cn_key and reports
        // that slot by its caption.
        for (int i = 1; i < 21; i++) {
            if (setupKeys[i] != null && !setupKeys[i].equals("")) {
                if (required[i].equals("1")) {
                    cursorContent[i].moveToPosition(spinnerContent[i].getSelectedItemPosition());
                    if (cursorContent[i].getString(cursorContent[i].getColumnIndex("cn_key")).equals("")) {
                        // String.valueOf shows a missing caption as "null" instead of throwing.
                        showErrorMessageDialog(ERROR1, R.string.error82, String.valueOf(setupBez[i]));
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
