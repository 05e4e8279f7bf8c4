/*
 * Displays one hero comment with its author, rating, text and like and hate controls, and sends
 * like and hate taps through CommentStateManager. setComment stores the comment, registers this
 * view with the manager under the comment id and fills the child views. After that, taps ask the
 * manager to toggle the state. Each tap logs analytics events before the login check, so the
 * events are logged even when the tap goes no further. On detach the view clears the manager's
 * entry for its comment id.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.CommentStateManager
import com.vellara.app.localData.Account2
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.GameDataHelper
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.ui.activity.user.UserHomePageActivity

class CommentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatarImage: NetImageView
    private val nameText: TextView
    private val levelIcon: ImageView
    private val levelText: TextView
    private val timeText: TextView
    private val ratingBar: RatingBar
    private val reviewText: TextView
    private val ownedText: TextView
    private val hateLayout: LinearLayout
    private val hateIcon: ImageView
    private val hateCountText: TextView
    private val likeLayout: LinearLayout
    private val likeIcon: ImageView
    private val likeCountText: TextView
    private var currentComment: HeroComment? = null
    /**
     * When true, like and hate taps log an extra hot-comment event on top of the general one.
     */
    var fromHeroDetail: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hero_comment, this, true)
        avatarImage = findViewById(R.id.imgAvatar)
        nameText = findViewById(R.id.tvName)
        levelIcon = findViewById(R.id.imgLevel)
        levelText = findViewById(R.id.tvLevel)
        timeText = findViewById(R.id.tvTime)
        ratingBar = findViewById(R.id.ratingBar)
        reviewText = findViewById(R.id.tvReview)
        ownedText = findViewById(R.id.tvOwned)
        hateLayout = findViewById(R.id.layoutHate)
        hateIcon = findViewById(R.id.imgHate)
        hateCountText = findViewById(R.id.tvHateCount)
        likeLayout = findViewById(R.id.layoutLike)
        likeIcon = findViewById(R.id.imgLike)
        likeCountText = findViewById(R.id.tvLikeCount)

        avatarImage.setOnClickListener(this::showUserHomePage)
        hateLayout.setOnClickListener(this::doHate)
        likeLayout.setOnClickListener(this::doLike)
    }

    fun setComment(comment: HeroComment, isReply: Boolean) {
        currentComment = comment
        val commentId = comment.commentId
        // A comment with a null id is registered under an empty-string key.
        CommentStateManager.bindComment(commentId ?: "", this, comment)
        bindComment(comment, isReply)
    }

    fun setHateSelected(selected: Boolean) {
        hateIcon.isSelected = selected
    }

    /**
     * Unlike setHateSelected, which changes only the icon, this also updates the like count text
     * and its selected state.
     */
    fun setLikeState(liked: Boolean, likeCount: Long) {
        likeIcon.isSelected = liked
        likeCountText.isSelected = liked
        likeCountText.text = FormatUtils.formatCompactCount(likeCount)
    }

    private fun bindComment(comment: HeroComment, isReply: Boolean) {
        val author = comment.author
        avatarImage.setUrl(author?.getIcon())
        nameText.text = author?.getName()
        // When there is no author, rank 0 is used to pick the level icon.
        levelIcon.setImageResource(GameDataHelper.getRankIcon(author?.getRank() ?: 0))
        levelText.text = author?.getChildRank()
        timeText.text = FormatUtils.formatRelativeTime(comment.getCreatedAt())
        // The rating bar shows half the score, e.g. a score of 8 shows a rating of 4.
        ratingBar.setRating(comment.score / 2)
        // Replies show their full content; top-level comments go through
        // FormatUtils.setCollapsibleText with a limit of 4.
        if (isReply) {
            reviewText.text = comment.content
        } else {
            FormatUtils.setCollapsibleText(comment.content, reviewText, 4)
        }
        ownedText.visibility = if (comment.ownHero) View.VISIBLE else View.GONE
        hateIcon.isSelected = comment.hate
        likeIcon.isSelected = comment.like
        hateCountText.isSelected = comment.hate
        hateCountText.text = FormatUtils.formatCompactCount(comment.hateCount)
        likeCountText.isSelected = comment.like
        likeCountText.text = FormatUtils.formatCompactCount(comment.likeCount)
    }

    private fun showUserHomePage(v: View) {
        val author = currentComment?.author
        // Does nothing when no comment has been set or the comment has no author.
        author?.let { UserHomePageActivity.start(context, it.id) }
    }

    private fun doHate(v: View) {
        if (fromHeroDetail) {
            App.logEvent("ClientLog", Action.Hero_Detail_Hot_Comment_Hate)
        }
        App.logEvent("ClientLog", Action.Hero_Comment_Hate)
        // When requireLogin returns true, the tap stops here and no state is toggled.
        if (Account2.getInstance(v.context).requireLogin(v.context)) return
        currentComment?.let { comment ->
            val commentId = comment.commentId
            if (commentId != null) {
                // Binding again before the toggle keeps this view and comment registered for the
                // id, since onDetachedFromWindow clears that registration.
                CommentStateManager.bindComment(commentId, this, comment)
                CommentStateManager.toggleHate(commentId)
            }
        }
    }

    private fun doLike(v: View) {
        if (fromHeroDetail) {
            App.logEvent("ClientLog", Action.Hero_Detail_Hot_Comment_Like)
        }
        App.logEvent("ClientLog", Action.Hero_Comment_Like)
        if (Account2.getInstance(v.context).requireLogin(v.context)) return
        currentComment?.let { comment ->
            val commentId = comment.commentId
            if (commentId != null) {
                // Registers this view again before toggling the like state, as doHate does for
                // hate.
                CommentStateManager.bindComment(commentId, this, comment)
                CommentStateManager.toggleLike(commentId)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Uses the id of the comment last passed to setComment.
        currentComment?.commentId?.let { CommentStateManager.clearComment(it) }
        super.onDetachedFromWindow()
    }
}
