/*
 * Serves a wallpaper gallery screen by forwarding each call to the Retrofit ApiService that the
 * repository manager supplies, and hands back the request as an Observable for the caller to
 * subscribe to and schedule. Viewing and collecting both go to the same postHeroCount endpoint and
 * differ only in the action string. The paged list and the per-hero query each use their own
 * endpoint.
 */
package com.vellara.mvp.model.hero.skin

import app.hero.HeroWallpaperModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.hero.WallpaperAllByHeroRsp
import com.vellara.mvp.model.entity.hero.library.WallpaperListRsp
import com.vellara.mvp.model.entity.responses.BaseResponse
import io.reactivex.Observable

class GalleryPreviewModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HeroWallpaperModel {

    /**
     * Sends id to postHeroCount with action "look" and type "wallpaper", and returns the
     * BaseResponse without mapping it.
     */
    override fun getWallpaperDetail(id: Long): Observable<BaseResponse<*>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .postHeroCount(id, "look", "wallpaper")
    }

    override fun getWallpaperList(
        keyword: String?,
        page: Int,
        size: Int,
        heroId: Int,
        rarity: Int,
        sortType: Int
    ): Observable<WallpaperListRsp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .postWallpaperList(keyword, page, size, heroId, rarity, sortType)
    }

    /**
     * Makes the same postHeroCount call as getWallpaperDetail, but with action "download".
     */
    override fun collectWallpaper(id: Long): Observable<BaseResponse<*>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .postHeroCount(id, "download", "wallpaper")
    }

    override fun getWallpapersByHero(heroId: Int): Observable<WallpaperAllByHeroRsp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postWallpaperAllByHero(heroId)
    }
}
