/*
 * Plugs into the request and response path through b_2. Requests pass through unchanged. A
 * response whose body declares a length of exactly 0 gets a replacement body: the two-byte JSON
 * text {} with the original content type, so parsers receive an empty object.
 */
package com.vellara.app;

import android.content.Context;

import com.jess.arms.c.b_2;

import java.io.ByteArrayInputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class EmptyBodyInterceptor implements b_2 {

    /**
     * The context argument is not used.
     */
    public EmptyBodyInterceptor(Context context) {
    }

    @Override
    public Request a(Interceptor.Chain chain, Request request) {
        return request;
    }

    @Override
    public Response a(String url, Interceptor.Chain chain, Response response) {
        // An unknown length is reported as -1 and does not match, so chunked or streamed bodies
        // are left as they are.
        if (response.body().contentLength() == 0) {
            Response.Builder responseBuilder = response.newBuilder();
            responseBuilder.body(new ResponseBody() {
                @Override
                public MediaType contentType() {
                    return response.body().contentType();
                }

                @Override
                public long contentLength() {
                    return "{}".getBytes().length;
                }

                @Override
                public BufferedSource source() {
                    return Okio.buffer(Okio.source(new ByteArrayInputStream("{}".getBytes())));
                }
            });
            return responseBuilder.build();
        } else {
            return response;
        }
    }
}
