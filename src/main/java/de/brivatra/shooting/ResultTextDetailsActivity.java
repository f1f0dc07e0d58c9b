package de.brivatra.shooting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ResultTextDetailsActivity handles user actions for free text details
 */

public class ResultTextDetailsActivity extends ActivityExtender implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    EditText resultText;                                    // Result text field
    CoordinatorLayout linearLayoutResText;                   // Main layout
    String[] helper;                                        // Helper
    String lastUser;                                   // Help Field for default user
    FloatingActionButton fabCheck;                          // FloatingActionButton
    /**
     * The confirmed text is written straight into this activity's resultText.
     */
    ResultDetailActivity rda;                               // Reference to calling activity

    /**
     * When created, get all handles for layout fields
     * Set listener for check button
     * @param savedInstanceState Previous instance
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Layout
        setContentView(R.layout.resulttextdetail);

        // Database
        db = shAppl.getReadableDB();

        // Text
        resultText = findViewById(R.id.editTextResText);

        // Main layout
        linearLayoutResText = findViewById(R.id.linearLayoutResMatDetail);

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
     * Build result text input details
     */

    @Override
    protected void onResume() {

        super.onResume();

        shAppl.setColorAndSize(linearLayoutResText);
        shAppl.setColorAndSize(fabCheck);

        // The text is reloaded from the calling activity on every resume, so edits not confirmed
        // with the check button are replaced.
        resultText.setText(rda.resultText);

    }

    /**
     * Capture all button clicks in the current view
     * @param view The view that contains the button(s)
     */

    // Takes over the text on check, then closes the activity
    @Override
    public void onClick(View view) {

        // Any other click closes the activity without taking over the text.
        if (view.getId() == R.id.fabCheck) {
            // Invalid text keeps the activity open and leaves rda.resultText unchanged.
            if (!validate()) return;
            rda.resultText = resultText.getText().toString();
        }
        finish();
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

    /**
     * Check for validity of result text (no ; and no ')
     */

    private boolean validate() {
        // Rejects any text containing a semicolon or an apostrophe, and reports the error on the
        // text field itself.
        if(resultText.getText().toString().contains(";") || resultText.getText().toString().contains("'")) {
            displayError(resultText, R.string.error1002,
                    getResources().getString(R.string.text));
            return false;
        }
        return true;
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
