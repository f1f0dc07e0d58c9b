/*
 * Binds each cursor row into the contentrow layout, copying cn_bez and cn_key into two text views,
 * then applies the application's colour and size settings to the row and both texts.
 */
package de.brivatra.shooting;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

public class ContentAdapter extends SimpleCursorAdapter {
	/**
	 * FROM and TO pair by index: cn_bez goes to contentBez, cn_key to contentKey.
	 */
	static final String[] FROM = { "cn_bez", "cn_key" };
	static final int[] TO = { R.id.contentBez, R.id.contentKey };
	ShootingApplication shAppl;

    public ContentAdapter(Context context, Cursor c) {
        super(context, R.layout.contentrow, c, FROM, TO, 0);
		// The context must be a ContentActivity, otherwise this cast throws ClassCastException.
		shAppl = (ShootingApplication) ((ContentActivity) context).getApplication();
    }

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		// The base class fills in the texts first, then styling is applied on top.
		super.bindView(view, context, cursor);
		
		LinearLayout linearLayoutContentRow = (LinearLayout) view.findViewById(R.id.linearLayoutContentRow);
		TextView contentKey = (TextView) view.findViewById(R.id.contentKey);
		TextView contentBez = (TextView) view.findViewById(R.id.contentBez);

		shAppl.setColorAndSize(linearLayoutContentRow);
		shAppl.setColorAndSizeOverview(contentKey);
		shAppl.setColorAndSizeOverview(contentBez);
	}
	
}
