/*
 * Adapts a no-argument lambda to PopupWindow.OnDismissListener and calls it on every dismiss.
 */
package com.vellara.mvp.ui.widget

import android.widget.PopupWindow

class DismissCallbackAdapter(private val callback: () -> Unit) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        callback()
    }
}
