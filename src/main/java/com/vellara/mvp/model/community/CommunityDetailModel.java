/*
 * Network calls for a single topic: votes, reports, reviews, likes, follow, delete and the topic
 * detail itself. Each method returns the ApiService Observable without subscribing to it or
 * changing it, so threading and error handling fall to the caller. Two methods share
 * postTopicReport but send its arguments in different orders.
 */
package com.vellara.mvp.model.community;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.community.contract.TopicDetailModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.ReviewListResp;
import com.vellara.mvp.model.entity.responses.TopicDetailResp;

import io.reactivex.Observable;

/**
 * <p>帖子详情
 */
public class CommunityDetailModel extends BaseModel implements TopicDetailModel {

    public CommunityDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> postTopicVote(int topic_id, int vote) {
        // Sends topic_id and vote to postFollow, in that order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postFollow( topic_id, vote);
    }

    @Override
    public Observable<BaseResponse> postTopicOperation(int topic_id, int operation, int uid) {
        // Sends the three values to postReviewLike in the order received.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewLike( topic_id, operation, uid);
    }

    @Override
    public Observable<BaseResponse> postTopicOperationWithTarget(int topic_id, int vote, int operation, int uid) {
        // Sends vote first and topic_id second, which differs from this method's own parameter
        // list.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicReport(vote, topic_id, operation, uid);
    }

    @Override
    public Observable<BaseResponse> postTopicReport(int topic_id, String content) {
        // Sends topic_id and content to postReviewByTopic.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewByTopic(topic_id, content);
    }


    @Override
    public Observable<ReviewListResp> requestTopicReviews(int topic_id, String token, int page, int count) {
        // Forwards page and count as given; this model adds no paging defaults.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewList(topic_id, token, page, count);
    }

    @Override
    public Observable<BaseResponse> postTopicLike(int topic_id, int like) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicLike(topic_id, like);
    }

    @Override
    public Observable<BaseResponse> postTopicShare(int topic_id, int vote, int operation, int uid) {
        // Calls the same postTopicReport as postTopicOperationWithTarget, but with topic_id first
        // and vote second.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicReport(topic_id, vote, operation, uid);
    }

    @Override
    public Observable<TopicDetailResp> requestTopicDetail(int topic_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicDetail( topic_id);
    }

    @Override
    public Observable<BaseResponse> postTopicFollow(int topic_id, int operation) {
        // Sends topic_id and operation to postReviewDelete.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewDelete(topic_id, operation);
    }

    @Override
    public Observable<BaseResponse> postTopicDelete(int topic_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicDelete(topic_id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
