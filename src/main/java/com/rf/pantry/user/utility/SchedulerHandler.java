/*
 * Handler bound to the looper given by TimeScheduler, which is the main looper, so showToast runs
 * on the UI thread even when schedule was called from a background thread.
 */
package com.rf.pantry.user.utility;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SchedulerHandler extends Handler {
    final TimeScheduler scheduler;

    SchedulerHandler(TimeScheduler scheduler, Looper looper) {
        super(looper);
        this.scheduler = scheduler;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        // The cast assumes obj is a String; TimeScheduler.schedule is the only sender shown and
        // always sets a String.
        String result = (String) inputMessage.obj;
        scheduler.showToast(result);
    }
}
