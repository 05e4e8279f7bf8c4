/*
 * Records, when constructed, the current time and whether the Unity or Cocos2d-x player classes
 * can be loaded, all in static fields shared by every instance. It then sets launcherReached once
 * the app's launch activity is created, or once a single startup-delay check finds more than 3
 * seconds have passed. Only onActivityCreated does any work; the other callbacks are no-ops.
 */
package com.miraro.chatbot.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

/**
 * Application.ActivityLifecycleCallbacks exists only from API level 14.
 */
@TargetApi(14)
public class MainLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public static boolean isCocos;
    public static boolean isUnity;
    public static boolean launcherReached;
    public static boolean delayChecked;
    /**
     * Each new instance overwrites this, so the 3-second window counts from the latest
     * construction.
     */
    public static long startTime;

    public MainLifecycleCallback() {
        startTime = System.currentTimeMillis();
        Log.d("Aihelp","MainLifecycleCallback created.");
        try {
            // Loading by name only tests presence; if the class is missing the exception is
            // swallowed and isUnity keeps its previous value.
            Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
            isUnity = true;
            Log.d("Aihelp", "MainLifecycleCallback 构造函数。isUnity：" + isUnity);
            Log.d("Aihelp", "MainLifecycleCallback 构造函数。类：" + cls.getName() + ".父类：" + cls.getSuperclass().getName());
        } catch (ClassNotFoundException ignore) { }
        try {
            Class<?> cls = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
            isCocos = true;
            Log.d("Aihelp", "MainLifecycleCallback 构造函数。isCocos：" + isCocos);
            Log.d("Aihelp", "MainLifecycleCallback 构造函数。类：" + cls.getName() + ".父类：" + cls.getSuperclass().getName());
        } catch (ClassNotFoundException ignore) {
            // Reached when the Cocos activity class is absent; isCocos stays false so the flags
            // only reflect engine classes that are loadable.
            isCocos = false;
        }
    }

    /**
     * Runs its test only on the first call. With startTime 1000, a first call at 4500 marks the
     * launcher (4500 > 4000), but a first call at 3500 never does, since later calls return early.
     */
    public static void checkStartupDelay() {
        if (delayChecked) {
            return;
        }
        delayChecked = true;
        // More than 3 seconds since this callback was created
        if (System.currentTimeMillis() > startTime + 3000L) {
            markLauncherReached();
        }
    }

    /**
     * Idempotent: repeated calls leave the flag true and do nothing else.
     */
    static void markLauncherReached() {
        if (launcherReached) {
            return;
        }
        launcherReached = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getLaunchIntentForPackage may return null, which leaves the launcher name empty.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        String currentActivityName = "";
        String lancherActivityName;
        if (intent != null && intent.getComponent() != null) {
            lancherActivityName = intent.getComponent().getClassName();
        } else {
            lancherActivityName = "";
        }
        if (activity != null) {
            currentActivityName = activity.getComponentName().getClassName();
        }
        // With no launch activity name known, any created activity counts as reaching the
        // launcher.
        if (TextUtils.isEmpty(lancherActivityName) || lancherActivityName.equals(currentActivityName)) {
            markLauncherReached();
        }
        Log.d("Aihelp", "消息回调 onActivityCreated。当前Activity：" + currentActivityName + ".应用Lancer Activity：" + lancherActivityName);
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
