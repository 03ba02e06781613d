/*
 * Implements MenuRestClient with a Spring RestTemplate. Each method sends a POST whose parameters
 * travel in the query string and whose body is only an empty header map. It then converts the JSON
 * reply into Response. Like LoginClient_, it uses MyResponseErrorHandlerBean_ for responses and
 * AppRequestFactory_ for 20-second timeouts. Every method follows the same failure rule: a
 * NestedRuntimeException such as a connection or conversion failure is rethrown when no
 * RestErrorHandler is set, and otherwise goes to that handler and the method returns null. Callers
 * must therefore handle null only after calling setRestErrorHandler.
 */
package com.rf.pantry.user.webservice;

import android.content.Context;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

import com.rf.pantry.user.model.Response;

import java.util.HashMap;
import java.util.Map;

public final class MenuRestClient_ implements MenuRestClient {
    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public MenuRestClient_(Context context) {
        this.rootUrl = "https://intra.pantry.example/leave/api/index.php?";
        this.restTemplate = new RestTemplate();
        this.restTemplate.getMessageConverters().clear();
        // Only a JSON converter is registered, so a request body that is not JSON and a non-JSON
        // reply both fail with a RestClientException.
        this.restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
        MyResponseErrorHandlerBean_ responseErrorHandlerBean = MyResponseErrorHandlerBean_.getInstance_(context);
        // hasError always returns false, so HTTP error statuses do not raise an exception; they
        // show a toast, and the reply body is still converted.
        this.restTemplate.setErrorHandler(responseErrorHandlerBean);
        this.restTemplate.setRequestFactory(AppRequestFactory_.getInstance_(context));
    }

    @Override
    public Response getMenuCategory() {
        try {
            LinkedMultiValueMap httpHeaders = new LinkedMultiValueMap<>();
            // The entity carries no body, only an empty header map.
            HttpEntity requestEntity = new HttpEntity<>(httpHeaders);
            // This call has no URI variables, so the template string is used as is.
            return (Response) restTemplate.exchange(rootUrl.concat("method=getMenuCategory&key=YOUR_API_KEY"), HttpMethod.POST,
                    requestEntity, Response.class).getBody();
        } catch (NestedRuntimeException restClientException) {
            if (restErrorHandler == null) {
                throw restClientException;
            }
            restErrorHandler.onRestClientExceptionThrown(restClientException);
            return null;
        }
    }

    @Override
    public Response getMenuList(String type, String mode) {
        try {
            LinkedMultiValueMap httpHeaders = new LinkedMultiValueMap<>();
            HttpEntity requestEntity = new HttpEntity<>(httpHeaders);
            // Variables are matched to the {type} and {mode} placeholders by name, so their order
            // in the map does not matter; RestTemplate URI-encodes each value.
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("mode", mode);
            urlVariables.put("type", type);
            return (Response) restTemplate.exchange(rootUrl.concat("method=getMenu&type={type}&key=YOUR_API_KEY&mode={mode}"), HttpMethod.POST,
                    requestEntity, Response.class, urlVariables).getBody();
        } catch (NestedRuntimeException restClientException) {
            if (restErrorHandler == null) {
                throw restClientException;
            }
            restErrorHandler.onRestClientExceptionThrown(restClientException);
            return null;
        }
    }

    @Override
    public Response getMenuList(String type, String mode, String date) {
        try {
            LinkedMultiValueMap httpHeaders = new LinkedMultiValueMap<>();
            HttpEntity requestEntity = new HttpEntity<>(httpHeaders);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("mode", mode);
            urlVariables.put("date", date);
            urlVariables.put("type", type);
            return (Response) restTemplate.exchange(rootUrl.concat("method=getMenu&type={type}&key=YOUR_API_KEY&mode={mode}&date={date}"), HttpMethod.POST,
                    requestEntity, Response.class, urlVariables).getBody();
        } catch (NestedRuntimeException restClientException) {
            if (restErrorHandler == null) {
                throw restClientException;
            }
            restErrorHandler.onRestClientExceptionThrown(restClientException);
            return null;
        }
    }

    @Override
    public Response placeOrder(String uid, String itemId) {
        try {
            LinkedMultiValueMap httpHeaders = new LinkedMultiValueMap<>();
            HttpEntity requestEntity = new HttpEntity<>(httpHeaders);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("uid", uid);
            urlVariables.put("itemId", itemId);
            return (Response) restTemplate.exchange(rootUrl.concat("method=order&uid={uid}&itemId={itemId}&key=YOUR_API_KEY"), HttpMethod.POST,
                    requestEntity, Response.class, urlVariables).getBody();
        } catch (NestedRuntimeException restClientException) {
            if (restErrorHandler == null) {
                throw restClientException;
            }
            restErrorHandler.onRestClientExceptionThrown(restClientException);
            return null;
        }
    }

    @Override
    public Response getOrderList(String uid) {
        try {
            LinkedMultiValueMap httpHeaders = new LinkedMultiValueMap<>();
            HttpEntity requestEntity = new HttpEntity<>(httpHeaders);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("uid", uid);
            return (Response) restTemplate.exchange(rootUrl.concat("method=getOrderListForUser&uid={uid}&key=YOUR_API_KEY"), HttpMethod.POST,
                    requestEntity, Response.class, urlVariables).getBody();
        } catch (NestedRuntimeException restClientException) {
            if (restErrorHandler == null) {
                throw restClientException;
            }
            restErrorHandler.onRestClientExceptionThrown(restClientException);
            return null;
        }
    }

    @Override
    public Response getFullOrderList(String type) {
        try {
            LinkedMultiValueMap httpHeaders = new LinkedMultiValueMap<>();
            HttpEntity requestEntity = new HttpEntity<>(httpHeaders);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("type", type);
            return (Response) restTemplate.exchange(rootUrl.concat("method=getOrderList&type={type}&key=YOUR_API_KEY"), HttpMethod.POST,
                    requestEntity, Response.class, urlVariables).getBody();
        } catch (NestedRuntimeException restClientException) {
            if (restErrorHandler == null) {
                throw restClientException;
            }
            restErrorHandler.onRestClientExceptionThrown(restClientException);
            return null;
        }
    }

    @Override
    public Response cancelOrder(String orderId) {
        try {
            LinkedMultiValueMap httpHeaders = new LinkedMultiValueMap<>();
            HttpEntity requestEntity = new HttpEntity<>(httpHeaders);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("orderId", orderId);
            return (Response) restTemplate.exchange(rootUrl.concat("method=cancelOrder&orderId={orderId}&key=YOUR_API_KEY"), HttpMethod.POST,
                    requestEntity, Response.class, urlVariables).getBody();
        } catch (NestedRuntimeException restClientException) {
            if (restErrorHandler == null) {
                throw restClientException;
            }
            restErrorHandler.onRestClientExceptionThrown(restClientException);
            return null;
        }
    }

    @Override
    public Response cancelOrderSuper(String id, String mode) {
        try {
            LinkedMultiValueMap httpHeaders = new LinkedMultiValueMap<>();
            HttpEntity requestEntity = new HttpEntity<>(httpHeaders);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("mode", mode);
            urlVariables.put("orderId", id);
            return (Response) restTemplate.exchange(rootUrl.concat("method=cancelOrder&orderId={orderId}&key=YOUR_API_KEY&mode={mode}"), HttpMethod.POST,
                    requestEntity, Response.class, urlVariables).getBody();
        } catch (NestedRuntimeException restClientException) {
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
