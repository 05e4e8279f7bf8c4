/*
 * Backs the hero search and recommend view. search filters heroes from ConfigCache by the typed
 * text, shows the matches, and logs an event on every call. The presenter also holds the selected
 * index and a toolbar reference used by headerSizeTask, which shows the header image sized to the
 * toolbar's measured width and height.
 */
package com.vellara.mvp.presenter.hero

import androidx.appcompat.widget.Toolbar
import app.hero.contract.HeroBaseModel
import app.hero.contract.HeroRecommendView
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.localData.ConfigCache
import com.vellara.mobile.R

class SearchPresenter(model: HeroBaseModel, rootView: HeroRecommendView) : BasePresenter<HeroBaseModel, HeroRecommendView>(model, rootView) {
    private var selectedIndex = 0
    private var toolbar: Toolbar? = null
    private var headerSizeTask: Runnable = Runnable {
        // Without a toolbar there is no size to use, so nothing is shown.
        if (toolbar == null) {
            return@Runnable
        }
        var w = toolbar?.measuredWidth ?: return@Runnable
        var h = toolbar?.measuredHeight ?: return@Runnable
        mRootView.showRecommend(R.drawable.bg_lib_voice_header, w, h)
    }

    fun search(s: CharSequence?) {
        // A null input is passed on as null rather than as an empty string.
        val heroes = ConfigCache.getInstance().searchHeroes(s?.toString())
        mRootView.showHeroes(heroes)
        App.logEvent("ClientLog", Action.Hero_Search_InputBox)
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    override fun onDestroy() {
        // Pending runs of headerSizeTask are removed before base teardown, so they cannot reach
        // the view afterwards.
        toolbar?.removeCallbacks(headerSizeTask)
        super.onDestroy()
    }
}
