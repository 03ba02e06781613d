/*
 * Dialog button handler that dismisses the dialog it is attached to, whichever button was pressed,
 * and nothing more.
 */
package com.rf.pantry.user.activity;

import android.content.DialogInterface;

class CloseDialogListener
    implements DialogInterface.OnClickListener {

    final MenuActivity activity;

    CloseDialogListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

}
