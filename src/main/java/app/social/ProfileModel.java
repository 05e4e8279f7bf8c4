package app.social;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.NoticeListResp;
import com.vellara.mvp.model.entity.responses.ProfileResp;

import io.reactivex.Observable;

/**
 * 就是告诉外界, 暴露了那些也许会用到的方法
 *
 *         Tip: 如果当前这个类不需要需要被调用, 就不需要定义方法
 */
public interface ProfileModel extends IModel {

    /**
     * 获取资料小卡片信息
     */
    Observable<ProfileResp> getProfile();

    /**
     * 通知
     */
    Observable<NoticeListResp> getNoticeList();
}
