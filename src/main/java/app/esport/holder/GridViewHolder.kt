/*
 * Fills one calendar page: the holder's root view is cast to MeasuredGridView, and each bind
 * installs a new CalendarAdapter. The adapter receives the page time, the possibly null day list
 * and the page callback.
 */
package app.esport.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vellara.mvp.ui.adapter.esport.CalendarAdapter
import com.vellara.mvp.ui.adapter.esport.CalendarPagerAdapter
import com.vellara.mvp.ui.widget.MeasuredGridView

/**
 * Grid ViewHolder for calendar pager
 */
class GridViewHolder(
    val containerView: View,
    private val callback: CalendarPagerAdapter.PageCallback
) : RecyclerView.ViewHolder(containerView) {

    fun bindItems(data: List<String>?, time: Long) {
        with(containerView as MeasuredGridView) {
            adapter = CalendarAdapter(context, time, data, callback)
        }
    }
}
