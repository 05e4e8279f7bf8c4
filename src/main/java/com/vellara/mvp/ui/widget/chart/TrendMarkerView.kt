/*
 * Fills and positions a chart marker that shows one trend point's matches, victories, win rate,
 * MVP count and date. The chart draws the marker at the touched point plus the offset returned by
 * getOffsetForDrawingAtPoint. Before each draw, refreshContent fills the text views from the
 * TrendItem stored as the entry's data.
 */
package com.vellara.mvp.ui.widget.chart

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.vellara.app.utils.FormatUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.battle.TrendItem

class TrendMarkerView(
    val chart: LineChart,
    val ctx: Context,
    val layoutResource: Int
) : MarkerView(ctx, layoutResource) {

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val contentRect = chart.contentRect
        val width: Int = chart.width
        val viewWidth = measuredWidth
        val w = width / 2
        // A touch right of the chart's middle pins the marker's left edge to contentRect.left, and
        // a touch left of it pins its right edge to contentRect.right. Example: width 1000, posX
        // 700 and left 40 give x = -660, so the marker is drawn at 40.
        val x = if (posX > w) {
            -posX + contentRect.left
        } else {
            -posX + contentRect.right - viewWidth
        }
        // -posY lifts the marker to the chart's top edge.
        return MPPointF(x, -posY)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Without data the method returns before super.refreshContent, so the marker keeps its
        // previous texts; data of any type other than TrendItem fails the cast below.
        if (e == null || e.data == null) return
        val model = e.data as TrendItem
        findViewById<TextView>(R.id.tvMatchesLabel).setText(ctx.getString(R.string.STRID_matches2) + ":")
        findViewById<TextView>(R.id.tvMatches).setText(model.matches.toString())
        findViewById<TextView>(R.id.tvVictoryLabel).setText(ctx.getString(R.string.STRID_victory_2) + ":")
        findViewById<TextView>(R.id.tvVictory).setText(model.victory.toString())
        findViewById<TextView>(R.id.tvWinRateLabel).setText(ctx.getString(R.string.STRID_hero_detail_win_rate) + ":")
        // %d needs an integer winRate and %% prints a literal percent sign, so 56 shows as 56%.
        findViewById<TextView>(R.id.tvWinRate).setText(
            String.format(
                "%d%%",
                model.winRate
            )
        )
        findViewById<TextView>(R.id.tvMVPLabel).setText(ctx.getString(R.string.STRID_mvp) + ":")
        findViewById<TextView>(R.id.tvMVP).setText(model.mvp.toString())
        findViewById<TextView>(R.id.tvTimeLabel).setText(ctx.getString(R.string.STRID_date) + ":")
        findViewById<TextView>(R.id.tvTime).setText(FormatUtils.formatShortDate(model.date))
        // Runs after the texts change so the base MarkerView measures the layout with the new
        // content.
        super.refreshContent(e, highlight)
    }
}
