/*
 * Backs the main conversation screen with independent requests through ApiService: notices, tap
 * notices, the profile, the signed-in account's follow list, and a client-settings write and read.
 * The methods share no state beyond the repository manager, so they can be called in any order.
 * Only getFollowList reads local data, taking the account id from Account2 each time it is called.
 */
package com.vellara.mvp.model.message

import app.social.SocialModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.app.App
import com.vellara.app.localData.Account2
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.bean.tapnotice.TapNoticeListReq
import com.vellara.mvp.model.entity.im.response.ConfigResp
import com.vellara.mvp.model.entity.responses.BaseResponse
import com.vellara.mvp.model.entity.responses.FollowListResp
import com.vellara.mvp.model.entity.responses.NoticeListResp
import com.vellara.mvp.model.entity.responses.ProfileResp
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp
import io.reactivex.Observable

class ConversationModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SocialModel {

    override fun getNoticeList(): Observable<NoticeListResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchNoticeList(0, 1)
    }

    override fun submitReport(key: String, value: String): Observable<BaseResponse<Any>> {
        // Writes key and value through putClientSettings, the same settings store that getConfig
        // reads from.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).putClientSettings(key, value)
    }

    override fun getFollowList(cursor: String?, size: Int): Observable<FollowListResp> {
        // The account id is read on every call, so a switch of account takes effect on the next
        // request; cursor and size come from the caller, while the last argument is fixed at 0.
        val accountId = Account2.getInstance(App.getApplication()).getAccountId()
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postFollowList(
            accountId,
            cursor,
            size,
            0
        )
    }

    override fun getTapNoticeList(): Observable<TapNoticeListRsp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .postTapoticeList(TapNoticeListReq(true, 0, 1))
    }

    override fun getProfile(): Observable<ProfileResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).accountGet("Test")
    }

    override fun getConfig(): Observable<ConfigResp> {
        // Reads only the "push_notification_settings" key, even though submitReport can write any
        // key.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchClientSettings("push_notification_settings")
    }
}
