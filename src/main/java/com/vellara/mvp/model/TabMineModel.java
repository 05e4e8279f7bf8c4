/*
 * Loads profile data for ProfileService by calling accountGet with the fixed literal "Test".
 * getProfile takes no parameters, so every call sends the same argument.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.ProfileService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.ProfileResp;

import io.reactivex.Observable;

/**
 * Holds only the inherited repository manager and keeps no cached profile, so each getProfile call
 * issues a new request when subscribed.
 */
public class TabMineModel extends BaseModel implements ProfileService {

    public TabMineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ProfileResp> getProfile() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).accountGet("Test");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
