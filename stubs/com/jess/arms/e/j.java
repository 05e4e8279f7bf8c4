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

    /** The value under key, or null. */
    public String b(String key) {
        return preferences.getString(key, null);
    }
}
