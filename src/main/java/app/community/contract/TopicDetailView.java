/*
 * View contract for topic detail. It receives the topic, its author, vote and follow state,
 * reviews with a success flag and review counts, and it signals loading end, completion, error or
 * a liked review.
 */
package app.community.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.model.entity.comm.Topic;

import java.util.ArrayList;

public interface TopicDetailView extends IView {


    void hideTopicLoading();

    void showTopicDetail(Topic topic);

    void showTopicReviews(boolean success, ArrayList<Review> reviews);

    void onTopicLoadComplete();

    void showTopicError();

    void showTopicVote(Topic topic);

    void showTopicAuthor(Topic topic);

    void updateReviewCount(int count);

    void showTopicFollow(Topic topic);

    void notifyReviewLiked();

    Activity getActivity();
}
