/*
 * Lists the network calls as RxJava Observables, so each result or error reaches a caller only
 * through a subscription. The three post-list queries page by a String cursor and a size rather
 * than by a page number.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.RecommendSomeOnesResp;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

/**
 * Network calls of the recommended / hot / video post lists: pages of posts, recommended users,
 * follow, like and report.
 */
public interface TopicModel2 extends IModel {

    /**
     * Answers with a bare BaseResponse, as do the other two post calls; only the list queries and
     * requestRecommendUsers return data.
     */
    Observable<BaseResponse> postTopicAction(int accountId, int follow);

    Observable<BaseResponse> postTopicActionWithTarget(int topicId, int reportType, int reviewId, int replyId);

    Observable<TopicListResp> requestTopicsByTag(int channelType, String cursor, int size, String country, int filterTag);

    Observable<TopicListResp> requestTopicsByKeyword(String cursor, int size);

    Observable<TopicListResp> requestUserTopics(String cursor, int size, int heroId);

    Observable<BaseResponse> postCommentAction(int like, int topicId);

    Observable<RecommendSomeOnesResp> requestRecommendUsers();
}
