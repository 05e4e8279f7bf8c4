/*
 * Handles battle inventory for BattleInventoryModel: one call posts a visibility flag and two
 * fetch inventory lists, each forwarding to an ApiService endpoint through the repository manager.
 */
package com.vellara.mvp.model.battle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.battle.BattleInventoryModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.BattleInventoryResp;

import io.reactivex.Observable;

public class BTabInventoryModel extends BaseModel implements BattleInventoryModel {

    public BTabInventoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> fetchInventoryStatus(boolean status) {
        // Encodes the boolean as an int before sending: true becomes 1, false becomes 0.
        int visible = status ? 1 : 0;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postInventoryVisible(visible);
    }

    @Override
    public Observable<BattleInventoryResp> fetchInventory(int game_id) {
        // game_id goes to the Opponent endpoint, while fetchInventoryPage uses postBattleInventory
        // with a power value instead.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleInventoryOpponent(game_id);
    }

    @Override
    public Observable<BattleInventoryResp> fetchInventoryPage(int power) {
        // power is forwarded as is; no range is checked here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattleInventory(power);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
