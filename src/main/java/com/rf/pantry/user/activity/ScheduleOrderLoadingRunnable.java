package com.rf.pantry.user.activity;

/**
 * Carries the enabled flag, fixed at construction, into the base setButtonsEnabled when run.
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
        ScheduleOrderActivity_.callSuperSetButtonsEnabled(activity_, val_flag);
    }
}
