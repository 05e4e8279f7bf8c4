/*
 * Model contract returning battle history as an RxJava Observable for a page number, page size and
 * room id.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BattleHistoryListResp;

import io.reactivex.Observable;

public interface BattleTrendModel extends IModel {
    /**
     * 通过用户查询数据    战斗历史记录
     */
    Observable<BattleHistoryListResp> fetchBattleTrend(int pageNum, int pageSize, int roomId);

}
