package com.rf.pantry.user.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that removes the last clicked order from the all-orders list through removeSelectedOrder.
 */
class AllOrdersReceiver extends BroadcastReceiver {

    final AllOrdersActivity_ activity;

    AllOrdersReceiver(AllOrdersActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.removeSelectedOrder();
    }
}
