package app.mvp.contract.follow;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.RecomAccountListResp;

import io.reactivex.Observable;

/*
 * 附近模块Model层
 */
public interface RecommendModel extends IModel {

    /** 获取附近模块数据 */
    Observable<RecomAccountListResp> fetchNearbyAccounts(String apiPath, int page, int pageSize, double latitude, double longitude);

    /** 推荐模块按钮 , 关注用户 */
    Observable<BaseResponse> followRecommended(int source, int targetUserId);
}
