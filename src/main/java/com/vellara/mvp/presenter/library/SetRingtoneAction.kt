/*
 * A permission action that VoicePresenter.setRingtone builds before Q when storage permission is
 * missing. Its call dismisses the presenter's dialog, then hands g_2.a a
 * SetRingtonePermissionListener, the view's permissions and the presenter's error handler.
 */
package com.vellara.mvp.presenter.library

import android.content.Context

import com.jess.arms.e.g_2
import com.vellara.mvp.model.entity.hero.library.Voice

class SetRingtoneAction(
    val presenter: VoicePresenter,
    val context: Context,
    val voice: Voice
) : VoicePresenter.PermissionAction {
    override fun call() {
        presenter.dialog?.dismiss()
        g_2.a(
            SetRingtonePermissionListener(this),
            presenter.rootView.getPermissions(),
            presenter.mErrorHandler
        )
    }

}
