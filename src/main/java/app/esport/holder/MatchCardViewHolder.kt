/*
 * Binds one match card: an optional day header, then the match name, stage and start time, the
 * team row and a live-status icon. Taps on the card report the bound match, and team taps are
 * forwarded as team ids to the agenda callback. The status icon is cleared unless the match has a
 * live flag and starts no more than Constance.Esports.twoHours from now. When live, an animated
 * asset plays once the start is reached and a static icon shows before that.
 */
package app.esport.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.http.imageloader.glide.GlideArms
import com.vellara.mobile.R
import com.vellara.app.constant.Constance
import com.vellara.app.utils.CalendarUtils
import com.vellara.app.utils.FormatUtils
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.ui.adapter.esport.EsportAgendaAdapter
import com.vellara.mvp.ui.widget.MatchTeamsView
import com.vellara.mvp.ui.widget.NetImageView

/**
 * Holder for match
 */
class MatchCardViewHolder(
    val containerView: View,
    private val callback: EsportAgendaAdapter.AgendaCallback
) : RecyclerView.ViewHolder(containerView), MatchTeamsView.TeamClickListener, View.OnClickListener {
    /**
     * This is assigned at the start of bindMatch; a card tap before any bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var match: Match

    init {
        containerView.setOnClickListener(this)
    }

    override fun onTeamClick(teamId: Long) {
        callback.onTeamClick(teamId)
    }

    fun bindMatch(data: Match, isNeedDate: Boolean) {
        match = data
        with(containerView) {
            // The header is shown or hidden on every bind because recycled cards may still carry
            // the previous state.
            if (isNeedDate) {
                findViewById<TextView>(R.id.tvDay).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDay).text = FormatUtils.formatDate(data.startAt)
            } else {
                findViewById<TextView>(R.id.tvDay).visibility = View.GONE
            }

            findViewById<TextView>(R.id.tvName).text = data.name
            findViewById<TextView>(R.id.tvStage).text = data.stageName
            findViewById<TextView>(R.id.tvTime).text = FormatUtils.formatTime(data.startAt)

            // itemView is the same view as containerView, because it was passed to the ViewHolder
            // constructor.
            itemView.findViewById<MatchTeamsView>(com.vellara.mobile.R.id.matchTeamView)
                .bind(data.teams, data.startAt, this@MatchCardViewHolder)

            val imgStatus = findViewById<NetImageView>(com.vellara.mobile.R.id.imgStatus)
            // A null start time becomes 0, so the match is treated as having started long ago.
            loadStatusImage(imgStatus, data.startAt ?: 0L, data.hasLive)
        }
    }

    override fun onClick(p0: View?) {
        callback.onMatchClick(match)
    }

    private fun loadStatusImage(imgView: NetImageView, startTime: Long, isLive: Boolean) {
        if (!isLive || ((startTime - System.currentTimeMillis()) > Constance.Esports.twoHours)) {
            // Clearing the image matters because a recycled card would otherwise keep the icon
            // from an earlier match.
            imgView.setImageDrawable(null)
        } else {
            // Live
            if (CalendarUtils.isStarted(startTime, System.currentTimeMillis())) {
                GlideArms.with(containerView.context)
                    .load("file:///android_asset/voice_animate.gif")
                    .into(imgView)
            } else {
                imgView.setImageResource(com.vellara.mobile.R.drawable.icon_lib_voice_play)
            }
        }
    }
}
