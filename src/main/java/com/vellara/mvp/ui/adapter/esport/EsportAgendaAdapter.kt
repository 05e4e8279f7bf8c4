/*
 * Backs a match agenda list where each row is a match card, with a date header when a match starts
 * on a different day from the row above it. Two calendars, newestDate and oldestDate, mark a date
 * window that starts at the current time and reaches back twelve months. Binding the first row
 * asks the pagination listener for the page before newestDate, and binding the last row asks for
 * the page twelve months behind oldestDate. prependMatches and appendMatches merge those pages,
 * skip duplicates and move the window edges by twelve months, while the find methods map a
 * calendar day back to a row index.
 */
package com.vellara.mvp.ui.adapter.esport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.esport.holder.MatchCardViewHolder
import com.vellara.app.utils.CalendarUtils
import com.vellara.app.utils.FormatUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Match
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar

class EsportAgendaAdapter(private val context: Context,
                          private val callback: AgendaCallback,
                          private val paginationListener: PaginationListener) : RecyclerView.Adapter<MatchCardViewHolder>() {

    /**
     * Rows in display order; the merge methods check duplicates with contains, so Match equality
     * decides what counts as the same match.
     */
    private val matches: MutableList<Match> = ArrayList()
    /**
     * Both window edges are live instances that prependMatches and appendMatches shift;
     * getOldestDate hands out this same object, so a caller that changes it moves the window too.
     */
    private val newestDate = Calendar.getInstance()
    private val oldestDate = Calendar.getInstance()

    interface PaginationListener {
        fun onPreviousPage(lastFirstVisibleTime: Long)
        fun onNextPage(lastLastVisibleTime: Long)
    }

    interface AgendaCallback {
        fun onMatchClick(match: Match)
        fun onTeamClick(id: Long)
    }

    /**
     * The window starts at the current time and reaches back twelve months; setDateRange can later
     * reset both edges from a chosen day.
     */
    init {
        val cal = CalendarUtils.toCalendar(System.currentTimeMillis())
        newestDate.timeInMillis = cal.timeInMillis
        cal.add(Calendar.MONTH, -12)
        oldestDate.timeInMillis = cal.timeInMillis
    }

    /**
     * Returns the index of the first match whose start falls on the given year, zero-based
     * Calendar month and day in the default time zone, or -1; a null startAt is read as epoch 0.
     */
    fun findPositionByDate(year: Int, month: Int, dayOfMonth: Int): Int {
        val cal = Calendar.getInstance()
        for ((index, match) in matches.withIndex()) {
            val matchTime = match.startAt ?: 0
            cal.timeInMillis = matchTime
            if (cal[Calendar.YEAR] == year && cal[Calendar.MONTH] == month && cal[Calendar.DAY_OF_MONTH] == dayOfMonth) {
                return index
            }
        }
        return -1
    }

    /**
     * Example with days [D6, D5, D5, D3] and toFind on D4: the loop stops at index 3 because D3 is
     * before D4, the step-back uses day D5 and walks down to index 1, where D5 follows D6, so 1 is
     * returned. An empty list, or no match on or before the day, gives -1.
     */
    fun findPositionForDate(toFind: Calendar): Int {
        var position = -1
        val cal = Calendar.getInstance()
        // First match on the given day or earlier than it
        for ((index, match) in matches.withIndex()) {
            val matchTime = match.startAt ?: 0L
            cal.timeInMillis = matchTime
            if (CalendarUtils.isSameDay(toFind.timeInMillis, cal.timeInMillis) || toFind.after(cal)) {
                position = index
                break
            }
        }
        // Otherwise step back to the first match sharing the day of the preceding match
        if (!CalendarUtils.isSameDay(toFind.timeInMillis, cal.timeInMillis) && toFind.after(cal) && position > 0) {
            val day = (matches[position - 1].startAt ?: 0)
            while (position > 0) {
                val cur = matches[position].startAt ?: 0
                val pre = matches[position - 1].startAt ?: 0
                if (CalendarUtils.isSameDay(day, cur) && !CalendarUtils.isSameDay(day, pre)) {
                    break
                }
                position--
            }
        }
        // A position of 0 counts only when match 0 is on toFind's day; otherwise the day is
        // reported as not found.
        if (position == 0) {
            val firstTime = matches[0].startAt ?: 0
            cal.timeInMillis = firstTime
            if (!CalendarUtils.isSameDay(toFind, cal)) {
                return -1
            }
        }
        return position
    }

    /**
     * Notifies removal of the previous row count; an empty list returns early and sends no event.
     */
    fun clear() {
        val itemCount = matches.size
        if (itemCount == 0) {
            return
        }
        matches.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    /**
     * Example: starts on Mon 10:00, Mon 18:00 and Tue 09:00 give date headers on rows 0 and 2
     * only.
     */
    override fun onBindViewHolder(holder: MatchCardViewHolder, position: Int) {
        val showDate = if (position == 0) {
            true
        } else {
            val preMatchTime = matches[position - 1].startAt ?: 0
            val curMatchTime = matches[position].startAt ?: 0
            !CalendarUtils.isSameDay(preMatchTime, curMatchTime)
        }
        holder.bindMatch(matches[position], showDate)
        // Reaching either end of the list requests the adjacent page
        if (position == 0) {
            // A one-row list only reaches this branch, because its position 0 is also its last
            // row.
            Timber.d("Get Pre Page  time:${FormatUtils.formatFullDateTime(newestDate.timeInMillis)}")
            paginationListener.onPreviousPage(newestDate.timeInMillis)
        } else if (position == matches.size - 1) {

            // The request reaches twelve months behind oldestDate, without changing oldestDate
            // itself.
            val lastData = Calendar.getInstance()
            lastData.timeInMillis = oldestDate.timeInMillis
            lastData.add(Calendar.MONTH, -12)
            Timber.d("Get nex page time:${FormatUtils.formatFullDateTime(lastData.timeInMillis)}")
            paginationListener.onNextPage(lastData.timeInMillis)
        }
    }

    /**
     * Replaces every row with one notifyDataSetChanged; the date window is left as it is.
     */
    fun setMatches(matches: List<Match>) {
        this.matches.clear()
        this.matches.addAll(matches)
        notifyDataSetChanged()
    }

    /**
     * Start of the match's day through CalendarUtils.toDayStart; a null startAt passes 0.
     */
    fun getStartTimeAt(position: Int): Long {
        val time = matches[position].startAt ?: 0
        return CalendarUtils.toDayStart(time).timeInMillis
    }

    fun getOldestDate() = oldestDate

    /**
     * Resets the window: newestDate becomes midnight of cal's day in the default time zone, and
     * oldestDate is set twelve months before it. The rows are not touched.
     */
    fun setDateRange(cal: Calendar) {
        val pre = Calendar.getInstance()
        pre.timeInMillis = cal.timeInMillis
        pre[Calendar.HOUR_OF_DAY] = 0
        pre[Calendar.MINUTE] = 0
        pre[Calendar.SECOND] = 0
        pre[Calendar.MILLISECOND] = 0
        newestDate.timeInMillis = pre.timeInMillis
        pre.add(Calendar.MONTH, -12)
        oldestDate.timeInMillis = pre.timeInMillis
    }

    /**
     * Adds only matches not already present, keeping their given order, at the end, and the insert
     * notice covers just those rows from the old count on. oldestDate moves back twelve months
     * even when every match was a duplicate, but an empty list returns before that.
     */
    fun appendMatches(matches: List<Match>) {
        if (matches.isEmpty()) {
            return
        }
        val count = itemCount
        var insertCount = 0
        matches.indices.forEach {
            val match = matches[it]
            if (!this.matches.contains(match)) {
                insertCount++
                this.matches.add(match)
            }
        }
        oldestDate.add(Calendar.MONTH, -12)
        notifyItemRangeInserted(count, insertCount)
    }

    /**
     * Walking the input backwards while inserting at 0 keeps its order: existing [C] plus [A, B]
     * inserts B and then A, giving [A, B, C]. Duplicates are skipped, newestDate moves forward
     * twelve months, and the new rows are announced as inserted at 0.
     */
    fun prependMatches(matches: List<Match>) {
        if (matches.isEmpty()) {
            return
        }
        var insertCount = 0
        matches.indices.reversed().forEach {
            val match = matches[it]
            if (!this.matches.contains(match)) {
                insertCount++
                this.matches.add(0, match)
            }
        }
        newestDate.add(Calendar.MONTH, 12)
        notifyItemRangeInserted(0, insertCount)
    }

    override fun getItemCount(): Int {
        return matches.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchCardViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_esport_agenda_matches, parent, false)
        // Every row is a match card that shares the same callback.
        return MatchCardViewHolder(view,callback)
    }
}
