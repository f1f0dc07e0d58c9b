/*
 * Settings sub-screen for extended capture: a preference fragment from
 * R.xml.prefsmaterialandcontent whose six entries each open an editing screen. onCreate sets the
 * theme before super.onCreate and installs the fragment, onResume attaches this activity as click
 * listener, and onPreferenceClick dispatches by key. Profile and item entries open
 * GeneralListActivity with a "file" extra; the two content entries open ContentActivity with a
 * "type" extra.
 */
package de.brivatra.shooting;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public class SettingsMaterialAndContent extends SettingsExtender
										implements Preference.OnPreferenceClickListener{

	private SettingsFragment settingsFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		shAppl = (ShootingApplication) getApplication();
		// The theme is set before super.onCreate so the screen is built with it.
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
			theBar.setTitle(getResources().getString(R.string.extendedCapture));	
		}

	}	//End of onCreate
	@Override
	protected void onResume(){
		super.onResume();
		// Listeners go on here, after the fragment commit from onCreate has been carried out.
		settingsFragment.findPreference("prefsMaterialProfiles").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsMaterials").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsMaterialContents").setOnPreferenceClickListener(this);		
		settingsFragment.findPreference("prefsSetupProfiles").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsSetup").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("prefsSetupContents").setOnPreferenceClickListener(this);		
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Each list entry passes the list name in the "file" extra; true marks the click handled.
		if (preference.getKey().equals("prefsMaterialProfiles")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","MATERIALPROFILE");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsMaterials")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","MATERIAL");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsMaterialContents")){
			// Both content entries share ContentActivity; its "type" extra is "M" here and "S" for
			// setup contents below.
			Intent intent = new Intent(this, ContentActivity.class);
			intent.putExtra("type","M");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsSetupProfiles")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","SETUPPROFILE");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsSetup")){
			Intent intent = new Intent(this, GeneralListActivity.class);
			intent.putExtra("file","SETUP");
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("prefsSetupContents")){
			Intent intent = new Intent(this, ContentActivity.class);
			intent.putExtra("type","S");
			startActivity(intent);
			return true;
		}	
		// Keys not listed above are left unhandled.
		return false;
	}	//End of onPreferenceClick  
	public static class SettingsFragment extends PreferenceFragmentCompat{
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
			setPreferencesFromResource(R.xml.prefsmaterialandcontent, rootKey);
		}
	}	//End of SettingsFragment

}
