/*
 * Adapts a String array for spinners. Each closed-spinner row is inflated from spinnerlayout and
 * its spinnerTarget text view gets the application's color and size before ArrayAdapter fills in
 * the text. The drop-down layout is always spinnerlayout, whatever resource a caller passes.
 */
package de.brivatra.shooting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/*****************************************************************************
*
* DynamicArrayAdapter
*
*****************************************************************************/
public class DynamicArrayAdapter extends ArrayAdapter<String> {

	 ShootingApplication shAppl;
	 Context context;
	
	 public DynamicArrayAdapter(Context context, ShootingApplication shAppl, String[] items) {
		 super(context, android.R.layout.simple_spinner_item, items);
		 this.shAppl = shAppl;
		 this.context = context;
	 }
	 
	 @Override
	 public View getDropDownView(int position, View convertView,
	    ViewGroup parent) {
	  return(super.getDropDownView(position, convertView, parent));
	 }

	 @Override
	 public void setDropDownViewResource(int resource) {
	  // The passed resource is ignored.
	  super.setDropDownViewResource(R.layout.spinnerlayout);
	 }
	 
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {

		 TextView tv;
		 View row;
		 
		 if (convertView == null) {
		  final LayoutInflater inflater=LayoutInflater.from(context);
		  
		  row = inflater.inflate(R.layout.spinnerlayout, null);
		  tv = (TextView) row.findViewById(R.id.spinnerTarget);  
		  shAppl.setColorAndSize(tv);  
		  
		  // Passing the inflated row as convertView makes the base adapter fill this styled row
		  // instead of inflating its default layout.
		  return(super.getView(position, row, parent));
		 }else{  
			 
			// A recycled row is restyled so that it reflects the current settings.
			tv = (TextView) convertView.findViewById(R.id.spinnerTarget);
			shAppl.setColorAndSize(tv);
			return(super.getView(position, convertView, parent));
		 }
	 }
}
