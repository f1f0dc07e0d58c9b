package de.brivatra.shooting;

import android.os.Bundle;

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
		showPreferences(R.xml.prefspresentation, R.string.presentation);
	}
}
