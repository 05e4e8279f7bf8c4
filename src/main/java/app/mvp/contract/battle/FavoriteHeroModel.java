package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.FavoriteHeroResponse;

import io.reactivex.Observable;

/*
  获取英雄id
*/
public interface FavoriteHeroModel extends  IModel{


    /**
     * 獲取英雄信息
     */
    Observable<FavoriteHeroResponse> fetchFavoriteHeroes(int pageNum);

    /**
     * 獲取英雄信息
     */
    Observable<FavoriteHeroResponse> fetchFavoriteHeroPage(int pageNum);

}
