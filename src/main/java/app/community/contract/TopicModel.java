/*
 * Model contract for topic lists and actions. It reads topics by tag, keyword or user, posts an
 * action with or without a target, posts a comment action, and fetches recommended users.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.RecommendSomeOnesResp;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

public interface TopicModel extends IModel {

    Observable<BaseResponse> postTopicAction(int action, int topicId);

    Observable<BaseResponse> postTopicActionWithTarget(int topicId, int action, int targetId, int targetType);

    Observable<TopicListResp> requestTopicsByTag(int tagId, String order, int limit, String userId, int offset);

    /**
     * Takes only a user id and a limit, with no keyword parameter and no offset.
     */
    Observable<TopicListResp> requestTopicsByKeyword(String userId, int limit);

    Observable<TopicListResp> requestUserTopics(String userId, int limit, int offset);

    Observable<BaseResponse> postCommentAction(int targetId, int action);

    Observable<RecommendSomeOnesResp> requestRecommendUsers();

}
