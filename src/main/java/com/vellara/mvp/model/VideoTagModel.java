/*
 * Implements HomeVideoService with a single call that forwards to the ApiService postVideoList
 * endpoint through the repository manager kept by BaseModel.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.HomeVideoService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.HomeVideoListResp;

import io.reactivex.Observable;

public class VideoTagModel extends BaseModel implements HomeVideoService {

    public VideoTagModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeVideoListResp> getHomeVideoList(int id, int topicType, int sortType) {
        // Only id, topicType and sortType come from the caller; the second argument is always the
        // value of com.jess.arms.a.n.a.c, which callers cannot override.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postVideoList(id, com.jess.arms.a.n.a.c, topicType, sortType);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

}
