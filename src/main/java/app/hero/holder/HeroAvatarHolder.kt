/*
 * Shows one hero as a list row: bind stores the hero, loads its avatar, shows or hides a "new"
 * badge, sets the name and rebuilds one small gray-dot label per hero type. The whole row is the
 * click target, and onClick passes the last bound hero to the list callback before sending two
 * report events. The holder is recycled, so bind must run before clicks do anything, and each bind
 * replaces the previous hero's labels.
 */
package app.hero.holder

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.ui.adapter.hero.HeroListAdapter
import com.vellara.mvp.ui.widget.HeroAvatarView2

class HeroAvatarHolder(containerView: View, callback: HeroListAdapter.HeroItemCallback) : RecyclerView.ViewHolder(containerView),
    View.OnClickListener {

    private val containerView: View
    private val callback: HeroListAdapter.HeroItemCallback
    /**
     * Null until the first bind, and onClick does nothing while it stays null.
     */
    private var hero: Hero? = null

    init {
        this.containerView = containerView
        this.callback = callback
        getContainerView().setOnClickListener(this)
    }

    /**
     * Builds a one-line label, cut off with an ellipsis at the end, with a dot drawn left of the
     * text. The dot's bounds are set by hand because setCompoundDrawables draws a drawable at
     * whatever bounds it already has. Alpha 128 out of 255 draws the dot at about half opacity.
     */
    private fun createTypeLabel(type: String): TextView {
        val context = getContainerView().getContext()!!
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, com.jess.arms.e.a.a(context, 12f))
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

    fun bind(hero: Hero, showNew: Boolean) {
        this.hero = hero
        val avatar: String? = hero?.getAvatar()
        getContainerView().findViewById<HeroAvatarView2>(R.id.imgHero).setUrl(avatar, 4, R.drawable.icon_header_default_rect, R.drawable.icon_header_default_rect)
        getContainerView().findViewById<ImageView>(R.id.imgNew).setVisibility(if (showNew) View.VISIBLE else View.GONE)
        getContainerView().findViewById<TextView>(R.id.tvHeroName).text = hero?.heroName
        // Clearing first matters for recycled rows: without it, a hero with two types bound after
        // a hero with three would show five labels.
        getContainerView().findViewById<LinearLayout>(R.id.layoutHeroTypes).removeAllViews()
        hero?.heroTypes?.forEach { type: Hero.HeroType ->
            getContainerView().findViewById<LinearLayout>(R.id.layoutHeroTypes).addView(createTypeLabel(type.label))
        }
    }

    override fun onClick(v: View?) {
        // Clicks before the first bind are ignored. After that the callback gets the hero first,
        // and then the same hero id goes into both report calls.
        hero?.let {
            callback.onHeroClicked(it)
            com.jess.arms.sdk.reporter.d_2.f().a(com.jess.arms.sdk.reporter.c_2(1, "74_" + hero?.heroId))
            val report = com.jess.arms.sdk.reporter.a(Action.Hero_Avatar, "ClientLog")
            val params = report.a()
            params.putInt("hero_id", hero?.heroId ?: 0)
            App.logEvent("ClientLog", params)
        }
    }
}
