/*
 * Loads and updates one topic and its reviews, keyed by topicId, with each request going through
 * the inherited a call. likeTopic and likeReview flip a liked flag and adjust the like count only
 * after a successful response, so local state never changes on failure. loadTopicDetail and
 * refreshTopic share one path, and a failure there or a request error calls J on f.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.TopicService;
import app.channel.TopicView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.model.entity.comm.Topic;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VideoPlayPresenter extends BasePresenter<TopicService, TopicView> {
    RxErrorHandler errorHandler;
    Application application;
    f_2 appManager;
    public String name;
    public Topic topic;
    public int topicId;
    /**
     * Passed as the last argument of getReviewList; starts at 2.
     */
    public int sortType = 2;

    public VideoPlayPresenter(TopicService model, TopicView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void likeReview(Review review) {
        // Captured before the request, so the callback applies the state from call time. For
        // example, liked false with count 5 sends 1, and on success becomes liked true with count
        // 6.
        int toLikeOrNot = review.reviewLiked ? 0 : 1;
        a("likeReview",
                c_4.likeTopic(toLikeOrNot, review.reviewTopicID, review.reviewID),
                response -> {
                    if (response.isSuccess()) {
                        review.reviewLiked = (toLikeOrNot == 1);
                        review.reviewLikeCount += review.reviewLiked ? 1 : -1;
                        f.showReviewEnd();
                    }
                },
                error -> {

                });
    }

    public void createReview(String content) {
        a("createReview",
                c_4.reportTopic(topicId, content),
                response -> {
                    if (response.isSuccess()) {
                        f.showReviewError();
                    }
                },
                error -> {

                }
        );
    }

    /**
     * Requests 10 reviews starting at offset. An offset of exactly "0" sets the first argument of
     * showReviews to true, and writing it as "0".equals keeps a null offset from throwing.
     */
    public void loadReviews(String offset) {
        a("getReviewList",
                c_4.getReviewList(topicId, offset, 10, sortType),
                resp -> {
                    if (resp.isSuccess()) {
                        Timber.d("getReviewList success");
                        f.showReviews("0".equals(offset), resp.getData().getDataList());
                    }
                },
                error -> {
                    Timber.d("getReviewList failed");
                }
        );
    }

    public void loadTopicDetail() {
        a("getTopicDetail",
                c_4.getTopicDetail(topicId),
                resp -> {
                    if (resp.isSuccess()) {
                        f.showTopicUpdate(resp.getData().topic);
                    } else {
                        f.J();
                    }
                },
                error -> f.J()
        );
    }

    public void likeTopic() {
        // topic must be set before this call, because its fields are read here and a null topic
        // throws NullPointerException.
        int toLikeOrNot = topic.topicLiked ? 0 : 1;
        a("likeTopic",
                ((TopicService) c_4).unlikeTopic(toLikeOrNot, topic.topicId),
                response -> {
                    if (response.isSuccess()) {
                        topic.topicLiked = (toLikeOrNot == 1);
                        topic.topicLikeCount += topic.topicLiked ? 1 : -1;
                        f.showTopic(topic);
                    }
                },
                error -> {

                });
    }

    public void refreshTopic() {
        loadTopicDetail();
    }
}
