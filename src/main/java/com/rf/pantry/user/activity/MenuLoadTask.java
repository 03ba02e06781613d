/*
 * Wraps MenuActivity_.callSuperLoadMenus in a BackgroundExecutor task, passing id, delay and
 * serial to the Task base; any Throwable it raises goes to the default uncaught-exception handler
 * on the running thread.
 */
package com.rf.pantry.user.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base loadMenus on the background executor.
 */
class MenuLoadTask
    extends BackgroundExecutor.Task
{

    final MenuActivity_ activity;

    MenuLoadTask(MenuActivity_ activity, String id, long delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MenuActivity_.callSuperLoadMenus(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
