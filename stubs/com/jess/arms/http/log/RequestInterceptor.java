// Stand-in for MVPArms' RequestInterceptor: runs the global http handler around each call and logs it at the
// chosen level.
package com.jess.arms.http.log;

import com.jess.arms.c.b_2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final b_2 handler;
    private final Level level;

    public RequestInterceptor(b_2 handler, Level level) {
        this.handler = handler;
        this.level = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.a(chain, request);
        }
        if (level == Level.REQUEST || level == Level.ALL) {
            Timber.d("--> %s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        if (level == Level.RESPONSE || level == Level.ALL) {
            Timber.d("<-- %d %s", response.code(), request.url());
        }
        if (handler != null) {
            // This stub passes the request URL as the handler's first argument, whereas MVPArms
            // passes the response body text in that string.
            response = handler.a(request.url().toString(), chain, response);
        }
        return response;
    }
}
