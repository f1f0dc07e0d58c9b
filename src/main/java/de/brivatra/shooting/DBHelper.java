/*
 * Creates and evolves the app's SQLite database through Android's SQLiteOpenHelper. onCreate
 * builds the newest schema in one pass and seeds it, while onUpgrade moves an older file forward
 * through cumulative steps keyed on its stored version. Most seed rows carry text in German,
 * French, Dutch or English, chosen on every call by getLanguage from the device locale's country.
 * The create*, insert* and migrate* helpers serve both paths, so a fresh install and an upgrade
 * write their rows through the same methods. Tables refer to each other through zero-padded string
 * keys, such as report.rp_sysreport pointing at sysreport.sr_key and reportprofile.pr_reportN
 * pointing at report.rp_key.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;

/**
 * On first open the base class compares the version stored in the database file with DB_VERSION,
 * then calls onCreate for a file without a schema or onUpgrade for an older one. Every other
 * public method here is a helper those two call. Each helper takes the open database as an
 * argument instead of opening its own, so it runs inside whatever transaction the caller holds.
 */
public class DBHelper extends SQLiteOpenHelper {	
	/**
	 * Name of the file the base class opens in the app's private database folder. Renaming it
	 * makes the next open look like a first install: onCreate runs on a new, empty file, and the
	 * data in the old file is not read by this helper.
	 */
	static final String DB_NAME  = "shooting.db";
	static final String TAG = "DbHelper";
	/**
	 * getLanguage reads the current locale through this Context on every call, so each seed helper
	 * picks its language at the moment it runs rather than when the helper object was built. It is
	 * assigned after super(), which is early enough because the base constructor does not open the
	 * database or call onCreate.
	 */
	Context context;
	
	/**
	 * Language codes that getLanguage() returns and the seed methods switch on. Only these four
	 * values get their own seed texts, and any other value is seeded in English. The four values
	 * must stay distinct, or two case labels would clash at compile time.
	 */
	static final int GERMAN  = 1;	
	/**
	 * Besides German, French and Dutch, getLanguage returns this value for every other country, so
	 * a caller can receive no code outside 1 to 4. That is why the switches that list the four
	 * codes without a default branch, such as the ones in insertTimeSel11To and
	 * insertDefaultsIntoGrafic, still handle every value they can get.
	 */
	static final int ENGLISH = 2;
	static final int FRENCH = 3;
	static final int DUTCH = 4;	
	
	/**
	 * Highest schema revision. The last block in onUpgrade tests oldVersion <= 29, so a database
	 * stored at 29 runs only that block when opened with 30. Raising this number needs a new block
	 * at the end of onUpgrade plus the same change in onCreate, or fresh and upgraded installs
	 * will end up with different tables. Lowering it below the version stored in an existing file
	 * makes the base class's default downgrade handling throw when the database is opened.
	 */
	static final int DB_VERSION = 30;

	/**
	 * Passing null as the cursor factory selects the default one. Building the helper is cheap;
	 * creating or upgrading the schema happens only on the first getWritableDatabase or
	 * getReadableDatabase call, which is when the base class runs onCreate or onUpgrade.
	 */
	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}
	
	/**
	 * Called only when the file has no schema yet, inside a transaction the base class opens, so
	 * an exception anywhere below rolls back every table and row and the next open starts again
	 * from nothing. Tables are created at their current shape, including each column onUpgrade
	 * adds step by step. The create statements and create* helpers come before the language switch
	 * because the seed rows are written into those tables.
	 */
	@Override 
	public void onCreate(SQLiteDatabase db) {
		
		// user2 gets its full column list in one statement here. An upgraded database reaches the
		// same columns by a different route, createUser2 in upgrade step 10 followed by ALTER
		// TABLE in steps 17, 21, 22, 24 and 25, so a column added to this statement also needs a
		// matching upgrade step, or upgraded installs will lack it while new ones have it.
		String query = "CREATE TABLE user2 (_id integer PRIMARY KEY AUTOINCREMENT, us_name varchar(20), us_seq integer default 10, us_discipline integer, us_caliber varchar(5), us_shoots integer, us_enterper integer, us_minenterper integer, us_maxenterper integer, us_mintotal integer, us_maxtotal integer, us_repprof1 varchar(10), us_repprof2 varchar(10), us_repprof3 varchar(10), us_colorprofile varchar (10), us_materialprofile varchar (10) default '',us_materialtoggle varchar (1) default '0', us_setupprofile varchar (10) default '',us_setuptoggle varchar (1) default '0', us_unregular varchar(1) default '0', us_shots1 integer default 0, us_shots2 integer default 0, us_shots3 integer default 0, us_shots4 integer default 0, us_shots5 integer default 0, us_shots6 integer default 0, us_shots7 integer default 0, us_shots8 integer default 0, us_shots9 integer default 0, us_shots10 integer default 0, us_shots11 integer default 0, us_shots12 integer default 0,us_seriesname1 varchar default '', us_seriesname2 varchar default '', us_seriesname3 varchar default '', us_seriesname4 varchar default '', us_seriesname5 varchar default '', us_seriesname6 varchar default '', us_seriesname7 varchar default '', us_seriesname8 varchar default '', us_seriesname9 varchar default '', us_seriesname10 varchar default '', us_seriesname11 varchar default '', us_seriesname12 varchar default '', us_decimals varchar (1) default '0'  )";
		db.execSQL(query);
		// rt_key is a one-character text code. The seed rows use '0' to '6' in every language, and
		// filter rows name these codes in their fi_resulttype and fi_resulttypenot slots, so a
		// type key must stay stable once filters refer to it.
		query = "CREATE TABLE resulttype (_id integer PRIMARY KEY AUTOINCREMENT, rt_type varchar(20),rt_key  varchar(2), rt_resultmandatory  varchar(1) DEFAULT '1', rt_showinresult varchar(1) DEFAULT '1'  )";
		db.execSQL(query);
		// result2 is the current results table; upgraded databases get it from
		// migrateResultAndShotsToV2, whose CREATE TABLE text is the same, so both statements have
		// to change together. SQLite does not enforce declared lengths such as varchar(2), and a
		// column declared decimal gets numeric affinity, so numeric text written into it is stored
		// as a number.
		query = "CREATE TABLE result2 (_id integer PRIMARY KEY AUTOINCREMENT, re_rs1 decimal, re_rs2 decimal, re_rs3 decimal, re_rs4 decimal, re_rs5 decimal, re_rs6 decimal, re_rs7 decimal, re_rs8 decimal, re_rs9 decimal, re_rs10 decimal, re_rs11 decimal, re_rs12 decimal, re_rsgesamt decimal, re_user varchar(20), re_info varchar(30) default '', re_date varchar(10), re_time varchar(8), re_type varchar(2), re_teiler decimal(3,2), re_heim varchar (1) default '1', re_auswaerts varchar (30) default '',re_mat1 varchar(10) default '', re_mat2 varchar(10) default '', re_mat3 varchar(10) default '', re_mat4 varchar(10) default '', re_mat5 varchar(10) default '', re_mat6 varchar(10) default '', re_mat7 varchar(10) default '', re_mat8 varchar(10) default '', re_mat9 varchar(10) default '', re_mat10 varchar(10) default '', re_mat11 varchar(10) default '', re_mat12 varchar(10) default '', re_mat13 varchar(10) default '', re_mat14 varchar(10) default '', re_mat15 varchar(10) default '', re_mat16 varchar(10) default '', re_mat17 varchar(10) default '', re_mat18 varchar(10) default '', re_mat19 varchar(10) default '', re_mat20 varchar(10) default '',re_freetext text default '' )";
		db.execSQL(query);
		// ti_key is a two-character code counting up from '00'. report.rp_timesel and
		// filter.fi_timesel store these codes, and '00' is the row whose label says that no time
		// selection applies; the seed reports and filters all start with it.
		query = "CREATE TABLE timesel (_id integer PRIMARY KEY AUTOINCREMENT, ti_sel varchar(20),ti_key varchar(2)  )";
		db.execSQL(query);
		// rp_key is the report's own code and rp_sysreport the sysreport.sr_key it links to;
		// rp_timesel holds a timesel code and rp_relmonth an integer month offset. The seed rows
		// leave rp_timesel at '00' and rp_relmonth at 0, except the rows insertReport39To adds,
		// which use '01' and offsets from 0 down to -12.
		query = "CREATE TABLE report (_id integer PRIMARY KEY AUTOINCREMENT, rp_bez varchar(30),rp_report varchar(30),rp_sysreport varchar(2),rp_key varchar(10),rp_timesel varchar(2) DEFAULT '00',rp_relmonth int DEFAULT 0  )";
		db.execSQL(query);
		// A filter has five type slots to include and five to exclude, each holding a resulttype
		// rt_key, plus a timesel code and free selection text. The seed rows put '0' in every slot
		// they do not use. fi_sort and fi_records are the columns upgrade step 19 adds to older
		// copies of this table.
		query = "CREATE TABLE filter (_id integer PRIMARY KEY AUTOINCREMENT, fi_bez varchar(30), fi_key varchar(10), fi_resulttype1 varchar(2), fi_resulttype2 varchar(2), fi_resulttype3 varchar(2), fi_resulttype4 varchar(2), fi_resulttype5 varchar(2), fi_resulttypenot1 varchar(2), fi_resulttypenot2 varchar(2), fi_resulttypenot3 varchar(2), fi_resulttypenot4 varchar(2), fi_resulttypenot5 varchar(2), fi_timesel varchar(2),fi_freesel varchar DEFAULT '', fi_sort varchar(2) DEFAULT '00', fi_records int DEFAULT 0  )";
		db.execSQL(query);
		// schuss2 has no column that points at a result row; shot rows share sc_user, sc_date and
		// sc_time with their result instead. updateWrongDates uses that same triple when it fixes
		// dates in both tables together, so these three values are what tie a series of shots to
		// its result.
		query = "CREATE TABLE schuss2 (_id integer PRIMARY KEY AUTOINCREMENT, sc_schuss1 decimal, sc_schuss2 decimal, sc_schuss3 decimal, sc_schuss4 decimal, sc_schuss5 decimal, sc_schuss6 decimal, sc_schuss7 decimal, sc_schuss8 decimal, sc_schuss9 decimal, sc_schuss10 decimal, sc_serie int(3),sc_user varchar(20), sc_date varchar(10), sc_time varchar(8) )";
		db.execSQL(query);
		
		// Each of these helpers issues plain CREATE TABLE statements without IF NOT EXISTS, so
		// calling one against a database that already has its tables throws. onUpgrade therefore
		// calls each of them in exactly one step, the step that introduces those tables, and
		// nowhere else.
		createColorAndColorDetail(db);
		createSysReport(db);
		createColumnDef(db);
		createReportProfile(db);
		createWidgetInfo(db);
		createGrafic(db);
		createMaterials(db);
		createSetup(db);


		// The switch fixes the literal texts written into user2, resulttype, timesel, report and
		// filter. The helper calls at the end of each branch do not receive the language as an
		// argument; each one calls getLanguage again and picks its own texts from its own switch.
		switch (getLanguage()){
			case GERMAN: {  
				// The only seeded user is named 'default'. Its first profile slot '1' and colour
				// profile '1' refer to rows that insertDefaultsIntoReportProfile and
				// insertDefaultsIntoColorAndColorDetail add later in this branch; columns left out
				// take their declared defaults, such as us_seq 10 and 0 in every us_shots column.
				// With the numbers given, us_shoots 40 divided by us_enterper 10 is 4, and 4 times
				// us_maxenterper 100 equals us_maxtotal 400.
				query = "insert into user2 (us_name, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper, us_mintotal, us_maxtotal, us_repprof1, us_repprof2, us_repprof3 , us_caliber,us_colorprofile ) values('default', '1', '40', '10', '80', '100', '340', '400',  '1', '0', '0',  '.177', '1')";
				db.execSQL(query);
				// Seven result types keyed '0' to '6', each with rt_resultmandatory and
				// rt_showinresult set to '1'. The keys are the same in every branch and only
				// rt_type is translated, so a stored type code means the same type whatever
				// language the device had at install time.
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('0', '1', 'Kein Typ','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('1', '1', 'Training','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('2', '1', 'Rundenwettkampf','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('3', '1', 'Meisterserie','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('4', '1', 'Gaumeisterschaft','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('5', '1', 'Bezirksmeisterschaft','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('6', '1', 'Altdaten/Importiert','1')";
				db.execSQL(query);
				// Keys '00' to '10' are written here. '11' and '12' are added by insertTimeSel11To
				// and insertTimeSel12To at the end of the branch, the same helpers the upgrade
				// uses, so a fresh install ends with '00' to '12'.
				query = "insert into timesel (ti_key, ti_sel) values('00','Keine Selektion')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('01','Aktuelles Jahr')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('02','Aktueller Monat')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('03','Aktuelles Quartal')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('04','Letzten 30 Tage')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('05','Letzten 60 Tage')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('06','Letzten 90 Tage')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('07','Vor-Monat')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('08','Vorvor-Monat')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('09','Vor-Quartal')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('10','Vorvor-Quartal')";
				db.execSQL(query);
				// Report keys '000' to '038' have three digits, and each points at the two-digit
				// sysreport code with the same number, for example '016' at '16'. Key '000' with
				// sysreport '00' is the no-analysis entry that reportprofile puts in every slot it
				// does not use.
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('000','Keine Auswertung', 'Keine Auswertung','00', '00',0)";
				db.execSQL(query);
				// rp_bez and rp_report are stored separately and need not match. Here the German
				// rp_bez is a word while rp_report is the Ø label, and from '016' on several
				// German rp_bez values add words after the series range that rp_report leaves out.
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('001','Durchschnitt', 'Ø alle Schuss','01', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('002','Ø pro 60', 'Ø pro 60','02', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('003','Ø pro 40', 'Ø pro 40','03', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('004','Ø pro 10', 'Ø pro 10','04', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('005','Ø pro 5', 'Ø pro 5','05', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('006','Ø pro 30', 'Ø pro 30','06', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('007','Ø pro 20', 'Ø pro 20','07', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('008','Ø pro 15', 'Ø pro 15','08', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('009','Ø pro Schuss', 'Ø pro Schuss','09', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('010','Ø Serie 1', 'Ø Serie 1','10', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('011','Ø Serie 2', 'Ø Serie 2','11', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('012','Ø Serie 3', 'Ø Serie 3','12', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('013','Ø Serie 4', 'Ø Serie 4','13', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('014','Ø Serie 5', 'Ø Serie 5','14', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('015','Ø Serie 6', 'Ø Serie 6','15', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('016','Ø Ser.1-3 Präzision', 'Ø Serie 1-3','16', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('017','Ø Ser.4-6 Duell', 'Ø Serie 4-6','17', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('018','Ø Ser.1-2 liegend', 'Ø Serie 1-2','18', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('019','Ø Ser.3-4 stehend', 'Ø Serie 3-4','19', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('020','Ø Ser.5-6 kniend', 'Ø Serie 5-6','20', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('021','Ø Serie 1-6', 'Ø Serie 1-6','21', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('022','Ø Serie 7-12', 'Ø Serie 7-12','22', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('023','Ø Ser.1-4 liegend', 'Ø Serie 1-4','23', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('024','Ø Ser.5-8 stehend', 'Ø Serie 5-8','24', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('025','Ø Ser.9-12 kniend', 'Ø Serie 9-12','25', '00',0)";
				db.execSQL(query);
				// Sysreport code '26', linked here, is reused by the thirteen count reports '052'
				// to '064' that insertReport39To adds. Those rows link to the same code but carry
				// time selection '01' and a month offset, where this row has '00' and 0.
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('026','Anzahl Ergebnisse', 'Anzahl Ergebnisse','26', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('027','Beste Serie', 'Beste Serie','27', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('028','Beste Ser.1-3 Präz.', 'Beste Ser. 1-3 Präz.','28', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('029','Beste Ser.4-6 Duell', 'Beste Ser. 4-6 Duell','29', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('030','Beste Ser.1-2 liegend', 'Beste Ser.1-2 liegend','30', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('031','Beste Ser.3-4 steh.', 'Beste Ser.3-4 steh.','31', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('032','Beste Ser.5-6 kniend', 'Beste Ser.5-6 kniend','32', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('033','Beste Ser.1-4 liegend', 'Beste Ser.1-4 liegend','33', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('034','Beste Ser.5-8 steh.', 'Beste Ser.5-8 steh.','34', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('035','Beste Ser.9-12 knie.', 'Beste Ser.9-12 knie.','35', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('036','Bester Teiler', 'Bester Teiler','36', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('037','Bestes Ergebnis', 'Bestes Ergebnis','37', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('038','Schlechtestes Erg.', 'Schlechtestes Erg.','38', '00',0)";
				db.execSQL(query);
				// Three filters: the first holds '0' in every slot, and the other two include type
				// '1' and type '2' respectively. fi_key is the value reportprofile's pr_filter
				// columns store, which is why the German profile seeds write 'Alle', 'Training'
				// and 'RWK'.
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Alle', 'Alle', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Training', 'Training', '1', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				// Here label and key differ, 'Rundenwettkampf' against 'RWK', and the German
				// profile seed uses the key. In the English, French and Dutch branches the third
				// filter's label and key are the same word.
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Rundenwettkampf',  'RWK', '2', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				
				// The shared tail writes the remaining lookup data close to the order in which the
				// upgrade steps first introduced it, reusing those helpers so each piece of seed
				// text exists in one place only. Most of these helpers insert without looking for
				// existing rows, which is fine on a database that was created a moment ago.
				insertDefaultsIntoColorAndColorDetail(db);
				insertDefaultsIntoSysReport(db);
				insertColumnDef(db);
				insertDefaultsIntoReportProfile(db);
				// Profile '0' lists '000' in all fifteen report slots and the all-types filter key
				// in all three filter slots. It is the value the seeded user holds in us_repprof2
				// and us_repprof3.
				insertDefault0IntoReportProfile(db);
				// German passes '2' for the development profile and '3' for the count profile and
				// calls them in that order; the other branches call them the other way round with
				// the same keys, so only the rows' _id order differs. Both profiles name reports
				// '039' to '064', which insertReport39To adds next; SQLite does not check those
				// links, so inserting the profiles first does not fail.
				insertDefaultEntwErgIntoReportProfile(db, "2");
				insertDefaultAnzErgIntoReportProfile(db, "3");
				// On a new database none of the keys '039' to '064' exists yet, so every existence
				// check inside insertReport39To passes and all twenty-six rows are written.
				insertReport39To(db);
				insertReport65To(db);
				insertDefaultsIntoGrafic(db);
				insertDefaultsIntoMaterials(db);
				// insertReport70 writes sysreport '44' and report '070' together. From '065'
				// upward, every report this class adds has a key equal to its sysreport code plus
				// 26, so '070' links to '44'.
				insertReport70(db);
			    insertReport71To(db);
			    // Reports '101', '103' and '107' and time selections '11' and '12' correspond to
			    // upgrade steps 26 to 29. The time selection helpers catch their own exceptions
			    // while the report helpers do not, so a failing report insert here aborts the
			    // whole onCreate transaction.
			    insertReport101(db);
			    insertTimeSel11To(db);
			    insertTimeSel12To(db);
			    insertReport103(db);
			    insertReport107(db);

			    // Without this break control would fall into the English block below, and every
			    // table would receive both the German and the English rows.
			    break; 
			}  
			// ENGLISH has no statements of its own and falls through to default, so the English
			// texts are written for code 2 and for any code that no other label matches.
			case ENGLISH:
			// any other language falls back to English
			default: {  
				// The user2 row is the same in all four branches; only the tables that hold
				// visible text differ between them.
				query = "insert into user2 (us_name, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper, us_mintotal, us_maxtotal, us_repprof1, us_repprof2, us_repprof3 , us_caliber,us_colorprofile ) values('default', '1', '40', '10', '80', '100', '340', '400',  '1', '0', '0',  '.177', '1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('0', '1', 'No type','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('1', '1', 'Training','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('2', '1', 'Competition','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('3', '1', 'Competition 1','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('4', '1', 'Competition 2','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('5', '1', 'Competition 3','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('6', '1', 'Imported data','1')";
				db.execSQL(query);
				// The English time selection labels use the same keys '00' to '10' as the German
				// ones, so a stored rp_timesel or fi_timesel code selects the same period in every
				// language.
				query = "insert into timesel (ti_key, ti_sel) values('00','No selection')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('01','Actual year')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('02','Actual month')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('03','Actual quarter')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('04','Last 30 days')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('05','Last 60 days')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('06','Last 90 days')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('07','Previous month')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('08','Month before last month')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('09','Previous quarter')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('10','Quarter before last quarter')";
				db.execSQL(query);
				// Same keys, sysreport links, time selections and offsets as the German report
				// rows. In the English rows from '000' to '038', rp_bez and rp_report carry the
				// same text.
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('000','No analysis', 'No analysis','00', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('001','Average', 'Average','01', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('002','Ø per 60', 'Ø per 60','02', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('003','Ø per 40', 'Ø per 40','03', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('004','Ø per 10', 'Ø per 10','04', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('005','Ø per 5', 'Ø per 5','05', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('006','Ø per 30', 'Ø per 30','06', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('007','Ø per 20', 'Ø per 20','07', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('008','Ø per 15', 'Ø per 15','08', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('009','Ø per shot', 'Ø per shot','09', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('010','Ø series 1', 'Ø series 1','10', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('011','Ø series 2', 'Ø series 2','11', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('012','Ø series 3', 'Ø series 3','12', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('013','Ø series 4', 'Ø series 4','13', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('014','Ø series 5', 'Ø series 5','14', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('015','Ø series 6', 'Ø series 6','15', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('016','Ø series 1-3', 'Ø series 1-3','16', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('017','Ø series 4-6', 'Ø series 4-6','17', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('018','Ø series 1-2', 'Ø series 1-2','18', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('019','Ø series 3-4', 'Ø series 3-4','19', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('020','Ø series 5-6', 'Ø series 5-6','20', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('021','Ø series 1-6', 'Ø series 1-6','21', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('022','Ø series 7-12', 'Ø series 7-12','22', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('023','Ø series 1-4', 'Ø series 1-4','23', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('024','Ø series 5-8', 'Ø series 5-8','24', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('025','Ø series 9-12', 'Ø series 9-12','25', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('026','Number of results', 'Number of results','26', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('027','Best series', 'Best series','27', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('028','Best series 1-3', 'Best series 1-3','28', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('029','Best series 4-6', 'Best series 4-6','29', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('030','Best series 1-2', 'Best series 1-2','30', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('031','Best series 3-4', 'Best series 3-4','31', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('032','Best series 5-6', 'Best series 5-6','32', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('033','Best series 1-4', 'Best series 1-4','33', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('034','Best series 5-8', 'Best series 5-8','34', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('035','Best series 9-12', 'Best series 9-12','35', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('036','Best distance', 'Best distance','36', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('037','Best result', 'Best result','37', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('038','Worst result', 'Worst result','38', '00',0)";
				db.execSQL(query);
				// The English all-types filter is keyed 'All', the value the English profile seeds
				// use in pr_filter1 of profile '1' and in all three filter slots of profile '0'.
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('All', 'All', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Training', 'Training', '1', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				// Keyed 'Competition', which the English branch of insertDefaultsIntoReportProfile
				// writes into pr_filter3; changing one without the other leaves that profile slot
				// pointing at no filter.
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Competition',  'Competition', '2', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);

			    // Same tail as in the German branch, except that the count profile is written
			    // before the development profile; the keys '3' and '2' are the same, so only the
			    // rows' _id order differs.
			    insertDefaultsIntoColorAndColorDetail(db);
			    insertDefaultsIntoSysReport(db);
			    insertColumnDef(db);
			    insertDefaultsIntoReportProfile(db);
			    insertDefault0IntoReportProfile(db);
				insertDefaultAnzErgIntoReportProfile(db, "3");
				insertDefaultEntwErgIntoReportProfile(db, "2");
				insertReport39To(db);
				insertReport65To(db);
			    insertDefaultsIntoGrafic(db);
			    insertDefaultsIntoMaterials(db);
			    insertReport70(db);
			    insertReport71To(db);
			    insertReport101(db);
			    insertTimeSel11To(db);
			    insertTimeSel12To(db);
			    insertReport103(db);
			    insertReport107(db);
			    
			    // Ends the shared English and default block. The French and Dutch blocks below are
			    // entered only through their own case values, never by falling out of this block.
			    break; 
			}  
			// A switch dispatches on the value, not on where a label appears in the source, so
			// code 3 comes straight here even though default is written earlier.
			case FRENCH: {  
				query = "insert into user2 (us_name, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper, us_mintotal, us_maxtotal, us_repprof1, us_repprof2, us_repprof3 , us_caliber,us_colorprofile ) values('default', '1', '40', '10', '80', '100', '340', '400',  '1', '0', '0',  '.177', '1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('0', '1', 'Pas de catégorie','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('1', '1', 'Entrainement','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('2', '1', 'Compétition','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('3', '1', 'Compétition 1','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('4', '1', 'Compétition 2','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('5', '1', 'Compétition 3','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('6', '1', 'Données importées','1')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('00','Aucune sélection')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('01','Année en cours')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('02','Mois en cours')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('03','Trimestre en cours')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('04','30 derniers jours')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('05','60 derniers jours')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('06','90 derniers jours')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('07','Mois précédent')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('08','Avant dernier mois')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('09','Trimestre précédent')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('10','Avant dernier trimestre')";
				db.execSQL(query);
				// As in the English branch, report '001' carries a word ('Moyenne') rather than a
				// Ø label; insertDefaultsIntoSysReport gives sysreport '01' the same word in
				// French, while German and Dutch use a Ø label there.
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('000','Aucun analyse', 'Aucun analyse','00', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('001','Moyenne', 'Moyenne','01', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('002','Ø par 60', 'Ø par 60','02', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('003','Ø par 40', 'Ø par 40','03', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('004','Ø par 10', 'Ø par 10','04', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('005','Ø par 5', 'Ø par 5','05', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('006','Ø par 30', 'Ø par 30','06', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('007','Ø par 20', 'Ø par 20','07', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('008','Ø par 15', 'Ø par 15','08', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('009','Ø par tirs', 'Ø par tirs','09', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('010','Ø séries 1', 'Ø séries 1','10', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('011','Ø séries 2', 'Ø séries 2','11', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('012','Ø séries 3', 'Ø séries 3','12', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('013','Ø séries 4', 'Ø séries 4','13', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('014','Ø séries 5', 'Ø séries 5','14', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('015','Ø séries 6', 'Ø séries 6','15', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('016','Ø séries 1-3', 'Ø séries 1-3','16', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('017','Ø séries 4-6', 'Ø séries 4-6','17', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('018','Ø séries 1-2', 'Ø séries 1-2','18', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('019','Ø séries 3-4', 'Ø séries 3-4','19', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('020','Ø séries 5-6', 'Ø séries 5-6','20', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('021','Ø séries 1-6', 'Ø séries 1-6','21', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('022','Ø séries 7-12', 'Ø séries 7-12','22', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('023','Ø séries 1-4', 'Ø séries 1-4','23', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('024','Ø séries 5-8', 'Ø séries 5-8','24', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('025','Ø séries 9-12', 'Ø séries 9-12','25', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('026','Nombre de résultats', 'Nombre de résultats','26', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('027','Meilleur série', 'Meilleur série','27', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('028','Meilleur série 1-3', 'Meilleur série 1-3','28', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('029','Meilleur série 4-6', 'Meilleur série 4-6','29', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('030','Meilleur série 1-2', 'Meilleur série 1-2','30', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('031','Meilleur série 3-4', 'Meilleur série 3-4','31', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('032','Meilleur série 5-6', 'Meilleur série 5-6','32', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('033','Meilleur série 1-4', 'Meilleur série 1-4','33', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('034','Meilleur série 5-8', 'Meilleur série 5-8','34', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('035','Meilleur série 9-12', 'Meilleur série 9-12','35', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('036','Meilleur distance', 'Meilleur distance','36', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('037','Meilleur résultat', 'Meilleur résulta','37', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('038','Plus mauvais résultat', 'Plus mauvais résultat','38', '00',0)";
				db.execSQL(query);
				// The French filter keys 'Tout', 'Entrainement' and 'Compétition' are the values
				// the French profile seeds store in pr_filter1 to pr_filter3. Renaming a key here
				// without changing those seeds would leave the profiles pointing at no filter.
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Tout', 'Tout', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Entrainement', 'Entrainement', '1', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Compétition',  'Compétition', '2', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);

			    // The French tail calls the same helpers in the same order as the English one,
			    // with the count profile under '3' and the development profile under '2'.
			    insertDefaultsIntoColorAndColorDetail(db);
			    insertDefaultsIntoSysReport(db);
			    insertColumnDef(db);
			    insertDefaultsIntoReportProfile(db);
			    insertDefault0IntoReportProfile(db);
				insertDefaultAnzErgIntoReportProfile(db, "3");
				insertDefaultEntwErgIntoReportProfile(db, "2");
				insertReport39To(db);
				insertReport65To(db);
			    insertDefaultsIntoGrafic(db);
			    insertDefaultsIntoMaterials(db);
			    insertReport70(db);
			    insertReport71To(db);
			    insertReport101(db);
			    insertTimeSel11To(db);
			    insertTimeSel12To(db);
			    insertReport103(db);
			    insertReport107(db);
			    
			    break; 
			} 
			// Code 4 arrives here directly. Some Dutch rows reuse English words, such as the
			// 'Training' type and filter, but all keys match those in the other branches.
			case DUTCH: {  
				query = "insert into user2 (us_name, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper, us_mintotal, us_maxtotal, us_repprof1, us_repprof2, us_repprof3 , us_caliber,us_colorprofile ) values('default', '1', '40', '10', '80', '100', '340', '400',  '1', '0', '0',  '.177', '1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('0', '1', 'Geen type','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('1', '1', 'Training','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('2', '1', 'Competitie','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('3', '1', 'Competitie 1','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('4', '1', 'Competitie 2','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('5', '1', 'Competitie 3','1')";
				db.execSQL(query);
				query = "insert into resulttype (rt_key,rt_resultmandatory,rt_type,rt_showinresult) values('6', '1', 'Geimporteerde data','1')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('00','Geen selectie')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('01','Actueel jaar')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('02','Actuele maand')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('03','Actueel kwart')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('04','Laatste 30 dagen')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('05','Laatste 60 dagen')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('06','Laatste 90 dagen')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('07','Vorige maand')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('08','Maand voor vorige maand')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('09','Vorig kwart')";
				db.execSQL(query);
				query = "insert into timesel (ti_key, ti_sel) values('10','Kwart voor vorig kwart')";
				db.execSQL(query);
				// Dutch report rows keep the links '000' to '038' to sysreport '00' to '38'; only
				// the texts differ from the other branches.
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('000','Geen analyse', 'Geen analyse','00', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('001','Gemiddelde', 'Gemiddelde','01', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('002','Ø per 60', 'Ø per 60','02', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('003','Ø per 40', 'Ø per 40','03', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('004','Ø per 10', 'Ø per 10','04', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('005','Ø per 5', 'Ø per 5','05', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('006','Ø per 30', 'Ø per 30','06', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('007','Ø per 20', 'Ø per 20','07', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('008','Ø per 15', 'Ø per 15','08', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('009','Ø per schot', 'Ø per schot','09', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('010','Ø reeks 1', 'Ø reeks 1','10', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('011','Ø reeks 2', 'Ø reeks 2','11', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('012','Ø reeks 3', 'Ø reeks 3','12', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('013','Ø reeks 4', 'Ø reeks 4','13', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('014','Ø reeks 5', 'Ø reeks 5','14', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('015','Ø reeks 6', 'Ø reeks 6','15', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('016','Ø reeks 1-3', 'Ø reeks 1-3','16', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('017','Ø reeks 4-6', 'Ø reeks 4-6','17', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('018','Ø reeks 1-2', 'Ø reeks 1-2','18', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('019','Ø reeks 3-4', 'Ø reeks 3-4','19', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('020','Ø reeks 5-6', 'Ø reeks 5-6','20', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('021','Ø reeks 1-6', 'Ø reeks 1-6','21', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('022','Ø reeks 7-12', 'Ø reeks 7-12','22', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('023','Ø reeks 1-4', 'Ø reeks 1-4','23', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('024','Ø reeks 5-8', 'Ø reeks 5-8','24', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('025','Ø reeks 9-12', 'Ø reeks 9-12','25', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('026','Aantal resultaten', 'Aantal resultaten','26', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('027','Beste reeksen', 'Beste reeksen','27', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('028','Beste reeksen 1-3', 'Beste reeksen 1-3','28', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('029','Beste reeksen 4-6', 'Beste reeksen 4-6','29', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('030','Beste reeksen 1-2', 'Beste reeksen 1-2','30', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('031','Beste reeksen 3-4', 'Beste reeksen 3-4','31', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('032','Beste reeksen 5-6', 'Beste reeksen 5-6','32', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('033','Beste reeksen 1-4', 'Beste reeksen 1-4','33', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('034','Beste reeksen 5-8', 'Beste reeksen 5-8','34', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('035','Beste reeksen 9-12', 'Beste reeksen 9-12','35', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('036','Beste afstand', 'Beste afstand','36', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('037','Beste resultaat', 'Beste resultaat','37', '00',0)";
				db.execSQL(query);
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('038','Slechtste resultaat', 'Slechtste resultaat','38', '00',0)";
				db.execSQL(query);
				// The Dutch filters are keyed 'Alle', 'Training' and 'Competitie', matching the
				// Dutch branches of insertDefaultsIntoReportProfile,
				// insertDefault0IntoReportProfile and the two month-based profile seeds.
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Alle', 'Alle', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Training', 'Training', '1', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Competitie',  'Competitie', '2', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);

				// Same helper sequence as in the French and English branches.
				insertDefaultsIntoColorAndColorDetail(db);
			    insertDefaultsIntoSysReport(db);
			    insertColumnDef(db);
			    insertDefaultsIntoReportProfile(db);
			    insertDefault0IntoReportProfile(db);
				insertDefaultAnzErgIntoReportProfile(db, "3");
				insertDefaultEntwErgIntoReportProfile(db, "2");
				insertReport39To(db);
				insertReport65To(db);
			    insertDefaultsIntoGrafic(db);
			    insertDefaultsIntoMaterials(db);
			    insertReport70(db);
			    insertReport71To(db);
			    insertReport101(db);
			    insertTimeSel11To(db);
			    insertTimeSel12To(db);
			    insertReport103(db);
			    insertReport107(db);
			    
			    // Last branch of the switch; the break makes leaving explicit but nothing would
			    // follow without it.
			    break; 
			}
			
		} 
		
	}



    // Tabellen je nach alter Version schrittweise anpassen
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        // Each step is its own if on oldVersion with no else; the step testing oldVersion <= n is
        // called step n in these comments. Steps run cumulatively and in order: from 25 the steps
        // 25 to 29 run, from 1 every step runs. Later steps rely on tables and columns earlier
        // ones create, so a new step belongs at the end. The base class runs this method in one
        // transaction and records the new version only if no exception escapes, which is why many
        // steps catch and ignore their own errors. This first step writes German labels whatever
        // the locale.
        if (oldVersion <= 1) {
            database.execSQL("insert into timesel (ti_key, ti_sel) values('07','Vor-Monat')");
            database.execSQL("insert into timesel (ti_key, ti_sel) values('08','Vorvor-Monat')");
            database.execSQL("insert into timesel (ti_key, ti_sel) values('09','Vor-Quartal')");
            database.execSQL("insert into timesel (ti_key, ti_sel) values('10','Vorvor-Quartal')");
        }
        // Steps up to 10 still address the old table user. Step 10 copies it into user2 and drops
        // it, and every later step works on user2. Here the caliber column is added and then set
        // to the same blank value for every existing user.
        if (oldVersion <= 2) {
            database.execSQL("alter table user add us_caliber varchar(5)");
            database.execSQL("update user set us_caliber = ''");
        }
        // The UPDATE writes '1' into every existing row, so the value is stored in each row rather
        // than only supplied by the column default when it is read.
        if (oldVersion <= 3) {
            database.execSQL("alter table resulttype add rt_resultmandatory varchar(1) DEFAULT '1'");
            database.execSQL("update resulttype set rt_resultmandatory = '1'");
        }
        // These rows get two-digit keys and no rp_sysreport. Step 8 later copies rp_key into
        // rp_sysreport, giving '37' and '38', and step 23 puts '0' in front of the key, so a
        // database that passes through all three steps ends with report keys '037' and '038', the
        // form a fresh install uses.
        if (oldVersion <= 4) {
            database.execSQL("insert into report (rp_key, rp_bez, rp_report) values('37','Bestes Ergebnis', 'Bestes Ergebnis')");
            database.execSQL("insert into report (rp_key, rp_bez, rp_report) values('38','Schlechtestes Erg.', 'Schlechtestes Erg.')");
        }
        // schuss stores shots as int(3). Step 25 replaces it with schuss2, whose shot columns are
        // decimal, and copies every row across before dropping this table.
        if (oldVersion <= 5) {
            database.execSQL("CREATE TABLE schuss (_id integer PRIMARY KEY AUTOINCREMENT, sc_schuss1 int(3), sc_schuss2 int(3), sc_schuss3 int(3), sc_schuss4 int(3), sc_schuss5 int(3), sc_schuss6 int(3), sc_schuss7 int(3), sc_schuss8 int(3), sc_schuss9 int(3), sc_schuss10 int(3), sc_serie int(3), sc_user varchar(20), sc_date varchar(10), sc_time varchar(8) )");
        }
        // re_info is one of the columns migrateResultAndShotsToV2 reads from result by name, so it
        // has to exist before step 25 runs.
        if (oldVersion <= 6) {
            database.execSQL("alter table result add re_info varchar(30) default ''");
        }
        // Same reason as re_info: step 25 copies re_heim and re_auswaerts by name, so both must be
        // present on result first.
        if (oldVersion <= 7) {
            database.execSQL("alter table result add re_heim varchar (1) default '1'");
            database.execSQL("alter table result add re_auswaerts varchar (30) default ''");
        }
        // Creates and seeds the colour and sysreport tables in the current language, then adds the
        // columns that point into them. rp_sysreport is filled from rp_key, so each existing
        // report links to the sysreport code with its own number, for example report '16' to
        // sysreport '16'. Keys still have two digits at this point, which is why the copied value
        // lines up with sr_key.
        if (oldVersion <= 8) {
            createColorAndColorDetail(database);
            insertDefaultsIntoColorAndColorDetail(database);
            createSysReport(database);
            insertDefaultsIntoSysReport(database);
            // Every existing user is set to colour profile '1', the row named 'default' that
            // insertDefaultsIntoColorAndColorDetail has just written.
            database.execSQL("alter table user add us_colorprofile varchar (10)");
            database.execSQL("update user set us_colorprofile = '1'");
            database.execSQL("alter table resulttype add rt_showinresult varchar(1) DEFAULT '1'");
            database.execSQL("update resulttype set rt_showinresult = '1'");
            database.execSQL("alter table report add rp_sysreport varchar(2) DEFAULT '00'");
            database.execSQL("update report set rp_sysreport = rp_key");
            // fi_freesel is added with an empty default, and the UPDATE writes that empty value
            // into every existing filter row explicitly.
            database.execSQL("alter table filter add fi_freesel varchar DEFAULT ''");
            database.execSQL("update filter set fi_freesel = ''");
        }
        // Creates the column layout tables and seeds the four result list layouts; nothing in this
        // step depends on the language.
        if (oldVersion <= 9) {
            createColumnDef(database);
            insertColumnDef(database);
        }
        // Replaces user with user2 and adds the reportprofile table. The order matters: user2 is
        // filled first because migrateUser2ReportProfile updates user2 rows by name; both
        // migrations read user, so the drop has to come after them; and profile '0' goes in before
        // the copied profiles, which are numbered from '1'.
        if (oldVersion <= 10) {
            // neue Tabelle user2 anlegen und Daten aus user übertragen
            createUser2(database);
            // migrateUser2User2 sets all three profile slots of each copied user to '0'; the first
            // slot is overwritten per user by migrateUser2ReportProfile a few statements below.
            migrateUser2User2(database);

            // neue Tabelle reportprofile anlegen, default 0 einfügen
            createReportProfile(database);
            insertDefault0IntoReportProfile(database);

            // vorhandene Daten aus user in reportprofile übernehmen
            migrateUser2ReportProfile(database);

            // alte Tabelle user löschen
            database.execSQL("drop table user");

            // Felder rp_timesel und rp_relmonth in Tabelle report hinzufügen
            database.execSQL("alter table report add rp_timesel varchar(2) DEFAULT '00'");
            // The two new report columns get explicit values for every existing row, '00' for no
            // time selection and 0 for no month offset, the same values the fixed seed reports use
            // on a fresh install.
            database.execSQL("alter table report add rp_relmonth int DEFAULT 0");
            // Writes the default explicitly into every existing report row, as several other steps
            // do after an ALTER TABLE.
            database.execSQL("update report set rp_timesel = '00'");
            database.execSQL("update report set rp_relmonth = 0");

            // neuen Report 39 anlegen
            insertReport39To(database);

            // ungültige Daten korrigieren
            updateWrongDates(database);

            // Profil Entw. der Ergebnisse unter dem ersten freien Schlüssel 1-9 anlegen
            for (int i = 1; i <= 9; i++) {
                // Finds the first key from '1' to '9' that no profile uses yet. With two old users
                // copied as '1' and '2', this loop stores the development profile under '3', and
                // the next loop, finding '3' taken, stores the count profile under '4'. If all
                // nine keys are already in use, that profile is not created at all.
                Cursor cursor = database.rawQuery("select * from reportprofile where pr_key = '" + String.valueOf(i) + "'", null);
                if (cursor.getCount() == 0) {
                    insertDefaultEntwErgIntoReportProfile(database, String.valueOf(i));
                    break;
                } else {
                    cursor.close();
                }
            }
            // und Profil Anzahl der Ergebnisse unter dem nächsten freien Schlüssel
            for (int i = 1; i <= 9; i++) {
                // Runs after the first loop has inserted its profile, so the key chosen there is
                // already taken and this search moves past it.
                Cursor cursor = database.rawQuery("select * from reportprofile where pr_key = '" + String.valueOf(i) + "'", null);
                if (cursor.getCount() == 0) {
                    insertDefaultAnzErgIntoReportProfile(database, String.valueOf(i));
                    break;
                } else {
                    cursor.close();
                }
            }
        }
        // createWidgetInfo already includes wi_transparent, so for a database that runs this step,
        // the ALTER TABLE in step 12 fails with a duplicate column and its empty catch lets the
        // upgrade continue.
        if (oldVersion <= 11) {
            createWidgetInfo(database);
        }
        if (oldVersion <= 12) {
            try {
                database.execSQL("alter table widgetinfo add wi_transparent varchar (1) default '0'");
            } catch (Exception e) {
            }
        }
        // Sysreport codes '39' to '43' go in before insertReport65To, whose reports '065' to '069'
        // link to them. createReportProfile already defines pr_filterselect, so when step 10 ran
        // in this same upgrade the ALTER fails, the catch also skips the UPDATE, and the rows keep
        // the column default '1'.
        if (oldVersion <= 13) {
            insertNewDefault1IntoSysreport(database);
            // neuen Report 65 anlegen
            insertReport65To(database);
            try {
                database.execSQL("alter table reportprofile add pr_filterselect varchar(1) default '1'");
                database.execSQL("update reportprofile set pr_filterselect = '1'");
            } catch (Exception e) {
            }
        }
        // Creates the graph table and writes its two default graphs with labels in the current
        // language.
        if (oldVersion <= 14) {
            createGrafic(database);
            insertDefaultsIntoGrafic(database);
        }
        // createColorAndColorDetail already defines co_system, so when step 8 ran in this same
        // upgrade this ALTER fails and the empty catch lets the upgrade go on.
        if (oldVersion <= 15) {
            try {
                database.execSQL("alter table color add co_system varchar(1) default '0'");
            } catch (Exception e) {
            }
        }
        // Both columns are already part of createReportProfile, so after step 10 in the same
        // upgrade the first ALTER fails and the rest of the block, including the UPDATE, is
        // skipped; the declared defaults '0' then apply.
        if (oldVersion <= 16) {
            try {
                database.execSQL("alter table reportprofile add pr_showuser varchar(1) default '0' ");
                database.execSQL("alter table reportprofile add pr_showdesc varchar(1) default '0' ");
                database.execSQL("update reportprofile set pr_showuser = '0', pr_showdesc = '0' ");
            } catch (Exception e) {
            }
        }
        // Unlike its neighbours, this step asks each table for its column names and adds only the
        // missing ones, so it works whether some of these columns exist or not. Column names come
        // from the query's shape, so this also works when the tables hold no rows. createMaterials
        // and these ALTER statements sit outside any try, so a failure there aborts the upgrade.
        if (oldVersion <= 17) {
            createMaterials(database);
            // Neue Felder us_materialprofile, us_materialtoggle in Tabelle user2 eintragen
            Cursor cursor = database.rawQuery("select * from user2 ", null);
            String[] columnList = cursor.getColumnNames();
            cursor.close();

            boolean colMatProf = false;
            boolean colMatToggle = false;

            for (int i = 0; i < columnList.length; i++) {
                if (columnList[i].equals("us_materialprofile"))
                    colMatProf = true;
                if (columnList[i].equals("us_materialtoggle"))
                    colMatToggle = true;
            }

            if (!colMatProf)
                database.execSQL("alter table user2 add us_materialprofile varchar (10) default '' ");
            if (!colMatToggle) {
                database.execSQL("alter table user2 add us_materialtoggle varchar (1) default '0' ");
                database.execSQL("update user2 set us_materialtoggle = '0' ");
            }

            // fehlende Felder re_mat1 bis re_mat20 in Tabelle result eintragen
            Cursor resultCursor = database.rawQuery("select * from result ", null);
            String[] resultColumnList = resultCursor.getColumnNames();
            resultCursor.close();

            // Slot i stands for column re_mat followed by i, so 21 slots let the indexes 1 to 20
            // be used directly and slot 0 is never read.
            boolean[] colMat = new boolean[21];
            for (int i = 0; i < 21; i++) {
                colMat[i] = false;
            }
            // For each of re_mat1 to re_mat20, the inner loop scans the column list and marks the
            // slot as soon as the name matches. If result already has re_mat1 to re_mat5, slots 1
            // to 5 end up true and the loop below issues fifteen ALTER statements for re_mat6 to
            // re_mat20.
            for (int i = 1; i < 21; i++) {
                for (int j = 0; j < resultColumnList.length; j++) {
                    String column = "re_mat".concat(String.valueOf(i));
                    if (resultColumnList[j].equals(column)) {
                        colMat[i] = true;
                        break;
                    }
                }
            }
            // Each missing column is added with the same definition the result2 CREATE statement
            // uses, varchar(10) with default ''.
            for (int i = 1; i < 21; i++) {
                if (!colMat[i])
                    database.execSQL("alter table result add ".concat("re_mat".concat(String.valueOf(i)))
                            .concat(" varchar(10) default '' "));
            }
            // insertDefaultsIntoMaterials first deletes its blank contents row and then writes it
            // again, so running it here leaves a single such row; any failure is swallowed so the
            // upgrade still completes.
            try {
                insertDefaultsIntoMaterials(database);
            } catch (Exception e) {
            }
        }
        // Adds sysreport '44' and report '070' without checking for rows that already exist.
        if (oldVersion <= 18) {
            // neuen Report 70 anlegen
            insertReport70(database);
        }

        // Both columns and their UPDATE statements share one try: if the first ALTER fails,
        // fi_records is not added either, and the remaining statements are skipped.
        if (oldVersion <= 19) {
            try {
                database.execSQL("alter table filter add fi_sort varchar(2) DEFAULT '00' ");
                database.execSQL("update filter set fi_sort = '00' ");
                database.execSQL("alter table filter add fi_records int DEFAULT 0  ");
                database.execSQL("update filter set fi_records = 0 ");
            } catch (Exception e) {
            }
        }
        // Two independent changes share one try. The report fix targets the row keyed '13', which
        // still has two digits before step 23. re_freetext must exist on result before step 25
        // copies it; a failure in the first statement skips the ALTER and UPDATE that follow.
        if (oldVersion <= 20) {
            try {
                database.execSQL("update report set rp_sysreport = '13' where rp_key = '13' ");
                database.execSQL("alter table result add re_freetext text DEFAULT '' ");
                database.execSQL("update result set re_freetext = '' ");
            } catch (Exception e) {
            }
        }
        // If createSetup throws, for example because the tables already exist, the two ALTER
        // statements and the UPDATE in the same try are skipped too, so the user2 columns are then
        // not added by this step.
        if (oldVersion <= 21) {
            try {
                createSetup(database);
                // Neue Felder us_setupprofile, us_setuptoggle in Tabelle user2 eintragen
                database.execSQL("alter table user2 add us_setupprofile varchar (10) default '' ");
                database.execSQL("alter table user2 add us_setuptoggle varchar (1) default '0' ");
                database.execSQL("update user2 set us_setuptoggle = '0' ");
            } catch (Exception e) {
            }
        }
        // Every existing user gets us_seq 10, the same default the fresh user2 table declares.
        if (oldVersion <= 22) {
            try {
                database.execSQL("alter table user2 add us_seq integer default 10 ");
                database.execSQL("update user2 set us_seq = 10 ");
            } catch (Exception e) {
            }
        }
        // Puts '0' in front of every value that starts with a digit in report.rp_key, the fifteen
        // profile report slots and widgetinfo.wi_report, so two-digit keys such as '37' become
        // '037'. The test looks only at the first character, so this step must run once per
        // database, which the cumulative version check provides.
        if (oldVersion <= 23) {
            database.execSQL("update report set rp_key = '0' || rp_key where substr(rp_key, 1, 1) >='0' and substr(rp_key, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report1 = '0' || pr_report1 where substr(pr_report1, 1, 1) >='0' and substr(pr_report1, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report2 = '0' || pr_report2 where substr(pr_report2, 1, 1) >='0' and substr(pr_report2, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report3 = '0' || pr_report3 where substr(pr_report3, 1, 1) >='0' and substr(pr_report3, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report4 = '0' || pr_report4 where substr(pr_report4, 1, 1) >='0' and substr(pr_report4, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report5 = '0' || pr_report5 where substr(pr_report5, 1, 1) >='0' and substr(pr_report5, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report6 = '0' || pr_report6 where substr(pr_report6, 1, 1) >='0' and substr(pr_report6, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report7 = '0' || pr_report7 where substr(pr_report7, 1, 1) >='0' and substr(pr_report7, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report8 = '0' || pr_report8 where substr(pr_report8, 1, 1) >='0' and substr(pr_report8, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report9 = '0' || pr_report9 where substr(pr_report9, 1, 1) >='0' and substr(pr_report9, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report10 = '0' || pr_report10 where substr(pr_report10, 1, 1) >='0' and substr(pr_report10, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report11 = '0' || pr_report11 where substr(pr_report11, 1, 1) >='0' and substr(pr_report11, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report12 = '0' || pr_report12 where substr(pr_report12, 1, 1) >='0' and substr(pr_report12, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report13 = '0' || pr_report13 where substr(pr_report13, 1, 1) >='0' and substr(pr_report13, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report14 = '0' || pr_report14 where substr(pr_report14, 1, 1) >='0' and substr(pr_report14, 1, 1) <='9'");
            database.execSQL("update reportprofile set pr_report15 = '0' || pr_report15 where substr(pr_report15, 1, 1) >='0' and substr(pr_report15, 1, 1) <='9'");

            // wi_report is declared varchar(2), but SQLite does not enforce declared lengths, so
            // the three-character key is stored whole.
            database.execSQL("update widgetinfo set wi_report = '0' || wi_report where substr(wi_report, 1, 1) >='0' and substr(wi_report, 1, 1) <='9'");

            // neuen Report 71 anlegen
            insertReport71To(database);
        }
        // Two separate try blocks: a failure among the shot columns does not stop the series name
        // columns from being added, and the other way round.
        if (oldVersion <= 24) {
            try {
                database.execSQL("alter table user2 add us_shots1 integer default 0 ");
                database.execSQL("alter table user2 add us_shots2 integer default 0 ");
                database.execSQL("alter table user2 add us_shots3 integer default 0 ");
                database.execSQL("alter table user2 add us_shots4 integer default 0 ");
                database.execSQL("alter table user2 add us_shots5 integer default 0 ");
                database.execSQL("alter table user2 add us_shots6 integer default 0 ");
                database.execSQL("alter table user2 add us_shots7 integer default 0 ");
                database.execSQL("alter table user2 add us_shots8 integer default 0 ");
                database.execSQL("alter table user2 add us_shots9 integer default 0 ");
                database.execSQL("alter table user2 add us_shots10 integer default 0 ");
                database.execSQL("alter table user2 add us_shots11 integer default 0 ");
                database.execSQL("alter table user2 add us_shots12 integer default 0 ");
                database.execSQL("alter table user2 add us_unregular varchar(1) default '0' ");
                // The SET list is built in pieces; each piece except the last ends with a comma,
                // so they join into one valid statement that writes 0 into every shot column and
                // '0' into us_unregular.
                String statement = "update user2 set us_unregular = '0', us_shots1 = 0, us_shots2 = 0, " +
                        " us_shots3 = 0, us_shots4 = 0, us_shots5 = 0, ";
                statement = statement + " us_shots6 = 0, us_shots7 = 0, us_shots8 = 0, ";
                statement = statement + " us_shots9 = 0, us_shots10 = 0, us_shots11 = 0, us_shots12 = 0 ";
                database.execSQL(statement);
            } catch (Exception e) {
            }
            try {
                database.execSQL("alter table user2 add us_seriesname1 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname2 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname3 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname4 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname5 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname6 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname7 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname8 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname9 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname10 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname11 varchar default '' ");
                database.execSQL("alter table user2 add us_seriesname12 varchar default '' ");
                // Same pattern for the twelve series names, each set to the empty string in one
                // UPDATE.
                String statement = "update user2 set us_seriesname1 = '', us_seriesname2 = '', ";
                statement = statement + " us_seriesname3 = '', us_seriesname4 = '', us_seriesname5 = '', ";
                statement = statement + " us_seriesname6 = '', us_seriesname7 = '', us_seriesname8 = '', ";
                statement = statement + " us_seriesname9 = '', us_seriesname10 = '', us_seriesname11 = '', us_seriesname12 = '' ";
                database.execSQL(statement);
            } catch (Exception e) {
            }
        }
        // migrateResultAndShotsToV2 reads result and schuss by column name, so it relies on steps
        // 5, 6, 7, 17 and 20 having created every column it copies. us_decimals is added outside
        // any try, so an error here aborts the upgrade and leaves the stored version unchanged.
        if (oldVersion <= 25) {
            // Tabellen result und schuss migrieren
            migrateResultAndShotsToV2(database);
            // user2 ergänzen
            database.execSQL("alter table user2 add us_decimals varchar (1) default '0' ");
        }
        // Report '101' and time selection '11' belong to the same step; insertTimeSel11To catches
        // its own errors, while insertReport101 does not.
        if (oldVersion <= 26) {
            // neuen Report 101 anlegen
            insertReport101(database);
            // Zeitauswahl 11 anlegen
            insertTimeSel11To(database);
        }
        // Adds sysreport codes '77' to '80' and best-series reports '103' to '106'.
        if (oldVersion <= 27) {
            // neuen Report 103 anlegen
            insertReport103(database);
        }
        // Adds time selection '12'; any error is caught inside the helper.
        if (oldVersion <= 28) {
            // Zeitauswahl 12 anlegen
            insertTimeSel12To(database);
        }
        // The step for version 29, the newest stored version, so opening a version 29 database
        // with DB_VERSION 30 runs only this block. It adds sysreport codes '81' to '96' and
        // reports '107' to '122'.
        if (oldVersion <= 29) {
            // neuen Report 107 anlegen
            insertReport107(database);
        }
    }

    /**
     * colordetail holds up to five ranges per entry, each a from value, a to value and a colour
     * int. color holds a profile's four base colours and three detail columns, which the seed
     * fills with the same codes '1' and '2' that colordetail uses as cd_key. The two tables are
     * created together because the seed method writes into both.
     */
    public void createColorAndColorDetail(SQLiteDatabase db) {
        String statement = "CREATE TABLE colordetail (_id integer PRIMARY KEY AUTOINCREMENT, " +
                "cd_key varchar(10), cd_name varchar(40), cd_from1 int(3), cd_to1 int(3), " +
                "cd_color1 int, cd_from2 int(3), cd_to2 int(3), cd_color2 int, cd_from3 int(3)," +
                " cd_to3 int(3), cd_color3 int, cd_from4 int(3), cd_to4 int(3), cd_color4 int, " +
                "cd_from5 int(3), cd_to5 int(3), cd_color5 int )";

        db.execSQL(statement);
        statement = "CREATE TABLE color (_id integer PRIMARY KEY AUTOINCREMENT, " +
                "co_key varchar(10), co_name varchar(40), co_back int, co_text int, " +
                "co_button int, co_input int, co_system varchar(1) default '0', " +
                "co_detailtotal varchar(10) default '', co_detailseries varchar(10) default '', " +
                "co_detailteiler varchar(10) default '')";
        db.execSQL(statement);
    }

    /**
     * sr_key has no UNIQUE constraint, so inserting the same code twice leaves two rows; none of
     * the sysreport inserts in this class looks for an existing code first.
     */
    public void createSysReport(SQLiteDatabase db) {
        String statement = "CREATE TABLE sysreport (_id integer PRIMARY KEY AUTOINCREMENT, " +
                "sr_key varchar(2), sr_name varchar(40) )";
        db.execSQL(statement);
    }

    /**
     * coldefheader describes one layout per ch_key, with the GUI name it belongs to, an
     * orientation flag and an active flag. coldefitem rows with the same value in ci_key each
     * place one field at a line and column, with a gravity, a bold flag and a percentage.
     */
    public void createColumnDef(SQLiteDatabase db) {
        String statement = "CREATE TABLE coldefheader (_id integer PRIMARY KEY AUTOINCREMENT, " +
                "ch_forgui varchar(10), ch_key varchar(10), ch_name varchar(40), " +
                "ch_landscape varchar(1) default '0', ch_active varchar(1) default '0' )";
        db.execSQL(statement);

        statement = "CREATE TABLE coldefitem (_id integer PRIMARY KEY AUTOINCREMENT, " +
                "ci_key varchar(10), ci_line int, ci_column int,ci_field varchar(20)," +
                "ci_gravity int, ci_bold varchar(1) default '0', ci_percentage decimal(5,2) )";
        db.execSQL(statement);
    }

    /**
     * Fifteen report slots and three filter slots per profile. pr_filterselect, pr_showuser and
     * pr_showdesc are already part of this statement; steps 13 and 16 add them to tables created
     * before those steps.
     */
    public void createReportProfile(SQLiteDatabase db) {
        String statement = "CREATE TABLE reportprofile (_id integer PRIMARY KEY AUTOINCREMENT, " +
                "pr_key varchar(10), pr_bez varchar(30),pr_report1 varchar(10), " +
                "pr_report2 varchar(10), pr_report3 varchar(10), pr_report4 varchar(10), " +
                "pr_report5 varchar(10), pr_report6 varchar(10), pr_report7 varchar(10), " +
                "pr_report8 varchar(10), pr_report9 varchar(10), pr_report10 varchar(10), " +
                "pr_report11 varchar(10), pr_report12 varchar(10), pr_report13 varchar(10), " +
                "pr_report14 varchar(10), pr_report15 varchar(10), pr_filter1 varchar(2), " +
                "pr_filter2 varchar(2), pr_filter3 varchar(2),pr_showuser varchar(1) " +
                "default '0', pr_showdesc varchar(1) default '0', pr_filterselect " +
                "varchar(1) default '1'  )";
        db.execSQL(statement);
    }



/************************************************************************************************/
/**                                                                                            **/
/**  Tabelle widgetinfo anlegen                                                                **/
/**                                                                                            **/
/************************************************************************************************/

    public void createWidgetInfo(SQLiteDatabase inputDatenbank) {

        // wi_report holds a report key and is one of the columns step 23 pads with '0'.
        // wi_transparent is part of this statement, which is why the ALTER in step 12 is wrapped
        // in a try.
        inputDatenbank.execSQL("CREATE TABLE widgetinfo (" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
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

        // Seven line slots per graph, each made of a data key (default '0'), a line colour, a
        // point colour, an average flag and a caption. The seed fills at most four of them and
        // leaves the rest at '0'.
        inputDatenbank.execSQL("CREATE TABLE grafic (" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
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


        // Twenty material slots, each a value and a use flag that defaults to '0'. result2 carries
        // twenty matching re_mat columns, and step 17 adds the same twenty to result, so the
        // counts line up across the tables.
        inputDatenbank.execSQL("CREATE TABLE materialprofile (" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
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

        // materials lists single entries by ma_key with a label and an ma_mand flag that defaults
        // to '0'.
        inputDatenbank.execSQL("CREATE TABLE materials (" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
                "ma_key varchar(10), " +
                "ma_bez varchar(30)," +
                "ma_mand varchar(1) default '0'  " +
                ")");

        // contents rows are grouped by cn_type and cn_contentkey; insertDefaultsIntoMaterials
        // keeps one row here whose type and key columns are all blank.
        inputDatenbank.execSQL("CREATE TABLE contents (" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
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


        // setupprofile has the same twenty-value, twenty-flag shape as materialprofile, with
        // sp_val and sp_use in place of mp_mat and mp_use.
        inputDatenbank.execSQL("CREATE TABLE setupprofile (" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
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

        // setup mirrors materials: a key, a label and a flag defaulting to '0'.
        inputDatenbank.execSQL("CREATE TABLE setup (" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
                "se_key varchar(10), " +
                "se_bez varchar(30)," +
                "se_mand varchar(1) default '0'  " +
                ")");


        // ressetup stores twenty values per row and, like schuss2, is tied to a result only
        // through user, date and time.
        inputDatenbank.execSQL("CREATE TABLE ressetup (" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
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

        // Only the columns the old user table can supply, which migrateUser2User2 copies; the rest
        // of the current user2 shape arrives in steps 17, 21, 22, 24 and 25. Called once, in step
        // 10, because a second CREATE on the same database would fail.
        inputDatenbank.execSQL("CREATE TABLE user2 (" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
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
        String lStrColordetail2;
        String lStrColor2;

        // Only the names vary by language; keys, ranges and colours are the same in every branch,
        // and default covers ENGLISH together with any other code.
        switch (getLanguage()) {
            case GERMAN:
                lStrColordetail1 = "Weiss";
                lStrColordetail2 = "Rot bis cyan";
                lStrColor2 = "s/w, farbig";
                break;
            case FRENCH:
                lStrColordetail1 = "blanc";
                lStrColordetail2 = "Rouge á cyanogène";
                lStrColor2 = "noir/blanc, coloré";
                break;
            case DUTCH:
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

        // Detail '1' is one range, 0 to 999, in Color.BLUE, with ranges two to five set to 0, 0,
        // 0. The Color constants are ints concatenated into the SQL as decimal numbers; with the
        // alpha byte set they come out negative, which the int columns store unchanged.
        inputDatenbank.execSQL("insert into colordetail (cd_key, cd_name, cd_from1, cd_to1, cd_color1,cd_from2, cd_to2, cd_color2, cd_from3, cd_to3, cd_color3,cd_from4, cd_to4, cd_color4, cd_from5, cd_to5, cd_color5 ) values ('1', '" +
                lStrColordetail1 + "', " +
                "0,999," +  Color.BLUE  +"," +
                "0,0,0" + ","  +
                "0,0,0" + "," +
                "0,0,0" + "," +
                "0,0,0" + ")" );

        // Detail '2' splits 0 to 400 into four touching ranges: 0-349, 350-359, 360-369 and
        // 370-400. A value of 365 lies only in the third, a value of 400 only in the fourth, and
        // the fifth range is zeroed.
        inputDatenbank.execSQL("insert into colordetail (cd_key, cd_name, cd_from1, cd_to1, cd_color1, cd_from2, cd_to2, cd_color2, cd_from3, cd_to3, cd_color3,cd_from4, cd_to4, cd_color4, cd_from5, cd_to5, cd_color5 ) values ('2', '" +
                lStrColordetail2 + "', " +
                "0,349," +  Color.RED  +"," +
                "350,359," + Color.YELLOW +"," +
                "360,369," + Color.GREEN +"," +
                "370,400," + Color.CYAN + "," +
                "0,0,0" + ")" );


        // Profile '1', named 'default' in every language, points all three detail columns at
        // colordetail '1'; profile '2' points them at '2'. Both use the same four base colours and
        // co_system '1'.
        inputDatenbank.execSQL("insert into color (co_key, co_name, co_back, co_text, co_button,co_input,co_detailtotal, co_detailseries, co_detailteiler, co_system ) values (" +
                "'1', 'default', " +
                 Color.BLACK  +"," +
                 Color.WHITE + "," +
                 Color.WHITE  + "," +
                 Color.WHITE  + "," +
                "'1', '1','1','1' " + ")");



        inputDatenbank.execSQL("insert into color (co_key, co_name, co_back, co_text, co_button,co_input,co_detailtotal, co_detailseries, co_detailteiler, co_system ) values ('2', '" +
                lStrColor2 + "', " +
                Color.BLACK  +"," +
                Color.WHITE + "," +
                Color.WHITE  + "," +
                Color.WHITE  + "," +
                "'2', '2','2','1'"  +  ")");


    }


    /**
     * Fills the sysreport table with the default analysis labels for the
     * language the app uses (1 = German, 3 = French, 4 = Dutch, otherwise English).
     */
public void insertDefaultsIntoSysReport(SQLiteDatabase db) {
        //language specific inserts
        switch(this.getLanguage()) {
            case GERMAN:
                db.execSQL("insert into sysreport (sr_key, sr_name) values('00','Keine Auswertung')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('01','" + '\u00d8' + " alle Schuss')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('02','" + '\u00d8' + " pro 60')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('03','" + '\u00d8' + " pro 40')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('04','" + '\u00d8' + " pro 10')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('05','" + '\u00d8' + " pro 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('06','" + '\u00d8' + " pro 30')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('07','" + '\u00d8' + " pro 20')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('08','" + '\u00d8' + " pro 15')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('09','" + '\u00d8' + " pro Schuss')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('10','" + '\u00d8' + " Serie 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('11','" + '\u00d8' + " Serie 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('12','" + '\u00d8' + " Serie 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('13','" + '\u00d8' + " Serie 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('14','" + '\u00d8' + " Serie 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('15','" + '\u00d8' + " Serie 6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('16','" + '\u00d8' + " Serie 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('17','" + '\u00d8' + " Serie 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('18','" + '\u00d8' + " Serie 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('19','" + '\u00d8' + " Serie 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('20','" + '\u00d8' + " Serie 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('21','" + '\u00d8' + " Serie 1-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('22','" + '\u00d8' + " Serie 7-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('23','" + '\u00d8' + " Serie 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('24','" + '\u00d8' + " Serie 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('25','" + '\u00d8' + " Serie 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('26','Anzahl Ergebnisse')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('27','Beste Serie')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('28','Beste Serie 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('29','Beste Serie 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('30','Beste Serie 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('31','Beste Serie 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('32','Beste Serie 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('33','Beste Serie 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('34','Beste Serie 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('35','Beste Serie 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('36','Bester Teiler')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('37','Bestes Ergebnis')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('38','Schlechtestes Erg.')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('39','Beste Serie 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('40','Beste Serie 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('41','Beste Serie 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('42','Beste Serie 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('43','Schlechteste Ser.')");
                break;
            // The French branch labels code '01' with a word instead of a Ø label, as the English
            // default does; German and Dutch use the Ø form.
            case FRENCH:
                db.execSQL("insert into sysreport (sr_key, sr_name) values('00','Aucun analyse')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('01','Moyenne')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('02','" + '\u00d8' + " par 60')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('03','" + '\u00d8' + " par 40')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('04','" + '\u00d8' + " par 10')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('05','" + '\u00d8' + " par 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('06','" + '\u00d8' + " par 30')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('07','" + '\u00d8' + " par 20')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('08','" + '\u00d8' + " par 15')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('09','" + '\u00d8' + " par tirs')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('10','" + '\u00d8' + " séries 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('11','" + '\u00d8' + " séries 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('12','" + '\u00d8' + " séries 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('13','" + '\u00d8' + " séries 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('14','" + '\u00d8' + " séries 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('15','" + '\u00d8' + " séries 6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('16','" + '\u00d8' + " séries 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('17','" + '\u00d8' + " séries 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('18','" + '\u00d8' + " séries 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('19','" + '\u00d8' + " séries 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('20','" + '\u00d8' + " séries 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('21','" + '\u00d8' + " séries 1-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('22','" + '\u00d8' + " séries 7-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('23','" + '\u00d8' + " séries 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('24','" + '\u00d8' + " séries 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('25','" + '\u00d8' + " séries 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('26','Nombre de résultats')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('27','Meilleur série')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('28','Meilleur série 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('29','Meilleur série 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('30','Meilleur série 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('31','Meilleur série 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('32','Meilleur série 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('33','Meilleur série 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('34','Meilleur série 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('35','Meilleur série 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('36','Meilleur distance')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('37','Meilleur résultat')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('38','Plus mauvais résultat')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('39','Meilleur série 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('40','Meilleur série 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('41','Meilleur série 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('42','Meilleur série 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('43','Plus mauvaise série')");
                break;
            case DUTCH:
                db.execSQL("insert into sysreport (sr_key, sr_name) values('00','Geen analyse')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('01','" + '\u00d8' + " alle schoten')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('02','" + '\u00d8' + " per 60')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('03','" + '\u00d8' + " per 40')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('04','" + '\u00d8' + " per 10')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('05','" + '\u00d8' + " per 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('06','" + '\u00d8' + " per 30')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('07','" + '\u00d8' + " per 20')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('08','" + '\u00d8' + " per 15')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('09','" + '\u00d8' + " per schot')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('10','" + '\u00d8' + " reeks 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('11','" + '\u00d8' + " reeks 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('12','" + '\u00d8' + " reeks 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('13','" + '\u00d8' + " reeks 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('14','" + '\u00d8' + " reeks 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('15','" + '\u00d8' + " reeks 6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('16','" + '\u00d8' + " reeks 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('17','" + '\u00d8' + " reeks 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('18','" + '\u00d8' + " reeks 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('19','" + '\u00d8' + " reeks 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('20','" + '\u00d8' + " reeks 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('21','" + '\u00d8' + " reeks 1-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('22','" + '\u00d8' + " reeks 7-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('23','" + '\u00d8' + " reeks 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('24','" + '\u00d8' + " reeks 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('25','" + '\u00d8' + " reeks 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('26','Aantal resultaten')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('27','Beste reeksen')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('28','Beste reeksen 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('29','Beste reeksen 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('30','Beste reeksen 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('31','Beste reeksen 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('32','Beste reeksen 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('33','Beste reeksen 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('34','Beste reeksen 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('35','Beste reeksen 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('36','Beste afstand')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('37','Beste resultaat')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('38','Slechtste resultaat')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('39','Beste reeksen 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('40','Beste reeksen 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('41','Beste reeksen 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('42','Beste reeksen 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('43','Slechtste reeks')");
                break;
            // default handles ENGLISH and every other value getLanguage could return.
            default:
                db.execSQL("insert into sysreport (sr_key, sr_name) values('00','No analysis')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('01','Average')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('02','" + '\u00d8' + " per 60')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('03','" + '\u00d8' + " per 40')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('04','" + '\u00d8' + " per 10')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('05','" + '\u00d8' + " per 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('06','" + '\u00d8' + " per 30')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('07','" + '\u00d8' + " per 20')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('08','" + '\u00d8' + " per 15')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('09','" + '\u00d8' + " per shot')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('10','" + '\u00d8' + " series 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('11','" + '\u00d8' + " series 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('12','" + '\u00d8' + " series 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('13','" + '\u00d8' + " series 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('14','" + '\u00d8' + " series 5')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('15','" + '\u00d8' + " series 6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('16','" + '\u00d8' + " series 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('17','" + '\u00d8' + " series 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('18','" + '\u00d8' + " series 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('19','" + '\u00d8' + " series 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('20','" + '\u00d8' + " series 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('21','" + '\u00d8' + " series 1-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('22','" + '\u00d8' + " series 7-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('23','" + '\u00d8' + " series 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('24','" + '\u00d8' + " series 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('25','" + '\u00d8' + " series 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('26','Number of results')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('27','Best series')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('28','Best series 1-3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('29','Best series 4-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('30','Best series 1-2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('31','Best series 3-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('32','Best series 5-6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('33','Best series 1-4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('34','Best series 5-8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('35','Best series 9-12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('36','Best distance')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('37','Best result')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('38','Worst result')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('39','Best series 1')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('40','Best series 2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('41','Best series 3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('42','Best series 4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('43','Worst series')");
        }
    }



	/**
	 * Seeds four result list layouts, of which only '320-P' and '320-L' start active. Those two
	 * share exactly the same items and differ only in ch_landscape.
	 */
	public void insertColumnDef(SQLiteDatabase db) {
		db.execSQL("insert into coldefheader (ch_forgui, ch_key, ch_name, ch_landscape, ch_active )"
				+ " values('RESULTLIST','320-P', '320x480', '0', '1') ");
		db.execSQL("insert into coldefheader (ch_forgui, ch_key, ch_name, ch_landscape, ch_active )"
				+ " values('RESULTLIST','320-L', '320x480', '1', '1') ");
		db.execSQL("insert into coldefheader (ch_forgui, ch_key, ch_name, ch_landscape, ch_active )"
				+ " values('RESULTLIST','480-P', '480x800', '0', '0') ");
		// ch_key and ch_name need not agree: the layout keyed '800-L' is named '1280x800'.
		db.execSQL("insert into coldefheader (ch_forgui, ch_key, ch_name, ch_landscape, ch_active )"
				+ " values('RESULTLIST','800-L', '1280x800', '1', '0') ");

		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('320-P', 1, 10, 're_rsgesamt', '0', '1', 20 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('320-P', 1, 20, 're_type', '0', '0', 80 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('320-P', 2, 10, 're_allseries', '0', '0', 60 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('320-P', 2, 20, 're_date', '2', '0', 40 )");

		
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('320-L', 1, 10, 're_rsgesamt', '0', '1', 20 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('320-L', 1, 20, 're_type', '0', '0', 80 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('320-L', 2, 10, 're_allseries', '0', '0', 60 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('320-L', 2, 20, 're_date', '2', '0', 40 )");


		// '480-P' is the only layout that shows re_time, on its second line, with re_date moved up
		// to the end of the first line.
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('480-P', 1, 10, 're_rsgesamt', '0', '1', 20 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('480-P', 1, 20, 're_type', '0', '0', 50 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('480-P', 1, 30, 're_date', '2', '0', 30 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('480-P', 2, 10, 're_allseries', '0', '0', 60 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('480-P', 2, 20, 're_time', '2', '0', 40 )");

		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('800-L', 1, 10, 're_rsgesamt', '0', '1', 20 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('800-L', 1, 20, 're_type', '0', '0', 30 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('800-L', 1, 30, 're_allseries', '0', '0', 30 )");
		db.execSQL("insert into coldefitem (ci_key, ci_line, ci_column, ci_field, ci_gravity, ci_bold, ci_percentage )"
				+ " values('800-L', 1, 40, 're_date', '2', '0', 20 )");
		
	}


	/**
	 * Profile '1', the one the seeded user points at, shows reports '001', '004', '005', '009' and
	 * '026' in its first five slots and '000' in the other ten. Its filter keys have to be fi_key
	 * values seeded in the same language, which is why each branch writes different words.
	 */
	public void insertDefaultsIntoReportProfile(SQLiteDatabase db) {

		switch (getLanguage()) {
		// default is written first, but the switch still matches the other labels by value, so
		// this branch serves ENGLISH and any code not listed below.
		default: // Englisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('1', 'default', "
					+ "'001', '004', '005', '009', '026', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'All', 'Training', 'Competition', '1')");
			break;

		case DUTCH:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('1', 'default', "
					+ "'001', '004', '005', '009', '026', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Alle', 'Training', 'Competitie', '1' )");
			break;

		case FRENCH:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('1', 'default', "
					+ "'001', '004', '005', '009', '026', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Tout', 'Entrainement', 'Compétition', '1' )");
			break;

		case GERMAN:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('1', 'default', "
					+ "'001', '004', '005', '009', '026', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Alle', 'Training', 'RWK', '1' )");
			break;
		}
	}

	/**
	 * Profile '0' is the empty profile: every report slot holds '000' and all three filter slots
	 * the all-types key of the language.
	 */
	public void insertDefault0IntoReportProfile(SQLiteDatabase db) {

		switch (getLanguage()) {
		default: // Englisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('0', 'Empty', "
					+ "'000', '000', '000', '000', '000', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'All', 'All', 'All', '1')");
			break;

		case DUTCH:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('0', 'Leeg', "
					+ "'000', '000', '000', '000', '000', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Alle', 'Alle', 'Alle', '1')");
			break;

		case FRENCH:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('0', 'Aucun', "
					+ "'000', '000', '000', '000', '000', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Tout', 'Tout', 'Tout', '1')");
			break;

		case GERMAN:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('0', 'Leer', "
					+ "'000', '000', '000', '000', '000', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Alle', 'Alle', 'Alle', '1')");
			break;
		}
	}

	/**
	 * prKey is concatenated into the SQL, so it must be a plain code without quotes; onCreate
	 * passes '2' and onUpgrade a free key from '1' to '9'. Slots 1 to 13 list '039' to '051', the
	 * monthly average reports insertReport39To creates for offsets 0 to -12, and slots 14 and 15
	 * are '000'.
	 */
	public void insertDefaultEntwErgIntoReportProfile(SQLiteDatabase db, String prKey) {

		switch (getLanguage()) {
		default: // Englisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Development Result', "
					+ "'039', '040', '041', '042', '043', '044', '045', '046', '047', "
					+ "'048', '049', '050', '051', '000', '000', "
					+ "'All', 'All', 'All', '1' )");
			

			break;

		case DUTCH:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Vorderingsresultaat', "
					+ "'039', '040', '041', '042', '043', '044', '045', '046', '047', "
					+ "'048', '049', '050', '051', '000', '000', "
					+ "'Alle', 'Alle', 'Alle', '1')");
			
			break;

		case FRENCH:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Développement résultat', "
					+ "'039', '040', '041', '042', '043', '044', '045', '046', '047', "
					+ "'048', '049', '050', '051', '000', '000', "
					+ "'Tout', 'Tout', 'Tout', '1')");
			
			break;

		case GERMAN:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Entw. Ergebnis', "
					+ "'039', '040', '041', '042', '043', '044', '045', '046', '047', "
					+ "'048', '049', '050', '051', '000', '000', "
					+ "'Alle', 'Alle', 'Alle', '1')");
			break;
		}
	}

	/**
	 * Same shape as the development profile, but listing the count reports '052' to '064', offsets
	 * 0 to -12 in the same slot order.
	 */
	public void insertDefaultAnzErgIntoReportProfile(SQLiteDatabase db, String prKey) {

		switch (getLanguage()) {
		default: // Englisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Number Results', "
					+ "'052', '053', '054', '055', '056', '057', '058', '059', "
					+ "'060', '061', '062', '063', '064', '000', '000', "
					+ "'All', 'All', 'All', '1')");
			break;

		case DUTCH:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Aantal resultaten', "
					+ "'052', '053', '054', '055', '056', '057', '058', '059', "
					+ "'060', '061', '062', '063', '064', '000', '000', "
					+ "'Alle', 'Alle', 'Alle', '1')");
			break;

		case FRENCH:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Nombre de résultats', "
					+ "'052', '053', '054', '055', '056', '057', '058', '059', "
					+ "'060', '061', '062', '063', '064', '000', '000', "
					+ "'Tout', 'Tout', 'Tout', '1')");
			break;

		case GERMAN:
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Anzahl Ergebnisse', "
					+ "'052', '053', '054', '055', '056', '057', '058', '059', "
					+ "'060', '061', '062', '063', '064', '000', '000', "
					+ "'Alle', 'Alle', 'Alle', '1')");
			break;
		}
	}
	
	/**
	 * Turns each row of the old user table into a reportprofile row keyed '1', '2', '3' and so on
	 * in cursor order, copying us_report1 to 15 and us_filter1 to 3, then points that user's first
	 * profile slot in user2 at the new key. user2 must already be filled and user still present,
	 * as step 10 arranges.
	 */
	public void migrateUser2ReportProfile(SQLiteDatabase db) {
		
		String sql_select = "select * from user ";
		Cursor cursor = db.rawQuery(sql_select, null);
		ContentValues cv;
		int key = 0;
		
		// The count check is needed: on an empty cursor isLast() never becomes true, so the loop
		// below would never end.
		if (cursor.getCount() > 0) {
			// The cursor starts before the first row, so testing isLast and then moving visits
			// every row once: with three rows it moves to positions 0, 1 and 2 and stops after 2.
			while (!cursor.isLast()) {
				cursor.moveToNext();
				key++;
				
				cv = new ContentValues();
				cv.clear();
				// key counts the rows seen so far, so the first old user becomes profile '1'.
				// Profile '0' is inserted before this method runs and is never reused by this
				// numbering.
				cv.put("pr_key", String.valueOf(key));
				cv.put("pr_bez", cursor.getString(cursor.getColumnIndex("us_name")));
				cv.put("pr_report1", cursor.getString(cursor.getColumnIndex("us_report1")));
				cv.put("pr_report2", cursor.getString(cursor.getColumnIndex("us_report2")));
				cv.put("pr_report3", cursor.getString(cursor.getColumnIndex("us_report3")));
				cv.put("pr_report4", cursor.getString(cursor.getColumnIndex("us_report4")));
				cv.put("pr_report5", cursor.getString(cursor.getColumnIndex("us_report5")));
				cv.put("pr_report6", cursor.getString(cursor.getColumnIndex("us_report6")));
				cv.put("pr_report7", cursor.getString(cursor.getColumnIndex("us_report7")));
				cv.put("pr_report8", cursor.getString(cursor.getColumnIndex("us_report8")));
				cv.put("pr_report9", cursor.getString(cursor.getColumnIndex("us_report9")));
				cv.put("pr_report10", cursor.getString(cursor.getColumnIndex("us_report10")));
				cv.put("pr_report11", cursor.getString(cursor.getColumnIndex("us_report11")));
				cv.put("pr_report12", cursor.getString(cursor.getColumnIndex("us_report12")));
				cv.put("pr_report13", cursor.getString(cursor.getColumnIndex("us_report13")));
				cv.put("pr_report14", cursor.getString(cursor.getColumnIndex("us_report14")));
				cv.put("pr_report15", cursor.getString(cursor.getColumnIndex("us_report15")));
				cv.put("pr_filter1", cursor.getString(cursor.getColumnIndex("us_filter1")));
				cv.put("pr_filter2", cursor.getString(cursor.getColumnIndex("us_filter2")));
				cv.put("pr_filter3", cursor.getString(cursor.getColumnIndex("us_filter3")));
				// Migrated profiles get pr_filterselect '1', the same value the seed profiles use.
				cv.put("pr_filterselect", "1");
				// insertOrThrow throws if the row cannot be written, which aborts the upgrade
				// instead of leaving a user without a profile.
				db.insertOrThrow("reportprofile", null, cv);
				
				
				// Matched by name: if two old rows share a name, each UPDATE changes both user2
				// rows and the later key wins for both. Bound arguments carry the key and the
				// name, so a quote inside a user name cannot break the statement.
				db.execSQL("update user2 set "
						+ "us_repprof1 = ?"
						+ ", us_repprof2='0', us_repprof3='0' where us_name = ?",
						new Object[] { String.valueOf(key), cursor.getString(cursor.getColumnIndex("us_name")) });
				
			}
		}
		cursor.close();
	}



    /**
     * Copies every old user into user2 with the same values for the listed columns and sets all
     * three profile slots to '0'; migrateUser2ReportProfile then sets the first slot. Same loop
     * shape and empty-cursor guard as that method.
     */
    public void migrateUser2User2(SQLiteDatabase db) {
        Cursor q = db.rawQuery("select * from user ",null);
        if (q.getCount()>0) { // wenn Benutzer da sind ...
            while (!q.isLast()) {
                q.moveToNext();
                ContentValues cv= new ContentValues();
                cv.clear();
                cv.put("us_name",q.getString(q.getColumnIndex("us_name")));
                cv.put("us_discipline",q.getInt(q.getColumnIndex("us_discipline")));
                cv.put("us_caliber",q.getString(q.getColumnIndex("us_caliber")));
                cv.put("us_shoots",q.getInt(q.getColumnIndex("us_shoots")));
                cv.put("us_enterper",q.getInt(q.getColumnIndex("us_enterper")));
                cv.put("us_minenterper",q.getInt(q.getColumnIndex("us_minenterper")));
                cv.put("us_maxenterper",q.getInt(q.getColumnIndex("us_maxenterper")));
                cv.put("us_mintotal",q.getInt(q.getColumnIndex("us_mintotal")));
                cv.put("us_maxtotal",q.getInt(q.getColumnIndex("us_maxtotal")));
                cv.put("us_repprof1","0");
                cv.put("us_repprof2","0");
                cv.put("us_repprof3","0");
                cv.put("us_colorprofile",q.getString(q.getColumnIndex("us_colorprofile")));

                // An insert failure throws and aborts the whole upgrade; because the transaction
                // rolls back, the old user table is still there afterwards.
                db.insertOrThrow("user2", null, cv);
            }
       }
       q.close();
    }


    /**
     * Creates result2 and schuss2, copies every row from result and schuss, then drops the old
     * tables. Values are read with getString and written as text; the decimal columns have numeric
     * affinity, so text such as '9.5' is stored as a number. Every column read here has to exist
     * in the old tables, because getColumnIndex returns -1 for a missing name.
     */
    public void migrateResultAndShotsToV2(SQLiteDatabase db) {
        // This CREATE text must stay identical to the one in onCreate, since both produce the
        // table the rest of the app reads.
        db.execSQL("CREATE TABLE result2 (_id integer PRIMARY KEY AUTOINCREMENT, re_rs1 decimal, re_rs2 decimal, re_rs3 decimal, re_rs4 decimal, re_rs5 decimal, re_rs6 decimal, re_rs7 decimal, re_rs8 decimal, re_rs9 decimal, re_rs10 decimal, re_rs11 decimal, re_rs12 decimal, re_rsgesamt decimal, re_user varchar(20), re_info varchar(30) default '', re_date varchar(10), re_time varchar(8), re_type varchar(2), re_teiler decimal(3,2), re_heim varchar (1) default '1', re_auswaerts varchar (30) default '',re_mat1 varchar(10) default '', re_mat2 varchar(10) default '', re_mat3 varchar(10) default '', re_mat4 varchar(10) default '', re_mat5 varchar(10) default '', re_mat6 varchar(10) default '', re_mat7 varchar(10) default '', re_mat8 varchar(10) default '', re_mat9 varchar(10) default '', re_mat10 varchar(10) default '', re_mat11 varchar(10) default '', re_mat12 varchar(10) default '', re_mat13 varchar(10) default '', re_mat14 varchar(10) default '', re_mat15 varchar(10) default '', re_mat16 varchar(10) default '', re_mat17 varchar(10) default '', re_mat18 varchar(10) default '', re_mat19 varchar(10) default '', re_mat20 varchar(10) default '',re_freetext text default '' )");
        db.execSQL("CREATE TABLE schuss2 (_id integer PRIMARY KEY AUTOINCREMENT, sc_schuss1 decimal, sc_schuss2 decimal, sc_schuss3 decimal, sc_schuss4 decimal, sc_schuss5 decimal, sc_schuss6 decimal, sc_schuss7 decimal, sc_schuss8 decimal, sc_schuss9 decimal, sc_schuss10 decimal, sc_serie int(3),sc_user varchar(20), sc_date varchar(10), sc_time varchar(8) )");
    // Daten kopieren
        Cursor q;

        q = db.rawQuery("select * from result ",null);
        // The count check keeps the isLast loop from running forever on an empty table, as in the
        // user migrations.
        if (q.getCount()>0) { // wenn Ergebnisse da sind ...
            while (!q.isLast()) {
                q.moveToNext();
                ContentValues cv= new ContentValues();
                cv.clear();
                cv.put("re_rs1",q.getString(q.getColumnIndex("re_rs1")));
                cv.put("re_rs2",q.getString(q.getColumnIndex("re_rs2")));
                cv.put("re_rs3",q.getString(q.getColumnIndex("re_rs3")));
                cv.put("re_rs4",q.getString(q.getColumnIndex("re_rs4")));
                cv.put("re_rs5",q.getString(q.getColumnIndex("re_rs5")));
                cv.put("re_rs6",q.getString(q.getColumnIndex("re_rs6")));
                cv.put("re_rs7",q.getString(q.getColumnIndex("re_rs7")));
                cv.put("re_rs8",q.getString(q.getColumnIndex("re_rs8")));
                cv.put("re_rs9",q.getString(q.getColumnIndex("re_rs9")));
                cv.put("re_rs10",q.getString(q.getColumnIndex("re_rs10")));
                cv.put("re_rs11",q.getString(q.getColumnIndex("re_rs11")));
                cv.put("re_rs12",q.getString(q.getColumnIndex("re_rs12")));
                cv.put("re_rsgesamt",q.getString(q.getColumnIndex("re_rsgesamt")));
                cv.put("re_user",q.getString(q.getColumnIndex("re_user")));
                cv.put("re_info",q.getString(q.getColumnIndex("re_info")));
                cv.put("re_date",q.getString(q.getColumnIndex("re_date")));
                cv.put("re_time",q.getString(q.getColumnIndex("re_time")));
                cv.put("re_type",q.getString(q.getColumnIndex("re_type")));
                cv.put("re_teiler",q.getString(q.getColumnIndex("re_teiler")));
                cv.put("re_heim",q.getString(q.getColumnIndex("re_heim")));
                cv.put("re_auswaerts",q.getString(q.getColumnIndex("re_auswaerts")));
                cv.put("re_mat1",q.getString(q.getColumnIndex("re_mat1")));
                cv.put("re_mat2",q.getString(q.getColumnIndex("re_mat2")));
                cv.put("re_mat3",q.getString(q.getColumnIndex("re_mat3")));
                cv.put("re_mat4",q.getString(q.getColumnIndex("re_mat4")));
                cv.put("re_mat5",q.getString(q.getColumnIndex("re_mat5")));
                cv.put("re_mat6",q.getString(q.getColumnIndex("re_mat6")));
                cv.put("re_mat7",q.getString(q.getColumnIndex("re_mat7")));
                cv.put("re_mat8",q.getString(q.getColumnIndex("re_mat8")));
                cv.put("re_mat9",q.getString(q.getColumnIndex("re_mat9")));
                cv.put("re_mat10",q.getString(q.getColumnIndex("re_mat10")));
                cv.put("re_mat11",q.getString(q.getColumnIndex("re_mat11")));
                cv.put("re_mat12",q.getString(q.getColumnIndex("re_mat12"))); 
                cv.put("re_mat13",q.getString(q.getColumnIndex("re_mat13")));
                cv.put("re_mat14",q.getString(q.getColumnIndex("re_mat14")));
                cv.put("re_mat15",q.getString(q.getColumnIndex("re_mat15")));
                cv.put("re_mat16",q.getString(q.getColumnIndex("re_mat16"))); 
                cv.put("re_mat17",q.getString(q.getColumnIndex("re_mat17")));
                cv.put("re_mat18",q.getString(q.getColumnIndex("re_mat18")));
                cv.put("re_mat19",q.getString(q.getColumnIndex("re_mat19")));
                cv.put("re_mat20",q.getString(q.getColumnIndex("re_mat20")));
                cv.put("re_freetext",q.getString(q.getColumnIndex("re_freetext")));

                // insertOrThrow makes a failed copy abort the upgrade instead of dropping the row
                // silently before the old table is removed.
                db.insertOrThrow("result2", null, cv);
            }
        }
        q.close();

    // Daten kopieren
        q = db.rawQuery("select * from schuss ",null);
        // Shot rows are copied the same way; the int shot values become numbers in the decimal
        // columns, and sc_serie and the text columns keep their values.
        if (q.getCount()>0) { // wenn Schüsse da sind ...
            while (!q.isLast()) {
                q.moveToNext();
                ContentValues cv= new ContentValues();
                cv.clear();
                cv.put("sc_schuss1",q.getString(q.getColumnIndex("sc_schuss1")));
                cv.put("sc_schuss2",q.getString(q.getColumnIndex("sc_schuss2")));
                cv.put("sc_schuss3",q.getString(q.getColumnIndex("sc_schuss3")));
                cv.put("sc_schuss4",q.getString(q.getColumnIndex("sc_schuss4")));
                cv.put("sc_schuss5",q.getString(q.getColumnIndex("sc_schuss5")));
                cv.put("sc_schuss6",q.getString(q.getColumnIndex("sc_schuss6")));
                cv.put("sc_schuss7",q.getString(q.getColumnIndex("sc_schuss7")));
                cv.put("sc_schuss8",q.getString(q.getColumnIndex("sc_schuss8")));
                cv.put("sc_schuss9",q.getString(q.getColumnIndex("sc_schuss9")));
                cv.put("sc_schuss10",q.getString(q.getColumnIndex("sc_schuss10")));
                cv.put("sc_serie",q.getString(q.getColumnIndex("sc_serie")));
                cv.put("sc_user",q.getString(q.getColumnIndex("sc_user")));
                cv.put("sc_date",q.getString(q.getColumnIndex("sc_date")));
                cv.put("sc_time",q.getString(q.getColumnIndex("sc_time")));

                db.insertOrThrow("schuss2", null, cv);
            }
        }
        q.close();
    // alte Tabellen löschen
        db.execSQL("drop table result");
        // The old tables are dropped only after both copies have completed, and no later upgrade
        // step reads result or schuss.
        db.execSQL("drop table schuss");
     }

    /**
     * Adds the month-based reports in two groups of thirteen: averages '039' to '051' linked to
     * sysreport '01', and counts '052' to '064' linked to sysreport '26'. Each row gets time
     * selection '01' and a month offset from 0 to -12. A key is written only if no report with
     * that key exists, so a second call adds nothing.
     */
    public void insertReport39To(SQLiteDatabase db) {
        int l = getLanguage();
        // English label tail, kept for DUTCH too, since the switch below lists only German and
        // French.
        String monat = ") mm/yyyy - nnn res.";
        switch (l) {
            case GERMAN: monat = ") mm.jjjj - nnn Erg.";
                break;
            case FRENCH: monat = ") mm/aaaa - nnn r\u00e9s.";
                break;
        }

        String Key ="";
        for (int i = 0; i <= 12; i++) {
            // '0' followed by 39+i gives '039' for i = 0 and '051' for i = 12; the fixed prefix
            // yields three digits only because 39 + 12 stays below 100.
            Key = "0"+ Integer.toString(39+i);
            Cursor q = db.rawQuery("select * from report where rp_key = '"+Key+"'",null);
            if  (q.getCount() == 0) {
                // m is the negated loop index and goes into both the label and rp_relmonth. For i
                // = 3 in English the label reads 'Ø (-3) mm/yyyy - nnn res.' and rp_relmonth is
                // -3.
                Integer m = i*-1;
                String sqlquery = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('"+Key+"','Ø ("+m.toString()+monat+"', 'Ø ("+m.toString()+monat+"','01', '01',"+m.toString()+")";
                // An insert error is swallowed, so a failed row leaves a gap in the sequence
                // without stopping the remaining ones.
                try {
                    db.execSQL(sqlquery);
                } catch (Exception ex)
                {
                }
            }
            q.close();
        }

        l = getLanguage();
        // Second label set: French and German change both parts, Dutch only the prefix, so the
        // Dutch count labels end in ') mm/yyyy'.
        String rsart = "Nb. res (";
        String monat2=") mm/yyyy";
        switch (l) {
            case FRENCH: rsart = "Nom. de r\u00e9s. (";
                monat2=") mm/aaaa";
                break;
            case DUTCH: rsart = "Aantal res. (";
                break;
            case GERMAN: rsart = "Anz.Erg (";
                monat2=") mm.jjjj";
                break;
        }

        Key ="";
        for (int i = 0; i <= 12; i++) {
            // Same scheme starting at 52: i = 0 gives '052' and i = 12 gives '064'.
            Key = "0"+ Integer.toString(52+i);
            Cursor q = db.rawQuery("select * from report where rp_key = '"+Key+"'",null);
            if  (q.getCount() == 0) {
                Integer m = i*-1;
                // For i = 2 in German the label reads 'Anz.Erg (-2) mm.jjjj', with sysreport '26'
                // and rp_relmonth -2.
                String sqlquery = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('"+Key+"','"+rsart+m.toString()+monat2+"', '"+rsart+m.toString()+monat2+"','26', '01',"+m.toString()+")";
                try {
                    db.execSQL(sqlquery);
                } catch (Exception ex)
                {
                    // Unlike the first loop, a failure here is printed to standard output before
                    // it is ignored.
                    System.out.println(ex.toString());

                }
            }
            q.close();
        }
    }

    /**
     * Adds reports '065' to '069', linked to sysreport '39' to '43'; each key is its sysreport
     * code plus 26. There is no existence check, so a second call adds duplicates.
     */
    public void insertReport65To(SQLiteDatabase db) {
        int l = getLanguage();
        switch (l) {
            case GERMAN: {
                // In the German rows rp_bez is the short form and rp_report the longer one for the
                // first four reports; '069' uses the short form in both columns.
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('065','Beste Ser. 1', 'Beste Serie 1','39', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('066','Beste Ser. 2', 'Beste Serie 2','40', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('067','Beste Ser. 3', 'Beste Serie 3','41', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('068','Beste Ser. 4', 'Beste Serie 4','42', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('069','Schlecht. Ser.', 'Schlecht. Ser.','43', '00',0)");
                break;
            }
            case FRENCH: {
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('065','Meilleur série 1', 'Meilleur série 1','39', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('066','Meilleur série 2', 'Meilleur série 2','40', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('067','Meilleur série 3', 'Meilleur série 3','41', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('068','Meilleur série 4', 'Meilleur série 4','42', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('069','Plus mauvaise série', 'Plus mauvaise série','43', '00',0)");
                break;
            }
            case DUTCH: {
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('065','Beste reeksen 1', 'Beste reeksen 1','39', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('066','Beste reeksen 2', 'Beste reeksen 2','40', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('067','Beste reeksen 3', 'Beste reeksen 3','41', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('068','Beste reeksen 4', 'Beste reeksen 4','42', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('069','Slechtste reeks', 'Slechtste reeks','43', '00',0)");
                break;
            }
            default: { // English
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('065','Best ser. 1', 'Best series 1','39', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('066','Best ser. 2', 'Best series 2','40', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('067','Best ser. 3', 'Best series 3','41', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('068','Best ser. 4', 'Best series 4','42', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('069','Worst ser.', 'Worst ser.','43', '00',0)");
                break;
            }
        }
    }

    /**
     * Sysreport '44' and report '070' are written together, so each call adds exactly one row to
     * each table.
     */
    public void insertReport70(SQLiteDatabase db) {
        int l = getLanguage();
        switch (l) {
            case GERMAN: {
                db.execSQL("insert into sysreport (sr_key, sr_name) values('44','Trennlinie')");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('070','Trennlinie', 'Trennlinie','44', '00',0)");
                break;
            }
            case FRENCH: {
                db.execSQL("insert into sysreport (sr_key, sr_name) values('44','Séparateur')");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('070','Séparateur', 'Séparateur','44', '00',0)");
                break;
            }
            case DUTCH: {
                db.execSQL("insert into sysreport (sr_key, sr_name) values('44','Scheiding')");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('070','Scheiding', 'Scheiding','44', '00',0)");
                break;
            }
            default: { // English
                db.execSQL("insert into sysreport (sr_key, sr_name) values('44','Separator')");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('070','Separator', 'Separator','44', '00',0)");
                break;
            }
        }
    }



    /*
     * Inserts the system reports 45-74 and the reports 071-100 (average, best and worst
     * series) in the user's language. Unknown languages get the English texts.
     */
    public void insertReport71To (SQLiteDatabase db) {

        // Thirty sysreport codes '45' to '74' in three groups of ten, then thirty reports '071' to
        // '100' linked in the same order, each key being its code plus 26: '071' links to '45',
        // '100' to '74'. rp_report is left empty in all of them.
        switch( getLanguage() ) {

            case GERMAN:
                //We are German
                db.execSQL("insert into sysreport (sr_key, sr_name) values('45','Ø Serie 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('46','Ø Serie 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('47','Ø Serie 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('48','Ø Serie 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('49','Ø Serie 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('50','Ø Serie 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('51','Ø Serie 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('52','Ø Serie 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('53','Ø Serie 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('54','Ø Serie 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('55','Beste Serie 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('56','Beste Serie 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('57','Beste Serie 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('58','Beste Serie 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('59','Beste Serie 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('60','Beste Serie 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('61','Beste Serie 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('62','Beste Serie 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('63','Beste Serie 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('64','Beste Serie 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('65','Schlecht. Serie 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('66','Schlecht. Serie 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('67','Schlecht. Serie 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('68','Schlecht. Serie 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('69','Schlecht. Serie 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('70','Schlecht. Serie 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('71','Schlecht. Serie 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('72','Schlecht. Serie 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('73','Schlecht. Serie 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('74','Schlecht. Serie 9+10+11+12')");

                // In German several report names add words after the series range that the
                // sysreport names do not have, as '071' to '075' and '078' to '080' show.
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('071','Ø Serie 1+2+3 Präzision', '','45', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('072','Ø Serie 4+5+6 Duell', '','46', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('073','Ø Serie 1+2 liegend', '','47', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('074','Ø Serie 3+4 stehend', '','48', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('075','Ø Serie 5+6 kniend', '','49', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('076','Ø Serie 1+2+3+4+5+6', '','50', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('077','Ø Serie 7+8+9+10+11+12', '','51', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('078','Ø Ser.1+2+3+4 liegend', '','52', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('079','Ø Ser.5+6+7+8 stehend', '','53', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('080','Ø Ser.9+10+11+12 kniend', '','54', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('081','Beste Serie 1+2+3', '','55', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('082','Beste Serie 4+5+6', '','56', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('083','Beste Serie 1+2', '','57', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('084','Beste Serie 3+4', '','58', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('085','Beste Serie 5+6', '','59', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('086','Beste Serie 1+2+3+4+5+6', '','60', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('087','Beste Serie 7+8+9+10+11+12', '','61', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('088','Beste Serie 1+2+3+4', '','62', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('089','Beste Serie 5+6+7+8', '','63', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('090','Beste Serie 9+10+11+12', '','64', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('091','Schlecht. Serie 1+2+3', '','65', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('092','Schlecht. Serie 4+5+6', '','66', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('093','Schlecht. Serie 1+2', '','67', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('094','Schlecht. Serie 3+4', '','68', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('095','Schlecht. Serie 5+6', '','69', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('096','Schlecht. Serie 1+2+3+4+5+6', '','70', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('097','Schlecht. Serie 7+8+9+10+11+12', '','71', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('098','Schlecht. Serie 1+2+3+4', '','72', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('099','Schlecht. Serie 5+6+7+8', '','73', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('100','Schlecht. Serie 9+10+11+12', '','74', '00',0)");

                break;

            // Java still matches FRENCH and DUTCH by value even though they come after default.
            // Default takes only the values not listed, which means 2 and anything outside 1-4.
            default:

                //We are English
                db.execSQL("insert into sysreport (sr_key, sr_name) values('45','Ø series 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('46','Ø series 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('47','Ø series 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('48','Ø series 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('49','Ø series 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('50','Ø series 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('51','Ø series 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('52','Ø series 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('53','Ø series 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('54','Ø series 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('55','Best series 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('56','Best series 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('57','Best series 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('58','Best series 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('59','Best series 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('60','Best series 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('61','Best series 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('62','Best series 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('63','Best series 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('64','Best series 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('65','Worst series 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('66','Worst series 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('67','Worst series 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('68','Worst series 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('69','Worst series 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('70','Worst series 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('71','Worst series 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('72','Worst series 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('73','Worst series 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('74','Worst series 9+10+11+12')");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('071','Ø series 1+2+3', '','45', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('072','Ø series 4+5+6', '','46', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('073','Ø series 1+2', '','47', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('074','Ø series 3+4', '','48', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('075','Ø series 5+6', '','49', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('076','Ø series 1+2+3+4+5+6', '','50', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('077','Ø series 7+8+9+10+11+12', '','51', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('078','Ø series 1+2+3+4', '','52', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('079','Ø series 5+6+7+8', '','53', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('080','Ø series 9+10+11+12', '','54', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('081','Best series 1+2+3', '','55', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('082','Best series 4+5+6', '','56', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('083','Best series 1+2', '','57', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('084','Best series 3+4', '','58', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('085','Best series 5+6', '','59', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('086','Best series 1+2+3+4+5+6', '','60', '00',0)");
                // Two English report names are shortened to 'Best ser.', here and in '090', while
                // their sysreport names spell 'series' out.
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('087','Best ser. 7+8+9+10+11+12', '','61', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('088','Best series 1+2+3+4', '','62', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('089','Best series 5+6+7+8', '','63', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('090','Best ser.9+10+11+12', '','64', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('091','Worst series 1+2+3', '','65', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('092','Worst series 4+5+6', '','66', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('093','Worst series 1+2', '','67', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('094','Worst series 3+4', '','68', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('095','Worst series 5+6', '','69', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('096','Worst series 1+2+3+4+5+6', '','70', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('097','Worst series 7+8+9+10+11+12', '','71', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('098','Worst series 1+2+3+4', '','72', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('099','Worst series 5+6+7+8', '','73', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('100','Worst series 9+10+11+12', '','74', '00',0)");
                break;

            // Reached by code 3 directly. The French report names shorten a few entries, such as
            // '087' and '096' to '098', while the sysreport names stay in full.
            case FRENCH:

                //We are French
                db.execSQL("insert into sysreport (sr_key, sr_name) values('45','Ø séries 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('46','Ø séries 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('47','Ø séries 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('48','Ø séries 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('49','Ø séries 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('50','Ø séries 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('51','Ø séries 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('52','Ø séries 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('53','Ø séries 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('54','Ø séries 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('55','Meilleur série 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('56','Meilleur série 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('57','Meilleur série 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('58','Meilleur série 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('59','Meilleur série 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('60','Meilleur série 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('61','Meilleur série 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('62','Meilleur série 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('63','Meilleur série 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('64','Meilleur série 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('65','Plus mauvaise série 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('66','Plus mauvaise série 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('67','Plus mauvaise série 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('68','Plus mauvaise série 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('69','Plus mauvaise série 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('70','Plus mauvaise série 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('71','Plus mauvaise série 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('72','Plus mauvaise série 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('73','Plus mauvaise série 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('74','Plus mauvaise série 9+10+11+12')");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('071','Ø séries 1+2+3', '','45', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('072','Ø séries 4+5+6', '','46', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('073','Ø séries 1+2', '','47', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('074','Ø séries 3+4', '','48', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('075','Ø séries 5+6', '','49', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('076','Ø séries 1+2+3+4+5+6', '','50', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('077','Ø séries 7+8+9+10+11+12', '','51', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('078','Ø séries 1+2+3+4', '','52', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('079','Ø séries 5+6+7+8', '','53', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('080','Ø séries 9+10+11+12', '','54', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('081','Meilleur série 1+2+3', '','55', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('082','Meilleur série 4+5+6', '','56', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('083','Meilleur série 1+2', '','57', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('084','Meilleur série 3+4', '','58', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('085','Meilleur série 5+6', '','59', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('086','Meilleur série 1+2+3+4+5+6', '','60', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('087','Meilleur sér. 7+8+9+10+11+12', '','61', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('088','Meilleur série 1+2+3+4', '','62', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('089','Meilleur série 5+6+7+8', '','63', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('090','Meilleur série 9+10+11+12', '','64', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('091','Plus mauvaise série 1+2+3', '','65', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('092','Plus mauvaise série 4+5+6', '','66', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('093','Plus mauvaise série 1+2', '','67', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('094','Plus mauvaise série 3+4', '','68', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('095','Plus mauvaise série 5+6', '','69', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('096','Plus mauvaise sér. 1+2+3+4+5+6', '','70', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('097','Plus mau. sér.7+8+9+10+11+12', '','71', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('098','Plus mauvaise sér. 1+2+3+4', '','72', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('099','Plus mauvaise série 5+6+7+8', '','73', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('100','Plus mauvaise série 9+10+11+12', '','74', '00',0)");
                break;

            // Reached by code 4 directly; each Dutch report name repeats its sysreport name
            // exactly.
            case DUTCH:

                //We are Dutch
                db.execSQL("insert into sysreport (sr_key, sr_name) values('45','Ø reeks 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('46','Ø reeks 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('47','Ø reeks 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('48','Ø reeks 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('49','Ø reeks 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('50','Ø reeks 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('51','Ø reeks 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('52','Ø reeks 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('53','Ø reeks 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('54','Ø reeks 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('55','Beste reeksen 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('56','Beste reeksen 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('57','Beste reeksen 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('58','Beste reeksen 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('59','Beste reeksen 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('60','Beste reeksen 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('61','Beste reeksen 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('62','Beste reeksen 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('63','Beste reeksen 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('64','Beste reeksen 9+10+11+12')");

                db.execSQL("insert into sysreport (sr_key, sr_name) values('65','Slechtste reeks 1+2+3')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('66','Slechtste reeks 4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('67','Slechtste reeks 1+2')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('68','Slechtste reeks 3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('69','Slechtste reeks 5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('70','Slechtste reeks 1+2+3+4+5+6')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('71','Slechtste reeks 7+8+9+10+11+12')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('72','Slechtste reeks 1+2+3+4')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('73','Slechtste reeks 5+6+7+8')");
                db.execSQL("insert into sysreport (sr_key, sr_name) values('74','Slechtste reeks 9+10+11+12')");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('071','Ø reeks 1+2+3', '','45', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('072','Ø reeks 4+5+6', '','46', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('073','Ø reeks 1+2', '','47', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('074','Ø reeks 3+4', '','48', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('075','Ø reeks 5+6', '','49', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('076','Ø reeks 1+2+3+4+5+6', '','50', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('077','Ø reeks 7+8+9+10+11+12', '','51', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('078','Ø reeks 1+2+3+4', '','52', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('079','Ø reeks 5+6+7+8', '','53', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('080','Ø reeks 9+10+11+12', '','54', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('081','Beste reeksen 1+2+3', '','55', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('082','Beste reeksen 4+5+6', '','56', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('083','Beste reeksen 1+2', '','57', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('084','Beste reeksen 3+4', '','58', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('085','Beste reeksen 5+6', '','59', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('086','Beste reeksen 1+2+3+4+5+6', '','60', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('087','Beste reeksen 7+8+9+10+11+12', '','61', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('088','Beste reeksen 1+2+3+4', '','62', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('089','Beste reeksen 5+6+7+8', '','63', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('090','Beste reeksen 9+10+11+12', '','64', '00',0)");

                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('091','Slechtste reeks 1+2+3', '','65', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('092','Slechtste reeks 4+5+6', '','66', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('093','Slechtste reeks 1+2', '','67', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('094','Slechtste reeks 3+4', '','68', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('095','Slechtste reeks 5+6', '','69', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('096','Slechtste reeks 1+2+3+4+5+6', '','70', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('097','Slechtste reeks 7+8+9+10+11+12', '','71', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('098','Slechtste reeks 1+2+3+4', '','72', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('099','Slechtste reeks 5+6+7+8', '','73', '00',0)");
                db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('100','Slechtste reeks 9+10+11+12', '','74', '00',0)");
                break;

        }
    }


  /**
   * Create series of average reports.
   * 
   * @param db database to insert into
   */
  public void insertReport101(SQLiteDatabase db)
  {
     // Adds sysreport '75' and '76' and reports '101' and '102', whose keys are again the code
     // plus 26; each report repeats its label in both rp_bez and rp_report.
     int language = getLanguage();
     
     switch (language)
     {
     // English
     default:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('75','Ø series 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('76','Ø series 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('101','Ø series 7', 'Ø series 7','75', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('102','Ø series 8', 'Ø series 8','76', '00',0)");
     }
     
     break;
     
     // German
     case GERMAN:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('75','Ø Serie 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('76','Ø Serie 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('101','Ø Serie 7', 'Ø Serie 7','75', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('102','Ø Serie 8', 'Ø Serie 8','76', '00',0)");
     }
     
     break;
     
     // French
     case FRENCH:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('75','Ø séries 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('76','Ø séries 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('101','Ø séries 7', 'Ø séries 7','75', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('102','Ø séries 8', 'Ø séries 8','76', '00',0)");
     }
     
     break;
     
     // Dutch
     case DUTCH:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('75','Ø reeks 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('76','Ø reeks 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('101','Ø reeks 7', 'Ø reeks 7','75', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('102','Ø reeks 8', 'Ø reeks 8','76', '00',0)");
     }
     
     break;
     }
  }
  
  /**
   * Create series of best-of reports.
   * 
   * @param db database to insert into
   */
  public void insertReport103(SQLiteDatabase db)
  {
     // Adds best-series codes '77' to '80' and reports '103' to '106', with rp_report left empty
     // as in the later helpers.
     int language = getLanguage();

     switch (language)
     {
     // English
     default:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('77','Best series 5')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('78','Best series 6')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('79','Best series 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('80','Best series 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('103','Best series 5', '','77', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('104','Best series 6', '','78', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('105','Best series 7', '','79', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('106','Best series 8', '','80', '00',0)");
     }
     
     break;
     
     // German
     case GERMAN:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('77','Beste Serie 5')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('78','Beste Serie 6')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('79','Beste Serie 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('80','Beste Serie 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('103','Beste Serie 5', '','77', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('104','Beste Serie 6', '','78', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('105','Beste Serie 7', '','79', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('106','Beste Serie 8', '','80', '00',0)");
     }
     
     break;
     
     // French
     case FRENCH:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('77','Meilleur série 5')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('78','Meilleur série 6')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('79','Meilleur série 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('80','Meilleur série 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('103','Meilleur série 5', '','77', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('104','Meilleur série 6', '','78', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('105','Meilleur série 7', '','79', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('106','Meilleur série 8', '','80', '00',0)");
     }
     
     break;
     
     // Dutch
     case DUTCH:
     {
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('77','Beste reeksen 5')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('78','Beste reeksen 6')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('79','Beste reeksen 7')");
        db.execSQL("insert into sysreport (sr_key, sr_name) " +
              "values('80','Beste reeksen 8')");

        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('103','Beste reeksen 5', '','77', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('104','Beste reeksen 6', '','78', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('105','Beste reeksen 7', '','79', '00',0)");
        db.execSQL("insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) " +
              "values('106','Beste reeksen 8', '','80', '00',0)");
     }
     
     break;
     }
  }


    /**
     * Sixteen sysreport codes '81' to '96' and sixteen reports '107' to '122', each report key
     * being its code plus 26: four best-series entries for series 9 to 12, then twelve
     * worst-series entries for series 1 to 12. Every branch ends with return instead of break,
     * which leaves the method just the same.
     */
    public void insertReport107(SQLiteDatabase db) {
        String sql = "";
        switch (this.getLanguage()) {
            default:
                // Statements run one by one with no transaction of their own; inside onCreate or
                // onUpgrade the caller's transaction covers them, so a failure partway rolls back
                // the rows already added.
                sql = "insert into sysreport (sr_key, sr_name) values('81','Best series 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('82','Best series 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('83','Best series 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('84','Best series 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('107','Best series 9', '','81', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('108','Best series 10', '','82', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('109','Best series 11', '','83', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('110','Best series 12', '','84', '00',0)";
                db . execSQL(sql);
                // Rows alternate by group: the four best entries go into both tables first, then
                // the twelve worst sysreport codes, then the twelve reports that link to them.
                sql = "insert into sysreport (sr_key, sr_name) values('85','Worst series 1')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('86','Worst series 2')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('87','Worst series 3')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('88','Worst series 4')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('89','Worst series 5')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('90','Worst series 6')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('91','Worst series 7')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('92','Worst series 8')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('93','Worst series 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('94','Worst series 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('95','Worst series 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('96','Worst series 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('111','Worst series 1', '','85', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('112','Worst series 2', '','86', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('113','Worst series 3', '','87', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('114','Worst series 4', '','88', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('115','Worst series 5', '','89', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('116','Worst series 6', '','90', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('117','Worst series 7', '','91', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('118','Worst series 8', '','92', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('119','Worst series 9', '','93', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('120','Worst series 10', '','94', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('121','Worst series 11', '','95', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('122','Worst series 12', '','96', '00',0)";
                db . execSQL(sql);
                return;

            case GERMAN:
                sql = "insert into sysreport (sr_key, sr_name) values('81','Beste Serie 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('82','Beste Serie 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('83','Beste Serie 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('84','Beste Serie 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('107','Beste Serie 9', '','81', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('108','Beste Serie 10', '','82', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('109','Beste Serie 11', '','83', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('110','Beste Serie 12', '','84', '00',0)";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('85','Schlecht. Serie 1')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('86','Schlecht. Serie 2')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('87','Schlecht. Serie 3')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('88','Schlecht. Serie 4')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('89','Schlecht. Serie 5')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('90','Schlecht. Serie 6')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('91','Schlecht. Serie 7')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('92','Schlecht. Serie 8')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('93','Schlecht. Serie 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('94','Schlecht. Serie 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('95','Schlecht. Serie 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('96','Schlecht. Serie 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('111','Schlecht. Serie 1', '','85', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('112','Schlecht. Serie 2', '','86', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('113','Schlecht. Serie 3', '','87', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('114','Schlecht. Serie 4', '','88', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('115','Schlecht. Serie 5', '','89', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('116','Schlecht. Serie 6', '','90', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('117','Schlecht. Serie 7', '','91', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('118','Schlecht. Serie 8', '','92', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('119','Schlecht. Serie 9', '','93', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('120','Schlecht. Serie 10', '','94', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('121','Schlecht. Serie 11', '','95', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('122','Schlecht. Serie 12', '','96', '00',0)";
                db . execSQL(sql);
                return;

            case FRENCH:
                sql = "insert into sysreport (sr_key, sr_name) values('81','Meilleur série 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('82','Meilleur série 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('83','Meilleur série 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('84','Meilleur série 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('107','Meilleur série 9', '','81', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('108','Meilleur série 10', '','82', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('109','Meilleur série 11', '','83', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('110','Meilleur série 12', '','84', '00',0)";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('85','Plus mauvaise série 1')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('86','Plus mauvaise série 2')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('87','Plus mauvaise série 3')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('88','Plus mauvaise série 4')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('89','Plus mauvaise série 5')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('90','Plus mauvaise série 6')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('91','Plus mauvaise série 7')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('92','Plus mauvaise série 8')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('93','Plus mauvaise série 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('94','Plus mauvaise série 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('95','Plus mauvaise série 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('96','Plus mauvaise série 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('111','Plus mauvaise série 1', '','85', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('112','Plus mauvaise série 2', '','86', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('113','Plus mauvaise série 3', '','87', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('114','Plus mauvaise série 4', '','88', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('115','Plus mauvaise série 5', '','89', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('116','Plus mauvaise série 6', '','90', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('117','Plus mauvaise série 7', '','91', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('118','Plus mauvaise série 8', '','92', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('119','Plus mauvaise série 9', '','93', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('120','Plus mauvaise série 10', '','94', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('121','Plus mauvaise série 11', '','95', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('122','Plus mauvaise série 12', '','96', '00',0)";
                db . execSQL(sql);
                return;

            case DUTCH:
                sql = "insert into sysreport (sr_key, sr_name) values('81','Beste reeksen 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('82','Beste reeksen 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('83','Beste reeksen 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('84','Beste reeksen 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('107','Beste reeksen 9', '','81', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('108','Beste reeksen 10', '','82', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('109','Beste reeksen 11', '','83', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('110','Beste reeksen 12', '','84', '00',0)";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('85','Slechtste reeks 1')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('86','Slechtste reeks 2')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('87','Slechtste reeks 3')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('88','Slechtste reeks 4')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('89','Slechtste reeks 5')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('90','Slechtste reeks 6')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('91','Slechtste reeks 7')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('92','Slechtste reeks 8')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('93','Slechtste reeks 9')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('94','Slechtste reeks 10')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('95','Slechtste reeks 11')";
                db . execSQL(sql);
                sql = "insert into sysreport (sr_key, sr_name) values('96','Slechtste reeks 12')";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('111','Slechtste reeks 1', '','85', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('112','Slechtste reeks 2', '','86', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('113','Slechtste reeks 3', '','87', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('114','Slechtste reeks 4', '','88', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('115','Slechtste reeks 5', '','89', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('116','Slechtste reeks 6', '','90', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('117','Slechtste reeks 7', '','91', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('118','Slechtste reeks 8', '','92', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('119','Slechtste reeks 9', '','93', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('120','Slechtste reeks 10', '','94', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('121','Slechtste reeks 11', '','95', '00',0)";
                db . execSQL(sql);
                sql = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('122','Slechtste reeks 12', '','96', '00',0)";
                db . execSQL(sql);
                return;
        }
    }

    /*
    * Database helper. Among other things it seeds default rows for the time
    * selections, system reports, graphics and materials tables in the user's
    * language, and repairs date formats stored in the results.
    */


    public void insertTimeSel11To (SQLiteDatabase database){

    	// Adds time selection '11'. The switch has no default, but getLanguage returns only the
    	// four listed codes, so one insert always runs. Any exception is swallowed; ti_key has no
    	// UNIQUE constraint, so a second call adds a second row '11' rather than failing.
    	try {
    		switch(getLanguage()){
	    	case GERMAN:
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('11','Letzten 365 Tage')");
	    		break;
	    	case ENGLISH:
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('11','Last 365 days')");
	    		break;
	    	case FRENCH:
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('11','365 derniers jours')");
	    		break;
	    	case DUTCH:
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('11','Laatste 365 dagen')");
	    		break;
    		}
    	}
    	catch (Exception ce){}
    }
    /**
     * Same shape as insertTimeSel11To, for key '12'.
     */
    public void insertTimeSel12To (SQLiteDatabase database){

    	try {
    		switch(getLanguage()){
	    	case GERMAN:
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('12','Vorjahr')");
	    		break;
	    	case ENGLISH:
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('12','Previous year')");
	    		break;
	    	case FRENCH:
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('12','Année précédente')");
	    		break;
	    	case DUTCH:
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('12','Vorig jaar')");
	    		break;
    		}
    	}
    	catch (Exception ce){}
    }

    /**
     * Adds sysreport codes '39' to '43' for upgrade step 13, with the same labels
     * insertDefaultsIntoSysReport uses for those codes; errors are swallowed so the step can go
     * on.
     */
    public void insertNewDefault1IntoSysreport (SQLiteDatabase database){
    	try {
    		switch(getLanguage()){
	    	case GERMAN:
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('39','Beste Serie 1')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('40','Beste Serie 2')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('41','Beste Serie 3')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('42','Beste Serie 4')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('43','Schlechteste Ser.')");
	    		break;
	    	case ENGLISH:
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('39','Best series 1')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('40','Best series 2')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('41','Best series 3')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('42','Best series 4')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('43','Worst series')");
	    		break;
	    	case FRENCH:
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('39','Meilleur série 1')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('40','Meilleur série 2')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('41','Meilleur série 3')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('42','Meilleur série 4')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('43','Plus mauvaise série')");
	    		break;
	    	case DUTCH:
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('39','Beste reeksen 1')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('40','Beste reeksen 2')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('41','Beste reeksen 3')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('42','Beste reeksen 4')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('43','Slechtste reeks')");
	    		break;
    		}
    	}
    	catch (Exception ce){}
    }
    /**
     * Writes two graphs: '01' with one line keyed 'total' and its average flag set, and '02' with
     * four lines keyed 'ser1' to 'ser4'. The English texts are the starting values and the ENGLISH
     * case leaves them unchanged, so only the other three cases overwrite them.
     */
    public void insertDefaultsIntoGrafic (SQLiteDatabase database){

    	String dotAxis = "Total";
    	String line1Axis = "Series 1 to 4";
    	String line2Axis ="Series 1";
    	String line3Axis ="Series 2";
    	String line4Axis ="Series 3";
    	String line5Axis ="Series 4";

    		switch(getLanguage()){
	    	case GERMAN:
	    		dotAxis = "Gesamtergebnis";
	    		line1Axis = "Serien 1 bis 4";
	    		line2Axis ="Serie 1";
	    		line3Axis ="Serie 2";
	    		line4Axis ="Serie 3";
	    		line5Axis ="Serie 4";
	    		break;
	    	case ENGLISH:
	    		break;
	    	case FRENCH:
	    		dotAxis = "Total";
	    		line1Axis = "Séries 1 à 4";
	    		line2Axis ="Séries 1";
	    		line3Axis ="Séries 2";
	    		line4Axis ="Séries 3";
	    		line5Axis ="Séries 4";
	    		break;
	    	case DUTCH:
	    		dotAxis = "Totaal";
	    		line1Axis = "Reeksen 1 tot 4";
	    		line2Axis ="Reeks 1";
	    		line3Axis ="Reeks 2";
	    		line4Axis ="Reeks 3";
	    		line5Axis ="Reeks 4";
	    		break;
    		}
    	// Colours are written as plain signed ints, the form the int colour columns hold. In graph
    	// '01', dotAxis serves both as the graph name and as the caption of its only line.
    	database.execSQL("insert into grafic (gr_key, gr_bez, gr_line1, gr_colorline1, gr_colorpoint1, gr_average1, gr_text1," +
													"gr_line2, gr_colorline2, gr_colorpoint2, gr_average2, gr_text2," +
													"gr_line3, gr_colorline3, gr_colorpoint3, gr_average3, gr_text3," +
													"gr_line4, gr_colorline4, gr_colorpoint4, gr_average4, gr_text4," +
													"gr_line5, gr_colorline5, gr_colorpoint5, gr_average5, gr_text5," +
													"gr_line6, gr_colorline6, gr_colorpoint6, gr_average6, gr_text6," +
													"gr_line7, gr_colorline7, gr_colorpoint7, gr_average7, gr_text7 ) " +
													"values('01', '" + dotAxis + "','total', -16777216,-16711681, '1', '"+ dotAxis +"', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '' )");
    	database.execSQL("insert into grafic (gr_key, gr_bez, gr_line1, gr_colorline1, gr_colorpoint1, gr_average1, gr_text1," +
				"gr_line2, gr_colorline2, gr_colorpoint2, gr_average2, gr_text2," +
				"gr_line3, gr_colorline3, gr_colorpoint3, gr_average3, gr_text3," +
				"gr_line4, gr_colorline4, gr_colorpoint4, gr_average4, gr_text4," +
				"gr_line5, gr_colorline5, gr_colorpoint5, gr_average5, gr_text5," +
				"gr_line6, gr_colorline6, gr_colorpoint6, gr_average6, gr_text6," +
				"gr_line7, gr_colorline7, gr_colorpoint7, gr_average7, gr_text7 ) " +
				"values('02', '" + line1Axis + "','ser1', -16777216,-16711681, '0', '"+ line2Axis +"', 'ser2', -65536,-256, '0', '" + line3Axis +"', 'ser3', -16776961,-1, '0', '" + line4Axis + "', 'ser4', -16711936,-65281, '0', '" + line5Axis + "', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '' )");
	}
    /**
     * Keeps one contents row with blank type and keys and a localised label. The delete matches
     * every row with blank cn_type and cn_contentkey, which includes the row the insert writes, so
     * a repeated call replaces that row instead of adding another.
     */
    public void insertDefaultsIntoMaterials (SQLiteDatabase database){

    	String bez = "(No selection)";

    		switch(getLanguage()){
	    	case GERMAN:
	    		bez = "(Keine Auswahl)";
	    		break;
	    	case ENGLISH:
	    		break;
	    	case FRENCH:
	    		bez = "(Pas de sélections)";
	    		break;
	    	case DUTCH:
	    		bez = "(Geen selectie)";
	    		break;
    		}

    	// first delete the empty entry, then create it again
    	database.execSQL("delete from contents where cn_type='' and cn_contentkey='' and cn_type=''");

    	database.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values('', '', '', '" + bez + "' )");
	}
    /**
     * Pads month and day in result.re_date to two digits and writes the same new value into the
     * matching schuss rows. It runs in upgrade step 10, against the old tables result and schuss,
     * before step 25 moves their rows into result2 and schuss2.
     */
    public void updateWrongDates (SQLiteDatabase database){

    	Cursor  cursor      = database.rawQuery("select * from result", null);

    	if (cursor.getCount()>0){
    		// Every row is visited once; changes go through separate UPDATE statements keyed on
    		// the values read from the current row.
    		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
    			String date = cursor.getString(cursor.getColumnIndex("re_date"));
    			// format is yyyy-mm-dd; pad single-digit month and day
    			String parts[] = date.split("-");
    			// Values that do not split into exactly three parts, such as one with no dash, are
    			// left untouched.
    			if (parts.length == 3){
    				boolean wrong = false;
    				// A one-character month such as '3' becomes '03'; a month that already has two
    				// characters is kept as it is.
    				if (parts[1].length()==1){ //month
    					parts[1] = "0" + parts[1];
    					wrong = true;

    				}
    				// Same for the day: '7' becomes '07'.
    				if (parts[2].length()==1){ // day
    					parts[2] = "0" + parts[2];
    					wrong = true;

    				}
    				// Only values that needed padding cause an UPDATE; dates that are already in
    				// the padded form are not written again.
    				if (wrong){
    					// result
    					String newdate = parts[0] + "-" + parts[1] + "-" +parts[2];
    			    	// Bound arguments carry the old and the new date plus time and user, so
    			    	// every result row sharing that triple gets the new date, not only the row
    			    	// read here.
    			    	database.execSQL("update  result set  re_date = ?  where re_date = ? and  re_time = ? and  re_user = ?", new Object[]{newdate, date, cursor.getString(cursor.getColumnIndex("re_time")), cursor.getString(cursor.getColumnIndex("re_user"))});
    			    	// schuss rows are matched with the result's re_time and re_user, so shot
    			    	// rows whose time or user differ from their result's keep their old date.
    			    	database.execSQL("update  schuss set  sc_date = ?  where sc_date = ? and  sc_time = ? and  sc_user = ?", new Object[]{newdate, date, cursor.getString(cursor.getColumnIndex("re_time")), cursor.getString(cursor.getColumnIndex("re_user"))});
    				}

    			}
    		}

    	}
    }

    /**
     * Maps the device locale's country code, not its language, to one of the four constants: 'DE',
     * 'AT', 'CH' and 'LI' give GERMAN, 'FR' gives FRENCH, 'NL' gives DUTCH and anything else
     * ENGLISH. A French-speaking device set to country 'BE' therefore gets English, and one set to
     * 'CH' gets German whatever its language.
     */
    private int getLanguage(){
    	/*
    	languages 1=de, 2=en, 3=fr, 4=nl
    	*/

    	String lang = context.getResources().getConfiguration().locale.getCountry();
    	// Country codes are compared as upper-case strings, the form Locale.getCountry returns; a
    	// locale without a country matches none of them and falls through to ENGLISH.
    	if (lang.equals("DE") || lang.equals("AT") || lang.equals("CH") || lang.equals("LI") ) return GERMAN;
    	if (lang.equals("FR")) return FRENCH;
    	if (lang.equals("NL")) return DUTCH;
    	return ENGLISH;
    }
}
