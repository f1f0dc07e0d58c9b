package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filters, charts, colours, materials and setups, from their lists through the editors. */
@RunWith(RobolectricTestRunner.class)
public class ListEditorsTest extends ListTestSupport {

    /** Clicks a colour button, sets the picker's A, R, G, B bars and its OK button. */
    private static void pick(AppCompatActivity a, int button, int alpha, int red, int green, int blue) {
        a.findViewById(button).performClick();
        idle();
        ColorPickerNew p = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ColorPickerNew) p = (ColorPickerNew) f;
        }
        assertNotNull(p);
        p.alpha.setProgress(alpha);
        p.red.setProgress(red);
        p.green.setProgress(green);
        p.blue.setProgress(blue);
        ((AlertDialog) p.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private int id(AppCompatActivity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @Test
    public void filterWithAConditionFromTheOfferedHomeflagTokenIsAddedEditedAndCopied() {
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_rsgesamt, re_heim) values ('default', '2026-03-01', '10:00:00', 360, '1')");
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_rsgesamt, re_heim) values ('default', '2026-03-02', '10:00:00', 370, '0')");
        FilterDetailActivity f = add(list("FILTER"), FilterDetailActivity.class);
        type(f, R.id.editTextFilterKey, "Home");
        type(f, R.id.editTextFilterBezeichnung, "At home");
        select(f, R.id.spinnerFilterTyp1, 1);
        f.filterSQL.performLongClick();
        idle();
        assertNotNull(f.getSupportFragmentManager().findFragmentByTag("dialog"));
        f.onDialogItemSelected("18");
        f.filterSQL.append("= '0'");
        save(f);
        String condition = value("select fi_freesel from filter where fi_key = 'Home'");
        assertEquals("1", value("select fi_resulttype1 from filter where fi_key = 'Home'"));
        assertEquals("370", value("select re_rsgesamt from result2 where re_user = 'default'" + app.prepareFilterFreeSQL(condition)));

        f = tap(back(), "Home", FilterDetailActivity.class);
        type(f, R.id.editTextFilterRecords, "10");
        save(f);

        GeneralListActivity l = back();
        longPress(l, "Home", 1);
        f = next(l, FilterDetailActivity.class);
        type(f, R.id.editTextFilterKey, "Home2");
        save(f);
        assertEquals("1|10|" + condition, value("select fi_resulttype1||'|'||fi_records||'|'||fi_freesel from filter where fi_key = 'Home2'"));
    }
}
