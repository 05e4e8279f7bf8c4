// Stand-in for RxErrorHandler's ResponseErrorListener: the app's hook that is told about every failed call.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
