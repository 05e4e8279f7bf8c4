/*
 * Shows one skill icon in a hero's skill row and reports taps to a SkillCallback. bindSkill stores
 * the skill and its position, and marks the selected skill with a blue border instead of a
 * transparent background. A tap anywhere on the item then hands that stored pair to
 * onSkillSelected.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.view.View
import android.widget.FrameLayout
import com.jess.arms.base.BaseHolder
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.ui.widget.NetImageView
import app.hero.holder.SkillAdapter.SkillCallback

class SkillHolder(val containerView: View, private val callback: SkillCallback) : com.jess.arms.application.j<Hero.Skill>(containerView) {
    private var skill: Hero.Skill? = null
    private var position = 0

    init {
        containerView.setOnClickListener(this)
    }

    fun bindSkill(data: Hero.Skill, position: Int, selected: Boolean) {
        skill = data
        this.position = position
        containerView.findViewById<FrameLayout>(R.id.imgAvatarWrapper).setBackgroundResource(if (selected) com.vellara.mobile.R.drawable.shape_blue_border_2dp else com.vellara.mobile.R.color.transparent)
        containerView.findViewById<NetImageView>(R.id.imgAvatar).setCircleUrl(data.icon,
                com.vellara.mobile.R.drawable.icon_header_default_rect, com.vellara.mobile.R.drawable.icon_header_default_rect)
    }

    override fun a(data: Hero.Skill, position: Int) {}

    override fun onClick(v: View?) {
        super.onClick(v)
        // Before the first bindSkill the skill is null, so the tap is not forwarded.
        skill?.let { callback.onSkillSelected(it, position) }
    }
}
