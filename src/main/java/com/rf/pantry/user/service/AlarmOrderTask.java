/*
 * Background task that runs a receiver's inherited order placement off the thread that queued it.
 */
package com.rf.pantry.user.service;

import org.androidannotations.api.BackgroundExecutor;

class AlarmOrderTask extends BackgroundExecutor.Task {
	final AlarmReceiver_ receiver;
	/**
	 * id, delay and serial go straight to the BackgroundExecutor.Task constructor.
	 */
	AlarmOrderTask(final AlarmReceiver_ receiver, final String id, final long delay, final String serial) {
		super(id, delay, serial);
		this.receiver = receiver;
	}

	@Override
	public void execute() {
	    // Any Throwable goes to the default uncaught-exception handler, so a failed order is not
	    // lost silently inside the executor.
	    try {
		receiver.superPlaceOrder();
	    } catch (Throwable exception) {
	        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
	    }
	}
}
