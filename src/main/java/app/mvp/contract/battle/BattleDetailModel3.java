/*
 * Model contract returning battle info responses as RxJava Observables for a room id and a game
 * start time, in two variants.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BattleInfoResp;

import io.reactivex.Observable;

public interface BattleDetailModel3 extends IModel{
    Observable<BattleInfoResp> fetchBattleDetail(int roomId, long startGameTime);

    Observable<BattleInfoResp> fetchBattleDetailPage(int roomId, long startGameTime);
}
