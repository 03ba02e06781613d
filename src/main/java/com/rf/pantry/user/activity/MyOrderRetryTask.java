package com.rf.pantry.user.activity;

/**
 * Runnable that shows MyOrderActivity's error dialog through the base showError.
 */
class MyOrderRetryTask implements Runnable {

    final MyOrderActivity_ activity;

    MyOrderRetryTask(MyOrderActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyOrderActivity_.callSuperShowError(activity);
    }
}
