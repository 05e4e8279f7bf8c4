// Stand-in for MVPArms' ClientModule (obfuscated name): the OkHttp, Retrofit and response-cache configuration hooks.
package com.jess.arms.b.b;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class f_2 {
    private f_2() {
    }

    public interface b_2 {
        void a(Context context, OkHttpClient.Builder builder);
    }

    public interface c_2 {
        void a(Context context, Retrofit.Builder builder);
    }

    /** Configures the response cache; what it returns is not used. */
    public interface d_2 {
        Object a(Context context, e_2 builder);
    }

    /** Response-cache settings. */
    public static final class e_2 {
        public boolean useExpiredDataIfLoaderNotAvailable;

        public e_2 a(boolean useExpiredData) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredData;
            return this;
        }
    }
}
