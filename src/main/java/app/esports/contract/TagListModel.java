/*
 * Declares a single read that fetches the esports tag list by a long game id.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.esport.EsportsTagListResp;

import io.reactivex.Observable;

public interface TagListModel extends IModel {

    Observable<EsportsTagListResp> requestTagList(long gameId);
}
