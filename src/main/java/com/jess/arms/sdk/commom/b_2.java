package com.jess.arms.sdk.commom;

import android.app.Application;
import android.content.Context;

import com.jess.arms.application.AppHolder;

/**
 * Start of the reporting SDK: keeps the application, which reports read device state from.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(Context context) {
        AppHolder.INSTANCE.init((Application) context.getApplicationContext());
    }
}
