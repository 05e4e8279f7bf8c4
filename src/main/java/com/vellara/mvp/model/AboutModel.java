/*
 * Supplies version information for VersionService callers: getVersion gets the ApiService Retrofit
 * interface from the inherited repository manager and returns its getVersionInfo observable
 * unchanged. Callers subscribe to it and handle threads and errors themselves.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.VersionService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.VersionRep;

import io.reactivex.Observable;

public class AboutModel extends BaseModel implements VersionService {

    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends the fixed literal "Test" as the only argument, so every call makes the same request.
     */
    @Override
    public Observable<VersionRep> getVersion() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getVersionInfo("Test");
    }



    /**
     * Has an empty body; it runs only when this model is registered as an observer of a lifecycle
     * that pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
