/*
 * Captures a last-updated string for MenuActivity_.callSuperShowLastUpdated; MenuActivity's
 * showLastUpdated hides the label when that string is null.
 */
package com.rf.pantry.user.activity;

class ShowLastUpdatedRunnable
    implements Runnable
{

    final MenuActivity_ activity;
    final String lastUpdated;

    ShowLastUpdatedRunnable(MenuActivity_ activity, String lastUpdated) {
        this.activity = activity;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public void run() {
        MenuActivity_.callSuperShowLastUpdated(activity, lastUpdated);
    }

}
