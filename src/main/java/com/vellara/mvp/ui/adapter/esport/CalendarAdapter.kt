/*
 * Fills one month page of a calendar grid: init moves the shared Calendar to the Sunday on or
 * before the 1st and sizes the grid to whole weeks, and getView adds the cell position in days to
 * that start. Each cell shows its day number, an in-month or adjacent-month colour, a dot when its
 * formatted date is in events, and a highlight for today. Dates are matched as
 * FormatUtils.formatDate strings, so events must use that same format.
 */
package com.vellara.mvp.ui.adapter.esport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import java.util.Calendar

class CalendarAdapter(
        private val context: Context,
        timeInMillis: Long,
        private val events: List<String>?,
        private val callback: CalendarPagerAdapter.PageCallback
) : BaseAdapter() {
    private val currentMonthColor = ContextCompat.getColor(context, if (ThemeUtils.isNightMode) R.color.c_333_night else R.color.c_333)
    private val otherMonthColor = ContextCompat.getColor(context, if (ThemeUtils.isNightMode) R.color.c_999_night else R.color.c_999)
    /**
     * After init this holds the first day shown in the grid, not the first of the month.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private var cellCount = 5
    private val displayMonth: Int

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var cellView = convertView
        val cellHolder: CellHolder
        if (cellView == null) {
            val inflater = LayoutInflater.from(context)
            cellView = inflater.inflate(R.layout.layout_esport_agenda_cal_cell, parent, false)
            cellHolder = CellHolder()
            cellHolder.layoutCell = cellView
            cellHolder.dayText = cellView.findViewById(R.id.tvCell)
            cellHolder.redDot = cellView.findViewById(R.id.viewRedDot)
            cellView.tag = cellHolder
        } else {
            cellHolder = cellView.tag as CellHolder
        }

        // A fresh instance per cell: it first yields today's formatted date, then is reset to the
        // grid start plus position days.
        val calendarDate: Calendar = Calendar.getInstance()

        val today = FormatUtils.formatDate(calendarDate.timeInMillis)

        calendarDate.timeInMillis = calendar.timeInMillis
        calendarDate.add(Calendar.DAY_OF_MONTH, position)
        val curMonth = calendarDate.get(Calendar.MONTH)
        val day = calendarDate[Calendar.DAY_OF_MONTH]
        val date: String = FormatUtils.formatDate(calendarDate.timeInMillis)

        cellHolder.dayText.setText("" + day)


        if (curMonth == displayMonth) {
            cellHolder.dayText.setTextColor(currentMonthColor)
        } else {
            cellHolder.dayText.setTextColor(otherMonthColor)
        }
        // The dot also shows on adjacent-month days; only clicks are limited to the displayed
        // month.
        if (events?.contains(FormatUtils.formatDate(calendarDate.timeInMillis)) == true) {
            cellHolder.redDot.setVisibility(View.VISIBLE)
        } else {
            cellHolder.redDot.setVisibility(View.GONE)
        }

        if (today == date) {
            cellHolder.dayText.setBackgroundResource(R.drawable.shape_esport_calendar_current)
        } else {
            cellHolder.dayText.background = null
        }
        // The listener is replaced on every bind, so a recycled cell reports the date of its
        // current position.
        cellHolder.layoutCell.setOnClickListener {
            // only days of the displayed month that have events are selectable
            if (curMonth == displayMonth) {
                if (events != null && events.contains(date)) {
                    callback.onDateSelected(calendarDate.timeInMillis)
                }
            }
        }
        return cellView!!
    }

    override fun getCount(): Int {
        return cellCount
    }

    private class CellHolder {
        lateinit var layoutCell: View
        lateinit var dayText: TextView
        lateinit var redDot : View
    }

    init {
        calendar.timeInMillis = timeInMillis
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        displayMonth = calendar.get(Calendar.MONTH)
        // Cells before the 1st plus days in the month, rounded up to a multiple of 7: a 31-day
        // month whose 1st is a Wednesday (DAY_OF_WEEK 4) gives (3 + 31 + 6) / 7 * 7 = 35; one
        // starting on Saturday gives 42.
        cellCount = (calendar[Calendar.DAY_OF_WEEK] - 1 + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7
        // move back to the first day of the week that contains the 1st
        calendar.add(Calendar.DATE, 1 - calendar[Calendar.DAY_OF_WEEK])
    }
}
