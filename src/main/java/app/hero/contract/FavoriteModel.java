/*
 * Declares model calls that change a hero's favorite state through an operate code and fetch the
 * favorite list, both as Observables.
 */
package app.hero.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.HeroFavoriteListResp;

import io.reactivex.Observable;

public interface FavoriteModel extends IModel {

    
    Observable<BaseResponse> setFavorite(int hero, int operate);

    Observable<HeroFavoriteListResp> getFavoriteList();
}
