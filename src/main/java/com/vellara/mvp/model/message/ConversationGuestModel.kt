/*
 * Gives a guest conversation screen notices and profile data; each method builds one request from
 * fixed arguments and returns the Observable unsubscribed.
 */
package com.vellara.mvp.model.message

import app.social.ProfileModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.responses.NoticeListResp
import com.vellara.mvp.model.entity.responses.ProfileResp
import io.reactivex.Observable

class ConversationGuestModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ProfileModel {

    override fun getNoticeList(): Observable<NoticeListResp> {
        // Uses the same fixed arguments, 0 and 1, as ConversationModel.getNoticeList.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchNoticeList(0, 1)
    }

    override fun getProfile(): Observable<ProfileResp> {
        // Always passes the literal "Test" to accountGet, whatever account is signed in.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).accountGet("Test")
    }
}
