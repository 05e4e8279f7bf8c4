/*
 * Measures its children normally, then replaces its own size with a 228:372 box chosen from screen
 * metrics the same way as SkinView, except that it compares against the full screen height.
 */
package com.vellara.mvp.ui.widget.skin

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// 1:0.61290322580645161f
class SkinViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    fun dpToPx(context: Context, dpValue: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // super.onMeasure runs first so the children are measured from the parent's specs before
        // the frame's own size is overwritten.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val dm = context.resources.displayMetrics
        val screenWidth: Int = dm.widthPixels
        val screenHeight: Int = dm.heightPixels

        val maxWidth: Int
        val maxHeight: Int
        // 屏幕的宽高比
        val ratio: Float = screenWidth * 1.0f / screenHeight
        if (ratio > (228f / 372)) {
            maxHeight = dpToPx(context, 372f).toInt()
            maxWidth = (maxHeight * 228f / 372).toInt()
        } else {
            maxWidth = dpToPx(context, 228f).toInt()
            maxHeight = (maxWidth * 372f / 228).toInt()
        }

        setMeasuredDimension(maxWidth, maxHeight)
    }
}
