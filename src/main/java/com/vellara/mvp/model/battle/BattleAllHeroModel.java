/*
 * Lists favorite heroes for FavoriteHeroListModel through two ApiService hero-inventory endpoints,
 * both returning FavoriteHeroResponse.
 */
package com.vellara.mvp.model.battle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.battle.FavoriteHeroListModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.FavoriteHeroResponse;

import io.reactivex.Observable;

public class BattleAllHeroModel extends BaseModel implements FavoriteHeroListModel {

    public BattleAllHeroModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

    @Override
    public Observable<FavoriteHeroResponse> fetchFavoriteList(int id) {
        // The id goes unchanged to postOtherHeroBattleInventory, the Other variant.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postOtherHeroBattleInventory(id);
    }

    @Override
    public Observable<FavoriteHeroResponse> fetchFavoriteListPage(int power) {
        // Takes a power value rather than an id and sends it to postHeroBattleInventory; the
        // response type matches fetchFavoriteList, so callers can treat both results alike.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postHeroBattleInventory(power);
    }

}
