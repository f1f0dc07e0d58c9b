/*
 * Draws home-screen widgets that each show a shooting result computed from the database for one
 * configured widget instance. onReceive reacts to boot, update and enable broadcasts by collecting
 * every instance id of this provider and calling onUpdate, and to delete broadcasts by pruning
 * widgetinfo rows. For each id, onUpdate calls getTextForWidget, which reads that instance's
 * widgetinfo row, copies its user, filter and colour profile into the shared ShootingApplication,
 * and runs CalculateResult on a filtered result2 query. The texts, colours and sizes come back in
 * an InternalResults and are applied to RemoteViews. Because the application object is shared,
 * onUpdate saves its default user and active filter first and writes them back after the loop.
 */
package de.brivatra.shooting;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.widget.RemoteViews;

public class ShootingWidget extends AppWidgetProvider {

   // widget 1x1 auf dem desktop 
   @Override
   public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      System.out.println("On Update !!!!!!");
   	
      // With no instances there is nothing to draw, so the method returns before opening the
      // database or changing application state.
      if (appWidgetIds.length == 0) {
         return;
      }
      
      // lese parameter aus der applikation area
      ShootingApplication application = (ShootingApplication) context.getApplicationContext();
      // One readable database handle is used for every widget in the loop.
      SQLiteDatabase database = application.getReadableDB();
      
      // application speichern 
      String user = application.getDefaultUser();
      // Saved here because getTextForWidget overwrites the default user and active filter for each
      // widget; both are restored at the end.
      String filter = application.getActiveFilter();

      // text
      Intent intent = new Intent(context, ShootingPager.class);
      // A single PendingIntent opening ShootingPager is shared by all instances and all three text
      // views, so a tap anywhere on any widget opens the same screen.
      PendingIntent pending = PendingIntent.getActivity(context, 0, intent, 0);

      // holt alle widgetids 
      for (int widgetId : appWidgetIds) {
          // aufruf der funktion zum berechnen der resultate
          InternalResults results = getTextForWidget(application, database, widgetId);
          // berechnung zusammenfassen, je widget eigene views
          RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
          
          // A null result, meaning no widgetinfo row or no calculation, skips updateAppWidget, so
          // that instance keeps its previous content.
          if (results != null) {     
             remoteViews.setTextViewText(R.id.widgetText, results.getResult());   
             remoteViews.setTextColor(R.id.widgetText, results.getIntTextView().getTextColor());
             
             remoteViews.setTextViewText(R.id.widgetInfo, results.getIntTextViewTx().getText());   
             remoteViews.setTextColor(R.id.widgetInfo,results.getIntTextViewTx().getTextColor());
              
             // The user label reads the application's default user, which getTextForWidget has
             // just set from this widget's wi_user column.
             remoteViews.setTextViewText(R.id.widgetUser, application.getDefaultUser());  
             remoteViews.setTextColor(R.id.widgetUser,results.getIntTextViewTx().getTextColor());
              
             // Sizes come from wi_size1, wi_size2 and wi_size3 and map to the user, info and
             // result views in that order.
             remoteViews.setFloat(R.id.widgetUser, "setTextSize", results.getTextSize1());
             remoteViews.setFloat(R.id.widgetInfo, "setTextSize", results.getTextSize2());
             remoteViews.setFloat(R.id.widgetText, "setTextSize", results.getTextSize3());
            
             // setzt transparent
             if (!results.getTransparent()) {
                // The background colour is set only for non-transparent widgets; transparent ones
                // keep the layout's own background.
                remoteViews.setInt(R.id.linearLayoutWidge1x1, "setBackgroundColor", getBackColor(application));
             }
             
             // befuehlt beim berühren des widgets 
             remoteViews.setOnClickPendingIntent(R.id.widgetText, pending);  
             remoteViews.setOnClickPendingIntent(R.id.widgetUser, pending);  
             remoteViews.setOnClickPendingIntent(R.id.widgetInfo, pending);  
                          
             System.out.println("BEIM UPDATE");

             appWidgetManager.updateAppWidget(widgetId, remoteViews);
          }
      }
      
      // wieder zurüchsetzen der filter
      application.setDefaultUser(user);
      // Restores the values saved before the loop, so the app sees its own user and filter again
      // after a widget refresh.
      application.setActiveFilter(filter);
   }

   // wird bei widget boot verarbeitet
   @Override
   public void onReceive(Context context, Intent intent) {
      // The base AppWidgetProvider still dispatches the standard widget broadcasts to its
      // callbacks; the branches below act on the action string directly.
      super.onReceive(context, intent);

      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

      // alle widgets bei boot verarbeiten
      if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
            || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {

      	// holt alle ids
      	int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, ShootingWidget.class));
         
          // aufrufen des update-methode
         onUpdate(context, appWidgetManager, ids);
      }

      // widget loeschen die im shooting prgramm nicht vorkommen 
      if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_DELETED)) {
          // holt alle ids
          int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, ShootingWidget.class));
          
          // Passes the ids still registered for this provider, so widgetinfo rows for any other
          // number under this widget name are removed.
          deleteWidetInfo(context,ids, "ShootingWidget");
       }
   }
   
   // hintergrund: der des farbprofils; mit systemfarben malt die app kein profil und die texte
   // folgen dem theme (getUserTextColor), also hell hinter dunklem text, sonst dunkel
   int getBackColor(ShootingApplication application) {
      if (!application.getPrefsDefaultSystemColors()) return application.getUserBackColor();
      return application.getUserTextColor() == Color.BLACK ? Color.WHITE : Color.BLACK;
   }

   // loeschen der widget datensaetze in der datenbank
   public void deleteWidetInfo(Context context, int[] ids, String widgetname){
	   
	   // Deleting needs the writable database rather than the readable one used for drawing.
	   ShootingApplication application = (ShootingApplication) context.getApplicationContext();
       SQLiteDatabase database = application.getWriteableDB();
	        	   
 	   // Builds the tail of a chain of inequalities; for ids {5, 9} it becomes "5 and wi_number <>
 	   // 9".
 	   String numbers = "";
	    
 	   for (int nr : ids) {
 		   if (!numbers.equals("")){
 			   numbers = numbers.concat(" and wi_number <> ");
 		   }
 		   
 		   numbers = numbers.concat(String.valueOf(nr));
 	   }
 	   
 		String strSql = "";
 	   
 		// With no ids left, the statement has no number condition and deletes every widgetinfo row
 		// for this widget name.
 		if (numbers.equals("")){
	    	strSql = "delete from widgetinfo ".concat(" where wi_widget = '").concat(widgetname).concat("' ");
	    }
	    else{
	    	// For ids {5, 9} this yields a delete on wi_widget 'ShootingWidget' and wi_number <> 5
	    	// and wi_number <> 9.
	    	strSql = "delete from widgetinfo ".concat(" where wi_widget = '").concat(widgetname).concat("' ").concat(" and wi_number <> ").concat(numbers);

	    }
			    
	    if (!strSql.equals("")){
			database.execSQL(strSql);
	    }
	    	    
   }
   
   // holt internal result ob resultate vorhanden			   
   public InternalResults getTextForWidget(ShootingApplication application, SQLiteDatabase database, int widgetId) {
      InternalResults internalResults = null;

      // The widget id is an int, so it is inserted as a plain number.
      String strSQL = "select * from widgetinfo ".concat(" where wi_number = ").concat(String.valueOf(widgetId)); 
      
      // query der widget info
      Cursor cursor = database.rawQuery(strSQL,null);
      
      // Only the first matching widgetinfo row is used; without one the method returns null.
      if (cursor.getCount() > 0){
    	  cursor.moveToFirst();
    
	      // applications werte setzen
    	  application.setDefaultUser(cursor.getString(cursor.getColumnIndex("wi_user")));
    	  application.setActiveFilter(cursor.getString(cursor.getColumnIndex("wi_filter")));
    	  // Sets the colour profile on the shared application; getBackColor and the calculation
    	  // read it afterwards.
    	  application.setColor(cursor.getString(cursor.getColumnIndex("wi_colorprofile")));
    
    	  // setzt sql string
    	  String sql = "select * from result2 where re_rsgesamt > 0 and re_user =".concat(DatabaseUtils.sqlEscapeString(cursor.getString(cursor.getColumnIndex("wi_user"))));
    	  // applikationswerte  
    	  sql = application.applyFilter(sql, true);
    	  
    	  // Both value holders are filled by calc; only the first is passed on to
    	  // calculateResults.
    	  CalculatedValues calculatedValues = new CalculatedValues();
    	  CalculatedValues calculatedValues2 = new CalculatedValues();

          String resultText = "";
    	  
          // calculation class
          CalculateResult calculateResult = new CalculateResult();
    
          // daten initialisieren
    	  if (!calculateResult.calc(sql, database, application, calculatedValues, calculatedValues2)) {
    		  // The two text views start empty and are filled by calculateResults, which supplies
    		  // the result view's and the info view's text and colour.
    		  InternalTextView internalTextView = new InternalTextView(); 
      		  InternalTextView internalTextViewTx = new InternalTextView();
    		  
      		  internalTextView.setText("");
      		  internalTextViewTx.setText("");
        
      		  // wi_report chooses what calculateResults reports; the filtered sql is passed again
      		  // along with mode 1.
      		  resultText = calculateResult.calculateResults(application,database, calculatedValues, cursor.getString(cursor.getColumnIndex("wi_report")), internalTextView, internalTextViewTx, 1, sql);
    		      		  
      		  internalResults = new InternalResults();
   		  
      		  internalResults.setResult(resultText);
      		  internalResults.setIntTextView(internalTextView);
      		  internalResults.setIntTextViewTx(internalTextViewTx);
      		  internalResults.setTextSize1(cursor.getInt(cursor.getColumnIndex("wi_size1")));
      		  internalResults.setTextSize2(cursor.getInt(cursor.getColumnIndex("wi_size2")));
      		  internalResults.setTextSize3(cursor.getInt(cursor.getColumnIndex("wi_size3")));
      		  
      		  // Only the exact string "1" in wi_transparent makes the widget transparent; any
      		  // other value keeps the coloured background.
      		  internalResults.setTransparent(false);
      		  if (cursor.getString(cursor.getColumnIndex("wi_transparent")).equals("1")){
      			internalResults.setTransparent(true);
      		  }
      		  
    	  }
      }
      cursor.close();

      return internalResults;
   }
   
   /**
    * Carries one widget's computed text, colours, text sizes and transparency from
    * getTextForWidget to onUpdate; as an inner class, each instance belongs to a ShootingWidget.
    */
   public class InternalResults{
 	   
	   // attribute der Klasse InternalResults
	   String result = "";
	   InternalTextView intTextView = new InternalTextView();
	   InternalTextView intTextViewTx = new InternalTextView();
	   /**
	    * Size 8 for all three views is the default until getTextForWidget sets values from
	    * widgetinfo.
	    */
	   int textSize1 = 8;
	   int textSize2 = 8;
	   int textSize3 = 8;
	   boolean transparent = false;
	   
	   
	   // setzt das resultat
	   public void setResult(String result) {
		   this.result = result;
	       }
	       
	   public String getResult() {
	    	return result;
		   }    
		   
	   // setzt die klasse internal TextView übergeben
	   public void setIntTextView(InternalTextView intTextView) {
			this.intTextView = intTextView;
		   }
		   
	   public InternalTextView getIntTextView() {
			return intTextView;
		   }
		   
	   // setzt die klasse internal TextViewTx übergeben
	   public void setIntTextViewTx(InternalTextView intTextViewTx) {
			this.intTextViewTx = intTextViewTx;
		   }
	   
	   public InternalTextView getIntTextViewTx() {
			return intTextViewTx;
		   }
		   
	   public void setTextSize1(int textSize) {
			this.textSize1 = textSize;
		   }
		   
	   public void setTextSize2(int textSize) {
			this.textSize2 = textSize;
		   }
	   
	   public void setTextSize3(int textSize) {
			this.textSize3 = textSize;
		   }
	   
	   public int getTextSize1() {
			return textSize1;
		   }
		   
	   public int getTextSize2() {
			return textSize2;
		   }
		   
	   public int getTextSize3() {
			return textSize3;
		   }
       
       public void setTransparent(boolean transparent){
    	   this.transparent = transparent;
    	   }
       
       public boolean getTransparent(){
           return transparent;
           }
   }
   
}
