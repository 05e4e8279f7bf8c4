/*
 * Binds one chat message to a recycled row and turns taps on it into calls on the chat listener.
 * bind stores the message and position, shows or hides the time header, then passes the message to
 * ImMessageDispatcher. The dispatcher calls one listener method, which shows the text, photo or
 * quote layout and sets widths and URLs. The click handlers later read the stored message,
 * position and URLs, so bind must run before any tap. register2 reads the stored message, so it
 * belongs after bind; unregister2 cancels the dispatch handle and undoes the EventBus
 * registration.
 */
package app.chat.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jess.arms.e.a
import com.vellara.mobile.R
import com.vellara.app.event.RtmFileUploadProgressEvent
import com.vellara.app.localData.Account
import com.vellara.app.rtm.ImMessageDispatcher
import com.vellara.app.rtm.ImMessageDispatcher.MessageListener
import com.vellara.app.rtm.RTM
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ImageCompressUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.mvp.model.entity.im.MessageContent
import com.vellara.mvp.model.entity.im.RtmMsg
import com.vellara.mvp.model.entity.im.RtmQuote
import com.vellara.mvp.model.entity.im.RtmUser
import com.vellara.mvp.model.entity.im.response.RtmPhoto
import com.vellara.mvp.ui.adapter.contact.ChatAdapter
import com.vellara.mvp.ui.widget.ChatTxtView
import com.vellara.mvp.ui.widget.IMPhoto
import com.vellara.mvp.ui.widget.NetImageView
import com.vellara.mvp.ui.widget.selectable.ItemClickListener
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import timber.log.Timber

/**
 * Each holder is reused across rows, so every bind must reset the visibility of every layout it
 * touches.
 */
open class IMDialogueViewHolder(containerView: View, callback: ChatAdapter.ChatListener) : RecyclerView.ViewHolder(
    containerView
), View.OnClickListener, View.OnLongClickListener {
    /**
     * Every tap, long press and text action in the row goes out through this listener.
     */
    val callback: ChatAdapter.ChatListener

    val containerView: View
    /**
     * Set once in init from the screen helpers. Blocked messages take avatarWidth off it, and
     * quote text also takes off quoteInset.
     */
    private val maxBubbleWidth: Int
    private val avatarWidth: Int
    private val quoteInset: Int
    private val fullTxtPadding: Int
    /**
     * Handle returned by ImMessageDispatcher.dispatch in bind. It stays null until the first bind
     * and is passed to cancel in unregister2.
     */
    private var subscription: Long? = null
    /**
     * Null until bind runs; the click, long-click and text-action handlers all read the latest
     * value.
     */
    private var message: RtmMsg? = null
    private lateinit var context: Context
    /**
     * Stays at -1 until bind; passed to onImageClick so the listener knows which row was tapped.
     */
    private var position = -1
    /**
     * Empty string when the photo has no URL. onUploadProgress replaces it with the uploaded URL
     * once the upload reaches 100.
     */
    private var photoUrl: String = ""
    /**
     * Stays null when the quote has no photo; a tap on imgQuote is then ignored.
     */
    private var quotePhotoUrl: String? = null
    /**
     * Only the views given this listener in init reach here, and the view id picks the action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.vellara.mobile.R.id.tvQuoteMsg -> openQuote()
            com.vellara.mobile.R.id.imgQuote -> if (quotePhotoUrl != null) callback.onImageClick(
                quotePhotoUrl,
                (v as IMPhoto).imageView,
                position
            )
            com.vellara.mobile.R.id.imgToggleFullTxt -> containerView.findViewById<ChatTxtView>(R.id.tvMsg).toggleExpanded()
            com.vellara.mobile.R.id.imgAvatar -> {
                // Sends the current account's id, not the message sender's, since this row always
                // shows the user's own avatar.
                val account = Account.getInstance(v!!.context)
                callback.onLinkClick(account.accountId.toString())
            }
            // Uses photoUrl at tap time, so after an upload finishes the uploaded URL is opened.
            com.vellara.mobile.R.id.imgPhoto -> callback.onImageClick(this.photoUrl, (v as IMPhoto).imageView, position)
        }
    }

    override fun onLongClick(v: View): Boolean {
        callback.onMessageClick(v, message)
        // Returning true consumes the press so no normal click follows the message menu request.
        return true
    }

    /**
     * Runs only while registered through register2. Events for other messages are skipped by the
     * id check.
     */
    @Subscriber
    fun onUploadProgress(event: RtmFileUploadProgressEvent) {
        if (event.id == message?.id) {
            val percent = event.percent
            containerView.findViewById<View>(R.id.tvProgress).visibility = View.VISIBLE
            containerView.findViewById<View>(R.id.pbUpload).visibility = View.VISIBLE
            (containerView.findViewById<View>(R.id.tvProgress) as TextView).text = String.format("%d%%", percent)
            (containerView.findViewById<View>(R.id.pbUpload) as ProgressBar).setProgress(percent)
            // At exactly 100 the progress views are hidden again and the uploaded URL becomes the
            // tap target. event.url is force-unwrapped, so it must be set on the final event.
            if (percent == 100) {
                containerView.findViewById<View>(R.id.tvProgress).visibility = View.GONE
                containerView.findViewById<View>(R.id.pbUpload).visibility = View.GONE
                photoUrl = event.url!!
            }
        }
    }

    /**
     * isTextMessage reads the bound message, so calling this before bind registers nothing.
     */
    fun register2() {
        if (isTextMessage) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregister2() {
        // Cancelling the handle stops a pending dispatch from writing into this holder after it is
        // reused.
        ImMessageDispatcher.cancel(subscription)
        if (isTextMessage) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Example: previous message at 1,000,000 ms and this one at 1,200,000 ms is a gap of 200,000,
     * below 300,000, so the time is hidden; a gap of 400,000 shows it.
     */
    fun bind(message: RtmMsg, lastMessageTime: Long?, newPosition: Int) {
        this.message = message
        context = containerView.context
        position = newPosition
        val time = message.createTime
        // the timestamp is only shown when more than five minutes have passed since the previous message
        if (lastMessageTime != null && time - lastMessageTime < 5 * 60 * 1000) {
            containerView.findViewById<View>(R.id.tvTime).visibility = View.GONE
            (containerView.findViewById<View>(R.id.tvTime) as TextView).text = null
            // Padding is cleared when the time is hidden so a reused row does not keep the top
            // gap.
            containerView.findViewById<View>(R.id.tvTime).setPadding(0, 0, 0, 0)
        } else {
            containerView.findViewById<View>(R.id.tvTime).visibility = View.VISIBLE
            (containerView.findViewById<View>(R.id.tvTime) as TextView).text = FormatUtils.formatRelativeTime(time)
            // Only the row at position 0 gets extra top padding above its time.
            containerView.findViewById<View>(R.id.tvTime)
                .setPadding(0, if (newPosition == 0) a.a(context, 8f) else 0, 0, 0)
        }
        val tvMsg = containerView.findViewById<ChatTxtView>(R.id.tvMsg)
        tvMsg.positionInChat = newPosition
        tvMsg.applyTextColor(false)
        val imgAvatar = containerView.findViewById<NetImageView>(R.id.imgAvatar)
        // The avatar always comes from RTM's own-user info, whatever the message holds.
        imgAvatar.setUrl(RTM.getInstance().myInfo.avatar)
        (containerView.findViewById<View>(R.id.imgDialogueCorner) as ImageView).alpha =
            if (ThemeUtils.isDarkMode) 0.8f else 1.0f
        // The dispatcher calls exactly one of the listener methods below for this message.
        subscription = ImMessageDispatcher.dispatch(message, object : MessageListener {
            override fun onTextMessage(msg: RtmMsg?) {
                containerView.findViewById<View>(R.id.layoutMsg).visibility = View.VISIBLE
                // A blocked message narrows both text views. Example: maxBubbleWidth 800 and
                // avatarWidth 144 give a limit of 656.
                if (msg?.block == true) {
                    containerView.findViewById<ChatTxtView>(R.id.tvMsg)
                        .setMaxWidth(maxBubbleWidth - avatarWidth)
                    containerView.findViewById<TextView>(R.id.tvQuoteMsg)
                        .setMaxWidth(maxBubbleWidth - avatarWidth)
                } else {
                    containerView.findViewById<ChatTxtView>(R.id.tvMsg).setMaxWidth(maxBubbleWidth)
                    containerView.findViewById<TextView>(R.id.tvQuoteMsg).setMaxWidth(maxBubbleWidth)
                }
                // Null text becomes an empty string so a reused row does not keep the previous
                // message's text.
                containerView.findViewById<ChatTxtView>(R.id.tvMsg)
                    .setText(msg?.text ?: "", TextView.BufferType.SPANNABLE)
                containerView.findViewById<View>(R.id.layoutPhoto).visibility = View.GONE
                containerView.findViewById<View>(R.id.layoutQuote).visibility = View.GONE
                containerView.findViewById<View>(R.id.viewQuoteDivider).visibility = View.GONE
            }

            // Code, user-loaded, custom and error callbacks change no views.
            override fun onCodeMessage(msg: RtmMsg?, type: Int) {}
            override fun onPhotoMessage(msg: RtmMsg?, photo: RtmPhoto?) {
                containerView.findViewById<View>(R.id.layoutMsg).visibility = View.GONE
                containerView.findViewById<View>(R.id.layoutPhoto).visibility = View.VISIBLE
                containerView.findViewById<View>(R.id.pbUpload).visibility = View.GONE
                containerView.findViewById<View>(R.id.tvProgress).visibility =
                    View.GONE
                containerView.findViewById<View>(R.id.layoutQuote).visibility = View.GONE
                containerView.findViewById<View>(R.id.viewQuoteDivider).visibility = View.GONE
                // The photo URL is stored before loading so the click handler opens the same
                // image.
                photoUrl = photo?.url ?: ""
                val imgPhoto = containerView.findViewById<IMPhoto>(R.id.imgPhoto)
                val lp = imgPhoto.layoutParams
                // A missing photo is sized as 1x1. The result gives width and height at indexes 0
                // and 1, and index 2 equal to 1 marks a long picture.
                val scaledSize = ImageCompressUtils.calculateScaledSize(
                    containerView.context,
                    if (photo != null) photo.width else 1,
                    if (photo != null) photo.height else 1
                )
                lp.width = scaledSize[0]
                lp.height = scaledSize[1]
                imgPhoto.layoutParams = lp
                containerView.findViewById<IMPhoto>(R.id.imgPhoto).setLongPicture(scaledSize[2] == 1)
                containerView.findViewById<IMPhoto>(R.id.imgPhoto).setUrl(photoUrl)
            }

            override fun onUserLoaded(user: RtmUser?) {}
            // A quote with a photo puts quote.v in the main text and shows the quoted image in
            // place of the quoted text.
            override fun onQuotePhotoMessage(
                msg: RtmMsg?,
                quote: RtmQuote?,
                content: MessageContent?,
                photo: RtmPhoto?
            ) {
                containerView.findViewById<View>(R.id.layoutMsg).visibility = View.VISIBLE
                containerView.findViewById<View>(R.id.layoutPhoto).visibility = View.GONE
                containerView.findViewById<View>(R.id.layoutQuote).visibility = View.VISIBLE
                containerView.findViewById<View>(R.id.viewQuoteDivider).visibility = View.VISIBLE
                if (msg?.block == true) {
                    containerView.findViewById<ChatTxtView>(R.id.tvMsg)
                        .setMaxWidth(maxBubbleWidth - avatarWidth)
                    containerView.findViewById<TextView>(R.id.tvQuoteMsg)
                        .setMaxWidth(maxBubbleWidth - avatarWidth - quoteInset)
                } else {
                    containerView.findViewById<ChatTxtView>(R.id.tvMsg)
                        .setMaxWidth(maxBubbleWidth)
                    containerView.findViewById<TextView>(R.id.tvQuoteMsg)
                        .setMaxWidth(maxBubbleWidth - quoteInset)
                }
                containerView.findViewById<ChatTxtView>(R.id.tvMsg)
                    .setText(quote?.v, TextView.BufferType.SPANNABLE)
                (containerView.findViewById<View>(R.id.tvQuoteNickName) as TextView).text =
                    content?.nickName
                containerView.findViewById<View>(R.id.imgQuote).visibility = View.VISIBLE
                (containerView.findViewById<View>(R.id.tvQuoteMsg) as TextView).visibility = View.GONE
                val imgQuote = containerView.findViewById<IMPhoto>(R.id.imgQuote)
                val lp = imgQuote.layoutParams
                // A missing photo falls back to 2x2, and both sides are then halved. Example: a
                // scaled width of 400 becomes a view width of 200.
                val scaledSize = ImageCompressUtils.calculateScaledSize(
                    context,
                    if (photo != null) photo.width else 2,
                    if (photo != null) photo.height else 2
                )
                lp.width = scaledSize[0] / 2
                lp.height = scaledSize[1] / 2
                imgQuote.layoutParams = lp
                containerView.findViewById<IMPhoto>(R.id.imgQuote).setLongPicture(scaledSize[2] == 1)
                // The long-text label is turned off for the quote thumbnail.
                containerView.findViewById<IMPhoto>(R.id.imgQuote).displayLongTxt = false
                // Stored so a tap on imgQuote opens this URL.
                quotePhotoUrl = photo?.url
                containerView.findViewById<IMPhoto>(R.id.imgQuote).setUrl(quotePhotoUrl)
            }

            // A text quote shows the quoted text in tvQuoteMsg and hides the quote image.
            override fun onQuoteMessage(msg: RtmMsg?, quote: RtmQuote?, content: MessageContent?) {
                containerView.findViewById<View>(R.id.layoutMsg).visibility = View.VISIBLE
                containerView.findViewById<View>(R.id.layoutPhoto).visibility = View.GONE
                containerView.findViewById<View>(R.id.layoutQuote).visibility = View.VISIBLE
                containerView.findViewById<View>(R.id.viewQuoteDivider).visibility = View.VISIBLE
                if (msg?.block == true) {
                    containerView.findViewById<ChatTxtView>(R.id.tvMsg)
                        .setMaxWidth(maxBubbleWidth - avatarWidth)
                    containerView.findViewById<TextView>(R.id.tvQuoteMsg)
                        .setMaxWidth(maxBubbleWidth - avatarWidth - quoteInset)
                } else {
                    containerView.findViewById<ChatTxtView>(R.id.tvMsg)
                        .setMaxWidth(maxBubbleWidth)
                    containerView.findViewById<TextView>(R.id.tvQuoteMsg)
                        .setMaxWidth(maxBubbleWidth - quoteInset)
                }
                containerView.findViewById<ChatTxtView>(R.id.tvMsg)
                    .setText(quote?.v, TextView.BufferType.SPANNABLE)
                (containerView.findViewById<View>(R.id.tvQuoteNickName) as TextView).text =
                    content?.nickName
                containerView.findViewById<View>(R.id.imgQuote).visibility = View.GONE
                (containerView.findViewById<View>(R.id.tvQuoteMsg) as TextView).visibility = View.VISIBLE
                (containerView.findViewById<View>(R.id.tvQuoteMsg) as TextView).text = content?.content
            }

            override fun onCustomMessage(msg: RtmMsg?) {}
            // Unknown kinds are only logged; the views keep their current state.
            override fun onOtherMessage(msg: RtmMsg?) {
                Timber.d("unknown msg type")
            }

            override fun onErrorMessage(msg: RtmMsg?) {}
        })
        // The block warning and reject text follow message.block for every message kind, after the
        // dispatcher has run.
        if (message.block) {
            containerView.findViewById<View>(R.id.imgBlockWarn).visibility = View.VISIBLE
            (containerView.findViewById<View>(R.id.tvReject) as TextView).visibility = View.VISIBLE
        } else {
            containerView.findViewById<View>(R.id.imgBlockWarn).visibility = View.GONE
            (containerView.findViewById<View>(R.id.tvReject) as TextView).visibility = View.GONE
        }
    }

    /**
     * True only when the message and its msgContent are both non-null and the content type is 1.
     */
    private val isTextMessage: Boolean
        private get() = message != null && message!!.msgContent != null && message!!.msgContent.type == 1

    /**
     * Reads msgContent as an RtmQuote, then reads its content as MessageContent JSON. Only subType
     * 0 calls onUserClick with the inner content.
     */
    private fun openQuote() {
        if (message == null || message!!.msgContent == null) return
        val quote = RtmQuote.parseFromJson(message!!.msgContent.content)
        // A failure inside this block is printed and the tap does nothing. parseFromJson runs
        // before the try, so it is not covered.
        try {
            val gson = Gson()
            val content = gson.fromJson(quote.content, MessageContent::class.java)
            if (quote.subType == 0) {
                callback.onUserClick(content.content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes and listeners are set once per holder, since the holder is reused across rows.
     */
    init {
        this.containerView = containerView
        this.callback = callback
        maxBubbleWidth = a.c(containerView.context) - a.a(containerView.context, 130f)
        avatarWidth = a.a(containerView.context, 48f)
        quoteInset = a.a(containerView.context, 20f)
        fullTxtPadding = a.a(containerView.context, 8f)
        containerView.findViewById<View>(R.id.imgPhoto).setOnClickListener(this)
        containerView.findViewById<View>(R.id.imgAvatar).setOnClickListener(this)
        // Only the photo gets this long-click handler, and it forwards the view with the bound
        // message.
        containerView.findViewById<View>(R.id.imgPhoto).setOnLongClickListener(this)
        containerView.findViewById<View>(R.id.imgQuote).setOnClickListener(this)
        containerView.findViewById<View>(R.id.tvQuoteMsg).setOnClickListener(this)
        containerView.findViewById<View>(R.id.imgToggleFullTxt).setOnClickListener(this)
        // While the text can expand, the toggle shows and its selected state follows expand. The
        // bottom padding moves from the text's parent layout to the toggle.
        containerView.findViewById<ChatTxtView>(R.id.tvMsg).fullTxtListener = object : ChatTxtView.FullTxtListener {
            override fun onExpandChanged(expand: Boolean) {
                containerView.findViewById<View>(R.id.imgToggleFullTxt).visibility = View.VISIBLE
                (containerView.findViewById<View>(R.id.imgToggleFullTxt)).isSelected = expand
                val layout = containerView.findViewById<ChatTxtView>(R.id.tvMsg).parent as LinearLayout
                layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, 0)
                (containerView.findViewById<View>(R.id.imgToggleFullTxt)).setPadding(
                    0, 0, 0, fullTxtPadding
                )
            }

            // When the text fits, the toggle is hidden and the parent layout gets its bottom
            // padding back.
            override fun onFitted() {
                containerView.findViewById<View>(R.id.imgToggleFullTxt).visibility = View.GONE
                val layout = containerView.findViewById<ChatTxtView>(R.id.tvMsg).parent as LinearLayout
                layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, fullTxtPadding)
            }
        }
        containerView.findViewById<ChatTxtView>(R.id.tvMsg)
            .layoutPopup = com.vellara.mobile.R.layout.layout_popup_im_dialogue_right
        // The message is read when the action fires, so it is always the latest bound one.
        containerView.findViewById<ChatTxtView>(R.id.tvMsg).itemClickListener = ItemClickListener { view, tag -> callback.onMessageAction(view, tag, message) }
    }
}
