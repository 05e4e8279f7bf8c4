/*
 * Lays out a video info screen as one list of sections. It holds a title row bound to the header
 * video, one row per today match, a single row holding all live videos, one row per further video,
 * and a footer once paging ends. Positions are computed from the section sizes, so every method
 * that inserts rows notifies at offsets derived the same way. Binding the last row drives paging:
 * it calls onLoadMore for the next page unless a request is already in flight, and once no more
 * pages exist it adds the footer instead.
 */
package com.vellara.mvp.ui.adapter.esport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.holder.GenericHolder
import app.esport.holder.EsportsVideoListViewHolder
import app.esport.holder.MatchViewHolder
import app.esport.holder.VideoStatusViewHolder
import app.esport.holder.VideoViewHolder
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.model.entity.esport.Match
import timber.log.Timber

class EsportVideoInfoAdapter(private val context: Context,
                             private val itemCallBack: VideoInfoCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept from attach so that the footer insert can be posted to it; while this is null, no
     * footer is added.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * hasNoMore ends paging, isLoadingFooter records that the footer row exists, and isLoading
     * blocks repeated onLoadMore calls until a page arrives.
     */
    private var hasNoMore = false
    private var isLoadingFooter = false
    private var isLoading = false

    private var headerVideo: EsportsVideo? = null
    private val TYPE_TITLE = 1
    private val TYPE_TODAY_MATCHES = 2
    private val TYPE_LIVE = 3
    private val TYPE_MORE_MATCHES = 4
    private val TYPE_NO_MORE = 5

    private val todayMatches = mutableListOf<Match>()
    private val liveVideos = mutableListOf<EsportsVideo>()
    private val moreMatches = mutableListOf<EsportsVideo>()

    /**
     * Last page loaded; starting at -1 makes the first request ask for page 0.
     */
    private var pageIndex = -1
    private val PAGE_SIZE = 20

    // Rows: title, today's matches, the live row, more matches, then the optional "no more" footer
    override fun getItemCount() = todayMatches.size + 1 + 1 + moreMatches.size + if (isLoadingFooter) 1 else 0

    /**
     * Example with 2 today matches and 3 more videos: 0 is the title, 1 to 2 are today rows, 3 is
     * the live row, 4 to 6 are more videos, and 7 is the footer when shown.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) { TYPE_TITLE }
        else if (position <= todayMatches.size) { TYPE_TODAY_MATCHES }
        else if (position == todayMatches.size + 1) { TYPE_LIVE }
        else if (position <= todayMatches.size + 1 + moreMatches.size) { TYPE_MORE_MATCHES }
        else { TYPE_NO_MORE }
    }

    fun setHeaderVideo(video: EsportsVideo) {
        this.headerVideo = video
        notifyItemChanged(0)
    }

    /**
     * A null list ends paging and adds the footer. A page shorter than PAGE_SIZE is added and ends
     * paging, while a full page is added and advances pageIndex. Each case clears isLoading, so
     * the next bind of the last row can request again.
     */
    fun appendMoreMatches(list: List<EsportsVideo>?) {
        if (list == null) {
            hasNoMore = true
            showLoadingFooter()
            isLoading = false
            return
        }
        if (list.size < PAGE_SIZE) {
            val itemCount = itemCount
            moreMatches.addAll(list)
            isLoading = false
            hasNoMore = true
            notifyItemRangeInserted(itemCount, list.size)
        } else {
            val itemCount = itemCount
            moreMatches.addAll(list)
            pageIndex++
            isLoading = false
            notifyItemRangeInserted(itemCount, PAGE_SIZE)
        }
    }

    /**
     * New videos go after the existing ones, and only the single live row is refreshed, with
     * liveVideos.size passed as the change payload.
     */
    fun appendLiveVideos(matches: List<EsportsVideo>) {
        liveVideos.addAll(matches)
        notifyItemChanged(todayMatches.size + 1, liveVideos.size)
    }

    /**
     * Adds to the today list and announces the rows as inserted right after the title, at position
     * 1.
     */
    fun setTodayMatches(videos: List<Match>) {
        todayMatches.addAll(videos)
        this.isLoading = false
        notifyItemRangeInserted(1, todayMatches.size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoStatusViewHolder) {
            holder.bindStatus(headerVideo)
        } else if (holder is MatchViewHolder) {
            // The third argument is true only for the last today row.
            holder.bindMatch(todayMatches[position - 1], position, position == todayMatches.size)
        } else if (holder is EsportsVideoListViewHolder) {
            holder.bindVideos(liveVideos)
        } else if (holder is VideoViewHolder) {
            // Example: with 2 today matches, position 4 reads index 4 - 1 - 2 - 1 = 0 of
            // moreMatches.
            holder.bindVideo(moreMatches[position - 1 - todayMatches.size - 1])
        }
        // Binding the last row either shows the footer or requests the next page
        if (itemCount == position + 1) {
            if (hasNoMore) {
                Timber.d("no More")
                showLoadingFooter()
            } else if (!isLoading) {
                // Set before the callback, so further binds of the last row made before the page
                // arrives do not request it again.
                isLoading = true
                itemCallBack.onLoadMore(pageIndex + 1, PAGE_SIZE)
            }
        }
    }

    /**
     * The insert is posted because RecyclerView throws if notified while it is computing a layout,
     * which includes onBindViewHolder. The flag check stops a second footer once one is added, and
     * the footer lands right after the last more-video row.
     */
    private fun showLoadingFooter() {
        if (this.hasNoMore && !this.isLoadingFooter) {
            recyclerView?.post {
                isLoadingFooter = true
                notifyItemInserted(1 + todayMatches.size + 1 + moreMatches.size)
            }
        }
    }

    /**
     * Any other view type, including TYPE_NO_MORE, gets the no-more layout in a plain holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_TITLE) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_esport_video_info_title, parent, false)
            holder = VideoStatusViewHolder(view)
        } else if (viewType == TYPE_TODAY_MATCHES) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_esport_video_info_today_matches, parent, false)
            holder = MatchViewHolder(view, itemCallBack)
        } else if (viewType == TYPE_LIVE) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_esport_video_info_live, parent, false)
            holder = EsportsVideoListViewHolder(view, itemCallBack)
        } else if (viewType == TYPE_MORE_MATCHES) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_esport_video_info_more_match, parent, false)
            holder = VideoViewHolder(view, itemCallBack)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_no_more, parent, false)
            holder = GenericHolder<Any>(view)
        }
        return holder
    }

    /**
     * onLoadMore receives a zero-based page number and the fixed page size of 20.
     */
    interface VideoInfoCallback {
        fun onMatchClick(matchId: Long)
        fun onVideoClick(video: EsportsVideo)
        fun onLoadMore(page: Int, size: Int)
    }
}
