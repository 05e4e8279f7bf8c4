/*
 * Renders a chat row for a message type the app cannot display: an optional time header, the
 * sender name when mute is true, and a notice with the app name coloured. bind stores the message
 * and must run before markAsRead, which reads it. markAsRead asks ImMessageDispatcher for sender
 * details through a listener. It also marks the message read in local storage on an io thread and
 * then posts a read event on the main thread. release cancels the dispatcher request and disposes
 * the stream.
 */
package app.chat.holder

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.event.RtmReadMessageEvent
import com.vellara.app.localData.ChatLocalData
import com.vellara.app.rtm.ImMessageDispatcher
import com.vellara.app.utils.FormatUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.im.MessageContent
import com.vellara.mvp.model.entity.im.RtmMsg
import com.vellara.mvp.model.entity.im.RtmQuote
import com.vellara.mvp.model.entity.im.RtmUser
import com.vellara.mvp.model.entity.im.response.RtmPhoto
import com.vellara.mvp.ui.widget.NetImageView
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.extensions.LayoutContainer
import org.simple.eventbus.EventBus

/**
 * 不支持消息
 */
class UnsupportedMessageHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

    /**
     * Reading this before bind has run throws UninitializedPropertyAccessException.
     */
    private lateinit var rtmMsg: RtmMsg
    /**
     * Holds the stream started in markAsReadAsync so that release can dispose it.
     */
    private var subscription: Disposable? = null
    /**
     * Stores the value returned by dispatch so that release can hand it to
     * ImMessageDispatcher.cancel.
     */
    private var pendingCallbackId: Long? = null

    private val tvTime: TextView get() = containerView.findViewById(com.vellara.mobile.R.id.tvTime)
    private val tvName: TextView get() = containerView.findViewById(com.vellara.mobile.R.id.tvName)
    private val tvDesc: TextView get() = containerView.findViewById(com.vellara.mobile.R.id.tvDesc)
    private val imgAvatar: NetImageView get() = containerView.findViewById(com.vellara.mobile.R.id.imgAvatar)

    /**
     * 标记为已读
     */
    fun markAsRead() {
        // Of all the listener callbacks, only onUserLoaded does anything here, filling the name
        // and avatar.
        pendingCallbackId = ImMessageDispatcher.dispatch(rtmMsg, object : ImMessageDispatcher.MessageListener {
            override fun onTextMessage(msg: RtmMsg) {

            }

            override fun onCodeMessage(msg: RtmMsg, callId: Int) {

            }

            override fun onQuoteMessage(msg: RtmMsg, quote: RtmQuote, content: MessageContent) {

            }

            override fun onQuotePhotoMessage(msg: RtmMsg, quote: RtmQuote, content: MessageContent, photo: RtmPhoto) {

            }

            override fun onPhotoMessage(msg: RtmMsg, photo: RtmPhoto) {

            }

            override fun onUserLoaded(user: RtmUser?) {
                // A null user sets the name to null and passes a null avatar together with the
                // default header drawable.
                tvName.text = user?.nickName
                imgAvatar.setUrl(user?.avatar, R.drawable.icon_header_default2)
            }

            override fun onOtherMessage(msg: RtmMsg) {

            }

            override fun onCustomMessage(msg: RtmMsg) {

            }

            override fun onErrorMessage(msg: RtmMsg) {

            }
        })
        // Starts straight after dispatch and does not wait for any listener callback.
        markAsReadAsync()
    }

    fun bind(rtmMsg: RtmMsg, prevTime: Long?, position: Int, mute: Boolean) {
        this.rtmMsg = rtmMsg

        val context = itemView.context

        // The header shows for the first message, or when the gap is at least 300000 in
        // createTime's units. For example, prevTime 1000 and createTime 301000 give a gap of
        // exactly 300000, so it shows, while 300999 would hide it.
        if (prevTime == null || (rtmMsg.createTime - prevTime) >= 300000L) {
            tvTime.visibility = View.VISIBLE
            tvTime.text = FormatUtils.formatRelativeTime(rtmMsg.createTime)
            // Only the row at position 0 gets a non-zero top padding, taken from that call.
            tvTime.setPadding(0, if (position == 0) com.jess.arms.e.a.a(context, 8f) else 0, 0, 0)
        } else {
            // The text and padding are reset so a recycled view does not keep the previous row's
            // header.
            tvTime.visibility = View.GONE
            tvTime.text = null
            tvTime.setPadding(0, 0, 0, 0)
        }

        // The name row is visible only when mute is true.
        tvName.visibility = if (mute) View.VISIBLE else View.GONE

        val highlightColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val appName = context.getString(R.string.STRID_app_name)
        val tip = context.getString(R.string.STRID_im_tip_unsupport_type, appName)
        val span = SpannableString(tip)
        // The colour span covers the first occurrence of appName in the tip. For example, a
        // 6-character name found at index 10 is coloured from 10 up to, but not including, 16.
        val startIndex = tip.indexOf(appName)
        val endIndex = startIndex + appName.length
        span.setSpan(ForegroundColorSpan(highlightColor), startIndex, endIndex, 0)
        tvDesc.text = span
    }

    fun release() {
        // Undoes both asynchronous steps that markAsRead starts.
        ImMessageDispatcher.cancel(pendingCallbackId)
        // A null subscription gives null, which is not false, so dispose is skipped, and so is a
        // stream that is already disposed.
        if (subscription?.isDisposed == false) subscription?.dispose()
    }

    private fun markAsReadAsync() {
        // subscribeOn applies to the create block wherever it is placed, so the local write runs
        // on an io thread and the subscriber runs on the main thread.
        subscription = Observable
                .create<Boolean> { emitter ->
                    ChatLocalData.getInstance().markMessageRead(rtmMsg)
                    emitter.onNext(true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The event is posted only after markMessageRead returned without throwing.
                    EventBus.getDefault().post(RtmReadMessageEvent(rtmMsg.toId))
                    Timber.d("read msg msgID:%s", rtmMsg.id)
                }, UnsupportedErrorLogger)
    }

    /**
     * Errors are only printed, so a failed write means no read event is posted.
     */
    private object UnsupportedErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
