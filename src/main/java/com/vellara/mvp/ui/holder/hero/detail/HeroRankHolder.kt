/*
 * Shows a hero's use, win and ban rates, each with its rank position, in one list row.
 * bindHeroRank first loads the placeholder text from resources, then hands the hero's RankH to
 * renderRank, which fills six text views. The order matters because renderRank reads that
 * placeholder. A missing value, or a rank of zero, shows the placeholder, and the ban row is
 * hidden when the ban rate is missing or zero.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jess.arms.application.j
import com.vellara.app.localData.ConfigCache
import com.vellara.mobile.R
import com.vellara.mobile.R as MobileR
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.model.entity.hero.HeroRank
import com.vellara.mvp.model.entity.hero.RankH

class HeroRankHolder(val containerView: View, activity: FragmentActivity) : j<Topic>(containerView) {
    /**
     * Set on every bindHeroRank call before renderRank reads it; as a lateinit field, reading it
     * earlier throws.
     */
    private lateinit var placeholder: String
    @SuppressLint("SetTextI18n")
    private fun renderRank(rank: RankH?) {
        // A null rank blanks all six fields but leaves the visibility of the ban divider and ban
        // layout as it was.
        if (rank == null) {
            containerView.findViewById<TextView>(R.id.tvUR).text = placeholder
            containerView.findViewById<TextView>(R.id.tvURPosition).text = placeholder
            containerView.findViewById<TextView>(R.id.tvWR).text = placeholder
            containerView.findViewById<TextView>(R.id.tvWRPosition).text = placeholder
            containerView.findViewById<TextView>(R.id.tvBanRank).text = placeholder
            containerView.findViewById<TextView>(R.id.tvBRPosition).text = placeholder
        } else {
            val use = rank.use
            val win = rank.win
            val ban = rank.ban
            val uRank = rank.urank
            val wRank = rank.wrank
            val bRank = rank.brank

            // Rates arrive in hundredths of a percent
            val useRateText = if (use == null) placeholder else String.format("%.2f%%", use.toFloat() / 100)
            // For example, win = 5234 becomes 52.34 and is shown as 52.34%.
            val winRateText = if (win == null) placeholder else String.format("%.2f%%", win.toFloat() / 100)
            val banRateText = if (ban == null) placeholder else String.format("%.2f%%", ban.toFloat() / 100)

            // Zero counts as no rank: 0 or null shows the placeholder, while 3 shows #3.
            val uRankText = if (uRank == null || uRank == 0) placeholder else "#$uRank"
            val wRankText = if (wRank == null || wRank == 0) placeholder else "#$wRank"
            val bRankText = if (bRank == null || bRank == 0) placeholder else "#$bRank"

            containerView.findViewById<TextView>(R.id.tvUR).text = useRateText
            containerView.findViewById<TextView>(R.id.tvURPosition).text = uRankText
            containerView.findViewById<TextView>(R.id.tvWR).text = winRateText
            containerView.findViewById<TextView>(R.id.tvWRPosition).text = wRankText
            // The ban texts below are still written even when their layout is hidden.
            val showBan = ban != null && ban != 0
            containerView.findViewById<View>(R.id.viewDividerBan).visibility = if (showBan) View.VISIBLE else View.GONE
            containerView.findViewById<FrameLayout>(R.id.layoutBan).visibility = if (showBan) View.VISIBLE else View.GONE
            containerView.findViewById<TextView>(R.id.tvBanRank).text = banRateText
            containerView.findViewById<TextView>(R.id.tvBRPosition).text = bRankText
        }
    }

    fun bindHeroRank(item: Int, rank: HeroRank?) {
        placeholder = containerView.context.getString(MobileR.string.STRID_data_placeholder)
        ConfigCache.getInstance().getHero(item)
        renderRank(rank?.hero)
    }

    /**
     * The Topic is not used here; the row is filled only through bindHeroRank.
     */
    override fun a(data: Topic, position: Int) {
    }
}
