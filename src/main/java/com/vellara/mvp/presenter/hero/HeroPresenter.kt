/*
 * Loads hero lists for the hero selection view. Each method casts the response data to its entity
 * type and forwards to the view only when the list is present.
 */
package com.vellara.mvp.presenter.hero

import app.hero.contract.HeroListModel
import app.hero.contract.HeroSelectView
import com.jess.arms.mvp.BasePresenter
import com.vellara.mvp.model.entity.hero.FreeHero
import com.vellara.mvp.model.entity.hero.HeroData

class HeroPresenter(model: HeroListModel, rootView: HeroSelectView) : BasePresenter<HeroListModel, HeroSelectView>(model, rootView) {
    fun loadFreeHeroes() {
        a("freeHero", mModel.freeHeroList, { resp ->
            var data = resp.data as FreeHero
            var heroes = data.heros
            if (heroes != null) {
                mRootView.showSelectedIds(heroes)
            }
        }, null)
    }

    fun loadNewHero() {
        a("newHero", mModel.newHeroList, { hero ->
            var heroData = hero.data as HeroData
            val newHeroes = heroData.list
            if (newHeroes != null && !newHeroes.isEmpty()) {
                // Only the first new hero is passed on, and an empty or missing list leaves the
                // view untouched.
                mRootView.setSelectedPosition(newHeroes[0])
            }
        }, null)
    }
}
