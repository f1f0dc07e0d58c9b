/*
 * Lets the user rewrite the app's stored display texts into German, English, French or Dutch, or
 * open a translation web page in a browser. onCreate looks up the views and wires every button to
 * onClick, and onResume restyles them through shAppl. A language button calls switch2, which runs
 * seven table-group methods. Each of those holds four parallel arrays of the same labels, one per
 * language, and passes them with a table and column to doUpdateLanguage. doUpdateLanguage issues
 * one SQL UPDATE per index on db, which must already be set by onCreate.
 */
package de.brivatra.shooting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

/**
 * Screen with a browser link and four language buttons; the fields db and shAppl, and
 * showErrorMessageDialog, come from ActivityExtender.
 */
public class TranslationActivity extends ActivityExtender implements View.OnClickListener {

    /**
     * Views kept as fields so onResume can restyle them without looking them up again.
     */
    Button visitHomepage;
    TextView tvTranslate1;
    TextView tvSwitchLanguage;
    LinearLayout llTrans1;
    LinearLayout llTrans2;

    /**
     * First argument to showErrorMessageDialog when the browser cannot be started.
     */
    private static final int ERROR3 = 9;

    /**
     * One button per target language; onClick maps each to its two-letter code for switch2.
     */
    Button switch2DE;
    Button switch2EN;
    Button switch2FR;
    Button switch2NL;

    @Override
    protected void onCreate(Bundle icicle) {
        // db is taken from shAppl here and is the connection every later UPDATE in
        // doUpdateLanguage runs on, so no switch can run before this point.
        super.onCreate(icicle);
        setContentView(R.layout.translate);
        db = shAppl.getReadableDB();
        visitHomepage = (Button)findViewById(R.id.translateVisit);
        // The activity itself is the listener for all five buttons, so onClick must tell them
        // apart by view id.
        visitHomepage.setOnClickListener(this);
        tvTranslate1 = (TextView)findViewById(R.id.textViewTranslate);
        tvSwitchLanguage = (TextView)findViewById(R.id.textViewSwitchLanguage);
        llTrans1 = (LinearLayout)findViewById(R.id.linearLayoutTranslate);
        llTrans2 = (LinearLayout)findViewById(R.id.linearLayoutTranslate2);
        switch2DE = (Button)findViewById(R.id.switchToDE);
        switch2EN = (Button)findViewById(R.id.switchToEN);
        switch2FR = (Button)findViewById(R.id.switchToFR);
        switch2NL = (Button)findViewById(R.id.switchToNL);
        switch2DE.setOnClickListener(this);
        switch2EN.setOnClickListener(this);
        switch2FR.setOnClickListener(this);
        switch2NL.setOnClickListener(this);
        // getSupportActionBar returns null when the theme has no action bar, which is why the call
        // below is guarded.
        final ActionBar actionBar = getSupportActionBar();
        // Enabling Up / Back navigation
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        // Styles are reapplied on every resume rather than once in onCreate, so each return to
        // this screen picks up the current colour and size from shAppl.
        super.onResume();
        shAppl.setColorAndSize(visitHomepage);
        shAppl.setColorAndSize(tvTranslate1);
        shAppl.setColorAndSize(tvSwitchLanguage);
        shAppl.setColorAndSize(llTrans1);
        shAppl.setColorAndSize(llTrans2);
        shAppl.setColorAndSize(switch2DE);
        shAppl.setColorAndSize(switch2EN);
        shAppl.setColorAndSize(switch2FR);
        shAppl.setColorAndSize(switch2NL);
    }

    @Override
    public void onClick(View v) {
        // The ids are tested in separate ifs, but a view has one id, so at most one branch runs
        // per click.
        if (v.getId() == R.id.translateVisit) {
            try {
                Uri uriUrl = Uri.parse("http://www.target-tracker.example/translation.html");
                // ACTION_VIEW with an http URI is handed to whatever app handles web links.
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                startActivity(launchBrowser);
            } catch (Exception e) {
                // startActivity throws ActivityNotFoundException when no app handles the intent;
                // that and any other exception are reported through the error dialog, and the
                // screen stays open.
                showErrorMessageDialog (ERROR3, R.string.error65);
            }
        }
        if (v.getId() == R.id.switchToDE) {
            // The texts are rewritten first and the screen closes only afterwards; if an update
            // throws, the exception leaves onClick before finish is reached.
            switch2("DE");
            finish();
        }
        if (v.getId() == R.id.switchToEN) {
            switch2("EN");
            finish();
        }
        if (v.getId() == R.id.switchToFR) {
            switch2("FR");
            finish();
        }
        if (v.getId() == R.id.switchToNL) {
            switch2("NL");
            finish();
        }
    }

    /**
     * No two of these seven methods write the same table, so their order here does not change the
     * result; order matters only inside a method, where several calls hit one column.
     */
    private void switch2(String language) {
        switchResultType(language);
        switchTimeSel(language);
        switchReport(language);
        switchReportProfileAndFilter(language);
        switchColorDetail(language);
        switchGrafic(language);
        switchMaterials(language);
    }

    /**
     * The same six labels are applied to five columns of grafic. Whichever column holds a label
     * gets it rewritten, e.g. to EN a gr_text2 of "Reeks 2" becomes "Series 2". Text that matches
     * no entry is left as it is.
     */
    private void switchGrafic(String language) {
        String[] dataDE = {"Gesamtergebnis", "Serien 1 bis 4", "Serie 1", "Serie 2", "Serie 3", "Serie 4"};
        String[] dataEN = {"Total", "Series 1 to 4", "Series 1", "Series 2", "Series 3", "Series 4"};
        String[] dataFR = {"Total", "Séries 1 à 4", "Séries 1", "Séries 2", "Séries 3", "Séries 4"};
        String[] dataNL = {"Totaal", "Reeksen 1 tot 4", "Reeks 1", "Reeks 2", "Reeks 3", "Reeks 4"};
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "grafic", "gr_bez");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "grafic", "gr_text1");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "grafic", "gr_text2");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "grafic", "gr_text3");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "grafic", "gr_text4");
    }

    /**
     * Only cn_bez values equal to one of the four "no selection" texts change; every other
     * material name is left as it is.
     */
    private void switchMaterials(String language) {
        String[] dataDE = {"(Keine Auswahl)"};
        String[] dataEN = {"(No selection)"};
        String[] dataFR = {"(Pas de sélections)"};
        String[] dataNL = {"(Geen selectie)"};
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "contents", "cn_bez");
    }

    /**
     * Index order carries the meaning: index 3 is "Meisterserie" in German but "Competition 1" in
     * English, so a switch to EN turns "Meisterserie" into "Competition 1", and a switch back
     * turns it into "Meisterserie" again.
     */
    private void switchResultType(String language) {
        String[] dataDE = {"Kein Typ", "Training", "Rundenwettkampf", "Meisterserie", "Gaumeisterschaft", "Bezirksmeisterschaft", "Altdaten/Importiert"};
        String[] dataEN = {"No type", "Training", "Competition", "Competition 1", "Competition 2", "Competition 3", "Imported data"};
        String[] dataFR = {"Pas de catégorie", "Entrainement", "Compétition", "Compétition 1", "Compétition 2", "Compétition 3", "Données importées"};
        String[] dataNL = {"Geen type", "Training", "Competitie", "Competitie 1", "Competitie 2", "Competitie 3", "Geimporteerde data"};
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "resulttype", "rt_type");
    }

    /**
     * Twelve selections with the same index in each language, e.g. to NL a ti_sel of "Previous
     * month" (index 7) becomes "Vorige maand".
     */
    private void switchTimeSel(String language) {
        String[] dataDE = {"Keine Selektion", "Aktuelles Jahr", "Aktueller Monat", "Aktuelles Quartal", "Letzten 30 Tage", "Letzten 60 Tage", "Letzten 90 Tage", "Vor-Monat", "Vorvor-Monat", "Vor-Quartal", "Vorvor-Quartal", "Letzten 365 Tage"};
        String[] dataEN = {"No selection", "Actual year", "Actual month", "Actual quarter", "Last 30 days", "Last 60 days", "Last 90 days", "Previous month", "Month before last month", "Previous quarter", "Quarter before last quarter", "Last 365 days"};
        String[] dataFR = {"Aucune sélection", "Année en cours", "Mois en cours", "Trimestre en cours", "30 derniers jours", "60 derniers jours", "90 derniers jours", "Mois précédent", "Avant dernier mois", "Trimestre précédent", "Avant dernier trimestre", "365 derniers jours"};
        String[] dataNL = {"Geen selectie", "Actueel jaar", "Actuele maand", "Actueel kwart", "Laatste 30 dagen", "Laatste 60 dagen", "Laatste 90 dagen", "Vorige maand", "Maand voor vorige maand", "Vorig kwart", "Kwart voor vorig kwart", "Laatste 365 dagen"};
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "timesel", "ti_sel");
    }

    /**
     * The same three names serve both colordetail.cd_name and color.co_name, so both tables stay
     * consistent after a switch.
     */
    private void switchColorDetail(String language) {
        String[] dataDE = {"Rot bis cyan", "Weiss", "s/w, farbig"};
        String[] dataEN = {"Red to cyan", "White", "b/w, color"};
        String[] dataFR = {"Rouge á cyanogène", "blanc", "noir/blanc, coloré"};
        String[] dataNL = {"Rood tot cyaan", "Wit", "z/w, kleur"};
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "colordetail", "cd_name");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "color", "co_name");
    }

    private void switchReportProfileAndFilter(String language) {
        // Filter, Report-Profil und WidgetInfo-Filter
        String[] dataDE = {"Alle", "Training", "Rundenwettkampf"};
        // "Training" is the same in German, English and Dutch, so to FR the UPDATE matches
        // "Training" in all three OR branches and sets "Entrainement", while to EN it sets
        // "Training" over "Entrainement" and leaves the rest unchanged.
        String[] dataEN = {"All", "Training", "Competition"};
        String[] dataFR = {"Tout", "Entrainement", "Compétition"};
        String[] dataNL = {"Alle", "Training", "Competitie"};
        // The three filter texts apply to the filter table (its name and its key), the three
        // report-profile filter columns and the widget-info filter, which name the key.
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "filter", "fi_bez");
        // fi_key receives the same label texts as fi_bez, so the key stays equal to the shown name
        // after a switch.
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "filter", "fi_key");
        // The three filter slots of a report profile hold the same filter labels, so each is
        // rewritten with the same arrays.
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "reportprofile", "pr_filter1");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "reportprofile", "pr_filter2");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "reportprofile", "pr_filter3");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "widgetinfo", "wi_filter");
        // Report-Profil
        String[] dataDE2 = {"Leer", "Entw. Ergebnis", "Anzahl Ergebnisse"};
        String[] dataEN2 = {"Empty", "Development Result", "Number Results"};
        String[] dataFR2 = {"Aucun", "Développement résultat", "Nombre de résultats"};
        String[] dataNL2 = {"Leeg", "Vorderingsresultaat", "Aantal resultaten"};
        // pr_bez uses its own second set of labels, separate from the filter texts above.
        doUpdateLanguage(language, dataDE2, dataEN2, dataFR2, dataNL2, "reportprofile", "pr_bez");
    }

    private void switchReport(String language) {
        // Report-Key, Report-Indices
        String[] dataDE = {"Keine Auswertung", "Durchschnitt", "Ø pro 60", "Ø pro 40", "Ø pro 10", "Ø pro 5", "Ø pro 30", "Ø pro 20", "Ø pro 15", "Ø pro Schuss",
                "Ø Serie 1", "Ø Serie 2", "Ø Serie 3", "Ø Serie 4", "Ø Serie 5", "Ø Serie 6", "Ø Serie 7", "Ø Serie 8",
                "Ø Ser.1-3 Präzision", "Ø Ser.4-6 Duell", "Ø Ser.1-2 liegend", "Ø Ser.3-4 stehend", "Ø Ser.5-6 kniend",
                "Ø Serie 1-6", "Ø Serie 7-12", "Ø Ser.1-4 liegend", "Ø Ser.5-8 stehend", "Ø Ser.9-12 kniend",
                "Anzahl Ergebnisse",
                "Beste Serie", "Beste Ser.1-3 Präz.", "Beste Ser.4-6 Duell", "Beste Ser.1-2 liegend", "Beste Ser.3-4 steh.", "Beste Ser.5-6 kniend",
                "Beste Ser.1-4 liegend", "Beste Ser.5-8 steh.", "Beste Ser.9-12 knie.", "Bester Teiler", "Bestes Ergebnis", "Schlechtestes Erg.",
                "Beste Ser. 1", "Beste Ser. 2", "Beste Ser. 3", "Beste Ser. 4", "Schlecht. Ser.", "Trennlinie",
                "Ø Serie 1+2+3", "Ø Serie 4+5+6", "Ø Serie 1+2", "Ø Serie 3+4", "Ø Serie 5+6", "Ø Serie 1+2+3+4+5+6", "Ø Serie 7+8+9+10+11+12",
                "Ø Serie 1+2+3+4", "Ø Serie 5+6+7+8", "Ø Serie 9+10+11+12",
                "Beste Serie 1+2+3", "Beste Serie 4+5+6", "Beste Serie 1+2", "Beste Serie 3+4", "Beste Serie 5+6",
                "Beste Serie 1+2+3+4+5+6", "Beste Serie 7+8+9+10+11+12", "Beste Serie 1+2+3+4", "Beste Serie 5+6+7+8", "Beste Serie 9+10+11+12",
                "Schlecht. Serie 1+2+3", "Schlecht. Serie 4+5+6", "Schlecht. Serie 1+2", "Schlecht. Serie 3+4", "Schlecht. Serie 5+6",
                "Schlecht. Serie 1+2+3+4+5+6", "Schlecht. Serie 7+8+9+10+11+12", "Schlecht. Serie 1+2+3+4", "Schlecht. Serie 5+6+7+8", "Schlecht. Serie 9+10+11+12",
                "Ø Serie 1+2+3 Präzision", "Ø Serie 4+5+6 Duell", "Ø Serie 1+2 liegend", "Ø Serie 3+4 stehend", "Ø Serie 5+6 kniend",
                "Ø Ser.1+2+3+4 liegend", "Ø Ser.5+6+7+8 stehend", "Ø Ser.9+10+11+12 kniend"};
        String[] dataEN = {"No analysis", "Average", "Ø per 60", "Ø per 40", "Ø per 10", "Ø per 5", "Ø per 30", "Ø per 20", "Ø per 15", "Ø per shot",
                "Ø series 1", "Ø series 2", "Ø series 3", "Ø series 4", "Ø series 5", "Ø series 6", "Ø series 7", "Ø series 8",
                "Ø series 1-3", "Ø series 4-6", "Ø series 1-2", "Ø series 3-4", "Ø series 5-6",
                "Ø series 1-6", "Ø series 7-12", "Ø series1-4", "Ø series 5-8", "Ø series 9-12",
                "Number of results",
                "Best series", "Best series 1-3", "Best series 4-6", "Best series 1-2", "Best series 3-4", "Best series 5-6",
                "Best series 1-4", "Best series 5-8", "Best series 9-12", "Best distance", "Best result", "Worst result",
                "Best ser. 1", "Best ser. 2", "Best ser. 3", "Best ser. 4", "Worst ser.", "Separator",
                "Ø series 1+2+3", "Ø series 4+5+6", "Ø series 1+2", "Ø series 3+4", "Ø series 5+6", "Ø series 1+2+3+4+5+6", "Ø series 7+8+9+10+11+12",
                "Ø series 1+2+3+4", "Ø series 5+6+7+8", "Ø series 9+10+11+12",
                "Best series 1+2+3", "Best series 4+5+6", "Best series 1+2", "Best series 3+4", "Best series 5+6",
                "Best series 1+2+3+4+5+6", "Best ser. 7+8+9+10+11+12", "Best series 1+2+3+4", "Best series 5+6+7+8", "Best ser.9+10+11+12",
                "Worst series 1+2+3", "Worst series 4+5+6", "Worst series 1+2", "Worst series 3+4", "Worst series 5+6",
                "Worst series 1+2+3+4+5+6", "Worst series 7+8+9+10+11+12", "Worst series 1+2+3+4", "Worst series 5+6+7+8", "Worst series 9+10+11+12",
                "Ø series 1+2+3", "Ø series 4+5+6", "Ø series 1+2", "Ø series 3+4", "Ø series 5+6",
                "Ø series 1+2+3+4", "Ø series 5+6+7+8", "Ø series 9+10+11+12"};
        String[] dataFR = {"Aucun analyse", "Moyenne", "Ø par 60", "Ø par 40", "Ø par 10", "Ø par 5", "Ø par 30", "Ø par 20","Ø par 15", "Ø par tirs",
                "Ø séries 1", "Ø séries 2", "Ø séries 3", "Ø séries 4", "Ø séries 5", "Ø séries 6", "Ø séries 7", "Ø séries 8",
                "Ø séries 1-3", "Ø séries 4-6", "Ø séries 1-2", "Ø séries 3-4", "Ø séries 5-6",
                "Ø séries 1-6", "Ø séries 7-12", "Ø séries 1-4", "Ø séries 5-8", "Ø séries 9-12",
                "Nombre de résultats",
                "Meilleur série", "Meilleur série 1-3", "Meilleur série 4-6", "Meilleur série 1-2", "Meilleur série 3-4", "Meilleur série 5-6",
                "Meilleur série 1-4", "Meilleur série 5-8", "Meilleur série 9-12", "Meilleur distance", "Meilleur résultat", "Plus mauvais résultat",
                "Meilleur série 1", "Meilleur série 2", "Meilleur série 3", "Meilleur série 4", "Plus mauvaise série", "Séparateur",
                "Ø séries 1+2+3", "Ø séries 4+5+6", "Ø séries 1+2", "Ø séries 3+4", "Ø séries 5+6", "Ø séries 1+2+3+4+5+6", "Ø séries 7+8+9+10+11+12",
                "Ø séries 1+2+3+4", "Ø séries 5+6+7+8", "Ø séries 9+10+11+12",
                "Meilleur série 1+2+3", "Meilleur série 4+5+6", "Meilleur série 1+2", "Meilleur série 3+4", "Meilleur série 5+6",
                "Meilleur série 1+2+3+4+5+6", "Meilleur série 7+8+9+10+11+12", "Meilleur série 1+2+3+4", "Meilleur série 5+6+7+8", "Meilleur série 9+10+11+12",
                "Plus mauvaise série 1+2+3", "Plus mauvaise série 4+5+6", "Plus mauvaise série 1+2", "Plus mauvaise série 3+4", "Plus mauvaise série 5+6",
                "Plus mauvaise série 1+2+3+4+5+6", "Plus mauvaise série 7+8+9+10+11+12", "Plus mauvaise série 1+2+3+4", "Plus mauvaise série 5+6+7+8", "Plus mauvaise série 9+10+11+12",
                "Ø séries 1+2+3", "Ø séries 4+5+6", "Ø séries 1+2", "Ø séries 3+4", "Ø séries 5+6",
                "Ø séries 1+2+3+4", "Ø séries 5+6+7+8", "Ø séries 9+10+11+12"};
        String[] dataNL = {"Geen analyse", "Gemiddelde", "Ø per 60", "Ø per 40", "Ø per 10", "Ø per 5", "Ø per 30", "Ø per 20","Ø per 15", "Ø per schot",
                "Ø reeks 1", "Ø reeks 2", "Ø reeks 3", "Ø reeks 4", "Ø reeks 5", "Ø reeks 6", "Ø reeks 7", "Ø reeks 8",
                "Ø reeks 1-3", "Ø reeks 4-6", "Ø reeks 1-2", "Ø reeks 3-4", "Ø reeks 5-6",
                "Ø reeks 1-6", "Ø reeks 7-12", "Ø reeks 1-4", "Ø reeks 5-8", "Ø reeks 9-12",
                "Aantal resultaten",
                "Beste reeksen", "Beste reeksen 1-3", "Beste reeksen 4-6", "Beste reeksen 1-2", "Beste reeksen 3-4", "Beste reeksen 5-6",
                "Beste reeksen 1-4", "Beste reeksen 5-8", "Beste reeksen 9-12", "Beste afstand", "Beste resultaat", "Slechtste resultaat",
                "Beste reeksen 1", "Beste reeksen 2", "Beste reeksen 3", "Beste reeksen 4", "Slechtste reeks", "Scheiding",
                "Ø reeks 1+2+3", "Ø reeks 4+5+6", "Ø reeks 1+2", "Ø reeks 3+4", "Ø reeks 5+6", "Ø reeks 1+2+3+4+5+6", "Ø reeks 7+8+9+10+11+12",
                "Ø reeks 1+2+3+4", "Ø reeks 5+6+7+8", "Ø reeks 9+10+11+12",
                "Beste reeksen 1+2+3", "Beste reeksen 4+5+6", "Beste reeksen 1+2", "Beste reeksen 3+4", "Beste reeksen 5+6",
                "Beste reeksen 1+2+3+4+5+6", "Beste reeksen 7+8+9+10+11+12", "Beste reeksen 1+2+3+4", "Beste reeksen 5+6+7+8", "Beste reeksen 9+10+11+12",
                "Slechtste reeks 1+2+3", "Slechtste reeks 4+5+6", "Slechtste reeks 1+2", "Slechtste reeks 3+4", "Slechtste reeks 5+6",
                "Slechtste reeks 1+2+3+4+5+6", "Slechtste reeks 7+8+9+10+11+12", "Slechtste reeks 1+2+3+4", "Slechtste reeks 5+6+7+8", "Slechtste reeks 9+10+11+12",
                "Ø reeks 1+2+3", "Ø reeks 4+5+6", "Ø reeks 1+2", "Ø reeks 3+4", "Ø reeks 5+6",
                "Ø reeks 1+2+3+4", "Ø reeks 5+6+7+8", "Ø reeks 9+10+11+12"};
        // rp_bez and rp_report are rewritten with the same texts, so both columns follow one
        // language.
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "report", "rp_bez");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "report", "rp_report");
        // Details ergänzen
        String[] dataDE2 = {"Ø alle Schuss", "Ø Serie 1-3", "Ø Serie 4-6", "Ø Serie 1-2", "Ø Serie 3-4", "Ø Serie 5-6", "Ø Serie 1-4", "Ø Serie 5-8", "Ø Serie 9-12",
                "Beste Serie 1", "Beste Serie 2", "Beste Serie 3", "Beste Serie 4", "Schlechteste Ser.",
                "Beste Serie 1-3", "Beste Serie 4-6", "Beste Serie 1-2", "Beste Serie 3-4", "Beste Serie 5-6",
                "Beste Serie 1-4", "Beste Serie 5-8", "Beste Serie 9-12"};
        String[] dataEN2 = {"Average", "Ø series 1-3", "Ø series 4-6", "Ø series 1-2", "Ø series 3-4", "Ø series 5-6", "Ø series 1-4", "Ø series 5-8", "Ø series 9-12",
                "Best series 1", "Best series 2", "Best series 3", "Best series 4", "Worst series",
                "Best series 1-3", "Best series 4-6", "Best series 1-2", "Best series 3-4", "Best series 5-6",
                "Best series 1-4", "Best series 5-8", "Best series 9-12"};
        String[] dataFR2 = {"Moyenne", "Ø séries 1-3", "Ø séries 4-6", "Ø séries 1-2", "Ø séries 3-4", "Ø séries 5-6", "Ø séries 1-4", "Ø séries 5-8", "Ø séries 9-12",
                "Meilleur série 1", "Meilleur série 2", "Meilleur série 3", "Meilleur série 4", "Plus mauvaise série",
                "Meilleur série 1-3", "Meilleur série 4-6", "Meilleur série 1-2", "Meilleur série 3-4", "Meilleur série 5-6",
                "Meilleur série 1-4", "Meilleur série 5-8", "Meilleur série 9-12"};
        String[] dataNL2 = {"Gemiddelde", "Ø reeks 1-3", "Ø reeks 4-6", "Ø reeks 1-2", "Ø reeks 3-4", "Ø reeks 5-6", "Ø reeks 1-4", "Ø reeks 5-8", "Ø reeks 9-12",
                "Beste reeksen 1", "Beste reeksen 2", "Beste reeksen 3", "Beste reeksen 4", "Slechtste reeks",
                "Beste reeksen 1-3", "Beste reeksen 4-6", "Beste reeksen 1-2", "Beste reeksen 3-4", "Beste reeksen 5-6",
                "Beste reeksen 1-4", "Beste reeksen 5-8", "Beste reeksen 9-12"};
        doUpdateLanguage(language, dataDE2, dataEN2, dataFR2, dataNL2, "report", "rp_report");
        // SysReport
        doUpdateLanguage(language, dataDE2, dataEN2, dataFR2, dataNL2, "sysreport", "sr_name");
        doUpdateLanguage(language, dataDE, dataEN, dataFR, dataNL, "sysreport", "sr_name");
        // Monats-Auswertung
        for (int x=0; x<=12; x++) {
            // y is the negated x as text: x = 0 gives "0" and x = 5 gives "-5", so EN index 0
            // reads "Ø (-5) mm/yyyy - nnn res.".
            String y = String.valueOf(-x);
            String[] dataDE3 = {"Ø (" + y + ") mm.jjjj - nnn Erg.", "Anz.Erg (" + y + ") mm.jjjj"};
            String[] dataEN3 = {"Ø (" + y + ") mm/yyyy - nnn res.", "Nb. res (" + y + ") mm/yyyy"};
            String[] dataFR3 = {"Ø (" + y + ") mm/aaaa - nnn rés.", "Nom. de rés. (" + y + ") mm/aaaa"};
            String[] dataNL3 = {"Ø (" + y + ") mm/yyyy - nnn res.", "Aantal res. (" + y + ") mm/yyyy"};
            // Index 0 is the average label and index 1 the count label, each applied to both
            // report columns.
            doUpdateLanguage(language, dataDE3, dataEN3, dataFR3, dataNL3, "report", "rp_bez");
            doUpdateLanguage(language, dataDE3, dataEN3, dataFR3, dataNL3, "report", "rp_report");
            // A second German spelling, with a slash in the date and a trailing space, that the
            // calls below map to the same English, French and Dutch labels.
            String[] dataDE4 = {"Ø (" + y + ") mm/jjjj - nnn Erg. ", "Anz.Erg (" + y + ") mm.jjjj"};
            doUpdateLanguage(language, dataDE4, dataEN3, dataFR3, dataNL3, "report", "rp_bez");
            doUpdateLanguage(language, dataDE4, dataEN3, dataFR3, dataNL3, "report", "rp_report");
        }
    }

    /**
     * Rewrites stored texts into the given language. For each index i it runs UPDATE table SET field =
     * <language text i> WHERE field equals text i in any of the other three languages. Rows already in
     * the language never match, so repeating the same switch changes nothing more. language must be
     * "DE", "EN", "FR" or "NL", and the four arrays must hold the same meaning at the same index.
     */
    private void doUpdateLanguage(final String language, String[] dataDE, String[] dataEN, String[] dataFR, String[] dataNL, String table, String field) {
        // Worked example for "FR", timesel, i = 1: UPDATE timesel SET ti_sel ='Année en cours'
        // WHERE ti_sel ='Actual year' OR ti_sel ='Aktuelles Jahr' OR ti_sel ='Actueel jaar'.
        String sql;
        // The loop length comes from dataDE alone; if any other array is shorter, indexing it
        // throws ArrayIndexOutOfBoundsException partway through, and the updates already run
        // remain.
        for (int i=0; i<dataDE.length; i++) {
            // table and field are placed into the statement text unquoted, so they must be plain
            // table and column names like those passed in this class.
            sql = "update ".concat(table).concat(" set ").concat(field).concat(" ='");
            // For a valid code exactly one of these four tests is true, so exactly one text fills
            // each slot.
            if (language.equals("DE")) sql = sql.concat(dataDE[i]);
            if (language.equals("EN")) sql = sql.concat(dataEN[i]);
            if (language.equals("FR")) sql = sql.concat(dataFR[i]);
            if (language.equals("NL")) sql = sql.concat(dataNL[i]);
            // The three WHERE slots always name the three other languages; which one comes first
            // differs per target but does not matter, since the terms are joined with OR.
            sql = sql.concat("' where ").concat(field).concat(" ='");
            if (language.equals("DE")) sql = sql.concat(dataEN[i]);
            if (language.equals("EN")) sql = sql.concat(dataDE[i]);
            if (language.equals("FR")) sql = sql.concat(dataEN[i]);
            if (language.equals("NL")) sql = sql.concat(dataEN[i]);
            sql = sql.concat("' or ").concat(field).concat(" ='");
            if (language.equals("DE")) sql = sql.concat(dataFR[i]);
            if (language.equals("EN")) sql = sql.concat(dataFR[i]);
            if (language.equals("FR")) sql = sql.concat(dataDE[i]);
            if (language.equals("NL")) sql = sql.concat(dataDE[i]);
            sql = sql.concat("' or ").concat(field).concat(" ='");
            if (language.equals("DE")) sql = sql.concat(dataNL[i]);
            if (language.equals("EN")) sql = sql.concat(dataNL[i]);
            if (language.equals("FR")) sql = sql.concat(dataNL[i]);
            if (language.equals("NL")) sql = sql.concat(dataFR[i]);
            sql = sql.concat("'");
            // Each statement runs on its own with no enclosing transaction, so each update stays
            // in effect even if a later statement throws; execSQL throws an SQLException on
            // failure, and nothing in this class catches it.
            db.execSQL(sql);
        }
    }

    /**
     * No positive-button action is used on this screen, so this override does nothing.
     */
    @Override
    public void onPositiveButton() {

    }
}
