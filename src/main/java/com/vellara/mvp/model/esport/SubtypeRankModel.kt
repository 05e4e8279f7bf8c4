/*
 * Fetches the rank lists for one esports tag by forwarding tagId to fetchRankTags. It returns the
 * Retrofit Observable for the caller to subscribe to.
 */
package com.vellara.mvp.model.esport

import app.core.mvp.contract.esport.EsportsRankModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.esport.EsportsRankListResp
import io.reactivex.Observable

class SubtypeRankModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EsportsRankModel {

    override fun requestRanks(tagId: Int): Observable<EsportsRankListResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchRankTags(tagId)
    }
}
