/*
 * Routes clicks from the hero library detail layout: the two spacer views show the detail, while
 * the hero and language labels each log an analytics action and then hide or refresh it.
 */
package com.vellara.mvp.presenter.library

import android.view.View

import app.hero.AudioModel
import app.hero.LibraryDetailView

import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R

class HeroesPresenter(model: AudioModel, view: LibraryDetailView) :
    BasePresenter<AudioModel, LibraryDetailView>(model, view) {

    val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.space1, R.id.space2 -> mRootView.showDetail()
            R.id.tvHero -> App.logEvent("ClientLog", Action.Voice_FilterHero).apply {
                mRootView.hideDetail()
            }
            R.id.tvLanguage -> App.logEvent("ClientLog", Action.Voice_Language).apply {
                mRootView.refreshDetail()
            }
        }
    }
}
