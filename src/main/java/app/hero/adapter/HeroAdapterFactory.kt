/*
 * A static helper builds the hero search adapter from a view and a list, and another returns an
 * empty hero list.
 */
package app.hero.adapter

import app.hero.contract.HeroRecommendView
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.adapter.hero.HeroSearchAdapter

abstract class HeroAdapterFactory {
    companion object {
        @JvmStatic
        fun createAdapter(view: HeroRecommendView, dataSource: MutableList<Hero>): HeroSearchAdapter {
            // The same view is cast to both listener interfaces; ClassCastException is thrown if
            // it does not implement each of them.
            return HeroSearchAdapter(view.context, dataSource, view as HeroSearchAdapter.SearchCallback, view as PaginationAdapter.PaginationListener)
        }

        @JvmStatic
        fun createHeroList(): List<Hero> {
            return ArrayList()
        }
    }
}
