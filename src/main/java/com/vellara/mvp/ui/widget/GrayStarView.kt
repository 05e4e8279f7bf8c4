/*
 * Draws starCount copies of the icon_star_off drawable in a row, laid out right to left from the
 * stored width w. starCount is read once from the first GrayStarView styleable attribute.
 * onMeasure fixes the size and sets w, which onDraw uses as the first star's right edge.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.vellara.mobile.R.styleable
import com.vellara.mobile.R

class GrayStarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val gap = com.jess.arms.e.a.a(context, 1f)
    private val starSize = com.jess.arms.e.a.a(context, 6f)
    private val starDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.icon_star_off)!!
    var w = 0
    private var starCount = 0


    init {
        val ta = context.obtainStyledAttributes(attrs, styleable.GrayStarView)
        starCount = ta.getInteger(0, 0)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var left: Int
        var right = w
        for (i in 0 until starCount) {
            // Each following star ends one gap to the left of the previous one.
            left = right - starSize
            starDrawable.setBounds(left, 0, right, starSize)
            starDrawable.draw(canvas)
            right = left - gap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = 5
        // The width always holds five stars and five gaps, whatever starCount or the incoming
        // specs are.
        w = (starSize + gap) * size
        setMeasuredDimension(w, starSize)
    }
}
