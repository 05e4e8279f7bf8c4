/*
 * Backs the video info screen with four ApiService requests: a paged video list, a day's matches,
 * and video days before or after a start time. Every method passes its arguments through unchanged
 * and returns the Retrofit Observable without subscribing to it.
 */
package com.vellara.mvp.model.esport

import app.esports.contract.VideoModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp
import com.vellara.mvp.model.entity.esport.EsportsVideoDayResp
import com.vellara.mvp.model.entity.esport.EsportsVideoMoreResp

import io.reactivex.Observable

class EsportVideoInfoModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), VideoModel {

    override fun requestVideoMore(page: Int, size: Int, startAt: Long, tagId: Int): Observable<EsportsVideoMoreResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsVideoMore(page, size, startAt, tagId)
    }

    override fun requestMatchVideos(startAt: Long, tagId: Int): Observable<EsportsMatchListResp> {
        // This is the same request EsportVideoDataModel.requestMatches makes, with the third
        // argument fixed at 0L.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsMatchDay(startAt, tagId, 0L)
    }

    override fun requestVideoDaysBefore(startAt: Long, tagId: Int): Observable<EsportsVideoDayResp> {
        // Before and after call the same endpoint with the same arguments, so the only difference
        // comes from the startAt the caller passes.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsVideoDay(startAt, tagId)
    }

    override fun requestVideoDaysAfter(startAt: Long, tagId: Int): Observable<EsportsVideoDayResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsVideoDay(startAt, tagId)
    }
}
