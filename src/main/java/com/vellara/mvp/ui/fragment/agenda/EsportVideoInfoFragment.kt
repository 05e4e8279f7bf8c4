/*
 * Fills one list with details of the current match video, the matches of that day and other
 * videos, for the hosting activity. Setup copies three argument values into the presenter, creates
 * the adapter with the presenter as its callback, and starts three loads. Each result comes back
 * through one of the view methods, which fills one section of the adapter. Two of those methods
 * schedule a delayed scroll to the top. showVideo also forwards the video to the activity, and
 * onDestroy cancels any scroll that is still pending.
 */
package com.vellara.mvp.ui.fragment.agenda

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.application.h
import com.jess.arms.b.a.a
import app.di.esport.EsportVideoInfoComponent
import com.vellara.mobile.R
import com.vellara.mvp.contract.esport.EsportVideoContract
import app.esports.contract.VideoListView
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.presenter.esport.EsportVideoInfoPresenter
import com.vellara.mvp.ui.adapter.esport.EsportVideoInfoAdapter
import kotlinx.android.synthetic.main.fragment_recyclerview_transparent.*

class EsportVideoInfoFragment : h<EsportVideoInfoPresenter>(), VideoListView {
    private lateinit var adapter: EsportVideoInfoAdapter
    // This stays null until setup has run; the scroll task uses a safe call, so it does nothing
    // while the field is null.
    private var mRecyclerView: RecyclerView? = null

    private val handler = Handler(Looper.getMainLooper())
    // Brings the list back to the top shortly after new data was shown.
    private val scrollTopTask = Runnable { mRecyclerView?.scrollToPosition(0) }

    private fun scheduleScrollToTop() {
        // Each call posts a separate run, so two results arriving close together scroll to the top
        // twice, 200 ms after each one.
        handler.postDelayed(scrollTopTask, 200)
    }

    fun getViewContext(): Context = context!!

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_recyclerview_transparent, container, false)
    }

    override fun a(savedInstanceState: Bundle?) {
        // When the arguments or a key are missing, each of these three values falls back to 0.
        mPresenter!!.timeOffset = arguments?.getInt("extra_match_tag_id", 0) ?: 0
        mPresenter!!.currentTime = arguments?.getLong("extra_match_start_at", 0L) ?: 0L
        mPresenter!!.videoId = arguments?.getLong("extra_match_video_id", 0L) ?: 0L

        // The presenter must implement EsportVideoInfoAdapter.VideoInfoCallback, or this cast
        // throws.
        adapter = EsportVideoInfoAdapter(context!!, mPresenter!! as EsportVideoInfoAdapter.VideoInfoCallback)
        recyclerView.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        mRecyclerView = recyclerView

        mPresenter!!.loadCurrentVideoInfo()
        mPresenter!!.loadCurrentDayMatches()
        mPresenter!!.loadOtherVideos()
    }

    override fun a(appComponent: a) {
        EsportVideoInfoComponent.newBuilder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this)
    }

    override fun showVideosForMatch(videoId: Long) {
        (activity as EsportVideoContract.View).loadVideoById(videoId)
    }

    override fun showVideo(video: EsportsVideo) {
        val url = video.url
        val activity = activity as EsportVideoContract.View
        activity.showVideoInfo(video)
        // The first non-empty field decides the call: a url goes to showVideoTitle; with an empty
        // url and a set fbUrl, showVideoNext is called; with both empty, loadVideoById is given
        // startAt, or 0 when startAt is null.
        when {
            !TextUtils.isEmpty(url) -> {
                activity.showVideoTitle(url!!)
            }
            !TextUtils.isEmpty(video.fbUrl) -> {
                activity.showVideoNext(video)
            }
            else -> {
                activity.loadVideoById(video.startAt ?: 0L)
            }
        }
        // The header is updated in all three cases, after the activity has been called.
        adapter.setHeaderVideo(video)
    }

    override fun showVideoMatches(videos: List<Match>) {
        adapter.setTodayMatches(videos)
        scheduleScrollToTop()
    }

    override fun appendVideos(videos: List<EsportsVideo>) {
        adapter.appendLiveVideos(videos)
        scheduleScrollToTop()
    }

    override fun showVideos(esportsVideos: List<EsportsVideo>?) {
        // Unlike the two methods above, this one schedules no scroll to the top.
        adapter.appendMoreMatches(esportsVideos)
    }

    override fun onDestroy() {
        // Removing the callback keeps a pending scroll from running after the fragment is
        // destroyed.
        handler.removeCallbacks(scrollTopTask)
        super.onDestroy()
    }
}
