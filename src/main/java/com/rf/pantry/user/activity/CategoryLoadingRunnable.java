package com.rf.pantry.user.activity;

/**
 * Carries the loading flag, fixed at construction, into the base setLoading when run.
 */
class CategoryLoadingRunnable implements Runnable {

    final CategoryActivity_ activity_;
    final boolean val_flag;

    CategoryLoadingRunnable(CategoryActivity_ categoryactivity, boolean flag) {
        activity_ = categoryactivity;
        val_flag = flag;
    }

    @Override
    public void run() {
        CategoryActivity_.runSetLoading(activity_, val_flag);
    }
}
