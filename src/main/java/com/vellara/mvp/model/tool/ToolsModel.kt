/*
 * Implements SettingModel2's ping and upload-token requests by getting the ApiService client from
 * the repository manager and returning its Observable directly. Neither call keeps any state.
 */
package com.vellara.mvp.model.tool

import app.mvp.contract.setting.SettingModel2
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.PingRsp
import com.vellara.mvp.model.entity.responses.QiniuTokenRep
import io.reactivex.Observable

class ToolsModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SettingModel2 {
    override fun ping2(): Observable<PingRsp> {
        // The ping argument is fixed as "tmp", so callers cannot vary the request.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).ping("tmp")
    }

    override fun getUploadToken(fileName: String): Observable<QiniuTokenRep> {
        var service = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return service.getUploadToken(fileName)
    }
}
