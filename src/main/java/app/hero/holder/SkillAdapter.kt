/*
 * Lists a hero's skill icons. a(...) makes a SkillHolder for each row, b gives the same layout for
 * every position, and onBindViewHolder tells each holder whether its position is the selected one.
 * The first skill stays selected until setSelectedPosition is called.
 */
package app.hero.holder

import android.content.Context
import android.view.View
import com.jess.arms.application.j
import com.jess.arms.application.k
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.ui.holder.hero.detail.SkillHolder

class SkillAdapter(context: Context, dataSource: MutableList<Hero.Skill>, callback: SkillCallback) : k<Hero.Skill>(
    dataSource
) {
    /**
     * This is the same list instance that is passed to the base class.
     */
    private val skills: MutableList<Hero.Skill>
    private val callback: SkillCallback
    private var selectedPosition = 0

    interface SkillCallback {
        fun onSkillSelected(skill: Hero.Skill, position: Int)
    }

    init {
        skills = dataSource
        this.callback = callback
    }

    override fun a(convertView: View, position: Int): j<Hero.Skill> {
        return SkillHolder(convertView, callback)
    }

    /**
     * The cast is valid because a(...) only ever creates SkillHolder instances.
     */
    override fun onBindViewHolder(holder: j<Hero.Skill>, position: Int) {
        (holder as SkillHolder).bindSkill(skills.get(position), position, position == selectedPosition)
    }

    override fun b(position: Int): Int {
        return R.layout.item_hero_detail_skill_icon
    }

    /**
     * Only stores the index; rows show the new selection when they are next bound.
     */
    fun setSelectedPosition(p: Int) {
        selectedPosition = p
    }
}
