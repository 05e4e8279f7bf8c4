/*
 * Shows esports matches as horizontal pages in a ViewPager2, with left and right arrow images and
 * a swipe-refresh layout, all handled by EsportVideoDataPresenter. Setup copies the tag filter and
 * start time from the arguments into the presenter, builds MatchAdapter over the matches list, and
 * then asks the presenter to load matches. The presenter drives the view back through MatchView:
 * showMatches replaces the list and sets which arrows appear, showMatchStatus moves to a page, and
 * showMatchCount rebinds one page.
 */
package com.vellara.mvp.ui.fragment.agenda

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.di.esport.EsportVideoDataComponent
import app.esports.contract.MatchView
import com.jess.arms.application.h
import com.jess.arms.b.a.a
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.presenter.esport.EsportVideoDataPresenter
import com.vellara.mvp.ui.adapter.esport.MatchAdapter
import kotlinx.android.synthetic.main.fragment_esport_video_data.*
import timber.log.Timber

class EsportVideoDataFragment: h<EsportVideoDataPresenter>(),
        MatchView {

    /**
     * This is lateinit, so any MatchView callback that touches it before setup has run throws.
     */
    private lateinit var matchsAdapter: MatchAdapter
    /**
     * showMatches refills this list in place, so the instance passed to MatchAdapter stays the one
     * that is updated.
     */
    private val matches = ArrayList<Match>()

    override fun stopRefreshing() {
        srLayout.isRefreshing = false
    }

    fun context(): Context {
        return super.getContext()!!
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?,
             savedInstanceState: Bundle?): View? {
        return inflater.inflate(d0(), container, false)
    }

    override fun a(savedInstanceState: Bundle?) {
        srLayout.setOnRefreshListener(mPresenter)

        mPresenter!!.let { presenter ->
            presenter.matchFilter = arguments?.getInt("extra_match_tag_id", 0) ?: 0
            presenter.startTime = arguments?.getLong("extra_match_start_at", 0) ?: 0
            // The presenter must implement both MatchAdapter.MatchCallback and
            // NestedScrollView.OnScrollChangeListener, or these casts throw ClassCastException.
            matchsAdapter = MatchAdapter(context!!, matches,
                    presenter as MatchAdapter.MatchCallback, presenter
                    as androidx.core.widget.NestedScrollView.OnScrollChangeListener)
            viewPager2.adapter = matchsAdapter
            viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager2.registerOnPageChangeCallback(presenter.pageChangeCallback)
            imgLeft.setOnClickListener(mPresenter)
            imgRight.setOnClickListener(mPresenter)
            // Matches are loaded last, after the adapter exists, because showMatches uses
            // matchsAdapter.
            presenter.loadMatches()
        }
    }

    override fun a(appComponent: a) {
        EsportVideoDataComponent.newBuilder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this)
    }

    fun d0(): Int {
        return R.layout.fragment_esport_video_data
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // Shows imgRight when true and removes it from the layout when false.
        imgRight.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showMatchCount(index: Int) {
        // Rebinds only the page at index instead of the whole list.
        matchsAdapter.notifyItemChanged(index)
    }

    override fun showMatchError(errorRes: Int) {
        val params = layoutMatchSwipe.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is set to the negative of the argument: 40 gives a topMargin of -40, which
        // pulls layoutMatchSwipe up by 40 pixels.
        params.topMargin = -errorRes
        layoutMatchSwipe.layoutParams = params
    }

    override fun setLoadingMore(loadingMore: Boolean) {
        // Shows imgLeft when true and removes it from the layout when false.
        imgLeft.visibility = if (loadingMore) View.VISIBLE else View.GONE
    }

    override fun showMatches(matches: List<Match>) {
        // With 5 matches, index 0 shows only imgRight, index 2 shows both arrows, and index 4
        // shows only imgLeft; with 0 or 1 match, neither arrow shows.
        if (matches.isEmpty() || matches.size == 1) {
            setLoadingMore(false)
            setRefreshEnabled(false)
        } else {
            // currentIndex comes from the presenter, while lastIndex comes from the new list.
            val currentIndex = mPresenter!!.currentIndex
            if (currentIndex == 0) {
                setLoadingMore(false)
                setRefreshEnabled(true)
            } else {
                val lastIndex = matches.lastIndex
                setLoadingMore(true)
                if (currentIndex == lastIndex) {
                    setRefreshEnabled(false)
                } else {
                    setRefreshEnabled(true)
                }
            }
        }

        this.matches.clear()
        this.matches.addAll(matches)
        matchsAdapter.notifyDataSetChanged()
    }

    override fun showMatchStatus(current: Int) {
        // The index is checked against the list last passed to showMatches; an index out of range
        // is only logged.
        if (current in matches.indices) {
            viewPager2.setCurrentItem(current, true)
        } else {
            Timber.d("position out of bounds")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
