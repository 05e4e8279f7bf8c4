/*
 * Drives a video-info screen: it requests matches, video days and further video pages from
 * VideoModel and hands each result to VideoListView, and it takes taps from EsportVideoInfoAdapter
 * through VideoInfoCallback. The caller sets currentTime (milliseconds), timeOffset and videoId
 * before the load methods run, because each request reads them when it is made.
 * loadCurrentVideoInfo picks the video to show first. loadOtherVideos lists the rest of a day
 * without the entry whose id equals videoId. onLoadMore pages more videos using the same time and
 * offset.
 */
package com.vellara.mvp.presenter.esport

import app.esports.contract.VideoListView
import app.esports.contract.VideoModel
import com.jess.arms.mvp.BasePresenter
import com.vellara.app.utils.CalendarUtils
import com.vellara.app.utils.FormatUtils
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.model.entity.esport.EsportsVideoDayData
import com.vellara.mvp.model.entity.esport.EsportsVideoDayResp
import com.vellara.mvp.model.entity.esport.EsportsVideoMoreResp
import com.vellara.mvp.ui.activity.esport.EsportVideoActivity
import com.vellara.mvp.ui.activity.esport.TeamInfoActivity
import com.vellara.mvp.ui.adapter.esport.EsportVideoInfoAdapter
import io.reactivex.functions.Consumer
import timber.log.Timber

class EsportVideoInfoPresenter constructor(
    model: VideoModel,
    view: VideoListView
) :
    BasePresenter<VideoModel, VideoListView>(model, view), EsportVideoInfoAdapter.VideoInfoCallback {
    /**
     * Kept in milliseconds and sent in seconds, so 1_700_000_000_000 becomes 1_700_000_000 in the
     * match and video-day requests.
     */
    var currentTime: Long = 0L
    /**
     * Id of the video already on screen; loadOtherVideos drops the entry with this id from the
     * list it appends.
     */
    var videoId: Long = 0L
    /**
     * Passed unchanged as the offset argument of the match, video-day and load-more requests.
     */
    var timeOffset = 0


    override fun onVideoClick(video: EsportsVideo) {
        // A null startAt or tagId falls back to 0 so the launcher gets non-null values; url and id
        // are passed as they are.
        EsportVideoActivity.launcher.start(
            mRootView.context,
            video.startAt ?: 0L,
            video.tagId ?: 0,
            video.url,
            video.id
        )
    }

    override fun onMatchClick(id: Long) {
        TeamInfoActivity.launcher.start(mRootView.context, id)
    }

    fun loadCurrentDayMatches() {
        //all mathces in this day at recent time
        a("current_day_all_Matches",
            mModel.requestMatchVideos(currentTime / 1000, timeOffset),
            Consumer<EsportsMatchListResp> { esportsMatchListResp: EsportsMatchListResp ->
                val matches = esportsMatchListResp.data.matches
                // With a null or empty match list, only the formatted time is logged and the view
                // is not touched.
                if (matches == null || matches.isEmpty()) {
                    Timber.d(FormatUtils.formatFullDateTime(currentTime).toString() + "  no video")
                } else {
                    mRootView.showVideoMatches(matches)
                }

            }, null)
    }


    fun loadCurrentVideoInfo() {
        a("getCurrentVideoInfo",
            mModel.requestVideoDaysAfter(currentTime / 1000, timeOffset),
            Consumer<EsportsVideoDayResp> { videoDayResp: EsportsVideoDayResp ->
                val videos: List<EsportsVideo>? = videoDayResp.data?.videos
                // When no video comes back, the view is asked to show videos for the match at
                // currentTime; otherwise only the first video of the list is shown.
                if (videos == null || videos.isEmpty()) {
                    mRootView.showVideosForMatch(currentTime)
                } else {
                    mRootView.showVideo(videos[0])
                }
            }, null)
    }

    fun loadOtherVideos() {
        val endTime: Long = 0
        a("get videos",
            mModel.requestVideoDaysBefore(endTime, 0),
            Consumer<EsportsVideoDayResp> { videoDayResp: EsportsVideoDayResp ->
                val videoDay: EsportsVideoDayData = videoDayResp.data
                val videos = videoDay.videos
                if (videos == null || videos.isEmpty()) {
                    return@Consumer
                }
                var selectedVideo: EsportsVideo? = null
                // The scan stops at the first video whose non-null id equals videoId; if none
                // matches, selectedVideo stays null.
                for (i in videos.indices) {
                    val video = videos[i]
                    if (video.id != null && video.id == videoId) {
                        selectedVideo = video
                        break
                    }
                }
                // the currently shown video is left out of the list
                (videos as MutableList<EsportsVideo?>).remove(selectedVideo)
                mRootView.appendVideos(videos)
            }, null)
    }

    override fun onLoadMore(pageNumber: Int, pageSize: Int) {
        // The end time is currentTime taken through a Calendar and converted to seconds;
        // pageNumber and pageSize go straight into the request.
        val endTime = CalendarUtils.calendarOf(currentTime).timeInMillis / 1000
        a("get videos",
            mModel.requestVideoMore(pageNumber, pageSize, endTime, timeOffset),
            Consumer<EsportsVideoMoreResp> { resp: EsportsVideoMoreResp ->
                mRootView.showVideos(resp.data?.videos)
            }, null)
    }
}
