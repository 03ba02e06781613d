package com.rf.pantry.user.activity;

/**
 * When run, this calls refresh on the held ScheduleOrderActivity_.
 */
class ScheduleOrderReloadRunnable implements Runnable {

    final ScheduleOrderActivity_ activity_;

    ScheduleOrderReloadRunnable(ScheduleOrderActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void run() {
        activity_.refresh();
    }
}
