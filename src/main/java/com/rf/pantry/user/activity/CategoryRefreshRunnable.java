package com.rf.pantry.user.activity;

/**
 * When run on the main thread, this calls showToastImpl on the held activity.
 */
class CategoryRefreshRunnable implements Runnable {

    final CategoryActivity_ activity_;

    CategoryRefreshRunnable(CategoryActivity_ categoryactivity) {
        activity_ = categoryactivity;
    }

    @Override
    public void run() {
        activity_.showToastImpl();
    }
}
