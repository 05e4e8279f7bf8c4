/*
 * Shows one review in a list of a hero's reviews, opens it on tap and keeps it current through
 * EventBus updates. bind stores the comment and fills the item view. onCommentUpdate later applies
 * changes to that same stored object when the ids match, so bind must run before any tap or event.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.app.event.HeroCommentUpdateEvent
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.ui.activity.hero.CommentActivity
import com.vellara.mvp.ui.widget.CommentItemView
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class CommentsHolder(val containerView: View) : j<HeroComment>(containerView) {

    /**
     * Set in bind; a tap or an update event before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var comment: HeroComment

    init {
        containerView.apply {
            setOnClickListener { showComment(it) }
        }
    }

    private fun showComment(view: View) {
        CommentActivity.start(view.context!!, comment.heroId, comment)
    }

    private fun bindComment(comment: HeroComment) {
        containerView.findViewById<CommentItemView>(R.id.commentItemView).setComment(comment, false)
    }

    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    override fun a(data: HeroComment, position: Int) {
    }

    fun bind(data: HeroComment, position: Int, hasDivider: Boolean) {
        this.comment = data

        containerView.findViewById<CommentItemView>(R.id.commentItemView).setComment(data, false)
        // Lets the caller hide the divider, for example under the last row.
        containerView.findViewById<View>(R.id.viewDivider).visibility = if (hasDivider) VISIBLE else GONE
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    @Subscriber
    fun onCommentUpdate(event: HeroCommentUpdateEvent) {
        // Ignores updates for other reviews. A match applies event.comment to the stored object
        // through update and then redraws the item.
        if (this.comment.commentId == event.commentId) {
            this.comment.update(event.comment)
            bindComment(this.comment)
        }
    }
}
