/*
 * Fetches a video's details by id. getVideoDetail passes the id together with
 * com.jess.arms.a.n.a.c to fetchVideoDetail and returns the response observable unchanged.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.VideoDetailService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.VideoDetailResp;

import io.reactivex.Observable;

public class VideoDetailActModel extends BaseModel implements VideoDetailService {


    public VideoDetailActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * id is sent unchanged with no bounds check, so zero or negative ids are forwarded as they
     * are.
     */
    @Override
    public Observable<VideoDetailResp> getVideoDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchVideoDetail(id, com.jess.arms.a.n.a.c);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
