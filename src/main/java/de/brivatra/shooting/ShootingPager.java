/*
 * Runs the app's main screen: a three-page ViewPager whose pages each show up to fifteen computed
 * shooting-result lines for the current user, a navigation drawer listing fixed actions followed
 * by up to five user names, and three floating buttons. Each page fragment loads its settings
 * through the shared application object after setting the active view to its 1-based page number,
 * then builds a filtered SQL query over result2 and fills its rows from CalculateResult. The
 * activity and its pages share state through the per-page arrays activeFilterString and filterFlag
 * and the long-press fields, which the dialog callbacks read back. Answers from the select and
 * button dialogs write to the database or the application state and then call onResume, whose
 * notifyDataSetChanged recreates every page because the adapter reports POSITION_NONE.
 */
package de.brivatra.shooting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implements the click, page-change and permission-result callbacks itself, and receives dialog
 * answers through onPositiveButton, onNegativeButton and onDialogItemSelected, which dispatch on
 * activeDialog.
 */
public class ShootingPager extends ActivityExtender implements View.OnClickListener, ViewPager.OnPageChangeListener,
		ActivityCompat.OnRequestPermissionsResultCallback  {

	/**
	 * The number of pages, also the length of activeFilterString and filterFlag, which are
	 * indexed by page number.
	 */
	private static final int NUM_ITEMS = 3;

	/**
	 * Adapter behind mPager; calling notifyDataSetChanged on it in onResume forces all page
	 * fragments to be rebuilt.
	 */
	MyAdapter mAdapter;

	ViewPager mPager;

    /**
     * Which filter button (1 to 3) was last long-pressed, or 0 for a long press elsewhere;
     * MainFragment.onLongClick sets it, selectDifferentFilter reads it, and the button's text is
     * kept in longPressedButtonText for modifyFilter.
     */
    int longPressedButton = 0;
	String longPressedButtonText = "";
	/**
	 * Per-page filter key, written by each MainFragment whenever its filter changes and read when
	 * the result list or graphs are opened for the current page.
	 */
	String activeFilterString[] = new String[NUM_ITEMS];
    /**
     * Per page, 1 shows the filter spinner and 0 shows the three filter buttons, depending on
     * whether the user's filter-select setting is "2".
     */
    int filterFlag[] = new int[NUM_ITEMS];
	/**
	 * Page last reported by onPageSelected; the SHOW_REPPROF_DIALOG branch uses it to choose the
	 * us_repprof column.
	 */
	int activePage = 0;

	/**
	 * Ids stored in activeDialog; each dialog answer is routed by comparing against these, so they
	 * must stay distinct.
	 */
	private final static int SHOW_FILTER_DIALOG = 3;
	private final static int BUTTON_TODO_DIALOG = 2;
	private final static int HILFE = 99;
	private final static int SELECT_GRAFIC_DIALOG = 4;
	private final static int SHOW_REPPROF_DIALOG = 5;
	private final static int SHOW_NEWS_DIALOG = 6;
	private final static int SELECT_USER_DIALOG = 7;
	private final static int SELECT_REPORT_LONG_CLICK = 10;
	/**
	 * Set after a user switch so the next MainFragment view takes its filter from the
	 * application's active filter; that fragment then clears the flag.
	 */
	boolean userChanged = false;

	DynamicCursorAdapter drawerAdapter;
	// Navigation
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;

	// Floating Action Button
	FloatingActionButton showResults;
	FloatingActionButton changeUser;
	FloatingActionButton addResult;

	/**
	 * Preference key recording that the drawer has been opened by hand; until it is true, a fresh
	 * start opens the drawer automatically.
	 */
	private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
	private boolean mUserLearnedDrawer;
	private boolean mFromSavedInstanceState;

	/**
	 * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult.
	 */
	public final static int REQUEST_WRITE_STORAGE = 112;
	public final static int REQUEST_READ_STORAGE = 113;
	boolean hasPermission = false;
	// Each permission is asked for once per screen, so a refusal does not bring the prompt back on every resume.
	boolean writeRequested = false, readRequested = false;

	// < The following methods are for the LifeCycle ---------------------------------------------->

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the activity starts, the user hasn't had a chance to learn. Read the preferences to see if the user has
		// manually expanded or hidden the drawer. If they have, assume they are able to navigate the drawer without
		// learning it .
		mUserLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(PREF_USER_LEARNED_DRAWER,
				false);
		// A restored instance never opens the drawer automatically, even if the user has not yet
		// learned it.
		if (savedInstanceState != null) {
			mFromSavedInstanceState = true;
		}
		// <Put reference for Database on Variable db>
		db = shAppl.getReadableDB();
		setContentView(R.layout.mainpager);

		// The same broadcast goes out again in onDestroy.
		new SendBroadcast(this).sendBroadcast();

		// Masks the configuration's uiMode down to its night-mode bits before handing it to the
		// application.
		int currentNightMode = getBaseContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		shAppl.setNightMode(currentNightMode);

		mAdapter = new MyAdapter(getSupportFragmentManager());

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);
		// The activity itself is the page listener, so activePage follows swipes.
		mPager.setOnPageChangeListener(this);

		// Floating Action Button
		showResults = (FloatingActionButton) findViewById(R.id.fabResults);
		showResults.setOnClickListener(this);
		changeUser = (FloatingActionButton) findViewById(R.id.fabUser);
		changeUser.setOnClickListener(this);
		addResult = (FloatingActionButton) findViewById(R.id.fabAdd);
		addResult.setOnClickListener(this);
		shAppl.setColorAndSize(showResults);
		shAppl.setColorAndSize(changeUser);
		shAppl.setColorAndSize(addResult);

		// Code for the "sidebar"
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

		// set a custom shadow that overlays the main content when the drawer opens
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		// Colors and size of the drawer list

		shAppl.setColorAndSizeDrawerList(mDrawerList);

		// Get User names from Database
		String selectSQL = "select * from user2 order by us_seq ";
		// Reads users in us_seq order. At most five names are kept, and idx ends as the last
		// filled index, which is -1 when the table is empty.
		Cursor cursor = db.rawQuery(selectSQL, null);
		cursor.moveToFirst();
		int idx = -1;
		String userNames[] = new String[5];
		while (!cursor.isAfterLast()) {
			idx++;
			userNames[idx] = cursor.getString(cursor.getColumnIndex("us_name"));
			// Breaking before moveToNext leaves idx at 4, so userNames, sized 5, is never written
			// past its end.
			if (idx == 4) break;
			cursor.moveToNext();
		}
		cursor.close();

		int maxDrawerOptions = 5;

		// Six fixed entries (indices 0 to 5) plus idx + 1 user rows: with three users idx is 2,
		// the array holds 5 + 2 + 2 = 9 items and the users sit at 6, 7 and 8; with no users it
		// holds 6.
		ObjectDrawerItem drawerItem[] = new ObjectDrawerItem[maxDrawerOptions + idx + 2];
		drawerItem[0] = new ObjectDrawerItem(R.drawable.ic_baseline_settings_24, this.getResources().getString(R.string.prefs));
		drawerItem[0+1] = new ObjectDrawerItem(R.drawable.ic_baseline_add_24, this.getResources().getString(R.string.newResult));
		drawerItem[1+1] = new ObjectDrawerItem(R.drawable.ic_baseline_list_24, this.getResources().getString(R.string.results));
		drawerItem[2+1] = new ObjectDrawerItem(R.drawable.ic_baseline_show_chart_24, this.getResources().getString(R.string.grafic));
		drawerItem[3+1] = new ObjectDrawerItem(R.drawable.ic_baseline_import_export_24, this.getResources().getString(R.string.stringInterface));
		drawerItem[4+1] = new ObjectDrawerItem(R.drawable.ic_baseline_account_circle_24, this.getResources().getString(R.string.changeUser));
		// User rows get icon 0, which getView uses to draw them as indented plain text without an
		// icon.
		if (idx >= 0) {
			for (int i = 0; i <= idx; i++) {
				drawerItem[i + maxDrawerOptions + 1] = new ObjectDrawerItem(0, userNames[i]);
			}
		}
		DrawerItemCustomAdapter drawerItemAdapter = new DrawerItemCustomAdapter(this, shAppl,
				R.layout.listview_item_row, drawerItem);
		mDrawerList.setAdapter(drawerItemAdapter);
		// The listener maps clicks by position, so the order of the fixed entries above must match
		// its switch.
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener(this));

		mDrawerToggle = new ActionBarDrawerToggle(this,
				mDrawerLayout, /* host Activity */
				R.string.about, /* "open drawer" description for accessibility */
				R.string.active /* "close drawer" description for accessibility */
		) {

			// Both drawer callbacks invalidate the options menu so onPrepareOptionsMenu can hide
			// the preferences item while the drawer is open.
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View view) {
				super.onDrawerOpened(view);
				if (!mUserLearnedDrawer) {
					// The user manually opened the drawer; store this flag to prevent auto-showing
					// The navigation drawer automatically in the future
					mUserLearnedDrawer = true;
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(shAppl);
					// commit writes synchronously, so the flag is stored before the next launch
					// reads it.
					sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).commit();
				}

				invalidateOptionsMenu();
			}
		};

		if (mDrawerLayout != null) mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Only a first, non-restored start on which the drawer has never been opened by hand shows
		// it open.
		if (!mUserLearnedDrawer && !mFromSavedInstanceState) {
			mDrawerLayout.openDrawer(mDrawerList);
		}

		// Sync the drawer toggle once the layout has been posted
		try {
			mDrawerLayout.post(new Runnable() {
				@Override
				public void run() {
					mDrawerToggle.syncState();
				}
			});
		} catch (RuntimeException re) { }

		// Show at the top of drawer the "home button"
		ActionBar actionBar = getSupportActionBar();
		// Home-as-up shows the drawer toggle; its presses arrive in onOptionsItemSelected as
		// android.R.id.home.
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}	}

	// The following methods are for the Menu ---------------------------------------------------->

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mainmenu, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refresh the actual view
		requestPermission(this);
		// MyAdapter answers POSITION_NONE for every page, so this rebuilds all pages from current
		// data; the dialog handlers call onResume directly to get the same refresh after they
		// change data.
		mPager.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void onConfigurationChanged (Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the toggle icon in step with the drawer after a configuration change that the
		// activity handles itself.
		mDrawerToggle.syncState();
	}

	@Override
	public void onBackPressed() {
		// Close the drawer first, if it is open
		if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
			return;
		}
		super.onBackPressed();
	}

	// The following methods are for the Navigation Drawer ---------------------------------------->

	public class ObjectDrawerItem {
		/**
		 * Drawable id for the row, or 0 for user rows, which are drawn without an icon; name is
		 * the text shown.
		 */
		public int icon;
		public String name;

		// Constructor
		public ObjectDrawerItem(int icon, String name) {
			this.icon = icon;
			this.name = name;
		}
	}


	/**
	 * Keeps the activity only to build intents; all other state it touches is the enclosing
	 * activity's.
	 */
	private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
		private ShootingPager shootingPager;

		public DrawerItemClickListener(ShootingPager shootingPager) {
			this.shootingPager = shootingPager;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (parent != null) {
				// Positions 0 to 5 are the fixed entries built in onCreate; any higher position is
				// a user name.
				switch (position) {
					case 0:
						// Preferences
						startActivity(new Intent(shootingPager, SettingsMainAct.class));
						break;
					case 1:
						// Result Detail
						shAppl.setResultHelperDate("");
						// Both helper values are cleared before ResultDetailActivity starts, the
						// same as the add button does in onClick.
						shAppl.setResultHelperTime("");
						startActivity(new Intent(shootingPager, ResultDetailActivity.class));
						break;
					case 2:
						// Result List
						shAppl.setAktivView(mPager.getCurrentItem() + 1);
						shAppl.readUser();
						shAppl.setActiveFilter(activeFilterString[mPager.getCurrentItem()]);
						startActivity(new Intent(shootingPager, ResultListActivity.class));
						break;
					case 3:
						// Grafic list
						showSelectDialog(shootingPager, R.string.selectGrafic, "select * from grafic order by gr_key", "gr_bez", "gr_key",
								SELECT_GRAFIC_DIALOG, 0, R.string.error1005);
						break;
					case 4:
						// Import/Export
						startActivity(new Intent(shootingPager, InterfaceActivity.class));

						break;
					case 5:
						// Change user
						showSelectDialog(shootingPager, R.string.selectUser, "select * from user2 order by us_seq", "us_name", "us_name",
								SELECT_USER_DIALOG, 0, 0);
						break;
					// User rows: the name is read from the row's no-icon text view, which getView
					// keeps visible for icon-less items; the reset then matches the
					// SELECT_USER_DIALOG branch.
					default:
						shAppl.setAktivView(1);
						TextView textbox = (TextView) view.findViewById(R.id.textViewNameWithoutIcon);
						String itemName = textbox.getText().toString();
						shAppl.setDefaultUser(itemName);
						shAppl.readUser();
						activeFilterString[2] = "";
						activeFilterString[1] = "";
						activeFilterString[0] = shAppl.getUserFilter(1);
						userChanged = true;
                        // Calling onResume directly rebuilds the pages for the new user.
                        onResume();
					}

				// Clears the checked state so no row stays highlighted, then closes the drawer
				// after any handled position.
				mDrawerList.setItemChecked(position, false);
				mDrawerList.setSelection(position);
				mDrawerLayout.closeDrawer(mDrawerList);
			}
		}
	}


	/**
	 * Builds each drawer row from listview_item_row, which has separate text views for rows with
	 * and without an icon.
	 */
	public class DrawerItemCustomAdapter extends ArrayAdapter<ObjectDrawerItem> {

		Context mContext;
		int layoutResourceId;
		ObjectDrawerItem data[] = null;
		ShootingApplication shAppl;

		public DrawerItemCustomAdapter(Context mContext, ShootingApplication shAppl, int layoutResourceId, ObjectDrawerItem[] data) {
			super(mContext, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.mContext = mContext;
			this.data = data;
			this.shAppl = shAppl;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row;
			// A new row is inflated on every call; convertView is not reused.
			LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
			ObjectDrawerItem objectDrawerItem = data[position];
			row = inflater.inflate(R.layout.listview_item_row, parent, false);

			TextView textViewNameWithIcon = (TextView) row.findViewById(R.id.textViewNameWithIcon);
			TextView textViewNameWithoutIcon = (TextView) row.findViewById(R.id.textViewNameWithoutIcon);
			ImageView imageViewIcon = (ImageView) row.findViewById(R.id.imageViewIcon);
			View viewSeparator = (View) row.findViewById(R.id.viewSeparator);

			textViewNameWithIcon.setText(objectDrawerItem.name);
			textViewNameWithoutIcon.setText(objectDrawerItem.name);

			shAppl.setColorAndSizeOnDrawer(textViewNameWithIcon);
			shAppl.setColorAndSizeOnDrawer(textViewNameWithoutIcon);

			// Icon 0 marks a user row: the icon and the icon text are removed and the plain text
			// is indented by 15 pixels.
			if (objectDrawerItem.icon == 0) {
				imageViewIcon.setVisibility(View.GONE);
				textViewNameWithIcon.setVisibility(View.GONE);
				textViewNameWithoutIcon.setPadding(15, 0, 0, 0);
			} else {
				imageViewIcon.setImageResource(objectDrawerItem.icon);
				// Positions 2 and 3, the results list and the graphs, get extra icon padding.
				if (position == 2 || position == 3)
					imageViewIcon.setPadding(10, 0, 30, 0);
				textViewNameWithoutIcon.setVisibility( View.GONE);
			}

			// Only position 5, the last fixed entry, keeps its separator, which divides the fixed
			// actions from the user names.
			if (position != 5)
				viewSeparator.setVisibility(View.GONE);

			return row;
		}
	}

	// Start "News"
	private void startNews() {
		// Reached from the positive button of the news dialog and from the second button of the
		// help dialog.
		Intent intent = new Intent(this, NewsActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		new SendBroadcast(this).sendBroadcast();
		super.onDestroy();
	}

	// The following methods are for the Options-Menu on the Main-Activity -----------------------

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The home button toggles the drawer rather than navigating up. Every item returns
			// true, including ids not handled here.
			case android.R.id.home:
				if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
					mDrawerLayout.closeDrawer(GravityCompat.START);
				} else {
					mDrawerLayout.openDrawer(GravityCompat.START);
				}
				break;
			case R.id.itemHilfe:
				// The help dialog's second button is labelled whatsNew and leads to startNews
				// through onNegativeButton.
				showDialog(this, R.string.help, R.string.hilfe5, R.string.ok, R.string.whatsNew, HILFE, android.R.drawable.ic_dialog_info);
				break;
			case R.id.itemTranslate:
				startActivity(new Intent(this, TranslationActivity.class));
				break;
			case R.id.itemPrefs:
				startActivity(new Intent(this, SettingsMainAct.class));
				break;
			case R.id.itemInterface:
				startActivity(new Intent(this, InterfaceActivity.class));
				break;
		}
		return true;
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		// Reads the drawer state each time the menu is prepared; the toggle's open and close
		// callbacks invalidate the menu so this runs again.
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
		menu.findItem(R.id.itemPrefs).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	// The following methods are the callbacks of the dialogs shown via the parent class ---------->

	public void onPositiveButton() {
		// The news dialog's positive answer opens the news screen; on the filter-button dialog the
		// positive button (changeFilter) picks another filter.
		if (activeDialog == SHOW_NEWS_DIALOG) startNews();
		if (activeDialog == BUTTON_TODO_DIALOG) selectDifferentFilter();
	}

	public void onNegativeButton() {
		// Negative answers: the help dialog's second button opens the news, and the filter-button
		// dialog's editFilter button opens the filter editor.
		if (activeDialog == HILFE) startNews();
		if (activeDialog == BUTTON_TODO_DIALOG) modifyFilter();
	}

	/**
	 * Receives the key chosen in a select dialog and acts on the dialog that activeDialog names;
	 * the ids differ, so at most one branch runs.
	 */
	public void onDialogItemSelected(String value) {
		if (activeDialog == SELECT_GRAFIC_DIALOG) {

			// Activate filter, selected report, repprof of the user
			shAppl.setAktivView(mPager.getCurrentItem() + 1);
			shAppl.readUser();
			shAppl.setActiveFilter(activeFilterString[mPager.getCurrentItem()]);

			// The chosen graph key goes to GraficActivity as the helper extra.
			Intent intent = new Intent(this, GraficActivity.class);
			intent.putExtra("helper", value);
			startActivity(intent);
		}

		if (activeDialog == SHOW_FILTER_DIALOG) {
			// setze den Filter auf die entsprechende Position.
			String colName = "pr_filter";
			// The column suffix comes from getFilterHelperSelected, which selectDifferentFilter
			// sets to 1, 2 or 3; for example 2 gives "pr_filter2 = ?". The column name is written
			// into the SQL text because only values can be bound.
			colName = colName + shAppl.getFilterHelperSelected(); /* "pr_filterX" */
			String columnToChange = colName + " = ?";
			String sqlString = "update reportprofile ";
			sqlString = sqlString + " set " + columnToChange;
			sqlString = sqlString + " where pr_key = ?";

			// Updates the report profile of the current view; the filter key and the profile key
			// are bound parameters.
			db.execSQL(sqlString, new Object[] { value, shAppl.getUserRepProf(shAppl.getAktivView()) });

			// Rebuilds the pages so the buttons show the changed filter.
			onResume();
		}

		if (activeDialog == SHOW_REPPROF_DIALOG) {
			// Set the selected report profile for the current user from current active report
			String sqlString = "update user2 ";
			// The column is picked by the 0-based activePage plus one: page 0 updates us_repprof1
			// and page 2 updates us_repprof3. The profile key and the user name are bound.
			sqlString = sqlString + " set us_repprof" + String.valueOf((activePage + 1)) + " = ?"
					+ " where us_name = ?";

			db.execSQL(sqlString, new Object[] { value, shAppl.getDefaultUser() });

			onResume();
		}

		if (activeDialog == SELECT_USER_DIALOG) {
			// A new user always starts on view 1. Pages 1 and 2 lose their filters, page 0 gets
			// the user's first filter, and userChanged hands the active filter to the first
			// fragment view that onResume's refresh builds.
			shAppl.setAktivView(1);
			shAppl.setDefaultUser(value);
			// Get report profile and filter from user
			shAppl.readUser();
			activeFilterString[2] = "";
			activeFilterString[1] = "";
			activeFilterString[0] = shAppl.getUserFilter(1);
            userChanged = true;
			onResume();
		}

		if (activeDialog == SELECT_REPORT_LONG_CLICK) {
			// value is the index of the chosen entry in the three-item list built in
			// MainFragment.onLongClick: 0 edits the current report profile, 1 opens the report
			// type list, 2 selects another profile.
			int helper = Integer.valueOf(value);
			if (helper == 0) {
				Intent intent = new Intent(this, ReportProfileDetailActivity.class);
				intent.putExtra("helper",shAppl.getUserRepProf(shAppl.getAktivView()));
				intent.putExtra("mode", "fromMain");
				startActivity(intent);
			}

			if (helper == 1) {
				Intent intent = new Intent(this, GeneralListActivity.class);
				intent.putExtra("file", "REPORTTYPE");
				startActivity(intent);
			}

			if (helper == 2) {
				showSelectDialog(this, R.string.selectRepProf, "select * from reportprofile order by pr_key",
						"pr_bez", "pr_key", SHOW_REPPROF_DIALOG, 0, 0);
			}
		}

	}

	/**
	 * Maps long-pressed button 1 to 3 onto the same filter slot, and any other value onto slot 1;
	 * the slot decides which pr_filter column the SHOW_FILTER_DIALOG answer updates.
	 */
	private void selectDifferentFilter() {
		switch (longPressedButton) {
			case 1:
				shAppl.setFilterHelperSelected(1);
				break;
			case 2:
				shAppl.setFilterHelperSelected(2);
				break;
			case 3:
				shAppl.setFilterHelperSelected(3);
				break;
			default:
				shAppl.setFilterHelperSelected(1);
				break;
		}

		showSelectDialog(this, R.string.selectFilter, "select * from filter order by fi_key", "fi_key", "fi_key",
				SHOW_FILTER_DIALOG, 0, 0);
	}

	/**
	 * Opens the filter editor in edit mode, using the long-pressed button's text as the filter
	 * key.
	 */
	private void modifyFilter() {
		Intent intent = new Intent(this, FilterDetailActivity.class);
		intent.putExtra("helper", longPressedButtonText);
		intent.putExtra("mode", "*edit");
		startActivity(intent);
	}

	//  ----------------------------------------------------

	private void requestPermission(Activity activity) {

		// Need permission to write in storage
		hasPermission = ContextCompat.checkSelfPermission(activity,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED;

		// At most one permission is requested per call, each only once. Read is checked only
		// once write is granted, so the read request comes on a later resume.
		if (!hasPermission && !writeRequested) {
			writeRequested = true;
			ActivityCompat.requestPermissions(activity,
					new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
					REQUEST_WRITE_STORAGE);
		}

		// hasPermission ends true only when both write and read are granted; while write is
		// missing, read is not checked on this call.
		if (hasPermission) {
			// Need permission to read from storage
			hasPermission = ContextCompat.checkSelfPermission(activity,
					android.Manifest.permission.READ_EXTERNAL_STORAGE)
					== PackageManager.PERMISSION_GRANTED;

			if (!hasPermission && !readRequested) {
				readRequested = true;
				ActivityCompat.requestPermissions(activity,
						new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
						REQUEST_READ_STORAGE);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Both request codes set hasPermission from the first entry of grantResults; an empty
		// array, as for a cancelled request, counts as refused.
		switch (requestCode) {
			case REQUEST_WRITE_STORAGE: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					hasPermission = true;
				} else {
					hasPermission = false;
				}
			}
			case REQUEST_READ_STORAGE: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					hasPermission = true;
				} else {
					hasPermission = false;
				}
			}
		}
	}

	// The following methods are for ViewPager ---------------------------------------------------->

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int activePage) {
		// Stored for SHOW_REPPROF_DIALOG; the other actions read mPager.getCurrentItem() instead.
		this.activePage = activePage;
	}

	// < The following are the onClickListener for the Floating Action Buttons ------------------->

	@Override
	public void onClick(View view) {
		// Results button: places the current page's view, user data and filter in the application,
		// then opens the result list.
		if (view.getId() == R.id.fabResults) {
			shAppl.setAktivView(mPager.getCurrentItem() + 1);
			shAppl.readUser();
			shAppl.setActiveFilter(activeFilterString[mPager.getCurrentItem()]);
			startActivity(new Intent(this, ResultListActivity.class));
		}
		// The user button shows the same user selection as drawer entry 5.
		if (view.getId() == R.id.fabUser) {
			showSelectDialog(this, R.string.selectUser, "select * from user2 order by us_seq", "us_name", "us_name",
					SELECT_USER_DIALOG, 0, 0);
		}
		// The add button clears the helper date and time before opening ResultDetailActivity, as
		// drawer entry 1 does.
		if (view.getId() == R.id.fabAdd) {
			// Result Detail
			shAppl.setResultHelperDate("");
			shAppl.setResultHelperTime("");
			startActivity(new Intent(this, ResultDetailActivity.class));
		}
	}


	// The following are the Adapter and the Fragment --------------------------------------------->

	public static class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return NUM_ITEMS;
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every fragment as POSITION_NONE makes notifyDataSetChanged remove and
			// recreate all pages, so each onResume redraws them from fresh data.
			return POSITION_NONE;
		}

		@Override
		public Fragment getItem(int position) {
			// Each page is a MainFragment given its 0-based page index.
			return MainFragment.newInstance(position);
		}
	}

	/**
	 * One pager page: a filter selector (three buttons or a spinner) above up to fifteen result
	 * rows and an optional headline. It writes its filter into the activity's per-page arrays and
	 * passes long presses and selections to dialogs that the activity shows and answers.
	 */
	public static class MainFragment extends Fragment implements View.OnClickListener,
			View.OnLongClickListener, AdapterView.OnItemSelectedListener {

		/**
		 * Error ids passed to the activity's error and select dialogs.
		 */
		private final static int ERROR1 = 5;
		private final static int ERROR2 = 8;

		/**
		 * 0-based page index taken from the arguments; the application's active view for this page
		 * is mNum + 1.
		 */
		int mNum;
		/**
		 * Which filter button, 1 to 3, is underlined in button mode; set to 1 at creation and by
		 * spinner selections.
		 */
		int activeFilter = -1;
		String activeFilterString = "";
		Button filter1;
		Button filter2;
		Button filter3;
		Spinner filterList;
		SimpleCursorAdapter adapterFilterList;

		Button buttonSetReportProfile;

		LinearLayout lineLayoutResult;
		LinearLayout mainLinearLayout;
		LinearLayout mainLinearLayoutHeadline;
		TextView tvMainHeadline;
		LinearLayout mainLinearLayoutFilter;
		/**
		 * Index 0 of these arrays is never filled; result slots run from 1 to 15, matching
		 * getDefaultReport(1) to getDefaultReport(15).
		 */
		TextView[] tvMainResult = new TextView[16];
		TextView[] tvMainResultTx = new TextView[16];
		View[] separator = new View[16];
		LinearLayout[] layoutResult = new LinearLayout[16];

	    /**
	     * Set from CalculateResult; a click on the result area opens the graph selection only when
	     * it is true.
	     */
	    boolean moreThanOneResult = false;
		int filterVisibleFlag = 0;

		// Database
		SQLiteDatabase db;
		Cursor cursorFilterList;
		Cursor cursor;

		/**
		 * Set in onCreateView when the stored version code differs from the current one, and
		 * consumed once in onActivityCreated.
		 */
		boolean showNews = false;

		ShootingApplication shAppl;

		ShootingPager shootingPager;

		/**
		 * The page index travels in the arguments, so it is still there when the framework
		 * recreates the fragment.
		 */
		static MainFragment newInstance(int num) {
			MainFragment f = new MainFragment();

			Bundle args = new Bundle();
			args.putInt("num", num);
			f.setArguments(args);

			return f;
		}

		// < The following methods are from class for the LifeCycle ---------------------------------------------->

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Without arguments the page index defaults to 1.
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;

			// The fragment needs a ShootingPager host; the cast fails under any other activity.
			shootingPager = (ShootingPager) getActivity();

			// Put reference for Database on Variable db
			shAppl = (ShootingApplication) getActivity().getApplication();
			db = shAppl.getReadableDB();

			// This page's 1-based view is set before readUser, an order every caller in this file
			// keeps.
			shAppl.setAktivView(mNum + 1);

			shAppl.readUser();
			// A new page starts on the first filter button, with the user's first filter as its
			// key, and also publishes that key to the activity's array.
			activeFilter = 1;
			activeFilterString = shAppl.getUserFilter(1);
			shootingPager.activeFilterString[mNum] = shAppl.getUserFilter(1);

			// A filter-select value of "2" means the spinner list; any other value means the three
			// buttons.
			if (shAppl.getFilterSelect().equals("2"))
				shootingPager.filterFlag[mNum] = 1;
			else
				shootingPager.filterFlag[mNum] = 0;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {

			// MainView Layout inflated
			View v = inflater.inflate(R.layout.mainonpager, container, false);

			// Get references on the Filter Buttons and set OnClickListener and OnLongClickListener
			filter1 = (Button) v.findViewById(R.id.buttonFilter1);
			filter1.setOnClickListener(this);
			filter1.setOnLongClickListener(this);

			filter2 = (Button) v.findViewById(R.id.buttonFilter2);
			filter2.setOnClickListener(this);
			filter2.setOnLongClickListener(this);

			filter3 = (Button) v.findViewById(R.id.buttonFilter3);
			filter3.setOnClickListener(this);
			filter3.setOnLongClickListener(this);

			// Spinner ListView for Filter Buttons
			filterList = (Spinner) v.findViewById(R.id.spinnerFilterList);
			// The spinner reports its choices through onItemSelected.
			filterList.setOnItemSelectedListener(this);

			buttonSetReportProfile = (Button) v.findViewById(R.id.buttonSetReportProfile);
			buttonSetReportProfile.setOnClickListener(this);

			// Get references of MainView and set OnClickListener
			lineLayoutResult = (LinearLayout) v.findViewById(R.id.lineLayoutResult);
			mainLinearLayout = (LinearLayout) v.findViewById(R.id.mainLinearLayout);
			lineLayoutResult.setOnClickListener(this);
			mainLinearLayout.setOnClickListener(this);
			// Long presses on the result area open the report action list in onLongClick.
			lineLayoutResult.setOnLongClickListener(this);
			mainLinearLayout.setOnLongClickListener(this);

			// Headline above the results
			mainLinearLayoutHeadline = (LinearLayout) v.findViewById(R.id.mainLinearLayoutHeadline);
			tvMainHeadline = (TextView) v.findViewById(R.id.tvMainHeadline);

			// Layout for Filter Buttons
			mainLinearLayoutFilter = (LinearLayout) v.findViewById(R.id.mainLinearLayoutFilter);

			// Get references on TextViews for shooting results - First Column
			tvMainResult[1] = (TextView) v.findViewById(R.id.tvMainResult1);
			tvMainResult[2] = (TextView) v.findViewById(R.id.tvMainResult2);
			tvMainResult[3] = (TextView) v.findViewById(R.id.tvMainResult3);
			tvMainResult[4] = (TextView) v.findViewById(R.id.tvMainResult4);
			tvMainResult[5] = (TextView) v.findViewById(R.id.tvMainResult5);
			tvMainResult[6] = (TextView) v.findViewById(R.id.tvMainResult6);
			tvMainResult[7] = (TextView) v.findViewById(R.id.tvMainResult7);
			tvMainResult[8] = (TextView) v.findViewById(R.id.tvMainResult8);
			tvMainResult[9] = (TextView) v.findViewById(R.id.tvMainResult9);
			tvMainResult[10] = (TextView) v.findViewById(R.id.tvMainResult10);
			tvMainResult[11] = (TextView) v.findViewById(R.id.tvMainResult11);
			tvMainResult[12] = (TextView) v.findViewById(R.id.tvMainResult12);
			tvMainResult[13] = (TextView) v.findViewById(R.id.tvMainResult13);
			tvMainResult[14] = (TextView) v.findViewById(R.id.tvMainResult14);
			tvMainResult[15] = (TextView) v.findViewById(R.id.tvMainResult15);

			// Get references on TextViews for shooting results - Second Column
			tvMainResultTx[1] = (TextView) v.findViewById(R.id.tvMainResult1Text);
			tvMainResultTx[2] = (TextView) v.findViewById(R.id.tvMainResult2Text);
			tvMainResultTx[3] = (TextView) v.findViewById(R.id.tvMainResult3Text);
			tvMainResultTx[4] = (TextView) v.findViewById(R.id.tvMainResult4Text);
			tvMainResultTx[5] = (TextView) v.findViewById(R.id.tvMainResult5Text);
			tvMainResultTx[6] = (TextView) v.findViewById(R.id.tvMainResult6Text);
			tvMainResultTx[7] = (TextView) v.findViewById(R.id.tvMainResult7Text);
			tvMainResultTx[8] = (TextView) v.findViewById(R.id.tvMainResult8Text);
			tvMainResultTx[9] = (TextView) v.findViewById(R.id.tvMainResult9Text);
			tvMainResultTx[10] = (TextView) v.findViewById(R.id.tvMainResult10Text);
			tvMainResultTx[11] = (TextView) v.findViewById(R.id.tvMainResult11Text);
			tvMainResultTx[12] = (TextView) v.findViewById(R.id.tvMainResult12Text);
			tvMainResultTx[13] = (TextView) v.findViewById(R.id.tvMainResult13Text);
			tvMainResultTx[14] = (TextView) v.findViewById(R.id.tvMainResult14Text);
			tvMainResultTx[15] = (TextView) v.findViewById(R.id.tvMainResult15Text);

			// Separator Line
			separator[1] = (View) v.findViewById(R.id.viewSeparator1);
			separator[2] = (View) v.findViewById(R.id.viewSeparator2);
			separator[3] = (View) v.findViewById(R.id.viewSeparator3);
			separator[4] = (View) v.findViewById(R.id.viewSeparator4);
			separator[5] = (View) v.findViewById(R.id.viewSeparator5);
			separator[6] = (View) v.findViewById(R.id.viewSeparator6);
			separator[7] = (View) v.findViewById(R.id.viewSeparator7);
			separator[8] = (View) v.findViewById(R.id.viewSeparator8);
			separator[9] = (View) v.findViewById(R.id.viewSeparator9);
			separator[10] = (View) v.findViewById(R.id.viewSeparator10);
			separator[11] = (View) v.findViewById(R.id.viewSeparator11);
			separator[12] = (View) v.findViewById(R.id.viewSeparator12);
			separator[13] = (View) v.findViewById(R.id.viewSeparator13);
			separator[14] = (View) v.findViewById(R.id.viewSeparator14);
			separator[15] = (View) v.findViewById(R.id.viewSeparator15);

			// Holds the text of the result
			layoutResult[1] = (LinearLayout) v.findViewById(R.id.layoutMainResult1);
			layoutResult[2] = (LinearLayout) v.findViewById(R.id.layoutMainResult2);
			layoutResult[3] = (LinearLayout) v.findViewById(R.id.layoutMainResult3);
			layoutResult[4] = (LinearLayout) v.findViewById(R.id.layoutMainResult4);
			layoutResult[5] = (LinearLayout) v.findViewById(R.id.layoutMainResult5);
			layoutResult[6] = (LinearLayout) v.findViewById(R.id.layoutMainResult6);
			layoutResult[7] = (LinearLayout) v.findViewById(R.id.layoutMainResult7);
			layoutResult[8] = (LinearLayout) v.findViewById(R.id.layoutMainResult8);
			layoutResult[9] = (LinearLayout) v.findViewById(R.id.layoutMainResult9);
			layoutResult[10] = (LinearLayout) v.findViewById(R.id.layoutMainResult10);
			layoutResult[11] = (LinearLayout) v.findViewById(R.id.layoutMainResult11);
			layoutResult[12] = (LinearLayout) v.findViewById(R.id.layoutMainResult12);
			layoutResult[13] = (LinearLayout) v.findViewById(R.id.layoutMainResult13);
			layoutResult[14] = (LinearLayout) v.findViewById(R.id.layoutMainResult14);
			layoutResult[15] = (LinearLayout) v.findViewById(R.id.layoutMainResult15);

			// Set again here because another page may have changed the active view since onCreate.
			shAppl.setAktivView(mNum + 1);

			// After a user switch the first view created takes the application's active filter and
			// clears the flag, so the other pages keep their own.
			if (shootingPager.userChanged) {
				activeFilterString = shAppl.getActiveFilter();
				shootingPager.activeFilterString[mNum] = activeFilterString;
				shootingPager.userChanged = false;
			}

			shAppl.readUser();
			// The profile may have switched between filter buttons and list since onCreate.
			if (shAppl.getFilterSelect().equals("2"))
				shootingPager.filterFlag[mNum] = 1;
			else
				shootingPager.filterFlag[mNum] = 0;
			// Publishes this page's filter to both the application and the activity's per-page
			// array.
			shAppl.setActiveFilter(activeFilterString);
			shootingPager.activeFilterString[mNum] = activeFilterString;

			filter1.setText(shAppl.getUserFilter(1));
			filter2.setText(shAppl.getUserFilter(2));
			filter3.setText(shAppl.getUserFilter(3));

			int[] toB = new int[1];
			toB[0] = android.R.id.text1;
			// All filters sorted by key; the cursor stays open for the spinner and is closed in
			// onDestroyView or onDestroy.
			cursorFilterList = db.query("filter", null, null, null, null, null, "fi_key");
			// The spinner shows each filter's fi_bez, while showFilterButtonsOrList and
			// onItemSelected read fi_key from the same cursor.
			adapterFilterList = new DynamicCursorAdapter(getActivity(),
					shAppl,
					cursorFilterList,
					new String[] { "fi_bez" }, toB);
			adapterFilterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			filterList.setAdapter(adapterFilterList);

			filterVisibleFlag = 0;

			// Stays 0 if the package lookup throws.
			int versionCode = 0;
			try {
				versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
			} catch (Exception ex) {
			}

			// Überprüfen, ob Dialog die News von Version ausgibt
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
			// showninfo holds the last version code as a string and defaults to "1"; an empty
			// value counts as 0.
			String ssp = sp.getString("showninfo", "1");
			int showninfo = 0;
			if (ssp != null && !ssp.equals(""))
				showninfo = Integer.valueOf(ssp);

			// On the first start after the version code changes, the new code is stored at once,
			// so the news is offered once per version and only while alwaysShowNews is not false.
			if (showninfo != versionCode) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("showninfo", String.valueOf(versionCode));
				editor.commit();
				boolean getNews = sp.getBoolean("alwaysShowNews", true);
				if (getNews) {
					showNews = true;
				}
			}

			// The intro is skipped while news is pending, and is flagged as shown in the
			// application right after it starts.
			if (shAppl.getIntroShown() == false && showNews == false) {
				Intent intentIntro = new Intent(getActivity(), IntroActivity.class);
				startActivity(intentIntro);
				shAppl.setIntroShown(true);
			}

			// Get UI data
			// First look how much space (Screen height and width) is available
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			// Screen height and width in pixels are stored on the application.
			shAppl.setScreenHeigth(outMetrics.heightPixels);

			shAppl.setScreenWidth(outMetrics.widthPixels);

			// Runs after cursorFilterList and its adapter exist, which the spinner branch needs.
			showFilterButtonsOrList();

			return v;

		} // onCreateView end

		// < The following methods ---------------------------------------------------->


		public void onDestroyView() {
			// Both teardown methods check isClosed first, so closing in either one or in both is
			// harmless.
			if (cursorFilterList != null && !cursorFilterList.isClosed()) cursorFilterList.close();
			if (cursor != null && !cursor.isClosed()) cursor.close();
			super.onDestroyView();
		}

		public void onDestroy() {
			if (cursorFilterList != null && !cursorFilterList.isClosed()) cursorFilterList.close();
			if (cursor != null && !cursor.isClosed()) cursor.close();
			super.onDestroy();
		}

		public void onActivityCreated (Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			// with news about this version, when set in preferences
			if (showNews) {
				// Cleared before the dialog is shown, so the news dialog appears only once even if
				// this method runs again.
				showNews = false;
				shootingPager.showDialog(shootingPager, R.string.whatsNew, R.string.showVersionNews, R.string.yes, R.string.no, SHOW_NEWS_DIALOG, 0);
			}

			// Styles slots 1 to 15; slot 0 is never filled.
			for (int i = 1; i < 16; i++) {
				shAppl.setColorAndSizeOverview(tvMainResult[i]);
				shAppl.setColorAndSizeOverview(tvMainResultTx[i]);
			}

			shAppl.setColorAndSize(lineLayoutResult);
			shAppl.setColorAndSize(mainLinearLayout);

			shAppl.setColorAndSize(filter1);
			shAppl.setColorAndSize(filter2);
			shAppl.setColorAndSize(filter3);

			shAppl.setColorAndSize(mainLinearLayoutHeadline);
			shAppl.setColorAndSizeOverview(tvMainHeadline);

			shAppl.setColorAndSize(buttonSetReportProfile);
			// The report-profile button starts hidden; rebuildValues shows it again when no result
			// slot is in use.
			buttonSetReportProfile.setVisibility(View.GONE);

			rebuildValues();

			getActivity().setTitle(getResources().getText(R.string.app_name).toString());

		}  // onActivityCreated end

		// < Helper Methods for this class -------------------------------------------->

		private void rebuildValues() {

			// Only results with re_rsgesamt above 0 for the default user. The name is quoted by
			// sqlEscapeString, so ab'c becomes 'ab''c'.
			String sql = "select * from result2 where re_rsgesamt > 0";
			sql = sql.concat(" and re_user =").concat(DatabaseUtils.sqlEscapeString(shAppl.getDefaultUser()));

			// Reloads this page's user settings and publishes its filter before the query is
			// passed through applyFilter.
			shAppl.setAktivView(mNum + 1);
			shAppl.readUser();
			shAppl.setActiveFilter(activeFilterString);
			shootingPager.activeFilterString[mNum] = activeFilterString;
			sql = shAppl.applyFilter(sql, true);

			CalculatedValues sv = new CalculatedValues();
			CalculatedValues sa = new CalculatedValues();

			CalculateResult cr = new CalculateResult();
			// calc fills sv and sa from the query; a true result only shows an error dialog, and
			// the slots are still drawn.
			boolean error = cr.calc(sql, db, shAppl, sv, sa);
			if (error) {
				// Error Dialog, could not count values, wrong or missing entries
				shootingPager.showErrorMessageDialog(ERROR1, R.string.error47);
			}

			moreThanOneResult = cr.getMoreThanOneResult();
			// chk counts the slots that are not hidden; when no slot is in use, the report-profile
			// button comes back.
			int chk = 0;

			// Each of the 15 slots takes its report code from getDefaultReport(sp): "000" removes
			// the slot entirely, "070" keeps an empty row with its separator, and any other code
			// computes and shows a value without a separator.
			for (int sp = 1; sp < 16; sp++) {

				// First look if the result is visible
				if (shAppl.getDefaultReport(sp).equals("000")) {
					tvMainResult[sp].setText("");
					tvMainResult[sp].setVisibility(View.INVISIBLE);
					tvMainResult[sp].setVisibility(View.GONE);
					tvMainResultTx[sp].setVisibility(View.INVISIBLE);
					tvMainResultTx[sp].setVisibility(View.GONE);
					layoutResult[sp].setVisibility(View.INVISIBLE);
					layoutResult[sp].setVisibility(View.GONE);
					separator[sp].setVisibility(View.INVISIBLE);
					separator[sp].setVisibility(View.GONE);
				} else if (shAppl.getDefaultReport(sp).equals("070")) {
					chk++;
					tvMainResult[sp].setText("");
					tvMainResult[sp].setVisibility(View.INVISIBLE);
					tvMainResult[sp].setVisibility(View.GONE);
					tvMainResultTx[sp].setVisibility(View.INVISIBLE);
					tvMainResultTx[sp].setVisibility(View.GONE);

					layoutResult[sp].setVisibility(View.VISIBLE);
					separator[sp].setVisibility(View.VISIBLE);
				} else {
					chk++;
					tvMainResult[sp].setVisibility(View.VISIBLE);
					tvMainResultTx[sp].setVisibility(View.VISIBLE);
					separator[sp].setVisibility(View.INVISIBLE);
					separator[sp].setVisibility(View.GONE);

					layoutResult[sp].setVisibility(View.VISIBLE);

					sv.setValues(sa);
					// The two InternalTextView holders pass each row's current texts in and carry
					// the computed colour and the second-column text back out of calculateResults.
					InternalTextView resultString = new InternalTextView();
					resultString.setText(tvMainResult[sp].getText().toString());
					InternalTextView resultTxString = new InternalTextView();
					resultTxString.setText(tvMainResultTx[sp].getText().toString());

					// calculateResults receives the report code, the slot number and the filtered
					// SQL; its return value becomes the first column.
					tvMainResult[sp].setText(cr.calculateResults(shAppl, db, sv, shAppl.getDefaultReport(sp), resultString, resultTxString, sp, sql));

					tvMainResult[sp].setTextColor(resultString.getTextColor());
					tvMainResultTx[sp].setText(resultTxString.getText());
					shAppl.setColorAndSize(tvMainResultTx[sp]);
				}

			}

			if (chk == 0)
				buttonSetReportProfile.setVisibility(View.VISIBLE);

			// Headline rules: when both flags are "0" it is hidden; otherwise it shows the user
			// name, the profile description or both joined by " - ", so with both flags "1" it
			// reads user name, " - ", profile.
			if (shAppl.getDefaultRepProfShowDesc().equals("0") &&
					shAppl.getDefaultRepProfShowUser().equals("0")) {
				tvMainHeadline.setVisibility(View.GONE);
			} else {

				tvMainHeadline.setVisibility(View.VISIBLE);

				tvMainHeadline.setText("");
				if (shAppl.getDefaultRepProfShowUser().equals("1")) {
					tvMainHeadline.setText(shAppl.getDefaultUser());
				}

				if (shAppl.getDefaultRepProfShowDesc().equals("1")) {
					if (!tvMainHeadline.getText().equals("")) {
						tvMainHeadline.setText(
								tvMainHeadline.getText().toString().concat(" - "));
					}
					tvMainHeadline.setText(
							tvMainHeadline.getText().toString().concat(shAppl.getDefaultRepProf()));
				}

			}

		}

		/**
		 * Spinner mode (filterFlag 1) hides the buttons and selects the spinner row whose fi_key
		 * equals this page's filter; button mode hides the spinner, reloads the three button texts
		 * and underlines the active one.
		 */
		private void showFilterButtonsOrList() {
			if (shootingPager.filterFlag[mNum] == 1) {
				filterList.setEnabled(true);
				filterList.setVisibility(View.VISIBLE);

				filter1.setEnabled(false);
				filter1.setVisibility(View.INVISIBLE);
				filter1.setVisibility(View.GONE);
				filter2.setEnabled(false);
				filter2.setVisibility(View.INVISIBLE);
				filter2.setVisibility(View.GONE);
				filter3.setEnabled(false);
				filter3.setVisibility(View.INVISIBLE);
				filter3.setVisibility(View.GONE);

				adapterFilterList.getCursor().moveToFirst();

				if (adapterFilterList.getCount() > 0) {
					while (!cursorFilterList.isAfterLast()) {
						// A match ends the search unless the filter is empty; in that case the
						// walk goes on and any later match moves the selection again.
						if (activeFilterString.equals(cursorFilterList.getString(cursorFilterList.getColumnIndex("fi_key")))) {
							filterList.setSelection(cursorFilterList.getPosition());
							if (!activeFilterString.equals("")) break;
						}
						cursorFilterList.moveToNext();
					}
				}

			} else {

				filterList.setEnabled(false);
				filterList.setVisibility(View.INVISIBLE);
				filterList.setVisibility(View.GONE);

				filter1.setEnabled(true);
				filter1.setVisibility(View.VISIBLE);
				filter2.setEnabled(true);
				filter2.setVisibility(View.VISIBLE);
				filter3.setEnabled(true);
				filter3.setVisibility(View.VISIBLE);

				// Setting the plain texts again drops any earlier underline, so only the active
				// button ends up underlined.
				filter1.setText(shAppl.getUserFilter(1));
				filter2.setText(shAppl.getUserFilter(2));
				filter3.setText(shAppl.getUserFilter(3));

				if (activeFilter == 1) {
					SpannableString spf1 = new SpannableString(filter1.getText());
					spf1.removeSpan(new UnderlineSpan());
					spf1.setSpan(new UnderlineSpan(), 0, spf1.length(), 0);
					filter1.setText(spf1);
				}

				if (activeFilter == 2) {
					SpannableString spf2 = new SpannableString(filter2.getText());
					spf2.setSpan(new UnderlineSpan(), 0, spf2.length(), 0);
					filter2.setText(spf2);
				}

				if (activeFilter == 3) {
					SpannableString spf3 = new SpannableString(filter3.getText());
					spf3.setSpan(new UnderlineSpan(), 0, spf3.length(), 0);
					filter3.setText(spf3);
				}

			}
		}

		// < OnClick-Listener ---------------------------------------------------->

		@Override
		public void onClick(View view) {

			// Each filter button uses its own text as the filter key, stores it for the page,
			// recomputes the results and redraws the selector.
			if (view.getId() == R.id.buttonFilter1) {
				activeFilter = 1;
				activeFilterString = filter1.getText().toString();
				shootingPager.activeFilterString[mNum] = activeFilterString;
				rebuildValues();
				showFilterButtonsOrList();
			}

			if (view.getId() == R.id.buttonFilter2) {
				activeFilter = 2;
				activeFilterString = filter2.getText().toString();
				shootingPager.activeFilterString[mNum] = activeFilterString;
				rebuildValues();
				showFilterButtonsOrList();
			}

			if (view.getId() == R.id.buttonFilter3) {
				activeFilter = 3;
				activeFilterString = filter3.getText().toString();
				shootingPager.activeFilterString[mNum] = activeFilterString;
				rebuildValues();
				showFilterButtonsOrList();
			}

			// Tapping the result area offers graphs only when more than one result was counted.
			if (view.getId() == R.id.lineLayoutResult || view.getId() == R.id.mainLinearLayout) {
				if (moreThanOneResult) {
					((ShootingPager) getActivity()).showSelectDialog((ShootingPager) getActivity(), R.string.selectGrafic,
							"select * from grafic order by gr_key", "gr_bez", "gr_key", SELECT_GRAFIC_DIALOG, ERROR2, R.string.error1005);
				}
			}

			if (view.getId() == R.id.buttonSetReportProfile) {
				((ShootingPager) getActivity()).showSelectDialog((ShootingPager) getActivity(), R.string.selectRepProf,
						"select * from reportprofile order by pr_key", "pr_bez", "pr_key", SHOW_REPPROF_DIALOG, 0, 0);
			}

		} // onClick end

		/**
		 * Spinner selections, including the one the framework reports after the adapter and the
		 * selection are set, switch this page's filter to the chosen row's fi_key and recompute
		 * the results.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (parent != null) {
				if (parent.getId() == filterList.getId()) {
					// With a null view the filter stays as it is, and only the results and the
					// selector are redrawn.
					if (view != null) {
						cursorFilterList.moveToPosition(position);
						shAppl.setActiveFilter(cursorFilterList.getString(cursorFilterList.getColumnIndex("fi_key")));
						activeFilterString = cursorFilterList.getString(cursorFilterList.getColumnIndex("fi_key"));
						shootingPager.activeFilterString[mNum] = activeFilterString;
						activeFilter = 1;
						// Delete bold tags in filter.
						filter1.setTypeface(null, Typeface.NORMAL);
						filter2.setTypeface(null, Typeface.NORMAL);
						filter3.setTypeface(null, Typeface.NORMAL);

						rebuildValues();
						showFilterButtonsOrList();
					} else {
						rebuildValues();
						showFilterButtonsOrList();
					}
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

		@Override
		public boolean onLongClick(View v) {
			// Reset first so that a long press outside the filter buttons cannot reuse the
			// previous button.
			shootingPager.longPressedButton = 0;

			if (v.getId() == R.id.buttonFilter1) {
				shootingPager.longPressedButton = 1;
				shootingPager.longPressedButtonText = filter1.getText().toString();
			}

			if (v.getId() == R.id.buttonFilter2) {
				shootingPager.longPressedButton = 2;
				shootingPager.longPressedButtonText = filter2.getText().toString();
			}

			if (v.getId() == R.id.buttonFilter3) {
				shootingPager.longPressedButton = 3;
				shootingPager.longPressedButtonText = filter3.getText().toString();
			}

			// A filter button opens the two-button dialog whose answers reach onPositiveButton or
			// onNegativeButton; returning true consumes the press so no click follows.
			if (shootingPager.longPressedButton > 0) {
				shAppl.setAktivView(mNum + 1);
				shAppl.readUser();
				shootingPager.showDialog(shootingPager, R.string.selectAction, R.string.info7, R.string.changeFilter, R.string.editFilter, BUTTON_TODO_DIALOG, 0);
				return true;
			}

			if (v.getId() == R.id.lineLayoutResult || v.getId() == R.id.mainLinearLayout) {
				shAppl.setAktivView(mNum + 1);
				// The order of these three items fixes the index that the SELECT_REPORT_LONG_CLICK
				// branch in onDialogItemSelected handles.
				CharSequence[] itemsDialog = new CharSequence[3];
				itemsDialog[0] = getResources().getString(R.string.nameRepProfDirectChange);
				itemsDialog[1] = getResources().getString(R.string.nameReportDirectChange);
				itemsDialog[2] = getResources().getString(R.string.selectRepProf);
				shootingPager.showSelectDialog(shootingPager, R.string.selectAction, itemsDialog, SELECT_REPORT_LONG_CLICK);
				return true;
			}

			// Long presses on other views are left unhandled.
			return false;
		}

	} // public static class end

} // public class end
