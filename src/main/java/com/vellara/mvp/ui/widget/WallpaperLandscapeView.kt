/*
 * Measures with the width spec's size and a height of 0.5625 times that (a 16:9 shape), truncated,
 * so width 1080 gives height 607.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.getSize

class WallpaperLandscapeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : NetImageView(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = getSize(widthMeasureSpec)
        setMeasuredDimension(size, (0.5625f * size).toInt())
    }
}
