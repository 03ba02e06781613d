package com.rf.pantry.user.activity;

/**
 * Runnable that shows MyOrderActivity's error dialog through showGreeting.
 */
class MyOrderLoadTask implements Runnable {

    final MyOrderActivity_ activity;

    MyOrderLoadTask(MyOrderActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showGreeting();
    }
}
