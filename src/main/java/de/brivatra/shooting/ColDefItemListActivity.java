/*
 * Lists the coldefitem rows that share one ci_key and lets the user add, open or delete them.
 * onCreate binds views and listeners once. onResume reads the key from the intent's "helper"
 * extra, styles the screen and reruns the query into a fresh ColDefItemListAdapter, so the list is
 * rebuilt every time the screen comes back. A tap, or the add button, stores a key/line/column
 * triple through shAppl.setColDefItemHelper before starting ColDefItemDetailActivity. A long press
 * fills the delete fields and opens a confirm dialog, and its positive answer deletes the row and
 * reruns onResume.
 */
package de.brivatra.shooting;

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

/**
 * The db, shAppl, showDialog and activeDialog used here come from ActivityExtender.
 */
public class ColDefItemListActivity extends ActivityExtender implements AdapterView.OnItemClickListener,
                                                                  AdapterView.OnItemLongClickListener,
                                                                  View.OnClickListener {

    ColDefItemListAdapter coldefItemAdapter;
    Cursor                cursor;
    ListView              colDefItemListView;

    CoordinatorLayout linearLayoutColDefItemTotal;

    TextView headerName;
    TextView headerLine;
    TextView headerColumn;
    TextView headerPercentage;
    TextView headerField;
    TextView headerGravity;
    TextView headerBold;

    FloatingActionButton fabAdd;

    LinearLayout linearLayoutColDefItemHeader1;
    LinearLayout linearLayoutColDefItemHeader2;

    /**
     * Dialog id passed to showDialog and compared with activeDialog in onPositiveButton, so the
     * delete runs only for this dialog.
     */
    private static final int CONFIRM_DELETE = 1;

    /**
     * Key, line and column of the row picked by a long press; they stay set until the confirmed
     * delete uses them as its where values.
     */
    String deleteColDefItem = "";

    int    deleteColDefItemLine = 0;
    int    deleteColDefItemColumn = 0;
    /**
     * List position of the last tapped or long-pressed row, used by onResume to scroll back to it
     * after the list is rebuilt.
     */
    int    lastActiveRecord = 0;
    /**
     * The ci_key whose items are listed; filled from the intent in onResume and handed on
     * unchanged when a new item is added.
     */
    String helper = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coldefitem);

        db = shAppl.getReadableDB();

        // get Resources
        colDefItemListView = (ListView)findViewById(R.id.listViewColDefItem);
        colDefItemListView.setOnItemLongClickListener(this);
        colDefItemListView.setOnItemClickListener(this);
        linearLayoutColDefItemTotal = (CoordinatorLayout)findViewById(R.id.linearLayoutColDefItemTotal);
        headerName = (TextView)findViewById(R.id.coldefItemHeaderKey);
        headerLine = (TextView)findViewById(R.id.coldefItemHeaderLine);
        headerColumn = (TextView)findViewById(R.id.coldefItemHeaderColumn);
        headerPercentage = (TextView)findViewById(R.id.coldefItemHeaderPercentage);
        headerField = (TextView)findViewById(R.id.coldefItemHeaderField);
        headerGravity = (TextView)findViewById(R.id.coldefItemHeaderGravity);
        headerBold = (TextView)findViewById(R.id.coldefItemHeaderBold);

        linearLayoutColDefItemHeader1 = (LinearLayout)findViewById(R.id.linearLayoutColDefItemHeader1);
        linearLayoutColDefItemHeader2 = (LinearLayout)findViewById(R.id.linearLayoutColDefItemHeader2);

        fabAdd = (FloatingActionButton)findViewById(R.id.fabAdd);
        fabAdd.setOnClickListener(this);

        // show Up-Navigation in the Action Bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    protected void onResume() {
        super.onResume();

        // get actual Information from Intent
        Intent myIntent = getIntent();
        Bundle data = myIntent.getExtras();
        // Read again on every resume, and the query below filters by this value.
        helper = data.getString("helper");

        // set saved Style of Application
        shAppl.setColorAndSize(linearLayoutColDefItemTotal);
        shAppl.setColorAndSize(colDefItemListView);

        shAppl.setColorAndSizeHeadline(headerName);
        shAppl.setColorAndSizeHeadline(headerLine);
        shAppl.setColorAndSizeHeadline(headerColumn);
        shAppl.setColorAndSizeHeadline(headerPercentage);
        shAppl.setColorAndSizeHeadline(headerField);
        shAppl.setColorAndSizeHeadline(headerGravity);
        shAppl.setColorAndSizeHeadline(headerBold);

        shAppl.setColorAndSize(linearLayoutColDefItemHeader1);
        shAppl.setColorAndSize(linearLayoutColDefItemHeader2);
        shAppl.setColorAndSize(fabAdd);

        // Build Database-Adapter and related Views
        String wh = "ci_key = ?";
        // Sorted by key, then line, then column, so the items of the one key appear in line order
        // and by column within each line.
        cursor = db.query("coldefitem", null, wh, new String[] {helper}, null, null, "ci_key, ci_line,ci_column");
        // startManagingCursor ties the cursor to the activity lifecycle, so the activity
        // deactivates, requeries and closes it instead of this code.
        startManagingCursor(cursor);

        // A new adapter on each resume picks up rows changed by the detail screen or removed by a
        // delete.
        coldefItemAdapter = new ColDefItemListAdapter(this, cursor);
        colDefItemListView.setAdapter(coldefItemAdapter);
        // Restores the position only if that row still exists: with lastActiveRecord 5 the list
        // needs at least 6 rows, and a stored 0 is skipped.
        if (lastActiveRecord != 0) {
            if (colDefItemListView.getCount() >= lastActiveRecord +1) {
                colDefItemListView.setSelection(lastActiveRecord);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void onClick(View v)    {
        if (v.getId() ==  (fabAdd.getId()))   {  // Press on Button "ADD"
            // Adding starts the detail screen with this list's key and with line and column 0
            // instead of a row's values.
            shAppl.setColDefItemHelper(helper, 0, 0);
            startActivity(new Intent(ColDefItemListActivity.this, ColDefItemDetailActivity.class));
        }
    }

    public void onItemClick(AdapterView<?> parent,
                            View v,
                            int position,
                            long id) {

        // Get the details of which Column Definition to edit
        TextView tvHelper = (TextView)v.findViewById(R.id.coldefItemKey);
        TextView tvHelperLine = (TextView)v.findViewById(R.id.coldefItemLine);
        TextView tvHelperColumn = (TextView)v.findViewById(R.id.coldefItemColumn);

        // Remembered so onResume can scroll back here after the detail screen closes.
        lastActiveRecord = position;
        shAppl.setColDefItemHelper(tvHelper.getText().toString(), Integer.valueOf(tvHelperLine.getText().toString()), Integer.valueOf(tvHelperColumn.getText().toString()));
        startActivity(new Intent(ColDefItemListActivity.this, ColDefItemDetailActivity.class));

    }

    //--------------------------------------------------------------------------
    // Delete colDefItem
    //--------------------------------------------------------------------------
    private void deleteColumnDef() {
        // Delete current colDef
        String sql = "delete from coldefitem where ci_key = ? and ci_line = ? and ci_column = ?";
        // Parameters bind in placeholder order: key, line, column.
        db.execSQL(sql, new Object[] {deleteColDefItem, deleteColDefItemLine, deleteColDefItemColumn});
        // Running onResume again reruns the query and builds a new adapter, so the deleted row
        // disappears at once.
        onResume();

    }

    //--------------------------------------------------------------------------
    // Validate delete of COLDEFITEM
    //--------------------------------------------------------------------------
    private boolean validateDelete() {
        // no validation is needed to delete a coldefItem
        return true;
    }



    public boolean onItemLongClick(AdapterView <?> parent,
                                   View v,
                                   int position,
                                   long id) {

        // Get the details of which Column Definition to delete
        TextView tvHelper = (TextView)v.findViewById(R.id.coldefItemKey);
        deleteColDefItem = tvHelper.getText().toString();

        TextView tvHelperLine = (TextView)v.findViewById(R.id.coldefItemLine);
        deleteColDefItemLine = Integer.valueOf(tvHelperLine.getText().toString());

        TextView tvHelperColumn = (TextView)v.findViewById(R.id.coldefItemColumn);
        deleteColDefItemColumn = Integer.valueOf(tvHelperColumn.getText().toString());

        lastActiveRecord = position;
        if (validateDelete()) {
            showDialog(this,
                       R.string.confirmDelete,
                       getResources().getString(R.string.column).concat(" ").
                                      concat(deleteColDefItem).concat("/").
                                      concat(String.valueOf(deleteColDefItemLine)).concat("/").
                                      concat(String.valueOf(deleteColDefItemColumn)).concat(" ").
                                      concat(getResources().getString(R.string.reallyDelete)),
                       R.string.ok,
                       R.string.cancel,
                       CONFIRM_DELETE,
                       0);
        }
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }


    public void onPositiveButton() {   // The user really want to delete the record

        // Deletes only when the open dialog is the one shown with CONFIRM_DELETE.
        if (super.activeDialog == CONFIRM_DELETE) {
            deleteColumnDef();
        }

    }

}
