/*
 * Implements the block and mute contract by forwarding to ApiService, obtained through the
 * repository manager on each call; the returned observables are not subscribed here. Methods
 * taking a targetId first convert it with RtmManager.parseUserId.
 */
package com.vellara.mvp.model.im;

import app.chat.BlockUserModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.app.rtm.RtmManager;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.im.response.ChatBlockUserCheckRsp;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;

import io.reactivex.Observable;

public class ChatModel extends BaseModel implements BlockUserModel {

    public ChatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    //获取七牛上传token
    @Override
    public Observable<QiniuTokenRep> getBlockToken(String cpid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUploadToken(cpid);
    }

    @Override
    public Observable<BaseResponse> blockUser(String from, String to, Boolean isBlocked, String ban_channel, String punish_record_id, String token_id, String reason) {
        int status = isBlocked ? 1 : 0;
        // The Boolean flag becomes 1 or 0 for the request; a null isBlocked throws
        // NullPointerException when unboxed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).blockUser(from, to, status, ban_channel, punish_record_id, token_id, reason);
    }

    @Override
    public Observable<BaseResponse> setUserBlocked(String targetId, boolean blocked) {
        String userId = RtmManager.parseUserId(targetId);
        // Blocking and muting share postChatUserBlock; the flag is sent as the string "1" or "0",
        // and the final argument 1 is what separates this call from setUserMuted.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postChatUserBlock(userId, blocked ? "1" : "0", 1);
    }

    @Override
    public Observable<BaseResponse> setUserMuted(String targetId, boolean muted) {
        String userId = RtmManager.parseUserId(targetId);
        // Same endpoint with final argument 0; muted true sends "1", false sends "0".
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postChatUserBlock(userId, muted ? "1" : "0", 0);
    }

    @Override
    public Observable<ChatBlockUserCheckRsp> checkBlockStatus(String targetId) {
        String userId = RtmManager.parseUserId(targetId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchBlockStatus(userId);
    }


}
