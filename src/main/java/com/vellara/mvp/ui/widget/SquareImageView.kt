/*
 * Measures as a square whose side is the width spec's size, ignoring the height spec and the spec
 * mode.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.getSize

class SquareImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : NetImageView(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }
}
