/*
 * Hosts a tabbed pager of esports schedule pages, with one SubtypeAgendaFragment for each tag the
 * presenter loads. Setup asks AgendaPresenter for the tags, and showTags rebuilds the tag and page
 * lists and connects the pager to the tab layout. Child pages report through AgendaListener
 * whether today is on screen, and the fragment fades the tvNow button in or out in response, while
 * clicks on tvNow go to the presenter. hideTagLoading passes the end of loading to the page
 * currently shown.
 */
package com.vellara.mvp.ui.fragment.agenda

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.di.esport.AgendaComponent
import app.esports.contract.CalendarView
import app.esports.contract.EsportsTagView
import com.jess.arms.application.c_2
import com.jess.arms.application.h
import com.jess.arms.b.a.a
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsTag
import com.vellara.mvp.presenter.esport.AgendaPresenter
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout
import com.vellara.mvp.ui.widget.tablayout.TabLayoutHelper
import kotlinx.android.synthetic.main.fragment_esport_agenda.*

class AgendaFragment: h<AgendaPresenter>(), EsportsTagView,
        SubtypeAgendaFragment.AgendaListener {

    private val tags = ArrayList<EsportsTag>()
    private val fragments = ArrayList<Fragment>()

    fun context(): Context {
        return super.getContext()!!
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?,
             savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_esport_agenda, container, false)
    }

    override fun a(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // The safe call skips loading when no presenter has been injected.
        mPresenter?.loadTags()
        tvNow.setOnClickListener(mPresenter)
    }

    override fun a(appComponent: a) {
        AgendaComponent.newBuilder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this)
    }

    override fun showTags(tags: List<EsportsTag>) {
        // Both lists are cleared first, so a repeated call replaces the pages instead of adding to
        // them.
        this.tags.clear()
        fragments.clear()
        this.tags.addAll(tags)

        // titles has one slot for each tag and is filled in the same order as fragments, so tab i
        // labels page i.
        val titles = arrayOfNulls<CharSequence>(tags.size)
        for ((index, tag) in tags.withIndex()) {
            fragments.add(SubtypeAgendaFragment().apply {
                arguments = Bundle().apply {
                    // A tag with a null tagId gets -1 in extra_tag.
                    putInt("extra_tag", tag.tagId ?: -1)
                }
            })
            titles[index] = tag.name
        }
        viewPager.adapter = c_2(childFragmentManager, fragments, titles)
        (tabLayout as DachshundTabLayout).setupWithViewPager(viewPager, false)
        TabLayoutHelper.setTabTextColors(tabLayout)
        viewPager.addOnPageChangeListener(AgendaPageListener())
    }

    override fun hideTagLoading() {
        // There is nothing to update before showTags has added pages, and indexing an empty list
        // would throw.
        if (fragments.isEmpty()) return
        // This fades tvNow out. The cast on the next line requires the current page, which here is
        // always a SubtypeAgendaFragment, to implement CalendarView.
        onTodayShown()
        (fragments[viewPager.currentItem] as CalendarView).hideCalendarLoading()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is SubtypeAgendaFragment) {
            // Runs for each attached child, including pages the fragment manager restores, so
            // every page reports back to this fragment.
            childFragment.listener = this
        }
        super.onAttachFragment(childFragment)
    }

    override fun onTodayHidden() {
        // Visibility changes only when a fade ends, so during a fade-out tvNow still reads
        // VISIBLE; this call then returns and lets the fade-out finish.
        if (tvNow.visibility == View.VISIBLE) return

        // Stops any animation still running on tvNow before the fade-in starts.
        tvNow.clearAnimation()

        val alphaAnimation = AlphaAnimation(0f, 1f)
        // The fade lasts 1000 ms and plays once.
        alphaAnimation.duration = 1000
        alphaAnimation.repeatCount = 0
        alphaAnimation.repeatMode = 0
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Visibility is set only after the fade has ended, which is what the early-return
                // checks in both methods rely on.
                tvNow.visibility = View.VISIBLE
            }
        })
        tvNow.startAnimation(alphaAnimation)
    }

    override fun onTodayShown() {
        // During a fade-in tvNow still reads GONE, so this returns and the fade-in completes.
        if (tvNow.visibility == View.GONE) return

        tvNow.clearAnimation()

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 1000
        alphaAnimation.repeatCount = 0
        alphaAnimation.repeatMode = 0
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // GONE also removes tvNow from the layout once it has faded out.
                tvNow.visibility = View.GONE
            }
        })
        tvNow.startAnimation(alphaAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // It is nested rather than inner, so it holds no reference to the fragment; every page
    // selection logs the schedule slide event.
    class AgendaPageListener: ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            App.logEvent("ClientLog", Action.Esport_Schedule_AreaSlide)
        }

    }
}
