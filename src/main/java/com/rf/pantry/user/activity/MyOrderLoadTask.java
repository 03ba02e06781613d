package com.rf.pantry.user.activity;

/**
 * Runnable that shows MyOrderActivity's logout dialog through the base confirmLogout.
 */
class MyOrderLoadTask implements Runnable {

    final MyOrderActivity_ activity;

    MyOrderLoadTask(MyOrderActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyOrderActivity_.callSuperConfirmLogout(activity);
    }
}
