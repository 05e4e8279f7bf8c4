/*
 * Uses the same paging layout with landscape wallpaper rows: positions inside dataSource get type
 * 101 and a WallpaperLandscapeViewHolder inflated from the landscape gallery layout, and later
 * positions get a no-more footer. Click handling reuses
 * WallpaperThreeColumnAdapter.WallpaperClickListener, which is passed with the enabled flag to
 * every landscape holder.
 */
package com.vellara.mvp.ui.adapter.hero.wallpaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.vellara.hero.skill.WallpaperLandscapeViewHolder
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.Wallpaper
import com.vellara.mvp.ui.adapter.PaginationAdapter

class WallpaperTwoColumnAdapter(private val context: Context, private val dataSource: MutableList<Wallpaper>,
                                private val callback: WallpaperThreeColumnAdapter.WallpaperClickListener,
                                paginationListener: PaginationAdapter.PaginationListener):
        PaginationAdapter<Wallpaper>(dataSource, paginationListener) {

    private var enabled = true
    private val photoViewType = 101

    override fun onBindViewHolder(holder: j<Wallpaper>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The footer holder fails this check, so the index past the end of dataSource is never
        // read.
        if (holder is WallpaperLandscapeViewHolder) {
            holder.a(dataSource[position], position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < dataSource.size) photoViewType else pageSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): j<Wallpaper> {
        return if (viewType == photoViewType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_hero_base_info_gallery_landscape, parent, false)
            WallpaperLandscapeViewHolder(view, callback, enabled)
        } else {
            // The !! throws a NullPointerException if createNoMoreHolder returns null.
            createNoMoreHolder(context, parent)!!
        }
    }
}
