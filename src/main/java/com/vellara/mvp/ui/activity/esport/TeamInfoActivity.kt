/*
 * Shows a team's details and its matches in one vertical list. Setup reads the team id from the
 * intent (default -1) into the presenter and builds an adapter with the presenter as its callback.
 * It then asks the presenter for team info and matches, and the presenter answers through
 * showTeamInfo and showTeamMatches, which forward to the adapter.
 */
package com.vellara.mvp.ui.activity.esport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.esport.TeamInfoComponentImpl
import app.esports.contract.TeamView
import com.jess.arms.application.f_2
import com.jess.arms.b.a.a
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.model.entity.esport.TeamInfo
import com.vellara.mvp.presenter.esport.TeamInfoPresenter
import com.vellara.mvp.ui.adapter.esport.TeamInfoAdapter
import kotlinx.android.synthetic.main.activity_esport_team_info.*

class TeamInfoActivity : f_2<TeamInfoPresenter>(),TeamView{

  override fun getContext(): Context = this

  override fun a(bundle: Bundle?) {
    val presenter = mPresenter!!
    val intent = intent
    if (intent != null) {
      presenter.teamId = intent.getLongExtra("extra_team_id", -1)
      title = null
      // Casts the presenter to the adapter's callback type, which throws if the injected presenter
      // does not implement it.
      adapter = TeamInfoAdapter(this, mPresenter!! as TeamInfoAdapter.TeamInfoCallback)
      recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
      recyclerView.adapter = adapter
      // Loading starts only after the adapter is assigned, because the show callbacks write into
      // it.
      mPresenter?.let {
        it.loadTeamInfo()
        it.loadMatches()
      }
    }
  }

  override fun a(appComponent: a) {
    val builder = TeamInfoComponentImpl.builder()
    builder.appComponent(appComponent)
    builder.view(this)
    builder.build().inject(this)
  }

  override fun showTeamInfo(teamInfo: TeamInfo) {
    adapter.setTeamInfo(teamInfo)
  }

  override fun b(bundle: Bundle?): Int {
    return R.layout.activity_esport_team_info
  }

  // Matches are appended after earlier ones rather than replacing them, and a null list is passed
  // through as it is.
  override fun showTeamMatches(matches: MutableList<Match>?) {
    adapter.appendMatches(matches)
  }

  override fun g(msg: String) {

  }

  // Set only in a(bundle) when an intent is present; the show methods depend on that.
  private lateinit var adapter : TeamInfoAdapter
  companion object launcher {
    fun start(context: Context,teamId:Long) {
      val starter = Intent(context, TeamInfoActivity::class.java)
      starter.putExtra("isInitToolbar", true)
      starter.putExtra("extra_team_id", teamId)
      context.startActivity(starter)
    }
  }
}
