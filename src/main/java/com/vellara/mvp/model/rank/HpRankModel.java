/*
 * Model that serves one hero's top-player ranking to presenters through the RankModel2 contract by
 * delegating to ApiService.
 */
package com.vellara.mvp.model.rank;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ranking.RankModel2;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.entity.responses.TopPlayerRankResp;
import com.vellara.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class HpRankModel extends BaseModel implements RankModel2 {
    public HpRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TopPlayerRankResp> getTopPlayers(int heroId, int page, int pageSize) {
        // The ApiService proxy comes from the repository manager, and each call passes heroId,
        // page and pageSize through unchanged. The Retrofit Observable starts no request until it
        // is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchRankTopPlayers(heroId, page, pageSize);
    }

    /**
     * Marked to run on ON_PAUSE when this model observes a lifecycle. The body is empty, so
     * pausing changes no state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
