package com.rf.pantry.user.activity;

/**
 * Runnable that shows AllOrdersActivity's error dialog through the base showError.
 */
class AllOrdersRetryTask implements Runnable {

    final AllOrdersActivity_ activity;

    AllOrdersRetryTask(AllOrdersActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AllOrdersActivity_.runShowError(activity);
    }
}
