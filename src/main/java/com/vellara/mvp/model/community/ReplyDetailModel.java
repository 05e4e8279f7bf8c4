/*
 * Network calls for one review and its replies, keyed by a topic id tid and a review id cid. Each
 * method returns the ApiService Observable unchanged. postReplyLike and postReviewTop both reach
 * postTopicReport, with tid and cid first.
 */
package com.vellara.mvp.model.community;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.community.contract.ReviewReplyModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.ReplyListResp;
import com.vellara.mvp.model.entity.responses.ReviewItemResp;

import io.reactivex.Observable;

public class ReplyDetailModel extends BaseModel implements ReviewReplyModel {

    public ReplyDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> postReplyAction(int tid, int cid, int operation) {
        // Sends tid, cid and operation to postReviewLike in that order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewLike(tid, cid, operation);
    }

    @Override
    public Observable<BaseResponse> postReplyText(int tid, int cid, String content) {
        // Passes tid, cid and the reply text to postReviewReply.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewReply( tid, cid, content);
    }

    @Override
    public Observable<ReplyListResp> requestReplies(int tid, int cid, String token, int page) {
        // Forwards tid, cid, token and page unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewReplyList(tid, cid, token, page);
    }

    @Override
    public Observable<BaseResponse> postReplyLike(int tid, int cid, int like, int operation) {
        // like and operation fill the third and fourth places of postTopicReport.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicReport(tid, cid,like,operation);
    }


    @Override
    public Observable<BaseResponse> postReviewLike(int tid, int like) {
        // Sends tid and like to postReviewDelete.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewDelete(tid, like);
    }

    @Override
    public Observable<BaseResponse> postReviewDelete(int tid, int cid, int operation) {
        // Passes tid, cid and operation to postReplyDelete.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReplyDelete(tid, cid, operation);
    }

    @Override
    public Observable<BaseResponse> postReviewReport(int tid, int cid, int operation, int type) {
        // Forwards tid, cid, operation and type in that order to postReplyLike.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReplyLike(tid, cid, operation, type);
    }

    @Override
    public Observable<BaseResponse> postReviewTop(int tid, int cid, int operation, int uid) {
        // Uses the same endpoint and argument order as postReplyLike above; only the name of the
        // last parameter differs.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicReport(tid, cid, operation, uid);
    }

    @Override
    public Observable<ReviewItemResp> requestReviewDetail(int id, int cid) {
        // Sends id and cid to postReviewItem.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postReviewItem( id, cid);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
