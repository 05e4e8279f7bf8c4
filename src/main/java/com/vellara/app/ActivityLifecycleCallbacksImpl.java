/*
 * Logs the creation, resumption and destruction of every activity in the app through Timber at
 * debug level, naming each by its simple class name. The other lifecycle callbacks do nothing.
 */
package com.vellara.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import timber.log.Timber;

/** The app's activity lifecycle hook (added by GlobalConfiguration): logs each step of each screen. */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getSimpleName drops the package, so two activities with the same class name in different
        // packages log the same text.
        Timber.d("MBCOMICS: onActivityCreated " + activity.getClass().getSimpleName(), new Object[0]);
    }

    /**
     * The started, paused, stopped and save-state callbacks are empty, so only three steps of each
     * screen reach the log.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("MBCOMICS: onActivityResumed " + activity.getClass().getSimpleName(), new Object[0]);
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
        Timber.d("MBCOMICS: onActivityDestroyed " + activity.getClass().getSimpleName(), new Object[0]);
    }
}
