/*
 * Fetches pages of community messages and posts a review operation, each through the ApiService
 * from the repository manager. requestCommMessages calls postMessageLikes and
 * requestCommMessagesByType calls postMessageComments, both with token and page unchanged. Every
 * Observable is returned without being subscribed.
 */
package com.vellara.mvp.model.community;

import app.community.contract.ReviewModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.CommMessageListResp;

import io.reactivex.Observable;

public class MyCommunityModel extends BaseModel implements ReviewModel {

    public MyCommunityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CommMessageListResp> requestCommMessages(String token, int page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postMessageLikes(token, page);
    }

    @Override
    public Observable<CommMessageListResp> requestCommMessagesByType(String token, int page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postMessageComments(token, page);
    }

    @Override
    public Observable<BaseResponse> postReviewOperation(int tid, int operation, int type, int uid) {
        // Passes all four arguments to postTopicReport in the order received, with tid first.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicReport(tid, operation, type, uid);
    }
}
