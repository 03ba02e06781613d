package com.rf.pantry.user.activity;

/**
 * When run on the main thread, this runs the base confirmLogout of the held activity.
 */
class CategoryRefreshRunnable implements Runnable {

    final CategoryActivity_ activity_;

    CategoryRefreshRunnable(CategoryActivity_ categoryactivity) {
        activity_ = categoryactivity;
    }

    @Override
    public void run() {
        CategoryActivity_.runConfirmLogout(activity_);
    }
}
