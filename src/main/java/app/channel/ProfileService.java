/*
 * Model-layer contract exposing a single Observable call that yields a ProfileResp.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.ProfileResp;

import io.reactivex.Observable;

public interface ProfileService extends IModel {
    //我的个人资料
    Observable<ProfileResp> getProfile();
}
