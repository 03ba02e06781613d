package com.rf.pantry.user.activity;

import java.util.ArrayList;

/**
 * Runnable that carries one category's raw order list and name to the base showCategoryOrders, which
 * appends them as a section.
 */
class AllOrdersListTask implements Runnable {

    final AllOrdersActivity_ activity;
    final ArrayList orders;
    final String categoryName;

    AllOrdersListTask(AllOrdersActivity_ activity, ArrayList orders, String categoryName) {
        this.activity = activity;
        this.orders = orders;
        this.categoryName = categoryName;
    }

    @Override
    public void run() {
        AllOrdersActivity_.runShowCategoryOrders(activity, orders, categoryName);
    }
}
