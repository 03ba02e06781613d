package com.rf.pantry.user.service;

import b.a.a.b_2;

class AlarmOrderTask extends b_2.a_2 {
	final AlarmReceiver_ receiver;
	/**
	 * id, delay and serial go straight to the b_2.a_2 constructor.
	 */
	AlarmOrderTask(final AlarmReceiver_ receiver, final String id, final long delay, final String serial) {
		super(id, delay, serial);
		this.receiver = receiver;
	}

	@Override
	public void a() {
	    try {
		receiver.superPlaceOrder();
	    } catch (Throwable exception) {
	        // Any Throwable from the order is passed to the default uncaught handler for the
	        // current thread.
	        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
	    }
	}
}
