/*
 * Supplies a message screen with tap notices and a profile. Both requests are built from fixed
 * arguments, so neither method takes input.
 */
package com.vellara.mvp.model.message

import app.social.TapNoticeProfileModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.bean.tapnotice.TapNoticeListReq
import com.vellara.mvp.model.entity.responses.ProfileResp
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp
import io.reactivex.Observable

class MessageModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TapNoticeProfileModel {

    override fun getTapNoticeList(): Observable<TapNoticeListRsp> {
        // Equivalent to FriendsModel.getTapNotices(0, 1), since both build TapNoticeListReq(false,
        // page, size).
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .postTapoticeList(TapNoticeListReq(false, 0, 1))
    }

    override fun getProfile(): Observable<ProfileResp> {
        // Passes the same literal "Test" to accountGet as the two conversation models do.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).accountGet("Test")
    }
}
