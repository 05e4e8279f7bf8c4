/*
 * Network side of the chat settings contract: each method resolves ApiService through the
 * repository manager and returns the observable from that service as is, leaving subscription,
 * threading and error handling to the caller.
 */
package com.vellara.mvp.model.im;

import app.chat.ChatSettingsModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.bean.ReportData;
import com.vellara.mvp.model.entity.im.response.ChatChannelMuteGetRsp;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;

import io.reactivex.Observable;

public class ChannelChatModel extends BaseModel implements ChatSettingsModel {

    public ChannelChatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitReport(ReportData data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postReport(data);
    }

    //获取七牛上传token
    @Override
    public Observable<QiniuTokenRep> getQiniuToken(String cpid) {
        // Same upload-token endpoint that ChatModel.getBlockToken calls; the cpid is forwarded
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUploadToken(cpid);
    }

    @Override
    public Observable<ChatChannelMuteGetRsp> getChannelMuteStatus(String cpid) {
        // The cpid is passed straight through and no mute state is kept locally, so each result
        // comes only from the service response.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchChatChannelMuteStatus(cpid);
    }
}
