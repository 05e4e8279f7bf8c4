/*
 * Shows a titled, horizontally scrolling row of videos inside one list cell. An empty list hides
 * the divider, the title and the inner list together, and a non-empty list shows all three again.
 * Every bind installs a fresh horizontal LinearLayoutManager and a new adapter around the given
 * list and callback, even when the list is empty.
 */
package app.esport.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.ui.adapter.esport.EsportVideoInfoAdapter
import com.vellara.mvp.ui.adapter.esport.TodayMatchAdapter

/**
 * Holder for video list
 */
class EsportsVideoListViewHolder(
    val containerView: View,
    private val callback: EsportVideoInfoAdapter.VideoInfoCallback
) : RecyclerView.ViewHolder(containerView) {

    fun bindVideos(videoList: List<EsportsVideo>) {
        if (videoList.isEmpty()) {
            containerView.findViewById<View>(R.id.viewLiveDivider).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tvLiveTitle).visibility = View.GONE
            // Visibility is set in both branches, so a recycled cell that showed videos before is
            // fully hidden.
            containerView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        } else {
            containerView.findViewById<View>(R.id.viewLiveDivider).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tvLiveTitle).visibility = View.VISIBLE
            containerView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        }

        // The inner list is rebuilt on each bind rather than updated, so the old adapter's state
        // is discarded.
        containerView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(containerView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = TodayMatchAdapter(videoList, callback)
        }
    }
}
