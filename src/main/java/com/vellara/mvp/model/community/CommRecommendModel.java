/*
 * Network model for topic lists, topic actions and recommended users. Each method gets the
 * ApiService Retrofit proxy from the repository manager and returns that endpoint's Observable
 * unchanged. No request is made until the caller subscribes, and any error is passed on to the
 * subscriber.
 */
package com.vellara.mvp.model.community;

import app.community.contract.TopicModel2;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.RecommendSomeOnesResp;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

public class CommRecommendModel extends BaseModel implements TopicModel2 {

    public CommRecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> postTopicAction(int topic_id, int improper) {
        // Passes topic_id and improper to postFollow in the order received.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postFollow( topic_id, improper);
    }

    @Override
    public Observable<BaseResponse> postTopicActionWithTarget(int topic_id, int improper, int operation, int uid) {
        // Passes improper first and topic_id second, the reverse of this method's own parameter
        // order, so check the order if either signature changes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicReport( improper, topic_id, operation, uid);
    }

    @Override
    public Observable<TopicListResp> requestTopicsByTag(int tag, String sort, int page, String token, int count) {
        // Forwards all five arguments in the order received. Paging and count are left entirely to
        // the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicList(tag, sort, page, token, count);
    }

    @Override
    public Observable<TopicListResp> requestTopicsByKeyword(String keyword, int page) {
        // Passes keyword and page unchanged to postMyFollowingTopics.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postMyFollowingTopics(keyword,page);
    }

    @Override
    public Observable<TopicListResp> requestUserTopics(String token, int page, int count) {
        // Passes token, page and count in the same order to postVideoTopicsByHero.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postVideoTopicsByHero(token, page, count);
    }

    @Override
    public Observable<BaseResponse> postCommentAction(int topic_id, int like) {
        // Forwards topic_id and like unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicLike(topic_id, like);
    }

    @Override
    public Observable<RecommendSomeOnesResp> requestRecommendUsers() {
        // Takes no input from the caller: the endpoint always receives the same fixed empty-string
        // argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postSelfTagRecommend("");
    }
}
