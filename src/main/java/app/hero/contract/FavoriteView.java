/*
 * View contract that reflects a hero's favorited state and displays the list of favorited heroes.
 */
package app.hero.contract;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.HeroFavorite;

import java.util.ArrayList;

public interface FavoriteView extends IView {

    void setFavoriteState(boolean isFavorited);

    void showFavorites(ArrayList<HeroFavorite> list);
}
