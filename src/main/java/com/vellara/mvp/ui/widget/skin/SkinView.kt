/*
 * Sizes a network image view to a 228:372 width-to-height box built from dp values and screen
 * metrics, without reading the measure specs passed in by its parent.
 */
package com.vellara.mvp.ui.widget.skin

import android.content.Context
import android.util.AttributeSet

import com.vellara.mvp.ui.widget.NetImageView

// 1:0.61290322580645161f
class SkinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : NetImageView(context, attrs, defStyleAttr) {

    fun dpToPx(context: Context, dpValue: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dm = context.resources.displayMetrics
        val screenWidth: Int = dm.widthPixels
        val screenHeight: Int = dm.heightPixels

        val maxWidth: Int
        val maxHeight: Int
        // 屏幕的宽高比
        val ratio: Double = screenWidth * 1.0f / (screenHeight * 0.6)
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
