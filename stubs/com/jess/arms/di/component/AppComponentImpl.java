// Stand-in for MVPArms' generated DaggerAppComponent: builds the app-wide objects once from the config module's
// settings (base URL, OkHttp, Gson, Retrofit with the RxJava2 adapter, error listener).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.b.b.n.b_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppComponentImpl implements com.jess.arms.b.a.a {
    private final Application application;
    private final Gson gson;
    private final RxErrorHandler errorHandler;
    private final RepositoryManager repositoryManager;
    private final Map<String, Object> extras = new HashMap<>();

    public AppComponentImpl(Application application, b_2 config) {
        this.application = application;
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.a(application, gsonBuilder);
        }
        this.gson = gsonBuilder.create();

        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        if (config.httpHandler != null || config.logLevel != null) {
            okhttpBuilder.addInterceptor(new com.jess.arms.http.log.RequestInterceptor(config.httpHandler, config.logLevel));
        }
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.a(application, okhttpBuilder);
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okhttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.a(application, retrofitBuilder);
        }
        this.repositoryManager = new RepositoryManager(application, retrofitBuilder.build());
        this.errorHandler = new RxErrorHandler(application, config.errorListener);
    }

    @Override
    public Application a() {
        return application;
    }

    @Override
    public RxErrorHandler b() {
        return errorHandler;
    }

    @Override
    public Gson c() {
        return gson;
    }

    @Override
    public File d() {
        // This stub always returns the internal cache folder. MVPArms instead takes the cache file
        // from its global config, which by default prefers a folder on mounted external storage
        // over getCacheDir().
        return application.getCacheDir();
    }

    @Override
    public com.jess.arms.d.f_2 e() {
        return AppManager.f();
    }

    @Override
    public com.jess.arms.d.k f() {
        return repositoryManager;
    }

    @Override
    public Map<String, Object> g() {
        // This stub uses a plain HashMap with no size limit, whereas MVPArms keeps extras in a
        // size-limited cache made by its cache factory.
        return extras;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }
}
