package com.rf.pantry.user.activity;

/**
 * The constructor takes the title first and the message second. The base showError receives them in that
 * same order.
 */
class ScheduleOrderDialogRunnable implements Runnable {

    final ScheduleOrderActivity_ activity_;
    final String val_message;
    final String val_title;

    ScheduleOrderDialogRunnable(ScheduleOrderActivity_ scheduleorderactivity, String title, String message) {
        activity_ = scheduleorderactivity;
        val_title = title;
        val_message = message;

    }

    @Override
    public void run() {
        ScheduleOrderActivity_.callSuperShowError(activity_, val_title, val_message);
    }
}
