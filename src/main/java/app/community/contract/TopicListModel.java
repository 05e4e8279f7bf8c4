/*
 * Model contract with a single paged topic-list read by offset and limit.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

public interface TopicListModel extends IModel {

    Observable<TopicListResp> requestTopicList(int offset, int limit);
}
