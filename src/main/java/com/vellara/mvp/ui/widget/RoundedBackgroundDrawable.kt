/*
 * Fills a single-colour shape whose two right corners are rounded by radius. The bottom-left
 * corner is also rounded by radius but inset by cornerRadius. The left edge runs up at x =
 * cornerRadius, then curves out to the top-left point (0, 0). updateRects() rebuilds the four arc
 * boxes from the current bounds on every draw, so the shape follows any bounds change.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundedBackgroundDrawable(private val context: Context, private val color: Int,
                                private val radius: Int) : Drawable() {
    private val paint: Paint = Paint()
    private val cornerRadius: Int = com.jess.arms.e.a.a(context, 4.0f)
    private val topLeftRect: RectF = RectF()
    private val topRightRect: RectF = RectF()
    private val bottomRightRect: RectF = RectF()
    private val bottomLeftRect: RectF = RectF()

    private val path = Path()

    override fun setAlpha(alpha: Int) {

    }

    override fun getOpacity(): Int {
        // Translucent because the area outside the path stays unpainted.
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    private fun updateRects() {
        val bounds = bounds
        val width = radius * 2.0f
        // Kotlin's indexed assignment calls RectF.set(left, top, right, bottom). This box is
        // centred at (0, cornerRadius), so its arc reaches (0, 0).
        topLeftRect[-cornerRadius.toFloat(), 0.0f, cornerRadius.toFloat()] = (cornerRadius * 2).toFloat()
        topRightRect[bounds.width() - width, 0.0f, bounds.width().toFloat()] = width
        bottomRightRect[bounds.width() - width, bounds.height() - width, bounds.width()
            .toFloat()] = bounds.height().toFloat()
        bottomLeftRect[cornerRadius.toFloat(), bounds.height() - width, cornerRadius +
                width] = bounds.height().toFloat()
    }

    override fun draw(canvas: Canvas) {
        updateRects()

        val bWidth  = bounds.width()
        val bHeight = bounds.height()

        path.reset()
        path.moveTo(0f, 0f)
        // 上
        path.lineTo(bWidth - radius.toFloat(), 0f)
        path.arcTo(topRightRect, -90f, 90f)
        // 右
        path.lineTo(bWidth.toFloat(), bHeight - radius.toFloat())
        path.arcTo(bottomRightRect, 0f, 90f)
        // 下
        path.lineTo(cornerRadius + radius.toFloat(), bHeight.toFloat())
        path.arcTo(bottomLeftRect, 90f, 90f)
        // 左
        path.lineTo(cornerRadius.toFloat(), bHeight - cornerRadius * 2.0f)
        // The negative sweep runs counterclockwise from (cornerRadius, cornerRadius) to (0, 0),
        // the point where the path began.
        path.arcTo(topLeftRect, 0f, -90f)

        canvas.also {
            it.drawPath(path, paint)
        }
    }

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = color
    }
}
