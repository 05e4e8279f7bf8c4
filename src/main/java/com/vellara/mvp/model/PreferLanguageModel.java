/*
 * Fetches a language list and submits one chosen value for PreferLanService. getPreferLanList
 * posts the fixed literal "Test" to postRecomPreLangs, and submitPreferLan sends its argument to
 * postLanSet.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.PreferLanService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.PreferLanListRep;

import io.reactivex.Observable;

public class PreferLanguageModel extends BaseModel implements PreferLanService {

    public PreferLanguageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PreferLanListRep> getPreferLanList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postRecomPreLangs("Test");
    }

    /**
     * lan is sent as given. It is not checked here against the list from getPreferLanList, so any
     * string reaches postLanSet.
     */
    @Override
    public Observable<BaseResponse> submitPreferLan(String lan) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postLanSet(lan);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
