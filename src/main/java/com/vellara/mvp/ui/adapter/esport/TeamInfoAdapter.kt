/*
 * Shows a team page as two fixed rows, base info and players, both bound to the same TeamInfo,
 * followed by one row per match. setTeamInfo refreshes only the two fixed rows, and appendMatches
 * inserts after everything already present, so the team and the matches can arrive in either
 * order.
 */
package com.vellara.mvp.ui.adapter.esport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.esport.holder.MatchViewHolder2
import app.esport.holder.TeamInfoViewHolder
import app.esport.holder.TeamPlayersViewHolder
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.model.entity.esport.TeamInfo

class TeamInfoAdapter(private val context: Context,
                      private val itemCallBack: TeamInfoCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setTeamInfo is called, yet the two fixed rows are bound with it anyway, so their
     * holders first see null.
     */
    private var teamInfo: TeamInfo? = null

    private val TYPE_BASE_INFO = 1
    private val TYPE_MEMBERS = 2
    private val TYPE_MATCH = 3

    private val matches = mutableListOf<Match>()

    fun setTeamInfo(teamInfo: TeamInfo) {
        this.teamInfo = teamInfo
        notifyItemRangeChanged(0, 2)
    }

    /**
     * Null or empty lists are ignored; new matches go after the current last row, so with 3
     * matches already shown the insert starts at position 5.
     */
    fun appendMatches(list: MutableList<Match>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        val start = itemCount

        matches.addAll(list)

        notifyItemRangeInserted(start, list.size)
    }

    // Base info and members rows come before the matches
    override fun getItemCount(): Int {
        return 2 + matches.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_BASE_INFO
        } else if (position == 1) {
            TYPE_MEMBERS
        } else {
            TYPE_MATCH
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TeamInfoViewHolder) {
            holder.bindTeamInfo(teamInfo)
        } else if (holder is TeamPlayersViewHolder) {
            holder.bindTeamInfo(teamInfo)
        } else if (holder is MatchViewHolder2) {
            // Matches start at position 2, so position 2 shows matches[0].
            holder.bindMatch(matches[position - 2])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_BASE_INFO) {
            holder = TeamInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_esport_team_info_base_info, parent, false))
        } else if (viewType == TYPE_MEMBERS) {
            holder = TeamPlayersViewHolder(LayoutInflater.from(context).inflate(R.layout.item_esport_team_info_members, parent, false))
        } else {
            // Only the match rows receive the callback.
            holder = MatchViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_esport_team_info_match, parent, false), itemCallBack)
        }
        return holder
    }

    interface TeamInfoCallback {
        fun onPlayerClick(playerId: Long)
        fun onMatchClick(match: Match)
    }
}
