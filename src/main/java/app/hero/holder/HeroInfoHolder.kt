/*
 * Shows a hero as a search-result row, built on the j base holder. Calling a(hero, position)
 * stores the hero, loads its icon, sets the name and rebuilds the type labels. Clicking the row
 * runs the base class's onClick and then passes the stored hero to the search callback. Each label
 * gets a right margin so that several labels in the row sit apart.
 */
package app.hero.holder

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.ui.adapter.hero.HeroSearchAdapter
import com.vellara.mvp.ui.widget.NiceImageView

class HeroInfoHolder(containerView: View, callback: HeroSearchAdapter.SearchCallback) : j<Hero>(containerView) {

    private val containerView: View
    private val callback: HeroSearchAdapter.SearchCallback
    /**
     * Declared lateinit, so a click before a(...) has run throws
     * UninitializedPropertyAccessException; binding must come first.
     */
    private lateinit var hero: Hero

    init {
        this.containerView = containerView
        this.callback = callback

        getContainerView().setOnClickListener(this)
    }

    /**
     * Builds the same label as the avatar row plus a trailing margin of the given size. The dot's
     * bounds are set explicitly because setCompoundDrawables uses them as given.
     */
    private fun createTypeLabel(type: String): TextView {
        val context = getContainerView().getContext()!!
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, com.jess.arms.e.a.a(context, 12f))
        layoutParams.setMargins(0, 0, com.jess.arms.e.a.a(context, 4f), 0)
        val icon = ContextCompat.getDrawable(context, R.drawable.shape_gray_dot_2dp)!!
        icon.setAlpha(128)
        icon.setBounds(0, 0, com.jess.arms.e.a.a(context, 2f), com.jess.arms.e.a.a(context, 2f))
        val label = TextView(context)
        label.setTextColor(ContextCompat.getColor(context, R.color.c_999))
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        label.setText(type)
        label.setEllipsize(TextUtils.TruncateAt.END)
        label.setMaxLines(1)
        label.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        label.setCompoundDrawables(icon, null, null, null)
        label.setCompoundDrawablePadding(com.jess.arms.e.a.a(context, 1f))
        label.setLayoutParams(layoutParams)

        return label
    }

    fun getContainerView(): View {
        return containerView
    }

    /**
     * The position argument is not used; the row depends only on the hero.
     */
    override fun a(hero: Hero, position: Int) {
        this.hero = hero
        getContainerView().findViewById<NiceImageView>(R.id.imgAvatar).setUrl(this.hero.getIconUrl(), 0, R.drawable.icon_header_default_rect, R.drawable.icon_header_default_rect)
        getContainerView().findViewById<TextView>(R.id.tvHeroName).text = this.hero.heroName
        // Old labels are removed before new ones are added, so a recycled row never keeps the
        // previous hero's types. A null heroTypes list leaves the row empty.
        getContainerView().findViewById<LinearLayout>(R.id.layoutHeroTypes).removeAllViews()
        this.hero.heroTypes?.forEach { type: Hero.HeroType ->
            getContainerView().findViewById<LinearLayout>(R.id.layoutHeroTypes).addView(createTypeLabel(type.label))
        }
    }

    override fun onClick(v: View?) {
        // The base handler runs first, and then the callback gets the hero.
        super.onClick(v)
        callback.onHeroClicked(hero)
    }
}
