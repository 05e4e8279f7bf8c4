/*
 * Declares model calls that fetch all of a hero's comments, with no paging parameters, and that
 * hero's comment profile, each as an Observable.
 */
package app.hero.comment.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.hero.HeroCommentByHeroRsp;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileResp;

import io.reactivex.Observable;

public interface HeroCommentListModel extends IModel {

    Observable<HeroCommentByHeroRsp> getCommentsByHero(int hero);



    Observable<HeroCommentProfileResp> getHeroProfile(int hero);

}
