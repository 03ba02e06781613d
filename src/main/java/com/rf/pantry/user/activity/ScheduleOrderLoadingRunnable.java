package com.rf.pantry.user.activity;

/**
 * Carries the loading flag, fixed at construction, into setLoading when run.
 */
class ScheduleOrderLoadingRunnable implements Runnable {

    final ScheduleOrderActivity_ activity_;
    final boolean val_flag;

    ScheduleOrderLoadingRunnable(ScheduleOrderActivity_ activity, boolean flag) {
        activity_ = activity;
        val_flag = flag;
    }

    @Override
    public void run() {
        activity_.setLoading(val_flag);
    }
}
