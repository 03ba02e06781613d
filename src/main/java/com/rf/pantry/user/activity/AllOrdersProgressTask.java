/*
 * Runnable that keeps one refreshing flag and passes it to AllOrdersActivity_.runShowRefreshing
 * when run, to switch the pull-to-refresh spinner.
 */
package com.rf.pantry.user.activity;

class AllOrdersProgressTask implements Runnable {

    final AllOrdersActivity_ activity;
    final boolean refreshing;

    AllOrdersProgressTask(AllOrdersActivity_ activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        AllOrdersActivity_.runShowRefreshing(activity, refreshing);
    }
}
