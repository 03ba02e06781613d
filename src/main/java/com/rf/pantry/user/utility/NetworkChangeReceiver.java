/*
 * Broadcast receiver that checks the active network each time it receives a broadcast and reports
 * the result to an optional ConnectionListener. It reports on every broadcast without remembering
 * the previous state, so a listener can get the same callback twice in a row.
 */
package com.rf.pantry.user.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {

    ConnectionListener listener;

    /**
     * Leaves listener null, so a receiver built this way only logs the state.
     */
    public NetworkChangeReceiver() {

    }

    public NetworkChangeReceiver(ConnectionListener listener) {
        this.listener = listener;
    }

    private boolean isNetworkConnected(Context context) {
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo nInfo = cm.getActiveNetworkInfo();
        // A connecting network counts as connected, and no active network at all counts as
        // disconnected.
        connected = nInfo != null && nInfo.isConnectedOrConnecting();

        return connected;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Exactly one of the two callbacks fires per broadcast, on the thread that delivers
        // onReceive.
        boolean enabled = isNetworkConnected(context);
        if (enabled) {
            Log.d("NetworkChangeReceiver", "active");
            if (null != listener)
                listener.onConnected();
        } else {
            Log.d("NetworkChangeReceiver", "inactive");
            if (null != listener)
                listener.onDisconnected();
        }
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }
}
