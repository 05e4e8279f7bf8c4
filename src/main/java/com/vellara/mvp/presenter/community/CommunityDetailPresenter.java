/*
 * Backs a topic detail screen keyed by topicId: it loads the topic and its reviews, and posts
 * likes, follows, deletes and reports against them. A PayloadEvent with code 5 whose payload
 * matches topicId triggers a reload. A failed detail load or a deleted topic posts a SelectEvent
 * with the id on the default EventBus. Like and follow handlers change local flags and counts only
 * after a successful response, then ask the view to redraw. The detail, review, review-creation
 * and review-deletion requests read topicId when they are called, so it must be set first.
 */
package com.vellara.mvp.presenter.community;

import app.community.contract.TopicDetailModel;
import app.community.contract.TopicDetailView;

import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.event.SelectEvent;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.model.entity.comm.Topic;

import timber.log.Timber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CommunityDetailPresenter extends BasePresenter<TopicDetailModel, TopicDetailView> {

    /**
     * Identifies the topic whose detail and reviews are requested, and onEditTopicSuccess compares
     * incoming ids against it.
     */
    public int topicId;
    /**
     * Sort order passed to the review request, defaulting to 2.
     */
    public int reviewSort = 2;

    public CommunityDetailPresenter(TopicDetailModel model, TopicDetailView rootView) {
        super(model, rootView);
    }

    @Subscriber
    public void onEditTopicSuccess(PayloadEvent event) {
        // Only code 5 is handled. If the payload cast throws, the exception is swallowed and the
        // event is ignored, and a different topic id is also ignored.
        if (event.code == 5) {
            try {
                final int topicID = (int) event.payload;
                if (topicId == topicID) {
                    reloadTopic();
                }
            } catch (Exception e) {

            }
        }
    }

    public void reloadTopic() {
        loadTopicDetail();
    }

    /**
     * 获取帖子详情
     */
    public void loadTopicDetail() {
        // On success showTopicVote receives the topic. On failure the server message is toasted, a
        // SelectEvent for topicId is posted on the default EventBus, and loading is hidden.
        a("getTopicDetail", c_4.requestTopicDetail(topicId), res -> {
            if (res.isSuccess()) {
                f.showTopicVote(res.getData().topic);
            } else {
                ToastUtils.showToast(f.getActivity(), res.getMsg());
                EventBus.getDefault().post(new SelectEvent(topicId));
                f.hideLoading();
            }
        }, err -> {
            f.hideLoading();
        });
    }

    /**
     * refresh topic detail
     */
    public void refreshTopic() {
        // Same request as loadTopicDetail, but success goes to showTopicFollow, an unsuccessful
        // response does nothing, and an error only hides loading.
        a("getTopicDetail", c_4.requestTopicDetail(topicId), res -> {
            if (res.isSuccess()) {
                f.showTopicFollow(res.getData().topic);
            }
        }, err -> {
            f.hideLoading();
        });
    }

    /**
     * 获取评论列表
     */
    public void loadReviews(String offset) {
        // Offset "0" tells showTopicReviews that this is the first page, and the page size of 10
        // and reviewSort go with it.
        a("getReviewList", c_4.requestTopicReviews(topicId, offset, 10, reviewSort), res -> {
            if (res.isSuccess()) {
                Timber.d("getReviewList success", new Object[0]);
                f.showTopicReviews("0".equals(offset), res.getData().getDataList());
            }
        }, err -> {
            Timber.d("getReviewList failed", new Object[0]);
        });
    }

    /**
     * 创建评论
     */
    public void createReview(String orderText) {
        // The text is sent with topicId through postTopicReport. Success only hides the topic
        // loading, and the review list is not reloaded here.
        a("createReview", c_4.postTopicReport(topicId, orderText), res -> {
            if (res.isSuccess()) {
                f.hideTopicLoading();
            } else {
                ToastUtils.showToast(f.getActivity(), res.getMsg());
            }
        }, err -> {

        });
    }

    /**
     * 点赞评论的响应
     */
    public void likeReview(Review review) {
        // A null review is ignored before any request is built.
        if (review == null) {
            return;
        }
        // 0 removes a like and 1 adds one. The flag and count change only after success; for
        // example, a liked review with 3 likes becomes unliked with 2.
        final int cmdType = review.reviewLiked ? 0 : 1;
        a("likeReview", c_4.postTopicOperation(cmdType, review.reviewTopicID, review.reviewID), res -> {
            if (res.isSuccess()) {
                review.reviewLiked = cmdType == 1;
                review.reviewLikeCount += review.reviewLiked ? 1 : -1;
                f.notifyReviewLiked();
            }
        }, err -> {

        });
    }

    /**
     * 删除自己的评论
     */
    public void deleteReview(int reviewID, int position) {
        // position is used only for updateReviewCount after success, and the server message is
        // shown on failure.
        a("deleteReview", c_4.postTopicFollow(topicId, reviewID), res -> {
            if (res.isSuccess()) {
                f.g(f.getActivity().getResources().getString(R.string.STRID_success));
                f.updateReviewCount(position);
            } else {
                f.g(res.getMsg());
            }
        }, err -> {
        });
    }

    /**
     * 举报评论
     */
    public void reportReview(Review review, int reportType) {
        // review must be non-null here, because its ids are read while the request is built, with
        // a trailing 0.
        a("reportReview", c_4.postTopicShare(reportType, review.reviewTopicID, review.reviewID, 0), res -> {
            if (res.isSuccess()) {
                f.g(f.getActivity().getResources().getString(R.string.STRID_success));
            }
        }, err -> {

        });
    }

    /**
     * 关注作者
     */
    public void followAuthor(Topic topic) {
        // Action 2 is sent for an author already followed and 1 otherwise. On success the local
        // flag is toggled rather than set from the action.
        final int followAction = topic.isFollowedAuthor() ? 2 : 1;
        a("followUser", c_4.postTopicVote(topic.topicUserInfo.accountID, followAction), res -> {
            if (res.isSuccess()) {
                topic.topicUserInfo.isFollowed = !topic.topicUserInfo.isFollowed;
                f.showTopicAuthor(topic);
            }
        }, err -> {

        });
    }

    /**
     * 赞赏
     */
    public void likeTopic(Topic topic) {
        // A null topic returns before any request.
        if (topic == null) {
            return;
        }
        final int cmdType = topic.topicLiked ? 0 : 1;
        // Follows the same flip-then-count rule as likeReview, and redraws through
        // showTopicDetail.
        a("likeTopic", c_4.postTopicLike(cmdType, topic.topicId), res -> {
            if (res.isSuccess()) {
                topic.topicLiked = cmdType == 1;
                topic.topicLikeCount += topic.topicLiked ? 1 : -1;
                f.showTopicDetail(topic);
            }
        }, err -> {

        });
    }

    /**
     * 删除自己的帖子
     */
    public void deleteTopic(int topicID) {
        // Uses the topicID argument rather than the field. On success a SelectEvent with that id
        // is posted before onTopicLoadComplete is called.
        a("deleteTopic", c_4.postTopicDelete(topicID), res -> {
            if (res.isSuccess()) {
                f.g(f.getActivity().getResources().getString(R.string.STRID_success));
                EventBus.getDefault().post(new SelectEvent(topicID));
                f.onTopicLoadComplete();
            } else {
                f.g(res.getMsg());
            }
        }, err -> {

        });
    }

    /**
     * 举报帖子
     *
     * @param operation 操作
     * @param topicId   帖子id
     */
    public void reportTopic(int operation, int topicId) {

        // The topicId parameter shadows the field, so the report targets whatever id the caller
        // passes, and the server message is shown on failure.
        a("reportTopic", c_4.postTopicOperationWithTarget(topicId, operation, 0, 0), res -> {
            if (res.isSuccess()) {
                f.g(f.getActivity().getResources().getString(R.string.STRID_success));
            } else {
                f.g(res.getMsg());
            }
        }, err -> {

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
