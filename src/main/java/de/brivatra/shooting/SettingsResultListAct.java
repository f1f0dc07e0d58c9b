package de.brivatra.shooting;

import android.os.Bundle;

/**
 * Result list settings (from ResultListActivity's menu): sort order and text sizes of the list.
 */
public class SettingsResultListAct extends SettingsExtender {

	@Override
	protected void onCreate(Bundle savedInstanceState){
		shAppl = (ShootingApplication) getApplication();
		setTheme(shAppl.getThemeIntAndroidX());
		super.onCreate(savedInstanceState);
		showPreferences(R.xml.prefsresultlist, R.string.resultListPrefs);
	}
}
