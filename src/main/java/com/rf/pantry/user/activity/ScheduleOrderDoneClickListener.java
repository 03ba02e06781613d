/*
 * Click listener that calls showTimePicker on the ScheduleOrderActivity_ it holds; the clicked
 * view is not used.
 */
package com.rf.pantry.user.activity;

import android.view.View;

class ScheduleOrderDoneClickListener implements View.OnClickListener {

    final ScheduleOrderActivity_ activity_;

    ScheduleOrderDoneClickListener(ScheduleOrderActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.showTimePicker();
    }
}
