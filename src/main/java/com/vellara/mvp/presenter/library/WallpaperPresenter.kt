package com.vellara.mvp.presenter.library

import app.hero.WallpaperListModel
import app.hero.WallpaperListView
import com.jess.arms.mvp.BasePresenter
import com.vellara.mvp.model.entity.hero.library.WallpaperListRsp
import io.reactivex.functions.Consumer

/**
 * Pages through the wallpaper filter: the hub keeps the filter here (hero, hero role, sort), each
 * list adds its layout and loads page after page by cursor.
 */
class WallpaperPresenter(model: WallpaperListModel, view: WallpaperListView) :
    BasePresenter<WallpaperListModel, WallpaperListView>(model, view) {

    /** Cursor of the next page; null starts from the first page. */
    var cursor: String? = null
    var heroId = 0
    var heroSort = 0
    var sortType = 0
    /** The layout of the list: 1 landscape, 2 portrait. */
    var imageType = 0

    fun loadWallpapers() {
        // 20 items per page after cursor. Cursor is not reset here, so set it to null after
        // changing the filter to start from the first page.
        a("load wallpapers", mModel.getWallpapersPage(cursor, heroId, heroSort, imageType, 20, sortType),
            Consumer<WallpaperListRsp> {
                // A reply without data also counts as a missing cursor.
                val newCursor = it.data?.cursor
                // An unchanged or missing cursor means there is nothing more to show
                if (newCursor == null || cursor == newCursor) {
                    mRootView.showNoWallpaper()
                } else {
                    cursor = newCursor
                    // The cursor moves before the list is shown, so the next load asks for the
                    // page after this one.
                    mRootView.showWallpaperList(it.data?.list ?: ArrayList())
                }
            }, null as Consumer<Throwable>?)
    }
}
