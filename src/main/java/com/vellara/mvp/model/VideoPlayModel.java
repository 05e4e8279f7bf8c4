/*
 * Serves the topic calls of TopicService by forwarding each one, arguments unchanged, to an
 * ApiService Retrofit endpoint obtained from the repository manager held by BaseModel. Every
 * method returns the endpoint's Observable directly; nothing here subscribes, retries or maps
 * results, so threading and error handling belong to the caller.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.TopicService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.ReviewListResp;
import com.vellara.mvp.model.entity.responses.TopicDetailResp;

import io.reactivex.Observable;

public class VideoPlayModel extends BaseModel implements TopicService {

    public VideoPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> likeTopic(int id, int topic_id, int status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewLike(id, topic_id, status);
    }

    @Override
    public Observable<BaseResponse> reportTopic(int id, String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewByTopic(id, content);
    }

    @Override
    public Observable<ReviewListResp> getReviewList(int id, String cursor, int topic_type, int sort_type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewList(id, cursor, topic_type, sort_type);
    }

    @Override
    public Observable<BaseResponse> unlikeTopic(int id, int status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicLike(id, status);
    }

    @Override
    public Observable<TopicDetailResp> getTopicDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicDetail(id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

}
