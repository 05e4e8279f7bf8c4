/*
 * Implements ProfileEditModel's requests: each method fetches the ApiService Retrofit client from
 * the repository manager and returns its Observable unchanged. The upload token, profile update,
 * profile fetch and self-tag list calls keep no state, so they may be called in any order.
 */
package com.vellara.mvp.model.mine

import app.profileedit.ProfileEditModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.responses.BaseResponse
import com.vellara.mvp.model.entity.responses.ProfileResp
import com.vellara.mvp.model.entity.responses.QiniuTokenRep
import com.vellara.mvp.model.entity.user.SelfTagListResp
import io.reactivex.Observable

class AccountModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ProfileEditModel {

    /**
     * 获取上传token
     */
    override fun getQiniuToken2(fileName: String): Observable<QiniuTokenRep> {
        var service = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return service.getUploadToken(fileName)
    }

    /**
     * 更新资料
     */
    override fun updateProfile(type: String, value: String): Observable<BaseResponse<Any>> {
        // The type and value strings are forwarded as they are, with no checks, and the reply is
        // typed only as a BaseResponse of Any.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postProfileUpdate(type, value)
    }

    /**
     * 获取用户基本信息
     */
    override fun getProfile(): Observable<ProfileResp> {
        var service = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        // The argument to accountGet is fixed as "Test", so the caller has no control over it.
        return service.accountGet("Test")
    }

    /**
     * 获取个人标签列表
     */
    override fun getSelfTags(): Observable<SelfTagListResp> {
        var service = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        // This follows the same pattern as getProfile, with the fixed argument "tmp".
        return service.postSelfTagList("tmp")
    }
}
