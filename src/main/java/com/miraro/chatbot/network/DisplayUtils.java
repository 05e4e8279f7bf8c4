/*
 * Reads the activity's display metrics and configuration on every call and caches nothing, so the
 * results follow rotation and density changes.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/** Screen sizes and dp conversions for the support screens. */
public class DisplayUtils {

    public static int dpToPx(Activity activity, float dp) {
        // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.0, which
        // becomes 28. Without the + 0.5 the cast would truncate it to 27.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Activity activity, float dp) {
        return dpToPx(activity, dp);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Tablets: the large and xlarge screen size classes. */
    public static boolean isLargeScreen(Activity activity) {
        // The mask keeps only the size bits of screenLayout. The large and xlarge constants are
        // numbered above small and normal, so >= covers both tablet classes.
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
