/*
 * Captures a context, title and message and passes them to MenuActivity_.callSuperShowAlert when
 * run; a null message goes through unchanged, and MenuActivity's showAlert then uses its default
 * text.
 */
package com.rf.pantry.user.activity;

import android.content.Context;

class ShowErrorRunnable
    implements Runnable
{

    final MenuActivity_ activity;
    final Context context;
    final String title;
    final String message;

    ShowErrorRunnable(MenuActivity_ activity, Context context, String title, String message) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        MenuActivity_.callSuperShowAlert(activity, context, title, message);
    }

}
