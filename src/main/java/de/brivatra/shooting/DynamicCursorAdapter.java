/*
 * Binds cursor rows to spinner views. bindView styles the text1 view, writes the first from column
 * into spinnerTarget with a text size taken from preferences, and then lets SimpleCursorAdapter
 * apply its usual from/to mapping. gui becomes "RESULTDETAIL" only when the context is exactly
 * ResultDetailActivity, and this selects which size preference is used.
 */
package de.brivatra.shooting;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

/*****************************************************************************
*
* DynamicCursorAdapter
*
*****************************************************************************/
public class DynamicCursorAdapter extends SimpleCursorAdapter {
	 
	 ShootingApplication shAppl;
	 String   gui = "";
	 String[] from;

	public DynamicCursorAdapter(Context context, ShootingApplication shAppl, Cursor cursor, String[] from, int[] to) {
		
		// Flag 0 registers no content observer, so the cursor is not requeried automatically.
		super(context, android.R.layout.simple_spinner_item, cursor, from, to, 0);
		this.shAppl = shAppl;
		
		// für einige DetailActivities merken
		if(context.getClass().equals(ResultDetailActivity.class))  {gui = "RESULTDETAIL";}
		
		// Kept because bindView reads from[0] for spinnerTarget.
		this.from = from;
	}

	@Override
	public void setDropDownViewResource(int resource) {
		super.setDropDownViewResource(R.layout.spinnerlayout);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		
		TextView tv = (TextView) view.findViewById(android.R.id.text1);
		if (tv != null) {   
		   shAppl.setColorAndSize(tv);
		}
		
		tv = (TextView) view.findViewById(R.id.spinnerTarget);
		if (tv != null) {
			tv.setText(cursor.getString(cursor.getColumnIndex(from[0])));
			// A stored size of 0 leaves the size set by the layout.
			if(shAppl.getPrefsTextSizeDetail(gui) != 0){
				tv.setTextSize(shAppl.getPrefsTextSizeDetail(gui));
			}
		}
		super.bindView(view, context, cursor);
	}
}
