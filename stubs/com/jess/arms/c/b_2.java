// Stand-in for MVPArms' GlobalHttpHandler (obfuscated name): sees every request before it is sent and every
// response before the app reads it.
package com.jess.arms.c;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface b_2 {
    Request a(Interceptor.Chain chain, Request request);

    Response a(String url, Interceptor.Chain chain, Response response);
}
