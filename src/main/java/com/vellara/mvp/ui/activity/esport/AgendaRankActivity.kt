/*
 * Hosts a two-tab screen for the esports schedule and rankings. a(savedInstanceState) creates
 * AgendaFragment and EsportRankFragment with matching titles, links tabLayout to viewPager, and
 * gives the pager a c_2 adapter built from both lists. ScheduleSlideListener reports each page
 * change.
 */
package com.vellara.mvp.ui.activity.esport

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.esport.AgendaRankComponent
import app.esports.contract.EsportsView
import com.jess.arms.application.c_2
import com.jess.arms.application.f_2
import com.jess.arms.b.a.a
import com.jess.arms.mvp.g_2
import com.vellara.mobile.R
import com.vellara.mvp.presenter.esport.AgendaRankPresenter
import com.vellara.mvp.ui.fragment.agenda.AgendaFragment
import com.vellara.mvp.ui.fragment.agenda.EsportRankFragment
import com.vellara.mvp.ui.widget.tablayout.TabLayoutHelper
import kotlinx.android.synthetic.main.activity_esport_agenda_rank.*

/**
 * 赛程积分榜
 */
class AgendaRankActivity : f_2<AgendaRankPresenter>(), EsportsView {

    // fragments and titles are parallel lists: index 0 holds the agenda and index 1 holds the
    // rank. titles has a fixed size of 2, so adding a tab means enlarging it.
    private val fragments = mutableListOf<Fragment>()
    private val titles = arrayOfNulls<CharSequence>(2)

    override fun J() {
        g_2.b(this)
    }

    override fun M() {
        g_2.a(this)
    }

    override fun W() {
        g_2.c(this)
    }

    override fun g(message: String) {

    }

    override fun a(savedInstanceState: Bundle?) {

        fragments.add(AgendaFragment())
        fragments.add(EsportRankFragment())

        titles[0] = getString(R.string.STRID_esport_agenda)
        titles[1] = getString(R.string.STRID_esport_rank)

        // The tabs are linked to the pager before the adapter is assigned below.
        tabLayout.setupWithViewPager(viewPager)
        TabLayoutHelper.setTabTextColors(tabLayout)

        viewPager.apply {
            adapter = c_2(supportFragmentManager, fragments, titles)
            addOnPageChangeListener(ScheduleSlideListener())
        }
    }

    override fun b(savedInstanceState: Bundle?): Int {
        return R.layout.activity_esport_agenda_rank
    }

    override fun a(appComponent: a) {
        // Builds the component from the app component with this activity as the module, then
        // injects into this activity.
        val builder = AgendaRankComponent.newBuilder()
        builder.setAppComponent(appComponent)
        builder.setModule(this)
        builder.build().inject(this)
    }

    companion object
}
