/*
 * Draws a fixed-height score table for one match: a left column with the two team logos, then up
 * to five round columns, each with a header label and a win icon in the row of the team that took
 * that round. The logos are real child views built once by initViews, while the grid lines, labels
 * and icons are painted in onDraw from rounds and roundCount. setRounds, setLogoUrls and the
 * roundCount setter update that state and ask for a redraw. The drawing order puts grid, icons and
 * labels under the child logo views.
 */
package com.vellara.mvp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsRound

/**
 * 赛程对阵数据表格
 */
class MatchDataSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Shared by every grid line; a strokeWidth of 1 makes each line one pixel wide.
     */
    private val linePaint = Paint()
    private val textPaint = Paint()
    /**
     * These sizes are in pixels from dpToPx, which adds 0.5, so at density 2 the header is 54.5 px
     * and each team row is 64.5 px.
     */
    private val headerHeight = dpToPx(context, 27F)    //头部round文字区域高度
    private val rowHeight = dpToPx(context, 32F)       //队伍行高度
    private val leftPadding = dpToPx(context, 40F)    //左侧队伍logo列宽度
    /**
     * Truncated to Int because it is used for drawable bounds; at density 2 it is 44.
     */
    private val iconSize = dpToPx(context, 22F).toInt()
    /**
     * Header text per column; entry i is drawn over round column i.
     */
    private val roundLabels = arrayOf(
        context.getString(R.string.STRID_esport_video_data_m1),
        context.getString(R.string.STRID_esport_video_data_m2),
        context.getString(R.string.STRID_esport_video_data_m3),
        context.getString(R.string.STRID_esport_video_data_m4),
        context.getString(R.string.STRID_esport_video_data_m5)
    )
    private val winDrawable: Drawable
    /**
     * Fixed at 92 dp, used both as the measured height and as the bottom edge of the grid.
     */
    private val totalHeight: Int
    //队伍logo
    private lateinit var imgLogoLeft: NetImageView
    private lateinit var imgLogoRight: NetImageView
    //每一个对局
    private val rounds = ArrayList<EsportsRound>()
    //总局数（bo5）
    var roundCount: Int = 5
        set(value) {
            // Values above 5 are clamped to 5 to match the five labels, and postInvalidate redraws
            // with the new count; for example roundCount = 3 splits the area right of the logo
            // column into three equal columns.
            field = if (value > 5) 5 else value
            postInvalidate()
        }

    init {
        // The !! makes construction fail at once if the win icon resource cannot be loaded.
        winDrawable = ContextCompat.getDrawable(context, R.drawable.icon_esport_match_win)!!
        linePaint.style = Paint.Style.FILL
        linePaint.color = ContextCompat.getColor(context, R.color.c_999)
        linePaint.strokeWidth = 1f
        linePaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.color = ContextCompat.getColor(context, R.color.c_999)
        textPaint.textSize = dpToPx(context, 12f)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isAntiAlias = true
        // Center alignment lets drawRoundLabels pass the middle x of each column directly.
        textPaint.textAlign = Paint.Align.CENTER
        totalHeight = dpToPx(context, 92F).toInt()
        // A ViewGroup skips onDraw by default, so clearing this flag is what gets the grid painted
        // at all.
        setWillNotDraw(false)
        initViews()
    }

    /**
     * Builds the left logo column with sizes that mirror the grid: a 27 dp spacer matching
     * headerHeight, then two 40 x 32 dp frames matching rowHeight, each centering a 20 dp logo, so
     * the upper logo sits in the first team row and the lower one in the second.
     */
    private fun initViews() {
        val leftWidth = dpToPx(context, 40F).toInt()
        val logoSize = dpToPx(context, 20F).toInt()
        val logoLp = FrameLayout.LayoutParams(logoSize, logoSize)
        logoLp.gravity = Gravity.CENTER
        val leftContainer = LinearLayout(context)
        leftContainer.orientation = LinearLayout.VERTICAL
        val topView = Space(context)
        leftContainer.addView(topView, leftWidth, dpToPx(context, 27F).toInt())
        //队伍logo区域
        val lp = FrameLayout.LayoutParams(leftWidth, dpToPx(context, 32F).toInt())
        var fl = FrameLayout(context)
        imgLogoLeft = NetImageView(context)
        fl.addView(imgLogoLeft, logoLp)
        leftContainer.addView(fl, lp)
        fl = FrameLayout(context)
        imgLogoRight = NetImageView(context)
        fl.addView(imgLogoRight, logoLp)
        leftContainer.addView(fl, lp)
        addView(leftContainer, leftWidth, totalHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the width the LinearLayout measured but always forces the height to totalHeight,
        // whatever the height spec says.
        setMeasuredDimension(measuredWidth, totalHeight)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        // The grid, icons and labels are painted here, before the children are drawn, so the logo
        // views appear on top of the lines.
        if (canvas != null) {
            drawGrid(canvas)
            drawWinIcons(canvas)
            drawRoundLabels(canvas)
        }
        super.onDraw(canvas)
    }

    /**
     * A null URL leaves that logo showing whatever it had before; a non-null URL loads as a
     * circle, with the default team logo as placeholder and error image.
     */
    fun setLogoUrls(logoUrlLeft: String?, logoUrlRight: String?) {
        if (logoUrlLeft != null) {
            imgLogoLeft.setCircleUrl(logoUrlLeft, R.drawable.icon_default_team_logo, R.drawable.icon_default_team_logo)
        }
        if (logoUrlRight != null) {
            imgLogoRight.setCircleUrl(logoUrlRight, R.drawable.icon_default_team_logo, R.drawable.icon_default_team_logo)
        }
    }

    private fun drawGrid(canvas: Canvas) {
        val width = measuredWidth.toFloat()
        val height = totalHeight.toFloat()
        //top
        canvas.drawLine(0f, 0f, width, 0f, linePaint)
        //split
        // team
        canvas.drawLine(0f, headerHeight, width, headerHeight, linePaint)
        canvas.drawLine(0f, headerHeight + rowHeight, width, headerHeight + rowHeight, linePaint)
        //bottom
        canvas.drawLine(0f, height - 1, width, height - 1, linePaint)
        //左上角斜线
        canvas.drawLine(0f, 0f, leftPadding, headerHeight, linePaint)
        //line——left
        canvas.drawLine(0f, 0f, 0f, height, linePaint)
        //line——logo列右侧
        canvas.drawLine(leftPadding, 0f, leftPadding, height, linePaint)
        //line——每局之间的分隔线
        val colWidth = (width - leftPadding) / roundCount
        // Each separator sits on the right edge of a column, moved 1 px left so the last one lands
        // at width - 1 inside the view; with width 340, leftPadding 40.5 and 5 rounds, colWidth is
        // 59.9 and the first separator is at about 99.4.
        for (i in 0 until roundCount) {
            canvas.drawLine(leftPadding + (i + 1) * colWidth - 1, 0f, leftPadding + (i + 1) * colWidth - 1, height, linePaint)
        }
    }

    private fun drawRoundLabels(canvas: Canvas) {
        val textHeight = textPaint.descent() - textPaint.ascent()
        // Roughly centers the text vertically in the header; with a 27.5 px header and a 16 px
        // text height the baseline is 13.75 + 8 = 21.75.
        val baseline = headerHeight / 2 + textHeight / 2
        val colWidth = (measuredWidth - leftPadding) / roundCount
        for (i in 0 until roundCount) {
            // The x position is the middle of the column, which matches the center text alignment.
            canvas.drawText(if (i < roundLabels.size) roundLabels[i] else "", leftPadding + colWidth * (i + 0.5f), baseline, textPaint)
        }
    }

    private fun drawWinIcons(canvas: Canvas) {
        val iconSizeHalf = iconSize / 2
        val topY = headerHeight + rowHeight / 2
        val bottomY = topY + rowHeight
        val colWidth = (measuredWidth - leftPadding) / roundCount
        rounds.forEachIndexed { index, round ->
            if (round.winCamp == null || round.winCamp == 0) {
                // Rounds with a null or 0 winCamp get no icon, but the index still advances, so
                // later rounds stay in their own columns.
                return@forEachIndexed
            }
            // A winCamp of 1 puts the icon in the upper team row and any other nonzero value puts
            // it in the lower one; topY and bottomY are the row centers, e.g. 27.5 + 16.25 = 43.75
            // and 76.25 at density 1.
            val top = if (round.winCamp == 1) topY.toInt() else bottomY.toInt()
            // The column comes from the round's position in rounds, so the list order decides
            // which column each icon lands in.
            val cx = (leftPadding + colWidth * (index + 0.5f)).toInt()
            winDrawable.setBounds(cx - iconSizeHalf, top - iconSizeHalf, cx + iconSizeHalf, top + iconSizeHalf)
            winDrawable.draw(canvas)
        }
    }

    /**
     * Copies the given rounds into the view's own list, so later changes to the caller's list have
     * no effect until the next call; null or empty clears every icon.
     */
    fun setRounds(rounds: List<EsportsRound>?) {
        this.rounds.clear()
        if (!rounds.isNullOrEmpty()) {
            this.rounds.addAll(rounds)
        }
        postInvalidate()
    }

    /**
     * Scales dp by screen density and adds 0.5 so that a later toInt rounds to the nearest pixel;
     * the Float results keep that extra half pixel.
     */
    fun dpToPx(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }
}
