/*
 * Shows the about preferences from R.xml.prefsabout and acts on taps of five of its entries.
 * onCreate sets the theme before super.onCreate and installs the fragment. onResume registers this
 * activity as click listener and writes the app and database versions into the "version" summary.
 * onPreferenceClick dispatches on the preference key: a news screen, the browser, a mail composer,
 * the store page, or a copy of an ID to the clipboard.
 */
package de.brivatra.shooting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public class SettingsAboutAct extends SettingsExtender
								implements Preference.OnPreferenceClickListener{

	private SettingsFragment settingsFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		shAppl = (ShootingApplication) getApplication();
		// The theme has to be in place before super.onCreate so the activity's views are built
		// with it.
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
			theBar.setTitle(getResources().getString(R.string.about).replace(".", ""));	
		}

	}	//End of onCreate
	@Override
	protected void onResume(){
		super.onResume();
		// The fragment commit in onCreate is not carried out at once, so the preferences are
		// looked up here, once the fragment has created them.
		settingsFragment.findPreference("homepage").setOnPreferenceClickListener(this);
		Preference prefVersion = settingsFragment.findPreference("version");
		prefVersion.setOnPreferenceClickListener(this);
		// If the package lookup throws, the empty catch leaves the summary as the XML sets it.
		try{
			// For a version name "2.1" and database version 7 the summary reads "2.1 / DB: 7".
			prefVersion.setSummary(getApplication().getPackageManager().getPackageInfo(getPackageName(), 0).versionName
					.concat(" / DB: ").concat(String.valueOf(db.getVersion())));
		}catch (Exception e){}
		settingsFragment.findPreference("contact").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("contactThreema").setOnPreferenceClickListener(this);
		settingsFragment.findPreference("rate").setOnPreferenceClickListener(this);
	}	//End of onResume
	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference.getKey().equals("version")){
			Intent intent = new Intent(this,NewsActivity.class);
			startActivity(intent);
			return true;
		}else if (preference.getKey().equals("homepage")){
			// The empty catches in these branches drop failures such as no app handling the
			// intent, and the click still counts as handled.
			try{
				Uri uri = Uri.parse("http://www.target-club.example");
				Intent it = new Intent( Intent.ACTION_VIEW, uri );
				startActivity(it);	        	
			}catch(Exception e){}
			return true;
		}else if (preference.getKey().equals("contact")){
			try{
				Uri uri = Uri.parse("mailto:info@target-club.example");
				Intent it = new Intent( Intent.ACTION_SENDTO, uri );
				startActivity(it);
			}catch(Exception e){}
			return true;
		}else if (preference.getKey().equals("contactThreema")){
			// This branch does not return, so it ends at the final return false; the "rate" test
			// below is a separate if that also ends there.
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);				
			ClipData clip = ClipData.newPlainText("ID", "ABCD1234");
			clipboard.setPrimaryClip(clip);	
		}
		if (preference.getKey().equals("rate")){
			try{
				Uri uri = Uri.parse("market://details?id=de.brivatra.shooting");
				Intent it = new Intent( Intent.ACTION_VIEW, uri );
				startActivity(it);	    	
			}catch(Exception e){}			
		}
		return false;
	}

	public static class SettingsFragment extends PreferenceFragmentCompat{
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
			setPreferencesFromResource(R.xml.prefsabout, rootKey);
		}
	}


}
