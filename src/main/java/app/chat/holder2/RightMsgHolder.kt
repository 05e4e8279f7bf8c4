/*
 * Renders one chat message from the current account in a RecyclerView row and routes its clicks
 * back to a ChannelChatListener. bindMessage records the message and position, shows or hides the
 * time header, then hands the message to ImMessageDispatcher, whose callback fills the text,
 * photo, quote-text or quote-photo layout. For photo messages, registerEventBus subscribes the
 * holder to upload-progress events, which update the overlay and the path opened on click. Call
 * registerEventBus after bindMessage and unregisterEventBus before the next bind, because both
 * check the message bound at that moment.
 */
package app.chat.holder2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.jess.arms.e.a
import com.vellara.app.event.RtmFileUploadProgressEvent
import com.vellara.app.localData.Account
import com.vellara.app.rtm.ImMessageDispatcher
import com.vellara.app.rtm.RTM
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ImageCompressUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.im.MessageContent
import com.vellara.mvp.model.entity.im.RtmMsg
import com.vellara.mvp.model.entity.im.RtmQuote
import com.vellara.mvp.model.entity.im.RtmUser
import com.vellara.mvp.model.entity.im.response.RtmPhoto
import com.vellara.mvp.ui.adapter.contact.channel.ChannelChatAdapter.ChannelChatListener
import com.vellara.mvp.ui.widget.ChatTxtView
import com.vellara.mvp.ui.widget.IMPhoto
import com.vellara.mvp.ui.widget.selectable.ItemClickListener

import kotlinx.android.synthetic.main.item_im_dialogue_right.view.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import timber.log.Timber

class RightMsgHolder(val containerView: View, val callback: ChannelChatListener)
    : RecyclerView.ViewHolder(containerView)
        ,View.OnClickListener
        , View.OnLongClickListener {

    // Computed once per holder and reused as the width cap for the message text and, minus
    // quoteWidthMargin, for the quoted text.
    private val maxWidth = a.c(containerView.context) - a.a(containerView.context, 130f)
    private val quoteWidthMargin = a.a(containerView.context,20f)
    // Stays null until bindMessage runs, so a click or long press before binding passes null to
    // the callback.
    private var message: RtmMsg? = null
    private lateinit var context: Context
    private var position = -1
    // Handle returned by ImMessageDispatcher.dispatch, kept so unregisterEventBus can cancel it.
    private var loadTask: Long? = null
    // Set from the photo URL at bind, or empty if there is none, and replaced by the uploaded URL
    // once an upload reaches 100 percent.
    private var localPath = ""
    // Quoted photo URL; while it is null, tapping imgQuote does nothing.
    private var photoUrl: String? = null
    private val paddingBottom = a.a(containerView.context,8f)

    // Listeners are attached once per holder and reused across binds, so each handler reads the
    // current message and position fields, not captured values.
    init {
        containerView.imgPhoto.setOnClickListener(this)
        containerView.imgAvatar.setOnClickListener(this)
        containerView.layoutPhoto.setOnLongClickListener(this)
        containerView.imgPhoto.setOnLongClickListener(this)
        containerView.imgQuote.setOnClickListener(this)
        containerView.tvQuoteMsg.setOnClickListener(this)
        containerView.imgToggleFullTxt.setOnClickListener(this)
        // The bottom gap moves with the toggle: when the text fits, the toggle is hidden and the
        // text container keeps the padding; once expanding is possible, the container loses it and
        // the toggle gets it.
        containerView.tvMsg.fullTxtListener = object : ChatTxtView.FullTxtListener {
            override fun onFitted() {
                containerView.imgToggleFullTxt.visibility = View.GONE
                val layout = containerView.tvMsg.parent as LinearLayout
                layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, paddingBottom)
            }

            override fun onExpandChanged(expanded: Boolean) {
                containerView.imgToggleFullTxt.visibility = View.VISIBLE
                containerView.imgToggleFullTxt.isSelected = expanded
                val layout = containerView.tvMsg.parent as LinearLayout
                layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, 0)
                containerView.imgToggleFullTxt.setPadding(0, 0, 0, paddingBottom)
            }
        }
        containerView.tvMsg.layoutPopup = R.layout.layout_popup_im_dialogue_right
        // Actions chosen from the text's popup are forwarded with whichever message is bound at
        // the time of the click.
        containerView.tvMsg.itemClickListener = object : ItemClickListener {
            override fun onItemClick(pView: View?, pData: String?) {
                callback.onMessageAction(pView, pData, message)
            }
        }
    }

    private fun isPhotoMessage(): Boolean {
        // Content type 1 counts as a photo; a null message or content gives false.
        return message?.msgContent?.type == 1
    }

    // Parses the quote from the message content, then parses the quote's own content as a
    // MessageContent. Only subType 0 triggers onUserClick, passing the inner content; a Gson parse
    // failure is printed and ignored.
    private fun previewQuote() {
        val msgContent = message?.msgContent ?: return
        val quote = RtmQuote.parseFromJson(msgContent.content)

        try {
            val message = Gson().fromJson(quote.content, MessageContent::class.java)

            if (quote.subType == 0) {
                callback.onUserClick(message.content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerEventBus() {
        if (isPhotoMessage()) {
            EventBus.getDefault().register(this)
        }
    }

    fun bindMessage(rtmMsg: RtmMsg, previousTime: Long?, position: Int) {
        message = rtmMsg
        context = containerView.context
        this.position = position

        //时间显示逻辑
        val time = rtmMsg.createTime
        // Example: if the previous message was at 10:00:00 and this one at 10:04:59, the
        // difference is 299000 ms, below 300000, so the header is hidden; at exactly five minutes
        // it is shown. A null previousTime always shows it.
        if (previousTime != null && (time - previousTime) < 5 * 60 * 1000) {
            //5分钟之内的, 这条不显示时间
            containerView.tvTime.visibility = View.GONE
            // Text and padding are cleared so a recycled row does not keep an earlier header.
            containerView.tvTime.text = null
            containerView.tvTime.setPadding(0, 0, 0, 0)

        } else {
            //将这条显示在顶部
            containerView.tvTime.visibility = View.VISIBLE
            containerView.tvTime.text = FormatUtils.formatRelativeTime(time)
            // Only the first row gets extra top padding above its time.
            containerView.tvTime.setPadding(0, if (position == 0) a.a(context, 8f) else 0, 0, 0)
        }

        //正文
        containerView.tvMsg.positionInChat = position
        containerView.tvMsg.applyTextColor(false)
        // Avatar and name come from the current account, not from rtmMsg.
        containerView.imgAvatar.setCircleUrl(RTM.getInstance().myInfo.avatar)
        containerView.tvName.text = Account.getInstance(containerView.context).displayName

        containerView.imgDialogueCorner.alpha = if (ThemeUtils.isDarkMode) 0.8F else 1F

        // Each filled branch sets the visibility of layoutMsg and layoutPhoto itself, so a
        // recycled row drops the layout of its previous message. The empty handlers change no
        // views.
        loadTask = ImMessageDispatcher.dispatch(rtmMsg, object : ImMessageDispatcher.MessageListener {
            override fun onTextMessage(message: RtmMsg?) {
                /*
                纯文本消息
                */
                containerView.tvMsg.maxWidth = maxWidth
                containerView.layoutMsg.visibility = View.VISIBLE
                containerView.layoutQuote.visibility = View.GONE
                containerView.viewQuoteDivider.visibility = View.GONE
                containerView.tvMsg.setText(message?.text ?: "", TextView.BufferType.SPANNABLE)
                containerView.layoutPhoto.visibility = View.GONE
            }

            override fun onPhotoMessage(message: RtmMsg, photo: RtmPhoto?) {
                /*
                纯图片消息
                */
                containerView.layoutMsg.visibility = View.GONE
                containerView.layoutPhoto.visibility = View.VISIBLE
                // The upload overlay starts hidden and is shown again only by onUploadProgress.
                containerView.pbUpload.visibility = View.GONE
                containerView.tvProgress.visibility = View.GONE
                val params = containerView.imgPhoto.layoutParams
                //缩放图片
                val layoutSize = ImageCompressUtils.calculateScaledSize(containerView.context, photo?.width ?: 1, photo?.height ?: 1)
                params.width = layoutSize[0]
                params.height = layoutSize[1]
                containerView.imgPhoto.layoutParams = params
                containerView.imgPhoto.setLongPicture(layoutSize[2] == 1)
                localPath = photo?.url ?: ""
                containerView.imgPhoto.setUrl(localPath)
            }

            override fun onQuoteMessage(message: RtmMsg, quote: RtmQuote?, quoteContent: MessageContent?) {
                /*
                回复文本消息
                */
                containerView.layoutMsg.visibility = View.VISIBLE
                containerView.layoutPhoto.visibility = View.GONE
                containerView.layoutQuote.visibility = View.VISIBLE
                containerView.viewQuoteDivider.visibility = View.VISIBLE
                containerView.tvMsg.maxWidth = maxWidth
                // Keeps the quoted text narrower than the reply text by the fixed margin.
                containerView.tvQuoteMsg.maxWidth = maxWidth - quoteWidthMargin
                // The reply's own text goes in the main bubble; the quoted author and content go
                // in the quote row.
                containerView.tvMsg.setText(quote?.v ?: "", TextView.BufferType.SPANNABLE)
                containerView.tvQuoteNickName.text = quoteContent?.nickName
                containerView.imgQuote.visibility = View.GONE
                containerView.tvQuoteMsg.visibility = View.VISIBLE
                containerView.tvQuoteMsg.text = quoteContent?.content
            }

            override fun onQuotePhotoMessage(message: RtmMsg, quote: RtmQuote?, quoteContent: MessageContent?, photo: RtmPhoto?) {
                /*
                回复图片消息
                */
                containerView.layoutMsg.visibility = View.VISIBLE
                containerView.layoutPhoto.visibility = View.GONE
                containerView.layoutQuote.visibility = View.VISIBLE
                containerView.viewQuoteDivider.visibility = View.VISIBLE
                containerView.tvMsg.maxWidth = maxWidth
                containerView.tvQuoteMsg.maxWidth = maxWidth - quoteWidthMargin
                containerView.tvMsg.setText(quote?.v ?: "", TextView.BufferType.SPANNABLE)
                containerView.tvQuoteNickName.text = quoteContent?.nickName
                containerView.imgQuote.visibility = View.VISIBLE
                containerView.tvQuoteMsg.visibility = View.GONE
                val params = containerView.imgQuote.layoutParams
                //缩放图片
                val layoutSize = ImageCompressUtils.calculateScaledSize(context, photo?.width
                        ?: 2, photo?.height ?: 2)
                params.width = layoutSize[0] / 2
                params.height = layoutSize[1] / 2
                containerView.imgQuote.layoutParams = params
                containerView.imgQuote.setLongPicture(layoutSize[2] == 1)
                containerView.imgQuote.displayLongTxt = false
                // Stored so a tap on the thumbnail opens the same URL.
                photoUrl = photo?.url
                containerView.imgQuote.setUrl(photoUrl)
            }

            override fun onUserLoaded(user: RtmUser?) {
            }

            override fun onErrorMessage(message: RtmMsg?) {

            }

            override fun onCodeMessage(message: RtmMsg?, code: Int) {

            }

            override fun onCustomMessage(message: RtmMsg?) {

            }

            override fun onOtherMessage(message: RtmMsg?) {
                Timber.d("unknown msg type")
            }
        })
    }

    fun unregisterEventBus() {
        // Stops the dispatch started by bindMessage before the holder is rebound, then
        // unsubscribes only when registerEventBus would have subscribed.
        ImMessageDispatcher.cancel(loadTask)
        if (isPhotoMessage()) {
            //注销Bus
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onClick(v: View?) {
        // Views without an id listed here, such as layoutPhoto, do nothing on click.
        when (v?.id) {
            // The cast requires imgPhoto to be an IMPhoto; its inner image view is passed along
            // for the preview.
            R.id.imgPhoto -> {
                //发送本地数据
                callback.onImageClick(localPath, (v as IMPhoto).imageView, position)
            }

            // Passes the current account's id as a string, whatever message is bound.
            R.id.imgAvatar -> {
                //发送的显示自己的
                callback.onLinkClick(Account.getInstance(v!!.context).accountId.toString())
            }

            // Same cast requirement as imgPhoto; this opens the quoted photo, not the message's
            // own.
            R.id.imgQuote -> {
                photoUrl?.let {
                    //通知图片点击
                    callback.onImageClick(it, (v as IMPhoto).imageView, position)
                }
            }

            R.id.imgToggleFullTxt -> {
                //展开或收起全文
                containerView.tvMsg.toggleExpanded()
            }

            R.id.tvQuoteMsg -> {
                previewQuote()
            }
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Reached from long presses on layoutPhoto and imgPhoto.
        callback.onMessageClick(v, message)
        // Returning true consumes the long press, so no click fires on release after the callback.
        return true
    }

    // Every registered holder receives every progress event, so each one filters by its own
    // message id.
    @Subscriber
    fun onUploadProgress(event: RtmFileUploadProgressEvent) {
        val id = event.id
        if (id == message?.id) {//上传的是自己的
            val percent = event.percent
            containerView.tvProgress.visibility = View.VISIBLE
            containerView.pbUpload.visibility = View.VISIBLE
            // A percent of 42 shows as 42%.
            containerView.tvProgress.text = String.format("%d%%", percent)
            containerView.pbUpload.progress = percent
            // At 100 the overlay is hidden, and localPath switches to event.url, so later taps on
            // imgPhoto open the uploaded URL; a null url throws here.
            if (percent == 100) {//上传完毕
                containerView.tvProgress.visibility = View.GONE
                containerView.pbUpload.visibility = View.GONE
                localPath = event.url!!
            }
        }
    }

}
