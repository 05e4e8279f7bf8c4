/*
 * Implements BattleDetailModel3 with two battle-detail lookups, one by game and one by player,
 * each forwarded to an ApiService endpoint and returned as BattleInfoResp.
 */
package com.vellara.mvp.model.battle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.battle.BattleDetailModel3;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BattleInfoResp;

import io.reactivex.Observable;

public class BattleDetailModel2 extends BaseModel implements BattleDetailModel3 {

    public BattleDetailModel2(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BattleInfoResp> fetchBattleDetail(int game_id, long battle_id) {
        // Sends the same request as BattleDetailModel.fetchBattleInfo.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleDetail(game_id, battle_id);
    }

    @Override
    public Observable<BattleInfoResp> fetchBattleDetailPage(int player_id, long battle_id) {
        // Takes a player_id in place of game_id and routes the long battle_id to
        // postBattleOtherDetail.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleOtherDetail(player_id, battle_id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

}
