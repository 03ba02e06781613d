/*
 * Handles the negative button of CancelOrderActivity's cancel confirmation dialog: it only
 * dismisses the dialog, so no cancel request is sent.
 */
package com.rf.pantry.user.activity;

import android.content.DialogInterface;

class CancelDialogNoListener implements DialogInterface.OnClickListener {

    final CancelOrderActivity activity_;

    CancelDialogNoListener(CancelOrderActivity canceldialog) {
        activity_ = canceldialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
