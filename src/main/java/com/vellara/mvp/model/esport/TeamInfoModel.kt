/*
 * Loads one esports team by id, and that team's matches, each through the ApiService obtained from
 * the repository manager.
 */
package com.vellara.mvp.model.esport

import app.esports.contract.TeamModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp
import com.vellara.mvp.model.entity.esport.EsportsTeamGetResp
import io.reactivex.Observable

class TeamInfoModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TeamModel {

    override fun requestTeam(teamId: Long): Observable<EsportsTeamGetResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsTeamGet(teamId)
    }

    override fun requestTeamMatches(teamId: Long): Observable<EsportsMatchListResp> {
        // The first argument is Int.MAX_VALUE widened to Long (2147483647), and 1L and 0 are fixed
        // after it, so only teamId varies between calls.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsMatchList(Int.MAX_VALUE.toLong(), 1L, 0, teamId)
    }
}
