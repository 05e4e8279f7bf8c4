/*
 * Binds Hero search results into HeroInfoHolder rows inflated from item_hero_search, and clicks
 * are reported through SearchCallback. The same list and the load-more listener are passed to
 * PaginationAdapter.
 */
package com.vellara.mvp.ui.adapter.hero

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.hero.holder.HeroInfoHolder
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.ui.adapter.PaginationAdapter

class HeroSearchAdapter(
    private val context: Context,
    private val heroes: MutableList<Hero>,
    private val callback: SearchCallback,
    loadMoreListener: PaginationAdapter.PaginationListener
) : PaginationAdapter<Hero>(heroes, loadMoreListener) {
    interface SearchCallback {
        fun onHeroClicked(hero: Hero)
    }

    override fun onBindViewHolder(holder: j<Hero>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Reads heroes by position, the same list object the base class holds.
        holder.setData(heroes[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): j<Hero> {
        return HeroInfoHolder(LayoutInflater.from(context).inflate(R.layout.item_hero_search, parent, false),
            callback
        )
    }
}
