/*
 * Spring ResponseErrorHandler that shows the HTTP status text in a toast for any status other than
 * 200 but never reports the response as an error.
 */
package com.rf.pantry.user.webservice;

import android.content.Context;
import android.widget.Toast;

import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.ResponseErrorHandler;

import java.io.IOException;

public class MyResponseErrorHandlerBean implements ResponseErrorHandler {

    Context context;

    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        if (response.getRawStatusCode() != 200) {
            String message = response.getStatusText();
            showErrorToast(message);
        }
        // Returning false means RestTemplate never calls handleError, and the caller receives the
        // converted body whatever the status was.
        return false;
    }

    @Override
    public void handleError(ClientHttpResponse response) {
        showErrorToast("http error");
    }

    void showErrorToast(String message) {
        if (message == null) {
            return;
        }
        // context is filled in by the MyResponseErrorHandlerBean_ subclass; a base instance built
        // directly has a null context here.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
