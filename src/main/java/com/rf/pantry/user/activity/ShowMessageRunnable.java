/*
 * Captures a title and message and hands both to MenuActivity_.callSuperShowMessage when run, so a
 * message dialog can be posted from another thread.
 */
package com.rf.pantry.user.activity;

class ShowMessageRunnable
    implements Runnable
{

    final MenuActivity_ activity;
    final String title;
    final String message;

    ShowMessageRunnable(MenuActivity_ activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        MenuActivity_.callSuperShowMessage(activity, title, message);
    }

}
