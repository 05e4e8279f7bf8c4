/*
 * Model contract for matches. It reads a list by current time and limit, a single match by long
 * id, and a battle detail by string id.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.esport.EsportsBattleDetailResp;
import com.vellara.mvp.model.entity.esport.EsportsMatchGetResp;
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp;

import io.reactivex.Observable;

public interface MatchModel extends IModel {
    Observable<EsportsMatchListResp> requestMatches(long currentTime, int limit);

    Observable<EsportsMatchGetResp> requestMatch(long matchId);

    Observable<EsportsBattleDetailResp> requestBattleDetail(String battleId);
}
