/*
 * View contract for a post page: it shows the post and later updates to it, reply batches with an
 * append flag, and reply error and end states.
 */
package app.channel;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.model.entity.comm.Topic;

import java.util.ArrayList;

public interface TopicView extends IView {

    void showTopic(Topic topic);

    void showReviews(boolean append, ArrayList<Review> data);

    void showTopicUpdate(Topic topic);

    void showReviewError();

    void showReviewEnd();
}
