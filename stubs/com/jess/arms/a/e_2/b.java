// Stand-in for MVPArms' application holder (obfuscated name): keeps the running Application for code that has
// no Context at hand.
package com.jess.arms.a.e_2;

import android.app.Application;

public class b {
    private static Application application;

    public static void a(Application app) {
        application = app;
    }

    public static Application a() {
        return application;
    }
}
