/*
 * Presents a team page: it loads the team record and the team's matches by teamId and forwards
 * each to TeamView. Both loads read teamId when called, so it must be set first. Taps from
 * TeamInfoAdapter log an event and open either another team-info page or the match video screen.
 */
package com.vellara.mvp.presenter.esport

import app.esports.contract.TeamModel
import app.esports.contract.TeamView
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp
import com.vellara.mvp.model.entity.esport.EsportsTeamGetResp
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.ui.activity.esport.EsportVideoActivity
import com.vellara.mvp.ui.activity.esport.TeamInfoActivity
import com.vellara.mvp.ui.adapter.esport.TeamInfoAdapter
import io.reactivex.functions.Consumer

class TeamInfoPresenter constructor(model: TeamModel, view: TeamView) :
    BasePresenter<TeamModel, TeamView>(model, view), TeamInfoAdapter.TeamInfoCallback {

    /**
     * Starts at -1; both loads send whatever value it holds at call time.
     */
    var teamId = -1L

    override fun onPlayerClick(playerId: Long) {
        App.logEvent("ClientLog",Action.Esport_TeamInfo_TeamInfo)
        // The player id goes to the same TeamInfoActivity launcher that onMatch and team taps use
        // elsewhere for team ids.
        TeamInfoActivity.launcher.start(mRootView.context, playerId)
    }

    override fun onMatchClick(match: Match) {
        App.logEvent("ClientLog",Action.Esport_TeamInfo_Play)
        EsportVideoActivity.launcher.startFromMatch(mRootView.context, match)
    }

    fun loadTeamInfo() {
        a("GetTeamInfo", mModel.requestTeam(teamId),
            Consumer<EsportsTeamGetResp> { teamResp: EsportsTeamGetResp ->
                teamResp.data?.team?.run {
                    mRootView.showTeamInfo(this)
                }
            }, null)
    }

    fun loadMatches() {
        a(
            "getMatches",
            mModel.requestTeamMatches(teamId),
            Consumer<EsportsMatchListResp> { resp: EsportsMatchListResp -> mRootView.showTeamMatches(resp.data?.matches) }, null)
    }

}
