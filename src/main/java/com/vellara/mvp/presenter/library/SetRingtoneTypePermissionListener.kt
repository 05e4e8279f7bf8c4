/*
 * The listener that SetRingtoneTypeAction passes to g_2.a. Its no-argument a calls showVoiceAt
 * with the stored type when writing system settings is allowed, and otherwise opens the
 * write-settings page. Both list callbacks do nothing.
 */
package com.vellara.mvp.presenter.library

import android.provider.Settings

import com.jess.arms.e.g_2

class SetRingtoneTypePermissionListener(private val action: SetRingtoneTypeAction) : g_2.b_2 {
    override fun a() {
        if (Settings.System.canWrite(action.context)) {
            action.presenter.rootView.showVoiceAt(action.voice, action.type)
        } else {
            action.presenter.openWriteSettings(action.context)
        }
    }

    override fun b(perms: MutableList<String>?) {
    }

    override fun a(perms: MutableList<String>?) {
    }
}
