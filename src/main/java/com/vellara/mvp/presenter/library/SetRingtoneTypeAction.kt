/*
 * The same as SetRingtoneAction, but it also carries the ringtone type.
 * VoicePresenter.setRingtoneType builds it before Q when storage permission is missing. Its call
 * dismisses the presenter's dialog and hands g_2.a a SetRingtoneTypePermissionListener.
 */
package com.vellara.mvp.presenter.library

import android.content.Context

import com.jess.arms.e.g_2
import com.vellara.mvp.model.entity.hero.library.Voice

class SetRingtoneTypeAction(
    val presenter: VoicePresenter,
    val context: Context,
    val voice: Voice,
    val type: Int
) : VoicePresenter.PermissionAction {
    override fun call() {
        presenter.dialog?.dismiss()
        g_2.a(
            SetRingtoneTypePermissionListener(this),
            presenter.rootView.getPermissions(),
            presenter.mErrorHandler
        )
    }

}
