/*
 * Backs a month pager whose pages are month timestamps in pageMonths: binding the first or last
 * page schedules 24 more months on that side, so the list grows outward as the user swipes. Event
 * lists arrive per month through setMonthEvents, are cached under the same timestamp, and the
 * matching page is rebound. PageCallback goes to every holder and hears about each bound page.
 */
package com.vellara.mvp.ui.adapter.esport

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.esport.holder.GridViewHolder
import com.vellara.mobile.R
import java.util.Calendar

class CalendarPagerAdapter(
        private val context: Context,
        private val pageMonths: MutableList<Long>,
        private val callback: PageCallback
) : RecyclerView.Adapter<GridViewHolder>() {
    private val handler = Handler(Looper.getMainLooper())

    private val eventsByMonth: MutableMap<Long, List<String>?> = LinkedHashMap()
    /**
     * Marks months whose events were already accepted; a null events list still counts as loaded.
     */
    private val loadedMonths: MutableMap<Long, Boolean> = LinkedHashMap()


    private fun appendNextMonths() {
        // The delay keeps the insert notification out of the bind that caused it; the list grows
        // in the same step as the notification.
        handler.postDelayed({
            val calendarNext = Calendar.getInstance()
            // Each added month keeps the day and time of the last entry, since Calendar.add moves
            // only the month.
            calendarNext.timeInMillis = pageMonths[pageMonths.size - 1]
            val oldSize = pageMonths.size
            for (i in 0 until APPEND_MONTH_COUNT) {
                calendarNext.add(Calendar.MONTH, +1)
                pageMonths.add(calendarNext.timeInMillis)
            }
            notifyItemRangeInserted(oldSize, APPEND_MONTH_COUNT)
        }, 400)
    }

    private fun prependPreviousMonths() {
        handler.postDelayed({
            val calPrevious = Calendar.getInstance()
            calPrevious.timeInMillis = pageMonths[0]
            for (i in 0 until APPEND_MONTH_COUNT) {
                calPrevious.add(Calendar.MONTH, -1)
                // Inserting at 0 after each step back keeps the list ascending: starting from
                // month M, the first 24 entries become M-24 through M-1.
                pageMonths.add(0, calPrevious.timeInMillis)
            }
            notifyItemRangeInserted(0, APPEND_MONTH_COUNT)
        }, 400)
    }

    /**
     * Matches exact millisecond values, so a timestamp for another day of the same month returns
     * -1.
     */
    fun indexOfMonth(month: Long): Int {
        var idx = 0
        for (monthTime in pageMonths) {
            if (month == monthTime) {
                return idx
            }
            idx++
        }
        return -1
    }

    fun setMonthEvents(month: Long, events: List<String>?) {
        // Only the first call per month is stored; later calls for that month, even with new data,
        // are ignored.
        if (loadedMonths[month] == true) {
            return
        }
        loadedMonths[month] = true
        eventsByMonth[month] = events
        val index = indexOfMonth(month)
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val month = pageMonths[position]
        val events = eventsByMonth[month]
        holder.bindItems(events, month)
        callback.onPageBound(month)
        // extend the pager in both directions when an edge page is bound
        when (position) {
            0 -> {
                prependPreviousMonths()
            }
            // when takes the first match, so with a single page position 0 wins and only earlier
            // months are added on that bind.
            pageMonths.size - 1 -> {
                appendNextMonths()
            }
        }
    }

    fun getMonthAt(position: Int): Long {
        return pageMonths[position]
    }

    override fun getItemCount(): Int {
        return pageMonths.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_esport_agenda_cal_page, parent, false)
        return GridViewHolder(view, callback)
    }

    interface PageCallback {
        fun onPageBound(month: Long)
        fun onDateSelected(date: Long)
    }

    companion object {
        private const val APPEND_MONTH_COUNT = 24
    }

}
