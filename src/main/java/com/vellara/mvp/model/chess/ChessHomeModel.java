/*
 * Supplies banner news by calling the banner endpoint on the Retrofit ApiService obtained from the
 * repository manager. The Observable is returned without being subscribed, so no request runs
 * until the caller subscribes.
 */
package com.vellara.mvp.model.chess;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.home.contract.MainBannerModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.service.AppConstants;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.MainBannerNewsResp;

import io.reactivex.Observable;

public class ChessHomeModel extends BaseModel implements MainBannerModel {

    public ChessHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<MainBannerNewsResp> requestBannerNews() {
        // The channel argument always comes from AppConstants.CHANNEL, never from the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchTopicBanner(AppConstants.CHANNEL);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
