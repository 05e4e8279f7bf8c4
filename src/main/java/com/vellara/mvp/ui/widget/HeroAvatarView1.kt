/*
 * Square network image whose side equals the width from the measure spec; the height spec is
 * ignored.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 头像，高度与宽度相同
 */
class HeroAvatarView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : NetImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }
}
