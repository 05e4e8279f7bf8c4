/*
 * Model contract returning RxJava Observables for paged battle history lists, taking a page
 * number, page size and time value, and for battle briefs fetched by an int id. Each fetch has a
 * second variant with identical parameters.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BattleBriefResp;
import com.vellara.mvp.model.entity.responses.BattleHistoryListResp;

import io.reactivex.Observable;

public interface BattleHistoryModel extends IModel {

    /**
     * 獲取戰鬥歷史記錄
     */
    Observable<BattleHistoryListResp> fetchBattleHistory(int pageNum, int pageSize, long obtainTime);

    /**召回战绩*/
    Observable<BattleHistoryListResp> fetchBattleHistoryPage(int pageNum, int pageSize, long obtainTime);

    /**
     * 通过战斗ID获取战斗详情
     */
    Observable<BattleBriefResp> fetchBattleBrief(int mainHeroId);

    /**
     * 通过战斗ID获取战斗详情
     */
    Observable<BattleBriefResp> fetchBattleBriefDetail(int mainHeroId);
}
