package de.brivatra.shooting;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the settings screens. The screens set shAppl and db themselves in onCreate; Up closes
 * the screen.
 */
public class SettingsExtender extends AppCompatActivity {
	public SQLiteDatabase db = null;
	public ShootingApplication shAppl = null;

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
