/*
 * View contract that receives a set of favorite heroes and exposes its hosting Activity.
 */
package app.mvp.contract.battle;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.FavoriteHeros;

/*
获取英雄数据 View 层
*/
public interface FavoriteHeroView extends IView {
    Activity getActivity();

    void showFavoriteHeroes(FavoriteHeros result);
}
