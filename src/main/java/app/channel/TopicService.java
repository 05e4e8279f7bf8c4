/*
 * Model-layer contract for a post: liking and unliking, reporting with a reason, loading its
 * detail and paging its replies, each as an Observable.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.ReviewListResp;
import com.vellara.mvp.model.entity.responses.TopicDetailResp;

import io.reactivex.Observable;

public interface TopicService extends IModel  {

    /**
     * The int id is named uuid here and in likeTopic and getReviewList, but postId in reportTopic
     * and getTopicDetail; getReviewList also takes a String likeUuid.
     */
    Observable<BaseResponse> unlikeTopic(int uuid, int likeType);

    //给帖子点赞
    Observable<BaseResponse> likeTopic(int uuid, int lastId, int pageSize);

    //reportTopic 提交帖子举报
    Observable<BaseResponse> reportTopic(int postId, String reason);

    //getTopicInfo 帖子详情
    Observable<TopicDetailResp> getTopicDetail(int postId);

    //回复列表
    Observable<ReviewListResp> getReviewList(int uuid, String likeUuid, int lastId, int pageSize);
}
