/*
 * Makes a GridView take the full height of all its rows instead of scrolling inside a fixed
 * height.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class MeasuredGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): GridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 重新计算高度
        val measureSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        // Int.MAX_VALUE shr 2 fits the size bits of a MeasureSpec, and AT_MOST lets GridView add
        // up every row's height.
        super.onMeasure(widthMeasureSpec, measureSpec)
    }
}
