package com.rf.pantry.user.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Queued task that runs the base loadMenus for the captured date under the given name, delay and tag. Any
 * Throwable goes to the default uncaught handler, so failures are reported rather than swallowed
 * by the executor.
 */
class ScheduleRetryTask extends BackgroundExecutor.Task {

    final ScheduleOrderActivity_ activity;
    final String date;

    ScheduleRetryTask(ScheduleOrderActivity_ activity, String name, long wait, String tag, String date) {
        super(name, wait, tag);
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void execute() {
        try {
            ScheduleOrderActivity_.callSuperLoadMenus(activity, date);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler eh = Thread.getDefaultUncaughtExceptionHandler();
            eh.uncaughtException(Thread.currentThread(), e);
        }
    }
}
