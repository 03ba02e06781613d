package com.rf.pantry.user.activity;

import android.support.v4.util.ArrayMap;

/**
 * Runnable that passes the grouped map to the base showOrders, which replaces the list adapter.
 */
class MyOrderAdapterTask implements Runnable {

    final MyOrderActivity_ activity;
    final ArrayMap groupedOrders;

    MyOrderAdapterTask(MyOrderActivity_ activity, ArrayMap groupedOrders) {
        this.activity = activity;
        this.groupedOrders = groupedOrders;
    }

    @Override
    public void run() {
        MyOrderActivity_.callSuperShowOrders(activity, groupedOrders);
    }
}
