package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Users, result types, report types and report profiles, from their lists through the editors. */
@RunWith(RobolectricTestRunner.class)
public class GeneralListActivityTest extends ListTestSupport {

    @Test
    public void usersAreAddedAndEdited() {
        db.execSQL("insert into materialprofile (mp_key, mp_bez, mp_mat1, mp_use1) values ('MP', 'Profile', '', '0')");
        GeneralListActivity l = list("USER");
        assertEquals(GeneralListActivity.USER, l.programMode);
        assertTrue(app.getScreenWidth() > 0);

        UserDetailActivity u = add(l, UserDetailActivity.class);
        type(u, R.id.editTextNewUser, "Anna");
        select(u, R.id.spinnerNewUserDiscipline, 0);
        type(u, R.id.editTextNewUserSeq, "5");
        select(u, R.id.spinnerPrecisionEnterPer, 1);
        u.findViewById(R.id.toggleNewUserMaterialProfile).performClick();
        save(u);
        assertEquals("0|40|10|1|1|MP", value("select us_discipline||'|'||us_shoots||'|'||us_enterper||'|'||us_decimals"
                + "||'|'||us_materialtoggle||'|'||us_materialprofile from user2 where us_name = 'Anna'"));

        l = back();
        u = tap(l, "Anna", UserDetailActivity.class);
        type(u, R.id.editTextCaliber, "4.5 mm");
        save(u);
        assertEquals("4.5 mm", value("select us_caliber from user2 where us_name = 'Anna'"));

        l = back();
        assertEquals(2, l.generalListView.getCount());
        assertTrue(position(l, "Anna") >= 0);
    }
}
