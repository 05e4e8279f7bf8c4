/*
 * Serves three requests for the match screen: the matches for a day and tag, one match by id, and
 * one battle's detail. Each method obtains the ApiService from the repository manager on every
 * call. It returns the Retrofit Observable as is, so threading and error handling are left to the
 * subscriber.
 */
package com.vellara.mvp.model.esport

import app.esports.contract.MatchModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.esport.EsportsBattleDetailResp
import com.vellara.mvp.model.entity.esport.EsportsMatchGetResp
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp
import io.reactivex.Observable

class EsportVideoDataModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MatchModel {

    override fun requestMatches(startAt: Long, tagId: Int): Observable<EsportsMatchListResp> {
        // The third argument is always 0L here, so callers cannot set it.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsMatchDay(startAt, tagId, 0L)
    }

    override fun requestMatch(matchId: Long): Observable<EsportsMatchGetResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsMatchGet(matchId)
    }

    override fun requestBattleDetail(battleId: String): Observable<EsportsBattleDetailResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchBattleDetail(battleId)
    }
}
