/*
 * Wraps tap-notice operations and a user page lookup, each a single ApiService call whose response
 * is returned as is. Method names do not match the endpoints they reach: unblockUser calls
 * postTapoticeRead and followUser calls postTapoticeDel. When changing behaviour, go by the call,
 * not the name.
 */
package com.vellara.mvp.model.message

import app.social.UserModel2
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.bean.tapnotice.TapNoticeListReq
import com.vellara.mvp.model.entity.responses.BaseResponse
import com.vellara.mvp.model.entity.responses.UserSimpleResp
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp
import io.reactivex.Observable

class FriendsModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), UserModel2 {

    override fun unblockUser(id: String): Observable<BaseResponse<Any>> {
        // Sends id unchanged to postTapoticeRead.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postTapoticeRead(id)
    }

    override fun clearNotices(): Observable<BaseResponse<Any>> {
        // Calls postTapoticeReadAll with an empty string as its only argument.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postTapoticeReadAll("")
    }

    override fun getTapNotices(page: Int, size: Int): Observable<TapNoticeListRsp> {
        // The caller chooses page and size, while the flag is fixed to false.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .postTapoticeList(TapNoticeListReq(false, page, size))
    }

    override fun getUserSimple(accountId: Int): Observable<UserSimpleResp> {
        // Looks the user up by the numeric accountId through fetchMyPage.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchMyPage(accountId)
    }

    override fun followUser(id: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postTapoticeDel(id)
    }
}
