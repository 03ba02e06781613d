package com.rf.pantry.user.activity;

/**
 * Wraps a call to the base confirmOrder so it can be posted.
 */
class LoadMenusRunnable
    implements Runnable
{

    final MenuActivity_ activity;

    LoadMenusRunnable(MenuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MenuActivity_.callSuperConfirmOrder(activity);
    }

}
