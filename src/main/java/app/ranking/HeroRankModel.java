/*
 * Fetches a RankResp for a mode string, with a showLoading flag passed along.
 */
package app.ranking;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.hero.RankResp;

import io.reactivex.Observable;

public interface HeroRankModel extends IModel {
    Observable<RankResp> getHeroRank(boolean showLoading, String mode);
}
