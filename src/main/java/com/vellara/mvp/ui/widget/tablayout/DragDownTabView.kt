/*
 * Custom tab view that inflates a title and red-dot layout and, when drag-down is enabled, shows a
 * 12-unit arrow at the right of the title. A touch on a selected tab flips dragDownActive, redraws
 * the arrow and reports the new state, with dragDownHandler, to dragDownListener. Deselecting the
 * tab clears the state and reports false. A listener can later call reset on the handler to close
 * the state from outside.
 */
package com.vellara.mvp.ui.widget.tablayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.vellara.mobile.R

class DragDownTabView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val redDotView: View

    var tabIndex = 0
    /**
     * Setting true draws the arrow for the current state. Setting false removes every compound
     * drawable from the title, not only the arrow.
     */
    var enableDragDown = false
        set(value) {
            field = value
            if (value) {
                updateArrowIcon()
            } else {
                titleView.setCompoundDrawables(null, null, null, null)
            }
        }
    private var dragDownActive = false
    var dragDownListener: DragDownListener? = null
    val tvTitle: TextView
        get() = titleView

    /**
     * This is the width the arrow takes: 12f passed through com.jess.arms.e.a.a, or 0 when
     * drag-down is off. It matches the arrow bounds set in updateArrowIcon.
     */
    val dragDownSize: Int
        get() = if (enableDragDown) com.jess.arms.e.a.a(context, 12f) else 0

    /**
     * Listeners receive this handler so they can close the state themselves. reset reports false
     * and redraws the arrow even when the state was already inactive.
     */
    var dragDownHandler: DragDownHandler = object : DragDownHandler {
        override fun reset() {
            dragDownActive = false
            dragDownListener?.onDragDownChanged(tabIndex, false, this)
            updateArrowIcon()
        }
    }

    init {
        this.titleView = LayoutInflater.from(context).inflate(
            R.layout.layout_tab_new_msg,
            this,
            true
        ).findViewById(R.id.tvTitle)
        this.redDotView = rootView.findViewById(R.id.viewRedDot)
    }

    private fun updateArrowIcon() {
        val arrow: Drawable = ContextCompat.getDrawable(
            context,
            if (dragDownActive) R.drawable.icon_arrow_up2
            else R.drawable.icon_arrow_down2
        )!!
        val s = com.jess.arms.e.a.a(context, 12f)
        arrow.setBounds(0, 0, s, s)
        titleView.setCompoundDrawables(null, null, arrow, null)
    }

    fun showRedDot() {
        redDotView.visibility = View.VISIBLE
    }

    fun hideRedDot() {
        redDotView.visibility = View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only a selected tab with drag-down enabled toggles. Every path still hands the event to
        // the superclass, so normal click handling runs.
        if (!enableDragDown) return super.onTouchEvent(event)
        if (!isSelected) return super.onTouchEvent(event)
        dragDownActive = !dragDownActive
        updateArrowIcon()
        dragDownListener?.onDragDownChanged(tabIndex, dragDownActive, dragDownHandler)
        return super.onTouchEvent(event)
    }

    /**
     * Only deselection clears the state; selecting a tab leaves dragDownActive as it was.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (!enableDragDown) return
        if (!selected) {
            dragDownActive = false
            dragDownListener?.onDragDownChanged(tabIndex, false, dragDownHandler)
            updateArrowIcon()
        }
    }

    interface DragDownListener {
        fun onDragDownChanged(tabIndex: Int, active: Boolean, handler: DragDownHandler)
    }

    interface DragDownHandler {
        fun reset()
    }
}
