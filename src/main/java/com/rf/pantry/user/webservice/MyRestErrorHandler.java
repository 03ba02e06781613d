/*
 * RestErrorHandler that REST clients call when a request throws: it logs the exception message and
 * shows a fixed toast.
 */
package com.rf.pantry.user.webservice;

import android.content.Context;
import android.widget.Toast;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;

import com.rf.pantry.user.utility.AppLogger;

public class MyRestErrorHandler implements RestErrorHandler {

    Context context;

    @Override
    public void onRestClientExceptionThrown(NestedRuntimeException e) {
        AppLogger.logError("MyRestErrorHandler", e.getMessage());
        // The user always sees the same generic text; the exception detail goes only to the error
        // log, and only while AppLogger is writing.
        showErrorToast("Runtime exception occurred");
    }

    void showErrorToast(String message) {
        if (message == null) {
            return;
        }
        // context is filled in by MyRestErrorHandler_; a base instance built directly has a null
        // context here.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
