/*
 * Declares the model call that fetches a hero's skin list as an Observable.
 */
package app.hero.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.HeroSkinListRsp;

import io.reactivex.Observable;

public interface HeroSkinModel extends IModel {
    Observable<HeroSkinListRsp> getHeroSkins(int hero);
}
