/*
 * Dismiss listener whose onDismiss does nothing, so closing the popup leaves the screen unchanged.
 */
package com.vellara.mvp.presenter.hero.comment

import com.vellara.mvp.ui.activity.library.HeroScorePopupController

internal object NoOpDismissListener : HeroScorePopupController.DismissListener {
    override fun onDismiss() {
        // do nothing
    }

}
