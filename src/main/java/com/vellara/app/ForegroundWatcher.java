/*
 * Turns activity start and stop callbacks into app-level foreground and background events by
 * counting started activities in a callback object registered with the Application. Each
 * registration keeps its own counter and reports only the changes between zero and one.
 */
package com.vellara.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundWatcher {

    public static void registerForegroundListener(Application application, ForegroundListener listener) {
        application.registerActivityLifecycleCallbacks(new EmptyLifecycleCallbacks() {
            // Counts activities that have started and not yet stopped. It begins at 0, so register
            // before any activity starts; otherwise the first stops push it below zero.
            private int activityCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                if (activityCount == 0) {
                    listener.onForeground();
                }
                activityCount += 1;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount -= 1;
                if (activityCount == 0) {
                    listener.onBackground();
                }
            }
        });
    }

    /**
     * No-op base class, so the listener only has to override start and stop.
     */
    private static class EmptyLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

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

    public interface ForegroundListener {

        void onForeground();

        void onBackground();
    }
}
