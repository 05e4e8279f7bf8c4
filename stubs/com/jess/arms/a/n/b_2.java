// Stand-in for MVPArms' language setting (obfuscated name): the app language the user chose (1-based index into
// the app's language list, kept in preferences), and the app and system language codes sent to the server.
package com.jess.arms.a.n;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class b_2 {
    private static final String FILE = "language";
    private static final String KEY = "language_index";
    private static b_2 instance;
    private final SharedPreferences preferences;

    b_2(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized void c(Application application) {
        instance = new b_2(application);
        a.c = Locale.getDefault().getLanguage();
    }

    public static b_2 c() {
        return instance;
    }

    /** The chosen language, 1-based; 1 until the user chooses. */
    public int a() {
        return preferences.getInt(KEY, 1);
    }

    public void a(int index) {
        preferences.edit().putInt(KEY, index).apply();
    }

    /** The app language code. */
    public static String e() {
        return a.c;
    }

    /** The system language code. */
    public static String f() {
        return Locale.getDefault().getLanguage();
    }
}
