/*
 * Captures a refreshing flag and passes it to MenuActivity_.callSuperSetRefreshing when run, so
 * the change can be posted.
 */
package com.rf.pantry.user.activity;

class SetRefreshingRunnable
    implements Runnable
{

    final MenuActivity_ activity;
    final boolean refreshing;

    SetRefreshingRunnable(MenuActivity_ activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        MenuActivity_.callSuperSetRefreshing(activity, refreshing);
    }

}
