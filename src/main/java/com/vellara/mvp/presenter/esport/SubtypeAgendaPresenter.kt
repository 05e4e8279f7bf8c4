/*
 * Presents an esports agenda made of a paged month calendar and a match list. Each bound calendar
 * page requests its month's days through onPageBound. Match loads cover twelve months from a start
 * time and send the result to one of three view calls, chosen by the live and append flags.
 * currentPage tracks the calendar page; it is either pushed to the view (PageChangeListener does
 * this on swipes) or stored quietly. onTouch records whether the user has touched the view, which
 * decides if the first load also shows the retry state. Taps on matches and teams log an event and
 * then open the matching activity.
 */
package com.vellara.mvp.presenter.esport

import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.esports.contract.CalendarModel
import app.esports.contract.CalendarView
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.utils.FormatUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.model.esport.EsportsCalendarResp
import com.vellara.mvp.ui.activity.esport.EsportVideoActivity
import com.vellara.mvp.ui.activity.esport.TeamInfoActivity
import com.vellara.mvp.ui.adapter.esport.CalendarPagerAdapter
import com.vellara.mvp.ui.adapter.esport.EsportAgendaAdapter
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.Calendar

class SubtypeAgendaPresenter constructor(model: CalendarModel, view: CalendarView) :
    BasePresenter<CalendarModel, CalendarView>(model, view), EsportAgendaAdapter.AgendaCallback,
    EsportAgendaAdapter.PaginationListener, View.OnClickListener,
    CalendarPagerAdapter.PageCallback, View.OnTouchListener {

    /**
     * The page the calendar starts on; currentPage holds this value until a page is selected.
     */
    val defaultPage = 4

    /**
     * This current page in the calendar viewpager.
     */
    var currentPage = defaultPage
        private set
    /**
     * Becomes true on the first touch reported to onTouch and is never reset here, so it records
     * whether any touch has happened since the presenter was created.
     */
    val isTouched: Boolean
        get() = touched
    private var touched = false

    /**
     * Sent with every calendar and match request; onPageBound passes this field, but direct
     * callers of loadCalendar may pass another offset.
     */
    var monthOffset = 0

    override fun onMatchClick(match: Match) {
        App.logEvent("ClientLog",Action.Esport_Video)
        EsportVideoActivity.launcher.startFromMatch(mRootView.context, match)
    }

    override fun onTeamClick(id: Long) {
        App.logEvent("ClientLog",Action.Esport_Schedule_TeamInfo)
        TeamInfoActivity.launcher.start(mRootView.context, id)
    }

    override fun onNextPage(time: Long) {
        // The results are appended after the matches already shown.
        loadMatches(time, false, true)
    }

    override fun onPreviousPage(time: Long) {
        // Because live is true here, the results go to showCalendarLive; the append flag is not
        // checked when live is set.
        loadMatches(time, true, false)
    }

    override fun onPageBound(time: Long) {
        loadCalendar(time, monthOffset)
    }

    override fun onDateSelected(time: Long) {
        App.logEvent("ClientLog",Action.Esport_Calendar)
        // Clears the calendar before showing the newly selected date.
        mRootView.showCalendarEmpty()
        mRootView.showCalendarSelection(time)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The arrow and close taps only change the view's state; no request is made here.
            R.id.imgPreMonth -> {
                mRootView.showCalendarState(true, false)
            }
            R.id.imgNextMonth -> {
                mRootView.showCalendarState(false, true)
            }
            R.id.imgClose -> {
                mRootView.showCalendarEmpty()
            }
        }
    }


    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        touched = true
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false
    }

    fun loadCalendar(startTime: Long, monthOffset: Int) {
        // The end is one calendar month after startTime, so Calendar handles months of 28 to 31
        // days. Only the end is converted to seconds here; the start is divided in the request
        // call.
        val endTime = Calendar.getInstance().apply {
            timeInMillis = startTime
            add(Calendar.MONTH, 1)
        }.timeInMillis / 1000
        a("getEsportsCalendar",
            mModel.requestCalendar(startTime / 1000, endTime, monthOffset),
            Consumer<EsportsCalendarResp> { calendarResp: EsportsCalendarResp ->
                val calendar = calendarResp.data
                val days = calendar?.days
                // Days arrive in seconds and are multiplied by 1000 for formatting (1_700_000_000
                // becomes 1_700_000_000_000). If data or days is null, the view is not updated.
                val dates = days?.map { FormatUtils.formatDate(it * 1000) }

                dates?.let {
                    mRootView.showCalendarDays(
                        it,
                        startTime
                    )
                }
            }, null)
    }

    fun setCurrentPage(page: Int) {
        // Unlike setCurrentPageQuietly, this also moves the view's calendar to the page.
        currentPage = page
        mRootView.showCalendarPage(page)
    }

    /**
     * Sets the current page without updating the view.
     */
    fun setCurrentPageQuietly(page: Int) {
        currentPage = page
    }

    fun loadMatches(startTime: Long, live: Boolean, append: Boolean) {
        // endTime stays in milliseconds for the log line below and is divided by 1000 only when it
        // is passed to the request; the window spans twelve months from startTime.
        val endTime = Calendar.getInstance().apply {
            timeInMillis = startTime
            add(Calendar.MONTH, 12)
        }.timeInMillis
        Timber.d("Get matches  ..start:" + FormatUtils.formatFullDateTime(startTime) + "  finish:" + FormatUtils.formatFullDateTime(endTime))
        val startTimeInSec = startTime / 1000

        a("getMatches",
            mModel.requestCalendarMatches(endTime / 1000, startTimeInSec, monthOffset),
            Consumer<EsportsMatchListResp> { matchListResp: EsportsMatchListResp ->
                val matches = matchListResp.data?.matches
                Timber.d("show matches  items: " + (matches?.size) + ",  startTime:" + startTime)
                // An empty or missing list leaves the view unchanged, whichever mode was asked
                // for.
                if (matches == null || matches.isEmpty()) {
                    return@Consumer
                }
                // live takes priority over append; when both are false, the list is replaced as
                // the initial load.
                if (live) {
                    mRootView.showCalendarLive(matches)
                } else if (append) {
                    mRootView.appendCalendarMatches(matches)
                } else {
                    //init
                    mRootView.showCalendarMatches(matches)
                    // After an initial load, the retry state is shown only if onTouch has not seen
                    // a touch yet.
                    if (!isTouched) {
                        mRootView.showCalendarRetry()
                    }
                }
            }, null)
    }


     /**
      * Bridges ViewPager2 page changes to the presenter, so a swipe updates both currentPage and
      * the view through setCurrentPage.
      */
     class PageChangeListener constructor(private val presenter: SubtypeAgendaPresenter) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            presenter.setCurrentPage(position)
        }

    }


}
