/*
 * Shows a weekly-free hero tile. bindHero looks the hero up by id in ConfigCache, shows its
 * free-hero avatar and name, and keeps the result for clicks. Only the avatar view is clickable,
 * and a click passes the hero to the list callback and then sends two report events.
 */
package app.hero.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.localData.ConfigCache
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.ui.adapter.hero.HeroListAdapter
import com.vellara.mvp.ui.widget.HeroAvatarView1

class WeeklyFreeHeroHolder(containerView: View, callback: HeroListAdapter.HeroItemCallback) : RecyclerView.ViewHolder(containerView),
    View.OnClickListener {

    private val containerView: View
    private val callback: HeroListAdapter.HeroItemCallback
    private var hero: Hero? = null

    init {
        this.containerView = containerView
        this.callback = callback
        getContainerView().findViewById<HeroAvatarView1>(R.id.imgHero).setOnClickListener(this)
    }

    fun getContainerView(): View {
        return containerView
    }

    fun bindHero(heroId: Int) {
        // If the cache has no hero for this id, hero becomes null: the avatar and name are set to
        // null, and clicks are ignored until a later bind finds a hero.
        hero = ConfigCache.getInstance().getHero(heroId)
        val avatar: String? = hero?.getFreeAvatar()
        getContainerView().findViewById<HeroAvatarView1>(R.id.imgHero).setUrl(avatar, 4, R.drawable.icon_header_default_rect, R.drawable.icon_header_default_rect)
        getContainerView().findViewById<TextView>(R.id.tvHeroName).text = hero?.heroName
    }

    override fun onClick(v: View?) {
        // The id in both report calls comes from the cached hero, not from the id passed to
        // bindHero.
        hero?.let {
            callback.onHeroClicked(it)
            com.jess.arms.sdk.reporter.d_2.f().a(com.jess.arms.sdk.reporter.c_2(1, "72_" + hero?.heroId))
            val report = com.jess.arms.sdk.reporter.a(Action.Hero_WeeklyFree, "ClientLog")
            val params = report.a()
            params.putInt("hero_id", hero?.heroId ?: 0)
            App.logEvent("ClientLog", params)
        }
    }
}
