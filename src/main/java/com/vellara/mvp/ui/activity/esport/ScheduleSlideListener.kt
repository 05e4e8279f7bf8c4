/*
 * Logs a "ClientLog" event with Action.Esport_ScheduleStandingSlide each time a page becomes
 * selected. The scroll callbacks are left empty.
 */
package com.vellara.mvp.ui.activity.esport

import androidx.viewpager.widget.ViewPager
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App

/**
 * 赛程积分榜左右滑动的统计
 */
class ScheduleSlideListener : ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        App.logEvent("ClientLog", Action.Esport_ScheduleStandingSlide)
    }
}
