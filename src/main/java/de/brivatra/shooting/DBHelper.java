package de.brivatra.shooting;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens and seeds the app's SQLite file. The schema and every default row are built in onCreate.
 * Keys, flags and codes are stored as short zero-padded strings, so lookups must compare text, for
 * example '01' and not 1.
 */
public class DBHelper extends SQLiteOpenHelper {	
	/**
	 * SQLiteOpenHelper finds the database by this file name. Renaming it makes the app open a new,
	 * empty database, and the old file is left untouched beside it.
	 */
	static final String DB_NAME  = "shooting.db";
	static final String TAG = "DbHelper";
	Context context;
	
	/**
	 * Language codes tested by the switch in onCreate against getLanguage(). Only these four
	 * values get their own seed texts, and any other value is seeded in English. The four values
	 * must stay distinct, or two case labels would clash at compile time.
	 */
	static final int GERMAN  = 1;	
	static final int ENGLISH = 2;
	static final int FRENCH = 3;
	static final int DUTCH = 4;	
	
	/**
	 * SQLiteOpenHelper stores this number in the database file. A device whose file already has a
	 * lower number goes through the upgrade path, not onCreate. Raise it whenever the schema or
	 * seed data in onCreate changes, otherwise existing installs never see the change.
	 */
	static final int DB_VERSION = 30;

	/**
	 * Builds the helper only; SQLiteOpenHelper does not open or create the file until a readable
	 * or writable database is first requested. A null factory means the library's default cursors
	 * are used. The context is kept for later use by the instance.
	 */
	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}
	
	/**
	 * Runs only when no database file exists yet, that is on first open or after the app data is
	 * cleared. SQLiteOpenHelper runs it inside a transaction. If any execSQL below throws, nothing
	 * is committed and the stored version stays unset, so the whole method runs again from the
	 * start on the next open. Each branch of the switch must therefore be complete on its own and
	 * must not rely on partial earlier runs.
	 */
	@Override 
	public void onCreate(SQLiteDatabase db) {
		
		// The key column is named _id because Android's cursor adapters require a column with
		// exactly that name. SQLite does not enforce varchar lengths, so the numbers in brackets
		// are not limits on what can be stored. The twelve us_shots and us_seriesname columns line
		// up with the twelve per-series result columns in result2. Flag columns such as
		// us_unregular, us_materialtoggle, us_setuptoggle and us_decimals hold the text '0' or
		// '1'.
		String query = "CREATE TABLE user2 (_id integer AUTO_INCREMENT PRIMARY KEY, us_name varchar(20), us_seq integer default 10, us_discipline integer, us_caliber varchar(5), us_shoots integer, us_enterper integer, us_minenterper integer, us_maxenterper integer, us_mintotal integer, us_maxtotal integer, us_repprof1 varchar(10), us_repprof2 varchar(10), us_repprof3 varchar(10), us_colorprofile varchar (10), us_materialprofile varchar (10) default '',us_materialtoggle varchar (1) default '0', us_setupprofile varchar (10) default '',us_setuptoggle varchar (1) default '0', us_unregular varchar(1) default '0', us_shots1 integer default 0, us_shots2 integer default 0, us_shots3 integer default 0, us_shots4 integer default 0, us_shots5 integer default 0, us_shots6 integer default 0, us_shots7 integer default 0, us_shots8 integer default 0, us_shots9 integer default 0, us_shots10 integer default 0, us_shots11 integer default 0, us_shots12 integer default 0,us_seriesname1 varchar default '', us_seriesname2 varchar default '', us_seriesname3 varchar default '', us_seriesname4 varchar default '', us_seriesname5 varchar default '', us_seriesname6 varchar default '', us_seriesname7 varchar default '', us_seriesname8 varchar default '', us_seriesname9 varchar default '', us_seriesname10 varchar default '', us_seriesname11 varchar default '', us_seriesname12 varchar default '', us_decimals varchar (1) default '0'  )";
		db.execSQL(query);
		// rt_key is the code that other tables store, and rt_type is only the display label. Both
		// flags default to '1', and the seed rows below set them to '1' explicitly anyway.
		query = "CREATE TABLE resulttype (_id integer AUTO_INCREMENT PRIMARY KEY, rt_type varchar(20),rt_key  varchar(2), rt_resultmandatory  varchar(1) DEFAULT '1', rt_showinresult varchar(1) DEFAULT '1'  )";
		db.execSQL(query);
		// re_rs1 to re_rs12 hold per-series values and re_rsgesamt holds the total. SQLite maps
		// decimal to NUMERIC affinity and ignores the (3,2) on re_teiler, so no rounding or range
		// check happens at this level. re_type is two characters wide, matching rt_key. re_date
		// and re_time are plain text, so any ordering or range query on them works on strings, not
		// dates.
		query = "CREATE TABLE result2 (_id integer AUTO_INCREMENT PRIMARY KEY, re_rs1 decimal, re_rs2 decimal, re_rs3 decimal, re_rs4 decimal, re_rs5 decimal, re_rs6 decimal, re_rs7 decimal, re_rs8 decimal, re_rs9 decimal, re_rs10 decimal, re_rs11 decimal, re_rs12 decimal, re_rsgesamt decimal, re_user varchar(20), re_info varchar(30) default '', re_date varchar(10), re_time varchar(8), re_type varchar(2), re_teiler decimal(3,2), re_heim varchar (1) default '1', re_auswaerts varchar (30) default '',re_mat1 varchar(10) default '', re_mat2 varchar(10) default '', re_mat3 varchar(10) default '', re_mat4 varchar(10) default '', re_mat5 varchar(10) default '', re_mat6 varchar(10) default '', re_mat7 varchar(10) default '', re_mat8 varchar(10) default '', re_mat9 varchar(10) default '', re_mat10 varchar(10) default '', re_mat11 varchar(10) default '', re_mat12 varchar(10) default '', re_mat13 varchar(10) default '', re_mat14 varchar(10) default '', re_mat15 varchar(10) default '', re_mat16 varchar(10) default '', re_mat17 varchar(10) default '', re_mat18 varchar(10) default '', re_mat19 varchar(10) default '', re_mat20 varchar(10) default '',re_freetext text default '' )";
		db.execSQL(query);
		// ti_key is a two-digit text code. Both report.rp_timesel and filter.fi_timesel store one
		// of these codes.
		query = "CREATE TABLE timesel (_id integer AUTO_INCREMENT PRIMARY KEY, ti_sel varchar(20),ti_key varchar(2)  )";
		db.execSQL(query);
		// rp_timesel defaults to '00', the "no selection" key seeded into timesel. rp_relmonth
		// defaults to 0.
		query = "CREATE TABLE report (_id integer AUTO_INCREMENT PRIMARY KEY, rp_bez varchar(30),rp_report varchar(30),rp_sysreport varchar(2),rp_key varchar(10),rp_timesel varchar(2) DEFAULT '00',rp_relmonth int DEFAULT 0  )";
		db.execSQL(query);
		// There are five positive and five negative result-type slots per filter, each holding a
		// two-character type code. fi_sort defaults to '00', fi_records to 0 and fi_freesel to the
		// empty string.
		query = "CREATE TABLE filter (_id integer AUTO_INCREMENT PRIMARY KEY, fi_bez varchar(30), fi_key varchar(10), fi_resulttype1 varchar(2), fi_resulttype2 varchar(2), fi_resulttype3 varchar(2), fi_resulttype4 varchar(2), fi_resulttype5 varchar(2), fi_resulttypenot1 varchar(2), fi_resulttypenot2 varchar(2), fi_resulttypenot3 varchar(2), fi_resulttypenot4 varchar(2), fi_resulttypenot5 varchar(2), fi_timesel varchar(2),fi_freesel varchar DEFAULT '', fi_sort varchar(2) DEFAULT '00', fi_records int DEFAULT 0  )";
		db.execSQL(query);
		// Each row holds up to ten single shots for one series (sc_serie) of one user at one date
		// and time. More shots in a series would need more columns.
		query = "CREATE TABLE schuss2 (_id integer AUTO_INCREMENT PRIMARY KEY, sc_schuss1 decimal, sc_schuss2 decimal, sc_schuss3 decimal, sc_schuss4 decimal, sc_schuss5 decimal, sc_schuss6 decimal, sc_schuss7 decimal, sc_schuss8 decimal, sc_schuss9 decimal, sc_schuss10 decimal, sc_serie int(3),sc_user varchar(20), sc_date varchar(10), sc_time varchar(8) )";
		db.execSQL(query);
		
		// These creates must stay ahead of the switch, because every language branch seeds rows
		// through the matching insert helpers. A helper that writes into a table not yet created
		// throws, and that rolls back the whole onCreate.
		createColorAndColorDetail(db);
		createSysReport(db);
		createColumnDef(db);
		createReportProfile(db);
		createWidgetInfo(db);
		createGrafic(db);
		createMaterials(db);
		createSetup(db);


		// Each branch inserts the same keys and differs only in the display texts, so stored data
		// that refers to keys stays valid whatever the setup language was. When a key is added to
		// one branch, add it to all four. Every label here sits inside a single-quoted SQL
		// literal, so an apostrophe in a translated text must be written twice ('') or the
		// statement fails.
		switch (getLanguage()){
			case GERMAN: {  
				// Default profile, identical in all four branches. The numbers fit together:
				// us_shoots 40 divided by us_enterper 10 gives 4, and 4 times us_maxenterper 100
				// gives us_maxtotal 400. The values are quoted, but the integer columns store them
				// as integers through SQLite type affinity, so '40' becomes 40. The varchar
				// columns (us_caliber '.177', the profile codes) keep them as text.
				query = "insert into user2 (us_name, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper, us_mintotal, us_maxtotal, us_repprof1, us_repprof2, us_repprof3 , us_caliber,us_colorprofile ) values('default', '1', '40', '10', '80', '100', '340', '400',  '1', '0', '0',  '.177', '1')";
				db.execSQL(query);
				// Result-type keys '0' to '6'. The single-type filters seeded below refer to '1'
				// and '2', so these keys must keep their meaning across all languages.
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
				// Time-selection keys '00' to '10'. '00' is the value the report and filter rows
				// below use for "no selection", so that key must exist.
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
				// rp_key is three digits and rp_sysreport is the same number in two digits, for
				// example '017' pairs with '17'. Every seeded report starts with rp_timesel '00'
				// and rp_relmonth 0. rp_bez and rp_report are two separate texts and may differ,
				// as in '001'.
				query = "insert into report (rp_key, rp_bez, rp_report, rp_sysreport, rp_timesel, rp_relmonth) values('000','Keine Auswertung', 'Keine Auswertung','00', '00',0)";
				db.execSQL(query);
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
				// The analyses over series 7-12 and 9-12 rely on the twelve per-series columns in
				// result2. Fewer result columns would leave these reports without data.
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
				// The 'Alle' filter has every type slot set to '0'. The single-type filters put
				// the resulttype key ('1', '2') in the first positive slot and leave the rest '0'.
				// fi_key is text and need not equal fi_bez, as 'RWK' shows.
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Alle', 'Alle', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Training', 'Training', '1', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Rundenwettkampf',  'RWK', '2', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				
				// These helpers run after the hand-written rows above and against tables created
				// before the switch. Keep this order the same in every branch.
				insertDefaultsIntoColorAndColorDetail(db);
				insertDefaultsIntoSysReport(db);
				insertColumnDef(db);
				insertDefaultsIntoReportProfile(db);
				insertDefault0IntoReportProfile(db);
				// Here the EntwErg helper runs before the AnzErg helper. The other three branches
				// call them in the reverse order, with the same "2" and "3" arguments, so any rows
				// whose _id depends on insert order come out differently for German.
				insertDefaultEntwErgIntoReportProfile(db, "2");
				insertDefaultAnzErgIntoReportProfile(db, "3");
				insertReport39To(db);
				insertReport65To(db);
				insertDefaultsIntoGrafic(db);
				insertDefaultsIntoMaterials(db);
				insertReport70(db);
			    insertReport71To(db);
			    insertReport101(db);
			    insertTimeSel11To(db);
			    insertReport103(db);
			    insertReport107(db);

			    // Without this break, execution would fall into the English block and seed a
			    // second copy of every row.
			    break; 
			}  
			// The ENGLISH label and default share one block. A label's position in a Java switch
			// does not affect matching, so FRENCH and DUTCH below are still reached for their own
			// codes.
			case ENGLISH:
			// any other language falls back to English
			default: {  
				// Same default profile as in the other branches; keep the numbers in step if they
				// change.
				query = "insert into user2 (us_name, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper, us_mintotal, us_maxtotal, us_repprof1, us_repprof2, us_repprof3 , us_caliber,us_colorprofile ) values('default', '1', '40', '10', '80', '100', '340', '400',  '1', '0', '0',  '.177', '1')";
				db.execSQL(query);
				// Only the labels differ from the German rows; keys '0' to '6' and both flags are
				// unchanged.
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
				// Same key pattern as the German filters: all '0' for 'All', and the type key in
				// the first slot for the single-type filters.
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('All', 'All', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Training', 'Training', '1', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Competition',  'Competition', '2', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);

			    insertDefaultsIntoColorAndColorDetail(db);
			    insertDefaultsIntoSysReport(db);
			    insertColumnDef(db);
			    insertDefaultsIntoReportProfile(db);
			    insertDefault0IntoReportProfile(db);
				// AnzErg runs before EntwErg here, the same as in the French and Dutch branches.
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
			    insertReport103(db);
			    insertReport107(db);
			    
			    // Needed for the same reason as the German break. Without it, the French block
			    // would run as well.
			    break; 
			}  
			// Reached only when getLanguage() returns FRENCH. The block sitting after default does
			// not make it a fallback.
			case FRENCH: {  
				query = "insert into user2 (us_name, us_discipline, us_shoots, us_enterper, us_minenterper, us_maxenterper, us_mintotal, us_maxtotal, us_repprof1, us_repprof2, us_repprof3 , us_caliber,us_colorprofile ) values('default', '1', '40', '10', '80', '100', '340', '400',  '1', '0', '0',  '.177', '1')";
				db.execSQL(query);
				// Accented letters in these literals depend on the source file being compiled with
				// the right encoding. SQLite stores them as ordinary UTF-8 text.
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
				// The keys and slot pattern are the same as in the other languages. Only fi_bez
				// and fi_key carry French text.
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Tout', 'Tout', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Entrainement', 'Entrainement', '1', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Compétition',  'Compétition', '2', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);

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
			    insertReport103(db);
			    insertReport107(db);
			    
			    break; 
			} 
			// Reached only when getLanguage() returns DUTCH. As in every branch, the seeded keys
			// match the German and English ones.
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
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Alle', 'Alle', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Training', 'Training', '1', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);
				query = "insert into filter (fi_bez, fi_key, fi_resulttype1, fi_resulttype2, fi_resulttype3, fi_resulttype4, fi_resulttype5,fi_resulttypenot1, fi_resulttypenot2, fi_resulttypenot3, fi_resulttypenot4, fi_resulttypenot5, fi_timesel, fi_freesel) values('Competitie',  'Competitie', '2', '0', '0', '0', '0','0', '0', '0', '0', '0','00', '')";
				db.execSQL(query);

				// Same helper order as the English and French branches; keep all four in step when
				// adding a seed helper.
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
			    insertReport103(db);
			    insertReport107(db);
			    
			    // This break ends the last branch. Any case added below this one still needs its
			    // own break.
			    break; 
			}
			
		} 
		
	}
	

}
