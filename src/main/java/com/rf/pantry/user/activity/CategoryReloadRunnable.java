package com.rf.pantry.user.activity;

/**
 * When run, this calls refresh on the held CategoryActivity_.
 */
class CategoryReloadRunnable implements Runnable {

    final CategoryActivity_ activity_;

    CategoryReloadRunnable(CategoryActivity_ categoryactivity) {
        activity_ = categoryactivity;
    }

    @Override
    public void run() {
        activity_.refresh();
    }
}
