/*
 * Places a stored menu order when a broadcast arrives and reports the outcome in a notification.
 * onReceive must first store the Context in a field, because placeOrder, rescheduleOrder and
 * showNotification all read it. The user id and order id come from preferences. A response code of
 * 100 counts as success, and any other code queues a retry one minute later. menuRestClient is not
 * assigned here: AlarmReceiver_ sets it and runs placeOrder on a background thread.
 */
package com.rf.pantry.user.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.rf.pantry.user.R;
import com.rf.pantry.user.SplashScreen_;
import com.rf.pantry.user.model.Response;
import com.rf.pantry.user.utility.AppLogger;
import com.rf.pantry.user.utility.AppPreferences;
import com.rf.pantry.user.utility.TimeScheduler;
import com.rf.pantry.user.webservice.MenuRestClient;
import com.rf.pantry.user.webservice.MyResponseErrorHandlerBean;

import java.util.Calendar;

public class MenuOrderReceiver extends BroadcastReceiver {

	/**
	 * Must be set by a subclass before onReceive, because placeOrder calls it directly.
	 */
	MenuRestClient menuRestClient;
	MyResponseErrorHandlerBean errorHandler;

	Context context;

	void placeOrder() {
		String uid = AppPreferences.getUserId(context);
		String orderId = AppPreferences.getMenuOrderId(context);
		// If either id is missing, no request is sent and no notification is shown.
		if (uid != null && orderId != null) {
			AppLogger.logDebug("MenuActivity", "uid: "+uid);
			AppLogger.logDebug("MenuActivity", "orderId: "+orderId);
			Response response = menuRestClient.placeOrder(uid, orderId);
			// A null response ends the method here, with no notification and no retry.
			if (response != null) {
				if (response.code == 100) {
					AppLogger.logDebug("MenuActivity", "order_id: " + response.result.order_id);
					AppLogger.logDebug("MenuActivity", "order_no: " + response.result.order_no);
					// On success, null and -1 values are saved over the stored order.
					AppPreferences.saveMenuOrder(context, null, null, -1, -1);
				} else {
					AppLogger.logError("MenuActivity", "failed order");
					rescheduleOrder();
					// A null server message becomes a fixed failure text. On success, a null
					// message is replaced inside showNotification.
					if (response.message == null)
						response.message = "Order failed";
				}
				showNotification(response.message);
			}
		}
	}

	private void rescheduleOrder() {
		SharedPreferences prefs = AppPreferences.getPreferences(context);
		String key = prefs.getString("menuorderid", null);
		int seq = prefs.getInt("menuorderseq", 0);
		// The attempt counter decides the outcome. For example, seq 4 overwrites the stored order,
		// while seq 0 to 3 schedules another attempt at now plus one minute.
		if (seq > 3) {
			// if not successful after third attempt
			AppPreferences.saveMenuOrder(context, null, null, -1, -1);
		} else {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.MINUTE, 1);
			// Without a stored order key, nothing is scheduled.
			if (key != null) {
				TimeScheduler scheduler = new TimeScheduler(context);
				scheduler.schedule(key, c);
			}
		}
	}

	private void showNotification(String message) {
		if (message == null) {
			message = "Successfully ordered... Maybe?";
		}
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message);
		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(context, SplashScreen_.class);
		// Builds a back stack from SplashScreen_'s declared parent activities, so pressing Back
		// after tapping the notification leads into the app.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addParentStack(SplashScreen_.class);
		stackBuilder.addNextIntent(resultIntent);
		// FLAG_UPDATE_CURRENT reuses any existing PendingIntent with request code 0 and replaces
		// its extras.
		PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(pendingIntent);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A fixed id makes each new notification replace the previous one instead of stacking.
		manager.notify(7092, mBuilder.build());
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		AppLogger.logDebug("RECEIVER", "alarm received");
		placeOrder();
	}

}
