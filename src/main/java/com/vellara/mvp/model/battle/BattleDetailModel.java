/*
 * Fetches one battle's details for BattleInfoModel by forwarding to the ApiService
 * postBattleDetail endpoint through BaseModel's repository manager.
 */
package com.vellara.mvp.model.battle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.battle.BattleInfoModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BattleInfoResp;

import io.reactivex.Observable;

public class BattleDetailModel extends BaseModel implements BattleInfoModel {

    public BattleDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BattleInfoResp> fetchBattleInfo(int game_id, long battle_id) {
        // battle_id is a long while game_id is an int; both reach postBattleDetail in the same
        // order, as in BattleDetailModel2.fetchBattleDetail.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleDetail(game_id, battle_id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

}
