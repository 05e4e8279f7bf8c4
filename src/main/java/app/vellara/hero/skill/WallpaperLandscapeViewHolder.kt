/*
 * Shows one wallpaper thumbnail in a WallpaperLandscapeView with an optional new badge, and
 * forwards taps on the row to a click listener. The binding override stores the item and its
 * position, which onClick later passes to the callback together with the picture view. The whole
 * row is the click target and is registered once in init.
 */
package app.vellara.hero.skill

import android.view.View
import android.widget.ImageView
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mobile.R as AppR
import com.vellara.mvp.model.entity.hero.Wallpaper
import com.vellara.mvp.ui.adapter.hero.wallpaper.WallpaperThreeColumnAdapter
import com.vellara.mvp.ui.widget.WallpaperLandscapeView

class WallpaperLandscapeViewHolder(
    val containerView: View,
    private val callback: WallpaperThreeColumnAdapter.WallpaperClickListener,
    private val showNewBadge: Boolean
) : j<Wallpaper>(containerView), View.OnClickListener {

    private lateinit var itemData: Wallpaper
    private var position: Int = 0

    init {
        containerView.setOnClickListener(this)
    }

    override fun a(data: Wallpaper, position: Int) {
        this.itemData = data
        this.position = position
        containerView.findViewById<WallpaperLandscapeView>(AppR.id.imgPicture).setUrl(data.getThumbnail(), 4,
            R.drawable.placeholder_loading_info, R.drawable.placeholder_loading_info)

        // The badge shows only when the holder was built with showNewBadge and the item's isNew is
        // exactly 1; any other value hides it with GONE.
        containerView.findViewById<ImageView>(AppR.id.imgNew).visibility = if (showNewBadge && (data.isNew == 1)) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view stops here, after the base click handling has already run.
        v ?: return
        callback.onWallpaperClick(itemData, position, containerView.findViewById<WallpaperLandscapeView>(AppR.id.imgPicture))
    }
}
