/*
 * Model contract for hero skins, returning RxJava Observables for skin lists fetched by an int
 * zone value in two variants, plus a save call that takes a string path.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.HeroSkinListResp;

import io.reactivex.Observable;

public interface HeroSkinModel extends IModel {

    /**
     *
     * 英雄皮膚列表
     */
    Observable<HeroSkinListResp> fetchHeroSkins(int zoneVal);

    Observable<BaseResponse> saveHeroSkin(String path);

    Observable<HeroSkinListResp> fetchHeroSkinsPage(int zoneVal);

}
