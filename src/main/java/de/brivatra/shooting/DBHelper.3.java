package de.brivatra.shooting;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;

/**
 * Creates the app's tables and fills default colour rows. Each create method runs a plain CREATE
 * TABLE without IF NOT EXISTS. Calling one on a database that already has that table makes execSQL
 * throw SQLiteException, so each must run only once per database.
 */
public class DBHelper extends SQLiteOpenHelper {

/************************************************************************************************/
/**                                                                                            **/
/**  Tabelle widgetinfo anlegen                                                                **/
/**                                                                                            **/
/************************************************************************************************/

    public void createWidgetInfo(SQLiteDatabase inputDatenbank) {

        // SQLite does not enforce varchar lengths, so longer values are stored unchanged. Flag
        // columns such as wi_transparent hold the text '0' or '1', not booleans, and start as '0'
        // when an insert omits them.
        inputDatenbank.execSQL("CREATE TABLE widgetinfo (" +
                "_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "wi_number int," +
                "wi_user varchar(20), " +
                "wi_report varchar(2)," +
                "wi_filter varchar(2), " +
                "wi_widget varchar(20), " +
                "wi_size1 int, " +
                "wi_size2 int, " +
                "wi_size3 int, " +
                "wi_colorprofile varchar (10)," +
                "wi_transparent varchar (1) default '0'  " +
                ")");

    }

/************************************************************************************************/
/**                                                                                            **/
/**  Tabelle Grafik anlegen                                                                    **/
/**                                                                                            **/
/************************************************************************************************/

    public void createGrafic(SQLiteDatabase inputDatenbank) {

        // Holds seven line slots, numbered 1 to 7. Each slot has five columns: gr_lineN,
        // gr_colorlineN, gr_colorpointN, gr_averageN and gr_textN. Any code that builds these
        // names from a slot number depends on that 1 to 7 range. The colour columns take Android
        // colour ints, which are signed 32-bit ARGB values and are often negative.
        inputDatenbank.execSQL("CREATE TABLE grafic (" +
                "_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "gr_key varchar(10), " +
                "gr_bez varchar(30)," +
                "gr_line1 varchar(10) default '0', " +
                "gr_colorline1 int, " +
                "gr_colorpoint1 int, " +
                "gr_average1 varchar(1) default '0',"+
                "gr_text1 varchar(30)," +
                "gr_line2 varchar(10) default '0', " +
                "gr_colorline2 int, " +
                "gr_colorpoint2 int, " +
                "gr_average2 varchar(1) default '0',"+
                "gr_text2 varchar(30)," +
                "gr_line3 varchar(10) default '0', " +
                "gr_colorline3 int, " +
                "gr_colorpoint3 int, " +
                "gr_average3 varchar(1) default '0',"+
                "gr_text3 varchar(30)," +
                "gr_line4 varchar(10) default '0', " +
                "gr_colorline4 int, " +
                "gr_colorpoint4 int, " +
                "gr_average4 varchar(1) default '0',"+
                "gr_text4 varchar(30)," +
                "gr_line5 varchar(10) default '0', " +
                "gr_colorline5 int, " +
                "gr_colorpoint5 int, " +
                "gr_average5 varchar(1) default '0',"+
                "gr_text5 varchar(30)," +
                "gr_line6 varchar(10) default '0', " +
                "gr_colorline6 int, " +
                "gr_colorpoint6 int, " +
                "gr_average6 varchar(1) default '0',"+
                "gr_text6 varchar(30)," +
                "gr_line7 varchar(10) default '0', " +
                "gr_colorline7 int, " +
                "gr_colorpoint7 int, " +
                "gr_average7 varchar(1) default '0',"+
                "gr_text7 varchar(30) " +
                ")");

    }

/************************************************************************************************/
/**                                                                                            **/
/**  Tabellen     Materialprofil     Materialien       Content anlegen                        **/
/**                                                                                            **/
/************************************************************************************************/

    public void createMaterials(SQLiteDatabase inputDatenbank) {


        // mp_matN and mp_useN are paired by their number, 1 to 20. A new material slot needs both
        // columns. Empty material slots default to '' and their use flag to '0'.
        inputDatenbank.execSQL("CREATE TABLE materialprofile (" +
                "_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "mp_key varchar(10), " +
                "mp_bez varchar(30)," +
                "mp_mat1 varchar(10) default '', " +
                "mp_mat2 varchar(10) default '', " +
                "mp_mat3 varchar(10) default '', " +
                "mp_mat4 varchar(10) default '', " +
                "mp_mat5 varchar(10) default '', " +
                "mp_mat6 varchar(10) default '', " +
                "mp_mat7 varchar(10) default '', " +
                "mp_mat8 varchar(10) default '', " +
                "mp_mat9 varchar(10) default '', " +
                "mp_mat10 varchar(10) default '', " +
                "mp_mat11 varchar(10) default '', " +
                "mp_mat12 varchar(10) default '', " +
                "mp_mat13 varchar(10) default '', " +
                "mp_mat14 varchar(10) default '', " +
                "mp_mat15 varchar(10) default '', " +
                "mp_mat16 varchar(10) default '', " +
                "mp_mat17 varchar(10) default '', " +
                "mp_mat18 varchar(10) default '', " +
                "mp_mat19 varchar(10) default '', " +
                "mp_mat20 varchar(10) default '', " +
                "mp_use1 varchar(1) default '0', " +
                "mp_use2 varchar(1) default '0', " +
                "mp_use3 varchar(1) default '0', " +
                "mp_use4 varchar(1) default '0', " +
                "mp_use5 varchar(1) default '0', " +
                "mp_use6 varchar(1) default '0', " +
                "mp_use7 varchar(1) default '0', " +
                "mp_use8 varchar(1) default '0', " +
                "mp_use9 varchar(1) default '0', " +
                "mp_use10 varchar(1) default '0', " +
                "mp_use11 varchar(1) default '0', " +
                "mp_use12 varchar(1) default '0', " +
                "mp_use13 varchar(1) default '0', " +
                "mp_use14 varchar(1) default '0', " +
                "mp_use15 varchar(1) default '0', " +
                "mp_use16 varchar(1) default '0', " +
                "mp_use17 varchar(1) default '0', " +
                "mp_use18 varchar(1) default '0', " +
                "mp_use19 varchar(1) default '0', " +
                "mp_use20 varchar(1) default '0'  " +
                ")");

        // ma_mand is a '0'/'1' text flag that defaults to '0'.
        inputDatenbank.execSQL("CREATE TABLE materials (" +
                "_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "ma_key varchar(10), " +
                "ma_bez varchar(30)," +
                "ma_mand varchar(1) default '0'  " +
                ")");

        // Rows are told apart by cn_type together with cn_contentkey and cn_key. No unique
        // constraint stops duplicate rows.
        inputDatenbank.execSQL("CREATE TABLE contents (" +
                "_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "cn_type varchar(1), " +
                "cn_contentkey varchar(10), " +
                "cn_key varchar(10), " +
                "cn_bez varchar(30)  " +
                ")");


    }

/************************************************************************************************/
/**                                                                                            **/
/**  Tabellen     Setup-Profil     Setup       Ressetup anlegen                                 **/
/**                                                                                            **/
/************************************************************************************************/

    public void createSetup(SQLiteDatabase inputDatenbank) {


        // Same layout as materialprofile, with 20 value slots paired by number with 20 '0'/'1' use
        // flags. Both tables have to change together if the slot count changes.
        inputDatenbank.execSQL("CREATE TABLE setupprofile (" +
                "_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "sp_key varchar(10), " +
                "sp_bez varchar(30)," +
                "sp_val1 varchar(10) default '', " +
                "sp_val2 varchar(10) default '', " +
                "sp_val3 varchar(10) default '', " +
                "sp_val4 varchar(10) default '', " +
                "sp_val5 varchar(10) default '', " +
                "sp_val6 varchar(10) default '', " +
                "sp_val7 varchar(10) default '', " +
                "sp_val8 varchar(10) default '', " +
                "sp_val9 varchar(10) default '', " +
                "sp_val10 varchar(10) default '', " +
                "sp_val11 varchar(10) default '', " +
                "sp_val12 varchar(10) default '', " +
                "sp_val13 varchar(10) default '', " +
                "sp_val14 varchar(10) default '', " +
                "sp_val15 varchar(10) default '', " +
                "sp_val16 varchar(10) default '', " +
                "sp_val17 varchar(10) default '', " +
                "sp_val18 varchar(10) default '', " +
                "sp_val19 varchar(10) default '', " +
                "sp_val20 varchar(10) default '', " +
                "sp_use1 varchar(1) default '0', " +
                "sp_use2 varchar(1) default '0', " +
                "sp_use3 varchar(1) default '0', " +
                "sp_use4 varchar(1) default '0', " +
                "sp_use5 varchar(1) default '0', " +
                "sp_use6 varchar(1) default '0', " +
                "sp_use7 varchar(1) default '0', " +
                "sp_use8 varchar(1) default '0', " +
                "sp_use9 varchar(1) default '0', " +
                "sp_use10 varchar(1) default '0', " +
                "sp_use11 varchar(1) default '0', " +
                "sp_use12 varchar(1) default '0', " +
                "sp_use13 varchar(1) default '0', " +
                "sp_use14 varchar(1) default '0', " +
                "sp_use15 varchar(1) default '0', " +
                "sp_use16 varchar(1) default '0', " +
                "sp_use17 varchar(1) default '0', " +
                "sp_use18 varchar(1) default '0', " +
                "sp_use19 varchar(1) default '0', " +
                "sp_use20 varchar(1) default '0'  " +
                ")");

        // se_mand is a '0'/'1' text flag that defaults to '0'.
        inputDatenbank.execSQL("CREATE TABLE setup (" +
                "_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "se_key varchar(10), " +
                "se_bez varchar(30)," +
                "se_mand varchar(1) default '0'  " +
                ")");


        // Stores 20 set slots plus who and when. rs_date and rs_time are text sized for 10 and 8
        // character strings. Nothing checks their format.
        inputDatenbank.execSQL("CREATE TABLE ressetup (" +
                "_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "rs_set1 varchar(10) default '', " +
                "rs_set2 varchar(10) default '', " +
                "rs_set3 varchar(10) default '', " +
                "rs_set4 varchar(10) default '', " +
                "rs_set5 varchar(10) default '', " +
                "rs_set6 varchar(10) default '', " +
                "rs_set7 varchar(10) default '', " +
                "rs_set8 varchar(10) default '', " +
                "rs_set9 varchar(10) default '', " +
                "rs_set10 varchar(10) default '', " +
                "rs_set11 varchar(10) default '', " +
                "rs_set12 varchar(10) default '', " +
                "rs_set13 varchar(10) default '', " +
                "rs_set14 varchar(10) default '', " +
                "rs_set15 varchar(10) default '', " +
                "rs_set16 varchar(10) default '', " +
                "rs_set17 varchar(10) default '', " +
                "rs_set18 varchar(10) default '', " +
                "rs_set19 varchar(10) default '', " +
                "rs_set20 varchar(10) default ''," +
                "rs_user varchar(20), " +
                "rs_date varchar(10), " +
                "rs_time varchar(8) " +
                ")");



    }

/************************************************************************************************/
/**                                                                                            **/
/**  Tabelle user2 anlegen                                                                     **/
/**                                                                                            **/
/************************************************************************************************/

    public void createUser2(SQLiteDatabase inputDatenbank) {

        // us_colorprofile is text. The counts and limits are integers.
        inputDatenbank.execSQL("CREATE TABLE user2 (" +
                "_id integer AUTO_INCREMENT PRIMARY KEY, " +
                "us_name varchar(20), " +
                "us_discipline integer, " +
                "us_caliber varchar(5), " +
                "us_shoots integer, " +
                "us_enterper integer, " +
                "us_minenterper integer, " +
                "us_maxenterper integer, " +
                "us_mintotal integer, " +
                "us_maxtotal integer, " +
                "us_repprof1 varchar(10), " +
                "us_repprof2 varchar(10), " +
                "us_repprof3 varchar(10), " +
                "us_colorprofile varchar (10)  " +
                ")");


    }

/************************************************************************************************/
/**                                                                                            **/
/**  insertDefaultsIntoColorAndColorDetail                                                     **/
/**                                                                                            **/
/************************************************************************************************/

    public void insertDefaultsIntoColorAndColorDetail(SQLiteDatabase inputDatenbank) {

        // Inputparameter:    Datenbank

        String lStrColordetail1;
        // These hold the translated display names written into the default rows below.
        String lStrColordetail2;
        String lStrColor2;

        // Codes 1, 3 and 4 pick German, French and Dutch. Any other code, including 2, falls back
        // to English.
        switch (getLanguage()) {
            case 1:                                                                     // Deutsch
                lStrColordetail1 = "Weiss";
                lStrColordetail2 = "Rot bis cyan";
                lStrColor2 = "s/w, farbig";
                break;
            case 3:                                                                     // Französisch
                lStrColordetail1 = "blanc";
                lStrColordetail2 = "Rouge á cyanogène";
                lStrColor2 = "noir/blanc, coloré";
                break;
            case 4:                                                                     // Holländisch
                lStrColordetail1 = "Wit";
                lStrColordetail2 = "Rood tot cyaan";
                lStrColor2 = "z/w, kleur";
                break;
            default:                                                                    // Englisch
                lStrColordetail1 = "White";
                lStrColordetail2 = "Red to cyan";
                lStrColor2 = "b/w, color";
                break;
        }

        // The colordetail and color tables must exist before this runs, or execSQL throws
        // SQLiteException. The names are placed between single quotes in the SQL, so a translation
        // must not contain an apostrophe or the statement fails. Colour constants are added as
        // signed decimal ints. For example, Color.BLUE (0xFF0000FF) is written as -16776961. Row
        // '1' uses one band, 0 to 999 in blue. Bands 2 to 5 are filled with 0,0,0 and carry no
        // range.
        inputDatenbank.execSQL("insert into colordetail (cd_key, cd_name, cd_from1, cd_to1, cd_color1,cd_from2, cd_to2, cd_color2, cd_from3, cd_to3, cd_color3,cd_from4, cd_to4, cd_color4, cd_from5, cd_to5, cd_color5 ) values ('1', '" +
                lStrColordetail1 + "', " +
                "0,999," +  Color.BLUE  +"," +
                "0,0,0" + ","  +
                "0,0,0" + "," +
                "0,0,0" + "," +
                "0,0,0" + ")" );

        // Row '2' uses four touching bands: 0–349 red, 350–359 yellow, 360–369 green and 370–400
        // cyan. The fifth band is 0,0,0. Color.RED goes in as -65536. A value above 400 falls in
        // none of these bands.
        inputDatenbank.execSQL("insert into colordetail (cd_key, cd_name, cd_from1, cd_to1, cd_color1, cd_from2, cd_to2, cd_color2, cd_from3, cd_to3, cd_color3,cd_from4, cd_to4, cd_color4, cd_from5, cd_to5, cd_color5 ) values ('2', '" +
                lStrColordetail2 + "', " +
                "0,349," +  Color.RED  +"," +
                "350,359," + Color.YELLOW +"," +
                "360,369," + Color.GREEN +"," +
                "370,400," + Color.CYAN + "," +
                "0,0,0" + ")" );


        // Row '1' keeps the fixed name 'default' in every language. It has a black background and
        // white text, buttons and input. Its three co_detail columns get '1', the same string used
        // as cd_key of the first colordetail row.
        inputDatenbank.execSQL("insert into color (co_key, co_name, co_back, co_text, co_button,co_input,co_detailtotal, co_detailseries, co_detailteiler, co_system ) values (" +
                "'1', 'default', " +
                 Color.BLACK  +"," +
                 Color.WHITE + "," +
                 Color.WHITE  + "," +
                 Color.WHITE  + "," +
                "'1', '1','1','1' " + ")");



        // Row '2' has the same colours as row '1' and only differs in its translated name and in
        // the co_detail keys, which are '2'. Both rows set co_system to '1'.
        inputDatenbank.execSQL("insert into color (co_key, co_name, co_back, co_text, co_button,co_input,co_detailtotal, co_detailseries, co_detailteiler, co_system ) values ('2', '" +
                lStrColor2 + "', " +
                Color.BLACK  +"," +
                Color.WHITE + "," +
                Color.WHITE  + "," +
                Color.WHITE  + "," +
                "'2', '2','2','1'"  +  ")");


    }


}
