package de.brivatra.shooting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/*****************************************************************************
 * 
 * DialogContent
 * 
 ****************************************************************************/

public class DialogFragExtender extends DialogFragment {
	
	
	/**************************************************************************
	* 
	* Anlegen des Dialoges für Buttons
	* 
    * @param fragActInterface = Interface der Activity
    * @param title = Überschrift
    * @param messageId = Message
    * @param pos = Positive Antwort
    * @param neg = Negative Antwort
    * @param number = Indikator für mehrere Bereitstellungen
    * @param icon = Bildchen
    * 
    *************************************************************************/	
	public DialogFragExtender newButtonDialog(FragActInterface fragActInterface,
				int title, int messageId, int pos, int neg, int number, int icon) {

		// The new fragment carries only Bundle arguments. Answers are delivered through
		// getActivity(), so the hosting activity must implement FragActInterface.
		DialogFragExtender frag = new DialogFragExtender();
		Bundle args = new Bundle();
		// kind selects the dialog in onCreateDialog: 1 for buttons, 2 for an SQL list, 3 for a
		// fixed text list. Arguments survive recreation of the fragment.
		args.putInt(   "kind",         1);
		args.putInt(   "title",        title);
		args.putInt(   "messageId",    messageId);
		args.putInt(   "pos",          pos);
		args.putInt(   "neg",          neg);
		args.putInt(   "number",       number);
		args.putInt(   "icon",         icon);
		frag.setArguments(args);
		return frag;
	}	
	
	/**************************************************************************
	* 
	* Anlegen des Dialoges für Buttons
	* 
    * @param fragActInterface = Interface der Activity
    * @param title = Überschrift
    * @param message = Message
    * @param pos = Positive Antwort
    * @param neg = Negative Antwort
    * @param number = Indikator für mehrere Bereitstellungen
    * @param icon = Bildchen
    * 
    *************************************************************************/	
	public DialogFragExtender newButtonDialog(FragActInterface fragActInterface,
				int title, String message, int pos, int neg, int number, int icon) {

		DialogFragExtender frag = new DialogFragExtender();
		Bundle args = new Bundle();
		// No messageId is stored here, so it reads as 0 later and this message string is shown.
		args.putInt(   "kind",         1);
		args.putInt(   "title",        title);
		args.putString("message",      message);
		args.putInt(   "pos",          pos);
		args.putInt(   "neg",          neg);
		args.putInt(   "number",       number);
		args.putInt(   "icon",         icon);
		frag.setArguments(args);
		return frag;
	}
	
	/**************************************************************************
	 * 
	 * Anlegen des Dialoges für Selektionen durch SQL
	 * 
     * @param fragActInterface = Interface der Activity
     * @param title = Überschrift
     * @param sql = SQL
     * @param fieldSelect = das anzuzeigende Feld
     * @param fieldKey    = der Schlüssel
     * @param number = Indikator für mehrere Bereitstellungen
     * @param notFoundError = Wenn keine Werte selektiert werden
     * @param messageId = Error-Message
     * 
     */	
	public DialogFragExtender newSelectDialog(FragActInterface fragActInterface, int title, String sql, String fieldSelect, 
																	String fieldKey, int number, int notFoundError, int messageId) {

		DialogFragExtender frag = new DialogFragExtender();
		Bundle args = new Bundle();
		args.putInt(     "kind",       2);
		args.putInt(     "title",      title);
		args.putString(  "sql",        sql);
		args.putString(  "fieldSelect",fieldSelect);
		args.putString(  "fieldKey",   fieldKey);
		args.putInt(     "number",     number);
		args.putInt(     "notFoundError", notFoundError);   // z.B. str_error
		args.putInt(     "notFoundErrorMsg",  messageId);   // messageId derzugehörigen Error-String
		frag.setArguments(args);
		return frag;
	}
	
	/**************************************************************************
	 * 
	 * Anlegen des Dialoges für Selektionen durch vorherige selektierten Texte
	 * bei Selektionen durch z.B. manuelle
	 * 
     * @param fragActInterface = Interface der Activity
     * @param title = Überschrift
     * @param selectText = die anzuzeigenden Texte
     * @param number = Indikator für mehrere Bereitstellungen
     * 
     */	
	public DialogFragExtender newSelectDialog(FragActInterface fragActInterface, int title, CharSequence[] selectText, int number) {

		DialogFragExtender frag = new DialogFragExtender();
		Bundle args = new Bundle();
		args.putInt(  "kind",            3);
		args.putInt(  "title",           title);
		args.putCharSequenceArray(  "values", selectText);
		args.putInt(  "number",          number);
		frag.setArguments(args);
		return frag;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		// Keys that the chosen factory did not set read as 0 or null.
		int    kind        = getArguments().getInt(    "kind");
		int    title       = getArguments().getInt(    "title");
		int    pos         = getArguments().getInt(    "pos");
		int    neg         = getArguments().getInt(    "neg");
		int    messageId   = getArguments().getInt(    "messageId");
		String message     = getArguments().getString( "message");
		int    icon        = getArguments().getInt(    "icon");
		final String sql         = getArguments().getString( "sql");
		final String fieldSelect = getArguments().getString( "fieldSelect");
        final String fieldKey    = getArguments().getString( "fieldKey");
		final int    notFoundErrorMsg = getArguments().getInt(    "notFoundErrorMsg");
		final CharSequence[]  values = getArguments().getCharSequenceArray( "values");               		  // Text vorhanden

		Dialog dialog = null;
		Cursor cursor;
		
		//------------------------------------------------------------
		// Antworttexte vorhanden
		//------------------------------------------------------------
		if(kind == 3){

			// The tapped position is reported as a string, such as "0" for the first entry, not
			// the entry text.
			dialog = new AlertDialog.Builder(getActivity()).setTitle(title)
					.setItems(values, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
						   ((FragActInterface) getActivity()).onDialogItemSelected(String.valueOf(which));
						}
					}).create();
		}

		//------------------------------------------------------------
		// SQL vorhanden
		//------------------------------------------------------------
		if(kind == 2){
			
			// The query runs with no bind arguments whenever the dialog is created, including
			// after recreation. sql must be complete.
			cursor = ((ShootingApplication)getActivity().getApplication()).getReadableDB().rawQuery(sql, null);
			if (cursor.getCount() > 0) {

				// Both arrays are sized to the row count and filled by cursor position, so
				// texts[i] and keys[i] describe the same row.
				final CharSequence[] texts = new CharSequence[cursor.getCount()];

				final CharSequence[] keys = new CharSequence[cursor.getCount()];
				// From before the first row, this moves to row 0.
				cursor.moveToNext();
				while (!cursor.isAfterLast()) {
					texts[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex(fieldSelect));
					keys[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex(fieldKey));
					cursor.moveToNext();
				}
			
				dialog = new AlertDialog.Builder(getActivity())
						.setTitle(title)
						.setItems(texts, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								((FragActInterface) getActivity()).onDialogItemSelected(keys[which].toString());
							}
				}).create();				
				
			}else{

				// Keine Werte für die Selectbox, daher Fehlerdialog
				title = R.string.error;
				pos = R.string.ok;
				icon = android.R.drawable.ic_dialog_alert;
				// Without a caller message, the generic error64 text is used.
				if (notFoundErrorMsg == 0) {messageId  = R.string.error64;  // Keine Selektionen
				}else{        messageId = notFoundErrorMsg;}
				kind = 1;neg = 0;                         // nur Continue
			}
			cursor.close();
		}
		
		//------------------------------------------------------------
		// Buttons vorhanden
		//------------------------------------------------------------
		if(kind == 1){

			// A non-zero messageId overrides any message string.
			if(messageId != 0){
				message = getResources().getString(messageId);
			}
			
			// neg 0 gives a dialog with a single button, so only onPositiveButton can be called.
			if (neg == 0) {
				dialog = new AlertDialog.Builder(getActivity()).setTitle(title)
						.setIcon(icon).setMessage(message)
						.setPositiveButton(pos, new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int whichButton) {	
	                            ((FragActInterface) getActivity()).onPositiveButton();
							}
						})
						.create();
			} else {
				dialog = new AlertDialog.Builder(getActivity()).setTitle(title)
						.setIcon(icon).setMessage(message)
						.setPositiveButton(pos, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
	                            ((FragActInterface) getActivity()).onPositiveButton();
							}
						})
						.setNegativeButton(neg, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
	                            ((FragActInterface) getActivity()).onNegativeButton();
							}
						})
						.create();
			}
		}

		// A kind other than 1, 2 or 3 returns null.
		return dialog;
	}


}
