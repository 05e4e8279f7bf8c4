/*
 * Topic data calls, all RxJava Observables: search by pid, status and order, plus two calls that
 * return an untyped BaseResponse for a topic page and for a topic list.
 */
package app.search;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

public interface TopicListModel extends IModel {
    Observable<TopicListResp> searchTopics(String pid, int status, String order);

    Observable<BaseResponse> getTopicPage(int num, int status);

    Observable<BaseResponse> getTopics(int status, int topicId, int page, int count);
}
