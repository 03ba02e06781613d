package com.rf.pantry.user.model;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySingleton_
    extends MySingleton
{


    private android.content.Context context_;

    /**
     * Private, so instances are only made through getInstance_.
     */
    private MySingleton_(android.content.Context context) {
        context_ = context;
    }

    public static MySingleton_ getInstance_(android.content.Context context) {
        if (instance_ == null) {
            // init_ runs between the two replaceNotifier calls, and the first call's return value is
            // passed to the second.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context, so this long-lived instance does not hold on to the
            // caller's context.
            instance_ = new MySingleton_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static MySingleton_ instance_;

    private void init_() {
    }

}
