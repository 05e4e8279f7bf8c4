package com.vellara.mvp.ui.widget.zxing;

import android.content.Context;
import android.content.res.Resources;

/** dp to pixels; the screen width in dp and height in pixels, as the callers compare them. */
public class DensityUtils {

    /**
     * Rounds half up by adding 0.5 before truncating: 10 dp at density 2.625 is 26.25, plus 0.5
     * gives 26.75, so 26 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth() {
        // Uses the system's metrics, not the context's: 1080 px at density 2.625 gives 411 dp.
        return (int) (Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
