/*
 * Gathers four pieces of remote data: official tags, chat channel info, banner news and a ping.
 * Each is a single ApiService call with a fixed argument and no input from the caller. The
 * observables are independent, so callers may subscribe to them in any order or at the same time.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.HomeApi;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.service.AppConstants;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.PingRsp;
import com.vellara.mvp.model.entity.im.response.ChatOfficialChannelRsp;
import com.vellara.mvp.model.entity.responses.MainBannerNewsResp;
import com.vellara.mvp.model.entity.responses.OfficalTagsResp;

import io.reactivex.Observable;

public class TabMainModel extends BaseModel implements HomeApi {


    public TabMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends the fixed literal "temp" to fetchOfficialTags.
     */
    @Override
    public Observable<OfficalTagsResp> getOfficialTags() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchOfficialTags("temp");
    }

    /**
     * Makes the same fetchChatChannel call, with the same literal, as
     * MainActModel.getOfficialChannel.
     */
    @Override
    public Observable<ChatOfficialChannelRsp> getChannelInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchChatChannel("");
    }

    @Override
    public Observable<MainBannerNewsResp> getBannerNews() {
        // The argument comes from the shared constant AppConstants.EMPTY instead of an inline
        // literal.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchTopicBanner(AppConstants.EMPTY);
    }

    /**
     * ping returns PingRsp. The fixed literal "tmp" is the only argument sent.
     */
    @Override
    public Observable<PingRsp> getPing() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).ping("tmp");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
