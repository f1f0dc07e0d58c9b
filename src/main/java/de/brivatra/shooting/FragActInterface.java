/*
 * Sets out what a host activity must provide so that DialogFragExtender's dialogs can report back:
 * the fragment casts getActivity() to this type on every click. List picks arrive in
 * onDialogItemSelected and button presses in onPositiveButton or onNegativeButton. The show
 * methods match the fragment's button and select factory overloads.
 */
package de.brivatra.shooting;

public interface FragActInterface {
	
	/**
	 * An SQL list passes the fieldKey value of the picked row; a text list passes the index as a
	 * string, so the third item gives "2".
	 */
	public void onDialogItemSelected(String helper);
	public void onPositiveButton();
	/**
	 * Called only by dialogs built with a non-zero negative button.
	 */
	public void onNegativeButton();
	public void showDialog(FragActInterface fragActInterface, int title, int message, int pos, int neg, int number, int icon);
	@Deprecated
	public void showDialog(FragActInterface fragActInterface, int title, String message, int pos, int neg, int number, int icon);
	public void showDialog(FragActInterface fragActInterface, int title, int message, int kurz, int pos, int neg, int number, int icon);
	public void showDialog(FragActInterface fragActInterface, int title, int message, int kurz, String text, int pos, int neg, int number, int icon);
	/**
	 * If the query returns no rows, the fragment shows a one-button error instead, using a default
	 * message when the passed id is 0.
	 */
	public void showSelectDialog(FragActInterface fragActInterface, int title, String sql,  String fieldSelect, String fieldKey, int number, int notFoundError, int notFoundErrorMsg);
	public void showSelectDialog(FragActInterface fragActInterface, int title, CharSequence[] sel, int number);
    @Deprecated
	public void showErrorDialog(int ident, int message);
	@Deprecated
	public void showErrorDialog(int ident, String message);	
    public void showErrorMessageDialog(int ident, int message);
    public void showErrorMessageDialog(int ident, int message, String detailText);
    public void showErrorMessageDialog(int ident, int message, String detailText, String detailText2);
}
