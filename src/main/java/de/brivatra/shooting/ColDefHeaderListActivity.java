/*
 * Shows the column-scheme headers stored in the coldefheader table as a list, sorted by ch_forgui
 * and then ch_key, and lets the user add, open, delete or copy them. Tapping a row or the add
 * button opens ColDefHeaderDetailActivity, passing the row's key in the "helper" extra, or an
 * empty key from the add button. A long press stores the row's key in deleteColDef and its
 * position in lastActiveRecord, then offers delete or copy. Delete goes through a confirmation
 * before deleteColumnDef removes the rows and reruns onResume. Dialog results arrive either
 * through the listeners built in onCreateDialog or through onDialogItemSelected and
 * onPositiveButton, which check activeDialog.
 */
package de.brivatra.shooting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ColDefHeaderListActivity extends ActivityExtender implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {

	ListView colDefListView;
	CoordinatorLayout linearLayoutColDefTotal;
	LinearLayout linearLayoutColDefHeaderHeaderRow1;
	LinearLayout linearLayoutColDefHeaderHeaderRow2;

	TextView headerForGui;
	TextView headerKey;
	TextView headerBez;
	TextView headerLandscape;
	TextView headerActive;

	FloatingActionButton fabAdd;

	ColDefHeaderListAdapter coldefAdapter;
	Cursor cursor;
	/**
	 * Key of the row last long-pressed; the confirmation text, the delete statements and the copy
	 * intent all read it, so a long press must set it before any of them run.
	 */
	String deleteColDef = "";

	/**
	 * List position of the last tapped or long-pressed row, which onResume scrolls back to; 0
	 * means nothing is restored.
	 */
	int lastActiveRecord = 0;

	/**
	 * Dialog ids, matched against both onCreateDialog's id and activeDialog.
	 */
	private static final int CONFIRM_DELETE = 1;
	private static final int SELECT_DELETE_COPY = 3;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.coldefheader);
		db = shAppl.getReadableDB();

		colDefListView = (ListView) findViewById(R.id.listViewColDefHeader);
		colDefListView.setOnItemLongClickListener(this);
		colDefListView.setOnItemClickListener(this);

		linearLayoutColDefTotal = (CoordinatorLayout) findViewById(R.id.linearLayoutColDefHeaderTotal);

		headerForGui = (TextView) findViewById(R.id.coldefHeaderHeaderForGui);
		headerKey = (TextView) findViewById(R.id.coldefHeaderHeaderKey);
		headerBez = (TextView) findViewById(R.id.coldefHeaderHeaderBez);
		headerLandscape = (TextView) findViewById(R.id.coldefHeaderHeaderLandscape);
		headerActive = (TextView) findViewById(R.id.coldefHeaderHeaderActive);
		linearLayoutColDefHeaderHeaderRow1 = (LinearLayout) findViewById(R.id.linearLayoutColDefHeaderHeaderRow1);
		linearLayoutColDefHeaderHeaderRow2 = (LinearLayout) findViewById(R.id.linearLayoutColDefHeaderHeaderRow2);

		fabAdd = (FloatingActionButton) (findViewById(R.id.fabAdd));
		fabAdd.setOnClickListener(this);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

        shAppl.setColorAndSize(linearLayoutColDefTotal);
		shAppl.setColorAndSize(colDefListView);

		shAppl.setColorAndSizeHeadline(headerForGui);
		shAppl.setColorAndSizeHeadline(headerKey);
		shAppl.setColorAndSizeHeadline(headerBez);
		shAppl.setColorAndSizeHeadline(headerLandscape);
		shAppl.setColorAndSizeHeadline(headerActive);
		shAppl.setColorAndSize(linearLayoutColDefHeaderHeaderRow1);
		shAppl.setColorAndSize(linearLayoutColDefHeaderHeaderRow2);

		shAppl.setColorAndSize(fabAdd);

		// The query is rerun on every resume so that rows changed in the detail or copy activity
		// show up when the user returns.
		cursor = db.query("coldefheader", null, null, null, null, null,
				"ch_forgui,ch_key");

		// Hands the cursor's lifecycle to the activity, so it is not closed by hand in onDestroy.
		startManagingCursor(cursor);
		coldefAdapter = new ColDefHeaderListAdapter(this, cursor);
		colDefListView.setAdapter(coldefAdapter);
		
		// Restores only if that index still exists: with lastActiveRecord 5 the list needs at
		// least 6 rows, so after a delete leaves 5 rows the selection is skipped.
		if (lastActiveRecord != 0 && colDefListView.getCount() >= lastActiveRecord + 1) {
			colDefListView.setSelection(lastActiveRecord);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == fabAdd.getId()) {
			Intent i = new Intent(this, ColDefHeaderDetailActivity.class);
			i.putExtra("helper", "");
			startActivity(i);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The key comes from the row's coldefKey view, which the adapter fills from ch_key.
		TextView itemKey = (TextView) v.findViewById(R.id.coldefKey);
		lastActiveRecord = position;
		
		Intent i = new Intent(this, ColDefHeaderDetailActivity.class);
		i.putExtra("helper", itemKey.getText().toString());
		startActivity(i);

	}

	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds dialogs for the showDialog(int) path; each case makes a fresh builder, and an
		// unknown id returns null.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		AlertDialog ad1 = null;

		switch (id) {
		case CONFIRM_DELETE:
			adb = new AlertDialog.Builder(this);
			// The message reads as the column-scheme label, the key, then the really-delete text,
			// joined with single spaces.
			adb.setMessage(getResources().getString(R.string.columnScheme)
					.concat(" ").concat(deleteColDef).concat(" ")
					.concat(getResources().getString(R.string.reallyDelete)));
			adb.setTitle(getResources().getString(R.string.confirmDelete));
			adb.setCancelable(true);
			adb.setPositiveButton(getResources().getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteColumnDef();
						}
					});
			adb.setNegativeButton(getResources().getString(R.string.cancel),
					null);
			ad1 = adb.create();
			break;

		case SELECT_DELETE_COPY:
			adb = new AlertDialog.Builder(this);
			adb.setTitle(getResources().getString(R.string.selectAction));
			adb.setCancelable(true);
			// Item order fixes the indices 0 for delete and 1 for copy, and these must agree with
			// onDialogItemSelected.
			adb.setItems(
					new CharSequence[] {
							getResources().getString(R.string.delete),
							getResources().getString(R.string.copy) },
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == 0) showConfirmDelete();
							if (which == 1) startCopy();
						}
					});
			ad1 = adb.create();
			break;
		}
		return ad1;
	}

	/**
	 * Deletes the header row and then every item row with the same key, binding the key as a
	 * parameter. Calling onResume afterwards requeries, builds a new adapter and restyles the
	 * views so the deleted scheme disappears.
	 */
	private void deleteColumnDef() {
		String sql = "delete from coldefheader where ch_key = ?";
		db.execSQL(sql, new Object[] { deleteColDef });
		sql = "delete from coldefitem where ci_key = ?";
		db.execSQL(sql, new Object[] { deleteColDef });
		onResume();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
			long id) {

		TextView itemKey = (TextView) v.findViewById(R.id.coldefKey);
		deleteColDef = itemKey.getText().toString();
		
		lastActiveRecord = position;

		// The chosen item index comes back in onDialogItemSelected as a string: 0 is delete, 1 is
		// copy.
		showSelectDialog(this, R.string.selectAction, new CharSequence[] {
				getResources().getString(R.string.delete),
				getResources().getString(R.string.copy) }, SELECT_DELETE_COPY);
		// Returning true consumes the long press, so onItemClick does not also open the detail
		// screen.
		return true;
	}

	private void showConfirmDelete() {
		// Nothing is shown when validateDelete returns false.
		if (!validateDelete()) return;
		// onPositiveButton checks this same id before deleting.
		showDialog(this, R.string.confirmDelete, R.string.msg1000,
				R.string.columnScheme, deleteColDef, R.string.ok,
				R.string.cancel, CONFIRM_DELETE, 0);
	}

	
	private void startCopy() {
		// GeneralCopyActivity receives the key to copy, the table tag "COLDEFHEADER" and the
		// action "copy".
		Intent i = new Intent(this, GeneralCopyActivity.class);
		i.putExtra("helper", deleteColDef);
		i.putExtra("file", "COLDEFHEADER");
		i.putExtra("action", "copy");
		startActivity(i);
	}

	
	private boolean validateDelete() {
		return true;
	}

	@Override
	public void onDialogItemSelected(String whichItem) {
		if (activeDialog == SELECT_DELETE_COPY) {
			// The item index arrives as text and is parsed with Integer.valueOf, which throws
			// NumberFormatException on text that is not a number.
			if (Integer.valueOf(whichItem) == 0) showConfirmDelete();
			if (Integer.valueOf(whichItem) == 1) startCopy();
		}
	}

	@Override
	public void onPositiveButton() {
		if (activeDialog == CONFIRM_DELETE) {
			deleteColumnDef();
		}
	}

}
