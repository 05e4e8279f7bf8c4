// Stand-in for MVPArms' application holder (obfuscated name): the running Application for code that has no
// Context at hand. The value is kept by the framework's AppHolder.
package com.jess.arms.a.e_2;

import android.app.Application;

import com.jess.arms.application.AppHolder;

public class b {
    public static void a(Application app) {
        AppHolder.INSTANCE.init(app);
    }

    public static Application a() {
        return AppHolder.INSTANCE.app();
    }
}
