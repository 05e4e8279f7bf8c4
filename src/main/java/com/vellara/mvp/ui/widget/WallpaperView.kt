/*
 * Measures to a 10:16 portrait shape. A width spec narrower than the screen sets the width;
 * otherwise the largest 10:16 box that fits the screen is used.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.getSize

class WallpaperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : NetImageView(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = context.resources.displayMetrics.widthPixels
        var height = context.resources.displayMetrics.heightPixels
        if (getSize(widthMeasureSpec) < width) {
            width = getSize(widthMeasureSpec)
            // For example, a 500 px spec gives 500 × 800.
            height = (getSize(widthMeasureSpec) * 16.0f / 10).toInt()
        } else {
            // 屏幕宽高比大于 10:16 时按高度计算宽度，否则按宽度计算高度
            if (1f * width / height > 10f / 16) {
                // On a 1200 × 1600 screen the ratio is 0.75, so the width becomes 1000.
                width = (height * 10.0f / 16).toInt()
            } else {
                height = (width * 16.0f / 10).toInt()
            }
        }
        setMeasuredDimension(width, height)
    }
}
