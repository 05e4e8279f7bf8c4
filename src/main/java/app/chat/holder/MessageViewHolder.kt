/*
 * Renders one chat message into a RecyclerView row and forwards taps on that row to a
 * ChatListener. The adapter calls bind first, which stores the message, context and position and
 * shows or hides the time header. It then calls renderMessage, which reads those fields. There,
 * ImMessageDispatcher routes the message by type to listener callbacks that switch views between
 * text, photo and quote layouts, while a background task marks the message read and posts an event
 * on the main thread. unbind cancels the dispatch handle and disposes the read task, so it should
 * run before the holder is reused.
 */
package app.chat.holder

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jess.arms.e.a
import com.vellara.mobile.R.id
import com.vellara.app.event.RtmReadMessageEvent
import com.vellara.app.localData.ChatLocalData
import com.vellara.app.rtm.ImMessageDispatcher
import com.vellara.app.rtm.parseUserId
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ImageCompressUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.im.MessageContent
import com.vellara.mvp.model.entity.im.RtmMsg
import com.vellara.mvp.model.entity.im.RtmQuote
import com.vellara.mvp.model.entity.im.RtmUser
import com.vellara.mvp.model.entity.im.response.RtmPhoto
import com.vellara.mvp.ui.adapter.contact.ChatAdapter.ChatListener
import com.vellara.mvp.ui.widget.ChatTxtView
import com.vellara.mvp.ui.widget.IMPhoto
import com.vellara.mvp.ui.widget.NetImageView
import com.vellara.mvp.ui.widget.selectable.ItemClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.EventBus
import timber.log.Timber

open class MessageViewHolder(
        val containerView: View,
        val callback: ChatListener
) : RecyclerView.ViewHolder(containerView),
        View.OnClickListener, View.OnLongClickListener {

    /**
     * Set only in bind; renderMessage's quote-photo branch reads it, so that branch throws
     * UninitializedPropertyAccessException if rendering happens before any bind.
     */
    private lateinit var context: Context
    /**
     * Also read lazily by the click listeners and the text-popup item listener, so a click always
     * acts on the message from the latest bind.
     */
    private lateinit var rtmMsg: RtmMsg
    /**
     * Handle returned by ImMessageDispatcher.dispatch and handed back to
     * ImMessageDispatcher.cancel in unbind; it stays null until the first render.
     */
    private var renderSubscription: Long? = null
    private var readDisposable: Disposable? = null
    /**
     * Filled by the photo callback and read by onClick; while it is null, a tap on the photo
     * returns without calling the listener.
     */
    private var imageUrl: String? = null
    private var quoteImageUrl: String? = null
    private var position = -1
    private val paddingPx = a.a(containerView.context, 8.0f)

    /**
     * Listeners are attached once per holder and survive reuse across binds, so they must not
     * capture per-message values, only read the fields at event time.
     */
    init {
        containerView.findViewById<IMPhoto>(id.imgPhoto).setOnClickListener(this)
        containerView.findViewById<NetImageView>(id.imgAvatar).setOnClickListener(this)
        containerView.findViewById<IMPhoto>(id.imgPhoto).setOnLongClickListener(this)
        containerView.findViewById<IMPhoto>(id.imgQuote).setOnClickListener(this)
        containerView.findViewById<TextView>(id.tvQuoteMsg).setOnClickListener(this)
        containerView.findViewById<ImageView>(id.imgToggleFullTxt).setOnClickListener(this)
        containerView.findViewById<ChatTxtView>(id.tvMsg).fullTxtListener = object : ChatTxtView.FullTxtListener {
            // Text fits without a toggle: the toggle icon is hidden and the bottom padding goes on
            // the text's parent layout.
            override fun onFitted() {
                containerView.findViewById<ImageView>(id.imgToggleFullTxt).visibility = View.GONE
                val parentLayout = containerView.findViewById<ChatTxtView>(id.tvMsg).parent as LinearLayout
                parentLayout.setPadding(parentLayout.paddingLeft, parentLayout.paddingTop, parentLayout.paddingRight, paddingPx)
            }

            // Text can expand: the bottom padding moves from the parent layout to the toggle icon,
            // whose selected state mirrors the expanded flag.
            override fun onExpandChanged(expanded: Boolean) {
                containerView.findViewById<ImageView>(id.imgToggleFullTxt).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(id.imgToggleFullTxt).isSelected = expanded
                val parentLayout = containerView.findViewById<ChatTxtView>(id.tvMsg).parent as LinearLayout
                parentLayout.setPadding(parentLayout.paddingLeft, parentLayout.paddingTop, parentLayout.paddingRight, 0)
                containerView.findViewById<ImageView>(id.imgToggleFullTxt).setPadding(0, 0, 0, paddingPx)
            }
        }
        containerView.findViewById<ChatTxtView>(id.tvMsg).layoutPopup = R.layout.layout_popup_im_dialogue_left
        containerView.findViewById<ChatTxtView>(id.tvMsg).itemClickListener = object : ItemClickListener {
            override fun onItemClick(v: View, text: String) {
                callback.onMessageAction(v, text, rtmMsg)
            }

        }
    }

    /**
     * Two JSON layers are parsed: the quote from the message content, then the quote's own content
     * as a MessageContent via Gson; Gson failures inside the try are printed, not rethrown.
     */
    private fun onQuoteMsgClick() {
        val msgContent = rtmMsg.msgContent
        val parseFromJson = RtmQuote.parseFromJson(msgContent.content)
        try {
            val gson = Gson()
            val quoteContent = gson.fromJson(parseFromJson.content, MessageContent::class.java)
            // Only quotes of sub type 0 are passed on to the callback
            if (parseFromJson.subType == 0) {
                callback.onUserClick(quoteContent.content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must follow bind, because both the dispatch and the read task use rtmMsg. Each callback sets
     * the visibility of every section it owns, so a reused row does not keep views from the
     * previous message type.
     */
    fun renderMessage() {
        this.renderSubscription = ImMessageDispatcher.dispatch(rtmMsg, object : ImMessageDispatcher.MessageListener {
            override fun onOtherMessage(msg: RtmMsg) {
                Timber.d("unknown msg type")
            }

            override fun onErrorMessage(msg: RtmMsg) {
            }

            override fun onCustomMessage(msg: RtmMsg) {
            }

            override fun onTextMessage(msg: RtmMsg?) {
                containerView.findViewById<LinearLayout>(id.layoutMsg).visibility = View.VISIBLE
                containerView.findViewById<LinearLayout>(id.layoutQuote).visibility = View.GONE
                containerView.findViewById<View>(id.viewQuoteDivider).visibility = View.GONE
                // A null message or null text shows as an empty string instead of leaving the old
                // text in place.
                containerView.findViewById<ChatTxtView>(id.tvMsg).setText(msg?.text ?: "", TextView.BufferType.SPANNABLE)
                containerView.findViewById<IMPhoto>(id.imgPhoto).visibility = View.GONE
            }

            override fun onCodeMessage(msg: RtmMsg, type: Int) {
            }

            override fun onPhotoMessage(msg: RtmMsg, photo: RtmPhoto?) {
                containerView.findViewById<LinearLayout>(id.layoutMsg).visibility = View.GONE
                containerView.findViewById<IMPhoto>(id.imgPhoto).visibility = View.VISIBLE

                val layoutParams = containerView.findViewById<IMPhoto>(id.imgPhoto).layoutParams
                // The returned array holds width, height and a flag at index 2; if the flag equals
                // 1, the image is treated as a long picture. With no photo metadata, a 1 by 1 size
                // is passed in.
                val sizes = ImageCompressUtils.calculateScaledSize(containerView.context,
                        photo?.width ?: 1,
                        photo?.height ?: 1)
                layoutParams.width = sizes[0]
                layoutParams.height = sizes[1]
                containerView.findViewById<IMPhoto>(id.imgPhoto).layoutParams = layoutParams

                containerView.findViewById<IMPhoto>(id.imgPhoto).setLongPicture(sizes[2] == 1)

                imageUrl = photo?.url
                containerView.findViewById<IMPhoto>(id.imgPhoto).setUrl(imageUrl)
            }

            // For a quoted photo, the message text is quote.v and the quoted nickname comes from
            // the parsed inner content.
            override fun onQuotePhotoMessage(msg: RtmMsg, quote: RtmQuote?, quoteMsgContent: MessageContent?, photo: RtmPhoto?) {
                containerView.findViewById<LinearLayout>(id.layoutMsg).visibility = View.VISIBLE
                containerView.findViewById<IMPhoto>(id.imgPhoto).visibility = View.GONE
                containerView.findViewById<LinearLayout>(id.layoutQuote).visibility = View.VISIBLE
                containerView.findViewById<View>(id.viewQuoteDivider).visibility = View.VISIBLE
                containerView.findViewById<ChatTxtView>(id.tvMsg).setText(quote?.v ?: "", TextView.BufferType.SPANNABLE)
                containerView.findViewById<TextView>(id.tvQuoteNickName).text = quoteMsgContent?.nickName
                containerView.findViewById<IMPhoto>(id.imgQuote).visibility = View.VISIBLE
                containerView.findViewById<TextView>(id.tvQuoteMsg).visibility = View.GONE
                val layoutParams = containerView.findViewById<IMPhoto>(id.imgQuote).layoutParams
                // For example, if the scaled size comes back as 400, 300 and 0, the quote
                // thumbnail is laid out at 200 by 150 and is not marked long.
                val size = ImageCompressUtils.calculateScaledSize(context,
                        photo?.width ?: 2,
                        photo?.height ?: 2)
                // The quoted image is shown at half the scaled size
                layoutParams.width = size[0] / 2
                layoutParams.height = size[1] / 2
                containerView.findViewById<IMPhoto>(id.imgQuote).layoutParams = layoutParams

                containerView.findViewById<IMPhoto>(id.imgQuote).setLongPicture(size[2] == 1)
                containerView.findViewById<IMPhoto>(id.imgQuote).displayLongTxt = false

                quoteImageUrl = photo?.url
                containerView.findViewById<IMPhoto>(id.imgQuote).setUrl(quoteImageUrl)
            }

            // Same layout as the quoted photo, except the quoted text view replaces the thumbnail.
            override fun onQuoteMessage(msg: RtmMsg, quote: RtmQuote?, quoteMsgContent: MessageContent?) {
                containerView.findViewById<LinearLayout>(id.layoutMsg).visibility = View.VISIBLE
                containerView.findViewById<IMPhoto>(id.imgPhoto).visibility = View.GONE
                containerView.findViewById<LinearLayout>(id.layoutQuote).visibility = View.VISIBLE
                containerView.findViewById<View>(id.viewQuoteDivider).visibility = View.VISIBLE
                containerView.findViewById<ChatTxtView>(id.tvMsg).setText(quote?.v ?: "", TextView.BufferType.SPANNABLE)
                containerView.findViewById<TextView>(id.tvQuoteNickName).text = quoteMsgContent?.nickName
                containerView.findViewById<IMPhoto>(id.imgQuote).visibility = View.GONE
                containerView.findViewById<TextView>(id.tvQuoteMsg).visibility = View.VISIBLE
                containerView.findViewById<TextView>(id.tvQuoteMsg).text = quoteMsgContent?.content
            }

            override fun onUserLoaded(user: RtmUser?) {
                // A null user or null avatar is passed to setUrl together with the default header
                // drawable.
                containerView.findViewById<NetImageView>(id.imgAvatar).setUrl(user?.avatar, R.drawable.icon_header_default2)
            }
        })
        // subscribeOn moves markMessageRead to the io scheduler, and observeOn delivers the result
        // on the main thread, where the read event is posted with the sender id. The emitter never
        // completes, so unbind has to dispose it.
        readDisposable = io.reactivex.Observable.create<Boolean> {
            ChatLocalData.getInstance().markMessageRead(rtmMsg)
            it.onNext(true)
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(Consumer<Boolean> {
                    Timber.d("read msg msgID:%s", rtmMsg.id)
                    EventBus.getDefault().post(RtmReadMessageEvent(rtmMsg.fromId))
                }, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * lastChildCreateTime is the previous message's createTime, or null when there is none.
     */
    fun bind(message: RtmMsg, lastChildCreateTime: Long?, position: Int) {
        this.rtmMsg = message
        this.context = containerView.context
        this.position = position

        val createTime = rtmMsg.createTime
        // The time is hidden when the previous message is less than five minutes older
        if (lastChildCreateTime != null && (createTime - lastChildCreateTime) < DateUtils.MINUTE_IN_MILLIS * 5) {
            containerView.findViewById<TextView>(id.tvTime).visibility = View.GONE
            containerView.findViewById<TextView>(id.tvTime).text = null
            containerView.findViewById<TextView>(id.tvTime).setPadding(0, 0, 0, 0)
        } else {
            containerView.findViewById<TextView>(id.tvTime).visibility = View.VISIBLE
            containerView.findViewById<TextView>(id.tvTime).text = FormatUtils.formatRelativeTime(createTime)
            // Only the row at position 0 gets extra top padding above the time. Other rows are
            // reset to 0, because a recycled view may still hold the padding.
            containerView.findViewById<TextView>(id.tvTime).setPadding(0, if (position == 0) a.a(context, 8.0f) else 0, 0, 0)
        }
        containerView.findViewById<ChatTxtView>(id.tvMsg).positionInChat = position
        // The position is passed on to the text view so it has it for its own use.
        containerView.findViewById<ChatTxtView>(id.tvMsg).applyTextColor(true)
    }

    /**
     * Both steps tolerate repeat calls: cancel receives the stored handle, which may be null, and
     * dispose is skipped when the task is already disposed.
     */
    fun unbind() {
        ImMessageDispatcher.cancel(renderSubscription)
        readDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgPhoto -> {
                // `?: return` leaves onClick without calling the listener while no photo URL is
                // set.
                callback.onImageClick(imageUrl ?: return, ((view as IMPhoto).imageView), position)
            }

            R.id.imgQuote -> {
                callback.onImageClick(quoteImageUrl ?: return, ((view as IMPhoto).imageView), position)
            }

            R.id.imgAvatar -> {
                // The avatar tap fires only when the sender id is non-null, and it passes
                // parseUserId of that id to onLinkClick.
                rtmMsg.fromId?.run {
                    callback.onLinkClick(parseUserId(this))
                }
            }

            R.id.imgToggleFullTxt -> {
                containerView.findViewById<ChatTxtView>(id.tvMsg).toggleExpanded()
            }

            // Only the quoted text view leads here; taps on the quoted image open the image viewer
            // instead.
            R.id.tvQuoteMsg -> onQuoteMsgClick()
        }

    }

    /**
     * Long-press is registered only on the photo view in init, so this hands the photo view and
     * current message to the listener.
     */
    override fun onLongClick(view: View?): Boolean {
        callback.onMessageClick(view, rtmMsg)
        // Returning true consumes the long press.
        return true
    }
}
