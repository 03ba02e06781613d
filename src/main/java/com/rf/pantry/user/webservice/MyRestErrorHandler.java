package com.rf.pantry.user.webservice;

import android.content.Context;
import android.widget.Toast;

import b.a.b.a.a.b_2;
import b.b.b.c;

import com.rf.pantry.user.utility.AppLogger;

public class MyRestErrorHandler implements b_2 {

    Context context;

    @Override
    public void onRestClientExceptionThrown(c e) {
        AppLogger.logError("MyRestErrorHandler", e.getMessage());
        showErrorToast("Runtime exception occurred");
    }

    void showErrorToast(String message) {
        if (message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
