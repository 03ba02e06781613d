/*
 * Implements LoginClient with a Spring RestTemplate that posts to a login method on the service
 * root URL and converts the JSON reply into Response. Its error handler and request factory come
 * from MyResponseErrorHandlerBean_ and AppRequestFactory_, so HTTP error statuses only raise a
 * toast and requests time out after 20 seconds. Whether a failure throws or returns null depends
 * on whether setRestErrorHandler was called beforehand.
 */
package com.rf.pantry.user.webservice;

import android.content.Context;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

import com.rf.pantry.user.model.Response;

import java.util.HashMap;
import java.util.Map;

public final class LoginClient_ implements LoginClient {
    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public LoginClient_(Context context) {
        this.rootUrl = "https://intra.pantry.example/leave/api/index.php?";
        this.restTemplate = new RestTemplate();
        // The default converters are removed; the form converter writes the password body and
        // Jackson reads the JSON reply.
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
        MyResponseErrorHandlerBean_ responseErrorHandlerBean = MyResponseErrorHandlerBean_.getInstance_(context);
        // This handler's hasError always returns false, so a non-200 status does not throw here
        // and the body is still read as a Response.
        this.restTemplate.setErrorHandler(responseErrorHandlerBean);
        this.restTemplate.setRequestFactory(AppRequestFactory_.getInstance_(context));
    }

    @Override
    public Response login(String email, String password) {
        try {
            LinkedMultiValueMap httpHeaders = new LinkedMultiValueMap<>();
            // The password goes in a form body, so it stays out of the URL.
            LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
            form.add("password", password);
            HttpEntity requestEntity = new HttpEntity<>(form, httpHeaders);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("email", email);
            // {email} is filled in by name from urlVariables and URI-encoded by RestTemplate; the
            // result is the converted body, which can be null for an empty reply.
            return (Response) restTemplate.exchange(rootUrl.concat("method=login&email={email}&key=YOUR_API_KEY"), HttpMethod.POST,
                    requestEntity, Response.class, urlVariables).getBody();
        } catch (NestedRuntimeException restClientException) {
            // Without a registered RestErrorHandler the exception goes to the caller; with one,
            // the handler is told and the caller gets null instead.
            if (restErrorHandler == null) {
                throw restClientException;
            }
            restErrorHandler.onRestClientExceptionThrown(restClientException);
            return null;
        }
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }
}
