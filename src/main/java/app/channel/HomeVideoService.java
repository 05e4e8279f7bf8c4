/*
 * Model-layer contract fetching the home video list as an Observable, taking sortBy, lastId and
 * lastRank as ints.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.HomeVideoListResp;

import io.reactivex.Observable;

public interface HomeVideoService extends IModel {
    //getHomeVideoList 获取视频列表
    Observable<HomeVideoListResp> getHomeVideoList(int sortBy, int lastId, int lastRank);
}
