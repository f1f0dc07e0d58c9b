/*
 * Holds the app-wide state of the shooting app and serves it to every screen. onCreate opens the
 * database and reads the preferences. The first getter that finds defaultUser empty calls
 * getDefaultUser, which runs readUser: it loads the active user's row from user2, its report
 * profile from reportprofile, and through setColor its colour profile and colour bands from color
 * and colordetail. A preference change empties defaultUser, so the next such getter reloads
 * everything. The class also builds SQL condition fragments for result lists from the filter table
 * and from date ranges, formats dates, times and numbers, and applies the chosen sizes and colours
 * to views.
 */
package de.brivatra.shooting;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Registers itself as the listener on the default SharedPreferences, so any preference edit clears
 * the cached user and triggers a reload.
 */
public class ShootingApplication extends Application implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Both handles come from the same DBHelper: every query here runs on db, while dbWrite is only
	 * handed out through getWriteableDB.
	 */
	SQLiteDatabase db;
	SQLiteDatabase dbWrite;
	DBHelper dbHelp;
	/**
	 * A shared cursor that both readUser and fillResultTypeArray reassign; each of them closes it
	 * before returning.
	 */
	Cursor cursor;
	private SharedPreferences prefs;
	/**
	 * Filled in onCreate and onManualCreate; readUser picks an entry by the integer in
	 * us_discipline, so the order of this array must match those stored numbers.
	 */
	public String[] discipline;
	/**
	 * These helper fields pass a value from a setter on one screen to a getter on another; nothing
	 * in this class resets them.
	 */
	private String resultHelperDate = "";
	private String resultHelperTime = "";
	/**
	 * activeFilter holds the fi_key of the filter row that applyFilter reads; applyFilter also
	 * fills maxRecords and sort from that row, and setActiveFilter resets both.
	 */
	private String activeFilter = "";
	private int activeFilterMaxRecords = 0;
	private String activeFilterSort = "";
	private String colDefItemHelperKey = "";
	private int colDefItemHelperLine = 0;
	private int colDefItemHelperColumn = 0;
	private int filterHelperSelected = 0;
	/**
	 * Selects report profile 1, 2 or 3 in readUser; readUser turns a 0 into 1.
	 */
	private int aktivView = 1;
	/**
	 * An empty string means "not loaded yet": getters that check it call getDefaultUser, which
	 * runs readUser and fills the user-dependent fields.
	 */
	private String defaultUser = "";
	private int defaultShoots = 0;
	private int defaultEnterPer = 0;
	/**
	 * The value "1" switches readUser and the enter-field methods to per-field shot counts taken
	 * from countOfShots.
	 */
	private String defaultUnregular = "0";
	private int defaultUnregularEnterfields = 0;
	/**
	 * Indexes 1 to 12 match the columns us_shots1 to us_shots12; index 0 is never written.
	 */
	private int[] countOfShots = new int[13];
	/**
	 * Indexes 1 to 15 hold pr_report1 to pr_report15; "00" is the value for an unset slot, and
	 * readUser restores it before each load.
	 */
	private String[] defaultReport = {"00", "00", "00", "00", "00", "00", "00", "00", "00", "00", "00", "00", "00", "00", "00", "00", "00"};
	private int defaultMinEnterPer = 0;
	private int defaultMaxEnterPer = 0;
	private int defaultMinTotal = 0;
	private int defaultMaxTotal = 0;
	private String userDecimals = "0";
	private String defaultDiscipline = "";
	private int defaultBackground = Color.BLACK;
	private int defaultTextColor = Color.WHITE;
	private int defaultButtonColor = Color.BLACK;
	private int defaultInputColor = Color.BLACK;
	private boolean defaultSystemColors = false;
	private boolean defaultSystemTheme = false;
	private String defaultTheme = "05";
	private String defaultTotalDetail = "";
	private String defaultTeilerDetail = "";
	private String defaultSeriesDetail = "";
	private String defaultRepProf = "";
	private String defaultRepProfShowUser = "0";
	private String defaultRepProfShowDesc = "0";
	/**
	 * Indexes 1 to 12 hold us_seriesname1 to us_seriesname12; index 0 stays null.
	 */
	private String[] defaultSeriesNames = new String[13];
	private String userFilter1 = "";
	private String userFilter2 = "";
	private String userFilter3 = "";
	private String userFilterSelect = "";
	private String userMaterialProfile = "";
	private String userMaterialToggle = "";
	private String userSetupProfile = "";
	private String userSetupToggle = "";
	/**
	 * Indexes 1 to 3 hold us_repprof1 to us_repprof3; index 0 stays null.
	 */
	private String[] userRepProf = new String[4];
	/**
	 * Colour bands for totals, series and teiler values. Indexes 1 to 5 are used; a band whose
	 * from and to are both 0 counts as unset in colorTextView.
	 */
	private int[] totalFrom = new int[6];
	private int[] totalTo = new int[6];
	private int[] totalColor = new int[6];
	private int[] seriesFrom = new int[6];
	private int[] seriesTo = new int[6];
	private int[] seriesColor = new int[6];
	private int[] teilerFrom = new int[6];
	private int[] teilerTo = new int[6];
	private int[] teilerColor = new int[6];
	/**
	 * Parallel arrays, one entry per resulttype row. They stay null until the first lookup calls
	 * fillResultTypeArray and are not refreshed afterwards.
	 */
	private String[] resultTypeArrayKey = null;
	private String[] resultTypeArrayType = null;
	private String[] resultTypeArrayShowInResults = null;
	/**
	 * [0] user number, [1] result header, [2] modus, as stored by setShootsHelper.
	 */
	private String[] shootsHelper = new String[3];
	private boolean introShown = false;
	private int screenHeight = 0;
	private int screenWidth = 0;
	private ResultDetailActivity rda;
	/**
	 * onCreate replaces this pattern with a one-decimal one, and that one-decimal pattern is the
	 * one formatResultToIntOrDec uses.
	 */
	DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Set by setNightMode and compared with Configuration.UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO;
     * the colour methods treat the initial 0 the same as night.
     */
    int nightMode = 0;

	@Override
	public void onCreate () {
		// Preferences and the database must be ready before any getter runs, because readUser
		// needs both plus the discipline array.
		super.onCreate();
		df = new DecimalFormat("0.0");
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
		dbHelp = new DBHelper(this);
		// readUser, setColor, applyFilter and fillResultTypeArray all query through this readable
		// handle.
		db = dbHelp.getReadableDatabase();
		dbWrite = dbHelp.getWritableDatabase();
		
		// Names come from string resources, so the array follows the device language while the
		// index stored in us_discipline stays the same.
		discipline = new String[]{getResources().getString(R.string.airPistol), getResources().getString(R.string.airRifle), getResources().getString(R.string.targetPistol), getResources().getString(R.string.smallBoreRifle), getResources().getString(R.string.nameGK), getResources().getString(R.string.frontLoader), getResources().getString(R.string.freePistol)};
	}		
	
	public SQLiteDatabase getReadableDB () {
		return db;
	}
	
	public SQLiteDatabase getWriteableDB () {
		return dbWrite;
	}
	
	/**
	 * Only the read handle is swapped; dbWrite keeps the helper's writable database. The
	 * discipline array is rebuilt as in onCreate.
	 */
	public void onManualCreate (SQLiteDatabase db) {
		this.db = db;
		discipline = new String[]{getResources().getString(R.string.airPistol), getResources().getString(R.string.airRifle), getResources().getString(R.string.targetPistol), getResources().getString(R.string.smallBoreRifle), getResources().getString(R.string.nameGK), getResources().getString(R.string.frontLoader), getResources().getString(R.string.freePistol)};
	}
	
	@Override
	public void onSharedPreferenceChanged (SharedPreferences sharedPreferences, String key) {
		defaultUser = "";
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}
	
	public void clearDefaultUser () {
		defaultUser = "";
	}
	
	public void setResultHelperDate (String date) {
		resultHelperDate = date;
	}
	
	public String getResultHelperDate () {
		return resultHelperDate;
	}
	
	public void setResultHelperTime (String time) {
		resultHelperTime = time;
	}
	
	public String getResultHelperTime () {
		return resultHelperTime;
	}
	
	/**
	 * Stores three values in one call so that the key, line and column read back later always come
	 * from the same selection.
	 */
	public void setColDefItemHelper (String key, int line, int column) {
		colDefItemHelperKey = key;
		colDefItemHelperLine = line;
		colDefItemHelperColumn = column;
	}
	
	public String getColDefItemHelperKey () {
		return colDefItemHelperKey;
	}
	
	public int getColDefItemHelperLine () {
		return colDefItemHelperLine;
	}
	
	public int getColDefItemHelperColumn () {
		return colDefItemHelperColumn;
	}
	
	public void setFilterHelperSelected (int selected) {
		filterHelperSelected = selected;
	}
	
	public int getFilterHelperSelected () {
		return filterHelperSelected;
	}
	
	public void setAktivView (int view) {
		aktivView = view;
	}
	
	public int getAktivView () {
		return aktivView;
	}
	
	/**
	 * Returns R.style.ThemeDayNight whenever the theme preference is "05". For "01" to "03" a base
	 * theme is chosen, and toolBarColor "1" to "6" replaces it with a coloured variant. For
	 * example, theme "02" with toolBarColor "3" gives ThemeLightDarkActionBarRed. Theme "00" keeps
	 * ThemeDayNight unless a toolbar colour is set, and "04" always gives ThemeDayNight. Any other
	 * toolBarColor value keeps the base theme.
	 */
	public int getThemeIntAndroidX () {
		if (defaultUser.equals("")) {
			// Loads the user so that defaultTheme and defaultSystemTheme reflect the current theme
			// preference before they are tested.
			getDefaultUser();
		}
		if (defaultSystemTheme) {
            int theme = R.style.ThemeDayNight;
            if (defaultTheme.equals("00") && !getStandardToolBarColor().equals("0")) {
                switch (prefs.getString("toolBarColor", "0")) {
                    case "1":
                        theme = R.style.ThemeDayNightBlue;
                        break;
                    case "2":
                        theme = R.style.ThemeDayNightGreen;
                        break;
                    case "3":
                        theme = R.style.ThemeDayNightRed;
                        break;
                    case "4":
                        theme = R.style.ThemeDayNightYellow;
                        break;
                    case "5":
                        theme = R.style.ThemeDayNightDarkGrey;
                        break;
                    case "6":
                        theme = R.style.ThemeDayNightLightGrey;
                }
            }
            if (defaultTheme.equals("01")) {
                theme = R.style.ThemeLight;
                switch (prefs.getString("toolBarColor", "0")) {
                    case "1":
                        theme = R.style.ThemeLightBlue;
                        break;
                    case "2":
                        theme = R.style.ThemeLightGreen;
                        break;
                    case "3":
                        theme = R.style.ThemeLightRed;
                        break;
                    case "4":
                        theme = R.style.ThemeLightYellow;
                        break;
                    case "5":
                        theme = R.style.ThemeLightDarkGrey;
                        break;
                    case "6":
                        theme = R.style.ThemeLightLightGrey;
                }
			}
			if (defaultTheme.equals("02")) {
				theme = R.style.ThemeLightDarkActionBar;
				switch (prefs.getString("toolBarColor", "0")) {
                    case "1":
                        theme = R.style.ThemeLightDarkActionBarBlue;
                        break;
                    case "2":
                        theme = R.style.ThemeLightDarkActionBarGreen;
                        break;
                    case "3":
                        theme = R.style.ThemeLightDarkActionBarRed;
                        break;
                    case "4":
                        theme = R.style.ThemeLightDarkActionBarYellow;
                        break;
                    case "5":
                        theme = R.style.ThemeLightDarkActionBarDarkGrey;
                        break;
                    case "6":
                        theme = R.style.ThemeLightDarkActionBarLightGrey;
                }
			}
			if (defaultTheme.equals("03")) {
				theme = R.style.ThemeDark;
				switch (prefs.getString("toolBarColor", "0")) {
                    case "1":
                        theme = R.style.ThemeDarkActionBarBlue;
                        break;
                    case "2":
                        theme = R.style.ThemeDarkActionBarGreen;
                        break;
                    case "3":
                        theme = R.style.ThemeDarkActionBarRed;
                        break;
                    case "4":
                        theme = R.style.ThemeDarkActionBarYellow;
                        break;
                    case "5":
                        theme = R.style.ThemeDarkActionBarDarkGrey;
                        break;
                    case "6":
                        theme = R.style.ThemeDarkActionBarLightGrey;
                }
			}
			if (defaultTheme.equals("04")) {
				theme = R.style.ThemeDayNight;
			}
			return theme;
		} else {
			 return R.style.ThemeDayNight;
		}
	}
	
	/**
	 * Uses the cached name when one is set. Otherwise it takes prefDefaultUser, falls back to
	 * "default" when that is empty, and runs readUser, so the first call after a preference change
	 * pays for all the database reads.
	 */
	public String getDefaultUser () {
		if (defaultUser.equals("")) {
			defaultUser = prefs.getString("prefDefaultUser", "");
			if (defaultUser.equals("")) defaultUser = "default";			
			readUser ();
			
		}
		return defaultUser;
	}
	
	/**
	 * Reads the preference directly, without touching the cached user and without running
	 * readUser.
	 */
	public String getDefaultUserFromPref () {
		String result = "";
		result = prefs.getString("prefDefaultUser", "");
		if (result.equals("")) {
			result = "default";
		}
		return result;
	}
	
	/**
	 * readUser falls back to the first user2 row when the name is not found, yet defaultUser keeps
	 * the name passed in here.
	 */
	public void setDefaultUser (String user) {
		defaultUser = user;
		readUser ();
	}
	
	/**
	 * Returns "1" when the preference is missing or empty; otherwise it returns the stored key
	 * unchanged.
	 */
	public String getDefaultResultType () {
		if (prefs.getString("prefDefaultResultType", "").equals("")) {
			return "1";
		} else {
			return prefs.getString("prefDefaultResultType", "");
		}
	}
	
	/**
	 * Same pattern as getDefaultResultType, with "6" as the fallback.
	 */
	public String getDefaultImportResultType () {
		if (prefs.getString("prefImportResultType", "").equals("")) {
			return "6";
		} else {
			return prefs.getString("prefImportResultType", "");
		}
	}
	
	public int getDefaultShoots () {
		if (defaultUser.equals("")) {
			getDefaultUser ();
		}
		return defaultShoots;
	}
	
	public String getDefaultDiscipline () {
		if (defaultUser.equals("")) {
			getDefaultUser ();
		}
		return defaultDiscipline;
	}
	
	public int getDefaultEnterPer () {
		if (defaultUser.equals("")) {
			getDefaultUser ();
		}
		return defaultEnterPer;
	}
	
	/**
	 * Does not trigger a user load; an empty stored value is reported as "0", which means regular
	 * mode.
	 */
	public String getDefaultUnregular () {
		String result = "0";
		if(!defaultUnregular.equals("")) {
            result = defaultUnregular;
        }
		return result;
	}
	
	/**
	 * In regular mode this is an integer division: 60 shots at 10 per field gives 6 fields, and 60
	 * at 7 gives 8 because the remainder is dropped. In irregular mode it returns the highest
	 * field index with a positive shot count found by readUser.
	 */
	public int getCountOfEnterFields () {
		int result = 0;
		if (getDefaultUnregular().equals("0")) {
			result = getDefaultShoots() / getDefaultEnterPer();
		} else {
			result = defaultUnregularEnterfields;
		}
		return result;
	}
	
	/**
	 * In irregular mode row is 1-based (1 to 12), matching countOfShots; in regular mode every row
	 * gets the same entries-per-field value.
	 */
	public int getShotsOfEnterFields (int row) {
		int result = 0;
		if (getDefaultUnregular().equals("0")) {
			result = getDefaultEnterPer();
		} else {
			result = countOfShots[row];
		}
		return result;
	}
	
	/**
	 * row runs from 1 to 12. This does not trigger a user load, so the name is only set once
	 * readUser has run.
	 */
	public String getDefaultSeriesName (int row) {
		return defaultSeriesNames[row];
	}
	
	/**
	 * Meaningful rows are 1 to 15; an unset slot reads "00".
	 */
	public String getDefaultReport (int row) {
		if (defaultUser.equals("")) {
			getDefaultUser ();
		}
		return defaultReport[row];
	}
	
	/**
	 * This getter and the following plain getters do not check defaultUser, so they return stale
	 * or initial values until some lazy getter has run readUser.
	 */
	public int getDefaultMinEnterPer () {
		return defaultMinEnterPer;
	}
	
	public int getDefaultMaxEnterPer () {
		return defaultMaxEnterPer;
	}
	
	public int getDefaultMinTotal () {
		return defaultMinTotal;
	}
	
	public int getDefaultMaxTotal () {
		return defaultMaxTotal;
	}
	
	public String getUserDecimals () {
		return userDecimals;
	}
	
	public String getDefaultRepProf () {
		return defaultRepProf;
	}
	
	public String getDefaultRepProfShowUser () {
		return defaultRepProfShowUser;
	}
	
	public String getDefaultRepProfShowDesc () {
		return defaultRepProfShowDesc;
	}
	
	/**
	 * A null user number, header or activity keeps the previous value, while modus is always
	 * overwritten, even with null.
	 */
	public void setShootsHelper (ResultDetailActivity rdA, String userNr, String resultHeader, String modus) {
		if (rdA != null) rda = rdA;
		if (userNr != null) shootsHelper[0] = userNr;
		if (resultHeader != null) shootsHelper[1] = resultHeader;
		shootsHelper[2] = modus;
	}
	
	public SharedPreferences getSharedPrefs () {
		return prefs;
	}
	
	public String[] getShootsHelper () {
		return shootsHelper;
	}
	
	/**
	 * Returns the activity from the last non-null call to setShootsHelper, or null if none was
	 * ever passed.
	 */
	public ResultDetailActivity getShootsHelperRDA () {
		return rda;
	}
	
	public boolean getIntroShown () {
		return introShown;
	}
	
	public void setIntroShown (boolean b) {
		introShown = b;
	}
	
	/**
	 * Valid indexes are 1 to 3; index 0 is never filled.
	 */
	public String getUserRepProf (int nr) {
		return userRepProf[nr];
	}
	
	public String getUserMatProf () {
		return userMaterialProfile;
	}
	
	public String getUserMatProfToggle () {
		return userMaterialToggle;
	}
	
	public String getUserSetupProf () {
		return userSetupProfile;
	}
	
	public String getUserSetupProfToggle () {
		return userSetupToggle;
	}
	
	/**
	 * Falls back to "DMY" when the preference is empty; getFormattedDate applies the same rule on
	 * its own.
	 */
	public String getPrefDateFormat () {
		String result = "DMY";
		if (prefs.getString("prefDateFormat", "") != null && !prefs.getString("prefDateFormat", "").equals("")) {
			result = prefs.getString("prefDateFormat", "");
		}
		return result;
	}
	
	public String getPrefDateSeperator () {
		String result = ".";
		if (prefs.getString("prefDateSeperator", "") != null && !prefs.getString("prefDateSeperator", "").equals("")) {
			result = prefs.getString("prefDateSeperator", "");
		}
		return result;
	}
	
	/**
	 * The stored string is parsed as an Integer and widened to float, so a non-numeric value
	 * throws NumberFormatException; with no value set, 2 is returned.
	 */
	public float getPrefsDecimals () {
		float result = 2;
		if (prefs.getString("decimals", "") != null && !prefs.getString("decimals", "").equals("")) {
			result = Integer.valueOf(prefs.getString("decimals", ""));
		}
		return result;
	}
	
	public String getPrefsDecimalsAsString () {
		String result = "2";
		if (prefs.getString("decimals", "") != null && !prefs.getString("decimals", "").equals("")) {
			result = prefs.getString("decimals", "");
		}
		return result;
	}
	
	/**
	 * 0 means "no override": the setColorAndSize methods call setTextSize only for non-zero sizes.
	 */
	public float getPrefsTextSize () {
		float result = 0;
		if (prefs.getString("textSize", "") != null && !prefs.getString("textSize", "").equals("")) {
			result = Integer.valueOf(prefs.getString("textSize", ""));
		}
		return result;
	}
	
	public String getPrefsTextSizeAsString () {
		String result = "0";
		if (prefs.getString("textSize", "") != null && !prefs.getString("textSize", "").equals("")) {
			result = prefs.getString("textSize", "");
		}
		return result;
	}
	
	/**
	 * Only "RESULTLIST" has its own key (textSizeResultList). Any other screen, a missing value or
	 * a stored 0 falls back to the general textSize. Example: textSizeResultList "0" and textSize
	 * "18" give 18.
	 */
	public float getPrefsTextSize (String screen) { //Screens: RESULTLIST
		float result = 0;
		String ref = "";
		if (screen.equals("RESULTLIST")) ref = "textSizeResultList";
		if (ref.equals("")) {
			return getPrefsTextSize();
		}
		if (prefs.getString(ref, "") != null && !prefs.getString(ref, "").equals("")) {
			if (Integer.valueOf(prefs.getString(ref, "")) == 0) {
				result = getPrefsTextSize();
			} else {
				result = Integer.valueOf(prefs.getString(ref, ""));
			}
		} else {
			result = getPrefsTextSize();
		}
		return result;
	}
	
	/**
	 * String form of the per-screen lookup above, with the same fallback order down to the general
	 * size and finally "0".
	 */
	public String getPrefsTextSizeAsString (String screen) { //Screens: RESULTLIST
		String result = "0";
		String ref = "";
		if (screen.equals("RESULTLIST")) ref = "textSizeResultList";
		if (ref.equals("")) {
			return getPrefsTextSizeAsString();
		}
		if (prefs.getString(ref, "") != null && !prefs.getString(ref, "").equals("")) {
			if (Integer.valueOf(prefs.getString(ref, "")) == 0) {
				result = getPrefsTextSizeAsString();
			} else {
				result = prefs.getString(ref, "");
			}
		} else {
			result = getPrefsTextSizeAsString();
		}
		return result;
	}
	
	/**
	 * General size for detail texts; 0 when unset, so no override is applied.
	 */
	public float getPrefsTextSizeDetail () {
		float result = 0;
		if (prefs.getString("textSizeDetail", "") != null && !prefs.getString("textSizeDetail", "").equals("")) {
			result = Integer.valueOf(prefs.getString("textSizeDetail", ""));
		}
		return result;
	}
	
	public String getPrefsTextSizeDetailAsString () {
		String result = "0";
		if (prefs.getString("textSizeDetail", "") != null && !prefs.getString("textSizeDetail", "").equals("")) {
			result = prefs.getString("textSizeDetail", "");
		}
		return result;
	}
	
	/**
	 * "RESULTDETAIL" reads textSizeResultDetail and "GRAFIC" reads textSizeGrafic. Any other
	 * screen, an empty value or 0 falls back to textSizeDetail.
	 */
	public float getPrefsTextSizeDetail (String screen) { //Screens: RESULTDETAIL, GRAFIC
		float result = 0;
		String ref = "";
		if (screen.equals("RESULTDETAIL")) ref = "textSizeResultDetail";
		if (screen.equals("GRAFIC")) ref = "textSizeGrafic";
		if (ref.equals("")) {
			return getPrefsTextSizeDetail();
		}
		if (prefs.getString(ref, "") != null && !prefs.getString(ref, "").equals("")) {
			if (Integer.valueOf(prefs.getString(ref, "")) == 0) {
				result = getPrefsTextSizeDetail();
			} else {
				result = Integer.valueOf(prefs.getString(ref, ""));
			}
		} else {
			result = getPrefsTextSizeDetail();
		}
		return result;
	}
	
	/**
	 * String form of the per-screen detail lookup, with the same fallback to textSizeDetail.
	 */
	public String getPrefsTextSizeDetailAsString (String screen) { //Screens: RESULTDETAIL, GRAFIC
		String result = "0";
		String ref = "";
		if (screen.equals("RESULTDETAIL")) ref = "textSizeResultDetail";
		if (screen.equals("GRAFIC")) ref = "textSizeGrafic";
		if (ref.equals("")) {
			return getPrefsTextSizeDetailAsString();
		}
		if (prefs.getString(ref, "") != null && !prefs.getString(ref, "").equals("")) {
			if (Integer.valueOf(prefs.getString(ref, "")) == 0) {
				result = getPrefsTextSizeDetailAsString();
			} else {
				result = prefs.getString(ref, "");
			}
		} else {
			result = getPrefsTextSizeDetailAsString();
		}
		return result;
	}
	
	/**
	 * Buttons have one size for all screens; setColorAndSize(Button, String) ignores its screen
	 * argument.
	 */
	public float getPrefsTextSizeButton () {
		float result = 0;
		if (prefs.getString("textSizeButton", "") != null && !prefs.getString("textSizeButton", "").equals("")) {
			result = Integer.valueOf(prefs.getString("textSizeButton", ""));
		}
		return result;
	}
	
	public String getPrefsTextSizeButtonAsString () {
		String result = "0";
		if (prefs.getString("textSizeButton", "") != null && !prefs.getString("textSizeButton", "").equals("")) {
			result = prefs.getString("textSizeButton", "");
		}
		return result;
	}
	
	/**
	 * General headline size; 0 when unset means no override.
	 */
	public float getPrefsTextSizeHeadline () {
		float result = 0;
		if (prefs.getString("textSizeHeadline", "") != null && !prefs.getString("textSizeHeadline", "").equals("")) {
			result = Integer.valueOf(prefs.getString("textSizeHeadline", ""));
		}
		return result;
	}
	
	public String getPrefsTextSizeHeadlineAsString () {
		String result = "0";
		if (prefs.getString("textSizeHeadline", "") != null && !prefs.getString("textSizeHeadline", "").equals("")) {
			result = prefs.getString("textSizeHeadline", "");
		}		
		return result;
	}
	
	/**
	 * Only "RESULTLIST" has its own headline key; anything else, an empty value or 0 falls back to
	 * textSizeHeadline.
	 */
	public float getPrefsTextSizeHeadline (String screen) { //Screens: RESULTLIST
		float result = 0;
		String ref = "";
		if (screen.equals("RESULTLIST")) ref = "textSizeHeadlineResultList";
		if (ref.equals("")) {
			return getPrefsTextSizeHeadline();
		}
		if (prefs.getString(ref, "") != null && !prefs.getString(ref, "").equals("")) {
			if (Integer.valueOf(prefs.getString(ref, "")) == 0) {
				result = getPrefsTextSizeHeadline();
			} else {
				result = Integer.valueOf(prefs.getString(ref, ""));
			}
		} else {
			result = getPrefsTextSizeHeadline();
		}
		return result;
	}
	
	/**
	 * String form of the per-screen headline lookup, with the same fallback to the general
	 * headline size.
	 */
	public String getPrefsTextSizeHeadlineAsString (String screen) { //Screens: RESULTLIST
		String result = "0";
		String ref = "";
		if (screen.equals("RESULTLIST")) ref = "textSizeHeadlineResultList";
		if (ref.equals("")) {
			return getPrefsTextSizeHeadlineAsString();
		}
		if (prefs.getString(ref, "") != null && !prefs.getString(ref, "").equals("")) {
			if (Integer.valueOf(prefs.getString(ref, "")) == 0) {
				result = getPrefsTextSizeHeadlineAsString();
			} else {
				result = prefs.getString(ref, "");
			}
		} else {
			result = getPrefsTextSizeHeadlineAsString();
		}
		return result;
	}
	
	/**
	 * Defaults to 3000 when the preference is empty and throws NumberFormatException for
	 * non-numeric text.
	 */
	public int getPrefsSplashTime () {
		int result = 3000;
		if (prefs.getString("splashTime", "") != null && !prefs.getString("splashTime", "").equals("")) {
			result = Integer.valueOf(prefs.getString("splashTime", ""));
		}
		return result;
	}
	
	public String getPrefsSplashTimeAsString () {
		String result = "3000";
		if (prefs.getString("splashTime", "") != null && !prefs.getString("splashTime", "").equals("")) {
			result = prefs.getString("splashTime", "");
		}
		return result;
	}
	
	/**
	 * Returns an empty string when the preference is missing or empty.
	 */
	public String getPrefsStartBild () {
		String result = "";
		if (prefs.getString("startBild", "") != null && !prefs.getString("startBild", "").equals("")) {
			result = prefs.getString("startBild", "");
		}
		return result;
	}
	
	/**
	 * Returns "00" when no sort is stored.
	 */
	public String getPrefsSortResultList () {
		String result = "00";
		if (prefs.getString("sortResultList", "") != null && !prefs.getString("sortResultList", "").equals("")) {
			result =  prefs.getString("sortResultList", "");
		}
		return result;
	}
	
	/**
	 * The colours come from the last setColor call; before any load these getters return the field
	 * initialisers.
	 */
	public int getUserBackColor () {
		return defaultBackground;
	}
	
	/**
	 * The theme decides only when the colour profile uses system colours and the theme preference
	 * is not "05". Theme "00" gives white at night or with nightMode 0 and black in day mode; "01"
	 * and "02" give black; "03" gives white. Theme "04", or any other nightMode under "00", falls
	 * through to the profile's text colour.
	 */
	public int getUserTextColor () {
		if (defaultSystemColors) {
		    if (defaultSystemTheme) {
		        if (defaultTheme.equals("00")) {
                    if (nightMode == Configuration.UI_MODE_NIGHT_YES || nightMode == 0) {
                        return Color.WHITE;
                    } else if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                        return Color.BLACK;
                    }
                }
                if (defaultTheme.equals("01") || defaultTheme.equals("02")) {
		            return Color.BLACK;
                }
                if (defaultTheme.equals("03")) {
		            return Color.WHITE;
                }
            }
			return defaultTextColor;
		} else {
			return defaultTextColor;
		}
	}
	
	public int getUserButtonColor () {
		return defaultButtonColor;
	}
	
	public int getUserInputColor () {
		return defaultInputColor;
	}
	
	/**
	 * Reloads every user-dependent field. It derives the theme flags from the preferences, reads
	 * the user2 row for defaultUser, and falls back to the first row of the whole table when no
	 * row matches. It then fills counts, names and limits, reads the report profile of the active
	 * view, and finally the colour profile. When user2 is empty, all these fields keep their
	 * earlier values.
	 */
	public void readUser () {
		defaultSystemTheme = false;
		String theme = "00";
		if (prefs.getString("theme", "") != null && ! prefs.getString("theme", "").equals("")) {
			theme = prefs.getString("theme", "");
		}
		// A one-character theme value is treated as "00"; only "05" turns defaultSystemTheme off.
		if (theme.length() == 1) theme = "00";
		if (!theme.equals("05")) {
			defaultSystemTheme = true;
		} else {
			defaultSystemTheme = false;
		}
		defaultTheme = theme;
		String querry = "select *";
		querry = querry.concat(" from user2");
		querry = querry.concat(" where us_name = ?");
		cursor = db.rawQuery(querry, new String[]{defaultUser});
		cursor.moveToFirst();
		// Without an ORDER BY, the fallback row is whichever row SQLite returns first.
		if (cursor.getCount() == 0) {
			querry = "select *";
			querry = querry.concat(" from user2");
			cursor = db.rawQuery(querry, null);
			cursor.moveToFirst();
		}
		if (cursor.getCount() > 0) {
			defaultShoots = cursor.getInt(cursor.getColumnIndex("us_shoots"));
			defaultEnterPer = cursor.getInt(cursor.getColumnIndex("us_enterper"));
			defaultMinEnterPer = cursor.getInt(cursor.getColumnIndex("us_minenterper"));
			defaultMaxEnterPer = cursor.getInt(cursor.getColumnIndex("us_maxenterper"));
			defaultMinTotal = cursor.getInt(cursor.getColumnIndex("us_mintotal"));
			defaultMaxTotal = cursor.getInt(cursor.getColumnIndex("us_maxtotal"));
			// us_discipline indexes the discipline array directly; a value outside 0 to 6 throws
			// ArrayIndexOutOfBoundsException.
			defaultDiscipline = discipline[cursor.getInt(cursor.getColumnIndex("us_discipline"))];
			userRepProf[1] = cursor.getString(cursor.getColumnIndex("us_repprof1"));
			userRepProf[2] = cursor.getString(cursor.getColumnIndex("us_repprof2"));
			userRepProf[3] = cursor.getString(cursor.getColumnIndex("us_repprof3"));
			userMaterialProfile = cursor.getString(cursor.getColumnIndex("us_materialprofile"));
			userMaterialToggle = cursor.getString(cursor.getColumnIndex("us_materialtoggle"));
			userSetupProfile = cursor.getString(cursor.getColumnIndex("us_setupprofile"));
			defaultUnregular = cursor.getString(cursor.getColumnIndex("us_unregular"));
			userSetupToggle = cursor.getString(cursor.getColumnIndex("us_setuptoggle"));
			userDecimals = cursor.getString(cursor.getColumnIndex("us_decimals"));
			// In irregular mode the total is recomputed from the per-field counts and replaces
			// us_shoots. Example: counts 20, 0, 20 and the rest 0 give defaultShoots 40 and
			// defaultUnregularEnterfields 3, the highest index with shots, so the empty field 2
			// stays inside the range.
			if (defaultUnregular.equals("1")) {
				countOfShots[1] = cursor.getInt(cursor.getColumnIndex("us_shots1"));
				countOfShots[2] = cursor.getInt(cursor.getColumnIndex("us_shots2"));
				countOfShots[3] = cursor.getInt(cursor.getColumnIndex("us_shots3"));
				countOfShots[4] = cursor.getInt(cursor.getColumnIndex("us_shots4"));
				countOfShots[5] = cursor.getInt(cursor.getColumnIndex("us_shots5"));
				countOfShots[6] = cursor.getInt(cursor.getColumnIndex("us_shots6"));
				countOfShots[7] = cursor.getInt(cursor.getColumnIndex("us_shots7"));
				countOfShots[8] = cursor.getInt(cursor.getColumnIndex("us_shots8"));
				countOfShots[9] = cursor.getInt(cursor.getColumnIndex("us_shots9"));
				countOfShots[10] = cursor.getInt(cursor.getColumnIndex("us_shots10"));
				countOfShots[11] = cursor.getInt(cursor.getColumnIndex("us_shots11"));
				countOfShots[12] = cursor.getInt(cursor.getColumnIndex("us_shots12"));
				defaultShoots = 0;
				for (int i = 1; i <= 12; i++) {
					if (countOfShots[i] > 0) {
						defaultUnregularEnterfields = i;
						defaultShoots = defaultShoots + countOfShots[i];
					}
				}
			}
			defaultSeriesNames[1] = cursor.getString(cursor.getColumnIndex("us_seriesname1"));
			defaultSeriesNames[2] = cursor.getString(cursor.getColumnIndex("us_seriesname2"));
			defaultSeriesNames[3] = cursor.getString(cursor.getColumnIndex("us_seriesname3"));
			defaultSeriesNames[4] = cursor.getString(cursor.getColumnIndex("us_seriesname4"));
			defaultSeriesNames[5] = cursor.getString(cursor.getColumnIndex("us_seriesname5"));
			defaultSeriesNames[6] = cursor.getString(cursor.getColumnIndex("us_seriesname6"));
			defaultSeriesNames[7] = cursor.getString(cursor.getColumnIndex("us_seriesname7"));
			defaultSeriesNames[8] = cursor.getString(cursor.getColumnIndex("us_seriesname8"));
			defaultSeriesNames[9] = cursor.getString(cursor.getColumnIndex("us_seriesname9"));
			defaultSeriesNames[10] = cursor.getString(cursor.getColumnIndex("us_seriesname10"));
			defaultSeriesNames[11] = cursor.getString(cursor.getColumnIndex("us_seriesname11"));
			defaultSeriesNames[12] = cursor.getString(cursor.getColumnIndex("us_seriesname12"));
			// The cursor is still open here because the profile key and the colour profile are
			// read from it below.
			if (aktivView == 0) aktivView = 1;
			querry = "select * ";
			querry = querry.concat(" from reportprofile");
			querry = querry.concat(" where pr_key = ?");
			// report profile of the active view
			String reportProfile = "";
			if (aktivView == 1) reportProfile = cursor.getString(cursor.getColumnIndex("us_repprof1"));
			if (aktivView == 2) reportProfile = cursor.getString(cursor.getColumnIndex("us_repprof2"));
			if (aktivView == 3) reportProfile = cursor.getString(cursor.getColumnIndex("us_repprof3"));
			// Resetting slots 1 to 15 and the three filters means a missing profile row leaves
			// them at "00" and empty. userFilterSelect, activeFilter, the profile name and the
			// show flags are not reset, so they keep earlier values in that case.
			for (int i = 1; i < 16; i++) {
				defaultReport[i] = "00";
			}
			userFilter1 = "";
			userFilter2 = "";
			userFilter3 = "";
			Cursor cursorReport = db.rawQuery(querry, new String[]{reportProfile});
			if (cursorReport.getCount() > 0) {
				cursorReport.moveToFirst();
				defaultReport[1] = cursorReport.getString(cursorReport.getColumnIndex("pr_report1"));
				defaultReport[2] = cursorReport.getString(cursorReport.getColumnIndex("pr_report2"));
				defaultReport[3] = cursorReport.getString(cursorReport.getColumnIndex("pr_report3"));
				defaultReport[4] = cursorReport.getString(cursorReport.getColumnIndex("pr_report4"));
				defaultReport[5] = cursorReport.getString(cursorReport.getColumnIndex("pr_report5"));
				defaultReport[6] = cursorReport.getString(cursorReport.getColumnIndex("pr_report6"));
				defaultReport[7] = cursorReport.getString(cursorReport.getColumnIndex("pr_report7"));
				defaultReport[8] = cursorReport.getString(cursorReport.getColumnIndex("pr_report8"));
				defaultReport[9] = cursorReport.getString(cursorReport.getColumnIndex("pr_report9"));
				defaultReport[10] = cursorReport.getString(cursorReport.getColumnIndex("pr_report10"));
				defaultReport[11] = cursorReport.getString(cursorReport.getColumnIndex("pr_report11"));
				defaultReport[12] = cursorReport.getString(cursorReport.getColumnIndex("pr_report12"));
				defaultReport[13] = cursorReport.getString(cursorReport.getColumnIndex("pr_report13"));
				defaultReport[14] = cursorReport.getString(cursorReport.getColumnIndex("pr_report14"));
				defaultReport[15] = cursorReport.getString(cursorReport.getColumnIndex("pr_report15"));
				userFilter1 = cursorReport.getString(cursorReport.getColumnIndex("pr_filter1"));
				userFilter2 = cursorReport.getString(cursorReport.getColumnIndex("pr_filter2"));
				userFilter3 = cursorReport.getString(cursorReport.getColumnIndex("pr_filter3"));
				userFilterSelect = cursorReport.getString(cursorReport.getColumnIndex("pr_filterselect"));
				// Each successful profile load makes the first filter active, replacing any key
				// set earlier through setActiveFilter.
				activeFilter = userFilter1;
				defaultRepProf = cursorReport.getString(cursorReport.getColumnIndex("pr_bez"));
				defaultRepProfShowUser = cursorReport.getString(cursorReport.getColumnIndex("pr_showuser"));
				defaultRepProfShowDesc = cursorReport.getString(cursorReport.getColumnIndex("pr_showdesc"));
				
			}
			// setColor runs before cursor is closed because its argument is read from the same
			// row.
			setColor(cursor.getString(cursor.getColumnIndex("us_colorprofile")));
			cursorReport.close();
		}
		if (cursor != null) cursor.close();
	}
	
	public String getFilterSelect () {
		return userFilterSelect;
	}

	/**
	 * A colour profile row sets the base colours and the three colordetail keys; system colours
	 * are on only when co_system is "1". If no row matches, the previous colours and detail keys
	 * stay. The bands are then cleared and reloaded from those keys.
	 */
	public void setColor (String colorProfile) {
		String querry = "select *";
		querry = querry.concat(" from color");
		querry = querry.concat(" where co_key = ?");
		Cursor cursorColor = db.rawQuery(querry, new String[]{colorProfile});
		cursorColor.moveToFirst();
		if (cursorColor.getCount() > 0) {
			defaultBackground = cursorColor.getInt(cursorColor.getColumnIndex("co_back"));
			defaultTextColor = cursorColor.getInt(cursorColor.getColumnIndex("co_text"));
			defaultButtonColor = cursorColor.getInt(cursorColor.getColumnIndex("co_button"));
			defaultInputColor = cursorColor.getInt(cursorColor.getColumnIndex("co_input"));
			defaultTotalDetail = cursorColor.getString(cursorColor.getColumnIndex("co_detailtotal"));
			defaultSeriesDetail = cursorColor.getString(cursorColor.getColumnIndex("co_detailseries"));
			defaultTeilerDetail = cursorColor.getString(cursorColor.getColumnIndex("co_detailteiler"));
			// System colors are on only for a profile whose co_system is "1".
			defaultSystemColors = cursorColor.getString(cursorColor.getColumnIndex("co_system")).equals("1");
		}
		// Clearing first means a detail key with no colordetail row leaves its five bands at 0/0,
		// which colorTextView skips.
		for (int i = 1; i < 6; i++) {
			totalFrom[i] = 0;
			totalTo[i] = 0;
			totalColor[i] = 0;
			seriesFrom[i] = 0;
			seriesTo[i] = 0;
			seriesColor[i] = 0;
			teilerFrom[i] = 0;
			teilerTo[i] = 0;
			teilerColor[i] = 0;
		}
		cursorColor.close();
		querry = "select *";
		querry = querry.concat(" from colordetail");
		querry = querry.concat(" where cd_key = ?");
		Cursor cursorColorDetail = db.rawQuery(querry, new String[]{defaultTotalDetail});
		cursorColorDetail.moveToFirst();
		if (cursorColorDetail.getCount() > 0) { 
				totalFrom[1] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from1"));
				totalTo[1] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to1"));
				totalColor[1] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color1"));
				totalFrom[2] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from2"));
				totalTo[2] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to2"));
				totalColor[2] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color2"));
				totalFrom[3] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from3"));
				totalTo[3] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to3"));
				totalColor[3] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color3"));
				totalFrom[4] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from4"));
				totalTo[4] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to4"));
				totalColor[4] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color4"));
				totalFrom[5] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from5"));
				totalTo[5] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to5"));
				totalColor[5] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color5"));
		}
		cursorColorDetail.close();
		querry = "select *";
		querry = querry.concat(" from colordetail");
		querry = querry.concat(" where cd_key = ?");
		cursorColorDetail = db.rawQuery(querry, new String[]{defaultSeriesDetail});
		cursorColorDetail.moveToFirst();
		if (cursorColorDetail.getCount() > 0) { 
				seriesFrom[1] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from1"));
				seriesTo[1] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to1"));
				seriesColor[1] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color1"));
				seriesFrom[2] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from2"));
				seriesTo[2] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to2"));
				seriesColor[2] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color2"));
				seriesFrom[3] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from3"));
				seriesTo[3] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to3"));
				seriesColor[3] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color3"));
				seriesFrom[4] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from4"));
				seriesTo[4] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to4"));
				seriesColor[4] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color4"));
				seriesFrom[5] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from5"));
				seriesTo[5] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to5"));
				seriesColor[5] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color5"));
		}
		cursorColorDetail.close();
		querry = "select *";
		querry = querry.concat(" from colordetail");
		querry = querry.concat(" where cd_key = ?");
		cursorColorDetail = db.rawQuery(querry, new String[]{defaultTeilerDetail});
		cursorColorDetail.moveToFirst();
		if (cursorColorDetail.getCount() > 0) {
			teilerFrom[1] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from1"));
			teilerTo[1] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to1"));
			teilerColor[1] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color1"));
			teilerFrom[2] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from2"));
			teilerTo[2] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to2"));
			teilerColor[2] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color2"));
			teilerFrom[3] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from3"));
			teilerTo[3] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to3"));
			teilerColor[3] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color3"));
			teilerFrom[4] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from4"));
			teilerTo[4] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to4"));
			teilerColor[4] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color4"));
			teilerFrom[5] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_from5"));
			teilerTo[5] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_to5"));
			teilerColor[5] = cursorColorDetail.getInt(cursorColorDetail.getColumnIndex("cd_color5"));
		}
		cursorColorDetail.close();
	}
	
	/**
	 * Linear search over the cached arrays, filled once on first use. An unknown key returns an
	 * empty string.
	 */
	public String getResultType (String key) {
		if (resultTypeArrayKey == null) fillResultTypeArray ();
		if (resultTypeArrayKey != null && resultTypeArrayKey.length != 0) {
			int i = 0;
			while (i < resultTypeArrayKey.length) {
				if (resultTypeArrayKey[i].equals(key)) {
					return resultTypeArrayType[i];
				}
				i++;
			}			
		}
		return "";
	}
		
	/**
	 * Same lookup as getResultType, but returns rt_showinresult for the key.
	 */
	public String getResultTypeShowInResults (String key) {
		if (resultTypeArrayKey == null) fillResultTypeArray ();
		if (resultTypeArrayKey != null && resultTypeArrayKey.length != 0) {
			int i = 0;
			while (i < resultTypeArrayKey.length) {
				if (resultTypeArrayKey[i].equals(key)) {
					return resultTypeArrayShowInResults[i];
				}
				i++;
			}
		}
		return "";
	}
	
	/**
	 * Rows are ordered by rt_type. The cursor starts before the first row, so each pass moves
	 * first and then reads, stopping once the last row has been read; every row therefore lands at
	 * indexes 0 to count-1. With zero rows the arrays are empty but no longer null, so no later
	 * call fills them again.
	 */
	public void fillResultTypeArray () {
		String querry = "select *";
		querry = querry.concat(" from resulttype");
		querry = querry.concat(" order by rt_type ");
		cursor = db.rawQuery(querry, null);
		resultTypeArrayKey = new String[cursor.getCount()];					
		resultTypeArrayType = new String[cursor.getCount()];
		resultTypeArrayShowInResults = new String[cursor.getCount()];
		int i = 0;
		if (cursor.getCount() > 0) {
			while (!cursor.isLast()) {
				cursor.moveToNext();
				resultTypeArrayType[i] = cursor.getString(cursor.getColumnIndex("rt_type"));
				resultTypeArrayKey[i] = cursor.getString(cursor.getColumnIndex("rt_key"));
				resultTypeArrayShowInResults[i] = cursor.getString(cursor.getColumnIndex("rt_showinresult"));
				i++;
			}
		}
		if (cursor != null) cursor.close();
	}
	
	/**
	 * 1 to 3 select the profile filters; any other number returns an empty string.
	 */
	public String getUserFilter (int selected) {
		if (defaultUser.equals("")) {
			getDefaultUser();
		}
		switch (selected) {
			case 1: return userFilter1;
			case 2: return userFilter2;
			case 3: return userFilter3;
		}
		return "";
	}
	
	/**
	 * Clears the record limit and sort of the previous filter; applyFilter sets them again from
	 * the new filter row.
	 */
	public void setActiveFilter (String key) {
		activeFilter = key;
		activeFilterMaxRecords = 0;
		activeFilterSort = "";
	}
	
	public String getActiveFilter () {
		return activeFilter;
	}
	
	public int getActiveFilterMaxRecords () {
		return activeFilterMaxRecords;
	}
	
	public String getActiveFilterSort () {
		return activeFilterSort;
	}
	
	/**
	 * Appends conditions from the active filter row to querry, which must already contain a WHERE
	 * clause, because every fragment starts with " and ". Include slots are OR-ed inside one
	 * bracket; for types A and B and exclusion C the result is "... and (re_type = 'A' or re_type
	 * = 'B' ) and re_type <> 'C' ". "0" marks an unused slot, "00" means no time selection, and an
	 * empty fi_freesel means no free SQL. Without a matching row the query comes back unchanged,
	 * and maxRecords and sort keep their values.
	 */
	public String applyFilter (String querry, boolean addSort) {
		boolean isFirst = true;
		String filter = "select * ";
		filter = filter.concat(" from filter");
		filter = filter.concat(" where fi_key=?");
		Cursor cursorWhere = db.rawQuery(filter, new String[]{activeFilter});
		if (cursorWhere.getCount() > 0) {
			cursorWhere.moveToFirst();
			activeFilterMaxRecords = cursorWhere.getInt(cursorWhere.getColumnIndex("fi_records"));
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype1")).equals("0")) {
				querry = addCond(true, querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype1")));
				isFirst = false;
			}
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype2")).equals("0")) {
				querry = addCond(isFirst, querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype2")));
				isFirst = false;
			}
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype3")).equals("0")) {
				querry = addCond(isFirst, querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype3")));
				isFirst = false;
			}
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype4")).equals("0")) {
				querry = addCond(isFirst, querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype4")));
				isFirst = false;
			}
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype5")).equals("0")) {
				querry = addCond(isFirst, querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttype5")));
				isFirst = false;
			}
			// Closes the bracket opened by the first include condition; it is added only when at
			// least one include condition exists.
			if (!isFirst) querry = querry.concat(")");
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot1")).equals("0")) querry = addSimpleCond(querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot1")));
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot2")).equals("0")) querry = addSimpleCond(querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot2")));
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot3")).equals("0")) querry = addSimpleCond(querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot3")));
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot4")).equals("0")) querry = addSimpleCond(querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot4")));
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot5")).equals("0")) querry = addSimpleCond(querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_resulttypenot5")));
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_timesel")).equals("00")) querry = addTimeCond(querry, cursorWhere.getString(cursorWhere.getColumnIndex("fi_timesel")));
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_freesel")).equals("")) querry = querry.concat(prepareFilterFreeSQL(cursorWhere.getString(cursorWhere.getColumnIndex("fi_freesel"))));
			String sort = "";
			// "01" sorts by re_rsgesamt descending and "02" ascending. The sort is always kept in
			// activeFilterSort, so a caller that passes addSort false can append it later.
			if (!cursorWhere.getString(cursorWhere.getColumnIndex("fi_sort")).equals("") && !cursorWhere.getString(cursorWhere.getColumnIndex("fi_sort")).equals("00")) {
				if (cursorWhere.getString(cursorWhere.getColumnIndex("fi_sort")).equals("01")) sort = " order by re_rsgesamt desc";
				if (cursorWhere.getString(cursorWhere.getColumnIndex("fi_sort")).equals("02")) sort = " order by re_rsgesamt";
			}
			activeFilterSort = sort;
			if (addSort) querry = querry.concat(sort);
		}
		cursorWhere.close();
		return querry;
	}
	
	/**
	 * The first include opens " and (" and later ones add " or "; the closing bracket comes from
	 * applyFilter.
	 */
	private String addCond (boolean first, String querry, String resultTypeKey) {
		if (first) {
			querry = querry.concat(" and (");
		} else {
			querry = querry.concat(" or ");
		}
		querry = querry.concat("re_type = '");
		querry = querry.concat(resultTypeKey);
		querry = querry.concat("' ");
		return querry;
	}
	
	private String addSimpleCond (String querry, String resultTypeKey) {
		querry = querry.concat(" and ");
		querry = querry.concat("re_type <> '");
		querry = querry.concat(resultTypeKey);
		querry = querry.concat("' ");
		return querry;
	}
	
	/**
	 * Adds a re_date range as text compared against 'YYYY-MM-DD'. "01" is this year and "12" last
	 * year. "02" is this month, "07" the previous and "08" the one before. "03" is this quarter,
	 * "09" the quarter three months back and "10" six months back. "04", "05", "06" and "11" are
	 * the last 30, 60, 90 and 365 days up to today. Every month range ends on day "31", which as a
	 * string comparison still covers the last day of shorter months.
	 */
	private String addTimeCond (String querry, String timesel) {
		querry = querry.concat(" and ");
		String date1 = "";
		String date2 = "";
		Calendar cal = Calendar.getInstance();
		String year = String.valueOf(cal.get(Calendar.YEAR));
		String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
		String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
		if (timesel.equals("01") || timesel.equals("12")) {
			if (timesel.equals("12")) year = String.valueOf(cal.get(Calendar.YEAR) - 1);
			date1 = year.concat("-01-01");
			date2 = year.concat("-12-31");
			querry = querry.concat(" re_date >= '");
			querry = querry.concat(date1);
			querry = querry.concat("' and re_date <='");
			querry = querry.concat(date2);
			querry = querry.concat("'");
		}
		// Stepping back wraps the year. For "08" in month 2, 2-2=0 gives month 12 of the previous
		// year; in month 1, -1 gives month 11 of the previous year.
		if (timesel.equals("02") || timesel.equals("07") || timesel.equals("08")) {
			if (timesel.equals("07")) {
				int result = Integer.valueOf(month) - 1;
				if (result == 0) {
					month = "12";
					year = String.valueOf(Integer.valueOf(year) - 1);
				} else {
					month = String.valueOf(result);
				}
			}
			if (timesel.equals("08")) {
				int result = Integer.valueOf(month) - 2;
				String year2 = year;
				if (result == 0) {
					month = String.valueOf(12);
					year2 = String.valueOf(Integer.valueOf(year) - 1);
				} else {
					if (result == -1) {
						month = String.valueOf(11);
						year2 = String.valueOf(Integer.valueOf(year) - 1);
					} else {
						month = String.valueOf(result);
					}
				}
				year = year2;
			}
			// Zero-padding keeps the string comparison right: "2" would sort after "10", while
			// "02" sorts before it.
			if (month.length() == 1) month = "0".concat(month);
			date1 = year.concat("-").concat(month).concat("-01");
			date2 = year.concat("-").concat(month).concat("-31");
			querry = querry.concat(" re_date >= '");
			querry = querry.concat(date1);
			querry = querry.concat("' and re_date <='");
			querry = querry.concat(date2);			
			querry = querry.concat("'");
		}	
		// Shifts the month back and then takes the quarter containing it. For "09" in month 2,
		// 2-3=-1 becomes 11 of the previous year, so the range is months 10 to 12 of that year.
		if (timesel.equals("03") || timesel.equals("09") || timesel.equals("10")) {
			String from = "";
			String till = "";
			if (timesel.equals("09")) {
				int result = Integer.valueOf(month) - 3;
				String year2 = year;
				if (result <= 0) {
					result = result + 12;
					year2 = String.valueOf(Integer.valueOf(year) -1 );
				}
				month = String.valueOf(result);
				year = year2;
			}
			if (timesel.equals("10")) {
				int result = Integer.valueOf(month) - 6;
				String year2 = year;
				if (result <= 0) {
					result = result + 12;
					year2 = String.valueOf(Integer.valueOf(year) -1 );
				}
				month = String.valueOf(result);
				year = year2;				
			}
			if (month.length() == 1) month = "0".concat(month);
			if (month.equals("01") || month.equals("02") || month.equals("03")) {
				from = "01";
				till = "03";
			}
			if (month.equals("04") || month.equals("05") || month.equals("06")) {
				from = "04";
				till = "06";
			}
			if (month.equals("07") || month.equals("08") || month.equals("09")) {
				from = "07";
				till = "09";
			}
			if (month.equals("10") || month.equals("11") || month.equals("12")) {
				from = "10";
				till = "12";				
			}
			date1 = year.concat("-").concat(from).concat("-01");
			date2 = year.concat("-").concat(till).concat("-31");
			querry = querry.concat(" re_date >= '");
			querry = querry.concat(date1);
			querry = querry.concat("' and re_date <='");
			querry = querry.concat(date2);
			querry = querry.concat("'");
		}
		// cal2 is today moved back by the day count and gives the start; cal still holds today and
		// gives the end. Both are padded to two-digit month and day.
		if (timesel.equals("04") || timesel.equals("05") || timesel.equals("06") || timesel.equals("11")) {
			Calendar cal2 = Calendar.getInstance();
			if (timesel.equals("04")) cal2.add(Calendar.DATE, - 30); //1M
			if (timesel.equals("05")) cal2.add(Calendar.DATE, - 60); //2M
			if (timesel.equals("06")) cal2.add(Calendar.DATE, - 90); //3M
			if (timesel.equals("11")) cal2.add(Calendar.DATE, - 365); //12M
			year = String.valueOf(cal.get(Calendar.YEAR));
			month = String.valueOf(cal.get(Calendar.MONTH) + 1);
			if (month.length() == 1) month = "0".concat(month);
			day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
			if (day.length() == 1) day = "0".concat(day);
			String year2 = String.valueOf(cal2.get(Calendar.YEAR));
			String month2 = String.valueOf(cal2.get(Calendar.MONTH) + 1);
			if (month2.length() == 1) month2 = "0".concat(month2);
			String day2 = String.valueOf(cal2.get(Calendar.DAY_OF_MONTH));
			if (day2.length() == 1) day2 = "0".concat(day2);
			date1 = year2.concat("-").concat(month2).concat("-").concat(day2);
			date2 = year.concat("-").concat(month).concat("-").concat(day);
			querry = querry.concat(" re_date >= '");
			querry = querry.concat(date1);
			querry = querry.concat("' and re_date <='");
			querry = querry.concat(date2);
			querry = querry.concat("'");
		}
		return querry;
	}
	
	/**
	 * Splits off the trailing "order by" part, adds the month range and then re-attaches the order
	 * part. Only timesel "01" adds a condition. A negative months value steps back that many
	 * months: -3 in month 2 goes through 1 and 12 to 11 of the previous year. A positive value is
	 * ignored. The same month and year also replace the mm and yyyy/jjjj/aaaa placeholders in
	 * itv's text.
	 */
	public String addTimeCondRelMonth (String querry, String timesel, int months, InternalTextView itv) {
		String order = "";
		boolean first = !querry.contains("order by");
		if (!first) {
			order = querry.substring(querry.indexOf("order by"), querry.length());
			// The -1 cuts the character just before "order by" as well, normally the separating
			// space; it is added back when the order part is re-attached.
			querry = querry.substring(0, querry.indexOf("order by")-1);
		}
		if (timesel.equals("01")) {
			querry = querry.concat(" and ");
			String date1 = "";
			String date2 = "";
			Calendar cal = Calendar.getInstance();
			String year = String.valueOf(cal.get(Calendar.YEAR));
			String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
			if (months < 0) {
				months = months * -1;
				for (int i = 1; i <= months; i++) {
					int result = Integer.valueOf(month) - 1;
					if (result == 0) {
						month = String.valueOf(12);
						year = String.valueOf(Integer.valueOf(year) - 1);
					} else {
						month = String.valueOf(result);
					}
				}
			}
			if (month.length() == 1) month = "0".concat(month);
			date1 = year.concat("-").concat(month).concat("-01");
			date2 = year.concat("-").concat(month).concat("-31");
			querry = querry.concat(" re_date >= '");
			querry = querry.concat(date1);
			querry = querry.concat("' and re_date <='");
			querry = querry.concat(date2);
			querry = querry.concat("'");
			itv.setText(itv.getText().replace("mm", month).replace("yyyy", year).replace("jjjj", year).replace("aaaa", year));
			if (!first) querry = querry.concat(" ").concat(order);
		}
		return querry;
	}
	
	/**
	 * Expects "yyyy-mm-dd". DMY reorders it to "dd-mm-yyyy" and MDY to "mm-dd-yyyy", YMD keeps the
	 * order, and every "-" is then replaced by the separator. With DMY and "." the result is
	 * "dd.mm.yyyy". Input that does not split into three parts only gets its separators replaced.
	 */
	public String getFormattedDate (String date) {
		String result = date;
		String format = "DMY";
		if (prefs.getString("prefDateFormat", "") != null && !prefs.getString("prefDateFormat", "").equals("")) {
			format = prefs.getString("prefDateFormat", "");		
		}
		String seperator = ".";
		if (prefs.getString("prefDateSeperator", "") != null && !prefs.getString("prefDateSeperator", "").equals("")) {
			seperator = prefs.getString("prefDateSeperator", "");
		}
		String[] items = date.split("-");
		if (items.length == 3) {
			String converted = "";
			if (format.equals("DMY")) converted = items[2].concat("-").concat(items[1]).concat("-").concat(items[0]);
			if (format.equals("MDY")) converted = items[1].concat("-").concat(items[2]).concat("-").concat(items[0]);
			if (!format.equals("YMD")) result = converted;
		}
		return result.replace("-", seperator);
	}
	
	/**
	 * Uses the first two ":" parts, so seconds are dropped. In 12-hour mode only hours above 12
	 * are reduced: "14:05" becomes "2:05 PM", while "09:30" stays "09:30 AM" with its leading
	 * zero.
	 */
	public String getFormattedTime (String time) {
		String convertedTime = "";
		String[] items = time.split(":");
		if (getPrefTime24Hours()) {
			convertedTime = items[0].concat(":").concat(items[1]);
		} else {
			if (Integer.valueOf(items[0]) > 12) {
				convertedTime = String.valueOf(Integer.valueOf(items[0]) - 12).concat(":").concat(items[1]).concat(" PM");
			} else {
				convertedTime = items[0].concat(":").concat(items[1]).concat(" AM");
			}
		}
		return convertedTime;
	}
	
	public String getPrefsDefaultTheme () {
		return defaultTheme;
	}
	
	public boolean getPrefTime24Hours () {
		return prefs.getBoolean("time24Hours", true);
	}
	
	/**
	 * Returns 0 when auto-open is on, which is the default, and 2 otherwise.
	 */
	public int getPrefAutoOpenKeyboard () {
		int openState = 2;
		if (prefs.getBoolean("autoOpenKeyboard", true)) openState = 0;
		return openState;
	}
	
	public boolean getPrefAutoOpenKeyboardAsBoolean () {
		return prefs.getBoolean("autoOpenKeyboard", true);
	}
	
	public boolean getPrefAlwaysShowNews () {
		return prefs.getBoolean("alwaysShowNews", true);
	}
	
	/**
	 * With decimals "" or "0" the value is truncated by the int cast, so 9.87 gives "9". Otherwise
	 * the one-decimal pattern from onCreate gives "9.9", whatever number us_decimals holds, with
	 * the decimal separator of the default locale.
	 */
	public String formatResultToIntOrDec (double result) {
		String sResult = "";
		if (getUserDecimals().equals("") || getUserDecimals().equals("0")) {
			sResult = String.valueOf((int) result);
		} else {
			sResult = df.format(result);
		}
		return sResult;
	}
	
	/**
	 * Bands 1 to 5 are checked in order and both ends are inclusive; a later matching band
	 * overwrites the colour of an earlier one. Example: band 1 from 90 to 100 colours a value of
	 * 95.5. When no band matches, the view keeps its current colour.
	 */
	public void colorTextView (InternalTextView istv, double value, String type) {
		if (type.equals("Total")) {
			for (int i = 1; i < 6; i++) {
				if ((totalFrom[i] != 0 || totalTo[i] != 0) && totalFrom[i] <= value && value <= totalTo[i]) {
					istv.setTextColor(totalColor[i]);
				}
			}
		}
		if (type.equals("Series")) {
			for (int i = 1; i < 6; i++) {
				if ((seriesFrom[i] != 0 || seriesTo[i] != 0) && seriesFrom[i] <= value && value <= seriesTo[i]) {
					istv.setTextColor(seriesColor[i]);
				}
			}
		}
		if (type.equals("Teiler")) {
			for (int i = 1; i < 6; i++) {
				if ((teilerFrom[i] != 0 || teilerTo[i] != 0) && teilerFrom[i] <= value && value <= teilerTo[i]) {
					istv.setTextColor(teilerColor[i]);
				}
			}
		}
	}
	
	/**
	 * Wraps the stored expression in " and ( ... )", turns each "&spchk" into a quote, and maps
	 * the placeholder names to result columns. "*Series10" already becomes "re_rs10" at the
	 * "*Series1" step, because the remaining "0" follows the new name, so the later Series10 to
	 * Series12 replacements produce the same text.
	 */
	public String prepareFilterFreeSQL (String sql) {
		sql = " and (".concat(sql);
		sql = sql.replace("&spchk", "'");
		sql = sql.replace("*Series1", "re_rs1");
		sql = sql.replace("*Series2", "re_rs2");
		sql = sql.replace("*Series3", "re_rs3");
		sql = sql.replace("*Series4", "re_rs4");
		sql = sql.replace("*Series5", "re_rs5");
		sql = sql.replace("*Series6", "re_rs6");
		sql = sql.replace("*Series7", "re_rs7");
		sql = sql.replace("*Series8", "re_rs8");
		sql = sql.replace("*Series9", "re_rs9");
		sql = sql.replace("*Series10", "re_rs10");
		sql = sql.replace("*Series11", "re_rs11");
		sql = sql.replace("*Series12", "re_rs12");
		sql = sql.replace("*ResultTotal", "re_rsgesamt");
		sql = sql.replace("*Remark", "re_info");
		sql = sql.replace("*Date", "re_date");
		sql = sql.replace("*Time", "re_time");
		sql = sql.replace("*ResultTypeKey", "re_type");
		sql = sql.replace("*Distance", "re_teiler");
		sql = sql.replace("*Homeflag", "re_heim");
		sql = sql.replace("*Location", "re_auswaerts");
		sql = sql.replace("*Material", "re_mat");
		sql = sql.concat(")");
		return sql;
	}
	
	public void setScreenHeigth (int height) {
		screenHeight = height;
	}
	
	public void setScreenWidth (int width) {
		screenWidth = width;
	}
	
	public int getScreenHeigth () {
		return screenHeight;
	}
	
	public int getScreenWidth () {
		return screenWidth;
	}
	
	/**
	 * Short form for a screen without its own size; passes null so the general detail size is
	 * used.
	 */
	public void setColorAndSize (TextView tv) {
		setColorAndSize (tv, null);
	}
	
	/**
	 * Applies the detail text size (per screen when one is given). Background and text colour are
	 * set only when the profile does not use system colours, so the theme keeps control otherwise.
	 */
	public void setColorAndSize (TextView tv, String screen) {
		if (screen == null) {
			if (getPrefsTextSizeDetail() != 0) tv.setTextSize(getPrefsTextSizeDetail());
		} else {
			if (getPrefsTextSizeDetail(screen) != 0) tv.setTextSize(getPrefsTextSizeDetail(screen)); 
		}
		if (!defaultSystemColors) {
			tv.setBackgroundColor(getUserBackColor());
			tv.setTextColor(getUserTextColor());
		}
	}
	
	public void setColorAndSizeHeadline (TextView tv) {
		setColorAndSizeHeadline (tv, null);
	}
	
	/**
	 * Same as the detail variant but with headline sizes and the RESULTLIST headline key.
	 */
	public void setColorAndSizeHeadline (TextView tv, String screen) {
		if (screen == null) {
			if (getPrefsTextSizeHeadline() != 0) tv.setTextSize(getPrefsTextSizeHeadline());
		} else {
			if (getPrefsTextSizeHeadline(screen) != 0) tv.setTextSize(getPrefsTextSizeHeadline(screen));
		}
		if (!defaultSystemColors) {
			tv.setBackgroundColor(getUserBackColor());
			tv.setTextColor(getUserTextColor());
		}
	}
	
	public void setColorAndSizeOverview (TextView tv) {
		setColorAndSizeOverview (tv, null);
	}
	
	/**
	 * Uses the general textSize and its RESULTLIST override instead of the detail size.
	 */
	public void setColorAndSizeOverview (TextView tv, String screen) {
		if (screen == null) {
			if (getPrefsTextSize() != 0) tv.setTextSize(getPrefsTextSize());
		} else {
			if (getPrefsTextSize(screen) != 0) tv.setTextSize(getPrefsTextSize(screen));
		}
		if (!defaultSystemColors) {
			tv.setBackgroundColor(getUserBackColor());
			tv.setTextColor(getUserTextColor());
		}
	}

	/**
	 * For themes other than "05" the background follows the theme: dark for "00" at night (or
	 * nightMode 0), light for "00" by day and for "01"/"02", dark for "03"/"04". In all other
	 * cases it is light grey.
	 */
	public void setColorAndSizeDrawerList(ListView lv) {
        if (defaultSystemTheme) {
            if (defaultTheme.equals("00")) {
                if (nightMode == Configuration.UI_MODE_NIGHT_YES || nightMode == 0) {
                    lv.setBackgroundColor(Color.parseColor("#FF303030"));
                    return;
                }
                if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                    lv.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                    return;
                }
            }
            if (defaultTheme.equals("01") || defaultTheme.equals("02")) {
                lv.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                return;
            }
            if (defaultTheme.equals("03") || defaultTheme.equals("04")) {
                lv.setBackgroundColor(Color.parseColor("#222222"));
                return;
            }
        }
        lv.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * The theme branches match the drawer list method above; when none of them returns, only the
     * text colour is set and the background is left alone.
     */
    public void setColorAndSizeOnDrawer(TextView tv) {
        //Das Theme bestimmt die Hintergrundfarbe, diese setzen. Auf einen Drawer die Farbe schreiben ist kaum lesbar
        if (defaultSystemTheme) {
            if (defaultTheme.equals("00")) {
                if (nightMode == Configuration.UI_MODE_NIGHT_YES || nightMode == 0) {
                    tv.setBackgroundColor(Color.parseColor("#FF303030"));
                    return;
                }
                if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                    tv.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                    return;
                }
            }
            if (defaultTheme.equals("01") || defaultTheme.equals("02")) {
                tv.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                return;
            }
            if (defaultTheme.equals("03") || defaultTheme.equals("04")) {
                tv.setBackgroundColor(Color.parseColor("#222222"));
                return;
            }
        }
        tv.setTextColor(Color.BLACK);
    }
	
	/**
	 * A null button is ignored, and an accent of "00" leaves the button's own tint unchanged.
	 */
	public void setColorAndSize (FloatingActionButton fab) {
		if (fab != null) {
			if (!getPrefDefaultAccentColor().equals("00")) fab.setBackgroundTintList(ColorStateList.valueOf(getFABColor()));
		}
	}

	/**
	 * Maps the accent codes "01" to "08" to fixed colours; the callers check for "00" before
	 * calling it.
	 */
	private int getFABColor() {
        String color = "0";
        switch(getPrefDefaultAccentColor()) {
            case "00":
                break;
            case "01":
                color = "#8ab4f8";
                break;
            case "02":
                color = "#af6050";
                break;
            case "03":
                color = "#222222";
                break;
            case "04":
                color = "#1c873a";
                break;
            case "05":
                color = "#0080a7";
                break;
            case "06":
                color = "#46608a";
                break;
            case "07":
                color = "#c42bc9";
                break;
            case "08":
                color = "#715aff";
                break;
        }
        return Color.parseColor(color);
    }

    /**
     * Returns "00" when no accent colour is stored.
     */
    protected String getPrefDefaultAccentColor() {
		if (prefs.getString("accentColor", "") != null && !prefs.getString("accentColor", "").equals("")) {
		    return prefs.getString("accentColor", "");
        } else {
		    return "00";
        }
    }
	
	/**
	 * Null-safe; only the background is set, and only without system colours.
	 */
	public void setColorAndSize (LinearLayout ll) {
		if (ll == null) return;
		if (!defaultSystemColors) ll.setBackgroundColor(getUserBackColor());
	}
	
	public void setColorAndSize (CoordinatorLayout cl) {
		if (cl == null) return;
		if (!defaultSystemColors) cl.setBackgroundColor(getUserBackColor());
	}
	
	public void setColorAndSize (SeekBar sb) {
		if (!defaultSystemColors) sb.setBackgroundColor(getUserBackColor());
	}
	
	public void setColorAndSize (ListView lv) {
		if (!defaultSystemColors) lv.setBackgroundColor(getUserBackColor());
	}
	
	public void setColorAndSize (EditText et) {
		setColorAndSize(et, null);
	}
	
	//Bei EditText wird aber die InputColor gesetzt
	public void setColorAndSize (EditText et, String screen) {
		if (screen == null) {
			if (getPrefsTextSizeDetail() != 0) et.setTextSize(getPrefsTextSizeDetail());
		} else {
			if (getPrefsTextSizeDetail(screen) != 0) et.setTextSize(getPrefsTextSizeDetail(screen)); 
		}
		if (!defaultSystemColors) {
			et.setTextColor(getUserInputColor());
		}
	}
	
	public void setColorAndSize (Button b) {
		setColorAndSize(b, null);
	}
	
	/**
	 * The screen argument is not used: buttons always take the general button size and the
	 * profile's button colour.
	 */
	public void setColorAndSize (Button b, String screen) {
		if (getPrefsTextSizeButton() != 0) b.setTextSize(getPrefsTextSizeButton());
		if (!defaultSystemColors) b.setTextColor(getUserButtonColor());
	}
	
	public void setColorAndSize (CheckBox cb) {
		setColorAndSize(cb, null);
	}
	
	/**
	 * With system colours the check box is tinted with the accent colour, if one is chosen;
	 * otherwise its text takes the input colour.
	 */
	public void setColorAndSize (CheckBox cb, String screen) {
		if (screen == null) {
			if (getPrefsTextSizeDetail() != 0) cb.setTextSize(getPrefsTextSizeDetail());
		} else {
			if (getPrefsTextSizeDetail(screen) != 0) cb.setTextSize(getPrefsTextSizeDetail(screen)); 
		}
		if (defaultSystemColors) {
			if (!getPrefDefaultAccentColor().equals("00")) cb.setButtonTintList(ColorStateList.valueOf(getFABColor()));
		} else {
			cb.setTextColor(getUserInputColor());
		}
	}

    /**
     * Ensures Documents/shooting exists on external storage, one level at a time. From API 26 it
     * uses Files.createDirectory, which creates only the last path element and reports a failure
     * as an IOException that is printed. Older versions use mkdirs, whose result is not checked.
     */
    public void createShootingDir() {
        File rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOCUMENTS);
        if (!rootDir.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Files.createDirectory(Paths.get(rootDir.getAbsolutePath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                rootDir.mkdirs();
            }
        }
        File shootingDir = new File(rootDir.getAbsolutePath() + "/shooting");
        if (!shootingDir.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Files.createDirectory(Paths.get(shootingDir.getAbsolutePath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                shootingDir.mkdirs();
            }
        }
    }

    public boolean getPrefsDefaultSystemColors() {
		return defaultSystemColors;
	}

    /**
     * Returns the raw toolBarColor preference, or "0" when it is not set; getThemeIntAndroidX
     * reads the same key.
     */
    public String getStandardToolBarColor() {
        return prefs.getString("toolBarColor", "0");
    }

    /**
     * Expected to be the night bits of the current Configuration; the colour methods compare it
     * with UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO.
     */
    public void setNightMode(int nightMode) {
        this.nightMode = nightMode;
    }
}
