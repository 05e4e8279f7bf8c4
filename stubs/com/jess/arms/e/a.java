// Stand-in for MVPArms' ArmsUtils under its obfuscated name and member names; the behaviour is in ArmsUtils.
package com.jess.arms.e;

import android.content.Context;

import com.jess.arms.utils.ArmsUtils;

public class a extends ArmsUtils {
    public static int a(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static void a(String text) {
        makeText(text);
    }

    public static int b(Context context) {
        return getScreenHeight(context);
    }

    public static int c(Context context) {
        return getScreenWidth(context);
    }

    public static com.jess.arms.b.a.a d(Context context) {
        return obtainAppComponentFromContext(context);
    }
}
