package app.mvp.contract.follow;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.FollowListResp;

import io.reactivex.Observable;

/*
 * 我关注的用户的列表页面
 */
public interface FollowListModel extends IModel {

    /** 获取我关注的用户列表 */
    Observable<FollowListResp> fetchFollowList(int accountId, String cursor, int size, int listType);

    /** 关注用户 */
    Observable<BaseResponse> followUser(int source, int targetUserId);

    /** 取消关注 */
    Observable<BaseResponse> unfollowUser(int targetUserId);
}
