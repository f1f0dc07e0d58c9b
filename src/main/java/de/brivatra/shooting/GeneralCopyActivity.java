/*
 * Copies or renames one named record of one of four kinds (user, report profile, column scheme
 * header, result type) in the app's database. The starting intent's "file", "action" and "helper"
 * extras set programMode, programAction and the read-only old name in onResume. Pressing the check
 * button calls validate, which dispatches by mode to a checker for the new name. Only if that
 * passes does doCopy dispatch by mode and action to one worker, which either inserts a copy of the
 * old row under the new key or rewrites the key and the columns that refer to it, then finishes
 * the activity.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The activity is its own click listener; onClick reacts only to the check button, and every
 * worker ends with finish(), so a failed validation is the only path that keeps the screen open.
 */
public class GeneralCopyActivity extends ActivityExtender implements View.OnClickListener{
	
//	Constants
	public final static int USER = 37;
	/**
	 * Mode codes that setMode stores in programMode; the switches and ifs below only compare them
	 * for equality, so what matters is that the four values differ from each other.
	 */
	public final static int REPORTPROFILE = 33;
	/**
	 * Action codes stored in programAction; they are kept in a separate field from the mode codes,
	 * so they need not differ from them.
	 */
	public final static int COPY = 10;
	public final static int RENAME = 11;
	public final static int RESULTTYPE = 30;
	public final static int COLDEFHEADER = 41;

//	Variables
	public int programMode = 0;
	/**
	 * programMode and programAction start at 0, which matches no case: validate then returns false
	 * and doCopy runs nothing. Both fields keep their last value when a later onResume gets an
	 * unknown file or action string.
	 */
	public int programAction = 0;
	
//	Variables for functions
	CoordinatorLayout linearLayoutGeneralCopyTotal;
	TextView tvOldName;
	TextView tvNewName;
	EditText oldName;
	EditText newName;
	FloatingActionButton okButton;
	/**
	 * Old name taken from the "helper" extra; onResume copies it into oldName, and every worker
	 * reads the old key back from that field, not from here.
	 */
	String helper = "";
	Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.generalcopy);
        
//      Fill variables
        shAppl = ((ShootingApplication)getApplication());
        // shAppl and db are not declared in this class; the validators and workers all run their
        // queries and updates through this writable handle.
        db = shAppl.getWriteableDB();
        
        tvOldName = (TextView) findViewById(R.id.textGeneralCopyOldName);
        tvNewName = (TextView) findViewById(R.id.textGeneralCopyNewName);
        oldName = (EditText) findViewById(R.id.editTextGeneralCopyOldName);
        newName = (EditText) findViewById(R.id.editTextGeneralCopyNewName);
        okButton = (FloatingActionButton) findViewById(R.id.fabCheck);
        // One listener for the button; onClick tells clicks apart by view id.
        okButton.setOnClickListener(this);

        // Kept only so that onResume can apply the app's colours and sizes to the root layout.
        linearLayoutGeneralCopyTotal = (CoordinatorLayout) findViewById(R.id.linearLayoutGeneralCopyTotal);
        
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }

	}
	
	@Override
	protected void onResume() {
		// The setup is done here rather than in onCreate, so it is repeated on every resume; that
		// also clears newName, and text typed before the activity was paused is lost.
		super.onResume();
		
		Bundle bdl = getIntent().getExtras();
		// The intent must carry the "helper", "file" and "action" string extras; with no extras
		// bundle, or a null file or action, the calls below throw a NullPointerException.
		helper = bdl.getString("helper");
		
		String file = bdl.getString("file");
		
		String action = bdl.getString("action");
		
		// Must run before the switch below, because the switch reads programMode.
		setMode(file);
		
		// Matching is exact and case-sensitive, so "Copy" sets neither action code.
		if(action.equals("copy"))
			programAction = COPY;
		
		if(action.equals("rename"))
			programAction = RENAME;
		
		// Only these combinations get their own title and labels: user copy and rename, report
		// profile copy and rename, result type rename, column scheme copy. They are the same
		// combinations doCopy can carry out; any other keeps the layout's default texts.
		switch (programMode) {
		case USER:
			if(programAction == COPY){
				setTitle(R.string.copyUser);
				tvOldName.setText(R.string.users);
				tvNewName.setText(R.string.newUser);
			}
			if(programAction == RENAME){
				setTitle(R.string.renameUser);
				tvOldName.setText(R.string.users);
				tvNewName.setText(R.string.newUser);
			}
			break;
		case REPORTPROFILE:
			if(programAction == COPY){
				setTitle(R.string.copyReportProfile);
				tvOldName.setText(R.string.oldName);
				tvNewName.setText(R.string.newName);
			}
			if(programAction == RENAME){
				setTitle(R.string.renameReportProfile);
				tvOldName.setText(R.string.oldName);
				tvNewName.setText(R.string.newName);
			}
			break;
		case RESULTTYPE:
			if(programAction == RENAME){
				setTitle(R.string.renameResultType);
				tvOldName.setText(R.string.oldName);
				tvNewName.setText(R.string.newName);
			}
			break;
		case COLDEFHEADER:
			if(programAction == COPY){
				setTitle(R.string.copyColumnScheme);
				tvOldName.setText(R.string.oldName);
				tvNewName.setText(R.string.newName);
			}
			break;
		}

		//      Set colors and sizes
        shAppl.setColorAndSize(tvOldName);
        shAppl.setColorAndSize(tvNewName);
        shAppl.setColorAndSize(oldName);
        shAppl.setColorAndSize(newName);
        shAppl.setColorAndSize(linearLayoutGeneralCopyTotal);
        shAppl.setColorAndSize(okButton);
        
//      Fill in field
        oldName.setEnabled(false);
        oldName.setFocusable(false);
        oldName.setText(helper);
        newName.setText("");
	}
	
	private boolean validate() {
		// Dispatches on mode only, not on action, so one checker serves both copy and rename. An
		// unknown mode falls through to false, so a click then does nothing.
		switch (programMode) {
		case USER:
			return validateUser();
		case REPORTPROFILE:
			return validateReportProfile();
		case COLDEFHEADER:
			return validateColDefHeader();
		case RESULTTYPE:
			return validateResultType();
		}
		return false;
	}

	private boolean validateUser() {
		// Checks run in a fixed order and the first failure shows its error on newName and returns
		// false: empty gives error1000, ';' or a quote gives error1002, too long gives error1003,
		// an existing name gives error1001.
		if(newName.getText().length() == 0 || newName.getText().toString().equals("") || newName.getText() == null){
			displayError(newName, R.string.error1000, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().contains(";")){
			displayError(newName, R.string.error1002, getResources().getString(R.string.newName));
			return false;			
		}
		// Rejecting the quote keeps the name from ending the quoted SQL literal, both in the
		// lookup below and in the update statements the workers build by concatenation.
		if(newName.getText().toString().contains("'")){
			displayError(newName, R.string.error1002, getResources().getString(R.string.newName));
			return false;			
		}
		// User names may have at most 20 characters; "20" fills in the limit in the error text.
		if(newName.getText().toString().length() > 20){
			displayError(newName, R.string.error1003, getResources().getString(R.string.newName), "20");
			return false;			
		}
		// Any row found means the name is taken. Typing the unchanged old name is rejected here
		// too, because its own row exists, so a rename to the same name never reaches the workers.
		String myQuery = "select * from user2 ";
		myQuery = myQuery.concat(" where us_name = '");
		myQuery = myQuery.concat(newName.getText().toString().concat("'"));
		Cursor myCursor = db.rawQuery(myQuery, null);
		if (myCursor.getCount() > 0) {
			displayError(newName, R.string.error1001, getResources().getString(R.string.newName));
			myCursor.close();
			return false;
		}
		myCursor.close();
		return true;
	}
	
	/**
	 * Same rule order as validateUser, checked against reportprofile.pr_key with a 20 character
	 * limit.
	 */
	private boolean validateReportProfile() {
		if(newName.getText().length() == 0 || newName.getText().toString().equals("") || newName.getText() == null){
			displayError(newName, R.string.error1000, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().contains(";")){
			displayError(newName, R.string.error1002, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().contains("'")){
			displayError(newName, R.string.error1002, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().length() > 20){
			displayError(newName, R.string.error1003, getResources().getString(R.string.newName), "20");
			return false;			
		}
		String myQuery = "select * from reportprofile ";
		myQuery = myQuery.concat(" where pr_key = '");
		myQuery = myQuery.concat(newName.getText().toString().concat("'"));
		Cursor myCursor = db.rawQuery(myQuery, null);
		if (myCursor.getCount() > 0) {
			displayError(newName, R.string.error1001, getResources().getString(R.string.newName));
			myCursor.close();
			return false;
		}
		myCursor.close();
		return true;
	}
	
	/**
	 * Same rule order, but column scheme keys may have at most 10 characters and must not already
	 * be used as ch_key in coldefheader.
	 */
	private boolean validateColDefHeader() {
		if(newName.getText().length() == 0 || newName.getText().toString().equals("") || newName.getText() == null){
			displayError(newName, R.string.error1000, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().contains(";")){
			displayError(newName, R.string.error1002, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().contains("'")){
			displayError(newName, R.string.error1002, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().length() > 10){
			displayError(newName, R.string.error1003, getResources().getString(R.string.newName), "10");
			return false;			
		}
		String myQuery = "select * from coldefheader ";
		myQuery = myQuery.concat(" where ch_key = '");
		myQuery = myQuery.concat(newName.getText().toString().concat("'"));
		Cursor myCursor = db.rawQuery(myQuery, null);
		if (myCursor.getCount() > 0) {
			displayError(newName, R.string.error1001, getResources().getString(R.string.newName));
			myCursor.close();
			return false;
		}
		myCursor.close();
		return true;
	}
	
	/**
	 * Same rule order with a limit of 2 characters: "AB" passes the length test, while "ABC"
	 * (length 3 > 2) fails with error1003.
	 */
	private boolean validateResultType() {
		if(newName.getText().length() == 0 || newName.getText().toString().equals("") || newName.getText() == null){
			displayError(newName, R.string.error1000, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().contains(";")){
			displayError(newName, R.string.error1002, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().contains("'")){
			displayError(newName, R.string.error1002, getResources().getString(R.string.newName));
			return false;			
		}
		if(newName.getText().toString().length() > 2){
			displayError(newName, R.string.error1003, getResources().getString(R.string.newName), "2");
			return false;			
		}
		String myQuery = "select * from resulttype ";
		myQuery = myQuery.concat(" where rt_key = '");
		myQuery = myQuery.concat(newName.getText().toString().concat("'"));
		Cursor myCursor = db.rawQuery(myQuery, null);
		if (myCursor.getCount() > 0) {
			displayError(newName, R.string.error1001, getResources().getString(R.string.newName));
			myCursor.close();
			return false;
		}
		myCursor.close();
		return true;
	}
	
	private void doCopy(){
		// The ifs are independent, but each mode/action pair leads to at most one worker. Pairs
		// not listed here, such as result type copy, run nothing, and the activity stays open
		// without any message.
		if(programMode == USER){
			if(programAction == COPY)
				doCopyUser();
			if(programAction == RENAME)
				doRenameUser();
		}
		
		if(programMode == REPORTPROFILE){
			if(programAction == COPY)
				doCopyReportProfile();
			if(programAction == RENAME)
				doRenameReportProfile();
		}
		
		if(programMode == COLDEFHEADER){
			if(programAction == COPY)
				doCopyColDefHeader();
		}
		
		if(programMode == RESULTTYPE){
			if(programAction == RENAME)
				doRenameResultType();
		}

	}
	
	/**
	 * Copies the old user row field by field into a new row under the new name. Columns not listed
	 * get the table's defaults. If no row matches the old name, nothing is inserted but the
	 * activity still finishes.
	 */
	private void doCopyUser(){
		String myQuery = "select * from user2 ";
		myQuery = myQuery.concat(" where us_name = '");
		myQuery = myQuery.concat(oldName.getText().toString().concat("'"));
		Cursor myCursor = db.rawQuery(myQuery, null);
		if (myCursor.getCount() > 0) {
			// getCount() > 0 guarantees a first row; moveToFirst is needed before any get call,
			// because a new cursor sits before the first row.
			myCursor.moveToFirst();
			ContentValues helpCV = new ContentValues();
			helpCV.clear();
			helpCV.put("us_shoots", myCursor.getInt(myCursor.getColumnIndex("us_shoots")));
			helpCV.put("us_materialprofile", myCursor.getString(myCursor.getColumnIndex("us_materialprofile")));
			helpCV.put("us_materialtoggle",	myCursor.getInt(myCursor.getColumnIndex("us_materialtoggle")));
			helpCV.put("us_setupprofile", myCursor.getString(myCursor.getColumnIndex("us_setupprofile")));
			helpCV.put("us_setuptoggle", myCursor.getInt(myCursor.getColumnIndex("us_setuptoggle")));
			helpCV.put("us_enterper", myCursor.getInt(myCursor.getColumnIndex("us_enterper")));
			helpCV.put("us_minenterper", myCursor.getInt(myCursor.getColumnIndex("us_minenterper")));
			helpCV.put("us_maxenterper", myCursor.getInt(myCursor.getColumnIndex("us_maxenterper")));
			helpCV.put("us_caliber", myCursor.getString(myCursor.getColumnIndex("us_caliber")));
			helpCV.put("us_mintotal", myCursor.getInt(myCursor.getColumnIndex("us_mintotal")));
			helpCV.put("us_maxtotal", myCursor.getInt(myCursor.getColumnIndex("us_maxtotal")));
			helpCV.put("us_repprof1", myCursor.getString(myCursor.getColumnIndex("us_repprof1")));
			helpCV.put("us_repprof2", myCursor.getString(myCursor.getColumnIndex("us_repprof2")));
			helpCV.put("us_repprof3", myCursor.getString(myCursor.getColumnIndex("us_repprof3")));
			helpCV.put("us_colorprofile", myCursor.getString(myCursor.getColumnIndex("us_colorprofile")));
			helpCV.put("us_discipline", myCursor.getInt(myCursor.getColumnIndex("us_discipline")));
			helpCV.put("us_seq", myCursor.getInt(myCursor.getColumnIndex("us_seq")));
			helpCV.put("us_unregular", myCursor.getString(myCursor.getColumnIndex("us_unregular")));
			helpCV.put("us_decimals", myCursor.getString(myCursor.getColumnIndex("us_decimals")));
			helpCV.put("us_shots1", myCursor.getInt(myCursor.getColumnIndex("us_shots1")));
			helpCV.put("us_shots2", myCursor.getInt(myCursor.getColumnIndex("us_shots2")));
			helpCV.put("us_shots3", myCursor.getInt(myCursor.getColumnIndex("us_shots3")));
			helpCV.put("us_shots4", myCursor.getInt(myCursor.getColumnIndex("us_shots4")));
			helpCV.put("us_shots5", myCursor.getInt(myCursor.getColumnIndex("us_shots5")));
			helpCV.put("us_shots6", myCursor.getInt(myCursor.getColumnIndex("us_shots6")));
			helpCV.put("us_shots7", myCursor.getInt(myCursor.getColumnIndex("us_shots7")));
			helpCV.put("us_shots8", myCursor.getInt(myCursor.getColumnIndex("us_shots8")));
			helpCV.put("us_shots9", myCursor.getInt(myCursor.getColumnIndex("us_shots9")));
			helpCV.put("us_shots10", myCursor.getInt(myCursor.getColumnIndex("us_shots10")));
			helpCV.put("us_shots11", myCursor.getInt(myCursor.getColumnIndex("us_shots11")));
			helpCV.put("us_shots12", myCursor.getInt(myCursor.getColumnIndex("us_shots12")));		
			helpCV.put("us_seriesname1", myCursor.getString(myCursor.getColumnIndex("us_seriesname1")));
			helpCV.put("us_seriesname2", myCursor.getString(myCursor.getColumnIndex("us_seriesname2")));
			helpCV.put("us_seriesname3", myCursor.getString(myCursor.getColumnIndex("us_seriesname3")));
			helpCV.put("us_seriesname4", myCursor.getString(myCursor.getColumnIndex("us_seriesname4")));
			helpCV.put("us_seriesname5", myCursor.getString(myCursor.getColumnIndex("us_seriesname5")));
			helpCV.put("us_seriesname6", myCursor.getString(myCursor.getColumnIndex("us_seriesname6")));
			helpCV.put("us_seriesname7", myCursor.getString(myCursor.getColumnIndex("us_seriesname7")));
			helpCV.put("us_seriesname8", myCursor.getString(myCursor.getColumnIndex("us_seriesname8")));
			helpCV.put("us_seriesname9", myCursor.getString(myCursor.getColumnIndex("us_seriesname9")));
			helpCV.put("us_seriesname10", myCursor.getString(myCursor.getColumnIndex("us_seriesname10")));
			helpCV.put("us_seriesname11", myCursor.getString(myCursor.getColumnIndex("us_seriesname11")));
			helpCV.put("us_seriesname12", myCursor.getString(myCursor.getColumnIndex("us_seriesname12")));
			// Only the key column changes; every other copied value matches the source row.
			helpCV.put("us_name", newName.getText().toString());
			// insertOrThrow throws an SQLException if the insert is rejected, rather than
			// returning -1 as insert does.
			db.insertOrThrow("user2", null, helpCV);
		}
		// On both paths above the cursor is still open when it gets here.
		if(!myCursor.isClosed()){
			myCursor.close();
		}	
		finish();
	}
	
	/**
	 * Renames the key in user2, then rewrites every column in the other tables that stores the
	 * user name, so results, shots, result setups and widget info keep pointing at the renamed
	 * user. Each statement runs on its own.
	 */
	private void doRenameUser(){
		String myQuery = "update user2 set us_name ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where us_name = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);

		myQuery = "update result2 set re_user ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where re_user = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		myQuery = "update schuss2 set sc_user ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where sc_user = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		// Same update pattern as the others, but with bound arguments instead of a concatenated
		// literal.
		db.execSQL("update ressetup set rs_user = ? where rs_user = ?", new Object[]{newName.getText().toString(), oldName.getText().toString()});

		myQuery = "update widgetinfo set wi_user ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where wi_user = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		// If the renamed user is the default user, the stored default is moved to the new name so
		// it still matches a user2 row, and info5 tells the user.
		if(shAppl.getDefaultUser().equals(oldName.getText().toString())){
			shAppl.setDefaultUser(newName.getText().toString());
			Toast.makeText(this, getResources().getString(R.string.info5), Toast.LENGTH_LONG).show();
		}
		finish();
	}

	/**
	 * Copies the report profile row under the new key; columns not listed get defaults. If the old
	 * key is not found, nothing is inserted and the activity still finishes.
	 */
	private void doCopyReportProfile(){
		String myQuery = "select * from reportprofile ";
		myQuery = myQuery.concat(" where pr_key = '");
		myQuery = myQuery.concat(oldName.getText().toString().concat("'"));
		Cursor myCursor = db.rawQuery(myQuery, null);
		if (myCursor.getCount() > 0) {
			myCursor.moveToFirst();
			ContentValues helpCV = new ContentValues();
			helpCV.clear();
			helpCV.put("pr_bez", myCursor.getString(myCursor.getColumnIndex("pr_bez")));
			helpCV.put("pr_report1", myCursor.getString(myCursor.getColumnIndex("pr_report1")));
			helpCV.put("pr_report2", myCursor.getString(myCursor.getColumnIndex("pr_report2")));
			helpCV.put("pr_report3", myCursor.getString(myCursor.getColumnIndex("pr_report3")));
			helpCV.put("pr_report4", myCursor.getString(myCursor.getColumnIndex("pr_report4")));
			helpCV.put("pr_report5", myCursor.getString(myCursor.getColumnIndex("pr_report5")));
			helpCV.put("pr_report6", myCursor.getString(myCursor.getColumnIndex("pr_report6")));
			helpCV.put("pr_report7", myCursor.getString(myCursor.getColumnIndex("pr_report7")));
			helpCV.put("pr_report8", myCursor.getString(myCursor.getColumnIndex("pr_report8")));
			helpCV.put("pr_report9", myCursor.getString(myCursor.getColumnIndex("pr_report9")));
			helpCV.put("pr_report10", myCursor.getString(myCursor.getColumnIndex("pr_report10")));
			helpCV.put("pr_report11", myCursor.getString(myCursor.getColumnIndex("pr_report11")));
			helpCV.put("pr_report12", myCursor.getString(myCursor.getColumnIndex("pr_report12")));
			helpCV.put("pr_report13", myCursor.getString(myCursor.getColumnIndex("pr_report13")));
			helpCV.put("pr_report14", myCursor.getString(myCursor.getColumnIndex("pr_report14")));
			helpCV.put("pr_report15", myCursor.getString(myCursor.getColumnIndex("pr_report15")));			
			helpCV.put("pr_filter1", myCursor.getString(myCursor.getColumnIndex("pr_filter1")));
			helpCV.put("pr_filter2", myCursor.getString(myCursor.getColumnIndex("pr_filter2")));
			helpCV.put("pr_filter3", myCursor.getString(myCursor.getColumnIndex("pr_filter3")));
			helpCV.put("pr_showuser", myCursor.getString(myCursor.getColumnIndex("pr_showuser")));
			helpCV.put("pr_showdesc", myCursor.getString(myCursor.getColumnIndex("pr_showdesc")));
			helpCV.put("pr_filterselect", myCursor.getString(myCursor.getColumnIndex("pr_filterselect")));			
			helpCV.put("pr_key", newName.getText().toString());
			db.insertOrThrow("reportprofile", null, helpCV);
		}
		if(!myCursor.isClosed()){
			myCursor.close();
		}		
		finish();		
	}
	
	/**
	 * Renames the profile key and then the three user2 columns that can refer to a report profile,
	 * so no user keeps pointing at the old key.
	 */
	private void doRenameReportProfile(){
		String myQuery = "update reportprofile set pr_key ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where pr_key = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);

		myQuery = "update user2 set us_repprof1 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where us_repprof1 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		myQuery = "update user2 set us_repprof2 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where us_repprof2 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		myQuery = "update user2 set us_repprof3 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where us_repprof3 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		finish();	
	}
	
	/**
	 * Renames the result type key, then every column that can store it: re_type in result2 and the
	 * five include and five exclude slots in filter. Each update only touches rows whose column
	 * held the old key.
	 */
	private void doRenameResultType(){
		String myQuery = "update resulttype set rt_key ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where rt_key = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);

		myQuery = "update result2 set re_type ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where re_type = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		myQuery = "update filter set fi_resulttype1 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttype1 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		myQuery = "update filter set fi_resulttype2 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttype2 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		myQuery = "update filter set fi_resulttype3 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttype3 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		myQuery = "update filter set fi_resulttype4 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttype4 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		myQuery = "update filter set fi_resulttype5 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttype5 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		myQuery = "update filter set fi_resulttypenot1 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttypenot1 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		myQuery = "update filter set fi_resulttypenot2 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttypenot2 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		myQuery = "update filter set fi_resulttypenot3 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttypenot3 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		myQuery = "update filter set fi_resulttypenot4 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttypenot4 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		myQuery = "update filter set fi_resulttypenot5 ='";
		myQuery = myQuery.concat(newName.getText().toString() + "' where fi_resulttypenot5 = '");
		myQuery = myQuery.concat(oldName.getText().toString()).concat("'");
		db.execSQL(myQuery);
		
		// Unlike the user rename, the default result type is not changed here; info10 is only
		// shown when the renamed type was the default.
		if(shAppl.getDefaultResultType().equals(oldName.getText().toString())){
			Toast.makeText(this, getResources().getString(R.string.info10), Toast.LENGTH_LONG).show();
		}
		
		// Runs after all updates, so anything it reads from the database already has the new key.
		shAppl.fillResultTypeArray();
		finish();		
		
	}
	
	/**
	 * Copies a column scheme: first the header row under the new key, then every coldefitem row
	 * whose ci_key is the old key, each re-keyed to the new one.
	 */
	private void doCopyColDefHeader(){
		String myQuery = "select * from coldefheader ";
		myQuery = myQuery.concat(" where ch_key = '");
		myQuery = myQuery.concat(oldName.getText().toString().concat("'"));
		Cursor myCursor = db.rawQuery(myQuery, null);
		if (myCursor.getCount() > 0) {
			myCursor.moveToFirst();
			ContentValues helpCV = new ContentValues();
			helpCV.clear();
			helpCV.put("ch_forgui", myCursor.getString(myCursor.getColumnIndex("ch_forgui")));
			helpCV.put("ch_name", myCursor.getString(myCursor.getColumnIndex("ch_name")));
			helpCV.put("ch_landscape", myCursor.getString(myCursor.getColumnIndex("ch_landscape")));
			// The copy is always stored with ch_active "0", whatever the source row holds.
			helpCV.put("ch_active", "0");
			helpCV.put("ch_key", newName.getText().toString());
			db.insertOrThrow("coldefheader", null, helpCV);
			// The header cursor is closed here on the copy path; on the not-found path it stays
			// open until the isClosed check at the end.
			myCursor.close();
			
			String itemQuery = "select * from coldefitem ";
			itemQuery = itemQuery.concat(" where ci_key = '");
			itemQuery = itemQuery.concat(oldName.getText().toString().concat("'"));
			Cursor itemCursor = db.rawQuery(itemQuery, null);
			// Loops from the first item to past the last; with zero items nothing is inserted but
			// the header copy remains.
			if (itemCursor.getCount() > 0) {
				itemCursor.moveToFirst();
				while(!itemCursor.isAfterLast()){
					// The same ContentValues object is reused, so it is cleared first to drop the
					// header fields and the previous item's values.
					helpCV.clear();
					helpCV.put("ci_line", itemCursor.getInt(itemCursor.getColumnIndex("ci_line")));
					helpCV.put("ci_column", itemCursor.getInt(itemCursor.getColumnIndex("ci_column")));
					helpCV.put("ci_field", itemCursor.getString(itemCursor.getColumnIndex("ci_field")));
					helpCV.put("ci_bold", itemCursor.getString(itemCursor.getColumnIndex("ci_bold")));
					helpCV.put("ci_gravity", itemCursor.getInt(itemCursor.getColumnIndex("ci_gravity")));
					// ci_percentage is read and written as a float; the other numeric fields are
					// ints.
					helpCV.put("ci_percentage", itemCursor.getFloat(itemCursor.getColumnIndex("ci_percentage")));			
					helpCV.put("ci_key", newName.getText().toString());
					db.insertOrThrow("coldefitem", null, helpCV);
					itemCursor.moveToNext();
				}
			}
			itemCursor.close();
		}
		if(!myCursor.isClosed()){
			myCursor.close();
		}
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.fabCheck:
        	// The worker runs only if validate passed; validate has already shown an error on
        	// newName otherwise.
        	if(validate()){
	        	doCopy();
        	}
        	break;
		}
		
	}
	
	/**
	 * Overrides the inherited hook with an empty body, so it does nothing on this screen.
	 */
	@Override
    public void onPositiveButton(){
    }
	
	private void setMode(String name){
		// Exact, case-sensitive match on the "file" extra; an unknown name leaves programMode as
		// it was, which is 0 on first use, and validate then refuses every click.
		if(name.equals("USER")){
			programMode = USER;
		}else if(name.equals("REPORTPROFILE")){
			programMode = REPORTPROFILE;
		}else if(name.equals("COLDEFHEADER")){
			programMode = COLDEFHEADER;
		}else if(name.equals("RESULTTYPE")){
			programMode = RESULTTYPE;
		}
	}
	
}
