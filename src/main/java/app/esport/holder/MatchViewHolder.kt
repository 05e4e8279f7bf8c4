/*
 * Binds one numbered match row with its team row, hiding the divider under the last row. A tap on
 * a team passes the team id to the callback's onMatchClick and then logs an analytics event.
 */
package app.esport.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.ui.adapter.esport.EsportVideoInfoAdapter
import com.vellara.mvp.ui.widget.MatchTeamsView

/**
 * Holder for match
 */
class MatchViewHolder(
    val containerView: View,
    private val callback: EsportVideoInfoAdapter.VideoInfoCallback
) : RecyclerView.ViewHolder(containerView), MatchTeamsView.TeamClickListener {

    override fun onTeamClick(teamId: Long) {
        callback.onMatchClick(teamId)
        App.logEvent("ClientLog", Action.Esport_Video_TeamInfo)
    }

    fun bindMatch(data: Match, position: Int, isLast: Boolean) {
        with(containerView) {
            // The number shown is the position exactly as the caller passes it; no offset is added
            // here.
            findViewById<TextView>(R.id.tvNumber).text = position.toString()
            findViewById<MatchTeamsView>(R.id.matchTeamView).bind(data.teams, data.startAt, this@MatchViewHolder)
            // The divider is set both ways because recycled rows may have been last before.
            findViewById<View>(R.id.viewDivider).visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }
}
