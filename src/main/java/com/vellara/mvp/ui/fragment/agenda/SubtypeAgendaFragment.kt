/*
 * Shows a date-ordered list of esports matches and a bottom-sheet month calendar, acting as the
 * CalendarView that SubtypeAgendaPresenter drives. initData wires the RecyclerView to
 * EsportAgendaAdapter and asks the presenter for matches from the adapter's oldest date; results
 * come back through showCalendarMatches, appendCalendarMatches and showCalendarLive. The menu's
 * calendar item opens a dialog whose ViewPager2 holds nine month starts, with clicks, page changes
 * and list touches all routed to the presenter. todayMillis is shared state: set to midnight in
 * initData, then overwritten by every scroll, so the months offered follow the scrolled position.
 */
package com.vellara.mvp.ui.fragment.agenda

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.esport.SubtypeAgendaComponent
import app.esports.contract.CalendarView
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.vellara.app.utils.CalendarUtils
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.presenter.esport.SubtypeAgendaPresenter
import com.vellara.mvp.ui.adapter.esport.CalendarPagerAdapter
import com.vellara.mvp.ui.adapter.esport.EsportAgendaAdapter
import com.vellara.mvp.ui.widget.BottomDialog
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar

class SubtypeAgendaFragment : BaseFragment<SubtypeAgendaPresenter>(), CalendarView {

    /**
     * Midnight today after updateTodayMillis, later the start time of the first visible list item;
     * both getMonthStarts and the today-shown check read it.
     */
    private var todayMillis = 0L

    /**
     * Replaced each time the calendar opens; showCalendarEmpty dismisses it.
     */
    private var calendarDialog: BottomDialog? = null
    private lateinit var adapter: EsportAgendaAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Non-null only while the calendar dialog is open, so showCalendarState, showCalendarDays and
     * showCalendarPage do nothing once it is dismissed.
     */
    private var viewPager: ViewPager2? = null
    private var monthText: TextView? = null

    /**
     * Told after each scroll whether today's rows are in view.
     */
    var listener: AgendaListener? = null
    private val handler = Handler()
    /**
     * Posted by showCalendarRetry with a 600 ms delay; it scrolls only if the presenter's
     * isTouched is false, and onDestroy removes it.
     */
    private val scrollToTodayTask = Runnable {
        if (mPresenter?.isTouched == false) {
            scrollToToday()
        }
    }

    /**
     * Returns nine month starts, from four months before the month of todayMillis to four after.
     * Example: todayMillis in June gives February through October, with June at index 4.
     */
    private fun getMonthStarts(): MutableList<Long> {
        val startDates = ArrayList<Long>()
        val tmpCal = Calendar.getInstance()
        tmpCal.timeInMillis = todayMillis
        tmpCal[Calendar.DATE] = 1
        tmpCal[Calendar.HOUR_OF_DAY] = 0
        tmpCal[Calendar.MINUTE] = 0
        // Stepping back four months first puts the current month at index 4, the page
        // showCalendarDialog opens on.
        tmpCal.add(Calendar.MONTH, -4)
        for (i in 0..8) {
            startDates.add(tmpCal.timeInMillis)
            tmpCal.add(Calendar.MONTH, 1)
        }
        return startDates
    }

    /**
     * Sets todayMillis to 00:00:00.000 of the current day in the default time zone.
     */
    private fun updateTodayMillis() {
        val tmpCal = Calendar.getInstance()
        tmpCal[Calendar.HOUR_OF_DAY] = 0
        tmpCal[Calendar.MINUTE] = 0
        tmpCal[Calendar.SECOND] = 0
        tmpCal[Calendar.MILLISECOND] = 0
        todayMillis = tmpCal.timeInMillis
    }

    @SuppressLint("InflateParams")
    private fun showCalendarDialog() {
        val contentView: View =
            layoutInflater.inflate(R.layout.layout_esport_agenda_cal, null, false)
        calendarDialog = BottomDialog(context, contentView, true)
        val startDates = getMonthStarts()
        viewPager = contentView.findViewById<ViewPager2>(R.id.viewPager2)
        // The pager adapter also gets the presenter, which receives calendar interactions.
        viewPager!!.adapter = CalendarPagerAdapter(context!!, startDates, mPresenter!!)
        viewPager!!.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager!!.setCurrentItem(4, false)

        // All three buttons share the presenter as click listener, which tells them apart by view.
        contentView.findViewById<View>(R.id.imgClose).setOnClickListener(mPresenter)
        contentView.findViewById<View>(R.id.imgPreMonth).setOnClickListener(mPresenter)
        contentView.findViewById<View>(R.id.imgNextMonth).setOnClickListener(mPresenter)

        monthText = contentView.findViewById(R.id.tvMonth)
        if (monthText != null) {
            // The label starts at the presenter's defaultPage; later page changes update it
            // through showCalendarPage.
            monthText!!.text = FormatUtils.formatMonthYear(startDates[mPresenter!!.defaultPage])
        }

        viewPager!!.registerOnPageChangeCallback(SubtypeAgendaPresenter.PageChangeListener(mPresenter!!))

        calendarDialog!!.show()
        // On dismiss, viewPager is cleared and the presenter's page quietly reset to defaultPage,
        // so the next opening starts from the default page.
        calendarDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                viewPager = null
                mPresenter!!.setCurrentPageQuietly(mPresenter!!.defaultPage)
            }
        })
        // Requests marked days for the month at the presenter's currentPage; they arrive in
        // showCalendarDays.
        mPresenter!!.loadCalendar(
            startDates[mPresenter!!.currentPage],
            mPresenter!!.monthOffset
        )
    }

    /**
     * findPositionForDate returns -1 when today is not in the list, in which case nothing scrolls;
     * view? makes this a no-op when the fragment has no view.
     */
    fun scrollToToday() {
        val tmpCal = CalendarUtils.today()
        val position = adapter.findPositionForDate(tmpCal)
        if (position > -1) {
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(position)
        }
    }

    val ctx: Context
        get() = context!!

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_esport_agenda_subtype, container, false)
    }

    /**
     * Everything below runs only when arguments exist; without them adapter and layoutManager stay
     * uninitialised.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        val presenter = mPresenter!!
        val bundle = arguments
        if (bundle != null) {
            // Stored on the presenter and later passed to loadCalendar.
            presenter.monthOffset = bundle.getInt("extra_tag")
            updateTodayMillis()
            adapter =
                EsportAgendaAdapter(context!!, mPresenter!!, mPresenter!!)
            layoutManager = LinearLayoutManager(context!!)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                // Each scroll updates the sticky date header from the first visible row and
                // reports whether today is visible.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val firstChildPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstChildPosition >= 0) {
                        todayMillis = adapter.getStartTimeAt(firstChildPosition)
                        requireView().findViewById<TextView>(R.id.tvGroupDate).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvGroupDate).text =
                            FormatUtils.formatDate(todayMillis)
                    }

                    val limit = layoutManager.findLastVisibleItemPosition()
                    // A negative position means no rows are shown, which counts as today hidden.
                    if (limit < 0) {
                        listener?.onTodayHidden()
                    } else {
                        val lastStartTime: Long = adapter.getStartTimeAt(limit)
                        val tmpCal = CalendarUtils.today()
                        // Today counts as shown when the first visible start is at or after
                        // CalendarUtils.today() and the last visible start is no later than the
                        // end of that day. Example: first row 09:00 today and last row 21:00 today
                        // gives shown; a last row tomorrow gives hidden.
                        if (tmpCal.timeInMillis <= todayMillis && CalendarUtils.endOfDay(tmpCal.timeInMillis).timeInMillis >= lastStartTime) {
                            listener?.onTodayShown()
                        } else {
                            listener?.onTodayHidden()
                        }
                    }
                }
            })
            // Touch events go to the presenter, whose isTouched flag scrollToTodayTask checks.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setOnTouchListener(mPresenter)
            // The first load starts from the adapter's oldest date.
            mPresenter!!.loadMatches(adapter.getOldestDate().timeInMillis, false, false)
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        SubtypeAgendaComponent
            .newBuilder()
            .setAppComponent(appComponent)
            .setView(this)
            .build()
            .inject(this)
    }

    /**
     * Fake-drags the open pager by a positive offset when mode is true and a negative one
     * otherwise, returning early when mode equals animate.
     */
    override fun showCalendarState(mode: Boolean, animate: Boolean) {
        if (mode == animate) return

        // Skips while a fake drag is already running, since the steps below begin and end their
        // own.
        if (viewPager != null && viewPager!!.isFakeDragging) return

        val offset: Float = if (mode) {
            (com.jess.arms.e.a.c(ctx) / 2 + 10).toFloat()
        } else {
            -(com.jess.arms.e.a.c(ctx) / 2 + 10).toFloat()
        }
        // The begin, drag, end order is required by ViewPager2's fake-drag API.
        viewPager?.beginFakeDrag()
        viewPager?.fakeDragBy(offset)
        viewPager?.endFakeDrag()
    }

    override fun showCalendarDays(days: List<String>, startMillis: Long) {
        // Ignored when the dialog is closed or its adapter is unset.
        if (viewPager != null && viewPager!!.adapter != null) {
            (viewPager!!.adapter as CalendarPagerAdapter).setMonthEvents(startMillis, days)
        }
    }

    /**
     * Scrolls to the first row of the selected day; if that day is not loaded, the list is
     * cleared, re-ranged around it and reloaded from the new oldest date.
     */
    override fun showCalendarSelection(selection: Long) {
        val tmpCal = Calendar.getInstance()
        tmpCal.timeInMillis = selection

        val index =
            adapter.findPositionByDate(tmpCal[Calendar.YEAR], tmpCal[Calendar.MONTH], tmpCal[Calendar.DATE])
        Timber.d("show Match position:" + index + "   time:" + FormatUtils.formatFullDateTime(selection))

        if (index > -1) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(index)
        } else {
            adapter.clear()
            adapter.setDateRange(tmpCal)
            mPresenter!!.loadMatches(adapter.getOldestDate().timeInMillis, false, false)
        }
    }

    override fun showCalendarMatches(matches: List<Match>) {
        adapter.setMatches(matches)
    }

    override fun appendCalendarMatches(matches: List<Match>) {
        adapter.appendMatches(matches)
    }

    override fun showCalendarRetry() {
        handler.postDelayed(scrollToTodayTask, 600)
    }

    override fun showCalendarEmpty() {
        calendarDialog?.dismiss()
    }

    /**
     * Pinned matches go before the existing rows.
     */
    override fun showCalendarLive(pinnedMatches: List<Match>) {
        adapter.prependMatches(pinnedMatches)
    }

    /**
     * Same fallback as showCalendarSelection, but for today's date.
     */
    override fun hideCalendarLoading() {
        val tmpCal = CalendarUtils.today()
        val position = adapter.findPositionForDate(tmpCal)
        if (position > -1) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(position)
        } else {
            adapter.clear()
            adapter.setDateRange(tmpCal)
            mPresenter!!.loadMatches(adapter.getOldestDate().timeInMillis, false, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_esport_calendar, menu)
        // Only the first menu item's icon changes, by night mode.
        menu.getItem(0).setIcon(if (ThemeUtils.isNightMode) R.drawable.icon_esport_calendar_night else R.drawable.icon_esport_calendar)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        handler.removeCallbacks(scrollToTodayTask)
        super.onDestroy()
    }

    /**
     * Opens the calendar but still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_menu_calendar) {
            showCalendarDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Updates the month label for a page the presenter reports; skipped when the dialog is closed.
     */
    override fun showCalendarPage(pageIndex: Int) {
        if (viewPager != null && viewPager!!.adapter != null) {
            val selection = (viewPager!!.adapter as CalendarPagerAdapter).getMonthAt(pageIndex)
            monthText?.text = FormatUtils.formatMonthYear(selection)
        }
    }

    /**
     * Set by the host through listener; called only from the list's scroll listener.
     */
    interface AgendaListener {
        fun onTodayShown()
        fun onTodayHidden()
    }

    companion object {
    }
}
