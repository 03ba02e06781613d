package com.rf.pantry.user.webservice;

import b.b.c.a.z;

public class AppRequestFactory extends z {
    void afterinject() {
        setReadTimeout(20000);
        setConnectTimeout(20000);
    }
}
