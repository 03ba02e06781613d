/*
 * Supplies menuRestClient and runs each scheduled order through BackgroundExecutor instead of on
 * the thread that called onStartJob.
 */
package com.rf.pantry.user.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;

import com.rf.pantry.user.webservice.MenuRestClient_;

import org.androidannotations.api.BackgroundExecutor;

@TargetApi(21)
public final class SchedulerJobService_ extends OrderJobService {

	@Override
	public void onCreate() {
		// The client is set before super.onCreate, so it exists before any job starts.
		initFields();
		super.onCreate();
	}

	private void initFields() {
		menuRestClient = new MenuRestClient_(this);
	}

	@Override
	void runScheduledOrder(JobParameters jobParameters) {
		// The empty id and serial with zero delay queue the task to run at once.
		BackgroundExecutor.execute(new SchedulerOrderTask(this, "", 0, "", jobParameters));
	}

	// Runs the inherited job work; called from the background task
	void superRunScheduledOrder(JobParameters jobParameters) {
		super.runScheduledOrder(jobParameters);
	}
}
