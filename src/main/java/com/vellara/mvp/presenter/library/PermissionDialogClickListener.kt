/*
 * Runs the given permission action when its view is clicked.
 */
package com.vellara.mvp.presenter.library

import android.view.View

class PermissionDialogClickListener(private val action: VoicePresenter.PermissionAction) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        action.call()
    }
}
