/*
 * Lists RtmUser conversations in a RecyclerView, each row a ConversationHolder built from
 * item_message_conversation with the shared ConversationItemListener. Holders call startListening
 * when they are attached to the window and stopListening when they are detached, so listening is
 * limited to rows that are attached. Binding passes each holder its RtmUser and position.
 */
package com.vellara.mvp.ui.adapter.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.conversation.holder.ConversationHolder
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.im.RtmUser

class ConversationAdapter(
    private val context: Context,
    private var dataSource: List<RtmUser>,
    private val itemCallback: ConversationItemListener<RtmUser>
) : RecyclerView.Adapter<j<RtmUser>>() {

    override fun onViewAttachedToWindow(holder: j<RtmUser>) {
        if (holder is ConversationHolder) {
            holder.startListening()
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onBindViewHolder(holder: j<RtmUser>, position: Int) {
        // All holders come from onCreateViewHolder as ConversationHolder, so the type check passes
        // for every row.
        if (holder is ConversationHolder) holder.a(dataSource[position], position)
    }

    override fun onViewDetachedFromWindow(holder: j<RtmUser>) {
        if (holder is ConversationHolder) {
            holder.stopListening()
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): j<RtmUser> {
        val view = LayoutInflater.from(context).inflate(R.layout.item_message_conversation, parent, false)
        return ConversationHolder(view, itemCallback)
    }


    /**
     * Generic over the row item type. This adapter sets T to RtmUser and hands the same instance
     * to every holder.
     */
    interface ConversationItemListener<T> {
        fun onItemChildClick(view: View, t: T)
        fun onItemClick(t: T)
    }
}
