/*
 * Lists the content entries of one material or setup category, chosen by the "type" extra ("M" or
 * "S") and optionally preselected by the "key" extra. onCreate fills the spinner with the
 * categories, and onResume requeries the "contents" table by type and the selected category key;
 * onResume also runs after each spinner change and after a delete. A tap opens
 * ContentDetailActivity in edit mode and the add button opens it in new mode. A long press offers
 * delete or copy through a select dialog answered in onDialogItemSelected. A delete passes
 * validateDelete and a confirm dialog before onPositiveButton runs the SQL, and actions that need
 * the category key read it by moving curMatOrSetCat to the spinner's selected position.
 */
package de.brivatra.shooting;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;

public class ContentActivity extends ActivityExtender implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemSelectedListener, View.OnClickListener {
	
	ListView contentListView;
	/**
	 * Key text of the last long-pressed row. The dialogs answer later, so both the delete and the
	 * copy path read it from here.
	 */
	String deleteContent = "";
	ContentAdapter cursorAdapter;
	CoordinatorLayout linearLayoutContentTotal;
	FloatingActionButton fabAdd;
	Spinner spinnerMaterialCat;
	SimpleCursorAdapter adapterCurMatOrSetCat;
	Cursor curMatOrSetCat;
	Cursor cursor;
	/**
	 * List position of the last tapped or long-pressed row, restored by onResume so the list
	 * scrolls back after returning; 0 means nothing is restored.
	 */
	int lastActiveRecord = 0;
	/**
	 * Category key from the "key" extra, used only once in onCreate to preselect the spinner.
	 */
	String key = "";
	String type = "";
	
	// Dialogs
	final static private int CONFIRM_DELETE = 1;
	/**
	 * Dialog ids, compared against activeDialog in the dialog callbacks to tell which dialog
	 * answered.
	 */
	final static private int ERROR2 = 3;
	final static private int SELECT_DELETE_COPY = 4;
	final static private int HILFE = 99;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Reset before reading extras, so a missing extra leaves an empty string rather than a
		// value from an earlier launch.
		key = "";
		type = "";
		Bundle extras = getIntent().getExtras();
		if(extras != null && extras.containsKey("key"))
			key = extras.getString("key");
		if(extras != null && extras.containsKey("type"))
			type = extras.getString("type");
		if(type.equals("M"))
			setTitle(getResources().getText(R.string.materialContents).toString());
		if(type.equals("S"))
			setTitle(getResources().getText(R.string.setupContents).toString());
		
		setContentView(R.layout.content);
		db = shAppl.getReadableDB();
		
		contentListView = (ListView) findViewById(R.id.listViewContent);
		contentListView.setOnItemClickListener(this);
		contentListView.setOnItemLongClickListener(this);
		linearLayoutContentTotal = (CoordinatorLayout) findViewById(R.id.linearLayoutContentTotal);
		spinnerMaterialCat = (Spinner) findViewById(R.id.spinnerContentMaterialCat);
		// material category
		int[] aktViews = new int[]{android.R.id.text1};
		// Categories are ordered by their key column, and the adapter shows only the name column
		// in text1.
		if(type.equals("M")) {
			curMatOrSetCat = db.query("materials", null, null, null, null, null, "ma_key");
			adapterCurMatOrSetCat = new DynamicCursorAdapter(this, shAppl, curMatOrSetCat, new String[]{"ma_bez"}, aktViews);
		}
		if(type.equals("S")) {
			curMatOrSetCat = db.query("setup", null, null, null, null, null, "se_key");
			adapterCurMatOrSetCat = new DynamicCursorAdapter(this, shAppl, curMatOrSetCat, new String[]{"se_bez"}, aktViews);
		}
		adapterCurMatOrSetCat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerMaterialCat.setAdapter(adapterCurMatOrSetCat);
		spinnerMaterialCat.setOnItemSelectedListener(this);
		
		if(curMatOrSetCat.getCount() > 0)
			spinnerMaterialCat.setSelection(0);
		
		// Walks the spinner one position at a time and stops at the first row whose key equals the
		// requested key. If none matches, the selection stays on the last row. Example: with keys
		// A, B, C and key "B", the loop stops at position 1.
		if(!key.equals("")) {
			for(int i = 0; i < curMatOrSetCat.getCount(); i++) {
				spinnerMaterialCat.setSelection(i);
				curMatOrSetCat.moveToPosition(i);
				if(type.equals("M") && curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("ma_key")).equals(key))
					break;
				if(type.equals("S") && curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("se_key")).equals(key))
					break;
			}
		}
		
		// Add button
		fabAdd = findViewById(R.id.fabAdd);
		fabAdd.setOnClickListener(this);
		
		// enable back button
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null)
			actionBar.setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		shAppl.setColorAndSize(contentListView);
		shAppl.setColorAndSize(linearLayoutContentTotal);
		shAppl.setColorAndSize(fabAdd);
		
		// Enabled again on every resume, because the else branch below disables it only while
		// there are no categories.
		spinnerMaterialCat.setEnabled(true);
		String query = "cn_type = ? ";
		String[] queryArgs = new String[]{type};
		// change to material or set
		if(curMatOrSetCat.getCount() > 0) {
			query = query + "and cn_contentkey = ?";
			String contentKey = "";
			curMatOrSetCat.moveToPosition(spinnerMaterialCat.getSelectedItemPosition());
			if(type.equals("M"))
				contentKey = curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("ma_key"));
			if(type.equals("S"))
				contentKey = curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("se_key"));
			queryArgs = new String[]{type, contentKey};
		} else
			spinnerMaterialCat.setEnabled(false);
		cursor = db.query("contents",
						null, query,
						queryArgs, null, null, "cn_key");
		
		// Here we use our extended CursorAdapter
		startManagingCursor(cursor);
		cursorAdapter = new ContentAdapter(this, cursor);
		contentListView.setAdapter(cursorAdapter);
		// Restores the position only when the list still has it. Example: lastActiveRecord 5 needs
		// at least 6 rows.
		if((lastActiveRecord != 0) && (contentListView.getCount() >= lastActiveRecord + 1))
			contentListView.setSelection(lastActiveRecord);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		// The row's hidden key view supplies the content key passed as "helper" to the detail
		// screen.
		TextView cntText = (TextView) v.findViewById(R.id.contentKey);
		lastActiveRecord = position;
		
		Intent aktivityIntent = new Intent(this, ContentDetailActivity.class);
		aktivityIntent.putExtra("helper", cntText.getText().toString());
		aktivityIntent.putExtra("mode", "*edit");
		aktivityIntent.putExtra("type", type);
		curMatOrSetCat.moveToPosition(spinnerMaterialCat.getSelectedItemPosition());
		if(type.equals("M"))
			aktivityIntent.putExtra("contentKey", curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("ma_key")));
		if(type.equals("S"))
			aktivityIntent.putExtra("contentKey", curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("se_key")));
		startActivity(aktivityIntent);
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
		TextView cntText = (TextView) v.findViewById(R.id.contentKey);
		deleteContent = cntText.getText().toString();
		lastActiveRecord = position;
		// Item order defines the index that comes back as a string in onDialogItemSelected: 0 is
		// delete and 1 is copy.
		CharSequence[] items = new CharSequence[]{getResources().getString(R.string.delete), getResources().getString(R.string.copy)};
		showSelectDialog(this, R.string.selectAction, items, SELECT_DELETE_COPY);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == fabAdd.getId()) {
			// Without any category there is no key to attach, so the add button does nothing.
			if(adapterCurMatOrSetCat.getCount() > 0) {
				Intent aktivityIntent = new Intent(this, ContentDetailActivity.class);
				aktivityIntent.putExtra("helper", "");
				aktivityIntent.putExtra("mode", "*new");
				aktivityIntent.putExtra("type", type);
				curMatOrSetCat.moveToPosition(spinnerMaterialCat.getSelectedItemPosition());
				if(type.equals("M"))
					aktivityIntent.putExtra("contentKey", curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("ma_key")));
				if(type.equals("S"))
					aktivityIntent.putExtra("contentKey", curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("se_key")));
				startActivity(aktivityIntent);
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menucontent, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		if(id == R.id.itemHilfe) {
			// Help dialog with a single ok button, tagged HILFE so onPositiveButton ignores it.
			showDialog(this, R.string.help, R.string.hilfe14, R.string.ok, 0, HILFE, 0);
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Deletes only the row whose key, type and category all match, so equal keys in other
	 * categories survive.
	 */
	private void deleteContentSQL() {
		String deleteSQL = "delete from contents ";
		deleteSQL = deleteSQL + " where cn_key = ? and ";
		deleteSQL = deleteSQL + "cn_type = ? and ";
		deleteSQL = deleteSQL + "cn_contentkey = ?";
		String contentKey = "";
		curMatOrSetCat.moveToPosition(spinnerMaterialCat.getSelectedItemPosition());
		if(type.equals("M"))
			contentKey = curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("ma_key"));
		if(type.equals("S"))
			contentKey = curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("se_key"));
		db.execSQL(deleteSQL, new Object[]{deleteContent, type, contentKey});
		// Called directly to requery and rebuild the adapter so the deleted row disappears.
		onResume();
	}
	
	private void startCopy() {
		// Opens the detail screen in copy mode, seeded with the long-pressed row's key.
		Intent aktivityIntent = new Intent(this, ContentDetailActivity.class);
		aktivityIntent.putExtra("helper", deleteContent);
		aktivityIntent.putExtra("mode", "*copy");
		aktivityIntent.putExtra("type", type);
		curMatOrSetCat.moveToPosition(spinnerMaterialCat.getSelectedItemPosition());
		if(type.equals("M"))
			aktivityIntent.putExtra("contentKey", curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("ma_key")));
		if(type.equals("S"))
			aktivityIntent.putExtra("contentKey", curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("se_key")));
		startActivity(aktivityIntent);
	}
	
	private void showConfirmDelete() {
		// The confirm dialog appears only after validation passes; on failure validateDelete has
		// already shown its own error.
		if(!validateDelete())
			return;
		// Picks the label naming the kind of entry in the confirm message; it stays 0 for other
		// types.
		int addInfo = 0;
		if(type.equals("M"))
			addInfo = R.string.materialContent;
		if(type.equals("S"))
			addInfo = R.string.setupValue;
		showDialog(this, R.string.confirmDelete, R.string.msg1000, addInfo, deleteContent, R.string.ok, R.string.cancel, CONFIRM_DELETE, 0);
	}
	
	/**
	 * Returns false and shows an error when stored results still refer to the content being
	 * deleted; every matching profile and each of its users are checked.
	 */
	private boolean validateDelete() {
		boolean retVal = true;
		curMatOrSetCat.moveToPosition(spinnerMaterialCat.getSelectedItemPosition());
		// check if material is in use
		if(type.equals("M")) {
			// first step check material profiles
			String matKey = curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("ma_key"));
			String query = "select * from materialprofile ";
			query = query + " where mp_mat1 = ? or ";
			query = query + "mp_mat2 = ? or ";
			query = query + "mp_mat3 = ? or ";
			query = query + "mp_mat4 = ? or ";
			query = query + "mp_mat5 = ? or ";
			query = query + "mp_mat6 = ? or ";
			query = query + "mp_mat7 = ? or ";
			query = query + "mp_mat8 = ? or ";
			query = query + "mp_mat9 = ? or ";
			query = query + "mp_mat10 = ? or ";
			query = query + "mp_mat11 = ? or ";
			query = query + "mp_mat12 = ? or ";
			query = query + "mp_mat13 = ? or ";
			query = query + "mp_mat14 = ? or ";
			query = query + "mp_mat15 = ? or ";
			query = query + "mp_mat16 = ? or ";
			query = query + "mp_mat17 = ? or ";
			query = query + "mp_mat18 = ? or ";
			query = query + "mp_mat19 = ? or ";
			query = query + "mp_mat20 = ? ";
			// One copy of the material key for each of the 20 placeholders above.
			String[] matKeys = new String[20];
			Arrays.fill(matKeys, matKey);
			Cursor matProfiles = db.rawQuery(query, matKeys);
			
			// Runs once for each profile that uses the material, until results are found.
			while(retVal && matProfiles.moveToNext()) {
				// use the profile to get its users
				query = "select * from user2 ";
				query = query + " where us_materialprofile = ? ";
				Cursor user = db.rawQuery(query, new String[]{matProfiles.getString(matProfiles.getColumnIndex("mp_key"))});
				// Each user assigned to this profile is checked, and the first hit stops both
				// loops through retVal.
				while(retVal && user.moveToNext()) {
					// Finds the first slot 1 to 20 in this profile that holds the material key.
					// That slot number picks the matching result column. Example: a key in mp_mat3
					// means results are checked in re_mat3.
					int pos = 1;
					while(pos < 21) {
						if(matProfiles.getString(matProfiles.getColumnIndex("mp_mat".concat(String.valueOf(pos)))).equals(curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("ma_key"))))
							break;
						++pos;
					}
					// no matching slot found
					if(pos >= 21)
						pos = 0;
					// get results for this user and dependent material
					query = "select * from result2 ";
					query = query + " where re_user = ? ";
					query = query + " and " + "re_mat".concat(String.valueOf(pos)) + " = ?";
					// Results count when they belong to this user's name and store the content
					// being deleted in that slot's column.
					Cursor results = db.rawQuery(query, new String[]{user.getString(user.getColumnIndex("us_name")), deleteContent});
					if(results.getCount() > 0) {
						// error results are assigned
						showErrorMessageDialog(ERROR2, R.string.error1006, getResources().getString(R.string.material), getResources().getString(R.string.results));
						// Clearing retVal ends the user and profile loops and makes the method
						// return false.
						retVal = false;
					}
					
					if(!results.isClosed())
						results.close();
				}
				
				if(!user.isClosed())
					user.close();
			}
			
			if(!matProfiles.isClosed())
				matProfiles.close();
		}
		
		// check if setup is in use
		if(type.equals("S")) {
			// first step check setup profiles
			String setKey = curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("se_key"));
			String query = "select * from setupprofile ";
			query = query + " where sp_val1 = ? or ";
			query = query + "sp_val2 = ? or ";
			query = query + "sp_val3 = ? or ";
			query = query + "sp_val4 = ? or ";
			query = query + "sp_val5 = ? or ";
			query = query + "sp_val6 = ? or ";
			query = query + "sp_val7 = ? or ";
			query = query + "sp_val8 = ? or ";
			query = query + "sp_val9 = ? or ";
			query = query + "sp_val10 = ? or ";
			query = query + "sp_val11 = ? or ";
			query = query + "sp_val12 = ? or ";
			query = query + "sp_val13 = ? or ";
			query = query + "sp_val14 = ? or ";
			query = query + "sp_val15 = ? or ";
			query = query + "sp_val16 = ? or ";
			query = query + "sp_val17 = ? or ";
			query = query + "sp_val18 = ? or ";
			query = query + "sp_val19 = ? or ";
			query = query + "sp_val20 = ? ";
			String[] setKeys = new String[20];
			Arrays.fill(setKeys, setKey);
			// Same scheme as the material branch, using setup profiles, sp_val slots and the
			// rs_set columns of ressetup.
			Cursor setProfiles = db.rawQuery(query, setKeys);
			
			while(retVal && setProfiles.moveToNext()) {
				// use the profile to get its users
				query = "select * from user2 ";
				query = query + " where us_setupprofile = ? ";
				Cursor user = db.rawQuery(query, new String[]{setProfiles.getString(setProfiles.getColumnIndex("sp_key"))});
				while(retVal && user.moveToNext()) {
					int pos = 1;
					while(pos < 21) {
						// Slot search mirrors the material branch. Example: a key in sp_val7 means
						// results are checked in rs_set7.
						if(setProfiles.getString(setProfiles.getColumnIndex("sp_val".concat(String.valueOf(pos)))).equals(curMatOrSetCat.getString(curMatOrSetCat.getColumnIndex("se_key"))))
							break;
						++pos;
					}
					// no matching slot found
					if(pos >= 21)
						pos = 0;
					// get results for this user and dependent part value
					query = "select * from ressetup ";
					query = query + " where rs_user = ? ";
					query = query + " and " + "rs_set".concat(String.valueOf(pos)) + " = ?";
					// A hit here also stops both setup loops, because retVal is cleared below.
					Cursor results = db.rawQuery(query, new String[]{user.getString(user.getColumnIndex("us_name")), deleteContent});
					if(results.getCount() > 0) {
						// error results are assigned
						showErrorMessageDialog(ERROR2, R.string.error1006, getResources().getString(R.string.setupValues), getResources().getString(R.string.results));
						retVal = false;
					}
					
					if(!results.isClosed())
						results.close();
				}
				
				if(!user.isClosed())
					user.close();
			}
			
			if(!setProfiles.isClosed())
				setProfiles.close();
		}
		
		return retVal;
	}
	
	@Override
	public void onPositiveButton() {
		// Only the delete confirmation acts on the positive button; the help dialog falls through.
		if(activeDialog == CONFIRM_DELETE) {
			deleteContentSQL();
		}
	}
	
	@Override
	public void onDialogItemSelected(String selected) {
		if(activeDialog == SELECT_DELETE_COPY) {
			// The selected value is the item index as a string, matching the order built in
			// onItemLongClick.
			if(Integer.valueOf(selected) == 0)
				showConfirmDelete();
			if(Integer.valueOf(selected) == 1)
				startCopy();
		}
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Every spinner change, including the selection set in onCreate, reloads the list for the
		// newly selected category.
		onResume();
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
