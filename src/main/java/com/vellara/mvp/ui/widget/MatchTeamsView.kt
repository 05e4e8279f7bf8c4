/*
 * Shows two teams side by side from an inflated layout, each with logo, nation flag, name and
 * score, and reports taps on either team's area. bind fills both sides from a list that must hold
 * exactly two teams, otherwise it clears them. It also stores the teams and the listener that
 * onClick and notifyTeamClick use later. Scores show a placeholder until the start time has
 * passed, and the higher score gets the darker color.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.vellara.app.localData.ConfigCache
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Team

/**
 * 赛事队伍信息。包括队伍图标、名称、战绩
 */
class MatchTeamsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * These references are looked up from the inflated layout in init, so the layout must contain
     * every id used there; suffix 0 is the first team in the list and 1 the second.
     */
    private var teamLogo0: NetImageView
    private var nationIcon0: NetImageView
    private var teamName0: TextView
    private var score0: TextView
    private var teamLogo1: NetImageView
    private var nationIcon1: NetImageView
    private var teamName1: TextView
    private var score1: TextView
    /**
     * Kept from the last bind so that a click can be mapped back to its team; both are null when
     * bind got no valid pair.
     */
    private var team0: Team? = null
    private var team1: Team? = null
    /**
     * Compared against System.currentTimeMillis, so it is in milliseconds; 0 means scores are
     * always shown.
     */
    private var startTime: Long = 0L
    private var callback: TeamClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_match_teams, this, true)
        findViewById<View>(R.id.layoutT0).setOnClickListener(this)
        findViewById<View>(R.id.layoutT1).setOnClickListener(this)
        teamLogo0 = findViewById(R.id.imgTeam0)
        nationIcon0 = findViewById(R.id.imgNation0)
        teamName0 = findViewById(R.id.tvTeamName0)
        score0 = findViewById(R.id.tvScore0)
        teamLogo1 = findViewById(R.id.imgTeam1)
        nationIcon1 = findViewById(R.id.imgNation1)
        teamName1 = findViewById(R.id.tvTeamName1)
        score1 = findViewById(R.id.tvScore1)
    }

    private fun setScoreText(view: TextView, score: Int?) {
        // Before the start time the score shows a placeholder; after it, a null score leaves the
        // text empty.
        if (startTime > System.currentTimeMillis()) {
            view.setText(R.string.STRID_data_placeholder_2)
        } else {
            view.text = score?.toString()
        }
    }

    fun bind(teams: List<Team>?, startTime: Long?, callback: TeamClickListener) {
        this.callback = callback
        // A null start time becomes 0, which is always in the past, so the scores are shown.
        this.startTime = startTime ?: 0
        // Any list that is null or not exactly two long, including one with three teams, is
        // treated as no data.
        if (teams == null || teams.size != 2) {
            this.team0 = null
            this.team1 = null
            teamLogo0.setImageDrawable(null)
            nationIcon0.setImageDrawable(null)
            teamName0.text = null
            score0.setText(R.string.STRID_data_placeholder_2)
            teamLogo1.setImageDrawable(null)
            nationIcon1.setImageDrawable(null)
            teamName1.text = null
            score1.setText(R.string.STRID_data_placeholder_2)
        } else {
            this.team0 = teams[0]
            // The nation icon URL comes from the shared config cache; an empty result clears the
            // flag instead of leaving an earlier one.
            val iconUrl0 = ConfigCache.getInstance().getNationIconUrl(team0!!.nationId)
            teamLogo0.setCircleUrl(team0!!.icon, R.drawable.icon_default_team_logo, R.drawable.icon_default_team_logo)
            if (TextUtils.isEmpty(iconUrl0)) {
                nationIcon0.setImageDrawable(null)
            } else {
                nationIcon0.setCircleUrl(iconUrl0)
            }
            teamName0.text = team0!!.name
            setScoreText(score0, team0!!.score)

            this.team1 = teams[1]
            val iconUrl1 = ConfigCache.getInstance().getNationIconUrl(team1!!.nationId)
            teamLogo1.setCircleUrl(team1!!.icon, R.drawable.icon_default_team_logo, R.drawable.icon_default_team_logo)
            if (TextUtils.isEmpty(iconUrl1)) {
                nationIcon1.setImageDrawable(null)
            } else {
                nationIcon1.setCircleUrl(iconUrl1)
            }
            teamName1.text = team1!!.name
            setScoreText(score1, team1!!.score)
            //如果比分胜负
            val score_0 = if (team0!!.score == null) -1 else team0!!.score!!
            val score_1 = if (team1!!.score == null) -1 else team1!!.score!!
            when {
                score_0 > score_1 -> {
                    score0.setTextColor(ContextCompat.getColor(context, R.color.c_333))
                    score1.setTextColor(ContextCompat.getColor(context, R.color.c_999))
                }
                score_0 == score_1 -> {
                    score0.setTextColor(ContextCompat.getColor(context, R.color.c_999))
                    score1.setTextColor(ContextCompat.getColor(context, R.color.c_999))
                }
                else -> {
                    score0.setTextColor(ContextCompat.getColor(context, R.color.c_999))
                    score1.setTextColor(ContextCompat.getColor(context, R.color.c_333))
                }
            }
        }
    }

    /**
     * Only the two team containers have this listener; any other id is ignored.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.layoutT0 -> notifyTeamClick(team0)
            R.id.layoutT1 -> notifyTeamClick(team1)
        }
    }

    private fun notifyTeamClick(team: Team?) {
        // Nothing is reported when that side has no team, for example before a valid bind.
        val tid = team?.teamId ?: return
        callback?.onTeamClick(tid)
    }

    interface TeamClickListener {
        fun onTeamClick(teamId: Long)
    }
}
