/*
 * Model contract with one read that returns the main banner news response.
 */
package app.home.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.MainBannerNewsResp;

import io.reactivex.Observable;

public interface MainBannerModel extends IModel {

    Observable<MainBannerNewsResp> requestBannerNews();
}
