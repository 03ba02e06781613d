package com.rf.pantry.user.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that reloads MyOrderActivity's orders through onOrderNotification each time it fires.
 */
class MyOrderReceiver extends BroadcastReceiver {

    final MyOrderActivity_ activity;

    MyOrderReceiver(MyOrderActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onOrderNotification();
    }
}
