/*
 * Model contract for a topic detail screen. It has one read for the topic itself and one paged
 * read for its reviews. Its writes cover voting, operations, reporting, likes, shares, follows and
 * deletion, and each returns a BaseResponse Observable.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.ReviewListResp;
import com.vellara.mvp.model.entity.responses.TopicDetailResp;

import io.reactivex.Observable;

public interface TopicDetailModel extends IModel {

    Observable<BaseResponse> postTopicVote(int topicId, int userId);

    Observable<BaseResponse> postTopicOperation(int value, int operation,int topicId);

    /**
     * Takes the same values as postTopicOperation plus a targetId, with topicId moved to the first
     * position.
     */
    Observable<BaseResponse> postTopicOperationWithTarget(int topicId, int value, int operation, int targetId);

    Observable<BaseResponse> postTopicReport(int targetId, String param);

    Observable<ReviewListResp> requestTopicReviews(int topicId, String userId, int limit, int offset);

    Observable<BaseResponse> postTopicLike(int topicId, int like);

    Observable<BaseResponse> postTopicShare(int topicId, int topicType, int groupId, int type);

    Observable<TopicDetailResp> requestTopicDetail(int topicId);

    Observable<BaseResponse> postTopicFollow(int topicId, int subscribe);

    Observable<BaseResponse> postTopicDelete(int topicId);
}
