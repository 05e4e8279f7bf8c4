/*
 * Lists heroes with one layout, building each row's HeroViewHolder around the listener given at
 * construction.
 */
package com.vellara.mvp.ui.adapter.library

import android.view.View
import app.hero.holder2.HeroViewHolder
import com.jess.arms.application.j
import com.jess.arms.application.k
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero

class HeroLibraryAdapter(dataSource: List<Hero>, private val listener: k.b_2<Hero>):
        k<Hero>(dataSource) {

    override fun a(view: View, position: Int): j<Hero> {
        return HeroViewHolder(view, listener)
    }

    /**
     * Position is ignored, so every row uses item_library_hero.
     */
    override fun b(position: Int): Int {
        return R.layout.item_library_hero
    }
}
