/*
 * Three display callbacks for ranking screens: top players, the TopPlayerRankAll list, and
 * favorite heroes.
 */
package app.ranking;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.HeroFavorite;
import com.vellara.mvp.model.entity.rank.TopPlayer;
import com.vellara.mvp.model.entity.rank.TopPlayerRankAll;

import java.util.ArrayList;
import java.util.List;

public interface RankView extends IView {
    void showTopPlayers(List<TopPlayer> topPlayers);

    void showTopPlayerRankAll(List<TopPlayerRankAll> topPlayerRankAll);
    /**
     * Takes a concrete ArrayList, while the other two callbacks accept any List.
     */
    void showFavoriteHeroes(ArrayList<HeroFavorite> heroFavoriteList);

}
