// Stand-in for MVPArms' preference store (obfuscated name): string values kept in the app's shared preferences.
package com.jess.arms.e;

import android.content.Context;
import android.content.SharedPreferences;

public class j {
    private static final String FILE = "config";
    private final SharedPreferences preferences;

    private j(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static j a(Context context) {
        return new j(context);
    }

    /** Stores value under key; null removes it. */
    public void a(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void b(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void b(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The int under key, or 0. */
    public int a(String key) {
        return preferences.getInt(key, 0);
    }

    public int a(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** The value under key, or "" (callers test it with TextUtils.isEmpty, parse it, or send it as a header). */
    public String b(String key) {
        return preferences.getString(key, "");
    }
}
