/*
 * Reads and changes hero skins for HeroSkinModel: two calls fetch skin lists as HeroSkinListResp
 * and one posts a skin choice, each forwarded to an ApiService endpoint.
 */
package com.vellara.mvp.model.battle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.battle.HeroSkinModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.HeroSkinListResp;

import io.reactivex.Observable;

public class BattleAllSkinModel extends BaseModel implements HeroSkinModel {

    public BattleAllSkinModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HeroSkinListResp> fetchHeroSkins(int hero_id) {
        // hero_id goes unchanged to postOtherHeroSkinBattleInventory, the Other variant of the
        // skin inventory.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postOtherHeroSkinBattleInventory(hero_id);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

    @Override
    public Observable<BaseResponse> saveHeroSkin(String skin_id) {
        // skin_id is a String here, unlike the int ids elsewhere, and is passed as given to
        // postSkinSwitch; a null or empty id is not rejected.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postSkinSwitch(skin_id);
    }

    @Override
    public Observable<HeroSkinListResp> fetchHeroSkinsPage(int power) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postHeroSkinBattleInventory(power);
    }

}
