/*
 * Fills the top header of a hero detail list: cover, name, role, lane and specialty labels, four
 * ability bars, ownership or price, and the review score. bind stores the hero id first, because
 * the price lookup, the BIO click and the review click all read that field later. It then looks
 * the hero up in ConfigCache and binds the comment summary. Clicks on the BIO text reach the
 * overridden onClick and go to the HeroDetailListener. Clicks on the review row go through a
 * DelegateClickListener that opens CommentsActivity.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jess.arms.base.BaseHolder
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.app.localData.ConfigCache
import com.vellara.app.localData.PriceCache
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.LabelUtils
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData
import com.vellara.mvp.ui.activity.hero.CommentsActivity
import com.vellara.mvp.ui.adapter.hero.HeroDetailAdapter.HeroDetailListener
import com.vellara.mvp.ui.widget.NetImageView
import per.wsj.library.AndRatingBar
import kotlin.math.max

class Header0Holder(val containerView: View, private val callback: HeroDetailListener) : com.jess.arms.application.j<Topic>(containerView) {

    /**
     * Set by bind and 0 until then, so a click before the first bind passes 0 on.
     */
    private var heroId = 0

    init {
        containerView.findViewById<TextView>(R.id.tvBIO).setOnClickListener(this)
        // The review row gets a wrapped function reference rather than the holder itself, so its
        // clicks never reach onClick below.
        containerView.findViewById<LinearLayout>(R.id.layoutReview).setOnClickListener(DelegateClickListener(::showComments))
    }

    private fun showComments(v: View) {
        App.logEvent("ClientLog", Action.Hero_Detail_Top_Comments)
        CommentsActivity.start(v.context, heroId)
    }

    override fun a(data: Topic, position: Int) {}

    /**
     * Runs the base class click handling first, then checks which view was clicked; in this class
     * only tvBIO is given the holder itself as its listener.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        // The id is compared from com.vellara.mobile.R rather than the R used to find the view, so
        // both must resolve to the same id or the BIO click does nothing.
        if (v?.id == com.vellara.mobile.R.id.tvBIO) {
            // BIO
            callback.onWeekChange(heroId)
        }
    }

    private fun bindHero(hero: Hero) {
        containerView.findViewById<NetImageView>(R.id.imgCover).setUrl(hero.coverPic2,
                placeholder = com.vellara.mobile.R.drawable.place_holder_hero_detail_header,
                error = com.vellara.mobile.R.drawable.place_holder_hero_detail_header
        )
        containerView.findViewById<TextView>(R.id.tvName).text = hero.heroName
        // role
        val roleList = hero.heroTypes
        containerView.findViewById<TextView>(R.id.tvRole).text = LabelUtils.joinLabels(roleList)
        // lane
        val laneList = hero.roadSort
        containerView.findViewById<TextView>(R.id.tvLane).text = LabelUtils.joinLabels(laneList)
        // specialty
        val recommendLevelList = hero.specialty
        containerView.findViewById<TextView>(R.id.tvSpecialty).text = LabelUtils.joinLabels(recommendLevelList)
        //ability
        val ability = hero.heroAbility
        // Only a list of exactly four values fills the bars, in the order durability, offense,
        // ability effect, difficulty. Any other size returns here, so the price block below is
        // skipped too and keeps whatever it showed before.
        if (ability.size != 4) {
            return
        }
        containerView.findViewById<ProgressBar>(R.id.pbDurability).progress = ability[0]
        containerView.findViewById<ProgressBar>(R.id.pbOffense).progress = ability[1]
        containerView.findViewById<ProgressBar>(R.id.pbAbilityEffect).progress = ability[2]
        containerView.findViewById<ProgressBar>(R.id.pbDifficulty).progress = ability[3]

        //price
        val price = PriceCache.findPrice(heroId)
        // An owned hero shows only the owned badge. A null price counts as not owned, which shows
        // the price row with every currency hidden.
        if (price?.isHaving == true) {
            containerView.findViewById<ImageView>(R.id.imgOwn).visibility = View.VISIBLE
            containerView.findViewById<LinearLayout>(R.id.layoutPrice).visibility = View.GONE
        } else {
            containerView.findViewById<ImageView>(R.id.imgOwn).visibility = View.GONE
            containerView.findViewById<LinearLayout>(R.id.layoutPrice).visibility = View.VISIBLE
            // Elvis binds tighter than !=, so this reads (masonry ?: 0) != 0: a null price or a
            // zero amount hides the item. Coin, coupon and chip use the same test.
            val showMasonry = price?.masonry ?: 0 != 0
            if (showMasonry) {
                containerView.findViewById<ImageView>(R.id.imgMasonry).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvMasonry).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvMasonry).text = "${price?.masonry}"
            } else {
                containerView.findViewById<ImageView>(R.id.imgMasonry).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvMasonry).visibility = View.GONE
            }
            // Each divider is set in the block of the item after it and shown only when some
            // earlier item is visible, so dividers appear only between shown items. Example:
            // masonry 0, coin 500, coupon 0, chip 20 leaves viewMasonry and viewCoin gone and
            // viewCoupon visible, so the row reads coin, divider, chip.
            val showCoin = price?.coin ?: 0 != 0
            if (showCoin) {
                containerView.findViewById<View>(R.id.viewMasonry).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgCoin).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvCoin).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvCoin).text = "${price?.coin}"
                containerView.findViewById<View>(R.id.viewMasonry).visibility = if (showMasonry) View.VISIBLE else View.GONE
            } else {
                containerView.findViewById<View>(R.id.viewMasonry).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgCoin).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvCoin).visibility = View.GONE
            }
            val showCoupon = price?.coupon ?: 0 != 0
            if (showCoupon) {
                containerView.findViewById<View>(R.id.viewCoin).visibility = if (showMasonry || showCoin) View.VISIBLE else View.GONE
                containerView.findViewById<ImageView>(R.id.imgCoupon).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvCoupon).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvCoupon).text = "${price?.coupon}"
            } else {
                containerView.findViewById<View>(R.id.viewCoin).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgCoupon).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvCoupon).visibility = View.GONE
            }
            val showChip = price?.chip ?: 0 != 0
            if (showChip) {
                containerView.findViewById<View>(R.id.viewCoupon).visibility = if (showMasonry || showCoin || showCoupon) View.VISIBLE else View.GONE
                containerView.findViewById<ImageView>(R.id.imgChip).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvChip).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvChip).text = "${price?.chip}"
            } else {
                containerView.findViewById<View>(R.id.viewCoupon).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgChip).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvChip).visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindComments(profileData: HeroCommentProfileData?, totalElement: Long) {
        // Without profile data the score shows 10.0. Otherwise the score is printed with one
        // decimal in the default locale, e.g. 8.46 becomes 8.5.
        containerView.findViewById<TextView>(R.id.tvReviewScore).text = "%.1f".format(profileData?.avgScore ?: 10f)
        // A negative total is clamped to 0 before formatting, and the result is wrapped in
        // parentheses.
        containerView.findViewById<TextView>(R.id.tvReviewCount).text = "(${FormatUtils.formatCompactCount(max(totalElement, 0L))})"
        // The bar gets half the score, so a score of 10 gives 5.0 and 8.4 gives 4.2.
        containerView.findViewById<AndRatingBar>(R.id.ratingBar).rating = (profileData?.avgScore ?: 10f) / 2
    }

    fun bind(heroId: Int, data: HeroCommentProfileData?, commentCount: Long) {
        // This must come first, because bindHero's price lookup reads this field.
        this.heroId = heroId
        val emptyData = containerView.context.getString(com.vellara.mobile.R.string.STRID_data_placeholder)
        val hero = ConfigCache.getInstance().getHero(heroId)
        // If the cache has no hero for the id, the hero views keep their previous content, but the
        // comment summary is still bound.
        hero?.let { bindHero(it) }
        bindComments(data, commentCount)
    }
}
