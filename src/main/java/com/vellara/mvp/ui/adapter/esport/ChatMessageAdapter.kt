/*
 * Supplies chat message rows for a discussion list: every view type uses the same message layout,
 * and each inflated view is wrapped in a ChatMessageViewHolder.
 */
package com.vellara.mvp.ui.adapter.esport

import android.content.Context
import android.view.View
import app.esport.holder.ChatMessageViewHolder
import com.jess.arms.application.j
import com.jess.arms.application.k
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.ChatMessage

class ChatMessageAdapter(context: Context, dataSource: List<ChatMessage>) : k<ChatMessage>(dataSource) {

    override fun b(viewType: Int): Int {
        return R.layout.item_esport_video_discussion_message
    }

    override fun a(v: View, viewType: Int): j<ChatMessage> {
        return ChatMessageViewHolder(v)
    }
}
