/*
 * Click listener that only dismisses the dialog it is attached to; DateUtils uses it for the Ok
 * button.
 */
package com.rf.pantry.user.utility;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
