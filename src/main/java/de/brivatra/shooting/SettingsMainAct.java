/*
 * Main settings screen: a preference fragment from R.xml.prefsmain whose entries open other
 * screens, plus three list preferences filled from the database. onCreate sets the theme, opens a
 * readable database and installs the fragment. onResume attaches the click listener and calls
 * fillLists, so the user and result-type choices are rebuilt from the user2 and resulttype tables
 * each time the screen comes back, for instance after a type was added in a list opened from here.
 * onPreferenceClick maps each key to its target screen.
 */
package de.brivatra.shooting;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public class SettingsMainAct extends SettingsExtender 
								implements Preference.OnPreferenceClickListener
{
	/**
	 * Kept so onResume and fillLists can look preferences up on the fragment.
	 */
	private SettingsFragment settingsFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		shAppl = (ShootingApplication) getApplication();
		setTheme(shAppl.getThemeIntAndroidX()); 
		super.onCreate(savedInstanceState);
		db = shAppl.getReadableDB();
		setContentView(R.layout.settingsgeneral);	
		
		settingsFragment = new SettingsFragment();
		getSupportFragmentManager().beginTransaction()
							.replace(R.id.settings, settingsFragment)
							.commit();
		
		final androidx.appcompat.app.ActionBar theBar = getSupportActionBar();
		if (theBar != null){
			theBar.setDisplayHomeAsUpEnabled(true);
			theBar.setTitle(getResources().getString(R.string.prefs));	
		}	

	}	//End of onCreate
	@Override
	protected void onResume(){
		super.onResume();
		
		// Listeners are attached here rather than in onCreate, because the fragment commit there
		// is not carried out at once.
		settingsFragment.findPreference("prefsUsers").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsResultType").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsReportType").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsReportProfile").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsGraficMaint").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsFilter").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsPresentation").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsWidgets").setOnPreferenceClickListener(this);	
		settingsFragment.findPreference("prefsExtendedCapture").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsAbout").setOnPreferenceClickListener(this);


		// Refilled on every resume, so users or result types added on the screens opened below
		// show up on return.
		fillLists();
	}	//End of onResume
	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Most keys open GeneralListActivity, whose "file" extra names the list to edit; true
		// marks the click handled, and an unknown key falls through to false.
		if (preference.getKey().equals("prefsUsers")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","USER");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsResultType")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","RESULTTYPE");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsReportType")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","REPORTTYPE");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsReportProfile")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","REPORTPROFILE");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsGraficMaint")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","GRAFIC");
			startActivity(intent);		
			return true;
		}else if (preference.getKey().equals("prefsFilter")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","FILTER");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsPresentation")){
			// Presentation, extended capture and about open their own settings screens and pass no
			// extras.
			Intent intent = new Intent(this, SettingsPresentationAct.class);
			startActivity(intent);	
			return true;
		}else if (preference.getKey().equals("prefsWidgets")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","WIDGET");
			startActivity(intent);	
			return true;
		}else if (preference.getKey().equals("prefsExtendedCapture")){
			Intent intent = new Intent(this, SettingsMaterialAndContent.class);
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsAbout")){
			Intent intent = new Intent(this, SettingsAboutAct.class);
			startActivity(intent);
			return true;
		}

		return false;
	}	//End of  onPreferenceClick

	private void fillLists(){
		String sql = "";
		
		ListPreference usersPref = settingsFragment.findPreference("prefDefaultUser");
		// Users are ordered by us_seq, then by name.
		sql = "select * from user2 order by us_seq,us_name ";
	    Cursor cursor = db.rawQuery(sql, null);
	    // Arrays are sized to the row count; with no rows they stay empty and the list offers no
	    // choice.
	    String entries[] = new String[cursor.getCount()];
	    String entryValues[] = new String[cursor.getCount()];
	    int cnt = 0;
	    if (cursor.getCount()>0){
		    // The cursor starts before the first row, so each pass first moves, then reads, and
		    // the loop stops once the cursor is on the last row. With 3 rows it reads rows 0, 1
		    // and 2 and ends with cnt at 3.
		    do{
		    	cursor.moveToNext();
		    	entries[cnt]=cursor.getString(cursor.getColumnIndex("us_name"));
		    	// Label and stored value are both the user name, so the default user is kept by
		    	// name.
		    	entryValues[cnt]=cursor.getString(cursor.getColumnIndex("us_name"));
		    	cnt++;
		    }while (!cursor.isLast());
	    }
	    usersPref.setEntries(entries);
	    usersPref.setEntryValues(entryValues);
	    if (cursor != null) cursor.close();
	    
	    ListPreference resultTypeDefaultPref = settingsFragment.findPreference("prefDefaultResultType");
		sql = "select * from resulttype order by rt_type ";
	    cursor = db.rawQuery(sql, null);
	    String entRT[] = new String[cursor.getCount()];
	    String entryValuesRT[] = new String[cursor.getCount()];
	    cnt = 0;
	    if (cursor.getCount()>0){
		    do{
		    	cursor.moveToNext();
		    	entRT[cnt]=cursor.getString(cursor.getColumnIndex("rt_type"));
		    	// Here the label is rt_type while the stored value is rt_key, so the preference
		    	// keeps the key of the chosen type.
		    	entryValuesRT[cnt]=cursor.getString(cursor.getColumnIndex("rt_key"));
		    	cnt++;
		    }while (!cursor.isLast());
	    }
	    resultTypeDefaultPref.setEntries(entRT);
	    resultTypeDefaultPref.setEntryValues(entryValuesRT);
	    
	    // The import preference reuses the same two arrays, so it offers exactly the same result
	    // types as the default.
	    ListPreference resultTypeImportPref = settingsFragment.findPreference("prefImportResultType");
	    resultTypeImportPref.setEntries(entRT);
	    resultTypeImportPref.setEntryValues(entryValuesRT);
	    if (cursor != null) cursor.close();
	}	//End of fillLists
/*************************************************************************************
* 	user defined fragment for Settings																			
*************************************************************************************/
	public static class SettingsFragment extends PreferenceFragmentCompat{
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
			setPreferencesFromResource(R.xml.prefsmain, rootKey);
		}
	}	//End of SettingsFragment
	
}
