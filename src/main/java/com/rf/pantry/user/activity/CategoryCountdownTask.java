package com.rf.pantry.user.activity;

import org.androidannotations.api.BackgroundExecutor;

class CategoryCountdownTask extends BackgroundExecutor.Task {

    final CategoryActivity_ activity_;

    CategoryCountdownTask(CategoryActivity_ categoryactivity, String name, long delay, String serial) {
        super(name, delay, serial);
        activity_ = categoryactivity;
    }

    /**
     * Any throwable from the base loadCategories is sent to the default uncaught handler with the
     * current thread, so it does not propagate out of execute().
     */
    @Override
    public void execute() {
        try {
            CategoryActivity_.runLoadCategories(activity_);
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
