/*
 * Wraps MenuActivity_.callSuperConfirmLogout in a Runnable so that call can be posted for the
 * given activity.
 */
package com.rf.pantry.user.activity;

class LoadDataRunnable
    implements Runnable
{

    final MenuActivity_ activity;

    LoadDataRunnable(MenuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MenuActivity_.callSuperConfirmLogout(activity);
    }

}
