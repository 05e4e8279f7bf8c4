/*
 * Fetches the esports tag list for the given time through the ApiService obtained from the
 * repository manager. It returns the Observable unchanged for the caller to subscribe to.
 */
package com.vellara.mvp.model.esport

import app.esports.contract.EsportsTagModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.esport.EsportsTagListResp
import io.reactivex.Observable

class AgendaModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EsportsTagModel {

    override fun requestTags(time: Long): Observable<EsportsTagListResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportTags(time)
    }
}
