/*
 * Factory subclass of MyResponseErrorHandlerBean: it fills in the Context field and moves each
 * toast onto the UI thread. That matters because hasError runs on the thread that made the
 * request.
 */
package com.rf.pantry.user.webservice;

import android.content.Context;

import org.androidannotations.api.UiThreadExecutor;

public final class MyResponseErrorHandlerBean_ extends MyResponseErrorHandlerBean {
    private Context context_;

    private MyResponseErrorHandlerBean_(Context context) {
        context_ = context;
        init_();
    }

    public static MyResponseErrorHandlerBean_ getInstance_(Context context) {
        // Each call builds a new handler, so each REST client gets its own instance tied to the
        // Context it was given.
        return new MyResponseErrorHandlerBean_(context);
    }

    private void init_() {
        // Copies the stored context into the field that showErrorToast uses for the toast.
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void showErrorToast(final String message) {
        // Posts the toast to the main thread with no delay, so the request thread does not wait
        // for it and it runs after hasError has returned.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MyResponseErrorHandlerBean_.super.showErrorToast(message);
            }
        }, 0L);
    }

}
