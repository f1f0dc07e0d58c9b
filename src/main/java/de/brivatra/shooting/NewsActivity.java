/*
 * Shows a text for each app version. A spinner lists version strings newest first, and each
 * selection looks up the matching string resource and puts it into one text view. onCreate builds
 * the spinners and sets a starting text, and onItemSelected replaces that text whenever the
 * selection changes. onResume styles the text view, and onItemSelected calls onResume after each
 * change so that styling is applied again.
 */
package de.brivatra.shooting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

/**
 * Serves as the selection listener for the version spinner; onNothingSelected and onPositiveButton
 * are empty overrides.
 */
public class NewsActivity extends ActivityExtender implements AdapterView.OnItemSelectedListener
{
	/**
	 * Version spinner from the layout; its selected item, not the callback's position argument,
	 * decides which text is shown.
	 */
	Spinner spinnerVersionSelect;
	Spinner spinnerVersionSelectInternal;
	ArrayAdapter<String> adapterVersionSelect;
	ArrayAdapter<String> adapterVersionSelectInternal;
	/**
	 * Text view showing the text of the chosen version; onResume keeps it disabled and black on
	 * white.
	 */
	TextView textviewInfos;
	LinearLayout linearLayoutNewsTotal;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);

		linearLayoutNewsTotal = findViewById(R.id.linearLayoutNewsTotal);
		spinnerVersionSelect = findViewById(R.id.spinnerNewsVersion);
		// Built in code rather than found in the layout; it gets an adapter below but no selection
		// listener, so its selection changes no text.
		spinnerVersionSelectInternal = new Spinner(this);
		textviewInfos = findViewById(R.id.textViewNews);
		// Newest first, so position 0 is the latest version and setSelection(0) below picks it.
		// Every entry needs a matching branch in onItemSelected, or choosing it leaves the
		// previous text on screen.
		String[] strVersions =
		{"2.53", "2.52", "2.51", "2.50", "2.11", "2.10", "2.09", "2.08", "2.07", "2.06", "2.05", "2.04", "2.03", "2.02", "2.01", "2.00", "1.99", "1.98", "1.97",
		"1.96", "1.95", "1.94", "1.93", "1.92", "1.91", "1.90", "1.89", "1.88", "1.87", "1.86", "1.85", "1.84", "1.83", "1.82", "1.81", "1.8", "1.73", "1.72",
		"1.71", "1.7", "1.6", "1.5", "1.44", "1.43", "1.42", "1.41", "1.4", "1.3", "1.2", "1.1"};
		// Same entries as strVersions in a separate array, backing the spinner built in code.
		String[] strVersionsInternal =
		{"2.53", "2.52", "2.51", "2.50", "2.11", "2.10", "2.09", "2.08", "2.07", "2.06", "2.05", "2.04", "2.03", "2.02", "2.01", "2.00", "1.99", "1.98", "1.97",
		"1.96", "1.95", "1.94", "1.93", "1.92", "1.91", "1.90", "1.89", "1.88", "1.87", "1.86", "1.85", "1.84", "1.83", "1.82", "1.81", "1.8", "1.73", "1.72",
		"1.71", "1.7", "1.6", "1.5", "1.44", "1.43", "1.42", "1.41", "1.4", "1.3", "1.2", "1.1"};
		adapterVersionSelect = new DynamicArrayAdapter(this, shAppl, strVersions);
		adapterVersionSelectInternal = new DynamicArrayAdapter(this, shAppl, strVersionsInternal);
		adapterVersionSelect.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerVersionSelect.setAdapter(adapterVersionSelect);
		spinnerVersionSelectInternal.setAdapter(adapterVersionSelectInternal);
		// The listener is registered before the selection is set, so the selection of entry 0
		// reaches onItemSelected.
		spinnerVersionSelect.setOnItemSelectedListener(this);
		spinnerVersionSelect.setSelection(0);
		// This starting text is visible only until the spinner delivers its first selection to
		// onItemSelected, which then shows the text of the selected version.
		textviewInfos.setText(getResources().getString(R.string.info15));
		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar returns null when the theme has no action bar, hence the check.
		if(actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		// Disabling keeps the view from taking input. setTextColor with a single colour applies to
		// every state, so the disabled state does not change the text colour set here.
		textviewInfos.setEnabled(false);
		textviewInfos.setTextColor(Color.BLACK);
		textviewInfos.setBackgroundColor(Color.WHITE);
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// Reads the selection from the spinner field, not from parent or position; this handler
		// only serves spinnerVersionSelect.
		String selVersion = spinnerVersionSelect.getSelectedItem().toString();
		// The tests are independent ifs, but the version strings are distinct, so at most one
		// branch matches. A version without a branch keeps the previous text.
		if(selVersion.equals("2.53"))
			textviewInfos.setText(getResources().getString(R.string.info253));
		if(selVersion.equals("2.52"))
			textviewInfos.setText(getResources().getString(R.string.info252));
		if(selVersion.equals("2.51"))
			textviewInfos.setText(getResources().getString(R.string.info251));
		if(selVersion.equals("2.50"))
			textviewInfos.setText(getResources().getString(R.string.info250));

		if(selVersion.equals("2.11"))
			textviewInfos.setText(getResources().getString(R.string.info211));
		if(selVersion.equals("2.10"))
			textviewInfos.setText(getResources().getString(R.string.info210));
		if(selVersion.equals("2.09"))
			textviewInfos.setText(getResources().getString(R.string.info209));
		if(selVersion.equals("2.08"))
			textviewInfos.setText(getResources().getString(R.string.info208));
		if(selVersion.equals("2.07"))
			textviewInfos.setText(getResources().getString(R.string.info207));
		if(selVersion.equals("2.06"))
			textviewInfos.setText(getResources().getString(R.string.info206));
		if(selVersion.equals("2.05"))
			textviewInfos.setText(getResources().getString(R.string.info205));
		if(selVersion.equals("2.04"))
			textviewInfos.setText(getResources().getString(R.string.info204));
		if(selVersion.equals("2.03"))
			textviewInfos.setText(getResources().getString(R.string.info203));
		if(selVersion.equals("2.02"))
			textviewInfos.setText(getResources().getString(R.string.info202));
		if(selVersion.equals("2.01"))
			textviewInfos.setText(getResources().getString(R.string.info201));
		if(selVersion.equals("2.00"))
			textviewInfos.setText(getResources().getString(R.string.info200));

		if(selVersion.equals("1.99"))
			textviewInfos.setText(getResources().getString(R.string.info199));
		if(selVersion.equals("1.98"))
			textviewInfos.setText(getResources().getString(R.string.info198));
		if(selVersion.equals("1.97"))
			textviewInfos.setText(getResources().getString(R.string.info197));
		if(selVersion.equals("1.96"))
			textviewInfos.setText(getResources().getString(R.string.info196));
		if(selVersion.equals("1.95"))
			textviewInfos.setText(getResources().getString(R.string.info195));
		if(selVersion.equals("1.94"))
			textviewInfos.setText(getResources().getString(R.string.info194));
		if(selVersion.equals("1.93"))
			textviewInfos.setText(getResources().getString(R.string.info193));
		if(selVersion.equals("1.92"))
			textviewInfos.setText(getResources().getString(R.string.info192));
		if(selVersion.equals("1.91"))
			textviewInfos.setText(getResources().getString(R.string.info191));
		if(selVersion.equals("1.90"))
			textviewInfos.setText(getResources().getString(R.string.info190));
		if(selVersion.equals("1.89"))
			textviewInfos.setText(getResources().getString(R.string.info189));
		if(selVersion.equals("1.88"))
			textviewInfos.setText(getResources().getString(R.string.info188));
		if(selVersion.equals("1.87"))
			textviewInfos.setText(getResources().getString(R.string.info187));
		if(selVersion.equals("1.86"))
			textviewInfos.setText(getResources().getString(R.string.info186));
		if(selVersion.equals("1.85"))
			textviewInfos.setText(getResources().getString(R.string.info185));
		if(selVersion.equals("1.84"))
			textviewInfos.setText(getResources().getString(R.string.info184));
		if(selVersion.equals("1.83"))
			textviewInfos.setText(getResources().getString(R.string.info183));
		if(selVersion.equals("1.82"))
			textviewInfos.setText(getResources().getString(R.string.info182));
		if(selVersion.equals("1.81"))
			textviewInfos.setText(getResources().getString(R.string.info181));
		// equals compares whole strings, so "1.8" matches only this branch and not the ones for
		// "1.81" to "1.89".
		if(selVersion.equals("1.8"))
			textviewInfos.setText(getResources().getString(R.string.info18));

		if(selVersion.equals("1.73"))
			textviewInfos.setText(getResources().getString(R.string.info173));
		if(selVersion.equals("1.72"))
			textviewInfos.setText(getResources().getString(R.string.info172));
		if(selVersion.equals("1.71"))
			textviewInfos.setText(getResources().getString(R.string.info171));
		if(selVersion.equals("1.7"))
			textviewInfos.setText(getResources().getString(R.string.info17));
		if(selVersion.equals("1.6"))
			textviewInfos.setText(getResources().getString(R.string.info16));
		// "1.5" uses info15, the same text set as the starting text in onCreate.
		if(selVersion.equals("1.5"))
			textviewInfos.setText(getResources().getString(R.string.info15));
		if(selVersion.equals("1.44"))
			textviewInfos.setText(getResources().getString(R.string.info144));
		if(selVersion.equals("1.43"))
			textviewInfos.setText(getResources().getString(R.string.info143));
		if(selVersion.equals("1.42"))
			textviewInfos.setText(getResources().getString(R.string.info142));
		if(selVersion.equals("1.41"))
			textviewInfos.setText(getResources().getString(R.string.info141));
		if(selVersion.equals("1.4"))
			textviewInfos.setText(getResources().getString(R.string.info14));
		if(selVersion.equals("1.3"))
			textviewInfos.setText(getResources().getString(R.string.info13));
		if(selVersion.equals("1.2"))
			textviewInfos.setText(getResources().getString(R.string.info12));
		if(selVersion.equals("1.1"))
			textviewInfos.setText(getResources().getString(R.string.info11));
		// Calling onResume directly reapplies the disabled, black-on-white look after the text
		// change, and it also runs the superclass onResume again.
		onResume();
	}


	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Only delegates; the Up button enabled in onCreate is left to the superclass.
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Required override, left empty; this screen takes no action on it.
	 */
	@Override
	public void onPositiveButton()
	{
	}
}
