// Stand-in for MVPArms' IRepositoryManager: hands out the app's Retrofit services.
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    /** Same as obtainRetrofitService. */
    <T> T a(Class<T> service);

    Context getContext();
}
