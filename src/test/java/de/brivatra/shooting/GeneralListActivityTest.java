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
    public void usersAreAddedEditedCopiedAndRenamed() {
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

        longPress(back(), "Anna", 1);
        GeneralCopyActivity copy = next(l, GeneralCopyActivity.class);
        type(copy, R.id.editTextGeneralCopyNewName, "Berta");
        copy.findViewById(R.id.fabCheck).performClick();
        assertEquals("0|1|MP|4.5 mm", value("select us_discipline||'|'||us_decimals||'|'||us_materialprofile||'|'||us_caliber"
                + " from user2 where us_name = 'Berta'"));

        db.execSQL("insert into result2 (re_user, re_date, re_time, re_rsgesamt) values ('Berta', '2026-03-01', '10:00:00', 360)");
        db.execSQL("insert into ressetup (rs_user, rs_date, rs_time, rs_set1) values ('Berta', '2026-03-01', '10:00:00', 'S3')");
        longPress(back(), "Berta", 2);
        GeneralCopyActivity rename = next(l, GeneralCopyActivity.class);
        type(rename, R.id.editTextGeneralCopyNewName, "Carla");
        rename.findViewById(R.id.fabCheck).performClick();
        assertEquals("Carla|Carla", value("select re_user||'|'||rs_user from result2, ressetup"));

        l = back();
        assertEquals(3, l.generalListView.getCount());
        assertEquals(-1, position(l, "Berta"));
        assertTrue(position(l, "Carla") >= 0);
    }
}
