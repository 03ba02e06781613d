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

public final class LoginClient_ implements LoginClient {
    private n restTemplate;
    private String rootUrl;
    private b_2 restErrorHandler;

    public LoginClient_(Context context) {
        this.rootUrl = "https://intra.pantry.example/leave/api/index.php?";
        this.restTemplate = new n();
        this.restTemplate.d().clear();
        this.restTemplate.d().add(new b.b.c.b.a.b_2());
        MyResponseErrorHandlerBean_ responseErrorHandlerBean = MyResponseErrorHandlerBean_.getInstance_(context);
        this.restTemplate.a(responseErrorHandlerBean);
    }

    @Override
    public Response login(String email, String password) {
        try {
            f cache = new f<>();
            c requestCallback = new c<>(cache);
            Map<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("password", password);
            urlVariables.put("email", email);
            return (Response) restTemplate.a(rootUrl.concat("method=login&email={email}&password={password}&key=YOUR_API_KEY"), g.POST,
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
