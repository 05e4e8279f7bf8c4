package com.vellara.mvp.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.vellara.app.App;

import java.util.Locale;

/** App-wide settings applied at start: the display language. */
public class AppSettings {

    /** Shows the app's texts in the given language (a language code); an empty one keeps the current. */
    public static void apply(String language) {
        // An empty or null language leaves both the default locale and the resources unchanged.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Locale locale = new Locale(language);
        // The JVM default changes too, so formatting that bypasses resources follows the same
        // language.
        Locale.setDefault(locale);
        Resources resources = App.getApplication().getResources();
        // Copies the current configuration so that only the locale changes.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
