package app.social;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.UserSimpleResp;
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp;

import io.reactivex.Observable;

/**
 * 社交用户模型层接口
 * <p>
 * 提供社交相关的用户数据操作方法，包括获取用户信息、关注、解除屏蔽等。
 */
public interface UserModel2 extends IModel {
    /**
     * 获取用户简要信息
     *
     * @param userId 用户ID
     * @return Observable<UserSimpleResp> 用户简要信息响应
     */
    Observable<UserSimpleResp> getUserSimple(int userId);

    /**
     * 关注用户
     *
     * @param userId 要关注的用户ID
     * @return Observable<BaseResponse<Object>> 关注结果
     */
    Observable<BaseResponse<Object>> followUser(String userId);

    /**
     * 获取TapNotice列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     * @return Observable<TapNoticeListRsp> TapNotice列表响应
     */
    Observable<TapNoticeListRsp> getTapNotices(int page, int pageSize);

    /**
     * 清空消息列表
     *
     * @return Observable<BaseResponse<Object>> 清空结果
     */
    Observable<BaseResponse<Object>> clearNotices();

    /**
     * 解除屏蔽用户
     *
     * @param targetUserId 要解除屏蔽的用户ID
     * @return Observable<BaseResponse<Object>> 解除屏蔽结果
     */
    Observable<BaseResponse<Object>> unblockUser(String targetUserId);
}
