package com.rf.pantry.user.activity;

/**
 * Delivers the message captured at construction to the base setDateSelection when run.
 */
class ScheduleOrderMessageRunnable implements Runnable {

    final ScheduleOrderActivity_ activity_;
    final String val_message;

    ScheduleOrderMessageRunnable(ScheduleOrderActivity_ activity, String message) {
        activity_ = activity;
        val_message = message;
    }

    @Override
    public void run() {
        ScheduleOrderActivity_.callSuperSetDateSelection(activity_, val_message);
    }
}
