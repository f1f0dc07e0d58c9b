package de.brivatra.shooting;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.text.DecimalFormat;

/**
 * Computes the report values of the main screen and the widgets: calc sums up the filtered
 * results, calculateResults turns one report (table report, code rp_sysreport) into its text.
 */
public class CalculateResult {

	// Series ranges of the codes 16-25 (Ø per series), 45-54 (Ø of the sum), 55-64 (best sum)
	// and 65-74 (worst sum), in the order of the codes.
	private static final int[][] RANGES = {{1, 3}, {4, 6}, {1, 2}, {3, 4}, {5, 6}, {1, 6}, {7, 12}, {1, 4}, {5, 8}, {9, 12}};
	// Shots the codes 02-09 scale the average shot to ("Ø per 60" ... "Ø per shot").
	private static final int[] PER = {60, 40, 10, 5, 30, 20, 15, 1};
	// A fresh CalculatedValues reports this as best distance, so it means "no distance found".
	private static final double NO_TEILER = 8000;

	private boolean moreThanOneResult = false;

	public CalculateResult() {
	}

	/**
	 * Runs the filtered result2 query and fills sv and sa with the same totals.
	 * Returns true if the query fails, e.g. on a filter's faulty free SQL.
	 */
	public boolean calc(String sql, SQLiteDatabase db, ShootingApplication shAppl, CalculatedValues sv, CalculatedValues sa) {
		boolean error = fill(sql, db, shAppl, sv);
		moreThanOneResult = sv.xanzahl > 1;
		sa.setValues(sv);
		return error;
	}

	public boolean getMoreThanOneResult() {
		return moreThanOneResult;
	}

	/**
	 * Returns the value of report reportKey, puts its label into label and its colour into value.
	 * A month report (rp_timesel "01") recomputes sv for its month from sql.
	 */
	public String calculateResults(ShootingApplication shAppl, SQLiteDatabase db, CalculatedValues sv, String reportKey, InternalTextView value, InternalTextView label, int position, String sql) {
		value.setTextColor(shAppl.getUserTextColor());
		label.setTextColor(shAppl.getUserTextColor());
		label.setText("");
		Cursor c = db.rawQuery("select rp_bez, rp_sysreport, rp_timesel, rp_relmonth from report where rp_key = ?", new String[]{reportKey});
		if (!c.moveToFirst()) {
			c.close();
			return "";
		}
		label.setText(c.isNull(0) ? "" : c.getString(0));
		String sysReport = c.isNull(1) ? "" : c.getString(1);
		String timesel = c.isNull(2) ? "" : c.getString(2);
		int relMonth = c.getInt(3);
		c.close();

		// Monatsauswertung: Zeitraum in SQL und Bezeichnung einsetzen, nnn = Anzahl Ergebnisse
		if (timesel.equals("01")) {
			if (fill(shAppl.addTimeCondRelMonth(sql, timesel, relMonth, label), db, shAppl, sv)) return "";
			label.setText(label.getText().replace("nnn", String.valueOf(sv.xanzahl)));
		}

		int code;
		try {
			code = Integer.parseInt(sysReport);
		} catch (NumberFormatException e) {
			return "";
		}
		if (code == 26) return String.valueOf(sv.xanzahl);
		if (sv.xanzahl == 0) return "";

		double v;
		String type = "Series";
		boolean decimals = true;
		if (code == 1) {
			v = sv.xsumme / sv.xanzahl;
			type = "Total";
		} else if (code >= 2 && code <= 9) {
			int shots = shAppl.getDefaultShoots();
			if (shots <= 0) return "";
			v = sv.xsumme / sv.xanzahl / shots * PER[code - 2];
			type = code == 9 ? "" : "Total";
		} else if ((code >= 10 && code <= 15) || code == 75 || code == 76) {
			int s = code <= 15 ? code - 9 : code - 68;
			if (sv.xAnzahlen[s] == 0) return "";
			v = sv.xsummen[s] / sv.xAnzahlen[s];
		} else if ((code >= 16 && code <= 25) || (code >= 45 && code <= 54)) {
			int[] r = RANGES[code <= 25 ? code - 16 : code - 45];
			double sum = 0;
			int count = 0;
			int most = 0;
			for (int i = r[0]; i <= r[1]; i++) {
				sum += sv.xsummen[i];
				count += sv.xAnzahlen[i];
				most = Math.max(most, sv.xAnzahlen[i]);
			}
			if (count == 0) return "";
			// 16-25: Ø einer Serie im Bereich, 45-54: Ø der Summe der Serien je Ergebnis
			v = code <= 25 ? sum / count : sum / most;
		} else {
			decimals = false;
			double[] bestSingle = {0, sv.xbesteSerie1, sv.xbesteSerie2, sv.xbesteSerie3, sv.xbesteSerie4, sv.xbesteSerie5, sv.xbesteSerie6,
					sv.xbesteSerie7, sv.xbesteSerie8, sv.xbesteSerie_9, sv.xbesteSerie_10, sv.xbesteSerie_11, sv.xbesteSerie_12};
			double[] worstSingle = {0, sv.xschlSerie_1, sv.xschlSerie_2, sv.xschlSerie_3, sv.xschlSerie_4, sv.xschlSerie_5, sv.xschlSerie_6,
					sv.xschlSerie_7, sv.xschlSerie_8, sv.xschlSerie_9, sv.xschlSerie_10, sv.xschlSerie_11, sv.xschlSerie_12};
			double[] bestInRange = {sv.xbesteSerie13, sv.xbesteSerie46, sv.xbesteSerie12, sv.xbesteSerie34, sv.xbesteSerie56,
					sv.xbesteSerie14, sv.xbesteSerie58, sv.xbesteSerie912};
			double[] bestSum = {sv.xbesteSerie1P2P3, sv.xbesteSerie4P5P6, sv.xbesteSerie1P2, sv.xbesteSerie3P4, sv.xbesteSerie5P6,
					sv.xbesteSerie1P2P3P4P5P6, sv.xbesteSerie7P8P9P10P11P12, sv.xbesteSerie1P2P3P4, sv.xbesteSerie5P6P7P8, sv.xbesteSerie9P10P11P12};
			double[] worstSum = {sv.xschlSerie1P2P3, sv.xschlSerie4P5P6, sv.xschlSerie1P2, sv.xschlSerie3P4, sv.xschlSerie5P6,
					sv.xschlSerie1P2P3P4P5P6, sv.xschlSerie7P8P9P10P11P12, sv.xschlSerie1P2P3P4, sv.xschlSerie5P6P7P8, sv.xschlSerie9P10P11P12};
			if (code == 27) v = sv.xbesteSerie;
			else if (code >= 28 && code <= 35) v = bestInRange[code - 28];
			else if (code == 36) {
				if (sv.xbesterTeiler >= NO_TEILER) return "";
				v = sv.xbesterTeiler;
				type = "Teiler";
				// Teiler wie in der Ergebnisliste mit den Nachkommastellen der Einstellungen
				decimals = true;
			} else if (code == 37 || code == 38) {
				v = code == 37 ? sv.xbestesErg : sv.xschlechtestesErg;
				type = "Total";
			} else if (code >= 39 && code <= 42) v = bestSingle[code - 38];
			else if (code == 43) v = sv.xschlechtesteSerie;
			else if (code >= 55 && code <= 64) v = bestSum[code - 55];
			else if (code >= 65 && code <= 74) v = worstSum[code - 65];
			else if (code >= 77 && code <= 84) v = bestSingle[code - 72];
			else if (code >= 85 && code <= 96) v = worstSingle[code - 84];
			else return ""; // 00 keine Auswertung, 44 Trennlinie, unbekannt
		}
		shAppl.colorTextView(value, v, type);
		return decimals ? formatDecimals(shAppl, v) : shAppl.formatResultToIntOrDec(v);
	}

	// Decimals as in the result list: preference "decimals" 0 or 1, otherwise two.
	private String formatDecimals(ShootingApplication shAppl, double v) {
		String pattern = "0.00";
		if (shAppl.getPrefsDecimals() == 1) pattern = "0.0";
		if (shAppl.getPrefsDecimals() == 0) pattern = "0";
		return new DecimalFormat(pattern).format(v);
	}

	/**
	 * Resets sv and sums up the rows of sql into it: result types with rt_showinresult "0" are left
	 * out, and a filter's record count (fi_records) limits the rows taken. Returns true on an SQL error.
	 */
	private boolean fill(String sql, SQLiteDatabase db, ShootingApplication shAppl, CalculatedValues sv) {
		sv.setValues(new CalculatedValues());
		int maxRecords = shAppl.getActiveFilterMaxRecords();
		Cursor c = null;
		try {
			c = db.rawQuery(sql, null);
			double[] rs = new double[13];
			while (c.moveToNext() && (maxRecords <= 0 || sv.xanzahl < maxRecords)) {
				if (shAppl.getResultTypeShowInResults(c.getString(c.getColumnIndex("re_type"))).equals("0")) continue;
				for (int i = 1; i <= 12; i++) {
					rs[i] = c.getDouble(c.getColumnIndex("re_rs" + i));
					sv.xsummen[i] += rs[i];
					if (rs[i] > 0) sv.xAnzahlen[i]++;
					sv.xbesteSerie = Math.max(sv.xbesteSerie, rs[i]);
					sv.xschlechtesteSerie = worst(sv.xschlechtesteSerie, rs[i]);
				}
				double total = c.getDouble(c.getColumnIndex("re_rsgesamt"));
				sv.xanzahl++;
				sv.xsumme += total;
				sv.xbestesErg = Math.max(sv.xbestesErg, total);
				sv.xschlechtestesErg = worst(sv.xschlechtestesErg, total);
				double teiler = c.getDouble(c.getColumnIndex("re_teiler"));
				if (teiler > 0 && teiler < sv.xbesterTeiler) sv.xbesterTeiler = teiler;

				sv.xbesteSerie1 = Math.max(sv.xbesteSerie1, rs[1]);
				sv.xbesteSerie2 = Math.max(sv.xbesteSerie2, rs[2]);
				sv.xbesteSerie3 = Math.max(sv.xbesteSerie3, rs[3]);
				sv.xbesteSerie4 = Math.max(sv.xbesteSerie4, rs[4]);
				sv.xbesteSerie5 = Math.max(sv.xbesteSerie5, rs[5]);
				sv.xbesteSerie6 = Math.max(sv.xbesteSerie6, rs[6]);
				sv.xbesteSerie7 = Math.max(sv.xbesteSerie7, rs[7]);
				sv.xbesteSerie8 = Math.max(sv.xbesteSerie8, rs[8]);
				sv.xbesteSerie_9 = Math.max(sv.xbesteSerie_9, rs[9]);
				sv.xbesteSerie_10 = Math.max(sv.xbesteSerie_10, rs[10]);
				sv.xbesteSerie_11 = Math.max(sv.xbesteSerie_11, rs[11]);
				sv.xbesteSerie_12 = Math.max(sv.xbesteSerie_12, rs[12]);
				sv.xschlSerie_1 = worst(sv.xschlSerie_1, rs[1]);
				sv.xschlSerie_2 = worst(sv.xschlSerie_2, rs[2]);
				sv.xschlSerie_3 = worst(sv.xschlSerie_3, rs[3]);
				sv.xschlSerie_4 = worst(sv.xschlSerie_4, rs[4]);
				sv.xschlSerie_5 = worst(sv.xschlSerie_5, rs[5]);
				sv.xschlSerie_6 = worst(sv.xschlSerie_6, rs[6]);
				sv.xschlSerie_7 = worst(sv.xschlSerie_7, rs[7]);
				sv.xschlSerie_8 = worst(sv.xschlSerie_8, rs[8]);
				sv.xschlSerie_9 = worst(sv.xschlSerie_9, rs[9]);
				sv.xschlSerie_10 = worst(sv.xschlSerie_10, rs[10]);
				sv.xschlSerie_11 = worst(sv.xschlSerie_11, rs[11]);
				sv.xschlSerie_12 = worst(sv.xschlSerie_12, rs[12]);

				// beste Einzelserie innerhalb eines Bereichs
				sv.xbesteSerie13 = Math.max(sv.xbesteSerie13, best(rs, 1, 3));
				sv.xbesteSerie46 = Math.max(sv.xbesteSerie46, best(rs, 4, 6));
				sv.xbesteSerie12 = Math.max(sv.xbesteSerie12, best(rs, 1, 2));
				sv.xbesteSerie34 = Math.max(sv.xbesteSerie34, best(rs, 3, 4));
				sv.xbesteSerie56 = Math.max(sv.xbesteSerie56, best(rs, 5, 6));
				sv.xbesteSerie14 = Math.max(sv.xbesteSerie14, best(rs, 1, 4));
				sv.xbesteSerie58 = Math.max(sv.xbesteSerie58, best(rs, 5, 8));
				sv.xbesteSerie912 = Math.max(sv.xbesteSerie912, best(rs, 9, 12));

				// beste und schlechteste Summe von Serien je Ergebnis
				sv.xbesteSerie1P2P3 = Math.max(sv.xbesteSerie1P2P3, sum(rs, 1, 3));
				sv.xbesteSerie4P5P6 = Math.max(sv.xbesteSerie4P5P6, sum(rs, 4, 6));
				sv.xbesteSerie1P2 = Math.max(sv.xbesteSerie1P2, sum(rs, 1, 2));
				sv.xbesteSerie3P4 = Math.max(sv.xbesteSerie3P4, sum(rs, 3, 4));
				sv.xbesteSerie5P6 = Math.max(sv.xbesteSerie5P6, sum(rs, 5, 6));
				sv.xbesteSerie1P2P3P4 = Math.max(sv.xbesteSerie1P2P3P4, sum(rs, 1, 4));
				sv.xbesteSerie5P6P7P8 = Math.max(sv.xbesteSerie5P6P7P8, sum(rs, 5, 8));
				sv.xbesteSerie9P10P11P12 = Math.max(sv.xbesteSerie9P10P11P12, sum(rs, 9, 12));
				sv.xbesteSerie1P2P3P4P5P6 = Math.max(sv.xbesteSerie1P2P3P4P5P6, sum(rs, 1, 6));
				sv.xbesteSerie7P8P9P10P11P12 = Math.max(sv.xbesteSerie7P8P9P10P11P12, sum(rs, 7, 12));
				sv.xschlSerie1P2P3 = worst(sv.xschlSerie1P2P3, sum(rs, 1, 3));
				sv.xschlSerie4P5P6 = worst(sv.xschlSerie4P5P6, sum(rs, 4, 6));
				sv.xschlSerie1P2 = worst(sv.xschlSerie1P2, sum(rs, 1, 2));
				sv.xschlSerie3P4 = worst(sv.xschlSerie3P4, sum(rs, 3, 4));
				sv.xschlSerie5P6 = worst(sv.xschlSerie5P6, sum(rs, 5, 6));
				sv.xschlSerie1P2P3P4 = worst(sv.xschlSerie1P2P3P4, sum(rs, 1, 4));
				sv.xschlSerie5P6P7P8 = worst(sv.xschlSerie5P6P7P8, sum(rs, 5, 8));
				sv.xschlSerie9P10P11P12 = worst(sv.xschlSerie9P10P11P12, sum(rs, 9, 12));
				sv.xschlSerie1P2P3P4P5P6 = worst(sv.xschlSerie1P2P3P4P5P6, sum(rs, 1, 6));
				sv.xschlSerie7P8P9P10P11P12 = worst(sv.xschlSerie7P8P9P10P11P12, sum(rs, 7, 12));
			}
		} catch (SQLException e) {
			return true;
		} finally {
			if (c != null) c.close();
		}
		return false;
	}

	// The lowest value above 0; 0 stands for "none yet" and empty series are skipped.
	private static double worst(double current, double value) {
		return value > 0 && (current == 0 || value < current) ? value : current;
	}

	private static double best(double[] rs, int from, int to) {
		double result = 0;
		for (int i = from; i <= to; i++) result = Math.max(result, rs[i]);
		return result;
	}

	private static double sum(double[] rs, int from, int to) {
		double result = 0;
		for (int i = from; i <= to; i++) result += rs[i];
		return result;
	}
}
