/*
 * Fetches the esports tag list for a given time, the same ApiService request AgendaModel makes. It
 * returns the Observable unchanged for the caller to subscribe to.
 */
package com.vellara.mvp.model.esport

import app.esports.contract.TagListModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.esport.EsportsTagListResp
import io.reactivex.Observable

class RankModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TagListModel {

    override fun requestTagList(time: Long): Observable<EsportsTagListResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportTags(time)
    }
}
