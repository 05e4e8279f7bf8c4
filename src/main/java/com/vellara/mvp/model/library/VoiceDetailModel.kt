/*
 * Loads a hero's voice list for a detail screen with a single postVoiceList request through
 * ApiService.
 */
package com.vellara.mvp.model.library

import app.hero.VoiceListModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.hero.library.VoiceListRsp
import io.reactivex.Observable

class VoiceDetailModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), VoiceListModel{

    override fun getVoiceList(heroId: Int): Observable<VoiceListRsp> {
        // Only heroId comes from the caller; null, 0 and Int.MAX_VALUE are fixed, so callers
        // cannot change the other postVoiceList arguments.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postVoiceList(heroId, null, 0, Int.MAX_VALUE)
    }
}
