/*
 * Fetches battle history for BattleTrendModel through the same postBattleHistory endpoint used by
 * BTabHistoryModel and BTabStaticsModel.
 */
package com.vellara.mvp.model.battle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.battle.BattleTrendModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BattleHistoryListResp;

import io.reactivex.Observable;

public class BattleHistroyModel extends BaseModel implements BattleTrendModel {

    public BattleHistroyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BattleHistoryListResp> fetchBattleTrend(int game_id, int page, int count) {
        // page and count fill the positions the other callers use for server and cursor, and the
        // last argument is false here where they send true.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleHistory(game_id, page, count, false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
