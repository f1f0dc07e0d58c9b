package de.brivatra.shooting;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Presentation settings: theme, colours, text sizes, date and time format, decimals, the start
 * screen, the keyboard and the news. ShootingApplication reads the values when a screen is drawn.
 */
public class SettingsPresentationAct extends SettingsExtender {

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
			theBar.setTitle(getResources().getString(R.string.presentation));
		}

	}	//End of onCreate

	public static class SettingsFragment extends PreferenceFragmentCompat{
		@Override
		public void onCreatePreferences(Bundle paramBundle, String paramString) {
			setPreferencesFromResource(R.xml.prefspresentation, paramString);
		}
	}	//End of SettingsFragment

}
