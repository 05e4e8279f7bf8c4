/*
 * Gathers data for BattleSummaryModel: battle history pages, battle briefs and per-battle
 * statistics, each in a plain and an Other or Opposite form. Every method forwards its arguments
 * unchanged to one ApiService endpoint and returns that Observable directly.
 */
package com.vellara.mvp.model.battle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.battle.BattleSummaryModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BattleBriefResp;
import com.vellara.mvp.model.entity.responses.BattleHistoryListResp;
import com.vellara.mvp.model.entity.responses.BattleStaticsRootResp;

import io.reactivex.Observable;

public class BTabStaticsModel extends BaseModel implements BattleSummaryModel {

    public BTabStaticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BattleHistoryListResp> fetchSummaryHistory(int game_id, int server, long cursor) {
        // Makes the same postBattleHistory request as BTabHistoryModel.fetchBattleHistory,
        // including the fixed trailing true.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleHistory(game_id, server, cursor, true);
    }

    @Override
    public Observable<BattleHistoryListResp> fetchSummaryHistoryPage(int player_id, int server, long cursor) {
        // Mirrors BTabHistoryModel.fetchBattleHistoryPage: player_id, server and cursor go to
        // postBattleOtherHistory with true appended.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleOtherHistory(player_id, server, cursor, true);
    }

    @Override
    public Observable<BattleBriefResp> fetchSummaryBrief(int battle_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchBattleBrief(battle_id);
    }

    @Override
    public Observable<BattleStaticsRootResp> fetchSummaryStatics(int battle_id, int type) {
        // type is passed straight to postBTStatics beside battle_id; its allowed values are not
        // checked here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBTStatics(battle_id, type);
    }

    @Override
    public Observable<BattleBriefResp> fetchSummaryBriefDetail(int battle_id) {
        // Same as BTabHistoryModel.fetchBattleBriefDetail: battle_id goes to postBattleOtherBrief.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleOtherBrief(battle_id);
    }

    @Override
    public Observable<BattleStaticsRootResp> fetchSummaryStaticsDetail(int battle_id, int type) {
        // Same battle_id and type as fetchSummaryStatics, sent to postOppositeBTStatics instead.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postOppositeBTStatics(battle_id, type);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

}
