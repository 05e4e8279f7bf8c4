/*
 * Shows a video's status line, title and date. A start time after the current time picks the
 * "live" string, and anything else picks the "replay" string. A null video returns early, so a
 * recycled cell keeps its previous text.
 */
package app.esport.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.mobile.R
import com.vellara.app.utils.CalendarUtils
import com.vellara.app.utils.FormatUtils
import com.vellara.mvp.model.entity.esport.EsportsVideo
import java.util.Calendar

/**
 * Holder for video status
 */
class VideoStatusViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    fun bindStatus(data: EsportsVideo?) {
        if (data == null) return

        val time = data.startAt

        val now = CalendarUtils.now()
        val calendar = Calendar.getInstance()
        // A null start time becomes 0, which falls in the past and therefore selects the replay
        // string.
        calendar.timeInMillis = time ?: 0L

        val msgId = if (calendar.after(now)) { // future
            com.vellara.mobile.R.string.STRID_esport_video_info_live
        } else {
            com.vellara.mobile.R.string.STRID_esport_video_info_replay
        }

        with(containerView) {
            findViewById<TextView>(R.id.tvStatus).setText(msgId)
            findViewById<TextView>(R.id.tvTitle).text = data.title
            // The raw, possibly null start time is passed to formatDate, not the 0 used for the
            // comparison.
            findViewById<TextView>(R.id.tvTime).text = FormatUtils.formatDate(time)
        }
    }
}
