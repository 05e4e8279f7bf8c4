/*
 * Binds one match row: its name, the month-day start date, the two teams and a live/replay status
 * label. bindMatch stores the match so that a row click can pass it to the TeamInfoCallback. Team
 * taps from MatchTeamsView are passed on as player clicks with the team id. bindMatch must run
 * before the row can be clicked, because the click reads the lateinit match.
 */
package app.esport.holder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.constant.Constance
import com.vellara.app.utils.CalendarUtils
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.ui.adapter.esport.TeamInfoAdapter
import com.vellara.mvp.ui.widget.MatchTeamsView

class MatchViewHolder2(private val containerView: View,
                       private val callback: TeamInfoAdapter.TeamInfoCallback)
    : RecyclerView.ViewHolder(containerView),
        MatchTeamsView.TeamClickListener,
        View.OnClickListener {

    /**
     * Resolved once when the holder is created, so a theme switch only affects holders created
     * afterwards.
     */
    private val secondaryTextColor: Int = ContextCompat.getColor(containerView.context,
            if (ThemeUtils.isNightMode) R.color.c_999_night else R.color.c_999)

    init {
        containerView.setOnClickListener(this)
    }


    fun getContainerView(): View? {
        return containerView
    }

    private lateinit var match: Match

    private fun updateStatus(startAt: Long?, hasLive: Boolean) {
        // A label shows only for matches with a live stream that start no more than twoHours from
        // now, and any past start time qualifies. A null start counts as 0, which passes this
        // check but is never today, so it shows replay.
        if (hasLive && (startAt ?: 0L) - System.currentTimeMillis() <= Constance.Esports.twoHours) {
            containerView.findViewById<TextView>(R.id.tvStatus).setText(if (CalendarUtils.isSameDay(startAt
                    ?: 0L, System.currentTimeMillis()))
                R.string.STRID_esport_team_info_live
            else
                R.string.STRID_esport_team_info_replay)
            containerView.findViewById<TextView>(R.id.tvStatus).setTextColor(if (CalendarUtils.isSameDay(startAt
                    ?: 0L, System.currentTimeMillis()))
                ContextCompat.getColor(containerView.context, R.color.esport_team_info_live)
            else
                secondaryTextColor)
        } else {
            // Cleared explicitly so a recycled row does not keep the label of a previous match.
            containerView.findViewById<TextView>(R.id.tvStatus).text = null
        }
    }

    fun bindMatch(match: Match) {
        this.match = match
        containerView.findViewById<TextView>(R.id.tvInfo).text = match.name
        containerView.findViewById<TextView>(R.id.tvTime).text = FormatUtils.formatMonthDay(match.startAt)
        containerView.findViewById<MatchTeamsView>(R.id.matchTeamView).bind(match.teams, match.startAt, this)

        updateStatus(match.startAt, match.hasLive)
    }

    override fun onTeamClick(teamId: Long) {
        callback.onPlayerClick(teamId)
    }

    override fun onClick(view: View?) {
        callback.onMatchClick(match)
    }


}
