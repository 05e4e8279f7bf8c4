/*
 * Shows one wallpaper thumbnail in a WallpaperView and shows or hides a new badge. The binding
 * override keeps the item and its position in fields. onClick reads those fields and passes them
 * to the click listener along with the picture view, so binding must come before a click.
 */
package app.vellara.hero.skill

import android.view.View
import android.widget.ImageView
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mobile.R as AppR
import com.vellara.mvp.model.entity.hero.Wallpaper
import com.vellara.mvp.ui.adapter.hero.wallpaper.WallpaperThreeColumnAdapter
import com.vellara.mvp.ui.widget.WallpaperView

class WallpaperViewHolder(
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
        containerView.findViewById<WallpaperView>(AppR.id.imgPicture).setUrl(data.getThumbnail(), 4,
            R.drawable.placeholder_loading_v, R.drawable.placeholder_loading_v)

        // Visible only when showNewBadge is true and isNew equals 1; for example, isNew of 0 or 2
        // gives GONE.
        containerView.findViewById<ImageView>(AppR.id.imgNew).visibility = if (showNewBadge && (data.isNew == 1)) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v ?: return
        // The picture view is found again at click time and passed with the item and its bound
        // position.
        callback.onWallpaperClick(itemData, position, containerView.findViewById<WallpaperView>(AppR.id.imgPicture))
    }
}
