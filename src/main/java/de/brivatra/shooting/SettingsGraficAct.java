package de.brivatra.shooting;

import android.os.Bundle;

/**
 * Chart settings (from GraficActivity's menu): the text size of the chart.
 */
public class SettingsGraficAct extends SettingsExtender {

	@Override
	protected void onCreate(Bundle savedInstanceState){
		shAppl = (ShootingApplication) getApplication();
		setTheme(shAppl.getThemeIntAndroidX());
		super.onCreate(savedInstanceState);
		showPreferences(R.xml.prefsgrafic, R.string.graficPrefs);
	}
}
