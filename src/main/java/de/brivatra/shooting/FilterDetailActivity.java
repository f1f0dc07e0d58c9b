/*
 * Creates, copies or edits one row of the filter table through a form of spinners and text fields.
 * onCreate binds the views and opens eleven lookup cursors: ten over resulttype and one over
 * timesel. Each cursor feeds its own spinner, and a sort spinner is fed from a string array. On
 * its first run, onResume reads the mode and filter key from the intent extras. It then clears the
 * form, or loads the stored row into the inherited cursor field and selects each spinner row whose
 * key matches. The save button validates the input, then inserts or updates the row by reading
 * each selected lookup row back from its cursor. The inherited cursor stays open from load to
 * save, because the update's where clause reads its fi_key.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Uses members inherited from ActivityDetailsExtender, such as db, shAppl, key, bez, cursor,
 * showSelectDialog, displayError and validateUpdateBase. The listener interfaces route the save
 * button and the long press on the free SQL field back into this activity.
 */
public class FilterDetailActivity extends ActivityDetailsExtender 
	                        implements View.OnClickListener, View.OnLongClickListener  {

	Spinner   type1, type2, type3, type4, type5, sort ;
	Spinner   notType1, notType2, notType3, notType4, notType5, timeSel ;
	EditText  filterSQL, records ;
	TextView  tvFilterSQL, tvFilterSort, tvFilterRecords;
	/**
	 * The array has six slots but index 0 is never assigned; slots 1 to 5 pair with type1..type5,
	 * so the loop in onResume can use the slot number as the label suffix.
	 */
	TextView  tvFilterTyp[] = new TextView[6];
	TextView  tvZutreffende, tvNichtZutreffende;
	/**
	 * Uses the same 1-to-5 indexing as tvFilterTyp, paired with notType1..notType5.
	 */
	TextView  tvFilterTypNot[] = new TextView[6];
	TextView  tvFilterTimeSel ;
	FloatingActionButton fabSave;

    /**
     * These cursors stay open for the whole life of the activity, because the adapters draw rows
     * from them and onClick reads the selected row's key from them; onDestroy closes them.
     */
    Cursor curT1, curT2, curT3, curT4, curT5, curTimeSel ;
    Cursor curNotT1, curNotT2, curNotT3, curNotT4, curNotT5 ;
    SimpleCursorAdapter  adapterT1, adapterT2, adapterT3, adapterT4, adapterT5  ;
    SimpleCursorAdapter  adapterNotT1, adapterNotT2, adapterNotT3, adapterNotT4, adapterNotT5  ;
    SimpleCursorAdapter  adapterTimeSel ;
    ArrayAdapter<String> adapterSort ;
	
	/**
	 * helper carries the fi_key of the row to load, and mode is "*new", "*copy" or anything else,
	 * which is treated as editing an existing row.
	 */
	String helper="", mode=""; 
	/**
	 * Set on the first onResume so that later resumes skip refilling the form.
	 */
	boolean formFilled = false;
	/**
	 * Entries offered in the long-press dialog; onDialogItemSelected parses the chosen value as an
	 * index into this array, so the order of the entries is what links a dialog choice to its
	 * text.
	 */
	final CharSequence[] items = new CharSequence[26];
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filternew);
        
        type1      = (Spinner)findViewById(R.id.spinnerFilterTyp1);
        type2      = (Spinner)findViewById(R.id.spinnerFilterTyp2);
        type3      = (Spinner)findViewById(R.id.spinnerFilterTyp3);
        type4      = (Spinner)findViewById(R.id.spinnerFilterTyp4);
        type5      = (Spinner)findViewById(R.id.spinnerFilterTyp5);
        
        notType1   = (Spinner)findViewById(R.id.spinnerFilterNotTyp1);
        notType2   = (Spinner)findViewById(R.id.spinnerFilterNotTyp2);
        notType3   = (Spinner)findViewById(R.id.spinnerFilterNotTyp3);
        notType4   = (Spinner)findViewById(R.id.spinnerFilterNotTyp4);
        notType5   = (Spinner)findViewById(R.id.spinnerFilterNotTyp5);
        
        timeSel    = (Spinner)findViewById(R.id.spinnerFilterTimeSel); 
        
        filterSQL  = (EditText)findViewById(R.id.editTextFilterSQL);
        // A long press on the free SQL field opens the field-picker dialog instead of the usual
        // text actions (see onLongClick).
        filterSQL.setOnLongClickListener(this);
        filterSQL.addTextChangedListener(new MyTextWatcher( filterSQL ));
        
        tvKey      = (TextView)findViewById(R.id.textViewFilterName);
        tvBez      = (TextView)findViewById(R.id.textViewFilterBez);
        tvFilterTimeSel = (TextView)findViewById(R.id.textViewFilterTimeSel);

        tvZutreffende = (TextView)findViewById(R.id.textViewZureffende);
        tvFilterTyp[1] = (TextView)findViewById(R.id.textViewFilterTyp1);
        tvFilterTyp[2] = (TextView)findViewById(R.id.textViewFilterTyp2);
        tvFilterTyp[3] = (TextView)findViewById(R.id.textViewFilterTyp3);
        tvFilterTyp[4] = (TextView)findViewById(R.id.textViewFilterTyp4);
        tvFilterTyp[5] = (TextView)findViewById(R.id.textViewFilterTyp5);

        tvNichtZutreffende = (TextView)findViewById(R.id.textViewNichtZutreffende);
        tvFilterTypNot[1] = (TextView)findViewById(R.id.textViewFilterTypNot1);
        tvFilterTypNot[2] = (TextView)findViewById(R.id.textViewFilterTypNot2);
        tvFilterTypNot[3] = (TextView)findViewById(R.id.textViewFilterTypNot3);
        tvFilterTypNot[4] = (TextView)findViewById(R.id.textViewFilterTypNot4);
        tvFilterTypNot[5] = (TextView)findViewById(R.id.textViewFilterTypNot5);

        tvFilterSQL      = (TextView)findViewById(R.id.textViewFilterSQL);
        tvFilterSort     = (TextView)findViewById(R.id.textViewFilterSort);
        tvFilterRecords  = (TextView)findViewById(R.id.textViewFilterRecords);

        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.linearLayoutNewFilterTotal);

        fabSave         =   (FloatingActionButton) findViewById(R.id.fabSave);
        fabSave.setOnClickListener(this);


        key        = (EditText)findViewById(R.id.editTextFilterKey);
        bez        = (EditText)findViewById(R.id.editTextFilterBezeichnung);     
        
        key.addTextChangedListener(  new MyTextWatcher( key ));
        bez.addTextChangedListener(  new MyTextWatcher( bez ));

        records    = (EditText)findViewById(R.id.editTextFilterRecords);
        
        // Each spinner row shows one column, which is bound to the standard text1 view of the row
        // layout.
        int[] to = new int[] {android.R.id.text1} ;

		// Every spinner gets its own cursor, even though all five queries are identical. The save
		// code moves each cursor to its spinner's selected row and reads it there.
		curT1 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		// The spinner shows rt_type as its label, while onClick saves rt_key. Row n of the spinner
		// is row n of curT1, because the adapter reads straight from the cursor.
		adapterT1 = new DynamicCursorAdapter(this, shAppl, curT1, 
									         new String[] {"rt_type"}, to ); 

		adapterT1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		type1.setAdapter(adapterT1);	        
        
		curT2 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		adapterT2 = new DynamicCursorAdapter(this, shAppl, curT2, 
									         new String[] {"rt_type"}, to ); 
		adapterT2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		type2.setAdapter(adapterT2); 		        

		curT3 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		adapterT3 = new DynamicCursorAdapter(this, shAppl, curT3, 
									         new String[] {"rt_type"}, to ); 
		adapterT3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		type3.setAdapter(adapterT3); 
        
		curT4 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		adapterT4 = new DynamicCursorAdapter(this, shAppl, curT4, 
									         new String[] {"rt_type"}, to ); 
		adapterT4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		type4.setAdapter(adapterT4 ); 		        
        

		curT5 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		adapterT5 = new DynamicCursorAdapter(this, shAppl, curT5, 
									         new String[] {"rt_type"}, to ); 
		adapterT5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		type5.setAdapter(adapterT5 ); 		        

		// A second set of five spinners over the same resulttype rows; their keys are saved into
		// fi_resulttypenot1..fi_resulttypenot5.
		curNotT1 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		adapterNotT1 = new DynamicCursorAdapter(this, shAppl, curNotT1, 
									         new String[] {"rt_type"}, to ); 
		adapterNotT1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		notType1.setAdapter(adapterNotT1 ); 
        
		

		curNotT2 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		adapterNotT2 = new DynamicCursorAdapter(this, shAppl, curNotT2, 
									         new String[] {"rt_type"}, to ); 
		adapterNotT2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		notType2.setAdapter(adapterNotT2); 		        
        

		curNotT3 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		adapterNotT3 = new DynamicCursorAdapter(this, shAppl, curNotT3, 
									         new String[] {"rt_type"}, to ); 
		adapterNotT3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		notType3.setAdapter(adapterNotT3); 		        
        

		curNotT4 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		adapterNotT4 = new DynamicCursorAdapter(this, shAppl, curNotT4, 
									         new String[] {"rt_type"}, to ); 
		adapterNotT4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		notType4.setAdapter(adapterNotT4); 		        
        

		curNotT5 =  db.query("resulttype", null, null, null, null, null, "rt_key");
		adapterNotT5 = new DynamicCursorAdapter(this, shAppl, curNotT5, 
									         new String[] {"rt_type"}, to ); 
		adapterNotT5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		notType5.setAdapter(adapterNotT5); 		        
        

		// The time selection shows ti_sel and saves ti_key, both read from timesel ordered by
		// ti_key.
		curTimeSel =  db.query("timesel", null, null, null, null, null, "ti_key");
		adapterTimeSel = new DynamicCursorAdapter(this, shAppl, curTimeSel, 
								                  new String[] {"ti_sel"}, to ); 
		adapterTimeSel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeSel.setAdapter(adapterTimeSel); 


		sort = (Spinner)findViewById(R.id.spinnerFilterSort);
		
		// The sort spinner is array-based, so its position is turned into a stored code by hand:
		// in onClick position 1 becomes "01", position 2 becomes "02", and any other position
		// becomes "00"; onResume reverses this mapping.
		adapterSort = new DynamicArrayAdapter(this, shAppl, 
				                getResources().getStringArray(R.array.sortResultForFilter) );
		adapterSort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sort.setAdapter(adapterSort); 

		
		// Parameter für Dialog
		// **************************************************************
		items[0] =  "*Series1";
		items[1] =  "*Series2";
		items[2] =  "*Series3";
		items[3] =  "*Series4";
		items[4] =  "*Series5";
		items[5] =  "*Series6";
		items[6] =  "*Series7";
		items[7] =  "*Series8";
		items[8] =  "*Series9";
		items[9] =  "*Series10";
		items[10] = "*Series11";
		items[11] = "*Series12";
		items[12] = "*ResultTotal";
		items[13] = "*Remark";
		items[14] = "*Date";
		items[15] = "*Time";
		items[16] = "*ResultTypeKey";
		items[17] = "*Distance";
		items[18] = "*Homeflag";
		items[19] = "*Location";
		// Entries 20 to 25 are whole sample conditions rather than single field names; the dialog
		// inserts them into the free SQL text exactly as written.
		items[20] = "*Series1 = 90";
		items[21] = "*Date >= '2011-01-01' and *Date <= '2011-12-31'";
		items[22] = "*Distance < 10";
		items[23] = "*Homeflag = '0'";
		items[24] = "*Location = 'xyz'";
		items[25] = "*Material1 = '01'";
		
		// Shows the up arrow in the action bar when the activity has one.
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

    }


	@Override
	protected void onResume() {
		super.onResume();
		// The form is filled on the first resume only; a later one (back from another app,
		// the screen turned on again) keeps the user's unsaved input.
		if (formFilled)
			return;
		formFilled = true;
		
		Bundle bundle = this.getIntent().getExtras();
		// The starting intent must carry extras with helper and mode; mode is compared with equals
		// below, so a missing mode would throw there.
		helper        = bundle.getString("helper");
		mode          = bundle.getString("mode");
		
		shAppl.setColorAndSize(tvFilterTimeSel);
		shAppl.setColorAndSize(tvZutreffende);
		shAppl.setColorAndSize(tvNichtZutreffende);
		
		shAppl.setColorAndSize(tvFilterSQL);
		shAppl.setColorAndSize(tvFilterSort);
		shAppl.setColorAndSize(tvFilterRecords);
		shAppl.setColorAndSize(filterSQL);
		shAppl.setColorAndSize(records);
		shAppl.setColorAndSize(fabSave);

		// Appends " 1" to " 5" to the five label pairs. The formFilled guard keeps this to one
		// run; a second run would give a label such as "... 1 1".
		for (int i=1; i<=5; i++){
			shAppl.setColorAndSize(tvFilterTyp[i]);
			shAppl.setColorAndSize(tvFilterTypNot[i]);
			
			tvFilterTyp[i].setText(tvFilterTyp[i].getText()+" "+i);
			tvFilterTypNot[i].setText(tvFilterTypNot[i].getText()+" "+i);
		}
		
		// Defaults for new rows; the copy and edit branches below change only whether key can be
		// edited.
		key.setEnabled(  true  );		
        bez.setFocusable(true);   
		
		// "*new" resets every input to an empty or first-row state, with the record count set to
		// "0".
		if (mode.equals("*new")){
			key.setText("");
			bez.setText("");
			filterSQL.setText("");

			type1.setSelection(0);
			type2.setSelection(0);
			type3.setSelection(0);
			type4.setSelection(0);
			type5.setSelection(0);
			
			notType1.setSelection(0);
			notType2.setSelection(0);
			notType3.setSelection(0);
			notType4.setSelection(0);
			notType5.setSelection(0);

			timeSel.setSelection(0);
			records.setText("0");
			sort.setSelection(0);
			
		}else{		
			// Nur wenn nicht neuer Satz
			// ****************************************************************************
			if (mode.equals("*copy")){
				// A copy keeps the key editable so the user can give the new row its own key;
				// validateUpdate rejects a key that already exists.
				key.setEnabled(  true );		
		        key.setFocusable(true);   				
			}else{
				// When editing, the key is locked, so the fi_key written by the update equals the
				// fi_key in its where clause.
				key.setEnabled(  false );		
		        key.setFocusable(false);   				
			}
			// Stores the loaded row in the inherited cursor field and leaves it on that row;
			// onClick later reads fi_key from it. helper must name an existing row, because
			// moveToFirst's result is not checked before the getString calls.
			String sql  = "select * from filter where fi_key = ?";
			cursor = db.rawQuery(sql, new String[] {helper});
			cursor.moveToFirst();
				
			key.setText( cursor.getString( cursor.getColumnIndex("fi_key")));
			bez.setText( cursor.getString( cursor.getColumnIndex("fi_bez")));
			
			filterSQL.setText( cursor.getString( cursor.getColumnIndex("fi_freesel")));
			// Turns each "&spchk" token, which onClick writes in place of every apostrophe, back
			// into an apostrophe. Example: the stored text "a = &spchkx&spchk" is shown as "a =
			// 'x'".
			filterSQL.setText( filterSQL.getText().toString().replace("&spchk","'"));
			
			records.setText( cursor.getString( cursor.getColumnIndex("fi_records")));
			
			// If no rt_key matches, the loop runs off the end and type1 keeps its current
			// selection, which is row 0 after onCreate.
			curT1.moveToFirst();
			if (curT1.getCount() > 0) {			
				// Picks the spinner row whose rt_key equals the stored fi_resulttype1. On a match
				// the loop breaks and selects that row.
				while (!curT1.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttype1"));
					if (compVal.equals(curT1.getString( curT1.getColumnIndex("rt_key")))){
						type1.setSelection(curT1.getPosition());
						break;
					}
					curT1.moveToNext();
				}
			}

			// Slots 2 to 5 repeat the slot-1 matching, each against its own cursor and its own
			// fi_resulttype column.
			curT2.moveToFirst();
			if (curT2.getCount() > 0) {			
				while (!curT2.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttype2"));
					if (compVal.equals(curT2.getString( curT2.getColumnIndex("rt_key")))){
						type2.setSelection(curT2.getPosition());
						break;
					}
					curT2.moveToNext();
				}
			}


			curT3.moveToFirst();
			if (curT3.getCount() > 0) {			
				while (!curT3.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttype3"));
					if (compVal.equals(curT3.getString( curT3.getColumnIndex("rt_key")))){
						type3.setSelection(curT3.getPosition());
						break;
					}
					curT3.moveToNext();
				}
			}

			curT4.moveToFirst();
			if (curT4.getCount() > 0) {			
				while (!curT4.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttype4"));
					if (compVal.equals(curT4.getString( curT4.getColumnIndex("rt_key")))){
						type4.setSelection(curT4.getPosition());
						break;
					}
					curT4.moveToNext();
				}
			}	

			curT5.moveToFirst();
			if (curT5.getCount() > 0) {			
				while (!curT5.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttype5"));
					if (compVal.equals(curT5.getString( curT5.getColumnIndex("rt_key")))){
						type5.setSelection(curT5.getPosition());
						break;
					}
					curT5.moveToNext();
				}
			}	


			// The five exclusion spinners are matched the same way, against the
			// fi_resulttypenot1..5 columns.
			curNotT1.moveToFirst();
			if (curNotT1.getCount() > 0) {			
				while (!curNotT1.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttypenot1"));
					if (compVal.equals(curNotT1.getString( curNotT1.getColumnIndex("rt_key")))){
						notType1.setSelection(curNotT1.getPosition());
						break;
					}
					curNotT1.moveToNext();
				}
			}	
			
			curNotT2.moveToFirst();
			if (curNotT2.getCount() > 0) {			
				while (!curNotT2.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttypenot2"));
					if (compVal.equals(curNotT2.getString( curNotT2.getColumnIndex("rt_key")))){
						notType2.setSelection(curNotT2.getPosition());
						break;
					}
					curNotT2.moveToNext();
				}
			}	

			curNotT3.moveToFirst();
			if (curNotT3.getCount() > 0) {			
				while (!curNotT3.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttypenot3"));
					if (compVal.equals(curNotT3.getString( curNotT3.getColumnIndex("rt_key")))){
						notType3.setSelection(curNotT3.getPosition());
						break;
					}
					curNotT3.moveToNext();
				}
			}	
			
			curNotT4.moveToFirst();
			if (curNotT4.getCount() > 0) {			
				while (!curNotT4.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttypenot4"));
					if (compVal.equals(curNotT4.getString( curNotT4.getColumnIndex("rt_key")))){
						notType4.setSelection(curNotT4.getPosition());
						break;
					}
					curNotT4.moveToNext();
				}
			}	

			curNotT5.moveToFirst();
			if (curNotT5.getCount() > 0) {			
				while (!curNotT5.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_resulttypenot5"));
					if (compVal.equals(curNotT5.getString( curNotT5.getColumnIndex("rt_key")))){
						notType5.setSelection(curNotT5.getPosition());
						break;
					}
					curNotT5.moveToNext();
				}
			}	

			
			// The time selection is matched on ti_key against the stored fi_timesel.
			curTimeSel.moveToFirst();
			if (curTimeSel.getCount() > 0) {			
				while (!curTimeSel.isAfterLast()){
					String compVal =  cursor.getString( cursor.getColumnIndex("fi_timesel"));
					if (compVal.equals(curTimeSel.getString( curTimeSel.getColumnIndex("ti_key")))){
						timeSel.setSelection(curTimeSel.getPosition());
						break;
					}
					curTimeSel.moveToNext();
				}
			}
			
			// Reverses the sort mapping from onClick: "01" selects 1, "02" selects 2, and any
			// other code leaves 0.
			sort.setSelection(0);
			if (cursor.getString( cursor.getColumnIndex("fi_sort")).equals("01")){
				sort.setSelection(1);
			}
			if (cursor.getString( cursor.getColumnIndex("fi_sort")).equals("02")){
				sort.setSelection(2);
			}
			
		}
		
	}

	@Override
	protected void onDestroy() {

		// Closes each of the eleven lookup cursors opened in onCreate before the superclass
		// teardown; the null checks skip any cursor that was never assigned.
		if (curNotT1 != null){
			curNotT1.close();
		}

		if (curNotT2 != null){
			curNotT2.close();
		}

		if (curNotT3 != null){
			curNotT3.close();
		}

		if (curNotT4 != null){
			curNotT4.close();
		}

		if (curNotT5 != null){
			curNotT5.close();
		}
		
		if (curT1 != null){
			curT1.close();
		}

		if (curT2 != null){
			curT2.close();
		}

		if (curT3 != null){
			curT3.close();
		}

		if (curT4 != null){
			curT4.close();
		}
		
		if (curT5 != null){
			curT5.close();
		}

		if (curTimeSel != null){
			curTimeSel.close();
		}

		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
	    // Only the save button is handled; clicks on other views do nothing.
	    if (v.getId() == fabSave.getId()) {
			
		  // A failed validation has already shown its error, so the form stays open for
		  // correction.
		  if (!validateUpdate()){  
		      return;  		
		  }
		  String sql;
		  
		  String freeSel       = filterSQL.getText().toString(); 
		  // Stores every apostrophe as the token "&spchk", which onResume turns back. Example:
		  // "*Location = 'xyz'" is saved as "*Location = &spchkxyz&spchk".
		  freeSel              = freeSel.replace("'", "&spchk");
		  
		  String sort_l        = "00";
		  if (sort.getSelectedItemPosition() == 1) sort_l = "01"; 
		  if (sort.getSelectedItemPosition() == 2) sort_l = "02"; 

		  // Moves each lookup cursor to the row its spinner shows. This works because every
		  // adapter draws straight from its cursor, so spinner position n is cursor row n.
		  curT1.moveToPosition(type1.getSelectedItemPosition());
		  curT2.moveToPosition(type2.getSelectedItemPosition());
		  curT3.moveToPosition(type3.getSelectedItemPosition());
		  curT4.moveToPosition(type4.getSelectedItemPosition());
		  curT5.moveToPosition(type5.getSelectedItemPosition());
		  curNotT1.moveToPosition(notType1.getSelectedItemPosition());
		  curNotT2.moveToPosition(notType2.getSelectedItemPosition());
		  curNotT3.moveToPosition(notType3.getSelectedItemPosition());
		  curNotT4.moveToPosition(notType4.getSelectedItemPosition());
		  curNotT5.moveToPosition(notType5.getSelectedItemPosition());
		  curTimeSel.moveToPosition(timeSel.getSelectedItemPosition());

		// Neuer Satz
		// ****************************************************************************
		if (mode.equals("*new") || mode.equals("*copy")){
		  ContentValues values = new ContentValues();

		  values.clear();
		  values.put("fi_key",          key.getText().toString()  );			
		  values.put("fi_bez",          bez.getText().toString()  );	
		  // Each lookup value comes from its cursor, moved above to its spinner's selected row.
		  values.put("fi_resulttype1",  curT1.getString(  curT1.getColumnIndex( "rt_key" )) );	
		  values.put("fi_resulttype2",  curT2.getString(  curT2.getColumnIndex( "rt_key" )) );	
		  values.put("fi_resulttype3",  curT3.getString(  curT3.getColumnIndex( "rt_key" )) );	
		  values.put("fi_resulttype4",  curT4.getString(  curT4.getColumnIndex( "rt_key" )) );	
		  values.put("fi_resulttype5",  curT5.getString(  curT5.getColumnIndex( "rt_key" )) );		
		  	
		  values.put("fi_resulttypenot1",  curNotT1.getString(  curNotT1.getColumnIndex( "rt_key" )) );	
		  values.put("fi_resulttypenot2",  curNotT2.getString(  curNotT2.getColumnIndex( "rt_key" )) );	
		  values.put("fi_resulttypenot3",  curNotT3.getString(  curNotT3.getColumnIndex( "rt_key" )) );	
		  values.put("fi_resulttypenot4",  curNotT4.getString(  curNotT4.getColumnIndex( "rt_key" )) );	
		  values.put("fi_resulttypenot5",  curNotT5.getString(  curNotT5.getColumnIndex( "rt_key" )) );	

		  values.put("fi_timesel",  curTimeSel.getString(  curTimeSel.getColumnIndex( "ti_key" )) );	
		  values.put("fi_freesel",  freeSel );	
		  values.put("fi_records",  records.getText().toString() );
		  values.put("fi_sort",     sort_l);			
		    
	  	  // insertOrThrow throws on a constraint failure instead of returning -1; the duplicate
	  	  // key was already checked in validateUpdate.
	  	  db.insertOrThrow("filter", null, values);
			
		}else{		
			
		   // In the update path an empty record count is saved as "0"; the insert path above saves
		   // the field text as typed.
		   String recordsNew  = records.getText().toString();
		   if (recordsNew.equals("")){
			 recordsNew = "0";
		   }
		   String keyNew      = key.getText().toString();
		   String bezNew      = bez.getText().toString();
		   String t1New       = curT1.getString(  curT1.getColumnIndex( "rt_key" )) ; 
		   String t2New       = curT2.getString(  curT2.getColumnIndex( "rt_key" )) ;
		   String t3New       = curT3.getString(  curT3.getColumnIndex( "rt_key" )) ;
		   String t4New       = curT4.getString(  curT4.getColumnIndex( "rt_key" )) ;
		   String t5New       = curT5.getString(  curT5.getColumnIndex( "rt_key" )) ;
		   String t1NotNew       = curNotT1.getString(  curNotT1.getColumnIndex( "rt_key" )) ; 
		   String t2NotNew       = curNotT2.getString(  curNotT2.getColumnIndex( "rt_key" )) ;
		   String t3NotNew       = curNotT3.getString(  curNotT3.getColumnIndex( "rt_key" )) ;
		   String t4NotNew       = curNotT4.getString(  curNotT4.getColumnIndex( "rt_key" )) ;
		   String t5NotNew       = curNotT5.getString(  curNotT5.getColumnIndex( "rt_key" )) ;
		   String timeselNew  = curTimeSel.getString(  curTimeSel.getColumnIndex( "ti_key" ));	


		  // Rewrites every column of the row. The where clause uses the key read by onResume, so
		  // the inherited cursor must still be open and on that row.
		  sql =  "update  " +  
				  " filter " +  
				  " set fi_key = ? " + 
				  " , fi_bez = ? " + 
				  " , fi_resulttype1 = ? " + 
				  " , fi_resulttype2 = ? " + 
				  " , fi_resulttype3 = ? " + 
				  " , fi_resulttype4 = ? " + 
				  " , fi_resulttype5 = ? " + 
				  " , fi_resulttypenot1 = ? " + 
				  " , fi_resulttypenot2 = ? " + 
				  " , fi_resulttypenot3 = ? " + 
				  " , fi_resulttypenot4 = ? " + 
				  " , fi_resulttypenot5 = ? " + 
				  " , fi_freesel = ? " + 
				  " , fi_sort = ? " + 
				  " , fi_records = ? " + 
				  " , fi_timesel = ? " + 
				  " where fi_key = ?";
	
			// The argument order must match the placeholders; here fi_sort, fi_records and
			// fi_timesel follow fi_freesel in that order, which differs from the order in the
			// insert branch.
			db.execSQL(sql, new Object[] {keyNew, bezNew, t1New, t2New, t3New, t4New, t5New,
					t1NotNew, t2NotNew, t3NotNew, t4NotNew, t5NotNew, freeSel, sort_l, recordsNew,
					timeselNew, cursor.getString(cursor.getColumnIndex("fi_key"))});		 
			
			} 
			
			// Datensatz gespeichert !!!
			// *************************
			finish();
	    }			

	}

	@Override
	public  boolean onLongClick(View v) {
	    // Returning true consumes the long press, so the field's default long-press actions don't
	    // run as well.
	    if (v.getId() == filterSQL.getId()) {
		 // The dialog lists items; the chosen entry comes back through onDialogItemSelected.
		 showSelectDialog(this, R.string.selectField , items , SHOW_FIELDS_DIALOG);  
	     return true;
	    }
		return false;
	}

	private boolean validateUpdate() {
		   // The base check runs first, and if it fails the key and free SQL checks are skipped.
		   if (!validateUpdateBase(30,30, R.string.filter)){  // Standardprüfung
			  return false;  		
		   }       
           // Only new rows and copies need a unique key; an edit keeps its loaded key.
           if (mode.equals("*new") || mode.equals("*copy")){

	           String sql  = "select * from filter where fi_key = ?";
	           Cursor cursor = db.rawQuery(sql, new String[] {key.getText().toString()});
	           if ( cursor.getCount() > 0 ){
	        	   displayError(key, R.string.error1001, getResources().getString(R.string.filter));

		  		   cursor.close();

		  		   return false;  
	           }
	           
	           cursor.close();
           }

   		   // An empty free selection skips the test query, so it is always accepted.
   		   if (!filterSQL.getText().toString().equals("") ){
   			   // Test run of the free selection to detect invalid SQL
   			   try {
   				 // The test query uses a fixed user value in its filter on result2, with the
   				 // prepared free selection appended. Its rows are never read; the cursor is closed
   				 // at once. Any exception while building or running the query is reported as
   				 // error1004.
   				 String sql  = "select * from result2 where re_user =" + "'" + "gaga"+ "' " ;
   			     sql = sql+shAppl.prepareFilterFreeSQL(filterSQL.getText().toString());

     		     db.rawQuery(sql, null).close();
   			   } catch (Exception e) {
   				 displayError(filterSQL, R.string.error1004); 
   				 return false;  
   			   }  			
   		   }
		return true;  		
	}

	@Override
	public void onDialogItemSelected(String value) {
		
		// Inserts the chosen entry at the caret, with a space on each side. Example: text "a",
		// caret at 1, value "22" gives "a" + " *Distance < 10 " + "", which is "a *Distance < 10
		// ". value must be a decimal index from 0 to 25.
		CharSequence newText = filterSQL.getText().subSequence(0, filterSQL.getSelectionStart())+" "+
		                      items[Integer.valueOf(value)]+" "+
		                      filterSQL.getText().subSequence(filterSQL.getSelectionStart(), filterSQL.getText().length());
		                      
		filterSQL.setText(newText.toString());
		
	}
	/**
	 * Dialog id passed to showSelectDialog when the field list opens.
	 */
	private static final int SHOW_FIELDS_DIALOG = 9;
}
