/*
 * Fills the voice detail screen for the hero at heroIndex: its name and avatar come from
 * ConfigCache, a fixed title is set, and the voice list comes from the model. A posted task sizes
 * the header background from the toolbar after layout, and onDestroy cancels it.
 */
package com.vellara.mvp.presenter.library

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import app.hero.VoiceListModel
import app.hero.VoiceListView

import com.jess.arms.mvp.BasePresenter
import com.vellara.app.localData.ConfigCache
import com.vellara.mobile.R

import io.reactivex.functions.Consumer

class VoiceDetailPresenter(model: VoiceListModel, view: VoiceListView) :
    BasePresenter<VoiceListModel, VoiceListView>(model, view) {

    /**
     * Shared key for the hero lookup, the voice request and setVoiceCount; set it before calling
     * loadHeroInfo or loadVoices.
     */
    var heroIndex = 0

    private fun updateTitle() {
        mRootView.showTitle(mRootView.context.getString(R.string.STRID_hero_basic_info_library_voice_title))
    }

    private var toolbar: Toolbar? = null

    fun bindToolbar(toolbar: Toolbar) {
        this.toolbar = toolbar
        // Posting defers the sizing until the toolbar has been measured, since its measured sizes
        // could still be zero if read right away.
        toolbar.post(headerLayoutTask)
    }

    // header size is the toolbar's measured size plus an extra 82 dp of height
    private val headerLayoutTask = Runnable {
        toolbar ?: return@Runnable
        val headerWidth = toolbar!!.measuredWidth
        val headerHeight = toolbar!!.measuredHeight + com.jess.arms.e.a.a(toolbar!!.context, 82f)
        mRootView.setPlayState(R.drawable.bg_lib_voice_header, headerWidth, headerHeight)
    }

    fun loadHeroInfo() {
        // If the cache has no hero at this index, only the title is set.
        ConfigCache.getInstance().getHero(heroIndex)?.apply {
            mRootView.showVoiceName(this.heroName)
            mRootView.showAvatar(this.iconUrl)
        }
        updateTitle()
    }

    fun loadVoices() {
        a("getVoices", mModel.getVoiceList(heroIndex), Consumer { rsp ->
            rsp.data?.list?.run {
                // An empty or missing list leaves the voices already shown unchanged.
                if (isNotEmpty()) {
                    mRootView.showVoices(this)
                }
            }
        }, null)
    }

    val avatarClickListener = View.OnClickListener { view ->
        if (view?.id == R.id.imgAvatar) {
            mRootView.setVoiceCount(heroIndex)
        }
    }

    override fun onDestroy() {
        // Removes a still-pending header task so it doesn't run against the view after teardown.
        toolbar?.removeCallbacks(headerLayoutTask)
        super.onDestroy()
    }
}
