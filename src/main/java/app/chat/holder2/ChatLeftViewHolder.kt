/*
 * Renders one incoming chat message row in a RecyclerView and forwards taps on it to a
 * ChannelChatAdapter.ChannelChatListener. The adapter must call bind first, because it stores the
 * message, context and position that later steps read, and then loadContent. loadContent hands the
 * message to ImMessageDispatcher, whose listener callbacks switch between photo, quote and
 * plain-text layouts. It also marks the message read on an IO thread and posts RtmReadMessageEvent
 * on the main thread. recycle cancels the dispatch subscription and the read task, so callbacks
 * stop landing on a reused row.
 */
package app.chat.holder2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jess.arms.e.a
import com.vellara.mobile.R
import com.vellara.app.event.RtmReadMessageEvent
import com.vellara.app.localData.ChatLocalData
import com.vellara.app.rtm.ImMessageDispatcher
import com.vellara.app.rtm.RtmManager
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ImageCompressUtils
import com.vellara.mvp.model.entity.im.MessageContent
import com.vellara.mvp.model.entity.im.RtmMsg
import com.vellara.mvp.model.entity.im.RtmQuote
import com.vellara.mvp.model.entity.im.RtmUser
import com.vellara.mvp.model.entity.im.response.RtmPhoto
import com.vellara.mvp.ui.adapter.contact.channel.ChannelChatAdapter
import com.vellara.mvp.ui.widget.ChatTxtView
import com.vellara.mvp.ui.widget.IMPhoto
import com.vellara.mvp.ui.widget.NetImageView
import com.vellara.mvp.ui.widget.selectable.ItemClickListener
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.EventBus
import timber.log.Timber

/**
 * Views are registered once in init, while bind and loadContent overwrite per-message state, so a
 * recycled holder keeps its listeners but takes new message data.
 */
class ChatLeftViewHolder(val containerView: View, val callback: ChannelChatAdapter.ChannelChatListener) : RecyclerView.ViewHolder(containerView), View.OnClickListener, View.OnLongClickListener {
    /**
     * Set by bind; reading it before the first bind throws UninitializedPropertyAccessException,
     * which affects clicks, long presses and loadContent alike.
     */
    private lateinit var rtmMsg: RtmMsg
    private lateinit var context: Context
    /**
     * Handle to the mark-as-read task started by loadContent, kept so recycle can dispose it.
     */
    private var readDisposable: Disposable? = null
    /**
     * Token returned by ImMessageDispatcher.dispatch; recycle passes it to
     * ImMessageDispatcher.cancel.
     */
    private var msgSubscription: Long? = null
    /**
     * Cached by onPhotoMessage so onClick can open the image; while it is null, taps on imgPhoto
     * are ignored.
     */
    private var photoUrl: String? = null
    /**
     * Same role for the quoted photo shown in imgQuote.
     */
    private var quotePhotoUrl: String? = null
    private val avatarPadding: Int
    /**
     * Adapter position from the last bind, passed to onImageClick and used for the top-of-list
     * time padding; -1 until then.
     */
    private var position: Int = -1

    /**
     * Wires click and long-click handlers once, at creation; imgPhoto is the only view with a
     * long-press handler.
     */
    init {
        avatarPadding = a.a(containerView.context, 8f)
        containerView.findViewById<IMPhoto>(R.id.imgPhoto).setOnClickListener(this)
        containerView.findViewById<NetImageView>(R.id.imgAvatar).setOnClickListener(this)
        containerView.findViewById<IMPhoto>(R.id.imgPhoto).setOnLongClickListener(this)
        containerView.findViewById<IMPhoto>(R.id.imgQuote).setOnClickListener(this)
        containerView.findViewById<TextView>(R.id.tvQuoteMsg).setOnClickListener(this)
        containerView.findViewById<ImageView>(R.id.imgToggleFullTxt).setOnClickListener(this)
        // The text view reports whether the message fits or can expand, and the row moves its
        // bottom padding to match.
        containerView.findViewById<ChatTxtView>(R.id.tvMsg).fullTxtListener = object : ChatTxtView.FullTxtListener {
            override fun onFitted() {
                // When the text fits, the toggle is hidden and the bottom padding goes on the
                // message layout instead.
                containerView.findViewById<ImageView>(R.id.imgToggleFullTxt).visibility = View.GONE
                val msgLayout = containerView.findViewById<ChatTxtView>(R.id.tvMsg).parent as LinearLayout
                msgLayout.setPadding(
                        msgLayout.paddingLeft,
                        msgLayout.paddingTop,
                        msgLayout.paddingRight,
                        avatarPadding
                )
            }

            override fun onExpandChanged(needExpand: Boolean) {
                containerView.findViewById<ImageView>(R.id.imgToggleFullTxt).visibility = View.VISIBLE
                // The selected state lets the toggle icon show whether the text still needs
                // expanding.
                containerView.findViewById<ImageView>(R.id.imgToggleFullTxt).isSelected = needExpand
                val msgLayout = containerView.findViewById<ChatTxtView>(R.id.tvMsg).parent as LinearLayout
                msgLayout.setPadding(
                        msgLayout.paddingLeft,
                        msgLayout.paddingTop,
                        msgLayout.paddingRight,
                        0
                )
                // The bottom padding moves from the message layout to the toggle, so the spacing
                // sits below the icon.
                containerView.findViewById<ImageView>(R.id.imgToggleFullTxt).setPadding(0, 0, 0, avatarPadding)
            }
        }
        containerView.findViewById<ChatTxtView>(R.id.tvMsg).layoutPopup = com.vellara.mobile.R.layout.layout_popup_im_dialogue_channel_left
        containerView.findViewById<ChatTxtView>(R.id.tvMsg).itemClickListener = object : ItemClickListener {
            override fun onItemClick(view: View, s: String) {
                // Actions from the text view's popup menu are forwarded with the current message;
                // rtmMsg is read when the item is tapped, not when the listener is created.
                callback.onMessageAction(view, s, rtmMsg)
            }
        }
    }

    /**
     * Treats the message content as quote JSON, then parses the quote's own content as a
     * MessageContent; only subType 0 triggers onUserClick, with that inner content.
     */
    private fun openQuote() {
        val rtmMsg = this.rtmMsg
        val json = rtmMsg.msgContent.content

        // This parse runs outside the try block, so anything it throws is not caught here.
        val quote = RtmQuote.parseFromJson(json)
        try {
            val gson = Gson()
            val msgContent = gson.fromJson<MessageContent>(quote.content, MessageContent::class.java)
            // Other subtypes parse but do nothing, and Gson failures are only printed.
            if (quote.subType == 0) {
                callback.onUserClick(msgContent.content)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Must follow bind; it reads rtmMsg and, for quoted photos, the context set there.
     */
    fun loadContent() {
        // The listener callbacks reset view visibility for each layout, because a recycled row may
        // still show the previous message's views.
        msgSubscription = ImMessageDispatcher.dispatch(rtmMsg, object : ImMessageDispatcher.MessageListener {
            override fun onPhotoMessage(msg: RtmMsg, photo: RtmPhoto?) {
                containerView.findViewById<LinearLayout>(R.id.layoutMsg).visibility = View.GONE
                containerView.findViewById<IMPhoto>(R.id.imgPhoto).visibility = View.VISIBLE
                val imgPhotoParams = containerView.findViewById<IMPhoto>(R.id.imgPhoto).layoutParams
                // A missing photo is sized as 1x1. Index 2 of the result flags a long picture when
                // it equals 1.
                val scaledSize = ImageCompressUtils.calculateScaledSize(containerView.context, if (photo != null) photo!!.width else 1, if (photo != null) photo!!.height else 1)
                imgPhotoParams.width = scaledSize[0]
                imgPhotoParams.height = scaledSize[1]
                containerView.findViewById<IMPhoto>(R.id.imgPhoto).layoutParams = imgPhotoParams
                containerView.findViewById<IMPhoto>(R.id.imgPhoto).setLongPicture(scaledSize[2] == 1)
                // Keeping the URL lets onClick send the same image to onImageClick.
                photoUrl = if (photo != null) photo!!.url else null
                containerView.findViewById<IMPhoto>(R.id.imgPhoto).setUrl(photoUrl)
            }
            override fun onQuotePhotoMessage(msg: RtmMsg, quote: RtmQuote?, content: MessageContent?, photo: RtmPhoto?) {
                containerView.findViewById<LinearLayout>(R.id.layoutMsg).visibility = View.VISIBLE
                containerView.findViewById<IMPhoto>(R.id.imgPhoto).visibility = View.GONE
                containerView.findViewById<LinearLayout>(R.id.layoutQuote).visibility = View.VISIBLE
                containerView.findViewById<View>(R.id.viewQuoteDivider).visibility = View.VISIBLE
                containerView.findViewById<ChatTxtView>(R.id.tvMsg).setText(quote?.v ?: "", TextView.BufferType.SPANNABLE)
                containerView.findViewById<TextView>(R.id.tvQuoteNickName).text = if (content != null) content!!.nickName else null
                containerView.findViewById<IMPhoto>(R.id.imgQuote).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvQuoteMsg).visibility = View.GONE
                val imgQuoteParams = containerView.findViewById<IMPhoto>(R.id.imgQuote).layoutParams
                val scaledSize = ImageCompressUtils.calculateScaledSize(context, if (photo != null) photo!!.width else 2, if (photo != null) photo!!.height else 2)
                // The quote thumbnail is half the scaled size, so a 400x300 result gives 200x150.
                // A missing photo falls back to 2x2.
                imgQuoteParams.width = scaledSize[0] / 2
                imgQuoteParams.height = scaledSize[1] / 2
                containerView.findViewById<IMPhoto>(R.id.imgQuote).layoutParams = imgQuoteParams
                containerView.findViewById<IMPhoto>(R.id.imgQuote).setLongPicture(scaledSize[2] == 1)
                // The long-picture label is turned off for the small quote thumbnail.
                containerView.findViewById<IMPhoto>(R.id.imgQuote).displayLongTxt = false
                quotePhotoUrl = if (photo != null) photo!!.url else null
                containerView.findViewById<IMPhoto>(R.id.imgQuote).setUrl(quotePhotoUrl)
            }
            override fun onQuoteMessage(msg: RtmMsg, quote: RtmQuote?, content: MessageContent?) {
                containerView.findViewById<LinearLayout>(R.id.layoutMsg).visibility = View.VISIBLE
                containerView.findViewById<IMPhoto>(R.id.imgPhoto).visibility = View.GONE
                containerView.findViewById<LinearLayout>(R.id.layoutQuote).visibility = View.VISIBLE
                containerView.findViewById<View>(R.id.viewQuoteDivider).visibility = View.VISIBLE
                // In both quote layouts the main text comes from quote.v, with an empty string
                // when the quote is null.
                containerView.findViewById<ChatTxtView>(R.id.tvMsg).setText(quote?.v ?: "", TextView.BufferType.SPANNABLE)
                containerView.findViewById<TextView>(R.id.tvQuoteNickName).text = if (content != null) content!!.nickName else null
                containerView.findViewById<IMPhoto>(R.id.imgQuote).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvQuoteMsg).visibility = View.VISIBLE
                // In a text quote, the quoted text goes into tvQuoteMsg, which is the view that
                // opens the quote on tap.
                containerView.findViewById<TextView>(R.id.tvQuoteMsg).text = if (content != null) content!!.content else null
            }

            override fun onTextMessage(msg: RtmMsg?) {
                containerView.findViewById<LinearLayout>(R.id.layoutMsg).visibility = View.VISIBLE
                containerView.findViewById<LinearLayout>(R.id.layoutQuote).visibility = View.GONE
                containerView.findViewById<View>(R.id.viewQuoteDivider).visibility = View.GONE
                // A null message or null text is shown as an empty string.
                containerView.findViewById<ChatTxtView>(R.id.tvMsg).setText(msg?.text ?: "", TextView.BufferType.SPANNABLE)
                containerView.findViewById<IMPhoto>(R.id.imgPhoto).visibility = View.GONE
            }

            override fun onCodeMessage(msg: RtmMsg, type: Int) {


            }

            override fun onOtherMessage(msg: RtmMsg) {
                Timber.d("unknown msg type")
            }

            override fun onErrorMessage(msg: RtmMsg) {


            }
            override fun onUserLoaded(user: RtmUser?) {
                // A null user clears the name, and NetImageView receives the default header
                // drawable for the avatar.
                containerView.findViewById<TextView>(R.id.tvName).text = user?.nickName
                containerView.findViewById<NetImageView>(R.id.imgAvatar).setUrl(user?.avatar, com.vellara.mobile.R.drawable.icon_header_default2)
                // This posts a read event as well, separately from the one sent after the read
                // task completes.
                EventBus.getDefault().post(RtmReadMessageEvent(rtmMsg.toId))
            }
            override fun onCustomMessage(msg: RtmMsg) {

            }
        })
        // Marks the message read in ChatLocalData on the IO scheduler, then posts the event and
        // logs on the main thread.
        readDisposable = Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            ChatLocalData.getInstance().markMessageRead(rtmMsg)
            emitter.onNext(true)
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(Consumer<Boolean> {
            EventBus.getDefault().post(RtmReadMessageEvent(rtmMsg.toId))
            Timber.d("read msg msgID:%s", rtmMsg.id)
        }, ErrorConsumer)
    }

    /**
     * A single shared consumer that prints the stack trace of any read-task error.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * lastTime is the previous message's createTime, in milliseconds, or null if there is none.
     */
    fun bind(rtmMsg: RtmMsg, lastTime: Long?, position: Int) {
        this.rtmMsg = rtmMsg
        // Cached here because the quote-photo callback in loadContent reads context rather than
        // containerView.context.
        context = containerView.context
        this.position = position
        val createTime = rtmMsg.createTime

        // no timestamp when the previous message is less than five minutes older
        if (lastTime != null && createTime - lastTime < 5 * 60 * 1000) {
            // Text and padding are cleared as well, so a recycled row does not keep the previous
            // timestamp. For example, createTime 1,200,000 and lastTime 1,000,000 differ by
            // 200,000 ms, which is under 300,000, so the time is hidden.
            containerView.findViewById<TextView>(R.id.tvTime).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tvTime).text = null
            containerView.findViewById<TextView>(R.id.tvTime).setPadding(0, 0, 0, 0)
        } else {
            containerView.findViewById<TextView>(R.id.tvTime).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tvTime).text = FormatUtils.formatRelativeTime(createTime)
            // Only the row at position 0 gets extra top padding on its time label.
            containerView.findViewById<TextView>(R.id.tvTime).setPadding(0, (if (position == 0) a.a(context, 8f) else 0)?.toInt()!!, 0, 0)
        }
        containerView.findViewById<ChatTxtView>(R.id.tvMsg).positionInChat = position
        // Tells the text view its chat position and passes true to applyTextColor for this
        // left-hand row.
        containerView.findViewById<ChatTxtView>(R.id.tvMsg).applyTextColor(true)
    }

    /**
     * Call this when the row leaves the screen or is reused; the pending dispatch and read task
     * would otherwise still update this holder.
     */
    fun recycle() {
        ImMessageDispatcher.cancel(msgSubscription)
        // Disposing twice is avoided by checking isDisposed first.
        if (readDisposable != null && !readDisposable!!.isDisposed) readDisposable!!.dispose()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.vellara.mobile.R.id.imgPhoto -> {
                // No URL means no photo was loaded yet, or the photo had no data, so the tap is
                // ignored.
                if (photoUrl == null) return
                callback.onImageClick(photoUrl!!, (view as IMPhoto).imageView, position)
            }
            // A message with a null fromId ignores avatar taps; otherwise the parsed user ID is
            // passed to onLinkClick.
            com.vellara.mobile.R.id.imgAvatar -> rtmMsg.fromId?.let { callback.onLinkClick(RtmManager.parseUserId(it)) }
            com.vellara.mobile.R.id.imgQuote -> {
                if (quotePhotoUrl == null) return
                callback.onImageClick(quotePhotoUrl!!, (view as IMPhoto).imageView, position)
            }
            com.vellara.mobile.R.id.imgToggleFullTxt -> containerView.findViewById<ChatTxtView>(R.id.tvMsg).toggleExpanded()
            com.vellara.mobile.R.id.tvQuoteMsg -> openQuote()
        }
    }

    override fun onLongClick(view: View?): Boolean {
        // Only imgPhoto has this handler, so the view is always the photo.
        callback.onMessageClick(view, rtmMsg)
        // Returning true consumes the long press, so the click does not also fire on release.
        return true
    }
}
