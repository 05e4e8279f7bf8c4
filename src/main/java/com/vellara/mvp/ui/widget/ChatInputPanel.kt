/*
 * Builds a chat input bar that inflates its own layout and passes text messages, photo requests,
 * GIF picks and sticker picks to a ChatInputPanelListener. Typing turns the send button on or off
 * and trims the text to maxLineCount lines. The sticker checkbox switches between the sticker grid
 * and the keyboard. It compares the panel's current window position with panelTopLimit, which is
 * captured on the first layout, to decide whether the grid appears at once or after a delay.
 * Delayed Runnables posted on the view do these switches and are cancelled on detach. When channel
 * is true, sends, photo clicks, GIFs and stickers all share one rate limit in checkRateLimit.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Editable
import android.text.Layout
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Images
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.jess.arms.e.e_2
import com.vellara.app.rtm.StickerMapping
import com.vellara.app.utils.ThemeUtils
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.ui.adapter.contact.StickerAdapter

import timber.log.Timber

/**
 * Acts as the click listener for the photo and send buttons only; the GIF button and sticker
 * checkbox get their own lambdas in init.
 */
class ChatInputPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // UI 控件
    private lateinit var editMessage: EditText
    private val secondaryLayout: LinearLayout
    private val stickerLayout: LinearLayout
    private lateinit var sendButton: ImageView
    private val stickerCheckBox: CheckBox
    private val gifButton: ImageView
    private val photoButton: ImageView

    /**
     * Window y of the panel at first layout minus a margin; 0 until the global layout listener
     * runs.
     */
    private var panelTopLimit = 0
    /**
     * Either fragment or activity must be set before the GIF dialog can open; fragment is
     * preferred when both are set.
     */
    var fragment: androidx.fragment.app.Fragment? = null
    var activity: androidx.fragment.app.FragmentActivity? = null
    private var isAboveKeyboard = false

    // 防抖相关变量
    private var lastStickerToggleTime = 0L
    /**
     * Uses SystemClock.elapsedRealtime, the same clock checkRateLimit compares against.
     */
    private var lastSendTime = 0L

    // 表情适配器
    private var stickerAdapter: StickerAdapter? = null

    // 回调监听器
    var listener: ChatInputPanelListener? = null
    /**
     * When true, checkRateLimit enforces sendIntervalMs between sends; when false it only records
     * the time.
     */
    var channel = false

    // 其他配置
    private val editIconDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.icon_write)!!
    private val spanCount = 4
    private val stickerIds = ArrayList<Int>()
    private val sendIntervalMs = 3000
    val maxLineCount: Int = 20

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 控制 drawable 显示
            if (TextUtils.isEmpty(s)) {
                editMessage.setCompoundDrawables(editIconDrawable, null, null, null)
                sendButton.isEnabled = false // 文本为空时禁用按钮
            } else {
                editMessage.setCompoundDrawables(null, null, null, null)
                sendButton.isEnabled = true // 有文本时启用按钮
            }
            // This line sets the final enabled state, so text made only of whitespace leaves the
            // send button disabled even though the branch above enabled it.
            sendButton.isEnabled = !TextUtils.isEmpty(s?.trim())

            // 行数限制
            val layout: Layout? = editMessage.layout
            if (layout != null && layout.lineCount > maxLineCount) {
                val end = layout.getLineEnd(maxLineCount - 1)
                val editable = editMessage.text
                editable.delete(end, s!!.length)
                ToastUtils.showToast(context, R.string.STRID_txt_too_long)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val windowLocation = IntArray(2)
    /**
     * Runs once: it stores the panel's first laid-out position, then removes itself so later
     * layouts (for example with the keyboard open) don't move the baseline.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            getLocationInWindow(windowLocation)
            panelTopLimit = windowLocation[1] - com.jess.arms.e.a.a(context, 30f)
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
    init {
        Giphy.e.a(context, "YOUR_GIPHY_API_KEY", true)
        LayoutInflater.from(context).inflate(R.layout.layout_im_input_panel, this, true)


        // 查找所有控件
        editMessage = findViewById(R.id.editMsg)
        secondaryLayout = findViewById(R.id.layoutSecond)
        stickerLayout = findViewById(R.id.layoutSticker)
        sendButton = findViewById(R.id.imgSend)
        stickerCheckBox = findViewById(R.id.cbSticker)
        gifButton = findViewById(R.id.imgGif)
        photoButton = findViewById(R.id.imgPhoto)


        // 设置点击监听
        photoButton.setOnClickListener(this)
        sendButton.setOnClickListener(this)
        // closePanel also unchecks this box, which fires this listener; the timestamp check in
        // toggleSticker drops that call.
        stickerCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            toggleSticker(buttonView, isChecked)
        }
        gifButton.setOnClickListener { openGifSelectDialog(it) }

        val iconSize = com.jess.arms.e.a.a(context, 16f)
        editIconDrawable.setBounds(0, 0, iconSize, iconSize)
        editMessage.setCompoundDrawables(editIconDrawable, null, null, null)


        // 设置编辑框监听
        editMessage.addTextChangedListener(textWatcher)

        // 给 editText 添加 OnTouchListener
        editMessage.setOnTouchListener { v, event ->


            postDelayed(uncheckStickerRunnable,30)

            // 返回 false 让事件继续传递给 EditText
            false
        }

        // 初始状态禁用发送按钮
        sendButton.isEnabled = false

        // 初始化面板位置
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * 打开 Gif 选择对话框
     */
    private fun openGifSelectDialog(view: View) {

        // Without a host there is no FragmentManager to show the dialog with, so the call only
        // logs and returns.
        if (fragment == null && activity == null) {
            Timber.d("先设置fragment/activity才能使用gif")
            return
        }
        val settings = GPHSettings()
        settings.a(GridType.waterfall)
        settings.a(if (ThemeUtils.isDarkMode) GPHTheme.Dark else GPHTheme.Light)
        val dialog: GiphyDialogFragment = GiphyDialogFragment.N.a(settings);
        dialog.a(object: GiphyDialogFragment.b_2 {
            override fun a(
                media: Media,
                searchTerm: String?
            ) {
                val img : Images? = media.images
                if (img != null) {
                    // Only the downsized rendition is used; a missing image, a null URL or an
                    // empty URL sends nothing to the listener.
                    val gif: Image? = img.downsized
                    if (gif != null) {
                        val gifUrl  = gif.gifUrl
                        if (gifUrl != null) {
                            if (!TextUtils.isEmpty(gifUrl)) {
                                // A GIF pick is throttled like a text send, so in a channel a pick
                                // within 3 s of the last send is dropped with a toast.
                                if(checkRateLimit())
                                    return
                                listener?.onGifSelected(gifUrl,gif.width,gif.height)
                            }
                            Timber.d("MBCOMICS: Gif Url = $gifUrl  width: = ${gif.width}  height: = ${gif.height}")
                        }
                    }
                }
            }

            override fun a() {

            }

            override fun a(p0: String) {

            }


        })


        // Uses the fragment's child manager if a fragment is set, otherwise the activity's
        // manager; the null check at the top ensures one of them exists.
        val fragmentManager = fragment?.childFragmentManager ?: activity!!.supportFragmentManager
        dialog.show(fragmentManager, "gifs_dialog");


    }

    /**
     * 切换表情面板显示状态
     */
    private fun toggleSticker(buttonView: CompoundButton, isChecked: Boolean) {
        val currentTime = System.currentTimeMillis()

        // closePanel 刚执行过时忽略此次切换
        if (currentTime - lastStickerToggleTime < 100) {
            return
        }

        // 显示相关控件
        showSecondaryLayout()

        getLocationInWindow(windowLocation)
        // The panel counts as above the keyboard when it now sits higher in the window than
        // panelTopLimit, meaning it has moved up by more than the margin since the first layout.
        isAboveKeyboard = windowLocation[1] < panelTopLimit

        if (isChecked) {
            // 显示表情面板前先隐藏输入法
            hideKeyboard()
            if (!isAboveKeyboard) {
                stickerLayout.visibility = VISIBLE
                ensureStickerPanel()
            } else {
                // 延迟显示表情面板
                postDelayed(showStickerRunnable, 150)
            }
        } else {
            // 隐藏表情面板后延迟弹出输入法
            stickerLayout.visibility = GONE

            // Unchecking posts hidePanelRunnable, which hides the secondary row and focuses the
            // edit field for typing.
            showStickerPanelDelayed()
        }
    }
    /**
     * 隐藏次要控件
     */
    private fun hideSecondaryLayout() {
        secondaryLayout.visibility = GONE
    }

    // 频道中发送间隔不足时提示并返回 true
    private fun checkRateLimit(): Boolean{
        // Example: last send at 10000 ms and now 12000 ms gives 2000 < 3000, so a toast shows and
        // true is returned without updating lastSendTime.
        if (channel && SystemClock.elapsedRealtime() - lastSendTime < sendIntervalMs) {
            ToastUtils.showToast(context, R.string.STRID_chat_rest_tip)
            return true
        }
        // Every allowed call resets the interval, even outside channels, so switching channel on
        // later still measures from the last action.
        lastSendTime = SystemClock.elapsedRealtime() // 更新上次发送时间

        return false
    }

    /**
     * 显示次要控件
     */
    private fun showSecondaryLayout() {
        secondaryLayout.visibility = VISIBLE
    }



    /**
     * 延迟收起表情面板
     */
    fun showStickerPanelDelayed() {
        // Despite its name, this schedules hidePanelRunnable, which hides the secondary layout and
        // hands focus back to the edit field.
        postDelayed(hidePanelRunnable, 100)
    }

    private fun onPhotoClicked() {
        e_2.a(context, editMessage)
        listener?.onPhotoRequested()
    }

    private fun sendMessage() {
        val text = editMessage.text
        // Only fully empty text is skipped here; whitespace-only text is already blocked because
        // the watcher keeps the send button disabled.
        if (TextUtils.isEmpty(text)) {
            return
        }
        listener?.onMessageSent(text.toString())
        // Clearing the text runs the watcher again, which restores the edit icon and disables
        // send.
        editMessage.setText(null)
    }

    // 延迟显示表情面板的 Runnable
    private val showStickerRunnable = Runnable {
        stickerLayout.visibility = VISIBLE
        ensureStickerPanel()
    }

    private val uncheckStickerRunnable = Runnable {
        stickerCheckBox.isChecked = false
    }

    // 延迟隐藏面板的 Runnable
    private val hidePanelRunnable = Runnable {
        hideSecondaryLayout()
        // Focus is requested before e_2.b is called so that the call works on a focused edit
        // field.
        editMessage.isFocusable = true
        editMessage.requestFocus()
        e_2.b(context, editMessage)
    }

    private fun ensureStickerPanel() {
        // The grid is built once, on first display; without this guard each show would add another
        // RecyclerView and append the ids to stickerIds again.
        if (stickerAdapter != null) return

        stickerIds.addAll(StickerMapping.getStickerIds())

        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)

        stickerAdapter = StickerAdapter(context, stickerIds, object : StickerAdapter.StickerClickListener {
            override fun onStickerClick(stickerId: Int) {
                // Sticker taps use the same throttle as messages and GIFs.
                if (checkRateLimit())
                    return
                listener?.onStickerSelected(stickerId)
            }
          })

        stickerLayout.addView(recyclerView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
        recyclerView.adapter = stickerAdapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val offset = com.jess.arms.e.a.a(context, 8f)
            // Captured when the decoration is created, so it matches stickerIds as filled just
            // above.
            private val itemCount = stickerIds.size
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val top = if (position < spanCount) offset else 0
                val bottom =
                    if (position + (itemCount % spanCount).let { if (it == 0) spanCount else it } >= itemCount) offset else 0
                outRect.set(0, top, 0, bottom)
            }
        })
    }

    fun hideKeyboard() {
        e_2.a(context, editMessage)
    }

    fun isPanelAboveKeyboard(): Boolean {
        getLocationInWindow(windowLocation)
        isAboveKeyboard = windowLocation[1] < panelTopLimit
        return isAboveKeyboard
    }

    fun closePanel() {
        // The timestamp is set before unchecking so the resulting toggleSticker call is ignored;
        // this method then hides everything directly.
        lastStickerToggleTime = System.currentTimeMillis()
        stickerCheckBox.isChecked = false
        hideKeyboard()
        stickerLayout.visibility = GONE
        hideSecondaryLayout()
    }

    override fun onClick(v: View?) {
        // The check runs before the id is read, so photo clicks also count toward and reset the
        // channel send interval.
        if (checkRateLimit())
            return

        when (v?.id) {

            R.id.imgPhoto -> {
                onPhotoClicked()
            }
            R.id.imgSend -> {
                sendMessage()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Pending show, hide and uncheck callbacks are removed so none of them changes views or
        // the keyboard after the panel leaves the window.
        removeCallbacks(hidePanelRunnable)
        removeCallbacks(showStickerRunnable)
        removeCallbacks(uncheckStickerRunnable)
        e_2.a(context, editMessage)
        clearAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Callbacks run on the UI thread from click and dialog handlers; each one fires only after the
     * panel's checks have passed.
     */
    interface ChatInputPanelListener {
        fun onMessageSent(text: String)
        fun onStickerSelected(stickerId: Int)
        fun onPhotoRequested()
        fun onGifSelected(url:String,width:Int,height:Int)
    }
}
