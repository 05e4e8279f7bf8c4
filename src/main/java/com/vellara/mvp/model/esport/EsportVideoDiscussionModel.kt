/*
 * Sends chat messages for one esports video and pages through them. Each call forwards straight to
 * the ApiService and returns its Observable.
 */
package com.vellara.mvp.model.esport

import app.core.mvp.contract.esport.EsportsChatModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.esport.EsportsChatListResp
import com.vellara.mvp.model.entity.responses.BaseResponse
import io.reactivex.Observable

class EsportVideoDiscussionModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EsportsChatModel {

    override fun postChatMessage(content: String, esportVideoId: Long): Observable<BaseResponse<Any>> {
        // The reply body is typed as Any, so callers can only inspect the BaseResponse wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postEsportsSendChat(content, esportVideoId)
    }

    override fun requestChatMessages(lastId: Long, esportVideoId: Long, size: Int): Observable<EsportsChatListResp> {
        // All three arguments pass through unchanged and in this order, so paging behaviour rests
        // entirely on fetchEsportsChatList.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsChatList(lastId, esportVideoId, size)
    }
}
