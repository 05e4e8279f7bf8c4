/*
 * Shows a standings list: it requests the ranks for seasonId from RankModel2 and passes the items
 * to RankView. A tap on a team row logs an event and opens the team's info page.
 */
package com.vellara.mvp.presenter.esport

import app.esports.contract.RankModel2
import app.esports.contract.RankView
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mvp.model.esport.EsportsRankListResp
import com.vellara.mvp.ui.activity.esport.TeamInfoActivity
import com.vellara.mvp.ui.adapter.esport.RankAdapter
import io.reactivex.functions.Consumer

/**
 * 排名【需要seasonId参数】
 */
class SubtypeRankPresenter constructor(model: RankModel2, view: RankView) :
        BasePresenter<RankModel2, RankView>(model, view),
        RankAdapter.RankCallback {

    /**
     * Read by loadRank when the request is made; if it was never set, 0 is sent.
     */
    var seasonId: Int = 0

    override fun onTeamClick(id: Long) {
        App.logEvent("ClientLog",Action.Esport_Standing_TeamInfo)
        TeamInfoActivity.launcher.start(mRootView.context, id)
    }

    fun loadRank() {
        a("getRank",
            mModel.requestRanks(seasonId),
            Consumer<EsportsRankListResp> { resp: EsportsRankListResp ->
                resp.data?.run {
                    // A null data skips the block; a null items returns from the consumer without
                    // calling showRanks.
                    mRootView.showRanks(items ?: return@Consumer)
                }
            }, null)
    }
}
