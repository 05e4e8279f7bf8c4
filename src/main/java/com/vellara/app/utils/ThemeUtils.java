package com.vellara.app.utils;

import android.content.Context;

/**
 * Day/night mode. The callers read the one state under several names; setNightMode is the only writer
 * and keeps the names equal.
 */
public class ThemeUtils {
    private static final String PREFS = "sp_theme";
    private static final String KEY_NIGHT = "sp_night_mode";

    public static boolean nightMode;
    public static boolean isNightMode;
    public static boolean isDarkMode;
    public static boolean darkMode;
    public static boolean isNight;
    public static boolean isDarkTheme;
    public static boolean instance;

    public static void setNightMode(boolean night) {
        nightMode = isNightMode = isDarkMode = darkMode = isNight = isDarkTheme = instance = night;
    }

    /**
     * The context is unused; this gives false until setNightMode or applyTheme has run.
     */
    public static boolean isNightMode(Context context) {
        return nightMode;
    }

    /**
     * Same state as isNightMode.
     */
    public static boolean isDarkMode(Context context) {
        return nightMode;
    }

    public static void saveNightMode(Context context, boolean night) {
        // Only the stored value changes; setNightMode must also run for the current session to
        // follow.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_NIGHT, night).apply();
    }

    /** Takes up the mode saved last time. */
    public static void applyTheme(Context context) {
        // Day mode, false, when nothing was saved yet.
        setNightMode(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_NIGHT, false));
    }
}
