/*
 * Shows a tab strip over a pager with one ranking page per tag that the presenter delivers. Setup
 * enables the options menu and asks the presenter to load tags, and the presenter answers through
 * showTagList. That call rebuilds the tag and page lists, creates a SubtypeRankFragment for each
 * tag with the tag id in its arguments, and then wires the pager adapter, the tabs, the tab text
 * colors and a page listener that logs an event.
 */
package com.vellara.mvp.ui.fragment.agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jess.arms.application.c_2
import com.jess.arms.application.h
import com.jess.arms.b.a.a
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import app.di.esport.RankComponent
import com.vellara.mobile.R
import app.esports.contract.TagListView
import com.vellara.mvp.model.entity.esport.EsportsTag
import com.vellara.mvp.presenter.esport.RankPresenter
import com.vellara.mvp.ui.widget.tablayout.TabLayoutHelper
import kotlinx.android.synthetic.main.fragment_esport_rank.*

class EsportRankFragment : h<RankPresenter>(), TagListView {
    // This list and fragments are cleared and refilled together, so the page at index i always
    // belongs to the tag at index i.
    private val tags = mutableListOf<EsportsTag>()
    private val fragments = mutableListOf<Fragment>()

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_esport_rank, container, false)
    }

    override fun a(savedInstanceState: Bundle?) {
        // The options menu is enabled here so that onCreateOptionsMenu below gets called for this
        // fragment.
        setHasOptionsMenu(true)
        (mPresenter as RankPresenter?)?.loadTags()
    }

    override fun a(appComponent: a) {
        // This injection sets mPresenter, which the setup override then reads through a null-safe
        // call.
        RankComponent.newBuilder()
            .setAppComponent(appComponent)
            .setView(this)
            .build()
            .inject(this)
    }

    override fun showTagList(tags: List<EsportsTag>) {
        this.tags.clear()
        fragments.clear()
        this.tags.addAll(tags)
        // The titles array is sized to the incoming list, so every page gets exactly one title at
        // the same index.
        val titles = arrayOfNulls<CharSequence>(tags.size)
        var i = 0
        for (tag in tags) {
            val frag = SubtypeRankFragment()
            val arg = Bundle()
            // A tag with a null tagId still gets a page, and its "extra_tag" value becomes -1.
            arg.putInt("extra_tag", tag.tagId ?: -1)
            frag.arguments = arg
            fragments.add(frag)
            titles[i++] = tag.name
        }
        viewPager.adapter = c_2(childFragmentManager, fragments, titles)
        // The second argument is false, so the tabs are built from the adapter's titles without
        // following later adapter changes.
        tabLayout.setupWithViewPager(viewPager, false)
        TabLayoutHelper.setTabTextColors(tabLayout)
        viewPager.addOnPageChangeListener(RankPageChangeListener())
    }

    class RankPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // onPageSelected also fires when a tab tap changes the page, so tab taps are logged as
            // well as swipes.
            App.logEvent("ClientLog", Action.Esport_Standing_AreaSlide)
        }
        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu before calling super removes every item already added, so no options
        // menu items show while this fragment is active.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }
}
