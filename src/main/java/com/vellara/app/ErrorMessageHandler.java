/*
 * Turns a failed request into a message: handleResponseError logs the throwable's message under
 * the Catch-Error tag, getErrorMessage chooses text by exception type, formatHttpError chooses
 * text by HTTP status, and the chosen string is passed to com.jess.arms.e.a.a.
 */
package com.vellara.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import timber.log.Timber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorMessageHandler implements ResponseErrorListener {
    /**
     * Maps 500, 404 and 307 to fixed text and 403 to an empty string. Any other status falls
     * through to the exception's own message, so a 401 yields whatever error.message() returns.
     */
    private String formatHttpError(HttpException error) {
        String message = "";
        if (error.code() == 500) {
            message = "服务器发生错误";
        } else if (error.code() == 404) {
            message = "请求地址不存在";
        } else if (error.code() == 403) {
            message = "";
        } else if (error.code() == 307) {
            message = "请求被重定向到其他页面";
        } else {
            message = error.message();
        }
        return message;
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {

        Timber.tag("Catch-Error")
                .d(t.getMessage());

        com.jess.arms.e.a.a(getErrorMessage(t));
    }

    /**
     * Checks types in order. Unknown hosts, the four JSON parse types and anything unmatched all
     * give an empty string, so only timeouts and HTTP errors can carry text.
     */
    private String getErrorMessage(Throwable t) {
        String message = "";
        if (t instanceof UnknownHostException) {

            message = "";

        } else if (t instanceof SocketTimeoutException) {

            message = "请求网络超时";

        } else if (t instanceof HttpException) {

            message = formatHttpError((HttpException) t);

        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {

            message = "";

        } else {
            message = "";
        }

        return message;
    }
}
