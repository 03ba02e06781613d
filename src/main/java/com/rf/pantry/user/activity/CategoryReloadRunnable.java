package com.rf.pantry.user.activity;

/**
 * When run, this runs the base showError of the held CategoryActivity_.
 */
class CategoryReloadRunnable implements Runnable {

    final CategoryActivity_ activity_;

    CategoryReloadRunnable(CategoryActivity_ categoryactivity) {
        activity_ = categoryactivity;
    }

    @Override
    public void run() {
        CategoryActivity_.runShowError(activity_);
    }
}
