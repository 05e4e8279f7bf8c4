// Stand-in for MVPArms' GlobalConfigModule.Builder (obfuscated name): collects what the app's config module sets.
package com.jess.arms.b.b.n;

import com.jess.arms.b.b.a;
import com.jess.arms.b.b.f_2;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class b_2 {
    public String baseUrl;
    public RequestInterceptor.Level logLevel;
    public com.jess.arms.http.imageloader.glide.e_2 imageLoader;
    public com.jess.arms.c.b_2 httpHandler;
    public ResponseErrorListener errorListener;
    public a.a_2 gsonConfiguration;
    public f_2.c_2 retrofitConfiguration;
    public f_2.b_2 okhttpConfiguration;
    public f_2.d_2 cacheConfiguration;

    /**
     * Stores the URL unchecked, even when empty; MVPArms' GlobalConfigModule.Builder throws on an
     * empty base URL.
     */
    public b_2 a(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public b_2 a(RequestInterceptor.Level level) {
        this.logLevel = level;
        return this;
    }

    public b_2 a(com.jess.arms.http.imageloader.glide.e_2 imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public b_2 a(com.jess.arms.c.b_2 handler) {
        this.httpHandler = handler;
        return this;
    }

    public b_2 a(ResponseErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public b_2 a(a.a_2 configuration) {
        this.gsonConfiguration = configuration;
        return this;
    }

    public b_2 a(f_2.c_2 configuration) {
        this.retrofitConfiguration = configuration;
        return this;
    }

    public b_2 a(f_2.b_2 configuration) {
        this.okhttpConfiguration = configuration;
        return this;
    }

    public b_2 a(f_2.d_2 configuration) {
        this.cacheConfiguration = configuration;
        return this;
    }
}
