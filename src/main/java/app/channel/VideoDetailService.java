/*
 * Model-layer contract that loads one video's detail by its int uuid as an Observable.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.VideoDetailResp;

import io.reactivex.Observable;

public interface VideoDetailService extends IModel {

    //获取视频详情
    Observable<VideoDetailResp> getVideoDetail(int uuid);
}
