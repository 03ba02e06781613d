package com.rf.pantry.user.activity;

/**
 * Runnable that reloads the user's orders through showVersion.
 */
class MyOrderRetryTask implements Runnable {

    final MyOrderActivity_ activity;

    MyOrderRetryTask(MyOrderActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showVersion();
    }
}
