/*
 * Binds the team header: logo, name, division, founding year, head coach and a collapsible list of
 * awards. The awards text holds one award per line. The list shows three entries until the toggle
 * arrow is tapped. The expanded state lives in the arrow view's tag rather than in a field, and
 * every toggle tap rebuilds the whole award list from the bound TeamInfo.
 */
package app.esport.holder

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.jess.arms.e.a
import com.jess.arms.http.imageloader.glide.GlideArms
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.TeamInfo

class TeamInfoViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
    /**
     * Picked once per holder from the night-mode setting and used for each award row.
     */
    private val textColor: Int = ContextCompat.getColor(containerView.context, if (ThemeUtils.isNightMode) R.color.c_333_night else R.color.c_333)

    fun getContainerView(): View? {
        return containerView
    }

    private fun addAwardView(text: String) {
        val context = containerView.context
        val tv = TextView(context)
        tv.setTextColor(textColor)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tv.setPadding(a.a(context, 12f), a.a(context, 5f), a.a(context, 12f), a.a(context, 5f))
        tv.setSingleLine(true)
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.text = text
        if (!ThemeUtils.isNightMode) {
            tv.setBackgroundResource(R.drawable.shape_esport_team_info_base_info_award)
        }
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, 0, 0, a.a(context, 5f))
        containerView.findViewById<LinearLayout>(R.id.layoutAwards).addView(tv, lp)
    }

    private fun setAwards(awards: String?, expand: Boolean) {
        // Children are removed first, so every call, including each toggle tap, starts from an
        // empty list instead of adding to the old one.
        containerView.findViewById<LinearLayout>(R.id.layoutAwards).removeAllViews()
        if (TextUtils.isEmpty(awards)) {
            containerView.findViewById<ImageView>(R.id.imgToggle).visibility = View.GONE
        } else {
            val datas = awards!!.split("\n")
            // The toggle appears only when there are more than three awards. For example,
            // "A\nB\nC\nD" gives four entries, shows the arrow and, when collapsed, lists A, B and
            // C. Blank lines still become entries.
            containerView.findViewById<ImageView>(R.id.imgToggle).visibility = if (datas.size <= 3) View.GONE else View.VISIBLE
            if (!expand) {
                datas.take(3)
                        .forEach { this.addAwardView(it) }
            } else {
                datas
                        .forEach { this.addAwardView(it) }
            }
        }
    }

    private fun setToggleArrow(expand: Boolean) {
        containerView.findViewById<ImageView>(R.id.imgToggle).setImageResource(if (expand) R.drawable.icon_arrow_up2 else R.drawable.icon_arrow_down2)
    }

    // The toggle's tag stores whether the awards list is expanded.
    private fun readToggleExpanded(): Boolean {
        val tag = containerView.findViewById<ImageView>(R.id.imgToggle).tag
        return if (null == tag) false else tag as Boolean
    }

    fun bindTeamInfo(teamInfo: TeamInfo?) {
        // A null team leaves every view as the previous bind left it.
        if (null == teamInfo) {
            return
        }

        val context = containerView.context
        val imgLoader = GlideArms.with(containerView.context)
        val glide = imgLoader.load(teamInfo.icon)
            .transition(GenericTransitionOptions.with(R.anim.fade_in))

        val transformation = com.jess.arms.http.imageloader.glide.a(containerView.context, Int.MAX_VALUE, 0,
                a.a(containerView.context, 2f), -1, 15)

        glide.a(transformation)
        glide.b(R.drawable.icon_default_team_logo)
        glide.a(R.drawable.icon_default_team_logo)
        glide.into(containerView.findViewById<ImageView>(R.id.imgIcon))

        containerView.findViewById<TextView>(R.id.tvName).text = teamInfo.name
        containerView.findViewById<TextView>(R.id.tvDivision).text = context.getString(R.string.STRID_esport_team_info_division, teamInfo.area)
        containerView.findViewById<TextView>(R.id.tvFounded).text = context.getString(R.string.STRID_esport_team_info_founded, FormatUtils.formatYear(teamInfo.foundedAt))
        containerView.findViewById<TextView>(R.id.tvHeadCoach).text = context.getString(R.string.STRID_esport_team_info_head_coach, teamInfo.headCoach)

        // The tag is kept on the view, so a recycled holder starts with whatever expansion state
        // its last team had. A view that was never tapped reads as collapsed.
        val expand = readToggleExpanded()

        setToggleArrow(expand)
        // The listener reads the tag at tap time instead of using expand, so repeated taps
        // alternate. It flips the tag first, then redraws the awards and the arrow from the new
        // state.
        containerView.findViewById<ImageView>(R.id.imgToggle).setOnClickListener({
            val expandNow = readToggleExpanded()

            containerView.findViewById<ImageView>(R.id.imgToggle).tag = !expandNow
            setAwards(teamInfo.awards, !expandNow)
            setToggleArrow(!expandNow)
        })
        setAwards(teamInfo.awards, expand)
    }
}
