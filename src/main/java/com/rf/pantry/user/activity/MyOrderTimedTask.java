package com.rf.pantry.user.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Queued task that runs the base loadOrders under its name, delay and serial tag. Any Throwable goes to
 * the default uncaught handler, so failures are reported rather than swallowed by the executor.
 */
class MyOrderTimedTask extends BackgroundExecutor.Task {

    final MyOrderActivity_ activity;

    MyOrderTimedTask(MyOrderActivity_ activity, String name, long wait, String tag) {
        super(name, wait, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MyOrderActivity_.callSuperLoadOrders(activity);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler eh = Thread.getDefaultUncaughtExceptionHandler();
            eh.uncaughtException(Thread.currentThread(), e);
        }
    }
}
