/*
 * Runnable that keeps one refreshing flag and passes it to
 * MyOrderActivity_.callSuperShowRefreshing when run, to switch the pull-to-refresh spinner.
 */
package com.rf.pantry.user.activity;

class MyOrderProgressTask implements Runnable {

    final MyOrderActivity_ activity;
    final boolean refreshing;

    MyOrderProgressTask(MyOrderActivity_ activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        MyOrderActivity_.callSuperShowRefreshing(activity, refreshing);
    }
}
