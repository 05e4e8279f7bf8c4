/*
 * Fetches user records for a channel settings screen: getUserList hands the ids string unchanged
 * to fetchUserList and returns the Observable, so nothing is sent until a caller subscribes.
 */
package com.vellara.mvp.model.im

import app.chat.UserListModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.im.response.UserListRsp
import io.reactivex.Observable

class ChannelSettingModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), UserListModel {

    override fun getUserList(ids: String): Observable<UserListRsp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchUserList(ids)
    }
}
