/*
 * Shows paged hero comments in a vertical list; the hero id and sort type come from arguments and
 * are passed to f before the first page loads. The comments list is handed to HeroCommentAdapter,
 * pages are requested through onLoadPage, and the results go to adapter.addItems. Event-bus
 * subscribers keep the list current: a created comment triggers a full clear and reload from page
 * 0, and a deleted comment is removed by its id. Every method that touches the lateinit adapter
 * must run after setup.
 */
package com.vellara.mvp.ui.fragment.hero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.comment.CommentFragmentComponentImpl
import app.hero.comment.contract.HeroCommentListView
import com.jess.arms.application.h
import com.jess.arms.b.a.a
import com.vellara.app.event.HeroCommentCreateEvent
import com.vellara.app.event.HeroCommentDeleteEvent
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.presenter.hero.comment.CommentsPresenter
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.adapter.hero.HeroCommentAdapter
import kotlinx.android.synthetic.main.fragment_recyclerview_transparent.*
import org.simple.eventbus.Subscriber

class CommentsFragment : h<CommentsPresenter>(), HeroCommentListView, PaginationAdapter.PaginationListener {

    private val comments = mutableListOf<HeroComment>()
    private lateinit var adapter: HeroCommentAdapter

    override fun onNoMoreData() {
        // Selects the last loaded position, so 20 comments select 19; with no comments this passes
        // -1.
        adapter.setSelectedPosition(comments.size - 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    public fun clearComments() {
        // The size is captured before clear, because the cleared list reports 0, yet the removal
        // range needs the old count: 15 comments remove positions 0 to 14.
        val count = comments.size
        comments.clear()
        // An empty list has nothing to remove, so the notification is skipped.
        if (count > 0) {
            adapter.notifyItemRangeRemoved(0, count)
        }
        // Restarts paging from the first page.
        f!!.loadComments(0)
    }

    // Inflates the fragment's layout.
    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_recyclerview_transparent, container, false)
    }

    // Reads the arguments, sets up the list and loads the first page.
    override fun a(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for an absent key; the elvis only handles null arguments.
        f!!.setHeroId(arguments?.getInt("intent_param_hero_id") ?: 0)
        f!!.setSortType(arguments?.getInt("extra_sort_type") ?: 0)

        adapter = HeroCommentAdapter(context!!, comments, this, this)
        recyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        f!!.loadComments(0)
    }

    // Injects the dependencies of this fragment.
    override fun a(appComponent: a) {
        val builder = CommentFragmentComponentImpl.builder()
        builder.appComponent(appComponent)
        builder.module(this)
        builder.build().inject(this)
    }

    override fun onLoadPage(pageIndex: Int, pageSize: Int) {
        // Only the page index is forwarded; pageSize is not used.
        f?.loadComments(pageIndex)
    }

    override fun showCommentList(comments: MutableList<HeroComment>?) {
        adapter.addItems(comments)
    }

    @Subscriber
    fun onCommentCreate(event: HeroCommentCreateEvent) {
        // A new comment is not inserted locally; the whole list is dropped and reloaded from page
        // 0.
        clearComments()
    }

    @Subscriber
    fun onCommentDelete(event: HeroCommentDeleteEvent) {
        // indexOfFirst yields -1 when the id is not among the loaded comments, and only the first
        // match is removed.
        val index = comments.indexOfFirst { it.commentId == event.commentId }
        if (index == -1) {
            return
        }

        comments.removeAt(index)
        adapter.notifyItemRemoved(index)
    }
}
