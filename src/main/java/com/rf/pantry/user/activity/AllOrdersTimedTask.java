/*
 * Background task that calls AllOrdersActivity_.runLoadCategoryOrders for one stored category id
 * and name, using the name, delay and serial tag passed to BackgroundExecutor.Task.
 */
package com.rf.pantry.user.activity;

import org.androidannotations.api.BackgroundExecutor;

class AllOrdersTimedTask extends BackgroundExecutor.Task {

    final AllOrdersActivity_ activity;
    final String categoryId;
    final String categoryName;

    AllOrdersTimedTask(AllOrdersActivity_ activity, String name, long wait, String tag, String categoryId, String categoryName) {
        super(name, wait, tag);
        this.activity = activity;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public void execute() {
        try {
            AllOrdersActivity_.runLoadCategoryOrders(activity, categoryId, categoryName);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler eh = Thread.getDefaultUncaughtExceptionHandler();
            eh.uncaughtException(Thread.currentThread(), e);
        }
    }
}
