// Stand-in for MVPArms' ArmsUtils: screen sizes, dp conversion, a short message to the user, and the app component.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public class ArmsUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Shows text to the user over the top screen (or the app when no screen is open); empty text shows nothing. */
    public static void makeText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Activity top = AppManager.f().getTopActivity();
        Context context = top != null ? top : com.jess.arms.a.e_2.b.a();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static com.jess.arms.b.a.a obtainAppComponentFromContext(Context context) {
        return ((com.jess.arms.base.App) context.getApplicationContext()).a();
    }
}
