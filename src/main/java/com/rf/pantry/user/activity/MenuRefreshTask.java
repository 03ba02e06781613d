package com.rf.pantry.user.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base placeOrder on the background executor. The order request inside it must not run
 * on the UI thread.
 */
class MenuRefreshTask
    extends BackgroundExecutor.Task
{

    final MenuActivity_ activity;

    MenuRefreshTask(MenuActivity_ activity, String id, long delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MenuActivity_.callSuperPlaceOrder(activity);
        } catch (Throwable e) {
            // Errors go to the default uncaught handler, as an uncaught exception would.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
