/*
 * Drives one form for creating a shooter profile or editing an existing one, then writes it to the
 * user2 table. The "helper" intent extra selects the mode: empty means a new user, otherwise it
 * names the stored user being edited. onCreate binds the views and fills the spinners from fixed
 * arrays and from database cursors that stay open for the activity's lifetime. onResume loads
 * either the stored row or defaults, then locks fields that existing results depend on. onClick
 * validates through validateUpdate and then inserts or updates. changeDisplayRegular switches the
 * layout between fixed shots per entry and per-series shot counts.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Acts as its own click listener for the save button and the three check boxes, and as its own
 * long-click listener for the report and color profile spinners, so onClick and onLongClick
 * dispatch on the view id.
 */
public class UserDetailActivity extends ActivityExtender implements View.OnClickListener, View.OnLongClickListener {

    FloatingActionButton fabSave;
    /**
     * Dialog id passed to showErrorMessageDialog for every validation and profile-toggle error
     * raised in this activity.
     */
    private final static int ERROR3=3;
    TextView tvUser,tvSeq, tvDiscipline, tvCaliber,tvShoots, tvEnterPer, tvMinEnterPer, tvMaxEnterPer,
            tvMinTotal, tvMaxTotal, tvRepProf1, tvRepProf2, tvRepProf3,tvColorProfile, tvMatProfile, tvSetupProfile, tvUnregular,
            tvNbOfShots, tvNameOfSeries, tvPrecEnterPer;
    Spinner discipline,shoots,enterper,repProf1, repProf2, repProf3, colorProfile,matProfile,setupProfile,precEnterPer;
    EditText name, seq, minEnterPer, maxEnterPer, minTotal, maxTotal, caliber;
    CheckBox toggleMatProfile,toggleSetupProfile,toggleUnregular;
    /**
     * Shot totals offered in the shots spinner. The final "0" is chosen by position (getCount()-1)
     * when the unregular mode is active, so it must stay the last entry.
     */
    String[] SHOOTS = new String[]{"10","15","20","24","25","30","40","60","80","90","100","120","0"};
    ArrayAdapter<String> adapterDisc,adapterShoots,adapterEnterPer,adapterPrecEnterPer;
    SimpleCursorAdapter adapterRepProf1, adapterRepProf2, adapterRepProf3,adapterColorProfile,adapterMatProfile,adapterSetupProfile;
    Cursor cursor,curRepProf1,curRepProf2,curRepProf3,curColorProfile,curMatProfile,curSetupProfile;
    /**
     * Sized 13 so that indexes 1 to 12 match series numbers 1 to 12 and the column suffixes
     * us_shots1..12; index 0 is never assigned or read.
     */
    EditText[] shotsCounter=new EditText[13];
    EditText[] nameOfSeries=new EditText[13];
    CoordinatorLayout linearLayoutNewUser;
    /**
     * Empty string means a new user is being created; any other value is the us_name of the row
     * being edited and is used as the query argument everywhere.
     */
    String helper="";

    /**
     * Dialog id for the help dialog opened from the options menu.
     */
    private final static int HILFE = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else because the discipline listener and every later branch test
        // whether this value is empty.
        helper = getIntent().getExtras().getString("helper");
        setContentView(R.layout.usernew);
        // Every query, insert and update in this activity goes through the handle returned here.
        db = shAppl.getWriteableDB();

        // GUI elements
        tvUser = (TextView)findViewById(R.id.textNewUserName);
        tvSeq = (TextView)findViewById(R.id.textNewUserSeq);
        tvDiscipline = (TextView)findViewById(R.id.textNewUserDiscipline);
        tvCaliber = (TextView)findViewById(R.id.textNewUserCaliber);
        tvShoots = (TextView)findViewById(R.id.textNewUserSchuesse);
        tvEnterPer = (TextView)findViewById(R.id.textNewUserEnterPer);
        tvMinEnterPer = (TextView)findViewById(R.id.textNewUserMinEnterPer);
        tvMaxEnterPer = (TextView)findViewById(R.id.textNewUserMaxEnterPer);
        tvMinTotal = (TextView)findViewById(R.id.textNewUserMinTotal);
        tvMaxTotal = (TextView)findViewById(R.id.textNewUserMaxTotal);
        tvRepProf1 = (TextView)findViewById(R.id.textNewUserRepProf1);
        tvRepProf2 = (TextView)findViewById(R.id.textNewUserRepProf2);
        tvRepProf3 = (TextView)findViewById(R.id.textNewUserRepProf3);
        tvColorProfile = (TextView)findViewById(R.id.textNewUserColorProfile);
        tvMatProfile = (TextView)findViewById(R.id.textNewUserMaterialProfile);
        tvSetupProfile = (TextView)findViewById(R.id.textNewUserSetupProfile);
        tvUnregular = (TextView)findViewById(R.id.textNewUserUnregular);
        tvNbOfShots = (TextView)findViewById(R.id.textNewUserNbOfShots);
        tvNameOfSeries = (TextView)findViewById(R.id.textNewUserNameOfSeries);
        tvPrecEnterPer = (TextView)findViewById(R.id.textPrecisionEnterPer);

        discipline = (Spinner)findViewById(R.id.spinnerNewUserDiscipline);
        shoots = (Spinner)findViewById(R.id.spinnerNewUserShoots);
        enterper = (Spinner)findViewById(R.id.spinnerNewUserEnterPer);
        repProf1 = (Spinner)findViewById(R.id.spinnerNewUserRepProf1);
        repProf2 = (Spinner)findViewById(R.id.spinnerNewUserRepProf2);
        repProf3 = (Spinner)findViewById(R.id.spinnerNewUserRepProf3);
        colorProfile = (Spinner)findViewById(R.id.spinnerNewUserColorProfile);
        matProfile = (Spinner)findViewById(R.id.spinnerNewUserMaterialProfile);
        setupProfile = (Spinner)findViewById(R.id.spinnerNewUserSetupProfile);
        precEnterPer = (Spinner)findViewById(R.id.spinnerPrecisionEnterPer);

        linearLayoutNewUser = (CoordinatorLayout) findViewById(R.id.linearLayoutNewUser);

        // Per-series shot count inputs, used only in the unregular mode; series names below are
        // saved in both modes.
        shotsCounter[1] = (EditText)findViewById(R.id.editTextShotsS1);
        shotsCounter[2] = (EditText)findViewById(R.id.editTextShotsS2);
        shotsCounter[3] = (EditText)findViewById(R.id.editTextShotsS3);
        shotsCounter[4] = (EditText)findViewById(R.id.editTextShotsS4);
        shotsCounter[5] = (EditText)findViewById(R.id.editTextShotsS5);
        shotsCounter[6] = (EditText)findViewById(R.id.editTextShotsS6);
        shotsCounter[7] = (EditText)findViewById(R.id.editTextShotsS7);
        shotsCounter[8] = (EditText)findViewById(R.id.editTextShotsS8);
        shotsCounter[9] = (EditText)findViewById(R.id.editTextShotsS9);
        shotsCounter[10] = (EditText)findViewById(R.id.editTextShotsS10);
        shotsCounter[11] = (EditText)findViewById(R.id.editTextShotsS11);
        shotsCounter[12] = (EditText)findViewById(R.id.editTextShotsS12);

        nameOfSeries[1] = (EditText)findViewById(R.id.editTextNameS1);
        nameOfSeries[2] = (EditText)findViewById(R.id.editTextNameS2);
        nameOfSeries[3] = (EditText)findViewById(R.id.editTextNameS3);
        nameOfSeries[4] = (EditText)findViewById(R.id.editTextNameS4);
        nameOfSeries[5] = (EditText)findViewById(R.id.editTextNameS5);
        nameOfSeries[6] = (EditText)findViewById(R.id.editTextNameS6);
        nameOfSeries[7] = (EditText)findViewById(R.id.editTextNameS7);
        nameOfSeries[8] = (EditText)findViewById(R.id.editTextNameS8);
        nameOfSeries[9] = (EditText)findViewById(R.id.editTextNameS9);
        nameOfSeries[10] = (EditText)findViewById(R.id.editTextNameS10);
        nameOfSeries[11] = (EditText)findViewById(R.id.editTextNameS11);
        nameOfSeries[12] = (EditText)findViewById(R.id.editTextNameS12);

        // Fills in per-discipline defaults, but only for a new user; in edit mode the stored
        // values must not be overwritten. The listener also fires for programmatic selections, so
        // these defaults can replace the ones set in onResume.
        discipline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Finds the selected label's index among the first seven entries of
                // shAppl.discipline; if no label matches, disc stays 0 and the first branch's
                // defaults are used.
                int disc=0;
                if (helper.equals("")) {
                    for (int x=0; x < 7; x++) {
                        if (discipline.getSelectedItem().toString().equals(shAppl.discipline[x])) {disc=x; break;};
                    }

                    // defaults per discipline for a new user
                    if (disc == 0 || disc==1){ shoots.setSelection(6); enterper.setSelection(3); minEnterPer.setText("85"); maxEnterPer.setText("100");
                        // For disciplines 0 and 1, position 6 in SHOOTS is 40 shots and position 3
                        // in the enter-per list is 10, giving 4 entries; per-entry range 85 to
                        // 100, total range 340 to 400.
                        minTotal.setText("340"); maxTotal.setText("400"); caliber.setText(".177");};
                    // For disciplines 2 and 4, SHOOTS[5] is 30 and enter-per position 1 is 5,
                    // giving 6 entries. The caliber is cleared first and set to ".22" only for
                    // discipline 2.
                    if (disc == 2|| disc==4){ shoots.setSelection(5); enterper.setSelection(1); minEnterPer.setText("35"); maxEnterPer.setText("50");
                        minTotal.setText("240"); maxTotal.setText("300"); caliber.setText("");if (disc==2) caliber.setText (".22");};
                    // For disciplines 3 and 6, SHOOTS[7] is 60 and enter-per position 3 is 10,
                    // giving 6 entries; total range 520 to 600.
                    if (disc == 3|| disc==6){ shoots.setSelection(7); enterper.setSelection(3); minEnterPer.setText("85"); maxEnterPer.setText("100");
                        minTotal.setText("520"); maxTotal.setText("600"); caliber.setText(".22");};
                    // For discipline 5, SHOOTS[1] is 15 and enter-per position 4 is 15, so one
                    // entry covers all shots, which is why the per-entry and total ranges are
                    // identical.
                    if (disc == 5){ shoots.setSelection(1); enterper.setSelection(4); minEnterPer.setText("130"); maxEnterPer.setText("150");
                        minTotal.setText("130"); maxTotal.setText("150"); caliber.setText("");};
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        fabSave = (FloatingActionButton) findViewById(R.id.fabSave);
        fabSave.setOnClickListener(this);

        name = (EditText)findViewById(R.id.editTextNewUser);
        name.addTextChangedListener(new MyTextWatcher(name));
        seq = (EditText)findViewById(R.id.editTextNewUserSeq);
        minEnterPer = (EditText)findViewById(R.id.editTextNewUserMinEnterPer);
        maxEnterPer = (EditText)findViewById(R.id.editTextNewUserMaxEnterPer);
        minTotal = (EditText)findViewById(R.id.editTextNewUserMinTotal);
        maxTotal = (EditText)findViewById(R.id.editTextNewUserMaxTotal);
        caliber = (EditText)findViewById(R.id.editTextCaliber);
        toggleMatProfile = (CheckBox)findViewById(R.id.toggleNewUserMaterialProfile);
        toggleSetupProfile = (CheckBox)findViewById(R.id.toggleNewUserSetupProfile);
        toggleUnregular = (CheckBox)findViewById(R.id.toggleNewUserUnregular);



        //Adapter
        adapterDisc = new DynamicArrayAdapter(UserDetailActivity.this, shAppl, shAppl.discipline);
        // Values shown in the enter-per spinner are also parsed as integers in validateUpdate and
        // onClick, so every entry here must be numeric.
        adapterShoots = new DynamicArrayAdapter(this,shAppl, SHOOTS);
        adapterEnterPer = new DynamicArrayAdapter(UserDetailActivity.this,shAppl,new String[]{"4","5","8","10","15","20","25","30","40","60"});
        adapterPrecEnterPer = new DynamicArrayAdapter(this,shAppl, getResources().getStringArray(R.array.precRegistration));


        adapterDisc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterShoots.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterEnterPer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterPrecEnterPer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        discipline.setAdapter(adapterDisc);
        shoots.setAdapter(adapterShoots);
        enterper.setAdapter(adapterEnterPer);
        precEnterPer.setAdapter(adapterPrecEnterPer);


        //REPORTPROFILE 1
        int[] to = new int[] { android.R.id.text1};
        // Maps the display column of each profile table to the single text view of the spinner row
        // layout.
        String[] from=new String[]{"pr_bez"};
        // Each spinner gets its own cursor, even though the three report-profile queries are
        // identical. At save time the key is read at each cursor's current row, so sharing a
        // cursor would make the three selections overwrite each other's positions. All cursors are
        // sorted by key.
        curRepProf1 = db.query("reportprofile", null, null, null, null, null, "pr_key");
        adapterRepProf1=new DynamicCursorAdapter(
                UserDetailActivity.this,shAppl, curRepProf1, from, to);
        adapterRepProf1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        repProf1.setAdapter(adapterRepProf1);

        //REPORTPROFILE 2
        curRepProf2 = db.query("reportprofile", null, null, null, null, null, "pr_key");
        adapterRepProf2=new DynamicCursorAdapter(
                UserDetailActivity.this,shAppl, curRepProf2, from, to);
        adapterRepProf2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        repProf2.setAdapter(adapterRepProf2);

        //REPORTPROFILE 3
        curRepProf3 = db.query("reportprofile", null, null, null, null, null, "pr_key");
        adapterRepProf3=new DynamicCursorAdapter(
                UserDetailActivity.this,shAppl, curRepProf3, from, to);
        adapterRepProf3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        repProf3.setAdapter(adapterRepProf3);

        //COLORPROFILE
        curColorProfile = db.query("color", null, null, null, null, null, "co_key");
        adapterColorProfile=new DynamicCursorAdapter(
                UserDetailActivity.this,shAppl, curColorProfile, new String[]{"co_name"}, to);
        adapterColorProfile.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        colorProfile.setAdapter(adapterColorProfile);

        //MATERIALPROFILE
        curMatProfile = db.query("materialprofile", null, null, null, null, null, "mp_key");
        adapterMatProfile=new DynamicCursorAdapter(
                UserDetailActivity.this,shAppl, curMatProfile, new String[]{"mp_bez"}, to);
        adapterMatProfile.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        matProfile.setAdapter(adapterMatProfile);

        //SETUPPROFILE
        curSetupProfile = db.query("setupprofile", null, null, null, null, null, "sp_key");
        adapterSetupProfile=new DynamicCursorAdapter(
                UserDetailActivity.this,shAppl, curSetupProfile, new String[]{"sp_bez"}, to);
        adapterSetupProfile.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setupProfile.setAdapter(adapterSetupProfile);


        // All three check boxes route to onClick, which tells them apart by view id.
        toggleMatProfile.setOnClickListener(this);
        toggleSetupProfile.setOnClickListener(this);
        toggleUnregular.setOnClickListener(this);

        // A long press on a report or color profile spinner opens the matching list screen; see
        // onLongClick.
        repProf1.setOnLongClickListener(this);
        repProf2.setOnLongClickListener(this);
        repProf3.setOnLongClickListener(this);
        colorProfile.setOnLongClickListener(this);

        // Show the Up button in the action bar if any.

        ActionBar actionBar = getSupportActionBar();
        // Guards against layouts or themes without an action bar, where getSupportActionBar
        // returns null.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on return from the profile list screens, so the form is
        // rebuilt from the stored row or from defaults each time.
        helper = getIntent().getExtras().getString("helper");
        // Everything is re-enabled first because the edit branch and changeDisplayRegular disable
        // fields conditionally. Without this reset, a lock applied on an earlier resume would
        // persist.
        this.name.setEnabled(true);this.name.setFocusable(true);
        this.discipline.setEnabled(true);
        this.shoots.setEnabled(true);
        this.enterper.setEnabled(true);
        this. tvUser.setEnabled(true);
        this.tvDiscipline.setEnabled(true);
        this.tvShoots.setEnabled(true);
        this.tvEnterPer.setEnabled(true);
        this.precEnterPer.setEnabled(true);

        // Applies the application's color and size settings to each view; series inputs are styled
        // in the loop below.
        shAppl.setColorAndSize(name);
        shAppl.setColorAndSize(seq);
        shAppl.setColorAndSize(caliber);
        shAppl.setColorAndSize(minEnterPer);
        shAppl.setColorAndSize(maxEnterPer);
        shAppl.setColorAndSize(minTotal);
        shAppl.setColorAndSize(maxTotal);
        shAppl.setColorAndSize(linearLayoutNewUser);
        shAppl.setColorAndSize(fabSave);
        shAppl.setColorAndSize(toggleMatProfile);
        shAppl.setColorAndSize(toggleSetupProfile);
        shAppl.setColorAndSize(toggleUnregular);
        shAppl.setColorAndSize(tvUser);
        shAppl.setColorAndSize(tvSeq);
        shAppl.setColorAndSize(tvDiscipline);
        shAppl.setColorAndSize(tvCaliber);
        shAppl.setColorAndSize(tvShoots);
        shAppl.setColorAndSize(tvEnterPer);
        shAppl.setColorAndSize(tvMinEnterPer);
        shAppl.setColorAndSize(tvMaxEnterPer);
        shAppl.setColorAndSize(tvMinTotal);
        shAppl.setColorAndSize(tvMaxTotal);
        shAppl.setColorAndSize(tvRepProf1);
        shAppl.setColorAndSize(tvRepProf2);
        shAppl.setColorAndSize(tvRepProf3);
        shAppl.setColorAndSize(tvColorProfile);
        shAppl.setColorAndSize(tvMatProfile);
        shAppl.setColorAndSize(tvSetupProfile);
        shAppl.setColorAndSize(tvUnregular);
        shAppl.setColorAndSize(tvNbOfShots);
        shAppl.setColorAndSize(tvNameOfSeries);
        shAppl.setColorAndSize(tvPrecEnterPer);
        // Appends the profile number to each report-profile label so the three otherwise identical
        // captions can be told apart.
        tvRepProf1.setText(tvRepProf1.getText() + " 1");
        tvRepProf2.setText(tvRepProf2.getText() + " 2");
        tvRepProf3.setText(tvRepProf3.getText() + " 3");
        for (int c=1; c<=12; c++) {
            shAppl.setColorAndSize(shotsCounter[c]);
            shAppl.setColorAndSize(nameOfSeries[c]);
        }

        // Edit mode: loads the stored row for helper into the form and locks the fields that
        // recorded results depend on.
        if (!helper.equals("")) { // edit user

            // Once result2 holds rows for this user, discipline, shots and entries per target can
            // no longer be changed, because existing results were recorded with them.
            if (userHasDatas()) {
                this.discipline.setEnabled(false);
                this.shoots.setEnabled(false);
                this.enterper.setEnabled(false);
                this. tvDiscipline.setEnabled(false);
                this.tvShoots.setEnabled(false);
                this.tvEnterPer.setEnabled(false);
            }
            String sql = "select * from user2 ";
            sql = sql.concat(" where us_name = ?");
            cursor = db.rawQuery(sql, new String[]{helper});
            // Reads the first matching row with no check for an empty result, so helper must name
            // an existing user2 row.
            cursor.moveToFirst();
            name.setText(cursor.getString(cursor.getColumnIndex("us_name")));
            caliber.setText(cursor.getString(cursor.getColumnIndex("us_caliber")));
            // The name acts as the key in the update's where clause, so it is shown read-only in
            // edit mode.
            this.name.setEnabled(false); this.name.setFocusable(false);
            this.tvUser.setEnabled(false);
            seq.setText(cursor.getString(cursor.getColumnIndex("us_seq")));
            minEnterPer.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_minenterper"))));
            maxEnterPer.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_maxenterper"))));
            minTotal.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_mintotal"))));
            maxTotal.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_maxtotal"))));
            // Selects the spinner entry whose text equals the stored integer, e.g. a stored 40
            // selects SHOOTS[6]. If no entry matches, the loop ends without a match and the
            // spinner keeps its previous position.
            for (int t=0; t < adapterShoots.getCount(); t++) {
                if (adapterShoots.getItem(t).equals(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shoots"))))) {shoots.setSelection(t); break; }}
            for (int t=0; t < adapterEnterPer.getCount(); t++) {
                if (adapterEnterPer.getItem(t).equals(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_enterper"))))) {enterper.setSelection(t); break; }}
            // The stored discipline is used directly as the spinner position, which matches how
            // onClick derives disc as an index into shAppl.discipline.
            discipline.setSelection(cursor.getInt(cursor.getColumnIndex("us_discipline")));

            // Report profiles
            curRepProf1.moveToFirst();
            // Walks the profile cursor until its pr_key equals the stored us_repprof1 and selects
            // that position. On a match, break leaves the cursor on that row, which is the row
            // onClick later reads the key from.
            if (curRepProf1.getCount() > 0) {
                while (curRepProf1.isAfterLast() == false) {
                    if (cursor.getString(cursor.getColumnIndex("us_repprof1")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("us_repprof1")).equals(curRepProf1.getString(curRepProf1.getColumnIndex("pr_key")))) {
                            repProf1.setSelection(curRepProf1.getPosition());
                            break;
                        }
                    }
                    curRepProf1.moveToNext();
                }
            }

            curRepProf2.moveToFirst();
            // Same key search as for the first report profile, applied to us_repprof2 and its own
            // cursor.
            if (curRepProf2.getCount() > 0) {
                while (curRepProf2.isAfterLast() == false) {
                    if (cursor.getString(cursor.getColumnIndex("us_repprof2")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("us_repprof2")).equals(curRepProf2.getString(curRepProf2.getColumnIndex("pr_key")))) {
                            repProf2.setSelection(curRepProf2.getPosition());
                            break;
                        }
                    }
                    curRepProf2.moveToNext();
                }
            }

            curRepProf3.moveToFirst();
            // Same key search applied to us_repprof3.
            if (curRepProf3.getCount() > 0) {
                while (curRepProf3.isAfterLast() == false) {
                    if (cursor.getString(cursor.getColumnIndex("us_repprof3")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("us_repprof3")).equals(curRepProf3.getString(curRepProf3.getColumnIndex("pr_key")))) {
                            repProf3.setSelection(curRepProf3.getPosition());
                            break;
                        }
                    }
                    curRepProf3.moveToNext();
                }
            }

            // Color profile
            curColorProfile.moveToFirst();
            // Matches us_colorprofile against co_key in the color table the same way.
            if (curColorProfile.getCount() > 0) {
                while (curColorProfile.isAfterLast() == false) {
                    if (cursor.getString(cursor.getColumnIndex("us_colorprofile")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("us_colorprofile")).equals(curColorProfile.getString(curColorProfile.getColumnIndex("co_key")))) {
                            colorProfile.setSelection(curColorProfile.getPosition());
                            break;
                        }
                    }
                    curColorProfile.moveToNext();
                }
            }

            // Material profile
            toggleMatProfile.setChecked(false);
            // The material spinner is enabled only when the stored toggle is "1"; the profile key
            // below is still matched so the spinner shows the stored choice.
            matProfile.setEnabled(false);
            if (cursor.getString(cursor.getColumnIndex("us_materialtoggle")).equals("1")) {toggleMatProfile.setChecked(true); matProfile.setEnabled(true);};

            // Positions the material cursor on the stored mp_key so that an unchanged save writes
            // the same key back.
            curMatProfile.moveToFirst();
            if (curMatProfile.getCount() > 0) {
                while (curMatProfile.isAfterLast() == false) {
                    if (cursor.getString(cursor.getColumnIndex("us_materialprofile")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("us_materialprofile")).equals(curMatProfile.getString(curMatProfile.getColumnIndex("mp_key")))) {
                            matProfile.setSelection(curMatProfile.getPosition());
                            break;
                        }
                    }
                    curMatProfile.moveToNext();
                }
            }

            // Setup profile
            toggleSetupProfile.setChecked(false);
            // Setup profile follows the same pattern as material: the toggle comes from
            // us_setuptoggle, and the key is matched against sp_key.
            setupProfile.setEnabled(false);
            if (cursor.getString(cursor.getColumnIndex("us_setuptoggle")).equals("1")) {toggleSetupProfile.setChecked(true); setupProfile.setEnabled(true);};

            curSetupProfile.moveToFirst();
            if (curSetupProfile.getCount() > 0) {
                while (curSetupProfile.isAfterLast() == false) {
                    if (cursor.getString(cursor.getColumnIndex("us_setupprofile")) != null) {
                        if (cursor.getString(cursor.getColumnIndex("us_setupprofile")).equals(curSetupProfile.getString(curSetupProfile.getColumnIndex("sp_key")))) {
                            setupProfile.setSelection(curSetupProfile.getPosition());
                            break;
                        }
                    }
                    curSetupProfile.moveToNext();
                }
            }

            // Series names
            nameOfSeries[1].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname1"))));
            nameOfSeries[2].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname2"))));
            nameOfSeries[3].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname3"))));
            nameOfSeries[4].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname4"))));
            nameOfSeries[5].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname5"))));
            nameOfSeries[6].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname6"))));
            nameOfSeries[7].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname7"))));
            nameOfSeries[8].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname8"))));
            nameOfSeries[9].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname9"))));
            nameOfSeries[10].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname10"))));
            nameOfSeries[11].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname11"))));
            nameOfSeries[12].setText(String.valueOf(cursor.getString(cursor.getColumnIndex("us_seriesname12"))));

            // Resets the entry-range inputs and clears all series counters so that only the
            // unregular branch below repopulates them.
            this.minEnterPer.setEnabled(true);
            this.maxEnterPer.setEnabled(true);
            toggleUnregular.setChecked(false);
            for (int c=1; c<=12; c++) {shotsCounter[c].setEnabled(false); shotsCounter[c].setText("");};

            // Stored us_decimals "1" and "2" select positions 1 and 2; any other value leaves
            // position 0, mirroring how onClick writes the position back as "0", "1" or "2".
            precEnterPer.setSelection(0);
            if (cursor.getString(cursor.getColumnIndex("us_decimals")).equals("1")) {precEnterPer.setSelection(1);};
            if (cursor.getString(cursor.getColumnIndex("us_decimals")).equals("2")) {precEnterPer.setSelection(2);};
            // For an ArrayAdapter the item id equals the position, so this locks the precision
            // spinner only when results exist and the second entry is selected.
            if (userHasDatas() && precEnterPer.getSelectedItemId()==1) {precEnterPer.setEnabled(false);};

            // Unregular profile
            if (cursor.getString(cursor.getColumnIndex("us_unregular")).equals("1")) {
                // In the unregular mode the per-entry limits are forced to 0 and the per-series
                // counts come from us_shots1..12; the counters are editable only while the user
                // has no results.
                toggleUnregular.setChecked(true);
                this.minEnterPer.setEnabled(false);
                this.maxEnterPer.setEnabled(false);
                this.minEnterPer.setText("0");this.maxEnterPer.setText("0");
                this.enterper.setEnabled(false);
                if (!userHasDatas()) for (int c=1; c<=12; c++) {shotsCounter[c].setEnabled(true);};
                shotsCounter[1].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots1"))));
                shotsCounter[2].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots2"))));
                shotsCounter[3].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots3"))));
                shotsCounter[4].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots4"))));
                shotsCounter[5].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots5"))));
                shotsCounter[6].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots6"))));
                shotsCounter[7].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots7"))));
                shotsCounter[8].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots8"))));
                shotsCounter[9].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots9"))));
                shotsCounter[10].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots10"))));
                shotsCounter[11].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots11"))));
                shotsCounter[12].setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("us_shots12"))));
            }
            // The mode switch is locked once results exist, because the series layout of stored
            // results depends on it.
            if (userHasDatas()) {this.toggleUnregular.setEnabled(false);};
            }
        else {
            // New-user defaults: SHOOTS[1] is 15 and enter-per position 1 is 5, so 15/5 = 3 shots
            // per entry, which passes validateUpdate.
            this.discipline.setSelection(1);
            this.shoots.setSelection(1);
            this.enterper.setSelection(1);
            this.repProf1.setSelection(0);
            this.repProf2.setSelection(0);
            this.repProf3.setSelection(0);
            this.colorProfile.setSelection(0);
            this.minEnterPer.setText("80");
            this.maxEnterPer.setText("100");
            this.minTotal.setText("340");
            this.maxTotal.setText("400");
            this.caliber.setText("");
            this.seq.setText("10");
            toggleMatProfile.setChecked(false);
            matProfile.setEnabled(false);
            toggleSetupProfile.setChecked(false);
            toggleUnregular.setChecked(false);
            setupProfile.setEnabled(false);
            for (int c=1; c<=12; c++) {shotsCounter[c].setEnabled(false); shotsCounter[c].setText(""); nameOfSeries[c].setText("");};
            precEnterPer.setSelection(0);
        }

        // material profile is locked once results use materials
        if (toggleMatProfile.isEnabled() && toggleMatProfile.isChecked()) {
            // The material toggle is locked when any result2 row of this user has a non-empty
            // value in one of the 20 material columns. It is checked only when the toggle is on
            // and still enabled, and the query runs even in new mode, where helper is empty.
            String sql = "select * from result2 ";
            String where = " where re_user = ? and (";
            where = where.concat("re_mat1 <> '' or ");
            where = where.concat("re_mat2 <> '' or ");
            where = where.concat("re_mat3 <> '' or ");
            where = where.concat("re_mat4 <> '' or ");
            where = where.concat("re_mat5 <> '' or ");
            where = where.concat("re_mat6 <> '' or ");
            where = where.concat("re_mat7 <> '' or ");
            where = where.concat("re_mat8 <> '' or ");
            where = where.concat("re_mat9 <> '' or ");
            where = where.concat("re_mat10 <> '' or ");
            where = where.concat("re_mat11 <> '' or ");
            where = where.concat("re_mat12 <> '' or ");
            where = where.concat("re_mat13 <> '' or ");
            where = where.concat("re_mat14 <> '' or ");
            where = where.concat("re_mat15 <> '' or ");
            where = where.concat("re_mat16 <> '' or ");
            where = where.concat("re_mat17 <> '' or ");
            where = where.concat("re_mat18 <> '' or ");
            where = where.concat("re_mat19 <> '' or ");
            where = where.concat("re_mat20 <> '' )");
            // Only the row count matters here; the cursor is closed right away because it is not
            // handed to any adapter.
            Cursor cursorCheck = db.rawQuery(sql.concat(where), new String[]{helper});
            if (cursorCheck.getCount() > 0) {toggleMatProfile.setEnabled(false); matProfile.setEnabled(false);}
            if (!cursorCheck.isClosed()) cursorCheck.close();
        };

        // setup profile is locked once results use setups
        if (toggleSetupProfile.isEnabled() && toggleSetupProfile.isChecked()) {
            // The setup toggle is locked in the same way when any ressetup row of this user has a
            // non-empty value in one of the 20 setup columns.
            String sql = "select * from ressetup ";
            String where = " where rs_user = ? and (";
            where = where.concat("rs_set1 <> '' or ");
            where = where.concat("rs_set2 <> '' or ");
            where = where.concat("rs_set3 <> '' or ");
            where = where.concat("rs_set4 <> '' or ");
            where = where.concat("rs_set5 <> '' or ");
            where = where.concat("rs_set6 <> '' or ");
            where = where.concat("rs_set7 <> '' or ");
            where = where.concat("rs_set8 <> '' or ");
            where = where.concat("rs_set9 <> '' or ");
            where = where.concat("rs_set10 <> '' or ");
            where = where.concat("rs_set11 <> '' or ");
            where = where.concat("rs_set12 <> '' or ");
            where = where.concat("rs_set13 <> '' or ");
            where = where.concat("rs_set14 <> '' or ");
            where = where.concat("rs_set15 <> '' or ");
            where = where.concat("rs_set16 <> '' or ");
            where = where.concat("rs_set17 <> '' or ");
            where = where.concat("rs_set18 <> '' or ");
            where = where.concat("rs_set19 <> '' or ");
            where = where.concat("rs_set20 <> '' )");
            Cursor cursorCheck = db.rawQuery(sql.concat(where), new String[]{helper});
            if (cursorCheck.getCount() > 0) {toggleSetupProfile.setEnabled(false); setupProfile.setEnabled(false);}
            if (!cursorCheck.isClosed()) cursorCheck.close();
        };
        // Called last so that the mode-dependent visibility and enabling override the states set
        // above.
        changeDisplayRegular();
    }

    @Override
    protected void onDestroy() {
        // Closes every cursor opened in onCreate and onResume; they stay open until here because
        // the spinner adapters read from them while the screen is shown.
        if (cursor != null) cursor.close();
        if (curRepProf1 != null) curRepProf1.close();
        if (curRepProf2 != null) curRepProf2.close();
        if (curRepProf3 != null) curRepProf3.close();
        if (curColorProfile != null) curColorProfile.close();
        if (curMatProfile != null) curMatProfile.close();
        if (curSetupProfile != null) curSetupProfile.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that contains the help item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menuuserdetail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the help dialog with HILFE as its id; other items, including the Up button, go to
        // the superclass.
        if (id == R.id.itemHilfe) {
            showDialog(UserDetailActivity.this, R.string.help, R.string.hilfe17, R.string.ok, 0, HILFE,0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // Save: validates, derives every column value from the form, then inserts a new row or
        // updates the row loaded in onResume, and closes the screen.
        if (v.getId()==fabSave.getId())
        {
            String sql;
            // Nothing is written when any validation rule fails; validateUpdate has already shown
            // the error.
            if (!validateUpdate()) return;

            int disc = 0;
            // Converts the selected discipline label back into its index in shAppl.discipline; the
            // label order must match the one used by the listener in onCreate.
            for (int i=0;i < 7;i++) {
                if(this.discipline.getSelectedItem().toString().equals(shAppl.discipline[i])) {
                    disc = i;
                    break;
                }
            }

            int minenterper=0,maxenterper=0,mintotal=0,maxtotal=0,seqno=0;

            // Empty number fields are saved as 0 instead of being parsed.
            if (minEnterPer.getText().length() > 0) minenterper = Integer.valueOf(minEnterPer.getText().toString());
            if (maxEnterPer.getText().length() > 0) maxenterper = Integer.valueOf(maxEnterPer.getText().toString());
            if (minTotal.getText().length() > 0) mintotal = Integer.valueOf(minTotal.getText().toString());
            if (maxTotal.getText().length() > 0) maxtotal = Integer.valueOf(maxTotal.getText().toString());
            if (seq.getText().length() > 0) seqno = Integer.valueOf(seq.getText().toString());

            String precEnterPerValue="0";

            // Precision is stored as the spinner position as text, e.g. position 2 becomes "2".
            if (precEnterPer.getSelectedItemPosition()==1) precEnterPerValue="1";
            if (precEnterPer.getSelectedItemPosition()==2) precEnterPerValue="2";

            // New user: every column, including all twelve shot counts and series names, goes into
            // one ContentValues insert.
            if (helper.equals("")) {
                ContentValues insertValues = new ContentValues();
                insertValues.clear();
                insertValues.put("us_name", name.getText().toString());
                insertValues.put("us_seq", String.valueOf(seqno));
                // Spinner texts from SHOOTS and the enter-per list are parsed to integers, e.g.
                // "40" becomes 40 for us_shoots.
                insertValues.put("us_shoots", Integer.valueOf(shoots.getSelectedItem().toString()));
                insertValues.put("us_enterper", Integer.valueOf(enterper.getSelectedItem().toString()));
                insertValues.put("us_minenterper", String.valueOf(minenterper));
                insertValues.put("us_maxenterper", String.valueOf(maxenterper));
                insertValues.put("us_caliber", caliber.getText().toString());
                insertValues.put("us_mintotal", String.valueOf(mintotal));
                insertValues.put("us_maxtotal", String.valueOf(maxtotal));
                // Each profile key is read at the row its cursor currently points to, not at the
                // spinner's selected position.
                insertValues.put("us_repprof1", curRepProf1.getString(curRepProf1.getColumnIndex("pr_key")));
                insertValues.put("us_repprof2", curRepProf2.getString(curRepProf2.getColumnIndex("pr_key")));
                insertValues.put("us_repprof3", curRepProf3.getString(curRepProf3.getColumnIndex("pr_key")));
                insertValues.put("us_colorprofile", curColorProfile.getString(curColorProfile.getColumnIndex("co_key")));
                insertValues.put("us_discipline", disc);
                insertValues.put("us_decimals", precEnterPerValue);

                // Without the toggle the material columns are saved as an empty key and "0", which
                // is what onResume tests against "1".
                String matProf = "";
                String matpr = "0";
                if (toggleMatProfile.isChecked()) {
                    matProf = curMatProfile.getString(curMatProfile.getColumnIndex("mp_key"));
                    matpr = "1";
                }
                insertValues.put("us_materialtoggle", matpr);
                insertValues.put("us_materialprofile", matProf);

                String setupProf = "";
                String setuppr = "0";
                if (toggleSetupProfile.isChecked()) {
                    setupProf = curSetupProfile.getString(curSetupProfile.getColumnIndex("sp_key"));
                    setuppr = "1";
                }
                insertValues.put("us_setuptoggle", setuppr);
                insertValues.put("us_setupprofile", setupProf);

                // The check box state is stored as "1" for unregular and "0" otherwise, matching
                // the test in onResume.
                String regular = toggleUnregular.isChecked() ? "1" : "0";
                insertValues.put("us_unregular", regular);

                // An empty counter becomes 0, so a series left blank is stored as zero shots.
                int seriesnb[] = new int[13];
                for (int c = 1; c <= 12; c++) {
                    seriesnb[c] = 0;
                    if (!shotsCounter[c].getText().toString().equals(""))
                        seriesnb[c] = Integer.valueOf(shotsCounter[c].getText().toString());
                }

                insertValues.put("us_shots1", seriesnb[1]);
                insertValues.put("us_shots2", seriesnb[2]);
                insertValues.put("us_shots3", seriesnb[3]);
                insertValues.put("us_shots4", seriesnb[4]);
                insertValues.put("us_shots5", seriesnb[5]);
                insertValues.put("us_shots6", seriesnb[6]);
                insertValues.put("us_shots7", seriesnb[7]);
                insertValues.put("us_shots8", seriesnb[8]);
                insertValues.put("us_shots9", seriesnb[9]);
                insertValues.put("us_shots10", seriesnb[10]);
                insertValues.put("us_shots11", seriesnb[11]);
                insertValues.put("us_shots12", seriesnb[12]);

                insertValues.put("us_seriesname1", nameOfSeries[1].getText().toString());
                insertValues.put("us_seriesname2", nameOfSeries[2].getText().toString());
                insertValues.put("us_seriesname3", nameOfSeries[3].getText().toString());
                insertValues.put("us_seriesname4", nameOfSeries[4].getText().toString());
                insertValues.put("us_seriesname5", nameOfSeries[5].getText().toString());
                insertValues.put("us_seriesname6", nameOfSeries[6].getText().toString());
                insertValues.put("us_seriesname7", nameOfSeries[7].getText().toString());
                insertValues.put("us_seriesname8", nameOfSeries[8].getText().toString());
                insertValues.put("us_seriesname9", nameOfSeries[9].getText().toString());
                insertValues.put("us_seriesname10", nameOfSeries[10].getText().toString());
                insertValues.put("us_seriesname11", nameOfSeries[11].getText().toString());
                insertValues.put("us_seriesname12", nameOfSeries[12].getText().toString());
                // insertOrThrow raises an exception when the insert fails instead of returning -1.
                db.insertOrThrow("user2", null, insertValues);
            }
            else {
                // Edit: values are computed as in the insert branch, but written with a single
                // UPDATE statement keyed on the stored name.
                String matProf = "";
                String matpr = "0";
                if (toggleMatProfile.isChecked()) {
                    matProf = curMatProfile.getString(curMatProfile.getColumnIndex("mp_key"));
                    matpr = "1";
                }
                String setupProf = "";
                String setuppr = "0";
                if (toggleSetupProfile.isChecked()) {
                    setupProf = curSetupProfile.getString(curSetupProfile.getColumnIndex("sp_key"));
                    setuppr = "1";
                };

                String regular = "0";
                if (toggleUnregular.isChecked()) regular = "1";

                int seriesnb[] = new int[13];
                for (int c = 1; c <= 12; c++) {
                    seriesnb[c] = 0;
                    if (!shotsCounter[c].getText().toString().equals(""))
                        seriesnb[c] = Integer.valueOf(shotsCounter[c].getText().toString());
                }

                // user-entered texts are bound as arguments
                sql = "update   user2 ";
                // Numbers, spinner texts, toggles and profile keys are concatenated into the
                // statement, while caliber, the twelve series names and the new name are bound
                // through placeholders, in the order the argument array below must follow.
                sql = sql.concat(" set us_discipline = ").concat(String.valueOf(disc)).concat(" , us_enterper = ").concat(enterper.getSelectedItem().toString()).
                        concat(" , us_shoots = ").concat(shoots.getSelectedItem().toString()).concat(" , us_minenterper = ").concat(String.valueOf(minenterper)).
                        concat(" , us_maxenterper = ").concat(String.valueOf(maxenterper)).concat(" , us_mintotal = ").concat(String.valueOf(mintotal)).
                        concat(" , us_maxtotal = ").concat(String.valueOf(maxtotal)).concat(" , us_seq = ").concat(String.valueOf(seqno)).
                        concat(" , us_caliber = ?").
                        concat("  , us_repprof1 = '").concat(String.valueOf(curRepProf1.getString(curRepProf1.getColumnIndex("pr_key")))).
                        concat("'  , us_repprof2 = '").concat(String.valueOf(curRepProf2.getString(curRepProf2.getColumnIndex("pr_key")))).
                        concat("'  , us_repprof3 = '").concat(String.valueOf(curRepProf3.getString(curRepProf3.getColumnIndex("pr_key")))).
                        concat("'  , us_colorprofile = '").concat(String.valueOf(curColorProfile.getString(curColorProfile.getColumnIndex("co_key")))).
                        concat("'  , us_materialtoggle = '").concat(matpr).
                        concat("'  , us_materialprofile = '").concat(String.valueOf(matProf)).
                        concat("'  , us_setuptoggle = '").concat(setuppr).
                        concat("'  , us_setupprofile = '").concat(String.valueOf(setupProf)).
                        concat("'  , us_unregular = '").concat(regular).concat("'  , us_decimals = '").concat(precEnterPerValue).
                        concat("'  , us_shots1 = ").concat(String.valueOf(seriesnb[1])).concat(" , us_shots2 = ").concat(String.valueOf(seriesnb[2])).
                        concat(" , us_shots3 = ").concat(String.valueOf(seriesnb[3])).concat(" , us_shots4 = ").concat(String.valueOf(seriesnb[4])).
                        concat(" , us_shots5 = ").concat(String.valueOf(seriesnb[5])).concat(" , us_shots6 = ").concat(String.valueOf(seriesnb[6])).
                        concat(" , us_shots7 = ").concat(String.valueOf(seriesnb[7])).concat(" , us_shots8 = ").concat(String.valueOf(seriesnb[8])).
                        concat(" , us_shots9 = ").concat(String.valueOf(seriesnb[9])).concat(" , us_shots10 = ").concat(String.valueOf(seriesnb[10])).
                        concat(" , us_shots11 = ").concat(String.valueOf(seriesnb[11])).concat(" , us_shots12 = ").concat(String.valueOf(seriesnb[12])).
                        concat(" , us_seriesname1 = ?").
                        concat("  , us_seriesname2 = ?").
                        concat("  , us_seriesname3 = ?").
                        concat("  , us_seriesname4 = ?").
                        concat("  , us_seriesname5 = ?").
                        concat("  , us_seriesname6 = ?").
                        concat("  , us_seriesname7 = ?").
                        concat("  , us_seriesname8 = ?").
                        concat("  , us_seriesname9 = ?").
                        concat("  , us_seriesname10 = ?").
                        concat("  , us_seriesname11 = ?").
                        concat("  , us_seriesname12 = ?").
                        concat("  , us_name = ?").
                        concat("  where us_name = ?");

                // Fifteen arguments fill the fifteen placeholders in order: caliber, series names
                // 1 to 12, the new name, and the stored us_name from the cursor loaded in onResume
                // for the where clause.
                db.execSQL(sql, new Object[]{caliber.getText().toString(),
                        nameOfSeries[1].getText().toString(), nameOfSeries[2].getText().toString(),
                        nameOfSeries[3].getText().toString(), nameOfSeries[4].getText().toString(),
                        nameOfSeries[5].getText().toString(), nameOfSeries[6].getText().toString(),
                        nameOfSeries[7].getText().toString(), nameOfSeries[8].getText().toString(),
                        nameOfSeries[9].getText().toString(), nameOfSeries[10].getText().toString(),
                        nameOfSeries[11].getText().toString(), nameOfSeries[12].getText().toString(),
                        name.getText().toString(),
                        String.valueOf(cursor.getString(cursor.getColumnIndex("us_name")))});
                // When the edited user is the application's default user, shAppl.readUser is
                // called after the update.
                if (cursor.getString(cursor.getColumnIndex("us_name")).equals(shAppl.getDefaultUser()))
                    shAppl.readUser();
            };

            // The screen closes after either branch, and shAppl.clearDefaultUser is called after
            // every successful save.
            UserDetailActivity.this.finish();
            shAppl.clearDefaultUser();
        };

        // Turning the material toggle on enables the spinner, unless the material table is empty;
        // then the toggle is reverted and error80 is shown.
        if (v.getId()== toggleMatProfile.getId())
        {
            if (toggleMatProfile.isChecked()) {
                matProfile.setEnabled(true);
                // An empty cursor means no profile exists to select, so saving with the toggle on
                // would have no key to read.
                if (curMatProfile.getCount() == 0) {
                    matProfile.setEnabled(false);
                    toggleMatProfile.setChecked(false);
                    showErrorMessageDialog(ERROR3, R.string.error80);
                };
            }else{ matProfile.setEnabled(false);};
        };

        // Same rule for the setup toggle: it is reverted with error104 when the setup table is
        // empty.
        if (v.getId()== toggleSetupProfile.getId())
        {
            if (toggleSetupProfile.isChecked()) {
                setupProfile.setEnabled(true);
                if (curSetupProfile.getCount() == 0) {
                    setupProfile.setEnabled(false);
                    toggleSetupProfile.setChecked(false);
                    showErrorMessageDialog(ERROR3, R.string.error104);
                };
            }else{ setupProfile.setEnabled(false);};
        };

        // The mode switch only changes which inputs are shown and enabled; nothing is stored until
        // save.
        if (v.getId()== toggleUnregular.getId())
        {
            changeDisplayRegular();
        };

    }

    /**
     * Switches the form between two layouts. The unregular layout shows the twelve per-series
     * counters and hides the enter-per inputs. The regular layout does the reverse and re-applies
     * the locks that exist when results are present.
     */
    private void changeDisplayRegular() {
        if (toggleUnregular.isChecked()) {
            // The counters become visible in either case but are editable only while the user has
            // no results, so recorded series counts cannot change.
            boolean noResults = !userHasDatas();
            for (int c=1; c<=12; c++) {shotsCounter[c].setEnabled(noResults);
                shotsCounter[c].setVisibility(View.VISIBLE)
                ;};
            tvNbOfShots.setVisibility(View.VISIBLE);
            // Forces the shots spinner to the last SHOOTS entry, "0", and zeroes the per-entry
            // limits, because the shot total then comes from the series counters.
            shoots.setEnabled(false);shoots.setSelection(adapterShoots.getCount()-1);
            minEnterPer.setText("0");maxEnterPer.setText("0");
            minEnterPer.setEnabled(false);maxEnterPer.setEnabled(false);enterper.setEnabled(false);
            minEnterPer.setVisibility(View.GONE); maxEnterPer.setVisibility(View.GONE); enterper.setVisibility(View.GONE);
            tvMinEnterPer.setVisibility(View.GONE); tvMaxEnterPer.setVisibility(View.GONE); tvEnterPer.setVisibility(View.GONE);
        } else {
            // The counters are hidden and disabled but keep their text; onClick still reads them
            // when saving.
            for (int c=1; c<=12; c++) {shotsCounter[c].setEnabled(false); shotsCounter[c].setVisibility(View.GONE);};
            tvNbOfShots.setVisibility(View.GONE);
            shoots.setEnabled(true);
            minEnterPer.setEnabled(true);
            maxEnterPer.setEnabled(true);
            enterper.setEnabled(true);
            minEnterPer.setVisibility(View.VISIBLE); maxEnterPer.setVisibility(View.VISIBLE); enterper.setVisibility(View.VISIBLE);
            tvMinEnterPer.setVisibility(View.VISIBLE); tvMaxEnterPer.setVisibility(View.VISIBLE); tvEnterPer.setVisibility(View.VISIBLE);
            // Re-enabling above would otherwise unlock discipline, shots and enter-per for a user
            // who already has results.
            if (userHasDatas()) {
                this.discipline.setEnabled(false);
                this.shoots.setEnabled(false);
                this.enterper.setEnabled(false);
                this. tvDiscipline.setEnabled(false);
                this.tvShoots.setEnabled(false);
                this.tvEnterPer.setEnabled(false);
            }
        }
    }


    @Override
    public boolean onLongClick(View v) {
        // Opens GeneralListActivity with a "file" extra that selects the report profile or color
        // profile list; returning true consumes the long press. Other views fall through to false.
        Intent in;
        // All three report-profile spinners open the same list.
        if (v.getId()== R.id.spinnerNewUserRepProf1 || v.getId()== R.id.spinnerNewUserRepProf2 || v.getId()== R.id.spinnerNewUserRepProf3){
            in = new Intent(this, GeneralListActivity.class);
            in.putExtra("file", "REPORTPROFILE");
            startActivity(in);
            return true;
        }
        else if (v.getId()== R.id.spinnerNewUserColorProfile){
            in = new Intent(this, GeneralListActivity.class);
            in.putExtra("file", "COLORPROFILE");
            startActivity(in);
            return true;
        }
        return false;
    }

    /**
     * Checks the form before saving and returns false after showing an error for the first rule
     * that fails. Rules cover the name (required, unique for new users, no ";" or "'", at most 20
     * characters), the caliber characters, how shots divide into entries, and the order of series
     * counts.
     */
    private boolean validateUpdate() {
        String where, sql;
        Cursor cursorCheck;
        // Both tests catch the same empty name; either one alone would suffice.
        if (this.name.getText().toString().equals("") ||this.name.getText().toString().length() == 0) {
            displayError(name, R.string.error1000, getResources().getString(R.string.user));
            return false;
        };

        // Uniqueness is checked only for new users; in edit mode the name field is read-only, so
        // the stored name is kept.
        if (helper.equals("")) {
            where = " where us_name = ?";
            sql = "select * from user2 ";
            sql = sql.concat(where);

            cursorCheck = db.rawQuery(sql, new String[]{name.getText().toString()});

            if (cursorCheck.getCount() > 0) {
                displayError(name, R.string.error1001, getResources().getString(R.string.user));
                cursorCheck.close();
                return false;
            }
            cursorCheck.close();
        };

        // Rejects names containing a semicolon or an apostrophe. The non-short-circuit | evaluates
        // both tests, which gives the same result as || here.
        if (name.getText().toString().contains(";") | name.getText().toString().contains("'")) {
            displayError(name, R.string.error1002, getResources().getString(R.string.user));
            return false;
        };
        if (caliber.getText().toString().contains(";") | caliber.getText().toString().contains("'")) {
            displayError(caliber, R.string.error1002, getResources().getString(R.string.user));
            return false;
        };
        // A name of 21 characters fails with error1003, and the limit of 20 is passed in for the
        // message.
        if (name.getText().toString().length() > 20) {
            displayError(name, R.string.error1003, getResources().getString(R.string.user),"20");
            return false;
        };

        // In the regular mode the shot total must split into a whole number of shots per entry.
        if (!toggleUnregular.isChecked()) {
            int shootNb=Integer.valueOf(shoots.getSelectedItem().toString());
            int enterperNb=Integer.valueOf(enterper.getSelectedItem().toString());
            int intShots;
            // Integer division, e.g. 40 shots with 10 per entry gives 4.
            intShots = shootNb / enterperNb;
            // Compares against the exact quotient: 25 shots with 10 per entry gives 2 against 2.5,
            // so the total does not divide and error35 is shown.
            if (intShots != ((double)shootNb/enterperNb)) {
                showErrorMessageDialog(ERROR3, R.string.error35);
                return false;
            }
            else {
                // Only 1, 2, 3, 4, 5, 6, 8, 9, 10 or 12 shots per entry are accepted. For example,
                // 120 with 8 gives 15, and the "0" total gives 0, so both are rejected.
                if (intShots !=1 && intShots!=2 && intShots!=3 && intShots!=4 && intShots!=5 && intShots!=6 && intShots!=8 && intShots!=9 && intShots!=10 && intShots!=12 )
                    {
                    showErrorMessageDialog(ERROR3, R.string.error35);
                    return false;
                }
            }
        };


        // no series with shots may follow an empty series
        if (toggleUnregular.isChecked()) {
            // Once a series is empty or 0, every later series must also be empty or 0. For counts
            // 10, 10, 0, 5 the flag is set at series 3, and series 4 then fails with error2.
            boolean zero = false;
            for (int c = 1; c <= 12; c++) {
                if (zero && !shotsCounter[c].getText().toString().equals("") && Integer.valueOf(shotsCounter[c].getText().toString()) > 0) {showErrorMessageDialog(ERROR3, R.string.error2); return false;}
                if (shotsCounter[c].getText().toString().equals("") ||  Integer.valueOf(shotsCounter[c].getText().toString()) == 0) {zero=true;}
        };};

        return true;
    }

    /**
     * Returns true when result2 has at least one row for the edited user, and false for a new user
     * without querying. Each call runs a new query, and onResume may call it several times.
     */
    private boolean userHasDatas() {

        if (helper.equals("")) return false;

        String sql = "select * from result2 ";
        String where = " where re_user = ?";
        Cursor cursorHasDatas = db.rawQuery(sql.concat(where), new String[]{helper});
        if (cursorHasDatas.getCount() == 0) {cursorHasDatas.close(); return false;}
        else {cursorHasDatas.close(); return true;}

    }

    /**
     * Required by the base class; no dialog opened here needs an action on its positive button.
     */
    @Override
    public void onPositiveButton() {

    }
}
