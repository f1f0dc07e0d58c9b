package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Every method here writes through the SQLiteDatabase it is handed and opens no connection of its
 * own. Calling a seeding method twice inserts the same keys again.
 */
public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Seeds the RESULTLIST layouts: one header per screen key, then the field items of each
	 * layout. Only the two 320 headers are written with ch_active '1'.
	 */
	public void insertColumnDef(SQLiteDatabase db) {
		// ch_landscape is '0' for the portrait key and '1' for the landscape key of each size.
		db.execSQL("insert into coldefheader (ch_forgui, ch_key, ch_name, ch_landscape, ch_active )"
				+ " values('RESULTLIST','320-P', '320x480', '0', '1') ");
		db.execSQL("insert into coldefheader (ch_forgui, ch_key, ch_name, ch_landscape, ch_active )"
				+ " values('RESULTLIST','320-L', '320x480', '1', '1') ");
		db.execSQL("insert into coldefheader (ch_forgui, ch_key, ch_name, ch_landscape, ch_active )"
				+ " values('RESULTLIST','480-P', '480x800', '0', '0') ");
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
	 * Writes the standard profile with pr_key '1'. Its texts are stored in the language active at
	 * insert time and do not follow a later language change.
	 */
	public void insertDefaultsIntoReportProfile(SQLiteDatabase db) {

		// Any language code other than 1, 3 or 4 falls to the English branch, even though default
		// is listed first.
		switch (getLanguage()) {
		default: // Englisch
			// Fifteen report slots must always be given; '000' fills every slot that is not used.
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('1', 'default', "
					+ "'001', '004', '005', '009', '026', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'All', 'Training', 'Competition', '1')");
			break;

		case 4: // Niederländisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('1', 'default', "
					+ "'001', '004', '005', '009', '026', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Alle', 'Training', 'Competitie', '1' )");
			break;

		case 3: // Französisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('1', 'default', "
					+ "'001', '004', '005', '009', '026', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Tout', 'Entrainement', 'Compétition', '1' )");
			break;

		case 1: // Deutsch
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
	 * Writes the profile with pr_key '0' and all fifteen report slots set to '000'; user rows that
	 * are set to '0' refer to this key.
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

		case 4: // Niederländisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('0', 'Leeg', "
					+ "'000', '000', '000', '000', '000', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Alle', 'Alle', 'Alle', '1')");
			break;

		case 3: // Französisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('0', 'Aucun', "
					+ "'000', '000', '000', '000', '000', '000', '000', '000', '000', "
					+ "'000', '000', '000', '000', '000', '000', "
					+ "'Tout', 'Tout', 'Tout', '1')");
			break;

		case 1: // Deutsch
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
	 * prKey is passed in by the caller, unlike the fixed keys '0' and '1'. Codes 039 to 051 fill
	 * thirteen slots and the last two are '000'.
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

		case 4: // Niederländisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Vorderingsresultaat', "
					+ "'039', '040', '041', '042', '043', '044', '045', '046', '047', "
					+ "'048', '049', '050', '051', '000', '000', "
					+ "'Alle', 'Alle', 'Alle', '1')");
			
			break;

		case 3: // Französisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Développement résultat', "
					+ "'039', '040', '041', '042', '043', '044', '045', '046', '047', "
					+ "'048', '049', '050', '051', '000', '000', "
					+ "'Tout', 'Tout', 'Tout', '1')");
			
			break;

		case 1: // Deutsch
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
	 * Same layout as the method above, with codes 052 to 064 in the first thirteen slots and '000'
	 * in the last two.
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

		case 4: // Niederländisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Aantal resultaten', "
					+ "'052', '053', '054', '055', '056', '057', '058', '059', "
					+ "'060', '061', '062', '063', '064', '000', '000', "
					+ "'Alle', 'Alle', 'Alle', '1')");
			break;

		case 3: // Französisch
			db.execSQL("insert into reportprofile (pr_key, pr_bez, "
					+ "pr_report1, pr_report2, pr_report3, pr_report4, pr_report5, pr_report6, pr_report7, pr_report8, "
					+ "pr_report9, pr_report10, pr_report11, pr_report12, pr_report13 ,pr_report14, pr_report15, "
					+ "pr_filter1, pr_filter2, pr_filter3, pr_filterselect ) "
					+ "values('" + prKey + "', 'Nombre de résultats', "
					+ "'052', '053', '054', '055', '056', '057', '058', '059', "
					+ "'060', '061', '062', '063', '064', '000', '000', "
					+ "'Tout', 'Tout', 'Tout', '1')");
			break;

		case 1: // Deutsch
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
	 * Copies every user row into reportprofile, keeping name, report slots and filters, and always
	 * sets pr_filterselect to '1'.
	 */
	public void migrateUser2ReportProfile(SQLiteDatabase db) {
		
		String sql_select = "select * from user ";
		Cursor cursor = db.rawQuery(sql_select, null);
		ContentValues cv;
		int key = 0;
		
		// The guard is needed: on an empty cursor isLast() is false, so the loop below would keep
		// calling moveToNext() and never end.
		if (cursor.getCount() > 0) {
			// The cursor starts before the first row, so the test comes before the move; the last
			// row is still handled because isLast() is checked before stepping onto it.
			while (!cursor.isLast()) {
				cursor.moveToNext();
				// Profile keys are numbered 1, 2, 3 … in cursor order, e.g. three users give
				// pr_key '1', '2', '3'.
				key++;
				
				cv = new ContentValues();
				cv.clear();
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
				cv.put("pr_filterselect", "1");
				// insertOrThrow raises on a failed insert, which ends the migration at that row.
				db.insertOrThrow("reportprofile", null, cv);
				
				
				// Links the user to the profile just built from its row by matching us_name, and
				// points the other two slots at key '0', the key the 'Empty' profile is written
				// with.
				db.execSQL("update user2 set "
						+ "us_repprof1 = ?"
						+ ", us_repprof2='0', us_repprof3='0' where us_name = ?",
						new Object[] { String.valueOf(key), cursor.getString(cursor.getColumnIndex("us_name")) });
				
			}
		}
		cursor.close();
	}	

}
