/*
 * Shows the wallpapers for the hero id argument in a three-column grid that loads page by page and
 * opens a preview when a tile is tapped. Injection fills dataSource and divider, then
 * a(savedInstanceState) sets up the adapter and grid, sets f's fields and starts the first load.
 * Each page arrives in showWallpaperList and is appended by the adapter, and onLoadPage asks f for
 * the next page. A tap goes through previewWithAd, which may show an ad popup first, and then
 * openGallery passes the list, the tapped position and f's current fields to
 * GalleryPreviewActivity.
 */
package com.vellara.mvp.ui.fragment.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di.library.DaggerWallpaperCollectionComponent
import com.vellara.mvp.contract.library.WallpaperContract

import com.jess.arms.application.h
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.config.AppConfig
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.Wallpaper
import com.vellara.mvp.presenter.library.WallpaperPresenter
import com.vellara.mvp.ui.activity.library.GalleryPreviewActivity
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.adapter.hero.wallpaper.WallpaperThreeColumnAdapter
import com.vellara.mvp.ui.widget.NetImageView
import com.vellara.mvp.ui.widget.xPopup.AdNativePop

import timber.log.Timber

import javax.inject.Inject

/**
 * The fragment serves as the WallpaperContract view and also as the adapter's click listener and
 * paging listener, because a(savedInstanceState) passes it to the adapter as both.
 */
class WallpaperThreeColumnFragment :
    h<WallpaperPresenter?>(),
    WallpaperContract.View,
    WallpaperThreeColumnAdapter.WallpaperClickListener,
    PaginationAdapter.PaginationListener {
    /**
     * Injected and passed to the adapter, and openGallery reads it by position and casts it to
     * ArrayList, so the bound list has to be an ArrayList for that cast to succeed.
     */
    @Inject
    lateinit var dataSource: MutableList<Wallpaper>

    /**
     * Assigned only in a(savedInstanceState). showNoWallpaper, showWallpaperList and
     * setWallpaperRange throw UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var wallpaperAdapter: WallpaperThreeColumnAdapter

    @Inject
    lateinit var divider: RecyclerView.ItemDecoration

    /**
     * Unlike onNoMoreData, which only logs, this tells the adapter that no further pages exist.
     */
    override fun showNoWallpaper() {
        wallpaperAdapter.setNoMore()
    }

    override fun onNoMoreData() {
        Timber.d("no More")
    }

    /**
     * The !! throws NullPointerException when the fragment has no context, for example when it is
     * not attached.
     */
    override fun getViewContext(): Context {
        return this.context!!
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.vellara.mobile.R.layout.fragment_wallpaper, container, false)
    }

    /**
     * Reads the lateinit fields dataSource and divider, so injection must already have run, and
     * requireView() throws if the view does not exist yet.
     */
    override fun a(savedInstanceState: Bundle?) {
        wallpaperAdapter = WallpaperThreeColumnAdapter(context!!, dataSource, this, this)

        // Three spans per row. With one span per item and no span lookup set here, position 4
        // lands in row 1, column 1, counting from 0.
        val gridLayoutManager = GridLayoutManager(
            context,
            3
        )
        requireView().findViewById<RecyclerView>(com.vellara.mobile.R.id.recyclerView).adapter = wallpaperAdapter
        requireView().findViewById<RecyclerView>(com.vellara.mobile.R.id.recyclerView).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(com.vellara.mobile.R.id.recyclerView).addItemDecoration(divider)
        requireView().findViewById<RecyclerView>(com.vellara.mobile.R.id.recyclerView).setHasFixedSize(true)
        // Only heroId comes from the arguments, with 0 when the key is missing. cursor is cleared,
        // and heroSort 0, imageType 2 and sortType 1 are fixed. The imageType 2 matches the
        // literal 2 that openGallery passes to the preview.
        f?.let {
            it.heroId = arguments?.getInt("intent_param_hero_id", 0) ?: 0
            it.cursor = null
            it.heroSort = 0
            it.imageType = 2
            it.sortType = 1

            it.loadWallpapers()
        }
    }

    /**
     * Builds the collection component with this fragment as the module, then injects dataSource
     * and divider.
     */
    override fun a(appComponent: com.jess.arms.b.a.a) {
        val builder = DaggerWallpaperCollectionComponent.builder()
        builder.setAppComponent(appComponent)
        builder.setModule(this)
        builder.build().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showWallpaperList(wallpapers: MutableList<Wallpaper>) {
        wallpaperAdapter.appendPage(wallpapers)
    }

    override fun onWallpaperClick(itemData: Wallpaper, position: Int, imageView: NetImageView) {
        previewWithAd(position, imageView)
    }

    /**
     * Both arguments are ignored. The next load depends only on state held in f, such as cursor,
     * and nothing happens when f is null.
     */
    override fun onLoadPage(currentPage: Int, totalItemsCount: Int) {
        f?.loadWallpapers()
    }

    /**
     * Clears the list and resets cursor before reloading. The parameters map onto differently
     * named fields: categoryId goes to heroId, sortType to heroSort, and orientation to sortType.
     */
    override fun setWallpaperRange(categoryId: Int, sortType: Int, orientation: Int) {
        dataSource.clear()
        wallpaperAdapter.notifyDataSetChanged()

        f?.let {
            it.cursor = null
            it.heroId = categoryId
            it.heroSort = sortType
            it.sortType = orientation
            it.loadWallpapers()
        }
    }

    // With the ad slot enabled, the preview opens only after the ad popup is confirmed.
    private fun previewWithAd(position: Int, imageView: NetImageView) {
        // When the slot is off, the gallery opens at once and the ad event is not logged.
        if (!AppConfig.isAdSlotEnabled(com.jess.arms.e.c_2.c)) {
            openGallery(position, imageView)
            return
        }
        // If the fragment is detached, the tap does nothing.
        val context = this.context ?: return
        App.logEvent("ClientLog", Action.Wallpaper_AD_GetWallpaper)
        // popup is declared before it is assigned so the confirm listener can refer to it. The !!
        // inside the listener relies on popup being assigned by the time a confirm click arrives.
        var popup: AdNativePop? = null
        popup = AdNativePop(
            context,
            getString(R.string.STRID_ad_get_wallpaper),
            "YOUR_AD_PLACEMENT_ID",
            object : AdNativePop.OnConfirmListener {
                override fun onConfirmClick() {
                    popup!!.c()
                    openGallery(position, imageView)
                }
            }
        )
        val builder = com.lxj.xpopup.a.a_2(context)
        builder.c(false)
        builder.a(popup)
        popup.s()
    }

    private fun openGallery(position: Int, imageView: NetImageView) {
        // The detail event is logged with id 0 (the two-column fragment uses 1) before the
        // thumbnail check, so it is recorded even when no preview opens.
        val logAction = com.jess.arms.sdk.reporter.a(Action.Wallpaper_Detail, "ClientLog").a()
        logAction.putInt("id", 0)
        App.logEvent("ClientLog", logAction)
        // position must be a valid index into dataSource. A null thumbnail ends the method without
        // starting the activity.
        val data = dataSource[position].thumbnail ?: return

        // getLocationOnScreen fills the array as [x, y]. For example, a tile drawn at 360, 820
        // passes location[0]=360 and location[1]=820 together with its measured width and height.
        val location = IntArray(2)
        imageView.getLocationOnScreen(location)

        val contentView = activity!!.findViewById<View>(android.R.id.content)
        // Uses the measured height of the activity's content view, or the value from
        // com.jess.arms.e.a.b(context) when that view is not found.
        val contentHeight =
            if (contentView != null) contentView.measuredHeight else com.jess.arms.e.a.b(context)
        val imageWidth = imageView.measuredWidth
        val imageHeight = imageView.measuredHeight

        val wallpapers = dataSource as ArrayList<Wallpaper>
        // f!! throws if f is null, unlike the f?. calls elsewhere, which skip silently. f's
        // cursor, heroId, heroSort and sortType are passed as they stand at the moment of the tap.
        val presenter = f!!
        GalleryPreviewActivity.startFromFragment(
            this,
            imageWidth,
            imageHeight,
            contentHeight,
            location[0],
            location[1],
            data,
            wallpapers,
            presenter.cursor,
            position,
            presenter.heroId,
            presenter.heroSort,
            2,
            presenter.sortType
        )
    }
}
