/*
 * Factory wrapper around AppRequestFactory: getInstance_ always builds a new instance and runs
 * afterinject, so every instance carries the 20-second timeouts.
 */
package com.rf.pantry.user.webservice;

import android.content.Context;

public final class AppRequestFactory_ extends AppRequestFactory {
    private Context context_;

    private AppRequestFactory_(Context context) {
        context_ = context;
        init_();
    }

    public static AppRequestFactory_ getInstance_(Context context) {
        return new AppRequestFactory_(context);
    }

    private void init_() {
        afterinject();
    }

    public void rebind(Context context) {
        // Rebinding stores the new context and runs afterinject again, which sets the same
        // timeouts once more.
        context_ = context;
        init_();
    }

}
