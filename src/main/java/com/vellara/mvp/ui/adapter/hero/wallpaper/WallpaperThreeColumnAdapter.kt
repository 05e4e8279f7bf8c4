/*
 * Shows wallpapers in a paged list: one photo row for each entry in dataSource, then any extra
 * rows that PaginationAdapter counts past the data. getItemViewType picks the kind of row from its
 * position. onCreateViewHolder turns that kind into either a WallpaperViewHolder or a no-more
 * footer, and onBindViewHolder fills in only the wallpaper holders. Every wallpaper holder gets
 * the same click callback and the enabled flag.
 */
package com.vellara.mvp.ui.adapter.hero.wallpaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.vellara.hero.skill.WallpaperViewHolder
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.Wallpaper
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.widget.NetImageView

class WallpaperThreeColumnAdapter(private val context: Context, private val dataSource: MutableList<Wallpaper>,
                                  private val callback: WallpaperClickListener,
                                  paginationListener: PaginationAdapter.PaginationListener):
        PaginationAdapter<Wallpaper>(dataSource, paginationListener) {

    /**
     * This is read only when a holder is created, so each holder keeps the value it was built
     * with.
     */
    private var enabled = true
    private val photoViewType = 101

    override fun onBindViewHolder(holder: j<Wallpaper>, position: Int) {
        super.onBindViewHolder(holder, position)
        // A footer row sits at an index past the data, so skipping holders that are not wallpaper
        // holders keeps dataSource[position] in range.
        if (holder is WallpaperViewHolder) {
            holder.a(dataSource[position], position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 6 wallpapers, positions 0 to 5 give 101 and position 6 gives pageSize, which
        // onCreateViewHolder sends to the footer branch.
        return if (position < dataSource.size) photoViewType else pageSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): j<Wallpaper> {
        return if (viewType == photoViewType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_hero_base_info_gallery, parent, false)
            WallpaperViewHolder(view, callback, enabled)
        } else {
            createNoMoreHolder(context, parent)!!
        }
    }

    interface WallpaperClickListener {
        fun onWallpaperClick(wallpaper: Wallpaper, position: Int, imageView: NetImageView)
    }
}
