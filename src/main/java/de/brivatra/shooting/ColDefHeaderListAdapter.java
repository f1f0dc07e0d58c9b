/*
 * Binds coldefheader rows from a cursor into coldefheaderrow views and restyles them through the
 * application object. SimpleCursorAdapter copies each FROM column into the view with the same
 * index in TO. bindView then applies colors and sizes and replaces the raw 0/1 flags in the active
 * and landscape columns with readable text.
 */
package de.brivatra.shooting;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

public class ColDefHeaderListAdapter extends SimpleCursorAdapter {

	/**
	 * FROM and TO are paired by index, so both arrays must stay the same length and in the same
	 * order.
	 */
	static final String[] FROM = { "ch_forgui", "ch_key", "ch_name",
			"ch_landscape","ch_active" };
	static final int[] TO = { R.id.coldefForGui, R.id.coldefKey, R.id.coldefBez,
			R.id.coldefLandscape, R.id.coldefActive };

	ShootingApplication shAppl;

	public ColDefHeaderListAdapter(Context context, Cursor c) {
		// Flags 0 registers no content observer, so fresh data only appears when a new cursor and
		// adapter are supplied, as the list activity does in onResume.
		super(context, R.layout.coldefheaderrow, c, FROM, TO, 0);

		// The context must be a ColDefHeaderListActivity; any other context makes this cast throw
		// ClassCastException.
		shAppl = (ShootingApplication) ((ColDefHeaderListActivity) context)
				.getApplication();
	}

	@Override
	public void bindView(View row, Context context, Cursor cursor) {
		// The superclass fills the text first, so the checks below see the raw column values.
		super.bindView(row, context, cursor);

		TextView key = (TextView) row.findViewById(R.id.coldefKey);
		TextView bez = (TextView) row.findViewById(R.id.coldefBez);
		TextView forgui = (TextView) row.findViewById(R.id.coldefForGui);
		TextView landscape = (TextView) row.findViewById(R.id.coldefLandscape);
		TextView active = (TextView) row.findViewById(R.id.coldefActive);

		LinearLayout linearLayoutColDefHeaderRow1 = (LinearLayout) row
				.findViewById(R.id.linearLayoutColDefHeaderRow1);
		LinearLayout linearLayoutColDefHeaderRow2 = (LinearLayout) row
				.findViewById(R.id.linearLayoutColDefHeaderRow2);
		LinearLayout linearLayoutColDefHeaderRow3 = (LinearLayout) row
				.findViewById(R.id.linearLayoutColDefHeaderRow3);

		shAppl.setColorAndSize(linearLayoutColDefHeaderRow1);
		shAppl.setColorAndSize(linearLayoutColDefHeaderRow2);
		shAppl.setColorAndSize(linearLayoutColDefHeaderRow3);
		
        shAppl.setColorAndSizeOverview(key);
		shAppl.setColorAndSizeOverview(bez);
		shAppl.setColorAndSizeOverview(forgui);
		shAppl.setColorAndSizeOverview(landscape);
		shAppl.setColorAndSizeOverview(active);

		// "0" becomes "-" and "1" becomes the active label; any other value is left unchanged.
		if (active.getText().equals("0")) active.setText("-");
		if (active.getText().equals("1")) active.setText(R.string.active);
		
		if (landscape.getText().equals("1")) landscape.setText(R.string.nameLandscape);
		if (landscape.getText().equals("0")) landscape.setText(R.string.portrait);
		

	}
}
