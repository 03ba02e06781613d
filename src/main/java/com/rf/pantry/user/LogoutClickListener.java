/*
 * Handles the Yes button of BaseActivity's logout dialog: it clears stored preferences and, only
 * when that reports success, opens the login screen and finishes the activity.
 */
package com.rf.pantry.user;

import android.content.DialogInterface;
import android.content.Intent;

import com.rf.pantry.user.activity.LoginActivity_;
import com.rf.pantry.user.utility.AppPreferences;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    LogoutClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(AppPreferences.clearPreferences(activity.getBaseContext())){
            // NEW_TASK is required because the start uses the base context rather than an
            // activity; if clearing fails, the dialog just closes.
            LoginActivity_.intentBuilder(activity.getBaseContext())
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
            activity.finish();
        }
    }
}
