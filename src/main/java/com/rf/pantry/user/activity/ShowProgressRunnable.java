/*
 * Passes a captured show flag to MenuActivity_.callSuperShowProgress; in MenuActivity true opens
 * the order dialog and false dismisses it.
 */
package com.rf.pantry.user.activity;

class ShowProgressRunnable
    implements Runnable
{

    final MenuActivity_ activity;
    final boolean show;

    ShowProgressRunnable(MenuActivity_ activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        MenuActivity_.callSuperShowProgress(activity, show);
    }

}
