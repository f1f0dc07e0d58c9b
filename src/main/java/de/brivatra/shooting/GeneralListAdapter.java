/*
 * Binds each row of a cursor into the generallistrow layout, styling its three text views from the
 * application settings and sizing them as percentages of the screen width. The percentage split is
 * chosen by the programMode of the owning GeneralListActivity, so the adapter only works when
 * created with that activity as its context. When the third source column is us_discipline, the
 * stored integer is used as an index into the application's discipline array and replaces the text
 * the base binding wrote.
 */
package de.brivatra.shooting;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

public class GeneralListAdapter extends SimpleCursorAdapter {

    // Parameters and settings for ShootingApplication
    // must be defined
    ShootingApplication shAppl;
    // Local storage for from/to
    String[] from;
    int[] to;
    GeneralListActivity gl;

    /**
     * Flag 2 is CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER; the cast fails with a
     * ClassCastException for any context other than a GeneralListActivity.
     */
    public GeneralListAdapter(Context context, Cursor c, String[] from, int[] to) {
        super(context, R.layout.generallistrow, c, from, to, 2);
        this.gl = (GeneralListActivity) context;
        this.shAppl = (ShootingApplication) this.gl.getApplication();
        this.from = from;
        this.to = to;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The base class fills the mapped text views first; everything below restyles them and may
        // overwrite the third field.
        super.bindView(view, context, cursor);
        LinearLayout lineLayout = (LinearLayout) view.findViewById(R.id.linearLayoutGeneralListRow1);
        TextView mKey = (TextView) view.findViewById(R.id.generalListKey);
        TextView mBez = (TextView) view.findViewById(R.id.generalListText);
        TextView mField3 = (TextView) view.findViewById(R.id.generalListField3);
        // Setting the configuration of the ShootingApplication for this section
        shAppl.setColorAndSize(lineLayout);
        shAppl.setColorAndSizeOverview(mKey);
        shAppl.setColorAndSizeOverview(mBez);
        shAppl.setColorAndSizeOverview(mField3);
        int screen = shAppl.getScreenWidth();
        // In each mode the three percentages add up to 100, and the modes that give the third
        // column 0 hide it.
        switch (gl.programMode) {
            case GeneralListActivity.FILTER:
                setColumnWidth(mKey, screen, 40);
                setColumnWidth(mBez, screen, 60);
                setColumnWidth(mField3, screen, 0);
                break;
            case GeneralListActivity.USER:
                setColumnWidth(mKey, screen, 10);
                setColumnWidth(mBez, screen, 40);
                setColumnWidth(mField3, screen, 50);
                break;
            case GeneralListActivity.WIDGET:
                setColumnWidth(mKey, screen, 10);
                setColumnWidth(mBez, screen, 40);
                setColumnWidth(mField3, screen, 50);
                break;
            case 49:
                setColumnWidth(mKey, screen, 20);
                setColumnWidth(mBez, screen, 80);
                setColumnWidth(mField3, screen, 0);
                break;
            default:
                setColumnWidth(mKey, screen, 20);
                setColumnWidth(mBez, screen, 80);
                setColumnWidth(mField3, screen, 0);
                break;
        }
        // The length check keeps from[2] in range for adapters that map only two columns.
        if (from.length > 2 && from[2].equals("us_discipline")) {
            final int col = cursor.getColumnIndex("us_discipline");
            mField3.setText(shAppl.discipline[cursor.getInt(col)]);
        }
    }

    // Calculates and Sets the colum-width for mBez,mKey,mField3 (TextView)
    private void setColumnWidth(TextView txt, int screen, int percent) {
        // Rows are recycled, so a view hidden earlier for a 0 percent column is made visible again
        // before it is resized.
        txt.setVisibility(View.VISIBLE);
        // Dividing first drops the remainder: a 1080 pixel screen at 40 percent gives 10 * 40 =
        // 400, not 432.
        int size = (screen / 100) * percent;
        ViewGroup.LayoutParams lp = txt.getLayoutParams();
        lp.width = size;
        // A percent of 0 leaves the column at width 0 and invisible.
        if (percent == 0) {
            txt.setVisibility(View.GONE);
            txt.setVisibility(View.INVISIBLE);
        }
    }
}
