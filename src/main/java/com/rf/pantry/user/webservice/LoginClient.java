/*
 * REST contract for logging in; the RestClientErrorHandling supertype adds setRestErrorHandler.
 */
package com.rf.pantry.user.webservice;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;

import com.rf.pantry.user.model.Response;

public interface LoginClient extends RestClientErrorHandling {

    Response login(String email, String password);
}
