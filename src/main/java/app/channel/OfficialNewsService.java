/*
 * Model-layer contract requesting official news for a tag, paged by lastId and pageSize.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.OfficalNewsResp;

import io.reactivex.Observable;

public interface OfficialNewsService extends IModel {
    Observable<OfficalNewsResp> getOfficialNews(String tag, int lastId, int pageSize);
}
