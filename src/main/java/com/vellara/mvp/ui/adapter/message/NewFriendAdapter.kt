/*
 * Paginated RecyclerView adapter for TapNotice entries, each row a NewFriendHolder built from
 * item_message_new_friend and given the shared NewFriendListener. Binding runs the base class step
 * first, then passes the row its TapNotice and position.
 */
package com.vellara.mvp.ui.adapter.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.tapnotice.TapNotice
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.holder.im.message.NewFriendHolder

class NewFriendAdapter(
  private val context: Context,
  private val dataSource: MutableList<TapNotice>,
  private val callback: NewFriendListener,
  paginationListener: PaginationAdapter.PaginationListener
) : PaginationAdapter<TapNotice>(dataSource, paginationListener) {
    override fun onBindViewHolder(holder: j<TapNotice>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is NewFriendHolder) {
            holder.a(dataSource[position], position)
        }
    }

    /**
     * Overrides the base count with the plain list size, so the count matches the TapNotice rows
     * that onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): j<TapNotice> {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_message_new_friend, parent, false)
        return NewFriendHolder(itemView, callback)
    }


    /**
     * Both callbacks pass the row position along with the TapNotice.
     */
    interface NewFriendListener {
        fun onItemChildClick(view: View, tapNotice: TapNotice, position: Int)
        fun onItemClick(tapNotice: TapNotice, position: Int)
    }
}
