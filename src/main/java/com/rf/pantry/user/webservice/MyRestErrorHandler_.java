/*
 * Factory subclass of MyRestErrorHandler: it fills in the Context field and runs the toast on the
 * UI thread. The REST clients call the handler from whichever thread made the request.
 */
package com.rf.pantry.user.webservice;

import android.content.Context;

import org.androidannotations.api.UiThreadExecutor;

public final class MyRestErrorHandler_ extends MyRestErrorHandler {
    private Context context_;

    private MyRestErrorHandler_(Context context) {
        context_ = context;
        init_();
    }

    public static MyRestErrorHandler_ getInstance_(Context context) {
        // A new instance on every call; pass it to setRestErrorHandler so the clients return null
        // instead of throwing.
        return new MyRestErrorHandler_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        // Replaces the stored context and copies it into the field the toast uses.
        context_ = context;
        init_();
    }

    @Override
    void showErrorToast(final String message) {
        // Posts the toast to the main thread with no delay, so it can be called from a background
        // request thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MyRestErrorHandler_.super.showErrorToast(message);
            }
        }, 0L);
    }

}
