/*
 * Loads a tag's esports calendar over a time range and the matches within a range. Each request is
 * forwarded to the ApiService from the repository manager, and its Observable is returned.
 */
package com.vellara.mvp.model.esport

import app.esports.contract.CalendarModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.esport.EsportsCalendarResp
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp
import io.reactivex.Observable

class SubtypeAgendaModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CalendarModel {

    override fun requestCalendar(startTime: Long, endTime: Long, tagId: Int): Observable<EsportsCalendarResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsCalendar(startTime, endTime, tagId)
    }

    override fun requestCalendarMatches(finishAt: Long, startAt: Long, tagId: Int): Observable<EsportsMatchListResp> {
        // The arguments keep the interface order, with finishAt before startAt, so call sites must
        // not swap them.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchEsportsMatchListByTag(finishAt, startAt, tagId)
    }
}
