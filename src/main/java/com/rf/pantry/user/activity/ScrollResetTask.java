/*
 * Runnable that sets MenuListActivity's exitPending back to false when it runs.
 */
package com.rf.pantry.user.activity;

class ScrollResetTask implements Runnable {

    final MenuListActivity activity;

    ScrollResetTask(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
