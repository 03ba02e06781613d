package com.rf.pantry.user.activity;

/**
 * When run, this runs the base updateTimeButton of the held ScheduleOrderActivity_.
 */
class ScheduleOrderReloadRunnable implements Runnable {

    final ScheduleOrderActivity_ activity_;

    ScheduleOrderReloadRunnable(ScheduleOrderActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void run() {
        ScheduleOrderActivity_.callSuperUpdateTimeButton(activity_);
    }
}
