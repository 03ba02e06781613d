package com.rf.pantry.user.webservice;

import android.content.Context;
import android.widget.Toast;

import b.b.e.a.i;

import java.io.IOException;

public class MyResponseErrorHandlerBean implements i {

    Context context;

    @Override
    public boolean hasError(b.b.c.a.i response) throws IOException {
        if (response.a() != 200) {
            String message = response.b();
            showErrorToast(message);
        }
        return false;
    }

    @Override
    public void handleError(b.b.c.a.i response) {
        showErrorToast("http error");
    }

    void showErrorToast(String message) {
        if (message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
