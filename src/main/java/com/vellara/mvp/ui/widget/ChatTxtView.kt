/*
 * Shows a chat message that collapses to five lines when it is longer, and gives the most recently
 * touched message a text-selection popup. setText resets the measure and expand state. The first
 * onDraw after that reads lineCount to decide whether the text overflows and reports the result
 * through FullTxtListener, and toggleExpanded then switches between five lines and unlimited
 * lines. All instances share a companion map of attached views and the last touched position, so
 * touching one view dismisses the selection helper of the view touched before it.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.ui.widget.selectable.ItemClickListener
import com.vellara.mvp.ui.widget.selectable.SelectableTextHelper
import java.util.HashMap

class ChatTxtView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set by the first draw after setText; until then overflowing means nothing and toggleExpanded
     * returns at once.
     */
    private var measured = false
    private var overflowing = false
    private var expanded = false
    var itemClickListener: ItemClickListener? = null
    var fullTxtListener: FullTxtListener? = null
    private var selectionHelper: SelectableTextHelper? = null
    /**
     * Layout id for the selection popup; while it is 0, a touch still dismisses the previous
     * view's helper but builds no helper for this view.
     */
    var layoutPopup: Int = 0
    /**
     * Key in the shared map; set it before the view is attached, because onAttachedToWindow stores
     * the view under the value it has at that moment.
     */
    var positionInChat: Int = -1

    /**
     * Resolved once from ThemeUtils.nightMode when the view is built, so an existing view keeps
     * these colours if the mode changes later.
     */
    private val textColorNormal: Int = if (ThemeUtils.nightMode) R.color.c_333_night else R.color.c_333
    private val textColorTitle: Int = if (ThemeUtils.nightMode) R.color.white_title_night else R.color.white_title

    init {
        highlightColor = ContextCompat.getColor(context, R.color.text_selected_highlight)
    }

    fun applyTextColor(dark: Boolean) {
        setTextColor(ContextCompat.getColor(context, if (dark) textColorNormal else textColorTitle))
    }

    private fun onPopupMenuItemClick(item: View, text: String) {
        itemClickListener?.onItemClick(item, text)
        selectionHelper?.hideSelectView()
        selectionHelper?.resetSelectionInfo()
    }

    // Only the most recently touched view keeps a selection helper; the previous one is dismissed.
    private fun handleSelectableTxtHelperInit() {
        // Touching the same view again keeps its current helper rather than rebuilding it.
        if (lastTouchPosition == positionInChat && selectionHelper != null) return
        val lastTouchKey = lastTouchPosition
        chatTxtViewMap[lastTouchKey]?.dismissPopup()
        lastTouchPosition = positionInChat
        val layoutId = layoutPopup
        if (layoutId == 0) return
        selectionHelper = SelectableTextHelper.Builder(this, layoutId).apply {
            setSelectedColor(ContextCompat.getColor(getContext(), R.color.text_selected_highlight))
            setCursorHandleSizeInDp(20f)
            setPopupListener(this@ChatTxtView::onPopupMenuItemClick)
            setCursorHandleColor(ContextCompat.getColor(getContext(), R.color.text_selected_cursor_handle))
        }.build()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        handleSelectableTxtHelperInit()
        return super.dispatchTouchEvent(event)
    }

    fun dismissPopup() {
        selectionHelper?.destroy()
        selectionHelper = null
    }

    fun toggleExpanded() {
        if (!measured || !overflowing) return
        expanded = !expanded
        fullTxtListener?.onExpandChanged(expanded)
        maxLines = if (expanded) Integer.MAX_VALUE else 5
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        chatTxtViewMap[positionInChat] = this
    }

    override fun onDetachedFromWindow() {
        chatTxtViewMap.remove(positionInChat)
        dismissPopup()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        // Text longer than five lines is collapsed until expanded.
        if (!measured) {
            measured = true
            // lineCount is measured with maxLines set to unlimited by setText, so text with eight
            // lines gives overflowing true and the block below clamps it to five.
            overflowing = lineCount > 5
            if (overflowing) {
                fullTxtListener?.onExpandChanged(false)
            } else {
                fullTxtListener?.onFitted()
            }
        }
        if (measured && overflowing) {
            val targetMaxLines = if (expanded) Integer.MAX_VALUE else 5
            // Assigns only when the value differs, so later draws do not set maxLines again.
            if (maxLines != targetMaxLines) {
                maxLines = targetMaxLines
            }
        }
        super.onDraw(canvas)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        measured = false
        expanded = false
        // Unlimited lines here let the next first draw count every line of the new text.
        maxLines = Integer.MAX_VALUE
        super.setText(text, type)
    }

    interface FullTxtListener {
        fun onExpandChanged(expanded: Boolean)
        fun onFitted()
    }

    companion object {
        // Attached views keyed by their position in the chat.
        private val chatTxtViewMap = HashMap<Int, ChatTxtView>()
        private var lastTouchPosition = -1
    }
}
