package com.rf.pantry.user.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that places the order.
 */
class RetryDialogListener
    implements DialogInterface.OnClickListener {

    final MenuActivity activity;

    RetryDialogListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // On a MenuActivity_ this goes through its override and runs as a MenuRefreshTask.
        activity.placeOrder();
    }

}
