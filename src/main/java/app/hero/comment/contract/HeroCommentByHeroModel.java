/*
 * Declares the model call that fetches one page of a hero's comments as an Observable.
 */
package app.hero.comment.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.hero.HeroCommentByHeroRsp;

import io.reactivex.Observable;

public interface HeroCommentByHeroModel extends IModel {

    Observable<HeroCommentByHeroRsp> getCommentsByHeroPage(int hero, int page, int plimit);
}
