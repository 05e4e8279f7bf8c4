/*
 * Shows wallpapers in a horizontal ViewPager2 and lets the user fetch the original file or save
 * the current wallpaper. When the launch intent carries a URL and a list, a copy of the tapped
 * thumbnail is zoomed up before the pager is filled; otherwise j_2.skinWallpapers() is asked for
 * the data. The wallpapers list is shared with WallpaperAdapter, and currentIndex marks the
 * wallpaper that the save and original actions act on. The WallpaperView2 overrides feed data in
 * and route progress to whichever PlayerControl was installed last, while touchEnabled can block
 * every touch while a transfer runs. Setup in a(savedInstanceState) must run first, because
 * adapter2 is only assigned there.
 */
package com.vellara.mvp.ui.activity.library

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.gallery.di.DaggerGalleryPreviewComponent
import app.hero.PlayerControl
import app.hero.WallpaperView2
import com.jess.arms.application.f_2
import com.jess.arms.mvp.g_2
import com.jess.arms.sdk.reporter.Action
import com.jess.arms.sdk.reporter.c_2
import com.jess.arms.sdk.reporter.d_2
import com.vellara.app.App
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.FileProviderHelper
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.Wallpaper
import com.vellara.mvp.presenter.hero.skin.GalleryPreviewPresenter
import com.vellara.mvp.ui.widget.NetImageView
import com.vellara.mvp.ui.widget.WallpaperLandscapeView
import com.vellara.mvp.ui.widget.WallpaperView
import com.tbruyelle.rxpermissions2.RxPermissions
import timber.log.Timber
import java.io.File

/**
 * The callbacks from the PlayerControl listeners, the adapter and the click handler all run
 * against the fields below, so their values stay consistent only while they are changed on the
 * main thread.
 */
class GalleryPreviewActivity : f_2<GalleryPreviewPresenter>(), WallpaperView2, View.OnClickListener {
    /**
     * Becomes true once the start position has been bound in URL mode; until then, bound pages use
     * a transparent placeholder.
     */
    private var previewReady = false
    /**
     * Pager position that the zoom animation lands on, which is also what sets previewReady.
     */
    private var startIndex = 0
    /**
     * Allows paging from onBindViewHolder; it is set only in URL mode and cleared when
     * appendWallpapers receives nothing.
     */
    private var hasMore = false
    private var urlMode = false
    private var backgroundColor = 0
    /**
     * The listener for the transfer started last, either the original-file listener or the save
     * listener; it is null until one of them starts.
     */
    private var progressListener: PlayerControl? = null
    lateinit var mRxPermissions: RxPermissions
    private val wallpapers: MutableList<Wallpaper> = ArrayList()
    /**
     * The value -1 means no wallpaper is selected yet; getHeroName treats any out-of-range value
     * as no selection.
     */
    private var currentIndex = -1
    /**
     * Runs hideRunnable on the main thread; onDestroy removes it from the queue.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * When false, dispatchTouchEvent swallows every touch for the whole window.
     */
    private var touchEnabled = true

    companion object {
        @JvmStatic
        fun startPreview(context: Context, heroId: Int, skinId: Int, skinIds: ArrayList<Int>? = null) {
            val intent = Intent(context, GalleryPreviewActivity::class.java)
            intent.putExtra("isInitToolbar", true)
            intent.putExtra("intent_param_hero_id", heroId)
            intent.putExtra("EXTRA_SKIN_ID", skinId)
            // Without a list, no EXTRA_SKIN_IDS extra is added and a(savedInstanceState) leaves
            // j_2.skinIds as it is.
            if (skinIds != null)
                intent.putIntegerArrayListExtra("EXTRA_SKIN_IDS", skinIds)
            context.startActivity(intent)
        }

        /**
         * Starts the activity in URL mode, with request code 100, carrying the tapped view's size
         * and position so the zoom animation can begin exactly over it.
         */
        fun startFromFragment(
            fragment: Fragment,
            width: Int,
            height: Int,
            contentHeight: Int,
            x: Int,
            y: Int,
            url: String,
            wallpapers: java.util.ArrayList<Wallpaper>,
            cursor: String?,
            index: Int,
            heroId: Int,
            category: Int,
            layoutMode: Int,
            sortType: Int
        ) {
            val intent = Intent(fragment.context, GalleryPreviewActivity::class.java)
            intent.putExtra("isInitToolbar", true)
            intent.putExtra("EXTRA_WALLPAPERS", wallpapers)
            if (cursor != null)
                intent.putExtra("EXTRA_CURSOR", cursor)
            intent.putExtra("EXTRA_INDEX", index)
            intent.putExtra("EXTRA_VIEW_WIDTH", width)
            intent.putExtra("EXTRA_VIEW_HEIGHT", height)
            intent.putExtra("EXTRA_CONTENT_VIEW_HEIGHT", contentHeight)
            intent.putExtra("EXTRA_VIEW_X", x)
            intent.putExtra("EXTRA_VIEW_Y", y)
            // The presence of EXTRA_URL is what a(savedInstanceState) uses to choose URL mode.
            intent.putExtra("EXTRA_URL", url)
            intent.putExtra("EXTRA_HERO_ID", heroId)
            intent.putExtra("extra_hero_sort", category)
            intent.putExtra("EXTRA_LAYOUT", layoutMode)
            intent.putExtra("EXTRA_SORT_TYPE", sortType)
            fragment.startActivityForResult(intent, 100)
            val activity = fragment.activity
            // Passing zero for both animations turns off the system transition, so only the zoom
            // animation is seen.
            activity?.overridePendingTransition(0, 0)
        }
    }

    // Scales the tapped thumbnail from its on-screen position up to the preview size, then shows the pager.
    private fun showPreviewAnimation(
        width: Int,
        height: Int,
        contentHeight: Int,
        x: Int,
        y: Int,
        url: String,
        layoutMode: Int,
        items: java.util.ArrayList<Wallpaper>,
        index: Int
    ) {
        // The zooming copy is a separate view, added at index 0 of layoutPreview, and the pager
        // stays empty until the last frame.
        val animView = NetImageView(this)
        animView.setUrl(url, 0, R.drawable.placeholder_loading_v, R.drawable.placeholder_loading_v)
        val params = FrameLayout.LayoutParams(width, height)
        params.setMargins(x, y, 0, 0)
        val preview = findViewById<FrameLayout>(R.id.layoutPreview) ?: return
        preview.addView(animView, 0, params)
        // Width of the screen in pixels, used as the target width in both layout branches.
        val screenWidth = com.jess.arms.e.a.c(this).toFloat()
        val viewHeight = contentHeight.toFloat()
        val fittedHeight: Float
        val fittedWidth: Float
        // Fits a 10:16 portrait frame into the content area. For example, a 1080-pixel width and a
        // 1600-pixel height give a ratio of 0.675, which is above 0.625, so the frame is 1600 high
        // and 1000 wide. A 2000-pixel height gives 0.54, so the frame is 1080 wide, 1728 high and
        // offset 136 from the top.
        if (1.0f * screenWidth / viewHeight > 0.625f) {
            fittedHeight = viewHeight
            fittedWidth = viewHeight / 16 * 10.0f
        } else {
            fittedHeight = 16 * screenWidth / 10.0f
            fittedWidth = screenWidth
        }
        val fittedOffsetY = (viewHeight - fittedHeight) / 2.0f
        // The other layout uses a full-width 16:9 frame. With a 1080-pixel width and a 2000-pixel
        // height, that is 607.5 high, centred at an offset of 696.25.
        val fullWidthHeight = 9.0f * screenWidth / 16
        val fullWidthOffsetY = (viewHeight - fullWidthHeight) / 2.0f
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 200
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            // Translation and scale both grow linearly with the fraction, ending with the left
            // edge at 0 and the top edge at the centred offset.
            animView.translationX = -x * value
            // A layoutMode of 2 targets the portrait frame, and every other value targets the
            // full-width 16:9 frame.
            if (layoutMode == 2) {
                animView.translationY = (fittedOffsetY - y) * value
                animView.scaleX = fittedWidth / width * value
                animView.scaleY = fittedHeight / height * value
            } else {
                animView.translationY = (fullWidthOffsetY - y) * value
                animView.scaleX = screenWidth / width * value
                animView.scaleY = fullWidthHeight / height * value
            }
            // With the pivot at the top-left corner, scaling leaves the view's top-left corner
            // where translation puts it, so the offsets above hold true.
            animView.pivotX = 0f
            animView.pivotY = 0f
            // The linear animator ends on exactly 1f, so the pager is filled only once, on the
            // last frame, and it then replaces the zooming copy.
            if (value == 1f) {
                wallpapers.addAll(items)
                adapter2.notifyDataSetChanged()
                findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
                // Selecting without reporting, so opening the preview sends no read event.
                setWallpaperSelected(index, false)
                preview.setBackgroundColor(backgroundColor)
                preview.removeView(animView)
            }
        }
        animator.start()
    }

    /**
     * Updates the title, the read count and the state of the action controls for one wallpaper.
     * With report true and a non-null id, it also calls j_2.sendReadEvent.
     */
    private fun showWallpaper(wallpaper: Wallpaper, report: Boolean) {
        setToolbarTitle(wallpaper.name)
        val tvRead = findViewById<TextView>(R.id.tvRead)
        tvRead.text = wallpaper.lookCount.toString()
        if (report && wallpaper.id != null) {
            j_2!!.sendReadEvent(wallpaper.id!!)
        }
        // With no img, only the size row is offered and the save button is disabled. In this
        // branch the bottom bar is not shown again.
        if (TextUtils.isEmpty(wallpaper.img)) {
            val layout = findViewById<FrameLayout>(R.id.layoutOrigin)
            layout.visibility = View.VISIBLE
            val tvSize = findViewById<TextView>(R.id.tvSize)
            tvSize.text =
                getString(R.string.STRID_hero_basic_info_library_wallpaper_size, FormatUtils.formatStorageSize(wallpaper.size))
            setEmptyVisible(false)
        } else {
            // If the wallpaper is not yet saved, the save button is enabled. The original row is
            // shown only when no cached file and no local copy exist yet. If it is already saved,
            // both the row and the save button are turned off.
            val downloaded = j_2!!.isDownloaded(wallpaper.img!!)
            if (!downloaded) {
                if (!FileProviderHelper.isCached(j_2!!.heroId, FileProviderHelper.fileNameOf(wallpaper.img!!)) && !j_2!!.hasLocalCopy(wallpaper.img!!)) {
                    val layout = findViewById<FrameLayout>(R.id.layoutOrigin)
                    layout.visibility = View.VISIBLE
                    val tvSize = findViewById<TextView>(R.id.tvSize)
                    tvSize.text = getString(R.string.STRID_hero_basic_info_library_wallpaper_size, FormatUtils.formatStorageSize(wallpaper.size))
                } else {
                    val layout = findViewById<FrameLayout>(R.id.layoutOrigin)
                    layout.visibility = View.GONE
                }
                setEmptyVisible(true)
            } else {
                val layout = findViewById<FrameLayout>(R.id.layoutOrigin)
                layout.visibility = View.GONE
                setEmptyVisible(false)
            }
            showBottomBar()
        }
    }

    /**
     * A null title falls back to the hero name from ConfigCache, using a heroId of 0 when j_2 is
     * null. The title text is always forced to white.
     */
    private fun setToolbarTitle(title: String?) {
        setTitle(
            title ?: ConfigCache.getInstance().getHeroName(j_2?.heroId ?: 0)
        )
        findViewById<TextView>(R.id.toolbar_title).setTextColor(ContextCompat.getColor(this, R.color.white_true))
    }

    /**
     * Runs when the original row is tapped. It logs the action first, then starts a transfer
     * through j_2.downloadWallpaper unless the file is already cached or a local copy exists.
     */
    private fun cacheOrigin() {
        val itemName =
            if (j_2?.hasSkinId() == true) Action.Hero_Detail_Skin_Detail_WallpaperHD else Action.Wallpaper_Detail_HD
        App.logEvent("ClientLog", itemName)
        // An empty list returns before indexing, but the event has already been logged.
        if (wallpapers.size == 0) return
        val wallpaper = wallpapers[currentIndex]
        if (wallpaper.img != null && wallpaper.name != null && wallpaper.id != null && j_2 != null) {
            d_2.f().a(c_2(1, "82_" + wallpaper.id))
            if (FileProviderHelper.isCached(j_2!!.heroId, FileProviderHelper.fileNameOf(wallpaper.img!!))) {
                Timber.d("url " + wallpaper.img + " in cache")
                return
            }
            if (j_2?.hasLocalCopy(wallpaper.img!!) == true) {
                Timber.d("url " + wallpaper.img + " exist")
                return
            }
            // The listener is installed before the transfer starts, so the first showProgress call
            // already reaches it.
            setOriginProgressListener()
            j_2!!.downloadWallpaper(wallpaper.img!!, wallpaper.id ?: 0L)
            j_2!!.sendDownloadEvent(wallpaper.id!!)
        }
    }

    /**
     * Runs when the save button is tapped. It logs the action and starts j_2.copyWallpaper, then
     * j_2.sendDownloadEvent, unless j_2.isDownloaded already reports the file.
     */
    private fun downloadWallpaper() {
        val itemName =
            if (j_2?.hasSkinId() == true) Action.Hero_Detail_Skin_Detail_WallpaperDownload else Action.Wallpaper_Detail_Download
        App.logEvent("ClientLog", itemName)
        if (wallpapers.size == 0) return
        val wallpaper = wallpapers[currentIndex]
        if (wallpaper.img != null && wallpaper.name != null && wallpaper.id != null && j_2 != null) {
            d_2.f().a(c_2(1, "82_" + wallpaper.id))
            // An already-saved wallpaper still sends the "82_" event but starts no copy.
            if (j_2!!.isDownloaded(wallpaper.img!!)) return
            setDownloadProgressListener()
            j_2!!.copyWallpaper(wallpaper.img!!, wallpaper.id ?: 0L)
            j_2!!.sendDownloadEvent(wallpaper.id!!)
        }
    }

    /**
     * Drives the original row: progress shows a percentage, pause blocks touches, and play or
     * playNext restore touches and either restore the size text or hide the row.
     */
    private fun setOriginProgressListener() {
        progressListener = object : PlayerControl {
            override fun play() {
                // The bounds check covers currentIndex being -1 or past the end of the list, and
                // falls back to a size of 0.
                val size = if (wallpapers.size > 0 && currentIndex < wallpapers.size) wallpapers[currentIndex].size else 0L
                val layout = findViewById<FrameLayout>(R.id.layoutOrigin)
                layout.visibility = View.VISIBLE
                val tvSize = findViewById<TextView>(R.id.tvSize)
                tvSize.text = getString(R.string.STRID_hero_basic_info_library_wallpaper_size, FormatUtils.formatStorageSize(size))
                touchEnabled = true
            }

            // Left empty, so the delayed hideRunnable from startSlide has no effect while this
            // listener is active.
            override fun stop() {
            }

            override fun playNext() {
                val layout = findViewById<FrameLayout>(R.id.layoutOrigin)
                layout.visibility = View.GONE
                touchEnabled = true
            }

            override fun pause() {
                setPlayMode(0)
                touchEnabled = false
            }

            override fun setPlayMode(progress: Int) {
                // runOnUiThread runs the update at once on the main thread and posts it otherwise,
                // so showProgress may be called from any thread.
                runOnUiThread {
                    val layout = findViewById<FrameLayout>(R.id.layoutOrigin)
                    layout.visibility = View.VISIBLE
                    val tvSize = findViewById<TextView>(R.id.tvSize)
                    tvSize.text = getString(R.string.STRID_hero_basic_info_library_wallpaper_progress, progress)
                }
            }
        }
    }

    /**
     * Drives the download strip: progress shows the bar and a percentage, playNext switches to the
     * success icon and also hides the original row, and stop hides the strip.
     */
    private fun setDownloadProgressListener() {
        progressListener = object : PlayerControl {
            override fun play() {
                // Play only hides the strip and restores touches. The later stop from hideRunnable
                // then finds the strip already hidden.
                stop()
                touchEnabled = true;
            }

            override fun pause() {
                setPlayMode(0)
                touchEnabled = false
            }

            override fun stop() {
                val layout = findViewById<LinearLayout>(R.id.layoutDownload)
                layout.visibility = View.GONE
            }

            override fun playNext() {
                val layout = findViewById<LinearLayout>(R.id.layoutDownload)
                layout.visibility = View.VISIBLE
                val success = findViewById<View>(R.id.imgSuccess)
                success.visibility = View.VISIBLE
                val progressLayout = findViewById<View>(R.id.layoutProgress)
                progressLayout.visibility = View.GONE
                touchEnabled = true;
                val container = findViewById<FrameLayout>(R.id.layoutOrigin)
                container.visibility = View.GONE
            }

            override fun setPlayMode(progress: Int) {
                runOnUiThread {
                    val layout = findViewById<LinearLayout>(R.id.layoutDownload)
                    layout.visibility = View.VISIBLE
                    val success = findViewById<View>(R.id.imgSuccess)
                    success.visibility = View.GONE
                    val progressLayout = findViewById<View>(R.id.layoutProgress)
                    progressLayout.visibility = View.VISIBLE
                    val progressBar = findViewById<ProgressBar>(R.id.progressBar)
                    progressBar.progress = progress
                    val tvProgress = findViewById<TextView>(R.id.tvProgress)
                    tvProgress.text = getString(R.string.STRID_hero_basic_info_library_wallpaper_progress, progress)
                }
            }
        }
    }

    /**
     * The action bar's showing state is the only toggle flag, and the bottom bar follows it.
     */
    private fun toggleBars() {
        if (supportActionBar != null && supportActionBar!!.isShowing) {
            hideBottomBar()
        } else {
            showBottomBar()
        }
    }

    override fun J() {
        g_2.b(this)
    }

    override fun M() {
        g_2.a(this)
    }

    override fun W() {
        g_2.c(this)
    }

    override fun getHeroName(): String? {
        // Returns the current wallpaper's img, not a name, or null whenever currentIndex is
        // outside the list.
        return if (currentIndex < 0 || currentIndex >= wallpapers.size) null else wallpapers[currentIndex].img
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * The index must be inside wallpapers, because it is used without a bounds check. It also
     * becomes currentIndex, the wallpaper that later save and original taps act on.
     */
    override fun setWallpaperSelected(index: Int, report: Boolean) {
        currentIndex = index
        val wallpaper = wallpapers[index]
        showWallpaper(wallpaper, report)
        // Each selection sends its own event with the "81_" prefix, whatever the value of report
        // is.
        val id = "81_${wallpaper.id}"
        d_2.f().a(c_2(1, id))
    }

    /**
     * Copies the launch extras into j_2, wires up the pager and click targets, and then picks
     * between URL mode with the zoom animation and the skin list loaded through
     * j_2.skinWallpapers().
     */
    override fun a(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("intent_param_hero_id")) {
                j_2!!.heroId = intent.getIntExtra("intent_param_hero_id", 0)
            }
            if (intent.hasExtra("EXTRA_SKIN_ID")) {
                j_2!!.skinId = intent.getIntExtra("EXTRA_SKIN_ID", -1)
            }
            if (intent.hasExtra("EXTRA_SKIN_IDS")) {
                j_2!!.skinIds = intent.getIntegerArrayListExtra("EXTRA_SKIN_IDS")
            }
        }

        // This colour is applied to layoutPreview only after the animation ends, or at once in
        // skin mode.
        backgroundColor = ContextCompat.getColor(this, if (ThemeUtils.isNightMode) R.color.c_333_night else R.color.c_333)
        adapter2 = WallpaperAdapter(this, wallpapers)
        // The page-change callback comes from j_2, so page selection is handled there rather than
        // in this class.
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(j_2!!.pageChangeCallback)
        findViewById<ViewPager2>(R.id.viewPager).adapter = adapter2
        findViewById<ViewPager2>(R.id.viewPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.gradient_wallpaper_top)
        findViewById<ImageView>(R.id.imgSave).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layoutOrigin).setOnClickListener(this)
        if (getIntent() != null && getIntent().hasExtra("EXTRA_URL")) {
            val intent = getIntent()
            if (intent != null) {
                val width = intent.getIntExtra("EXTRA_VIEW_WIDTH", 0)
                val height = intent.getIntExtra("EXTRA_VIEW_HEIGHT", 0)
                val contentViewHeight = intent.getIntExtra("EXTRA_CONTENT_VIEW_HEIGHT", 0)
                val x = intent.getIntExtra("EXTRA_VIEW_X", 0)
                val y = intent.getIntExtra("EXTRA_VIEW_Y", 0)
                val url = intent.getStringExtra("EXTRA_URL")!!
                // The cast assumes that EXTRA_WALLPAPERS was sent as a serialized list, as
                // startFromFragment does; any other value fails here.
                val items = intent.getSerializableExtra("EXTRA_WALLPAPERS") as ArrayList<Wallpaper>
                j_2!!.cursor = intent.getStringExtra("EXTRA_CURSOR")
                val index = intent.getIntExtra("EXTRA_INDEX", 0)
                j_2!!.heroId = intent.getIntExtra("EXTRA_HERO_ID", 0)
                j_2!!.category = intent.getIntExtra("extra_hero_sort", 0)
                // These lines store the value sent as EXTRA_LAYOUT in j_2.sortType and the value
                // sent as EXTRA_SORT_TYPE in j_2.page. j_2.sortType is then passed to the
                // animation as its layoutMode.
                j_2!!.sortType = intent.getIntExtra("EXTRA_LAYOUT", 0)
                j_2!!.page = intent.getIntExtra("EXTRA_SORT_TYPE", 0)
                urlMode = true
                hasMore = true
                startIndex = index
                showPreviewAnimation(width, height, contentViewHeight, x, y, url, j_2!!.sortType, items, index)
            }
        } else {
            urlMode = false
            findViewById<FrameLayout>(R.id.layoutPreview).setBackgroundColor(backgroundColor)
            j_2?.skinWallpapers()
        }
    }

    override fun a(appComponent: com.jess.arms.b.a.a) {
        DaggerGalleryPreviewComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * An empty result changes nothing. Otherwise the data is appended and the pager jumps to
     * index, which must fall within the combined list.
     */
    override fun showWallpapers(data: MutableList<Wallpaper>, index: Int) {
        if (data.isEmpty()) {
            return
        }
        wallpapers.addAll(data)
        adapter2.notifyDataSetChanged()
        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        showWallpaper(wallpapers[index], false)
    }

    override fun a1(): Boolean {
        return false
    }

    /**
     * Returns the layout resource that this activity inflates.
     */
    override fun b(savedInstanceState: Bundle?): Int {
        return R.layout.activity_skin_library_preview
    }

    /**
     * Throws if mRxPermissions was never assigned, because the field is lateinit.
     */
    override fun getPermissions(): RxPermissions = mRxPermissions

    /**
     * Progress is forwarded to the active listener and dropped while none is installed.
     */
    override fun showProgress(progress: Int) {
        progressListener?.setPlayMode(progress)
    }

    fun hideBottomBar() {
        findViewById<FrameLayout>(R.id.layoutBottom).visibility = View.GONE
        supportActionBar?.hide()
    }

    fun showBottomBar() {
        findViewById<FrameLayout>(R.id.layoutBottom).visibility = View.VISIBLE
        supportActionBar?.show()
    }

    /**
     * Returning false without calling super drops the whole gesture, so the pager and the buttons
     * ignore input while a transfer is paused.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (touchEnabled) super.dispatchTouchEvent(ev) else false
    }

    /**
     * Enables or disables the save button and dims it to half opacity when disabled.
     */
    override fun setEmptyVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.imgSave).isEnabled = visible
        findViewById<ImageView>(R.id.imgSave).alpha = if (visible) 1.0f else 0.5f
    }

    override fun g(message: String) {
        ToastUtils.showToast(this, message)
    }

    override fun showEmpty() {
        progressListener?.play()
    }

    /**
     * Directly sets the touch gate: false blocks all touches until a listener or a later call sets
     * it back to true.
     */
    override fun setCollected(collected: Boolean) {
        touchEnabled = collected
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgSave -> {
                downloadWallpaper()
            }
            R.id.layoutOrigin -> {
                cacheOrigin()
            }
            // Both image views route here from loadImage, so tapping a wallpaper shows or hides
            // the bars.
            R.id.imgWallpaper, R.id.imgWallpaperLandscape -> {
                toggleBars()
            }
        }
    }

    override fun onDestroy() {
        // Removes the pending hide so that it cannot touch views after the activity is destroyed.
        handler.removeCallbacks(hideRunnable)
        super.onDestroy()
    }

    /**
     * Posted by startSlide after 1000 ms and calls stop on whichever listener is active when it
     * runs.
     */
    private val hideRunnable = Runnable {
        progressListener?.stop()
    }

    override fun pauseSlide() {
        progressListener?.pause()
    }

    /**
     * A null or empty page ends paging. A first page refreshes the whole pager and shows item 0
     * with reporting, and later pages are inserted after the existing items.
     */
    override fun appendWallpapers(items: MutableList<Wallpaper>?) {
        if (items == null || items.isEmpty()) {
            hasMore = false
        } else {
            val count = wallpapers.size
            if (count == 0) {
                wallpapers.addAll(items)
                adapter2.notifyDataSetChanged()
                showWallpaper(wallpapers[0], true)
            } else {
                wallpapers.addAll(items)
                // For example, with 20 items already present and 10 arriving, positions 20 to 29
                // are announced as inserted.
                adapter2.notifyItemRangeInserted(count, items.size)
                Timber.d("notify items insert item count:" + items.size)
            }
        }
    }

    override fun startSlide() {
        handler.postDelayed(hideRunnable, 1000L)
    }

    override fun stopSlide() {
        // The current item is rebound after a finished transfer, so bind can choose the newly
        // stored file over the thumbnail.
        progressListener?.playNext()
        adapter2.notifyItemChanged(currentIndex)
    }

    /**
     * Assigned only in a(savedInstanceState); any use before that throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter2: WallpaperAdapter

    inner class WallpaperAdapter(private val context: Context, private val items: MutableList<Wallpaper>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val wallpaperHolder = holder as WallpaperViewHolder
            wallpaperHolder.bind(items[position], position)
            Timber.d("show Image index :$position")
            // Binding the last item requests the next page while more pages remain.
            if (urlMode && hasMore && position == items.size - 1) {
                this@GalleryPreviewActivity.j_2!!.loadWallpapers()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return WallpaperViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hero_skin_wallpaper, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size;
        }

    }

    private inner class WallpaperViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * Picks the image source for the wallpaper. Without an img the thumbnail is always used;
         * otherwise a stored file path is tried first, and the thumbnail is the fallback when no
         * path is found.
         */
        fun bind(wallpaper: Wallpaper, position: Int) {
            val file: File?;
            val url = if (wallpaper.img != null) {
                // Below Android Q, the runtime permission check applies only from M upward,
                // because checkSelfPermission does not exist before API 23.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this@GalleryPreviewActivity.checkSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        val cacheFile: File? = FileProviderHelper.cacheFileFor(this@GalleryPreviewActivity.j_2?.heroId ?: 0, wallpaper.img!!)
                        val path = cacheFile?.absolutePath
                        if (TextUtils.isEmpty(path)) wallpaper.thumbnail else path
                    } else {
                        // With write access, the path from cachedPathOf is tried before the file
                        // from cacheFileFor.
                        var path = FileProviderHelper.cachedPathOf(FileProviderHelper.fileNameOf(wallpaper.img!!))
                        if (TextUtils.isEmpty(path)) {
                            file = FileProviderHelper.cacheFileFor(this@GalleryPreviewActivity.j_2?.heroId ?: 0, wallpaper.img!!)
                            path = if (file != null) file.absolutePath else null
                            if (TextUtils.isEmpty(path)) {
                                path = wallpaper.thumbnail
                            }
                        }
                        path
                    }
                } else {
                    // From Q onward, no storage permission is checked, and only the file from
                    // cacheFileFor is tried.
                    val f: File? = FileProviderHelper.cacheFileFor(this@GalleryPreviewActivity.j_2?.heroId ?: 0, wallpaper.img!!)
                    var path = f?.absolutePath
                    if (TextUtils.isEmpty(path)) {
                        path = wallpaper.thumbnail
                    }
                    path
                }
            } else {
                wallpaper.thumbnail
            }
            Timber.d("wallpaper url :$url")
            loadImage(url, wallpaper.layout, position)
        }

        private fun loadImage(url: String?, layoutMode: Int?, position: Int) {
            // The placeholder is chosen before previewReady is updated. In URL mode the start
            // position and any page bound earlier get a transparent placeholder, so nothing grey
            // appears under the zooming copy.
            val placeHolder = if (urlMode) {
                if (previewReady) {
                    R.drawable.shape_gray_loading
                } else {
                    R.drawable.shape_trans
                }
            } else R.drawable.shape_gray_loading
            if (urlMode && startIndex == position) {
                previewReady = true
            }
            // Layout 1 loads into the landscape view and layout 2 into the portrait view. A null
            // or any other value loads nothing and leaves both views as they were.
            if (layoutMode != null && layoutMode == 1) {
                containerView.findViewById<View>(R.id.imgWallpaperLandscape).visibility = View.VISIBLE
                containerView.findViewById<View>(R.id.imgWallpaper).visibility = View.GONE
                val request = com.jess.arms.http.imageloader.glide.c_2.a(this@GalleryPreviewActivity)
                    .load(url)
                // The same placeholder is passed to both b and a on the request.
                request.b(placeHolder)
                request.a(placeHolder)
                request.into(containerView.findViewById<View>(R.id.imgWallpaperLandscape) as WallpaperLandscapeView)
                // This activity is the click listener, so taps on a page reach onClick and toggle
                // the bars.
                containerView.findViewById<View>(R.id.imgWallpaperLandscape).setOnClickListener(this@GalleryPreviewActivity)
            } else if (layoutMode != null && layoutMode == 2) {
                containerView.findViewById<View>(R.id.imgWallpaper).visibility = View.VISIBLE
                containerView.findViewById<View>(R.id.imgWallpaperLandscape).visibility = View.GONE
                val request = com.jess.arms.http.imageloader.glide.c_2.a(this@GalleryPreviewActivity)
                    .load(url)
                request.b(placeHolder)
                request.a(placeHolder)
                request.into(containerView.findViewById<View>(R.id.imgWallpaper) as WallpaperView)
                containerView.findViewById<View>(R.id.imgWallpaper).setOnClickListener(this@GalleryPreviewActivity)
            }
        }

    }
}
