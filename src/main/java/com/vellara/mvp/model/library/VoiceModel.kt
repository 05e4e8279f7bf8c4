/*
 * Supports a voice item screen with two independent network calls: one posts a view counter for a
 * voice, and the other fetches raw bytes from a URL.
 */
package com.vellara.mvp.model.library

import app.hero.DownloadModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.responses.BaseResponse
import io.reactivex.Observable
import okhttp3.ResponseBody

class VoiceModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), DownloadModel {

    override fun getVoiceDetail(id: Long): Observable<BaseResponse<Any>> {
        // Posts action "look" with type "voice" to the same postHeroCount endpoint that the
        // wallpaper models use.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCount(id, "look", "voice")
    }

    override fun downloadVoice(url: String): Observable<ResponseBody> {
        // Returns the unparsed ResponseBody, so the caller must read and close the stream itself.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).downloadRaw(url)
    }
}
