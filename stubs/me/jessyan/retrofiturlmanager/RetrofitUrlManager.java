// Stand-in for RetrofitUrlManager (switches a request's base URL by its "Domain-Name" header).
// No service of the app carries that header and nothing registers a domain, so every request keeps
// the base URL Retrofit was built with, and the client builder is handed back as it is.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
