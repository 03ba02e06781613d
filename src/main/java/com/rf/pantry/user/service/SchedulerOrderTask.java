/*
 * Carries a service and its JobParameters to a background thread and calls the inherited order
 * run, which ends with jobFinished. Any Throwable is handed to the default uncaught-exception
 * handler.
 */
package com.rf.pantry.user.service;

import android.app.job.JobParameters;

import org.androidannotations.api.BackgroundExecutor;

class SchedulerOrderTask extends BackgroundExecutor.Task {
	final SchedulerJobService_ service;
	final JobParameters jobParameters;
	SchedulerOrderTask(final SchedulerJobService_ service, final String id, final long delay, final String serial, final JobParameters jobParameters) {
		super(id, delay, serial);
		this.service = service;
		this.jobParameters = jobParameters;
	}

	@Override
	public void execute() {
	    try {
		service.superRunScheduledOrder(jobParameters);
	    } catch (Throwable exception) {
	        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
	    }
	}
}
