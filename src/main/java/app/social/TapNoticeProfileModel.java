package app.social;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.ProfileResp;
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp;

import io.reactivex.Observable;

/**
 * Profile界面模型层接口
 * <p>
 * 提供Profile界面所需的数据操作方法，包括获取用户信息和TapNotice数据。
 */
public interface TapNoticeProfileModel extends IModel {

    /**
     * 获取用户Profile信息
     *
     * @return Observable<ProfileResp> Profile响应对象
     */
    Observable<ProfileResp> getProfile();

    /**
     * 获取TapNotice列表
     *
     * @return Observable<TapNoticeListRsp> TapNotice列表响应对象
     */
    Observable<TapNoticeListRsp> getTapNoticeList();
}
