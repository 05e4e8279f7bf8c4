/*
 * Binds a Hero's icon URL and name into a row and forwards row clicks to the given listener with
 * the hero and position saved at bind time.
 */
package app.hero.holder2

import android.view.View
import com.jess.arms.application.j
import com.jess.arms.base.DefaultAdapter
import com.vellara.mvp.model.entity.config.Hero
import kotlinx.android.synthetic.main.item_hero.view.*

class HeroViewHolder(val containerView: View, private val onRecyclerViewItemClickListener: DefaultAdapter.OnRecyclerViewItemClickListener<Hero>)
    : j<Hero>(containerView) {
    // Set in a(); a click before the first a() call would throw on this uninitialized lateinit
    // property.
    private lateinit var hero: Hero
    private var position = -1

    init {
        containerView.setOnClickListener(this)
    }

    override fun a(data: Hero, position: Int) {
        hero = data
        this.position = position
        containerView.imgAvatar.setUrl(data.iconUrl)
        containerView.tvName.text = data.heroName
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view == containerView) {
            onRecyclerViewItemClickListener.onItemClick(view, itemViewType, hero, position)
        }
    }
}
