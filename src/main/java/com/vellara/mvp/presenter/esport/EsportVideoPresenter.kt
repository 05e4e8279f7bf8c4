/*
 * Handles taps on the player screen: a tap on the cover view or on the play image opens the URL
 * stored in that view's tag under R.id.id0. If the tag is missing, the click does nothing.
 */
package com.vellara.mvp.presenter.esport

import android.view.View
import app.esports.contract.EsportsHomeModel
import app.esports.contract.VideoPlayerView
import com.jess.arms.mvp.BasePresenter
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.ui.activity.WebViewActivity

class EsportVideoPresenter constructor(
    model: EsportsHomeModel,
    view: VideoPlayerView
) :
    BasePresenter<EsportsHomeModel, VideoPlayerView>(model, view),
    View.OnClickListener {
    var videoUrl: Long = 0L
    var index = 0
    var startTime: Long = 0
    var video: EsportsVideo? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.videoCoverView -> {
                openWebPage((v.getTag(R.id.id0) ?: return) as String)
            }
            R.id.imgPlay -> {
                openWebPage((v.getTag(R.id.id0) ?: return) as String)
            }
        }
    }

    private fun openWebPage(url: String) {
        // Opens the page in WebViewActivity using the view's context.
        WebViewActivity.start(mRootView.context, url)
    }


}
