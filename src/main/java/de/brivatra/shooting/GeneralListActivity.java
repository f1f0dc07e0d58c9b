package de.brivatra.shooting;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;

/**
 * Lists the rows of the table named by the extra "file" (USER, RESULTTYPE, REPORTTYPE,
 * REPORTPROFILE, GRAFIC, FILTER, WIDGET, MATERIALPROFILE, MATERIAL, SETUPPROFILE, SETUP,
 * COLORPROFILE, COLORDETAIL). A tap edits a row in its detail screen, the add button opens that
 * screen for a new row, and a long press offers delete, copy and, where GeneralCopyActivity
 * supports it, rename.
 */
public class GeneralListActivity extends ActivityExtender implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {

//	Constants: the numbering of GeneralCopyActivity (USER, REPORTPROFILE, RESULTTYPE; 41 is its
//	COLDEFHEADER). GeneralListAdapter picks the column widths by them: FILTER key 40 %, USER and
//	WIDGET three columns, all others key 20 %.
	public final static int RESULTTYPE = 30;
	public final static int FILTER = 31;
	public final static int REPORTTYPE = 32;
	public final static int REPORTPROFILE = 33;
	public final static int GRAFIC = 34;
	public final static int COLORPROFILE = 35;
	public final static int COLORDETAIL = 36;
	public final static int USER = 37;
	public final static int MATERIALPROFILE = 38;
	public final static int MATERIAL = 39;
	public final static int WIDGET = 40;
	public final static int SETUPPROFILE = 42;
	public final static int SETUP = 43;

	// Dialogs
	private static final int CONFIRM_DELETE = 1;
	private static final int ERROR_IN_USE = 2;
	private static final int SELECT_ACTION = 3;

//	Read by GeneralListAdapter
	int programMode = 0;

	String file = "";
	String table = "";
	String keyField = "";
	String[] from;
	String orderBy = "";
	int title = 0;
	/**
	 * Names the object in the delete confirmation and in the in-use error.
	 */
	int label = 0;
	Class<?> detail;

	ListView generalListView;
	CoordinatorLayout linearLayoutGeneralListTotal;
	FloatingActionButton fabAdd;
	GeneralListAdapter generalListAdapter;
	Cursor cursor;
	/**
	 * Key of the row last tapped or long-pressed; delete, copy and rename act on it.
	 */
	String selectedKey = "";
	int lastActiveRecord = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.generallist);
		db = shAppl.getWriteableDB();

		file = getIntent().getExtras().getString("file");
		setMode(file);
		setTitle(title);

		generalListView = (ListView) findViewById(R.id.listViewGeneralList);
		generalListView.setOnItemClickListener(this);
		linearLayoutGeneralListTotal = (CoordinatorLayout) findViewById(R.id.linearLayoutGeneralListTotal);
		fabAdd = (FloatingActionButton) findViewById(R.id.fabAdd);
		fabAdd.setOnClickListener(this);
		// A widget row is written when a widget is placed on the home screen, and ShootingWidget
		// removes it again: the list only edits widgets.
		if (programMode == WIDGET) {
			fabAdd.setVisibility(View.GONE);
		} else {
			generalListView.setOnItemLongClickListener(this);
		}

		// GeneralListAdapter sizes its columns by the screen width, stored as ResultListActivity does.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		shAppl.setScreenHeigth(dm.heightPixels);
		shAppl.setScreenWidth(dm.widthPixels);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		shAppl.setColorAndSize(linearLayoutGeneralListTotal);
		shAppl.setColorAndSize(generalListView);
		shAppl.setColorAndSize(fabAdd);
		// Requeried on every resume, so rows changed in the detail or copy screens show up.
		fillList();
	}

	private void fillList() {
		cursor = db.query(table, null, null, null, null, null, orderBy);
		startManagingCursor(cursor);
		int[] to = new int[]{R.id.generalListKey, R.id.generalListText, R.id.generalListField3};
		if (from.length == 2) to = new int[]{R.id.generalListKey, R.id.generalListText};
		generalListAdapter = new GeneralListAdapter(this, cursor, from, to);
		generalListView.setAdapter(generalListAdapter);
		if (lastActiveRecord != 0 && generalListView.getCount() >= lastActiveRecord + 1) {
			generalListView.setSelection(lastActiveRecord);
		}
	}

	/**
	 * Table, key column, shown columns, order, title, object name and detail screen per file.
	 */
	private void setMode(String name) {
		if (name.equals("USER")) {
			programMode = USER;
			// The key shown first is the sequence; the user is passed on by name.
			setFile("user2", "us_name", new String[]{"us_seq", "us_name", "us_discipline"}, "us_seq, us_name",
					R.string.users, R.string.user, UserDetailActivity.class);
		} else if (name.equals("RESULTTYPE")) {
			programMode = RESULTTYPE;
			setFile("resulttype", "rt_key", new String[]{"rt_key", "rt_type"}, "rt_key",
					R.string.resultTypes, R.string.resultType, ResultTypeDetailActivity.class);
		} else if (name.equals("REPORTTYPE")) {
			programMode = REPORTTYPE;
			setFile("report", "rp_key", new String[]{"rp_key", "rp_bez"}, "rp_key",
					R.string.listReportTypes, R.string.report, ReportTypeDetailActivity.class);
		} else if (name.equals("REPORTPROFILE")) {
			programMode = REPORTPROFILE;
			setFile("reportprofile", "pr_key", new String[]{"pr_key", "pr_bez"}, "pr_key",
					R.string.reportProfiles, R.string.reportProfile, ReportProfileDetailActivity.class);
		} else if (name.equals("GRAFIC")) {
			programMode = GRAFIC;
			setFile("grafic", "gr_key", new String[]{"gr_key", "gr_bez"}, "gr_key",
					R.string.listGrafics, R.string.graficMaint, GraficMaintDetailActivity.class);
		} else if (name.equals("FILTER")) {
			programMode = FILTER;
			setFile("filter", "fi_key", new String[]{"fi_key", "fi_bez"}, "fi_key",
					R.string.listFilters, R.string.filter, FilterDetailActivity.class);
		} else if (name.equals("WIDGET")) {
			programMode = WIDGET;
			setFile("widgetinfo", "wi_number", new String[]{"wi_number", "wi_user", "wi_widget"}, "wi_number",
					R.string.listWidgets, R.string.listWidgets, WidgetConfDetail.class);
		} else if (name.equals("MATERIALPROFILE")) {
			programMode = MATERIALPROFILE;
			setFile("materialprofile", "mp_key", new String[]{"mp_key", "mp_bez"}, "mp_key",
					R.string.listMaterialProfiles, R.string.materialProfile, MaterialProfDetailActivity.class);
		} else if (name.equals("MATERIAL")) {
			programMode = MATERIAL;
			setFile("materials", "ma_key", new String[]{"ma_key", "ma_bez"}, "ma_key",
					R.string.listMaterials, R.string.material, MaterialCatDetailActivity.class);
		} else if (name.equals("SETUPPROFILE")) {
			programMode = SETUPPROFILE;
			setFile("setupprofile", "sp_key", new String[]{"sp_key", "sp_bez"}, "sp_key",
					R.string.listSetupProfiles, R.string.setupProfile, SetupProfDetailActivity.class);
		} else if (name.equals("SETUP")) {
			programMode = SETUP;
			setFile("setup", "se_key", new String[]{"se_key", "se_bez"}, "se_key",
					R.string.listSetups, R.string.setupValue, SetupCatDetailActivity.class);
		} else if (name.equals("COLORPROFILE")) {
			programMode = COLORPROFILE;
			setFile("color", "co_key", new String[]{"co_key", "co_name"}, "co_key",
					R.string.listColorProfiles, R.string.colorProfile, ColorProfileDetailActivity.class);
		} else if (name.equals("COLORDETAIL")) {
			programMode = COLORDETAIL;
			setFile("colordetail", "cd_key", new String[]{"cd_key", "cd_name"}, "cd_key",
					R.string.listColorDetails, R.string.colorDetail, ColorDetailDetailActivity.class);
		}
	}

	private void setFile(String table, String keyField, String[] from, String orderBy, int title, int label, Class<?> detail) {
		this.table = table;
		this.keyField = keyField;
		this.from = from;
		this.orderBy = orderBy;
		this.title = title;
		this.label = label;
		this.detail = detail;
	}

	private String keyAt(int position) {
		cursor.moveToPosition(position);
		return cursor.getString(cursor.getColumnIndex(keyField));
	}

	/**
	 * helper is the key ("" for a new row), mode "*new", "*copy" or "*edit"; screens that read no
	 * mode ignore it.
	 */
	private void startDetail(String helper, String mode) {
		Intent i = new Intent(this, detail);
		i.putExtra("helper", helper);
		i.putExtra("mode", mode);
		startActivity(i);
	}

	private void startGeneralCopy(String action) {
		Intent i = new Intent(this, GeneralCopyActivity.class);
		i.putExtra("helper", selectedKey);
		i.putExtra("file", file);
		i.putExtra("action", action);
		startActivity(i);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == fabAdd.getId()) {
			startDetail("", "*new");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		selectedKey = keyAt(position);
		lastActiveRecord = position;
		startDetail(selectedKey, "*edit");
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
		selectedKey = keyAt(position);
		lastActiveRecord = position;
		// The order fixes the indices checked in onDialogItemSelected: 0 delete, 1 copy, 2 rename.
		CharSequence[] items;
		if (programMode == USER || programMode == REPORTPROFILE || programMode == RESULTTYPE) {
			items = new CharSequence[]{getResources().getString(R.string.delete), getResources().getString(R.string.copy),
					getResources().getString(R.string.listRename)};
		} else {
			items = new CharSequence[]{getResources().getString(R.string.delete), getResources().getString(R.string.copy)};
		}
		showSelectDialog(this, R.string.selectAction, items, SELECT_ACTION);
		return true;
	}

	@Override
	public void onDialogItemSelected(String selected) {
		if (activeDialog == SELECT_ACTION) {
			if (Integer.valueOf(selected) == 0) showConfirmDelete();
			if (Integer.valueOf(selected) == 1) {
				// GeneralCopyActivity copies users and report profiles; the other detail screens
				// copy themselves.
				if (programMode == USER || programMode == REPORTPROFILE) {
					startGeneralCopy("copy");
				} else {
					startDetail(selectedKey, "*copy");
				}
			}
			if (Integer.valueOf(selected) == 2) startGeneralCopy("rename");
		}
	}

	private void showConfirmDelete() {
		if (!validateDelete()) return;
		showDialog(this, R.string.confirmDelete, R.string.msg1000, label, selectedKey, R.string.ok, R.string.cancel,
				CONFIRM_DELETE, 0);
	}

	@Override
	public void onPositiveButton() {
		if (activeDialog == CONFIRM_DELETE) {
			deleteRow();
		}
	}

	private void deleteRow() {
		db.delete(table, keyField + " = ?", new String[]{selectedKey});
		// The contents of a category go with it.
		if (programMode == MATERIAL)
			db.delete("contents", "cn_type = ? and cn_contentkey = ?", new String[]{"M", selectedKey});
		if (programMode == SETUP)
			db.delete("contents", "cn_type = ? and cn_contentkey = ?", new String[]{"S", selectedKey});
		if (programMode == RESULTTYPE)
			shAppl.fillResultTypeArray();
		fillList();
	}

	/**
	 * Returns false and shows an error when another row or a setting still refers to the row
	 * to delete.
	 */
	private boolean validateDelete() {
		switch (programMode) {
		case USER:
			if (selectedKey.equals(shAppl.getDefaultUser())) return !used(R.string.prefs);
			return !inUse("select * from result2 where re_user = ?", R.string.results)
					&& !inUse("select * from widgetinfo where wi_user = ?", R.string.listWidgets);
		case RESULTTYPE:
			if (selectedKey.equals(shAppl.getDefaultResultType()) || selectedKey.equals(shAppl.getDefaultImportResultType()))
				return !used(R.string.prefs);
			return !inUse("select * from result2 where re_type = ?", R.string.results)
					&& !inUse("select * from filter where fi_resulttype1 = ? or fi_resulttype2 = ? or fi_resulttype3 = ?"
					+ " or fi_resulttype4 = ? or fi_resulttype5 = ? or fi_resulttypenot1 = ? or fi_resulttypenot2 = ?"
					+ " or fi_resulttypenot3 = ? or fi_resulttypenot4 = ? or fi_resulttypenot5 = ?", R.string.listFilters);
		case REPORTTYPE:
			return !inUse("select * from reportprofile where pr_report1 = ? or pr_report2 = ? or pr_report3 = ?"
					+ " or pr_report4 = ? or pr_report5 = ? or pr_report6 = ? or pr_report7 = ? or pr_report8 = ?"
					+ " or pr_report9 = ? or pr_report10 = ? or pr_report11 = ? or pr_report12 = ? or pr_report13 = ?"
					+ " or pr_report14 = ? or pr_report15 = ?", R.string.reportProfiles)
					&& !inUse("select * from widgetinfo where wi_report = ?", R.string.listWidgets);
		case REPORTPROFILE:
			return !inUse("select * from user2 where us_repprof1 = ? or us_repprof2 = ? or us_repprof3 = ?", R.string.users);
		case FILTER:
			return !inUse("select * from reportprofile where pr_filter1 = ? or pr_filter2 = ? or pr_filter3 = ?", R.string.reportProfiles)
					&& !inUse("select * from widgetinfo where wi_filter = ?", R.string.listWidgets);
		case MATERIALPROFILE:
			return !inUse("select * from user2 where us_materialprofile = ?", R.string.users);
		case MATERIAL:
			return !inUse(slotQuery("materialprofile", "mp_mat"), R.string.listMaterialProfiles);
		case SETUPPROFILE:
			return !inUse("select * from user2 where us_setupprofile = ?", R.string.users);
		case SETUP:
			return !inUse(slotQuery("setupprofile", "sp_val"), R.string.listSetupProfiles);
		case COLORPROFILE:
			return !inUse("select * from user2 where us_colorprofile = ?", R.string.users)
					&& !inUse("select * from widgetinfo where wi_colorprofile = ?", R.string.listWidgets);
		case COLORDETAIL:
			return !inUse("select * from color where co_detailtotal = ? or co_detailseries = ? or co_detailteiler = ?",
					R.string.listColorProfiles);
		}
		return true;
	}

	/**
	 * A query over the 20 slots of a profile table, e.g. mp_mat1 = ? or ... or mp_mat20 = ?.
	 */
	private String slotQuery(String profileTable, String slotField) {
		String query = "select * from " + profileTable + " where " + slotField + "1 = ?";
		for (int i = 2; i <= 20; i++) query = query + " or " + slotField + i + " = ?";
		return query;
	}

	/**
	 * Runs the query with every ? bound to the selected key; rows found mean the key is in use,
	 * which is shown with usedBy naming the user of it.
	 */
	private boolean inUse(String query, int usedBy) {
		int count = 0;
		for (int i = 0; i < query.length(); i++) {
			if (query.charAt(i) == '?') count++;
		}
		String[] args = new String[count];
		Arrays.fill(args, selectedKey);
		Cursor c = db.rawQuery(query, args);
		boolean found = c.getCount() > 0;
		c.close();
		return found && used(usedBy);
	}

	private boolean used(int usedBy) {
		showErrorMessageDialog(ERROR_IN_USE, R.string.error1006, getResources().getString(label), getResources().getString(usedBy));
		return true;
	}
}
