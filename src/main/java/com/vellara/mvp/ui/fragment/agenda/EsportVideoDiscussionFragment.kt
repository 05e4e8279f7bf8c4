/*
 * Runs a chat panel for the video that the hosting activity is showing. Setup takes the video id
 * from the activity, which must implement EsportVideoContract.View. It makes the presenter the
 * listener for typing, the keyboard action and the send button, binds the adapter over messages,
 * and fetches the first batch. The presenter returns each batch through showChatMessages, which
 * appends it and starts polling. The presenter reads and clears the input through getChatInput and
 * clearChatInput, toggles the edit icon, and showChatVideo changes which video id it fetches for.
 */
package com.vellara.mvp.ui.fragment.agenda

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.application.h
import com.jess.arms.b.a.a
import com.vellara.app.utils.ViewportHeightFixer
import app.di.esport.EsportVideoDiscussionComponent
import com.vellara.mobile.R
import app.esports.contract.ChatView
import com.vellara.mvp.contract.esport.EsportVideoContract
import com.vellara.mvp.model.entity.esport.ChatMessage
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.presenter.esport.EsportVideoDiscussionPresenter
import com.vellara.mvp.ui.adapter.esport.ChatMessageAdapter
import kotlinx.android.synthetic.main.fragment_esport_video_discussion.*

class EsportVideoDiscussionFragment : h<EsportVideoDiscussionPresenter>(), ChatView {
    // Kept so setEditIconVisible can restore the same sized icon after it has been removed.
    private lateinit var editDrawable: Drawable
    private lateinit var adapter: ChatMessageAdapter
    // The adapter shares this list, and the list is only ever appended to, so existing positions
    // stay valid for notifyItemRangeInserted.
    private val messages = mutableListOf<ChatMessage>()

    override fun getChatInput(): String? = editMsg.text?.toString()
    override fun clearChatInput() { editMsg.setText(null) }
    // This throws when the fragment is not attached to a context.
    fun getViewContext(): Context = context!!

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_esport_video_discussion, container, false)
    }

    override fun a(savedInstanceState: Bundle?) {
        ViewportHeightFixer(activity!!)

        // The host activity must implement EsportVideoContract.View, or the cast throws. When the
        // activity has no current video, the id becomes null.
        mPresenter!!.esportVideoId = (activity as EsportVideoContract.View).currentVideo?.id

        val iconSize = com.jess.arms.e.a.a(context!!, 12f)
        editDrawable = ContextCompat.getDrawable(context!!, R.drawable.icon_write)!!
        // The bounds must be set here because setCompoundDrawables draws a drawable at its own
        // bounds, and a freshly loaded drawable has empty bounds.
        editDrawable.setBounds(0, 0, iconSize, iconSize)
        editMsg.setCompoundDrawables(editDrawable, null, null, null)

        // The same presenter is the text watcher, the editor action listener and the click
        // listener, so all input events reach it.
        editMsg.addTextChangedListener(mPresenter)
        editMsg.setOnEditorActionListener(mPresenter)

        btnSend.isEnabled = true
        btnSend.setOnClickListener(mPresenter)

        val ctx = context!!
        adapter = ChatMessageAdapter(ctx, messages)
        val manager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        // stackFromEnd keeps a short conversation pinned to the bottom of the list, as a chat view
        // should.
        manager.stackFromEnd = true

        (mPresenter as EsportVideoDiscussionPresenter?)?.fetchMessages()
    }

    override fun a(appComponent: a) {
        EsportVideoDiscussionComponent.newBuilder()
            .setAppComponent(appComponent)
            .setView(this)
            .build()
            .inject(this)
    }

    override fun showChatMessages(chatMessages: MutableList<ChatMessage>?, serverTime: Long) {
        // A null or empty batch changes nothing in the list, but polling is still started below.
        if (chatMessages != null && chatMessages.isNotEmpty()) {
            // For example, with 5 messages shown and 3 arriving, items are inserted at positions 5
            // to 7 and the list scrolls to position 7.
            val lastPositionStart = messages.size
            messages.addAll(chatMessages)
            adapter.notifyItemRangeInserted(lastPositionStart, chatMessages.size)
            recyclerView.smoothScrollToPosition(messages.size - 1)
        }
        (mPresenter as EsportVideoDiscussionPresenter?)?.startPolling()
    }

    // The messages already shown are kept; whatever the new fetch returns is appended after them
    // through showChatMessages.
    override fun showChatVideo(video: EsportsVideo) {
        (mPresenter as EsportVideoDiscussionPresenter?)?.esportVideoId = video.id
        (mPresenter as EsportVideoDiscussionPresenter?)?.fetchMessages()
    }

    override fun setEditIconVisible(visible: Boolean) {
        editMsg.setCompoundDrawables(if (visible) editDrawable else null, null, null, null)
    }
}
