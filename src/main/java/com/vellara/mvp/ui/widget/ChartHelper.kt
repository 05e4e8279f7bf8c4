/*
 * Configures MPAndroidChart bar, line and pie charts through three pairs of static helpers. In
 * each pair, a style call sets animation, touch, axis, grid and legend options, and a data call
 * wraps the given entries in one data set, attaches it with setData and redraws. The data calls
 * set only axis bounds, formatters and data-set options, so the rest of the look depends on the
 * matching style call having run on the same chart. Colors are resolved from resources at call
 * time, switching on ThemeUtils.isNightMode, so a chart keeps its old colors after a theme change
 * until both calls run again.
 */
package com.vellara.mvp.ui.widget

import androidx.core.content.ContextCompat
import c.c.a.a.a.b_2
import c.c.a.a.c.e_2
import c.c.a.a.h.i
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R

import java.util.ArrayList

class ChartHelper {
    companion object {
        @JvmStatic
        fun styleBarChart(chart: BarChart) {
            chart.animateXY(800, 800)
            val desc = chart.description // Chart的描述，在Chart右下角的字符串
            desc.setEnabled(false)
            chart.setPinchZoom(false)
            chart.setDoubleTapToZoomEnabled(false)
            // Only the bar chart gets this extra 2 dp below the plot; the line chart has no
            // matching call.
            chart.setExtraBottomOffset(2f)
            chart.setScaleEnabled(false)
            //最大显示数据个数
            chart.setMaxVisibleValueCount(60)
            // scaling can now only be done on x- and y-axis separately
            chart.setPinchZoom(false)
            chart.setDrawBarShadow(false)
            chart.setDrawGridBackground(false)
            //背景网格颜色
            val barGrideLineColor = if (ThemeUtils.isNightMode) R.color.barchart_gride_line_night else R.color.barchart_gride_line
            //x
            val xAxis = chart.getXAxis()
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.c(ContextCompat.getColor(chart.context, barGrideLineColor))
            xAxis.c(false) //绘制网格线
            xAxis.c(10f)
            xAxis.a(10f)
            xAxis.a(ContextCompat.getColor(chart.context, R.color.c_999))
            xAxis.b(false)
            xAxis.d(false)
            //Y轴
            val leftAxis = chart.getAxisLeft()
            leftAxis.d(false)
            leftAxis.b(false)
            // With force set, the library spaces exactly five labels evenly between the axis
            // minimum and maximum, for example 0, 15, 30, 45 and 60 on a 0 to 60 range.
            leftAxis.setLabelCount(5, true)
            leftAxis.e(0f)
            //网格
            leftAxis.c(true)
            leftAxis.d(ContextCompat.getColor(chart.context, barGrideLineColor))
            leftAxis.f(0.5f)
            leftAxis.e(true)
            leftAxis.f(ContextCompat.getColor(chart.context, barGrideLineColor))
            leftAxis.i(0.5f)
            val rightAxis = chart.getAxisRight()
            // With the right axis disabled, the right-axis settings that follow matter only if
            // something enables it again.
            rightAxis.setEnabled(false)
            rightAxis.d(false)
            rightAxis.e(false)
            rightAxis.b(false)
            rightAxis.setLabelCount(0, true)
            val l = chart.getLegend()
            // Because the legend is hidden, the data-set label given in setBarChartData never
            // appears on screen.
            l.setEnabled(false)
        }

        @JvmStatic
        fun setBarChartData(chart: BarChart, entries: List<BarEntry>, colors: List<Int>, xFormatter: e_2, formatter: e_2) {
            //求barEntries最大值，决定yLeft轴线的最大值
            val max = entries.map { it.c() }.maxOrNull()
            val axisLeft = chart.getAxisLeft()
            // The value passed to the left axis is 1.2 times the largest c() result, which leaves
            // headroom above it: results of 10, 25 and 50 give 60. For an empty list, maxOrNull
            // returns null and 1 is passed instead, so no null is multiplied.
            axisLeft.d(if (max != null) max * 1.2f else 1f)


            // The text color resource is picked by night mode on every call, not cached, so each
            // data refresh follows the current theme.
            val textColor = if (ThemeUtils.isNightMode) R.color.c_666_night else R.color.c_666
            val barDataSet = BarDataSet(entries, "Data Set")
            barDataSet.a(colors)
            barDataSet.a(true)
            //设置了柱体上的数值是否显示
            barDataSet.b(false)

            // BarData takes a list of sets, and this chart always gets exactly one.
            val dataSets: ArrayList<BarDataSet> = ArrayList()
            dataSets.add(barDataSet)

            val data = BarData(dataSets)
            data.b(0.15f)
            data.a(12f)
            data.b(ContextCompat.getColor(chart.context, textColor))

            data.a(formatter)
            chart.setData(data)
            //设置X轴上值的个数
            val xAxis: XAxis = chart.getXAxis()
            xAxis.e(entries.size)
            //下半部文字设置
            val xAxis2: XAxis = chart.getXAxis()
            xAxis2.a(xFormatter)
            // The x-axis calls above come after setData, and they take effect at the redraw that
            // invalidate requests.
            chart.invalidate()
        }


        /**
         * Works like styleBarChart for touch, grid and right-axis setup, but resolves one
         * night-aware text color up front and passes it to both the x-axis and the left axis. It
         * also forces six left-axis labels instead of five.
         */
        @JvmStatic
        fun styleLineChart(chart: LineChart) {
            val textColor = ContextCompat.getColor(chart.context, if (ThemeUtils.isNightMode) R.color.c_999_night else R.color.c_999)
            chart.animateXY(800, 800)
            val desc = chart.description // Chart的描述，在Chart右下角的字符串
            desc.setEnabled(false)
            chart.setPinchZoom(false)
            chart.setDoubleTapToZoomEnabled(false)
            chart.setScaleEnabled(false)
            //最大显示数据个数
            chart.setMaxVisibleValueCount(60)
            // scaling can now only be done on x- and y-axis separately
            chart.setPinchZoom(false)
            chart.setDrawGridBackground(false)
            //背景网格颜色
            val barGrideLineColor = if (ThemeUtils.isNightMode) R.color.barchart_gride_line_night else R.color.barchart_gride_line
            //x
            val xAxis = chart.getXAxis()
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.c(ContextCompat.getColor(chart.context, barGrideLineColor))
            xAxis.c(false) //绘制网格线
            xAxis.a(10f)
            xAxis.a(textColor)
            xAxis.b(true)
            xAxis.d(true)
            //Y轴
            val leftAxis = chart.getAxisLeft()
            leftAxis.d(true)
            leftAxis.b(false)
            // Six forced labels on a 0 to 100 range fall at 0, 20, 40, 60, 80 and 100.
            leftAxis.setLabelCount(6, true)
            leftAxis.e(0f)
            leftAxis.a(textColor)
            leftAxis.a(10f)
            leftAxis.b(20f)
            //网格
            leftAxis.c(true)
            leftAxis.d(ContextCompat.getColor(chart.context, barGrideLineColor))
            leftAxis.f(0.5f)
            leftAxis.e(true)
            leftAxis.f(ContextCompat.getColor(chart.context, barGrideLineColor))
            leftAxis.i(0.5f)

            val rightAxis = chart.getAxisRight()
            rightAxis.setEnabled(false)
            rightAxis.d(false)
            rightAxis.e(false)
            rightAxis.b(false)
            rightAxis.setLabelCount(0, true)
            val l = chart.getLegend()
            l.setEnabled(false)
        }

        /**
         * Configures both axes before building the single LineDataSet, then attaches the data and
         * redraws, as the bar version does.
         */
        @JvmStatic
        fun setLineChartData(chart: LineChart, entries: List<Entry>, xFormatter: e_2, formatter: e_2) {
            //自定义Y轴数据和描述
            val yAxis = chart.getAxisLeft()
            yAxis.d(100f) // the axis maximum is 100
            yAxis.e(0f)
            yAxis.a(formatter)

            val xAxis = chart.getXAxis()
            // The forced x-axis label count is the number of entries capped at seven: 12 entries
            // give 7 evenly spaced labels, and 5 entries give 5.
            xAxis.setLabelCount(if (entries.size <= 7) entries.size else 7, true)
            xAxis.a(xFormatter)


            val colorPrimary = ContextCompat.getColor(chart.context, R.color.colorPrimary)
            val gradientStart = ContextCompat.getColor(chart.context, R.color.battle_analysis_blue)
            // The gradient runs from a blue resource to the platform's transparent color, and the
            // two are passed together to set.a below.
            val gradientEnd = ContextCompat.getColor(chart.context, android.R.color.transparent)

            val set: LineDataSet
            // An empty label is enough here, because styleLineChart hides the legend.
            set = LineDataSet(entries, "")
            set.g(colorPrimary)
            set.c(i.e() >= 18)
            // The library draws this drawable under the line only while filling is enabled for the
            // set.
            set.setFillDrawable(ContextCompat.getDrawable(chart.context, R.drawable.gradient_linechart))
            //用于填充曲线图下方区域的颜色
            set.a(gradientStart, gradientEnd)
            set.a(false)
            //设置小圆点的颜色
            set.i(colorPrimary)
            set.d(2.5f)
            set.d(true)
            set.c(1.5f)

            set.b(true)
            set.h(colorPrimary)


            val dataSets: ArrayList<LineDataSet> = ArrayList()
            dataSets.add(set)

            val data = LineData(dataSets)

            chart.setData(data)
            //重绘
            chart.invalidate()

        }


        @JvmStatic
        fun stylePieChart(chart: PieChart) {
            val pieHoleColor = if (ThemeUtils.isNightMode) R.color.piechart_hole_night else R.color.piechart_hole

            // In percent mode the library converts each slice to its share of the total before
            // formatting, so the valueFormatter in setPieChartData receives percentages: slices of
            // 30 and 90 come through as 25 and 75.
            chart.setUsePercentValues(true)
            val desc = chart.description
            desc.setEnabled(false)

            chart.setExtraOffsets(4f, 4f, 4f, 4f)

            chart.setDragDecelerationFrictionCoef(0.95f)

            chart.setDrawHoleEnabled(true)
            chart.setHoleColor(ContextCompat.getColor(chart.context, pieHoleColor))
            chart.setTransparentCircleColor(ContextCompat.getColor(chart.context, pieHoleColor))
            chart.setTransparentCircleAlpha(110)

            // With the hole at 58 percent of the radius and the translucent circle at 61 percent,
            // a ring 3 points wide shows around the hole in the hole color at alpha 110 of 255.
            chart.setHoleRadius(58f)
            chart.setTransparentCircleRadius(61f)

            //设置pieChart图表是否显示文字
            val showCenterText = true
            chart.setDrawCenterText(showCenterText)
            chart.setDrawEntryLabels(false)
            chart.setCenterTextSize(14f)

            // With the start angle fixed at zero and rotation turned off, slices always begin from
            // the same position.
            chart.setRotationAngle(0f)
            chart.setRotationEnabled(false)
            chart.setHighlightPerTapEnabled(true)
            chart.a(1400, b_2.b)
            val l = chart.getLegend()
            l.setEnabled(false)
        }

        /**
         * Wraps the entries in one PieDataSet; its label stays hidden because stylePieChart
         * disables the legend.
         */
        @JvmStatic
        fun setPieChartData(chart: PieChart, entries: List<PieEntry>, colors: List<Int>, valueFormatter: e_2) {
            // The night-aware color resource is resolved again on each call, so new data picks up
            // the current theme.
            val centerTextColor = if (ThemeUtils.isNightMode) R.color.c_333_night else R.color.c_333

            val dataSet = PieDataSet(entries, "Election Results")

            dataSet.d(0f)
            dataSet.c(5f)
            //自定义颜色
            dataSet.a(colors)
            dataSet.c(true)
            dataSet.a(false)
            val data = PieData(dataSet)
            //自定义饼图文字格式
            data.a(valueFormatter)
            data.a(14f)
            data.b(ContextCompat.getColor(chart.context, centerTextColor))
            chart.setData(data)
            // undo all highlights
            chart.a(null)
            chart.invalidate()
        }
    }
}
