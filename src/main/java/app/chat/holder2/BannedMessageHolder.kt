/*
 * Renders a notice row saying a user was banned, with an optional time header. bind stores the
 * message. loadBannedText then marks it read and reads back the stored copy on an io thread, and
 * on the main thread it posts a read event and fills in the ban text parsed from the copy's
 * content. release disposes that stream.
 */
package app.chat.holder2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.event.RtmReadMessageEvent
import com.vellara.app.localData.ChatLocalData
import com.vellara.app.utils.FormatUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.im.RtmEvent
import com.vellara.mvp.model.entity.im.RtmMsg
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.extensions.LayoutContainer
import org.simple.eventbus.EventBus

/**
 * 封禁消息
 */
class BannedMessageHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

    /**
     * Set by bind, and loadBannedText reads it, so bind must come first.
     */
    private lateinit var rtmMsg: RtmMsg
    /**
     * Holds the loadBannedText stream so that release can dispose it.
     */
    private var subscription: Disposable? = null

    private val tvTime: TextView get() = containerView.findViewById(com.vellara.mobile.R.id.tvTime)
    private val tvDesc: TextView get() = containerView.findViewById(com.vellara.mobile.R.id.tvDesc)

    /**
     * 标记为已读
     */
    fun loadBannedText() {
        // The work in create runs on an io thread because of subscribeOn, and the subscriber runs
        // on the main thread.
        subscription = Observable
                .create<RtmMsg> { emitter ->
                    val chatLocalData = ChatLocalData.getInstance()
                    chatLocalData.markMessageRead(rtmMsg)

                    // If no stored copy is found, nothing is emitted, so no event is posted and
                    // tvDesc keeps its old text.
                    val cacheMsg = chatLocalData.getMessage(rtmMsg.id)
                    if (cacheMsg != null) emitter.onNext(cacheMsg)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ msg ->
                    EventBus.getDefault().post(RtmReadMessageEvent(msg.toId))

                    // When the message has no content, or the parse yields null, null is passed as
                    // the format argument of the banned string.
                    val event = if (msg.msgContent == null) null
                    else RtmEvent.parseRtmEvent(msg.msgContent!!.content)
                    tvDesc.text = itemView.context.getString(R.string.STRID_im_banned, event?.content)
                }, BannedErrorLogger)
    }

    fun bind(rtmMsg: RtmMsg, prevTime: Long?, position: Int) {
        this.rtmMsg = rtmMsg

        val context = itemView.context

        // Uses the same header rule as the other holders: show it when there is no previous time
        // or the gap is at least 300000.
        if (prevTime == null || (rtmMsg.createTime - prevTime) >= 300000L) {
            tvTime.visibility = View.VISIBLE
            tvTime.text = FormatUtils.formatRelativeTime(rtmMsg.createTime)
            tvTime.setPadding(0, if (position == 0) com.jess.arms.e.a.a(context, 8f) else 0, 0, 0)
        } else {
            tvTime.visibility = View.GONE
            tvTime.text = null
            tvTime.setPadding(0, 0, 0, 0)
        }
    }

    fun release() {
        // Only a stream that exists and is not yet disposed gets disposed.
        if (subscription?.isDisposed == false) subscription?.dispose()
    }

    /**
     * Errors from the read or the parse are only printed, and the text is left unchanged.
     */
    private object BannedErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
