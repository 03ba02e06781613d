package com.rf.pantry.user.webservice;

import b.a.b.a.a.a_2;

import com.rf.pantry.user.model.Response;

public interface LoginClient extends a_2 {

    Response login(String email, String password);
}
