package de.brivatra.shooting;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Chart settings (from GraficActivity's menu): the text size of the chart.
 */
public class SettingsGraficAct extends SettingsExtender {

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
			theBar.setTitle(getResources().getString(R.string.graficPrefs));
		}

	}	//End of onCreate

	public static class SettingsFragment extends PreferenceFragmentCompat{
		@Override
		public void onCreatePreferences(Bundle paramBundle, String paramString) {
			setPreferencesFromResource(R.xml.prefsgrafic, paramString);
		}
	}	//End of SettingsFragment

}
