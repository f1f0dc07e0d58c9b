/*
 * Draws the 2x1 variant of the shooting widget with the widget2x1 layout, inheriting
 * getTextForWidget, getBackColor, deleteWidetInfo and InternalResults from ShootingWidget.
 * onReceive handles boot, update and enable broadcasts by collecting all 2x1 instance ids and
 * calling onUpdate, and handles delete broadcasts by pruning widgetinfo rows stored under the name
 * "ShootingWidget2x1". onUpdate fills each instance the same way as the 1x1 widget, with the same
 * save and restore of the application's user and filter.
 */
package de.brivatra.shooting;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.RemoteViews;

public class ShootingWidget2x1 extends ShootingWidget {
   // widget 2x1 auf dem desktop
   @Override
   public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      // lese parameter aus der applikation area
      ShootingApplication application = (ShootingApplication) context.getApplicationContext();
      // Unlike the 1x1 version there is no early return; an empty id array simply leaves the loop
      // without iterations, and the user and filter are still restored.
      SQLiteDatabase database = application.getReadableDB();
      
      // application speichern 
      String user = application.getDefaultUser();
      String filter = application.getActiveFilter();
      
      // text
      Intent intent = new Intent(context, ShootingPager.class);
      // The same ShootingPager intent serves all 2x1 instances and their three views.
      PendingIntent pending = PendingIntent.getActivity(context, 0, intent, 0);

      // holt alle widgetids
      for (int widgetId : appWidgetIds) {      
          // aufruf der funktion zum berechnen der resultate
          InternalResults results = getTextForWidget(application, database, widgetId);
          // berechnung zusammenfassen, je widget eigene views
          RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget2x1);
          
          // Null results, from a missing widgetinfo row or no calculation, leave that instance
          // unchanged.
          if (results != null) {     
             remoteViews.setTextViewText(R.id.widgetText, results.getResult());   
             remoteViews.setTextColor(R.id.widgetText, results.getIntTextView().getTextColor());
             
             remoteViews.setTextViewText(R.id.widgetInfo, results.getIntTextViewTx().getText());   
             remoteViews.setTextColor(R.id.widgetInfo,results.getIntTextViewTx().getTextColor());
              
             remoteViews.setTextViewText(R.id.widgetUser, application.getDefaultUser());  
             remoteViews.setTextColor(R.id.widgetUser,results.getIntTextViewTx().getTextColor());

             remoteViews.setTextColor(R.id.widgetUser,results.getIntTextViewTx().getTextColor());
             // Text sizes come from wi_size1 to wi_size3 of this widget's row.
             remoteViews.setFloat(R.id.widgetUser, "setTextSize", results.getTextSize1());
             remoteViews.setFloat(R.id.widgetInfo, "setTextSize", results.getTextSize2());
             remoteViews.setFloat(R.id.widgetText, "setTextSize", results.getTextSize3());
             
             // setzt transparent
             if (!results.getTransparent()) {
            	 // Uses the 2x1 layout's root id; transparent widgets skip it.
            	 remoteViews.setInt(R.id.linearLayoutWidge2x1, "setBackgroundColor", getBackColor(application));
             }       
            
             // befuehlt beim berühren des widgets  
             remoteViews.setOnClickPendingIntent(R.id.widgetText, pending);  
             remoteViews.setOnClickPendingIntent(R.id.widgetUser, pending);  
             remoteViews.setOnClickPendingIntent(R.id.widgetInfo, pending); 
                
             // Each instance is pushed separately because its RemoteViews reflect its own
             // widgetinfo row.
             appWidgetManager.updateAppWidget(widgetId, remoteViews);
          }
      }
      
      // wieder zurücksetzen der filter
      application.setDefaultUser(user);
      // Puts back the user and filter that getTextForWidget replaced for each widget.
      application.setActiveFilter(filter);
   }

   // wird bei widget boot verarbeitet
   @Override
   public void onReceive(Context context, Intent intent) {
      // super.onReceive is not called here, so only the actions tested below lead to any work.
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      System.out.println(intent.getAction());
	   
      // alle widgets bei boot auch 2x1
      if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
            || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {

      	// holt alle ids
      	int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, ShootingWidget2x1.class));
          
          // aufrufen des update-methode
          onUpdate(context, appWidgetManager, ids);
      }
          
      // widget loeschen die im shooting prgramm nicht vorkommen 
      if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_DELETED)) {
        // holt alle ids
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, ShootingWidget2x1.class));
           
        // The name must match the wi_widget value stored for 2x1 widgets, or this would prune 1x1
        // rows instead.
        deleteWidetInfo(context,ids,"ShootingWidget2x1");
        }
   }
}
