/*
 * Gives a ViewPager the same 228:372 size as SkinView, chosen by comparing screen width against
 * 60% of screen height, after ViewPager has measured its pages.
 */
package com.vellara.mvp.ui.widget.skin

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

// 1:0.61290322580645161f
class SkinsViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    fun dpToPx(context: Context, dpValue: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // ViewPager measures its pages here from the incoming specs; the size set below replaces
        // only the pager's own measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val dm = context.resources.displayMetrics
        val screenWidth: Int = dm.widthPixels
        val screenHeight: Int = dm.heightPixels

        val maxWidth: Int
        val maxHeight: Int
        // 屏幕的宽高比
        val ratio: Double = screenWidth * 1.0f / (screenHeight * 0.6)
        // Whichever branch runs, the other side follows from 228/372, so at density 3 both
        // branches give 684 by 1116 px.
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
