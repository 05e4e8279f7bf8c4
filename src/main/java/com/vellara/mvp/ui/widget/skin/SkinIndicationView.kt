/*
 * Draws a horizontally centered row of page-indicator dots, with the dot at index current filled
 * and the rest outlined. Callers set count and then current. The current setter accepts only
 * values below count and redraws on change, while count has no setter, so changing it does not
 * trigger a redraw.
 */
package com.vellara.mvp.ui.widget.skin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class SkinIndicationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    var count: Int = 0
    // 当前位置, 从0开始
    var current: Int = 0
        set(value) {
            // Values at or above count are ignored, so count must be set before current.
            if (value < count) {
                field = value
                invalidate()
            }
        }


    private val color = Color.WHITE
    private val radius: Float = dpToPx(context, 2.5f)
    private val spacing: Float = dpToPx(context, 10f)

    private val strokePaint = Paint()
    private val fillPaint = Paint()

    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = color
        strokePaint.strokeWidth = dpToPx(context, 1.0f)
        strokePaint.isAntiAlias = true

        fillPaint.style = Paint.Style.FILL
        fillPaint.strokeWidth = dpToPx(context, 1.0f)
        fillPaint.color = color
        fillPaint.isAntiAlias = true
    }

    fun dpToPx(context: Context, dpValue: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        // The added 0.5 rounds to the nearest pixel when a caller truncates the result with
        // toInt().
        return dpValue * scale + 0.5f
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null || count == 0) return

        val top: Float = (measuredHeight / 3) - radius
        // start shifts the group so its width, count*(spacing+2*radius), is centered on the view,
        // then adds half a spacing. Example: width 100, count 3, spacing 10, radius 3 give start =
        // 50 - 24 + 5 = 31, and the centers below come out at 34, 53 and 72.
        val start: Float =
            measuredWidth / 2 - ((count * spacing) + (radius * 2 * count)) / 2 + spacing / 2

        for (index in 0 until count) {
            var x: Float
            var paint: Paint
            if (current == index) {
                x = start + spacing * index + 2 * radius * index + radius * (index + 1)
                paint = fillPaint
            } else {
                x = start + spacing * index + 2 * radius * index + radius * (index + 1)
                paint = strokePaint
            }
            canvas.drawCircle(x, top, radius, paint)
        }
    }
}
