/*
 * Presenter for one review and its replies: it loads the review and pages of replies, posts a new
 * reply, and likes, reports or deletes reviews and replies. Each method sends one ReviewReplyModel
 * request through a, together with a label and handlers. Views are refreshed or messages shown
 * from the success or failure branch. topicId and reviewId must be set first, because the loading
 * methods and createReview read them.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.ReviewReplyModel;
import app.community.contract.ReviewView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Reply;
import com.vellara.mvp.model.entity.comm.Review;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ReplyDetailPresenter extends BasePresenter<ReviewReplyModel, ReviewView> {
    RxErrorHandler rxErrorHandler;
    f_2 appManager;
    Application application;

    /**
     * Both ids default to 0, and nothing here checks that they were set before a request uses
     * them.
     */
    public int topicId = 0;
    public int reviewId = 0;

    public ReplyDetailPresenter(ReviewReplyModel model, ReviewView view) {
        super(model, view);
    }

    public void likeReply(final Reply ireply) {
        // The request carries the reply's own topic, review and reply ids rather than the
        // presenter's fields, plus the flipped like state.
        int isLike = ireply.replyLiked ? 0 : 1;
        a("likeReply",mModel.postReviewReport(isLike, ireply.replyTopicID, ireply.replyReviewID, ireply.replyID), response -> {
            if (response.isSuccess()) {
                ireply.replyLiked = (isLike == 1 ? true : false);
                // Applied only after success: a liked reply with 3 likes becomes unliked with 2,
                // then refreshReplies is called.
                ireply.replyLikeCount += (ireply.replyLiked ? 1 : -1);
                mRootView.refreshReplies();
            }
        }, error->{

        });
    }

    public void reportReply(final Reply ireply, int reportType) {
        // reportType is sent as the first argument, and only success gets feedback.
        a("reportReply",mModel.postReplyLike(reportType, ireply.replyTopicID, ireply.replyReviewID, ireply.replyID), response -> {
            if (response.isSuccess()) {
                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
            }
        }, error->{

        });
    }

    public void likeReview(final Review irev) {
        int isLike = irev.reviewLiked ? 0 : 1;
        // Same toggle as likeReply but for the review, ending in refreshList instead of
        // refreshReplies.
        a("likeReview",mModel.postReplyAction(isLike, irev.reviewTopicID, irev.reviewID), response -> {
            if (response.isSuccess()) {
                irev.reviewLiked = (isLike == 1 ? true : false);
                irev.reviewLikeCount += (irev.reviewLiked ? 1 : -1);
                mRootView.refreshList();
            }
        }, error->{

        });
    }

    public void reportReview(final Review irev, int reportType) {
        a("reportReview",mModel.postReviewTop(reportType, irev.reviewTopicID, irev.reviewID, 0), response -> {
            if (response.isSuccess()) {
                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
            }
        }, error->{

        });
    }

    public void deleteReview(int topicId, int reviewId) {
        // The parameters hide the fields, so the passed ids are used. On success the view receives
        // the deleted reviewId.
        a("deleteReview",mModel.postReviewLike(topicId, reviewId), response -> {
            if (response.isSuccess()) {
                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
                mRootView.showReviewCount(reviewId);
            } else {
                mRootView.showMessage(response.getMsg());
            }
        }, error->{

        });
    }

    public void deleteReply(int topicId, int reviewId, int replyId) {
        // Same pattern for a reply; on success the view gets replyId through showReviewPage.
        a("deleteReview",mModel.postReviewDelete(topicId, reviewId, replyId), response -> {
            if (response.isSuccess()) {
                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
                mRootView.showReviewPage(replyId);
            } else {
                mRootView.showMessage(response.getMsg());
            }
        }, error->{

        });
    }

    public void createReview(String text) {
        // Failure here shows the server message in a ToastUtils toast rather than through
        // showMessage.
        a("createReview",mModel.postReplyText(this.topicId, this.reviewId, text), response -> {
            if (response.isSuccess()) {
                mRootView.finishReviewRefresh();
            } else {
                ToastUtils.showToast(mRootView.getActivity(), response.getMsg());
            }
        }, error->{

        });
    }

    public void loadReplies(String cursor) {
        a("getReplyList",mModel.requestReplies(this.topicId, this.reviewId, cursor, 10), resp -> {
            if (resp.isSuccess()) {
                Timber.d("getReplyList success", new Object[0]);
                // The page size is 10. The flag is true only for cursor "0", and a null cursor
                // gives false instead of an exception.
                mRootView.showReplies("0".equals(cursor), resp.getData().getDataList());
            }
        }, error->{

        });
    }

    public void loadReviewDetail() {
        a("getReviewDetail",mModel.requestReviewDetail(this.topicId, this.reviewId), resp -> {
            if (resp.isSuccess()) {
                Timber.d("getReviewDetail success", new Object[0]);
                mRootView.showReview(resp.getData().reviewData);
            } else {
                // A failed load shows the server message in a toast and then calls J on the view.
                ToastUtils.showToast(mRootView.getActivity(), resp.getMsg());
                mRootView.J();
            }
        }, error->{

        });
    }

    public void loadReviewAndReplies() {
        // Both requests start back to back, and nothing here orders their responses, so replies
        // may reach the view before the review.
        loadReviewDetail();
        loadReplies("0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
