/*
 * Handles the positive button of the cancel confirmation dialog by calling cancelOrderRequest on
 * the CancelOrderActivity that built the dialog.
 */
package com.rf.pantry.user.activity;

import android.content.DialogInterface;

class CancelDialogYesListener implements DialogInterface.OnClickListener {

    final CancelOrderActivity activity_;

    CancelDialogYesListener(CancelOrderActivity canceldialog) {
        activity_ = canceldialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity_.cancelOrderRequest();
    }
}
