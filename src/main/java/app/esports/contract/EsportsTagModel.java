/*
 * Model contract with one read that returns the tag list for a long game id.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.esport.EsportsTagListResp;

import io.reactivex.Observable;

public interface EsportsTagModel extends IModel {

    Observable<EsportsTagListResp> requestTags(long gameId);
}
