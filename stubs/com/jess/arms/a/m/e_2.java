// Stand-in for MVPArms' AppLifecycles (obfuscated name): hooks run at the app's attachBaseContext, onCreate and
// onTerminate.
package com.jess.arms.a.m;

import android.app.Application;
import android.content.Context;

public interface e_2 {
    void a(Context base);

    void a(Application application);

    void b(Application application);
}
