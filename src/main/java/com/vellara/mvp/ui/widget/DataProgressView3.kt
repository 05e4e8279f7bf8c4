/*
 * Draws a two-sided comparison bar under a row of three labels: a left value label, a centered
 * title and a right value label. initViews builds the label row as the only child. setData stores
 * the two values and picks the text and bar colors. onMeasure places the bar below the row and
 * ends the view's height at the bar's bottom. onDraw fills a full-width rounded background, then
 * draws two segments that meet at the horizontal center, the left one growing leftward and the
 * right one rightward.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.vellara.mobile.R

class DataProgressView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * These three are written only in onMeasure and read in onDraw, so drawing depends on a
     * measure pass having run first.
     */
    private var viewWidth = 0F
    private var barBottom = 0F
    private var barTop = 0F
    /**
     * Both are pixels from dpToPx; offsetTop is the gap between the label row and the bar.
     */
    private val offsetTop = dpToPx(context, 6f)
    private val barHeight = dpToPx(context, 10f)


    private val bgPaint = Paint()
    private val bgRect = RectF()
    private val bgPath = Path()
    private val leftPaint = Paint()
    private val leftRect = RectF()
    private val leftPath = Path()
    private val rightPaint = Paint()
    private val rightRect = RectF()
    private val rightPath = Path()
    private lateinit var tvTitle: TextView
    private lateinit var tvLeft: TextView
    private lateinit var tvRight: TextView
    private var progress = 0
    private var total = 0
    private val radius: Float
    private val bgRadii: FloatArray
    private val leftRadii: FloatArray
    private val rightRadii: FloatArray

    init {
        setWillNotDraw(false)
        bgPaint.style = Paint.Style.FILL
        bgPaint.isAntiAlias = true
        bgPaint.color = ContextCompat.getColor(context, R.color.txt_blue_ED)
        leftPaint.style = Paint.Style.FILL
        leftPaint.isAntiAlias = true
        rightPaint.style = Paint.Style.FILL
        rightPaint.isAntiAlias = true
        // Half the bar height gives fully round ends; at density 3 the bar height is 30.5 and the
        // radius is 15.25.
        radius = (barHeight / 2)
        // Each array holds an x/y pair per corner in the order top-left, top-right, bottom-right,
        // bottom-left. The left segment rounds only its outer left corners and the right segment
        // only its outer right corners, so the two meet square at the center.
        bgRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        leftRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        rightRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        initViews()
    }


    /**
     * The title's weight of 1 with center gravity keeps it centered between the two wrap-content
     * side labels.
     */
    private fun initViews() {
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.gravity = Gravity.CENTER_VERTICAL
        tvTitle = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.c_333))

        }
        tvLeft = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.c_333))
        }
        tvRight = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.c_333))
        }
        val p1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val p2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        tvTitle.gravity = Gravity.CENTER
        val p0 = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        p0.weight = 1f
        ll.addView(tvLeft, p1)
        ll.addView(tvTitle, p0)
        ll.addView(tvRight, p2)
        addView(ll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * The 0.5 is added but the result stays a Float, so 6dp at density 3 gives 18.5, not 18.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f)
    }

    /**
     * titleRes is a string resource and the four colors are color resource IDs. The side with the
     * larger value gets progressTxtColor1 for its label and progressTxtColor3 for its segment, and
     * the smaller side gets progressTxtColor2 and progressColor; on a tie both sides use the
     * larger-side pair. E.g. left 3, right 5 gives the left label progressTxtColor2 and the left
     * segment progressColor.
     */
    fun setData(titleRes: Int, leftProgress: Int, leftTitle: String, rightProgress: Int, rightTitle: String, progressTxtColor1: Int, progressTxtColor2: Int, progressTxtColor3: Int, progressColor: Int) {
        tvTitle.setText(titleRes)

        tvLeft.text = leftTitle
        tvRight.text = rightTitle
        var pColor1: Int
        var pColor2: Int
        var pColor3: Int
        var pColor4: Int
        progress = leftProgress
        total = rightProgress
        pColor1 = progressTxtColor1
        pColor2 = progressTxtColor2
        pColor3 = progressTxtColor3
        pColor4 = progressColor
        if (leftProgress<=rightProgress){
            if (leftProgress==rightProgress){
                pColor2=progressTxtColor1
                pColor4=progressTxtColor3
            }else {
                pColor1=progressTxtColor2
                pColor2=progressTxtColor1
                pColor4=progressTxtColor3
                pColor3=progressColor
            }
        }
        leftPaint.color = ContextCompat.getColor(context, pColor3)
        rightPaint.color = ContextCompat.getColor(context, pColor4)
        tvLeft.setTextColor(ContextCompat.getColor(context, pColor1))
        tvRight.setTextColor(ContextCompat.getColor(context, pColor2))
        // Only a redraw is scheduled; no new layout is requested.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        //draw bg bar
        bgPath.reset()
        bgPath.addRoundRect(bgRect, bgRadii, Path.Direction.CW)
        canvas.drawPath(bgPath, bgPaint)
        // When both values are 0 the divisor becomes 1, so both segments collapse to zero width at
        // the center.
        val tempTotal = if (progress + total == 0) 1 else progress + total
        val avg = viewWidth / 2
        // The left segment runs from avg1 to the center and is half the width times
        // progress/tempTotal long; the right is half the width times total/tempTotal, so together
        // they span half the width. E.g. width 400, progress 30, total 10: tempTotal 40, left
        // 50..200, right 200..250.
        val avg1 = viewWidth / 2 * (1 - progress.toFloat() / tempTotal)
        val avg2 = viewWidth / 2 * total / tempTotal
        leftRect.set(avg1, barTop, avg.toFloat(), barBottom)
        rightRect.set(avg.toFloat(), barTop, avg + avg2.toFloat(), barBottom)

        leftPath.reset()
        leftPath.addRoundRect(leftRect, leftRadii, Path.Direction.CW)
        canvas.drawPath(leftPath, leftPaint)
        rightPath.reset()
        rightPath.addRoundRect(rightRect, rightRadii, Path.Direction.CW)
        canvas.drawPath(rightPath, rightPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Child 0 is the whole label row added in initViews, not only the title.
        val titleTextView = this.getChildAt(0)
        barTop = offsetTop + titleTextView.measuredHeight
        // The bar height is truncated here, so 30.5 becomes 30 while the corner radius stays
        // 15.25.
        barBottom = barTop + barHeight.toInt()
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        bgRect.set(0F, barTop, viewWidth, barBottom)
        setMeasuredDimension(widthMeasureSpec, barBottom.toInt())
    }

}
