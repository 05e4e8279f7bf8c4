/*
 * Declares model calls that fetch the free hero list and the new hero data as Observables.
 */
package app.hero.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.hero.FreeHeroResp;
import com.vellara.mvp.model.entity.hero.NewHero;

import io.reactivex.Observable;

public interface HeroListModel extends IModel {
    Observable<FreeHeroResp> getFreeHeroList();
    Observable<NewHero> getNewHeroList();
}
