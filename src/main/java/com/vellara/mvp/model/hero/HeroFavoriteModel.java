/*
 * Model that turns the hero favorite contract into ApiService calls. Each call gets the Retrofit
 * service through the mRepositoryManager field inherited from BaseModel and returns that call's
 * Observable without subscribing to it.
 */
package com.vellara.mvp.model.hero;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.d.k;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.HeroFavoriteListResp;

import app.hero.contract.FavoriteModel;
import io.reactivex.Observable;

public class HeroFavoriteModel extends BaseModel implements FavoriteModel {
    public HeroFavoriteModel(k repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HeroFavoriteListResp> getFavoriteList() {

        // Sends an empty string as the only argument of the list request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postHeroFavorList("");
    }

    @Override
    public Observable<BaseResponse> setFavorite(int hero_id, int weight) {
        // Passes hero_id and weight straight through, with no range or validity checks.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postFavorHero(hero_id, weight);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
