/*
 * Paginated RecyclerView adapter for hero comments, each row a CommentsHolder built from
 * item_hero_comments. Holders join the event bus while attached to the window and leave it when
 * detached. Binding passes each row a flag computed from selectedPosition.
 */
package com.vellara.mvp.ui.adapter.hero

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.holder.hero.detail.CommentsHolder

class HeroCommentAdapter(
    private val context: Context,
    private var dataSource: MutableList<HeroComment>,
    paginationListener: PaginationAdapter.PaginationListener,
    fragment: Fragment
) : PaginationAdapter<HeroComment>(dataSource, paginationListener) {
    override fun onViewAttachedToWindow(holder: j<HeroComment>) {
        super.onViewAttachedToWindow(holder)
        if (holder is CommentsHolder) holder.registerEventBus()
    }

    /**
     * -1 means no row is selected. setSelectedPosition only stores the value, so rows see a change
     * on their next bind.
     */
    private var selectedPosition = -1
    override fun onBindViewHolder(holder: j<HeroComment>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The flag is false only for the selected row: with selectedPosition 3, row 3 gets false
        // and every other row gets true; with -1, every row gets true.
        if (holder is CommentsHolder) holder.bind(
            dataSource[position],
            position,
            selectedPosition == -1 || position != selectedPosition
        )
    }

    override fun onViewDetachedFromWindow(holder: j<HeroComment>) {
        if (holder is CommentsHolder) {
            holder.unregisterEventBus()
        }
        super.onViewDetachedFromWindow(holder)
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): j<HeroComment> {
        val view = LayoutInflater.from(context).inflate(R.layout.item_hero_comments, parent, false)
        return CommentsHolder(view)
    }
}
