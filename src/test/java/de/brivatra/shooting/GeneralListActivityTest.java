/*
 * Drives the list screen and the detail editors for several kinds of records end to end, using the
 * database and screen helpers inherited from ListTestSupport. Most tests open a list by its mode
 * name, add a row through its editor, go back, reopen the row by tapping it, then copy or rename
 * it through a long press and check the stored columns with SQL. Renames are also checked in the
 * tables that refer to the renamed key. The last tests cover a confirmed delete, a delete refused
 * because the row is in use, and rejected empty or duplicate keys.
 */
package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Users, result types, report types and report profiles, from their lists through the editors. */
@RunWith(RobolectricTestRunner.class)
public class GeneralListActivityTest extends ListTestSupport {

    @Test
    public void usersAreAddedEditedCopiedAndRenamed() {
        // Gives the material profile toggle a profile to store; the saved user is expected to
        // carry its key 'MP'.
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
        // Joining the columns with '|' lets one query check all six. Item 1 of the precision
        // spinner stores decimals 1, and the clicked toggle stores 1.
        assertEquals("0|40|10|1|1|MP", value("select us_discipline||'|'||us_shoots||'|'||us_enterper||'|'||us_decimals"
                + "||'|'||us_materialtoggle||'|'||us_materialprofile from user2 where us_name = 'Anna'"));

        l = back();
        u = tap(l, "Anna", UserDetailActivity.class);
        type(u, R.id.editTextCaliber, "4.5 mm");
        save(u);
        assertEquals("4.5 mm", value("select us_caliber from user2 where us_name = 'Anna'"));

        // The last argument picks a context menu entry: 1 leads to a copy, 2 to a rename, and 0 to
        // the delete confirmation.
        longPress(back(), "Anna", 1);
        GeneralCopyActivity copy = next(l, GeneralCopyActivity.class);
        type(copy, R.id.editTextGeneralCopyNewName, "Berta");
        copy.findViewById(R.id.fabCheck).performClick();
        assertEquals("0|1|MP|4.5 mm", value("select us_discipline||'|'||us_decimals||'|'||us_materialprofile||'|'||us_caliber"
                + " from user2 where us_name = 'Berta'"));

        // A result and a setup row for Berta, so the rename can be checked in result2 and in
        // ressetup.
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_rsgesamt) values ('Berta', '2026-03-01', '10:00:00', 360)");
        db.execSQL("insert into ressetup (rs_user, rs_date, rs_time, rs_set1) values ('Berta', '2026-03-01', '10:00:00', 'S3')");
        longPress(back(), "Berta", 2);
        GeneralCopyActivity rename = next(l, GeneralCopyActivity.class);
        type(rename, R.id.editTextGeneralCopyNewName, "Carla");
        rename.findViewById(R.id.fabCheck).performClick();
        // The joined value reads Carla twice only when both tables took the new user name.
        assertEquals("Carla|Carla", value("select re_user||'|'||rs_user from result2, ressetup"));

        l = back();
        // Three users remain: default, Anna, and Carla, the renamed copy.
        assertEquals(3, l.generalListView.getCount());
        assertEquals(-1, position(l, "Berta"));
        assertTrue(position(l, "Carla") >= 0);
    }

    @Test
    public void resultTypesAreAddedEditedCopiedAndRenamed() {
        ResultTypeDetailActivity r = add(list("RESULTTYPE"), ResultTypeDetailActivity.class);
        type(r, R.id.editTextNewResultTypeKey, "7");
        type(r, R.id.editTextNewResultType, "League");
        r.findViewById(R.id.toggleButtonShowInResults).performClick();
        save(r);
        // Clicking the show-in-results toggle changed it from its default to 0, while result
        // mandatory stays 1.
        assertEquals("League|1|0", value("select rt_type||'|'||rt_resultmandatory||'|'||rt_showinresult from resulttype where rt_key = '7'"));

        r = tap(back(), "7", ResultTypeDetailActivity.class);
        // When an existing row is opened, its key field is disabled; a new key only comes from a
        // copy or a rename.
        assertFalse(r.key.isEnabled());
        type(r, R.id.editTextNewResultType, "League 2026");
        save(r);

        GeneralListActivity l = back();
        // For result types, entry 1 opens the detail editor with row 7's fields preset, so saving
        // it under key 8 stores a copy with the edited name and show-in-results 0.
        longPress(l, "7", 1);
        r = next(l, ResultTypeDetailActivity.class);
        type(r, R.id.editTextNewResultTypeKey, "8");
        save(r);
        assertEquals("League 2026|0", value("select rt_type||'|'||rt_showinresult from resulttype where rt_key = '8'"));

        // Points filter 'All' at result type 8, so the rename can be checked to reach
        // fi_resulttype2.
        db.execSQL("update filter set fi_resulttype2 = '8' where fi_key = 'All'");
        longPress(back(), "8", 2);
        GeneralCopyActivity rename = next(l, GeneralCopyActivity.class);
        type(rename, R.id.editTextGeneralCopyNewName, "9");
        rename.findViewById(R.id.fabCheck).performClick();
        assertEquals("League 2026", value("select rt_type from resulttype where rt_key = '9'"));
        assertEquals("9", value("select fi_resulttype2 from filter where fi_key = 'All'"));
        // The seven seeded result types plus the new key 7 and the renamed key 9 give nine rows.
        assertEquals(9, back().generalListView.getCount());

        // started without a mode, the screen adds a row like "*new"
        r = Robolectric.buildActivity(ResultTypeDetailActivity.class, new Intent(app, ResultTypeDetailActivity.class).putExtra("helper", "")).setup().get();
        type(r, R.id.editTextNewResultTypeKey, "10");
        type(r, R.id.editTextNewResultType, "Cup");
        save(r);
        assertEquals("Cup", value("select rt_type from resulttype where rt_key = '10'"));
    }

    @Test
    public void theShotCountsOfAnUnregularUserWithResultsStayLocked() {
        // The default user is made unregular with 20 shots in series 1 and 2 and given a result,
        // so its editor must show those counts but lock them.
        db.execSQL("update user2 set us_unregular = '1', us_shots1 = 20, us_shots2 = 20 where us_name = 'default'");
        db.execSQL("insert into result2 (re_user, re_date, re_time, re_rsgesamt) values ('default', '2026-03-01', '10:00:00', 360)");
        UserDetailActivity u = tap(list("USER"), "default", UserDetailActivity.class);
        // Index 1 is the second series field: it shows 20 but is disabled.
        assertEquals("20", u.shotsCounter[1].getText().toString());
        assertFalse(u.shotsCounter[1].isEnabled());
    }

    @Test
    public void reportTypesAreAddedEditedAndCopied() {
        ReportTypeDetailActivity r = add(list("REPORTTYPE"), ReportTypeDetailActivity.class);
        type(r, R.id.editTextNewReportTypeKey, "MY");
        type(r, R.id.editTextNewReportTypeBez, "My report");
        select(r, R.id.spinnerNewReportTypeSysReport, 1);
        select(r, R.id.spinnerNewReportTypeTimeSel, 1);
        select(r, R.id.spinnerNewReportTypeRelMonth, 10);
        save(r);
        // Spinner item 1 stores system report '01' and time selection '01', and relative month
        // item 10 stores -2.
        assertEquals("01|01|-2", value("select rp_sysreport||'|'||rp_timesel||'|'||rp_relmonth from report where rp_key = 'MY'"));

        r = tap(back(), "MY", ReportTypeDetailActivity.class);
        // Item 11 stores relative month -1, as the copy below confirms.
        select(r, R.id.spinnerNewReportTypeRelMonth, 11);
        save(r);

        GeneralListActivity l = back();
        // As with result types, entry 1 opens the editor as a copy. Saving under MY2 keeps the
        // name, the system report and the edited month -1.
        longPress(l, "MY", 1);
        r = next(l, ReportTypeDetailActivity.class);
        type(r, R.id.editTextNewReportTypeKey, "MY2");
        save(r);
        assertEquals("My report|01|-1", value("select rp_bez||'|'||rp_sysreport||'|'||rp_relmonth from report where rp_key = 'MY2'"));
    }

    @Test
    public void reportProfilesAreAddedEditedWithMovedSlotsCopiedAndRenamed() {
        ReportProfileDetailActivity p = add(list("REPORTPROFILE"), ReportProfileDetailActivity.class);
        type(p, R.id.editTextNewReportProfileKey, "RP");
        type(p, R.id.editTextNewReportProfileBez, "Mine");
        save(p);
        // A new profile is given the preset report slots 001, 004, 005, 009 and 026, with the
        // sixth slot empty as '000'.
        assertEquals("001|004|005|009|026|000", value("select pr_report1||'|'||pr_report2||'|'||pr_report3||'|'||pr_report4"
                + "||'|'||pr_report5||'|'||pr_report6 from reportprofile where pr_key = 'RP'"));

        p = tap(back(), "RP", ReportProfileDetailActivity.class);
        // Up on slot 2 swaps slots 1 and 2 (001 and 004), and down on slot 3 swaps slots 3 and 4
        // (005 and 009), giving 004, 001, 009, 005.
        p.findViewById(R.id.buttonNewRepProfUp2).performClick();
        p.findViewById(R.id.buttonNewRepProfDown3).performClick();
        idle();
        save(p);
        assertEquals("004|001|009|005", value("select pr_report1||'|'||pr_report2||'|'||pr_report3||'|'||pr_report4"
                + " from reportprofile where pr_key = 'RP'"));

        GeneralListActivity l = back();
        longPress(l, "RP", 1);
        GeneralCopyActivity copy = next(l, GeneralCopyActivity.class);
        type(copy, R.id.editTextGeneralCopyNewName, "RP2");
        copy.findViewById(R.id.fabCheck).performClick();
        // The copy keeps the name and the moved value 009 in slot 3.
        assertEquals("Mine|009", value("select pr_bez||'|'||pr_report3 from reportprofile where pr_key = 'RP2'"));

        // Every user's third profile slot now refers to RP2, so the rename can be checked in
        // user2.
        db.execSQL("update user2 set us_repprof3 = 'RP2'");
        longPress(back(), "RP2", 2);
        GeneralCopyActivity rename = next(l, GeneralCopyActivity.class);
        type(rename, R.id.editTextGeneralCopyNewName, "RP3");
        rename.findViewById(R.id.fabCheck).performClick();
        assertEquals("RP3", value("select us_repprof3 from user2"));
        assertEquals(-1, position(back(), "RP2"));
    }

    @Test
    public void aRowIsDeletedAfterTheConfirmButNotWhileInUse() {
        // A material with one content row: deleting the material must remove the content row as
        // well.
        db.execSQL("insert into materials (ma_key, ma_bez, ma_mand) values ('AMMO', 'Ammunition', '0')");
        db.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values ('M', 'AMMO', 'R50', 'R50')");
        GeneralListActivity l = list("MATERIAL");
        longPress(l, "AMMO", 0);
        // Entry 0 only asks for confirmation; the positive button performs the delete.
        dialog(l).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(value("select ma_key from materials"));
        assertNull(value("select cn_key from contents where cn_contentkey = 'AMMO'"));
        assertEquals(0, l.generalListView.getCount());

        // colour detail 1 belongs to colour profile 1
        l = list("COLORDETAIL");
        longPress(l, "1", 0);
        // The message is error1006, with {0} and {1} filled by the names of this row kind and of
        // the list that uses it.
        assertEquals(l.getString(R.string.error1006).replace("{0}", l.getString(R.string.colorDetail))
                .replace("{1}", l.getString(R.string.listColorProfiles)), shownMessage(l));
        // OK on that message deletes nothing: colour detail 1 remains and the list still shows two
        // rows.
        dialog(l).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1", value("select cd_key from colordetail where cd_key = '1'"));
        assertEquals(2, l.generalListView.getCount());
    }

    /**
     * Reads the message argument of the fragment tagged "dialog", which must be a
     * DialogFragExtender. The text is compared as it was passed to the fragment.
     */
    private static String shownMessage(AppCompatActivity a) {
        return ((DialogFragExtender) a.getSupportFragmentManager().findFragmentByTag("dialog")).getArguments().getString("message");
    }

    /** New rows with an empty or an existing key: the key field shows the error, nothing is stored. */
    @Test
    public void anEmptyOrDuplicateKeyIsShownOnTheFieldAndNothingIsStored() {
        // Each case gives the list mode, the table it stores into, and a key that is either empty
        // or already present in the seeded rows.
        String[][] cases = {
            {"RESULTTYPE", "resulttype", "1"}, {"REPORTTYPE", "report", "001"}, {"REPORTPROFILE", "reportprofile", "1"},
            {"GRAFIC", "grafic", "01"}, {"FILTER", "filter", "Training"}, {"MATERIALPROFILE", "materialprofile", ""},
            {"MATERIAL", "materials", ""}, {"SETUPPROFILE", "setupprofile", ""}, {"SETUP", "setup", ""},
            {"COLORPROFILE", "color", "1"}, {"COLORDETAIL", "colordetail", ""}};
        for (String[] c : cases) {
            GeneralListActivity l = list(c[0]);
            int rows = l.generalListView.getCount();
            // l.detail holds the editor class for the mode. Each editor here extends
            // ActivityDetailsExtender, whose key and bez fields are filled directly.
            ActivityDetailsExtender a = (ActivityDetailsExtender) add(l, (Class<? extends AppCompatActivity>) l.detail);
            a.key.setText(c[2]);
            a.bez.setText("Something");
            a.findViewById(R.id.fabSave).performClick();
            // A refused save shows as three things together: an error on the key field, a screen
            // that is not finishing, and an unchanged row count. The mode is passed as the message
            // so a failing case is named.
            assertNotNull(c[0], a.key.getError());
            assertFalse(a.isFinishing());
            assertEquals(c[0], String.valueOf(rows), value("select count(*) from " + c[1]));
        }
        // Users are checked separately because their editor takes the name in editTextNewUser. The
        // name 'default' already exists, so user2 keeps its single row.
        UserDetailActivity u = add(list("USER"), UserDetailActivity.class);
        type(u, R.id.editTextNewUser, "default");
        u.findViewById(R.id.fabSave).performClick();
        assertNotNull(((EditText) u.findViewById(R.id.editTextNewUser)).getError());
        assertEquals("1", value("select count(*) from user2"));
    }
}
