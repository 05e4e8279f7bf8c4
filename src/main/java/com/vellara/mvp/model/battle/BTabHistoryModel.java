/*
 * Reads battle history lists and battle briefs for BattleHistoryModel, each method forwarding its
 * arguments to one ApiService endpoint and returning its Observable unchanged. The history calls
 * page by a long cursor, while the brief calls take only a battle id.
 */
package com.vellara.mvp.model.battle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.battle.BattleHistoryModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BattleBriefResp;
import com.vellara.mvp.model.entity.responses.BattleHistoryListResp;

import io.reactivex.Observable;

/**
 * The constructor passes the repository manager to BaseModel. Each method here pairs a plain
 * endpoint with an "Other" variant.
 */
public class BTabHistoryModel extends BaseModel implements BattleHistoryModel {

    public BTabHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BattleHistoryListResp> fetchBattleHistory(int game_id, int server, long cursor) {
        // The trailing true is fixed here; BattleHistroyModel sends false to the same
        // postBattleHistory endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleHistory(game_id, server, cursor, true);
    }

    @Override
    public Observable<BattleHistoryListResp> fetchBattleHistoryPage(int player_id, int server, long cursor) {
        // Takes a player_id instead of a game_id and, like fetchBattleHistory, always sends true
        // as the last argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleOtherHistory(player_id, server, cursor, true);
    }

    @Override
    public Observable<BattleBriefResp> fetchBattleBrief(int battle_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchBattleBrief(battle_id);
    }

    @Override
    public Observable<BattleBriefResp> fetchBattleBriefDetail(int battle_id) {
        // Same battle_id as fetchBattleBrief, but routed to postBattleOtherBrief.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleOtherBrief(battle_id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

}
