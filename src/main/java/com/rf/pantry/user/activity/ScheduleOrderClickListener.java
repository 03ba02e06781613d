/*
 * Click listener that calls showDatePicker on the ScheduleOrderActivity_ it holds, whichever view
 * was clicked.
 */
package com.rf.pantry.user.activity;

import android.view.View;

class ScheduleOrderClickListener implements View.OnClickListener {

    final ScheduleOrderActivity_ activity_;

    ScheduleOrderClickListener(ScheduleOrderActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.showDatePicker();
    }
}
