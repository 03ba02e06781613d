/*
 * Runnable that passes the raw list captured at construction, null included, to callSuperShowMenus
 * for the held ScheduleOrderActivity_ when run.
 */
package com.rf.pantry.user.activity;

import java.util.ArrayList;

class ScheduleOrderListRunnable implements Runnable {

    final ScheduleOrderActivity_ activity_;
    final ArrayList items_;

    ScheduleOrderListRunnable(ScheduleOrderActivity_ scheduleorderactivity, ArrayList arraylist) {
        activity_ = scheduleorderactivity;
        items_ = arraylist;

    }

    @Override
    public void run() {
        ScheduleOrderActivity_.callSuperShowMenus(activity_, items_);
    }
}
