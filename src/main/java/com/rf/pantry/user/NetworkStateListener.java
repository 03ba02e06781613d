/*
 * Receives connectivity callbacks from the NetworkChangeReceiver created in BaseActivity, showing
 * the activity's progressContainer while disconnected and hiding it on reconnect.
 */
package com.rf.pantry.user;

import android.view.View;

import com.rf.pantry.user.utility.NetworkChangeReceiver;

class NetworkStateListener implements NetworkChangeReceiver.ConnectionListener{
    final BaseActivity activity;

    NetworkStateListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        // INVISIBLE on connect hides the container but keeps its layout space.
        activity.progressContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDisconnected() {
        // progressContainer must be set before onStart registers the receiver, since both
        // callbacks use it directly.
        activity.progressContainer.setVisibility(View.VISIBLE);
    }
}
