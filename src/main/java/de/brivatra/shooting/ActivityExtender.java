package de.brivatra.shooting;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

abstract class ActivityExtender extends AppCompatActivity implements FragActInterface {
       public SQLiteDatabase db = null;
       public ShootingApplication shAppl = null;
       public int activeDialog = 0;

       @Override
       protected void onCreate(Bundle savedInstanceState) {
               // The theme must be set before super.onCreate so that it applies to the views
               // created afterwards. shAppl is therefore assigned first.
               shAppl = (ShootingApplication) getApplication();
               setTheme(shAppl.getThemeIntAndroidX());
               super.onCreate(savedInstanceState);
               // Whether the keyboard opens on its own is a user preference, applied as the soft
               // input mode.
               getWindow().setSoftInputMode(shAppl.getPrefAutoOpenKeyboard());
       }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        	switch (item.getItemId()) {
        	case android.R.id.home:
	        	// app icon in action bar clicked; go home
        		finish();
        		break;
        	default:
        		break;
        	}
		
        	return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Anzeige eines ButtonDialog
	 * 
	 * @param iD				FragActInterface
	 * @param izTitel 			id, die einem resource-string fuer den Titel zugeordnet ist.
	 * @param izBeschreibung 	id, die einem resource-string fuer die Beschreibung zugeordnet ist.
	 * @param izButton1 		id, die einem resource-string fuer den Text des 1. Buttons zugeordnet ist.
	 * @param izButton2 		id, die einem resource-string fuer den Text des 2. Buttons zugeordnet ist.
	 * @param activeDialog 		Merker, welcher Dialog gerade offen ist. 
	 * @param izIconId 			id die dem Icon (Drawable) zugeordnet ist.
	 */
	@Override
	public void showDialog(FragActInterface iD, int izTitel, int izBeschreibung, int izButton1, int izButton2, int activeDialog, int izIconId) {
		// activeDialog records which dialog is open, so shared callbacks such as onPositiveButton
		// can tell the dialogs apart. The result goes to this activity, not to iD.
		this.activeDialog = activeDialog;
		// Create and show the dialog.
        FragmentManager fm = getSupportFragmentManager();
        DialogFragExtender button = new DialogFragExtender().newButtonDialog(this, izTitel, izBeschreibung, izButton1, izButton2, activeDialog, izIconId);
        // Every dialog uses the same fragment tag "dialog".
        button.show(fm, "dialog");
	}
	
	@Override
	public void showDialog(FragActInterface iD, int izTitel, int izBeschreibung, int izKurz, int izButton1, int izButton2, int activeDialog, int izIconId) {
		// "{0}" in the description is replaced by the string behind izKurz. For example, "Delete
		// {0}?" with "Key" becomes "Delete Key?".
		String text = getResources().getString(izBeschreibung).replace("{0}", getResources().getString(izKurz));
		showDialog(iD, izTitel, text, izButton1, izButton2, activeDialog, izIconId);
	}
	
	@Override
	public void showDialog(FragActInterface iD, int izTitel, int izBeschreibung, int izKurz, String text, int izButton1, int izButton2, int activeDialog, int izIconId) {
		// Same as above, and "{1}" is additionally replaced by the given text.
		String beschreibung = getResources().getString(izBeschreibung).replace("{0}", getResources().getString(izKurz)).replace("{1}", text);
		showDialog(iD, izTitel, beschreibung, izButton1, izButton2, activeDialog, izIconId);
	}
	
	@Override
	@Deprecated
	public void showDialog(FragActInterface iD, int izTitel, String zBeschreibung, int izButton1, int izButton2, int activeDialog, int izIconId) {
		this.activeDialog = activeDialog;
		// Create and show the dialog.
        FragmentManager fm = getSupportFragmentManager();
        DialogFragExtender button = new DialogFragExtender().newButtonDialog(this, izTitel, zBeschreibung, izButton1, izButton2, activeDialog, izIconId);
        button.show(fm, "dialog");
	}
	
	@Override
	@Deprecated
	public void showErrorDialog(int dialog, int izBeschreibung) {
		activeDialog = dialog;
		showDialog(this, R.string.error, izBeschreibung, R.string.ok, 0, activeDialog, android.R.drawable.ic_dialog_alert);
	}
	
	@Override
	@Deprecated
	public void showErrorDialog(int dialog, String zBeschreibung) {
		activeDialog = dialog;
		showDialog(this, R.string.error, zBeschreibung, R.string.ok, 0, activeDialog, android.R.drawable.ic_dialog_alert);
	}
	
	@Override
	public void showErrorMessageDialog(int dialog, int izBeschreibung) {
		// An empty string means no replacement, so the placeholder stays in the text.
		showErrorMessageDialog(dialog, izBeschreibung, "");
	}
	
	@Override
	public void showErrorMessageDialog(int dialog, int izBeschreibung, String zBeschreibung1) {
		showErrorMessageDialog(dialog, izBeschreibung, zBeschreibung1, "");
	}
	
	@Override
	public void showErrorMessageDialog(int dialog, int izBeschreibung, String zBeschreibung1, String zBeschreibung2) {
		// The error dialog uses a fixed error title, an OK button and the alert icon. A
		// placeholder is only replaced when a non-empty value is given for it.
		activeDialog = dialog;
		String zBeschreibung = getResources().getString(izBeschreibung);
		if (!zBeschreibung1.equals("") && zBeschreibung.contains("{0}"))
			zBeschreibung = zBeschreibung.replace("{0}", zBeschreibung1);
		if (!zBeschreibung2.equals("") && zBeschreibung.contains("{1}"))
			zBeschreibung = zBeschreibung.replace("{1}", zBeschreibung2);
		showDialog(this, R.string.error, zBeschreibung, R.string.ok, 0, activeDialog, android.R.drawable.ic_dialog_alert);
	}
	
    /**
     * Anzeigen eines Select-Dialoges.
     *
     * @param iD interface FragActInterface
     * @param izTitel id des Titels
     * @param activeDialog Merker fuer den aktuellen Dialog.
     */
	@Override
	public void showSelectDialog(FragActInterface iD, int izTitel, String sql, String fieldSelect, String fieldKey, int activeDialog, int notFoundError, int notFoundErrorMsg) {
		this.activeDialog = activeDialog;
		FragmentManager fm = getSupportFragmentManager();
        DialogFragExtender select = new DialogFragExtender().newSelectDialog(iD, izTitel, sql, fieldSelect, fieldKey, activeDialog, notFoundError, notFoundErrorMsg);
        select.show(fm, "dialog");
	}

    /**
     *
     * @param iD Interface
     * @param izTitle ID des Titels
     * @param ar Werte, die im Dialog zur Auswahl erscheinen sollen
     * @param activeDialog Merker fuer aktuellen Dialog
     */
	@Override
	public void showSelectDialog(FragActInterface iD, int izTitle, CharSequence[] ar, int activeDialog) {
		this.activeDialog = activeDialog;
		FragmentManager fm = getSupportFragmentManager();
        DialogFragExtender select = new DialogFragExtender().newSelectDialog(iD, izTitle, ar, activeDialog);
        select.show(fm, "dialog");
	}
	
	/** 
	 * Methode zum Anzeigen einer Fehlermeldung
	 * 
	 * @param et EditText-Objekt, an das die Fehlermeldung gehaengt werden soll; DEPRECATED!
	 * @param zErrorText	Fehlermeldung, die ausgegeben werden soll; DEPRECATED!
	 */
	@Deprecated
	public void showError(EditText et, int zErrorText) {
		displayError(et, zErrorText);
	}

	@Deprecated
	public void showError(EditText et, String zErrorText) {
		et.setError(zErrorText);
		et.requestFocus();
	}
	
	/**
	 * Shows the resource text as the field's error and moves focus to the field.
	 */
	public void displayError(EditText et, int zErrorText) {
		displayError(et, zErrorText, "");
	}

	public void displayError(EditText et, int zErrorText, String first) {
		displayError(et, zErrorText, first, "");
	}

	public void displayError(EditText et, int zErrorText, String first, String second) {
		String text = getResources().getString(zErrorText);
		// An empty value leaves "{0}" or "{1}" in the text unchanged. A null value throws at
		// equals.
		if (!first.equals("") && text.contains("{0}"))
			text = text.replace("{0}", first);
		if (!second.equals("") && text.contains("{1}"))
			text = text.replace("{1}", second);
		et.setError(text);
		et.requestFocus();
	}

	@Override
	public void onNegativeButton() {	}

	@Override
	public void onDialogItemSelected(String zValue) {	}

	/**
	 * Innere Klasse, um auf Veraenderungen reagieren zu koennen
	 */
	public class MyTextWatcher implements TextWatcher {
		private EditText et = null;

		/**
		 * Konstruktor
		 * @param et Feld, dem ein TextWatcher hinterher gehaengt werden soll
		 */
		public MyTextWatcher(EditText et) {
			this.et = et;
		}

		/**
		 * unwichtig
		 */
		public void afterTextChanged(Editable s) { }

		/** 
		 * Ueberprueft, ob eine Fehlermeldung gesetzt ist, und entfernt sie
		 * @param s charSquence vor Aenderung
		 * @param start Beginn der Aenderung
		 * @param count Anzahl der ersetzten Zeichen
		 * @param after Anzahl der neuen Zeichen
		 */
		public void beforeTextChanged(CharSequence s, int start, 
				int count, int after) {

			// check Error and if it needed, clear it
			if (et != null && et.getError() != null) {
				et.setError(null);
			}

		}

		/** 
		 * Unwichtig
		 */
		public void onTextChanged(CharSequence s, int start, 
				int before, int count) {
		}
	}
}
