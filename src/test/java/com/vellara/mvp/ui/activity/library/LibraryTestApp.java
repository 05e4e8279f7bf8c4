package com.vellara.mvp.ui.activity.library;

import android.app.Application;

import com.vellara.app.App;

/**
 * Test application for the library screens while the app's own App cannot start here (its GlobalConfiguration is
 * not in the build yet): it does what App.onCreate does first (App.application = this, the SDK's app holder) and hands the screens no
 * app component (the equipment and spell screens build none).
 */
public class LibraryTestApp extends Application implements com.jess.arms.base.App {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            java.lang.reflect.Field application = App.class.getDeclaredField("application");
            application.setAccessible(true);
            application.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.jess.arms.sdk.commom.b_2.a(getApplicationContext());
    }

    @Override
    public com.jess.arms.b.a.a a() {
        return null;
    }
}
