/*
 * Feeds a list-style view with one cell per player, showing an avatar and a name. Cells are reused
 * through a tag holding their two views, so inflation and view lookups happen only for new cells.
 * The avatar load is built on every bind with a fade-in transition and a border in a divider
 * colour picked once, at construction, from the night mode flag.
 */
package com.vellara.mvp.ui.adapter.esport

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.GenericTransitionOptions
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Player

class TeammemberAdapter(private val context: Context,
                        private val dataSource: List<Player>) : BaseAdapter() {

    /**
     * Read only once, so a theme change after construction does not update the colour.
     */
    private val dividerColor = ContextCompat.getColor(context, if (ThemeUtils.isNightMode) R.color.divider_line_night else R.color.divider_line)

    private class VH {
        lateinit var imgAvatar: ImageView
        lateinit var tvName: TextView
    }

    override fun getCount() = dataSource.size

    override fun getItem(position: Int): Any = dataSource[position]

    /**
     * Ids are positions, so they are not tied to a particular player.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * A recycled view is expected to carry the VH tag that this method set when it inflated it.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var v = view
        val holder: VH
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_esport_team_info_members_cell, parent, false)
            holder = VH()
            holder.imgAvatar = v.findViewById(R.id.imgAvatar)
            holder.tvName = v.findViewById(R.id.tvName)
            v.tag = holder
        } else {
            holder = v.tag as VH
        }

        val player = dataSource[position]

        @SuppressLint("CheckResult")
        val options = com.jess.arms.http.imageloader.glide.c_2.a(context)
                .load(player.icon)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))


        // Round avatar with a 1px border in the divider colour
        val circleTransformation = com.jess.arms.http.imageloader.glide.a(context,
                Integer.MAX_VALUE,
                0,
                1,
                dividerColor, 15)

        // The same default avatar drawable is passed to both b and a before into starts the load
        // into the avatar view.
        with(options) {
            a(circleTransformation)
            b(R.drawable.icon_header_default2)
            a(R.drawable.icon_header_default2)
            into(holder.imgAvatar)
        }

        holder.tvName.text = player.name

        // v was inflated above when it came in null, so it is set by this point.
        return v!!
    }
}
