// Stand-in for ProgressManager (obfuscated b_2: a() = getInstance(), a(builder) = with(builder)),
// which reports upload and download progress to listeners registered for a URL. The app registers
// no listener, so there is no progress to report, and the client builder is handed back as it is.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    /**
     * Returns the builder unchanged; the library's with() adds a network interceptor that reports
     * progress.
     */
    public OkHttpClient.Builder a(OkHttpClient.Builder builder) {
        return builder;
    }
}
