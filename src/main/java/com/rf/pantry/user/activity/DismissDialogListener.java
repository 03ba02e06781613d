/*
 * Closes the clicked dialog with dismiss on any button press; whichButton does not change the
 * outcome.
 */
package com.rf.pantry.user.activity;

import android.content.DialogInterface;

class DismissDialogListener
    implements DialogInterface.OnClickListener {

    final MenuActivity activity;

    DismissDialogListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

}
