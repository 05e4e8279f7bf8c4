/*
 * Pages through wallpapers for a library list by passing every filter straight to
 * postWallpaperList, which is the same call GalleryPreviewModel makes through getWallpaperList.
 */
package com.vellara.mvp.model.library

import app.hero.WallpaperListModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.hero.library.WallpaperListRsp
import io.reactivex.Observable

class WallpaperModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WallpaperListModel {

    override fun getWallpapersPage(
        keyword: String?,
        page: Int,
        size: Int,
        heroId: Int,
        rarity: Int,
        sortType: Int
    ): Observable<WallpaperListRsp> {
        // Nothing is defaulted or checked here: a null keyword, the paging values and the hero,
        // rarity and sort filters all reach the endpoint exactly as given.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .postWallpaperList(keyword, page, size, heroId, rarity, sortType)
    }
}
