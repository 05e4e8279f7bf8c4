/*
 * Renders a typed list of Rank entries for the hero ranking.
 */
package app.ranking;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.Rank;

import java.util.List;

public interface HeroRankView extends IView {
    void showHeroRank(List<Rank> ranks);
}
