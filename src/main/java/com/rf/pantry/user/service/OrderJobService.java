/*
 * Places the stored menu order when a scheduled job starts and reports the result in a
 * notification. runScheduledOrder reads the user and order ids from preferences and calls
 * menuRestClient.placeOrder. On code 100 it saves null and -1 values over the stored order. Unlike
 * MenuOrderReceiver, it never schedules a retry after a failure. SchedulerJobService_ assigns
 * menuRestClient and moves the work to a background thread.
 */
package com.rf.pantry.user.service;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.rf.pantry.user.R;
import com.rf.pantry.user.SplashScreen_;
import com.rf.pantry.user.model.Response;
import com.rf.pantry.user.utility.AppLogger;
import com.rf.pantry.user.utility.AppPreferences;
import com.rf.pantry.user.webservice.MenuRestClient;

@TargetApi(21)
public class OrderJobService extends JobService {

	MenuRestClient menuRestClient;

	void runScheduledOrder(JobParameters jobParameters) {
		String uid = AppPreferences.getUserId(getApplicationContext());
		String orderId = AppPreferences.getMenuOrderId(getApplicationContext());
		// When either id is missing, the method skips straight to jobFinished.
		if (uid != null && orderId != null) {
			AppLogger.logDebug("MenuActivity", "uid: "+uid);
			AppLogger.logDebug("MenuActivity", "orderId: "+orderId);
			Response response = menuRestClient.placeOrder(uid, orderId);
			// A null response gives no notification, but the job is still finished below.
			if (response != null) {
				if (response.code == 100) {
					AppLogger.logDebug("MenuActivity", "order_id: " + response.result.order_id);
					AppLogger.logDebug("MenuActivity", "order_no: " + response.result.order_no);
					AppPreferences.saveMenuOrder(getApplicationContext(), null, null, -1, -1);
				} else {
					AppLogger.logError("MenuActivity", "failed order");
					if (response.message == null)
						response.message = "Order failed";
				}
				showNotification(response.message);
			}
		}
		// Reached on every path, including missing ids and a null response. Passing false tells
		// the scheduler not to reschedule this job.
		jobFinished(jobParameters, false);
	}


	@Override
	public boolean onStartJob(JobParameters jobParameters) {
		AppLogger.logDebug("SchedulerJobService", "on start job: " + jobParameters.getJobId());
		runScheduledOrder(jobParameters);
		// Returning true marks the job as still running after this returns, which holds when the
		// subclass runs the order in the background. The later jobFinished call releases it.
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters jobParameters) {
		AppLogger.logDebug("SchedulerJobService", "on stop job: " + jobParameters.getJobId());
		// Returning false asks the scheduler not to retry a job that was stopped.
		return false;
	}

	private void showNotification(String message) {
		if (message == null) {
			message = "Ordered successfully";
		}
		android.support.v4.app.NotificationCompat.Builder mBuilder = new android.support.v4.app.NotificationCompat.Builder(getApplicationContext())
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(getApplicationContext().getString(R.string.app_name))
				.setContentText(message);
		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(getApplicationContext(), SplashScreen_.class);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
		stackBuilder.addParentStack(SplashScreen_.class);
		stackBuilder.addNextIntent(resultIntent);
		PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(pendingIntent);
		NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// Uses the same id as MenuOrderReceiver's notification, so a notification from either one
		// replaces the other.
		manager.notify(7092, mBuilder.build());
	}

}
