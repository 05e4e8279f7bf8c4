package app.social;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.im.response.ConfigResp;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.FollowListResp;
import com.vellara.mvp.model.entity.responses.NoticeListResp;
import com.vellara.mvp.model.entity.responses.ProfileResp;
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp;

import io.reactivex.Observable;

/**
 * 就是告诉外界, 暴露了那些也许会用到的方法 </p>
 *
 *         Tip: 如果当前这个类不需要需要被调用, 就不需要定义方法
 */
public interface SocialModel extends IModel {

    /**
     * 获取TapNotice列表
     */
    Observable<TapNoticeListRsp> getTapNoticeList();

    /**
     * 通知
     */
    Observable<NoticeListResp> getNoticeList();

    /**
     * 获取资料小卡片信息
     */
    Observable<ProfileResp> getProfile();

    /**
     * 获取配置
     */
    Observable<ConfigResp> getConfig();

    /**
     * 获取关注粉丝列表
     */
    Observable<FollowListResp> getFollowList(String referUserId, int page);

    /**
     * 举报
     */
    Observable<BaseResponse<Object>> submitReport(String reportTypeId, String reportedUserId);
}
