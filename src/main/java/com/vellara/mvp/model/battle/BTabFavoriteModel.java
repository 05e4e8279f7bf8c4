/*
 * Loads favorite-hero data for FavoriteHeroModel through two ApiService endpoints that both take a
 * game_id and return FavoriteHeroResponse.
 */
package com.vellara.mvp.model.battle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.battle.FavoriteHeroModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.FavoriteHeroResponse;

import io.reactivex.Observable;

/**
 * The constructor hands the repository manager to BaseModel, which builds the services from it.
 */
public class BTabFavoriteModel extends BaseModel implements FavoriteHeroModel {

    public BTabFavoriteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<FavoriteHeroResponse> fetchFavoriteHeroes(int game_id) {
        // Uses postFavoriteHero, the endpoint without the Other prefix, passing game_id unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postFavoriteHero(game_id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

    @Override
    public Observable<FavoriteHeroResponse> fetchFavoriteHeroPage(int game_id) {
        // Despite the Page name this sends no page or cursor: it passes the same game_id to
        // postOtherFavoriteHero, so the two methods differ only in endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postOtherFavoriteHero(game_id);
    }

}
