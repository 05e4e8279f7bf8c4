// Stand-in for MVPArms' ConfigModule (obfuscated name): the app's configuration, named in the manifest's
// meta-data with the value "ConfigModule".
package com.jess.arms.d;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public interface g_2 {
    void a(Context context, com.jess.arms.b.b.n.b_2 builder);

    void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);

    void b(Context context, List<com.jess.arms.a.m.e_2> lifecycles);

    void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);
}
