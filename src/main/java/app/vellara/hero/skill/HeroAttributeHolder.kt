/*
 * Shows a hero's attributes in a collapsible section of a detail list item. bind stores the hero
 * id, applies the expanded state and fills the attribute container from ConfigCache. Tapping the
 * toggle row logs an event, notifies the listener and flips the state. The expanded flag lives in
 * the toggle row's view tag, so toggleExpanded must write the tag before updateToggleView reads it
 * back.
 */
package app.vellara.hero.skill

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jess.arms.application.j
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R as AppR
import com.vellara.app.localData.ConfigCache
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.ui.adapter.hero.HeroDetailAdapter
import timber.log.Timber

class HeroAttributeHolder(val containerView: View, private val callback: HeroDetailAdapter.HeroDetailListener) : j<Topic>(containerView) {

    private var heroId = 0
    /**
     * Copy of the toggle row's tag. updateToggleView overwrites it from the tag on each call, and
     * a null tag means collapsed.
     */
    private var expanded = false

    init {
        // The holder itself receives the click, which is handled in onClick below.
        containerView.findViewById<RelativeLayout>(AppR.id.layoutToggle).setOnClickListener(this)
    }

    override fun a(data: Topic, position: Int) {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.layoutToggle -> {
                App.logEvent("ClientLog", Action.Hero_Detail_Toggle_Attribute)
                callback.onTopPlayerClick2()
                toggleExpanded()
            }
        }
    }

    private fun showAttributes() {
        // Rows are built only while the container is empty. Once it is filled, it stays as built
        // even if bind is called again with another hero id.
        if (containerView.findViewById<LinearLayout>(AppR.id.layoutAttrs).childCount > 0) {
            return
        }

        val attrs = ConfigCache.getInstance().getHero(heroId)?.attributes
        if (attrs.isNullOrEmpty()) {
            Timber.d("no Skill data")
            containerView.findViewById<LinearLayout>(AppR.id.layoutAttrs).removeAllViews()
            return
        }

        val layoutContainer = LinearLayout(containerView.context).apply {
            orientation = LinearLayout.VERTICAL
            val paddingV = com.jess.arms.e.a.a(containerView.context, 8F)
            setPadding(0, paddingV, 0, paddingV)
        }

        // Puts attributes two per row and stops before the last three. With 7 attributes, i runs 0
        // then 2, so indices 0 to 3 fill two rows.
        for (i in 0 until attrs.size - 1 - 2 step 2) {
            val key0 = attrs[i]
            val key1 = attrs[i + 1]

            val v = LayoutInflater.from(containerView.context).inflate(R.layout.layout_hero_detail_base_info_attribute, containerView as ViewGroup, false)
            v.findViewById<TextView>(R.id.tvKey0).text = key0.name
            v.findViewById<TextView>(R.id.tvValue0).text = key0.value
            v.findViewById<TextView>(R.id.tvKey1).text = key1.name
            v.findViewById<TextView>(R.id.tvValue1).text = key1.value
            layoutContainer.addView(v)
        }

        // 不足两行的，或末尾不足两行的，又或分两行
        for (i in attrs.size - 1 downTo maxOf(attrs.size - 1 - 2 + 1 - attrs.size % 2, 0) step 1) {
            // The loop above gives each remaining index its own row, counting down from the last
            // index. With 7 attributes the lower bound is max(7-2-1, 0) = 4, giving 6, 5, 4. With
            // 3 attributes the bound is 0, giving 2, 1, 0.
            val key = attrs[i]

            val v = LayoutInflater.from(containerView.context).inflate(R.layout.layout_hero_detail_base_info_attribute_2, containerView as ViewGroup, false)
            v.findViewById<TextView>(R.id.tvKey).text = key.name
            v.findViewById<TextView>(R.id.tvValue).text = key.value

            // Only the row for index size minus 3 loses its bottom padding. For 7 attributes that
            // is index 4.
            v.setPadding(v.paddingStart, v.paddingTop, v.paddingRight, if (i == attrs.size - 1 - 2) 0 else v.paddingBottom)

            layoutContainer.addView(v)
        }

        // The vertical wrapper is added as a single child, and that child is what the empty check
        // above detects.
        containerView.findViewById<LinearLayout>(AppR.id.layoutAttrs).addView(layoutContainer)
    }

    private fun updateToggleView() {
        expanded = if (containerView.findViewById<RelativeLayout>(AppR.id.layoutToggle).tag == null) {
            false
        } else {
            containerView.findViewById<RelativeLayout>(AppR.id.layoutToggle).tag as Boolean
        }
        if (expanded) {
            containerView.findViewById<TextView>(AppR.id.tvAttrs).visibility = View.VISIBLE
            containerView.findViewById<LinearLayout>(AppR.id.layoutAttrs).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(AppR.id.imgArrowUp).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(AppR.id.imgArrowDown).visibility = View.INVISIBLE
        } else {
            containerView.findViewById<TextView>(AppR.id.tvAttrs).visibility = View.GONE
            containerView.findViewById<LinearLayout>(AppR.id.layoutAttrs).visibility = View.GONE
            containerView.findViewById<ImageView>(AppR.id.imgArrowUp).visibility = View.INVISIBLE
            containerView.findViewById<ImageView>(AppR.id.imgArrowDown).visibility = View.VISIBLE
        }
    }

    private fun toggleExpanded() {
        expanded = !expanded
        // Written before updateToggleView runs, because that method reads the state back from this
        // tag.
        containerView.findViewById<RelativeLayout>(AppR.id.layoutToggle).tag = expanded

        updateToggleView()
    }

    fun bind(heroId: Int) {
        this.heroId = heroId

        // Visibility is set before the rows are built, so the rows are created even while the
        // section stays collapsed.
        updateToggleView()
        showAttributes()
    }
}
