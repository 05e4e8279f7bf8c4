/*
 * App-lifecycle module that, outside the leak analyzer's own process, stores a disabled RefWatcher
 * in the shared cache under the key FragmentLogger reads, so its watch calls do nothing.
 * a(Context) only logs, and b is empty.
 */
package com.vellara.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.a.m.e_2;
import com.jess.arms.d.p.c_2;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import timber.log.Timber;

/**
 * Leak Canary 初始化模块
 */
public class LeakCanaryModule implements e_2 {

    private void configureExtras(Application application) {
    }

    @Override
    public void a(Application application) {
        // In the analyzer process nothing is stored.
        if (LeakCanary.isInAnalyzerProcess(application)) {

            return;
        }
        RefWatcher refWatcher = RefWatcher.DISABLED;
        com.jess.arms.e.a.d(application).g().put(c_2.d(RefWatcher.class.getName()), refWatcher);
        configureExtras(application);
    }

    @Override
    public void a(Context context) {
        Timber.d("attachBaseContext "+ context);
    }

    @Override
    public void b(Application application) {
    }
}
