package app.conversation.holder

import android.view.View
import android.widget.TextView
import com.jess.arms.application.j
import com.vellara.app.rtm.UnreadBadgeManager
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.im.RtmUser
import com.vellara.mvp.ui.adapter.message.ConversationAdapter
import com.vellara.mvp.ui.widget.NetImageView

/**
 * One conversation row: avatar and nickname of the other user, and its unread count. While the row is on screen
 * (startListening .. stopListening) a click opens the conversation and a long click asks for the
 * row's menu.
 */
class ConversationHolder(
    itemView: View,
    private val itemCallback: ConversationAdapter.ConversationItemListener<RtmUser>
) : j<RtmUser>(itemView) {

    private val imgAvatar: NetImageView = itemView.findViewById(R.id.imgAvatar)
    private val tvNickName: TextView = itemView.findViewById(R.id.tvNickName)
    private val tvUnReads: TextView = itemView.findViewById(R.id.tvUnReads)
    /**
     * Null until the first bind; clicks before that do nothing.
     */
    private var data: RtmUser? = null

    override fun a(data: RtmUser, position: Int) {
        this.data = data
        imgAvatar.setCircleUrl(data.avatar, R.drawable.icon_header_default2, R.drawable.icon_header_default2)
        tvNickName.text = data.nickName
        // Read once per bind; a later change shows only when the row is bound again.
        val unread = UnreadBadgeManager.getInstance().getUnread(data.id)
        tvUnReads.visibility = if (unread > 0) View.VISIBLE else View.GONE
        // Counts above 99 show as "99+": 150 gives "99+", 42 gives "42".
        tvUnReads.text = if (unread > 99) "99+" else unread.toString()
    }

    fun startListening() {
        itemView.setOnClickListener { data?.let { itemCallback.onItemClick(it) } }
        itemView.setOnLongClickListener { v ->
            data?.let { itemCallback.onItemChildClick(v, it) }
            // True consumes the long press, so no click follows it.
            true
        }
    }

    fun stopListening() {
        itemView.setOnClickListener(null)
        itemView.setOnLongClickListener(null)
    }
}
