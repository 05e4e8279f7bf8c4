/*
 * Shows a row holding a TagView of hero types that acts as a filter. The type list and callback
 * are fixed at construction. bindSelectedType rebuilds every tag from that list and marks the one
 * whose id matches. A tag click sends the HeroType to the callback and then sends two report
 * events.
 */
package app.hero.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.ui.adapter.hero.HeroListAdapter
import com.vellara.mvp.ui.widget.tagview.TagItem
import com.vellara.mvp.ui.widget.tagview.TagView

class HeroTypeTagHolder(containerView: View, heroTypes: MutableList<Hero.HeroType>, callback: HeroListAdapter.HeroItemCallback) : RecyclerView.ViewHolder(containerView), TagView.OnTagClickListener {

    private val containerView: View
    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear on the
     * next bindSelectedType.
     */
    private val heroTypes: MutableList<Hero.HeroType>
    private val callback: HeroListAdapter.HeroItemCallback

    init {
        this.containerView = containerView
        this.heroTypes = heroTypes
        this.callback = callback

        getContainerView().setVisibility(View.VISIBLE)
        getContainerView().findViewById<TagView>(R.id.tagView).setClickListener(this)
    }

    fun getContainerView(): View {
        return containerView
    }

    /**
     * Tags are cleared and rebuilt on every call rather than updated. If no type has the given id,
     * no tag is marked: for example, passing -1 when the ids are 1 to 5 leaves all tags
     * unselected.
     */
    fun bindSelectedType(selectedHeroType: Int) {
        val tagView = getContainerView().findViewById<TagView>(R.id.tagView)
        tagView.clearTags()
        val tags = ArrayList<TagItem>(heroTypes.size)
        heroTypes.forEach { heroType: Hero.HeroType ->
            tags.add(TagItem(
                heroType.id,
                heroType.label,
                android.R.color.transparent,
                android.R.color.transparent,
                heroType.id == selectedHeroType,
                true,
                heroType
            ))
        }
        tagView.addTags(tags)
    }

    override fun onTagClick(tag: TagItem, view: View) {
        // The cast holds for tags built in bindSelectedType, which pass the HeroType itself as the
        // last TagItem argument.
        callback.onHeroTypeClicked(tag.origin as Hero.HeroType)
        com.jess.arms.sdk.reporter.d_2.f().a(com.jess.arms.sdk.reporter.c_2(1, 73))
        val report = com.jess.arms.sdk.reporter.a(Action.Hero_HeroType, "ClientLog")
        val params = report.a()
        params.putInt("type", tag.type)
        App.logEvent("ClientLog", params)
    }
}
