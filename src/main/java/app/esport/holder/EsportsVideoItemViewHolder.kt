/*
 * Binds one video cell from an item and forwards taps on the whole cell to the video callback,
 * then logs an analytics event. The bound video is kept in a field so the click handler can pass
 * it back. A tap is only valid after the first bind.
 */
package app.esport.holder

import android.view.View
import android.widget.TextView
import com.jess.arms.application.j
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.ui.adapter.esport.EsportVideoInfoAdapter
import com.vellara.mvp.ui.widget.NetImageView

/**
 * Holder for video item
 */
class EsportsVideoItemViewHolder(
    val containerView: View,
    private val callback: EsportVideoInfoAdapter.VideoInfoCallback
) : j<EsportsVideo>(containerView), View.OnClickListener {

    /**
     * This is set on every bind; a tap before any bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var video: EsportsVideo

    /**
     * The whole cell is registered once, so one listener serves every item the holder is later
     * bound to.
     */
    init {
        containerView.setOnClickListener(this)
    }

    override fun a(data: EsportsVideo, position: Int) {
        video = data
        with(containerView) {
            findViewById<TextView>(R.id.tvTitle).text = data.title
            findViewById<NetImageView>(R.id.imgCover).setUrl(data.picture, 4)
        }
    }

    override fun onClick(p0: View?) {
        super.onClick(p0)
        // The callback runs before the event is logged, using whichever video was bound last.
        callback.onVideoClick(video)
        App.logEvent("ClientLog", Action.Esport_Video_OtherVideo)
    }

}
