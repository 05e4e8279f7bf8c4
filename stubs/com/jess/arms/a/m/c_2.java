// Stand-in for MVPArms' AppDelegate (obfuscated name): reads the config modules named in the manifest
// (meta-data value "ConfigModule"), builds the app component from them and runs their lifecycle hooks.
package com.jess.arms.a.m;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.b.b.n.b_2;
import com.jess.arms.d.g_2;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

public class c_2 implements e_2, com.jess.arms.application.d_2 {
    private final List<g_2> modules;
    private final List<e_2> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private com.jess.arms.b.a.a appComponent;

    public c_2(Context context) {
        modules = parseModules(context);
        for (g_2 module : modules) {
            module.b(context, appLifecycles);
            module.c(context, activityLifecycles);
            module.a(context, fragmentLifecycles);
        }
    }

    private static List<g_2> parseModules(Context context) {
        List<g_2> result = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if ("ConfigModule".equals(info.metaData.get(key))) {
                        result.add((g_2) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to read the config modules", e);
        }
        return result;
    }

    @Override
    public void a(Context base) {
        for (e_2 lifecycle : appLifecycles) {
            lifecycle.a(base);
        }
    }

    @Override
    public void a(Application application) {
        b_2 builder = new b_2();
        for (g_2 module : modules) {
            module.a(application, builder);
        }
        if (builder.cacheConfiguration != null) {
            builder.cacheConfiguration.a(application, new com.jess.arms.b.b.f_2.e_2());
        }
        appComponent = new AppComponentImpl(application, builder);
        application.registerActivityLifecycleCallbacks(AppManager.f());
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        application.registerActivityLifecycleCallbacks(new FragmentCallbacksInstaller(fragmentLifecycles));
        for (e_2 lifecycle : appLifecycles) {
            lifecycle.a(application);
        }
    }

    @Override
    public void b(Application application) {
        for (e_2 lifecycle : appLifecycles) {
            lifecycle.b(application);
        }
    }

    @Override
    public com.jess.arms.b.a.a a() {
        return appComponent;
    }

    /** Adds the config modules' fragment callbacks to every FragmentActivity as it is created. */
    private static final class FragmentCallbacksInstaller implements Application.ActivityLifecycleCallbacks {
        private final List<FragmentManager.FragmentLifecycleCallbacks> callbacks;

        FragmentCallbacksInstaller(List<FragmentManager.FragmentLifecycleCallbacks> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Installs the callbacks in any FragmentActivity without asking its useFragment(),
            // which MVPArms' ActivityLifecycle checks before registering fragment callbacks.
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks cb : callbacks) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(cb, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
