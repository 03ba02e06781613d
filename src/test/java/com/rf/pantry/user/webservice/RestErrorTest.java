/*
 * Checks how the app handles REST failures. With PantryServer stopped, CategoryActivity_ shows a
 * toast and recovers on refresh once the server is back. MyResponseErrorHandlerBean_ treats a 503
 * reply as no error but toasts its status text.
 */
package com.rf.pantry.user.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.R;
import com.rf.pantry.user.activity.CategoryActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import pantry.PantryServer;

public class RestErrorTest extends PantryTestBase {

    @Test
    public void unreachableServerShowsAToastAndTheScreenStaysUsable() throws Exception {
        // Stopping before the activity is built makes its first category load fail; start() later
        // reseeds the stub's state from its data file and listens again.
        PantryServer.stop();
        CategoryActivity_ activity = Robolectric.buildActivity(CategoryActivity_.class).setup().get();
        await("the toast", () -> "Runtime exception occurred".equals(ShadowToast.getTextOfLatestToast()));

        PantryServer.start();
        // onRefresh reloads from the server. Three entries is the number of categories the seeded
        // getMenuCategory answer returns, and isFinishing staying false shows the failed load did
        // not close the screen.
        activity.onRefresh();
        ListView list = activity.findViewById(R.id.listView);
        await("categories", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nonOkResponseShowsItsStatusTextAndIsNoError() throws Exception {
        // A hand-built 503 response with an empty body and empty headers, so the handler has only
        // the status code and text to go on.
        ClientHttpResponse response = new ClientHttpResponse() {
            public HttpStatus getStatusCode() {
                return HttpStatus.SERVICE_UNAVAILABLE;
            }

            public int getRawStatusCode() {
                return 503;
            }

            public String getStatusText() {
                return "Service Unavailable";
            }

            public void close() {
            }

            public InputStream getBody() {
                return new ByteArrayInputStream(new byte[0]);
            }

            public HttpHeaders getHeaders() {
                return new HttpHeaders();
            }
        };
        // hasError returning false means the caller sees no error for the 503; the handler instead
        // reports the status text as a toast, read after idle().
        assertFalse(MyResponseErrorHandlerBean_.getInstance_(context()).hasError(response));
        idle();
        assertEquals("Service Unavailable", ShadowToast.getTextOfLatestToast());
    }
}
