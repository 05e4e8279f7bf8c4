/*
 * Model that serves hero rankings by win or by use through the HeroRankModel contract, turning a
 * boolean flag into a ranking field name for ApiService.
 */
package com.vellara.mvp.model.rank;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ranking.HeroRankModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.entity.hero.RankResp;
import com.vellara.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class HrRankModel extends BaseModel implements HeroRankModel {
    public HrRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<RankResp> getHeroRank(boolean isWin, String heroId) {
        // The flag picks the sort field. For example, getHeroRank(true, "12") asks for "win" and
        // getHeroRank(false, "12") asks for "use", both for hero "12".
        String field = isWin ? "win" : "use";
        // The first argument is always 999, whatever the caller passes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchRankInfo(999, field, heroId);
    }

    /**
     * Marked to run on ON_PAUSE when this model observes a lifecycle. It does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
