/*
 * Ranking data calls that return RxJava Observables: top players by type, start position and
 * count, the TopPlayerRankAll list by start position and count only, and favorite heroes with no
 * arguments.
 */
package app.ranking;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.HeroFavoriteListResp;
import com.vellara.mvp.model.entity.responses.TopPlayerRankAllResp;
import com.vellara.mvp.model.entity.responses.TopPlayerRankResp;

import io.reactivex.Observable;

public interface TopPlayerModel extends IModel {
    Observable<TopPlayerRankResp> getTopPlayerRank(int type, int startPos, int dataCount);

    Observable<TopPlayerRankAllResp> getTopPlayerRankAll(int startPos, int dataCount);

    Observable<HeroFavoriteListResp> getFavoriteHeroes();

}
