// Stand-in for MVPArms' AppComponent: what the app-wide graph hands to every screen's component.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import java.io.File;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    Application a();

    RxErrorHandler b();

    Gson c();

    /** The app's cache folder. */
    File d();

    com.jess.arms.d.f_2 e();

    com.jess.arms.d.k f();

    /** App-wide values kept by key (for example the leak watcher). */
    Map<String, Object> g();

    IRepositoryManager repositoryManager();
}
