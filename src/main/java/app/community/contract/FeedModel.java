/*
 * Model contract for feed data, where each method returns an RxJava Observable. Write actions
 * yield the generic BaseResponse, while reads yield typed list responses paged by an int offset.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.FeedListResp;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

public interface FeedModel extends IModel {

    Observable<BaseResponse> postFeedAction(int feedId, int movePos, int op, int targetId);

    Observable<BaseResponse> postFeedComment(int feedId, String content);

    Observable<BaseResponse> postFeedLike(int like, int feedId);

    /**
     * Unlike the topic and others reads, which pair the offset with a tab and a limit, this read
     * takes only a key string and the offset.
     */
    Observable<FeedListResp> requestFeedList(String key, int offset);

    Observable<TopicListResp> requestFeedTopics(int offset, String tab, int limit);

    Observable<FeedListResp> requestFeedOthers(int offset, String tab, int limit);

    Observable<BaseResponse> postFeedDelete(int feedId);

    Observable<BaseResponse> postFeedReport(String topicId);
}
