/*
 * Reacts to connectivity changes that NetworkChangeReceiver reports for CancelOrderActivity. While
 * offline it shows the progress container and disables the cancel button, and reconnecting
 * reverses both.
 */
package com.rf.pantry.user.activity;

import com.rf.pantry.user.utility.NetworkChangeReceiver;

class CancelNetworkListener implements NetworkChangeReceiver.ConnectionListener {

    final CancelOrderActivity activity_;

    CancelNetworkListener(CancelOrderActivity cancelactivity) {
        activity_ = cancelactivity;
    }

    @Override
    public void onConnected() {
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the container is hidden here and shown
        // while disconnected.
        activity_.progressContainer.setVisibility(4);
        activity_.cancelButton.setEnabled(true);
    }

    @Override
    public void onDisconnected() {
        activity_.progressContainer.setVisibility(0);
        activity_.cancelButton.setEnabled(false);
    }
}
