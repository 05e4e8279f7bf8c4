/*
 * Network image that takes a 16:9 height from its width when its layout height is wrap_content;
 * any other height is measured as given.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * 封面
 */
class FBCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : NetImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //如果没有明确设置高度，那么高度按比例计算
        var h = heightMeasureSpec
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT){
            // E.g. width 320 gives an exact height of 180.
            h = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, h)
    }
}
