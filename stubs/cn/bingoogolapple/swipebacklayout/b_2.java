// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (obfuscated name): a(application, ignored)
// watches every activity started in the app and lets a swipe from the left edge finish it, except
// the activities of the given classes.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.Window;

import java.util.List;

/**
 * A completed swipe here only finishes the activity when the finger lifts; the library instead
 * drags the page along with the finger, shows the activity beneath it and slides the page back
 * when the swipe stops short.
 */
public class b_2 {
    public static void a(Application application, List<Class<? extends Activity>> ignored) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (ignored != null && ignored.contains(activity.getClass())) return;
                Window window = activity.getWindow();
                window.setCallback(new EdgeSwipe(activity, window.getCallback()));
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Finishes the activity when a touch starting at the left edge moves right past a third of the width. */
    private static class EdgeSwipe extends androidx.appcompat.view.WindowCallbackWrapper {
        private final Activity activity;
        private final float edge;
        private float downX = -1;

        EdgeSwipe(Activity activity, Window.Callback wrapped) {
            super(wrapped);
            this.activity = activity;
            this.edge = ViewConfiguration.get(activity).getScaledEdgeSlop() * 2f;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX() <= edge ? event.getX() : -1;
                    break;
                case MotionEvent.ACTION_UP:
                    if (downX >= 0 && event.getX() - downX > activity.getWindow().getDecorView().getWidth() / 3f) {
                        downX = -1;
                        activity.finish();
                        return true;
                    }
                    downX = -1;
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
