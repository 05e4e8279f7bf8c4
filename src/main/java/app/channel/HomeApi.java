/*
 * Model-layer contract for home-screen data: official tags, official chat channel info, banner
 * news and a server ping, each as an Observable.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.PingRsp;
import com.vellara.mvp.model.entity.im.response.ChatOfficialChannelRsp;
import com.vellara.mvp.model.entity.responses.MainBannerNewsResp;
import com.vellara.mvp.model.entity.responses.OfficalTagsResp;

import io.reactivex.Observable;

public interface HomeApi extends IModel {
    Observable<OfficalTagsResp> getOfficialTags();

    /**
     * Returns the same ChatOfficialChannelRsp type as HomeService.getOfficialChannel.
     */
    Observable<ChatOfficialChannelRsp> getChannelInfo();

    Observable<MainBannerNewsResp> getBannerNews();

    //getPing ping服务器
    Observable<PingRsp> getPing();
}
