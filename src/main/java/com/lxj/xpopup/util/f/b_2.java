package com.lxj.xpopup.util.f;

import java.lang.reflect.Method;

/**
 * Vendor checks used by the navigation bar observer a: which system (MIUI, EMUI) the device runs,
 * read from the system properties those systems set.
 */
public final class b_2 {
    private b_2() {
    }

    /** True on EMUI (Huawei). */
    public static boolean b() {
        return !property("ro.build.version.emui").isEmpty();
    }

    /** True on EMUI 3.x, whose setting lives in Settings.System. */
    public static boolean e() {
        String emui = property("ro.build.version.emui");
        // Substring match, so a longer name such as EmotionUI_3.0.1 also counts. Other 3.x
        // versions do not.
        return emui.contains("EmotionUI_3.0") || emui.contains("EmotionUI_3.1");
    }

    /** True on MIUI (Xiaomi). */
    public static boolean f() {
        return !property("ro.miui.ui.version.name").isEmpty();
    }

    private static String property(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
