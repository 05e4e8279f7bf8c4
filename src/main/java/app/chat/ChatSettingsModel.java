package app.chat;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.bean.ReportData;
import com.vellara.mvp.model.entity.im.response.ChatChannelMuteGetRsp;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;

import io.reactivex.Observable;

/**
 * 聊天设置 Model 接口
 */
public interface ChatSettingsModel extends IModel {

    /**
     * 提交举报
     */
    Observable<BaseResponse> submitReport(ReportData data);

    /**
     * 获取七牛云上传 token
     */
    Observable<QiniuTokenRep> getQiniuToken(String fileUrl);

    /**
     * 获取频道禁言状态
     */
    Observable<ChatChannelMuteGetRsp> getChannelMuteStatus(String channelId);
}
