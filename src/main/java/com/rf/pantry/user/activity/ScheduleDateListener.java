/*
 * Turns a click in the date dialog into a label for the fragment's StatusCallback: row 0 sends
 * "Today" and any other row sends "Tomorrow".
 */
package com.rf.pantry.user.activity;

import android.content.DialogInterface;

class ScheduleDateListener implements DialogInterface.OnClickListener {

    final ScheduleOrderActivity.DatePickerFragment fragment;

    ScheduleDateListener(ScheduleOrderActivity.DatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.listener.onDateSelected((which == 0) ? "Today" : "Tomorrow");
    }
}
