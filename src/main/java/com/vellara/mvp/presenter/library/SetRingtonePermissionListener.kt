/*
 * The listener that SetRingtoneAction passes to g_2.a. Its no-argument a shows the voice once
 * writing system settings is allowed, and otherwise opens the write-settings page. Both list
 * callbacks ignore their input.
 */
package com.vellara.mvp.presenter.library

import android.provider.Settings

import com.jess.arms.e.g_2

class SetRingtonePermissionListener(private val action: SetRingtoneAction) : g_2.b_2 {
    override fun a() {
        if (Settings.System.canWrite(action.context)) {
            action.presenter.rootView.showVoice(action.voice)
        } else {
            action.presenter.openWriteSettings(action.context)
        }
    }

    override fun b(perms: MutableList<String>?) {
    }

    override fun a(perms: MutableList<String>?) {
    }
}
