/*
 * Fetches battle performance and hero statistics through ApiService, choosing between a base
 * endpoint path and its "/other" variant from the id argument.
 */
package com.vellara.mvp.model.battle;

import app.mvp.contract.battle.BattleStatsModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.battle.BattlePerformanceRsp;
import com.vellara.mvp.model.entity.responses.BattleHeroStatisticsRsp;

import io.reactivex.Observable;

public class BTabAnalysisModel extends BaseModel implements BattleStatsModel {

    public BTabAnalysisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BattlePerformanceRsp> fetchPerformance(int id) {
        // a non-zero id selects the "/other" variant of the endpoint
        String joint = (id == 0) ? "" : "/other";
        // The id is forwarded even when it is 0 and the suffix is empty; for example id 57 sends
        // "/other" together with 57.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postBattlePerformanceStatics(joint, id);
    }

    @Override
    public Observable<BattleHeroStatisticsRsp> fetchHeroStatistics(int id, int season_id, int game_count, int server) {
        // Same zero test as fetchPerformance; season_id, game_count and server pass through
        // unchanged whichever suffix is chosen.
        String joint = (id == 0) ? "" : "/other";
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postHeroBattleStatics(joint, id, season_id, game_count, server);
    }

}
