/*
 * Binds coldefitem cursor rows to the coldefitemrow layout and turns stored codes into readable
 * text. The superclass copies each FROM column into the TO view at the same index. bindView then
 * styles the row through the application object and replaces gravity codes, bold flags and field
 * return values with display strings. The constructor casts its context to ColDefItemListActivity,
 * so the adapter works only inside that activity.
 */
package de.brivatra.shooting;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

public class ColDefItemListAdapter extends SimpleCursorAdapter  {

    /**
     * Column names paired by index with TO; both arrays must keep the same order and length.
     */
    static final String[] FROM = {
                                       "ci_key",
                                "ci_line",
                                "ci_column",
                                "ci_field",
                                "ci_gravity",
                                "ci_bold",
                                "ci_percentage"
                                };
    static final int[] TO = {
                                  R.id.coldefItemKey,
                                  R.id.coldefItemLine,
                                  R.id.coldefItemColumn,
                                  R.id.coldefItemField,
                                  R.id.coldefItemGravity,
                                  R.id.coldefItemBold,
                                  R.id.coldefItemPercentage
                                  };
    ShootingApplication shAppl;


    /**
     * Parallel resource arrays: an entry of returnValue is a stored ci_field value, and value at
     * the same index is its display text, so both arrays must line up.
     */
    String[] returnValue;
    String[] value;


  public ColDefItemListAdapter(Context context, Cursor cursor) {
      // Flags 0 set no auto-requery or content observer; the list is refreshed by the activity
      // building a new adapter in onResume.
      super(context, R.layout.coldefitemrow, cursor, FROM, TO, 0);

      ColDefItemListActivity coldefItemListActivity = (ColDefItemListActivity)context;

      shAppl = (ShootingApplication) coldefItemListActivity.getApplication();

      returnValue = coldefItemListActivity.getResources().getStringArray(R.array.fieldsResultListReturnValue);
      value = coldefItemListActivity.getResources().getStringArray(R.array.fieldsResultList);

  }

  public void bindView(View row, Context context, Cursor cursor) {

      // super.bindView first fills every TO view with its column text; the code below reads and
      // rewrites that text.
      super.bindView(row, context, cursor);

      TextView tvColDefItemKey = (TextView)row.findViewById(R.id.coldefItemKey);
      TextView tvColDefItemLine = (TextView)row.findViewById(R.id.coldefItemLine);
      TextView tvColDefItemColumn = (TextView)row.findViewById(R.id.coldefItemColumn);
      TextView tvColDefItemField = (TextView)row.findViewById(R.id.coldefItemField);
      TextView tvColDefItemGravity = (TextView)row.findViewById(R.id.coldefItemGravity);
      TextView tvColDefItemBold = (TextView)row.findViewById(R.id.coldefItemBold);
      TextView tvColDefItemPercentage = (TextView)row.findViewById(R.id.coldefItemPercentage);

      LinearLayout linearLayoutColDefItemRow1 = (LinearLayout)row.findViewById(R.id.linearLayoutColDefItemRow1);
      LinearLayout linearLayoutColDefItemRow2 = (LinearLayout)row.findViewById(R.id.linearLayoutColDefItemRow2);
      LinearLayout linearLayoutColDefItemRow3 = (LinearLayout)row.findViewById(R.id.linearLayoutColDefItemRow3);

      shAppl.setColorAndSize(linearLayoutColDefItemRow1);
      shAppl.setColorAndSize(linearLayoutColDefItemRow2);
      shAppl.setColorAndSize(linearLayoutColDefItemRow3);

      shAppl.setColorAndSizeOverview(tvColDefItemKey);
      shAppl.setColorAndSizeOverview(tvColDefItemLine);
      shAppl.setColorAndSizeOverview(tvColDefItemColumn);
      shAppl.setColorAndSizeOverview(tvColDefItemField);
      shAppl.setColorAndSizeOverview(tvColDefItemGravity);
      shAppl.setColorAndSizeOverview(tvColDefItemBold);
      shAppl.setColorAndSizeOverview(tvColDefItemPercentage);

      // Gravity codes 0, 1 and 2 become the left, center and right strings; any other stored value
      // is shown as is.
      if (tvColDefItemGravity.getText().equals("0")) {
          tvColDefItemGravity.setText(R.string.left);
      }
      if (tvColDefItemGravity.getText().equals("1")) {
          tvColDefItemGravity.setText(R.string.center);
      }
      if (tvColDefItemGravity.getText().equals("2")) {
            tvColDefItemGravity.setText(R.string.right);
      }
      // A bold flag of 0 shows a dash and 1 shows the bold label; other values stay unchanged.
      if (tvColDefItemBold.getText().equals("0")) {
          tvColDefItemBold.setText("-");
      }
      if (tvColDefItemBold.getText().equals("1")) {
           tvColDefItemBold.setText(R.string.bold);
      }


      // Linear search: a stored field equal to returnValue[2] is shown as value[2]; an empty field
      // or one with no match keeps its raw text.
      if (!tvColDefItemField.getText().equals("")) {
         for (int i=0; i < returnValue.length; i++) {
              if (tvColDefItemField.getText().toString().equals(returnValue[i])) {
                   tvColDefItemField.setText(value[i]);
                   break;
              }
         }
      }


  }

}
