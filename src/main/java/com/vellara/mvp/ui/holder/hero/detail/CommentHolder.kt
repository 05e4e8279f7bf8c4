/*
 * Renders the review summary on a hero detail screen: the total review count, the signed-in user's
 * own review and one featured hot review, and sends taps to the matching screens. bind stores the
 * hero id, count and both comments in fields and then refreshes each section in turn. The click
 * listeners set up in init read those fields later, so bind must run before any tap is handled.
 * showHotComment also resizes the divider to match whether the hot review is shown.
 * registerEventBus and unregisterEventBus subscribe and unsubscribe this holder with the default
 * EventBus and should be called in pairs.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jess.arms.application.j
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.app.localData.Account
import com.vellara.app.utils.FormatUtils
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.ui.activity.hero.CommentActivity
import com.vellara.mvp.ui.activity.hero.CommentsActivity
import com.vellara.mvp.ui.activity.hero.EditActivity
import com.vellara.mvp.ui.widget.CommentItemView
import com.vellara.mvp.ui.widget.NetImageView
import org.simple.eventbus.EventBus
import per.wsj.library.AndRatingBar

class CommentHolder(val containerView: View) : j<Topic>(containerView) {

    /**
     * Null when the user has no review yet; editMyComment uses this to choose which screen to
     * open.
     */
    private var myComment: HeroComment? = null
    private var reviewCount: Long = 0
    private var hotComment: HeroComment? = null
    private var heroId: Int = 0
    /**
     * Assigned only in bind; a tap on any section before bind throws
     * UninitializedPropertyAccessException when this is read.
     */
    private lateinit var context: Context

    init {
        containerView.findViewById<LinearLayout>(R.id.layoutAllReview).setOnClickListener {
            showAllComments(it)
        }
        containerView.findViewById<LinearLayout>(R.id.layoutMyComment).setOnClickListener {
            editMyComment(it)
        }
        containerView.findViewById<CommentItemView>(R.id.commentItemView).run {
            setOnClickListener { showCommentDetail(it) }
        }
    }

    /**
     * height is passed through com.jess.arms.e.a.a with the context before being stored. The
     * params are reassigned to the view so that the new height takes effect.
     */
    private fun updateDividerHeight(height: Float) {
        containerView.findViewById<View>(R.id.viewDivider).apply {
            val params = layoutParams
            params.height = com.jess.arms.e.a.a(this@CommentHolder.context, height)
            layoutParams = params
        }
    }

    private fun showAllComments(view: View) {
        App.logEvent("ClientLog", Action.Hero_Detail_Show_Comments)
        CommentsActivity.start(context, heroId)
    }

    /**
     * Returns early when requireLogin reports true. Otherwise an existing review opens
     * CommentActivity, and a missing review opens EditActivity.
     */
    private fun editMyComment(view: View) {
        App.logEvent("ClientLog", Action.Hero_Detail_My_Comment)
        if (Account.getInstance(view.context).requireLogin(view.context)) return
        if (myComment != null) {
            CommentActivity.start(view.context, heroId, myComment!!)
        } else {
            EditActivity.start(context, heroId, myComment)
        }
    }

    /**
     * Does nothing when there is no hot review; the item is hidden in that case.
     */
    private fun showCommentDetail(view: View) {
        App.logEvent("ClientLog", Action.Hero_Detail_Hot_Comment)
        if (hotComment != null) {
            CommentActivity.start(view.context, heroId, hotComment!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateReviewCount() {
        val str = context.getString(com.vellara.mobile.R.string.STRID_review)
        // A negative count is clamped to 0 before formatting, and the label is appended after one
        // space.
        containerView.findViewById<TextView>(R.id.tvAllReview).text = FormatUtils.formatCompactCount(reviewCount.coerceAtLeast(0)) + " " + str
    }

    /**
     * With no hot review the item is hidden and the divider set to 16; with one, the item is shown
     * and the divider shrinks to 4.
     */
    private fun showHotComment(comment: HeroComment?) {
        hotComment = comment
        val dividerHeight: Float
        if (comment == null) {
            containerView.findViewById<CommentItemView>(R.id.commentItemView).visibility = GONE
            dividerHeight = 16f
        } else {
            containerView.findViewById<CommentItemView>(R.id.commentItemView).run {
                visibility = VISIBLE
                setComment(comment, false)
                fromHeroDetail = true
            }
            dividerHeight = 4f
        }

        updateDividerHeight(dividerHeight)
    }

    private fun bindMyComment(comment: HeroComment?) {
        myComment = comment
        // With no review, the avatar falls back to the account's head URL, the rating is cleared
        // to 0 and the time is hidden.
        if (comment == null) {
            containerView.findViewById<NetImageView>(R.id.imgMyAvatar).setUrl(Account.getInstance(context).headUrl, com.vellara.mobile.R.drawable.icon_header_default2)

            containerView.findViewById<AndRatingBar>(R.id.ratingBarMy).setRating(0f)
            containerView.findViewById<TextView>(R.id.tvMyCommentTime).visibility = GONE
            return
        }

        // Uses the account's head URL when the author or its icon is null.
        val headUrl = comment.author?.icon ?: Account.getInstance(context).headUrl
        containerView.findViewById<NetImageView>(R.id.imgMyAvatar).setUrl(headUrl, com.vellara.mobile.R.drawable.icon_header_default2, com.vellara.mobile.R.drawable.icon_header_default2)
        // The score is halved for the rating bar; for example, a score of 8 shows as a rating of
        // 4.
        containerView.findViewById<AndRatingBar>(R.id.ratingBarMy).setRating(comment.score / 2)
        containerView.findViewById<TextView>(R.id.tvMyCommentTime).run {
            visibility = VISIBLE
            text = FormatUtils.formatDotDate(comment.getCreatedAt())
        }
    }

    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    fun bind(heroId: Int, myComment: HeroComment?, hotComment: HeroComment?, reviewCount: Long, activity: FragmentActivity) {
        // Context is set first because updateReviewCount and bindMyComment both read it.
        context = containerView.context
        this.heroId = heroId
        this.reviewCount = reviewCount
        updateReviewCount()
        bindMyComment(myComment)
        showHotComment(hotComment)
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    override fun a(data: Topic, position: Int) {
    }
}
