/*
 * Square network image whose side is the screen width minus com.jess.arms.e.a.a(context, 84f),
 * divided by five; both measure specs are ignored.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet

class HeroAvatarView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : NetImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (resources.displayMetrics.widthPixels - com.jess.arms.e.a.a(context, 84f)) / 5
        setMeasuredDimension(size, size)
    }
}
