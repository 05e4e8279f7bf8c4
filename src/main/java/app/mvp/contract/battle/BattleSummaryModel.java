/*
 * Model contract for a battle summary screen, returning RxJava Observables for three kinds of
 * data. History lists are keyed by battle status, reward amount and a long id. A battle brief is
 * keyed by battle id, and statistics are keyed by battle status and reward amount. Each kind has a
 * second variant with identical parameters.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BattleBriefResp;
import com.vellara.mvp.model.entity.responses.BattleHistoryListResp;
import com.vellara.mvp.model.entity.responses.BattleStaticsRootResp;

import io.reactivex.Observable;

public interface BattleSummaryModel extends IModel {

    /**
     * 獲取總覽歷史戰鬥記錄
     */
    Observable<BattleHistoryListResp> fetchSummaryHistory(int battleStatus, int rewardAmount, long id);

    Observable<BattleHistoryListResp> fetchSummaryHistoryPage(int battleStatus, int rewardAmount, long id);

    /**
     * 通過戰鬥ID獲取戰鬥詳情
     */
    Observable<BattleBriefResp> fetchSummaryBrief(int battleid);

    Observable<BattleStaticsRootResp> fetchSummaryStatics(int battleStatus, int rewardAmount);

    Observable<BattleBriefResp> fetchSummaryBriefDetail(int battleid);

    Observable<BattleStaticsRootResp> fetchSummaryStaticsDetail(int battleStatus, int rewardAmount);
}
