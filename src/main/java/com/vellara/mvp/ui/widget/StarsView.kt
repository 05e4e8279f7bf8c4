/*
 * Draws count copies of one star icon in a row, right-aligned inside a fixed box three stars wide
 * plus two gaps; setStarCount stores the count and redraws.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.vellara.mobile.R

class StarsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var starDrawable = ContextCompat.getDrawable(context, R.drawable.icon_star_on)!!


    var count = 1

    private val starSize = dp(context, 12f).toInt()
    private val spacing = dp(context, 4f).toInt()
    private val totalWidth = starSize * 3 + spacing * 2

    private fun dp(context: Context, value: Float): Float {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 makes the later toInt() round to the nearest value instead of truncating.
        return value * scale + 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until count) {
            // Stars fill from the right edge leftward. With starSize 36 and spacing 12 (total
            // 132), star 0 spans 96–132 and star 1 spans 48–84.
            val right = totalWidth - (starSize + spacing) * i
            starDrawable.apply {
                setBounds(right - starSize, 0, right, starSize)
                draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is fixed, whatever the specs ask for.
        setMeasuredDimension(totalWidth, starSize)
    }

    fun setStarCount(count: Int) {
        this.count = count
        invalidate()
    }
}
