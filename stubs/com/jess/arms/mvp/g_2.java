// Stand-in for MVPArms' IView default bodies (the obfuscated static companion of IView): screens call these
// from their own M()/W()/J() overrides.
package com.jess.arms.mvp;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class g_2 {
    private g_2() {
    }

    /** Hide loading: nothing was shown by c(IView), so nothing to hide. */
    public static void a(IView view) {
    }

    /** Close the screen: an activity finishes, a fragment's activity is left alone. */
    public static void b(IView view) {
        if (view instanceof Activity) {
            ((Activity) view).finish();
        }
    }

    /** Show loading: a screen without its own loading view shows nothing. */
    public static void c(IView view) {
    }
}
