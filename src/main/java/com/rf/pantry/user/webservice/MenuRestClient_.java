package com.rf.pantry.user.webservice;

import android.content.Context;

import b.a.b.a.a.b_2;
import b.b.c.c;
import b.b.c.g;
import b.b.d.f;
import b.b.e.a.n;

import com.rf.pantry.user.model.Response;

import java.util.HashMap;
import java.util.Map;

public final class MenuRestClient_ implements MenuRestClient {
    private n restTemplate;
    private String rootUrl;
    private b_2 restErrorHandler;

    public MenuRestClient_(Context context) {
        this.rootUrl = "https://intra.pantry.example/leave/api/index.php?";
        this.restTemplate = new n();
        this.restTemplate.d().clear();
        this.restTemplate.d().add(new b.b.c.b.a.b_2());
        MyResponseErrorHandlerBean_ responseErrorHandlerBean = MyResponseErrorHandlerBean_.getInstance_(context);
        this.restTemplate.a(responseErrorHandlerBean);
    }

    @Override
    public Response getMenuCategory() {
        try {
            f cache = new f<>();
            c requestCallback = new c<>(cache);
            return (Response) restTemplate.a(rootUrl.concat("method=getMenuCategory&key=YOUR_API_KEY"), g.POST,
                    requestCallback, Response.class).a();
        } catch (b.b.b.c restClientException) {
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
            f cache = new f<>();
            c requestCallback = new c<>(cache);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("mode", mode);
            urlVariables.put("type", type);
            return (Response) restTemplate.a(rootUrl.concat("method=getMenu&type={type}&key=YOUR_API_KEY&mode={mode}"), g.POST,
                    requestCallback, Response.class, urlVariables).a();
        } catch (b.b.b.c restClientException) {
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
            f cache = new f<>();
            c requestCallback = new c<>(cache);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("mode", mode);
            urlVariables.put("date", date);
            urlVariables.put("type", type);
            return (Response) restTemplate.a(rootUrl.concat("method=getMenu&type={type}&key=YOUR_API_KEY&mode={mode}&date={date}"), g.POST,
                    requestCallback, Response.class, urlVariables).a();
        } catch (b.b.b.c restClientException) {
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
            f cache = new f<>();
            c requestCallback = new c<>(cache);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("uid", uid);
            urlVariables.put("itemId", itemId);
            return (Response) restTemplate.a(rootUrl.concat("method=order&uid={uid}&itemId={itemId}&key=YOUR_API_KEY"), g.POST,
                    requestCallback, Response.class, urlVariables).a();
        } catch (b.b.b.c restClientException) {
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
            f cache = new f<>();
            c requestCallback = new c<>(cache);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("uid", uid);
            return (Response) restTemplate.a(rootUrl.concat("method=getOrderListForUser&uid={uid}&key=YOUR_API_KEY"), g.POST,
                    requestCallback, Response.class, urlVariables).a();
        } catch (b.b.b.c restClientException) {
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
            f cache = new f<>();
            c requestCallback = new c<>(cache);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("type", type);
            return (Response) restTemplate.a(rootUrl.concat("method=getOrderList&type={type}&key=YOUR_API_KEY"), g.POST,
                    requestCallback, Response.class, urlVariables).a();
        } catch (b.b.b.c restClientException) {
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
            f cache = new f<>();
            c requestCallback = new c<>(cache);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("orderId", orderId);
            return (Response) restTemplate.a(rootUrl.concat("method=cancelOrder&orderId={orderId}&key=YOUR_API_KEY"), g.POST,
                    requestCallback, Response.class, urlVariables).a();
        } catch (b.b.b.c restClientException) {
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
            f cache = new f<>();
            c requestCallback = new c<>(cache);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("mode", mode);
            urlVariables.put("orderId", id);
            return (Response) restTemplate.a(rootUrl.concat("method=cancelOrder&orderId={orderId}&key=YOUR_API_KEY&mode={mode}"), g.POST,
                    requestCallback, Response.class, urlVariables).a();
        } catch (b.b.b.c restClientException) {
            if (restErrorHandler == null) {
                throw restClientException;
            }
            restErrorHandler.onRestClientExceptionThrown(restClientException);
            return null;
        }
    }

    @Override
    public void setRestErrorHandler(b_2 restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }
}
