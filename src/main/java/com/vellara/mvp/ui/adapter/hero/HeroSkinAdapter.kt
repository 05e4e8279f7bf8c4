/*
 * Lists a hero's skins on the DefaultAdapter base: every view type uses the one skin item layout
 * and gets a SkinHolder that carries the HeroDetailListener.
 */
package com.vellara.mvp.ui.adapter.hero

import android.content.Context
import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.battle.Skin
import com.vellara.mvp.ui.holder.hero.detail.SkinHolder

class HeroSkinAdapter(context: Context,
                      dataSource: MutableList<Skin>,
                      private val callback: HeroDetailAdapter.HeroDetailListener
) : DefaultAdapter<Skin>(dataSource) {
    /**
     * skins is the same list object given to the base class.
     */
    private val skins = dataSource

    override fun getHolder(view: View, viewType: Int): BaseHolder<Skin> {
        return SkinHolder(view,callback)
    }

    override fun onBindViewHolder(holder: BaseHolder<Skin>, position: Int) {
        // The cast holds because getHolder only ever returns a SkinHolder.
        val skinHolder = holder as SkinHolder
        skinHolder.setData(skins[position], position)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_hero_detail_skin_item
    }

}
