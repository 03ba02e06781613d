package com.rf.pantry.user.activity;

import android.view.View;

/**
 * Passes the clicked view on to actionButtonClicked, so that method can tell sources apart.
 */
class ScheduleOrderViewClickListener implements View.OnClickListener {

    final ScheduleOrderActivity_ activity_;

    ScheduleOrderViewClickListener(ScheduleOrderActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.actionButtonClicked(view);
    }
}
