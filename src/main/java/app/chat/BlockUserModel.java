/*
 * Declares the data calls behind blocking and muting in chat. Each returns an RxJava Observable:
 * an upload token for a file URL, changes to a target user's block or mute state, and a check of a
 * user's block status.
 */
package app.chat;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.im.response.ChatBlockUserCheckRsp;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;

import io.reactivex.Observable;

/**
 * 拉黑/禁言 Model 接口
 */
public interface BlockUserModel extends IModel {

    /**
     * 获取七牛云上传 token
     */
    Observable<QiniuTokenRep> getBlockToken(String fileUrl);

    /**
     * 拉黑/解除拉黑
     */
    Observable<BaseResponse> blockUser(String targetId, String channelId, Boolean blocked, String reason, String duration, String proof, String mute);

    /**
     * 禁言/解除禁言
     */
    Observable<BaseResponse> setUserBlocked(String targetId, boolean blocked);
    /**
     * Works like setUserBlocked and emits a BaseResponse; the boolean chooses between muting and
     * unmuting the target.
     */
    Observable<BaseResponse> setUserMuted(String targetId, boolean muted);

    /**
     * 检查用户拉黑状态
     */
    Observable<ChatBlockUserCheckRsp> checkBlockStatus(String userId);
}
