package de.brivatra.shooting;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper. Among other things it seeds default rows for the time
 * selections, system reports, graphics and materials tables in the user's
 * language, and repairs date formats stored in the results.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Must be set before any insert method runs, because getLanguage reads resources through it.
     */
    Context context;

    public void insertTimeSel11To (SQLiteDatabase database){

    	// Any exception from the insert is swallowed, so a failed insert leaves no row and reports
    	// nothing.
    	try {
    		switch(getLanguage()){
	    	case 1://de
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('11','Letzten 365 Tage')");
	    		break;
	    	case 2://en
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('11','Last 365 days')");
	    		break;
	    	case 3://fr
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('11','365 derniers jours')");
	    		break;
	    	case 4://nl
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('11','Laatste 365 dagen')");
	    		break;
    		}
    	}
    	catch (Exception ce){}
    }
    public void insertTimeSel12To (SQLiteDatabase database){

    	// Any exception from the insert is swallowed, so a failed insert leaves no row and reports
    	// nothing.
    	try {
    		switch(getLanguage()){
	    	case 1://de
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('12','Vorjahr')");
	    		break;
	    	case 2://en
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('12','Previous year')");
	    		break;
	    	case 3://fr
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('12','Année précédente')");
	    		break;
	    	case 4://nl
	    		database.execSQL("insert into timesel (ti_key, ti_sel) values('12','Vorig jaar')");
	    		break;
    		}
    	}
    	catch (Exception ce){}
    }

    public void insertNewDefault1IntoSysreport (SQLiteDatabase database){
    	// All five inserts share one try, so if one fails, the rows before it stay and the rows
    	// after it are skipped silently.
    	try {
    		switch(getLanguage()){
	    	case 1://de
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('39','Beste Serie 1')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('40','Beste Serie 2')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('41','Beste Serie 3')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('42','Beste Serie 4')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('43','Schlechteste Ser.')");
	    		break;
	    	case 2://en
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('39','Best series 1')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('40','Best series 2')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('41','Best series 3')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('42','Best series 4')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('43','Worst series')");
	    		break;
	    	case 3://fr
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('39','Meilleur série 1')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('40','Meilleur série 2')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('41','Meilleur série 3')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('42','Meilleur série 4')");
	    		database.execSQL("insert into sysreport (sr_key, sr_name) values('43','Plus mauvaise série')");
	    		break;
	    	case 4://nl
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
    public void insertDefaultsIntoGrafic (SQLiteDatabase database){

    	// English labels are the defaults, so the English case and any unmatched value keep them.
    	String dotAxis = "Total";
    	String line1Axis = "Series 1 to 4";
    	String line2Axis ="Series 1";
    	String line3Axis ="Series 2";
    	String line4Axis ="Series 3";
    	String line5Axis ="Series 4";

    		// No try here, unlike the time selection inserts, so a failed insert reaches the
    		// caller.
    		switch(getLanguage()){
	    	case 1://de
	    		dotAxis = "Gesamtergebnis";
	    		line1Axis = "Serien 1 bis 4";
	    		line2Axis ="Serie 1";
	    		line3Axis ="Serie 2";
	    		line4Axis ="Serie 3";
	    		line5Axis ="Serie 4";
	    		break;
	    	case 2://en
	    		break;
	    	case 3://fr
	    		dotAxis = "Total";
	    		line1Axis = "Séries 1 à 4";
	    		line2Axis ="Séries 1";
	    		line3Axis ="Séries 2";
	    		line4Axis ="Séries 3";
	    		line5Axis ="Séries 4";
	    		break;
	    	case 4://nl
	    		dotAxis = "Totaal";
	    		line1Axis = "Reeksen 1 tot 4";
	    		line2Axis ="Reeks 1";
	    		line3Axis ="Reeks 2";
	    		line4Axis ="Reeks 3";
	    		line5Axis ="Reeks 4";
	    		break;
    		}
    	// Labels are spliced into the SQL text, so they must not contain a single quote. Colours
    	// are packed ARGB ints; for example -16777216 is 0xFF000000, opaque black. Row '01' draws
    	// only 'total'. Unused line slots get '0', zero colours and empty text.
    	database.execSQL("insert into grafic (gr_key, gr_bez, gr_line1, gr_colorline1, gr_colorpoint1, gr_average1, gr_text1," +
													"gr_line2, gr_colorline2, gr_colorpoint2, gr_average2, gr_text2," +
													"gr_line3, gr_colorline3, gr_colorpoint3, gr_average3, gr_text3," +
													"gr_line4, gr_colorline4, gr_colorpoint4, gr_average4, gr_text4," +
													"gr_line5, gr_colorline5, gr_colorpoint5, gr_average5, gr_text5," +
													"gr_line6, gr_colorline6, gr_colorpoint6, gr_average6, gr_text6," +
													"gr_line7, gr_colorline7, gr_colorpoint7, gr_average7, gr_text7 ) " +
													"values('01', '" + dotAxis + "','total', -16777216,-16711681, '1', '"+ dotAxis +"', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '' )");
    	// Row '02' fills four line slots, ser1 to ser4, with the per-series labels; slots five to
    	// seven stay unused.
    	database.execSQL("insert into grafic (gr_key, gr_bez, gr_line1, gr_colorline1, gr_colorpoint1, gr_average1, gr_text1," +
				"gr_line2, gr_colorline2, gr_colorpoint2, gr_average2, gr_text2," +
				"gr_line3, gr_colorline3, gr_colorpoint3, gr_average3, gr_text3," +
				"gr_line4, gr_colorline4, gr_colorpoint4, gr_average4, gr_text4," +
				"gr_line5, gr_colorline5, gr_colorpoint5, gr_average5, gr_text5," +
				"gr_line6, gr_colorline6, gr_colorpoint6, gr_average6, gr_text6," +
				"gr_line7, gr_colorline7, gr_colorpoint7, gr_average7, gr_text7 ) " +
				"values('02', '" + line1Axis + "','ser1', -16777216,-16711681, '0', '"+ line2Axis +"', 'ser2', -65536,-256, '0', '" + line3Axis +"', 'ser3', -16776961,-1, '0', '" + line4Axis + "', 'ser4', -16711936,-65281, '0', '" + line5Axis + "', '0', 0, 0, '0', '', '0', 0, 0, '0', '', '0', 0, 0, '0', '' )");
	}
    public void insertDefaultsIntoMaterials (SQLiteDatabase database){

    	String bez = "(No selection)";

    		switch(getLanguage()){
	    	case 1://de
	    		bez = "(Keine Auswahl)";
	    		break;
	    	case 2://en
	    		break;
	    	case 3://fr
	    		bez = "(Pas de sélections)";
	    		break;
	    	case 4://nl
	    		bez = "(Geen selectie)";
	    		break;
    		}

    	// first delete the empty entry, then create it again
    	database.execSQL("delete from contents where cn_type='' and cn_contentkey='' and cn_type=''");

    	// Inserts the row with empty type and keys whose name is the localized no-selection text.
    	database.execSQL("insert into contents (cn_type, cn_contentkey, cn_key, cn_bez) values('', '', '', '" + bez + "' )");
	}
    public void updateWrongDates (SQLiteDatabase database){

    	Cursor  cursor      = database.rawQuery("select * from result", null);

    	if (cursor.getCount()>0){
    		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
    			String date = cursor.getString(cursor.getColumnIndex("re_date"));
    			// format is yyyy-mm-dd; pad single-digit month and day
    			String parts[] = date.split("-");
    			// Values that do not split into exactly three parts are left unchanged.
    			if (parts.length == 3){
    				boolean wrong = false;
    				if (parts[1].length()==1){ //month
    					parts[1] = "0" + parts[1];
    					wrong = true;

    				}
    				if (parts[2].length()==1){ // day
    					parts[2] = "0" + parts[2];
    					wrong = true;

    				}
    				if (wrong){
    					// result
    					String newdate = parts[0] + "-" + parts[1] + "-" +parts[2];
    			    	// Rows are matched by old date, time and user. The schuss update reuses
    			    	// the result row's time and user, so shots keep the same date as their
    			    	// result.
    			    	database.execSQL("update  result set  re_date = ?  where re_date = ? and  re_time = ? and  re_user = ?", new Object[]{newdate, date, cursor.getString(cursor.getColumnIndex("re_time")), cursor.getString(cursor.getColumnIndex("re_user"))});
    			    	database.execSQL("update  schuss set  sc_date = ?  where sc_date = ? and  sc_time = ? and  sc_user = ?", new Object[]{newdate, date, cursor.getString(cursor.getColumnIndex("re_time")), cursor.getString(cursor.getColumnIndex("re_user"))});
    				}

    			}
    		}

    	}
    }

    /**
     * Chooses by the locale's country code, not its language, so a French speaker in Belgium gets
     * 2 and one in Switzerland gets 1. Any unlisted country, including an empty code, falls back
     * to 2. Returns only 1 to 4.
     */
    private int getLanguage(){
    	/*
    	languages 1=de, 2=en, 3=fr, 4=nl
    	*/

    	String lang = context.getResources().getConfiguration().locale.getCountry();
    	if (lang.equals("DE") || lang.equals("AT") || lang.equals("CH") || lang.equals("LI") ) return 1;
    	if (lang.equals("FR")) return 3;
    	if (lang.equals("NL")) return 4;
    	return 2;
    }
}
