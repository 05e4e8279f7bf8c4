/*
 * Draws one skin card and forwards taps on it. Binding stores the skin and its position, loads the
 * skin picture and the sort badge with their placeholders, sets the name, and paints an optional
 * bottom-to-top gradient strip. A later tap reports the stored skin and position to the
 * HeroDetailListener and logs two client events.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.jess.arms.application.j
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mobile.R as MobileR
import com.vellara.mvp.model.entity.battle.Skin
import com.vellara.mvp.ui.adapter.hero.HeroDetailAdapter
import com.vellara.mvp.ui.widget.NetImageView

class SkinHolder(val containerView: View, private val callback: HeroDetailAdapter.HeroDetailListener) : j<Skin>(containerView) {
    /**
     * Filled on each bind; a click before the first bind would throw, since the field is lateinit.
     */
    private lateinit var skin: Skin
    private var position: Int = 0

    init {
        // The holder is its own click listener, so onClick below handles taps anywhere on the
        // card.
        containerView.setOnClickListener(this)
    }

    override fun a(data: Skin, position: Int) {
        skin = data
        this.position = position
        containerView.findViewById<NetImageView>(R.id.imgSkin).setUrl(data.skinPicture, 2,
                MobileR.drawable.placeholder_loading_v, MobileR.drawable.placeholder_loading_v)
        // The size mode is left at its default for the sort badge
        containerView.findViewById<NetImageView>(R.id.imgSort).setUrl(data.skinSort2, placeholder = MobileR.drawable.shape_trans, error = MobileR.drawable.shape_trans)
        containerView.findViewById<TextView>(R.id.tvSkinName).text = data.skinName
        // Only skins with colors get a gradient. Visibility is set afterwards, so a reused row
        // without colors hides the strip.
        if (data.haveSkinColor()) {
            val background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, data.skinColors)
            containerView.findViewById<View>(R.id.skinColor).setBackgroundDrawable(background)
        }
        containerView.findViewById<View>(R.id.skinColor).visibility = if (data.haveSkinColor()) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        // The base handler runs before the callback and the two log events.
        super.onClick(v)
        callback.onSkinClick(skin, position)
        App.logEvent("ClientLog", Action.Hero_Detail_Skin)
        App.logEvent("ClientLog", Action.Hero_Detail_Skin_Detail)
    }
}
