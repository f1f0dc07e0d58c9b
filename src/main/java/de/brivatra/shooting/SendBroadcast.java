package de.brivatra.shooting;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Tells both home-screen widget providers to compute and show their values again.
 */
public class SendBroadcast {
	private final Context context;

	public SendBroadcast(Context context) {
		this.context = context;
	}

	public void sendBroadcast() {
		send(ShootingWidget.class);
		send(ShootingWidget2x1.class);
	}

	// ACTION_APPWIDGET_UPDATE an einen Provider, mit dessen eigenen Widget-Ids
	private void send(Class<?> provider) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		if (manager == null) return;
		Intent intent = new Intent(context, provider);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(new ComponentName(context, provider)));
		context.sendBroadcast(intent);
	}
}
