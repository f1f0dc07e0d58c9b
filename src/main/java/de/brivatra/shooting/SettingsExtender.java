package de.brivatra.shooting;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the settings screens. The screens set shAppl and db themselves in onCreate; Up closes
 * the screen.
 */
public class SettingsExtender extends AppCompatActivity {
	public SQLiteDatabase db = null;
	public ShootingApplication shAppl = null;

	/**
	 * Shows the preferences of xmlId under the title titleId, for the screens that need nothing
	 * but their preference xml.
	 */
	protected void showPreferences(int xmlId, int titleId) {
		setContentView(R.layout.settingsgeneral);
		PreferenceFragment fragment = new PreferenceFragment();
		Bundle args = new Bundle();
		args.putInt("xml", xmlId);
		fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction().replace(R.id.settings, fragment).commit();
		final androidx.appcompat.app.ActionBar theBar = getSupportActionBar();
		if (theBar != null) {
			theBar.setDisplayHomeAsUpEnabled(true);
			theBar.setTitle(getResources().getString(titleId));
		}
	}

	public static class PreferenceFragment extends PreferenceFragmentCompat {
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
			setPreferencesFromResource(getArguments().getInt("xml"), rootKey);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// app icon in action bar clicked; go back
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
