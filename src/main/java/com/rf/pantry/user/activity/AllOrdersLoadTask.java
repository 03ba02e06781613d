package com.rf.pantry.user.activity;

/**
 * Runnable that drops the selected order from the list through openSchedule.
 */
class AllOrdersLoadTask implements Runnable {

    final AllOrdersActivity_ activity;

    AllOrdersLoadTask(AllOrdersActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openSchedule();
    }
}
