/*
 * Model behind the TopPlayerModel contract that exposes three remote lookups: the favourite-hero
 * list, one hero's top-player page and the all-heroes top-player page. Each method fetches the
 * ApiService proxy from the repository manager and returns its Observable without transforming it.
 * No state is kept between calls, so the methods can be called in any order.
 */
package com.vellara.mvp.model.rank;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ranking.TopPlayerModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.entity.responses.HeroFavoriteListResp;
import com.vellara.mvp.model.entity.responses.TopPlayerRankAllResp;
import com.vellara.mvp.model.entity.responses.TopPlayerRankResp;
import com.vellara.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class PrRankModel extends BaseModel implements TopPlayerModel {
    public PrRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HeroFavoriteListResp> getFavoriteHeroes() {
        // postHeroFavorList always receives an empty string here, so the caller has no way to
        // narrow the list.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postHeroFavorList("");
    }

    @Override
    public Observable<TopPlayerRankResp> getTopPlayerRank(int heroId, int page, int pageSize) {
        // Calls the same endpoint as HpRankModel.getTopPlayers with the paging arguments
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchRankTopPlayers(heroId, page, pageSize);
    }

    @Override
    public Observable<TopPlayerRankAllResp> getTopPlayerRankAll(int page, int pageSize) {
        // Like getTopPlayerRank but without a hero id, so one page covers players across all
        // heroes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchRankTopPlayersAll(page, pageSize);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
