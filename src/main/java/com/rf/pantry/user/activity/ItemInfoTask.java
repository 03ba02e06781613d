package com.rf.pantry.user.activity;

import org.androidannotations.api.BackgroundExecutor;

class ItemInfoTask extends BackgroundExecutor.Task {
    final ItemInfoActivity_ activity;

    ItemInfoTask(ItemInfoActivity_ activity, String name, long delay, String queue) {
        super(name, delay, queue);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Any Throwable from the base cancelOrderRequest goes to the thread's default uncaught-exception handler
        // instead of leaving execute().
        try {
            ItemInfoActivity_.callSuperCancelOrderRequest(activity);
        } catch (Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
