/*
 * Handles the No button of the logout dialog by dismissing it, so the user stays on the current
 * screen.
 */
package com.rf.pantry.user;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    DismissClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
