package de.brivatra.shooting;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Result list settings (from ResultListActivity's menu): sort order and text sizes of the list.
 */
public class SettingsResultListAct extends SettingsExtender {

	@Override
	protected void onCreate(Bundle savedInstanceState){
		shAppl = (ShootingApplication) getApplication();
		setTheme(shAppl.getThemeIntAndroidX());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingsgeneral);
		getSupportFragmentManager().beginTransaction()
							.replace(R.id.settings, new SettingsFragment())
							.commit();
		final androidx.appcompat.app.ActionBar theBar = getSupportActionBar();
		if (theBar != null){
			theBar.setDisplayHomeAsUpEnabled(true);
			theBar.setTitle(getResources().getString(R.string.resultListPrefs));
		}

	}	//End of onCreate

	public static class SettingsFragment extends PreferenceFragmentCompat{
		@Override
		public void onCreatePreferences(Bundle paramBundle, String paramString) {
			setPreferencesFromResource(R.xml.prefsresultlist, paramString);
		}
	}	//End of SettingsFragment

}
