/*
 * Spring request factory with fixed 20-second timeouts, applied when afterinject runs.
 */
package com.rf.pantry.user.webservice;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class AppRequestFactory extends SimpleClientHttpRequestFactory {
    void afterinject() {
        // 20000 ms is 20 seconds, both for connecting and for waiting on response data.
        setReadTimeout(20000);
        setConnectTimeout(20000);
    }
}
