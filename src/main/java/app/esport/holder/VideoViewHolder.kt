/*
 * Binds a video cover and title, and reports taps on the whole cell with the last bound video. The
 * video field must be set by bindVideo before any tap.
 */
package app.esport.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.ui.adapter.esport.EsportVideoInfoAdapter
import com.vellara.mvp.ui.widget.NetImageView

/**
 * Holder for video
 */
class VideoViewHolder(
    val containerView: View,
    private val callback: EsportVideoInfoAdapter.VideoInfoCallback
) : RecyclerView.ViewHolder(containerView), View.OnClickListener {
    /**
     * A tap before the first bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var video: EsportsVideo

    init {
        containerView.setOnClickListener(this)
    }

    fun bindVideo(item: EsportsVideo) {
        video = item
        with(containerView) {
            findViewById<TextView>(R.id.tvTitle).text = item.title
            // The cover URL is passed with the number 4 unchanged.
            findViewById<NetImageView>(R.id.imgCover).setUrl(item.picture, 4)
        }
    }

    override fun onClick(p0: View?) {
        callback.onVideoClick(video)
    }
}
