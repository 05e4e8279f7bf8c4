/*
 * Network model for feeds and their topics: actions, likes, comments, topic and feed lists,
 * deletion and removal. Every method gets the ApiService proxy from the repository manager and
 * returns its Observable as it is. Errors and threading are left to whoever subscribes.
 */
package com.vellara.mvp.model.community;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.community.contract.FeedModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.FeedListResp;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

public class PostFeedsModel extends BaseModel implements FeedModel {

    public PostFeedsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> postFeedAction(int topic_id, int operation, int type, int uid) {
        // Sends operation first and topic_id second to postTopicReport, the reverse of this
        // method's first two parameters.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicReport(operation, topic_id, type, uid);
    }

    @Override
    public Observable<BaseResponse> postFeedLike(int topic_id, int like) {
        // Passes topic_id and like in the order received.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicLike(topic_id, like);
    }

    @Override
    public Observable<BaseResponse> postFeedComment(int topic_id, String content) {
        // Sends topic_id and content to postFeedReport.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postFeedReport( topic_id, content);
    }

    @Override
    public Observable<TopicListResp> requestFeedTopics(int topic_id, String token, int page) {
        // Passes topic_id, token and page unchanged to postMyTopics.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postMyTopics(topic_id, token, page);
    }


    @Override
    public Observable<FeedListResp> requestFeedList(String token, int page) {
        // Sends only token and page; no feed type is involved here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postMyFollowingFeeds(token, page);
    }


    @Override
    public Observable<FeedListResp> requestFeedOthers(int type, String token, int page) {
        // Passes type, token and page in that order to postFeeds.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postFeeds(type, token, page);
    }

    @Override
    public Observable<BaseResponse> postFeedDelete(int topic_id) {
        // Uses the same postTopicDelete endpoint as CommunityDetailModel.postTopicDelete.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicDelete(topic_id);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

    @Override
    public Observable<BaseResponse> postFeedReport(String uuid) {
       // The only method here that takes a string uuid rather than an int topic_id. It passes the
       // uuid to postFeedRemove.
       return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postFeedRemove(uuid);
    }
}
