/*
 * View contract that displays a set of favorite heroes and exposes its hosting Activity.
 */
package app.mvp.contract.battle;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.FavoriteHeros;

public interface FavoriteHeroListView extends IView {
    void showFavoriteList(FavoriteHeros favoriteHeros);

    Activity getActivity();
}
