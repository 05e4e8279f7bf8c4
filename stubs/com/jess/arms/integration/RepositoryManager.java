// Stand-in for MVPArms' RepositoryManager: builds each Retrofit service once on the app's Retrofit and keeps it.
package com.jess.arms.integration;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements com.jess.arms.d.k {
    private final Context context;
    private final Retrofit retrofit;
    /**
     * Services are kept for the app's whole life with no eviction, unlike MVPArms, whose service
     * cache is size-bounded.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Context context, Retrofit retrofit) {
        this.context = context;
        this.retrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit.create(service);
            services.put(service, instance);
        }
        return (T) instance;
    }

    @Override
    public <T> T a(Class<T> service) {
        return obtainRetrofitService(service);
    }

    @Override
    public Context getContext() {
        return context;
    }
}
