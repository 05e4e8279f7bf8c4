/*
 * Model contract with one read that returns the rank list for an int game id.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.esport.EsportsRankListResp;

import io.reactivex.Observable;

public interface RankModel extends IModel {

    Observable<EsportsRankListResp> requestRanks(int gameId);
}
