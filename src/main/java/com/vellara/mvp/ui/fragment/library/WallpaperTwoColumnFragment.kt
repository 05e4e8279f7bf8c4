/*
 * Shows the wallpapers for the hero id argument in a two-column grid with paged loading and
 * tap-to-preview. It follows the three-column fragment but uses imageType 1 and reads heroSort and
 * sortType from the arguments. Injection through DaggerWallpaperListComponent fills dataSource and
 * divider before a(savedInstanceState) sets up the adapter and starts the first load on f. Pages
 * arrive through showWallpaperList, further loads come from onLoadPage, and setWallpaperRange
 * restarts the listing with new values. Taps go through previewWithAd and then openGallery, which
 * hands the list, the position and f's fields to GalleryPreviewActivity.
 */
package com.vellara.mvp.ui.fragment.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di.library.DaggerWallpaperListComponent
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
import com.vellara.mvp.ui.adapter.hero.wallpaper.WallpaperTwoColumnAdapter
import com.vellara.mvp.ui.widget.NetImageView
import com.vellara.mvp.ui.widget.xPopup.AdNativePop

import timber.log.Timber

import javax.inject.Inject

/**
 * It implements the three-column adapter's click listener interface, and a(savedInstanceState)
 * passes this fragment to WallpaperTwoColumnAdapter in that role.
 */
class WallpaperTwoColumnFragment : h<WallpaperPresenter>(), WallpaperContract.View,
    WallpaperThreeColumnAdapter.WallpaperClickListener,
    PaginationAdapter.PaginationListener {

    /**
     * Passed to the adapter and read by position in openGallery, where it is cast to ArrayList, so
     * the injected list has to be that type.
     */
    @Inject
    lateinit var dataSource: MutableList<Wallpaper>

    /**
     * Set only in a(savedInstanceState). Any earlier call to showNoWallpaper, showWallpaperList or
     * setWallpaperRange throws UninitializedPropertyAccessException.
     */
    private lateinit var wallpaperAdapter: WallpaperTwoColumnAdapter

    @Inject
    lateinit var divider: RecyclerView.ItemDecoration

    /**
     * Marks the adapter as having no more pages, whereas onNoMoreData only writes a log line.
     */
    override fun showNoWallpaper() {
        wallpaperAdapter.setNoMore()
    }

    override fun onNoMoreData() {
        Timber.d("no More")
    }

    /**
     * Throws NullPointerException through the !! when the fragment has no context.
     */
    override fun getViewContext(): Context {
        return this.context!!
    }

    override fun a(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.vellara.mobile.R.layout.fragment_wallpaper, container, false)
    }

    /**
     * Needs the injected dataSource and divider and an existing view, because the lateinit reads
     * and requireView() throw otherwise.
     */
    override fun a(savedInstanceState: Bundle?) {
        wallpaperAdapter = WallpaperTwoColumnAdapter(context!!, dataSource, this, this)

        // Two spans per row. With one span per item and no span lookup set here, position 5 sits
        // in row 2, column 1, counting from 0.
        val gridLayoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(com.vellara.mobile.R.id.recyclerView).adapter = wallpaperAdapter
        requireView().findViewById<RecyclerView>(com.vellara.mobile.R.id.recyclerView).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(com.vellara.mobile.R.id.recyclerView).addItemDecoration(divider)
        requireView().findViewById<RecyclerView>(com.vellara.mobile.R.id.recyclerView).setHasFixedSize(true)


        // heroId, heroSort and sortType come from the arguments with defaults 0, 0 and 1, so a
        // caller can open the grid with preset sort values. imageType 1 matches the literal 1 that
        // openGallery passes to the preview.
        f?.let {

            it.heroId = arguments?.getInt("intent_param_hero_id", 0) ?: 0
            it.cursor = null
            it.heroSort = arguments?.getInt("extra_hero_sort", 0) ?: 0
            it.imageType = 1
            it.sortType = arguments?.getInt("extra_sort_type", 1) ?: 1

            it.loadWallpapers()
        }
    }

    /**
     * Builds the list component with this fragment as the module and injects dataSource and
     * divider.
     */
    override fun a(appComponent: com.jess.arms.b.a.a) {
        val builder = DaggerWallpaperListComponent.builder()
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
     * currentPage and totalItemsCount are unused. What loads next depends only on f's own state,
     * and a null f makes the call do nothing.
     */
    override fun onLoadPage(currentPage: Int, totalItemsCount: Int) {
        f?.loadWallpapers()
    }

    /**
     * Clears the list, resets cursor and overwrites the values read from the arguments. categoryId
     * becomes heroId, sortType becomes heroSort, and orientation becomes sortType.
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
        // With the slot disabled, the preview opens immediately and no ad event is logged.
        if (!AppConfig.isAdSlotEnabled(com.jess.arms.e.c_2.c)) {
            openGallery(position, imageView)
            return
        }
        // A detached fragment makes the tap a no-op.
        val context = this.context ?: return
        App.logEvent("ClientLog", Action.Wallpaper_AD_GetWallpaper)
        // The nullable var lets the confirm listener refer to its own popup. The !! inside assumes
        // the assignment has finished before a confirm click is delivered.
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
            })
        val builder = com.lxj.xpopup.a.a_2(context)
        builder.c(false)
        builder.a(popup)
        popup.s()
    }

    private fun openGallery(position: Int, imageView: NetImageView) {
        val logAction = com.jess.arms.sdk.reporter.a(Action.Wallpaper_Detail, "ClientLog").a()
        // This fragment logs id 1 (the three-column one logs 0). The event is sent before the
        // thumbnail check, so it is logged even when the preview does not start.
        logAction.putInt("id", 1)
        App.logEvent("ClientLog", logAction)
        // position has to be within dataSource's bounds. A null thumbnail returns without opening
        // the preview.
        val data = dataSource[position].thumbnail ?: return

        val location = IntArray(2)
        // Fills location with [x, y]. A tile at 40, 600 passes 40 and 600 together with its
        // measured width and height.
        imageView.getLocationOnScreen(location)

        val contentView = activity!!.findViewById<View>(android.R.id.content)
        // Falls back to com.jess.arms.e.a.b(context) only when the content view cannot be found.
        val contentHeight: Int =
            if (contentView != null) contentView.measuredHeight else com.jess.arms.e.a.b(context)
        val imageWidth = imageView.measuredWidth
        val imageHeight = imageView.measuredHeight

        val wallpapers = dataSource as ArrayList<Wallpaper>
        // f!! throws when f is null, whereas the other f?. calls do nothing in that case. The
        // preview receives f's cursor, heroId, heroSort and sortType as they are when the tile is
        // tapped.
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
            1,
            presenter.sortType
        )
    }
}
