/*
 * Shows or hides a horizontally scrolling list of hero skins under its title. setSkins is the only
 * way data gets in. A non-null list makes the title and the list visible, then builds a
 * HeroSkinAdapter over the skins. The listener is passed on, so taps on a skin reach the
 * HeroDetailListener. A null list hides both views.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.battle.Skin
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.ui.adapter.hero.HeroDetailAdapter
import com.vellara.mvp.ui.adapter.hero.HeroSkinAdapter

class HeroSkinListHolder(val containerView: View, private val callback: HeroDetailAdapter.HeroDetailListener) : j<Topic>(containerView) {
    override fun a(data: Topic, position: Int) {}
    fun setSkins(skins: MutableList<Skin>?) {
        // An empty but non-null list still shows the title and the list area.
        if (skins != null) {
            containerView.findViewById<TextView>(R.id.tvSkin).visibility = View.VISIBLE
            containerView.findViewById<ViewGroup>(R.id.recyclerView).visibility = View.VISIBLE
            // A new layout manager and adapter are created on every call, replacing any set
            // before.
            val layoutManager = LinearLayoutManager(containerView.context, LinearLayoutManager.HORIZONTAL, false)
            containerView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
            containerView.findViewById<RecyclerView>(R.id.recyclerView).adapter = HeroSkinAdapter(containerView.context, skins, callback)
        } else {
            containerView.findViewById<TextView>(R.id.tvSkin).visibility = View.GONE
            containerView.findViewById<ViewGroup>(R.id.recyclerView).visibility = View.GONE
        }
    }
}
