/*
 * Shows a detail screen where the single shots of one series are entered on up to ten SeekBars and
 * the series total is worked out from them. The series number is read as a string from index 2 of
 * the application's shoots helper array, in both onResume and onClick. onCreate binds the views
 * and sets each bar's range from the user decimals setting; onResume restyles the rows, hides the
 * ones beyond the series' shot count and loads any stored shots. onProgressChanged keeps each shot
 * label and the total in step with the bars. The shots live in the shared ResultDetailActivity
 * instance: onClick writes them back or clears them there, refreshes that activity and finishes.
 */
package de.brivatra.shooting;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ShootDetailsActivity class implements the pop up shoot details window, with SeekBar [0-10], [0-12] or [0-109]
 */
public class ShootDetailsActivity extends ActivityExtender implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    Cursor cursor;
    // TextViews of the single shoots, index 0 is unused
    TextView[] shoot = new TextView[11];
    /**
     * Caption TextViews beside each shot value, index 0 is unused; they are only restyled and
     * shown or hidden together with their shot row.
     */
    TextView[] shootTx = new TextView[11];
    // SeekBars of the single shoots, index 0 is unused
    SeekBar[] seekBarShoot = new SeekBar[11];
    /**
     * Shows the series total; onClick parses this text back to validate the total and copies it
     * into the result field.
     */
    TextView shootTotal;
    /**
     * Heading holding the series number and, if set, the default series name, filled in onResume.
     */
    TextView shootTotalTx;
    FloatingActionButton save;
    FloatingActionButton delete;
    CoordinatorLayout linearLayoutShootDetail;
    /**
     * Shared activity from the application whose per-series arrays hold the shots; every read and
     * write here is indexed by the series position.
     */
    ResultDetailActivity rda;
    String[] helper;

    /**
     * Binds the ten shot rows, total and buttons once and fixes each SeekBar's range; the values
     * themselves are loaded later in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shootdetail);
        // Assigns the inherited db field a readable database handle from the application.
        db = shAppl.getReadableDB();

        shoot[1] = (TextView) findViewById(R.id.textViewShoot1);
        shoot[2] = (TextView) findViewById(R.id.textViewShoot2);
        shoot[3] = (TextView) findViewById(R.id.textViewShoot3);
        shoot[4] = (TextView) findViewById(R.id.textViewShoot4);
        shoot[5] = (TextView) findViewById(R.id.textViewShoot5);
        shoot[6] = (TextView) findViewById(R.id.textViewShoot6);
        shoot[7] = (TextView) findViewById(R.id.textViewShoot7);
        shoot[8] = (TextView) findViewById(R.id.textViewShoot8);
        shoot[9] = (TextView) findViewById(R.id.textViewShoot9);
        shoot[10] = (TextView) findViewById(R.id.textViewShoot10);

        shootTx[1] = (TextView) findViewById(R.id.textViewShoot1Tx);
        shootTx[2] = (TextView) findViewById(R.id.textViewShoot2Tx);
        shootTx[3] = (TextView) findViewById(R.id.textViewShoot3Tx);
        shootTx[4] = (TextView) findViewById(R.id.textViewShoot4Tx);
        shootTx[5] = (TextView) findViewById(R.id.textViewShoot5Tx);
        shootTx[6] = (TextView) findViewById(R.id.textViewShoot6Tx);
        shootTx[7] = (TextView) findViewById(R.id.textViewShoot7Tx);
        shootTx[8] = (TextView) findViewById(R.id.textViewShoot8Tx);
        shootTx[9] = (TextView) findViewById(R.id.textViewShoot9Tx);
        shootTx[10] = (TextView) findViewById(R.id.textViewShoot10Tx);

        seekBarShoot[1] = (SeekBar) findViewById(R.id.seekBarShoot1);
        seekBarShoot[2] = (SeekBar) findViewById(R.id.seekBarShoot2);
        seekBarShoot[3] = (SeekBar) findViewById(R.id.seekBarShoot3);
        seekBarShoot[4] = (SeekBar) findViewById(R.id.seekBarShoot4);
        seekBarShoot[5] = (SeekBar) findViewById(R.id.seekBarShoot5);
        seekBarShoot[6] = (SeekBar) findViewById(R.id.seekBarShoot6);
        seekBarShoot[7] = (SeekBar) findViewById(R.id.seekBarShoot7);
        seekBarShoot[8] = (SeekBar) findViewById(R.id.seekBarShoot8);
        seekBarShoot[9] = (SeekBar) findViewById(R.id.seekBarShoot9);
        seekBarShoot[10] = (SeekBar) findViewById(R.id.seekBarShoot10);

        linearLayoutShootDetail = (CoordinatorLayout) findViewById(R.id.linearLayoutShootDetail);

        // Loop start value is 1 because shoots are numbered 1 to 10
        for (int i = 1; i < 11; i++) {
            // Setting max to 10 first gives the default range; the two checks below only override
            // it for the decimals settings "2" and "1", so any other setting keeps 0 to 10.
            this.shoot[i].setText("0");
            this.seekBarShoot[i].setMax(10);
            // If user decimals setting is 2, max SeekBar to 12
            if(shAppl.getUserDecimals().equals("2")){this.seekBarShoot[i].setMax(12);}
            // With one decimal the shoot max 10.9 is shown as 109
            if(shAppl.getUserDecimals().equals("1")){this.seekBarShoot[i].setMax(109);}
            // Set minimum height of SeekBar
            this.seekBarShoot[i].setMinimumHeight(40);
            // Add some functionality, call onProgressChanged
            this.seekBarShoot[i].setOnSeekBarChangeListener(this);
        }

        shootTotal = (TextView) findViewById(R.id.textViewTotal);
        shootTotal.setText("0");
        shootTotalTx = (TextView) findViewById(R.id.textViewTotalTx);

        save = (FloatingActionButton) findViewById(R.id.fabCheck);
        delete = (FloatingActionButton) findViewById(R.id.fabDelete);
        save.setOnClickListener(this);
        delete.setOnClickListener(this);

        // Taken once here, so every later read and write in this activity goes to the same
        // ResultDetailActivity instance.
        rda = shAppl.getShootsHelperRDA();
        // Show up navigation in the action bar
        ActionBar aB = getSupportActionBar();
        if (aB != null) {
            aB.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Runs on every return to the screen, so styling, visible rows, heading and loaded shots are
     * rebuilt from the current series position each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        shAppl.setColorAndSize(linearLayoutShootDetail);
        shAppl.setColorAndSize(shootTotalTx);
        shAppl.setColorAndSize(shootTotal);
        shAppl.setColorAndSize(save);
        shAppl.setColorAndSize(delete);

        // Loop start value is 1 because shoots are numbered 1 to 10
        for (int i = 1; i < 11; i++) {
            shAppl.setColorAndSize(shootTx[i]);
            shAppl.setColorAndSize(shoot[i]);
            shAppl.setColorAndSize(seekBarShoot[i]);
        }

        // Every row is first made visible, because a previous run may have hidden rows for a
        // series with fewer shots.
        for (int i = 1; i < 11; i++) {

            // Make all shoots visible, the unused ones are hidden below
            shoot[i].setVisibility(View.VISIBLE);
            shootTx[i].setVisibility(View.VISIBLE);
            seekBarShoot[i].setVisibility(View.VISIBLE);

        }

        String[] helper = shAppl.getShootsHelper();
        // Integer.valueOf throws NumberFormatException if helper[2] is not a number string.
        int position = Integer.valueOf(helper[2]);
        // Hide fields beyond the number of shots entered per series
        for (int i = shAppl.getShotsOfEnterFields(position) + 1; i < 11; i++) {

            // Make the not needed shoot entries invisible
            shoot[i].setVisibility(View.INVISIBLE);
            // The final state of each hidden row is GONE, so it takes no space in the layout.
            shoot[i].setVisibility(View.GONE);
            shootTx[i].setVisibility(View.INVISIBLE);
            shootTx[i].setVisibility(View.GONE);
            seekBarShoot[i].setVisibility(View.INVISIBLE);
            seekBarShoot[i].setVisibility(View.GONE);
        }
        // Disable delete in the beginning, because no shoots are entered yet
        delete.setEnabled(false);

        String total = getResources().getString(R.string.totalSeries);
        // The "??" token of the string resource is replaced by the series number text, e.g.
        // helper[2] "3" puts 3 into the heading.
        total = total.replace("??", helper[2]);
        // Decide to show default serie name or just total
        if (!shAppl.getDefaultSeriesName(position).equals("")) {
            total = total + " (" + shAppl.getDefaultSeriesName(position) + ")";
        }
        shootTotalTx.setText(total);

        // Progress value to set on the SeekBars
        int j;
        // Detail data not entered show zeros, position is actual series
        if (!rda.detailsExist[position]) {

            for (int i = 1; i < 11; i++) {
                shoot[i].setText("0");
                seekBarShoot[i].setProgress(0);
            }
            // Details exist show the stored shoot values
        } else {
            // Enable delete because there exist shoots for submitted serie
            delete.setEnabled(true);
            // Display integer progress, stored raw for every setting but one decimal
            if (!shAppl.getUserDecimals().equals("1")) {
                // The cast drops any fraction; with 0 or 2 decimals the stored values are whole
                // progress values, e.g. 9.0 becomes progress 9.
                j = (int) rda.schuss1[position];
                seekBarShoot[1].setProgress(j);
                j = (int) rda.schuss2[position];
                seekBarShoot[2].setProgress(j);
                j = (int) rda.schuss3[position];
                seekBarShoot[3].setProgress(j);
                j = (int) rda.schuss4[position];
                seekBarShoot[4].setProgress(j);
                j = (int) rda.schuss5[position];
                seekBarShoot[5].setProgress(j);
                j = (int) rda.schuss6[position];
                seekBarShoot[6].setProgress(j);
                j = (int) rda.schuss7[position];
                seekBarShoot[7].setProgress(j);
                j = (int) rda.schuss8[position];
                seekBarShoot[8].setProgress(j);
                j = (int) rda.schuss9[position];
                seekBarShoot[9].setProgress(j);
                j = (int) rda.schuss10[position];
                seekBarShoot[10].setProgress(j);
                // With one decimal the stored value is multiplied with 10 - e.g. 1.5 = 15
            } else {
                // Scaling back to SeekBar units, e.g. a stored 10.9 times 10 gives progress 109,
                // the top of that range.
                j = (int) (rda.schuss1[position] * 10);
                seekBarShoot[1].setProgress(j);
                j = (int) (rda.schuss2[position] * 10);
                seekBarShoot[2].setProgress(j);
                j = (int) (rda.schuss3[position] * 10);
                seekBarShoot[3].setProgress(j);
                j = (int) (rda.schuss4[position] * 10);
                seekBarShoot[4].setProgress(j);
                j = (int) (rda.schuss5[position] * 10);
                seekBarShoot[5].setProgress(j);
                j = (int) (rda.schuss6[position] * 10);
                seekBarShoot[6].setProgress(j);
                j = (int) (rda.schuss7[position] * 10);
                seekBarShoot[7].setProgress(j);
                j = (int) (rda.schuss8[position] * 10);
                seekBarShoot[8].setProgress(j);
                j = (int) (rda.schuss9[position] * 10);
                seekBarShoot[9].setProgress(j);
                j = (int) (rda.schuss10[position] * 10);
                seekBarShoot[10].setProgress(j);
            }
        }
    }

    /**
     * fromUser is not checked, so the programmatic setProgress calls in onResume also refresh the
     * labels and the total whenever they change a bar.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // Display keyed SeekBar Shoot value in TextView Shoot
        if (seekBar.getId() == R.id.seekBarShoot1) {
            // Display one decimal, divide progress by 10 - e.g. 109 = 10.9
            if(shAppl.getUserDecimals().equals("1")){shoot[1].setText(String.valueOf(this.seekBarShoot[1].getProgress()/10.0));}else{shoot[1].setText(String.valueOf(this.seekBarShoot[1].getProgress()));}
        }
        // Each branch matches the bar by its view id, so only the row of the moved bar gets a new
        // label.
        if (seekBar.getId() == R.id.seekBarShoot2) {
            if(shAppl.getUserDecimals().equals("1")){shoot[2].setText(String.valueOf(this.seekBarShoot[2].getProgress()/10.0));}else{shoot[2].setText(String.valueOf(this.seekBarShoot[2].getProgress()));}
        }
        if (seekBar.getId() == R.id.seekBarShoot3) {
            if(shAppl.getUserDecimals().equals("1")){shoot[3].setText(String.valueOf(this.seekBarShoot[3].getProgress()/10.0));}else{shoot[3].setText(String.valueOf(this.seekBarShoot[3].getProgress()));}
        }
        if (seekBar.getId() == R.id.seekBarShoot4) {
            if(shAppl.getUserDecimals().equals("1")){shoot[4].setText(String.valueOf(this.seekBarShoot[4].getProgress()/10.0));}else{shoot[4].setText(String.valueOf(this.seekBarShoot[4].getProgress()));}
        }
        if (seekBar.getId() == R.id.seekBarShoot5) {
            if(shAppl.getUserDecimals().equals("1")){shoot[5].setText(String.valueOf(this.seekBarShoot[5].getProgress()/10.0));}else{shoot[5].setText(String.valueOf(this.seekBarShoot[5].getProgress()));}
        }
        if (seekBar.getId() == R.id.seekBarShoot6) {
            if(shAppl.getUserDecimals().equals("1")){shoot[6].setText(String.valueOf(this.seekBarShoot[6].getProgress()/10.0));}else{shoot[6].setText(String.valueOf(this.seekBarShoot[6].getProgress()));}
        }
        if (seekBar.getId() == R.id.seekBarShoot7) {
            if(shAppl.getUserDecimals().equals("1")){shoot[7].setText(String.valueOf(this.seekBarShoot[7].getProgress()/10.0));}else{shoot[7].setText(String.valueOf(this.seekBarShoot[7].getProgress()));}
        }
        if (seekBar.getId() == R.id.seekBarShoot8) {
            if(shAppl.getUserDecimals().equals("1")){shoot[8].setText(String.valueOf(this.seekBarShoot[8].getProgress()/10.0));}else{shoot[8].setText(String.valueOf(this.seekBarShoot[8].getProgress()));}
        }
        if (seekBar.getId() == R.id.seekBarShoot9) {
            if(shAppl.getUserDecimals().equals("1")){shoot[9].setText(String.valueOf(this.seekBarShoot[9].getProgress()/10.0));}else{shoot[9].setText(String.valueOf(this.seekBarShoot[9].getProgress()));}
        }
        if (seekBar.getId() == R.id.seekBarShoot10) {
            if(shAppl.getUserDecimals().equals("1")){shoot[10].setText(String.valueOf(
                    this.seekBarShoot[10].getProgress()/10.0));}else{shoot[10].setText(String.valueOf(this.seekBarShoot[10].getProgress()));}
        }

        // Display total according to progress of SeekBars
        int total = this.seekBarShoot[1].getProgress()
                + this.seekBarShoot[2].getProgress()
                + this.seekBarShoot[3].getProgress()
                + this.seekBarShoot[4].getProgress()
                + this.seekBarShoot[5].getProgress()
                + this.seekBarShoot[6].getProgress()
                + this.seekBarShoot[7].getProgress()
                + this.seekBarShoot[8].getProgress()
                + this.seekBarShoot[9].getProgress()
                + this.seekBarShoot[10].getProgress();

        // The total always sums all ten bars, hidden rows included; with progress 9, 10 and 8 it
        // shows 27.
        this.shootTotal.setText(String.valueOf(total));
        // If one decimal is used the total is displayed divided by 10
        if (shAppl.getUserDecimals().equals("1")) {
            // With one decimal the raw sum is divided by 10.0, e.g. progress 95 and 103 give 198
            // and the total shows 19.8.
            double total2 = (this.seekBarShoot[1].getProgress()
                    + this.seekBarShoot[2].getProgress()
                    + this.seekBarShoot[3].getProgress()
                    + this.seekBarShoot[4].getProgress()
                    + this.seekBarShoot[5].getProgress()
                    + this.seekBarShoot[6].getProgress()
                    + this.seekBarShoot[7].getProgress()
                    + this.seekBarShoot[8].getProgress()
                    + this.seekBarShoot[9].getProgress() + this.seekBarShoot[10]
                    .getProgress());
            this.shootTotal.setText(String.valueOf(total2 / 10.0));
        }
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener; nothing is needed when a drag starts.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Required by the listener interface; values are already applied in onProgressChanged, so
     * nothing is done when a drag ends.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Handles both buttons; after either branch the ResultDetailActivity is refreshed and this
     * screen closes.
     */
    @Override
    public void onClick(View view) {
        // Decide actual series to work with
        int position = Integer.valueOf(shAppl.getShootsHelper()[2]);

        if (view.getId() == R.id.fabCheck) {

            // Check result integrity
            double total = Double.valueOf(this.shootTotal.getText().toString());

            // When the unregular setting is "1" both range checks are skipped and any total is
            // accepted.
            if (!shAppl.getDefaultUnregular().equals("1")) {
                // Check if total is greater then allowed max value
                if (total > shAppl.getDefaultMaxEnterPer()) {
                    // Returning here leaves the screen open and stores nothing, so the user can
                    // correct the shots.
                    showErrorMessageDialog(5, R.string.error25, shootTotal
                            .getText().toString(), String.valueOf(shAppl
                            .getDefaultMaxEnterPer()));
                    return;
                    // Check if total is smaller then allowed min value
                } else if (total < shAppl.getDefaultMinEnterPer()) {
                    showErrorMessageDialog(6, R.string.error24, shootTotal
                            .getText().toString(), String.valueOf(shAppl
                            .getDefaultMinEnterPer()));
                    return;
                }

            }

            // Details for one serie successfully entered, store shoots and write total to result field
            rda.detailsExist[position] = true;

            // Raw progress is stored first; the one-decimal case rescales it afterwards, so the
            // other settings keep whole values.
            rda.schuss1[position] = this.seekBarShoot[1].getProgress();
            rda.schuss2[position] = this.seekBarShoot[2].getProgress();
            rda.schuss3[position] = this.seekBarShoot[3].getProgress();
            rda.schuss4[position] = this.seekBarShoot[4].getProgress();
            rda.schuss5[position] = this.seekBarShoot[5].getProgress();
            rda.schuss6[position] = this.seekBarShoot[6].getProgress();
            rda.schuss7[position] = this.seekBarShoot[7].getProgress();
            rda.schuss8[position] = this.seekBarShoot[8].getProgress();
            rda.schuss9[position] = this.seekBarShoot[9].getProgress();
            rda.schuss10[position] = this.seekBarShoot[10].getProgress();

            // If one decimal is used, divide shoot value by 10, e.g. 11 = 1.1
            if (shAppl.getUserDecimals().equals("1")){
                rda.schuss1[position] = rda.schuss1[position] / 10;
                rda.schuss2[position] = rda.schuss2[position] / 10;
                rda.schuss3[position] = rda.schuss3[position] / 10;
                rda.schuss4[position] = rda.schuss4[position] / 10;
                rda.schuss5[position] = rda.schuss5[position] / 10;
                rda.schuss6[position] = rda.schuss6[position] / 10;
                rda.schuss7[position] = rda.schuss7[position] / 10;
                rda.schuss8[position] = rda.schuss8[position] / 10;
                rda.schuss9[position] = rda.schuss9[position] / 10;
                rda.schuss10[position] = rda.schuss10[position] / 10;
            }
            // The series result becomes exactly the text shown as total, e.g. "19.8" with one
            // decimal.
            rda.results[position]
                    .setText(shootTotal.getText().toString());

            // Move to next serie
            if (position < 12) {
                if (rda.results[position+1].isEnabled()) {
                    rda.results[position + 1].requestFocus();
                }
            }
        }
        // Delete details
        if (view.getId() == R.id.fabDelete) {

            // Delete clears only the detail flag and the ten shots; the result field text of the
            // series is left as it is.
            rda.detailsExist[position] = false;

            rda.schuss1[position] = 0;
            rda.schuss2[position] = 0;
            rda.schuss3[position] = 0;
            rda.schuss4[position] = 0;
            rda.schuss5[position] = 0;
            rda.schuss6[position] = 0;
            rda.schuss7[position] = 0;
            rda.schuss8[position] = 0;
            rda.schuss9[position] = 0;
            rda.schuss10[position] = 0;

        }
        // Call onKey to update fields
        shAppl.getShootsHelperRDA().onKey(shAppl.getShootsHelperRDA().results[1], 1, null);
        // Call onResume
        shAppl.getShootsHelperRDA().onResume();
        // Closes the detail screen; the next opening rebuilds everything in onResume from the
        // shared arrays.
        finish();
    }

    /**
     * Required by the superclass; this screen takes no action on a positive dialog button.
     */
    @Override
    public void onPositiveButton() {

    }
}
