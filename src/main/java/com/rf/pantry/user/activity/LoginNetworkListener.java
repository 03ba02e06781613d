package com.rf.pantry.user.activity;

import android.widget.FrameLayout;

import com.rf.pantry.user.utility.NetworkChangeReceiver;

/**
 * On loss of connection the progress frame is shown and login disabled; on connection the frame is
 * hidden and login enabled again.
 */
class LoginNetworkListener implements NetworkChangeReceiver.ConnectionListener {
    final LoginActivity login;

    LoginNetworkListener(LoginActivity login) {
        this.login = login;
    }

    @Override
    public void onConnected() {
        this.login.progressFrame.setVisibility(FrameLayout.INVISIBLE);
        this.login.loginButton.setEnabled(true);
    }

    @Override
    public void onDisconnected() {
        this.login.progressFrame.setVisibility(FrameLayout.VISIBLE);
        this.login.loginButton.setEnabled(false);
    }
}
