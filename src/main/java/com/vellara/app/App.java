/*
 * Application class that wires the app-lifecycle delegate, global services and SDKs together.
 * attachBaseContext creates the delegate and passes it the base context. onCreate then publishes
 * the static application reference, initialises the helper libraries and forwards onCreate to the
 * delegate. It then sets up crash reporting, the reporter version and the stored id, and finally
 * the foreground watcher, skin and RxJava error handler. The static logEvent methods send
 * analytics events and depend on that application reference. initAdjust is left for callers who
 * start attribution tracking with account details.
 */
package com.vellara.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jess.arms.application.d_2;
import com.jess.arms.a.m.e_2;
import com.jess.arms.e.h;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.localData.TabTimer;
import com.vellara.mobile.R;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import timber.log.Timber;

public class App extends MultiDexApplication implements d_2 {
    private e_2 appLifecycle;

    private static FirebaseAnalytics analytics;

    /**
     * Creates the analytics instance lazily with double-checked locking. application must already
     * be set by onCreate, because getInstance receives that static field.
     */
    public static void logEvent(String eventName, Bundle params) {
        if (analytics == null) {
            synchronized (App.class) {
                if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(application);
                }
            }
        }
        analytics.logEvent(eventName, params);
    }

    public static void logEvent(String eventName, Action action)
    {
        if (analytics == null) {
            synchronized (App.class) {
                if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(application);
                }
            }
        }
        // Works like the Bundle overload, except the reporter helper builds the bundle from the
        // action and the event name.
        analytics.logEvent(eventName, new com.jess.arms.sdk.reporter.a(action, eventName).a());
    }
    /**
     * Set in onCreate, so it is still null during attachBaseContext.
     */
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public com.jess.arms.b.a.a a() {
        // Delegates to appLifecycle, which exists once attachBaseContext has run; it must also be
        // a d_2, or the cast below throws ClassCastException.
        h.a(this.appLifecycle, "%s cannot be null", new Object[]{com.jess.arms.a.m.c_2.class.getName()});
        h.a(this.appLifecycle instanceof d_2, "%s must be implements %s", new Object[]{this.appLifecycle.getClass().getName(), d_2.class.getName()});
        return ((d_2)this.appLifecycle).a();
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // The delegate is built from the base context before onCreate, so it receives both attach
        // and create callbacks.
        if (appLifecycle == null){
            appLifecycle = new com.jess.arms.a.m.c_2(base);
        }
        appLifecycle.a(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        WebView webView = new WebView(this);
        webView.destroy();
        ViewTarget.setTagId(R.id.glide_tag);

        // Must come before anything that calls getApplication or logEvent, since both read this
        // field.
        App.application = this;

        com.jess.arms.a.e_2.b.a(this);

        com.jess.arms.a.n.b_2.c(this);

        // The delegate's onCreate runs after the helper initialisation above and before the SDK
        // setup below.
        if (appLifecycle != null)
            appLifecycle.a(this);


        com.jess.arms.sdk.commom.b_2.a(getApplicationContext());

        cn.bingoogolapple.swipebacklayout.b_2.a(this,null);
        com.jess.arms.e.l.b(this,"fonts/Rubik-Light.ttf");
        initOptional();
        // bugly
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        com.jess.arms.sdk.reporter.c_2.b(com.jess.arms.e.e_2.e(getApplicationContext()));
        // The same app version goes both to the reporter's setter and to ActionReport's static
        // field.
        com.jess.arms.sdk.reporter.ActionReport.appVersion = com.jess.arms.e.e_2.e(getApplicationContext());
        // Called for its side effect: on first launch it persists a new id; the returned value is
        // ignored here.
        getOrCreateUuid();

        initForegroundWatcher();

        initSkin();

        initRxErrorHandler();
    }

    public void initAdjust(boolean isProd, String accounId, String resourceVersion) {
        Timber.d("MBCOMICS: initAdjust: accounId = " + accounId + " resourceVersion = " + resourceVersion);
        // isProd picks both the environment and the log level: production suppresses SDK logging,
        // otherwise logging is at debug level.
        String environment = isProd ? AdjustConfig.ENVIRONMENT_PRODUCTION : AdjustConfig.ENVIRONMENT_SANDBOX;
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment, isProd);
        config.setLogLevel(isProd ? LogLevel.SUPRESS : LogLevel.DEBUG);
        Adjust.addSessionCallbackParameter("accountId", accounId);
        Adjust.addSessionCallbackParameter("resourceVersion", resourceVersion);
        Adjust.onCreate(config);
        // Each call registers another callbacks object, so resume and pause are forwarded once per
        // call made.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    /**
     * Forwards only activity resume and pause to the attribution SDK; every other callback is
     * empty.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) { }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override
        public void onActivityDestroyed(Activity activity) { }
    }


    /**
     * TabTimer runs only while at least one activity is started, and pauses when the last one
     * stops.
     */
    public void initForegroundWatcher() {
        ForegroundWatcher.registerForegroundListener(this, new ForegroundWatcher.ForegroundListener() {
            @Override
            public void onForeground() {
                Timber.d("MBCOMICS: appTurnIntoForeground");
                TabTimer.start();
            }

            @Override
            public void onBackground() {
                Timber.d("MBCOMICS: appTurnIntoBackGround");
                TabTimer.pause();
            }
        });
    }

    public void initSkin() {
        skin.support.a skinSupport = skin.support.a.a(this);
        skinSupport.a(new skin.support.c.b_2());
        skinSupport.a(false);
        skinSupport.b(false);
        skinSupport.i();
    }

    public void initOptional() {
    }

    public String getOrCreateUuid() {
        // Reads the id stored under sp_uuid. An empty or missing value counts as absent, and a new
        // id is generated.
        String uuid = com.jess.arms.e.j.a(getApplicationContext()).b("sp_uuid");
        if (!TextUtils.isEmpty(uuid)) {
            Timber.d("MBCOMICS:load UUID = " + uuid);
            return uuid;
        } else {
            // Dashes are removed before storing, e.g. ab-12-cd becomes ab12cd.
            uuid = com.jess.arms.sdk.commom.i.a().replace("-", "");
            com.jess.arms.e.j.a(getApplicationContext()).a("sp_uuid", uuid);
            Timber.d("MBCOMICS:create UUID = " + uuid);
            return uuid;
        }
    }

    private void initRxErrorHandler() {
        // RxJava errors that cannot be delivered are printed here instead of going to the thread's
        // uncaught exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Forwards termination to the delegate, and skips it if the delegate was never created.
        if (appLifecycle != null)
            appLifecycle.b(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
