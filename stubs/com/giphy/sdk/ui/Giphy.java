// Stand-in for the Giphy UI SDK's entry point (com.giphy.sdk.ui.Giphy, not served; the sticker service
// is not rebuilt): e is the single instance, a(...) configures it with the app's key.
package com.giphy.sdk.ui;

import android.content.Context;

public class Giphy {
    public static final Giphy e = new Giphy();

    private Context context;
    private String apiKey;

    /** Configures the SDK with the application context and API key. */
    public void a(Context context, String apiKey, boolean verificationMode) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
    }
}
