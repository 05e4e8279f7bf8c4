/*
 * Model contract returning favorite hero responses as RxJava Observables for a page number, in two
 * variants with identical parameters.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.FavoriteHeroResponse;

import io.reactivex.Observable;

public interface FavoriteHeroListModel extends IModel {
    Observable<FavoriteHeroResponse> fetchFavoriteList(int pageNum);

    Observable<FavoriteHeroResponse> fetchFavoriteListPage(int pageNum);

}
