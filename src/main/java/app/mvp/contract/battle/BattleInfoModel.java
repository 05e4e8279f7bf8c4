/*
 * Model contract returning battle info as an RxJava Observable for a room id and a long id.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BattleInfoResp;

import io.reactivex.Observable;

public interface BattleInfoModel extends IModel {

    /**
     * 獲取戰鬥的數據
     */
    Observable<BattleInfoResp> fetchBattleInfo(int roomId, long id);

}
