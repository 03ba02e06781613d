package com.rf.pantry.user.activity;

/**
 * Runnable that shows AllOrdersActivity's logout dialog through the base confirmLogout.
 */
class AllOrdersLoadTask implements Runnable {

    final AllOrdersActivity_ activity;

    AllOrdersLoadTask(AllOrdersActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AllOrdersActivity_.runConfirmLogout(activity);
    }
}
