package app.ranking;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.TopPlayerRankResp;

import io.reactivex.Observable;

/**
 * 排名界面模型层接口
 * <p>
 * 提供排名数据的操作方法，支持分页加载不同排名类型的数据。
 */
public interface RankModel2 extends IModel {
    /**
     * 获取顶级玩家排名信息
     *
     * @param rankType 排名类型
     * @param page     页码
     * @param pageSize 每页数量
     * @return Observable<TopPlayerRankResp> 排名数据响应
     */
    Observable<TopPlayerRankResp> getTopPlayers(int rankType, int page, int pageSize);
}
